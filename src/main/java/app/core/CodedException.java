/*
 * Runtime exception carrying an integer code that selects its message or its stack-trace
 * behaviour. Several constructors build the message from the code, from a Parcel's position and
 * size, or from a supplied message and cause. The static helpers rangeException and rangeError
 * frame a range of a subject string with describeRange and always use code 14, which
 * fillInStackTrace checks.
 */
package app.core;

import android.os.Parcel;

/**
 * An exception tagged with a small integer code describing which failure this
 * is. Exceptions with code 14 do not capture a stack trace.
 */
public class CodedException extends RuntimeException {

    public final int code;

    /**
     * The code only selects the message: 20 gives the map-initialisation text, and every other
     * value gives the missing-fields text.
     */
    public CodedException(int code) {
        super(code == 20
                ? "\nUsing MapView requires calling MapLibre.getInstance(Context context, String apiKey, WellKnownTileServer wellKnownTileServer) before inflating or creating the view."
                : "Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        this.code = code;
    }

    public CodedException(String message, int code) {
        // Code 17 prefixes the message; other codes use message.toString(), so a null message
        // throws NullPointerException here.
        super(code == 17 ? "Map detected an error that would fail silently otherwise: ".concat(message) : message.toString());
        this.code = code;
    }

    public CodedException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        // Parcel-based failures are always coded 7, and the message ends with the parcel's current
        // position and total size.
        this.code = 7;
    }

    public CodedException(int code, boolean flag) {
        super();
        this.code = code;
    }

    public CodedException(String message, int code, boolean flag) {
        super(message);
        this.code = code;
    }

    /**
     * This constructor always uses code 12 with no message; CanvasDrawer and VoiceStatus throw it
     * when they meet an enum ordinal they do not handle.
     */
    public CodedException(boolean flag) {
        super();
        this.code = 12;
    }

    public CodedException(int code, Throwable t) {
        super(t);
        this.code = code;
    }

    public CodedException(int code, String message, Throwable t) {
        super(message, t);
        this.code = code;
    }

    /**
     * Builds "what: context[marked]context", shortening the text around the
     * marked range with "..." when it is long. A negative end means the end of
     * the subject.
     */
    public static String describeRange(String what, int startPos, int endPos, String subject) {
        // Example: what "x", subject "abcdefghijklmnop" (16 chars), start 10, end 11 gives "x:
        // ...fghij[k]lmnop". The start is past 8, so the five chars before it follow "...". Only 5
        // chars remain after the end, so all of them are kept.
        StringBuilder sb = new StringBuilder(what);
        sb.append(": ");
        if (endPos < 0) {
            endPos = subject.length();
        }
        // startPos must lie within 0..endPos and endPos must not exceed the subject length, or the
        // substring and append calls throw. Trimming keeps 5 chars on a side only when more than 8
        // are present.
        if (startPos > 8) {
            sb.append("...");
            sb.append(subject, startPos - 5, startPos);
        } else {
            sb.append(subject, 0, startPos);
        }
        sb.append('[');
        sb.append(subject.substring(startPos, endPos));
        sb.append(']');
        if (subject.length() - endPos > 8) {
            sb.append(subject, endPos, endPos + 5);
            sb.append("...");
        } else {
            sb.append(subject, endPos, subject.length());
        }
        return sb.toString();
    }

    public static CodedException rangeException(String what, int startPos, int endPos, String subject) {
        return new CodedException(describeRange(what, startPos, endPos, subject), 14, false);
    }

    /**
     * This marks exactly one character at pos, so pos must be below the subject length.
     */
    public static CodedException rangeError(int pos, String what, String subject) {
        return new CodedException(describeRange(what, pos, pos + 1, subject), 14, false);
    }

    @Override
    public Throwable fillInStackTrace() {
        // For code 14 the method returns without calling super, so no stack trace is captured;
        // both range helpers build exceptions with this code.
        if (this.code != 14) {
            return super.fillInStackTrace();
        }
        synchronized (this) {
        }
        return this;
    }

}
