package model;

/** A recipe of the food API: its id, name and description. */
public abstract class Recipe {
    public Long id;
    public String name;
    public String description;
}
