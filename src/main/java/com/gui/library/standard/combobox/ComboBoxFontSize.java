/*
 * Choice of a font size among the usual point sizes.
 */
package com.gui.library.standard.combobox;

import java.awt.Dimension;

public class ComboBoxFontSize extends ComboBoxBase<Integer> {
  private static final long serialVersionUID = 1L;

  /**
   * These are the only sizes offered, in ascending order, so a size outside this list can never be
   * the selection.
   */
  private static final int[] SIZES = { 5, 6, 7, 8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72 };

  public ComboBoxFontSize(final int fontSize, final Dimension size) {
    super(size);
    for (final int sizeCur : SIZES) {
      this.addItem(sizeCur);
    }
    // fontSize is boxed to an Integer equal to the matching item, so 12 selects the eighth item; a
    // value such as 13 matches nothing and leaves 5 selected.
    this.setSelectedItem(fontSize);
  }
}
