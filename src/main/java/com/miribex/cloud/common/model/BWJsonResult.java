/*
 * The JSON body the exception handlers answer with: the error code and message of a
 * MyBaseException, written as {"errorCode":"…","errorMsg":"…"}.
 */
package com.miribex.cloud.common.model;

import com.miribex.cloud.common.exception.MyBaseException;

public class BWJsonResult<T> {

    private String errorCode;

    private String errorMsg;

    public BWJsonResult(MyBaseException e) {
        this.errorCode = e.getErrorCode();
        this.errorMsg = e.getErrorMsg();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
