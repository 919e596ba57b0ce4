/*
 * Describes one node of a knowledge-type tree. The class nests through childTypeList, so a type
 * and its sub-types share one shape and can be walked recursively.
 */
package dratatro.zaltavan.com.xclibrary.home.mvp.model;

import java.util.List;

/**
 * One knowledge type with the user's rank in it and its sub-types.
 */
public class XCKnowAllBean {

    private long typeId;
    private String typeName;
    /**
     * The rank is kept as a String, not as a number.
     */
    private String userRank;
    /**
     * Starts null. Each child may hold its own children, so the shown code sets no depth limit.
     */
    private List<XCKnowAllBean> childTypeList;

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUserRank() {
        return userRank;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public List<XCKnowAllBean> getChildTypeList() {
        return childTypeList;
    }

    public void setChildTypeList(List<XCKnowAllBean> childTypeList) {
        this.childTypeList = childTypeList;
    }
}
