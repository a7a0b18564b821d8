/*
 * Drives GlobalExceptionHandler through a standalone MockMvc and a controller whose endpoints each
 * throw a different exception. Handled exceptions are expected to answer HTTP 200 with a
 * BWJsonResult body. A SystemException or MyBaseException keeps its own code and message, and any
 * other exception gets code -1 and a generic message. An exception marked with @ResponseStatus
 * keeps its own status.
 */
package com.miribex.cloud.common.exception.handler;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.miribex.cloud.common.enumutil.SystemErrorEnum;
import com.miribex.cloud.common.exception.MyBaseException;
import com.miribex.cloud.common.exception.SystemException;

import java.lang.reflect.UndeclaredThrowableException;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

class GlobalExceptionHandlerTest {

    @ResponseStatus(HttpStatus.CONFLICT)
    static class ConflictException extends RuntimeException {
    }

    @RestController
    static class FailingController {

        @GetMapping("/system")
        public String system() {
            throw new SystemException(SystemErrorEnum.CERTIFY_TAXNO_VALID);
        }

        @GetMapping("/runtime")
        public String runtime() {
            throw new IllegalStateException("boom");
        }

        @GetMapping("/undeclared")
        public String undeclared() {
            throw new UndeclaredThrowableException(new MyBaseException("777", "wrapped"));
        }

        @GetMapping("/conflict")
        public String conflict() {
            throw new ConflictException();
        }
    }

    /**
     * Without setThrowExceptionIfNoHandlerFound the dispatcher would answer an unknown path with a
     * plain 404 itself, so the /no/such/path case would never reach the handler.
     */
    private final MockMvc mockMvc = MockMvcBuilders.standaloneSetup(new FailingController())
            .setControllerAdvice(new GlobalExceptionHandler())
            .addDispatcherServletCustomizer(dispatcher -> dispatcher.setThrowExceptionIfNoHandlerFound(true))
            .build();

    @Test
    void exceptionsAreAnsweredWithStatus200AndABWJsonResultBody() throws Exception {
        expectBody("/system", "228", "税号不能为空");
        expectBody("/runtime", "-1", "系统异常，请稍后再试");
        expectBody("/no/such/path", "-1", "系统异常，请稍后再试");
        // The MyBaseException sits inside an UndeclaredThrowableException, so the expected 777
        // shows the handler answers with the wrapped cause's code, not the fallback.
        expectBody("/undeclared", "777", "wrapped");
        // The @ResponseStatus on ConflictException is expected to win here, giving 409 rather than
        // 200.
        mockMvc.perform(get("/conflict")).andExpect(status().isConflict());
    }

    private void expectBody(String url, String errorCode, String errorMsg) throws Exception {
        mockMvc.perform(get(url))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.errorCode").value(errorCode))
                .andExpect(jsonPath("$.errorMsg").value(errorMsg));
    }
}
