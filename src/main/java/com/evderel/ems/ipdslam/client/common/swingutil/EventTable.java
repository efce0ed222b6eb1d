/*
 * Shows events in a SortTable. init takes an EventTableModel, hands its inner sort model to the
 * table, installs the status renderer on column 0 and sizes the columns; after that the add and
 * remove methods pass through to the same model. Each row keeps its Event in the last column,
 * which is held at zero width, and getEventAtRow reads it back from there. init must run before
 * any add or remove call, since those use the model it stores.
 */
package com.evderel.ems.ipdslam.client.common.swingutil;

import com.adventnet.nms.eventdb.Event;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;

import java.awt.Font;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class EventTable extends SortTable {
	/**
	 * Width the visible columns are stretched to fill; init resets it to 0.
	 */
	private int tableWidth = 0;
	private EventTableModel eventTableModel;
	
	public EventTable() {
		super();
	}

	public EventTable(TableModel tablemodel) {
		super(tablemodel);
	}

	public void init(EventTableModel eventTableModel) {
		this.eventTableModel = eventTableModel;
		setSortTableModel(eventTableModel.getSortTableModel());
		tableWidth = 0;
		setAutoResizeMode(AUTO_RESIZE_OFF);
		getColumnModel().getColumn(0).setCellRenderer(new StatusCellRenderer());
		setRowHeight(20);
		setFont(new Font("SansSerif",Font.PLAIN,12));
		initColumnSizes();
	}
	
	private void initColumnSizes() {
		TableModel model = getModel();
		TableColumnModel TColumnModel = getColumnModel();
		// Index of the last column rather than a count: with the five model columns it is 4.
		int columnSum = model.getColumnCount() - 1;
		// The last column holds the Event object and is hidden
		setColumnWidth(columnSum, 0);
		int initWidth[] = {120, 170, 180, 350};
		int initWidthSum = 830;
		// Sets each visible column except the last; with five columns that is 0 to 2, and column 3
		// is sized below.
		for (int i = 0; i < columnSum - 1; i++) {
			TColumnModel.getColumn(i).setPreferredWidth(initWidth[i]);
		}
		// Width beyond the 830 base goes to the last visible column, e.g. tableWidth 1000 makes it
		// 350 + 170 = 520; right after init resets tableWidth to 0, the else branch gives 350.
		if (initWidthSum < tableWidth) {
			if (columnSum != 0) {
				TColumnModel.getColumn(columnSum - 1).setPreferredWidth(initWidth[columnSum - 1] + tableWidth - initWidthSum);
			}
		}
		else {
			if (columnSum != 0) TColumnModel.getColumn(columnSum - 1).setPreferredWidth(initWidth[columnSum - 1]);
		}
	}
	
	
	/**
	 * Equal minimum, maximum and preferred widths fix the column, so 0 hides it while keeping it
	 * in the table.
	 */
	private void setColumnWidth(int index, int width) {
		getColumnModel().getColumn(index).setPreferredWidth(width);
		getColumnModel().getColumn(index).setMaxWidth(width);
		getColumnModel().getColumn(index).setMinWidth(width);
		getTableHeader().getColumnModel().getColumn(index).setPreferredWidth(width);
		getTableHeader().getColumnModel().getColumn(index).setMaxWidth(width);
		getTableHeader().getColumnModel().getColumn(index).setMinWidth(width);
	}

	public void addEvent(Event event) {
		eventTableModel.addEvent(event);
	}

	public void addEvent(int i, Event event) {
		eventTableModel.addEvent(i, event);
	}

	public void addEvents(Event ae[]) {
		eventTableModel.addEvents(ae);
	}

	public void removeEvent(Event event) {
		eventTableModel.removeEvent(event);
	}

	public void removeAllEvents() {
		eventTableModel.setRowCount(0);
	}

	/**
	 * Counts the table's own columns, so this relies on the zero-width Event column still being
	 * the last one.
	 */
	public Event getEventAtRow(int i) {
		return (Event) getValueAt(i, getColumnCount() - 1);
	}



	public void sort(int column, boolean ascending) {
		super.sort(column, ascending);
	}
}
