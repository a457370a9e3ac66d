package app.dashboard

/**
 * Used by PermissiveResetJob, which runs it on the IO dispatcher and reloads the state after it:
 * asks the backend to reset the permissive progress, keeping the permissive mode on when
 * [keepPermissive] is set. A failed connection throws, so the job skips the reload.
 */
fun SystemViewModel.runPermissiveReset(keepPermissive: Boolean) {
    postJson("/permissive/reset", "{\"keep\":$keepPermissive}")
}
