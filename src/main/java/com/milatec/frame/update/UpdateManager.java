/*
 * Fetches the server's latest version through ApiTool and, on the main thread, compares its code
 * with the installed app's version code. A higher server code opens a dialog whose confirm button
 * hands the download link to an app that views it. An equal or lower code shows a toast, but only
 * when showLatest is set. Request failures fall to ApiListener's default toast.
 */
package com.milatec.frame.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Asks the server for the latest version and tells the user on the screen in front whether this
 * one is current; a newer one is offered for download.
 */
public class UpdateManager {

    /** The server's latest version. */
    public static class Version {
        /**
         * Gson fills these fields from the data object's keys of the same names; version_code must
         * hold a decimal integer, because it is read with Integer.parseInt.
         */
        private String version_code;
        private String version_name;
        private String content;
        private String download_url;
    }

    /**
     * @param showLatest also say so when this version is already the latest
     */
    public static void checkUpdate(final boolean showLatest) {
        // ApiTool learns what to parse the answer into from the type that this anonymous listener
        // names, MilaTecResponse<Version>.
        new ApiTool<MilaTecResponse<Version>>().postApi("System/getVersion", new HttpParams(),
                new ApiListener<MilaTecResponse<Version>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Version> result, Call call, Response response) {
                        final Activity activity = AppManager.getInstance().currentActivity();
                        final Version latest = result.getData();
                        // With no current activity or no data object there is nothing to show, so
                        // the check ends silently.
                        if (activity == null || latest == null) {
                            return;
                        }
                        // For example, server code 12 against installed 11 offers the update,
                        // while 11 against 11 only toasts, and only if showLatest is set.
                        if (Integer.parseInt(latest.version_code) > currentVersion(activity)) {
                            new AlertDialog.Builder(activity)
                                    .setTitle("发现新版本 " + latest.version_name)
                                    .setMessage(latest.content)
                                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse(latest.download_url)));
                                        }
                                    })
                                    .setNegativeButton("以后再说", null)
                                    .show();
                        } else if (showLatest) {
                            Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private static int currentVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package reads as version 0, so any positive server code counts as newer.
            return 0;
        }
    }
}
