/*
 * Turns raw MotionEvents into drag, tap and long-press behavior for the floating head window. It
 * shares gesture state with its creator through the w_2 and u_2 holders, and shares state with
 * SageOverlayManager through dragController.payload. A down event records the touch point and the
 * window position, then arms a 420 ms long-press timer. Move events past touchSlop switch into
 * drag mode, lazily add a dismiss target view, store the offsets on dragController and post its
 * frame callback. On up or cancel, a drag ends by animating the head into the dismiss spot or by
 * snapping it to the nearer side edge and saving that placement; an up with neither drag nor long
 * press is a tap.
 */
package app.actions;

import app.glyph.FrameCallbackWrapper;
import app.island.CallControlAction;
import app.island.DelayedTask;
import app.island.StateUpdater;
import app.math.UiUtilsKt;
import app.overlay.OggPacketReader;
import app.overlay.OverlayMoveListener;
import app.overlay.OverlayRunnable;
import app.overlay.SageOverlayManager;
import app.text2.Strings;
import app.ui.components3.HapticShortcuts;
import app.ui.screens2.TaskRunnable;
import Y0.k0_2;
import kotlin.jvm.functions.Function1;
import app.collections.u_2;
import app.collections.w_2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listens for touch input on the floating assistant button.
 * Handles dragging, long-press timing, taps and snapping the overlay to a screen edge.
 */
public final class OverlayTouchListener implements Function1 {
    /**
     * Raw screen coordinates of the last down event, kept in the Q field of shared holders; every
     * move measures its offsets from them.
     */
    public final w_2 startRawX;
    public final w_2 startRawY;
    public final OggPacketReader dragController;
    /**
     * Cleared on each down and set once movement exceeds touchSlop; while true, up or cancel ends
     * a drag instead of producing a tap.
     */
    public final u_2 dragging;
    /**
     * Cleared on each down but never set in this class; while it is true, a move cannot start a
     * drag and an up does not count as a tap.
     */
    public final u_2 longPressed;
    public final Handler handler;
    /**
     * Posted 420 ms after down and removed on up, cancel or drag start, so it only runs for a
     * press held that long without moving past the slop.
     */
    public final TaskRunnable longPressRunnable;
    /**
     * Compared with the straight-line distance from the down point; with a slop of 8, a move of
     * (6, 6) gives about 8.49 and starts a drag.
     */
    public final float touchSlop;
    public final StateUpdater onDragStateChanged;
    public final CallControlAction onTap;

    public OverlayTouchListener(w_2 startRawX, w_2 startRawY, OggPacketReader dragController, u_2 dragging, u_2 longPressed, Handler handler, TaskRunnable longPressRunnable, float touchSlop, StateUpdater onDragStateChanged, CallControlAction onTap) {
        this.startRawX = startRawX;
        this.startRawY = startRawY;
        this.dragController = dragController;
        this.dragging = dragging;
        this.longPressed = longPressed;
        this.handler = handler;
        this.longPressRunnable = longPressRunnable;
        this.touchSlop = touchSlop;
        this.onDragStateChanged = onDragStateChanged;
        this.onTap = onTap;
    }

