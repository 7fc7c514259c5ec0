/*
 * Checks unit conversion to millimetres at a scale, and the refusal of an unknown unit.
 */
package com.kernel.graphic.design.unit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class UnitMeasureTest {
  @Test
  void convertsAtTheScaleAndRefusesAnUnknownUnit() {
    // 3 m is 3000 mm, and 3000 / 100 = 30.
    assertEquals(30., UnitMeasure.getInstance().getValueMillimeters("m", 1, 100, 3.), 1e-9);
    assertEquals(2.5, UnitMeasure.getInstance().getValueMillimeters("mm", 1, 1, 2.5), 1e-9);
    // "inch" is not an accepted unit.
    assertThrows(IllegalArgumentException.class, () -> UnitMeasure.getInstance().getValueMillimeters("inch", 1, 1, 1.));
  }
}
