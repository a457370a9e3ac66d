/*
 * Builds the rows of a LazyColumn for a detail screen. invoke receives the column's LazyListScope
 * and registers keyed items in a fixed top-to-bottom order, starting with a hero item. When the
 * sheet's v2 data is present, optional sections follow, each added only if its source is non-null
 * or non-empty, and traits and tree skills are split into one item per group. The web, grid,
 * charisma, atlas, arsenal, collection, codex and credits items are always appended. The captured
 * callbacks are not called here; they are handed to item lambdas that run when Compose composes
 * each row.
 */
package app.ui.screens3;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.chart.SceneContentLambda;
import app.dialog.IslandScene;
import app.ui.evolution.Book;
import app.ui.evolution.EvolutionSheet;
import app.ui.evolution.EvolutionV2;
import app.ui.evolution.Road;
import app.ui.evolution.Trait;
import app.ui.evolution.TreeSkill;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import app.text2.Strings;

public final class BookDetailLazyList implements Function1 {
    /**
     * Passed, together with collapseFraction and island, to the hero item only.
     */
    public final float heroHeight;
    /**
     * Despite its name this holds PaddingValues, and it is used only by the credits item.
     */
    public final androidx.compose.foundation.layout.PaddingValues listState;
    public final Function1 onArsenalClick;
    public final Function0 onArsenalOpen;
    public final Function1 onCollectionClick;
    public final Function0 onCollectionOpen;
    public final Function2 onLanguageSelected;
    /**
     * Shared by the web, grid and charisma items.
     */
    public final Function1 onWebClick;
    public final EvolutionSheet uiState;
    public final State collapseFraction;
    public final IslandScene island;

