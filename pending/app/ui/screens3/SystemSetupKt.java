/*
 * Builds a goal-selection screen in Compose. A fixed list of twelve goal cards is set up once, and
 * each card is drawn as a row through goalSelectRow. systemSetup works in two modes. In
 * first-commit mode the user picks goals to commit. In add mode the goals already committed are
 * locked and only new goals can be added. The screen combines two things: the goals in the view
 * model's collected uiState or the caller's initialGoals, which form a remembered committed set,
 * and a remembered snapshot list of the current picks. Both decide each row's look, whether the
 * submit button is enabled, and the actions the rows and the button receive.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import global.tar.greatsage.data.SystemUiState;

import app.chart.ComposableActionBinder;
import app.chart.VeilKt;
import app.dashboard.SystemViewModel;
import app.island.ScreenLambda;
import app.math.UiUtilsKt;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.components3.DesignTokens;
import app.ui.components3.Icons;
import app.ui.components3.OrbDefaults;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Stateless holder for the shared goal list and the two composable entry points. It is abstract
 * and has no instance members, so everything is reached statically.
 */
public abstract class SystemSetupKt {
    /**
     * Built once in the static initializer and never reassigned. Its order is the top-to-bottom
     * order of the rows in systemSetup. The id of each card is the string that systemSetup looks
     * up in the committed set and the selection list.
     */
    public static final List goalOptions;

    static {
        // The array size must match the twelve assignments below, or listOf would receive a null
        // slot.
        GoalCard[] elements = new GoalCard[12];
        DesignTokens.INSTANCE.getClass();
        // Some icons are read through a lazy holder's getValue, so they are created on first
        // access during class initialization. The others are read from plain static fields.
        androidx.compose.ui.graphics.vector.ImageVector buildMuscleIcon = (androidx.compose.ui.graphics.vector.ImageVector) DesignTokens.lazyBuildMuscleIcon.getValue();
        // The first constructor argument is the id used for membership checks. The second is the
        // label, which the row shows in upper case. The third is the blurb shown under the label.
        elements[0] = new GoalCard("build_muscle", "Build muscle", "Progressive bodyweight. Climb every few sessions.", buildMuscleIcon);
        Icons.INSTANCE.getClass();
        androidx.compose.ui.graphics.vector.ImageVector getStrongerIcon = Icons.dojoIcon;
        elements[1] = new GoalCard("get_stronger", "Get stronger", "Push · pull · legs. Harder numbers when you show up.", getStrongerIcon);
        androidx.compose.ui.graphics.vector.ImageVector gripStrengthIcon = Icons.shieldIcon;
        elements[2] = new GoalCard("grip_strength", "Grip strength", "Pulls and holds. Hands that hold.", gripStrengthIcon);
        androidx.compose.ui.graphics.vector.ImageVector speakFluentIcon = DesignTokens.getSpeakFluentIcon();
        elements[3] = new GoalCard("speak_fluent", "Speak fluently", "Daily voice. Pace and clarity.", speakFluentIcon);
        androidx.compose.ui.graphics.vector.ImageVector japaneseIcon = Icons.globeIcon;
        elements[4] = new GoalCard("japanese", "Japanese fluency", "Vocab drills that stick.", japaneseIcon);
        androidx.compose.ui.graphics.vector.ImageVector codeDailyIcon = Icons.terminalIcon;
        elements[5] = new GoalCard("code_daily", "Ship code", "One real programming act a day.", codeDailyIcon);
        androidx.compose.ui.graphics.vector.ImageVector socialDepthIcon = (androidx.compose.ui.graphics.vector.ImageVector) DesignTokens.lazySocialDepthIcon.getValue();
        elements[6] = new GoalCard("social_depth", "Real relationships", "Hard conversations. Presence.", socialDepthIcon);
        androidx.compose.ui.graphics.vector.ImageVector moneyDisciplineIcon = Icons.moneyIcon;
        elements[7] = new GoalCard("money_discipline", "Money discipline", "Log, review, cut waste.", moneyDisciplineIcon);
        androidx.compose.ui.graphics.vector.ImageVector deepMindIcon = Icons.brainIcon;
        elements[8] = new GoalCard("deep_mind", "Intellectual depth", "Read, write, recall.", deepMindIcon);
        androidx.compose.ui.graphics.vector.ImageVector learnDailyIcon = (androidx.compose.ui.graphics.vector.ImageVector) DesignTokens.lazyLearnDailyIcon.getValue();
        elements[9] = new GoalCard("learn_daily", "Learn something new", "Daily niche. Own words + example. LLM judges.", learnDailyIcon);
        androidx.compose.ui.graphics.vector.ImageVector ironWillIcon = (androidx.compose.ui.graphics.vector.ImageVector) DesignTokens.lazyIronWillIcon.getValue();
        elements[10] = new GoalCard("iron_will", "Iron discipline", "Order. Finish the hard thing.", ironWillIcon);
        androidx.compose.ui.graphics.vector.ImageVector walkWithGodIcon = DesignTokens.getWalkWithGodIcon();
        elements[11] = new GoalCard("walk_with_god", "Closer to God", "Daily Word: read, explain, obey. LLM judges.", walkWithGodIcon);
        // The list keeps the array order, so index 0 is the first row shown.
        goalOptions = kotlin.collections.CollectionsKt.listOf(elements);
    }

