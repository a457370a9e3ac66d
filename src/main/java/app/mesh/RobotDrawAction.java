/*
 * Draws one frame of the robot's mesh as a Kotlin Function0 that returns Unit. Every mesh vertex
 * is first projected into a flat screen array by ProjectFunction. Each quad that is not turned
 * away is then stroked, with a color shaded from its transformed normal. When drawHighlights is
 * set, an antenna curve and a glowing bulb are drawn above the shape. The bulb's color and
 * brightness come from the palette callback, blended from the previous palette during a state
 * transition. The renderer's shared strokePaint, path and paint are reused, and their changed
 * state is reset where later drawing depends on it.
 */
package app.mesh;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.geometry.Builder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class RobotDrawAction implements Function0 {
    public final SphereRenderer context;
    public final Canvas canvas;
    public final double scale;
    public final LightParams2 pose;
    public final double[] lightVector;
    public final RobotGlowSet palette;
    public final RobotState state;
    public final ShapeData colors;
    public final Keyframes mesh;
    public final boolean drawHighlights;
    public final double offsetX;
    public final double offsetY;
    public final double offsetZ;

    public RobotDrawAction(SphereRenderer context, Canvas canvas, double scale, LightParams2 pose, double[] lightVector, RobotGlowSet palette, RobotState state, ShapeData colors, Keyframes mesh, boolean drawHighlights, double offsetX, double offsetY, double offsetZ) {
      this.context = context;
      this.canvas = canvas;
      this.scale = scale;
      this.pose = pose;
      this.lightVector = lightVector;
      this.palette = palette;
      this.state = state;
      this.colors = colors;
      this.mesh = mesh;
      this.drawHighlights = drawHighlights;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.offsetZ = offsetZ;
   }

    @Override
    public final Object invoke() {
        // The seven values are passed positionally and become ProjectFunction's fields in this
        // order.
        ProjectFunction project = new ProjectFunction(
                this.lightVector,
                this.context,
                this.offsetX,
                this.scale,
                this.pose,
                this.offsetY,
                this.offsetZ
        );
        Builder geometry = this.mesh.tweenW;
        SphereRenderer renderer = this.context;
        Canvas canvas = this.canvas;
        // Clears any canvas transform, so the projected coordinates are drawn as raw device
        // pixels.
        canvas.setMatrix(null);

        // Vertices are packed as x, y, z triples. Projected points are packed as x, y pairs with
        // the same vertex index.
        float[] vertices = (float[]) geometry.vertices;
        int vertexCount = vertices.length / 3;
        float[] projected = new float[vertexCount * 2];
        double[] point = new double[3];
        for (int vertex = 0; vertex < vertexCount; vertex++) {
            int source = vertex * 3;
            project.invoke((double) vertices[source], (double) vertices[source + 1], (double) vertices[source + 2], point);
            int target = vertex * 2;
            projected[target] = (float) point[0];
            projected[target + 1] = (float) point[1];
        }

        Paint strokePaint = renderer.strokePaint;
        // Line width follows the render scale with a 0.6 px floor, e.g. scale 520 gives 2 px.
        strokePaint.setStrokeWidth((float) Math.max(0.6D, this.scale / 260));
        double[] normal = new double[3];
        int[] quads = (int[]) geometry.quads;
        int quadCount = quads.length / 4;
        for (int quad = 0; quad < quadCount; quad++) {
            // Normals hold one x, y, z triple per quad, so they are indexed by quad * 3 while
            // corners use quad * 4.
            int source = quad * 3;
            float[] normals = (float[]) geometry.normals;
            MeshGeometry.transformPoint(this.lightVector, normals[source], normals[source + 1], normals[source + 2], normal);
            double depth = normal[2];
            // Faces turned away from the viewer are skipped.
            if (!(depth < -0.03D)) {
                strokePaint.setColor(Colors.shadeColor(this.palette.secondary, normal[0], normal[1], depth));
                Path path = renderer.path;
                // Rewinding reuses the renderer's shared Path instead of allocating one per quad.
                path.rewind();
                for (int corner = 0; corner < 4; corner++) {
                    // Corner indices are vertex numbers, doubled to reach their slot in the
                    // projected array.
                    int index = quads[quad * 4 + corner] * 2;
                    if (corner == 0) {
                        path.moveTo(projected[index], projected[index + 1]);
                    } else {
                        path.lineTo(projected[index], projected[index + 1]);
                    }
                }
                path.close();
                canvas.drawPath(path, strokePaint);
            }
        }

        if (this.drawHighlights) {
            BlobShape shape = renderer.shape;
            // Throws if the renderer has no shape, because the antenna height depends on it.
            Intrinsics.checkNotNull(shape);
            // Antenna base sits 0.028 beyond the shape's half height on negative y, e.g.
            // halfHeight 0.5 gives -0.528.
            double baseY = -shape.halfHeight - 0.028D;
            double yaw = this.pose.yaw;
            double sinYaw = Math.sin(yaw);
            double negCosYaw = -Math.cos(yaw);
            double pitch = this.pose.pitch;
            // Unit-length lean direction built from yaw and pitch. The end and tip are placed 0.2
            // and 0.2416 along it from the base.
            double[] direction = {sinYaw, Math.cos(pitch) * negCosYaw, Math.sin(pitch)};
            double[] start = (double[]) project.invoke(0.0D, baseY, 0.0D, new double[3]);
            // The control point lies 0.11 straight along negative y from the base, which bends the
            // curve before it leans.
            double[] control = (double[]) project.invoke(0.0D, baseY - 0.11000000000000001D, 0.0D, new double[3]);
            double[] end = (double[]) project.invoke(direction[0] * 0.2D, direction[1] * 0.2D + baseY, direction[2] * 0.2D, new double[3]);
            double[] tip = (double[]) project.invoke(direction[0] * 0.2416D, direction[1] * 0.2416D + baseY, direction[2] * 0.2416D, new double[3]);
            Path antenna = new Path();
            antenna.moveTo((float) start[0], (float) start[1]);
            antenna.quadTo((float) control[0], (float) control[1], (float) end[0], (float) end[1]);
            Paint paint = new Paint(1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth((float) (0.02D * this.scale));
            paint.setColor(-11906464);
            // Three passes over the same curve: a wide dark stroke, a narrower lighter core, and a
            // thin translucent line.
            canvas.drawPath(antenna, paint);
            paint.setStrokeWidth((float) (0.009D * this.scale));
            paint.setColor(-6642767);
            canvas.drawPath(antenna, paint);
            // The shift for the thin line is undone by restore, so the bulb below is placed at the
            // unshifted tip.
            canvas.save();
            canvas.translate((float) (-this.scale * 0.004D), 0.0F);
            paint.setStrokeWidth((float) (0.004D * this.scale));
            paint.setColor(-1073741825);
            canvas.drawPath(antenna, paint);
            canvas.restore();

            ShapeData colors = this.colors;
            int[] rgb = colors.rgb;
            RobotState state = this.state;
            // Without a state, a fixed 0.3 is fed to the palette callback.
            Double radius = state != null ? state.params.radius : 0.3D;
            double intensity = ((Number) colors.callback.invoke(radius)).doubleValue();
            if (state != null && state.progress < 0.3D) {
                // Blend from the previous colors while the transition is running.
                ShapeData previous = (ShapeData) MapsKt.getValue(Colors.palettes, state.tertiaryAnchor);
                // Progress 0.15 gives blend 0.5, an even mix of the old and new color and
                // intensity.
                double blend = state.progress / 0.3D;
                rgb = Colors.mixRgb(previous.rgb, rgb, blend);
                Double previousRadius = state.params.radius + 10;
                intensity = intensity * blend + (1 - blend) * ((Number) previous.callback.invoke(previousRadius)).doubleValue();
            }

            if (state != null) {
                double glow = state.glow;
                if (glow < 0.55D) {
                    // Only a glow below 0.55 dims the bulb, scaled by a smooth ramp over 0.1 to
                    // 0.5.
                    intensity *= Colors.smoothStep(0.1D, 0.5D, glow);
                }
            }

            // Bulb size follows both the render scale and the pose size.
            float bulbRadius = (float) (this.scale * 0.052D * this.pose.size);
            float tipX = (float) tip[0];
            float tipY = (float) tip[1];
            int[] lightTone = Colors.mixRgb(new int[]{168, 174, 186}, Colors.mixRgb(rgb, new int[]{255, 255, 255}, 0.35D), intensity);
            int[] midTone = Colors.mixRgb(lightTone, Colors.mixRgb(new int[]{150, 158, 172}, rgb, 0.5D), 0.48D);
            // The dark rim mixes toward the palette color only as intensity rises.
            int[] darkTone = Colors.mixRgb(new int[]{70, 76, 88}, Colors.mixRgb(rgb, new int[]{90, 96, 108}, 0.5D), 0.55D * intensity);
            Paint fillPaint = renderer.paint;
            // The additive halo is skipped when the bulb is nearly unlit.
            if (intensity > 0.01D) {
                fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                float glowRadius = 4.2F * bulbRadius;
                int[] glowColors = new int[]{0, Colors.toArgb(rgb, 0.5D * intensity), Colors.toArgb(rgb, intensity * 0.14D), Colors.toArgb(rgb, 0.0D)};
                float[] glowStops = new float[]{0.0F, 0.14285715F, 0.35F, 1.0F};
                fillPaint.setShader(new RadialGradient(tipX, tipY, glowRadius, glowColors, glowStops, Shader.TileMode.CLAMP));
                canvas.drawCircle(tipX, tipY, glowRadius, fillPaint);
                // Resets additive blending, so the shadow and bulb fills below draw normally.
                fillPaint.setXfermode(null);
            }

            // Soft shadow disc below the tip, offset by 0.9 of the bulb radius.
            float shadowY = 0.9F * bulbRadius + tipY;
            float shadowRadius = 0.7F * bulbRadius;
            fillPaint.setShader(new RadialGradient(tipX, shadowY, shadowRadius, 1192499232, 1316896, Shader.TileMode.CLAMP));
            canvas.drawCircle(tipX, shadowY, shadowRadius, fillPaint);
            int[] bulbColors = new int[]{Colors.toArgb(Colors.mixRgb(lightTone, new int[]{255, 255, 255}, 0.3D * intensity + 0.6D), 1.0D), Colors.toArgb(lightTone, 1.0D), Colors.toArgb(midTone, 1.0D), Colors.toArgb(darkTone, 1.0D)};
            float[] bulbStops = new float[]{0.0F, 0.38F, 0.78F, 1.0F};
            // Gradient centre is offset up and left of the tip, so the brightest stop reads as the
            // lit side.
            fillPaint.setShader(new RadialGradient(tipX - 0.18F * bulbRadius, tipY - 0.22F * bulbRadius, bulbRadius, bulbColors, bulbStops, Shader.TileMode.CLAMP));
            canvas.drawCircle(tipX, tipY, bulbRadius, fillPaint);
            fillPaint.setShader(null);
            // The antenna Paint is still in STROKE style, so this draws only the bulb outline.
            paint.setStrokeWidth(Math.max(0.75F, 0.07F * bulbRadius));
            paint.setColor(1193025578);
            canvas.drawCircle(tipX, tipY, bulbRadius, paint);
            float highlightOffset = 0.38F * bulbRadius;
            // Highlight radius has a 0.5 px floor because RadialGradient rejects a radius of zero
            // or less.
            float highlightRadius = Math.max(0.5F, highlightOffset);
            fillPaint.setShader(new RadialGradient(tipX - highlightOffset, tipY - 0.42F * bulbRadius, highlightRadius, -218103809, 16777215, Shader.TileMode.CLAMP));
            canvas.drawCircle(tipX, tipY, bulbRadius, fillPaint);
            // Leaves the shared fill paint without a shader for whoever uses it next.
            fillPaint.setShader(null);
        }

        return Unit.INSTANCE;
   }
}
