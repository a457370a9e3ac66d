package app.overlay;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves the dictation bubble's window from its start to the dismiss target as the animator runs
 * (used by BubbleTouchListener's drop on the target).
 */
public final class WindowPositionListener implements ValueAnimator.AnimatorUpdateListener {
    public final SageDictateOverlay overlay;
    public final int startX;
    public final int targetX;
    public final int startY;
    public final int targetY;
    public final ValueAnimator animator;
    public final View view;

    public WindowPositionListener(SageDictateOverlay overlay, int startX, int targetX, int startY, int targetY, ValueAnimator animator, View view) {
        this.overlay = overlay;
        this.startX = startX;
        this.targetX = targetX;
        this.startY = startY;
        this.targetY = targetY;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float t = ((Number) animation.getAnimatedValue()).floatValue();
        overlay.overlayParams.x = Math.round(startX + (targetX - startX) * t);
        overlay.overlayParams.y = Math.round(startY + (targetY - startY) * t);
        // The window may already be gone when the teardown ran first.
        if (view.getParent() == null) {
            animator.cancel();
            return;
        }
        try {
            overlay.windowManager.updateViewLayout(view, overlay.overlayParams);
        } catch (Exception e) {
            animator.cancel();
        }
    }
}
