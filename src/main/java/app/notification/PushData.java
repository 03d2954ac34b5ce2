package app.notification;

/**
 * The data part of a push request: sender, icon, body, title and the receiver's id.
 */
public class PushData {
    public String user, icon, body, title, receiver;

    /**
     * Arguments follow the field order. A swap between the Strings compiles without error.
     */
    public PushData(String user, String icon, String body, String title, String receiver) {
        this.user = user;
        this.icon = icon;
        this.body = body;
        this.title = title;
        this.receiver = receiver;
    }
}
