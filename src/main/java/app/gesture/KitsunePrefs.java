/*
 * Static readers of the private "kitsune" preferences, opened through the application context on
 * every call. Missing keys default to true for inApp and false for outside. Mood and stage fall
 * back to the current SceneRenderer7 phaseIndex and frameIndex.
 */
package app.gesture;

import android.content.Context;
import android.content.SharedPreferences;

import app.scene2.SceneRenderer7;

public final class KitsunePrefs {
    public static final KitsunePrefs INSTANCE = new KitsunePrefs();

    public static boolean isInApp(Context c) {
        return c.getApplicationContext().getSharedPreferences("kitsune", 0).getBoolean("inApp", true);
    }

    public static int getMood(Context c) {
        SharedPreferences p = c.getApplicationContext()
            .getSharedPreferences("kitsune", 0);
        return p.getInt("mood", SceneRenderer7.phaseIndex);
    }

    public static boolean isOutside(Context c) {
        return c.getApplicationContext()
                .getSharedPreferences("kitsune", 0)
                .getBoolean("outside", false);
    }

    public static int getStage(Context c) {
        SharedPreferences p = c.getApplicationContext()
            .getSharedPreferences("kitsune", 0);
        return p.getInt("stage", SceneRenderer7.frameIndex);
    }
}
