// Stand-in for the Glyph device SDK's turn-off task (kind 22), which the SDK's manager submits to its executor;
// the device library is not served, so the task has no service to tell and only logs the call.
package app.ui.screens;

import android.util.Log;

public final class GlyphTask implements Runnable {
    public final C3.b_2 manager;
    public final int kind;

    public GlyphTask(C3.b_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("GlyphManager", "turnOff: no Glyph service");
    }
}
