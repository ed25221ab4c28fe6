/*
 * Drives the comment screen. It loads the order's goods rows, remembers which row is picking
 * photos, and appends picked image paths to that row. On submit, if no row has photos, it posts
 * the rows as JSON at once. Otherwise it uploads each row's photos, swaps that row's pictures for
 * the returned ids, and posts after the last upload returns. onGetData must complete first, since
 * every other action reads list.
 */
package com.milatec.baihuisc.ui.mine.comment;

import android.app.Activity;
import android.content.Intent;

import cn.zero.android.common.util.GSONUtils;
import cn.zero.android.common.util.ListUtils;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.orderInfo.OrderDetailModel;
import com.milatec.baihuisc.model.system.UploadModel;
import com.milatec.frame.ui.BaseActivity;
import com.milatec.frame.ui.ImageSupportActivity;

import java.util.ArrayList;
import java.util.List;

public class CommentAtyPresenterImpI extends CommentAtyPresenter<CommentAtyView> implements CommentAtyInterface.OnRequestFinishedListener{

    private List<OrderDetailModel.GoodsListBean> list;
    // 当前点击添加图片的商品位置
    private int selectedPosition = 0;
    private CommentAtyInterface mInterface;
    private String order_id;
    private ArrayList selectImagePath;
    /**
     * Uploads still outstanding; set in onSubmitClick and counted down in onUpPhotosFinished.
     */
    private int uploading;

    public CommentAtyPresenterImpI(String order_id) {
        this.order_id = order_id;
        mInterface = new CommentAtyInterfaceImpI();
    }

    @Override
    void onGetData() {
        view.showProgress();
        mInterface.orderDetail(DataSet.getInstance().getUser().getM_id(), order_id, this);
    }

    @Override
    void onPermissionSuccess() {
        // A row holds at most four photos, so the picker limit is what remains; a row with one
        // photo lets three more be chosen.
        view.showSelPhoto(4 - ListUtils.getSize(list.get(selectedPosition).getPhotos()));
    }

    @Override
    void onItemAddClick(int position) {
        selectedPosition = position;
    }

    @Override
    void onResult(int requestCode, int resultCode, Intent data, BaseActivity baseActivity) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ImageSupportActivity.SELECT_IMAGE:
                    selectImagePath = baseActivity.getSelectImagePath(data);
                    // Picked local paths are appended to the row's photos, then pictures is
                    // rebuilt from the whole list so it covers every path.
                    list.get(selectedPosition).getPhotos().addAll(baseActivity.getSelectImagePath(data));
                    list.get(selectedPosition).setPhotos(list.get(selectedPosition).getPhotos());
                    list.get(selectedPosition).setPictures(ListUtils.join(list.get(selectedPosition).getPhotos()));
                    view.onAdapterNotify(selectedPosition);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    void onSubmitClick() {
        boolean isPhoto = false;
        // After this loop, uploading is the number of goods rows that have photos.
        uploading = 0;
        for (int i = 0; i < ListUtils.getSize(list); i++) {
            if (!ListUtils.isEmpty(list.get(i).getPhotos())) {
                uploading++;
                isPhoto = true;
            }
        }
        view.showProgress();
        // With no photos in any row there is nothing to upload, so the comment is posted straight
        // away.
        if (!isPhoto) {
            mInterface.comment(DataSet.getInstance().getUser().getM_id(), order_id, GSONUtils.toJson(list), this);
        } else {
            // One upload per row with photos, tagged with the row index so its callback writes ids
            // back into the right row.
            for (int i = 0; i < ListUtils.getSize(list); i++) {
                if (!ListUtils.isEmpty(list.get(i).getPhotos())) {
                    mInterface.upload(list.get(i).getPhotos(), i, this);
                }
            }
        }
    }

    @Override
    public void onDataFinished(List<OrderDetailModel.GoodsListBean> list) {
        this.list = list;
        view.showData(list);
    }

    @Override
    public void onCommentFinished(String message) {
        view.showToast(message);
        view.onShowFinished();
    }

    @Override
    public void onUpPhotosFinished(UploadModel model, int position) {
        List<String> strings = new ArrayList<>();
        // Collects the returned image ids in server order; they replace the row's local paths in
        // pictures.
        for (int i = 0; i < ListUtils.getSize(model.getList()); i++) {
            strings.add(model.getList().get(i).getId());
        }
        list.get(position).setPictures(ListUtils.join(strings));
        // The submit waits until every row's upload has returned, so all pictures values hold ids.
        if (--uploading == 0) {
            mInterface.comment(DataSet.getInstance().getUser().getM_id(), order_id, GSONUtils.toJson(list), this);
        }
    }
}
