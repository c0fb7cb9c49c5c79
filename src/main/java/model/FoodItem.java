/*
 * Food entity holding descriptive strings, a list of servings and, within a meal, the picked
 * serving index and a quantity multiplier. amountOf combines these to give one nutrient's amount
 * for the food as eaten. setSource and setBrandName both write brandName, and setCategory and
 * setType both write type.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * A food (table Food): its servings, and in a meal the chosen serving and how many of it
 * (quantity, stored as scale). Custom foods have the source (brandName) "custom".
 */
public class FoodItem {
    public Long id;
    public String name;
    public String description;
    public String brandName;
    public String type;
    public String url;
    public List<ServingInfo> servings = new ArrayList<>();
    public boolean isFavorite;
    /**
     * Defaults to one serving, so a food added without a quantity counts once.
     */
    public float quantity = 1f;
    public int selectedServing;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(String source) {
        this.brandName = source;
    }

    public void setCategory(String category) {
        this.type = category;
    }

    /** The chosen serving's value of one nutrient times the quantity (0 when unknown). */
    public float amountOf(java.util.function.Function<ServingInfo, java.math.BigDecimal> nutrient) {
        // With no servings, every nutrient is 0.
        if (servings == null || servings.isEmpty()) return 0f;
        // A selectedServing past the end falls back to the first serving instead of throwing; for
        // example, index 3 with two servings reads servings.get(0).
        ServingInfo serving = servings.get(selectedServing < servings.size() ? selectedServing : 0);
        java.math.BigDecimal value = nutrient.apply(serving);
        // A null nutrient counts as 0; otherwise calories of 120 with quantity 1.5 give 180.
        return value == null ? 0f : value.floatValue() * quantity;
    }

    public String getDescription() {
        return description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
