/*
 * Keeps process-wide call state in static flows plus a map of android Call objects by id, and
 * offers helpers to pick, place and show calls. The static initializer builds every flow with an
 * empty, false or null start value, a coroutine scope on the IO dispatcher and an OkHttp client
 * with fixed timeouts, all before any method can run. findCall searches the raw Call map, while
 * getPrimaryCall reads the SageCall list in callsFlow; both prefer a ringing call. formatDuration
 * and avatarUrl keep no state, and placeCall and openCallScreen start telecom calls or activities
 * from the Context they are given.
 */
package app.call;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import app.voice.flow.CallFlow;
import app.voice.flow.FlowFactory;
import app.voice.flow.MutableStateFlow;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;
import kotlin.Result.Failure;
import app.math.UiUtilsKt;
import kotlin.text.Charsets;
import text.search.StringUtils;
import app.ui.screens3.SwitchLambda;

import global.tar.greatsage.ui.screens.call.CallActivity;
import global.tar.greatsage.ui.screens.call.SageInCallService;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.Call;
import android.telecom.TelecomManager;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import androidx.core.content.PermissionChecker;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;

/**
 * Shared call state for the in-call screen and the call island.
 */
public final class CallManager {

    /**
     * Holds the call quest's award (quest id and XP) until the quest screen claims it (CollectStateJob clears it); it
     * starts as null. CallLogUploader names the same flow questAwardFlow.
     */
    public static final MutableStateFlow errorFlow;
    /**
     * Backing list of SageCall entries; getPrimaryCall casts each element to SageCall, so only
     * those may be stored here.
     */
    public static final MutableStateFlow callsFlow;

    /** All live calls. Empty when nothing is active. */
    public static final CallFlow callsState;
    /**
     * Starts as CallAudio(false, false, false) until a call reports real audio state.
     */
    public static final MutableStateFlow audioFlow;

    /** Audio state of the active call. */
    public static final CallFlow audioState;
    /**
     * Starts false.
     */
    public static final MutableStateFlow mutedFlow;
    /**
     * Starts false; setPendingNumber sets it to true together with the number.
     */
    public static final MutableStateFlow endedFlag;
    /**
     * Starts null; setPendingNumber is the only writer in this class.
     */
    public static final MutableStateFlow pendingNumber;
    /** Quest id and XP of a call the call log counted for a quest, until the award is claimed. */
    public static final MutableStateFlow questAwardFlow;
    /**
     * Maps call id strings to android Call objects; findCall searches it, and its iteration order
     * is unspecified because it is a HashMap.
     */
    public static final HashMap callsById;
    public static final CallManager INSTANCE;
    /**
     * Coroutine scope on the IO dispatcher with its own Job, so work launched here is not tied to
     * any screen.
     */
    public static final CoroutineScope scope;
    /**
     * Shared HTTP client: 15 s connect timeout and 30 s read timeout, set in the static block.
     */
    public static final OkHttpClient timeoutPolicy;
    /**
     * Starts null and nothing in this class assigns it, so readers must expect null.
     */
    public static SageInCallService callService;

