/*
 * Dialog click handler whose kind picks one of two actions. Kind 0 removes a reminder: it cancels
 * the reminder's alarm, deletes its row and reloads the fragment's list. Any other kind previews a
 * song: it records the choice, releases the old preview and starts a looping player for the raw
 * resource named by the chosen entry value. That player is then handed to a delayed task.
 */
package app.reminder;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;

import com.talnotec.thaiboxer.muaythai.activity.reminder.ReminderFragment;
import com.talnotec.thaiboxer.muaythai.activity.settings.SettingFragment;
import com.talnotec.thaiboxer.muaythai.customui.SongListPreference;
import com.talnotec.thaiboxer.muaythai.receiver.AlarmReceiver;

import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;

import java.util.ArrayList;

import media.ReleasePlayerTask;

import data.PreferenceHolder;

/*
 * A multi-kind 'OnClickListener'
 *
 * @param target - A multi-type target element ('ReminderFragment' or 'SongListPreference')
 * @param kind - The 'type' of this holder (0 deletes a reminder, any other value previews the chosen song)
 * @param payload - A multi-type element ('ReminderData' or int[])
 */
public final class MultiActionClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiActionClickListener(Object target, int kind, Object payload){
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ReminderFragment fragment = (ReminderFragment) target;
                Context context = fragment.context;
                ReminderData reminder = (ReminderData) payload;
                // Cancelling works from the in-memory reminder object, so it does not rely on the
                // row that is deleted next.
                AlarmReceiver.cancelAlarm(context, reminder);
                WorkoutDatabase databaseHelper = fragment.reminderStore;
                // The id is joined into the where clause as an int, and null whereArgs means no
                // bound parameters; for example, id 7 gives "id = 7".
                databaseHelper.db.delete("reminder", "id = " + reminder.reminderId, null);
                ReminderFragment.ReminderAdapter adapter = fragment.adapter;
                // The list is reloaded from the store, then the adapter items are cleared and
                // refilled, so the view matches the table after the delete.
                ArrayList reminders = fragment.reminderStore.getReminders();
                ArrayList items = adapter.items;
                items.clear();
                items.addAll(reminders);
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                SongListPreference preference = (SongListPreference) target;
                ((int[]) payload)[0] = which;
                PreferenceHolder holder = preference.songList;
                // which indexes the entry values, and the chosen value is later used as a raw
                // resource name.
                String song = preference.getEntryValues()[which].toString();
                SettingFragment settings = (SettingFragment) holder.target;
                MediaPlayer player = settings.mediaPlayer;
                // Any earlier preview is released and cleared before a new one starts, so only one
                // player is kept.
                if (player != null) {
                    player.release();
                    settings.mediaPlayer = null;
                }
                // When getActivity() is null, no preview is played.
                if (settings.getActivity() != null) {
                    int identifier = settings.getResources().getIdentifier(song, "raw", settings.getActivity().getPackageName());
                    // getIdentifier returns 0 for an unknown name, so a value with no matching raw
                    // resource plays nothing.
                    if (identifier > 0) {
                        settings.mediaPlayer = MediaPlayer.create(settings.getActivity(), identifier);
                        settings.mediaPlayer.setLooping(true);
                        // Both channels use the same music volume from the app settings.
                        settings.mediaPlayer.setVolume(settings.appSettings.getMusicVolume(), settings.appSettings.getMusicVolume());
                        settings.mediaPlayer.start();
                        MediaPlayer preview = settings.mediaPlayer;
                        // Hand the preview player to a task that runs after five seconds
                        settings.handler.postDelayed(new ReleasePlayerTask(preview, 0), 5000L);
                    }
                }
                return;
            }
        }
    }
}
