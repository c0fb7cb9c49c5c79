/*
 * Recomputes a day's twelve nutrient totals from scratch. It reads that date's meals with
 * MealsByDateCallable, adds each food's amountOf for every nutrient, and writes the result through
 * the INSERT OR REPLACE adapter, all in one transaction. Because it starts from a new DayMeal,
 * totals stored earlier never carry over into the new row.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import java.util.concurrent.Callable;

import model.DayMeal;
import model.FoodItem;
import model.Meal;
import androidx.room.RoomSQLiteQuery;

/** Sums the nutrients of the day's meals into the day's DayMeal row and gives that row. */
public final class DayUpdateCallable implements Callable<DayMeal> {
    public final MealDao_Impl dao;
    public final long date;

    public DayUpdateCallable(MealDao_Impl dao, long date) {
        this.dao = dao;
        this.date = date;
    }

    @Override
    @SuppressWarnings("deprecation")
    public DayMeal call() {
        DayMeal day = new DayMeal(date);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Meal where date =?", 1);
        query.bindLong(1, date);
        // The meals are read inside the same transaction as the write, so the stored sum matches
        // the meals it was computed from.
        dao.db.beginTransaction();
        try {
            for (Meal meal : new MealsByDateCallable(dao, query).call()) {
                // A meal without a food list adds nothing instead of throwing.
                if (meal.foods == null) continue;
                for (FoodItem food : meal.foods) {
                    day.dayEnergy += food.amountOf(s -> s.calories);
                    day.dayProtein += food.amountOf(s -> s.protein);
                    day.dayFat += food.amountOf(s -> s.fat);
                    day.dayCarbon += food.amountOf(s -> s.carbohydrate);
                    day.dayFiber += food.amountOf(s -> s.fiber);
                    day.daySaturatedFat += food.amountOf(s -> s.saturatedFat);
                    day.daySodium += food.amountOf(s -> s.sodium);
                    day.dayPotassium += food.amountOf(s -> s.potassium);
                    day.dayCalcium += food.amountOf(s -> s.calcium);
                    day.dayIron += food.amountOf(s -> s.iron);
                    day.dayVitaminA += food.amountOf(s -> s.vitaminA);
                    day.dayVitaminC += food.amountOf(s -> s.vitaminC);
                }
            }
            // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls the
            // write back, and the exception reaches the caller.
            dao.dayMealInsertionAdapter.insert(day);
            dao.db.setTransactionSuccessful();
            return day;
        } finally {
            dao.db.endTransaction();
        }
    }
}
