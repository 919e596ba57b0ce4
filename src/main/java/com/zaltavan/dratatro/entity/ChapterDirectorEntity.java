/*
 * Response model for a two-level catalog added to BaseEntity. Each ResultBean is a chapter with a
 * name, a prefix and a list of LeafCatalogsBean entries. Each entry carries ids, counters, a
 * resource reference, a study state and extra root and item-type fields. The classes only store
 * values; no method here derives or checks anything.
 */
package com.zaltavan.dratatro.entity;

import java.util.List;

public class ChapterDirectorEntity extends BaseEntity {

    /**
     * Null until set, so callers iterating it must handle null as well as an empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One chapter node. Its leafCatalogs list may be null or empty, and the getter returns the
     * same list instance, so edits through it change this bean.
     */
    public static class ResultBean {
        /**
         * catalogName ：string catalogPrefix ：string leafCatalogs[] ：object
         * catalogId ：string catalogPrefix ：string catalogName ：string clickNumber ：number
         * isFree ：number recourceType ：string recourceId ：string studyState ：number
         */

        private String catalogName;
        private String catalogPrefix;
        private List<LeafCatalogsBean> leafCatalogs;

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getCatalogPrefix() {
            return catalogPrefix;
        }

        public void setCatalogPrefix(String catalogPrefix) {
            this.catalogPrefix = catalogPrefix;
        }

        public List<LeafCatalogsBean> getLeafCatalogs() {
            return leafCatalogs;
        }

        public void setLeafCatalogs(List<LeafCatalogsBean> leafCatalogs) {
            this.leafCatalogs = leafCatalogs;
        }

        /**
         * One leaf entry. Its int fields read 0 when never set and its String fields read null, so
         * an absent key and an explicit 0 look the same for clickNumber, isFree and itemType.
         */
        public static class LeafCatalogsBean {
            private String catalogId;
            private String catalogName;
            private String catalogPrefix;
            /**
             * A plain int, so a missing value becomes 0 rather than null.
             */
            private int clickNumber;
            private int isFree;
            private String recourceId;
            private String recourceType;
            /**
             * Stored as a String, so any comparison against it has to use string values.
             */
            private String studyState;
            private String gmtRelease;
            /**
             * These two root fields are separate from the enclosing ResultBean's name and prefix;
             * nothing here copies those values in, so they stay null unless set.
             */
            private String catalogNameRoot;
            private String catalogPrefixRoot;
            /**
             * Not among the keys listed above; it starts at 0 and changes only through
             * setItemType.
             */
            private int itemType;

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getCatalogNameRoot() {
                return catalogNameRoot;
            }

            public void setCatalogNameRoot(String catalogNameRoot) {
                this.catalogNameRoot = catalogNameRoot;
            }

            public String getCatalogPrefixRoot() {
                return catalogPrefixRoot;
            }

            public void setCatalogPrefixRoot(String catalogPrefixRoot) {
                this.catalogPrefixRoot = catalogPrefixRoot;
            }

            public String getCatalogId() {
                return catalogId;
            }

            public void setCatalogId(String catalogId) {
                this.catalogId = catalogId;
            }

            public String getGmtRelease() {
                return gmtRelease;
            }

            public void setGmtRelease(String gmtRelease) {
                this.gmtRelease = gmtRelease;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public void setCatalogName(String catalogName) {
                this.catalogName = catalogName;
            }

            public String getCatalogPrefix() {
                return catalogPrefix;
            }

            public void setCatalogPrefix(String catalogPrefix) {
                this.catalogPrefix = catalogPrefix;
            }

            public int getClickNumber() {
                return clickNumber;
            }

            public void setClickNumber(int clickNumber) {
                this.clickNumber = clickNumber;
            }

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public String getRecourceId() {
                return recourceId;
            }

            public void setRecourceId(String recourceId) {
                this.recourceId = recourceId;
            }

            public String getRecourceType() {
                return recourceType;
            }

            public void setRecourceType(String recourceType) {
                this.recourceType = recourceType;
            }

            public String getStudyState() {
                return studyState;
            }

            public void setStudyState(String studyState) {
                this.studyState = studyState;
            }
        }
    }
}
