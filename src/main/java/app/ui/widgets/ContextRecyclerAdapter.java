/*
 * Base RecyclerView adapter that keeps the construction context for subclasses, which use it for
 * image loading and for starting activities.
 */
package app.ui.widgets;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ContextRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public ContextRecyclerAdapter(Context context) {
        this.context = context;
    }

    public final Context context;
}
