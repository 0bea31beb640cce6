package com.galvitor.talent.common.text;

/**
 * Splits a label into its words: the runs of letters and digits between spaces and punctuation.
 */
public class TextSplitter {

	public static String[] split(String text) {
		return text.split("[^\\p{L}\\p{N}]+");
	}
}
