package com.miribex.cloud.example.service;

import java.util.Map;

public interface FpxxService {

    /**
     * The invoice type under "fplx" and the FpxxUtil.AreaInfo of the code's area under "area".
     */
    Map<String, Object> getFpxx(String fpdm);
}
