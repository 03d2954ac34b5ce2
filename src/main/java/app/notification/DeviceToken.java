package app.notification;

/**
 * A device token as stored under Tokens/<uid>.
 */
public class DeviceToken {
    /**
     * Stored under the key text, the field's name.
     */
    public String text;
}
