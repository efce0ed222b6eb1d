/*
 * Read-only Swing table model whose rows can be reordered in place by the shared Sort.quickSort
 * routine through the SortInterface callbacks. sort() hands over the whole row range 0 to
 * getRowCount()-1. elementAt turns a row position into a boxed index, lt compares two such indices
 * by reading their current cell values, and swap exchanges two rows in the backing vector. Row
 * count, cell reads and row removal are synchronized on the model.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.Sort;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

class PortVpiVciTableModel extends DefaultTableModel implements SortInterface {

	public PortVpiVciTableModel(String[] title, int row) {
		super(title, row);
	}

	public void insertRow(int row, Vector data) {
		super.insertRow(row, data);
	}

	/**
	 * Every cell reports non-editable, so edits in the table are refused.
	 */
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public synchronized int getRowCount() {
		return super.getRowCount();
	}

	public synchronized Object getValueAt(int row, int column) {
		return super.getValueAt(row, column);
	}

	public synchronized void removeRow(int row) {
		super.removeRow(row);
	}

	/*
	 * implement SortInterface start
	 */
	public void sort() {
		// ascending all (default)
		Sort.quickSort(this, 0, getRowCount() - 1);
	}

	/**
	 * Returns the row position itself, boxed, so lt receives row indices and reads the cells at
	 * the moment of comparison.
	 */
	public Object elementAt(int i) {
		return new Integer(i);
	}

	/**
	 * Compares numerically by column 0 with its first five characters dropped, then column 1, then
	 * column 2. For example, with column 0 values "xxxxx12" and "xxxxx3", 12 > 3 gives false,
	 * unlike text order. A column 0 value shorter than five characters throws
	 * StringIndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
	 */
	public boolean lt(Object a1, Object a2) {
		// column 0: number after a 5-character prefix
		String value1 = getValueAt(((Integer) a1).intValue(), 0).toString();
		String value2 = getValueAt(((Integer) a2).intValue(), 0).toString();

		int intValue1 = Integer.parseInt(value1.substring(5));
		int intValue2 = Integer.parseInt(value2.substring(5));
		if (intValue1 > intValue2) {
			return false;
		} else if (intValue1 < intValue2) {
			return true;
		}

		// column 1
		value1 = getValueAt(((Integer) a1).intValue(), 1).toString();
		value2 = getValueAt(((Integer) a2).intValue(), 1).toString();
		intValue1 = Integer.parseInt(value1);
		intValue2 = Integer.parseInt(value2);
		if (intValue1 > intValue2) {
			return false;
		} else if (intValue1 < intValue2) {
			return true;
		}
		
		// column 2
		value1 = getValueAt(((Integer) a1).intValue(), 2).toString();
		value2 = getValueAt(((Integer) a2).intValue(), 2).toString();
		intValue1 = Integer.parseInt(value1);
		intValue2 = Integer.parseInt(value2);
		if (intValue1 > intValue2) {
			return false;
		} else if (intValue1 < intValue2) {
			return true;
		}

		// All three keys equal gives false, so lt is a strict less-than.
		return false;
	}

	/**
	 * Exchanges the row vectors directly in the data vector. The row count is unchanged, so only
	 * per-row update events are fired, not insert or delete events.
	 */
	public void swap(int a, int b) {
		Vector data = getDataVector();
		Object temp = data.get(a);
		data.set(a, data.get(b));
		data.set(b, temp);

		fireTableRowsUpdated(a, a);
		fireTableRowsUpdated(b, b);
	}

	public void sort(int column, boolean ascending) {
	}
	/*
	 * implement SortInterface end
	 */

}
