package app.integration;

/**
 * Used by IntegrationSendHandler's log lines: the send outcome where the platform's app is not
 * installed; detail names the platform.
 */
public final class AppNotInstalled extends SendResult {
    public final String detail;

    public AppNotInstalled(String detail) {
        this.detail = detail;
    }
}
