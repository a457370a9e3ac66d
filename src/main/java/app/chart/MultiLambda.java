/*
 * Single Function1 class that holds up to four captured values and, depending on a kind number
 * fixed at construction, runs one of many unrelated UI callbacks: layout and placement handlers,
 * lazy list builders, tap and gesture handlers, disposable effects, frame ticks and picker
 * results. The constructors differ only in which argument lands in which ref$ field. invoke copies
 * the four fields into locals before switching on the kind, so each case must cast its values to
 * the types its caller passed. Cases mostly write Compose state, call view models or hand work to
 * coroutine helpers; only kinds 7 and 18 return something other than Unit.
 */
package app.chart;

import app.ui.screens3.ChatComponents;
import app.ui.screens3.CodingSessionKt;
import app.ui.screens3.DisposeAction;
import app.ui.screens3.DispatchLambda2;
import app.ui.screens3.IndexedLambda;
import app.ui.screens3.LazyItemRenderer;
import app.ui.screens3.LazyItemsLambda;
import app.ui.screens3.FourthNullContentType;
import app.ui.screens3.NullLambda7;
import app.ui.screens3.NullResultLambda2;
import app.ui.screens3.PendingAttachment;
import app.ui.screens3.ResumeLifecycleObserver;
import app.ui.screens3.ScreenLambda4;
import app.ui.screens3.ComposableSlotContent;
import app.ui.screens3.UploadPhotoAction;

import app.gallery.MovePieceSheet;
import app.gallery.MuseumSheet;
import app.gallery.ScreeningRoomKt;
import app.gallery.ZoomAnimation;

import app.reader.BlockLocator;
import app.reader.NullLambda;
import app.reader.PageModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.ChatUiState;
import app.dashboard.SageChatViewModel;
import app.dashboard.GalleryMoveJob;
import app.dashboard.GalleryState;
import app.dashboard.GalleryViewModel;
import app.dashboard.NutritionViewModel;
import app.dashboard.SystemViewModel;
import app.dashboard.VoiceSession;
import app.dashboard.VoiceStreamHandler;

import global.tar.greatsage.data.GalleryItem;
import global.tar.greatsage.data.LibraryAssignment;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.SystemUiState;
import global.tar.greatsage.data.VoiceStreamEvent;
import global.tar.greatsage.service.LockSageActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.overlay.LockSageLauncher;
import app.overlay.SceneWallpaperKt;

import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.ui.components3.HapticShortcuts;

import app.voice.WakeAudioPlayer;
import app.dispatch.SageTask;
import app.ui.forge.ForgeComposables;
import app.ui2.GaugeAnimator;
import app.ui.evolution.MappingLambda;
import app.tls.UiHelpersKt;
import app.scene3.OverworldScene;

