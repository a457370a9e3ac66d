/*
 * Animates an island shape through fourteen MotionState channels: edges, corner radius, label
 * offset and alpha, split flag and several alphas. All of them are sampled against one shared time
 * value held in progress. computeLayout derives a target IslandLayout for each IslandState from
 * the metrics and the content insets. The static helpers start spring animations on groups of
 * channels toward such layouts, using the current progress as their time. Each frame,
 * advanceAnimations stores the new time, bumps frameCounter and settles finished channels, and
 * buildState samples every channel into an IslandInsets.
 */
package app.island;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;

import app.core.CodedException;
import app.json2.ClearFocusAction;
import app.math.UiUtilsKt;
import java.util.List;

public final class SheetTransitionState {
    public static final Artifact Companion = new Artifact();
    public static final FlingDecaySpec defaultSpring = new FlingDecaySpec(0.5f, 0.82f, false);
    public static final FlingDecaySpec fastSpring = new FlingDecaySpec(0.505f, 0.815f, false);
    public static final FlingDecaySpec preciseSpring = new FlingDecaySpec(0.001f, 1.0f, false);
    public final IslandMetrics metrics;
    public TaggedAction onIdle;
    public ClearFocusAction onChangeListener;
    public IslandMeasure insets;
    public IslandState state;
    /**
     * Compose int state that only ever increments, in advanceAnimations and notifyChanged, so
     * readers see every frame or change.
     */
    public final MutableIntState frameCounter;
    /**
     * Shared time value: animations are started at it, and positionAt samples every channel at it.
     */
    public final MutableFloatState progress;
    public final MotionState leftEdge;
    public final MotionState rightEdge;
    public final MotionState topEdge;
    public final MotionState bottomEdge;
    public final MotionState cornerRadius;
    public final MotionState labelOffset;
    public final MotionState labelAlpha;
    public final MotionState splitFlag;
    public final MotionState leadingAlpha;
    public final MotionState scrimAlpha;
    public final MotionState trailingAlpha;
    public final MotionState bubbleAlpha;
    public final MotionState splitAlpha;
    public final MotionState expandedAlpha;

    public SheetTransitionState(IslandMetrics metrics) {
        this.metrics = metrics;
        // All content widths start at zero, so the first layout has no leading, trailing, bubble
        // or expanded content.
        this.insets = new IslandMeasure(0.0f, 0.0f, 0.0f, 0.0f);
        IslandState islandState = IslandState.Idle;
        this.state = islandState;
        this.frameCounter = SnapshotIntStateKt.mutableIntStateOf(0);
        this.progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.leftEdge = new MotionState();
        this.rightEdge = new MotionState();
        this.topEdge = new MotionState();
        this.bottomEdge = new MotionState();
        this.cornerRadius = new MotionState();
        this.labelOffset = new MotionState();
        this.labelAlpha = new MotionState();
        this.splitFlag = new MotionState();
        this.leadingAlpha = new MotionState();
        this.scrimAlpha = new MotionState();
        this.trailingAlpha = new MotionState();
        this.bubbleAlpha = new MotionState();
        this.splitAlpha = new MotionState();
        this.expandedAlpha = new MotionState();
        // The channels are snapped, not animated, to the initial state's layout so nothing moves
        // at startup. The flag channels are 1 or 0 by state: splitFlag and splitAlpha only in
        // Split, leadingAlpha 0 only in Idle, trailingAlpha and expandedAlpha only in Expanded,
        // bubbleAlpha in Compact or Split.
        IslandLayout layout = computeLayout(this, this.state);
        MotionState motionState = this.leftEdge;
        motionState.snapTo(layout.leftEdge);
        this.rightEdge.snapTo(layout.rightEdge);
        this.topEdge.snapTo(layout.topEdge);
        this.bottomEdge.snapTo(layout.bottomEdge);
        this.cornerRadius.snapTo(layout.cornerRadius);
        this.labelOffset.snapTo(layout.labelOffset);
        this.labelAlpha.snapTo(layout.labelAlpha);
        this.splitFlag.snapTo(this.state == IslandState.Split ? 1.0f : 0.0f);
        this.leadingAlpha.snapTo(this.state == islandState ? 0.0f : 1.0f);
        MotionState motionState2 = this.trailingAlpha;
        IslandState islandState2 = this.state;
        IslandState islandState3 = IslandState.Expanded;
        motionState2.snapTo(islandState2 == islandState3 ? 1.0f : 0.0f);
        this.bubbleAlpha.snapTo(this.state != IslandState.Compact && this.state != IslandState.Split ? 0.0f : 1.0f);
        this.splitAlpha.snapTo(this.state == IslandState.Split ? 1.0f : 0.0f);
        this.expandedAlpha.snapTo(this.state == islandState3 ? 1.0f : 0.0f);
    }

