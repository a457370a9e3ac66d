package app.integration;

/**
 * Used by IntegrationSendHandler's log lines: the send outcome where no contact matches the
 * recipient; detail is the name asked for.
 */
public final class ContactNotFound extends SendResult {
    public final String detail;

    public ContactNotFound(String detail) {
        this.detail = detail;
    }
}
