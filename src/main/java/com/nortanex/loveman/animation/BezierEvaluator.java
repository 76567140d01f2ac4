/*
 * Evaluates points along a Bezier curve for a property animation. The animator's start and end
 * PointF values are joined through exactly three control points, so each frame yields a new PointF
 * on a degree-four curve. evaluate only casts its arguments and delegates to interpolate.
 */
package com.nortanex.loveman.animation;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.graphics.PointF;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BezierEvaluator implements TypeEvaluator {

    /**
     * 保存所有的控制点
     */
    private PointF[] controlPoints;

    /**
     * Set a list of point to make out a bezier curve
     *
     * @param controlPoints Point list
     */
    public BezierEvaluator(PointF... controlPoints) {
        super();

        // Any count other than three is rejected, since interpolate reads exactly indices 0 to 2.
        if (controlPoints.length != 3) {
            throw new IllegalArgumentException("只演示三次方贝赛尔曲线");
        }
        this.controlPoints = controlPoints;
    }

    /**
     * 以起点、三个控制点和终点计算贝赛尔曲线上的点
     */
    public PointF interpolate(float t, PointF startValue, PointF endValue) {
        float oneMinusT = 1.0f - t;

        PointF point0 = controlPoints[0];         // 控制点1
        PointF point1 = controlPoints[1];         // 控制点2
        PointF point2 = controlPoints[2];         // 控制点3

        // These are binomial weights 1, 4, 6, 4, 1 for five points. At t = 0.5 they are 0.0625,
        // 0.25, 0.375, 0.25 and 0.0625, which sum to 1.
        float b0 = oneMinusT * oneMinusT * oneMinusT * oneMinusT;
        float b1 = 4 * oneMinusT * oneMinusT * oneMinusT * t;
        float b2 = 6 * oneMinusT * oneMinusT * t * t;
        float b3 = 4 * oneMinusT * t * t * t;
        float b4 = t * t * t * t;

        float x = b0 * startValue.x + b1 * point0.x + b2 * point1.x + b3 * point2.x + b4 * endValue.x;
        float y = b0 * startValue.y + b1 * point0.y + b2 * point1.y + b3 * point2.y + b4 * endValue.y;
        return new PointF(x, y);
    }

    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {

        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;
        return interpolate(t, startPoint, endPoint);
    }
}
