/*
 * Draws a rotating, shaded body onto an Android Canvas. The body, two side parts and a bottom part
 * are drawn as quad meshes, and one flat face carries a grid of glowing cells; draw() runs the
 * whole frame. draw() rebuilds cached meshes, masks and offscreen bitmaps when the scale or the
 * shape changes, and redraws the cell-tile background when the palette changes. Each frame it
 * builds a rotation from the LightParams2 angles and paints the ground shadow, then the parts that
 * lie behind, then the body through an overlay bitmap, then the front or back face, then the parts
 * in front. The static helpers projectPoint, applyViewMatrix and drawFaces share this instance's
 * scratch buffers (vertices, path, matrix, matrixValues, tmpPoint), so calls on one instance must
 * not overlap.
 */
package app.mesh;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import easing.Easing;
import grid.Grid;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import app.text.Oscillator;
import app.geometry.Builder;
import app.animation3.IndexComparator;
import app.ui.components3.WaveMath;

public final class SphereRenderer {
    /**
     * Shape and scale used for the last rebuild; draw() compares the incoming shape by reference
     * and lp.angle against lastAngle to decide whether cached geometry and bitmaps are stale.
     */
    public BlobShape shape;
    public Keyframes meshSet;
    public double lastAngle;
    public BitmapSet bitmaps;
    public Bitmap frontBitmap;
    public Canvas frameCanvas;
    public Bitmap tileBitmap;
    public Bitmap overlayBitmap;
    public Canvas overlayCanvas;
    public Bitmap shadeBitmap;
    public Bitmap halfBitmap;
    public double cellSize;
    public double offsetX;
    public double offsetY;
    /**
     * Comma-joined palette colors that tileBitmap was last drawn for; draw() resets it on every
     * rebuild so the tiles are redrawn at the new frame size.
     */
    public String lastKey = "";
    /**
     * One ARGB value per grid cell, sized width times height at each rebuild and written into
     * shadeBitmap each frame.
     */
    public int[] pixels = new int[0];
    /**
     * The 22 by 14 starting grids are replaced on the first draw, because this.shape starts null
     * and any non-null shape triggers a rebuild.
     */
    public Grid grid = Colors.createGrid(22, 14);
    public Grid shadowGrid = Colors.createGrid(22, 14);
    /**
     * Projected x, y, depth for each mesh vertex, reused by drawFaces; 12288 floats hold 4096
     * vertices, and the array is only ever grown.
     */
    public float[] vertices = new float[12288];
    /**
     * Flag 1 turns on anti-aliasing; every shader, alpha or transfer mode set on this paint is
     * reset after the draw that needs it.
     */
    public final Paint paint = new Paint(1);
    public final Paint strokePaint;
    /**
     * Flags 3 turn on anti-aliasing and bitmap filtering, so the small cell bitmaps are smoothed
     * when stretched.
     */
    public final Paint bitmapPaint;
    public final Path path;
    public final Matrix matrix;
    public final float[] matrixValues;
    /**
     * Scratch output for projectPoint; reused on every call, so it is overwritten before the
     * caller reads it.
     */
    public final double[] tmpPoint;

    /**
     * The stroke paint fills and strokes each face in the same color with round joins, so every
     * quad grows by half the stroke width and neighbouring quads overlap.
     */
    public SphereRenderer() {
        Paint mStrokePaint = new Paint(1);
        mStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint = mStrokePaint;
        bitmapPaint = new Paint(3);
        path = new Path();
        matrix = new Matrix();
        matrixValues = new float[9];
        tmpPoint = new double[3];
    }

    /**
     * Gives the color of one point on a flat side of the body. It transforms (dx, dy, side), with
     * dx mirrored when side is negative to match the mirrored view in applyViewMatrix, normalizes
     * the result and shades palette.primary with it. Callers sample dx or dy at -0.17, 0 and 0.17
     * to build three-stop gradients.
     */
    public static final int computeColor(double[] rotation, int side, double[] normal, RobotGlowSet palette, double dx,
            double dy) {
        MeshGeometry.transformPoint(rotation, (side < 0 ? -1 : 1) * dx, dy, side, normal);
        double nx = normal[0];
        double ny = normal[1];
        double nz = normal[2];
        // Divides by the vector length so Colors.shade receives a unit direction; for example a
        // transformed (0, 0.17, 1) of length about 1.014 becomes roughly (0, 0.168, 0.986).
        double length = Math.sqrt(nz * nz + (ny * ny + nx * nx));
        return Colors.shade(palette.primary, normal[0] / length, normal[1] / length, normal[2] / length);
    }

