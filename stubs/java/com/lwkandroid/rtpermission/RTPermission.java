// Stand-in for RTPermission (not served by any registry): runtime permission requests through androidx.
package com.lwkandroid.rtpermission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;

import java.util.ArrayList;
import java.util.List;

/** Asks the system for the permissions not yet granted and reports the outcome. */
public class RTPermission {

    private static int requests;

    /** Collects the permissions, then {@link #start} requests them. */
    public static class Builder {

        private String[] permissions = new String[0];

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Reports at once when all are granted; otherwise requests the missing ones through the
         * activity's result registry and reports when the system answers.
         */
        public void start(Activity activity, final OnPermissionResultListener listener) {
            final String[] all = permissions;
            List<String> missing = new ArrayList<>();
            for (String permission : all) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                listener.onAllGranted(all);
                return;
            }
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> request = ((ComponentActivity) activity).getActivityResultRegistry()
                    .register("rtpermission#" + requests++, new ActivityResultContracts.RequestMultiplePermissions(),
                            result -> {
                                launcher[0].unregister();
                                List<String> refused = new ArrayList<>();
                                for (String permission : missing) {
                                    if (!Boolean.TRUE.equals(result.get(permission))) {
                                        refused.add(permission);
                                    }
                                }
                                if (refused.isEmpty()) {
                                    listener.onAllGranted(all);
                                } else {
                                    listener.onDeined(refused.toArray(new String[0]));
                                }
                            });
            launcher[0] = request;
            request.launch(missing.toArray(new String[0]));
        }
    }
}
