/*
 * Acts as the view half of a presenter pair: the activity sets its title from the flag extra,
 * forwards taps and back presses to the presenter, and shows whatever showChoices hands it.
 * requestData starts the presenter with the flag and the optional attr_values_array list. The
 * presenter then calls showChoices for each level, or finishWithChoice with the result intent.
 * Back first asks the presenter to go up a level and leaves the screen only when it declines.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.everylist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * A single-choice list chosen by the extra "flag" (see EveryListAtyPresenterImpI); a tap on an
 * entry returns it with RESULT_OK, or opens the level below it in a tree. Back goes up a level.
 */
public class EveryListAty extends BaseAty<EveryListAtyView, EveryListAtyPresenterImpI> implements EveryListAtyView {

    @BindView(R.id.every_list_path_tv)
    TextView pathTv;
    @BindView(R.id.every_list_lv)
    ListView listLv;
    @BindView(R.id.every_list_empty_tv)
    TextView emptyTv;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // An unknown or missing flag falls back to a generic title; the flag is read again in
        // requestData for the presenter.
        String flag = getIntent().getStringExtra("flag");
        if (TextUtils.equals("shopGoodsCategoryList", flag)) {
            setTitle("店内分类");
        } else if (TextUtils.equals("goodsCategoryList", flag)) {
            setTitle("平台分类");
        } else if (TextUtils.equals("ManagerAddDetailAttributeFgt", flag)) {
            setTitle("商品类型");
        } else {
            setTitle("请选择");
        }
        listLv.setEmptyView(emptyTv);
        listLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes only the position; the presenter maps it to an entry of the level it last
                // showed.
                presenter.choose(position);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_every_list;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected EveryListAtyPresenterImpI getPresenter() {
        return new EveryListAtyPresenterImpI();
    }

    @Override
    protected void requestData() {
        // Null when the caller sent no values; it is passed on as is.
        ArrayList<String> values = getIntent().getStringArrayListExtra("attr_values_array");
        presenter.start(getIntent().getStringExtra("flag"), values);
    }

    @Override
    public void onBackPressed() {
        // A true result from back() means the presenter handled the press by going up a level.
        if (!presenter.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void showChoices(List<String> names, String path) {
        // The path label is hidden when the path is empty or null.
        pathTv.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
        pathTv.setText(path);
        // Each call builds a fresh adapter over a copy of names, so later changes to the
        // presenter's list do not alter the rows on screen.
        listLv.setAdapter(new ArrayAdapter<>(this, R.layout.listitem_every_list, R.id.every_list_name_tv,
                new ArrayList<>(names)));
    }

    @Override
    public void finishWithChoice(Intent data) {
        // The result is set before finishing so that the caller receives it.
        setResult(RESULT_OK, data);
        finish();
    }
}
