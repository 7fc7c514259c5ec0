/*
 * Renders a hatching over a 50 mm square into a 250-pixel image and reads dark pixels back. The
 * checks are that lines stay within the contour, that 45° lines are spaced as expected, and that
 * the spacings of several elements alternate. draw builds the hatching, the square contour and a
 * Hatching2DDesign, computes the lines and paints them in black on white. dark and runs turn
 * pixels into line positions. The last test checks that ListHatching returns its names sorted and
 * deletes by name.
 */
package com.kernel.graphic.design.definition.hatchings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.data.ListHatching;
import com.kernel.graphic.design.definition.line.DefinitionLine;
import com.kernel.graphic.design.document.Document;
import com.library.graphic.towdim.CloseLineElements2D;
import com.library.graphic.towdim.Point2D;
import com.library.graphic.towdim.RectangleClipping2D;
import com.library.graphic.towdim.Segment2D;
import com.library.graphic.towdim.Surface2D;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class HatchingKernelTest {
  /** Pixels in a millimetre at zoom 1. */
  private static final double PIXELS = 96. / 25.4;
  /** The square of 50 mm drawn, from pixel MARGIN to MARGIN + SIDE on both axes. */
  private static final int MARGIN = 30;
  /**
   * 50 mm × 3.78 ≈ 189 pixels.
   */
  private static final int SIDE = 189;

  /**
   * Draws the hatching, without its bounding lines, inside the square (0, 0)-(50, -50) in mm.
   */
  private static BufferedImage draw(final double angle, final double... spacings) throws Exception {
    final Hatching hatching = new Hatching();
    hatching.setAngle(angle);
    for (final double spacing : spacings) {
      hatching.addHatchingElement(new HatchingElement(DefinitionLine.CONTINUOUS_LINE, spacing));
    }
    // y runs from 0 down to -50, so the square spans pixel rows MARGIN to MARGIN + SIDE, as the
    // checks below assume.
    final Point2D[] corners = { new Point2D(0., 0.), new Point2D(50., 0.), new Point2D(50., -50.), new Point2D(0., -50.) };
    final CloseLineElements2D contour = new CloseLineElements2D();
    for (int i = 0; i < 4; i++) {
      // The modulo closes the contour: at i = 3 the last segment joins (0, -50) back to (0, 0).
      contour.add(new Segment2D(corners[i], corners[(i + 1) % 4]));
    }
    final DocumentData data = new DocumentData(new Document(), "mm", 1, 1);
    final Hatching2DDesign design = new Hatching2DDesign(data, hatching, new Surface2D(contour));
    design.setPointInside(new Point2D(25., -25.));
    design.calculateHatching(data);
    final BufferedImage image = new BufferedImage(250, 250, BufferedImage.TYPE_INT_RGB);
    final Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 250, 250);
    // Shifts the millimetre origin to pixel (MARGIN, MARGIN).
    g.translate(MARGIN, MARGIN);
    // The clipping rectangle reaches 20 mm past the square on every side. Any line crossing the
    // contour therefore stays visible and is caught by the contour check.
    design.draw(g, new RectangleClipping2D(new Point2D(-20., 20.), new Point2D(80., -80.), false), Color.BLACK, data, false);
    return image;
  }

  private static boolean dark(final BufferedImage image, final int x, final int y) {
    // The lowest byte is the blue channel. With black on white, any value under 128 counts as
    // drawn.
    return (image.getRGB(x, y) & 0xFF) < 128;
  }

  /**
   * @return the first pixel of each run of dark pixels along the row y, or along the column x
   *         when row is false.
   */
  private static List<Integer> runs(final BufferedImage image, final int at, final boolean row) {
    final List<Integer> starts = new ArrayList<>();
    // The scan starts at 1 because each pixel is compared with the one before. Pixel 0 lies in the
    // white margin anyway.
    for (int i = 1; i < 250; i++) {
      final boolean now = row ? dark(image, i, at) : dark(image, at, i);
      final boolean before = row ? dark(image, i - 1, at) : dark(image, at, i - 1);
      if (now && !before) {
        starts.add(i);
      }
    }
    return starts;
  }

  @Test
  void hatchesASquareAt45DegreesWithinItsContour() throws Exception {
    final BufferedImage image = draw(Math.PI / 4., 5.);
    boolean onTop = false;
    boolean onLeft = false;
    for (int x = 0; x < 250; x++) {
      for (int y = 0; y < 250; y++) {
        // A one-pixel band around the square allows for rounding of its edges.
        final boolean inside = x >= MARGIN - 1 && x <= MARGIN + SIDE + 1 && y >= MARGIN - 1 && y <= MARGIN + SIDE + 1;
        assertTrue(inside || !dark(image, x, y), "line crossing the contour at " + x + ", " + y);
      }
      // The loop index also serves as a row and column index here. The check is that lines reach
      // the top and left edges instead of stopping short of the contour.
      onTop |= dark(image, x, MARGIN) || dark(image, x, MARGIN + 1);
      onLeft |= dark(image, MARGIN, x) || dark(image, MARGIN + 1, x);
    }
    assertTrue(onTop && onLeft);
    // Across the middle, lines 5 mm apart along the normal are 5 / sin 45° = 7.07 mm apart.
    final List<Integer> middle = runs(image, MARGIN + SIDE / 2, true);
    // Across 50 mm with 7.07 mm between crossings, 50 / 7.07 ≈ 7 lines are met.
    assertEquals(7, middle.size());
    // Six gaps from the first run to the seventh are averaged and converted to mm, with a
    // tolerance of 0.3 mm.
    assertEquals(5. / Math.sin(Math.PI / 4.), (middle.get(6) - middle.get(0)) / 6. / PIXELS, 0.3);
  }

  @Test
  void alternatesTheSpacingsOfTheElements() throws Exception {
    // At angle 0 the lines are horizontal, so a middle column is scanned. With elements of 2 and 4
    // mm, 16 alternating gaps make 8 × 4 + 8 × 2 = 48 mm, which fits within 50 and gives 17 runs.
    final List<Integer> rows = runs(draw(0., 2., 4.), MARGIN + SIDE / 2, false);
    assertEquals(17, rows.size());
    for (int i = 1; i < rows.size(); i++) {
      final double gap = (rows.get(i) - rows.get(i - 1)) / PIXELS;
      // Odd gaps are 4 mm and even gaps are 2 mm. The 0.4 mm tolerance is about 1.5 pixels.
      assertEquals(i % 2 == 0 ? 2. : 4., gap, 0.4, "gap " + i);
    }
  }

  @Test
  void catalogueListsNamesSortedAndDeletesByName() {
    final ListHatching catalogue = new ListHatching();
    for (final String name : new String[] { "Zinc", "Acier" }) {
      final Hatching hatching = new Hatching();
      hatching.setName(name);
      catalogue.addHatching(hatching);
    }
    catalogue.addHatching(Hatching.HATCHING_CLASSIC_45);
    // Zinc was added first, yet the names come back in sorted order. The built-in hatching falls
    // between them.
    assertEquals(List.of("Acier", "Hachure classique 45°", "Zinc"), catalogue.getHatchingNameList());
    catalogue.deleteHatching("Zinc");
    assertEquals(List.of("Acier", "Hachure classique 45°"), catalogue.getHatchingNameList());
  }
}
