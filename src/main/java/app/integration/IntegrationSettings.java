/*
 * Immutable snapshot of which messaging integrations are switched on (WhatsApp, Telegram, SMS,
 * Signal) and the response mode, compared and hashed by value. IntegrationPreferences builds one
 * from the stored preferences, and copy$default derives a changed copy from an existing one.
 */
package app.integration;

import L0.L_2;

import Z.v0_2;

public final class IntegrationSettings {
    public final boolean whatsappEnabled;
    public final boolean telegramEnabled;
    public final boolean smsEnabled;
    public final boolean signalEnabled;
    /**
     * Never null: the constructor checks it, and copy$default checks it again.
     */
    public final String responseMode;

    public IntegrationSettings(boolean whatsappEnabled, boolean telegramEnabled, boolean smsEnabled, boolean signalEnabled, String responseMode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(responseMode, "responseMode");
        this.whatsappEnabled = whatsappEnabled;
        this.telegramEnabled = telegramEnabled;
        this.smsEnabled = smsEnabled;
        this.signalEnabled = signalEnabled;
        this.responseMode = responseMode;
    }

    /**
     * Each set bit in mask keeps the old field instead of the argument: 1 WhatsApp, 2 Telegram, 4
     * SMS, 8 Signal, 16 response mode. Example: mask 30 keeps Telegram, SMS, Signal and the mode,
     * so only whatsappEnabled takes the passed value.
     */
    public static IntegrationSettings copy$default(IntegrationSettings settings, boolean whatsappEnabled, boolean telegramEnabled, boolean smsEnabled, boolean signalEnabled, String responseMode, int mask) {
        if ((mask & 1) != 0) {
            whatsappEnabled = settings.whatsappEnabled;
        }
        boolean whatsapp = whatsappEnabled;
        if ((mask & 2) != 0) {
            telegramEnabled = settings.telegramEnabled;
        }
        boolean telegram = telegramEnabled;
        if ((mask & 4) != 0) {
            smsEnabled = settings.smsEnabled;
        }
        boolean sms = smsEnabled;
        if ((mask & 8) != 0) {
            signalEnabled = settings.signalEnabled;
        }
        boolean signal = signalEnabled;
        if ((mask & 16) != 0) {
            responseMode = settings.responseMode;
        }
        // With mask 0 no field of settings is read, so this call is what rejects a null settings.
        settings.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(responseMode, "responseMode");
        return new IntegrationSettings(whatsapp, telegram, sms, signal, responseMode);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntegrationSettings)) {
            return false;
        }
        IntegrationSettings integrationSettings = (IntegrationSettings) o;
        if (this.whatsappEnabled != integrationSettings.whatsappEnabled) {
            return false;
        }
        if (this.telegramEnabled != integrationSettings.telegramEnabled) {
            return false;
        }
        if (this.smsEnabled != integrationSettings.smsEnabled) {
            return false;
        }
        return this.signalEnabled == integrationSettings.signalEnabled && kotlin.jvm.internal.Intrinsics.areEqual(this.responseMode, integrationSettings.responseMode);
    }

    public final int hashCode() {
        // Covers the same five fields as equals, starting from whatsappEnabled and adding the
        // responseMode hash last.
        return this.responseMode.hashCode() + L_2.g(L_2.g(L_2.g(Boolean.hashCode(this.whatsappEnabled) * 31, 31, this.telegramEnabled), 31, this.smsEnabled), 31, this.signalEnabled);
    }

    public final String toString() {
        boolean whatsappEnabled = this.whatsappEnabled;
        boolean telegramEnabled = this.telegramEnabled;
        boolean smsEnabled = this.smsEnabled;
        boolean signalEnabled = this.signalEnabled;
        String responseMode = this.responseMode;
        StringBuilder sb = new StringBuilder("IntegrationSettings(whatsappEnabled=");
        sb.append(whatsappEnabled);
        sb.append(", telegramEnabled=");
        sb.append(telegramEnabled);
        sb.append(", smsEnabled=");
        sb.append(smsEnabled);
        sb.append(", signalEnabled=");
        sb.append(signalEnabled);
        sb.append(", responseMode=");
        return v0_2.n(sb, responseMode, ")");
    }
}
