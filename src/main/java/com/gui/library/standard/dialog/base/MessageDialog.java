/*
 * A modal dialog showing one line a message and an "OK" button that closes it.
 */
package com.gui.library.standard.dialog.base;

import com.kernel.graphic.design.translation.TranslationGeneric;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MessageDialog extends JDialog {
  private static final long serialVersionUID = 1L;

  /**
   * @param hgap
   *          the horizontal gap around the messages.
   * @param vgap
   *          the vertical gap between the messages.
   */
  public MessageDialog(final Frame owner, final String title, final List messages, final int hgap, final int vgap) {
    super(owner, title, true);
    final JPanel messagePanel = new JPanel(new GridLayout(0, 1, hgap, vgap));
    messagePanel.setBorder(BorderFactory.createEmptyBorder(vgap, hgap, vgap, hgap));
    for (final Object message : messages) {
      messagePanel.add(new JLabel(String.valueOf(message)));
    }
    final JButton okButton = new JButton(TranslationGeneric.getInstance().translation("OK"));
    okButton.addActionListener(e -> this.dispose());
    final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    buttonPanel.add(okButton);

    this.getContentPane().add(messagePanel, BorderLayout.CENTER);
    this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    this.pack();
    this.setLocationRelativeTo(owner);
  }
}
