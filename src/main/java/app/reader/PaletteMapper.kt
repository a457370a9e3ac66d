/*
 * Acts as a single-argument function whose kind number picks one of many unrelated behaviours,
 * with first and second serving as that behaviour's stored inputs. The invoke call casts value,
 * first and second to whatever types the chosen branch needs and then builds a new state copy,
 * draws into a draw scope, writes into mutable state or registers an observer or listener. The
 * branches that register something return an EffectDisposer or DisposeHandler holding the same
 * objects they registered. No state is kept between calls except what first and second point to.
 */
package app.reader

import android.content.Context
import android.hardware.SensorManager
import android.location.Location
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.navigation.Category as ApiClient
import art.ArtStyle
import app.chart.EffectDisposer
import app.ui.components3.PulseState
import app.coach.RoomLook
import app.ui.components3.ShakeDetector
import app.ui.components3.ShakeSensorListener
import components.drawOrbRing
import components.orbColors
import app.dashboard.IntegrationViewModel2
import app.dashboard.SystemViewModel
import app.ui.screens3.LifecycleEventHandler
import global.tar.greatsage.data.MastStore
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.service.LockSageActivity
import app.mobility.DisposeHandler
import app.mesh.AssistantState
import app.mesh.RobotLook
import org.json.JSONObject
import org.maplibre.android.maps.MapView
import app.overlay.SongDownloadState
import particles.Branch
import particles.sparkColor
import app.animation.LookData
import app.animation.RelicType
import app.animation.Satchel
import app.scene.Palette2
import app.scene.Sky
import app.math.UiUtilsKt.blendColor
import stats.weekBarChart
import app.voice.SpeechController
import app.walk.map.WalkFix
import app.walk.map.WalkPhase
import app.walk.map.WalkQuestManager
import app.walk.map.WalkState
import app.scene3.SceneContext
import java.time.Instant
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Every cast is unchecked, so pairing a kind with the wrong first or second types only fails
 * inside invoke, with a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class PaletteMapper(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any?
{
  // Same two fields, passed in swapped order; the flag only selects this overload.
  constructor(kind: Int, second: Any?, flag: Boolean, first: Any?)
    : this(kind, first, second)

  /**
   * Builds kind 23, with the state as first and the view as second; the modifier is not stored.
   */
  constructor(modifier: Modifier, state: MutableState<Offset>, view: View)
    : this(23, state, view)

  /**
   * Any kind without its own branch, 4 included, falls through to the else branch, which expects a
   * DrawScope.
   */
  override fun invoke(value: Any?): Any? = when(kind)
  {
    0 ->
    {
      val z = value as Turn
      val x = Line(first as String, second as List<Nothing>)
      // A fresh ArrayList of the old lines plus the new one is passed, so the incoming Turn's list
      // is not changed; done and error carry over as they are.
      Turn.copy(z, ArrayList(z.lines + x), z.done, z.error, 0)
    }

    1 ->
    {
      // A null or out-of-range index yields a null pair, so for example index 5 on a list of three
      // calls the callback with null.
      val t = (value as Int?)?.let { (second as State<List<Pair<*, *>>>).value.getOrNull(it) }
      (first as (Pair<*, *>?) -> Unit).invoke(t)
      Unit
    }

    2 ->
    {
      val g = value as String
      (first as (MastStore.Trade, String) -> Unit).invoke(second as MastStore.Trade, g)
      Unit
    }

    3 ->
    {
      val l = LifecycleEventHandler(second as () -> Any?, 5); val o = first as LifecycleOwner; o.lifecycle.addObserver(l)
      EffectDisposer(10, o, l)
    }

    5 ->
    {
      val q = value as DrawScope
      weekBarChart(q, first as RoomLook, (second as Satchel).quantity == 0)
      Unit
    }

    6 -> with(value as ContentDrawScope)
    {
      var u: Color? = Color((first as LookData).color.toULong())
      if((second as RelicType) != RelicType.Brush) u = null
      drawRect(u ?: Color(4291967534L))
      drawContent()
      Unit
    }

    7 ->
    {
      val w = value as LayoutCoordinates
      // With no parent the position is Offset.Zero, so 0 is recorded; an existing entry under the
      // same key is overwritten.
      val s = w.parentLayoutCoordinates; val t = (if(s != null) s.localPositionOf(w, Offset.Zero) else Offset.Zero).y.roundToInt(); (second as MutableMap<String, Int>).put(first as String, t)
      Unit
    }

    8 -> with(value as DrawScope)
    {
      val y = 44*density
      val e = (first as Animatable<Float, *>).value
      // Four nested strokes with widths density×(7i+2), i.e. 2, 9, 16 and 23 times density; with e
      // = 0 the faintest ring still gets alpha 0.25×0.16×0.35 ≈ 0.014 and is drawn.
      for(i in 0..3)
      {
        val t = i.toFloat()
        val r = density*(7.0f*t + 2.0f)
        val alpha = (1.0f - t/4.0f)*(0.7f*e + 0.16f)*(if(i == 0) 1.0f else e*0.5f + 0.35f)
        if(alpha <= 0.01f) continue
        val tint = (second as ArtStyle).color
        val b = tint.copy(alpha = alpha)
        val a = tint.copy(alpha = 0.55f*alpha)
        val g = tint.copy(alpha = alpha)
        // Insetting by half the stroke width and shrinking the size by the full width keeps each
        // stroke inside the bounds.
        val h = Offset(r/2, r/2)
        drawRoundRect(Brush.verticalGradient(listOf(b, a, g)), h, Size(size.width - r, size.height - r), CornerRadius(y, y), style = Stroke(r))
      }
      Unit
    }

    9 ->
    {
      val j = second as MapView; val h = LifecycleEventHandler(j, 6); val e = first as Lifecycle; e.addObserver(h)
      // Both checks use the lifecycle's state at the moment of registration, so onStart runs
      // before onResume when both apply.
      if(e.currentState >= Lifecycle.State.STARTED) j.onStart()
      if(e.currentState >= Lifecycle.State.RESUMED) j.onResume()
      DisposeHandler(e, h, j, 3)
    }

    10 ->
    {
      var u = value as WalkState
      // In every other phase the state is returned unchanged and the fix is ignored.
      if(u.phase == WalkPhase.Walking)
      {
        val fix = first as WalkFix
        val route = (u.route as List<WalkFix>) + fix
        val l = second as Location
        // The bearing is replaced only when the location reports a bearing and a speed above 0.6;
        // otherwise the previous bearing stays.
        val moved = l.hasBearing() && l.hasSpeed() && (l.speed > 0.6f)
        val meters = WalkQuestManager.routeDistanceMeters(route, u.isRunMode())
        u = WalkState.copy(u, null, 0, null, 0L, 0L, route, meters, 0, if(moved) l.bearing else u.bearing, null, fix, null, null, 0, null, 382188)
      }
      u
    }

    11 ->
    {
      val b = value as WalkState
      val fixes = second as List<WalkFix>
      val d = fixes.size
      val t = b.route
      // Keeps the current route unless the saved fixes are strictly longer, so three fixes against
      // a three-point route keep the route.
      val c = if(d <= t.size) t else fixes
      val v = first as JSONObject
      val s = v.optLong("id")
      // An unparsable start time counts as 0.
      val a = v.optString("startedAt")?.let { text -> runCatching { Instant.parse(text).toEpochMilli() }.getOrNull() } ?: 0L
      // Missing minutes or mode fall back to the current state's values, and a missing id reads as
      // 0.
      val minutes = v.optInt("minutes", b.minutes)
      val mode = v.optString("mode", b.mode)
      WalkState.copy(b, mode, minutes, WalkPhase.Walking, s, a, c, WalkQuestManager.routeDistanceMeters(c as List<WalkFix>, false), 0, 0.0f, null, null, null, null, 0, null, 392192)
    }

    12 ->
    {
      val f = value as ByteArray
      // Frames that arrive while the controller is not connected are dropped.
      if((first as SpeechController).connected) (second as SageRepository).sendAudioFrame(f)
      Unit
    }

    13 ->
    {
      val h = value as String
      val responseId = (second as SageEvent.PendingResponse).responseId
      (first as IntegrationViewModel2).approveResponse(responseId, h)
      Unit
    }

    14 ->
    {
      // Same call as kind 13 with the roles swapped: here first is the response id and second the
      // view model.
      val g = value as String
      (second as IntegrationViewModel2).approveResponse(first as String, g)
      Unit
    }

    15 -> with(value as DrawScope)
    {
      val c = center
      // The ring radius is 90% of half the smaller side, so a 200×300 area gives 90.
      val base = 0.9f*(size.minDimension/2.0f)
      val orbCore = 9.dp.toPx()
      val p = first as MutableFloatState
      drawOrbRing(base, orbCore, p.floatValue, 0.18f, c, this)
      drawOrbRing(base, 3.dp.toPx(), p.floatValue, 0.95f, c, this)
      drawOrbRing(0.84f*base, 1.6.dp.toPx(), -p.floatValue*1.6f, 0.6f, c, this)
      val activity = second as LockSageActivity
      // The sweeping arc covers 110 degrees and turns at twice the phase; it appears only while
      // levelScale is above 2.
      if(activity.levelScale.floatValue > 2.0f)
      {
        // Rotating highlight arc around the orb.
        val ring = 5.dp.toPx()
        val phase = p.floatValue*2.0f
        rotate(phase, c)
        {
          val a = Brush.sweepGradient(orbColors.map { it.copy(alpha = 1.0f) } + listOf(Color.Red), c)
          val p0 = Offset(c.x - base, c.y - base)
          drawArc(a, 0.0f, 110.0f, false, p0, Size(2.0f*base, 2.0f*base), style = Stroke(ring, cap = StrokeCap.Round))
        }
      }
      val inputLevel = activity.inputLevel
      if(inputLevel.floatValue > 0.04f)
      {
        // The extra ring grows 10% of base per unit of input level, so level 0.5 puts it at
        // 1.09×base.
        drawOrbRing((inputLevel.floatValue*0.1f + 1.04f)*base, 1.5.dp.toPx(), -p.floatValue, 0.5f, c, this)
      }
      Unit
    }

    16 -> with(value as DrawScope)
    {
      val c = center
      val p = (first as MutableFloatState).value
      val orb = 2.6.dp.toPx()
      val base = size.minDimension/2 - 6.dp.toPx()
      val w = second as State<Float>
      drawOrbRing(2.2f*orb + base, 3.4f*orb, p, w.value*0.1f, c, this)
      drawOrbRing(1.2f*orb + base, 1.6f*orb, p, w.value*0.22f, c, this)
      // The black disc covers everything inside base before the main ring and the gray inner
      // stroke are drawn on it.
      drawCircle(Color.Black, base, c)
      drawOrbRing(base, orb, p, 1.0f, c, this)
      drawCircle(Color.Gray.copy(alpha = 0.1f), base - orb*0.9f, c, style = Stroke(0.8.dp.toPx()))
      Unit
    }

    17 ->
    {
      val f = value as Float
      // Stored progress is never below 0.02, even for zero or negative input.
      SongDownloadState.downloadProgress.put(first as String, f.coerceAtLeast(0.02f))
      val h = System.currentTimeMillis(); val j = second as Ref.LongRef
      // The timestamp moves only when more than 400 ms have passed since the last recorded value.
      if(h - j.element > 400L) j.element = h
      Unit
    }

    18 ->
    {
      val h = first as ShakeDetector; val g = second as Context
      val j = g.getSystemService("sensor") as SensorManager; val e = j.getDefaultSensor(1)
      // Nothing is registered when no default sensor exists, but a disposer is still returned.
      if(e != null) j.registerListener(h, e, 2)
      EffectDisposer(19, h, g)
    }

    19 ->
    {
      val c = value as Long?
      (first as SystemViewModel).pendingJapaneseScore = c
      (second as MutableState<ApiClient>).value = ApiClient.Permissive
      Unit
    }

    20 ->
    {
      val sm = (first as Context).getSystemService("sensor") as? SensorManager
      val accel = sm?.getDefaultSensor(1)
      val gravityRef = Ref.FloatRef()
      // Starts from standard gravity in m/s², shared with the listener through the reference.
      gravityRef.element = 9.80665f
      val lastImpulseMs = Ref.LongRef()
      val l = ShakeSensorListener(second as PulseState, gravityRef, lastImpulseMs)
      if(accel != null) sm!!.registerListener(l, accel, 1)
      EffectDisposer(20, sm, l)
    }

    21 ->
    {
      val n = value as Long
      val y = first as Ref.LongRef
      // A negative stored time means no earlier frame is known, so the first frame only records
      // its timestamp.
      if(y.element >= 0L)
      {
        // Frame time in seconds, capped at 0.1 s per frame.
        (second as MutableDoubleState).doubleValue += ((n - y.element)/1E09).coerceAtMost(0.1)
      }
      y.element = n
      Unit
    }

    22 ->
    {
      val k = value as SemanticsPropertyReceiver
      val r = (first as RobotLook).name; val a = (second as AssistantState).name.lowercase()
      // The state name is lowercased and the look name kept as is, joined by a comma and a space.
      k.contentDescription = r + ", " + a
      Unit
    }

    23 ->
    {
      val v = second as View
      val w = value as LayoutCoordinates
      val loc = IntArray(2)
      // If the screen lookup throws, loc stays at 0,0 and only the window position is used.
      runCatching { v.getLocationOnScreen(loc) }
      val y = w.localToWindow(Offset.Zero) + Offset(loc[0].toFloat(), loc[1].toFloat())
      (first as MutableState<Offset>).value = y
      Unit
    }

    24 ->
    {
      val x = value as Int
      val y = (first as (Int) -> Int).invoke(x)
      val base = blendColor(0.35, x, 12111088)
      // The second mix grows with palette darkness: darkness 1 gives a weight of 0.55, darkness 0
      // gives 0.
      blendColor((second as SceneContext).palette.darkness*0.55, y, base)
    }

    25 ->
    {
      val h = value as Int; val roof = blendColor(0.20, (first as Palette2).mapColor(h, 1.0), 1727130)
      // Sky darkness weights the final mix at 0.35 per unit of darkness.
      blendColor((second as Sky).darkness*0.35, roof, 660528)
    }

    else -> with(value as DrawScope)
    {
      val q = size.width
      val center = Offset(q/2.0f, size.height/2.0f)
      val base = size.minDimension*0.62f
      val spread = second as Animatable<Float, *>
      for(b in first as List<Branch>)
      {
        // Each dot moves outward along its angle by spread×reach×base, so it starts at the centre
        // when spread is 0.
        val d = spread.value*(b.reach*base)
        val x = cos(b.angle).toFloat()*d + center.x
        val y = sin(b.angle).toFloat()*d + center.y
        val fall = spread.value*90.dp.toPx()
        // Both the fall and the tip use spread, so the drop grows with its square: spread 0.5
        // lowers a dot by 22.5 dp.
        val tip = Offset(x, spread.value*fall + y)
        val sw = if(b.highlighted) sparkColor else Color.Gray
        // Dots fade to nothing and shrink to half size as spread reaches 1.
        val alpha = (1.0f - spread.value).coerceIn(0.0f, 1.0f)
        val dotColor = sw.copy(alpha = alpha)
        drawCircle(dotColor, (1.0f - spread.value*0.5f)*b.dotSize.toPx(), tip)
      }
      val idleAlpha = ((1.0f - spread.value)*0.35f).coerceAtLeast(0.0f)
      // The ring grows to half of base as spread rises and fades from alpha 0.35 at spread 0.
      drawCircle(sparkColor.copy(alpha = idleAlpha), spread.value*(base*0.5f), center, style = Stroke(3.dp.toPx()))
      Unit
    }
  }
}
