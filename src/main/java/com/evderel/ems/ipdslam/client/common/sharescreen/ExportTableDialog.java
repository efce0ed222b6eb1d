package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.table.TableModel;

public class ExportTableDialog extends JDialog implements ExportEvent {
    TableModel tableModel = null;
    Export exportPanel = new Export(false);
    BorderLayout borderLayout1 = new BorderLayout();

    public ExportTableDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public ExportTableDialog() {
        this(null, "", false);
    }

    public static void main(String[] args) {
        ExportTableDialog exportTableDialog = new ExportTableDialog();
        exportTableDialog.pack();
        exportTableDialog.setSize(500, 200);
        exportTableDialog.setVisible(true);
    }

    private void jbInit() throws Exception {
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().add(exportPanel);
        exportPanel.setEventListener(this);
    }

    public void ok() {
    }

    public void cancel() {
        this.setVisible(false);
        this.dispose();
    }

    public void setTableData(TableModel data) {
        tableModel = data;
    }

}
