/*
 * Base of the library's combo boxes: a fixed size, and one listener at a time set through
 * setActionListener.
 */
package com.gui.library.standard.combobox;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class ComboBoxBase<E> extends JComboBox<E> {
  private static final long serialVersionUID = 1L;

  private ActionListener actionListener = null;

  public ComboBoxBase(final Dimension size) {
    this.setPreferredSize(size);
    this.setMaximumSize(size);
  }

  /**
   * Replaces the listener given by the previous call with actionListener.
   */
  public void setActionListener(final ActionListener actionListener) {
    this.removeActionListener(this.actionListener);
    this.actionListener = actionListener;
    this.addActionListener(actionListener);
  }
}
