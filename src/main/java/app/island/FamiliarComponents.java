/*
 * Appends a rounded rectangle with smoothed corners to a Compose Path. addRoundRect clamps the
 * radius and gets one corner geometry for the horizontal edges and one for the vertical edges from
 * computeCorner. It then moves to the top edge and calls drawCorner for the four corners
 * clockwise. Each corner is a straight run, a cubic easing into a circular arc, the arc drawn as
 * one cubic, and a cubic easing onto the next edge.
 */
package app.island;

public final class FamiliarComponents {
    public static final FamiliarComponents INSTANCE = new FamiliarComponents();

    // Geometry of one smoothed corner: how far along the edge it starts and the lengths of its curve handles.
    public static MenuSection computeCorner(float radius, float smooth, float halfEdge) {
        // Capping smoothing at halfEdge/radius - 1 keeps the extent, (1 + smoothing) * radius,
        // within half the edge: radius 10, halfEdge 15 and smooth 0.72 give smoothing 0.5 and
        // extent 15.
        float smoothing = Math.max(0.0f, Math.min(smooth, (halfEdge / radius) - 1.0f));
        float angle = 0.7853982f * smoothing;
        float extent = (1.0f + smoothing) * radius;
        float arcAlong = (1.0f - ((float) Math.sin(angle))) * radius;
        float arcAcross = radius * (1.0f - ((float) Math.cos(angle)));
        // With smoothing 0 the angle is 0, extent and arcAlong both equal the radius and the
        // handle is 0, so the corner is a plain quarter circle; a negative numerator is clamped to
        // 0.
        float handle = Math.max(0.0f, (extent - radius * ((float) Math.tan(angle / 2.0f)) * ((float) Math.cos(angle)) - arcAlong) / 3.0f);
        return new MenuSection(extent, handle * 2.0f, handle, arcAlong, arcAcross);
    }

    /**
     * Expects the path's current point to lie on the incoming edge. firstDir points from the
     * corner back along that edge and secondDir along the outgoing edge, as (-1, 0) and (0, 1) at
     * the top-right; current holds the incoming edge's geometry and next the outgoing edge's,
     * which differ when width and height differ.
     */
    public static final void drawCorner(androidx.compose.ui.graphics.Path path, float radius, float cornerX, float cornerY,
                                        float firstDirX, float firstDirY, float secondDirX, float secondDirY,
                                        MenuSection current, MenuSection next) {
        float startX = arcX(cornerX, firstDirX, secondDirX, current.extent, 0.0f);
        float startY = arcY(cornerY, firstDirY, secondDirY, current.extent, 0.0f);
        path.lineTo(startX, startY);
        float arcStartX = arcX(cornerX, firstDirX, secondDirX, current.arcAlong, current.arcAcross);
        float arcStartY = arcY(cornerY, firstDirY, secondDirY, current.arcAlong, current.arcAcross);
        float control1 = current.extent - current.firstHandle;
        float control1X = arcX(cornerX, firstDirX, secondDirX, control1, 0.0f);
        float control1Y = arcY(cornerY, firstDirY, secondDirY, control1, 0.0f);
        float control2 = control1 - current.secondHandle;
        path.cubicTo(control1X, control1Y,
                arcX(cornerX, firstDirX, secondDirX, control2, 0.0f),
                arcY(cornerY, firstDirY, secondDirY, control2, 0.0f),
                arcStartX, arcStartY);
        float arcEndX = arcX(cornerX, firstDirX, secondDirX, next.arcAcross, next.arcAlong);
        float arcEndY = arcY(cornerY, firstDirY, secondDirY, next.arcAcross, next.arcAlong);
        float centerX = cornerX + (firstDirX * radius) + (secondDirX * radius);
        float centerY = cornerY + (firstDirY * radius) + (secondDirY * radius);
        float deltaY = arcStartY - centerY;
        float deltaX = arcStartX - centerX;
        float startAngle = (float) Math.atan2(deltaY, deltaX);
        float endAngle = (float) Math.atan2(arcEndY - centerY, arcEndX - centerX);
        // atan2 wraps at plus or minus pi, so a full turn is added to keep the sweep positive when
        // the arc crosses that seam.
        if (endAngle < startAngle) {
            endAngle += 6.2831855f;
        }
        // Cubic arc approximation: handles of 4/3 * tan(sweep / 4) * radius, about 0.552 * radius
        // for a 90-degree sweep, laid along the tangent (-sin, cos) at each end.
        float handleLength = ((float) Math.tan((endAngle - startAngle) / 4.0f)) * 1.3333334f * radius;
        double startAngleD = startAngle;
        float arcControl1X = arcStartX - (((float) Math.sin(startAngleD)) * handleLength);
        float arcControl1Y = (((float) Math.cos(startAngleD)) * handleLength) + arcStartY;
        double endAngleD = endAngle;
        float arcControl2X = arcEndX + (((float) Math.sin(endAngleD)) * handleLength);
        float arcControl2Y = arcEndY - (((float) Math.cos(endAngleD)) * handleLength);
        path.cubicTo(arcControl1X, arcControl1Y, arcControl2X, arcControl2Y, arcEndX, arcEndY);
        float nextHandle = next.firstHandle;
        float nextExtent = next.extent;
        float nextControl1 = nextExtent - nextHandle;
        float nextControl2 = nextControl1 - next.secondHandle;
        float endControl1X = arcX(cornerX, firstDirX, secondDirX, 0.0f, nextControl2);
        float endControl1Y = arcY(cornerY, firstDirY, secondDirY, 0.0f, nextControl2);
        float endControl2X = arcX(cornerX, firstDirX, secondDirX, 0.0f, nextControl1);
        float endControl2Y = arcY(cornerY, firstDirY, secondDirY, 0.0f, nextControl1);
        // The corner ends next.extent along the outgoing edge, which is where the next corner's
        // lineTo begins, or for the last corner the opening moveTo.
        float endX = arcX(cornerX, firstDirX, secondDirX, 0.0f, nextExtent);
        float endY = arcY(cornerY, firstDirY, secondDirY, 0.0f, nextExtent);
        path.cubicTo(endControl1X, endControl1Y, endControl2X, endControl2Y, endX, endY);
    }

