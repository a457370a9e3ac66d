/*
 * Paints an animated city scene into a 216-pixel-wide PixelCanvas through the Scene callbacks,
 * each filling its own region from hard-coded coordinates and colors. Animation comes only from
 * c.time, used as sine sway and as sawtooth phases such as (t*k)%1, and from c.temperature, which
 * above 0.1 adds warm blends and glows. drawNightSky calls drawHouseAt to draw its moving vehicle,
 * so the two share coordinates. tileColor works apart from the drawing methods: it derives a
 * per-tile color from row and column stripes, then adjusts it by sec, hour, areaFactor and the
 * TileKind ordinal.
 */
package app.city;

import app.code.ui.PixelCanvas;
import app.core.CodedException;
import app.geometry.LineMath;
import app.overlay.WindowGlow;
import app.scene.PixelScene;
import app.scene3.SceneContext;
import app.scene3.SpriteDraw;
import app.util.Pair2;

import static app.math.UiUtilsKt.blendColor;
import static app.math.UiUtilsKt.gridNoise;
import static app.math.UiUtilsKt.roundToInt;
import static app.overlay.OverlayUtilsKt.hangingY;
import static app.overlay.OverlayUtilsKt.lcgNext;
import static app.motion.Easing.plotAndStep;
import static app.ui.components3.WaveMath.phase;
import static app.ui.components3.WaveMath.roundScaled;
import static app.ui.components3.WaveMath.seededNoise;
import static app.ui.components3.WaveMath.sinRound;
import static app.ui.components3.WaveMath.sinSway;
import static app.ui.components3.WaveMath.sinWave;
import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.min;
import static java.lang.Math.sin;

/**
 * Holds no per-instance fields, so the shared INSTANCE and the static palette are its whole state.
 */
public final class ShanghaiScene implements Scene {
    public static final ShanghaiScene INSTANCE = new ShanghaiScene();
    @Override public String getId() {
        return "shanghai";
    }

    @Override public String getDisplayName() {
        return "Shanghai";
    }

    @Override public PixelGrid getPalette() {
        return palette;
    }

