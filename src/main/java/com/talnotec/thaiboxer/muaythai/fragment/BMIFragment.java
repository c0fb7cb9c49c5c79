/*
 * refresh reads the weight and height from AppSettings. onCreateView calls it once, and
 * DialogWeight calls it again after a save. Each nested interface gives OnWeightUpdateListener a
 * default body that forwards to its own method name. A host therefore implements one of them and
 * writes only that method.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.DialogWeight;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import java.util.Locale;

/**
 * The body mass index panel of the report and done screens (tag "BMI_FRAGMENT"): the BMI of the
 * last weight and height entered, and the button that opens DialogWeight to enter new ones. After
 * a save the dialog calls refresh() here and tells the host screen through OnWeightUpdateListener,
 * which each build's screen implements under its own name.
 */
public class BMIFragment extends Fragment {

    /** What DialogWeight calls on its host after a save. */
    public interface OnWeightUpdateListener {
        void onWeightUpdated();
    }

    /** The flat build's report: reload on a change. */
    public interface OnDataChangedListener extends OnWeightUpdateListener {
        void onDataChanged();

        @Override
        default void onWeightUpdated() {
            onDataChanged();
        }
    }

    /** The ui and newest builds' reports: reload on a change. */
    public interface Callback extends OnWeightUpdateListener {
        void refreshData();

        @Override
        default void onWeightUpdated() {
            refreshData();
        }
    }

    /** The done screen. */
    public interface BmiCallback extends OnWeightUpdateListener {
        void onBmiFragmentEvent();

        @Override
        default void onWeightUpdated() {
            onBmiFragmentEvent();
        }
    }

    /**
     * Set in onCreateView; refresh relies on it and on an attached context.
     */
    public TextView bmiText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bmi, container, false);
        bmiText = view.findViewById(R.id.txt_bmi);
        view.findViewById(R.id.btn_edit_weight).setOnClickListener(v ->
                new DialogWeight().show(getParentFragmentManager(), "DialogWeight"));
        // Runs after bmiText is assigned, so the panel shows a value as soon as it is created.
        refresh();
        return view;
    }

    /** Shows the BMI of the stored weight (kg) and height (cm). */
    public void refresh() {
        AppSettings settings = AppSettings.getInstance(requireContext());
        // With no stored height, 175 cm is used; dividing by 100 gives metres.
        float height = settings.preferences.getFloat("CURRENT_HEIGHT", 175f) / 100;
        // 70 kg at 1.75 m gives 70 / 3.0625 = 22.857, shown as "BMI 22.9".
        float bmi = settings.getCurrentWeight() / (height * height);
        bmiText.setText(String.format(Locale.US, "BMI %.1f", bmi));
    }
}
