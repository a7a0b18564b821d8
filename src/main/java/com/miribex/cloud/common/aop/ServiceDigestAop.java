/*
 * Around advice times each service-implementation method matched by POINT and logs the method
 * name, an argument digest and the elapsed milliseconds. timeAround runs the target and then
 * passes its wall-clock timings to printExecTime. printExecTime formats the arguments with
 * isPrimite and logs at warn level instead of info when the call took more than FIVE_SECONDS. A
 * call that throws is never logged, because the exception leaves timeAround before the logging
 * step.
 */
package com.miribex.cloud.common.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;

/**
 * 将service方法的命名和执行时间打印出来
 * @ClassName: ServiceDigestAop
 * @Description: aop
 */
@Aspect
@Configuration
public class ServiceDigestAop {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Matches any method, with any arguments, of a class in a service.impl package at any depth
	 * under com.miribex.
	 */
	public static final String POINT = "execution (* com.miribex..*.service.impl.*.*(..))";
	
	/**
	 * 执行时间告警阀值（毫秒）
	 */
	private static final long FIVE_SECONDS = 5000;

	@Around(POINT)
	public Object timeAround(ProceedingJoinPoint joinPoint) {

		// 定义返回对象、得到方法需要的参数
		Object obj = null;
		Object[] args = joinPoint.getArgs();
		long startTime = System.currentTimeMillis();

		MethodSignature sig = (MethodSignature) joinPoint.getSignature();
		String methodName = sig.getDeclaringTypeName() + "_" + sig.getName();

		// 执行目标方法
		try {
			// Proceeds with the same argument array that is later rendered in the log line.
			obj = joinPoint.proceed(args);
		} catch (Throwable e) {
			// 运行时异常原样抛出，其余异常包装后抛出
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				// Checked exceptions and Errors are wrapped, because timeAround declares no throws
				// clause.
				throw new RuntimeException(e);
			}
		}

		long endTime = System.currentTimeMillis();
		printExecTime(methodName, args, startTime, endTime);
		return obj;
	}

	/**
	 * isPrimite 是否是八中基本类型和String
	 * 
	 * @param cls
	 * @return
	 */
	private boolean isPrimite(Class<?> cls) {
		if (cls.isPrimitive() || cls == String.class) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 打印方法名、参数和执行时间
	 * 
	 * @param methodName
	 * @param args
	 * @param startTime
	 * @param endTime
	 */
	private void printExecTime(String methodName, Object[] args, long startTime, long endTime) {
		long diffTime = endTime - startTime;
		StringBuffer pstr = new StringBuffer();

		for (Object obj : args) {			
			if (obj == null) {
				pstr.append("null").append(",");
			} else if (isPrimite(obj.getClass())) {
				pstr.append(obj.toString()).append(",");
			} else {
				// Other objects contribute only their class name, for example "class
				// java.util.ArrayList,".
				pstr.append(obj.getClass()).append(",");
			}
		}
		// 方法执行时间超过5秒，打印警告信息
		if (diffTime > FIVE_SECONDS) {
			// Each argument leaves a trailing comma, so the arguments "a" and null log as
			// "param:a,null,".
			logger.warn("[" + methodName + "] param:" + pstr + " cost " + diffTime + " ms");
		} else {
			logger.info("[" + methodName + "] param:" + pstr + " cost " + diffTime + " ms");
		}
	}

}
