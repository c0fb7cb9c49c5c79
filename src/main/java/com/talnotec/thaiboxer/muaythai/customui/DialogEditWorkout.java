/*
 * Lets the user pick a new count for a plan action with a NumberPicker and hands the action back
 * to the host on save. The action is read from the arguments in onCreateDialog, which runs before
 * the view exists, so onViewCreated can seed the picker from it. The host listener is captured in
 * onAttach and dropped in onDetach.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;

import app.shared.core.base.listener.EditWorkoutValueListener;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

/**
 * Edits an action's time with a NumberPicker. The host context must implement ActionEditListener
 * or onAttach throws. The "ACTION" argument is required, because onViewCreated reads action.count.
 */
public class DialogEditWorkout extends DialogFragment {

    /**
     * Bound in onCreateView and configured in onViewCreated.
     */
    @BindView(R.id.numberPicker)
    public NumberPicker numberPicker;

    /**
     * The action being edited; the same object goes to onActionSaved, so any change made to it
     * while the dialog is open reaches the host.
     */
    public PlanObject.ActionObject action;

    public ActionEditListener listener;

    /**
     * Callback the host implements to receive the action when Save is pressed.
     */
    public interface ActionEditListener {
        void onActionSaved(PlanObject.ActionObject action);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActionEditListener) {
            this.listener = (ActionEditListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must come before the dialog's content is set, which has not happened yet
        // inside onCreateDialog; it removes the title bar.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (getArguments() != null) {
            action = getArguments().getParcelable("ACTION");
        }

        AppSettings.getInstance(getContext());
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so this fragment keeps no hold on a context it has left.
        this.listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The picker accepts values from 10 to 300, in the same unit as action.count.
        numberPicker.setMaxValue(300);
        numberPicker.setMinValue(10);
        // NumberPicker keeps its value within the range set above, so a count outside 10 to 300 is
        // not shown as-is.
        numberPicker.setValue(action.count);

        // Value changes go to EditWorkoutValueListener, which is given this dialog instance.
        numberPicker.setOnValueChangedListener(new EditWorkoutValueListener(this));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the DialogFragment places the returned view into the
        // dialog itself.
        View rootView = inflater.inflate(R.layout.dialog_edit_workout, container, false);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the dismiss message of a retained dialog so that destroying its view on a
        // configuration change does not dismiss it.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @SuppressLint("SetTextI18n")
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel closes the dialog without calling the host.
            case R.id.btCancel:
                dismiss();
                break;
            case R.id.btSave:
                // dismiss() removes the fragment through a transaction that runs later, so
                // onDetach has not yet cleared listener when onActionSaved is called next.
                dismiss();
                listener.onActionSaved(action);
                break;
        }
    }
}
