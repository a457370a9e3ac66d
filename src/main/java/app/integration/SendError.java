package app.integration;

/**
 * Sending failed; detail holds the reason with the exception message.
 */
public final class SendError extends SendResult {
    public final String detail;

    public SendError(String detail) {
        this.detail = detail;
    }
}