    @Override public void drawBackdrop(SceneContext c, int hour) {
        int sky = c.colorOf(0x3A3C42);
        PixelCanvas p = c.canvas; p.fillRect(91,172,8,5,sky);
        for (int i = 0; i < 4; i++) p.fillRect(i*2+92,173,1,3,c.colorOf(0x1C1E22));
        // The speckles appear only for hour 10, 11 and 12, and their positions depend only on i
        // and fixed seeds, never on time, so they do not move between frames.
        if (10 <= hour && hour < 13) for (int i = 0; i < 60; i++) {
            int sx = roundToInt(gridNoise(i, 41)*216), sy = roundScaled(gridNoise(i, 42), 82, 122);
            // k cycles 0,1,2, and only k==0 points get a second pixel one column to the right.
            int[] cols = {0xD8A23A, 0xB8782A, 0xE8C25A}; int k = i%3; p.setPixel(sx,sy,c.colorOf(cols[k]));
            if (k==0) { sx++; p.setPixel(sx,sy,c.colorOf(0xB8782A)); } }
    }
    @Override public void drawSignage(SceneContext c, boolean lit) {
        // When lit, the window value comes from blending by c.temperature; when unlit, one fixed
        // value is used whatever the temperature.
        int glow = lit ? -blendColor(c.temperature, 0x5A4A30, 0xFFD08A) : 0x23262C;
        SpriteDraw.drawBuildingWithDefaults(c, 108, 60, 56, 18, 17, 7, 0x7C7F86, 0x3C3F46, 2, new WindowGlow(glow, 20), null, 2048);
        int gold = c.colorOf(0xD8B04A);
        PixelCanvas p = c.canvas; p.setPixel(96,54,gold);
        p.setPixel(99,54,c.colorOf(0xD8B04A));
        int red = c.colorOf(0xC8302A);
        c.canvas.fillRect(104,48,3,2,red);
    }
    @Override public void drawHorizon(SceneContext c) { SpriteDraw.drawSignpost(c, 168, 96, 0xE8503A); }
    @Override public void drawStars(SceneContext c) {
        for (int i = 0; i < 90; i++) { int x = (int)(gridNoise(i, 51)*216);
            // gridNoise(x/22, 9) is shared by every x in a 22-column band, so a whole band is
            // dropped at once; x within 12 of 117 is also skipped.
            if (abs(x-117) < 13 || gridNoise(x/22, 9) < 0.45) continue;
            int y = 205 + (int)(gridNoise(i, 52)*6);
            c.canvas.setPixel(x,y,c.colorOf(gridNoise(i, 53) > 0.5 ? 0x3A6A2E : 0x4F8A3A)); }
    }
    @Override public void drawMoon(SceneContext c) {
        int[] mx = {124,137}; for (int m = 0; m < 2; m++) { int x = mx[m]; PixelCanvas p = c.canvas;
            p.fillRect(x,94,6,1,c.colorOf(0xB89A52)); p.fillRect(x,95,6,3,c.colorOf(0xD8BA6A));
            p.fillRect(x,98,1,3,c.colorOf(0x8A6E36)); p.fillRect(x+5,98,1,3,c.colorOf(0x8A6E36));
            p.fillRect(x + (x==124?0:5),90,1,4,c.colorOf(0xB89A52)); }
        PixelCanvas p = c.canvas; p.fillRect(131,97,5,1,c.colorOf(0x6A4A2A));
        p.fillRect(132,98,1,3,c.colorOf(0x4A2E20)); p.fillRect(134,98,1,3,c.colorOf(0x4A2E20));
        p.fillRect(132,95,2,2,c.colorOf(0x8A4A2A)); p.setPixel(134,96,c.colorOf(0xF2ECE0)); p.setPixel(135,96,c.colorOf(0xF2ECE0));
        // dt is a sawtooth that rises from 0 toward 1 for non-negative t. At t=1, dt=0.6, so the
        // point sits at y 91 with alpha 0.18, then jumps back down as dt wraps.
        double t = c.time; double dt = (t*0.6)%1.0;
        p.plotBlend(com.google.mediapipe.tasks.components.containers.a_2.b(t, 2, 0.6, 124 + 8.5), 94-5*dt, (1-dt)*0.45, 0xFFFFFF); }
    @Override public void drawBuildings(SceneContext c) {
        PixelCanvas p = c.canvas;
        // Columns 109..125 are skipped, which leaves the gap that the pillars and arch below
        // frame.
        for (int px = 0; px < 216; px++) { if (abs(px-117) < 9) continue;
            // The loop counter is reassigned only from plotAndStep's return value. The stripe test
            // (dy%2*3+px)%6 offsets odd rows by 3, so px=3,dy=1 and px=6,dy=2 both hit it.
            for (int dy = 0; dy < 12; dy = plotAndStep(c,
                    dy==0 ? 0x5A5C62
                    : dy>=10 ? (dy==11 ? (px%3==0 ? 0x555860 : 0x3C3F46) : 0x2A2C32)
                    : dy==7 ? 0xA84A38
                    : (dy%2*3+px)%6==0 ? 0x64676E
                    : gridNoise(px/9,dy/4+5)>0.86 ? 0xB0AEA6 : gridNoise(px/6,dy)>0.5 ? 0x7C7F86 : 0x858890,
                    p, px, 214-dy, dy, 1)) {} }
        int[] mx = {-11, 9};
        for (int k = 0; k < 2; k++) p.fillRect(mx[k]+117,197,3,18,c.colorOf(0xC8C2B4));
        int oy; int ax;
        // The update runs after the body, so it reuses that pass's ax and oy to plot a second
        // pixel one row above the arch pixel.
        for (int a = -11; a < 12; a = plotAndStep(c, 0x9A968C, p, ax, 196-oy, a, 1)) {
            // a=0 gives oy=4, peaking at (117,193); a=±11 gives cos(±π/2)≈0, so oy=0 and the ends
            // rest at row 197 on the pillars.
            oy = roundToInt(cos(a/11.0*PI/2)*4);
            ax = 117+a;
            p.setPixel(ax,197-oy,c.colorOf(0xC8C2B4)); }
        p.fillRect(112,195,11,3,c.colorOf(0xA8201C));
        for (int i = 0; i < 4; i = plotAndStep(c, 0xF0C84A, p, i*2+114, 196, i, 1)) {}
        for (int e = 0; e < 12; e += 2) { int y = 213-e;
            // Marks every other row from 213 up to 203 at x 108 and 125, the edges of the skipped
            // gap.
            p.setPixel(108,y,c.colorOf(0x1E1A1A)); p.setPixel(125,y,c.colorOf(0x1E1A1A)); }
    }
    @Override public void drawFigures(SceneContext c) {
        PixelCanvas p = c.canvas; double t = c.time; int lift = 0;
        for (int f = 0; f < 3; ) { int bx = roundScaled(sin(0.5*t+f*2), 2, f*7+34);
            int step = sin(f*1.7+t*4)>0.6?1:0; int sk = c.colorOf(f==1?0xD8D8DC:0x7A7E88);
            c.canvas.fillRect(bx,200,3,2,sk); int wy = 199+step;
            // The x of the orange pixel is whatever plotAndStep returns when called with bx and a
            // step of 4.
            p.setPixel(plotAndStep(c,0x5A5E68,p,bx+3,wy,bx,4),wy,c.colorOf(0xD88A3A));
            f = plotAndStep(c,0x4A4E58,p,bx-1,201,f,1); }
        double swing = sin(0.4*t); double amp = 5;
        int bx = roundToInt(swing*amp); int rx = bx+84;
        if (sin(amp*t) > 0.6) lift = 1;
        int sk = c.colorOf(0x7A7E88);
        c.canvas.fillRect(rx,188,3,2,sk);
        bx += 87; lift += 187;
        p.setPixel(bx,lift,c.colorOf(0x5A5E68));
        SpriteDraw.drawBadge(c, 170, 202, t, 0xE8A04A); }
    @Override public void drawWater(SceneContext c) {
        PixelCanvas p = c.canvas;
        int[] wx = {8,206}; for (int w = 0; w < 2; w++) { int x0 = wx[w];
            PixelScene.fillCircle(p,x0+9.0,228+1.0,10.0,1.4,0.25);
            // Draws a 36-pixel post at each end, with every 8th row in the alternate color.
            for (int y = 0; y < 36; y = plotAndStep(c,(y%8==0?0x5A5A56:0x8A8A84),p,x0,228-y,y,1)) {}
            p.fillRect(x0-3,194,7,1,c.colorOf(0x4A4A46));
            p.fillRect(x0-2,198,5,1,c.colorOf(0x4A4A46));
            p.fillRect(x0-1,200,3,3,c.colorOf(0x6A6E74)); }
        for (int k = 0; k < 3; k++) for (int r = wx[0]; r <= wx[1]; r++) {
            // Three lines hang between the posts with base rows 194, 196 and 198. The sine factor
            // is 0 at both posts and 1 midway, which is what shapes each line through hangingY.
            p.setPixel(r,roundToInt(hangingY(k,1.5,3,sin((double)(r-wx[0])/(wx[1]-wx[0])*PI),k*2+194)),c.colorOf(0x1E1E22)); }
        for (int s = 0; s < 7; s++) { double f = (s+0.5)/7;
            // Lanterns sit at f=(s+0.5)/7. s=0 gives px 22, and s=3 gives px 107 with arc 213, the
            // lowest point.
            int px = roundToInt((wx[1]-wx[0])*f+wx[0]); double arc = sin(f*PI)*5+208;
            int py = roundToInt(sinWave(1.3*c.time,s,0.5,arc));
            p.setPixel(px,py-1,c.colorOf(0xD8B04A));
            double heat = c.temperature;
            // Above heat 0.1, the blended value is passed on without colorOf; otherwise the fixed
            // color goes through colorOf.
            p.fillRect(px-1,py,3,3,heat>0.1?blendColor(heat,0xC8302A,0xFF7A4A):c.colorOf(0xC8302A));
            p.setPixel(px,py+3,c.colorOf(0xD8B04A));
            if (heat>0.1) PixelScene.drawGlow(px,py+1.0,5.0,4.0,heat*0.3,0xFF8A5A,p);
        } }
    @Override public void drawBushes(SceneContext c) {
        PixelCanvas p = c.canvas;
        int bx = 183; PixelScene.fillCircle(p,bx+6.0,86+1.0,9.0,2.0,0.24);
        p.fillRect(bx,81,11,2,c.colorOf(0xB4B2AC)); p.fillRect(bx,83,11,1,c.colorOf(0x8A8884));
        p.fillRect(bx+1,84,2,3,c.colorOf(0xA84A38)); p.fillRect(bx+8,84,2,3,c.colorOf(0xA84A38));
        p.fillRect(bx+5,77,1,4,c.colorOf(0x8A9AA4)); p.setPixel(bx+4,77,c.colorOf(0x8A9AA4));
        p.fillRect(bx+1,79,4,2,c.colorOf(0xF2ECE0)); p.fillRect(bx+1,79,4,1,c.colorOf(0xC8302A));
        double dt = (c.time*1.2)%1.0; p.plotBlend(bx+4.0,3*dt+78,(1-dt)*0.9,0xBFE0FF);
        // b=0..3 gives x 174, 179, 166 and 171, and odd b sits 3 rows lower.
        for (int b = 0; b < 4; b++) { int bxx = 174+b*5-(b>1?18:0), by = 84+(b%2*3);
            p.fillRect(bxx,by,3,3,c.colorOf(b%2==0?0xA85A3A:0x3A5A8A));
            // Three leaf pixels step upward with an r%2 stagger, box 0 sits one row higher, and
            // only r==1 over box 1 takes the other color.
            for (int r = 0; r < 3; r = plotAndStep(c,(b==1&&r==1)?0xD8302A:0x4A8A34,p,bxx+r,
                by-1-r%2-(b==0?1:0),r,1)) {} }
    }
    @Override public void drawBlossoms(SceneContext c) {
        int[] colors = {0xD87A9A, 0xF2ECE0, 0x2A5A9A, 0xE8B83A, 0x3A8A6A, 0xC8302A};
        PixelCanvas p = c.canvas;
        for (int row = 0; row < 2; row++) { int y0 = row*9+88;
            for (int s = 0; s < 45; ) {
                int px = roundToInt(26*s/44.0+178);
                // Points run from (178,y0) at s=0 to (204,y0+23) at s=44, and every 9th point uses
                // the darker color.
                int py = roundToInt(46*0.5*s/44.0+y0);
                s = plotAndStep(c,(s%9==0?0x8A7A3A:0xC8B46A),p,px,py,s,1); }
            for (int k = 0; k < 5; k++) {
                double d = k;
                // For row 0, k=0..4 gives t01 0.1, 0.29 … 0.86, and row 1 shifts each by 0.05, so
                // all stay inside the branch's 0..1 span.
                double t01 = row*0.05+(0.19*d+0.1);
                int bpx = roundToInt(26*t01+178), bpy = roundToInt(LineMath.along(46,0.5,t01,y0));
                int swayX = roundToInt(sinSway(c.time*1.5+d,row*2,0.7));
                int col = colors[lcgNext(row, 3, k, 6)];
                // Only the second blossom of the first row is large (8×7), and only it gets three
                // stripes at x+1, x+4 and x+7.
                int pw = k==1&&row==0?8:4;
                int x = bpx+swayX, y = bpy+1, ph = pw==8?7:5;
                p.fillRect(x,y,pw,ph,c.colorOf(col));
                p.fillRect(x,y,pw,1,
                    c.colorOf(blendColor(0.3,col,0xFFFFFF)));
                if (pw==8) for (int st = 0; st < 3; st = plotAndStep(c,
                        blendColor(0.45,col,0xFFFFFF),p,st*3+(x+1),bpy+4,st,1)) {} } }
    }
    @Override public void drawHouseAt(SceneContext c, int x0, int groundY) {
        PixelCanvas p = c.canvas; PixelScene.fillCircle(p,x0+6.0,groundY+1.0,8.0,1.6,0.25);
        int[] ends = {x0, x0+11};
        for (int end = 0; end < 2; end++) { int wx = ends[end]; double a;
            // a is set in the body before the update reads it; s=0..9 with a=s·π/5 walks a full
            // turn of radius 2 around (wx, groundY-2).
            for (int s = 0; s < 10; s = plotAndStep(c,0x1A1A1E,p,roundToInt(cos(a)*2.0)+wx,sinRound(a,2.0,groundY-2),s,1)) {
                a = s*PI/5; } }
        int body = c.colorOf(0x2A5A9A); int bx = x0+1; int by = groundY-5;
        p.fillRect(bx,by,9,3,body);
        p.fillRect(bx,by,9,1,c.colorOf(0x4A7ABA));
        int ty = groundY-9;
        p.fillRect(x0+10,ty,1,6,c.colorOf(0x3A3A40));
        p.fillRect(x0+9,groundY-10,3,1,c.colorOf(0x1E1E22));
        int cab = c.colorOf(0xF2C41A); int cx = x0-2;
        p.fillRect(cx,ty,5,4,cab);
        p.fillRect(cx,ty,5,1,c.colorOf(0xF8DC6A));
    }
    @Override public void drawNightSky(SceneContext c) {
        PixelCanvas p = c.canvas;
        // Writes p.pixels directly with stride 216, so the canvas must be 216 wide and hold at
        // least 468 rows.
        for (int y = 218; y < 468; y++) for (int x = 0; x < 216; x++) {
            double n = seededNoise(y,7,x*13,9);
            int col = n > 0.93 ? 0x5A5C62 : n < 0.05 ? 0x3A3C42 : 0x4A4C52;
            if (y==223||y==225) col = 0xD8B23A;
            // This test comes after the y==223/225 band, so rows 218–220 always get the two-tone
            // pattern whatever the noise.
            if (y<221) col = (x+y)%6==0 ? 0x8A8C90 : 0x9C9EA2;
            p.pixels[y*216+x] = c.colorOf(col); }
        int[] bridge = {0xF2C41A,0x2A8AD8,0xF2C41A,0x3AB87A,0x2A8AD8};
        // Bridges repeat every 9 px. For b=0, the ends are 26 and 32 with rings at row 221, and
        // the deck rises to mid 29 at row 218.
        for (int b = 0; b < 5; b++) { int ox = b*9; int left = ox+26, right = ox+32;
            int[] sides = {left, right};
            for (int side = 0; side < 2; side++) { int sx = sides[side]; double a;
                for (int s = 0; s < 8; s = plotAndStep(c,0x1A1A1E,p,roundToInt(cos(a)*1.6)+sx,sinRound(a,1.6,221),s,1)) {
                    a = s*PI/4; } }
            int mid = ox+29;
            p.fillRectSlanted(left,221,mid,218,c.colorOf(bridge[b]));
            p.fillRectSlanted(mid,218,right,221,c.colorOf(bridge[b]));
            p.fillRect(ox+31,216,2,1,c.colorOf(0x2A2A2E)); p.fillRect(ox+28,217,2,1,c.colorOf(0x2A2A2E)); }
        double mx = 156, my = 240; PixelScene.fillCircle(p,9.0+mx,my+1.0,12.0,2.5,0.25);
        p.fillRect(156,232,16,8,c.colorOf(0xD8DCE0)); p.fillRect(156,232,16,1,c.colorOf(0x9AA0A6));
        p.fillRect(157,240,2,2,c.colorOf(0x1E1E22)); p.fillRect(169,240,2,2,c.colorOf(0x1E1E22));
        for (int b = 0; b < 3; b++) { int by = 229-b*2; p.fillRect(158,by,7,2,
            c.colorOf(b%2==0?0xC8A468:0xB48E52)); p.fillRect(158,by,7,1,c.colorOf(0xE0C088)); }
        // chs/3%2 switches color every 3 columns across x 155..172.
        for (int chs = 0; chs < 18; chs++) p.fillRect(155+chs,220,1,3,c.colorOf(chs/3%2==0?0xC8302A:0xF2ECE0));
        p.fillRect(155,223,1,9,c.colorOf(0x8A8A90)); p.fillRect(172,223,1,9,c.colorOf(0x8A8A90));
        double t = c.time;
        for (int s = 0; s < 4; s++) { double dt = phase(s,0.25,t*0.5,1.0); p.plotBlend(sin(t*1.6+s*2)*2+(mx+5.0),my-16.0-9*dt,(1-dt)*0.5,0xFFFFFF); }
        double heat = c.temperature;
        if (heat > 0.1) { p.setPixel(168,224,blendColor(heat,0x5A4A30,0xFFF0B0));
            PixelScene.drawGlow(8.0+mx,my+3.0,14.0,6.0,heat*0.4,0xFFE2A8,p); }
        SpriteDraw.drawCabinWithDefaults(168, 237, 0xF2ECE0, 0, 176, c, false);
        // The vehicle is shown only while travel<1.0, about 1/1.7 of each 1.7/0.06≈28.3 time-unit
        // cycle; travel 0.5 puts rx at 108.
        double travel = (t*0.06)%(1.7); if (travel<1.0){
            int rx=roundToInt(travel*236+-10);drawHouseAt(c,rx,262);SpriteDraw.drawCabinWithDefaults(rx+4,256,0xF2C41A,0,176,c,false);
        }
    }

