// Stand-in for the Glyph device SDK's manager (the vendor's GlyphManager, shrunk to C3.b_2). The SDK ships
// with the device maker's library, which is not served to this build: this stand-in holds the fields the app
// reads (a = registered, g = the SDK's task executor, h = the last submitted task) and b() = the frame builder.
// It never registers with a Glyph service, so `a` stays false and the app logs "Non registed" instead of sending.
package C3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    /** Registered with the Glyph service. */
    public boolean a;
    /** The executor the SDK submits its frame tasks to. */
    public Object g = Executors.newSingleThreadExecutor();
    /** The future of the last submitted task. */
    public Object h;

    /** A new frame builder (getGlyphFrameBuilder). */
    public A8.a_2 b() {
        return new A8.a_2();
    }
}
