/*
 * Holds one row of the getScoreList reply: a nickname, an icon and an integer score. Gson fills
 * the fields by name, and totalScore stays 0 when the reply has no such key.
 */
package com.pririfen.bean;

/**
 * A row of the score ranking.
 */
public class ScoreBean {

    private String nickName;
    private int totalScore;
    private String usericon;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getUsericon() {
        return usericon;
    }

    public void setUsericon(String usericon) {
        this.usericon = usericon;
    }
}
