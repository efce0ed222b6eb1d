package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.table.DefaultTableModel;

/**
 * VC-to-VLAN configuration screen. Holds the action handlers for the ACL dialog,
 * commit, the IP range add/modify/delete flow, and the Enter key handlers for the buttons.
 */
public class VCtoVLAN_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    Properties props = null;
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    JDialog aclDlg = null;
    SortTable jTable1 = new SortTable();
    MultiColorTable jTable2 = new MultiColorTable();
    JButton exportBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton showBtn = new JButton();
    JPanel cfgPanel = new JPanel();
    JButton cancelBtn = new JButton();
    JButton okCfgBtn = new JButton();
    JDialog ipaDlg = null;
    JButton refreshBtn = new JButton();
    JButton jButton3 = new JButton();
    JButton testBtn = new JButton();
    JButton jButton6 = new JButton();
    JButton oamTestBtn = new JButton();
    JButton aclBtn = new JButton();
    JButton commitBtn = new JButton();
    JComboBox jComboBox4 = new JComboBox<>();
    JSpinner jSpinner2 = new NumberJSpinner(1, 1, 64, 1, "IP Limit");
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JButton jButton2 = new JButton();
    JButton jButton5 = new JButton();
    JButton jButton7 = new JButton();
    CustomIPAddressField customIPAddressField = new CustomIPAddressField();
    NumberJSpinner jSpinner3 = new NumberJSpinner(1, 1, 64, 1, "");
    private String mdifyOradd = "";

    /**
     * acl Event Handler.
     *
     * @param e
     *            ActionEvent
     */
    public void aclBtn_actionPerformed(ActionEvent e) {
        aclDlg.getContentPane().removeAll();
        // A row must be selected. getSelectedRow returns -1 with no selection, and the getValueAt
        // calls below depend on a valid index.
        int index = this.jTable1.getSelectedRow();
        String ports = this.jTable1.getValueAt(index, 1).toString();
        // The port text from column 1 is prefixed with "1-" before being turned into an interface
        // index.
        String ifIndex = IfIndex.S_S_PtoIfIndex("1" + "-" + ports);
        String intfName = this.jTable1.getValueAt(index, 2).toString();
        String vcGrp = this.jTable1.getValueAt(index, 3).toString();
        // Column 5 is read but not kept. toString still requires the cell to be non-null.
        this.jTable1.getValueAt(index, 5).toString();
        // The ACL panel gets a fresh child dialog parented to the window that holds aclDlg. aclDlg
        // itself is reused and emptied on each open.
        final ACL acl = new ACL(ifIndex, intfName, vcGrp, new JDialog((JDialog) UIUtil.getWindow(aclDlg)));

        // Cancel hides the shared dialog and releases this ACL instance, so the next open builds a
        // new one.
        acl.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                aclDlg.setVisible(false);
                acl.destroy();
            }
        });
        // Properties and applet must be set before the panel joins the dialog, so that its
        // initialisation sees them.
        acl.setProperties(props);
        acl.customInit(applet);
        aclDlg.getContentPane().add(acl);
        aclDlg.pack();
        aclDlg.setTitle("Access Control List");
        UIUtil.centerWindow(aclDlg);
        aclDlg.setVisible(true);
    }

    /**
     * commit Event Handler.
     *
     * @param e
     *            ActionEvent
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        // The commit uses the screen's single shared ParameterObject. The dialog is released
        // straight after commit returns.
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);

        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    /**
     * Enables or disables the IP range controls for the selected combo box entry.
     *
     * @param e
     *            ActionEvent
     */
    public void jComboBox4_actionPerformed(ActionEvent e) {
        // Index 0: the net result is that the spinner, the add, modify and delete buttons and the
        // range table are disabled, while the radio buttons are left enabled.
        if (jComboBox4.getSelectedIndex() == 0) {
            jSpinner2.setEnabled(true);
            jButton5.setEnabled(true);
            jRadioButton4.setEnabled(true);
            jRadioButton5.setEnabled(true);

            jSpinner2.setEnabled(false);
            jButton2.setEnabled(false);
            jButton5.setEnabled(false);
            jButton7.setEnabled(false);
            jTable2.clearSelection();
            jTable2.setEnabled(false);

        } else if (jComboBox4.getSelectedIndex() == 1 || jComboBox4.getSelectedIndex() == 2) {
            jSpinner2.setEnabled(true);
            jButton5.setEnabled(true);
            jRadioButton4.setEnabled(true);
            jRadioButton5.setEnabled(true);

            jButton2.setEnabled(false);
            jButton5.setEnabled(false);
            jButton7.setEnabled(false);
            jTable2.clearSelection();
            jTable2.setEnabled(false);
        } else if (jComboBox4.getSelectedIndex() == 3 || jComboBox4.getSelectedIndex() == 4) {
            jSpinner2.setEnabled(true);
            jButton2.setEnabled(false);
            jButton5.setEnabled(true);
            jButton7.setEnabled(false);
            jSpinner2.setEnabled(false);
            if (jTable2.getRowCount() > 0) {
                jRadioButton4.setEnabled(true);
                jRadioButton5.setEnabled(true);
            } else {
                jRadioButton4.setEnabled(false);
                jRadioButton5.setEnabled(false);
                jRadioButton5.setSelected(true);
            }
            jTable2.clearSelection();
            jTable2.setEnabled(true);

        }

    }

    /**
     * refreshBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        // Enter triggers the button only while it is enabled. A disabled button ignores the key,
        // just as it ignores a mouse click.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    /**
     * addBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void addBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (addBtn.isEnabled()) {
                addBtn.doClick();
            }
        }
    }

    /**
     * modifyBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void modifyBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (modifyBtn.isEnabled()) {
                modifyBtn.doClick();
            }
        }
    }

    /**
     * deleteBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void deleteBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (deleteBtn.isEnabled()) {
                deleteBtn.doClick();
            }
        }
    }

    /**
     * showBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void showBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (showBtn.isEnabled()) {
                showBtn.doClick();
            }
        }
    }

    /**
     * aclBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void aclBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (aclBtn.isEnabled()) {
                aclBtn.doClick();
            }
        }
    }

    /**
     * oamTestBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void oamTestBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (oamTestBtn.isEnabled()) {
                oamTestBtn.doClick();
            }
        }
    }

    /**
     * commitBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void commitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (commitBtn.isEnabled()) {
                commitBtn.doClick();
            }
        }
    }

    /**
     * exportBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (exportBtn.isEnabled()) {
                exportBtn.doClick();
            }
        }
    }

    /**
     * okCfgBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void okCfgBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (okCfgBtn.isEnabled()) {
                okCfgBtn.doClick();
            }
        }
    }

    /**
     * cancelBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void cancelBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (cancelBtn.isEnabled()) {
                cancelBtn.doClick();
            }
        }
    }

    /**
     * jButton3 KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void jButton3_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jButton3.isEnabled()) {
                jButton3.doClick();
            }
        }
    }

    /**
     * testBtn KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void testBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (testBtn.isEnabled()) {
                testBtn.doClick();
            }
        }
    }

    /**
     * jButton6 KeyReleased event Handler using for confirming by pressing 'Enter' key.
     *
     * @param e
     *            KeyEvent
     */
    void jButton6_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jButton6.isEnabled()) {
                jButton6.doClick();
            }
        }
    }

    /**
     * jButton8 Event Handler: confirms the IP range dialog, rejecting ranges that
     * overlap existing entries or the device's own addresses.
     *
     * @param e
     *            ActionEvent
     */
    public void jButton8_actionPerformed(ActionEvent e) {
        // Only a well-formed address reaches the overlap checks. Any other input shows an error
        // over the config panel and leaves the dialog open.
        if (customIPAddressField.isIpAddressValid()) {
            String[] oids = {
                    ".1.3.6.1.4.1.3646.1300.101.1.1.1.1.0",
                    ".1.3.6.1.4.1.3646.1300.101.1.1.1.4.0",
                    ".1.3.6.1.4.1.3646.1300.101.1.1.2.1.0"
            };

            SnmpVar[] datas = null;
            // The three device values are fetched once per confirm. The checks below index
            // datas[0..2], so the query must return at least three non-null entries.
            datas = (SnmpVar[]) miniDslamUtil.queryValues(oids, 2);
            String count = this.jSpinner3.getValue().toString();
            String ipAddress = this.customIPAddressField.getText();
            String[] data = new String[] { ipAddress, count };
            // Mode is set by the button that opened the dialog: "add" from jButton5, "modify" from
            // jButton2. It is cleared after a successful commit, so a second confirm without
            // reopening changes no rows.
            if (mdifyOradd == "add") {
                // runs at least once so an empty table still checks against the device addresses
                int i = 0;
                do {
                    String ipAddress2 = "";
                    int count2 = 1;
                    if (this.jTable2.getRowCount() == 0) {
                        ipAddress2 = "0.0.0.0";
                        count2 = 1;
                    } else {
                        ipAddress2 = this.jTable2.getValueAt(i, 0).toString();
                        count2 = Integer.parseInt(this.jTable2.getValueAt(i, 1).toString());
                    }
                    String hostNumber = ipAddress2.substring(0, ipAddress2.lastIndexOf("."));
                    int ipAddress3 = Integer.parseInt(ipAddress2.substring(ipAddress2.lastIndexOf(".") + 1, ipAddress2
                            .length()));
                    for (int j = ipAddress3; j < ipAddress3 + count2; j++) {
                        String tmpSubnet = hostNumber + "." + j;

                        int count1 = Integer.parseInt(jSpinner3.getValue().toString());
                        String ipAddress1 = this.customIPAddressField.getText();
                        String hostNumber1 = ipAddress1.substring(0, ipAddress1.lastIndexOf("."));
                        int ipAddress4 = Integer.parseInt(ipAddress1.substring(ipAddress1.lastIndexOf(".") + 1,
                                ipAddress1.length()));
                        for (int k = ipAddress4; k < ipAddress4 + count1; k++) {
                            String tmpSubne = hostNumber1 + "." + k;
                            // Matching is done on the dotted strings, so the device values must
                            // print in the same dotted form for a clash to be caught.
                            if (tmpSubne.equals(tmpSubnet) || tmpSubne.equals(datas[0].toString())
                                    || tmpSubne.equals(datas[1].toString()) || tmpSubne.equals(datas[2].toString())) {
                                // On the first clash the dialog stays open with its entries kept,
                                // and the table is left unchanged.
                                JOptionPane.showConfirmDialog(UIUtil.getWindow(ipaDlg), "IpAddress has exist!",
                                        "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                    i++;
                } while (i < this.jTable2.getRowCount());
                ((DefaultTableModel) this.jTable2.getModel()).addRow(data);
                mdifyOradd = "";
            }
            if (mdifyOradd == "modify") {
                int i = 0;
                // Same overlap scan as for add, with the selected row excluded, so an entry may
                // keep or overlap its own previous range.
                do {
                    String ipAddress2 = "";
                    int count2 = 1;
                    if (this.jTable2.getRowCount() == 0) {
                        ipAddress2 = "0.0.0.0";
                        count2 = 1;
                    } else {
                        ipAddress2 = this.jTable2.getValueAt(i, 0).toString();
                        count2 = Integer.parseInt(this.jTable2.getValueAt(i, 1).toString());
                    }
                    String hostNumber = ipAddress2.substring(0, ipAddress2.lastIndexOf("."));
                    int ipAddress3 = Integer.parseInt(ipAddress2.substring(ipAddress2.lastIndexOf(".") + 1, ipAddress2
                            .length()));
                    for (int j = ipAddress3; j < ipAddress3 + count2; j++) {
                        String tmpSubnet = hostNumber + "." + j;

                        int count1 = Integer.parseInt(jSpinner3.getValue().toString());
                        String ipAddress1 = this.customIPAddressField.getText();
                        String hostNumber1 = ipAddress1.substring(0, ipAddress1.lastIndexOf("."));
                        int ipAddress4 = Integer.parseInt(ipAddress1.substring(ipAddress1.lastIndexOf(".") + 1,
                                ipAddress1.length()));
                        for (int k = ipAddress4; k < ipAddress4 + count1; k++) {
                            String tmpSubne = hostNumber1 + "." + k;
                            // The exclusion also skips the device address check while the selected
                            // row is being scanned. For any other row, a device address clash
                            // still rejects the change.
                            if ((tmpSubne.equals(tmpSubnet) || tmpSubne.equals(datas[0].toString())
                                    || tmpSubne.equals(datas[1].toString()) || tmpSubne.equals(datas[2].toString()))
                                    && i != jTable2.getSelectedRow()) {
                                JOptionPane.showConfirmDialog(UIUtil.getWindow(ipaDlg), "IpAddress has exesit!",
                                        "VC to VLAN", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                    i++;
                } while (i < this.jTable2.getRowCount());
                ((DefaultTableModel) jTable2.getModel()).removeRow(jTable2.getSelectedRow());
                ((DefaultTableModel) this.jTable2.getModel()).addRow(data);
                mdifyOradd = "";
            }
            ipaDlg.dispose();

            // The two radio buttons are usable only while the table has ranges. With none,
            // jRadioButton5 is forced on as the only meaningful choice.
            if (this.jTable2.getRowCount() > 0) {
                jRadioButton4.setEnabled(true);
                jRadioButton5.setEnabled(true);
            } else {
                jRadioButton4.setEnabled(false);
                jRadioButton5.setEnabled(false);
                jRadioButton5.setSelected(true);
            }
        } else {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this.cfgPanel), "Invalid IpAddress!", "VC to VLAN",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
            setNormalCursor();
            return;
        }
    }

    /**
     * Closes the IP range dialog.
     *
     * @param e
     *            ActionEvent
     */
    public void jButton9_actionPerformed(ActionEvent e) {
        ipaDlg.dispose();
    }

    /**
     * Opens the IP range dialog to add an entry.
     *
     * @param e
     *            ActionEvent
     */
    public void jButton5_actionPerformed(ActionEvent e) {
        // At most eight ranges are allowed. The limit is checked before the dialog opens, so the
        // confirm handler never sees a ninth add.
        if (this.jTable2.getRowCount() >= 8) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
                    "you can config for no more than eight items!", "VC to VLAN", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE, null);
            setNormalCursor();
            return;
        }
        mdifyOradd = "add";

        this.jSpinner3.setValue(new Integer(1));
        this.customIPAddressField.setText("0.0.0.0");
        this.ipaDlg.setTitle("IP Address Range");
        UIUtil.centerWindow(ipaDlg);
        ipaDlg.setVisible(true);
    }

    /**
     * Deletes the selected IP range entry.
     *
     * @param e
     *            ActionEvent
     */
    public void jButton7_actionPerformed(ActionEvent e) {
        ((DefaultTableModel) this.jTable2.getModel()).removeRow(this.jTable2.getSelectedRow());
        if (this.jTable2.getRowCount() > 0) {
            jRadioButton4.setEnabled(true);
            jRadioButton5.setEnabled(true);
        } else {
            jRadioButton4.setEnabled(false);
            jRadioButton5.setEnabled(false);
            jRadioButton5.setSelected(true);
        }
        if (this.jTable2.getSelectedRow() > 0) {
            this.jButton2.setEnabled(true);
            this.jButton7.setEnabled(true);
        } else {
            this.jButton2.setEnabled(false);
            this.jButton7.setEnabled(false);
        }
    }

    /**
     * Opens the IP range dialog to modify the selected entry.
     *
     * @param e
     *            ActionEvent
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        // The mode is set even when no row is selected. In that case the dialog is not opened, and
        // nothing else happens.
        mdifyOradd = "modify";
        if (this.jTable2.getSelectedRowCount() > 0) {
            // The spinner and address field are preloaded from the selected row, columns 1 and 0,
            // so that confirming unchanged values passes the self-excluded check.
            this.jSpinner3.setValue(new Integer(this.jTable2.getValueAt(this.jTable2.getSelectedRow(), 1).toString()));
            this.customIPAddressField.setText("" + this.jTable2.getValueAt(this.jTable2.getSelectedRow(), 0));
            this.ipaDlg.setTitle("IP Address Range");
            UIUtil.centerWindow(ipaDlg);
            ipaDlg.setVisible(true);
        } else {
            setNormalCursor();
            return;
        }
    }

    public void jRadioButton5_actionPerformed(ActionEvent e) {
    }

    /**
     * Forwards key releases on oamTestBtn to the screen's Enter handler.
     */
    static class VCtoVLAN_Screen_oamTestBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_oamTestBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.oamTestBtn_keyReleased(e);
        }

    }

    static class VCtoVLAN_Screen_aclBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_aclBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.aclBtn_keyReleased(e);
        }

    }

    static class VCtoVLAN_Screen_commitBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_commitBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.commitBtn_keyReleased(e);
        }

    }

    static class VCtoVLAN_Screen_exportBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_exportBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.exportBtn_keyReleased(e);
        }

    }

    static class VCtoVLAN_Screen_okCfgBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_okCfgBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.okCfgBtn_keyReleased(e);
        }

    }

    static class VCtoVLAN_Screen_cancelBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_cancelBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.cancelBtn_keyReleased(e);
        }

    }

    static class VCtoVLAN_Screen_jButton3_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_jButton3_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.jButton3_keyReleased(e);
        }

    }

    static class VCtoVLAN_Screen_testBtn_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_testBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.testBtn_keyReleased(e);
        }

    }

    static class VCtoVLAN_Screen_jButton6_keyAdapter extends KeyAdapter {

        VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen outer;

        VCtoVLAN_Screen_jButton6_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
            this.outer = screen;
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.jButton6_keyReleased(e);
        }

    }
}
