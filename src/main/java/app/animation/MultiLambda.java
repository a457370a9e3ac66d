/*
 * Implements one single-argument Kotlin function whose body is chosen by the integer kind, with
 * three captured objects whose types depend on that kind. Kinds 0, 6 and 7 paint on a Canvas draw
 * scope, 4 sets up a graphics layer and 9 draws around the node's own content. Kinds 1, 2 and 5
 * write captured Compose states or call a captured callback, and 3 builds the disposal handler for
 * a DisposableEffect. Kinds 8 and 10 and every value above 10 take a frame timestamp in
 * nanoseconds. They keep the previous timestamp in a captured LongRef, so the same instance must
 * be reused across frames for elapsed time to be measured.
 */
package app.animation;

import app.island.FlingDecaySpec;

import android.media.SoundPool;
import android.util.LruCache;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;
import java.util.concurrent.ExecutorService;

import app.core.CodedException;
import app.mesh.AssistantState;
import app.mesh.LightParams2;
import app.mesh.RobotHeads;
import app.mesh.RobotState;
import app.mesh.Spring;
import app.mesh.Trail;
import app.mesh.Transform;
import app.text.Oscillator;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import kotlin.jvm.internal.Ref.LongRef;
import app.coach.UserMessage;
import app.coach.VoiceState;
import app.anim.PoseAnalyzer;
import app.mobility.DisposeHandler;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import app.dashboard.BibleVerse;
import kotlin.Unit;
import app.util.Pair2;
import androidx.compose.animation.core.Animatable;
import app.motion.RandomSource;
import app.motion.Easing;
import text.search.StringUtils;
import geometry.Size2;
import geometry.Offset;
import compose.canvas.Brush;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import drawing.DrawScope;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import A.f_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.math.MathKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSizeKt;

/**
 * Shared single-argument lambda; {@code kind} selects which body runs and the three
 * captured values are interpreted per kind.
 */
public final class MultiLambda implements Function1 {
    /**
     * Picks the body that invoke runs. Values 0 to 10 match a case, and any other value falls
     * through to the robot simulation in the default branch.
     */
    public final int kind;
    /**
     * Captured values whose cast type depends on kind. For example, they are three brushes for
     * kind 0, and a LongRef, a RobotState and a MutableLongState for the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind is fixed to 0, so the three brushes are read by the framed-canvas drawing branch.
     */
    public MultiLambda(int unused, androidx.compose.ui.graphics.Brush firstBrush, androidx.compose.ui.graphics.Brush secondBrush, androidx.compose.ui.graphics.Brush thirdBrush) {
        this.kind = 0;
        this.first = firstBrush;
        this.second = secondBrush;
        this.third = thirdBrush;
    }

