/*
 * A closed chain of segments, each ending where the next one starts and the last one ending where
 * the first one starts.
 */
package com.library.graphic.towdim;

import java.util.ArrayList;
import java.util.List;

public class CloseLineElements2D {
  private final List<Segment2D> segments = new ArrayList<Segment2D>();

  public void add(final Segment2D segment) {
    this.segments.add(segment);
  }

  public List<Segment2D> getSegments() {
    return this.segments;
  }
}
