/*
 * Handles touch events for two kinds of floating bubble, chosen by kind. Kind 0 drives the
 * dictation bubble of SageDictateOverlay: a press schedules a delayed start of listening, moving
 * past touch slop turns the gesture into a window drag, and release either spins the bubble into
 * the point from getScreenCenter and turns dictation off, snaps it to a screen edge and saves its
 * position, or toggles listening. Any other kind drives FloatingBubble: a tap opens the overlay
 * through SageOverlayManager, a drag moves the bubble and the overlay together, and release snaps
 * the bubble to the nearer edge. All gesture state lives on the target objects, not in the
 * listener.
 */
package app.overlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import androidx.compose.runtime.MutableState;

import app.util.Pair2;
import kotlin.ResultKt;
import app.island.DelayedTask;
import app.math.UiUtilsKt;
import app.platform.BubbleView;
import app.ui.components3.HapticShortcuts;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class BubbleTouchListener implements View.OnTouchListener {

    /**
     * Cast on every touch to SageDictateOverlay when kind is 0 and to FloatingBubble otherwise, so
     * a target that does not match its kind throws ClassCastException on the first event.
     */
    public final Object target;
    public final int kind;

    public BubbleTouchListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = this.target;
        // Fallback bubble width in pixels for the FloatingBubble branch when its view is null; the
        // move handler overwrites it with the real view width.
        int bubbleWidth = 56;
        // Stays true except for FloatingBubble actions other than down, up and move, which report
        // the event as not consumed.
        boolean handled = true;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNull(motionEvent);
                SageDictateOverlay dictateOverlay = (SageDictateOverlay) obj;
                BubbleView bubbleView = dictateOverlay.bubbleView;
                // With no bubble view the event is still consumed but changes nothing.
                if (bubbleView != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    Handler handler = dictateOverlay.mainHandler;
                    WindowManager.LayoutParams layoutParams2 = dictateOverlay.overlayParams;
                    DelayedBubbleAction delayedBubbleAction = dictateOverlay.resetRunnable;
                    // Action 0 is ACTION_DOWN and is handled in the else branch below; every other
                    // action takes this path.
                    if (actionMasked != 0) {
                        Context context = dictateOverlay.context;
                        MutableState busyState = dictateOverlay.busyState;
                        ViewManager windowManager = dictateOverlay.windowManager;
                        // ACTION_UP (1) and ACTION_CANCEL (3) both reach the release code below;
                        // ACTION_MOVE (2) is handled here, and any other action is consumed
                        // without effect.
                        if (actionMasked != 1) {
                            if (actionMasked == 2) {
                                float dx = motionEvent.getRawX() - dictateOverlay.touchDownX;
                                float dy = motionEvent.getRawY() - dictateOverlay.touchDownY;
                                // The slop test runs only until a drag begins; after that every
                                // move repositions the window until release.
                                if (!dictateOverlay.dragging) {
                                    float absX = Math.abs(dx);
                                    float slop = dictateOverlay.touchSlop;
                                    if (absX > slop || Math.abs(dy) > slop) {
                                        dictateOverlay.dragging = true;
                                        // Removing the pending 380 ms runnable stops a hold from
                                        // starting dictation once the finger moves; if that
                                        // runnable already started listening, the listening is
                                        // stopped here.
                                        handler.removeCallbacks(delayedBubbleAction);
                                        if (dictateOverlay.movedPastSlop) {
                                            dictateOverlay.movedPastSlop = false;
                                            dictateOverlay.stopListening();
                                        }
                                    }
                                }
                                if (dictateOverlay.dragging) {
                                    DisplayMetrics dm = context.getResources().getDisplayMetrics();
                                    // lastRawX and lastRawY hold the window position captured at
                                    // touch-down. x is clamped to between 0 and the screen width
                                    // minus 56 dp, and y to between 24 dp and the screen height
                                    // minus 96 dp. For example, at density 3 on a 1080 px wide
                                    // screen the largest x is 1080 - 168 = 912.
                                    int startX = dictateOverlay.lastRawX;
                                    // Drag distance is mirrored when the bubble is anchored to the right edge.
                                    layoutParams2.x = UiUtilsKt.coerceInInt(MathKt.roundToInt(dictateOverlay.getRightSide() ? -dx : dx) + startX, 0,
                                            dm.widthPixels - dictateOverlay.dpToPx(56));
                                    int startY = dictateOverlay.lastRawY;
                                    layoutParams2.y = UiUtilsKt.coerceInInt(MathKt.roundToInt(dy) + startY, dictateOverlay.dpToPx(24),
                                            dm.heightPixels - dictateOverlay.dpToPx(96));
                                    // A failed layout update is wrapped and discarded, so the drag
                                    // continues with the next move.
                                    try {
                                        windowManager.updateViewLayout(bubbleView, layoutParams2);
                                    } catch (Throwable th) {
                                        ResultKt.createFailure(th);
                                    }
                                    dictateOverlay.showHint();
                                    // busyState tracks whether the dragged bubble is currently
                                    // inside the zone that isNearBubble tests, so the UI can react
                                    // while the drag is still under way.
                                    busyState.setValue(dictateOverlay.isNearBubble());
                                }
                                return true;
                            }
                            if (actionMasked != 3) {
                                return true;
                            }
                        }
                        // Release or cancel: any pending hold-to-listen runnable is dropped before
                        // the gesture is resolved.
                        handler.removeCallbacks(delayedBubbleAction);
                        boolean wasDragging = dictateOverlay.dragging;
                        DelayedBubbleAction hideRunnable = dictateOverlay.hideRunnable;
                        if (wasDragging && dictateOverlay.isNearBubble()) {
                            dictateOverlay.hideHintView();
                            BubbleView bubbleView1 = dictateOverlay.bubbleView;
                            if (bubbleView1 != null) {
                                dictateOverlay.stopListening();
                                handler.removeCallbacks(hideRunnable);
                                dictateOverlay.showHint();
                                Boolean shown = Boolean.TRUE;
                                busyState.setValue(shown);
                                dictateOverlay.visibleState.setValue(shown);
                                HapticShortcuts.INSTANCE.getClass();
                                HapticShortcuts.tick();
                                // In right-anchored mode, x is measured from the right edge, so
                                // the target is mirrored. At a 1080 px screen width, centerX 540
                                // and a 168 px bubble, both forms give 456.
                                int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
                                Pair2 screenCenter = dictateOverlay.getScreenCenter();
                                float centerX = ((Number) screenCenter.first).floatValue();
                                float centerY = ((Number) screenCenter.second).floatValue();
                                float halfWidth = bubbleView1.getWidth() / 2.0f;
                                float halfHeight = bubbleView1.getHeight() / 2.0f;
                                int targetX = MathKt.roundToInt(dictateOverlay.getRightSide() ? widthPixels - centerX - halfWidth : centerX - halfWidth);
                                int targetY = MathKt.roundToInt(centerY - halfHeight);
                                int startX = layoutParams2.x;
                                int startY = layoutParams2.y;
                                // The window glides to the target over 380 ms. Meanwhile the view
                                // starts fading, spinning and shrinking at 260 ms and finishes at
                                // 720 ms.
                                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                                animator.setDuration(380L);
                                animator.setInterpolator(new AccelerateInterpolator(1.6f));
                                animator.addUpdateListener(new WindowPositionListener(dictateOverlay, startX, targetX, startY, targetY, animator, bubbleView1));
                                animator.start();
                                bubbleView1.animate().alpha(1.0f).rotation(540.0f).scaleX(0.0f).scaleY(0.0f)
                                        .setStartDelay(260L).setDuration(460L)
                                        .setInterpolator(new AccelerateInterpolator(1.4f)).start();
                                // At 860 ms, DelayedBubbleAction kind 2 runs, which saves the
                                // disabled setting and destroys the overlay after the shrink
                                // animation has ended.
                                handler.postDelayed(new DelayedTask(11), 520L);
                                handler.postDelayed(new DelayedBubbleAction(dictateOverlay, 2), 860L);
                            }
                        } else {
                            boolean dragging = dictateOverlay.dragging;
                            VoiceState idle = VoiceState.IDLE;
                            if (dragging) {
                                dictateOverlay.hideHintView();
                                BubbleView bubbleView2 = dictateOverlay.bubbleView;
                                if (bubbleView2 != null) {
                                    int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
                                    // The bubble centre is x plus 28 dp (half of 56 dp), converted
                                    // to a distance from the left edge. For example, at density 3
                                    // with left anchoring, x 500 gives a centre of 584, which is
                                    // greater than 540 on a 1080 px screen, so the bubble moves to
                                    // the right side.
                                    Boolean onRight = (dictateOverlay.getRightSide()
                                            ? widthPixels - layoutParams2.x - dictateOverlay.dpToPx(28)
                                            : layoutParams2.x + dictateOverlay.dpToPx(28)) > widthPixels / 2;
                                    dictateOverlay.rightSide.setValue(onRight);
                                    // Gravity becomes END or START combined with TOP, and x resets
                                    // to a 4 dp inset from the chosen edge, so the bubble hugs
                                    // that side.
                                    layoutParams2.gravity = (dictateOverlay.getRightSide() ? 8388613 : 8388611) | 0x30;
                                    layoutParams2.x = dictateOverlay.dpToPx(4);
                                    try {
                                        windowManager.updateViewLayout(bubbleView2, layoutParams2);
                                    } catch (Throwable th) {
                                        ResultKt.createFailure(th);
                                    }
                                    // The side and y are saved under the keys right and y so the
                                    // bubble can be restored in the same place.
                                    dictateOverlay.prefs.edit().putBoolean("right", dictateOverlay.getRightSide()).putInt("y", layoutParams2.y).apply();
                                }
                                // The 3 s auto-hide is re-armed only while dictation is idle;
                                // otherwise the bubble stays visible.
                                if (dictateOverlay.getDictationState() == idle) {
                                    handler.removeCallbacks(hideRunnable);
                                    handler.postDelayed(hideRunnable, 3000L);
                                }
                            } else if (motionEvent.getActionMasked() == 3) {
                                if (dictateOverlay.movedPastSlop) {
                                    dictateOverlay.stopListening();
                                }
                            } else if (dictateOverlay.movedPastSlop) {
                                dictateOverlay.stopAndTranscribe();
                            } else if (dictateOverlay.getDictationState() == idle) {
                                dictateOverlay.startListening();
                            } else if (dictateOverlay.getDictationState() == VoiceState.LISTENING) {
                                dictateOverlay.stopAndTranscribe();
                            }
                        }
                        // Both flags are cleared on every release or cancel so the next gesture
                        // starts fresh.
                        dictateOverlay.dragging = false;
                        dictateOverlay.movedPastSlop = false;
                    } else {
                        // Touch-down records the raw pointer position and the window origin, then
                        // arms the 380 ms runnable that starts listening if the finger is held
                        // without dragging.
                        dictateOverlay.cancelFade();
                        dictateOverlay.touchDownX = motionEvent.getRawX();
                        dictateOverlay.touchDownY = motionEvent.getRawY();
                        dictateOverlay.lastRawX = layoutParams2.x;
                        dictateOverlay.lastRawY = layoutParams2.y;
                        System.currentTimeMillis();
                        dictateOverlay.dragging = false;
                        dictateOverlay.movedPastSlop = false;
                        handler.postDelayed(delayedBubbleAction, 380L);
                    }
                }
                return true;
            }
            // FloatingBubble branch: it switches on getAction without masking, so pointer-index
            // bits in multi-touch events fall to the default case.
            default: {
                int action = motionEvent.getAction();
                FloatingBubble bubble3 = (FloatingBubble) obj;
                switch (action) {
                    // Touch-down cancels any pending show task, restores full opacity and records
                    // the window origin, using 0 when there are no layout params.
                    case 0: {
                        bubble3.cancelShowTask();
                        View bubble = bubble3.bubbleView;
                        if (bubble != null) {
                            bubble.setAlpha(bubble3.fullAlpha);
                        }
                        WindowManager.LayoutParams lp = bubble3.layoutParams;
                        bubble3.touchDownX = lp != null ? lp.x : 0;
                        bubble3.touchDownY = lp != null ? lp.y : 0;
                        bubble3.downRawX = motionEvent.getRawX();
                        bubble3.downRawY = motionEvent.getRawY();
                        motionEvent.getAction();
                        break;
                    }
                    case 1: {
                        float moveX = Math.abs(motionEvent.getRawX() - bubble3.downRawX);
                        float moveY = Math.abs(motionEvent.getRawY() - bubble3.downRawY);
                        float f12 = bubble3.touchSlop;
                        Context context = bubble3.context;
                        Handler handler = bubble3.handler;
                        // A release that moved less than the slop on both axes counts as a click.
                        if (moveX < f12 && moveY < f12) {
                            Log.d("SageFloatingBubble", "Bubble clicked - opening overlay");
                            WindowManager.LayoutParams lp = bubble3.layoutParams;
                            int targetX = lp != null ? lp.x : 0;
                            int targetY = lp != null ? lp.y : 400;
                            View bubbleView = bubble3.bubbleView;
                            int localWidth = bubbleView != null ? bubbleView.getWidth() : bubbleWidth;
                            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                            // The side comes from the bubble centre compared with the screen
                            // midpoint. The saved y is 44 dp above the bubble and clamped at 0;
                            // for example, at density 3, y 100 gives -32, which is saved as 0.
                            boolean rightSide = targetX + localWidth / 2 >= metrics.widthPixels / 2;
                            SharedPreferences prefs = context.getSharedPreferences("tensura_head", 0);
                            int savedY = targetY - (int) (44 * metrics.density);
                            prefs.edit().putBoolean("right", rightSide).putInt("y", savedY >= 0 ? savedY : 0).apply();
                            SageOverlayManager manager = SageOverlayManager.Companion.getInstance(context);
                            manager.show(null, targetX, targetY, localWidth, true);
                        } else {
                            WindowManager.LayoutParams lp = bubble3.layoutParams;
                            if (lp != null) {
                                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                                View bubbleView = bubble3.bubbleView;
                                int localWidth = bubbleView != null ? bubbleView.getWidth() : bubbleWidth;
                                // Snap to the nearer screen edge.
                                int targetX = (lp.x + localWidth / 2) < screenWidth / 2 ? 0 : screenWidth - localWidth;
                                WindowManager.LayoutParams lp2 = bubble3.layoutParams;
                                int fromX = lp2 != null ? lp2.x : 0;
                                long startTime = System.currentTimeMillis();
                                // The snap animation runs as a BubbleDragRunnable posted on the
                                // handler, timed from startTime and moving from fromX to targetX.
                                handler.post(new BubbleDragRunnable(startTime, bubble3, fromX, targetX));
                            }
                        }
                        // Every release, whether click or drag, replaces any pending show task
                        // with a new one that fires after pulseIntervalMs.
                        bubble3.cancelShowTask();
                        ShowBubbleRunnable showRunnable = new ShowBubbleRunnable(bubble3, 4);
                        bubble3.showTask = showRunnable;
                        handler.postDelayed(showRunnable, bubble3.pulseIntervalMs);
                        motionEvent.getAction();
                        break;
                    }
                    case 2: {
                        WindowManager.LayoutParams lp = bubble3.layoutParams;
                        if (lp != null) {
                            // The pointer offset from the down point, truncated to whole pixels,
                            // is added to the recorded origin; this branch applies no screen
                            // clamping.
                            int deltaX = (int) (motionEvent.getRawX() - bubble3.downRawX);
                            int deltaY = (int) (motionEvent.getRawY() - bubble3.downRawY);
                            lp.x = bubble3.touchDownX + deltaX;
                            lp.y = bubble3.touchDownY + deltaY;
                            View bubble = bubble3.bubbleView;
                            bubble3.windowManager.updateViewLayout(bubble, lp);
                            View bubbleView = bubble3.bubbleView;
                            if (bubbleView != null) {
                                bubbleWidth = bubbleView.getWidth();
                            }
                            SageOverlayManager manager = SageOverlayManager.Companion.getInstance(bubble3.context);
                            int posX = lp.x;
                            int posY = lp.y;
                            // The overlay follows the bubble only when its view and layout params
                            // exist; the update is posted to the overlay manager's main handler.
                            if (manager.overlayView != null && manager.layoutParams != null) {
                                manager.mainHandler.post(new UpdatePositionTask(manager, posX, bubbleWidth, posY));
                            }
                        }
                        motionEvent.getAction();
                        break;
                    }
                    // Unhandled actions return false so other handlers can receive them.
                    default: {
                        handled = false;
                        break;
                    }
                }
                return handled;
            }
        }
    }
}
