// Stand-in for RTPermission (not served by any registry): the result listener.
package com.lwkandroid.rtpermission.listener;

/** Receives the outcome of a permission request. "Deined" is the original library's spelling. */
public interface OnPermissionResultListener {

    /** Every requested permission is granted. */
    void onAllGranted(String[] permissions);

    /** Some permissions were refused; they are passed here. */
    void onDeined(String[] permissions);
}
