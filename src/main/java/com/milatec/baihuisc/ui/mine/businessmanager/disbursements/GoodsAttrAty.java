/*
 * An activity screen that shows one goods item passed in through intent extras, loads that item's
 * spec groups from the server, and lets the user pick one value per group before submitting the
 * choice for an order. onCreate fills the header views from the extras, attaches MySpecAdapter and
 * requests the specs. The response fills the adapter and preselects each group's first value into
 * two parallel lists, and goods_attr_ids and goods_attr_desc are built from those lists. Tag
 * clicks in the adapter update the lists and both strings. The button posts them with the shop,
 * order, goods and product ids, shows the reply and closes the screen.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.disbursements;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.flowlayout.FlowLayout;
import cn.zero.android.common.view.flowlayout.TagAdapter;
import cn.zero.android.common.view.flowlayout.TagFlowLayout;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.goods.GetSpecGoodsAttrModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品属性
 */

public class GoodsAttrAty extends BaseAty {


    /**
     * Drives the spec group list; it is created in onCreate and filled when the spec response
     * arrives.
     */
    private MySpecAdapter mMySpecAdapter;

    @BindView(R.id.cover_img)
    ImageView coverImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.standand_tv)
    TextView standandTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.goods_detail_spec_list)
    LinearListView goodsDetailSpecList;
    @BindView(R.id.fbtn)
    FButton fbtn;

    /**
     * Kept parallel to nameList: one goods_attr_id for each spec group that has values, in
     * response order. onTagClick replaces the entry of its group.
     */
    private List<String> selIDList = new ArrayList<>();
    /**
     * Holds "attr_name:attr_value" text for each chosen value, at the same index as its id in
     * selIDList.
     */
    private List<String> nameList = new ArrayList<>();
    /**
     * Ids of the chosen values as sent to the server; stays null until the spec response is
     * handled, which is what the submit button checks.
     */
    private String goods_attr_ids;
    /**
     * Text form of the chosen values, built from nameList.
     */
    private String goods_attr_desc;
    /**
     * onCreate replaces the "" default with the intent extra, which is null if that extra is
     * absent.
     */
    private String product_id = "";
    private String goods_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("规格");
        mMySpecAdapter = new MySpecAdapter();
        // The adapter is attached before the request, so the list first shows whatever count the
        // empty default model gives and is redrawn by setList.
        goodsDetailSpecList.setAdapter(mMySpecAdapter);
        product_id = getIntent().getStringExtra("product_id");
        ImageLoader.loadUrl2Image(
                this,
                getIntent().getStringExtra("coverpath"),
                coverImg,
                R.drawable.a_1);
        nameTv.setText(getIntent().getStringExtra("goodsname"));
        standandTv.setText(getIntent().getStringExtra("goodsattrdesc"));
        priceTv.setText(getIntent().getStringExtra("itgprice"));
        numTv.setText(getIntent().getStringExtra("quantity"));
        // Kept for the submit call; the request below reads the same extra again.
        goods_id = getIntent().getStringExtra("goods_id");
        // The handler below fills the adapter and seeds the selection lists; until it runs,
        // goods_attr_ids stays null.
        mGetSpecGoodsAttrInterface.getSpecGoodsAttr(getIntent().getStringExtra("goods_id"), new getSpecGoodsAttrInterface.OnRequestFinishedLisenter() {
            @Override
            public void getSpecGoodsAttrFinished(GetSpecGoodsAttrModel models) {
                mMySpecAdapter.setList(models);
                // Seeds one entry for each group that has values, choosing that group's first
                // value, the same tag getView marks selected. For groups Color[red, blue], Size[],
                // Weight[1kg], selIDList gets the ids of red and 1kg and nameList gets "Color:red"
                // and "Weight:1kg".
                for (int i = 0; i < ListUtils.getSize(models.getList()); i++) {
                    if (!ListUtils.isEmpty(models.getList().get(i).getAttr_values())) {
                        selIDList.add(models.getList().get(i).getAttr_values().get(0).getGoods_attr_id());
                        nameList.add(models.getList().get(i).getAttr_name()+":"+models.getList().get(i).getAttr_values().get(0).getAttr_value());
                    }
                }
                // A single id is used as it is, several go through ListUtils.join, and none gives
                // "". For ids ["7"] the result is "7"; for ["7","9"] it is their join.
                goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
                // Unlike the ids, a single name is still passed through join.
                goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.join(nameList);

            }
        });
    }

    /**
     * These BaseAty hooks stay empty because this screen does its setup in onCreate.
     */
    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_goods_attr;
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; the two interface fields below make the requests.
        return null;
    }

    @Override
    protected void requestData() {
    }

    /**
     * Adapter for the spec groups: each row shows a group name and that group's values as
     * single-choice tags. A tag click updates the activity's selection lists and strings.
     */
    public class MySpecAdapter extends BaseAdapter {
        /**
         * Reassigned on every getView call; the click handler relies on its own final copies
         * instead.
         */
        private ViewHolder holder;
        /**
         * Replaced by setList; a new empty instance stands in until the response arrives.
         */
        private GetSpecGoodsAttrModel model = new GetSpecGoodsAttrModel();

        public void setList(GetSpecGoodsAttrModel model) {
            this.model = model;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(model.getList());
        }

        @Override
        public Object getItem(int i) {
            // Rows are never looked up by item or id, so these methods return fixed values.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Only a new row is inflated and tagged with a holder; a recycled row reuses the
            // holder stored in its tag.
            if (view == null) {
                view = LayoutInflater.from(GoodsAttrAty.this).inflate(R.layout.listitem_goods_detail_spec, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Final so the tag click listener reads this row's group.
            final GetSpecGoodsAttrModel.ListBean listBean = model.getList().get(position);
            holder.tvSpec.setText(listBean.getAttr_name());
            final List<GetSpecGoodsAttrModel.ListBean.AttrValuesBean> attr_values = listBean.getAttr_values();
            // A new TagAdapter is built on each getView call, so a recycled row drops the previous
            // group's tags.
            final TagAdapter<GetSpecGoodsAttrModel.ListBean.AttrValuesBean> tagAdapter = new TagAdapter<GetSpecGoodsAttrModel.ListBean.AttrValuesBean>(attr_values) {
                @Override
                public View getView(FlowLayout parent, int position, GetSpecGoodsAttrModel.ListBean.AttrValuesBean tag) {
                    View view = LayoutInflater.from(GoodsAttrAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    AutoUtils.auto(view);
                    TextView tvColor = (TextView) view.findViewById(R.id.list_color);
                    GetSpecGoodsAttrModel.ListBean.AttrValuesBean valuesBean = attr_values.get(position);
                    tvColor.setText(valuesBean.getAttr_value());
                    return view;
                }
            };
            holder.mSpecListItem.setAdapter(tagAdapter);

            // position is the row (group) index and position1 is the clicked tag's index within
            // that group.
            holder.mSpecListItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position1, FlowLayout parent) {
                    // Replaces this group's entry, then rebuilds both submitted strings so they
                    // follow the latest click. Groups without values have no entry, so the
                    // entry's index counts only the groups with values before this one.
                    int index = 0;
                    for (int k = 0; k < position; k++) if (!ListUtils.isEmpty(model.getList().get(k).getAttr_values())) index++;
                    nameList.set(index,listBean.getAttr_name() + ":" +listBean.getAttr_values().get(position1).getAttr_value());
                    selIDList.set(index,listBean.getAttr_values().get(position1).getGoods_attr_id());
                    goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
                    goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.join(nameList);
                    // Marks only the clicked tag, so the display matches the lists.
                    tagAdapter.setSelectedList(new int[]{position1});
                    return true;
                }
            });

            // Shows the first value as chosen, the same value onCreate put into the lists.
            if (!ListUtils.isEmpty(listBean.getAttr_values())) {
                tagAdapter.setSelectedList(new int[]{0});
            }

            // Allows at most one chosen tag per group, matching the single list entry each group
            // keeps.
            holder.mSpecListItem.setMaxSelectCount(1);

            holder.mSpecListItem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    selectPosSet.toString();

                }
            });

            return view;
        }

        /**
         * Holds one spec row's name text and tag layout; ButterKnife.bind fills both fields
         * through GoodsAttrAty$MySpecAdapter$ViewHolder_ViewBinding.
         */
        public class ViewHolder {
            @BindView(R.id.list_goods_detail_spec_name)
            TextView tvSpec;

            @BindView(R.id.list_goods_detail_spec_list)
            TagFlowLayout mSpecListItem;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                // Applies the auto-layout scaling to the inflated row.
                AutoUtils.auto(view);
            }
        }

        /**
         * List adapter for one group's values that highlights one row: the row at selPosition gets
         * flag_list_collect as its background and every other row gets shape_goods_spec.
         */
        public class MySpecItemAdapter extends BaseAdapter {

            private MySpecAdapter.MySpecItemAdapter.ViewHolder viewHolder;
            List<GetSpecGoodsAttrModel.ListBean.AttrValuesBean> list = new ArrayList<>();
            /**
             * Index of the highlighted row; it is 0 until setSelPosition is called, and a value
             * outside the list highlights no row.
             */
            private int selPosition = 0;

            public void setList(List<GetSpecGoodsAttrModel.ListBean.AttrValuesBean> list) {
                this.list = list;
                // Redraws the rows so the new values show.
                notifyDataSetChanged();
            }

            public void setSelPosition(int selPosition) {
                this.selPosition = selPosition;
                // Redraws the rows so the highlight moves.
                notifyDataSetChanged();
            }

            @Override
            public int getCount() {
                return ListUtils.getSize(list);
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Same recycling pattern as the outer adapter: a holder is created only for a new
                // row and read back from the tag otherwise.
                if (view == null) {
                    view = LayoutInflater.from(GoodsAttrAty.this).inflate(R.layout.listitem_add_goods, viewGroup, false);
                    viewHolder = new MySpecAdapter.MySpecItemAdapter.ViewHolder(view);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (MySpecAdapter.MySpecItemAdapter.ViewHolder) view.getTag();
                }

                // Both branches set the background, so a recycled row never keeps the highlight of
                // the row it showed before.
                if (i == selPosition) {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.flag_list_collect);
                } else {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.shape_goods_spec);
                }
                GetSpecGoodsAttrModel.ListBean.AttrValuesBean valuesBean = list.get(i);
                viewHolder.tvColor.setText(valuesBean.getAttr_value());
                return view;
            }

            /**
             * ButterKnife fills tvColor through
             * GoodsAttrAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding.
             */
            public class ViewHolder {
                @BindView(R.id.list_color)
                TextView tvColor;

                public ViewHolder(View view) {
                    ButterKnife.bind(this, view);
                    AutoUtils.auto(view);
                }
            }

        }
    }

    @OnClick(R.id.fbtn)
    public void onViewClicked() {
        // Nothing to send until the specs have arrived.
        if (goods_attr_ids == null) {
            return;
        }
        // The shop id comes from the user held by DataSet and the order id from the intent at
        // click time. Commas in the ids become "|" before posting, and the description is sent as
        // built.
        mSetGoodsInterface.setGoods(DataSet.getInstance().getUser().getShop_id(), getIntent().getStringExtra("order_id"), goods_id, goods_attr_ids.replace(",", "|"), goods_attr_desc, product_id, new setGoodsInterface.OnRequestFinishedListener() {
            @Override
            public void setGoodsFinished(String message) {
                showToast(message);
                // finish runs 1000 ms after the toast, so the message shows while the screen is
                // still open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Callback contract for loading a goods item's spec groups; the field below implements it.
     */
    interface getSpecGoodsAttrInterface {
        void getSpecGoodsAttr(String goods_id, OnRequestFinishedLisenter lisenter);

        interface OnRequestFinishedLisenter {

            void getSpecGoodsAttrFinished(GetSpecGoodsAttrModel models);
        }
    }

    /**
     * Posts goods_id to the spec endpoint and passes the response's data model to the listener
     * when the request completes.
     */
    private getSpecGoodsAttrInterface mGetSpecGoodsAttrInterface = new getSpecGoodsAttrInterface() {
        @Override
        public void getSpecGoodsAttr(String goods_id, final OnRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("goods_id", goods_id, new boolean[0]);
            ApiTool<MilaTecResponse<GetSpecGoodsAttrModel>> apiTool = new ApiTool<>();
            apiTool.postApi("Goods/getSpecGoodsAttr", params, new ApiListener<MilaTecResponse<GetSpecGoodsAttrModel>>() {

                @Override
                public void onComplete(MilaTecResponse<GetSpecGoodsAttrModel> listMilaTecResponse, Call call, Response response) {
                    lisenter.getSpecGoodsAttrFinished(listMilaTecResponse.getData());
                }
            });
        }
    };

    /**
     * Callback contract for submitting the chosen specs; the listener receives the server's
     * message text.
     */
    interface setGoodsInterface {
        void setGoods(String shop_id, String order_id, String goods_id, String goods_attr_ids, String goods_attr_desc, String product_id, OnRequestFinishedListener listener);

        interface OnRequestFinishedListener {

            void setGoodsFinished(String message);
        }
    }

    /**
     * Sends all six values as form parameters and passes the response's message to the listener,
     * which the button shows as a toast.
     */
    private setGoodsInterface mSetGoodsInterface = new setGoodsInterface() {
        @Override
        public void setGoods(String shop_id, String order_id, String goods_id, String goods_attr_ids, String goods_attr_desc, String product_id, final OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id, new boolean[0]);
            params.put("order_id", order_id, new boolean[0]);
            params.put("goods_id", goods_id, new boolean[0]);
            params.put("goods_attr_ids", goods_attr_ids, new boolean[0]);
            params.put("goods_attr_desc", goods_attr_desc, new boolean[0]);
            params.put("product_id", product_id, new boolean[0]);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("http://api.example/OrderInfo/setGoods", params, new ApiListener<MilaTecResponse<String>>() {

                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    listener.setGoodsFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

}
