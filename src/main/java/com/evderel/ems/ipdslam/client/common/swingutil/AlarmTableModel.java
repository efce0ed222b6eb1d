/*
 * Holds alarm rows for a table by delegating storage, lookups and events to an inner
 * SortTableModel built with eight fixed columns. Each added Alert becomes one row of severity,
 * entity, group, owner, occur date, receive date, message, and finally the Alert object itself,
 * which row lookup and removal read back from the last column. The occur date comes from the
 * alert's "OCDate" user property and is empty when absent. Rows are read-only; AlarmTable obtains
 * the inner model through getSortTableModel and sorts on it.
 */
package com.evderel.ems.ipdslam.client.common.swingutil;

import com.adventnet.nms.alertdb.Alert;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

public class AlarmTableModel extends AbstractTableModel {

  private Vector events;

  private SortTableModel sortTableModel = null;

  private static final String[] colNames = { "Status", "Failure Object",
      "Group", "Owner", "Occur Date", "Receive Date", "Message", "Details" };

  public AlarmTableModel() {
    sortTableModel = new SortTableModel(colNames, 0);
  }

  public AlarmTableModel(int rowCount) {
    sortTableModel = new SortTableModel(colNames, rowCount);
  }

  public AlarmTableModel(Vector rowData) {
    sortTableModel = new SortTableModel(rowData, convertToVector(colNames));
  }

  public AlarmTableModel(Object[][] rowData) {
    sortTableModel = new SortTableModel(rowData, colNames);
  }

