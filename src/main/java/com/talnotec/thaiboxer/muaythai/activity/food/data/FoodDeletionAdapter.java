package com.talnotec.thaiboxer.muaythai.activity.food.data;

import model.FoodItem;

public final class FoodDeletionAdapter extends w0.e_2 {
    public FoodDeletionAdapter(w0.m_2 database) {
        super(database);
    }

    @Override
    public String c() {
        return "DELETE FROM `Food` WHERE `id` = ?";
    }

    @Override
    public void e(A0.f_2 statement, Object object) {
        FoodItem value = (FoodItem) object;
        Long id = value.getId();
        // A null id still fills position 1, but `id = NULL` is never true in SQL, so nothing is
        // deleted.
        if (id == null) {
            statement.a0(1);
        } else {
            statement.L(1, id.longValue());
        }
    }
}
