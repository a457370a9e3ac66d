/*
 * Stores the arguments of one of three composable calls (GlassRow, InputField or TabScreen) so the
 * call can be replayed when Compose restarts its scope. Each constructor fixes the variant and
 * places its arguments in shared fields, and invoke casts them back per branch. The restart mask
 * is rebuilt by setting bit 0 and passing it through updateChangedFlags.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.kit.KitKt;
import app.ui.kit.PieceUtils;
import app.tabs.TabsKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;

public final class ComposableInvoker implements Function2 {
    public final int variant;
    public final String $undoLabel;
    /**
     * Holds a Function1 for variant 1 and a Function2 for variants 0 and 2. Casting it to the
     * wrong interface throws ClassCastException.
     */
    public final Function $viewModel;
    public final Object $verb;
    public final Object $main;
    public final Object $target;
    /**
     * The changed mask in variants 0 and 1. In variant 2 it is instead TabScreen's plain int
     * argument, and $$default takes over as the mask.
     */
    public final int $$changed;
    public final int $$default;

    public ComposableInvoker(String str, Function1 function1, String str2, String str3, Modifier modifier, int i, int i8) {
        this.variant = 1;
        this.$undoLabel = str;
        this.$viewModel = function1;
        this.$verb = str2;
        this.$main = str3;
        this.$target = modifier;
        this.$$changed = i;
        this.$$default = i8;
    }

    public ComposableInvoker(String str, Modifier modifier, String str2, Function2 function2, Function2 function22, int i, int i8) {
        this.variant = 0;
        this.$undoLabel = str;
        this.$target = modifier;
        this.$verb = str2;
        this.$viewModel = function2;
        this.$main = function22;
        this.$$changed = i;
        this.$$default = i8;
    }

    /**
     * Variant 2: the Function0 is stored in $target and the PaddingValues in $main, so those
     * fields change meaning with the variant.
     */
    public ComposableInvoker(List list, String str, int i, Function2 function2, Function0 function0, PaddingValues paddingValues, int i8) {
        this.variant = 2;
        this.$verb = list;
        this.$undoLabel = str;
        this.$$changed = i;
        this.$viewModel = function2;
        this.$target = function0;
        this.$main = paddingValues;
        this.$$default = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only values 0, 1 and 2 are produced by the constructors, so the default branch handles
        // variant 2.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                String str = this.$undoLabel;
                Function2 function2 = (Function2) this.$main;
                int i = this.$$default;
                PieceUtils.GlassRow(str, (Modifier) this.$target, (String) this.$verb, (Function2) this.$viewModel, function2, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                String str = (String) this.$verb;
                Modifier modifier = (Modifier) this.$target;
                int i = this.$$default;
                // In the InputField branch, $verb and $main are both cast to String and $target to
                // Modifier. This matches only what the first constructor stores.
                KitKt.InputField(this.$undoLabel, (Function1) this.$viewModel, str, (String) this.$main, modifier, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // TabScreen takes no defaults mask. $$default is used as the changed mask, and
                // $$changed is passed as the third argument.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
                List list = (List) this.$verb;
                String str = this.$undoLabel;
                Function0 function0 = (Function0) this.$target;
                PaddingValues paddingValues = (PaddingValues) this.$main;
                TabsKt.TabScreen(list, str, this.$$changed, (Function2) this.$viewModel, function0, paddingValues, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
