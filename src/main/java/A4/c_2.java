package A4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;

/**
 * Stand-in holder (short name of a merged class): the node set-up of the inline layouts (measure
 * policy, locals, then the key-hash setter for the caller), data-class hash steps, label strings,
 * toString tails and request URLs.
 */
public final class c_2 {

    private c_2() {
    }

    /** Updater.set: writes [value] through [block] on insertion or when it changed. */
    private static <V> void set(Composer composer, V value, Function2<ComposeUiNode, V, Unit> block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Sets the policy and locals of the node just emitted and hands back the key-hash setter. */
    private static Function2<ComposeUiNode, Integer, Unit> setUp(Composer composer, MeasurePolicy policy, Composer localsComposer, CompositionLocalMap locals) {
        set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
        set(localsComposer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function2<ComposeUiNode, Integer, Unit> i(Composer composer, MeasurePolicy policy, Composer localsComposer, CompositionLocalMap locals) {
        return setUp(composer, policy, localsComposer, locals);
    }

    public static Function2<ComposeUiNode, Integer, Unit> h(Composer composer, MeasurePolicy policy, Composer localsComposer, CompositionLocalMap locals) {
        return setUp(composer, policy, localsComposer, locals);
    }

    public static Function2<ComposeUiNode, Integer, Unit> g(Composer composer, MeasurePolicy policy, Composer localsComposer, CompositionLocalMap locals) {
        return setUp(composer, policy, localsComposer, locals);
    }

    /** Sets the node's modifier, then opens replace group [key] for what follows. */
    public static void t(Composer composer, Modifier modifier, Composer groupComposer, int key) {
        set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
        groupComposer.startReplaceGroup(key);
    }

    /**
     * Sets the row's modifier on the node just opened (Updater.set with SetModifier), then reads the card's
     * string field [key] (null when absent or not a string).
     */
    public static String l(Composer composer, Modifier modifier, kotlinx.serialization.json.JsonObject card, String key) {
        set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
        return app.island.FlowBodyKt.getJsonString(card, key);
    }

    // ---- data-class hashCode steps: (acc + hash(value)) * multiplier ----

    public static int d(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int d(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int d(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int d(double value, int acc, int multiplier) {
        return (acc + Double.hashCode(value)) * multiplier;
    }

    public static int d(boolean value, int acc, int multiplier) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int d(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int e(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int e(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int e(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int e(double value, int acc, int multiplier) {
        return (acc + Double.hashCode(value)) * multiplier;
    }

    public static int e(boolean value, int acc, int multiplier) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int e(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    // ---- draw scope sizes ----

    /** The height of the draw scope [scope] (the receiver named [name], checked non-null), in px. */
    public static float c(androidx.compose.ui.graphics.drawscope.DrawScope scope, String name) {
        Intrinsics.checkNotNullParameter(scope, name);
        return Float.intBitsToFloat((int) (compat.compose.DrawScopes.f(scope) & 0xffffffffL));
    }

    /** A packed Size [width] wide and as high as the draw scope [scope] (a bar's filled part). */
    public static long f(androidx.compose.ui.graphics.drawscope.DrawScope scope, float width) {
        float height = Float.intBitsToFloat((int) (compat.compose.DrawScopes.f(scope) & 0xffffffffL));
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    // ---- arithmetic ----

    /** a * b * c + d, e.g. cos(angle) * radius * scale + centre. */
    public static float b(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    /** (t * scale + start) * extent. */
    public static float x(float t, float scale, float start, float extent) {
        return (t * scale + start) * extent;
    }

    // ---- strings ----

    /** builder + value + suffix, as a String (the tail of a toString). */
    public static String o(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String o(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String o(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String o(StringBuilder sb, boolean value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String q(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String p(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String m(Object first, String separator, Object second) {
        return String.valueOf(first) + separator + second;
    }

    public static String k(int first, int second, String separator) {
        return first + separator + second;
    }

    /** prefix + first + middle + second + suffix, e.g. "The fireside · 4 lanterns · 2 by the fire this week". */
    public static String n(String prefix, String middle, String suffix, int first, int second) {
        return prefix + first + middle + second + suffix;
    }

    /** Appends text + nameSep + number + tailSep, e.g. "forge&n=3&at=" of a query string. */
    public static void s(int number, String text, String nameSep, String tailSep, StringBuilder sb) {
        sb.append(text).append(nameSep).append(number).append(tailSep);
    }

    /** Points [builder] at [path] under [baseUrl]. */
    public static Request.Builder u(String baseUrl, String path, Request.Builder builder) {
        return builder.url(baseUrl + path);
    }

    /** As [u] above, for the app's request builder stand-in (Y7.u_2). */
    public static Y7.u_2 u(String baseUrl, String path, Y7.u_2 builder) {
        return builder.i(baseUrl + path);
    }
}
