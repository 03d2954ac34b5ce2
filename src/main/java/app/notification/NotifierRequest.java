package app.notification;

/**
 * A push request: its data and the device token it goes to.
 */
public class NotifierRequest {
    public PushData data;
    /**
     * Sent under the field names data and to.
     */
    public String to;

    public NotifierRequest(PushData data, String to) {
        this.data = data;
        this.to = to;
    }
}
