// Stand-in for okhttp3.MediaType.get under the short name a4.f_2.P (the media type of a string such as
// "application/json"), answering the app's MediaType stand-in Y7.q_2 that Y7.y_2 builds request
// bodies with.
package a4;

import Y7.q_2;
import okhttp3.MediaType;

public final class f_2 {
    private f_2() {
    }

    public static q_2 P(String mediaType) {
        return new q_2(MediaType.get(mediaType));
    }
}