    /**
     * Projects every vertex of a quad mesh, drops quads whose rotated normal points away, orders
     * the rest by summed corner depth and fills each quad with a color shaded from its rotated
     * normal. The mesh keeps one normal per quad (three floats at face*3) and four vertex indices
     * per quad (at face*4).
     */
    public static final void drawFaces(SphereRenderer renderer, double[] out, double[] rotation, double scale,
            double originX, LightParams2 lp2, double pivotY, double baseY, Canvas canvas, Builder mesh,
            ColorScheme scheme) {
        float[] meshVertices = (float[]) mesh.vertices;
        int vertexCount = meshVertices.length / 3;
        int needed = vertexCount * 3;
        // The shared buffer only grows, so after a large mesh, smaller meshes reuse it and only
        // their first vertexCount entries are valid.
        if (renderer.vertices.length < needed) {
            renderer.vertices = new float[needed];
        }
        for (int v = 0; v < vertexCount; v++) {
            int ix = v * 3;
            int iy = ix + 1;
            int iz = ix + 2;
            projectPoint(rotation, renderer, originX, scale, lp2, pivotY, baseY, meshVertices[ix], meshVertices[iy],
                    meshVertices[iz], out);
            float[] projected = renderer.vertices;
            projected[ix] = (float) out[0];
            projected[iy] = (float) out[1];
            projected[iz] = (float) out[2];
        }
        int[] quads = (int[]) mesh.quads;
        // Face indices go into a list of Long so the Kotlin sort can run with IndexComparator over
        // the depths array; faces that are skipped keep a depth of zero but are never in the list.
        ArrayList<Long> order = new ArrayList<>(quads.length / 4);
        float[] depths = new float[quads.length / 4];
        int faceCount = quads.length / 4;
        float[] normals = (float[]) mesh.normals;
        for (int face = 0; face < faceCount; face++) {
            int n = face * 3;
            // This is the third row of the rotation times the face normal, which is the rotated
            // normal's z component; a face is kept unless that value is below -0.03, so faces seen
            // nearly edge-on still draw.
            double facing = rotation[8] * normals[n + 2] + (rotation[7] * normals[n + 1] + rotation[6] * normals[n]);
            // Skip faces turned away from the viewer.
            if (!(facing < -0.03)) {
                float[] projected = renderer.vertices;
                int q = face * 4;
                // The four depths are summed rather than averaged, which gives the same ordering
                // with one fewer division.
                depths[face] = projected[quads[q] * 3 + 2] + projected[quads[q + 1] * 3 + 2]
                        + projected[quads[q + 2] * 3 + 2] + projected[quads[q + 3] * 3 + 2];
                order.add(Long.valueOf(face));
            }
        }
        if (order.size() > 1) {
            CollectionsKt.sortWith(order, new IndexComparator(depths, 2));
        }
        Paint stroke = renderer.strokePaint;
        // The stroke scales with the projection scale but never drops below 0.6 px: scale 130
        // gives 130/260 = 0.5, so 0.6 is used, and scale 520 gives 2.0.
        stroke.setStrokeWidth((float) Math.max(0.6, scale / 260));
        double[] faceNormal = new double[3];
        Iterator<Long> iterator = order.iterator();
        while (iterator.hasNext()) {
            int face = (int) iterator.next().longValue();
            int n = face * 3;
            // The normal is transformed again here rather than reused from the culling step,
            // because Colors.shade needs all three rotated components.
            MeshGeometry.transformPoint(rotation, normals[n], normals[n + 1], normals[n + 2], faceNormal);
            stroke.setColor(Colors.shade(scheme, faceNormal[0], faceNormal[1], faceNormal[2]));
            Path facePath = renderer.path;
            // rewind clears the shared path but keeps its storage, since it is rebuilt for every
            // face.
            facePath.rewind();
            for (int corner = 0; corner < 4; corner++) {
                int index = quads[face * 4 + corner] * 3;
                float[] projected = renderer.vertices;
                if (corner == 0) {
                    facePath.moveTo(projected[index], projected[index + 1]);
                } else {
                    facePath.lineTo(projected[index], projected[index + 1]);
                }
            }
            facePath.close();
            canvas.drawPath(facePath, stroke);
        }
    }

    /**
     * Sets the canvas matrix so that shape units on the plane z = depth map to screen pixels. It
     * projects the origin and the unit x and y points of that plane and uses the differences as
     * the matrix columns, with the projected origin as the translation. projectPoint is affine, so
     * three points fix the mapping exactly; mirrored flips the x axis to draw the far face.
     */
    public static final void applyViewMatrix(double[] origin, double[] axisX, double[] axisY, SphereRenderer renderer,
            double[] rotation, double originX, double scale, LightParams2 lp2, double pivotY, double baseY,
            Canvas canvas, double depth, boolean mirrored) {
        // origin, axisX and axisY are caller-owned scratch arrays that are filled here and read
        // back straight away.
        projectPoint(rotation, renderer, originX, scale, lp2, pivotY, baseY, 0.0, 0.0, depth, origin);
        projectPoint(rotation, renderer, originX, scale, lp2, pivotY, baseY, mirrored ? -1.0 : 1.0, 0.0, depth, axisX);
        projectPoint(rotation, renderer, originX, scale, lp2, pivotY, baseY, 0.0, 1.0, depth, axisY);
        double x1 = axisX[0];
        double x0 = origin[0];
        double y1 = axisX[1];
        double y0 = origin[1];
        // Android matrix values run scale-x, skew-x, translate-x, skew-y, scale-y, translate-y,
        // then the perspective row, so the y-axis difference fills entries 1 and 4.
        float skewX = (float) (axisY[0] - x0);
        float scaleY = (float) (axisY[1] - y0);
        float[] values = renderer.matrixValues;
        values[0] = (float) (x1 - x0);
        values[1] = skewX;
        values[2] = (float) x0;
        values[3] = (float) (y1 - y0);
        values[4] = scaleY;
        values[5] = (float) y0;
        values[6] = 0.0F;
        values[7] = 0.0F;
        values[8] = 1.0F;
        Matrix viewMatrix = renderer.matrix;
        viewMatrix.setValues(values);
        // setMatrix replaces rather than concatenates, so callers wrap these calls in save and
        // restore to get their previous matrix back.
        canvas.setMatrix(viewMatrix);
    }

