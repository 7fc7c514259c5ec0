/*
 * The hatching catalogue: the hatchings by name.
 */
package com.kernel.graphic.design.data;

import com.kernel.graphic.design.definition.hatchings.Hatching;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ListHatching extends HashMap<String, Hatching> {
  private static final long serialVersionUID = 1L;

  public void addHatching(final Hatching hatching) {
    this.put(hatching.getName(), hatching);
  }

  public Hatching getHatching(final String name) {
    return this.get(name);
  }

  public void deleteHatching(final String name) {
    this.remove(name);
  }

  /**
   * @return the names, sorted, so that the order does not hang on the hatchings held.
   */
  public List<String> getHatchingNameList() {
    final List<String> names = new ArrayList<String>(this.keySet());
    Collections.sort(names);
    return names;
  }
}
