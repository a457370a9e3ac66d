package lists;

import compat.kotlin.ListUtilsKt;

/**
 * Helpers the files reach as lists.ListUtils. The list, range and rounding helpers of the Kotlin
 * library come from ListUtilsKt.
 */
public final class ListUtils extends ListUtilsKt {
    private ListUtils() {
    }

    /** A scaled value as an alpha byte's value (rounded to the nearest int, as roundToInt). */
    public static int toAlpha(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /**
     * Where a quest stands in a quest list (ItemComparator kind 24): open quests first, finished ones (status
     * "done" or "completed", the rule the system deck counts by) after them.
     */
    public static int sortKey(global.tar.greatsage.data.SystemQuest quest) {
        String status = quest.getStatus();
        return "done".equals(status) || "completed".equals(status) ? 1 : 0;
    }

    /**
     * The core dossier's weekly change under the crest (CoreDossierSheet): CoreDeltaCaption, its
     * modifier left at its default when [defaults] has 2 set.
     */
    public static void caption(Integer delta, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.ui.evolution.CoreDossierPartsKt.CoreDeltaCaption(delta, modifier, composer, changed, defaults);
    }

    /** The core dossier's last 30 days (CoreDossierSheet): CoreRecentChart. */
    public static void feedChart(java.util.List<?> recent, long color, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        app.ui.evolution.CoreDossierPartsKt.CoreRecentChart(recent, color, modifier, composer, changed);
    }

    /**
     * One feed row of the core dossier (CoreDossierSheet): FeedStatRow; [enabled] is true (the row not
     * dimmed) when [defaults] has 4 set.
     */
    public static void feedRow(app.ui.evolution.FeedItem item, long color, boolean enabled, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.ui.evolution.FeedStatRowKt.FeedStatRow(item, color, (defaults & 4) != 0 || enabled, composer, changed);
    }
}
