/*
 * Pairs a question position with its score; both fields are public as well as exposed by getters,
 * and there are no setters.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.model;

public class SLEvaluateScoreEntity {
    public int getPosition() {
        return position;
    }

    //position是题目位置
    public int position;
    //score是分数
    public int score;

    public int getScore() {
        return score;
    }
    public SLEvaluateScoreEntity(int position, int score) {
        this.position = position;
        this.score = score;
    }
}
