/*
 * 设置 (settings) screen. On each resume while logged in, it fetches the user's info through
 * Center/getInfo, then fills the avatar, pay-password, QQ/WeChat binding and masked phone rows;
 * when logged out, it disables the logout button. The account rows send logged-out users to login,
 * and otherwise open editing screens, passing the cached mAccount. The QQ and WeChat rows run a
 * third-party authorization, post the openid to Center/interconnect, then refresh. The remaining
 * rows clear the cache, open AboutAty, check for updates or list QQ customer-service contacts from
 * System/getCustomerService.
 */
package com.milatec.baihuisc.ui.mine.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.util.FileManager;
import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.shapeimageview.CircularImageView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.MineConfig;
import com.milatec.baihuisc.model.center.ModifyInfoModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.lar.LoginAty;
import com.milatec.baihuisc.ui.mine.myaddress.MyAddressAty;
import com.milatec.baihuisc.ui.mine.setting.other.FeedbackAty;
import com.milatec.baihuisc.ui.mine.setting.other.ModifyInformationAty;
import com.milatec.baihuisc.ui.mine.setting.other.ModifyPasswordAty;
import com.milatec.baihuisc.ui.mine.setting.other.ModityPhoneAty1;
import com.milatec.baihuisc.ui.mine.setting.other.SettingPayPasswordAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.update.UpdateManager;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.milatec.share.listener.OnAuthListener;
import com.milatec.share.login.OneKeyLogin;
import com.milatec.share.login.PlatformUser;
import com.milatec.share.platform.ShareMedia;
import com.milatec.share.platform.MilaTecShareApi;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置
 */
