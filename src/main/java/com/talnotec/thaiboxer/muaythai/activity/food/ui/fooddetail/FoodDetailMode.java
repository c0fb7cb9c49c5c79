/*
 * Pairs each screen mode with a fixed int code; value and getValue return the same number, so any
 * code that passes modes as ints depends on these codes staying the same.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail;

/**
 * Why a food screen is opened ("OPTION" extra: ADD a food, EDIT one) and what it answers (SAVE,
 * DELETE, CANCEL). The older build reads the number as value, the newer as getValue().
 */
public enum FoodDetailMode {
    ADD(1), EDIT(2), SAVE(3), DELETE(4), CANCEL(5);

    public final int value;

    FoodDetailMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
