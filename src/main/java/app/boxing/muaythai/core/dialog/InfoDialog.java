package app.boxing.muaythai.core.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * An information dialog. The main screen constructs one and never shows it, so it holds nothing.
 */
public class InfoDialog extends DialogFragment {
}
