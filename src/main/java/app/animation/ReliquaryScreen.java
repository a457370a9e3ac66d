package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Locale;

import global.tar.greatsage.data.ChestLoot;
import global.tar.greatsage.data.ChestState;
import global.tar.greatsage.data.FamiliarState;
import global.tar.greatsage.data.RelicEntry;
import global.tar.greatsage.data.RelicResult;
import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.WagerState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.ScrollState;
import global.tar.greatsage.data.SanctuaryState;

/**
 * The reliquary screen's static members as its Java callers reach them: the shared lists and the
 * views, which hand on to the composables of ReliquaryScreen.kt (ReliquaryScreenKt) in the argument
 * order those callers use.
 */
public final class ReliquaryScreen {
    /** The chest tiers a relic can be forged from, lowest first (ReliquaryState.tierIndex ranks them so). */
    public static final List materials = CollectionsKt.listOf("wood", "iron", "jade", "star");
    /** The slots a chest or relic selection can fill. */
    public static final List slots = CollectionsKt.listOf("chest", "relic");

    private ReliquaryScreen() {
    }

    /** The readable name of a stat category: its key with the first letter upper-cased. */
    public static String categoryLabel(String category) {
        if (category == null || category.isEmpty()) {
            return "";
        }
        return category.substring(0, 1).toUpperCase(Locale.ROOT) + category.substring(1);
    }

    public static void Section(String title, String body, Modifier modifier, boolean strong, Composer composer, int changed, int defaults) {
        ReliquaryScreenKt.Section(title, body, modifier, strong, composer, changed, defaults);
    }

    public static void SwitchRow(String title, String subtitle, boolean checked, Function1 onCheckedChange, Composer composer, int changed) {
        ReliquaryScreenKt.SwitchRow(title, subtitle, checked, onCheckedChange, composer, changed);
    }

    public static void Words(Composer composer, int changed, String text) {
        ReliquaryScreenKt.Words(text, composer, changed);
    }

    public static void ThingTile(RelicEntry entry, Modifier modifier, Function0 onClick, Composer composer, int changed) {
        ReliquaryScreenKt.ThingTile(entry, modifier, onClick, composer, changed);
    }

    public static void CurseArrival(RelicEntry entry, Function0 onDismiss, Float progress, Composer composer, int changed) {
        ReliquaryScreenKt.CurseArrival(entry, onDismiss, progress, composer, changed);
    }

    /** A thing's art (its sprite), in the compiled order the scenes call it. */
    public static void Art(int light, int changed, int defaults, Composer composer, String key, Modifier modifier, boolean glow, boolean grey) {
        ReliquaryScreenKt.Art(key, glow, grey, modifier, light, composer, changed, defaults);
    }

    public static void UseCeremony(RelicResult result, Function0 onDone, Float progress, Composer composer, int changed) {
        ReliquaryScreenKt.UseCeremony(result, onDone, progress, composer, changed);
    }

    public static void RiteLine(String text, boolean warning, boolean bulleted, Modifier modifier, Composer composer, int changed) {
        ReliquaryScreenKt.RiteLine(text, warning, bulleted, modifier, composer, changed);
    }

    public static void ChestModal(ChestState chest, Function0 onClose, Function0 onOpen, Composer composer, int changed) {
        ReliquaryScreenKt.ChestModal(chest, onClose, onOpen, composer, changed);
    }

    public static void ChestOpening(ChestState chest, Function0 onDone, Float progress, Composer composer, int changed) {
        ReliquaryScreenKt.ChestOpening(chest, onDone, progress, composer, changed);
    }

    public static void WagerModal(WagerState wager, Function0 onClose, Function1 onPlace, Composer composer, int changed) {
        ReliquaryScreenKt.WagerModal(wager, onClose, onPlace, composer, changed);
    }

    public static void ForgeModal(String category, ReliquaryState state, Function0 onClose, Function1 onForge, Composer composer, int changed) {
        ReliquaryScreenKt.ForgeModal(category, state, onClose, onForge, composer, changed);
    }

    public static void Fact(String title, String body, long color, Composer composer, int changed, int defaults) {
        ReliquaryScreenKt.Fact(title, body, color, composer, changed, defaults);
    }

