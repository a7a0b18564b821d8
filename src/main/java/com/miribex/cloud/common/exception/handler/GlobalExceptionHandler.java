/*
 * Registers exception handlers for all controllers and routes each caught exception to the base
 * class's logic, always answering HTTP 200 with a BWJsonResult body, so callers must read the
 * error from the body rather than the status. Spring picks the handler whose declared type is
 * closest to the thrown one: MyBaseException and its subclasses go to handleMyException,
 * NoHandlerFoundException to handle404Error, and every other exception to handle500Error.
 */
package com.miribex.cloud.common.exception.handler;

import com.miribex.cloud.common.exception.MyBaseException;
import com.miribex.cloud.common.model.BWJsonResult;
import com.miribex.cloud.common.model.BaseJsonModel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.servlet.NoHandlerFoundException;

@ControllerAdvice
public class GlobalExceptionHandler extends BaseGlobalExceptionHandler {

    @ExceptionHandler(NoHandlerFoundException.class)
    @ResponseStatus(HttpStatus.OK)
    @ResponseBody
    public BWJsonResult<BaseJsonModel> handle404Error(HttpServletRequest req, HttpServletResponse rsp, final Exception e) throws Exception {
        return handleError(req, rsp, e);
    }

    @ExceptionHandler(Exception.class)
    @ResponseStatus(HttpStatus.OK)
    @ResponseBody
    public BWJsonResult<BaseJsonModel> handle500Error(HttpServletRequest req, HttpServletResponse rsp, final Exception e) throws Exception {
        return handleError(req, rsp, e);
    }


    @ExceptionHandler(MyBaseException.class)
    @ResponseStatus(HttpStatus.OK)
    @ResponseBody
    public BWJsonResult<BaseJsonModel> handleMyException(HttpServletRequest req, HttpServletResponse rsp, final MyBaseException e) throws Exception {
        return handleMyError(req, rsp, e);
    }
}
