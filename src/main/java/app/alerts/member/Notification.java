package app.alerts.member;

/**
 * The "notification" of a notification response. No caller reads into it.
 */
public class Notification {
}
