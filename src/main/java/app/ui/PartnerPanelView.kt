package app.ui

import androidx.compose.runtime.Composable
import app.dashboard.SystemViewModel
import app.ui.components.DictateScreenKt
import global.tar.greatsage.data.PermissiveHub
import global.tar.greatsage.data.PermissiveStart
import global.tar.greatsage.data.SageRepository

/**
 * The live permissive session over its layer. Used by PermissiveScreen: the start, the repository, the
 * prompt suggestions, the hub, the view model and the way back, which only leaves the pane: it hands on to
 * the session, DictateScreenKt.showPermissiveSession (which hosts the body,
 * app.coach.PermissiveSessionScreen), with the start's session, opening, topic, mission and stages, its
 * focus (else the hub's), its target, and the hub's streak.
 */
@Composable
fun PartnerPanelView(
    start: PermissiveStart,
    repository: SageRepository,
    suggestions: String?,
    hub: PermissiveHub,
    vm: SystemViewModel,
    onBack: () -> Unit,
) {
    DictateScreenKt.showPermissiveSession(
        vm, repository, start.id, start.opening, start.topicTitle, start.topicSource, start.mission,
        start.missionTitle, suggestions.orEmpty(), start.focus ?: hub.focus, start.stages, start.targetMs,
        hub.streak, onBack,
    )
}