public final class MultiLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Kinds 0 to 20 select their own cases, and any other value falls to the default case. A kind
     * that does not match the constructor's argument types fails with ClassCastException in
     * invoke.
     */
    public final int $switch_table$app$chart$MultiLambda;
    /**
     * Captured values, typed per kind; the same field means different things in different cases.
     */
    public final Object ref$0;
    public final Object ref$1;
    public final Object ref$2;
    public final Object ref$3;

    /**
     * Always kind 3. state0 becomes the gate flag in ref$2, and state1 to state3 are the targets
     * that case 3 writes.
     */
    public MultiLambda(MutableState state0, MutableState state1, MutableState state2, MutableState state3) {
        this.$switch_table$app$chart$MultiLambda = 3;
        this.ref$2 = state0;
        this.ref$0 = state1;
        this.ref$1 = state2;
        this.ref$3 = state3;
    }

    /**
     * The mapping is crossed: capture2 goes to ref$3 and capture3 to ref$2, so callers must pass
     * the third and fourth values in that order.
     */
    public MultiLambda(Object capture0, Object capture1, Object capture2, Object capture3, int kind) {
        this.$switch_table$app$chart$MultiLambda = kind;
        this.ref$0 = capture0;
        this.ref$1 = capture1;
        this.ref$3 = capture2;
        this.ref$2 = capture3;
    }

    @Override
    public final Object invoke(Object arg) {
        Object captured2 = this.ref$2;
        Object captured1 = this.ref$1;
        Object captured3 = this.ref$3;
        // Each case reads only the locals its kind captured; the rest may be null.
        Object captured0 = this.ref$0;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The kind chosen at construction selects which lambda body runs.
        switch (this.$switch_table$app$chart$MultiLambda) {
            // Layout callback that turns how far the view overlaps the system bars into top and
            // bottom padding in dp and stores the result as a LayerPad.
            case 0: {
                androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "c");
                int[] location = new int[2];
                ((View) captured0).getLocationOnScreen(location);
                WeakHashMap viewCache = new WeakHashMap();
                View view = (View) captured1;
                androidx.core.view.WindowInsetsCompat insets = androidx.core.view.ViewCompat.getRootWindowInsets(view);
                // 129 is the status bars plus display cutout mask (1 | 128) of
                // WindowInsetsCompat.Type, and 2 on the next query is navigation bars. Without
                // root insets, both values fall back to 0.
                androidx.core.graphics.Insets topInsets = insets != null ? insets.getInsets(129) : null;
                int topInset = topInsets != null ? topInsets.top : 0;
                androidx.core.graphics.Insets bottomInsets = insets != null ? insets.getInsets(2) : null;
                int bottomInset = bottomInsets != null ? bottomInsets.bottom : 0;
                int rootHeight = view.getRootView().getHeight();
                // Only the part of the top inset below the view's top edge counts. An inset of 96
                // px with the view at y 40 gives 56 px, while a view at y 120 gives a negative
                // value that becomes 0.
                int topOverlap = topInset - location[1];
                int topPadding = topOverlap < 0 ? 0 : topOverlap;
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) captured3;
                float topPad = compat.compose.DrawScopeCalls.toDp(density, topPadding);
                float bottomPad;
                // With a root height of 0 or less, no bottom padding is derived, because the
                // overlap would rest on an unmeasured root.
                if (rootHeight > 0) {
                    // How far the view's bottom reaches past the area above the navigation bar.
                    int bottomOverlap = location[1] + ((int) (compat.compose.LayoutCoordinatesCalls.size(coordinates) & 4294967295L)) - (rootHeight - bottomInset);
                    // The low 32 bits of the packed size are its height. With y 40, height 2000, a
                    // root of 2200 and a 120 px nav bar, 2040 - 2080 is negative, so the bottom
                    // pad is 0.
                    bottomPad = compat.compose.DrawScopeCalls.toDp(density, bottomOverlap >= 0 ? bottomOverlap : 0);
                } else {
                    bottomPad = 0.0f;
                }
                LayerPad pad = new LayerPad(topPad, bottomPad);
                MutableState padState = (MutableState) captured2;
                // The state is written only when equals reports a different pad, so a layout pass
                // that yields an equal pad leaves the state untouched.
                if (!pad.equals((LayerPad) padState.getValue())) {
                    padState.setValue(pad);
                }
                return unit;
            }
            // Picker result: builds a PendingAttachment for each chosen URI, merges the new ones
            // into the attachments state and hands an upload action for each to a coroutine
            // helper.
            case 1: {
                List uris = (List) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uris, "uris");
                ArrayList<PendingAttachment> attachments = new ArrayList<>();
                Context context = (Context) captured0;
                for (Object element : uris) {
                    Uri uri = (Uri) element;
                    try {
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. A URI whose grant cannot be
                        // persisted throws, and that error is ignored so the attachment is still
                        // added.
                        context.getContentResolver().takePersistableUriPermission(uri, 1);
                    } catch (Exception ignored) {
                    }
                    String name = "file";
                    // The name comes from the first row's _display_name column. A null cursor, an
                    // empty result, an absent column or a null value each keep the name "file".
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex("_display_name");
                                if (columnIndex >= 0) {
                                    String string = cursor.getString(columnIndex);
                                    if (string == null) {
                                        string = "file";
                                    }
                                    name = string;
                                }
                            }
                        } catch (Throwable th) {
                            // On any failure while reading, the cursor is closed with the error
                            // attached and the error is rethrown, so the whole picker result
                            // fails.
                            try {
                                throw th;
                            } catch (Throwable rethrown) {
                                app.ui.screens2.ScreenComposables.closeWithSuppressed(cursor, th);
                                throw rethrown;
                            }
                        }
                        // On the normal path the cursor is closed with no pending error.
                        app.ui.screens2.ScreenComposables.closeWithSuppressed(cursor, null);
                    }
                    // Falls back to application/octet-stream when the resolver reports no type for
                    // the URI.
                    String mimeType = "application/octet-stream";
                    String type = context.getContentResolver().getType(uri);
                    if (type != null) {
                        mimeType = type;
                    }
                    attachments.add(new PendingAttachment(uri, name, mimeType, null, false, false));
                }
                // With no URIs, the state is not written and no uploads are handed off.
                if (attachments.isEmpty()) {
                    return unit;
                }
                MutableState attachmentsState = (MutableState) captured2;
                // New attachments come first, then the existing ones, and takeLast keeps at most
                // the last five entries of that combined list.
                List limited = kotlin.collections.CollectionsKt.takeLast(kotlin.collections.CollectionsKt.plus(attachments, (List) attachmentsState.getValue()), 5);
                attachmentsState.setValue(limited);
                // Each new attachment gets its own UploadPhotoAction with the view model, context,
                // attachments state and URI, passed to I7.C_2.u with the captured scope.
                for (PendingAttachment attachment : attachments) {
                    Uri attachmentUri = attachment.uri;
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope) captured1, null, null, new UploadPhotoAction((SageChatViewModel) captured3, context, attachment, attachmentsState, attachmentUri, null), 3);
                }
                return unit;
            }
            // LazyColumn content: chat messages first, then at most one extra entry while work is
            // pending, then queued entries. Items appear in the order these calls add them.
            case 2: {
                androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                ProvidableCompositionLocal avatarVisible = ChatComponents.LocalAvatarVisible;
                State chatState = (State) captured0;
                List entries = ((ChatUiState) chatState.getValue()).messages;
                SageChatViewModel chatViewModel = (SageChatViewModel) captured3;
                // Messages use no key and a content type from IndexedLambda. Each row gets the
                // view model, the captured string and the captured MutableState.
                lazyListScope.items(entries.size(), null, new IndexedLambda(FourthNullContentType.INSTANCE, entries, 4), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyItemsLambda(entries, (String) captured1, chatViewModel, (MutableState) captured2, chatState, 0)));
                // The extra entry is added when loading, when any in-flight segment exists, or
                // when pendingActions is non-null and non-empty; a null pendingActions adds
                // nothing by itself.
                if (((ChatUiState) chatState.getValue()).isLoading || !((ChatUiState) chatState.getValue()).inFlightSegments.isEmpty() || (((ChatUiState) chatState.getValue()).pendingActions != null && !((Collection) ((ChatUiState) chatState.getValue()).pendingActions).isEmpty())) {
                    f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(-1279012207, true, new ScreenLambda4(1, chatViewModel, chatState)), 3);
                }
                List trailingEntries = ((ChatUiState) chatState.getValue()).queued;
                // Unlike messages, queued entries get a key lambda as well as a content type.
                lazyListScope.items(trailingEntries.size(), new IndexedLambda(new JobLambda(16), trailingEntries, 5), new IndexedLambda(NullResultLambda2.INSTANCE, trailingEntries, 6), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ComposableSlotContent(0, trailingEntries, chatViewModel)));
                return unit;
            }
            case 3: {
                String text = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                // While the flag in ref$2 is true, the input is dropped. Otherwise the text is
                // stored and the two other states are cleared to null.
                if (!((Boolean) ((MutableState) captured2).getValue())) {
                    ((MutableState) captured0).setValue(text);
                    ((MutableState) captured1).setValue(null);
                    ((MutableState) captured3).setValue(null);
                }
                return unit;
            }
            // LazyRow over the captured list, with key and content type lambdas. Each item is
            // drawn by LazyItemRenderer with the captured string, callback and map.
            case 4: {
                androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
                ArrayList items = (ArrayList) captured0;
                lazyListScope.items(items.size(), new IndexedLambda(new JobLambda(23), items, 9), new IndexedLambda(NullLambda7.INSTANCE, items, 10), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyItemRenderer(items, (String) captured1, (kotlin.jvm.functions.Function1) captured3, (Map) captured2)));
                return unit;
            }
            // Permission result: when granted, photo capture opens with the launcher and state;
            // when denied, the hint text is written to the message state in ref$3.
            case 5:
                if (((Boolean) arg).booleanValue()) {
                    UiHelpersKt.capturePhoto((Context) captured0, (androidx.activity.result.ActivityResultLauncher) captured1, (MutableState) captured2);
                } else {
                    ((MutableState) captured3).setValue("Allow the camera to scan a plate.");
                }
                return unit;
            case 6: {
                String text = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                // Here ref$2 is passed before ref$1, so the constructor's state order must match
                // these submitMeal slots.
                app.dashboard.MealSubmit.submitMeal((NutritionViewModel) captured0, (MutableState) captured2, (MutableState) captured1, (MutableIntState) captured3, text, null, 96);
                return unit;
            }
            // Disposable effect: attaches a ResumeLifecycleObserver to the captured owner's
            // lifecycle and returns an EffectDisposer built with that same owner and observer, as
            // the effect's disposal result.
            case 7: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                ResumeLifecycleObserver lifecycleEventObserver = new ResumeLifecycleObserver((SceneWallpaperKt) captured1, (Context) captured3, (MutableState) captured2);
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) captured0;
                lifecycleOwner.getLifecycle().addObserver(lifecycleEventObserver);
                return new EffectDisposer(4, lifecycleOwner, lifecycleEventObserver);
            }
            case 8: {
                long questId = ((Long) arg).longValue();
                SystemViewModel systemViewModel = (SystemViewModel) captured0;
                // The old message is cleared and the chosen quest is shown before loadQuest is
                // called, and the state in ref$3 is reset to null last.
                systemViewModel.clearMessage();
                ((MutableState) captured2).setValue((SystemQuest) captured1);
                systemViewModel.loadQuest(questId, null);
                ((MutableState) captured3).setValue(null);
                return unit;
            }
            case 9: {
                long questId = ((Long) arg).longValue();
                HapticPlayer.INSTANCE.perform((Context) captured0, AnalyticsEvent.Done);
                SystemQuest found = null;
                // Linear scan of the current quests for the id. The first match wins, and no match
                // stores null, yet loadQuest is still called with the id.
                Iterator<SystemQuest> it = ((SystemUiState) ((State) captured3).getValue()).getQuests().iterator();
                while (it.hasNext()) {
                    SystemQuest next = it.next();
                    if (next.getId() == questId) {
                        found = next;
                        break;
                    }
                }
                ((MutableState) captured2).setValue(found);
                ((SystemViewModel) captured1).loadQuest(questId, null);
                return unit;
            }
            case 10: {
                String model = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "it");
                Object agents = ForgeComposables.INSTANCE;
                ((MutableState) captured2).setValue(model);
                ((SharedPreferences) captured0).edit().putString("model_" + ((String) captured1), model).apply();
                ((MutableState) captured3).setValue(Boolean.FALSE);
                return unit;
            }
            // Moves a piece to another album. When the target differs from the shown hall's id,
            // the piece is first dropped from the shown items. A GalleryMoveJob is then passed to
            // I7.C_2.u with the view model scope, and both callbacks run, ref$3 before ref$2.
            case 11: {
                String album = (String) arg;
                // The cast through MovePieceSheet fails with ClassCastException if the captured
                // sheet is of any other type.
                String itemId = ((MovePieceSheet) (MuseumSheet) captured1).getPiece().getId();
                GalleryViewModel galleryViewModel = (GalleryViewModel) captured0;
                galleryViewModel.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemId, "id");
                L7.U_2 stateFlow = galleryViewModel.uiState;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(album, ((GalleryState) stateFlow.getValue()).hallId)) {
                    Object current;
                    GalleryState galleryState;
                    ArrayList remaining;
                    // Drop the moved item from the shown list, retrying until the state update wins.
                    do {
                        current = stateFlow.getValue();
                        galleryState = (GalleryState) current;
                        Iterable items = galleryState.items;
                        remaining = new ArrayList();
                        for (Object item : items) {
                            // Every item with the moved id is filtered out, so duplicates of that
                            // id are all removed.
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(((GalleryItem) item).getId(), itemId)) {
                                remaining.add(item);
                            }
                        }
                    } while (!stateFlow.updateState(current, GalleryState.copy(galleryState, null, null, remaining, false, null, 0, 0, null, 251)));
                }
                I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(galleryViewModel), null, null, new GalleryMoveJob(galleryViewModel, itemId, album, null), 3);
                ((kotlin.jvm.functions.Function0) captured3).invoke();
                ((kotlin.jvm.functions.Function0) captured2).invoke();
                return unit;
            }
            // Double-tap zoom: above 1.01 it zooms back to 1 with a zero offset, otherwise it
            // zooms to 2.6, so a scale left slightly above 1 still counts as unzoomed.
            case 12: {
                androidx.compose.ui.geometry.Offset tap = (androidx.compose.ui.geometry.Offset) arg;
                List presets = ScreeningRoomKt.playbackSpeeds;
                MutableFloatState scaleState = (MutableFloatState) captured1;
                float currentScale = scaleState.getFloatValue();
                float targetScale = scaleState.getFloatValue() > 1.01f ? 1.0f : 2.6f;
                long targetOffset = 0;
                if (targetScale > 1.0f) {
                    MutableState sizeState = (MutableState) captured2;
                    // Each axis offset is half the size minus the tap coordinate read through
                    // F0.c_2, times target minus 1, and then goes through clampOffset. A width of
                    // 1000 and a tap at 300 give (500 - 300) * 1.6 = 320.
                    float factor = targetScale - 1.0f;
                    // The size is packed with width in the high 32 bits and height in the low 32
                    // bits.
                    targetOffset = ScreeningRoomKt.clampOffset(sizeState, androidx.compose.ui.geometry.OffsetKt.Offset(((((int) (s1.j_2.unbox(sizeState.getValue()) >> 32)) / 2.0f) - F0.c_2.e(F0.c_2.unbox(tap))) * factor, ((((int) (s1.j_2.unbox(sizeState.getValue()) & 4294967295L)) / 2.0f) - F0.c_2.f(F0.c_2.unbox(tap))) * factor), targetScale);
                }
                MutableState offsetState = (MutableState) captured3;
                long startOffset = F0.c_2.unbox(offsetState.getValue());
                // A ZoomAnimation from the current scale and offset to the targets goes to
                // I7.C_2.u with the captured scope; neither state is set here.
                I7.C_2.u((kotlinx.coroutines.CoroutineScope) captured0, null, null, new ZoomAnimation(currentScale, targetScale, startOffset, targetOffset, scaleState, offsetState, null), 3);
                return unit;
            }
            case 13: {
                androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
                ArrayList items = (ArrayList) captured0;
                // Same pattern as kind 4, but rows also get the captured LibraryAssignment, and
                // here ref$3 is the string while ref$2 is the callback.
                lazyListScope.items(items.size(), new DispatchLambda2(23, new MappingLambda(29), items), new DispatchLambda2(24, NullLambda.INSTANCE, items), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyItemRenderer(items, (LibraryAssignment) captured1, (String) captured3, (kotlin.jvm.functions.Function1) captured2, 5)));
                return unit;
            }
            case 14: {
                long position = F0.c_2.unbox(arg);
                BlockLocator blockLocator = (BlockLocator) captured0;
                // Called with false, unlike the tap case. On a hit, the index goes into the
                // IntRef, the selection becomes that single block and a haptic tick plays; a miss
                // changes nothing.
                Integer blockIndex = blockLocator.findBlockAt((PageModel) captured1, position, false);
                if (blockIndex != null) {
                    int index = blockIndex.intValue();
                    ((kotlin.jvm.internal.Ref.IntRef) captured3).element = index;
                    Set selection = kotlin.collections.SetsKt.setOf(blockIndex);
                    ((MutableState) ((app.state.PlayerStateHolder) captured2).selectionState).setValue(selection);
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.tick();
                }
                return unit;
            }
            case 15: {
                androidx.compose.ui.geometry.Offset tap = (androidx.compose.ui.geometry.Offset) arg;
                long currentTimeMillis = System.currentTimeMillis();
                BlockLocator blockLocator = (BlockLocator) captured0;
                // Taps within 400 ms of blockLocator.lastQueryTime are ignored. If the last time
                // is 1000 ms and now is 1300 ms, the difference is 300, so nothing happens.
                if (currentTimeMillis - blockLocator.lastQueryTime < 400) {
                    return unit;
                }
                Integer blockIndex = blockLocator.findBlockAt((PageModel) captured1, F0.c_2.unbox(tap), true);
                // A hit calls the ref$3 callback with the block index, and a miss calls the ref$2
                // callback with no argument.
                if (blockIndex != null) {
                    ((kotlin.jvm.functions.Function1) captured3).invoke(blockIndex);
                } else {
                    ((kotlin.jvm.functions.Function0) captured2).invoke();
                }
                return unit;
            }
            case 16: {
                String key = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                double[] values = ((OverworldScene) captured0).getPlaceBounds(key);
                // A key with no bounds does nothing. Otherwise the flag in ref$2 is cleared and a
                // GaugeAnimator over the bounds and the double state is passed to I7.C_2.u.
                if (values != null) {
                    ((MutableState) captured2).setValue(Boolean.FALSE);
                    MutableDoubleState gaugeState = (MutableDoubleState) captured3;
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope) captured1, null, null, new GaugeAnimator(gaugeState, values, null), 3);
                }
                return unit;
            }
            case 17: {
                androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
                float anchorX = ((Number) ((kotlin.jvm.functions.Function0) captured1).invoke()).floatValue();
                androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) captured0;
                // Centers the placeable on the anchor x, then keeps it at least 4 px from both
                // edges of the width read from ref$3. A width of 200 and an anchor of 50 give -50,
                // which is raised to 4.
                int left = kotlin.math.MathKt.roundToInt(anchorX - (placeable.getWidth() / 2.0f));
                int maxLeft = s1.a_2.h(s1.a_2.unbox(captured3)) - placeable.getWidth() - 4;
                // When the placeable is wider than the space, maxLeft drops under 4. Raising it to
                // 4 keeps coerceIn's range valid, since coerceIn throws when min exceeds max.
                int clampedLeft = kotlin.ranges.RangesKt.coerceIn(left, 4, maxLeft < 4 ? 4 : maxLeft);
                // The y position puts the placeable's bottom edge on the anchor y read from ref$2.
                V0.e0_2.f(placementScope, placeable, androidx.compose.ui.unit.IntOffsetKt.IntOffset(clampedLeft, kotlin.math.MathKt.roundToInt(((Number) ((kotlin.jvm.functions.Function0) captured2).invoke()).floatValue() - placeable.getHeight())));
                return unit;
            }
            case 18: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                androidx.camera.core.CameraSelector cameraSelector = androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA;
                Context context = (Context) captured0;
                com.google.common.util.concurrent.ListenableFuture providerFuture = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(context);
                androidx.camera.core.ImageAnalysis analysis = (androidx.camera.core.ImageAnalysis) captured2;
                androidx.camera.view.PreviewView preview = (androidx.camera.view.PreviewView) captured1;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) captured3;
                // The SageTask listener runs on the main executor once the camera provider future
                // completes; the returned DisposeAction gets the effect scope and that future.
                providerFuture.addListener(new SageTask(providerFuture, disposableEffectScope, preview, lifecycleOwner, analysis), context.getMainExecutor());
                return new DisposeAction(disposableEffectScope, providerFuture);
            }
            case 19: {
                VoiceStreamEvent voiceStreamEvent = (VoiceStreamEvent) arg;
                VoiceSession voiceSession = (VoiceSession) captured0;
                kotlinx.coroutines.CoroutineScope sessionScope = voiceSession.scope;
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain().getImmediate();
                // Each event gets its own VoiceStreamHandler, passed to I7.C_2.u with the session
                // scope and Dispatchers.Main.immediate. The IntRef and ObjectRef are captured
                // once, so they are shared across events.
                I7.C_2.u(sessionScope, mainDispatcher, null, new VoiceStreamHandler(voiceSession, voiceStreamEvent, (kotlin.jvm.internal.Ref.IntRef) captured1, (kotlin.jvm.internal.Ref.ObjectRef) captured3, (WakeAudioPlayer) captured2, null), 2);
                return unit;
            }
            case 20: {
                long frameTimeNanos = ((Long) arg).longValue();
                kotlin.jvm.internal.Ref.LongRef lastFrame = (kotlin.jvm.internal.Ref.LongRef) captured0;
                long previousNanos = lastFrame.element;
                // A negative stored time marks no previous frame, so the first frame only records
                // its time. A gap of 16,000,000 ns is 0.016 s; at a speed of 90 from ref$2, the
                // angle grows by 1.44 and wraps at 360.
                if (previousNanos >= 0) {
                    float elapsedSeconds = (frameTimeNanos - previousNanos) / 1.0E9f;
                    MutableFloatState angleState = (MutableFloatState) captured1;
                    float angle = angleState.getFloatValue();
                    LockSageLauncher launcher = LockSageActivity.Companion;
                    angleState.setFloatValue(((((Number) ((State) captured2).getValue()).floatValue() * elapsedSeconds) + angle) % 360.0f);
                    MutableFloatState elapsedState = (MutableFloatState) captured3;
                    // Total elapsed seconds accumulate without wrapping.
                    elapsedState.setFloatValue(elapsedState.getFloatValue() + elapsedSeconds);
                }
                // The frame time is stored on every call, including the first, so the next delta
                // is measured from this frame.
                lastFrame.element = frameTimeNanos;
                return unit;
            }
            // Kinds 21 and up, or negative kinds, land here. It cancels any job in slot 0 of the
            // captured array, clears the flag, resets velocity tracking and sets the double state
            // back to 1.0.
            default: {
                androidx.compose.ui.geometry.Offset position = (androidx.compose.ui.geometry.Offset) arg;
                kotlinx.coroutines.Job job = ((kotlinx.coroutines.Job[]) captured0)[0];
                if (job != null) {
                    job.cancel(null);
                }
                ((MutableState) captured2).setValue(Boolean.FALSE);
                ((androidx.compose.ui.input.pointer.util.VelocityTracker) captured1).resetTracking();
                ((MutableDoubleState) captured3).setDoubleValue(1.0d);
                return unit;
            }
        }
    }

    /**
     * state0 and state1 go to ref$2 and ref$3, and the two plain captures go to ref$0 and ref$1.
     */
    public MultiLambda(int kind, MutableState state0, MutableState state1, Object capture0, Object capture1) {
        this.$switch_table$app$chart$MultiLambda = kind;
        this.ref$0 = capture0;
        this.ref$1 = capture1;
        this.ref$2 = state0;
        this.ref$3 = state1;
    }

    /**
     * state0 goes to ref$2, and the three captures fill ref$0, ref$1 and ref$3 in that order.
     */
    public MultiLambda(int kind, MutableState state0, Object capture0, Object capture1, Object capture2) {
        this.$switch_table$app$chart$MultiLambda = kind;
        this.ref$0 = capture0;
        this.ref$2 = state0;
        this.ref$1 = capture1;
        this.ref$3 = capture2;
    }
}
