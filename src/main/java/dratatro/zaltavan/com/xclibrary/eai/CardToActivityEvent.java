/*
 * Immutable pair of ints, current and mode; the one-argument constructor fixes mode at 0, and
 * there are no setters to change either value afterwards.
 */
package dratatro.zaltavan.com.xclibrary.eai;

public class CardToActivityEvent {
    private int current;
    private int mode;

    public CardToActivityEvent(int current) {
        mode = 0;
        this.current = current;
    }

    public CardToActivityEvent(int current, int mode) {
        this.current = current;
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public int getCurrent() {
        return current;
    }
}
