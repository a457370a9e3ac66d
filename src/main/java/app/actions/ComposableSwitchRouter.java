/*
 * Routes one stored payload to a composable function picked by an integer index, so a single class
 * serves thirty different calls. Each invocation casts the payload to the type that case expects,
 * passes along the Composer it receives, and hands over the stored changed bits OR'd with 1 and
 * run through updateChangedFlags. The result is always Unit. Index and payload are fixed at
 * construction, so a mismatched pair shows up only when invoked.
 */
package app.actions;

import app.code.ui.CodeRobotsKt;
import app.code.ui.TaskStatus;

import app.ui.screens.TaskScreenKt;
import app.ui.screens2.ScreenComposables;
import app.ui.screens3.ChatComponents;
import app.ui.screens3.ContactsScreenKt;
import app.ui.screens3.CurseInstrumentsKt;
import app.ui.screens3.DashboardScreenKt;
import app.ui.screens3.IsleParts;
import app.ui.screens3.CurseRecord;
import app.ui.screens3.ChatMessage;
import app.ui.screens3.ToggleUtils;
import app.ui.screens3.RevenuePortKt;

import app.ui.PartnerPanelContent;

import app.chart.ArtImageKt;

import app.atlas.AtlasScreenKt;
import app.atlas.AtlasSeries;

import app.ui.evolution.EvolutionScreens;
import app.ui.evolution.EvolutionV2Kt;
import app.ui.evolution.Road;
import app.ui.evolution.Company;
import app.ui.evolution.Book;

import app.gallery.MuseumScreenKt;

import app.pledge.Pledge;
import app.pledge.PledgeRoomKt;

import app.ui.forge.ForgeGlassKt;

import app.compose.util.RebuildScreenKt;

import app.integration.ActivityEntry;

import app.tls.UiHelpersKt;

import app.math.UiUtilsKt;

import app.ui.compose.UiHelpers;

import app.ui.components.DictateScreenKt;

import app.dashboard.ContactItem;
import app.dashboard.DashboardTrading;
import app.dashboard.FocusViewModel;
import app.dashboard.GalleryViewModel;
import app.dashboard.NutritionViewModel;
import app.dashboard.SageViewModel;
import app.dashboard.SageViewModel3;
import app.dashboard.IntegrationViewModel2;
import app.dashboard.DashboardViewModel2;
import app.dashboard.ShoppingItem;

import modifiers.ModifierExt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.tools.io.TextComposables;

import global.tar.greatsage.data.IcarusTxn;
import global.tar.greatsage.data.code.CodeMessage;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A function of (Composer, Integer) whose behavior is set entirely by its three fields.
 */
public final class ComposableSwitchRouter implements Function2 {
    /**
     * Picks the case; values 0 to 28 have their own calls, and any other value, negatives
     * included, reaches the default Pledge case.
     */
    public final int switchIndex;
    /**
     * Must have the runtime type that the chosen case casts to, or invoke throws
     * ClassCastException.
     */
    public final Object payload;
    /**
     * Flag bits given to every call after OR-ing with 1 and passing through updateChangedFlags.
     */
    public final int changed;

