/*
 * Grid adapter for profile items. Each row shows a name, an age text and a Glide-loaded photo
 * under a blur overlay. Clicks go to HoneyItemListener through small listener objects that capture
 * the position and the item. Position 0 has no overlay, and its photo reports isFreeTap true.
 * Other positions show the blur and a remove label that opens AdsDialog, and their photo reports
 * false.
 */
package app.ui.widgets;

import android.app.Activity;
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

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.BlurViewFacade;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;

public class HoneyAdapter extends ContextRecyclerAdapter<RecyclerView.ViewHolder> {

    public ArrayList<HoneyItem> items;
    public HoneyItemListener listener;
    /**
     * Read by each holder's blur setup, so a change affects only holders created after it.
     */
    public float blurRadius = 5f;
    public Activity activity;

    public HoneyAdapter(Context context, ArrayList<HoneyItem> items, Activity activity, HoneyItemListener listener) {
        super(context);
        this.listener = listener;
        this.items = items;
        this.activity = activity;
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position, and
     * the blur setup in the holder constructor runs once per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids mirror positions; they do not follow an item if the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_item_honey, parent, false);
        return new HoneyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        HoneyViewHolder thisHolder = (HoneyViewHolder) viewHolder;
        HoneyItem honeyItem = items.get(position);
        thisHolder.nameText.setText(honeyItem.name);
        // The age is used as text: a year of "24" shows "24 years old", and a null year gives
        // "null years old".
        thisHolder.yearText.setText(honeyItem.year + " years old");
        RequestBuilder<Drawable> request = Glide.with(context).load(honeyItem.image);
        request.apply(new RequestOptions().placeholder(R.drawable.ic_diamond));
        request.into(thisHolder.thumb);


        // The detail icon always reports isFreeTap false, position 0 included.
        thisHolder.detail.setOnClickListener(new ItemClickListener(HoneyAdapter.this, position, honeyItem));

        // Only the first item is unlocked: it has no blur and no remove label, and its photo
        // reports isFreeTap true.
        if (position == 0) {
            thisHolder.removeText.setVisibility(View.GONE);
            thisHolder.blurView.setVisibility(View.GONE);
            thisHolder.thumb.setOnClickListener(new LockedItemClickListener(HoneyAdapter.this, position, honeyItem));
        } else {
            thisHolder.removeText.setVisibility(View.VISIBLE);
            thisHolder.blurView.setVisibility(View.VISIBLE);
            thisHolder.thumb.setOnClickListener(new ItemTapListener(HoneyAdapter.this, position, honeyItem));
            // The remove label ignores the item and opens AdsDialog through the adapter's context.
            thisHolder.removeText.setOnClickListener(new OpenAdsClickListener(HoneyAdapter.this));
        }


    }

    public interface HoneyItemListener {
        /**
         * isFreeTap is true only from the photo of position 0.
         */
        void onItemClick(int position, HoneyItem item, boolean isFreeTap);
    }

    public class HoneyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public ImageView detail;
        public TextView nameText;

        public TextView yearText;

        public BlurView blurView;
        public TextView removeText;

        public HoneyViewHolder(View v) {
            super(v);

            thumb = v.findViewById(R.id.thumb);
            detail = v.findViewById(R.id.detail);
            nameText = v.findViewById(R.id.name);
            yearText = v.findViewById(R.id.tvyear);
            blurView = v.findViewById(R.id.blurView);
            removeText = v.findViewById(R.id.remove);

            // The blur samples the activity's content view, so the activity's window must already
            // have a decor view when a holder is built.
            final View decorView = activity.getWindow().getDecorView();
            // Blur is taken from the activity's content view
            final ViewGroup rootView = decorView.findViewById(android.R.id.content);
            final Drawable windowBackground = decorView.getBackground();

            final BlurViewFacade blurController = blurView.setupWith(rootView);
            // The window background is drawn at the start of each blurred frame, so areas of the
            // root that lack a background of their own still show it.
            blurController.setFrameClearDrawable(windowBackground);
            blurController.setBlurAlgorithm(new RenderScriptBlur(context));
            blurController.setBlurRadius(blurRadius);
            // Auto update redraws the blur as the root changes. The fixed matrix treats the view's
            // placement relative to the root as unchanging and skips recalculating it each frame.
            blurController.setBlurAutoUpdate(true);
            blurController.setHasFixedTransformationMatrix(true);


        }
    }
}
