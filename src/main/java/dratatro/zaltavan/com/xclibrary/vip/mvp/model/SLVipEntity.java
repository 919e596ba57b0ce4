/*
 * Describes one purchasable membership package, holding its name, type, description, validity,
 * prices and sort order, plus a local selection flag with its own accessors.
 */
package dratatro.zaltavan.com.xclibrary.vip.mvp.model;

public class SLVipEntity {
    private String bagName;//套餐名
    private String bagType; //套餐类型
    private String describes;//描述
    /**
     * This text and validDay are separate fields, and neither is derived from the other here.
     */
    private String expiryDate;// 有效期
    /**
     * Kept as a String rather than a boolean, so callers compare the text themselves.
     */
    private String isRecommend;// 是否推荐
    private float nowPrice ;// 现价
    private int orderby; //排序号
    private int originalPrice; // 原价
    private int validDay;// 有效期天数
    private String sysId; //  唯一ID
    /**
     * Not among the package's described fields; it starts false and is changed here only through
     * setSelect().
     */
    private boolean isSelect;
  
    public boolean isSelect() {
        return isSelect;
    }
  
    public void setSelect(boolean select) {
        isSelect = select;
    }
    
    public float getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(float nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getBagName() {
        return bagName;
    }
  
    public void setBagName(String bagName) {
        this.bagName = bagName;
    }
  
    public String getBagType() {
        return bagType;
    }
  
    public void setBagType(String bagType) {
        this.bagType = bagType;
    }
  
    public String getDescribes() {
        return describes;
    }
  
    public void setDescribes(String describes) {
        this.describes = describes;
    }
  
    public String getExpiryDate() {
        return expiryDate;
    }
  
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
  
    public String getIsRecommend() {
        return isRecommend;
    }
  
    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }
  
    /**
     * Overload for whole-number prices: the int widens to float, so setNowPrice(5) stores 5.0f,
     * while originalPrice stays an int field.
     */
    public void setNowPrice(int nowPrice) {
        this.nowPrice = nowPrice;
    }
    
    public int getOrderby() {
        return orderby;
    }
    
    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }
    
    public int getOriginalPrice() {
        return originalPrice;
    }
    
    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }
    
    public int getValidDay() {
        return validDay;
    }
    
    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }
    
    public String getSysId() {
        return sysId;
    }
    
    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
