/*
 * Table model for the template screen where only column 0 is editable. That column reports
 * Boolean.class, so a JTable renders and edits it as a check box. Every other column is read-only
 * and keeps DefaultTableModel's column class.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.table.DefaultTableModel;

class ADSLProfileTemplate_Screen_booleanColumnTableModel extends DefaultTableModel {

     ADSLProfileTemplate_Screen_booleanColumnTableModel(final ADSLProfileTemplate_Screen screen) {
     
     this.screen = screen;
          
     
    }
      private final ADSLProfileTemplate_Screen screen;
           
      public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
          return true;
        }
        return false;
      }

      public Class getColumnClass(int columnIndex) {
        if(columnIndex == 0) {
          return Boolean.class;
        }
        return super.getColumnClass(columnIndex);
      } 
    
}
