/*
 * Draws an animated stick figure for a chosen exercise on a Compose Canvas and holds the pose
 * maths behind it. StickAthlete picks two key poses and six flags for each exercise and keeps a
 * clock, a rep-progress Animatable and a list of speech bubbles in remembered state. It hands that
 * state to launched effects. On each recomposition it blends the key poses by a bend amount with
 * lerpPose and turns the blend into joint points with buildSkeleton, which solves every limb with
 * solveLimb and places hand targets through mirrorOffset. It then passes the joints, a remembered
 * bounding box and the labels to a remembered draw block. drawStick strokes one three-point limb
 * path through offsetPoint, and addSpeechBubble trims a bubble list after each add.
 */
package app.anim;


import F0.c_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.geometry.OffsetKt;

/**
 * Has only static members, and being abstract it is never instantiated.
 */
public abstract class StickAthleteKt {
    /**
     * The standing pose. It is the first end of the finish blend and one of the four poses
     * measured for the bounds. Its negative y values put the body above the y = 0 line that the
     * bounds use as their lowest possible bottom edge.
     */
    public static final Pose restPose = new Pose(OffsetKt.Offset(0.0F, -3.75F), -90.0F, -90.0F, OffsetKt.Offset(0.25F, -3.55F),
            OffsetKt.Offset(-0.1F, -3.55F), OffsetKt.Offset(0.2F, -0.18F), OffsetKt.Offset(-0.2F, -0.18F), 0.0F, 0.0F, false, 0.0F, 0.0F, 0.0F,
            0.0F, 16256);
    /**
     * Drawn at full weight once the set is finished. Its hand targets near y -8.3 sit far above
     * the hip at -3.85. Its elbow signs 1 and -1 make solveLimb bend the two arms to opposite
     * sides.
     */
    public static final Pose crouchPose = new Pose(OffsetKt.Offset(0.0F, -3.85F), -90.0F, -96.0F, OffsetKt.Offset(1.25F, -8.3F),
            OffsetKt.Offset(-0.85F, -8.4F), OffsetKt.Offset(0.25F, -0.18F), OffsetKt.Offset(-0.25F, -0.18F), 0.0F, 0.0F, false, 1.0F, -1.0F, 0.0F,
            0.0F, 13184);
    /**
     * Read by cyclicGet in the static inspection frame when the exercise options are not mirrored.
     */
    public static final List huffPhrases = kotlin.collections.CollectionsKt.listOf(
            new String[]{"huff", "puff", "hff!", "ngh!", "haa", "ugh", "hup!", "breathe"});
    /**
     * The static inspection frame uses these in place of huffPhrases when the options are
     * mirrored.
     */
    public static final List strainPhrases = kotlin.collections.CollectionsKt.listOf(
            new String[]{"hold…", "burning", "shaking", "breathe", "stay", "hnnn"});
    public static final List finishPhrases = kotlin.collections.CollectionsKt.listOf(new String[]{"last ones!", "almost!", "come on!"});

