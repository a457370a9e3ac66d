package app.lists;

import androidx.glance.GlanceModifier;
import androidx.glance.action.Action;
import androidx.glance.action.ActionKt;

import compat.kotlin.ListUtilsKt;

/**
 * Helpers the files reach as app.lists.ListUtils. The list, range and rounding helpers of the Kotlin
 * library come from ListUtilsKt; withAction is the widgets' Glance clickable.
 */
public final class ListUtils extends ListUtilsKt {
    private ListUtils() {
    }

    /** The widget element of this modifier runs the action when tapped (Glance's clickable). */
    public static GlanceModifier withAction(GlanceModifier modifier, Action action) {
        return ActionKt.clickable(modifier, action);
    }

    /**
     * A list page (its restart is RecomposeUpdater's second kind, beside settingsPage): the back arrow and
     * title over the page's rows, the same page form as the settings pages (SettingsScreenKt.settingsPage).
     */
    public static void listPage(String title, kotlin.jvm.functions.Function0 onBack,
            androidx.compose.runtime.internal.ComposableLambda body, androidx.compose.runtime.Composer composer, int changed) {
        app.ui.screens3.SettingsScreenKt.settingsPage(title, onBack, body, composer, changed);
    }

    // Scene drawing helpers the scenes reach under this name.

    /**
     * A four-pointed sparkle at (x, y): the centre and, one and two pixels out, the four arms,
     * each fainter than the centre; large adds the diagonal pixels too (ParallaxScene's landing
     * glint fades it out by alpha).
     */
    public static void drawSparkle(app.code.ui.PixelCanvas canvas, double x, double y, int color, double alpha, boolean large) {
        if (alpha <= 0.0d) {
            return;
        }
        canvas.plotBlend(x, y, alpha, color);
        for (int r = 1; r <= 2; r++) {
            double a = alpha * (r == 1 ? 0.7d : 0.35d);
            canvas.plotBlend(x - r, y, a, color);
            canvas.plotBlend(x + r, y, a, color);
            canvas.plotBlend(x, y - r, a, color);
            canvas.plotBlend(x, y + r, a, color);
        }
        if (large) {
            canvas.plotBlend(x - 1, y - 1, alpha * 0.4d, color);
            canvas.plotBlend(x + 1, y - 1, alpha * 0.4d, color);
            canvas.plotBlend(x - 1, y + 1, alpha * 0.4d, color);
            canvas.plotBlend(x + 1, y + 1, alpha * 0.4d, color);
        }
    }

    /**
     * Three wisps of pale smoke rising from (x, y): each climbs 12 px over 3 time units and starts
     * again, swaying sideways as it rises and fading by alpha as it goes up (SceneView's chimney,
     * fuller while the chat is lit).
     */
    public static void drawWisps(app.code.ui.PixelCanvas canvas, double x, double y, double time, double alpha) {
        for (int i = 0; i < 3; i++) {
            double age = (time + i) % 3.0d / 3.0d;
            for (int k = 0; k < 3; k++) {
                double rise = age * 12.0d + k;
                double sway = Math.sin(rise * 0.5d + time + i) * (1.0d + age * 2.0d);
                canvas.plotBlend(x + sway, y - rise, alpha * (1.0d - age), 15263976);
            }
        }
    }

    /** The sanctuary's panel (SanctuaryPanelKt.sanctuaryPanel), as the evolution dispatch restarts it. */
    public static void sanctuaryPanel(global.tar.greatsage.data.SanctuaryState state, kotlin.jvm.functions.Function1 onStart, androidx.compose.runtime.Composer composer, int changed) {
        SanctuaryPanelKt.sanctuaryPanel(state, onStart, composer, changed);
    }

    /** A row's colour marker (the body is ListRows.listRow). */
    public static void listRow(int changed, long color, androidx.compose.runtime.Composer composer, boolean enabled) {
        ListRows.listRow(changed, color, composer, enabled);
    }

    /**
     * A percentage figure for the reliquary's sigils: whole numbers bare (15.000001 gives "15"),
     * anything else to one decimal (12.5 gives "12.5").
     */
    public static String formatPercent(float percent) {
        float tenths = Math.round(percent * 10.0f) / 10.0f;
        if (tenths == (float) Math.rint(tenths)) {
            return String.valueOf((int) Math.rint(tenths));
        }
        return String.valueOf(tenths);
    }
    /**
     * The system screen's vault sheet (app.system.SystemSheets.VaultSheet): its title, the dismiss action and the
     * sheet's column content, as the FUEL sheet's caller passes them.
     */
    @SuppressWarnings("unchecked")
    public static void VaultSheet(String title, kotlin.jvm.functions.Function0 onDismiss,
            androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed) {
        app.system.SystemSheets.VaultSheet(title, onDismiss, (kotlin.jvm.functions.Function3) content, composer, 0);
    }
    /**
     * The JAPANESE vault sheet's body (app.system.SystemSheets.JapaneseSection): the Japanese quests, the lessons
     * done today, the scheme (or null) and the pick of a quest, as VaultSheetContent passes them.
     */
    @SuppressWarnings("unchecked")
    public static void JapaneseSection(java.util.List quests, int lessonsToday, global.tar.greatsage.data.JaSchemeInfo scheme,
            kotlin.jvm.functions.Function1 onPick, androidx.compose.runtime.Composer composer, int changed) {
        app.system.SystemSheets.JapaneseSection(quests, lessonsToday, scheme, onPick, composer, 0);
    }
    /**
     * The quest's icon as an image (the quest layer's judging badge): the icon kind the board draws for the quest
     * (QuestIcons.iconKindFor) as the like material icon.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector questIcon(global.tar.greatsage.data.SystemQuest quest) {
        androidx.compose.material.icons.Icons.Filled icons = androidx.compose.material.icons.Icons.Filled.INSTANCE;
        switch (app.animation.QuestIcons.iconKindFor(quest)) {
            case Bolt: return androidx.compose.material.icons.filled.BoltKt.getBolt(icons);
            case Focus: return androidx.compose.material.icons.filled.CodeKt.getCode(icons);
            case Brush: return androidx.compose.material.icons.filled.BrushKt.getBrush(icons);
            case Pages: return androidx.compose.material.icons.filled.MenuBookKt.getMenuBook(icons);
            case Coins: return androidx.compose.material.icons.filled.PaidKt.getPaid(icons);
            case Bird: return androidx.compose.material.icons.filled.ForumKt.getForum(icons);
            case Stars: return androidx.compose.material.icons.filled.AutoAwesomeKt.getAutoAwesome(icons);
            default: return androidx.compose.material.icons.filled.VerifiedKt.getVerified(icons);
        }
    }
    /** The quest detail's seal icon (QuestDetailModalBody): the quest's icon ([questIcon]). */
    public static androidx.compose.ui.graphics.vector.ImageVector questSealIcon(global.tar.greatsage.data.SystemQuest quest) {
        return questIcon(quest);
    }
}
