/*
 * Result page holder with a raw, initially empty list whose elements are FoodItem or Recipe
 * objects.
 */
package response;

import java.util.ArrayList;
import java.util.List;

/** One page of a food or recipe search: the foods (FoodItem) or recipes (Recipe) found. */
public class SearchResult {
    public List results = new ArrayList();
}
