package app.ui.widgets;

import android.view.View;

/**
 * Item tap listener
 */
public class ItemTapListener implements View.OnClickListener {

    /**
     * Thumbnail tap for blurred items; reports isFreeTap false.
     */
    public final HoneyAdapter adapter;
    public final int position;
    public final HoneyItem item;

    /**
     * Instantiates a new Item tap listener.
     *
     * @param adapter  the adapter
     * @param position the position
     * @param item     the item
     */
    public ItemTapListener(final HoneyAdapter adapter,
                           final int position,
                           final HoneyItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {

        adapter.listener.onItemClick(position, item, false);
    }
}
