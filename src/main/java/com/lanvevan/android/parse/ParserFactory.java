/*
 * Picks a parser by type. Type 102 fills the given model from a JSON object by reflection. Any
 * other type hands the text to the model's own DefaultJSONData.parse. Reflective filling walks
 * each key, finds a matching public one-argument setter, converts the value to that setter's
 * parameter type, and recurses into nested objects and arrays. A malformed body or any reflection
 * failure makes the parser return null instead of a partly filled model.
 */
package com.lanvevan.android.parse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * 100: JSON through the request's own DefaultJSONData; 102: JSON filled into the model bean by key.
 */
public class ParserFactory implements ParserFactoryInterface {
	public static final int TYPE_JSON_MODEL = 102;

	@Override
	public ParserInterface createParser(int parseType) {
		if (parseType == TYPE_JSON_MODEL) {
			return new ParserInterface() {
				@Override
				public Object parse(String data, Object model) {
					try {
						// Fills the caller's model in place and returns that same object; setter
						// failures reach the catch as the IllegalArgumentException fill wraps them
						// in.
						return fill(new JSONObject(data), model);
					} catch (JSONException | RuntimeException e) {
						return null;
					}
				}
			};
		}
		return new ParserInterface() {
			@Override
			public Object parse(String data, Object model) {
				// A model that is not a DefaultJSONData gets null, the same signal as a parse
				// failure.
				return model instanceof DefaultJSONData ? ((DefaultJSONData) model).parse(data) : null;
			}
		};
	}

	/** Each key goes to the setter of that name (set + Key, or set + Key + "2" for a Java keyword). */
	private static Object fill(JSONObject json, Object bean) throws JSONException {
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// For example, key cardbox_no gives setCardbox_no, and key class gives setClass, then
			// setClass2 if that is missing.
			String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
			Method setter = findSetter(bean.getClass(), name);
			if (setter == null) {
				setter = findSetter(bean.getClass(), name + "2");
			}
			// Keys with no setter, and JSON null values, are skipped, so those fields keep
			// whatever the constructor left.
			if (setter != null && !json.isNull(key)) {
				try {
					setter.invoke(bean, value(json.get(key), setter.getParameterTypes()[0]));
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(e);
				}
			}
		}
		return bean;
	}

	private static Object value(Object raw, Class<?> type) throws JSONException, ReflectiveOperationException {
		if (type == String.class) {
			// Any JSON value, numbers and booleans included, becomes its toString text for a
			// String parameter; for example, 12.5 gives "12.5".
			return raw.toString();
		}
		if (type.isArray()) {
			JSONArray array = (JSONArray) raw;
			Object result = Array.newInstance(type.getComponentType(), array.length());
			for (int i = 0; i < array.length(); i++) {
				Array.set(result, i, value(array.get(i), type.getComponentType()));
			}
			return result;
		}
		// Any other parameter type is treated as a nested bean: it needs a public no-arg
		// constructor, and a value that is not a JSON object throws ClassCastException.
		return fill((JSONObject) raw, type.getConstructor().newInstance());
	}

	private static Method findSetter(Class<?> type, String name) {
		// getMethods lists public methods including inherited ones, so BaseBean's setters are
		// found too; the first one-argument method with the name wins.
		for (Method method : type.getMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
				return method;
			}
		}
		return null;
	}
}
