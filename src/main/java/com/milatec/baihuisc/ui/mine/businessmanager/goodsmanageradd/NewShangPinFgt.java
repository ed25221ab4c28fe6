/*
 * Edits a goods' parameter rows in a RecyclerView whose footer adds rows; each row has its own
 * delete. Editing an existing goods first copies its saved params into mParams, with null fields
 * turned into "". Row fields write straight into the shared Param objects through
 * NewGuiGeFgt.Watcher, so mParams always holds what is on screen. The three getters each walk the
 * same filtered rows, so the hosting activity receives arrays of equal length and matching order
 * when it saves.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.goods.DetailModel;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

/**
 * 商品参数 page of the goods editor: parameter rows (name, value, sort), added with 添加参数 and
 * removed with 删除. The rows with a name go out with the goods as three parallel arrays, which the
 * goods detail shows as its 参数. Editing an existing goods starts from its params.
 */
public class NewShangPinFgt extends BaseFragment {

    @BindView(R.id.save_btn)
    FButton save_btn;
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.fucos_edt)
    EditText fucos_edt;

    /**
     * All three fields are free text and start as "", so the getters can trim them without a null
     * check.
     */
    private static class Param {
        String name = "";
        String value = "";
        String sort = "";
    }

    private final List<Param> mParams = new ArrayList<>();
    private final ParamAdapter mAdapter = new ParamAdapter();

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("id"))) {
            // Relies on the activity having already loaded mDetailModel; a null params list leaves
            // the page empty.
            List<DetailModel.ParamsBean> saved = ((ManagerAddGoodsAty) getActivity()).mDetailModel.getParams();
            if (saved != null) {
                for (DetailModel.ParamsBean bean : saved) {
                    Param p = new Param();
                    p.name = bean.getParam_name() == null ? "" : bean.getParam_name();
                    p.value = bean.getParam_value() == null ? "" : bean.getParam_value();
                    p.sort = bean.getParam_sort() == null ? "" : bean.getParam_sort();
                    mParams.add(p);
                }
            }
        }
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.footer_shang_pin, null);
        footer.findViewById(R.id.add_param_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus moves to the separate fucos_edt field before the rows rebind, as on the
                // spec page.
                fucos_edt.requestFocus();
                mParams.add(new Param());
                mAdapter.notifyDataSetChanged();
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

    /**
     * Rows with a blank or whitespace-only name are dropped. The three getters filter the same
     * way, so index i in each array refers to the same row.
     */
    private List<Param> named() {
        List<Param> out = new ArrayList<>();
        for (Param p : mParams) {
            if (!p.name.trim().isEmpty()) {
                out.add(p);
            }
        }
        return out;
    }

    /** The names of the rows that have one, in row order; never null. */
    public String[] getParam_name_list() {
        List<String> out = new ArrayList<>();
        for (Param p : named()) {
            out.add(p.name.trim());
        }
        // With no named rows, this returns an empty array.
        return out.toArray(new String[0]);
    }

    /** The values of the same rows. */
    public String[] getParam_value_list() {
        List<String> out = new ArrayList<>();
        for (Param p : named()) {
            out.add(p.value.trim());
        }
        return out.toArray(new String[0]);
    }

    /** The sort numbers of the same rows ("" when not given). */
    public String[] getParam_sort_list() {
        List<String> out = new ArrayList<>();
        for (Param p : named()) {
            // The sort text is passed on as typed, with no numeric check, so it may be "" or any
            // string.
            out.add(p.sort.trim());
        }
        return out.toArray(new String[0]);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_new_shang_pin;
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

    private class ParamAdapter extends RecyclerView.Adapter<ParamHolder> {

        @Override
        public ParamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ParamHolder(LayoutInflater.from(getActivity()).inflate(R.layout.listitem_param, parent, false));
        }

        @Override
        public void onBindViewHolder(ParamHolder holder, int position) {
            // Positions map directly to mParams, because the footer is held by the swipe list, not
            // by this adapter.
            holder.bind(mParams.get(position));
        }

        @Override
        public int getItemCount() {
            return mParams.size();
        }
    }

    private class ParamHolder extends RecyclerView.ViewHolder {
        final EditText nameEdt;
        final EditText valueEdt;
        final EditText sortEdt;
        /**
         * The Param this row edits. It is null during bind so that the watchers ignore the text
         * that bind sets.
         */
        Param param;

        ParamHolder(View itemView) {
            super(itemView);
            nameEdt = itemView.findViewById(R.id.param_name_edt);
            valueEdt = itemView.findViewById(R.id.param_value_edt);
            sortEdt = itemView.findViewById(R.id.param_sort_edt);
            nameEdt.addTextChangedListener(new NewGuiGeFgt.Watcher() {
                @Override
                void changed(String text) {
                    if (param != null) {
                        param.name = text;
                    }
                }
            });
            valueEdt.addTextChangedListener(new NewGuiGeFgt.Watcher() {
                @Override
                void changed(String text) {
                    if (param != null) {
                        param.value = text;
                    }
                }
            });
            sortEdt.addTextChangedListener(new NewGuiGeFgt.Watcher() {
                @Override
                void changed(String text) {
                    if (param != null) {
                        param.sort = text;
                    }
                }
            });
            itemView.findViewById(R.id.param_del_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fucos_edt.requestFocus();
                    // Removes the bound object by identity; rebinding everything afterwards keeps
                    // each recycled holder pointing at its new row.
                    mParams.remove(param);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        void bind(Param p) {
            // Cleared first because setText fires the watchers; otherwise a recycled row would
            // write this row's text into the Param it showed before.
            param = null;
            nameEdt.setText(p.name);
            valueEdt.setText(p.value);
            sortEdt.setText(p.sort);
            param = p;
        }
    }
}
