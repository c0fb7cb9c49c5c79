/*
 * A DialogFragment whose two buttons forward to its host: premium purchase or a rewarded video.
 * Cancelling the dialog reports onDismiss so the host can leave the plan. Closing the dialog after
 * an unlock is left to the host.
 */
package fitness.boxing.training.core.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.talnotec.thaiboxer.muaythai.R;

/**
 * A premium plan for a user who has not paid: buy premium or watch a video to unlock it. It stays
 * until the host dismisses it on an unlock; cancelling it (Back) leaves the plan.
 */
public class UnlockDialog extends DialogFragment {

    public Listener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement Listener, or attaching throws ClassCastException.
        listener = (Listener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_unlock, container, false);
        // The buttons only forward the request and do not dismiss the dialog.
        view.findViewById(R.id.btn_unlock_premium).setOnClickListener(v -> listener.openPremium());
        view.findViewById(R.id.btn_unlock_video).setOnClickListener(v -> listener.showRewardAd());
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel runs for Back or an outside tap, not for dismiss(), so a host's own dismiss
        // after an unlock does not trigger onDismiss.
        listener.onDismiss();
    }

    public interface Listener {
        void openPremium();

        void showRewardAd();

        void onDismiss();
    }
}
