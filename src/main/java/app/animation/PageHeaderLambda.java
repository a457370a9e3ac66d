/*
 * Composable row content for a page header that shows progress as the current page over the page
 * count and, beside it, the run count. It follows Compose's skip protocol: when the changed bits
 * say nothing changed and the composer can skip, it jumps past its group instead of redrawing.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.kit.PieceUtils;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import java.util.ArrayList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PageHeaderLambda implements Function3 {
    public final int pageNumber;
    public final ArrayList pages;
    public final int runs;

    public PageHeaderLambda(ArrayList arrayList, int i, int runs) {
        this.pageNumber = i;
        this.pages = arrayList;
        this.runs = runs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope panelScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(panelScope, "$this$PageHeader");
        // The mask 17 keeps bits 0 and 4; only the value 16 with a skipping composer skips
        // drawing.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(374004820, intValue, -1, "global.tar.greatsage.ui.screens.system.SystemWorldBoard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorldBoard.kt:220)");
            }
            // The page count is read at each composition, so with pageNumber 3 and ten pages the
            // first mark reads 3/10.
            int size = this.pages.size();
            StringBuilder sb = new StringBuilder();
            sb.append(this.pageNumber);
            sb.append('/');
            sb.append(size);
            PieceUtils.HeaderMark(sb.toString(), "done", null, composer, 48);
            PieceUtils.HeaderMark(String.valueOf(this.runs), "run", null, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
