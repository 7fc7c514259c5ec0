/*
 * Collects a grid specification: a column count and a row count as integers, plus x and y as
 * general numbers, shown in two stacked grid panels. The counts are returned as entered, and an
 * empty field reads as 0. getValueX and getValueY convert their entry into millimetres using the
 * unit name, scale numerator and scale denominator of the DocumentData passed to the base dialog.
 * treatOkButton is not overridden, so confirmation follows the base dialog's handling with no count
 * check here.
 */
package com.gui.library.standard.dialog.simple;

import com.gui.library.standard.dialog.base.DialogBase;
import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.translation.TranslationGeneric;
import com.kernel.graphic.design.unit.UnitMeasure;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.NumberFormat;

import javax.swing.BoxLayout;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ReseauCartesienDialog extends DialogBase {
	private static final long					serialVersionUID	= 1L;

	private final JLabel						jLabel_Nbrx		= new JLabel();
	private final JLabel						jLabel_Nbry		= new JLabel();
	private final JLabel						jLabel_x		= new JLabel();
	private final JLabel						jLabel_y		= new JLabel();

  private final JFormattedTextField jValue_Nbrx = new JFormattedTextField(NumberFormat.getIntegerInstance());
  private final JFormattedTextField jValue_Nbry = new JFormattedTextField(NumberFormat.getIntegerInstance());
  /**
   * Number formats rather than integer formats, so x and y keep fractional entries such as 2.5.
   */
  private final JFormattedTextField jValue_x = new JFormattedTextField(NumberFormat.getNumberInstance());
  private final JFormattedTextField jValue_y = new JFormattedTextField(NumberFormat.getNumberInstance());

	public ReseauCartesienDialog(final Frame frame, final DocumentData documentData) {
		super(frame, documentData, TranslationGeneric.getInstance().translation("Réseau cartésien"));
		init();
	}

	/**
	 * Reads the committed value, the last entry the integer formatter accepted, and narrows it to
	 * int, or 0 while nothing has been entered.
	 */
	public int getjValueNbrx() {
    final Number v = (Number)this.jValue_Nbrx.getValue();
    return v == null ? 0 : v.intValue();
	}

	public int getjValueNbry() {
	  final Number v = (Number)this.jValue_Nbry.getValue();
	  return v == null ? 0 : v.intValue();
	}

	/**
	 * Treats the entry as a length in the document's unit at its scale and asks UnitMeasure for
	 * the equivalent in millimetres. The unit and the scale numerator and denominator are fetched
	 * on every call, so a change to the document data between calls changes the result for the
	 * same entry.
	 */
	public double getValueX() {
	  
	  final Number v = (Number)this.jValue_x.getValue();
	  final double val = v == null ? 0 : v.doubleValue();
	  final String unitName = this.getDocumentData().getUnit();
		final int num = this.getDocumentData().getScaleNum();
		final int deno = this.getDocumentData().getScaleDeno();
		final double valueMillimeters = UnitMeasure.getInstance().getValueMillimeters(unitName, num, deno, val);

		return valueMillimeters;
	}

  /**
   * Same conversion as getValueX, applied to the y field.
   */
  public double getValueY() {
    
    final Number v = (Number)this.jValue_y.getValue();
    final double val = v == null ? 0 : v.doubleValue();
    final String unitName = this.getDocumentData().getUnit();
    final int num = this.getDocumentData().getScaleNum();
    final int deno = this.getDocumentData().getScaleDeno();
    final double valueMillimeters = UnitMeasure.getInstance().getValueMillimeters(unitName, num, deno, val);

    return valueMillimeters;
  }

  @Override
  protected JPanel createClientPanel(final DocumentData documentData) {
    // A vertical BoxLayout stacks the count grid above the x/y grid, in the order the two
    // sub-panels are added.
    final JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

    this.jLabel_Nbrx.setText(TranslationGeneric.getInstance().translation("Nombre de colonnes"));
    this.jValue_Nbrx.setPreferredSize(new Dimension(80, this.jValue_Nbrx.getPreferredSize().height));
    
    this.jLabel_Nbry.setText(TranslationGeneric.getInstance().translation("Nombre de lignes"));
    this.jValue_Nbry.setPreferredSize(new Dimension(80, this.jValue_Nbry.getPreferredSize().height));
    
    final JPanel panelx = new JPanel();
    panelx.setLayout(new GridBagLayout());
    
    // Labels take horizontal weight 1 and fields weight 0, so widening the dialog stretches the
    // label column while the fields stay 80 wide.
    panelx.add(this.jLabel_Nbrx, new GridBagConstraints(0, 0, 1, 1, 1, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(10, 10, 0, 10), 0, 0));
    panelx.add(this.jValue_Nbrx, new GridBagConstraints(1, 0, 1, 1, 0, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(10, 0, 0, 10), 0, 0));    
    panelx.add(this.jLabel_Nbry, new GridBagConstraints(0, 1, 1, 1, 1, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(0, 10, 10, 10), 0, 0));
    panelx.add(this.jValue_Nbry, new GridBagConstraints(1, 1, 1, 1, 0, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(0, 0, 10, 10), 0, 0));
    panel.add(panelx);

    // The x/y group repeats the count group's pattern with its own labels and fields.
    this.jLabel_x.setText(TranslationGeneric.getInstance().translation("Valeur de x"));
    this.jValue_x.setPreferredSize(new Dimension(80, this.jValue_x.getPreferredSize().height));
    
    this.jLabel_y.setText(TranslationGeneric.getInstance().translation("Valeur de y"));
    this.jValue_y.setPreferredSize(new Dimension(80, this.jValue_y.getPreferredSize().height));
    
    final JPanel panelxy = new JPanel();
    panelxy.setLayout(new GridBagLayout());
    
    // Each sub-panel has its own GridBagLayout, so rows restart at 0. The bottom inset of 10 on
    // the count group's last row plus this top inset of 10 puts 20 pixels between the two groups.
    panelxy.add(this.jLabel_x, new GridBagConstraints(0, 0, 1, 1, 1, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(10, 10, 0, 10), 0, 0));
    panelxy.add(this.jValue_x, new GridBagConstraints(1, 0, 1, 1, 0, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(10, 0, 0, 10), 0, 0));    
    panelxy.add(this.jLabel_y, new GridBagConstraints(0, 1, 1, 1, 1, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(0, 10, 10, 10), 0, 0));
    panelxy.add(this.jValue_y, new GridBagConstraints(1, 1, 1, 1, 0, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(0, 0, 10, 10), 0, 0));
    panel.add(panelxy);
    
    return panel;
  }

}
