/*
 * Lets a shop choose its main business categories from a grid and returns them joined into one
 * string. onCreate attaches the adapter and requests the full category list, which reaches the
 * adapter through mGriditemLisenter and setData. For a logged-in user whose shop id is not "0", it
 * also fetches the shop's saved categories, splits them into mList and merges them into the
 * adapter's selection. Tapping a row toggles its name in mSelList. Each getView hands that same
 * list to mOnGetSelList, which installs the submit handler that joins it and finishes with
 * RESULT_OK.
 */
package com.milatec.baihuisc.ui.mine.businessenter.majorbusiness;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.system2.GetInfoModel;
import com.milatec.baihuisc.model.system2.GetMainBusinessModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.view.MyGridView;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MajorBusinessAty extends BaseAty {

    @BindView(R.id.my_grid_view)
    MyGridView myGridView;
    @BindView(R.id.fbtn)
    FButton    fbtn;

    private GridAdapter mAdapter;
    /**
     * Names parsed from the shop's saved main_business; assigned only in the getInfo callback,
     * just before upSelData reads it.
     */
    private List<String>                mList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("主营");
        mAdapter = new GridAdapter();
        myGridView.setAdapter(mAdapter);
        showProgress();
        mInterface.getMainBusiness(new SystemGetMainBusinessInterface.onRequestFinishedLisenter() {
            @Override
            public void onGetMainBusinessFinished(GetMainBusinessModel model) {
                mGriditemLisenter.clickGriditem(model);
            }

        });
        // Saved selections are requested only when the user's shop id is not "0" and the user is
        // logged in.
        if (!TextUtils.equals("0", DataSet.getInstance().getUser().getShop_id()) & LoginStatus.isLogin()) {
            mShopInterface.getInfo(DataSet.getInstance().getUser().getShop_id(), new ShopInterface.onRequestFinishedLisenter() {
                @Override
                public void getInfoInterface(GetInfoModel model) {

                    // Saved categories arrive as one string separated by "、"; for example "A、B"
                    // becomes mList [A, B].
                    String[] split = model.getMain_business().split("、");
                    mList = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        mList.add(split[i]);
                    }
                    // Called only after mList is built, because upSelData iterates it.
                    mAdapter.upSelData();
                }
            });
        }
    }


    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_major_business;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    interface onGriditemLisenter {
        void clickGriditem(GetMainBusinessModel model);
    }

    /**
     * Passes the category model from the network callback straight to the adapter's setData.
     */
    private onGriditemLisenter mGriditemLisenter = new onGriditemLisenter() {
        @Override
        public void clickGriditem(final GetMainBusinessModel model) {
            mAdapter.setData(model);
        }
    };

    /**
     * Shows every category from mModel; selection is tracked by type name in mSelList, not by
     * position.
     */
    public class GridAdapter extends BaseAdapter {
        /**
         * Selected names: empty at first, extended by upSelData, toggled by row taps, and read at
         * click time by the submit handler, which holds this same object.
         */
        private List<String>      mSelList            = new ArrayList<>();
        /**
         * Non-null from the start so getCount can call mModel.getList() before the category
         * request returns.
         */
        private GetMainBusinessModel mModel              = new GetMainBusinessModel();

        /**
         * Replacing the model keeps the selection, because rows are matched to mSelList by name.
         */
        public void setData(GetMainBusinessModel model){
            mModel = model;
            notifyDataSetChanged();
        }

        /**
         * Merges saved names into the selection without duplicates; selection [A] plus mList [A,
         * B] gives [A, B]. Names that are not in the grid stay selected and still appear in the
         * submitted string.
         */
        public void upSelData() {
            for (String str : mList) {
                if (!mSelList.contains(str)) {
                    mSelList.add(str);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(mModel.getList());
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {
            // Hands the current selection to the submit button
            mOnGetSelList.clickUp(mSelList);
            ViewHolder holder;
            // Recycled rows reuse the holder kept in the view's tag instead of inflating and
            // binding again.
            if (convertView == null) {
                convertView = LayoutInflater.from(MajorBusinessAty.this).inflate(R.layout.listitem_aty_complain_or_refund, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mCaseTv.setText(mModel.getList().get(i).getType_name());
            final ViewHolder finalHolder = holder;
            // Both branches set the icon, so a recycled row never keeps the previous row's
            // selected state.
            if (mSelList.contains(mModel.getList().get(i).getType_name())) {
                finalHolder.mCaseTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose_select, 0, 0, 0);
            } else {
                finalHolder.mCaseTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose, 0, 0, 0);
            }

            // A new listener replaces the old one on every bind, so a recycled row toggles the
            // name at its current position i.
            holder.mCaseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling works by name: a selected name is removed and the plain icon
                    // restored; otherwise the name is added and the selected icon shown.
                    if (mSelList.contains(mModel.getList().get(i).getType_name())) {
                        mSelList.remove(mModel.getList().get(i).getType_name());
                        finalHolder.mCaseTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose, 0, 0, 0);
                    } else {
                        mSelList.add(mModel.getList().get(i).getType_name());
                        finalHolder.mCaseTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_adress_choose_select, 0, 0, 0);
                    }

                }
            });
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.case_tv)
            TextView mCaseTv;
            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    interface OnGetSelList {
        void clickUp(List<String> mSelList);
    }

    /**
     * Sets the submit handler; the button has no handler from this class until the grid has drawn
     * at least one row.
     */
    private OnGetSelList mOnGetSelList = new OnGetSelList() {
        @Override
        public void clickUp(final List<String> mSelList) {

            fbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joins the names in selection order with "、" between them; [A, B, C] gives
                    // "A、B、C", and an empty selection gives an empty string.
                    String result = "";
                    for (int i = 0; i < ListUtils.getSize(mSelList); i++) {
                        if (i == ListUtils.getSize(mSelList) - 1) {
                            result = result + mSelList.get(i);
                        } else {
                            result = result + mSelList.get(i) + "、";
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("main_business", result);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        }
    };

    /**
     * Callback-style wrapper for fetching a shop's info, including its saved main_business string.
     */
    interface ShopInterface {
        void getInfo(String shop_id, onRequestFinishedLisenter onRequestFinishedLisenter);

        interface onRequestFinishedLisenter {
            void getInfoInterface(GetInfoModel model);
        }
    }

    private ShopInterface mShopInterface = new ShopInterface() {
        // Posts shop_id to the shop info endpoint and passes the response's data model to the
        // listener.
        @Override
        public void getInfo(String shop_id, final onRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("shop_id",shop_id);
            ApiTool<MilaTecResponse<GetInfoModel>> apiTool = new ApiTool<>();
            apiTool.postApi("https://shop.mall.example/Shop/getInfo", params, new ApiListener<MilaTecResponse<GetInfoModel>>() {
                @Override
                public void onComplete(MilaTecResponse<GetInfoModel> getInfoModelMilaTecResponse, Call call, Response response) {
                    lisenter.getInfoInterface(getInfoModelMilaTecResponse.getData());
                }
            });
        }

    };

    /**
     * Callback-style wrapper for fetching the full list of selectable categories.
     */
    interface SystemGetMainBusinessInterface {
        void getMainBusiness(onRequestFinishedLisenter lisenter);

        interface onRequestFinishedLisenter {
            void onGetMainBusinessFinished(GetMainBusinessModel model);
        }
    }

    private SystemGetMainBusinessInterface mInterface = new SystemGetMainBusinessInterface() {
        // Posts with no parameters and passes the response's data model to the listener after
        // logging the response.
        @Override
        public void getMainBusiness(final onRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            ApiTool<MilaTecResponse<GetMainBusinessModel>> apiTool = new ApiTool<>();
            apiTool.postApi("https://shop.mall.example/System/getMainBusiness", params, new ApiListener<MilaTecResponse<GetMainBusinessModel>>() {
                @Override
                public void onComplete(MilaTecResponse<GetMainBusinessModel> getMainBusinessModelMilaTecResponse, Call call, Response response) {
                    Log.e("***", getMainBusinessModelMilaTecResponse.toString());
                    lisenter.onGetMainBusinessFinished(getMainBusinessModelMilaTecResponse.getData());

                }
            });
        }
    };
}
