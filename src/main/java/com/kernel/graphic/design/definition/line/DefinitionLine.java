/*
 * A named line style: its width in millimetres and its dash pattern in millimetres (null for a
 * continuous line).
 */
package com.kernel.graphic.design.definition.line;

import java.util.Arrays;

public class DefinitionLine {
  public static final DefinitionLine CONTINUOUS_LINE = new DefinitionLine("Trait continu", 0.25, null);

  private final String name;
  private final double width;
  private final float[] dashes;

  public DefinitionLine(final String name, final double width, final float[] dashes) {
    this.name = name;
    this.width = width;
    this.dashes = dashes;
  }

  public String getName() {
    return this.name;
  }

  public double getWidth() {
    return this.width;
  }

  public float[] getDashes() {
    return this.dashes;
  }

  /**
   * @return the HTML body of the tooltip: name, width and dashes.
   */
  public String getToolTipText() {
    final String dashesText = this.dashes == null ? "aucun" : Arrays.toString(this.dashes) + " mm";
    return "<b>" + this.name + "</b><br>Epaisseur : " + this.width + " mm<br>Pointillés : " + dashesText;
  }
}
