/*
 * The data of a document that the dialogs read: the document, its unit of length, its scale
 * (numerator over denominator) and the one set of visualization parameters used to draw it.
 */
package com.kernel.graphic.design.data;

import com.kernel.graphic.design.document.Document;
import com.kernel.graphic.design.visualization.VisualizationParameters;

public class DocumentData {
  private final Document document;
  private final String unit;
  private final int scaleNum;
  private final int scaleDeno;
  private final VisualizationParameters visuParam = new VisualizationParameters();

  public DocumentData(final Document document, final String unit, final int scaleNum, final int scaleDeno) {
    this.document = document;
    this.unit = unit;
    this.scaleNum = scaleNum;
    this.scaleDeno = scaleDeno;
    this.visuParam.setZoom(document, 1.);
  }

  public Document getDocument() {
    return this.document;
  }

  public String getUnit() {
    return this.unit;
  }

  public int getScaleNum() {
    return this.scaleNum;
  }

  public int getScaleDeno() {
    return this.scaleDeno;
  }

  public VisualizationParameters getVisuParam() {
    return this.visuParam;
  }
}
