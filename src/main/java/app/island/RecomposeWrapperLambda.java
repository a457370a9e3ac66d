/*
 * Gathers many small callbacks into one class, chosen by kind. Most kinds are restart bodies: when
 * Compose recomposes a scope it calls invoke with a composer, and the case re-enters one
 * composable with the two captured objects and the captured flags, forced. Kinds 13 and 18 are
 * pointer handlers instead. They turn the horizontal position of a pointer change into an index
 * among intArg equal slots, then either store it 1-based in a MutableState or pass it 0-based to a
 * callback. Kind 29 and any unlisted value fall to the default case.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import global.tar.greatsage.data.PermissiveTrendPoint;
import global.tar.greatsage.data.SystemsProgress;
import global.tar.greatsage.data.code.CodeState;

import java.util.List;

public final class RecomposeWrapperLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the case in invoke; it is set once by a constructor and never changed.
     */
    public final int kind;
    /**
     * The first argument of the re-entered composable in most cases. For kind 13 it is the pointer
     * scope, for kind 18 the index callback, and for kind 17 the second argument.
     */
    public final Object first;
    /**
     * Holds changed flags for the composable kinds and the item count for kinds 13 and 18.
     */
    public final int intArg;
    public final Object second;

    /**
     * Builds the kind 13 handler. The width is divided by itemCount in integer arithmetic, so
     * itemCount must be above zero or that division throws.
     */
    public RecomposeWrapperLambda(androidx.compose.ui.input.pointer.PointerInputScope carouselState, int itemCount, MutableState selectedIndex1Based) {
        this.kind = 13;
        this.first = carouselState;
        this.intArg = itemCount;
        this.second = selectedIndex1Based;
    }

    /**
     * General constructor. Its parameter order differs from the field order: changedFlag goes to
     * intArg, and kind comes last.
     */
    public RecomposeWrapperLambda(Object any, Object any2, int changedFlag, int kind) {
        this.kind = kind;
        this.first = any;
        this.second = any2;
        this.intArg = changedFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Local aliases of second, first and intArg; every case reads these rather than the
        // fields.
        Object anyObject = this.second; Object anyObject2 = this.first; int i = this.intArg;
        // The composable cases share one shape: cast the composer, check the int argument only for
        // its type, force the flags, and call one function with first and then second.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing in 1 sets the force bit so the re-entered function does not skip, and
                // updateChangedFlags then adapts the flags for the new call.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // The trailing 0 is the default mask, so both arguments come from the captured
                // values and none from defaults.
                FlowBodyKt.islandFlow((IslandStep) anyObject2, (androidx.compose.ui.Modifier) anyObject, composer, updatedFlags, 0);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // The second capture is a ComposableLambda passed where a three-argument function
                // is expected, so it must have been captured as one.
                IslandSurface.Swap((ListItemSpec) anyObject2, (kotlin.jvm.functions.Function3) (ComposableLambda) anyObject, composer2, updatedFlags2);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens2.ScreenComposables.blackBoxContent((app.dashboard.CatalogViewModel) anyObject2, (app.dashboard.BlackBoxUiState) anyObject, composer3, updatedFlags3);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens3.ChatComponents.toolStepRow((app.dashboard.ToolStep) anyObject2, (kotlin.jvm.functions.Function0) anyObject, composer4, updatedFlags4);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags5 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens3.ContactsScreenKt.posterCard((app.dashboard.ContactItem) anyObject2, (kotlin.jvm.functions.Function0) anyObject, composer5, updatedFlags5);
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags6 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens3.IsleParts.panicDisc((kotlin.jvm.functions.Function0) anyObject2, (ComposableLambda) anyObject, composer6, updatedFlags6);
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags7 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.PartnerPanelContent.dailyAwardRow((app.dashboard.DailyAward) anyObject2, (kotlin.jvm.functions.Function0) anyObject, composer7, updatedFlags7);
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags8 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.kit.CurseSkyKt.curseContent((app.dialog.SkyRenderer) anyObject2, (app.dashboard.CurseUiState) anyObject, composer8, updatedFlags8);
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags9 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens3.DashboardScreenKt.revenueCard((app.dashboard.DashboardRevenue) anyObject2, (kotlin.jvm.functions.Function0) anyObject, composer9, updatedFlags9);
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags10 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens3.DashboardScreenKt.snowballCard((app.dashboard.DashboardSnowball) anyObject2, (kotlin.jvm.functions.Function0) anyObject, composer10, updatedFlags10);
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags11 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // Like islandFlow, engineRoomScreen takes a default mask, passed here as 0.
                app.ui.screens3.EngineRoomScreenKt.engineRoomScreen((kotlin.jvm.functions.Function0) anyObject2, (kotlinx.serialization.json.JsonObject) anyObject, composer11, updatedFlags11, 0);
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags12 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens3.EngineRoomScreenKt.Deck((app.scene2.SceneRenderer3) anyObject2, (kotlin.jvm.functions.Function3) (ComposableLambda) anyObject, composer12, updatedFlags12);
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags13 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.hero.HeroComposables.heroPanel((app.dialog.IslandScene) anyObject2, (app.ui.evolution.HeroStats) anyObject, composer13, updatedFlags13);
                return unit;
            case 13:
                // maps the drag position to a 1-based item index
                androidx.compose.ui.input.pointer.PointerInputChange dragEvent = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
                ((Float) obj2).floatValue();
                // Consuming the change stops other pointer handlers from acting on the same event;
                // kind 18 does not consume it.
                dragEvent.consume();
                // The scope size packs the width in its upper 32 bits. Dividing the width by
                // intArg gives a whole-pixel slot width, and the x position is then divided by
                // that slot. Example: width 300 with 5 items gives slots of 60, so x 130 becomes
                // 2.
                int index = (int) (app.geometry.Offset.getX(compat.compose.PointerChanges.position(dragEvent)) / ((int) (compat.compose.PointerInputCalls.size((androidx.compose.ui.input.pointer.PointerInputScope) anyObject2) >> 32) / i));
                // This is the highest valid 0-based index. coerceInInt pins positions left of 0 or
                // past the right edge into 0..lastIndex.
                int lastIndex = i - 1;
                androidx.compose.ui.graphics.Shape shape = app.ui.components3.OrbDefaults.cardShape;
                ((MutableState) anyObject).setValue((app.math.UiUtilsKt.coerceInInt(index, 0, lastIndex) + 1));
                return unit;
            case 14:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags14 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens3.ExpenseScreenRouteKt.ExpenseScreen((app.dashboard.ExpenseViewModel) anyObject2, (kotlin.jvm.functions.Function0) anyObject, composer14, updatedFlags14);
                return unit;
            case 15:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags15 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens3.ExpenseScreens.expenseContent((app.scene2.WatchFaceRenderer) anyObject2, (app.dashboard.ExpenseUiState) anyObject, composer15, updatedFlags15);
                return unit;
            case 16:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags16 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // The second capture must be a boxed Integer, or the cast throws.
                androidx.glance.appwidget.protobuf.a0_2.X((app.dashboard.KaiwaLine) anyObject2, (Integer) anyObject, composer16, updatedFlags16);
                return unit;
            case 17:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags17 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) anyObject2;
                // Here the second capture goes first and the callback second, the reverse of every
                // other composable case.
                android.support.v4.media.session.b_2.j((kotlin.jvm.functions.Function0) anyObject, callback, composer17, updatedFlags17);
                return unit;
            case 18:
                // maps the drag position to a 0-based item index
                androidx.compose.ui.input.pointer.PointerInputChange dragEvent2 = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
                ((Float) obj2).floatValue();
                // Divides x by the full width first and then scales by intArg, so no rounded
                // integer slot width is used. Example: width 300, 5 items and x 130 give 130 / 300
                // * 5 = 2.17, truncated to 2.
                int index2 = (int) (app.geometry.Offset.getX(compat.compose.PointerChanges.position(dragEvent2)) / (int) (compat.compose.PointerInputCalls.size((androidx.compose.ui.input.pointer.PointerInputScope) anyObject) >> 32) * i);
                // The int cast truncates toward zero, so a slightly negative x already yields 0
                // before clamping.
                int lastIndex2 = i - 1;
                ((kotlin.jvm.functions.Function1) anyObject2).invoke(Integer.valueOf(app.math.UiUtilsKt.coerceInInt(index2, 0, lastIndex2)));
                return unit;
            case 19:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags18 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens3.PermissiveScreenKt.recentRow((PermissiveTrendPoint) anyObject2, (List) anyObject, composer18, updatedFlags18);
                return unit;
            case 20:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags19 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens3.SettingsScreenKt.languageRow((app.ui.screens3.Language) anyObject2, (kotlin.jvm.functions.Function0) anyObject, composer19, updatedFlags19);
                return unit;
            case 21:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags20 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens3.SettingsScreenKt.settingsRow((String) anyObject2, (androidx.compose.ui.graphics.vector.ImageVector) anyObject, composer20, updatedFlags20);
                return unit;
            case 22:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags21 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.progress.ProgressComposables.systemsProgressCard((SystemsProgress) anyObject2, (kotlin.jvm.functions.Function0) anyObject, composer21, updatedFlags21);
                return unit;
            case 23:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags22 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens.TaskScreenKt.taskScreen((app.dashboard.TaskViewModel) anyObject2, (kotlin.jvm.functions.Function0) anyObject, composer22, updatedFlags22);
                return unit;
            case 24:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags23 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.ui.screens.TaskScreenKt.shoppingItemRow((app.dashboard.ShoppingItem) anyObject2, (kotlin.jvm.functions.Function1) anyObject, composer23, updatedFlags23);
                return unit;
            case 25:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags24 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.atlas.AtlasScreenKt.seriesRow((app.atlas.AtlasSeries) anyObject2, (kotlin.jvm.functions.Function0) anyObject, composer24, updatedFlags24);
                return unit;
            case 26:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags25 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.atlas.AtlasScreenKt.chartTypeChip((app.atlas.ChartType) anyObject2, (kotlin.jvm.functions.Function1) anyObject, composer25, updatedFlags25);
                return unit;
            case 27:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags26 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.code.ui.CodeRoomComponents.SettingsSheet((CodeState) anyObject2, (kotlin.jvm.functions.Function0) anyObject, composer26, updatedFlags26);
                return unit;
            case 28:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags27 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.progress.ProgressComposables.evolutionSheet((app.ui.evolution.EvolutionSheet) anyObject2, (kotlin.jvm.functions.Function1) anyObject, composer27, updatedFlags27);
                return unit;
            // Reached by kind 29 and by any kind not listed above.
            default:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags28 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                app.progress.ProgressComposables.coreStatRow((app.ui.evolution.CoreStat) anyObject2, (kotlin.jvm.functions.Function0) anyObject, composer28, updatedFlags28);
                return unit;
        }
    }
}
