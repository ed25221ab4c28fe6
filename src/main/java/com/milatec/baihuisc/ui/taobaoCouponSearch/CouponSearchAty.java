/*
 * Shows the coupon search screen and forwards the user's choices to its presenter. Hot tags are
 * requested by requestData through onGetTag and arrive in showTag; the history list is reloaded on
 * every resume through initKeyWords and arrives in showKeywords. A keyboard search, a tag tap and
 * a history tap all end in presenter.openSearch with the keywords. openSearchResult and
 * openAllSearchResult start a result screen with the keywords under "keywords".
 */
package com.milatec.baihuisc.ui.taobaoCouponSearch;

import android.graphics.Color;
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
import com.milatec.baihuisc.ui.taobaoCouponSearchResult.CouponSearchResultAty;
import com.milatec.baihuisc.ui.taobaoCouponSearchResult.tbCouponAllSearchResult.CouponAllSearchResultAty;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponSearchAty extends BaseAty<CouponSearchView, CouponSearchPresenterImpl> implements CouponSearchView {

    @BindView(R.id.search_etxt)
    EditText editSearch;
    @BindView(R.id.search_tagflowlayout)
    TagFlowLayout mTagflowlayout;
    @BindView(R.id.search_record_list)
    ListView mRecordList;
    @BindView(R.id.search_record_clear)
    TextView tvRecordClear;
    @BindView(R.id.coupon_search_all)
    TextView tvAll;
    @BindView(R.id.coupon_search_inside)
    TextView tvInside;
    @BindView(R.id.coupon_search_all1)
    TextView tvAll1;
    private MySearchAdapter adapter;


    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        mActionBar.hide();
        adapter = new MySearchAdapter();
        mRecordList.setAdapter(adapter);
        // Only the search action is consumed and returns true; other editor actions return false,
        // which leaves them to the default handling. The keyboard is hidden first, using the
        // focused view's window token.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    presenter.openSearch(textView.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_coupon_search;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected CouponSearchPresenterImpl getPresenter() {
        // Each call builds a new presenter bound to this activity.
        return new CouponSearchPresenterImpl(CouponSearchAty.this);
    }

    @Override
    protected void requestData() {
        presenter.onGetTag();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked; until this call
        // those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the history is requested again each time
        // the screen comes back into view.
        presenter.initKeyWords();
    }

    @Override
    public void openSearchResult(String keywords) {
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        startActivity(CouponSearchResultAty.class, bundle);
    }

    @Override
    public void openAllSearchResult(String keywords) {
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        startActivity(CouponAllSearchResultAty.class, bundle);
    }

    @Override
    public void showKeywords(List<String> keys) {
        adapter.replace(keys);
    }

    @Override
    public void showClear(String text, int color, int drawable) {
        tvRecordClear.setText(text);
        tvRecordClear.setTextColor(color);
        // The drawable goes on the left; 0 for the other sides means none.
        tvRecordClear.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }

    @Override
    public void showTag(List<SearchKeywords.ListBean> listBeen) {
        // A new adapter is built on every call, replacing any tags shown before.
        TagAdapter<SearchKeywords.ListBean> tagAdapter = new TagAdapter<SearchKeywords.ListBean>(listBeen) {
            @Override
            public View getView(FlowLayout parent, int position, final SearchKeywords.ListBean bean) {
                // Each tag view is inflated without a parent and scaled by AutoUtils before use.
                View view = LayoutInflater.from(CouponSearchAty.this).inflate(R.layout.listitem_search_tagflow, null);
                AutoUtils.auto(view);
                TextView tvTag = (TextView) view.findViewById(R.id.list_tagflow);
                tvTag.setText(bean.getKeywords());
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tag puts its keywords in the box with the cursor at the end,
                        // then searches with them.
                        editSearch.setText(bean.getKeywords());
                        Selection.setSelection(editSearch.getText(), bean.getKeywords().length());
                        presenter.openSearch(bean.getKeywords());
                    }
                });
                return view;
            }
        };
        mTagflowlayout.setAdapter(tagAdapter);
    }

    @OnClick({R.id.back, R.id.coupon_search_all, R.id.coupon_search_inside, R.id.search_record_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // These are the two search-scope tabs. Choosing all shows tvAll1 and greys tvInside;
            // choosing inside hides tvAll1 and highlights tvInside. The presenter hears true or
            // false through onZhanStateClick.
            case R.id.coupon_search_all:
                tvAll1.setVisibility(View.VISIBLE);
                tvInside.setBackgroundResource(R.drawable.nav_sel_default);
                tvInside.setTextColor(Color.parseColor("#cccccc"));
                presenter.onZhanStateClick(true);
                break;
            case R.id.coupon_search_inside:
                tvAll1.setVisibility(View.GONE);
                tvInside.setBackgroundResource(R.drawable.nav_sel_selected);
                tvInside.setTextColor(getResources().getColor(R.color.white));
                presenter.onZhanStateClick(false);
                break;
            case R.id.search_record_clear:
                presenter.onClearClick();
                break;
        }
    }

    /**
     * Shows one history string per row. replace swaps in the caller's list itself and refreshes,
     * while setList alone changes the data without telling the ListView.
     */
    public class MySearchAdapter extends BaseAdapter {
        /**
         * Starts empty, so getCount is 0 until replace is called.
         */
        private List<String> list = new ArrayList<>();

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
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        private ViewHolder holder;

        /**
         * Rows are recycled: a new row gets a ViewHolder stored in its tag, and a reused row takes
         * it back from there. The click listener is set again on each bind, so it uses the row's
         * current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                convertView = LayoutInflater.from(CouponSearchAty.this).inflate(R.layout.listitem_search_record, viewGroup, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(list.get(position));
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Searches first, then shows the same text with the cursor at the end.
                    presenter.openSearch(list.get(position));
                    editSearch.setText(list.get(position));
                    Editable etext = editSearch.getText();
                    Selection.setSelection(etext, etext.length());
                }
            });
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_search_record)
            TextView tvName;

            public ViewHolder(View view) {
                // Binds tvName from the row, then scales the row with AutoUtils.
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }
}
