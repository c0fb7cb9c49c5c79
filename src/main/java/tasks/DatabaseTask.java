/*
 * Runnable carrying one DAO write chosen by kind; item is an untyped payload cast to the type that
 * kind expects.
 */
package tasks;

import com.talnotec.thaiboxer.muaythai.activity.food.data.FoodRepository;

import model.FoodItem;
import model.MealFavorite;

/**
 * A write run on RecipeDatabase.databaseWriteExecutor. kind 2 stores a food, 3 deletes a saved
 * meal, 4 deletes a food.
 */
public final class DatabaseTask implements Runnable {
    public final FoodRepository repository;
    public final int kind;
    public final Object item;

    public DatabaseTask(FoodRepository repository, int kind, Object item) {
        this.repository = repository;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        // A kind other than 2, 3 or 4 does nothing. A payload of the wrong type for its kind
        // throws ClassCastException when the task runs, on the executor's thread.
        switch (kind) {
            case 2:
                repository.dao.insertFoods((FoodItem) item);
                break;
            case 3:
                repository.dao.deleteFavorite((MealFavorite) item);
                break;
            case 4:
                repository.dao.deleteFoods((FoodItem) item);
                break;
        }
    }
}