    /**
     * Parameter order differs from field order: the second argument becomes changed and the third
     * becomes switchIndex, so new ComposableSwitchRouter(p, 0, 5) routes to case 5 with changed 0.
     */
    public ComposableSwitchRouter(Object obj, int i, int i2) {
        this.switchIndex = i2;
        this.payload = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        Composer composer = (Composer) obj;
        // The second argument is cast but its value is never used; it is only unboxed in the cases
        // that call intValue.
        Integer changed = (Integer) obj2;
        switch (i) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // Case 0 does not unbox the Integer, so a null second argument gets through here.
                RebuildScreenKt.heldRead((MutableState) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 1:
                // Unboxing a null Integer here throws NullPointerException; cases 0, 6, 10 and 25
                // skip this step.
                changed.intValue();
                Unit unit2 = Unit.INSTANCE;
                ArtImageKt.ActivityEntryRow((ActivityEntry) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit2;
            case 2:
                changed.intValue();
                Unit unit3 = Unit.INSTANCE;
                ScreenComposables.ValenceBar((Map) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit3;
            case 3:
                changed.intValue();
                Unit unit4 = Unit.INSTANCE;
                ScreenComposables.dayHeader((LocalDate) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit4;
            case 4:
                changed.intValue();
                Unit unit5 = Unit.INSTANCE;
                ChatComponents.systemNoteCard((ChatMessage) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit5;
            case 5:
                changed.intValue();
                Unit unit6 = Unit.INSTANCE;
                ContactsScreenKt.ChannelMarks((ContactItem) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit6;
            case 6:
                Unit unit7 = Unit.INSTANCE;
                // Only the List type is checked here; element types are not checked at this cast.
                CurseInstrumentsKt.CurseHeatmap((List) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit7;
            case 7:
                changed.intValue();
                Unit unit8 = Unit.INSTANCE;
                IsleParts.recordPane((CurseRecord) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit8;
            case 8:
                changed.intValue();
                Unit unit9 = Unit.INSTANCE;
                app.ui.CurseScreenKt.curseScreen((SageViewModel3) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit9;
            case 9:
                changed.intValue();
                Unit unit10 = Unit.INSTANCE;
                DashboardScreenKt.TradingCard((DashboardTrading) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit10;
            case 10:
                Unit unit11 = Unit.INSTANCE;
                ModifierExt.DashboardRoute((DashboardViewModel2) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit11;
            case 11:
                changed.intValue();
                Unit unit12 = Unit.INSTANCE;
                // Here the payload is a boxed Integer rather than an object model.
                TextComposables.textRes((Integer) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit12;
            case 12:
                changed.intValue();
                Unit unit13 = Unit.INSTANCE;
                app.tls.NutritionScreenKt.NutritionScreen((NutritionViewModel) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit13;
            case 13:
                changed.intValue();
                Unit unit14 = Unit.INSTANCE;
                RevenuePortKt.ManifestRow((IcarusTxn) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit14;
            case 14:
                changed.intValue();
                Unit unit15 = Unit.INSTANCE;
                UiUtilsKt.RevenueScreen((SageViewModel) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit15;
            case 15:
                changed.intValue();
                Unit unit16 = Unit.INSTANCE;
                app.dashboard.FocusScheduleScreenKt.ScheduleScreen((FocusViewModel) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit16;
            case 16:
                changed.intValue();
                Unit unit17 = Unit.INSTANCE;
                ToggleUtils.permissionsPage((IntegrationViewModel2) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit17;
            case 17:
                changed.intValue();
                Unit unit18 = Unit.INSTANCE;
                TaskScreenKt.boughtRow((ShoppingItem) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit18;
            case 18:
                changed.intValue();
                Unit unit19 = Unit.INSTANCE;
                // Cases 18, 19 and 20 pass function objects taking four, zero and three arguments
                // instead of data.
                TaskScreenKt.addTaskSheet((Function4) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit19;
            case 19:
                changed.intValue();
                Unit unit20 = Unit.INSTANCE;
                TaskScreenKt.addItemSheet((Function0) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit20;
            case 20:
                changed.intValue();
                Unit unit21 = Unit.INSTANCE;
                DictateScreenKt.sleepLogSheet((Function3) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit21;
            case 21:
                changed.intValue();
                Unit unit22 = Unit.INSTANCE;
                AtlasScreenKt.ReadCard((AtlasSeries) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit22;
            case 22:
                changed.intValue();
                Unit unit23 = Unit.INSTANCE;
                CodeRobotsKt.statusPill((TaskStatus) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit23;
            case 23:
                changed.intValue();
                Unit unit24 = Unit.INSTANCE;
                EvolutionV2Kt.RoadCard((Road) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit24;
            case 24:
                changed.intValue();
                Unit unit25 = Unit.INSTANCE;
                EvolutionScreens.flagship((Company) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit25;
            case 25:
                Unit unit26 = Unit.INSTANCE;
                // Needs an ArrayList specifically; any other List implementation fails this cast.
                EvolutionScreens.holdingsCard((ArrayList) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit26;
            case 26:
                changed.intValue();
                Unit unit27 = Unit.INSTANCE;
                EvolutionScreens.bookTerminal((Book) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit27;
            case 27:
                changed.intValue();
                Unit unit28 = Unit.INSTANCE;
                ForgeGlassKt.stepChip((CodeMessage) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit28;
            case 28:
                changed.intValue();
                Unit unit29 = Unit.INSTANCE;
                MuseumScreenKt.GalleryScreen((GalleryViewModel) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit29;
            // Takes every index outside 0 to 28, so a wrong index fails here only if the payload
            // is not a Pledge.
            default:
                changed.intValue();
                Unit unit30 = Unit.INSTANCE;
                PledgeRoomKt.Covenant((Pledge) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit30;
        }
    }
}
