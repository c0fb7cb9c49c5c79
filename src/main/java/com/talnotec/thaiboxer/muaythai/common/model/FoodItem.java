/*
 * Holds one row of the food picker, either a food with its name, category and selection flag, or a
 * category header that the constructor builds from just an id and a category.
 */
package com.talnotec.thaiboxer.muaythai.common.model;

/**
 * A food of the food picker (diet/foods.json; id = its index), or the header row of a category.
 * Categories: 1 calcium, 2 protein, 3 vitamin, 4 additional.
 */
public class FoodItem {

    public int id;
    public String name;
    public int category;
    public boolean selected;
    public boolean header;

    /** The header of a category, sorted just before the food with this id (the category's first). */
    public FoodItem(int id, int category) {
        this.id = id;
        this.category = category;
        header = true;
    }
}
