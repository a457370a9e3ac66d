/*
 * Restarts one of twenty-two JsonCards composables when Compose re-runs a recompose scope. The
 * Composer arrives as the first argument of invoke, and the object supplies the JSON data and
 * changed-flags it captured when it was built. The integer variant picks which card runs. Each
 * branch sets the low flag bit, converts the flags through the runtime, calls the card with the
 * same data and returns Unit.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback that re-invokes one of the {@link JsonCards} composables, chosen by {@code variant}. */
public final class ComposableUpdateLambda implements Function2 {
    /**
     * Selects the card in order: 0 is AlphaCard, 1 BravoCard, and so on up to 20 for UniformCard.
     * Any other value, whether negative or above 20, reaches VictorCard.
     */
    public final int variant;
    /**
     * JSON object handed unchanged to the chosen card on every re-run.
     */
    public final kotlinx.serialization.json.JsonObject data;
    /**
     * Changed-flags mask the card was first called with. The field never changes, so every re-run
     * derives its argument from the same starting mask.
     */
    public final int flags;

    /**
     * Parameter order differs from field order: data and flags come first and variant last, so
     * callers must pass the selector as the third argument.
     */
    public ComposableUpdateLambda(kotlinx.serialization.json.JsonObject data, int flags, int variant) {
        this.variant = variant;
        this.data = data;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        // Compose passes the current Composer as the first argument. The second argument is not
        // read; the captured flags are used in its place.
        Composer composer = (Composer) o;
        // The branches differ only in which JsonCards method they call. Adding a card needs a new
        // case here and a matching variant value at construction.
        switch (variant) {
            case 0:
                {
                    // OR-ing 1 sets bit 0 of the changed mask, the Compose force bit, so the card
                    // body re-executes instead of being skipped. updateChangedFlags then adjusts
                    // the remaining parameter bits for the restart call. For flags 0 the value
                    // passed in becomes 1.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.AlphaCard(data, composer, updateChangedFlags);
                    // Function2 must return an object, so Unit is returned; the card draws through
                    // the Composer and yields no value.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.BravoCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.CharlieCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.DeltaCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.EchoCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.FoxtrotCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.GolfCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.HotelCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.IndiaCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.JuliettCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.KiloCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.LimaCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.MikeCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.NovemberCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.OscarCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.PapaCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.QuebecCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.RomeoCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.SierraCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.TangoCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.UniformCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Catch-all branch: variant 21, or an unexpected value such as -1, renders VictorCard,
            // so any selector still draws a card instead of throwing.
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    JsonCards.VictorCard(data, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
