// Stand-in for the Glyph device SDK's service interface (IGlyphService, the device maker's library, not served to
// this build), under the name the copy of the SDK's manager (app.glyph.GlyphManager) uses.
package app.glyphservice;

import android.os.IInterface;

public interface GlyphServiceStub extends IInterface {
}
