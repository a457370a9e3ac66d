package app.ui.components3;

/**
 * The chat's busy status, of which BusyState ("Busy": a label, the running tool and the orb's
 * state) is a case. Used by BusyState, which implements it and reads no member of it.
 */
public interface Status {
    /** Not busy: no reply is loading (ChatScreenContent's busyState; the header shows no busy line). */
    Status IDLE = new Idle();

    /** The idle case. */
    final class Idle implements Status {
        @Override
        public String toString() {
            return "Idle";
        }
    }
}
