/*
 * Collects goods search criteria (a typed name, a category picked in EveryListAty and an on-sale
 * status picked in StatusAty) and hands them back to the screen that started this one. Both
 * pickers are started for a result, with request codes 1803 and 1530. onActivityResult copies each
 * reply into a label and into the matching field. The search button packs the name, both fields
 * and a fixed p of "1" into a result Intent, sets RESULT_OK and finishes, so the caller runs the
 * query itself. A nested request contract and an implementation that posts the same criteria plus
 * a shop id to the Goods/index endpoint are also declared here.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageredit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.goods.IndexModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.businessmanager.everylist.EveryListAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索 ui
 */

public class SearchGoodsAty extends BaseAty {
    @BindView(R.id.goods_name_edt)
    EditText goodsNameEdt;
    @BindView(R.id.result_classify_tv)
    TextView resultClassifyTv;
    @BindView(R.id.classify_ll)
    LinearLayout classifyLl;
    @BindView(R.id.result_status_tv)
    TextView resultStatusTv;
    @BindView(R.id.status_ll)
    LinearLayout statusLl;
    @BindView(R.id.clear_fbtn)
    FButton clearFbtn;
    @BindView(R.id.search_fbtn)
    FButton searchFbtn;
    /**
     * Null until a category is picked or the form is cleared, so a search sent before either
     * carries a null shop_goods_cate_id extra; is_on_sale below behaves the same way.
     */
    private String mGoods_cate_id; // 商品类别id
    /**
     * 店铺中商品上下架状态:1上架；0下架
     */
    private String is_on_sale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索商品");
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_search_goods;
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

    /**
     * Replies with any result code other than RESULT_OK, such as backing out of a picker, are
     * ignored and leave the current choice and label unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1803) {   // 分类
                resultClassifyTv.setText(data.getStringExtra("name"));
                mGoods_cate_id = data.getStringExtra("shop_goods_cate_id");
            }
            if (requestCode == 1530) {   // 状态
                // Only the exact string "0" maps to off sale; any other value, including a missing
                // extra, is shown and stored as on sale "1".
                if (TextUtils.equals("0", data.getStringExtra("is_on_sale"))) {
                    resultStatusTv.setText("下架");
                    is_on_sale = "0";
                } else {
                    resultStatusTv.setText("上架");
                    is_on_sale = "1";
                }
            }
        }
    }

    /**
     * One handler serves all four bound views and picks the action by view id.
     */
    @OnClick({R.id.classify_ll, R.id.status_ll, R.id.clear_fbtn, R.id.search_fbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.classify_ll:
                Intent intent = new Intent();
                intent.setClass(this, EveryListAty.class);
                intent.putExtra("flag", "shopGoodsCategoryList");
                startActivityForResult(intent, 1803);
                break;
            case R.id.status_ll:

                Intent intent1 = new Intent();
                intent1.setClass(this, StatusAty.class);
                startActivityForResult(intent1, 1530);
                break;
            // Resets to empty strings rather than null, so a search made after clearing sends ""
            // for both category and status, and an empty name.
            case R.id.clear_fbtn:
                goodsNameEdt.setText("");
                mGoods_cate_id = "";
                is_on_sale = "";
                resultClassifyTv.setText("");
                resultStatusTv.setText("");
                break;
            case R.id.search_fbtn:

                // The Intent names no target class; it only carries the criteria back through
                // setResult to whichever activity started this one for a result.
                Intent intent2 = new Intent();
                intent2.putExtra("goods_name", goodsNameEdt.getText().toString());
                intent2.putExtra("shop_goods_cate_id", mGoods_cate_id);
                intent2.putExtra("is_on_sale", is_on_sale);
                intent2.putExtra("p", "1");
                setResult(RESULT_OK, intent2);
                finish();
                break;
        }
    }

    /**
     * Callback contract for one search request: the caller passes every criterion and receives the
     * parsed IndexModel once the response arrives.
     */
    interface GoodsInterface {
        void index(String shop_id, String goods_name, String shop_goods_cate_id,
                String is_on_sale, String p, OnRequestFinishedListener listener);

        interface OnRequestFinishedListener {
            void indexFinished(IndexModel model);
        }
    }

    /**
     * Builds one POST form from the five string arguments and forwards only the response's data
     * payload to the listener. Only onComplete is overridden, so the listener hears only about
     * completed requests.
     */
    private GoodsInterface mGoodsInterface = new GoodsInterface() {
        @Override
        public void index(String shop_id, String goods_name, String shop_goods_cate_id, String is_on_sale, String p, OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("goods_name", goods_name);
            params.put("shop_goods_cate_id", shop_goods_cate_id);
            params.put("is_on_sale", is_on_sale);
            params.put("p", p);
            ApiTool<MilaTecResponse<IndexModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://api.example/Goods/index", params, new ApiListener<MilaTecResponse<IndexModel>>() {
                @Override
                public void onComplete(MilaTecResponse<IndexModel> indexModelMilaTecResponse, Call call, Response response) {
                    listener.indexFinished(indexModelMilaTecResponse.getData());
                }
            });
        }
    };
}
