/*
 * Test helper: shows modal dialogs without blocking the test, finds windows and components, and
 * clicks buttons on the event thread.
 */
package com.gui.library.standard;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public final class Gui {
  private Gui() {
  }

  public static void show(final Dialog dialog) {
    // setVisible on a modal dialog blocks until the dialog closes, so it runs later on the event
    // thread. The test thread then polls until the dialog is showing before it looks for
    // components.
    SwingUtilities.invokeLater(() -> dialog.setVisible(true));
    waitFor(() -> onEdt(dialog::isShowing));
  }

  /**
   * Clicks later on the event thread, since the click may open a modal dialog.
   */
  public static void click(final AbstractButton button) {
    SwingUtilities.invokeLater(button::doClick);
  }

  /**
   * Runs the callable on the event thread and waits for it, so tests read and change components on
   * the thread Swing expects. An exception from the callable or from invokeAndWait is rethrown as
   * IllegalStateException.
   */
  public static <T> T onEdt(final Callable<T> callable) {
    final AtomicReference<T> result = new AtomicReference<>();
    try {
      SwingUtilities.invokeAndWait(() -> {
        try {
          result.set(callable.call());
        } catch (final Exception e) {
          throw new IllegalStateException(e);
        }
      });
    } catch (final Exception e) {
      throw new IllegalStateException(e);
    }
    return result.get();
  }

  public static void waitFor(final BooleanSupplier condition) {
    // Polls every 20 ms and fails the test with "timed out" after 10 seconds. The condition is
    // read before the time check, so a condition that is already true returns at once.
    final long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      assertTrue(System.currentTimeMillis() < end, "timed out");
      try {
        Thread.sleep(20);
      } catch (final InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * Waits for a showing dialog with the given title, other than except, and returns it.
   */
  public static Dialog dialog(final String title, final Dialog except) {
    // Once set, found is never cleared, so the wait ends on the first scan that matches. When
    // several dialogs match, the last one in Window.getWindows() order is kept.
    final AtomicReference<Dialog> found = new AtomicReference<>();
    waitFor(() -> onEdt(() -> {
      for (final Window window : Window.getWindows()) {
        if (window instanceof Dialog && window != except && window.isShowing() && title.equals(((Dialog) window).getTitle())) {
          found.set((Dialog) window);
        }
      }
      return found.get() != null;
    }));
    return found.get();
  }

  /**
   * Clicks the OK button of the showing message dialog titled title and returns its lines.
   */
  public static List<String> closeMessage(final String title) {
    final Dialog message = dialog(title, null);
    // The labels are read before OK is clicked. The method then waits until the message is hidden,
    // so the caller's next step cannot find it again.
    final List<String> lines = onEdt(() -> {
      final List<String> texts = new ArrayList<>();
      all(message, JLabel.class).forEach(label -> texts.add(label.getText()));
      return texts;
    });
    click(button(message, "OK"));
    waitFor(() -> onEdt(() -> !message.isShowing()));
    return lines;
  }

  /**
   * Depth first, with the root before its children and children in component order; the tests'
   * indices such as get(1) rely on this order.
   */
  public static <T extends Component> List<T> all(final Component root, final Class<T> type) {
    final List<T> found = new ArrayList<>();
    if (type.isInstance(root)) {
      found.add(type.cast(root));
    }
    if (root instanceof Container) {
      for (final Component child : ((Container) root).getComponents()) {
        found.addAll(all(child, type));
      }
    }
    return found;
  }

  public static AbstractButton button(final Component root, final String text) {
    // Returns the first button in that order whose text equals text exactly; orElseThrow raises
    // NoSuchElementException when none does.
    return all(root, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
  }
}
