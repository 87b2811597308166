package com.pririfen.bean;

/**
 * The reply of a write call: its status code, and the token of getNewToken.
 */
public class StatusBean {

    private int status;
    private String token;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
