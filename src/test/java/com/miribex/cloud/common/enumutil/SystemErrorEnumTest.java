/*
 * Checks that SystemErrorEnum.getByCode maps each constant's code back to that constant and
 * returns null for unknown, null and empty codes.
 */
package com.miribex.cloud.common.enumutil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class SystemErrorEnumTest {

    @Test
    void getByCodeFindsKnownCodesAndReturnsNullOtherwise() {
        assertEquals(SystemErrorEnum.CERTIFY_INVCODE_VALID, SystemErrorEnum.getByCode("231"));
        assertNull(SystemErrorEnum.getByCode("12345"));
        assertNull(SystemErrorEnum.getByCode(null));
        assertNull(SystemErrorEnum.getByCode(""));
    }

    @Test
    void everyCodeLeadsBackToItsOwnConstant() {
        // This would fail if two constants shared a code, since getByCode can return only one of
        // them.
        for (SystemErrorEnum errorEnum : SystemErrorEnum.values()) {
            assertEquals(errorEnum, SystemErrorEnum.getByCode(errorEnum.getCode()));
        }
    }
}
