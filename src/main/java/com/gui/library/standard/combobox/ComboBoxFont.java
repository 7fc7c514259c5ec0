/*
 * Choice of a font among the machine's font families.
 */
package com.gui.library.standard.combobox;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;

public class ComboBoxFont extends ComboBoxBase<String> {
  private static final long serialVersionUID = 1L;

  /**
   * Each font family name reported by the local graphics environment becomes an item, and the
   * first one added is selected. setSelectedItem then moves the selection to fontName only when
   * that name is among the items.
   */
  public ComboBoxFont(final String fontName, final Dimension size) {
    super(size);
    for (final String family : GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()) {
      this.addItem(family);
    }
    this.setSelectedItem(fontName);
  }
}
