/*
 * Keeps event rows in an inner SortTableModel and forwards reads, writes, counts and column
 * lookups to it. addEvent turns an Event into a five-cell row: severity, source, the OCDate user
 * property or an empty string, message text, and the Event itself last so it can be read back or
 * matched. Listeners are registered on both this model and the inner one, and getSortTableModel
 * exposes the inner model for the table to use directly.
 */
package com.evderel.ems.ipdslam.client.common.swingutil;

import com.adventnet.nms.eventdb.Event;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

import java.util.EventListener;
import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

//model for each table of events
public class EventTableModel extends AbstractTableModel {
	/**
	 * Sets the row layout; the Details cell holds the Event and must stay last, since removeEvent
	 * and getEventAtRow read column count minus one.
	 */
	private static final String[] colNames = {"Status", "Source", "Occur Time", "Message", "Details"};
	private Vector events;
	private SortTableModel sortTableModel;

	public EventTableModel() {
		super();
		sortTableModel = new SortTableModel(colNames, 0);
	}

	public EventTableModel(int i) {
		super();
		sortTableModel = new SortTableModel(colNames, i);
	}

	public EventTableModel(Vector vector) {
		super();
		sortTableModel = new SortTableModel(vector, convertToVector(colNames));
	}

	@SuppressWarnings("unchecked")
	public EventTableModel(Object aobj[][]) {
		super();
		sortTableModel = new SortTableModel(aobj, colNames);
	}

	public void addEvent(Event event) {
		String eventDate = "";
		// Missing user properties or a missing OCDate leave the Occur Time cell empty.
		if (event.getUserProperties() != null && event.getUserProperties().getProperty("OCDate") != null) {
			eventDate = event.getUserProperties().getProperty("OCDate");
		}
		Object eventObj[] = new Object[colNames.length];
		eventObj[0] = new Integer(event.getSeverity());
		eventObj[1] = event.getSource();
		eventObj[2] = eventDate;
		eventObj[3] = event.getText();
		eventObj[4] = event;
		sortTableModel.addRow(eventObj);
	}

	public void addEvent(int i, Event event) {
		String eventDate = "";

		if (event.getUserProperties() != null && event.getUserProperties().getProperty("OCDate") != null) {
			eventDate = event.getUserProperties().getProperty("OCDate");
		}
		Object eventObj[] = new Object[colNames.length];
		eventObj[0] = new Integer(event.getSeverity());
		eventObj[1] = event.getSource();
		eventObj[2] = eventDate;
		eventObj[3] = event.getText();
		eventObj[4] = event;
		// Builds the same row as addEvent but inserts it at index i instead of appending.
		sortTableModel.insertRow(i, eventObj);
	}

	/**
	 * A null array throws, whereas the Vector overload below ignores null.
	 */
	public void addEvents(Event ae[]) {
		for (int i = 0; i < ae.length; i++) {
			addEvent(ae[i]);
		}
	}

	public void addEvents(Vector v) {
		if (v != null) {
			int n = v.size();
			for (int i = 0; i < n; i++) {
				Event event = (Event) v.elementAt(i);
				addEvent(event);
			}
		}
	}

	public void removeEvent(Event event) {
		int rowCount = getRowCount();
		int columnCount = getColumnCount();
		for (int i = 0; i < rowCount; i++) {
			Event currentEvent = (Event) getValueAt(i, columnCount - 1);
			// Matches by getId rather than by identity and stops at the first hit, so rows sharing
			// an id are removed one per call; each row's last cell must hold an Event or the cast
			// fails.
			if (event.getId() == currentEvent.getId()) {
				sortTableModel.removeRow(i);
				break;
			}
		}
	}

	public void removeAllEvents() {
		sortTableModel.setRowCount(0);
	}

	public Event getEventAtRow(int i) {
		return (Event) getValueAt(i, getColumnCount() - 1);
	}

	public String[] getColumnNames() {
		return colNames;
	}

	public int getRowCount() {
		return sortTableModel.getRowCount();
	}

	public int getColumnCount() {
		return sortTableModel.getColumnCount();
	}

	public void setRowCount(int i) {
		sortTableModel.setRowCount(i);
	}

	public Object getValueAt(int i, int j) {
		return sortTableModel.getValueAt(i, j);
	}

	@SuppressWarnings("unchecked")
	protected static Vector convertToVector(Object aobj[]) {
		// Null gives null; otherwise elements keep their array order.
		if (aobj == null)
			return null;
		Vector vector = new Vector(aobj.length);
		for (int i = 0; i < aobj.length; i++)
			vector.addElement(aobj[i]);

		return vector;
	}

	public void setValueAt(Object obj, int i, int j) {
		sortTableModel.setValueAt(obj, i, j);
	}

	public boolean isCellEditable(int i, int j) {
		// No cell is editable, whatever the inner model allows.
		return false;
	}

	public String getColumnName(int i) {
		return sortTableModel.getColumnName(i);
	}

	public int findColumn(String s) {
		return sortTableModel.findColumn(s);
	}

	public void addTableModelListener(TableModelListener tablemodellistener) {
		// Registered on both models, so changes made through the inner model, such as addRow,
		// reach the listener from there.
		super.addTableModelListener(tablemodellistener);
		sortTableModel.addTableModelListener(tablemodellistener);
	}

	public void removeTableModelListener(TableModelListener tablemodellistener) {
		super.removeTableModelListener(tablemodellistener);
		sortTableModel.removeTableModelListener(tablemodellistener);
	}

	public Class getColumnClass(int i) {
		return sortTableModel.getColumnClass(i);
	}

	public EventListener[] getListeners(Class class1) {
		// Returns only the inner model's listeners, although addTableModelListener also registers
		// on this one.
		return sortTableModel.getListeners(class1);
	}

	public SortTableModel getSortTableModel() {
		return sortTableModel;
	}
}
