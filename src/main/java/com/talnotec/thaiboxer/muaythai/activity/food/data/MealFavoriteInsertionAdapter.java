package com.talnotec.thaiboxer.muaythai.activity.food.data;

import com.google.gson.Gson;

import model.MealFavorite;

public final class MealFavoriteInsertionAdapter extends w0.f_2 {
    public MealFavoriteInsertionAdapter(w0.m_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // OR ABORT, unlike Meal's OR REPLACE: a conflicting insert fails instead of overwriting
        // the existing row.
        return "INSERT OR ABORT INTO `MealFavorite` (`name`,`descriptions`,`energy`,`foodList`) VALUES (?,?,?,?)";
    }

    @Override
    public void e(A0.f_2 db, Object object) {
        MealFavorite value = (MealFavorite) object;
        String str = value.name;
        if (str == null) {
            db.a0(1);
        } else {
            db.h(1, str);
        }
        String str2 = value.description;
        if (str2 == null) {
            db.a0(2);
        } else {
            db.h(2, str2);
        }
        // energy is widened to double at position 3; positions follow the column list.
        db.X((double) value.calories, 3);
        String a = new Gson().toJson(value.foods, new ConverterFoodId$2().getType());
        if (a == null) {
            db.a0(4);
        } else {
            db.h(4, a);
        }
    }
}
