/*
 * Composes one of many screen fragments through a single three-argument function: `kind` picks the
 * body, and `primary` and `secondary` carry its inputs, cast to the expected type on every call.
 * `invoke` receives an optional `Modifier`, the `Composer` and the change flags, then either runs
 * an inline branch or delegates to a private method. Every body returns `Unit` except kind 25,
 * which returns a `Modifier`. Each body follows the same order: test the flags to skip, open a
 * trace section while tracing, emit layout nodes, remember callbacks keyed on what they capture,
 * then close the trace. Group, node and trace starts must pair with their ends in the same order
 * on every pass, because the composer matches slots by position.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import compat.compose.kt.ComposableLambdaKt.rememberComposableLambda
import compat.compose.kt.ComposablesKt.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call

// Composable bodies of several screens, picked by kind.
@Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE") @OptIn(androidx.compose.runtime.InternalComposeApi::class)
class ScreenLambda4(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the kind 26 hero section, with `profile` as `primary` and `doc` as `secondary`.
     */
    constructor(profile: app.ui.evolution.HeroStats, doc: app.ui.evolution.EvolutionSheet, flag: Boolean) : this(26, profile, doc)

    /**
     * Renders the server panel from two JSON objects. `primary` supplies process values: uptime,
     * commit and rssMB. `secondary` supplies host values: memory, load, disk, database size and
     * host uptime. It draws an uptime line, an optional commit line, then two rows of three stats.
     * Each JSON read goes through `EngineRoomParts` helpers, so a missing key or a null object
     * produces a fallback instead of an exception. The first row applies the node updates through
     * `Updater` directly, while the second hands them to `Strings.setUpNode`.
     */
    private fun serverStats(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips the whole body only when the masked flags equal 16 and the composer allows
        // skipping. For example, changed = 16 gives 16 and 0x11 = 16, so it skips. Changed = 17
        // gives 17, so the body runs as forced. When it skips, `skipToGroupEnd` keeps the slot
        // table aligned without emitting anything.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace start here pairs with the single `traceEventEnd` at the bottom of this
            // branch, so every early exit added later must close it too.
            if (isTraceInProgress()) {
                traceEventStart(-1236923579, changed, -1,
                    "example.assistant.ui.screens.EngineRoomScreen.<anonymous>.<anonymous>.<anonymous> (EngineRoomScreen.kt:170)")
            }
            // The caption goes first so the uptime value beneath it keeps a fixed position among
            // the emitted children.
            EngineRoomParts.monoCap(composer, 6, "SERVER UP")
            // Reads `uptimeSec` from `primary` and formats it with `EngineRoomParts.fmtUptime`. A
            // missing key passes null into `fmtUptime` rather than failing here.
            o5.c_2.e(44, 384, 0L, composer,
                EngineRoomParts.fmtUptime(EngineRoomParts.dbl(primary as JsonObject?, "uptimeSec")), null)
            // `commit` is a nested object inside `primary`. When it is absent, the whole commit
            // line is left out.
            val commit = EngineRoomParts.obj(primary as JsonObject?, "commit")
            // Wraps the optional commit line in a replace group. Whether or not the line is
            // emitted, the slots of the later siblings keep their positions.
            composer.startReplaceGroup(763507931)
            if (commit != null) {
                // Joins the commit sha and subject with a middle-dot separator into one line of
                // text.
                val line = A4.c_2.m(EngineRoomParts.str(commit, "sha"), " \u00b7 ", EngineRoomParts.str(commit, "subject"))
                compat.compose.kt.u3_2.b(line, null, app.theme.ThemeColors.activeScheme.secondaryText, E.n_2.W(12), null, null, null, 0L, null, null, 0L, 2,
                    false, 2, 0, null, null, composer, 3072, 3120, 120818)
            }
            // Must close the group opened before the `if` on both paths, whether or not a commit
            // was drawn.
            composer.endReplaceGroup()
            // `base` is the empty `Modifier` chain that every child below starts from.
            val base = androidx.compose.ui.Modifier
            val gap = 10f
            // A vertical gap of `gap` (10) separates the header block from the first stats row.
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, gap), composer, 6)
            // Reads `memTotalMB`. A missing value falls back to 0.0 for the used-memory
            // subtraction.
            val totalMb = EngineRoomParts.dbl(secondary as JsonObject?, "memTotalMB")
            val total = totalMb ?: 0.0
            val freeMb = EngineRoomParts.dbl(secondary as JsonObject?, "memFreeMB")
            // `used` is total minus free, with a missing free value counted as 0. For example,
            // total 8000 and free 2000 give used 6000.
            val used = total - (freeMb ?: 0.0)
            val totalAgain = EngineRoomParts.dbl(secondary as JsonObject?, "memTotalMB")
            // The divisor is the total clamped to at least 1.0, so a zero or missing total never
            // divides by zero. For example, 6000 / 8000 gives 0.75. A total of 0.5 would divide by
            // 1.0 instead.
            val usedFraction = used / (totalAgain ?: 1.0).coerceAtLeast(1.0)
            val arrangement = e0.m_2.h(gap)
            val stats = primary as JsonObject?
            val host = secondary as JsonObject?
            val top = androidx.compose.ui.Alignment.Top
            // Builds the measure policy for the first row from a horizontal arrangement with the
            // same 10 gap and top alignment.
            val rowPolicy = e0.p0_2.b(arrangement, top, composer, 6)
            // Captures the compound key hash and the current composition locals before the node is
            // created, so they can be written into it.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // `z0.a_2.d` receives the composer and the row's modifier, and its result is what gets
            // written into the node below.
            val materialized = z0.a_2.d(composer, base)
            val nodeFactory = X0.j_2.b
            // Calls `invalidApplier` when the composer has no applier, before any node is started.
            if (composer.applier == null) {
                invalidApplier()
            }
            // Starts a reusable node. A new node is created only while the composer is inserting.
            // On recomposition the existing node is reused through `useNode`.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = X0.j_2.f
            // `Updater.set` applies a value only while inserting or when it differs from the value
            // remembered in this slot. An unchanged policy or locals map costs no node update.
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, setPolicy)
            val setLocals = X0.j_2.e
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, setLocals)
            val setKeyHash = X0.j_2.g
            // Applies the key hash under the same rule as `Updater.set`: only while inserting, or
            // when the remembered value differs from the current hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                L0.L_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = X0.j_2.d
            // The modifier is applied last, after the measure policy and locals, so it is set on a
            // node that is already configured.
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, setModifier)
            // All three stats in a row get `rowScope.a(base, 1.0f, true)` with the same arguments,
            // so they share the row alike.
            val rowScope = e0.s0.a
            // `rssMB` is truncated to an `Int` before display. For example, 512.9 becomes 512, and
            // a missing value shows as 0.
            val rss = EngineRoomParts.dbl(stats, "rssMB")
            EngineRoomParts.stat("Her memory", q0.i_2.o(if (rss != null) rss.toInt() else 0, " MB"),
                rowScope.a(base, 1.0f, true), composer, 6)
            // The fraction is scaled to a percentage and truncated. For example, 0.756 gives 75.6,
            // then 75.
            EngineRoomParts.stat("Box memory", q0.i_2.o((usedFraction * 100).toInt(), "%"),
                rowScope.a(base, 1.0f, true), composer, 6)
            // Load is taken only when `secondary` has a `load` key holding a JSON array. A null
            // host, a missing key or any other element type leaves `loads` null.
            var loads: JsonArray? = null
            val load: JsonElement? = if (host != null) host.get("load") else null
            if (load is JsonArray) {
                loads = load
            }
            var loadText: String? = null
            // Only the first array element is shown. For example, [0.42, 0.40, 0.38] gives "0.42".
            // A first element that is not a JSON primitive makes `jsonPrimitive` throw.
            if (loads != null) {
                val first = loads.firstOrNull()
                if (first != null) {
                    loadText = first.jsonPrimitive.content
                }
            }
            // An em dash replaces the load when the host, the key or the first element is missing,
            // or when the array is empty.
            if (loadText == null) {
                loadText = "\u2014"
            }
            // This is the third stat in the first row, so all three stats share the same width
            // arguments.
            EngineRoomParts.stat("Load", loadText, rowScope.a(base, 1.0f, true), composer, 6)
            // Closes the first row's node. Everything after this is a sibling of the row, not a
            // child.
            composer.endNode()
            // An 8-unit gap separates the two stats rows.
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, 8f), composer, 6)
            val secondArrangement = e0.m_2.h(gap)
            val hostAgain = secondary as JsonObject?
            val secondPolicy = e0.p0_2.b(secondArrangement, top, composer, 6)
            val secondKeyHash = composer.compoundKeyHash
            val secondLocalMap = composer.currentCompositionLocalMap
            val secondMaterialized = z0.a_2.d(composer, base)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // `Strings.setUpNode` takes the same policy and locals pairs that the first row writes
            // explicitly through `Updater`. The composer it returns is used for the key hash and
            // modifier steps that follow.
            val rowComposer = app.text2.Strings.setUpNode(composer, secondPolicy, setPolicy, secondLocalMap, setLocals)
            // The key hash check runs against the returned composer, with the same
            // insert-or-differs rule as the first row.
            if (rowComposer.inserting || rowComposer.rememberedValue() != secondKeyHash) {
                L0.L_2.u(secondKeyHash, rowComposer, secondKeyHash, setKeyHash)
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(rowComposer).set(secondMaterialized, setModifier)
            val diskFree = EngineRoomParts.dbl(hostAgain, "diskFreeGB")
            // Disk free in GB is truncated to an `Int`. A missing `diskFreeGB` shows as 0.
            EngineRoomParts.stat("Disk free", q0.i_2.o(if (diskFree != null) diskFree.toInt() else 0, " GB"),
                rowScope.a(base, 1.0f, true), composer, 6)
            // `dbMB` follows the same rule as disk free: truncated, and 0 when missing.
            val dbSize = EngineRoomParts.dbl(hostAgain, "dbMB")
            EngineRoomParts.stat("Database", q0.i_2.o(if (dbSize != null) dbSize.toInt() else 0, " MB"),
                rowScope.a(base, 1.0f, true), composer, 6)
            // Host uptime comes from `secondary`'s `uptimeSec`, unlike the first uptime line,
            // which reads `primary`.
            EngineRoomParts.stat("Box up", EngineRoomParts.fmtUptime(EngineRoomParts.dbl(hostAgain, "uptimeSec")),
                rowScope.a(base, 1.0f, true), composer, 6)
            // Closes the second row. The node starts and ends must balance, two of each in this
            // method.
            composer.endNode()
            // Closes the trace opened at the top of the non-skipped branch.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // Returns `Unit` on both the skip path and the render path.
        return Unit
    }

    /**
     * Renders the focus screen's header item: the app header icon, the window label from the
     * `FocusUiState` in `primary`, and a tap callback bound to the view model in `secondary`. The
     * callback is created once per view model instance and reused on later passes, so
     * recomposition does not hand the header a new lambda each time.
     */
    private fun focusHeader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Uses the same skip rule as the other bodies: masked flags equal to 16 plus a skipping
        // composer.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1486826051, changed, -1,
                    "example.assistant.ui.screens.FocusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusScreen.kt:195)")
            }
            val headerIcon = app.ui.components3.AppIcons.headerIcon
            val focus = primary as app.dashboard.FocusUiState
            // The replace group isolates the remembered callback slot, so its position does not
            // depend on the surrounding code.
            composer.startReplaceGroup(983869023)
            val viewModel = secondary as app.dashboard.SageViewModel2
            // `changedInstance` compares by identity. A new view model object rebuilds the
            // callback even if it would compare equal.
            val changedInstance = composer.changedInstance(viewModel)
            var onTap = composer.rememberedValue()
            // `Composer.Empty` marks a slot that has never been written, which is always the case
            // on the first composition.
            if (changedInstance || onTap === Composer.Empty) {
                onTap = FocusActions(viewModel, 0)
                composer.updateRememberedValue(onTap)
            }
            composer.endReplaceGroup()
            // The callback is cast to `() -> Unit` when handed over. It must stay a no-argument
            // function for this cast to hold.
            S3.r_2.f(headerIcon, focus.windowLabel, onTap as () -> Unit, composer, 54)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Renders the focus detail panel for the row chosen in the `MutableState` held by `primary`,
     * with actions bound to the view model in `secondary`. It has no skip check, so it runs on
     * every call. A remembered state keeps the last non-null selection. After `primary` is
     * cleared, the panel keeps composing with that row. For example, selecting A and then clearing
     * still renders A.
     */
    private fun focusDetail(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The trace starts unconditionally on the flag path, because there is no skip branch here.
        if (isTraceInProgress()) {
            traceEventStart(-1835532851, changed, -1,
                "example.assistant.ui.screens.FocusScreen.<anonymous>.<anonymous> (FocusScreen.kt:418)")
        }
        // The group holds the remembered `shown` state. The state is created only when the slot is
        // empty, then reused on every later pass.
        composer.startReplaceGroup(-1095498631)
        var held = composer.rememberedValue()
        // On the first pass the slot is `Composer.Empty`, so a fresh state holding null is stored.
        if (held === Composer.Empty) {
            held = mutableStateOf<app.dashboard.FocusAppRow?>(null)
            composer.updateRememberedValue(held)
        }
        val shown = held as MutableState<app.dashboard.FocusAppRow?>
        composer.endReplaceGroup()
        // `selected` is the caller's state. Writing null to it is the only way the panel's close
        // callback below acts.
        val selected = primary as MutableState<app.dashboard.FocusAppRow?>
        // Keeps the last shown item while the panel animates out.
        if (selected.value as app.dashboard.FocusAppRow? != null) {
            shown.value = selected.value as app.dashboard.FocusAppRow?
        }
        // `shown.value` is assigned only from a non-null selection and never reset to null here.
        // Once something has been shown, `item` stays non-null.
        val item = shown.value as app.dashboard.FocusAppRow?
        if (item != null) {
            // This group exists only while `item` is non-null. Its callback slots therefore appear
            // and disappear together with the panel.
            composer.startReplaceGroup(790679372)
            val viewModel = secondary as app.dashboard.SageViewModel2
            // Both checks are combined with `or` rather than `||`, so each `changedInstance` call
            // runs on every pass and the number of slots read stays the same.
            val anyChanged = composer.changedInstance(viewModel) or composer.changedInstance(item)
            var onItem = composer.rememberedValue()
            if (anyChanged || onItem === Composer.Empty) {
                // Rebuilt whenever the view model or the shown item changes by identity. It
                // captures `viewModel`, `item` and `selected`.
                onItem = app.actions.ActionLambda(viewModel, item, selected, 8)
                composer.updateRememberedValue(onItem)
            }
            // `onClose` is built only when the slot read through `q0.i_2.n` is empty, with no
            // other key. It keeps the `selected` state seen on that first pass.
            var onClose = q0.i_2.n(composer, 790684221)
            if (onClose === Composer.Empty) {
                onClose = FocusStateActions(selected, 1)
                composer.updateRememberedValue(onClose)
            }
            composer.endReplaceGroup()
            // The shown item and both callbacks go to the detail composable. Changes to `shown`
            // trigger recomposition of this lambda.
            S3.r_2.d(item, onItem as Function1<Any?, Unit>, onClose as () -> Unit, composer, 384)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }

    /**
     * Renders one row of settings tiles from the list in `primary`, each wired to the click
     * handler in `secondary`, followed by a gap below the row. Every tile gets the same width
     * arguments. A single tile is paired with an empty filler so it keeps half the row. Each
     * tile's click callback is remembered per position and rebuilt when the handler or the tile
     * changes by equality.
     */
    private fun settingsTiles(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-2063954315, changed, -1,
                    "example.assistant.ui.screens.SettingsRoot.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1786)")
            }
            // `gap` (12) is used both between the tiles and for the space after the row.
            val gap = 12f
            val arrangement = e0.m_2.h(gap)
            val base = androidx.compose.ui.Modifier
            // The row measure policy uses the 12 gap and top alignment.
            val rowPolicy = e0.p0_2.b(arrangement, androidx.compose.ui.Alignment.Top, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = z0.a_2.d(composer, base)
            val nodeFactory = X0.j_2.b
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, X0.j_2.f)
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, X0.j_2.e)
            val setKeyHash = X0.j_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                L0.L_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, X0.j_2.d)
            val rowScope = e0.s0.a
            // This outer group wraps the loop. A change in the tile count changes only what
            // happens inside it, not the slots after it.
            composer.startReplaceGroup(-509158948)
            val tiles = primary as List<*>
            // `primary` must be a `List` whose elements are `SettingsTile`. The cast is unchecked,
            // so a wrong element type fails when a tile is used.
            for (tile in tiles as List<SettingsTile>) {
                val weighted = rowScope.a(base, 1.0f, true)
                // Each iteration opens a group with the same key. Slots are matched by position,
                // so the tile at index 0 always reuses index 0's remembered callback.
                composer.startReplaceGroup(1870699976)
                val onTile = secondary as Function1<Any?, Unit>
                // `changed` uses equality, and the `or` keeps both checks running every pass.
                // Swapping two tiles therefore changes both positions' keys and rebuilds both
                // callbacks.
                val anyChanged = composer.changed(onTile) or composer.changed(tile)
                var onClick = composer.rememberedValue()
                if (anyChanged || onClick === Composer.Empty) {
                    // `BoundActions` captures the handler and the tile, so tapping passes this
                    // tile to `onTile`.
                    onClick = callbacks.BoundActions(18, onTile, tile)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                SettingsParts.tileButton(tile, weighted, onClick as () -> Unit, composer, 0)
            }
            // Closes the loop group before the filler group, keeping their slots separate.
            composer.endReplaceGroup()
            // The filler has its own group, so adding or removing it does not disturb the tiles'
            // slots. For two tiles there is no filler. For one there is one. For none there is
            // neither tile nor filler.
            composer.startReplaceGroup(-509156441)
            // A lone tile keeps half the row width.
            if (tiles.size == 1) {
                e0.f_2.b(rowScope.a(base, 1.0f, true), composer, 0)
            }
            composer.endReplaceGroup()
            // Closes the row node. The call after it is emitted as a sibling of the row in the
            // caller's layout.
            composer.endNode()
            // The trailing 12 gap follows every row, including an empty one.
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, gap), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Shows the contact editor for the integration view model in `primary`. The close callback is
     * bound to the `MutableState` in `secondary`. The callback is remembered and rebuilt only when
     * that state compares unequal to the one seen before.
     */
    private fun settingsContactEditor(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(399548732, changed, -1,
                    "example.assistant.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:787)")
            }
            // The group gives the remembered close callback a fixed slot.
            composer.startReplaceGroup(1176272475)
            val state = secondary as MutableState<*>
            // `changed` compares the state by equality. A different `MutableState` object that is
            // not equal rebuilds the callback.
            val stateChanged = composer.changed(state)
            var closeEditor = composer.rememberedValue()
            if (stateChanged || closeEditor === Composer.Empty) {
                // `StateUpdateAction2` captures the state with a fixed selector of 28.
                closeEditor = StateUpdateAction2(state, 28)
                composer.updateRememberedValue(closeEditor)
            }
            composer.endReplaceGroup()
            // The view model is passed straight from `primary`, with no remembering, so each pass
            // hands over whatever `primary` holds.
            SettingsParts.contactEditor(primary as app.dashboard.IntegrationViewModel2, closeEditor as () -> Unit, composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Renders one night list item from the optional `SleepEntry` in `primary`, with the open
     * callback from `secondary`, then a gap of 12 after it. A null entry is passed on as is.
     */
    private fun nightItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1293755432, changed, -1,
                    "example.assistant.ui.screens.nightItems.<anonymous> (WellbeingScreen.kt:246)")
            }
            val base = androidx.compose.ui.Modifier
            // The item gets padding built from `base` with the values 16 and 0. The gap call below
            // starts again from the plain `base`.
            val padded = androidx.compose.foundation.layout.a_2.n(16f, 0.0f, 2, base)
            val onOpen = secondary as () -> Unit
            // The `SleepEntry` cast allows null, so an empty slot still reaches `P0.c_2.t`.
            P0.c_2.t(primary as app.dashboard.SleepEntry?, onOpen, padded, composer, 384)
            // The trace opened above is closed only when `Spacers.heightSpacerTracing` returns
            // true, so that call's result decides the pairing.
            if (app.layout.Spacers.heightSpacerTracing(base, 12, composer, 6)) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Renders the call screen's bottom bar, padded for the navigation bar insets, with a value
     * callback bound to the call view model and a dismiss callback bound to a `MutableState`. It
     * has no skip check. The insets lookup sits inside a second trace pair nested within the outer
     * one.
     */
    private fun callBottomBar(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // This is the outer trace start. It pairs with the `traceEventEnd` at the end of the
        // method.
        if (isTraceInProgress()) {
            traceEventStart(536113940, changed, -1,
                "example.assistant.ui.screens.call.CallScreen.<anonymous>.<anonymous> (CallScreen.kt:176)")
        }
        val base = androidx.compose.ui.Modifier
        // This inner trace pair, with flags fixed at 6, surrounds only the insets lookup. It must
        // close before the outer one.
        if (isTraceInProgress()) {
            traceEventStart(1596175702, 6, -1,
                "androidx.compose.foundation.layout.<get-navigationBars> (WindowInsets.android.kt:184)")
        }
        val insetsCache: WeakHashMap<*, *> = app.layout.WindowInsets2.viewMap
        val insets = app.layout.WindowInsets2.current(composer)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // `windowInsetsPadding` with the navigation bar insets keeps the bar clear of the system
        // navigation area. A padding of 10 is then added around it.
        val barModifier = androidx.compose.foundation.layout.a_2.l(base.windowInsetsPadding(insets.navigationBars), 10f)
        composer.startReplaceGroup(512582146)
        // The view model is taken from `primary` as a `SageCall`.
        val viewModel = secondary.let { primary as app.call.SageCall }
        // `changed` compares the view model by equality. An equal view model keeps the existing
        // callback.
        val vmChanged = composer.changed(viewModel)
        var onValue = composer.rememberedValue()
        if (vmChanged || onValue === Composer.Empty) {
            onValue = app.chart.LambdaDispatch(viewModel, 17)
            composer.updateRememberedValue(onValue)
        }
        // `onDismiss` has no key. It is built once with the `MutableState` that `secondary` held
        // on the first pass.
        var onDismiss = q0.i_2.n(composer, 512583602)
        if (onDismiss === Composer.Empty) {
            onDismiss = CallStateActions(secondary as MutableState<*>, 13)
            composer.updateRememberedValue(onDismiss)
        }
        composer.endReplaceGroup()
        // The padded modifier and both callbacks go to `B.f_2.m` with flags 384.
        B.f_2.m(barModifier, onValue as Function1<Any?, Unit>, onDismiss as () -> Unit, composer, 384)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }

    /**
     * Renders the people search field. It is a rounded row with a search icon and a box that shows
     * a hint while the query is empty, with the text input on top. The query comes from `primary`
     * and the change callback from `secondary`. Nothing here stores text, so typed characters
     * appear only after the caller recomposes this lambda with a new `primary`.
     */
    private fun peopleSearch(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1525651293, changed, -1,
                    "example.assistant.ui.screens.call.PeopleTab.<anonymous>.<anonymous>.<anonymous> (PhoneRoom.kt:171)")
            }
            val base = androidx.compose.ui.Modifier
            // The field modifier chain starts from full width and the value 46, then
            // `PhoneParts.card` with `RoundedCornerShape(23.dp)`, which is half of 46, then
            // padding 14 and 0.
            val fieldModifier = androidx.compose.foundation.layout.a_2.n(14f, 0.0f, 2,
                phone.PhoneParts.card(androidx.compose.foundation.layout.c_2.h(
                    base.fillMaxWidth(1.0f), 46f), RoundedCornerShape(23.dp), 0.0f, null, composer, 6, 6))
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            // The row centers its children vertically and packs them from the start.
            val rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = z0.a_2.d(composer, fieldModifier)
            val nodeFactory = X0.j_2.b
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = X0.j_2.f
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, setPolicy)
            val setLocals = X0.j_2.e
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, setLocals)
            val setKeyHash = X0.j_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                L0.L_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = X0.j_2.d
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, setModifier)
            val rowScope = e0.s0.a
            // The search icon is built once and cached.
            var searchIcon = S3.r_2.b
            // The search icon is kept in the static field `S3.r_2.b`. Every instance and later
            // composition reuses the vector built on the first call.
            if (searchIcon == null) {
                // The builder gets a 24 by 24 size and viewport, and the path coordinates below
                // are in that viewport.
                val builder = app.text.ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFill = L0.I_2.a
                val fill = compat.compose.solidColor(G0.v_2.b)
                val path = PathBuilder()
                path.moveTo(15.5f, 14.0f)
                path.horizontalLineToRelative(-0.79f)
                path.lineToRelative(-0.28f, -0.27f)
                path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                path.lineToRelative(0.27f, 0.28f)
                path.verticalLineToRelative(0.79f)
                path.lineToRelative(5.0f, 4.99f)
                path.lineTo(20.49f, 19.0f)
                path.lineToRelative(-4.99f, -5.0f)
                path.close()
                path.moveTo(9.5f, 14.0f)
                path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                path.close()
                // Adds the finished path nodes with the solid fill to the builder before `b()`
                // produces the vector.
                app.text.ImageVectorBuilder.a(builder, path.nodes, "", fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f, 14336)
                searchIcon = builder.b()
                // Stores the vector so later calls skip the path construction entirely.
                S3.r_2.b = searchIcon
            }
            val phoneStyle = phone.PhoneStyle
            val dim = phone.PhoneStyle.dim
            compat.compose.kt.k1_2.b(searchIcon, null, androidx.compose.foundation.layout.c_2.o(base, 19f), dim, composer, 3504, 0)
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, 9f), composer, 6)
            val fieldBoxModifier = rowScope.a(base, 1.0f, true)
            val boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = z0.a_2.d(composer, fieldBoxModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val boxComposer = app.text2.Strings.setUpNode(composer, boxPolicy, setPolicy, boxLocalMap, setLocals)
            if (boxComposer.inserting || boxComposer.rememberedValue() != boxKeyHash) {
                L0.L_2.u(boxKeyHash, boxComposer, boxKeyHash, setKeyHash)
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(boxComposer).set(boxMaterialized, setModifier)
            // The hint sits in a replace group, so whether it is shown does not shift the slot of
            // the text input after it.
            composer.startReplaceGroup(-467237406)
            // `primary` must be a non-null `String`. An empty string is the only case that shows
            // the hint.
            val query = primary as String
            if (query.length == 0) {
                compat.compose.kt.u3_2.b("Search people or a number", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, phone.PhoneStyle.text(phoneStyle, E.n_2.W(15), phone.PhoneStyle.hint, null, 0L, 0L, 28),
                    composer, 6, 0, 65534)
            }
            composer.endReplaceGroup()
            // The input uses the same 15 size style as the hint, but with the default color.
            val fieldStyle = phone.PhoneStyle.text(phoneStyle, E.n_2.W(15), 0L, null, 0L, 0L, 30)
            val cursor = compat.compose.solidColor(G0.v_2.d)
            val fillWidth = base.fillMaxWidth(1.0f)
            // The text input receives the query, the change callback from `secondary`, the
            // full-width modifier and the cursor brush. It is drawn after the hint, so it layers
            // over it in the box.
            n0.j_2.a(query, secondary as Function1<Any?, Unit>, fillWidth, false, false, fieldStyle, null, null, true, 0,
                0, null, null, null, cursor, null, composer, 100663680, 24576, 48856)
            // Closing the trace depends on the boolean returned by `q0.i_2.u` for this composer.
            if (q0.i_2.u(composer)) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Renders the daily people quest card for the contact in `primary`. The card is an
     * accent-colored column with a label, then a row: avatar, a name-and-hint column that takes
     * the remaining width, and a round call button. Tapping the button calls the handler in
     * `secondary` with this contact. The handler is bound through a callback remembered per
     * handler and contact.
     */
    private fun peopleQuest(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1699386206, changed, -1,
                    "example.assistant.ui.screens.call.PeopleTab.<anonymous>.<anonymous>.<anonymous> (PhoneRoom.kt:181)")
            }
            val base = androidx.compose.ui.Modifier
            val fillWidth = base.fillMaxWidth(1.0f)
            val phoneStyle = phone.PhoneStyle
            val accent = phone.PhoneStyle.accent
            // The card modifier wraps the full-width chain in `PhoneParts.card` with the accent
            // color, then adds padding of 16.
            val cardModifier = androidx.compose.foundation.layout.a_2.l(
                phone.PhoneParts.card(fillWidth, null, 0.0f, androidx.compose.ui.graphics.Color(accent), composer, 3078, 3), 16f)
            val top = androidx.compose.foundation.layout.Arrangement.Top
            val start = androidx.compose.ui.Alignment.Start
            val columnPolicy = e0.y_2.a(top, start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = z0.a_2.d(composer, cardModifier)
            val nodeFactory = X0.j_2.b
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = X0.j_2.f
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, setPolicy)
            val setLocals = X0.j_2.e
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, setLocals)
            val setKeyHash = X0.j_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                L0.L_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = X0.j_2.d
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, setModifier)
            // The label style is derived from the same accent used for the card.
            val labelStyle = phone.PhoneStyle.accentLabel(accent)
            compat.compose.kt.u3_2.b("TODAY'S PEOPLE QUEST", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                labelStyle, composer, 6, 0, 65534)
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, 10f), composer, 6)
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = z0.a_2.d(composer, base)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val rowComposer = app.text2.Strings.setUpNode(composer, rowPolicy, setPolicy, rowLocalMap, setLocals)
            if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                L0.L_2.u(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(rowComposer).set(rowMaterialized, setModifier)
            val rowScope = e0.s0.a
            val contact = primary as app.call.Person2
            val name = contact.name
            val number = contact.number
            // The avatar color comes from the contact's name, photo and number through
            // `ContactAvatars.colorFor`.
            phone.PhoneParts.avatar(name, call.ContactAvatars.colorFor(name, contact.photo, number), 54, null, composer, 384)
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, 14f), composer, 6)
            val textModifier = rowScope.a(base, 1.0f, true)
            val textPolicy = e0.y_2.a(top, start, composer, 0)
            val textKeyHash = composer.compoundKeyHash
            val textLocalMap = composer.currentCompositionLocalMap
            val textMaterialized = z0.a_2.d(composer, textModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val textComposer = app.text2.Strings.setUpNode(composer, textPolicy, setPolicy, textLocalMap, setLocals)
            if (textComposer.inserting || textComposer.rememberedValue() != textKeyHash) {
                L0.L_2.u(textKeyHash, textComposer, textKeyHash, setKeyHash)
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(textComposer).set(textMaterialized, setModifier)
            val nameStyle = phone.PhoneStyle.text(phoneStyle, E.n_2.W(19), 0L, androidx.compose.ui.text.font.FontWeight.SemiBold, 0L, 0L, 26)
            compat.compose.kt.u3_2.b(contact.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle,
                composer, 0, 3120, 55294)
            compat.compose.kt.u3_2.b("Two minutes or more counts it", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, phone.PhoneStyle.text(phoneStyle, E.n_2.W(13), phone.PhoneStyle.dim, null, 0L, 0L, 28),
                composer, 6, 0, 65534)
            composer.endNode()
            // The call button is a 50-unit circle filled with the accent color. Clipping to
            // `CircleShape` comes before the background call.
            val callButton = androidx.compose.foundation.b(androidx.compose.foundation.layout.c_2.o(base, 50f).clip(
                androidx.compose.foundation.shape.CircleShape), accent, androidx.compose.ui.graphics.RectangleShape)
            // The group holds the click callback slot, keyed on the handler and contact by
            // equality.
            composer.startReplaceGroup(-467203841)
            val onCall = secondary as Function1<Any?, Unit>
            // The `or` keeps both `changed` calls running, so the slot count stays stable
            // whichever one reports a change.
            val anyChanged = composer.changed(onCall) or composer.changed(contact)
            var onClick = composer.rememberedValue()
            if (anyChanged || onClick === Composer.Empty) {
                onClick = app.call.StringCallbackAction(onCall, contact, 0)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // `PhoneParts.tappable` attaches the remembered callback to the circular button
            // modifier.
            val tappable = phone.PhoneParts.tappable(callButton, onClick as () -> Unit)
            val boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Center, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = z0.a_2.d(composer, tappable)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val boxComposer = app.text2.Strings.setUpNode(composer, boxPolicy, setPolicy, boxLocalMap, setLocals)
            if (boxComposer.inserting || boxComposer.rememberedValue() != boxKeyHash) {
                L0.L_2.u(boxKeyHash, boxComposer, boxKeyHash, setKeyHash)
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(boxComposer).set(boxMaterialized, setModifier)
            val callIcon = Icons.Filled.Call
            val white = G0.v_2.d
            // The call icon is drawn at size 23 in white, with "Call" as its content description.
            compat.compose.kt.k1_2.b(callIcon, "Call", androidx.compose.foundation.layout.c_2.o(base, 23f), white, composer, 3504, 0)
            // Here the boolean from `a_2.x(composer)` decides whether the trace is closed.
            if (com.google.mediapipe.tasks.components.containers.a_2.x(composer)) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Renders the favourites section: a column with a label and a scrollable row of contacts from
     * `primary`. Each contact shows an avatar and the first word of its name, and tapping calls
     * the handler in `secondary` with that contact. Each contact is its own column node inside the
     * row. Three `endNode` calls at the end close the item, the row and the outer column in that
     * order.
     */
    private fun peopleFavourites(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1536715595, changed, -1,
                    "example.assistant.ui.screens.call.PeopleTab.<anonymous>.<anonymous>.<anonymous> (PhoneRoom.kt:199)")
            }
            val base = androidx.compose.ui.Modifier
            val columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = z0.a_2.d(composer, base)
            val nodeFactory = X0.j_2.b
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = X0.j_2.f
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, setPolicy)
            val setLocals = X0.j_2.e
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, setLocals)
            val setKeyHash = X0.j_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                L0.L_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = X0.j_2.d
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, setModifier)
            // The section label style comes from `PhoneStyle.sectionLabel`.
            val sectionStyle = phone.PhoneStyle.sectionLabel(phone.PhoneStyle)
            val gap = 6f
            val labelModifier = androidx.compose.foundation.layout.a_2.p(base, 4f, gap, 0.0f, 8f, 4)
            compat.compose.kt.u3_2.b("FAVOURITES", labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                sectionStyle, composer, 54, 0, 65532)
            // The row's modifier gets scrolling with a scroll state remembered at position 0. The
            // position survives recomposition but starts at 0 on first insertion.
            val scrolling = B.f_2.n0(base, app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer))
            val rowPolicy = e0.p0_2.b(e0.m_2.h(14f), androidx.compose.ui.Alignment.Top, composer, 6)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = z0.a_2.d(composer, scrolling)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val rowComposer = app.text2.Strings.setUpNode(composer, rowPolicy, setPolicy, rowLocalMap, setLocals)
            if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                L0.L_2.u(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(rowComposer).set(rowMaterialized, setModifier)
            composer.startReplaceGroup(-467185414)
            // `primary` must be a `java.util.ArrayList`. Any other `List` implementation fails
            // this cast at runtime.
            for (contact in primary as ArrayList<app.call.Person2>) {
                val itemModifier = androidx.compose.foundation.layout.c_2.s(base, 66f)
                // One group per contact, with the same key each time, so callbacks are matched to
                // contacts by position in the list.
                composer.startReplaceGroup(-1940741286)
                val onCall = secondary as Function1<Any?, Unit>
                // Both checks always run. A new handler or a changed contact at this position
                // rebuilds the callback.
                val anyChanged = composer.changed(onCall) or composer.changed(contact)
                var onClick = composer.rememberedValue()
                if (anyChanged || onClick === Composer.Empty) {
                    onClick = app.call.StringCallbackAction(onCall, contact, 1)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                val tappable = phone.PhoneParts.tappable(itemModifier, onClick as () -> Unit)
                val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                val itemPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.Top, centerHorizontally, composer, 48)
                val itemKeyHash = composer.compoundKeyHash
                val itemLocalMap = composer.currentCompositionLocalMap
                val itemMaterialized = z0.a_2.d(composer, tappable)
                val itemNodeFactory = X0.j_2.b
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(itemNodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(itemPolicy, X0.j_2.f)
                Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(itemLocalMap, X0.j_2.e)
                val itemSetKeyHash = X0.j_2.g
                if (composer.inserting || composer.rememberedValue() != itemKeyHash) {
                    L0.L_2.u(itemKeyHash, composer, itemKeyHash, itemSetKeyHash)
                }
                Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(itemMaterialized, X0.j_2.d)
                val name = contact.name
                val number = contact.number
                phone.PhoneParts.avatar(name, call.ContactAvatars.colorFor(name, contact.photo, number), 60, null,
                    composer, 384)
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, gap), composer, 6)
                // `substringBefore(" ")` keeps the text before the first space. For example, "Ana
                // Lopez" gives "Ana", and a name with no space is shown whole.
                val shortName = contact.name.substringBefore(" ")
                val phoneStyle = phone.PhoneStyle
                val fontSize = E.n_2.W(12)
                compat.compose.kt.u3_2.b(shortName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    phone.PhoneStyle.text(phoneStyle, fontSize, phone.PhoneStyle.dim, androidx.compose.ui.text.font.FontWeight.Medium, 0L, 0L, 24), composer,
                    0, 3120, 55294)
                // Closes this contact's column node before the next iteration opens another.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Closes the scrolling row after all contacts, including when the list is empty.
            composer.endNode()
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, gap), composer, 6)
            // Closes the outer column. It is the last `endNode`, matching the first node started
            // in this method.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Returns a `Modifier` rather than `Unit`. It takes the incoming modifier from the first
     * argument and hands it, the text from `primary` and a remembered long-press callback to
     * `R0.B_2.b`. The callback copies `primary` using the label in `secondary`. It is rebuilt when
     * the context identity, the label or the text changes.
     */
    private fun copyOnLongPress(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as androidx.compose.ui.Modifier
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The outer group uses the same key as the trace. It is closed at the very end, after the
        // trace ends.
        composer.startReplaceGroup(-1561349167)
        if (isTraceInProgress()) {
            traceEventStart(-1561349167, changed, -1,
                "example.assistant.ui.screens.code.copyOnLongPress.<anonymous> (CodeParts.kt:70)")
        }
        // Reads the `Context` from `LocalContext`. The reading group then depends on that local.
        val context = composer.consume(LocalContext)
        composer.startReplaceGroup(-1329883138)
        // Three change checks are chained with `or`, so all of them run and read their slots every
        // pass.
        val contextChanged = composer.changedInstance(context)
        val label = secondary as String?
        val labelChanged = contextChanged or composer.changed(label)
        val copyText = primary as String?
        val anyChanged = labelChanged or composer.changed(copyText)
        var onLongPress = composer.rememberedValue()
        // A null label or null text is still captured as is. The callback is built with a null
        // fourth argument.
        if (anyChanged || onLongPress === Composer.Empty) {
            onLongPress = parts.CopyOnLongPress(context, label, copyText, null)
            composer.updateRememberedValue(onLongPress)
        }
        composer.endReplaceGroup()
        // This result is the value returned to the caller, so the caller chains it into its own
        // modifier.
        val result = R0.B_2.b(modifier, copyText, onLongPress as Function2<Any?, Any?, Any?>)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes the group opened at the start. The trace has already ended above, which keeps the
        // two properly nested.
        composer.endReplaceGroup()
        return result
    }

    /**
     * Renders the hero section from the `HeroStats` in `primary` and the `EvolutionSheet` in
     * `secondary`. It draws a row with the avatar and title text, an XP row, an animated progress
     * bar, the XP remaining to the next level, and a row of three stat tiles. The avatar's layers
     * come from the codex rung whose title matches the profile, falling back to the last reached
     * rung. Counts for skills and cards are computed inline on every pass.
     */
    private fun heroSection(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // This is the inverse of the usual skip test: the body runs unless the masked flags equal
        // 16 and the composer is skipping. The `else` at the end does the skip.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-493968961, changed, -1,
                    "example.assistant.ui.screens.evolution.HeroSection.<anonymous>.<anonymous> (Hero.kt:73)")
            }
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val doc = secondary as app.ui.evolution.EvolutionSheet
            val profile = primary as app.ui.evolution.HeroStats
            val base = androidx.compose.ui.Modifier
            val rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = z0.a_2.d(composer, base)
            val rowNodeFactory = X0.j_2.b
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowNodeFactory)
            } else {
                composer.useNode()
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, X0.j_2.f)
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, X0.j_2.e)
            val rowSetKeyHash = X0.j_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                L0.L_2.u(keyHash, composer, keyHash, rowSetKeyHash)
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, X0.j_2.d)
            val rowScope = e0.s0.a
            // Scans the codex forward for the first rung whose title equals the profile's title.
            // With duplicates, the earliest one wins.
            val iterator = doc.codex.iterator()
            var found: Any? = null
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                if ((candidate as app.ui.evolution.TitleRung).title.equals(profile.title)) {
                    found = candidate
                    break
                }
            }
            // `found` stays null when no rung matches, which triggers the backward scan below.
            var titleEntry = found as app.ui.evolution.TitleRung?
            // Without a match, the last unlocked title is shown.
            if (titleEntry == null) {
                val titles = doc.codex
                // The list iterator starts past the last element, so `previous()` walks from the
                // end. For example, [Novice reached, Adept reached, Master unreached] with no
                // title match yields Adept.
                val backwards = titles.listIterator(titles.size)
                var unlocked: Any? = null
                while (backwards.hasPrevious()) {
                    val candidate = backwards.previous()
                    if ((candidate as app.ui.evolution.TitleRung).reached) {
                        unlocked = candidate
                        break
                    }
                }
                titleEntry = unlocked as app.ui.evolution.TitleRung?
            }
            // This replace group is opened and closed with nothing between them, but it still
            // takes a fixed slot position.
            composer.startReplaceGroup(-1120758371)
            composer.endReplaceGroup()
            val boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = z0.a_2.d(composer, base)
            val nodeFactory = X0.j_2.b
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = X0.j_2.f
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxPolicy, setPolicy)
            val setLocals = X0.j_2.e
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxLocalMap, setLocals)
            val setKeyHash = X0.j_2.g
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                L0.L_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = X0.j_2.d
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            val avatarSize = 128f
            // With no match and no reached rung, `titleEntry` is null. The avatar then gets an
            // empty layer list instead of null.
            val layers: List<*>? = if (titleEntry != null) titleEntry.paths else null
            // The avatar is drawn at 128 inside a box aligned top-start. The box node is closed
            // right after.
            evolution.HeroAvatar.draw(profile, avatarSize, layers ?: emptyList<Any>(), composer, 48)
            composer.endNode()
            val wideGap = 18f
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, wideGap), composer, 6)
            val textModifier = rowScope.a(base, 1.0f, true)
            val columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = z0.a_2.d(composer, textModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The text column takes the rest of the row through `rowScope.a(base, 1.0f, true)`.
            val columnComposer = app.text2.Strings.setUpNode(composer, columnPolicy, setPolicy, columnLocalMap, setLocals)
            if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
                L0.L_2.u(columnKeyHash, columnComposer, columnKeyHash, setKeyHash)
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(columnComposer).set(columnMaterialized, setModifier)
            val sans = app.theme.AppFonts.sans
            val bold = androidx.compose.ui.text.font.FontWeight.SemiBold
            val labelSize = E.n_2.W(11)
            val labelSpacing = E.n_2.R(0.06)
            compat.compose.kt.u3_2.b("TITLE", null, app.theme.ThemeColors.activeScheme.secondaryText, labelSize, null, bold, sans, labelSpacing, null, null,
                0L, 0, false, 0, 0, null, null, composer, 14355462, 0, 130834)
            // The large title always shows `profile.title`, even when the avatar fell back to a
            // different rung.
            val title = profile.title
            val titleSize = E.n_2.W(28)
            val titleLineHeight = E.n_2.W(32)
            val titleSpacing = E.n_2.R(-0.02)
            compat.compose.kt.u3_2.b(title, null, app.theme.ThemeColors.activeScheme.ink, titleSize, null, bold, sans, titleSpacing, null, null,
                titleLineHeight, 0, false, 0, 0, null, null, composer, 1772544, 6, 129810)
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, 2f), composer, 6)
            val lastTitle = profile.nextTitle
            // Example: `nextTitle` "Master" with `nextTitleLevel` 10 gives "Master at level 10". A
            // null `nextTitle` gives "The last title".
            val lastLine = if (lastTitle != null) lastTitle + " at level " + profile.nextTitleLevel else "The last title"
            val lastSize = E.n_2.W(13)
            compat.compose.kt.u3_2.b(lastLine, null, app.theme.ThemeColors.activeScheme.secondaryText, lastSize, null, null, sans, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 1575936, 0, 130994)
            composer.endNode()
            composer.endNode()
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, 20f), composer, 6)
            // The XP row aligns its children to the bottom.
            val baseline = androidx.compose.ui.Alignment.Bottom
            val xpProfile = primary as app.ui.evolution.HeroStats
            val xpPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.Start, baseline, composer, 48)
            val xpKeyHash = composer.compoundKeyHash
            val xpLocalMap = composer.currentCompositionLocalMap
            val xpMaterialized = z0.a_2.d(composer, base)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val xpComposer = app.text2.Strings.setUpNode(composer, xpPolicy, setPolicy, xpLocalMap, setLocals)
            if (xpComposer.inserting || xpComposer.rememberedValue() != xpKeyHash) {
                L0.L_2.u(xpKeyHash, xpComposer, xpKeyHash, setKeyHash)
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(xpComposer).set(xpMaterialized, setModifier)
            val xpLabelSize = E.n_2.W(11)
            val xpLabelSpacing = E.n_2.R(0.06)
            val soft = app.theme.ThemeColors.activeScheme.secondaryText
            compat.compose.kt.u3_2.b("XP", rowScope.a(base, 1.0f, true), soft, xpLabelSize, null, bold, sans, xpLabelSpacing, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 14355462, 0, 130832)
            val xpText = xpProfile.xp.toString()
            val mono = app.theme.AppFonts.mono
            val xpSize = E.n_2.W(15)
            compat.compose.kt.u3_2.b(xpText, null, app.theme.ThemeColors.activeScheme.ink, xpSize, null, bold, mono, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 1772544, 0, 130962)
            val targetText = Z.v0_2.e(xpProfile.nextLevelXp, " / ")
            val medium = androidx.compose.ui.text.font.FontWeight.Medium
            val targetSize = E.n_2.W(13)
            compat.compose.kt.u3_2.b(targetText, null, app.theme.ThemeColors.activeScheme.secondaryText, targetSize, null, medium, mono, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 1772544, 0, 130962)
            composer.endNode()
            val smallGap = 8f
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, smallGap), composer, 6)
            // The bar value is animated from `profile.progress()` rather than drawn at the raw
            // value. The remembered animation lives in this position of the slot table.
            val progress = evolution.HeroAnimations.animatedProgress((primary as app.ui.evolution.HeroStats).progress(),
                150L, 1200, composer, 432, 0)
            // This group has its own trace pair around reading the ink color. Both must close
            // before the group ends.
            composer.startReplaceGroup(-1967079482)
            if (isTraceInProgress()) {
                traceEventStart(-1967079482, 0, -1, "example.assistant.ui.screens.evolution.xpInk (Hero.kt:125)")
            }
            val ink = app.theme.ThemeColors.activeScheme.ink
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            // The bar is drawn with the animated progress and the ink color.
            evolution.EvolutionParts.xpBar(progress, ink, null, 5, 4, 28, composer, 224256)
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, smallGap), composer, 6)
            val levelProfile = primary as app.ui.evolution.HeroStats
            // The remaining XP is clamped at 0 below. For example, xp 1250 with `nextLevelXp` 1000
            // gives -250, which shows as 0. The target shown is `level` + 1.
            val remaining = levelProfile.nextLevelXp - levelProfile.xp
            val remainingText = A4.c_2.k(if (remaining < 0) 0 else remaining, levelProfile.level + 1, " XP to level ")
            val remainingSize = E.n_2.V(12.5)
            compat.compose.kt.u3_2.b(remainingText, null, app.theme.ThemeColors.activeScheme.secondaryText, remainingSize, null, null, sans, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994)
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, wideGap), composer, 6)
            val spaceBetween = androidx.compose.foundation.layout.Arrangement.SpaceBetween
            val fillWidth = base.fillMaxWidth(1.0f)
            val statsProfile = primary as app.ui.evolution.HeroStats
            val statsDoc = secondary as app.ui.evolution.EvolutionSheet
            val statsPolicy = e0.p0_2.b(spaceBetween, androidx.compose.ui.Alignment.Top, composer, 6)
            val statsKeyHash = composer.compoundKeyHash
            val statsLocalMap = composer.currentCompositionLocalMap
            val statsMaterialized = z0.a_2.d(composer, fillWidth)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val statsComposer = app.text2.Strings.setUpNode(composer, statsPolicy, setPolicy, statsLocalMap, setLocals)
            if (statsComposer.inserting || statsComposer.rememberedValue() != statsKeyHash) {
                L0.L_2.u(statsKeyHash, statsComposer, statsKeyHash, setKeyHash)
            }
            Updater<androidx.compose.ui.node.ComposeUiNode>(statsComposer).set(statsMaterialized, setModifier)
            // The first tile shows the overall rating, with the grade as its caption.
            evolution.EvolutionParts.statTile(statsProfile.ovr.toString(), "OVR", "grade " + statsProfile.grade, 30,
                0L, composer, 3120)
            val skills = statsDoc.skills
            // Counts earned skills. `skills` must be a `java.util.ArrayList` for the loop cast.
            // Example: earned flags true, false, true give 2.
            var readySkills: Int
            if (skills.isEmpty()) {
                readySkills = 0
            } else {
                readySkills = 0
                // Only `earned` skills are counted, and the count is advanced inside the
                // condition.
                for (skill in skills as ArrayList<app.ui.evolution.Skill>) {
                    if (skill.earned && ++readySkills < 0) {
                        z7.a_2.F0()
                        throw NullPointerException()
                    }
                }
            }
            val readyText = readySkills.toString()
            val skillsAgain = statsDoc.skills
            // Counts the skills not earned. Together with the ready count, this always adds up to
            // `skills.size`.
            var chargingSkills: Int
            if (skillsAgain.isEmpty()) {
                chargingSkills = 0
            } else {
                chargingSkills = 0
                for (skill in skillsAgain as ArrayList<app.ui.evolution.Skill>) {
                    if (!skill.earned && ++chargingSkills < 0) {
                        z7.a_2.F0()
                        throw NullPointerException()
                    }
                }
            }
            evolution.EvolutionParts.statTile(readyText, "skills", Z.v0_2.f(chargingSkills, "+", " charging"), 30, 0L,
                composer, 3120)
            // Counts unlocked achievements. The tile caption uses the total list size, so 3
            // unlocked out of 10 pairs 3 with 10.
            val cards = statsDoc.achievements
            var ownedCards: Int
            if (cards.isEmpty()) {
                ownedCards = 0
            } else {
                ownedCards = 0
                for (card in cards as ArrayList<app.dashboard.EvolutionAchievement>) {
                    if (card.isUnlocked && ++ownedCards < 0) {
                        z7.a_2.F0()
                        throw NullPointerException()
                    }
                }
            }
            // The third tile pairs the unlocked count with the total number of achievements.
            evolution.EvolutionParts.statTile(ownedCards.toString(), "cards", Z.v0_2.e(statsDoc.achievements.size, "of "), 30,
                0L, composer, 3120)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the unlock shelf: a header with the total count of entries in `primary`, then up to
     * eight entries laid out four per row. Each cell looks up its card by id in the
     * `LinkedHashMap` in `secondary`. A found card becomes a skill icon with a rarity from the
     * entry's tier, and a missing one becomes a faint placeholder circle. Short rows are padded
     * with fillers so every cell keeps the same width.
     */
    private fun unlockShelf(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(2066858105, changed, -1,
                    "example.assistant.ui.screens.evolution.UnlockShelf.<anonymous> (V2Showcase.kt:780)")
            }
            // The header count is the full size of `primary`, not the at most eight entries drawn
            // below. For example, 11 entries show 11 but draw 8.
            evolution.EvolutionParts.shelfHeader("Earned from the record", (primary as ArrayList<*>).size.toString(),
                0L, composer, 6, 4)
            val base = androidx.compose.ui.Modifier
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, 12f), composer, 6)
            // `take(8)` caps the entries, and `windowed(4, 4, true)` keeps the partial last
            // window. Example: 6 entries give rows of 4 and 2. 8 or more give two full rows. 0
            // give no rows.
            val rows = (primary as ArrayList<*>).take(8).windowed(4, 4, true)
            // `secondary` must be a `LinkedHashMap` keyed by entry id. A missing id yields null
            // and the placeholder.
            val cardsById = secondary as LinkedHashMap<*, *>
            for (row in rows as List<List<*>>) {
                val fillWidth = base.fillMaxWidth(1.0f)
                val rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = z0.a_2.d(composer, fillWidth)
                val nodeFactory = X0.j_2.b
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, X0.j_2.f)
                Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, X0.j_2.e)
                val setKeyHash = X0.j_2.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    L0.L_2.u(keyHash, composer, keyHash, setKeyHash)
                }
                Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, X0.j_2.d)
                val rowScope = e0.s0.a
                composer.startReplaceGroup(224773263)
                // The row's entries must be `Unlock` objects. The unchecked cast fails only when
                // an entry's fields are read.
                for (entry in row as List<app.ui.evolution.Unlock>) {
                    // The card lookup is by `entry.id`. A hit is converted with
                    // `EvolutionStyles.toSkill` below.
                    val card = cardsById.get(entry.id) as app.ui.evolution.TreeSkill?
                    val cellModifier = androidx.compose.foundation.layout.a_2.p(rowScope.a(base, 1.0f, true), 0.0f, 0.0f,
                        0.0f, 10f, 7)
                    val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                    val cellPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.Top, centerHorizontally, composer, 48)
                    val cellKeyHash = composer.compoundKeyHash
                    val cellLocalMap = composer.currentCompositionLocalMap
                    val cellMaterialized = z0.a_2.d(composer, cellModifier)
                    val cellNodeFactory = X0.j_2.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(cellNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(cellPolicy, X0.j_2.f)
                    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(cellLocalMap, X0.j_2.e)
                    val cellSetKeyHash = X0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != cellKeyHash) {
                        L0.L_2.u(cellKeyHash, composer, cellKeyHash, cellSetKeyHash)
                    }
                    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(cellMaterialized, X0.j_2.d)
                    // The found and missing cases open different group keys, so switching between
                    // them replaces the cell's content instead of reusing its slots.
                    if (card != null) {
                        composer.startReplaceGroup(-1447227695)
                        val skill = evolution.EvolutionStyles.toSkill(card)
                        val rarityLevel = entry.tier
                        // Tier 3 maps to rare, 4 to epic and 5 to legendary. Any other tier,
                        // including 1, 2 or 6, falls to common.
                        val rarity = when (rarityLevel) {
                            3 -> "rare"
                            4 -> "epic"
                            5 -> "legendary"
                            else -> "common"
                        }
                        val id = skill.name
                        val name = skill.displayName
                        val glyph = skill.description
                        val tint = skill.core
                        val tier = skill.progress
                        val layers = skill.paths
                        app.ui.screens.TaskScreenKt.SkillItem(app.ui.evolution.Skill(id, name, null, null, null, glyph, tint, rarity, true, tier, null, null,
                            null, null, layers), 46f, null, false, composer, 3120, 4)
                        composer.endReplaceGroup()
                    } else {
                        // The placeholder is a 46-unit circle matching the skill icon size, so
                        // rows keep the same height.
                        composer.startReplaceGroup(-1447222227)
                        e0.r_2.a(androidx.compose.foundation.b(androidx.compose.foundation.layout.c_2.o(base,
                            46f).clip(androidx.compose.foundation.shape.CircleShape), G0.v_2.c(G0.v_2.d, 0.08f), androidx.compose.ui.graphics.RectangleShape), composer, 0)
                        composer.endReplaceGroup()
                    }
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, 4f), composer, 6)
                    val label = entry.name
                    val sans = app.theme.AppFonts.sans
                    val medium = androidx.compose.ui.text.font.FontWeight.Medium
                    val labelSize = E.n_2.V(10.5)
                    val labelLineHeight = E.n_2.W(12)
                    compat.compose.kt.u3_2.b(label, null, app.theme.ThemeColors.activeScheme.ink, labelSize, null, medium, sans, 0L, null,
                        r1.i_2(3), labelLineHeight, 2, false, 2, 0, null, null, composer, 1772544, 3126, 119186)
                    // The XP line is built from `entry.xp` and drawn in `EvolutionStyles.xpColor`.
                    val xpText = Z.v0_2.f(entry.xp, "+", " XP")
                    val mono = app.theme.AppFonts.mono
                    val xpSize = E.n_2.W(10)
                    compat.compose.kt.u3_2.b(xpText, null, evolution.EvolutionStyles.xpColor, xpSize, null, null, mono, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994)
                    composer.endNode()
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(224799116)
                // Short rows are padded so cells keep their width.
                val missing = 4 - row.size
                // The loop runs 4 minus the row size times. For example, a row of 2 adds 2
                // fillers, and a full row adds none.
                for (index in 0 until missing) {
                    e0.f_2.b(rowScope.a(base, 1.0f, true), composer, 0)
                }
                composer.endReplaceGroup()
                // Closes this row's node, so each window becomes its own row.
                composer.endNode()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Dispatches on `kind`. The composer and flags arrive as the second and third arguments. Only
     * kinds 8 and 25 read the first argument, as a `Modifier`. Any kind not listed, such as 2, 15,
     * 18 or 19, falls to the gallery branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1714346348, changed, -1,
                            "example.assistant.ui.screens.BlackBoxScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BlackBoxScreen.kt:133)")
                    }
                    // Kind 0 passes the black box entries and an entry callback bound to the
                    // catalog view model.
                    val state = primary as app.dashboard.BlackBoxUiState
                    composer.startReplaceGroup(1233485913)
                    val viewModel = secondary as app.dashboard.CatalogViewModel
                    // Rebuilt only for a different view model instance. Equal but distinct objects
                    // also rebuild it.
                    val changedInstance = composer.changedInstance(viewModel)
                    var onEntry = composer.rememberedValue()
                    if (changedInstance || onEntry === Composer.Empty) {
                        onEntry = BlackBoxActions(viewModel, 1)
                        composer.updateRememberedValue(onEntry)
                    }
                    composer.endReplaceGroup()
                    // The entries come from `primary` as passed in. A new state object with the
                    // same entries still recomposes the list call.
                    B.f_2.w(state.entries, onEntry as Function1<Any?, Unit>, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1279012207, changed, -1,
                            "example.assistant.ui.screens.ChatScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:879)")
                    }
                    // This composition local reference is read here but never provided or consumed
                    // in this branch.
                    val localChat: ProvidableCompositionLocal<*> = ChatComponents.LocalAvatarVisible
                    val state = secondary as State<*>
                    // Kind 1 reads every field from the `State` in `secondary` through `.value`.
                    // Each read is recorded, so a change to the chat state recomposes this lambda.
                    val lines = (state.value as app.dashboard.ChatUiState).inFlightSegments
                    val draft = (state.value as app.dashboard.ChatUiState).streamingText
                    val placeholder = (state.value as app.dashboard.ChatUiState).reasoning
                    val activeTool = (state.value as app.dashboard.ChatUiState).toolStatus
                    // `toolStatus` is built only while `toolStatus` in the chat state is non-null.
                    // Otherwise it is null.
                    val toolStatus: String?
                    if (activeTool != null) {
                        // The last running tool's latest step describes what is going on.
                        var running: Any? = null
                        // The loop walks every value and keeps the last one whose status is
                        // "running", in the map's iteration order. With none running, `running`
                        // stays null.
                        for (run in (state.value as app.dashboard.ChatUiState).inFlightToolSteps.values) {
                            if ((run as app.dashboard.ToolStep).status == "running") {
                                running = run
                            }
                        }
                        val runningTool = running as app.dashboard.ToolStep?
                        val steps = runningTool?.phases
                        // Takes the last phase of the running step. An empty or absent phase list
                        // gives a null label.
                        val step = if (steps != null) steps.lastOrNull() else null
                        val stepLabel = step?.label
                        val title = activeTool.label
                        // A blank title is dropped. The step label, or the tool name when there is
                        // no label, always remains. Examples: "Searching" with phase "page 2"
                        // gives "Searching · page 2". A blank title with no running step gives
                        // just the tool name.
                        toolStatus = arrayOf(if (title.isBlank()) null else title, stepLabel ?: activeTool.tool).filterNotNull()
                            .joinToString(" \u00b7 ")
                    } else {
                        toolStatus = null
                    }
                    val hint = (state.value as app.dashboard.ChatUiState).pendingActionsContext
                    composer.startReplaceGroup(881999258)
                    // Both callbacks in this branch capture the same view model, each in its own
                    // group so their slots stay apart.
                    val viewModel = primary as app.dashboard.SageChatViewModel
                    val changedInstance = composer.changedInstance(viewModel)
                    var onAction = composer.rememberedValue()
                    if (changedInstance || onAction === Composer.Empty) {
                        onAction = ThreadCommand(viewModel, 2)
                        composer.updateRememberedValue(onAction)
                    }
                    composer.endReplaceGroup()
                    val modelName = (state.value as app.dashboard.ChatUiState).sessionId
                    val attachments = (state.value as app.dashboard.ChatUiState).pendingActions
                    val mode = (state.value as app.dashboard.ChatUiState).pendingActionsPrompt
                    // A second group holds the input callback, keyed on the same view model
                    // identity as the first.
                    composer.startReplaceGroup(882006920)
                    val changedInstanceAgain = composer.changedInstance(viewModel)
                    var onInput = composer.rememberedValue()
                    if (changedInstanceAgain || onInput === Composer.Empty) {
                        onInput = app.chart.LambdaDispatch(viewModel, 4)
                        composer.updateRememberedValue(onInput)
                    }
                    composer.endReplaceGroup()
                    // `InFlightTurn` receives the segments, draft, reasoning, tool status, pending
                    // context, session id, pending actions and prompt, along with both callbacks.
                    InFlightTurn(lines, draft, placeholder, toolStatus, hint, onAction as () -> Unit,
                        modelName, attachments, mode, onInput as Function1<Any?, Unit>, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Kind 3 uses the inverted skip test. The final `else` performs the skip.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(1701392095, changed, -1,
                            "example.assistant.ui.screens.ContactPoster.<anonymous>.<anonymous>.<anonymous> (ContactsScreen.kt:901)")
                    }
                    composer.startReplaceGroup(1121448662)
                    // The empty message is in its own group, so its presence does not shift the
                    // link rows' slots.
                    if ((primary as List<*>).isEmpty()) {
                        val fontSize = E.n_2.W(14)
                        val lineHeight = E.n_2.W(20)
                        val muted = app.theme.ThemeColors.activeScheme.muted
                        compat.compose.kt.u3_2.b("Nothing yet. Sage fills this in as they write, or add it by hand.",
                            androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier, 16f), muted, fontSize, null, null, null,
                            0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3126, 6, 130032)
                    }
                    composer.endReplaceGroup()
                    // `primary` must be a list of `Triple`s. Each element is read as platform,
                    // handle and url, any of which may be null.
                    val links = primary as List<*>
                    val context = secondary as Context
                    val iterator = links.listIterator(0)
                    var index = 0
                    while (true) {
                        val linkIterator = iterator as ListIterator<*>
                        if (linkIterator.hasNext()) {
                            val next = linkIterator.next()
                            val nextIndex = index + 1
                            if (index < 0) {
                                z7.a_2.G0()
                                throw NullPointerException()
                            }
                            // Each link is split into its three nullable parts. `hasMore` is true
                            // for every row but the last, so 3 links give true, true, false.
                            val link = next as Triple<*, *, *>
                            val platform = link.first as String?
                            val handle = link.second as String?
                            val url = link.third as String?
                            val hasMore = index < links.lastIndex
                            composer.startReplaceGroup(1894743495)
                            // The open callback is rebuilt when the context identity or the url
                            // changes. The copy callback below is keyed on the handle instead.
                            val openChanged = composer.changedInstance(context) or composer.changed(url)
                            var onOpen = composer.rememberedValue()
                            if (openChanged || onOpen === Composer.Empty) {
                                onOpen = ContactLinkActions(5, context, url)
                                composer.updateRememberedValue(onOpen)
                            }
                            // The copy key combines the result of `a_2.y` for this context with
                            // `changed(handle)`. `or` keeps both evaluations on every pass.
                            val copyChanged = com.google.mediapipe.tasks.components.containers.a_2.y(composer,
                                1894744553, context) or composer.changed(handle)
                            var onCopy = composer.rememberedValue()
                            if (copyChanged || onCopy === Composer.Empty) {
                                onCopy = ContactLinkActions(6, context, handle)
                                composer.updateRememberedValue(onCopy)
                            }
                            composer.endReplaceGroup()
                            // `linkRow` gets the platform and handle for display, `hasMore`, and
                            // the open and copy callbacks.
                            ContactsParts.linkRow(platform, handle, hasMore, onOpen as () -> Unit, onCopy as () -> Unit,
                                composer, 0)
                            index = nextIndex
                            continue
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        break
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1062560747, changed, -1,
                            "example.assistant.ui.screens.ContactsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContactsScreen.kt:181)")
                    }
                    composer.startReplaceGroup(-39938575)
                    // Kind 4 shows the "syncing" label only while the contact state in `primary`
                    // is loading. Its group keeps the add button's slots fixed either way.
                    if ((primary as app.dashboard.ContactUiState).isLoading) {
                        val eyebrow = theme.Type.eyebrow
                        compat.compose.kt.u3_2.b("syncing", null, app.theme.ThemeColors.activeScheme.muted, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, eyebrow, composer, 6, 1572864, 65530)
                    }
                    composer.endReplaceGroup()
                    val addIcon = app.ui.components3.AppIcons.addIcon
                    val buttonSize = 36f
                    composer.startReplaceGroup(-39932984)
                    val showAdd = secondary as MutableState<*>
                    // `onAdd` has no key. It is built on the first pass with the `MutableState`
                    // from `secondary` then, and kept afterwards.
                    var onAdd = composer.rememberedValue()
                    if (onAdd === Composer.Empty) {
                        onAdd = ContactsStateActions(showAdd, 15)
                        composer.updateRememberedValue(onAdd)
                    }
                    composer.endReplaceGroup()
                    // The pill button gets size 36, the add icon, the "Add contact" label and the
                    // remembered callback.
                    ContactsParts.pillButton(buttonSize, 200118, 16, addIcon, composer, "Add contact", onAdd as () -> Unit,
                        true, false)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(603870200, changed, -1,
                            "example.assistant.ui.screens.ContactsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContactsScreen.kt:189)")
                    }
                    val contactsState = primary as app.dashboard.ContactUiState
                    composer.startReplaceGroup(-1438723989)
                    // Kind 5 binds the search query callback to the contact view model, rebuilt
                    // only for a different instance.
                    val viewModel = secondary as global.tar.greatsage.ui.viewmodel.ContactViewModel
                    val changedInstance = composer.changedInstance(viewModel)
                    var onQuery = composer.rememberedValue()
                    if (changedInstance || onQuery === Composer.Empty) {
                        onQuery = actions.ValueActions(viewModel, 5)
                        composer.updateRememberedValue(onQuery)
                    }
                    composer.endReplaceGroup()
                    val base = androidx.compose.ui.Modifier
                    val side = 16f
                    // The search bar is padded with 16 on both sides and 14 above.
                    val padded = androidx.compose.foundation.layout.a_2.p(base, side, 14f, side, 0.0f, 8)
                    ContactsParts.searchBar(contactsState.search, onQuery as Function1<Any?, Unit>, padded, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1231316001, changed, -1,
                            "example.assistant.ui.screens.ContactsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContactsScreen.kt:229)")
                    }
                    val base = androidx.compose.ui.Modifier
                    val fillWidth = base.fillMaxWidth(1.0f)
                    val gap = 12f
                    val headerModifier = androidx.compose.foundation.layout.a_2.o(fillWidth, 16f, gap, 36f, 6f)
                    val letter = primary as Char?
                    val group = secondary as List<*>
                    val boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = z0.a_2.d(composer, headerModifier)
                    val nodeFactory = X0.j_2.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = X0.j_2.f
                    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxPolicy, setPolicy)
                    val setLocals = X0.j_2.e
                    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, setLocals)
                    val setKeyHash = X0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        L0.L_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = X0.j_2.d
                    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, setModifier)
                    val backdrop = G0.v_2.c(G0.v_2.b, 0.5f)
                    val chip = androidx.compose.foundation.b(base, backdrop, global.tar.greatsage.ui.components.Ck.pill)
                    val vertical = 3f
                    val chipModifier = androidx.compose.foundation.layout.a_2.m(chip, gap, vertical)
                    val baseline = androidx.compose.ui.Alignment.Bottom
                    val rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.Start, baseline, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = z0.a_2.d(composer, chipModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = app.text2.Strings.setUpNode(composer, rowPolicy, setPolicy, rowLocalMap, setLocals)
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                        L0.L_2.u(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
                    }
                    Updater<androidx.compose.ui.node.ComposeUiNode>(rowComposer).set(rowMaterialized, setModifier)
                    // Kind 6 shows a letter header. `letter` is a nullable `Char`, and Kotlin's
                    // `toString` on null gives the text "null".
                    val letterText = letter.toString()
                    val letterSize = E.n_2.W(20)
                    val black = androidx.compose.ui.text.font.FontWeight.Bold
                    val letterSpacing = E.n_2.R(-0.02)
                    compat.compose.kt.u3_2.b(letterText, null, app.theme.ThemeColors.activeScheme.ink, letterSize, null, black, null, letterSpacing,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130898)
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, 8f), composer, 6)
                    // The count shown beside the letter is the size of the group list in
                    // `secondary`.
                    val countText = group.size.toString()
                    val countStyle = g1.K_2.a(theme.Type.body, 0L, E.n_2.W(11), null, null, null, null, 0L, null, null,
                        0, 0L, null, null, 16777213)
                    val muted = app.theme.ThemeColors.activeScheme.muted
                    compat.compose.kt.u3_2.b(countText, androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 0.0f, vertical, 7),
                        muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer, 48,
                        0, 65528)
                    // Whether the trace closes depends on the boolean from `q0.i_2.u` for this
                    // composer.
                    if (q0.i_2.u(composer)) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(-951282724, changed, -1,
                        "example.assistant.ui.screens.CurseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurseScreen.kt:217)")
                }
                // Kind 7 has no skip check. It reads the `State` value from `secondary` on every
                // pass and passes it, possibly null, to `panicOverlay` with the view model from
                // `primary`.
                PanicOverlayCalls.panicOverlay((secondary as State<*>).value as app.dashboard.CurseUiState?, primary as app.dashboard.SageViewModel3?, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            8 -> {
                // Kind 8 is the only branch in `invoke` that reads the first argument, as the
                // `Modifier` for the crossfade.
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller left the modifier's bits unset, they are filled in from
                // `composer.changed(modifier)`: 4 if it changed, 2 if not. For example, 16 with an
                // unchanged modifier becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(modifier)) 4 else 2)
                }
                // Skips only when the masked flags equal 18. Changed 18 from the step above can
                // skip, and 20 (a changed modifier) cannot.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(65153352, changed, -1,
                            "example.assistant.ui.screens.Board.<anonymous>.<anonymous> (DashboardScreen.kt:475)")
                    }
                    val transition = Y.f_2.s<Float>(1200, 0, null, 6)
                    // The content lambda is remembered under a fixed key and captures the string
                    // from `secondary`.
                    val content = rememberComposableLambda(451527941, true,
                        ComposeContentLambda2(secondary as String?, 0), composer, 54)
                    // Shifting the flags left by 3 and masking with 0x70 moves the modifier bits
                    // into the next parameter's position. For example, 4 becomes 32, and with
                    // 0x6d80 added the result is 0x6da0.
                    compat.compose.kt.Crossfades.d(primary as app.code.ui.ListItems?, modifier, transition, "scene", content, composer,
                        ((changed shl 3) and 0x70) or 0x6d80)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            9 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-153879794, changed, -1,
                            "example.assistant.ui.screens.EngineRoomScreen.<anonymous>.<anonymous>.<anonymous> (EngineRoomScreen.kt:143)")
                    }
                    val base = androidx.compose.ui.Modifier
                    val fillWidth = base.fillMaxWidth(1.0f)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    // Kind 9's `secondary` is the list of problems. An empty list means a good
                    // status dot and "Everything running".
                    val problems = secondary as List<*>
                    val rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = z0.a_2.d(composer, fillWidth)
                    val nodeFactory = X0.j_2.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, X0.j_2.f)
                    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, X0.j_2.e)
                    val setKeyHash = X0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        L0.L_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, X0.j_2.d)
                    val gap = 10f
                    val dot = androidx.compose.foundation.layout.c_2.o(base, gap).clip(androidx.compose.foundation.shape.CircleShape)
                    // The dot color is the theme's good color with no problems and its warn color
                    // otherwise.
                    val dotColor = if (problems.isEmpty()) {
                        app.theme.ThemeColors.activeScheme.good
                    } else {
                        app.theme.ThemeColors.activeScheme.warn
                    }
                    e0.r_2.a(androidx.compose.foundation.b(dot, dotColor, androidx.compose.ui.graphics.RectangleShape), composer, 0)
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, gap), composer, 6)
                    // Problems are joined with a middle dot before the first letter is
                    // capitalized. For example, two problems "db slow" and "disk full" give "Db
                    // slow · disk full".
                    var summary: String
                    if (problems.isEmpty()) {
                        summary = "Everything running"
                    } else {
                        summary = problems.joinToString(" \u00b7 ")
                        // Capitalizes only the first letter.
                        if (summary.length > 0) {
                            val builder = StringBuilder()
                            com.google.mediapipe.tasks.components.containers.a_2.u(
                                com.google.mediapipe.tasks.components.containers.a_2.l(0, summary,
                                    "null cannot be cast to non-null type java.lang.String"), Locale.ROOT,
                                "toUpperCase(...)", builder)
                            summary = com.google.mediapipe.tasks.components.containers.a_2.m(summary, 1,
                                "substring(...)", builder)
                        }
                    }
                    compat.compose.kt.u3_2.b(summary, null, app.theme.ThemeColors.activeScheme.ink, E.n_2.W(15), null, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                    composer.endNode()
                    // Balances come from `primary`'s `balances` array through
                    // `EngineRoomParts.arr`. The loop stops at the first entry whose name
                    // `F7.p_2.y1` accepts against the fixed name.
                    val balances = EngineRoomParts.arr(primary as JsonObject?, "balances").iterator()
                    var deepseek: Any? = null
                    while (balances.hasNext()) {
                        val candidate = balances.next()
                        if (F7.p_2.y1(EngineRoomParts.str(candidate as JsonObject?, "name"), "deepseek", true)) {
                            deepseek = candidate
                            break
                        }
                    }
                    // With no match, the whole balance row and its node are skipped. Nothing else
                    // depends on it.
                    val balance = deepseek as JsonObject?
                    if (balance != null) {
                        // A missing amount is kept as null and shown as an em dash.
                        val amount = EngineRoomParts.dbl(balance, "amount")
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(base, gap), composer, 6)
                        val baseline = androidx.compose.ui.Alignment.Bottom
                        val balancePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.Start, baseline, composer, 48)
                        val balanceKeyHash = composer.compoundKeyHash
                        val balanceLocalMap = composer.currentCompositionLocalMap
                        val balanceMaterialized = z0.a_2.d(composer, base)
                        val balanceNodeFactory = X0.j_2.b
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(balanceNodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(balancePolicy, X0.j_2.f)
                        Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(balanceLocalMap, X0.j_2.e)
                        val balanceSetKeyHash = X0.j_2.g
                        if (composer.inserting || composer.rememberedValue() != balanceKeyHash) {
                            L0.L_2.u(balanceKeyHash, composer, balanceKeyHash, balanceSetKeyHash)
                        }
                        Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(balanceMaterialized, X0.j_2.d)
                        val eyebrow = theme.Type.eyebrow
                        val muted = app.theme.ThemeColors.activeScheme.muted
                        val bottom = 6f
                        compat.compose.kt.u3_2.b("DEEPSEEK", androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 0.0f, bottom, 7),
                            muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, eyebrow, composer,
                            54, 1572864, 65528)
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, gap), composer, 6)
                        var amountText: String? = null
                        // The amount is formatted with "%.2f", so 3.2 gives 3.20.
                        if (amount != null) {
                            amountText = com.google.mediapipe.tasks.components.containers.a_2.r(arrayOf<Any?>(amount),
                                1, "%.2f", "\$")
                        }
                        if (amountText == null) {
                            amountText = "\u2014"
                        }
                        o5.c_2.e(30, 384, 0L, composer, amountText, null)
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(base, gap), composer, 6)
                        // Verdicts: null gives "unreachable", 0 or below gives "empty: she can't
                        // answer", below 5 gives "running low", and 5 or more gives "fine". For
                        // example, 3.2 is running low.
                        val verdict = if (amount == null) "unreachable"
                        else if (amount <= 0.0) "empty: she can't answer"
                        else if (amount < 5.0) "running low" else "fine"
                        // Color follows the same thresholds: danger for null or 0 and below, warn
                        // below 5, muted at 5 or more.
                        val verdictColor = if (amount != null && !(amount <= 0.0)) {
                            if (amount < 5.0) app.theme.ThemeColors.activeScheme.warn else app.theme.ThemeColors.activeScheme.muted
                        } else {
                            app.theme.ThemeColors.activeScheme.danger
                        }
                        val verdictSize = E.n_2.W(13)
                        compat.compose.kt.u3_2.b(verdict, androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 0.0f, bottom, 7),
                            verdictColor, verdictSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3120, 0, 131056)
                        composer.endNode()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> return serverStats(p1, p2, p3)
            11 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(2026953727, changed, -1,
                            "example.assistant.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:197)")
                    }
                    // Kind 11 shows the sheet's credits text in small muted type.
                    val footnote = (primary as app.ui.evolution.EvolutionSheet).credits
                    val sans = app.theme.AppFonts.sans
                    val fontSize = E.n_2.W(10)
                    val muted = app.theme.ThemeColors.activeScheme.muted
                    val fillWidth = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                    val side = 22f
                    // The bottom padding is the scaffold's bottom padding plus 16. For example, a
                    // bottom padding of 24 gives 40.
                    compat.compose.kt.u3_2.b(footnote,
                        androidx.compose.foundation.layout.a_2.o(fillWidth, side, 20f, side, (secondary as androidx.compose.foundation.layout.PaddingValues).calculateBottomPadding().value + 16),
                        muted, fontSize, null, null, sans, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1575936, 0, 130992)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-188221980, changed, -1,
                            "example.assistant.ui.screens.ExpenseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExpenseScreen.kt:171)")
                    }
                    // This defaults reference is read but not passed on in this branch.
                    val defaults = ExpenseDefaults.categories
                    val state = secondary as State<*>
                    // `page` and `totalPages` from the expense state are passed as `month` and
                    // `year` to the stepper.
                    val month = (state.value as app.dashboard.ExpenseUiState).page
                    val year = (state.value as app.dashboard.ExpenseUiState).totalPages
                    composer.startReplaceGroup(-382024050)
                    val viewModel = primary as app.dashboard.ExpenseViewModel
                    // Both callbacks are keyed on the view model identity and the state's
                    // equality. Both checks run every time because of the `or`.
                    val previousChanged = composer.changedInstance(viewModel) or composer.changed(state)
                    var onPrevious = composer.rememberedValue()
                    if (previousChanged || onPrevious === Composer.Empty) {
                        onPrevious = StepCounterAction(viewModel, state, 0)
                        composer.updateRememberedValue(onPrevious)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-382022706)
                    val nextChanged = composer.changedInstance(viewModel) or composer.changed(state)
                    var onNext = composer.rememberedValue()
                    if (nextChanged || onNext === Composer.Empty) {
                        // Previous and next share `StepCounterAction` and differ only by the
                        // selector 0 or 1.
                        onNext = StepCounterAction(viewModel, state, 1)
                        composer.updateRememberedValue(onNext)
                    }
                    composer.endReplaceGroup()
                    // The stepper gets the two values and both remembered callbacks, with flags 0.
                    ExpenseParts.stepper(month, year, onPrevious as () -> Unit, onNext as () -> Unit, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            13 -> return focusHeader(p1, p2, p3)
            14 -> return focusDetail(p1, p2, p3)
            16 -> return settingsTiles(p1, p2, p3)
            17 -> return settingsContactEditor(p1, p2, p3)
            20 -> return nightItem(p1, p2, p3)
            21 -> return callBottomBar(p1, p2, p3)
            22 -> return peopleSearch(p1, p2, p3)
            23 -> return peopleQuest(p1, p2, p3)
            24 -> return peopleFavourites(p1, p2, p3)
            25 -> return copyOnLongPress(p1, p2, p3)
            26 -> return heroSection(p1, p2, p3)
            27 -> return unlockShelf(p1, p2, p3)
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1423098293, changed, -1,
                            "example.assistant.ui.screens.gallery.Walls.<anonymous>.<anonymous>.<anonymous> (MuseumScreen.kt:249)")
                    }
                    // The fallback branch treats a null `hallId` as the default hall and passes
                    // that flag to `itemBody`.
                    val isDefault = (primary as app.dashboard.GalleryState).hallId == null
                    // The click callback is taken directly from `secondary` and not remembered, so
                    // each pass passes whatever `secondary` holds.
                    app.gallery.WallParts.itemBody(0, composer, secondary as () -> Unit, isDefault)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }
}
