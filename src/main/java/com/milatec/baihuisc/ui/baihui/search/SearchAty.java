/*
 * Drives the search screen, which has a text box, a cloud of hot-keyword tags and a list of recent
 * searches, all fed by the presenter that getPresenter creates. On creation it asks the presenter
 * for hot tags and wires the keyboard search key; each resume moves the caret to the end of the
 * box and reloads history. The presenter answers through showTagFlow, showKeywords, showClear and
 * openSearchResult. Tapping a tag, tapping a history row or pressing the keyboard search key all
 * go through presenter.openSearch, which saves the term and then opens the result screen.
 */
package com.milatec.baihuisc.ui.baihui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.flowlayout.FlowLayout;
import cn.zero.android.common.view.flowlayout.TagAdapter;
import cn.zero.android.common.view.flowlayout.TagFlowLayout;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.SearchKeywords;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.baihui.searchResult.SearchResultAty;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchAty extends BaseAty<SearchView, SearchPresenterImpl> implements SearchView {
    @BindView(R.id.search_etxt)
    EditText etxtSearch;
    @BindView(R.id.search_record_list)
    ListView mSwipeList;
    @BindView(R.id.search_record_clear)
    TextView tvClear;
    @BindView(R.id.search_tagflowlayout)
    TagFlowLayout mTagflowlayout;


    /**
     * Rebuilt each time showTagFlow runs, so every new keyword list replaces the whole tag cloud.
     */
    private TagAdapter<SearchKeywords.ListBean> tagAdapter;
    private MySearchAdapter searchAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_search;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // Only starts the hot-keyword request; tags appear when the presenter later calls
        // showTagFlow.
        presenter.initTagFlow();
        mActionBar.hide();
        searchAdapter = new MySearchAdapter();
        mSwipeList.setAdapter(searchAdapter);
        etxtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                boolean doneAction = false;
                // Only the search action is consumed; other actions return false so the editor
                // handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doneAction = true;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Reads the term from the view that fired the action, which is the search box
                    // itself.
                    presenter.openSearch(v.getText().toString());
                }
                return doneAction;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Editable edit = etxtSearch.getText();
        // Puts the caret after the last character, so a term left in the box from an earlier
        // search can be extended directly.
        Selection.setSelection(edit, edit.length());
        // History is reloaded on every resume, so a term saved by openSearch before leaving shows
        // up when the user comes back.
        presenter.initKeyWords();
    }

    @Override
    protected SearchPresenterImpl getPresenter() {
        // Built with the application context, so the presenter's database helpers do not hold on
        // to this activity.
        return new SearchPresenterImpl(getApplicationContext());
    }

    @Override
    public void showTagFlow(List<SearchKeywords.ListBean> list) {
        tagAdapter = new TagAdapter<SearchKeywords.ListBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, final SearchKeywords.ListBean map) {
                View view = LayoutInflater.from(SearchAty.this).inflate(R.layout.listitem_search_tagflow, null);
                AutoUtils.auto(view);
                TextView tvName = (TextView) view.findViewById(R.id.list_tagflow);
                tvName.setText(map.getKeywords());
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fills the box with the tag text and moves the caret to its end before
                        // searching, so the chosen term is still shown on return.
                        etxtSearch.setText(map.getKeywords());
                        Selection.setSelection(etxtSearch.getText(), map.getKeywords().length());
                        presenter.openSearch(map.getKeywords());
                    }
                });
                return view;
            }
        };
        mTagflowlayout.setAdapter(tagAdapter);
    }

    @Override
    public void openSearchResult(String keywords) {
        Bundle args = new Bundle();
        // The result screen receives the term in the bundle under the key keywords.
        args.putString("keywords", keywords);
        startActivity(SearchResultAty.class, args);
    }

    @Override
    public void showKeywords(List<String> keywordsList) {
        // Swaps in the new list and refreshes the rows in one step.
        searchAdapter.replace(keywordsList);
    }

    @Override
    public void showClear(String content, int color, int resId) {
        // Text, color and icon all come from the presenter; a resId of 0 leaves the label without
        // a left icon.
        tvClear.setText(content);
        tvClear.setTextColor(color);
        tvClear.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @OnClick({R.id.back, R.id.search_cancel, R.id.search_record_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and cancel both just close the screen; only the clear label reaches the
            // presenter.
            case R.id.back:
            case R.id.search_cancel:
                finish();
                break;
            case R.id.search_record_clear:
                presenter.onClearClick();
                break;
        }
    }

    /**
     * 搜索记录
     */
    public class MySearchAdapter extends BaseAdapter {
        /**
         * Starts empty, so the list shows no rows before the first replace; replace then uses the
         * caller's list itself.
         */
        private List<String> list = new ArrayList<>();
        /**
         * Holds only the holder of the row currently being bound in getView, not one per row.
         */
        private ViewHolder holder;

        public class ViewHolder {
            @BindView(R.id.list_search_record)
            TextView tvName;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }

        public void replace(List<String> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<String> ls) {
            list = ls;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            // Rows read their text from list directly in getView, so getItem and getItemId are not
            // used for display.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A row is inflated only when there is no view to recycle; its holder is kept as the
            // tag so reused rows skip the lookup.
            if (null == convertView) {
                convertView = LayoutInflater.from(SearchAty.this).inflate(R.layout.listitem_search_record, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(list.get(position));
            // The listener is set again on every bind, so a recycled row searches for the text at
            // its current position, not the one it showed before.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves and opens the search first, then mirrors the tapped term in the box
                    // with the caret at its end.
                    presenter.openSearch(list.get(position));
                    etxtSearch.setText(list.get(position));
                    Editable edit = etxtSearch.getText();
                    Selection.setSelection(edit, edit.length());
                }
            });
            return convertView;
        }
    }
}
