/*
 * Mutable event carrying two flags and a count.
 */
package com.zaltavan.dratatro.event;

public class GoNextEvent {
    private boolean next;
    private boolean right;
    private int nextNum;

    /**
     * The setters are named setIsNext and setIsRight while the getters are isNext and isRight.
     * nextNum stays zero unless it is set.
     */
    public void setIsNext(boolean next) {
        this.next = next;
    }

    public void setIsRight(boolean right) {
        this.right = right;
    }

    public boolean isNext() {
        return next;
    }

    public boolean isRight() {
        return right;
    }

    public int getNextNum() {
        return nextNum;
    }

    public void setNextNum(int nextNum) {
        this.nextNum = nextNum;
    }
}
