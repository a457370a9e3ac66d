/*
 * Renders an animated pixel-art scene as a live wallpaper and shows a horizontally panned strip of
 * a wider frame buffer. Platform callbacks only record state in volatile fields, such as touch,
 * visibility and target offset, or post runnables to a dedicated render thread. drawFrame does the
 * per-frame work: it polls the keyguard, switches renderers when the selected scene changes, feeds
 * touch and music volume to the renderer, and draws ripples. It then copies the buffer into a
 * bitmap and scales the chosen strip onto the surface. Scene choice comes from shared preferences
 * and is re-read when those keys change or the lock state flips.
 */
package app.overlay;

import android.app.KeyguardManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.code.ui.PixelCanvas;
import app.dispatch.DispatchRunnable;
import app.scene.DrawOps;
import app.scene.LandscapeScene;
import app.scene.SceneLayer;
import app.scene.SceneRenderer7;
import app.ui.screens.ScreenRunnable;
import app.ui.screens3.GaugeFunction;
import global.tar.greatsage.service.SageWallpaper;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class SageWallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SageWallpaper wallpaper;

    public final SharedPreferences prefs;

    /**
     * Every runnable posted through renderHandler runs on this single thread, so they run one at a
     * time, in posting order.
     */
    public final HandlerThread renderThread;
    public final Handler renderHandler;

    public final Paint paint;

    public volatile boolean visible;
    public volatile boolean locked;
    public int frameCounter;
    public final long startTime;

    /**
     * Written by updateScene and read by drawFrame, which compares its name with lastSceneId to
     * detect a scene switch.
     */
    public volatile ScenePlace scene;
    public SceneLayer renderer;
    public String lastSceneId;
    /**
     * Maps scene name to its renderer, so switching back to a scene reuses the same renderer
     * instead of creating a new one.
     */
    public final HashMap sceneCache;
    public final kotlin.Lazy keyguard;
    public PixelCanvas frameBuffer;
    public Bitmap frameBitmap;
    /**
     * ARGB copy of the frame buffer's pixels with alpha forced opaque; its length always equals
     * the buffer's width times height, because updateBuffers reallocates both together.
     */
    public int[] pixels;

    public int surfaceWidth;
    public int surfaceHeight;
    public int stripWidth;

    /**
     * Written from onOffsetsChanged; drawFrame combines it into offset, which is the value
     * actually used to place the visible strip.
     */
    public volatile double targetOffset;
    public double offset;

    public volatile boolean touchHeld;
    public volatile boolean touchDragged;
    public float touchStartX;
    public float touchStartY;
    public volatile float touchX;
    public volatile float touchY;
    /**
     * Zero means no active press; several places reset it to cancel a pending long press or drag.
     */
    public volatile long touchDownTime;

    public final ArrayList ripples;
    public final kotlin.Lazy audioManager;
    public final ScreenRunnable frameTask;

    public SageWallpaperEngine(SageWallpaper wallpaper) {
        wallpaper.super();
        this.wallpaper = wallpaper;
        // The thread is started before its looper is read, because getLooper on an unstarted
        // thread would block.
        HandlerThread thread = new HandlerThread("sage-wallpaper");
        thread.start();
        this.renderThread = thread;
        this.renderHandler = new Handler(thread.getLooper());
        this.prefs = wallpaper.getSharedPreferences("sage_wallpaper", 0);
        Paint p = new Paint();
        // Disabling filtering and anti-aliasing keeps pixels hard-edged when the small bitmap is
        // scaled up to the surface.
        p.setFilterBitmap(false);
        p.setAntiAlias(false);
        this.paint = p;
        this.startTime = System.nanoTime();
        this.scene = (ScenePlace) SageWallpaper.scenes.get(0);
        this.renderer = SceneRenderer7.INSTANCE;
        this.lastSceneId = "";
        this.sceneCache = new HashMap();
        this.keyguard = kotlin.LazyKt.lazy(new SystemServiceProvider(wallpaper, 0));
        this.pixels = new int[0];
        this.stripWidth = 200;
        // Both offsets start at 0.5, so the strip begins centred in the wider buffer.
        this.targetOffset = 0.5;
        this.offset = 0.5;
        this.ripples = new ArrayList();
        this.audioManager = kotlin.LazyKt.lazy(new SystemServiceProvider(wallpaper, 1));
        this.frameTask = new ScreenRunnable(this, 24);
    }

    public final boolean isHomeWallpaperShown() {
        // A preview is never treated as the shown wallpaper. On API 34 and later, the flags decide
        // when exactly one of bit 1 and bit 2 is set, and the result is whether bit 2 is set. When
        // both or neither are set, it falls back to the keyguard state. A failing
        // getWallpaperFlags counts as 0, which also falls back.
        if (isPreview()) return false;
        if (Build.VERSION.SDK_INT >= 34) {
            // wallpaper flags: 2 = lock screen, 1 = home screen
            Object wrapped;
            try {
                wrapped = getWallpaperFlags();
            } catch (Throwable e) {
                wrapped = kotlin.ResultKt.createFailure(e);
            }
            int flags = ((Number) (wrapped instanceof kotlin.Result.Failure ? 0 : wrapped)).intValue();
            boolean homeFlag = (flags & 2) != 0;
            boolean lockFlag = (flags & 1) != 0;
            if (homeFlag != lockFlag) return homeFlag;
        }
        return this.locked;
    }

    public final double elapsedSeconds() {
        return (System.nanoTime() - this.startTime) / 1.0E9d;
    }

    public final void updateScene() {
        String name;
        // A preview prefers the scene stored under "scene_seen"; any unknown name falls back to
        // the first scene in the list.
        if (this.isPreview()) {
            name = this.prefs.getString("scene_seen", null);
            if (name == null) {
                name = SceneWallpaperKt.loadScene(this.wallpaper, false);
            }
        } else {
            name = SceneWallpaperKt.loadScene(this.wallpaper, this.isHomeWallpaperShown());
        }
        ScenePlace match = null;
        Iterator it = SageWallpaper.scenes.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((ScenePlace) element).name, name)) {
                match = (ScenePlace) element;
                break;
            }
        }
        if (match == null) {
            match = (ScenePlace) SageWallpaper.scenes.get(0);
        }

        this.scene = match;
    }

    public final void updateBuffers() {
        // Sizes must be known first. A landscape surface doubles the strip width. The buffer
        // height follows the surface aspect ratio, clamped to 40..640, and its width widens the
        // strip by the scene's strength. For example, limit 200 on 1080x2400 gives strip 200,
        // height round(444.4)=444, and with strength 0.5 a width of 300.
        if (surfaceWidth <= 0 || surfaceHeight <= 0) return;
        this.stripWidth = surfaceWidth > surfaceHeight ? this.scene.limit * 2 : this.scene.limit;
        final int h = kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToInt((float) this.stripWidth * this.surfaceHeight / surfaceWidth), 40, 640);
        final int world = kotlin.math.MathKt.roundToInt((double) this.stripWidth * (1 + this.scene.strength));
        PixelCanvas existing = this.frameBuffer;
        // The buffer, pixel array and bitmap are reallocated only when the size actually changes.
        if (existing != null && existing.width == world && existing.height == h) return;
        this.frameBuffer = new PixelCanvas(world, h, 2);
        this.pixels = new int[world * h];
        this.frameBitmap = Bitmap.createBitmap(world, h, Bitmap.Config.ARGB_8888);
    }

    public final double toWorldX(float screenX) {
        PixelCanvas fb = this.frameBuffer;
        if (fb == null) return 0.0d;
        // Maps a surface x into buffer x: the strip's left edge plus the fraction across the
        // surface times strip width. With buffer 300, strip 200, offset 0.5 and x=540 of 1080, the
        // result is 50+100=150. A zero width is treated as 1 to avoid dividing by zero.
        return this.offset * (fb.width - this.stripWidth) + screenX / (this.surfaceWidth < 1 ? 1 : this.surfaceWidth) * this.stripWidth;
    }

    public final double toWorldY(float screenY) {
        PixelCanvas fb = this.frameBuffer;
        if (fb == null) return 0.0d;
        // Scales y by surface height into buffer height; the buffer height always spans the full
        // surface.
        return (double) screenY / (this.surfaceHeight < 1 ? 1 : this.surfaceHeight) * fb.height;
    }

    @Override
    public final void onCreate(SurfaceHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        super.onCreate(holder);
        this.setTouchEventsEnabled(true);
        this.updateScene();
        this.prefs.registerOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) this);
    }

    @Override
    public final void onDestroy() {
        this.visible = false;
        this.prefs.unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) this);
        // Pending callbacks are dropped before quitSafely, so queued frames or touch tasks never
        // run after destruction.
        this.renderHandler.removeCallbacksAndMessages((Object) null);
        this.renderThread.quitSafely();
        super.onDestroy();
    }

    @Override
    public final void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
        this.targetOffset = kotlin.ranges.RangesKt.coerceIn(xOffset, 0.0f, 1.0f);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null) {
            int hash = key.hashCode();
            if (hash != 109254796) {
                if (hash != 2080365822) {
                    // The hash check filters quickly, and each equals guards against hash
                    // collisions; only "scene", "scene_lock" and "scene_seen" cause a scene
                    // refresh.
                    if (hash != 2080564814 || !key.equals("scene_seen")) {
                        return;
                    }
                } else if (!key.equals("scene_lock")) {
                    return;
                }
            } else if (!key.equals("scene")) {
                return;
            }

            this.updateScene();
            this.renderHandler.post((Runnable) (new ActionRunnable(this, 0)));
        }
    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        super.onSurfaceChanged(holder, format, width, height);
        // The new size is handed to the render thread rather than stored here, so size updates
        // happen in order with frames.
        this.renderHandler.post((Runnable) (new DispatchRunnable(this, width, height, 1)));
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        this.visible = false;
        // Removes any already-posted frame so none runs against a destroyed surface.
        this.renderHandler.removeCallbacks((Runnable) this.frameTask);
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        switch (event.getActionMasked()) {
            // On a press, the start position is recorded for drag detection and the timestamp for
            // long-press timing, before the render thread is notified.
            case 0: {
                this.touchStartX = event.getX();
                this.touchStartY = event.getY();
                this.touchX = event.getX();
                this.touchY = event.getY();
                this.touchDragged = false;
                this.touchDownTime = System.currentTimeMillis();
                float x = event.getX();
                float y = event.getY();
                this.renderHandler.post((Runnable) (new TouchDispatcher(this, x, y)));
                break;
            }
            case 1:
            case 3: {
                // Values are captured before touchDownTime is cleared. wasDown is false if the
                // press was already cancelled, for example by a visibility or lock change. Only a
                // true release (UP), not a cancel, reports releasedInside.
                long heldMillis = System.currentTimeMillis() - this.touchDownTime;
                float x = event.getX();
                float y = event.getY();
                float originX = this.touchStartX;
                float originY = this.touchStartY;
                boolean wasDown = this.touchDownTime != 0L;
                boolean wasDragged = this.touchDragged;
                boolean releasedInside = event.getActionMasked() == 1;
                this.touchDownTime = 0L;
                this.renderHandler.post((Runnable) (new GraphUpdateTask(this, x, y, wasDown, releasedInside, heldMillis, wasDragged, originX, originY)));
                break;
            }
            case 2: {
                this.touchX = event.getX();
                this.touchY = event.getY();
                // A move counts as a drag once it strays more than 6% of surface width from the
                // start, e.g. 64.8 px on a 1080-wide surface. The flag stays set until the next
                // press.
                if ((float) Math.hypot(event.getX() - this.touchStartX, event.getY() - this.touchStartY) > this.surfaceWidth * 0.06F) {
                    this.touchDragged = true;
                }
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        // Clearing the press stops any long press across visibility changes. Removing frameTask
        // first means the frame loop is never posted twice.
        this.touchDownTime = 0L;
        this.renderHandler.removeCallbacks((Runnable) this.frameTask);
        if (visible) {
            // Resetting the counter makes the first frame after becoming visible re-check the
            // keyguard, since 0 % 3 == 0.
            this.frameCounter = 0;
            this.renderHandler.post((Runnable) (new WallpaperUpdater(this, this.wallpaper, 0)));
            this.renderHandler.post((Runnable) this.frameTask);
        } else {
            this.renderHandler.post((Runnable) (new WallpaperUpdater(this, this.wallpaper, 1)));
        }
    }

    @Override
    public final void onWallpaperFlagsChanged(int flags) {
        super.onWallpaperFlagsChanged(flags);
        this.renderHandler.post((Runnable) (new ActionRunnable(this, 1)));
    }

    /** Renders one frame into the bitmap and draws the visible strip of it onto the surface. */
    public static final void drawFrame(SageWallpaperEngine engine) {
        // Nothing is drawn until updateBuffers has created a buffer.
        if (engine.frameBuffer == null) return;

        // re-check the keyguard state every third frame
        if (engine.frameCounter++ % 3 == 0) {
            Object lockedResult;
            try {
                KeyguardManager keyguardManager = (KeyguardManager) engine.keyguard.getValue();
                lockedResult = keyguardManager != null && keyguardManager.isKeyguardLocked();
            } catch (Throwable e) {
                lockedResult = kotlin.ResultKt.createFailure(e);
            }
            // A keyguard query failure counts as unlocked. A lock change re-selects the scene,
            // resizes buffers and cancels any press.
            boolean nowLocked = (Boolean) (lockedResult instanceof kotlin.Result.Failure ? Boolean.FALSE : lockedResult);
            if (nowLocked != engine.locked) {
                engine.locked = nowLocked;
                engine.updateScene();
                engine.updateBuffers();
                engine.touchDownTime = 0L;
            }
        }

        // Re-read after the lock check, because updateBuffers may have replaced the buffer and
        // bitmap.
        PixelCanvas fb = engine.frameBuffer;
        if (fb == null) return;
        Bitmap bitmap = engine.frameBitmap;
        if (bitmap == null) return;

        ScenePlace scene = engine.scene;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(scene.name, engine.lastSceneId)) {
            SceneLayer previous = engine.renderer;
            // Before leaving a LandscapeScene, its strand weights are saved so they persist.
            if (previous instanceof LandscapeScene) {
                SceneWallpaperKt.saveKoiFat(engine.wallpaper, ((LandscapeScene) previous).strandWeights);
            }
            HashMap cache = engine.sceneCache;
            String sceneName = scene.name;
            Object cached = cache.get(sceneName);
            if (cached == null) {
                cached = SceneWallpaperKt.createScene(engine.wallpaper, scene);
                cache.put(sceneName, cached);
            }

            engine.renderer = (SceneLayer) cached;
            engine.lastSceneId = scene.name;
            // Ripples are cleared on a scene switch, because their coordinates belong to the old
            // scene's buffer.
            engine.ripples.clear();
        }

        LocalTime time = LocalTime.now();
        String mode = engine.prefs.getString("light", "auto");
        if (mode == null) {
            mode = "auto";
        }

        Double fixedHour = SceneWallpaperKt.hourForMode(mode);
        // A mode with a fixed hour overrides the clock; otherwise the hour is fractional, e.g.
        // 14:30:00 gives 14.5.
        double hourOfDay = fixedHour != null ? fixedHour : time.getHour() + (double) time.getMinute() / 60.0d + (double) time.getSecond() / 3600.0d;
        double elapsed = engine.elapsedSeconds();
        double previousOffset = engine.offset;
        // The target is forced to 0.5 while isHomeWallpaperShown is true, and the combined result
        // replaces offset for this frame.
        engine.offset = com.google.mediapipe.tasks.components.containers.a_2.z(engine.isHomeWallpaperShown() ? 0.5d : engine.targetOffset, engine.offset, 0.35d, previousOffset);

        // long press without dragging
        if (engine.touchDownTime != 0L && !engine.touchDragged && System.currentTimeMillis() - engine.touchDownTime > 320L) {
            SceneLayer layer = engine.renderer;
            if (layer instanceof DrawOps) {
                ((DrawOps) layer).quadTo(engine.toWorldX(engine.touchX), engine.toWorldY(engine.touchY), elapsed);
            }
        }

        if (engine.touchDownTime != 0L && engine.touchDragged && engine.touchHeld) {
            SceneLayer layer = engine.renderer;
            if (layer instanceof DrawOps) {
                ((DrawOps) layer).addCurve(engine.toWorldX(engine.touchX), engine.toWorldY(engine.touchY), elapsed);
            }
        }

        // music volume level, sampled every fifth frame
        if (engine.frameCounter % 5 == 1) {
            SceneLayer layer = engine.renderer;
            if (layer instanceof DrawOps) {
                AudioManager audio = (AudioManager) engine.audioManager.getValue();
                Object levelResult;
                try {
                    double level;
                    if (audio != null && audio.isMusicActive()) {
                        // Stream 3 is the music stream; the maximum is kept at least 1 to avoid
                        // dividing by zero. Active music maps to 0.12..1, e.g. 1/15 is raised to
                        // 0.12, while silence or a failure gives 0.
                        int maxVolume = audio.getStreamMaxVolume(3);
                        maxVolume = maxVolume < 1 ? 1 : maxVolume;
                        level = kotlin.ranges.RangesKt.coerceIn((double) audio.getStreamVolume(3) / maxVolume, 0.12, 1.0);
                    } else {
                        level = 0.0;
                    }
                    levelResult = level;
                } catch (Throwable e) {
                    levelResult = kotlin.ResultKt.createFailure(e);
                }

                ((DrawOps) layer).setWidth(((Number) (levelResult instanceof kotlin.Result.Failure ? Double.valueOf(0.0d) : levelResult)).doubleValue());
            }
        }

        engine.renderer.render(fb, elapsed, hourOfDay, (Double) scene.onSelect.invoke(hourOfDay));
        // Each ripple is {x, y, start time}. Expired ones are removed first, and then each
        // survivor plots seven points that rise 22 units per second, stacked 2 units apart.
        kotlin.collections.CollectionsKt.removeAll(engine.ripples, new GaugeFunction(2, elapsed));
        Iterator ripplesIterator = engine.ripples.iterator();
        while (ripplesIterator.hasNext()) {
            double[] r = (double[]) ripplesIterator.next();
            double t = elapsed - r[2];

            for (int i = 0; i < 7; ++i) {
                double rx = OverlayUtilsKt.affineScale(t, 9, 3, Math.sin((double) 3 * t + 2.4d * (double) i), r[0]);
                double ry = r[1] - 22 * t - (double) i * (double) 2;
                double bri = OverlayUtilsKt.scaledDifference(t, 1.6d, 1, 0.9d);
                fb.plotBlend(rx, ry, bri, 16773832);
            }
        }

        // Forces the alpha byte fully opaque, so the bitmap shows no transparency.
        for (int px = 0, count = engine.pixels.length; px < count; ++px) {
            engine.pixels[px] = -16777216 | fb.pixels[px];
        }

        int[] argb = engine.pixels;
        bitmap.setPixels(argb, 0, fb.width, 0, 0, fb.width, fb.height);
        SurfaceHolder holder = engine.getSurfaceHolder();
        Object lockResult;
        try {
            lockResult = holder.lockCanvas();
        } catch (Throwable e) {
            lockResult = kotlin.ResultKt.createFailure(e);
        }

        // If locking the canvas fails, the frame is skipped; the buffer is still updated for the
        // next frame.
        Canvas canvas = (Canvas) (lockResult instanceof kotlin.Result.Failure ? null : lockResult);
        if (canvas != null) {
            // The strip's left edge is the offset's share of the slack, clamped to the buffer.
            // With width 300, strip 200 and offset 0.5, it copies 50..250 and scales that to the
            // whole surface.
            int x = kotlin.math.MathKt.roundToInt((double) (fb.width - engine.stripWidth) * engine.offset);
            int maxX = fb.width - engine.stripWidth;
            int sx = kotlin.ranges.RangesKt.coerceIn(x, 0, maxX < 0 ? 0 : maxX);
            try {
                canvas.drawBitmap(bitmap, new Rect(sx, 0, sx + engine.stripWidth, fb.height), new Rect(0, 0, engine.surfaceWidth, engine.surfaceHeight), engine.paint);
            } finally {
                try {
                    // Unlocking in finally releases the canvas even if drawBitmap throws. An
                    // unlock failure is swallowed so the frame loop continues.
                    holder.unlockCanvasAndPost(canvas);
                } catch (Throwable e) {
                    kotlin.ResultKt.createFailure(e);
                }
            }
        }
    }

}
