/*
 * Hosts the withdrawal screen as two tabbed pages, each a CashFgt built with its tab label as the
 * "flag" argument. A ViewPager drives the tabs through an adapter that holds both fragments, and
 * mCashFgt follows the page of the selected tab. Activity results received here get the base
 * handling and are then passed to the fragment at the current page.
 */
package com.milatec.baihuisc.ui.mine.mybalance.cash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/*
* 提现页面
* */
public class CashAty extends BaseAty {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.viewpageer)
    ViewPager viewpageer;

    /**
     * Fragment of the selected page; reassigned on each tab selection and again in
     * onActivityResult.
     */
    private CashFgt     mCashFgt;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_cash;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提现");
        // These two tabs make getTabCount() give 2 for the adapter; setupWithViewPager below
        // rebuilds the tab list from the adapter's page titles.
        tablayout.addTab(tablayout.newTab().setText("提现到微信"));
        tablayout.addTab(tablayout.newTab().setText("提现到支付宝"));

        // Every touch on this view shows a "not yet open" toast, and returning true consumes the
        // event so the view handles it no further.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showToast("暂未开放");
                return true;
            }
        });
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), tablayout.getTabCount());
        viewpageer.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpageer);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages without the scroll animation; the cast holds
                // because the adapter holds only CashFgt instances.
                viewpageer.setCurrentItem(tab.getPosition(), false);
                mCashFgt = (CashFgt) adapter.getItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mCashFgt = (CashFgt) adapter.getItem(0);
        // Opening on index 1 shows the Alipay page first. The select fires the listener, which
        // moves mCashFgt to that page.
        tablayout.getTabAt(1).select();
    }




    @Override
    protected void requestData() {

    }

    /**
     * Creates both fragments up front in tab order and returns those same instances, so getItem(i)
     * for i = 0 or 1 gives the fragment whose "flag" argument is tabs[i].
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        private String[]          tabs  = {"提现到微信", "提现到支付宝"};
        private List<CashFgt> mFgts = new ArrayList<>();
        private int               num;

        public ViewPagerAdapter(FragmentManager fm, int num) {
            super(fm);
            this.num = num;

            for (int i = 0; i < tabs.length; i++) {
                mCashFgt = new CashFgt();
                Bundle bundle = new Bundle();
                bundle.putString("flag", tabs[i]);
                mCashFgt.setArguments(bundle);
                mFgts.add(mCashFgt);
            }
        }

        @Override
        public Fragment getItem(int position) {
            return mFgts.get(position);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // instantiateItem returns the fragment the FragmentManager actually holds for the current
        // page, which can differ from the adapter's list after the activity is recreated;
        // finishUpdate commits any transaction that call opened.
        mCashFgt = (CashFgt) viewpageer.getAdapter().instantiateItem(viewpageer, viewpageer.getCurrentItem());
        viewpageer.getAdapter().finishUpdate(viewpageer);
        mCashFgt.onActivityResult(requestCode, resultCode, data);
    }
}
