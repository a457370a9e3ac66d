/*
 * Draws an animated pixel scene into a PixelCanvas: a framed area split at centerX into two zones
 * above a yard, a character that walks between spots chosen by the hour, small creatures, a bird,
 * lights and shrubs. render is the per-frame entry. It lays everything out from the canvas size
 * whenever that size changes, draws static fills through a cached pass, then paints the moving and
 * lit parts over them in painter's order. moveTo turns a tap into a light toggle, a poke or a
 * walk, and curveTo feeds the sway state that render samples. The layout fields are set only in
 * render and are zero before the first frame, so taps and paths depend on a frame having been
 * drawn.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import kotlin.collections.EmptyList;
import app.util.MapUtil;
import app.anim.Lerp;
import app.lists.ListUtils;
import app.motion.Easing;
import app.quest.alarm.QuestComparator;
import app.text.Oscillator;
import app.util.Pair2;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import app.ui.screens2.ScreenComposables;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class SceneView implements DrawOps {
	/**
	 * Last canvas size seen; render compares it with the incoming canvas and rebuilds every layout
	 * field, the path, the creatures and the shrub layers when either differs.
	 */
	public int width;
	public int height;
	/**
	 * Layout values derived in render from the canvas size. centerX splits the span from
	 * marginLeft to marginRight into zone 0 on its left and zone 1 on its right, and groundY
	 * bounds both zones from below.
	 */
	public int topPad;
	public int groundY;
	public int marginLeft;
	public int marginRight;
	public int centerX;
	public int midX;
	public int horizonY;
	public int bottomY;
	public int lanes;
	public int laneGap;
	/**
	 * Character position in canvas pixels, advanced toward the head of path by render and reset
	 * inside zone 0 on every relayout.
	 */
	public double posX;
	public double posY;
	/**
	 * True when path still held waypoints after this frame's planning step; drawCharacter reads it
	 * to bob the walk and to hide the idle props.
	 */
	public boolean hasPath;
	/**
	 * Character facing, 1 or -1; drawCharacter mirrors the sprite and places props by it.
	 */
	public int direction = 1;
	/**
	 * Queue of double[2] waypoints; render walks toward element 0 and removes it once within 1
	 * pixel, and buildPath replaces the whole queue.
	 */
	public final ArrayList path = new ArrayList();
	/**
	 * Time before which render does not plan a walk by itself; moveTo pushes it 22 seconds ahead
	 * after a tap-driven walk. -99 lets planning start at once for any frame time above -99.
	 */
	public double nextTimer = -99.0;
	/**
	 * Time of the last tap on the character; drawCharacter shows a rising mark for 1.6 seconds
	 * after it, and -99 keeps that window closed at the start.
	 */
	public double waitTimer = -99.0;
	/**
	 * Sway state shared by the yard strip, the flowers and the shrubs; curveTo writes it and
	 * render reads it through scaleAt and sample.
	 */
	public final SignalState terrain = new SignalState();
	/**
	 * Five Drop2 creatures with seeds 0 to 4, recreated on relayout and moved by drawSpirit.
	 */
	public final ArrayList spirits = new ArrayList();
	/**
	 * hitTime opens the 2.5-second alternate bird pose; lastTap opens the 9-second chat glow and
	 * rising sparks.
	 */
	public double hitTime = -99.0;
	public double lastTap = -99.0;
	/**
	 * Holds the static fills drawn by RenderFills; render passes a key that changes with lighting
	 * intensity and both light flags.
	 */
	public final PixelCanvas batch = new PixelCanvas();
	/**
	 * NaN marks that no frame has been drawn yet, which makes the first dt zero.
	 */
	public double lastTime = Double.NaN;
	/**
	 * List of Shrub, rebuilt on relayout and sorted each frame before drawing.
	 */
	public Object layers = EmptyList.INSTANCE;
	/**
	 * Bird position index 0, 1 or 2, cycled by tapping the bird; getAnchor maps it to a spot and
	 * render picks the bird's palette from it.
	 */
	public int phase;
	/**
	 * A tap on the matching light flips its toggle; render XORs it with the automatic night rule,
	 * so a tap inverts whatever the rule would show.
	 */
	public boolean toggleA;
	public boolean toggleB;
	/**
	 * Per-frame light states produced by that XOR; moveTo never writes them.
	 */
	public boolean showA;
	public boolean showB;

	public SceneView() {
		super();
	}

	/**
	 * Draws one frame. time is in seconds and drives every animation and timer, while hour picks
	 * the sky through PixelScene.skyAt and the character's schedule. The planning and walking step
	 * runs after the flowers and before the character, so the character is painted at its updated
	 * position and shrubs drawn later can cover it.
	 */
	@Override
	public final void render(final PixelCanvas fb, double time, final double hour, final Double p) {
		ArrayList path = this.path;
		ArrayList spirits = this.spirits;
		final int w = fb.width;
		final int h = fb.height;
		// Recompute the layout whenever the canvas size changes
		if (w != this.width || h != this.height) {
			this.width = w;
			this.height = h;
			// Example for a 320 by 200 canvas: topPad = round(11.0) = 11, ground = 100, groundY =
			// 111, panelW = min(275, 150) = 150, marginLeft = 85, marginRight = 235, horizonY =
			// 25, bottomY = 107. The width cap of 1.5 times the upper height gives wide canvases
			// side margins instead of a stretched area.
			this.topPad = PixelScene.roundToInt((double) h * 0.055);
			final int ground = PixelScene.roundToInt((double) h * 0.5);
			this.groundY = (this.topPad + ground);
			final double panelW = Math.min(PixelScene.roundToInt((double) w * 0.86), PixelScene.roundToInt((double) ground * 1.5));
			this.marginLeft = ((w - (int) panelW) / 2);
			this.marginRight = (this.marginLeft + (int) panelW);
			this.centerX = WaveMath.scaledIndexOffset((int) panelW, 0.6, this.marginLeft);
			this.horizonY = (this.topPad + 14);
			this.bottomY = (this.groundY - 4);
			this.lanes = WaveMath.scaledIndexOffset(this.bottomY - this.horizonY, 0.5, this.horizonY);
			// laneGap is lanes + 18, so buildPath's opening height (lanes + laneGap) / 2 + 3 works
			// out to lanes + 12.
			this.laneGap = (this.lanes + 18);
			this.midX = ((this.marginRight + this.centerX) / 2);
			// The character restarts between marginLeft and centerX, 60% of the way down from
			// horizonY; in the example y = 82 * 0.6 + 25 = 74.2.
			this.posX = ((double) (this.marginLeft + this.centerX) / 2.0);
			this.posY = ((double) (this.bottomY - this.horizonY) * 0.6 + (double) this.horizonY);
			// Clearing the path drops waypoints computed for the old layout; clearing spirits lets
			// the loop below recreate them relative to the new one.
			path.clear();
			spirits.clear();

			for (int i = 0; i < 5; ++i) {
				// Start offsets come from hashUnit with the index and fixed salts 71 and 72,
				// scaled by 30 and 26 from getMarginX and getLowerY, so each creature starts at
				// the same relative spot for a given layout.
				spirits.add(new Drop2(PixelScene.hashUnit(i, 71) * 30 + (this.getMarginX() + 14), PixelScene.hashUnit(i, 72) * 26 + (this.getLowerY() + 10), i));
			}
			// Four front shrubs sit at fixed fractions of the canvas and beside the area's edges;
			// the numeric arguments go to Shrub unchanged.
			List frontShrubs = CollectionsKt.listOf(new Shrub[]{
					new Shrub((double) w * 0.02, (double) (h - this.groundY) * 0.95 + (double) this.groundY, 26.0, 81, Shrub.GREEN_PALETTE, null, 12, 0.0, 0.0, 0.0, 928),
					new Shrub((double) w * 1.0, (double) h * 0.99, 24.0, 82, Shrub.STONE_PALETTE, null, 12, 0.0, 0.0, 0.0, 928),
					new Shrub((double) this.marginLeft - 16.0, (double) this.topPad + 20.0, 20.0, 83, Shrub.OLIVE_PALETTE, null, 0, 0.0, 0.0, 0.0, 992),
					new Shrub((double) this.marginRight + 18.0, (double) this.topPad + 44.0, 19.0, 84, Shrub.MOSS_PALETTE, null, 0, 0.0, 0.0, 0.0, 992)});
			List backShrubs;
			// Side shrubs are added only when the left margin exceeds 70 pixels; the 320-wide
			// example has 85 and gets all six, a narrower canvas gets none.
			if (this.marginLeft > 70) {
				Shrub[] sideShrubs = new Shrub[6];
				sideShrubs[0] = new Shrub((double) this.marginLeft * 0.3, (double) h * 0.42, 23.0, 85, Shrub.STONE_PALETTE, null, 12, 0.0, 0.0, 0.0, 928);
				sideShrubs[1] = new Shrub((double) this.marginLeft * 0.62, (double) h * 0.2, 19.0, 86, Shrub.GREEN_PALETTE, null, 0, 0.0, 0.0, 0.0, 992);
				sideShrubs[2] = new Shrub((double) this.marginLeft * 0.12, (double) h * 0.12, 22.0, 87, Shrub.EARTH_PALETTE, null, 0, 0.0, 0.0, 0.0, 992);
				sideShrubs[3] = new Shrub((double) (w - this.marginRight) * 0.55 + (double) this.marginRight, (double) h * 0.5, 24.0, 88, Shrub.GREEN_PALETTE, null, 12, 0.0, 0.0, 0.0, 928);
				sideShrubs[4] = new Shrub((double) (w - this.marginRight) * 0.82 + (double) this.marginRight, (double) h * 0.22, 21.0, 89, Shrub.BLOSSOM_PALETTE, null, 0, 0.0, 0.0, 0.0, 992);
				sideShrubs[5] = new Shrub((double) (w - this.marginRight) * 0.4 + (double) this.marginRight, (double) h * 0.82, 20.0, 90, Shrub.SUNSET_PALETTE, null, 0, 0.0, 0.0, 0.0, 992);
				backShrubs = CollectionsKt.listOf(sideShrubs);
			} else {
				backShrubs = EmptyList.INSTANCE;
			}

			// The draw order is set by the sort in render; this concatenation order survives only
			// among shrubs the comparator treats as equal, since sortedWith keeps ties in place.
			this.layers = CollectionsKt.plus(backShrubs, frontShrubs);
		}

		Sky sky = PixelScene.skyAt(hour);
		Palette2 ob = new Palette2(sky);
		double dt;
		// Frame delta, ignored after a pause or a jump back in time
		if (!Double.isNaN(this.lastTime)) {
			double last = this.lastTime;
			// Example: last = 10.00 and time = 10.02 give dt = 0.02; time = 11.0 (gap 1.0) or time
			// = 9.0 both give dt = 0, so walkers never jump after a stall or a clock reset.
			if (time < last || (dt = time - last) > 0.5) {
				dt = 0.0;
			}
		} else {
			dt = 0.0;
		}

		this.lastTime = time;
		final int shrubX = (this.marginLeft + this.centerX) / 2;
		final int offX = (this.marginRight + this.centerX) / 2;
		// Destination and activity of the character for the current hour
		int[] t;
		// Schedule, each entry giving x, y and an activity kind in t[2]: before 6.5 or from 22.5
		// kind 0 near the upper left; 6.5 to 9 and 17.5 to 19.5 kind 1 beside centerX; 9 to 12
		// kind 2 below groundY; 12 to 14 kind 3 in zone 1; 14 to 17.5 kind 4 below groundY at 66%
		// of the width; 19.5 to 22.5 kind 5 in lower zone 0. Hour 13.0 fails the first two tests
		// and picks kind 3.
		if (!(hour < 6.5) && !(hour >= 22.5)) {
			if (hour < 9.0) {
				t = new int[3];
				t[0] = this.centerX + 13;
				t[1] = this.horizonY + 17;
				t[2] = 1;
			} else if (hour < 12.0) {
				t = new int[3];
				t[0] = PixelScene.roundToInt(this.getMarginX() + 34.0);
				t[1] = PixelScene.roundToInt(this.getLowerY() + 24.0);
				t[2] = 2;
			} else if (hour < 14.0) {
				t = new int[3];
				t[0] = offX - 13;
				t[1] = WaveMath.scaledIndexOffset(this.bottomY - this.horizonY, 0.56, this.horizonY);
				t[2] = 3;
			} else if (hour < 17.5) {
				t = new int[3];
				t[0] = PixelScene.roundToInt((double) this.width * 0.66);
				t[1] = PixelScene.roundToInt((double) (this.height - this.groundY) * 0.52 + (double) this.groundY);
				t[2] = 4;
			} else if (hour < 19.5) {
				t = new int[3];
				t[0] = this.centerX + 13;
				t[1] = this.horizonY + 17;
				t[2] = 1;
			} else {
				t = new int[3];
				t[0] = this.marginLeft + 44;
				t[1] = this.bottomY - 9;
				t[2] = 5;
			}
		} else {
			t = new int[3];
			t[0] = this.marginLeft + 40;
			t[1] = this.horizonY + 14;
			t[2] = 0;
		}

		if (shrubX < 0) {
			t[0] = 0;
		}

		// atSpot means the character has settled at the kind 0 spot: no queued walk, planning
		// allowed, within 3 pixels. It swaps the character for drawRotor and keeps the left light
		// from switching on automatically.
		final boolean atSpot = t[2] == 0 && time > this.nextTimer && path.isEmpty() && Math.hypot(this.posX - (double) t[0], this.posY - (double) t[1]) < 3.0;
		final int z = this.zoneOf(this.posX, this.posY);
		final double night = sky.intensity;
		// Example: night 0.7, character in zone 0, not atSpot and toggleA false give showA true;
		// one tap sets toggleA and turns it off.
		this.showA = (night > 0.4 && z == 0 && !atSpot) != this.toggleA;
		this.showB = (night > 0.4 && z == 1) != this.toggleB;
		final Palette palA = new Palette(ob, this.showA);
		final Palette palB = new Palette(ob, this.showB);
		// The flags occupy separate bits above intensity * 4: intensity 2 with only showA gives 9,
		// with both flags 11.
		int layerKey = ob.intensity() * 4 + (this.showA ? 1 : 0) + (this.showB ? 2 : 0);
		final RenderFills renderFills = new RenderFills(this, fb, ob, palA, palB, w, h, sky);
		this.batch.renderCached(fb, layerKey, renderFills);
		final double dim = 1.0 - night;
		// tilt shears the window light by the sky's hour value; 0.25 gives 5.5, and rows then
		// shift by round((py / 26 + 0.4) * 5.5), from 2 at the top row to 7 at the bottom.
		final double tilt = (0.5 - sky.hour) * 22.0;
		final int[] lampX = new int[]{this.marginLeft + 39, this.marginRight - 15};

		// Light falling through the two windows
		for (int li = 0; li < 2; ++li) {
			int lx = lampX[li];
			final boolean left = lx < this.centerX;
			double alpha;
			// In daylight (dim above 0.2) both windows get strength dim * 0.2; at night a window
			// glows at 0.17 * night only while its zone's light is off, and adds nothing while it
			// is on.
			if (dim > 0.2) {
				alpha = dim * 0.2;
			} else if (left ? !this.showA : !this.showB) {
				alpha = 0.17 * night;
			} else {
				alpha = 0.0;
			}
			int lightColor = dim > 0.2 ? 16773312 : 10466559;

			if (alpha > 0.01) {
				for (int py = 0; py < 26; ++py) {
					for (int px = 0; px < 17; ++px) {
						// Skipping column 8 and row 12 leaves a cross-shaped gap in the 17 by 26
						// patch, and py / 3 moves each group of three rows one more pixel right.
						if (px != 8 && py != 12) {
							final int sx = PixelScene.roundToInt(((double) py / 26.0 + 0.4) * tilt) + (lx - 8 + px);
							int i2 = py / 3 + sx;
							int i3 = this.horizonY + 6 + py;
							// The bounds keep the light inside its own zone, 3 pixels clear of its
							// edges (2 next to centerX on the left), and above bottomY.
							if (i2 > (left ? this.marginLeft : this.centerX) + 3
									&& i2 < (left ? this.centerX - 2 : this.marginRight - 3) && i3 < this.bottomY) {
								int ix = i3 * w + i2;
								int[] pixels = fb.pixels;
								pixels[ix] = PixelScene.blendColor(alpha, pixels[ix], lightColor);
							}
						}
					}
				}
			}
		}

		if (this.showA) {
			TaskScreenKt.drawGlow((double) this.marginLeft + 61.0, (double) this.horizonY + 6.0, 46.0, 38.0, (Math.sin(6 * time) * 0.02 + 0.95) * (0.55 * night), 16760944, fb);
		}

		if (this.showB) {
			TaskScreenKt.drawGlow((double) this.midX + 0.0, (double) this.horizonY + (double) (this.bottomY - this.horizonY) * 0.5, 42.0, 40.0, night * 0.5, 16763008, fb);
		}

		// The chat spot lights during kind 1 hours or for 9 seconds after lastTap; the wisps are
		// drawn either way, at 0.5 while lit and 0.16 otherwise.
		final boolean chatLit = t[2] == 1 || time - this.lastTap < 9.0;
		if (chatLit) {
			double pu = AnimationUtil.addWave(time, 23, 0.1, AnimationUtil.addWave(time, 9, 0.15, 0.7));
			TaskScreenKt.drawGlow((double) this.centerX + 13.0, (double) this.horizonY + 12.0, 15.0, 12.0, Easing.weighted(night, 0.4, 0.25, pu), 16742960, fb);
			fb.setPixel(this.centerX + 12, this.horizonY + 9, 16756800);
			fb.setPixel(this.centerX + 14, this.horizonY + 9, pu > 0.75 ? 16769162 : 16742960);
		}

		ListUtils.drawWisps(fb, (double) this.centerX + 12.0, (double) this.horizonY - 5.0, time, chatLit ? 0.5 : 0.16);
		double sinceTap = time - this.lastTap;
		if (0.0 <= sinceTap && sinceTap <= 9.0) {
			for (int s = 0; s < 6; ++s) {
				double fs = s;
				// Each of the six sparks loops once every 1 / 1.4 ≈ 0.71 seconds, offset by s / 6,
				// rising 12 pixels while its alpha falls from 0.6 to 0.
				double fpx = (fs / 6.0 + 1.4 * time) % 1.0;
				fb.plotBlend(WaveMath.wobble(time * 4, fs, 1.5, 10 * fpx + (this.centerX + 16)), this.horizonY - 3 - 12 * fpx, (1.0 - fpx) * 0.6, 16777215);
			}
		}

		// A strip across the yard: posts at bpL (58% across the area) and bpR (99%, held at least
		// 5 pixels inside the canvas), a line between them whose y follows a half sine through
		// WaveMath.roundScaled, and coloured segments below it.
		int bpY = PixelScene.roundToInt((double) (this.height - this.groundY) * 0.3 + (double) this.groundY);
		int bpL = PixelScene.roundToInt((double) (this.marginRight - this.marginLeft) * 0.58 + (double) this.marginLeft);
		int bpR = Math.min(w - 5, PixelScene.roundToInt((double) (this.marginRight - this.marginLeft) * 0.99 + (double) this.marginLeft));
		TaskScreenKt.drawShadow(fb, (double) bpL + 3.0, (double) bpY + 13.0, 3.0, 1.4, 0.26);
		TaskScreenKt.drawShadow(fb, (double) bpR + 3.0, (double) bpY + 13.0, 3.0, 1.4, 0.26);
		fb.fillRect(bpL, bpY - 2, 2, 15, ob.mapColor(9071172, 1.0));
		fb.fillRect(bpR, bpY - 2, 2, 15, ob.mapColor(9071172, 1.0));
		fb.fillRect(bpL, bpY - 2, 1, 15, ob.mapColor(12097640, 1.0));

		for (int px = bpL; px <= bpR; ++px) {
			fb.setPixel(px, WaveMath.roundScaled(Math.sin((double) (px - bpL) / (bpR - bpL) * 3.141592653589793), 2, bpY), ob.mapColor(15262416, 1.0));
		}

		int[] bu = new int[]{16052454, 15238266, 6987976, 15912778, 16052454, 9095328};
		int bPx = bpL + 5;

		// Segments advance by extra + 9 pixels and stop before bpR - 7; widths cycle 5, 7, 9 with
		// bi % 3 and colours cycle through the six entries of bu. Example: bi = 1 gives extra 2,
		// width 7, and the next segment starts 11 pixels later.
		for (int bi = 0; bPx < bpR - 7; ++bi) {
			int extra = bi % 3 * 2;
			int tall = bi * 5 % 5;
			int segW = extra + 5;
			double sway = this.terrain.scaleAt(time) * this.terrain.sample(bPx, bpY, time);
			int lean = PixelScene.roundToInt(Math.sin((double) (bPx - bpL) / (bpR - bpL) * 3.141592653589793) * 2);
			int segH = tall + 8;

			for (int by = 0; by < segH; ++by) {
				double fy = by;
				double fh = segH;
				// drift is zero on the top row and grows toward the bottom as fy / fh rises,
				// mixing a ripple with the terrain sway so only the lower part moves.
				int drift = PixelScene.roundToInt(fy / fh * Math.sin(fy * 0.5 + 3 * time + bi) * 0.9 + sway * fy / fh * 2.6);

				for (int bx = 0; bx < segW; ++bx) {
					int x = bPx + bx + drift;
					int y = bpY + 1 + lean + by;
					int c;
					// The first column is lightened, and the last column (extra + 4) and last row
					// (tall + 7) are darkened, outlining each segment.
					if (bx == 0) {
						c = PixelScene.blendColor(0.3, bu[bi % 6], 16777215);
					} else if (bx != extra + 4 && by != tall + 7) {
						c = bu[bi % 6];
					} else {
						c = PixelScene.blendColor(0.22, bu[bi % 6], 0);
					}

					fb.setPixel(x, y, ob.mapColor(c, 1.0));
				}
			}

			int gx = segW / 2 + bPx;
			int gy = bpY + segH + 5 + lean;
			fb.blendPixel(0.2, gx + 4, gy, 266266);
			fb.blendPixel(0.2, gx + 5, gy, 266266);
			bPx += extra + 9;
		}

		for (Object o : spirits) {
			// Creatures gather around the character only during kind 2 hours once time has passed
			// nextTimer.
			this.drawSpirit(fb, ob, (Drop2) o, time, dt, t[2] == 2 && time > this.nextTimer);
		}

		int[] bush = new int[]{16232646, 16774872, 15229002, 15912778, 11045620};

		// One flower every 7 pixels across the area, skipping any within 11 pixels of midX; odd
		// indices sit 2 pixels lower. A 150-pixel span gives 21 before the skip.
		int count = (this.marginRight - this.marginLeft) / 7;
		for (int i = 0; i < count; ++i) {
			double px = (double) i * 7.0 + (double) (this.marginLeft + 4);
			if (Math.abs(px - (double) this.midX) < 11.0) {
				continue;
			}

			final double py = (double) this.groundY + 7.0 + (double) (i % 2 * 2);
			final double sway = this.terrain.sample(px, py, time);
			// lean shifts the flower head by the sway sample times scaleAt, and the middle stem
			// pixel moves half as far so the stem bends.
			int lean = PixelScene.roundToInt(this.terrain.scaleAt(time) * sway * 1.2);
			fb.plot(px, py, ob.mapColor(4166708, 1.0));
			fb.plot(px, py - 1.0, ob.mapColor(4166708, 1.0));
			double leanX = lean;
			fb.plot(leanX * 0.5 + px, py - 2.0, Palette2.tint(ob, 5219902));
			int petal = Palette2.tint(ob, bush[i % 5]);
			double tip = px + leanX;
			double mid = py - 4.0;
			fb.plot(tip, mid, Palette2.tint(ob, 16173114));
			fb.plot(tip - 1.0, mid, petal);
			fb.plot(tip + 1.0, mid, petal);
			fb.plot(tip, mid - 1.0, petal);
			fb.plot(tip, mid + 1.0, petal);
		}

		// Planning needs an empty queue, time past nextTimer and more than 3 pixels to the target,
		// so a tap-driven walk is not overridden until its queue empties and 22 seconds pass.
		if (path.isEmpty() && time > this.nextTimer && Math.hypot(this.posX - (double) t[0], this.posY - (double) t[1]) > 3.0) {
			this.buildPath((double) t[0], (double) t[1]);
		}

		boolean empty = path.isEmpty();
		this.hasPath = !empty;
		// Walk towards the next waypoint
		if (!empty) {
			double[] target = (double[]) path.get(0);
			double d = Math.hypot(target[0] - this.posX, target[1] - this.posY);
			// Speed is 21 pixels per second and never overshoots; with dt 0 the character stays
			// put.
			double move = Math.min(d, 21 * dt);
			if (d > 0.01) {
				double fromX = this.posX;
				double toX = target[0];
				double newX = this.posX = (toX - fromX) / d * move + fromX;
				double fromY = this.posY;
				this.posY = (target[1] - fromY) / d * move + fromY;
				// Facing changes only while more than 1 pixel of horizontal distance remains, so
				// mostly vertical legs do not flip the sprite.
				if (Math.abs(toX - newX) > 1.0) {
					this.direction = target[0] > this.posX ? 1 : -1;
				}
			}

			// d is measured before the step, so a waypoint is dropped on the frame that starts
			// within 1 pixel of it, and that frame also lands on it because move equals d.
			if (d < 1.0) {
				path.remove(0);
			}
		}

		if (atSpot) {
			this.drawRotor(fb, palA, time);
		} else {
			// In zone 2 pickTint receives null and falls back to the general colour mapping;
			// inside the area the palette of the character's side of centerX is used.
			this.drawCharacter(fb, this.zoneOf(this.posX, this.posY) == 2 ? null : this.posX < (double) this.centerX ? palA : palB, ob, time, t[2]);
		}

		this.drawBird(fb, this.phase == 2 ? palB : palA, time);
		// This light and the circle below are moveTo's two toggle targets, near marginLeft + 61
		// and at midX 42% down the area; each is drawn bright while its flag is on.
		fb.fillRect(this.marginLeft + 58, this.horizonY - 6, 7, 5, this.showA ? 16773824 : palA.shade(15260864));
		fb.fillRect(this.marginLeft + 59, this.horizonY - 7, 5, 1, this.showA ? 16769696 : palA.shade(13615780));
		fb.fillRect(this.marginLeft + 61, this.horizonY - 1, 1, 3, palA.shade(9071172));
		int bellY = WaveMath.scaledIndexOffset(this.bottomY - this.horizonY, 0.42, this.horizonY);
		fb.fillCircle((double) this.midX + 0.5, (double) bellY + 0.5, 4.2, this.showB ? 16773824 : palB.shade(14207136));
		fb.fillCircle((double) this.midX + 0.5, (double) bellY + 0.5, 2.0, this.showB ? 16777215 : palB.shade(12101248));
		fb.setPixel(this.midX, bellY - 5, palB.shade(4864560));
		// Shrubs are drawn after the character and can cover it; sortedWith returns a new list and
		// leaves layers as it is.
		for (Shrub shrub : (List<Shrub>) CollectionsKt.sortedWith((Iterable) this.layers, new QuestComparator(5))) {
			shrub.drawBase(fb, ob);
			shrub.draw(fb, ob, this.terrain, time);
		}

		// Above night 0.4 the yard gets a glow near midX and seven drifting lights, each shown
		// only while its sine term exceeds 0.05; otherwise four small flyers switch between two
		// wing shapes as sin(16t + 2i) changes sign.
		if (night > 0.4) {
			double glowAlpha = night * 0.6;
			TaskScreenKt.drawGlow((double) this.midX + 12.0, (double) this.groundY + 3.0, 24.0, 18.0, glowAlpha, 16758874, fb);
			fb.fillRect(this.midX + 11, this.groundY - 2, 3, 4, 16773824);
			fb.fillRect(this.midX + 10, this.groundY - 3, 5, 1, 2763312);

			for (int i = 0; i < 7; ++i) {
				double fi = i;
				double x = WaveMath.wander(fi * 7.3, time * 0.12, (double) w, 0.88, (double) w * 0.06, 61);
				final double y = PixelScene.noise(62, 4.1 * fi + time * 0.1) * (h - this.groundY - 12) + (double) (this.groundY + 8);
				if (Math.sin(fi * 2.4 + (PixelScene.hashUnit(i, 63) + 1.1) * time) > 0.05) {
					fb.glow(x, y, 4.5, glowAlpha, 14221178);
					fb.plot(x, y, 16056240);
				}
			}
		} else {
			for (int i = 0; i < 4; ++i) {
				double fi = i;
				double x = WaveMath.wander(fi * 7.3, time * 0.11, (double) w, 0.8, (double) w * 0.1, 61);
				double y = PixelScene.noise(62, fi * 4.1 + 0.09 * time) * (h - this.groundY - 16) + (double) (this.groundY + 10);
				int wingColor = new int[]{16777215, 16175690, 15900872, 10146047}[i];
				fb.plotBlend(x + 2.0, y + 5.0, 0.2, 266266);
				if (Math.sin(16 * time + i * 2) > 0.0) {
					fb.plot(x - 1.0, y, wingColor);
					fb.plot(x + 1.0, y, wingColor);
					fb.plot(x - 1.0, y - 1.0, wingColor);
					fb.plot(x + 1.0, y - 1.0, wingColor);
				} else {
					fb.plot(x, y - 1.0, wingColor);
				}

				fb.plot(x, y, 2763316);
			}
		}
	}

	/**
	 * Paints the fixed details of the area in the given palette, placed from marginLeft, horizonY,
	 * bottomY and centerX, so it needs a prior layout. Its first block is a rectangle centred
	 * between marginLeft and centerX with half-height 15 and half-width r, a one-pixel outline, a
	 * band 3 pixels deep inside it and a diagonal mark wherever |dx| + |dy| is a multiple of 9.
	 */
	public final void drawBuilding(PixelCanvas fb, final Palette palette) {
		int bx = (this.centerX + this.marginLeft) / 2 + 8;
		int by = WaveMath.scaledIndexOffset(this.bottomY - this.horizonY, 0.62, this.horizonY);
		// Example: a zone 90 pixels wide gives min(27, 45 - 8) = 27; one 50 wide gives 17.
		int r = Math.min(27, (this.centerX - this.marginLeft) / 2 - 8);

		for (int dy = -15; dy <= 15; ++dy) {
			for (int dx = -r; dx <= r; ++dx) {
				int c;
				if (Math.abs(dx) != r && Math.abs(dy) != 15) {
					if (Math.abs(dx) <= r - 4 && Math.abs(dy) <= 11) {
						c = (Math.abs(dy) + Math.abs(dx)) % 9 == 0 && Math.abs(dx) < r - 6 ? 15245480 : 12611200;
					} else {
						c = 11032682;
					}
				} else {
					c = 15784136;
				}

				fb.setPixel(bx + dx, by + dy, palette.shade(c));
			}
		}

		// Dotted edges every 2 rows; the loop ends only when dy equals last, so it relies on last
		// being reachable from -15 in steps of 2.
		int last = Oscillator.lastStepElement(-15, 15, 2);
		if (-15 <= last) {
			for (int dy = -15; ; dy += 2) {
				fb.setPixel(bx - r - 1, by + dy, palette.shade(15784136));
				fb.setPixel(bx + r + 1, by + dy, palette.shade(15784136));
				if (dy == last) {
					break;
				}
			}
		}

		fb.fillRect(this.marginLeft + 4, this.horizonY - 11, 21, 4, palette.shade(12904154));
		fb.fillRect(this.marginLeft + 4, this.horizonY - 7, 21, 17, palette.shade(10276800));
		fb.fillRect(this.marginLeft + 14, this.horizonY - 7, 1, 17, palette.shade(6989976));
		fb.fillRect(this.marginLeft + 4, this.horizonY + 9, 21, 2, palette.shade(6989976));
		fb.fillRect(this.marginLeft + 6, this.horizonY - 5, 6, 12, palette.shade(11590864));
		fb.fillRect(this.marginLeft + 17, this.horizonY - 5, 6, 12, palette.shade(11590864));
		fb.setPixel(this.marginLeft + 12, this.horizonY + 1, palette.shade(15912778));
		fb.setPixel(this.marginLeft + 16, this.horizonY + 1, palette.shade(15912778));

		for (int i = 0; i < 23; ++i) {
			fb.blendPixel(0.22, this.marginLeft + 4 + i, this.horizonY + 11, 266266);
		}

		for (int i = 0; i < 27; ++i) {
			fb.blendPixel(0.22, this.marginLeft + 27 + i + 2, this.horizonY + 39, 266266);
		}

		int roof = palette.shade(11041876);
		fb.fillRect(this.marginLeft + 27, this.horizonY - 6, 25, 5, roof);
		fb.fillRect(this.marginLeft + 27, this.horizonY - 6, 25, 1, palette.shade(13213808));
		fb.fillRect(this.marginLeft + 27, this.horizonY - 1, 25, 38, palette.shade(16183526));
		fb.fillRect(this.marginLeft + 32, this.horizonY, 15, 7, palette.shade(16777215));
		fb.fillRect(this.marginLeft + 32, this.horizonY + 6, 15, 1, palette.shade(14209736));

		// A 25 by 27 tiling with an 8-pixel period: rows 0 to 2 form a top band, each tile holds a
		// plus mark three pixels across and three down whose centre gets its own colour, and
		// columns past 21 use a shaded fill.
		for (int row = 0; row < 27; ++row) {
			for (int col = 0; col < 25; ++col) {
				int c;
				int bd = (col + 3) % 8;
				boolean airE = bd == 4 && (row + 2) % 8 == 4;
				if (row < 3) {
					c = 16774894;
				} else if (airE) {
					c = 16773280;
				} else if (3 <= bd && bd <= 5 && (row + 2) % 8 == 4) {
					c = 16777215;
				} else if (bd == 4 && 3 <= (row + 2) % 8 && (row + 2) % 8 <= 5) {
					c = 16777215;
				} else {
					c = col > 21 ? 14189722 : 15769780;
				}

				fb.setPixel(this.marginLeft + 27 + col, this.horizonY + 10 + row, palette.shade(c));
			}
		}

		fb.fillRect(this.marginLeft + 27, this.horizonY + 37, 25, 2, palette.shade(9069120));
		fb.fillRect(this.marginLeft + 56, this.horizonY - 3, 11, 9, palette.shade(13213808));
		fb.fillRect(this.marginLeft + 56, this.horizonY + 6, 11, 3, palette.shade(9069120));
		fb.setPixel(this.marginLeft + 61, this.horizonY + 7, palette.shade(15912778));
		// Drawn only when horizonY + 72 is below bottomY - 20; in the 320 by 200 example 97 is not
		// below 87, so it is skipped.
		if (this.horizonY + 72 < this.bottomY - 20) {
			fb.fillRect(this.marginLeft + 3, this.horizonY + 46, 8, 26, palette.shade(9069120));

			// Eight 2-pixel stripes spaced 3 apart fill the 26-pixel block, each with its own
			// colour.
			for (int i = 0; i < 8; ++i) {
				int spine = new int[]{15229002, 5933768, 15912778, 9095328, 11045620, 16052454, 15238266, 3843738}[i];
				fb.fillRect(this.marginLeft + 4, i * 3 + (this.horizonY + 47), 6, 2, palette.shade(spine));
			}

			fb.fillRect(this.marginLeft + 11, this.horizonY + 47, 1, 26, palette.shade(5913126));
		}

		fb.fillRect(this.marginLeft + 4, this.bottomY - 22, 24, 12, palette.shade(13213808));
		fb.fillRect(this.marginLeft + 4, this.bottomY - 22, 24, 1, palette.shade(14728330));
		fb.fillRect(this.marginLeft + 4, this.bottomY - 10, 24, 4, palette.shade(9069120));
		fb.fillRect(this.marginLeft + 5, this.bottomY - 6, 2, 3, palette.shade(5913126));
		fb.fillRect(this.marginLeft + 25, this.bottomY - 6, 2, 3, palette.shade(5913126));
		fb.fillRect(this.marginLeft + 7, this.bottomY - 19, 7, 5, palette.shade(16052454));
		fb.fillRect(this.marginLeft + 10, this.bottomY - 19, 1, 5, palette.shade(12075054));
		fb.fillRect(this.marginLeft + 17, this.bottomY - 18, 3, 3, palette.shade(5933768));
		fb.fillRect(this.marginLeft + 22, this.bottomY - 17, 5, 4, palette.shade(12085834));

		for (int i = 0; i < 5; ++i) {
			fb.setPixel(this.marginLeft + 22 + i, this.bottomY - 19 - i % 2, palette.shade(5219902));
			fb.setPixel(this.marginLeft + 24, this.bottomY - 21 - i % 2, palette.shade(8833084));
		}

		fb.fillRect(this.marginLeft + 34, this.bottomY - 10, 3, 4, palette.shade(15787728));

		for (int dy = -4; dy < 1; ++dy) {
			for (int dx = -5; dx < 6; ++dx) {
				// Ellipse 11 pixels wide with vertical radius 4.2 centred half a row up, clipped
				// to rows -4 to 0, with three highlight pixels and a darker side past dx = 2.
				if (Math.hypot((double) dx / 5.5, ((double) dy + 0.5) / 4.2) < 1.0) {
					int c;
					if (dx == -2 && dy == -2 || dx == 2 && dy == -3 || dx == 0 && dy == -1) {
						c = 16777215;
					} else if (dx > 2) {
						c = 12071466;
					} else {
						c = 14699066;
					}

					fb.setPixel(this.marginLeft + 35 + dx, this.bottomY - 10 + dy, palette.shade(c));
				}
			}
		}

		int plantX = this.centerX - 8;
		int baseY = this.bottomY;
		int pot = palette.shade(12085834);
		fb.fillRect(this.centerX - 11, this.bottomY - 9, 7, 5, pot);
		fb.fillRect(this.centerX - 11, this.bottomY - 9, 7, 1, palette.shade(14191210));

		for (int leaf = 0; leaf < 7; ++leaf) {
			// Seven leaves fan from -2.9 to -0.2 radians in steps of 0.45, each plotted as 8
			// points outward from the pot, the outer three in another colour.
			double angle = (double) leaf * 0.45 + -2.9;

			for (int step = 1; step < 9; ++step) {
				double cos = Math.cos(angle);
				double dist = step;
				fb.plot(Lerp.project(cos, dist, 1.0, plantX), WaveMath.sineOffset(angle, dist, 1.2, baseY - 10),
						palette.shade(step > 5 ? 8833084 : (leaf % 2 == 0 ? 2783798 : 5219902)));
			}
		}

		int catX = bx - r + 4;
		fb.fillRect(catX, by + 8, 5, 5, palette.shade(12096618));
		fb.fillRect(catX, by + 5, 5, 3, palette.shade(13215864));
		fb.setPixel(catX, by + 4, palette.shade(12096618));
		fb.setPixel(bx - r + 8, by + 4, palette.shade(12096618));
		fb.setPixel(bx - r + 5, by + 6, 1840144);
		fb.setPixel(bx - r + 7, by + 6, 1840144);
		fb.setPixel(bx - r + 6, by + 10, palette.shade(15786176));
	}

	/**
	 * Draws the bird at getAnchor. Within 2.5 seconds after hitTime it switches to an upright pose
	 * built from rectangles with a wing pixel that flicks with sin(8t); otherwise it is an ellipse
	 * that gains one row of height while sin(1.9t) exceeds 0.2.
	 */
	public final void drawBird(PixelCanvas fb, final Palette palette, double time) {
		double[] anchor = this.getAnchor();
		int cx = PixelScene.roundToInt(anchor[0]);
		int cy = PixelScene.roundToInt(anchor[1]);
		int body = palette.shade(15243850);
		int wing = palette.shade(12085802);
		int belly = palette.shade(16181976);
		double sinceHit = time - this.hitTime;
		if (0.0 <= sinceHit && sinceHit <= 2.5) {
			fb.fillRect(cx - 2, cy - 5, 5, 5, body);
			fb.fillRect(cx - 2, cy - 9, 5, 4, body);
			fb.setPixel(cx - 2, cy - 10, body);
			fb.setPixel(cx + 2, cy - 10, body);
			fb.setPixel(cx - 1, cy - 7, 2767402);
			fb.setPixel(cx + 1, cy - 7, 2767402);
			fb.setPixel(cx, cy - 3, belly);
			fb.setPixel(WaveMath.plotThenOffset(cx, 3, fb, cy, wing, cx, 4), cy - (Math.sin(8 * time) > 0.0 ? 1 : 0), wing);
		} else {
			int wf;
			if (Math.sin(1.9 * time) > 0.2) {
				wf = 1;
			} else {
				wf = 0;
			}

			for (int dy = -3 - wf; dy < 3; ++dy) {
				for (int dx = -5; dx < 6; ++dx) {
					if (Math.hypot((double) dx / 5.4, (double) dy / ((double) wf * 0.4 + 3.2)) < 1.0) {
						// The +20 keeps the operand non-negative for every dx and dy in range
						// (lowest 2 * -4 - 5 + 20 = 7), so the % 4 pattern stays regular.
						int c = (dy * 2 + dx + 20) % 4 == 0 ? wing : (dx + dy < -3 ? palette.shade(16168040) : body);
						fb.setPixel(cx + dx, cy + dy, c);
					}
				}
			}

			fb.setPixel(cx - 4, cy - 3, body);
			fb.setPixel(cx - 2, cy - 3 - wf, body);
			fb.setPixel(cx - 3, cy, belly);
			fb.fillRect(cx - 1, cy + 2, 5, 1, wing);
		}
	}

	/**
	 * Spot per bird phase: 0 near the upper left of zone 0, 1 midway across zone 0 at 60% height,
	 * anything else left of midX near bottomY. drawBird and moveTo's tap test both read it, so the
	 * drawn bird and its hit circle move together.
	 */
	public final double[] getAnchor() {
		double var1;
		switch (this.phase) {
			case 0:
				var1 = (double) this.marginLeft + 47.0;
				break;
			case 1:
				var1 = (double) (this.marginLeft + this.centerX) / 2.0 + 9.0;
				break;
			default:
				var1 = (double) this.midX - 12.0;
		}

		double var2;
		switch (this.phase) {
			case 0:
				var2 = (double) this.horizonY + 31.0;
				break;
			case 1:
				var2 = (double) (this.bottomY - this.horizonY) * 0.6 + (double) this.horizonY;
				break;
			default:
				var2 = (double) this.bottomY - 6.0;
		}

		return new double[]{var1, var2};
	}

	/**
	 * Example: marginLeft 85 and a 150-pixel span give 85 + 6 = 91; the floor of 6 applies only
	 * when that sum is smaller.
	 */
	public final double getMarginX() {
		return Math.max(6.0, (double) (this.marginRight - this.marginLeft) * 0.04 + (double) this.marginLeft);
	}

	/**
	 * With height 200 and groundY 111 this is 111 + 0.24 * 89 = 132.36.
	 */
	public final double getLowerY() {
		return (double) (this.height - this.groundY) * 0.24 + (double) this.groundY;
	}

	/**
	 * Draws the character as a 10-pixel-wide, 12-row letter-keyed sprite, an idle prop for the
	 * current activity kind, and a mark after a tap on it. palette may be null, in which case
	 * pickTint routes every colour through the Palette2 mapping.
	 */
	public final void drawCharacter(PixelCanvas fb, final Palette palette, Palette2 ob, double time, int spotKind) {
		int px = PixelScene.roundToInt(this.posX);
		int walk;
		// The bob lifts the sprite one pixel and swaps the leg rows while sin(13t) is positive,
		// only during a walk.
		if (this.hasPath && Math.sin(13 * time) > 0.0) {
			walk = 1;
		} else {
			walk = 0;
		}

		int py = PixelScene.roundToInt(this.posY) - walk;
		TaskScreenKt.drawShadow(fb, this.posX + 1.5, this.posY + 1.0, 5.0, 1.8, 0.26);
		final Map shirt = MapUtil.mapOf(new Pair2[]{
				new Pair2('b', pickTint(palette, ob, 5933768)),
				new Pair2('B', pickTint(palette, ob, 4156068)),
				new Pair2('h', pickTint(palette, ob, 8014384)),
				new Pair2('f', pickTint(palette, ob, 15911328)),
				new Pair2('e', pickTint(palette, ob, 1840144)),
				new Pair2('t', pickTint(palette, ob, 3843738)),
				new Pair2('T', pickTint(palette, ob, 2785400)),
				new Pair2('s', pickTint(palette, ob, 15787728)),
				new Pair2('S', pickTint(palette, ob, 13681316)),
				new Pair2('k', pickTint(palette, ob, 6964784)),
				new Pair2('r', pickTint(palette, ob, 15238266))});
		final String[] base = new String[]{"..bbbbbb..", ".bbbbbbBB.", ".hhffffhh.", ".hfefefhh.", ".hhfrffhh.", "..ttttTT..", ".fttttTTf.", "..ttttTT..", "..ssssSS..", ".sssssSSS."};
		final String[] legA = new String[]{"..ff..ff..", "..kk..kk.."};
		final String[] legB = new String[]{"..ff.ff...", ".kk...kk.."};
		final String[] sprite = (String[]) ArraysKt.plus(base, walk != 0 ? legB : legA);
		boolean flip = this.direction < 0;

		// Letters missing from the map, such as '.', return null and stay transparent. Flipping
		// maps column sx to 9 - sx, the -5 centres the sprite on posX, and sy - length + 1 puts
		// the last row on py.
		for (int sy = 0; sy < sprite.length; ++sy) {
			int rowLength = sprite[sy].length();
			for (int sx = 0; sx < rowLength; ++sx) {
				Integer it = (Integer) shirt.get(sprite[sy].charAt(sx));
				if (it != null) {
					int c = it;
					fb.setPixel(px + (flip ? 9 - sx : sx) - 5, py + sy - sprite.length + 1, c);
				}
			}
		}

		// Props show only while idle: kind 1 a bobbing pixel, 2 five drifting points behind, 4 a
		// block with four falling drops, 5 a small block at cupX; kinds 0 and 3 add nothing.
		if (!this.hasPath) {
			if (spotKind != 1) {
				if (spotKind != 2) {
					if (spotKind != 4) {
						if (spotKind == 5) {
							int cupX = this.direction * 4 + px;
							int cup = pickTint(palette, ob, 16052454);
							fb.fillRect(cupX, py - 6, 4, 3, cup);
							fb.fillRect(this.direction * 4 + px + 1, py - 6, 1, 3, pickTint(palette, ob, 12075054));
						}
					} else {
						fb.fillRect(this.direction * 6 + px - 1, py - 6, 4, 3, pickTint(palette, ob, 6987976));

						for (int drop = 0; drop < 4; ++drop) {
							// Each drop falls 5 pixels every half second, a quarter cycle behind
							// the previous one.
							double fall = (drop / 4.0 + 2 * time) % 1.0 * 5;
							fb.plot(ScreenComposables.offsetAlong(9, fall, (double) this.direction, this.posX), this.posY - 4 + fall, 9095408);
						}
					}
				} else {
					for (int wi = 0; wi < 5; ++wi) {
						double fw = wi;
						double ap = (fw / 5.0 + 1.3 * time) % 1.0;
						double ax = this.posX - 8 - 9 * ap;
						fb.plot(Math.sin(fw * 2.0) * 3 + ax, ap * 7 + (this.posY - 5), pickTint(palette, ob, 15912778));
					}
				}
			} else {
				fb.setPixel(this.direction * 6 + px, py - 7 - (Math.sin(5 * time) > 0.0 ? 1 : 0), pickTint(palette, ob, 13215864));
			}
		}

		double sinceWait = time - this.waitTimer;
		if (0.0 <= sinceWait && sinceWait <= 1.6) {
			int hx = px + 5;
			int hy = WaveMath.riseOffset(sinceWait, 6, py - 17);
			fb.setPixel(hx, hy, 16743066);
			fb.fillRect(hx, WaveMath.plotThenOffset(px, 7, fb, hy, 16743066, hy, 1), 3, 1, 16743066);
			fb.setPixel(px + 6, hy + 2, 16743066);
		}
	}

	/**
	 * Moves and draws one creature. It retargets once within 1.5 pixels of its target and past
	 * nextMove, then walks there at 11 pixels per second; for 1.6 seconds after pokeTime it runs
	 * at 60 and hops. Targets are clamped 5 pixels inside the canvas and to the yard from groundY
	 * + 9.
	 */
	public final void drawSpirit(PixelCanvas fb, Palette2 ob, Drop2 sp, double time, double dt, boolean scatter) {
		boolean bump = time - sp.pokeTime < 1.6;
		double due = sp.nextMove;
		int seed = sp.seed;
		// Pick a new target once the previous one is reached and the wait is over
		if (time >= due && Math.hypot(sp.targetX - sp.x, sp.targetY - sp.y) < 1.5) {
			double step = 3;
			// nextMove comes from WaveMath.scheduleTime seeded per creature, so waits differ; slot
			// changes five times a second, giving hashUnit a fresh input on later retargets.
			sp.nextMove = WaveMath.scheduleTime(step, time + 0.8, seed, (int) (time * step));
			int slot = (int) (5 * time);
			if (scatter) {
				// hashUnit - 0.5 is scaled by 16 and 10 around a point 12 pixels left of and 2
				// below the character.
				sp.targetX = (PixelScene.hashUnit(seed, slot) - 0.5) * 16 + (this.posX - 12);
				sp.targetY = (PixelScene.hashUnit(seed + 9, slot) - 0.5) * 10 + (this.posY + 2);
			} else {
				// Otherwise targets fall in a patch min(70, width / 2) wide from getMarginX + 8
				// and 34 tall from getLowerY + 6.
				sp.targetX = Math.min(70.0, (double) this.width * 0.5) * PixelScene.hashUnit(seed, slot) + (this.getMarginX() + 8);
				sp.targetY = PixelScene.hashUnit(seed + 9, slot) * 34 + (this.getLowerY() + 6);
			}

			sp.targetX = PixelScene.clamp(sp.targetX, 5.0, (double) this.width - 5.0);
			sp.targetY = PixelScene.clamp(sp.targetY, (double) this.groundY + 9.0, (double) this.height - 5.0);
		}

		double d = Math.hypot(sp.targetX - sp.x, sp.targetY - sp.y);
		boolean moving = d >= 1.5 && time >= sp.nextMove - (bump ? 9 : 0);
		// While bumped, the second test moves the creature whenever it is 1.5 pixels or more from
		// its target, whatever nextMove says.
		if (moving || bump && d >= 1.5) {
			double move = Math.min(d, (bump ? 60 : 11) * dt);
			double fromX = sp.x;
			double toX = sp.targetX;
			double newX = sp.x = (toX - fromX) / d * move + fromX;
			double fromY = sp.y;
			sp.y = (sp.targetY - fromY) / d * move + fromY;
			sp.facing = toX > newX ? 1 : -1;
		}

		int px = PixelScene.roundToInt(sp.x);
		int hop = bump ? PixelScene.roundToInt(Math.abs(Math.sin(18 * time + seed)) * 3) : 0;
		int py = PixelScene.roundToInt(sp.y) - hop;
		// Of the starting seeds 0 to 4, seeds 1 and 4 use the second colour pair.
		boolean reel = seed % 3 == 1;

		int body = ob.mapColor(reel ? 12088378 : 16183522, 1.0);
		int shade = ob.mapColor(reel ? 9064998 : 13156526, 1.0);
		TaskScreenKt.drawShadow(fb, sp.x + 1, sp.y + 1.0, 4.0, 1.5, 0.24);
		boolean blink = !moving && !bump && Math.sin(5 * time + seed * 2) > 0.4;
		// facing, 1 or -1, mirrors the tail and head offsets; the extra -1 on the left keeps the
		// 2-pixel-wide head aligned when mirrored.
		int lean = sp.facing;
		fb.fillRect(px - 3, py - 4, 6, 4, body);
		fb.fillRect(px - 2, py - 5, 4, 1, body);
		fb.fillRect(px - 3, py - 1, 6, 1, shade);
		fb.setPixel(px - lean * 4, py - 5, shade);
		fb.setPixel(px - lean * 4, py - 4, body);
		// When idle and the sine exceeds 0.4 the head is drawn low at py - 2 instead of py - 7.
		int headY = blink ? py - 2 : py - 7;
		fb.fillRect(lean * 2 + px - (lean < 0 ? 1 : 0), headY, 2, 3, body);
		fb.setPixel(lean * 4 + px - (lean < 0 ? 1 : 0), headY + 1, ob.mapColor(16166970, 1.0));
		fb.setPixel(lean * 2 + px, headY - 1, ob.mapColor(14692906, 1.0));
		fb.setPixel(lean * 3 + px - (lean < 0 ? 1 : 0), headY, 1840144);
		fb.setPixel(px - 1, py, ob.mapColor(16166970, 1.0));
		fb.setPixel(px + 1, py, ob.mapColor(16166970, 1.0));
		if (bump && hop > 1) {
			fb.setPixel(WaveMath.plotThenShift(py, 6, fb, px - 4, 16777215, px, 4), py - 5, 16777215);
		}
	}

	/**
	 * Replaces the queue with a route to (tx, ty) through the openings between zones: topRoad
	 * links zones 0 and 1 at centerX, sideRoad links zone 1 and the yard at midX across groundY,
	 * and zone 0 to the yard uses both in either direction. The target is always last. Example:
	 * from zone 2 to zone 0 the queue is sideRoad +7, sideRoad -8, topRoad +7, topRoad -6, then
	 * the target.
	 */
	public final void buildPath(double tx, double ty) {
		ArrayList path = this.path;
		path.clear();
		int fromZone = this.zoneOf(this.posX, this.posY);
		int toZone = this.zoneOf(tx, ty);
		double[] topRoad = new double[]{(double) this.centerX + 0.0, (double) (this.lanes + this.laneGap) / 2.0 + (double) 3};
		double[] sideRoad = new double[]{(double) this.midX + 0.0, (double) this.groundY + 0.0};
		if (fromZone != toZone) {
			if (fromZone == 0) {
				path.add(new double[]{topRoad[0] - (double) 6, topRoad[1]});
				path.add(new double[]{topRoad[0] + (double) 7, topRoad[1]});
				if (toZone == 2) {
					path.add(new double[]{sideRoad[0], sideRoad[1] - (double) 8});
					path.add(new double[]{sideRoad[0], sideRoad[1] + (double) 7});
				}
			} else if (fromZone == 1) {
				if (toZone == 0) {
					path.add(new double[]{topRoad[0] + (double) 7, topRoad[1]});
					path.add(new double[]{topRoad[0] - (double) 6, topRoad[1]});
				} else {
					path.add(new double[]{sideRoad[0], sideRoad[1] - (double) 8});
					path.add(new double[]{sideRoad[0], sideRoad[1] + (double) 7});
				}
			} else {
				path.add(new double[]{sideRoad[0], sideRoad[1] + (double) 7});
				path.add(new double[]{sideRoad[0], sideRoad[1] - (double) 8});
				if (toZone == 0) {
					path.add(new double[]{topRoad[0] + (double) 7, topRoad[1]});
					path.add(new double[]{topRoad[0] - (double) 6, topRoad[1]});
				}
			}
		}

		path.add(new double[]{tx, ty});
	}

	/**
	 * Drawn in place of the character at the kind 0 spot: a small block at marginLeft + 39, a
	 * faint ellipse blended at 0.1 that rises a pixel while sin(1.4t) is positive, and three "Z"
	 * glyphs cycling every 1 / 0.35 ≈ 2.9 seconds, moving up and right and blending between two
	 * shades as t runs from 0 to 1.
	 */
	public final void drawRotor(PixelCanvas fb, final Palette palette, double time) {
		int mx = this.marginLeft + 39;
		int my = this.horizonY;
		fb.fillRect(mx - 3, my + 3, 7, 5, palette.shade(8014384));
		fb.fillRect(mx - 2, my + 5, 5, 3, palette.shade(15911328));
		fb.setPixel(mx - 1, my + 6, palette.shade(5913130));
		fb.setPixel(mx + 1, my + 6, palette.shade(5913130));
		double b = Math.sin(1.4 * time);
		int rise;
		if (b > 0.0) {
			rise = 1;
		} else {
			rise = 0;
		}

		for (int h = 0; h < 14; ++h) {
			for (int dx = -5; dx < 6; ++dx) {
				if (Math.hypot((double) dx / 5.5, (double) (h - 7) / 7.5) < 1.0) {
					fb.blendPixel(0.1, mx + dx, my + 10 + h - rise, 16777215);
				}
			}
		}

		for (int i = 0; i < 3; ++i) {
			double t = (i / 3.0 + 0.35 * time) % 1.0;
			PixelScene.drawText(fb, "Z", WaveMath.roundScaled(t, 8, mx + 8), WaveMath.riseOffset(t, 12, my), PixelScene.blendColor(t, palette.shade(16777215), palette.shade(11061436)), 1);
		}
	}

	/**
	 * Points between marginLeft and marginRight with y from topPad to groundY - 2 are 0 left of
	 * centerX and 1 otherwise; all others are 2. With groundY 111, y = 109 is inside and y = 109.5
	 * is zone 2.
	 */
	public final int zoneOf(double x, double y) {
		return !(y > this.groundY - 2) && !(x < this.marginLeft) && !(x > this.marginRight) && !(y < this.topPad)
				? (x < this.centerX ? 0 : 1) : 2;
	}

	/**
	 * Uses the palette's shade when one is given, otherwise maps the base colour at strength 1.0.
	 */
	public static final int pickTint(Palette palette, Palette2 ob, int base) {
		return palette != null ? palette.shade(base) : ob.mapColor(base, 1.0);
	}

	/**
	 * Three stacked bands of width w, 3, 2 and 1 pixel tall; the last takes its colour from the
	 * Palette2 mapping instead of palette.
	 */
	public static final void drawSign(PixelCanvas fb, Palette2 ob, int x, int y, int w, final Palette palette) {
		fb.fillRect(x, y, w, 3, palette.shade(16183004));
		fb.fillRect(x, y + 3, w, 2, palette.shade(14208176));
		fb.fillRect(x, y + 5, w, 1, ob.mapColor(10128496, 1.0));
	}

	/**
	 * Handles a tap; the first match wins: the light near marginLeft + 61 flips toggleA, the
	 * circle at midX flips toggleB, the chat spot sets lastTap, the character sets waitTimer, the
	 * bird advances phase. Otherwise every creature within 16 pixels is poked, and if none is, the
	 * character walks to the tap clamped into its zone.
	 */
	@Override
	public final void moveTo(double x, double y, double time) {
		if (Math.hypot(x - (double) (this.marginLeft + 61), y - ((double) this.horizonY - 2.0)) < 8.0) {
			this.toggleA = !this.toggleA;
		} else if (Math.hypot(x - (double) this.midX, y - ((double) (this.bottomY - this.horizonY) * 0.42 + (double) this.horizonY)) < 8.0) {
			this.toggleB = !this.toggleB;
		} else if (Math.hypot(x - (double) (this.centerX + 12), y - ((double) this.horizonY + 2.0)) < 8.0) {
			this.lastTap = time;
		} else if (Math.hypot(x - this.posX, y - (this.posY - (double) 6)) < 9.0) {
			this.waitTimer = time;
		} else {
			double[] anchor = this.getAnchor();
			if (Math.hypot(x - anchor[0], y - anchor[1]) < 9.0) {
				this.phase = (this.phase + 1) % 3;
				this.hitTime = time;
			} else {
				boolean hit = false;

				for (Object o : this.spirits) {
					Drop2 spirit = (Drop2) o;
					if (Math.hypot(x - spirit.x, y - spirit.y) < 16.0) {
						spirit.pokeTime = time;
						// stepToward gets the creature's coordinate, the tap coordinate and 2.4;
						// targetX adds (hashUnit - 0.5) * 30 to its result, and targetY is raised
						// to at least groundY + 10.
						double z = AnimationUtil.stepToward(spirit.x, x, 2.4, spirit.x);
						spirit.targetX = (PixelScene.hashUnit(spirit.seed, (int) (9 * time)) - 0.5) * 30 + z;
						z = AnimationUtil.stepToward(spirit.y, y, 2.4, spirit.y);
						spirit.targetY = Math.max((double) this.groundY + 10.0, z);
						// With nextMove now and a distant target, drawSpirit starts the move on
						// the next frame without retargeting.
						spirit.nextMove = time;
						hit = true;
					}
				}

				if (!hit) {
					int zone = this.zoneOf(x, y);
					double tx;
					double ty;
					// Zone 0 keeps x 10 and 9 pixels inside its edges and y from horizonY + 44;
					// zone 1 allows y from horizonY + 18; the yard keeps 6 pixels from the canvas
					// sides and y from groundY + 9.
					if (zone == 0) {
						tx = PixelScene.clamp(x, (double) this.marginLeft + 10.0, (double) this.centerX - 9.0);
						ty = PixelScene.clamp(y, 44.0 + (double) this.horizonY, (double) this.bottomY - 4.0);
					} else if (zone == 1) {
						tx = PixelScene.clamp(x, (double) this.centerX + 9.0, (double) this.marginRight - 9.0);
						ty = PixelScene.clamp(y, 18.0 + (double) this.horizonY, (double) this.bottomY - 4.0);
					} else {
						tx = PixelScene.clamp(x, 6.0, (double) this.width - 6.0);
						ty = PixelScene.clamp(y, (double) this.groundY + 9.0, (double) this.height - 4.0);
						if (x < this.marginLeft || x > this.marginRight) {
							ty = Math.max(ty, (double) this.groundY + 9.0);
						}
					}

					this.buildPath(tx, ty);
					// Holds off render's planning for 22 seconds, so the schedule does not pull
					// the character away as soon as it arrives.
					this.nextTimer = (double) 22 + time;
				}
			}
		}

	}

	/**
	 * Has no effect; setWidth, quadTo, addCurve and addArc are empty as well.
	 */
	@Override
	public final void setAlpha(double value) {
	}

	@Override
	public final void setWidth(double value) {
	}

	/**
	 * Feeds a drag into the sway state with strength drag length over 90, clamped to 0.6 to 1.6.
	 * Example: dx 60, dy 80 give 100 / 90 ≈ 1.11; a 20-pixel drag gives 0.22, raised to 0.6.
	 */
	@Override
	public final void curveTo(double x, double y, double dx, double dy, double time) {
		double scale = PixelScene.clamp(Math.hypot(dx, dy) / (double) 90, 0.6, 1.6);
		this.terrain.setup(x, y, dx, dy, time, scale);
	}

	@Override
	public final void quadTo(double var1, double var3, double var5) {
	}

	@Override
	public final void addCurve(double var1, double var3, double var5) {
	}

	@Override
	public final void addArc(double var1, double var3, double var5) {
	}
}
