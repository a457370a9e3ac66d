package app.compose.util;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/**
 * The system-bar side of a window's insets controller (as androidx.core's WindowInsetsControllerCompat
 * keeps it on API 30 and later): the platform controller that sets the bar appearance, and the
 * window whose decor view carries the older system-UI visibility flags beside it.
 */
public final class WindowInsetsHelper {
    public final Object controller;
    public final Object window;

    public WindowInsetsHelper(Window window, WindowInsetsController controller) {
        this.window = window;
        this.controller = controller;
    }

    /** Sets flag in the decor view's system-UI visibility (e.g. 8192, light status bar). */
    public void addFlag(int flag) {
        View decorView = ((Window) this.window).getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    /** Clears flag from the decor view's system-UI visibility. */
    public void removeFlag(int flag) {
        View decorView = ((Window) this.window).getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
