/*
 * Builds quad meshes for robot head parts and the outline data they rest on. createShape turns a
 * point set into a BlobShape holding one arc per point, bounding half-extents, a glyph pixel size,
 * a baseline found by bisecting the shape's signed distance, and two anchor lists from
 * anchorPoints. buildShapeMesh samples those arcs and extrudes them through a profile with rounded
 * corners. sweepProfile revolves a two-column profile, laid out like outerRing and innerRing,
 * around an axis. Both lay out vertices row by row, index them with buildQuadIndices and pass them
 * to createMesh, which adds one normal per quad.
 */
package app.mesh;

import app.geometry.Builder;
import app.quest.alarm.QuestComparator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class MeshGeometry {

    public static final List pairAngles = kotlin.collections.CollectionsKt.listOf(new Double[]{45.0, 135.0});

    public static final List quadAngles = kotlin.collections.CollectionsKt.listOf(new Double[]{-135.0, -45.0, 45.0, 135.0});

    public static final HashMap meshCache = new HashMap<>();

    /**
     * Vertices form a grid with one row per profile point and one column per sampled arc point, at
     * index row * rimCount + column, the layout buildQuadIndices expects; its wraparound joins the
     * last sample of the last arc to the first sample of the first.
     */
    public static Builder buildShapeMesh(BlobShape shape) {
        double border = shape.radius;
        double halfOpening = shape.angle / 2;
        ArrayList rimPoints = new ArrayList<>();
        for (AngularSpan circle : (ArrayList<AngularSpan>) shape.circles) {
            double totalSweep = circle.end - circle.start;
            // About 11 samples per quarter turn and never fewer than 2: a quarter-turn sweep gives
            // ceil(11) = 11 and a half turn gives 22.
            int rowCount = Math.max(2, (int) Math.ceil(totalSweep / 1.5707963267948966 * 11));
            int lastRow;
            // The threshold sits just under 2π, so a full turn that lost a little to rounding
            // still counts as full.
            if (totalSweep >= 6.283184307179586) {
                // a full turn would repeat its first point
                lastRow = rowCount - 1;
            } else {
                lastRow = rowCount;
            }
            if (lastRow < 0) {
                continue;
            }
            int k = 0;
            while (true) {
                // k runs from 0 to lastRow in steps of sweep / rowCount, so a quarter arc yields
                // 12 points including both ends, while a full turn of 44 steps yields 44 points
                // and stops short of 2π.
                double ratio = (double) k / rowCount;
                double theta = circle.start + (ratio * totalSweep);
                double cosT = Math.cos(theta);
                double sinT = Math.sin(theta);
                rimPoints.add(new double[]{circle.cx, circle.cy, cosT, sinT});
                if (k == lastRow) {
                    break;
                }
                k++;
            }
        }

        ArrayList rimPath = new ArrayList<>();
        // First rounded corner of radius 0.075, entries [height, inset, normal angle] walked from
        // i = 8 down to 0: i = 8 sits at -halfOpening with inset 0.075 and angle -π/2, and i = 0
        // sits at -halfOpening + 0.075 with inset 0 and angle 0.
        for (int i = 8; -1 < i; i--) {
            double angle = (double) i / 8 * 1.5707963267948966;
            rimPath.add(new double[]{-halfOpening + 0.075 - Math.sin(angle) * 0.075, (1 - Math.cos(angle)) * 0.075, -angle});
        }

        // Second corner: nine rows whose inset rises from 0 to 0.075 and whose normal angle rises
        // from 0 to π/2, so the profile has 18 rows in all.
        int k2 = 0;
        while (true) {
            double angle2 = (double) k2 / 8 * 1.5707963267948966;
            rimPath.add(new double[]{com.google.mediapipe.tasks.components.containers.a_2.a(angle2, 0.075, halfOpening - 0.075),
                    (1 - Math.cos(angle2)) * 0.075, angle2});
            if (k2 == 8) {
                break;
            }
            k2++;
        }
        ArrayList sides = new ArrayList<>();
        ArrayList normals = new ArrayList<>();
        Iterator profileIt = rimPath.iterator();
        while (profileIt.hasNext()) {
            double[] profilePoint = (double[]) profileIt.next();
            Iterator rimIt = rimPoints.iterator();
            while (rimIt.hasNext()) {
                double[] rimPoint = (double[]) rimIt.next();
                // Each vertex is its arc centre pushed out by radius minus inset along the arc
                // direction, at the profile height; the normal tilts that direction by the profile
                // angle, pointing to -z on the first row and +z on the last.
                sides.add(Double.valueOf(rimPoint[0] + ((border - profilePoint[1]) * rimPoint[2])));
                sides.add(Double.valueOf(rimPoint[1] + ((border - profilePoint[1]) * rimPoint[3])));
                sides.add(Double.valueOf(profilePoint[0]));
                normals.add(Double.valueOf(rimPoint[2] * Math.cos(profilePoint[2])));
                normals.add(Double.valueOf(rimPoint[3] * Math.cos(profilePoint[2])));
                normals.add(Double.valueOf(Math.sin(profilePoint[2])));
            }
        }
        ArrayList indices = buildQuadIndices(rimPath.size(), rimPoints.size());
        return createMesh(sides, indices, normals);
    }

    /**
     * point[0] scales the slice direction, giving the distance from the axis, and point[1] scales
     * axisDir, giving the position along it. up and right are built perpendicular to axisDir, and
     * the helper switches to x when axisDir lies near y so the cross product does not collapse.
     * Vertex index is row * slices + slice.
     */
    public static final Builder sweepProfile(ArrayList rimProfile, double[] axisOrigin, double[] axisDir, int slices) {
        double[] up;
        if (Math.abs(axisDir[1]) > 0.9) {
            up = new double[]{1.0, 0.0, 0.0};
        } else {
            up = new double[]{0.0, 1.0, 0.0};
        }
        double[] right = normalize(
                (axisDir[1] * up[2]) - (axisDir[2] * up[1]),
                (axisDir[2] * up[0]) - (axisDir[0] * up[2]),
                (axisDir[0] * up[1]) - (axisDir[1] * up[0]));
        up = normalize(
                (right[1] * axisDir[2]) - (right[2] * axisDir[1]),
                (right[2] * axisDir[0]) - (right[0] * axisDir[2]),
                (right[0] * axisDir[1]) - (right[1] * axisDir[0]));
        ArrayList sides = new ArrayList<>();
        ArrayList normals = new ArrayList<>();
        int profileLen = rimProfile.size();
        int i = 0;
        while (i < profileLen) {
            double[] point = (double[]) rimProfile.get(i);
            double pathDist = point[0];
            double radialDist = point[1];
            // A central difference, one-sided at either end, gives the profile tangent, and (dy,
            // -dx) / length is its normal split into radial and axial parts; for outerRing's first
            // row dx = 0.008 and dy = 0.012, so normalR ≈ 0.83 and normalS ≈ -0.55.
            double[] prevPoint = (double[]) rimProfile.get(Math.max(0, i - 1));
            int nextIndex = Math.min(rimProfile.size() - 1, i + 1);
            double[] nextPoint = (double[]) rimProfile.get(nextIndex);
            double dx = nextPoint[0] - prevPoint[0];
            double dy = nextPoint[1] - prevPoint[1];
            double len = Math.hypot(dx, dy);
            // A zero-length tangent divides by 1 instead; dx and dy are then 0, so the vertex
            // normal is zero.
            Double tangentLen = len > 0.0 ? len : null;
            double safeLen = tangentLen != null ? tangentLen : 1.0;
            double normalR = dy / safeLen;
            double normalS = -dx / safeLen;
            for (int s = 0; s < slices; s++) {
                // Slice 0 points along up and later slices turn toward right; 2π itself is left
                // out because buildQuadIndices wraps the last slice back to the first.
                double angle = ((double) s / slices) * 6.283185307179586;
                double cosA = Math.cos(angle);
                double sinA = Math.sin(angle);
                double circleX = (up[0] * cosA) + (right[0] * sinA);
                double circleY = (up[1] * cosA) + (right[1] * sinA);
                double circleZ = (cosA * up[2]) + (right[2] * sinA);
                sides.add(Double.valueOf((pathDist * circleX) + ((radialDist * axisDir[0]) + axisOrigin[0])));
                sides.add(Double.valueOf((pathDist * circleY) + ((radialDist * axisDir[1]) + axisOrigin[1])));
                sides.add(Double.valueOf((pathDist * circleZ) + ((radialDist * axisDir[2]) + axisOrigin[2])));
                normals.add(Double.valueOf((normalR * circleX) + (normalS * axisDir[0])));
                normals.add(Double.valueOf((normalR * circleY) + (normalS * axisDir[1])));
                normals.add(Double.valueOf((normalR * circleZ) + (normalS * axisDir[2])));
            }
            i++;
        }
        ArrayList indices = buildQuadIndices(rimProfile.size(), slices);
        return createMesh(sides, indices, normals);
    }

    /**
     * Indices are read four per quad, and each face normal is the normalised sum of that quad's
     * four vertex normals; vertex normals feed only into these face normals and are not passed on.
     */
    public static final Builder createMesh(ArrayList<Double> positions, ArrayList<Integer> faceIndices, ArrayList<Double> normals) {
        int faceCount = faceIndices.size() / 4;
        float[] faceNormals = new float[faceCount * 3];
        for (int f = 0; f < faceCount; f++) {
            double covX = 0.0;
            double covY = 0.0;
            double covZ = 0.0;
            for (int i0 = 0; i0 < 4; i0++) {
                int vi = faceIndices.get((f * 4) + i0).intValue();
                covX += normals.get(vi * 3).doubleValue();
                covY += normals.get((vi * 3) + 1).doubleValue();
                covZ += normals.get((vi * 3) + 2).doubleValue();
            }
            double[] normalized = normalize(covX, covY, covZ);
            int base = f * 3;
            faceNormals[base] = (float) normalized[0];
            faceNormals[base + 1] = (float) normalized[1];
            faceNormals[base + 2] = (float) normalized[2];
        }
        float[] vertices = new float[positions.size()];
        int i = 0;
        int size = positions.size();
        while (i < size) {
            double value = positions.get(i).doubleValue();
            vertices[i] = (float) value;
            i++;
        }
        int[] indices = kotlin.collections.CollectionsKt.toIntArray(faceIndices);
        return new Builder(vertices, indices, faceNormals, 17);
    }

    public static final HashMap shapeCache = new HashMap<>();

    public static final ArrayList<double[]> outerRing;

    static {
        // Pairs of (distance from axis, height) in the column order sweepProfile reads; the last
        // pair has distance 0, so a sweep of it closes at one point on the axis.
        Iterable outerProfile = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{
                new kotlin.Pair(0.06, -0.012),
                new kotlin.Pair(0.068, 0.0),
                new kotlin.Pair(0.074, 0.006),
                new kotlin.Pair(0.08, 0.018),
                new kotlin.Pair(0.084, 0.032),
                new kotlin.Pair(0.084, 0.048),
                new kotlin.Pair(0.079, 0.06),
                new kotlin.Pair(0.068, 0.07),
                new kotlin.Pair(0.052, 0.077),
                new kotlin.Pair(0.032, 0.081),
                new kotlin.Pair(0.014, 0.083),
                new kotlin.Pair(0.0, 0.0835)
        });
        ArrayList<double[]> outerPoints = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(outerProfile, 10));
        for (kotlin.Pair pair : (Iterable<kotlin.Pair>) outerProfile) {
            outerPoints.add(new double[]{((Number) pair.getFirst()).doubleValue(), ((Number) pair.getSecond()).doubleValue()});
        }
        outerRing = outerPoints;
    }

    public static final ArrayList<double[]> innerRing;

    static {
        Iterable innerProfile = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{
                new kotlin.Pair(0.05, -0.012),
                new kotlin.Pair(0.052, 0.006),
                new kotlin.Pair(0.05, 0.016),
                new kotlin.Pair(0.042, 0.024),
                new kotlin.Pair(0.026, 0.029),
                new kotlin.Pair(0.014, 0.031),
                new kotlin.Pair(0.0, 0.032)
        });
        ArrayList<double[]> innerPoints = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(innerProfile, 10));
        for (kotlin.Pair pair : (Iterable<kotlin.Pair>) innerProfile) {
            innerPoints.add(new double[]{((Number) pair.getFirst()).doubleValue(), ((Number) pair.getSecond()).doubleValue()});
        }
        innerRing = innerPoints;
    }

    /**
     * Six points 60° apart on a circle of radius 0.35, in increasing angle; 60° gives (0.175,
     * ≈0.303).
     */
    public static final ArrayList<double[]> hexagonRing() {
        Iterable degrees = kotlin.collections.CollectionsKt.listOf(new Integer[]{0, 60, 120, 180, 240, 300});
        ArrayList<double[]> points = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(degrees, 10));
        for (Number degree : (Iterable<Number>) degrees) {
            double radians = degree.intValue() * 3.141592653589793 / 180;
            points.add(new double[]{Math.cos(radians) * 0.35, Math.sin(radians) * 0.35});
        }
        return points;
    }

    public static final BlobShape createShape(
            BubbleState badge,
            List<double[]> points,
            double radius,
            double angle,
            List<Double> ringAngles,
            List<Double> visorAngles) {
        ArrayList withAngles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(points, 10));
        for (double[] point : points) {
            double x = point[0];
            double y = point[1];
            withAngles.add(new double[]{x, y, Math.atan2(y, x)});
        }
        // The order from QuestComparator(20) is used as the outline order: each edge runs from a
        // point to the next, and the last point wraps to the first.
        List<double[]> ponts = kotlin.collections.CollectionsKt.sortedWith(withAngles, new QuestComparator(20));
        int count = ponts.size();
        double[] edgeAngles = new double[count];
        for (int i = 0; i < count; i++) {
            double[] point = ponts.get(i);
            double[] point2 = ponts.get((i + 1) % count);
            // Angle of (dy, -dx), the edge turned a quarter turn clockwise, which faces outward
            // when the points run counterclockwise; for hexagonRing's edge from 0° to 60°, dx =
            // -0.175 and dy ≈ 0.303, which gives 30°.
            edgeAngles[i] = Math.atan2(-(point2[0] - point[0]), point2[1] - point[1]);
        }
        ArrayList circles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ponts, 10));
        Iterator pointIt = ponts.iterator();
        int index = 0;
        while (pointIt.hasNext()) {
            double[] point3 = (double[]) pointIt.next();
            AngularSpan angularSpan;
            if (count == 1) {
                angularSpan = new AngularSpan(point3[0], point3[1], -3.141592653589793d, 3.141592653589793d);
            } else {
                // Each point's arc runs from the previous edge's angle to its own; if
                // hexagonRing's points arrive in increasing angle, the point at 0° gets -30° to
                // 30°.
                double prevAngle = edgeAngles[(index - 1 + count) % count];
                double currentAngle;
                // unwrap so that the span runs forward from the previous edge
                for (currentAngle = edgeAngles[index]; currentAngle < prevAngle; currentAngle += 6.283185307179586d) {
                }
                angularSpan = new AngularSpan(point3[0], point3[1], prevAngle, currentAngle);
            }
            circles.add(angularSpan);
            index++;
        }
        double baseWidth = 0.0d;
        double baseHeight = 0.0d;
        // Half-extents of the bounding box, the largest |x| and |y| plus the radius: for the
        // hexagon, 0.35 + radius and ≈0.303 + radius.
        for (double[] pt : ponts) {
            double x = pt[0];
            baseWidth = Math.max(baseWidth, Math.abs(x) + radius);
            baseHeight = Math.max(baseHeight, Math.abs(pt[1]) + radius);
        }
        BlobShape probe = new BlobShape(
                badge, radius, angle, circles, ponts, baseWidth, baseHeight,
                0.0d, 0.0d, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE);
        double high = baseWidth + 0.1d;

        // bisect for the x at which the probe's signed distance stops being negative
        double low = 0.0d;
        // Forty halvings narrow the bracket [0, baseWidth + 0.1] by a factor of 2^40. low ends as
        // the last first argument, with the other two arguments held at 0.03 and 0, that gave a
        // negative distance.
        for (int iter = 0; iter < 40; iter++) {
            double testRadius = (low + high) / 2;
            double center = 0.03d;
            double dist = probe.signedDistance(testRadius, center, 0.0d);
            if (dist < 0.0d) {
                low = testRadius;
            } else {
                high = testRadius;
            }
        }
        // A 14 by 10 glyph grid must fit within the half-extents minus 0.142, scaled by 0.6 across
        // and 0.65 down; with both half-extents at 0.5 that gives 0.4296 / 14 ≈ 0.0307 and 0.4654
        // / 10 ≈ 0.0465, so pixelSize ≈ 0.0307.
        int glyphCols = 14;
        int glyphRows = 10;
        double availableWidth = ((baseWidth - 0.142d) * 2 * 0.6d);
        double widthScale = availableWidth / glyphCols;
        double heightScale = ((baseHeight - 0.142d) * 2 * 0.65d) / glyphRows;
        double pixelSize = Math.min(widthScale, heightScale);

        double baseline = low - 0.008d;
        return new BlobShape(
                badge, radius, angle, circles, ponts, baseWidth, baseHeight,
                pixelSize, baseline,
                anchorPoints(circles, radius, ringAngles, 0.0885d),
                anchorPoints(circles, radius, visorAngles, 0.14500000000000002d));
    }

    /**
     * A zero vector is divided by 1 and comes back as zeros, not NaN.
     */
    public static final double[] normalize(double x, double y, double z) {
        Double length = Math.hypot(Math.hypot(x, y), z);
        Double safeLength = length.doubleValue() > 0.0d ? length : null;
        double denominator = safeLength != null ? safeLength.doubleValue() : 1.0d;
        return new double[]{x / denominator, y / denominator, z / denominator};
    }

    /**
     * For each angle in degrees, the first span holding it (within 1e-6, also shifted by ±2π)
     * supplies the centre, and the first span is used when none does. The anchor sits radius -
     * shrink out along the angle, and its third entry is index * 0.9 + 0.5, giving 0.5, 1.4, 2.3
     * and so on.
     */
    public static final ArrayList<double[]> anchorPoints(
            ArrayList spans,
            double radius,
            List<Double> degrees,
            double shrink) {
        ArrayList<double[]> anchors = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(degrees, 10));
        Iterator it = degrees.iterator();
        int index = 0;
        while (it.hasNext()) {
            double degree = ((Number) it.next()).doubleValue();
            double radians = (degree * 3.141592653589793) / 180;
            Object match = null;
            // first span whose range holds the direction, also shifted by a full turn
            spanSearch:
            for (Object candidate : spans) {
                AngularSpan span = (AngularSpan) candidate;
                // The shifted copies catch spans unwrapped past π: a direction of -170° matches a
                // span from 150° to 210° through its +2π copy.
                List shifts = kotlin.collections.CollectionsKt.listOf(new Double[]{radians, radians + 6.283185307179586d, radians - 6.283185307179586d});
                if (!shifts.isEmpty()) {
                    Iterator shiftIt = shifts.iterator();
                    while (shiftIt.hasNext()) {
                        double shifted = ((Number) shiftIt.next()).doubleValue();
                        if (shifted >= span.start - 1.0E-6d && shifted <= span.end + 1.0E-6d) {
                            match = candidate;
                            break spanSearch;
                        }
                    }
                }
            }
            AngularSpan span2 = (AngularSpan) match;
            if (span2 == null) {
                span2 = (AngularSpan) spans.get(0);
            }
            double cx = span2.cx;
            double anchorRadius = radius - shrink;
            anchors.add(new double[]{cx + (Math.cos(radians) * anchorRadius),
                    span2.cy + (Math.sin(radians) * anchorRadius), index * 0.9d + 0.5d});
            index++;
        }
        return anchors;
    }

    /**
     * Multiplies a row-major 3x3 matrix by (x, y, z) into out; the inputs are plain values, so one
     * out buffer can be reused across calls.
     */
    public static final void transformPoint(double[] matrix, double x, double y, double z, double[] out) {
        out[0] = ((matrix[0] * x) + (matrix[1] * y) + (matrix[2] * z));
        out[1] = ((matrix[3] * x) + (matrix[4] * y) + (matrix[5] * z));
        out[2] = ((matrix[6] * x) + (matrix[7] * y) + (matrix[8] * z));
    }

    /**
     * Joins a rows by segments vertex grid into quads of four indices, with the column after the
     * last wrapping to 0; rows = 3 and segments = 4 give 8 quads, and the quad at row 0, column 3
     * is 3, 0, 4, 7. Fewer than 2 rows or zero segments yield an empty list.
     */
    public static final ArrayList buildQuadIndices(int rows, int segments) {
        ArrayList indices = new ArrayList();
        int maxRow = rows - 1;
        int i = 0;
        while (i < maxRow) {
            for (int j = 0; j < segments; j++) {
                int j2 = (j + 1) % segments;
                indices.add(Integer.valueOf((i * segments) + j));
                indices.add(Integer.valueOf((i * segments) + j2));
                indices.add(Integer.valueOf((((i + 1) * segments) + j2)));
                indices.add(Integer.valueOf((((i + 1) * segments) + j)));
            }
            i++;
        }
        return indices;

    }

}
