/*
 * Holds one dynamic as parsed fields: who posted it with their badges and follow state, text and
 * pictures, a question id and text, counts, like and reward state, and the data of the dynamic it
 * forwards. Through result, the same class also parses a list answer, and DynamicDetailEntity
 * builds on it by adding comments. It implements Serializable, so its objects can pass through
 * Java serialization as long as the lists they hold are serializable too.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One dynamic of the circle; the fo* fields describe the forwarded one.
 */
public class FriendSayRvEntity implements Serializable {

    /**
     * The page of dynamics when this class is the whole answer of the dynamics list.
     */
    private List<FriendSayRvEntity> result;

    /**
     * id and dynamicId are separate primitive longs, and each reads 0 when absent. Nothing here
     * keeps them equal.
     */
    private long id;
    private long dynamicId;
    /**
     * userId is a String, although the two ids above are longs.
     */
    private String userId;
    private String userName;
    private String userImg;
    /**
     * The three badge flags are ints, not booleans.
     */
    private int isCelebrity;
    private int isSlVip;
    private int isXcVip;
    /**
     * 0 none, 1 following, 2 oneself, 3 both ways.
     */
    private int wherFollow;
    /**
     * text and textTwo are independent strings; neither is derived from the other.
     */
    private String text;
    private String textTwo;
    /**
     * Null until set. getImageList returns the stored list, not a copy.
     */
    private List<String> imageList;
    /**
     * issueTime is kept as a string, and nothing here parses it.
     */
    private String issueTime;
    /**
     * dyOrAn and modularType are plain ints, and nothing here checks their values.
     */
    private int dyOrAn;
    private int modularType;
    /**
     * questionId defaults to 0 and question to null when the answer leaves them out.
     */
    private long questionId;
    private String question;
    /**
     * The five counts are primitive ints that no other field updates: setting isLike, for one,
     * leaves likeNum unchanged.
     */
    private int lookNum;
    private int likeNum;
    private int commentNum;
    private int forwardNum;
    /**
     * rewardNum is a count kept apart from rewardType, and neither is set from the other.
     */
    private int rewardNum;
    /**
     * 0 may reward, 1 rewarded, 2 and 3 no reward.
     */
    private int rewardType;
    private boolean isLike;
    /**
     * 1 for a forwarded dynamic.
     */
    private int whetherToForward;
    /**
     * foDynamicId reads 0, and the three fo* strings read null, when they are left unset.
     */
    private long foDynamicId;
    private String foUserId;
    private String foUserName;
    private String foUserImg;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public int getIsCelebrity() {
        return isCelebrity;
    }

    public void setIsCelebrity(int isCelebrity) {
        this.isCelebrity = isCelebrity;
    }

    public int getIsSlVip() {
        return isSlVip;
    }

    public void setIsSlVip(int isSlVip) {
        this.isSlVip = isSlVip;
    }

    public int getIsXcVip() {
        return isXcVip;
    }

    public void setIsXcVip(int isXcVip) {
        this.isXcVip = isXcVip;
    }

    public int getWherFollow() {
        return wherFollow;
    }

    public void setWherFollow(int wherFollow) {
        this.wherFollow = wherFollow;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextTwo() {
        return textTwo;
    }

    public void setTextTwo(String textTwo) {
        this.textTwo = textTwo;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public int getDyOrAn() {
        return dyOrAn;
    }

    public void setDyOrAn(int dyOrAn) {
        this.dyOrAn = dyOrAn;
    }

    public int getModularType() {
        return modularType;
    }

    public void setModularType(int modularType) {
        this.modularType = modularType;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Only changes the flag; the caller adjusts likeNum itself.
     */
    public void setLike(boolean like) {
        this.isLike = like;
    }

    public int getWhetherToForward() {
        return whetherToForward;
    }

    public void setWhetherToForward(int whetherToForward) {
        this.whetherToForward = whetherToForward;
    }

    public long getFoDynamicId() {
        return foDynamicId;
    }

    public void setFoDynamicId(long foDynamicId) {
        this.foDynamicId = foDynamicId;
    }

    public String getFoUserId() {
        return foUserId;
    }

    public void setFoUserId(String foUserId) {
        this.foUserId = foUserId;
    }

    public String getFoUserName() {
        return foUserName;
    }

    public void setFoUserName(String foUserName) {
        this.foUserName = foUserName;
    }

    public String getFoUserImg() {
        return foUserImg;
    }

    public void setFoUserImg(String foUserImg) {
        this.foUserImg = foUserImg;
    }

    /**
     * Each item of this list is itself a FriendSayRvEntity and so carries a result field of its
     * own.
     */
    public List<FriendSayRvEntity> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference as given.
     */
    public void setResult(List<FriendSayRvEntity> result) {
        this.result = result;
    }
}
