/*
 * Fetches the meal DAO once from RecipeDatabase.getDatabase when constructed and exposes it as a
 * final field, so the food screens call the DAO directly.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import android.content.Context;

import com.talnotec.thaiboxer.muaythai.dao.MealDao;
import com.talnotec.thaiboxer.muaythai.utils.RecipeDatabase;

/** The food screens' access to the food database's DAO. */
public class FoodRepository {
    public final MealDao dao;

    public FoodRepository(Context context) {
        dao = RecipeDatabase.getDatabase(context).mealDao();
    }
}
