/*
 * Makes points from other points.
 */
package com.library.graphic.towdim.makers;

import com.library.graphic.towdim.Point2D;

/**
 * Holds static helpers only; the private constructor keeps it from being instantiated.
 */
public final class Point2DMaker {
  private Point2DMaker() {
  }

  /**
   * Averages each coordinate: (0, 0) and (4, 2) give (2, 1).
   */
  public static Point2D makeMiddlePoint(final Point2D pt1, final Point2D pt2) {
    return new Point2D((pt1.getX() + pt2.getX()) / 2., (pt1.getY() + pt2.getY()) / 2.);
  }
}
