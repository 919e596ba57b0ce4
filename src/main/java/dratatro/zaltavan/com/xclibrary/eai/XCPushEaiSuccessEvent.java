/*
 * Carries no data, so only its type marks the occurrence.
 */
package dratatro.zaltavan.com.xclibrary.eai;

public class XCPushEaiSuccessEvent {


    public XCPushEaiSuccessEvent() {
    }


}
