/*
 * DefaultTableModel that sorts without moving its data: tableModelMap holds one Row per visible
 * row, and each Row's index names the underlying row it shows. getValueAt and setValueAt translate
 * through this map, and quickSort reorders it through swap, elementAt and lt. The insert, remove
 * and resize methods keep map and data the same length. setDataVector rebuilds the map in original
 * order, so loading new data clears any sort.
 */
package com.evderel.ems.ipdslam.client.common.sorttable;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class SortTableModel extends DefaultTableModel implements SortInterface {
	
	private int currSortedColumn;
	private boolean ascending;
	private Vector tableModelMap; 
	
	public SortTableModel() {
		super();
	}
	
	public SortTableModel(int rowCount, int columnCount) {
		super(rowCount, columnCount);
	}
	
	public SortTableModel(Vector data, int columnCount) {
		super();
		Vector columnNames = new Vector();
		columnNames.setSize(columnCount);
		setDataVector(data, columnNames);
	}
	
	public SortTableModel(Vector data, Vector columnNames) {
		super(data, columnNames);
	}
	
	public SortTableModel(Object[] columnNames, int rowCount) {
		super(columnNames, rowCount);
	}
	
	public SortTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}
	
	/**
	 * Returns whether objLeft belongs before objRight in the current direction. Nulls come first
	 * when ascending and last when descending, and true comes before false when ascending. Other
	 * Comparables use compareTo, and everything else compares toString text.
	 */
	public boolean compare(Object objLeft, Object objRight) {
		if(objLeft == null || objRight == null) {
			if(objLeft == null && objRight != null) {
				return ascending;
			} else if(objLeft != null && objRight == null) {
				return !ascending;
			} else {
				return false;
			}
		} else if(objLeft instanceof Boolean) {
            boolean left = (Boolean) objLeft;
            boolean right = (Boolean) objRight;
            
            if (left && !right) {
                return ascending;
            } else if (!left && right) {
                return !ascending;
            } else {
              return false;
            }
        } else if (objLeft instanceof Comparable) {
        	// objRight is passed as is, so the column must hold mutually comparable values, such
        	// as all Integers.
        	int result = ((Comparable) objLeft).compareTo(objRight);
        	if(ascending) {
        		return result < 0;
        	} else {
        		return result > 0;
        	}
        } else {
        	String first = objLeft.toString();
			String second = objRight.toString();
			if(first == null || second == null) {
				return false;
			} else {
				if(ascending) {
					return (first.compareTo(second)  < 0);
				} else {
					return (first.compareTo(second) > 0);
				}
			}
		}
	}
	
	public final Object elementAt(int index) {
		return getValueAt(index, currSortedColumn);
	}

	public boolean lt(Object objectLeft, Object objectRight) {
		return compare(objectLeft, objectRight);
	}

	public void sort(int columnIndex, boolean increase) {
		this.currSortedColumn = columnIndex;
		ascending = increase;
		// An empty model gives hi = -1, and quickSort returns at once.
		Sort.quickSort(this, 0, getRowCount() - 1);
	}
	
	public void swap(int i, int j) {
		// Only the Row indices trade places while the data vectors stay put, so after swap(0, 2)
		// view row 0 shows what view row 2 showed.
		int index1 = ((Row) tableModelMap.elementAt(i)).index;
		int index2 = ((Row) tableModelMap.elementAt(j)).index;
		((Row) tableModelMap.elementAt(i)).index = index2;
		((Row) tableModelMap.elementAt(j)).index = index1;
	}
	
	public boolean isAscending() {
		return ascending;
	}
	
	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}
	
	public int getCurrSortedColumn() {
		return currSortedColumn;
	}
	
	public void setCurrSortedColumn(int currSortedColumn) {
		this.currSortedColumn = currSortedColumn;
	}
	
	public void addRow(Object[] rowData) {
		insertRow(getRowCount(), convertToVector(rowData));
	}
	
	public void addRow(Vector rowData) {
		insertRow(getRowCount(), rowData);
	}
	
	public void setValueAt(Object value, int row, int column) {
		super.setValueAt(value, convertRowIndexToModel(row), column);
	}
	
	public void insertRow(int row, Object[] rowData) {
		insertRow(row, convertToVector(rowData));
	}
	
	public void insertRow(int row, Vector rowData) {
		int modelSize = super.getRowCount();
		if (row < 0) {
			return;
		}
		if (row > modelSize) {
			row = modelSize;
		}
		// New data always goes to the end of the underlying rows, and its map entry is placed at
		// the requested view position: on a three-row model, insertRow(1, r) stores r as
		// underlying row 3 and shows it second.
		tableModelMap.insertElementAt(new Row(modelSize), row);
		super.insertRow(modelSize, rowData);
	}
	
	public void moveRow(int start, int end, int to) {
        throw new UnsupportedOperationException("Method moveRow(int start,int end,int to) not yet implemented.");
    }
	
	public void removeRow(int row) {
		if (row < 0 || getRowCount() <= row) {
			return;
		}
		int deletedRow = convertRowIndexToModel(row);
		int max = tableModelMap.size();
		for (int index = 0; index < max; ++index) {
			// Every Row pointing past the deleted underlying row moves down one, so it still names
			// the same data after super.removeRow shifts the rows.
			if (convertRowIndexToModel(index) > deletedRow) {
				--((Row) tableModelMap.elementAt(index)).index;
			}
		}

		// The map entry is removed by view position, the data by underlying position.
		tableModelMap.removeElementAt(row);
		super.removeRow(deletedRow);
	}
	
	public void setDataVector(Object[][] newData, Object[] columnNames) {
		setDataVector(convertToVector(newData), convertToVector(columnNames));
	}
	
	public void setDataVector(Vector newData, Vector columnNames) {
		init(newData.size());
		super.setDataVector(newData, columnNames);
	}
	
	public void setRowCount(int rowCount) {
		setNumRows(rowCount);
	}
	
	public void setNumRows(int rowCount) {
		if (rowCount <= 0) {
			tableModelMap.setSize(0);
		} else {
			// Growing appends Rows that point at the new underlying rows in order; shrinking
			// removes view rows from the end, each through removeRow.
			int oldRowCount = getRowCount();
			if (rowCount > oldRowCount) {
				for (int i = oldRowCount; i < rowCount; ++i) {
					tableModelMap.addElement(new Row(i));
				}
			} else {
				if (rowCount < oldRowCount) {
					// remove from the end so the remaining indices stay valid
					for (int i = oldRowCount - 1; i >= rowCount; --i)
						removeRow(i);
				}
			}
		}
		super.setNumRows(rowCount);
	}
	
	private void init(int rows) {
		tableModelMap = new Vector();
		for (int i = 0; i < rows; ++i) {
			tableModelMap.add(new Row(i));
		}
	}
	
	public Object getValueAt(int row, int column) {
		if (row == -1) {
			row = 0;
		}
		return super.getValueAt(convertRowIndexToModel(row), column);
	}
	
	private int convertRowIndexToModel(int index) {
		return ((Row) tableModelMap.elementAt(index)).index;
	}
	
	private class Row {
        public int index;
         
        public Row(int index) {
            this.index = index;
        }
   }
}
