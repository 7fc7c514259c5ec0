/*
 * Converts a length given in a document unit, at the document's scale, into millimetres.
 */
package com.kernel.graphic.design.unit;

import java.util.Map;

public final class UnitMeasure {
  private static final UnitMeasure INSTANCE = new UnitMeasure();

  /**
   * Millimetres in one unit, by unit name.
   */
  private static final Map<String, Double> MILLIMETERS = Map.of("mm", 1., "cm", 10., "dm", 100., "m", 1000., "km", 1000000.);

  private UnitMeasure() {
  }

  public static UnitMeasure getInstance() {
    return INSTANCE;
  }

  /**
   * Example: 3 m at the scale 1/100 gives 3 x 1000 x 1 / 100 = 30 mm.
   *
   * @throws IllegalArgumentException
   *           when the unit is unknown.
   */
  public double getValueMillimeters(final String unit, final int scaleNum, final int scaleDeno, final double value) {
    final Double millimeters = MILLIMETERS.get(unit);
    if (millimeters == null) {
      throw new IllegalArgumentException("Unknown unit: " + unit);
    }
    return value * millimeters * scaleNum / scaleDeno;
  }
}
