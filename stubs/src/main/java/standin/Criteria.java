/* Stand-in NMS server (not part of the project): matching of search criteria, as the host's stores do it. */
package standin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;

/**
 * A criterion value matches a text when equal, where '*' in the value stands for any run of
 * characters; a leading '!' negates. A missing property matches only a negated criterion.
 */
final class Criteria {
    private Criteria() {
    }

    static boolean matches(String pattern, String value) {
        if (pattern == null) return true;
        if (pattern.startsWith("!")) return !matches(pattern.substring(1), value);
        if (value == null) return false;
        return value.matches(toRegex(pattern));
    }

    private static String toRegex(String pattern) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        for (int i = pattern.indexOf('*'); i >= 0; i = pattern.indexOf('*', start)) {
            if (i > start) sb.append(java.util.regex.Pattern.quote(pattern.substring(start, i)));
            sb.append(".*");
            start = i + 1;
        }
        if (start < pattern.length()) sb.append(java.util.regex.Pattern.quote(pattern.substring(start)));
        return sb.toString();
    }

    /** Every criterion matches the property of the same name in props. */
    static boolean matchesAll(Properties criteria, Properties props) {
        if (criteria == null) return true;
        for (Enumeration e = criteria.propertyNames(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            if (!matches(criteria.getProperty(key), props.getProperty(key))) return false;
        }
        return true;
    }

    /** Every criterion matches the bean property of the same name of obj. */
    static boolean matchesBean(Properties criteria, Object obj) {
        if (criteria == null) return true;
        for (Enumeration e = criteria.propertyNames(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            if (!matches(criteria.getProperty(key), beanProperty(obj, key))) return false;
        }
        return true;
    }

    /** The object's property as text: from its getProperties(), a getter, or a field; else null. */
    static String beanProperty(Object obj, String name) {
        Class c = obj.getClass();
        try {
            Method m = c.getMethod("getProperties");
            if (Properties.class.isAssignableFrom(m.getReturnType())) {
                String v = ((Properties) m.invoke(obj)).getProperty(name);
                if (v != null) return v;
            }
        } catch (Exception ex) {
            // no getProperties(): try a getter
        }
        String cap = name.length() == 0 ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        String[] getters = { "get" + cap, "is" + cap };
        for (int i = 0; i < getters.length; i++) {
            try {
                Method m = c.getMethod(getters[i]);
                Object v = m.invoke(obj);
                return v == null ? null : String.valueOf(v);
            } catch (Exception ex) {
                // next way
            }
        }
        for (Class k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(obj);
                return v == null ? null : String.valueOf(v);
            } catch (Exception ex) {
                // superclass
            }
        }
        return null;
    }

    /** Whether obj's class, or one of its superclasses, has the simple (or full) name className. */
    static boolean isOfClass(Object obj, String className) {
        if (className == null) return true;
        for (Class k = obj.getClass(); k != null; k = k.getSuperclass()) {
            if (k.getSimpleName().equals(className) || k.getName().equals(className)) return true;
        }
        return false;
    }
}
