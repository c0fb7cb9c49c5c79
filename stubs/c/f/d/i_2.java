/*
 * Adapter, not a stand-in: Gson (final) under the short name the "ui" build's food screens create
 * (b = fromJson, f = toJson).
 */
package c.f.d;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class i_2 {

    private final Gson gson = new Gson();

    public <T> T b(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String f(Object value) {
        return gson.toJson(value);
    }
}
