package com.zaltavan.dratatro.app.mine;

/**
 * A message's readState: "01" read, "02" unread.
 */
public class ReadState {

    private static final String NOT_READ = "02";

    /**
     * Only a message marked unread counts as unread.
     */
    public static boolean isRead(String readState) {
        return !NOT_READ.equals(readState);
    }
}
