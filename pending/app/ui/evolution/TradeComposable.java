/*
 * Stores the arguments for one of two composable calls and replays that call when invoked with a
 * Composer and an int, which is read but not used. The String constructor sets mode 0, which calls
 * Branch.content. The JTrade constructor sets mode 1, which calls MastHomeKt.shot. The Object
 * fields item, state and secondary hold different types in each mode and are cast back in invoke,
 * so mode must match what the constructor stored.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.MastStore;
import app.mast.MastHomeKt;

public final class TradeComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the call in invoke: 0 runs Branch.content and any other value runs MastHomeKt.shot.
     */
    public final int mode;
    public final Object item;
    public final long seed;
    public final Object state;
    public final Object secondary;
    public final int flags;
    public final int extraFlags;

    public TradeComposable(String item, String state, String secondary, int flags, long seed, int extraFlags) {
        this.mode = 0;
        this.item = item;
        this.state = state;
        this.secondary = secondary;
        this.flags = flags;
        this.seed = seed;
        this.extraFlags = extraFlags;
    }
    /**
     * Here flags and extraFlags swap roles relative to mode 0: flags is ORed with 1 and passed
     * through updateChangedFlags, and extraFlags is passed as the last plain argument.
     */
    public TradeComposable(MastStore.JTrade tradeState, long seed, androidx.compose.ui.Modifier modifier, V0.p_2 secondary, int flags, int extraFlags) {
        this.mode = 1;
        this.item = tradeState;
        this.seed = seed;
        this.state = modifier;
        this.secondary = secondary;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentMode = mode;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (currentMode) {
            case 0: {
                String itemText = (String) item;
                String stateText = (String) state;
                String secondaryText = (String) secondary;
                int flagsValue = flags;
                long seedValue = seed;
                Branch.content(itemText, stateText, secondaryText, flagsValue, seedValue, composer, RecomposeScopeImplKt.updateChangedFlags(extraFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                MastStore.JTrade trade = (MastStore.JTrade) item;
                long seedValue = seed;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) state;
                V0.p_2 secondaryValue = (V0.p_2) secondary;
                int defaults = extraFlags;
                MastHomeKt.shot(trade, seedValue, modifier, secondaryValue, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaults);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
