/* Stand-in for the host library type com.adventnet.beans.images.StatusIcon: only the members this project calls. */
package com.adventnet.beans.images;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A status square whose colour follows the last result: the colour whose trigger list holds the
 * result (as text) is shown. A result in no list shows the colour whose list holds "Default", or
 * leaves the colour as it was. Gray until a result is set.
 */
public class StatusIcon extends javax.swing.JPanel {

    private static final Color[] COLORS = { Color.red, Color.orange, Color.yellow, Color.cyan, Color.green,
            Color.gray };
    private static final int RED = 0, ORANGE = 1, YELLOW = 2, CYAN = 3, GREEN = 4, GRAY = 5;

    private final String[][] triggers = new String[COLORS.length][];
    private Color current = Color.gray;

    public StatusIcon() {
        setPreferredSize(new Dimension(16, 16));
    }

    public StatusIcon(Applet applet) {
        this();
    }

    public void setRedTriggers(String[] values) {
        triggers[RED] = values;
    }

    public void setOrangeTriggers(String[] values) {
        triggers[ORANGE] = values;
    }

    public void setYellowTriggers(String[] values) {
        triggers[YELLOW] = values;
    }

    public void setCyanTriggers(String[] values) {
        triggers[CYAN] = values;
    }

    public void setGreenTriggers(String[] values) {
        triggers[GREEN] = values;
    }

    public void setGrayTriggers(String[] values) {
        triggers[GRAY] = values;
    }

    public void setIconResult(long value) {
        setIconResult(String.valueOf(value));
    }

    public void setIconResult(String value) {
        int found = find(value);
        if (found < 0) {
            found = find("Default");
        }
        if (found >= 0) {
            current = COLORS[found];
            repaint();
        }
    }

    private int find(String value) {
        for (int i = 0; i < triggers.length; i++) {
            if (triggers[i] != null) {
                for (int j = 0; j < triggers[i].length; j++) {
                    if (triggers[i][j] != null && triggers[i][j].equals(value)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int w = getWidth();
        int h = getHeight();
        g.setColor(current);
        g.fillRect(1, 1, w - 2, h - 2);
        g.setColor(current.darker().darker());
        g.drawRect(1, 1, w - 3, h - 3);
    }
}
