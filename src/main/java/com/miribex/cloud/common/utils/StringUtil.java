/*
 * Adds nothing to commons-lang3 StringUtils; its static helpers are reachable through this name.
 */
package com.miribex.cloud.common.utils;

import org.apache.commons.lang3.StringUtils;

public class StringUtil extends StringUtils {

}
