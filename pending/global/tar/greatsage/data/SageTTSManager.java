package global.tar.greatsage.data;

import kotlinx.coroutines.flow.StateFlow;
import app.voice.flow.FlowFactory;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SageTTSManager {

  public static final SageTTSManager INSTANCE;

  public static final int $stable = 8;
  private static final StateFlow<Boolean> fallbackPlaying;
  /**
   * Holds at most one speech engine until shutdown clears it.
   */
  private static SageTTS instance;

  static {
    INSTANCE = new SageTTSManager();
    fallbackPlaying = FlowFactory.create(Boolean.FALSE);
  }

  private SageTTSManager() {
  }

  public static final SageTTS get() {
    return instance;
  }

  public final void initialize(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Later calls keep the first instance and ignore the new context.
    if (instance == null) {
      instance = new SageTTS(context);
    }
  }

  public static final StateFlow<Boolean> isPlaying() {
    StateFlow<Boolean> flow = instance != null ? instance.isPlaying() : null;
    // Before initialize this is a flow fixed at false; a caller holding it never sees a later
    // instance's state.
    return flow == null ? fallbackPlaying : flow;
  }

  public final void shutdown() {
    if (instance != null) {
      instance.shutdown();
    }
    // Clearing lets the next initialize build a fresh instance.
    instance = null;
  }
}
