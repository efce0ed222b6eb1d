/* Stand-in for the host library type com.adventnet.beans.chassis.ImagePanel: only the members this project calls. */
package com.adventnet.beans.chassis;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * A panel painted with a background image over its background colour: stretched over the whole
 * panel when the option is "SCALED", otherwise drawn once at the top left corner.
 */
public class ImagePanel extends javax.swing.JPanel {

    private Image backgroundImage;
    private String backgroundImageOption;

    public ImagePanel() {
    }

    /** A null icon removes the image. */
    public void setBackgroundImage(ImageIcon icon) {
        this.backgroundImage = (icon == null) ? null : icon.getImage();
        repaint();
    }

    public void setBackgroundImageOption(String option) {
        this.backgroundImageOption = option;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (backgroundImage != null) {
            if ("SCALED".equalsIgnoreCase(backgroundImageOption)) {
                g.drawImage(backgroundImage, 0, 0, getWidth(), getHeight(), this);
            } else {
                g.drawImage(backgroundImage, 0, 0, this);
            }
        }
    }
}
