package app.ui.widgets;

/**
 * The story grid's select listener: StoryClickListener opens stories from owner's activity.
 */
public class StoryDialogOwner implements StoryAdapter.StorySelectListener {

    /**
     * Final, so the owner stays the same for this listener's lifetime.
     */
    public final VideoListCallback owner;

    public StoryDialogOwner(final VideoListCallback owner) {
        this.owner = owner;
    }
}
