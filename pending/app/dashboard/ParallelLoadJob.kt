/*
 * Runs the profile, food-entry and water fetches concurrently on the IO dispatcher and returns
 * them as a Triple in that order; an absent fetch function gives null.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private suspend fun NutritionViewModel.ParallelLoadJob(): Triple<Any?, Any?, Any?> = coroutineScope {
            val profile = async(Dispatchers.IO) {
                try { fetchProfile?.invoke() } catch (_:Exception) { null }
            }
            val foods = async(Dispatchers.IO) {
                try { fetchFoodEntries?.invoke() } catch (_:Exception) { null }
            }
            // Only this fetch has no try/catch, so a throw here leaves the coroutineScope and
            // cancels the other two.
            val waterJson = async(Dispatchers.IO) { fetchWater?.invoke() }
            Triple(
                profile.await(),
                foods.await(),
                waterJson.await()
            )
        }
