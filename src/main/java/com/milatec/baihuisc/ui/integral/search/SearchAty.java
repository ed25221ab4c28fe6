/*
 * Activity for searching goods or shops, showing hot keyword tags from the server, the local
 * search history and a title that switches between the two search kinds. User actions go to
 * SearchPresenterImpl, which answers through the SearchView methods implemented here: showTagFlow,
 * showKeywords, showClear, and openGoodsResult or openBusinessResult. Hot tags are requested once
 * at creation, while the history is reloaded on every resume. A search can start from the
 * keyboard's search key, a hot tag or a history row, and all three end in presenter.openSearch.
 */
package com.milatec.baihuisc.ui.integral.search;

import android.content.DialogInterface;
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
import com.milatec.baihuisc.ui.integral.searchBusinessResult.SearchBusiResultAty;
import com.milatec.baihuisc.ui.integral.searchResult.SearchResultAty;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAty extends BaseAty<SearchView, SearchPresenterImpl> implements SearchView {
    @BindView(R.id.search_tagflowlayout)
    TagFlowLayout mTagflowlayout;
    @BindView(R.id.integral_search_title)
    TextView tvTitle;
    @BindView(R.id.search_etxt)
    EditText etxtSearch;
    @BindView(R.id.search_record_list)
    ListView mSwipeList;
    @BindView(R.id.search_record_clear)
    TextView tvClear;
    /**
     * Created in onCreateActivity; showKeywords calls replace on it, so it must exist before the
     * presenter reports history.
     */
    private MySearchAdapter adapter;
    private TagAdapter<SearchKeywords.ListBean> tagAdapter;

    @Override
    protected void initialized() {

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // Shows progress and requests hot keywords; the result arrives later through showTagFlow.
        presenter.initTagFlow();
        mActionBar.hide();
        adapter = new MySearchAdapter();
        mSwipeList.setAdapter(adapter);
        etxtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the editor's default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // openSearch stores the text in the history table and then opens the goods or
                    // shop result screen.
                    presenter.openSearch(v.getText().toString());
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_integral_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Editable text = etxtSearch.getText();
        // The caret is put after any existing text, and the history is reloaded so searches made
        // before returning to this screen appear.
        Selection.setSelection(text, text.length());
        presenter.initKeyWords();
    }

    @Override
    protected SearchPresenterImpl getPresenter() {
        // The presenter gets the application context, which it uses to open the history database.
        return new SearchPresenterImpl(getApplicationContext());
    }

    @Override
    public void showTagFlow(final List<SearchKeywords.ListBean> list) {
        // A new TagAdapter is built for every list the presenter delivers; each tag view is
        // inflated fresh, and a tap searches for that tag's keyword.
        tagAdapter = new TagAdapter<SearchKeywords.ListBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, final SearchKeywords.ListBean bean) {
                View convertView = LayoutInflater.from(SearchAty.this).inflate(R.layout.listitem_search_tagflow, null);
                // AutoLayout rescales the inflated view's dimensions for the current screen.
                AutoUtils.auto(convertView);
                TextView listTagflow = (TextView) convertView.findViewById(R.id.list_tagflow);
                listTagflow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.openSearch(bean.getKeywords());
                    }
                });
                String content = bean.getKeywords();
                listTagflow.setText(content);
                return convertView;
            }
        };
        mTagflowlayout.setAdapter(tagAdapter);
    }

    @Override
    public void openGoodsResult(Bundle bundle) { //商品搜索
        startActivity(SearchResultAty.class, bundle);
    }

    @Override
    public void openBusinessResult(Bundle bundle) {   //商铺搜索
        startActivity(SearchBusiResultAty.class, bundle);
    }

    @Override
    public void showKeywords(List<String> list) {
        // The adapter keeps the presenter's list itself rather than a copy and refreshes the list
        // view.
        adapter.replace(list);
    }

    @Override
    public void showClear(String text, int color, int rid) {
        tvClear.setText(text);
        tvClear.setTextColor(color);
        // rid 0 means no left drawable, which the presenter passes when the history is empty.
        tvClear.setCompoundDrawablesWithIntrinsicBounds(rid, 0, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.integral_cancel, R.id.search_record_clear, R.id.integral_search_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.integral_cancel:
                finish();
                break;
            case R.id.integral_search_title:
                // The arrow points down while the dialog is open and switches to up once a choice
                // is made.
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_down, 0);
                final CharSequence[] sequences = {"商品", "店铺"};
                showItemsDialogs("", sequences, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes sequences, so 0 is goods and 1 is shops; the presenter
                        // treats 0 as goods and any other value as shops, and the hint changes to
                        // match.
                        tvTitle.setText(sequences[which]);
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_up, 0);
                        presenter.onTitleClick(which);
                        etxtSearch.setHint("搜索" + sequences[which]);
                    }
                });
                break;
            case R.id.search_record_clear:
                // The presenter clears the stored history, then reloads it, which also resets the
                // clear label.
                presenter.onClearClick();
                break;
        }
    }

    // 搜索历史列表
    public class MySearchAdapter extends BaseAdapter {
        private List<String> list = new ArrayList<>();
        /**
         * Shared across getView calls; it is only meaningful during the call that set it.
         */
        private ViewHolder holder;

        public void replace(List<String> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            // There are no item objects or stable ids; rows read the list directly by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their holder in the view tag, so inflation and binding happen
            // only for new rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(SearchAty.this).inflate(R.layout.listitem_search_record, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(list.get(position));
            // The listener is replaced on each bind so it uses this row's current position; a tap
            // searches for the term, copies it into the search box and moves the caret to the end.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openSearch(list.get(position));
                    etxtSearch.setText(list.get(position));
                    Editable text = etxtSearch.getText();
                    Selection.setSelection(text, text.length());
                }
            });
            return convertView;
        }

        /**
         * Its tvName field is filled by the generated ViewHolder_ViewBinding class.
         */
        public class ViewHolder {
            @BindView(R.id.list_search_record)
            TextView tvName;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }
}
