/*
 * Invoice type and area of an invoice code; a blank code is refused with CERTIFY_INVCODE_VALID.
 */
package com.miribex.cloud.example.service.impl;

import com.miribex.cloud.common.enumutil.SystemErrorEnum;
import com.miribex.cloud.common.exception.SystemException;
import com.miribex.cloud.common.utils.FpxxUtil;
import com.miribex.cloud.common.utils.StringUtil;
import com.miribex.cloud.example.service.FpxxService;
import org.springframework.stereotype.Service;

import java.util.LinkedHashMap;
import java.util.Map;

@Service
public class FpxxServiceImpl implements FpxxService {

    @Override
    public Map<String, Object> getFpxx(String fpdm) {
        if (StringUtil.isBlank(fpdm)) {
            throw new SystemException(SystemErrorEnum.CERTIFY_INVCODE_VALID);
        }
        // The area code is derived once and shared by the four area lookups; for 144031539110 it
        // is 4403.
        String dqdm = FpxxUtil.getDqdm(fpdm);
        // LinkedHashMap keeps fplx before area in the JSON output.
        Map<String, Object> fpxx = new LinkedHashMap<>();
        fpxx.put("fplx", FpxxUtil.getFplx(fpdm));
        // For an area code the lookups don't know, the name, base URL and page version are empty
        // strings rather than null.
        fpxx.put("area", new FpxxUtil.AreaInfo(dqdm, FpxxUtil.getDqmc(dqdm), FpxxUtil.getBaseUrl(dqdm), FpxxUtil.getYmbb(dqdm)));
        return fpxx;
    }
}
