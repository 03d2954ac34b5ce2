package app.notification;

/**
 * A push request: its data and the device token it goes to.
 */
public class NotifierRequest {
    public ChannelSpec data;
    public String to;

    public NotifierRequest(ChannelSpec data, String to) {
        this.data = data;
        this.to = to;
    }
}
