package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the newest build's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /** The toolbar's up arrow: the same as Back. */
    public void navigateBack() {
        onBackPressed();
    }
}
