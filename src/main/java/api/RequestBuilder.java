/*
 * Builds the full query URL for each food-API call. The method's parameters are appended to
 * freshly generated OAuth parameters, the whole set is signed for a GET to apiUrl, and the
 * signature is added last. Text values go through encode, while numeric ids and page numbers are
 * inserted as they are.
 */
package api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Signed GET URLs of the food API's methods (OAuth 1.0, HMAC-SHA1, through fatsecret4j's
 * RequestBuilder), sent to the given API address instead of the library's fixed one.
 */
public class RequestBuilder extends com.fatsecret.platform.services.RequestBuilder {
    public final String apiUrl;

    public RequestBuilder(String key, String secret, String apiUrl) {
        super(key, secret);
        this.apiUrl = apiUrl;
    }

    public String searchFoods(String query, String region, String language) throws Exception {
        // Always asks for the first page with at most 50 results; the recipe search without a page
        // number does the same.
        return url("method=foods.search", "max_results=50", "page_number=0",
                "search_expression=" + encode(query), "region=" + encode(region), "language=" + encode(language));
    }

    public String foodById(Long id) throws Exception {
        return url("method=food.get", "food_id=" + id);
    }

    public String searchRecipes(String query) throws Exception {
        return url("method=recipes.search", "max_results=50", "page_number=0", "search_expression=" + encode(query));
    }

    public String searchRecipes(String query, int page, String region, String language) throws Exception {
        return url("method=recipes.search", "max_results=50", "page_number=" + page,
                "search_expression=" + encode(query), "region=" + encode(region), "language=" + encode(language));
    }

    public String recipeById(Long id) throws Exception {
        return url("method=recipe.get", "recipe_id=" + id);
    }

    private String url(String... methodParams) throws Exception {
        List<String> params = new ArrayList<>(Arrays.asList(generateOauthParams()));
        params.addAll(Arrays.asList(methodParams));
        // The signature covers every parameter gathered so far and is added afterwards, so it
        // never covers itself, and any parameter added after this line would be left unsigned.
        params.add("oauth_signature=" + sign("GET", apiUrl, params.toArray(new String[0])));
        return apiUrl + "?" + paramify(params.toArray(new String[0]));
    }
}
