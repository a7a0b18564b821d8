/*
 * Exposes GET /fpxx, which passes the optional fpdm query parameter to FpxxService and returns its
 * map as the JSON response.
 */
package com.miribex.cloud.example.controller;

import com.miribex.cloud.example.service.FpxxService;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.Map;

@RestController
public class FpxxController {

    private final FpxxService fpxxService;

    public FpxxController(FpxxService fpxxService) {
        this.fpxxService = fpxxService;
    }

    /**
     * fpdm is optional, so a missing parameter arrives as null and the service's blank check
     * refuses it, not Spring's missing-parameter error.
     */
    @GetMapping("/fpxx")
    public Map<String, Object> fpxx(@RequestParam(required = false) String fpdm) {
        return fpxxService.getFpxx(fpdm);
    }
}
