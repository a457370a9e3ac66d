/*
 * Re-invokes one of several small composables from a stored set of arguments. The constructor
 * records a kind, two object arguments and two ints, and invoke casts target and extra to the
 * types that kind expects, passing the Composer through. The Integer second argument is only
 * checked for null. Which int is the changed mask depends on kind: kinds 0, 6 and 9 and the
 * default branch OR value with 1 and pass changedBits as a trailing int, while the other drawing
 * kinds use changedBits as the mask and value as an ordinary argument.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.animation.ReliquaryScreen;
import app.ui.screens2.ScreenComposables;
import app.ui.evolution.EvolutionScreens;
import app.pledge.Control;
import app.pledge.EdgeEffectState;
import app.pledge.IcarusControlPageKt;
import app.pledge.Pledge;
import app.pledge.PledgeRoomKt;
import app.reader.PageMedia;
import app.reader.PageMediaView;
import app.music.MusicScreenKt;
import app.music.Song;
import app.dialog.ComplicationBase;
import app.coach.RoomLook;
import app.ui.kit.PieceUtils;
import app.walk.map.WalkIsland;
import app.walk.map.WalkState;
import app.util.ListUtils;
import app.ui.components3.ToolCardsKt;
import app.ui.components3.ToolTraceViewKt;
import app.dashboard.NutritionInsights;

import global.tar.greatsage.data.ChestLoot;
import global.tar.greatsage.data.FamiliarState;
import global.tar.greatsage.data.SanctuaryState;
import global.tar.greatsage.data.ToolTrace;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda11 implements Function2 {
    /**
     * Picks the composable; any value not named in the switch, such as 16 or a negative number,
     * reaches the default branch.
     */
    public final int kind;
    public final int changedBits;
    public final int value;
    public final Object target;
    public final Object extra;

    /**
     * Both constructors fill the same fields and differ only in where the int value sits among the
     * arguments; kind is always last.
     */
    public ScreenContentLambda11(Object target, Object extra, int value, int changedBits, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.value = value;
        this.changedBits = changedBits;
    }

    public ScreenContentLambda11(Object target, int value, Object extra, int changedBits, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        Integer num = (Integer) o2;
        switch (this.kind) {
            case 0:
                String str = (String) this.target;
                Modifier modifier = (Modifier) this.extra;
                num.intValue();
                // Setting the lowest bit turns a value of 0 into 1 before updateChangedFlags
                // adjusts the mask for this call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                ExpensePartsKt.Kicker(str, modifier, composer, updateChangedFlags, this.changedBits);
                return Unit.INSTANCE;
            case 1:
                app.dashboard.NutritionInsights nutritionInsights = (app.dashboard.NutritionInsights) this.target;
                Function1 function1 = (Function1) this.extra;
                num.intValue();
                int i = this.value;
                // The int passed between the insights and the callback is value; the mask comes
                // from changedBits.
                MealRecordScreens.mealRecord(nutritionInsights, i, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 3:
                // target has to be an ArrayList, not just any List, or this cast fails.
                ArrayList arrayList = (ArrayList) this.target;
                Function2 function2 = (Function2) this.extra;
                num.getClass();
                EvolutionScreens.tonguePassports(arrayList, this.value, function2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 5:
                EdgeEffectState edgeEffectState = (EdgeEffectState) this.target;
                Pledge pledge = (Pledge) this.extra;
                num.getClass();
                app.pledge.PledgeTierKt.pledgeRoom(edgeEffectState, pledge, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 6:
                PageMedia pageMedia = (PageMedia) this.target;
                Modifier modifier2 = (Modifier) this.extra;
                num.getClass();
                PageMediaView.PageMediaView(pageMedia, modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.changedBits);
                return Unit.INSTANCE;
            case 8:
                FamiliarState familiarState = (FamiliarState) this.target;
                num.getClass();
                // FamiliarArt takes the Modifier before value, unlike the cases where value
                // follows target directly.
                ReliquaryScreen.FamiliarArt(familiarState, (Modifier) this.extra, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 9:
                ChestLoot chestLoot = (ChestLoot) this.target;
                Modifier modifier3 = (Modifier) this.extra;
                num.getClass();
                // As with kind 6, LootRow takes value as the mask and changedBits last.
                ReliquaryScreen.LootRow(chestLoot, modifier3, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.changedBits);
                return Unit.INSTANCE;
            case 14:
                WalkIsland walkIsland = (WalkIsland) this.target;
                num.getClass();
                WalkState walkState = (WalkState) this.extra;
                // Unlike the other cases, this calls an instance method on target, so a null
                // target throws here.
                walkIsland.drawFigure(walkState, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 2:
            case 4:
            case 7:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
                // Kinds 2, 4, 7, 10, 11, 12, 13, 15 wait in the kept-out ScreenContentLambda11UnbuiltKinds.java: nothing in the build constructs them.
                return Unit.INSTANCE;
            // Reached by every unlisted kind, so target and extra have to be a ToolTrace and a
            // Modifier, or the casts fail.
            default:
                ToolTrace toolTrace = (ToolTrace) this.target;
                Modifier modifier6 = (Modifier) this.extra;
                num.getClass();
                ToolTraceViewKt.toolTraceView(toolTrace, modifier6, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.changedBits);
                return Unit.INSTANCE;
        }
    }
}
