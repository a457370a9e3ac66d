/*
 * Supplies three composable bodies for the contacts screen, chosen by kind, all sharing one
 * contact list and one MutableState. The default kind is a lazy-list item that draws a GroupedCard
 * whose content is a kind 1 instance of this same class. Kind 1 emits one personRow per
 * ContactItem, each with a remembered StateSetter click handler over the shared state. Kind 0 is a
 * separate lazy-list item that builds a column node by hand holding a section header, spacers and
 * a nested lazy column whose content, LazyListBuilder2, also receives the list and the state.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.ContactItem;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.foundation.layout.ColumnScope;
import app.layout.ContentBox;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import app.chart.ArtImageKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.text.Oscillator;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ContactsListContent implements Function3 {
    /**
     * Selects the body run by invoke: 0 for the header-plus-lazy-column item, 1 for the card rows,
     * any other value for the card item.
     */
    public final int kind;
    public final List items;
    /**
     * Shared with every StateSetter and LazyListBuilder2 built here, so clicks in either list
     * write to the same state.
     */
    public final MutableState state;

    public ContactsListContent(List list, MutableState mutableState, int n2) {
        this.kind = n2;
        this.items = list;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) object;
                Composer composer = (Composer) object2;
                int n2 = ((Number) object3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // When the changed flags allow it and the composer reports skipping, the whole
                // body is skipped and the earlier output is kept.
                if ((n2 & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-578672100, n2, -1, "global.tar.greatsage.ui.screens.ContactsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContactsScreen.kt:207)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier modifier = androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 6, 0.0f, 0.0f, 13);
                    // Children stack from the top and are centered horizontally inside the column.
                    MeasurePolicy measurePolicy = ColumnLayout.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.centerHorizontally, composer, 0);
                    // The key hash, the local map and the materialized modifier are read before
                    // the node is started, because they are written onto it right after.
                    int n3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 factory = NodeSetters.factory;
                    // Node creation needs an applier; without one, invalidApplier is reached
                    // before any node is created.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // column node: created on first composition, reused afterwards
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, the composition locals and the modifier are written
                    // through the node composer so the reused node picks up new values on
                    // recomposition.
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.measurePolicy);
                    Updater.set_impl_2(nodeComposer, localMap, NodeSetters.compositionLocals);
                    Function2 keyed = NodeSetters.keyed;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids a write on every recomposition.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), n3)) {
                        Oscillator.setKeyed(n3, nodeComposer, n3, keyed);
                    }
                    Updater.set_impl_2(nodeComposer, materialized, NodeSetters.modifier);
                    ContactsScreenKt.sectionKicker("Inner circle", "by last word", androidx.compose.foundation.layout.a_2.n(20, 0.0f, 2, companion), composer, 438);
                    // The same 10 is used for the spacer height under the header and for the gap
                    // between lazy-column items.
                    float spacing = 10;
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, spacing), composer, 6);
                    PaddingValues contentInsets = androidx.compose.foundation.layout.a_2.a(2, 16);
                    HorizontalOrVertical arrangement = Arrangement.spacedBy(spacing);
                    // The builder is cached in a replace group and rebuilt only when the list
                    // instance changes or nothing is remembered yet, so recomposition with the
                    // same list reuses it.
                    composer.startReplaceGroup(1303432160);
                    List list = this.items;
                    boolean bl2 = composer.changedInstance(list);
                    Object object4 = composer.rememberedValue();
                    if (bl2 || object4 == Composer.Companion.getEmpty()) {
                        object4 = new LazyListBuilder2(list, this.state, 0);
                        composer.updateRememberedValue(object4);
                    }
                    Function1 content = (Function1) object4;
                    composer.endReplaceGroup();
                    ArtImageKt.lazyColumn(null, null, contentInsets, false, arrangement, null, null, false, content, composer, 24960, 235);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 18), composer, 6);
                    // Closes the node opened by startReusableNode; every child emitted above
                    // becomes part of this column.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope columnScope = (ColumnScope) object;
                Composer composer = (Composer) object2;
                int n3 = ((Number) object3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$GroupedCard");
                if ((n3 & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(884290254, n3, -1, "global.tar.greatsage.ui.screens.ContactsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContactsScreen.kt:254)");
                    }
                    List list = this.items;
                    // A null list fails here, before any row is emitted.
                    Intrinsics.checkNotNull(list);
                    Iterator iterator = list.iterator();
                    int n4 = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int n5 = n4 + 1;
                        // The index only goes negative after int overflow past Integer.MAX_VALUE,
                        // and throwIndexOverflow throws, so the throw null after it is never
                        // reached.
                        if (n4 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ContactItem contactItem = (ContactItem) next;
                        // True for every contact except the last. With three contacts, lastIndex
                        // is 2, so indices 0 and 1 get true and index 2 gets false; the flag is
                        // passed to personRow.
                        boolean bl3 = n4 < CollectionsKt.getLastIndex(list);
                        composer.startReplaceGroup(-784288763);
                        // A new click handler is built only when this contact differs from the one
                        // remembered in this group, so unchanged rows keep their handler across
                        // recompositions.
                        boolean changed = composer.changed(contactItem);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new StateSetter(contactItem, this.state, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        ContactsScreenKt.personRow(contactItem, bl3, onClick, composer, 0);
                        n4 = n5;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope lazyItemScope = (LazyItemScope) object;
                Composer composer = (Composer) object2;
                int n3 = ((Number) object3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((n3 & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(140786268, n3, -1, "global.tar.greatsage.ui.screens.ContactsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContactsScreen.kt:253)");
                    }
                    // The card's content is a remembered composable lambda under the same key used
                    // in kind 1's trace call, wrapping a kind 1 instance over the same list and
                    // state.
                    ContactsScreenKt.GroupedCard(androidx.compose.foundation.layout.a_2.p(Modifier.Companion, 16, 0.0f, 30, 0.0f, 10),
                            (Function3) ComposableLambdaKt.rememberComposableLambda(884290254, true, new ContactsListContent(this.items, this.state, 1), composer, 54),
                            composer, 54, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
