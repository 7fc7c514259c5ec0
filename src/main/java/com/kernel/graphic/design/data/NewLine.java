/*
 * The line-style context: the standard line styles and the name of the selected one.
 */
package com.kernel.graphic.design.data;

import com.kernel.graphic.design.definition.line.DefinitionLine;

public class NewLine {
  private final ListLine listLine = new ListLine();
  /**
   * The selected name is set once to the continuous line, and nothing in this class changes it.
   */
  private final String selectedLineName = DefinitionLine.CONTINUOUS_LINE.getName();

  public NewLine() {
    this.listLine.addLine(DefinitionLine.CONTINUOUS_LINE);
    // These two lines are added after the continuous line, so getLineNameList lists the continuous
    // line first, this one second and the next one third.
    this.listLine.addLine(new DefinitionLine("Trait tireté", 0.25, new float[] { 3.f, 1.5f }));
    this.listLine.addLine(new DefinitionLine("Trait pointillé", 0.25, new float[] { 0.5f, 1.f }));
  }

  public ListLine getListLine() {
    return this.listLine;
  }

  public String getSelectedLineName() {
    return this.selectedLineName;
  }
}
