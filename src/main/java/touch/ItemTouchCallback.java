/*
 * ItemTouchHelper callback that passes drag and swipe gestures to the adapter's moveAction and
 * removeAction; both gestures are enabled only while adapter.editMode is true.
 */
package touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.common.adapter.DemoAdapter;

/**
 * In a preview's edit mode: a long press drags an exercise to a new place, a swipe removes it.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private final DemoAdapter adapter;

    public ItemTouchCallback(DemoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag is allowed vertically and swipe in both horizontal directions; START and END follow
        // the layout direction, so right-to-left layouts behave the same way.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // ItemTouchHelper asks this each time a gesture starts, so toggling editMode takes effect
        // without rebuilding the helper.
        return adapter.editMode;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return adapter.editMode;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        adapter.moveAction(from.getAdapterPosition(), to.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so the drag continues from the
        // new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swiped row's position is read before the adapter removes it.
        adapter.removeAction(viewHolder.getAdapterPosition());
    }
}
