package com.talnotec.thaiboxer.muaythai.activity.food.data;

import U0.F_2;
import U0.G_2;
import U0.H_2;

import android.database.Cursor;

import java.util.ArrayList;

import model.DayMeal;
import model.FoodItem2;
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

/**
 * Writes run between db.beginTransaction() and db.endTransaction(), and db.setTransactionSuccessful() is reached only after every statement in
 * between has returned. Query methods bind their arguments at call time and pass the statement to
 * a callable.
 */
public final class RecipeDaoImpl implements MealDao {
    public final RecipeDatabase_Impl db;
    public final U0.e_2 sharedAdapter;
    public final FoodInsertionAdapter foodInsertionAdapter;
    public final MealInsertionAdapter mealInsertionAdapter;
    public final MealFavoriteInsertionAdapter mealFavoriteInsertionAdapter;
    public final FoodDeletionAdapter foodDeletionAdapter;
    public final MealFavoriteDeletionAdapter mealFavoriteDeletionAdapter;
    public final MealDeletionAdapter mealDeletionAdapter;
    public final MealFavoriteUpdateAdapter mealFavoriteUpdateAdapter;
    public final F_2 favoriteStatement;
    public final G_2 sharedStatement;
    public final H_2 dayMealStatement;

    public RecipeDaoImpl(RecipeDatabase_Impl _db) {
        this.db = _db;
        this.sharedAdapter = new U0.e_2(_db, 1);
        this.foodInsertionAdapter = new FoodInsertionAdapter(_db);
        this.mealInsertionAdapter = new MealInsertionAdapter(_db);
        this.mealFavoriteInsertionAdapter = new MealFavoriteInsertionAdapter(_db);
        this.foodDeletionAdapter = new FoodDeletionAdapter(_db);
        this.mealDeletionAdapter = new MealDeletionAdapter(_db);
        this.mealFavoriteDeletionAdapter = new MealFavoriteDeletionAdapter(_db);
        new DayMealUpdateAdapter(_db);
        this.mealFavoriteUpdateAdapter = new MealFavoriteUpdateAdapter(_db);
        this.favoriteStatement = new F_2(_db, 1);
        this.sharedStatement = new G_2(_db, 1);
        this.dayMealStatement = new H_2(_db, 1);
    }

    @Override 
    public Single<FoodItem2> getFoodById(Long id) {
        w0.o_2 _statement = w0.o_2.c(1, "select * from Food where id =?");
        _statement.L(1, id);
        return Single.create(new w0.q_2(new FoodByIdCallable(this, _statement)));
    }

    @Override 
    public w0.p_2 getNonFavoriteFoods() {
        w0.m_2 database = this.db;
        // `like 'custom'` has no wildcard, so it matches only a brandName equal to custom,
        // ignoring ASCII case. A NULL brandName passes neither this filter nor getCustomFoods'. At
        // most 50 rows.
        return database.e.a(new String[]{"Food"}, false, new NonFavoriteFoodsCallable(this, w0.o_2.c(0, "select * from Food where isFavorite = 0  and brandName not like 'custom' Limit 50")));
    }

