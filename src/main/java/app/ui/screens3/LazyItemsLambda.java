/*
 * Item content for lazy lists, called with the item scope, the item index, the Composer and change
 * flags. Variant 0 draws one ChatMessage, using first as a String, second as the
 * SageChatViewModel, third as a MutableState and fourth as a State of ChatUiState. Any other
 * variant draws one GalleryHall doorway, with first as the GalleryViewModel, second as the
 * LazyListState, and third and fourth as click and long-click callbacks. Both branches cache their
 * handler objects with the remember pattern, so each is rebuilt only when what it captures
 * changes.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;

import androidx.compose.foundation.lazy.LazyListState;

import app.layout.ContentBox;
import kotlin.jvm.internal.Lambda;
import app.dashboard.ChatUiState;
import app.dashboard.GalleryViewModel;
import app.dashboard.SageChatViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.ui.screens3.ActionCallback;
import app.gallery.MuseumScreenKt;
import app.gallery.PageScrollFraction;
import kotlin.Unit;

import global.tar.greatsage.data.GalleryHall;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

public final class LazyItemsLambda extends Lambda implements Function4 {

    public final int variant;
    /**
     * Read by index in invoke. Variant 0 needs ChatMessage elements; the other variant casts the
     * list to ArrayList and needs GalleryHall elements.
     */
    public final List items;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public LazyItemsLambda(List list, Object first, Object second, Object third, Object fourth, int variant) {
        // Arity 4 matches the four invoke arguments.
        super(4);
        this.variant = variant;
        this.items = list;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int $dirty;
        switch (this.variant) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                int i = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int i2 = ((Number) obj4).intValue();
                $dirty = i2;
                // Bits 1–2 hold the scope's change state. When the caller left them at 0, the
                // composer is asked, giving 4 if changed or 2 if the same.
                if ((i2 & 6) == 0) $dirty |= !composer.changed(itemScope) ? 2 : 4;
                // Same for the index in bits 4–5: 32 if changed, 16 if the same.
                if (($dirty & 0x30) == 0) $dirty |= !composer.changed(i) ? 16 : 32;
                // Composes unless $dirty masked with 0x93 equals 146 (bits 1, 4 and 7 set, bit 0
                // clear) and the composer reports it may skip.
                if (($dirty & 0x93) != 146 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // An index outside the list throws IndexOutOfBoundsException.
                    ChatMessage chatItem = (ChatMessage) this.items.get(i);
                    // Both groups opened here must be closed on every path. The update branch
                    // closes both at once; the other path closes the inner one at once and the
                    // outer one at its end.
                    composer.startReplaceGroup(1570466985);
                    composer.startReplaceGroup(881943427);
                    // Messages whose kind is exactly "update" get only the system note card;
                    // nothing below is drawn for them.
                    boolean isUpdateMessage = Intrinsics.areEqual(chatItem.kind, "update");
                    if (isUpdateMessage) {
                        ChatComponents.systemNoteCard(chatItem, composer, 0);
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(881951181);
                        boolean changedInstance = composer.changedInstance(chatItem);
                        Object rememberedValue = composer.rememberedValue();
                        Object value = rememberedValue;
                        // The ActionRunner is rebuilt when the message instance changes or nothing
                        // is stored yet; otherwise the stored one is reused.
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            value = new ActionRunner(1, chatItem, (MutableState) this.third);
                            composer.updateRememberedValue(value);
                        }
                        Function0 action = (Function0) value;
                        composer.endReplaceGroup();
                        ProvidableCompositionLocal $this$$iv = ChatComponents.LocalAvatarVisible;
                        // Reading the State value during composition ties this item to later
                        // changes of the session id.
                        String sessionId = ((ChatUiState) ((State) this.fourth).getValue()).sessionId;
                        composer.startReplaceGroup(881954383);
                        SageChatViewModel chatViewModel = (SageChatViewModel) this.second;
                        boolean changedInstance2 = composer.changedInstance(chatViewModel);
                        Object rememberedValue2 = composer.rememberedValue();
                        Object value2 = rememberedValue2;
                        // Translate and action handlers are cached per view model instance, so swapping
                        // the view model rebuilds both.
                        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            // ContentEditor tag 0 here and tag 1 below give the two handlers that
                            // swipeableMessage receives as its fifth and sixth arguments.
                            value2 = new ContentEditor(chatViewModel, 0);
                            composer.updateRememberedValue(value2);
                        }
                        Function2 onReply = (Function2) value2;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(881957287);
                        boolean changedInstance3 = composer.changedInstance(chatViewModel);
                        Object rememberedValue3 = composer.rememberedValue();
                        Object value3 = rememberedValue3;
                        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            value3 = new ContentEditor(chatViewModel, 1);
                            composer.updateRememberedValue(value3);
                        }
                        Function2 onEdit = (Function2) value3;
                        composer.endReplaceGroup();
                        // Receives the String from first, the remembered action, the session id
                        // and both ContentEditor handlers.
                        ChatComponents.swipeableMessage(chatItem, (String) this.first, action, sessionId, onReply, onEdit, composer, 0);
                        composer.startReplaceGroup(881961005);
                        androidx.compose.ui.Modifier.Companion companion2 = Modifier.Companion;
                        List images = chatItem.images;
                        // A null or empty image list draws nothing. Otherwise a ContentBox, with
                        // the modifier built from 8, is rendered ahead of the row.
                        if (images != null && !images.isEmpty()) {
                            ContentBox.render(androidx.compose.foundation.layout.c_2.h(companion2, 8), composer, 6);
                            ImageResultsKt.ImageResultRow(images, composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(881967406);
                        List files = chatItem.files;
                        // Same rule for attachments: only a non-empty file list gets the
                        // ContentBox and the download cards.
                        if (files != null && !files.isEmpty()) {
                            ContentBox.render(androidx.compose.foundation.layout.c_2.h(companion2, 8), composer, 6);
                            ChatComponents.FileDownloadCards(files, composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // On skip, skipToGroupEnd keeps this item's earlier output.
                    composer.skipToGroupEnd();
                }
                break;
            default:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int i3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int i4 = ((Number) obj4).intValue();
                $dirty = i4;
                if ((i4 & 6) == 0) $dirty |= !composer2.changed(itemScope2) ? 2 : 4;
                if (($dirty & 0x30) == 0) $dirty |= !composer2.changed(i3) ? 16 : 32;
                if (($dirty & 0x93) != 146 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1091073711, $dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)");
                    }
                    // An out-of-range index throws here, as in the chat branch.
                    GalleryHall it = (GalleryHall) ((ArrayList) this.items).get(i3);
                    composer2.startReplaceGroup(-780739496);
                    composer2.startReplaceGroup(113369707);

                    LazyListState listState = (LazyListState) this.second;
                    // These changed and remember calls must run in the same order on every pass,
                    // because the composer matches them to stored slots by position.
                    boolean changedState = composer2.changed(listState);
                    // Decides whether the index changed without always asking the composer. Index
                    // flags of 32 give 32 ^ 48 = 16, not above 32, and the right term makes it
                    // true. Flags of 16 give 32 and false. Flags of 0 give 48, above 32, so
                    // composer.changed decides.
                    boolean changedIndex = (($dirty & 112) ^ 48) > 32 && composer2.changed(i3) || ($dirty & 48) == 32;
                    Object rememberedValue4 = composer2.rememberedValue();
                    Object value4 = rememberedValue4;
                    // The fraction provider is rebuilt when the list state or the index changes,
                    // so it reads the position for this item's current index.
                    if ((changedState | changedIndex) || rememberedValue4 == Composer.Companion.getEmpty()) {
                        value4 = new PageScrollFraction(listState, i3);
                        composer2.updateRememberedValue(value4);
                    }
                    Function0 fraction = (Function0) value4;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(113382951);

                    // Each callback is wrapped with the hall in an ActionCallback, tag 0 for click
                    // and tag 1 for long click.
                    Function1 clickCallback = (Function1) this.third;
                    boolean changed22 = composer2.changed(clickCallback);
                    boolean changedIt0 = composer2.changed(it);
                    Object rememberedValue5 = composer2.rememberedValue();
                    Object value5 = rememberedValue5;
                    // Rebuilt when the callback or the hall changes, so an unequal hall at the
                    // same index gets a new wrapper.
                    if ((changed22 | changedIt0) || rememberedValue5 == Composer.Companion.getEmpty()) {
                        value5 = new ActionCallback(0, clickCallback, it);
                        composer2.updateRememberedValue(value5);
                    }
                    Function0 onClick = (Function0) value5;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(113383750);

                    Function1 longClickCallback = (Function1) this.fourth;
                    boolean changedCallback = composer2.changed(longClickCallback);
                    boolean changedHall = composer2.changed(it);
                    Object rememberedValue6 = composer2.rememberedValue();
                    Object value6 = rememberedValue6;
                    if ((changedCallback | changedHall) || rememberedValue6 == Composer.Companion.getEmpty()) {
                        value6 = new ActionCallback(1, longClickCallback, it);
                        composer2.updateRememberedValue(value6);
                    }
                    Function0 onLongClick = (Function0) value6;
                    composer2.endReplaceGroup();
                    // The Doorway gets the hall, the GalleryViewModel from first and the three
                    // remembered functions.
                    MuseumScreenKt.Doorway(it, (GalleryViewModel) this.first, fraction, onClick, onLongClick, composer2, 0);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
