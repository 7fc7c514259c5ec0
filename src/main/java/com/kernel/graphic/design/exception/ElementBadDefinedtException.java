/*
 * Thrown when a drawing element is built without one of the parts it needs.
 */
package com.kernel.graphic.design.exception;

public class ElementBadDefinedtException extends Exception {
  private static final long serialVersionUID = 1L;

  public ElementBadDefinedtException(final String message) {
    super(message);
  }
}
