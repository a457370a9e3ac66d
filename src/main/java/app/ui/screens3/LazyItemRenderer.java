/*
 * Renders one row of a lazy list per call, choosing among six row layouts by the kind fixed at
 * construction: pending activity cards, category chips with counts, shopping item cards, task
 * rows, thought cards and book spines. Each call receives the item scope, the item index, the
 * composer and change flags. It then either skips the group when nothing changed, or looks the
 * item up in items by index and builds the row. The general fields onClick, selectedKey and extra
 * hold different callbacks and values per kind, so each branch casts them to the types it expects.
 * The four constructors fill those fields in different orders.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.chart.ArtImageKt;
import app.dashboard.SageTask;
import app.dashboard.ShoppingItem;
import app.integration.PendingResponse;
import app.reader.LibraryCoverKt;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.components3.OrbDefaults;
import app.ui.components3.TimeUtils;
import app.ui.kit.PieceUtils;
import app.ui.screens.TaskScreenKt;
import app.worry.OutcomeLauncher;
import app.worry.WorryItem;
import app.worry.WorryTimeKt;
import global.tar.greatsage.data.LibraryAssignment;
import global.tar.greatsage.data.LibraryBook;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

/** Item content for several lazy lists; {@code kind} picks which list is rendered. */
public final class LazyItemRenderer extends Lambda implements Function4 {
    /**
     * Selects the switch branch in invoke: 0 activity cards, 1 category chips, 2 shopping items, 3
     * task rows, 4 thought cards, and any other value book spines.
     */
    public final int kind;
    /**
     * Indexed by the position passed to invoke. Kinds 0, 1 and the default branch cast it to
     * ArrayList, so for those kinds it must be one; kinds 2 to 4 read it as any List.
     */
    public final List items;
    /**
     * Holds a different value per kind: a Function1 action for kind 0, the selected category
     * String for 1, the current ZonedDateTime for 2, the task-action Function1 for 3, a Context
     * for 4, and a nullable LibraryAssignment for the default branch.
     */
    public final Object selectedKey;
    /**
     * Usually the Function1 bound to each item, but for kind 4 it holds a CoroutineScope instead.
     */
    public final Object onClick;
    /**
     * Holds a different value per kind: a Function2 for kind 0, a Map of category to count for 1,
     * a StateSetters2 for 2, the current time for 3, a Function0 completion callback for 4, and
     * the selected book slug String for the default branch.
     */
    public final Object extra;

    /**
     * Stores the arguments in field order. The second constructor declares Function1 in the fourth
     * position, so a call whose fourth argument is statically a Function1 resolves there instead
     * and maps its arguments to different fields.
     */
    public LazyItemRenderer(List items, Object onClick, Object selectedKey, Function extra, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.onClick = onClick;
        this.selectedKey = selectedKey;
        this.extra = extra;
    }

    /**
     * Book-shelf constructor. The second argument becomes selectedKey (the assignment compared by
     * slug), the third becomes extra (the selected slug), and the fourth becomes onClick, unlike
     * the general constructor's order.
     */
    public LazyItemRenderer(List books, Object assignedSlug, Object selectedSlug, Function1 onBookClick, int i) {
        super(4);
        this.kind = i;
        this.items = books;
        this.selectedKey = assignedSlug;
        this.extra = selectedSlug;
        this.onClick = onBookClick;
    }

    /**
     * Fixes kind 3 and stores now in extra, the row click in onClick and the secondary action in
     * selectedKey, which is how case 3 reads them.
     */
    public LazyItemRenderer(List tasks, ZonedDateTime now, Function1 onTaskClick, Function1 onTaskAction) {
        super(4);
        this.kind = 3;
        this.items = tasks;
        this.extra = now;
        this.onClick = onTaskClick;
        this.selectedKey = onTaskAction;
    }

    /**
     * Fixes kind 1. The counts map may lack a category, and case 1 then shows it as 0.
     */
    public LazyItemRenderer(ArrayList categories, String selected, Function1 onCategoryClick, Map counts) {
        super(4);
        this.kind = 1;
        this.items = categories;
        this.selectedKey = selected;
        this.onClick = onCategoryClick;
        this.extra = counts;
    }

