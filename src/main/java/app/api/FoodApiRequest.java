/*
 * Turns an HTTP response into a string and a Volley cache entry, then parses that string as JSON
 * into food or recipe objects and hands them to a callback. Volley runs parseNetworkResponse
 * first: it decodes the body and works out the cache lifetimes from the Date, Cache-Control,
 * Expires, Last-Modified and ETag headers. Volley then passes the string to deliverResponse. That
 * method reads requestContext under lock and uses its requestType to pick one of four branches:
 * food details, food search, recipe details or recipe search. Each branch builds a FoodItem,
 * Recipe or SearchResult and calls the matching ApiCallback method on the holder's fragment.
 */
package app.api;

import food.FoodParser;

import androidx.fragment.app.Fragment;

import serving.ServingParser;

import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.ApiJsonParser;
import response.SearchResult;
import model.FoodItem;
import model.Recipe;
import model.RecipeImpl;
import model.ServingInfo;
import api.ApiCallback;
import api.CallbackHolder;
import callback.RequestContext;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * API request to return Food or Recipe details or a search result of Foods or Recipes
 */
public final class FoodApiRequest extends Request<String> {
    /**
     * deliverResponse takes this monitor while it copies requestContext into a local, and then
     * works only with that copy.
     */
    public final Object lock = new Object();// guards requestContext
    /**
     * Carries the callback holder and the requestType code that decide which branch
     * deliverResponse runs; when it is null, nothing is delivered.
     */
    public final RequestContext requestContext;

    /**
     * The url and error listener go straight to Volley's Request constructor; only the context is
     * kept here.
     */
    public FoodApiRequest(String url, RequestContext requestContext, ErrorListener listener) {
        super(url, listener);
        this.requestContext = requestContext;
    }

