/*
 * Posts a curse trigger record for the owner to the backend's "/curse/trigger" path. It builds a
 * JSON object from the captured state's trigger type, mood and note, plus a place field. The URL
 * comes from the owner's baseUrl, and the Authorization header is "Bearer " followed by the
 * owner's auth token. The request is passed to WaveMath.buildConfig, whose result is returned.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObjectBuilder;
import Y7.q_2;
import okhttp3.RequestBody;
import Y7.u_2;
import Y7.y_2;
import app.util.Lerp;
import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.ResultKt;
import kotlin.Unit;
import java.util.regex.Pattern;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import app.ui.PartnerPanelContent;
import app.ui.components3.WaveMath;
import kotlin.jvm.functions.Function2;

public final class LogCurseTriggerJob extends SuspendLambda implements Function2 {
  public final SageViewModel3 owner;
  
  /**
   * Read when the job runs, so values changed between construction and start are the ones sent.
   */
  public final CurseUiState state;
  
  public LogCurseTriggerJob(SageViewModel3 owner, CurseUiState state, Continuation completion) {
     super(2, completion);
     this.owner = owner;
     this.state = state;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
     return new LogCurseTriggerJob(this.owner, this.state, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
     return ((LogCurseTriggerJob)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    JsonObjectBuilder builder = new JsonObjectBuilder();
    CurseUiState state = this.state;
    // JSON keys differ from the state field names: triggerMood is sent as "mood" and triggerNote
    // as "note".
    PartnerPanelContent.putString("triggerType", state.triggerType, builder);
    PartnerPanelContent.putString("mood", state.triggerMood, builder);
    // The place field is sent as an empty string on every call.
    PartnerPanelContent.putString("place", "", builder);
    PartnerPanelContent.putString("note", state.triggerNote, builder);
    String body = builder.build().toString();
    u_2 requestBuilder = new u_2();
    SageViewModel3 owner = this.owner;
    Lerp.setUrl(owner.baseUrl, "/curse/trigger", requestBuilder);
    a_2.t("Bearer ", owner.authToken, requestBuilder, "Authorization");
    y_2 companion = Y7.z.Companion;
    Pattern pattern = q_2.c;
    return WaveMath.buildConfig(a_2.f("application/json", companion, body, requestBuilder, "POST"));
  }
}
