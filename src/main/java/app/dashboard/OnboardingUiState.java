/*
 * Immutable state of the onboarding screen: a loading flag, a verified flag and an optional error
 * message. copy builds a new state from an old one and uses a bit mask to choose which values to
 * keep; equals and hashCode cover the same three fields.
 */
package app.dashboard;

import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

/**
 * State of the onboarding screen.
 */
public final class OnboardingUiState {

    public final boolean isLoading;
    public final boolean isVerified;
    public final String errorMessage;

    /**
     * The parameter order puts errorMessage first, unlike the field order, and errorMessage may be
     * null.
     */
    public OnboardingUiState(String errorMessage, boolean isLoading, boolean isVerified) {
        this.isLoading = isLoading;
        this.isVerified = isVerified;
        this.errorMessage = errorMessage;
    }

    /**
     * Each set mask bit keeps the old value instead of the passed one: 1 keeps isLoading, 2 keeps
     * isVerified, 4 keeps errorMessage. Example: copy(s, true, false, null, 6) returns s with only
     * isLoading set to true, and mask 7 returns a copy equal to s.
     */
    public static OnboardingUiState copy(OnboardingUiState status, boolean isLoading, boolean isVerified, String errorMessage, int mask) {
        if ((mask & 1) != 0) {
            isLoading = status.isLoading;
        }
        if ((mask & 2) != 0) {
            isVerified = status.isVerified;
        }
        if ((mask & 4) != 0) {
            errorMessage = status.errorMessage;
        }
        // Throws a NullPointerException when status is null, even with mask 0, where no field of
        // status is read.
        status.getClass();
        return new OnboardingUiState(errorMessage, isLoading, isVerified);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnboardingUiState)) {
            return false;
        }
        OnboardingUiState status = (OnboardingUiState) other;
        if (this.isLoading != status.isLoading) {
            return false;
        }
        if (this.isVerified != status.isVerified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, status.errorMessage)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds isLoading, then isVerified, with factor 31 and adds errorMessage's hash, or 0 when
        // it is null.
        int flags = Oscillator.mixBoolean(Boolean.hashCode(this.isLoading) * 31, 31, this.isVerified);
        String message = this.errorMessage;
        return flags + (message == null ? 0 : message.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnboardingUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", isVerified=");
        sb.append(this.isVerified);
        sb.append(", errorMessage=");
        return Strings.appendTail(sb, this.errorMessage, ")");
    }
}
