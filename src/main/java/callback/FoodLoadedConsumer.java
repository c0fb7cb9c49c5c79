/*
 * Adds each food delivered by an RxJava stream to the search fragment's view model.
 */
package callback;

import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.FoodSearchFragment;

import io.reactivex.functions.Consumer;
import model.FoodItem;

/** A search result's food found in the food database: it goes into the meal being put together. */
public final class FoodLoadedConsumer implements Consumer<FoodItem> {
    public final FoodSearchFragment fragment;

    public FoodLoadedConsumer(FoodSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(FoodItem food) {
        // Every food emitted is added; this consumer doesn't filter out duplicates.
        fragment.viewModel.addFood(food);
    }
}
