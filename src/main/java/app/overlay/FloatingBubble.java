package app.overlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.actions.LifecycleOwnerImpl;

/**
 * Used by SageAccessibilityService, SageOverlayManager, ShowOverlayTask, BubbleTouchListener, the
 * permission toggles, PendingOverlayJob, SageTask, SageEventCollector3, TaggedAction. The floating
 * bubble over other apps: one per process, a round orb in an overlay window at a screen edge. A tap
 * opens the Sage overlay and a drag moves it (BubbleTouchListener, kind 1); after a touch it fades
 * back to its idle alpha (ShowBubbleRunnable 4). An insight makes it pulse until the insight is
 * dismissed. Its face is the content lambda (ComposableLambdas.firstContent: ThinkingOrbsKt.restingOrb).
 */
public final class FloatingBubble {
    public static final FloatingBubbleCompanion Companion = new FloatingBubbleCompanion();

    static volatile FloatingBubble instance;

    /** Bubble size in dp. */
    static final int SIZE_DP = 56;

    public final Context context;
    public final WindowManager windowManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View bubbleView;
    public WindowManager.LayoutParams layoutParams;
    /** Alpha while touched; the bubble rests at idleAlpha. */
    public final float fullAlpha = 1.0f;
    public final float idleAlpha = 0.6f;
    /** Delay after a touch before the bubble fades back to idle. */
    public final long pulseIntervalMs = 2500L;
    public final float touchSlop;
    public int touchDownX;
    public int touchDownY;
    public float downRawX;
    public float downRawY;
    public Runnable showTask;
    ValueAnimator pulse;
    /** The lifecycle the bubble's composition runs under while it is on screen. */
    LifecycleOwnerImpl bubbleOwner;

    FloatingBubble(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static FloatingBubble getInstance(Context context) {
        FloatingBubble bubble = instance;
        if (bubble == null) {
            synchronized (FloatingBubble.class) {
                bubble = instance;
                if (bubble == null) {
                    Context app = context.getApplicationContext();
                    bubble = new FloatingBubble(app != null ? app : context);
                    instance = bubble;
                }
            }
        }
        return bubble;
    }

    public static FloatingBubble get(Context context) {
        return getInstance(context);
    }

    public boolean isShowing() {
        return this.bubbleView != null;
    }

    /** Adds the bubble at its saved side ("right" in "tensura_head"), 400 px from the top. */
    public void show() {
        if (this.bubbleView != null) {
            return;
        }
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        int size = (int) (SIZE_DP * metrics.density);
        boolean right = this.context.getSharedPreferences("tensura_head", 0).getBoolean("right", true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = right ? metrics.widthPixels - size : 0;
        params.y = 400;
        // The bubble's face is the content (ComposableLambdas.firstContent, the resting orb of
        // SageFloatingBubble.kt) on a round dark glass, composed under a lifecycle of its own, as
        // the overlay has no activity.
        LifecycleOwnerImpl owner = new LifecycleOwnerImpl(6);
        owner.savedStateController.performRestore(null);
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        this.bubbleOwner = owner;
        ComposeView view = new ComposeView(this.context);
        ViewTreeLifecycleOwner.set(view, owner);
        ViewTreeSavedStateRegistryOwner.set(view, owner);
        GradientDrawable glass = new GradientDrawable();
        glass.setShape(GradientDrawable.OVAL);
        glass.setColors(new int[]{0xE61A1F2E, 0xF20B0D14});
        glass.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        glass.setGradientRadius(size / 2f);
        view.setBackground(glass);
        view.setContent((kotlin.jvm.functions.Function2) ComposableLambdas.firstContent);
        view.setAlpha(this.idleAlpha);
        view.setOnTouchListener(new BubbleTouchListener(this, 1));
        this.layoutParams = params;
        try {
            this.windowManager.addView(view, params);
        } catch (RuntimeException e) {
            this.bubbleOwner = null;
            this.layoutParams = null;
            owner.shutdown();
            throw e;
        }
        this.bubbleView = view;
    }

    public void hide() {
        cancelShowTask();
        stopPulse();
        View view = this.bubbleView;
        if (view == null) {
            return;
        }
        this.bubbleView = null;
        this.layoutParams = null;
        this.windowManager.removeView(view);
        LifecycleOwnerImpl owner = this.bubbleOwner;
        this.bubbleOwner = null;
        if (owner != null) {
            owner.shutdown();
        }
    }

    public void cancelShowTask() {
        Runnable task = this.showTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
            this.showTask = null;
        }
    }

    /** Swells and shrinks the bubble at full alpha until stopPulse. */
    public void startPulse() {
        final View view = this.bubbleView;
        if (view == null || this.pulse != null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.15f);
        animator.setDuration(700L);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            float scale = (Float) a.getAnimatedValue();
            view.setScaleX(scale);
            view.setScaleY(scale);
        });
        view.setAlpha(this.fullAlpha);
        this.pulse = animator;
        animator.start();
    }

    public void stopPulse() {
        ValueAnimator animator = this.pulse;
        if (animator == null) {
            return;
        }
        this.pulse = null;
        animator.cancel();
        View view = this.bubbleView;
        if (view != null) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setAlpha(this.idleAlpha);
        }
    }
}
