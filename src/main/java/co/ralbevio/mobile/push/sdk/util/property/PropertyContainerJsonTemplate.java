/*
 * Converts Java values to and from a self-describing JSON container: a type code under
 * "type_data", the payload under "data" and, where needed, a class entry under "class". toJSON
 * picks a branch by runtime type and recurses into collection elements, array items, bundle values
 * and annotated fields. fromJSON reads the type code and rebuilds the value, recursing the same
 * way into nested containers. Collection and plain object classes are recreated by reflection, so
 * they need a no-argument constructor, and only fields marked with Property are carried. Read
 * failures are logged and give null rather than throwing.
 */
package co.ralbevio.mobile.push.sdk.util.property;

import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.json.JsonTemplate;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON template for container of properties class.
 *
 */
public class PropertyContainerJsonTemplate implements
		JsonTemplate<Object> {

	/** JSON attribute name for the type of data */
	private static final String TYPE_PREFIX_KEY = "type_";
	/** JSON attribute name for class name */
	private static final String CLASS_KEY = "class";
	/** JSON attribute name for data */
	private static final String DATA_KEY = "data";
	/** Type of serializable arrays */
	private static final String TYPE_ARRAY = "a";
	/** Type of Bundle */
	private static final String TYPE_BUNDLE = "b";
	/** Type of serializable collections */
	private static final String TYPE_COLLECTION = "c";
	/** Type of serializable dates */
	private static final String TYPE_DATE = "d";
	/** Type of serializable enumerators */
	private static final String TYPE_ENUM = "e";
	/** Any JSON object; will be serialized / deserialized as is */
	private static final String TYPE_JSON = "j";
	/** Type of nested serializable objects */
	private static final String TYPE_OBJECT = "o";
	/** Type of standard data: anything that JSON can handle */
	private static final String TYPE_STANDARD = "s";

	/** Well known tag for log messages */
	private static final String TAG = "PropertyContainerJsonTemplate";

	/**
	 * A missing type key means the container came from toJSON(null), which is an empty object, so
	 * null round-trips as null. An unknown type code also gives null, as does any exception, which
	 * is logged together with the container text.
	 */
	@Override
	public Object fromJSON(JSONObject container) throws JSONException {
		try {
			if (!container.has(TYPE_PREFIX_KEY + DATA_KEY)) {
				return null;
			}
			String type = container.getString(TYPE_PREFIX_KEY + DATA_KEY);
			if (TYPE_STANDARD.equals(type)) {
				// Returns the value as the JSON object holds it, so after parsing from text a
				// number may come back as Integer, Long or Double depending on its size rather
				// than as its first boxed type.
				return container.get(DATA_KEY);
			} else if (TYPE_DATE.equals(type)) {
				// Dates travel as epoch milliseconds; for example 86400000 becomes one day after
				// the epoch.
				long ts = container.getLong(DATA_KEY);
				return new Date(ts);
			} else if (TYPE_COLLECTION.equals(type)) {
				// The class entry here is the name written by getName in toJSON, so Class.forName
				// resolves it directly; items are added in the order the JSON array lists them,
				// which is the order the source collection iterated.
				Collection<Object> list = (Collection<Object>) Class.forName(
						container.getString(CLASS_KEY)).newInstance();
				JSONArray array = container.getJSONArray(DATA_KEY);
				for (int i = 0; i < array.length(); ++i) {
					list.add(fromJSON(array.getJSONObject(i)));
				}
				return list;
			} else if (TYPE_ARRAY.equals(type)) {
				// For arrays the class entry holds the component type in Class text form, such as
				// "int" or "class java.lang.String", which is why it goes through getClassFromType
				// instead of Class.forName.
				Class<?> clazz = getClassFromType(container.getString(CLASS_KEY));
				JSONArray array = container.getJSONArray(DATA_KEY);
				Object output = Array.newInstance(clazz, array.length());
				for (int i = 0; i < array.length(); ++i) {
					// Array.set unwraps boxed values for primitive component types, so an int[]
					// rebuilt from items 1 and 2 stores the decoded Integer values as plain ints.
					Array.set(output, i, fromJSON(array.getJSONObject(i)));
				}
				return output;
			} else if (TYPE_BUNDLE.equals(type)){
				JSONObject jsonBundle = container.getJSONObject(DATA_KEY);
				Bundle  bundle = new Bundle();
				Iterator<String> keys =jsonBundle.keys();
				   while (keys.hasNext())
				   {
				   	   String key = keys.next();
				   	   // Each bundle value is itself a container; only the results matched below
				   	   // are put back, so any other decoded type, such as Double, Date or a nested
				   	   // object, is left out of the bundle.
				   	   Object obj = fromJSON(jsonBundle.getJSONObject(key));
				   	   if (obj instanceof Boolean){
				   	   	 bundle.putBoolean(key, ((Boolean)obj).booleanValue());
				   	   } else if (obj instanceof Integer){
				   	   	 bundle.putInt(key, ((Integer)obj).intValue());
				   	   } else if (obj instanceof Long){
				   	   	 bundle.putLong(key, ((Long)obj).longValue());
				   	   } else if (obj instanceof String){
				   	   	 bundle.putString(key, (String)obj);
				   	   } else if (obj instanceof Byte){
				   	   	bundle.putByte(key,(Byte)obj);
				   	   } else if (obj instanceof Float){
				   	   	 bundle.putFloat(key,(Float)obj);
				   	   }else if (obj instanceof Short){
				   	   	bundle.putShort(key, ((Short)obj).shortValue());
				   	   }else if (obj instanceof Character){
				   	   	bundle.putChar(key, ((Character)obj).charValue());
                       }
				   }
				return bundle;
			} else if (TYPE_ENUM.equals(type)) {
				Class clazz = getClassFromType(container.getString(CLASS_KEY));
				// The class entry holds the enum's declaring class in Class text form, and valueOf
				// looks the constant up by the name written by toJSON.
				return Enum.valueOf(clazz,
						container.getString(DATA_KEY));
			} else if (TYPE_JSON.equals(type)) {
				String json = container.getString(DATA_KEY);
				String clazz = container.getString(CLASS_KEY);
				// The class entry was written as the Class itself, whose text is "class
				// org.json.JSONObject", so both that text and the plain name are accepted; any
				// other class text is parsed as a JSONArray.
				if(JSONObject.class.getName().equals(clazz) || JSONObject.class.toString().equals(clazz)){
					return new JSONObject(json);
				} else {
					return new JSONArray(json);
				}
			} else if (TYPE_OBJECT.equals(type)) {
				// The object is created with its no-argument constructor, then only
				// Property-annotated fields declared on that class are set; getDeclaredFields does
				// not visit inherited fields.
				Class<?> clazz = Class.forName(container.getString(CLASS_KEY));
				Object output = clazz.newInstance();
				JSONObject outputContainer = container.getJSONObject(DATA_KEY);
				Field[] fields = clazz.getDeclaredFields();
				for (Field field : fields) {
					Property property = field.getAnnotation(Property.class);
					if (null == property) {
						continue;
					}
					String key = property.name();
					// An empty annotation name means the field name is the JSON key, the same rule
					// toJSON uses.
					if (key.equals("")) {
						key = field.getName();
					}
					// Needed so private annotated fields can be written.
					field.setAccessible(true);
					if (outputContainer.has(key)) {
						field.set(output,
								fromJSON(outputContainer.getJSONObject(key)));
					} else {
						// toJSON leaves out fields whose value is null, so a missing key restores
						// null.
						field.set(output, null);
					}
				}
				return output;
			}
		} catch (Exception e) {
			Logger.e(TAG, "Failed to read from JSON:  " + container, e);
			return null;
		}
		return null;
	}

	/**
	 * Null gives an empty container with no type key, which fromJSON turns back into null. The
	 * class name is written first and later branches overwrite it where they need a different
	 * class entry. JSONException from put propagates, while IllegalAccessException from reading a
	 * field is logged and gives null.
	 */
	@Override
	public JSONObject toJSON(Object object) throws JSONException {
		JSONObject container = new JSONObject();
		try {
			if (object == null) {
				return container;
			}
			container.put(CLASS_KEY, object.getClass().getName());
			// Values org.json can store directly are written as is; testing them first keeps boxed
			// numbers and strings out of the reflective object branch.
			if (object instanceof Number || object instanceof Boolean || object instanceof String) {
				container.put(DATA_KEY, object);
				container.put(TYPE_PREFIX_KEY + DATA_KEY, TYPE_STANDARD);
				return container;
			} else if (object instanceof Date) {
				Date date = (Date) object;
				container.put(DATA_KEY, date.getTime());
				container.put(TYPE_PREFIX_KEY + DATA_KEY, TYPE_DATE);
				return container;
			} else if (object instanceof Collection<?>) {
				JSONArray array = new JSONArray();
				Collection<?> list = (Collection<?>) object;
				// Each element becomes its own container, so mixed element types and nested
				// collections keep their own type codes.
				for (Object item : list) {
					array.put(toJSON(item));
				}
				container.put(DATA_KEY, array);
				container.put(TYPE_PREFIX_KEY + DATA_KEY, TYPE_COLLECTION);
				return container;
			} else if (object.getClass().isArray()) {
				JSONArray array = new JSONArray();
				for (int i = 0; i < Array.getLength(object); ++i) {
					array.put(toJSON(Array.get(object, i)));
				}
				container.put(DATA_KEY, array);
				// The component type is stored as a Class object; its text form, for example "int"
				// or "class java.lang.String", is what fromJSON passes to getClassFromType.
				container.put(CLASS_KEY, object.getClass().getComponentType());
				container.put(TYPE_PREFIX_KEY + DATA_KEY, TYPE_ARRAY);
				return container;
			} else if ( object instanceof Bundle) {
				Bundle bundle = (Bundle)object;
				JSONObject jsonBundle = new JSONObject();
               for(String key : bundle.keySet())
               { 
               	   jsonBundle.put(key, toJSON(bundle.get(key)));
               }
				container.put(DATA_KEY, jsonBundle);
				container.put(CLASS_KEY, object.getClass().getComponentType());
				container.put(TYPE_PREFIX_KEY + DATA_KEY, TYPE_BUNDLE);
				return container;
			} else if (Enum.class.isAssignableFrom(object.getClass())) {
				// getDeclaringClass is used because a constant with its own body has an anonymous
				// subclass as its runtime class, and Enum.valueOf needs the enum type itself.
				container.put(DATA_KEY, ((Enum<?>) object).name());
				container.put(CLASS_KEY, ((Enum<?>) object).getDeclaringClass());
				container.put(TYPE_PREFIX_KEY + DATA_KEY, TYPE_ENUM);
				return container;
			} else if (object instanceof JSONObject||object instanceof JSONArray) {
				container.put(DATA_KEY, object.toString());
				container.put(CLASS_KEY, object.getClass());
				container.put(TYPE_PREFIX_KEY + DATA_KEY, TYPE_JSON);
			} else {
				// Any other object is walked by reflection over its Property-annotated declared
				// fields.
				container.put(TYPE_PREFIX_KEY + DATA_KEY, TYPE_OBJECT);
				JSONObject dataContainer = new JSONObject();
				Field[] fields = object.getClass().getDeclaredFields();
				for (Field field : fields) {
					Property property = field.getAnnotation(Property.class);
					if (null == property) {
						continue;
					}
					String key = property.name();
					if (key.equals("")) {
						key = field.getName();
					}
					field.setAccessible(true);
					Object value = field.get(object);
					// Null field values are skipped, so the key is absent and fromJSON sets the
					// field back to null.
					if (value != null) {
						JSONObject valueContainer = toJSON(value);
						dataContainer.put(key, valueContainer);
					}
				}
				container.put(DATA_KEY, dataContainer);
			}
		} catch (IllegalAccessException e) {
			Logger.e(TAG, "Failed to read from JSON:  " + object, e);
			return null;
		}
		return container;
	}

	/**
	 * Resolves a class from its type name.
	 * 
	 * @param name Name of type
	 * @return {@link Class}
	 * @throws ClassNotFoundException
	 */
	private Class<?> getClassFromType(String name) throws ClassNotFoundException {
		// Parses the text form of a Class. Primitives match by name, and other types carry a
		// "class " or "interface " prefix that is stripped. For example, "long" gives long.class and
		// "class java.util.Date" gives Date.class. Anything else gives null.
		if (boolean.class.getName().equals(name)) {
			return boolean.class;
		} else if (byte.class.getName().equals(name)) {
			return byte.class;
		} else if (short.class.getName().equals(name)) {
			return short.class;
		} else if (int.class.getName().equals(name)) {
			return int.class;
		} else if (long.class.getName().equals(name)) {
			return long.class;
		} else if (float.class.getName().equals(name)) {
			return float.class;
		} else if (double.class.getName().equals(name)) {
			return double.class;
		} else if (char.class.getName().equals(name)) {
			return char.class;
		} else if (name.startsWith("class ")) {
			return Class.forName(name.substring(6));
		} else if (name.startsWith("interface ")) {
			return Class.forName(name.substring(10));
		}
		return null;
	}
}
