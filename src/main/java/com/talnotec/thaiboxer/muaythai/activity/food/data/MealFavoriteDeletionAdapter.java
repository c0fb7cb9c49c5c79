package com.talnotec.thaiboxer.muaythai.activity.food.data;

import model.MealFavorite;

public final class MealFavoriteDeletionAdapter extends w0.e_2 {
    public MealFavoriteDeletionAdapter(w0.m_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // Matched on name alone; a null name compares as NULL and deletes no row.
        return "DELETE FROM `MealFavorite` WHERE `name` = ?";
    }

    @Override
    public void e(A0.f_2 statement, Object object) {
        String name = ((MealFavorite) object).name;
        if (name == null) {
            statement.a0(1);
        } else {
            statement.h(1, name);
        }
    }
}
