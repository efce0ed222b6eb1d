package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Panel listing xDSL profiles in several tables that share one set of Refresh, Add, Modify, Delete
 * and Details buttons. A double-click on a row opens that table's profile dialog read-only.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    private int actionType = 1;
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton detailsBtn = new JButton();

    JTable jTable2 = new JTable();
    JTable jTable3 = new JTable();

    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;
    JDialog profileDlg6 = null;

    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

    JTable jTable4 = new JTable();
    JTable jTable5 = new JTable();
    JTable jTable6 = new JTable();

    public void jTable2_mouseClicked(MouseEvent e) {
        // getSelectedRow returns -1 when no row is selected. The buttons are shared by all tables,
        // so the last table clicked decides their state.
        if (jTable2.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        // Two or more clicks count as a double-click, so a triple-click opens the dialog as well.
        // A disabled table never opens it.
        if (e.getClickCount() >= 2 && jTable2.isEnabled()) {
            // Value 2 is set on every double-click. The default is 1, so the later dialog handling
            // sees the view path rather than the default.
            actionType = 2;
            // Read-only setup: OK is hidden, Cancel becomes Close and the key field is locked.
            // Nothing here restores them, so other paths must reset them before editing.
            profilePanel1.okBtn.setVisible(false);
            profilePanel1.cancelBtn.setText("Close");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);
            // The load starts on its own thread before setVisible, because setVisible on a modal
            // dialog blocks until the dialog closes. Loading afterwards would leave the dialog
            // empty while it is open.
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg1();
                }
            }).start();
            profileDlg1.setVisible(true);
        }
    }

    public void jTable3_mouseClicked(MouseEvent e) {
        if (jTable3.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2 && jTable3.isEnabled()) {
            actionType = 2;
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg2();
                }
            }).start();
            profileDlg2.setVisible(true);
        }
    }

    public void jTable4_mouseClicked(MouseEvent e) {
        if (jTable4.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        // Runs on every click, single clicks included, before the double-click check.
        initTableHeader(false);
        if (e.getClickCount() >= 2 && jTable4.isEnabled()) {
            actionType = 2;
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg3();
                }
            }).start();
            profileDlg3.setVisible(true);
        }
    }

    public void jTable5_mouseClicked(MouseEvent e) {
        if (jTable5.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2 && jTable5.isEnabled()) {
            actionType = 2;
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            // This dialog has no key text field to lock. The spinner is disabled instead.
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            new Thread(new Runnable() {
                public void run() {
                    refreshdlg4();
                }
            }).start();
            profileDlg4.setVisible(true);
        }
    }

    /**
     * Enter on a focused button clicks it, but only while it is enabled. doClick fires the
     * button's action listeners as a mouse click would.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (refreshBtn.isEnabled())
                refreshBtn.doClick();
    }

    void addBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (addBtn.isEnabled())
                addBtn.doClick();
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (modifyBtn.isEnabled())
                modifyBtn.doClick();
    }

    void deleteBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (deleteBtn.isEnabled())
                deleteBtn.doClick();
    }

    void detailsBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            if (detailsBtn.isEnabled())
                detailsBtn.doClick();
    }

    public void jTable6_mouseClicked(MouseEvent e) {
        if (jTable6.getSelectedRow() != -1) {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        } else {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if (e.getClickCount() >= 2 && jTable6.isEnabled()) {
            actionType = 2;
            profilePanel6.okBtn.setVisible(false);
            profilePanel6.cancelBtn.setText("Close");
            profilePanel6.jTextField1.setEditable(false);
            profileDlg6.setTitle("ADSL Traffic Policing Profile");
            UIUtil.centerWindow(profileDlg6);
            new Thread(new Runnable() {
                public void run() {
                    // Dialog 6 is filled by refreshdlg5. The method numbers don't follow the table
                    // and dialog numbers.
                    refreshdlg5();
                }
            }).start();
            profileDlg6.setVisible(true);
        }
    }
}
