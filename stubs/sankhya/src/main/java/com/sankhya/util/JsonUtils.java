// Stand-in for the ERP host's JSON helpers over Gson.
package com.sankhya.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class JsonUtils {

    private JsonUtils() {
    }

    /** The member as text; null when absent or JSON null. */
    public static String getString(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static JsonObject convertStringToJsonObject(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    public static JsonArray convertStringToJsonArray(String s) {
        return JsonParser.parseString(s).getAsJsonArray();
    }

    /** Adds a value as a JSON number, boolean or text, by its type. */
    public static void addProperty(JsonObject o, String name, Object value) {
        if (value == null) {
            o.add(name, null);
        } else if (value instanceof Number) {
            o.addProperty(name, (Number) value);
        } else if (value instanceof Boolean) {
            o.addProperty(name, (Boolean) value);
        } else if (value instanceof JsonElement) {
            o.add(name, (JsonElement) value);
        } else {
            o.addProperty(name, value.toString());
        }
    }
}
