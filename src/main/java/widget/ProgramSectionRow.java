/*
 * Holds one titled group of PlanInfo programs, the home fragment that hosts it, and a locked flag.
 * The adapter calls bind with one of its RowHolders and an index into programs. The flag decides
 * both the detail text and what a click on the row does.
 */
package widget;

import android.view.View;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.home.HomeFragment;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;

import java.util.List;

import adapter.SectionAdapter;
import helper.AdsHelper;

/**
 * One section of the newest home screen's program list. A program click goes to the host's
 * onProgramClick; in a locked section (premium not bought) it opens the premium offer instead.
 */
public class ProgramSectionRow {

    public final String title;
    public final List<PlanInfo> programs;
    public final HomeFragment fragment;
    public final boolean locked;

    public ProgramSectionRow(String title, List<PlanInfo> programs, HomeFragment fragment, boolean locked) {
        this.title = title;
        this.programs = programs;
        this.fragment = fragment;
        this.locked = locked;
    }

    public void bind(SectionAdapter.RowHolder holder, int index) {
        PlanInfo program = programs.get(index);
        holder.title.setText(program.name);
        // A locked row shows the locked label in place of the level, so a locked program's level
        // is never shown; otherwise program.level fills the txt_level format.
        holder.detail.setText(locked ? holder.itemView.getContext().getString(R.string.txt_locked)
                : holder.itemView.getContext().getString(R.string.txt_level, program.level));
        // The listener is replaced on every bind, so a recycled row acts on the program it
        // currently shows. An unlocked click while the fragment has no listener does nothing.
        holder.itemView.setOnClickListener((View v) -> {
            if (locked) {
                AdsHelper.showPremiumOffer(fragment.getActivity(), "home-challenge");
            } else if (fragment.listener != null) {
                fragment.listener.onProgramClick(program);
            }
        });
    }
}