    public BookDetailLazyList(EvolutionSheet evolutionSheet, IslandScene islandScene, float f, State state, Function2 function2, Function1 function1, Function1 function12, Function0 function0, Function1 function13, Function0 function02, androidx.compose.foundation.layout.PaddingValues listState) {
        this.uiState = evolutionSheet;
        this.island = islandScene;
        this.heroHeight = f;
        this.collapseFraction = state;
        this.onLanguageSelected = function2;
        this.onWebClick = function1;
        this.onArsenalClick = function12;
        this.onArsenalOpen = function0;
        this.onCollectionClick = function13;
        this.onCollectionOpen = function02;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // Every key is either a fixed string or built from a group name, and keys must be unique
        // within one LazyColumn or Compose throws. Keys also let the list keep each row's state
        // when earlier sections appear or disappear.
        compat.compose.LazyListCalls.item(lazyListScope, "hero", null, ComposableLambdaKt.composableLambdaInstance(-605654950, true, new SceneContentLambda(this.uiState, this.island, this.heroHeight, this.collapseFraction, 2)), 2);
        EvolutionV2 evolutionV2 = this.uiState.v2;
        // Without v2 data the list shows only the hero and the always-present rows from web-head
        // onward.
        if (evolutionV2 != null) {
            compat.compose.LazyListCalls.item(lazyListScope, "next-title", null, ComposableLambdaKt.composableLambdaInstance(237206303, true, new EvolutionSceneContent(this.uiState, evolutionV2, 1)), 2);
            Road road = evolutionV2.road;
            // The header and body are added as a pair, so neither appears without the other;
            // companies and book follow the same pattern.
            if (road != null) {
                compat.compose.LazyListCalls.item(lazyListScope, "road-head", null, ComposableLambdaKt.composableLambdaInstance(1787225424, true, new EvolutionStackContent2(road, 0)), 2);
                compat.compose.LazyListCalls.item(lazyListScope, "road", null, ComposableLambdaKt.composableLambdaInstance(-512684409, true, new EvolutionStackContent2(road, 2)), 2);
            }
            if (!evolutionV2.companies.isEmpty()) {
                compat.compose.LazyListCalls.item(lazyListScope, "companies-head", null, ComposableLambdaKt.composableLambdaInstance(-619080796, true, new EvolutionPageLambda(evolutionV2, 2)), 2);
                compat.compose.LazyListCalls.item(lazyListScope, "companies", null, ComposableLambdaKt.composableLambdaInstance(-1084046195, true, new EvolutionPageLambda(evolutionV2, 4)), 2);
            }
            Book book = evolutionV2.book;
            if (book != null) {
                ComposableSingletons2.INSTANCE.getClass();
                // Header rows that need no data use prebuilt lambdas from ComposableSingletons2
                // instead of new instances.
                compat.compose.LazyListCalls.item(lazyListScope, "book-head", null, ComposableSingletons2.lambda1, 2);
                compat.compose.LazyListCalls.item(lazyListScope, "book", null, ComposableLambdaKt.composableLambdaInstance(1710145927, true, new ComposableContentLambda(book, 1)), 2);
            }
            ArrayList list = evolutionV2.traits;
            boolean empty = list.isEmpty();
            // i is the tree-group counter. It is declared here but only advanced in the trees
            // loop, so tree groups are numbered from 0 no matter how many trait groups exist.
            int i = 0;
            if (!empty) {
                ComposableSingletons2.INSTANCE.getClass();
                compat.compose.LazyListCalls.item(lazyListScope, "traits-head", null, ComposableSingletons2.lambda2, 2);
                // traits grouped by category, in first-seen order
                LinkedHashMap map = new LinkedHashMap<>();
                // Example: traits in realms A, B, A give the map A to [t1, t3] and B to [t2]. The
                // LinkedHashMap keeps A before B, and all traits of one realm end up in one item,
                // which keeps each traits- key distinct.
                for (Object element : list) {
                    String category = ((Trait) element).realm;
                    Object group = map.get(category);
                    if (group == null) {
                        group = new ArrayList<>();
                        map.put(category, group);
                    }
                    ((List) group).add(element);
                }
                // The group's position in first-seen order, passed to that group's lambda: A gets
                // 0 and B gets 1.
                int index = 0;
                for (Object next : map.entrySet()) {
                    int nextIndex = index + 1;
                    // The counter turns negative only after wrapping past Integer.MAX_VALUE;
                    // throwIndexOverflow then throws, so no group is ever given a negative index.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Map.Entry entry = (Map.Entry) next;
                    String str = (String) entry.getKey();
                    List list2 = (List) entry.getValue();
                    // The key is traits- plus the realm, for example traits-A.
                    compat.compose.LazyListCalls.item(lazyListScope, Strings.concat("traits-", str), null, ComposableLambdaKt.composableLambdaInstance(154551738, true, new EvolutionPageLambda2(str, list2, index, 0)), 2);
                    index = nextIndex;
                }
            }
            ArrayList list3 = evolutionV2.trees;
            if (!list3.isEmpty()) {
                // Unlike the traits header, this header is built from evolutionV2 rather than
                // taken from a prebuilt singleton.
                compat.compose.LazyListCalls.item(lazyListScope, "trees-head", null, ComposableLambdaKt.composableLambdaInstance(-96094676, true, new EvolutionPageLambda(evolutionV2, 5)), 2);
                // tree skills grouped by tree, in first-seen order
                LinkedHashMap map = new LinkedHashMap<>();
                // Same first-seen grouping as the traits, here by tree name; the loop below has
                // the same overflow check.
                for (Object element : list3) {
                    String treeName = ((TreeSkill) element).tree;
                    Object group = map.get(treeName);
                    if (group == null) {
                        group = new ArrayList<>();
                        map.put(treeName, group);
                    }
                    ((List) group).add(element);
                }
                for (Object next2 : map.entrySet()) {
                    int nextIndex = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Map.Entry entry2 = (Map.Entry) next2;
                    String str2 = (String) entry2.getKey();
                    List list4 = (List) entry2.getValue();
                    // Keys take the form tree- plus the tree name, with i as the group's position.
                    compat.compose.LazyListCalls.item(lazyListScope, Strings.concat("tree-", str2), null, ComposableLambdaKt.composableLambdaInstance(862578009, true, new EvolutionPageLambda2(str2, list4, i, 1)), 2);
                    i = nextIndex;
                }
            }
            if (!evolutionV2.tongues.isEmpty()) {
                ComposableSingletons2.INSTANCE.getClass();
                compat.compose.LazyListCalls.item(lazyListScope, "tongues-head", null, ComposableSingletons2.lambda3, 2);
                // onLanguageSelected reaches only this item.
                compat.compose.LazyListCalls.item(lazyListScope, "tongues", null, ComposableLambdaKt.composableLambdaInstance(456781940, true, new EvolutionItemLambda(evolutionV2, this.onLanguageSelected, 1)), 2);
            }
            if (!evolutionV2.unlocks.isEmpty()) {
                // Unlocks get no separate header row.
                compat.compose.LazyListCalls.item(lazyListScope, "unlocks", null, ComposableLambdaKt.composableLambdaInstance(1319957866, true, new EvolutionPageLambda(evolutionV2, 1)), 2);
            }
        }
        // From here on, rows are added whether or not v2 data exists.
        compat.compose.LazyListCalls.item(lazyListScope, "web-head", null, ComposableLambdaKt.composableLambdaInstance(57176003, true, new EvolutionPageContent(this.uiState, 0)), 2);
        Function1 function1 = this.onWebClick;
        compat.compose.LazyListCalls.item(lazyListScope, "web", null, ComposableLambdaKt.composableLambdaInstance(-1896728030, true, new EvolutionStackContent(this.uiState, function1, 1)), 2);
        compat.compose.LazyListCalls.item(lazyListScope, "grid", null, ComposableLambdaKt.composableLambdaInstance(444335233, true, new EvolutionStackContent(this.uiState, function1, 3)), 2);
        compat.compose.LazyListCalls.item(lazyListScope, "charisma", null, ComposableLambdaKt.composableLambdaInstance(-1509568800, true, new EvolutionStackContent(this.uiState, function1, 5)), 2);
        ComposableSingletons2.INSTANCE.getClass();
        compat.compose.LazyListCalls.item(lazyListScope, "atlas", null, ComposableSingletons2.lambda6, 2);
        compat.compose.LazyListCalls.item(lazyListScope, "arsenal-head", null, ComposableLambdaKt.composableLambdaInstance(-1122409570, true, new EvolutionPageContent(this.uiState, 1)), 2);
        Function1 onArsenalClick = this.onArsenalClick;
        Function0 onArsenalOpen = this.onArsenalOpen;
        // Arsenal and collection each receive their own click and open callbacks.
        compat.compose.LazyListCalls.item(lazyListScope, "arsenal", null, ComposableLambdaKt.composableLambdaInstance(1218653693, true, new EvolutionItemsContent(this.uiState, onArsenalClick, onArsenalOpen, 0)), 2);
        compat.compose.LazyListCalls.item(lazyListScope, "collection-head", null, ComposableLambdaKt.composableLambdaInstance(-735250340, true, new EvolutionPageContent(this.uiState, 2)), 2);
        compat.compose.LazyListCalls.item(lazyListScope, "collection", null, ComposableLambdaKt.composableLambdaInstance(1605812923, true, new EvolutionItemsContent(this.uiState, this.onCollectionClick, this.onCollectionOpen, 1)), 2);
        compat.compose.LazyListCalls.item(lazyListScope, "codex-head", null, ComposableLambdaKt.composableLambdaInstance(1639794497, true, new EvolutionPageContent(this.uiState, 3)), 2);
        compat.compose.LazyListCalls.item(lazyListScope, "codex", null, ComposableLambdaKt.composableLambdaInstance(-314109536, true, new EvolutionPageContent(this.uiState, 4)), 2);
        // Credits is always the last row.
        compat.compose.LazyListCalls.item(lazyListScope, "credits", null, ComposableLambdaKt.composableLambdaInstance(2026953727, true, new ScreenLambda4(11, this.uiState, this.listState)), 2);
        return Unit.INSTANCE;
    }
}
