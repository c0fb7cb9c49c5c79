/*
 * Declares the food database's operations: food lookups and favorite flags, logging and deleting
 * meals, per-day nutrient totals kept in DayMeal rows, and saved meal favorites. Reads that
 * screens watch return LiveData. One-shot work returns RxJava Single, Maybe or Completable, which
 * do nothing until subscribed. insertMeal is the only method with a body, and it reuses the list
 * insert.
 */
package com.talnotec.thaiboxer.muaythai.dao;

import androidx.lifecycle.LiveData;

import com.talnotec.thaiboxer.muaythai.model.DayKey;

import java.util.ArrayList;
import java.util.List;

import food.DayMeals;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import model.DayMeal;
import model.FoodItem;
import model.Meal;
import model.MealFavorite;

/**
 * The food database's one DAO (RecipeDatabase.mealDao()), implemented by MealDao_Impl: foods,
 * logged meals, day totals and saved meals.
 */
public interface MealDao {
    Single<FoodItem> getFoodById(Long id);

    LiveData<List<FoodItem>> getNonFavoriteFoods();

    /**
     * Takes twelve floats in a fixed order, so a swapped pair of arguments still compiles; date
     * selects the day.
     */
    void updateDayMeal(float dayCarbon, float dayProtein, float dayEnergy, float dayFat, float dayFiber,
                       float dayPotassium, float dayVitaminA, float dayVitaminC, float dayCalcium,
                       float dayIron, float daySaturatedFat, float daySodium, long date);

    void setFavorite(long id, boolean isFavorite);

    LiveData<Boolean> getFavoriteState(long id);

    Completable deleteMeal(Meal meal);

    void deleteFavorite(MealFavorite favorite);

    void updateFavorite(MealFavorite favorite);

    LiveData<DayMeals> getDayMealByDate(long date);

    LiveData<List<FoodItem>> getCustomFoods();

    LiveData<List<DayMeal>> getAllDayMeals();

    LiveData<List<FoodItem>> getFavoriteFoods();

    /**
     * Maybe allows for an insert that yields no id.
     */
    Maybe<Long> insertFavoriteTask(MealFavorite meal);

    LiveData<DayMeal> getDayMealLiveByDate(Long date);

    Completable insertMealList(ArrayList<Meal> meals);

    Completable setMealReminder(Long date, int rep);

    LiveData<List<MealFavorite>> getAllFavoriteMeals();

    /**
     * A Single that gives a list, which may be empty when the day has no meals.
     */
    Single<List<Meal>> getMealsByDate(long date);

    void deleteFoods(FoodItem... food);

    void insertFoods(FoodItem... food);

    /** Sums the day's meals into its DayMeal row and gives that row. */
    Single<DayMeal> updateDay(long date);

    /** The DayMeal rows of the given days (days without meals have none). */
    Single<List<DayMeal>> getNutrition(List<DayKey> days);

    /**
     * A one-element list lets single and batch inserts share one path; the returned Completable
     * still has to be subscribed.
     */
    default Completable insertMeal(Meal meal) {
        ArrayList<Meal> meals = new ArrayList<>();
        meals.add(meal);
        return insertMealList(meals);
    }
}
