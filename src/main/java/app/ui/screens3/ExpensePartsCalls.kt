package app.ui.screens3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The expense screen's pieces as the Kotlin files written in compiled form call them (ScreenLambda4 kind 12, the
 * ledger's pager): stepper(page, pageCount, onPrev, onNext, composer, flags) is ExpenseParts.kt's LedgerPages. Kotlin
 * cannot pass a composer to a composable, so this hands on to it.
 */
object ExpenseParts {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun stepper(page: Int, pageCount: Int, onPrev: () -> Unit, onNext: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { LedgerPages(page, pageCount, onPrev, onNext) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
