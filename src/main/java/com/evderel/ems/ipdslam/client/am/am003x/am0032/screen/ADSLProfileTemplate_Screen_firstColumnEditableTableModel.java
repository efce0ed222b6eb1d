/*
 * Table model for the template screen that allows edits only in column 0. The switch sends every
 * other index to default and returns false, including negative or out-of-range indexes, because no
 * bounds check is made.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.table.DefaultTableModel;

class ADSLProfileTemplate_Screen_firstColumnEditableTableModel extends DefaultTableModel {

     ADSLProfileTemplate_Screen_firstColumnEditableTableModel(final ADSLProfileTemplate_Screen screen) {
     
     this.screen = screen;
     
          
     
    }
    
        private final ADSLProfileTemplate_Screen screen;
      
        public boolean isCellEditable(int rowIndex, int columnIndex) {
        switch (columnIndex) {
          case 0:
            return true;
          default:
            return false;
        }
      }

      
    

    
}
