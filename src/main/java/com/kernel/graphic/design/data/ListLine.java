/*
 * The line styles by name, in the order they were added.
 */
package com.kernel.graphic.design.data;

import com.kernel.graphic.design.definition.line.DefinitionLine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ListLine {
  /**
   * A LinkedHashMap lists names in the order they were first added. Adding a line with an existing
   * name replaces that line but keeps its place.
   */
  private final Map<String, DefinitionLine> lines = new LinkedHashMap<String, DefinitionLine>();

  public void addLine(final DefinitionLine line) {
    this.lines.put(line.getName(), line);
  }

  public DefinitionLine getLine(final String name) {
    // Returns null for a name that is not in the map.
    return this.lines.get(name);
  }

  public List<String> getLineNameList() {
    // The list is a new ArrayList, so changing it leaves the map as it is.
    return new ArrayList<String>(this.lines.keySet());
  }
}
