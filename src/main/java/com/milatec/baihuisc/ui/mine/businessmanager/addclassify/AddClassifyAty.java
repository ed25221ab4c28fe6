/*
 * Screen for adding or editing one goods category in the user's shop: a name and a sort value are
 * sent to the category update endpoint. The "flag" extra picks the mode, and in "edit" mode the
 * category named by the "id" extra is fetched first so that its name and sort fill the two fields.
 * Saving posts the fields together with the "id" extra, shows the reply message and closes the
 * screen 1.5 seconds later.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.addclassify;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.shopgoodscategory.DetailModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <b>Package描述：</b> 店铺—商品分类-添加分类；<br>
 */
public class AddClassifyAty extends BaseAty {
    @BindView(R.id.classify_name_edt)
    EditText classifyNameEdt;
    @BindView(R.id.sort_edt)
    EditText sortEdt;
    @BindView(R.id.fbtn)
    FButton fbtn;

    /**
     * Callback wrapper over the two category endpoints; one anonymous implementation is kept in
     * mInterface.
     */
    interface ShopGoodsCategoryInterface {
        void update(String shopId, String goodsCategoryId, String name, String sortByShop, OnRequestFinishedLisenter lisenter);

        void detail(String shopId, String goodsCategoryId, OnRequestFinishedLisenter2 lisenter2);

        interface OnRequestFinishedLisenter {
            /**
             * @param result 返回体
             */
            void updateFinished(String result);
        }

        interface OnRequestFinishedLisenter2 {
            void detailFinished(DetailModel detailModel);
        }
    }

    private ShopGoodsCategoryInterface mInterface = new ShopGoodsCategoryInterface() {
        @Override
        public void update(String shopId, String goodsCategoryId, String name, String sortByShop, final OnRequestFinishedLisenter lisenter) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("shop_id", shopId);
            // goodsCategoryId is the caller's "id" extra, which is null when the screen was
            // started without one.
            httpParams.put("id", goodsCategoryId);
            httpParams.put("name", name);
            httpParams.put("sort_by_shop", sortByShop);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://api.example/ShopGoodsCategory/update", httpParams, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    // Only the reply message is handed on; the data payload is not read.
                    lisenter.updateFinished(stringMilaTecResponse.getMessage());
                }
            });
        }

        @Override
        public void detail(String shopId, String goodsCategoryId, final OnRequestFinishedLisenter2 lisenter2) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("shop_id", shopId);
            httpParams.put("id", goodsCategoryId);
            ApiTool<MilaTecResponse<DetailModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://api.example/ShopGoodsCategory/detail", httpParams, new ApiListener<MilaTecResponse<DetailModel>>() {
                @Override
                public void onComplete(MilaTecResponse<DetailModel> detailModelMilaTecResponse, Call call, Response response) {
                    // Passes the parsed DetailModel payload on, not the message.
                    lisenter2.detailFinished(detailModelMilaTecResponse.getData());
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TextUtils.equals accepts null, so a missing or unrecognised flag leaves the title unset
        // and loads nothing, while saving still posts.
        if (TextUtils.equals("add", getIntent().getStringExtra("flag"))) {
            setTitle("添加分类");
        } else if (TextUtils.equals("edit", getIntent().getStringExtra("flag"))) {
            setTitle("修改分类");
            // Progress is shown before the detail request, and the fields are filled only when the
            // reply arrives.
            showProgress();
            mInterface.detail(DataSet.getInstance().getUser().getShop_id(), getIntent().getStringExtra("id"), new ShopGoodsCategoryInterface.OnRequestFinishedLisenter2() {
                @Override
                public void detailFinished(DetailModel detailModel) {
                    classifyNameEdt.setText(detailModel.getName());
                    // Both fields stay editable after being filled, and save sends whatever they
                    // hold at that moment.
                    sortEdt.setText(detailModel.getSort_by_shop());

                }
            });

        }
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_add_classify;
    }

    /**
     * No presenter; requests go through mInterface directly.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void requestData() {
    }

    @OnClick(R.id.fbtn)
    public void onViewClicked() {
        // No field is checked before posting, so an empty name or sort is sent as an empty string.
        showProgress();
        mInterface.update(DataSet.getInstance().getUser().getShop_id(), getIntent().getStringExtra("id"), classifyNameEdt.getText().toString(),
                sortEdt.getText().toString(), new ShopGoodsCategoryInterface.OnRequestFinishedLisenter() {
                    @Override
                    public void updateFinished(String result) {
                        showToast(result);
                        // The 1500 ms delay keeps the reply toast visible before finish().
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);

                    }
                });
    }
}
