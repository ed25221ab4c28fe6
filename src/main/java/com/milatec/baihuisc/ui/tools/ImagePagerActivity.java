/*
 * Shows the pictures whose URLs arrive in the intent, one full-screen ImageView per ViewPager
 * page, with a "current/total" text kept in step with the page on screen. onCreateActivity reads
 * the extras, installs an adapter that builds and removes page views, adds a page listener, then
 * jumps to the start index. The urls list is shared by the adapter and the indicator, so it is
 * filled before either reads it.
 */
package com.milatec.baihuisc.ui.tools;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;

import java.util.ArrayList;

/**
 * Shows pictures full-screen, one per page: the "image_urls" extra, opened at "image_index". A tap
 * on a picture closes it.
 */
public class ImagePagerActivity extends BaseAty {

    @BindView(R.id.image_pager)
    ViewPager pager;
    @BindView(R.id.image_indicator)
    TextView indicator;

    private ArrayList<String> urls;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        mActionBar.hide();
        urls = getIntent().getStringArrayListExtra("image_urls");
        // A missing extra becomes an empty list, so getCount() returns 0, no page is built, and
        // the size lookups need no null checks.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView that instantiateItem returns, so an
                // identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // ImageLoader resolves the URL against the server root; a_1 shows while the
                // picture loads and when it fails.
                ImageLoader.loadUrl2Image(glide, urls.get(position), image, R.drawable.a_1);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view must be in the container before it is returned; destroyItem later
                // removes this same object.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // A missing extra starts at the first picture.
        int index = getIntent().getIntExtra("image_index", 0);
        pager.setCurrentItem(index);
        // setCurrentItem fires onPageSelected only when the page changes, so with index 0 the text
        // would stay unset without this call.
        showIndicator(index);
    }

    private void showIndicator(int position) {
        // Pages count from 1 in the text: position 0 of 3 URLs shows "1/3".
        indicator.setText((position + 1) + "/" + urls.size());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_image_pager;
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
}
