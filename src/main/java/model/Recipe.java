/*
 * Abstract holder of a recipe's public fields, unset by default. ApiJsonParser.parseRecipe fills
 * only id, name and description, so the rest stay null or 0.
 */
package model;

import java.math.BigDecimal;
import java.util.List;

/** A recipe of the food API: its id, name and description, and with its details the rest. */
public abstract class Recipe {
    public Long id;
    public String name;
    public String description;
    public String url;
    public List<String> images;
    public int rating;
    public List<String> types;
    public BigDecimal numberOfServings;
    public int preparationTime;
    public int cookingTime;
    public List categories;
    public ServingInfo serving;
    public List directions;
    public List ingredients;
}
