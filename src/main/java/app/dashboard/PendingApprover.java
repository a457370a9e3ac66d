package app.dashboard;

/**
 * What MastActionRunner's kind 20 (the escalation overlay's dismiss, built by SageEventCollector3)
 * asks of the integrations' view model (IntegrationViewModel2, which implements it): approve a
 * suggested reply with no edit, but only while it is still pending, so a dismiss after the user
 * already replied, rejected or had it sent does nothing. An interface so that MastActionRunner
 * compiles while the view model waits in pending/ for its overlay collectors.
 */
public interface PendingApprover {
    void approveIfPending(String responseId);
}
