/*
 * Toolbar holding the choice of the current hatching among the catalogue of a hatching context.
 */
package com.gui.library.standard.toolbar;

import com.gui.library.standard.combobox.ComboBoxHatching;
import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.data.NewHatching;
import com.kernel.graphic.design.definition.hatchings.Hatching;
import com.kernel.graphic.design.translation.TranslationGeneric;

import java.awt.Dimension;

import javax.swing.JToolBar;

public class JHatchingToolBar extends JToolBarBase {
  private static final long serialVersionUID = 1L;

  private final ComboBoxHatching jComboBox_Hatching;

  public JHatchingToolBar(final NewHatching newHatching, final DocumentData data) {
    // 64 is the icon size that JToolBarBase uses for icon buttons; this toolbar holds only a combo
    // box.
    super(JToolBar.HORIZONTAL, 64);
    // The lookup by name returns the catalogue's own object; for the default, that is the clone
    // held by NewHatching. This matters because hatchings are equal only when they are the same
    // object. The lookup gives null when the name is absent, and then the first item stays
    // selected.
    final Hatching selected = newHatching.getListHatching().getHatching(newHatching.getSelectedHatchingName());
    // The combo box has a fixed size of 170×45.
    this.jComboBox_Hatching = new ComboBoxHatching(newHatching.getListHatching(), selected, data, new Dimension(170, 45));
    this.add(addCombo(this.jComboBox_Hatching, TranslationGeneric.getInstance().translation("Choix de la hachure")));
    this.setToolTipText(TranslationGeneric.getInstance().translation("Barre d'outils Hachure"));
    this.setName(TranslationGeneric.getInstance().translation("Barre d'outils Hachure"));
  }

  public Hatching getHatchingSelected() {
    // Returns the catalogue's Hatching object, or null while the combo box is empty.
    return (Hatching) this.jComboBox_Hatching.getSelectedItem();
  }

  /**
   * Refills the combo box from the context's catalogue and selects the hatching named like selected.
   */
  public void initComboBox(final NewHatching newHatching, final Hatching selected) {
    // The catalogue must be set first, because initComboBox refills from listHatching; in the
    // reverse order, the refill would use the old catalogue.
    this.jComboBox_Hatching.setListHatching(newHatching.getListHatching());
    this.jComboBox_Hatching.initComboBox(selected);
  }
}
