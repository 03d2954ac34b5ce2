/*
 * Adapter for a list of stories; each row shows a name and a thumbnail loaded by Glide with a
 * placeholder. Tapping the thumbnail hands the position and item to a StoryClickListener. That
 * listener casts selectListener to StoryDialogOwner, so the listener given here must be of that
 * type.
 */
package app.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.ArrayList;

public class StoryAdapter extends ContextRecyclerAdapter<RecyclerView.ViewHolder> {

    public ArrayList<StoryItem> items;
    public StorySelectListener selectListener;

    public StoryAdapter(Context context, ArrayList<StoryItem> items, StorySelectListener listener) {
        super(context);
        this.selectListener = listener;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids mirror positions; they do not follow a story if the list changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_item_color, parent, false);
        return new StoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        StoryViewHolder thisHolder = (StoryViewHolder) viewHolder;
        StoryItem storyItem = items.get(position);
        thisHolder.nameText.setText(storyItem.name);
        // Glide is bound to the adapter's context, so the load follows that context's lifecycle.
        RequestBuilder<Drawable> request = Glide.with(context).load(storyItem.image);
        request.apply(new RequestOptions().placeholder(R.drawable.ic_diamond));
        request.into(thisHolder.thumb);
        // Each bind makes a new click listener that captures the current position and item.
        thisHolder.thumb.setOnClickListener(new StoryClickListener(this, position, storyItem));
    }

    /**
     * Marker interface with no methods; click handling relies on the cast in StoryClickListener
     * rather than on calls to this type.
     */
    public interface StorySelectListener {
    }

    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView nameText;

        public StoryViewHolder(View v) {
            super(v);
            thumb = v.findViewById(R.id.thumb);
            nameText = v.findViewById(R.id.name);
        }
    }
}