    /**
     * Sums origin with an offset along the first direction and one along the second; arcY applies
     * the same formula to the y components.
     */
    public static final float arcX(float origin, float firstDir, float secondDir, float firstOffset, float secondOffset) {
        return origin + (firstDir * firstOffset) + (secondDir * secondOffset);
    }

    public static final float arcY(float origin, float firstDir, float secondDir, float firstOffset, float secondOffset) {
        return origin + (firstDir * firstOffset) + (secondDir * secondOffset);
    }

    public static void addRoundRect(FamiliarComponents familiarComponents, androidx.compose.ui.graphics.Path path,
                                    float left, float top, float width, float height, float cornerRadius) {
        familiarComponents.getClass();
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        float halfHeight = height / 2.0f;
        float halfMin = Math.min(width / 2.0f, halfHeight);
        // Held to half the shorter side; a radius below 0.01 draws a plain rectangle instead.
        float radius = Math.max(0.0f, Math.min(cornerRadius, halfMin));
        if (radius < 0.01f) {
            path.moveTo(left, top);
            path.lineTo(left + width, top);
            path.lineTo(left + width, top + height);
            path.lineTo(left, top + height);
            path.close();
            return;
        }
        // Smoothing is capped by each edge's half-length, so width 100, height 40 and radius 20
        // keep 0.72 on the horizontal edges but give 0, a plain arc, on the vertical ones.
        MenuSection horizontalCorner = computeCorner(radius, 0.72f, width / 2.0f);
        MenuSection verticalCorner = computeCorner(radius, 0.72f, halfHeight);
        path.moveTo(left + horizontalCorner.extent, top);
        drawCorner(path, radius, left + width, top, -1.0f, 0.0f, 0.0f, 1.0f, horizontalCorner, verticalCorner);
        drawCorner(path, radius, left + width, top + height, 0.0f, -1.0f, -1.0f, 0.0f, verticalCorner, horizontalCorner);
        drawCorner(path, radius, left, top + height, 1.0f, 0.0f, 0.0f, -1.0f, horizontalCorner, verticalCorner);
        drawCorner(path, radius, left, top, 0.0f, 1.0f, 1.0f, 0.0f, verticalCorner, horizontalCorner);
        path.close();
    }
}
