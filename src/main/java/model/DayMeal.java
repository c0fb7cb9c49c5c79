/*
 * Per-day nutrient totals keyed by date; values() flattens them into one array that the nutrient
 * resources index by position.
 */
package model;

/** One day's nutrient totals (table DayMeal), summed from that day's meals. */
public class DayMeal {
    public long date;
    public float dayCarbon;
    public float dayProtein;
    public float dayEnergy;
    public float dayFat;
    public float dayFiber;
    public float dayPotassium;
    public float dayVitaminA;
    public float dayVitaminC;
    public float dayCalcium;
    public float dayIron;
    public float daySaturatedFat;
    public float daySodium;

    public DayMeal(long date) {
        this.date = date;
    }

    /** The totals in the order of the nutrition_array and learn_more resources. */
    public float[] values() {
        // The order differs from the field order, and index i must match resource item i; for
        // example, values()[3] is dayCarbon and values()[0] is dayEnergy.
        return new float[]{dayEnergy, dayProtein, dayFat, dayCarbon, dayFiber, daySaturatedFat,
                daySodium, dayPotassium, dayCalcium, dayIron, dayVitaminA, dayVitaminC};
    }
}
