/*
 * Thrown when a rectangle is given no width or no height.
 */
package com.library.graphic.towdim.exception;

public class NullRectangle2DException extends Exception {
  private static final long serialVersionUID = 1L;

  public NullRectangle2DException(final String message) {
    super(message);
  }
}
