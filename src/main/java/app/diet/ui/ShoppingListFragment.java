/*
 * Shows one week's shopping list as a column of check boxes and lets the user switch between a
 * standard and a vegetarian product list. Both lists and the week number come from the fragment
 * arguments. The chosen list per week and each item's ticked state live in AppSettings, so they
 * persist across launches. onCreate loads the arguments and settings, onCreateView finds the
 * views, and onViewCreated restores the radio choice before building the adapter and attaching
 * listeners. Radio changes swap the adapter's product, and item clicks toggle a stored flag.
 */
package app.diet.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import com.talnotec.thaiboxer.muaythai.activity.diet.model.ProductObject;

import java.util.ArrayList;

public class ShoppingListFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    public AppSettings preferenceStore;
    public ProductObject standardProduct;
    public ProductObject vegetarianProduct;
    public ProductAdapter productAdapter;
    public RadioButton standardRadio;
    public RadioButton vegetarianRadio;
    public RecyclerView recyclerView;
    /**
     * Week this list belongs to; it selects which week's standard or vegetarian choice is read and
     * written.
     */
    public int weekNo;

    /**
     * Adapter over the current product's items; its product field is replaced wholesale by
     * setProduct.
     */
    public final class ProductAdapter extends RecyclerView.Adapter {
        public ProductObject product;

        public ProductAdapter(ProductObject productObject) {
            this.product = productObject;
        }

        public final void setProduct(ProductObject productObject) {
            if (productObject == null) {
                return;
            }
            // Copies the id and the item list into a fresh object, so later changes to the passed
            // product's list do not show up in the adapter.
            ProductObject copy = new ProductObject(0);
            copy.id = productObject.id;
            copy.items = new ArrayList<>();
            copy.items.addAll(productObject.items);
            this.product = copy;
            notifyDataSetChanged();
        }

        @Override
        public final int getItemCount() {
            return this.product.items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // Keys stay distinct across products only while each list has at most 100 items:
            // product id 3, position 7 gives 307.
            int itemKey = (this.product.id * 100) + i;
            productViewHolder.checkBox.setChecked(ShoppingListFragment.this.preferenceStore.isShoppingItemChecked(itemKey));
            productViewHolder.checkBox.setText(this.product.items.get(i));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ProductViewHolder(LayoutInflater.from(ShoppingListFragment.this.getContext()).inflate(R.layout.item_shopping_product, viewGroup, false));
        }

        public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final CheckBox checkBox;

            public ProductViewHolder(View view) {
                super(view);
                this.checkBox = view.findViewById(R.id.cb_product);
                this.checkBox.setOnClickListener(this);
            }

            @Override
            public final void onClick(View view) {
                // Skips clicks that arrive while the holder has no valid adapter position, since
                // no key could be built from it.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (view.getId() == R.id.cb_product) {
                    int itemKey = (ProductAdapter.this.product.id * 100) + getAdapterPosition();
                    AppSettings helper = ShoppingListFragment.this.preferenceStore;
                    // Toggles from the stored value rather than the box's own state, then resets
                    // the box from storage so the view and the preference agree.
                    boolean checked = !helper.isShoppingItemChecked(itemKey);
                    SharedPreferences.Editor edit = helper.editor;
                    edit.putBoolean("SHOPPING_OK_" + itemKey, checked);
                    edit.commit();
                    this.checkBox.setChecked(ShoppingListFragment.this.preferenceStore.isShoppingItemChecked(itemKey));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.standardProduct = getArguments().getParcelable("STANDARD_PRODUCT");
            this.vegetarianProduct = getArguments().getParcelable("VEGETARIAN_PRODUCT");
            // Without arguments, both products stay null and weekNo stays 0.
            this.weekNo = getArguments().getInt("SHOPPING_LIST_WEEK_NO");
        }
        this.preferenceStore = AppSettings.getInstance(getContext());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_shopping_list, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.rc_products);
        this.standardRadio = inflate.findViewById(R.id.rb_standard);
        this.vegetarianRadio = inflate.findViewById(R.id.rb_vegetarian);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The radio buttons are set before their listeners are attached, so restoring the saved
        // choice neither writes it back nor swaps lists.
        if (this.preferenceStore.isStandardSelected(this.weekNo)) {
            this.standardRadio.setChecked(true);
            this.vegetarianRadio.setChecked(false);
        } else {
            this.standardRadio.setChecked(false);
            this.vegetarianRadio.setChecked(true);
        }
        this.productAdapter = new ProductAdapter(this.preferenceStore.isStandardSelected(this.weekNo) ? this.standardProduct : this.vegetarianProduct);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.recyclerView.setAdapter(this.productAdapter);
        this.standardRadio.setOnCheckedChangeListener(this);
        this.vegetarianRadio.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the standard button is handled: its checked event selects the standard list and its
        // unchecked event the vegetarian one. Events from the vegetarian button itself change
        // nothing.
        if (compoundButton.getId() == R.id.rb_standard) {
            if (isChecked) {
                this.preferenceStore.setStandardSelected(this.weekNo, true);
                this.productAdapter.setProduct(this.standardProduct);
                return;
            }
            this.preferenceStore.setStandardSelected(this.weekNo, false);
            this.productAdapter.setProduct(this.vegetarianProduct);
        }
    }
}
