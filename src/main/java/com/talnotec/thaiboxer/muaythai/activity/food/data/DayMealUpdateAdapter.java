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
    public void e(A0.f_2 statement, Object object) {
        DayMeal value = (DayMeal) object;
        statement.L(1, value.date);
        statement.X(value.dayCarbon, 2);
        statement.X(value.dayProtein, 3);
        statement.X(value.dayEnergy, 4);
        statement.X(value.dayFat, 5);
        statement.X(value.dayFiber, 6);
        statement.X(value.dayPotassium, 7);
        statement.X(value.dayVitaminA, 8);
        statement.X(value.dayVitaminC, 9);
        statement.X(value.dayCalcium, 10);
        statement.X(value.dayIron, 11);
        statement.X(value.daySaturatedFat, 12);
        statement.X(value.daySodium, 13);
        statement.L(14, value.date);
    }
}
