/*
 * Loads the SKU list once in requestData and replaces mList with the reply, after which the
 * adapter redraws from it; nothing pages or refreshes. A tap turns the chosen SKU into two
 * parallel lists, its spec names and values followed by price and stock rows, and passes them with
 * the title to the spec screen. The adapter reuses recycled row views and counts its rows with
 * ListUtils.getSize.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsitemlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.goods.SkuListModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.businessmanager.addgoodslist.HuopinguigeAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import cn.zero.android.common.util.ListUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 货品: the SKUs of one of the shop's goods (extras "id", the goods, and "title", its name), each
 * with its specs, price and stock (Goods/skuList). A tap shows the SKU's specs (HuopinguigeAty).
 */
public class GoodsItemListAty extends BaseAty {

    @BindView(R.id.goods_item_lv)
    ListView goodsItemLv;
    @BindView(R.id.goods_item_empty_tv)
    TextView emptyTv;

    /**
     * Not final, because the load callback swaps in the server's list object instead of copying
     * into it; the adapter reads the field afresh on every call.
     */
    private List<SkuListModel.ListBean> mList = new ArrayList<>();
    private final SkuAdapter mAdapter = new SkuAdapter();

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        goodsItemLv.setEmptyView(emptyTv);
        goodsItemLv.setAdapter(mAdapter);
        goodsItemLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from mList, the list the adapter shows, so the position maps directly to
                // the tapped SKU.
                SkuListModel.ListBean sku = mList.get(position);
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> values = new ArrayList<>();
                // Keeps names and values index-aligned: each spec adds one name and one value,
                // then price and stock go on the end. For example, specs colour=red and size=L
                // give names [colour, size, 价格, 库存] and values [red, L, ￥price, stock].
                for (SkuListModel.ListBean.SpecsBean spec : sku.getSpecs()) {
                    names.add(spec.getAttr_name());
                    values.add(spec.getAttr_value());
                }
                names.add("价格");
                values.add("￥" + sku.getPrice());
                names.add("库存");
                values.add(sku.getStock());
                Bundle bundle = new Bundle();
                // The title is forwarded from this screen's own extras.
                bundle.putString("title", getIntent().getStringExtra("title"));
                bundle.putStringArrayList("names", names);
                bundle.putStringArrayList("values", values);
                startActivity(HuopinguigeAty.class, bundle);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_goods_item_list;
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
        showProgress();
        HttpParams params = new HttpParams();
        params.put("shop_id", DataSet.getInstance().getUser().getShop_id());
        // The id extra names the goods whose SKUs are listed.
        params.put("id", getIntent().getStringExtra("id"));
        new ApiTool<MilaTecResponse<SkuListModel>>().postApi("Goods/skuList", params, new ApiListener<MilaTecResponse<SkuListModel>>() {
            @Override
            public void onComplete(MilaTecResponse<SkuListModel> response, Call call, Response r) {
                // Replaces the reference instead of clearing and refilling, so an earlier list
                // object is dropped entirely.
                mList = response.getData().getList();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private class SkuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts whatever list the load callback stored last.
            return ListUtils.getSize(mList);
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since rows have no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Inflates only when no recycled row is offered; a reused row is fully overwritten
            // below, because all three text views are set on every call.
            if (view == null) {
                view = LayoutInflater.from(GoodsItemListAty.this).inflate(R.layout.listitem_goods_item, parent, false);
            }
            SkuListModel.ListBean sku = mList.get(position);
            ((TextView) view.findViewById(R.id.goods_item_desc_tv)).setText(sku.getGoods_attr_desc());
            ((TextView) view.findViewById(R.id.goods_item_price_tv)).setText("￥" + sku.getPrice());
            ((TextView) view.findViewById(R.id.goods_item_stock_tv)).setText("库存：" + sku.getStock());
            return view;
        }
    }
}
