/*
 * Models one evaluation question with its topicName and its answers. Each answer holds an id, a
 * topicValue, a name and a selection flag, and SLEvaluateOneAdapter reads that flag to colour the
 * answer's cell.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One question of the evaluation with its answers; isSelected is local state.
 */
public class SLEvaluateEntity implements Serializable {

    private String topicName;
    /**
     * RoutesBean also implements Serializable. Without it, serializing a question whose routes
     * list holds answers would fail.
     */
    private List<RoutesBean> routes;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public void setRoutes(List<RoutesBean> routes) {
        this.routes = routes;
    }

    public static class RoutesBean implements Serializable {

        private int id;
        private int topicValue;
        private String topicName;
        private boolean isSelected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTopicValue() {
            return topicValue;
        }

        public void setTopicValue(int topicValue) {
            this.topicValue = topicValue;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Changes only this answer object; the cell shows the new colour only after the adapter
         * binds it again.
         */
        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }
    }
}
