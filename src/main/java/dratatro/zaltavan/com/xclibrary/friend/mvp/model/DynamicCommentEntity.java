/*
 * Holds one comment row as plain fields: the comment's own id, text, author and time, and its like
 * state and count. The dy* fields then describe the dynamic, and the it* fields describe the
 * comment it replies to. Only getters and setters live here, and no field is derived from another.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model;

/**
 * One comment of the user, with the dynamic and the comment it answers.
 */
public class DynamicCommentEntity {

    /**
     * id is a primitive long and reads 0 when absent, while commentId, dynamicId and itCommentId
     * are boxed Longs that can stay null.
     */
    private long id;
    private Long commentId;
    private String commentText;
    private String userName;
    private String userImg;
    private String fbTime;
    /**
     * Stored apart from praiseNumber; setting one does not change the other, so a caller that
     * toggles the like must update both.
     */
    private boolean isLike;
    private int praiseNumber;
    private Long dynamicId;
    /**
     * dyUserId is a String, unlike the numeric ids above.
     */
    private String dyUserId;
    private String dyUserName;
    private String dynamicText;
    /**
     * A boxed Long, so it stays null until set, as do the two it* strings below it.
     */
    private Long itCommentId;
    private String itCommentText;
    private String itUserName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    /**
     * fbTime is kept as a string, and nothing here parses it.
     */
    public String getFbTime() {
        return fbTime;
    }

    public void setFbTime(String fbTime) {
        this.fbTime = fbTime;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        this.isLike = like;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public Long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(Long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDyUserId() {
        return dyUserId;
    }

    public void setDyUserId(String dyUserId) {
        this.dyUserId = dyUserId;
    }

    public String getDyUserName() {
        return dyUserName;
    }

    public void setDyUserName(String dyUserName) {
        this.dyUserName = dyUserName;
    }

    public String getDynamicText() {
        return dynamicText;
    }

    public void setDynamicText(String dynamicText) {
        this.dynamicText = dynamicText;
    }

    public Long getItCommentId() {
        return itCommentId;
    }

    public void setItCommentId(Long itCommentId) {
        this.itCommentId = itCommentId;
    }

    public String getItCommentText() {
        return itCommentText;
    }

    public void setItCommentText(String itCommentText) {
        this.itCommentText = itCommentText;
    }

    public String getItUserName() {
        return itUserName;
    }

    public void setItUserName(String itUserName) {
        this.itUserName = itUserName;
    }
}
