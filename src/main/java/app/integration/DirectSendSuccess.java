/*
 * Shared result for a text that sendSms handed straight to SmsManager.
 */
package app.integration;

import app.integration.SendResult;

public final class DirectSendSuccess extends SendResult {
    public static final DirectSendSuccess INSTANCE = new DirectSendSuccess();
}
