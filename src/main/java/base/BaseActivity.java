package base;

import androidx.appcompat.app.AppCompatActivity;

/** The newest build's activity base: back (key or up arrow) goes through handleBack. */
public class BaseActivity extends AppCompatActivity {

    public void handleBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /** Shows the up arrow in the action bar. */
    public void initActivity() {
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        handleBack();
        return true;
    }

    /** The toolbar's up arrow: the same as Back. */
    public void navigateBack() {
        onBackPressed();
    }
}
