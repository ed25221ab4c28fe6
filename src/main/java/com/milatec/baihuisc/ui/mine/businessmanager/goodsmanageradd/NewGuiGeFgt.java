/*
 * Edits a goods' spec groups and its SKUs in a single RecyclerView: group rows come first, then
 * one row per SKU. A list footer adds groups and generates SKUs. Editing an existing goods first
 * parses its saved attr_json into both lists. Row fields write straight into the shared Group and
 * Sku objects through text watchers, so the lists always hold what is on screen. makeSkus rebuilds
 * the SKUs as the cross product of the groups' values, and getAttrJson serialises the current
 * state for the hosting activity.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milatec.baihuisc.R;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

/**
 * 规格属性 page of the goods editor: the spec groups (a name such as 颜色 and its values, typed
 * "红,蓝") and, once 生成货品 is tapped, one SKU per combination of values with its own price and
 * stock. {@link #getAttrJson()} gives them to the server, which makes the goods' specs and SKUs
 * (what Goods/getSpecGoodsAttr and Goods/getSku answer) from it:
 * {@code {"specs":[{"name":"颜色","values":["红","蓝"]}],"skus":[{"values":["红"],"price":"9.9","stock":"10"}]}}.
 * A SKU's empty price means the goods' price. Editing an existing goods starts from its attr_json.
 */
public class NewGuiGeFgt extends BaseFragment {

    /**
     * View types for the shared adapter; positions below mGroups.size() are group rows, and the
     * rest are SKU rows.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_SKU = 1;

    @BindView(R.id.save_btn)
    FButton save_btn;
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.fucos_edt)
    EditText fucos_edt;

    /**
     * Holds a group's name and the raw text typed for its values; that text is split only when it
     * is read, through valuesOf.
     */
    private static class Group {
        String name = "";
        String values = "";
    }

    /**
     * values holds one value per used group, in group order at generation time. price and stock
     * are kept as typed text.
     */
    private static class Sku {
        List<String> values = new ArrayList<>();
        String price = "";
        String stock = "";
    }

