/*
 * The colour chooser of the hatching dialog, opened on the current colour.
 */
package com.gui.library.standard.dialog.specific;

import java.awt.Color;

import javax.swing.JColorChooser;

public class ColorChooserDialog extends JColorChooser {
  private static final long serialVersionUID = 1L;

  public ColorChooserDialog(final Color initial) {
    super(initial);
  }
}
