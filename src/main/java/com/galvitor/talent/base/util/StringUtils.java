package com.galvitor.talent.base.util;

import java.text.Normalizer;
import java.util.UUID;

public class StringUtils {

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/**
	 * NFKC folds full-width letters and digits to their ASCII forms, so "ＢＭＩ" becomes "BMI".
	 */
	public static String normalize(String text) {
		return Normalizer.normalize(text, Normalizer.Form.NFKC);
	}

	public static boolean isAsciiOnly(String text) {
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) > 0x7f) {
				return false;
			}
		}
		return true;
	}

	public static String generateId() {
		return UUID.randomUUID().toString();
	}
}
