/*
 * Shows one product's detail page and acts as the view side of a presenter. getPresenter builds
 * the presenter from the "goods_id" extra, requestData asks it for data, and it answers through
 * the show and open callbacks below. Taps are mostly forwarded to the presenter, often with the
 * quantity text from tvNum. Inner adapters draw the evaluation, recommendation, parameter and spec
 * lists; each keeps its rows in a list field that setList replaces before redrawing. The position
 * field tracks the picture-or-parameters tab and is sent to the presenter at startup and on each
 * tab tap.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.banner.ConvenientBanner;
import cn.zero.android.common.view.banner.holder.CBViewHolderCreator;
import cn.zero.android.common.view.banner.holder.Holder;
import cn.zero.android.common.view.flowlayout.FlowLayout;
import cn.zero.android.common.view.flowlayout.TagAdapter;
import cn.zero.android.common.view.flowlayout.TagFlowLayout;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.baihui.allEvaluate.AllEvaluateAty;
import com.milatec.baihuisc.ui.baihui.curious.CuriousAty;
import com.milatec.baihuisc.ui.baihui.submit.SubmitOrderAty;
import com.milatec.baihuisc.ui.lar.LoginAty;
import com.milatec.baihuisc.ui.tools.ImagePagerActivity;
import com.milatec.baihuisc.view.MyGridView;
import com.milatec.baihuisc.view.VerticalScrollView;
import com.milatec.baihuisc.view.VerticalSlide;
import com.milatec.frame.config.Settings;
import com.milatec.frame.image.ImageLoader;
import com.milatec.share.platform.MilaTecShareApi;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 商品详情
 */
public class GoodsDetailAty extends BaseAty<GoodsDetailView, GoodsDetailPresenterImpl> implements GoodsDetailView {

    @BindView(R.id.image)
    ConvenientBanner banner;
    @BindView(R.id.scrollView1)
    VerticalScrollView scrollView1;
    @BindView(R.id.bh_goods_detail_name)
    TextView tvName;
    @BindView(R.id.bh_goods_detail_reason)
    TextView tvReason;
    @BindView(R.id.bh_goods_detail_price)
    TextView tvPrice;
    @BindView(R.id.bh_goods_detail_integral)
    TextView tvIntegral;
    @BindView(R.id.bh_goods_detail_has_count)
    TextView tvHasCount;
    @BindView(R.id.goods_detail_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.bh_goods_detail_evaluate_list)
    LinearListView linearList;
    @BindView(R.id.goods_detail_hot_list)
    LinearListView linearHotList;
    @BindView(R.id.goods_detail_spec_list)
    LinearListView mSpecList;

    @BindView(R.id.goods_detail_recommend_cover)
    ImageView imgvRecommend;
    @BindView(R.id.bh_goods_detail_photo_click)
    TextView tvPhotoClick;
    @BindView(R.id.bh_goods_detail_params_click)
    TextView tvParamsClick;
    @BindView(R.id.take_title_view)
    View vTitleView;
    @BindView(R.id.goods_detail_param_list)
    LinearListView mParamList;
    @BindView(R.id.goods_detail_params_content)
    LinearLayout linlayParams;
    @BindView(R.id.bh_goods_detail_web)
    WebView webPhotoDetail;
    @BindView(R.id.web_empty)
    TextView tvWebEmpty;
    @BindView(R.id.bh_goods_detail_hot_titlte)
    LinearLayout linlayHot;
    @BindView(R.id.bh_goods_detail_to_cart)
    FButton fBtnCart;
    @BindView(R.id.bh_goods_detail_to_submit)
    FButton fBtnSubmit;
    @BindView(R.id.bh_goods_detail_num)
    TextView tvNum;
    @BindView(R.id.goods_detail_recommend_lay)
    LinearLayout linlayRecommend;
    @BindView(R.id.tv_badge)
    TextView tvCartNum;
    @BindView(R.id.bh_goods_detail_collect)
    TextView tvCollect;
    @BindView(R.id.bh_goods_detail_menu_collect)
    ImageView imgvMenuCollect;
    @BindView(R.id.wzw_view)
    View wzw_view;
    @BindView(R.id.wzw_ll)
    LinearLayout wzwLl;
    @BindView(R.id.goods_detail_vertical)
    VerticalSlide mVertical;
    @BindView(R.id.wzw_xia_vscroll)
    VerticalScrollView wzw_xia_vscroll;
    @BindView(R.id.toolbar_tilte2)
    TextView tvTitle2;
    @BindView(R.id.goods_detail_curious)
    TextView tvBrand;
    @BindView(R.id.toolbar2)
    Toolbar mToolbar2;
    @BindView(R.id.goods_detail_bottom_lay)
    LinearLayout linlayBottom;
    @BindView(R.id.empty_detail)
    TextView tvDetailEmpty;

