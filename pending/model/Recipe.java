/* TEMPORARY placeholder until the food search issue brings model.Recipe into the build. */
package model;

public class Recipe {
    public Long id;
}
