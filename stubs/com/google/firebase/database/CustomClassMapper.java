// Stand-in for the Firebase SDK (firebase-database), which Maven Central does not serve.
// CustomClassMapper: converts between the database's plain values (String, Long, Double, Boolean,
// Map, List) and the app's classes with the rules of Firebase's CustomClassMapper: a class needs a
// no-argument constructor; its properties are the public getters (getX / isX, name after the prefix
// with leading capitals lowered, so get_api_url gives "_api_url") and public fields; a key is written
// through the property's setter (any visibility) or else its field (any visibility, final too); keys
// without a property are skipped with a warning; numbers widen between int, long and double, but a
// value is never turned into a String or Boolean. Failures throw DatabaseException.
package com.google.firebase.database;

import android.util.Log;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CustomClassMapper {
  private static final ConcurrentHashMap<Class<?>, BeanMapper<?>> mappers = new ConcurrentHashMap<>();

  private CustomClassMapper() {
  }

  static <T> T convertToCustomClass(Object object, Class<T> clazz) {
    return deserializeToClass(object, clazz);
  }

  // ---- from the app's objects to plain values ----

  static Object convertToPlainJavaTypes(Object o) {
    if (o == null) {
      return null;
    }
    if (o instanceof Number) {
      if (o instanceof Long || o instanceof Integer || o instanceof Double || o instanceof Float) {
        return o;
      }
      throw new DatabaseException("Numbers of type " + o.getClass().getSimpleName()
          + " are not supported, please use an int, long, float or double");
    }
    if (o instanceof String || o instanceof Boolean) {
      return o;
    }
    if (o instanceof Character) {
      throw new DatabaseException("Characters are not supported, please use Strings");
    }
    if (o instanceof Map) {
      Map<String, Object> result = new HashMap<>();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
        if (!(entry.getKey() instanceof String)) {
          throw new DatabaseException("Maps with non-string keys are not supported");
        }
        result.put((String) entry.getKey(), convertToPlainJavaTypes(entry.getValue()));
      }
      return result;
    }
    if (o instanceof Collection) {
      if (!(o instanceof List)) {
        throw new DatabaseException("Serializing Collections is not supported, please use Lists instead");
      }
      List<Object> result = new ArrayList<>();
      for (Object item : (List<?>) o) {
        result.add(convertToPlainJavaTypes(item));
      }
      return result;
    }
    if (o.getClass().isArray()) {
      throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
    }
    if (o instanceof Enum) {
      return ((Enum<?>) o).name();
    }
    return serializeBean(o);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Map<String, Object> serializeBean(Object o) {
    BeanMapper mapper = loadOrCreateBeanMapper(o.getClass());
    return mapper.serialize(o);
  }

  // ---- from plain values to the app's objects ----

  @SuppressWarnings("unchecked")
  private static <T> T deserializeToType(Object o, Type type) {
    if (o == null) {
      return null;
    }
    if (type instanceof ParameterizedType) {
      return deserializeToParameterizedType(o, (ParameterizedType) type);
    }
    if (type instanceof Class) {
      return deserializeToClass(o, (Class<T>) type);
    }
    if (type instanceof WildcardType) {
      Type[] lower = ((WildcardType) type).getLowerBounds();
      if (lower.length > 0) {
        throw new DatabaseException("Generic lower-bounded wildcard types are not supported");
      }
      return deserializeToType(o, ((WildcardType) type).getUpperBounds()[0]);
    }
    throw new DatabaseException("Class " + type + " is not supported");
  }

  @SuppressWarnings("unchecked")
  private static <T> T deserializeToClass(Object o, Class<T> clazz) {
    if (o == null) {
      return null;
    }
    if (clazz.isPrimitive() || Number.class.isAssignableFrom(clazz) || clazz == Boolean.class
        || clazz == Character.class) {
      return (T) deserializeToPrimitive(o, clazz);
    }
    if (clazz == String.class) {
      if (o instanceof String) {
        return (T) o;
      }
      throw new DatabaseException(
          "Failed to convert value of type " + o.getClass().getName() + " to String");
    }
    if (clazz.isArray()) {
      throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
    }
    if (clazz.getTypeParameters().length > 0) {
      throw new DatabaseException("Class " + clazz.getName()
          + " has generic type parameters, please use GenericTypeIndicator instead");
    }
    if (clazz == Object.class) {
      return (T) o;
    }
    if (clazz.isEnum()) {
      if (!(o instanceof String)) {
        throw new DatabaseException("Expected a String while deserializing to enum " + clazz
            + " but got a " + o.getClass());
      }
      for (Object constant : clazz.getEnumConstants()) {
        if (((Enum<?>) constant).name().equals(o)) {
          return (T) constant;
        }
      }
      throw new DatabaseException("Could not find enum value of " + clazz.getName()
          + " for value \"" + o + "\"");
    }
    if (Collection.class.isAssignableFrom(clazz) || Map.class.isAssignableFrom(clazz)) {
      throw new DatabaseException("Class " + clazz.getName()
          + " has generic type parameters, please use GenericTypeIndicator instead");
    }
    if (!(o instanceof Map)) {
      throw new DatabaseException("Can't convert object of type " + o.getClass().getName()
          + " to type " + clazz.getName());
    }
    BeanMapper<T> mapper = loadOrCreateBeanMapper(clazz);
    return mapper.deserialize(expectMap(o));
  }

  @SuppressWarnings("unchecked")
  private static <T> T deserializeToParameterizedType(Object o, ParameterizedType type) {
    Class<?> rawType = (Class<?>) type.getRawType();
    if (List.class.isAssignableFrom(rawType)) {
      Type elementType = type.getActualTypeArguments()[0];
      if (!(o instanceof List)) {
        throw new DatabaseException("Expected a List while deserializing, but got a " + o.getClass());
      }
      List<Object> result = new ArrayList<>();
      for (Object element : (List<?>) o) {
        result.add(deserializeToType(element, elementType));
      }
      return (T) result;
    }
    if (Map.class.isAssignableFrom(rawType)) {
      Type keyType = type.getActualTypeArguments()[0];
      Type valueType = type.getActualTypeArguments()[1];
      if (!keyType.equals(String.class)) {
        throw new DatabaseException(
            "Only Maps with string keys are supported, but found Map with key type " + keyType);
      }
      Map<String, Object> map = expectMap(o);
      HashMap<String, Object> result = new HashMap<>();
      for (Map.Entry<String, Object> entry : map.entrySet()) {
        result.put(entry.getKey(), deserializeToType(entry.getValue(), valueType));
      }
      return (T) result;
    }
    if (Collection.class.isAssignableFrom(rawType)) {
      throw new DatabaseException("Collections are not supported, please use Lists instead");
    }
    Map<String, Object> map = expectMap(o);
    // Type arguments are dropped here, so a bean property declared with the class's own type
    // variable reaches deserializeToType as a TypeVariable and fails with "is not supported";
    // Firebase resolves such a property from the arguments given, as with GenericTypeIndicator.
    BeanMapper<T> mapper = (BeanMapper<T>) loadOrCreateBeanMapper(rawType);
    return mapper.deserialize(map);
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> expectMap(Object object) {
    if (object instanceof Map) {
      return (Map<String, Object>) object;
    }
    throw new DatabaseException(
        "Expected a Map while deserializing, but got a " + object.getClass());
  }

  private static Object deserializeToPrimitive(Object o, Class<?> clazz) {
    if (clazz == Integer.class || clazz == int.class) {
      return convertInteger(o);
    } else if (clazz == Boolean.class || clazz == boolean.class) {
      if (o instanceof Boolean) {
        return o;
      }
      throw new DatabaseException(
          "Failed to convert value of type " + o.getClass().getName() + " to boolean");
    } else if (clazz == Double.class || clazz == double.class) {
      return convertDouble(o);
    } else if (clazz == Long.class || clazz == long.class) {
      return convertLong(o);
    } else if (clazz == Float.class || clazz == float.class) {
      return (float) convertDouble(o).doubleValue();
    }
    throw new DatabaseException("Deserializing values to " + clazz.getSimpleName() + " is not supported");
  }

  private static Integer convertInteger(Object o) {
    if (o instanceof Integer) {
      return (Integer) o;
    }
    if (o instanceof Long || o instanceof Double) {
      double value = ((Number) o).doubleValue();
      if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
        return ((Number) o).intValue();
      }
      throw new DatabaseException("Numeric value out of 32-bit integer range: " + value
          + ". Did you mean to use a long or double instead of an int?");
    }
    throw new DatabaseException(
        "Failed to convert a value of type " + o.getClass().getName() + " to int");
  }

  private static Long convertLong(Object o) {
    if (o instanceof Integer) {
      return ((Integer) o).longValue();
    }
    if (o instanceof Long) {
      return (Long) o;
    }
    if (o instanceof Double) {
      double value = (Double) o;
      if (value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) {
        return (long) value;
      }
      throw new DatabaseException("Numeric value out of 64-bit long range: " + value
          + ". Did you mean to use a double instead of a long?");
    }
    throw new DatabaseException(
        "Failed to convert a value of type " + o.getClass().getName() + " to long");
  }

  private static Double convertDouble(Object o) {
    if (o instanceof Integer || o instanceof Long || o instanceof Float) {
      // A Long is widened even when a double cannot hold it exactly, so 2^53 + 1 comes back as
      // 2^53; Firebase instead throws a DatabaseException for the loss of precision.
      return ((Number) o).doubleValue();
    }
    if (o instanceof Double) {
      return (Double) o;
    }
    throw new DatabaseException(
        "Failed to convert a value of type " + o.getClass().getName() + " to double");
  }

  @SuppressWarnings("unchecked")
  private static <T> BeanMapper<T> loadOrCreateBeanMapper(Class<T> clazz) {
    return (BeanMapper<T>) mappers.computeIfAbsent(clazz, BeanMapper::new);
  }

  // ---- one class's properties ----

  private static final class BeanMapper<T> {
    private final Class<T> clazz;
    private final Constructor<T> constructor;
    /** Lower-cased property name to property name. */
    private final Map<String, String> properties = new HashMap<>();
    private final Map<String, Method> getters = new HashMap<>();
    private final Map<String, Method> setters = new HashMap<>();
    private final Map<String, Field> fields = new HashMap<>();

    BeanMapper(Class<T> clazz) {
      this.clazz = clazz;
      Constructor<T> noArgs;
      try {
        noArgs = clazz.getDeclaredConstructor();
        noArgs.setAccessible(true);
      } catch (NoSuchMethodException e) {
        noArgs = null;
      }
      this.constructor = noArgs;

      for (Method method : clazz.getMethods()) {
        if (shouldIncludeGetter(method)) {
          String propertyName = propertyName(method);
          addProperty(propertyName);
          method.setAccessible(true);
          getters.putIfAbsent(propertyName, method);
        }
      }
      for (Field field : clazz.getFields()) {
        if (shouldIncludeField(field)) {
          addProperty(field.getName());
        }
      }
      Class<?> current = clazz;
      do {
        for (Method method : current.getDeclaredMethods()) {
          if (shouldIncludeSetter(method)) {
            String propertyName = propertyName(method);
            String existing = properties.get(propertyName.toLowerCase());
            if (existing != null && existing.equals(propertyName) && !setters.containsKey(propertyName)) {
              method.setAccessible(true);
              setters.put(propertyName, method);
            }
          }
        }
        for (Field field : current.getDeclaredFields()) {
          String propertyName = field.getName();
          if (!Modifier.isStatic(field.getModifiers())
              && properties.containsKey(propertyName.toLowerCase())
              && !fields.containsKey(propertyName)) {
            field.setAccessible(true);
            fields.put(propertyName, field);
          }
        }
        current = current.getSuperclass();
      } while (current != null && !current.equals(Object.class));
    }

    private void addProperty(String propertyName) {
      String oldValue = properties.put(propertyName.toLowerCase(), propertyName);
      if (oldValue != null && !propertyName.equals(oldValue)) {
        throw new DatabaseException("Found two getters or fields with conflicting case sensitivity "
            + "for property: " + propertyName.toLowerCase());
      }
    }

    T deserialize(Map<String, Object> values) {
      if (constructor == null) {
        throw new DatabaseException("Class " + clazz.getName()
            + " does not define a no-argument constructor. If you are using ProGuard, make sure "
            + "these constructors are not stripped.");
      }
      T instance;
      try {
        instance = constructor.newInstance();
      } catch (ReflectiveOperationException e) {
        throw new DatabaseException("Could not create an instance of " + clazz.getName(), e);
      }
      for (Map.Entry<String, Object> entry : values.entrySet()) {
        String propertyName = entry.getKey();
        try {
          if (setters.containsKey(propertyName)) {
            Method setter = setters.get(propertyName);
            Object value = deserializeToType(entry.getValue(), setter.getGenericParameterTypes()[0]);
            setter.invoke(instance, value);
          } else if (fields.containsKey(propertyName)) {
            Field field = fields.get(propertyName);
            Object value = deserializeToType(entry.getValue(), field.getGenericType());
            field.set(instance, value);
          } else {
            Log.w("ClassMapper", "No setter/field for " + propertyName + " found on class "
                + clazz.getName());
          }
        } catch (InvocationTargetException e) {
          throw new DatabaseException("Setter for " + propertyName + " on " + clazz.getName()
              + " failed", e.getCause());
        } catch (IllegalAccessException e) {
          throw new DatabaseException("Could not set " + propertyName + " on " + clazz.getName(), e);
        }
      }
      return instance;
    }

    Map<String, Object> serialize(T object) {
      Map<String, Object> result = new HashMap<>();
      for (String propertyName : properties.values()) {
        Object value;
        try {
          if (getters.containsKey(propertyName)) {
            value = getters.get(propertyName).invoke(object);
          } else {
            Field field = fields.get(propertyName);
            if (field == null) {
              throw new IllegalStateException("Bean property without field or getter: " + propertyName);
            }
            value = field.get(object);
          }
        } catch (ReflectiveOperationException e) {
          throw new DatabaseException("Could not read " + propertyName + " of " + clazz.getName(), e);
        }
        result.put(propertyName, convertToPlainJavaTypes(value));
      }
      return result;
    }

    private static boolean shouldIncludeGetter(Method method) {
      if (!method.getName().startsWith("get") && !method.getName().startsWith("is")) {
        return false;
      }
      if (method.getDeclaringClass().equals(Object.class)) {
        return false;
      }
      if (!Modifier.isPublic(method.getModifiers()) || Modifier.isStatic(method.getModifiers())) {
        return false;
      }
      if (method.getReturnType().equals(Void.TYPE) || method.getParameterTypes().length != 0) {
        return false;
      }
      return !method.isBridge();
    }

    private static boolean shouldIncludeSetter(Method method) {
      if (!method.getName().startsWith("set")) {
        return false;
      }
      if (method.getDeclaringClass().equals(Object.class) || Modifier.isStatic(method.getModifiers())) {
        return false;
      }
      if (!method.getReturnType().equals(Void.TYPE) || method.getParameterTypes().length != 1) {
        return false;
      }
      return !method.isBridge();
    }

    private static boolean shouldIncludeField(Field field) {
      if (field.getDeclaringClass().equals(Object.class)) {
        return false;
      }
      int modifiers = field.getModifiers();
      return Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)
          && !Modifier.isTransient(modifiers);
    }

    private static String propertyName(Method method) {
      String methodName = method.getName();
      String prefix = null;
      for (String candidate : new String[] {"get", "set", "is"}) {
        if (methodName.startsWith(candidate)) {
          prefix = candidate;
        }
      }
      if (prefix == null) {
        throw new IllegalArgumentException("Unknown Bean prefix for method: " + methodName);
      }
      char[] chars = methodName.substring(prefix.length()).toCharArray();
      int pos = 0;
      while (pos < chars.length && Character.isUpperCase(chars[pos])) {
        chars[pos] = Character.toLowerCase(chars[pos]);
        pos++;
      }
      return new String(chars);
    }
  }
}