    /**
     * Decodes the body and builds a cache entry from the response headers. When Response.success
     * gets a null entry, Volley does not cache the response, which happens for no-cache, no-store
     * or missing headers.
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        Cache.Entry cacheEntry = null;
        String parsed;
        try {
            // The charset comes from the Content-Type header through
            // HttpHeaderParser.parseCharset, which falls back to ISO-8859-1 when none is given.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(headers));
        } catch (UnsupportedEncodingException e) {
            // If the named charset is unsupported, the bytes are decoded with the platform default
            // charset.
            parsed = new String(response.data);
        }
        // Taken once, so the soft and hard expiry times share the same base.
        long now = System.currentTimeMillis();
        // Every timing value starts at 0; a ttl of 0 makes Volley treat the stored entry as
        // already expired, so such a response is refetched next time.
        long serverDate = 0;
        long lastModified = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;

        String serverEtag = null;
        String headerValue;

        // With no headers map, no entry is built and the response is returned uncached.
        if (headers != null) {
            headerValue = headers.get("Date");

            if (headerValue != null)
                serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);

            headerValue = headers.get("Cache-Control");
            if (headerValue != null) {
                hasCacheControl = true;
                // Splits directives on commas, e.g. "public, max-age=60" gives "public" and "
                // max-age=60", which trim then cleans.
                String[] tokens = headerValue.split(",", 0);

                for (int i = 0; i < tokens.length; i++) {
                    String token = tokens[i].trim();
                    // Either directive ends parsing at once with a null entry, so Expires,
                    // Last-Modified and ETag are never read.
                    if (token.equals("no-cache") || token.equals("no-store"))
                        return Response.success(parsed, null);
                    else if (token.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age="; a value that is not a number leaves
                            // maxAge at 0.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception e) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate="; a bad value leaves
                            // the stale window at 0.
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception e) {
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        // Either revalidate directive removes the stale window, so the hard expiry
                        // equals the soft one below.
                        mustRevalidate = true;
                    }
                }
            }

            headerValue = headers.get("Expires");
            if (headerValue != null)
                serverExpires = HttpHeaderParser.parseDateAsEpoch(headerValue);

            headerValue = headers.get("Last-Modified");
            if (headerValue != null)
                lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);

            serverEtag = headers.get("ETag");

            // Any Cache-Control header takes precedence over Expires, even one without max-age, in
            // which case softExpire is just now.
            if (hasCacheControl) {
                // Example: max-age=60 and stale-while-revalidate=30 give soft = now+60000 and
                // final = now+90000; adding must-revalidate makes final now+60000.
                softExpire = now + maxAge * 1000L;
                finalExpire = mustRevalidate
                        ? softExpire
                        : softExpire + staleWhileRevalidate * 1000L;
            } else if (serverDate > 0 && serverExpires >= serverDate) {
                // Only the Date-to-Expires gap is applied to the local clock, so a skewed server
                // clock does not matter. Example: Date 12:00:00 and Expires 12:05:00 give
                // now+300000 for both expiries. If Date is missing, or Expires is earlier than
                // Date, both expiries stay 0.
                softExpire = now + (serverExpires - serverDate);
                finalExpire = softExpire;
            }

            // An entry is built whenever headers exist, even when both expiries are 0.
            cacheEntry = new Cache.Entry();
            // The raw bytes are stored, so a cache hit decodes them again through this method.
            cacheEntry.data = response.data;
            cacheEntry.etag = serverEtag;
            cacheEntry.softTtl = softExpire;
            cacheEntry.ttl = finalExpire;
            cacheEntry.serverDate = serverDate;
            cacheEntry.lastModified = lastModified;
            cacheEntry.responseHeaders = headers;
            cacheEntry.allResponseHeaders = response.allHeaders;
        }

        return Response.success(parsed, cacheEntry);
    }

    /**
     * Runs after parseNetworkResponse with its string. It parses that string as JSON once and
     * dispatches on requestType; any code other than 1 to 4 delivers nothing.
     */
    @Override
    public void deliverResponse(String response) {
        RequestContext context = null;
        synchronized (lock) {
            context = requestContext;
        }
        if (context != null) {
            CallbackHolder holder = context.holder;
            JSONObject jsonObject = null;
            try {
                // Text that is not valid JSON leaves jsonObject null, and each branch then skips
                // its top-level lookup.
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // the holder's fragment receives the parsed results
            Fragment fragment = holder.fragment;
            // The fragment is cast to ApiCallback in every branch, so it must implement that
            // interface. Codes are 1 food search, 2 food details, 3 recipe search and 4 recipe
            // details.
            switch (context.requestType) {
                case 2: // food details
                    // Stays null if a required food field is missing, and that null is what the
                    // callback receives.
                    FoodItem foodDetails = null;


                    JSONObject foodObject = null;
                    if (jsonObject != null) {
                        try {
                            foodObject = jsonObject.getJSONObject("food");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The callback below runs only when a "food" object was present; a
                    // JSONException from a required field still sends null.
                    if (foodObject != null) {
                        try {
                            String name = foodObject.getString("food_name");
                            String url = foodObject.getString("food_url");
                            String type = foodObject.getString("food_type");
                            Long id = Long.parseLong(foodObject.getString("food_id"));
                            String brandName = "";
                            try {
                                // A missing brand_name leaves the empty string instead of failing
                                // the whole food.
                                brandName = foodObject.getString("brand_name");
                            } catch (Exception e) {
                            }
                            JSONObject servingsJSON = foodObject.getJSONObject("servings");
                            JSONArray servingsArray = null;
                            List servingList = new ArrayList<>();
                            try {
                                // "serving" can be either an array or a single object;
                                // getJSONArray throws for an object, which leaves servingsArray
                                // null and skips this block.
                                servingsArray = servingsJSON.getJSONArray("serving");
                                List servings = new ArrayList<>();
                                try {
                                    // An element that fails to parse ends the loop, but the
                                    // servings parsed before it are kept.
                                    for (int i = 0; i < servingsArray.length(); i++) {
                                        Object serving = ServingParser.parseServing(servingsArray.getJSONObject(i));
                                        servings.add(serving);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                servingList = servings;
                            } catch (Exception e) {
                                System.out.println("Servings not found");
                            }

                            // a single serving comes as an object instead of an array
                            if (servingsArray == null) {
                                // Runs when "serving" was not an array; if it is not an object
                                // either, servingList stays empty.
                                try {
                                    servingList.add(ServingParser.parseServing(servingsJSON.getJSONObject("serving")));
                                } catch (Exception e) {
                                    System.out.println("Serving not found");
                                }
                            }
                            FoodItem food = new FoodItem();
                            food.setName(name);
                            food.setUrl(url);
                            food.setType(type);
                            food.setId(id);
                            food.setBrandName(brandName);
                            food.servings = servingList;
                            // The food is only assigned here, after every required field has
                            // parsed.
                            foodDetails = food;
                        } catch (JSONException e) {
                            System.out.println("Serving not found");
                        }
                        ((ApiCallback) fragment).onFoodResponse(foodDetails);
                    }
                    break;
                case 1: // food search
                    // The food search result. Its list is empty when the page is past the end or
                    // when parsing fails.
                    SearchResult result = new SearchResult();
                    JSONObject foods = null;
                    if (jsonObject != null) {
                        try {
                            foods = jsonObject.getJSONObject("foods");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // max_results, total_results and page_number each default to 0 if missing, so
                    // a missing "foods" object gives 0 > 0, and foods is never dereferenced.
                    int maxResults = 0;
                    if (foods != null) {
                        try {
                            maxResults = foods.getInt("max_results");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    int totalResults = 0;
                    if (foods != null) {
                        try {
                            totalResults = foods.getInt("total_results");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    int pageNumber = 0;
                    if (foods != null) {
                        try {
                            pageNumber = foods.getInt("page_number");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    List foodsList = new ArrayList();
                    JSONArray array = null;
                    // Reads items only when results remain past the earlier pages. Example: total
                    // 45, max 20, page 2 gives 45 > 40, so items are read; page 3 gives 45 > 60,
                    // so the list stays empty.
                    if (totalResults > maxResults * pageNumber) {


                        try {
                            array = foods.getJSONArray("food");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // A fresh list is made here, so results never mix with the outer
                        // placeholder.
                        foodsList = new ArrayList<>();
                        if (array != null) {
                            try {
                                // A bad element ends the loop, and the foods parsed before it are
                                // kept.
                                for (int i = 0; i < array.length(); i++) {
                                    Object food = FoodParser.parseFood(array.getJSONObject(i));
                                    foodsList.add(food);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // onFoodListResponse is called on every pass through this branch, even after
                    // parse failures, with whatever list was built.
                    result.results = foodsList;
                    ((ApiCallback) fragment).onFoodListResponse(result);

                    break;
                case 4: // recipe details
                    JSONObject recipeObject = null;
                    if (jsonObject != null) {
                        try {
                            recipeObject = jsonObject.getJSONObject("recipe");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Unlike food details, any missing required recipe field throws into the catch
                    // below, so onRecipeResponse is not called at all.
                    if (recipeObject != null) {
                        try {
                            String name = recipeObject.getString("recipe_name");
                            String url = recipeObject.getString("recipe_url");
                            String description = recipeObject.getString("recipe_description");
                            Long id = Long.parseLong(recipeObject.getString("recipe_id"));

                            List<String> recipeImages = new ArrayList<String>();
                            // Images, types, categories, directions and ingredients all use the
                            // same pattern: try the child as an array, and if that fails, read it
                            // as one item.
                            JSONObject recipeImagesObject = recipeObject.getJSONObject("recipe_images");
                            JSONArray recipeImagesArray = null;
                            try {
                                recipeImagesArray = recipeImagesObject.getJSONArray("recipe_image");
                            } catch (Exception e) {
                            }

                            if (recipeImagesArray != null) {
                                for (int i = 0; i < recipeImagesArray.length(); i++) {
                                    recipeImages.add(recipeImagesArray.getString(i));
                                }
                            } else {
                                // For a single image, "recipe_image" holds a plain string instead
                                // of an array.
                                recipeImages.add(recipeImagesObject.getString("recipe_image"));
                            }

                            // rating arrives as a string and is parsed to an int.
                            int rating = Integer.parseInt(recipeObject.getString("rating"));
                            List<String> recipeTypes = new ArrayList<String>();
                            JSONObject recipeTypesObject = recipeObject.getJSONObject("recipe_types");
                            JSONArray recipeTypesArray = null;
                            try {
                                recipeTypesArray = recipeTypesObject.getJSONArray("recipe_type");
                            } catch (Exception e) {
                            }

                            if (recipeTypesArray != null) {
                                for (int i = 0; i < recipeTypesArray.length(); i++) {
                                    recipeTypes.add(recipeTypesArray.getString(i));
                                }
                            } else {
                                recipeTypes.add(recipeTypesObject.getString("recipe_type"));
                            }
                            // BigDecimal keeps fractional servings such as "2.5" exact.
                            BigDecimal numberOfServings = new BigDecimal(recipeObject.getString("number_of_servings"));
                            int preparationTime = 0;
                            try {
                                // Preparation and cooking times are optional and default to 0 when
                                // missing or not numeric.
                                preparationTime = Integer.parseInt(recipeObject.getString("preparation_time_min"));
                            } catch (Exception e) {
                            }
                            int cookingTime = 0;
                            try {
                                cookingTime = Integer.parseInt(recipeObject.getString("cooking_time_min"));
                            } catch (Exception e) {
                            }
                            List categoriesList = new ArrayList();
                            JSONObject recipeCategoriesObject = recipeObject.getJSONObject("recipe_categories");
                            JSONArray categoriesArray = null;
                            try {
                                categoriesArray = recipeCategoriesObject.getJSONArray("recipe_category");
                            } catch (Exception e) {
                            }

                            if (categoriesArray != null) {
                                for (int i = 0; i < categoriesArray.length(); i++) {
                                    Object recipeCategory = ApiJsonParser.parseCategory(categoriesArray.getJSONObject(i));
                                    categoriesList.add(recipeCategory);
                                }

                            } else {
                                // A single category comes as an object, which is parsed the same
                                // way as an array element.
                                Object recipeCategory =
                                        ApiJsonParser.parseCategory(recipeCategoriesObject.getJSONObject("recipe_category"));
                                categoriesList.add(recipeCategory);
                            }
                            JSONObject servingObject = recipeObject.getJSONObject("serving_sizes");
                            // serving_sizes.serving is read as one object, giving the recipe a
                            // single ServingInfo.
                            ServingInfo recipeServing = ServingParser.parseServing(servingObject.getJSONObject("serving"));
                            List directionList = new ArrayList();
                            JSONObject directionsObject = recipeObject.getJSONObject("directions");
                            JSONArray directionsArray = null;
                            try {
                                directionsArray = directionsObject.getJSONArray("direction");
                            } catch (Exception e) {
                            }

                            // Unlike the servings loop in the food branch, a failing direction
                            // here throws into the outer catch and discards the whole recipe.
                            if (directionsArray != null) {
                                for (int i = 0; i < directionsArray.length(); i++) {
                                    Object recipeDirection = ApiJsonParser.parseDirection(directionsArray.getJSONObject(i));
                                    directionList.add(recipeDirection);
                                }
                            } else {
                                Object recipeDirection =
                                        ApiJsonParser.parseDirection(directionsObject.getJSONObject("direction"));
                                directionList.add(recipeDirection);
                            }

                            List ingredientList = new ArrayList();
                            JSONObject ingredientsObject = recipeObject.getJSONObject("ingredients");
                            JSONArray ingredientsArray = null;
                            try {
                                ingredientsArray = ingredientsObject.getJSONArray("ingredient");
                            } catch (Exception e) {
                            }

                            if (ingredientsArray != null) {
                                for (int i = 0; i < ingredientsArray.length(); i++) {
                                    Object recipeIngredient = ApiJsonParser.parseIngredient(ingredientsArray.getJSONObject(i));
                                    ingredientList.add(recipeIngredient);
                                }
                            } else {
                                Object recipeIngredient =
                                        ApiJsonParser.parseIngredient(ingredientsObject.getJSONObject("ingredient"));
                                ingredientList.add(recipeIngredient);
                            }
                            // All parts are assigned only after every lookup succeeded;
                            // onRecipeResponse follows directly after the assignments.
                            Recipe recipe = new RecipeImpl();
                            recipe.name = name;
                            recipe.description = description;
                            recipe.id = id;
                            recipe.url = url;
                            recipe.images = recipeImages;
                            recipe.rating = rating;
                            recipe.types = recipeTypes;
                            recipe.numberOfServings = numberOfServings;
                            recipe.preparationTime = preparationTime;
                            recipe.cookingTime = cookingTime;
                            recipe.categories = categoriesList;
                            recipe.serving = recipeServing;
                            recipe.directions = directionList;
                            recipe.ingredients = ingredientList;
                            ((ApiCallback) fragment).onRecipeResponse(recipe);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 3: // recipe search
                    // The recipe search, which uses the same defaults and paging rule as the food
                    // search.
                    SearchResult recipeSearchResult = new SearchResult();
                    JSONObject recipes = null;
                    if (jsonObject != null) {
                        try {
                            recipes = jsonObject.getJSONObject("recipes");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    int maxResultsRec = 0;
                    if (recipes != null) {
                        try {
                            maxResultsRec = recipes.getInt("max_results");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    int totalResultsRec = 0;
                    if (recipes != null) {
                        try {
                            totalResultsRec = recipes.getInt("total_results");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    int pageNumberRec = 0;
                    if (recipes != null) {
                        try {
                            pageNumberRec = recipes.getInt("page_number");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    List recipesList = new ArrayList();
                    JSONArray arrayRec = null;
                    // Example: total 5, max 20, page 0 gives 5 > 0, so the recipes are read.
                    if (totalResultsRec > maxResultsRec * pageNumberRec) {

                        try {
                            arrayRec = recipes.getJSONArray("recipe");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        recipesList = new ArrayList<>();
                        if (arrayRec != null) {
                            try {
                                // A bad element ends the loop, and the recipes parsed before it
                                // are kept.
                                for (int j = 0; j < arrayRec.length(); j++) {
                                    Object recipe = ApiJsonParser.parseRecipe(arrayRec.getJSONObject(j));
                                    recipesList.add(recipe);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // onRecipeListResponse is always called in this branch, with an empty list
                    // when nothing was read.
                    recipeSearchResult.results = recipesList;
                    ((ApiCallback) fragment).onRecipeListResponse(recipeSearchResult);
                    break;
            }
        }


    }
}
