// Stand-in for update-app (not served by any registry): the HTTP calls an update needs.
package com.vector.update_app;

import java.io.File;

/** HTTP access for UpdateAppManager; callbacks arrive on the main thread. */
public interface HttpManager {

    /** Fetches url and hands back the response body as text. */
    void asyncGet(String url, Callback<String> callback);

    /** Saves the file at url into file and hands it back. */
    void download(String url, File file, Callback<File> callback);

    /** The outcome of one call. */
    interface Callback<T> {
        void onResponse(T result);

        void onError(Exception e);
    }
}
