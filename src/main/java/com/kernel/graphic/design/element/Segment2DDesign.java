/*
 * A segment drawn with a line style.
 */
package com.kernel.graphic.design.element;

import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.definition.line.DefinitionLine;
import com.kernel.graphic.design.exception.ElementBadDefinedtException;
import com.kernel.graphic.design.visualization.VisualizationParameters;
import com.library.graphic.towdim.RectangleClipping2D;
import com.library.graphic.towdim.Segment2D;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;

public class Segment2DDesign {
  private final Segment2D segment;
  private final DefinitionLine line;

  /**
   * @throws ElementBadDefinedtException
   *           when the segment or the line is missing.
   */
  public Segment2DDesign(final DocumentData data, final Segment2D segment, final DefinitionLine line) throws ElementBadDefinedtException {
    if (segment == null || line == null) {
      throw new ElementBadDefinedtException("A segment design needs a segment and a line");
    }
    this.segment = segment;
    this.line = line;
  }

  /**
   * Draws the part of the segment inside the clipping rectangle, in pixels, with the line's width
   * and dashes.
   *
   * @param forced
   *          the colour to draw in, or null to keep the colour of g2D.
   * @param cloneDestroy
   *          kept for the callers; the segment is drawn as it is, with no clone to destroy.
   */
  public void draw(final Graphics2D g2D, final RectangleClipping2D clip, final Color forced, final DocumentData data,
          final boolean cloneDestroy) {
    final Segment2D visible = clip.clip(this.segment);
    if (visible == null) {
      return;
    }
    final VisualizationParameters visu = data.getVisuParam();
    float[] dashes = null;
    if (this.line.getDashes() != null) {
      dashes = new float[this.line.getDashes().length];
      for (int i = 0; i < dashes.length; i++) {
        dashes[i] = (float) visu.getInPixels_Length(this.line.getDashes()[i]);
      }
    }
    final Stroke oldStroke = g2D.getStroke();
    final Color oldColor = g2D.getColor();
    g2D.setStroke(new BasicStroke((float) visu.getInPixels_Length(this.line.getWidth()), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,
            10.f, dashes, 0.f));
    if (forced != null) {
      g2D.setColor(forced);
    }
    g2D.draw(new Line2D.Double(visu.getInPixels_Coordinate_X(visible.getStartPoint().getX()),
            visu.getInPixels_Coordinate_Y(visible.getStartPoint().getY()), visu.getInPixels_Coordinate_X(visible.getEndPoint().getX()),
            visu.getInPixels_Coordinate_Y(visible.getEndPoint().getY())));
    g2D.setStroke(oldStroke);
    g2D.setColor(oldColor);
  }
}