    public static IslandInsets buildState(SheetTransitionState sheetTransition) {
        // Every channel is sampled at the same time p so the shape stays consistent. bottomEdge
        // and cornerRadius are clamped to non-negative values and the alphas to [0,1]. splitFlag
        // becomes a boolean at the 0.5 threshold, so 0.6 gives true.
        float p = sheetTransition.progress.getFloatValue();
        return new IslandInsets(sheetTransition.leftEdge.positionAt(p), sheetTransition.rightEdge.positionAt(p), sheetTransition.topEdge.positionAt(p), Math.max(0.0f, sheetTransition.bottomEdge.positionAt(p)), Math.max(0.0f, sheetTransition.cornerRadius.positionAt(p)), sheetTransition.labelOffset.positionAt(p), sheetTransition.labelAlpha.positionAt(p), sheetTransition.splitFlag.positionAt(p) > 0.5f, UiUtilsKt.coerceInFloat(sheetTransition.leadingAlpha.positionAt(p), 0.0f, 1.0f), UiUtilsKt.coerceInFloat(sheetTransition.scrimAlpha.positionAt(p), 0.0f, 1.0f), UiUtilsKt.coerceInFloat(sheetTransition.trailingAlpha.positionAt(p), 0.0f, 1.0f), UiUtilsKt.coerceInFloat(sheetTransition.bubbleAlpha.positionAt(p), 0.0f, 1.0f), UiUtilsKt.coerceInFloat(sheetTransition.splitAlpha.positionAt(p), 0.0f, 1.0f), UiUtilsKt.coerceInFloat(sheetTransition.expandedAlpha.positionAt(p), 0.0f, 1.0f));
    }

    public static final void animateToPosition(SheetTransitionState sheetTransition, IslandLayout layout, float p, float velocity) {
        // labelOffset aims at the layout's right edge minus metrics.height and labelAlpha at the
        // right edge itself, a span one height wide that ends at the right edge. splitFlag goes to
        // 0 with preciseSpring, and velocity is its last argument.
        sheetTransition.labelOffset.animateTo(layout.rightEdge - sheetTransition.metrics.height, p, new FlingDecaySpec(0.25f, 1.0f, false), 0.0f);
        sheetTransition.labelAlpha.animateTo(layout.rightEdge, p, new FlingDecaySpec(0.42f, 1.0f, false), 0.0f);
        sheetTransition.splitFlag.animateTo(0.0f, p, preciseSpring, velocity);
    }

    public static void animateRadii(SheetTransitionState sheetTransition, IslandLayout layout, float p, FlingDecaySpec spec) {
        // Despite the name, this moves the vertical channels, bottomEdge then topEdge, toward the
        // layout with one shared spec.
        sheetTransition.bottomEdge.animateTo(layout.bottomEdge, p, spec, 0.0f);
        sheetTransition.topEdge.animateTo(layout.topEdge, p, spec, 0.0f);
    }

    public static void animateProgressLane(SheetTransitionState sheetTransition, IslandLayout layout, float p, FlingDecaySpec spec) {
        // Only cornerRadius is driven here.
        sheetTransition.cornerRadius.animateTo(layout.cornerRadius, p, spec, 0.0f);
    }

    public static final void animateSplitEdges(SheetTransitionState sheetTransitionState, IslandLayout islandLayout, float p, IslandLayout islandLayout2, FlingDecaySpec flingDecaySpec, float delay, FlingDecaySpec flingDecaySpec2) {
        // With no positive delay each edge goes straight to islandLayout2 with the first spec, and
        // islandLayout is not used at all.
        float targetRight = islandLayout2.rightEdge;
        float targetLeft = islandLayout2.leftEdge;
        if (delay > 0.0f) {
            // Move to the intermediate layout first, then to the target after the delay
            sheetTransitionState.leftEdge.animateTo(islandLayout.leftEdge, p, flingDecaySpec, 0.0f);
            // The second animateTo on the same channel is issued after the first, with the second
            // spec and the delay as its last argument.
            sheetTransitionState.leftEdge.animateTo(targetLeft, p, flingDecaySpec2, delay);
            sheetTransitionState.rightEdge.animateTo(islandLayout.rightEdge, p, flingDecaySpec, 0.0f);
            sheetTransitionState.rightEdge.animateTo(targetRight, p, flingDecaySpec2, delay);
            return;
        }
        sheetTransitionState.leftEdge.animateTo(targetLeft, p, flingDecaySpec, 0.0f);
        sheetTransitionState.rightEdge.animateTo(targetRight, p, flingDecaySpec, 0.0f);
    }

