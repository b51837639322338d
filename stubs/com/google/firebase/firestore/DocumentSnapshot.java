// Stand-in for Firestore's DocumentSnapshot: one document held as a JSON object.
package com.google.firebase.firestore;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;

public class DocumentSnapshot {

    private final JSONObject data;

    DocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    /** The field's text, or null when the field is missing or null. */
    public String getString(String field) {
        Object value = data.opt(field);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (!(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a String");
        }
        return (String) value;
    }

    /**
     * A new instance made with the no-argument constructor, whose public fields (inherited ones
     * too) are set from the document fields of the same name. Other document fields are ignored.
     */
    public <T> T toObject(Class<T> valueType) {
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Field field;
                try {
                    field = valueType.getField(key);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                Object value = data.get(key);
                if (Modifier.isStatic(field.getModifiers()) || value == JSONObject.NULL) {
                    continue;
                }
                field.set(object, convert(value, field.getType(), key));
            }
            return object;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Could not map document to " + valueType.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type, String key) {
        if (type == String.class && value instanceof String) {
            return value;
        }
        if ((type == boolean.class || type == Boolean.class) && value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
        }
        throw new RuntimeException("Field '" + key + "' cannot be converted to " + type.getName());
    }
}
