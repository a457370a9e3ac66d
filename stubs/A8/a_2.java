// Stand-in for the Glyph device SDK's frame and frame builder (GlyphFrame / GlyphFrame.Builder, shrunk to
// A8.a_2; a device library that is not served). R maps a Glyph channel to its brightness; elements holds one
// brightness slot per channel of the device (null: unlit), as app.glyph.GlyphManager's copy of the SDK builds it.
package A8;

import android.util.SparseArray;

import java.util.List;

public final class a_2 {
    /** Channel -> brightness of the lit channels. */
    public SparseArray<Integer> R = new SparseArray<>();

    /** One brightness slot per channel of the device. */
    public List elements;

    public a_2() {
    }

    /** The shrunk form's constructor (the char and int are the shrinker's marker arguments). */
    public a_2(char marker, int flags) {
    }
}
