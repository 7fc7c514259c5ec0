/*
 * One defining line of a hatching: the line style and the spacing in millimetres to the next line.
 */
package com.kernel.graphic.design.definition.hatchings;

import com.kernel.graphic.design.definition.line.DefinitionLine;

public class HatchingElement {
  private final DefinitionLine line;
  private final double spacing;

  public HatchingElement(final DefinitionLine line, final double spacing) {
    this.line = line;
    this.spacing = spacing;
  }

  public DefinitionLine getLine() {
    return this.line;
  }

  public double getSpacing() {
    return this.spacing;
  }
}
