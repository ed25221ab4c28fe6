/*
 * Shows and edits a goods item's attributes in a swipe list, with a header row that picks the
 * category. Picking a category opens the list screen for a result. The fragment then posts the
 * shop, goods and category ids to the attribute endpoint and hands the reply to the adapter, which
 * flattens it into one row per editable value. When the hosting activity was started with a
 * goods_id, the same request runs on creation, and a second request copies the saved values into
 * the fresh rows. Typed or picked values live on the row models, and getType_id snapshots them
 * into the two parallel arrays that the getters return, so getType_id must run before those
 * getters.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.goods.GetAttrModel;
import com.milatec.baihuisc.ui.mine.businessmanager.everylist.EveryListAty;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ManagerAddDetailAttributeFgt extends BaseFragment {
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView mSwipeToLoadRecyclerView;

    private LinearLayout mHeader_select_classify_ll;
    private TextView mHeader_result_ptfj_tv;
    private String mType_id;//在外围得到类目id

    Unbinder unbinder;


    private SwipeAdapter2 mSwipeAdapter2;

    /**
     * Parallel arrays filled by setDataStrArr: index i holds the id and current value of row i.
     * Both are null until getType_id first runs.
     */
    private String[] attr_id_list;
    private String[] attr_value_list;
    /**
     * Counts initData calls; the saved-values request in initData is issued only while this is
     * zero, which means on the first data load.
     */
    private int isFirst = 0;

    /**
     * Rebuilds attr_id_list and attr_value_list from the adapter rows as a side effect, then
     * returns the category id. mType_id is set only when a category is picked here, so it stays
     * null for edited goods whose category was never re-picked.
     */
    public String getType_id() {
        mSwipeAdapter2.setDataStrArr();
        return mType_id;
    }

    public String[] getAttr_id_list() {
        return attr_id_list;
    }

    public String[] getAttr_value_list() {
        return attr_value_list;
    }

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // The header is inflated without a parent and added as the list's header view; its
        // category row and result text are kept for later updates.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_manager_add_detail_attribute_fgt, null);
        mHeader_select_classify_ll = (LinearLayout) header.findViewById(R.id.select_classify_ll);
        mHeader_result_ptfj_tv = (TextView) header.findViewById(R.id.result_ptfj_tv);
        mSwipeToLoadRecyclerView.addHeaderView(header);
        // A blank 200 px footer leaves space below the last row.
        View view = new View(getActivity());
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
        mSwipeToLoadRecyclerView.addFooterView(view);


        // The adapter starts empty; rows appear only after an attribute reply arrives.
        mSwipeAdapter2 = new SwipeAdapter2();
        mSwipeToLoadRecyclerView.setAdapter(mSwipeAdapter2);

        mSwipeToLoadRecyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());

        // Request code 1612 ties this launch to the category branch in onActivityResult.
        mHeader_select_classify_ll.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("flag", "ManagerAddDetailAttributeFgt");
            intent.setClass(getActivity(), EveryListAty.class);
            startActivityForResult(intent, 1612);
        });

        // Editing an existing goods item. The hosting activity must be a ManagerAddGoodsAty with
        // mDetailModel set, since its category name and id are read here to load that item's
        // attributes.
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goods_id"))) {
            mHeader_result_ptfj_tv.setText(((ManagerAddGoodsAty) getActivity()).mDetailModel.getType_name());
            mGoodsInterface.getAttr(DataSet.getInstance().getUser().getShop_id(), getActivity().getIntent().getStringExtra("goods_id"), ((ManagerAddGoodsAty) getActivity()).mDetailModel.getType_id(), new GoodsInterface.OnRequestFinishedLisenter() {

                @Override
                public void getAttrFinished(GetAttrModel getAttrModel) {
                    removeProgress();
                    mSwipeAdapter2.setData(getAttrModel);
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_aty_manager_add_detail_attribute;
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled pick leaves the header, the category id
        // and the rows unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1612://添加商品,类目
                        showProgress();
                        mHeader_result_ptfj_tv.setText(data.getStringExtra("type_name"));
                        // The picked category replaces mType_id, and the rows are reloaded for it
                        // with an empty goods_id. setData then drops any values entered for the
                        // previous category.
                        mType_id = data.getStringExtra("type_id");
                        mGoodsInterface.getAttr(DataSet.getInstance().getUser().getShop_id(), "", data.getStringExtra("type_id"), new GoodsInterface.OnRequestFinishedLisenter() {

                            @Override
                            public void getAttrFinished(GetAttrModel getAttrModel) {
                                removeProgress();
                                mSwipeAdapter2.setData(getAttrModel);
                            }
                        });

                        break;
                    // Result of a row's selector (request 1443): the chosen value goes into the
                    // row at pos, which the selector click set, and that row is marked visible.
                    case 1443:

                        mSwipeAdapter2.replaceAddOrDelOrVisit("1", data.getStringExtra("attr_value"));
                        break;
                }
                break;
        }
    }

    /**
     * Holds the flattened attribute rows and all row state (visit flag, add/del mode, current
     * value) in mModels. pos records the row whose button or selector was last clicked, so the
     * click handlers and onActivityResult know which row to change.
     */
    public class SwipeAdapter2 extends RecyclerView.Adapter<SwipeAdapter2.ViewHolder> {

        private List<GetAttrModel.ListBean> mModels = new ArrayList<>();
        private GetAttrModel attrModel = new GetAttrModel();
        private int pos = 9999;

        /**
         * Replaces every row with rows built from the new reply and redraws the list; attrModel
         * keeps the reply.
         */
        public void setData(GetAttrModel getAttrModel) {
            mModels.clear();
            attrModel = getAttrModel;
            initData(attrModel);
            notifyDataSetChanged();
        }

        /**
         * Flattens the reply; its list holds groups of beans, and only each group's first bean is
         * read. A group whose attr_type is "2" becomes one row per entry in its attr_values_array:
         * the first row has addOrDel "add" and visit "1", the rest have "del" and visit "0"
         * (hidden). For example, values [S, M, L] give three rows, one shown with an add button
         * and two hidden. A type "2" group with an empty values array yields no row. Any other
         * group reuses its first bean as a single visible row. All rows start with an empty value.
         */
        private void initData(GetAttrModel getAttrModel) {
            String lastAttrId = "";
            for (int i = 0; i < ListUtils.getSize(getAttrModel.getList()); i++) {

                if (TextUtils.equals("2", getAttrModel.getList().get(i).get(0).getAttr_type())) {
                    // lastAttrId holds only the previous id, so only adjacent entries with the same
                    // id are skipped.
                    if (TextUtils.equals(lastAttrId, getAttrModel.getList().get(i).get(0).getAttr_id())) {//已经有了该属性,就跳过
                        continue;
                    }
                    lastAttrId = getAttrModel.getList().get(i).get(0).getAttr_id();
                    for (int j = 0; j < ListUtils.getSize(getAttrModel.getList().get(i).get(0).getAttr_values_array()); j++) {
                        GetAttrModel.ListBean everyEntity = new GetAttrModel.ListBean();

                        if (j == 0) {
                            everyEntity.setAttr_id(getAttrModel.getList().get(i).get(0).getAttr_id());
                            everyEntity.setAttr_name(getAttrModel.getList().get(i).get(0).getAttr_name());
                            everyEntity.setAttr_input_type(getAttrModel.getList().get(i).get(0).getAttr_input_type());
                            everyEntity.setAttr_type(getAttrModel.getList().get(i).get(0).getAttr_type());
                            everyEntity.setAttr_values(getAttrModel.getList().get(i).get(0).getAttr_values());
                            everyEntity.setAttr_value("");
                            everyEntity.setAddOrDel("add");
                            everyEntity.setAttr_values_array(getAttrModel.getList().get(i).get(0).getAttr_values_array());
                            everyEntity.setVisit("1");
                            mModels.add(everyEntity);

                        } else {
                            everyEntity.setAttr_id(getAttrModel.getList().get(i).get(0).getAttr_id());
                            everyEntity.setAttr_name(getAttrModel.getList().get(i).get(0).getAttr_name());
                            everyEntity.setAttr_input_type(getAttrModel.getList().get(i).get(0).getAttr_input_type());
                            everyEntity.setAttr_type(getAttrModel.getList().get(i).get(0).getAttr_type());
                            everyEntity.setAttr_values(getAttrModel.getList().get(i).get(0).getAttr_values());
                            everyEntity.setAttr_value("");
                            everyEntity.setAddOrDel("del");
                            everyEntity.setAttr_values_array(getAttrModel.getList().get(i).get(0).getAttr_values_array());
                            everyEntity.setVisit("0");
                            mModels.add(everyEntity);
                        }

                    }
                } else {
                    lastAttrId = getAttrModel.getList().get(i).get(0).getAttr_id();
                    GetAttrModel.ListBean everyEntity = getAttrModel.getList().get(i).get(0);
                    everyEntity.setAttr_id(getAttrModel.getList().get(i).get(0).getAttr_id());
                    everyEntity.setAttr_name(getAttrModel.getList().get(i).get(0).getAttr_name());
                    everyEntity.setAttr_input_type(getAttrModel.getList().get(i).get(0).getAttr_input_type());
                    everyEntity.setAttr_type(getAttrModel.getList().get(i).get(0).getAttr_type());
                    everyEntity.setAttr_values(getAttrModel.getList().get(i).get(0).getAttr_values());
                    everyEntity.setAddOrDel("del");
                    everyEntity.setAttr_values_array(getAttrModel.getList().get(i).get(0).getAttr_values_array());
                    everyEntity.setAttr_value("");
                    everyEntity.setVisit("1");
                    mModels.add(everyEntity);
                }
            }
            // Only on the first load of an edited goods item are the saved attributes fetched
            // again and copied over the fresh rows; isFirst then stops later setData calls from
            // repeating this.
            if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goods_id")) & isFirst == 0) {
                mHeader_result_ptfj_tv.setText(((ManagerAddGoodsAty) getActivity()).mDetailModel.getType_name());
                mGoodsInterface.getAttr(DataSet.getInstance().getUser().getShop_id(), getActivity().getIntent().getStringExtra("goods_id"), ((ManagerAddGoodsAty) getActivity()).mDetailModel.getType_id(), new GoodsInterface.OnRequestFinishedLisenter() {

                    @Override
                    public void getAttrFinished(GetAttrModel getAttrModel) {
                        mSwipeAdapter2.copy(getAttrModel);
                    }
                });
            }
            ++isFirst;

        }

        /**
         * Walks the saved groups and the rows together with the row cursor x, and relies on both
         * lists having the same attribute order. For a group whose first id matches row x, each
         * saved bean k fills row x+k with its value and makes it visible; x then skips any
         * remaining rows of that attribute. For example, saved values [S, M] for an attribute with
         * rows S/M/L fill and show two rows and leave x on the next attribute.
         */
        public void copy(GetAttrModel savedAttrs) {
            int x = 0;


            for (int i = 0; i < ListUtils.getSize(savedAttrs.getList()); i++) {

                if (TextUtils.equals(savedAttrs.getList().get(i).get(0).getAttr_id(), mModels.get(x).getAttr_id())) {
                    for (int k = 0; k < ListUtils.getSize(savedAttrs.getList().get(i)); k++) {
                        mModels.get(x).setVisit("1");
                        mModels.get(x).setAttr_value(savedAttrs.getList().get(i).get(k).getAttr_value());
                        ++x;
                    }
                    // skip the remaining rows of the same attribute
                    if(x!=ListUtils.getSize(mModels)){
                        do {
                            if (!TextUtils.equals(savedAttrs.getList().get(i).get(0).getAttr_id(), mModels.get(x).getAttr_id())) {
                                break;
                            }
                            ++x;
                        } while (x != ListUtils.getSize(mModels));
                    }

                } else {
                    // A saved group that doesn't match moves the row cursor forward by one row,
                    // and that group's values are not applied.
                    ++x;
                    continue;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated against the parent without attaching, as RecyclerView requires.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_add_goods_shop, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Sets the visit flag and value of the row at pos; it is called with "1" and the picked
         * value when the selector returns.
         */
        public void replaceAddOrDelOrVisit(String saveOrGone, String info) {//多选
            mModels.get(pos).setVisit(saveOrGone);
            mModels.get(pos).setAttr_value(info);
            notifyDataSetChanged();
        }

        /**
         * Sets the clicked row's visit flag, then scans forward from pos for the first row of the
         * same attribute whose visit is "0" and gives it the same flag. The scan stops at the
         * first row of a different attribute or at the end of the list. For example, with rows S
         * (shown, add), M (hidden) and L (hidden) and pos on S, replaceAdd("1") shows M only, and
         * a second click shows L.
         */
        public void replaceAdd(String saveOrGone) {//多选
            mModels.get(pos).setVisit(saveOrGone);
            for (int i = 1; i < getItemCount(); i++) {

                if (pos + i >= getItemCount()) {
                    break;
                }

                boolean isTheSame = TextUtils.equals(mModels.get(pos).getAttr_id(), mModels.get(pos + i).getAttr_id());
                if (TextUtils.equals("0", mModels.get(pos + i).getVisit()) & isTheSame) {
                    mModels.get(pos + i).setVisit(saveOrGone);
                    break;
                }

                if (TextUtils.equals(mModels.get(pos).getAttr_id(), mModels.get(pos + i).getAttr_id())) {
                    continue;
                } else {
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Hides the clicked row and clears its value, so setDataStrArr reports an empty value for
         * it; a later add click can show it again.
         */
        public void replaceDel(String saveOrGone) {//多选
            mModels.get(pos).setVisit(saveOrGone);
            mModels.get(pos).setAttr_value("");
            notifyDataSetChanged();
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            holder.name1Tv.setText(mModels.get(position).getAttr_name());
            holder.name2Tv.setText(mModels.get(position).getAttr_name());
            // Holders are reused, so the watcher from an earlier bind is removed before setText;
            // otherwise that watcher would write this row's text into the earlier row's model.
            if (holder.edtWatcher != null) {
                holder.edt.removeTextChangedListener(holder.edtWatcher);
                holder.edtWatcher = null;
            }
            holder.edt.setText(mModels.get(position).getAttr_value());//重新编辑时候现时这个
            if (TextUtils.equals("1", mModels.get(position).getVisit())) {
                holder.ll_ll.setVisibility(View.VISIBLE);
                holder.textView4.setText(mModels.get(position).getAttr_value());
                // Input type "3" shows the selector instead of the text field; the value appears
                // in textView4 and changes only through the list screen.
                if (TextUtils.equals("3", mModels.get(position).getAttr_input_type())) {
                    Log.e("zzz", position + "if");
                    holder.edtLl.setVisibility(View.GONE);
                    holder.selLl.setVisibility(View.VISIBLE);

                    // Only attr_type "2" rows show an add or a delete button, chosen by the row's
                    // addOrDel mode.
                    if (TextUtils.equals("2", mModels.get(position).getAttr_type())) {

                        if (TextUtils.equals("add", mModels.get(position).getAddOrDel())) {
                            holder.addLl.setVisibility(View.VISIBLE);
                            holder.delLl.setVisibility(View.GONE);

                            // Each click stores this row in pos before acting, because replaceAdd,
                            // replaceDel and the later selector result all work on pos.
                            holder.addLl.setOnClickListener(v -> {
                                pos = position;
                                replaceAdd("1");
                            });
                        } else {
                            holder.addLl.setVisibility(View.GONE);
                            holder.delLl.setVisibility(View.VISIBLE);
                            holder.delLl.setOnClickListener(v -> {
                                pos = position;
                                replaceDel("0");
                            });
                        }

                    } else {
                        holder.addLl.setVisibility(View.GONE);
                        holder.delLl.setVisibility(View.GONE);
                    }
                    holder.selLl.setOnClickListener(v -> {
                        pos = position;
                        Intent intent = new Intent();
                        intent.putExtra("flag", "ManagerAddDetailAttributeFgt2");
                        // The cast requires attr_values_array to be an ArrayList at runtime, or a
                        // ClassCastException is thrown.
                        intent.putStringArrayListExtra("attr_values_array", (ArrayList<String>) mModels.get(position).getAttr_values_array());
                        intent.putExtra("attr_id", mModels.get(position).getAttr_id());
                        intent.setClass(getActivity(), EveryListAty.class);
                        // Request code 1443 returns the pick to onActivityResult, which writes it
                        // into row pos.
                        startActivityForResult(intent, 1443);
                    });
                } else {
                    Log.e("zzz", position + "else");
                    holder.edtLl.setVisibility(View.VISIBLE);
                    holder.selLl.setVisibility(View.GONE);
                    holder.edt.setText(mModels.get(position).getAttr_value());//重新编辑时候现时这个
                    //edt处理不同,可以输入
                    holder.edt.setOnClickListener(v -> Log.e("aaa", mModels.toString()));
                    // The watcher copies every edit back to the row model, so values survive
                    // scrolling and reach setDataStrArr; position is captured at bind time.
                    holder.edtWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            Log.e("***", s + "/" + start + "/" + before + "/" + count);
                            Log.e("xxx", String.valueOf(position));
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!TextUtils.equals("3", mModels.get(position).getAttr_input_type())) {
                                mModels.get(position).setAttr_value(holder.edt.getText().toString());
                            }
                        }
                    };
                    holder.edt.addTextChangedListener(holder.edtWatcher);
                }
            } else {
                // Hidden rows collapse their whole content, but their model value is kept and
                // still exported.
                holder.ll_ll.setVisibility(View.GONE);
            }
        }


        @Override
        public int getItemCount() {
            return ListUtils.getSize(mModels);
        }

        /**
         * Snapshots all rows, hidden ones included, into the two arrays, so an attribute with
         * several rows appears once per row.
         */
        public void setDataStrArr() {
            attr_id_list = new String[getItemCount()];
            attr_value_list = new String[getItemCount()];
            for (int i = 0; i < getItemCount(); i++) {
                attr_id_list[i] = mModels.get(i).getAttr_id();
                attr_value_list[i] = mModels.get(i).getAttr_value();
            }
        }


        /**
         * edtWatcher is the only unbound field; it tracks the watcher currently attached to edt so
         * the next bind can remove it.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.name1_tv)
            TextView name1Tv;
            @BindView(R.id.edt)
            EditText edt;
            @BindView(R.id.edt_ll)
            LinearLayout edtLl;
            @BindView(R.id.name2_tv)
            TextView name2Tv;
            @BindView(R.id.textView4)
            TextView textView4;
            @BindView(R.id.sel_ll_in_list)
            LinearLayout selLlInList;
            @BindView(R.id.add_ll)
            LinearLayout addLl;
            @BindView(R.id.del_ll)
            LinearLayout delLl;
            @BindView(R.id.sel_ll)
            LinearLayout selLl;
            @BindView(R.id.ll_ll)
            LinearLayout ll_ll;
            TextWatcher edtWatcher;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Applies AutoLayout sizing to the row after its views are bound.
                AutoUtils.auto(itemView);
            }
        }

    }

    /**
     * Posts shop_id, goods_id and type_id as form params and passes the response's data to the
     * listener. Only onComplete is handled here.
     */
    private GoodsInterface mGoodsInterface = new GoodsInterface() {
        @Override
        public void getAttr(String shop_id, String goods_id, String type_id, OnRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("shop_id", shop_id);
            params.put("goods_id", goods_id);
            params.put("type_id", type_id);
            ApiTool<MilaTecResponse<GetAttrModel>> apiTool = new ApiTool<>();
            apiTool.postApi("http://shop.mall-api.example/Goods/getAttr", params, new ApiListener<MilaTecResponse<GetAttrModel>>() {
                @Override
                public void onComplete(MilaTecResponse<GetAttrModel> getAttrModelMilaTecResponse, Call call, Response response) {
                    lisenter.getAttrFinished(getAttrModelMilaTecResponse.getData());
                }
            });
        }

    };

    /**
     * Callback contract for the attribute request, used by both the fragment and the adapter.
     */
    interface GoodsInterface {
        void getAttr(String shop_id, String goods_id, String type_id, OnRequestFinishedLisenter lisenter);

        interface OnRequestFinishedLisenter {
            void getAttrFinished(GetAttrModel getAttrModel);
        }
    }

}
