package app.integration;

import app.chart.ArtImageKt;

/**
 * Returned by sendSms when SmsManager accepted the text itself; one shared instance.
 */
public final class DirectSendSuccess extends ArtImageKt {
    public static final DirectSendSuccess INSTANCE = new DirectSendSuccess();
}
