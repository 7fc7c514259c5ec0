/*
 * Builds JArrayToolBar and JTextToolBar, and checks that each one has the expected number of
 * buttons, each with an icon, text and tooltip. It also checks that every listener method replaces
 * the listener on its own control rather than adding a second one. The buttons helper collects the
 * bar's direct JButton children in order. assertEachMethodReplacesOnItsButton registers two
 * listeners through each method, clicks every button once and counts what was heard. The combo box
 * test applies the same replace check to the font and size selectors.
 */
package com.gui.library.standard.toolbar;

import static com.gui.library.standard.Gui.all;
import static com.gui.library.standard.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JToolBar;

import org.junit.jupiter.api.Test;

class ToolBarsTest {
  /**
   * Each listener method, called with a listener then with another, leaves only the second on a
   * button of its own: a click on every button reaches the second listener once per method.
   */
  private static void assertEachMethodReplacesOnItsButton(final JToolBar bar, final List<Consumer<ActionListener>> methods) {
    // The buttons are collected before any listener is registered.
    final List<JButton> buttons = buttons(bar);
    final List<Object> heard = new ArrayList<>();
    for (int i = 0; i < methods.size(); i++) {
      // The first listener records a marker string. If it were still attached after the second
      // call, the marker would show up and heard would grow beyond one entry per method.
      methods.get(i).accept(e -> heard.add("replaced"));
      // The second listener records the event source, which is the clicked button.
      methods.get(i).accept(e -> heard.add(e.getSource()));
    }
    onEdt(() -> {
      // doClick fires the action listeners at once, so heard is complete when the lambda returns.
      buttons.forEach(JButton::doClick);
      return null;
    });
    // One entry per method: with 13 methods and 13 buttons clicked, exactly 13 events must arrive,
    // so no button has a leftover or extra listener.
    assertEquals(methods.size(), heard.size(), heard.toString());
    // The marker strings are dropped by the filter. Counting distinct sources that are buttons
    // proves each method is wired to a different button.
    assertEquals(methods.size(), heard.stream().distinct().filter(buttons::contains).count());
  }

  private static List<JButton> buttons(final JToolBar bar) {
    // Only direct children that are JButton are kept, in component order. Combo boxes and other
    // components are skipped.
    return Arrays.stream(bar.getComponents()).filter(JButton.class::isInstance).map(JButton.class::cast).toList();
  }

  private static void assertButtonsShown(final JToolBar bar, final int count) {
    final List<JButton> buttons = buttons(bar);
    assertEquals(count, buttons.size());
    for (final JButton button : buttons) {
      assertNotNull(button.getIcon());
      assertTrue(!button.getText().isEmpty() && !button.getToolTipText().isEmpty());
    }
  }

  @Test
  void arrayToolBarButtonsReachOnlyTheLastListener() {
    final JArrayToolBar bar = onEdt(JArrayToolBar::new);
    // 13 buttons, matching the 13 listener methods passed below.
    assertButtonsShown(bar, 13);
    assertEachMethodReplacesOnItsButton(bar, List.of(bar::addArrayActionListener, bar::addArrayBorderAllActionListener,
            bar::addArrayBorderAroundActionListener, bar::addArrayBorderBottomActionListener, bar::addArrayBorderLeftActionListener,
            bar::addArrayBorderNoneActionListener, bar::addArrayBorderRightActionListener, bar::addArrayBorderTopActionListener,
            bar::addArrayCellFusionActionListener, bar::addArrayColumnAddActionListener, bar::addArrayColumnDeleteActionListener,
            bar::addArrayLineAddActionListener, bar::addArrayLineDeleteActionListener));
  }

  @Test
  void textToolBarButtonsReachOnlyTheLastListener() {
    final JTextToolBar bar = onEdt(JTextToolBar::new);
    // 9 buttons, one for each of the nine listener methods below.
    assertButtonsShown(bar, 9);
    assertEachMethodReplacesOnItsButton(bar, List.of(bar::addActionMathActionListener, bar::addActionTextActionListener,
            bar::alignCenterActionListener, bar::alignJustifyActionListener, bar::alignLeftActionListener, bar::alignRightActionListener,
            bar::boldActionListener, bar::italicActionListener, bar::underlineActionListener));
  }

  @Test
  void textToolBarComboBoxesReachOnlyTheLastListener() {
    final JTextToolBar bar = onEdt(JTextToolBar::new);
    // The raw JComboBox type follows from the class literal. The font box comes first and the size
    // box second, by component order.
    final List<JComboBox> combos = all(bar, JComboBox.class);
    assertEquals(2, combos.size());
    final JComboBox<?> fonts = combos.get(0);
    final JComboBox<?> sizes = combos.get(1);
    // The size selector starts at 5, compared as a boxed Integer.
    assertEquals(5, sizes.getSelectedItem());
    final List<Object> heard = new ArrayList<>();
    bar.addFontActionListener(e -> heard.add("replaced"));
    bar.addFontActionListener(e -> heard.add(fonts.getSelectedItem()));
    bar.addFontSizeActionListener(e -> heard.add("replaced"));
    bar.addFontSizeActionListener(e -> heard.add(sizes.getSelectedItem()));
    onEdt(() -> {
      // The last font is picked so that the selection moves to another item.
      fonts.setSelectedIndex(fonts.getItemCount() - 1);
      sizes.setSelectedItem(12);
      return null;
    });
    // Exactly two entries, one per selector, in the order of the changes. Any "replaced" marker
    // would break the equality.
    assertEquals(List.of(fonts.getItemAt(fonts.getItemCount() - 1), 12), heard);
  }
}
