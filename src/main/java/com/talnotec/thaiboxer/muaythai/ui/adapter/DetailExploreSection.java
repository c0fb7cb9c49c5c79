/*
 * Reuses ExploreSection's plan rows but passes header layout 0, so this section has no header row.
 */
package com.talnotec.thaiboxer.muaythai.ui.adapter;

import com.talnotec.thaiboxer.muaythai.model.PlanInfo;

import java.util.List;

/**
 * All plans of one section, without a header (the screen's title names the section).
 */
public class DetailExploreSection extends ExploreSection {

    public DetailExploreSection(String title, List<PlanInfo> plans, OnPlanClickListener listener) {
        super(title, plans, listener, 0);
    }

    /**
     * The same callback as ExploreSection's, under a narrower name.
     */
    public interface OnPlanClickListener extends ExploreSection.OnPlanClickListener {
    }
}
