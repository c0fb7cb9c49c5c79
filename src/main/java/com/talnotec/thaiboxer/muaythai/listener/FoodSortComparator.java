/*
 * Sorts food rows by ascending id, and for equal ids puts the row with header set before the plain
 * row.
 */
package com.talnotec.thaiboxer.muaythai.listener;

import com.talnotec.thaiboxer.muaythai.common.model.FoodItem;

import java.util.Comparator;

/**
 * Orders the food picker's rows by food id, a category's header before the food with its id.
 */
public enum FoodSortComparator implements Comparator<FoodItem> {
    INSTANCE;

    @Override
    public int compare(FoodItem a, FoodItem b) {
        if (a.id != b.id) {
            return Integer.compare(a.id, b.id);
        }
        // b comes before a, which reverses the order: a header a against a plain b gives
        // compare(false, true) = -1, so a comes first.
        return Boolean.compare(b.header, a.header);
    }
}
