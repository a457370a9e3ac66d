/*
 * Supplies three composable bodies, chosen by kind, and each one reads the single State it was
 * built with. Kind 0 shows trading and debts cards plus an overview section, all taken from a
 * revenue UI state. Kind 1 and every other kind draw the walk figure from a walk state, passing 15
 * and 12 respectively. Each body first checks whether it can be skipped, and wraps its work in
 * trace start and end calls when tracing is on. Because the State is read during composition, a
 * change to its value makes the body run again.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.dashboard.RevenueUiState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.math.UiUtilsKt;
import app.ui.components3.IcarusCardsKt;
import app.walk.map.WalkIsland;
import app.walk.map.WalkState;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class IslandContent implements Function2 {
    /**
     * Must hold a RevenueUiState for kind 0 and a WalkState for every other kind; otherwise the
     * casts in invoke fail.
     */
    public final State source;
    public final int kind;

    public IslandContent(State source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composer3 = (Composer)composer;
                int intFlags = ((Number)flags).intValue();
                // When the low two flag bits equal 2, no argument changed and no recompose was
                // forced; if the composer also allows skipping, the group is skipped and nothing
                // is redrawn.
                if ((intFlags & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1283802943, intFlags, -1, "global.tar.greatsage.ui.screens.RevenueScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RevenueScreen.kt:174)");
                    }
                    State state = this.source;
                    RevenueUiState uiState = (RevenueUiState)state.getValue();
                    Object overviewValue = null;
                    // A null overview leaves the trading value null, so no card is drawn and
                    // nothing fails.
                    if (uiState.overview != null) {
                        overviewValue = (JsonElement)uiState.overview.get("trading");
                    }
                    JsonObject tradingObj = null;
                    // Only an object value yields a card; a primitive, an array or JsonNull stored
                    // under "trading" is ignored.
                    if (overviewValue instanceof JsonObject) {
                        tradingObj = (JsonObject)overviewValue;
                    }
                    // The trading card is conditional, so it sits in its own replace group; this
                    // keeps the slots of the later calls in place when the card appears or
                    // disappears.
                    composer3.startReplaceGroup(-1736447863);
                    if (tradingObj != null) {
                        IcarusCardsKt.IcarusCardView(tradingObj, null, false, composer3, 0, 6);
                    }
                    composer3.endReplaceGroup();
                    // Receives the overview even when it is null, reading the state again rather
                    // than reusing uiState.
                    UiUtilsKt.OverviewSection(((RevenueUiState)state.getValue()).overview, composer3, 0);
                    RevenueUiState uiState2 = (RevenueUiState)state.getValue();
                    Object debtsValue = null;
                    // Same lookup as for trading but under the "debts" key, with the same handling
                    // of null and non-object values.
                    if (uiState2.overview != null) {
                        debtsValue = (JsonElement)uiState2.overview.get("debts");
                    }
                    JsonObject debtsObj = null;
                    if (debtsValue instanceof JsonObject) {
                        debtsObj = (JsonObject)debtsValue;
                    }
                    if (debtsObj != null) {
                        IcarusCardsKt.IcarusCardView(debtsObj, null, false, composer3, 0, 6);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2c = (Composer)composer;
                int f1 = ((Number)flags).intValue();
                if ((f1 & 3) == 2 && composer2c.getSkipping()) {
                    composer2c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1854564735, f1, -1, "global.tar.greatsage.ui.screens.walk.ComposableSingletons$WalkIslandKt.lambda-1.<anonymous>.<anonymous>.<anonymous> (WalkIsland.kt:90)");
                    }
                    WalkIsland.INSTANCE.drawFigure((WalkState)this.source.getValue(), 15, composer2c, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 lands here and draws the figure with 12 instead of 15.
            default: {
                Composer composer3 = (Composer)composer;
                int intFlags = ((Number)flags).intValue();
                if ((intFlags & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1278665503, intFlags, -1, "global.tar.greatsage.ui.screens.walk.ComposableSingletons$WalkIslandKt.lambda-3.<anonymous>.<anonymous> (WalkIsland.kt:103)");
                    }
                    WalkIsland.INSTANCE.drawFigure((WalkState)this.source.getValue(), 12, composer3, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
