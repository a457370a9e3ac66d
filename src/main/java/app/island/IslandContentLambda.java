/*
 * Holds the arguments of one of five composables. When invoked with a Composer, it calls the one
 * that matches kind, with bit 0 of the stored mask set and passed through updateChangedFlags. Each
 * constructor fixes kind and decides what first and second hold: a step and a category, two
 * callbacks, a voice state and a callback, a label and a modifier, or a sheet and text. Weight and
 * enabled reach every target, though their position in the argument list differs per target.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.VoiceState2;
import androidx.compose.ui.Modifier;
import app.ui.evolution.EvolutionSheet;
import app.ui.evolution.HeroComposables;
import app.ui.screens2.ScreenComposables;
import app.ui.screens3.VoiceComposables2;

import app.helpers.ComposeHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IslandContentLambda implements Function2 {
    public final int kind; // selects the composable that invoke() calls
    public final float weight;
    public final boolean enabled;
    /**
     * Holds an IslandStep, callback, VoiceState2, label String or EvolutionSheet for kinds 0 to 4.
     * Invoke casts it back to match.
     */
    public final Object first;
    /**
     * Holds a SuggestionCategory, return callback, callback, Modifier or text String for kinds 0
     * to 4.
     */
    public final Object second;
    public final int changedBits;

    public IslandContentLambda(IslandStep step, SuggestionCategory chart, float weight, boolean enabled, int changedBits) {
        this.kind = 0;
        this.first = step;
        this.second = chart;
        this.weight = weight;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    public IslandContentLambda(float weight, boolean enabled, Function0 callback, Function0 returnCallback, int changedBits) {
        this.kind = 1;
        this.weight = weight;
        this.enabled = enabled;
        this.first = callback;
        this.second = returnCallback;
        this.changedBits = changedBits;
    }

    public IslandContentLambda(VoiceState2 state, float weight, boolean enabled, Function0 callback, int changedBits) {
        this.kind = 2;
        this.first = state;
        this.weight = weight;
        this.enabled = enabled;
        this.second = callback;
        this.changedBits = changedBits;
    }

    public IslandContentLambda(String label, float weight, Modifier modifier, boolean enabled, int changedBits) {
        this.kind = 3;
        this.first = label;
        this.weight = weight;
        this.second = modifier;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    public IslandContentLambda(EvolutionSheet sheet, boolean enabled, String text, float weight, int changedBits) {
        this.kind = 4;
        this.first = sheet;
        this.enabled = enabled;
        this.second = text;
        this.weight = weight;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int updateChangedFlags;
        switch (this.kind) {
            case 0:
                ((Integer) second).intValue();
                // The incoming mask is unboxed and discarded. The stored changedBits with bit 0
                // set is what reaches the target, so changedBits 0 becomes updateChangedFlags(1).
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                FlowBodyKt.rightContent((IslandStep) this.first, (SuggestionCategory) this.second, this.weight, this.enabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) second).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                global.tar.greatsage.ui.screens.VoiceMatchEnrollDialogKt.PostRecordContent(this.weight, this.enabled, (Function0) this.first, (Function0) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                ((Integer) second).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                VoiceComposables2.VoiceTopBar((VoiceState2) this.first, this.weight, this.enabled, (Function0) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                ((Integer) second).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ComposeHelpers.labelContent((String) this.first, this.weight, (Modifier) this.second, this.enabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Kind 4 and any value outside 0 to 3 land here. Only the EvolutionSheet constructor
            // sets 4, so with the typed constructors the fields hold a sheet and text.
            default:
                ((Integer) second).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                HeroComposables.HeroSection((EvolutionSheet) this.first, this.enabled, (String) this.second, this.weight, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
