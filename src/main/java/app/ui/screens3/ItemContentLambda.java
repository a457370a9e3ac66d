/*
 * Draws one row of a lazy list per call: invoke gets the item scope, the index, the Composer and
 * the changed flags, and reads the element at that index from items. Kind 0 hands the element to
 * ContactsScreenKt.posterCard; every other kind hands it to MeetingsScreenKt.MeetingRow. Before
 * delegating, it folds scope and index into the changed bits and skips the row when nothing
 * changed and skipping is allowed. Each branch remembers a click callback that captures the
 * element and the shared selected state, so all rows built from one instance share a single
 * selection.
 */
package app.ui.screens3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import compat.compose.BackgroundKt;
import compat.compose.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import global.tar.greatsage.data.code.CodeChange;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.util.Pair2;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import app.dashboard.ContactItem;
import app.meetings.Meeting;
import app.meetings.MeetingsScreenKt;
import androidx.compose.ui.Modifier;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Vertical;
import app.theme.ThemeColors;
import compose.canvas.ColorFactory;
import compose.canvas.Brush;
import compose.canvas.Color2;
import app.chart.ArtImageKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.components3.TimeUtils;
import app.ui.components3.OrbDefaults;
import layout.Arrangement;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import app.node.NodeSetters;
import kotlin.jvm.functions.Function2;
import motion.Easing;
import shapes.DpConverter;
import app.font.FontWeight;
import app.ui.PartnerPanelContent;
import app.ui.forge.ForgeTheme;
import app.ui.forge.ForgeGlassKt;
import app.ui.kit.PieceUtils;
import app.tls.ComposeHelpers;
import app.text.Oscillator;
import app.text2.Strings;
import text.search.StringUtils;
import app.ui5.TextComposable;
import androidx.compose.foundation.layout.SizeKt;

public final class ItemContentLambda extends Lambda implements Function4 {
    /**
     * The switch has only case 0 and default, so 0 draws contacts and every other value, 1 and 2
     * included, draws meetings.
     */
    public final int kind;
    /**
     * Indexed by the lazy row index; elements must be ContactItem for kind 0 and Meeting for any
     * other kind.
     */
    public final List items;
    /**
     * Passed unchanged into each row's click callback and never read here.
     */
    public final MutableState selected;

    public ItemContentLambda(List items, MutableState selected, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        // kind picks the row: 0 contacts, 1 apps, 2 code changes, otherwise meetings
        switch (kind) {
            // (Kinds 1 and 2, the lock list's app row over the missing LockStore and the code change row, wait in
            // ItemContentLambdaUnbuiltKinds.java in pending/.)
            case 0: {
                LazyItemScope scope = (LazyItemScope) arg0;
                int index = ((Number) arg1).intValue();
                Composer composer = (Composer) arg2;
                int flags = ((Number) arg3).intValue();
                int bits;
                // Scope gets 4 (changed) or 2 (unchanged) when its bits are unset; the index gets
                // 32 or 16 in the 0x30 slot.
                if ((flags & 6) == 0) {
                    bits = (composer.changed(scope) ? 4 : 2) | flags;
                } else {
                    bits = flags;
                }
                if ((flags & 0x30) == 0) {
                    bits |= composer.changed(index) ? 32 : 16;
                }
                // The row is skipped only when the masked bits equal 146 (128+16+2) with the force
                // bit 1 clear. For example, bits 18 from unchanged scope and index alone do not
                // qualify.
                if ((bits & 0x93) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, bits, -1,
                                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    ContactItem contact = (ContactItem) items.get(index);
                    composer.startReplaceGroup(-1476932687);
                    composer.startReplaceGroup(-47642556);
                    // changed compares with equality, so an equal contact at this index keeps the
                    // cached callback; the Empty sentinel covers the first composition.
                    boolean changed = composer.changed(contact);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        cached = new QuoteSummary(4, contact, selected);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.endReplaceGroup();
                    // Changed flags 0 leave posterCard to compare its own parameters.
                    ContactsScreenKt.posterCard(contact, onClick, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) arg0;
                int index = ((Number) arg1).intValue();
                Composer composer = (Composer) arg2;
                // Flag folding and the skip rule match kind 0 exactly.
                int flags = ((Number) arg3).intValue();
                int bits;
                if ((flags & 6) == 0) {
                    bits = (composer.changed(scope) ? 4 : 2) | flags;
                } else {
                    bits = flags;
                }
                if ((flags & 0x30) == 0) {
                    bits |= composer.changed(index) ? 32 : 16;
                }
                if ((bits & 0x93) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // This branch is traced under the itemsIndexed label and key instead of
                        // the items ones used by kind 0.
                        ComposerKt.traceEventStart(-1091073711, bits, -1,
                                "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)");
                    }
                    Meeting meeting = (Meeting) items.get(index);
                    composer.startReplaceGroup(1653467115);
                    composer.startReplaceGroup(-777945910);
                    // changedInstance compares by reference, so a new Meeting object rebuilds the
                    // callback even when it equals the old one.
                    boolean changedInstance = composer.changedInstance(meeting);
                    Object cached = composer.rememberedValue();
                    if (changedInstance || cached == Composer.Companion.getEmpty()) {
                        cached = new QuoteSummary(15, meeting, selected);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.endReplaceGroup();
                    // The row content and the remembered click action are handed to MeetingRow
                    // with changed flags 0.
                    MeetingsScreenKt.MeetingRow(meeting, onClick, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
