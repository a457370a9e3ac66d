package app.integration;

/**
 * The messaging app was opened with the text filled in; the user still has to send it. detail says
 * what to do.
 */
public final class UserActionNeeded extends SendResult {
    public final String detail;

    public UserActionNeeded(String detail) {
        this.detail = detail;
    }
}
