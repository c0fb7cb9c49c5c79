package com.talnotec.thaiboxer.muaythai.activity.food.data;

import com.google.gson.Gson;

import model.Meal;

public final class MealInsertionAdapter extends w0.f_2 {
    public MealInsertionAdapter(w0.m_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // OR REPLACE means a conflicting row is overwritten rather than failing. Bind positions
        // below follow this column order.
        return "INSERT OR REPLACE INTO `Meal` (`date`,`rep`,`foodList`,`time`,`energy`,`descriptions`,`isReminder`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void e(A0.f_2 statement, Object object) {
        Meal value = (Meal) object;
        statement.L(1, value.date);
        statement.L(2, value.rep);
        // Gson writes a null foodList as the text "null", not SQL NULL.
        String foodList = new Gson().toJson(value.foods, new FoodListType().getType());
        if (foodList == null) {
            statement.a0(3);
        } else {
            statement.h(3, foodList);
        }
        String time = value.time;
        if (time == null) {
            statement.a0(4);
        } else {
            statement.h(4, time);
        }
        statement.X(value.energy, 5);
        String descriptions = value.descriptions;
        if (descriptions == null) {
            statement.a0(6);
        } else {
            statement.h(6, descriptions);
        }
        // isReminder is stored as 1 or 0.
        statement.L(7, value.isReminder ? 1 : 0);
    }
}
