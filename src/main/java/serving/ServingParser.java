/*
 * Converts a serving JSON object into a ServingInfo in two steps: fatsecret4j's ServingUtility
 * parses it into its Serving, then each value is copied field by field. Only the listed getters
 * are copied, so any other Serving data is dropped.
 */
package serving;

import com.fatsecret.platform.model.Serving;
import com.fatsecret.platform.utils.ServingUtility;

import model.ServingInfo;

import org.json.JSONObject;

/**
 * One "serving" of a food or recipe as a ServingInfo: its description ("1 cup"), number of units
 * and unit ("cup"), and its nutrients.
 */
public final class ServingParser {

    public static ServingInfo parseServing(JSONObject json) {
        Serving serving = ServingUtility.parseServingFromJSONObject(json);
        ServingInfo info = new ServingInfo();
        info.description = serving.getServingDescription();
        // getNumberOfUnits gives the count of the unit and getMeasurementDescription the unit's
        // name, so a 2-cup serving has amount 2 and unit cup.
        info.amount = serving.getNumberOfUnits();
        info.unit = serving.getMeasurementDescription();
        info.calories = serving.getCalories();
        info.carbohydrate = serving.getCarbohydrate();
        info.protein = serving.getProtein();
        info.fat = serving.getFat();
        info.saturatedFat = serving.getSaturatedFat();
        info.transFat = serving.getTransFat();
        info.fiber = serving.getFiber();
        info.sugar = serving.getSugar();
        info.cholesterol = serving.getCholesterol();
        info.sodium = serving.getSodium();
        info.potassium = serving.getPotassium();
        info.vitaminA = serving.getVitaminA();
        info.vitaminC = serving.getVitaminC();
        info.calcium = serving.getCalcium();
        // Nutrients the JSON lacks stay null here, which FoodItem.amountOf counts as 0.
        info.iron = serving.getIron();
        return info;
    }
}
