/*
 * Runs the update library's GET requests on OkHttp's threads, reading each body either as text or
 * by streaming it into a file, and posts the outcome to the main looper. Both entry points go
 * through fetch and differ only in the BodyReader they pass. A request ends in onResponse with the
 * result, or in onError for a network failure, a non-2xx status, or an I/O error while reading.
 */
package com.pririfen.net;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * The update check's HTTP access, over OkHttp. Callbacks run on the main thread.
 */
public class UpdateAppHttpUtil implements HttpManager {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Callback<String> callback) {
        fetch(url, callback, body -> body.string());
    }

    @Override
    public void download(String url, File file, Callback<File> callback) {
        fetch(url, callback, body -> {
            // try-with-resources closes the file sink even when writeAll fails; that IOException
            // then reaches fetch's catch, so the caller gets onError.
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(body.source());
            }
            return file;
        });
    }

    /** Reads a successful response's body. */
    private interface BodyReader<T> {
        T read(ResponseBody body) throws IOException;
    }

    private <T> void fetch(String url, Callback<T> callback, BodyReader<T> reader) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every path out of this block, which frees the connection;
                // all reading happens before that close.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // Example: a 404 reply becomes the IOException "HTTP 404 for " plus the
                        // URL and reaches onError just as a network failure would.
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    T result = reader.read(body);
                    // The result is read on OkHttp's thread before posting, so only the callback
                    // itself runs on the main thread.
                    mainHandler.post(() -> callback.onResponse(result));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }
}
