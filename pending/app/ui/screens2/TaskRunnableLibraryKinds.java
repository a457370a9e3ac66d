// Kept out of the build: TaskRunnable's kinds 0-5, 7-15, 20-28 and default (copies of Media3 session, CameraX, WorkManager, EmojiCompat, datatransport, Guava futures and ExoPlayer analytics internals under R8 names; nothing constructs them), kept here with their two constructors.
package app.ui.screens2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.AttachedSurfaceControl;
import android.view.KeyEvent;
import android.view.SurfaceControl;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import z3.B0_2;
import z3.T0_2;
import z3.a1_2;
import z3.c1_2;
import z3.d1_2;
import z3.g1_2;
import z3.h1_2;

/**
 * One Runnable type for many unrelated jobs. taskType picks the branch in run(), and the meaning
 * and runtime type of first, second and third depend on that branch. A cast that doesn't match the
 * branch throws ClassCastException.
 */
public final class TaskRunnableLibraryKinds implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int taskType;

    /**
     * General form: the caller must pass objects whose types match what the branch for taskType
     * casts them to.
     */
    public TaskRunnableLibraryKinds(Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a type-7 task with first = scheduler, second = transportContext and third = event.
     */
    public TaskRunnableLibraryKinds(F4.a_2 scheduler, z4.i_2 transportContext, B0_2 callback, z4.h_2 event) {
        taskType = 7;
        first = scheduler;
        second = transportContext;
        third = event;
    }

    /**
     * Builds a type-25 task with first = controller, second = command name and third = command
     * arguments.
     */
    public TaskRunnableLibraryKinds(z3.O_2 notificationManager, z3.t_2 controller, String command, Bundle args) {
        taskType = 25;
        first = controller;
        second = command;
        third = args;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ((W_2) first).F((Executor) second, (Q3.a_2) third);
                break;
            case 1:
                B3.G_2 syncGroupHolder = (B3.G_2) first;
                // The root surface control is null while the view isn't attached. In that case
                // nothing runs, not even third.
                AttachedSurfaceControl rootSurfaceControl = ((SurfaceView) second).getRootSurfaceControl();
                if (rootSurfaceControl != null) {
                    syncGroupHolder.a = B3.B_2.i();
                    // The root surface joins the sync group before third runs, so changes third
                    // makes belong to that group.
                    x2.c_2.j(syncGroupHolder.a.add(rootSurfaceControl, new B6.G_2(13)));
                    ((Runnable) third).run();
                    // An empty transaction applied on draw ties the group to the next frame of
                    // this root.
                    rootSurfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
                    break;
                }
                break;
            case 2:
                a4.e_2 observerOwner = (a4.e_2) first;
                androidx.lifecycle.C_2 liveData = (androidx.lifecycle.E_2) observerOwner.R;
                // second may be null. When it isn't, it is removed before third is observed.
                if (((D.c0_2) second) != null) {
                    liveData.i((D.c0_2) second);
                }
                liveData.f((D.c0_2) third);
                break;
            case 3:
                D2.V_2 queueListener = (D2.V_2) first;
                queueListener.getClass();
                h5.d0_2 periodIds = ((app.insight.F_2) second).g();
                E2.f_2 analyticsCollector = queueListener.c;
                u2.X_2 player = analyticsCollector.W;
                player.getClass();
                u.d0_2 queueTracker = analyticsCollector.T;
                queueTracker.getClass();
                queueTracker.b = app.insight.I_2.m(periodIds);
                // With an empty period list, e and f keep their earlier values. getClass() throws
                // if third is null, so a reading period is required whenever the list is
                // non-empty.
                if (!periodIds.isEmpty()) {
                    queueTracker.e = (K2.z) periodIds.get(0);
                    K2.z readingPeriodId = (K2.z) third;
                    readingPeriodId.getClass();
                    queueTracker.f = readingPeriodId;
                }
                // d is computed only once, while it is still null.
                if (((K2.z) queueTracker.d) == null) {
                    queueTracker.d = u.d0_2.c(player, (app.insight.I_2) queueTracker.b, (K2.z) queueTracker.e, (u2.e0_2) queueTracker.a);
                }
                queueTracker.g(player.Q());
                break;
            case 4:
                ((D2.d0_2) ((p0.t_2) first).S).h.c((Integer) ((Pair) second).first, (K2.z) ((Pair) second).second, (K2.v_2) third);
                break;
            case 5:
                ((D2.d0_2) ((p0.t_2) first).S).h.M((Integer) ((Pair) second).first, (K2.z) ((Pair) second).second, (Exception) third);
                break;
            case 7:
                F4.a_2 scheduler = (F4.a_2) first;
                z4.i_2 transportContext = (z4.i_2) second;
                String backendName = transportContext.a;
                z4.h_2 event = (z4.h_2) third;
                scheduler.getClass();
                Logger logger = F4.a_2.f;
                try {
                    A4.h_2 backend = scheduler.c.a(backendName);
                    // An unregistered backend name drops the event after a warning.
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", new Object[]{backendName});
                        logger.warning(format);
                        new IllegalArgumentException(format);
                    } else {
                        z4.h_2 decoratedEvent = ((x4.c_2) backend).a(event);
                        ((H4.h_2) scheduler.e).m(new D.Q_2(scheduler, transportContext, decoratedEvent, 1));
                    }
                } catch (Exception e) {
                    // Scheduling failures are only logged, so this runnable never throws from
                    // here.
                    logger.warning("Error scheduling event " + e.getMessage());
                    break;
                }
                break;
            case 8:
                ((G2.n_2) second).M(((G2.m_2) first).a, ((G2.m_2) first).b, (Exception) third);
                break;
            case 9:
                ((K2.D_2) second).c(((F3.m_2) first).R, (K2.z) ((F3.m_2) first).S, (K2.v_2) third);
                break;
            case 10:
                if (((L.g_2) first).Z) {
                    ((Runnable) second).run();
                    break;
                } else {
                    ((Runnable) third).run();
                    break;
                }
            case 11:
                ((a4.m_2) first).A((L.n_2) second, (Map.Entry) third);
                break;
            case 12:
                if (((M.e_2) first).V) {
                    ((Runnable) second).run();
                    break;
                } else {
                    ((Runnable) third).run();
                    break;
                }
            case 13:
                R.q_2 surfaceCallback = ((R.r_2) first).f;
                surfaceCallback.a();
                // With W set, this request is not kept. The flag is cleared and the request is
                // finished with a null result.
                if (surfaceCallback.W) {
                    surfaceCallback.W = false;
                    u0 surfaceRequest = (u0) second;
                    surfaceRequest.c();
                    surfaceRequest.i.a((Object) null);
                    break;
                } else {
                    surfaceCallback.R = (u0) second;
                    surfaceCallback.T = (D.Q_2) third;
                    Size size = ((u0) second).b;
                    surfaceCallback.Q = size;
                    surfaceCallback.V = false;
                    // If b() reports no usable surface yet, the holder is resized to the requested
                    // size and the request waits for a new surface.
                    if (!surfaceCallback.b()) {
                        androidx.glance.appwidget.protobuf.a0_2.m0("SurfaceViewImpl", "Wait for new Surface creation.");
                        surfaceCallback.X.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                        break;
                    }
                }
                break;
            case 14:
                S3.f_2 processor = (S3.f_2) first;
                c4.i_2 workFuture = (c4.k) second;
                S3.s_2 workerWrapper = (S3.s_2) third;
                processor.getClass();
                // If get() fails, reschedule stays true.
                boolean reschedule = true;
                try {
                    // keeps the checked catch clause valid
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    reschedule = ((Boolean) workFuture.get()).booleanValue();
                } catch (InterruptedException | ExecutionException e3) {
                }
                synchronized (processor.k) {
                    a4.j_2 workId = A6.l0_2.X(workerWrapper.S);
                    String workSpecId = workId.a;
                    // The entry is removed only if it still maps to this wrapper, so a newer
                    // wrapper under the same id is kept.
                    if (processor.c(workSpecId) == workerWrapper) {
                        processor.b(workSpecId);
                    }
                    R3.p_2.d().a(S3.f_2.l, S3.f_2.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    Iterator executionListeners = ((ArrayList) processor.j).iterator();
                    // Listeners are called while holding processor.k.
                    while (executionListeners.hasNext()) {
                        ((S3.c_2) executionListeners.next()).e(workId, reschedule);
                    }
                }
                break;
            case 15:
                I2.h_2 fontLoader = (I2.h_2) first;
                A3.f_2 loaderCallback = (A3.f_2) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                fontLoader.getClass();
                try {
                    E3.w_2 fontProvider = z7.a_2.a0(fontLoader.Q);
                    if (fontProvider != null) {
                        V1.p_2 metadataLoader = (V1.p_2) (V1.g_2) fontProvider.b;
                        synchronized (metadataLoader.T) {
                            // The executor is stored under the loader's lock before loading
                            // starts.
                            metadataLoader.V = threadPoolExecutor;
                        }
                        ((V1.g_2) fontProvider.b).a(new V1.j_2(loaderCallback, threadPoolExecutor));
                        break;
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable th) {
                    loaderCallback.k0(th);
                    threadPoolExecutor.shutdown();
                    break;
                }
            case 20:
                u.h_2 camera = (u.h_2) first;
                HashSet hashSet = (HashSet) camera.z_2.b;
                D.j_2 sessionCallback = (D.j_2) third;
                hashSet.add(sessionCallback);
                ((ArrayMap) camera.z_2.c).put(sessionCallback, (Executor) second);
                break;
            case 21:
                u.J_2 screenFlashTask = (u.J_2) first;
                x1.i_2 completer = (x1.i_2) third;
                screenFlashTask.getClass();
                androidx.glance.appwidget.protobuf.a0_2.m0("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                // The deadline is now plus 3 s. At 1,000 ms it becomes 4,000 ms.
                screenFlashTask.d.a(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(3), (H.i_2) ((AtomicReference) second).get());
                // Completes right after the UI call without waiting for it.
                completer.a((Object) null);
                break;
            case 22:
                s5.w_2 inputFuture = (s5.w_2) first;
                s5.C_2 outputFuture = (s5.C_2) second;
                s5.p_2 function = (s5.p_2) third;
                Object inputValue;
                try {
                    // keeps the checked catch clause valid
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    inputValue = S3.r_2.Z(inputFuture);
                } catch (CancellationException e4) {
                    // Cancelling the input cancels the output without interrupting it.
                    outputFuture.cancel(false);
                    return;
                } catch (ExecutionException e5) {
                    Throwable cause = e5.getCause();
                    // Fails the output with the underlying cause. If the cause is null, the
                    // wrapper is used instead.
                    outputFuture.m(cause != null ? cause : e5);
                    return;
                } catch (RuntimeException e6) {
                    outputFuture.m(e6);
                    return;
                } catch (Error e7) {
                    outputFuture.m(e7);
                    return;
                }
                try {
                    // Exceptions from the function fail the output instead of escaping run().
                    outputFuture.n(function.apply(inputValue));
                } catch (Throwable th) {
                    outputFuture.m(th);
                }
                break;
            case 23:
                s5.o_2 transformFuture = (s5.C_2) first;
                u.m_2 task = (u.m_2) second;
                g1_2 sessionResult = (g1_2) third;
                try {
                    // When Q is a s5.a_2, the task is skipped and the future is left as it is.
                    if (!(transformFuture.Q instanceof s5.a_2)) {
                        task.run();
                        transformFuture.l(sessionResult);
                        break;
                    }
                } catch (Throwable th3) {
                    // A throwing task fails the future, and the result is never set.
                    transformFuture.m(th3);
                    break;
                }
                break;
            case 24:
                W7.e_2 requestMonitor = (W7.e_2) first;
                requestMonitor.getClass();
                Log.d("RequestMonitor", "RequestListener " + ((u.f_2) second) + " done " + requestMonitor);
                ((List) requestMonitor.R).remove((s5.w_2) third);
                break;
            case 25:
                z3.t_2 controller = (z3.t_2) first;
                controller.h0();
                z3.E_2 controllerImpl = controller.c;
                // Uses the first command with a == 0 and a name equal to the action. When not
                // connected (l() false), d1_2.b is searched.
                Iterator commands = (!controllerImpl.l() ? d1_2.b : controllerImpl.q).a.j_3();
                String action = (String) second;
                c1_2 matchingCommand = null;
                while (commands.hasNext()) {
                    c1_2 next = (c1_2) commands.next();
                    if (next.a == 0 && next.b.equals(action)) {
                        matchingCommand = next;
                        break;
                    }
                }
                if (matchingCommand != null) {
                    controller.h0();
                    d1_2 availableCommands = !controllerImpl.l() ? d1_2.b : controllerImpl.q;
                    availableCommands.getClass();
                    // Available commands are re-read after h0() before the match is trusted.
                    if (availableCommands.a.contains(matchingCommand)) {
                        c1_2 customCommand = new c1_2(action, (Bundle) third);
                        Bundle emptyArgs = Bundle.EMPTY;
                        controller.h0();
                        z3.o_2 sessionStub = null;
                        s5.w_2 commandFuture;
                        if (controllerImpl.l()) {
                            D.Q_2 sendTask = new D.Q_2(controllerImpl, customCommand, emptyArgs, 11);
                            d1_2 sessionCommands = controllerImpl.q;
                            // If the session doesn't allow this command, d() receives a null stub
                            // after a warning.
                            if (!sessionCommands.a.contains(customCommand)) {
                                x2.c_2.z("MCImplBase", "Controller isn't allowed to call custom session command:".concat(action));
                            } else {
                                sessionStub = controllerImpl.y;
                            }
                            commandFuture = controllerImpl.d(sessionStub, sendTask, false);
                        } else {
                            // When not connected, the future is already complete with result code
                            // -100.
                            commandFuture = S3.r_2.g0(new g1_2(-100));
                        }
                        J3.c_2 resultCallback = new J3.c_2(action, 10, false);
                        commandFuture.a(new s5.s_2(0, commandFuture, resultCallback), s5.q_2.INSTANCE);
                    }
                }
                break;
            case 26:
                z3.g0_2 sessionImpl = (z3.g0_2) first;
                sessionImpl.getClass();
                ((Runnable) second).run();
                sessionImpl.g.e.x((z3.W_2) third);
                break;
            case 27:
                z3.c0_2 keyEventHandler = (z3.c0_2) first;
                z3.g0_2 session = keyEventHandler.b;
                z3.W_2 controllerInfo = (z3.W_2) second;
                // When g() rejects the controller, the key event is not dispatched and the legacy
                // stub call is made instead.
                if (!session.g(controllerInfo)) {
                    A3.P_2 remoteUserInfo = controllerInfo.a;
                    remoteUserInfo.getClass();
                    z3.t0 legacyStub = session.h;
                    legacyStub.getClass();
                    legacyStub.G(1, new z3.h0_2(legacyStub, 7), remoteUserInfo, true);
                } else {
                    session.a((KeyEvent) third, false);
                }
                // Cleared on both paths.
                keyEventHandler.a = null;
                break;
            case 28:
                z3.w0_2 mediaService = (z3.w0_2) first;
                mediaService.getClass();
                z3.O_2 notificationManager = (z3.O_2) second;
                HashMap controllerMap = notificationManager.g;
                z3.Y_2 sessionHolder = (z3.Y_2) third;
                boolean containsKey = controllerMap.containsKey(sessionHolder);
                z3.g0_2 heldSession = sessionHolder.a;
                // A controller is built only once per session holder, and the map keeps its
                // future.
                if (!containsKey) {
                    z3.w0_2 serviceContext = notificationManager.a;
                    z3.N_2 controllerListener = new z3.N_2(serviceContext, sessionHolder);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                    h1_2 sessionToken = heldSession.j;
                    serviceContext.getClass();
                    sessionToken.getClass();
                    if (Looper.myLooper() == null) {
                        Looper.getMainLooper();
                    }
                    Bundle connectionHints = new Bundle(bundle);
                    Looper mainLooper = Looper.getMainLooper();
                    mainLooper.getClass();
                    z3.u_2 controllerFuture = new z3.u_2(mainLooper);
                    sessionToken.a.getClass();
                    z3.t_2 mediaController = new z3.t_2(serviceContext, sessionToken, connectionHints, controllerListener, mainLooper, controllerFuture);
                    x2.x_2.K(new Handler(mainLooper), new z3.s_2(controllerFuture, mediaController, 0));
                    // The future is put in the map before the listener is attached, so a repeat
                    // run for this holder finds it.
                    controllerMap.put(sessionHolder, controllerFuture);
                    controllerFuture.a(new L.f_2(notificationManager, controllerFuture, controllerListener, sessionHolder, 7), notificationManager.e);
                }
                // Set on every run, even when the controller already exists.
                heldSession.v = new y.a_2(mediaService);
                break;
            default:
                z3.g0_2 targetSession = (z3.g0_2) first;
                // The callback is registered only when h() is false.
                if (!targetSession.h()) {
                    a1_2 sessionCallbackHolder = targetSession.s;
                    B0_2 pendingCallback = (B0_2) second;
                    z3.X_2 controllerCallback = (z3.X_2) third;
                    pendingCallback.getClass();
                    T0_2.i(sessionCallbackHolder, controllerCallback);
                }
                break;
        }
    }
}
