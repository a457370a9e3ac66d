package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.theme.ThemeColors;
import app.ui.PartnerPanelContent;
import app.ui.components3.Icons;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import compose.canvas.Color2;

/**
 * The same two ints feed both branches: classId 0 uses them to pick an icon tint, and any other
 * classId prints them as text.
 */
public final class PagerNavLambda implements Function2 {
    public final int $pages;
    public final int classId;
    public final int $tab;

    /**
     * The caller supplies classId, and any value other than 0 selects the text branch.
     */
    public PagerNavLambda(int tab, int pages, int classId) {
        this.classId = classId;
        this.$tab = tab;
        this.$pages = pages;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                // (changed & 3) == 2 means force bit 0 is clear and bit 1 is set; together with
                // composer.getSkipping() the whole body is skipped. For example, changed = 2 can
                // skip, but 3 or 0 composes.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(532188084, changed, -1, "global.tar.greatsage.ui.screens.ChargePager.<anonymous>.<anonymous> (RevenueScreen.kt:445)");
                    }
                    Icons.INSTANCE.getClass();
                    ImageVector contentLambda = Icons.chevronRightIcon;
                    long tint;
                    // The primary text color is used while a later page exists. With pages = 5,
                    // tabs 0 to 3 get revSvcTextPrimary and tab 4 gets revSvcTextSecondary. With
                    // pages = 0 the test becomes tab < -1, so every non-negative tab gets the
                    // secondary color.
                    if (this.$tab < this.$pages - 1) {
                        ThemeColors.INSTANCE.getClass();
                        tint = ThemeColors.activeScheme.revSvcTextPrimary;
                    } else {
                        ThemeColors.INSTANCE.getClass();
                        tint = ThemeColors.activeScheme.revSvcTextSecondary;
                    }
                    // The chevron icon is drawn with the content description "Next", a null third
                    // argument and the computed tint; the trailing 48 and 4 are passed as given.
                    ButtonHelper.iconButton(contentLambda, "Next", null, tint, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Any classId other than 0 lands here and shows the counts joined by a slash.
            default:
                Composer composer2 = (Composer) composerObj;
                int changed2 = ((Number) changedObj).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(591741107, changed2, -1, "global.tar.greatsage.service.SongBatchWorker.island.<anonymous> (MusicDownloads.kt:255)");
                    }
                    // The numbers are printed exactly as stored: tab 2 with pages 5 shows "2/5",
                    // with no offset added to the tab.
                    TextComposable.text(this.$tab + "/" + this.$pages, null, Color2.baseColor, PartnerPanelContent.withAlpha(4294967296L, 11.0f), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 384, 0, 131058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
