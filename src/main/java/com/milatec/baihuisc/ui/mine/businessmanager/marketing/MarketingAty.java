/*
 * Shows two lists from the server, the shop's full-reduction rules and its specials. Each list has
 * its own inner BaseAdapter that reads a field, and each load call replaces that field wholesale.
 * onResume starts both loads, so coming back from the rule editor or a goods list shows fresh
 * data; deleting a rule reloads only the rules. Every route into AddGoodsItemListAty goes through
 * openGoods, which packs a status code and at most one extra id.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.marketing;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.activity.Full2cutRulesModel;
import com.milatec.baihuisc.model.activity.SpecialsModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsitemlist.AddGoodsItemListAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.linearlistview.LinearListView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 营销中心: the shop's activities. 折扣活动 (ZhekouAty, status "1"), 包邮活动 and 店铺热销
 * (AddGoodsItemListAty, status "3" and "4"); the full-reduction rules (Activity/full2cutRules:
 * add or edit one in FullSubstractRulerAty2, delete it, or open its goods, status "2"); and the
 * specials of the shop's mall (Activity/specials) whose goods it manages (status "5"). Both lists
 * reload whenever the screen comes back.
 */
public class MarketingAty extends BaseAty {

    @BindView(R.id.rule_llv)
    LinearListView ruleLlv;
    @BindView(R.id.rule_empty_tv)
    TextView ruleEmptyTv;
    @BindView(R.id.special_llv)
    LinearListView specialLlv;

    /**
     * Each load replaces these lists rather than appending to them. The adapters read the fields
     * on every call, so notifyDataSetChanged alone shows the new list.
     */
    private List<Full2cutRulesModel.ListBean> mRules = new ArrayList<>();
    private List<SpecialsModel.ListBean> mSpecials = new ArrayList<>();
    /**
     * The adapters are created once and attached in onCreateActivity. New data reaches them only
     * by swapping mRules and mSpecials.
     */
    private final RuleAdapter mRuleAdapter = new RuleAdapter();
    private final SpecialAdapter mSpecialAdapter = new SpecialAdapter();

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("营销中心");
        ruleLlv.setAdapter(mRuleAdapter);
        specialLlv.setAdapter(mSpecialAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests start together and finish independently, so either list may update first.
        loadRules();
        loadSpecials();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_marketing;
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
     * Each call gets a new HttpParams, so the id that deleteRule adds does not leak into other
     * requests.
     */
    private HttpParams shopParams() {
        HttpParams params = new HttpParams();
        params.put("shop_id", DataSet.getInstance().getUser().getShop_id());
        return params;
    }

    private void loadRules() {
        new ApiTool<MilaTecResponse<Full2cutRulesModel>>().postApi("http://shop.example/Activity/full2cutRules", shopParams(),
                new ApiListener<MilaTecResponse<Full2cutRulesModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Full2cutRulesModel> response, Call call, Response r) {
                        // The empty hint depends only on the rules list. It shows when the new
                        // list has no rules and hides otherwise.
                        mRules = response.getData().getList();
                        ruleEmptyTv.setVisibility(ListUtils.isEmpty(mRules) ? View.VISIBLE : View.GONE);
                        mRuleAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void loadSpecials() {
        new ApiTool<MilaTecResponse<SpecialsModel>>().postApi("http://shop.example/Activity/specials", shopParams(),
                new ApiListener<MilaTecResponse<SpecialsModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<SpecialsModel> response, Call call, Response r) {
                        // Specials have no empty hint; an empty list simply shows no rows.
                        mSpecials = response.getData().getList();
                        mSpecialAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Reached only from the dialog's confirm button. After the reply, the server's message is
     * shown and the rules are fetched again, which removes the deleted row.
     */
    private void deleteRule(String id) {
        HttpParams params = shopParams();
        params.put("id", id);
        new ApiTool<MilaTecResponse<String>>().postApi("http://shop.example/Activity/delFull2cutRule", params,
                new ApiListener<MilaTecResponse<String>>() {
                    @Override
                    public void onComplete(MilaTecResponse<String> response, Call call, Response r) {
                        showToast(response.getMessage());
                        loadRules();
                    }
                });
    }

    /**
     * Builds the bundle for AddGoodsItemListAty. status picks the list mode, and key and value,
     * when key is not null, add the id that mode needs. For example, status "2" comes with
     * full2cut_rule_id, and status "5" comes with spe_id.
     */
    private void openGoods(String status, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        if (key != null) {
            bundle.putString(key, value);
        }
        startActivity(AddGoodsItemListAty.class, bundle);
    }

    @OnClick({R.id.zhekou_tv, R.id.baoyou_tv, R.id.rexiao_tv, R.id.add_rule_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhekou_tv:
                // The discount entry opens ZhekouAty instead of going through openGoods, but it
                // still passes status "1" the same way.
                Bundle bundle = new Bundle();
                bundle.putString("status", "1");
                startActivity(ZhekouAty.class, bundle);
                break;
            case R.id.baoyou_tv:
                openGoods("3", null, null);
                break;
            case R.id.rexiao_tv:
                openGoods("4", null, null);
                break;
            case R.id.add_rule_tv:
                // Passing no bundle opens the editor without an id, so it starts a new rule.
                startActivity(FullSubstractRulerAty2.class, null);
                break;
        }
    }

    private class RuleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count and items both read mRules at call time, so a load needs to pass nothing
            // to the adapter.
            return ListUtils.getSize(mRules);
        }

        @Override
        public Object getItem(int position) {
            return mRules.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Rows are recycled, so every listener below is set again on each bind to point at the
            // rule now shown in the row.
            if (view == null) {
                view = LayoutInflater.from(MarketingAty.this).inflate(R.layout.listitem_full2cut_rule, parent, false);
            }
            // The rule is captured per bind for the listeners. Its title reads 满{full}减{cut}; for
            // example, full "100" and cut "20" give 满100减20.
            final Full2cutRulesModel.ListBean rule = mRules.get(position);
            ((TextView) view.findViewById(R.id.rule_name_tv)).setText("满" + rule.getFull() + "减" + rule.getCut());
            ((TextView) view.findViewById(R.id.rule_count_tv)).setText(rule.getGoods_count() + "件商品");
            view.findViewById(R.id.rule_goods_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGoods("2", "full2cut_rule_id", rule.getId());
                }
            });
            view.findViewById(R.id.rule_edit_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", rule.getId());
                    bundle.putString("full", rule.getFull());
                    bundle.putString("cut", rule.getCut());
                    startActivity(FullSubstractRulerAty2.class, bundle);
                }
            });
            view.findViewById(R.id.rule_del_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion waits for the confirm button. The cancel button has no listener and
                    // only closes the dialog.
                    showDialog(null, "确定要删除该满减规则吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteRule(rule.getId());
                        }
                    }, null);
                }
            });
            return view;
        }
    }

    private class SpecialAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ListUtils.getSize(mSpecials);
        }

        @Override
        public Object getItem(int position) {
            return mSpecials.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(MarketingAty.this).inflate(R.layout.listitem_special, parent, false);
            }
            // The captured special feeds the row's texts and its click target. The listener is set
            // again on each bind because rows are recycled.
            final SpecialsModel.ListBean special = mSpecials.get(position);
            ((TextView) view.findViewById(R.id.special_name_tv)).setText(special.getName());
            ((TextView) view.findViewById(R.id.special_count_tv)).setText(special.getGoods_count() + "件本店商品");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a special's row opens that special's goods, with status "5" and its
                    // spe_id.
                    openGoods("5", "spe_id", special.getSpe_id());
                }
            });
            return view;
        }
    }
}
