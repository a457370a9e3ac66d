// Kept out of the build: ScreenContentLambda11's kinds 2 (ListUtils.counterBadge), 4 (IcarusControlPageKt.icarusControlPage), 7
// (MusicScreenKt.videoSheet), 10 (ReliquaryScreen.Grid), 11 (ListUtils.sanctuaryPanel), 12 (ScreenComposables.dayDonePane), 13
// (PieceUtils.RoomEdge) and 15 (ToolCardsKt.showMastHead), kept here with its imports and constructors; the build lacks those
// members. Nothing in the build constructs these kinds.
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

/**
 * A two-argument restart callback. invoke takes the Composer and an Integer, uses the Integer only
 * for a null check, and calls the composable that kind selects with the stored arguments.
 */
public final class ScreenContentLambda11UnbuiltKinds implements Function2 {
    public final int kind;
    /**
     * Depending on kind, this is either the changed mask passed through updateChangedFlags (kinds
     * 4, 7, 10, 11, 12 and 13) or a trailing int passed on unchanged (kinds 2 and 15).
     */
    public final int changedBits;
    /**
     * An ordinary argument of the target composable for kinds 4, 7, 10, 11, 12 and 13, but the
     * changed mask for kinds 2 and 15.
     */
    public final int value;
    public final Object target;
    public final Object extra;

    /**
     * Both constructors fill the same five fields. They differ only in whether the int value comes
     * before or after extra, and kind is last in each.
     */
    public ScreenContentLambda11UnbuiltKinds(Object target, Object extra, int value, int changedBits, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.value = value;
        this.changedBits = changedBits;
    }

    public ScreenContentLambda11UnbuiltKinds(Object target, int value, Object extra, int changedBits, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // A null second argument throws at the getClass or intValue call in every listed case,
        // before anything is drawn, even though its value is never used.
        Composer composer = (Composer) o1;
        Integer num = (Integer) o2;
        switch (this.kind) {
            case 2:
                Integer num2 = (Integer) this.target;
                num.getClass();
                // The lowest bit of value is set before updateChangedFlags, and changedBits goes
                // through unchanged; for example, a value of 4 becomes 5.
                ListUtils.counterBadge(num2, (Modifier) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.changedBits);
                return Unit.INSTANCE;
            case 4:
                Function0 function0 = (Function0) this.target;
                Control control = (Control) this.extra;
                num.getClass();
                // Here the mask comes from changedBits, and value is icarusControlPage's third
                // argument, after the function and the Control.
                IcarusControlPageKt.icarusControlPage(function0, control, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 7:
                Song song = (Song) this.target;
                Function0 function02 = (Function0) this.extra;
                num.intValue();
                int i2 = this.value;
                MusicScreenKt.videoSheet(song, i2, function02, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 10:
                List list = (List) this.target;
                ComposableLambda composableLambda = (ComposableLambda) this.extra;
                num.getClass();
                // In Grid's argument list, value sits between the list and the composable lambda.
                ReliquaryScreen.Grid(list, this.value, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 11:
                SanctuaryState sanctuaryState = (SanctuaryState) this.target;
                Function0 function03 = (Function0) this.extra;
                num.intValue();
                int i3 = this.value;
                ListUtils.sanctuaryPanel(sanctuaryState, i3, function03, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 12:
                ComplicationBase complicationBase = (ComplicationBase) this.target;
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Modifier modifier4 = (Modifier) this.extra;
                // dayDonePane here and RoomEdge below both take target, then value, then the
                // Modifier from extra.
                ScreenComposables.dayDonePane(complicationBase, this.value, modifier4, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 13:
                RoomLook roomLook = (RoomLook) this.target;
                num.getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Modifier modifier5 = (Modifier) this.extra;
                PieceUtils.RoomEdge(roomLook, this.value, modifier5, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 15:
                String str2 = (String) this.target;
                Function2 function22 = (Function2) this.extra;
                num.getClass();
                // As in case 2, value carries the mask and changedBits is passed last as it is.
                ToolCardsKt.showMastHead(str2, function22, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.changedBits);
                return Unit.INSTANCE;
            default:
                // Any kind not listed above, including 0, draws nothing.
                return Unit.INSTANCE;
        }
    }
}
