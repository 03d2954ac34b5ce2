package app.ui.widgets;

/**
 * Plain data holder; fields start null, and count starts at zero.
 */
public class HoneyItem {
    public String videoUrl;
    public String description;
    public String label;
    public String tag;
    public int count;
    public String title;
    public String imageUrl;
}
