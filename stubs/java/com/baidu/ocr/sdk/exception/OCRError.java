// Stand-in for the Baidu OCR SDK (an online service not available here): its error type.
package com.baidu.ocr.sdk.exception;

/** An OCR failure. */
public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
