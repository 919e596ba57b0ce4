/*
 * Models a ranking result on two levels. The outer ResultBean carries the user's own userRanking,
 * a durationS and an encourage text. Its rankingList holds one RankingListBean per listed user,
 * with ranking, userName, avatar and durationS.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class RankingEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * An int that defaults to 0, so a missing ranking cannot be told apart from a value of 0.
         */
        private int userRanking;
        /**
         * durationS is a String at both levels, so comparing durations between the user and the
         * listed entries needs parsing.
         */
        private String durationS;
        private String encourage;
        /**
         * Null when not set; the getter returns the stored list itself, and nothing here keeps it
         * sorted by ranking.
         */
        private List<RankingListBean> rankingList;

        public int getUserRanking() {
            return userRanking;
        }

        public void setUserRanking(int userRanking) {
            this.userRanking = userRanking;
        }

        public String getDurationS() {
            return durationS;
        }

        public void setDurationS(String durationS) {
            this.durationS = durationS;
        }

        public String getEncourage() {
            return encourage;
        }

        public void setEncourage(String encourage) {
            this.encourage = encourage;
        }

        public List<RankingListBean> getRankingList() {
            return rankingList;
        }

        public void setRankingList(List<RankingListBean> rankingList) {
            this.rankingList = rankingList;
        }

        /**
         * Nested inside ResultBean, so outside code names it
         * RankingEntity.ResultBean.RankingListBean.
         */
        public static class RankingListBean {
            /**
             * Each entry's position is kept as given; nothing checks that rankings are unique or
             * consecutive.
             */
            private int ranking;
            private String userName;
            private String avatar;
            private String durationS;

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getDurationS() {
                return durationS;
            }

            public void setDurationS(String durationS) {
                this.durationS = durationS;
            }
        }
    }
}
