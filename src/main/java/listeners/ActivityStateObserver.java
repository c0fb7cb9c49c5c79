/*
 * Reacts to LiveData changes in one of two ways, picked by kind. With 0 it treats the value as a
 * list and replaces the contents of a MyFoodActivity's food adapter. With any other kind it treats
 * the value as a Boolean that starts or releases a WorkoutActivity's background music. The
 * activity must match the kind, or the cast throws ClassCastException.
 */
package listeners;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.activity.ui.food.MyFoodActivity;
import com.talnotec.thaiboxer.muaythai.activity.workout.WorkoutActivity;

import java.util.List;

public final class ActivityStateObserver implements Observer {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityStateObserver(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                List list = (List) obj;
                MyFoodActivity.FoodAdapter foodAdapter = ((MyFoodActivity) activity).foodAdapter;
                foodAdapter.items.clear();
                // Replaces rather than merges, so each emission must be the full list;
                // notifyDataSetChanged redraws every row.
                foodAdapter.items.addAll(list);
                foodAdapter.notifyDataSetChanged();
                return;
            }

            default: {
                Boolean musicOn = (Boolean) obj;
                WorkoutActivity workoutActivity = (WorkoutActivity) activity;
                if (musicOn) {
                    // Releases any previous player before creating another, so turning music on
                    // twice does not leave two players running.
                    if (workoutActivity.musicPlayer != null) {
                        workoutActivity.musicPlayer.release();
                    }
                    // Looks up a raw resource named by the BACK_GROUND_MUSIC preference, or song_1
                    // if that is unset.
                    workoutActivity.musicPlayer = MediaPlayer.create(workoutActivity, workoutActivity.getResources().getIdentifier(workoutActivity.preferences.preferences.getString("BACK_GROUND_MUSIC", "song_1"), "raw", workoutActivity.getPackageName()));
                    workoutActivity.musicPlayer.setLooping(true);
                    // Left and right channels get the same volume.
                    workoutActivity.musicPlayer.setVolume(workoutActivity.preferences.getMusicVolume(), workoutActivity.preferences.getMusicVolume());
                    workoutActivity.musicPlayer.start();
                    return;
                }
                if (workoutActivity.musicPlayer != null) {
                    workoutActivity.musicPlayer.release();
                }
                return;
            }
        }
    }
}
