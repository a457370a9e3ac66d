/*
 * Works out, on each call, which sentences of one block the player state currently marks. The
 * constructor's argument order picks the mode: player state first gives mode 1, block first gives
 * mode 0. Mode 0 returns the pair (current index, selectedIndex) or null. Mode 1 pairs the current
 * index with the selected sentence indices that fall inside the block.
 */
package app.reader;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.state.PlayerStateHolder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class HighlightRangeProvider implements Function0 {
    public final int kind;
    public final PlayerStateHolder state;
    public final PageBlock owner;

    public HighlightRangeProvider(PlayerStateHolder playerStateHolder, PageBlock pageBlock) {
        this.kind = 1;
        this.state = playerStateHolder;
        this.owner = pageBlock;
    }

    public HighlightRangeProvider(PageBlock pageBlock, PlayerStateHolder playerStateHolder) {
        this.kind = 0;
        this.owner = pageBlock;
        this.state = playerStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int sentenceIndex = this.owner.sentences.getFirst();
                PlayerStateHolder playerStateHolder = this.state;
                int index = ((MutableIntState) playerStateHolder.index).getIntValue();
                // Null unless the current index lies in the block's inclusive range and
                // selectedIndex is zero or more.
                if (sentenceIndex <= index && index <= this.owner.sentences.getLast()) {
                    IntState selectedIndex = (MutableIntState) playerStateHolder.selectedIndex;
                    if (selectedIndex.getIntValue() >= 0) {
                        return new Pair(Integer.valueOf(((MutableIntState) playerStateHolder.index).getIntValue()), Integer.valueOf(selectedIndex.getIntValue()));
                    }
                }
                return null;
            default:
                PlayerStateHolder currentPage = this.state;
                Integer iIntValue = ((MutableIntState) currentPage.index).getIntValue();
                Iterable highlightSet = (Set) ((MutableState) currentPage.selectionState).getValue();
                Collection destination$iv$iv = new ArrayList();
                for (Object element$iv$iv : highlightSet) {
                    int it = ((Number) element$iv$iv).intValue();
                    // Example: block range 4..7 and selection {2, 5, 7, 9} keep 5 and 7, in the
                    // set's iteration order; an empty selection gives an empty list.
                    if (it <= this.owner.sentences.getLast() && this.owner.sentences.getFirst() <= it) {
                        destination$iv$iv.add(element$iv$iv);
                    }
                }
                // The index is read before the set, and the pair is returned even when no sentence
                // matches.
                return new Pair(iIntValue, destination$iv$iv);
        }
    }
}
