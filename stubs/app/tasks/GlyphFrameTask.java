// Stand-in for the Glyph device SDK's show-frame task (kind 8: toggle a frame), which the SDK's manager submits
// to its executor; the device library is not served, so the task has no service to send the frame to and only
// logs how many channels it would light.
package app.tasks;

import android.util.Log;

public final class GlyphFrameTask implements Runnable {
    public final int kind;
    public final C3.b_2 manager;
    public final boolean animate;
    public final A8.a_2 frame;

    public GlyphFrameTask(int kind, C3.b_2 manager, boolean animate, A8.a_2 frame) {
        this.kind = kind;
        this.manager = manager;
        this.animate = animate;
        this.frame = frame;
    }

    @Override
    public void run() {
        Log.d("GlyphManager", "toggle: no Glyph service, " + frame.R.size() + " channels");
    }
}
