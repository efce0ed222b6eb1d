package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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

// VLAN profile list screen: export, tab switching, table row clicks, commit,
// and keyboard activation of the buttons.
public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    Properties props = null;
    /**
     * One ParameterObject is created per screen and reused for every commit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;

    // 1 = add, 2 = details
    private int actionType = 1;
    /**
     * Holds the query target chosen by the selected tab: 2, 3 or 4. It starts at 2, the value tab
     * 0 maps to.
     */
    private int panel = 2;

    JTabbedPane jTabbedPane1 = new JTabbedPane();

    JButton exportBtn = new JButton();

    JButton templateBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton detailsBtn = new JButton();

    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();
    SortTable jTable3 = new SortTable();
    SortTable jTable4 = new SortTable();
    SortTable jTable5 = new SortTable();

    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;

    /**
     * One panel instance per profile type is reused across dialog openings, so the read-only
     * settings applied on double click persist on that panel.
     */
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();


    JButton commitBtn = new JButton();

    public void exportBtn_actionPerformed(ActionEvent e)
    {

        ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        Vector title = new Vector();
        Vector total = new Vector();

        // Tab indices are not in table order: tab 0 exports jTable3, tab 1 jTable5 and tab 2
        // jTable4. Any other tab index sets no header or data, yet the dialog is still shown.
        if (jTabbedPane1.getSelectedIndex() == 0)
        {
            dlg.addExportHeader("Title", "IP Traffic Profile List");
            dlg.addDefaultExportHeader(props);

            DefaultTableModel defaultTableModel = (DefaultTableModel) jTable3
                    .getModel();
            Vector data = defaultTableModel.getDataVector();
            for (int i = 0; i < defaultTableModel.getColumnCount(); i++)
            {
                title.add(defaultTableModel.getColumnName(i));
            }
            // The header row goes in at index 0 and each data row at i + 1, so a model with 3 rows
            // yields a 4-element export vector. An empty table exports only the column names.
            total.add(0, title);
            for (int i = 0; i < data.size(); i++)
            {
                // Row vectors are added by reference from the model's data vector, so the export
                // reflects the table's current contents.
                total.add(i + 1, data.get(i));
            }
            dlg.setExportData(total);
        }
        else if (jTabbedPane1.getSelectedIndex() == 2)
        {
            dlg.addExportHeader("Title", "Multicast Service Profile List");
            dlg.addDefaultExportHeader(props);

            DefaultTableModel defaultTableModel = (DefaultTableModel) jTable4
                    .getModel();
            Vector data = defaultTableModel.getDataVector();
            for (int i = 0; i < defaultTableModel.getColumnCount(); i++)
            {
                title.add(defaultTableModel.getColumnName(i));
            }
            total.add(0, title);
            for (int i = 0; i < data.size(); i++)
            {
                total.add(i + 1, data.get(i));
            }
            dlg.setExportData(total);
        }
        else if (jTabbedPane1.getSelectedIndex() == 1)
        {
            dlg.addExportHeader("Title", "Multicast Channel Profile List");
            dlg.addDefaultExportHeader(props);

            DefaultTableModel defaultTableModel = (DefaultTableModel) jTable5
                    .getModel();
            Vector data = defaultTableModel.getDataVector();
            for (int i = 0; i < defaultTableModel.getColumnCount(); i++)
            {
                title.add(defaultTableModel.getColumnName(i));
            }
            total.add(0, title);
            for (int i = 0; i < data.size(); i++)
            {
                total.add(i + 1, data.get(i));
            }
            dlg.setExportData(total);
        }


        dlg.setVisible(true);
    }

    public void jTabbedPane1_stateChanged(ChangeEvent e)
    {
        // A tab change clears any row selection context, so the row-dependent buttons are disabled
        // until a row on the new tab is clicked.
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);

        // Tab index 0 maps to panel 2, index 1 to panel 4 and index 2 to panel 3, matching the
        // table each tab exports. When the panel already holds that value the branch is skipped,
        // but the query thread still starts, so switching back to a tab always triggers a requery.
        if (jTabbedPane1.getSelectedIndex() == 0 && panel != 0)
        {
            panel = 2;
        }
        else if (jTabbedPane1.getSelectedIndex() == 2 && panel != 3)
        {
            panel = 3;
        }
        else if (jTabbedPane1.getSelectedIndex() == 1 && panel != 4)
        {
            panel = 4;
        }

        startQueryThread();
    }

    public void jTable1_mouseClicked(MouseEvent e)
    {
        int selectedRow = jTable1.getSelectedRow();
        // getSelectedRow returns -1 when nothing is selected, which disables the buttons that need
        // a row.
        if (selectedRow != -1)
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

        // A double click opens the profile dialog read-only: OK is hidden, Cancel becomes Close,
        // and the name field cannot be edited.
        if (e.getClickCount() >= 2)
        {
            // actionType 2 marks the dialog as showing details rather than adding.
            actionType = 2;
            profilePanel0.okBtn.setVisible(false);
            profilePanel0.cancelBtn.setText("Close");
            profilePanel0.profileNameTF.setEditable(false);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);

            (new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg0();
                }
            })).start();

            // This runs after the loader thread starts, so the dialog may appear before its fields
            // are filled.
            profileDlg0.setVisible(true);
        }
    }

    public void jTable2_mouseClicked(MouseEvent e)
    {
        int selectedRow = jTable2.getSelectedRow();
        if (selectedRow != -1)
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

        if (e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel1.okBtn.setVisible(false);
            profilePanel1.cancelBtn.setText("Close");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);

            (new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg1();
                }
            })).start();

            profileDlg1.setVisible(true);
        }
    }

    public void jTable3_mouseClicked(MouseEvent e)
    {
        int selectedRow = jTable3.getSelectedRow();
        if (selectedRow != -1)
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

        if (e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            (new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg2();
                }
            })).start();

            profileDlg2.setVisible(true);
        }
    }

    public void jTable4_mouseClicked(MouseEvent e)
    {
        int selectedRow = jTable4.getSelectedRow();
        if (selectedRow != -1)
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

        if (e.getClickCount() >= 2)
        {
            // Double-clicking a multicast service row resets the channel table's header and
            // empties it before reloading through refreshtable4, so the channel rows shown belong
            // to this profile only.
            initTableHeader(false);
            actionType = 2;
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            (new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg3();
                }
            })).start();

            profileDlg3.setVisible(true);
        }
    }

    public void jTable5_mouseClicked(MouseEvent e)
    {
        int selectedRow = jTable5.getSelectedRow();
        if (selectedRow != -1)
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

        if (e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            // This profile locks a spinner instead of a name text field in read-only mode.
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);

            (new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg4();
                }
            })).start();

            profileDlg4.setVisible(true);
        }
    }

    /**
     * A new commit dialog is built for each click and destroyed right after commit returns, so no
     * dialog state carries over between commits.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
        // The shared parameter object is passed in before commit, so the dialog sees the same po
        // this screen holds.
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    /**
     * Enter on a focused button clicks it only when the button is enabled, so keyboard use cannot
     * trigger an action that mouse use could not.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    void addBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
            addBtn.doClick();
    }

    void modifyBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
            modifyBtn.doClick();
    }

    void deleteBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
            deleteBtn.doClick();
    }

    void detailsBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled())
            detailsBtn.doClick();
    }

    void templateBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && templateBtn.isEnabled())
            templateBtn.doClick();
    }

    void commitBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
            commitBtn.doClick();
    }

    void exportBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
            exportBtn.doClick();
    }
}
