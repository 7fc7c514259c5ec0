/*
 * Horizontal text-formatting toolbar with three groups divided by separators. The first group has
 * seven buttons for bold, italic, underline and left, right, center and justified alignment. The
 * second has two buttons for inserting text or a math formula, and the third has combo boxes for
 * font and font size. The constructor builds everything with createIcon and addCombo from
 * JToolBarBase, then sets the translated tooltip and name. Each button method calls clearListener
 * on its button before adding the listener, while the two font methods hand the listener to the
 * combo box's own setActionListener.
 */
package com.gui.library.standard.toolbar;

import com.gui.library.standard.combobox.ComboBoxFont;
import com.gui.library.standard.combobox.ComboBoxFontSize;
import com.kernel.graphic.design.translation.TranslationGeneric;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * Shares JToolBarBase with JArrayToolBar and passes it the same horizontal orientation and 64.
 */
public class JTextToolBar extends JToolBarBase
{
    
    private static final long serialVersionUID = 1L;

    /**
     * Math formula button, last of the action group; its two translated strings differ (Formule
     * and Formule mathématique), unlike most buttons here, which pass one key twice.
     */
    private final JButton jAction_math_Button = new JButton();
    private final JButton jAction_text_Button = new JButton();
    /**
     * The combo fields are not final and start as null; only the constructor assigns them, and
     * addFontActionListener and addFontSizeActionListener dereference them, so those methods
     * depend on construction having completed.
     */
    private ComboBoxFont jComboBox_Font = null;
    private ComboBoxFontSize jComboBox_Font_Size = null;
    /**
     * Formatting button fields are alphabetical; the constructor adds bold, italic, underline,
     * then left, right, center, justify.
     */
    private final JButton jText_bold_Button = new JButton();
    private final JButton jText_center_Button = new JButton();
    private final JButton jText_italic_Button = new JButton();
    private final JButton jText_justify_Button = new JButton();
    private final JButton jText_left_Button = new JButton();
    private final JButton jText_right_Button = new JButton();
    private final JButton jText_underline_Button = new JButton();

    // _________________________________________________________________________
    public JTextToolBar()
    {
        // Super
        super(JToolBar.HORIZONTAL, 64);
        
        // TEXT
        this.add(createIcon(jText_bold_Button, "/com/gui/library/standard/resources/large/text-bold.png",
                TranslationGeneric.getInstance().translation("Gras"), TranslationGeneric.getInstance().translation("Gras")));
        // Bold, italic and underline each pass the same translation key for both strings, so both
        // texts come from a single key.
        this.add(createIcon(jText_italic_Button, "/com/gui/library/standard/resources/large/text-italic.png",
                TranslationGeneric.getInstance().translation("Italique"), TranslationGeneric.getInstance().translation("Italique")));
        this.add(createIcon(jText_underline_Button, "/com/gui/library/standard/resources/large/text-underline.png",
                TranslationGeneric.getInstance().translation("Souligner"), TranslationGeneric.getInstance().translation("Souligner")));        
        // Left and right alignment use different keys for the two strings (A Gauche against
        // Alignement à gauche), while center and justify below repeat one key.
        this.add(createIcon(jText_left_Button, "/com/gui/library/standard/resources/large/text-left.png",
                TranslationGeneric.getInstance().translation("A Gauche"), TranslationGeneric.getInstance().translation("Alignement à gauche")));
        this.add(createIcon(jText_right_Button, "/com/gui/library/standard/resources/large/text-right.png",
                TranslationGeneric.getInstance().translation("A Droite"), TranslationGeneric.getInstance().translation("Alignement à droite")));
        this.add(createIcon(jText_center_Button, "/com/gui/library/standard/resources/large/text-center.png",
                TranslationGeneric.getInstance().translation("Centrer"), TranslationGeneric.getInstance().translation("Centrer")));
        this.add(createIcon(jText_justify_Button, "/com/gui/library/standard/resources/large/text-justify.png",
                TranslationGeneric.getInstance().translation("Justifier"), TranslationGeneric.getInstance().translation("Justifier")));

        // The first separator closes the seven formatting buttons before the text and formula
        // action buttons.
        this.add(new JToolBar.Separator());

        this.add(createIcon(jAction_text_Button, "/com/gui/library/standard/resources/large/action-text.png",
                TranslationGeneric.getInstance().translation("Texte"), TranslationGeneric.getInstance().translation("Texte")));
        this.add(createIcon(jAction_math_Button, "/com/gui/library/standard/resources/large/math-function.png",
                TranslationGeneric.getInstance().translation("Formule"), TranslationGeneric.getInstance().translation("Formule mathématique")));        
        
        // The second separator keeps the two combo boxes apart from the action buttons.
        this.add(new JToolBar.Separator());
        
        // COMBOBOX
        this.jComboBox_Font = new ComboBoxFont("Arial", new Dimension(200, 45));
        // The font combo is built with Arial and a 200 by 45 size, then passed through addCombo
        // with its translated tooltip; whatever addCombo returns is what joins the toolbar.
        this.add(addCombo(this.jComboBox_Font, TranslationGeneric.getInstance().translation("Choix de la fonte")));
        
        // The font size combo gets 5 and a 100 by 45 size, half the font combo's width at the same
        // height.
        this.jComboBox_Font_Size = new ComboBoxFontSize(5, new Dimension(100, 45));
        this.add(addCombo(this.jComboBox_Font_Size, TranslationGeneric.getInstance().translation("Choix de la taille de la fonte")));
        
        // ToolTipText
        this.setToolTipText(TranslationGeneric.getInstance().translation("Barre d'outils Texte"));
        
        // Name
        this.setName(TranslationGeneric.getInstance().translation("Barre d'outils Texte"));
    }
    
    // _________________________________________________________________________
    public void addActionMathActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jAction_math_Button);
        
        // Add Action Listener
        this.jAction_math_Button.addActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void addActionTextActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jAction_text_Button);
        
        // Add Action Listener
        this.jAction_text_Button.addActionListener(actionListener);
    }

    // _________________________________________________________________________
    public void addFontActionListener(ActionListener actionListener)
    {
        // Unlike the button methods, no clearListener call happens here; what becomes of an
        // earlier listener is decided by ComboBoxFont.setActionListener.
        this.jComboBox_Font.setActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void addFontSizeActionListener(ActionListener actionListener)
    {
        // Same delegation for the size combo; the method name says add, but the call made is
        // setActionListener on ComboBoxFontSize.
        this.jComboBox_Font_Size.setActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void alignCenterActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jText_center_Button);
        
        // Add Action Listener
        this.jText_center_Button.addActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void alignJustifyActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jText_justify_Button);
        
        // Add Action Listener
        this.jText_justify_Button.addActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void alignLeftActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jText_left_Button);
        
        // Add Action Listener
        this.jText_left_Button.addActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void alignRightActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jText_right_Button);
        
        // Add Action Listener
        this.jText_right_Button.addActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void boldActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jText_bold_Button);
        
        // Add Action Listener
        this.jText_bold_Button.addActionListener(actionListener);
    }

    // _________________________________________________________________________
    public void italicActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jText_italic_Button);
        
        // Add Action Listener
        this.jText_italic_Button.addActionListener(actionListener);
    }
        
    // _________________________________________________________________________
    public void underlineActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jText_underline_Button);
        
        // Add Action Listener
        this.jText_underline_Button.addActionListener(actionListener);
    }
}
