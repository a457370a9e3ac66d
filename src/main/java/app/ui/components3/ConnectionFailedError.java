/*
 * Event with no fields: every instance equals every other, hashCode is a fixed constant to match,
 * and toString always gives the same error text.
 */
package app.ui.components3;

public final class ConnectionFailedError extends GameEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionFailedError)) {
            return false;
        }
        ((ConnectionFailedError) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return 995897279;
    }

    @Override
    public final String toString() {
        return "Error(message=CONNECTION FAILED)";
    }
}
