/*
 * A surface bounded by a closed contour.
 */
package com.library.graphic.towdim;

public class Surface2D {
  private final CloseLineElements2D contour;

  public Surface2D(final CloseLineElements2D contour) {
    this.contour = contour;
  }

  public CloseLineElements2D getContour() {
    return this.contour;
  }
}
