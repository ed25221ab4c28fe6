/*
 * Sends a POST on a shared OkHttp client, as a plain form or, when files are given, as multipart.
 * It then checks the JSON envelope and parses it into the type named by the listener's anonymous
 * subclass. Every outcome is posted to the main looper, where all tracked progress dialogs are
 * dismissed before the listener runs. The client, handler and Gson are static, so every call may
 * use a new ApiTool.
 */
package com.milatec.frame.web;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.lzy.okgo.model.HttpParams;
import com.milatec.frame.config.Settings;
import com.milatec.frame.view.progress.ProgressDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a form to the shop server and hands the parsed answer to the listener on the main thread.
 * The answer is parsed into the type argument of the listener's anonymous class. Stateless: every
 * call may use a new ApiTool.
 */
public class ApiTool<T> {

    /**
     * All calls share this one client and its dispatcher; connecting may take up to 15 seconds and
     * each read up to 30.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * OkHttp calls back on its own threads, and this handler moves delivery to the main thread,
     * where views and toasts may be touched.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Data read as Void (the caller wants only the message) is skipped, whatever it holds. */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            in.skipValue();
            return null;
        }
    }).create();

    public <E> void postApi(String url, HttpParams params, final ApiListener<E> listener) {
        // Settings.resolveUrl turns the relative path into the full address; with null params an
        // empty form is sent.
        Request request = new Request.Builder().url(Settings.resolveUrl(url)).post(body(params)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                // No answer arrived, so the listener gets a null response and a fixed network
                // message, and the exception is not passed on.
                deliverError("网络连接失败，请稍后重试", call, null, listener);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final E result;
                try {
                    // A response body can be read only once, so the response handed to the
                    // listener no longer has a body to read.
                    String text = response.body() == null ? "" : response.body().string();
                    JsonElement json = JsonParser.parseString(text);
                    // The HTTP code is used only in this message; a body that is a JSON object is
                    // judged by its status field alone, whatever the code.
                    if (!json.isJsonObject()) {
                        deliverError("服务器错误(" + response.code() + ")", call, response, listener);
                        return;
                    }
                    JsonObject envelope = json.getAsJsonObject();
                    // A missing status or any value other than 1 is a refusal:
                    // {"status":0,"message":"x"} reaches onError as x. A status that is not a
                    // number throws and lands in the parse-error branch.
                    if (!envelope.has("status") || envelope.get("status").getAsInt() != 1) {
                        JsonElement message = envelope.get("message");
                        deliverError(message == null || message.isJsonNull() ? "服务器错误" : message.getAsString(),
                                call, response, listener);
                        return;
                    }
                    // Gson parses the whole envelope, not just its data, so listeners name
                    // MilaTecResponse<X>.
                    result = GSON.fromJson(envelope, typeOf(listener));
                } catch (Exception e) {
                    deliverError("数据解析错误", call, response, listener);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog.dismissAll();
                        listener.onComplete(result, call, response);
                    }
                });
            }
        });
    }

    private static RequestBody body(HttpParams params) {
        // The presence of files decides the encoding; without any, every text parameter goes into
        // a urlencoded form.
        if (params == null || params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
            File file = e.getValue();
            multipart.addFormDataPart(e.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return multipart.build();
    }

    private static Type typeOf(ApiListener<?> listener) {
        // Reads the type argument of the listener's direct superclass: for new
        // ApiListener<MilaTecResponse<Version>>() {} this is MilaTecResponse<Version>. A listener
        // that does not extend ApiListener directly with a concrete argument falls back to Object.
        Type type = listener.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    private static <E> void deliverError(final String message, final Call call, final Response response,
                                         final ApiListener<E> listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ProgressDialog.dismissAll();
                listener.onError(message, call, response);
            }
        });
    }
}
