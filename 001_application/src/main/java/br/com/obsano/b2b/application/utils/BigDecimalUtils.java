/*
 * Null-tolerant BigDecimal helpers: empty text becomes null, a null number becomes a null string,
 * and a null number converts to int 0.
 */
package br.com.obsano.b2b.application.utils;

import com.sankhya.util.StringUtils;

import java.math.BigDecimal;

public class BigDecimalUtils {
	
	private BigDecimalUtils() {}
	
	public static BigDecimal buildByString(String string) {
		BigDecimal result = null;
		if (!StringUtils.isEmpty(string)) {
			// Non-empty text that is not a number, such as "abc", makes this constructor throw
			// NumberFormatException.
			result = new BigDecimal(string);
		}
		return result;
	}
	
	public static String toString(BigDecimal b) {
		String s = null;
		if (b != null) {
			s = b.toString();
		}
		return s;
	}

	public static int parseInt(BigDecimal b) {
		int result = 0;
		if (b != null) {
			// intValue drops the fraction, so 3.9 gives 3.
			result = b.intValue();
		}
		return result;
	}
	

}
