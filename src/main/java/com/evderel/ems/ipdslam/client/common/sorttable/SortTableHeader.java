/*
 * Header cell renderer that draws a column's title centered and, once a direction is set, an arrow
 * icon to the right of the text. The arrow icons are static and are reloaded by every constructor:
 * from up.png and down.png beside the class when present, otherwise from the embedded byte arrays.
 * The direction is not stored separately; isAscending compares the current icon with the shared
 * down icon, and SortTableHeaderListener reads that to toggle the order.
 */
package com.evderel.ems.ipdslam.client.common.sorttable;

import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class SortTableHeader extends JLabel implements TableCellRenderer {
	static final byte _UpBytes[] = { 
		71, 73, 70, 56, 57, 97, 10, 0, 5, 0, -128, 0, 0,
		0, 0, 0, -1, -1, -1, 33, -7, 4, 1, 0, 0, 1, 0, 44,
		0, 0, 0, 0, 10, 0, 5, 0, 64, 2, 12, -116, 3, 112,
		-104, -19, -26, -46, 98, -14, -60, 22, 10, 0, 59, 0 
	};

	static final byte _DownBytes[] = { 
		71, 73, 70, 56, 57, 97, 10, 0, 5, 0, -128, 0, 0,
		0, 0, 0, -1, -1, -1, 33, -7, 4, 1, 0, 0, 1, 0, 44,
		0, 0, 0, 0, 10, 0, 5, 0, 64, 2, 11, -124, -113,
		-95, 97, -69, -40, 20, 60, 46, -87, 2, 0, 59 
	};
	
	static ImageIcon downImage;
	static ImageIcon upImage;

	public SortTableHeader() {
		super();
		setOpaque(true);
		setHorizontalAlignment(CENTER);
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		setToolTipText("Click to Sort Column");
		initIcons();
	}

	public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected,boolean hasFocus, int row, int column) {
		if (table != null) {
			JTableHeader header = table.getTableHeader();
			if (header != null) {
				// Copying the header's colors and font makes this renderer match the table's
				// normal header look.
				setForeground(header.getForeground());
				setBackground(header.getBackground());
				setFont(header.getFont());
			}
		}

		setText((value == null) ? "" : value.toString());

		return this;
	}
	
	public boolean isAscending() {
        return getIcon() == downImage;
    }
	
	public void setAscending(boolean ascending) {
		setIcon(ascending ? downImage : upImage);
		setHorizontalTextPosition(LEFT);
	}
	
	private void initIcons() {
		ImageIcon downImage = null;
		try {
			URL resource = getClass().getResource("down.png");
			// getResource returns null when the file is absent, so the ImageIcon constructor
			// throws, the exception is dropped and downImage stays null, which selects the
			// byte-array fallback.
			downImage = new ImageIcon(resource);
		} catch (Exception ex) {
		}

		if (downImage == null) {
			downImage = new ImageIcon(_DownBytes);
		}
		
		SortTableHeader.downImage = downImage;

		ImageIcon upImage = null;

		try {
			URL resource = getClass().getResource("up.png");
			upImage = new ImageIcon(resource);
		} catch (Exception ex) {
		}

		if (upImage == null) {
			upImage = new ImageIcon(_UpBytes);
		}

		SortTableHeader.upImage = upImage; 
	}
	
}
