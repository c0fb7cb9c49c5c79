/*
 * Lays out a plan as rows of seven day cells, one RecyclerView row per week, using two counters
 * the owner sets: totalDays and completedDays. Binding a week rebuilds its cells from scratch and
 * marks every day up to completedDays as done. It highlights day completedDays + 1 and gives that
 * cell the only click handler, which passes the 1-based day to listener.startDay. The row's
 * percent counts only the done days inside that week.
 */
package com.talnotec.thaiboxer.muaythai.common.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.R;

/**
 * The weeks of a plan, one row each: its 7 days (a done day is marked) and the week's percent
 * done. Tapping the next day to do starts it.
 */
public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.WeekHolder> {

    /**
     * Must be set before the next day's cell can be tapped, because the click handler calls it
     * directly.
     */
    public WeekListener listener;
    /**
     * Both counters are read on every bind, so a change shows only on rows that are bound again.
     */
    public int totalDays;
    public int completedDays;

    @Override
    public int getItemCount() {
        // Ceiling division by seven: 30 days give (30 + 6) / 7 = 5 rows, the last holding 2 days;
        // 0 days give no rows.
        return (totalDays + 6) / 7;
    }

    @Override
    public WeekHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeekHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week, parent, false));
    }

    @Override
    public void onBindViewHolder(WeekHolder holder, int week) {
        holder.title.setText(holder.itemView.getContext().getString(R.string.txt_week) + " " + (week + 1));
        // Holders are recycled, so without this the cells of a previously bound week would stay in
        // the row.
        holder.days.removeAllViews();
        // For week index 4 of 30 days: first = 29 and last = min(35, 30) = 30, so the row gets two
        // cells.
        int first = week * 7 + 1, last = Math.min(first + 6, totalDays), done = 0;
        for (int day = first; day <= last; day++) {
            TextView cell = new TextView(holder.itemView.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            // Zero width with weight 1 splits the row evenly, so a short last week's cells grow to
            // fill it.
            cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (day <= completedDays) {
                done++;
                cell.setText("\u2713");
                cell.setBackgroundResource(R.color.week_day_done);
            } else {
                cell.setText(String.valueOf(day));
                cell.setBackgroundResource(day == completedDays + 1 ? R.color.week_day_next : R.color.week_day_todo);
            }
            // Cells are new on every bind, so no earlier click handler survives on a day that is
            // no longer next.
            if (day == completedDays + 1) {
                final int next = day;
                cell.setOnClickListener(v -> listener.startDay(next));
            }
            holder.days.addView(cell);
        }
        // The divisor is this week's cell count and is at least 1, since rows exist only for weeks
        // with days. Integer division: 3 of 7 done gives 300 / 7 = 42%.
        holder.percent.setText(done * 100 / (last - first + 1) + "%");
    }

    public static class WeekHolder extends RecyclerView.ViewHolder {
        final TextView title, percent;
        final LinearLayout days;

        WeekHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_week_title);
            percent = view.findViewById(R.id.txt_week_percent);
            days = view.findViewById(R.id.ln_days);
        }
    }

    public interface WeekListener {
        /** day is 1-based. */
        void startDay(int day);
    }
}
