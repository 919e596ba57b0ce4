/*
 * Holds one nested result with two parts: a single ranking record in slExamMockRankingDTO and a
 * list of ranking rows in slExamMockRankingList. Both record types carry a ranking number, a
 * score, a user name and a user image, all as strings, and the list rows also carry a sysId.
 * Reading either part takes a null check on result and then on the part, since nothing here fills
 * them.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class MockRankingEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A single record, null until set and kept apart from the list; nothing ties it to any
         * list row.
         */
        private SlExamMockRankingDTO slExamMockRankingDTO;
        /**
         * Null until set; the getter returns this same list rather than a copy.
         */
        private List<RankingListBean> slExamMockRankingList;

        public SlExamMockRankingDTO getSlExamMockRankingDTO() {
            return slExamMockRankingDTO;
        }

        public void setSlExamMockRankingDTO(SlExamMockRankingDTO slExamMockRankingDTO) {
            this.slExamMockRankingDTO = slExamMockRankingDTO;
        }

        public List<RankingListBean> getSlExamMockRankingList() {
            return slExamMockRankingList;
        }

        public void setSlExamMockRankingList(List<RankingListBean> slExamMockRankingList) {
            this.slExamMockRankingList = slExamMockRankingList;
        }

        public static class SlExamMockRankingDTO {
            /**
             * A string, so sorting by it as text puts "10" before "9"; parse it to order
             * numerically.
             */
            private String rankingNum;
            private String score;
            private String userName;
            private String userImg;

            public String getRankingNum() {
                return rankingNum;
            }

            public void setRankingNum(String rankingNum) {
                this.rankingNum = rankingNum;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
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
        }

        /**
         * Differs from SlExamMockRankingDTO only by sysId, yet the two are separate classes, so
         * one cannot be passed where the other is expected.
         */
        public static class RankingListBean {
            private String sysId;
            private String rankingNum;
            private String score;
            private String userName;
            private String userImg;

            public String getSysId() {
                return sysId;
            }

            public void setSysId(String sysId) {
                this.sysId = sysId;
            }

            public String getRankingNum() {
                return rankingNum;
            }

            public void setRankingNum(String rankingNum) {
                this.rankingNum = rankingNum;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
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
        }
    }
}
