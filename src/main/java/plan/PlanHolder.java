/*
 * Collects plan days and serialises them to a JSON string. build applies the static toJson to the
 * held days, and toJson can also be called with any list.
 */
package plan;

import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The days of a plan being created, written out in the format of the days files (assets/plan/). */
public class PlanHolder {

    public ArrayList<PlanObject> days = new ArrayList<>();

    public String build() {
        return toJson(days);
    }

    /** Days as the days files hold them: [{name, focus, exercises: [{actionId, time}]}]. */
    public static String toJson(List<PlanObject> days) {
        JSONArray array = new JSONArray();
        try {
            for (PlanObject day : days) {
                JSONArray exercises = new JSONArray();
                for (PlanObject.ActionObject action : day.actions) {
                    // Each action's count is written under the key time; for example, an action
                    // with id 5 and count 30 becomes {"actionId":5,"time":30}.
                    exercises.put(new JSONObject().put("actionId", action.actionId).put("time", action.count));
                }
                // A null focus is written as an empty string, so every day object has all three
                // keys.
                array.put(new JSONObject().put("name", day.name).put("focus", day.focus == null ? "" : day.focus)
                        .put("exercises", exercises));
            }
        } catch (JSONException e) {
            // The exception is wrapped in an unchecked one, so build and toJson declare no checked
            // exceptions.
            throw new IllegalStateException(e);
        }
        return array.toString();
    }
}
