/*
 * Checked exception that carries a Play services Status; its message is built by Oscillator.join
 * from the status code, ": " and the status message, using an empty string when that message is
 * null.
 */
package app.api;

import app.text.Oscillator;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(Oscillator.join(status.getStatusCode(), ": ", status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