    /**
     * Draws one goal row: an icon circle, a weighted column with the title and blurb, and either a
     * LOCKED tag or a circle marker on the right. The locked and selected flags decide the border,
     * background and icon colors. The row follows the restart-group protocol, so it can skip
     * itself when all four arguments are unchanged. On its way out it registers a
     * ComposableDelegate holding the same arguments for later recomposition.
     */
    public static final void access$goalSelectRow(GoalCard goalOption, boolean selected, boolean locked, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        Composer composer4 = composer.startRestartGroup(-681740820);
        int dirty;
        // Each argument owns a three-bit slot in changed and dirty. The masks 6, 0x30, 0x180 and
        // 0xc00 select the flag bits of slots one to four. When the caller left a slot at zero,
        // the composer is asked, and the code ORs in 4, 32, 256 or 2048 for a changed value, or 2,
        // 16, 128 or 1024 for an equal one.
        if ((changed & 6) == 0) {
            dirty = (composer4.changed(goalOption) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer4.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer4.changed(locked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer4.changedInstance(onClick) ? 2048 : 1024;
        }
        // The mask 0x493 tests bit 0 and the lowest flag bit of each slot. If all four arguments
        // compare equal, dirty holds 2+16+128+1024 = 1170, so the row can skip when the composer
        // allows it. If only goalOption differs, its slot holds 4 instead of 2, the masked value
        // is 1168, and the body runs.
        if ((dirty & 0x493) == 1170 && composer4.getSkipping()) {
            composer4.skipToGroupEnd();
        } else {
            // The tracing calls only emit events while a composition trace is active. They must
            // stay paired with the traceEventEnd at the bottom.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-681740820, dirty, -1, "global.tar.greatsage.ui.screens.GoalSelectRow (SystemSetup.kt:263)");
            }
            long borderColor;
            // The locked check comes first, so a locked row that is also selected gets the accent
            // value derived with 0.5F, not the plain accent.
            if (locked) {
                ThemeColors.INSTANCE.getClass();
                borderColor = G0.v_2.c(ThemeColors.activeScheme.accent, 0.5F);
            } else if (selected) {
                ThemeColors.INSTANCE.getClass();
                borderColor = ThemeColors.activeScheme.accent;
            } else {
                ThemeColors.INSTANCE.getClass();
                borderColor = ThemeColors.activeScheme.border;
            }
            long bgColor;
            // Only a row that is neither locked nor selected gets the secondary color. Both other
            // states share the accent value derived with 0.08F.
            if (!locked && !selected) {
                ThemeColors.INSTANCE.getClass();
                bgColor = ThemeColors.getSecondaryColor();
            } else {
                ThemeColors.INSTANCE.getClass();
                bgColor = G0.v_2.c(ThemeColors.activeScheme.accent, 0.08F);
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            float borderRadius = 14;
            // The same radius value 14 is used for the clip and the border call, so the two
            // outlines match. The background is applied after the clip and drawn with a rectangle
            // shape, which leaves the clip to do the rounding.
            androidx.compose.ui.Modifier clipped = ClipKt.clip(fillWidth, m0.f_2.b(borderRadius));
            androidx.compose.ui.graphics.Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            androidx.compose.ui.Modifier border = g8.k.S(androidx.compose.foundation.a_2.b(clipped, bgColor, rectangleShape), 1, borderColor, m0.f_2.b(borderRadius));
            // The interaction source is kept in the composition's remembered slot. A new one is
            // made only when the slot is empty, so the same source survives recompositions of the
            // row.
            composer4.startReplaceGroup(-1842704902);
            Object rememberedSource = composer4.rememberedValue();
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedSource == Composer.Companion.getEmpty() ? L0.L_2.l(composer4) : rememberedSource);
            composer4.endReplaceGroup();
            // Locked rows are not clickable.
            androidx.compose.ui.Modifier padding = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.f(border, interactionSource, null, !locked,
                    null, onClick, 24), borderRadius, borderRadius);
            androidx.compose.ui.Alignment.Vertical center = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // The row's children get a spacing value of 12 between them and are centered
            // vertically.
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(e0.m_2.h(12), center, composer4, 54);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer4, 0);
            CompositionLocalMap currentCompositionLocalMap = composer4.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierMaterializeModifier = z0.a_2.d(composer4, padding);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Each layout node is opened the same way: check the applier, then start a reusable
            // node, then create a new node while inserting or reuse the existing one. Every such
            // start must be matched by an endNode further down, in nesting order.
            if (composer4.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // This node is the outer row. The icon box, the text column and the right-hand marker
            // are opened and closed inside it before the endNode near the bottom closes it.
            composer4.startReusableNode();
            if (composer4.getInserting()) {
                composer4.createNode(constructor);
            } else {
                composer4.useNode();
            }
            Composer composer5 = Updater.constructor_impl(composer4);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(composer5, rowMeasurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(composer5, currentCompositionLocalMap, setCompositionLocalMap);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on first insertion, or when the remembered value
            // differs from the current hash. This avoids rewriting an unchanged node.
            if (composer5.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer5.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, composer5, currentCompositeKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(composer5, modifierMaterializeModifier, setModifier);
            e0.s0 rowScope = e0.s0.a;
            // The icon holder is 40 units, clipped to a circle and filled with the tertiary color.
            // A Center box policy places the icon in its middle.
            androidx.compose.ui.Modifier iconBox = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 40);
            androidx.compose.foundation.shape.RoundedCornerShape circleShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            androidx.compose.ui.Modifier iconClipped = ClipKt.clip(iconBox, circleShape);
            ThemeColors.INSTANCE.getClass();
            androidx.compose.ui.Modifier iconBg = androidx.compose.foundation.a_2.b(iconClipped, ThemeColors.getTertiaryColor(), rectangleShape);
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer4, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer4.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier2 = z0.a_2.d(composer4, iconBg);
            if (composer4.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer4.startReusableNode();
            if (composer4.getInserting()) {
                composer4.createNode(constructor);
            } else {
                composer4.useNode();
            }
            // For the child nodes, setUpNode is passed the measure policy and composition locals
            // together with their setter functions. Only the key hash and the modifier are then
            // set here.
            Composer composer6 = app.text2.Strings.setUpNode(composer4, boxMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocalMap);
            if (composer6.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer6.rememberedValue(), currentCompositeKeyHash2)) {
                L0.L_2.u(currentCompositeKeyHash2, composer6, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2(composer6, modifier2, setModifier);
            androidx.compose.ui.graphics.vector.ImageVector icon = goalOption.icon;
            // The tint is muted only when the row is neither selected nor locked. Otherwise it
            // uses the accent, matching the border logic above.
            long iconTint = !selected && !locked ? ThemeColors.activeScheme.iconMuted : ThemeColors.activeScheme.accent;
            w0.k1_2.b(icon, null, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 20), iconTint, composer4, 432, 0);
            // Closes the icon box. The column that follows must be a sibling inside the row, not a
            // child of the box.
            composer4.endNode();
            // The weight of 1.0 with fill set to true lets the text column take all row width left
            // over after the icon box and the right-hand marker.
            androidx.compose.ui.Modifier modifierWeighted = rowScope.a(modifierCompanion, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer4, 0);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer4, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer4.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier3 = z0.a_2.d(composer4, modifierWeighted);
            if (composer4.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer4.startReusableNode();
            if (composer4.getInserting()) {
                composer4.createNode(constructor);
            } else {
                composer4.useNode();
            }
            Composer composer7 = app.text2.Strings.setUpNode(composer4, columnMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocalMap);
            if (composer7.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer7.rememberedValue(), currentCompositeKeyHash3)) {
                L0.L_2.u(currentCompositeKeyHash3, composer7, currentCompositeKeyHash3, setCompositeKeyHash);
            }
            Updater.set_impl_2(composer7, modifier3, setModifier);
            // Locale.ROOT makes the upper-casing independent of the device language, so the same
            // label always gives the same title.
            String title = goalOption.label.toUpperCase(Locale.ROOT);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "toUpperCase(...)");
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.tabularBodyStyle;
            // The title is drawn in textPrimary with tabularBodyStyle and a 1 sp value in the
            // letter-spacing position. The blurb below uses the text font family at 12 sp, with 16
            // sp in the line-height position.
            w0.u3_2.b(title, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                    composer4, 12582912, 1572864, 65402);
            String description = goalOption.blurb;
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.textFamily;
            long descriptionSize = TextUnitKt.getSp(12);
            w0.u3_2.b(description, null, ThemeColors.activeScheme.textSecondary, descriptionSize, null, null, fontFamily, 0L, null, null, TextUnitKt.getSp(16), 0, false, 0, 0, null, null,
                    composer4, 1575936, 6, 129970);
            // Closes the text column, so the locked or unlocked marker is added as the row's last
            // child.
            composer4.endNode();
            // Separate replace-group keys for the two branches keep their slots apart. When a row
            // turns locked, its circle marker group is dropped and the LOCKED group is inserted,
            // rather than slots being reused across different content.
            if (locked) {
                composer4.startReplaceGroup(-2052828729);
                // The locked style is copied from bodyStyle with only an 8 sp value changed.
                androidx.compose.ui.text.TextStyle lockedStyle = g1.K_2.a(bodyStyle, 0L, TextUnitKt.getSp(8), null, null, null, null, 0L, null, null, 0, 0L, null, null,
                        16777213);
                w0.u3_2.b("LOCKED", null, ThemeColors.activeScheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        lockedStyle, composer4, 6, 0, 65530);
                composer4.endReplaceGroup();
            } else {
                composer4.startReplaceGroup(-2052713068);
                // The unlocked marker is an 18-unit circle clip with a 1.5 outline value. It uses
                // the accent for both outline and fill when selected. Otherwise it uses the border
                // color for the outline and the background color for the fill.
                e0.r_2.a(androidx.compose.foundation.a_2.b(g8.k.S(ClipKt.clip(androidx.compose.foundation.layout.c_2.o(modifierCompanion,
                        18), circleShape), (float) 1.5, selected ? ThemeColors.activeScheme.accent : ThemeColors.activeScheme.border, circleShape),
                        selected ? ThemeColors.activeScheme.accent : ThemeColors.activeScheme.background, rectangleShape),
                        composer4, 0);
                composer4.endReplaceGroup();
            }
            // Closes the outer row node opened before the icon box.
            composer4.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read in this scope can invalidate it.
        // Otherwise the delegate keeps the four arguments and the caller's original changed bits.
        ScopeUpdateScope finalComposer = composer4.endRestartGroup();
        if (finalComposer != null) {
            finalComposer.updateScope(new ComposableDelegate(goalOption, selected, locked, onClick, changed, 2));
        }
    }

    /**
     * Entry point for the setup screen. i carries the per-argument change slots and i2 the default
     * mask for initialGoals (2), extraGoals (4) and onDismiss (8). The viewModel must not be null.
     * Its uiState decides the mode, the fallback goal list, the loading flag for the button and
     * the content of the add-mode surface.
     */
    public static final void systemSetup(SystemViewModel systemViewModel, List initialGoals, List extraGoals, kotlin.jvm.functions.Function0 function0, Composer composer, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(systemViewModel, "viewModel");
        Composer composer6 = composer.startRestartGroup(566043653);
        int dirty;
        // Same slot scheme as goalSelectRow. viewModel uses slot one, initialGoals slot two and
        // onDismiss slot four. extraGoals has no slot check here.
        if ((i & 6) == 0) {
            dirty = (composer6.changedInstance(systemViewModel) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // A defaulted argument gets its slot filled with 0x30 or 0xc00. This marks it as not
        // needing a change check, so it still passes the skip test below.
        int initialDefault = i2 & 2;
        Collection collection;
        if (initialDefault != 0) {
            dirty |= 0x30;
            collection = initialGoals;
        } else if ((i & 0x30) == 0) {
            collection = initialGoals;
            dirty |= composer6.changedInstance(initialGoals) ? 32 : 16;
        } else {
            collection = initialGoals;
        }
        int dismissDefault = i2 & 8;
        kotlin.jvm.functions.Function0 onDismiss;
        if (dismissDefault != 0) {
            dirty |= 0xc00;
            onDismiss = function0;
        } else if ((i & 0xc00) == 0) {
            onDismiss = function0;
            dirty |= composer6.changedInstance(function0) ? 2048 : 1024;
        } else {
            onDismiss = function0;
        }
        Collection collection3;
        // The test 0x413 == 1042 looks only at the force bit and the slots for viewModel,
        // initialGoals and onDismiss. On a skip, the raw extraGoals value is kept for the restart
        // lambda.
        if ((dirty & 0x413) == 1042 && composer6.getSkipping()) {
            composer6.skipToGroupEnd();
            collection3 = extraGoals;
        } else {
            // Defaults are applied only when the body runs. An empty initialGoals list or an empty
            // extraGoals list becomes EmptyList, and a defaulted onDismiss becomes null.
            Collection emptyList = kotlin.collections.EmptyList.INSTANCE;
            if (initialDefault != 0) {
                collection = emptyList;
            }
            collection3 = (i2 & 4) != 0 ? emptyList : extraGoals;
            if (dismissDefault != 0) {
                onDismiss = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(566043653, dirty, -1,
                        "global.tar.greatsage.ui.screens.SystemSetup (SystemSetup.kt:67)");
            }
            // Collecting the view model's uiState makes this scope recompose on each new value.
            // Every getValue below reads the current state.
            State uiState$delegate = SnapshotStateKt.collectAsState(systemViewModel.uiState, null, composer6, 0, 1);
            boolean canAdd;
            // canAdd is false only when there is no dismiss callback and the state does not report
            // goals as locked. For example, with onDismiss null and getGoalsLocked false, the
            // screen is in first-commit mode. With either one present, it is in add mode.
            if (onDismiss == null && !((SystemUiState) uiState$delegate.getValue()).getGoalsLocked()) {
                canAdd = false;
            } else {
                canAdd = true;
            }
            // The state's goal list is read here only so it can serve as a key, so that the
            // committed set is rebuilt when those goals change.
            List<String> prevGoals = ((SystemUiState) uiState$delegate.getValue()).getGoals();
            composer6.startReplaceGroup(-1971890898);
            // The committed set is rebuilt when initialGoals or the state goals change. It comes
            // from initialGoals if that list is non-empty, otherwise from the state goals. With
            // initialGoals empty and state goals [japanese], committed becomes {japanese}.
            // Converting to a set drops duplicates.
            boolean initialChanged = composer6.changed(collection);
            boolean changed = composer6.changed(prevGoals) | initialChanged;
            Object it$iv = composer6.rememberedValue();
            if (changed || it$iv == Composer.Companion.getEmpty()) {
                it$iv = kotlin.collections.CollectionsKt.toSet(!collection.isEmpty() ? collection : ((SystemUiState) uiState$delegate.getValue()).getGoals());
                composer6.updateRememberedValue(it$iv);
            }
            Set committed = (Set) it$iv;
            // The selection list is seeded from the same source as committed, but only when its
            // slot is empty. Later changes to initialGoals or the state goals do not reseed it, so
            // the picks a user has made survive those updates.
            Object it$iv2 = q0.i_2.n(composer6, -1971886464);
            Composer.Companion composerCompanion = Composer.Companion;
            if (it$iv2 == composerCompanion.getEmpty()) {
                SnapshotStateList newStateList = SnapshotStateKt.mutableStateListOf();
                it$iv2 = newStateList;
                newStateList.addAll(!collection.isEmpty() ? collection : ((SystemUiState) uiState$delegate.getValue()).getGoals());
                composer6.updateRememberedValue(it$iv2);
            }
            SnapshotStateList stateList = (SnapshotStateList) it$iv2;
            composer6.endReplaceGroup();
            androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            androidx.compose.ui.Modifier darkenBackground = VeilKt.applyVeil(fillMaxSize, 0.65F);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-675090670, 6, -1,
                        "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:192)");
            }
            // The window insets object is read from the current composition and used for
            // status-bar padding only.
            WeakHashMap insetsCache = app.layout.WindowInsets2.viewMap;
            app.layout.WindowInsets2 windowInsets = app.layout.WindowInsets2.current(composer6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Status-bar padding is applied after the veil call on the full-size modifier. The
            // outer box therefore covers the whole screen, while its content starts below the
            // status bar.
            androidx.compose.ui.Modifier content$iv = androidx.compose.foundation.layout.WindowInsetsPaddingKt.windowInsetsPadding(darkenBackground, windowInsets.statusBars);
            androidx.compose.ui.layout.MeasurePolicy measurePolicyRememberBoxMeasurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash(composer6, 0);
            CompositionLocalMap currentCompositionLocalMap$iv = composer6.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier$iv = z0.a_2.d(composer6, content$iv);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor$iv = ComposeUiNode.Companion.getConstructor();
            if (composer6.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Outer box node with a TopStart policy. The scrolling column is its only child.
            composer6.startReusableNode();
            if (composer6.getInserting()) {
                composer6.createNode(constructor$iv);
            } else {
                composer6.useNode();
            }
            Composer composer5 = Updater.constructor_impl(composer6);
            kotlin.jvm.functions.Function2 set$iv = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(composer5, measurePolicyRememberBoxMeasurePolicy, set$iv);
            kotlin.jvm.functions.Function2 set$iv2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(composer5, currentCompositionLocalMap$iv, set$iv2);
            kotlin.jvm.functions.Function2 set$iv3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer5.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer5.rememberedValue(), currentCompositeKeyHash$iv)) {
                L0.L_2.u(currentCompositeKeyHash$iv, composer5, currentCompositeKeyHash$iv, set$iv3);
            }
            kotlin.jvm.functions.Function2 set$iv4 = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(composer5, modifier$iv, set$iv4);
            // The column's modifier chain starts from the plain full-size modifier, not the padded
            // one. The scroll state comes from rememberScrollState, and the chain ends in a call
            // with the values 20 and 28.
            androidx.compose.ui.Modifier start = androidx.compose.foundation.layout.a_2.m(B.f_2.O0(fillMaxSize, app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer6), 14), 20, 28);
            // The column stacks all sections at the top-left, with a spacing value of 16 between
            // them.
            androidx.compose.ui.layout.MeasurePolicy columnLayout = e0.y_2.a(e0.m_2.h(16), androidx.compose.ui.Alignment.Companion.getStart(), composer6, 6);
            int currentCompositeKeyHash$iv3 = ComposablesKt.getCurrentCompositeKeyHash(composer6, 0);
            CompositionLocalMap currentCompositionLocalMap$iv2 = composer6.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier$iv2 = z0.a_2.d(composer6, start);
            if (composer6.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer6.startReusableNode();
            if (composer6.getInserting()) {
                composer6.createNode(constructor$iv);
            } else {
                composer6.useNode();
            }
            Composer composer7 = app.text2.Strings.setUpNode(composer6, columnLayout, set$iv, currentCompositionLocalMap$iv2, set$iv2);
            if (composer7.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer7.rememberedValue(), currentCompositeKeyHash$iv3)) {
                L0.L_2.u(currentCompositeKeyHash$iv3, composer7, currentCompositeKeyHash$iv3, set$iv3);
            }
            Updater.set_impl_2(composer7, modifier$iv2, set$iv4);
            composer6.startReplaceGroup(4244169);
            boolean z;
            // Because canAdd is true whenever onDismiss is non-null, this condition reduces to
            // onDismiss != null. The close row appears only when a dismiss callback was given.
            if (canAdd && onDismiss != null) {
                androidx.compose.ui.Modifier content$iv3 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd(), androidx.compose.ui.Alignment.Companion.getTop(), composer6, 6);
                int currentCompositeKeyHash$iv5 = ComposablesKt.getCurrentCompositeKeyHash(composer6, 0);
                CompositionLocalMap currentCompositionLocalMap$iv3 = composer6.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier$iv3 = z0.a_2.d(composer6, content$iv3);
                if (composer6.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer6.startReusableNode();
                if (composer6.getInserting()) {
                    composer6.createNode(constructor$iv);
                } else {
                    composer6.useNode();
                }
                Composer composer8 = app.text2.Strings.setUpNode(composer6, rowMeasurePolicy, set$iv, currentCompositionLocalMap$iv3, set$iv2);
                if (composer8.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer8.rememberedValue(), currentCompositeKeyHash$iv5)) {
                    L0.L_2.u(currentCompositeKeyHash$iv5, composer8, currentCompositeKeyHash$iv5, set$iv3);
                }
                Updater.set_impl_2(composer8, modifier$iv3, set$iv4);
                TextStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.tabularBodyStyle;
                ThemeColors.INSTANCE.getClass();
                long white = ThemeColors.activeScheme.textSecondary;
                androidx.compose.ui.Modifier content$iv4 = androidx.compose.foundation.a_2.b(ClipKt.clip(modifierCompanion, m0.f_2.b(8)), ThemeColors.getTertiaryColor(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                composer6.startReplaceGroup(-311658849);
                // The mask 0x1c00 reads the whole onDismiss slot. It equals 2048 only when the
                // composer reported a new onDismiss, which forces the close action to be rebuilt.
                int dismissChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
                Object content$iv5 = composer6.rememberedValue();
                if (dismissChanged != 0 || content$iv5 == composerCompanion.getEmpty()) {
                    // The close handler is a StopThenRunAction wrapping onDismiss. It is reused
                    // from the remembered slot until onDismiss changes.
                    content$iv5 = new StopThenRunAction(onDismiss, 14);
                    composer6.updateRememberedValue(content$iv5);
                }
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) content$iv5;
                composer6.endReplaceGroup();
                androidx.compose.ui.Modifier clickable$default = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(content$iv4, false,
                        null, onClose, 7), 12, 6);
                // z is false in both branches. It is used again as the fallback term in the submit
                // action's change keys.
                z = false;
                w0.u3_2.b("CLOSE", clickable$default, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                        composer6, 6, 1572864, 65528);
                composer6.endNode();
            } else {
                z = false;
            }
            composer6.endReplaceGroup();
            // The headline and the explanation text below both depend only on the mode.
            String start3 = canAdd ? "ADD A NEW GOAL" : "WHAT ARE YOU BUILDING?";
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle headlineStyle = TextStyles.tabularHeadlineStyle;
            ThemeColors.INSTANCE.getClass();
            w0.u3_2.b(start3, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, TextUnitKt.getSp(2), null, null, 0L, 0, false, 0, 0, null, headlineStyle,
                    composer6, 12582912, 1572864, 65402);
            String darkenColor = canAdd
                    ? "Committed goals stay. You can only add. The System will issue quests toward every selected path."
                    : "Pick one or more. Once you commit, these cannot be removed — only expanded. The System becomes your source of truth for three years of days.";
            androidx.compose.ui.text.font.FontFamily contentScale2 = AppFonts.textFamily;
            long intToSp = TextUnitKt.getSp(14);
            w0.u3_2.b(darkenColor, null, ThemeColors.activeScheme.textSecondary, intToSp, null, null, contentScale2, 0L, null, null, TextUnitKt.getSp(20), 0, false, 0, 0, null, null,
                    composer6, 1575936, 6, 129970);
            composer6.startReplaceGroup(4281171);
            // One row is built for each entry of goalOptions, in list order. Each row reads both
            // the committed set and the live selection list.
            for (GoalCard goalOption : (List<GoalCard>) goalOptions) {
                boolean stateSelected = committed.contains(goalOption.id);
                boolean isSelected = stateList.contains(goalOption.id);
                // Rows are locked only in add mode. In first-commit mode a goal found in committed
                // is still drawn as selectable. For example, in add mode with committed
                // {japanese}, the japanese row is locked, shows LOCKED and cannot be clicked.
                boolean isLocked = stateSelected && canAdd;
                composer6.startReplaceGroup(-311626425);
                // The row's StatusText is rebuilt when any of the four flag or card values
                // changes. The selection list is passed by reference and is not a key, so the same
                // remembered handler sees later edits to that list.
                boolean changed2 = composer6.changed(stateSelected) | composer6.changed(canAdd) | composer6.changed(isSelected)
                        | composer6.changed(goalOption);
                Object locked2 = composer6.rememberedValue();
                if (changed2 || locked2 == Composer.Companion.getEmpty()) {
                    locked2 = new StatusText(stateSelected, canAdd, isSelected, stateList, goalOption);
                    composer6.updateRememberedValue(locked2);
                }
                kotlin.jvm.functions.Function0 onToggle = (kotlin.jvm.functions.Function0) locked2;
                composer6.endReplaceGroup();
                // Passing 0 for changed leaves every slot undecided, so goalSelectRow asks the
                // composer about each argument itself.
                access$goalSelectRow(goalOption, isSelected, isLocked, onToggle, composer6, 0);
            }
            composer6.endReplaceGroup();
            composer6.startReplaceGroup(4295829);
            State uiState;
            // The extra surface, with ScreenLambda content tied to the viewModel and uiState,
            // appears only when a dismiss callback exists. Both branches end with uiState pointing
            // at the same collected state.
            if (canAdd && onDismiss != null) {
                androidx.compose.ui.Modifier surfaceModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                OrbDefaults.INSTANCE.getClass();
                androidx.compose.foundation.shape.RoundedCornerShape shape = OrbDefaults.cornerShape;
                ThemeColors.INSTANCE.getClass();
                w0.n3_2.a(surfaceModifier, shape, ThemeColors.getSecondaryColor(), 0L, 0.0F, 0.0F, UiUtilsKt.createScaledBrush(ThemeColors.activeScheme.border, 1),
                        ComposableLambdaKt.rememberComposableLambda(-970196036, true,
                        new ScreenLambda(12, systemViewModel, uiState = uiState$delegate), composer6, 54), composer6, 12582966, 56);
            } else {
                uiState = uiState$delegate;
            }
            composer6.endReplaceGroup();
            androidx.compose.ui.Modifier panelModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            OrbDefaults.INSTANCE.getClass();
            androidx.compose.foundation.shape.RoundedCornerShape panelShape = OrbDefaults.cornerShape;
            ThemeColors.INSTANCE.getClass();
            long containerColor = ThemeColors.getSecondaryColor();
            Z.v_2 border = UiUtilsKt.createScaledBrush(ThemeColors.activeScheme.border, 1);
            ComposableSingletons$SystemSetupKt.INSTANCE.getClass();
            // This panel is shown in both modes. Its content is a fixed singleton lambda that
            // takes no screen state.
            w0.n3_2.a(panelModifier, panelShape, containerColor, 0L, 0.0F, 0.0F, border, ComposableSingletons$SystemSetupKt.surfaceContent, composer6, 12582966, 56);
            androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F),
                    52);
            // In add mode the button needs at least one selected goal that is not committed yet.
            boolean isEnabled;
            enabled: {
                disabled: {
                    // The button is enabled only when something is selected and the state is not
                    // loading. In add mode it also needs at least one pick that is not in
                    // committed. For example, with committed {japanese}, picks [japanese] leave it
                    // disabled, and picks [japanese, iron_will] enable it. In first-commit mode,
                    // any non-empty pick enables it.
                    if (!stateList.isEmpty() && !((SystemUiState) uiState.getValue()).getLoading()) {
                        if (canAdd) {
                            if (stateList.isEmpty()) {
                                break disabled;
                            }
                            Iterator it2 = stateList.iterator();
                            do {
                                if (!it2.hasNext()) {
                                    break disabled;
                                }
                            } while (committed.contains((String) it2.next()));
                        }
                        isEnabled = true;
                        break enabled;
                    }
                }
                isEnabled = false;
            }
            androidx.compose.foundation.layout.PaddingValues defaultInsets = w0.u_2.a;
            ThemeColors.INSTANCE.getClass();
            w0.t_2 defaultColors = w0.u_2.a(ThemeColors.activeScheme.accent, ThemeColors.activeScheme.background, ThemeColors.getTertiaryColor(), ThemeColors.activeScheme.textSecondary, composer6, 0);
            OrbDefaults.INSTANCE.getClass();
            androidx.compose.foundation.shape.RoundedCornerShape buttonShape = OrbDefaults.cornerShape;
            composer6.startReplaceGroup(4374594);
            // The submit action is rebuilt when the mode, the committed set instance, onDismiss or
            // the viewModel changes. The selection list is handed over by reference and is not a
            // key.
            boolean changed3 = composer6.changed(canAdd) | composer6.changedInstance(committed) | ((dirty & 0x1c00) == 2048 ? true : z)
                    | composer6.changedInstance(systemViewModel);
            Object locked3 = composer6.rememberedValue();
            if (changed3 || locked3 == Composer.Companion.getEmpty()) {
                AnswerSubmitAction submitAction = new AnswerSubmitAction(canAdd, stateList, onDismiss, systemViewModel, committed, 0);
                composer6.updateRememberedValue(submitAction);
                locked3 = submitAction;
            }
            kotlin.jvm.functions.Function0 onSubmit = (kotlin.jvm.functions.Function0) locked3;
            composer6.endReplaceGroup();
            // The button's content lambda is remembered per composition, with the mode and the
            // collected state as inputs, so its label can follow loading changes without
            // rebuilding the button.
            w0.v1_2.b(onSubmit, buttonModifier, isEnabled, buttonShape, defaultColors, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-80574823, true, new ButtonOrRideBarContent(canAdd, uiState), composer6, 54),
                    composer6, 805309488, 480);
            composer6.startReplaceGroup(4420928);
            // The footer note is shown only in first-commit mode. It spans the full width and
            // passes 3 in the alignment position.
            if (!canAdd) {
                androidx.compose.ui.text.font.FontFamily footerFamily = AppFonts.textFamily;
                long intToSp2 = TextUnitKt.getSp(11);
                long footerColor = ThemeColors.activeScheme.textSecondary;
                w0.u3_2.b("After commit, open System daily. Quests are the work. Training history is read-only.",
                        androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), footerColor, intToSp2, null, null, footerFamily, 0L, null,
                        r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer6, 1575990, 0, 130480);
            }
            // Closes the open group and both layout nodes.
            if (q0.i_2.x(composer6)) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart binder gets the resolved initialGoals, extraGoals and onDismiss together
        // with the caller's original i and i2. Any defaults are then applied again on the next
        // run, not frozen.
        ScopeUpdateScope endRestartGroup = composer6.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableActionBinder(systemViewModel, collection, collection3, onDismiss, i, i2, 4));
        }
    }
}
