/*
 * An axis-aligned clipping rectangle given by two opposite corners. It cuts segments to the part
 * that lies inside it (Liang-Barsky).
 */
package com.library.graphic.towdim;

import com.library.graphic.towdim.exception.NullRectangle2DException;
import com.library.graphic.towdim.exception.NullVector2DException;

public class RectangleClipping2D {
  private final double xMin;
  private final double yMin;
  private final double xMax;
  private final double yMax;

  /**
   * @param ordered
   *          true when pt1 is already the lower left corner and pt2 the upper right one; false
   *          lets the rectangle order the corners itself.
   * @throws NullRectangle2DException
   *           when the rectangle has no width or no height.
   */
  public RectangleClipping2D(final Point2D pt1, final Point2D pt2, final boolean ordered) throws NullRectangle2DException {
    if (pt1.getX() == pt2.getX() || pt1.getY() == pt2.getY()) {
      throw new NullRectangle2DException("The rectangle has no width or no height");
    }
    this.xMin = ordered ? pt1.getX() : Math.min(pt1.getX(), pt2.getX());
    this.yMin = ordered ? pt1.getY() : Math.min(pt1.getY(), pt2.getY());
    this.xMax = ordered ? pt2.getX() : Math.max(pt1.getX(), pt2.getX());
    this.yMax = ordered ? pt2.getY() : Math.max(pt1.getY(), pt2.getY());
  }

  /**
   * @return the part of the segment inside the rectangle, or null when none is.
   */
  public Segment2D clip(final Segment2D segment) {
    final double x0 = segment.getStartPoint().getX();
    final double y0 = segment.getStartPoint().getY();
    final double dx = segment.getEndPoint().getX() - x0;
    final double dy = segment.getEndPoint().getY() - y0;
    final double[] p = { -dx, dx, -dy, dy };
    final double[] q = { x0 - this.xMin, this.xMax - x0, y0 - this.yMin, this.yMax - y0 };
    double tMin = 0.;
    double tMax = 1.;
    for (int i = 0; i < 4; i++) {
      if (p[i] == 0.) {
        if (q[i] < 0.) {
          return null;
        }
      } else if (p[i] < 0.) {
        tMin = Math.max(tMin, q[i] / p[i]);
      } else {
        tMax = Math.min(tMax, q[i] / p[i]);
      }
    }
    if (tMin >= tMax) {
      return null;
    }
    try {
      return new Segment2D(new Point2D(x0 + tMin * dx, y0 + tMin * dy), new Point2D(x0 + tMax * dx, y0 + tMax * dy));
    } catch (final NullVector2DException nve) {
      return null;
    }
  }
}
