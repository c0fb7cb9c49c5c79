/*
 * A RecyclerView adapter that binds each LearnMoreItem to a card with a title, the day's value,
 * the advice text and a stacked bar.
 */
package learn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.ProgressStackedView;

import java.util.ArrayList;
import java.util.Locale;

import model.LearnMoreItem;

/** The learn-more cards: a nutrient's title, advice and the day's value on its bar. */
public class LearnMoreAdapter extends RecyclerView.Adapter<LearnMoreAdapter.CardHolder> {
    /**
     * Must be set before the list is laid out; getItemCount reads its size directly.
     */
    public ArrayList<LearnMoreItem> items;

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learn_more, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        LearnMoreItem item = items.get(position);
        // The value is rounded to a whole number with US formatting, so title "Protein" with 52.6
        // shows "Protein: 53".
        holder.name.setText(String.format(Locale.US, "%s: %.0f", item.title, item.thirdValue));
        // The diet text is shown on the first line and the description below it.
        holder.description.setText(item.diet + "\n" + item.description);
        // The whole item is handed to the bar, which draws from its fields.
        holder.bar.setNutritionData(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the three views of item_learn_more, looked up once per card.
     */
    public static class CardHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView description;
        public final ProgressStackedView bar;

        public CardHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txtName);
            description = view.findViewById(R.id.txtDescription);
            bar = view.findViewById(R.id.pgStackedView);
        }
    }
}
