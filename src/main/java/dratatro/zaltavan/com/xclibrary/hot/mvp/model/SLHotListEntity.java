/*
 * Holds one entry of a ranked list: a name, a short text, an sysId string, an int ranking, two
 * double indexes and a boolean flag. Every field sits behind a plain getter/setter pair with no
 * checks, so nulls and any numeric values pass through unchanged, and nothing derives ranking from
 * the indexes.
 */
package dratatro.zaltavan.com.xclibrary.hot.mvp.model;

public class SLHotListEntity {

    private double changeIndex;
    private double hotspotIndex;
    private String name;
    private int ranking;
    private String smallContent;
    private String sysId;
    /**
     * Starts false. The accessors isShowNumber and setShowNumber name the property showNumber,
     * while the field itself is named isShowNumber.
     */
    private boolean isShowNumber = false;

    public boolean isShowNumber() {
        return isShowNumber;
    }

    public void setShowNumber(boolean showNumber) {
        isShowNumber = showNumber;
    }

    public double getChangeIndex() {
        return changeIndex;
    }

    public void setChangeIndex(double changeIndex) {
        this.changeIndex = changeIndex;
    }

    public double getHotspotIndex() {
        return hotspotIndex;
    }

    public void setHotspotIndex(double hotspotIndex) {
        this.hotspotIndex = hotspotIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getSmallContent() {
        return smallContent;
    }

    public void setSmallContent(String smallContent) {
        this.smallContent = smallContent;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
