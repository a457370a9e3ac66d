/*
 * Captures the screen state, the screen's action callbacks, the player JSON string and three
 * integers, and acts as a two-argument function that Compose can call with a composer and a
 * changed mask. Each call passes every captured value, unchanged, to systemScreenLambda165 along
 * with those two arguments, so the values seen on every call are the ones given at construction.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.runtime.Composer
import global.tar.greatsage.data.SystemUiState

/** Forwards the captured arguments together with the composer to [systemScreenLambda165]. */
class SystemScreenKtExternalSyntheticLambda165(
    val state: SystemUiState,
    val onClose: (Any?) -> Any?,
    val onCraftItem: (Any?) -> Any?,
    val onUseItem: (Any?) -> Any?,
    val onSwitchTitle: (Any?) -> Any?,
    val onAllocateStr: (Any?) -> Any?,
    val onAllocateAgi: (Any?) -> Any?,
    val onAllocateSense: (Any?) -> Any?,
    val onAllocateLuk: (Any?) -> Any?,
    val onAllocateIntel: (Any?) -> Any?,
    val onClaimAllIdle: (Any?) -> Any?,
    val onRequestAncientShard: () -> Any?,
    val onToggleAutoProtocol: (Any?) -> Any?,
    val onUpdateHunterName: (Any?) -> Any?,
    val onExportBackup: (Any?, Any?) -> Any?,
    val onOpenDetectedBackup: () -> Any?,
    val onDismissDetectedBackup: () -> Any?,
    val onResetHunter: () -> Any?,
    val playerJson: String,
    val slot: Int,
    val rankitApId: Int,
    val apThreshold: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 is cast to Composer and p2 to Int without checks, so any other argument type throws
     * ClassCastException, and a null p2 also fails because the cast is to a non-null Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = systemScreenLambda165(
        state = state,
        onClose = onClose,
        onCraftItem = onCraftItem,
        onUseItem = onUseItem,
        onSwitchTitle = onSwitchTitle,
        onAllocateStr = onAllocateStr,
        onAllocateAgi = onAllocateAgi,
        onAllocateSense = onAllocateSense,
        onAllocateLuk = onAllocateLuk,
        onAllocateIntel = onAllocateIntel,
        onClaimAllIdle = onClaimAllIdle,
        onRequestAncientShard = onRequestAncientShard,
        onToggleAutoProtocol = onToggleAutoProtocol,
        onUpdateHunterName = onUpdateHunterName,
        onExportBackup = onExportBackup,
        onOpenDetectedBackup = onOpenDetectedBackup,
        onDismissDetectedBackup = onDismissDetectedBackup,
        onResetHunter = onResetHunter,
        playerJson = playerJson,
        slot = slot,
        rankitApId = rankitApId,
        apThreshold = apThreshold,
        composer = p1 as Composer,
        changed = (p2 as Int)
    )
}
