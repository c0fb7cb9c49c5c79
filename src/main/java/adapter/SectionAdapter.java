/*
 * Flattens a list of sections into one RecyclerView list in which each section takes its program
 * count plus one positions: a title row, then its program rows. locate maps an adapter position to
 * a section index and a program index. Both the view type and the binding come from that mapping,
 * so getItemCount, locate and the two row layouts must agree on one title per section. Title rows
 * are filled here, and program rows are handed back to their section to bind.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;

import java.util.ArrayList;

import widget.ProgramSectionRow;

/**
 * The newest home screen's program list: each section (ProgramSectionRow) shows its title, then
 * one row per program.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.RowHolder> {

    /**
     * The list is public and is changed in place, so code that edits it directly rather than
     * through addItem must call a notify method itself.
     */
    public final ArrayList<ProgramSectionRow> sections = new ArrayList<>();

    public void addItem(ProgramSectionRow section) {
        sections.add(section);
        notifyDataSetChanged();
    }

    /** The section and, -1 for its title, the program index at an adapter position. */
    private int[] locate(int position) {
        // Walks the sections and subtracts each one's span from the position. With sections of 2
        // and 3 programs, position 4 is past the first span of 3, which leaves 1. That falls
        // inside the second span of 4, giving {1, 0}, the second section's first program.
        for (int s = 0; s < sections.size(); s++) {
            int size = sections.get(s).programs.size() + 1;
            if (position < size) {
                return new int[]{s, position - 1};
            }
            position -= size;
        }
        // A position at or beyond getItemCount matches no section.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ProgramSectionRow section : sections) {
            count += section.programs.size() + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a title row and type 1 is a program row, so the title at index -1 is what
        // separates them.
        return locate(position)[1] < 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.header_program_section : R.layout.item_program;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        int[] at = locate(position);
        ProgramSectionRow section = sections.get(at[0]);
        if (at[1] < 0) {
            holder.title.setText(section.title);
        } else {
            section.bind(holder, at[1]);
        }
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView detail;

        public RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_title);
            // findViewById returns null when the inflated layout has no such id, so a field can
            // stay null for one of the two layouts.
            detail = view.findViewById(R.id.txt_detail);
        }
    }
}