    /**
     * General constructor. The caller must pass objects of the types that the chosen kind casts
     * them to, or invoke throws ClassCastException.
     */
    public MultiLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch except kind 3 returns Unit. Kind 3 returns the effect's disposal result
        // instead.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    // Kind 0: the first brush fills a strip along the bottom, and the other two
                    // are drawn inside rotated transforms down the two sides.
                    androidx.compose.ui.graphics.Brush secondBrush = (androidx.compose.ui.graphics.Brush) this.second;
                    androidx.compose.ui.graphics.Brush thirdBrush = (androidx.compose.ui.graphics.Brush) this.third;
                    androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    float width = OverlayUtilsKt.checkedDensityValue(scope, "$this$Canvas");
                    float height = Size2.heightOf(compat.compose.DrawScopeCalls.getSize(scope));
                    // The strip keeps a 96 by 15 aspect ratio against the full width. For example,
                    // width 960 gives a strip 150 pixels tall.
                    float groundHeight = width / 96 * 15;
                    long groundSrcSize = IntSizeKt.IntSize(96, 15);
                    // The strip's top sits at height minus the strip height, so its bottom edge
                    // lines up with the bottom of the canvas.
                    long groundOffset = IntOffsetKt.IntOffset(0, (int) (height - groundHeight));
                    // The destination height is the truncated strip height plus one pixel. For
                    // width 960 that is 151.
                    long groundDstSize = IntSizeKt.IntSize((int) width, (int) groundHeight + 1);
                    DrawScope.drawRectBrush$default(scope, (androidx.compose.ui.graphics.Brush) this.first, 0L, groundSrcSize, groundOffset, groundDstSize, 0.0f, null, 0, 480);
                    long sideSrcSize = IntSizeKt.IntSize(200, 9);
                    // The side strips keep a 200 by 9 aspect ratio measured along the height. For
                    // example, height 2000 gives 90 pixels of thickness.
                    float sideHeight = height / 200 * 9;
                    DrawContext drawContext = scope.getDrawContext();
                    // The draw context size is saved so it can be written back after the
                    // transformed drawing.
                    long previousSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                    // The canvas state is saved before the transform, so the rotation affects only
                    // the draw call inside the try block.
                    drawContext.getCanvas().save();
                    int sideWidth;
                    int sideThickness;
                    try {
                        // Rotation of 90 degrees for the first side strip. The negative y offset
                        // below places the strip by its thickness in the rotated coordinates.
                        A.f_2.of(drawContext).rotate(0L, 90.0f);
                        long sideOffset = IntOffsetKt.IntOffset(0, (int) -sideHeight);
                        // Both side strips use these truncated sizes: length equals the canvas
                        // height and thickness equals the side height. The second block reuses
                        // them.
                        sideWidth = (int) height;
                        sideThickness = (int) sideHeight;
                        DrawScope.drawRectBrush$default(scope, secondBrush, 0L, sideSrcSize, sideOffset, IntSizeKt.IntSize(sideWidth, sideThickness), 0.0f, null, 0, 480);
                    } catch (Throwable th) {
                        // If the draw throws, the canvas and size are restored before the
                        // exception is rethrown. Otherwise the next two lines restore them.
                        Oscillator.restoreSafely(drawContext, previousSize);
                        throw th;
                    }
                    drawContext.getCanvas().restore();
                    // The saved size is written back so later drawing sees the original bounds.
                    compat.compose.DrawScopeCalls.setSize(drawContext, previousSize);
                    DrawContext drawContext2 = scope.getDrawContext();
                    long previousSize2 = compat.compose.DrawScopeCalls.getSize(drawContext2);
                    drawContext2.getCanvas().save();
                    try {
                        // The opposite strip is drawn under a -90 degree rotation. Its offset uses
                        // negative height and width minus thickness to land on the far side.
                        A.f_2.of(drawContext2).rotate(0L, -90.0f);
                        DrawScope.drawRectBrush$default(scope, thirdBrush, 0L, sideSrcSize, IntOffsetKt.IntOffset((int) -height, (int) (width - sideHeight)), IntSizeKt.IntSize(sideWidth, sideThickness), 0.0f, null, 0, 480);
                    } finally {
                        // The finally block restores the canvas and size whether or not the draw
                        // succeeds.
                        Oscillator.restoreSafely(drawContext2, previousSize2);
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1: receives the chosen tier string, which the null check requires to be
                    // non-null.
                    String tier = (String) obj;
                    Intrinsics.checkNotNullParameter(tier, "tier");
                    List materials = ReliquaryScreen.materials;
                    ((MutableState) this.third).setValue(null);
                    String stat = ((ForgeValue) this.second).stat;
                    ((Function2) this.first).invoke(stat, tier);
                    return unit;
                }
            case 2:
                {
                    // Kind 2: submits a message. The spoken string wins unless it is blank, in
                    // which case the typed text held in the second state is used.
                    String said = (String) obj;
                    Intrinsics.checkNotNullParameter(said, "said");
                    boolean blank = StringsKt.isBlank(said);
                    MutableState textState = (MutableState) this.second;
                    // Trimming happens after that choice. For example, a blank spoken string with
                    // typed text "  hi " yields "hi".
                    String trim = StringUtils.trim(blank ? (String) textState.getValue() : said).toString();
                    // Nothing is added to the message list when the trimmed text is empty, such as
                    // blank speech with an empty text field.
                    if (trim.length() > 0) {
                        UserMessage message = new UserMessage(trim);
                        ((SnapshotStateList) this.first).add(message);
                    }
                    // The text field is cleared and the voice state set to THINKING even when no
                    // message was added.
                    textState.setValue("");
                    VoiceState thinking = VoiceState.THINKING;
                    ((MutableState) this.third).setValue(thinking);
                    return unit;
                }
            case 3:
                {
                    // Kind 3: the DisposableEffect body does not start anything itself. It only
                    // returns a DisposeHandler built from the captured analyzer, executor and
                    // sound pool, with mode value 2.
                    Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                    ExecutorService service = (ExecutorService) this.second;
                    SoundPool pool = (SoundPool) this.third;
                    PoseAnalyzer analyzer = (PoseAnalyzer) this.first;
                    return new DisposeHandler(analyzer, service, pool, 2);
                }
            case 4:
                {
                    // Kind 4: configures the graphics layer from two animated values and one float
                    // state, and is re-read whenever they change.
                    GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                    Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                    float floatValue = ((Number) ((Animatable) this.first).getValue()).floatValue();
                    // Final alpha is the float state times the first animatable. For example, 0.5
                    // and 0.8 give 0.4.
                    graphicsLayer.setAlpha(((MutableFloatState) this.third).getFloatValue() * floatValue);
                    float floatValue2 = ((Number) ((Animatable) this.second).getValue()).floatValue();
                    // Corner radius grows linearly with the second animatable, from 0 up to 46 dp
                    // converted to pixels at a value of 1.
                    float cornerRadius = graphicsLayer.getDensity() * 46 * floatValue2;
                    float density = graphicsLayer.getDensity() * 30;
                    graphicsLayer.setShape(new FlingDecaySpec(cornerRadius, density, false));
                    // Clipping is turned on so the content is cut to the shape set above, not only
                    // its outline.
                    graphicsLayer.setClip(true);
                    return unit;
                }
            case 5:
                {
                    // Kind 5: records a selected verse. The captured string goes into the second
                    // state and the verse into the third, in that order.
                    BibleVerse verse = (BibleVerse) obj;
                    Intrinsics.checkNotNullParameter(verse, "verse");
                    ((MutableState) this.second).setValue((String) this.first);
                    ((MutableState) this.third).setValue(verse);
                    return unit;
                }
            case 6:
                {
                    // Kind 6: draws a burst of small rectangles. All of them move out from the
                    // canvas centre as the first animatable runs from 0 to 1.
                    androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    float width = OverlayUtilsKt.checkedDensityValue(scope, "$this$Canvas");
                    float half = 2;
                    // The centre is half the width and half the height of the canvas.
                    long center = androidx.compose.ui.geometry.OffsetKt.Offset(width / half, Size2.heightOf(compat.compose.DrawScopeCalls.getSize(scope)) / half);
                    float progress = ((Number) ((Animatable) this.first).getValue()).floatValue();
                    // Each particle array is read as angle in degrees at index 0, distance factor
                    // at index 1 and colour index at index 2.
                    for (float[] particle : (List<float[]>) this.second) {
                        double radians = Math.toRadians(particle[0]);
                        // Outward distance is 46 dp in pixels times the factor times progress. At
                        // progress 0 every particle starts at the centre.
                        float distance = compat.compose.DrawScopeCalls.toPx(scope, 46) * particle[1] * progress;
                        float centerX = Offset.getX(center);
                        double cos = Math.cos(radians);
                        double radius = distance;
                        float y = Offset.getY(center) + (float) (Math.sin(radians) * radius);
                        // A drop of 40 dp times progress squared is added to y, so the fall speeds
                        // up as the burst advances. At progress 0.5 the drop is 10 dp.
                        float fallenY = compat.compose.DrawScopeCalls.toPx(scope, 40) * progress * progress + y;
                        // The colour index is truncated from a float. It must be a valid index
                        // into the third list or get throws.
                        int colorIndex = (int) particle[2];
                        // Alpha is 1 minus progress, so particles fade out fully when progress
                        // reaches 1. Each rectangle is 4 by 2.5 dp.
                        DrawScope.drawRect$default(scope, Color2.copyAlpha(((Color2) ((List) this.third).get(colorIndex)).value, 1.0f - progress),
                                androidx.compose.ui.geometry.OffsetKt.Offset(centerX + (float) (cos * radius), fallenY),
                                UiUtilsKt.packFloatsRaw(compat.compose.DrawScopeCalls.toPx(scope, 4), compat.compose.DrawScopeCalls.toPx(scope, 2.5f)), 0.0f, null, 120);
                    }
                    return unit;
                }
            case 7:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                    // Kind 7: fills the canvas with a three-stop vertical gradient, then draws a
                    // radial glow and 26 rising sparks. All of them are driven by three float
                    // states.
                    kotlin.Pair[] stops = new kotlin.Pair[3];
                    Float stop0 = 0.0f;
                    long baseColor = Color2.baseColor;
                    State intensity = (State) this.first;
                    // The first two stops thin out as intensity rises. At intensity 0 the alphas
                    // are 0.55 and 0.5, and at intensity 1 they are 0.25 and 0.3. The last stop
                    // stays at 0.82.
                    long color0 = Color2.copyAlpha(baseColor, 0.55f - ((Number) intensity.getValue()).floatValue() * 0.3f);
                    stops[0] = new kotlin.Pair(stop0, new Color2(color0));
                    Float stop1 = 0.45f;
                    long color1 = Color2.copyAlpha(baseColor, 0.5f - ((Number) intensity.getValue()).floatValue() * 0.2f);
                    stops[1] = new kotlin.Pair(stop1, new Color2(color1));
                    Float stop2 = 1.0f;
                    long color2 = Color2.copyAlpha(baseColor, 0.82f);
                    stops[2] = new kotlin.Pair(stop2, new Color2(color2));
                    DrawScope.drawFilledRect$default(scope, Brush.linearGradient(stops, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 0, 126);
                    float height = Size2.heightOf(compat.compose.DrawScopeCalls.getSize(scope));
                    // The glow centre rises as intensity grows, from 0.62 of the height at
                    // intensity 0 to 0.40 at intensity 1.
                    float glowY = (0.62f - ((Number) intensity.getValue()).floatValue() * 0.22f) * height;
                    long glowColor = Color2.glowColor;
                    float glowAlpha = ((Number) intensity.getValue()).floatValue() * 0.22f;
                    // Glow alpha is intensity times 0.22, scaled between 0.8 and 1.0 by the second
                    // state. For example, intensity 1 and second state 0.5 give 0.22 × 0.9 =
                    // 0.198.
                    long glow = Color2.copyAlpha(glowColor, (((Number) ((State) this.second).getValue()).floatValue() * 0.2f + 0.8f) * glowAlpha);
                    // The gradient runs from the glow colour at the centre to ContentColor at the
                    // edge.
                    List listOf = CollectionsKt.listOf(new Color2[]{new Color2(glow), new Color2(Color2.ContentColor)});
                    long glowCenter = androidx.compose.ui.geometry.OffsetKt.Offset(Size2.widthOf(compat.compose.DrawScopeCalls.getSize(scope)) / 2.0f, glowY);
                    DrawScope.drawCircleBrush$default(scope, Brush.radialGradient(OverlayUtilsKt.scaleByDensity(scope, 0.75f), 8, glowCenter, listOf), OverlayUtilsKt.scaleByDensity(scope, 0.75f),
                            androidx.compose.ui.geometry.OffsetKt.Offset(Size2.widthOf(compat.compose.DrawScopeCalls.getSize(scope)) / 2.0f, glowY), null, 0, 120);
                    for (int i = 0; i < 26; i++) {
                        // Each spark's horizontal fraction comes from i*97 mod 100, which spreads
                        // the indexes apart. For example, i=1 gives 0.97 and i=2 gives 0.94.
                        float xFraction = i * 97 % 100 / 100.0f;
                        // The integer i*37 mod 10 gives a speed from 0.35 to 0.8. For example, i=1
                        // gives 7/20 + 0.35 = 0.7.
                        float speed = i * 37 % 10 / 20.0f + 0.35f;
                        // Rise wraps in [0, 1) as the third state advances. The i*0.137 term
                        // staggers each spark's starting phase.
                        float rise = 1.0f - (i * 0.137f + ((Number) ((State) this.third).getValue()).floatValue() * speed) % 1.0f;
                        // Alpha is rise times (1 minus rise), which is 0 at both ends of the cycle
                        // and largest at rise 0.5. It is scaled by half the intensity and by 3.
                        long sparkColor = Color2.copyAlpha(Color2.glowColor,
                                (1.0f - rise) * (((Number) intensity.getValue()).floatValue() * 0.5f) * rise * 3.0f);
                        // Radii cycle through 1.2, 2.2 and 3.2 dp by index.
                        float sparkRadius = i % 3 + 1.2f;
                        DrawScope.drawCircle$default(scope, sparkColor, scope.getDensity() * sparkRadius,
                                androidx.compose.ui.geometry.OffsetKt.Offset(OverlayUtilsKt.scaleByDensity(scope, xFraction),
                                (rise * 0.75f + 0.25f) * Size2.heightOf(compat.compose.DrawScopeCalls.getSize(scope))), null, 0, 120);
                    }
                    return unit;
                }
            case 8:
                {
                    // Kind 8: the frame-time callback turns the speed state into an angle, in
                    // degrees per second of frame time.
                    long longValue = (Long) obj;
                    LongRef lastFrame = (LongRef) this.first;
                    // A stored value of 0 means no earlier frame, so the first frame only records
                    // its timestamp and the angle does not jump.
                    if (lastFrame.element != 0L) {
                        MutableFloatState angleState = (MutableFloatState) this.second;
                        float floatValue = angleState.getFloatValue();
                        // The speed is read through its State below.
                        State speedState = (State) this.third;
                        Intrinsics.checkNotNullParameter(speedState, "<this>");
                        // Nanosecond delta becomes seconds. For example, speed 90 and a 16,666,667
                        // ns delta add 1.5 degrees, and the sum wraps at 360.
                        angleState.setFloatValue((((Number) speedState.getValue()).floatValue() * (longValue - lastFrame.element) / 1.0E9f
                                + floatValue) % 360.0f);
                    }
                    // The timestamp is stored on every frame, including the first.
                    lastFrame.element = longValue;
                    return unit;
                }
            case 9:
                {
                    LayoutNodeDrawScope scope = (LayoutNodeDrawScope) obj;
                    Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
                    DrawScope.drawRect$default(scope, Color2.copyAlpha(Color2.baseColor, 0.6f), 0L, 0L, 0.0f, null, 126);
                    Color2 color = (Color2) this.first;
                    if (color != null) {
                        Color2[] colors = new Color2[2];
                        long copyAlpha = Color2.copyAlpha(color.value, 0.16f);
                        colors[0] = new Color2(copyAlpha);
                        colors[1] = new Color2(Color2.ContentColor);
                        List list = CollectionsKt.listOf(colors);
                        androidx.compose.ui.graphics.drawscope.DrawScope canvasScope = scope.getCanvasDrawScope();
                        long center = compat.compose.DrawScopeCalls.getCenter(canvasScope);
                        DrawScope.drawFilledRect$default(scope, Brush.radialGradient(Size2.minDimension(compat.compose.DrawScopeCalls.getSize(canvasScope)) * 0.7f, 8, center, list), 0L, 0L, 0.0f, null, 0, 126);
                    }
                    scope.drawContent();
                    if (color != null) {
                        Color2 accent = (Color2) this.second;
                        if (accent != null) {
                            FrameEffects.drawGlowRings(((MutableFloatState) this.third).getFloatValue(), color.value, accent.value, scope);
                        }
                    }
                    return unit;
                }
            case 10:
                {
                    // Kind 10: adds the rate returned by the function in the third state, times
                    // elapsed seconds, to the double state.
                    long longValue = (Long) obj;
                    LongRef lastFrame = (LongRef) this.first;
                    // The accumulation runs only when the stored timestamp is not negative. The
                    // first call with a negative stored value only records the timestamp.
                    if (lastFrame.element >= 0L) {
                        MutableDoubleState mutableDoubleState = (MutableDoubleState) this.second;
                        double doubleValue = mutableDoubleState.getDoubleValue();
                        // Elapsed seconds pass through minDouble with 0.1.
                        double elapsed = UiUtilsKt.minDouble((longValue - lastFrame.element) / 1.0E9d, 0.1d);
                        // The rate function is read from the state and called on each frame, so
                        // swapping the function takes effect on the next frame.
                        mutableDoubleState.setDoubleValue(((Number) ((Function0) ((State) this.third).getValue()).invoke()).doubleValue() * elapsed
                                + doubleValue);
                    }
                    lastFrame.element = longValue;
                    return unit;
                }
            default:
                {
                    // Default kind: advances the RobotState by the frame's elapsed time and stores
                    // the frame timestamp in the MutableLongState.
                    long longValue = (Long) obj;
                    LongRef lastFrame = (LongRef) this.first;
                    long previous = lastFrame.element;
                    double elapsed;
                    // With no earlier frame, elapsed is 0 and the simulation loop below is skipped
                    // for that frame.
                    if (previous == 0L) {
                        elapsed = 0.0d;
                    } else {
                        // Elapsed seconds pass through minDouble with 0.1, as in kind 10.
                        elapsed = UiUtilsKt.minDouble((longValue - previous) / 1.0E9d, 0.1d);
                    }
                    lastFrame.element = longValue;
                    RobotState robot = (RobotState) this.second;
                    if (!(elapsed <= 0.0d)) {
                        // Advance the simulation in fixed steps of at most 1/120 s.
                        int steps = Math.max(1, (int) Math.ceil(elapsed / 0.008333333333333333d));
                        for (int i = 0; i < steps; i++) {
                            double dt = elapsed / steps;
                            // The robot's speed field holds the running simulation clock. Every
                            // timer below is compared against it.
                            double time = robot.speed + dt;
                            robot.speed = time;
                            robot.heat += dt;
                            robot.glow += dt;
                            robot.progress += dt;
                            AssistantState targetState;
                            // While the clock is below bias, the shown state is HAPPY instead of
                            // the primary anchor.
                            if (time < robot.bias) {
                                targetState = AssistantState.HAPPY;
                            } else {
                                targetState = robot.primaryAnchor;
                            }
                            AssistantState currentState = robot.secondaryAnchor;
                            // On a state change, the previous state is kept in the tertiary anchor
                            // and progress restarts at 0, measuring time since the switch.
                            if (targetState != currentState) {
                                robot.tertiaryAnchor = currentState;
                                robot.secondaryAnchor = targetState;
                                robot.progress = 0.0d;
                            }
                            double breath = Oscillator.oscillate(time, 1.9d, 0.008d);
                            double nextLook = robot.targetLevel;
                            RandomSource random = robot.rng;
                            // When the clock passes targetLevel, new random look values are drawn
                            // and the next redraw is scheduled 1.4 to 4.0 s later.
                            if (time > nextLook) {
                                robot.pressure = (random.nextDouble() - 0.5d) * 0.75d;
                                robot.damping = (random.nextDouble() - 0.5d) * 0.24d;
                                // Pressure lies in [-0.375, 0.375), so pressure*5 rounds to an
                                // integer from -2 to 2. For example, 0.3 gives 1.5, which rounds
                                // to 2.
                                robot.gain = UiUtilsKt.coerceInInt(MathKt.roundToInt(robot.pressure * 5), -2, 2);
                                // The offset is -1 with probability 0.3, otherwise +1 with
                                // probability 0.2 of the rest, which is 0.14 overall, else 0.
                                robot.offset = random.nextDouble() < 0.3d ? -1.0d : random.nextDouble() < 0.2d ? 1.0d : 0.0d;
                                robot.targetLevel = random.nextDouble() * 2.6d + (1.4d + time);
                            }
                            // Pose targets are chosen by the primary anchor's ordinal, even while
                            // HAPPY is shown for the early bias period. Ordinals above 8 throw
                            // CodedException.
                            int ordinal = robot.primaryAnchor.ordinal();
                            Transform params = robot.params;
                            Spring accumB = robot.accumB;
                            // These defaults hold unless a case overrides them. Every case must
                            // assign targetA, targetC, gazeX, gazeY and nod before the springs are
                            // stepped.
                            double targetE = -0.05d;
                            double targetB = -0.06d;
                            double frequency = 1.3d;
                            double dampingRatio = 0.62d;
                            double targetC;
                            double targetA;
                            double gazeY;
                            double gazeX;
                            double nod;
                            switch (ordinal) {
                                case 0:
                                    targetA = robot.pressure;
                                    targetB = robot.damping;
                                    targetC = -targetA * 0.16d;
                                    gazeX = robot.gain;
                                    gazeY = robot.offset;
                                    // When the clock passes cap, a trail starts with a strength
                                    // from 0.15 to 0.22. It has a 35% chance of a random left or
                                    // right direction and is otherwise neutral. The next one comes
                                    // 7 to 14 s later.
                                    if (time > robot.cap) {
                                        double strength = random.nextDouble() * 0.07d + 0.15d;
                                        double direction;
                                        if (random.nextDouble() < 0.35d) {
                                            double coin = random.nextDouble();
                                            direction = coin < 0.5d ? 1.0d : -1.0d;
                                        } else {
                                            direction = 0.0d;
                                        }
                                        robot.initTrail(strength, direction);
                                        double interval = 7;
                                        robot.cap = random.nextDouble() * interval + (time + interval);
                                    }
                                    nod = 0.0d;
                                    break;
                                case 1:
                                    {
                                        // Every 3 to 5 s the sign of params.alpha flips, and
                                        // targetA and targetC follow that sign.
                                        if (time > robot.decay) {
                                            params.alpha = -params.alpha;
                                            robot.decay = random.nextDouble() * 2 + (3 + time);
                                        }
                                        double direction = params.alpha;
                                        targetA = com.google.mediapipe.tasks.components.containers.a_2.b(time, 0.9d, 0.05d,
                                                direction * 0.24d);
                                        targetB = com.google.mediapipe.tasks.components.containers.a_2.b(time, 1.3d, 0.03d, 0.17d);
                                        frequency = 0.9d;
                                        nod = 0.0d;
                                        gazeX = 0.0d;
                                        targetC = direction * -0.13d;
                                        gazeY = 0.0d;
                                        break;
                                    }
                                case 2:
                                    {
                                        double phase = 1.6d * time;
                                        targetA = Math.sin(phase) * 0.55d;
                                        targetB = com.google.mediapipe.tasks.components.containers.a_2.b(phase, 2, 0.04d, -0.04d);
                                        targetC = Math.sin(phase) * -0.06d;
                                        // The horizontal gaze follows a sine three times the size,
                                        // phase-shifted by 0.4 and clamped to plus or minus 3.
                                        gazeX = UiUtilsKt.coerceInDouble(Math.sin(phase + 0.4d) * 3, -3.0d, 3.0d);
                                        dampingRatio = 0.8d;
                                        frequency = 2.2d;
                                        nod = 0.0d;
                                        gazeY = 0.0d;
                                        break;
                                    }
                                case 3:
                                    // Every 2 to 4.5 s, 0.9 is subtracted from the B spring's
                                    // velocity.
                                    if (time > robot.threshold) {
                                        accumB.velocity -= 0.9d;
                                        robot.threshold = random.nextDouble() * 2.5d + (2 + time);
                                    }
                                    targetA = -0.14d;
                                    targetB = 0.02d;
                                    nod = 0.0d;
                                    gazeX = 0.0d;
                                    targetC = 0.17d;
                                    gazeY = 0.0d;
                                    break;
                                case 4:
                                    {
                                        targetA = Oscillator.oscillate(time, 0.7d, 0.12d);
                                        // The sine at 6.3 times the clock drives both the ripple
                                        // on targetB and the extra breath amount.
                                        double shake = 6.3d * time;
                                        double ripple = Math.sin(shake) * 0.025d;
                                        targetB = (Math.sin(2.1d * time) * 0.5d + 0.5d) * ripple + 0.03d;
                                        targetC = Oscillator.oscillate(time, 0.9d, 0.05d);
                                        breath += Math.abs(Math.sin(shake)) * 0.01d;
                                        frequency = 1.8d;
                                        nod = 0.0d;
                                        gazeX = 0.0d;
                                        gazeY = 0.0d;
                                        break;
                                    }
                                case 5:
                                    targetA = Oscillator.oscillate(time, 0.8d, 0.08d);
                                    targetC = Oscillator.oscillate(time, 0.5d, 0.04d);
                                    breath += Math.abs(Math.sin(7 * time)) * 0.012d;
                                    // A trail with strength 0.2 and a random direction starts
                                    // every 5 to 8 s.
                                    if (time > robot.cap) {
                                        double coin = random.nextDouble();
                                        robot.initTrail(0.2d, coin < 0.5d ? 1.0d : -1.0d);
                                        robot.cap = random.nextDouble() * 3 + (5 + time);
                                    }
                                    targetB = -0.16d;
                                    gazeY = 0.0d;
                                    nod = 0.0d;
                                    gazeX = 0.0d;
                                    break;
                                case 6:
                                    targetA = Oscillator.oscillate(time, 2.2d, 0.18d);
                                    targetC = Oscillator.oscillate(time, 4.4d, 0.12d);
                                    // Trails repeat quickly here, every 1.05 to 1.45 s, each with
                                    // a 34% chance of a left or right direction.
                                    if (time > robot.cap) {
                                        double direction;
                                        if (random.nextDouble() < 0.34d) {
                                            double coin = random.nextDouble();
                                            direction = coin < 0.5d ? 1.0d : -1.0d;
                                        } else {
                                            direction = 0.0d;
                                        }
                                        robot.initTrail(0.17d, direction);
                                        robot.cap = random.nextDouble() * 0.4d + (1.05d + time);
                                    }
                                    targetB = 0.08d;
                                    gazeY = 0.0d;
                                    nod = 0.0d;
                                    gazeX = 0.0d;
                                    break;
                                case 7:
                                    {
                                        // The cycle maps the first 0.7 s of every 2.4 s period
                                        // onto [0, 1). A nod happens only in that window and is
                                        // scaled down by (1 minus cycle) as it goes.
                                        double cycle = time % 2.4d / 0.7d;
                                        if (cycle < 1.0d) {
                                            nod = Oscillator.oscillate(cycle * 3.141592653589793d, 7, 0.22d) * (1 - cycle);
                                        } else {
                                            nod = 0.0d;
                                        }
                                        frequency = 1.6d;
                                        targetC = -0.05d;
                                        gazeX = 0.0d;
                                        targetA = 0.0d;
                                        gazeY = 0.0d;
                                        break;
                                    }
                                case 8:
                                    // Breath is replaced here, not added to. Every 5 to 9 s, 0.5
                                    // is subtracted from the B spring's velocity.
                                    breath = Oscillator.oscillate(time, 1.15d, 0.016d);
                                    if (time > robot.threshold) {
                                        accumB.velocity -= 0.5d;
                                        robot.threshold = random.nextDouble() * 4 + (5 + time);
                                    }
                                    targetB = -0.34d;
                                    targetC = 0.13d;
                                    targetA = 0.06d;
                                    frequency = 0.55d;
                                    dampingRatio = 0.9d;
                                    gazeY = 0.0d;
                                    nod = 0.0d;
                                    gazeX = 0.0d;
                                    break;
                                default:
                                    throw new CodedException(false);
                            }
                            Spring accumA = robot.accumA;
                            // Springs A, B and C chase the case's targets with the case's
                            // frequency and damping ratio. Spring D is always pulled toward 0 with
                            // fixed values.
                            accumA.step(targetA, dt, frequency, dampingRatio);
                            accumB.step(targetB, dt, frequency, dampingRatio);
                            Spring accumC = robot.accumC;
                            accumC.step(targetC, dt, frequency, dampingRatio);
                            Spring accumD = robot.accumD;
                            accumD.step(0.0d, dt, 1.2d, 0.7d);
                            Trail trail = robot.trail;
                            Spring accumE = robot.accumE;
                            Spring accumF = robot.accumF;
                            Spring accumG = robot.accumG;
                            double bounce;
                            double swing;
                            double twist;
                            // Trail timeline: for the first 0.11 s squash is targeted at 0.14,
                            // then the main phase runs for trail.duration, then a one-off release,
                            // and the trail is cleared 0.35 s after the end.
                            if (trail != null) {
                                double trailTime = trail.elapsed + dt;
                                trail.elapsed = trailTime;
                                if (trailTime < 0.11d) {
                                    targetE = 0.14d;
                                    twist = 0.0d;
                                    swing = 0.0d;
                                    bounce = 0.0d;
                                } else {
                                    double active = trailTime - 0.11d;
                                    double duration = trail.duration;
                                    double fraction = active / duration;
                                    if (fraction < 1.0d) {
                                        // Early in the main phase, if squash is still above 0.05,
                                        // the E and G velocities get a downward kick.
                                        if (fraction < 0.06d && accumE.position > 0.05d) {
                                            accumE.velocity = -2.6d;
                                            accumG.velocity -= (double) 3;
                                        }
                                        // Bounce follows 4f(1 minus f), which is 0 at both ends
                                        // and reaches trail.amplitude at fraction 0.5.
                                        bounce = trail.amplitude * 4 * fraction * (1 - fraction);
                                        double fullTurn = trail.turns * 3.141592653589793d * 2;
                                        // Scaling by 1.08 and clamping makes the twist finish at
                                        // fraction of about 0.926, before the phase ends.
                                        double eased = UiUtilsKt.coerceInDouble(fraction * 1.08d, 0.0d, 1.0d);
                                        double easing;
                                        // Cubic ease-in-out.
                                        if (eased < 0.5d) {
                                            // For example, eased 0.25 gives 4 × 0.015625 = 0.0625
                                            // of the full turn.
                                            easing = 4 * eased * eased * eased;
                                        } else {
                                            easing = 1 - Math.pow(-2 * eased + 2, 3) / 2;
                                        }
                                        twist = fullTurn * easing;
                                        swing = Math.sin(fraction * 3.141592653589793d) * trail.sway;
                                        // Squash is targeted at 0.14 only during the first half of
                                        // the main phase and at 0 after that.
                                        if (!(fraction < 0.5d)) {
                                            targetE = 0.0d;
                                        }
                                    } else {
                                        // The released flag makes these velocity kicks happen only
                                        // once per trail. Spring F's kick gets a random sign.
                                        if (!trail.released) {
                                            trail.released = true;
                                            accumE.velocity += 3.2d;
                                            double velocityF = accumF.velocity;
                                            double direction = random.nextDouble() < 0.5d ? -1 : 1;
                                            accumF.velocity = OverlayUtilsKt.affineScale(random.nextDouble(), 2, 2.5d, direction, velocityF);
                                            accumG.velocity += 3.5d;
                                        } else if (active - duration > 0.35d) {
                                            robot.trail = null;
                                        }
                                        twist = 0.0d;
                                        swing = 0.0d;
                                        bounce = 0.0d;
                                        targetE = 0.0d;
                                    }
                                }
                            } else {
                                twist = 0.0d;
                                swing = 0.0d;
                                bounce = 0.0d;
                                targetE = 0.0d;
                            }
                            accumE.step(targetE, dt, 3.2d, 0.32d);
                            // When the clock passes maxRange, a blink starts and the next one is
                            // set 2.2 to 5.7 s later. With 20% chance it is set only 0.35 s later
                            // instead, giving a quick second blink.
                            if (time > robot.maxRange) {
                                robot.minRange = 0.0d;
                                robot.maxRange = random.nextDouble() * 3.5d + (time + 2.2d);
                                if (random.nextDouble() < 0.2d) {
                                    robot.maxRange = time + 0.35d;
                                }
                            }
                            double blinkTime = robot.minRange;
                            double blink;
                            // A negative minRange means no blink is running. While one runs, blink
                            // traces sin(π·t/0.17), peaking at t = 0.085 s, and it resets to -1
                            // after 0.17 s.
                            if (blinkTime >= 0.0d) {
                                blink = Math.sin(UiUtilsKt.coerceInDouble((robot.minRange = blinkTime + dt) / 0.17d, 0.0d, 1.0d) * 3.141592653589793d);
                                if (robot.minRange > 0.17d) {
                                    robot.minRange = -1.0d;
                                }
                            } else {
                                blink = 0.0d;
                            }
                            double velocityC = accumC.velocity;
                            // Each acceleration is the change in a spring's velocity since the
                            // last substep divided by dt. The stored velocities are then replaced
                            // by the current ones.
                            double accelC = (velocityC - robot.phase) / dt;
                            double velocityB = accumB.velocity;
                            double accelB = (velocityB - robot.tilt) / dt;
                            double velocityD = accumD.velocity;
                            double accelD = (velocityD - robot.spin) / dt;
                            robot.phase = velocityC;
                            robot.tilt = velocityB;
                            robot.spin = velocityD;
                            double velocityF = accumF.velocity;
                            double damped = app.anim.Easing.weight(accelD, 0.3d, accelC * 0.05d, dt);
                            double gainFactor = 6;
                            // Springs F and G are pushed by the other springs' accelerations, each
                            // scaled by 6, then stepped toward 0 and clamped to plus or minus 0.7.
                            accumF.velocity = velocityF - damped * gainFactor;
                            accumG.velocity -= accelB * 0.05d * dt * gainFactor;
                            accumF.step(0.0d, dt, 2.3d, 0.09d);
                            accumG.step(0.0d, dt, 2.3d, 0.09d);
                            accumF.position = UiUtilsKt.coerceInDouble(accumF.position, -0.7d, 0.7d);
                            double positionG = accumG.position = UiUtilsKt.coerceInDouble(accumG.position, -0.7d, 0.7d);
                            double squash = accumE.position;
                            double pitch = accumA.position + twist + nod;
                            double yaw = accumB.position;
                            double roll = accumC.position + swing;
                            double lean = accumD.position;
                            double positionF = accumF.position;
                            // Scale values come from squash: squash 0.1 gives 1.055 on one axis
                            // and 0.9 on the other.
                            robot.pose = new LightParams2(pitch, yaw, roll, lean, bounce + breath, 0.55d * squash + 1.0d, 1.0d - squash, positionF, positionG);
                            params.x = gazeX;
                            params.y = gazeY;
                            // While the primary anchor is SLEEPING, the blink value is replaced by
                            // 0.
                            params.z = robot.primaryAnchor == AssistantState.SLEEPING ? 0.0d : blink;
                            params.radius = robot.heat;
                        }
                    }
                    LruCache cache = RobotHeads.cache;
                    ((MutableLongState) this.third).setLongValue(longValue);
                    return unit;
                }
        }
    }
}
