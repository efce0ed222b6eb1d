package com.evderel.ems.ipdslam.client.common.swingutil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * <p>Inventory inservice table cell renderer: shows the match state
 * and slot descriptions of inventory tables.
 */
public class InventoryInserviceTableCellRenderer extends JLabel
					implements TableCellRenderer, Serializable
{
    /**
     * An inactive border is used when cells do not have focus.
     */
    protected static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

    /**
     * Colours set through setForeground and setBackground. Null means the table's own colours are
     * used when the cell is not selected.
     */
    private Color unselectedForeground;
    private Color unselectedBackground;

    /**
     * Creates a renderer for a JTable cell.  Sets the initial border to
     * a simple empty border.
     */
    public InventoryInserviceTableCellRenderer() {
	setOpaque(true);
	this.setBorder(noFocusBorder);
	try
	{
		jbInit();
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
    }

    /**
     * Overrides <code>JComponent.setForeground</code> to assign
     * the unselected-foreground color to the specified color.
     *
     * @param c set the foreground color to this value
     */
    public void setForeground(Color c) {
        super.setForeground(c);
        unselectedForeground = c;
    }

    /**
     * Overrides <code>JComponent.setBackground</code> to assign
     * the unselected-background color to the specified color.
     *
     * @param c set the background color to this value
     */
    public void setBackground(Color c) {
        super.setBackground(c);
        unselectedBackground = c;
    }

    /**
     * Notification from the <code>UIManager</code> that the look and feel
     * [L&F] has changed.
     * Replaces the current UI object with the latest version from the
     * <code>UIManager</code>.
     *
     * @see JComponent#updateUI
     */
    public void updateUI() {
        super.updateUI();
        // Cleared to null after a look-and-feel change so that unselected cells take the table's
        // colours again.
        setForeground(null);
        setBackground(null);
    }

    /**
     * Returns the default table cell renderer.
     *
     * @param table  the <code>JTable</code>
     * @param value  the value to assign to the cell at
     *			<code>[row, column]</code>
     * @param isSelected true if cell is selected
     * @param hasFocus true if cell has focus
     * @param row  the row of the cell to render
     * @param column the column of the cell to render
     * @return the default table cell renderer
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
                        boolean isSelected, boolean hasFocus, int row, int column)
    {
        if (isSelected) {
            super.setForeground(table.getSelectionForeground());
            super.setBackground(table.getSelectionBackground());
        }
        else {
            super.setForeground((unselectedForeground != null) ? unselectedForeground
                                             					: table.getForeground());
            super.setBackground((unselectedBackground != null) ? unselectedBackground
                                             					: table.getBackground());
            // Unselected odd rows get a light green background; for example, rows 1 and 3 do, rows
            // 0 and 2 do not. Selected rows keep the selection colour.
            if (row % 2 == 1)
            	super.setBackground(new Color(232,255,232, 255));
        }

        setFont(table.getFont());

        if (hasFocus) {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            // Focus colours apply only to editable cells. Other focused cells get just the
            // highlight border.
            if (table.isCellEditable(row, column)) {
            	super.setForeground(UIManager.getColor("Table.focusCellForeground"));
                super.setBackground(UIManager.getColor("Table.focusCellBackground"));
            }
        }
        else {
            setBorder(noFocusBorder);
        }

        setIcon(null);
        // Set the value
        if ( value instanceof Integer ) {
         	int nValue = ((Integer)value).intValue();
         	if ( nValue == 0 ) { // 0 : Match
         		setValue("Match");
         	}
         	else if ( nValue == 1 ) { // 1 : Not Match
     			super.setBackground(Color.RED);
	     		setValue("Not Match");
         	}
         	else if ( nValue == 2 ) { // 2 : Not Assigned
     			super.setBackground(Color.PINK);
	     		setValue("No Assigned");
         	}
        } else if ( value instanceof Properties ) {
        	Properties	p = (Properties)value;
        	// Both "Slot" and "DeviceType" must hold integers. A missing or non-numeric value
        	// makes parseInt throw NumberFormatException out of the renderer.
        	int		nSlotNumber = Integer.parseInt(p.getProperty("Slot"));
        	int		nDeviceType = Integer.parseInt(p.getProperty("DeviceType"));
        	if (nDeviceType == 2) {
        		if (nSlotNumber == 5) {
        			setValue("AM0031 Network Slot");
        		}
        		else {
        			setValue("AM0031 Line Slot " + nSlotNumber);
        		}
 	    	}
        	else if (nDeviceType == 1) {
        		if (nSlotNumber == 21 || nSlotNumber == 22) {
        			// Slots 21 and 22 are shown as network slots 1 and 2 (for example, 22 - 20 =
        			// 2). Every other slot is a line slot.
        			setValue("AM0021 Network Slot " + (nSlotNumber - 20));
        		}
        		else {
        			setValue("AM0021 Line Slot " + nSlotNumber);
        		}
       	}
        	else if (nDeviceType == 12) {
        		if (nSlotNumber == 5) {
        			setValue("AM0032 Network Slot");
        		}
        		else {
        			setValue("AM0032 Line Slot " + nSlotNumber);
        		}
        	}
        	else if (nDeviceType == 11) {
        		// Same slot numbering as device type 1.
        		if (nSlotNumber == 21 || nSlotNumber == 22) {
        			setValue("AM0022 Network Slot " + (nSlotNumber - 20));
        		}
        		else {
        			setValue("AM0022 Line Slot " + nSlotNumber);
        		}
        	}
        } else if ( value instanceof Icon ) {
        	setIcon((Icon)value);
        } else if ( value instanceof String ) {
        	setValue((String)value);
        } else {
        	setValue(value);
        }
        return this;
    }

    /**
     * Reports the renderer as non-opaque when its background matches
     * an opaque table behind it.
     */
    public boolean isOpaque() { 
    	// Reports the renderer as not opaque when its background equals that of an opaque
    	// parent-of-parent, normally the JTable, so the table's own fill shows through.
    	Color back = getBackground();
	Component p = getParent(); 
	if (p != null) { 
	    p = p.getParent(); 
	}
	// p should now be the JTables. 
	boolean colorMatch = (back != null) && (p != null) &&back.equals(p.getBackground()) && p.isOpaque(); 
	return !colorMatch && super.isOpaque(); 
    }

    /**
     * The following methods are overridden as a performance measure to
     * to prune code-paths are often called in the case of renders
     * but which we know are unnecessary.  Great care should be taken
     * when writing your own renderer to weight the costs of
     * overridding/implementing these methods.
     */

    /**
     * Overridden for performance reasons.
     */
    public void validate() {}

    /**
     * Overridden for performance reasons.
     */
    public void revalidate() {}

    /**
     * Overridden for performance reasons.
     */
    public void repaint(long tm, int x, int y, int width, int height) {}

    /**
     * Overridden for performance reasons.
     */
    public void repaint(Rectangle r) { }

    /**
     * Overridden for performance reasons.
     */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        // Strings get interned...
        if (propertyName=="text")
        {
            // The == test relies on the "text" literal being interned. Only text changes are
            // passed on; all others are dropped.
            super.firePropertyChange(propertyName, oldValue, newValue);
        }
    }

    /**
     * Overridden for performance reasons.
     */
    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}

    /**
     * Sets the <code>String</code> object for the cell being rendered to
     * <code>value</code>.
     *
     * @param value  the string value for this cell; if value is
     *          <code>null</code> an empty string is used
     * @see JLabel#setText
     */
    protected void setValue(Object value) {
        // Null is shown as an empty string; any other value as its toString().
        setText((value == null) ? "" : value.toString());
    }

    /**
     * Empty; the constructor calls it inside a try.
     */
    private void jbInit() throws Exception {
    }

    /**
     * A subclass of <code>InventoryInserviceTableCellRenderer</code> that
     * implements <code>UIResource</code>.
     */
    public static class UIResource extends InventoryInserviceTableCellRenderer 
    		implements javax.swing.plaf.UIResource
    {
    }

}
