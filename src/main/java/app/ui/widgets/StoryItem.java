/*
 * Plain holder for one story's display name, image, country, and the url handed to
 * PlayStoryDialog.
 */
package app.ui.widgets;

public class StoryItem {
    public String
            name, image, country, url;
}
