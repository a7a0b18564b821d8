/*
 * The project's base exception: an unchecked exception holding an error code and an error message,
 * which the exception handlers copy into the BWJsonResult body.
 */
package com.miribex.cloud.common.exception;

public class MyBaseException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private String errorCode;

    private String errorMsg;

    public MyBaseException(String errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
