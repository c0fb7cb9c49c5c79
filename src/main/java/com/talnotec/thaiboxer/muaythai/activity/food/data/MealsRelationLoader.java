/*
 * Adapts MealDao_Impl.loadMealsByDates to a Kotlin Function1 over a LongSparseArray of meal lists,
 * so it can be passed where such a callback is expected. It fills the given map in place and
 * returns Unit.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.Meal;
import androidx.collection.LongSparseArray;

/** Loads the meals of one piece of a large day map (see MealDao_Impl.loadMealsByDates). */
public final class MealsRelationLoader implements Function1<LongSparseArray<ArrayList<Meal>>, Unit> {
    public final MealDao_Impl dao;

    public MealsRelationLoader(MealDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public Unit invoke(LongSparseArray<ArrayList<Meal>> map) {
        dao.loadMealsByDates(map);
        return Unit.INSTANCE;
    }
}
