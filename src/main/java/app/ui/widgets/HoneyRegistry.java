package app.ui.widgets;

// Shared instance holder; callers create the instance on first use.
public final class HoneyRegistry {
    /**
     * Stays null until a caller assigns it; no lock guards creation.
     */
    public static HoneyRegistry instance;
}
