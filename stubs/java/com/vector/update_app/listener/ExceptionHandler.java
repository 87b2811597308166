// Stand-in for update-app (not served by any registry): receives the update check's failures.
package com.vector.update_app.listener;

/** Receives every exception of an update check or download. */
public interface ExceptionHandler {
    void onException(Exception e);
}
