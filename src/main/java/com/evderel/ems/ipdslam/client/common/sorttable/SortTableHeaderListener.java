/*
 * Mouse handler on a table header that turns a click into a sort through a SortInterface. It
 * remembers the name of the last sorted column. Clicking that column again flips the direction
 * shown by its SortTableHeader, while clicking another column gives the previous one a fresh
 * unmarked renderer and starts ascending. Around the sort it keeps the selected row selected and
 * in view by tracking the object in its first column.
 */
package com.evderel.ems.ipdslam.client.common.sorttable;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class SortTableHeaderListener extends MouseAdapter {
	
    String previousHeaderRendererColNames;
    private SortInterface sorter;
    private SortTableHeader sortedHeader;
    
    public SortTableHeaderListener(SortInterface sorter) {
        this.sorter = sorter;
    }
 
    public void mouseClicked(MouseEvent e) {
        JTable table = ((JTableHeader) e.getSource()).getTable();
        TableColumnModel  tcm = table.getColumnModel();
        int vc = tcm.getColumnIndexAtX(e.getX());
        // -1 means the click fell outside every column, such as on empty header space past the
        // last one.
        int mc = table.convertColumnIndexToModel(vc);
        if(mc == -1)
            return;
            sortedHeader = (SortTableHeader) tcm.getColumn(vc).getHeaderRenderer();
            // An open editor is committed first so its value reaches the model before rows are
            // reordered.
            if(table.isEditing()) 
            	table.getCellEditor().stopCellEditing();
            // ignore clicks made while resizing a column
            if (((JComponent) e.getSource()).getCursor() != Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR)) {
            	String columnName = table.getModel().getColumnName(mc);
	            //------------------------------------show the wait cursor----------------------------------------------------------
	            boolean sortAscending = true;
	            table.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	            if(previousHeaderRendererColNames != null && columnName.equals(previousHeaderRendererColNames)) {
	                // The direction is read back from the header icon, not stored here, so it
	                // stays tied to what the user sees.
	                sortAscending = !sortedHeader.isAscending();
	                sortedHeader.setAscending(sortAscending);
	            } else {
	                sortAscending = true;
	                reset(table);
	                if (sortedHeader == null) {
	                    // A column without a SortTableHeader renderer gets one here so the arrow
	                    // can be shown.
	                    sortedHeader = new SortTableHeader();
	                    tcm.getColumn(vc).setHeaderRenderer(sortedHeader);
	                }
	                sortedHeader.setAscending(sortAscending);
	                previousHeaderRendererColNames = columnName;
	            }
	            int row = table.getSelectedRow();
	            Object selectedObjFirstColumn = null;
	            if(row != -1) {
	                 // The first-column value of the selected row is kept so that row can be found
	                 // again after the sort moves it.
	                 selectedObjFirstColumn = table.getValueAt(row, 0);
	            }
	            
	            sorter.sort(mc, sortedHeader.isAscending());
	            if (row != -1) {
	                if (selectedObjFirstColumn != null) {
	                    for(int i = 0; i < table.getRowCount(); i++) {
	                        // Matching is by reference, not equals; if no row holds the same
	                        // object, row keeps its old index and that position is selected.
	                        if (table.getValueAt(i, 0) == selectedObjFirstColumn) {
	                            row = i;
	                        }
	                    }
	                    table.getSelectionModel().clearSelection();
	                    table.getSelectionModel().setSelectionInterval(row, row);
	                }
	            }
	
	            if (row != -1) {
	                // columnAtPoint at the visible rectangle's corner gives the leftmost visible
	                // column, so scrolling to the row leaves the horizontal position as it was.
	                int beginVisibleRow = table.columnAtPoint(table.getVisibleRect().getLocation());
	                Rectangle rect = table.getCellRect(row, beginVisibleRow, false);
	                if (rect != null) {
	                    table.scrollRectToVisible(rect);
	                }
	            }
	            
	            table.getTableHeader().resizeAndRepaint();
	            table.repaint(table.getVisibleRect());
	            //---------------------------------------restore the default cursor--------------------------------------------------
	            table.setCursor(Cursor.getDefaultCursor());
        }
    }
    
    public void reset(JTable table) {
        try {
            // JTable.getColumn throws IllegalArgumentException when no column has this identifier,
            // including when nothing has been sorted yet; that case is ignored.
            TableColumn  column = table.getColumn(previousHeaderRendererColNames);
	        	if(column != null) {
		            column.setHeaderRenderer(new SortTableHeader());
		            table.getTableHeader().resizeAndRepaint();
		        }
	        } catch(IllegalArgumentException e) {
	        	
	        }
    }
 
    public String getCurrSortedColumn() {
        return previousHeaderRendererColNames;
    }
    
    public void setCurrSortedColumn(String currSortedColumn) {
    	this.previousHeaderRendererColNames = currSortedColumn;
    }
}
