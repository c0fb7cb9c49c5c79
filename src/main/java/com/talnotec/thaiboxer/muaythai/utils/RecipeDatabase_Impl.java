/*
 * Implements the Room database for four tables, Meal, Food, DayMeal and MealFavorite, at schema
 * version 2. createOpenHelper wraps a RoomOpenHelper delegate that creates or drops the tables,
 * checks the on-disk schema against the expected column layouts, and starts change tracking when
 * the database opens. clearAllTables empties every table in one transaction, then checkpoints and
 * vacuums the file. createInvalidationTracker watches the same four tables, and mealDao lazily
 * builds one MealDao_Impl per database instance and caches it.
 */
package com.talnotec.thaiboxer.muaythai.utils;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talnotec.thaiboxer.muaythai.dao.MealDao;
import com.talnotec.thaiboxer.muaythai.activity.food.data.MealDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipeDatabase_Impl extends RecipeDatabase {
  // Cached DAO; volatile so the unlocked read in mealDao sees an object that was fully set under
  // the lock.
  public volatile MealDao _mealDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version the helper opens with; a file still at version 1 is upgraded
    // through the migrations in config, and the two hash strings after the delegate are checked
    // against the hash stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Composite key: a Meal row is identified by date together with rep, so several rows can
        // share one date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Meal` (`date` INTEGER NOT NULL, `rep` INTEGER NOT NULL, `foodList` TEXT, `time` TEXT, `energy` REAL NOT NULL, `descriptions` TEXT, `isReminder` INTEGER NOT NULL, PRIMARY KEY(`date`, `rep`))");
        // id is the only key and may be null, unlike the other keys here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Food` (`servings` TEXT, `isFavorite` INTEGER NOT NULL, `scale` REAL NOT NULL, `defaultServingIndex` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `type` TEXT, `id` INTEGER, `description` TEXT, `brandName` TEXT, PRIMARY KEY(`id`))");
        // One row per date, keyed by date alone, with twelve NOT NULL REAL columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DayMeal` (`date` INTEGER NOT NULL, `day_carbon` REAL NOT NULL, `day_protein` REAL NOT NULL, `day_energy` REAL NOT NULL, `day_fat` REAL NOT NULL, `day_fiber` REAL NOT NULL, `day_potassium` REAL NOT NULL, `day_vitamin_a` REAL NOT NULL, `day_vitamin_c` REAL NOT NULL, `day_calcium` REAL NOT NULL, `day_iron` REAL NOT NULL, `day_saturated_fat` REAL NOT NULL, `day_sodium` REAL NOT NULL, PRIMARY KEY(`date`))");
        // Keyed by name, so a second row with an existing name conflicts on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MealFavorite` (`name` TEXT NOT NULL, `descriptions` TEXT, `energy` REAL NOT NULL, `foodList` TEXT, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps a single row, and INSERT OR REPLACE overwrites it, so the table
        // always holds just the current identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03ee0ebe6c86c93af441f35790f4f328')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four app tables are dropped; room_master_table stays and is rewritten the next
        // time createAllTables runs.
        _db.execSQL("DROP TABLE IF EXISTS `Meal`");
        _db.execSQL("DROP TABLE IF EXISTS `Food`");
        _db.execSQL("DROP TABLE IF EXISTS `DayMeal`");
        _db.execSQL("DROP TABLE IF EXISTS `MealFavorite`");
        if (mCallbacks != null) {
          // Registered callbacks do no work here; only null entries are rejected.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file; registered callbacks are handled here the same
        // way as in dropAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is stored before tracking starts, because the invalidation tracker works
        // against this database.
        mDatabase = _db;
        // Prepares change tracking on this connection, so writes to the four tables can be
        // reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after a migration and clears full-text-search sync triggers; none of the four
        // tables here is declared as full-text.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column is given as name, type, not-null flag, primary-key position,
        // default value and a source flag; positions 1 and 2 put date before rep in the key.
        final HashMap<String, TableInfo.Column> _columnsMeal = new HashMap<String, TableInfo.Column>(7);
        _columnsMeal.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
        _columnsMeal.put("rep", new TableInfo.Column("rep", "INTEGER", true, 2, null, 1));
        _columnsMeal.put("foodList", new TableInfo.Column("foodList", "TEXT", false, 0, null, 1));
        _columnsMeal.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsMeal.put("energy", new TableInfo.Column("energy", "REAL", true, 0, null, 1));
        _columnsMeal.put("descriptions", new TableInfo.Column("descriptions", "TEXT", false, 0, null, 1));
        _columnsMeal.put("isReminder", new TableInfo.Column("isReminder", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeal = new TableInfo("Meal", _columnsMeal, _foreignKeysMeal, _indicesMeal);
        // Reads the live table's columns, keys and indices from SQLite; any difference from the
        // expected shape returns a failed result carrying both layouts, and RoomOpenHelper then
        // throws instead of opening.
        final TableInfo _existingMeal = TableInfo.read(_db, "Meal");
        if (! _infoMeal.equals(_existingMeal)) {
          return new RoomOpenHelper.ValidationResult(false, "Meal(com.talnotec.thaiboxer.muaythai.model.Meal).\n"
                  + " Expected:\n" + _infoMeal + "\n"
                  + " Found:\n" + _existingMeal);
        }
        // Food is checked the same way; id has primary-key position 1 but a not-null flag of
        // false, matching the nullable id in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFood = new HashMap<String, TableInfo.Column>(10);
        _columnsFood.put("servings", new TableInfo.Column("servings", "TEXT", false, 0, null, 1));
        _columnsFood.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsFood.put("scale", new TableInfo.Column("scale", "REAL", true, 0, null, 1));
        _columnsFood.put("defaultServingIndex", new TableInfo.Column("defaultServingIndex", "INTEGER", true, 0, null, 1));
        _columnsFood.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFood.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsFood.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsFood.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFood.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsFood.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFood = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFood = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFood = new TableInfo("Food", _columnsFood, _foreignKeysFood, _indicesFood);
        final TableInfo _existingFood = TableInfo.read(_db, "Food");
        if (! _infoFood.equals(_existingFood)) {
          return new RoomOpenHelper.ValidationResult(false, "Food(com.talnotec.thaiboxer.muaythai.platform.model.Food).\n"
                  + " Expected:\n" + _infoFood + "\n"
                  + " Found:\n" + _existingFood);
        }
        // DayMeal expects thirteen columns: date as the single key plus the twelve REAL columns,
        // all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDayMeal = new HashMap<String, TableInfo.Column>(13);
        _columnsDayMeal.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
        _columnsDayMeal.put("day_carbon", new TableInfo.Column("day_carbon", "REAL", true, 0, null, 1));
        _columnsDayMeal.put("day_protein", new TableInfo.Column("day_protein", "REAL", true, 0, null, 1));
        _columnsDayMeal.put("day_energy", new TableInfo.Column("day_energy", "REAL", true, 0, null, 1));
        _columnsDayMeal.put("day_fat", new TableInfo.Column("day_fat", "REAL", true, 0, null, 1));
        _columnsDayMeal.put("day_fiber", new TableInfo.Column("day_fiber", "REAL", true, 0, null, 1));
        _columnsDayMeal.put("day_potassium", new TableInfo.Column("day_potassium", "REAL", true, 0, null, 1));
        _columnsDayMeal.put("day_vitamin_a", new TableInfo.Column("day_vitamin_a", "REAL", true, 0, null, 1));
        _columnsDayMeal.put("day_vitamin_c", new TableInfo.Column("day_vitamin_c", "REAL", true, 0, null, 1));
        _columnsDayMeal.put("day_calcium", new TableInfo.Column("day_calcium", "REAL", true, 0, null, 1));
        _columnsDayMeal.put("day_iron", new TableInfo.Column("day_iron", "REAL", true, 0, null, 1));
        _columnsDayMeal.put("day_saturated_fat", new TableInfo.Column("day_saturated_fat", "REAL", true, 0, null, 1));
        _columnsDayMeal.put("day_sodium", new TableInfo.Column("day_sodium", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDayMeal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDayMeal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDayMeal = new TableInfo("DayMeal", _columnsDayMeal, _foreignKeysDayMeal, _indicesDayMeal);
        final TableInfo _existingDayMeal = TableInfo.read(_db, "DayMeal");
        if (! _infoDayMeal.equals(_existingDayMeal)) {
          return new RoomOpenHelper.ValidationResult(false, "DayMeal(com.talnotec.thaiboxer.muaythai.model.DayMeal).\n"
                  + " Expected:\n" + _infoDayMeal + "\n"
                  + " Found:\n" + _existingDayMeal);
        }
        // MealFavorite expects name as a NOT NULL key at position 1, with descriptions and
        // foodList nullable.
        final HashMap<String, TableInfo.Column> _columnsMealFavorite = new HashMap<String, TableInfo.Column>(4);
        _columnsMealFavorite.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsMealFavorite.put("descriptions", new TableInfo.Column("descriptions", "TEXT", false, 0, null, 1));
        _columnsMealFavorite.put("energy", new TableInfo.Column("energy", "REAL", true, 0, null, 1));
        _columnsMealFavorite.put("foodList", new TableInfo.Column("foodList", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMealFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMealFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMealFavorite = new TableInfo("MealFavorite", _columnsMealFavorite, _foreignKeysMealFavorite, _indicesMealFavorite);
        final TableInfo _existingMealFavorite = TableInfo.read(_db, "MealFavorite");
        if (! _infoMealFavorite.equals(_existingMealFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "MealFavorite(com.talnotec.thaiboxer.muaythai.model.MealFavorite).\n"
                  + " Expected:\n" + _infoMealFavorite + "\n"
                  + " Found:\n" + _existingMealFavorite);
        }
        // Reached only when all four tables matched, because the checks run in order and the first
        // mismatch returns at once.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "03ee0ebe6c86c93af441f35790f4f328", "5ba10275e5ff9fd11c65ea4a3dba5538");
    final Context _context = config.context;
    final String _name = config.name;
    // Checked before building because the SQLite configuration builder needs a context; the name
    // is passed through as it is, and a null name gives an in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
            SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory taken from the builder configuration picks the SQLite implementation, and the
    // callback is what runs the delegate above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Blocking deletes and VACUUM must not run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so either all four tables are emptied together or, if a DELETE throws,
      // none of them are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Meal`");
      _db.execSQL("DELETE FROM `Food`");
      _db.execSQL("DELETE FROM `DayMeal`");
      _db.execSQL("DELETE FROM `MealFavorite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even when a DELETE failed; the full WAL checkpoint moves pending pages
      // into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open, for example when clearAllTables is called from within another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // MealDao is listed with an empty list because it needs no type converters.
    _typeConvertersMap.put(MealDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these four table names; there are no shadow tables or views to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Meal","Food","DayMeal","MealFavorite");
  }

  @Override
  public MealDao mealDao() {
    // Once the DAO is cached it is returned without locking; the second null check under the lock
    // stops two threads from each creating a DAO.
    if (_mealDao != null) {
      return _mealDao;
    } else {
      synchronized(this) {
        if(_mealDao == null) {
          _mealDao = new MealDao_Impl(this);
        }
        return _mealDao;
      }
    }
  }
}
