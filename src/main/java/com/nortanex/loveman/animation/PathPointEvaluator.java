/*
 * Interpolates between two PathPoints. The end point's type picks the segment shape, while the
 * start point supplies only its x and y. The result is always a plain point segment.
 */
package com.nortanex.loveman.animation;

import com.nineoldandroids.animation.TypeEvaluator;

public class PathPointEvaluator implements TypeEvaluator<PathPoint> {


    @Override
    public PathPoint evaluate(float fraction, PathPoint startValue, PathPoint endValue) {
        float x, y;
        if (endValue.type == PathPoint.TYPE_CURVE) {
            // out := ((1-t)**3)*a + 3*((1-t)**2)*t*b + 3*(1-t)*(t**2)*c + (t**3)*d
            float f = 1 - fraction;
            // At fraction 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125.
            x = (f * f * f * startValue.x) +
                    (3 * f * f * fraction * endValue.control1X) +
                    (3 * f * fraction * fraction * endValue.control2X) +
                    (fraction * fraction * fraction * endValue.x);
            y = (f * f * f * startValue.y) +
                    (3 * f * f * fraction * endValue.control1Y) +
                    (3 * f * fraction * fraction * endValue.control2Y) +
                    (fraction * fraction * fraction * endValue.y);

        } else if (endValue.type == PathPoint.TYPE_LINE) {
            // line
            x = startValue.x + (fraction * (endValue.x - startValue.x));
            // For example, from (0, 0) to a line end at (100, 200), fraction 0.25 gives (25, 50).
            y = startValue.y + (fraction * (endValue.y - startValue.y));
        } else {
            // point
            x = endValue.x;
            // A point segment jumps straight to its coordinates at every fraction.
            y = endValue.y;
        }

        return PathPoint.point(x, y);
    }
}
