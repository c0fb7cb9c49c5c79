/*
 * Adapter, not a stand-in: androidx ViewModelProvider under the short name the "ui" build's food
 * screens create (a = get).
 */
package e.r;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class y extends ViewModelProvider {

    public y(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
