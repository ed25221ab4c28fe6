/*
 * Lists the shop's refund orders page by page. The page counter p drives every orderList request.
 * Its callback either replaces the list (page 1) or appends to it (later pages), and then hands
 * the whole list to the hosted fragment. The fragment calls back through Host to refresh or load
 * more. The shipping and logistics hooks do nothing here. onResume always reloads page 1, and it
 * also runs right after creation, so it makes the first request.
 */
package com.milatec.baihuisc.ui.mine.showhou;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.orderInfo.OrderListModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.businessmanager.ordermanager.OrderManagerAtyInterface;
import com.milatec.baihuisc.ui.mine.businessmanager.ordermanager.OrderManagerAtyInterfaceImpI;
import com.milatec.baihuisc.ui.mine.businessmanager.ordermanager.OrderManagerFgt;
import com.milatec.frame.ui.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后: the shop's orders with a refund (status "7"), as order cards (OrderManagerFgt); a card
 * opens the after-sales detail where the shop agrees to or refuses the refund. Reloads page 1
 * whenever the screen comes back.
 */
public class ShouhouAty extends BaseAty implements OrderManagerFgt.Host, OrderManagerAtyInterface.OnRequestFinishedListener {

    /**
     * The only status filter sent. The other three filters go out as empty strings.
     */
    private static final String REFUND = "7";

    private final OrderManagerAtyInterface mInterface = new OrderManagerAtyInterfaceImpI();
    /**
     * Every page loaded since the last refresh, in arrival order. The same list instance goes to
     * the fragment on each update.
     */
    private final List<OrderListModel.ListBean> mList = new ArrayList<>();
    private OrderManagerFgt mFgt;
    /**
     * The 1-based page number, which each request sends as a string. Refresh resets it to 1, and
     * load-more raises it before the request goes out.
     */
    private int p = 1;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("售后");
        mFgt = new OrderManagerFgt();
        // commitNow attaches the fragment at once, so mFgt is in place before onResume starts the
        // first load.
        getSupportFragmentManager().beginTransaction().replace(R.id.order_container, mFgt).commitNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefreshOrders();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_shouhou;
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

    private void load() {
        mInterface.orderList(DataSet.getInstance().getUser().getShop_id(), REFUND, "", "", "", String.valueOf(p), this);
    }

    @Override
    public void onRefreshOrders() {
        // Resetting to 1 also tells orderListFinished to clear the old rows when the reply comes.
        p = 1;
        load();
    }

    @Override
    public void onLoadMoreOrders() {
        // After a refresh (p=1), two load-more calls request page 3.
        p++;
        load();
    }

    @Override
    public void onDeliverOrder(OrderListModel.ListBean order) {
        // Refund cards offer no shipping.
    }

    @Override
    public void onSetLogistics(OrderListModel.ListBean order) {
        // Refund cards offer no logistics number.
    }

    @Override
    public void orderListFinished(OrderListModel model) {
        // When p is 1 the reply replaces the list. For example, p=2 after a 10-row first page
        // gives 10 + the new rows.
        if (p == 1) {
            mList.clear();
        }
        mList.addAll(model.getList());
        mFgt.setList(mList);
    }

    @Override
    public void deliverFinished(String order_id) {
    }
}
