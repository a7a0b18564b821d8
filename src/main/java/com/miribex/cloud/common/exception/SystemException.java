/*
 * A MyBaseException built from a SystemErrorEnum constant's code and message.
 */
package com.miribex.cloud.common.exception;

import com.miribex.cloud.common.enumutil.SystemErrorEnum;

public class SystemException extends MyBaseException {

    private static final long serialVersionUID = 1L;

    public SystemException(SystemErrorEnum errorEnum) {
        super(errorEnum.getCode(), errorEnum.getMsg());
    }
}
