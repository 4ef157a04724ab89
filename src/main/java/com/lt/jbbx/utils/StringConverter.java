/*
 * Gson type adapter for String in both directions. It writes a null string as an empty JSON
 * string, and it reads a missing or JSON null value back as "" rather than null.
 */
package com.lt.jbbx.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson字符串转换：null转成""
 */
public class StringConverter implements JsonSerializer<String>, JsonDeserializer<String> {

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            return new JsonPrimitive("");
        }
        return new JsonPrimitive(src);
    }

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json instanceof JsonNull) {
            return "";
        }
        // Any other element must be a primitive, because getAsJsonPrimitive throws for an object
        // or an array. A JSON number such as 12 comes back as the text "12".
        return json.getAsJsonPrimitive().getAsString();
    }
}
