/*
 * Shows a Swing panel that lists, adds, modifies and deletes multicast profiles kept in an SNMP
 * table on the device. Each profile is a name plus four start/end IP ranges. A background thread
 * (run) reads eight table columns through SNMPUtil and fills the JTable, and clicking a row copies
 * it into the editor fields below. The Add, Modify and Delete handlers check the editor fields,
 * build OIDs indexed by the name's length and encoded characters, and send them with
 * SNMPUtil.setValues. Buttons stay disabled and the cursor busy from a click until setResult
 * reports a failure or the query that follows a success ends.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.IpCheck;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Runnable supplies the body of the query thread, and ConfigResultListener receives the outcome of
 * the SNMP sets sent by the three edit handlers.
 */
public class MulticastProfile_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    /**
     * Holds the Properties last given to setProperties; the same values are also pushed into po.
     */
    Properties props = null;
    /**
     * Created once and never replaced, so setProperties updates the very instance that customInit
     * hands to miniDslamUtil.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used; init passes it to the SNMPUtil
     * constructor either way.
     */
    private Applet applet = null;
    /**
     * Null until init runs; every query in run and every set in the button handlers goes through
     * this one instance.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Points at the most recent thread from startQueryThread, which is the only one
     * stopQueryThread can interrupt.
     */
    private Thread queryThread = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1;
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton deleteBtn = new JButton();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Its model is replaced in initTable, so the table has no columns until customInit has run.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    /**
     * Odd-numbered fields are range starts (grid column 1) and even-numbered fields are range ends
     * (grid column 3); pairs 1-2, 3-4, 5-6 and 7-8 are groups 1 to 4 and match table columns 1 to
     * 8 in that order.
     */
    CustomIPAddressField customIPAddressField1 = new CustomIPAddressField();
    CustomIPAddressField customIPAddressField2 = new CustomIPAddressField();
    CustomIPAddressField customIPAddressField3 = new CustomIPAddressField();
    CustomIPAddressField customIPAddressField4 = new CustomIPAddressField();
    CustomIPAddressField customIPAddressField5 = new CustomIPAddressField();
    CustomIPAddressField customIPAddressField6 = new CustomIPAddressField();
    CustomIPAddressField customIPAddressField7 = new CustomIPAddressField();
    CustomIPAddressField customIPAddressField8 = new CustomIPAddressField();
    /**
     * Add and Modify take the profile name from this field, not from the table selection, so the
     * name can be typed or copied in by a row click.
     */
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Builds only the widgets; the table model and SNMP helper are set up later by customInit.
     */
    public MulticastProfile_Screen() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet so that init can later build SNMPUtil with it.
     */
    public MulticastProfile_Screen(Applet app) {
        this.applet = app;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone test frame: it shows the panel and then passes it to SNMPUtil.initForTest,
     * without calling customInit here.
     */
    public static void main(String args[]) {
        JFrame frame = new JFrame();
        frame.setSize(400, 360);
        MulticastProfile_Screen multicastProfileScreen =
            new MulticastProfile_Screen();
        frame.getContentPane().add(multicastProfileScreen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(multicastProfileScreen);
    }

    /**
     * Puts the table in the center and the buttons at the bottom, with the editor grid under the
     * table. In the grid, row 0 holds the name and rows 1 to 4 hold the groups; column 0 has
     * labels, column 1 starts, column 2 the "~" separators and column 3 ends.
     */
    private void jbInit() throws Exception {
        border1 =
                BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
                                                 new Color(148, 145, 140));
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        jPanel1.setBorder(null);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(borderLayout3);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout1);
        refreshBtn.setText("Refresh");
        // Each adapter is built with this panel and sends its event to the matching
        // *_actionPerformed method.
        refreshBtn.addActionListener(new
                                     MulticastProfile_Screen_refreshBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addActionListener(new
                                 MulticastProfile_Screen_addBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addActionListener(new
                                    MulticastProfile_Screen_modifyBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new
                                    MulticastProfile_Screen_deleteBtn_actionAdapter(this));
        jLabel1.setText("Profile Name:");
        jLabel2.setText("IP Group 1:");
        jLabel3.setText("IP Group 2:");
        jLabel4.setText("IP Group 3:");
        jLabel5.setText("IP Group 4:");
        jLabel6.setText("~");
        jLabel7.setText("~");
        jLabel8.setText("~");
        jLabel9.setText("~");
        jTextField1.setPreferredSize(new Dimension(200, 22));
        jTextField1.setText("");
        // The preferred height of 49 is offset by the ipady of -27 in the grid constraints below,
        // so each address field comes out about 22 pixels high, like the name field.
        customIPAddressField1.setPreferredSize(new Dimension(200, 49));
        customIPAddressField3.setPreferredSize(new Dimension(200, 49));
        customIPAddressField5.setPreferredSize(new Dimension(200, 49));
        customIPAddressField7.setPreferredSize(new Dimension(200, 49));
        customIPAddressField2.setPreferredSize(new Dimension(200, 49));
        customIPAddressField4.setPreferredSize(new Dimension(200, 49));
        customIPAddressField6.setPreferredSize(new Dimension(200, 49));
        customIPAddressField8.setPreferredSize(new Dimension(200, 49));
        // Clicks on the table reach jTable1_mouseClicked through this adapter.
        this.jTable1.addMouseListener(new
                                      MulticastProfile_Screen_jTable1_mouseAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel1.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel1.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(17, 20, 0, 0), 0, 0));
        jPanel4.add(jLabel5,
                    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(24, 20, 17, 10), 0, 0));
        jPanel4.add(jLabel2,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(24, 20, 0, 10), 0, 0));
        jPanel4.add(jLabel3,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(24, 20, 0, 10), 0, 0));
        jPanel4.add(jLabel4,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(24, 20, 0, 10), 0, 0));
        jPanel4.add(jTextField1,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(17, 17, 0, 0), 0, 0));
        // Placement comes from gridx/gridy, not from the order of the add calls, so field 7 lands
        // on row 4, column 1 (the group 4 start). The height works out as 49 preferred + (-27)
        // ipady = 22.
        jPanel4.add(customIPAddressField7,
                    new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(21, 17, 17, 0), 0, -27));
        jPanel4.add(customIPAddressField2,
                    new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(21, 9, 0, 56), 0, -27));
        jPanel4.add(customIPAddressField4,
                    new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(21, 9, 0, 56), 0, -27));
        jPanel4.add(customIPAddressField6,
                    new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(21, 9, 0, 56), 0, -27));
        jPanel4.add(customIPAddressField8,
                    new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(21, 9, 17, 56), 0, -27));
        jPanel4.add(customIPAddressField1,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(21, 17, 0, 0), 0, -27));
        jPanel4.add(customIPAddressField3,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(21, 17, 0, 0), 0, -27));
        jPanel4.add(customIPAddressField5,
                    new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(21, 17, 0, 0), 0, -27));
        jPanel4.add(jLabel6,
                    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(24, 0, 0, 0), 0, 0));
        jPanel4.add(jLabel7,
                    new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(24, 0, 0, 0), 0, 0));
        jPanel4.add(jLabel8,
                    new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(24, 0, 0, 0), 0, 0));
        jPanel4.add(jLabel9,
                    new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(24, 0, 17, 0), 0, 0));

    }

    /**
     * Body of the query thread: it locks the buttons, empties the table and editors, reads every
     * profile row and restores the buttons and cursor at the end.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        // Columns .2 to .9 of one table entry; the order of this array sets the order of the
        // varbinds in each result row, which becomes sArray[1..8] and table columns 1 to 8.
        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.2",
            ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.3",
            ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.4",
            ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.5",
            ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.6",
            ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.7",
            ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.8",
            ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.9"};
        try {
            // On success the result is cast to SnmpVarBind[][], with one inner array per table
            // entry and one varbind per requested column in the order above.
            Object obj = miniDslamUtil.queryValues(oids, null, 6);
            if (obj == null || obj instanceof SnmpNull) {
                // Error code 22 is reported with the time-out text; otherwise SNMPUtil's last
                // error string is shown if there is one, and with neither nothing is shown.
                if (miniDslamUtil.getLastErrorCode() == 22) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                                        0);
                }
                else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        0);
                }
                setBtnState(true);
                setNormalCursor();
            }
            SnmpVarBind[][] result = (SnmpVarBind[][]) obj;
            if (result != null && result.length > 0) {
                for (int i = 0; i < result.length; i++) {
                    // Nine slots: the decoded name in 0, then the eight addresses in column order.
                    String[] sArray = new String[9];
                    int[] oid = result[i][0].getObjectID().toIntArray();
                    // the profile name is encoded as characters in the OID index after its length
                    String s = "";
                    // A column OID has 14 components, so oid[14] is the name length and the
                    // characters start at 15. For a profile "ab" the first varbind's OID ends in
                    // ...12.1.1.2.2.97.98: oid[14] is 2, oid[15] is 97 giving 'a' and oid[16] is
                    // 98 giving 'b'. The cast through byte keeps only the low 8 bits of each
                    // component.
                    for (int n = 15; n < oid.length; n++) {
                        s += String.valueOf( (char) (byte) oid[n]);
                    }
                    sArray[0] = s;
                    // Only the first varbind's OID is decoded for the name, because all eight
                    // varbinds in result[i] belong to the same row.
                    sArray[1] = result[i][0].getVariable().toString();
                    sArray[2] = result[i][1].getVariable().toString();
                    sArray[3] = result[i][2].getVariable().toString();
                    sArray[4] = result[i][3].getVariable().toString();
                    sArray[5] = result[i][4].getVariable().toString();
                    sArray[6] = result[i][5].getVariable().toString();
                    sArray[7] = result[i][6].getVariable().toString();
                    sArray[8] = result[i][7].getVariable().toString();
                    ( (DefaultTableModel)this.jTable1.getModel()).addRow(sArray);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a filled table, an empty result or a caught exception alike, so the
        // buttons and cursor are always restored when the thread ends normally.
        setBtnState(true);
        setNormalCursor();

    }

    public void clearScreen(){
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        model.setRowCount(0);
        jTextField1.setText("");
        customIPAddressField1.setText("0.0.0.0");
        customIPAddressField2.setText("0.0.0.0");
        customIPAddressField3.setText("0.0.0.0");
        customIPAddressField4.setText("0.0.0.0");
        customIPAddressField5.setText("0.0.0.0");
        customIPAddressField6.setText("0.0.0.0");
        customIPAddressField7.setText("0.0.0.0");
        customIPAddressField8.setText("0.0.0.0");
    }

    /**
     * Called with the outcome of a setValues call, through the listener set in init. On success it
     * starts a new query, and that thread's run re-enables the buttons and cursor. On failure it
     * shows a time-out message or SNMPUtil's detailed result, then restores them here, because no
     * query follows.
     */
    public void setResult(ConfigResultEvent event) {
        Vector vec = SNMPUtil.getConfigResult(event);
        if (SNMPUtil.isConfigSuccess(vec)) {
            startQueryThread();
        }
        else {
            if (SNMPUtil.isTimeOut(vec)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                                    0);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vec);
            }
            setBtnState(true);
            setNormalCursor();
        }
    }

    /**
     * Stores the properties and copies them into po, which reaches miniDslamUtil through
     * customInit.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * The cells are read-only so that edits go through the fields below. The nine column names
     * must stay in the order run fills sArray and jTable1_mouseClicked reads columns 0 to 8.
     */
    void initTable() {
        DefaultTableModel m = new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        jTable1.setModel(m);
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        model.addColumn("Profile Name");
        model.addColumn("Start IP Group 1");
        model.addColumn("End IP Group 1");
        model.addColumn("Start IP Group 2");
        model.addColumn("End IP Group 2");
        model.addColumn("Start IP Group 3");
        model.addColumn("End IP Group 3");
        model.addColumn("Start IP Group 4");
        model.addColumn("End IP Group 4");
    }

    /**
     * Order matters here: the table model must exist before run adds rows, and
     * setConfigResultListener must be called on the new SNMPUtil so that set outcomes reach
     * setResult.
     */
    private void init() {
        initTable();
        UIUtil.setAllComponentFont(this);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Entry point that makes the panel live: it builds the model and SNMP helper, gives them po,
     * then starts the first query.
     */
    public void customInit(Applet applet) {
        init();
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * Interrupts the current query thread and drops the reference to it.
     */
    public void destroy() {
        stopQueryThread();
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());

    }

    /**
     * Each call starts a fresh thread on this panel's run. Refresh cannot start a second one while
     * a query runs, because run disables the buttons first.
     */
    public void startQueryThread() {
        this.queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Safe to call when no thread was started; it interrupts the thread and clears the reference.
     */
    public void stopQueryThread() {
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * All four buttons are switched together, so no edit can start while a query or set is
     * pending.
     */
    public void setBtnState(boolean enable) {
        refreshBtn.setEnabled(enable);
        addBtn.setEnabled(enable);
        modifyBtn.setEnabled(enable);
        deleteBtn.setEnabled(enable);
    }

    /**
     * Copies the selected row into the editors, column 0 to the name field and columns 1 to 8 to
     * address fields 1 to 8; clicks that leave no selection do nothing.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        int row = jTable1.getSelectedRow();
        if (row >= 0) {
            jTextField1.setText(jTable1.getValueAt(row, 0).toString());
            customIPAddressField1.setText(jTable1.getValueAt(row, 1).toString());
            customIPAddressField2.setText(jTable1.getValueAt(row, 2).toString());
            customIPAddressField3.setText(jTable1.getValueAt(row, 3).toString());
            customIPAddressField4.setText(jTable1.getValueAt(row, 4).toString());
            customIPAddressField5.setText(jTable1.getValueAt(row, 5).toString());
            customIPAddressField6.setText(jTable1.getValueAt(row, 6).toString());
            customIPAddressField7.setText(jTable1.getValueAt(row, 7).toString());
            customIPAddressField8.setText(jTable1.getValueAt(row, 8).toString());
        }
    }

    /**
     * Rereads the whole table; run clears the current rows and editors first.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Deletes the selected row's profile by writing SnmpInt(6) to column .10 of that row's index.
     * It needs a table selection, not the name field. If setValues throws, the buttons and cursor
     * are restored here; otherwise setResult does it.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            this.showMessage("Please select a Profile!", this);
            return;
        }
        String profileName = jTable1.getValueAt(row, 0).toString();
        setBusyCursor();
        setBtnState(false);
        String[] oids = new String[1];
        SnmpVar[] vars = new SnmpVar[1];
        // The row index is the name length followed by SNMPUtil.strToOid of the name, the same
        // layout run reads back. For "ab" the OID is ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.10.2."
        // plus strToOid("ab").
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.10." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        vars[0] = new SnmpInt(6);
        try {
            miniDslamUtil.setValues(oids, vars, 2,"Delete Multicast Profile");
        } catch (Exception ex) {
            ex.printStackTrace();
            setNormalCursor();
            setBtnState(true);
        }
    }

    /**
     * Uses a confirm dialog with DEFAULT_OPTION, so the user can only acknowledge it; the title is
     * the same for every message this panel shows.
     */
    public void showMessage(String msg, javax.swing.JPanel src) {
        JOptionPane.showConfirmDialog(UIUtil.getWindow(src), msg,
                                      "Filter Rule", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.INFORMATION_MESSAGE, null);
    }

    /**
     * Rewrites all eight addresses of an existing profile in one set request, after the same
     * address checks that Add uses.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        String profileName = jTextField1.getText();
        boolean b = false;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            // Names are matched without regard to case, so "AB" typed into the field counts as an
            // existing "ab" row.
            if (jTable1.getValueAt(i, 0).toString().equalsIgnoreCase(profileName)) {
                b = true;
                break;
            }
        }
        if (b == false) {
            this.showMessage("This Profile is not existed!", this);
            return;
        }
        if ( (IpCheck.isMulticastIp(customIPAddressField1.getText())||customIPAddressField1.getText().equals("0.0.0.0")) && (IpCheck.isMulticastIp(customIPAddressField2.getText())||customIPAddressField2.getText().equals("0.0.0.0")) &&
            (IpCheck.isMulticastIp(customIPAddressField3.getText())||customIPAddressField3.getText().equals("0.0.0.0")) && (IpCheck.isMulticastIp(customIPAddressField4.getText())||customIPAddressField4.getText().equals("0.0.0.0")) &&
            (IpCheck.isMulticastIp(customIPAddressField5.getText())||customIPAddressField5.getText().equals("0.0.0.0")) && (IpCheck.isMulticastIp(customIPAddressField6.getText())||customIPAddressField6.getText().equals("0.0.0.0")) &&
            (IpCheck.isMulticastIp(customIPAddressField7.getText())||customIPAddressField7.getText().equals("0.0.0.0")) && (IpCheck.isMulticastIp(customIPAddressField8.getText())||customIPAddressField8.getText().equals("0.0.0.0"))) {
        }
        else {
            this.showMessage("Invalid IP Address!", this);
            return;
        }
        if (IpCheck.isGreaterThan(customIPAddressField1.getText(),customIPAddressField2.getText())||
            IpCheck.isGreaterThan(customIPAddressField3.getText(),customIPAddressField4.getText())||
            IpCheck.isGreaterThan(customIPAddressField5.getText(),customIPAddressField6.getText())||
            IpCheck.isGreaterThan(customIPAddressField7.getText(),customIPAddressField8.getText())){
            this.showMessage("Invalid IP Address!", this);
            return;
        }
        // Only the eight address columns .2 to .9 are written, indexed like the delete OID; column
        // .10 is not touched when modifying.
        String[] oids = new String[8];
        SnmpVar[] vars = new SnmpVar[8];
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.2." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[1] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.3." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[2] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.4." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[3] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.5." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[4] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.6." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[5] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.7." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[6] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.8." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[7] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.9." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        vars[0] = new SnmpIpAddress(customIPAddressField1.getText());
        vars[1] = new SnmpIpAddress(customIPAddressField2.getText());
        vars[2] = new SnmpIpAddress(customIPAddressField3.getText());
        vars[3] = new SnmpIpAddress(customIPAddressField4.getText());
        vars[4] = new SnmpIpAddress(customIPAddressField5.getText());
        vars[5] = new SnmpIpAddress(customIPAddressField6.getText());
        vars[6] = new SnmpIpAddress(customIPAddressField7.getText());
        vars[7] = new SnmpIpAddress(customIPAddressField8.getText());
        try {
            // After a successful send the buttons stay disabled until setResult, or the query it
            // starts, restores them; an exception restores them at once.
            miniDslamUtil.setValues(oids, vars, 2,"Modify Multicast Profile");
        } catch (Exception ex) {
            ex.printStackTrace();
            setNormalCursor();
            setBtnState(true);
        }

    }

    /**
     * Creates a profile from the editor fields after checking that the name is not blank, is not
     * already in the table and has valid ranges.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        String profileName = jTextField1.getText();
        // Only the empty string is refused; a name made of spaces gets through.
        if(profileName.equals("")){
            this.showMessage("The Profile Name is blank!", this);
            return;
        }
        // The duplicate check ignores case and looks only at rows loaded by the last query.
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            if (jTable1.getValueAt(i, 0).toString().equalsIgnoreCase(profileName)) {
                this.showMessage("This Profile is existed!", this);
                return;
            }
        }
        if ( (IpCheck.isMulticastIp(customIPAddressField1.getText())||customIPAddressField1.getText().equals("0.0.0.0")) && (IpCheck.isMulticastIp(customIPAddressField2.getText())||customIPAddressField2.getText().equals("0.0.0.0")) &&
            (IpCheck.isMulticastIp(customIPAddressField3.getText())||customIPAddressField3.getText().equals("0.0.0.0")) && (IpCheck.isMulticastIp(customIPAddressField4.getText())||customIPAddressField4.getText().equals("0.0.0.0")) &&
            (IpCheck.isMulticastIp(customIPAddressField5.getText())||customIPAddressField5.getText().equals("0.0.0.0")) && (IpCheck.isMulticastIp(customIPAddressField6.getText())||customIPAddressField6.getText().equals("0.0.0.0")) &&
            (IpCheck.isMulticastIp(customIPAddressField7.getText())||customIPAddressField7.getText().equals("0.0.0.0")) && (IpCheck.isMulticastIp(customIPAddressField8.getText())||customIPAddressField8.getText().equals("0.0.0.0"))) {
        }
        else {
            this.showMessage("Invalid IP Address!", this);
            return;
        }
        if (IpCheck.isGreaterThan(customIPAddressField1.getText(),customIPAddressField2.getText())||
            IpCheck.isGreaterThan(customIPAddressField3.getText(),customIPAddressField4.getText())||
            IpCheck.isGreaterThan(customIPAddressField5.getText(),customIPAddressField6.getText())||
            IpCheck.isGreaterThan(customIPAddressField7.getText(),customIPAddressField8.getText())){
            this.showMessage("Invalid IP Address!", this);
            return;
        }
        // Nine varbinds go in one set request: column .10 first with SnmpInt(4), then the eight
        // addresses in the same column order Modify uses.
        String[] oids = new String[9];
        SnmpVar[] vars = new SnmpVar[9];
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.10." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[1] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.2." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[2] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.3." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[3] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.4." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[4] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.5." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[5] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.6." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[6] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.7." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[7] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.8." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        oids[8] = ".1.3.6.1.4.1.3646.1300.8.2.12.1.1.9." + profileName.length() + "." + SNMPUtil.strToOid(profileName);
        vars[0] = new SnmpInt(4);
        vars[1] = new SnmpIpAddress(customIPAddressField1.getText());
        vars[2] = new SnmpIpAddress(customIPAddressField2.getText());
        vars[3] = new SnmpIpAddress(customIPAddressField3.getText());
        vars[4] = new SnmpIpAddress(customIPAddressField4.getText());
        vars[5] = new SnmpIpAddress(customIPAddressField5.getText());
        vars[6] = new SnmpIpAddress(customIPAddressField6.getText());
        vars[7] = new SnmpIpAddress(customIPAddressField7.getText());
        vars[8] = new SnmpIpAddress(customIPAddressField8.getText());
        try {
            // As with Modify, only a thrown exception restores the buttons here; a normal send
            // leaves them to setResult.
            miniDslamUtil.setValues(oids, vars, 2,"Add Multicast Profile");
        } catch (Exception ex) {
            ex.printStackTrace();
            setNormalCursor();
            setBtnState(true);
        }

    }
}
