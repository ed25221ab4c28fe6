/*
 * Shows a read-only list of name/value rows taken from two parallel string lists in the intent,
 * with no request to the server. The adapter pairs the lists by position and shows only as many
 * rows as the shorter list has.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.addgoodslist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;

import java.util.ArrayList;

import butterknife.BindView;
import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.linearlistview.LinearListView;

/**
 * 货品规格: one SKU's specs, price and stock as name/value rows (extras "names" and "values",
 * parallel lists, and "title", the goods' name).
 */
public class HuopinguigeAty extends BaseAty {

    @BindView(R.id.llv)
    LinearListView llv;

    private ArrayList<String> names;
    private ArrayList<String> values;

    /**
     * The extras are read before the adapter is set, since the adapter reads both fields.
     */
    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("货品规格");
        names = getIntent().getStringArrayListExtra("names");
        values = getIntent().getStringArrayListExtra("values");
        llv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Rows are cut to the shorter list so that getView never indexes past either one.
                // For example, 3 names and 2 values give 2 rows, and the third name is not shown.
                return Math.min(ListUtils.getSize(names), ListUtils.getSize(values));
            }

            @Override
            public Object getItem(int position) {
                // Returns only the name; the rows themselves are built from both lists in getView.
                return names.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            // A recycled row is reused and only its two texts are replaced. A new row is inflated
            // without attaching to parent, as the list adds it itself.
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) {
                    view = LayoutInflater.from(HuopinguigeAty.this).inflate(R.layout.listitem_huopin_guige, parent, false);
                }
                ((TextView) view.findViewById(R.id.guige_name_tv)).setText(names.get(position));
                ((TextView) view.findViewById(R.id.guige_value_tv)).setText(values.get(position));
                return view;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_huopin_guige;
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
}
