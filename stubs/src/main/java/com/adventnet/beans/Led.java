/* Stand-in for the host library type com.adventnet.beans.Led: only the members this project calls. */
package com.adventnet.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * A round LED. Seven thresholds split the values into ranges: a result up to threshold value 1
 * shows colour 1, above value 1 up to value 2 shows colour 2, and so on; a result above value 6
 * shows colour 7. The LED shows colour 7 until a result is set. Labels name the ranges.
 */
public class Led extends javax.swing.JPanel {

    private final long[] thresholdValues = { 1L, 2L, 3L, 4L, 5L, 6L, 7L };
    private final Color[] thresholdColors = { Color.red, Color.orange, Color.yellow, Color.cyan, Color.green,
            Color.white, Color.gray };
    private final String[] thresholdLabels = { "", "", "", "", "", "", "" };
    private Color bgColor;
    private long result;
    private boolean resultSet;

    public Led() {
        setPreferredSize(new Dimension(12, 12));
    }

    /** Shows the colour of the range the value falls in. */
    public void setResult(long value) {
        this.result = value;
        this.resultSet = true;
        repaint();
    }

    private Color getCurrentColor() {
        if (resultSet) {
            for (int i = 0; i < 6; i++) {
                if (result <= thresholdValues[i]) {
                    return thresholdColors[i];
                }
            }
        }
        return thresholdColors[6];
    }

    /** The colour behind the LED. */
    public void setBgColor(Color color) {
        this.bgColor = color;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        if (bgColor != null) {
            g.setColor(bgColor);
            g.fillRect(0, 0, w, h);
        }
        int d = Math.max(0, Math.min(w, h) - 2);
        int x = (w - d) / 2;
        int y = (h - d) / 2;
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color color = getCurrentColor();
        g2.setColor(color);
        g2.fillOval(x, y, d, d);
        g2.setColor(color.darker().darker());
        g2.drawOval(x, y, d, d);
        g2.dispose();
    }

    private void setThresholdValue(int i, long value) {
        thresholdValues[i] = value;
        repaint();
    }

    private void setThresholdColor(int i, Color color) {
        if (color != null) {
            thresholdColors[i] = color;
            repaint();
        }
    }

    public void setThresholdValue1(long value) {
        setThresholdValue(0, value);
    }

    public void setThresholdValue2(long value) {
        setThresholdValue(1, value);
    }

    public void setThresholdValue3(long value) {
        setThresholdValue(2, value);
    }

    public void setThresholdValue4(long value) {
        setThresholdValue(3, value);
    }

    public void setThresholdValue5(long value) {
        setThresholdValue(4, value);
    }

    public void setThresholdValue6(long value) {
        setThresholdValue(5, value);
    }

    public void setThresholdValue7(long value) {
        setThresholdValue(6, value);
    }

    public void setThresholdColor1(Color color) {
        setThresholdColor(0, color);
    }

    public void setThresholdColor2(Color color) {
        setThresholdColor(1, color);
    }

    public void setThresholdColor3(Color color) {
        setThresholdColor(2, color);
    }

    public void setThresholdColor4(Color color) {
        setThresholdColor(3, color);
    }

    public void setThresholdColor5(Color color) {
        setThresholdColor(4, color);
    }

    public void setThresholdColor6(Color color) {
        setThresholdColor(5, color);
    }

    public void setThresholdColor7(Color color) {
        setThresholdColor(6, color);
    }

    public void setThresholdLabel1(String label) {
        thresholdLabels[0] = label;
    }

    public void setThresholdLabel2(String label) {
        thresholdLabels[1] = label;
    }

    public void setThresholdLabel3(String label) {
        thresholdLabels[2] = label;
    }

    public void setThresholdLabel4(String label) {
        thresholdLabels[3] = label;
    }

    public void setThresholdLabel5(String label) {
        thresholdLabels[4] = label;
    }

    public void setThresholdLabel6(String label) {
        thresholdLabels[5] = label;
    }

    public void setThresholdLabel7(String label) {
        thresholdLabels[6] = label;
    }
}
