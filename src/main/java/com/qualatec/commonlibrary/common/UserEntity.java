/*
 * Plain data holder the JSON parser fills through its setters; UserDataUtil turns it back into
 * JSON through its getters when saving. The top level carries status and timestamp beside result,
 * which holds the user's identity, login token, profile and account flags.
 */
package com.qualatec.commonlibrary.common;

/**
 * The login answer (password, code, WeChat/QQ login, mobile binding) and the user info answer.
 * UserDataUtil keeps the last one on the device.
 */
public class UserEntity {
    /**
     * Status of the answer the data came from, saved along with the user.
     */
    private int status;
    private long timestamp;
    /**
     * Can be null after parsing; UserDataUtil.getUserInfo puts in an empty one.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * JSON names are the field names; the flags arrive as isNewUser, isQQ and isWeChat.
     */
    public static class ResultBean {
        private String userId;
        /**
         * Stored on the device with the rest of the user whenever UserDataUtil.updateUserInfo
         * saves it.
         */
        private String token;
        private String name;
        private String userName;
        private String mobile;
        /**
         * Can be given to ImageUtil.loadSmallCircleImage, which takes a picture id or a full http
         * URL.
         */
        private String imageId;
        /**
         * Kept as text, as are province, city and town.
         */
        private String gender;
        private String province;
        private String city;
        private String town;
        private boolean isNewUser;
        private boolean isQQ;
        private boolean isWeChat;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public boolean isNewUser() {
            return isNewUser;
        }

        /**
         * The setter drops the is prefix, so setNewUser writes isNewUser; setQQ and setWeChat
         * follow the same pattern.
         */
        public void setNewUser(boolean newUser) {
            isNewUser = newUser;
        }

        public boolean isQQ() {
            return isQQ;
        }

        public void setQQ(boolean QQ) {
            isQQ = QQ;
        }

        public boolean isWeChat() {
            return isWeChat;
        }

        public void setWeChat(boolean weChat) {
            isWeChat = weChat;
        }
    }
}
