/*
 * A panel showing an image at a position. It prefers the image's size plus that position.
 */
package com.gui.library.standard.component;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * The setters neither revalidate nor repaint, so a new image or position shows only at the next
 * layout or paint.
 */
public class ImagPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  private int posX = 0;
  private int posY = 0;
  private Image image = null;

  public void setPosX(final int posX) {
    this.posX = posX;
  }

  public void setPosY(final int posY) {
    this.posY = posY;
  }

  public void setImage(final Image image) {
    this.image = image;
  }

  @Override
  public Dimension getPreferredSize() {
    if (this.image == null) {
      return super.getPreferredSize();
    }
    // The panel is passed as the image observer, and each size is read with getWidth(this) and
    // getHeight(this). For example, a 100×50 image at (10, 20) gives a preferred size of 110×70.
    return new Dimension(this.image.getWidth(this) + this.posX, this.image.getHeight(this) + this.posY);
  }

  @Override
  protected void paintComponent(final Graphics g) {
    super.paintComponent(g);
    if (this.image != null) {
      g.drawImage(this.image, this.posX, this.posY, this);
    }
  }
}
