/*
 * The example host application: it scans com.miribex.cloud, so the library's ServiceDigestAop
 * times FpxxServiceImpl and its GlobalExceptionHandler answers the controller's exceptions.
 */
package com.miribex.cloud.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.miribex.cloud")
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
