/*
 * DefaultTableModel for the template screen that returns false from isCellEditable for every row
 * and column, so no cell can be typed into.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.table.DefaultTableModel;

class ADSLProfileTemplate_Screen_readOnlyTableModel extends DefaultTableModel {

     ADSLProfileTemplate_Screen_readOnlyTableModel(final ADSLProfileTemplate_Screen screen) {
     
     this.screen = screen;
     
          
     
    }
         private final ADSLProfileTemplate_Screen screen;
        	    
     public boolean isCellEditable(int row, int column) {
       return false;
     }
    
}
