/*
 * Draws a table cell as a label whose colors follow selection, focus and grouped row shading, and
 * turns the strings "true" and "false" into member and non-member icons. The overridden
 * setForeground and setBackground remember the caller's colors. getTableCellRendererComponent
 * restores those colors for unselected cells through the superclass setters, so the remembered
 * values stay untouched. Layout, repaint and most property-change calls are suppressed, because
 * one instance is reconfigured for each cell.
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

public class VLANMembershipRender extends JLabel implements TableCellRenderer, Serializable {
    protected static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);
    private Color unselectedForeground;
    private Color unselectedBackground;
    /**
     * Rows whose index modulo 10 is at least this value are shaded, giving alternating groups of
     * five plain and five shaded rows.
     */
    private int interval=5;

    public VLANMembershipRender() {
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
     * Records the color as the unselected default; rendering calls super.setForeground instead, so
     * the recorded value is not overwritten.
     */
    public void setForeground(Color c) {
        super.setForeground(c);
        unselectedForeground = c;
    }

    public void setBackground(Color c) {
        super.setBackground(c);
        unselectedBackground = c;
    }

    /**
     * Clearing both remembered colors after a look-and-feel change makes unselected cells fall
     * back to the table's own colors.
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
            // For the shading below, rows 0–4 keep this background, rows 5–9 get light green, and
            // rows 10–14 are plain again.
            super.setBackground(
                    (unselectedBackground != null) ?
                         unselectedBackground
                       : table.getBackground());
          // shade rows in alternating groups
          if((row%10) >= interval )
              super.setBackground(new Color(232,255,232,255));
        }

        setFont(table.getFont());

        // On a focused editable cell, the look-and-feel focus colors replace both the selection
        // colors and the shading.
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
         ImageIcon icon = null;
         ImageIcon icon1 = null;
        // Icons are reloaded from their files on every call; the debug flag picks a
        // working-directory path or one under IPDSLAMConstants.dir. Any other string is shown as
        // text instead of an icon.
        if (value instanceof String){
          if(IPDSLAMConstants.debug){
              icon = new ImageIcon("./icons/VlanMember.png");
              icon1 = new ImageIcon("./icons/VlanNonMember.png");
          } else {
              icon = new ImageIcon(IPDSLAMConstants.dir + "/icons/VlanMember.png");
              icon1 = new ImageIcon(IPDSLAMConstants.dir + "/icons/VlanNonMember.png");
          }

            if(value.equals("true"))
             setIcon(icon);
            else if(value.equals("false"))
              setIcon(icon1);
            else
              setText(value.toString());
        }
        return this;
    }

    /**
     * Reports non-opaque when the background equals that of an opaque grandparent, so the cell
     * does not paint over an identical color.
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
     * These are no-ops, so reconfiguring the renderer for each cell triggers no layout or repaint
     * requests.
     */
    public void validate() {}
    public void revalidate() {}
    public void repaint(long tm, int x, int y, int width, int height) {}
    public void repaint(Rectangle r) { }


    protected void firePropertyChange(String propertyName,
                                      Object oldValue, Object newValue) {
        // The name is compared by reference, so only the identical "text" string instance is
        // forwarded; every other Object-valued change is dropped.
        if (propertyName == "text") {
            super.firePropertyChange(propertyName, oldValue, newValue);
        }
    }
    /**
     * Boolean property changes are dropped entirely.
     */
    public void firePropertyChange(String propertyName,
                                   boolean oldValue, boolean newValue) {

    }
    protected void setValue(Object value) {
        setText((value == null) ? "" : value.toString());
    }

    private void jbInit() throws Exception {

    }

    public static class UIResource extends FirmwareNoCellRenderer
        implements javax.swing.plaf.UIResource {
    }
}