  /**
   * Appends one row; any exception while building it is printed and the alert is left out.
   */
  public void addAlert(Alert alert) {
    try {
      String pOccurDate = "";
      if (alert.getUserProperties() != null
          && alert.getUserProperties().getProperty("OCDate") != null) {
        pOccurDate = alert.getUserProperties().getProperty("OCDate");
      }

      SimpleDateFormat dateFormat = new SimpleDateFormat(
          "yyyy-MM-dd HH:mm:ss");
      Object[] obj = new Object[colNames.length];
      obj[0] = new Integer(alert.getSeverity());
      obj[1] = alert.getEntity();
      obj[2] = alert.getGroupName();
      obj[3] = alert.getWho();
      obj[4] = pOccurDate;
      // The receive date is stored here as text in yyyy-MM-dd HH:mm:ss form, while the indexed
      // insert and updateAlert store a Date.
      obj[5] = dateFormat.format(new Date(alert.getCreateTime()));
      obj[6] = alert.getMessage();
      obj[7] = alert;
      sortTableModel.addRow(obj);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Inserts the row at index and, unlike addAlert(Alert), lets exceptions reach the caller.
   */
  public void addAlert(int index, Alert alert) {
    String pOccurDate = "";
    if (alert.getUserProperties() != null
        && alert.getUserProperties().getProperty("OCDate") != null) {
      pOccurDate = alert.getUserProperties().getProperty("OCDate");
    }

    Object[] obj = new Object[colNames.length];
    obj[0] = new Integer(alert.getSeverity());
    obj[1] = alert.getEntity();
    obj[2] = alert.getGroupName();
    obj[3] = alert.getWho();
    obj[4] = pOccurDate;
    obj[5] = new Date(alert.getCreateTime());
    obj[6] = alert.getMessage();
    obj[7] = alert;
    sortTableModel.insertRow(index, obj);

  }

  public void addAlerts(Alert[] alerts) {
    for (int i = 0; i < alerts.length; i++) {
      addAlert(alerts[i]);
    }
  }

  /**
   * A null Vector adds nothing.
   */
  public void addAlerts(Vector v) {
    if (v != null) {
      int nSize = v.size();
      for (int i = 0; i < nSize; i++) {
        addAlert((Alert) v.elementAt(i));
      }
    }
  }

  /**
   * Removes the first row whose Alert has the same entity; the loop stops after removing because
   * later rows shift up and nRowCount no longer matches.
   */
  public void removeAlert(Alert alert) {
    String pEntity = alert.getEntity();
    int nRowCount = getRowCount();
    int nColCount = getColumnCount();

    for (int i = 0; i < nRowCount; i++) {
      if (((Alert) getValueAt(i, nColCount - 1)).getEntity().equals(
          pEntity)) {
        sortTableModel.removeRow(i);
        break;
      }
    }
  }

  public void removeAlert(int index) {
    sortTableModel.removeRow(index);
  }

  public void removeAllAlerts() {
    sortTableModel.setRowCount(0);
  }

  /**
   * Overwrites all eight cells of an existing row in place; a null alert leaves the row unchanged.
   */
  public void updateAlert(int row, Alert alert) {
    if (alert != null) {
      String pOccurDate = "";
      if (alert.getUserProperties() != null
          && alert.getUserProperties().getProperty("OCDate") != null) {
        pOccurDate = alert.getUserProperties().getProperty("OCDate");
      }

      setValueAt(new Integer(alert.getSeverity()), row, 0);
      setValueAt(alert.getEntity(), row, 1);
      setValueAt(alert.getGroupName(), row, 2);
      setValueAt(alert.getWho(), row, 3);
      setValueAt(pOccurDate, row, 4);
      setValueAt(new Date(alert.getCreateTime()), row, 5);
      setValueAt(alert.getMessage(), row, 6);
      setValueAt(alert, row, 7);
    }
  }

  public Alert getAlertAtRow(int nRow) {
    return ((Alert) getValueAt(nRow, getColumnCount() - 1));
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

  public void setRowCount(int rowCount) {
    sortTableModel.setRowCount(rowCount);
  }

  public Object getValueAt(int row, int column) {
    return sortTableModel.getValueAt(row, column);
  }

  /**
   * Copies an array into a Vector in the same order; null gives null.
   */
  protected static Vector convertToVector(Object[] anArray) {
    if (anArray == null) {
      return null;
    }
    Vector v = new Vector(anArray.length);
    for (int i = 0; i < anArray.length; i++) {
      v.addElement(anArray[i]);
    }
    return v;
  }

  public void setValueAt(Object aValue, int row, int column) {
    sortTableModel.setValueAt(aValue, row, column);

  }

  /**
   * Always false, so no cell is edited through the table.
   */
  public boolean isCellEditable(int row, int column) {
    return false;
  }

  public String getColumnName(int i) {
    return sortTableModel.getColumnName(i);
  }

  public int findColumn(String s) {
    return sortTableModel.findColumn(s);
  }

  /**
   * Listeners go on both models, since row changes are made and announced by the inner model.
   */
  public void addTableModelListener(TableModelListener l) {
    super.addTableModelListener(l);
    sortTableModel.addTableModelListener(l);
  }

  public void removeTableModelListener(TableModelListener l) {
    super.removeTableModelListener(l);
    sortTableModel.removeTableModelListener(l);
  }

  public Class getColumnClass(int i) {
    return sortTableModel.getColumnClass(i);
  }

  /**
   * Returns the inner model's listeners, not those held by this model's own base class.
   */
  public EventListener[] getListeners(Class c) {
    return sortTableModel.getListeners(c);
  }

  public SortTableModel getSortTableModel() {
    return sortTableModel;
  }

  /**
   * Returns the first row whose Alert entity equals this alert's, or -1 when none matches or the
   * entity is null.
   */
  public int getAlertRowIndex(Alert alert) {
    String pEntity = alert.getEntity();
    if (pEntity != null) {
      int nRowCount = getRowCount();
      int nColCount = getColumnCount();

      for (int i = 0; i < nRowCount; i++) {
        if (pEntity.equals(((Alert) getValueAt(i, nColCount - 1))
            .getEntity()))
          return i;
      }
    }
    return -1;
  }
}
