/*
 * Draws a status table cell as a label with an On, Off or unknown icon next to the value's text,
 * with colors that follow selection, focus and alternating row shading. The overridden
 * setForeground and setBackground remember the caller's colors, which the render method restores
 * for unselected cells through the superclass setters. The constructor chooses the icon paths: the
 * no-argument form builds them under IPDSLAMConstants.dir, and the int form uses relative
 * backslash paths. Layout, repaint and most property-change calls are suppressed, because one
 * instance is reconfigured for each cell.
 */
package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class WirelessStatusCellRenderer extends JLabel implements TableCellRenderer, Serializable {
    protected static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);
    private Color unselectedForeground;
    private Color unselectedBackground;
    private String onPng = IPDSLAMConstants.dir+"/icons/WirelessOn.png";
    private String offPng = IPDSLAMConstants.dir+"/icons/WirelessOff.png";
    private String unknownPng = IPDSLAMConstants.dir+"/icons/unknownicon.png";

    public WirelessStatusCellRenderer() {
        super();
        setOpaque(true);
        setBorder(noFocusBorder);
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The int argument is never read; only choosing this constructor matters, because it replaces
     * the three paths with relative ones.
     */
    public WirelessStatusCellRenderer(int testLayout) {
        super();
        onPng = "icons\\WirelessOn.png";
        offPng = "icons\\WirelessOff.png";
        unknownPng = "icons\\unknownicon.png";
        setOpaque(true);
        setBorder(noFocusBorder);
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setForeground(Color c) {
        super.setForeground(c);
        unselectedForeground = c;
    }

    public void setBackground(Color c) {
        super.setBackground(c);
        unselectedBackground = c;
    }

    /**
     * Clears both remembered colors, so unselected cells use the table's colors after a
     * look-and-feel change.
     */
    public void updateUI() {
        super.updateUI();
        setForeground(null);
        setBackground(null);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
        if (isSelected) {
            super.setForeground(table.getSelectionForeground());
            super.setBackground(table.getSelectionBackground());
        }
        else {
            super.setForeground( (unselectedForeground != null) ?
                                          unselectedForeground
                                          : table.getForeground());
            super.setBackground(
                    (unselectedBackground != null) ?
                         unselectedBackground
                       : table.getBackground());
            // Odd rows get light green: rows 1, 3 and 5 are shaded, while rows 0, 2 and 4 keep the
            // unselected background.
            if(row%2==1)
              super.setBackground(new Color(232,255,232,255));
        }

        setFont(table.getFont());

        if (hasFocus) {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            if (table.isCellEditable(row, column)) {
                super.setForeground(UIManager.getColor("Table.focusCellForeground"));
                super.setBackground(UIManager.getColor("Table.focusCellBackground"));
            }
        }
        else {
            setBorder(noFocusBorder);
        }
        // The value must be non-null here, or toString throws. "Unknown" and any unmatched string
        // both get the unknown icon. Matching is case-sensitive, so "on" is shown as unknown.
        if(value.toString().equals("On"))
          setIcon(new ImageIcon(onPng));
        else if(value.toString().equals("Off"))
          setIcon(new ImageIcon(offPng));
        else if(value.toString().equals("Unknown"))
          setIcon(new ImageIcon(unknownPng));
        else
          setIcon(new ImageIcon(unknownPng));
      // This also sets the text, so the cell shows the icon beside the value's string, for example
      // the on icon followed by "On".
      setValue(value);
        return this;
    }

    /**
     * Returns false when the background equals that of an opaque grandparent, so an identical
     * color is not painted twice.
     */
    public boolean isOpaque() {
        Color back = getBackground();
        Component p = getParent();
        if (p != null) {
            p = p.getParent();
        }

        boolean colorMatch = (back != null) && (p != null) &&
            back.equals(p.getBackground()) &&
            p.isOpaque();
        return ! colorMatch && super.isOpaque();
    }

    /**
     * These are no-ops, so reconfiguring the renderer for each cell triggers no layout or repaint.
     */
    public void validate() {}
    public void revalidate() {}
    public void repaint(long tm, int x, int y, int width, int height) {}
    public void repaint(Rectangle r) { }


    protected void firePropertyChange(String propertyName,
                                      Object oldValue, Object newValue) {

        // The comparison is by reference, so only the identical "text" string instance is
        // forwarded.
        if (propertyName == "text") {
            super.firePropertyChange(propertyName, oldValue, newValue);
        }
    }
    public void firePropertyChange(String propertyName,
                                   boolean oldValue, boolean newValue) {

    }
    protected void setValue(Object value) {
        setText((value == null) ? "" : value.toString());
    }

    private void jbInit() throws Exception {

    }

    public static class UIResource extends WirelessStatusCellRenderer
        implements javax.swing.plaf.UIResource {
    }
}
