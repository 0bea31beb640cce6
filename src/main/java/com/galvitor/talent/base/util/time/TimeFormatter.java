package com.galvitor.talent.base.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A point in time, read from and written as text.
 */
public class TimeFormatter {

	public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	private final long millis;

	public TimeFormatter(long millis) {
		this.millis = millis;
	}

	/**
	 * Reads text in PATTERN. A lenient parse rolls over out-of-range fields; a strict one refuses
	 * them. Text that does not parse throws IllegalArgumentException.
	 */
	public TimeFormatter(String text, boolean lenient) {
		SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
		format.setLenient(lenient);
		try {
			millis = format.parse(text).getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException(text, e);
		}
	}

	public static TimeFormatter now() {
		return new TimeFormatter(System.currentTimeMillis());
	}

	public long toMillis() {
		return millis;
	}

	public String format(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
	}
}
