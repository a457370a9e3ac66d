/*
 * Packs many small UI callbacks into one Function0 type: a constructor stores an int kind plus
 * three captured objects, and invoke switches on kind to cast those objects and run the matching
 * action. The actions write Compose state holders, call captured callbacks, launch permission or
 * media requests, play haptics or sounds, or hand view-model work to I7.C_2.u with the view
 * model's scope. Nothing is kept between calls beyond what the captured objects hold. The one
 * ordering rule is that the constructor used must put each object in the slot its kind reads.
 */
package app.ui.screens3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.call.CallManager;
import app.call.SageCall;
import app.integration.PendingResponse;
import app.dashboard.AudiobookPoller;
import app.dashboard.BibleVerse;
import app.dashboard.ContactItem;
import app.dashboard.DeleteHallJob;
import app.dashboard.GalleryState;
import app.dashboard.GalleryViewModel;
import app.dashboard.LibraryUiState;
import app.dashboard.LibraryViewModel;
import app.dashboard.LoadStateTask;
import app.dashboard.LoadSystemHistoryJob;
import app.dashboard.MealPlanViewModel;
import app.dashboard.SystemViewModel;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import app.ui.forge.ForgeComposables;
import app.ui.forge.LazyListTrimmer;
import app.pledge.IcarusControlPageKt;
import app.ui.kit.PieceUtils;
import app.gallery.HallSheet;
import app.gallery.MuseumScreenKt;
import app.gallery.NameDraft;
import app.gallery.MuseumSheet;
import app.overlay.ExoPlayerHolder;
import app.reader.ReadingState;
import app.reader.ReaderState;
import app.meetings.RecordingController;
import app.coach.CueKind;
import app.coach.SoundPlayer;
import app.code.ui.ChatState;
import app.code.ui.TaskRecord;
import app.text2.Strings;

import global.tar.greatsage.data.GalleryItem;
import global.tar.greatsage.data.LibraryAudiobook;
import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.PermissiveMission;
import global.tar.greatsage.data.SystemsRepo;
import global.tar.greatsage.data.code.CodeCommand;
import global.tar.greatsage.data.code.CodeModel;
import global.tar.greatsage.data.code.CodePart;

import java.time.YearMonth;
import java.util.List;
import androidx.core.content.ContextCompat;

/**
 * Runs one of many small actions picked by kind. Each case casts primary, secondary and extra to
 * the types it expects, so a constructor that does not match the kind fails with
 * ClassCastException only when invoke runs. Every case returns kotlin.Unit.INSTANCE.
 */
public final class ActionLambda2 implements kotlin.jvm.functions.Function0 {
   /**
    * Selects the switch case in invoke. Values 0 to 28 have their own case, and every other value
    * falls to the month-swipe default.
    */
   public final int kind;
   /**
    * The meaning and type of primary, secondary and extra change with kind, and each case's casts
    * are the only record of what a slot must hold.
    */
   public final Object primary;
   public final Object secondary;
   public final Object extra;
    /**
     * Fixes kind at 18. The int state goes into secondary, which case 18 reads as the viewer index
     * to cap, and the gallery State goes into extra.
     */
    public ActionLambda2(MutableState mutableState, State state, MutableIntState mutableIntState2) {
       this.kind = 18;
        this.primary = mutableState;
        this.extra = state;
        this.secondary = mutableIntState2;
    }
   /**
    * Stores its arguments as extra, primary, secondary in that order. The next constructor
    * differs: it puts its second argument in secondary and its third in primary.
    */
   public ActionLambda2(Object obj, Object obj2, Object obj3, int i) {
      this.kind = i;
       this.extra = obj;
       this.primary = obj2;
       this.secondary = obj3;
   }
   /**
    * The third parameter is typed MutableState and lands in primary, the slot most cases read as a
    * MutableState.
    */
   public ActionLambda2(Object obj, Object obj2, MutableState mutableState, int i) {
      this.kind = i;
       this.extra = obj;
       this.secondary = obj2;
       this.primary = mutableState;
   }
   /**
    * Fixes kind at 22. primary is the Boolean state case 22 tests, secondary the state it nulls
    * and extra the int state it sets to -1.
    */
   public ActionLambda2(MutableState mutableState, MutableState mutableState2, MutableIntState mutableIntState) {
      this.kind = 22;
       this.primary = mutableState;
       this.secondary = mutableState2;
       this.extra = mutableIntState;
   }

