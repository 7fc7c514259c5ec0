/*
 * Drives the hatching dialog through its buttons, its combo box and the nested creation dialog,
 * with its own toolbar, hatching list and centimetre document. The tests check the combo box
 * selection and the hatchings held by NewHatching. They count pixels of the preview panel painted
 * into an image and check how the creation dialog's line combo box renders a line style. They also
 * check that the default hatching stays the same object throughout and that its colour changes
 * only when the main dialog is confirmed.
 */
package com.gui.library.standard.dialog.specific;

import static com.gui.library.standard.Gui.all;
import static com.gui.library.standard.Gui.button;
import static com.gui.library.standard.Gui.click;
import static com.gui.library.standard.Gui.closeMessage;
import static com.gui.library.standard.Gui.dialog;
import static com.gui.library.standard.Gui.onEdt;
import static com.gui.library.standard.Gui.show;
import static com.gui.library.standard.Gui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gui.library.standard.combobox.ComboBoxHatching;
import com.gui.library.standard.toolbar.JHatchingToolBar;
import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.data.NewHatching;
import com.kernel.graphic.design.data.NewLine;
import com.kernel.graphic.design.definition.hatchings.Hatching;
import com.kernel.graphic.design.document.Document;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class HatchingDialogTest {
  private static final String TITLE = "Création d'une hachure";
  private static final String DEFAULT = "Hachure classique 45°";

  private final NewHatching newHatching = new NewHatching();
  private final DocumentData data = new DocumentData(new Document(), "cm", 1, 1);
  private final JHatchingToolBar toolBar = onEdt(() -> new JHatchingToolBar(this.newHatching, this.data));
  /**
   * Taken before any dialog opens, so the assertSame checks below show that the default hatching
   * is still this object, not a replacement.
   */
  private final Hatching source = this.newHatching.getListHatching().getHatching(DEFAULT);
  private final HatchingDialog dialog = onEdt(() -> new HatchingDialog(null, new NewLine(), this.newHatching, this.data, this.toolBar));
  /**
   * The first ComboBoxHatching in the dialog's depth-first component order.
   */
  private final ComboBoxHatching combo = all(this.dialog, ComboBoxHatching.class).get(0);

  private String selectedName() {
    return onEdt(() -> ((Hatching) this.combo.getSelectedItem()).getName());
  }

  /**
   * @return the number of pixels of the preview, inside its frame, that match the colour test.
   */
  private int previewPixels(final Predicate<Color> test) {
    // Found by its simple class name, DrawPanel; the first such component in the tree is used.
    final Component preview = all(this.dialog, Component.class).stream()
            .filter(c -> c.getClass().getSimpleName().equals("DrawPanel")).findFirst().orElseThrow();
    return onEdt(() -> {
      final BufferedImage image = new BufferedImage(preview.getWidth(), preview.getHeight(), BufferedImage.TYPE_INT_RGB);
      // Paints at the panel's current size, so the preview must already be laid out. BufferedImage
      // throws IllegalArgumentException for a zero width or height.
      preview.paint(image.getGraphics());
      int count = 0;
      // A 2-pixel margin on each side keeps the frame out of the count: a 100 x 60 panel gives 96
      // x 56 = 5376 tested pixels.
      for (int x = 2; x < image.getWidth() - 2; x++) {
        for (int y = 2; y < image.getHeight() - 2; y++) {
          count += test.test(new Color(image.getRGB(x, y))) ? 1 : 0;
        }
      }
      return count;
    });
  }

  private static boolean black(final Color color) {
    // Each channel below 80 counts, so pixels close to black count as well as pure black ones.
    return color.getRed() < 80 && color.getGreen() < 80 && color.getBlue() < 80;
  }

  private void pressOk(final Dialog which) {
    click(button(which, "OK"));
    waitFor(() -> onEdt(() -> !which.isShowing()));
  }

  private Dialog openCreation() {
    // The button that opens the creation dialog has the same text as that dialog's title.
    click(button(this.dialog, TITLE));
    // except keeps the main dialog itself from being matched.
    return dialog(TITLE, this.dialog);
  }

  private static JTextField nameField(final Dialog creation) {
    // JFormattedTextField is also a JTextField, so it is filtered out to reach the plain name
    // field.
    return all(creation, JTextField.class).stream().filter(f -> !(f instanceof JFormattedTextField)).findFirst().orElseThrow();
  }

  /**
   * @return the second "Ajouter" button, the one of the defining lines.
   */
  private static AbstractButton addDefiningButton(final Dialog creation) {
    return all(creation, AbstractButton.class).stream().filter(b -> "Ajouter".equals(b.getText())).skip(1).findFirst().orElseThrow();
  }

  /**
   * Sets the spacing and presses the add button of the defining lines.
   */
  private static void addDefiningLine(final Dialog creation, final double spacing) {
    onEdt(() -> {
      // Index 1 is the second formatted field in display order; index 0 is the angle field used in
      // the first test.
      all(creation, JFormattedTextField.class).get(1).setValue(spacing);
      // Clicked inside the same event rather than through Gui.click, so the line is added before
      // onEdt returns.
      addDefiningButton(creation).doClick();
      return null;
    });
  }

  private void pressOkExpecting(final Dialog creation, final String message) {
    click(button(creation, "OK"));
    // The refusal message has its own title, Hachure, which differs from the creation dialog's
    // title.
    assertEquals(List.of(message), closeMessage("Hachure"));
    assertTrue(onEdt(creation::isShowing));
  }

  @Test
  void createsPreviewsAndKeepsAHatching() {
    show(this.dialog);
    assertEquals(DEFAULT, this.selectedName());
    // More than 500 dark pixels shows that the default hatching's lines are drawn in the preview.
    assertTrue(this.previewPixels(HatchingDialogTest::black) > 500);

    final Dialog creation = openCreation();
    @SuppressWarnings("unchecked")
    final JComboBox<Object> lines = all(creation, JComboBox.class).get(0);
    final BufferedImage image = new BufferedImage(200, 20, BufferedImage.TYPE_INT_RGB);
    // Asked, sized and painted in one event, since the combo box's own painting reuses the renderer.
    final List<String> texts = onEdt(() -> {
      // Asks the renderer for index 1 with the Integer 1 as value. The text checked below shows it
      // is expected to render the dashed style "Trait tireté".
      final JLabel sample = (JLabel) lines.getRenderer().getListCellRendererComponent(new JList<>(), 1, 1, false, false);
      // A renderer component has no size until it is laid out and would paint nothing without one.
      sample.setSize(200, 20);
      final Graphics2D g = image.createGraphics();
      g.setColor(Color.WHITE);
      g.fillRect(0, 0, 200, 20);
      g.setClip(0, 0, 200, 20);
      sample.paint(g);
      return List.of(sample.getText(), sample.getToolTipText());
    });
    assertEquals("Trait tireté", texts.get(0));
    assertTrue(texts.get(1).contains("Trait tireté"));
    // Past the name, the dashed sample darkens part of its row only.
    int dark = 0;
    // Checks 80 pixels on row 15, past the name. Between 21 and 69 dark ones means dashes with
    // gaps; a continuous line would darken nearly all 80.
    for (int x = 120; x < 200; x++) {
      dark += black(new Color(image.getRGB(x, 15))) ? 1 : 0;
    }
    assertTrue(dark > 20 && dark < 70, "dark pixels " + dark);

    onEdt(() -> {
      // The angle is typed in degrees and expected back in radians: 30 x pi / 180 = pi / 6.
      nameField(creation).setText("Test 30");
      all(creation, JFormattedTextField.class).get(0).setValue(30);
      // The first Ajouter is expected to give the single definition line checked below. The two
      // spaced additions give the two hatching elements.
      button(creation, "Ajouter").doClick();
      return null;
    });
    addDefiningLine(creation, 2.);
    addDefiningLine(creation, 3.);
    this.pressOk(creation);
    assertEquals("Test 30", this.selectedName());
    // The new hatching joins the default one in the combo box and becomes the selection.
    assertEquals(2, onEdt(this.combo::getItemCount));
    final Hatching created = (Hatching) this.combo.getSelectedItem();
    assertEquals(Math.PI / 6., created.getAngle(), 1e-9);
    assertEquals(1, created.getDefinitionLines().size());
    assertEquals(2, created.getHatchingElementList().size());
    assertTrue(this.previewPixels(HatchingDialogTest::black) > 500);

    // Confirming stores the list and the selection in NewHatching. The default hatching and the
    // toolbar's selection must still be the same objects as before.
    this.pressOk(this.dialog);
    assertTrue(this.dialog.isOK());
    assertEquals(List.of(DEFAULT, "Test 30"), this.newHatching.getListHatching().getHatchingNameList());
    assertEquals("Test 30", this.newHatching.getSelectedHatchingName());
    assertSame(this.source, this.newHatching.getListHatching().getHatching(DEFAULT));
    assertSame(this.source, this.toolBar.getHatchingSelected());
  }

  @Test
  void refusesBadEntriesAndDeletesOnlyUserHatchings() {
    show(this.dialog);
    click(button(this.dialog, "Suppression d'une hachure"));
    // A default hatching is refused for deletion, and the selection stays on it.
    assertEquals(List.of("La hachure est une hachure par défaut."), closeMessage("Suppression d'une hachure"));
    assertEquals(DEFAULT, this.selectedName());

    final Dialog creation = openCreation();
    // OK with an empty name is refused, and the creation dialog stays open.
    this.pressOkExpecting(creation, "Le nom de la hachure doit être renseigné.");
    click(addDefiningButton(creation));
    // With the spacing field untouched, the add is refused with a two-line message and nothing is
    // added.
    assertEquals(List.of("L'espacement entre les deux traits", "doit être supérieure à zéro."), closeMessage("Hachure"));
    // JList index 1 is the defining-lines list, second in component order.
    assertEquals(0, onEdt(() -> all(creation, JList.class).get(1).getModel().getSize()));
    onEdt(() -> {
      nameField(creation).setText("Test 30");
      return null;
    });
    // No first Ajouter here: a name and one spaced line are enough for OK to be accepted.
    addDefiningLine(creation, 2.);
    this.pressOk(creation);
    assertEquals("Test 30", this.selectedName());

    click(button(this.dialog, "Suppression d'une hachure"));
    // Deleting a user hatching shows no message, so the test waits for the combo box count to fall
    // back to 1.
    waitFor(() -> onEdt(() -> this.combo.getItemCount() == 1));
    assertEquals(DEFAULT, this.selectedName());
    assertEquals(List.of(DEFAULT), this.newHatching.getListHatching().getHatchingNameList());
  }

  @Test
  void writesTheColourBackOnlyOnOk() {
    show(this.dialog);
    // The colour button is the first button with an icon. The old icon reference is kept to detect
    // that the icon was replaced.
    final AbstractButton colour = all(this.dialog, AbstractButton.class).stream().filter(b -> b.getIcon() != null).findFirst().orElseThrow();
    final Object blackIcon = colour.getIcon();
    click(colour);
    final Dialog chooser = dialog("Choix de la couleur courante", null);
    onEdt(() -> {
      all(chooser, JColorChooser.class).get(0).setColor(Color.RED);
      return null;
    });
    // The chooser's OK text is read from UIManager, so the lookup matches whatever text the look
    // and feel uses.
    click(button(chooser, UIManager.getString("ColorChooser.okText")));
    waitFor(() -> onEdt(() -> !chooser.isShowing()));
    assertTrue(onEdt(() -> colour.getIcon() != blackIcon));
    // The preview turns red while the source hatching is still black. The dialog keeps a working
    // colour and writes it back only on OK.
    assertTrue(this.previewPixels(c -> c.getRed() > 200 && c.getGreen() < 80) > 500);
    assertEquals(Color.BLACK, this.source.getColor());

    this.pressOk(this.dialog);
    assertEquals(Color.RED, this.source.getColor());
    assertSame(this.source, this.newHatching.getListHatching().getHatching(DEFAULT));
  }
}
