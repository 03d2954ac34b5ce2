package app.ui.widgets;

/**
 * Plain data holder; strings start null, and id and count start at zero.
 */
public class HoneyItem {
    public String videoUrl;
    public String description;
    public String label;
    public String tag;
    public int count;
    public String name;
    public String image;
    public int id;
    public String year, country, love, gender;
}
