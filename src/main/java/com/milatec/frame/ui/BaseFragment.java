package com.milatec.frame.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.milatec.frame.view.progress.ProgressDialog;

import butterknife.ButterKnife;

/**
 * Base of the pages hosted by a screen. onCreateView inflates the layout and binds the views;
 * once it has returned, the presenter is created and given this page as its view, then
 * initialized(), onCreateFragment() and requestData() run in that order.
 */
public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>> extends ImageSupportFragment
        implements BaseView, View.OnClickListener {

    protected T presenter;
    protected RequestManager glide;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        glide = Glide.with(this);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.view = (V) this;
        }
        initialized();
        onCreateFragment(savedInstanceState);
        requestData();
    }

    @Override
    public void onDestroyView() {
        removeProgress();
        super.onDestroyView();
    }

    protected abstract void onCreateFragment(@Nullable Bundle savedInstanceState);

    protected abstract int getLayoutResId();

    protected abstract void initialized();

    /** The page's presenter, or null when it has none. */
    protected abstract T getPresenter();

    protected abstract void requestData();

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        if (!progressDialog.isShowing() && isAdded()) {
            progressDialog.show();
        }
    }

    @Override
    public void removeProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(CharSequence msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows the string resource as a toast. */
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * A message dialog. The negative button, when it has no listener, just closes the dialog.
     */
    public void showDialog(String title, String message, String positive, String negative,
                           DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(message)
                .setPositiveButton(positive, onPositive);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, onNegative);
        }
        builder.show();
    }

    /**
     * A list of choices; the listener gets the index of the chosen one in items.
     */
    public void showItemsDialog(String title, CharSequence[] items, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setItems(items, listener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /** Opens that screen; the bundle, if any, becomes its extras. */
    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
