/*
 * Holds the data of a getAuditDetail reply: a text, its creation time, and the nickname and icon
 * of the user tied to it. Gson fills each field from the JSON key of the same name, so renaming a
 * field breaks that mapping.
 */
package com.pririfen.bean;

/**
 * The latest audit result of an article.
 */
public class AuditResultBean {

    private String content;
    private String createTime;
    private String nickName;
    private String userIcon;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