public class SettingAty extends BaseAty {
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_aty;
    }

    @BindView(R.id.header_cimg)
    CircularImageView headerCimg;
    @BindView(R.id.pay_password_tv)
    TextView payPasswordTv;
    @BindView(R.id.bind_qq_tv)
    TextView bindQqTv;
    @BindView(R.id.bind_wechat_tv)
    TextView bindWechatTv;
    @BindView(R.id.phone_tv)
    TextView tvPhone;
    @BindView(R.id.fbtn)
    FButton fButton;
    @BindView(R.id.version_tv)
    TextView versionTv;
    /**
     * Account string from the latest getInfo reply; it stays null until that reply arrives and is
     * passed to the phone and pay-password screens.
     */
    private String mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the package versionName, or a fixed message when the lookup throws.
        versionTv.setText("当前版本" + getVersion());
        setTitle("设置");
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initialized() {

    }


    @Override
    protected void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in screens opened from here are shown on return.
        if (LoginStatus.isLogin()) {
            fButton.setEnabled(true);
            showProgress();
            // Sends an empty fields_identify; the callback fills every row from the returned
            // model.
            mInterface.getInfo(DataSet.getInstance().getUser().getM_id(), "", new GetInfoInterface.onRequestFinishedLisenter() {
                @Override
                public void onGetInfo(ModifyInfoModel model) {
                    ImageLoader.loadUrl2CircleImage(SettingAty.this, model.getAvatar_path(), headerCimg, R.drawable.ic_set_head);
                    // Flags are compared as strings: only exactly "1" counts as set or bound, and
                    // any other value, null included, shows the unset text.
                    if (TextUtils.equals("1", model.getIs_pay_pass())) {
                        payPasswordTv.setText("已设置");
                    } else {
                        payPasswordTv.setText("未设置");
                    }
                    if (TextUtils.equals("1", model.getQq())) {
                        bindQqTv.setText("已绑定");
                    } else {
                        bindQqTv.setText("未绑定");
                    }
                    if (TextUtils.equals("1", model.getWx())) {
                        bindWechatTv.setText("已绑定");
                    } else {
                        bindWechatTv.setText("未绑定");
                    }
                    mAccount = model.getAccount();
                    // Masks the account by keeping characters 0–2 and everything from index 7, so
                    // "13812345678" becomes "138****5678".
                    tvPhone.setText("已绑定" + mAccount.substring(0, 3) + "****" + mAccount.substring(7, mAccount.length()));
                }
            });
            // Login state also shows in the button colour: pink text when enabled, white when
            // disabled.
            fButton.setTextColor(Color.parseColor("#FA4B9B"));
        } else {
            fButton.setEnabled(false);
            fButton.setTextColor(Color.parseColor("#ffffff"));
        }
    }


    /**
     * The one GetInfoInterface implementation, wrapping two POST calls; its listeners are invoked
     * only from ApiListener.onComplete.
     */
    private GetInfoInterface mInterface = new GetInfoInterface() {
        @Override
        public void getInfo(String m_id, String fields_identify, final onRequestFinishedLisenter lisenter) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("m_id", m_id);
            httpParams.put("fields_identify", fields_identify);
            ApiTool<MilaTecResponse<ModifyInfoModel>> apiTool = new ApiTool<MilaTecResponse<ModifyInfoModel>>();
            apiTool.postApi("Center/getInfo", httpParams, new ApiListener<MilaTecResponse<ModifyInfoModel>>() {
                @Override
                public void onComplete(MilaTecResponse<ModifyInfoModel> response, Call call, Response cacheResponse) {
                    lisenter.onGetInfo(response.getData());
                }
            });
        }

        @Override
        public void interconnect(String m_id, String openid, String platform, final OnRequestFinishedListener lisenter) {
            HttpParams params = new HttpParams();
            params.put("m_id", m_id);
            params.put("openid", openid);
            params.put("platform", platform);
            ApiTool apiTool = new ApiTool();
            apiTool.postApi("Center/interconnect", params, new ApiListener<MilaTecResponse<Void>>() {
                @Override
                public void onComplete(MilaTecResponse<Void> response, Call call, Response cacheResponse) {
                    // Shows the server's message, then notifies the listener, which re-runs the
                    // onResume refresh so the binding labels update.
                    showToast(response.getMessage());
                    lisenter.onBindSuccess();
                }
            });
        }
    };

    /**
     * Callback contract for the two account requests; each method reports back through its own
     * nested listener type.
     */
    interface GetInfoInterface {
        interface onRequestFinishedLisenter {
            void onGetInfo(ModifyInfoModel model);
        }

        void getInfo(String m_id, String fields_identify, onRequestFinishedLisenter lisenter);

        interface OnRequestFinishedListener {
            void onBindSuccess();
        }

        void interconnect(String m_id, String openid, String platform, OnRequestFinishedListener lisenter);
    }

    /**
     * Reads versionName from PackageManager for this package; any exception yields the fallback
     * text instead of propagating.
     */
    private String getVersion() {
        String version;
        try {
            //获取包管理器
            PackageManager pm = getPackageManager();
            //通过包管理器 -->获取功能清单文件的对象
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(),
                    0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "不能获取到版本号";
        }
        return version;
    }

    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll9, R.id.ll5, R.id.ll6, R.id.ll8, R.id.fbtn})
    public void onViewClicked(View view) {
        // Every row in this handler, logout included, sends a logged-out user to LoginAty instead
        // of acting.
        if (!LoginStatus.isLogin()) {
            startActivity(LoginAty.class, null);
        } else {
            switch (view.getId()) {
                case R.id.ll1: //修改信息
                    startActivity(ModifyInformationAty.class, null);
                    break;
                case R.id.ll2: //修改密码
                    startActivity(ModifyPasswordAty.class, null);
                    break;
                case R.id.ll3://绑定手机号
                    // mAccount may still be null here if the getInfo reply has not arrived yet.
                    Bundle bundle = new Bundle();
                    bundle.putString("mAccount", mAccount);
                    startActivity(ModityPhoneAty1.class, bundle);
                    break;
                case R.id.ll4: //设置支付密码
                    Bundle bundles = new Bundle();
                    bundles.putString("mAccount", mAccount);
                    startActivity(SettingPayPasswordAty.class, bundles);
                    break;
                case R.id.ll9: //地址管理

                    startActivity(MyAddressAty.class, null);
                    break;
                case R.id.ll5: //QQ绑定
                    onShareLogin(ShareMedia.QQ);
                    break;
                case R.id.ll6://微信绑定
                    onShareLogin(ShareMedia.Wechat);
                    break;
                case R.id.ll8: //意见反馈
                    startActivity(FeedbackAty.class, null);
                    break;
                case R.id.fbtn: //退出登录
                    showProgress();
                    removeProgress();
                    showToast("退出成功！！！");
                    // Clears the login flag first, then closes the screen after a 1000 ms delay.
                    LoginStatus.setLogin(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                    break;
            }
        }

    }

    //绑定QQ、微信
    private void onShareLogin(ShareMedia media) {
        new OneKeyLogin(this).showUser(true, media, new OnAuthListener() {
            @Override
            public void onStart(String platform) {

            }

            @Override
            public void onSuccess(String platform, int action, PlatformUser user) {
                String openId = user.getOpenId();
                // A platform string equal to "QQ" is sent as "1"; any other platform, WeChat
                // included, is sent as "4".
                mInterface.interconnect(DataSet.getInstance().getUser().getM_id(), openId, StringUtils.equals(platform, "QQ") ? "1" : "4", new GetInfoInterface.OnRequestFinishedListener() {
                    @Override
                    public void onBindSuccess() {
                        // Calls onResume directly to repeat the info request and redraw the rows.
                        onResume();
                    }
                });

            }

            @Override
            public void onError(String platform, int action, Throwable error) {

            }

            @Override
            public void onCancel(String platform, int action) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to MilaTecShareApi for this activity, alongside the
        // normal handling.
        MilaTecShareApi.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These rows act without checking login status.
     */
    @OnClick({R.id.ll7, R.id.ll15, R.id.ll10, R.id.ll11})
    public void onView1Clicked(View view) {
        switch (view.getId()) {
            case R.id.ll7://清除缓存
                showDialog("提示", "确定要清除缓存么？", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgress();
                        // Clearing runs on a background thread, while the progress is dismissed by
                        // a fixed 500 ms timer, independent of when clearing finishes.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FileManager.clearCacheFiles();
                            }
                        }).start();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                removeProgress();
                                showToast("清除完毕！！！");
                            }
                        }, 500);
                    }
                },null);
                break;
            case R.id.ll10://关于我们
                startActivity(AboutAty.class, null);
                break;
            case R.id.ll11://版本更新
                // Starts an update check through UpdateManager with true as its argument.
                UpdateManager.checkUpdate(true);
                break;
            case R.id.ll15://联系客服
                getConfig();
                break;
        }
    }

    private void getConfig() {
        HttpParams param = new HttpParams();
        param.put("customer_type", "1");
        new ApiTool().postApi("System/getCustomerService", param, new ApiListener<MilaTecResponse<MineConfig>>() {
            @Override
            public void onComplete(MilaTecResponse<MineConfig> mineConfigMilaTecResponse, Call call, Response cacheResponse) {
                // ids and names share the length of the qq_kefu list, so a dialog position indexes
                // both arrays.
                final String[] ids = new String[ListUtils.getSize(mineConfigMilaTecResponse.getData().getQq_kefu())];
                String[] names = new String[ListUtils.getSize(mineConfigMilaTecResponse.getData().getQq_kefu())];
                for (int i = 0; i < ListUtils.getSize(mineConfigMilaTecResponse.getData().getQq_kefu()); i++) {
                    ids[i] = mineConfigMilaTecResponse.getData().getQq_kefu().get(i);
                    // Labels depend only on position: the first entry is 淘惠街客服, the second 商家商城客服,
                    // and any further ones 在线客服.
                    if (i == 0) {
                        names[i] = "淘惠街客服";
                    } else if (i == 1) {
                        names[i] = "商家商城客服";
                    } else {
                        names[i] = "在线客服";
                    }
                }
                showItemsDialog(null, names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("***", "i:" + which);
                        // Builds an mqqwpa chat URI for the chosen QQ number.
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + ids[which] + "&version=1";
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            showToast("未安装手Q或安装的版本不支持");
                        }
                    }
                });
            }
        });
    }
}
