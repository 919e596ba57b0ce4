/*
 * Models a course catalog as one named, prefixed node with a flat list of leaf entries, and each
 * leaf repeats its root's name and prefix next to its own. The outer class and the static nested
 * leaf class are separate beans joined only by the leafCatalogs list. Neither computes anything,
 * so callers decide how the list is ordered and grouped.
 */
package dratatro.zaltavan.com.xclibrary.course.mvp.model;

import java.util.List;

public class SLChapterDirectorEntity {
    private String catalogName;
    private String catalogPrefix;
    /**
     * Null until set, since no empty list is created here, so callers must check for null before
     * iterating. The getter returns the same list instance that was passed to the setter.
     */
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
     * A leaf carries catalogNameRoot and catalogPrefixRoot so it can be shown with its parent's
     * labels without a reference back to the outer object. Nothing here keeps those copies equal
     * to the outer catalogName and catalogPrefix.
     */
    public static class LeafCatalogsBean {

        /**
         * Stored as a plain int, so values outside the listed codes are accepted without error,
         * and an unset item reads as 0, the first listed code.
         */
        private int itemType;//0-章，1-节像，2-知识章，3-知识节
        private String catalogNameRoot;
        private String catalogPrefixRoot;
        private String catalogId;
        private String gmtRelease;
        private String catalogName;
        private String catalogPrefix;
        private int clickNumber;
        /**
         * isFree is an int flag rather than a boolean, so callers compare it against a number, and
         * an unset value reads as 0.
         */
        private int isFree;
        private String recourceId;
        private String recourceType;
        /**
         * studyState is free text and, like the other String fields, stays null until set.
         */
        private String studyState;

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