    /**
     * Both lists are the adapter's backing data and are mutated in place by holders and footer
     * buttons, followed by notifyDataSetChanged.
     */
    private final List<Group> mGroups = new ArrayList<>();
    private final List<Sku> mSkus = new ArrayList<>();
    private final SpecAdapter mAdapter = new SpecAdapter();

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("id"))) {
            // Assumes the activity already holds the loaded goods detail, as in the other editor
            // pages.
            read(((ManagerAddGoodsAty) getActivity()).mDetailModel.getAttr_json());
        }
        // The footer belongs to the swipe list, not the adapter, so it sits below both the group
        // rows and the SKU rows.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.footer_guige, null);
        footer.findViewById(R.id.add_spec_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves focus to the separate fucos_edt field before the rows are rebound, so that
                // no row field is left holding focus while its content changes.
                fucos_edt.requestFocus();
                mGroups.add(new Group());
                mAdapter.notifyDataSetChanged();
            }
        });
        footer.findViewById(R.id.make_sku_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fucos_edt.requestFocus();
                // SKUs change only on this tap; editing a group afterwards leaves the existing
                // SKUs as they are until 生成货品 is tapped again.
                makeSkus();
            }
        });
        swipe.addFooterView(footer);
        swipe.setAdapter(mAdapter);
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ManagerAddGoodsAty) getActivity()).onViewClicked();
            }
        });
    }

    /** Fills the page from a saved attr_json. */
    private void read(String json) {
        // Null or empty JSON leaves both lists empty, which is also the state of a new goods.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            // Each spec's value array is rejoined with "," so it round-trips through valuesOf into
            // the same values.
            for (JsonElement e : root.getAsJsonArray("specs")) {
                Group g = new Group();
                g.name = e.getAsJsonObject().get("name").getAsString();
                List<String> values = new ArrayList<>();
                for (JsonElement v : e.getAsJsonObject().getAsJsonArray("values")) {
                    values.add(v.getAsString());
                }
                g.values = TextUtils.join(",", values);
                mGroups.add(g);
            }
            for (JsonElement e : root.getAsJsonArray("skus")) {
                JsonObject o = e.getAsJsonObject();
                Sku s = new Sku();
                for (JsonElement v : o.getAsJsonArray("values")) {
                    s.values.add(v.getAsString());
                }
                s.price = o.has("price") ? o.get("price").getAsString() : "";
                s.stock = o.has("stock") ? o.get("stock").getAsString() : "";
                mSkus.add(s);
            }
        } catch (RuntimeException e) {
            mGroups.clear();
            mSkus.clear();
        }
    }

    /** The values of a group's text: split at commas (either width) and blanks, empties dropped. */
    private static List<String> valuesOf(Group g) {
        List<String> out = new ArrayList<>();
        // Splits on runs of ASCII commas, full-width commas and whitespace, trims, and keeps the
        // first of any duplicate. For example "红，蓝, 红  绿" gives [红, 蓝, 绿], so a value can never
        // contain a space.
        for (String v : g.values.split("[,，\\s]+")) {
            if (!v.trim().isEmpty() && !out.contains(v.trim())) {
                out.add(v.trim());
            }
        }
        return out;
    }

    /** The groups that have a name and values. */
    private List<Group> usedGroups() {
        List<Group> out = new ArrayList<>();
        for (Group g : mGroups) {
            // A group with a blank name, or with text that yields no values, is left out of both
            // SKU generation and the JSON.
            if (!g.name.trim().isEmpty() && !valuesOf(g).isEmpty()) {
                out.add(g);
            }
        }
        return out;
    }

    /** One SKU per combination of the groups' values; a combination already there keeps its price and stock. */
    private void makeSkus() {
        // Builds the combinations one group at a time. For 颜色 "红,蓝" then 尺码 "S,M" the steps are
        // [[]], then [[红],[蓝]], then [[红,S],[红,M],[蓝,S],[蓝,M]]. With no used groups, combos stays
        // empty and every SKU is dropped.
        List<List<String>> combos = new ArrayList<>();
        List<Group> groups = usedGroups();
        if (!groups.isEmpty()) {
            combos.add(new ArrayList<String>());
            for (Group g : groups) {
                List<List<String>> next = new ArrayList<>();
                for (List<String> c : combos) {
                    for (String v : valuesOf(g)) {
                        List<String> n = new ArrayList<>(c);
                        n.add(v);
                        next.add(n);
                    }
                }
                combos = next;
            }
        }
        List<Sku> skus = new ArrayList<>();
        for (List<String> c : combos) {
            Sku s = new Sku();
            s.values = c;
            // Matching compares the whole value list in order, so a SKU whose values are unchanged
            // keeps its price and stock even when other combinations are added or removed; new
            // combinations start blank.
            for (Sku old : mSkus) {
                if (old.values.equals(c)) {
                    s.price = old.price;
                    s.stock = old.stock;
                }
            }
            skus.add(s);
        }
        // The old list is replaced only after all the new SKUs are built, because the loop above
        // still reads the old entries.
        mSkus.clear();
        mSkus.addAll(skus);
        mAdapter.notifyDataSetChanged();
    }

    /** The specs and SKUs as JSON (see the class comment); never null. */
    public String getAttrJson() {
        JsonObject root = new JsonObject();
        JsonArray specs = new JsonArray();
        // Specs are derived from the groups as they are now, while skus are written exactly as
        // last generated or loaded.
        for (Group g : usedGroups()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", g.name.trim());
            JsonArray values = new JsonArray();
            for (String v : valuesOf(g)) {
                values.add(v);
            }
            o.add("values", values);
            specs.add(o);
        }
        JsonArray skus = new JsonArray();
        for (Sku s : mSkus) {
            JsonObject o = new JsonObject();
            JsonArray values = new JsonArray();
            for (String v : s.values) {
                values.add(v);
            }
            o.add("values", values);
            // Price and stock are trimmed and sent as strings, possibly "", never as numbers.
            o.addProperty("price", s.price.trim());
            o.addProperty("stock", s.stock.trim());
            skus.add(o);
        }
        root.add("specs", specs);
        root.add("skus", skus);
        return root.toString();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_new_gui_ge;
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

    /** Calls back with the text of a field whenever it changes. */
    /** A TextWatcher that hands on the text after each change (also used by NewShangPinFgt). */
    abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            changed(s.toString());
        }

        abstract void changed(String text);
    }

    private class SpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Group rows occupy positions 0 to mGroups.size()-1; SKU rows follow them.
            return position < mGroups.size() ? TYPE_GROUP : TYPE_SKU;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            return viewType == TYPE_GROUP
                    ? new GroupHolder(inflater.inflate(R.layout.listitem_spec_group, parent, false))
                    : new SkuHolder(inflater.inflate(R.layout.listitem_spec_sku, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof GroupHolder) {
                ((GroupHolder) holder).bind(mGroups.get(position));
            } else {
                ((SkuHolder) holder).bind(mSkus.get(position - mGroups.size()));
            }
        }

        @Override
        public int getItemCount() {
            return mGroups.size() + mSkus.size();
        }
    }

    private class GroupHolder extends RecyclerView.ViewHolder {
        final EditText nameEdt;
        final EditText valuesEdt;
        /**
         * The Group this row edits. It is null while bind sets the fields, so the watchers ignore
         * the text that bind puts in.
         */
        Group group;

        GroupHolder(View itemView) {
            super(itemView);
            nameEdt = itemView.findViewById(R.id.spec_name_edt);
            valuesEdt = itemView.findViewById(R.id.spec_values_edt);
            nameEdt.addTextChangedListener(new Watcher() {
                @Override
                void changed(String text) {
                    if (group != null) {
                        group.name = text;
                    }
                }
            });
            valuesEdt.addTextChangedListener(new Watcher() {
                @Override
                void changed(String text) {
                    if (group != null) {
                        group.values = text;
                    }
                }
            });
            itemView.findViewById(R.id.spec_del_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fucos_edt.requestFocus();
                    // Removes by identity, not by position, so it works for a recycled holder.
                    // SKUs built from the deleted group stay until they are regenerated.
                    mGroups.remove(group);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        void bind(Group g) {
            // Cleared first because setText fires the watchers; otherwise a recycled row would
            // copy this text into the group it showed before.
            group = null;
            nameEdt.setText(g.name);
            valuesEdt.setText(g.values);
            group = g;
        }
    }

    private class SkuHolder extends RecyclerView.ViewHolder {
        final TextView descTv;
        final EditText priceEdt;
        final EditText stockEdt;
        Sku sku;

        SkuHolder(View itemView) {
            super(itemView);
            descTv = itemView.findViewById(R.id.sku_desc_tv);
            priceEdt = itemView.findViewById(R.id.sku_price_edt);
            stockEdt = itemView.findViewById(R.id.sku_stock_edt);
            priceEdt.addTextChangedListener(new Watcher() {
                @Override
                void changed(String text) {
                    if (sku != null) {
                        sku.price = text;
                    }
                }
            });
            stockEdt.addTextChangedListener(new Watcher() {
                @Override
                void changed(String text) {
                    if (sku != null) {
                        sku.stock = text;
                    }
                }
            });
        }

        void bind(Sku s) {
            // Cleared for the same reason as in GroupHolder.bind, so the SKU it showed before is
            // not overwritten.
            sku = null;
            // Shows the combination as its values joined with " / ", for example "红 / S".
            descTv.setText(TextUtils.join(" / ", s.values));
            priceEdt.setText(s.price);
            stockEdt.setText(s.stock);
            sku = s;
        }
    }
}
