package app.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.ArrayList;

/**
 * Grid adapter for story items; the view type and id are both the position.
 */
public class ColorAdapter extends ContextRecyclerAdapter<RecyclerView.z> {

    public ArrayList<StoryItem> items;
    public ColorSelectListener selectListener;

    public ColorAdapter(Context context, ArrayList<StoryItem> Items, ColorSelectListener listener) {
        super(context);
        this.selectListener = listener;
        this.items = Items;
    }

    /**
     * Each position gets its own view type, so holders are never reused across positions.
     */
    @Override
    public int c(int position) {
        return position;
    }

    @Override
    public long b(int position) {
        return position;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public RecyclerView.z g(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_item_color, parent, false);
        return new ColorViewHolder(itemView);
    }

    /**
     * Binds name and image, with a diamond placeholder, and attaches a click listener that
     * captures this position and item.
     */
    @Override
    public void e(RecyclerView.z viewHolder, int position) {

        ColorViewHolder thisHolder = (ColorViewHolder) viewHolder;
        StoryItem itemColor = items.get(position);
        thisHolder.nameText.setText(itemColor.name);
        c.c.a.h_2<Drawable> request = c.c.a.c_2.d(context).j(itemColor.image);
        request.a(new c.c.a.r.d_2().k(R.drawable.ic_diamond));
        request.e(thisHolder.thumb);
        thisHolder.thumb.setOnClickListener(new StoryClickListener(this, position, itemColor));
    }

    /**
     * Marker type; StoryClickListener casts it to StoryDialogOwner, so any other implementation
     * fails on click.
     */
    public interface ColorSelectListener {
    }

    public class ColorViewHolder extends RecyclerView.z {
        public ImageView thumb;
        public TextView nameText;

        public ColorViewHolder(View v) {
            super(v);
            thumb = v.findViewById(R.id.thumb);
            nameText = v.findViewById(R.id.name);
        }
    }
}
