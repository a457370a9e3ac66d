/*
 * Wallpaper-scene helpers backed by the "sage_wallpaper" shared preferences. They choose and read
 * the home and lock scene keys, and store nine koi fat levels with a timestamp, decaying them on
 * load. They also ask WallpaperManager whether this app's wallpaper is set on the home and lock
 * screens. createScene builds a scene from a ScenePlace and, for a KoiScene, seeds its fat levels
 * from storage. Platform calls that can throw are wrapped, so a failure reads as false.
 */
package app.overlay;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.callbacks.SelectorCallback;
import app.scene.KoiScene;
import app.scene.DrawOps;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class SceneWallpaperKt {

    public static DrawOps createScene(Context context, ScenePlace place) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(place, "place");
        // A factory result that is not a DrawOps throws ClassCastException at this cast.
        DrawOps scene = (DrawOps) place.factory.invoke();
        if (scene instanceof KoiScene) {
            double[] fat = loadKoiFat(context);
            KoiScene koiScene = (KoiScene) scene;
            // Exactly nine values are copied, which matches the nine levels loadKoiFat always
            // returns.
            System.arraycopy(fat, 0, koiScene.fatLevels, 0, 9);
            kotlin.jvm.internal.Ref.IntRef ref = new kotlin.jvm.internal.Ref.IntRef();
            // Each created scene gets a fresh IntRef for its change callback, together with the
            // context and the scene itself.
            koiScene.onFatChanged = new SelectorCallback(ref, context, (KoiScene) scene, 19);
        }
        return scene;
    }

    public static void saveScene(Context context, String key, boolean home, boolean lock) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = context.getSharedPreferences("sage_wallpaper", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Keep the previous home scene on the lock screen until one is chosen for it
        if (!lock && sharedPreferences.getString("scene_lock", null) == null) {
            // The editor has not been applied yet, so loadScene still returns the old home scene,
            // or "kyoto" when none was stored.
            editor.putString("scene_lock", loadScene(context, false));
        }
        if (home) {
            editor.putString("scene", key);
        }
        if (lock) {
            editor.putString("scene_lock", key);
        }
        // scene_seen always records the key, and apply writes the batch asynchronously.
        editor.putString("scene_seen", key).apply();
    }

    public static String loadScene(Context context, boolean lock) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("sage_wallpaper", 0);
        String scene = "kyoto";
        String homeScene = sharedPreferences.getString("scene", "kyoto");
        if (homeScene != null) {
            scene = homeScene;
        }
        // For the lock screen a stored lock key wins; otherwise the home scene, or "kyoto", is
        // returned.
        if (lock) {
            String lockScene = sharedPreferences.getString("scene_lock", null);
            if (lockScene != null) {
                scene = lockScene;
            }
        }
        return scene;
    }

    public static boolean isAppWallpaper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object result;
        try {
            WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(context).getWallpaperInfo();
            // This is true only when the live wallpaper's package equals this app's; a null
            // WallpaperInfo, as with a static wallpaper, gives false.
            result = Intrinsics.areEqual(wallpaperInfo != null ? wallpaperInfo.getPackageName() : null, context.getPackageName());
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Any exception from the wallpaper service is reported as false.
        return (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
    }

    public static double[] loadKoiFat(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("sage_wallpaper", 0);
        String stored = sharedPreferences.getString("koi_fat", "");
        String joined = stored != null ? stored : "";
        // Stored levels halve every two days since they were saved
        double decay = Math.pow(0.5,
                RangesKt.coerceAtLeast((System.currentTimeMillis()
                - sharedPreferences.getLong("koi_fat_at", System.currentTimeMillis())) / 8.64E07, 0.0) / 2.0);
        // An empty string or a short list leaves the missing positions to default to 0.
        List parts = StringsKt.split(joined, new char[]{','}, false, 0);
        double[] levels = new double[9];
        for (int i = 0; i < 9; i++) {
            String part = (String) CollectionsKt.getOrNull(parts, i);
            Double parsed;
            double value;
            if (part != null && (parsed = StringsKt.toDoubleOrNull(part)) != null) {
                value = parsed;
            } else {
                value = 0.0;
            }
            // Each value is clamped before decay; for example, "1.7" saved one day ago becomes 1.0
            // × 0.5^0.5 ≈ 0.707.
            levels[i] = RangesKt.coerceIn(value, 0.0, 1.0) * decay;
        }
        return levels;
    }

    /**
     * Maps a lighting mode to a fixed hour of day as a fractional number, such as "dusk" to 18.2.
     * Any other string, including other letter cases, returns null.
     */
    public static Double hourForMode(String mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        double hour;
        switch (mode) {
            case "day":
                hour = 12.5;
                break;
            case "dawn":
                hour = 6.3;
                break;
            case "dusk":
                hour = 18.2;
                break;
            case "night":
                hour = 22.6;
                break;
            default:
                return null;
        }
        return hour;
    }

    public static Pair<Boolean, Boolean> getWallpaperState(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object instance;
        try {
            instance = WallpaperManager.getInstance(context);
        } catch (Throwable e) {
            instance = ResultKt.createFailure(e);
        }
        // If the manager cannot be obtained, both flags are reported as false.
        WallpaperManager manager = (WallpaperManager) (instance instanceof Result.Failure ? null : instance);
        if (manager == null) {
            Boolean no = Boolean.FALSE;
            return new Pair<>(no, no);
        }
        boolean home = isAppWallpaper(context);
        boolean lock = false;
        Object hasLockWallpaper;
        try {
            // A positive lock wallpaper id is taken to mean a separate lock wallpaper exists; an
            // error counts as none.
            hasLockWallpaper = manager.getWallpaperId(WallpaperManager.FLAG_LOCK) > 0;
        } catch (Throwable e) {
            hasLockWallpaper = ResultKt.createFailure(e);
        }
        if (!(Boolean) (hasLockWallpaper instanceof Result.Failure ? Boolean.FALSE : hasLockWallpaper)) {
            // Without a separate lock wallpaper the lock screen shows the home one
            lock = home;
        } else if (Build.VERSION.SDK_INT >= 34) {
            Object lockIsApp;
            try {
                WallpaperInfo info = manager.getWallpaperInfo(WallpaperManager.FLAG_LOCK);
                lockIsApp = Intrinsics.areEqual(info != null ? info.getPackageName() : null, context.getPackageName());
            } catch (Throwable e) {
                lockIsApp = ResultKt.createFailure(e);
            }
            if ((Boolean) (lockIsApp instanceof Result.Failure ? Boolean.FALSE : lockIsApp)) {
                lock = true;
            }
        }
        return new Pair<>(home, lock);
    }

    public static void saveKoiFat(Context context, double[] levels) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences("sage_wallpaper", 0).edit();
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int count = 0;
        for (double level : levels) {
            // A comma goes before every level except the first.
            if (++count > 1) {
                builder.append(",");
            }
            // A US locale keeps the decimal point as a period, so the comma split in loadKoiFat
            // still works; for example, {0.5, 0.25} is stored as "0.500,0.250".
            builder.append(String.format(Locale.US, "%.3f", level));
        }
        builder.append("");
        // The timestamp is reset on each save, so decay on load restarts from the values just
        // written.
        editor.putString("koi_fat", builder.toString()).putLong("koi_fat_at", System.currentTimeMillis()).apply();
    }
}
