package com.weldadex.network.func;

/**
 * A request the back end answered with an error: by code alone, by message alone, or with the
 * whole answer.
 */
public class LogisApiException extends RuntimeException {

    private int code;
    private LogisStatusVo logisStatusVo;

    public LogisApiException(int code) {
        // The code goes into the message so logs show it. logisStatusVo stays null here.
        super("code " + code);
        this.code = code;
    }

    public LogisApiException(String msg) {
        // With this form, code stays 0 and logisStatusVo stays null.
        super(msg);
    }

    public LogisApiException(LogisStatusVo logisStatusVo) {
        // logisStatusVo must not be null here. Its msg becomes the exception message.
        super(logisStatusVo.getMsg());
        this.code = logisStatusVo.getCode();
        this.logisStatusVo = logisStatusVo;
    }

    public int getCode() {
        return code;
    }

    public LogisStatusVo getLogisStatusVo() {
        return logisStatusVo;
    }
}
