package app.ui.window

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * The effect that shows a dialog's window while the dialog is in the composition, and dismisses it
 * and disposes its composition when it leaves. classId tells the merged effects apart; 0 is this
 * one.
 */
class DialogDisposer(private val wrapper: DialogWrapper, private val classId: Int) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        check(classId == 0) { "no dialog effect of class $classId" }
        wrapper.show()
        return object : DisposableEffectResult {
            override fun dispose() {
                wrapper.dismiss()
                wrapper.disposeComposition()
            }
        }
    }
}