    public static void animateSplitEdges$default(SheetTransitionState sheetTransitionState, IslandLayout islandLayout, float p, IslandLayout islandLayout2, FlingDecaySpec flingDecaySpec, float delay, int mask) {
        // Kotlin default-argument bridge: bit 32 marks the sixth parameter, delay, as omitted,
        // which makes it 0. The same spec is then passed for both phases, so mask 32 always gives
        // the direct path.
        if ((mask & 32) != 0) {
            delay = 0.0f;
        }
        animateSplitEdges(sheetTransitionState, islandLayout, p, islandLayout2, flingDecaySpec, delay, flingDecaySpec);
    }

    public static final void animateCollapse(SheetTransitionState sheetTransition, float p, IslandLayout from, IslandLayout to, float labelStagger, FlingDecaySpec flingSpec, float velocity) {
        // The flag is forced on immediately, and the label span is reset to end at the right
        // edge's current sampled position. This way the following animations start from where the
        // shape is now rather than from an old target.
        sheetTransition.splitFlag.snapTo(1.0f);
        sheetTransition.labelOffset.snapTo(sheetTransition.rightEdge.positionAt(p) - sheetTransition.metrics.height);
        sheetTransition.labelAlpha.snapTo(sheetTransition.rightEdge.positionAt(p));
        MotionState labelAlpha = sheetTransition.labelAlpha;
        float g = to.labelAlpha;
        // A positive velocity adds a leg toward from.rightEdge before the to.labelAlpha target;
        // otherwise labelAlpha heads straight for the target with fastSpring.
        if (velocity > 0.0f) {
            labelAlpha.animateTo(from.rightEdge, p, fastSpring, 0.0f);
            labelAlpha.animateTo(g, p, fastSpring, velocity);
        } else {
            labelAlpha.animateTo(g, p, fastSpring, 0.0f);
        }
        // labelOffset uses the caller's spec, with labelStagger as its last argument.
        sheetTransition.labelOffset.animateTo(to.labelOffset, p, flingSpec, labelStagger);
    }

