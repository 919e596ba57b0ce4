/*
 * Holds one comment the user wrote, its praise state and what it refers to, plus a nested author
 * bean. Every field is a plain getter and setter pair with no checks.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.model;

/**
 * One comment of the user, with the author's reply and what it was written on.
 */
public class CommentsDTOList {

    private String id;
    private String title;
    private String content;
    /**
     * A timestamp.
     */
    private String gmtCreate;
    private String authorReply;
    /**
     * Starts at 0. Nothing here keeps it in step with praise, and setPraise leaves the count as it
     * is.
     */
    private int praiseNumber;
    /**
     * True when the user praised it.
     */
    private boolean praise;
    /**
     * relationType and relationId together name what the comment was written on.
     */
    private String relationType;
    private String relationId;
    private String packageId;
    /**
     * Null until it is set, so code that reads nickname or imageUrl through it needs a null check
     * first.
     */
    private UserBean user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getAuthorReply() {
        return authorReply;
    }

    public void setAuthorReply(String authorReply) {
        this.authorReply = authorReply;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    /**
     * Under bean naming, the is prefix makes this the boolean getter of the property praise.
     */
    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Holds only the author's display name and avatar image; both stay null unless they are set.
     */
    public static class UserBean {

        private String nickname;
        private String imageUrl;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
