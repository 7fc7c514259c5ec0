/*
 * Maps pixels to millimetres and back, at 96 pixels per inch times the zoom. The y axis of the
 * millimetres points up while the pixel y grows down. The mapping does not depend on the clip
 * rectangle, which is only kept.
 */
package com.kernel.graphic.design.visualization;

import com.kernel.graphic.design.document.Document;
import com.library.graphic.towdim.Point2D;
import com.library.graphic.towdim.RectangleClipping2D;
import com.library.graphic.towdim.exception.NullRectangle2DException;

import java.awt.Rectangle;

public class VisualizationParameters {
  private static final double MILLIMETERS_PER_INCH = 25.4;
  private static final double PIXELS_PER_INCH = 96.;

  private double zoom = 1.;
  private Rectangle clipRect = null;

  public void setZoom(final Document document, final double value) {
    this.zoom = document.getZoom() * value;
  }

  public void setClipRect(final Rectangle clipRect) {
    this.clipRect = clipRect;
  }

  public double getInMillimeters_Coordinate_X(final int x) {
    return x / this.pixelsPerMillimeter();
  }

  public double getInMillimeters_Coordinate_Y(final int y) {
    return -y / this.pixelsPerMillimeter();
  }

  public double getInPixels_Coordinate_X(final double x) {
    return x * this.pixelsPerMillimeter();
  }

  public double getInPixels_Coordinate_Y(final double y) {
    return -y * this.pixelsPerMillimeter();
  }

  public double getInPixels_Length(final double length) {
    return length * this.pixelsPerMillimeter();
  }

  /**
   * @throws IllegalArgumentException
   *           when the rectangle has no width or no height.
   */
  public RectangleClipping2D getRectangleClipping2D(final Rectangle pixels) {
    final Point2D pt1 = new Point2D(this.getInMillimeters_Coordinate_X(pixels.x), this.getInMillimeters_Coordinate_Y(pixels.y));
    final Point2D pt2 = new Point2D(this.getInMillimeters_Coordinate_X(pixels.x + pixels.width),
            this.getInMillimeters_Coordinate_Y(pixels.y + pixels.height));
    try {
      return new RectangleClipping2D(pt1, pt2, false);
    } catch (final NullRectangle2DException nre) {
      throw new IllegalArgumentException("Empty rectangle: " + pixels, nre);
    }
  }

  private double pixelsPerMillimeter() {
    return PIXELS_PER_INCH / MILLIMETERS_PER_INCH * this.zoom;
  }
}
