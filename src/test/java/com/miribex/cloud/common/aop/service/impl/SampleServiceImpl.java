package com.miribex.cloud.common.aop.service.impl;

/**
 * A bean in a service.impl package, so ServiceDigestAop times its methods.
 */
public class SampleServiceImpl {

    public String join(String text, Object other) {
        return text + other;
    }

    public void fail(Exception e) throws Exception {
        throw e;
    }
}
