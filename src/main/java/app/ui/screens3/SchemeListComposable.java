/*
 * Restart lambda that replays ListUtils.JapaneseSection with the captured list, position, scheme
 * and click callback, plus the current Composer. Both branches of invoke make the identical call,
 * so kind has no effect on what is drawn.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lists.ListUtils;

import global.tar.greatsage.data.JaSchemeInfo;

import java.util.ArrayList;

public final class SchemeListComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Stored by reference and passed on as is at each replay.
     */
    public final ArrayList items;
    public final int position;
    public final JaSchemeInfo scheme;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int changeFlags;

    public SchemeListComposable(ArrayList items, int position, JaSchemeInfo scheme, kotlin.jvm.functions.Function1 onClick, int changeFlags, int count) {
        // The constructor's last argument, named count, is stored as kind.
        this.kind = count;
        this.items = items;
        this.position = position;
        this.scheme = scheme;
        this.onClick = onClick;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        final Composer composer = (Composer) first;
        ((Integer) second).getClass();
        switch (kind) {
            case 0:
                // Sets the lowest bit of the stored changed mask before updateChangedFlags; the
                // Integer passed to invoke is only checked for null.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
                ArrayList items = this.items;
                int position = this.position;
                JaSchemeInfo scheme = this.scheme;
                kotlin.jvm.functions.Function1 onClick = this.onClick;
                ListUtils.JapaneseSection(items, position, scheme, onClick, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
                ArrayList items2 = this.items;
                int position2 = this.position;
                JaSchemeInfo scheme2 = this.scheme;
                kotlin.jvm.functions.Function1 onClick2 = this.onClick;
                ListUtils.JapaneseSection(items2, position2, scheme2, onClick2, composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
