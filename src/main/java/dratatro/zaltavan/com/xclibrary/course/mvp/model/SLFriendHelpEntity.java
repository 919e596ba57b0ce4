/*
 * Holds one page of helping friends: a total count plus a list of DataBean rows, each with an
 * image, a name, a time and an amount, all as strings. total is a separate int, so it need not
 * match the size of the list on the page.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.model;

import java.util.List;

/**
 * One page of the friends who helped a bargain; total counts them all.
 */
public class SLFriendHelpEntity {

    private int total;
    /**
     * data has no default, so callers must check it for null before iterating.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String imageUrl;
        private String userName;
        private String createTime;
        /**
         * discountPriceApp is a string, so adding up the helped amounts needs each value parsed
         * first.
         */
        private String discountPriceApp;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDiscountPriceApp() {
            return discountPriceApp;
        }

        public void setDiscountPriceApp(String discountPriceApp) {
            this.discountPriceApp = discountPriceApp;
        }
    }
}
