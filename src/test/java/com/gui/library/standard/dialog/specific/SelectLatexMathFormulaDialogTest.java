/*
 * Opens the LaTeX formula dialog with a preset formula, then checks four things: the text area
 * shows that formula, the scroll pane asks for 400 by 120, the pane sits right against the image
 * panel, and after an edit and a click on OK the dialog reports OK and gives back the edited text.
 * Swing components are read and changed inside onEdt calls.
 */
package com.gui.library.standard.dialog.specific;

import static com.gui.library.standard.Gui.all;
import static com.gui.library.standard.Gui.button;
import static com.gui.library.standard.Gui.click;
import static com.gui.library.standard.Gui.onEdt;
import static com.gui.library.standard.Gui.show;
import static com.gui.library.standard.Gui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gui.library.standard.component.ImagPanel;
import com.kernel.graphic.design.data.DocumentData;
import com.kernel.graphic.design.document.Document;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class SelectLatexMathFormulaDialogTest {
  @Test
  void showsTheFormulaBesideTheImageAndGivesBackTheEditedText() {
    // The dialog is built with no parent and with document data in "cm" units.
    final SelectLatexMathFormulaDialog dialog = onEdt(
            () -> new SelectLatexMathFormulaDialog(null, new DocumentData(new Document(), "cm", 1, 1)));
    // The text is set before show, so the check below confirms the area takes up a value set ahead
    // of display.
    dialog.setText("\\frac{a}{b}");
    show(dialog);
    final JTextArea area = onEdt(() -> all(dialog, JTextArea.class).get(0));
    assertEquals("\\frac{a}{b}", onEdt(area::getText));
    assertEquals(new Dimension(400, 120), all(dialog, JScrollPane.class).get(0).getPreferredSize());
    final ImagPanel image = onEdt(() -> all(dialog, ImagPanel.class).get(0));
    assertTrue(onEdt(image::isShowing));
    // Laid out on the panel's grid, the text area stands right against the image.
    assertEquals(onEdt(() -> image.getX() + image.getWidth()), onEdt(() -> all(dialog, JScrollPane.class).get(0).getX()));
    onEdt(() -> {
      // This edit stands in for the user typing. The lambda returns null only because onEdt takes
      // a value-returning function.
      area.setText("\\sqrt{x}");
      return null;
    });
    click(button(dialog, "OK"));
    // OK hides the dialog. isOK and getText are read only once it is no longer showing.
    waitFor(() -> onEdt(() -> !dialog.isShowing()));
    assertTrue(dialog.isOK());
    assertEquals("\\sqrt{x}", dialog.getText());
  }
}
