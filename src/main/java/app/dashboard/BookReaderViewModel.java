package app.dashboard;

import app.ui.screens3.ChatInputHandler;
import app.voice.PagedListState;
import app.voice.WakeAudioPlayer;
import android.content.Context;
import global.tar.greatsage.data.SageRepository;
import global.tar.greatsage.data.SettingsRepository;

public final class BookReaderViewModel extends androidx.lifecycle.ViewModel {
   public final SageRepository repository;
   public final SettingsRepository settings;
   public final L7.U_2 state;
   public final L7.D_2 stateFlow;
   public final PagedListState pagedState;
   public String currentSlug;
   public int pageIndex;
   public long accumulatedMs;
   public long lastTickMs;
   public kotlinx.coroutines.Job loadJob;
   public WakeAudioPlayer audioPlayer;
   /** When the last voice request went out (0: none waiting); the reply's done event reports the time since. */
   public long requestStartedAt;
   /** The text events of the reply being streamed: how many, and each one's text by its index. */
   public int textSegmentCount;
   public final java.util.TreeMap<Integer, String> textSegments = new java.util.TreeMap<>();

   public BookReaderViewModel(SageRepository repository, SettingsRepository settings) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
      this.settings = settings;
      L7.U_2 initialState = L7.J_2.b(new VoiceState2(VoiceState.IDLE, "", "", null, kotlin.collections.EmptyList.INSTANCE, 0L, 0L, null, "", "", false, -1, null, null, null, kotlin.collections.EmptyList.INSTANCE, null, null, true, false, null, null, null, null));
      this.state = initialState;
      this.stateFlow = new L7.D_2(initialState);
      this.uiState = (kotlinx.coroutines.flow.MutableStateFlow) this.state;
      this.pagedState = new PagedListState(androidx.lifecycle.ViewModelKt.getViewModelScope(this), (kotlin.jvm.functions.Function1) new ChatInputHandler(this, 1));
      I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new BookReaderViewModel_$EventCollectJob(this, null), 3);
   }

   public final void resetDwell() {
      // Only the dwell total is cleared. lastTickMs keeps its value.
      this.accumulatedMs = 0L;
      L7.U_2 state = this.state;
      // Mask 16777214 is 0xFFFFFE: every bit except bit 0 is set. Only the first field changes, to
      // IDLE, and all other fields keep their current values.
      VoiceState2 updated = VoiceState2.copy$default((VoiceState2)state.getValue(), VoiceState.IDLE, null, null, null, null, 0L, 0L, null, null, null, false, 0, null, null, null, null, null, null, false, false, null, 16777214);
      state.k(null, updated);
   }

   public final void finishSession() {
      L7.U_2 state = this.state;
      // In hands-free mode the state is left unchanged.
      if(!((VoiceState2)state.getValue()).handsFreeMode) {
         // Mask 16515071 is 0xFBFFFF: only bit 0x40000 is clear. Only the 19th field is replaced,
         // with true, and everything else is kept.
         VoiceState2 updated = VoiceState2.copy$default((VoiceState2)state.getValue(), null, null, null, null, null, 0L, 0L, null, null, null, false, 0, null, null, null, null, null, null, true, false, null, 16515071);
         state.k(null, updated);
      }

   }

   public final void uploadAudio(byte[] audioBytes, Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      // The previous upload is cancelled before the next one starts. loadJob therefore always
      // refers to the most recent upload.
      kotlinx.coroutines.Job previousJob = this.loadJob;
      if(previousJob != null) {
         previousJob.cancel(null);
      }

      // A new request: its clock starts and its reply's text events are counted afresh.
      this.requestStartedAt = System.currentTimeMillis();
      this.textSegmentCount = 0;
      this.textSegments.clear();
      this.loadJob = I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new BookReaderViewModel_$VoiceChatStreamJob(this, context, audioBytes, null), 3);
   }

   // ---- The voice screen's members (VoiceScreen, ActionHandler): used by their callers ----

   /** The snapshot the voice screen collects; ChatInputHandler writes it (the same flow as state). */
   public final kotlinx.coroutines.flow.MutableStateFlow<VoiceState2> uiState;
   /** The reply stream of the current turn; cancelled when the reply is interrupted. */
   public kotlinx.coroutines.Job listenJob;
   /** Audio chunks of the turn being recorded or played. */
   public final java.util.List<byte[]> chunks = new java.util.ArrayList<>();
   /** When the current recording began (ms); 0 when none runs. */
   public long startedAt;

   private VoiceState2 withPhase(VoiceState phase) {
      // Only chatState (bit 0x1) changes.
      return VoiceState2.copy$default((VoiceState2) this.state.getValue(), phase, null, null, null, null, 0L, 0L, null, null, null, false, 0, null, null, null, null, null, null, false, false, null, 0xFFFFFE);
   }

   public final void startRecording(app.voice.VoiceRecorder recorder, Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      if (recorder.start(context)) {
         this.startedAt = System.currentTimeMillis();
         this.state.k(null, withPhase(VoiceState.RECORDING));
      }
   }

   /** Ends the recording and sends it; an empty recording goes back to idle. */
   public final void stopRecording(app.voice.VoiceRecorder recorder, Context context) {
      byte[] audio = recorder.stopAndGetWav();
      this.startedAt = 0L;
      if (audio == null || audio.length == 0) {
         this.state.k(null, withPhase(VoiceState.IDLE));
         return;
      }
      this.state.k(null, withPhase(VoiceState.PROCESSING));
      uploadAudio(audio, context);
   }

   /** The talk button: starts listening, sends what was said, or cuts the reply short to talk. */
   public final void onTalkPress(VoiceState2 current, app.voice.VoiceRecorder recorder, kotlin.jvm.functions.Function0<?> startCapture, kotlin.jvm.functions.Function0<?> stopCapture) {
      switch (current.chatState) {
         case RECORDING:
            stopCapture.invoke();
            break;
         case STREAMING:
         case PLAYING:
            interruptSpeech();
            startCapture.invoke();
            break;
         case PROCESSING:
            break;
         default:
            startCapture.invoke();
      }
   }

   /** Stops the reply being streamed or played and goes back to idle. */
   public final void interruptSpeech() {
      kotlinx.coroutines.Job job = this.listenJob;
      if (job != null) {
         job.cancel(null);
      }
      this.listenJob = null;
      WakeAudioPlayer player = this.audioPlayer;
      if (player != null) {
         player.stop();
      }
      this.chunks.clear();
      VoiceState phase = ((VoiceState2) this.state.getValue()).chatState;
      if (phase == VoiceState.STREAMING || phase == VoiceState.PLAYING) {
         this.state.k(null, withPhase(VoiceState.IDLE));
      }
   }

   public final void cancelRecording(app.voice.VoiceRecorder recorder) {
      recorder.cancelRecording();
      this.startedAt = 0L;
      this.state.k(null, withPhase(VoiceState.IDLE));
   }

   /** The user picked one of the offered actions: it is kept as chosen and the offer closes. */
   public final void chooseAction(String value) {
      // chatState is kept; pendingActions (0x10000) empties and chosenAction (0x20000) takes the value.
      VoiceState2 updated = VoiceState2.copy$default((VoiceState2) this.state.getValue(), null, null, null, null, null, 0L, 0L, null, null, null, false, 0, null, null, null, null, kotlin.collections.EmptyList.INSTANCE, value, false, false, null, 0xFFFFFF & ~(0x10000 | 0x20000));
      this.state.k(null, updated);
   }

   /** Leaves the book: the upload under way stops, playback ends and the dwell time is dropped. */
   public final void closeBook() {
      kotlinx.coroutines.Job job = this.loadJob;
      if (job != null) {
         job.cancel(null);
      }
      this.loadJob = null;
      interruptSpeech();
      resetDwell();
   }
}
