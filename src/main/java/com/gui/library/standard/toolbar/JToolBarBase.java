/*
 * Base of the library's toolbars: buttons showing a scaled icon with its text below, and combo
 * boxes carrying a tooltip.
 */
package com.gui.library.standard.toolbar;

import com.gui.library.standard.resources.GraphicResources;

import java.awt.Image;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class JToolBarBase extends JToolBar {
  private static final long serialVersionUID = 1L;

  private final int iconSize;

  public JToolBarBase(final int orientation, final int iconSize) {
    super(orientation);
    this.iconSize = iconSize;
  }

  /**
   * Gives b the image of path, scaled to the icon size, with text under it and toolTip.
   * 
   * @return b
   */
  protected JButton createIcon(final JButton b, final String path, final String text, final String toolTip) {
    final ImageIcon icon = new ImageIcon(GraphicResources.getURLResource(path));
    b.setIcon(new ImageIcon(icon.getImage().getScaledInstance(this.iconSize, this.iconSize, Image.SCALE_SMOOTH)));
    b.setText(text);
    b.setVerticalTextPosition(SwingConstants.BOTTOM);
    b.setHorizontalTextPosition(SwingConstants.CENTER);
    b.setToolTipText(toolTip);
    return b;
  }

  /**
   * Removes every action listener of b.
   */
  protected void clearListener(final JButton b) {
    for (final ActionListener listener : b.getActionListeners()) {
      b.removeActionListener(listener);
    }
  }

  /**
   * @return c, given toolTip, for the toolbar to add.
   */
  @SuppressWarnings("rawtypes")
  protected JComponent addCombo(final JComboBox c, final String toolTip) {
    c.setToolTipText(toolTip);
    return c;
  }
}
