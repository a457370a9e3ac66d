/*
 * Draws a modal dialog through Compose and hosts its content in a single layout node, and also
 * paints pixel-art textures onto canvases and grids. The dialog path remembers one wrapper per
 * view and density pair and builds its child composition once. A disposable effect tears the
 * wrapper down, and a side effect pushes later changes to the dismiss callback, properties and
 * layout direction into it. The drawing methods write pixels in layers, so later passes overwrite
 * earlier ones. drawTexture paints overlapping rows of scrolling ellipses. drawBlobs paints shaded
 * discs. drawCurves fills a masked region with shaded cells through drawCells and then paints its
 * rim.
 */
package app.dialog;

import app.anim.Easing;
import app.collections.ArrayUtils;
import app.code.ui.PixelCanvas;
import app.compose.LayoutRestartLambda;
import androidx.compose.ui.Modifier;
import app.scene3.SceneContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.math.UiUtilsKt;
import app.scene.PixelScene;
import app.scene.Sky;
import app.ui.components3.WaveMath;
import app.text.Oscillator;
import app.ui.content.ContentLambda;
import app.ui.effects.SideEffectLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.ui.scope.RestartLambda;
import app.ui.window.DialogDisposer;
import app.ui.window.DialogIds;
import app.ui.window.DialogLayoutHost;
import app.ui.window.DialogMeasurePolicy;
import androidx.compose.ui.window.DialogProperties;
import app.ui.window.DialogWrapper;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;

