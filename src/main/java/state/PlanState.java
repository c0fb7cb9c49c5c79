/*
 * Mutable editing state for a plan preview: the plans list, the index of the shown day, and the
 * exercise catalogue read from the repository once at construction. getActionCount and
 * getTotalTime both read plans.get(dayIndex), so dayIndex must point into plans.
 */
package state;

import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.utils.DataRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * A preview's working copy of a plan: all its days (edited in place until saved), the day shown
 * and the exercise catalogue.
 */
public class PlanState {

    public DataRepository repository;
    public ArrayList<PlanObject> plans = new ArrayList<>();
    public int dayIndex;
    public List<ExerciseObject> exercises;
    public ArrayList<PlanObject.ActionObject> backupActions = new ArrayList<>();
    public boolean modified;

    /**
     * The no-argument constructor leaves repository and exercises null.
     */
    public PlanState() {
    }

    public PlanState(DataRepository repository) {
        this.repository = repository;
        exercises = repository.getExercises();
    }

    public int getActionCount() {
        return plans.get(dayIndex).actions.size();
    }

    /** The day's exercise time in seconds: the sum of its actions' counts (a repetition counts one second). */
    public int getTotalTime() {
        int seconds = 0;
        for (PlanObject.ActionObject action : plans.get(dayIndex).actions) {
            // Counts add up directly as seconds; for example, actions of 30, 45 and 12 give 87.
            seconds += action.count;
        }
        return seconds;
    }
}
