/*
 * Runs a dialog that edits the hatching catalogue held by a NewHatching context. The user picks a
 * hatching in a combo box and previews it in a drawing panel, can change its color through a
 * JColorChooser or delete it, and can build a new one in a nested creation dialog from line styles
 * taken from a NewLine context. At construction every catalogue entry is cloned and the catalogue
 * is refilled with the clones, so color edits touch only the clones; defHatchs maps each clone to
 * its source and defHatchs_Inv maps back. On OK, the clone colors are copied onto the sources, the
 * sources are put back into the catalogue and the hatching toolbar is re-initialised. Every
 * handler finds the current hatching by using the combo box's selected index as a position in the
 * catalogue's name list, so the two orders must agree.
 */
package com.gui.library.standard.dialog.specific;

import com.gui.library.standard.combobox.ComboBoxHatching;
import com.gui.library.standard.dialog.base.DialogBase;
import com.gui.library.standard.dialog.base.MessageDialog;
import com.gui.library.standard.toolbar.JColorToolBar;
import com.gui.library.standard.toolbar.JHatchingToolBar;
import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.data.ListHatching;
import com.kernel.graphic.design.data.ListLine;
import com.kernel.graphic.design.data.NewHatching;
import com.kernel.graphic.design.data.NewLine;
import com.kernel.graphic.design.definition.hatchings.Hatching;
import com.kernel.graphic.design.definition.hatchings.Hatching2DDesign;
import com.kernel.graphic.design.definition.hatchings.HatchingElement;
import com.kernel.graphic.design.definition.line.DefinitionLine;
import com.kernel.graphic.design.document.Document;
import com.kernel.graphic.design.element.Segment2DDesign;
import com.kernel.graphic.design.exception.ElementBadDefinedtException;
import com.kernel.graphic.design.translation.TranslationGeneric;
import com.kernel.graphic.design.visualization.VisualizationParameters;
import com.library.graphic.towdim.CloseLineElements2D;
import com.library.graphic.towdim.Point2D;
import com.library.graphic.towdim.RectangleClipping2D;
import com.library.graphic.towdim.Segment2D;
import com.library.graphic.towdim.Surface2D;
import com.library.graphic.towdim.exception.NullRectangle2DException;
import com.library.graphic.towdim.exception.NullVector2DException;
import com.library.graphic.towdim.makers.Point2DMaker;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Modelise une dialogue permettant de créer ou de supprimer une hachure, et de
 * modifier la couleur d'une hachure. Les hachures par défaut ne peuvent être supprimées,
 * mais leur couleur peut être modifiée.
 * Les modifications de couleur ne sont reportées sur les vraies hachures qu'après
 * validation (ok).
 */
public class HatchingDialog extends DialogBase {

  // Variable statique
  private static final long serialVersionUID = 1L;

  // Variable d'instance
  protected DocumentData data = null;
  /**
   * Combo box listing the catalogue. Its selected index is the single "current hatching" pointer,
   * read by every button handler, by the color listener and by DrawPanel when it paints.
   */
  protected ComboBoxHatching jChoiceHatchingComboBox = null;
  /**
   * Catalogue taken from newHatching. While the dialog is open it holds the clones of the initial
   * hatchings plus any hatching created here. Only on OK are the clones replaced by their sources.
   */
  protected ListHatching listHatching = null;
  /**
   * Line-style context. Its line name list supplies the integer positions shown in the creation
   * dialog's combo boxes and lists, and the renderer turns those positions back into names.
   */
  protected NewLine newLines = null;
  /**
   * Owner frame, reused as the parent of the message dialogs and of the creation dialog.
   */
  protected Frame theFrame = null;
  
  private final JButton jColorButton = new JButton();
  private final JButton jDeleteHatchingButton = new JButton();
  private final JButton jHatchingButton = new JButton();
  /**
   * Toolbar whose combo box is rebuilt on OK from the updated catalogue.
   */
  private JHatchingToolBar jHatchingToolBar = null;
  /**
   * Preview panel. It is repainted after every change of selection, color, creation or deletion,
   * so it always shows the combo box's current hatching.
   */
  private final DrawPanel jVisualisationPanel = new DrawPanel();
  
  /**
   * Context whose catalogue and selected name are read at construction and written back in
   * treatOkButton.
   */
  private NewHatching newHatching = null;
  /**
   * Maps each clone to the hatching it was cloned from. A hatching created in this dialog has no
   * entry, so a lookup returns null, and initListHatching uses that null to leave such entries in
   * the catalogue untouched.
   */
  private HashMap<Hatching, Hatching> defHatchs = null;
  /**
   * Inverse map, from source hatching to its clone, used by treatOkButton to find the clone that
   * matches the toolbar's selection.
   */
  private HashMap<Hatching, Hatching> defHatchs_Inv = null;
  
