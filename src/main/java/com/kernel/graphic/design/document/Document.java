/*
 * The drawing document, as far as this library needs it: its zoom factor.
 */
package com.kernel.graphic.design.document;

public class Document {
  private double zoom = 1.;

  public double getZoom() {
    return this.zoom;
  }
}
