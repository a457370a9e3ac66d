/*
 * Builds a contact form inside a sheet as a Compose content lambda whose branch is chosen by kind.
 * Any kind other than 0 is the wrapper: it gives VeilKt.GlassSheetBody a remembered copy of this
 * class with kind 0 and the same captured values, so both levels share one map, both callbacks and
 * all eight MutableState holders. Kind 0 lays out one scrolling column holding a Cancel/title/Save
 * header row, an avatar preview built from the current name and selected role, a card over the
 * name and phone states, a BOND row of relationship chips, and a REACH card over the remaining
 * states. Every layout node is opened and closed in strict nested order, and the states are read
 * during composition, so their changes recompose the header, avatar and chips.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import java.util.Map;

import app.chart.VeilKt;
import app.dashboard.ContactItem;
import app.overlay.OverlayUtilsKt;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.components3.OrbDefaults;
import app.ui.components3.TimeUtils;
import layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ContactFormSheetLambda implements Function3 {
    /**
     * Branch selector: 0 composes the form body, and every other value composes the sheet wrapper
     * that creates a kind-0 instance.
     */
    public final int kind;
    /**
     * Only the "name" key is read, and only to choose the avatar item's first argument.
     */
    public final Map fields;
    public final Function0 onDismiss;
    public final String title;
    /**
     * Callback handed to ContactSaveAction; it is also the only key that decides whether that
     * action is rebuilt.
     */
    public final Function1 contact;
    /**
     * Name text: its blankness sets the Save colour and flag, and its value feeds the avatar item
     * and the large name under the avatar.
     */
    public final MutableState nameState;
    public final MutableState phoneState;
    public final MutableState emailState;
    public final MutableState notesState;
    public final MutableState ageState;
    public final MutableState addressState;
    public final MutableState roleState;
    /**
     * Chosen relationship: compared against each chip, given to each chip's SetStringStateAction,
     * stored in the avatar item and passed to the save action.
     */
    public final MutableState selectedRole;

    /**
     * Arguments are positional and kind comes last; the wrapper branch passes the fields back in
     * this exact order, so reordering parameters must be mirrored there.
     */
    public ContactFormSheetLambda(Map map, Function0 function0, String str, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, int i) {
        this.kind = i;
        this.fields = map;
        this.onDismiss = function0;
        this.title = str;
        this.contact = function1;
        this.nameState = mutableState;
        this.phoneState = mutableState2;
        this.emailState = mutableState3;
        this.notesState = mutableState4;
        this.ageState = mutableState5;
        this.addressState = mutableState6;
        this.roleState = mutableState7;
        this.selectedRole = mutableState8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only 0 selects the form body; any other kind falls through to default.
        switch (this.kind) {
            case 0:
                ColumnScope ColumnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // The receiver must be non-null, otherwise checkNotNullParameter throws before
                // anything is composed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ColumnScope, "$this$GlassSheetBody");
                // Composition is skipped only when bit 0 of the flags is clear, bit 4 (16) is set
                // and the composer allows skipping; flags 16 give 16 & 17 = 16 and may skip, while
                // flags 17 give 17 and always compose.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing is started only while a trace is in progress and is ended by the
                    // matching check at the close of this branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(760114358, intValue, -1, "global.tar.greatsage.ui.screens.ContactFormSheet.<anonymous>.<anonymous> (ContactsScreen.kt:1169)");
                    }
                    androidx.compose.ui.Modifier.Companion companion2 = androidx.compose.ui.Modifier.Companion;
                    // Modifier of the outer column; it wraps a scroll state from
                    // ScreenComposables.rememberScrollState in B.f_2.O0 and two a_2 calls, and
                    // every section below sits inside this one column.
                    androidx.compose.ui.Modifier contentModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.n(16, 0.0f, 2, B.f_2.O0(companion2, app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer), 14)), 0.0f, 0.0f, 0.0f, 28, 7);
                    // Fields are read into locals once; the remembered actions and card lambdas
                    // capture these references.
                    Map map = this.fields;
                    Function0 function0 = this.onDismiss;
                    String str = this.title;
                    Function1 function1 = this.contact;
                    MutableState mutableState = this.nameState;
                    MutableState mutableState2 = this.phoneState;
                    MutableState mutableState3 = this.emailState;
                    MutableState mutableState4 = this.notesState;
                    MutableState mutableState5 = this.ageState;
                    MutableState mutableState6 = this.addressState;
                    MutableState mutableState7 = this.roleState;
                    MutableState mutableState8 = this.selectedRole;
                    androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                    // Outer column policy: top arrangement, start alignment.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(verticalArrangement, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialize = z0.a_2.d(composer, contentModifier);
                    kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Composing a node without an applier ends in ComposablesKt.invalidApplier
                    // instead of building a node.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Opens the outer column node, which stays open until the last endNode of this
                    // branch; on first insertion a new node comes from the ComposeUiNode
                    // constructor, otherwise the existing node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The outer column is configured inline: measure policy, then composition
                    // locals, then key hash, then modifier, all through set_impl_2 with the
                    // ComposeUiNode setters.
                    Composer columnComposer = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setLocalMap);
                    kotlin.jvm.functions.Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key-hash setter is applied only when inserting or when the remembered
                    // hash differs from the current one, so an unchanged node is not updated
                    // again.
                    if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        L0.L_2.u(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setCompositeKey);
                    }
                    kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl_2(columnComposer, materialize, setModifier);
                    androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    // Header row policy: start arrangement, vertically centred; this row is closed
                    // by the endNode right after the Save label.
                    MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialize2 = z0.a_2.d(composer, companion2);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Strings.setUpNode receives the same policy, local map and setters that the
                    // outer column applied inline, and the key hash and modifier are then set the
                    // same way.
                    Composer rowComposer = app.text2.Strings.setUpNode(composer, rowPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
                    if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        L0.L_2.u(currentCompositeKeyHash2, rowComposer, currentCompositeKeyHash2, setCompositeKey);
                    }
                    Updater.set_impl_2(rowComposer, materialize2, setModifier);
                    e0.s0 rowScope = e0.s0.a;
                    // Cancel's click modifier carries onDismiss, so the dismiss decision belongs
                    // to the caller.
                    w0.u3_2.b("Cancel", TimeUtils.clickableModifier(companion2, false, 0.0f, function0, 7), ThemeColors.activeScheme.textSecondary, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056);
                    // The same call with the same rowScope.a(companion2, 1.0f, true) modifier
                    // appears on both sides of the title; a change to one side should be mirrored
                    // on the other.
                    e0.f_2.b(rowScope.a(companion2, 1.0f, true), composer, 0);
                    w0.u3_2.b(str, null, ThemeColors.activeScheme.textPrimary, TextUnitKt.getSp(16), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    e0.f_2.b(rowScope.a(companion2, 1.0f, true), composer, 0);
                    // Colour and flag both come from the name's blankness: "  " gives textMuted
                    // and saveEnabled false, while "Sam" gives textPrimary and true.
                    long saveColor = !kotlin.text.StringsKt.isBlank((String) mutableState.getValue()) ? ThemeColors.activeScheme.textPrimary : ThemeColors.activeScheme.textMuted;
                    boolean saveEnabled = !kotlin.text.StringsKt.isBlank((String) mutableState.getValue());
                    // Fixed-key replace group so the remembered save action keeps its slot across
                    // recompositions.
                    composer.startReplaceGroup(-2077771314);
                    boolean changed = composer.changed(function1);
                    Object rememberedValue = composer.rememberedValue();
                    // The action is rebuilt only when the callback changes or nothing is
                    // remembered yet; the state holders it captures are those from when it was
                    // built.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ContactSaveAction(function1, mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 saveAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // saveEnabled and saveAction go into the click modifier together, so the Save
                    // label's clickability follows the name's blankness on each recomposition.
                    w0.u3_2.b("Save", TimeUtils.clickableModifier(companion2, saveEnabled, 0.0f, saveAction, 6), saveColor, TextUnitKt.getSp(16), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
                    // Closes the header row; the following spacer belongs to the outer column.
                    composer.endNode();
                    // Shared by the spacer after the header and the spacer after the avatar block.
                    float f = 20;
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion2, f), composer, 6);
                    // A present "name" entry is used as is, even if blank; when it is absent, a
                    // non-blank name is used, otherwise "new". For example, no entry and name
                    // "Sam" gives "Sam", and no entry and a blank name gives "new".
                    String str2 = (String) map.get("name");
                    if (str2 == null) {
                        String str3 = (String) mutableState.getValue();
                        str2 = !kotlin.text.StringsKt.isBlank(str3) ? str3 : "new";
                    }
                    // Display name with a fallback: a blank name shows "New person".
                    String str4 = (String) mutableState.getValue();
                    if (kotlin.text.StringsKt.isBlank(str4)) {
                        str4 = "New person";
                    }
                    String str5 = (String) mutableState8.getValue();
                    // The selected role goes in as the twelfth argument, so the preview follows
                    // the chip choice.
                    ContactItem contactItem = new ContactItem(str2, str4, null, null, null, null, null, null, null, null, null, str5, 0, null);
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion2, 1.0f);
                    // Avatar column: full width, centred horizontally, closed after the name text.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy2 = e0.y_2.a(verticalArrangement, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 48);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialize3 = z0.a_2.d(composer, fillWidth);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer avatarComposer = app.text2.Strings.setUpNode(composer, columnPolicy2, setMeasurePolicy, currentCompositionLocalMap3, setLocalMap);
                    if (avatarComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(avatarComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                        L0.L_2.u(currentCompositeKeyHash3, avatarComposer, currentCompositeKeyHash3, setCompositeKey);
                    }
                    Updater.set_impl_2(avatarComposer, materialize3, setModifier);
                    // The preview item and 84 are passed to personAvatar.
                    ContactsScreenKt.personAvatar(contactItem, 84, 0.0f, false, composer, 48, 12);
                    // Adds the spacer under the avatar and returns the font size for the name
                    long nameFontSize = OverlayUtilsKt.spacerWithFontUnits(companion2, 10, composer, 6, 20);
                    w0.u3_2.b(str4, null, ThemeColors.activeScheme.textPrimary, nameFontSize, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    composer.endNode();
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion2, f), composer, 6);
                    // First card: ScreenContentLambda13 built over the name and phone states.
                    ContactsScreenKt.GroupedCard(null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-2135399218, true, app.ui.screens3.ComposableBodies.of(new ScreenContentLambda13(mutableState, mutableState2, 0)), composer, 54), composer, 48, 1);
                    // Shared by the spacer after the first card and the padding given to
                    // endNodeAndPadding after the chip row.
                    float f2 = 14;
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion2, f2), composer, 6);
                    // Start inset for both the BOND and REACH labels; f4 is the spacer under each
                    // of them.
                    float f3 = 4;
                    w0.u3_2.b("BOND", androidx.compose.foundation.layout.a_2.p(companion2, f3, 0.0f, 0.0f, 0.0f, 14), ThemeColors.activeScheme.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tabularBodyStyle, composer, 54, 1572864, 65528);
                    float f4 = 8;
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion2, f4), composer, 6);
                    androidx.compose.ui.Modifier fillWidth2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion2, 1.0f);
                    // The chip row's scroll modifier is built in its own replace group, with its
                    // own trace start and end.
                    composer.startReplaceGroup(1056982001);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1056982001, 6, -1, "global.tar.greatsage.ui.screens.horizontalScrollSafe (ContactsScreen.kt:1265)");
                    }
                    // A second scroll state, separate from the outer column's, attached after
                    // fillMaxWidth.
                    androidx.compose.ui.Modifier horizontalScrollSafe = fillWidth2.then(B.f_2.n0(companion2, app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer)));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    // Shared by the chip row's spacing (Arrangement.h) and the gap between icon
                    // and label inside each chip.
                    float f5 = 6;
                    MeasurePolicy rowPolicy2 = e0.p0_2.b(Arrangement.h(f5), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                    int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialize4 = z0.a_2.d(composer, horizontalScrollSafe);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer chipRowComposer = app.text2.Strings.setUpNode(composer, rowPolicy2, setMeasurePolicy, currentCompositionLocalMap4, setLocalMap);
                    if (chipRowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(chipRowComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                        L0.L_2.u(currentCompositeKeyHash4, chipRowComposer, currentCompositeKeyHash4, setCompositeKey);
                    }
                    Updater.set_impl_2(chipRowComposer, materialize4, setModifier);
                    // Group around the loop so the per-chip remember slots stay grouped together.
                    composer.startReplaceGroup(-2077711195);
                    // One chip per entry of ContactsScreenKt.relationships, in list order; an
                    // empty list leaves the row open but empty.
                    for (final String str6 : (List<String>) ContactsScreenKt.relationships) {
                        // areEqual compares without throwing on null, so a null selection just
                        // leaves every chip unselected.
                        boolean selected = kotlin.jvm.internal.Intrinsics.areEqual((String) mutableState8.getValue(), str6);
                        androidx.compose.ui.Modifier chipHeight = androidx.compose.foundation.layout.c_2.h(companion2, 34);
                        androidx.compose.foundation.shape.RoundedCornerShape chipShape = OrbDefaults.shape;
                        androidx.compose.ui.Modifier clipped = ClipKt.clip(chipHeight, chipShape);
                        // Selected chips use accent for both background and border, while
                        // unselected chips use surface and outline.
                        androidx.compose.ui.Modifier withBackground = androidx.compose.foundation.a_2.b(clipped, selected ? ThemeColors.activeScheme.accent : ThemeColors.activeScheme.surface, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                        androidx.compose.ui.Modifier bordered = g8.k.S(withBackground, OrbDefaults.borderWidth, selected ? ThemeColors.activeScheme.accent : ThemeColors.activeScheme.outline, chipShape);
                        // Per-chip remember keyed on the relationship string, so each chip keeps
                        // its own SetStringStateAction over that string and selectedRole.
                        composer.startReplaceGroup(663658596);
                        boolean changed1 = composer.changed(str6);
                        Object rememberedValue1 = composer.rememberedValue();
                        if (changed1 || rememberedValue1 == Composer.Companion.getEmpty()) {
                            rememberedValue1 = new SetStringStateAction(str6, mutableState8, 0);
                            composer.updateRememberedValue(rememberedValue1);
                        }
                        Function0 selectAction = (Function0) rememberedValue1;
                        composer.endReplaceGroup();
                        // The click modifier is applied to the bordered, clipped shape and then
                        // passed to a_2.n with 12, so the whole chip shape carries selectAction.
                        androidx.compose.ui.Modifier chipModifier = androidx.compose.foundation.layout.a_2.n(12, 0.0f, 2, TimeUtils.clickableModifier(bordered, false, 0.0f, selectAction, 7));
                        MeasurePolicy rowPolicy3 = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialize5 = z0.a_2.d(composer, chipModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Chip nodes are configured inline rather than through setUpNode, in the
                        // same setter order.
                        Composer chipComposer = Updater.constructor_impl(composer);
                        Updater.set_impl_2(chipComposer, rowPolicy3, setMeasurePolicy);
                        Updater.set_impl_2(chipComposer, currentCompositionLocalMap5, setLocalMap);
                        if (chipComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(chipComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash5))) {
                            L0.L_2.u(currentCompositeKeyHash5, chipComposer, currentCompositeKeyHash5, setCompositeKey);
                        }
                        Updater.set_impl_2(chipComposer, materialize5, setModifier);
                        // The icon comes from iconForCategory; its tint switches to onAccent when
                        // selected, otherwise textSecondary.
                        w0.k1_2.b(ContactsScreenKt.iconForCategory(str6), null, androidx.compose.foundation.layout.c_2.o(companion2, 13), selected ? ThemeColors.activeScheme.onAccent : ThemeColors.activeScheme.textSecondary, composer, 432, 0);
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion2, f5), composer, 6);
                        // One trailing "s" is removed from the category label: a label such as
                        // "Friends" shows "Friend", and a label without a trailing "s" is
                        // unchanged.
                        w0.u3_2.b(kotlin.text.StringsKt.removeSuffix(ContactsScreenKt.labelForCategory(str6), "s"), null, selected ? ThemeColors.activeScheme.onAccent : ThemeColors.activeScheme.textPrimary, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        // Closes this chip only; the enclosing row is closed after the loop.
                        composer.endNode();
                    }
                    // Closes the chip row and adds the spacer before the next section
                    OverlayUtilsKt.endNodeAndPadding(composer, companion2, f2, composer, 6);
                    w0.u3_2.b("REACH", androidx.compose.foundation.layout.a_2.p(companion2, f3, 0.0f, 0.0f, 0.0f, 14), ThemeColors.activeScheme.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tabularBodyStyle, composer, 54, 1572864, 65528);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion2, f4), composer, 6);
                    // Second card: ScreenContentLambda14 over the notes, age, role, email and
                    // address states, in that order.
                    ContactsScreenKt.GroupedCard(null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(598515319, true, new ScreenContentLambda14((Object) mutableState4, (Object) mutableState5, (Object) mutableState7, (Object) mutableState3, (Object) mutableState6, 0), composer, 54), composer, 48, 1);
                    // Closes the outer column; every startReusableNode in this branch has been
                    // matched by now.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Both the skipped and the composed paths return Unit.
                return Unit.INSTANCE;
            default:
                ColumnScope ColumnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Wrapper branch: the receiver must again be non-null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ColumnScope2, "$this$ModalBottomSheet");
                // Same skip rule as the form body: bit 0 clear, bit 4 set, and the composer allows
                // skipping.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1674949447, intValue2, -1, "global.tar.greatsage.ui.screens.ContactFormSheet.<anonymous> (ContactsScreen.kt:1168)");
                    }
                    // The kind-0 copy is remembered under key 760114358, the same key the form
                    // branch uses for its trace start, and receives every field unchanged.
                    VeilKt.GlassSheetBody(null, ComposableLambdaKt.rememberComposableLambda(760114358, true, new ContactFormSheetLambda(this.fields, this.onDismiss, this.title, this.contact, this.nameState, this.phoneState, this.emailState, this.notesState, this.ageState, this.addressState, this.roleState, this.selectedRole, 0), composer2, 54), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
