/*
 * Collects PathPoint segments in insertion order for an animator. The first entry sets the start
 * position, and each later one describes how to reach its own point.
 */
package com.nortanex.loveman.animation;

import java.util.ArrayList;
import java.util.Collection;

public class PathBuilder {
    ArrayList<PathPoint> points = new ArrayList<PathPoint>();

    /**
     * Returns the live list, so later adds show up in it.
     */
    public Collection<PathPoint> getPoints() {
        return this.points;
    }

    public void addPoint(float x, float y) {
        this.points.add(PathPoint.point(x, y));
    }

    public void addCurve(float control1X, float control1Y, float control2X, float control2Y, float x, float y) {
        this.points.add(PathPoint.curve(control1X, control1Y, control2X, control2Y, x, y));
    }

    public void addLine(float x, float y) {
        this.points.add(PathPoint.line(x, y));
    }
}
