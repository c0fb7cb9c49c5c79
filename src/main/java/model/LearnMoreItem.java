/*
 * Display model for one nutrient row: its texts, three colour strings and the numbers for its bar.
 * The constructor fills everything except thirdValue.
 */
package model;

/**
 * One nutrient of the nutrition_array / learn_more resources: title, diet and description texts,
 * the three bar colours, the recommended lower and upper values, the scale's maximum, and the
 * day's value (thirdValue).
 */
public class LearnMoreItem {
    public String title;
    public String diet;
    public String description;
    public String firstColor;
    public String secondColor;
    public String thirdColor;
    public float firstValue;
    public float secondValue;
    public float maxValue;
    /**
     * The constructor does not set this field, so it stays 0f until the day's value is assigned;
     * an item never given one shows zero.
     */
    public float thirdValue;

    public LearnMoreItem(String title, String diet, String description, String firstColor,
                         String secondColor, String thirdColor, float firstValue, float secondValue,
                         float maxValue) {
        this.title = title;
        this.diet = diet;
        this.description = description;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.maxValue = maxValue;
    }
}
