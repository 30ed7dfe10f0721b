/*
 * Builds objects from JSON text by setting their public fields through reflection. fromJson parses
 * a top-level object and creates the target with its no-arg constructor. It then fills each public
 * field whose name is a key, via readField. readField returns primitive and string values as
 * parsed and fills List, Set and Map fields element by element. Any other type is treated as a
 * nested object and built by readObject, which calls readField again, so nesting recurses to any
 * depth. Fields whose names are absent from the JSON keep their default values.
 */
package com.sohu.cyan.android.sdk.internal;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonMapper {
	
	private static final Set<Class> primitiveTypes = new HashSet<Class>();
	
	static {
		primitiveTypes.add(int.class);
		primitiveTypes.add(long.class);
		primitiveTypes.add(short.class);
		primitiveTypes.add(boolean.class);
		primitiveTypes.add(String.class);
		primitiveTypes.add(float.class);
		primitiveTypes.add(double.class);
		primitiveTypes.add(Integer.class);
		primitiveTypes.add(Long.class);
		primitiveTypes.add(Short.class);
		primitiveTypes.add(Boolean.class);
		primitiveTypes.add(Float.class);
		primitiveTypes.add(Double.class);
	}
	
	/**
	 * Returns the parsed value unchanged when the target type is in the set, with no numeric
	 * conversion, and null otherwise, which tells the caller to treat the value as a nested
	 * structure.
	 */
	private static<T> T castPrimitive(Object raw,Class<T> clazz) {
		if(!primitiveTypes.contains(clazz)) return null;
		return (T)raw;
	}
	
	public static<T> T fromJson(String json,Class<T> clazz) throws IllegalAccessException, InstantiationException, JSONException {
		// The cast requires the top-level JSON value to be an object; an array or a bare value
		// throws ClassCastException.
		JSONObject obj = (JSONObject) new JSONTokener(json).nextValue();
		T target = clazz.newInstance();
		Field[] fields = clazz.getFields();
		for(Field field:fields) {
			if(obj.has(field.getName())){
				field.set(target, readField(field,obj));
			}
		}
		return target;
	}

	private static Object readField(Field field, JSONObject obj) throws IllegalAccessException, InstantiationException, JSONException {
		Object value = null;
		Object t = obj.get(field.getName());
		value = castPrimitive(t, field.getType());
		if(value != null) return value;
		boolean isList =  field.getType().equals(List.class) || field.getType().equals(ArrayList.class);
		boolean isMap = field.getType().equals(Map.class) || field.getType().equals(HashMap.class);
		boolean isSet = field.getType().equals(Set.class) || field.getType().equals(HashSet.class);
		boolean isCollection = isList || isSet;
		if(isCollection) {
			// The element type is the field's first generic argument, e.g. List<Comment> gives
			// Comment, so the field must be declared with a type argument.
			Class elementClass = (Class) ((ParameterizedType)field.getGenericType()).getActualTypeArguments()[0];
			Collection collection = null;
			// Interface types get an ArrayList or HashSet. The concrete ArrayList and HashSet
			// types are created through their own no-arg constructors.
			if(field.getType().isInterface()) {
				if(field.getType().equals(List.class)) {
					collection = new ArrayList();
					value = collection;
				}
				if(field.getType().equals(Set.class)) {
					collection = new HashSet();
					value = collection;
				}
			}else {
				value = collection = (Collection) field.getType().newInstance();
			}
			JSONArray jsonArray = obj.getJSONArray(field.getName());
			for(int i=0;i<jsonArray.length();i++) {
				Object raw = jsonArray.get(i);
				// Each array item is kept as parsed if the element type is primitive-like,
				// otherwise read as a nested object of the element class.
				Object element = castPrimitive(raw, elementClass);
				if(element != null) {
					collection.add(element);
				}else {
					collection.add(readObject(jsonArray.getJSONObject(i),elementClass));
				}
			}
		}else if(isMap) {
			// The value type is the second generic argument, e.g. Map<String, User> gives User.
			// Keys are always the JSON member names.
			Class valueClass = (Class) ((ParameterizedType)field.getGenericType()).getActualTypeArguments()[1];
			Map map = null;
			if(field.getType().isInterface()) {
				map = new HashMap();
				value = map;
			}else {
				value = map = (Map) field.getType().newInstance();
			}
			JSONObject jsonObject = obj.getJSONObject(field.getName());
			// names() is null for an empty object.
			JSONArray jsonArray = jsonObject.names();
			for(int i=0;jsonArray!=null&&i<jsonArray.length();i++) {
				String string = jsonArray.getString(i);
				Object jsonObj = jsonObject.get(string);
				Object element = castPrimitive(jsonObj, valueClass);
				if(element != null) {
					map.put(string, element);
				}else {
					map.put(string, readObject(jsonObject.getJSONObject(string),valueClass));
				}
			}
		}else {
			JSONObject jsonObject = obj.getJSONObject(field.getName());
			// Any other field type must have a public no-arg constructor and a JSON object under
			// the field's name.
			value = readObject(jsonObject, field.getType());
		}
		return value;
	}
	
	/**
	 * Does the same field loop as fromJson, but on an already parsed object, and serves as the
	 * recursion step for nested values.
	 */
	private static<T> T readObject(JSONObject obj,Class<T> clazz) throws IllegalAccessException, InstantiationException, JSONException {
		T source = clazz.newInstance();
		Field[] fields = clazz.getFields();
		for(Field field:fields) {
			if(obj.has(field.getName())){
				field.set(source, readField(field,obj));
			}
		}
		return source;
	}
}
