/*
 * Supplies the 14 row labels shown beside the ATUC table. Its size also sets that table's row
 * count, and the result handler fills the rows in exactly this order.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.AbstractListModel;

class AtucRowHeaderModel extends AbstractListModel {
    String[] headers = null;

    private final PortDSLCurrentPM2_Screen screen;

    AtucRowHeaderModel(PortDSLCurrentPM2_Screen screen) {
        this.screen = screen;
        headers = new String[] { "Time Elapsed(sec)", "LOSs(sec)", "ESs(sec)",
                "SESs(sec)", "UASs(sec)",
                "TxCells(sec)", "RxCells(sec)", "CVs",
                "Inits", "InitOKs", "TxBlks", "RxBlks",
                "CrtBlks", "UncrtBlks" };
    }

    public int getSize() {
        return headers.length;
    }

    public Object getElementAt(int index) {
        // An index outside 0 to 13 throws ArrayIndexOutOfBoundsException.
        return headers[index];
    }
}
