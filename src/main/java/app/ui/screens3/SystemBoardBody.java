/*
 * Composes the system board page as a column holding optional notice rows, a DOORS caption, three
 * full-width rows of door tiles and an optional revive row. Every value comes from fields fixed at
 * construction. invoke derives each label from counts over uiState's quests, inventory, workout
 * and reliquary data, so only a new instance with new state changes what is shown. Each tile is
 * given its matching callback, and onRevive is wrapped in a remembered callback. Optional content
 * sits in keyed replace groups. Each layout node is created on the first composition and reused on
 * later passes.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import global.tar.greatsage.data.InventoryConsumable;
import global.tar.greatsage.data.InventoryPotion;
import global.tar.greatsage.data.InventoryRelic;
import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.SanctuaryState;
import global.tar.greatsage.data.StreakState;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.SystemUiState;
import global.tar.greatsage.data.WorkoutItem;

import app.ui.components3.DesignTokens;
import app.ui.kit.PieceUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.chart.ColorPalette;
import app.chart.TypographyStyles;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.ui.node.ComposeUiNode;

public final class SystemBoardBody implements Function2 {
    /**
     * Quests kept out of view; any value above zero adds the Fog notice, and zero or less adds
     * nothing.
     */
    public final int hiddenQuestCount;
    public final SystemUiState uiState;
    /**
     * Takes one argument and is passed into the revive row's remembered callback rather than
     * called here.
     */
    public final Function1 onRevive;
    public final Function0 onSanctuaryTap;
    public final Function0 onFuelClick;
    public final Function0 onDrillClick;
    public final Function0 onTrainingClick;
    public final Function0 onVaultClick;
    public final Function0 onHistoryClick;
    /**
     * Works with alarmsSetting and alarmNote to pick the alarm tile's title and subtitle;
     * alarmsSet takes precedence over alarmsSetting.
     */
    public final boolean alarmsSet;
    public final boolean alarmsSetting;
    /**
     * Becomes the alarm subtitle only while alarmsSet is true and the note is non-empty.
     */
    public final String alarmNote;
    public final Function0 onAlarmsClick;

    public SystemBoardBody(int hiddenQuestCount, SystemUiState uiState, Function1 onRevive, Function0 onSanctuaryTap, Function0 onFuelClick, Function0 onDrillClick, Function0 onTrainingClick, Function0 onVaultClick, Function0 onHistoryClick, boolean alarmsSet, boolean alarmsSetting, String alarmNote, Function0 onAlarmsClick) {
        this.hiddenQuestCount = hiddenQuestCount;
        this.uiState = uiState;
        this.onRevive = onRevive;
        this.onSanctuaryTap = onSanctuaryTap;
        this.onFuelClick = onFuelClick;
        this.onDrillClick = onDrillClick;
        this.onTrainingClick = onTrainingClick;
        this.onVaultClick = onVaultClick;
        this.onHistoryClick = onHistoryClick;
        this.alarmsSet = alarmsSet;
        this.alarmsSetting = alarmsSetting;
        this.alarmNote = alarmNote;
        this.onAlarmsClick = onAlarmsClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports it may skip; in that case the nodes from the last composition are left as they
        // were.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1039482112, changed, -1,
                        "global.tar.greatsage.ui.screens.SystemBoardPage.<anonymous> (SystemScreen.kt:1275)");
            }
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnSpacing = e0.m_2.h(10);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // The column's measure policy is built before its node is emitted, because the updater
            // below installs it on that node.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(columnSpacing, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            // The key hash and composition locals are read at this position, before the node
            // starts, and are then written onto the node by the updater.
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a layout node needs an applier; without one the runtime's invalidApplier is
            // called before any node work happens.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The column node opened here stays open while the notices, caption and tile rows are
            // composed, so all of them become its children.
            composer.startReusableNode();
            // While inserting, a fresh node is built from the constructor factory; on later passes
            // the node already in the slot is reused instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            Updater.set_impl_2(columnUpdater, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(columnUpdater, columnLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 columnKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written again only when the node is new or the hash remembered on it
            // differs from columnKeyHash, so an unchanged hash skips this block.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                L0.L_2.u(columnKeyHash, columnUpdater, columnKeyHash, columnKeyHashSetter);
            }
            Updater.set_impl_2(columnUpdater, columnModifier, ComposeUiNode.Companion.getSetModifier());
            // Keyed replace groups around each optional row keep the slots of later content in
            // place whether the row is shown or not.
            composer.startReplaceGroup(-474841489);
            int hiddenCount = hiddenQuestCount;
            // Pluralisation example: 1 gives "1 more quest hidden.", while 3 gives "3 more quests
            // hidden.".
            if (hiddenCount > 0) {
                PieceUtils.GlassRow("Fog", null,
                        hiddenCount + " more quest" + (hiddenCount == 1 ? "" : "s") + " hidden. Clear the one in front of you.", null,
                        null, composer, 6, 26);
            }
            composer.endReplaceGroup();
            // Every notice and label below reads this one uiState snapshot.
            SystemUiState state = uiState;
            SanctuaryState sanctuary = state.getSanctuary();
            // A sanctuary that is absent and one that is inactive are treated alike, so only an
            // active sanctuary shows the card.
            if (sanctuary == null || !sanctuary.getActive()) {
                sanctuary = null;
            }
            composer.startReplaceGroup(-474833544);
            if (sanctuary != null) {
                StreakState currentStreak = state.getGlobalStreak();
                // The card receives the global streak's current value, or 0 when there is no
                // streak object.
                app.system.SystemDoors.SanctuaryCard(sanctuary, currentStreak != null ? currentStreak.getCurrent() : 0, onSanctuaryTap, composer, 0);
            }
            composer.endReplaceGroup();
            // Quests set down for today
            List<SystemQuest> quests = state.getQuests();
            // Counts quests whose status is exactly "rested"; an empty list gives 0 without
            // iterating.
            int restedCount;
            if (quests != null && quests.isEmpty()) {
                restedCount = 0;
            } else {
                Iterator<SystemQuest> iterator = quests.iterator();
                restedCount = 0;
                while (iterator.hasNext()) {
                    // The branch runs only if the counter wraps past Integer.MAX_VALUE to a
                    // negative value, so ordinary counts never leave the loop early.
                    if (Intrinsics.areEqual(iterator.next().getStatus(), "rested") && ++restedCount < 0) {
                        z7.a_2.F0();
                        throw null;
                    }
                }
            }
            composer.startReplaceGroup(-474825306);
            // Example: 2 rested quests show "2 quests set down; the run holds.", and 1 drops the
            // s.
            if (restedCount > 0) {
                PieceUtils.GlassRow("Resting today", null, restedCount + " quest" + (restedCount == 1 ? "" : "s") + " set down; the run holds.", null,
                        null, composer, 6, 26);
            }
            composer.endReplaceGroup();
            TypographyStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle captionStyle = TypographyStyles.caption;
            ColorPalette.INSTANCE.getClass();
            long strongColor = ColorPalette.strong;
            // The caption has no condition, so it appears on every pass that composes the body,
            // between the notices and the tile rows.
            w0.u3_2.b("DOORS", null, strongColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer,
                    390, 1572864, 65530);
            // Open meal-photo quests
            List<SystemQuest> mealQuests = state.getQuests();
            int openMealCount;
            if (mealQuests != null && mealQuests.isEmpty()) {
                openMealCount = 0;
            } else {
                Iterator<SystemQuest> iterator = mealQuests.iterator();
                openMealCount = 0;
                while (iterator.hasNext()) {
                    SystemQuest quest = iterator.next();
                    // Upper-casing with Locale.ROOT lets "meal_photo" or "Meal_Photo" match as
                    // well, without locale-specific case rules altering letters.
                    String verifyMethod = quest.getVerifyMethod().toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(verifyMethod, "toUpperCase(...)");
                    // A meal-photo quest counts as open unless its status is "done", "completed"
                    // or "rested"; status is compared exactly, so letter case matters there.
                    if (verifyMethod.equals("MEAL_PHOTO") && !Intrinsics.areEqual(quest.getStatus(), "done")
                            && !Intrinsics.areEqual(quest.getStatus(), "completed")
                            && (!Intrinsics.areEqual(quest.getStatus(), "rested") && ++openMealCount < 0)) {
                        z7.a_2.F0();
                        throw null;
                    }
                }
            }
            // Open Japanese quests
            List<SystemQuest> japaneseQuests = state.getQuests();
            int openJapaneseCount;
            if (japaneseQuests != null && japaneseQuests.isEmpty()) {
                openJapaneseCount = 0;
            } else {
                Iterator<SystemQuest> iterator = japaneseQuests.iterator();
                openJapaneseCount = 0;
                while (iterator.hasNext()) {
                    SystemQuest quest = iterator.next();
                    String verifyMethod = quest.getVerifyMethod().toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(verifyMethod, "toUpperCase(...)");
                    // Uses the same test as the meal count, but against "JAPANESE": three Japanese
                    // quests with statuses "pending", "done" and "rested" give 1.
                    if (verifyMethod.equals("JAPANESE") && !Intrinsics.areEqual(quest.getStatus(), "done")
                            && !Intrinsics.areEqual(quest.getStatus(), "completed") && !Intrinsics.areEqual(quest.getStatus(), "rested")
                            && ++openJapaneseCount < 0) {
                        z7.a_2.F0();
                        throw null;
                    }
                }
            }
            List<InventoryPotion> potions = state.getPotions();
            int potionCount;
            if (potions != null && potions.isEmpty()) {
                potionCount = 0;
            } else {
                Iterator<InventoryPotion> iterator = potions.iterator();
                potionCount = 0;
                while (iterator.hasNext()) {
                    // Counts potion entries that hold at least one, not the total quantity:
                    // quantities 3, 0 and 1 give 2.
                    if (iterator.next().getQuantity() > 0 && ++potionCount < 0) {
                        z7.a_2.F0();
                        throw null;
                    }
                }
            }
            List<InventoryRelic> relics = state.getRelics();
            int relicCount;
            if (relics != null && relics.isEmpty()) {
                relicCount = 0;
            } else {
                Iterator<InventoryRelic> iterator = relics.iterator();
                relicCount = 0;
                while (iterator.hasNext()) {
                    // Only relics flagged as owned are counted.
                    if (iterator.next().getOwned() && ++relicCount < 0) {
                        z7.a_2.F0();
                        throw null;
                    }
                }
            }
            int potionsAndRelics = potionCount + relicCount;
            List<InventoryConsumable> consumables = state.getConsumables();
            int consumableCount;
            if (consumables != null && consumables.isEmpty()) {
                consumableCount = 0;
            } else {
                Iterator<InventoryConsumable> iterator = consumables.iterator();
                consumableCount = 0;
                while (iterator.hasNext()) {
                    if (iterator.next().getQuantity() > 0 && ++consumableCount < 0) {
                        z7.a_2.F0();
                        throw null;
                    }
                }
            }
            int ownedItems = potionsAndRelics + consumableCount;
            // Adds the size of the shard list to the three item counts. For example, 2 shards,
            // potions 3, 0 and 1 (counting 2), one owned relic and no stocked consumables give 5.
            int inventoryCount = state.getShardList().size() + ownedItems;
            // Read here but used only for the Training label in the second row.
            List<WorkoutItem> workoutToday = state.getWorkoutToday();
            // Each of the three tile rows fills the width and is built from the same rowGap of 8
            // with top alignment.
            androidx.compose.ui.Modifier firstRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            float rowGap = 8;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowSpacing = e0.m_2.h(rowGap);
            androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getTop();
            androidx.compose.ui.layout.MeasurePolicy firstRowPolicy = e0.p0_2.b(rowSpacing, rowAlignment, composer, 6);
            int firstRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap firstRowLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier firstRowMaterialized = z0.a_2.d(composer, firstRowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowNodeFactory);
            } else {
                composer.useNode();
            }
            // The first row's setters are kept in locals so that the second row can pass the same
            // ones on.
            Composer firstRowUpdater = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(firstRowUpdater, firstRowPolicy, measurePolicySetter);
            kotlin.jvm.functions.Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(firstRowUpdater, firstRowLocalMap, localMapSetter);
            kotlin.jvm.functions.Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (firstRowUpdater.getInserting() || !Intrinsics.areEqual(firstRowUpdater.rememberedValue(), firstRowKeyHash)) {
                L0.L_2.u(firstRowKeyHash, firstRowUpdater, firstRowKeyHash, keyHashSetter);
            }
            kotlin.jvm.functions.Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(firstRowUpdater, firstRowMaterialized, modifierSetter);
            e0.s0 rowScope = e0.s0.a;
            DesignTokens.INSTANCE.getClass();
            androidx.compose.ui.graphics.vector.ImageVector fuelIconValue = (androidx.compose.ui.graphics.vector.ImageVector) DesignTokens.fuelIcon.getValue();
            // The Fuel label is built from openMealCount and " open" when any meal-photo quest is
            // open, and is otherwise the fixed "Kitchen"; the Japanese tile then does the same
            // with openJapaneseCount and "Drill".
            String fuelLabel = openMealCount > 0 ? q0.i_2.o(openMealCount, " open") : "Kitchen";
            androidx.compose.ui.Modifier fuelModifier = rowScope.a(modifier, 1.0F, true);
            app.system.SystemDoors.DoorTile(fuelIconValue, "Fuel", fuelLabel, onFuelClick, fuelModifier, composer, 0);
            androidx.compose.ui.graphics.vector.ImageVector japaneseIconValue = DesignTokens.japaneseIcon();
            String drillLabel = openJapaneseCount > 0 ? q0.i_2.o(openJapaneseCount, " open") : "Drill";
            androidx.compose.ui.Modifier drillModifier = rowScope.a(modifier, 1.0F, true);
            app.system.SystemDoors.DoorTile(japaneseIconValue, "Japanese", drillLabel, onDrillClick, drillModifier, composer, 0);
            // Ending the first row here makes the second row's node a sibling inside the column
            // rather than a child of this row.
            composer.endNode();
            androidx.compose.ui.Modifier secondRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy secondRowPolicy = e0.p0_2.b(e0.m_2.h(rowGap), rowAlignment, composer, 6);
            int secondRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap secondRowLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier secondRowMaterialized = z0.a_2.d(composer, secondRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                // The second row reuses the node factory taken for the first row.
                composer.createNode(rowNodeFactory);
            } else {
                composer.useNode();
            }
            // Strings.setUpNode is given the policy, the locals and the same two setters the first
            // row used; the Composer it returns acts as this row's updater for the key-hash and
            // modifier steps.
            Composer secondRowUpdater = app.text2.Strings.setUpNode(composer, secondRowPolicy, measurePolicySetter, secondRowLocalMap, localMapSetter);
            if (secondRowUpdater.getInserting() || !Intrinsics.areEqual(secondRowUpdater.rememberedValue(), secondRowKeyHash)) {
                L0.L_2.u(secondRowKeyHash, secondRowUpdater, secondRowKeyHash, keyHashSetter);
            }
            Updater.set_impl_2(secondRowUpdater, secondRowMaterialized, modifierSetter);
            androidx.compose.ui.graphics.vector.ImageVector trainingIconValue = (androidx.compose.ui.graphics.vector.ImageVector) DesignTokens.trainingIcon.getValue();
            String trainingLabel;
            // With no workout items the Training tile reads "Hub"; otherwise its label is built
            // from the finished count, the item count and " / ".
            if (!workoutToday.isEmpty()) {
                int finishedCount;
                if (workoutToday.isEmpty()) {
                    finishedCount = 0;
                } else {
                    Iterator<WorkoutItem> iterator = workoutToday.iterator();
                    finishedCount = 0;
                    while (iterator.hasNext()) {
                        WorkoutItem item = iterator.next();
                        // An item counts as finished once doneToday reaches its target: 20 of 20
                        // counts, while 19 of 20 does not.
                        if (item.getDoneToday() >= item.getTarget() && ++finishedCount < 0) {
                            z7.a_2.F0();
                            throw null;
                        }
                    }
                }
                trainingLabel = A4.c_2.k(finishedCount, workoutToday.size(), " / ");
            } else {
                trainingLabel = "Hub";
            }
            androidx.compose.ui.Modifier trainingModifier = rowScope.a(modifier, 1.0F, true);
            app.system.SystemDoors.DoorTile(trainingIconValue, "Training", trainingLabel, onTrainingClick, trainingModifier, composer, 0);
            DesignTokens.INSTANCE.getClass();
            androidx.compose.ui.graphics.vector.ImageVector vaultIconValue = (androidx.compose.ui.graphics.vector.ImageVector) DesignTokens.vaultIcon.getValue();
            // With a reliquary present, the tile is titled "Reliquary" and its subtitle follows a
            // fixed order: a waiting chest first, then curses, then the shard sum.
            String vaultTitle = state.getReliquary() != null ? "Reliquary" : "Vault";
            ReliquaryState reliquary = state.getReliquary();
            String vaultLabel;
            if (reliquary != null) {
                if (reliquary.getWaitingChest() != null) {
                    vaultLabel = "A chest waits";
                } else if (!reliquary.getCurses().isEmpty()) {
                    // Example: one curse gives "1 curse on you", and three give "3 curses on you".
                    vaultLabel = reliquary.getCurses().size() + " curse" + (reliquary.getCurses().size() == 1 ? "" : "s")
                            + " on you";
                } else {
                    // Each shard entry is a Pair whose second value is a number; those values are
                    // summed, so entries holding 2 and 5 give 7.
                    Iterator iterator = reliquary.getShards().iterator();
                    int shardTotal = 0;
                    while (iterator.hasNext()) {
                        shardTotal += ((Number) ((Pair) iterator.next()).getSecond()).intValue();
                    }
                    vaultLabel = q0.i_2.o(shardTotal, " shards");
                }
                if (vaultLabel == null) {
                    vaultLabel = k6.i0_2.u(" \u00b7 ", inventoryCount, state.getShards(), " shards");
                }
            } else {
                // Without a reliquary, the label is built from " · ", inventoryCount, the shards
                // value and " shards".
                vaultLabel = k6.i0_2.u(" \u00b7 ", inventoryCount, state.getShards(), " shards");
            }
            androidx.compose.ui.Modifier vaultModifier = rowScope.a(modifier, 1.0F, true);
            app.system.SystemDoors.DoorTile(vaultIconValue, vaultTitle, vaultLabel, onVaultClick, vaultModifier, composer, 0);
            composer.endNode();
            androidx.compose.ui.Modifier thirdRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy thirdRowPolicy = e0.p0_2.b(e0.m_2.h(rowGap), rowAlignment, composer, 6);
            // Starts false and becomes true only in the streak test after the third row.
            boolean streakBroken = false;
            int thirdRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap thirdRowLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier thirdRowMaterialized = z0.a_2.d(composer, thirdRowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 thirdRowNodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(thirdRowNodeFactory);
            } else {
                composer.useNode();
            }
            // The third row repeats the column's emission steps, using fresh setters and its own
            // node factory.
            Composer thirdRowUpdater = Updater.constructor_impl(composer);
            Updater.set_impl_2(thirdRowUpdater, thirdRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(thirdRowUpdater, thirdRowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 thirdRowKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (thirdRowUpdater.getInserting() || !Intrinsics.areEqual(thirdRowUpdater.rememberedValue(), thirdRowKeyHash)) {
                L0.L_2.u(thirdRowKeyHash, thirdRowUpdater, thirdRowKeyHash, thirdRowKeyHashSetter);
            }
            Updater.set_impl_2(thirdRowUpdater, thirdRowMaterialized, ComposeUiNode.Companion.getSetModifier());
            DesignTokens.INSTANCE.getClass();
            androidx.compose.ui.graphics.vector.ImageVector historyIconValue = (androidx.compose.ui.graphics.vector.ImageVector) DesignTokens.historyIcon.getValue();
            androidx.compose.ui.Modifier historyModifier = rowScope.a(modifier, 1.0F, true);
            // The History tile's subtitle is fixed text with no condition.
            app.system.SystemDoors.DoorTile(historyIconValue, "History", "XP timeline", onHistoryClick, historyModifier, composer, 0);
            androidx.compose.ui.graphics.vector.ImageVector alarmIconValue = (androidx.compose.ui.graphics.vector.ImageVector) DesignTokens.alarmIcon.getValue();
            boolean set = alarmsSet;
            // alarmsSet takes precedence: set gives "Alarms set", otherwise alarmsSetting gives
            // "Setting", and otherwise the title is "Set alarms".
            String alarmTitle = set ? "Alarms set" : alarmsSetting ? "Setting" : "Set alarms";
            String alarmSubtitle;
            // The note becomes the subtitle only when alarms are set and the note has characters.
            // Alarms set with an empty note, or alarms not set with any note, both give "One per
            // quest".
            if (!set || (alarmSubtitle = this.alarmNote).length() <= 0) {
                alarmSubtitle = "One per quest";
            }
            androidx.compose.ui.Modifier alarmModifier = rowScope.a(modifier, 1.0F, true);
            app.system.SystemDoors.DoorTile(alarmIconValue, alarmTitle, alarmSubtitle, onAlarmsClick, alarmModifier, composer, 0);
            // Ends the third row before the revive row is considered.
            composer.endNode();
            // A streak ward in stock can revive a broken run
            List<InventoryPotion> potionList = state.getPotions();
            boolean hasStreakWard = false;
            // The scan stops at the first "potion_streak_ward" entry with a quantity above zero; a
            // ward entry with quantity 0 does not count.
            if (potionList == null || !potionList.isEmpty()) {
                for (InventoryPotion potion : potionList) {
                    if (Intrinsics.areEqual(potion.getKey(), "potion_streak_ward") && potion.getQuantity() > 0) {
                        hasStreakWard = true;
                        break;
                    }
                }
            }
            StreakState globalStreak = state.getGlobalStreak();
            // The run counts as broken only when the current streak is 0 and the best is above 0.
            // With no streak object, current reads as -1, so the run is not broken. Example:
            // current 0 with best 12 is broken, while current 0 with best 0 is not.
            if ((globalStreak != null ? globalStreak.getCurrent() : -1) == 0) {
                StreakState latestStreak = state.getGlobalStreak();
                if ((latestStreak != null ? latestStreak.getBest() : 0) > 0) {
                    streakBroken = true;
                }
            }
            composer.startReplaceGroup(-474738645);
            // The revive row appears only when a ward is in stock and the run is broken.
            if (hasStreakWard && streakBroken) {
                composer.startReplaceGroup(-474732301);
                Object remembered = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                // The interaction source is taken from the remembered slot whenever that slot
                // already holds a value.
                androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (remembered == companion.getEmpty() ? L0.L_2.l(composer) : remembered);
                composer.endReplaceGroup();
                composer.startReplaceGroup(-474730385);
                Function1 revive = onRevive;
                boolean reviveChanged = composer.changed(revive);
                Object reviveAction = composer.rememberedValue();
                // The revive callback is rebuilt only when onRevive changed or the slot is empty,
                // so clickableModifier keeps the same callback between recompositions.
                if (reviveChanged || reviveAction == companion.getEmpty()) {
                    reviveAction = new CallbackLambda(5, revive);
                    composer.updateRememberedValue(reviveAction);
                }
                Function0 onReviveClick = (Function0) reviveAction;
                composer.endReplaceGroup();
                // modifier, interactionSource and onReviveClick go into clickableModifier, which
                // is then given to the revive row.
                androidx.compose.ui.Modifier clickableModifier = androidx.compose.foundation.a_2.f(modifier, interactionSource, null, false, null, onReviveClick, 28);
                ComposableSingletons.INSTANCE.getClass();
                PieceUtils.GlassRow("Your run broke", clickableModifier, "A Streak Ward brings it back.", null, (Function2) ComposableSingletons.mainLambda, composer, 24966, 8);
            }
            // traceEventEnd pairs with the traceEventStart at the top of the body.
            if (L0.L_2.w(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
