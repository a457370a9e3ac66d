/*
 * Builds one HTTP user-agent string when the class loads and keeps a shared client that is created
 * on first use. The agent joins the app's package name, version name and version code with a fixed
 * MapLibre Android tag, the SDK level and the device's first supported ABI. It is then filtered to
 * printable ASCII. getClient builds the client at most once, because the method is synchronized
 * and the field is volatile.
 */
package app.map.client;

import G0.g_2;

import Y7.r_2;
import Y7.s_2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import c8.h_2;

import okio.Buffer;

import org.maplibre.android.MapLibre;

public final class MapLibreHttpProvider implements C8.a_2 {
    public h_2 config;
    public static volatile s_2 client = null;
    public static volatile s_2 fallbackClient = null;
    public static final String userAgent;

    static {
        Context applicationContext = MapLibre.getApplicationContext();
        String appInfo;
        try {
            PackageInfo packageInfo = applicationContext.getPackageManager()
                    .getPackageInfo(applicationContext.getPackageName(), 0);
            appInfo = applicationContext.getPackageName() + "/" + packageInfo.versionName + " (" + packageInfo.versionCode
                    + ")";
        } catch (Exception e) {
            // If the package lookup throws, the exception is passed on and appInfo is left empty,
            // so the agent starts directly with the fixed MapLibre part.
            u8.b_2.Z(e);
            appInfo = "";
        }
        String agent = appInfo + " MapLibre Android/13.7.1 (4cf121e) Android/" + Build.VERSION.SDK_INT + " ("
                + Build.SUPPORTED_ABIS[0] + ")";
        // replace every code point outside printable ASCII with '?'
        int length = agent.length();
        int i = 0;
        // The fast path only advances while each code point is in the range 32 to 126, so an
        // all-ASCII agent is kept as is and no Buffer is created.
        while (i < length) {
            int codePoint = agent.codePointAt(i);
            if (codePoint > 31 && codePoint < 127) {
                i += Character.charCount(codePoint);
                continue;
            }
            // At this point every code point before index i has passed the check, so only the tail
            // from i onward needs filtering.
            Buffer buffer = new Buffer();
            buffer.c0(0, i, agent);
            int restCodePoint;
            // Stepping by Character.charCount turns a surrogate pair into a single 63, so an emoji
            // in the version name becomes one '?' and not two.
            for (; i < length; i += Character.charCount(restCodePoint)) {
                restCodePoint = agent.codePointAt(i);
                buffer.e0(restCodePoint > 31 && restCodePoint < 127 ? restCodePoint : 63);
            }
            agent = buffer.Q();
            // The inner loop has already consumed the rest of the string, so the outer scan stops
            // here.
            break;
        }
        userAgent = agent;
    }

    // lazily creates the shared client
    public static synchronized s_2 getClient() {
        if (client == null) {
            r_2 builder = new r_2();
            g_2 dispatcher = new g_2();
            // The value 20 is written while holding the dispatcher's own monitor, before B() is
            // called and before the dispatcher is attached to the builder.
            synchronized (dispatcher) {
                dispatcher.R = 20;
            }
            dispatcher.B();
            builder.a = dispatcher;
            client = new s_2(builder);
        }
        return client;
    }
}
