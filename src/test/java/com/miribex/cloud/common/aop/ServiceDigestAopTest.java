/*
 * Checks, in a fresh Spring context for each test, that ServiceDigestAop logs a timing line for a
 * bean in a service.impl package but not for a bean elsewhere. It also checks how exceptions from
 * such a bean reach the caller. The log line is read from captured standard output.
 */
package com.miribex.cloud.common.aop;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.miribex.cloud.common.aop.service.impl.SampleServiceImpl;

import java.io.IOException;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.aop.AopAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class ServiceDigestAopTest {

    /**
     * A bean outside any service.impl package, which the aspect leaves alone.
     */
    static class PlainService {

        public String join(String text, Object other) {
            return text + other;
        }
    }

    /**
     * AopAutoConfiguration turns on proxy creation so the aspect is applied, and each run builds
     * and closes its own context from these classes.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(AopAutoConfiguration.class))
            .withUserConfiguration(ServiceDigestAop.class, SampleServiceImpl.class, PlainService.class);

    @Test
    void serviceImplCallsAreTimedAndLogged(CapturedOutput output) {
        runner.run(context -> {
            // The null argument shows how arguments are logged: joined by commas, with null
            // printed as null.
            context.getBean(SampleServiceImpl.class).join("a", null);
            context.getBean(PlainService.class).join("plain", null);
        });
        // Pattern.quote escapes the brackets and dots of the class name, so only the elapsed time
        // is matched loosely, as any digits.
        assertThat(output.getOut()).containsPattern(Pattern.quote("[" + SampleServiceImpl.class.getName()
                + "_join] param:a,null, cost ") + "\\d+ ms");
        assertThat(output.getOut()).doesNotContain("param:plain");
    }

    @Test
    void exceptionsPassUncheckedOrWrapped() {
        runner.run(context -> {
            SampleServiceImpl service = context.getBean(SampleServiceImpl.class);
            IllegalStateException unchecked = new IllegalStateException();
            assertSame(unchecked, assertThrows(IllegalStateException.class, () -> service.fail(unchecked)));
            IOException checked = new IOException();
            // IOException is not a RuntimeException, so this passes only if the checked exception
            // comes back wrapped, with the original as its cause.
            assertSame(checked, assertThrows(RuntimeException.class, () -> service.fail(checked)).getCause());
        });
    }
}
