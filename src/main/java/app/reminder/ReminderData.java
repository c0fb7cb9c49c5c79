/*
 * Plain mutable holder for one reminder's time, id, day mask and enabled flag.
 */
package app.reminder;

public final class ReminderData {

    public String time;
    public int reminderId;
    public int daysOfWeek;
    public int enabled;
}
