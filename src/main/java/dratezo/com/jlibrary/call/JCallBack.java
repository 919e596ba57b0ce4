/*
 * Single-method callback that hands the caller's agreed value back.
 */
package dratezo.com.jlibrary.call;

/**
 * 通用回调：调用方约定传回的值（如点击的按钮、输入的文字）
 */
public interface JCallBack {
    void baseCall(Object o);
}
