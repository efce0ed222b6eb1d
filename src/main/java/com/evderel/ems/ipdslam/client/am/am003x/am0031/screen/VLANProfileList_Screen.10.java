package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    Properties props = null;
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private int actionType = 1;
    private int panel = 2;

    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton detailsBtn = new JButton();

    SortTable jTable1 = new SortTable(); //xDSL Line Profile list
    SortTable jTable2 = new SortTable(); //xDSL PM Threshold Profile list
    SortTable jTable3 = new SortTable(); //IP Traffic Profile list
    SortTable jTable4 = new SortTable(); //Multicast Service Profile list
    SortTable jTable5 = new SortTable(); //Multicast Channel Profile list

    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    // multicast channel profile
    JDialog profileDlg4 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();

    JButton commitBtn = new JButton();

    public void exportBtn_actionPerformed(ActionEvent e)
    {
        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        Vector sheetData = new Vector();

        Vector columnName = null;

        // Tab indexes and tables do not line up by number: tab 0 exports jTable3, tab 2 exports
        // jTable4 and tab 1 exports jTable5. Keep this mapping in step with
        // jTabbedPane1_stateChanged if tabs are added or reordered.
        if(jTabbedPane1.getSelectedIndex() == 0)
        {
            exportDlg.addExportHeader("Title", "IP Traffic Profile List");
            exportDlg.addDefaultExportHeader(props);
            DefaultTableModel dm = (DefaultTableModel)jTable3.getModel();
            Vector data = dm.getDataVector();
            columnName = new Vector();
            for(int column=0;column<dm.getColumnCount();column++)
            {
                columnName.add(dm.getColumnName(column));
            }
            // Row 0 of the export sheet is always the column header row, so each data row is
            // shifted down by one (table row 0 becomes sheet row 1).
            sheetData.add(0,columnName);
            for(int row=0;row<data.size();row++)
            {
                // The table's own row vectors are added, not copies, so the sheet shares rows with
                // the model while the dialog is open.
                sheetData.add(row+1,data.get(row));
            }

            exportDlg.setExportData(sheetData);
        }
        else if(jTabbedPane1.getSelectedIndex() == 2)
        {
            exportDlg.addExportHeader("Title", "Multicast Service Profile List");
            exportDlg.addDefaultExportHeader(props);
            DefaultTableModel dm = (DefaultTableModel)jTable4.getModel();
            Vector data = dm.getDataVector();
            columnName = new Vector();
            for(int column=0;column<dm.getColumnCount();column++)
            {
                columnName.add(dm.getColumnName(column));
            }
            sheetData.add(0,columnName);
            for(int row=0;row<data.size();row++)
            {
                sheetData.add(row+1,data.get(row));
            }

            exportDlg.setExportData(sheetData);
        }
        else if(jTabbedPane1.getSelectedIndex() == 1)
        {
            exportDlg.addExportHeader("Title", "Multicast Channel Profile List");
            exportDlg.addDefaultExportHeader(props);
            DefaultTableModel dm = (DefaultTableModel)jTable5.getModel();
            Vector data = dm.getDataVector();
            columnName = new Vector();
            for(int column=0;column<dm.getColumnCount();column++)
            {
                columnName.add(dm.getColumnName(column));
            }
            sheetData.add(0,columnName);
            for(int row=0;row<data.size();row++)
            {
                sheetData.add(row+1,data.get(row));
            }

            exportDlg.setExportData(sheetData);
        }

        // Any other tab index adds no header or data, yet the dialog is still shown.
        exportDlg.setVisible(true);
    }


    /**
     * Switching tabs clears the row-based buttons because the new table has no selection yet, then
     * reloads the list in the background.
     */
    public void jTabbedPane1_stateChanged(ChangeEvent e)
    {
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        if(jTabbedPane1.getSelectedIndex() == 0)
        {
            // Tab 0 sets panel to 2, matching profilePanel2 and the IP Traffic table, not panel 0;
            // the inner checks only skip a write of the same value.
            if(panel != 0)
                panel = 2;
        }
        else if(jTabbedPane1.getSelectedIndex() == 2)
        {
            if(panel != 3)
                panel = 3;
        }
        else if(jTabbedPane1.getSelectedIndex() == 1)
        {
            if(panel != 4)
                panel = 4;
        }
        // The reload runs on every tab change, even when the same panel value was already set.
        startQueryThread();
    }

    /**
     * Details, delete and modify are enabled only while the table has a selected row;
     * getSelectedRow returns -1 when none is selected.
     */
    public void jTable1_mouseClicked(MouseEvent e)
    {
        if(jTable1.getSelectedRow() != -1)
        {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else
        {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }

        // A double click opens the profile in view-only mode: actionType 2, no OK button, Cancel
        // relabelled Close and the name field locked.
        if(e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel0.okBtn.setVisible(false);
            profilePanel0.cancelBtn.setText("Close");
            profilePanel0.profileNameTF.setEditable(false);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            // The dialog data is loaded on a separate thread before setVisible, because a modal
            // dialog's setVisible would block the event thread until it is closed.
            new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg0();
                }
            }).start();
            profileDlg0.setVisible(true);
        }
    }

    public void jTable2_mouseClicked(MouseEvent e)
    {
        if(jTable2.getSelectedRow() != -1)
        {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else
        {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }

        if(e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel1.okBtn.setVisible(false);
            profilePanel1.cancelBtn.setText("Close");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);
            new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg1();
                }
            }).start();
            profileDlg1.setVisible(true);
        }
    }

    public void jTable3_mouseClicked(MouseEvent e)
    {
        if(jTable3.getSelectedRow() != -1)
        {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else
        {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }

        if(e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        }
    }


    public void jTable4_mouseClicked(MouseEvent e)
    {
        if(jTable4.getSelectedRow() != -1)
        {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else
        {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }

        if(e.getClickCount() >= 2)
        {
        	// Unlike the other tables, opening a multicast service profile resets jTable5's header
        	// and clears its rows on the event thread before reloading it, so the dialog does not
        	// show channels left over from an earlier profile.
        	initTableHeader(false);
            actionType = 2;
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
        	refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        }
    }

    public void jTable5_mouseClicked(MouseEvent e)
    {
        if(jTable5.getSelectedRow() != -1)
        {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else
        {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }

        if(e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            // The channel dialog locks its spinner instead of a text field, as the key field for
            // the view-only mode.
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
    }


    /**
     * Commit uses the shared ParameterObject po; the dialog is released once commit returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog commit = new CommitDialog(UIUtil.getFrame(this), applet);
        commit.setParameterObject(po);
        commit.commit();
        commit.destroy();
    }

    /**
     * These key handlers let Enter press a focused button, and only while it is enabled, so a
     * disabled button cannot be triggered from the keyboard.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    void addBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
            addBtn.doClick();
    }

    void modifyBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
            modifyBtn.doClick();
    }

    void deleteBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
            deleteBtn.doClick();
    }

    void detailsBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled())
            detailsBtn.doClick();
    }

    void templateBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && templateBtn.isEnabled())
            templateBtn.doClick();
    }

    void commitBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
            commitBtn.doClick();
    }

    void exportBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
            exportBtn.doClick();
    }
}
