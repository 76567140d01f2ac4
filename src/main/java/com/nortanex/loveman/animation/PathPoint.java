package com.nortanex.loveman.animation;

public class PathPoint {
    public static final int TYPE_POINT = 0;
    public static final int TYPE_LINE = 1;
    public static final int TYPE_CURVE = 2;

    int type = TYPE_CURVE;
    float x;
    float y;

    // Used only for CURVE segments
    float control2X;
    float control2Y;
    float control1X;
    float control1Y;

    private PathPoint(float c0x, float c0y, float c1x, float c1y, float x1, float y1) {
        control1X = c0x;
        control1Y = c0y;
        control2X = c1x;
        control2Y = c1y;
        x = x1;
        y = y1;
        type = TYPE_CURVE;
    }

    /**
     * Only used for line or point segments
     *
     * @param type TYPE_LINE or TYPE_POINT
     * @param x    x
     * @param y    y
     */
    private PathPoint(int type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }

    /**
     * Returns a line segment describing a path that moves linearly to the new x, y value.
     */
    public static PathPoint line(float x, float y) {
        return new PathPoint(TYPE_LINE, x, y);
    }

    /**
     * Returns a bezier curve segment describing a path that moves along a curve to new x, y value.
     */
    public static PathPoint curve(float c0x, float c0y, float c1x, float c1y, float x1, float y1) {
        return new PathPoint(c0x, c0y, c1x, c1y, x1, y1);
    }

    /**
     * Returns a path segment that simply sets the new x, y value with no path in between.
     */
    public static PathPoint point(float x, float y) {
        return new PathPoint(TYPE_POINT, x, y);
    }
}
