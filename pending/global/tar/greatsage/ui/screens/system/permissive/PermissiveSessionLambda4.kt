/*
 * Wraps a call to permissiveSessionScreenInvoke as a Function2 object, holding the screen's five
 * arguments so that a Composer and an int can be supplied later.
 */
package global.tar.greatsage.ui.screens.system.permissive

import androidx.compose.runtime.Composer
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.viewmodel.SystemViewModel

class PermissiveSessionLambda4(
    private val model: SystemViewModel,
    private val repository: SageRepository,
    private val sessionId: Long,
    private val onDone: () -> Unit,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Passes p1 and p2 through unchanged after the stored values.
     */
    override fun invoke(p1: Composer, p2: Int) {
        permissiveSessionScreenInvoke(
            model,
            repository,
            sessionId,
            onDone,
            flags,
            p1,
            p2,
        )
    }
}
