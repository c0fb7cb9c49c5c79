package model;

/** The recipe the food-API parsers build. */
public class RecipeImpl extends Recipe {
}
