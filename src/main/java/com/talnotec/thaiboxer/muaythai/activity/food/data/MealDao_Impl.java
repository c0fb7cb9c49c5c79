/*
 * Implements MealDao over the Room database. Every adapter and shared statement is built once in
 * the constructor and kept in public fields, so the callable classes in this package can reach
 * them. Blocking writes acquire a statement or adapter, run it inside a transaction, and return
 * the statement in a finally. RxJava methods wrap a callable that does the same work only when
 * subscribed. LiveData methods give the invalidation tracker a callable holding a bound query, and
 * the tracker reruns it whenever a listed table changes; loadMealsByDates is the shared loader
 * that attaches meals to days.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;


import android.database.Cursor;

import java.util.ArrayList;

import model.DayMeal;
import model.FoodItem;
import model.Meal;
import model.MealFavorite;

import com.talnotec.thaiboxer.muaythai.dao.MealDao;
import com.talnotec.thaiboxer.muaythai.model.DayKey;
import com.talnotec.thaiboxer.muaythai.utils.RecipeDatabase_Impl;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.lifecycle.LiveData;
import androidx.collection.LongSparseArray;

/**
 * Writes run between db.beginTransaction() and db.endTransaction(), and db.setTransactionSuccessful() is reached only after every statement in
 * between has returned. Query methods bind their arguments at call time and pass the statement to
 * a callable.
 */
public final class MealDao_Impl implements MealDao {
    /**
     * The callables use this field directly to run queries and open their own transactions.
     */
    public final RecipeDatabase_Impl db;
    public final DayMealInsertionAdapter dayMealInsertionAdapter;
    public final FoodInsertionAdapter foodInsertionAdapter;
    public final MealInsertionAdapter mealInsertionAdapter;
    public final MealFavoriteInsertionAdapter mealFavoriteInsertionAdapter;
    public final FoodDeletionAdapter foodDeletionAdapter;
    public final MealFavoriteDeletionAdapter mealFavoriteDeletionAdapter;
    public final MealDeletionAdapter mealDeletionAdapter;
    public final MealFavoriteUpdateAdapter mealFavoriteUpdateAdapter;
    public final FoodFavoriteStatement favoriteStatement;
    public final MealReminderStatement mealReminderStatement;
    public final DayMealTotalsStatement dayMealStatement;

    /**
     * Construction only wires the adapters and statements to the database; no query runs until a
     * method is called.
     */
    public MealDao_Impl(RecipeDatabase_Impl database) {
        this.db = database;
        this.dayMealInsertionAdapter = new DayMealInsertionAdapter(database, 1);
        this.foodInsertionAdapter = new FoodInsertionAdapter(database);
        this.mealInsertionAdapter = new MealInsertionAdapter(database);
        this.mealFavoriteInsertionAdapter = new MealFavoriteInsertionAdapter(database);
        this.foodDeletionAdapter = new FoodDeletionAdapter(database);
        this.mealDeletionAdapter = new MealDeletionAdapter(database);
        this.mealFavoriteDeletionAdapter = new MealFavoriteDeletionAdapter(database);
        new DayMealUpdateAdapter(database);
        this.mealFavoriteUpdateAdapter = new MealFavoriteUpdateAdapter(database);
        this.favoriteStatement = new FoodFavoriteStatement(database, 1);
        this.mealReminderStatement = new MealReminderStatement(database, 1);
        this.dayMealStatement = new DayMealTotalsStatement(database, 1);
    }

    @Override 
    public Single<FoodItem> getFoodById(Long id) {
        // Taken from Room's query pool with one argument slot; FoodByIdCallable releases it after
        // its single run.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Food where id =?", 1);
        // id is a Long that is unboxed here, so a null id throws NullPointerException before the
        // Single is created.
        query.bindLong(1, id);
        // The lookup runs when the callable is invoked, not at this point.
        return Single.create(new w0.q_2(new FoodByIdCallable(this, query)));
    }

