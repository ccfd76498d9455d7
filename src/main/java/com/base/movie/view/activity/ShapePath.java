package com.base.movie.view.activity;

import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.toRadians;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.design.internal.Experimental;

import java.util.ArrayList;
import java.util.List;

@Experimental("The shapes API is currently experimental and subject to change")
public class ShapePath {

  /** The x position of the current path end point. */
  public float lastX;
  /** The y position of the current path end point. */
  public float lastY;
  /** The x position of the current path start point. */
  public float startX;
  /** The y position of the current path start point. */
  public float startY;
  /**
   * apply replays these in insertion order, and reset clears them.
   */
  private final List<Segment> segments = new ArrayList<>();

  /** Resets the path to start building a new shape at (0, 0). */
  public ShapePath() {
    reset(0, 0);
  }

  /**
   * Resets the path to start building a new shape from (x,y).
   *
   * @param x The new x position to start building a path from.
   * @param y The new y position to start building a path from.
   */
  public void reset(float x, float y) {
    startX = x;
    startY = y;
    lastX = x;
    lastY = y;
    segments.clear();
  }

  /**
   * Appends a straight line from the end point of last segment to the desired (x,y).
   *
   * @param x The desired x end position.
   * @param y The desired y end position.
   */
  public void lineTo(float x, float y) {
    LineSegment line = new LineSegment();
    line.endX = x;
    line.endY = y;
    segments.add(line);
    // startX and startY stay unchanged; only the end point moves.
    lastX = x;
    lastY = y;
  }

  /**
   * Appends an arc to the path.
   *
   * @param left The x position of the left edge.
   * @param top The y position of the top edge.
   * @param right The x position of the right edge.
   * @param bottom The y position of the bottom edge.
   * @param startAngle The angle the arc begins from.
   * @param sweepAngle The sweep angle subtended from the starting position. If the value is
   *     positive the arc is drawn clockwise. If it's negative it is drawn counter-clockwise.
   */
  public void arcTo(
      float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
    ArcSegment arc = new ArcSegment(left, top, right, bottom);
    arc.startAngle = startAngle;
    arc.sweepAngle = sweepAngle;
    segments.add(arc);
    // Angles are in degrees. lastX and lastY become the point at startAngle + sweepAngle on the
    // ellipse inscribed in the bounds.
    double endAngle = startAngle + sweepAngle;
    // E.g. bounds 0,0,10,10 with start 0 and sweep 90 give an end angle of 90, so lastX = 5 +
    // 5·cos 90° = 5 and lastY = 5 + 5·sin 90° = 10.
    lastX = (left + right) * .5f + ((right - left) / 2f) * (float) cos(toRadians(endAngle));
    lastY = (top + bottom) * .5f + ((bottom - top) / 2f) * (float) sin(toRadians(endAngle));
  }

  /**
   * Applies the transformation matrix to the ShapePath.
   *
   * @param transform The matrix used to transform the path.
   * @param path The path where the transform path is written into.
   */
  public void apply(Matrix transform, Path path) {
    // Indexed loop, so no iterator is created per call.
    for (int i = 0, size = segments.size(); i < size; i++) {
      Segment segment = segments.get(i);
      segment.apply(transform, path);
    }
  }

  /** Representation of an element of the path. */
  public abstract static class Segment {
    /**
     * Reused by each segment, so apply allocates no Matrix.
     */
    protected final Matrix tempMatrix = new Matrix();

    /**
     * Applies the transformation matrix to the segment.
     *
     * @param transform The matrix used to transform the segment.
     * @param path The path where the transform path is written into.
     */
    public abstract void apply(Matrix transform, Path path);
  }

  /** Representation of an arc for the path. */
  public static class ArcSegment extends Segment {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float startAngle;
    public float sweepAngle;
    /**
     * Static, so all ArcSegments share one rectangle. Its contents are only meaningful within a
     * single apply call.
     */
    private static final RectF tempRect = new RectF();

    public ArcSegment(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
    }

    @Override
    public void apply(Matrix transform, Path path) {
      Matrix inverse = this.tempMatrix;
      // The path is moved back into untransformed coordinates, the arc is appended there, and then
      // the whole path is transformed forward again. This means segment values are stored
      // untransformed.
      transform.invert(inverse);
      path.transform(inverse);
      tempRect.set(left, top, right, bottom);
      // With forceMoveTo set to false, the arc is joined to the current path point by a line
      // instead of starting a new contour.
      path.arcTo(tempRect, startAngle, sweepAngle, false);
      path.transform(transform);
    }
  }

  /** Representation of a line for the path. */
  public static class LineSegment extends Segment {
    private float endX;
    private float endY;

    @Override
    public void apply(Matrix transform, Path path) {
      Matrix inverse = this.tempMatrix;
      // Same inverse, append, forward sequence as ArcSegment, so endX and endY stay in
      // untransformed coordinates.
      transform.invert(inverse);
      path.transform(inverse);
      path.lineTo(endX, endY);
      path.transform(transform);
    }
  }
}
