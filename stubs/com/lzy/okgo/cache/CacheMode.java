// Replacement for OkGo 3.x CacheMode (com.lzy.okgo.cache).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
