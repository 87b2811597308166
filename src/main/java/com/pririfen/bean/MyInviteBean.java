/*
 * Holds one row of the getMyInviteFriend reply, which Gson fills by matching field names to JSON
 * keys. usericon is all lower case, unlike nickName and createTime, so the server's key must be
 * spelled the same way. readStatus is a plain int and reads 0 when its key is absent.
 */
package com.pririfen.bean;

/**
 * A row of my invitations: the invited user or the invitation.
 */
public class MyInviteBean {

    private String title;
    private String nickName;
    private String createTime;
    private int readStatus;
    private String usericon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getUsericon() {
        return usericon;
    }

    public void setUsericon(String usericon) {
        this.usericon = usericon;
    }
}
