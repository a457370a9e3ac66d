/*
 * Loads the halls and items for one hall (or none) from the repository. An id missing from the
 * returned halls clears the source. Otherwise the state takes the result. A failure stops loading
 * and shows an error.
 */
package app.dashboard

import kotlinx.coroutines.flow.update

class MuseumLoadJob(private val vm: GalleryViewModel, private val hall: String?) {
    suspend fun run() {
        vm.repository.museum(hall)
            .fold(
                onSuccess = { (halls, items) ->
                    // An unknown hall id resets the source instead of
                    // updating the state.
                    val stale = hall != null && halls.none { it.id == hall }
                    if (stale) {
                        vm.setSource(null)
                    } else {
                        vm.state.update { s ->
                            if (s.hallId == hall)
                                // The copy applies only while the state still shows this job's
                                // hall, so a result that arrives after a switch is dropped.
                                s.copy(halls = halls, items = items, isLoading = false)
                            else s
                        }
                    }
                },
                onFailure = { e ->
                    vm.state.update {
                        it.copy(isLoading = false,
                            error = e.message ?: "Could not reach the museum")
                    }
                },
            )
    }
}
