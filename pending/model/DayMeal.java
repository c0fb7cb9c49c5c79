/* TEMPORARY placeholder until issue 13 brings the real class into the build. */
package model;

public class DayMeal {
    public long date;
    public float dayEnergy;

    public DayMeal(long date) {
        this.date = date;
    }
}
