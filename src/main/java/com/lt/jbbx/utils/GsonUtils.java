/*
 * Wraps one shared Gson instance for converting objects to JSON and back, and reads JSON text
 * files from assets.
 */
package com.lt.jbbx.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Gson工具类
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * 对象转换：先转成json，再解析成目标类
     */
    public static <T> T modelToB(Object object, Class<T> clazz) {
        // The round trip matches fields by name and drops those the target lacks, so it can copy
        // between unrelated classes.
        return gson.fromJson(gson.toJson(object), clazz);
    }

    /**
     * 对象转json
     */
    public static String moduleToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * json转对象
     */
    public static <T> T jsonToModule(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * 读取assets下的json文件
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without separators, which does not change parsed JSON because
                // line breaks between tokens carry no meaning.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            // On failure whatever was read so far is returned, so a missing file yields an empty
            // string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
