package com.welnevia.app.kwmhg.utlis;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Reads the server's answers: {"status":…, "info":…, "data":…}.
 */
public class JsonUtils {

    public static int getStatus(String json) {
        try {
            return new JSONObject(json).optInt("status");
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getInfo(String json) {
        try {
            return new JSONObject(json).optString("info");
        } catch (Exception e) {
            return "";
        }
    }

    /** The data member as JSON text (or the string itself), null when absent. */
    public static String getData(String json) {
        try {
            Object data = new JSONObject(json).opt("data");
            return data == null || data == JSONObject.NULL ? null : data.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T getJson(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
