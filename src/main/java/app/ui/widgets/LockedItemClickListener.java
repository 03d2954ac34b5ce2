package app.ui.widgets;

import android.view.View;

/**
 * Locked item click listener
 */
public class LockedItemClickListener implements View.OnClickListener {

    /**
     * Listener for position zero's thumbnail, the only unblurred item.
     */
    public final HoneyAdapter adapter;
    public final int position;
    public final HoneyItem item;

    /**
     * Instantiates a new Locked item click listener.
     *
     * @param adapter  the adapter
     * @param position the position
     * @param item     the item
     */
    public LockedItemClickListener(final HoneyAdapter adapter,
                                   final int position,
                                   final HoneyItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        // Passes true, which the activity sends on as the lock extra.
        adapter.listener.onItemClick(position, item, true);
    }
}
