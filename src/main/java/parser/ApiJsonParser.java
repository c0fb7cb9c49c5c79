/*
 * Static adapters over fatsecret4j's RecipeUtility: three methods pass JSON straight to its
 * parsers, and parseRecipe turns a compact search-result recipe into this program's Recipe.
 */
package parser;

import com.fatsecret.platform.model.Category;
import com.fatsecret.platform.model.CompactRecipe;
import com.fatsecret.platform.model.Direction;
import com.fatsecret.platform.model.Ingredient;
import com.fatsecret.platform.utils.RecipeUtility;

import model.Recipe;
import model.RecipeImpl;

import org.json.JSONObject;

/** The parts of a recipe (fatsecret4j's RecipeUtility), and a recipe of a search result as a Recipe. */
public final class ApiJsonParser {

    public static Category parseCategory(JSONObject json) {
        return RecipeUtility.parseJsonToCategory(json);
    }

    public static Direction parseDirection(JSONObject json) {
        return RecipeUtility.parseJsonToDirection(json);
    }

    public static Ingredient parseIngredient(JSONObject json) {
        return RecipeUtility.parseJsonToIngredient(json);
    }

    public static Recipe parseRecipe(JSONObject json) {
        CompactRecipe compact = RecipeUtility.parseCompactRecipeFromJSONObject(json);
        // RecipeImpl is used because Recipe is abstract. Only id, name and description are copied
        // from the compact recipe; images, serving, ingredients and the other fields stay null or
        // 0.
        Recipe recipe = new RecipeImpl();
        recipe.id = compact.getId();
        recipe.name = compact.getName();
        recipe.description = compact.getDescription();
        return recipe;
    }
}
