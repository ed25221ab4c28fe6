/*
 * Loads the help questions for the kind given by the intent extra "flag" and shows them in a
 * ListView with an empty-state text. The server's list replaces mList, and the adapter reads mList
 * directly for the count, the items and the rows. mOpen holds the positions whose answers are
 * expanded: an item click toggles the tapped position and redraws, and getView shows or hides each
 * answer according to that set.
 */
package com.milatec.baihuisc.ui.mine.setting.other;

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
import com.milatec.baihuisc.model.artical.HelpDocumentsModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import cn.zero.android.common.util.ListUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 帮助文档: the questions of one kind of help (extra "flag", e.g. "shop" for the merchant office)
 * from Article/helpDocuments; tapping a question shows or hides its answer.
 */
public class HelpDocumentAty extends BaseAty {

    @BindView(R.id.help_lv)
    ListView helpLv;
    @BindView(R.id.help_empty_tv)
    TextView emptyTv;

    /**
     * Replaced, not filled in place, when the server answers; the adapter always reads the current
     * reference.
     */
    private List<HelpDocumentsModel.ListBean> mList = new ArrayList<>();
    /**
     * Keyed by list position, so an expanded state belongs to a row index, not to a particular
     * question.
     */
    private final Set<Integer> mOpen = new HashSet<>();
    private final HelpAdapter mAdapter = new HelpAdapter();

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("帮助文档");
        helpLv.setEmptyView(emptyTv);
        helpLv.setAdapter(mAdapter);
        helpLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set.remove returns false when the position was not there, so one call both
                // closes an open answer and detects a closed one, which is then added. Tapping row
                // 2 twice opens its answer, then closes it.
                if (!mOpen.remove(position)) {
                    mOpen.add(position);
                }
                // A full redraw is needed because visibility is applied only in getView.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_help_document;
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
        // getStringExtra returns null when the intent carries no "flag" extra.
        params.put("flag", getIntent().getStringExtra("flag"));
        new ApiTool<MilaTecResponse<HelpDocumentsModel>>().postApi("Article/helpDocuments", params,
                new ApiListener<MilaTecResponse<HelpDocumentsModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<HelpDocumentsModel> response, Call call, Response r) {
                        // Before this runs, the count comes from the empty starting list, so the
                        // empty text shows; assigning and then notifying shows the new rows.
                        mList = response.getData().getList();
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private class HelpAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ListUtils.getSize(mList);
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // ListView passes a recycled row when it has one; a new row is inflated only when it
            // has none.
            if (view == null) {
                view = LayoutInflater.from(HelpDocumentAty.this).inflate(R.layout.listitem_help_document, parent, false);
            }
            ((TextView) view.findViewById(R.id.help_title_tv)).setText(mList.get(position).getTitle());
            TextView content = view.findViewById(R.id.help_content_tv);
            content.setText(mList.get(position).getContent());
            // Set on every bind, because a recycled row may still carry the visibility of the row
            // it showed before.
            content.setVisibility(mOpen.contains(position) ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