    /**
     * The adapters are created once in onCreateActivity and attached to their lists; presenter
     * callbacks later swap data in through setList or setSelSpec, so the adapters must exist
     * before any such callback runs.
     */
    private MyEvaluateAdapter evaluateAdapter;
    private MyHotAdapter recommendAdapter;
    private MyParamAdapter paramAdapter;
    private MySpecAdapter specAdapter;
    /**
     * p, screenWidth, screenHeight and rect are all filled from the default display's size in
     * onCreateActivity.
     */
    private Point p;
    private int screenWidth;
    private int screenHeight;
    private Rect rect;
    /**
     * Selected tab: 1 for picture-and-text detail, 2 for parameters. It starts at 1, is sent to
     * the presenter in onCreateActivity, and is reset by onStateViewClick.
     */
    private int position = 1;
    @BindView(R.id.empty)
    TextView tvEmpty;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        AutoUtils.auto(mVertical);
        AutoUtils.auto(mToolbar2);
        // The stock action bar is hidden; the page uses mToolbar2 instead, and the listeners below
        // switch its background and title.
        mActionBar.hide();

        evaluateAdapter = new MyEvaluateAdapter();
        linearList.setAdapter(evaluateAdapter);

        recommendAdapter = new MyHotAdapter();
        linearHotList.setAdapter(recommendAdapter);

        paramAdapter = new MyParamAdapter();
        AutoUtils.auto(tvEmpty);
        // tvEmpty is registered as the parameter list's empty view before the adapter is attached.
        mParamList.setEmptyView(tvEmpty);
        mParamList.setAdapter(paramAdapter);

        specAdapter = new MySpecAdapter();
        mSpecList.setAdapter(specAdapter);

        // Reports the initial tab, 1, through the same presenter call that a tab tap makes in
        // onStateViewClick.
        presenter.onStatusClick(position);

        webPhotoDetail.setFocusableInTouchMode(false);
        p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        screenWidth = p.x;
        screenHeight = p.y;
        // rect spans the whole screen, from (0, 0) to the display width and height in pixels.
        rect = new Rect(0, 0, screenWidth, screenHeight);

