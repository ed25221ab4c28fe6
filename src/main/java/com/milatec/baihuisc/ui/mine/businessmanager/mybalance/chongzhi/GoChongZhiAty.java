/*
 * Lets the user set a recharge amount either by tapping a preset in the grid, which writes it into
 * the text field, or by typing. The text field is the single source both for the amount sent and
 * for which preset shows as chosen. The grid, the text watcher and the adapter share AMOUNTS and
 * that field's text. The balance is fetched again on every onResume, and recharge posts the amount
 * and passes the returned order to PaymentAty2.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.mybalance.chongzhi;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.center.ModifyInfoModel;
import com.milatec.baihuisc.model.center.RechargeModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.view.MyGridView;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 充值 (from 我的余额's 去充值): the current balance, preset amounts to pick and a field for any
 * other amount. 立即充值 creates a recharge order on the server (Center/recharge) and opens the
 * cashier PaymentAty2 with its id and amount; a confirmed payment closes this screen from there,
 * an unfinished one leaves it open.
 */
public class GoChongZhiAty extends BaseAty {

    /**
     * The preset amounts are kept as strings so they can be compared directly with the trimmed
     * field text and shown with 元 appended.
     */
    private static final String[] AMOUNTS = {"50", "100", "200", "500", "1000", "2000"};

    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.input_cash_count_edt)
    EditText inputCashCountEdt;
    @BindView(R.id.my_gridview)
    MyGridView myGridview;
    @BindView(R.id.fbutton)
    FButton fbutton;

    private final AmountAdapter adapter = new AmountAdapter();

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("充值");
        fbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });
        myGridview.setAdapter(adapter);
        myGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a preset replaces whatever was typed. The text watcher then redraws the
                // grid so that this cell shows as chosen.
                inputCashCountEdt.setText(AMOUNTS[position]);
                // The cursor moves to the end so that further typing appends to the preset.
                inputCashCountEdt.setSelection(inputCashCountEdt.length());
            }
        });
        // The preset that equals the typed amount is the one marked.
        inputCashCountEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every cell is redrawn on each edit and compares its amount with the text again.
                // Typing "10" marks no cell; typing one more "0" to make "100" marks the 100 cell.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_go_chong_zhi;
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
    protected void onResume() {
        super.onResume();
        // Because this runs on every return, the balance is refreshed after the user comes back
        // from the cashier.
        HttpParams params = new HttpParams();
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        params.put("fields_identify", "10");
        new ApiTool<MilaTecResponse<ModifyInfoModel>>().postApi("Center/getInfo", params,
                new ApiListener<MilaTecResponse<ModifyInfoModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<ModifyInfoModel> response, Call call, Response r) {
                        tv2.setText("当前余额：￥" + response.getData().getBalance());
                    }
                });
    }

    /** Creates the recharge order of the typed amount and opens the cashier for it. */
    private void recharge() {
        String amounts = inputCashCountEdt.getText().toString().trim();
        // Only an empty field is rejected here; any other text is sent as typed.
        if (amounts.isEmpty()) {
            showToast("请输入充值金额");
            return;
        }
        showProgress();
        HttpParams params = new HttpParams();
        params.put("m_id", DataSet.getInstance().getUser().getM_id());
        params.put("amounts", amounts);
        new ApiTool<MilaTecResponse<RechargeModel>>().postApi("Center/recharge", params,
                new ApiListener<MilaTecResponse<RechargeModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<RechargeModel> response, Call call, Response r) {
                        Bundle bundle = new Bundle();
                        // The cashier receives the amount the server returned in the order, not
                        // the text that was typed.
                        bundle.putString("money", response.getData().getAmounts());
                        bundle.putString("recharge_order_id", response.getData().getRecharge_order_id());
                        startActivity(PaymentAty2.class, bundle);
                    }
                });
    }

    private class AmountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return AMOUNTS.length;
        }

        @Override
        public Object getItem(int position) {
            return AMOUNTS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused when there is one. The cast requires the item layout's
            // root to be a TextView.
            TextView cell = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_recharge_amount, parent, false));
            // The match is an exact string comparison after trimming. " 200 " marks the 200 cell,
            // but "200.00" marks none.
            boolean chosen = AMOUNTS[position].equals(inputCashCountEdt.getText().toString().trim());
            cell.setText(AMOUNTS[position] + "元");
            cell.setSelected(chosen);
            // The colour is set on every bind because a recycled cell keeps its previous colour.
            cell.setTextColor(Color.parseColor(chosen ? "#FFFFFF" : "#FA4B9B"));
            return cell;
        }
    }
}
