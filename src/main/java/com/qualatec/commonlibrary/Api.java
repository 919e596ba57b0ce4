/*
 * Shared network constants: base service URLs, a product key, numeric status codes and a timeout
 * value.
 */
package com.qualatec.commonlibrary;

/**
 * 封装好的基础服务URL
 */
public interface Api {
    /*---------------线上正式环境----------------*/
    String BASE_URL_NAME = "old";
    String BASE_URL = "https://www.app-service.example/";
    String APP_DOMAIN = "https://www.app-service.example/practice/";


    String PRODUCT = "product";

    int ERROR = 500;
    int RequestSuccess = 200;
    int OVERTIME = 40002;
    int TIMEOUTLOGIN = 40003;
    int OTHERLOGIN = 40004;
    /**
     * Held as a String, unlike the int codes nearby, so it must be compared as text.
     */
    String BIND_MOILBE = "40012";
    int OUT_SECONDS = 30;
}
