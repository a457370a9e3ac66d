// Stand-in for okhttp3.RequestBody under the name http.RequestBody (app.http.RequestBody is it too): the files
// read only its Companion (an http.RequestBodyCompanion); the bodies themselves are okhttp3.RequestBody.
package http;

public final class RequestBody {
    public static final Companion Companion = new Companion();

    /** The type of RequestBody.Companion as some files name it: the same http.RequestBodyCompanion. */
    public static final class Companion extends RequestBodyCompanion {
        Companion() {
        }
    }

    private RequestBody() {
    }
}
