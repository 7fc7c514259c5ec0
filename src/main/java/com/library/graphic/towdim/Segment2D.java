/*
 * A segment between two distinct points.
 */
package com.library.graphic.towdim;

import com.library.graphic.towdim.exception.NullVector2DException;

/**
 * Start and end keep the order they are given in. RectangleClipping2D.clip keeps that order too,
 * so its result runs in the input's direction.
 */
public class Segment2D {
  private final Point2D startPoint;
  private final Point2D endPoint;

  /**
   * @throws NullVector2DException
   *           when the two points coincide.
   */
  public Segment2D(final Point2D startPoint, final Point2D endPoint) throws NullVector2DException {
    // Coordinates are compared exactly, so points that differ by any amount still form a segment.
    // clip catches this exception and returns null when the clipped part shrinks to one point.
    if (startPoint.getX() == endPoint.getX() && startPoint.getY() == endPoint.getY()) {
      throw new NullVector2DException("The two points of the segment coincide");
    }
    this.startPoint = startPoint;
    this.endPoint = endPoint;
  }

  public Point2D getStartPoint() {
    return this.startPoint;
  }

  public Point2D getEndPoint() {
    return this.endPoint;
  }
}
