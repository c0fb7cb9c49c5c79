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
    public void e(A0.f_2 db, Object object) {
        Meal value = (Meal) object;
        db.L(1, value.date);
        db.L(2, (long) value.rep);
        // Gson writes a null foodList as the text "null", not SQL NULL.
        String a = new Gson().toJson(value.foods, new ConverterFoodId$2().getType());
        if (a == null) {
            db.a0(3);
        } else {
            db.h(3, a);
        }
        String str = value.time;
        if (str == null) {
            db.a0(4);
        } else {
            db.h(4, str);
        }
        db.X((double) value.energy, 5);
        String str2 = value.descriptions;
        if (str2 == null) {
            db.a0(6);
        } else {
            db.h(6, str2);
        }
        // isReminder is stored as 1 or 0.
        db.L(7, value.isReminder ? 1 : 0);
    }
}
