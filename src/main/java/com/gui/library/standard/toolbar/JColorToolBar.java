/*
 * Colour images for the library's buttons.
 */
package com.gui.library.standard.toolbar;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class JColorToolBar {
  /**
   * SWATCH is the side of the coloured square in pixels, and GAP is the space in pixels between
   * the square and the text.
   */
  private static final int SWATCH = 16;
  private static final int GAP = 4;

  /**
   * @return a swatch of color with text beside it.
   */
  public static BufferedImage createImagColorString(final String text, final Color color) {
    // A 1×1 scratch image supplies the default font's metrics, because the text width is needed
    // before the real image can be sized.
    final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics();
    // The image is as tall as the larger of the square and one line of text.
    final int height = Math.max(SWATCH, metrics.getHeight());
    final BufferedImage image = new BufferedImage(SWATCH + GAP + metrics.stringWidth(text), height,
            BufferedImage.TYPE_INT_ARGB);
    final Graphics2D g2D = image.createGraphics();
    g2D.setColor(color);
    // Both the square and its outline are centred vertically; for a 20-pixel text line the square
    // starts at y = 2. The outline uses SWATCH - 1 because drawRect covers one pixel more than the
    // given width and height.
    g2D.fillRect(0, (height - SWATCH) / 2, SWATCH, SWATCH);
    g2D.setColor(Color.BLACK);
    g2D.drawRect(0, (height - SWATCH) / 2, SWATCH - 1, SWATCH - 1);
    // The baseline is the top of the vertically centred text line plus the ascent. When the line
    // height equals SWATCH, the top is 0 and the baseline sits at the ascent.
    g2D.drawString(text, SWATCH + GAP, (height - metrics.getHeight()) / 2 + metrics.getAscent());
    g2D.dispose();
    return image;
  }
}