   @Override
   public final Object invoke() {
      // list and selected are used only by case 16, where selected just marks whether a variant
      // list has been chosen yet.
      List list = null;
      Object selected = null;
        switch(this.kind) {
           // Clears the primary flag and copies the pending response's suggested text into
           // secondary.
           case 0:
              ((MutableState)this.primary).setValue(false);
              ((MutableState)this.secondary).setValue(((PendingResponse)this.extra).suggestedResponse);
              return kotlin.Unit.INSTANCE;
           // Copies the verse to the clipboard as an AnnotatedString with empty span-style and
           // paragraph-style lists. The text is built from the quoted verse text, its reference
           // and its version through the Strings helpers, and primary is then set to the label
           // "Copied".
           case 1: {
              androidx.compose.ui.platform.ClipboardManager clipboardManager = (androidx.compose.ui.platform.ClipboardManager) this.extra;
              BibleVerse bibleVerse = (BibleVerse)this.secondary;
              List topics = BibleStudyScreen.getTopics();
              String v= bibleVerse.text;
              androidx.compose.ui.text.AnnotatedString annotedText = new androidx.compose.ui.text.AnnotatedString(Strings.buildAttribution(
                 Strings.quoteWith("\u201c", v, "\u201d — ").append(bibleVerse.reference).append(" (")
              ,bibleVerse.version,")"), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
              clipboardManager.setText(annotedText);
              ((MutableState)this.primary).setValue("Copied");
              return kotlin.Unit.INSTANCE;
           }
           // When the primary flag is true, the extra callback runs at once; otherwise a CAMERA
           // permission request is launched through secondary and the callback is not called here.
           case 2: {
              ProvidableCompositionLocal localStyle = androidx.compose.material3.TextKt.getLocalTextStyle();
              if ((Boolean)((MutableState)this.primary).getValue()) {
                 ((kotlin.jvm.functions.Function0)this.extra).invoke();
              } else {
                 ((androidx.activity.result.ActivityResultLauncher)this.secondary).launch("android.permission.CAMERA");
              }

              return kotlin.Unit.INSTANCE;
           }
           // Runs the extra callback only when the drag offset is strictly below -80: -95 triggers
           // it, -80 does not. The offset goes back to 0 and secondary to false in both outcomes.
           case 3: {
              ProvidableCompositionLocal localStyle = androidx.compose.material3.TextKt.getLocalTextStyle();
              MutableState offset = (MutableState)this.primary;
              if (((Number)offset.getValue()).floatValue() < -80.0F) {
                 ((kotlin.jvm.functions.Function0)this.extra).invoke();
              }

              offset.setValue(0.0F);
              ((MutableState)this.secondary).setValue(false);
              return kotlin.Unit.INSTANCE;
           }
           // Plays the Tap haptic before clearing primary and setting secondary to false.
           case 4: {
              AnalyticsEvent event = AnalyticsEvent.Tap;
              Context context = (Context)this.extra;
              HapticPlayer.INSTANCE.perform(context, event);
              ((MutableState)this.primary).setValue(null);
              ((MutableState)this.secondary).setValue(false);
              return kotlin.Unit.INSTANCE;
           }
           // Passes a LoadStateTask for the contact's id, together with the meal plan view model's
           // scope, to I7.C_2.u, then clears primary.
           case 5: {
              ContactItem contactItem = (ContactItem)this.secondary;
              MealPlanViewModel mealPlanViewModel = (MealPlanViewModel)this.extra;
              List relationships = ContactsScreenKt.relationships;
              I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(mealPlanViewModel), null, null, new LoadStateTask(mealPlanViewModel, contactItem.id, null), 3);
              ((MutableState)this.primary).setValue(null);
              return kotlin.Unit.INSTANCE;
           }
           // Moves extra into primary and clears secondary.
           case 6:
              ((MutableState)this.primary).setValue(this.extra);
              ((MutableState)this.secondary).setValue(null);
              return kotlin.Unit.INSTANCE;
           // Clears both string states, then clears the view model's result before asking it to
           // refresh.
           case 7: {
               ((MutableState)this.primary).setValue((String) null);
               ((MutableState)this.secondary).setValue((String) null);
               SystemViewModel systemViewModel = (SystemViewModel)this.extra;
               systemViewModel.clearResult();
               systemViewModel.refresh();
               return kotlin.Unit.INSTANCE;
           }
           // Stores the mission key in primary. It then plays the OPEN cue through
           // SoundPlayer.play2 with the sound PieceUtils.roomLookFor gives for that key, at 0.6F.
           case 8: {
              PermissiveMission piece = (PermissiveMission)this.extra;
              String key = piece.getKey();
              int columnCount = PermissiveScreenKt.ZERO;
              ((MutableState)this.primary).setValue(key);
              CueKind cueKind = CueKind.OPEN;
              SoundPlayer.play2((Context)this.secondary, PieceUtils.roomLookFor(piece.getKey()),cueKind, 0.6F);
              return kotlin.Unit.INSTANCE;
           }
           // Plays the Tap haptic first, then hands a LoadSystemHistoryJob with the view model's
           // scope to I7.C_2.u, and sets primary to true.
           case 9: {
              AnalyticsEvent event = AnalyticsEvent.Tap;
              HapticPlayer.INSTANCE.perform((Context)this.extra, event);
              SystemViewModel systemViewModel = (SystemViewModel)this.secondary;
              I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(systemViewModel), null, null, new LoadSystemHistoryJob(systemViewModel, null), 3);
              ((MutableState)this.primary).setValue(true);
              return kotlin.Unit.INSTANCE;
           }
           case 10: {
              SnapshotStateList snapshotStateList = (SnapshotStateList)this.extra;
              // free slots out of six
              int remaining = 6 - snapshotStateList.size();
              // With six or more items nothing happens. Two or more free slots go to primary, and
              // a single free slot goes to secondary. Each
              // gets a fresh request with the same default target.
              if (remaining > 0) {
                 androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType defaultTarget = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
                 if (remaining >= 2) {
                    androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest();
                    request.setMediaType$activity_release(defaultTarget);
                    ((androidx.activity.result.ActivityResultLauncher)this.primary).launch(request);
                 } else {
                    androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest();
                    request.setMediaType$activity_release(defaultTarget);
                    ((androidx.activity.result.ActivityResultLauncher)this.secondary).launch(request);
                 }
              }
              return kotlin.Unit.INSTANCE;
           }
           // Hands the repo's name and the primary text, trimmed of surrounding whitespace, to the
           // extra Function2.
           case 11:
              ((kotlin.jvm.functions.Function2)this.extra).invoke(((SystemsRepo) this.secondary).getName(),kotlin.text.StringsKt.trim((String) ((MutableState) this.primary).getValue()).toString());
              return kotlin.Unit.INSTANCE;
           // Toggles transcription by writing the opposite of the current secondary value to
           // "transcribe" in the private "calls" preferences. When it was on, recording stops and
           // false goes to CallManager.mutedFlow through k. When it was off, recording starts
           // titled "Call with " plus the call's display name, and true goes through k.
           case 12: {
              SageCall call = (SageCall)this.primary;
              Context context2 = (Context)this.extra;
              boolean transcribing = ((Boolean)((State)this.secondary).getValue()).booleanValue();
              context2.getSharedPreferences("calls", 0).edit().putBoolean("transcribe", !transcribing).apply();
              if (transcribing) {
                 RecordingController.stopRecording(context2);
                 app.voice.flow.MutableStateFlow flow = CallManager.mutedFlow;
                 Boolean value = false;
                 flow.getClass();
                 flow.k(null, value);
              } else {
                 String title = "Call with ".concat(call.displayName());
                 RecordingController.startRecording(context2, title);
                 app.voice.flow.MutableStateFlow contact = CallManager.mutedFlow;
                 contact.getClass();
                 contact.k(null, true);
              }
              return kotlin.Unit.INSTANCE;
           }
           // A non-blank stack trace goes to the primary Function1; a blank one instead puts the
           // code part's id into ChatState's error message.
           case 13:
              if (!kotlin.text.StringsKt.isBlank(((TaskRecord) this.extra).stackTrace)) {
                 ((kotlin.jvm.functions.Function1)this.primary).invoke(((TaskRecord) this.extra).stackTrace);
              } else {
                 ChatState.INSTANCE.getErrorMessage().setValue(((CodePart)this.secondary).getId());
              }
              return kotlin.Unit.INSTANCE;
           // Delegates to ForgeComposables.submitCommand with the Function2 from secondary, the
           // state from primary and the command from extra.
           case 14:
              ForgeComposables.submitCommand((kotlin.jvm.functions.Function2)this.secondary, (MutableState)this.primary, (CodeCommand)this.extra);
              return kotlin.Unit.INSTANCE;
           // Sets primary to true before handing a LazyListTrimmer for the list state in
           // secondary, with the coroutine scope from extra, to I7.C_2.u.
           case 15:
              ((MutableState)this.primary).setValue(true);
              I7.C_2.u((kotlinx.coroutines.CoroutineScope)this.extra, null, null, new LazyListTrimmer((androidx.compose.foundation.lazy.LazyListState)this.secondary, null), 3);
              return kotlin.Unit.INSTANCE;
           // Uses the model's variants when the model and its list are non-null and the list is
           // non-empty; otherwise it uses the three defaults low, high, max. list therefore always
           // has at least one entry, and primary then cycles to the next entry, which is saved
           // under "variant".
           case 16: {
              CodeModel currentModel = (CodeModel)this.extra;
              if (currentModel != null) {
                 List variantList = currentModel.getVariants();
                 if (variantList != null) {
                    if (!variantList.isEmpty()) {
                       list = variantList;
                       selected = list;
                    }

                    if (selected == null) {
                       list = kotlin.collections.CollectionsKt.listOf(new String[]{"low", "high", "max"});
                       selected = list;
                    }
                 } else {
                    list = kotlin.collections.CollectionsKt.listOf(new String[]{"low", "high", "max"});
                    selected = list;
                 }
              } else {
                 list = kotlin.collections.CollectionsKt.listOf(new String[]{"low", "high", "max"});
                 selected = list;
              }

              Object agents = ForgeComposables.INSTANCE;
              // step to the next variant, wrapping around to the first
              int next = list.indexOf((String) ((MutableState)this.primary).getValue()) + 1;
              // indexOf gives -1 for a value not in the list, so next is 0 and the first entry is
              // chosen. With low, high, max and current "max", next is 3 and 3 % 3 gives 0, which
              // is "low".
              int size = list.size();
              int wrapped = next % size;
              // next is never negative, so wrapped already lies in 0 to size-1 and this sign
              // correction adds 0; it changes only a negative remainder.
              wrapped += size & ((wrapped ^ size) & (-wrapped | wrapped)) >> 31;
              ((MutableState)this.primary).setValue((String)list.get(wrapped));
              ((SharedPreferences)this.secondary).edit().putString("variant", (String)((MutableState)this.primary).getValue()).apply();
              return kotlin.Unit.INSTANCE;
           }
           // Delegates to MuseumScreenKt.submitName with the draft from extra, the callback from
           // secondary and the state from primary.
           case 17:
              MuseumScreenKt.submitName((NameDraft)this.extra, (kotlin.jvm.functions.Function0)this.secondary, (MutableState)this.primary);
              return kotlin.Unit.INSTANCE;
           // Acts only while an item is active. With one gallery item or none, the active index is
           // cleared; otherwise the viewer index is capped at itemCount - 2, the last index of a
           // list one item shorter. For example, with 5 items a viewer index of 4 becomes 3, while
           // 2 stays 2.
           case 18: {
              float f = MuseumScreenKt.HEADER_HEIGHT;
              MutableState activeIdx = (MutableState)this.primary;
              Integer activeIndex = (Integer)activeIdx.getValue();
              if (activeIndex != null) {
                  int itemCount = ((GalleryState)((State)this.extra).getValue()).items.size();
                  if (itemCount - 1 <= 0) {
                     activeIdx.setValue((Integer)null);
                  } else {
                     MutableIntState viewerIdx = (MutableIntState)this.secondary;
                     int current = viewerIdx.getIntValue();
                     itemCount -= 2;
                     if (current > itemCount) {
                        current = itemCount;
                     }

                     viewerIdx.setIntValue(current);
                  }
              }
                 return kotlin.Unit.INSTANCE;
           }
           // Reads the hall id from primary, which must be a HallSheet, and hands a DeleteHallJob
           // for it with the gallery view model's scope to I7.C_2.u. It then runs the secondary
           // callback; checkNotNullParameter throws on a null id before the job is built.
           case 19: {
              String hallId = ((HallSheet)(MuseumSheet)this.primary).getHall().getId();
              GalleryViewModel galleryViewModel = (GalleryViewModel)this.extra;
              galleryViewModel.getClass();
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hallId, "id");
              I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(galleryViewModel), null, null, new DeleteHallJob(galleryViewModel, hallId, null), 3);
              ((kotlin.jvm.functions.Function0)this.secondary).invoke();
              return kotlin.Unit.INSTANCE;
           }
           // Plays the Tap haptic, then has the gallery view model download the secondary item
           // with the same context.
           case 20: {
              AnalyticsEvent event = AnalyticsEvent.Tap;
              Context context = (Context)this.extra;
              HapticPlayer.INSTANCE.perform(context, event);
              ((GalleryViewModel)this.primary).downloadItem(context, (GalleryItem)this.secondary);
              return kotlin.Unit.INSTANCE;
           }
           // Stores the clipboard text, trimmed, in the primary map under the secondary key. An
           // empty clipboard leaves the map unchanged, while text of only spaces is stored as an
           // empty string.
           case 21: {
              androidx.compose.ui.text.AnnotatedString pasted = ((androidx.compose.ui.platform.ClipboardManager) this.extra).getText();
               if (pasted != null) {
                   String text = pasted.getText();
                  if (text != null) {
                        String trimmed = kotlin.text.StringsKt.trim(text).toString();
                      if (trimmed != null) {
                          SnapshotStateMap map = (SnapshotStateMap) this.primary;
                          map.put((String) this.secondary, trimmed);
                      }
                  }
               }
              return kotlin.Unit.INSTANCE;
           }
           // Only when the primary Boolean is false is secondary nulled and the int state in extra
           // set to -1; when it is true nothing changes.
           case 22: {
              Object coinColors = IcarusControlPageKt.coinColors;
              if (!(Boolean)((MutableState)this.primary).getValue()) {
                 ((MutableState)this.secondary).setValue((Object)null);
                 ((MutableIntState)this.extra).setIntValue(-1);
              }

              return kotlin.Unit.INSTANCE;
           }
           // Calls the extra Function4 with "action", the trimmed primary text, an empty string
           // and the trimmed secondary text, in that order.
           case 23:
              ((kotlin.jvm.functions.Function4)this.extra).invoke("action", kotlin.text.StringsKt.trim((String) ((MutableState)this.primary).getValue()).toString(),"",kotlin.text.StringsKt.trim((String) ((MutableState)this.secondary).getValue()).toString());
              return kotlin.Unit.INSTANCE;
           // Passes the primary string and the secondary int, untrimmed, to the extra Function2.
           case 24:
               ((kotlin.jvm.functions.Function2) this.extra).invoke((String) ((MutableState) this.primary).getValue(), ((MutableIntState) this.secondary).getIntValue());

               return kotlin.Unit.INSTANCE;
           // Starts listening when RECORD_AUDIO is granted (0 is
           // PackageManager.PERMISSION_GRANTED) or the reader is already in the LISTENING phase;
           // otherwise it only requests the permission through secondary.
           case 25:
              if (ContextCompat.checkSelfPermission((Context)this.extra, "android.permission.RECORD_AUDIO") == 0
                 || ((ReaderState)this.primary).getPhase() == ReadingState.LISTENING) {
                 ((ReaderState)this.primary).startListening();
              } else {
                 ((androidx.activity.result.ActivityResultLauncher)this.secondary).launch("android.permission.RECORD_AUDIO");
              }

              return kotlin.Unit.INSTANCE;
           // Checks the UI state in a fixed order, and the first true condition wins. A shown
           // summary resets state, a reading session is closed, an open slug resets the load flag,
           // and only when none holds does the primary callback run. With summary and reading both
           // true, only resetState is called.
           case 26: {
              State uiState = (State)this.secondary;
              if (((LibraryUiState)uiState.getValue()).showSummary) {
                 ((LibraryViewModel)this.extra).resetState();
              } else if (((LibraryUiState)uiState.getValue()).reading) {
                 ((LibraryViewModel)this.extra).closeSession();
              } else if (((LibraryUiState)uiState.getValue()).openSlug != null) {
                 ((LibraryViewModel)this.extra).resetLoadFlag();
              } else {
                 ((kotlin.jvm.functions.Function0)this.primary).invoke();
              }

              return kotlin.Unit.INSTANCE;
           }
           // Runs primary when the audiobook's status is "ready" and secondary in every other
           // case, including a null audiobook, whose status stays null.
           case 27: {
                LibraryAudiobook audiobook = (LibraryAudiobook)this.extra;
                String status = null;
                if (audiobook != null) {
                    status = audiobook.getStatus();
                }

                ((kotlin.jvm.functions.Function0)(kotlin.jvm.internal.Intrinsics.areEqual(status, "ready") ? this.primary : this.secondary)).invoke();
                return kotlin.Unit.INSTANCE;
           }
           case 28: {
               LibraryUiState state = ((LibraryUiState)this.extra);
               LibraryViewModel vm = (LibraryViewModel) this.primary;
               LibraryBook book = (LibraryBook)this.secondary;
                LibraryAudiobook audiobook = state.audiobook;
                String status = null;
                if (audiobook != null) {
                    // The state's audiobook counts only when its slug matches the book's; a
                    // mismatch leaves status null.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(audiobook.getSlug(), book.getSlug())) {
                        audiobook = null;
                    }
                    if (audiobook != null) {
                        status = audiobook.getStatus();
                    }
                }

               // In audio mode, pauses the shared ExoPlayer if one exists and turns page inclusion
               // off. Otherwise "ready" turns pages on and "generating" does nothing. Any other
               // status, null included, hands an AudiobookPoller for the slug with true to
               // I7.C_2.u.
               if (state.audioMode) {
                   ExoPlayerHolder.INSTANCE.getClass();
                   androidx.media3.exoplayer.ExoPlayer exo = ExoPlayerHolder.player;
                   if (exo != null) {
                       exo.pause();
                   }
                   vm.setIncludePages(false);
               } else {
                   if (kotlin.jvm.internal.Intrinsics.areEqual(status, "ready")) {
                       vm.setIncludePages(true);
                   } else if (!kotlin.jvm.internal.Intrinsics.areEqual(status, "generating")) {
                       String slug = book.getSlug();
                       vm.getClass();
                       kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slug, "slug");
                       I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), null, null, new AudiobookPoller(vm, slug, true, null), 3);
                   }
               }

              return kotlin.Unit.INSTANCE;
           }
           // Any kind outside 0 to 28 lands here, so a wrong kind runs this swipe handler rather
           // than failing.
           default: {
              // a horizontal swipe past 80 moves one month back or forward
              kotlin.jvm.internal.Ref.FloatRef drag = (kotlin.jvm.internal.Ref.FloatRef)this.extra;
              float offsetX = drag.element;
              // The bounds are strict, so exactly 80 or -80 changes nothing. A drag of 120 calls
              // primary with the month before secondary, and -120 with the month after.
              if (offsetX > 80.0F) {
                 YearMonth previousMonth = ((YearMonth)this.secondary).minusMonths(1L);
                 kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(previousMonth, "minusMonths(...)");
                 ((kotlin.jvm.functions.Function1)this.primary).invoke(previousMonth);
              } else if (offsetX < -80.0F) {
                 YearMonth nextMonth = ((YearMonth)this.secondary).plusMonths(1L);
                 kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextMonth, "plusMonths(...)");
                 ((kotlin.jvm.functions.Function1)this.primary).invoke(nextMonth);

              }

              // The drag is zeroed in every outcome, so the next gesture starts from 0.
              drag.element = 0.0F;
              return kotlin.Unit.INSTANCE;
           }
        }
   }
}
