/*
 * Pins down by example how FpxxUtil parses invoice codes: the invoice type from 12- and
 * 10-character codes, the area code taken from the code, and the area name, base URL and page
 * version lookups.
 */
package com.miribex.cloud.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FpxxUtilTest {

    @Test
    void recoginizeFplxFollowsItsRulesForTwelveCharacterCodes() {
        // Characters 1-4 are 3100 and characters 7-9 are 701, which yields 10.
        assertEquals("10", FpxxUtil.recoginizeFplx("131001570151"));
        assertEquals("10", FpxxUtil.recoginizeFplx("133011501118"));
        assertEquals("10", FpxxUtil.recoginizeFplx("144031539110"));
        assertEquals("10", FpxxUtil.recoginizeFplx("144031600011"));
        assertEquals("10", FpxxUtil.recoginizeFplx("111001571071"));
        assertEquals("10", FpxxUtil.recoginizeFplx("011001500111"));
        // 3100 at 1-4 without 701 at 7-9 falls through to the later rules.
        assertEquals("03", FpxxUtil.recoginizeFplx("131001520000"));
        assertEquals("11", FpxxUtil.recoginizeFplx("123456711234"));
    }

    @Test
    void getFplxReadsIndexSevenForOtherLengths() {
        // Here the character at index 7 is 1, 2, 3 and 0 in turn, expected as types 01, 02, 04 and
        // 99.
        assertEquals("01", FpxxUtil.getFplx("1500163160"));
        assertEquals("02", FpxxUtil.getFplx("1234567290"));
        assertEquals("04", FpxxUtil.getFplx("1234567390"));
        assertEquals("99", FpxxUtil.getFplx("1234567090"));
    }

    @Test
    void getDqdmKeepsTheFiveCityCodesAndRoundsOthersToTheProvince() {
        // A 12-character code takes its area from characters 1-4 and a 10-character one from
        // characters 0-3; 1234 is not kept and becomes 1200.
        assertEquals("4403", FpxxUtil.getDqdm("144031539110"));
        assertEquals("1200", FpxxUtil.getDqdm("1234567890"));
        assertEquals("2102", FpxxUtil.getDqdm("2102567890"));
    }

    @Test
    void areaLookupsAnswerKnownCodesAndEmptyForOthers() {
        assertEquals("内蒙古", FpxxUtil.getDqmc("1500"));
        assertEquals("https://fpdk.nm-n-tax.gov.cn", FpxxUtil.getBaseUrl("1500"));
        assertEquals("3.0.09", FpxxUtil.getYmbb("1500"));
        // An unknown area gives empty strings, not null.
        assertEquals("", FpxxUtil.getDqmc("1101"));
        assertEquals("", FpxxUtil.getBaseUrl("1101"));
        assertEquals("", FpxxUtil.getYmbb("1101"));
    }
}
