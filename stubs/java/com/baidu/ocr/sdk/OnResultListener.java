// Stand-in for the Baidu OCR SDK (an online service not available here): the result listener.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/** Receives the result of an OCR call. */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
