/*
 * Example program of the library: a frame holding the table, text and hatching toolbars on a
 * document in cm at scale 1/1, with one button for each of the three other dialogs. Each dialog
 * closed with OK prints what it returned; every other action prints its name.
 */
package com.gui.library.standard.example;

import com.gui.library.standard.dialog.simple.ArrayCreationDialog;
import com.gui.library.standard.dialog.simple.ReseauCartesienDialog;
import com.gui.library.standard.dialog.simple.ReseauPolaireDialog;
import com.gui.library.standard.dialog.specific.HatchingDialog;
import com.gui.library.standard.dialog.specific.SelectLatexMathFormulaDialog;
import com.gui.library.standard.toolbar.JArrayToolBar;
import com.gui.library.standard.toolbar.JHatchingToolBar;
import com.gui.library.standard.toolbar.JTextToolBar;
import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.data.NewHatching;
import com.kernel.graphic.design.data.NewLine;
import com.kernel.graphic.design.document.Document;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * One DocumentData, one NewLine and one NewHatching are shared by the toolbars and every dialog
 * the frame opens.
 */
public class LibraryExample {
  private final JFrame frame = new JFrame("Library example");
  /**
   * The unit is "cm" and the scale is 1/1; every dialog receives this same object.
   */
  private final DocumentData data = new DocumentData(new Document(), "cm", 1, 1);
  private final NewLine newLine = new NewLine();
  /**
   * This hatching context goes to both the hatching toolbar and HatchingDialog, and hatchings()
   * prints its catalogue.
   */
  private final NewHatching newHatching = new NewHatching();
  private final JArrayToolBar arrayToolBar = new JArrayToolBar();
  private final JTextToolBar textToolBar = new JTextToolBar();
  /**
   * Field initialisers run in declaration order, so newHatching and data must be declared above
   * this line. The combo box starts on the context's default catalogue, with its selected hatching
   * chosen.
   */
  private final JHatchingToolBar hatchingToolBar = new JHatchingToolBar(this.newHatching, this.data);
  /**
   * Holds the last formula accepted with OK, which is handed back to the formula dialog each time
   * it opens; it starts empty.
   */
  private String formula = "";

  public static void main(final String[] args) {
    // The frame is built and shown on the event dispatch thread, where Swing components must be
    // created.
    SwingUtilities.invokeLater(() -> new LibraryExample().show());
  }

  /**
   * Builds a listener that only prints the action's name; for example, print("bold") prints
   * "Action: bold".
   */
  private static ActionListener print(final String action) {
    return e -> System.out.println("Action: " + action);
  }

  private static JButton button(final String text, final ActionListener listener) {
    final JButton button = new JButton(text);
    button.addActionListener(listener);
    return button;
  }

