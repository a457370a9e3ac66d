// Stand-in for the Glyph device SDK's GlyphException (the device maker's library, not served to this build), under
// the name the copy of the SDK's manager (app.glyph.GlyphManager) uses: a failed Glyph call with the SDK's error code.
package app.ui.screens2;

public final class GlyphException extends Exception {
    /** The SDK's error code (4: the Glyph service is not connected). */
    public final int code;

    public GlyphException(String message, int code) {
        super(message);
        this.code = code;
    }
}
