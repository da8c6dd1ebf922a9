// Stand-in for io.realm.RealmQuery (Realm Java), part of the in-memory Realm stand-in (see
// Realm.java). Conditions are checked against the stored objects' persisted fields by reflection;
// field names are the model's Java field names, dotted paths follow links and lists ("author.id").
// As in Realm, an unknown field or a value of the wrong type is rejected with an
// IllegalArgumentException when the condition is added, conditions are joined by AND unless or()
// stands between them (AND binds tighter), and an or() with nothing on its left is an error.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E> {

    interface Node {
        boolean matches(Object row);
    }

    static final class Group implements Node {
        final List<List<Node>> disjuncts = new ArrayList<>();

        Group() {
            disjuncts.add(new ArrayList<>());
        }

        List<Node> current() {
            return disjuncts.get(disjuncts.size() - 1);
        }

        @Override
        public boolean matches(Object row) {
            for (List<Node> all : disjuncts) {
                boolean ok = true;
                for (Node n : all) {
                    if (!n.matches(row)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    return true;
                }
            }
            return false;
        }
    }

    interface ValueTest {
        boolean test(Object value);
    }

    private enum Kind { STRING, INTEGER, BOOLEAN, FLOAT, DOUBLE, DATE, OBJECT, LIST, OTHER }

    final Realm realm;
    final Class<E> clazz;
    final Group root = new Group();
    private final Deque<Group> groups = new ArrayDeque<>();
    private boolean negateNext;
    final List<String> sortFields = new ArrayList<>();
    final List<Sort> sortOrders = new ArrayList<>();
    long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(root);
    }

    // region conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        check(fieldName, Kind.STRING);
        return add(fieldName, v -> stringEquals(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalNumber(fieldName, Kind.INTEGER, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalNumber(fieldName, Kind.INTEGER, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equalNumber(fieldName, Kind.DOUBLE, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equalNumber(fieldName, Kind.FLOAT, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        check(fieldName, Kind.BOOLEAN);
        return add(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        check(fieldName, Kind.DATE);
        return add(fieldName, v -> value == null ? v == null : v != null && ((Date) v).getTime() == value.getTime());
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return not().equalTo(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return not().equalTo(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return not().equalTo(fieldName, value);
    }

    /**
     * A null or empty values array is accepted here when the condition is added, and an empty one
     * then matches no row; Realm rejects a null or empty array with an IllegalArgumentException.
     * The Integer[] overload below behaves the same way.
     */
    public RealmQuery<E> in(String fieldName, String[] values) {
        check(fieldName, Kind.STRING);
        return add(fieldName, v -> {
            for (String s : values) {
                if (stringEquals(v, s, Case.SENSITIVE)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        check(fieldName, Kind.INTEGER);
        return add(fieldName, v -> {
            for (Integer i : values) {
                if (numberEquals(v, i)) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * This stub accepts isNull and isNotNull on any existing field, including one that cannot hold
     * null such as an int, and then isNull matches no row while isNotNull matches every row; Realm
     * instead throws an IllegalArgumentException when isNull or isNotNull is used on a field that
     * is not nullable.
     */
    public RealmQuery<E> isNull(String fieldName) {
        check(fieldName, null);
        return add(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return not().isNull(fieldName);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        check(fieldName, Kind.STRING);
        return add(fieldName, v -> v != null && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        check(fieldName, Kind.STRING);
        return add(fieldName, v -> v != null && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        check(fieldName, Kind.INTEGER);
        return add(fieldName, v -> v != null && ((Number) v).longValue() > value);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        check(fieldName, Kind.DATE);
        return add(fieldName, v -> v != null && ((Date) v).getTime() > value.getTime());
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        check(fieldName, Kind.INTEGER);
        return add(fieldName, v -> v != null && ((Number) v).longValue() < value);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        check(fieldName, Kind.DATE);
        return add(fieldName, v -> v != null && ((Date) v).getTime() < value.getTime());
    }

    // endregion

    // region logic

    public RealmQuery<E> or() {
        Group g = groups.peek();
        if (g.current().isEmpty() || negateNext) {
            throw new IllegalStateException("Missing left-hand side of OR");
        }
        g.disjuncts.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group g = new Group();
        addNode(g);
        groups.push(g);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() <= 1) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        groups.pop();
        return this;
    }

    // endregion

    // region sort and limit

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        check(fieldName, null);
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (int i = 0; i < fieldNames.length; i++) {
            sort(fieldNames[i], sortOrders[i]);
        }
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    // endregion

    // region find

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(this);
        results.load();
        return results;
    }

    /** Loads on this thread's looper, then calls the results' change listeners, as Realm does. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(this);
        results.loadAsync();
        return results;
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    // endregion

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        if (groups.size() != 1) {
            throw new IllegalStateException("Missing endGroup()");
        }
        RealmStore store = realm.store();
        List<E> out = new ArrayList<>();
        synchronized (store) {
            for (RealmModel row : store.rows(clazz)) {
                if (root.matches(row)) {
                    out.add((E) row);
                }
            }
            if (!sortFields.isEmpty()) {
                Collections.sort(out, comparator());
            }
        }
        if (limit > 0 && out.size() > limit) {
            return new ArrayList<>(out.subList(0, (int) limit));
        }
        return out;
    }

    private Comparator<E> comparator() {
        return (a, b) -> {
            for (int i = 0; i < sortFields.size(); i++) {
                String[] path = sortFields.get(i).split("\\.");
                int c = compareValues(first(values(a, path)), first(values(b, path)));
                if (c != 0) {
                    return sortOrders.get(i) == Sort.DESCENDING ? -c : c;
                }
            }
            return 0;
        };
    }

    private static Object first(List<Object> values) {
        return values.isEmpty() ? null : values.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }

    private RealmQuery<E> equalNumber(String fieldName, Kind kind, Number value) {
        check(fieldName, kind);
        return add(fieldName, v -> numberEquals(v, value));
    }

    private static boolean numberEquals(Object v, Number value) {
        if (value == null || v == null) {
            return value == null && v == null;
        }
        if (v instanceof Double || v instanceof Float || value instanceof Double || value instanceof Float) {
            return ((Number) v).doubleValue() == value.doubleValue();
        }
        return ((Number) v).longValue() == value.longValue();
    }

    private static boolean stringEquals(Object v, String value, Case casing) {
        if (value == null || v == null) {
            return value == null && v == null;
        }
        return casing == Case.INSENSITIVE ? ((String) v).equalsIgnoreCase(value) : v.equals(value);
    }

    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    private RealmQuery<E> add(String fieldName, ValueTest test) {
        String[] path = fieldName.split("\\.");
        addNode(row -> {
            for (Object v : values(row, path)) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private void addNode(Node node) {
        Node n = node;
        if (negateNext) {
            negateNext = false;
            n = row -> !node.matches(row);
        }
        groups.peek().current().add(n);
    }

    /** The values at path in row: one for a plain field, one per element where the path crosses a list. */
    static List<Object> values(Object row, String[] path) {
        List<Object> current = new ArrayList<>();
        current.add(row);
        for (int i = 0; i < path.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    next.add(null);
                    continue;
                }
                Field f = RealmSchemaInfo.of(o.getClass()).fields.get(path[i]);
                Object v = f == null ? null : RealmSchemaInfo.get(f, o);
                if (v instanceof RealmList) {
                    next.addAll((RealmList<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    /** Realm checks the field and the value's type when the condition is added. */
    private void check(String fieldName, Kind expected) {
        String[] path = fieldName.split("\\.");
        Class<?> type = clazz;
        Class<?> fieldType = null;
        for (int i = 0; i < path.length; i++) {
            Field f = RealmSchemaInfo.of(type).fields.get(path[i]);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + path[i] + "' not found in class '"
                        + type.getSimpleName() + "'.");
            }
            fieldType = f.getType();
            if (RealmList.class.isAssignableFrom(fieldType)) {
                fieldType = RealmSchemaInfo.listElementType(f);
            }
            if (i < path.length - 1) {
                if (!RealmModel.class.isAssignableFrom(fieldType)) {
                    throw new IllegalArgumentException("Invalid query: field '" + path[i] + "' in class '"
                            + type.getSimpleName() + "' is not a link.");
                }
                type = fieldType;
            }
        }
        if (expected != null) {
            Kind actual = kindOf(fieldType);
            if (actual != expected) {
                throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + expected
                        + ", expected " + actual + ".");
            }
        }
    }

    private static Kind kindOf(Class<?> t) {
        if (t == String.class) return Kind.STRING;
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class) return Kind.INTEGER;
        if (t == boolean.class || t == Boolean.class) return Kind.BOOLEAN;
        if (t == float.class || t == Float.class) return Kind.FLOAT;
        if (t == double.class || t == Double.class) return Kind.DOUBLE;
        if (Date.class.isAssignableFrom(t)) return Kind.DATE;
        if (RealmModel.class.isAssignableFrom(t)) return Kind.OBJECT;
        return Kind.OTHER;
    }
}
