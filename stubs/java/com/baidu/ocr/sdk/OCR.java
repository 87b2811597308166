// Stand-in for the Baidu OCR SDK (an online sign-in service not available here): every sign-in fails.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

/** OCR entry point. No OCR service is reachable, so sign-in always reports an error. */
public class OCR {

    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        listener.onError(new OCRError("No OCR service is reachable"));
    }
}
