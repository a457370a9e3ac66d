/*
 * Draws the lock sheet: a rounded, clickable column that fills the width and 88% of the height,
 * padded for the navigation bar and the keyboard. From top to bottom it holds a drag handle, a
 * title and a description, then an app/site tab row. Below that is either a filtered app list or a
 * site field with a hint, followed by duration preset chips, a custom days/hours row, an optional
 * error message and the lock button. Every value is captured at construction. The MutableState
 * fields are handed to the remembered click and setter objects, so user input flows back through
 * them and the next recomposition reads the new values. Each replace group and node opened in
 * invoke must be closed in the same order, or the composer's slot table falls out of step.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import design.ClickModifiers;
import design.Dimens;
import design.SheetOutlines;
import app.theme.TextStyles;
import app.theme.ThemeColors;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Implements Function3 so an instance can be passed as AnimatedVisibility content. invoke receives
 * the visibility scope, the Composer and the changed flags, and returns Unit.
 */
public final class LockSheetContent implements kotlin.jvm.functions.Function3 {
    public final String siteHost;
    public final String target;
    /**
     * Read by the button label, where zero or less gives "Pick how long". Also passed to the lock
     * action and used as a key for re-creating it.
     */
    public final long durationMinutes;
    public final String targetLabel;
    /**
     * Base time for the "Rest of today" preset and for the end time shown on the lock button.
     */
    public final long nowMillis;
    /**
     * Controls whether the lock button is clickable and picks its colours. It does not change the
     * button's label.
     */
    public final boolean canLock;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;
    public final kotlin.jvm.functions.Function1 onLock;
    /**
     * Holds "app" or another string. Only an exact "app" shows the app list; any other value, null
     * included, shows the site branch.
     */
    public final MutableState mode;
    /**
     * A null value hides the error line. A non-null string, even an empty one, is drawn.
     */
    public final MutableState error;
    public final MutableState appQuery;
    public final MutableState apps;
    public final MutableState selectedApp;
    public final MutableState siteInput;
    /**
     * Any value other than zero stops every preset chip from being highlighted.
     */
    public final long customMinutes;
    /**
     * Compared with each preset's minutes to decide which chip is highlighted.
     */
    public final MutableLongState presetMinutes;
    public final MutableState customDays;
    public final MutableState customHours;
    public final MutableState locking;

