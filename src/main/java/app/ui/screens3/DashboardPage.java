/*
 * Draws the dashboard page inside a scene host box. It first lays a full-size layer tinted black
 * at 0.46 alpha, then builds a vertical column inside the status-bar insets. The column stacks the
 * hero header, snowball card, board section, day pane, money section with revenue, trading, mast
 * strip, today and recent cards, and a closing spacer. All data comes from the constructor fields,
 * and the click callbacks are passed on unchanged. Two callbacks are built here and remembered
 * across recompositions: a PrefsSetter keyed on the preferences instance and a ShortcutAction
 * keyed on the context.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.dashboard.DashboardRevenue;
import app.dashboard.DashboardUiState;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.ui.screens2.ScreenComposables;
import kotlin.collections.EmptyList;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import java.time.ZoneId;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import app.text.Oscillator;
import ui.home.BoardProgress;
import ui.home.HomeHudKt;
import ui.home.HomeWeather;
import app.layout.WindowInsets2;
import app.layout.ColumnLayout;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxScope;
import app.layout.WindowInsets2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.ComposeNodes;
import app.ui.components3.WaveMath;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Invoked as SceneHost content with a BoxScope receiver, a Composer and the changed bit mask; the
 * fields are read only inside invoke.
 */
public final class DashboardPage implements Function3 {
    public final DashboardUiState dashboardData;
    public final BoardProgress board;
    public final Context context;
    public final Function0 onBoardClick;
    public final SharedPreferences preferences;
    public final String boardKey;
    public final String boardLabel;
    public final ZoneId zone;
    /**
     * Only its bottom padding is read, to size the final spacer.
     */
    public final PaddingValues windowSizeClass;
    public final Function0 onRollClick;
    public final Function0 onSettingsClick;
    public final Function0 onPlayerClick;
    public final Function1 onAddClick;
    public final Function0 onMoneyClick;
    public final Function0 onTransferClick;
    /**
     * Read during composition for the hero and also handed to PrefsSetter, so a change to its
     * value recomposes the page.
     */
    public final MutableState selectedName;
    /**
     * Passed to rememberScrollState for the modifier that modifier2 builds on.
     */
    public final int tabIndex;

