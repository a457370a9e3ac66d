/*
 * Coroutine body that uploads a JPEG proof image and returns the URL the server reports for it. It
 * posts the raw bytes with the device token and puts the file name in the query. It then reads the
 * url field of a successful reply and yields that string or null. Failures during the request give
 * null rather than an exception.
 */
package app.observe;

import app.auth.AuthStore;
import app.compose.util.RebuildScreenKt;
import kotlinx.coroutines.CoroutineScope;
import app.ui.screens2.ScreenComposables;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import Y7.s_2;
import okhttp3.Request.Builder;
import http.HttpResponse;
import http.MediaType;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import okhttp3.ResponseBody;
import android.content.Context;
import java.net.URLEncoder;
import java.util.regex.Pattern;
import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class UploadProofImage extends SuspendLambda implements Function2 {

   public Object scope;

   public final Context context;
   public final String fileName;

   public final byte[] imageBytes;

   public UploadProofImage(Context context, String fileName, byte[] imageBytes, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.fileName = fileName;
      this.imageBytes = imageBytes;

   }

    @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each run gets a fresh instance with the same captured arguments and the given scope.
      UploadProofImage upload = new UploadProofImage(context, this.fileName, this.imageBytes, continuation);
      upload.scope = value;
      return upload;
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((UploadProofImage)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
    public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      Context context = this.context;
      String fileName = this.fileName;
      byte[] imageBytes = this.imageBytes;

      Object uploadedUrl;
      try {
         AuthStore.INSTANCE.getClass();
         String token = AuthStore.getDeviceToken(context);
         // Without a token no request is sent and the result is null.
         if (token == null) {
            uploadedUrl = null;
         } else {
            s_2 client = QuestRepository.httpClient;
            Builder request = new Builder();
            // The file name is form-encoded in UTF-8, so a name like my proof.jpg is sent as
            // my+proof.jpg.
            request.url("https://api.brightpath.example/upload?filename=" + URLEncoder.encode(fileName, "UTF-8"));
            request.header("Authorization", "Bearer ".concat(token));
            request.header("Content-Type", "image/jpeg");
            okhttp3.RequestBody.Companion companion = RequestBody.Companion;
            Pattern typePattern = MediaType.TYPE_PATTERN;
            request.method("POST", RequestBodyCompanion.createBytes$default(companion, imageBytes, RebuildScreenKt.parseMediaType("image/jpeg"), 0, 6));
            HttpResponse response = client.newCall(request.build()).execute();

            try {
               // A non-success status gives null without reading the body.
               if (response.isSuccessful()) {
                  ResponseBody responseBody = response.body;
                  String body = responseBody != null ? responseBody.string() : null;
                  // A missing url key yields an empty string, which the blank check turns into
                  // null. A body that is not a JSON object throws, which closes the response here
                  // and ends in null below.
                  String url = new JSONObject(body == null ? "" : body).optString("url");
                  uploadedUrl = url;
                  if (StringsKt.isBlank(url)) {
                     uploadedUrl = null;
                  }
               } else {
                  uploadedUrl = null;
               }
            } catch (Throwable failure) {
               // close the response, keeping the original failure
               ScreenComposables.closeWithSuppressed(response, failure);
               throw failure;
            }

            // Closes the response on the normal path as well.
            ScreenComposables.closeWithSuppressed(response, null);
         }
      } catch (Throwable failure) {
         uploadedUrl = ResultKt.createFailure(failure);
      }

      // Any failure recorded above, such as a network error, becomes null, so the caller only sees
      // a URL string or null.
      return !(uploadedUrl instanceof Failure) ? uploadedUrl : null;
   }
}
