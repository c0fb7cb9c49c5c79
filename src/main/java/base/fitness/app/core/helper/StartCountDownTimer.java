/*
 * Runs the get-ready countdown as a CountDownTimer. Each tick shows the whole seconds left and
 * passes them to the host, and the finish resets the repetition counter for counted exercises
 * before the exercise video loads.
 */
package base.fitness.app.core.helper;

import android.os.CountDownTimer;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

/**
 * The get-ready count before an exercise: shows and announces 3, 2, 1, then starts the exercise
 * (a counted one starts from no repetitions done).
 */
public final class StartCountDownTimer extends CountDownTimer {

    public final ReadyFragment fragment;
    /**
     * Starts at -1 so that the first whole second is always shown.
     */
    private int shown = -1;

    public StartCountDownTimer(ReadyFragment fragment, long millis, long interval) {
        super(millis, interval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 2400 ms left gives 2.
        int second = (int) (millisUntilFinished / 1000);
        // This check skips ticks that fall in the same second as the last one shown, and never
        // shows 0.
        if (second > 0 && second != shown) {
            shown = second;
            fragment.mCountDownText.setText(String.valueOf(second));
            if (fragment.listener != null) fragment.listener.onCountdownText(String.valueOf(second));
        }
    }

    @Override
    public void onFinish() {
        // Units containing "s" keep their value; all others start counting repetitions from 0,
        // which the completion listener then raises.
        if (!fragment.exercise.unit.contains("s")) fragment.remainingSeconds = 0;
        // The exercise video is loaded only after the counter is set, so its listeners start from
        // the right count.
        fragment.loadExerciseVideo();
    }
}
