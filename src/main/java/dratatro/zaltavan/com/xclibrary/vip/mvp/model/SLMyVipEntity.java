/*
 * Carries a user's membership flags and end dates as received, with two boolean helpers that turn
 * the integer flags into true or false.
 */
package dratatro.zaltavan.com.xclibrary.vip.mvp.model;

public class SLMyVipEntity {

  private int isCelebrity;//是否名师讲，0不是，1是
  private int isSlVip;//是否申论名师讲会员，0不是，1是
  private int isXcVip;//是否行测名师讲会员，0不是，1是
  private String slDate;//申论会员截止日期
  private String xcDate;

  public String getXcDate() {
    return xcDate;
  }

  /**
   * True only when the flag is exactly 1, so 0 and any other number both read as not a member;
   * isSlVip() below follows the same rule.
   */
  public boolean isXcVip() {
    return isXcVip == 1;
  }

  public boolean isSlVip() {
    return isSlVip == 1;
  }

  public void setXcDate(String xcDate) {
    this.xcDate = xcDate;
  }

  public int getIsCelebrity() {
    return isCelebrity;
  }

  public void setIsCelebrity(int isCelebrity) {
    this.isCelebrity = isCelebrity;
  }

  public int getIsSlVip() {
    return isSlVip;
  }

  public void setIsSlVip(int isSlVip) {
    this.isSlVip = isSlVip;
  }

  public int getIsXcVip() {
    return isXcVip;
  }

  public void setIsXcVip(int isXcVip) {
    this.isXcVip = isXcVip;
  }

  public String getSlDate() {
    return slDate;
  }

  public void setSlDate(String slDate) {
    this.slDate = slDate;
  }
}
