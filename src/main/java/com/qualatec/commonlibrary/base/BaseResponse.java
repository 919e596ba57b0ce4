package com.qualatec.commonlibrary.base;

/**
 * The envelope of every server answer. result is kept as raw text: a JSON object or array arrives
 * as its JSON text, a number or string as its text.
 */
public class BaseResponse {
    private int status;
    private String message;
    private long timestamp;
    private String result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
