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

        if (controlPoints.length != 3) {
            throw new IllegalArgumentException("只演示三次方贝赛尔曲线");
        }
        this.controlPoints = controlPoints;
    }

    /**
     * 在第一个和最后一个控制点之间做线性插值
     */
    public PointF interpolate(float t, PointF startValue, PointF endValue) {
        float oneMinusT = 1.0f - t;

        PointF point0 = controlPoints[0];         // 控制点1
        PointF point1 = controlPoints[1];         // 控制点2
        PointF point2 = controlPoints[2];         // 控制点3

        float x = point0.x + (point2.x - point0.x) * t;
        float y = point0.y + (point2.y - point0.y) * t;
        return new PointF(x, y);
    }

    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {

        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;
        return interpolate(t, startPoint, endPoint);
    }
}
