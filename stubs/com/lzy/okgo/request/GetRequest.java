// Replacement for OkGo 3.x GetRequest (com.lzy.okgo.request): the URL of a GET that OkDownload sends.
package com.lzy.okgo.request;

public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
