/*
 * Click listener for an item's detail icon that forwards its captured position and item to the
 * adapter's HoneyItemListener, always with isFreeTap false.
 */
package app.ui.widgets;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final HoneyAdapter adapter;
    public final int position;
    public final HoneyItem item;

    public ItemClickListener(final HoneyAdapter adapter,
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
