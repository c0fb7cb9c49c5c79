package listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FoodViewHolder extends RecyclerView.ViewHolder {
    public final TextView calorieView;
    public final ImageView imageView;
    public final TextView nameView;
    public final View root;

    /**
     * Views are looked up once here, so binding does not search the layout again. An id missing
     * from the layout leaves that field null.
     */
    public FoodViewHolder(View view) {
        super(view);
        this.root = view.findViewById(2131362111);
        this.nameView = (TextView) view.findViewById(2131362970);
        this.calorieView = (TextView) view.findViewById(2131362954);
        this.imageView = (ImageView) view.findViewById(2131362331);
    }
}
