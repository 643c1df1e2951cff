/*
 * An exception that carries a server status code next to the cause's message.
 */
package com.syletro.ttv.https.exception;

/**
 * 接口异常: code 为服务器返回的状态码, message 为原因的信息(服务器的 msg)
 */
public class ApiException extends Exception {
    private int code;

    public ApiException(Throwable throwable, int code) {
        // The message is taken from the cause, so passing a null cause throws
        // NullPointerException.
        super(throwable.getMessage(), throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
