/*
 * Recomposes one of seven composables, each taking a boolean and one object. Values 0 to 5 of
 * switching_field pick ExpenseTabs, Clock on a CallIsland, ringed, permissiveMetricsStrip,
 * GreatSageTheme and snowballWidget; any other value picks MeetingLine. The stored object is cast
 * to the type its branch needs, and the stored boolean is passed as the flag. The stored default
 * bits get the lowest bit set before updateChangedFlags. The two constructors fill the same fields
 * and differ only in argument order and in the declared type of the object.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.call.CallIsland;
import app.call.SageCall;
import app.scene3.SnowWorldState;
import app.theme.GreatSageTheme;
import app.ui.components.DictateScreenKt;
import app.ui.components3.ToolCardsKt;
import app.ui.screens2.ScreenComposables;
import app.widget.Snowball;
import global.tar.greatsage.data.PermissiveMetrics;

// Restart lambda shared by several composables; switching_field selects which one is recomposed.
public final class SwitchingComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int switching_field;
    /**
     * The object must match its branch's cast, such as a CallIsland for 1 or a JsonObject for the
     * default branch; otherwise invoke throws ClassCastException.
     */
    public final Object _nodeCount;
    public final boolean _nodeIndex;
    public final int default_bits;

    public SwitchingComposableLambda(int defaultBits, boolean flag, int switchingField, Object target) {
        this.switching_field = switchingField;
        this._nodeCount = target;
        this._nodeIndex = flag;
        this.default_bits = defaultBits;
    }

    /**
     * This form types the object as a kotlin.Function, which fits the function-typed branches 0
     * and 4 (a Function1 and a ComposableLambda).
     */
    public SwitchingComposableLambda(boolean flag, kotlin.Function scope, int defaultBits, int switchingField) {
        this.switching_field = switchingField;
        this._nodeIndex = flag;
        this._nodeCount = scope;
        this.default_bits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int defaultBits = this.default_bits;
        Composer composer = (Composer) composerArg;
        // Each branch only unboxes or null-checks the caller's changed value; the stored bits
        // drive the call.
        Integer num = (Integer) changedArg;
        switch (this.switching_field) {
            case 0:
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1);
                CompanyExpensesKt.ExpenseTabs(this._nodeIndex, (kotlin.jvm.functions.Function1) this._nodeCount, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1);
                ((CallIsland) this._nodeCount).Clock(updateChangedFlags2, composer, this._nodeIndex);
                return kotlin.Unit.INSTANCE;
            case 2:
                num.intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1);
                ScreenComposables.ringed((SageCall) this._nodeCount, this._nodeIndex, composer, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            case 3:
                num.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1);
                DictateScreenKt.permissiveMetricsStrip((PermissiveMetrics) this._nodeCount, this._nodeIndex, composer, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            case 4:
                num.getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1);
                GreatSageTheme.GreatSageTheme(this._nodeIndex, (ComposableLambda) this._nodeCount, composer, updateChangedFlags5);
                return kotlin.Unit.INSTANCE;
            case 5:
                num.intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1);
                Snowball.snowballWidget((SnowWorldState) this._nodeCount, this._nodeIndex, composer, updateChangedFlags6);
                return kotlin.Unit.INSTANCE;
            default:
                num.getClass();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1);
                ToolCardsKt.MeetingLine((kotlinx.serialization.json.JsonObject) this._nodeCount, this._nodeIndex, composer, updateChangedFlags7);
                return kotlin.Unit.INSTANCE;
        }
    }
}
