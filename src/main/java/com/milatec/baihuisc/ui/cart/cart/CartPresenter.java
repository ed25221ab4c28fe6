/*
 * Declares the cart screen actions a presenter must handle, from title switching and item
 * selection to editing, deletion, submit and cover clicks. The methods are package-private, so
 * implementations must live in this package.
 */
package com.milatec.baihuisc.ui.cart.cart;

import com.milatec.frame.ui.BasePresenter;

public abstract class CartPresenter<T> extends BasePresenter<T> {

    abstract void onResume();

    abstract void onTitleClick(boolean isBh);

    abstract void onBHNumChange(int position);

    abstract void onBHSelItem(int position);

    abstract void onBHAllSelClick();

    abstract void onInBusinessClick(int position);

    abstract void onInBusinessGoodsClick();

    abstract void onInDeleteClick(int groupPosition, int childPosition);

    abstract void onEditClick();

    abstract void onDeleteClick(String cart_ids);

    abstract void onDeleteClick();

    abstract void onSubmitClick();

    abstract void onCoverClick();
}
