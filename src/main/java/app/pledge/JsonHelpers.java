/*
 * Readers for org.json objects that accept a null object and return a fallback instead of
 * throwing.
 */
package app.pledge;

import org.json.JSONObject;

public final class JsonHelpers {
    public static boolean getBoolean(JSONObject jSONObject, String str) {
        if (jSONObject != null) {
            return jSONObject.optBoolean(str);
        }
        return false;
    }

    public static double getDouble(JSONObject jSONObject, String str, double d) {
        if (jSONObject != null) {
            // optDouble yields d for a missing or non-numeric key; a NaN result is also replaced
            // by d, so NaN comes back only when d itself is NaN.
            double dOptDouble = jSONObject.optDouble(str, d);
            Double value = dOptDouble;
            if (Double.isNaN(dOptDouble)) {
                value = null;
            }
            if (value != null) {
                d = value;
            }
        }
        return d;
    }

    public static String getString(JSONObject jSONObject, String str) {
        String strOptString;
        if (jSONObject != null) {
            strOptString = jSONObject.optString(str);
        } else {
            strOptString = null;
        }
        if (strOptString == null) {
            strOptString = "";
        }
        // A missing key, a null object and the literal text "null" all come back as an empty
        // string.
        return strOptString.equals("null") ? "" : strOptString;
    }
}
