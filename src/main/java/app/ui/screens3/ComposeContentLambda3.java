/*
 * Renders one of six small Compose pieces of UI, picked by a case index fixed at construction and
 * driven by one boolean captured alongside it. Compose calls invoke with the composer and a
 * changed-bits integer. Every case first checks those bits to decide whether it may skip, then
 * wraps its body in an optional trace section. The flag chooses between two variants in each case:
 * hint wording, icon tint and strength, pause versus play controls, or trading versus rest day
 * styling. No state is kept between calls beyond the two final fields.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.animation2.IconMapper;
import app.animation2.NamedIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.island.IslandColors;
import app.mast.MastParts;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import app.ui.PartnerPanelContent;
import app.ui.forge.ForgeTheme;
import androidx.glance.AndroidResourceImageProvider;
import app.ui.screens.TaskScreenKt;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import androidx.compose.ui.graphics.vector.ImageVector;
import compose.canvas.Color2;
import androidx.compose.ui.Modifier;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Compose content lambda that takes a Composer and a changed mask and returns Unit; one class
 * serves several call sites by switching on caseIndex.
 */
public final class ComposeContentLambda3 implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 4 pick their own cases, and any other value, negatives
     * included, falls to the default trading-day pill.
     */
    public final int caseIndex;
    /**
     * Single boolean that each case reads as its on/off choice; because it is final, a different
     * flag value needs a new instance.
     */
    public final boolean flag;

    public ComposeContentLambda3(int caseIndex, boolean flag) {
        this.caseIndex = caseIndex;
        this.flag = flag;
    }

    /**
     * Every branch casts the first argument to Composer and the second to Number, so other
     * argument types throw ClassCastException. Always returns Unit.INSTANCE, whether the body ran
     * or was skipped.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // Skips only when the low two bits of the changed mask equal 2 and the composer is
                // in skipping mode. For example, a mask of 6 gives 6 & 3 = 2 and may skip, while 7
                // gives 3 and always runs the body.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace start and end are both guarded by isTraceInProgress, so they stay
                    // paired; the integer key and label only identify this section in traces.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-203593256, intValue, -1, "global.tar.greatsage.ui.screens.ProofSubmitSheet.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:2320)");
                    }
                    boolean platform = this.flag;
                    String str = "What did you actually do? Book + ideas, code change, numbers…";
                    // When the flag is true the platform wording replaces the default hint; false
                    // keeps the default string.
                    if (platform) {
                        str = "Platform + what you completed (e.g. before/after, lesson name)…";
                    }
                    long sp = TextUnitKt.getSp(13);
                    ThemeColors.INSTANCE.getClass();
                    // Draws the hint at 13sp in the active scheme's placeholder colour with the
                    // body font; the trailing integers are passed straight to Text as its mask
                    // arguments.
                    TextComposable.Text(str, null, ThemeColors.activeScheme.placeholderColor, sp, null, null, AppFonts.body, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(603832069, intValue2, -1, "global.tar.greatsage.ui.screens.forge.ForgeComposer.<anonymous>.<anonymous>.<anonymous> (ForgeRoom.kt:502)");
                    }
                    IconMapper.INSTANCE.getClass();
                    NamedIcon lookupEntry = IconMapper.lookupEntry("mic");
                    // If the icon mapper has no "mic" entry, nothing is drawn, but the trace
                    // section still closes normally.
                    if (lookupEntry != null) {
                        long tint = Color2.iconColor;
                        boolean active = this.flag;
                        // The inactive state swaps the tint to the forge outline colour; the
                        // active state keeps iconColor, so an active mic gets iconColor in both
                        // colour slots.
                        if (!active) {
                            ForgeTheme.INSTANCE.getClass();
                            tint = ForgeTheme.outlineColor;
                        }
                        // The sixth argument is 1.0f when active and 0.0f when inactive, and the
                        // size argument is 20.
                        app.animation2.LivingIconKt.LivingIconView(lookupEntry, null, 20, Color2.iconColor, tint, active ? 1.0f : 0.0f, null, composer2, 3456, 66);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Number) changedObj).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1131401758, intValue3, -1, "global.tar.greatsage.ui.screens.music.MusicLiveIsland.show.<anonymous>.<anonymous>.<anonymous> (MusicIslandLive.kt:73)");
                    }
                    boolean playing = this.flag;
                    // Shows the pause icon while playing and the play icon otherwise, with a
                    // matching text label so the icon and its description always agree.
                    ImageVector icon = playing ? PauseKt.getPause(Icons.Filled.INSTANCE) : ComposeHelpers.playIcon();
                    String str2 = playing ? "Pause" : "Play";
                    IslandColors.INSTANCE.getClass();
                    // Same control as case 3, but with 17 passed to the modifier helper and a
                    // white tint from the island colours.
                    ButtonHelper.Button(icon, str2, c_2.o(Modifier.Companion, 17), IslandColors.White, composer3, 384, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObj;
                int intValue4 = ((Number) changedObj).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1584190687, intValue4, -1, "global.tar.greatsage.ui.screens.music.MusicLiveIsland.show.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MusicIslandLive.kt:109)");
                    }
                    boolean playing = this.flag;
                    ImageVector icon = playing ? PauseKt.getPause(Icons.Filled.INSTANCE) : ComposeHelpers.playIcon();
                    String str3 = playing ? "Pause" : "Play";
                    long tint = Color2.controlColor;
                    // Here 20 goes to the modifier helper instead of 17, and the tint comes from
                    // the control colour rather than white.
                    ButtonHelper.Button(icon, str3, c_2.o(Modifier.Companion, 20), tint, composer4, 3456, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObj;
                int intValue5 = ((Number) changedObj).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1481202931, intValue5, -1, "global.tar.greatsage.widget.Loft.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MusicWidget.kt:156)");
                    }
                    // The widget variant picks an Android resource image rather than a vector,
                    // with the same Pause/Play description.
                    boolean playing = this.flag;
                    // drawable resources for the pause and play images
                    PartnerPanelContent.image(new AndroidResourceImageProvider(playing ? 2131231369 : 2131231371), playing ? "Pause" : "Play", UiHelpersKt.paddingAll(24), 0, null, composer5, 0, 24);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Reached for caseIndex 5 and for every value outside 0 to 4.
            default:
                Composer composer6 = (Composer) composerObj;
                int intValue6 = ((Number) changedObj).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(612506484, intValue6, -1, "global.tar.greatsage.ui.components.MastStatusCard.<anonymous>.<anonymous> (ToolCards.kt:1723)");
                    }
                    boolean tradingDay = this.flag;
                    String str4 = tradingDay ? "TRADING DAY" : "REST DAY";
                    long textColor = ThemeColors.activeScheme.mutedColor;
                    // A trading day uses the accent text colour and accent background from the
                    // active scheme; a rest day keeps the muted text and uses the muted
                    // background.
                    if (tradingDay) {
                        ThemeColors.INSTANCE.getClass();
                        textColor = ThemeColors.activeScheme.accentColor;
                    }
                    long backgroundColor;
                    if (tradingDay) {
                        ThemeColors.INSTANCE.getClass();
                        backgroundColor = ThemeColors.activeScheme.accentBackground;
                    } else {
                        ThemeColors.INSTANCE.getClass();
                        backgroundColor = ThemeColors.mutedBackground();
                    }
                    // Pill receives the label, text colour and background; the null slots and the
                    // masks 0 and 24 are passed as given.
                    MastParts.Pill(str4, textColor, backgroundColor, null, null, composer6, 0, 24);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
