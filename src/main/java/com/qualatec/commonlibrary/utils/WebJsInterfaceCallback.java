package com.qualatec.commonlibrary.utils;

/**
 * Told by AndroidInterfaceWeb when the page reports its content height.
 */
public interface WebJsInterfaceCallback {
    void webHeight(Float height);
}