    /**
     * Composable entry point. changedFlags carries a small group of bits per parameter telling
     * whether the caller already knows if that argument changed, and defaultFlags marks which
     * optional arguments were left out. Both are folded into dirty before the skip decision. A
     * null repCount means no rep is being counted, and the figure then loops on its own clock.
     */
    public static final void StickAthlete(Exercise exercise, androidx.compose.ui.Modifier modifier, Integer repCount, int totalReps,
            boolean finished, long color, long secondaryColor, Float primaryValue, Float secondaryValue,
            boolean enabled, Composer composer, int changedFlags, int defaultFlags) {
        // This group is closed by endRestartGroup at the end of the method on both the skip path
        // and the run path, so the two must stay balanced.
        Composer startRestartGroup = composer.startRestartGroup(-852638943);
        int dirty;
        // When the caller left exercise's bits unset, the composer is asked, and 4 (changed) or 2
        // (same) goes into the low bits. Later checks test exerciseDirty == 4 to rebuild the
        // per-exercise state.
        if ((changedFlags & 6) == 0) {
            dirty = (startRestartGroup.changed(exercise) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Same scheme for modifier one slot higher, with 32 for changed and 16 for same.
        if ((changedFlags & 0x30) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        int repCountDefault = defaultFlags & 4;
        Integer currentRepCount;
        // A defaulted repCount gets both bits of its slot set without calling changed(). Its value
        // is replaced with null only if the body runs.
        if (repCountDefault != 0) {
            dirty |= 0x180;
            currentRepCount = repCount;
        } else if ((changedFlags & 0x180) == 0) {
            currentRepCount = repCount;
            dirty |= startRestartGroup.changed(repCount) ? 256 : 128;
        } else {
            currentRepCount = repCount;
        }
        // totalReps and finished follow the same pattern as repCount. Their defaults, 0 and false,
        // are applied only when the body runs.
        int totalRepsDefault = defaultFlags & 8;
        if (totalRepsDefault != 0) {
            dirty |= 0xc00;
        } else if ((changedFlags & 0xc00) == 0) {
            dirty |= startRestartGroup.changed(totalReps) ? 2048 : 1024;
        }
        int finishedDefault = defaultFlags & 0x10;
        if (finishedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changedFlags & 0x6000) == 0) {
            dirty |= startRestartGroup.changed(finished) ? 16384 : 8192;
        }
        // color is the last argument checked with changed(). secondaryColor, primaryValue,
        // secondaryValue and enabled are never passed to changed(), and the fixed pattern ORed in
        // here fills their slots instead.
        int dirtyFlags = ((changedFlags & 0x30000) == 0
                ? dirty | (startRestartGroup.changed(color) ? 131072 : 65536)
                : dirty) | 0x36d80000;
        Float nextPrimaryValue;
        Float nextSecondaryValue;
        // The mask takes the bits that matter for skipping from each slot. The body is skipped
        // only when every one matches the fixed pattern and the composer itself reports that it
        // may skip.
        if ((dirtyFlags & 0x12492493) == 306783378 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            // On a skip the previous output stays on screen, and the optional values pass through
            // unchanged to the restart lambda.
            nextPrimaryValue = primaryValue;
            nextSecondaryValue = secondaryValue;
        } else {
            if (repCountDefault != 0) {
                currentRepCount = null;
            }
            if (totalRepsDefault != 0) {
                totalReps = 0;
            }
            if (finishedDefault != 0) {
                finished = false;
            }
            secondaryColor = G0.v_2.d;
            // Tracing only runs when a trace is in progress, and the string is just the event
            // label.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-852638943, dirtyFlags, -1,
                        "global.tar.greatsage.ui.screens.system.workout.StickAthlete (StickAthlete.kt:238)");
            }
            startRestartGroup.startReplaceGroup(2056079758);
            int exerciseDirty = dirtyFlags & 0xe;
            boolean exerciseChanged = exerciseDirty == 4;
            Object rememberedOptions = startRestartGroup.rememberedValue();
            // Options are rebuilt only when the exercise slot says changed or nothing is stored
            // yet. The same exercise therefore reuses the same FigureOptions object, and
            // changed(figureOptions) in the later groups stays false.
            if (exerciseChanged || rememberedOptions == Composer.Companion.getEmpty()) {
                // The choice is made by ordinal, so case numbers follow the declaration order of
                // the Exercise constants. Each case gives a first key pose, a second key pose, six
                // flags and a trailing int.
                switch (exercise.ordinal()) {
                    case 0:
                        rememberedOptions = new FigureOptions(
                                new Pose(OffsetKt.Offset(-1.05F, -1.675F), -23.5F, -18.0F, OffsetKt.Offset(1.3F, -0.12F),
                                        OffsetKt.Offset(1.1F, -0.12F), OffsetKt.Offset(-4.44F, -0.2F), OffsetKt.Offset(-4.52F, -0.2F), 30.0F,
                                        30.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 15872),
                                new Pose(OffsetKt.Offset(-0.76F, -0.56F), -5.6F, -4.0F, OffsetKt.Offset(1.3F, -0.12F),
                                        OffsetKt.Offset(1.1F, -0.12F), OffsetKt.Offset(-4.44F, -0.2F), OffsetKt.Offset(-4.52F, -0.2F), 30.0F,
                                        30.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 15872),
                                false, false, false, false, true, false, 188);
                        break;
                    case 1:
                        rememberedOptions = new FigureOptions(
                                new Pose(OffsetKt.Offset(0.0F, -3.75F), -90.0F, -90.0F, OffsetKt.Offset(2.55F, -6.0F),
                                        OffsetKt.Offset(2.4F, -6.0F), OffsetKt.Offset(0.2F, -0.18F), OffsetKt.Offset(-0.2F, -0.18F), 0.0F, 0.0F,
                                        false, 0.0F, 0.0F, 0.0F, 0.0F, 16256),
                                new Pose(OffsetKt.Offset(-0.9F, -1.95F), -62.0F, -74.0F, OffsetKt.Offset(2.6F, -4.2F),
                                        OffsetKt.Offset(2.45F, -4.2F), OffsetKt.Offset(0.2F, -0.18F), OffsetKt.Offset(-0.2F, -0.18F), 0.0F, 0.0F,
                                        false, 0.0F, 0.0F, 0.0F, 0.0F, 16256),
                                false, false, false, false, false, false, 252);
                        break;
                    // Both key poses here set handsLocal, so their hand targets are read in torso
                    // coordinates through mirrorOffset. A torso angle of 180 puts the body along
                    // the negative x axis.
                    case 2:
                        rememberedOptions = new FigureOptions(
                                new Pose(OffsetKt.Offset(0.0F, -0.45F), 180.0F, 182.0F, OffsetKt.Offset(-0.75F, 0.42F),
                                        OffsetKt.Offset(-0.6F, 0.42F), OffsetKt.Offset(2.4F, -0.18F), OffsetKt.Offset(2.3F, -0.18F), 0.0F, 0.0F,
                                        true, 0.0F, 0.0F, 0.0F, 0.0F, 15744),
                                new Pose(OffsetKt.Offset(0.0F, -0.45F), -64.0F, -52.0F, OffsetKt.Offset(-0.75F, 0.42F),
                                        OffsetKt.Offset(-0.6F, 0.42F), OffsetKt.Offset(2.4F, -0.18F), OffsetKt.Offset(2.3F, -0.18F), 0.0F, 0.0F,
                                        true, 0.0F, 0.0F, 0.0F, 0.0F, 15744),
                                false, false, false, false, true, false, 188);
                        break;
                    case 3:
                        rememberedOptions = new FigureOptions(
                                new Pose(OffsetKt.Offset(0.0F, -3.75F), -90.0F, -90.0F, OffsetKt.Offset(0.3F, -3.7F),
                                        OffsetKt.Offset(0.1F, -3.7F), OffsetKt.Offset(0.2F, -0.18F), OffsetKt.Offset(-0.2F, -0.18F), 0.0F, 0.0F,
                                        false, 0.0F, 0.0F, 0.0F, 0.0F, 16256),
                                new Pose(OffsetKt.Offset(0.0F, -3.75F), -90.0F, -94.0F, OffsetKt.Offset(0.8F, -5.55F),
                                        OffsetKt.Offset(0.6F, -5.55F), OffsetKt.Offset(0.2F, -0.18F), OffsetKt.Offset(-0.2F, -0.18F), 0.0F, 0.0F,
                                        false, 0.0F, 0.0F, 0.0F, 0.0F, 16256),
                                false, false, false, false, false, true, 124);
                        break;
                    // Foot angles 0 and 180 point the two toes in opposite directions. The elbow
                    // signs swap from -1/1 in the first pose to 1/-1 in the second, so the arms
                    // change bending side across the rep.
                    case 4:
                        rememberedOptions = new FigureOptions(
                                new Pose(OffsetKt.Offset(0.0F, -3.75F), -90.0F, -90.0F, OffsetKt.Offset(0.8F, -3.7F),
                                        OffsetKt.Offset(-0.8F, -3.7F), OffsetKt.Offset(0.38F, -0.18F), OffsetKt.Offset(-0.38F, -0.18F), 0.0F,
                                        180.0F, false, -1.0F, 1.0F, 1.0F, -1.0F, 512),
                                new Pose(OffsetKt.Offset(0.0F, -4.1F), -90.0F, -90.0F, OffsetKt.Offset(1.15F, -8.6F),
                                        OffsetKt.Offset(-1.15F, -8.6F), OffsetKt.Offset(1.55F, -0.35F), OffsetKt.Offset(-1.55F, -0.35F), 0.0F,
                                        180.0F, false, 1.0F, -1.0F, 1.0F, -1.0F, 512),
                                false, true, false, false, false, false, 244);
                        break;
                    // The second key pose is the hold pose with only its hip replaced, using a
                    // value built from the hip and a small Offset. The two poses therefore differ
                    // in the hip alone.
                    case 5: {
                        long hip = OffsetKt.Offset(-1.05F, -1.675F);
                        Pose holdPose = new Pose(hip, -23.5F, -18.0F, OffsetKt.Offset(1.3F, -0.12F), OffsetKt.Offset(1.1F, -0.12F),
                                OffsetKt.Offset(-4.44F, -0.2F), OffsetKt.Offset(-4.52F, -0.2F), 30.0F, 30.0F, false, 0.0F, 0.0F, 0.0F,
                                0.0F, 15872);
                        rememberedOptions = new FigureOptions(holdPose,
                                Pose.withHip(holdPose, c_2.i(hip, OffsetKt.Offset(0.0F, 0.08F))),
                                true, false, false, false, true, false, 184);
                        break;
                    }
                    case 6:
                        rememberedOptions = new FigureOptions(
                                new Pose(OffsetKt.Offset(0.0F, -3.9F), -90.0F, -90.0F, OffsetKt.Offset(0.35F, -9.0F),
                                        OffsetKt.Offset(0.15F, -9.0F), OffsetKt.Offset(-0.7F, -0.9F), OffsetKt.Offset(-0.9F, -0.95F), 0.0F, 0.0F,
                                        false, 0.0F, 0.0F, 0.0F, 0.0F, 16256),
                                new Pose(OffsetKt.Offset(0.1F, -5.9F), -88.0F, -80.0F, OffsetKt.Offset(0.35F, -9.0F),
                                        OffsetKt.Offset(0.15F, -9.0F), OffsetKt.Offset(-0.6F, -2.9F), OffsetKt.Offset(-0.8F, -2.95F), 0.0F, 0.0F,
                                        false, 0.0F, 0.0F, 0.0F, 0.0F, 16256),
                                false, false, true, false, false, false, 236);
                        break;
                    case 7:
                        rememberedOptions = new FigureOptions(
                                new Pose(OffsetKt.Offset(0.0F, -3.35F), -90.0F, -90.0F, OffsetKt.Offset(0.45F, -3.45F),
                                        OffsetKt.Offset(0.2F, -3.45F), OffsetKt.Offset(1.55F, -0.18F), OffsetKt.Offset(-1.6F, -0.18F), 0.0F,
                                        20.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 15872),
                                new Pose(OffsetKt.Offset(0.0F, -2.15F), -90.0F, -88.0F, OffsetKt.Offset(0.45F, -2.25F),
                                        OffsetKt.Offset(0.2F, -2.25F), OffsetKt.Offset(1.55F, -0.18F), OffsetKt.Offset(-1.6F, -0.18F), 0.0F,
                                        20.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 15872),
                                false, false, false, false, false, false, 252);
                        break;
                    // Same hold pattern as case 5, but the pose uses handsLocal, so its hand
                    // targets are in torso coordinates.
                    case 8: {
                        long hip = OffsetKt.Offset(0.0F, -1.95F);
                        Pose holdPose = new Pose(hip, -90.0F, -88.0F, OffsetKt.Offset(-0.8F, 0.5F), OffsetKt.Offset(-0.65F, 0.5F),
                                OffsetKt.Offset(1.85F, -0.18F), OffsetKt.Offset(1.75F, -0.18F), 0.0F, 0.0F, true, 0.0F, 0.0F, 0.0F,
                                0.0F, 15744);
                        rememberedOptions = new FigureOptions(holdPose,
                                Pose.withHip(holdPose, c_2.i(hip, OffsetKt.Offset(0.0F, 0.06F))),
                                true, false, false, true, false, false, 216);
                        break;
                    }
                    case 9:
                        rememberedOptions = new FigureOptions(
                                new Pose(OffsetKt.Offset(0.0F, -3.75F), -90.0F, -90.0F, OffsetKt.Offset(0.45F, -6.15F),
                                        OffsetKt.Offset(0.3F, -6.15F), OffsetKt.Offset(0.2F, -0.18F), OffsetKt.Offset(-0.2F, -0.18F), 0.0F, 0.0F,
                                        false, 0.0F, 0.0F, 0.0F, 0.0F, 16256),
                                new Pose(OffsetKt.Offset(0.0F, -3.75F), -90.0F, -94.0F, OffsetKt.Offset(0.25F, -8.75F),
                                        OffsetKt.Offset(0.1F, -8.75F), OffsetKt.Offset(0.2F, -0.18F), OffsetKt.Offset(-0.2F, -0.18F), 0.0F, 0.0F,
                                        false, 0.0F, 0.0F, 0.0F, 0.0F, 16256),
                                false, false, false, false, false, true, 124);
                        break;
                    case 10:
                        rememberedOptions = new FigureOptions(
                                new Pose(OffsetKt.Offset(-0.55F, -3.45F), -28.0F, -22.0F, OffsetKt.Offset(1.6F, -2.1F),
                                        OffsetKt.Offset(1.45F, -2.1F), OffsetKt.Offset(0.15F, -0.18F), OffsetKt.Offset(-0.25F, -0.18F), 0.0F,
                                        0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 16256),
                                new Pose(OffsetKt.Offset(-0.55F, -3.45F), -28.0F, -24.0F, OffsetKt.Offset(0.85F, -3.7F),
                                        OffsetKt.Offset(0.7F, -3.7F), OffsetKt.Offset(0.15F, -0.18F), OffsetKt.Offset(-0.25F, -0.18F), 0.0F,
                                        0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 16256),
                                false, false, false, false, false, true, 124);
                        break;
                    // Like case 4, but the ankles stay put in both poses and only the hands move,
                    // from (±0.72, -3.58) to (±3.15, -6.0).
                    case 11:
                        rememberedOptions = new FigureOptions(
                                new Pose(OffsetKt.Offset(0.0F, -3.75F), -90.0F, -90.0F, OffsetKt.Offset(0.72F, -3.58F),
                                        OffsetKt.Offset(-0.72F, -3.58F), OffsetKt.Offset(0.3F, -0.18F), OffsetKt.Offset(-0.3F, -0.18F), 0.0F,
                                        180.0F, false, 1.0F, -1.0F, 1.0F, -1.0F, 512),
                                new Pose(OffsetKt.Offset(0.0F, -3.75F), -90.0F, -90.0F, OffsetKt.Offset(3.15F, -6.0F),
                                        OffsetKt.Offset(-3.15F, -6.0F), OffsetKt.Offset(0.3F, -0.18F), OffsetKt.Offset(-0.3F, -0.18F), 0.0F,
                                        180.0F, false, 1.0F, -1.0F, 1.0F, -1.0F, 512),
                                false, true, false, false, false, true, 116);
                        break;
                    case 12:
                        rememberedOptions = new FigureOptions(
                                new Pose(OffsetKt.Offset(0.0F, -3.75F), -90.0F, -84.0F, OffsetKt.Offset(-0.62F, -6.4F),
                                        OffsetKt.Offset(-0.72F, -6.4F), OffsetKt.Offset(0.2F, -0.18F), OffsetKt.Offset(-0.2F, -0.18F), 0.0F, 0.0F,
                                        false, 0.0F, 0.0F, 0.0F, 0.0F, 16256),
                                new Pose(OffsetKt.Offset(0.0F, -3.75F), -90.0F, -92.0F, OffsetKt.Offset(0.2F, -8.8F),
                                        OffsetKt.Offset(0.05F, -8.8F), OffsetKt.Offset(0.2F, -0.18F), OffsetKt.Offset(-0.2F, -0.18F), 0.0F, 0.0F,
                                        false, 0.0F, 0.0F, 0.0F, 0.0F, 16256),
                                false, false, false, false, false, true, 124);
                        break;
                    case 13:
                        rememberedOptions = new FigureOptions(
                                new Pose(OffsetKt.Offset(0.0F, -0.45F), 180.0F, 182.0F, OffsetKt.Offset(-0.3F, -0.15F),
                                        OffsetKt.Offset(-0.45F, -0.15F), OffsetKt.Offset(1.75F, -0.18F), OffsetKt.Offset(1.65F, -0.18F), 0.0F,
                                        0.0F, false, -1.0F, -1.0F, 0.0F, 0.0F, 13184),
                                new Pose(OffsetKt.Offset(0.1F, -1.85F), 149.0F, 170.0F, OffsetKt.Offset(-0.3F, -0.15F),
                                        OffsetKt.Offset(-0.45F, -0.15F), OffsetKt.Offset(1.75F, -0.18F), OffsetKt.Offset(1.65F, -0.18F), 0.0F,
                                        0.0F, false, -1.0F, -1.0F, 0.0F, 0.0F, 13184),
                                false, false, false, false, true, false, 188);
                        break;
                    // An Exercise whose ordinal is above 13 ends composition with
                    // NoWhenBranchMatchedException.
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                startRestartGroup.updateRememberedValue(rememberedOptions);
            }
            FigureOptions figureOptions = (FigureOptions) rememberedOptions;
            startRestartGroup.endReplaceGroup();
            // When set, a single fixed frame is drawn instead of the running animation.
            boolean staticFrame = startRestartGroup.consume(InspectionModeKt.getLocalInspectionMode());
            startRestartGroup.startReplaceGroup(2056082955);
            Object rememberedClock = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedClock == companion.getEmpty()) {
                // Starts at 0 and is remembered without keys, so the clock keeps running across
                // exercise changes for as long as this call site stays in composition.
                rememberedClock = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                startRestartGroup.updateRememberedValue(rememberedClock);
            }
            MutableFloatState clockState = (MutableFloatState) rememberedClock;
            startRestartGroup.endReplaceGroup();
            startRestartGroup.startReplaceGroup(2056084327);
            // In inspection mode no clock effect is launched. The clock then stays at 0, and the
            // fixed time below is used instead.
            if (!staticFrame) {
                kotlin.Unit unitKey = kotlin.Unit.INSTANCE;
                startRestartGroup.startReplaceGroup(2056086032);
                Object rememberedClockEffect = startRestartGroup.rememberedValue();
                if (rememberedClockEffect == companion.getEmpty()) {
                    rememberedClockEffect = new StickAthleteClockEffect(clockState, null);
                    startRestartGroup.updateRememberedValue(rememberedClockEffect);
                }
                kotlin.jvm.functions.Function2 clockEffect = (kotlin.jvm.functions.Function2) rememberedClockEffect;
                startRestartGroup.endReplaceGroup();
                // Keyed on Unit, the clock effect starts once when this call enters composition,
                // and recomposition never restarts it.
                EffectsKt.LaunchedEffect(unitKey, clockEffect, startRestartGroup, 6);
            }
            startRestartGroup.endReplaceGroup();
            float time;
            if (staticFrame) {
                // With no rep count, 0.75 is half of the 1.5 idle cycle, where the idle bend
                // reaches its peak: 0.5 - cos(π)·0.5 = 1.
                time = 0.75F;
            } else {
                time = clockState.getFloatValue();
            }
            startRestartGroup.startReplaceGroup(2056092866);
            Object rememberedProgress = startRestartGroup.rememberedValue();
            if (rememberedProgress == companion.getEmpty()) {
                // Progress starts at 0 and is kept across recompositions. Only the launched
                // rep-progress effect receives it to drive it.
                rememberedProgress = androidx.compose.animation.core.AnimatableKt.Animatable(0.0F, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
                startRestartGroup.updateRememberedValue(rememberedProgress);
            }
            androidx.compose.animation.core.Animatable repProgress = (androidx.compose.animation.core.Animatable) rememberedProgress;
            startRestartGroup.endReplaceGroup();
            startRestartGroup.startReplaceGroup(2056094583);
            int repCountDirty = dirtyFlags & 0x380;
            // The progress lambda is rebuilt when the repCount slot reports a change or a
            // different Animatable instance is stored.
            boolean progressChanged = repCountDirty == 256 | startRestartGroup.changedInstance(repProgress);
            Object rememberedProgressEffect = startRestartGroup.rememberedValue();
            if (progressChanged || rememberedProgressEffect == companion.getEmpty()) {
                rememberedProgressEffect = new RepProgressEffect(currentRepCount, repProgress, null);
                startRestartGroup.updateRememberedValue(rememberedProgressEffect);
            }
            kotlin.jvm.functions.Function2 progressEffect = (kotlin.jvm.functions.Function2) rememberedProgressEffect;
            startRestartGroup.endReplaceGroup();
            int repCountKeyFlags = dirtyFlags >> 6 & 0xe;
            // Keyed on currentRepCount, each new count cancels the running progress effect and
            // starts the current lambda. A null count is a valid key too.
            EffectsKt.LaunchedEffect(currentRepCount, progressEffect, startRestartGroup, repCountKeyFlags);
            startRestartGroup.startReplaceGroup(2056098584);
            boolean bubblesReset = exerciseDirty == 4;
            Object rememberedBubbles = startRestartGroup.rememberedValue();
            // A fresh empty list replaces the old one whenever the exercise changes, so bubbles
            // from the previous exercise vanish. The callout effects below see the new list
            // through changed(bubbles).
            if (bubblesReset || rememberedBubbles == companion.getEmpty()) {
                rememberedBubbles = SnapshotStateKt.mutableStateListOf();
                startRestartGroup.updateRememberedValue(rememberedBubbles);
            }
            SnapshotStateList bubbles = (SnapshotStateList) rememberedBubbles;
            startRestartGroup.endReplaceGroup();
            // How far the figure is between its two key poses.
            float bend;
            // A finished set always draws bend 0. A mirrored hold always draws 1. The other cases
            // depend on whether a rep count is given.
            if (!finished) {
                if (figureOptions.mirrored) {
                    bend = 1.0F;
                } else if (currentRepCount == null) {
                    // Free-running idle cycle of 1.5 time units. At t = 0 the bend is 0, at t =
                    // 0.375 it is 0.5 - cos(π/2)·0.5 = 0.5, and at t = 0.75 it is 1.
                    bend = 0.5F - (float) Math.cos(time % 1.5F / 1.5F * 6.2831855F) * 0.5F;
                } else {
                    float progress = ((Number) repProgress.getValue()).floatValue();
                    // During a rep, progress p gives sin(πp), so p = 0.5 gives full bend 1.
                    // Outside 0.001–0.999 the bend is set to exactly 0, so a resting progress of 0
                    // or 1 draws the first key pose.
                    if (0.001F <= progress && progress <= 0.999F) {
                        bend = (float) Math.sin(((Number) repProgress.getValue()).floatValue() * 3.1415927F);
                    } else {
                        bend = 0.0F;
                    }
                }
            } else {
                bend = 0.0F;
            }
            startRestartGroup.startReplaceGroup(2056116505);
            int finishedDirty = 0xe000 & dirtyFlags;
            // The callout lambda is rebuilt when finished, repCount, totalReps, bubbles or time
            // change. Since time moves every frame, it is rebuilt on most passes. LaunchedEffect
            // still keeps running the lambda it started until currentRepCount changes, so that
            // effect sees the time from its launch.
            boolean repCalloutChanged = finishedDirty == 16384 | repCountDirty == 256
                    | startRestartGroup.changed(bubbles) | startRestartGroup.changed(time)
                    | (dirtyFlags & 0x1c00) == 2048;
            Object rememberedRepCallout = startRestartGroup.rememberedValue();
            if (repCalloutChanged || rememberedRepCallout == companion.getEmpty()) {
                rememberedRepCallout = new RepCalloutEffect(currentRepCount, finished, totalReps, bubbles, time, null);
                startRestartGroup.updateRememberedValue(rememberedRepCallout);
            }
            kotlin.jvm.functions.Function2 repCallout = (kotlin.jvm.functions.Function2) rememberedRepCallout;
            startRestartGroup.endReplaceGroup();
            EffectsKt.LaunchedEffect(currentRepCount, repCallout, startRestartGroup, repCountKeyFlags);
            Boolean finishedKey = finished;
            startRestartGroup.startReplaceGroup(2056123908);
            boolean finishCalloutChanged = finishedDirty == 16384 | startRestartGroup.changed(bubbles)
                    | startRestartGroup.changed(time);
            Object rememberedFinishCallout = startRestartGroup.rememberedValue();
            if (finishCalloutChanged || rememberedFinishCallout == companion.getEmpty()) {
                rememberedFinishCallout = new FlashEffect(finished, bubbles, time, null);
                startRestartGroup.updateRememberedValue(rememberedFinishCallout);
            }
            kotlin.jvm.functions.Function2 finishCallout = (kotlin.jvm.functions.Function2) rememberedFinishCallout;
            startRestartGroup.endReplaceGroup();
            // Keyed on finished, this effect restarts each time finished flips, in either
            // direction.
            EffectsKt.LaunchedEffect(finishedKey, finishCallout, startRestartGroup, dirtyFlags >> 12 & 0xe);
            int idleCycle;
            // Counts completed idle cycles, using 1.8 for mirrored holds and 1.5 otherwise. For t
            // = 3.2 that gives 2 (3.2 / 1.5 = 2.13) or 1 (3.2 / 1.8 = 1.78). Outside the idle case
            // the value stays -1.
            if (currentRepCount == null && !finished && !staticFrame) {
                idleCycle = (int) (time / (figureOptions.mirrored ? 1.8F : 1.5F));
            } else {
                idleCycle = -1;
            }
            Integer idleCycleKey = idleCycle;
            startRestartGroup.startReplaceGroup(2056131313);
            boolean idleCalloutChanged = startRestartGroup.changed(idleCycle) | startRestartGroup.changed(bubbles)
                    | startRestartGroup.changed(time) | startRestartGroup.changed(figureOptions);
            Object rememberedIdleCallout = startRestartGroup.rememberedValue();
            if (idleCalloutChanged || rememberedIdleCallout == companion.getEmpty()) {
                rememberedIdleCallout = new StepLabelEffect(idleCycle, figureOptions, bubbles, time, null);
                startRestartGroup.updateRememberedValue(rememberedIdleCallout);
            }
            kotlin.jvm.functions.Function2 idleCallout = (kotlin.jvm.functions.Function2) rememberedIdleCallout;
            startRestartGroup.endReplaceGroup();
            // Keyed on idleCycle, the step-label effect relaunches once per completed cycle. While
            // the key is held at -1 it never relaunches.
            EffectsKt.LaunchedEffect(idleCycleKey, idleCallout, startRestartGroup, 0);
            List allLabels;
            // The static frame builds one label by hand instead of relying on effects. For time
            // 0.75, cycleIndex is 0, and the label gets createdAt ≈ 0.675 and side 1.0.
            if (staticFrame) {
                int cycleIndex = (int) (time / 1.5F);
                allLabels = kotlin.collections.CollectionsKt.listOf(new LabeledText(
                        finished ? "yes!!" : (String) app.overlay.OverlayUtilsKt.cyclicGet(cycleIndex,
                                figureOptions.mirrored ? StickAthleteKt.strainPhrases : huffPhrases),
                        cycleIndex * 1.5F + 0.67499995F, 1.0F));
            } else {
                // toList copies the snapshot list. The draw block is therefore handed a plain
                // list, and changedInstance(allLabels) sees a new instance on every pass.
                allLabels = bubbles.toList();
            }
            androidx.compose.ui.text.TextMeasurer textMeasurer = androidx.compose.ui.text.TextMeasurerHelperKt.rememberTextMeasurer(0, startRestartGroup, 0, 1);
            Pose celebratePose = StickAthleteKt.crouchPose;
            Pose standingPose = StickAthleteKt.restPose;
            Pose pose;
            // The finish pose is crouchPose at full weight, with a hip bounce added.
            if (finished) {
                Pose lerped = lerpPose(standingPose, celebratePose, 1.0F);
                // The bounce y is -0.25·|sin(5t)|. It reaches -0.25 at t ≈ 0.314 and repeats every
                // π/5 ≈ 0.628 time units.
                long bounce = OffsetKt.Offset(0.0F, Math.abs((float) Math.sin(5.0F * time)) * -0.25F);
                pose = Pose.withHip(lerped, c_2.i(lerped.hip, bounce));
            } else {
                // For a mirrored hold, bend is already 1 here, so the figure stays on the second
                // key pose.
                float amount = figureOptions.mirrored ? 1.0F : bend;
                pose = lerpPose(figureOptions.frontPaint, figureOptions.backPaint, amount);
                if (figureOptions.mirrored) {
                    // Small tremble while a position is held.
                    long shake = OffsetKt.Offset((float) Math.sin(47.0F * time) * 0.02F,
                            (float) Math.sin(31.0F * time) * 0.025F);
                    pose = Pose.withHip(pose, c_2.i(pose.hip, shake));
                }
            }
            // Shoulder and hip spreads are used only for animated options, and never in the finish
            // pose.
            boolean frontFacing = figureOptions.animated && !finished;
            StickJoints joints = buildSkeleton(pose, frontFacing);
            startRestartGroup.startReplaceGroup(2056163244);
            // Bounds are rebuilt only when the exercise changes. They ignore finished, time and
            // bend, so they must already cover every pose that can be drawn.
            boolean boundsChanged = exerciseDirty == 4;
            Object rememberedBounds = startRestartGroup.rememberedValue();
            if (boundsChanged || rememberedBounds == companion.getEmpty()) {
                // Bounding box covering every pose the figure can take for this exercise.
                Pose[] poses = new Pose[4];
                poses[0] = figureOptions.frontPaint;
                poses[1] = figureOptions.backPaint;
                // The blend at 0.5 is measured along with the two key poses, as a sample of the
                // in-between poses.
                poses[2] = lerpPose(poses[0], poses[1], 0.5F);
                // The finish pose is included so the box can stay fixed when finished flips.
                poses[3] = lerpPose(standingPose, celebratePose, 1.0F);
                Iterator iterator = kotlin.collections.CollectionsKt.listOf(poses).iterator();
                // minX and minY start at Float.MAX_VALUE and maxX at -Float.MAX_VALUE, so the
                // first point sets them. maxY starts at 0, so the bottom edge never rises above y
                // = 0.
                float minY = Float.MAX_VALUE;
                float maxX = -3.4028235E38F;
                float maxY = 0.0F;
                float minX = Float.MAX_VALUE;
                while (iterator.hasNext()) {
                    androidx.compose.ui.geometry.Offset[] points = new androidx.compose.ui.geometry.Offset[14];
                    // Skeletons here use the animated flag alone. The spread joints are measured
                    // even though the finish pose is drawn without spreads.
                    StickJoints poseJoints = buildSkeleton((Pose) iterator.next(), figureOptions.animated);
                    points[0] = c_2.box(poseJoints.hip);
                    points[1] = c_2.box(poseJoints.neck);
                    points[2] = c_2.box(poseJoints.handNear);
                    points[3] = c_2.box(poseJoints.handFar);
                    points[4] = c_2.box(poseJoints.elbowNear);
                    points[5] = c_2.box(poseJoints.elbowFar);
                    points[6] = c_2.box(poseJoints.kneeNear);
                    points[7] = c_2.box(poseJoints.kneeFar);
                    points[8] = c_2.box(poseJoints.ankleNear);
                    points[9] = c_2.box(poseJoints.ankleFar);
                    points[10] = c_2.box(poseJoints.toeNear);
                    points[11] = c_2.box(poseJoints.toeFar);
                    points[12] = c_2.box(poseJoints.shoulderNear);
                    points[13] = c_2.box(poseJoints.shoulderFar);
                    for (androidx.compose.ui.geometry.Offset point : kotlin.collections.CollectionsKt.listOf(points)) {
                        long value = F0.c_2.unbox(point);
                        minX = Math.min(minX, c_2.e(value));
                        maxX = Math.max(maxX, c_2.e(value));
                        minY = Math.min(minY, c_2.f(value));
                        maxY = Math.max(maxY, c_2.f(value));
                    }
                    // The head is treated as reaching 0.5 to each side and upward from its center.
                    // The bottom edge is not widened for it.
                    long headCenter = poseJoints.headCenter;
                    minX = Math.min(minX, c_2.e(headCenter) - 0.5F);
                    maxX = Math.max(maxX, c_2.e(headCenter) + 0.5F);
                    minY = Math.min(minY, c_2.f(headCenter) - 0.5F);
                }
                // When the head is shown, the box reaches at least y -10.2 at the top and spans at
                // least -1.6 to 1.9 in x.
                if (figureOptions.showHead) {
                    minY = Math.min(minY, -10.2F);
                    minX = Math.min(minX, -1.6F);
                    maxX = Math.max(maxX, 1.9F);
                }
                float left = figureOptions.showLeftArm ? Math.min(minX, -0.6F) : minX;
                // Pads 0.4 on each side and 0.2 on top. For minX -1.0, maxX 1.5, minY -9.0 and
                // maxY -0.1, the Rect is (-1.4, -9.2, 1.9, 0.0), since the bottom is max(-0.1, 0).
                rememberedBounds = new androidx.compose.ui.geometry.Rect(left - 0.4F, minY - 0.2F, maxX + 0.4F, Math.max(maxY, 0.0F));
                startRestartGroup.updateRememberedValue(rememberedBounds);
            }
            androidx.compose.ui.geometry.Rect bounds = (androidx.compose.ui.geometry.Rect) rememberedBounds;
            startRestartGroup.endReplaceGroup();
            startRestartGroup.startReplaceGroup(2056169469);
            // The draw block is rebuilt when any of its inputs differs: the slot bits of the flag
            // parameters, the bounds, the options, the joints, finished, the facing, bend, time,
            // the label list instance or the text measurer.
            boolean drawChanged = (0xe000000 & dirtyFlags) == 67108864 | startRestartGroup.changed(bounds)
                    | (0x70000000 & dirtyFlags) == 536870912 | (0x380000 & dirtyFlags) == 1048576
                    | startRestartGroup.changed(figureOptions) | (0x70000 & dirtyFlags) == 131072
                    | startRestartGroup.changed(joints) | finishedDirty == 16384
                    | startRestartGroup.changed(frontFacing) | startRestartGroup.changed(bend)
                    | startRestartGroup.changed(time) | startRestartGroup.changedInstance(allLabels)
                    | startRestartGroup.changed(textMeasurer);
            Object rememberedDraw = startRestartGroup.rememberedValue();
            if (drawChanged || rememberedDraw == Composer.Companion.getEmpty()) {
                rememberedDraw = new FigureCanvasRenderer(null, bounds, true, secondaryColor, figureOptions, color,
                        joints, finished, frontFacing, bend, time, allLabels, textMeasurer);
                startRestartGroup.updateRememberedValue(rememberedDraw);
            }
            kotlin.jvm.functions.Function1 drawBlock = (kotlin.jvm.functions.Function1) rememberedDraw;
            startRestartGroup.endReplaceGroup();
            // modifier's slot bits are shifted down to the first slot, since Canvas takes modifier
            // as its first argument.
            androidx.compose.foundation.CanvasKt.Canvas(modifier, drawBlock, startRestartGroup, dirtyFlags >> 3 & 0xe);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            nextSecondaryValue = null;
            enabled = true;
            nextPrimaryValue = null;
        }
        // The restart lambda lets the composer call StickAthlete again with the same arguments. On
        // the run path it carries the applied defaults, with null in both optional value slots and
        // enabled set to true.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FigureComposableLambda(exercise, modifier, currentRepCount, totalReps,
                    finished, color, secondaryColor, nextPrimaryValue, nextSecondaryValue, enabled, changedFlags,
                    defaultFlags));
        }
    }

    /**
     * Passes point and scale to c_2.j and combines the result with origin through c_2.i. drawStick
     * calls it twice for each of its three points, once per coordinate.
     */
    public static final long offsetPoint(long origin, float scale, long point) {
        return c_2.i(origin, c_2.j(point, scale));
    }

    /**
     * Strokes one limb as an open path from, middle, to. alpha scales the opacity of both strokes,
     * and width sets the line width, with the halo 3.2 times wider.
     */
    public static final void drawStick(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, long haloColor, long lineColor, long origin, float scale,
            long from, long middle, long to, float alpha, float width) {
        androidx.compose.ui.graphics.Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
        path.moveTo(c_2.e(offsetPoint(origin, scale, from)), c_2.f(offsetPoint(origin, scale, from)));
        path.lineTo(c_2.e(offsetPoint(origin, scale, middle)), c_2.f(offsetPoint(origin, scale, middle)));
        path.lineTo(c_2.e(offsetPoint(origin, scale, to)), c_2.f(offsetPoint(origin, scale, to)));
        // Wide faint halo first, then the line itself on top.
        I0.d_2.H(drawScope, path, G0.v_2.c(haloColor, 0.16F * alpha), 0.0F,
                compat.compose.Strokes.stroke(3.2F * width, 0.0F, 1, 1, null, 18), 52);
        I0.d_2.H(drawScope, path, G0.v_2.c(lineColor, alpha), 0.0F, compat.compose.Strokes.stroke(width, 0.0F, 1, 1, null, 18), 52);
    }

    /**
     * The side value comes from the list size before the add: an empty list gives 1.0 and a list
     * of one gives -1.0. Once an add makes the size 5, the oldest entry at index 0 is dropped.
     */
    public static final void addSpeechBubble(SnapshotStateList snapshotStateList, float createdAt, String text) {
        snapshotStateList.add(new LabeledText(text, createdAt, snapshotStateList.size() % 2 == 0 ? 1.0F : -1.0F));
        if (snapshotStateList.size() > 4) {
            snapshotStateList.remove(0);
        }
    }

    /**
     * Blends each Pose field separately through lerpFloat or lerpOffset with the same amount. Only
     * handsLocal is copied rather than blended.
     */
    public static final Pose lerpPose(Pose pose, Pose pose2, float amount) {
        long hip = lerpOffset(pose.hip, amount, pose2.hip);
        float torso = lerpFloat(pose.torso, pose2.torso, amount);
        float head = lerpFloat(pose.head, pose2.head, amount);
        long handNear = lerpOffset(pose.handNear, amount, pose2.handNear);
        long handFar = lerpOffset(pose.handFar, amount, pose2.handFar);
        long ankleNear = lerpOffset(pose.ankleNear, amount, pose2.ankleNear);
        long ankleFar = lerpOffset(pose.ankleFar, amount, pose2.ankleFar);
        float footNear = lerpFloat(pose.footNear, pose2.footNear, amount);
        float footFar = lerpFloat(pose.footFar, pose2.footFar, amount);
        // The knee and elbow bend signs are blended too, so amount 1.0 gives the second pose's
        // signs. handsLocal always comes from the first pose, whatever amount is.
        float kneeNear = lerpFloat(pose.kneeNear, pose2.kneeNear, amount);
        float kneeFar = lerpFloat(pose.kneeFar, pose2.kneeFar, amount);
        boolean handsLocal = pose.handsLocal;
        float elbowNear = lerpFloat(pose.elbowNear, pose2.elbowNear, amount);
        float elbowFar = lerpFloat(pose.elbowFar, pose2.elbowFar, amount);
        // The knee values are computed before the elbows, but this constructor takes the elbows
        // first and the knees last.
        return new Pose(hip, torso, head, handNear, handFar, ankleNear, ankleFar, footNear, footFar, handsLocal,
                elbowNear, elbowFar, kneeNear, kneeFar);
    }

    /**
     * Takes degrees, converts them to radians and returns (cos, sin). For example, 0 gives (1, 0)
     * and -90 gives about (0, -1). With canvas y growing downward, -90 points the torso straight
     * up.
     */
    public static final long angleToUnitVector(float degrees) {
        double radians = degrees * 3.1415927F / 180.0F;
        return OffsetKt.Offset((float) Math.cos(radians), (float) Math.sin(radians));
    }

    /**
     * Two-segment limb solver: returns the middle joint and the end point, with the end pulled within reach.
     */
    public static final kotlin.Pair solveLimb(long start, long target, float upperLength, float lowerLength,
            float bendSign) {
        // delta is taken from target and start through c_2.h. Its x and y, read by c_2.e and
        // c_2.f, give the distance and the direction angle.
        long delta = c_2.h(target, start);
        // The distance is clamped so the two segments can always meet. Arms (1.4, 1.25) allow 0.16
        // to 2.649 and legs (1.9, 1.8) allow 0.11 to 3.699. The positive floor also keeps
        // 2·upperLength·reach from being zero in the division below.
        float reach = kotlin.ranges.RangesKt.coerceIn((float) Math.hypot(c_2.e(delta), c_2.f(delta)),
                Math.abs(upperLength - lowerLength) + 0.01F, upperLength + lowerLength - 0.001F);
        float direction = (float) Math.atan2(c_2.f(delta), c_2.e(delta));
        // This is the law of cosines for the angle at start. For a leg with reach 3.0, (9 + 3.61 -
        // 3.24) / 11.4 ≈ 0.822 gives about 34.7°. bendSign multiplies that angle, so 1 and -1 put
        // the joint on opposite sides and 0 keeps it on the straight line.
        double jointAngle = bendSign * (float) Math.acos(kotlin.ranges.RangesKt.coerceIn(
                (reach * reach + upperLength * upperLength - lowerLength * lowerLength) / (2 * upperLength * reach),
                -1.0F, 1.0F)) + direction;
        long joint = c_2.i(start, c_2.j(OffsetKt.Offset((float) Math.cos(jointAngle), (float) Math.sin(jointAngle)),
                upperLength));
        // The end point is placed along the original direction at the clamped reach, so a target
        // out of range yields an end point short of it.
        double directionAngle = direction;
        long end = c_2.i(start, c_2.j(OffsetKt.Offset((float) Math.cos(directionAngle), (float) Math.sin(directionAngle)),
                reach));
        // Both points are boxed as Offset because Pair holds objects. Callers unbox them with
        // c_2.unbox.
        androidx.compose.ui.geometry.Offset jointPoint = c_2.box(joint);
        androidx.compose.ui.geometry.Offset endPoint = c_2.box(end);
        return new kotlin.Pair(jointPoint, endPoint);
    }

    public static final float lerpFloat(float from, float to, float amount) {
        // L0.L_2.c receives the arguments in the order to, from, amount, from, not in this
        // method's own order.
        return L0.L_2.c(to, from, amount, from);
    }

    /**
     * Blends x and y separately with lerpFloat. The argument order here is from, amount, to,
     * unlike lerpFloat's from, to, amount.
     */
    public static final long lerpOffset(long from, float amount, long to) {
        return OffsetKt.Offset(lerpFloat(c_2.e(from), c_2.e(to), amount), lerpFloat(c_2.f(from), c_2.f(to), amount));
    }

    /**
     * Builds every joint from the hip outward. The neck comes from the torso angle with length
     * 2.45. Head points lie at 0.32 and 0.82 along the head angle from the neck. Limbs are solved
     * from shoulders and hips, and toes come from the ankles.
     */
    public static final StickJoints buildSkeleton(Pose pose, boolean frontFacing) {
        long torsoDirection = angleToUnitVector(pose.torso);
        long torsoVector = c_2.j(torsoDirection, 2.45F);
        long hip = pose.hip;
        long neck = c_2.i(hip, torsoVector);
        float headAngle = pose.head;
        long headNear = c_2.i(neck, c_2.j(angleToUnitVector(headAngle), 0.32F));
        long headCenter = c_2.i(neck, c_2.j(angleToUnitVector(headAngle), 0.82F));
        // Spreads are non-zero only when front facing: 0.62 in x at the shoulders and 0.32 at the
        // hips. The near joints use c_2.i and the far joints use c_2.h.
        long hipSpread = 0L;
        long shoulderSpread;
        if (frontFacing) {
            shoulderSpread = OffsetKt.Offset(0.62F, 0.0F);
        } else {
            shoulderSpread = 0L;
        }
        if (frontFacing) {
            hipSpread = OffsetKt.Offset(0.32F, 0.0F);
        }
        long shoulderNear = c_2.i(neck, shoulderSpread);
        long shoulderFar = c_2.h(neck, shoulderSpread);
        long hipNear = c_2.i(hip, hipSpread);
        long hipFar = c_2.h(hip, hipSpread);
        // Arms use segment lengths 1.4 and 1.25, with hand targets passed through mirrorOffset
        // using the neck and torso direction. Legs below use 1.9 and 1.8 and take their ankle
        // targets as given.
        kotlin.Pair nearArm = solveLimb(shoulderNear, mirrorOffset(pose, neck, torsoDirection, pose.handNear), 1.4F,
                1.25F, pose.elbowNear);
        long elbowNear = F0.c_2.unbox(nearArm.getFirst());
        long handNear = F0.c_2.unbox(nearArm.getSecond());
        kotlin.Pair farArm = solveLimb(shoulderFar, mirrorOffset(pose, neck, torsoDirection, pose.handFar), 1.4F, 1.25F,
                pose.elbowFar);
        long elbowFar = F0.c_2.unbox(farArm.getFirst());
        long handFar = F0.c_2.unbox(farArm.getSecond());
        float kneeNearBend = pose.kneeNear;
        kotlin.Pair nearLeg = solveLimb(hipNear, pose.ankleNear, 1.9F, 1.8F, kneeNearBend);
        long kneeNear = F0.c_2.unbox(nearLeg.getFirst());
        long ankleNear = F0.c_2.unbox(nearLeg.getSecond());
        float kneeFarBend = pose.kneeFar;
        kotlin.Pair farLeg = solveLimb(hipFar, pose.ankleFar, 1.9F, 1.8F, kneeFarBend);
        long kneeFar = F0.c_2.unbox(farLeg.getFirst());
        long ankleFar = F0.c_2.unbox(farLeg.getSecond());
        // Each toe lies 0.65 along its foot angle from the solved ankle. A foot angle of 180
        // points the toe the opposite way from 0.
        long toeNear = c_2.i(ankleNear, c_2.j(angleToUnitVector(pose.footNear), 0.65F));
        long toeFar = c_2.i(ankleFar, c_2.j(angleToUnitVector(pose.footFar), 0.65F));
        // The returned hip is the pose's own hip, not hipNear or hipFar, and the head angle is
        // passed through for drawing.
        long poseHip = pose.hip;
        float poseHead = pose.head;
        return new StickJoints(poseHip, neck, headNear, headCenter, shoulderNear, shoulderFar, hipNear, hipFar,
                elbowNear, handNear, elbowFar, handFar, kneeNear, ankleNear, toeNear, kneeFar, ankleFar, toeFar,
                poseHead);
    }

    /**
     * Turns a hand target given in torso coordinates into a world point when the pose uses local hands.
     */
    public static final long mirrorOffset(Pose pose, long origin, long axis, long target) {
        // When handsLocal is false, the target is returned unchanged. Otherwise its x component
        // goes along the torso axis from origin, and its y component along the direction at torso
        // + 90°. For torso -90, that second direction is 0°, which is (1, 0).
        return pose.handsLocal
                ? c_2.i(c_2.i(origin, c_2.j(axis, c_2.e(target))),
                        c_2.j(angleToUnitVector(pose.torso + 90.0F), c_2.f(target)))
                : target;
    }
}
