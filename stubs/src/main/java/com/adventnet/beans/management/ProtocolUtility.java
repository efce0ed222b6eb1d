/* Stand-in for the host library type com.adventnet.beans.management.ProtocolUtility: only the members this project calls. */
package com.adventnet.beans.management;

/** Reads one value of a property result: an Object[] (or a single value, read at any position). */
public class ProtocolUtility {

    private ProtocolUtility() {
    }

    private static Object valueAt(Object result, int position) {
        if (result instanceof Object[]) {
            return ((Object[]) result)[position];
        }
        return result;
    }

    /** The value as a long: a Number's long value, or the parsed text of any other value. */
    public static long extractLongValue(Object result, int position) {
        Object value = valueAt(result, position);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return Long.parseLong(String.valueOf(value).trim());
    }

    public static int extractIntValue(Object result, int position) {
        return (int) extractLongValue(result, position);
    }
}
