// Stand-in for okhttp3.Response under the name http.HttpResponse (app.http.HttpResponse is it too): the Y7.B_2
// stand-in under this name (body and code, isSuccessful; closing it closes the response), so the one client
// stand-in Y7.s_2 answers both names.
package http;

import okhttp3.Response;

public final class HttpResponse extends Y7.B_2 {
    public HttpResponse(Response response) {
        super(response);
    }
}
