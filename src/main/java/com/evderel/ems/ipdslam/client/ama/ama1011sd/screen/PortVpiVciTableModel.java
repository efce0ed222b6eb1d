/*
 * Table model whose rows sort by three integer keys in turn: the digits after the fifth character
 * of column 0, then column 1, then column 2. Rows are handed to the ordering code as indexes, and
 * swap exchanges whole row vectors in place, so sorting reorders the model's own data. No cell is
 * editable.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.evderel.ems.ipdslam.client.common.sorttable.Sort;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

class PortVpiVciTableModel extends DefaultTableModel implements SortInterface{
    public PortVpiVciTableModel(String[] columnNames, int rowCount){
        super(columnNames,rowCount);
    }

    public Object elementAt (int index){
        return new Integer (index);
    }

    /**
     * Strict less-than: equal keys return false, and any cell that does not parse as an integer
     * throws NumberFormatException.
     */
    public boolean lt (Object a, Object b){
        String aPortName = getValueAt (((Integer) a).intValue (), 0).toString ();
        String bPortName = getValueAt (((Integer)b).intValue (), 0).toString ();
        int aValue,bValue;
        // Skips the first five characters, so a trailing 12 ranks after 3 numerically, not before
        // it as text would; a name of five characters or fewer throws.
        aValue = Integer.parseInt (aPortName.substring(5));
        bValue = Integer.parseInt (bPortName.substring(5));
        if (aValue > bValue)
            return false;
        else if (aValue < bValue)
            return true;
        aValue = Integer.parseInt(getValueAt (((Integer) a).intValue (), 1).toString());
        bValue = Integer.parseInt(getValueAt (((Integer) b).intValue (), 1).toString());
        if (aValue > bValue)
            return false;
        else if (aValue < bValue)
            return true;
        aValue = Integer.parseInt(getValueAt (((Integer) a).intValue (), 2).toString());
        bValue = Integer.parseInt(getValueAt (((Integer) b).intValue (), 2).toString());
        if (aValue > bValue)
            return false;
        else if (aValue < bValue)
            return true;
        return false;
    }
        public void sort(int column_no,boolean asc){

        }
        public void swap(int row1, int row2) {
            Vector dataVector = (Vector)getDataVector();
            Object value = dataVector.get(row1);
            dataVector.set(row1, dataVector.get(row2));
            dataVector.set(row2, value);
            // Two single-row events rather than one range, so the rows between row1 and row2 are
            // not reported as changed.
            fireTableRowsUpdated(row1,row1);
            fireTableRowsUpdated(row2,row2);
        }
        public synchronized int getRowCount(){
            return super.getRowCount();
        }
        public synchronized Object getValueAt(int row, int col){
            return super.getValueAt(row,col);
        }
        public void insertRow(int row, Vector rowData){
            super.insertRow(row,rowData);
        }
        public boolean isCellEditable(int row,int col){
            return false;
        }
        public synchronized void removeRow(int row){
            super.removeRow(row);
        }
        /**
         * Passes an inclusive last index, so an empty model gives 0 and -1.
         */
        public void sort(){
            Sort.quickSort(this,0,getRowCount() - 1); //SortPort
        }
    }
