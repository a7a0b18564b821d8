/*
 * Catalog of error codes paired with Chinese user-facing messages, grouped into numeric ranges for
 * certification, invoice query, invoice pool and system failures. Each constant receives its code
 * and message once in the constructor, and callers read them through the getters. getByCode maps
 * an incoming code string back to its constant by a linear scan, returning null for empty or
 * unknown codes.
 */
package com.miribex.cloud.common.enumutil;

import org.springframework.util.StringUtils;

public enum SystemErrorEnum {
	
	SYSTEM_ERROR("-1", "系统异常，请稍后再试"), 
	
	/**
	 * Codes 202–208 are invoice-level certification results; the constant suffixes do not follow
	 * the codes, since _20 maps to 202.
	 */
	CR_REALTIME_CERTIFY_ERROR_20("202","无此发票"),
	CR_REALTIME_CERTIFY_ERROR_21("203","未识别发票"),
	CR_REALTIME_CERTIFY_ERROR_22("204","此发票已抵扣"),
	CR_REALTIME_CERTIFY_ERROR_24("206","发票异常"),
	CR_REALTIME_CERTIFY_ERROR_25("207",",未获取到发票"),
	CR_REALTIME_CERTIFY_ERROR_26("208","抵扣未成功"),

	/**
	 * Codes 209–214 cover user, signature, parameter, token, service and permission failures.
	 */
	CR_REALTIME_CERTIFY_ERROR_01("209","无此用户"),
	CR_REALTIME_CERTIFY_ERROR_02("210","签名错误,请检查"),
	CR_REALTIME_CERTIFY_ERROR_03("211","参数不全，请检查"),
	CR_REALTIME_CERTIFY_ERROR_04("212","token过期，请检查"),
	CR_REALTIME_CERTIFY_ERROR_05("213","无此服务，请检查"),
	CR_REALTIME_CERTIFY_ERROR_06("214","没有权限，请检查"),
	
	/**
	 * Codes 215–227 belong to asynchronous certification.
	 */
	CR_ASYNC_CERTIFY_ERROR_1("215","未知错误"),
	CR_ASYNC_CERTIFY_ERROR_001("216","签名结果错误"),
	CR_ASYNC_CERTIFY_ERROR_002("217","版本号不正确"),
	CR_ASYNC_CERTIFY_ERROR_003("218","时间差异超出范围"),
	CR_ASYNC_CERTIFY_ERROR_004("219","SignatureNonce值已被使用过"),
	CR_ASYNC_CERTIFY_ERROR_005("220","请求参数不正确"),
	CR_ASYNC_CERTIFY_ERROR_006("221","IP不在授权范围内"),
	CR_ASYNC_CERTIFY_ERROR_101("222","身份验证失败"),
	CR_ASYNC_CERTIFY_ERROR_102("223","未开通该接口"),
	CR_ASYNC_CERTIFY_ERROR_103("224","授权已过期"),
	CR_ASYNC_CERTIFY_ERROR_104("225","不能操作该税号"),
	CR_ASYNC_CERTIFY_ERROR_105("226","不能操作该发票"),
	CR_ASYNC_CERTIFY_ERROR_701("227","TaskNo不存在"),
	
	/**
	 * Codes 228–236 report that a required certification field is empty.
	 */
	CERTIFY_TAXNO_VALID("228","税号不能为空"),
	CERTIFY_ZONE_VALID("229","地区代码不能为空"),
	CERTIFY_TOKEN_VALID("230","TOKEN不能为空"),
	CERTIFY_INVCODE_VALID("231","发票代码不能为空"),
	CERTIFY_INVNUM_VALID("232","发票号码不能为空"),
	CERTIFY_INVDATE_VALID("233","开票日期不能为空"),
	CERTIFY_INVPERIOD_VALID("234","税款所属期不能为空"),
	CERTIFY_INVTOTAL_VALID("235","发票数量不能为空"),
	CERTIFY_INVLIST_VALID("236","发票信息不能为空"),

	/**
	 * Codes 402–418 report outcomes returned by the invoice query service.
	 */
	CR_GET_FPXX_OVER_TIMES_ERROR_002("402","当日查询超过5次"),
	CR_GET_FPXX_IP_TOO_FREQUENT_003("403","查验失败：本IP地址提交的查验请求过于频繁"),
	CR_GET_FPXX_SERVER_MAX_CONNECT_004("404","查验失败：超过服务器最大请求数，请稍后访问"),
	CR_GET_FPXX_REQUEST_INVALID_005("405","查验失败：请求不合法!"),
	CR_GET_FPXX_PARAMS_ERROR_006("406","查询条件不正确"),
	CR_GET_FPXX_FP_NOT_EXISTS_009("409","查无此票"),
	CR_GET_FPXX_FP_SERVER_ERROR_010("410","查验失败：发票查验系统发生异常，请稍后再试!"),
	CR_GET_FPXX_AUTH_PASSWD_011("411","查验失败：密码不正确"),
	CR_GET_FPXX_AUTH_PRIVILEGE_102("412","查验失败：该用户无此权限"),
	CR_GET_FPXX_AUTH_IP_VALID_103("413","查验失败：不在查询IP地址范围内"),
	CR_GET_FPXX_CALL_TIMES_LIMIT_104("414","查验失败：已超过最大查验量，请续费"),
	CR_GET_FPXX_AUTH_IP_VALID_105("415","查验失败：查询发票不规范"),
	CR_GET_FPXX_EXCEPTION_106("416","查验失败：查验异常"),
	CR_GET_FPXX_AUTH_ENTERPRISE_VALID_107("417","非授权企业查验"),
	CR_GET_FPXX_REQUEST_VALID_108("418","请求不规范"),
	
	/**
	 * Codes 480–483 cover empty responses, network errors and bad request parameters on the query
	 * side.
	 */
	CR_GET_FPXX_RESULT_NULL("480","返回内容为空"),
	CR_GET_FPXX_RESULT_IO_ERROR("481","网络错误"),
	CR_GET_FPXX_RESULT_CLJG_NULL("482","返回处理结果为空"),
	CR_GET_FPXX_REQUEST_NULL("483","请求参数不正确"),

	BW_GENERATE_XML_ERROR("497","生成发票全票面查询XML失败"),
	
	/**
	 * Invoice pool codes use five digits starting at 33001.
	 */
	INVOICEPOOL_CODE_NO_NULL("33001", "发票代码号码为空"),
	INVOICEPOOL_CODE_NO_REPEAT("33002", "发票代码号码已存在"),
	INVOICEPOOL_INVOICE_INVALID("33003", "票面信息不合法"),
	
	TOO_MUCH_ERROR("9999", "系统限流，请稍后再试"),

	UNKNOWN_ERROR("10000", "未知异常");

	/**
	 * Set only in the constructor, which takes the code first and then the message.
	 */
	private String msg;

	private String code;

	public static SystemErrorEnum getByCode(String code) {

		// StringUtils.isEmpty treats null and "" alike, so either one returns null without
		// scanning.
		if (StringUtils.isEmpty(code)) {

			return null;
		}

		// Each code belongs to one constant, so the scan finds at most one match.
		for (SystemErrorEnum errorEnum : SystemErrorEnum.values()) {

			if (errorEnum.getCode().equals(code)) {

				return errorEnum;
			}
		}

		// Codes that match no constant also return null, so callers must check for null.
		return null;
	}

	SystemErrorEnum(String code, String msg) {

		this.code = code;

		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public String getCode() {
		return code;
	}

}