  private void show() {
    // Table creation, the math formula, the font and the font size have handlers of their own;
    // every other toolbar action just prints its name.
    this.arrayToolBar.addArrayActionListener(e -> this.createArray());
    this.arrayToolBar.addArrayLineAddActionListener(print("add line"));
    this.arrayToolBar.addArrayColumnAddActionListener(print("add column"));
    this.arrayToolBar.addArrayLineDeleteActionListener(print("delete line"));
    this.arrayToolBar.addArrayColumnDeleteActionListener(print("delete column"));
    this.arrayToolBar.addArrayCellFusionActionListener(print("merge cells"));
    this.arrayToolBar.addArrayBorderAllActionListener(print("all borders"));
    this.arrayToolBar.addArrayBorderAroundActionListener(print("border around"));
    this.arrayToolBar.addArrayBorderTopActionListener(print("top border"));
    this.arrayToolBar.addArrayBorderLeftActionListener(print("left border"));
    this.arrayToolBar.addArrayBorderBottomActionListener(print("bottom border"));
    this.arrayToolBar.addArrayBorderRightActionListener(print("right border"));
    this.arrayToolBar.addArrayBorderNoneActionListener(print("no border"));
    this.textToolBar.addActionMathActionListener(e -> this.selectFormula());
    this.textToolBar.addActionTextActionListener(print("text"));
    this.textToolBar.boldActionListener(print("bold"));
    this.textToolBar.italicActionListener(print("italic"));
    this.textToolBar.underlineActionListener(print("underline"));
    this.textToolBar.alignLeftActionListener(print("align left"));
    this.textToolBar.alignRightActionListener(print("align right"));
    this.textToolBar.alignCenterActionListener(print("align center"));
    this.textToolBar.alignJustifyActionListener(print("justify"));
    // The event source is cast to JComboBox to read its selection, so this listener expects to be
    // fired by a combo box.
    this.textToolBar.addFontActionListener(e -> System.out.println("Font: " + ((JComboBox<?>) e.getSource()).getSelectedItem()));
    this.textToolBar.addFontSizeActionListener(e -> System.out.println("Font size: " + ((JComboBox<?>) e.getSource()).getSelectedItem()));

    final JPanel dialogButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    dialogButtons.add(button("Réseau cartésien", e -> this.cartesianGrid()));
    dialogButtons.add(button("Réseau polaire", e -> this.polarGrid()));
    dialogButtons.add(button("Hachures", e -> this.hatchings()));

    // A single-column grid gives each toolbar and the button row one row of equal height.
    final JPanel panel = new JPanel(new GridLayout(0, 1));
    panel.add(this.arrayToolBar);
    panel.add(this.textToolBar);
    panel.add(this.hatchingToolBar);
    panel.add(dialogButtons);
    this.frame.setContentPane(panel);
    this.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.frame.pack();
    this.frame.setVisible(true);
  }

  private void createArray() {
    final ArrayCreationDialog dialog = new ArrayCreationDialog(this.frame, this.data);
    // isOK() is read once setVisible(true) returns, so the outcome is read only after the dialog
    // has closed.
    dialog.setVisible(true);
    if (dialog.isOK()) {
      System.out.println("Table: " + dialog.getjValueNbrx() + " columns, " + dialog.getjValueNbry() + " rows");
    }
  }

  private void selectFormula() {
    final SelectLatexMathFormulaDialog dialog = new SelectLatexMathFormulaDialog(this.frame, this.data);
    // The previous formula is set before showing, so an edit starts from it. this.formula changes
    // only on OK, so any other close keeps the old formula.
    dialog.setText(this.formula);
    dialog.setVisible(true);
    if (dialog.isOK()) {
      this.formula = dialog.getText();
      System.out.println("Formula: " + this.formula);
    }
  }

  private void cartesianGrid() {
    final ReseauCartesienDialog dialog = new ReseauCartesienDialog(this.frame, this.data);
    dialog.setVisible(true);
    if (dialog.isOK()) {
      System.out.println("Cartesian grid: " + dialog.getjValueNbrx() + " x " + dialog.getjValueNbry() + ", steps "
              + dialog.getValueX() + " mm and " + dialog.getValueY() + " mm");
    }
  }

  private void polarGrid() {
    final ReseauPolaireDialog dialog = new ReseauPolaireDialog(this.frame, this.data);
    dialog.setVisible(true);
    if (dialog.isOK()) {
      System.out.println("Polar grid: " + dialog.getjValueNbrAngle() + " angles from " + dialog.getAngleStart() + " by "
              + dialog.getAnglePas() + ", " + dialog.getjValueNbrRadius() + " radii by " + dialog.getRadiusPas() + " mm");
    }
  }

  private void hatchings() {
    // The dialog receives the hatching toolbar as well as both contexts.
    final HatchingDialog dialog = new HatchingDialog(this.frame, this.newLine, this.newHatching, this.data, this.hatchingToolBar);
    dialog.setVisible(true);
    if (dialog.isOK()) {
      // The name comes from the toolbar's combo box selection. The catalogue is printed as
      // getHatchingNameList returns it, sorted by name.
      System.out.println("Hatching: " + this.hatchingToolBar.getHatchingSelected().getName() + ", catalogue "
              + this.newHatching.getListHatching().getHatchingNameList());
    }
  }
}
