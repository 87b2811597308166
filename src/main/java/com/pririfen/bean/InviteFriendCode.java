package com.pririfen.bean;

/**
 * The user's invite code, shared with friends.
 */
public class InviteFriendCode {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
