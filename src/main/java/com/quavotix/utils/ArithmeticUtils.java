/*
 * Exact decimal add, subtract and multiply on numeric strings; each result is rounded half-up to
 * scale places and returned as a string, e.g. add("0.125", "", 2) gives "0.13".
 */
package com.quavotix.utils;

import java.math.BigDecimal;

/**
 * 金额的精确运算，结果按 scale 位小数四舍五入；空串按 0 算（如路费从 "" 开始累加）
 */
public class ArithmeticUtils {

    public static String add(String v1, String v2, int scale) {
        return num(v1).add(num(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String sub(String v1, String v2, int scale) {
        return num(v1).subtract(num(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String mul(String v1, String v2, int scale) {
        return num(v1).multiply(num(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    private static BigDecimal num(String v) {
        // Text that is neither blank nor a number makes new BigDecimal throw
        // NumberFormatException.
        return v == null || v.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim());
    }
}
