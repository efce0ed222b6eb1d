/* Stand-in for the host library type com.adventnet.beans.images.ImageLabel: only the members this project calls. */
package com.adventnet.beans.images;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Shows one image, named by setImageName, at its top left corner over the background colour. An
 * image name is a file path, or else a class path resource; an image that cannot be found is not
 * drawn. Names 1 to 6 only store alternative image names for the caller to switch between.
 */
public class ImageLabel extends javax.swing.JLabel {

    private String imageName;
    private final String[] imageNames = new String[6];
    private Image image;
    private Color bgColor;

    public ImageLabel() {
    }

    public ImageLabel(Applet applet) {
        this();
    }

    public void setImageName(String name) {
        this.imageName = name;
        this.image = loadImage(name);
        revalidate();
        repaint();
    }

    public String getImageName() {
        return imageName;
    }

    public void setBgColor(Color color) {
        this.bgColor = color;
        repaint();
    }

    public Dimension getPreferredSize() {
        if (!isPreferredSizeSet() && image != null) {
            return new Dimension(image.getWidth(null), image.getHeight(null));
        }
        return super.getPreferredSize();
    }

    protected void paintComponent(Graphics g) {
        if (bgColor != null) {
            g.setColor(bgColor);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        super.paintComponent(g);
        if (image != null) {
            g.drawImage(image, 0, 0, this);
        }
    }

    static Image loadImage(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        ImageIcon icon = null;
        if (new File(name).isFile()) {
            icon = new ImageIcon(name);
        } else {
            String resource = name;
            while (resource.startsWith("./") || resource.startsWith("/")) {
                resource = resource.substring(resource.indexOf('/') + 1);
            }
            URL url = ImageLabel.class.getClassLoader().getResource(resource);
            if (url != null) {
                icon = new ImageIcon(url);
            }
        }
        if (icon == null || icon.getImageLoadStatus() != MediaTracker.COMPLETE) {
            return null;
        }
        return icon.getImage();
    }

    public void setImageName1(String name) {
        imageNames[0] = name;
    }

    public void setImageName2(String name) {
        imageNames[1] = name;
    }

    public void setImageName3(String name) {
        imageNames[2] = name;
    }

    public void setImageName4(String name) {
        imageNames[3] = name;
    }

    public void setImageName5(String name) {
        imageNames[4] = name;
    }

    public void setImageName6(String name) {
        imageNames[5] = name;
    }

    public String getImageName1() {
        return imageNames[0];
    }

    public String getImageName2() {
        return imageNames[1];
    }

    public String getImageName3() {
        return imageNames[2];
    }

    public String getImageName4() {
        return imageNames[3];
    }

    public String getImageName5() {
        return imageNames[4];
    }

    public String getImageName6() {
        return imageNames[5];
    }
}
