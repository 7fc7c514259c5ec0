/*
 * Horizontal toolbar of thirteen buttons for editing tables: creating one, adding and deleting
 * rows and columns, merging cells, and setting or removing borders. The constructor gives every
 * button an icon and two translated strings through createIcon from JToolBarBase, appends them in
 * a fixed order, then sets the toolbar's translated tooltip and name. Behaviour is attached
 * afterwards through one addArray...ActionListener method per button. Each of these calls
 * clearListener on its button before adding the new listener, so what the button keeps from
 * earlier calls is decided by clearListener, which always runs first.
 */
package com.gui.library.standard.toolbar;

import com.kernel.graphic.design.translation.TranslationGeneric;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * Extends JToolBarBase, whose createIcon and clearListener helpers every button here goes through;
 * the superclass receives horizontal orientation and the value 64.
 */
public class JArrayToolBar extends JToolBarBase
{
    
    private static final long serialVersionUID = 1L;

    /**
     * Button fields are listed alphabetically, not in toolbar order; their position on screen
     * comes only from the sequence of add calls in the constructor. All are final and created with
     * the instance, so neither the constructor nor the listener methods ever see null.
     */
    private final JButton jArray_border_all_Button = new JButton();
    private final JButton jArray_border_around_Button = new JButton();
    private final JButton jArray_border_bottom_Button = new JButton();
    private final JButton jArray_border_left_Button = new JButton();
    /**
     * Removes borders; it shares the translated label Supprimer with the row and column delete
     * buttons, so only its second string, Bordure : Supprimer, sets it apart.
     */
    private final JButton jArray_border_none_Button = new JButton();
    private final JButton jArray_border_right_Button = new JButton();
    private final JButton jArray_border_top_Button = new JButton();
    /**
     * Table creation button, added first, before any row, column or border button.
     */
    private final JButton jArray_Button = new JButton();
    /**
     * Cell merge button, placed after the four row and column edit buttons and before the border
     * group.
     */
    private final JButton jArray_cell_fusion_Button = new JButton();
    private final JButton jArray_column_add_Button = new JButton();
    private final JButton jArray_column_delete_Button = new JButton();
    private final JButton jArray_line_add_Button = new JButton();    
    private final JButton jArray_line_delete_Button = new JButton();

    // _________________________________________________________________________
    public JArrayToolBar()
    {
        // Super
        super(JToolBar.HORIZONTAL, 64);
        
        // ARRAY
        this.add(createIcon(jArray_Button, "/com/gui/library/standard/resources/large/array.png",
                TranslationGeneric.getInstance().translation("Création"), 
                TranslationGeneric.getInstance().translation("Création d'un tableau")));
        // Row add follows table creation; its first translated string, Ajouter, is the same as the
        // column add button's, so the second string is what distinguishes the two.
        this.add(createIcon(jArray_line_add_Button, "/com/gui/library/standard/resources/large/array-line-add.png",
        		TranslationGeneric.getInstance().translation("Ajouter"), 
        		TranslationGeneric.getInstance().translation("Ajout d'une ligne")));
        // Column add sits right after row add, keeping the two add actions next to each other.
        this.add(createIcon(jArray_column_add_Button, "/com/gui/library/standard/resources/large/array-column-add.png",
        		TranslationGeneric.getInstance().translation("Ajouter"), 
        		TranslationGeneric.getInstance().translation("Ajout d'une colonne")));
        // Deletion buttons follow both add buttons, rows before columns, mirroring the add pair.
        this.add(createIcon(jArray_line_delete_Button, "/com/gui/library/standard/resources/large/array-line-delete.png",
        		TranslationGeneric.getInstance().translation("Supprimer"), 
        		TranslationGeneric.getInstance().translation("Suppression d'une ligne")));
        // Column delete reuses the label Supprimer with row delete; only the second string
        // differs.
        this.add(createIcon(jArray_column_delete_Button, "/com/gui/library/standard/resources/large/array-column-delete.png",
        		TranslationGeneric.getInstance().translation("Supprimer"), 
        		TranslationGeneric.getInstance().translation("Suppression d'une colonne")));
        // Merge comes between the structure edits and the border buttons, so the border group
        // starts at the seventh position: create, row add, column add, row delete, column delete,
        // merge, then border all.
        this.add(createIcon(jArray_cell_fusion_Button, "/com/gui/library/standard/resources/large/array-cell-fusion.png",
        		TranslationGeneric.getInstance().translation("Fusionner"), 
        		TranslationGeneric.getInstance().translation("Fusion de cellules")));        
        // The border group starts here with the whole-selection options, all and around, before
        // the single sides.
        this.add(createIcon(jArray_border_all_Button, "/com/gui/library/standard/resources/large/array-border-all.png",
        		TranslationGeneric.getInstance().translation("Tout"), 
        		TranslationGeneric.getInstance().translation("Bordure : Tout")));        
        // Each call looks up two French keys through the TranslationGeneric singleton once, while
        // the toolbar is built; nothing in this class translates them again afterwards.
        this.add(createIcon(jArray_border_around_Button, "/com/gui/library/standard/resources/large/array-border-around.png",
        		TranslationGeneric.getInstance().translation("Contour"), 
        		TranslationGeneric.getInstance().translation("Bordure : Contour")));        
        // Single-side borders are appended top, left, bottom, right, and this order, not the field
        // order, is what the user sees.
        this.add(createIcon(jArray_border_top_Button, "/com/gui/library/standard/resources/large/array-border-top.png",
        		TranslationGeneric.getInstance().translation("Haut"), 
        		TranslationGeneric.getInstance().translation("Bordure : Haut")));        
        this.add(createIcon(jArray_border_left_Button, "/com/gui/library/standard/resources/large/array-border-left.png",
        		TranslationGeneric.getInstance().translation("Gauche"), 
        		TranslationGeneric.getInstance().translation("Bordure : Gauche")));        
        this.add(createIcon(jArray_border_bottom_Button, "/com/gui/library/standard/resources/large/array-border-bottom.png",
        		TranslationGeneric.getInstance().translation("Bas"), 
        		TranslationGeneric.getInstance().translation("Bordure : Bas")));        
        // Right is the last single side, placed just before border removal.
        this.add(createIcon(jArray_border_right_Button, "/com/gui/library/standard/resources/large/array-border-right.png",
        		TranslationGeneric.getInstance().translation("Droite"), 
        		TranslationGeneric.getInstance().translation("Bordure : Droite")));        
        // Border removal is the last button; its label is translated from the same Supprimer key
        // as the two deletion buttons, so changing that translation changes all three labels.
        this.add(createIcon(jArray_border_none_Button, "/com/gui/library/standard/resources/large/array-border-none.png",
        		TranslationGeneric.getInstance().translation("Supprimer"), 
        		TranslationGeneric.getInstance().translation("Bordure : Supprimer")));        
        
        // ToolTipText
        this.setToolTipText(TranslationGeneric.getInstance().translation("Barre d'outils Tableau"));
        
        // Name
        this.setName(TranslationGeneric.getInstance().translation("Barre d'outils Tableau"));
    }