    /**
     * Maps a mesh point to screen space: x is scaled by scale and lp2.scaleX and shifted by
     * originX, y is placed at baseY and then scaled by lp2.scaleY about pivotY, and the rotated
     * depth is passed through unscaled for sorting.
     */
    public static final void projectPoint(double[] rotation, SphereRenderer renderer, double originX, double scale,
            LightParams2 lp2, double pivotY, double baseY, double x, double y, double z, double[] out) {
        MeshGeometry.transformPoint(rotation, x, y, z, renderer.tmpPoint);
        double[] rotated = renderer.tmpPoint;
        out[0] = rotated[0] * scale * lp2.scaleX + originX;
        // Example with rotated y 0.5, scale 100, baseY 300, pivotY 350 and scaleY 0.8: (50 + 300 -
        // 350) * 0.8 + 350 = 350, so a point level with the pivot does not move.
        out[1] = (rotated[1] * scale + baseY - pivotY) * lp2.scaleY + pivotY;
        out[2] = rotated[2];
    }

    /**
     * Renders one full frame; includeFace enables the ground shadow and includeShade is passed on
     * to the bottom painter. lp.angle is used as the pixel scale throughout: sizes in shape units
     * are multiplied by it to get bitmap and canvas sizes.
     */
    public final void draw(Canvas ctx, LightParams lp, LightParams2 lp2, RobotState state, AssistantState assistant,
            BlobShape shape, RobotGlowSet palette, boolean includeFace, boolean includeShade) {
        double angle = lp.angle;
        double[] lightDirection = RobotMath.lightDirection;
        // Half extents of the front and back masks, taken 0.075 inside the shape's width and
        // radius.
        double halfWidth = shape.halfWidth - 0.075;
        double halfHeight = shape.radius - 0.075;
        Spring innerSize = RobotMath.innerSize(shape);
        Spring paddedSize = RobotMath.paddedSize(shape);
        AssistantState anchor;
        // Without a state, the assistant state picks the color style; with one, its secondary
        // anchor does, and the assistant is the fallback when that anchor is null.
        if (state == null || (anchor = state.secondaryAnchor) == null) {
            anchor = assistant;
        }
        Map styles = Colors.palettes;
        // getValue throws if the state has no entry in Colors.styles, so every state passed here
        // needs one. The same applies to state.tertiaryAnchor below.
        ShapeData anchorStyle = (ShapeData) MapsKt.getValue(styles, anchor);
        int[] baseColors = anchorStyle.colors;
        if (baseColors == null) {
            baseColors = palette.colors;
        }
        // During the first 0.3 of a transition the colors blend from the tertiary anchor's style;
        // progress 0.15 gives a mix weight of 0.15 / 0.3 = 0.5.
        if (state != null && state.progress < 0.3) {
            int[] previousColors = ((ShapeData) MapsKt.getValue(styles, state.tertiaryAnchor)).colors;
            baseColors = Colors.mixRgb(previousColors == null ? palette.colors : previousColors, baseColors,
                    state.progress / 0.3);
        }

        // Rebuild meshes, masks and the cell grid when the scale or the shape changes.
        if (Math.abs(angle - this.lastAngle) > 0.5 || shape != this.shape) {
            // Any scale change of 0.5 or less reuses the old bitmaps, which are then drawn scaled
            // to the current size.
            this.lastAngle = angle;
            this.shape = shape;
            HashMap meshCache = MeshGeometry.meshCache;
            Keyframes meshes;
            // The mesh cache is a static map shared by every renderer and keyed only by
            // shape.style, so shapes with the same style share their meshes and later size changes
            // within a style do not rebuild them.
            synchronized (meshCache) {
                BubbleState style = shape.style;
                Object cached = meshCache.get(style);
                if (cached == null) {
                    Builder body = MeshGeometry.buildShapeMesh(shape);
                    ArrayList outerRing = MeshGeometry.outerRing;
                    Builder left = MeshGeometry.sweepProfile(outerRing, new double[]{-shape.sideOffset, 0.03, 0.0},
                            new double[]{-1.0, 0.0, 0.0}, 24);
                    Builder right = MeshGeometry.sweepProfile(outerRing, new double[]{shape.sideOffset, 0.03, 0.0},
                            new double[]{1.0, 0.0, 0.0}, 24);
                    Builder bottom = MeshGeometry.sweepProfile(MeshGeometry.innerRing,
                            new double[]{0.0, -shape.radius, 0.0}, new double[]{0.0, -1.0, 0.0}, 14);
                    cached = new Keyframes(body, left, right, bottom);
                    meshCache.put(style, cached);
                }
                meshes = (Keyframes) cached;
            }
            this.meshSet = meshes;
            HashMap bitmapCache = RobotMath.bitmapCache;
            BitmapSet masks;
            synchronized (bitmapCache) {
                BubbleState style = shape.style;
                // Masks are cached per style and rounded scale, written as the style's string
                // form, a colon and the scale rounded to an integer; scales 2.6 and 3.4 therefore
                // share the key ending in ":3".
                String cacheKey = style + ":" + MathKt.roundToInt(angle);
                Object cached = bitmapCache.get(cacheKey);
                if (cached == null) {
                    Spring padded = RobotMath.paddedSize(shape);
                    ShapeSampler outline = new ShapeSampler(shape, 0);
                    ShapeSampler edge = new ShapeSampler(shape, 1);
                    ContactForceField frontField = new ContactForceField(shape, outline, edge, 0);
                    Bitmap frontMask = RobotMath.renderMask(shape, angle, frontField);
                    double[] bands = {-0.12, -0.065, -0.01, 0.045, 0.1};
                    ShapeSampler bandSampler = new ShapeSampler(shape, 2);
                    Bitmap backMask = RobotMath.renderMask(shape, angle,
                            new ContactForceField(shape, bandSampler, bands, 1));
                    // The backdrop gets the same pixel size as the frame bitmap below (padded size
                    // times two times scale, at least 1), so it can be stretched over the frame
                    // without resampling.
                    Bitmap backdrop = RobotMath.createBackdrop(
                            Math.max(1, (int) Math.ceil(padded.position * 2.0 * angle)),
                            Math.max(1, (int) Math.ceil(padded.velocity * 2.0 * angle)));
                    BitmapSet created = new BitmapSet(frontMask, backMask, backdrop);
                    bitmapCache.put(cacheKey, created);
                    cached = created;
                }
                masks = (BitmapSet) cached;
            }
            this.bitmaps = masks;
            Spring padded = RobotMath.paddedSize(shape);
            // Frame size example: a padded half width of 0.6 at scale 100 gives ceil(120) = 120
            // px.
            int frameWidth = Math.max(1, (int) Math.ceil(padded.position * 2.0 * angle));
            int frameHeight = Math.max(1, (int) Math.ceil(padded.velocity * 2.0 * angle));
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap frame = Bitmap.createBitmap(frameWidth, frameHeight, config);
            this.frameCanvas = new Canvas(frame);
            this.frontBitmap = frame;
            // Clearing lastKey makes the palette check below fail for any non-empty color array,
            // so the tile background is redrawn at the new frame size on the same call.
            this.lastKey = "";
            Spring inner = RobotMath.innerSize(shape);
            // One grid cell per cellSize of inner extent: an inner half width of 0.55 with
            // cellSize 0.05 gives ceil(22) = 22 columns.
            Grid cells = Colors.createGrid((int) Math.ceil(inner.position * 2.0 / shape.cellSize),
                    (int) Math.ceil(inner.velocity * 2.0 / shape.cellSize));
            this.grid = cells;
            this.shadowGrid = Colors.createGrid(cells.width, cells.height);
            this.shadeBitmap = Bitmap.createBitmap(this.grid.width, this.grid.height, config);
            this.halfBitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(this.grid.width / 2.0)),
                    Math.max(1, (int) Math.ceil(this.grid.height / 2.0)), config);
            this.pixels = new int[this.grid.width * this.grid.height];
            double cell = shape.cellSize * angle;
            this.cellSize = cell;
            // The offsets center the grid in the frame; a 120 px frame with 22 cells of 5 px
            // leaves (120 - 110) / 2 = 5 px on each side.
            this.offsetX = (frameWidth - this.grid.width * cell) / 2.0;
            this.offsetY = (frameHeight - cell * this.grid.height) / 2.0;
        }

        // The key joins the base colors with commas, so {10, 20, 30} becomes "10,20,30" and any
        // change of color or count changes the key.
        StringBuilder palKey = new StringBuilder();
        palKey.append((CharSequence) "");
        int i = 0;
        for (int it2 : baseColors) {
            if (++i > 1) {
                palKey.append((CharSequence) ",");
            }
            palKey.append((CharSequence) String.valueOf(it2));
        }
        palKey.append((CharSequence) "");
        String key = palKey.toString();
        // The tile bitmap is drawn again only when the key changes, so unchanged colors reuse the
        // old tiles across frames.
        if (!key.equals(this.lastKey)) {
            this.lastKey = key;
            int widthK = this.frontBitmap.getWidth();
            int heightK = this.frontBitmap.getHeight();
            double cell = this.cellSize;
            double originOffsetX = this.offsetX;
            double originOffsetY = this.offsetY;
            double[] tileLight = RobotMath.lightDirection;
            Bitmap tiles = Bitmap.createBitmap(widthK, heightK, Bitmap.Config.ARGB_8888);
            Canvas c2 = new Canvas(tiles);
            Paint fill = new Paint(1);
            fill.setShader(new RadialGradient(widthK * 0.5F, heightK * 0.48F, Math.max(widthK, heightK) * 0.65F,
                    -15657961, -16447993, Shader.TileMode.CLAMP));
            c2.drawRect(0.0F, 0.0F, widthK, heightK, fill);
            fill.setShader(null);
            // Each tile covers 80% of a cell and is inset by the remaining 10% on each side; a 10
            // px cell gives 8 px tiles inset by 1 px.
            double rr = cell * 0.8;
            double d = (cell - rr) / 2;
            // The tile index range reaches past the grid into the frame margins; with offset 10,
            // cell 8 and width 100, x runs from -2 up to ceil(90 / 8) = 12, exclusive.
            int sxx = -(int) Math.ceil(originOffsetX / cell);
            int ex = (int) Math.ceil((widthK - originOffsetX) / cell);
            int sy = -(int) Math.ceil(originOffsetY / cell);
            int eyy = (int) Math.ceil((heightK - originOffsetY) / cell);
            int[] tint = new int[3];
            // Each channel is the base color damped to 12% and lifted by a fixed floor; a red of
            // 200 gives round(24 + 60) = 84. Only the first three colors are read, so the array
            // needs at least three entries.
            tint[0] = MathKt.roundToInt(baseColors[0] * 0.12 + 60);
            tint[1] = MathKt.roundToInt(baseColors[1] * 0.12 + 64);
            tint[2] = MathKt.roundToInt(baseColors[2] * 0.12 + 70);
            fill.setColor(Colors.scaleAlpha(tint, 0.34));
            for (int yy = sy; yy < eyy; yy++) {
                for (int xx = sxx; xx < ex; xx++) {
                    double px = Easing.cellStart(xx, cell, originOffsetX, d);
                    double py2 = Easing.cellStart(yy, cell, originOffsetY, d);
                    c2.drawRect((float) px, (float) py2, (float) (px + rr), (float) (py2 + rr), fill);
                }
            }
            fill.setColor(234881023);
            // The second pass paints a strip along the top of each tile, rr * 0.16 tall but never
            // under 1 px.
            double shadowDepth = Math.max(1.0, rr * 0.16);
            for (int yy = sy; yy < eyy; yy++) {
                for (int xx = sxx; xx < ex; xx++) {
                    double px = Easing.cellStart(xx, cell, originOffsetX, d);
                    double py2 = Easing.cellStart(yy, cell, originOffsetY, d);
                    c2.drawRect((float) px, (float) py2, (float) (px + rr), (float) (py2 + shadowDepth), fill);
                }
            }
            this.tileBitmap = tiles;
        }

        int width = ctx.getWidth();
        int height = ctx.getHeight();
        // The overlay follows the target canvas size and is only reallocated when that size
        // changes.
        if (this.overlayBitmap == null || this.overlayBitmap.getWidth() != width
                || this.overlayBitmap.getHeight() != height) {
            Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            this.overlayCanvas = new Canvas(overlay);
            this.overlayBitmap = overlay;
        }

        double rx = lp2.angleX;
        double ry = lp2.angleY;
        double rz = lp2.angleZ;
        List dirs = MeshGeometry.quadAngles;
        double cx = Math.cos(rx);
        double sx = Math.sin(rx);
        double cy = Math.cos(ry);
        double sy = Math.sin(ry);
        double cz = Math.cos(rz);
        double sz = Math.sin(rz);
        // Rotation about the x and y angles; it is combined with the z angle below, which mixes
        // only the first two rows, so the third row stays vx[6..8] and rotation[8] equals
        // cos(angleX) * cos(angleY).
        double[] vx = {cx, sx * sy, sx * cy, 0.0, cy, -sy, -sx, sy * cx, cx * cy};
        double r0 = vx[0];
        double r3 = vx[3];
        double r1 = vx[1];
        double r4 = vx[4];
        double r2 = vx[2];
        double r5 = vx[5];
        double[] rotation = {cz * r0 - sz * r3, cz * r1 - sz * r4, cz * r2 - sz * r5, r3 * cz + r0 * sz,
                r4 * cz + r1 * sz, cz * r5 + sz * r2, vx[6], vx[7], vx[8]};
        // originX is the horizontal screen position of the body center, and pivotY sits one scaled
        // radius below baseY; projectPoint scales y about pivotY.
        double originX = lp2.shiftX * angle + lp.offsetX;
        double shiftY = lp.offsetY;
        double baseY = shiftY - lp2.shiftY * angle;
        double pivotY = shape.radius * angle + baseY;
        double[] origin = new double[3];
        double[] axisX = new double[3];
        double[] axisY = new double[3];
        ctx.setMatrix(null);
        ctx.drawColor(0, PorterDuff.Mode.CLEAR);
        if (includeFace) {
            // Ground shadow, shrinking and fading as the body lifts.
            double lift = Math.max(0.0, lp2.shiftY);
            double glowY = Oscillator.offsetAt(shape.radius, 0.11, angle, shiftY);
            double glowW = WaveMath.scaledDifference(lift, 0.9, 1.0, angle * shape.halfWidth);
            float glowWFlt = (float) (glowW * lp2.scaleX);
            if (glowWFlt > 0.0F) {
                ctx.save();
                ctx.translate((float) (lp2.shiftX * angle + lp.offsetX), (float) glowY);
                // Scaling y by 0.16 flattens the radial gradient circle into a ground ellipse
                // about the translated center.
                ctx.scale(1.0F, 0.16F);
                double glowA = Math.max(0.0, 1.0 - lift * 1.6) * 0.55;
                int[] glowColors = {Colors.scaleAlpha(new int[]{0, 0, 0}, glowA),
                        Colors.scaleAlpha(new int[]{0, 0, 0}, glowA * 0.45), 0};
                float[] glowStops = {0.0F, 0.55F, 1.0F};
                this.paint.setShader(new RadialGradient(0.0F, 0.0F, glowWFlt, glowColors, glowStops,
                        Shader.TileMode.CLAMP));
                ctx.drawCircle(0.0F, 0.0F, glowWFlt, this.paint);
                this.paint.setShader(null);
                ctx.restore();
            }
        }

        Keyframes meshes = this.meshSet;
        double[] leftPoint = new double[3];
        // Sample points just outside each side part and at the bottom; the sign of their rotated
        // depth decides whether each part is painted before or after the body.
        MeshGeometry.transformPoint(rotation, -shape.sideOffset - 0.05, 0.03, 0.0, leftPoint);
        double leftDepth = leftPoint[2];
        double[] rightPoint = new double[3];
        MeshGeometry.transformPoint(rotation, shape.sideOffset + 0.05, 0.03, 0.0, rightPoint);
        double rightDepth = rightPoint[2];
        double[] bottomPoint = new double[3];
        MeshGeometry.transformPoint(rotation, 0.0, -shape.radius, 0.0, bottomPoint);
        boolean bottomBehind = bottomPoint[2] < -0.012;
        double[] projected = new double[3];
        // The bottom painter is invoked exactly once: before the body when the bottom point's
        // depth is below -0.012, otherwise at the very end.
        RobotDrawAction bottomPainter = new RobotDrawAction(this, ctx, angle, lp2, rotation, palette, state, anchorStyle,
                meshes, includeShade, originX, pivotY, baseY);
        if (bottomBehind) {
            bottomPainter.invoke();
        }
        // Side parts with negative depth are painted first so the body covers them; the matching
        // calls with depth of zero or more come after the face.
        if (leftDepth < 0.0) {
            drawFaces(this, projected, rotation, angle, originX, lp2, pivotY, baseY, ctx, meshes.tweenY,
                    palette.secondary);
        }
        if (rightDepth < 0.0) {
            drawFaces(this, projected, rotation, angle, originX, lp2, pivotY, baseY, ctx, meshes.tweenZ,
                    palette.secondary);
        }
        // The body is drawn into its own bitmap so the grain pass below can use SRC_ATOP and tint
        // only pixels the body covers.
        Canvas overlay = this.overlayCanvas;
        overlay.setMatrix(null);
        overlay.drawColor(0, PorterDuff.Mode.CLEAR);
        drawFaces(this, projected, rotation, angle, originX, lp2, pivotY, baseY, overlay, meshes.tweenX,
                palette.primary);
        double backTilt = rotation[8];
        double halfThickness = shape.angle / 2;
        int arcSide;
        // The flat faces lie at z = plus or minus half of shape.angle, and the sign of rotation[8]
        // shows which one faces the viewer; within 0.005 of edge-on neither is drawn.
        if (Math.abs(backTilt) > 0.005) {
            arcSide = backTilt > 0.0 ? 1 : -1;
        } else {
            arcSide = 0;
        }
        if (arcSide != 0) {
            // Mirroring the view for the negative side keeps its gradients oriented as on the
            // positive side, matching the flipped dx in computeColor.
            applyViewMatrix(origin, axisX, axisY, this, rotation, originX, angle, lp2, pivotY, baseY, overlay,
                    arcSide * halfThickness, arcSide < 0);
            double[] normal = new double[3];
            this.path.rewind();
            shape.appendPath(0.073, this.path);
            int[] vertical = new int[3];
            // Three shades sampled across the face height give a vertical gradient; a horizontal
            // one is then laid over it at half alpha.
            vertical[0] = computeColor(rotation, arcSide, normal, palette, 0.0, -0.17);
            vertical[1] = computeColor(rotation, arcSide, normal, palette, 0.0, 0.0);
            vertical[2] = computeColor(rotation, arcSide, normal, palette, 0.0, 0.17);
            Shader.TileMode clamp = Shader.TileMode.CLAMP;
            this.paint.setShader(new LinearGradient(0.0F, (float) -halfHeight, 0.0F, (float) halfHeight, vertical,
                    new float[]{0.0F, 0.5F, 1.0F}, clamp));
            overlay.drawPath(this.path, this.paint);
            int[] horizontal = new int[3];
            horizontal[0] = computeColor(rotation, arcSide, normal, palette, -0.17, 0.0);
            horizontal[1] = computeColor(rotation, arcSide, normal, palette, 0.0, 0.0);
            horizontal[2] = computeColor(rotation, arcSide, normal, palette, 0.17, 0.0);
            this.paint.setShader(new LinearGradient((float) -halfWidth, 0.0F, (float) halfWidth, 0.0F, horizontal,
                    new float[]{0.0F, 0.5F, 1.0F}, clamp));
            // Alpha 128 blends the horizontal gradient about half over the vertical one, and the
            // alpha is set back to 255 straight after.
            this.paint.setAlpha(128);
            overlay.drawPath(this.path, this.paint);
            this.paint.setAlpha(255);
            this.paint.setShader(null);
        }
        overlay.setMatrix(null);
        Bitmap grain = (Bitmap) RobotMath.grain.getValue();
        Shader.TileMode repeat = Shader.TileMode.REPEAT;
        // The grain tiles in both directions and is anchored at (originX, baseY), so it moves with
        // the body rather than staying fixed on screen.
        Shader grainShader = new BitmapShader(grain, repeat, repeat);
        Matrix grainMatrix = new Matrix();
        grainMatrix.setTranslate((float) originX, (float) baseY);
        grainShader.setLocalMatrix(grainMatrix);
        this.paint.setShader(grainShader);
        // SRC_ATOP paints the grain only where the overlay already has body pixels and leaves the
        // transparent area empty.
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        overlay.drawRect(0.0F, 0.0F, width, height, this.paint);
        this.paint.setXfermode(null);
        this.paint.setShader(null);
        ctx.setMatrix(null);
        // The overlay is composited at the identity matrix because it was drawn in screen pixels.
        ctx.drawBitmap(this.overlayBitmap, 0.0F, 0.0F, null);
        BitmapSet masks = this.bitmaps;
        if (arcSide > 0) {
            // Front face. The outer save is undone by restoreToCount at the end; a second save
            // brackets the clip so the front mask after it is drawn unclipped.
            int third = ctx.save();
            applyViewMatrix(origin, axisX, axisY, this, rotation, originX, angle, lp2, pivotY, baseY, ctx,
                    halfThickness, false);
            this.path.rewind();
            shape.appendPath(0.12, this.path);
            this.paint.setColor(-16382199);
            ctx.drawPath(this.path, this.paint);
            // The dark plate uses the 0.12 outline and the clip uses the 0.142 outline; the cells
            // and sheen stay inside the clip.
            ctx.save();
            this.path.rewind();
            shape.appendPath(0.142, this.path);
            ctx.clipPath(this.path);
            Grid cells = this.grid;
            float[] levels = (float[]) cells.data;
            int columns = cells.width;
            int rows = cells.height;
            j7.p_2.t0(levels);
            Grid lit;
            // With no state, a fixed Transform fills the grid; with a state, its secondary anchor
            // and params fill it.
            if (state == null) {
                Colors.fill(assistant, this.grid, new Transform(0.4, 0.0, 55));
                lit = this.grid;
            } else {
                Colors.fill(state.secondaryAnchor, this.grid, state.params);
                if (state.progress < 0.3) {
                    // Cross-fade from the previous pattern while the transition runs.
                    j7.p_2.t0((float[]) this.shadowGrid.data);
                    Transform params = state.params;
                    // The previous pattern is filled into shadowGrid with a radius 10 larger and
                    // then mixed with the current levels by a weight that rises from 0 to 1 over
                    // the first 0.3 of progress.
                    Colors.fill(state.tertiaryAnchor, this.shadowGrid,
                            Transform.copy(params, 0.0, 0.0, params.radius + 10, 3));
                    float weight = (float) (state.progress / 0.3);
                    int count = levels.length;
                    for (int len = 0; len < count; len++) {
                        float scaled = levels[len] * weight;
                        levels[len] = Oscillator.mix(1, weight, ((float[]) this.shadowGrid.data)[len], scaled);
                    }
                    if (state.progress < 0.13) {
                        // Glitch: shift rows sideways and light up scattered cells.
                        double measure = Math.floor(state.speed * 30);
                        for (int row = 0; row < rows; row++) {
                            // measure steps only when state.speed crosses a multiple of 1/30, so
                            // the row shifts and sparkles hold still between steps.
                            int shift = (int) Math.floor(
                                    WaveMath.sinShiftedLinear(row * 78.2, measure * 12.9, 0.5, 0.5) * 3) - 1;
                            if (shift != 0) {
                                int start = row * columns;
                                float[] rowCopy = kotlin.collections.ArraysKt.copyOfRange(levels, start, (row + 1) * columns);
                                for (int col = 0; col < columns; col++) {
                                    // Each row is rotated with wrap-around: with 22 columns and
                                    // shift 1, column 0 takes the old column 21. floorMod keeps
                                    // negative indices in range.
                                    levels[start + col] = rowCopy[Math.floorMod(col - shift, columns)];
                                }
                            }
                        }
                        int total = levels.length;
                        for (int len = 0; len < total; len++) {
                            // Cells whose seeded sine is above 0.93 are raised to at least 0.3;
                            // existing brighter values are kept.
                            if (Math.sin(3.1 * measure + len * 91.7) > 0.93) {
                                levels[len] = Math.max(levels[len], 0.3F);
                            }
                        }
                    }
                }
                double openness = state.glow;
                if (openness < 0.55) {
                    // Close the pattern from the top and bottom rows towards the middle.
                    double limit = (rows / 2.0 + 0.5) * Colors.ramp(0.08, 0.5, openness);
                    for (int row = 0; row < rows; row++) {
                        // distance is measured from the middle row: with 14 rows the middle is
                        // 6.5, so the rows run from distance 6.5 at the edges to 0.5 at the
                        // center.
                        double distance = Math.abs(row - (rows - 1) / 2.0);
                        for (int col = 0; col < columns; col++) {
                            int index = row * columns + col;
                            if (distance > limit) {
                                levels[index] = 0.0F;
                            } else if (distance > limit - 1.2) {
                                levels[index] = Math.max(levels[index],
                                        (float) WaveMath.scaledDifference(state.glow, 0.55, 1, 0.85));
                            }
                        }
                    }
                }
                lit = this.grid;
            }
            Canvas frame = this.frameCanvas;
            // The frame is rebuilt from transparent each time: tiles first, then lit cells, then
            // the additive glow, then the backdrop.
            frame.drawColor(0, PorterDuff.Mode.CLEAR);
            frame.drawBitmap(this.tileBitmap, 0.0F, 0.0F, null);
            int[] tint = baseColors;
            // Lit squares use the palette moved 60% towards white, and their halo uses the plain
            // palette.
            int[] glowColor = Colors.mixRgb(tint, new int[]{255, 255, 255}, 0.6);
            double cell = this.cellSize;
            // A 10 px cell gives an 8 px lit square inset by 1 px and a halo rectangle inset by
            // 0.4 px, 9.2 px wide.
            double litSize = 0.8 * cell;
            double inset = (cell - litSize) / 2;
            int litRows = lit.height;
            int litColumns = lit.width;
            float[] litLevels = (float[]) lit.data;
            for (int row = 0; row < litRows; row++) {
                for (int col = 0; col < litColumns; col++) {
                    double level = litLevels[row * litColumns + col];
                    if (!(level < 0.01)) {
                        double x0 = col * this.cellSize + this.offsetX;
                        double y0 = this.offsetY + row * this.cellSize;
                        // Halo alpha is 40% of the level and the lit square's alpha is the level
                        // itself, both capped at 1; cells below 0.01 are skipped.
                        this.paint.setColor(Colors.scaleAlpha(tint, Math.min(1.0, level * 0.4)));
                        double halo = 0.4 * inset;
                        frame.drawRect((float) (x0 + halo), (float) (y0 + halo), (float) (x0 + this.cellSize - halo),
                                (float) (this.cellSize + y0 - halo), this.paint);
                        this.paint.setColor(Colors.scaleAlpha(glowColor, Math.min(1.0, level)));
                        double lx = x0 + inset;
                        double ly = y0 + inset;
                        frame.drawRect((float) lx, (float) ly, (float) (lx + litSize), (float) (ly + litSize),
                                this.paint);
                    }
                }
            }
            Bitmap shade = this.shadeBitmap;
            // One pixel per cell; pixels and shadeBitmap were both sized from the same grid at the
            // last rebuild, so the lengths match.
            int pixelCount = this.pixels.length;
            for (int len = 0; len < pixelCount; len++) {
                this.pixels[len] = Colors.scaleAlpha(tint, Math.min(1.0, litLevels[len]));
            }
            // The stride and size come from the grid that was filled, which is this.grid in both
            // branches above.
            shade.setPixels(this.pixels, 0, lit.width, 0, 0, lit.width, lit.height);
            Bitmap half = this.halfBitmap;
            Canvas halfCanvas = new Canvas(half);
            halfCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            RectF halfRect = new RectF(0.0F, 0.0F, half.getWidth(), half.getHeight());
            Paint blit = this.bitmapPaint;
            // The half-size copy is downsampled with filtering, so when stretched back up it
            // spreads each cell's glow into its neighbours.
            halfCanvas.drawBitmap(shade, null, halfRect, blit);
            blit.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
            // ADD brightens the frame under the glow; Kotlin's roundToInt turns 178.5 into 179,
            // and the half copy below uses 166.
            blit.setAlpha(MathKt.roundToInt(178.5));
            RectF gridRect = new RectF((float) this.offsetX, (float) this.offsetY,
                    (float) (litColumns * this.cellSize + this.offsetX),
                    (float) (lit.height * this.cellSize + this.offsetY));
            frame.drawBitmap(shade, null, gridRect, blit);
            blit.setAlpha(MathKt.roundToInt(165.75));
            // The half-resolution glow is stretched one cell past the grid on every side so its
            // blur reaches into the margin.
            frame.drawBitmap(half, null,
                    new RectF((float) (this.offsetX - this.cellSize), (float) (this.offsetY - this.cellSize),
                            (float) ((litColumns + 1) * this.cellSize + this.offsetX),
                            (float) ((lit.height + 1) * this.cellSize + this.offsetY)), blit);
            blit.setXfermode(null);
            blit.setAlpha(255);
            BitmapSet overlaySet = this.bitmaps;
            RectF frameRect = new RectF(0.0F, 0.0F, this.frontBitmap.getWidth(), this.frontBitmap.getHeight());
            // The backdrop is drawn over the whole frame with normal blending, because the
            // transfer mode and alpha were reset just before.
            frame.drawBitmap(overlaySet.backdrop, null, frameRect, blit);
            // The frame sits 0.03 behind the face plane, and the sheen is drawn on the face plane
            // itself.
            applyViewMatrix(origin, axisX, axisY, this, rotation, originX, angle, lp2, pivotY, baseY, ctx,
                    halfThickness - 0.03, false);
            // The frame maps onto the padded extent in shape units, matching the padded size used
            // to create it.
            ctx.drawBitmap(this.frontBitmap, null, new RectF((float) -paddedSize.position,
                    (float) -paddedSize.velocity, (float) paddedSize.position, (float) paddedSize.velocity),
                    this.bitmapPaint);
            applyViewMatrix(origin, axisX, axisY, this, rotation, originX, angle, lp2, pivotY, baseY, ctx,
                    halfThickness, false);
            // The sheen band shifts with the view angles; with both angles zero, sheenX is -0.05
            // and the gradient runs from (-0.6, -0.35) to (0.1, 0.35).
            double sheen = -0.05 - lp2.angleX * 0.9;
            float sheenX = (float) (lp2.angleY * 0.5 + sheen);
            int[] sheenColors = {0, 0, 333244671, 0, 0, 182249727, 0};
            float[] sheenStops = {0.0F, 0.36F, 0.43F, 0.5F, 0.58F, 0.61F, 0.65F};
            this.paint.setShader(new LinearGradient(sheenX + -0.55F, -0.35F, sheenX + 0.15F, 0.35F, sheenColors,
                    sheenStops, Shader.TileMode.CLAMP));
            ctx.drawRect((float) -innerSize.position, (float) -innerSize.velocity, (float) innerSize.position,
                    (float) innerSize.velocity, this.paint);
            this.paint.setShader(null);
            // This restore drops the clip and returns to the face-plane matrix set before the
            // second save, so the front mask is drawn on that plane.
            ctx.restore();
            ctx.drawBitmap(masks.frontMask, null,
                    new RectF((float) -halfWidth, (float) -halfHeight, (float) halfWidth, (float) halfHeight),
                    this.bitmapPaint);
            ctx.restoreToCount(third);
        } else if (arcSide < 0) {
            // Back face: only the back mask is drawn, on the mirrored plane at negative half
            // thickness.
            int third = ctx.save();
            applyViewMatrix(origin, axisX, axisY, this, rotation, originX, angle, lp2, pivotY, baseY, ctx,
                    -halfThickness, true);
            ctx.drawBitmap(masks.backMask, null,
                    new RectF((float) -halfWidth, (float) -halfHeight, (float) halfWidth, (float) halfHeight),
                    this.bitmapPaint);
            ctx.restoreToCount(third);
        }
        ctx.setMatrix(null);
        // Side parts with depth of zero or more are painted after the face so they cover it; each
        // side part is drawn exactly once per frame.
        if (leftDepth >= 0.0) {
            drawFaces(this, projected, rotation, angle, originX, lp2, pivotY, baseY, ctx, meshes.tweenY,
                    palette.secondary);
        }
        if (rightDepth >= 0.0) {
            drawFaces(this, projected, rotation, angle, originX, lp2, pivotY, baseY, ctx, meshes.tweenZ,
                    palette.secondary);
        }
        if (!bottomBehind) {
            bottomPainter.invoke();
        }
        ctx.setMatrix(null);
    }
}
