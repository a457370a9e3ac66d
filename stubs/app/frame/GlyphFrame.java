// Stand-in for the Glyph device SDK's frame builder (the device maker's library, not served to this build), under the
// name the copy of the SDK's manager (app.glyph.GlyphManager) uses; app.overlay's path holds the same SDK class in its
// shrunk form A8.a_2. elements holds one slot per Glyph channel of the device (null: unlit).
package app.frame;

import java.util.List;

public final class GlyphFrame {
    /** One brightness slot per channel of the device. */
    public List elements;

    /** The shrunk form's constructor (the char and int are the shrinker's marker arguments). */
    public GlyphFrame(char marker, int flags) {
    }
}
