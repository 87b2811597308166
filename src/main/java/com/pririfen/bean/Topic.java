/*
 * Serves as the reply type of getDetail, updateArticle and modifyAuditArticle and of every
 * ApiService list call that answers topics. A single reply therefore fills only the fields its
 * JSON carries, and the rest stay null or 0. Gson maps each field to the key of the same name,
 * including refDetail, which arrives as an array of objects that each hold a refDetail string.
 */
package com.pririfen.bean;

/**
 * A question with its answer, as the article and list calls answer it.
 */
public class Topic {

    private int id;
    private String title;
    private String content;
    private String answer;
    private String nickName;
    private int approval;
    /**
     * Boxed, unlike the other numbers, so a reply without this key leaves it null rather than 0;
     * unboxing it into an int then throws NullPointerException.
     */
    private Integer pageView;
    private String createTime;
    private String usericon;
    /**
     * Null, not an empty array, when the reply has no refDetail key, so check it before looping
     * over it.
     */
    private RefDetail[] refDetail;
    /**
     * Kept as raw int flags straight from the JSON; they read 0 when the key is absent, and
     * nothing here limits them to other values.
     */
    private int isApproval;
    private int isAttention;
    private int deptId;
    private String deptName;
    private String articleDesc;
    /**
     * Reads 0 when the reply lacks this key, the same as id and deptId, so 0 cannot tell a missing
     * id from a real one.
     */
    private int auditId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getApproval() {
        return approval;
    }

    public void setApproval(int approval) {
        this.approval = approval;
    }

    public Integer getPageView() {
        return pageView;
    }

    public void setPageView(Integer pageView) {
        this.pageView = pageView;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUsericon() {
        return usericon;
    }

    public void setUsericon(String usericon) {
        this.usericon = usericon;
    }

    public RefDetail[] getRefDetail() {
        return refDetail;
    }

    public void setRefDetail(RefDetail[] refDetail) {
        this.refDetail = refDetail;
    }

    public int getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(int isApproval) {
        this.isApproval = isApproval;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getArticleDesc() {
        return articleDesc;
    }

    public void setArticleDesc(String articleDesc) {
        this.articleDesc = articleDesc;
    }

    public int getAuditId() {
        return auditId;
    }

    public void setAuditId(int auditId) {
        this.auditId = auditId;
    }
}
