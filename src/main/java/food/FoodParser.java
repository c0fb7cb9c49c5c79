/*
 * Builds a FoodItem from one food JSON object of a search result, using FoodUtility for the common
 * fields.
 */
package food;

import com.fatsecret.platform.model.CompactFood;
import com.fatsecret.platform.utils.FoodUtility;

import model.FoodItem;

import org.json.JSONObject;

/** A food of a search result (food_id, food_name, brand_name, food_description ...) as a FoodItem. */
public final class FoodParser {

    public static FoodItem parseFood(JSONObject json) {
        CompactFood compact = FoodUtility.parseCompactFoodFromJSONObject(json);
        FoodItem food = new FoodItem();
        food.setId(compact.getId());
        food.setName(compact.getName());
        food.setUrl(compact.getUrl());
        food.setType(compact.getType());
        // description is set directly on the field, not through a setter.
        food.description = compact.getDescription();
        // A missing brand_name becomes an empty string rather than null.
        food.setBrandName(json.optString("brand_name", ""));
        return food;
    }
}
