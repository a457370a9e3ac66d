package app.integration;

/**
 * Outcome of a SocialSender call: DirectSendSuccess, UserActionNeeded or SendError.
 */
public abstract class SendResult {
}
