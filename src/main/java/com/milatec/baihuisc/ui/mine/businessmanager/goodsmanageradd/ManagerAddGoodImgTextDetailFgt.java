/*
 * Holds the goods' description pictures as two parallel lists of server ids and image URLs, seeded
 * from the activity's loaded goods detail when it was opened with an "id" extra. A grid shows one
 * tile per picture, plus a trailing add tile while fewer than MAX_PICTURES are held. Tapping the
 * add tile requests storage permission, and on success the multi-image picker opens for the
 * remaining slots. The picked files are posted one at a time, and each response appends an id and
 * URL and starts the next upload. The save button hands control back to the hosting activity,
 * which reads the ids through getPicStr.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.goods.DetailModel;
import com.milatec.baihuisc.model.system.UploadModel;
import com.milatec.baihuisc.view.MyGridView;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.ui.ImageSupportActivity;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import cn.zero.android.common.permission.PermissionSuccess;
import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 图文详情 page of the goods editor: the description pictures, shown in order in a grid that ends
 * with an add tile (up to {@value #MAX_PICTURES}). Picked pictures are uploaded (folder "2") one
 * after another; a picture's delete mark removes it. The ids go out with the goods as
 * goods_desc_ids ({@link #getPicStr()}); the server builds the description page from them.
 */
public class ManagerAddGoodImgTextDetailFgt extends BaseFragment {

    /**
     * Caps both the picker's selection size and the upload chain, and decides whether the add tile
     * is shown.
     */
    static final int MAX_PICTURES = 9;

    @BindView(R.id.save_btn)
    FButton save_btn;
    @BindView(R.id.gridview)
    MyGridView gridview;

    /**
     * Index i of mPicIds and index i of mPicUrls describe the same picture, so every add and
     * remove must touch both lists at the same position.
     */
    private final List<String> mPicIds = new ArrayList<>();
    private final List<String> mPicUrls = new ArrayList<>();
    private final PicAdapter mAdapter = new PicAdapter();

    /** The description pictures' ids joined by ","; "" when there are none. */
    public String getPicStr() {
        return ListUtils.join(mPicIds);
    }

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Only an edit (an "id" extra present) pre-fills the pictures. It relies on the activity
        // having already loaded mDetailModel by the time this fragment is created.
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("id"))) {
            DetailModel detail = ((ManagerAddGoodsAty) getActivity()).mDetailModel;
            if (detail.getDesc_pictures() != null) {
                for (DetailModel.PicturesPathsBean picture : detail.getDesc_pictures()) {
                    mPicIds.add(picture.getId());
                    mPicUrls.add(picture.getAbs_url());
                }
            }
        }
        gridview.setAdapter(mAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add tile sits right after the last picture, so its position equals the
                // picture count; with 3 pictures it is position 3, and taps on positions 0 to 2 do
                // nothing here.
                if (position == mPicIds.size()) {
                    requestPermissions(288, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ManagerAddGoodsAty) getActivity()).onViewClicked();
            }
        });
    }

    @PermissionSuccess(requestCode = 288)
    private void onPicSuccess() {
        // Limits the picker to the free slots: with 7 pictures held it allows 2 more.
        startSelectMultiImageAty(null, MAX_PICTURES - mPicIds.size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection from the image picker starts uploading; a cancel or another
        // request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == ImageSupportActivity.SELECT_IMAGE) {
            List<String> paths = getSelectImagePath(data);
            if (!paths.isEmpty()) {
                showProgress();
                // Starts a chain at the first path; each later upload is started from the previous
                // one's onComplete, so the uploads run one after another rather than in parallel.
                upload(paths, 0);
            }
        }
    }

    /** Uploads paths[index], then the next one once it is stored. */
    private void upload(final List<String> paths, final int index) {
        HttpParams params = new HttpParams();
        // The file part is keyed by its own local path, and "folder" is sent alongside it as a
        // plain form field.
        params.put(paths.get(index), new File(paths.get(index)));
        params.put("folder", "2");
        new ApiTool<MilaTecResponse<UploadModel>>().postApi("http://shop.mall.example/System/upload", params,
                new ApiListener<MilaTecResponse<UploadModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<UploadModel> response, Call call, Response r) {
                        // Takes the first entry of the response list as the stored picture, and
                        // appends it so the grid order follows the selection order.
                        mPicIds.add(response.getData().getList().get(0).getId());
                        mPicUrls.add(response.getData().getList().get(0).getAbs_url());
                        mAdapter.notifyDataSetChanged();
                        // Continues only while paths remain and the cap is not reached. For
                        // example, with 8 held and 3 picked, the first upload brings the count to
                        // 9 and the other two are never sent.
                        if (index + 1 < paths.size() && mPicIds.size() < MAX_PICTURES) {
                            upload(paths, index + 1);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_manager_add_img_text_detail;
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

    private class PicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Adds one slot for the add tile until the cap: 4 pictures give 5 tiles, while 9
            // pictures give 9 tiles and no add tile.
            return mPicIds.size() < MAX_PICTURES ? mPicIds.size() + 1 : mPicIds.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_desc_pic, parent, false);
            }
            ImageView picImg = view.findViewById(R.id.desc_pic_img);
            View delImg = view.findViewById(R.id.desc_pic_del_img);
            // The slot just past the pictures is the add tile, drawn with a fixed icon and no
            // delete mark.
            if (position == mPicIds.size()) {
                picImg.setImageResource(R.drawable.ic_details_phone);
                delImg.setVisibility(View.GONE);
            } else {
                ImageLoader.loadUrl2Image(getActivity(), mPicUrls.get(position), picImg, R.drawable.a_1);
                delImg.setVisibility(View.VISIBLE);
                delImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured at bind time. The notifyDataSetChanged
                        // that follows rebinds every tile, so the captured positions again match
                        // the shortened lists.
                        mPicIds.remove(position);
                        mPicUrls.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
            return view;
        }
    }
}
