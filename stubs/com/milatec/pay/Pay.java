package com.milatec.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.milatec.pay.listener.PayStatusCallback;
import com.milatec.pay.modle.PayRequest;

/**
 * Plain stand-in for the maker's payment module (third-party payment through Alipay/WeChat, a
 * billing service; not rebuilt). No payment client is started, no payment is taken and no money
 * moves: {@link #pay} answers as a payment the user did not complete. It shows a short toast
 * "支付未完成" and then, on the main thread, calls the status callback registered last (as the
 * real module does when the user comes back from the payment client), so the screen asks the
 * shop server about the order, which still reports it unpaid.
 */
public class Pay {

    /** The text shown when {@link #pay} returns without a payment. */
    public static final String NOT_COMPLETED = "支付未完成";

    /** The callback registered last; each cashier screen registers again when it resumes. */
    private static PayStatusCallback statusCallback;

    private Pay() {
    }

    /**
     * Registers who is told that a payment has ended; replaces the callback registered before.
     */
    public static void payStatusCallback(PayStatusCallback callback) {
        statusCallback = callback;
    }

    /**
     * Would hand {@code request} to the Alipay or WeChat client. The stand-in takes no payment:
     * it shows "支付未完成" over {@code activity} and then reports the end of the payment to the
     * registered status callback, posted to the main thread after this call returns.
     */
    public static void pay(final Activity activity, PayRequest request) {
        Runnable notCompleted = new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    Toast.makeText(activity.getApplicationContext(), NOT_COMPLETED,
                            Toast.LENGTH_SHORT).show();
                }
                PayStatusCallback callback = statusCallback;
                if (callback != null) {
                    callback.callback();
                }
            }
        };
        new Handler(Looper.getMainLooper()).post(notCompleted);
    }
}
