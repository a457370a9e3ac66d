package global.tar.greatsage.ui.screens.walk

import android.location.Location
import app.walk.map.WalkFix
import app.walk.map.WalkPhase
import app.walk.map.WalkQuestManager
import app.walk.map.WalkState
import app.walk.map.copy

/**
 * The walk after a location fix: the fix is the live position, accuracy and heading; while the walk
 * is being walked it also joins the route, whose distance is measured again.
 */
@Suppress("UNCHECKED_CAST")
internal fun updateLocationState(state: WalkState, fix: WalkFix, loc: Location): WalkState {
    val bearing = if (loc.hasBearing()) loc.bearing else state.bearing
    if (state.phase != WalkPhase.Walking) {
        return state.copy(bearing = bearing, accuracy = fix.accuracy, here = fix)
    }
    val route = (state.route as List<WalkFix>) + fix
    return state.copy(
        route = route,
        distanceM = WalkQuestManager.routeDistanceMeters(route, state.isRunMode),
        bearing = bearing,
        accuracy = fix.accuracy,
        here = fix,
    )
}
