/*
 * Extends the circle dynamic with its comment tree. commentAllOutVOList holds top-level comments
 * of the nested class CommentAllOutVOListBeanX, and each of those has its own commentAllOutVOList
 * of replies of the class CommentAllOutVOListBean. Replies carry no list, so the tree is exactly
 * two levels deep. The class is Serializable through its parent, and both nested classes implement
 * Serializable, so the whole tree can pass through Java serialization. Every member is a plain
 * getter or setter over a field.
 */
package dratatro.zaltavan.com.xclibrary.friend.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A dynamic with its comments; a dynamicId of 0 or less means it was deleted.
 */
public class DynamicDetailEntity extends FriendSayRvEntity {

    /**
     * Null until set. It lists top-level comments, not the reply class that sits behind the same
     * field name inside them.
     */
    private List<CommentAllOutVOListBeanX> commentAllOutVOList;

    public List<CommentAllOutVOListBeanX> getCommentAllOutVOList() {
        return commentAllOutVOList;
    }

    public void setCommentAllOutVOList(List<CommentAllOutVOListBeanX> commentAllOutVOList) {
        // Keeps the caller's list reference, so later changes to that list show here.
        this.commentAllOutVOList = commentAllOutVOList;
    }

    /**
     * A comment with its replies; isSelected marks the highlighted one.
     */
    public static class CommentAllOutVOListBeanX implements Serializable {

        /**
         * id is a primitive long and reads 0 when absent; relationId is a String.
         */
        private long id;
        private String relationId;
        private String userName;
        private String userImg;
        private String fbTime;
        private String content;
        /**
         * praiseNumber and isLike are separate fields, and changing one leaves the other as it
         * was.
         */
        private int praiseNumber;
        private boolean isLike;
        /**
         * isCelebrity, isSlVip and isXcVip are ints, not booleans like isLike and isThePoster.
         */
        private int isCelebrity;
        private int isSlVip;
        private int isXcVip;
        private boolean isThePoster;
        /**
         * True when it has more replies than commentAllOutVOList holds.
         */
        private boolean isMore;
        /**
         * 1 when the comment was deleted.
         */
        private int whereDelete;
        /**
         * A primitive boolean, so it starts false on a newly built comment.
         */
        private boolean isSelected;
        /**
         * The replies of this comment. The reply class has no list of its own.
         */
        private List<CommentAllOutVOListBean> commentAllOutVOList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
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

        public String getFbTime() {
            return fbTime;
        }

        public void setFbTime(String fbTime) {
            this.fbTime = fbTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPraiseNumber() {
            return praiseNumber;
        }

        public void setPraiseNumber(int praiseNumber) {
            this.praiseNumber = praiseNumber;
        }

        public boolean isLike() {
            return isLike;
        }

        /**
         * Writes isLike only; praiseNumber keeps its value.
         */
        public void setLike(boolean like) {
            this.isLike = like;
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

        public boolean isThePoster() {
            return isThePoster;
        }

        public void setThePoster(boolean thePoster) {
            this.isThePoster = thePoster;
        }

        public boolean isMore() {
            return isMore;
        }

        public void setMore(boolean more) {
            this.isMore = more;
        }

        public int getWhereDelete() {
            return whereDelete;
        }

        /**
         * Any int is stored as given.
         */
        public void setWhereDelete(int whereDelete) {
            this.whereDelete = whereDelete;
        }

        /**
         * isSelected() and getSelected() return the same field, so either name reads one value.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public boolean getSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<CommentAllOutVOListBean> getCommentAllOutVOList() {
            return commentAllOutVOList;
        }

        /**
         * Stores the caller's list as given, so the caller and this comment share it.
         */
        public void setCommentAllOutVOList(List<CommentAllOutVOListBean> commentAllOutVOList) {
            this.commentAllOutVOList = commentAllOutVOList;
        }

        /**
         * A reply; hfName is the user it answers.
         */
        public static class CommentAllOutVOListBean implements Serializable {

            /**
             * Carries the same author, time, like and badge fields as a comment, plus hfName and
             * isHuiftop, and has no list, which ends the tree.
             */
            private long id;
            private String relationId;
            private String userName;
            private String userImg;
            private String fbTime;
            private String content;
            private String hfName;
            private boolean isHuiftop;
            private int praiseNumber;
            private boolean isLike;
            private int isCelebrity;
            private int isSlVip;
            private int isXcVip;
            private boolean isThePoster;
            /**
             * Unlike the comment class, a reply reads this flag only through isSelected(), with no
             * getSelected().
             */
            private boolean isSelected;

            /**
             * Reply ids are primitive longs too, so a missing id reads 0.
             */
            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getRelationId() {
                return relationId;
            }

            public void setRelationId(String relationId) {
                this.relationId = relationId;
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

            public String getFbTime() {
                return fbTime;
            }

            public void setFbTime(String fbTime) {
                this.fbTime = fbTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * hfName is stored as given and is not tied to any other object's userName here.
             */
            public String getHfName() {
                return hfName;
            }

            public void setHfName(String hfName) {
                this.hfName = hfName;
            }

            public boolean isHuiftop() {
                return isHuiftop;
            }

            public void setHuiftop(boolean huiftop) {
                this.isHuiftop = huiftop;
            }

            public int getPraiseNumber() {
                return praiseNumber;
            }

            public void setPraiseNumber(int praiseNumber) {
                this.praiseNumber = praiseNumber;
            }

            public boolean isLike() {
                return isLike;
            }

            /**
             * As in the comment class, this leaves praiseNumber alone.
             */
            public void setLike(boolean like) {
                this.isLike = like;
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

            public boolean isThePoster() {
                return isThePoster;
            }

            public void setThePoster(boolean thePoster) {
                this.isThePoster = thePoster;
            }

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Changes only this reply. The parent comment's flag and the other replies keep their
             * own values.
             */
            public void setSelected(boolean selected) {
                this.isSelected = selected;
            }
        }
    }
}
