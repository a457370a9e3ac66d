// Stands in for: androidx.compose.ui.node.ComposeUiNode.Companion under its short name
// (b/Constructor, f/SetMeasurePolicy, e/SetResolvedCompositionLocals, g/SetCompositeKeyHash,
// d/SetModifier; a() and d() are the Constructor and SetModifier getters).
package X0;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class j_2 {
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> Constructor = b;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = f;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetResolvedCompositionLocals = e;
    public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> SetCompositeKeyHash = g;
    public static final Function2<ComposeUiNode, Modifier, Unit> d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, Modifier, Unit> SetModifier = d;

    private j_2() {
    }

    public static Function0<ComposeUiNode> a() {
        return ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<ComposeUiNode, Modifier, Unit> d() {
        return ComposeUiNode.Companion.getSetModifier();
    }
}
