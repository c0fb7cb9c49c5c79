/*
 * Holds one food row's views, looked up once when the holder is created so rebinding does not
 * search the layout again.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;

public final class FoodViewHolder extends RecyclerView.ViewHolder {
    public final TextView calorieView;
    public final ImageView deleteButton;
    public final TextView nameView;
    public final View root;

    public FoodViewHolder(View view) {
        super(view);
        // A field is null if the inflated layout lacks that id.
        this.root = view.findViewById(R.id.my_food_root);
        this.nameView = view.findViewById(R.id.my_food_name);
        this.calorieView = view.findViewById(R.id.my_food_calories);
        this.deleteButton = view.findViewById(R.id.my_food_delete);
    }
}
