package com.qualatec.commonlibrary.base;

/**
 * 功能描述:MVP的IBaseView
 */
public interface IBaseView {
        /**
         * 显示提示信息
         */
        void showErrorMsg(String message);

        /**
         * 显示加载进度
         */
        void showLoadingDialog();

        /**
         * 隐藏加载进度
         */
        void cancelLoadingDialog();

}
