package U0;

/** Marks a logged meal as reminded (MealDao_Impl.mealReminderStatement: 1 = date, 2 = meal type). */
public final class G_2 extends w0.s_2 {
    public G_2(w0.m_2 database, int kind) {
        super(database);
    }

    @Override
    public String c() {
        return "UPDATE `Meal` SET `isReminder` = 1 WHERE `date` = ? AND `rep` = ?";
    }
}
