/*
 * Presents a contiguous slice of another table model as its own rows, so a JTable can page through
 * a larger model. setRange picks the slice with 1-based inclusive bounds and fires a data-changed
 * event only when a bound moves. getValueAt shifts each row by the slice start, while column
 * count, names, classes and editability come straight from the wrapped model. Listeners are
 * registered on both models, so they hear range changes and underlying data changes.
 */
package com.evderel.ems.ipdslam.client.common.sorttable;

import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class PagesTableModel extends AbstractTableModel {
	
	private int beginRow = 0;
	private int endRow = 0;
	private int rowCount = 0;
    private TableModel model;
    
    public PagesTableModel(TableModel model ) {
        this.model = model;
    }
    
    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return model.getColumnCount();
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        // beginRow is 1-based: after setRange(11, 20), view row 0 reads model row 10 and view row
        // 9 reads model row 19.
        return model.getValueAt(beginRow+rowIndex-1, columnIndex);
    }
    
    public int getBeginRow() {
		return beginRow;
	}

	public void setRange(int begin, int end) {
		boolean has_changed = false;
		// A range outside 1..model row count, or a reversed one, is ignored and leaves the slice
		// unchanged; only (0, 0) clears it, below.
		if (begin > 0 && begin <= model.getRowCount() && end > 0 && end <= model.getRowCount() && end >= begin) {
			rowCount = end - begin + 1;

			if (beginRow != begin) {
				beginRow = begin;
				has_changed = true;
			}

			if (endRow != end) {
				endRow = end;
				has_changed = true;
			}

			if (has_changed == true) {
				fireTableDataChanged();
			}
		} else if (begin == 0 && end == 0) {
			rowCount = 0;

			if (beginRow != begin) {
				beginRow = begin;
				has_changed = true;
			}

			if (endRow != end) {
				endRow = end;
				has_changed = true;
			}

			if (has_changed == true) {
				fireTableDataChanged();
			}
		}
	}

	
	public int getEndRow() {
		return endRow;
	}
    
    public TableModelListener[] getTableModelListeners() {
        return super.getTableModelListeners();
    }
    
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return model.isCellEditable(rowIndex, columnIndex);
    }

    public String getColumnName(int column) {
        return model.getColumnName(column);
    }

    public void addTableModelListener(TableModelListener l) {
        super.addTableModelListener(l);
        model.addTableModelListener(l);
    }

    public void removeTableModelListener(TableModelListener l) {
        super.removeTableModelListener(l);
        model.removeTableModelListener(l);
    }

    public Class getColumnClass(int columnIndex) {
        return model.getColumnClass(columnIndex);
    }
}
