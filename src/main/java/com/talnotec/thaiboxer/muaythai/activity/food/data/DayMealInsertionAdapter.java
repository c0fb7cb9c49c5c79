package com.talnotec.thaiboxer.muaythai.activity.food.data;

import model.DayMeal;

/** Stores a day's totals, replacing the day's row (MealDao_Impl.dayMealInsertionAdapter). */
public final class DayMealInsertionAdapter extends w0.f_2 {
    public DayMealInsertionAdapter(w0.m_2 database, int kind) {
        super(database);
    }

    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `DayMeal` (`date`,`day_carbon`,`day_protein`,`day_energy`,`day_fat`,`day_fiber`,`day_potassium`,`day_vitamin_a`,`day_vitamin_c`,`day_calcium`,`day_iron`,`day_saturated_fat`,`day_sodium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void e(A0.f_2 db, Object object) {
        DayMeal value = (DayMeal) object;
        db.L(1, value.date);
        float[] v = {value.dayCarbon, value.dayProtein, value.dayEnergy, value.dayFat, value.dayFiber,
                value.dayPotassium, value.dayVitaminA, value.dayVitaminC, value.dayCalcium,
                value.dayIron, value.daySaturatedFat, value.daySodium};
        for (int i = 0; i < v.length; i++) db.X(v[i], i + 2);
    }
}
