package app.work.constraints

import B.V_2
import E6.O4_2
import Y0.G_2
import a2.M_2
import android.content.Context
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.J_2
import androidx.lifecycle.b0_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import u.F_2
import u.W_2

/**
 * Kept outside the build (this file stays in pending/). These are the branches of
 * [DispatchRunnable] that are not the app's own logic: copies of library internals (WorkManager's
 * ConstraintTrackingWorker delegation and CoroutineWorker cancel, EmojiCompat font loading, Compose
 * touch exploration, layout and text-input commands, the lifecycle ProcessLifecycleOwner dispatch,
 * MapLibre and CameraX callbacks) that read those libraries' private fields under their R8 names.
 * The app never constructs them (the real libraries run their own classes). The lines below are
 * kept here, in their order, under the same kind numbers.
 */
class DispatchRunnableLibraryKinds(
    val target: Any?,
    val kind: Int,
) : Runnable {

    /**
     * This constructor always uses kind 5. The callback argument is not kept.
     */
    constructor(interpolator: a2.l_2, callback: a2.Y_2) : this(interpolator, 5)

    override fun run() {
        when (kind) {
            0 -> {
                val worker = target as androidx.work.CoroutineWorker // from androidx.work.CoroutineWorker
                if (worker.V.Q is c4.a_2) worker.U.cancel(null)
            }
            2 -> {
                val loader = target as V1.p_2
                // If X is already null under lock T, no font work is started.
                synchronized(loader.T) {
                    if (loader.X == null) {
                        return
                    }
                }
                try {
                    val font = loader.c()
                    val status = font.e
                    if (status == 2) {
                        synchronized(loader.T) {}
                    }
                    // Every non-zero status becomes an exception, so it reaches the k0 path below.
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($status)")
                    }
                    val repo = try {
                        // The trace sections are nested. Each finally ends its own section, so
                        // begin and end stay paired even when creation throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = C1.e_2.a(loader.Q, arrayOf(font), 0)
                        val buffer = g8.k.g0(loader.Q, font.a)
                        // A null typeface or a null buffer is handled as a failure.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            a4.i_2(typeface, B.f_2.A0(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The result is handed over under the same lock, and only if X is still set.
                    // b() then runs after both success and failure.
                    synchronized(loader.T) {
                        loader.X?.l0(repo)
                    }
                    loader.b()
                } catch (e: Throwable) {
                    synchronized(loader.T) {
                        loader.X?.k0(e)
                    }
                    loader.b()
                }
            }
            3 -> {
                val touchExplorationState = target as Y0.u_2
                // The flag is cleared before the check. A null d1 throws, and any pending event
                // whose masked action is not 10 throws.
                touchExplorationState.j1 = false
                if (touchExplorationState.d1!!.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                touchExplorationState.C(touchExplorationState.d1 as MotionEvent)
            }
            4 -> {
                val owner = target as G_2

                // Measure and layout runs before the semantics check, and each has its own trace
                // section. J is reset only if both return normally.
                Trace.beginSection("measureAndLayout")
                try {
                    owner.d.p(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    owner.n()
                } finally {
                    Trace.endSection()
                }
                owner.J = false
            }
            5 -> {
                val interpolator = target as a2.l_2
                interpolator.a(null)
            }
            6 -> {
                // An empty o does nothing. Otherwise the first remaining element leads to a throw.
                val iterator = (target as M_2).o.iterator()
                if (iterator.hasNext()) {
                    throw A4.c_2.j(iterator)
                }
            }
            7 -> {
                val processLifecycleOwner = target as J_2
                // Pause is sent when R is 0, and S is set at the same time. Stop also needs S, so
                // in one run it can follow a pause but cannot replace one.
                if (processLifecycleOwner.R == 0) {
                    processLifecycleOwner.S = true
                    processLifecycleOwner.V.F0(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (processLifecycleOwner.Q == 0 && processLifecycleOwner.S) {
                    processLifecycleOwner.V.F0(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    processLifecycleOwner.T = true
                }
            }
            8 -> {
                val owner = target as d.j_2
                // R is cleared after it runs, so it runs only once. If it throws, it is not
                // cleared.
                owner.R?.run()
                owner.R = null
            }
            9 -> {
                d.n_2.b(target as d.n_2)
            }
            10 -> {
                delegateWork()
            }
            20 -> {
                val editor = target as app.editor.D_2
                editor.n = null
                // Later commands override earlier ones. For example, [start, hide] restarts input
                // and then hides the keyboard. [stop, ShowKeyboard] ignores the show, hides the
                // keyboard, then restarts input.
                var processedCommand: Boolean? = null
                var pendingKeyboardAction: Boolean? = null
                val commands = editor.m
                val size = commands.size
                if (size > 0) {
                    val content = commands.content
                    for (i in 0 until size) {
                        val editCommand = content[i] as app.editor.C_2
                        // The first two commands start or stop input; the next two show or hide the keyboard.
                        when (editCommand.ordinal) {
                            0 -> {
                                processedCommand = true
                                pendingKeyboardAction = processedCommand
                            }
                            1 -> {
                                processedCommand = false
                                pendingKeyboardAction = processedCommand
                            }
                            2, 3 -> if (processedCommand != false) {
                                pendingKeyboardAction = editCommand == app.editor.C_2.ShowKeyboard
                            }
                        }
                    }
                }

                // The commands are cleared before any IME call. Commands added during those calls
                // stay for a later run.
                commands.clear()

                val imeManager = editor.b

                // When input starts, the restart comes before the keyboard is shown.
                if (processedCommand == true) {
                    ((imeManager.S as i7.g_2).value as InputMethodManager).restartInput(imeManager.R as View)
                }

                when (pendingKeyboardAction) {
                    true -> {
                        val controllerCompat = (imeManager.T as J1.m_2).R_3 as J1.l_2
                        val view = controllerCompat.e
                        if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            val imm = view.context.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                            imm.isActive
                        }

                        val inputMethodManager = view?.windowInsetsController

                        inputMethodManager?.show(WindowInsets.Type.ime())

                        val focusView = controllerCompat.d
                        if (focusView != null) {

                            // A text editor gets focus directly. Otherwise the window's focused
                            // view is used, and failing that the content root.
                            val currentInputView = if (focusView.isInEditMode ||
                                focusView.onCheckIsTextEditor()
                            ) {
                                focusView.requestFocus()
                                focusView
                            } else {
                                focusView.rootView.findFocus()
                            }

                            val viewWithFocus = currentInputView
                                ?: focusView.rootView.findViewById<View>(android.R.id.content)

                            // The request is posted only when the view has window focus. Otherwise
                            // it is dropped.
                            if (viewWithFocus != null && viewWithFocus.hasWindowFocus()) {
                                viewWithFocus.post(A.b_2(viewWithFocus, 17))
                            }
                        }

                        Unit
                    }
                    false -> {
                        val controllerCompat = (imeManager.T as J1.m_2).R_3 as J1.l_2
                        val view = controllerCompat.e

                        val inputMethodManager = view?.windowInsetsController

                        if (inputMethodManager != null) {
                            val hasReceivedInputMethodControl = AtomicBoolean(false)

                            val inputMethodControlListener =
                                J1.k(hasReceivedInputMethodControl)

                            inputMethodManager.addOnControllableInsetsChangedListener(inputMethodControlListener)

                            // Fall back to InputMethodManager when no insets control was received.
                            if (!hasReceivedInputMethodControl.get() && view != null) {
                                val imm = view.context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                                ) as InputMethodManager

                                imm.hideSoftInputFromWindow(
                                    view.windowToken, 0
                                )
                            }

                            // stop listening to insets changed once the new state was collected
                            inputMethodManager.removeOnControllableInsetsChangedListener(
                                inputMethodControlListener
                            )

                            // Hide through the insets controller is called in every case, after
                            // the optional InputMethodManager fallback.
                            inputMethodManager.hide(WindowInsets.Type.ime())
                        } else {
                            // Unable to use WindowInsetsController, so deprecated InputMethodManager
                            // calls are used to handle keyboard.
                            val focusView = controllerCompat.d
                            if (focusView != null) {
                                val imm = focusView.context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                                ) as InputMethodManager

                                imm.hideSoftInputFromWindow(
                                    focusView.windowToken, 0
                                )
                            }
                        }

                        Unit
                    }
                    else -> {
                        Unit
                    }
                }

                // When input stops, the restart runs last, after the keyboard has been hidden.
                if (processedCommand == false) {
                    ((imeManager.S as i7.g_2).value as InputMethodManager).restartInput(imeManager.R as View)
                }
            }
            21 -> {
                val map = target as org.maplibre.android.maps.B_2
                map.post(
                    org.maplibre.android.maps.w_2(map, 0),
                )
            }
            22 -> {
                val cameraX = target as u.u_2
                // Both flags are cleared before the state is read. State 6 with a non-zero a0
                // calls X.b() instead of J(false).
                cameraX.k0 = false
                cameraX.j0 = false
                cameraX.t(
                    "OpenCameraConfigAndClose is done, state: " + u.r_2.k(cameraX.x0),
                    null,
                )
                when (u.r_2.j(cameraX.x0)) {
                    1, 4 -> {
                        P0.c_2.B0(null, cameraX.c0.isEmpty())
                        cameraX.u()
                    }
                    6 -> {
                        if (cameraX.a0 != 0) {
                            cameraX.t("OpenCameraConfigAndClose in error: " + u.u_2.v(cameraX.a0), null)
                            cameraX.X.b()
                        } else {
                            cameraX.J(false)
                        }
                    }
                    else -> cameraX.t("OpenCameraConfigAndClose finished while in state: " + u.r_2.k(cameraX.x0), null)
                }
            }
            23 -> (target as CameraDevice).close()
            24 -> {
                val naiveController = target as b0_2
                // The whole branch is skipped while R is set.
                if (!naiveController.R) {
                    val session = naiveController.T as u.t_2
                    P0.c_2.B0(null, session.f.x0 == 7 || session.f.x0 == 6)
                    if (session.c()) {
                        session.f.I(true)
                    } else {
                        session.f.J(true)
                    }
                }
            }
            25 -> (target as F_2).i.c()
            26 -> (target as V_2).clear()
            27 -> drainQueue()
            // Each element is passed to its own c.
            28 -> for (it in target as LinkedHashSet<u.k0_2>) it.c(it)
            else -> v0.t_2.a(target as v0.t_2)
        }
    }


    private fun delegateWork() {
        val tw = target as ConstraintTrackingWorker
        // Nothing is done once X.Q is a c4.a_2.
        if (tw.X.Q !is c4.a_2) {
            val delegateClassName = tw.R.b.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
            val logger = R3.p_2.d()
            // A missing class name, a failed delegate creation and a missing work spec all end
            // with R3.k(). Only unmet constraints lead to R3.l_2().
            if (delegateClassName.isNullOrEmpty()) {
                logger.b(e4.a_2.a, "No worker to delegate to.")
                tw.X.j(R3.k())
            } else {
                tw.Y = R3.D_2.a(tw.Q, delegateClassName, tw.U)
                if (tw.Y == null) {
                    logger.a(e4.a_2.a, "No worker to delegate to.")
                    tw.X.j(R3.k())
                } else {
                    val workManager = S3.p_2.u0(tw.Q)
                    val workSpecDao = workManager.V.t()
                    val workSpec = workSpecDao.k(tw.R.a.toString())

                    if (workSpec == null) {
                        tw.X.j(R3.k())
                    } else {
                        val trackers = O4_2(workManager.c0)
                        val job = W3.i_2.a(
                            trackers,
                            workSpec,
                            workManager.W.b,
                            tw,
                        )
                        // X receives a kind-11 runnable, which cancels job.
                        tw.X.a(DispatchRunnable(job, 11), F.a_2(2))

                        if (trackers.b(workSpec)) {
                            logger.a(e4.a_2.a, "Constraints met for delegate $delegateClassName")
                            try {
                                val task = tw.Y!!.c()
                                task.a(L.d_2(18, tw, task), tw.R.d)
                            } catch (@Suppress("TooGenericException") th: Throwable) {
                                val message = "Delegated worker $delegateClassName threw exception in startWork."
                                // The stack trace is logged only when the logger level is 3 or
                                // lower.
                                if (logger.a <= 3) {
                                    Log.d(e4.a_2.a, message, th)
                                }
                                synchronized(tw.V) {
                                    if (tw.W) {
                                        logger.a(e4.a_2.a, "Constraints were unmet, Retrying.")
                                        tw.X.j(R3.l_2())
                                    } else {
                                        tw.X.j(R3.k())
                                    }
                                }
                            }
                        } else {
                            logger.a(e4.a_2.a, "Constraints not met for delegate $delegateClassName. Requesting retry.")
                            tw.X.j(R3.l_2())
                        }
                    }
                }
            }
        }
    }

    private fun drainQueue() {
        val queue = target as W_2
        // Drained under a_3. b is cleared in finally, so if i() throws, the batch is still
        // discarded rather than run again.
        synchronized(queue.a_3) {
            if (!queue.b.isEmpty()) {
                try {
                    queue.i(queue.b)
                } finally {
                    queue.b.clear()
                }
            }
        }
    }
}
