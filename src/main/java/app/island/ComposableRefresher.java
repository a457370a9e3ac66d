/*
 * Re-runs one of several composable label functions with saved arguments when Compose calls it
 * back with a Composer. kind selects ArtStyle.Big, IslandFacesMore.Label, TaskScreenKt.Label or
 * EvolutionV2Kt.Small. Each branch sets bit 0 of the stored changed flags, runs them through
 * updateChangedFlags, and passes value, defaults, colour and text on unchanged. The second invoke
 * argument is never read.
 */
package app.island;

import island.ArtStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components3.ToolCardsKt;
import app.ui.evolution.EvolutionV2Kt;
import app.ui.screens.TaskScreenKt;

public final class ComposableRefresher implements kotlin.jvm.functions.Function2 {

    /**
     * 0, 2 and 3 pick their own targets. 1 and every other value call IslandFacesMore.Label.
     */
    public final int kind;
    public final String text;
    public final int value;
    public final long color;
    /**
     * The caller's changed bitmask. Every call ORs in 1 before updateChangedFlags, so the stored
     * field itself never changes.
     */
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The same flag handling repeats in every branch; only the called function
                    // differs.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ArtStyle.Big(value, updateChangedFlags, defaults, color, composer, text);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    IslandFacesMore.Label(value, updateChangedFlags, defaults, color, composer, text);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TaskScreenKt.Label(value, updateChangedFlags, defaults, color, composer, text);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    EvolutionV2Kt.Small(value, updateChangedFlags, defaults, color, composer, text);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    IslandFacesMore.Label(value, updateChangedFlags, defaults, color, composer, text);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Stores the same six values as the other constructor; this one takes the long colour before
     * the int value.
     */
    public ComposableRefresher(String str, long j, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.text = str;
        this.color = j;
        this.value = i;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * Same fields as the constructor above, with the int value taking the second position instead
     * of the colour.
     */
    public ComposableRefresher(String str, int i, long j, int i2, int i3, int i4) {
        this.kind = i4;
        this.text = str;
        this.value = i;
        this.color = j;
        this.changed = i2;
        this.defaults = i3;
    }

}