import android.view.View;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.UUID;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class DialogRenderer {

  public static final void dialog(Function0 onDismissRequest, DialogProperties properties, ComposableLambda content, Composer composer, int changed, int defaults) {
    Composer restarted = composer.startRestartGroup(-2032877254);
    int dirty;
    if ((changed & 6) == 0) {
      // Each parameter owns a three-bit slot in the change mask: 4 means the argument changed and
      // 2 means it is the same as last time. onDismissRequest uses bits 1 to 2.
      dirty = (restarted.changedInstance(onDismissRequest) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    int propertiesDefaulted = defaults & 2;
    DialogProperties props = properties;
    if (propertiesDefaulted != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x30) == 0) {
      dirty |= restarted.changed(properties) ? 32 : 16;
    }
    if ((changed & 0x180) == 0) {
      dirty |= restarted.changedInstance(content) ? 256 : 128;
    }
    // Skips only when bit 0 is clear and all three slots carry the unchanged value, and the
    // composer allows skipping.
    if ((dirty & 0x93) == 146 && restarted.getSkipping()) {
      restarted.skipToGroupEnd();
    } else {
      if (propertiesDefaulted != 0) {
        props = new DialogProperties();
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-2032877254, dirty, -1,
            "androidx.compose.ui.window.Dialog (AndroidDialog.android.kt:166)");
      }
      View view = (View) restarted.consume(AndroidCompositionLocals_androidKt.getLocalView());
      Density density = restarted.consume(CompositionLocalsKt.getLocalDensity());
      LayoutDirection layoutDirection = restarted.consume(CompositionLocalsKt.getLocalLayoutDirection());
      CompositionContext parentContext = ComposablesKt.rememberCompositionContext(restarted, 0);
      // Keeps the latest content in state, so the dialog's own composition picks up new content
      // without rebuilding the wrapper.
      State currentContent = SnapshotStateKt.rememberUpdatedState(content, restarted, dirty >> 6 & 0xe);
      // The id is saved across recreation and has no keys, so it stays fixed for the lifetime of
      // this call site.
      UUID dialogId = RememberSaveableKt.rememberSaveable(new Object[0], null, null, DialogIds.newId, restarted, 3072, 6);
      boolean hostChanged = restarted.changed(view) | restarted.changed(density);
      Object remembered = restarted.rememberedValue();
      // The wrapper is rebuilt only on first composition or when the host view or density changes.
      // The other inputs reach the existing wrapper through the side effect below.
      if (hostChanged || remembered == Composer.Companion.getEmpty()) {
        DialogWrapper created = new DialogWrapper(onDismissRequest, props, view, layoutDirection, density, dialogId);
        ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(488261145, true,
            new ContentLambda(currentContent, 2));
        DialogLayoutHost layout = created.dialogLayout;
        // Parent context and content are set on the host before its composition is created.
        layout.setParentCompositionContext(parentContext);
        layout.content.setValue(dialogContent);
        layout.createOnAttach = true;
        layout.createComposition();
        restarted.updateRememberedValue(created);
        remembered = created;
      }
      DialogWrapper wrapper = (DialogWrapper) remembered;
      boolean wrapperChanged = restarted.changedInstance(wrapper);
      Object disposer = restarted.rememberedValue();
      // A new disposer is remembered whenever the wrapper instance changes. The DisposableEffect
      // keyed on the wrapper then disposes the old one.
      if (wrapperChanged || disposer == Composer.Companion.getEmpty()) {
        disposer = new DialogDisposer(wrapper, 0);
        restarted.updateRememberedValue(disposer);
      }
      EffectsKt.DisposableEffect(wrapper, (Function1) disposer, restarted, 0);
      // (dirty & 0xe) == 4 means the dismiss callback changed, and (dirty & 0x70) == 32 means
      // non-defaulted properties changed.
      boolean updateChanged = restarted.changedInstance(wrapper) | (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | restarted.changed(layoutDirection);
      Object update = restarted.rememberedValue();
      if (updateChanged || update == Composer.Companion.getEmpty()) {
        update = new SideEffectLambda(wrapper, onDismissRequest, props, layoutDirection, 6);
        restarted.updateRememberedValue(update);
      }
      EffectsKt.SideEffect((Function0) update, restarted, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    ScopeUpdateScope scope = restarted.endRestartGroup();
    if (scope != null) {
      // Recomposition re-enters with the captured arguments. props may be the instance created for
      // the default.
      scope.updateScope(new RestartLambda(changed, defaults, 4, content, onDismissRequest, props));
    }
  }

  public static final void dialogLayout(Modifier modifier, ComposableLambda content, Composer composer, int changed) {
    Composer restarted = composer.startRestartGroup(-1177876616);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = (restarted.changed(modifier) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= restarted.changedInstance(content) ? 32 : 16;
    }
    // 18 means both slots are unchanged and bit 0 is clear.
    if ((dirty & 0x13) == 18 && restarted.getSkipping()) {
      restarted.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1177876616, dirty, -1,
            "androidx.compose.ui.window.DialogLayout (AndroidDialog.android.kt:464)");
      }
      DialogMeasurePolicy measurePolicy = DialogMeasurePolicy.INSTANCE;
      int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
      CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
      Modifier materialized = ComposedModifierKt.materializeModifier(restarted, modifier);
      Function0 factory = NodeSetters.constructor;
      // Only bits 7 to 9 survive the mask, and those come from content's slot. So content later
      // receives its own slot moved down to bits 1 to 3. For example, an unchanged content slot of
      // 16 arrives as 2.
      int contentChanged = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
      if (restarted.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      restarted.startReusableNode();
      // A node is created while inserting. Otherwise the node from the previous composition is
      // reused.
      if (restarted.getInserting()) {
        restarted.createNode(factory);
      } else {
        restarted.useNode();
      }
      Composer updater = Updater.constructor_impl(restarted);
      Updater.set_impl(updater, measurePolicy, NodeSetters.setMeasurePolicy);
      Updater.set_impl(updater, localMap, NodeSetters.setCompositionLocalMap);
      Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
      // The key hash is written only on insert, or when it differs from the remembered value.
      if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
        Oscillator.updateKeyHash(keyHash, updater, keyHash, setKeyHash);
      }
      Updater.set_impl(updater, materialized, NodeSetters.setModifier);
      content.invoke(restarted, Integer.valueOf(contentChanged >> 6 & 0xe));
      restarted.endNode();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    ScopeUpdateScope scope = restarted.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new LayoutRestartLambda(modifier, content, changed, 2));
    }
  }

  public static final void drawTexture(SceneContext s, int horizon, int baseColor, double warmTint) {
    Sky sky = s.palette.source;
    // Each term peaks at 1 at its hour and falls to 0 at 1.4 hours away. For example, hour 7.3
    // gives 1 - 0.7/1.4 = 0.5. Since 6.6 and 18.0 are 11.4 hours apart, at most one term is
    // nonzero.
    double twilightA = PixelScene.clamp01(1 - Math.abs(sky.hour - 6.6) / 1.4);
    double night = PixelScene.clamp01(1 - Math.abs(sky.hour - 18.0) / 1.4) + twilightA;
    PixelCanvas c = s.canvas;
    int width = c.width;
    int[] topY = new int[width];
    double[] cumCx = new double[width];
    double[] cumCy = new double[width];
    double[] cumRy = new double[width];
    double y = horizon - 2.0;
    int row = 0;
    while (true) {
      int height = c.height;
      // Rows keep being added downward until the band origin passes ten pixels below the canvas.
      if (!(y < height + 10)) {
        return;
      }
      double rowD = row;
      // Row 0 gives depth 1, row 3 gives 0.5, and row 6 and later give 0, so the shading flattens
      // further down.
      double depth = PixelScene.clamp01(1 - rowD / 6.0);
      // The band's constant goes into toneColor's dark argument and baseColor into its light
      // argument.
      int light = toneColor(depth, warmTint, night, baseColor, 0xFFFFFF);
      int mid1 = toneColor(depth, warmTint, night, baseColor, 0xEEF3F8);
      int mid2 = toneColor(depth, warmTint, night, baseColor, 0xD0DAE8);
      int dark1 = toneColor(depth, warmTint, night, baseColor, 0xAEBCD2);
      int dark2 = toneColor(depth, warmTint, night, baseColor, 0x8E9CBA);
      // Ellipses grow with the row: rx is 4 at row 0 and 10.8 at row 2.
      double rx = 3.4 * rowD + 4.0;
      int w = c.width;
      double lanes = 6;
      double span = rx * lanes + w;
      // Lower rows scroll faster. The offset wraps within the span, so ellipses re-enter after
      // leaving.
      double drift = (rowD * 0.35 + 0.4) * s.time % span;
      ArrayUtils.fill(Integer.MAX_VALUE, 0, 6, topY);
      // Keep, per column, the highest ellipse edge of this row's scrolling band
      int lane = 0;
      double cx = 0.0;
      while (cx < span) {
        int laneSeed = row * 53 + lane;
        double jx = PixelScene.noise2(laneSeed, 4);
        double cRx = (jx * jx * 1.3 + 0.5) * rx;
        double cTx = cx + drift;
        // Wraps the scrolled centre back into the span. It then shifts it left by three radii so
        // ellipses can start off the left edge.
        if (cTx > span) cTx -= span;
        cTx = cTx - 3 * rx;
        double cTy = (PixelScene.noise2(laneSeed, 5) - 0.3) * rx * 0.5 + y;
        int xa = PixelScene.roundToInt(cTx - cRx);
        int xb = PixelScene.roundToInt(cTx + cRx);
        int xs = xa;
        if (xs <= xb) do {
          if (xs >= 0 && xs < w) {
            double ddx = xs - cTx;
            // yt is the top of a circle of radius cRx at column xs. A smaller y is higher on the
            // canvas, so that ellipse wins the column. Its centre and radius are stored for
            // shading.
            int yt = PixelScene.roundToInt(cTy - Math.sqrt(Math.max(0.0, cRx * cRx - ddx * ddx)));
            if (yt < topY[xs]) {
              topY[xs] = yt;
              cumCx[xs] = cTx; cumCy[xs] = cTy; cumRy[xs] = cRx;
            }
          }
        } while (xs++ != xb);
        // Steps to the next ellipse by a noise-scaled fraction of rx, so ellipses overlap
        // unevenly.
        cx = (PixelScene.noise2(laneSeed, 6) * 0.9 + 0.55) * rx + cx;
        lane++;
      }
      int bot = Math.min(height, PixelScene.roundToInt(2.6 * rowD + (rx * 1.4 + y + 8)));
      for (int x = 0; x < w; ++x) {
        int yStart = topY[x];
        // A column that no ellipse covered starts filling at the band origin.
        if (yStart == Integer.MAX_VALUE) {
          yStart = PixelScene.roundToInt(y);
        }
        for (int yi = yStart; yi < bot; ++yi) {
          double py = yi;
          double centerY = cumCy[x];
          int color;
          // Only pixels above the winning ellipse's centre get sphere-like shading.
          if (py < centerY && topY[x] != Integer.MAX_VALUE) {
            double pdx = x - cumCx[x];
            double r = cumRy[x];
            // Pixels higher up and to the left of the centre score brighter. For example, 5 pixels
            // above the centre with r = 10 and pdx = 0 gives lit = 0.46, which picks mid2.
            double lit = -((py - centerY) / r * 0.92 + pdx / r * 0.4);
            // The topmost pixel of each column always takes the light rim colour.
            if (yi - yStart < 1) {
              color = light;
            } else if (lit > 0.55) {
              color = mid1;
            } else if (lit > 0.05) {
              color = mid2;
            } else {
              color = dark1;
            }
          } else if (!((py - y) / (4 + rx) < 0.35)) {
            color = dark2;
          } else {
            color = dark1;
          }
          c.setPixel(x, yi, color);
        }
      }
      y = Easing.advance(rowD, 2.4, lanes, y);
      row++;
    }
  }

  public static final int toneColor(double depth, double warmth, double nightLight, int light, int dark) {
    // base runs from 0.12 at depth 1 to 0.37 at depth 0. This lets the glow factor tint shallow
    // rows more.
    double base = (1 - depth) * 0.25 + 0.12;
    int mid = PixelScene.blendColor(0.3 * depth + 0.18, dark, light);
    int warm = PixelScene.blendColor(warmth * 0.72, mid, 0x2A3256);
    // Three blends run in sequence: depth mixes the two inputs, warmth mixes in a fixed cool
    // colour, and the time-of-day glow mixes in a fixed warm colour.
    int ink = PixelScene.blendColor(base * nightLight, warm, 0xFFC8B0);
    return ink;
  }

  public static final void drawBlobs(PixelGrid ink, double cx, double cy, double r, int[] pal, int seed, int blobs) {
    for (int b = 0; b < blobs; ++b) {
      // Successive blobs turn by 2.4 radians, which spreads them around the centre.
      double ang = b * 2.4 + seed;
      // The first blob sits on the centre, is raised by 0.1r and has radius 0.85r. Each other blob
      // is offset by 0.55r, using a vertical factor of 0.6, and gets a noise-derived radius.
      double spread = b == 0 ? 0.0 : r * 0.55;
      double x0 = WaveMath.cosLinear(ang, spread, cx);
      double y0 = WaveMath.sinScaled(ang, spread, 0.6, cy);
      double jitter = b == 0 ? 0.1 * r : 0.0;
      double y1 = y0 - jitter;
      double wob = b == 0 ? 0.85 : WaveMath.noiseOffset(0.2, 0.62, seed, b);
      double rr = wob * r;
      int ya = PixelScene.roundToInt(y1 - rr);
      int yb = PixelScene.roundToInt(y1 + rr);
      int yi = ya;
      if (yi <= yb) do {
        int xa = PixelScene.roundToInt(x0 - rr);
        int xb = PixelScene.roundToInt(x0 + rr);
        int xi = xa;
        if (xi <= xb) do {
          double dx = (xi - x0) / rr;
          double dy = (yi - y1) / rr;
          // The continue jumps to the loop test, so xi still advances past points outside the
          // disc.
          if (dx * dx + dy * dy > 1.0) continue;
          // The light comes from the upper left. pal needs at least four entries, ordered dark to
          // bright.
          double lit = -(dx * 0.6 + dy * 0.8);
          int color;
          if (lit > 0.55 && dx * dx + dy * dy < 0.5) {
            color = pal[3];
          } else {
            color = lit > 0.05 ? pal[2] : lit > -0.5 ? pal[1] : pal[0];
          }
          ink.setPixel(xi, yi, color);
        } while (xi++ != xb);
      } while (yi++ != yb);
    }
    // Four highlight pixels are scattered near the upper left of the cluster.
    for (int spec = 0; spec < 4; ++spec) {
      int sx = PixelScene.roundToInt(cx - r * 0.4 + PixelScene.noise2(seed, spec + 9) * r * 0.6);
      int sy = PixelScene.roundToInt(cy - r * 0.5 + PixelScene.noise2(seed, spec + 19) * r * 0.5);
      ink.setPixel(sx, sy, pal[3]);
    }
  }

  public static final void drawCells(PixelGrid ink, int x0, int y0, int x1, int y1, int seed, double spacing, int[] tones, double origin, Function2<? super Integer, ? super Integer, Boolean> inside) {
    ArrayList<double[]> pts = new ArrayList<double[]>();
    double top = y0;
    double rowY = top - spacing;
    int n = 0;
    // Jittered staggered grid of cell centres
    while (rowY < y1 + spacing) {
      // Odd rows shift by half a spacing. With rows 0.75 spacing apart, this gives a roughly
      // hexagonal layout that extends one spacing beyond the box on every side.
      double shift = n % 2 == 0 ? 0.0 : spacing / 2;
      for (double dx = x0 - spacing + shift; dx < x1 + spacing; dx += spacing) {
        double xx = (PixelScene.noise2(PixelScene.roundToInt(dx), PixelScene.roundToInt(rowY) + seed) - 0.5) * spacing * 0.7 + dx;
        double yy = (PixelScene.noise2(PixelScene.roundToInt(rowY), seed * 3 + PixelScene.roundToInt(dx)) - 0.5) * spacing * 0.5 + rowY;
        pts.add(new double[]{xx, yy});
      }
      rowY += 0.75 * spacing;
      n++;
    }
    int spanX = x1 - x0;
    int gw = spanX + 1;
    int spanY = y1 - y0;
    int cellCount = (spanY + 1) * gw;
    int[] cell = new int[cellCount];
    for (int i = 0; i < cellCount; ++i) {
      // -1 marks pixels outside the mask. The shading pass skips them.
      cell[i] = -1;
    }
    int size = pts.size();
    int[] firstY = new int[size];
    for (int i = 0; i < size; ++i) {
      firstY[i] = Integer.MAX_VALUE;
    }
    boolean[] edge = new boolean[cellCount];
    if (y0 <= y1) {
      int y = y0;
      do {
        if (x0 <= x1) {
          int x = x0;
          do {
            if (inside.invoke(x, y)) {
              double second = Double.MAX_VALUE;
              double best = Double.MAX_VALUE;
              int bi = 0;
              int idx = 0;
              // Every point is checked for every masked pixel. Vertical distance is weighted by
              // 1.25, and points beyond two spacings on either axis are ignored.
              for (double[] p : pts) {
                double ex = x - p[0];
                double ey = (y - p[1]) * 1.25;
                double reach = 2 * spacing;
                if (!(Math.abs(ex) > reach) && !(Math.abs(ey) > reach)) {
                  double d = ey * ey + ex * ex;
                  if (d < best) {
                    bi = idx;
                    second = best;
                    best = d;
                  } else if (d < second) {
                    second = d;
                  }
                }
                ++idx;
              }
              int k = x - x0 + (y - y0) * gw;
              cell[k] = bi;
              // Nearly equidistant to two centres: cell border
              if (Math.sqrt(second) - Math.sqrt(best) < 1.1) {
                edge[k] = true;
              }
              // Records the topmost masked row of each cell, used to darken the cell's upper rim.
              if (y < firstY[bi]) {
                firstY[bi] = y;
              }
            }
          } while (x++ != x1);
        }
      } while (y++ != y1);
    }
    if (y0 <= y1) {
      int y = y0;
      do {
        if (x0 <= x1) {
          int x = x0;
          do {
            int k = x - x0 + (y - y0) * gw;
            int owner = cell[k];
            if (owner >= 0) {
              double[] p = pts.get(owner);
              // The horizontal position of the centre, relative to origin, is scaled by half the
              // box width. With the vertical fraction, it tilts the shade across the box.
              double rx = (p[0] - origin) / Math.max(1.0, spanX / 2.0);
              double ry = PixelScene.clamp01((p[1] - top) / Math.max(1.0, spanY)) * 1.3 + (rx * 1.3 + 1);
              double shade = (PixelScene.noise2(owner, seed + 7) - 0.5) * 1.3 + ry;
              // For example, a centre at the origin and top with noise 0.5 gives shade 1, which
              // picks tones[1]. Within the cell's first two rows it drops to -0.2, which truncates
              // to 0 and picks tones[0].
              if (y - firstY[owner] < 2) {
                shade -= 1.2;
              }
              // The index is clamped, so shades outside the range use the first or last tone.
              int tone = tones[UiUtilsKt.coerceInInt((int) shade, 0, tones.length - 1)];
              if (edge[k]) {
                if (tones.length == 0) {
                  throw new NoSuchElementException("Array is empty.");
                }
                // Border pixels use the last tone blended 0.3 with a fixed near-black colour.
                tone = PixelScene.blendColor(0.3, tones[tones.length - 1], 0x0A0810);
              }
              ink.setPixel(x, y, tone);
            }
          } while (x++ != x1);
        }
      } while (y++ != y1);
    }
  }

  public static final void drawCurves(PixelGrid ink, double cx, double cy, double a, double b, int rim, int seed, int[] dark, int[] mid, int[] light) {
    double top = cy - rim;
    Branch c = new Branch(cx, top, a, b, 0.0, seed);
    // Columns span 1.05 times the half-width, plus one pixel of margin on each side.
    int x0 = PixelScene.roundToInt(cx - a * 1.05) - 1;
    int x1 = PixelScene.roundToInt(cx + a * 1.05) + 1;
    // The cell fill comes first, with a fixed spacing of 8.5 and tones from mid, centred
    // horizontally on cx, so the passes below can paint over it.
    drawCells(ink, x0, PixelScene.roundToInt(top), x1, PixelScene.roundToInt(cy + b) + 2, seed, 8.5, mid, cx, new WaveMask(c, cy, b, cx, a));
    if (x0 <= x1) {
      int x = x0;
      do {
        double e = c.edgeAt(x);
        if (!Double.isNaN(e)) {
          // Two light pixels just below the edge outline the rim. light needs at least three
          // entries.
          ink.setPixel(x, PixelScene.roundToInt(e) + 1, light[1]);
          ink.setPixel(x, PixelScene.roundToInt(e) + 2, light[2]);
        }
      } while (x++ != x1);
    }
    int ya = PixelScene.roundToInt(top - b * 1.05) - 1;
    int yb = PixelScene.roundToInt(top + b * 1.05) + 1;
    if (ya <= yb) {
      int y = ya;
      do {
        if (x0 <= x1) {
          int x = x0;
          do {
            // Inside the shape, pixels within 1.5 above the edge get dark[0]. Pixels whose point
            // two rows up falls outside the shape form a dark[3] top outline. Elsewhere, noise
            // above 0.88 sprinkles dark[3] over dark[2]. dark needs at least four entries.
            if (c.contains(x, y)) {
              double e = c.edgeAt(x);
              double grain = PixelScene.noise2(x * 5 + seed, y * 3);
              ink.setPixel(x, y,
                  !Double.isNaN(e) && y >= e - 1.5 ? dark[0]
                  : !c.contains(x, y - 2) ? dark[3] : grain > 0.88 ? dark[3] : dark[2]);
            }
          } while (x++ != x1);
        }
      } while (y++ != yb);
    }
  }
}