    public DashboardPage(
      int tabIndex,
      BoardProgress board,
      String boardKey,
      String boardLabel,
      DashboardUiState dashboardData,
      ZoneId zone,
      SharedPreferences preferences,
      Function0 onBoardClick,
      Context context,
      Function0 onRollClick,
      Function0 onSettingsClick,
      Function1 onAddClick,
      Function0 onMoneyClick,
      Function0 onPlayerClick,
      Function0 onTransferClick,
      PaddingValues windowSizeClass,
      MutableState selectedName
   ) {
        this.tabIndex = tabIndex;
        this.board = board;
        this.boardKey = boardKey;
        this.boardLabel = boardLabel;
        this.dashboardData = dashboardData;
        this.zone = zone;
        this.preferences = preferences;
        this.onBoardClick = onBoardClick;
        this.context = context;
        this.onRollClick = onRollClick;
        this.onSettingsClick = onSettingsClick;
        this.onAddClick = onAddClick;
        this.onMoneyClick = onMoneyClick;
        this.onPlayerClick = onPlayerClick;
        this.onTransferClick = onTransferClick;
        this.windowSizeClass = windowSizeClass;
        this.selectedName = selectedName;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxScope sceneHost = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(sceneHost, "$this$SceneHost");
        // On a recomposition where the mask reports no relevant change and skipping is allowed,
        // the composer jumps past this group and none of the nodes below are touched; the trace
        // start and end calls must stay inside the else branch so they remain balanced.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1865959609, i, -1, "global.tar.greatsage.ui.screens.DashboardPage.<anonymous> (DashboardScreen.kt:170)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // modifier1 is reused for both the tint layer and the column, so both cover the full
            // box.
            androidx.compose.ui.Modifier modifier1 = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The tint is emitted first, so the column content paints above it.
            Divider.draw(androidx.compose.foundation.a_2.b(modifier1, Color2.withAlpha(Color2.black, 0.46f), ColorFactory.rectangle), composer, 6);
            Modifier modifier2 = ScreenComposables.clickable(modifier1, ScreenComposables.rememberScrollState(this.tabIndex, 0, 0, composer), 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-675090670, 6, -1, "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:192)");
            }
            WeakHashMap viewMap = WindowInsets2.viewMap;
            WindowInsets2 insets = WindowInsets2.current(composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The column sits inside the status-bar insets taken from the current WindowInsets2,
            // layered on modifier2.
            Modifier modifier3 = androidx.compose.foundation.layout.a_2.n(8, 0.0f, 2, WindowInsetsPaddingKt.windowInsetsPadding(modifier2, insets.statusBars));

            // Emit the column node that holds the page content.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier3);
            Function0 factory = ComposeNodes.factory;
            // The node factory needs an applier; invalidApplier is called when none is present.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created; on later passes the existing node
            // is reused and only its properties are updated below.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, columnPolicy, ComposeNodes.setMeasurePolicy);
            Updater.set_impl_2(updater, currentCompositionLocalMap, ComposeNodes.setLocals);
            Function2 setKeyHash = ComposeNodes.setKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // one, which avoids a rewrite on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash, updater, currentCompositeKeyHash, setKeyHash);
            }
            Updater.set_impl_2(updater, materialized, ComposeNodes.setModifier);
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(companion, 12), composer, 6);

            BoardProgress board = this.board;
            BoardProgress homeHeroBoardData = board;
            String homeHeroChip = this.boardKey;
            String homeHeroTitle = this.boardLabel;
            DashboardUiState dashboard = this.dashboardData;
            String homePlayerName = dashboard.homeCityName;
            String homeWeather = (String) this.selectedName.getValue();
            SharedPreferences prefs = this.preferences;
            composer.startReplaceGroup(1060333389);
            boolean mod = composer.changedInstance(prefs);
            Object grid = composer.rememberedValue();
            // The PrefsSetter is rebuilt only when the preferences instance changes or nothing is
            // remembered yet, so homeHero receives the same callback across recompositions.
            if (mod || grid == Composer.Companion.getEmpty()) {
                grid = new PrefsSetter(prefs, this.selectedName, 0);
                composer.updateRememberedValue(grid);
            }

            Function1 onNameSelected = (Function1) grid;
            composer.endReplaceGroup();
            ZoneId dateTimeFormatter3 = this.zone;
            HomeWeather ui2 = dashboard.homeWeather;
            HomeWeather homeHeroChip3 = ui2;
            Function0 onBoardClick = this.onBoardClick;
            HomeHudKt.homeHero(homeHeroBoardData, homeHeroChip, homeHeroTitle, homePlayerName, dateTimeFormatter3, homeHeroChip3, homeWeather, onNameSelected, onBoardClick, composer, 0);
            // The group key passed here pairs with the endReplaceGroup after the ShortcutAction
            // block, so these calls must stay together.
            WaveMath.spaceThenGroup(companion, 14f, composer, 6, 1060341967);
            Context applicationContext = this.context;

            boolean contextChanged = composer.changedInstance(applicationContext);
            Object dateTimeFormatter1 = composer.rememberedValue();
            // Same remember pattern as above, keyed on the context instance.
            if (contextChanged || dateTimeFormatter1 == Composer.Companion.getEmpty()) {
                dateTimeFormatter1 = new ShortcutAction(applicationContext, 0);
                composer.updateRememberedValue(dateTimeFormatter1);
            }

            Function0 function02 = (Function0) dateTimeFormatter1;
            composer.endReplaceGroup();
            DashboardScreenKt.snowballCard(dashboard.snowball, function02, composer, 0);
            // The section trailer shows progress as completed over total; for example, 3 of 10
            // gives "3/10".
            HomeHudKt.homeSection(6, 0, composer, "Board", board.completed + "/" + board.total);
            // The board click handler goes to both the hero and DayPane, so the same action is
            // reachable from both.
            DashboardScreenKt.DayPane(dashboard, this.onBoardClick, this.onRollClick, this.onSettingsClick, this.onAddClick, composer, 0);
            HomeHudKt.homeSection(6, 2, composer, "Money", null);
            // money is read once and used for both the revenue card and the recent list below.
            DashboardRevenue money = dashboard.revenue;
            Function0 onMoneyClick = this.onMoneyClick;
            DashboardScreenKt.revenueCard(money, onMoneyClick, composer, 0);
            Modifier revenueGap = androidx.compose.foundation.layout.c_2.h(companion, 10f);
            ContentBox.Spacer(revenueGap, composer, 6);
            DashboardScreenKt.TradingCard(dashboard.trading, composer, 0);
            Modifier tradingGap = androidx.compose.foundation.layout.c_2.h(companion, 10f);
            ContentBox.Spacer(tradingGap, composer, 6);
            DashboardScreenKt.MastStrip(this.onPlayerClick, composer, 0);
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(companion, 14f), composer, 6);
            DashboardScreenKt.TodayCard(dashboard.tasks, dashboard.events, this.onTransferClick, composer, 0);
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(companion, 10f), composer, 6);
            List recent;
            // A null revenue or a null recent list falls back to the empty list, so RecentCard
            // always gets a list.
            if (money == null || (recent = money.recent) == null) {
                recent = EmptyList.INSTANCE;
            }
            DashboardScreenKt.RecentCard(recent, onMoneyClick, composer, 0);
            // For example, a bottom padding of 24 plus 28 gives a spacer of 52.
            Modifier bottomGap = androidx.compose.foundation.layout.c_2.h(companion, compat.compose.DrawScopes.paddingBottom(windowSizeClass) + 28);
            ContentBox.Spacer(bottomGap, composer, 0);
            // Closes the node opened by startReusableNode; the content emitted between the two
            // calls becomes the column's children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Returns Unit whether or not the body was skipped.
        return Unit.INSTANCE;
    }
}
