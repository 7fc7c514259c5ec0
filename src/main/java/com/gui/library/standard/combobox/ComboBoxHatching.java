/*
 * Choice of a hatching of the catalogue. The items are the catalogue's own hatchings, in the order
 * of its name list, shown by name, so that the selected index is a position in that list.
 */
package com.gui.library.standard.combobox;

import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.data.ListHatching;
import com.kernel.graphic.design.definition.hatchings.Hatching;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class ComboBoxHatching extends ComboBoxBase<Hatching> {
  private static final long serialVersionUID = 1L;

  private ListHatching listHatching = null;

  public ComboBoxHatching(final ListHatching listHatching, final Hatching selected, final DocumentData data,
          final Dimension size) {
    super(size);
    this.listHatching = listHatching;
    this.setRenderer(new DefaultListCellRenderer() {
      private static final long serialVersionUID = 1L;

      @Override
      public Component getListCellRendererComponent(final JList<?> list, final Object value, final int index,
              final boolean isSelected, final boolean cellHasFocus) {
        final Object name = value instanceof Hatching ? ((Hatching) value).getName() : value;
        return super.getListCellRendererComponent(list, name, index, isSelected, cellHasFocus);
      }
    });
    this.initComboBox(selected);
  }

  public void setListHatching(final ListHatching listHatching) {
    this.listHatching = listHatching;
  }

  /**
   * Refills the items from the catalogue and selects the one named like selected.
   */
  public void initComboBox(final Hatching selected) {
    this.removeAllItems();
    for (final String name : this.listHatching.getHatchingNameList()) {
      this.addItem(this.listHatching.getHatching(name));
    }
    if (selected != null) {
      this.setSelectedItem(this.listHatching.getHatching(selected.getName()));
    }
  }

  /**
   * No event while the selection is empty: listeners read the selected index as a position.
   */
  @Override
  protected void fireActionEvent() {
    if (this.getSelectedIndex() != -1) {
      super.fireActionEvent();
    }
  }
}