  /**
   * Constructeur.
   * 
   * @param theFrame
   *          la frame.
   * @param newLines
   *          le contexte de la nouvelle ligne
   * @param newHatching
   *          le context de creation de la nouvelle hachure
   * @param theData
   *          les données document
   * @param jHatchingToolBar
   *          la toolbar des hachures
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public HatchingDialog(final Frame theFrame, final NewLine newLines, final NewHatching newHatching, final DocumentData theData,
          final JHatchingToolBar jHatchingToolBar) {
    // On initialise la boite de dialogue
    super(theFrame, theData, TranslationGeneric.getInstance().translation("Création d'une hachure"));
    // Every field is stored before any use, because the combo box setup, the cloning and init()
    // below all read them.
    this.theFrame = theFrame;
    this.jHatchingToolBar = jHatchingToolBar;
    this.data = theData;
    this.newLines = newLines;
    this.newHatching = newHatching;
    
    // On recupere le catalogue des hachures
    this.listHatching = this.newHatching.getListHatching();
    // The selected hatching is resolved by name while the catalogue still holds the source
    // hatchings, before any cloning takes place.
    final String selectedHatchingName = this.newHatching.getSelectedHatchingName();
    Hatching selectedHatching = this.listHatching.getHatching(selectedHatchingName);
    // The combo box is built over the catalogue object itself. The clearing and refilling below
    // therefore change what it lists, not just a copy.
    this.jChoiceHatchingComboBox = new ComboBoxHatching(this.listHatching, selectedHatching, this.data, new Dimension(170, 45));
    this.jChoiceHatchingComboBox.setActionListener(this);
    this.jChoiceHatchingComboBox.initComboBox(selectedHatching);
    
    // On clone les hachures du catalogue afin de garder une trace de la def initiale de chaque
    // hachure
    this.defHatchs = new HashMap<Hatching, Hatching>();
    this.defHatchs_Inv = new HashMap<Hatching, Hatching>();
    for (Hatching hatchCur : this.listHatching.values()) {
      // Each clone keeps its source's settings at this moment, so later color edits on the clone
      // leave the source unchanged until OK.
      Hatching hatchClone = (Hatching) hatchCur.clone();
      this.defHatchs.put(hatchClone, hatchCur);
      // Both directions are filled in the same step, so the two maps always hold the same pairs.
      this.defHatchs_Inv.put(hatchCur, hatchClone);
    }
    // on supprime les hachures du catalogue
    this.listHatching.clear();
    // On injecte dans le catalogue les hachures clonees. Raison : les couleurs modifiees
    // ne sont reportees sur les vraies hachures qu'apres validation (ok)
    for (Hatching hatchCur : this.defHatchs.keySet()) {
      // After the clear, the catalogue holds only clones. Example: with sources A, B and C it
      // becomes A', B' and C', with defHatchs {A'→A, B'→B, C'→C} and defHatchs_Inv {A→A', B→B',
      // C→C'}.
      this.listHatching.addHatching(hatchCur);
    }

    // On initialise le dialogue
    init();
  }

  /**
   * Traite l'evenement.
   * 
   * @param e
   *          un evenement.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void actionPerformed(final ActionEvent e) {
    // The base class handles the event first. The buttons are then matched by identity rather than
    // by label, so translated texts have no effect on the dispatch.
    super.actionPerformed(e);
    final Object source = e.getSource();
    if (source instanceof JButton) {
      final JButton button = (JButton) source;
      // At most one branch runs per event; an event from any other button falls through with no
      // effect here.
      if (button == this.jHatchingButton) {
        this.treatHatchingButton();
      } else if (button == this.jDeleteHatchingButton) {
        this.treatDeleteHatchingButton();
      } else if (button == this.jColorButton) {
        this.treatColorHatchingButton();
      }
    }

    // Uniquement la combo box pour selectionner la hachure
    if (source instanceof ComboBoxHatching && source == this.jChoiceHatchingComboBox) {
      // On affiche la nouvelle hachure
      this.jVisualisationPanel.repaint();
      // The color icon must follow the newly selected hatching. Otherwise the button would keep
      // showing the previous hatching's color.
      this.initColorButton();
    }
  }

  /**
   * Initialise le bouton permettant de changer la couleur de la hachure courante.
   */
  private void initColorButton() {
    // A value of -1, meaning no selection, would make the get call below throw
    // IndexOutOfBoundsException.
    final int selectedIndex = this.jChoiceHatchingComboBox.getSelectedIndex();
    @SuppressWarnings("unchecked")
    final List<String> listHatchingName = this.listHatching.getHatchingNameList();
    // The combo box position is used directly as a position in the name list. This is the same
    // lookup pattern used throughout the class.
    final String selectedHatchingName = listHatchingName.get(selectedIndex);
    final Hatching selectedHatching = this.listHatching.getHatching(selectedHatchingName);
    final Color colorHatching = selectedHatching.getColor();
    // The icon image combines the translated label with the hatching's color, so the button itself
    // shows the current color.
    final BufferedImage image = JColorToolBar.createImagColorString(TranslationGeneric.getInstance().translation("Couleur"),
            colorHatching);
    this.jColorButton.setIcon(new ImageIcon(image));
  }

  /**
   * Crée le panneau client. Le client panel est décomposé en deux parties.
   * - le panneau de configuration (pour le choix de la hachure et le traitement associé)
   * - le panneau de visualisation de la hachure
   * 
   * @param theData
   *          les données du document.
   * @return le panneau client.
   */
  @Override
  protected JPanel createClientPanel(final DocumentData theData) {
    // layout du panneau ;
    final JPanel panel = new JPanel();
    // GridLayout(1, 2) splits the width into two equal halves: configuration on the left, preview
    // on the right.
    panel.setLayout(new GridLayout(1, 2));

    // on définit le panel de configuration
    final JPanel configPanel = this.createConfigurationPanel();
    // on définit le panel de visualisation
    final JPanel visuPanel = this.createVisualizationPanel();

    // on ajout les deux composants graphiques
    panel.add(configPanel);
    // The preview panel is the shared jVisualisationPanel field, so repaint() calls made elsewhere
    // act on this same component.
    panel.add(visuPanel);
    return panel;
  }

