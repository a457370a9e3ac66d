/*
 * Routes a restart call to one of many parameterless composables, chosen by an index fixed when
 * the object is made. Each call uses only the composer argument and ignores the second one. It
 * recomputes the flags from the stored changed value, and every branch returns Unit.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * A single class serves many call sites; the index alone tells them apart.
 */
public final class ComposableSwitchLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the target in the switch; any value above 25 reaches the same page.
     */
    public final int index;
    /**
     * Changed flags of the original call, reused on every invocation.
     */
    public final int $$changed;

    /**
     * The first argument is the changed flags and the second is the index, the reverse of the
     * field order.
     */
    public ComposableSwitchLambda(int changed, int index) {
        this.index = index;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set before updateChangedFlags so the target is told to recompose rather than
        // skip.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        switch (this.index) {
            case 0:
                CodingSessionKt.Caret(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                CompanyExpensesKt.CompanyExpenses(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 2:
                DashboardScreenKt.StatRule(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 3:
                app.ui.components.DictateScreenKt.DictateScreen(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 4:
                app.ui.components.DictateScreenKt.DictatePage(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 5:
                ExpensePartsKt.DeskContent(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 6:
                ExpensePartsKt.DeskEmpty(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 7:
                SettingsScreenKt.glassTuner(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 8:
                EmailManagerSectionKt.emailManagerSection(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 9:
                SettingsScreenKt.liveWallpaperPicker(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 10:
                SettingsScreenKt.AssistantSetupCard(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 11:
                VoicePickerKt.drawVoicePicker(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            // Indices 11 and 12 both draw the voice picker.
            case 12:
                VoicePickerKt.drawVoicePicker(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 13:
                app.atlas.AtlasScreenKt.AtlasScreen(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 14:
                quest.clock.BlockRoomKt.BlockPage(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 15:
                app.ui.PartnerPanelContent.PhonePage(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 16:
                app.code.ui.CodeRoomComponents.mcpSection(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 17:
                app.code.ui.CodeRoomComponents.lookSettings(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 18:
                app.pledge.PledgeScreensKt.greySparrowScreen(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 19:
                app.pledge.PledgeScreensKt.tithesScreen(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 20:
                app.mobility.MobilityRoomKt.MobilityPage(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 21:
                app.music.MusicScreenKt.musicScreen(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 22:
                app.ui2.SnowballScreenKt.snowballScreen(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 23:
                app.ui.components2.ThinkingOrbsKt.SurfacePage(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 24:
                app.animation.FamiliarComponents.KitsuneSwitches(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 25:
                app.tribunal.TribunalRoomKt.TribunalPage(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 26:
                app.walk.map.WalkScreenKt.WalkPage(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            // Indices 26 and 27, and any value not listed, including negatives, all open the walk
            // page.
            case 27:
                app.walk.map.WalkScreenKt.WalkPage(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                app.walk.map.WalkScreenKt.WalkPage(composer, changedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
