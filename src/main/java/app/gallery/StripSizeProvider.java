/*
 * Returns the size of the captured list, read at each call rather than at construction, so later
 * changes to a mutable list are seen; all three variants do the same thing.
 */
package app.gallery;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class StripSizeProvider implements Function0 {
    public final int variant;
    public final List items;

    public StripSizeProvider(List list, int i) {
        this.variant = i;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        List list;
        switch (this.variant) {
            case 0:
                list = this.items;
                return Integer.valueOf(list.size());
            case 1:
                list = this.items;
                return Integer.valueOf(list.size());
            default:
                list = this.items;
                return Integer.valueOf(list.size());
        }
    }
}
