/*
 * Sets up a sortable alarm table over an AlarmTableModel and forwards alert edits to it. init must
 * be called after construction: it hands the model's inner SortTableModel to the sorting base,
 * gives each column but the last the severity renderer, and fixes column widths. The last column
 * carries the Alert object itself; it is pinned to zero width and read back by getAlertAtRow.
 */
package com.evderel.ems.ipdslam.client.common.swingutil;

import com.adventnet.nms.alertdb.Alert;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;

import java.awt.Font;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class AlarmTable extends SortTable {

  private int tableWidth;

  private AlarmTableModel alertTableModel;

  public AlarmTable() {
    super();
  }

  public AlarmTable(TableModel model) {
    super(model);
  }

  public void init(AlarmTableModel alertTableModel) {
    this.alertTableModel = alertTableModel;
    super.setSortTableModel(this.alertTableModel.getSortTableModel());
    tableWidth = 0;
    this.setAutoResizeMode(this.AUTO_RESIZE_OFF);
    // Stops one short of the last column, which holds the Alert object and gets no renderer.
    for (int i = 0; i < getColumnCount() - 1; i++) {
      getColumnModel().getColumn(i).setCellRenderer(new AlarmCellRenderer());
    }
    this.setRowHeight(20);
    this.setFont(new Font("SansSerif", Font.PLAIN, 12));
    initColumnSizes();
  }

  private void initColumnSizes() {
    TableModel model = this.getModel();
    TableColumnModel colModel = this.getColumnModel();
    int nTotal = 0;

    // the last column holds the Alert object and is hidden
    int nColumnCount = model.getColumnCount() - 1;
    this.setColumnWidth(nColumnCount, 0);

    int[] sizes = { 65, 220, 80, 65, 200, 200, 300 };
    
    int nAlertColWidth = 1030;

    // With the eight-column model, nColumnCount is 7, so this sets columns 0 to 5 from sizes, and
    // column 6 is sized below with any tableWidth surplus over nAlertColWidth added; e.g.
    // tableWidth 1200 gives 300 + 170 = 470.
    for (int i = 0; i < nColumnCount - 1; i++) {
      colModel.getColumn(i).setPreferredWidth(sizes[i]);
    }
    
    if (nAlertColWidth < tableWidth) {
    	if(nColumnCount !=0) 
    		colModel.getColumn(nColumnCount - 1).setPreferredWidth(sizes[nColumnCount - 1] + tableWidth - nAlertColWidth);
    } else {
    	if(nColumnCount !=0)
    		colModel.getColumn(nColumnCount - 1).setPreferredWidth(sizes[nColumnCount - 1]);
    }
  }

  /**
   * Pins a column to one width by setting preferred, maximum and minimum alike, on both the
   * table's and the header's column model.
   */
  private void setColumnWidth(int col, int size) {
    this.getColumnModel().getColumn(col).setPreferredWidth(size);
    this.getColumnModel().getColumn(col).setMaxWidth(size);
    this.getColumnModel().getColumn(col).setMinWidth(size);
    this.getTableHeader().getColumnModel().getColumn(col).setPreferredWidth(
        size);
    this.getTableHeader().getColumnModel().getColumn(col).setMaxWidth(size);
    this.getTableHeader().getColumnModel().getColumn(col).setMinWidth(size);
  }

  public void addAlert(Alert alert) {
    alertTableModel.addAlert(alert);
  }

  public void addAlert(int index, Alert alert) {
    alertTableModel.addAlert(index, alert);
  }

  public void updateAlert(int row, Alert alert) {
    alertTableModel.updateAlert(row, alert);
  }

  public void addAlerts(Alert[] alerts) {
    alertTableModel.addAlerts(alerts);
  }

  public void removeAlert(Alert alert) {
    alertTableModel.removeAlert(alert);
  }

  public void removeAlert(int nRow) {
    alertTableModel.removeAlert(nRow);
  }

  public void removeAllAlerts() {
    alertTableModel.setRowCount(0);
  }

  /**
   * Reads the Alert object from the last, hidden column.
   */
  public Alert getAlertAtRow(int nRow) {
    return ((Alert) getValueAt(nRow, getColumnCount() - 1));
  }

  public int getAlertRowIndex(Alert alert) {
    return alertTableModel.getAlertRowIndex(alert);
  }

  public void sort(int col, boolean b) {
    super.sort(col, b);
  }
}
