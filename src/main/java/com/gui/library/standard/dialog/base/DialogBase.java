/*
 * Base of the library's modal dialogs: a client panel made by the subclass above an "OK" and an
 * "Annuler" button. Subclasses call init() at the end of their constructors, once their own fields
 * are set. isOK() tells whether the dialog was closed by OK.
 */
package com.gui.library.standard.dialog.base;

import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.translation.TranslationGeneric;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public abstract class DialogBase extends JDialog implements ActionListener {
  private static final long serialVersionUID = 1L;

  private final DocumentData documentData;
  private final JButton okButton = new JButton();
  private final JButton cancelButton = new JButton();
  private boolean ok = false;

  public DialogBase(final Frame owner, final DocumentData data, final String title) {
    super(owner, title, true);
    this.documentData = data;
  }

  /**
   * Builds the dialog: the client panel in the centre, the two buttons below.
   */
  protected void init() {
    final JPanel clientPanel = this.createClientPanel(this.getDocumentData());

    this.okButton.setText(TranslationGeneric.getInstance().translation("OK"));
    this.okButton.addActionListener(this);
    this.cancelButton.setText(TranslationGeneric.getInstance().translation("Annuler"));
    this.cancelButton.addActionListener(this);
    final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttonPanel.add(this.okButton);
    buttonPanel.add(this.cancelButton);

    final JPanel rootPanel = new JPanel(new BorderLayout());
    rootPanel.add(clientPanel, BorderLayout.CENTER);
    rootPanel.add(buttonPanel, BorderLayout.SOUTH);
    this.setContentPane(rootPanel);
    this.pack();
    this.setLocationRelativeTo(this.getOwner());
  }

  protected abstract JPanel createClientPanel(DocumentData data);

  protected void treatOkButton() {
    this.ok = true;
    this.setVisible(false);
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    if (e.getSource() == this.okButton) {
      this.treatOkButton();
    } else if (e.getSource() == this.cancelButton) {
      this.ok = false;
      this.setVisible(false);
    }
  }

  public boolean isOK() {
    return this.ok;
  }

  public DocumentData getDocumentData() {
    return this.documentData;
  }
}
