/*
 * Collects parameters for a polar grid. It reads two integer counts: one labelled as the number of
 * arcs, returned by getjValueNbrRadius, and one labelled as the number of rays, returned by
 * getjValueNbrAngle. It also reads a start angle, an angle step and a radius step as general
 * numbers. Only the radius step is converted, through UnitMeasure, from the document's unit and
 * scale into millimetres; both angles are returned as entered. The client panel stacks the counts
 * grid above the three-row grid of start and step values. An empty field reads as 0. treatOkButton
 * is not overridden, so confirmation follows the base dialog's handling.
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

public class ReseauPolaireDialog extends DialogBase {
	private static final long					serialVersionUID	= 1L;

	private final JLabel						jLabel_AnglePas		= new JLabel();
	private final JLabel						jLabel_AngleStart	= new JLabel();
	private final JLabel						jLabel_NbrAngle		= new JLabel();
	private final JLabel						jLabel_NbrRadius	= new JLabel();
	private final JLabel						jLabel_RadiusPas	= new JLabel();

  /**
   * Angles and the radius step use number formats, so fractional entries like 7.5 survive. The two
   * counts use integer formats.
   */
  private final JFormattedTextField jValue_AnglePas = new JFormattedTextField(NumberFormat.getNumberInstance());
  private final JFormattedTextField jValue_AngleStart = new JFormattedTextField(NumberFormat.getNumberInstance());
  private final JFormattedTextField jValue_NbrAngle = new JFormattedTextField(NumberFormat.getIntegerInstance());
  private final JFormattedTextField jValue_NbrRadius = new JFormattedTextField(NumberFormat.getIntegerInstance());
  private final JFormattedTextField jValue_RadiusPas = new JFormattedTextField(NumberFormat.getNumberInstance());

	public ReseauPolaireDialog(final Frame frame, final DocumentData documentData) {
		super(frame, documentData, TranslationGeneric.getInstance().translation("Réseau polaire"));
		init();
	}

	/**
	 * Returns the angle step with no unit or scale applied, unlike getRadiusPas.
	 */
	public double getAnglePas() {
	  final Number v = (Number)this.jValue_AnglePas.getValue();
	  return v == null ? 0 : v.doubleValue();
	}

	/**
	 * Returns the start angle unconverted, in whatever unit the user typed.
	 */
	public double getAngleStart() {
    final Number v = (Number)this.jValue_AngleStart.getValue();
    return v == null ? 0 : v.doubleValue();
	}

	/**
	 * Backs the field labelled as the number of rays.
	 */
	public int getjValueNbrAngle() {
	  final Number v = (Number)this.jValue_NbrAngle.getValue();
	  return v == null ? 0 : v.intValue();
	}

	/**
	 * Backs the field labelled as the number of arcs.
	 */
	public int getjValueNbrRadius() {
	  final Number v = (Number)this.jValue_NbrRadius.getValue();
	  return v == null ? 0 : v.intValue();
	}

	/**
	 * Converts the radius step from the document's unit, at its scale numerator and denominator,
	 * into millimetres. The unit and scale are read on each call.
	 */
	public double getRadiusPas() {
	  final Number v = (Number)this.jValue_RadiusPas.getValue();
	  final double val = v == null ? 0 : v.doubleValue();
		final String unitName = this.getDocumentData().getUnit();
    final int num = this.getDocumentData().getScaleNum();
    final int deno = this.getDocumentData().getScaleDeno();
		final double valueMillimeters = UnitMeasure.getInstance().getValueMillimeters(unitName, num, deno, val);
		return valueMillimeters;
	}

	@Override
	protected JPanel createClientPanel(final DocumentData documentData) {
		final JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		// Row positions come from the gridy values in the constraints below, not from the order of
		// these setText calls.
		this.jLabel_NbrRadius.setText(TranslationGeneric.getInstance().translation("Nombre d'arcs"));
		this.jValue_NbrRadius.setPreferredSize(new Dimension(80, this.jValue_NbrRadius.getPreferredSize().height));
		this.jLabel_NbrAngle.setText(TranslationGeneric.getInstance().translation("Nombre de rayons"));
		this.jValue_NbrAngle.setPreferredSize(new Dimension(80, this.jValue_NbrAngle.getPreferredSize().height));
		
		final JPanel panelx = new JPanel();
		panelx.setLayout(new GridBagLayout());
		// Labels take weight 1 and fields weight 0, so extra width goes to the label column and
		// the fields keep their 80-wide preferred size.
		panelx.add(this.jLabel_NbrRadius, new GridBagConstraints(0, 0, 1, 1, 1, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(10, 10, 0, 10), 0, 0));
		panelx.add(this.jValue_NbrRadius, new GridBagConstraints(1, 0, 1, 1, 0, 0, 
		    GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(10, 0, 0, 10), 0, 0));    

		panelx.add(this.jLabel_NbrAngle, new GridBagConstraints(0, 1, 1, 1, 1, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(0, 10, 10, 10), 0, 0));
		panelx.add(this.jValue_NbrAngle, new GridBagConstraints(1, 1, 1, 1, 0, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(0, 0, 10, 10), 0, 0));
		panel.add(panelx);

		this.jLabel_AngleStart.setText(TranslationGeneric.getInstance().translation("Angle de départ"));
		this.jValue_AngleStart.setPreferredSize(new Dimension(80, this.jValue_AngleStart.getPreferredSize().height));
		this.jLabel_AnglePas.setText(TranslationGeneric.getInstance().translation("Valeur du pas l'angle"));
		this.jValue_AnglePas.setPreferredSize(new Dimension(80, this.jValue_AnglePas.getPreferredSize().height));
    this.jLabel_RadiusPas.setText(TranslationGeneric.getInstance().translation("Valeur du pas du rayon"));
    this.jValue_RadiusPas.setPreferredSize(new Dimension(80, this.jValue_RadiusPas.getPreferredSize().height));
		
		final JPanel panelxy = new JPanel();
		panelxy.setLayout(new GridBagLayout());
		// This top inset of 10, added to the counts grid's bottom inset of 10, leaves 20 pixels
		// between the two groups.
		panelxy.add(this.jLabel_AngleStart, new GridBagConstraints(0, 0, 1, 1, 1, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(10, 10, 0, 10), 0, 0));
		panelxy.add(this.jValue_AngleStart, new GridBagConstraints(1, 0, 1, 1, 0, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(10, 0, 0, 10), 0, 0));    
		panelxy.add(this.jLabel_AnglePas, new GridBagConstraints(0, 1, 1, 1, 1, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(0, 10, 10, 10), 0, 0));
		panelxy.add(this.jValue_AnglePas, new GridBagConstraints(1, 1, 1, 1, 0, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(0, 0, 10, 10), 0, 0));
		// The third row repeats the second row's insets (top 0, bottom 10). The radius step row
		// therefore sits 10 pixels below the angle step row, and the group ends with a 10-pixel
		// bottom margin.
		panelxy.add(this.jLabel_RadiusPas, new GridBagConstraints(0, 2, 1, 1, 1, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(0, 10, 10, 10), 0, 0));
		panelxy.add(this.jValue_RadiusPas, new GridBagConstraints(1, 2, 1, 1, 0, 0, 
        GridBagConstraints.WEST, GridBagConstraints.LINE_START, new Insets(0, 0, 10, 10), 0, 0));
		panel.add(panelxy);

		return panel;
	}
}
