/*
 * Dialog for typing a LaTeX math formula as plain text, showing an image panel next to a scrolled
 * JTextArea. Callers prefill the text with setText and read it back with getText. The constructor
 * passes the owner, the document data and a translated title to DialogBase and then calls init.
 * createClientPanel builds the content panel and sizes the text area from the image panel's
 * preferred size.
 */
package com.gui.library.standard.dialog.specific;

import com.gui.library.standard.component.ImagPanel;
import com.gui.library.standard.dialog.base.DialogBase;
import com.gui.library.standard.resources.GraphicResources;
import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.translation.TranslationGeneric;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SelectLatexMathFormulaDialog extends DialogBase
{
	
    private static final long serialVersionUID = 1L;
    
    /**
     * Holds the formula text. scrollPan wraps this same instance, so this field must stay declared
     * before scrollPan or the scroll pane would receive null.
     */
    private final JTextArea text = new JTextArea();
    private final JScrollPane scrollPan = new JScrollPane(this.text);
    private final ImagPanel imagePanel = new ImagPanel();

    // _________________________________________________________________________
    public SelectLatexMathFormulaDialog(Frame owner, DocumentData dataDesign)
    {
        super(owner, dataDesign, TranslationGeneric.getInstance().translation("Formule mathématique LATEX")); 
        init();       
    }

    // _________________________________________________________________________
    public String getText()
	{
		return this.text.getText();
	}
	
	// _________________________________________________________________________
    public void setText(String text_)
	{
		this.text.setText(text_);
	}
	
	// _________________________________________________________________________
    @Override
    protected JPanel createClientPanel(DocumentData dataDesign)
    {
    	// Build
		JPanel result = new JPanel();

		Image image = new ImageIcon(GraphicResources.getURLResource("/com/gui/library/standard/resources/imag/math-black.gif")).getImage();
			
		this.imagePanel.setPosX(0);
		this.imagePanel.setPosY(15);
		this.imagePanel.setImage(image);
		
		Dimension size_image = this.imagePanel.getPreferredSize();
		
		// The scroll pane is twice as wide as the image panel and 30 pixels shorter; a panel
		// preferring 200 by 150 gives the text area 400 by 120.
		Dimension size = new Dimension(size_image.width*2, size_image.height-30);
		this.scrollPan.setPreferredSize(size);
		
		// Layout
		result.setLayout(new GridBagLayout());
		result.add(this.imagePanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));						

		result.add(this.scrollPan, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));						

		size = result.getPreferredSize();
		// Adds 30 pixels of width to what the two children request and keeps the height, so 600 by
		// 150 becomes 630 by 150.
		result.setPreferredSize(new Dimension(size.width + 30, size.height));
		
		// Return
		return result;	
    }
}
