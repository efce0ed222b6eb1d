/*
 * JTable that sorts its SortTableModel when a column header is clicked or sort is called.
 * setSortTableModel must be called after the columns exist. It creates the header mouse listener
 * and gives every current column a SortTableHeader renderer, which sort later casts to and marks
 * with a direction arrow.
 */
package com.evderel.ems.ipdslam.client.common.sorttable;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class SortTable extends JTable {
	
	private SortTableHeaderListener tableHeaderListener;
	private SortTableModel sortTableModel;
	
	
	public SortTable() {
		super();
	}
	
	public SortTable(TableModel model) {
		super(model);
	}
	
	private void init() {
		tableHeaderListener = new SortTableHeaderListener(sortTableModel);
		getTableHeader().addMouseListener(tableHeaderListener);
		for(int i = 0; i < getColumnCount(); i++) {
			SortTableHeader sortTableHeader = new SortTableHeader();
			getColumnModel().getColumn(i).setHeaderRenderer(sortTableHeader);
		}
	}
	
	public void reset() {
		if(tableHeaderListener != null) {
			tableHeaderListener.reset(this);
		}
	}
	
	public SortTableModel getSortTableModel() {
		return sortTableModel;
	}
	
	public SortTableHeaderListener getTableHeaderListener() {
		return tableHeaderListener;
	}
	
	public void setSortTableModel(SortTableModel sortTableModel) {
		this.sortTableModel = sortTableModel;
		init();
	}
	
	public void setTableHeaderListener(SortTableHeaderListener tableHeaderListener) {
		this.tableHeaderListener = tableHeaderListener;
	}
	
	public void sort(int columnIndex, boolean increase) {
		// The view index picks the header renderer, but the model sorts by model column, so both
		// indices are needed once columns have been reordered.
		int realColumn = convertColumnIndexToModel(columnIndex);
		getTableHeaderListener().setCurrSortedColumn(getColumnName(columnIndex));
		SortTableHeader header = (SortTableHeader) getColumnModel().getColumn(columnIndex).getHeaderRenderer();
		header.setAscending(increase);
		sortTableModel.sort(realColumn, increase);
		getTableHeader().repaint();
	}
}
