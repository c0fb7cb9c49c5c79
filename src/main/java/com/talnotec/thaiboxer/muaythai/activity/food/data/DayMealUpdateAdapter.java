package com.talnotec.thaiboxer.muaythai.activity.food.data;

import model.DayMeal;

public final class DayMealUpdateAdapter extends w0.e_2 {
    public DayMealUpdateAdapter(w0.m_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // date is bound twice, at 1 in SET and 14 in WHERE, both from value.date, so an update
        // never moves a row to another date. A date with no row changes nothing.
        return "UPDATE OR ABORT `DayMeal` SET `date` = ?,`day_carbon` = ?,`day_protein` = ?,`day_energy` = ?,`day_fat` = ?,`day_fiber` = ?,`day_potassium` = ?,`day_vitamin_a` = ?,`day_vitamin_c` = ?,`day_calcium` = ?,`day_iron` = ?,`day_saturated_fat` = ?,`day_sodium` = ? WHERE `date` = ?";
    }

    /**
     * Nutrient fields fill 2–13 in SET-list order, widened to double.
     */
    @Override
    public void e(A0.f_2 db, Object object) {
        DayMeal value = (DayMeal) object;
        db.L(1, value.date);
        db.X((double) value.dayCarbon, 2);
        db.X((double) value.dayProtein, 3);
        db.X((double) value.dayEnergy, 4);
        db.X((double) value.dayFat, 5);
        db.X((double) value.dayFiber, 6);
        db.X((double) value.dayPotassium, 7);
        db.X((double) value.dayVitaminA, 8);
        db.X((double) value.dayVitaminC, 9);
        db.X((double) value.dayCalcium, 10);
        db.X((double) value.dayIron, 11);
        db.X((double) value.daySaturatedFat, 12);
        db.X((double) value.daySodium, 13);
        db.L(14, value.date);
    }
}
