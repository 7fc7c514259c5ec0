/*
 * Thrown when a segment is given two coincident points, so that it has no direction.
 */
package com.library.graphic.towdim.exception;

public class NullVector2DException extends Exception {
  private static final long serialVersionUID = 1L;

  public NullVector2DException(final String message) {
    super(message);
  }
}
