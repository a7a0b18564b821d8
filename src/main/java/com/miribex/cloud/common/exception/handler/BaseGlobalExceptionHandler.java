/*
 * Turns an exception raised while serving a request into a BWJsonResult body and logs it with the
 * request URI. handleError sorts any exception: it rethrows one whose class carries
 * @ResponseStatus, unwraps proxy wrappers, lets MyBaseException keep its own code and message, and
 * maps anything else to a generic SYSTEM_ERROR result. handleMyError is the MyBaseException path
 * alone.
 */
package com.miribex.cloud.common.exception.handler;

import com.miribex.cloud.common.enumutil.SystemErrorEnum;
import com.miribex.cloud.common.exception.MyBaseException;
import com.miribex.cloud.common.exception.SystemException;
import com.miribex.cloud.common.model.BWJsonResult;
import com.miribex.cloud.common.model.BaseJsonModel;

import java.lang.reflect.UndeclaredThrowableException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * 全局异常处理
 *
 */
public class BaseGlobalExceptionHandler {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Logged in place of a null exception message; it never reaches the response body.
     */
    protected static final String DEFAULT_ERROR_MESSAGE = "系统忙，请稍后再试";

    protected BWJsonResult<BaseJsonModel> handleError(HttpServletRequest req, HttpServletResponse rsp, Exception e) throws Exception {
        String errorMsg = "";
        String errorCode = "-1";
        BWJsonResult<BaseJsonModel> result = null;
        // findAnnotation also searches superclasses and meta-annotations, so a subclass of an
        // annotated exception is rethrown too.
        if (AnnotationUtils.findAnnotation(e.getClass(), ResponseStatus.class) != null) {
            // 如果出现 404, 500错误，交给已定义的 HTTP 相关错误异常处理器处理
            throw e;
        }

        // A checked exception thrown through a JDK dynamic proxy arrives wrapped this way;
        // unwrapping first lets the MyBaseException test below see the real type.
        if (e instanceof UndeclaredThrowableException) {
            e = (Exception) ((UndeclaredThrowableException) e).getUndeclaredThrowable();
        }

        if (e instanceof MyBaseException) {
            errorCode = ((MyBaseException) e).getErrorCode();
            errorMsg = ((MyBaseException) e).getErrorMsg();
            result = new BWJsonResult<BaseJsonModel>((MyBaseException) e);
            logger.warn("Request: {} raised exception errcode:{} errmsg:{}", req.getRequestURI(), errorCode, errorMsg);
        } else {
            // The original message only reaches the log; the client gets the fixed SYSTEM_ERROR
            // result, and errorCode stays -1 in the log line.
            errorMsg = e.getMessage() != null ? e.getMessage() : DEFAULT_ERROR_MESSAGE;
            SystemException sysException = new SystemException(SystemErrorEnum.SYSTEM_ERROR);
            result = new BWJsonResult<BaseJsonModel>(sysException);
            logger.error("Request: {} raised exception errcode:{} errmsg:{}", req.getRequestURI(), errorCode, errorMsg);
        }

        return result;
    }

    protected BWJsonResult<BaseJsonModel> handleMyError(HttpServletRequest req, HttpServletResponse rsp, final MyBaseException e) throws Exception {
        String errorMsg = "";
        String errorCode = "-1";
        BWJsonResult<BaseJsonModel> result = null;
        errorCode = e.getErrorCode();
        errorMsg = e.getErrorMsg();
        result = new BWJsonResult<BaseJsonModel>(e);
        logger.warn("Request: {} raised exception errcode:{} errmsg:{}", req.getRequestURI(), errorCode, errorMsg);
        return result;
    }
}
