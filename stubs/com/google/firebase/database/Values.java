// Stand-in replacement for Firebase Realtime Database (not the real library): converts between app objects and stored values.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stored values are: null, String, Boolean, Long, Double, or a non-empty TreeMap of child name to
 * stored value (ordered as the database orders keys). Beans are written through their public
 * getters and public fields, and read back through setters or fields of the same names.
 */
final class Values {
    private Values() {
    }

    /** Keys that are 32-bit integers come first, in numeric order; then the rest by string order. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a);
        Integer ib = asIndex(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    static Integer asIndex(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        try {
            int v = Integer.parseInt(key);
            return String.valueOf(v).equals(key) ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static TreeMap<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    static void validateKey(String key) {
        if (key.isEmpty() || key.matches(".*[.#$\\[\\]/\\x00-\\x1f\\x7f].*")) {
            throw new DatabaseException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
        }
    }

    /** Turns an app value into a stored value, filling server values with serverTime. */
    static Object toStored(Object value, long serverTime) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return String.valueOf(value);
        if (value instanceof Number) return number((Number) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return serverTime;
            TreeMap<String, Object> node = newNode();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                String key = (String) e.getKey();
                validateKey(key);
                Object child = toStored(e.getValue(), serverTime);
                if (child != null) node.put(key, child);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) {
            return listNode(new ArrayList<>((Collection<?>) value), serverTime);
        }
        if (value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            return listNode(items, serverTime);
        }
        return toStored(beanToMap(value), serverTime);
    }

    private static Object listNode(List<?> items, long serverTime) {
        TreeMap<String, Object> node = newNode();
        for (int i = 0; i < items.size(); i++) {
            Object child = toStored(items.get(i), serverTime);
            if (child != null) node.put(String.valueOf(i), child);
        }
        return node.isEmpty() ? null : node;
    }

    private static Object number(Number n) {
        if (n instanceof Double || n instanceof Float) {
            double d = n.doubleValue();
            if (!Double.isInfinite(d) && !Double.isNaN(d) && d == Math.rint(d)
                    && d >= Long.MIN_VALUE && d <= Long.MAX_VALUE) {
                return (long) d;
            }
            return d;
        }
        if (n instanceof java.math.BigDecimal) return number(n.doubleValue());
        return n.longValue();
    }

    /** Public getters (getX / isX) and public fields of a bean, by property name. */
    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> props = new LinkedHashMap<>();
        Class<?> type = bean.getClass();
        for (Method m : type.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0
                    || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) {
                continue;
            }
            String name = m.getName();
            String prop = null;
            if (name.startsWith("get") && name.length() > 3) {
                prop = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2
                    && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                prop = name.substring(2);
            }
            if (prop == null) continue;
            try {
                props.put(decapitalize(prop), m.invoke(bean));
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not read property " + prop + " of " + type.getName(), e);
            }
        }
        for (Field f : type.getFields()) {
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || props.containsKey(f.getName())) continue;
            try {
                props.put(f.getName(), f.get(bean));
            } catch (IllegalAccessException e) {
                throw new DatabaseException("Could not read field " + f.getName(), e);
            }
        }
        return props;
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    /** A deep copy of a stored value, so later writes do not change it. */
    static Object copy(Object stored) {
        if (!(stored instanceof Map)) return stored;
        TreeMap<String, Object> node = newNode();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) stored).entrySet()) {
            node.put(e.getKey(), copy(e.getValue()));
        }
        return node;
    }

    /** The plain Java form: HashMap for objects, ArrayList for index-keyed objects. */
    static Object toJava(Object stored) {
        if (!(stored instanceof Map)) return stored;
        Map<String, Object> node = (Map<String, Object>) stored;
        List<Object> list = asList(node);
        if (list != null) return list;
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : node.entrySet()) out.put(e.getKey(), toJava(e.getValue()));
        return out;
    }

    private static List<Object> asList(Map<String, Object> node) {
        int max = -1;
        for (String key : node.keySet()) {
            Integer i = asIndex(key);
            if (i == null || i < 0) return null;
            max = Math.max(max, i);
        }
        if (max + 1 > node.size() * 2) return null;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) list.add(toJava(node.get(String.valueOf(i))));
        return list;
    }

    /** Converts a stored value to the given type. */
    static Object convert(Object stored, Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Class<?> raw = (Class<?>) p.getRawType();
            Type[] args = p.getActualTypeArguments();
            if (stored == null) return null;
            if (Collection.class.isAssignableFrom(raw)) {
                List<Object> out = new ArrayList<>();
                for (Object item : children(stored, type)) out.add(convert(item, args[0]));
                return out;
            }
            if (Map.class.isAssignableFrom(raw)) {
                if (!(stored instanceof Map)) throw cannotConvert(stored, type);
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) stored).entrySet()) {
                    out.put(e.getKey(), convert(e.getValue(), args[1]));
                }
                return out;
            }
            return convert(stored, raw);
        }
        if (!(type instanceof Class)) return toJava(stored);
        Class<?> cls = (Class<?>) type;
        if (cls.isPrimitive()) {
            if (stored == null) return cls == boolean.class ? Boolean.FALSE : convert(0L, cls);
        } else if (stored == null) {
            return null;
        }
        if (cls == Object.class) return toJava(stored);
        if (cls == String.class) {
            if (stored instanceof Map) throw cannotConvert(stored, cls);
            return String.valueOf(stored);
        }
        if (cls == Boolean.class || cls == boolean.class) {
            if (stored instanceof Boolean) return stored;
            if (stored instanceof String) return Boolean.parseBoolean((String) stored);
            throw cannotConvert(stored, cls);
        }
        if (Number.class.isAssignableFrom(cls) || cls.isPrimitive()) {
            Number n;
            if (stored instanceof Number) {
                n = (Number) stored;
            } else if (stored instanceof String) {
                try {
                    n = Double.parseDouble((String) stored);
                } catch (NumberFormatException e) {
                    throw cannotConvert(stored, cls);
                }
            } else {
                throw cannotConvert(stored, cls);
            }
            if (cls == Long.class || cls == long.class) return n.longValue();
            if (cls == Integer.class || cls == int.class) return n.intValue();
            if (cls == Double.class || cls == double.class) return n.doubleValue();
            if (cls == Float.class || cls == float.class) return n.floatValue();
            if (cls == Short.class || cls == short.class) return n.shortValue();
            if (cls == Byte.class || cls == byte.class) return n.byteValue();
            if (cls == Number.class) return n;
            throw cannotConvert(stored, cls);
        }
        if (cls == Character.class || cls == char.class) {
            String s = String.valueOf(stored);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (cls.isEnum()) {
            for (Object constant : cls.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(String.valueOf(stored))) return constant;
            }
            throw new DatabaseException("Could not find enum value of " + cls.getName() + " for value \"" + stored + "\"");
        }
        if (Map.class.isAssignableFrom(cls) || Collection.class.isAssignableFrom(cls)) {
            Object plain = toJava(stored);
            if (!cls.isInstance(plain)) {
                if (Collection.class.isAssignableFrom(cls)) return new ArrayList<>(children(stored, cls));
                throw cannotConvert(stored, cls);
            }
            return plain;
        }
        if (!(stored instanceof Map)) throw cannotConvert(stored, cls);
        return mapToBean((Map<String, Object>) stored, cls);
    }

    private static List<Object> children(Object stored, Type type) {
        if (stored instanceof Map) return new ArrayList<>(((Map<String, Object>) stored).values());
        throw cannotConvert(stored, type);
    }

    private static DatabaseException cannotConvert(Object stored, Type type) {
        return new DatabaseException("Can't convert object of type " + stored.getClass().getName()
                + " to type " + type.getTypeName());
    }

    private static Object mapToBean(Map<String, Object> node, Class<?> cls) {
        Object bean;
        try {
            Constructor<?> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + cls.getName()
                    + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + cls.getName(), e);
        }
        for (Map.Entry<String, Object> e : node.entrySet()) {
            String prop = e.getKey();
            try {
                Method setter = findSetter(cls, prop);
                if (setter != null) {
                    setter.setAccessible(true);
                    setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = findField(cls, prop);
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, convert(e.getValue(), field.getGenericType()));
                }
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set property " + prop + " of " + cls.getName(), ex);
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> cls, String prop) {
        String name = "set" + Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
        Method loose = null;
        for (Method m : cls.getMethods()) {
            if (m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers())) continue;
            if (m.getName().equals(name)) return m;
            if (loose == null && m.getName().equalsIgnoreCase(name)) loose = m;
        }
        return loose;
    }

    private static Field findField(Class<?> cls, String prop) {
        Field loose = null;
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) continue;
                if (f.getName().equals(prop)) return f;
                if (loose == null && f.getName().equalsIgnoreCase(prop)) loose = f;
            }
        }
        return loose;
    }
}