    /**
     * Emits the row for index obj2 and returns Unit. Every branch first merges change flags: if
     * the caller's bits under mask 6 are unset, the scope is compared and 4 (changed) or 2 (same)
     * is added; the same happens under mask 48 for the index, adding 32 or 16. Rendering is
     * skipped only when the merged value masked with 147 equals 146 and the composer is skipping.
     * Example: incoming flags of 128 with an unchanged scope and index give 128|2|16 = 146, so the
     * row is skipped; with bit 0 also set the masked value is 147 and the row is rebuilt.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object rememberedClick;
        switch (this.kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                int i = (iIntValue2 & 6) != 0 ? iIntValue2 : composer.changed(itemScope) ? iIntValue2 | 4 : iIntValue2 | 2;
                if ((iIntValue2 & 48) == 0) {
                    i |= composer.changed(iIntValue) ? 32 : 16;
                }
                // The 128 bit is never added here, so a skip requires the caller to pass it. Each
                // branch that renders wraps its content in a replace group, which keeps slot
                // positions consistent when the branch content differs between compositions.
                if ((i & 147) != 146 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // Kind 0 needs items to be an ArrayList of PendingResponse. The card receives
                    // onClick and selectedKey as Function1 callbacks and extra as a Function2.
                    PendingResponse pendingResponse = (PendingResponse) ((ArrayList) this.items).get(iIntValue);
                    composer.startReplaceGroup(1696104496);
                    global.tar.greatsage.ui.screens.ActivityScreenKt.PendingActivityCard(pendingResponse, (Function1) this.onClick, (Function1) this.selectedKey, (Function2) this.extra, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously emitted row untouched.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                int i2 = (iIntValue4 & 6) != 0 ? iIntValue4 : composer2.changed(itemScope2) ? iIntValue4 | 4 : iIntValue4 | 2;
                if ((iIntValue4 & 48) == 0) {
                    i2 |= composer2.changed(iIntValue3) ? 32 : 16;
                }
                if ((i2 & 147) != 146 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // Kind 1 needs items to be an ArrayList of category strings.
                    String str = (String) ((ArrayList) this.items).get(iIntValue3);
                    composer2.startReplaceGroup(102854019);
                    // Compares the category with the selected one by equality. A null selection
                    // matches no non-null category. This flag drives the background, icon, label
                    // and count colours below.
                    boolean zB = Intrinsics.areEqual((String) this.selectedKey, str);
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier modifierH = androidx.compose.foundation.layout.c_2.h(modifierCompanion, 34);
                    OrbDefaults.INSTANCE.getClass();
                    androidx.compose.ui.Modifier modifierWithShadowColor = PieceUtils.withShadowColor(modifierH, OrbDefaults.spacingNone);
                    ThemeColors.INSTANCE.getClass();
                    long backgroundColor = zB ? ThemeColors.activeScheme.accent : G0.v_2.c(G0.v_2.b, 0.4f);
                    androidx.compose.ui.Modifier modifierD = androidx.compose.foundation.a_2.b(modifierWithShadowColor, backgroundColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                    composer2.startReplaceGroup(557513227);
                    // The click lambda is rebuilt only when onClick or the category string
                    // changes, or when nothing is remembered yet. Otherwise the stored instance is
                    // reused, so the clickable modifier receives the same object on each
                    // recomposition.
                    boolean zChanged = composer2.changed((Function1) this.onClick) | composer2.changed(str);
                    Object objRememberedValue = composer2.rememberedValue();
                    // Composer.Companion.getEmpty() marks a slot that has never been written,
                    // which is the case on the first composition of this item.
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        // ActionCallback is built from tag 3, the click handler and the category.
                        // Other branches build it with tags 6, 7 and 14.
                        rememberedClick = new ActionCallback(3, (Function1) this.onClick, str);
                        composer2.updateRememberedValue(rememberedClick);
                    } else {
                        rememberedClick = objRememberedValue;
                    }
                    Function0 function0 = (Function0) rememberedClick;
                    composer2.endReplaceGroup();
                    androidx.compose.ui.Modifier modifierN = androidx.compose.foundation.layout.a_2.n(13, 0.0f, 2, TimeUtils.clickableModifier(modifierD, false, 0.0f, function0, 7));
                    // Begins a horizontal row, centred vertically. Every child emitted before the
                    // endNode below becomes its content.
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer2, 48);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierD2 = z0.a_2.d(composer2, modifierN);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    // With no applier, invalidApplier is called before any node is created or
                    // reused.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    // While inserting (on first composition) a fresh node is created from the
                    // constructor. On recomposition the existing node is reused and only its
                    // properties are updated.
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(updater, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(updater, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only on insertion or when the remembered
                    // hash differs, so an unchanged row skips that setter call.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        L0.L_2.u(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(updater, modifierD2, ComposeUiNode.Companion.getSetModifier());
                    // Children are emitted in this order: category icon, a spacer, the label text,
                    // another spacer, then the item count. Reordering them changes both the slot
                    // layout and the visible row.
                    androidx.compose.ui.graphics.vector.ImageVector categoryIcon = ContactsScreenKt.iconForCategory(str);
                    ThemeColors.INSTANCE.getClass();
                    w0.k1_2.b(categoryIcon, null, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 14), zB ? ThemeColors.activeScheme.onAccent : ThemeColors.activeScheme.textSecondary, composer2, 432, 0);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 7), composer2, 6);
                    w0.u3_2.b(ContactsScreenKt.labelForCategory(str), null, zB ? ThemeColors.activeScheme.onAccent : ThemeColors.activeScheme.textPrimary, TextUnitKt.getSp(13), null, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131026);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 7), composer2, 6);
                    // A category missing from the counts map shows "0" rather than failing. For
                    // example, counts {work=3} gives "3" for work and "0" for any other category.
                    Integer num = (Integer) ((Map) this.extra).get(str);
                    String string = String.valueOf(num != null ? num.intValue() : 0);
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle countStyle = g1.K_2.a(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(11), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                    ThemeColors themeColors = ThemeColors.INSTANCE;
                    themeColors.getClass();
                    long countColor = zB ? G0.v_2.c(ThemeColors.activeScheme.onAccent, 0.6f) : ThemeColors.activeScheme.textMuted;
                    w0.u3_2.b(string, null, countColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer2, 0, 0, 65530);
                    // Closes the row node opened by startReusableNode; it must come before the
                    // enclosing replace group ends.
                    composer2.endNode();
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int iIntValue6 = ((Number) obj4).intValue();
                int i3 = (iIntValue6 & 6) != 0 ? iIntValue6 : composer3.changed(itemScope3) ? iIntValue6 | 4 : iIntValue6 | 2;
                if ((iIntValue6 & 48) == 0) {
                    i3 |= composer3.changed(iIntValue5) ? 32 : 16;
                }
                if ((i3 & 147) != 146 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // Each shopping item gets two remembered callbacks, each in its own replace
                    // group, so each keeps a separate slot within the same item.
                    ShoppingItem shoppingItem = (ShoppingItem) this.items.get(iIntValue5);
                    composer3.startReplaceGroup(-36040065);
                    composer3.startReplaceGroup(-1248088031);
                    StateSetters2 stateSetters2 = (StateSetters2) this.extra;
                    // The first callback binds the StateSetters2 from extra to the item and is
                    // rebuilt only when either of them changes.
                    boolean zChanged2 = composer3.changed(stateSetters2) | composer3.changed(shoppingItem);
                    Object objRememberedValue2 = composer3.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new ActionCallback(6, stateSetters2, shoppingItem);
                        composer3.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 function02 = (Function0) objRememberedValue2;
                    composer3.endReplaceGroup();
                    composer3.startReplaceGroup(-1248087550);
                    // The second callback binds onClick to the item under the same rebuild rule.
                    boolean zChanged3 = composer3.changed((Function1) this.onClick) | composer3.changed(shoppingItem);
                    Object objRememberedValue3 = composer3.rememberedValue();
                    if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new ActionCallback(7, (Function1) this.onClick, shoppingItem);
                        composer3.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 function03 = (Function0) objRememberedValue3;
                    composer3.endReplaceGroup();
                    // For this kind selectedKey holds the current time, which is passed unchanged
                    // to the card.
                    TaskScreenKt.ItemCard(shoppingItem, (ZonedDateTime) this.selectedKey, function02, function03, composer3, 0);
                    composer3.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                LazyItemScope itemScope4 = (LazyItemScope) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int iIntValue8 = ((Number) obj4).intValue();
                int i4 = (iIntValue8 & 6) != 0 ? iIntValue8 : composer4.changed(itemScope4) ? iIntValue8 | 4 : iIntValue8 | 2;
                if ((iIntValue8 & 48) == 0) {
                    i4 |= composer4.changed(iIntValue7) ? 32 : 16;
                }
                if ((i4 & 147) != 146 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i4, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // Mirrors kind 2 for task rows. onClick and selectedKey each become a
                    // DelegatingAction bound to the task, tagged 1 and 2, and extra supplies the
                    // time.
                    SageTask sageTask = (SageTask) this.items.get(iIntValue7);
                    composer4.startReplaceGroup(1788835939);
                    composer4.startReplaceGroup(-1050673794);
                    boolean zChanged4 = composer4.changed((Function1) this.onClick) | composer4.changed(sageTask);
                    Object objRememberedValue4 = composer4.rememberedValue();
                    if (zChanged4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                        objRememberedValue4 = new DelegatingAction((Function1) this.onClick, sageTask, 1);
                        composer4.updateRememberedValue(objRememberedValue4);
                    }
                    Function0 function04 = (Function0) objRememberedValue4;
                    composer4.endReplaceGroup();
                    composer4.startReplaceGroup(-1050673250);
                    boolean zChanged5 = composer4.changed((Function1) this.selectedKey) | composer4.changed(sageTask);
                    Object objRememberedValue5 = composer4.rememberedValue();
                    if (zChanged5 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                        objRememberedValue5 = new DelegatingAction((Function1) this.selectedKey, sageTask, 2);
                        composer4.updateRememberedValue(objRememberedValue5);
                    }
                    Function0 function05 = (Function0) objRememberedValue5;
                    composer4.endReplaceGroup();
                    TaskScreenKt.TaskRow(sageTask, (ZonedDateTime) this.extra, function04, function05, composer4, 0);
                    composer4.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                LazyItemScope itemScope5 = (LazyItemScope) obj;
                int iIntValue9 = ((Number) obj2).intValue();
                Composer composer5 = (Composer) obj3;
                int iIntValue10 = ((Number) obj4).intValue();
                int i7 = (iIntValue10 & 6) != 0 ? iIntValue10 : composer5.changed(itemScope5) ? iIntValue10 | 4 : iIntValue10 | 2;
                if ((iIntValue10 & 48) == 0) {
                    i7 |= composer5.changed(iIntValue9) ? 32 : 16;
                }
                if ((i7 & 147) != 146 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i7, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // For kind 4, onClick holds the coroutine scope and selectedKey holds the
                    // Context, not click or selection values.
                    WorryItem worryItem = (WorryItem) this.items.get(iIntValue9);
                    composer5.startReplaceGroup(-108663869);
                    composer5.startReplaceGroup(-1943167510);
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.onClick;
                    Context context = (Context) this.selectedKey;
                    Function0 onDone = (Function0) this.extra;
                    // changedInstance is used for the scope and context, and changed for the item
                    // and onDone. A difference in any of them rebuilds the launcher from the
                    // current values.
                    boolean zChanged6 = composer5.changedInstance(scope) | composer5.changedInstance(context) | composer5.changed(worryItem) | composer5.changed(onDone);
                    Object objRememberedValue6 = composer5.rememberedValue();
                    if (zChanged6 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                        objRememberedValue6 = new OutcomeLauncher(scope, context, worryItem, onDone);
                        composer5.updateRememberedValue(objRememberedValue6);
                    }
                    // ThoughtCard uses the launcher as a four-argument function. A fixed spacer
                    // follows every card, including the last one.
                    Function4 onOutcome = (Function4) objRememberedValue6;
                    composer5.endReplaceGroup();
                    WorryTimeKt.ThoughtCard(worryItem, onOutcome, composer5, 0);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.ui.Modifier.Companion, 12), composer5, 6);
                    composer5.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope itemScope6 = (LazyItemScope) obj;
                int iIntValue11 = ((Number) obj2).intValue();
                Composer composer6 = (Composer) obj3;
                int iIntValue12 = ((Number) obj4).intValue();
                int i8 = (iIntValue12 & 6) != 0 ? iIntValue12 : composer6.changed(itemScope6) ? iIntValue12 | 4 : iIntValue12 | 2;
                if ((iIntValue12 & 48) == 0) {
                    i8 |= composer6.changed(iIntValue11) ? 32 : 16;
                }
                if ((i8 & 147) != 146 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i8, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // The default branch covers any kind outside 0 to 4 and needs items to be an
                    // ArrayList of LibraryBook.
                    LibraryBook libraryBook = (LibraryBook) ((ArrayList) this.items).get(iIntValue11);
                    composer6.startReplaceGroup(-57783229);
                    LibraryAssignment libraryAssignment = (LibraryAssignment) this.selectedKey;
                    // Marks the book as assigned when its slug equals the assignment's slug. With
                    // a null assignment the comparison is against null, so only a book whose slug
                    // is also null would match.
                    boolean zB2 = Intrinsics.areEqual(libraryAssignment != null ? libraryAssignment.getSlug() : null, libraryBook.getSlug());
                    // Marks the book as selected when extra holds its slug. A null extra matches
                    // only a null slug.
                    boolean zB3 = Intrinsics.areEqual((String) this.extra, libraryBook.getSlug());
                    androidx.compose.ui.Modifier.Companion modifierCompanion2 = androidx.compose.ui.Modifier.Companion;
                    composer6.startReplaceGroup(-833140245);
                    // changedInstance checks the book by identity, so the click lambda is rebuilt
                    // when a different book object arrives at this position, even if it compares
                    // equal.
                    boolean zChangedInstance7 = composer6.changed((Function1) this.onClick) | composer6.changedInstance(libraryBook);
                    Object objRememberedValue7 = composer6.rememberedValue();
                    if (zChangedInstance7 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                        objRememberedValue7 = new ActionCallback(14, (Function1) this.onClick, libraryBook);
                        composer6.updateRememberedValue(objRememberedValue7);
                    }
                    Function0 function07 = (Function0) objRememberedValue7;
                    composer6.endReplaceGroup();
                    // The spine receives the assigned and selected flags and a clickable modifier
                    // wrapping the remembered callback.
                    LibraryCoverKt.BookSpine(libraryBook, zB2, zB3, TimeUtils.clickableModifier(modifierCompanion2, false, 0.97f, function07, 5), composer6, 0);
                    composer6.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
