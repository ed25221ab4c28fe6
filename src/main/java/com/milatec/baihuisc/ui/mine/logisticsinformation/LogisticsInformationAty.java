/*
 * Shows one shipment, keyed by the "logistics_number" intent extra, which feeds both the header
 * text and the presenter's constructor. requestData asks the presenter for the data. showList,
 * showLogisticName and showCallPhone are the callbacks that fill the track list and carrier name
 * and open the dialer. The list is a BaseAdapter that reads the track field, which showList swaps
 * before notifying.
 */
package com.milatec.baihuisc.ui.mine.logisticsinformation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.LogisticsInfo;
import com.milatec.baihuisc.ui.BaseAty;

import java.util.List;

/**
 * 物流信息: the carrier, the tracking number and the shipment's track points, newest first; the
 * carrier's phone can be dialled.
 */
public class LogisticsInformationAty extends BaseAty<LogisticsInfoView, LogisticsInfoPresenterImpl> implements LogisticsInfoView {

    @BindView(R.id.logistics_name_tv)
    TextView nameTv;
    @BindView(R.id.logistics_number_tv)
    TextView numberTv;
    @BindView(R.id.logistics_list)
    LinearListView trackList;

    /**
     * Stays null until showList runs, and the adapter reads it on every call.
     */
    private List<LogisticsInfo.ListBean> track;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("物流信息");
        numberTv.setText("运单号：" + getIntent().getStringExtra("logistics_number"));
        // The adapter is a field initializer, so it already exists when onCreateActivity runs even
        // though it is declared further down.
        trackList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_logistics_information;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected LogisticsInfoPresenterImpl getPresenter() {
        return new LogisticsInfoPresenterImpl(getIntent().getStringExtra("logistics_number"));
    }

    @Override
    protected void requestData() {
        presenter.onGetData();
    }

    @OnClick(R.id.logistics_phone_tv)
    public void onViewClicked() {
        presenter.onCallPhoneClick();
    }

    @Override
    public void showList(List<LogisticsInfo.ListBean> infoList) {
        // The list is kept by reference, and the adapter is told to redraw from it.
        track = infoList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLogisticName(String express_name) {
        nameTv.setText(express_name);
    }

    @Override
    public void showCallPhone(String mobile) {
        // A null or empty number gets a toast instead of opening the dialer.
        if (StringUtils.isEmpty(mobile)) {
            showToast("暂无联系电话");
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call. For example, mobile 400123 becomes tel:400123.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return ListUtils.getSize(track);
        }

        @Override
        public Object getItem(int position) {
            return track.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row for each position, and context and time come from the same track
            // entry.
            View view = LayoutInflater.from(LogisticsInformationAty.this).inflate(R.layout.listitem_logistics, parent, false);
            ((TextView) view.findViewById(R.id.list_logistics_context)).setText(track.get(position).getContext());
            ((TextView) view.findViewById(R.id.list_logistics_time)).setText(track.get(position).getTime());
            return view;
        }
    };
}
