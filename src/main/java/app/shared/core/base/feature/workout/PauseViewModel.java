package app.shared.core.base.feature.workout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A workout screen's shared state: whether an exercise demo is showing.
 */
public class PauseViewModel extends ViewModel {

    public final MutableLiveData<Boolean> demoShowing = new MutableLiveData<>(false);
}