    @Override public SceneLayer createLayer(double cx, double cy, int ink) { return new com.google.mediapipe.tasks.core.logging.a_2(16); }
    @Override public SceneEffect createParticles(int seed) { return new CloudScene(seed, 1); }
    @Override public SceneLayer createOverlay() { return null; }

    /**
     * Three color lists with 6, 5 and 3 entries.
     */
    public static final PixelGrid palette = new PixelGrid(
        new int[]{0xC8302A,0xF2ECE0,0x2A5A9A,0xE8B83A,0x3A8A6A,0xD87A9A},
        new int[]{0x1C3A22,0x2C5628,0x4A7A30,0x7AA23C,0xAAC656},
        new int[]{0x7A1A18,0xC8302A,0xE8B83A});

    /**
     * Kinds 1, 2 and 12 share one pair, 6 and 7 share another, and every other kind falls to the
     * default.
     */
    @Override public Pair2 getTintFor(int kind) { switch (kind) {
        case 1: case 2: return new Pair2(0xC8CCD4, 0.09);
        case 6: case 7: return new Pair2(0xD8DCD8, 0.07);
        case 12: return new Pair2(0xC8CCD4, 0.09);
        default: return new Pair2(0xD0D2D6, 0.03); } }
    @Override public int tileColor(int column, int row, TileKind bId,
        double sec, double hour, double areaFactor, int seed) {
        // Odd bands of 5 rows shift the stripe by 4. Row 7, column 4 gives stripe 0, a seam, while
        // row 7, column 0 gives stripe 4, a noise blend.
        int b = row/5, stripe = (b%2*4+column)%8;
        int base;
        if (row%5 != 0 && stripe != 0) base = blendColor(seededNoise(b,17,column/8,b),0x8E9096,0x9EA0A6);
        else base = 0x7C7E84;
        if (sec>0.93) base=blendColor(0.5,base,0x4A4C52);
        if (hour>0.8) base=blendColor(0.25,base,0x4E5A62);
        switch (bId.ordinal()) {
        case 0: break;
        case 1:
            // The weight reaches 1 once areaFactor ≥ ~0.917; 0.75 gives 0.6.
            if(areaFactor>0.5)base=blendColor(min((areaFactor-0.5)*2.4,1.0),0x2C5628,0x4A7A30);
            else if(areaFactor>0.42)base=blendColor(0.5,base,0x3A5A2E);break;
        case 2:
            // Cases 2 and 4 replace base outright, discarding the stripe, sec and hour adjustments
            // above.
            if(row%6!=0&&(row/6*13+column)%22!=0)base=blendColor(hour,0xB4B2AC,0xC6C4BE);
            else base=0x7A7C80;break;
        case 3: break;
        case 4:
            if (sec>0.92) base=0x5C5E64;else base=blendColor(hour,0x44464C,0x4E5056);break;
        // Any TileKind ordinal above 4 throws instead of returning a color.
        default: throw new CodedException(false);
        } return base; }
}
