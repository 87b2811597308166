/*
 * Serves as the reply type of login, registration, getUserInfo and both authentication submits,
 * and as each row of getAllDegree, so any one reply fills only some of these fields. Gson fills
 * the fields by name; int fields read 0 and string fields read null when the reply lacks their
 * key. The class has no logic beyond its accessors.
 */
package com.pririfen.bean;

/**
 * The account as the server answers it: login, register, profile and the degree rows.
 */
public class User {

    private int userId;
    /**
     * Keeps the token exactly as this reply gave it; the token from getNewToken arrives in
     * StatusBean instead and is not written here.
     */
    private String token;
    private String usericon;
    /**
     * These two states are raw ints from the reply; MyConstant has static fields with similar
     * names, and this class never writes to them.
     */
    private int idCardStatus;
    private int doctorStatus;
    private String nickName;
    /**
     * These counters default to 0 when their key is absent, so 0 cannot tell a missing key from a
     * real zero.
     */
    private int score;
    private int totalArticle;
    private int totalApproval;
    private int totalAnswer;
    private String deptName;
    private String degree;
    private String doctorPic;
    /**
     * A separate key from nickName; each is filled only from its own JSON key, and neither falls
     * back to the other.
     */
    private String name;
    private int degreeId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsericon() {
        return usericon;
    }

    public void setUsericon(String usericon) {
        this.usericon = usericon;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public void setIdCardStatus(int idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public int getDoctorStatus() {
        return doctorStatus;
    }

    public void setDoctorStatus(int doctorStatus) {
        this.doctorStatus = doctorStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotalArticle() {
        return totalArticle;
    }

    public void setTotalArticle(int totalArticle) {
        this.totalArticle = totalArticle;
    }

    public int getTotalApproval() {
        return totalApproval;
    }

    public void setTotalApproval(int totalApproval) {
        this.totalApproval = totalApproval;
    }

    public int getTotalAnswer() {
        return totalAnswer;
    }

    public void setTotalAnswer(int totalAnswer) {
        this.totalAnswer = totalAnswer;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDoctorPic() {
        return doctorPic;
    }

    public void setDoctorPic(String doctorPic) {
        this.doctorPic = doctorPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDegreeId() {
        return degreeId;
    }

    public void setDegreeId(int degreeId) {
        this.degreeId = degreeId;
    }
}
