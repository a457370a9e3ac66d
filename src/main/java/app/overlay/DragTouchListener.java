/*
 * Turns touches on the pet's touch window into drags or taps. A press that moves beyond the touch
 * slop becomes a drag that moves perchState and the touch window. A release without a drag calls
 * onTouchTap. Raw coordinates and the last heading are static fields here; each turn in heading
 * while dragging is added to perchState's annoyance. When a drag ends, the perch offset is saved
 * to the "kitsune" preferences under "perch2". A down event must come first, because it resets the
 * drag flag, anchors, heading and annoyance.
 */
package app.overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewManager;
import android.view.WindowManager;

import app.math.UiUtilsKt;
import app.scene2.PetBehavior;
import kotlin.jvm.internal.Intrinsics;

public final class DragTouchListener implements View.OnTouchListener {
    public static float downRawX;
    public static float downRawY;
    public static float lastRawX;
    public static float lastRawY;
    /**
     * NaN means no heading yet, so the first sampled segment of a gesture sets the heading without
     * adding annoyance.
     */
    public static double lastAngle = Double.NaN;
    public static final DragTouchListener INSTANCE = new DragTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(e, "e");
        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
        switch (e.getActionMasked()) {
            // Every gesture starts fresh: both anchors are set to the press point, the heading is
            // cleared and annoyance is zeroed.
            case 0:
                OverlayController2.isDragging = false;
                downRawY = e.getRawY();
                downRawX = e.getRawX();
                lastRawX = downRawX;
                lastRawY = downRawY;
                lastAngle = Double.NaN;
                OverlayController2.perchState.annoyance = 0.0d;
                break;
            case 1:
            case 3:
                if (OverlayController2.isDragging) {
                    OverlayController2.isDragging = false;
                    if (!OverlayController2.inOwnActivity) {
                        OverlayController2.INSTANCE.getClass();
                        // Outside the app's own activity, the saved offset is the distance from
                        // the usable screen bottom to the perch line, bounded from 0 to 80% of the
                        // screen height. Example: screen 2400, nav bar 120, perchY 1800 gives 480.
                        OverlayController2.savedPerchOffset = UiUtilsKt.coerceInFloat(((OverlayController2.screenHeight - OverlayController2.navBarHeight) - OverlayController2.getPerchY()), 0.0f, OverlayController2.screenHeight * 0.8f);
                    }
                    Context context = OverlayController2.service;
                    if (context != null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("kitsune", 0);
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            if (edit != null) {
                                SharedPreferences.Editor putFloat = edit.putFloat("perch2", OverlayController2.savedPerchOffset);
                                if (putFloat != null) {
                                    putFloat.apply();
                                }
                            }
                        }
                    }
                } else if (e.getActionMasked() == 1) {
                    OverlayController2.INSTANCE.onTouchTap();
                }
                break;
            case 2:
                // Once the finger is farther from the press point than the slop, the gesture stays
                // a drag until release.
                if (!OverlayController2.isDragging && (float) Math.hypot((double) (e.getRawX() - downRawX), (double) (e.getRawY() - downRawY)) > slop) {
                    OverlayController2.isDragging = true;
                }
                if (OverlayController2.isDragging) {
                    float dx = e.getRawX() - lastRawX;
                    float dy = e.getRawY() - lastRawY;
                    // A heading is sampled only after moving more than 6dp since the last sample,
                    // so small jitter produces no angle changes.
                    if (((float) Math.hypot((double) dx, (double) dy)) > 6.0f * OverlayController2.density) {
                        double a = Math.atan2((double) dy, (double) dx);
                        if (!Double.isNaN(lastAngle)) {
                            // Wrap the heading change into [-π, π].
                            double da = a - lastAngle;
                            while (da > 3.141592653589793d) {
                                da -= 6.283185307179586d;
                            }
                            while (da < -3.141592653589793d) {
                                da += 6.283185307179586d;
                            }
                            OverlayController2.perchState.addAnnoyance((double) da);
                        }
                        lastAngle = a;
                        lastRawX = e.getRawX();
                        lastRawY = e.getRawY();
                    }
                    PetBehavior perchState = OverlayController2.perchState;
                    double x = (double) e.getRawX();
                    float rawY = e.getRawY();
                    OverlayController2.INSTANCE.getClass();
                    // The pet's feet are placed half the touch height below the finger.
                    double feet = OverlayController2.getTouchHeight() / 2.0f + rawY;
                    double margin = ((double) 40.0f) * ((double) OverlayController2.density);
                    // Clamp the drag between a top margin and the bottom of the usable screen.
                    double y = UiUtilsKt.coerceInDouble(feet, ((double) 30.0f) * ((double) OverlayController2.scale) + margin, OverlayController2.screenHeight - OverlayController2.navBarHeight - (OverlayController2.inOwnActivity ? OverlayController2.density * 66.0f : 0.0f));
                    perchState.idleTime = 0.0d;
                    perchState.targetX = null;
                    perchState.x = x;
                    perchState.y = y;
                    // Dragging clears idle time and any target, and enters state 8 with its timer
                    // reset unless the state is 10.
                    if (perchState.state != 10) {
                        perchState.setState(8, null);
                        perchState.stateTime = 0.0d;
                    }
                    WindowManager.LayoutParams touchParams = OverlayController2.touchParams;
                    if (touchParams != null) {
                        // The touch window is moved to follow the pet. An updateViewLayout failure
                        // is wrapped into a result that is discarded, so the drag goes on.
                        OverlayController2.positionTouchView(touchParams);
                        try {
                            ViewManager windowManager = OverlayController2.windowManager;
                            if (windowManager != null) {
                                windowManager.updateViewLayout(OverlayController2.touchView, touchParams);
                            }
                        } catch (Throwable it) {
                            kotlin.ResultKt.createFailure(it);
                        }
                    }
                }
                // Every event is consumed, including ones this switch ignores.
                return true;
        }
        return true;
    }
}
