package com.talnotec.thaiboxer.muaythai.activity.food.data;

import model.Meal;

public final class MealDeletionAdapter extends w0.e_2 {
    public MealDeletionAdapter(w0.m_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // Both date and rep must match; other reps on the same date stay.
        return "DELETE FROM `Meal` WHERE `date` = ? AND `rep` = ?";
    }

    @Override
    public void e(A0.f_2 statement, Object object) {
        Meal value = (Meal) object;
        statement.L(1, value.date);
        statement.L(2, value.rep);
    }
}
