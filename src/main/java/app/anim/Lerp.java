package app.anim;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import okhttp3.Request;

/**
 * Helpers of the scenes and the quest clock: scene arithmetic, node steps of the inline layouts,
 * hash steps, toString tails and request URLs.
 */
public final class Lerp {

    private Lerp() {
    }

    /**
     * The packed Size (width in the high 32 bits, height in the low, as float bits) of a square of
     * [side] px in the draw scope: DrawLambda2's framing square, as tall as its canvas.
     */
    public static long sizeOf(androidx.compose.ui.graphics.drawscope.DrawScope scope, float side) {
        long bits = Float.floatToRawIntBits(side) & 0xffffffffL;
        return (bits << 32) | bits;
    }

    /** a * b * c + d. */
    public static double lerp(double a, double b, double c, double d) {
        return a * b * c + d;
    }

    public static float lerp(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    public static float scaleAndAdd(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    public static double mulAdd(double a, double b, double c, double d) {
        return a * b * c + d;
    }

    public static float mulAdd(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    /** A square gap of [gapDp], then [next] for the caller's next modifier. */
    public static Modifier spaceThen(Modifier modifier, float gapDp, Composer composer, int changed, Modifier next) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.o(modifier, gapDp), composer, changed);
        return next;
    }

    /** Updater.set: writes [value] through [block] on insertion or when it changed. */
    private static <V> void set(Composer composer, V value, Function2<ComposeUiNode, V, Unit> block) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Sets the policy and locals of the node just emitted and hands back the key-hash setter. */
    public static Function2<ComposeUiNode, Integer, Unit> setPolicyAndLocals(Composer composer, MeasurePolicy policy, Composer localsComposer, CompositionLocalMap locals) {
        set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
        set(localsComposer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    /** Sets the node's modifier, then opens replace group [key]. */
    public static void setModifierAndStartGroup(Composer composer, Modifier modifier, Composer groupComposer, int key) {
        set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
        groupComposer.startReplaceGroup(key);
    }

    public static int mixList(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String closeWith(StringBuilder sb, Object value, String closing) {
        return sb.append(value).append(closing).toString();
    }

    public static String appendAndBuild(StringBuilder sb, int value, String closing) {
        return sb.append(value).append(closing).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String closing) {
        return sb.append(value).append(closing).toString();
    }

    /** Points [builder] at [path] under [baseUrl]. */
    public static Request.Builder setUrl(String baseUrl, String path, Request.Builder builder) {
        return builder.url(baseUrl + path);
    }

    /** One step of a data-class hashCode over a double field: (acc + hash(value)) * multiplier. */
    public static int mixDouble(double value, int acc, int multiplier) {
        return (acc + Double.hashCode(value)) * multiplier;
    }

    public static int mixObject(Object value, int acc, int multiplier) {
        return mixList(value, acc, multiplier);
    }

    public static String appendEnd(StringBuilder sb, Object value, String closing) {
        return appendAndBuild(sb, value, closing);
    }

    public static Request.Builder applyUrl(String baseUrl, String path, Request.Builder builder) {
        return setUrl(baseUrl, path, builder);
    }

    // The same steps under the names the other Lerp holders' callers use.

    public static double blend(double a, double b, double c, double d) {
        return mulAdd(a, b, c, d);
    }

    public static double scaleAdd(double a, double b, double c, double d) {
        return mulAdd(a, b, c, d);
    }

    /** A point size * k along the direction n from c (n * size * k + c). */
    public static double along(double n, double size, double k, double c) {
        return mulAdd(n, size, k, c);
    }

    public static double project(double a, double b, double c, double d) {
        return mulAdd(a, b, c, d);
    }

    public static double offset(double a, double b, double c, double d) {
        return mulAdd(a, b, c, d);
    }

    /** value * size * factor + offset: a value spread over a share of a size. */
    public static double scaledOffset(double value, double size, double factor, double offset) {
        return mulAdd(value, size, factor, offset);
    }

    /** One movement step: direction times speed times dt, from position. */
    public static double step(double direction, double speed, double dt, double position) {
        return mulAdd(direction, speed, dt, position);
    }

    public static double interpolate(double a, double b, double c, double d) {
        return mulAdd(a, b, c, d);
    }

    public static double shiftedPhase(double a, double b, double c, double d) {
        return mulAdd(a, b, c, d);
    }

    public static double advance(double a, double b, double c, double d) {
        return mulAdd(a, b, c, d);
    }

    public static double mix(double a, double b, double c, double d) {
        return mulAdd(a, b, c, d);
    }

    /** A hanging strand's x: the swing a times the depth b times the reach c, from the anchor d. */
    public static double sway(double a, double b, double c, double d) {
        return mulAdd(a, b, c, d);
    }

    public static int combineHash(Object value, int acc, int multiplier) {
        return mixList(value, acc, multiplier);
    }

    public static int combineList(Object value, int acc, int multiplier) {
        return mixList(value, acc, multiplier);
    }

    public static int hashList(Object value, int acc, int multiplier) {
        return mixList(value, acc, multiplier);
    }

    public static int hashObject(Object value, int acc, int multiplier) {
        return mixList(value, acc, multiplier);
    }

    public static int mixHash(Object value, int acc, int multiplier) {
        return mixList(value, acc, multiplier);
    }

    public static int hashDouble(double value, int acc, int multiplier) {
        return mixDouble(value, acc, multiplier);
    }

    public static int combineDoubleHash(double value, int acc, int multiplier) {
        return mixDouble(value, acc, multiplier);
    }

    public static String append(StringBuilder sb, Object value, String closing) {
        return appendAndBuild(sb, value, closing);
    }

    public static String appendIntAndBuild(StringBuilder sb, int value, String closing) {
        return appendAndBuild(sb, value, closing);
    }

    public static String appendList(StringBuilder sb, Object value, String closing) {
        return appendAndBuild(sb, value, closing);
    }

    public static String endWith(StringBuilder sb, Object value, String closing) {
        return appendAndBuild(sb, value, closing);
    }

    public static String finishInt(StringBuilder sb, int value, String closing) {
        return appendAndBuild(sb, value, closing);
    }

    public static String finishWithInt(StringBuilder sb, int value, String closing) {
        return appendAndBuild(sb, value, closing);
    }

    public static String finishObject(StringBuilder sb, Object value, String closing) {
        return appendAndBuild(sb, value, closing);
    }

    public static String concat3(StringBuilder sb, int value, String closing) {
        return appendAndBuild(sb, value, closing);
    }

    public static String concatStrings(String first, String second, String third) {
        return first + second + third;
    }

    /** "3/8" for (3, 8, "/"). */
    public static String formatFraction(int part, int total, String separator) {
        return part + separator + total;
    }

    public static Request.Builder appendPath(String baseUrl, String path, Request.Builder builder) {
        return setUrl(baseUrl, path, builder);
    }

    /** A size [width] wide and as high as the draw scope, packed as a long (an edge bar). */
    public static long toSize(androidx.compose.ui.graphics.drawscope.DrawScope scope, float width) {
        long size = compat.compose.DrawScopeCalls.getSize(scope);
        return ((long) Float.floatToRawIntBits(width) << 32) | (size & 0xFFFFFFFFL);
    }
}