    /** A section of a relic's modal: a labelled fact. */
    public static void ThingSection(String title, String body, long color, Composer composer, int changed, int defaults) {
        ReliquaryScreenKt.Fact(title, body, color, composer, changed, defaults);
    }

    /** An opened thing's modal: the body (ScreenContentLambda kind 3) in the glass modal. */
    public static void ThingModal(RelicEntry entry, ReliquaryState state, List quests, Function0 onClose, Function2 onUse, Composer composer, int changed) {
        ReliquaryScreenKt.ThingModal(entry, state, quests, onClose, onUse, composer, changed);
    }

    /** The head of an opened thing: its art, subtitle and name. */
    public static void ThingHeader(androidx.compose.foundation.layout.ColumnScope scope, String key, boolean owned, boolean worn, String subtitle, String name, boolean isCurse, Composer composer, int changed, int defaults) {
        ReliquaryScreenKt.ThingHeader(scope, key, owned, worn, subtitle, name, isCurse, composer, changed);
    }

    /** A relic's spoken words. */
    public static void ThingWords(Composer composer, int changed, String words) {
        ReliquaryScreenKt.Words(words, composer, changed);
    }

    public static void LootRow(ChestLoot loot, Modifier modifier, Composer composer, int changed, int defaults) {
        ReliquaryScreenKt.LootRow(loot, modifier, composer, changed, defaults);
    }

    public static void ChestCard(ReliquaryState state, Function1 onOpen, Composer composer, int changed) {
        ReliquaryScreenKt.ChestCard(state, onOpen, composer, changed);
    }

    public static void WagerCard(WagerState wager, Function0 onOpen, Composer composer, int changed) {
        ReliquaryScreenKt.WagerCard(wager, onOpen, composer, changed);
    }

    public static String timeUntil(String until) {
        return ReliquaryScreenKt.timeUntil(until);
    }

    /** The time left until a relic or curse ends, as timeUntil words it. */
    public static String formatUntil(String until) {
        return ReliquaryScreenKt.timeUntil(until);
    }

    public static Modifier withBackdrop(Modifier modifier) {
        return ReliquaryScreenKt.withBackdrop(modifier);
    }

    /** The backdrop of a selected row: the same raised backdrop. */
    public static Modifier selectedBackground(Modifier modifier) {
        return ReliquaryScreenKt.withBackdrop(modifier);
    }

    /** Her picture: the familiar's own figure. */
    public static void FamiliarArt(FamiliarState state, Modifier modifier, int size, Composer composer, int changed) {
        FamiliarComponents.FamiliarArt(state, modifier, size, composer, changed);
    }

    public static void FamiliarCard(FamiliarState familiar, Function0 onOpen, Composer composer, int changed) {
        ReliquaryScreenKt.FamiliarCard(familiar, onOpen, composer, changed);
    }

    public static void FamiliarModal(FamiliarState familiar, Function0 onClose, Composer composer, int changed) {
        ReliquaryScreenKt.FamiliarModal(familiar, onClose, composer, changed);
    }

    public static void DemonCard(ReliquaryState state, Function0 onOpen, Composer composer, int changed) {
        ReliquaryScreenKt.DemonCard(state, onOpen, composer, changed);
    }

    /** The reliquary page (ReliquaryScreenKt.ReliquaryPage), in the argument order with its two changed words. */
    public static void ReliquaryPage(ReliquaryState state, SanctuaryState sanctuary, List quests, Function0 onClose, Function3 onUse,
            Function2 onForge, Function1 onOpenChest, Function1 onSanctuary, String itemMessage, Function0 onMessageShown,
            RelicResult relicResult, Function0 onRelicShown, Double sceneTime, ScrollState scrollState, String title,
            Function1 onWager, Float progress, Composer composer, int changed, int changed1) {
        ReliquaryScreenKt.ReliquaryPage(state, sanctuary, quests, onClose, onUse, onForge, onOpenChest, onSanctuary, itemMessage,
                onMessageShown, relicResult, onRelicShown, sceneTime, scrollState, title, onWager, progress, composer, changed, changed1);
    }

    public static void DemonModal(ReliquaryState state, Function0 onClose, Composer composer, int changed) {
        ReliquaryScreenKt.DemonModal(state, onClose, composer, changed);
    }
}
