/*
 * Plain record of one serving. Each nutrient is a BigDecimal that may be null, which
 * FoodItem.amountOf treats as 0. amount and unit together give the serving size, for example
 * amount 1 and unit cup.
 */
package model;

import java.math.BigDecimal;

/**
 * One serving of a food: its label, amount and unit, and the nutrients of that amount (null when
 * not known).
 */
public class ServingInfo {
    public String description;
    public BigDecimal amount;
    public String unit;
    public BigDecimal calories;
    public BigDecimal carbohydrate;
    public BigDecimal protein;
    public BigDecimal fat;
    public BigDecimal saturatedFat;
    public BigDecimal transFat;
    public BigDecimal fiber;
    public BigDecimal sugar;
    public BigDecimal cholesterol;
    public BigDecimal sodium;
    public BigDecimal potassium;
    public BigDecimal vitaminA;
    public BigDecimal vitaminC;
    public BigDecimal calcium;
    public BigDecimal iron;
}