        scrollView1.setOnScrollListener(new VerticalScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Integer math: the threshold is two thirds of the banner height, rounded down at
                // the division. With a 500 px banner, 500 / 3 = 166 and 166 * 2 = 332, so a
                // scrollY of 333 or more gives the white toolbar titled 商品详情, and anything lower
                // gives the transparent untitled one.
                if (scrollY > (banner.getHeight() / 3 * 2)) {
                    mToolbar2.setBackgroundResource(R.color.white);
                    tvTitle2.setText("商品详情");
                } else {
                    mToolbar2.setBackgroundResource(R.color.transparent);
                    tvTitle2.setText("");
                }
            }
        });

        // wzwLl.isShown() is read once, here, and passed as a plain boolean. Whenever the next
        // page is shown, the listener turns the toolbar white and titled without checking the
        // scroll position.
        mVertical.setOnShowNextPageListener(wzwLl.isShown(), new VerticalSlide.OnShowNextPageListener() {
            @Override
            public void onShowNextPage() {
                Log.e("***", (wzwLl.isShown() ? "显示" : "隐藏"));
                mToolbar2.setBackgroundResource(R.color.white);
                tvTitle2.setText("商品详情");
            }
        });
        List<String> list = new ArrayList<>();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_bh_goods_details;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected GoodsDetailPresenterImpl getPresenter() {
        // The product id comes from the "goods_id" extra; MyHotAdapter starts this activity with
        // that same key, so a recommended product opens a new detail page on top of the current
        // one.
        return new GoodsDetailPresenterImpl(getIntent().getStringExtra("goods_id"));
    }

    @Override
    protected void requestData() {
        // Loading is left entirely to the presenter; results come back through the view callbacks
        // below.
        presenter.getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_goods_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns; it fills every @BindView field and attaches
        // both @OnClick handlers of this class.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.goods_detail_curious, R.id.bh_goods_detail_reduce, R.id.bh_goods_detail_plus
            , R.id.goods_detail_evaluate, R.id.bh_goods_back, R.id.bh_goods_detail_share, R.id.bh_goods_detail_menu_collect, R.id.bh_goods_detail_collect, R.id.bh_goods_detail_customer_service, R.id.bh_goods_detail_cart, R.id.bh_goods_detail_to_cart, R.id.bh_goods_detail_to_submit})
    public void onViewClicked(View view) {
        // The quantity-related cases (reduce, plus, add to cart, submit) pass tvNum's current text
        // as a string; any parsing is left to the presenter.
        switch (view.getId()) {
            case R.id.goods_detail_curious:
                //好奇心详情
                presenter.onCuriousClick();
                break;
            case R.id.bh_goods_detail_reduce:
                //商品数量 -
                presenter.onCartReduce(tvNum.getText().toString());
                break;
            case R.id.bh_goods_detail_plus:
                //商品数量 +
                presenter.onCartPlus(tvNum.getText().toString());
                break;
            case R.id.goods_detail_evaluate:
                //全部评论
                presenter.onEvaluateClick();
                break;
            case R.id.bh_goods_back:
                finish();
                break;
            case R.id.bh_goods_detail_share:
                //点击分享
                presenter.onShareClick();
                break;

            // The menu icon and the bottom-bar collect button share one handler, and showCollect
            // updates the icons of both.
            case R.id.bh_goods_detail_menu_collect:
            case R.id.bh_goods_detail_collect:
                //点击收藏
                presenter.onCollectClick();
                break;
            case R.id.bh_goods_detail_customer_service:
                //客服
                presenter.onKefu();
                break;
            case R.id.bh_goods_detail_cart:
                //商品详情-进入购物车
                Bundle bundle = new Bundle();
                bundle.putString("flag", "cart");
                // The static MainAty flag is cleared before MainAty is launched with "cart" under
                // the key "flag".
                MainAty.isIsBaiOrIntegral = false;
                startActivity(MainAty.class, bundle);
                break;
            case R.id.bh_goods_detail_to_cart:
                //加入购物车
                presenter.onAddCart(tvNum.getText().toString());
                break;
            case R.id.bh_goods_detail_to_submit:
                //提交订单
                presenter.onPaymentClick(tvNum.getText().toString());
                break;
        }
    }

    @Override
    public void showBanner(List<GoodsDetail.PicturesBean> list) {
        // The banner asks for a holder per page, and each call makes a new MyBannerAdapter. The
        // two drawables are the normal and selected indicator dots, centred horizontally.
        // startTurning(5000) then advances the pages every 5000 ms.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new MyBannerAdapter();
            }
        }, list).setPageIndicator(new int[]{R.drawable.spot_normal, R.drawable.spot_clicked})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.startTurning(5000);
    }

    @Override
    public void showData(String name, String price, String integral, String hasCount, String reason, String brand, String price_range) {
        tvName.setText(name);
        // tvPrice shows price_range, not the price argument, until showSelSpecFinished replaces it
        // with a selected spec's price. hasCount gets 件 appended, so "12" becomes "12件".
        tvPrice.setText(price_range);
        tvIntegral.setText(integral);
        tvHasCount.setText(hasCount + "件");
        tvReason.setText(reason);
        tvBrand.setText(brand);
    }

    @Override
    public void showSpec(List<GoodsDetail.GoodsAttrBean> list) {
        specAdapter.setList(list);
    }

    @Override
    public void showEvaluate(List<GoodsDetail.CommentsBean> list, String comm_count) {
        evaluateAdapter.setList(list);
        // comm_count is the full count shown in the link, so "8" gives 查看更多评价(8), while the list
        // itself shows at most three rows (see MyEvaluateAdapter.getCount).
        tvEvaluate.setText("查看更多评价(" + comm_count + ")");
    }

    @Override
    public void showEvaluateVisible(int visible) {
        // The header link and the list always share one visibility value, so they hide or show
        // together.
        tvEvaluate.setVisibility(visible);
        linearList.setVisibility(visible);
    }

    @Override
    public void showRecommends(List<GoodsDetail.RecommendsBean> list) {
        recommendAdapter.setList(list);
    }

    @Override
    public void showStatus(int photoColor, int paramsColor) {
        tvPhotoClick.setTextColor(photoColor);
        tvParamsClick.setTextColor(paramsColor);
    }

    @Override
    public void showStatusVisible(int photoVisible, int paramsVisible) {
        // Each pane of the tab area gets its own visibility, so the presenter decides whether one,
        // both or neither pane shows.
        webPhotoDetail.setVisibility(photoVisible);
        linlayParams.setVisibility(paramsVisible);
    }

    @Override
    public void showWebPhoto(String photoUrl) {
        webPhotoDetail.loadDataWithBaseURL("file://", photoUrl, "text/html", "utf-8", "about:blank");
    }

    @Override
    public void showParams(List<GoodsDetail.SpecListBean> list) {
        paramAdapter.setList(list);
    }

    @Override
    public void openAllEvaluate(Bundle bundle) {
        startActivity(AllEvaluateAty.class, bundle);
    }

    @Override
    public void showSelSpecFinished(String price, String integral, String hasCount) {
        tvPrice.setText(price);
        tvIntegral.setText(integral);
        tvHasCount.setText(hasCount + "件");
    }

    @Override
    public void showNum(String num) {
        tvNum.setText(num);
    }

    @Override
    public void openSubmit(Bundle bundle) {
        startActivity(SubmitOrderAty.class, bundle);
    }

    @Override
    public void openLogin() {
        showToast("请登录账号！！！");
        // A Handler on the calling thread's looper opens LoginAty 500 ms after the toast is
        // requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(LoginAty.class, null);
            }
        }, 500);
    }

    @Override
    public void showCartNum(int cartNumVisible, String cartNum) {
        tvCartNum.setText(cartNum);
        tvCartNum.setVisibility(cartNumVisible);
    }


    @Override
    public void showCollect(int Rid, int menuIcon) {
        // Rid goes in the top slot of the collect label's compound drawables; the 0 on the left,
        // right and bottom leaves those slots empty.
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, Rid, 0, 0);
        imgvMenuCollect.setImageResource(menuIcon);
    }

    @Override
    public void openCurious(Bundle bundle) {
        startActivity(CuriousAty.class, bundle);
    }

    @Override
    public void showHotTilte(int visible) {
        linlayHot.setVisibility(visible);
    }

    @Override
    public void showRecommend(int recommendVisible, String cover) {
        linlayRecommend.setVisibility(recommendVisible);
    }

    @Override
    public void showWebEmpty(int webEmpty) {
        tvWebEmpty.setVisibility(webEmpty);
    }

    @Override
    public void showQQ(String url) {
        // Both parsing and starting the intent are inside the try, so a device with no app for the
        // URL's scheme gets the toast instead of a crash.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showToast("未安装手Q或安装的版本不支持");
        }
    }


    @Override
    public void showItemKefu(final List<String> qqStr) {
        // Both arrays have the list's size. A tap on dialog row i therefore maps to qqNumbers[i],
        // and the labels read "QQ客服1", "QQ客服2", and so on.
        String[] qqNumbers = new String[ListUtils.getSize(qqStr)];
        String[] labels = new String[ListUtils.getSize(qqStr)];

        for (int i = 0; i < ListUtils.getSize(qqStr); i++) {
            qqNumbers[i] = qqStr.get(i);
            labels[i] = "QQ客服" + (i + 1);
        }

        showItemsDialog(null, labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Log.e("***", "i:" + i);
                String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumbers[i] + "&version=1";
                showQQ(qqUrl);
            }
        });
    }

    @Override
    public void showOnLineService(Bundle bundle) {
        startActivity(MyWebAty.class, bundle);
    }

    @Override
    public void showShare(String title, String content, String cover, String url) {
        // Passes this activity and the given title, content, cover and link straight to onShare,
        // with a fixed last argument of "1".
        onShare(this, title, content, cover, url, "1");
    }


    /**
     * super runs first, then the result is passed to MilaTecShareApi so a share flow that returns
     * through this activity can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MilaTecShareApi.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showFbtn(int cartColor, int submitColor, boolean isClick) {
        // isClick enables or disables both buttons together, while each button gets its own
        // colour.
        fBtnSubmit.setClickable(isClick);
        fBtnCart.setClickable(isClick);
        fBtnCart.setButtonColor(cartColor);
        fBtnSubmit.setButtonColor(submitColor);
    }


    @Override
    public void showSelSepc(List<String> selSpec) {
        // The selected goods_attr_id values go to the spec adapter, whose getView marks matching
        // tags as selected when it redraws.
        specAdapter.setSelSpec(selSpec);
    }

    @Override
    public void showDefaultBanner(List<GoodsDetail.PicturesBean> defaultPicList) {
        // Same banner setup as showBanner, but fed the default picture list.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new MyBannerAdapter();
            }
        }, defaultPicList).setPageIndicator(new int[]{R.drawable.spot_normal, R.drawable.spot_clicked})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.startTurning(5000);
    }

    @Override
    public void showDetailEmpty() {
        // Empty state: the second toolbar is forced visible, white and titled, the empty message
        // shows, and the bottom action bar is removed from the layout with GONE.
        mToolbar2.setVisibility(View.VISIBLE);
        mToolbar2.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle2.setText("商品详情");
        tvDetailEmpty.setVisibility(View.VISIBLE);
        linlayBottom.setVisibility(View.GONE);
    }


    @OnClick({R.id.bh_goods_detail_photo_click, R.id.bh_goods_detail_params_click})
    public void onStateViewClick(View view) {
        switch (view.getId()) {
            case R.id.bh_goods_detail_photo_click:
                //商品图文详情
                position = 1;
                break;
            case R.id.bh_goods_detail_params_click:
                //商品参数
                position = 2;
                break;
        }
        presenter.onStatusClick(position);
        // The second argument is 0 for tab 1 and Settings.displayWidth / 2 for tab 2; with a
        // display width of 1080 that is 540.
        startTranslate(vTitleView, Settings.displayWidth / 2 * (position - 1));
    }

    //banner
    public class MyBannerAdapter implements Holder<GoodsDetail.PicturesBean> {
        /**
         * The ImageView made by createView is the one UpdateUI fills, so each holder serves a
         * single page view, and createView must run before UpdateUI.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, final GoodsDetail.PicturesBean data) {
            ImageLoader.loadUrl2Image(glide, data.getAbs_url(), imageView, R.drawable.a_1);
        }
    }

    //评价列表
    public class MyEvaluateAdapter extends BaseAdapter {
        /**
         * setList stores the given reference rather than a copy and then redraws; getCount caps
         * the rows at three.
         */
        private List<GoodsDetail.CommentsBean> list = new ArrayList<>();
        /**
         * holder is reassigned on every getView call, so it only refers to the row being bound at
         * that moment.
         */
        private ViewHolder holder;


        public void setList(List<GoodsDetail.CommentsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // At most three rows: 5 comments give 3, 2 comments give 2, and none gives 0.
            return ListUtils.getSize(list) <= 3 ? ListUtils.getSize(list) : 3;
        }

        @Override
        public Object getItem(int position) {
            // No item objects or stable ids are exposed; rows are built from list by position
            // alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row inflates its layout and keeps its holder in the view tag; a recycled row
            // reads the holder back from the tag and skips the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_goods_det_evaluate, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // position is below getCount, which never exceeds the list size, so this get stays in
            // range.
            final GoodsDetail.CommentsBean commentsBean = list.get(position);
            //头像
            ImageLoader.loadUrl2CircleImage(glide, commentsBean.getAvatar_path(), holder.imgvHead, R.drawable.ic_default_head);
            //昵称
            holder.tvName.setText(commentsBean.getNickname());
            //内容
            holder.tvContent.setText(commentsBean.getContent());
            //级别
            switch (commentsBean.getLevel()) {
                case "0":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_1star_gray);
                    break;
                case "1":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_1star);
                    break;
                case "2":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_2star);
                    break;
                case "3":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_3star);
                    break;
                case "4":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_4star);
                    break;
                case "5":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_5star);
                    break;
            }
            //图片
            MyEvaluateItemAdapter evaluateItemAdapter = new MyEvaluateItemAdapter();
            evaluateItemAdapter.setList(commentsBean.getPictures());
            holder.mGridView.setAdapter(evaluateItemAdapter);
            holder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (int i = 0; i < ListUtils.getSize(commentsBean.getPictures()); i++) {
                        arrayList.add(commentsBean.getPictures().get(i).getAbs_url());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", arrayList);
                    bundle.putInt("image_index", position);
                    startActivity(ImagePagerActivity.class, bundle);
                    // overridePendingTransition(0, 0), called right after startActivity, turns off
                    // the enter and exit animations.
                    overridePendingTransition(0, 0);
                }
            });

            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_bh_goods_e_head)
            ImageView imgvHead;
            @BindView(R.id.list_bh_goods_e_name)
            TextView tvName;
            @BindView(R.id.list_bh_goods_e_star)
            ImageView imgvStar;
            @BindView(R.id.list_bh_goods_e_content)
            TextView tvContent;
            @BindView(R.id.list_bh_goods_e_grid)
            MyGridView mGridView;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

    //评价列表中图片列表
    public class MyEvaluateItemAdapter extends BaseAdapter {
        /**
         * Holds the pictures of a single comment; MyEvaluateAdapter.getView sets it once per row.
         */
        List<GoodsDetail.CommentsBean.PicturesBeanX> list = new ArrayList<>();
        private ViewHolder holder;

        public void setList(List<GoodsDetail.CommentsBean.PicturesBeanX> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated without a parent, unlike in the other adapters, so the layout_
                // attributes on the cell's root element are not applied.
                convertView = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_goods_evaluate_pic, null, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GoodsDetail.CommentsBean.PicturesBeanX picturesBeanX = list.get(position);
            //图片
            ImageLoader.loadUrl2Image(glide, picturesBeanX.getAbs_url(), holder.imgvPic, R.drawable.a_1);

            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_bh_goods_e_pic)
            ImageView imgvPic;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

    //热门推荐
    public class MyHotAdapter extends BaseAdapter {
        private List<GoodsDetail.RecommendsBean> list = new ArrayList<>();
        private ViewHolder holder;

        public void setList(List<GoodsDetail.RecommendsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_goods_detail_hot, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Declared final so the click listener below can read this row's goods_id.
            final GoodsDetail.RecommendsBean recommendsBean = list.get(position);
            //商品名称
            holder.tvName.setText(recommendsBean.getGoods_name());
            //商品价格
            holder.tvPrice.setText(recommendsBean.getPrice());
            //商品封面
            ImageLoader.loadUrl2Image(glide, recommendsBean.getCover_path(), holder.imgvCover, R.drawable.a_1);

            // The listener is set anew on each bind, so a recycled row opens the product it
            // currently shows.
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", recommendsBean.getGoods_id());
                    startActivity(GoodsDetailAty.class, bundle);
                }
            });

            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_bh_goods_r_cover)
            ImageView imgvCover;
            @BindView(R.id.list_bh_goods_r_name)
            TextView tvName;
            @BindView(R.id.list_bh_goods_r_price)
            TextView tvPrice;
            @BindView(R.id.list_hot_content)
            LinearLayout linlayContent;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    //参数信息
    public class MyParamAdapter extends BaseAdapter {
        List<GoodsDetail.SpecListBean> list = new ArrayList<>();
        private ViewHolder holder;


        public void setList(List<GoodsDetail.SpecListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_goods_detail_param, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each row shows one parameter's name next to its values text.
            GoodsDetail.SpecListBean specListBean = list.get(position);
            holder.tvName.setText(specListBean.getAttr_name());
            holder.tvParams.setText(specListBean.getAttr_values());

            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_bh_goods_p_name)
            TextView tvName;
            @BindView(R.id.list_bh_goods_p_params)
            TextView tvParams;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    //选择规格
    public class MySpecAdapter extends BaseAdapter {
        /**
         * list holds the spec groups, one row each. selSpec holds the goods_attr_id strings of the
         * chosen values; setSelSpec replaces it and getView compares against it.
         */
        private List<GoodsDetail.GoodsAttrBean> list = new ArrayList<>();
        private List<String> selSpec = new ArrayList<>();
        private ViewHolder holder;

        public void setList(List<GoodsDetail.GoodsAttrBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void setSelSpec(List<String> selSpec) {
            this.selSpec = selSpec;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_goods_detail_spec, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GoodsDetail.GoodsAttrBean listBean = list.get(position);
            holder.tvSpec.setText(listBean.getAttr_name());

            final List<GoodsDetail.GoodsAttrBean.AttrValuesBean> attr_values = listBean.getAttr_values();
            // A new TagAdapter is built on every bind over this group's values; each tag inflates
            // listitem_add_goods and shows the value's text in list_color.
            final TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean> tagAdapter = new TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean>(attr_values) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsDetail.GoodsAttrBean.AttrValuesBean o) {
                    View view = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    AutoUtils.auto(view);
                    TextView tvColor = (TextView) view.findViewById(R.id.list_color);
                    GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = attr_values.get(position);
                    tvColor.setText(valuesBean.getAttr_value());
                    return view;
                }
            };

            holder.mSpecListItem.setAdapter(tagAdapter);
            holder.mSpecListItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position2, FlowLayout parent) {

                    // The outer position is the group row and position2 the tapped value within
                    // it. The presenter gets both, plus the group name, the value text and that
                    // value's goods_attr_id. The tag is then made the only selection, and true is
                    // returned.
                    presenter.onSpecItemClick(position, position2, listBean.getAttr_name(), listBean.getAttr_values().get(position2).getAttr_value(), listBean.getAttr_values().get(position2).getGoods_attr_id());
                    tagAdapter.setSelectedList(new int[]{position2});
                    return true;
                }
            });

            // Every value's goods_attr_id is compared with every selected id, and each match
            // replaces the selection with just that index, so the last match wins. With ids [a, b,
            // c] and selSpec [c, x], index 2 ends up selected; with no match, nothing is
            // preselected.
            for (int i = 0; i < ListUtils.getSize(attr_values); i++) {
                for (int j = 0; j < ListUtils.getSize(selSpec); j++) {
                    if (StringUtils.equals(attr_values.get(i).getGoods_attr_id(), selSpec.get(j)))
                        tagAdapter.setSelectedList(new int[]{i});
                }
            }

            // At most one tag per group can be selected.
            holder.mSpecListItem.setMaxSelectCount(1);
            holder.mSpecListItem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    selectPosSet.toString();
                }
            });

            return convertView;
        }

        /**
         * Plain-list form of a group's spec values. The item at selPosition gets the
         * flag_list_collect1 background and every other item gets shape_goods_spec. selPosition
         * starts at 0, so the first item is highlighted until setSelPosition changes it.
         */
        public class MySpecItemAdapter extends BaseAdapter {
            List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list = new ArrayList<>();
            private ViewHolder viewHolder;
            private int selPosition = 0;

            public void setList(List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list) {
                this.list = list;
                notifyDataSetChanged();
            }

            public void setSelPosition(int selPosition) {
                this.selPosition = selPosition;
                notifyDataSetChanged();
            }

            @Override
            public int getCount() {
                return ListUtils.getSize(list);
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                if (position == selPosition) {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.flag_list_collect1);
                } else {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.shape_goods_spec);
                }
                GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = list.get(position);
                //规格名称
                viewHolder.tvColor.setText(valuesBean.getAttr_value());
                return convertView;
            }

            public class ViewHolder {

                @BindView(R.id.list_color)
                TextView tvColor;

                public ViewHolder(View view) {
                    ButterKnife.bind(this, view);
                    AutoUtils.auto(view);
                }
            }
        }

        /**
         * Holder for one spec group row: the group name label and the flow layout that holds its
         * value tags.
         */
        public class ViewHolder {

            @BindView(R.id.list_goods_detail_spec_name)
            TextView tvSpec;
            @BindView(R.id.list_goods_detail_spec_list)
            TagFlowLayout mSpecListItem;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }
}
