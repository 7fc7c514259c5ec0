/*
 * Finds the library's images on the class path.
 */
package com.gui.library.standard.resources;

import java.net.URL;

public final class GraphicResources {
  private GraphicResources() {
  }

  /**
   * @param path
   *          the absolute class-path name of the resource.
   */
  public static URL getURLResource(final String path) {
    return GraphicResources.class.getResource(path);
  }
}
