package dratatro.zaltavan.com.xclibrary.home.mvp.model;

/**
 * One banner page: its image and where a tap leads.
 */
public class XCBannerEntity {

    private String bannerAddr;
    private String relationAddr;
    /**
     * "01" web page, "02" practice, "03" paper, "04" article.
     */
    private String type;

    public String getBannerAddr() {
        return bannerAddr;
    }

    public void setBannerAddr(String bannerAddr) {
        this.bannerAddr = bannerAddr;
    }

    public String getRelationAddr() {
        return relationAddr;
    }

    public void setRelationAddr(String relationAddr) {
        this.relationAddr = relationAddr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