  /**
   * Traite le bouton OK : met à jour le catalogue des hachures et initialise le comboBox de la
   * toolbar des hachures.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void treatOkButton() {
    // The base OK handling runs before the catalogue is rebuilt below.
    super.treatOkButton();
    // On recupere la hachure courante selectionnée
    final List<String> listHatchingName = this.listHatching.getHatchingNameList();
    final int selectIndex = this.jChoiceHatchingComboBox.getSelectedIndex();
    // The selected name is taken before initListHatching removes and re-adds entries. After that
    // call, the mapping from index to name may no longer match the combo box.
    final String selectedHatchingName = listHatchingName.get(selectIndex);
    // on selectionne la hachure (par défaut). Elle est courante
    final Hatching hatchDefaultSelected = this.jHatchingToolBar.getHatchingSelected();
    final Hatching hatchDefaultSelected_Clone = this.defHatchs_Inv.get(hatchDefaultSelected);
    // This test runs while the catalogue still holds the clones. If the clone is present, the
    // toolbar keeps its selection; otherwise it falls back to HATCHING_CLASSIC_45.
    if (this.listHatching.containsValue(hatchDefaultSelected_Clone)) {
      // on initialise le catalogue avec les vraies definitions des hachures par defaut,
      // apres validation (ok)
      this.initListHatching();
      // In both branches the context gets the combo box's selected name and the rebuilt catalogue,
      // which now holds the source hatchings with the edited colors.
      this.newHatching.setSelectedHatchingName(selectedHatchingName);
      this.newHatching.setListHatching(this.listHatching);
      // The toolbar is re-initialised on its own former selection, a source hatching that is back
      // in the catalogue.
      this.jHatchingToolBar.initComboBox(this.newHatching, hatchDefaultSelected);
    } else {
      // on initialise le catalogue avec les vraies definitions des hachures par defaut,
      // apres validation (ok)
      this.initListHatching();
      this.newHatching.setSelectedHatchingName(selectedHatchingName);
      this.newHatching.setListHatching(this.listHatching);
      // Fallback branch: the toolbar is re-initialised with the HATCHING_CLASSIC_45 constant as
      // its selection.
      this.jHatchingToolBar.initComboBox(this.newHatching, Hatching.HATCHING_CLASSIC_45);
    }
  }

  /**
   * Cette methode remplace les clones des hachures par defaut par leurs vraies definitions, en
   * leur reportant la couleur des clones. La methode s'appuie sur la
   * <code>HashMap defHatchs</code> mise à jour à chaque ouverture de la boite de dialogue.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private void initListHatching() {
    // The two lists are filled in step: position i of listHatchTmp holds a clone, and position i
    // of listHatchDefaultSelected holds its source.
    final List<Hatching> listHatchTmp = new ArrayList<Hatching>();
    final List<Hatching> listHatchDefaultSelected = new ArrayList<Hatching>();
    for (Hatching hatchCur : this.listHatching.values()) {
      // vraie definition associee au clone
      Hatching defHatch = this.defHatchs.get(hatchCur);
      // A null result means the entry was created during this dialog. It is left in the catalogue
      // as it is.
      if (defHatch != null) {
        listHatchTmp.add(hatchCur);
        listHatchDefaultSelected.add(defHatch);
        // On affecte la nouvelle couleur
        defHatch.setColor(hatchCur.getColor());
      }
    }
    // On supprime les clones des hachures par defaut
    for (Hatching hatchClone : listHatchTmp) {
      // Removal happens after the scan, so the catalogue is never changed while its values are
      // being iterated.
      this.listHatching.remove(hatchClone);
    }
    // On met à jour la liste des hachures avec les vraies
    // definitions de hachure par defaut
    for (Hatching hatchDefaultCur : listHatchDefaultSelected) {
      // The sources re-enter the catalogue carrying the clones' colors. Example: if clone A' was
      // set to red, A becomes red, A' is removed and A is added back.
      this.listHatching.addHatching(hatchDefaultCur);
    }
  }

  /**
   * Cree le panneau de configuration pour la gestion de la hachure.
   * 
   * @return le panneau de configuration.
   */
  private JPanel createConfigurationPanel() {
    final JPanel configPanel = new JPanel();
    // GridBagLayout stacks the controls in one column: combo box, create, delete, color, then a
    // filler row.
    configPanel.setLayout(new GridBagLayout());
    // Le combo box pour le choix des hachures
    this.jChoiceHatchingComboBox.addActionListener(this);

    // The create button shares its translated title with the dialog itself.
    this.jHatchingButton.setText(TranslationGeneric.getInstance().translation("Création d'une hachure"));
    this.jHatchingButton.addActionListener(this);

    this.jDeleteHatchingButton.setText(TranslationGeneric.getInstance().translation("Suppression d'une hachure"));
    this.jDeleteHatchingButton.addActionListener(this);

    // The icon is set while the panel is built, so the color button shows the current hatching's
    // color from the start.
    this.initColorButton();
    this.jColorButton.addActionListener(this);

    // On ajout les composants

    // Le combobox pour le choix de la hachure courante
    configPanel.add(this.jChoiceHatchingComboBox, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
            GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
    // le bouton pour creer une hachure
    configPanel.add(this.jHatchingButton, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
    // le bouton pour supprimer une hachure
    configPanel.add(this.jDeleteHatchingButton, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH,
            GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
    // Choix de la couleur des hachures
    configPanel.add(this.jColorButton, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH,
            GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));

    // Pour absorber l'espace restant en bas du panneau
    configPanel.add(new JPanel(), new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0, GridBagConstraints.SOUTH, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    // The filler row is the only one with weighty 1.0. It takes all extra height, which keeps the
    // four controls packed at the top.
    return configPanel;
  }

  /**
   * Cree le panneau de visualisation.
   * 
   * @return le panneau de visualisation.
   */
  private JPanel createVisualizationPanel() {
    // The white background is the area the preview panel's own paint fills before it draws the
    // hatching.
    this.jVisualisationPanel.setBackground(Color.WHITE);
    // On défini la taille de la zone de dessin.
    this.jVisualisationPanel.setPreferredSize(new Dimension(200, 200));
    // At the 200×200 preferred size, DrawPanel's 10-pixel margin leaves a 180×180 hatched square.
    return this.jVisualisationPanel;
  }

  /**
   * Traite le bouton permettant de gérer la couleur d'une hachure.
   */
  @SuppressWarnings("unchecked")
  private void treatColorHatchingButton() {
    // On calcule la hachure courante affichée dans la comboBox
    final int selectedIndex = this.jChoiceHatchingComboBox.getSelectedIndex();
    final List<String> listHatchingName = this.listHatching.getHatchingNameList();
    // The index-to-name lookup works as elsewhere. The chooser created below is modal, so
    // setVisible(true) returns only after OK or Cancel, and the color is applied only by the OK
    // listener.
    final String selectedName = listHatchingName.get(selectedIndex);
    // On calcule le hachure associe au nom
    final Hatching hatchingSelected = this.listHatching.getHatching(selectedName);

    // Le color chooser initialise avec la couleur de la hachure courante
    final ColorChooserDialog dialog = new ColorChooserDialog(hatchingSelected.getColor());

    // On crée la boite standard du JAva pour le gestion de la couleur en définissant
    // - le titre de la boite de dialog
    // - le controleur du modal (true). On ne peut plus rien faire tant que cela n'est pas validé
    // - le color chooser pour cette dialog
    // - On initialise les deux actions listeners (ok,cancel)
    JColorChooser.createDialog(null, TranslationGeneric.getInstance().translation("Choix de la couleur courante"), true, dialog,
            new ColorOkActionListener(dialog), new ColorCancelActionListener()).setVisible(true);

  }

  /**
   * Crée une actionListener sur le bouton OK de la boite de dialogue permettant de gérer la couleur
   * courante.
   */
  private class ColorOkActionListener implements ActionListener {
    // La boite de dialogue permettant de gérer la couleur courante
    private ColorChooserDialog dialog = null;

    /**
     * Constructeur.
     * 
     * @param theDialog
     *          la boite de dialogue de choix de la couleur.
     */
    public ColorOkActionListener(final ColorChooserDialog theDialog) {
      // The chooser is kept so its color can be read when OK fires.
      this.dialog = theDialog;
    }

    /**
     * Traite l'evenement.
     * 
     * @param e
     *          un evenement.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void actionPerformed(final ActionEvent e) {
      // The selection is read again when OK fires. The modal chooser blocks the combo box
      // meanwhile, so this is the hatching whose color seeded the chooser.
      final int selectedIndex = HatchingDialog.this.jChoiceHatchingComboBox.getSelectedIndex();
      // On recupere la hachure selectionnee
      final List<String> listHatchingName = HatchingDialog.this.listHatching.getHatchingNameList();
      final String selectedName = listHatchingName.get(selectedIndex);
      // On modifie la couleur de la hachure courante
      final Hatching hatchingSelected = HatchingDialog.this.listHatching.getHatching(selectedName);
      // The chooser's color is applied to the catalogue entry. For hatchings present at
      // construction this is a clone, so the source stays unchanged until the outer OK.
      final Color newColor = this.dialog.getColor();
      hatchingSelected.setColor(newColor);
      // et on reaffiche l'icone du bouton avec la nouvelle couleur
      final BufferedImage image = JColorToolBar.createImagColorString(TranslationGeneric.getInstance().translation("Couleur"),
              newColor);
      // The button icon is rebuilt from the new color, in the same way initColorButton does it.
      HatchingDialog.this.jColorButton.setIcon(new ImageIcon(image));
      // On affiche la hachure personnalisée
      HatchingDialog.this.jChoiceHatchingComboBox.initComboBox(hatchingSelected);
      HatchingDialog.this.jVisualisationPanel.repaint();
    }
  }

  /**
   * Crée un cancelListener associé à la boite de dialogue du JColor Chooser permettant de gérer la
   * couleur de la hachure courante.
   */
  private class ColorCancelActionListener implements ActionListener {
    /**
     * Ne fait rien lorsque l'action est traitée.
     * 
     * @param e
     *          un evenement.
     */
    @Override
    public void actionPerformed(final ActionEvent e) {

    }
  }

  /**
   * Traite la suppression de la hachure courante. Une hachure par defaut ne peut etre supprimee.
   */
  private void treatDeleteHatchingButton() {
    // No selection gives -1, which would make the get call below throw.
    final int selectedIndex = this.jChoiceHatchingComboBox.getSelectedIndex();
    // on recupere la hachure selectionnée
    @SuppressWarnings("unchecked")
    final List<String> listHatchingName = this.listHatching.getHatchingNameList();
    // The name is kept because deleteHatching works by name, not by object.
    final String selectedName = listHatchingName.get(selectedIndex);
    // on recupere la hachure selectionnee
    final Hatching hatchingSelected = this.listHatching.getHatching(selectedName);
    // on supprime la hachure si ce n'est pas une hachure par défaut
    if (hatchingSelected.isDeleted()) {
      // on supprime la hachure
      this.listHatching.deleteHatching(selectedName);
      // After a deletion the combo box is given the catalogue again and shown on
      // HATCHING_CLASSIC_45. The color icon and the preview then follow that selection.
      this.jChoiceHatchingComboBox.setListHatching(this.listHatching);
      this.jChoiceHatchingComboBox.initComboBox(Hatching.HATCHING_CLASSIC_45);
      this.initColorButton();
      // On modifie la hachure affichee
      this.jVisualisationPanel.repaint();
    } else {
      // This branch runs when isDeleted() returns false. Only a message is shown and the catalogue
      // is left unchanged.
      final String title = TranslationGeneric.getInstance().translation("Suppression d'une hachure");
      final String msg = TranslationGeneric.getInstance().translation("La hachure est une hachure par défaut.");

      final List<String> msgs = new ArrayList<String>();
      msgs.add(msg);
      // The message dialog is owned by the outer frame.
      final MessageDialog msgDlg = new MessageDialog(this.theFrame, title, msgs, 3, 3);
      msgDlg.setVisible(true);
    }
  }

  /**
   * Défini la création d'une hachure. Si CANCEL alors rien
   */
  private void treatHatchingButton() {
    // A fresh creation dialog is built on every click, so its fields and its Hatching always start
    // empty.
    final JHatchingCreateDialog hatchingDialog = new JHatchingCreateDialog(this.theFrame, this.data);
    // The window's close button does nothing; the dialog can only be left through its own buttons.
    hatchingDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    // The code reads the result right after this call, so it relies on setVisible returning only
    // once the creation dialog has closed.
    hatchingDialog.setVisible(true);
    // The hatching is fetched even on Cancel, but it is used only when isOK() is true.
    final Hatching hatching = hatchingDialog.getHatching();
    // On OK the new hatching is added to the catalogue with no defHatchs entry. initListHatching
    // therefore keeps it as it is.
    if (hatchingDialog.isOK()) {
      // On ajoute la hachure
      this.listHatching.addHatching(hatching);
      // On reparametre le combo Box
      this.jChoiceHatchingComboBox.setListHatching(this.listHatching);
      // The combo box is given the grown catalogue and shown on the new hatching. The color icon
      // and the preview then switch to it.
      this.jChoiceHatchingComboBox.initComboBox(hatching);
      this.initColorButton();

      // On affiche la nouvelle hachure
      this.jVisualisationPanel.repaint();
    }
  }

  /**
   * Dialogue permettant de créer une nouvelle hachure (non standard).
   */
  private class JHatchingCreateDialog extends DialogBase {
    // Variables d'instance
    private static final long serialVersionUID = 1L;
    /**
     * This format is shared with jSpaceValue and is set to exactly three decimals in the
     * constructor.
     */
    private final NumberFormat doubleFormat = NumberFormat.getNumberInstance();
    /**
     * The hatching is built up as lines are added. Its name and angle are set only by a successful
     * OK.
     */
    private final Hatching hatching;
    private final JButton jAddButton = new JButton();
    private final JButton jAddDefinitionButton = new JButton();
    private final JLabel jAngleLabel = new JLabel();
    /**
     * The field starts with an Integer value, so treatOkButton can read it as a Number.
     */
    private final JFormattedTextField jAngleValue = new JFormattedTextField(Integer.valueOf(0));
    /**
     * The items are Integer positions into newLines' line name list, not lines. MyRenderer turns
     * each one into a name and a drawn sample.
     */
    private final JComboBox jChoiceLineOneComboBox = new JComboBox();
    private final JLabel jChoiceLineOneLabel = new JLabel();
    private final JComboBox jChoiceLineTwoComboBox = new JComboBox();
    private final JLabel jChoiceLineTwoLabel = new JLabel();
    private final JButton jDeleteButton = new JButton();
    private final JButton jDeleteDefinitionButton = new JButton();
    private final JLabel jNameLabel = new JLabel();
    private final JTextField jNameValue = new JTextField();
    /**
     * This model mirrors hatching.getDefinitionLines() position by position. Additions and
     * removals always touch both in the same order.
     */
    private final DefaultListModel model = new DefaultListModel();
    /**
     * This model mirrors hatching.getHatchingElementList() position by position, in the same way
     * as model does for the bounding lines.
     */
    private final DefaultListModel modelDefinition = new DefaultListModel();
    private final JList lineDefinitionList = new JList(this.modelDefinition);
    private final JList lineList = new JList(this.model);
    /**
     * The scroll panes wrap the two lists, and their preferred sizes are set in createClientPanel.
     */
    private final JScrollPane jScrollPane = new JScrollPane(this.lineList);
    private final JScrollPane jScrollPaneDefinition = new JScrollPane(this.lineDefinitionList);
    private final JLabel jSpaceLabel = new JLabel();
    private final JLabel jSpaceUnitLabel = new JLabel();
    /**
     * The spacing field is formatted with doubleFormat. Its value must be greater than zero before
     * a defining line can be added.
     */
    private final JFormattedTextField jSpaceValue = new JFormattedTextField(this.doubleFormat);

    /**
     * Constructeur.
     * 
     * @param theFrame
     *          la frame.
     * @param theData
     *          les données document.
     */
    public JHatchingCreateDialog(final Frame theFrame, final DocumentData theData) {
      // On initialise la boite de dialogue
      super(theFrame, theData, TranslationGeneric.getInstance().translation("Création d'une hachure"));
      // Initialisation interne : la hachure
      this.hatching = new Hatching();

      // Composant graphique héritant de JLabel
      final MyRenderer renderer = new MyRenderer();
      // On associe un personnaliseur de JComboBox (seulement affichage).
      this.jChoiceLineOneComboBox.setRenderer(renderer);
      // On personnalise la liste
      this.lineList.setCellRenderer(renderer);

      // One renderer instance serves both combo boxes and both lists, so its line field always
      // holds the last cell it configured.
      this.jChoiceLineTwoComboBox.setRenderer(renderer);
      this.lineDefinitionList.setCellRenderer(renderer);

      // le format des double
      this.doubleFormat.setMinimumFractionDigits(3);
      // Example: a spacing of 2.5 is displayed with three decimals, as 2.500, using the locale's
      // decimal separator.
      this.doubleFormat.setMaximumFractionDigits(3);

      // on initialise le champ de l'espacement
      this.jSpaceValue.setValue(Double.valueOf(0.));

      // On initialise le dialogue
      this.init();

      // On initialise les combo box
      this.initComboBox(this.jChoiceLineOneComboBox);
      // The combo boxes are filled after init(). Both list every line of newLines and preselect
      // the current line.
      this.initComboBox(this.jChoiceLineTwoComboBox);
    }

    /**
     * GEstion des evenements.
     * 
     * @param e
     *          un evenement.
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
      // Base handling comes first. The four buttons are then matched by identity, just as in the
      // outer dialog.
      super.actionPerformed(e);
      final Object source = e.getSource();
      if (source instanceof JButton) {
        final JButton button = (JButton) source;
        if (button == this.jAddButton) {
          this.treatAddButton();
        } else if (button == this.jDeleteButton) {
          this.treatDeleteButton();
        } else if (button == this.jAddDefinitionButton) {
          this.treatAddDefinitionButton();
        } else if (button == this.jDeleteDefinitionButton) {
          this.treatDeleteDefinitionButton();
        }
      }
    }

    /**
     * Precondition : isOK
     * 
     * @return la hachure.
     */
    public Hatching getHatching() {
      // This always returns the same object, even on Cancel. Only a valid OK gives it a name and
      // an angle.
      return this.hatching;
    }

    /**
     * Cree le panneau client.
     * 
     * @param theData
     *          les donnees du document.
     * @return le panneau client.
     */
    @Override
    protected JPanel createClientPanel(final DocumentData theData) {
      // on definit le layout principal.
      final JPanel panel = new JPanel();
      // Three rows are stacked vertically: name and angle, the bounding lines, and the defining
      // lines with their spacing.
      panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

      // Le panel superieur (nom+angle)
      final JPanel upPanel = new JPanel();
      // GridLayout(1, 1) with two children: because the row count is non-zero, the column count is
      // computed as 2. The two panels share the row in equal halves.
      upPanel.setLayout(new GridLayout(1, 1));
      // le nom de la nouvelle hachure
      this.jNameLabel.setText(TranslationGeneric.getInstance().translation("Nom"));
      // On defini la taille du champs nom
      this.jNameValue.setPreferredSize(new Dimension(200, this.jNameValue.getPreferredSize().height));

      // l'angle de la nouvelle hachure
      this.jAngleLabel.setText(TranslationGeneric.getInstance().translation("Angle"));
      // On defini la taille du champs angle
      this.jAngleValue.setPreferredSize(new Dimension(100, this.jAngleValue.getPreferredSize().height));

      // les panels horizontaux du panel superieur
      final JPanel panelNameUp = this.createPanel(this.jNameLabel);
      // createPanel gives a left-aligned row, and the input field is appended after its label.
      panelNameUp.add(this.jNameValue);
      final JPanel panelAngleUp = this.createPanel(this.jAngleLabel);
      panelAngleUp.add(this.jAngleValue);
      // Pour completer le panel
      upPanel.add(panelNameUp);
      // The name row and the angle row sit side by side.
      upPanel.add(panelAngleUp);

      // Le panneau du milieu
      final JPanel middlePanel = new JPanel();
      // Same 1-row layout as above: the controls on the left, the bounding-line list on the right.
      middlePanel.setLayout(new GridLayout(1, 1));
      // le panel vertical
      final JPanel panelV = new JPanel();
      panelV.setLayout(new BoxLayout(panelV, BoxLayout.Y_AXIS));

      // les composants
      this.jChoiceLineOneLabel.setText(TranslationGeneric.getInstance().translation("Traits délimitant la hachure"));
      this.jAddButton.setText(TranslationGeneric.getInstance().translation("Ajouter"));
      // Both buttons share a fixed 100×50 size.
      this.jAddButton.setPreferredSize(new Dimension(100, 50));
      this.jAddButton.addActionListener(this);
      this.jDeleteButton.setText(TranslationGeneric.getInstance().translation("Supprimer"));
      this.jDeleteButton.setPreferredSize(new Dimension(100, 50));
      this.jDeleteButton.addActionListener(this);

      // on defini les deux panels (combobox,liste)
      final JPanel panelUpL = this.createPanel(this.jChoiceLineOneLabel);
      final JPanel panelUpComboBox = this.createPanel(this.jChoiceLineOneComboBox);
      final JPanel panelButton = this.createPanel(this.jAddButton);
      panelButton.add(this.jDeleteButton);

      panelV.add(panelUpL);
      panelV.add(panelUpComboBox);
      panelV.add(panelButton);

      final JPanel panelV2 = new JPanel();
      // La liste des traits delimitant la hachure
      panelV2.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
      // The list of bounding lines is shown at 250×130.
      this.jScrollPane.setPreferredSize(new Dimension(250, 130));
      panelV2.add(this.jScrollPane);

      middlePanel.add(panelV);
      middlePanel.add(panelV2);

      // Le panneau du bas
      final JPanel downPanel = new JPanel();
      downPanel.setLayout(new GridLayout(1, 1));
      // le panel vertical gauche
      final JPanel panelVV = new JPanel();
      panelVV.setLayout(new BoxLayout(panelVV, BoxLayout.Y_AXIS));

      // les composants
      this.jChoiceLineTwoLabel.setText(TranslationGeneric.getInstance().translation("Traits définissant la hachure"));
      this.jAddDefinitionButton.setText(TranslationGeneric.getInstance().translation("Ajouter"));
      this.jAddDefinitionButton.setPreferredSize(new Dimension(100, 50));
      this.jAddDefinitionButton.addActionListener(this);
      this.jDeleteDefinitionButton.setText(TranslationGeneric.getInstance().translation("Supprimer"));
      this.jDeleteDefinitionButton.setPreferredSize(new Dimension(100, 50));
      this.jDeleteDefinitionButton.addActionListener(this);

      // l'espacement entre les deux traits
      this.jSpaceLabel.setText(TranslationGeneric.getInstance().translation("Espacement :"));
      // The spacing label is fixed at 100 pixels wide so the value field lines up after it.
      this.jSpaceLabel.setPreferredSize(new Dimension(100, this.jSpaceLabel.getPreferredSize().height));

      this.jSpaceValue.setPreferredSize(new Dimension(100, this.jSpaceValue.getPreferredSize().height));

      // l'unité de mesure
      this.jSpaceUnitLabel.setText(TranslationGeneric.getInstance().translation("mm"));

      // les composants graphiques
      final JPanel panelUpLDown = this.createPanel(this.jChoiceLineTwoLabel);
      final JPanel panelUpComboBoxDown = this.createPanel(this.jChoiceLineTwoComboBox);
      final JPanel panelSpaceDown = this.createPanel(this.jSpaceLabel);
      panelSpaceDown.add(this.jSpaceValue);
      panelSpaceDown.add(this.jSpaceUnitLabel);
      final JPanel panelButtonDown = this.createPanel(this.jAddDefinitionButton);
      panelButtonDown.add(this.jDeleteDefinitionButton);

      // on definit les panneaux
      panelVV.add(panelUpLDown);
      panelVV.add(panelUpComboBoxDown);
      panelVV.add(panelSpaceDown);
      panelVV.add(panelButtonDown);

      final JPanel panelVVV = new JPanel();
      // La liste des traits definissant la hachure
      panelVVV.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
      // The list of defining lines is slightly taller, at 250×160.
      this.jScrollPaneDefinition.setPreferredSize(new Dimension(250, 160));
      panelVVV.add(this.jScrollPaneDefinition);

      downPanel.add(panelVV);
      downPanel.add(panelVVV);

      // On ajout les trois panels horizontaux
      panel.add(upPanel);
      panel.add(middlePanel);
      panel.add(downPanel);

      // The three rows are returned to the base class as the client area.
      return panel;
    }

    /**
     * Valide la hachure : son nom doit être renseigné.
     */
    @Override
    protected void treatOkButton() {
      // test pour verifier le nom de la nouvelle hachure
      final String newHatchingName = this.jNameValue.getText();
      // The angle is read and converted before the name check. It is used only when the name is
      // valid.
      final int angleValue = ((Number) this.jAngleValue.getValue()).intValue();
      // Degrees are converted to radians. Example: 45 gives 45·2π/360 = π/4 ≈ 0.785, and 90 gives
      // π/2.
      final double angleInRadian = angleValue * 2 * Math.PI / 360.;
      // Only an empty string fails this test; a name made only of spaces passes. On failure
      // super.treatOkButton is not reached, so the name and the angle are not written.
      if (newHatchingName.isEmpty()) {
        final String title = TranslationGeneric.getInstance().translation("Hachure");
        final String msg = TranslationGeneric.getInstance().translation("Le nom de la hachure doit être renseigné.");

        final List<String> msgs = new ArrayList<String>();
        msgs.add(msg);
        // The message dialog is owned by the outer dialog's frame.
        final MessageDialog msgDlg = new MessageDialog(HatchingDialog.this.theFrame, title, msgs, 3, 3);
        msgDlg.setVisible(true);
      } else {
        // on valide la boite de dialogue
        super.treatOkButton();

        // On renseigne le nom de la nouvelle hachure
        this.hatching.setName(newHatchingName);
        // et l'angle associé
        this.hatching.setAngle(angleInRadian);
      }
    }

    /**
     * Cree un panneau a gauche horizontal.
     * 
     * @param c
     *          un composant.
     * @return le panneau
     */
    private JPanel createPanel(final JComponent c) {
      final JPanel panel = new JPanel();
      // FlowLayout.LEFT with a 10-pixel horizontal and 5-pixel vertical gap. Callers add more
      // components to the same row after the first one.
      panel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
      panel.add(c);
      return panel;
    }

    /**
     * Initialise un comboBox avec les index des traits. L'element selectionne est le trait
     * courant.
     * 
     * @param comboBox
     *          le comboBox.
     */
    @SuppressWarnings("unchecked")
    private void initComboBox(final JComboBox comboBox) {
      // on efface tous les items
      comboBox.removeAllItems();
      // on recupere les lignes deja presentes
      final List<String> thisLineList = HatchingDialog.this.newLines.getListLine().getLineNameList();
      // On recupere le trait courant
      final int indexOfSelectedLine = thisLineList.indexOf(HatchingDialog.this.newLines.getSelectedLineName());
      // Pour chaque ligne on ajoute un element dans la comboBox.
      for (int i = 0; i < thisLineList.size(); i++) {
        // Each item is a position, not a name. Example: with three lines the items are 0, 1 and 2.
        // removeAllItems above ensures a second call does not duplicate them.
        comboBox.addItem(Integer.valueOf(i));
      }
      // Le tooltip
      comboBox.setToolTipText(TranslationGeneric.getInstance().translation("Choix du type de trait"));
      // indexOf returns -1 when the selected line name is not in the list. The combo box then has
      // no selection.
      comboBox.setSelectedIndex(indexOfSelectedLine);
    }

    /**
     * Ajoute un trait du comboBox 1 dans la liste des traits associes à la hachure. Un trait deja
     * present dans la liste n'est pas ajoute.
     */
    @SuppressWarnings("unchecked")
    private void treatAddButton() {
      final int selecIndex = this.jChoiceLineOneComboBox.getSelectedIndex();
      final Integer num = selecIndex;
      // On verifie que le trait n'est pas deja dans la liste
      if (!this.model.contains(num)) {
        // On recupere le trait selectionne
        final ListLine listLine = HatchingDialog.this.newLines.getListLine();
        final List<String> listLineName = listLine.getLineNameList();
        final String selecLineName = listLineName.get(selecIndex);
        // The position is turned back into a name, and the name into the DefinitionLine that is
        // stored in the hatching.
        final DefinitionLine selecLine = listLine.getLine(selecLineName);

        // on ajoute la nouvelle ligne
        this.model.addElement(num);

        // The line is appended right after the model entry, which keeps the positions aligned for
        // treatDeleteButton.
        this.hatching.addDefinitionLine(selecLine);
      }
      // The tooltip is set on every click, whether or not a line was added.
      this.lineList.setToolTipText(TranslationGeneric.getInstance().translation("Liste des traits délimitant la hachure"));
      // on selectionne la premiere ligne de la liste si la liste n'est pas vide
      if (this.lineList.getModel().getSize() > 0) {
        // The first entry is reselected after each add, so the delete button always has a target
        // when the list is not empty.
        this.lineList.setSelectedIndex(0);
      }
    }

    /**
     * Ajoute un trait dans la liste des traits definissants la hachure.
     */
    @SuppressWarnings("unchecked")
    private void treatAddDefinitionButton() {
      final int selecIndex = this.jChoiceLineTwoComboBox.getSelectedIndex();
      final Integer num = selecIndex;
      // The field's current value is read as a Number and converted to double.
      final double hatchingSpace = ((Number) this.jSpaceValue.getValue()).doubleValue();
      // Double.compare rejects zero, negative values and -0.0. Example: 0.000 shows the message
      // and adds nothing, while 1.5 creates an element with spacing 1.5.
      if (Double.compare(hatchingSpace, 0.) <= 0) {
        final String title = TranslationGeneric.getInstance().translation("Hachure");
        final String line1 = TranslationGeneric.getInstance().translation("L'espacement entre les deux traits");
        final String line2 = TranslationGeneric.getInstance().translation("doit être supérieure à zéro.");

        final List<String> msgs = new ArrayList<String>();
        msgs.add(line1);
        msgs.add(line2);
        final MessageDialog msgDlg = new MessageDialog(HatchingDialog.this.theFrame, title, msgs, 3, 3);
        msgDlg.setVisible(true);
      } else {
        // On recupere le trait selectionne
        final ListLine listLine = HatchingDialog.this.newLines.getListLine();
        final List<String> listLineName = listLine.getLineNameList();
        // The position is resolved to a line name and then to a DefinitionLine, in the same way as
        // in treatAddButton.
        final String selecLineName = listLineName.get(selecIndex);
        final DefinitionLine selecLine = listLine.getLine(selecLineName);

        // on ajoute le nouvel element
        this.modelDefinition.addElement(num);

        // There is no duplicate check here, so the same line may appear several times with
        // different spacings. Each element pairs a line with its spacing.
        this.hatching.addHatchingElement(new HatchingElement(selecLine, hatchingSpace));

      }
      // The tooltip is set whether or not the spacing was accepted.
      this.lineDefinitionList.setToolTipText(TranslationGeneric.getInstance().translation("Liste des traits définissant la hachure"));
      // on selectionne la premiere ligne de la liste si la liste n'est pas vide
      if (this.lineDefinitionList.getModel().getSize() > 0) {
        // The first entry is reselected after each attempt, so the delete button has a target.
        this.lineDefinitionList.setSelectedIndex(0);
      }
    }

    /**
     * Supprime le trait selectionne de la liste des traits associes à cette hachure.
     */
    private void treatDeleteButton() {
      // -1 means no selection. The same index removes the entry from both the model and
      // getDefinitionLines(), which is valid because treatAddButton appends to both in the same
      // order.
      final int selecIndex = this.lineList.getSelectedIndex();
      // On verifie qu'un element est selectionne
      if (selecIndex != -1) {
        // on supprime l'element de la liste
        this.model.remove(selecIndex);

        // On supprime le trait de la definition de la hachure
        this.hatching.getDefinitionLines().remove(selecIndex);
      }
    }

    /**
     * Supprime la definition de l'element definissant la hachure à l'index associe.
     */
    private void treatDeleteDefinitionButton() {
      // The same parallel-removal rule applies to modelDefinition and getHatchingElementList(),
      // which treatAddDefinitionButton fills in step.
      final int selecIndex = this.lineDefinitionList.getSelectedIndex();
      // On verifie qu'un element est selectionne
      if (selecIndex != -1) {
        // on supprime l'element de la liste
        this.modelDefinition.remove(selecIndex);

        // On supprime le trait de la definition de la hachure
        this.hatching.getHatchingElementList().remove(selecIndex);
      }
    }
  }

  /**
   * Composant graphique personnalise de la JList (JComboBox).
   */
  private class MyRenderer extends JLabel implements ListCellRenderer {
    // Variables d'instance
    private static final long serialVersionUID = 1L;
    /**
     * Every cell is given a 200×40 preferred size, which leaves room for the line sample drawn in
     * paint.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 40;
    /**
     * The line is resolved by the last getListCellRendererComponent call and is drawn by paint.
     * Swing configures the renderer for each cell just before painting it.
     */
    private DefinitionLine line = null;

    /**
     * Constructeur.
     */
    public MyRenderer() {
      // The renderer is opaque so the selection and background colors set below are actually
      // filled in.
      this.setOpaque(true);
      this.setHorizontalAlignment(SwingConstants.LEFT);
      this.setVerticalAlignment(SwingConstants.TOP);
    }

    /**
     * getter.
     * 
     * @param list
     *          la liste.
     * @param value
     *          la valeur.
     * @param index
     *          l'index.
     * @param isSelected
     *          true si selected.
     * @param cellHasFocus
     *          true si le tracé possede le focus.
     * @return le composant graphique.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected,
            final boolean cellHasFocus) {
      // on recupere le numero de label selectionnee
      // The value is the Integer position put in by initComboBox or by the add handlers. Any other
      // type would fail this cast.
      final int selectIntegerValue = (Integer) value;
      // Mise en forme du panel
      if (isSelected) {
        // The list's own selection colors are used, so selected cells look like those of any other
        // list.
        this.setBackground(list.getSelectionBackground());
        this.setForeground(list.getSelectionForeground());
      } else {
        this.setBackground(list.getBackground());
        // Unselected cells use the list's normal background and foreground colors.
        this.setForeground(list.getForeground());
      }

      // The preferred size is set again on every call, because the same renderer serves all four
      // components.
      this.setPreferredSize(new Dimension(WIDTH, HEIGHT));
      // On recupere le label de ligne selectionne
      final ListLine myListLine = HatchingDialog.this.newLines.getListLine();
      final List<String> lineNameList = myListLine.getLineNameList();
      // Le trait selectionne
      final String selectedName = lineNameList.get(selectIntegerValue);
      // The position is resolved against newLines' current line list each time a cell is rendered.
      this.line = myListLine.getLine(selectedName);
      this.setText(selectedName);
      // The tooltip is wrapped in html tags so that Swing renders it as HTML.
      this.setToolTipText("<html>" + this.line.getToolTipText() + "</html>");
      // The renderer returns itself, so a single component is reused for every cell.
      return this;
    }

    /**
     * Dessine le composant et le trait associe.
     * 
     * @param g
     *          le graphique.
     */
    @Override
    public void paint(final Graphics g) {
      // The caller's color is saved and restored in finally, even when drawing throws.
      final Color couleurCourante = g.getColor();
      // cloneDestroy is passed as false to the design's draw call.
      boolean cloneDestroy = false;
      try {
        // -------------------------------------------------
        // On affiche l'image de tracé d'une entité 2D
        // -------------------------------------------------
        super.paint(g);
        // -------------------------------------------------
        // On affiche la donnees utilisateur (2D)
        // -------------------------------------------------
        if (g instanceof Graphics2D) {
          final Graphics2D g2D = (Graphics2D) g;
          // The visualization parameters come from the document data. The calls below change the
          // object returned here.
          final VisualizationParameters visu = HatchingDialog.this.data.getVisuParam();

          final Document document = HatchingDialog.this.data.getDocument();

          // On recupere la fenetre de découpage associee au graphique
          final Rectangle graphicBounds = g.getClipBounds();
          // The clipping rectangle is derived from the graphics clip bounds before those bounds
          // become the clip rectangle of visu.
          final RectangleClipping2D graphicClip = visu.getRectangleClipping2D(graphicBounds);

          // On initialise l'objet de visualisation en fonction de la dimension
          // du panel
          visu.setClipRect(graphicBounds);

          // le zoom de la fenetre est l'image du facteur document et zoom
          // (fonction du contexte)
          visu.setZoom(document, 1.);

          // On choisit de dessiner un segment en fonction du panel courant
          // On recupere les dimensions du JComponent
          final Dimension dim = this.getSize();
          // The sample segment spans the full cell width at three quarters of its height. Example:
          // a 200×40 cell draws from pixel (0,30) to (200,30).
          final int xMin = 0;
          final int xMax = dim.width;
          // le segment est place aux trois quarts de la hauteur
          final int y = dim.height * 3 / 4;

          final double xMin_Mil = visu.getInMillimeters_Coordinate_X(xMin);
          // Both ends share the same y, so the segment is horizontal. The pixel coordinates are
          // converted to millimetres through visu.
          final double y_Mil = visu.getInMillimeters_Coordinate_Y(y);
          final double xMax_Mil = visu.getInMillimeters_Coordinate_X(xMax);

          final Point2D pt1 = new Point2D(xMin_Mil, y_Mil);
          final Point2D pt2 = new Point2D(xMax_Mil, y_Mil);
          final Segment2D segment = new Segment2D(pt1, pt2);
          // The segment is wrapped in a design object that carries the line style to draw, taken
          // from the line field.
          final Segment2DDesign segDesign = new Segment2DDesign(HatchingDialog.this.data, segment, this.line);
          segDesign.draw(g2D, graphicClip, null, HatchingDialog.this.data, cloneDestroy);
        }
      } catch (final NullVector2DException nve) {
        // The checked geometry exceptions are rethrown unchecked, because paint cannot declare
        // them.
        throw new RuntimeException("Must never happens", nve);
      } catch (final ElementBadDefinedtException ebde) {
        throw new RuntimeException("Must never happens", ebde);
      } finally {
        g.setColor(couleurCourante);
      }
    }
  }

  /**
   * Cree un panneau pour visualiser la hachure.
   */
  private class DrawPanel extends JPanel {

    // Variable d'instance
    private static final long serialVersionUID = 1L;
    /**
     * Margin in pixels between the panel's edge and the hatched area.
     */
    private final static int BORDER_FRAME = 10;

    @Override
    public void paint(final Graphics g) {
      // The color is saved and restored in finally, as in MyRenderer.
      final Color couleurCourante = g.getColor();
      boolean cloneDestroy = false;
      try {
        // -------------------------------------------------
        // On affiche l'image de tracé d'une entité 2D
        // -------------------------------------------------
        super.paint(g);
        // -------------------------------------------------
        // On affiche la donnees utilisateur (2D)
        // -------------------------------------------------
        if (g instanceof Graphics2D) {
          final Graphics2D g2D = (Graphics2D) g;
          final VisualizationParameters visu = HatchingDialog.this.data.getVisuParam();

          // On récupére les dimensions du panneau
          final Dimension dim = this.getSize();

          // On dessine le cadre du panneau
          g.setColor(Color.BLACK);
          // Width and height minus one keep the frame inside the panel, because drawRect covers
          // width+1 by height+1 pixels.
          g.drawRect(0, 0, dim.width - 1, dim.height - 1);

          // On defini les pixels des coins de la surface hachuree
          final int imageHgt = dim.height;
          final int imageWdth = dim.width;
          // on dessine la surface avec la hachure.
          // On retire 10 pixels à cause de la bordure

          final int originXAxis_Sup = BORDER_FRAME;
          final int originYAxis_Sup = imageHgt - BORDER_FRAME;
          final int originXAxis_Inf = imageWdth - BORDER_FRAME;
          // Example for 200×200: the Sup corner is pixel (10,190) and the Inf corner is (190,10),
          // giving a 180×180 area.
          final int originYAxis_Inf = BORDER_FRAME;

          // On defini les points associes a ces pixels.
          final double originXAxisMil_Sup = visu.getInMillimeters_Coordinate_X(originXAxis_Sup);
          final double originYAxisMil_Sup = visu.getInMillimeters_Coordinate_Y(originYAxis_Sup);
          final double originXAxisMil_Inf = visu.getInMillimeters_Coordinate_X(originXAxis_Inf);
          // The four pixel coordinates are converted to millimetres, so the hatching is computed
          // in document units.
          final double originYAxisMil_Inf = visu.getInMillimeters_Coordinate_Y(originYAxis_Inf);

          final Point2D ptAxisO1 = new Point2D(originXAxisMil_Sup, originYAxisMil_Sup);
          final Point2D ptAxisOBis = new Point2D(originXAxisMil_Inf, originYAxisMil_Sup);
          final Point2D ptAxisO2 = new Point2D(originXAxisMil_Inf, originYAxisMil_Inf);
          // The corners are placed in order around the area: O1 and OBis share the Sup y, OBis and
          // O2 share the Inf x, and OTer closes the rectangle back toward O1.
          final Point2D ptAxisOTer = new Point2D(originXAxisMil_Sup, originYAxisMil_Inf);

          // On defini la fenetre de travail
          final RectangleClipping2D graphicClip = new RectangleClipping2D(ptAxisO1, ptAxisO2, false);

          // On defini les droites associees à cette fenetre
          final Segment2D seg1 = new Segment2D(ptAxisO1, ptAxisOBis);
          final Segment2D seg2 = new Segment2D(ptAxisOBis, ptAxisO2);
          final Segment2D seg3 = new Segment2D(ptAxisO2, ptAxisOTer);
          // Each segment ends where the next one starts, so the four segments form one closed loop
          // starting and ending at O1.
          final Segment2D seg4 = new Segment2D(ptAxisOTer, ptAxisO1);

          // on definit la surface entre ces droites
          final CloseLineElements2D contour = new CloseLineElements2D();
          contour.add(seg1);
          contour.add(seg2);
          contour.add(seg3);
          contour.add(seg4);
          // The closed contour becomes the reference surface the hatching will fill.
          final Surface2D surfaceRef = new Surface2D(contour);

          // On construit la surface associee au design par rapport à la fenetre et la surface de
          // reference
          // On calcule la surface associee.
          final int selectedIndex = HatchingDialog.this.jChoiceHatchingComboBox.getSelectedIndex();
          @SuppressWarnings("unchecked")
          final List<String> listHatchingName = HatchingDialog.this.listHatching.getHatchingNameList();
          final Hatching selectedHatching = HatchingDialog.this.listHatching.getHatching(listHatchingName.get(selectedIndex));
          final Hatching2DDesign surfaceDesign = new Hatching2DDesign(HatchingDialog.this.data, selectedHatching, surfaceRef);
          final Point2D centerClipRect = Point2DMaker.makeMiddlePoint(ptAxisO1, ptAxisO2);
          // The middle of the two opposite corners marks which side of the contour is the inside
          // to hatch.
          surfaceDesign.setPointInside(centerClipRect);
          // The hatching is computed before draw, because draw renders what this step produced.
          surfaceDesign.calculateHatching(HatchingDialog.this.data);
          // On affiche la surface.
          surfaceDesign.draw(g2D, graphicClip, null, HatchingDialog.this.data, cloneDestroy);
        }
      } catch (final NullVector2DException nve) {
        // The checked exceptions are wrapped unchecked, because paint cannot declare them.
        throw new RuntimeException("Must never happens", nve);
      } catch (final NullRectangle2DException nre) {
        throw new RuntimeException("Must never happens", nre);
      } finally {
        // The caller's color is restored whatever happened while drawing.
        g.setColor(couleurCourante);
      }
    }
  }
}
