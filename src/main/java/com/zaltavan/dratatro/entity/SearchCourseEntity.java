/*
 * Wraps a list of course search results. Each ResultBean carries a course id, a count, a name, a
 * brief, a thumbnail and three prices. The list is null until setResult is called and is stored by
 * reference, not copied.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class SearchCourseEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String courseId;
        /**
         * A long, unlike the int price fields below, so it can hold values past the int range.
         */
        private long count;
        private String name;
        private String brief;
        private String thumbnail;
        /**
         * Together with vipPrice and originalPrice, a whole int; this class applies no unit, scale
         * or rounding, and all three read as 0 when unset.
         */
        private int price;
        private int vipPrice;
        private int originalPrice;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(int vipPrice) {
            this.vipPrice = vipPrice;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }
    }
}
