package app.integration;

/**
 * IntegrationSendHandler asks for the permission: the send outcome where the SMS permission
 * is needed first; one shared instance.
 */
public final class SmsPermissionNeeded extends SendResult {
    public static final SmsPermissionNeeded INSTANCE = new SmsPermissionNeeded();
}
