package app.notification;

/**
 * A device token as stored under Tokens/<uid>.
 */
public class TextHolder {
    public String text;
}
