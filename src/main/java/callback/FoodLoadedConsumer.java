package callback;

import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.FoodSearchFragment;

import io.reactivex.functions.Consumer;
import model.FoodItem2;

/** A search result's food found in the food database: it goes into the meal being put together. */
public final class FoodLoadedConsumer implements Consumer<FoodItem2> {
    public final FoodSearchFragment fragment;

    public FoodLoadedConsumer(FoodSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(FoodItem2 food) {
        fragment.viewModel.addFood(food);
    }
}
