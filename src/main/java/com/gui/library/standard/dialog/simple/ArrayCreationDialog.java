/*
 * Asks for a column count and a row count for a new table, each read from an integer-formatted
 * field in a two-row grid. Callers read the results through the two getters, which narrow each
 * field's committed value to int. Confirmation goes ahead only when both counts are above zero.
 * Otherwise a message dialog, owned by the stored frame, explains the first invalid count, and the
 * base OK handling is not run.
 */
package com.gui.library.standard.dialog.simple;

import com.gui.library.standard.dialog.base.DialogBase;
import com.gui.library.standard.dialog.base.MessageDialog;
import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.translation.TranslationGeneric;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ArrayCreationDialog extends DialogBase {
	private static final long					serialVersionUID	= 1L;

	/**
	 * Kept only as the owner of the validation message dialogs opened from treatOkButton.
	 */
	private Frame								frame			= null;

	private final JLabel						jLabel_Nbrx		= new JLabel();
	private final JLabel						jLabel_Nbry		= new JLabel();

  /**
   * Integer formats parse to whole numbers, so the later intValue() calls have no fractional part
   * to drop.
   */
  private final JFormattedTextField jValue_Nbrx = new JFormattedTextField(NumberFormat.getIntegerInstance());
  private final JFormattedTextField jValue_Nbry = new JFormattedTextField(NumberFormat.getIntegerInstance());

	public ArrayCreationDialog(final Frame frame, final DocumentData documentData) {
		super(frame, documentData, TranslationGeneric.getInstance().translation("Création d'un tableau"));
		this.frame = frame;
		init();
	}

	/**
	 * Reads the field's committed value, which is the last entry the formatter parsed
	 * successfully, not raw text still being edited. An empty field reads as 0, which the OK check
	 * refuses.
	 */
	public int getjValueNbrx() {
	  final Number v = (Number)this.jValue_Nbrx.getValue();
		return v == null ? 0 : v.intValue();
	}

	public int getjValueNbry() {
	  final Number v = (Number)this.jValue_Nbry.getValue();
		return v == null ? 0 : v.intValue();
	}

	@Override
	protected JPanel createClientPanel(final DocumentData documentData) {
		final JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		this.jLabel_Nbrx.setText(TranslationGeneric.getInstance().translation("Nombre de colonnes"));
		// Fixes the preferred width at 80 while keeping the height the field computes for its
		// font.
		this.jValue_Nbrx.setPreferredSize(new Dimension(80, this.jValue_Nbrx.getPreferredSize().height));
		
		this.jLabel_Nbry.setText(TranslationGeneric.getInstance().translation("Nombre de lignes"));
		this.jValue_Nbry.setPreferredSize(new Dimension(80, this.jValue_Nbry.getPreferredSize().height));
		
		final JPanel panelx = new JPanel();
		panelx.setLayout(new GridBagLayout());
		
		// The label column gets horizontal weight 1 and the field column weight 0, so extra width
		// goes to the labels and the fields keep their 80-wide size. The first row carries the top
		// inset of 10 and the second row carries the bottom inset.
		panelx.add(this.jLabel_Nbrx, new GridBagConstraints(0, 0, 1, 1, 1, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(10, 10, 0, 10), 0, 0));
		panelx.add(this.jValue_Nbrx, new GridBagConstraints(1, 0, 1, 1, 0, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(10, 0, 0, 10), 0, 0));		
		panelx.add(this.jLabel_Nbry, new GridBagConstraints(0, 1, 1, 1, 1, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(0, 10, 10, 10), 0, 0));
		panelx.add(this.jValue_Nbry, new GridBagConstraints(1, 1, 1, 1, 0, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(0, 0, 10, 10), 0, 0));
		panel.add(panelx);

		return panel;
	}

	@Override
	protected void treatOkButton() {

		final int nbrx = getjValueNbrx();
		final int nbry = getjValueNbry();

		// Columns are checked before rows, so with 0 columns and 0 rows only the column message
		// appears. super.treatOkButton is skipped in every failing branch.
		if (nbrx > 0 && nbry > 0) {
			super.treatOkButton();
		} else if (nbrx <= 0) {
		  final List list = new ArrayList<>();
			list.add(TranslationGeneric.getInstance().translation("Le nombre de colonnes doit être supérieur à 0"));
		
      // The message dialog reuses the dialog's translated title, and its list holds a single
      // translated line.
      final MessageDialog dialog = new MessageDialog(this.frame, TranslationGeneric.getInstance().translation("Création d'un tableau"), list,
					3, 3);
			dialog.setVisible(true);
		} else if (nbry <= 0) {
		  final List list = new ArrayList<>();
			list.add(TranslationGeneric.getInstance().translation("Le nombre de lignes doit être supérieur à 0"));
			final MessageDialog dialog = new MessageDialog(this.frame, TranslationGeneric.getInstance().translation("Création d'un tableau"), list,
					3, 3);
			dialog.setVisible(true);
		}

	}
}
