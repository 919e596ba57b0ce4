/*
 * One stroke kept in two forms. Four parallel coordinate lists hold the segments: index i runs
 * from (startX[i], startY[i]) to (endX[i], endY[i]). A Path list is what DrawView renders. The
 * JSONField annotation keeps the Paths out of fastjson output and input, so a move read back from
 * JSON has its coordinates but an empty path list.
 */
package com.zaltavan.dratatro.widget.drawview;

import android.graphics.Path;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * One finger stroke of a DrawView: its segments as start and end points (what is saved), and the
 * Path drawn from them (not saved).
 */
public class DrawMove {

    /**
     * The four lists stay the same length only because DrawView appends to all of them together;
     * the setters replace a list without checking its length.
     */
    private List<Float> startX = new ArrayList<>();
    private List<Float> startY = new ArrayList<>();
    private List<Float> endX = new ArrayList<>();
    private List<Float> endY = new ArrayList<>();
    private List<Path> drawingPathList = new ArrayList<>();

    public List<Float> getStartX() {
        return startX;
    }

    public void setStartX(List<Float> startX) {
        this.startX = startX;
    }

    public List<Float> getStartY() {
        return startY;
    }

    public void setStartY(List<Float> startY) {
        this.startY = startY;
    }

    public List<Float> getEndX() {
        return endX;
    }

    public void setEndX(List<Float> endX) {
        this.endX = endX;
    }

    public List<Float> getEndY() {
        return endY;
    }

    public void setEndY(List<Float> endY) {
        this.endY = endY;
    }

    @JSONField(serialize = false, deserialize = false)
    public List<Path> getDrawingPathList() {
        return drawingPathList;
    }
}