    /**
     * Returns Boolean true for masked actions 0 to 3 (down, up, move, cancel in MotionEvent) and
     * false for any other action.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        int actionMasked = motionEvent.getActionMasked();
        boolean handled = true;
        // ACTION_DOWN resets the whole gesture, so no drag or long-press state carries over from
        // the previous touch.
        if (actionMasked == 0) {
            this.startRawX.Q = motionEvent.getRawX();
            this.startRawY.Q = motionEvent.getRawY();
            OggPacketReader controller = this.dragController;
            SageOverlayManager manager = (SageOverlayManager) controller.payload;
            WindowManager.LayoutParams layoutParams = manager.headParams;
            // headParams is null when no head window is set up; dragStartX and dragStartY then
            // keep their earlier values.
            if (layoutParams != null) {
                manager.dragStartX = layoutParams.x;
                manager.dragStartY = layoutParams.y;
            }
            this.dragging.Q = false;
            this.longPressed.Q = false;
            this.handler.postDelayed(this.longPressRunnable, 420L);
        } else if (actionMasked == 1 || actionMasked == 3) {
            this.handler.removeCallbacks(this.longPressRunnable);
            OggPacketReader controller = this.dragController;
            if (this.dragging.Q) {
                this.onDragStateChanged.invoke(Boolean.FALSE);
                // packetContinues is true while the frame callback held in pageHeader is posted;
                // that callback is removed and updateOverlayLayout is called at once in its place.
                if (controller.packetContinues) {
                    Choreographer.getInstance().removeFrameCallback((FrameCallbackWrapper) controller.pageHeader);
                    controller.updateOverlayLayout();
                }
                SageOverlayManager manager = (SageOverlayManager) controller.payload;
                manager.dragActive.setValue(Boolean.FALSE);
                Context context = manager.context;
                ViewGroup headView = manager.headView;
                WindowManager.LayoutParams headParams = manager.headParams;
                // Evaluated before the dismiss target is removed below, using the head's final
                // params; a null headParams counts as outside.
                boolean inDismissArea = headParams != null && SageOverlayManager.isInDismissArea(manager, headParams);
                k0_2 dismissTarget = manager.voiceSession;
                // The dismiss target added during the drag is taken down at every drag end,
                // whether or not the head was dropped on it.
                if (dismissTarget != null) {
                    manager.voiceSession = null;
                    manager.dismissTargetActive.setValue(Boolean.FALSE);
                    manager.removeViewSafely(dismissTarget);
                    manager.attachedViews.remove(dismissTarget);
                }
                if (inDismissArea) {
                    ViewGroup view = manager.headView;
                    // With no view or no params there is nothing to animate, so dismiss() runs at
                    // once.
                    if (view == null) {
                        manager.dismiss();
                    } else {
                        WindowManager.LayoutParams params = manager.headParams;
                        if (params == null) {
                            manager.dismiss();
                        } else {
                            HapticShortcuts.INSTANCE.getClass();
                            HapticShortcuts.tick();
                            manager.dismissing.setValue(Boolean.TRUE);
                            manager.dismissAnimating.setValue(Boolean.TRUE);
                            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                            float baseSize = 150;
                            float targetSize = baseSize * displayMetrics.density;
                            float halfWidth = displayMetrics.widthPixels / 2.0f;
                            // Example with density 2.75 on a 1080x2400 screen: targetSize is 412.5
                            // and targetY is 2400 - 426.25 - 206.25 = 1767.5, which truncates to
                            // endY 1767.
                            float targetY = (displayMetrics.heightPixels - (155 * displayMetrics.density)) - (targetSize / 2.0f);
                            // Gravity.END
                            boolean alignedEnd = (params.gravity & 8388613) == 8388613;
                            // END gravity measures the value from the right, otherwise from the
                            // left; on a 1080 px screen at density 2.75 it truncates to 333.
                            int endX = (int) (alignedEnd ? (displayMetrics.widthPixels - halfWidth) - (targetSize / 2.0f) : halfWidth - (targetSize / 2.0f));
                            int endY = (int) targetY;
                            int startX = params.x;
                            int startY = params.y;
                            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                            animator.setDuration(380L);
                            animator.setInterpolator(new AccelerateInterpolator(1.6f));
                            // The listener gets the params, the start and end coordinates, the
                            // manager and the view for each animation frame of the 0-to-1
                            // animator.
                            animator.addUpdateListener(new OverlayMoveListener(params, startX, endX, startY, endY, manager, view));
                            animator.start();
                            Handler mainHandler = manager.mainHandler;
                            // Both follow-up tasks go to the manager's main handler at 520 and 860
                            // ms, after the 380 ms animation, and run in that order.
                            mainHandler.postDelayed(new DelayedTask(12), 520L);
                            mainHandler.postDelayed(new OverlayRunnable(manager, 0), 860L);
                        }
                    }
                } else if (headView != null && headParams != null) {
                    // Not dropped on the target: the head snaps to whichever half of the screen
                    // holds its center.
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    float size = 150 * displayMetrics.density;
                    float centerX = ((Number) manager.getCenterPosition(headParams).Q).floatValue();
                    float screenWidth = displayMetrics.widthPixels;
                    float halfWidth = screenWidth / 2.0f;
                    boolean dockRight = centerX > halfWidth;
                    float halfSize = size / 2;
                    // Example with a 1080 px width and size 412.5: centerX 800 docks right with
                    // edgeX 1080 - 1006.25 = 73.75; centerX 100 docks left with edgeX -106.25.
                    float edgeX = dockRight ? screenWidth - (halfSize + centerX) : centerX - halfSize;
                    // Gravity.END or Gravity.START, combined with Gravity.TOP
                    headParams.gravity = (dockRight ? 8388613 : 8388611) | 48;
                    // x is clamped to [-size/3, halfWidth], so up to a third of the head can hang
                    // off the edge; -412.5/3 truncates to -137, so -106 stays as it is. y is
                    // clamped to keep the full head height on screen.
                    headParams.x = UiUtilsKt.coerceInInt((int) edgeX, (int) (-size / 3), (int) halfWidth);
                    headParams.y = UiUtilsKt.coerceInInt(headParams.y, 0, (int) (displayMetrics.heightPixels - size));
                    // Published before the layout update; if updateViewLayout throws, the
                    // exception is ignored and the placement is still saved below.
                    manager.dockedRight.setValue(Boolean.valueOf(dockRight));
                    try {
                        manager.windowManager.updateViewLayout(headView, headParams);
                    } catch (Exception unused) {
                    }
                    // Stores side, edge offset and y with apply(), which writes to disk
                    // asynchronously.
                    context.getSharedPreferences("tensura_head", 0).edit().putBoolean("right", dockRight).putInt("edge", headParams.x).putInt("y", headParams.y).apply();
                }
            } else if (!this.longPressed.Q && motionEvent.getActionMasked() == 1) {
                this.onTap.invoke();
            }
        } else if (actionMasked == 2) {
            // ACTION_MOVE offsets are measured from the down point in raw screen pixels, not from
            // the previous move.
            float deltaX = motionEvent.getRawX() - this.startRawX.Q;
            float deltaY = motionEvent.getRawY() - this.startRawY.Q;
            // A drag can start only once per gesture and never after a long press; starting it
            // also cancels the pending long press.
            if (!this.dragging.Q && !this.longPressed.Q && ((float) Math.hypot(deltaX, deltaY)) > this.touchSlop) {
                this.dragging.Q = true;
                this.handler.removeCallbacks(this.longPressRunnable);
                this.onDragStateChanged.invoke(Boolean.TRUE);
            }
            if (this.dragging.Q) {
                int offsetX = (int) deltaX;
                int offsetY = (int) deltaY;
                OggPacketReader controller = this.dragController;
                SageOverlayManager manager = (SageOverlayManager) controller.payload;
                // dragActive is written only when it changes, so moves do not repeat the same
                // state write.
                if (!((Boolean) manager.dragActive.getValue()).booleanValue()) {
                    manager.dragActive.setValue(Boolean.TRUE);
                }
                // The dismiss target is created on the first dragging move. voiceSession is
                // assigned only after addView succeeds, so a failure is logged and retried on the
                // next move. Nothing is created while lifecycleOwner is null.
                if (manager.voiceSession == null) {
                    LifecycleOwnerImpl lifecycleOwner = manager.lifecycleOwner;
                    if (lifecycleOwner != null) {
                        Context context = manager.context;
                        try {
                            k0_2 dismissTarget = new k0_2(context);
                            // The lifecycle owner is attached both through ViewTreeLifecycleOwner
                            // and as a view tag, before setContent and addView.
                            ViewTreeLifecycleOwner.set(dismissTarget, lifecycleOwner);
                            dismissTarget.setTag(2131362207, lifecycleOwner);
                            dismissTarget.setContent(ComposableLambdaKt.composableLambdaInstance(1400615344, true, new ComposeLambda(manager, 17)));
                            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, 2038, 536, -3);
                            params.gravity = 81;
                            // The y offset is 48 times the display density.
                            params.y = (int) (48 * displayMetrics.density);
                            manager.windowManager.addView(dismissTarget, params);
                            manager.attachedViews.add(dismissTarget);
                            manager.voiceSession = dismissTarget;
                        } catch (Exception e) {
                            Strings.w("dismiss target failed: ", e.getMessage(), "SageOverlayManager");
                        }
                    }
                }
                // Offsets are truncated to ints before storing. The frame callback is posted only
                // while packetContinues is false, so further moves only overwrite the offsets
                // instead of posting again.
                controller.segmentIndex = offsetX;
                controller.lacingOffset = offsetY;
                if (!controller.packetContinues) {
                    controller.packetContinues = true;
                    Choreographer.getInstance().postFrameCallback((FrameCallbackWrapper) controller.pageHeader);
                }
            }
        } else {
            // Any other masked action is left unhandled.
            handled = false;
        }
        return Boolean.valueOf(handled);
    }
}