    @Override 
    public LiveData getNonFavoriteFoods() {
        // `like 'custom'` has no wildcard, so it matches only a brandName equal to custom,
        // ignoring ASCII case. A NULL brandName passes neither this filter nor getCustomFoods'. At
        // most 50 rows.
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new NonFavoriteFoodsCallable(this, RoomSQLiteQuery.acquire("select * from Food where isFavorite = 0  and brandName not like 'custom' Limit 50", 0)));
    }

    /**
     * Positions 1–12 take the nutrient values as double and 13 the date; this order must match the
     * SQL held by dayMealStatement.
     */
    @Override 
    public void updateDayMeal(float dayCarbon, float dayProtein, float dayEnergy, float dayFat, float dayFiber, float dayPotassium, float dayVitaminA, float dayVitaminC, float dayCalcium, float dayIron, float daySaturatedFat, float daySodium, long date) {
        // Room's guard against running a blocking write from inside a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        // Hands out the shared compiled statement, which must be released in the finally below
        // before it can be reused.
        SupportSQLiteStatement statement = this.dayMealStatement.acquire();
        statement.bindDouble(1, (double) dayCarbon);
        statement.bindDouble(2, (double) dayProtein);
        statement.bindDouble(3, (double) dayEnergy);
        statement.bindDouble(4, (double) dayFat);
        statement.bindDouble(5, (double) dayFiber);
        statement.bindDouble(6, (double) dayPotassium);
        statement.bindDouble(7, (double) dayVitaminA);
        statement.bindDouble(8, (double) dayVitaminC);
        statement.bindDouble(9, (double) dayCalcium);
        statement.bindDouble(10, (double) dayIron);
        statement.bindDouble(11, (double) daySaturatedFat);
        statement.bindDouble(12, (double) daySodium);
        statement.bindLong(13, date);
        // statement goes back to dayMealStatement in the outer finally, whether executeUpdateDelete() or beginTransaction() throws.
        try {
            this.db.beginTransaction();
            try {
                // The changed-row count is discarded, so a date without a DayMeal row completes
                // with no error and no change.
                statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.dayMealStatement.release(statement);
        }
    }

    @Override
    public void setFavorite(long id, boolean isFavorite) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.favoriteStatement.acquire();
        // Position 1 is the flag as 1 or 0, position 2 the id.
        statement.bindLong(1, isFavorite ? 1 : 0);
        statement.bindLong(2, id);
        try {
            this.db.beginTransaction();
            try {
                // An unknown id changes no row and still completes normally.
                statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.favoriteStatement.release(statement);
        }
    }

    @Override 
    public LiveData getFavoriteState(long id) {
        // Only isFavorite is selected, which FavoriteStateCallable relies on when it reads column
        // 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select isFavorite from Food where id = ?", 1);
        query.bindLong(1, id);
        // Observes only Food, so the state is read again after setFavorite or after foods are
        // inserted or deleted. false means refreshes are not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new FavoriteStateCallable(this, query));
    }

    @Override 
    public Completable deleteMeal(Meal meal) {
        // The delete is deferred until subscription, and errors from the callable go to the
        // subscriber's onError.
        return Completable.fromCallable(new DeleteMealCallable(this, meal));
    }

    @Override 
    public void deleteFavorite(MealFavorite favorite) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // If handle() throws, setTransactionSuccessful() is skipped and endTransaction() still runs; updateFavorite behaves the same.
            this.mealFavoriteDeletionAdapter.handle(favorite);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override 
    public void updateFavorite(MealFavorite favorite) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.mealFavoriteUpdateAdapter.handle(favorite);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override 
    public LiveData getDayMealByDate(long date) {
        // The query is bound once here and reused by every LiveData refresh;
        // DayMealWithMealsCallable releases it only in finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DayMeal where date=?", 1);
        query.bindLong(1, date);
        // Watches both Meal and DayMeal because the result combines them, and true asks Room to
        // run each refresh inside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"Meal", "DayMeal"}, true, new DayMealWithMealsCallable(this, query));
    }

    @Override 
    public LiveData getCustomFoods() {
        // Uses the same brandName filter as the one getNonFavoriteFoods excludes, but with no
        // isFavorite condition and no row limit, so a custom food that is also a favourite appears
        // both here and in getFavoriteFoods.
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new CustomFoodsCallable(this, RoomSQLiteQuery.acquire("select * from Food where brandName like 'custom' ", 0)));
    }

    @Override 
    public LiveData getAllDayMeals() {
        // There is no ORDER BY, so the rows come in whatever order SQLite returns them.
        return db.getInvalidationTracker().createLiveData(new String[]{"DayMeal"}, false, new AllDayMealsCallable(this, RoomSQLiteQuery.acquire("Select * from DayMeal", 0)));
    }

    @Override 
    public LiveData getFavoriteFoods() {
        // Matches only rows whose isFavorite is exactly 1; setFavorite and FoodInsertionAdapter
        // write only 1 or 0.
        return db.getInvalidationTracker().createLiveData(new String[]{"Food"}, false, new FavoriteFoodsCallable(this, RoomSQLiteQuery.acquire("select * from Food where isFavorite = 1", 0)));
    }

    @Override 
    public Maybe<Long> insertFavoriteTask(MealFavorite meal) {
        // The insert runs on subscription, and the new row id is emitted on success.
        return Maybe.fromCallable(new InsertFavoriteCallable(this, meal));
    }

    @Override 
    public LiveData getDayMealLiveByDate(Long date) {
        // Same SQL as getDayMealByDate, but it reads no meals and observes only DayMeal. Editing
        // meals alone does not refresh it until updateDay rewrites the day's row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DayMeal where date = ?", 1);
        query.bindLong(1, date);
        return db.getInvalidationTracker().createLiveData(new String[]{"DayMeal"}, false, new DayMealByDateCallable(this, query));
    }

    @Override 
    public Completable insertMealList(ArrayList mealList) {
        // The raw ArrayList is passed on unchanged, so its element type is not checked at this
        // point.
        return Completable.fromCallable(new MealInsertionCallable(this, mealList));
    }

    @Override 
    public Completable setMealReminder(Long date, int rep) {
        // The reminder change is deferred to MealReminderCallable until the Completable is
        // subscribed.
        return Completable.fromCallable(new MealReminderCallable(this, date, rep));
    }

    @Override 
    public LiveData getAllFavoriteMeals() {
        // Observes MealFavorite, so inserting, updating or deleting a saved meal refreshes the
        // list.
        return db.getInvalidationTracker().createLiveData(new String[]{"MealFavorite"}, false, new MealFavoriteCallable(this, RoomSQLiteQuery.acquire("select * from MealFavorite", 0)));
    }

    @Override 
    public Single<List<Meal>> getMealsByDate(long date) {
        // Same SQL that DayUpdateCallable builds internally; here the Single runs it when
        // subscribed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Meal where date =?", 1);
        query.bindLong(1, date);
        return Single.create(new w0.q_2(new MealsByDateCallable(this, query)));
    }

    @Override
    public void deleteFoods(FoodItem... food) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // One statement is acquired, rebound and run per item, and returned in the finally
            // even if an item throws, which skips setTransactionSuccessful(). An empty array runs nothing but still
            // reaches setTransactionSuccessful().
            SupportSQLiteStatement statement = this.foodDeletionAdapter.acquire();
            try {
                for (FoodItem item : food) {
                    this.foodDeletionAdapter.bind(statement, item);
                    statement.executeUpdateDelete();
                }
            } finally {
                this.foodDeletionAdapter.release(statement);
            }
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertFoods(FoodItem... food) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Binds and executes the REPLACE once per item. If any item throws,
            // setTransactionSuccessful is skipped, so none of the earlier items stay written.
            this.foodInsertionAdapter.insert(food);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Appends Meal rows to the lists already in map, found through map.get with each row's date. No
     * list is created here, so a row whose date has no list is dropped.
     */
    public final void loadMealsByDates(LongSparseArray<ArrayList<Meal>> map) {
        // An empty map returns before any query is built.
        if (map.size() == 0) {
            return;
        }
        // too many keys for one query: load them in batches
        if (map.size() > 999) {
            // 999 matches SQLite's long-standing default limit on bound parameters in one
            // statement; larger maps go to MealsRelationLoader instead of a single IN list.
            D1.a_2.h(map, new MealsRelationLoader(this));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `date`,`rep`,`foodList`,`time`,`energy`,`descriptions`,`isReminder` FROM `Meal` WHERE `date` IN (");
        int inputSize = map.size();
        // Writes one ? per key; for example, three dates give IN (?,?,?).
        StringUtil.appendPlaceholders(builder, inputSize);
        // The argument count given to acquire must equal the placeholder count, and both are
        // inputSize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize);
        // Arguments are numbered from 1, one per map entry, so their count equals the inputSize
        // passed to acquire().
        int argIndex = 1;
        for (int mapIndex = 0; mapIndex < map.size(); mapIndex++) {
            // keyAt walks the keys in ascending order, and each placeholder receives exactly one
            // key.
            query.bindLong(argIndex, map.keyAt(mapIndex));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.db, query, false);
        try {
            // The non-throwing lookup is used here so that a missing column is handled by the
            // check below.
            int dateColumn = CursorUtil.getColumnIndex(cursor, "date");
            // Without a date column the method returns having added nothing; the finally still
            // closes the cursor.
            if (dateColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // A row whose date is not a key gives null and is skipped. Several rows with the
                // same date are all appended, so one day can hold several meals.
                ArrayList<Meal> meals = map.get(cursor.getLong(dateColumn));
                if (meals != null) {
                    // Columns are read by position 0–6, relying on the SELECT list order above;
                    // reordering that list would misassign fields. isReminder is true for any
                    // nonzero value.
                    Meal meal = new Meal(cursor.getLong(0), cursor.getInt(1), FoodListConverter.toFoodList(cursor.isNull(2) ? null : cursor.getString(2)), cursor.isNull(3) ? null : cursor.getString(3));
                    // The four-argument constructor takes columns 0 to 3, and the remaining fields
                    // are set afterwards. A NULL foodList column passes null to toFoodList, which
                    // gives a null list, and DayUpdateCallable skips such meals.
                    meal.energy = cursor.getFloat(4);
                    meal.descriptions = cursor.isNull(5) ? null : cursor.getString(5);
                    meal.isReminder = cursor.getInt(6) != 0;
                    meals.add(meal);
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public Single<DayMeal> updateDay(long date) {
        // When subscribed, recomputes and stores the date's totals and emits the DayMeal that was
        // written.
        return Single.create(new w0.q_2<>(new DayUpdateCallable(this, date)));
    }

    @Override
    public Single<List<DayMeal>> getNutrition(List<DayKey> days) {
        // NutritionCallable receives the DayKey list as given, and its query runs on subscription.
        return Single.create(new w0.q_2<>(new NutritionCallable(this, days)));
    }
}
