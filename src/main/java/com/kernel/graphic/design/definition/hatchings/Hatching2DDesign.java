/*
 * A hatching drawn inside a surface. calculateHatching computes the hatch lines: parallel lines at
 * the hatching's angle, one through the inside point, the others spaced by the elements' spacings
 * in turn, each cut to the parts inside the surface's contour. draw strokes them with their
 * element's line, and the contour with the bounding lines, in the hatching's colour.
 */
package com.kernel.graphic.design.definition.hatchings;

import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.definition.line.DefinitionLine;
import com.kernel.graphic.design.element.Segment2DDesign;
import com.kernel.graphic.design.exception.ElementBadDefinedtException;
import com.library.graphic.towdim.Point2D;
import com.library.graphic.towdim.RectangleClipping2D;
import com.library.graphic.towdim.Segment2D;
import com.library.graphic.towdim.Surface2D;
import com.library.graphic.towdim.exception.NullVector2DException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Hatching2DDesign {
  private final Hatching hatching;
  private final Surface2D surface;
  private Point2D pointInside = null;
  /**
   * The segments to draw, computed by calculateHatching: the hatch lines, then the contour.
   */
  private final List<Segment2DDesign> designs = new ArrayList<Segment2DDesign>();

  public Hatching2DDesign(final DocumentData data, final Hatching hatching, final Surface2D surface) {
    this.hatching = hatching;
    this.surface = surface;
  }

  public void setPointInside(final Point2D pointInside) {
    this.pointInside = pointInside;
  }

  public void calculateHatching(final DocumentData data) {
    this.designs.clear();
    final List<Segment2D> contour = this.surface.getContour().getSegments();
    final List<HatchingElement> elements = this.hatching.getHatchingElementList();
    if (!elements.isEmpty()) {
      // The offsets of the contour along the normal to the lines bound the lines to compute.
      double minOffset = 0.;
      double maxOffset = 0.;
      for (final Segment2D side : contour) {
        final double offset = this.offset(side.getStartPoint());
        minOffset = Math.min(minOffset, offset);
        maxOffset = Math.max(maxOffset, offset);
      }
      // Line i uses element i modulo the count, and the spacing after it is that element's.
      double offset = 0.;
      for (int i = 0; offset <= maxOffset; i++) {
        final HatchingElement element = elements.get(i % elements.size());
        this.addHatchLine(data, contour, offset, element.getLine());
        offset += element.getSpacing();
      }
      offset = 0.;
      for (int i = elements.size() - 1;; i = (i + elements.size() - 1) % elements.size()) {
        final HatchingElement element = elements.get(i);
        offset -= element.getSpacing();
        if (offset < minOffset) {
          break;
        }
        this.addHatchLine(data, contour, offset, element.getLine());
      }
    }
    final List<DefinitionLine> boundingLines = this.hatching.getDefinitionLines();
    for (int i = 0; !boundingLines.isEmpty() && i < contour.size(); i++) {
      this.designs.add(this.makeDesign(data, contour.get(i), boundingLines.get(i % boundingLines.size())));
    }
  }

  /**
   * @param forced
   *          the colour to draw in, or null for the hatching's colour.
   */
  public void draw(final Graphics2D g2D, final RectangleClipping2D clip, final Color forced, final DocumentData data,
          final boolean cloneDestroy) {
    final Color color = forced != null ? forced : this.hatching.getColor();
    for (final Segment2DDesign design : this.designs) {
      design.draw(g2D, clip, color, data, cloneDestroy);
    }
  }

  /**
   * Cuts the line at the given offset from the inside point to the parts inside the contour: the
   * line crosses the contour at points taken in order along it, and every other gap between two
   * crossings is inside.
   */
  private void addHatchLine(final DocumentData data, final List<Segment2D> contour, final double offset, final DefinitionLine line) {
    final double cos = Math.cos(this.hatching.getAngle());
    final double sin = Math.sin(this.hatching.getAngle());
    final List<Double> crossings = new ArrayList<Double>();
    for (final Segment2D side : contour) {
      final Point2D a = side.getStartPoint();
      final Point2D b = side.getEndPoint();
      final double offsetA = this.offset(a) - offset;
      final double offsetB = this.offset(b) - offset;
      // A side ending on the line counts at one end only, so a vertex is not counted twice.
      if (offsetA > 0. != offsetB > 0.) {
        final double u = offsetA / (offsetA - offsetB);
        final double x = a.getX() + u * (b.getX() - a.getX()) - this.pointInside.getX();
        final double y = a.getY() + u * (b.getY() - a.getY()) - this.pointInside.getY();
        crossings.add(x * cos + y * sin);
      }
    }
    Collections.sort(crossings);
    final double originX = this.pointInside.getX() - offset * sin;
    final double originY = this.pointInside.getY() + offset * cos;
    for (int i = 0; i + 1 < crossings.size(); i += 2) {
      final double s1 = crossings.get(i);
      final double s2 = crossings.get(i + 1);
      try {
        final Segment2D chord = new Segment2D(new Point2D(originX + s1 * cos, originY + s1 * sin),
                new Point2D(originX + s2 * cos, originY + s2 * sin));
        this.designs.add(this.makeDesign(data, chord, line));
      } catch (final NullVector2DException nve) {
        // The line only touches the contour there: nothing to draw.
      }
    }
  }

  private Segment2DDesign makeDesign(final DocumentData data, final Segment2D segment, final DefinitionLine line) {
    try {
      return new Segment2DDesign(data, segment, line);
    } catch (final ElementBadDefinedtException ebde) {
      throw new IllegalStateException("The hatching has a line that is not defined", ebde);
    }
  }

  /**
   * @return the distance of the point from the line through the inside point, along the normal.
   */
  private double offset(final Point2D point) {
    final double angle = this.hatching.getAngle();
    return (point.getY() - this.pointInside.getY()) * Math.cos(angle) - (point.getX() - this.pointInside.getX()) * Math.sin(angle);
  }
}