    static {
        Boolean no = Boolean.FALSE;
        INSTANCE = new CallManager();
        callsById = new HashMap();
        callsFlow = FlowFactory.create(EmptyList.INSTANCE);
        callsState = new CallFlow(callsFlow);
        audioFlow = FlowFactory.create(new CallAudio(false, false, false));
        audioState = new CallFlow(audioFlow);
        mutedFlow = FlowFactory.create(no);
        endedFlag = FlowFactory.create(no);
        pendingNumber = FlowFactory.create(null);
        // The scope gets a fresh Job, so cancelling that Job cancels only coroutines started in
        // this scope.
        CompletableJob job = JobKt.Job(null);
        scope = CoroutineScopeKt.CoroutineScope(job.plus(kotlinx.coroutines.Dispatchers.getIO()));
        // Starts a DeferredRunner coroutine once, at class load, on the Default dispatcher in
        // GlobalScope rather than in this class's scope.
        BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, Dispatchers.getDefault(), null, new DeferredRunner(2, null), 2);
        Builder builder = new Builder();
        TimeUnit seconds = TimeUnit.SECONDS;
        builder.connectTimeout(15L, seconds);
        timeoutPolicy = builder.readTimeout(30L, seconds).build();
        errorFlow = FlowFactory.create(null);
        // Both fields hold the same flow object, so a value set through either one is seen through
        // the other.
        questAwardFlow = errorFlow;
    }

    /**
     * @param callId  id of the wanted call, or null; falls back to a ringing call, then to any call
     */
    public static Call findCall(String callId) {
        // Lookup order: exact id match, then the first call in the RINGING state, then any call;
        // returns null only when the map is empty.
        HashMap callsById = CallManager.callsById;
        if (callId != null) {
            Call call = (Call) callsById.get(callId);
            if (call != null) {
                return call;
            }
        }
        Collection values = callsById.values();
        Call ringing = null;
        for (Object value : values) {
            // 2 == Call.STATE_RINGING
            if (((Call) value).getDetails().getState() == 2) {
                ringing = (Call) value;
                break;
            }
        }
        if (ringing == null) {
            // Fallback when nothing rings; with HashMap order unspecified, which call comes back
            // is arbitrary when several exist.
            ringing = (Call) CollectionsKt.firstOrNull(callsById.values());
        }
        return ringing;
    }

    public static MutableStateFlow getErrorFlow() {
        return errorFlow;
    }

    /**
     * Returns the first Ringing SageCall; otherwise the first one not Ended; null when the list is
     * empty or every call has Ended.
     */
    public static SageCall getPrimaryCall() {
        MutableStateFlow callsFlow = CallManager.callsFlow;
        SageCall ringing = null;
        for (Object item : (Iterable) callsFlow.getValue()) {
            if (((SageCall) item).phase == CallState.Ringing) {
                ringing = (SageCall) item;
                break;
            }
        }
        if (ringing == null) {
            for (Object item : (Iterable) callsFlow.getValue()) {
                if (((SageCall) item).phase != CallState.Ended) {
                    return (SageCall) item;
                }
            }
            return null;
        }
        return ringing;
    }

    public static String formatDuration(long millis) {
        // Whole seconds by integer division (1234 ms gives 1), passed through atLeast with a floor
        // of 0.
        long totalSeconds = UiUtilsKt.atLeast(millis / 0x3e8, 0L);
        Locale locale = Locale.US;
        String text;
        // For example, 3725000 ms is 3725 s, which reaches the hour branch: 3725 / 3600 = 1, 3725
        // / 60 % 60 = 2, 3725 % 60 = 5, giving "1:02:05".
        if (totalSeconds >= 3600) {
            Object[] args = new Object[3];
            args[0] = Long.valueOf(totalSeconds / 0xe10);
            args[1] = Long.valueOf(totalSeconds / 0x3c % 0x3c);
            args[2] = Long.valueOf(totalSeconds % 0x3c);
            text = String.format(locale, "%d:%02d:%02d", Arrays.copyOf(args, 3));
        } else {
            Object[] args = new Object[2];
            args[0] = Long.valueOf(totalSeconds / 0x3c);
            args[1] = Long.valueOf(totalSeconds % 0x3c);
            text = String.format(locale, "%d:%02d", Arrays.copyOf(args, 2));
        }
        return text;
    }

    /**
     * A non-null serverId is returned as is; otherwise a URL is built from a SHA-1 hash, so the
     * same person always gets the same avatar.
     */
    public static String avatarUrl(String localId, String serverId, String number) {
        try {
            if (serverId == null) {
                // A non-blank localId wins over number as the hash key; a null or blank localId
                // leaves number in use.
                if (localId != null) {
                    if (StringsKt.isBlank(localId)) {
                        localId = null;
                    }
                    if (localId != null) {
                        number = localId;
                    }
                }
                // Trimming and lowercasing with Locale.ROOT make " Ann " and "ann" hash alike
                // regardless of device locale.
                String id = StringUtils.trim(number).toString().toLowerCase(Locale.ROOT);
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                byte[] bytes = new StringBuilder().append("notionists:").append(id).toString().getBytes(Charsets.UTF_8);
                byte[] digest = sha1.digest(bytes);
                // Each digest byte is formatted by SwitchLambda(17), and only the first 20
                // characters of the joined string go into the URL, followed by ".svg".
                serverId = new StringBuilder().append("https://api.avatars.example/avatar/n/").append(StringsKt.take(ArraysKt.joinToString(digest, "", "", "", -1, "...", new SwitchLambda(17)), 20)).append(".svg").toString();
            }
            return serverId;
        } catch (Throwable th) {
            // sneakyThrow rethrows checked exceptions such as NoSuchAlgorithmException without
            // declaring them.
            throw sneakyThrow(th);
        }
    }

    /**
     * Stores the number and marks endedFlag true in one call; the two writes are separate, so
     * observers may see one before the other.
     */
    public static void setPendingNumber(String number) {
        pendingNumber.setValue(number);
        endedFlag.updateState(null, Boolean.TRUE);
    }

    public static void placeCall(Context c, String number) {
        try {
            StringBuilder sb = new StringBuilder();
            int granted = 0;
            int len = number.length();
            // Keeps only digits and the dial characters '+', '*' and '#': "+1 (555) 010-2030"
            // becomes "+15550102030".
            for (int i = 0; i < len; i++) {
                char ch = number.charAt(i);
                if (!Character.isDigit(ch)) {
                    if (ch != '+') {
                        if (ch != '*') {
                            if (ch == '#') {
                                sb.append(ch);
                            }
                        } else {
                            sb.append(ch);
                        }
                    } else {
                        sb.append(ch);
                    }
                } else {
                    sb.append(ch);
                }
            }
            final String clean = sb.toString();
            // An input with no dialable characters does nothing at all, neither dialer nor call.
            if (StringsKt.isBlank(clean)) {
                return;
            }
            // A result of 0 means the CALL_PHONE permission is granted.
            if (PermissionChecker.checkSelfPermission(c, "android.permission.CALL_PHONE") == 0) {
                granted = 1;
            }
            if (granted == 0) {
                // Without CALL_PHONE only the dialer can be opened
                Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", clean, null));
                intent = intent.addFlags(268435456);
                c.startActivity(intent);
                return;
            }
            Object obj;
            // Any exception from the telecom service is captured as a Result failure instead of
            // escaping to the caller.
            try {
                TelecomManager telecomManager = c.getSystemService(TelecomManager.class);
                if (telecomManager != null) {
                    telecomManager.placeCall(Uri.fromParts("tel", clean, null), new Bundle());
                }
                obj = Boolean.TRUE;
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            // The outcome is reduced to true or false here and not returned, so callers cannot
            // tell whether the call was placed.
            Boolean placed = (Boolean) (obj instanceof Failure ? Boolean.FALSE : obj);
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    public static void openCallScreen(Context c) {
        try {
            // Exceptions from startActivity are caught and not rethrown, so a failed launch leaves
            // the caller unaware.
            c.startActivity(new Intent(c, CallActivity.class).addFlags(805306368));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions escape undeclared; it always throws, and the
     * RuntimeException return type only lets callers write "throw sneakyThrow(th)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
