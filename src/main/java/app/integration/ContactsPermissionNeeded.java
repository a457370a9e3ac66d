package app.integration;

/**
 * The send outcome where the contacts permission is needed first (IntegrationSendHandler then
 * asks for it); one shared instance.
 */
public final class ContactsPermissionNeeded extends SendResult {
    public static final ContactsPermissionNeeded INSTANCE = new ContactsPermissionNeeded();
}
