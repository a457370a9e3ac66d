// Kept out of the build: LabelComposableCall's variants other than 0 (MarkdownTextKt.TableView, missing from the tree), kept
// here with its constructor; nothing in the tree constructs them.
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components3.MarkdownTextKt;
import app.ui.components3.MdPalette;
import app.ui.components3.TableBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The constructor takes untyped subject and style, so invoke casts them by variant and a mismatch
 * fails there with ClassCastException.
 */
public final class LabelComposableCallUnbuiltKinds implements Function2 {

    public final Object subject;
    public final long primary;
    public final long secondary;
    public final Object style;
    public final int changed;

    // 0 renders shimmerText, otherwise TableView
    public final int variant;

    public LabelComposableCallUnbuiltKinds(Object labelText, long primary, long secondary, Object style, int changed, int variant) {
        this.variant = variant;
        this.subject = labelText;
        this.primary = primary;
        this.secondary = secondary;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                Composer tableComposer = (Composer) p1;
                ((Integer) p2).intValue();
                int tableFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                long primaryValue = this.primary;
                // Any other variant needs a TableBlock subject and an MdPalette style.
                MarkdownTextKt.TableView((TableBlock) this.subject, primaryValue, this.secondary, (MdPalette) this.style, tableComposer, tableFlags);
                return Unit.INSTANCE;
        }
    }
}
