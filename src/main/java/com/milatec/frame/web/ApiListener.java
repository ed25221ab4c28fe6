package com.milatec.frame.web;

import android.text.TextUtils;
import android.widget.Toast;

import org.xutils.x;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callbacks of one request, run on the main thread. The type argument is the type the answer is
 * parsed into, so every listener is written as an anonymous subclass naming it.
 */
public abstract class ApiListener<T> {

    public abstract void onComplete(T t, Call call, Response response);

    /**
     * A failed request: the server refused it, or it never got an answer.
     */
    public void onError(String error, Call call, Response response) {
        onError(error);
    }

    /**
     * The default handling: the reason is shown as a toast.
     */
    public void onError(String error) {
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(x.app(), error, Toast.LENGTH_SHORT).show();
        }
    }
}
