package cn.zero.android.common.view.payui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.milatec.frame.tool.AppManager;

/**
 * Stand-in for cn.zero.android.common's PayUI: a small working replacement of the library's
 * payment password dialog written from its callers, who pass no Context. {@link #showPayUI} shows,
 * over the foreground screen ({@link AppManager#currentActivity()}), a dialog titled with the given
 * text and holding a {@link PayPwdView}. When the six digits are typed, the dialog closes and the
 * callback gets them; cancelling the dialog calls nothing.
 */
public class PayUI {

    private PayUI() {
    }

    /**
     * Asks for the payment password over the foreground screen. Runs at once on the main thread,
     * otherwise is posted to it. Does nothing if no screen is open (or it is finishing).
     */
    public static void showPayUI(final String title, final PayPwdView.InputCallBack callBack) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                show(title, callBack);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    private static void show(String title, final PayPwdView.InputCallBack callBack) {
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PayPwdView pwdView = new PayPwdView(activity);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(pwdView)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        pwdView.setInputCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String result) {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.onInputFinish(result);
                }
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
        pwdView.getInputView().requestFocus();
    }
}
