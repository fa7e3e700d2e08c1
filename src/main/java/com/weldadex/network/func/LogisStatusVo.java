package com.weldadex.network.func;

/**
 * The back end's answer envelope: a status code, a message and the data.
 */
public class LogisStatusVo<T> {

    private int code;
    private String msg;
    /**
     * The class has only getters, so callers cannot alter an answer.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
