// Kept out of the build: SageTask's kinds 0-3, 6-10 and default branch (copies of CameraX, WorkManager and Media3 session internals; nothing constructs them), kept here.
package app.dispatch;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Surface;
import androidx.glance.appwidget.protobuf.a0_2;
import androidx.work.impl.WorkDatabase;
import app.insight.ImmutableCollections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import app.ui.screens2.CameraListener;
import app.ui.screens2.CameraRequest;
import app.compose.util.SessionLock;
import app.compose.util.SessionPlaybackHolder;
import app.ui.components2.WorkListener;
import app.ui.components2.WorkScheduler;
import app.work.constraints.WorkConfiguration;
import media.ControllerRecord;
import media.MediaRecorderHandle;
import router.MediaRouterHolder;
import preview.PreviewTextureView;
import concurrent.AsyncResultHolder;
import concurrent.AsyncValue;
import sync.StateReleaser;
import token.SessionTokenHolder;
import completion.ResultCallback;
import completion.SurfaceListener;
import util.Assertions;
import util.SessionConsumer;
import session.ConnectionRecord;
import session.ConnectionRequest;
import session.ConnectionResultPacket;
import session.ControllerCallback;
import session.ControllerInfo;
import session.ControllerKey;
import session.BinderBundleWrapper;
import session.LegacyControllerCallback;
import session.MediaControllerInfo;
import session.SessionBundleHolder;
import session.SessionCallbackRunner;
import session.SessionCommandGroup;
import session.SessionCommandHandler;
import session.SessionConnectionResult;
import session.SessionFuture;
import session.SessionPlayer;
import session.SessionPlayerState;
import session.SessionServiceHolder;
import session.SessionStubBase;
import session.SessionStubHolder;

