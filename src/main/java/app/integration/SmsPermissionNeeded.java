package app.integration;

/**
 * The send outcome where the SMS permission is needed first (IntegrationSendHandler then asks
 * for it); one shared instance.
 */
public final class SmsPermissionNeeded extends SendResult {
    public static final SmsPermissionNeeded INSTANCE = new SmsPermissionNeeded();
}
