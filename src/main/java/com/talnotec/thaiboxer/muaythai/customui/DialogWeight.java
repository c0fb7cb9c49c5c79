/*
 * Collects the user's weight and height in whichever units AppSettings currently selects. On
 * confirm it validates both, stores them in metric form in preferences, refreshes the BMI fragment
 * and queues a dated history record. updateDisplay draws the unit toggles and fills the fields
 * from the stored values, and each unit button changes the preference and calls it again. The host
 * must implement BMIFragment.OnWeightUpdateListener, and the activity-scoped WeightViewModel
 * supplies the repository for the history insert.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.report.data.UserDatabase;
import com.talnotec.thaiboxer.muaythai.fragment.BMIFragment;

import com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject;
import com.talnotec.thaiboxer.muaythai.activity.report.data.WeightRepository;
import app.shared.core.base.feature.history.repository.InsertRecordTask;
import app.shared.core.base.feature.weight.model.WeightViewModel;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class DialogWeight extends DialogFragment {
    @BindView(R.id.edtWeight)
    public EditText edtWeight;
    @BindView(R.id.edtHeight)
    public EditText edtHeight;
    /**
     * Unit toggles: updateDisplay highlights one of kg/lbs and one of cm/ft/inch, and a click
     * changes the matching setting.
     */
    @BindView(R.id.btKG)
    public TextView mKg;
    @BindView(R.id.btIncLbs)
    public TextView mLbs;
    @BindView(R.id.btCM)
    public TextView mCm;
    @BindView(R.id.btInc)
    public TextView mInc;
    @BindView(R.id.btIncFt)
    public TextView mFt;

    /**
     * Assigned in updateDisplay, which onViewCreated calls, so onClick can use it once the view
     * exists.
     */
    public AppSettings prefs;
    /**
     * The host, set in onAttach and cleared in onDetach, and notified after a successful save.
     */
    public BMIFragment.OnWeightUpdateListener listener;
    /**
     * Activity-scoped; its repository receives the new history record.
     */
    public WeightViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the weight-update callback fails here on attach rather than later on
        // save.
        if (context instanceof BMIFragment.OnWeightUpdateListener) {
            this.listener = (BMIFragment.OnWeightUpdateListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance over recreation; onDestroyView clears the dismiss message so the
        // retained dialog stays open through a rotation.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width and content height, with a transparent window background so only the
            // layout's own background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_weight, container, false);
        ButterKnife.bind(this, rootView);
        this.viewModel = new ViewModelProvider(getActivity()).get(WeightViewModel.class);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateDisplay();
    }

    @SuppressLint("DefaultLocale")
    public void updateDisplay() {
        this.prefs = AppSettings.getInstance(getActivity());
        // Exactly one weight button gets the selected colour, matching the stored weight unit.
        if (prefs.isWeightInKg()) {
            mKg.setBackgroundResource(R.color.unit_selected);
            mLbs.setBackgroundResource(R.color.unit_unselected);
        } else {
            mKg.setBackgroundResource(R.color.unit_unselected);
            mLbs.setBackgroundResource(R.color.unit_selected);
        }
        // Height unit codes are 0 for cm, 1 for feet and 2 for inches, the same codes onClick
        // writes and converts from. Any other code leaves all three backgrounds unchanged.
        switch (prefs.getHeightUnit()) {
            case 0: {
                mCm.setBackgroundResource(R.color.unit_selected);
                mInc.setBackgroundResource(R.color.unit_unselected);
                mFt.setBackgroundResource(R.color.unit_unselected);
                break;
            }
            case 1: {
                mCm.setBackgroundResource(R.color.unit_unselected);
                mInc.setBackgroundResource(R.color.unit_unselected);
                mFt.setBackgroundResource(R.color.unit_selected);
                break;
            }
            case 2: {
                mCm.setBackgroundResource(R.color.unit_unselected);
                mInc.setBackgroundResource(R.color.unit_selected);
                mFt.setBackgroundResource(R.color.unit_unselected);
                break;
            }
        }
        // String.format uses the default locale, which may write a comma as the decimal separator.
        // Replacing it keeps the text parseable by Float.valueOf on confirm; for example "72,5" is
        // shown as "72.5".
        String weightText = String.format("%.1f", prefs.getDisplayWeight())
                .replace(",", ".");
        // Replaces anything the user typed with prefs.getDisplayWeight(), so switching units
        // discards unsaved input.
        edtWeight.setText(weightText);

        String heightText = String.format("%.1f", prefs.getDisplayHeight())
                .replace(",", ".");
        edtHeight.setText(heightText);
    }

    @OnClick
    public void onClick(View v) {
        // valid starts false, so an empty field or unparseable text leaves it false and brings up
        // the error toast.
        boolean valid = false;
        switch (v.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.confirmButton:
                try {
                    if (!edtWeight.getText().toString().isEmpty()) {
                        float weight = Float.valueOf(edtWeight.getText().toString());
                        // Pounds are converted to kilograms before the check, so the 15 to 500
                        // limits are always in kg: 150 lbs gives about 68.0 kg and passes, while
                        // 20 lbs gives about 9.1 kg and fails.
                        if (!prefs.isWeightInKg()) {
                            weight = (float) (weight * 0.453592);
                        }
                        if (weight < 15 || weight > 500) {
                            valid = false;
                        } else
                            valid = true;
                    }
                } catch (NumberFormatException ignored) {

                }
                if (!valid) {
                    Toast.makeText(getActivity(), "Invalid weight", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reset so the height check also starts from invalid.
                valid = false;
                try {
                    if (!edtHeight.getText().toString().isEmpty()) {
                        float height = Float.valueOf(edtHeight.getText().toString());
                        // Height is brought to centimetres before the 80 to 250 check: 6 ft gives
                        // 182.88 cm and 70 inches gives 177.8 cm, both accepted, while 2 ft gives
                        // 60.96 cm and is rejected.
                        if (prefs.getHeightUnit() == 1) {
                            height = (float) (height * 30.48);
                        } else if (prefs.getHeightUnit() == 2) {
                            height = (float) (height * 2.54);
                        }
                        if (height < 80 || height > 250) {
                            valid = false;
                        } else {
                            valid = true;
                        }
                    }
                } catch (NumberFormatException ignored) {
                }
                if (!valid) {
                    Toast.makeText(getActivity(), "Invalid height", Toast.LENGTH_SHORT).show();
                    return;
                }

                // weight is stored in kg, height in cm
                float savedWeight = Float.valueOf(edtWeight.getText().toString());
                if (!prefs.isWeightInKg()) {
                    // The text already parsed during validation above, so no NumberFormatException
                    // can arise here.
                    savedWeight = savedWeight * 0.45359236F;
                }
                prefs.editor.putFloat("CURRENT_WEIGHT", savedWeight);
                // commit() writes synchronously, so the stored values are updated before the BMI
                // fragment is refreshed and the record is built below.
                prefs.editor.commit();
                float savedHeight = Float.valueOf(edtHeight.getText().toString());
                if (prefs.getHeightUnit() == 1) {
                    savedHeight *= 30.48F;
                } else if (prefs.getHeightUnit() == 2) {
                    savedHeight *= 2.54F;
                }
                prefs.editor.putFloat("CURRENT_HEIGHT", savedHeight);
                prefs.editor.commit();
                // The BMI fragment is looked up by the "BMI_FRAGMENT" tag in the activity's
                // fragment manager and must be present.
                BMIFragment bmiFragment = (BMIFragment) getActivity().getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT");
                bmiFragment.refresh();

                UserObject record = new UserObject();
                // The date is a whole-day count since the epoch: the millisecond time divided by
                // 86,400,000 and truncated, so saves on the same UTC day share one value.
                record.date = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
                record.weight = prefs.getCurrentWeight();
                // The 175.0 fallback applies only when the key is absent, which cannot be the case
                // right after the write above.
                record.height = prefs.preferences.getFloat("CURRENT_HEIGHT", 175.0F);
                WeightRepository repository = viewModel.repository;
                // A missing repository fails here, on the UI thread, rather than inside the
                // background task.
                Objects.requireNonNull(repository);
                // The insert runs on the database executor, off the UI thread, and the listener
                // call and dismiss below do not wait for it.
                UserDatabase.executor.execute(new InsertRecordTask(repository, record));

                if (this.listener != null)
                    this.listener.onWeightUpdated();
                dismiss();
                break;
            // Unit buttons only change the stored setting and redraw; updateDisplay replaces the
            // entered numbers.
            case R.id.btIncLbs:
                prefs.setWeightInKg(false);
                updateDisplay();
                break;
            case R.id.btKG:
                prefs.setWeightInKg(true);
                updateDisplay();
                break;
            case R.id.btCM:
                prefs.setHeightUnit(0);
                updateDisplay();
                break;
            case R.id.btIncFt:
                prefs.setHeightUnit(1);
                updateDisplay();
                break;
            case R.id.btInc:
                prefs.setHeightUnit(2);
                updateDisplay();
                break;
        }
    }
}