public final class SageTaskLibraryKinds implements Runnable {
    public final int taskId;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The four objects must match the casts run() applies for this taskId, or run() throws
     * ClassCastException.
     */
    public SageTaskLibraryKinds(Object owner, Object first, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Any taskId outside 0 to 10 falls through to the default branch.
        switch (this.taskId) {
            case 0:
                Map streamSpecsByUseCase = (Map) this.second;
                ResultCallback resultCallback = (ResultCallback) this.third;
                SessionHolder sessionHolder = (SessionHolder) this.owner;
                // The callback is called exactly once: onSuccess(null) after attach returns, or
                // onError for a RuntimeException. Checked-free Errors are not caught and leave
                // run() without a callback.
                try {
                    sessionHolder.target.attach((CameraRequest) this.first, streamSpecsByUseCase);
                    resultCallback.onSuccess(null);
                    return;
                } catch (RuntimeException e) {
                    resultCallback.onError(e);
                    return;
                }
            // Same contract as case 0, with the target reached through the MediaRouterHolder.
            case 1:
                Map streamSpecsByUseCase2 = (Map) this.second;
                ResultCallback resultCallback2 = (ResultCallback) this.third;
                MediaRouterHolder mediaRouterHolder = (MediaRouterHolder) this.owner;
                try {
                    mediaRouterHolder.target.attach((CameraRequest) this.first, streamSpecsByUseCase2);
                    resultCallback2.onSuccess(null);
                    return;
                } catch (RuntimeException e2) {
                    resultCallback2.onError(e2);
                    return;
                }
            case 2:
                PreviewTextureView previewTextureView = (PreviewTextureView) this.owner;
                a0_2.m0("TextureViewImpl", "Safe to release surface.");
                // The recorder is released before the surface. The field is set to null so a later
                // run finds nothing to release twice.
                MediaRecorderHandle mediaRecorderHandle = previewTextureView.recorder;
                if (mediaRecorderHandle != null) {
                    mediaRecorderHandle.release();
                    previewTextureView.recorder = null;
                }
                ((Surface) this.first).release();
                // Each listener is cleared only if it is still the one captured for this task. A
                // listener installed since then stays in place.
                if (previewTextureView.surfaceListener == ((SurfaceListener) this.second)) {
                    previewTextureView.surfaceListener = null;
                }
                if (previewTextureView.cameraListener == ((CameraListener) this.third)) {
                    previewTextureView.cameraListener = null;
                    return;
                }
                return;
            case 3:
                List list = (List) this.owner;
                Iterator iterator = list.iterator();
                // Every listener gets the current playback before the same list is handed to the
                // scheduler.
                while (iterator.hasNext()) {
                    ((WorkListener) iterator.next()).onChanged(((SessionPlaybackHolder) this.first).playback);
                }
                WorkScheduler.schedule((WorkConfiguration) this.second, (WorkDatabase) this.third, list);
                return;
            case 6:
                SessionLock sessionLock = (SessionLock) this.owner;
                // The flag check and the register call happen under one monitor. If the first flag
                // is already set, register is skipped and the third flag records that.
                synchronized (sessionLock.monitor) {
                    if (!((AtomicBoolean) this.first).get()) {
                        sessionLock.register((SessionCommandHandler) this.second);
                    } else {
                        ((AtomicBoolean) this.third).set(true);
                    }
                }
                return;
            case 7:
                ConnectionRecord connectionRecord = (ConnectionRecord) this.owner;
                try {
                    // A zero timeout means the future must already be complete. If it is not, the
                    // TimeoutException path drops the controller key.
                    SessionPlayer sessionPlayer = (SessionPlayer) ((SessionFuture) this.first).get(0L, TimeUnit.MILLISECONDS);
                    SessionPlayer sessionPlayer2 = connectionRecord.findPlayer((ControllerKey) this.third);
                    // If an existing player for the key has commands and its playback state is not
                    // 1, the request's key is marked not allowed before onConnect.
                    if ((sessionPlayer2 == null || sessionPlayer2.getAvailableCommands().isEmpty() || sessionPlayer2.getPlaybackState() == 1) ? false : true) {
                        ConnectionRequest connectionRequest = (ConnectionRequest) this.second;
                        connectionRequest.controller.setAllowed(connectionRequest.key, false);
                    }
                    sessionPlayer.onConnect((ConnectionRequest) this.second);
                    return;
                } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException e3) {
                    connectionRecord.registry.remove((ControllerKey) this.third);
                    return;
                }
            case 8:
                ((AtomicReference) this.first).set(((SessionServiceHolder) this.owner).resolver.resolveConnection((ControllerInfo) this.second));
                ((StateReleaser) this.third).release();
                return;
            case 9:
                ControllerInfo controllerInfo = (ControllerInfo) this.first;
                SessionStubBase stub = (SessionStubBase) this.second;
                ControllerCallback controllerCallback = (ControllerCallback) this.third;
                SessionStubHolder holder = (SessionStubHolder) this.owner;
                SessionLock sessionLock2 = holder.lock;
                // This flag becomes true only after onConnectionResult returns. Every other exit,
                // including the early returns, disconnects in the finally block.
                boolean accepted = false;
                try {
                    // Removing the pending entry first means the controller is never left pending,
                    // even on an early return.
                    holder.pending.remove(controllerInfo);
                    if (stub.isReleased()) {
                        return;
                    }
                    MediaControllerInfo mediaControllerInfo = (MediaControllerInfo) controllerInfo.remote;
                    Assertions.checkNotNull(mediaControllerInfo);
                    IBinder asBinder = mediaControllerInfo.controller.asBinder();
                    SessionConnectionResult connectionResult = stub.resolveConnection(controllerInfo);
                    // A repeated request is only logged. Tracking still goes ahead.
                    if (sessionLock2.hasPendingRequest(controllerInfo)) {
                        Assertions.warn("MediaSessionStub", "Controller " + controllerInfo + " has sent connection request multiple times");
                    }
                    sessionLock2.track(asBinder, controllerInfo, connectionResult.commands, connectionResult.token);
                    ControllerRecord controllerRecord = sessionLock2.find(controllerInfo);
                    // If tracking produced no record, the request is dropped and the finally block
                    // disconnects.
                    if (controllerRecord == null) {
                        Assertions.warn("MediaSessionStub", "Ignoring connection request from unknown controller info");
                        return;
                    }
                    SessionPlayerState playerState = stub.playerState;
                    SessionCommandGroup commands = holder.getCommandGroup(playerState.getId());
                    PendingIntent sessionActivity = stub.sessionActivity;
                    ImmutableCollections immutableCollections = connectionResult.customItems;
                    // When no custom items are given, the stub's defaults are used.
                    if (immutableCollections == null) {
                        immutableCollections = stub.defaultItems;
                    }
                    SessionTokenHolder playerToken = playerState.getToken();
                    SessionBundleHolder bundleHolder = stub.bundles.state;
                    // The packet gets its own Bundle copy of the extras mapping rather than the
                    // state's instance.
                    Bundle extras = new Bundle(bundleHolder.extras);
                    ConnectionResultPacket connectionResultPacket = new ConnectionResultPacket(1004001300, 4, holder, sessionActivity, immutableCollections, connectionResult.commands, connectionResult.token, playerToken, extras, stub.sessionExtras, commands);
                    // The stub may have been released while the packet was built. Returning here
                    // also disconnects.
                    if (stub.isReleased()) {
                        return;
                    }
                    // A RemoteException leaves accepted false, so the controller is disconnected.
                    try {
                        int sequence = controllerRecord.getSequence();
                        // Legacy callbacks get an empty bundle carrying the packet as a binder.
                        // Others get the packet serialized for the controller's clientVersion.
                        Bundle bundleCopy = controllerCallback instanceof LegacyControllerCallback ? new Bundle() : connectionResultPacket.toBundle(controllerInfo.clientVersion);
                        if (controllerCallback instanceof LegacyControllerCallback) {
                            bundleCopy.putBinder(ConnectionResultPacket.BINDER_KEY, new BinderBundleWrapper(connectionResultPacket));
                        }
                        controllerCallback.onConnectionResult(sequence, bundleCopy);
                        accepted = true;
                    } catch (RemoteException e5) {
                    }
                    if (accepted && (!stub.trustAll || !SessionStubBase.isTrusted(controllerInfo))) {
                        stub.callbacks.getClass();
                    }
                } finally {
                    // Disconnect the controller unless the connection result was delivered.
                    if (!accepted) {
                        // A RemoteException from disconnect is swallowed.
                        try {
                            controllerCallback.disconnect();
                        } catch (RemoteException e7) {
                        }
                    }
                }
                return;
            case 10:
                // The result holder is always completed: null when released or on success, the
                // thrown exception otherwise.
                if (((SessionStubBase) this.owner).isReleased()) {
                    ((AsyncResultHolder) this.first).set(null);
                    return;
                }
                try {
                    ((SessionConsumer) this.second).accept((AsyncValue) this.third);
                    ((AsyncResultHolder) this.first).set(null);
                    return;
                } catch (Throwable throwable2) {
                    ((AsyncResultHolder) this.first).setException(throwable2);
                    return;
                }
            default:
                // Dispatch is skipped once the stub is released.
                SessionStubBase stub2 = (SessionStubBase) this.owner;
                if (stub2.isReleased()) {
                    return;
                }
                SessionPlayerState playerState2 = stub2.playerState;
                ((SessionCallbackRunner) this.first).dispatch(playerState2, (ControllerInfo) this.second, (List) this.third);
                return;
        }
    }
}
