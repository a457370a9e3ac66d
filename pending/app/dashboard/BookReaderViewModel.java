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

   public BookReaderViewModel(SageRepository repository, SettingsRepository settings) {
      super();
      app.collections.Intrinsics.f(repository, "repository");
      this.repository = repository;
      this.settings = settings;
      L7.U_2 initialState = L7.J_2.b(new VoiceState2(VoiceState.IDLE, "", "", null, kotlin.collections.EmptyList.INSTANCE, 0L, 0L, null, "", "", false, -1, null, null, null, kotlin.collections.EmptyList.INSTANCE, null, null, true, false, null, null, null, null));
      this.state = initialState;
      this.stateFlow = new L7.D_2(initialState);
      this.pagedState = new PagedListState(androidx.lifecycle.W_2.i(this), new ChatInputHandler(this, 1));
      I7.C_2.u(androidx.lifecycle.W_2.i(this), null, null, new BookReaderViewModel_$EventCollectJob(this, null), 3);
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
      app.collections.Intrinsics.f(context, "context");
      // The previous upload is cancelled before the next one starts. loadJob therefore always
      // refers to the most recent upload.
      kotlinx.coroutines.Job previousJob = this.loadJob;
      if(previousJob != null) {
         previousJob.cancel(null);
      }

      this.loadJob = I7.C_2.u(androidx.lifecycle.W_2.i(this), null, null, new VoiceChatStreamCoroutine2(this, context, audioBytes, null), 3);
   }
}
