/*
 * Checks that RectangleClipping2D cuts a segment at the rectangle's edges even when its corners
 * are given in reverse order, that it returns null for a segment lying wholly outside, and that
 * zero-length segments and flat rectangles are refused with their own exceptions.
 */
package com.library.graphic.towdim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.library.graphic.towdim.exception.NullRectangle2DException;
import com.library.graphic.towdim.exception.NullVector2DException;

import org.junit.jupiter.api.Test;

class GeometryTest {
  @Test
  void clipsASegmentToTheRectangleWhateverTheCornerOrder() throws Exception {
    // The upper-right corner is given first.
    final RectangleClipping2D clip = new RectangleClipping2D(new Point2D(10., 10.), new Point2D(0., 0.), false);
    // The slope is 5 / 20 = 0.25. At x = 0, y = 5 + 5 × 0.25 = 6.25, and at x = 10, y = 5 + 15 ×
    // 0.25 = 8.75.
    final Segment2D cut = clip.clip(new Segment2D(new Point2D(-5., 5.), new Point2D(15., 10.)));
    assertEquals(0., cut.getStartPoint().getX(), 1e-9);
    assertEquals(6.25, cut.getStartPoint().getY(), 1e-9);
    assertEquals(10., cut.getEndPoint().getX(), 1e-9);
    assertEquals(8.75, cut.getEndPoint().getY(), 1e-9);
    // y = 11 lies above the top edge at 10.
    assertNull(clip.clip(new Segment2D(new Point2D(-5., 11.), new Point2D(15., 11.))));
  }

  @Test
  void refusesANullVectorAndAFlatRectangle() {
    // Equal end points give a zero vector.
    assertThrows(NullVector2DException.class, () -> new Segment2D(new Point2D(1., 2.), new Point2D(1., 2.)));
    // Equal y values give a zero height.
    assertThrows(NullRectangle2DException.class, () -> new RectangleClipping2D(new Point2D(0., 3.), new Point2D(5., 3.), false));
  }
}
