/*
 * Tests the array, Cartesian grid and polar grid dialogs through their Swing components. Each test
 * builds a dialog on the event thread, fills its formatted fields in display order, shows it and
 * presses OK or Annuler, then reads the values the dialog exposes. Steps are expected in
 * millimetres, derived from the document's unit and scale, while counts and angles come back as
 * typed. A refused entry must bring up a message dialog and leave the dialog open.
 */
package com.gui.library.standard.dialog.simple;

import static com.gui.library.standard.Gui.all;
import static com.gui.library.standard.Gui.button;
import static com.gui.library.standard.Gui.click;
import static com.gui.library.standard.Gui.closeMessage;
import static com.gui.library.standard.Gui.onEdt;
import static com.gui.library.standard.Gui.show;
import static com.gui.library.standard.Gui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gui.library.standard.dialog.base.DialogBase;
import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.document.Document;

import java.util.List;

import javax.swing.JFormattedTextField;

import org.junit.jupiter.api.Test;

class SimpleDialogsTest {
  /**
   * Centimetres at scale 1/1, so a length typed as 2.5 is expected back as 2.5 x 10 = 25 mm.
   */
  private final DocumentData centimeters = new DocumentData(new Document(), "cm", 1, 1);

  /**
   * Gives the dialog's fields, in the order they are shown, the values.
   */
  private static void fill(final DialogBase dialog, final Number... values) {
    // More values than fields throws IndexOutOfBoundsException, rethrown by onEdt as
    // IllegalStateException. Fields past the last value keep what they hold.
    onEdt(() -> {
      final List<JFormattedTextField> fields = all(dialog, JFormattedTextField.class);
      for (int i = 0; i < values.length; i++) {
        fields.get(i).setValue(values[i]);
      }
      return null;
    });
  }

  private static void pressOk(final DialogBase dialog) {
    click(button(dialog, "OK"));
    waitFor(() -> onEdt(() -> !dialog.isShowing()));
  }

  @Test
  void arrayDialogGivesColumnsAndRowsOnOk() {
    final ArrayCreationDialog dialog = onEdt(() -> new ArrayCreationDialog(null, this.centimeters));
    // Filled before showing, so the values are already in place when the dialog appears.
    fill(dialog, 4, 3);
    show(dialog);
    pressOk(dialog);
    assertTrue(dialog.isOK());
    assertEquals(4, dialog.getjValueNbrx());
    assertEquals(3, dialog.getjValueNbry());
  }

  @Test
  void arrayDialogRefusesNoColumnsThenNoRowsAndCancels() {
    final ArrayCreationDialog dialog = onEdt(() -> new ArrayCreationDialog(null, this.centimeters));
    show(dialog);
    // Pressed with the fields untouched: the column check refuses first, just as it does with 0
    // and 0 below.
    click(button(dialog, "OK"));
    assertEquals(List.of("Le nombre de colonnes doit être supérieur à 0"), closeMessage("Création d'un tableau"));
    fill(dialog, 0, 0);
    click(button(dialog, "OK"));
    assertEquals(List.of("Le nombre de colonnes doit être supérieur à 0"), closeMessage("Création d'un tableau"));
    assertTrue(onEdt(dialog::isShowing));
    // Columns are now valid, so the row check is the one that refuses.
    fill(dialog, 2, 0);
    click(button(dialog, "OK"));
    assertEquals(List.of("Le nombre de lignes doit être supérieur à 0"), closeMessage("Création d'un tableau"));
    assertTrue(onEdt(dialog::isShowing));
    click(button(dialog, "Annuler"));
    waitFor(() -> onEdt(() -> !dialog.isShowing()));
    assertFalse(dialog.isOK());
  }

  @Test
  void cartesianGridGivesCountsAndStepsInMillimeters() {
    final ReseauCartesienDialog dialog = onEdt(() -> new ReseauCartesienDialog(null, this.centimeters));
    fill(dialog, 5, 6, 2.5, 1);
    show(dialog);
    pressOk(dialog);
    assertEquals(5, dialog.getjValueNbrx());
    assertEquals(6, dialog.getjValueNbry());
    // 2.5 cm gives 2.5 x 10 = 25 mm, and 1 cm gives 10 mm, at scale 1/1.
    assertEquals(25., dialog.getValueX(), 1e-9);
    assertEquals(10., dialog.getValueY(), 1e-9);
  }

  @Test
  void polarGridGivesCountsAnglesAndRadiusStepInMillimeters() {
    // Metres at scale 1/100: a radius step of 3 is expected as 3 x 1000 / 100 = 30 mm. The angles
    // 10 and 45 come back as typed.
    final ReseauPolaireDialog dialog = onEdt(() -> new ReseauPolaireDialog(null, new DocumentData(new Document(), "m", 1, 100)));
    assertEquals("Réseau polaire", dialog.getTitle());
    fill(dialog, 3, 8, 10, 45, 3);
    show(dialog);
    pressOk(dialog);
    assertEquals(3, dialog.getjValueNbrRadius());
    assertEquals(8, dialog.getjValueNbrAngle());
    assertEquals(10., dialog.getAngleStart(), 1e-9);
    assertEquals(45., dialog.getAnglePas(), 1e-9);
    assertEquals(30., dialog.getRadiusPas(), 1e-9);
  }

  @Test
  void gridDialogsReadFieldsLeftEmptyAsZero() {
    final ReseauCartesienDialog cartesian = onEdt(() -> new ReseauCartesienDialog(null, this.centimeters));
    show(cartesian);
    pressOk(cartesian);
    // Summing the getters keeps the check to one assertion per kind of value.
    assertEquals(0, cartesian.getjValueNbrx() + cartesian.getjValueNbry());
    assertEquals(0., cartesian.getValueX() + cartesian.getValueY(), 1e-9);
    final ReseauPolaireDialog polar = onEdt(() -> new ReseauPolaireDialog(null, this.centimeters));
    show(polar);
    pressOk(polar);
    assertEquals(0, polar.getjValueNbrRadius() + polar.getjValueNbrAngle());
    assertEquals(0., polar.getAngleStart() + polar.getAnglePas() + polar.getRadiusPas(), 1e-9);
  }
}
