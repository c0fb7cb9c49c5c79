/*
 * State for the food screens: foods is the list being edited, and one day key drives two switchMap
 * chains, one giving the day's meals and one the day's totals from the DAO. Asking for either with
 * a date sets the shared day, so both outputs follow the latest date requested. Each getter
 * returns the same LiveData every time it is called.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.talnotec.thaiboxer.muaythai.activity.food.data.FoodRepository;

import java.util.ArrayList;
import java.util.List;

import food.DayMeals;
import model.DayMeal;
import model.FoodItem;

/**
 * The food screens' state: the repository, the foods of the meal being edited, and the chosen
 * day's meals and totals (which follow the last day asked for).
 */
public class FoodViewModel extends AndroidViewModel {
    public final FoodRepository repository;
    public final MutableLiveData<List<FoodItem>> foods = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Long> day = new MutableLiveData<>();
    private final LiveData<DayMeals> dayMeals;
    private final LiveData<DayMeal> dayTotals;

    public FoodViewModel(Application application) {
        super(application);
        repository = new FoodRepository(application);
        // switchMap drops the previous day's query and observes the new one, so updates for
        // earlier days stop arriving.
        dayMeals = Transformations.switchMap(day, date -> Transformations.map(
                repository.dao.getDayMealByDate(date),
                meals -> meals != null ? meals : new DayMeals(new DayMeal(date), new ArrayList<>())));
        // This chain has no such mapping, so a day with nothing logged yields null here.
        dayTotals = Transformations.switchMap(day, date -> repository.dao.getDayMealLiveByDate(date));
    }

    /** The meals of the day, with no meals (never null) when nothing is logged on it. */
    public LiveData<DayMeals> getFoodByDate(long date) {
        day.setValue(date);
        return dayMeals;
    }

    /** The totals of the day; null when nothing is logged on it. */
    public LiveData<DayMeal> getNutritionByDate(long date) {
        day.setValue(date);
        return dayTotals;
    }

    public void removeFoodItem(FoodItem food) {
        List<FoodItem> list = foods.getValue();
        // The same list instance is changed and then set again; setValue still notifies observers
        // even though the object is the same.
        list.remove(food);
        foods.setValue(list);
    }

    /** Adds a food to the meal being put together. */
    public void addFood(FoodItem food) {
        List<FoodItem> list = foods.getValue();
        list.add(food);
        foods.setValue(list);
    }

    /** Adds a food with the given number of servings. */
    public void addFood(FoodItem food, float quantity) {
        // The quantity is written onto the food object itself before it is added, so a later call
        // with the same object overwrites it.
        food.quantity = quantity;
        addFood(food);
    }
}
