/*
 * Holds one question type's name and the user's rank in it as a double, so a rank can carry a
 * fractional part.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.model;

/**
 * The user's rank in one question type.
 */
public class SLEvaluateRadarEntity {

    private String typeName;
    private double userRank;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public double getUserRank() {
        return userRank;
    }

    public void setUserRank(double userRank) {
        this.userRank = userRank;
    }
}
