package com.zzxy.httplibrary;

/**
 * Envelope of every answer of the app's server: {@code status}, {@code msg} and the payload in
 * {@code result} or {@code data}. Status 200 is success.
 */
public class QdResponse<T> {
    public static final int STATUS_OK = 200;

    private int status;
    private String msg;
    private T result;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return status == STATUS_OK;
    }
}
