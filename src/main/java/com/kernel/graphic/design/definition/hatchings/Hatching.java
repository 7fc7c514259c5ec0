/*
 * A hatching: its name, its angle in radians, its colour, the lines that bound the hatched surface
 * and the elements whose lines fill it. A hatching made by the user can be deleted; a default one
 * cannot. Two hatchings are equal only when they are the same object.
 */
package com.kernel.graphic.design.definition.hatchings;

import com.kernel.graphic.design.definition.line.DefinitionLine;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class Hatching implements Cloneable {
  public static final Hatching HATCHING_CLASSIC_45 = new Hatching("Hachure classique 45°", Math.PI / 4.);

  private String name = null;
  private double angle = 0.;
  private Color color = Color.BLACK;
  private List<DefinitionLine> definitionLines = new ArrayList<DefinitionLine>();
  private List<HatchingElement> hatchingElementList = new ArrayList<HatchingElement>();
  private final boolean deleted;

  /**
   * A hatching made by the user.
   */
  public Hatching() {
    this.deleted = true;
  }

  /**
   * A default hatching: continuous lines 3 mm apart, bounded by a continuous line.
   */
  private Hatching(final String name, final double angle) {
    this.deleted = false;
    this.name = name;
    this.angle = angle;
    this.addDefinitionLine(DefinitionLine.CONTINUOUS_LINE);
    this.addHatchingElement(new HatchingElement(DefinitionLine.CONTINUOUS_LINE, 3.));
  }

  public String getName() {
    return this.name;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public double getAngle() {
    return this.angle;
  }

  public void setAngle(final double angle) {
    this.angle = angle;
  }

  public Color getColor() {
    return this.color;
  }

  public void setColor(final Color color) {
    this.color = color;
  }

  public List<DefinitionLine> getDefinitionLines() {
    return this.definitionLines;
  }

  public void addDefinitionLine(final DefinitionLine line) {
    this.definitionLines.add(line);
  }

  public List<HatchingElement> getHatchingElementList() {
    return this.hatchingElementList;
  }

  public void addHatchingElement(final HatchingElement element) {
    this.hatchingElementList.add(element);
  }

  /**
   * @return true for a hatching made by the user, false for a default one.
   */
  public boolean isDeleted() {
    return this.deleted;
  }

  /**
   * The clone has lists of its own, so that changing it leaves this hatching as it is.
   */
  @Override
  public Object clone() {
    try {
      final Hatching clone = (Hatching) super.clone();
      clone.definitionLines = new ArrayList<DefinitionLine>(this.definitionLines);
      clone.hatchingElementList = new ArrayList<HatchingElement>(this.hatchingElementList);
      return clone;
    } catch (final CloneNotSupportedException cnse) {
      throw new IllegalStateException(cnse);
    }
  }
}
