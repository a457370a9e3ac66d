/*
 * Draws a composable robot head and picks its look from provider and model text. RobotHead turns
 * the look's shape into a shared BlobShape and derives padded bitmap layout (LightParams), color
 * schemes and a long-lived RobotState. It then allocates an ARGB bitmap with a Canvas and hands
 * everything to a CachedCanvasDraw that paints inside a box node. When animate is true, a launched
 * frame loop drives a long state that the painter also captures, and a change of assistant state
 * resets RobotState timers during composition. lookFor lower-cases provider/model text and tests
 * keyword groups in a fixed order, where the first match wins.
 */
package app.mesh;

import androidx.compose.ui.semantics.SemanticsModifierKt;


import app.core.CodedException;

import app.flow.Alignments;

import androidx.compose.ui.Modifier;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;

import app.layout.Divider;



import app.motion.Easing;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.node.NodeSetters;

import app.reader.PaletteMapper;

import androidx.compose.ui.layout.MeasurePolicy;

import app.strings.StringConcat;

import app.text.Oscillator;

import app.ui.compose.UiHelpers;

import app.ui.screens3.MultiActionRunnable;

import androidx.compose.ui.unit.Density;
import app.animation.MultiLambda;


import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.LruCache;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import compat.compose.Updater;

import java.util.HashMap;
import java.util.Locale;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public abstract class RobotHeads {
    /**
     * Android LruCache of size 24; with the default sizeOf each entry counts as one, so a 25th
     * entry evicts the least recently used.
     */
    public static final LruCache cache = new LruCache(24);

    /**
     * Follows the Compose calling convention: changed packs three-bit slots per parameter from bit
     * 1 (assistantState, look, size, modifier, animate, extended, detailed, ambientLevel,
     * onClick), and in defaults only bits 0x80 (ambientLevel) and 0x100 (onClick) are read.
     */
    public static final void RobotHead(AssistantState assistantState, RobotLook look, float size, Modifier modifier, boolean animate, boolean extended, boolean detailed, double ambientLevel, Function0 onClick, Composer composer, int changed, int defaults) {
        // The restart group is closed by endRestartGroup at the end on both the skipping and the
        // full path, so every exit must pass through it.
        Composer restartComposer = composer.startRestartGroup(-320623761);
        int dirty;
        // A slot value of 0 means unknown, 1 unchanged, 2 changed and 3 static. When the caller
        // left slot 0 unknown, the composer compares and stores 4 (changed) or 2 (unchanged); each
        // later parameter repeats this three bits higher.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(assistantState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(look) ? 32 : 16;
        }
        // The modifier slot is set to 3 (static) without any comparison, so a new modifier alone
        // never stops skipping.
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (restartComposer.changed(size) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirty2 |= restartComposer.changed(animate) ? 16384 : 8192;
        }
        // extended and detailed are never compared and are marked unchanged; the defaults step
        // clears these slots again because both are derived from size there.
        if ((0x30000 & changed) == 0) {
            dirty2 |= 0x10000;
        }
        if ((0x180000 & changed) == 0) {
            dirty2 |= 0x80000;
        }
        // A set default bit marks the slot static and skips the comparison; ambientLevel then
        // becomes 0.37 on the defaults path.
        int ambientDefault = 0x80 & defaults;
        if (ambientDefault != 0) {
            dirty2 |= 0xc00000;
        } else if ((0xc00000 & changed) == 0) {
            dirty2 |= restartComposer.changed(ambientLevel) ? 8388608 : 4194304;
        }
        int onClickDefault = 0x100 & defaults;
        Function0 clickAction;
        if (onClickDefault != 0) {
            dirty2 |= 0x6000000;
            clickAction = onClick;
        } else {
            clickAction = onClick;
            if ((changed & 0x6000000) == 0) {
                dirty2 |= restartComposer.changedInstance(onClick) ? 67108864 : 33554432;
            }
        }
        double ambient;
        boolean extendedValue;
        Modifier modifierValue;
        boolean detailedValue;
        Function0 clickValue;
        // The body is skipped only when bit 0 is clear, every slot's low bit is set (unchanged or
        // static) and the composer allows skipping. For example, a new look puts 2 in slot 1, bit
        // 4 is then clear, and the head recomposes. On a skip the incoming values go unchanged to
        // the restart lambda.
        if ((dirty2 & 0x2492493) == 38347922 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            extendedValue = extended;
            clickValue = clickAction;
            detailedValue = detailed;
            ambient = ambientLevel;
            modifierValue = modifier;
        } else {
            restartComposer.startDefaults();
            int dirty3;
            // With bit 0 of changed set and defaults still valid, the defaults group is skipped
            // and the passed values are kept as already resolved.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                dirty3 = dirty2 & ~0x3f0000;
                modifierValue = modifier;
            } else {
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // Whatever the caller passed, extended and detailed are overwritten from size: 56
                // dp or more turns both on, so 40 gives false and 56 gives true. Float.compare
                // ranks NaN above 56, so a NaN size turns them on.
                if (Float.compare(size, 56) >= 0) {
                    extended = true;
                } else {
                    extended = false;
                }
                if (Float.compare(size, 56) >= 0) {
                    detailed = true;
                } else {
                    detailed = false;
                }
                dirty3 = dirty2 & ~0x3f0000;
                if (ambientDefault != 0) {
                    ambientLevel = 0.37;
                }
                // In both branches the modifier becomes the empty Modifier; with the onClick
                // default bit set the click action becomes null, which later leaves the head
                // without a click handler.
                if (onClickDefault != 0) {
                    modifierValue = modifierCompanion;
                    clickAction = null;
                } else {
                    modifierValue = modifierCompanion;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-320623761, dirty3, -1, "global.tar.greatsage.ui.components.robot.RobotHead (RobotHead.kt:75)");
            }
            // size is in dp, and the current LocalDensity turns it into the pixel size used by all
            // bitmap geometry.
            float sizePx = compat.compose.DrawScopeCalls.toPx(restartComposer.consume(CompositionLocalsKt.getLocalDensity()), size);
            BubbleState lookShape = look.shape;
            restartComposer.startReplaceGroup(-1724916565);
            boolean zChanged = restartComposer.changed(lookShape);
            Object objRememberedValue = restartComposer.rememberedValue();
            // One BlobShape is built per BubbleState and kept in the shared MeshGeometry.cache
            // under its lock, so heads with the same shape reuse it.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                BubbleState shapeKey = look.shape;
                HashMap shapeCache = MeshGeometry.shapeCache;
                BlobShape shapeForLook;
                // Built shapes are shared across all heads
                synchronized (shapeCache) {
                    Object cached = shapeCache.get(shapeKey);
                    if (cached == null) {
                        // Geometry is chosen by the enum's ordinal, not its name, so reordering
                        // BubbleState constants changes which geometry each shape receives.
                        int ordinal = shapeKey.ordinal();
                        BlobShape built;
                        // Only ordinals 0 to 3 have geometry, and any other constant throws. A new
                        // BubbleState constant needs its own branch here.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new CodedException(false);
                                    }
                                    // Ordinal 3 takes its points from MeshGeometry.hexagonRing()
                                    // with its own two angle lists, while ordinals 0 to 2 share
                                    // pairAngles and quadAngles.
                                    built = MeshGeometry.createShape(shapeKey, MeshGeometry.hexagonRing(), 0.16, 0.58, CollectionsKt.listOf(new Double[]{60.0, 120.0}),
                                            CollectionsKt.listOf(new Double[]{-120.0, -60.0, 60.0, 120.0}));
                                } else {
                                    built = MeshGeometry.createShape(shapeKey, CollectionsKt.listOf(new double[]{0.0, 0.0}), 0.46, 0.56, MeshGeometry.pairAngles, MeshGeometry.quadAngles);
                                }
                            } else {
                                // Ordinal 1 uses four points at ±0.22 on both axes; ordinal 0
                                // below uses four at ±0.29 by ±0.17, wider than tall, and ordinal
                                // 2 a single point at the origin.
                                built = MeshGeometry.createShape(shapeKey,
                                        CollectionsKt.listOf(new double[][]{{-0.22, -0.22}, {0.22, -0.22}, {0.22, 0.22},
                                        {-0.22, 0.22}}), 0.2, 0.6, MeshGeometry.pairAngles, MeshGeometry.quadAngles);
                            }
                        } else {
                            built = MeshGeometry.createShape(shapeKey,
                                    CollectionsKt.listOf(new double[][]{{-0.29, -0.17}, {0.29, -0.17}, {0.29, 0.17}, {-0.29, 0.17}}),
                                    0.21, 0.6, MeshGeometry.pairAngles, MeshGeometry.quadAngles);
                        }
                        // The check and the put happen under the same lock, so two heads composing
                        // the same new shape at once cannot both build it.
                        shapeCache.put(shapeKey, built);
                        cached = built;
                    }
                    shapeForLook = (BlobShape) cached;
                }
                // Remembering the shared instance under look.shape means the lock is taken again
                // only when the shape changes.
                restartComposer.updateRememberedValue(shapeForLook);
                objRememberedValue = shapeForLook;
            }
            BlobShape blobShape = (BlobShape) objRememberedValue;
            restartComposer.endReplaceGroup();
            BubbleState geometryShape = look.shape;
            restartComposer.startReplaceGroup(-1724914655);
            // LightParams depend on the shape extents, extended and the pixel size, and are
            // rebuilt when any of these changes; detailed plays no part.
            boolean geometryChanged = restartComposer.changed(geometryShape) | restartComposer.changed(extended) | restartComposer.changed(sizePx);
            Object objRememberedValue2 = restartComposer.rememberedValue();
            if (geometryChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                double[] lightDirection = RobotMath.lightDirection;
                // Fit the shape plus its side parts into the bitmap and pad the edges
                double sideWidth;
                if (extended) {
                    sideWidth = 0.3216;
                } else {
                    sideWidth = 0.035;
                }
                double two = 2;
                double halfWidth = blobShape.halfWidth;
                double totalWidth = two * halfWidth + sideWidth;
                double halfHeight = blobShape.halfHeight + 0.105;
                double sizeValue = sizePx;
                double usable = 0.9 * sizeValue;
                // The scale fits the full width (two half-widths plus sideWidth) and the full
                // height (twice halfHeight, which already includes 0.105 of padding) into 90% of
                // the pixel size. Example: 100 px, extended, halfWidth 0.5, shape halfHeight 0.4.
                // totalWidth is 1.3216 and halfHeight is 0.505. scale = min(90/1.3216, 90/1.01) ≈
                // 68.1, so width is the limit, and marginX = (100 − 90) / 2 = 5.
                double scale = Math.min(usable / totalWidth, usable / (halfHeight * two));
                double marginX = (sizeValue - totalWidth * scale) / two;
                double originX = Oscillator.project(halfWidth, sideWidth, scale, marginX);
                double leftReach = (extended ? 0.48 : 0.43) * scale;
                double rightReach = Oscillator.project(halfWidth, 0.22, scale, originX);
                double bottomReach = Oscillator.project(halfHeight, 0.12, scale, sizePx / 2);
                // Side parts that reach past the left margin need extra columns. In the example,
                // leftReach ≈ 0.48 × 68.1 ≈ 32.7, the overflow is ≈ 27.7 and padLeft = ceil(28.7)
                // = 29. Adding 1 before ceil keeps every pad at least 1 px even when nothing
                // overflows.
                double leftOverflow = Math.max(0.0, leftReach - marginX);
                double one = 1;
                int padLeft = (int) Math.ceil(leftOverflow + one);
                int padRight = (int) Math.ceil(Math.max(0.0, rightReach - sizeValue) + one);
                int padBottom = (int) Math.ceil(Math.max(0.0, bottomReach - sizeValue) + one);
                // The vertical center is sizePx/2 + padBottom and the horizontal origin is originX
                // + padLeft, both in padded-bitmap pixels.
                LightParams newParams = new LightParams(sizePx, padLeft, padRight, padBottom, scale, sizeValue / 2.0 + padBottom, padLeft + originX);
                restartComposer.updateRememberedValue(newParams);
                objRememberedValue2 = newParams;
            }
            LightParams lightParams = (LightParams) objRememberedValue2;
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(-1724912001);
            // Slot 1 reading 2 (32) means a new look was seen; only then, or on first composition,
            // are the color schemes rebuilt.
            int lookDirty = dirty3 & 0x70;
            int lookChanged = lookDirty == 32 ? 1 : 0;
            Object objRememberedValue3 = restartComposer.rememberedValue();
            if (lookChanged != 0 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                int shell = look.shell;
                int trim = look.trim;
                int led = look.led;
                // shell feeds the primary scheme and trim the secondary, while led is kept as its
                // raw unpacked values.
                RobotGlowSet newGlowSet = new RobotGlowSet(new ColorScheme(0.05, 0.15, 0.55, 70.0, 0.9, Colors.fromRgb(RobotMath.unpackRgb(shell))),
                        new ColorScheme(0.2, 0.65, 0.8, 45.0, 0.7, Colors.fromRgb(RobotMath.unpackRgb(trim))), RobotMath.unpackRgb(led));
                restartComposer.updateRememberedValue(newGlowSet);
                objRememberedValue3 = newGlowSet;
            }
            RobotGlowSet robotGlowSet = (RobotGlowSet) objRememberedValue3;
            Object objRememberInlineComposerMarker = Easing.remember(restartComposer, -1724909413);
            Composer.Companion companion = Composer.Companion;
            if (objRememberInlineComposerMarker == companion.getEmpty()) {
                // Each head gets one SphereRenderer, created on first composition and kept as long
                // as this slot lives.
                objRememberInlineComposerMarker = new SphereRenderer();
                restartComposer.updateRememberedValue(objRememberInlineComposerMarker);
            }
            SphereRenderer sphereRenderer = (SphereRenderer) objRememberInlineComposerMarker;
            Object objRememberInlineComposerMarker2 = Easing.remember(restartComposer, -1724908095);
            if (objRememberInlineComposerMarker2 == companion.getEmpty()) {
                // RobotState is created once with the first ambientLevel and assistantState. This
                // method passes no later ambientLevel to the existing instance; state changes are
                // handled just below.
                objRememberInlineComposerMarker2 = new RobotState(ambient = ambientLevel, assistantState);
                restartComposer.updateRememberedValue(objRememberInlineComposerMarker2);
            } else {
                ambient = ambientLevel;
            }
            RobotState robotState = (RobotState) objRememberInlineComposerMarker2;
            restartComposer.endReplaceGroup();
            // This runs during every composition pass but acts only when the state differs from
            // the last one seen. It then resets glow and heat and sets cap from robotState.speed
            // plus a delay. HAPPY waits 0.2 and starts a trail. Any other state waits from 3 up to
            // just under 7, so speed 10 with a draw of 0.5 gives cap 15.
            if (assistantState != robotState.primaryAnchor) {
                robotState.primaryAnchor = assistantState;
                robotState.glow = 0.0;
                robotState.heat = 0.0;
                double clock = robotState.speed;
                AssistantState happy = AssistantState.HAPPY;
                double delay;
                if (assistantState == happy) {
                    delay = 0.2;
                } else {
                    delay = 3 + robotState.rng.nextDouble() * 4;
                }
                robotState.cap = clock + delay;
                if (assistantState == happy) {
                    robotState.initTrail(0.22, 1.0);
                }
            }
            int iWidth = lightParams.width();
            int iHeight = lightParams.height();
            restartComposer.startReplaceGroup(-1724905842);
            boolean zChanged2 = restartComposer.changed(iWidth) | restartComposer.changed(iHeight);
            Object objRememberedValue4 = restartComposer.rememberedValue();
            if (zChanged2 || objRememberedValue4 == companion.getEmpty()) {
                // The bitmap is reallocated only when the padded width or height changes.
                objRememberedValue4 = Bitmap.createBitmap(lightParams.width(), lightParams.height(), Bitmap.Config.ARGB_8888);
                restartComposer.updateRememberedValue(objRememberedValue4);
            }
            Bitmap bitmap = (Bitmap) objRememberedValue4;
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(-1724901662);
            boolean bitmapChanged = restartComposer.changed(bitmap);
            Object objRememberedValue5 = restartComposer.rememberedValue();
            if (bitmapChanged || objRememberedValue5 == companion.getEmpty()) {
                // A new Canvas is bound whenever the bitmap instance changes, so drawing follows
                // the current bitmap.
                objRememberedValue5 = new Canvas(bitmap);
                restartComposer.updateRememberedValue(objRememberedValue5);
            }
            Canvas canvas = (Canvas) objRememberedValue5;
            Object objRememberInlineComposerMarker3 = Easing.remember(restartComposer, -1724900062);
            if (objRememberInlineComposerMarker3 == companion.getEmpty()) {
                // This long state starts at 0 and the same instance goes to both the frame loop
                // and the painter.
                objRememberInlineComposerMarker3 = SnapshotLongStateKt.mutableLongStateOf(0L);
                restartComposer.updateRememberedValue(objRememberInlineComposerMarker3);
            }
            MutableLongState mutableLongState = (MutableLongState) objRememberInlineComposerMarker3;
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(-1724898532);
            // With animate false no frame loop runs. Because the effect key is Unit, the loop
            // starts when this group enters composition and a rebuilt lambda does not restart it.
            // It is cancelled when animate turns false and the group leaves composition.
            if (animate) {
                Unit effectKey = Unit.INSTANCE;
                restartComposer.startReplaceGroup(-1724897296);
                boolean zChangedInstance3 = restartComposer.changedInstance(robotState);
                Object objRememberedValue6 = restartComposer.rememberedValue();
                if (zChangedInstance3 || objRememberedValue6 == companion.getEmpty()) {
                    objRememberedValue6 = RobotFrames.frameLoop(new MultiLambda(new kotlin.jvm.internal.Ref.LongRef(), robotState, mutableLongState, 11));
                    restartComposer.updateRememberedValue(objRememberedValue6);
                }
                Function2 effect = (Function2) objRememberedValue6;
                restartComposer.endReplaceGroup();
                EffectsKt.LaunchedEffect(effectKey, effect, restartComposer, 6);
            }
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(-1724888026);
            Modifier clickModifier;
            // The head is clickable only when a click action survived the defaults step; otherwise
            // an empty Modifier is used.
            if (clickAction != null) {
                Modifier.Companion modifierCompanion = Modifier.Companion;
                restartComposer.startReplaceGroup(-1724886906);
                Object objRememberedValue7 = restartComposer.rememberedValue();
                MutableInteractionSource rememberedState = (MutableInteractionSource) (objRememberedValue7 == companion.getEmpty() ? Oscillator.newState(restartComposer) : objRememberedValue7);
                restartComposer.endReplaceGroup();
                restartComposer.startReplaceGroup(-1724885405);
                // The handler is rebuilt when animate changed (slot 4 reading 2, 16384), when
                // onClick changed (slot 8 reading 2, 67108864), or when another RobotState
                // instance is remembered.
                boolean clickChanged = (dirty3 & 0xe000) == 16384 | restartComposer.changedInstance(robotState) | (dirty3 & 0xe000000) == 67108864;
                Object objRememberedValue8 = restartComposer.rememberedValue();
                if (!clickChanged && objRememberedValue8 != companion.getEmpty()) {
                    clickValue = clickAction;
                } else {
                    objRememberedValue8 = new MultiActionRunnable(animate, robotState, clickValue = clickAction, 9);
                    restartComposer.updateRememberedValue(objRememberedValue8);
                }
                Function0 clickHandler = (Function0) objRememberedValue8;
                restartComposer.endReplaceGroup();
                clickModifier = androidx.compose.foundation.a_2.f(modifierCompanion, rememberedState, null, false, null, clickHandler, 28);
            } else {
                clickValue = clickAction;
                clickModifier = Modifier.Companion;
            }
            restartComposer.endReplaceGroup();
            Modifier sizedModifier = androidx.compose.foundation.layout.c_2.o(modifierValue, size).then(clickModifier);
            restartComposer.startReplaceGroup(-1724882175);
            int stateDirty = dirty3 & 0xe;
            // The semantics block is rebuilt when look (32) or assistantState (slot 0 reading 2,
            // that is 4) changed, because it is built from both.
            int semanticsChanged = (lookDirty == 32 ? 1 : 0) | (stateDirty == 4 ? 1 : 0);
            Object objRememberedValue9 = restartComposer.rememberedValue();
            if (semanticsChanged != 0 || objRememberedValue9 == companion.getEmpty()) {
                objRememberedValue9 = new PaletteMapper(22, look, assistantState);
                restartComposer.updateRememberedValue(objRememberedValue9);
            }
            Function1 semanticsBlock = (Function1) objRememberedValue9;
            restartComposer.endReplaceGroup();
            Modifier semanticsModifier = SemanticsModifierKt.semantics(sizedModifier, false, semanticsBlock);
            // Emits a box node aligned top-start. It creates a node when inserting and reuses the
            // existing one otherwise, then writes the measure policy, composition locals, key hash
            // and modifier, in that order, before the canvas child.
            MeasurePolicy measurePolicy = Divider.boxMeasurePolicy(Alignments.TOP_START, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, semanticsModifier);
            Function0 nodeFactory = NodeSetters.constructor;
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(restartComposer);
            Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, NodeSetters.setCompositionLocalMap);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only for a new node or when it differs from the stored one.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, NodeSetters.setModifier);
            // The drawing canvas gets a fresh modifier built from size alone, so the click and
            // semantics stay on the outer box.
            Modifier canvasModifier = androidx.compose.foundation.layout.c_2.o(Modifier.Companion, size);
            restartComposer.startReplaceGroup(803589579);
            boolean animateChanged;
            if ((dirty3 & 0xe000) == 16384) {
                animateChanged = true;
            } else {
                animateChanged = false;
            }
            // The painter is rebuilt when any captured input changes: look, animate and
            // assistantState through their dirty slots, and everything else through the composer.
            // Otherwise the existing painter is reused.
            boolean drawChanged = lookDirty == 32 | (restartComposer.changedInstance(sphereRenderer) | animateChanged | restartComposer.changedInstance(canvas)
                    | restartComposer.changed(lightParams) | restartComposer.changedInstance(robotState) | stateDirty == 4 | restartComposer.changedInstance(blobShape)
                    | restartComposer.changedInstance(robotGlowSet) | restartComposer.changed(detailed) | restartComposer.changed(extended)
                    | restartComposer.changedInstance(bitmap));
            Object objRememberedValue10 = restartComposer.rememberedValue();
            if (!drawChanged && objRememberedValue10 != companion.getEmpty()) {
                detailedValue = detailed;
                extendedValue = extended;
            } else {
                // The detailed and extended values captured here are the ones resolved on the
                // defaults path, not necessarily what the caller passed.
                CachedCanvasDraw headPainter = new CachedCanvasDraw(animate, sphereRenderer, canvas, lightParams, robotState, assistantState, blobShape, robotGlowSet, detailedValue = detailed, extendedValue = extended, bitmap, look, mutableLongState);
                restartComposer.updateRememberedValue(headPainter);
                objRememberedValue10 = headPainter;
            }
            Function1 function1 = (Function1) objRememberedValue10;
            restartComposer.endReplaceGroup();
            // Drawing runs through the remembered painter, and endNode below closes the node
            // opened by startReusableNode.
            UiHelpers.DrawCanvas(canvasModifier, function1, restartComposer, 0);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope gets a lambda that replays RobotHead with the resolved values and the
        // same changed and defaults bits.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = restartComposer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposableRecomposeAction(assistantState, look, size, modifierValue, animate, extendedValue, detailedValue, ambient, clickValue, changed, defaults));
        }
    }

    // Picks the robot look from the provider and model names and the client code
    public static final RobotLook lookFor(String provider, String model, String client) {
        // Nulls become empty strings, so two null names give the key "/". Lower-casing makes every
        // keyword test case-insensitive.
        String key = StringConcat.concat(provider == null ? "" : provider, "/", model != null ? model : "").toLowerCase(Locale.ROOT);
        boolean mentionsClaude = StringsKt.contains(key, "claude", false);
        BubbleState rectangle = BubbleState.RECTANGLE;
        RobotLook robotLook;
        // The first look is picked when the key contains either of its two keywords, or when both
        // names are empty and client is "cc". The same colors and name also end the chain for
        // client "cc" when no keyword matches.
        if (!mentionsClaude && !StringsKt.contains(key, "anthropic", false) && (!key.equals("/") || !Intrinsics.areEqual(client, "cc"))) {
            boolean mentionsDeepSeek = StringsKt.contains(key, "deepseek", false);
            BubbleState circle = BubbleState.CIRCLE;
            if (mentionsDeepSeek) {
                robotLook = new RobotLook(-12756000, -6442776, -4201217, circle, "DeepSeek");
            } else {
                boolean mentionsGrok = StringsKt.contains(key, "grok", false);
                BubbleState hexagon = BubbleState.HEXAGON;
                if (!mentionsGrok && !StringsKt.contains(key, "xai", false)) {
                    boolean mentionsGpt = StringsKt.contains(key, "gpt", false);
                    BubbleState square = BubbleState.SQUARE;
                    // Groups are tested in order and the first hit wins. "/o3" and "/o4" need a
                    // slash directly before them, as with a model name that starts with them.
                    // Client "cu" takes a square look before the "cc" fallback is reached.
                    // Example: lookFor(null, "Some-Model", null) gives "/some-model", which
                    // matches no group, so the result is the "Agent" rectangle look.
                    robotLook = !mentionsGpt && !StringsKt.contains(key, "openai", false) && !StringsKt.contains(key, "/o3", false)
                            && !StringsKt.contains(key, "/o4", false)
                            ? !StringsKt.contains(key, "gemini", false) && !StringsKt.contains(key, "google", false)
                            ? StringsKt.contains(key, "qwen", false) ? new RobotLook(-9614593, -3885569, -1186049, circle, "Qwen")
                            : !StringsKt.contains(key, "kimi", false) && !StringsKt.contains(key, "moonshot", false)
                            ? !StringsKt.contains(key, "glm", false) && !StringsKt.contains(key, "zhipu", false)
                            && !StringsKt.contains(key, "z-ai", false)
                            ? !StringsKt.contains(key, "mistral", false) && !StringsKt.contains(key, "devstral", false)
                            ? !StringsKt.contains(key, "llama", false) && !StringsKt.contains(key, "meta", false)
                            ? !Intrinsics.areEqual(client, "cu") && !StringsKt.contains(key, "cursor", false)
                            && !StringsKt.contains(key, "composer", false)
                            ? Intrinsics.areEqual(client, "cc") ? new RobotLook(-2525353, -996940, -6446, rectangle, "Claude")
                            : new RobotLook(-12959408, -6642767, -1510657, rectangle, "Agent")
                            : new RobotLook(-1579030, -7433314, -8398593, square, "Cursor")
                            : new RobotLook(-16226561, -6503681, -2233345, circle, "Llama")
                            : new RobotLook(-888548, -538202, -3872, square, "Mistral")
                            : new RobotLook(-13739009, -5719041, -2037505, hexagon, "GLM")
                            : new RobotLook(-14013132, -7696228, -6360833, rectangle, "Kimi")
                            : new RobotLook(-10785552, -4603401, -1841153, square, "Gemini")
                            : new RobotLook(-15686785, -5645109, -2490382, square, "GPT");
                } else {
                    robotLook = new RobotLook(-15461096, -9735808, -1, hexagon, "Grok");
                }
            }
        } else {
            robotLook = new RobotLook(-2525353, -996940, -6446, rectangle, "Claude");
        }
        return robotLook;
    }
}
