// Part of the in-memory stand-in for Realm Java (see Realm.java): what Realm's annotation processor
// would know about a model class, read by reflection. Persisted fields are the instance fields of
// the class and its superclasses below RealmObject that are not static, transient or @Ignore.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class RealmSchemaInfo {
    private static final Map<Class<?>, RealmSchemaInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final Map<String, Field> fields = new LinkedHashMap<>();
    final Field primaryKey;

    private RealmSchemaInfo(Class<?> type) {
        this.type = type;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            chain.add(c);
        }
        Collections.reverse(chain);
        Field pk = null;
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                fields.put(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    pk = f;
                }
            }
        }
        primaryKey = pk;
    }

    static RealmSchemaInfo of(Class<?> type) {
        return CACHE.computeIfAbsent(type, RealmSchemaInfo::new);
    }

    Object primaryKeyValue(Object obj) {
        return get(primaryKey, obj);
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object obj, Object value) {
        try {
            if (value == null && f.getType().isPrimitive()) {
                return;
            }
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Element class of a RealmList field, or null. */
    static Class<?> listElementType(Field f) {
        Type g = f.getGenericType();
        if (g instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
            if (arg instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        return Object.class;
    }

    static <E> E newInstance(Class<E> type) {
        try {
            java.lang.reflect.Constructor<E> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + type.getName()
                    + " needs a no-argument constructor to be stored in Realm", e);
        }
    }

    /** A detached deep copy: linked objects and lists are copied, @Ignore fields keep their defaults. */
    @SuppressWarnings("unchecked")
    static <E> E deepCopy(E source, IdentityHashMap<Object, Object> seen) {
        if (source == null) {
            return null;
        }
        Object done = seen.get(source);
        if (done != null) {
            return (E) done;
        }
        E copy = (E) newInstance(source.getClass());
        seen.put(source, copy);
        copyFields(source, copy, seen);
        return copy;
    }

    static void copyFields(Object source, Object target, IdentityHashMap<Object, Object> seen) {
        for (Field f : of(source.getClass()).fields.values()) {
            set(f, target, copyValue(get(f, source), seen));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object copyValue(Object value, IdentityHashMap<Object, Object> seen) {
        if (value instanceof RealmModel) {
            return deepCopy(value, seen);
        }
        if (value instanceof RealmList) {
            RealmList copy = new RealmList();
            for (Object o : (RealmList) value) {
                copy.add(copyValue(o, seen));
            }
            return copy;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /** A hash of the persisted content, used to tell whether watched results changed. */
    static int contentHash(Object value, IdentityHashMap<Object, Boolean> seen) {
        if (value == null) {
            return 0;
        }
        if (value instanceof RealmModel) {
            if (seen.put(value, Boolean.TRUE) != null) {
                return 1;
            }
            int h = 17;
            for (Field f : of(value.getClass()).fields.values()) {
                h = 31 * h + contentHash(get(f, value), seen);
            }
            return h;
        }
        if (value instanceof List) {
            int h = 19;
            for (Object o : (List<?>) value) {
                h = 31 * h + contentHash(o, seen);
            }
            return h;
        }
        if (value instanceof byte[]) {
            return java.util.Arrays.hashCode((byte[]) value);
        }
        return value.hashCode();
    }

    /** Every RealmModel instance reachable from obj (obj included). */
    static void collectModels(Object obj, IdentityHashMap<Object, Boolean> out) {
        if (obj instanceof RealmModel) {
            if (out.put(obj, Boolean.TRUE) != null) {
                return;
            }
            for (Field f : of(obj.getClass()).fields.values()) {
                collectModels(get(f, obj), out);
            }
        } else if (obj instanceof RealmList) {
            for (Object o : (RealmList<?>) obj) {
                collectModels(o, out);
            }
        }
    }
}
