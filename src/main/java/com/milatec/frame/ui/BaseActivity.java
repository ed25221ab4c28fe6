package com.milatec.frame.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.milatec.frame.config.Settings;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.view.progress.ProgressDialog;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import cn.zero.android.common.permission.PermissionSuccess;

/**
 * Base of the screens. onCreate sets the layout, binds the views, creates the presenter and hands
 * it this screen as its view, then runs initialized(), onCreateActivity() and requestData() in
 * that order.
 */
public abstract class BaseActivity<V extends BaseView, T extends BasePresenter<V>> extends ImageSupportActivity
        implements BaseView, View.OnClickListener {

    protected T presenter;
    protected RequestManager glide;
    protected ActionBar mActionBar;
    private ProgressDialog progressDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (translucentStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        AppManager.getInstance().addActivity(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Settings.displayWidth = metrics.widthPixels;
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
        glide = Glide.with(this);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.view = (V) this;
        }
        initialized();
        onCreateActivity(savedInstanceState);
        requestData();
    }

    @Override
    protected void onDestroy() {
        removeProgress();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract void onCreateActivity(@Nullable Bundle savedInstanceState);

    protected abstract int getLayoutResId();

    protected abstract void initialized();

    /** The screen's presenter, or null when it has none. */
    protected abstract T getPresenter();

    protected abstract void requestData();

    /** Whether the screen draws under a translucent status bar. */
    protected boolean translucentStatusBar() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (!progressDialog.isShowing() && !isFinishing()) {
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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A message dialog. The negative button, when it has no listener, just closes the dialog.
     */
    public void showDialog(String title, String message, String positive, String negative,
                           DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message)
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
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setItems(items, listener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /** The same list of choices as showItemsDialog. */
    public void showItemsDialogs(String title, CharSequence[] items, DialogInterface.OnClickListener listener) {
        showItemsDialog(title, items, listener);
    }

    /**
     * Moves a tab indicator sideways to toX px.
     */
    public void startTranslate(View view, int toX) {
        ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), toX).setDuration(200).start();
    }

    /**
     * Shares a page through the apps the device offers for sharing text: the title, the text and
     * the link. The cover and the kind of share ("1" goods or shop, "2" an invitation) do not
     * change what is sent.
     */
    public void onShare(Activity activity, String title, String content, String coverUrl, String url, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, content + " " + url);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Asks for the permissions; once all are granted, the method of this screen annotated with
     * {@code @PermissionSuccess(requestCode)} runs.
     */
    public void requestPermissions(int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return;
            }
        }
        permissionGranted(this, BaseActivity.class, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (allGranted(grantResults)) {
            permissionGranted(this, BaseActivity.class, requestCode);
        }
    }

    /** True when something was asked and all of it was granted. */
    static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

    /** Runs the method of the screen or page, below the class base, annotated {@code @PermissionSuccess(requestCode)}. */
    static void permissionGranted(Object target, Class<?> base, int requestCode) {
        for (Class<?> cls = target.getClass(); cls != null && cls != base; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
                if (success != null && success.requestCode() == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }

    /** Opens that screen; the bundle, if any, becomes its extras. */
    public void startActivity(Class<?> cls, Bundle extras) {
        startActivity(intentFor(cls, extras));
    }

    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        startActivityForResult(intentFor(cls, extras), requestCode);
    }

    private Intent intentFor(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
