/*
 * The hatching context: the catalogue, first holding the default hatchings, and the name of the
 * selected hatching.
 */
package com.kernel.graphic.design.data;

import com.kernel.graphic.design.definition.hatchings.Hatching;

public class NewHatching {
  private ListHatching listHatching = new ListHatching();
  private String selectedHatchingName = Hatching.HATCHING_CLASSIC_45.getName();

  public NewHatching() {
    // A copy, so that a colour given in one context stays in it.
    this.listHatching.addHatching((Hatching) Hatching.HATCHING_CLASSIC_45.clone());
  }

  public ListHatching getListHatching() {
    return this.listHatching;
  }

  public void setListHatching(final ListHatching listHatching) {
    this.listHatching = listHatching;
  }

  public String getSelectedHatchingName() {
    return this.selectedHatchingName;
  }

  public void setSelectedHatchingName(final String selectedHatchingName) {
    this.selectedHatchingName = selectedHatchingName;
  }
}
