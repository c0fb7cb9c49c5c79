/*
 * Stand-in for the food database's REST server (FatSecret Platform API, server.api), which can't
 * be had here: a local HTTP server on 127.0.0.1 that answers the four methods the app sends
 * (foods.search, food.get, recipes.search, recipe.get) from the small data file next to this class,
 * in the platform's JSON shape. It checks no OAuth signature. Point the app at it with the setting
 * FOOD_API_URL = url() (AppSettings.getFoodApiUrl); without it the platform's own address is used.
 */
package com.fatsecret.platform.rest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FoodApiServer {

    public static final String DATA_FILE = "stubs/com/fatsecret/platform/rest/food-api-data.json";

    private final HttpServer server;
    private final JSONArray foods;
    private final JSONArray recipes;
    /** The method of every request answered, in order. */
    public final List<String> methods = new ArrayList<>();

    /** Starts serving the foods and recipes of DATA_FILE (a path from the project directory). */
    public FoodApiServer() throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(DATA_FILE).toPath()), StandardCharsets.UTF_8));
        foods = data.getJSONArray("foods");
        recipes = data.getJSONArray("recipes");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/rest/server.api", this::answer);
        server.start();
    }

    /** The API address, the value for the FOOD_API_URL setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/rest/server.api";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        // Parameters come from the query string only, so a form body sent by POST is ignored,
        // while the platform accepts the same parameters by GET or by POST.
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String method = params.getOrDefault("method", "");
        synchronized (methods) {
            methods.add(method);
        }
        JSONObject body;
        try {
            switch (method) {
                case "foods.search":
                    body = search(foods, "foods", "food", params, "food_name", "brand_name", "food_url", "food_type", "food_description");
                    break;
                case "recipes.search":
                    body = search(recipes, "recipes", "recipe", params, "recipe_name", "recipe_description", "recipe_url");
                    break;
                case "food.get":
                    body = get(foods, "food", "food_id", params.get("food_id"));
                    break;
                case "recipe.get":
                    body = get(recipes, "recipe", "recipe_id", params.get("recipe_id"));
                    break;
                default:
                    body = error(2, "Unknown method: " + method);
            }
        } catch (JSONException e) {
            body = new JSONObject();
        }
        // The answer is JSON whatever the format parameter says, while the platform answers in XML
        // unless format=json is sent.
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One page of the items whose name (the first field) contains the search expression. */
    private static JSONObject search(JSONArray items, String listName, String itemName, Map<String, String> params,
                                     String... fields) throws JSONException {
        String expression = params.getOrDefault("search_expression", "").toLowerCase(Locale.ROOT);
        int max = Integer.parseInt(params.getOrDefault("max_results", "20"));
        int page = Integer.parseInt(params.getOrDefault("page_number", "0"));
        JSONArray found = new JSONArray();
        int total = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (!item.getString(fields[0]).toLowerCase(Locale.ROOT).contains(expression)) continue;
            if (total >= max * page && total < max * (page + 1)) {
                String id = listName.equals("foods") ? "food_id" : "recipe_id";
                JSONObject compact = new JSONObject().put(id, item.getString(id));
                for (String field : fields) {
                    if (item.has(field)) compact.put(field, item.get(field));
                }
                found.put(compact);
            }
            total++;
        }
        JSONObject list = new JSONObject().put("max_results", String.valueOf(max))
                .put("total_results", String.valueOf(total)).put("page_number", String.valueOf(page));
        if (found.length() > 0) list.put(itemName, found);
        return new JSONObject().put(listName, list);
    }

    private static JSONObject get(JSONArray items, String itemName, String idName, String id) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getString(idName).equals(id)) return new JSONObject().put(itemName, item);
        }
        return error(106, "Invalid ID: " + id);
    }

    private static JSONObject error(int code, String message) throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message));
    }
}
