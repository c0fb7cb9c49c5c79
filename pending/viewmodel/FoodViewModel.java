/* TEMPORARY placeholder until issue 13 brings the real class (same calls) into the build. */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import model.DayMeal;

public class FoodViewModel extends AndroidViewModel {
    public final Repository repository = new Repository();

    public FoodViewModel(Application application) {
        super(application);
    }

    public static class Repository {
        public final Dao dao = new Dao();
    }

    public static class Dao {
        public LiveData<DayMeal> getDayMealLiveByDate(Long date) {
            return new MutableLiveData<>(null);
        }
    }
}
