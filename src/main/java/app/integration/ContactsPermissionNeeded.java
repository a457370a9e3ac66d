package app.integration;

/**
 * IntegrationSendHandler asks for the permission: the send outcome where the contacts
 * permission is needed first; one shared instance.
 */
public final class ContactsPermissionNeeded extends SendResult {
    public static final ContactsPermissionNeeded INSTANCE = new ContactsPermissionNeeded();
}
