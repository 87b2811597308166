// Stand-in for update-app (not served by any registry): checks the update URL and offers the new apk.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.widget.Toast;

import com.vector.update_app.listener.ExceptionHandler;

import org.json.JSONObject;

import java.io.File;

/**
 * Fetches the update URL ({"data":{"new_version","apk_file_url","update_log"}}); when new_version
 * is newer than the app's versionName, a dialog offers to download the apk into the cache dir.
 */
public class UpdateAppManager {

    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void update() {
        builder.httpManager.asyncGet(builder.updateUrl, new HttpManager.Callback<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    Activity activity = builder.activity;
                    String current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                    String version = data.getString("new_version");
                    if (compare(version, current) > 0) {
                        showDialog(version, data.optString("update_log"), data.getString("apk_file_url"));
                    }
                } catch (Exception e) {
                    builder.exceptionHandler.onException(e);
                }
            }

            @Override
            public void onError(Exception e) {
                builder.exceptionHandler.onException(e);
            }
        });
    }

    private void showDialog(String version, String log, final String apkUrl) {
        final Activity activity = builder.activity;
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version)
                .setMessage(log)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    String name = Uri.parse(apkUrl).getLastPathSegment();
                    File file = new File(activity.getCacheDir(), name == null ? "update.apk" : name);
                    builder.httpManager.download(apkUrl, file, new HttpManager.Callback<File>() {
                        @Override
                        public void onResponse(File result) {
                            // On a finished download this stub only shows a toast and leaves the
                            // apk in the cache dir, unlike update-app, which goes on to start the
                            // system installer for the downloaded apk.
                            Toast.makeText(activity, "下载完成", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Exception e) {
                            builder.exceptionHandler.onException(e);
                        }
                    });
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Compares dotted versions numerically, part by part; missing parts count as 0. */
    private static int compare(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** Configures an UpdateAppManager. */
    public static class Builder {

        private Activity activity;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private HttpManager httpManager;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
