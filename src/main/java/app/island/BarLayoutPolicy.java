/*
 * Measures four children in a fixed order and, as a side effect of measuring, retargets the
 * animations held in a shared SheetTransitionState. The first three children share constraints
 * derived from the incoming width, the density and the metrics height, while the fourth gets a
 * width derived from the screen width. Their sizes in dp form an IslandMeasure. If IslandManager
 * reports a state other than the stored one, the state is switched, and one of several branches,
 * chosen by the old and new states, queues springs with delays. If only the sizes changed, a
 * non-idle layout is re-sprung. Placement is then handed to PlaceholderLayout.
 */
package app.island;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.util.List;

/**
 * Every field is final and set once. All mutation during measure goes into the shared state
 * object, which PlaceholderLayout also receives.
 */
public final class BarLayoutPolicy extends compat.compose.JavaMeasurePolicy {
    /**
     * Used in both directions: pixel sizes are divided by it to get dp, and dp values are
     * multiplied by it and rounded to get pixel constraints.
     */
    public final float density;
    public final SheetTransitionState state;
    /**
     * Only null-checked in measure. The island list and the target state are read through
     * IslandManager's static members, not through this instance.
     */
    public final IslandManager config;
    /**
     * When non-null it is passed to advanceAnimations on every measure pass, after any
     * retargeting. Null skips that step.
     */
    public final Float pendingValue;

    public BarLayoutPolicy(float density, SheetTransitionState sheetTransitionState, IslandManager islandManager, Float pendingValue) {
        this.density = density;
        this.state = sheetTransitionState;
        this.config = islandManager;
        this.pendingValue = pendingValue;
    }

