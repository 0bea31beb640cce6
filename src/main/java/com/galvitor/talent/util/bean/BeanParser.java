package com.galvitor.talent.util.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills config beans from JSON, field by field name. Only fields marked with FieldType are read;
 * a key the JSON lacks leaves the field at its default.
 */
public class BeanParser {

	/**
	 * The type a field's value is read as; for a list, the type of its elements.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface FieldType {
		Class<?> type();
	}

	public static <T> T parse(JSONObject json, Class<T> beanClass) throws JSONException {
		try {
			T bean = beanClass.newInstance();
			for (Field field : beanClass.getDeclaredFields()) {
				FieldType fieldType = field.getAnnotation(FieldType.class);
				if (fieldType == null || !json.has(field.getName())) {
					continue;
				}
				field.setAccessible(true);
				if (List.class.isAssignableFrom(field.getType())) {
					field.set(bean, parseList(json.getJSONArray(field.getName()), fieldType.type()));
				} else {
					field.set(bean, readValue(json, field.getName(), fieldType.type()));
				}
			}
			return bean;
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalArgumentException(beanClass.getName(), e);
		}
	}

	public static <T> List<T> parseList(JSONArray array, Class<T> beanClass) throws JSONException {
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			list.add(parse(array.getJSONObject(i), beanClass));
		}
		return list;
	}

	private static Object readValue(JSONObject json, String key, Class<?> type) throws JSONException {
		if (type == String.class) {
			return json.getString(key);
		} else if (type == int.class) {
			return json.getInt(key);
		} else if (type == boolean.class) {
			return json.getBoolean(key);
		}
		return parse(json.getJSONObject(key), type);
	}
}