    /**
     * Positions 1–12 take the nutrient values as double and 13 the date; this order must match the
     * SQL held by dayMealStatement.
     */
    @Override 
    public void updateDayMeal(float day_carbon, float day_protein, float day_energy, float day_fat, float day_fiber, float day_potassium, float day_vitamin_a, float day_vitamin_c, float day_calcium, float day_iron, float day_saturated_fat, float day_sodium, long date) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.dayMealStatement.acquire();
        acquire.bindDouble(1, (double) day_carbon);
        acquire.bindDouble(2, (double) day_protein);
        acquire.bindDouble(3, (double) day_energy);
        acquire.bindDouble(4, (double) day_fat);
        acquire.bindDouble(5, (double) day_fiber);
        acquire.bindDouble(6, (double) day_potassium);
        acquire.bindDouble(7, (double) day_vitamin_a);
        acquire.bindDouble(8, (double) day_vitamin_c);
        acquire.bindDouble(9, (double) day_calcium);
        acquire.bindDouble(10, (double) day_iron);
        acquire.bindDouble(11, (double) day_saturated_fat);
        acquire.bindDouble(12, (double) day_sodium);
        acquire.bindLong(13, date);
        // acquire goes back to dayMealStatement in the outer finally, whether executeUpdateDelete() or beginTransaction() throws.
        try {
            this.db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.dayMealStatement.release(acquire);
        }
    }

    @Override
    public void setFavorite(long id, boolean is_favorite) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.favoriteStatement.acquire();
        // Position 1 is the flag as 1 or 0, position 2 the id.
        acquire.bindLong(1, is_favorite ? 1 : 0);
        acquire.bindLong(2, id);
        try {
            this.db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.favoriteStatement.release(acquire);
        }
    }

    @Override 
    public w0.p_2 getFavoriteState(long id) {
        w0.o_2 _statement = w0.o_2.c(1, "select isFavorite from Food where id = ?");
        _statement.L(1, id);
        w0.m_2 database = this.db;
        return database.e.a(new String[]{"Food"}, false, new FavoriteStateCallable(this, _statement));
    }

    @Override 
    public Completable deleteMeal(Meal meal) {
        return Completable.fromCallable(new DeleteMealCallable(this, meal));
    }

    @Override 
    public void deleteFavorite(MealFavorite favorite) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // If f() throws, setTransactionSuccessful() is skipped and endTransaction() still runs; updateFavorite behaves the same.
            this.mealFavoriteDeletionAdapter.f(favorite);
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
            this.mealFavoriteUpdateAdapter.f(favorite);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override 
    public w0.p_2 getDayMealByDate(long date) {
        w0.o_2 _statement = w0.o_2.c(1, "select * from DayMeal where date=?");
        _statement.L(1, date);
        w0.m_2 database = this.db;
        return database.e.a(new String[]{"Meal", "DayMeal"}, true, new DayMealWithMealsCallable(this, _statement));
    }

    @Override 
    public w0.p_2 getCustomFoods() {
        w0.m_2 database = this.db;
        return database.e.a(new String[]{"Food"}, false, new CustomFoodsCallable(this, w0.o_2.c(0, "select * from Food where brandName like 'custom' ")));
    }

    @Override 
    public w0.p_2 getAllDayMeals() {
        w0.m_2 database = this.db;
        return database.e.a(new String[]{"DayMeal"}, false, new AllDayMealsCallable(this, w0.o_2.c(0, "Select * from DayMeal")));
    }

    @Override 
    public w0.p_2 getFavoriteFoods() {
        w0.m_2 database = this.db;
        return database.e.a(new String[]{"Food"}, false, new FavoriteFoodsCallable(this, w0.o_2.c(0, "select * from Food where isFavorite = 1")));
    }

    @Override 
    public Maybe<Long> insertFavoriteTask(MealFavorite meal) {
        return Maybe.fromCallable(new InsertFavoriteCallable(this, meal));
    }

    @Override 
    public w0.p_2 getDayMealLiveByDate(Long date) {
        w0.o_2 _statement = w0.o_2.c(1, "select * from DayMeal where date = ?");
        _statement.L(1, date);
        w0.m_2 database = this.db;
        return database.e.a(new String[]{"DayMeal"}, false, new DayMealByDateCallable(this, _statement));
    }

    @Override 
    public Completable insertMealList(ArrayList mealList) {
        return Completable.fromCallable(new MealInsertionCallable(this, mealList));
    }

    @Override 
    public Completable setMealReminder(Long date, int rep) {
        return Completable.fromCallable(new MealReminderCallable(this, date, rep));
    }

    @Override 
    public w0.p_2 getAllFavoriteMeals() {
        w0.m_2 database = this.db;
        return database.e.a(new String[]{"MealFavorite"}, false, new MealFavoriteCallable(this, w0.o_2.c(0, "select * from MealFavorite")));
    }

    @Override 
    public Single<List<Meal>> getMealsByDate(long date) {
        w0.o_2 _statement = w0.o_2.c(1, "select * from Meal where date =?");
        _statement.L(1, date);
        return Single.create(new w0.q_2(new MealsByDateCallable(this, _statement)));
    }

    @Override
    public void deleteFoods(FoodItem2... food) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // One statement is acquired, rebound and run per item, and returned in the finally
            // even if an item throws, which skips setTransactionSuccessful(). An empty array runs nothing but still
            // reaches setTransactionSuccessful().
            A0.f_2 statement = this.foodDeletionAdapter.a();
            try {
                for (FoodItem2 item : food) {
                    this.foodDeletionAdapter.e(statement, item);
                    statement.x();
                }
            } finally {
                this.foodDeletionAdapter.d(statement);
            }
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertFoods(FoodItem2... food) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.foodInsertionAdapter.g(food);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Appends Meal rows to the lists already in map, found through map.d with each row's date. No
     * list is created here, so a row whose date has no list is dropped.
     */
    public final void loadMealsByDates(s.d_2<ArrayList<Meal>> map) {
        // An empty map returns before any query is built.
        if (map.i() == 0) {
            return;
        }
        // too many keys for one query: load them in batches
        if (map.i() > 999) {
            D1.a_2.h(map, new MealsRelationLoader(this));
            return;
        }
        StringBuilder builder = N.h_2.d("SELECT `date`,`rep`,`foodList`,`time`,`energy`,`descriptions`,`isReminder` FROM `Meal` WHERE `date` IN (");
        int _inputSize = map.i();
        D1.e_2.b(builder, _inputSize);
        w0.o_2 _statement = w0.o_2.c(_inputSize, builder.append(")").toString());
        // Arguments are numbered from 1, one per map entry, so their count equals the _inputSize
        // passed to c().
        int _argIndex = 1;
        for (int _mapIndex = 0; _mapIndex < map.i(); _mapIndex++) {
            _statement.L(_argIndex, map.g(_mapIndex));
            _argIndex++;
        }
        Cursor _cursor = y0.b_2.b(this.db, _statement, false);
        try {
            int _itemDate = y0.a_2.a(_cursor, "date");
            // Without a date column the method returns having added nothing; the finally still
            // closes the cursor.
            if (_itemDate == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                ArrayList<Meal> _tmpMealCollection = map.d(_cursor.getLong(_itemDate));
                if (_tmpMealCollection != null) {
                    // Columns are read by position 0–6, relying on the SELECT list order above;
                    // reordering that list would misassign fields. isReminder is true for any
                    // nonzero value.
                    Meal _item_3 = new Meal(_cursor.getLong(0), _cursor.getInt(1), ConverterFoodId.toFoodList(_cursor.isNull(2) ? null : _cursor.getString(2)), _cursor.isNull(3) ? null : _cursor.getString(3));
                    _item_3.energy = _cursor.getFloat(4);
                    _item_3.descriptions = _cursor.isNull(5) ? null : _cursor.getString(5);
                    _item_3.isReminder = _cursor.getInt(6) != 0;
                    _tmpMealCollection.add(_item_3);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Single<DayMeal> updateDay(long date) {
        return Single.create(new w0.q_2<>(new DayUpdateCallable(this, date)));
    }

    @Override
    public Single<List<DayMeal>> getNutrition(List<DayKey> days) {
        return Single.create(new w0.q_2<>(new NutritionCallable(this, days)));
    }
}
