// Stand-in for okhttp3.RequestBody under the name http.RequestBody (app.http.RequestBody is it too): the files
// read only its Companion (http.RequestBodyCompanion); the bodies themselves are okhttp3.RequestBody.
package http;

public final class RequestBody {
    public static final RequestBodyCompanion Companion = new RequestBodyCompanion();

    private RequestBody() {
    }
}
