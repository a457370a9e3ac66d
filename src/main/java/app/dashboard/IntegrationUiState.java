package app.dashboard;

import java.util.List;
import java.util.Objects;

import app.integration.IntegrationSettings;

/**
 * State of the Integrations page (IntegrationViewModel2): the messaging settings, the suggested
 * replies waiting for the user, the activity log, the three permission flags, whether the gateway
 * is connected, and the permission a failed send asks for ("contacts", "sms"). A new state has
 * every flag false, default settings and empty lists.
 */
public final class IntegrationUiState {
    public final IntegrationSettings settings;
    public final List<app.integration.PendingResponse> pendingResponses;
    public final List<app.integration.ActivityEntry> activityLog;
    public final boolean notificationAccessGranted;
    public final boolean contactsPermissionGranted;
    public final boolean smsPermissionGranted;
    public final boolean isConnected;
    public final String pendingPermissionRequest;

    public IntegrationUiState(IntegrationSettings settings, List pendingResponses, List activityLog, boolean notificationAccessGranted, boolean contactsPermissionGranted, boolean smsPermissionGranted, boolean isConnected, String pendingPermissionRequest) {
        this.settings = settings;
        this.pendingResponses = pendingResponses;
        this.activityLog = activityLog;
        this.notificationAccessGranted = notificationAccessGranted;
        this.contactsPermissionGranted = contactsPermissionGranted;
        this.smsPermissionGranted = smsPermissionGranted;
        this.isConnected = isConnected;
        this.pendingPermissionRequest = pendingPermissionRequest;
    }

    public IntegrationUiState() {
        this(new IntegrationSettings(false, false, false, false, "manual"), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), false, false, false, false, null);
    }

    /**
     * Each set mask bit keeps the field of state in that position and ignores the argument: 1
     * settings, 2 pendingResponses, 4 activityLog, 8 notificationAccessGranted, 16
     * contactsPermissionGranted, 32 smsPermissionGranted, 64 isConnected, 128
     * pendingPermissionRequest.
     */
    public static IntegrationUiState copy$default(IntegrationUiState state, IntegrationSettings settings, List pendingResponses, List activityLog, boolean notificationAccessGranted, boolean contactsPermissionGranted, boolean smsPermissionGranted, boolean isConnected, String pendingPermissionRequest, int mask) {
        return new IntegrationUiState(
                (mask & 1) != 0 ? state.settings : settings,
                (mask & 2) != 0 ? state.pendingResponses : pendingResponses,
                (mask & 4) != 0 ? state.activityLog : activityLog,
                (mask & 8) != 0 ? state.notificationAccessGranted : notificationAccessGranted,
                (mask & 16) != 0 ? state.contactsPermissionGranted : contactsPermissionGranted,
                (mask & 32) != 0 ? state.smsPermissionGranted : smsPermissionGranted,
                (mask & 64) != 0 ? state.isConnected : isConnected,
                (mask & 128) != 0 ? state.pendingPermissionRequest : pendingPermissionRequest);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntegrationUiState)) {
            return false;
        }
        IntegrationUiState o = (IntegrationUiState) other;
        return Objects.equals(settings, o.settings) && Objects.equals(pendingResponses, o.pendingResponses)
                && Objects.equals(activityLog, o.activityLog) && notificationAccessGranted == o.notificationAccessGranted
                && contactsPermissionGranted == o.contactsPermissionGranted && smsPermissionGranted == o.smsPermissionGranted
                && isConnected == o.isConnected && Objects.equals(pendingPermissionRequest, o.pendingPermissionRequest);
    }

    @Override
    public int hashCode() {
        return Objects.hash(settings, pendingResponses, activityLog, notificationAccessGranted, contactsPermissionGranted, smsPermissionGranted, isConnected, pendingPermissionRequest);
    }
}
