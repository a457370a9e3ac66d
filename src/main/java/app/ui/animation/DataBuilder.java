package app.ui.animation;

import android.view.View;
import android.view.Window;

import app.compose.util.WindowInsetsHelper;

/**
 * A merged class. It holds the insets-controller form the theme builds for a window and its
 * view (androidx.core's WindowInsetsControllerCompat(window, view)), whose insetsHelper sets the
 * system bars' appearance. Its other forms (a WorkManager Data builder taking put/build, the camera
 * holder with surfaceProvider) are not held here.
 */
public final class DataBuilder {
    public final Object insetsHelper;

    public DataBuilder(Window window, View view) {
        this.insetsHelper = new WindowInsetsHelper(window, window.getInsetsController());
    }
}
