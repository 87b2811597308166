/*
 * Holds one entry of the getCommentList reply. Gson fills each field from the JSON key of the same
 * name, so renaming a field silently leaves it null. createTime stays a string exactly as the
 * server sends it, since nothing here parses dates.
 */
package com.pririfen.bean;

/**
 * A feedback comment on an article.
 */
public class Comment {

    private String userIcon;
    private String userName;
    private String content;
    private String createTime;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
