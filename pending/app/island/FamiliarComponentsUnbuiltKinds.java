package app.island;

/**
 * Kept outside the build (this file stays in pending/). This is FamiliarComponents' buildBubble: the island's
 * outline from another version of its geometry (Palette2: an expansion lane, cornerRadius, hasSecondary,
 * secondaryLeft/secondaryRight), with the bridge that joins the split bubble to the pill. The running geometry
 * (IslandInsets, SheetTransitionState.buildState) has no expansion lane, and its outline is RoundRectPath.build,
 * which draws through FamiliarComponents.addRoundRect. Kept here.
 */
final class FamiliarComponentsUnbuiltKinds {
    public static final FamiliarComponents INSTANCE = FamiliarComponents.INSTANCE;

    /**
     * expansion makes the main shape 5.5% wider and 7% taller per unit, kept centred on both axes.
     * At expansion 1, a 100×40 shape becomes 105×42.8, with left moved 2.5 and top moved 1.4 up.
     * Every coordinate is multiplied by scale, and only x also gets offsetX.
     */
    public final androidx.compose.ui.graphics.Path buildBubble(Palette2 palette2, float offsetX, float scale) {
        androidx.compose.ui.graphics.Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
        float expansion = palette2.expansion;
        float widthScale = (expansion * 0.055f) + 1.0f;
        float width = (palette2.right - palette2.left) * widthScale;
        float height = palette2.height;
        float expandedHeight = ((expansion * 0.07f) + 1.0f) * height;
        float left = ((palette2.left + palette2.right) / 2.0f) - (width / 2.0f);
        float top = palette2.top;
        float heightGrowth = (expandedHeight - height) / 2.0f;
        FamiliarComponents.addRoundRect(INSTANCE, path, (left * scale) + offsetX, (top - heightGrowth) * scale, width * scale, expandedHeight * scale, (palette2.cornerRadius * widthScale) * scale);
        if (palette2.hasSecondary) {
            float secondaryLeft = palette2.secondaryLeft;
            // secondary is kept at least as wide as it is high, so its half-height corner radius
            // fits.
            float secondaryRight = Math.max(palette2.secondaryRight, secondaryLeft + height);
            androidx.compose.ui.graphics.Path secondary = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
            float halfHeight = height / 2.0f;
            float radius = halfHeight * scale;
            FamiliarComponents.addRoundRect(INSTANCE, secondary,
                    (secondaryLeft * scale) + offsetX,
                    top * scale,
                    (secondaryRight - secondaryLeft) * scale,
                    height * scale,
                    radius);
            compat.compose.DrawScopes.j(path, path, secondary, 2);
            // Curved bridge joining the two shapes while they are close to each other.
            androidx.compose.ui.graphics.Path bridge = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
            // These are the centres of the main shape's right end cap and the secondary's left end
            // cap. Both sit on one row, so dy is 0, and both radii are halfHeight × scale, taken
            // from the unexpanded height.
            float firstCenterX = (((width + left) - halfHeight) * scale) + offsetX;
            float centerY = (top + halfHeight) * scale;
            float secondCenterX = ((secondaryLeft + halfHeight) * scale) + offsetX;
            float reach = 5.0f * scale;
            double dx = secondCenterX - firstCenterX;
            double dy = centerY - centerY;
            float distance = (float) Math.hypot(dx, dy);
            // No bridge when the centres coincide or when the gap between the two circles reaches
            // reach (5 × scale).
            if (radius <= 0.0f || radius <= 0.0f || distance <= Math.abs(radius - radius) || distance - radius - radius >= reach) {
                if (!bridge.a.isEmpty()) {
                    compat.compose.DrawScopes.j(path, path, bridge, 2);
                }
                return path;
            }
            // Strength falls from 0.3 at touching to 0 at reach: 0.3 × (1 − gap/reach)^1.5, with
            // the gap held at 0 or above. At scale 1, a gap of 2.5 gives about 0.106.
            float strength = 0.3f * ((float) Math.pow(1.0f - (Math.max(0.0f, (distance - radius) - radius) / reach), (double) 1.5f));
            if (strength <= 1.0E-4f) {
                if (!bridge.a.isEmpty()) {
                    compat.compose.DrawScopes.j(path, path, bridge, 2);
                }
                return path;
            }
            float overlapAngle = 0.0f;
            // While the circles overlap, this is the law of cosines. With equal radii it reduces
            // to acos(distance / (2 × radius)).
            if (distance < radius + radius) {
                overlapAngle = (float) Math.acos(kotlin.ranges.RangesKt.coerceIn(((distance * distance) + (radius * radius) - (radius * radius)) / (radius * 2.0f * distance), -1.0f, 1.0f));
            }
            float baseAngle = (float) Math.atan2(dy, dx);
            float tangentAngle = (float) Math.acos(kotlin.ranges.RangesKt.coerceIn((radius - radius) / distance, -1.0f, 1.0f));
            float spread = strength * (tangentAngle - overlapAngle);
            // Attach points on the first circle open symmetrically on either side of the line
            // between centres. Those on the second circle mirror them around baseAngle + π.
            float firstAngleA = baseAngle + overlapAngle + spread;
            float firstAngleB = baseAngle - overlapAngle - spread;
            float farSpread = ((3.1415927f - overlapAngle) - tangentAngle) * strength;
            float secondAngleA = ((baseAngle + 3.1415927f) - overlapAngle) - farSpread;
            float secondAngleB = ((baseAngle - 3.1415927f) + overlapAngle) + farSpread;
            float firstAX = (((float) Math.cos(firstAngleA)) * radius) + firstCenterX;
            float firstAY = (((float) Math.sin(firstAngleA)) * radius) + centerY;
            float firstBX = (((float) Math.cos(firstAngleB)) * radius) + firstCenterX;
            float firstBY = (((float) Math.sin(firstAngleB)) * radius) + centerY;
            float secondAX = (((float) Math.cos(secondAngleA)) * radius) + secondCenterX;
            float secondAY = (((float) Math.sin(secondAngleA)) * radius) + centerY;
            float secondBX = (((float) Math.cos(secondAngleB)) * radius) + secondCenterX;
            float secondBY = (radius * ((float) Math.sin(secondAngleB))) + centerY;
            // Tension is capped by the chord between attach points relative to the diameter, so
            // handles shrink as the points close in. handleScale shrinks further when the centres
            // are nearer than one radius.
            float tension = Math.min(strength * 2.4f, ((float) Math.hypot((double) (firstAX - secondAX), (double) (firstAY - secondAY))) / (radius + radius));
            float handleScale = Math.min(1.0f, (distance * 2.0f) / (radius + radius)) * tension;
            bridge.moveTo(firstAX, firstAY);
            float handle = radius * handleScale;
            float quarterTurn = 1.5707964f * 1.0f;
            // Controls sit a quarter turn from each attach angle, along the circle's tangent, so
            // the bridge meets both circles smoothly.
            float controlAX = (((float) Math.cos(firstAngleA - quarterTurn)) * handle) + firstAX;
            float controlAY = (handle * ((float) Math.sin(firstAngleA - quarterTurn))) + firstAY;
            float rightAngle = 1.0f * 1.5707964f;
            bridge.cubicTo(controlAX, controlAY,
                    (((float) Math.cos(secondAngleA + rightAngle)) * handle) + secondAX,
                    (((float) Math.sin(secondAngleA + rightAngle)) * handle) + secondAY, secondAX, secondAY);
            bridge.lineTo(secondBX, secondBY);
            float backAngle = secondAngleB - quarterTurn;
            float controlBX = (((float) Math.cos(backAngle)) * handle) + secondBX;
            float controlBY = (((float) Math.sin(backAngle)) * handle) + secondBY;
            float forwardAngle = firstAngleB + quarterTurn;
            bridge.cubicTo(controlBX, controlBY,
                    (((float) Math.cos(forwardAngle)) * handle) + firstBX,
                    (handle * ((float) Math.sin(forwardAngle))) + firstBY, firstBX, firstBY);
            bridge.close();
            if (!bridge.a.isEmpty()) {
                compat.compose.DrawScopes.j(path, path, bridge, 2);
            }
        }
        return path;
    }
}