    /**
     * Stores every argument unchanged, with no checks. Validation and defaults are left to the
     * caller.
     */
    public LockSheetContent(String siteHost, String target, long durationMinutes, String targetLabel, long nowMillis,
            boolean canLock, kotlinx.coroutines.CoroutineScope scope, Context context, kotlin.jvm.functions.Function1 onLock, MutableState mode, MutableState error,
            MutableState appQuery, MutableState apps, MutableState selectedApp, MutableState siteInput,
            long customMinutes, MutableLongState presetMinutes, MutableState customDays, MutableState customHours,
            MutableState locking) {
        this.siteHost = siteHost;
        this.target = target;
        this.durationMinutes = durationMinutes;
        this.targetLabel = targetLabel;
        this.nowMillis = nowMillis;
        this.canLock = canLock;
        this.scope = scope;
        this.context = context;
        this.onLock = onLock;
        this.mode = mode;
        this.error = error;
        this.appQuery = appQuery;
        this.apps = apps;
        this.selectedApp = selectedApp;
        this.siteInput = siteInput;
        this.customMinutes = customMinutes;
        this.presetMinutes = presetMinutes;
        this.customDays = customDays;
        this.customHours = customHours;
        this.locking = locking;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.animation.AnimatedVisibilityScope animatedScope = (androidx.compose.animation.AnimatedVisibilityScope) o;
        Composer composer = (Composer) o1;
        int changedFlags = ((Number) o2).intValue();
        // Throws if the scope argument is null, before anything is emitted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            // Runs only while composition tracing is active. It is balanced by the traceEventEnd
            // just before the return.
            ComposerKt.traceEventStart(-262251049, changedFlags, -1,
                    "global.tar.greatsage.ui.screens.LockSheet.<anonymous>.<anonymous> (LockSheet.kt:114)");
        }
        // 24 is both the corner radius and, further down, the bottom padding of the column.
        float sheetRadius = 24;
        androidx.compose.foundation.shape.RoundedCornerShape sheetShape = m0.f_2.d(sheetRadius, sheetRadius);
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        // Fills the full width and 0.88 of the available height. The resulting modifier then goes
        // to w6.l0_2.d together with the rounded shape.
        androidx.compose.ui.Modifier sheetModifier = w6.l0_2.d(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(
                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 0.88F), sheetShape, null, 0.0F, 0.0F,
                composer, 6, 30);
        // This group wraps the two remembered values for the sheet's click. It must end before the
        // clickable modifier is built so the slot order stays fixed between compositions.
        composer.startReplaceGroup(944283969);
        Object remembered = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // An empty slot means this is the first composition. In that case L0.L_2.l supplies the
        // interaction source; later compositions get the remembered one back.
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (remembered == companion.getEmpty() ? L0.L_2.l(composer) : remembered);
        Object sheetClick = q0.i_2.n(composer, 944285853);
        if (sheetClick == companion.getEmpty()) {
            // Created only when the slot is empty, so every recomposition reuses the same handler
            // instance for clicks on the sheet body.
            sheetClick = new V7.k(16);
            composer.updateRememberedValue(sheetClick);
        }
        kotlin.jvm.functions.Function0 onSheetClick = (kotlin.jvm.functions.Function0) sheetClick;
        composer.endReplaceGroup();
        // Attaches the remembered interaction source and handler to the sheet modifier, so taps
        // anywhere on the sheet's surface go to that handler.
        androidx.compose.ui.Modifier clickableSheet = androidx.compose.foundation.a_2.f(sheetModifier, interactionSource, null, false, null,
                onSheetClick, 28);
        if (ComposerKt.isTraceInProgress()) {
            // Trace block around reading the window insets. It closes immediately after the read.
            ComposerKt.traceEventStart(1596175702, 6, -1,
                    "androidx.compose.foundation.layout.<get-navigationBars> (WindowInsets.android.kt:184)");
        }
        WeakHashMap insetsCache = app.layout.WindowInsets2.viewMap;
        app.layout.WindowInsets2 insets = app.layout.WindowInsets2.current(composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Applies the navigation-bar insets first, then IME padding, so the content sits above
        // both the system bar and an open keyboard.
        androidx.compose.ui.Modifier paddedSheet = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(androidx.compose.foundation.layout.WindowInsetsPaddingKt.windowInsetsPadding(clickableSheet, insets.navigationBars));
        float horizontalPadding = 20;
        float smallGap = 12;
        // Passes 20, 12, 20 and the 24 corner radius as the column's padding values.
        androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.o(paddedSheet, horizontalPadding, smallGap,
                horizontalPadding, sheetRadius);
        // The column stacks its children from the top and aligns them to the start edge.
        androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier columnMaterialized = z0.a_2.d(composer, columnModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Node emission always follows the same order. First check the applier, then start a
        // reusable node and create it on first insert or reuse it otherwise. Next set the measure
        // policy, the composition locals, the key hash and the modifier. This outer node stays
        // open until the final endNode.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = Updater.constructor_impl(composer);
        kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
        kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(columnUpdater, columnLocalMap, setLocalMap);
        kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insert or when the stored hash differs, which avoids
        // redundant writes on recomposition.
        if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            L0.L_2.u(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash);
        }
        kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Updater.set_impl_2(columnUpdater, columnMaterialized, setModifier);
        // The column scope supplies align() for the handle and weight() for the list or filler
        // further down.
        androidx.compose.foundation.layout.ColumnScope column = e0.B_2.a;
        // Drag handle
        androidx.compose.ui.Modifier handleModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.s(
                column.align(modifier, androidx.compose.ui.Alignment.Companion.getCenterHorizontally()), 40), 4);
        ThemeColors.INSTANCE.getClass();
        long handleColor = ThemeColors.activeScheme.border;
        Dimens.INSTANCE.getClass();
        // The handle uses the border colour and the pill shape.
        e0.r_2.a(androidx.compose.foundation.a_2.b(handleModifier, handleColor, Dimens.pillShape), composer, 0);
        long titleSize = k6.i0_2.z(modifier, 18, composer, 6, 26);
        androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
        // A negative letter spacing of -0.02 em slightly tightens the title.
        long titleSpacing = TextUnitKt.getEm(-0.02);
        w0.u3_2.b("Lock", null, ThemeColors.activeScheme.textPrimary, titleSize, null, titleWeight, null, titleSpacing, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130898);
        long bodySize = TextUnitKt.getSp(14);
        long bodyLineHeight = TextUnitKt.getSp(19);
        w0.u3_2.b("On this phone and the laptop, until the time is up. Nothing opens it sooner.", null,
                ThemeColors.activeScheme.textSecondary, bodySize, null, null, null, 0L, null, null, bodyLineHeight, 0, false,
                0, 0, null, null, composer, 3078, 6, 130034);
        // Fixed 16 gap between the description and the tabs.
        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 16), composer, 6);
        // Mode tabs: app or site
        androidx.compose.ui.Modifier tabsWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
        androidx.compose.foundation.shape.RoundedCornerShape chipShape = Dimens.chipShape;
        // Clips first, then adds the border, both with the chip shape. Each tab can then use a
        // plain rectangle background and still show rounded outer corners.
        androidx.compose.ui.Modifier tabsModifier = g8.k.S(ClipKt.clip(tabsWidth, chipShape), Dimens.borderWidth, ThemeColors.activeScheme.border,
                chipShape);
        androidx.compose.foundation.layout.Arrangement.Horizontal start = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
        androidx.compose.ui.Alignment.Vertical top = androidx.compose.ui.Alignment.Companion.getTop();
        // The tab row lays its children from the start edge, aligned to the top.
        androidx.compose.ui.layout.MeasurePolicy tabsPolicy = e0.p0_2.b(start, top, composer, 0);
        int tabsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap tabsLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier tabsMaterialized = z0.a_2.d(composer, tabsModifier);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // The same measure-policy and composition-local setters used for the column are reused for
        // this row's node.
        Composer tabsUpdater = app.text2.Strings.setUpNode(composer, tabsPolicy, setMeasurePolicy, tabsLocalMap, setLocalMap);
        if (tabsUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(tabsUpdater.rememberedValue(), tabsKeyHash)) {
            L0.L_2.u(tabsKeyHash, tabsUpdater, tabsKeyHash, setKeyHash);
        }
        Updater.set_impl_2(tabsUpdater, tabsMaterialized, setModifier);
        e0.s0 row = e0.s0.a;
        // Groups the tab loop so its remembered slots keep a stable position, whichever branch
        // follows.
        composer.startReplaceGroup(1098596466);
        // Two fixed options. Each key is compared with mode, and "app" is also the value the
        // branch below tests.
        Iterator modes = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair("app", "An app"), new kotlin.Pair("site", "A site")})
                .iterator();
        MutableState mode = this.mode;
        MutableState error = this.error;
        androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
        while (modes.hasNext()) {
            kotlin.Pair option = (kotlin.Pair) modes.next();
            String key = (String) option.getFirst();
            String label = (String) option.getSecond();
            // A tab is selected only when mode equals its key exactly. For example, mode "site"
            // selects "A site" only.
            boolean selected = kotlin.jvm.internal.Intrinsics.areEqual((String) mode.getValue(), key);
            long tabTextSize = TextUnitKt.getSp(14);
            androidx.compose.ui.text.font.FontWeight tabWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long tabTextColor;
            if (selected) {
                ThemeColors.INSTANCE.getClass();
                tabTextColor = ThemeColors.activeScheme.onAccent;
            } else {
                ThemeColors.INSTANCE.getClass();
                tabTextColor = ThemeColors.activeScheme.textMuted;
            }
            // Weight 1 with fill on each tab splits the row width equally between the two tabs.
            androidx.compose.ui.Modifier tabWeighted = row.a(modifier, 1.0F, true);
            long tabBackground;
            if (selected) {
                ThemeColors.INSTANCE.getClass();
                tabBackground = ThemeColors.activeScheme.accent;
            } else {
                ThemeColors.INSTANCE.getClass();
                tabBackground = ThemeColors.activeScheme.surface;
            }
            androidx.compose.ui.Modifier tabModifier = androidx.compose.foundation.a_2.b(tabWeighted, tabBackground, rectangle);
            composer.startReplaceGroup(-1354958256);
            // The select action is rebuilt only when the tab's key changes, so both tabs keep
            // stable handlers across recompositions.
            boolean keyChanged = composer.changed(key);
            Object selectAction = composer.rememberedValue();
            if (keyChanged || selectAction == Composer.Companion.getEmpty()) {
                // Receives the tab key plus the shared mode and error states. This is how a tab
                // press reaches the state that drives the branch below.
                selectAction = new ActionLambda2(key, mode, error, 6);
                composer.updateRememberedValue(selectAction);
            }
            kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) selectAction;
            composer.endReplaceGroup();
            w0.u3_2.b(label, androidx.compose.foundation.layout.a_2.n(0.0F, 11, 1,
                    ClickModifiers.clickableModifier(tabModifier, false, 0.0F, onSelect, 7)), tabTextColor,
                    tabTextSize, null, tabWeight, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null,
                    composer, 199680, 0, 130512);
        }
        // Closes the tab group and row, then adds the gap below it.
        k6.i0_2.w(composer, modifier, smallGap, composer, 6);
        // Decides which input section follows the tabs. Each branch has its own group key, so
        // switching mode replaces the section's slots instead of reusing them.
        if (kotlin.jvm.internal.Intrinsics.areEqual((String) mode.getValue(), "app")) {
            composer.startReplaceGroup(1563030025);
            MutableState appQuery = this.appQuery;
            String query = (String) appQuery.getValue();
            composer.startReplaceGroup(1851534887);
            Object querySetter = composer.rememberedValue();
            Composer.Companion appCompanion = Composer.Companion;
            // Created once, because it always writes to the same appQuery state object.
            if (querySetter == appCompanion.getEmpty()) {
                querySetter = new StateSetter2(appQuery, 7);
                composer.updateRememberedValue(querySetter);
            }
            kotlin.jvm.functions.Function1 onQueryChange = (kotlin.jvm.functions.Function1) querySetter;
            composer.endReplaceGroup();
            // The query text, the "Search apps" placeholder and the setter go to b_2.d, so typing
            // updates appQuery and recomposes this filter.
            android.support.v4.media.session.b_2.d(0, 432, 8, composer, query, "Search apps", onQueryChange);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 8), composer, 6);
            State apps = this.apps;
            List appList = (List) apps.getValue();
            String currentQuery = (String) appQuery.getValue();
            composer.startReplaceGroup(1851538004);
            // The non-short-circuit | makes both changed() calls run on every composition, keeping
            // the composer's slots aligned. The list is re-filtered only when the app list or the
            // query changes.
            boolean inputsChanged = composer.changed(appList) | composer.changed(currentQuery);
            Object filtered = composer.rememberedValue();
            if (inputsChanged || filtered == appCompanion.getEmpty()) {
                Iterable allApps = (List) apps.getValue();
                ArrayList matches = new ArrayList<>();
                filtered = matches;
                for (Object item : allApps) {
                    AppEntry entry = (AppEntry) item;
                    // A blank query keeps every app; otherwise the label or package must contain it.
                    if (!kotlin.text.StringsKt.isBlank((String) appQuery.getValue())
                            && !kotlin.text.StringsKt.contains(entry.label, (String) appQuery.getValue(), true)
                            && !kotlin.text.StringsKt.contains(entry.pkg, (String) appQuery.getValue(), true)) {
                        // Matching ignores case. For example, the query "chrome" keeps an entry
                        // labelled "Chrome" or with a package containing "chrome".
                        continue;
                    }
                    // Matches keep the order of the source list.
                    matches.add(item);
                }
                // Saves the filtered list, so recompositions where neither input changed reuse it
                // without scanning again.
                composer.updateRememberedValue(filtered);
            }
            List visibleApps = (List) filtered;
            composer.endReplaceGroup();
            // Weight 1 with fill lets the list take all the remaining column height. The presets
            // and the button below stay on screen, and the list scrolls inside its space.
            androidx.compose.ui.Modifier listSize = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(column.weight(modifier, 1.0F, true), 1.0F);
            Dimens.INSTANCE.getClass();
            androidx.compose.foundation.shape.RoundedCornerShape cardShape = Dimens.cardShape;
            androidx.compose.ui.Modifier listClipped = ClipKt.clip(listSize, cardShape);
            float listBorderWidth = Dimens.borderWidth;
            ThemeColors.INSTANCE.getClass();
            androidx.compose.ui.Modifier listModifier = g8.k.S(listClipped, listBorderWidth, ThemeColors.activeScheme.border, cardShape);
            composer.startReplaceGroup(1851546977);
            // changedInstance compares identity, so every newly filtered list causes a new list
            // builder.
            boolean listChanged = composer.changedInstance(visibleApps);
            Object listBuilder = composer.rememberedValue();
            if (listChanged || listBuilder == Composer.Companion.getEmpty()) {
                // The builder gets the visible apps and the selectedApp state, so tapping a row
                // can reach the selection.
                listBuilder = new LazyListBuilder2(visibleApps, selectedApp, 1);
                composer.updateRememberedValue(listBuilder);
            }
            kotlin.jvm.functions.Function1 listContent = (kotlin.jvm.functions.Function1) listBuilder;
            composer.endReplaceGroup();
            // The lazy column draws only the items in view, using the remembered builder as its
            // content.
            LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, listContent, composer, 0, 254);
            // Closes the app branch's group before the shared sections that follow.
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1564559472);
            MutableState siteInput = this.siteInput;
            String site = (String) siteInput.getValue();
            composer.startReplaceGroup(1851585229);
            Object siteSetter = composer.rememberedValue();
            // Created once, because it always writes to the same siteInput state.
            if (siteSetter == Composer.Companion.getEmpty()) {
                siteSetter = new StateSetter2(siteInput, 8);
                composer.updateRememberedValue(siteSetter);
            }
            kotlin.jvm.functions.Function1 onSiteChange = (kotlin.jvm.functions.Function1) siteSetter;
            composer.endReplaceGroup();
            // The site text, its placeholder and the setter go to b_2.d. Each keystroke updates
            // siteInput.
            android.support.v4.media.session.b_2.d(5, 3504, 0, composer, site, "x.com, mail.google.com", onSiteChange);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 8), composer, 6);
            String host = siteHost;
            String hint = host == null
                    ? "One exact address. x.com locks x.com and www.x.com; console.x.com and ads.x.com stay open. mail.google.com leaves google.com open."
                    : Z.v0_2.n(u.r_2.g("Locks ", host, " and www.", host, ". Anything else under "), host,
                            " stays open.");
            long hintSize = TextUnitKt.getSp(13);
            long hintLineHeight = TextUnitKt.getSp(18);
            ThemeColors.INSTANCE.getClass();
            w0.u3_2.b(hint, null, ThemeColors.activeScheme.textMuted, hintSize, null, null, null, 0L, null, null,
                    hintLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
            // Given weight 1, this element claims the remaining height the way the app list does
            // in the other branch. The presets and the button therefore sit at the same place in
            // both modes.
            e0.f_2.b(column.weight(modifier, 1.0F, true), composer, 0);
            composer.endReplaceGroup();
        }
        // 14 is reused as the gap above the presets, the custom row's horizontal padding and the
        // gap above the button.
        float sectionGap = 14;
        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, sectionGap), composer, 6);
        // Duration presets in minutes, three per row
        composer.startReplaceGroup(1851603540);
        // The preset list is built only on the first composition. "Rest of today" therefore stays
        // fixed to the nowMillis value seen then, even if later recompositions pass a newer time.
        Object presetsValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        long now = nowMillis;
        if (presetsValue == empty) {
            kotlin.Pair[] presets = new kotlin.Pair[6];
            // Uses the device's default time zone, so "today" ends at local midnight.
            ZoneId zone = ZoneId.systemDefault();
            // Takes the local date of now, adds one day and converts its start back to epoch
            // millis. For example, at 21:30 local time this gives the next 00:00, which is 150
            // minutes later.
            long nextMidnight = Instant.ofEpochMilli(now).atZone(zone).toLocalDate().plusDays(1L).atStartOfDay(zone)
                    .toInstant().toEpochMilli();
            presets[0] = new kotlin.Pair("1 hour", 60L);
            presets[1] = new kotlin.Pair("3 hours", 180L);
            // Integer division rounds down to whole minutes, and the result is raised to at least
            // 2. At 23:59:30 the gap is 30000 ms, which gives 0 and becomes 2.
            presets[2] = new kotlin.Pair("Rest of today", kotlin.ranges.RangesKt.coerceAtLeast((nextMidnight - now) / 60000L, 2L));
            presets[3] = new kotlin.Pair("1 day", 1440L);
            presets[4] = new kotlin.Pair("3 days", 4320L);
            presets[5] = new kotlin.Pair("1 week", 10080L);
            // Six presets in fixed order. Every value except "Rest of today" is a constant number
            // of minutes, for example 10080 for one week.
            presetsValue = kotlin.collections.CollectionsKt.listOf(presets);
            composer.updateRememberedValue(presetsValue);
        }
        List presetList = (List) presetsValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1851605979);
        // chunked(3) splits the six presets into two rows of three.
        Iterator presetRows = kotlin.collections.CollectionsKt.chunked(presetList, 3).iterator();
        MutableState customDays = this.customDays;
        MutableState customHours = this.customHours;
        while (presetRows.hasNext()) {
            Iterable rowPresets = (List) presetRows.next();
            float chipGap = 8;
            // chipGap sets the horizontal spacing between chips and is also passed to the row's
            // modifier.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical chipSpacing = e0.m_2.h(chipGap);
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, 0.0F, 0.0F, chipGap, 7);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(chipSpacing, top, composer, 6);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = z0.a_2.d(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl(composer);
            Updater.set_impl_2(rowUpdater, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(rowUpdater, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                L0.L_2.u(rowKeyHash, rowUpdater, rowKeyHash, rowSetKeyHash);
            }
            Updater.set_impl_2(rowUpdater, rowMaterialized, ComposeUiNode.Companion.getSetModifier());
            // Groups the chips of one row so each remembered action keeps its slot.
            composer.startReplaceGroup(-1354876974);
            for (kotlin.Pair preset : (Iterable<kotlin.Pair>) rowPresets) {
                String presetLabel = (String) preset.getFirst();
                long minutes = ((Number) preset.getSecond()).longValue();
                // customMinutes comes from construction. For example, with customMinutes 0 and
                // presetMinutes 180, only "3 hours" is highlighted.
                long custom = this.customMinutes;
                MutableLongState presetMinutes = this.presetMinutes;
                // A preset is only highlighted while no custom duration is set.
                boolean chosen = custom == 0L && presetMinutes.getLongValue() == minutes;
                TextStyles.INSTANCE.getClass();
                // Chip text uses the body style at 13 sp.
                androidx.compose.ui.text.TextStyle chipStyle = g1.K_2.a(TextStyles.body, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null,
                        0, 0L, null, null, 16777213);
                long chipTextColor;
                if (chosen) {
                    ThemeColors.INSTANCE.getClass();
                    chipTextColor = ThemeColors.activeScheme.onAccent;
                } else {
                    ThemeColors.INSTANCE.getClass();
                    chipTextColor = ThemeColors.activeScheme.textPrimary;
                }
                // Weight 1 with fill gives each of the three chips in a row an equal share of the
                // width.
                androidx.compose.ui.Modifier chipWeighted = row.a(modifier, 1.0F, true);
                Dimens.INSTANCE.getClass();
                androidx.compose.foundation.shape.RoundedCornerShape presetShape = Dimens.chipShape;
                androidx.compose.ui.Modifier chipClipped = ClipKt.clip(chipWeighted, presetShape);
                long chipBackground;
                if (chosen) {
                    ThemeColors.INSTANCE.getClass();
                    chipBackground = ThemeColors.activeScheme.accent;
                } else {
                    ThemeColors.INSTANCE.getClass();
                    chipBackground = ThemeColors.activeScheme.surface;
                }
                androidx.compose.ui.Modifier chipFilled = androidx.compose.foundation.a_2.b(chipClipped, chipBackground, rectangle);
                float chipBorderWidth = Dimens.borderWidth;
                long chipBorderColor;
                if (chosen) {
                    ThemeColors.INSTANCE.getClass();
                    chipBorderColor = ThemeColors.activeScheme.accent;
                } else {
                    ThemeColors.INSTANCE.getClass();
                    chipBorderColor = ThemeColors.activeScheme.border;
                }
                // A selected chip gets the accent colour for both its fill and its border. An
                // unselected chip gets the surface fill with the normal border.
                androidx.compose.ui.Modifier chipModifier = g8.k.S(chipFilled, chipBorderWidth, chipBorderColor, presetShape);
                composer.startReplaceGroup(1117257480);
                // The pick action is rebuilt only when the chip's minutes change. Preset minutes
                // are remembered, so in practice each chip keeps one action.
                boolean minutesChanged = composer.changed(minutes);
                Object pickAction = composer.rememberedValue();
                if (minutesChanged || pickAction == Composer.Companion.getEmpty()) {
                    // Receives the chip's minutes together with the preset state and both custom
                    // text states, so one tap can update all three.
                    pickAction = new UpdateAction(minutes, presetMinutes, customDays, customHours);
                    composer.updateRememberedValue(pickAction);
                }
                kotlin.jvm.functions.Function0 onPick = (kotlin.jvm.functions.Function0) pickAction;
                composer.endReplaceGroup();
                w0.u3_2.b(presetLabel, androidx.compose.foundation.layout.a_2.n(0.0F, 11, 1,
                        ClickModifiers.clickableModifier(chipModifier, false, 0.0F, onPick, 7)), chipTextColor, 0L,
                        null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, chipStyle, composer, 0,
                        0, 65016);
            }
            // Closes the chip group; endNode then finishes this row's node. Both run once per row.
            composer.endReplaceGroup();
            composer.endNode();
        }
        // Closes the group that wraps all the preset rows.
        composer.endReplaceGroup();
        // Custom duration: days and hours
        androidx.compose.ui.Modifier customWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
        Dimens.INSTANCE.getClass();
        androidx.compose.foundation.shape.RoundedCornerShape customShape = Dimens.chipShape;
        androidx.compose.ui.Modifier customClipped = ClipKt.clip(customWidth, customShape);
        float customBorderWidth = Dimens.borderWidth;
        ThemeColors.INSTANCE.getClass();
        // Clipped and bordered with the chip shape, then padded with the 14 section gap and 10.
        androidx.compose.ui.Modifier customModifier = androidx.compose.foundation.layout.a_2.m(g8.k.S(customClipped, customBorderWidth,
                ThemeColors.activeScheme.border, customShape), sectionGap, 10);
        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        // Centres the label, the fields and the unit texts vertically on one line.
        androidx.compose.ui.layout.MeasurePolicy customPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
        int customKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap customLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier customMaterialized = z0.a_2.d(composer, customModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 customFactory = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(customFactory);
        } else {
            composer.useNode();
        }
        Composer customUpdater = Updater.constructor_impl(composer);
        Updater.set_impl_2(customUpdater, customPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(customUpdater, customLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 customSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (customUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(customUpdater.rememberedValue(), customKeyHash)) {
            L0.L_2.u(customKeyHash, customUpdater, customKeyHash, customSetKeyHash);
        }
        Updater.set_impl_2(customUpdater, customMaterialized, ComposeUiNode.Companion.getSetModifier());
        long customLabelSize = TextUnitKt.getSp(15);
        long customLabelColor = ThemeColors.activeScheme.textMuted;
        // With weight 1 and fill, "Custom" takes all free width, which pushes the day and hour
        // fields to the end of the row.
        w0.u3_2.b("Custom", row.a(modifier, 1.0F, true), customLabelColor, customLabelSize, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
        String days = (String) customDays.getValue();
        composer.startReplaceGroup(1098721099);
        Object daysSetter = composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        // Created once. Typing in the days field writes to customDays.
        if (daysSetter == composerCompanion.getEmpty()) {
            daysSetter = new StateSetter2(customDays, 9);
            composer.updateRememberedValue(daysSetter);
        }
        kotlin.jvm.functions.Function1 onDaysChange = (kotlin.jvm.functions.Function1) daysSetter;
        composer.endReplaceGroup();
        // The current days text and its setter go to b_2.l.
        android.support.v4.media.session.b_2.l(days, onDaysChange, composer, 432);
        long daysUnitSize = TextUnitKt.getSp(14);
        w0.u3_2.b(" days  ", null, ThemeColors.activeScheme.textSecondary, daysUnitSize, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        String hours = (String) customHours.getValue();
        composer.startReplaceGroup(1098724876);
        Object hoursSetter = composer.rememberedValue();
        if (hoursSetter == composerCompanion.getEmpty()) {
            // Created once. Typing in the hours field writes to customHours.
            hoursSetter = new StateSetter2(customHours, 10);
            composer.updateRememberedValue(hoursSetter);
        }
        kotlin.jvm.functions.Function1 onHoursChange = (kotlin.jvm.functions.Function1) hoursSetter;
        composer.endReplaceGroup();
        android.support.v4.media.session.b_2.l(hours, onHoursChange, composer, 432);
        long hoursUnitSize = TextUnitKt.getSp(14);
        w0.u3_2.b(" hours", null, ThemeColors.activeScheme.textSecondary, hoursUnitSize, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        // Closes the custom row's node.
        composer.endNode();
        String errorMessage = (String) error.getValue();
        // Opens the group that holds the optional error text.
        composer.startReplaceGroup(1851650140);
        // The error text is emitted only when error is non-null.
        if (errorMessage != null) {
            long errorColor = ThemeColors.activeScheme.error;
            long errorSize = TextUnitKt.getSp(13);
            w0.u3_2.b(errorMessage, androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, 8, 0.0F, 0.0F, 13),
                    errorColor, errorSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    3120, 0, 131056);
        }
        // Closes the error group, then adds the gap above the lock button.
        SheetOutlines.endGroupWithSpacer(composer, modifier, sectionGap, composer, 6);
        // Lock button
        MutableState locking = this.locking;
        // The value is unboxed directly, so the locking state must never hold null here.
        boolean isLocking = (Boolean) locking.getValue();
        String target = this.target;
        long duration = durationMinutes;
        String targetName = targetLabel;
        // Labels are checked in order: "Locking…" while locking, then a prompt when there is no
        // target, then "Pick how long" when duration is zero or less. Otherwise the label is built
        // from the target label and the end time. For example, a duration of 60 gives now plus
        // 3,600,000 ms, formatted by b_2.Y.
        String buttonText = isLocking ? "Locking\u2026"
                : target == null ? kotlin.jvm.internal.Intrinsics.areEqual((String) mode.getValue(), "app") ? "Pick an app" : "Type a site"
                : duration <= 0L ? "Pick how long"
                : Z.v0_2.l("Lock ", targetName, " until ",
                        android.support.v4.media.session.b_2.Y(60000L * duration + now));
        long buttonTextSize = TextUnitKt.getSp(16);
        androidx.compose.ui.text.font.FontWeight buttonWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
        // canLock alone decides the button's colours and whether it can be clicked. The label is
        // chosen separately.
        boolean enabled = canLock;
        long buttonTextColor;
        if (enabled) {
            buttonTextColor = ThemeColors.activeScheme.onAccent;
        } else {
            buttonTextColor = ThemeColors.activeScheme.textSecondary;
        }
        androidx.compose.ui.Modifier buttonClipped = ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), Dimens.pillShape);
        long buttonBackground;
        if (enabled) {
            buttonBackground = ThemeColors.activeScheme.accent;
        } else {
            // A disabled button takes its background from ThemeColors.disabledBackground().
            buttonBackground = ThemeColors.disabledBackground();
        }
        androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.a_2.b(buttonClipped, buttonBackground, rectangle);
        composer.startReplaceGroup(1851675661);
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        // All six changed checks use the non-short-circuit |, so each runs every time. The lock
        // action is rebuilt when the scope, context, target, target label, duration or callback
        // changes.
        boolean scopeChanged = composer.changedInstance(scope);
        Context context = this.context;
        boolean lockInputsChanged = scopeChanged | composer.changedInstance(context) | composer.changed(target)
                | composer.changed(targetName) | composer.changed(duration);
        kotlin.jvm.functions.Function1 onLock = this.onLock;
        boolean anyChanged = lockInputsChanged | composer.changed(onLock);
        Object lockAction = composer.rememberedValue();
        if (anyChanged || lockAction == composerCompanion.getEmpty()) {
            // Receives the scope, the locking, error and mode states, the context, the target, its
            // label, the duration and the onLock callback. It gets everything it needs to run the
            // lock and report its progress or failure.
            lockAction = new TtsSessionAction(scope, locking, error, context, target, targetName, duration, mode,
                    onLock);
            composer.updateRememberedValue(lockAction);
        }
        kotlin.jvm.functions.Function0 onLockClick = (kotlin.jvm.functions.Function0) lockAction;
        composer.endReplaceGroup();
        // The button's label becomes a clickable text whose click is enabled only when canLock is
        // true.
        w0.u3_2.b(buttonText, androidx.compose.foundation.layout.a_2.n(0.0F, 15, 1,
                ClickModifiers.clickableModifier(buttonModifier, enabled, 0.0F, onLockClick, 6)), buttonTextColor,
                buttonTextSize, null, buttonWeight, null, 0L, null, r1.i_2.a(3), 0L, 2, false, 1, 0, null, null,
                composer, 199680, 3120, 120272);
        // Closes the outer column node, the last node still open.
        composer.endNode();
        // Ends the trace event started at the top of invoke, only if tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The composable content returns Unit. Its output is the emitted UI, not a value.
        return kotlin.Unit.INSTANCE;
    }
}