    // Effect for the given amount; null when the amount is at most 0.6 or creating the effect fails.
    public static final androidx.compose.ui.graphics.RenderEffect createIfVisible(float amount) {
        androidx.compose.ui.graphics.RenderEffect effect = null;
        // The threshold keeps small amounts from producing an effect. IndicatorPlacement kinds 0
        // and 1 pass (1 - progress) * 7 * scale, so at scale 1 any progress above about 0.914
        // gives null, since 0.086 * 7 is about 0.6.
        if (amount > 0.6f) {
            Object result;
            try {
                // A throwable becomes a Kotlin Result failure value instead of propagating, and
                // the instanceof check below maps that value to null.
                result = G0.q_2.blur(amount, amount, 3);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (!(result instanceof Result.Failure)) {
                effect = (androidx.compose.ui.graphics.RenderEffect) result;
            }
        }
        return effect;
    }

    @Override
    public final androidx.compose.ui.layout.MeasureResult measure(androidx.compose.ui.layout.MeasureScope measureScope, List measurables, long constraints) {
        // A null scope or list fails here with the Kotlin null-check exception, before the shared
        // state is read or changed.
        Intrinsics.checkNotNullParameter(measureScope, "$this$Layout");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        g8.c_2.c(0, 0, 0, 15);
        // Held as a float so the dp arithmetic for the child constraints stays in floating point
        // until roundToInt.
        float maxWidth = s1.a_2.h(constraints);
        float density = this.density;
        SheetTransitionState sheetTransitionState = this.state;
        // getClass() serves only as a null check on metrics, failing before its height is read on
        // the next line.
        sheetTransitionState.metrics.getClass();
        // The values passed are half the width in dp less 26, floored at 40 dp and converted back
        // to pixels, and the metrics height in pixels. With 1080 px at density 3: 360 dp, then
        // 180, then 154 dp, giving 462 px. With 120 px: 40 dp, then 20, then -6, floored to 40 dp,
        // giving 120 px.
        long childConstraints = g8.c_2.c(0, MathKt.roundToInt(kotlin.ranges.RangesKt.coerceAtLeast((maxWidth / density - 0.0f) / 2.0f - 26.0f, 40.0f) * density), MathKt.roundToInt(sheetTransitionState.metrics.height * density), 5);
        // Children are taken by position: 0 leading, 1 trailing, 2 middle, 3 bar. All four are
        // measured on every pass, even when the middle width is later ignored. A list shorter than
        // four throws IndexOutOfBoundsException.
        androidx.compose.ui.layout.Placeable leadingPlaceable = compat.compose.JavaMeasurePolicy.measure((androidx.compose.ui.layout.Measurable) measurables.get(0), childConstraints);
        androidx.compose.ui.layout.Placeable trailingPlaceable = compat.compose.JavaMeasurePolicy.measure((androidx.compose.ui.layout.Measurable) measurables.get(1), childConstraints);
        androidx.compose.ui.layout.Placeable middlePlaceable = compat.compose.JavaMeasurePolicy.measure((androidx.compose.ui.layout.Measurable) measurables.get(2), childConstraints);
        // Screen width in dp less 28, capped at 380, less 36, converted to pixels. A 411 dp screen
        // at density 3 gives 383, capped to 380, then 344, so 1032 px. A 360 dp screen gives 332,
        // then 296, so 888 px.
        int barWidth = MathKt.roundToInt((Math.min(sheetTransitionState.metrics.screenW - 28.0f, 380.0f) - 36.0f) * density);
        androidx.compose.ui.layout.Placeable barPlaceable = compat.compose.JavaMeasurePolicy.measure((androidx.compose.ui.layout.Measurable) measurables.get(3), g8.c_2.c(barWidth, barWidth, 0, 12));
        // Null check only; the static IslandManager members are used below.
        this.config.getClass();
        // True when the sorted island list has a second entry (getOrNull(1) is null for fewer than
        // two) or when the stored state is already Split. The stored state is read before it is
        // overwritten below, so a pass that leaves Split still counts the middle width.
        boolean hasMiddleIsland = kotlin.collections.CollectionsKt.getOrNull(kotlin.collections.CollectionsKt.sortedWith(IslandManager.islands, new SortComparator(new ItemComparator(0), 0)), 1) != null || sheetTransitionState.state == IslandState.Split;
        IslandState split = IslandState.Split;
        // Read fresh on every measure pass. Comparing it with the stored state decides which of
        // the two branches below runs.
        IslandState targetState = IslandManager.getState();
        // The widths of the first three children and the bar height, all in dp. The middle width
        // is forced to 0 when hasMiddleIsland is false.
        IslandMeasure islandMeasure = new IslandMeasure(leadingPlaceable.getWidth() / density, trailingPlaceable.getWidth() / density, hasMiddleIsland ? middlePlaceable.getWidth() / density : 0.0f, barPlaceable.getHeight() / density);
        IslandState currentState = sheetTransitionState.state;
        IslandState idle = IslandState.Idle;
        MotionState radiusMotion = sheetTransitionState.cornerRadius;
        MotionState leftMotion = sheetTransitionState.leftEdge;
        MotionState rightMotion = sheetTransitionState.rightEdge;
        MotionState bottomMotion = sheetTransitionState.bottomEdge;
        // Its current value is sampled once per branch and passed as the reference point to
        // positionAt, animateTo and the static SheetTransitionState helpers below.
        MutableFloatState progress = sheetTransitionState.progress;
        // Re-target the island animations when the state or the measured sizes change.
        if (targetState != currentState) {
            // The insets are stored before the computeLayout calls, which receive this same state
            // object.
            sheetTransitionState.insets = islandMeasure;
            if (targetState != currentState) {
                // Storing the target before any animation is queued means the next pass with the
                // same target takes the size-change branch instead of restarting this transition.
                sheetTransitionState.state = targetState;
                float floatValue = progress.getFloatValue();
                IslandLayout targetLayout = SheetTransitionState.computeLayout(sheetTransitionState, targetState);
                IslandLayout idleLayout = SheetTransitionState.computeLayout(sheetTransitionState, idle);
                // Sampled before any retargeting. It is used only on the way to Idle, to decide
                // whether animateToPosition also runs.
                boolean pastHalfway = sheetTransitionState.splitFlag.positionAt(floatValue) > 0.5f;
                MotionState morph = sheetTransitionState.leadingAlpha;
                // Leaving Idle snaps leadingAlpha to 1 at once. Any other change freezes it at its
                // value at floatValue, so the new animation starts where it is. Any non-idle
                // target then animates it to 1, while a transition to Idle fades it to 0 after a
                // 0.26 delay.
                morph.snapTo(currentState == idle && targetState != idle ? 1.0f : morph.positionAt(floatValue));
                if (targetState != idle) {
                    morph.animateTo(1.0f, floatValue, new FlingDecaySpec(0.12f, 1.0f, false), 0.0f);
                }
                IslandState expanded = IslandState.Expanded;
                // trailingAlpha heads to 1 only for Expanded, and to 0 for every other target,
                // including Idle.
                float expandTarget = targetState == expanded ? 1.0f : 0.0f;
                FlingDecaySpec flingDecaySpec = new FlingDecaySpec(0.36f, 1.0f, false);
                sheetTransitionState.trailingAlpha.animateTo(expandTarget, floatValue, flingDecaySpec, 0.0f);
                // The last value queued for each lane depends on the destination. Idle sends all
                // three to 0. Expanded sends laneA to 0 and laneC to 1. Split ends with laneA and
                // laneB at 1. Any other target ends with laneA at 1.
                MotionState laneC = sheetTransitionState.expandedAlpha;
                MotionState laneB = sheetTransitionState.splitAlpha;
                MotionState laneA = sheetTransitionState.bubbleAlpha;
                if (targetState == idle) {
                    // Here targetLayout and idleLayout are both computed for Idle, so both layout
                    // arguments describe the same state.
                    SheetTransitionState.animateSplitEdges$default(sheetTransitionState, idleLayout, floatValue, targetLayout, new FlingDecaySpec(0.432f, 1.019f, false), 0.0f, 96);
                    SheetTransitionState.animateRadii(sheetTransitionState, targetLayout, floatValue, new FlingDecaySpec(0.442f, 0.97f, false));
                    SheetTransitionState.animateProgressLane(sheetTransitionState, targetLayout, floatValue, new FlingDecaySpec(0.442f, 0.97f, false));
                    // Runs only when splitFlag was past 0.5 at the start of this transition.
                    if (pastHalfway) {
                        SheetTransitionState.animateToPosition(sheetTransitionState, idleLayout, floatValue, 0.2f);
                    }
                    FlingDecaySpec collapseSpec = new FlingDecaySpec(0.16f, 1.0f, false);
                    sheetTransitionState.metrics.getClass();
                    morph.animateTo(0.0f, floatValue, collapseSpec, 0.26f);
                    sheetTransitionState.animateValue(laneA, 0.0f, new FlingDecaySpec(0.2f, 1.0f, false), 0.0f);
                    sheetTransitionState.animateValue(laneB, 0.0f, new FlingDecaySpec(0.12f, 1.0f, false), 0.0f);
                    sheetTransitionState.animateValue(laneC, 0.0f, new FlingDecaySpec(0.2f, 1.0f, false), 0.0f);
                } else {
                    MotionState topMotion = sheetTransitionState.topEdge;
                    // From Idle, the five geometry motions are first snapped to the idle layout,
                    // so the springs start from the idle values.
                    if (targetState == expanded && currentState == idle) {
                        leftMotion.snapTo(idleLayout.leftEdge);
                        rightMotion.snapTo(idleLayout.rightEdge);
                        topMotion.snapTo(idleLayout.topEdge);
                        bottomMotion.snapTo(idleLayout.bottomEdge);
                        radiusMotion.snapTo(idleLayout.cornerRadius);
                        SheetTransitionState.animateSplitEdges$default(sheetTransitionState, idleLayout, floatValue, targetLayout, new FlingDecaySpec(0.54f, 0.811f, false), 0.0f, 96);
                        SheetTransitionState.animateRadii(sheetTransitionState, targetLayout, floatValue, new FlingDecaySpec(0.523f, 0.817f, false));
                        radiusMotion.animateTo(targetLayout.cornerRadius, floatValue, new FlingDecaySpec(0.452f, 0.865f, false), 0.02f);
                        sheetTransitionState.animateValue(laneA, 0.0f, new FlingDecaySpec(0.06f, 1.0f, false), 0.0f);
                        sheetTransitionState.animateValue(laneC, 1.0f, new FlingDecaySpec(0.36f, 1.0f, false), 0.05f);
                    } else if (targetState == expanded && currentState == split) {
                        SheetTransitionState.animateToPosition(sheetTransitionState, idleLayout, floatValue, 0.222f);
                        SheetTransitionState.animateSplitEdges$default(sheetTransitionState, idleLayout, floatValue, targetLayout, new FlingDecaySpec(0.498f, 0.829f, false), 0.223f, 64);
                        FlingDecaySpec edgeSpec = new FlingDecaySpec(0.492f, 0.832f, false);
                        bottomMotion.animateTo(targetLayout.bottomEdge, floatValue, edgeSpec, 0.223f);
                        topMotion.animateTo(targetLayout.topEdge, floatValue, edgeSpec, 0.223f);
                        radiusMotion.animateTo(targetLayout.cornerRadius, floatValue, new FlingDecaySpec(0.41f, 0.888f, false), 0.244f);
                        sheetTransitionState.animateValue(laneA, 0.0f, new FlingDecaySpec(0.33f, 1.0f, false), 0.0f);
                        sheetTransitionState.animateValue(laneB, 0.0f, new FlingDecaySpec(0.1f, 1.0f, false), 0.0f);
                        sheetTransitionState.animateValue(laneC, 1.0f, new FlingDecaySpec(0.36f, 1.0f, false), 0.252f);
                    } else if (targetState == expanded) {
                        SheetTransitionState.animateSplitEdges$default(sheetTransitionState, idleLayout, floatValue, targetLayout, new FlingDecaySpec(0.517f, 0.824f, false), 0.0f, 96);
                        SheetTransitionState.animateRadii(sheetTransitionState, targetLayout, floatValue, new FlingDecaySpec(0.497f, 0.825f, false));
                        radiusMotion.animateTo(targetLayout.cornerRadius, floatValue, new FlingDecaySpec(0.448f, 0.87f, false), 0.018f);
                        sheetTransitionState.animateValue(laneA, 0.0f, new FlingDecaySpec(0.24f, 1.0f, false), 0.01f);
                        sheetTransitionState.animateValue(laneC, 1.0f, new FlingDecaySpec(0.3f, 1.0f, false), 0.07f);
                    } else if (currentState == expanded) {
                        SheetTransitionState.animateSplitEdges(sheetTransitionState, idleLayout, floatValue, targetLayout, new FlingDecaySpec(0.479f, 0.894f, false), 0.311f, new FlingDecaySpec(0.46f, 0.6f, false));
                        bottomMotion.animateTo(targetLayout.bottomEdge, floatValue, new FlingDecaySpec(0.453f, 0.928f, false), 0.0f);
                        topMotion.animateTo(targetLayout.topEdge - 1.4f, floatValue, new FlingDecaySpec(0.453f, 0.928f, false), 0.0f);
                        topMotion.animateTo(targetLayout.topEdge, floatValue, new FlingDecaySpec(0.447f, 1.0f, false), 0.311f);
                        radiusMotion.animateTo(targetLayout.cornerRadius, floatValue, new FlingDecaySpec(0.449f, 0.94f, false), 0.01f);
                        sheetTransitionState.animateValue(laneC, 0.0f, new FlingDecaySpec(0.22f, 1.0f, false), 0.017f);
                        sheetTransitionState.animateValue(laneA, 1.0f, new FlingDecaySpec(0.5f, 1.0f, false), 0.36f);
                        // Split also queues animateCollapse at 0.311 and brings laneB to 1 only at
                        // 0.6, after laneA.
                        if (targetState == split) {
                            SheetTransitionState.animateCollapse(sheetTransitionState, floatValue, idleLayout, targetLayout, 0.56f, new FlingDecaySpec(0.3f, 0.8f, false), 0.311f);
                            sheetTransitionState.animateValue(laneB, 1.0f, new FlingDecaySpec(0.45f, 1.0f, false), 0.6f);
                        }
                    } else if (currentState == idle) {
                        leftMotion.snapTo(idleLayout.leftEdge);
                        rightMotion.snapTo(idleLayout.rightEdge);
                        topMotion.snapTo(idleLayout.topEdge);
                        bottomMotion.snapTo(idleLayout.bottomEdge);
                        radiusMotion.snapTo(idleLayout.cornerRadius);
                        // spread maps a target width of 150 to 178 onto 0 to 1. A width of 164
                        // gives 0.5, and the spec becomes (0.483 - 0.0065, 0.62 + 0.06) = (0.4765,
                        // 0.68). At the ends the spec is (0.483, 0.62) and (0.47, 0.74).
                        float spread = kotlin.ranges.RangesKt.coerceIn((targetLayout.rightEdge - targetLayout.leftEdge - 150.0f) / 28.0f, 0.0f, 1.0f);
                        FlingDecaySpec spreadSpec = new FlingDecaySpec(0.483f - (0.013f * spread), (spread * 0.12f) + 0.62f, false);
                        SheetTransitionState.animateSplitEdges$default(sheetTransitionState, idleLayout, floatValue, targetLayout, spreadSpec, 0.0f, 96);
                        SheetTransitionState.animateRadii(sheetTransitionState, targetLayout, floatValue, spreadSpec);
                        SheetTransitionState.animateProgressLane(sheetTransitionState, targetLayout, floatValue, spreadSpec);
                        sheetTransitionState.animateValue(laneA, 1.0f, new FlingDecaySpec(0.45f, 1.0f, false), 0.07f);
                        if (targetState == split) {
                            SheetTransitionState.animateCollapse(sheetTransitionState, floatValue, idleLayout, targetLayout, 0.3f, new FlingDecaySpec(0.376f, 0.811f, false), 0.0f);
                            sheetTransitionState.animateValue(laneB, 1.0f, new FlingDecaySpec(0.2f, 1.0f, false), 0.4f);
                        }
                    } else if (targetState == split) {
                        FlingDecaySpec fastSpring = SheetTransitionState.fastSpring;
                        SheetTransitionState.animateSplitEdges$default(sheetTransitionState, idleLayout, floatValue, targetLayout, fastSpring, 0.215f, 64);
                        SheetTransitionState.animateRadii(sheetTransitionState, targetLayout, floatValue, fastSpring);
                        SheetTransitionState.animateProgressLane(sheetTransitionState, targetLayout, floatValue, fastSpring);
                        SheetTransitionState.animateCollapse(sheetTransitionState, floatValue, idleLayout, targetLayout, 0.345f, new FlingDecaySpec(0.376f, 0.811f, false), 0.215f);
                        sheetTransitionState.animateValue(laneA, 0.12f, new FlingDecaySpec(0.2f, 1.0f, false), 0.0f);
                        sheetTransitionState.animateValue(laneA, 1.0f, new FlingDecaySpec(0.36f, 1.0f, false), 0.31f);
                        sheetTransitionState.animateValue(laneB, 0.0f, SheetTransitionState.preciseSpring, 0.0f);
                        sheetTransitionState.animateValue(laneB, 1.0f, new FlingDecaySpec(0.2f, 1.0f, false), 0.39f);
                    } else {
                        SheetTransitionState.animateToPosition(sheetTransitionState, idleLayout, floatValue, 0.205f);
                        SheetTransitionState.animateSplitEdges$default(sheetTransitionState, idleLayout, floatValue, targetLayout, new FlingDecaySpec(0.487f, 0.794f, false), 0.203f, 64);
                        SheetTransitionState.animateRadii(sheetTransitionState, targetLayout, floatValue, new FlingDecaySpec(0.5f, 0.74f, false));
                        SheetTransitionState.animateProgressLane(sheetTransitionState, targetLayout, floatValue, new FlingDecaySpec(0.5f, 0.74f, false));
                        sheetTransitionState.animateValue(laneB, 0.0f, new FlingDecaySpec(0.08f, 1.0f, false), 0.06f);
                        sheetTransitionState.animateValue(laneA, 0.12f, new FlingDecaySpec(0.2f, 1.0f, false), 0.0f);
                        sheetTransitionState.animateValue(laneA, 1.0f, new FlingDecaySpec(0.3f, 1.0f, false), 0.26f);
                    }
                }
                // Called once after whichever retargeting branch ran, including the Idle one.
                sheetTransitionState.notifyChanged();
            }
        } else if (!islandMeasure.equals(sheetTransitionState.insets)) {
            sheetTransitionState.insets = islandMeasure;
            if (sheetTransitionState.state != idle) {
                float floatValue2 = progress.getFloatValue();
                IslandLayout layout = SheetTransitionState.computeLayout(sheetTransitionState, sheetTransitionState.state);
                FlingDecaySpec defaultSpring = SheetTransitionState.defaultSpring;
                leftMotion.animateTo(layout.leftEdge, floatValue2, defaultSpring, 0.0f);
                rightMotion.animateTo(layout.rightEdge, floatValue2, defaultSpring, 0.0f);
                bottomMotion.animateTo(layout.bottomEdge, floatValue2, defaultSpring, 0.0f);
                radiusMotion.animateTo(layout.cornerRadius, floatValue2, defaultSpring, 0.0f);
                if (sheetTransitionState.state == split) {
                    sheetTransitionState.labelOffset.animateTo(layout.labelOffset, floatValue2, defaultSpring, 0.0f);
                    sheetTransitionState.labelAlpha.animateTo(layout.labelAlpha, floatValue2, defaultSpring, 0.0f);
                }
                sheetTransitionState.notifyChanged();
            }
        }
        // Runs after any retargeting on every pass with a non-null value, so it acts on the
        // animations just queued.
        Float pending = this.pendingValue;
        if (pending != null) {
            sheetTransitionState.advanceAnimations(pending);
        }
        int layoutWidth = s1.a_2.h(constraints);
        int layoutHeight = s1.a_2.g(constraints);
        // PlaceholderLayout receives the four placeables, the shared state and the density, and
        // does the positioning when the layout places its children, after the animations above are
        // queued. No alignment lines are reported.
        PlaceholderLayout placement = new PlaceholderLayout(constraints, leadingPlaceable, trailingPlaceable, middlePlaceable, barPlaceable, this.state, this.density);
        return measureScope.layout(layoutWidth, layoutHeight, kotlin.collections.MapsKt.emptyMap(), placement);
    }
}
