// Stand-in for the Baidu OCR SDK (an online service not available here): the sign-in token.
package com.baidu.ocr.sdk.model;

/** The token a successful sign-in returns (never, with this stand-in). */
public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
