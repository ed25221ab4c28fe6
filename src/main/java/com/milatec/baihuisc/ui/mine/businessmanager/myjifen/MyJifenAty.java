/*
 * Shows two statistics for the current user's shop in one of three modes chosen by a flag kept in
 * the presenter: 0 calls orderStatView, 1 itgStatView and 2 balStatView. Twelve month tabs request
 * type "m" for year-MM of the current year, the date picker requests type "d" for a single day,
 * and the three header buttons change the flag and refetch the selected month. The presenter
 * answers through the show methods, which fill the same two label/number/unit rows, and
 * setMonthStatus and setDayStatus swap the tab strip with rl.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.myjifen;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.statistics.BalStatModel;
import com.milatec.baihuisc.model.statistics.ItgStatModel;
import com.milatec.baihuisc.model.statistics.OrderStatModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.tools.MyData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyJifenAty extends BaseAty<MyJifenAtyView, MyJifenAtyPresenterImpI> implements MyJifenAtyView {
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.goback_img)
    ImageView gobackImg;
    @BindView(R.id.middle_tv)
    TextView middle_tv;
    @BindView(R.id.news_tv)
    TextView newsTv;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.complete_tv)
    TextView completeTv;
    @BindView(R.id.date_img)
    ImageView dateImg;
    @BindView(R.id.big_tv1)
    TextView bigTv1;
    @BindView(R.id.num_tv1)
    TextView numTv1;
    @BindView(R.id.dw_tv1)
    TextView dw_tv1;
    @BindView(R.id.big_tv2)
    TextView bigTv2;
    @BindView(R.id.num_tv2)
    TextView numTv2;
    @BindView(R.id.dw_tv2)
    TextView dw_tv2;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Today's date, read once when the activity is constructed: year is used by every month
     * request and by complete_tv, and month (1 to 12, because Calendar.MONTH counts from 0) picks
     * the starting tab.
     */
    Calendar mCalendar = Calendar.getInstance();
    int year = mCalendar.get(Calendar.YEAR);
    int month = mCalendar.get(Calendar.MONTH) + 1;
    int dayOfMonth = mCalendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Position of the last selected tab, 0 for January; the header buttons reuse it so a mode
     * change refetches the same month.
     */
    private int mTabPos;

    @Override
    protected MyJifenAtyPresenterImpI getPresenter() {
        return new MyJifenAtyPresenterImpI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout carries its own header with goback_img and the three mode buttons, so the
        // base action bar is hidden.
        mActionBar.hide();
        // Tab position p stands for month p + 1; the request strings and select(month - 1) depend
        // on this order.
        tablayout.addTab(tablayout.newTab().setText("1月"));
        tablayout.addTab(tablayout.newTab().setText("2月"));
        tablayout.addTab(tablayout.newTab().setText("3月"));
        tablayout.addTab(tablayout.newTab().setText("4月"));
        tablayout.addTab(tablayout.newTab().setText("5月"));
        tablayout.addTab(tablayout.newTab().setText("6月"));
        tablayout.addTab(tablayout.newTab().setText("7月"));
        tablayout.addTab(tablayout.newTab().setText("8月"));
        tablayout.addTab(tablayout.newTab().setText("9月"));
        tablayout.addTab(tablayout.newTab().setText("10月"));
        tablayout.addTab(tablayout.newTab().setText("11月"));
        tablayout.addTab(tablayout.newTab().setText("12月"));

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabPos = tab.getPosition();
                // The month is padded to two digits: position 2 yields year + "-03", position 10
                // yields year + "-11".
                if (presenter.getFlag() == 0) {
                    presenter.orderStatView(DataSet.getInstance().getUser().getShop_id(),
                            year + "-" + ((tab.getPosition() < 9 ? "0" + (tab.getPosition() + 1) : tab.getPosition() + 1)), "m");
                } else if (presenter.getFlag() == 1) { //收益信息
                    presenter.itgStatView(DataSet.getInstance().getUser().getShop_id(),
                            year + "-" + ((tab.getPosition() < 9 ? "0" + (tab.getPosition() + 1) : tab.getPosition() + 1)), "m");


                } else {
                    presenter.balStatView(DataSet.getInstance().getUser().getShop_id(),
                            year + "-" + ((tab.getPosition() < 9 ? "0" + (tab.getPosition() + 1) : tab.getPosition() + 1)), "m");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the highlighted month refetches it. The first added tab is already selected,
            // so in January the start-up select() arrives here rather than in onTabSelected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });
        dateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The picker opens on today; the code treats monthOfYear as counting from 0 and adds
              // 1, and the day string is not padded, so 5 March is sent as year1 + "-3-5" with
              // type "d".
              final Calendar calendar = Calendar.getInstance();
                MyData.showDatePickerDialog(MyJifenAty.this, null, calendar, new MyData.doView() {
                    @Override
                    public void doView(int year1, int monthOfYear, int dayOfMonth) {
                        if (presenter.getFlag() == 0) {
                            presenter.orderStatView(DataSet.getInstance().getUser().getShop_id(),
                                    year1 + "-" + (monthOfYear+1) + "-" + dayOfMonth, "d");
                        } else if (presenter.getFlag() == 1) { //收益信息
                            presenter.itgStatView(DataSet.getInstance().getUser().getShop_id(),
                                    year1 + "-" + (monthOfYear+1) + "-" + dayOfMonth,"d");
                        } else {
                            presenter.balStatView(DataSet.getInstance().getUser().getShop_id(),
                                    year1 + "-" + (monthOfYear+1) + "-" + dayOfMonth, "d");
                        }
                        // The label uses dots, as in complete_tv, and only the date label changes;
                        // the tabs and mTabPos are left as they were.
                        dateTv.setText(year1 + "." + (monthOfYear+1) + "." + dayOfMonth);
                    }
                });
            }
        });

        // Starts in month mode; selecting the current month's tab fires the listener, which makes
        // the first request with whatever flag the presenter starts with, and recomputeTlOffset1
        // then scrolls that tab into view.
        setMonthStatus();
        tablayout.getTabAt(month - 1).select();
        recomputeTlOffset1(month - 1);

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {}

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    /**
     * Selects the tab, then posts the scroll to the view's queue so it runs after pending layout,
     * when the strip's contents have a width to scroll across.
     */
    private void recomputeTlOffset1(final int tabPos) {
        if (tablayout.getTabAt(tabPos) != null) {
            tablayout.getTabAt(tabPos).select();
        }
        // The estimate is in dp and is scaled by the screen density; for tabPos 2 at density 3 it
        // is 80 dp, giving 240 px.
        final int tabOff = (int) (getTablayoutOffsetWidth(tabPos) * getResources().getDisplayMetrics().density);
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                tablayout.smoothScrollTo(tabOff, 0);
            }
        });
    }

    /**
     * Estimates how far the tabs before tabPos reach: 12 per tab plus 14 per character of their
     * labels. For tabPos 10 the nine labels 1月 to 9月 have two characters each and 10月 has three,
     * so 21 characters give 10*12 + 21*14 = 414; tabPos 0 gives 0, leaving the strip unscrolled.
     */
    private int getTablayoutOffsetWidth(int tabPos) {
        String tabName = "";
        for (int i = 0; i < tabPos; i++) {
            List<String> channelNameList = new ArrayList<>();
            for (int j = 0; j < tablayout.getTabCount(); j++) {
                channelNameList.add(tablayout.getTabAt(j).getText().toString());
            }
            tabName += channelNameList.get(i);
        }
        return tabPos * 12 + tabName.length() * 14;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_my_jifen;
    }

    /**
     * A click reaches the switch only if its view id is in this list, so it must name the R.id
     * constants handled below.
     */
    @OnClick({R.id.goback_img, R.id.message_tv, R.id.middle_tv, R.id.news_tv, R.id.complete_tv, R.id.date_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goback_img:
                finish();
                break;
            case R.id.complete_tv:
                // Resets the label to the start-up date and leaves the month/day switch to
                // presenter.ChangeDateStatus.
                dateTv.setText(year + "." + month + "." + dayOfMonth);
                presenter.ChangeDateStatus();
                break;
            case R.id.message_tv:
                // Each mode button sets the flag, paints itself white on its filled background and
                // the other two #fa4b9b, then requests type "m" for mTabPos. The flag was set just
                // above, so only the first branch of the following chain runs here.
                presenter.setFlag(0);
                messageTv.setTextColor(Color.parseColor("#FFFFFF"));
                middle_tv.setTextColor(Color.parseColor("#fa4b9b"));
                newsTv.setTextColor(Color.parseColor("#fa4b9b"));
                messageTv.setBackgroundResource(R.drawable.l_1);
                middle_tv.setBackgroundResource(R.drawable.a_12);
                newsTv.setBackgroundResource(R.drawable.r_2);
                if (presenter.getFlag() == 0) {
                    presenter.orderStatView(DataSet.getInstance().getUser().getShop_id(),
                            year + "-" + ((mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1)), "m");
                } else if (presenter.getFlag() == 1) { //收益信息
                    presenter.itgStatView(DataSet.getInstance().getUser().getShop_id(),
                            year + "-" + ((mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1)), "m");


                } else {
                    presenter.balStatView(DataSet.getInstance().getUser().getShop_id(),
                            year + "-" + ((mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1)), "m");
                }

                break;
            case R.id.middle_tv:
                // middle_tv sets flag 2, so of the chain below only balStatView runs, still for
                // the month in mTabPos.
                presenter.setFlag(2);
                messageTv.setTextColor(Color.parseColor("#fa4b9b"));
                middle_tv.setTextColor(Color.parseColor("#FFFFFF"));
                newsTv.setTextColor(Color.parseColor("#fa4b9b"));
                messageTv.setBackgroundResource(R.drawable.l_2);
                middle_tv.setBackgroundResource(R.drawable.a_10);
                newsTv.setBackgroundResource(R.drawable.r_2);

                if (presenter.getFlag() == 0) {
                    presenter.orderStatView(DataSet.getInstance().getUser().getShop_id(),
                            year + "-" + ((mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1)), "m");
                } else if (presenter.getFlag() == 1) { //收益信息
                    presenter.itgStatView(DataSet.getInstance().getUser().getShop_id(),
                            year + "-" + ((mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1)), "m");
                } else {
                    presenter.balStatView(DataSet.getInstance().getUser().getShop_id(),
                            year + "-" + ((mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1)), "m");
                }
                break;
            case R.id.news_tv:
                // news_tv sets flag 1, so only itgStatView runs below.
                presenter.setFlag(1);
                messageTv.setTextColor(Color.parseColor("#fa4b9b"));
                middle_tv.setTextColor(Color.parseColor("#fa4b9b"));
                newsTv.setTextColor(Color.parseColor("#FFFFFF"));
                messageTv.setBackgroundResource(R.drawable.l_2);
                middle_tv.setBackgroundResource(R.drawable.a_12);
                newsTv.setBackgroundResource(R.drawable.r_1);

                if (presenter.getFlag() == 0) {
                    presenter.orderStatView(DataSet.getInstance().getUser().getShop_id(),
                            year + "-" + ((mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1)), "m");
                } else if (presenter.getFlag() == 1) { //收益信息
                    presenter.itgStatView(DataSet.getInstance().getUser().getShop_id(),
                            year + "-" + ((mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1)), "m");
                } else {
                    presenter.balStatView(DataSet.getInstance().getUser().getShop_id(),
                            year + "-" + ((mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1)), "m");
                }
                break;
        }
    }

    @Override
    public void setMonthStatus() {
        // Month mode shows the tab strip and hides rl; setDayStatus does the reverse, so exactly
        // one of the two is visible after either call.
        tablayout.setVisibility(View.VISIBLE);
        rl.setVisibility(View.GONE);
    }

    @Override
    public void setDayStatus() {
        tablayout.setVisibility(View.GONE);
        rl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrderStatView(OrderStatModel model, String type) {
        // type "m" gives 月 in the labels and any other value, such as "d", gives 日; numbers come
        // from status_4 and status_7, counted in 单.
        bigTv1.setText("当"+(TextUtils.equals("m",type)?"月":"日")+"已完成订单");
        numTv1.setText(model.getStatus_4());
        dw_tv1.setText("单");
        bigTv2.setText("当" + (TextUtils.equals("m", type) ? "月" : "日") + "退款订单");
        numTv2.setText(model.getStatus_7());
        dw_tv2.setText("单");
    }

    @Override
    public void showItgStatView(ItgStatModel model, String type) {
        // Points mode shows symbol_1 under the income label and symbol_2 under the expense label,
        // with 积分 as unit.
        bigTv1.setText("本"+(TextUtils.equals("m",type)?"月":"日")+"共收益");
        numTv1.setText(model.getSymbol_1());
        dw_tv1.setText("积分");
        bigTv2.setText("本"+(TextUtils.equals("m",type)?"月":"日")+"共支出");
        numTv2.setText(model.getSymbol_2());
        dw_tv2.setText("积分");
    }

    @Override
    public void showBalStatView(BalStatModel model, String type) {
        bigTv1.setText("本"+(TextUtils.equals("m",type)?"月":"日")+"共收益");
        // Balance mode uses the same two fields as points but prefixes ￥ and blanks the units with
        // a space.
        numTv1.setText("￥"+model.getSymbol_1());
        dw_tv1.setText(" ");
        bigTv2.setText("本"+(TextUtils.equals("m",type)?"月":"日")+"共支出");
        numTv2.setText("￥"+model.getSymbol_2());
        dw_tv2.setText(" ");
    }
}
