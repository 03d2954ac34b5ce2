package app.notification;

/**
 * The push service's answer; only its presence is checked.
 */
public class PushResponse {
}