    // _________________________________________________________________________
    public void addArrayActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_Button);
        
        // Add Action Listener
        this.jArray_Button.addActionListener(actionListener);
    }

    // _________________________________________________________________________
    public void addArrayBorderAllActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_border_all_Button);
        
        // Add Action Listener
        this.jArray_border_all_Button.addActionListener(actionListener);
    }
    

    // _________________________________________________________________________
    public void addArrayBorderAroundActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_border_around_Button);
        
        // Add Action Listener
        this.jArray_border_around_Button.addActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void addArrayBorderBottomActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_border_bottom_Button);
        
        // Add Action Listener
        this.jArray_border_bottom_Button.addActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void addArrayBorderLeftActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_border_left_Button);
        
        // Add Action Listener
        this.jArray_border_left_Button.addActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void addArrayBorderNoneActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_border_none_Button);
        
        // Add Action Listener
        this.jArray_border_none_Button.addActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void addArrayBorderRightActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_border_right_Button);
        
        // Add Action Listener
        this.jArray_border_right_Button.addActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void addArrayBorderTopActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_border_top_Button);
        
        // Add Action Listener
        this.jArray_border_top_Button.addActionListener(actionListener);
    }
    
    // _________________________________________________________________________
    public void addArrayCellFusionActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_cell_fusion_Button);
        
        // Add Action Listener
        this.jArray_cell_fusion_Button.addActionListener(actionListener);
    }

    // _________________________________________________________________________
    public void addArrayColumnAddActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_column_add_Button);
        
        // Add Action Listener
        this.jArray_column_add_Button.addActionListener(actionListener);
    }

    // _________________________________________________________________________
    public void addArrayColumnDeleteActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_column_delete_Button);
        
        // Add Action Listener
        this.jArray_column_delete_Button.addActionListener(actionListener);
    }

    // _________________________________________________________________________
    public void addArrayLineAddActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_line_add_Button);
        
        // Add Action Listener
        this.jArray_line_add_Button.addActionListener(actionListener);
    }

    // _________________________________________________________________________
    public void addArrayLineDeleteActionListener(ActionListener actionListener)
    {
        // Clear listeners
        clearListener(this.jArray_line_delete_Button);
        
        // Add Action Listener
        this.jArray_line_delete_Button.addActionListener(actionListener);
    }
}