    /**
     * Builds the target layout from the enum ordinal: 0 is a height-square pill, 1 and 2 size to
     * content, and 3 is the expanded card; any other ordinal throws. For example, with height 36,
     * ordinal 0 gives left -18, right 18, radius 18, labelOffset -18 and labelAlpha 18.
     */
    public static IslandLayout computeLayout(SheetTransitionState sheetTransition, IslandState state) {
        IslandMeasure insets = sheetTransition.insets;
        IslandMetrics metrics = sheetTransition.metrics;
        float height = metrics.height;
        float splitShift = 0.0f;
        // Extra gap when both leading and trailing content are present
        float gap = insets.leading > 0.0f && insets.trailing > 0.0f ? 6.0f : 0.0f;
        int ordinal = state.ordinal();
        IslandLayout layout;
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                if (ordinal != 3) {
                    throw new CodedException(false);
                }
                // The card is the screen width minus 28, capped at 380, and centred. For example,
                // screenW 400 gives 372 and halfWidth 186. Expanded content of 100 gives a height
                // of 128, within [76,340], and a radius of min(34, 64) = 34.
                float width = Math.min(sheetTransition.metrics.screenW - 28.0f, 380.0f);
                float half = 2;
                float halfWidth = width / half;
                float expandedHeight = UiUtilsKt.coerceInFloat(insets.expanded + 12.0f + 16.0f, 76.0f, 340.0f);
                float radius = Math.min(34.0f, expandedHeight / half);
                float top = metrics.top;
                layout = new IslandLayout(-halfWidth, halfWidth, top, expandedHeight, radius, halfWidth - height, halfWidth);
            } else {
                float leadingWidth = insets.leading;
                float leading;
                if (leadingWidth > 0.0f) {
                    leading = leadingWidth + 7.0f;
                } else {
                    leading = 0.0f;
                }
                float trailingWidth = insets.trailing;
                float trailing;
                if (trailingWidth > 0.0f) {
                    trailing = trailingWidth + 7.0f;
                } else {
                    trailing = 0.0f;
                }
                float half = 2;
                float screenWidth = metrics.screenW;
                IslandState split = IslandState.Split;
                float splitWidth = insets.bubble;
                // In split mode the right side leaves room for the separate bubble
                float maxRight = screenWidth / half - 10.0f - (state == split ? Math.max(height, splitWidth + 12.8f) + 7.8f : 0.0f);
                // Single-sided or empty content gets 7 extra padding; when both sides are present
                // the gap of 6 stands in for it. The width is never below height.
                float contentWidth = Math.max(height, leading + trailing + gap + (leading > 0.0f && trailing > 0.0f ? 0.0f : 7.0f));
                if (state == split) {
                    splitShift = (Math.max(height, splitWidth + 12.8f) + 7.8f) / half;
                }
                // Both sides stay 10 inside the screen. Split also reserves the bubble's width
                // plus 7.8 on the right and shifts the island left by half of that.
                float left = Math.max(-contentWidth / half - splitShift, -screenWidth / half + 10.0f);
                float right = Math.min(contentWidth / half - splitShift, maxRight);
                if (state == split) {
                    // Example: height 36, leading 40, trailing 30, bubble 20 and screenW 400 give
                    // contentWidth 90 and a bubble 36 wide. The shift is 21.9, so left is -66.9
                    // and right is 23.1, and the bubble spans 30.9 to 66.9, making the pair
                    // symmetric.
                    float bubbleWidth = Math.max(height, splitWidth + 12.8f);
                    float bubbleLeft = right + 7.8f;
                    float top = metrics.top;
                    layout = new IslandLayout(left, right, top, height, height / half, bubbleLeft, bubbleWidth + bubbleLeft);
                } else {
                    float top = metrics.top;
                    layout = new IslandLayout(left, right, top, height, height / half, right - height, right);
                }
            }
        } else {
            float half = 2;
            float halfHeight = height / half;
            float top = metrics.top;
            layout = new IslandLayout(-height / half, halfHeight, top, height, height / half, halfHeight - height, halfHeight);
        }
        return layout;
    }

    public final void setScrimVisible(boolean visible) {
        // Showing and hiding use different springs. Both start at the current progress, and
        // notifyChanged is then called so listeners hear of it.
        float target = visible ? 1.0f : 0.0f;
        float p = this.progress.getFloatValue();
        FlingDecaySpec spring = visible ? new FlingDecaySpec(0.45f, 0.7f, false) : new FlingDecaySpec(0.36f, 0.62f, false);
        this.scrimAlpha.animateTo(target, p, spring, 0.0f);
        notifyChanged();
    }

    public final void animateValue(MotionState state, float target, FlingDecaySpec spring, float velocity) {
        // Convenience form that uses the current progress as the animation's time.
        state.animateTo(target, this.progress.getFloatValue(), spring, velocity);
    }

    /** Advances all motions to the given time; returns true while any of them is still running. */
    public final boolean advanceAnimations(float v) {
        // progress must be set before the loop so every sample uses the new time.
        this.progress.setFloatValue(v);
        this.frameCounter.setIntValue(this.frameCounter.getIntValue() + 1);
        List<MotionState> flowStates = kotlin.collections.CollectionsKt.listOf(new MotionState[]{this.leftEdge, this.rightEdge, this.topEdge, this.bottomEdge, this.cornerRadius, this.labelOffset, this.labelAlpha, this.splitFlag, this.leadingAlpha, this.scrimAlpha, this.trailingAlpha, this.bubbleAlpha, this.splitAlpha, this.expandedAlpha});
        boolean anyAnimating = false;
        for (MotionState motionState : flowStates) {
            boolean settled = motionState.motion instanceof StaticMotion;
            if (!settled) {
                // Any motion that is not a StaticMotion is cast to SpringMotion, so another motion
                // type here would throw ClassCastException.
                SpringMotion motionSt = (SpringMotion) motionState.motion;
                // A motion whose startTime is still ahead counts as running, which keeps frames
                // coming until it begins.
                if (v < motionSt.startTime) {
                    settled = false;
                } else {
                    float pos = MotionState.valueAt(motionState.motion, v, false);
                    // A motion settles when it is within 0.02 of its target and the flagged
                    // valueAt is below 0.3 in magnitude. For example, 0.99 against 1.0 with 0.1
                    // settles, and it is then swapped for a StaticMotion at the exact target.
                    if (Math.abs(pos - motionSt.value) < 0.02f && Math.abs(MotionState.valueAt(motionState.motion, v, true)) < 0.3f) {
                        settled = true;
                        motionState.motion = new StaticMotion(motionSt.value);
                    } else {
                        settled = false;
                    }
                }
            }
            anyAnimating |= !settled;
        }
        return anyAnimating;
    }

    public final void notifyChanged() {
        // The counter is bumped first, then onIdle and onChangeListener run in that order, each
        // only if set.
        this.frameCounter.setIntValue(this.frameCounter.getIntValue() + 1);
        TaggedAction taggedAction = this.onIdle;
        if (taggedAction != null) {
            taggedAction.invoke();
        }
        ClearFocusAction clearFocusAction = this.onChangeListener;
        if (clearFocusAction != null) {
            clearFocusAction.invoke();
        }
    }
}
