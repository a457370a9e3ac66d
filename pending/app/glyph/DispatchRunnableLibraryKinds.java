// Kept out of the build: DispatchRunnable's kinds 1, 2, 3, 4, 10, 11, 12 and default branch (copies of library internals: androidx.activity's result registry, Media3's listener and controller dispatch, and a matcher visit and image deliveries whose classes stand nowhere; nothing constructs them), kept here.
package app.glyph;

import app.image.ImageHandle;
import app.image.ImageTarget;
import camera.session.PageState;
import app.engine.PageKey;
import app.holder.SessionHolder;
import android.content.Intent;
import android.content.IntentSender;
import android.os.RemoteException;
import android.util.Pair;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import app.input.MultiTypeHolder;
import app.text.TextRenderer;
import app.media.IslandEntry;
import app.media.SessionResult;
import app.media.ControllerBinder;
import app.util.Checks;
import app.util.ResultMapper;
import app.util.Subscriber;
import app.activity.ResultRegistry;
import app.result.ResultEntry;
import app.result.ResultCallback;
import app.match.Matcher;
import app.match.Visitor;
import app.loader.ImageResult;

public final class DispatchRunnableLibraryKinds implements Runnable {
    public final int kind;
    public final int index;
    public final Object target;
    public final Object payload;

    /**
     * The three constructors set the same four fields and differ only in parameter order. Check
     * the order at each call site.
     */
    public DispatchRunnableLibraryKinds(int index, SageOverlayManager target, Object payload, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    public DispatchRunnableLibraryKinds(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    public DispatchRunnableLibraryKinds(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // Forward the pair and index to the page handler
                Pair pageInfo = (Pair) this.payload;
                ((PageState) ((MultiTypeHolder) this.target).state).handler
                    .handlePage((Integer) pageInfo.first, (PageKey) pageInfo.second, this.index);
                break;

            case 2:
                // Visit candidate
                Matcher matcher = (Matcher) this.target;
                Visitor visitor = (Visitor) this.payload;
                visitor.accept(matcher.first, matcher.key, this.index);
                break;

            case 3:
                // Deliver SessionHolder result
                ResultRegistry resultRegistry = (ResultRegistry) this.target;
                Serializable value = (Serializable) ((SessionHolder) this.payload).value;
                // Here index is the request code. If no key is mapped to it, the result is dropped
                // without notice.
                String key = (String) resultRegistry.requestKeys.get(this.index);
                if (key != null) {
                    ResultEntry entry = (ResultEntry) resultRegistry.callbacks.get(key);
                    // With no callback registered for the key, the value is parked in
                    // parsedResults instead of being delivered.
                    if ((entry != null ? entry.callback : null) == null) {
                        resultRegistry.pendingResults.remove(key);
                        resultRegistry.parsedResults.put(key, value);
                    } else {
                        ResultCallback callback = entry.callback;
                        // remove() returns true only if the key was present. So the callback fires
                        // at most once per launch, and a repeated result for the same key is
                        // ignored.
                        if (resultRegistry.launchedKeys.remove(key)) {
                            callback.onResult(value);
                        }
                    }
                }
                break;

            case 4:
                // Dispatch intent sender result
                ResultRegistry resultRegistry2 = (ResultRegistry) this.target;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                int code = this.index;
                // The exception travels inside an intent carrying the androidx intent-sender
                // action and extra. It is dispatched with result code 0, the same value as
                // Activity.RESULT_CANCELED.
                Intent intent = new Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                resultRegistry2.dispatch(code, 0, intent);
                break;

            case 10:
                // Deliver the image result to the target
                ImageTarget imageTarget = (ImageTarget) this.target;
                ImageResult imageResult = (ImageResult) this.payload;
                int poolSlot = this.index;
                imageTarget.deliverResult(poolSlot, imageResult);
                break;

            case 11:
                // Deliver the image handle to the target
                ImageTarget imageTarget2 = (ImageTarget) this.target;
                ImageHandle imageHandle = (ImageHandle) this.payload;
                int poolSlot2 = this.index;
                imageTarget2.deliverHandle(poolSlot2, imageHandle);
                break;

            case 12:
                // Notify all subscribers
                for (Subscriber subscriber : (CopyOnWriteArraySet<Subscriber>) this.target) {
                    if (!subscriber.done) {
                        // An index of -1 skips onNotify, yet the subscriber is still marked
                        // notified and the mapper still runs.
                        if (this.index != -1) {
                            subscriber.callback.onNotify(this.index);
                        }
                        subscriber.notified = true;
                        ((ResultMapper) this.payload).invoke(subscriber.value);
                    }
                }
                break;

            default:
                // Handle session result with exceptions
                IslandEntry islandEntry = (IslandEntry) this.target;
                int index = this.index;
                TextRenderer renderer = (TextRenderer) this.payload;

                SessionResult result;
                try {
                    // Keeps the checked-exception catch below legal
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    result = (SessionResult) renderer.value;
                    Checks.checkNotNull(result, "SessionResult must not be null");
                } catch (CancellationException e) {
                    Checks.logWithCause("MCImplBase", "Session operation cancelled", e);
                    result = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    Checks.logWithCause("MCImplBase", "Session operation failed", e);
                    result = new SessionResult(-1);
                }

                ControllerBinder binder = islandEntry.binder;
                // With no binder attached, the result is computed but never sent.
                if (binder != null) {
                    try {
                        // A RemoteException is only logged, and the caller never learns the result
                        // was lost.
                        binder.onSessionResult(islandEntry.controllerSeq, index, result.toBundle());
                    } catch (RemoteException e) {
                        Checks.log("MCImplBase", "Error in sending");
                    }
                }
                break;
        }
    }
}
