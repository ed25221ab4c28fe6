/*
 * Shows a shop's traffic counts (product visits, favorites, add-to-cart) for either a month or a
 * single day. Month tabs, the three metric labels, the date picker and the mode toggle all read
 * the shared fields year, month, dayOfMonth, mTabPos, flow_type and monthOrDayStatus, build a
 * request through flowStat, and write the returned count into the title and number views. flowStat
 * posts shop_id, flow_type, date and type, and passes the response data to a per-call callback. A
 * single sequence counter discards every response except the one for the most recent request. In
 * onCreate, the twelve tabs and their listener must exist before useMonth selects the current
 * month, because that selection is what fires the first request.
 */
package com.milatec.baihuisc.ui.liuliangtongji;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.statistics.FlowStatModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.tools.MyData;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * des:流量统计
 */
public class LiuliangTongjiAty extends BaseAty{


    @BindView(R.id.goback_img)
    ImageView mGobackImg;
    @BindView(R.id.date_img)
    ImageView dateImg;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.big_tv1)
    TextView mBigTv1;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.complete_tv)
    TextView mCompleteTv;
    @BindView(R.id.dw_tv1)
    TextView mDwTv1;
    @BindView(R.id.num_tv1)
    TextView mNumTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.line3)
    View mLine3;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.line1)
    View mLine1;

    /**
     * Captured once when the activity is constructed; yearf, monthf and dayOfMonthf keep that
     * creation date so useMonth and useDay can reset to it. Calendar.MONTH is 0-based, hence the
     * +1: March gives 3.
     */
    Calendar mCalendar = Calendar.getInstance();
    int yearf = mCalendar.get(Calendar.YEAR);
    int monthf = mCalendar.get(Calendar.MONTH) + 1;
    int dayOfMonthf = mCalendar.get(Calendar.DAY_OF_MONTH);

    /**
     * The current selection. The date picker overwrites these fields, and useMonth and useDay
     * reset them. In month mode only year is used here; the month comes from mTabPos.
     */
    int year = mCalendar.get(Calendar.YEAR);
    int month = mCalendar.get(Calendar.MONTH) + 1;
    int dayOfMonth = mCalendar.get(Calendar.DAY_OF_MONTH);

    /**
     * Index 0–11 of the selected tab. The month it stands for is mTabPos + 1.
     */
    private int mTabPos;
    /**
     * Flipped only by useMonth and useDay. The metric clicks read it to choose between a monthly
     * request built from mTabPos and a daily one built from year, month and dayOfMonth.
     */
    private int monthOrDayStatus = 0;//0表示按月统计，1.按日统计
    /**
     * Sent as a string. Every callback also reads it when the response arrives, to pick the label
     * and to pick getFlow_1, getFlow_2 or getFlow_3.
     */
    private int flow_type = 1;// 流量类型 1商品访问 2商品收藏 3加入购物车
    /**
     * Number of the latest flowStat request. Responses to earlier requests are not shown.
     */
    private int mRequestSeq = 0;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        mActionBar.hide();

        mActionBar.hide();
        // The month is zero-padded but the day is not, so month 3, day 5 renders as ".03.5".
        mDateTv.setText(year + "." + (month > 9 ? month : "0" + month) + "." + dayOfMonth);
        // Tab index i stands for month i + 1. mTabPos + 1 and getTabAt(month - 1) both rely on
        // this order.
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
        // Each selection requests monthly stats for year and the tab's month. Padding applies only
        // below index 9: index 8 gives "-09", index 9 gives "-10".
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab mTab) {
                mTabPos = mTab.getPosition();
                flowStat(DataSet.getInstance().getUser().getShop_id(), String.valueOf(flow_type), year + "-" +
                        (mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1), "m", new FlowStatInterface() {
                    @Override
                    public void onCallBack(FlowStatModel model) {
                        mBigTv1.setText(flow_type == 1 ? "本月商品被访问次数" :
                                (flow_type == 2 ? "本月商品被收藏次数" : "本月商品被加入购物车次数"));
                        mNumTv1.setText(flow_type == 1 ? model.getFlow_1() : (flow_type == 2 ? model.getFlow_2() : model.getFlow_3()));
                    }
                });
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Re-running selection here means select() on an already-selected tab still sends a
            // request. This covers January at startup, because the first tab added is already
            // selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });
        // The picker opens on today's date, not on the stored selection. Its parameters shadow the
        // fields, so the fields are assigned explicitly through LiuliangTongjiAty.this.
        dateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                MyData.showDatePickerDialog(LiuliangTongjiAty.this, null, calendar, new MyData.doView() {
                            @Override
                            public void doView(final int year, final int monthOfYear, final int dayOfMonth) {
                                LiuliangTongjiAty.this.year = year;
                                LiuliangTongjiAty.this.month = monthOfYear + 1;
                                LiuliangTongjiAty.this.dayOfMonth = dayOfMonth;
                                //时间控件修改，相应的数据做改变
                                flowStat(DataSet.getInstance().getUser().getShop_id(), String.valueOf(flow_type), year + "-" +
                                        (monthOfYear + 1) + "-" + dayOfMonth, "d", new FlowStatInterface() {
                                    @Override
                                    public void onCallBack(FlowStatModel model) {
                                        // Built from the picker's final parameters rather than the
                                        // fields, so the label shows the date that was actually
                                        // requested.
                                        mDateTv.setText(year + "." + (monthOfYear + 1 > 9 ? monthOfYear + 1 : "0" + (monthOfYear + 1)) + "." + dayOfMonth);
                                        mBigTv1.setText(flow_type == 1 ? "本日商品被访问次数" :
                                                (flow_type == 2 ? "本日商品被收藏次数" : "本日商品被加入购物车次数"));
                                        mNumTv1.setText(flow_type == 1 ? model.getFlow_1() : (flow_type == 2 ? model.getFlow_2() : model.getFlow_3()));
                                    }
                                });
                            }
                        }
                );
            }
        });


        //初始状态显示月份
        useMonth();
        //tablayout获取指定tab
        tablayout.getTabAt(month - 1).select();
        //解决刚进来时界面会偏移的问题，利用post
        recomputeTlOffset(month - 1);
    }

    /**
     * 估算第pos个tab左侧的宽度(dp值)
     *
     * @param pos
     * @return
     */
    private int getTablayoutOffsetWidth(final int pos) {
        // Approximates the pixel-free width, in dp, of all tabs before pos. It allows 14 dp per
        // character and 12 dp per tab. The name list is rebuilt on every pass, but each pass
        // yields the same list.
        String tabTexts = "";
        for (int i = 0; i < pos; i++) {
            List<String> channelNameList = new ArrayList<String>();
            for (int j = 0; j < tablayout.getTabCount(); j++)
                channelNameList.add((String) tablayout.getTabAt(j).getText());
            String tabText = channelNameList.get(i);
            tabTexts += tabText;
        }
        // Example for pos 2: "1月" and "2月" give 4 characters, so 4*14 + 2*12 = 80 dp. From "10月"
        // onward, a tab contributes three characters.
        return tabTexts.length() * 14 + pos * 12;
    }




    //调用下面这个方法，解决刚进来时界面会偏移的问题，利用post
    private void recomputeTlOffset(int position) {
        // getTabAt returns null for an index outside 0–11, so such a position skips the selection
        // but still scrolls.
        if (tablayout.getTabAt(position) != null) {
            tablayout.getTabAt(position).select();
        }
        // Converts dp to pixels with the screen density: 80 dp at density 3 becomes 240 px.
        final float scale = getResources().getDisplayMetrics().density;
        final int width = (int) (getTablayoutOffsetWidth(position) * scale);
        // Posting queues the scroll behind the pending layout pass. An immediate smoothScrollTo
        // during onCreate would act on an unmeasured strip.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                tablayout.smoothScrollTo(width, 0);
            }
        });
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_liuliang_tongji;
    }

    @Override
    protected void initialized() {

    }

    /**
     * No presenter is used; all requests go directly through flowStat.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    //按月统计
    public void useMonth() {
        // Discards any picked date and returns to the creation date. Selecting the tab triggers
        // the monthly request through the tab listener, so no flowStat call is needed here. The
        // selection also updates mTabPos.
        year = yearf;
        month = monthf;
        dayOfMonth = dayOfMonthf;
        monthOrDayStatus = 0;
        mCompleteTv.setText("按日统计");
        tablayout.setVisibility(View.VISIBLE);
        mRl.setVisibility(View.GONE);
        //tablayout获取指定tab
        tablayout.getTabAt(month - 1).select();
        //解决刚进来时界面会偏移的问题，利用post
        recomputeTlOffset(month - 1);
    }

    //按日统计
    public void useDay() {
        // Resets to the creation date. No tab selection happens in day mode, so the daily request
        // for that date is sent directly.
        year = yearf;
        month = monthf;
        dayOfMonth = dayOfMonthf;
        monthOrDayStatus = 1;
        mCompleteTv.setText("按月统计");
        tablayout.setVisibility(View.GONE);
        mRl.setVisibility(View.VISIBLE);
        //按日统计，初始状态下，根据选择的属性显示数据
        flowStat(DataSet.getInstance().getUser().getShop_id(), String.valueOf(flow_type), year + "-" +
                month + "-" + dayOfMonth, "d", new FlowStatInterface() {
            @Override
            public void onCallBack(FlowStatModel model) {
                // Reads the fields when the response arrives, not when the request was sent.
                mDateTv.setText(year + "." + (month > 9 ? month : "0" + month) + "." + dayOfMonth);
                mBigTv1.setText(flow_type == 1 ? "本日商品被访问次数" :
                        (flow_type == 2 ? "本日商品被收藏次数" : "本日商品被加入购物车次数"));
                mNumTv1.setText(flow_type == 1 ? model.getFlow_1() : (flow_type == 2 ? model.getFlow_2() : model.getFlow_3()));
            }
        });
    }


    /**
     * date_img is bound here but has no case below, so this method does nothing for it; the picker
     * is opened by the listener set in onCreate.
     */
    @OnClick({R.id.tv1, R.id.goback_img, R.id.tv2, R.id.tv3, R.id.complete_tv, R.id.date_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each metric case first highlights its label and underline, then sets flow_type, then
            // requests. The order matters because the callbacks read flow_type again when the
            // response arrives.
            case R.id.tv1:
                mTv1.setTextColor(Color.parseColor("#fa4b9b"));
                mTv2.setTextColor(Color.parseColor("#323232"));
                mTv3.setTextColor(Color.parseColor("#323232"));
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.GONE);
                mLine3.setVisibility(View.GONE);
                flow_type = 1;
                // Month mode takes the month from mTabPos; day mode takes the fields last set by
                // the picker or by useDay.
                if (monthOrDayStatus == 0) {//0表示按月统计，1.按日统计
                    flowStat(DataSet.getInstance().getUser().getShop_id(), String.valueOf(flow_type), year + "-" +
                            (mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1), "m", new FlowStatInterface() {
                        @Override
                        public void onCallBack(FlowStatModel model) {
                            // flow_type is 1 in this branch, so only the visit label can appear.
                            // The other choices only matter if flow_type changes before the
                            // response arrives, and any such change sends a newer request that
                            // makes this response stale.
                            mBigTv1.setText(flow_type == 1 ? "本月商品被访问次数" :
                                    (flow_type == 2 ? "本月店铺商品被收藏次数" : "本月商品被放入购物车总数"));
                            mNumTv1.setText(flow_type == 1 ? model.getFlow_1() : (flow_type == 2 ? model.getFlow_2() : model.getFlow_3()));
                        }
                    });

                } else {
                    flowStat(DataSet.getInstance().getUser().getShop_id(), String.valueOf(flow_type), year + "-" +
                            month + "-" + dayOfMonth, "d", new FlowStatInterface() {
                        @Override
                        public void onCallBack(FlowStatModel model) {
                            mDateTv.setText(year + "." + (month > 9 ? month : "0" + month) + "." + dayOfMonth);
                            mBigTv1.setText(flow_type == 1 ? "本日商品被访问次数" :
                                    (flow_type == 2 ? "本日店铺商品被收藏次数" : "本日商品被放入购物车总数"));
                            mNumTv1.setText(flow_type == 1 ? model.getFlow_1() : (flow_type == 2 ? model.getFlow_2() : model.getFlow_3()));
                        }
                    });
                }
                break;
            case R.id.tv2://商品被收藏次数  2
                // Same flow as tv1 with metric 2. The month and day values come from the same
                // shared fields, so switching metrics keeps the selected period.
                flow_type = 2;
                mLine1.setVisibility(View.GONE);
                mLine2.setVisibility(View.VISIBLE);
                mLine3.setVisibility(View.GONE);
                mTv1.setTextColor(Color.parseColor("#323232"));
                mTv2.setTextColor(Color.parseColor("#fa4b9b"));
                mTv3.setTextColor(Color.parseColor("#323232"));
                if (monthOrDayStatus == 0) {//0表示按月统计，1.按日统计
                    flowStat(DataSet.getInstance().getUser().getShop_id(), String.valueOf(flow_type), year + "-" +
                            (mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1), "m", new FlowStatInterface() {
                        @Override
                        public void onCallBack(FlowStatModel model) {
                            mBigTv1.setText(flow_type == 1 ? "本月商品被访问次数" :
                                    (flow_type == 2 ? "本月店铺商品被收藏次数" : "本月商品被放入购物车总数"));
                            mNumTv1.setText(flow_type == 1 ? model.getFlow_1() : (flow_type == 2 ? model.getFlow_2() : model.getFlow_3()));
                        }
                    });

                } else {
                    flowStat(DataSet.getInstance().getUser().getShop_id(), String.valueOf(flow_type), year + "-" +
                            month + "-" + dayOfMonth, "d", new FlowStatInterface() {
                        @Override
                        public void onCallBack(FlowStatModel model) {
                            mDateTv.setText(year + "." + (month > 9 ? month : "0" + month) + "." + dayOfMonth);
                            mBigTv1.setText(flow_type == 1 ? "本日商品被访问次数" :
                                    (flow_type == 2 ? "本日店铺商品被收藏次数" : "本日商品被放入购物车总数"));
                            mNumTv1.setText(flow_type == 1 ? model.getFlow_1() : (flow_type == 2 ? model.getFlow_2() : model.getFlow_3()));
                        }
                    });
                }
                break;
            case R.id.tv3://商品加入购物车次数    3
                // Metric 3, the add-to-cart count, is displayed from getFlow_3.
                flow_type = 3;
                mTv1.setTextColor(Color.parseColor("#323232"));
                mTv2.setTextColor(Color.parseColor("#323232"));
                mTv3.setTextColor(Color.parseColor("#fa4b9b"));
                mLine1.setVisibility(View.GONE);
                mLine2.setVisibility(View.GONE);
                mLine3.setVisibility(View.VISIBLE);
                if (monthOrDayStatus == 0) {//0表示按月统计，1.按日统计
                    flowStat(DataSet.getInstance().getUser().getShop_id(), String.valueOf(flow_type), year + "-" +
                            (mTabPos < 9 ? "0" + (mTabPos + 1) : mTabPos + 1), "m", new FlowStatInterface() {
                        @Override
                        public void onCallBack(FlowStatModel model) {
                            mBigTv1.setText(flow_type == 1 ? "本月商品被访问次数" :
                                    (flow_type == 2 ? "本月店铺商品被收藏次数" : "本月商品被放入购物车总数"));
                            mNumTv1.setText(flow_type == 1 ? model.getFlow_1() : (flow_type == 2 ? model.getFlow_2() : model.getFlow_3()));
                        }
                    });

                } else {
                    flowStat(DataSet.getInstance().getUser().getShop_id(), String.valueOf(flow_type), year + "-" +
                            month + "-" + dayOfMonth, "d", new FlowStatInterface() {
                        @Override
                        public void onCallBack(FlowStatModel model) {
                            mDateTv.setText(year + "." + (month > 9 ? month : "0" + month) + "." + dayOfMonth);
                            mBigTv1.setText(flow_type == 1 ? "本日商品被访问次数" :
                                    (flow_type == 2 ? "本日店铺商品被收藏次数" : "本日商品被放入购物车总数"));
                            mNumTv1.setText(flow_type == 1 ? model.getFlow_1() : (flow_type == 2 ? model.getFlow_2() : model.getFlow_3()));
                        }
                    });
                }

                break;
            // Toggles the mode. useDay requests directly, while useMonth requests through tab
            // selection.
            case R.id.complete_tv://统计切换
                if (monthOrDayStatus == 0) useDay();
                else useMonth();
                break;
            // Closes the screen. Any response that arrives later still runs its callback.
            case R.id.goback_img:
                finish();
                break;
        }

    }

    // 流量统计
    // shop_id    店铺id
    // flow_type  流量类型 1商品访问 2商品收藏 3加入购物车
    // date       统计日期
    // type       统计类型 d按日统计  m按月统计
    public void flowStat(String shop_id, final String flow_type, String date, String type, final FlowStatInterface mflow) {
        // The flow_type parameter shadows the field. The request sends the value passed in, while
        // the callbacks read the field.
        HttpParams mParams = new HttpParams();
        mParams.put("shop_id", shop_id);
        mParams.put("flow_type", flow_type);
        mParams.put("date", date);
        mParams.put("type", type);
        // Each call takes the next number. Suppose calls 1 and 2 are sent: mRequestSeq is already
        // 2, so response 1 is dropped whether it arrives before or after response 2.
        final int seq = ++mRequestSeq;
        ApiTool<MilaTecResponse<FlowStatModel>> mApiTool = new ApiTool<>();

        // Only onComplete is handled. It hands result.getData() straight to the caller's callback.
        mApiTool.postApi("http://mall.example/Statistics/flowStat", mParams, new ApiListener<MilaTecResponse<FlowStatModel>>() {

            @Override
            public void onComplete(MilaTecResponse<FlowStatModel> result, Call call, Response response) {
                // Compared on arrival. Any later flowStat call, from any view, makes this response
                // stale.
                if (seq != mRequestSeq) return;
                mflow.onCallBack(result.getData());
            }
        });
    }

    /**
     * A per-request callback that lets each caller choose the labels and the date text while
     * sharing one request path.
     */
    interface FlowStatInterface {
        void onCallBack(FlowStatModel flowstat);
    }


}
