/*
 * Lists the files held on a device's partitions in a table and lets the user refresh, delete, copy
 * and export them over SNMP. The constructors lay out the main panel and a separate copy panel.
 * setProperties must run before customInit, which hands the parameters to the shared SNMPUtil
 * helper, builds the modal copy dialog and starts the first background query. run fills the table
 * from a two-column multi-row query. Deletes are SNMP sets whose results reach setResult, since
 * this screen is registered as the helper's listener; setResult re-queries on success. The copy
 * dialog's OK button starts its own thread that writes a copy request, waits a fixed time per
 * destination and then reads back a status code.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Implements the CustomInterface lifecycle (setProperties, customInit, destroy), Runnable so the
 * table query runs off the caller's thread, and ConfigResultListener so the SNMP helper can hand
 * back the outcome of sets.
 */
public class FileSystemList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Set to true by stopQueryThread and reset to false at the start of run.
     */
    boolean isThreadStop = false;
    /**
     * Receives the properties in setProperties and is given to the SNMP helper in customInit, so
     * the helper has its parameters only after both calls.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used; it is passed as is to the SNMPUtil
     * constructor in jbInit.
     */
    private Applet applet = null;
    /**
     * The single SNMP helper shared by the table query, the delete action and the copy thread;
     * jbInit creates it and registers this screen as its config result listener.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Holds the most recently started query thread; startQueryThread replaces it each time it is
     * called.
     */
    private Thread queryThread = null;
    /**
     * Kept so exportBtn_actionPerformed can add the default export header from the same
     * properties.
     */
    Properties props = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Shows four read-only columns filled by run; the handlers read column 0 (partition) and
     * column 1 (file name) of the selected row.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    /**
     * Content of copyDlg, never added to this panel, which is why jbInit sets its font in a
     * separate call.
     */
    JPanel copyPanel = new JPanel();
    /**
     * Null until customInit creates it, so the Copy, OK and Cancel handlers depend on customInit
     * having run.
     */
    JDialog copyDlg = null;
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
    Border border3 = new TitledBorder(border2, "Source");
    JPanel jPanel4 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(158, 158, 158));
    Border border5 = new TitledBorder(border4, "Destination");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    /**
     * jTextField1 and jTextField2 show the source partition and file name; jTextField3 and
     * jTextField4 hold the destination names for opCodeA and opCodeB.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    /**
     * Choose the destination partitions; each one toggles whether its name field can be edited.
     */
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JPanel jPanel5 = new JPanel();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    JButton copyBtn = new JButton();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel7 = new JPanel();
    /**
     * Its maximum is 30 steps per selected destination, one step for each second the copy thread
     * waits.
     */
    JProgressBar jProgressBar1 = new JProgressBar();
    BorderLayout borderLayout5 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Used by main; the applet stays null, so the SNMP helper is built without one.
     */
    public FileSystemList_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FileSystemList_Screen(Applet applet) {
        // Assigned before jbInit because jbInit passes this field to the SNMPUtil constructor.
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every button, check box and table click to an adapter class that calls back into this
     * screen. It builds the main panel (table in the centre, buttons in the south) and the copy
     * panel (source in the north, destinations in the centre, OK and Cancel in the south). Last,
     * it creates the SNMP helper.
     */
    private void jbInit() throws Exception {
        setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new FileSystemList_Screen_refreshBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new FileSystemList_Screen_deleteBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new FileSystemList_Screen_exportBtn_actionAdapter(this));
        jTable1.addMouseListener(new FileSystemList_Screen_jTable1_mouseAdapter(this));
        copyPanel.setLayout(borderLayout3);
        jPanel3.setBorder(border3);
        jPanel3.setLayout(gridBagLayout1);
        jPanel4.setBorder(border5);
        jPanel4.setLayout(borderLayout4);
        jLabel1.setText("Partition:");
        jLabel2.setText("File Name:");
        // The source fields stay enabled but read-only, so they show the chosen file without
        // letting it be changed.
        jTextField1.setEnabled(true);
        jTextField1.setBorder(BorderFactory.createEtchedBorder());
        jTextField1.setEditable(false);
        jTextField2.setEnabled(true);
        jTextField2.setBorder(BorderFactory.createEtchedBorder());
        jTextField2.setEditable(false);
        jLabel3.setText("Partition");
        jLabel4.setText("File Name");
        // The destination fields start read-only and empty; the check box handlers and
        // copyBtn_actionPerformed make them editable.
        jTextField3.setEditable(false);
        jTextField3.setText("");
        jTextField4.setEditable(false);
        jTextField4.setText("");
        jCheckBox1.setText("opCodeA:");
        jCheckBox1.addActionListener(new FileSystemList_Screen_jCheckBox1_actionAdapter(this));
        jCheckBox2.setText("opCodeB:");
        jCheckBox2.addActionListener(new FileSystemList_Screen_jCheckBox2_actionAdapter(this));
        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        okBtn.setText("OK");
        okBtn.addActionListener(new FileSystemList_Screen_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new FileSystemList_Screen_cancelBtn_actionAdapter(this));
        copyBtn.setText("Copy");
        copyBtn.addActionListener(new FileSystemList_Screen_copyBtn_actionAdapter(this));
        jPanel6.setBorder(BorderFactory.createEtchedBorder());
        jPanel6.setLayout(gridBagLayout2);
        jPanel7.setBorder(BorderFactory.createEtchedBorder());
        jPanel7.setLayout(borderLayout5);
        add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(copyBtn);
        jPanel2.add(deleteBtn);
        jPanel2.add(exportBtn);
        copyPanel.add(jPanel4, BorderLayout.CENTER);
        copyPanel.add(jPanel3, BorderLayout.NORTH);
        copyPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(okBtn);
        jPanel5.add(cancelBtn);
        jPanel4.add(jPanel6, BorderLayout.CENTER);
        jPanel4.add(jPanel7, BorderLayout.SOUTH);
        jPanel7.add(jProgressBar1, BorderLayout.CENTER);
        // Source grid: the labels go in column 0 and the fields in column 1, with the partition in
        // row 0 and the file name in row 1.
        jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(-2, 75, 0, 75), 93, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-2, 81, 0, 12), 0, 0));
        jPanel3.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(9, 75, 4, 75), 93, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 81, 4, 0), 0, 0));
        // Destination grid: row 0 holds the two headings, row 1 the opCodeA check box with
        // jTextField3, and row 2 the opCodeB check box with jTextField4.
        jPanel6.add(jTextField4, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 56, 17, 77), 81, 0));
        jPanel6.add(jCheckBox2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 78, 17, 0), 0, 0));
        jPanel6.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 56, 0, 77), 81, 0));
        jPanel6.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 95, 0, 19), 0, 0));
        jPanel6.add(jCheckBox1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 78, 0, 0), 0, 0));
        jPanel6.add(jLabel4, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 71, 0, 92), 5, 0));
        initTable(jTable1);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // From here on, results of sets made through this helper are delivered to setResult.
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
        // copyPanel lives in the dialog rather than in this panel, so the call on this panel does
        // not reach it.
        UIUtil.setAllComponentFont(copyPanel);
    }

    /**
     * Installs a model whose cells can never be edited. The column order matches the indices
     * written in run (0 partition, 1 name, 2 size, 3 date) and the column indices read by the
     * delete, copy and click handlers.
     */
    void initTable(MultiColorTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("Partition");
        model.addColumn("File Name");
        model.addColumn("Size");
        model.addColumn("Date / Time");
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Must be called before customInit so that po carries the parameters when it is handed to the
     * SNMP helper.
     */
    public void setProperties(Properties properties) {
        this.props = properties;
        po.setParameters(properties);
    }

    /**
     * Gives the helper its parameters and creates the copy dialog owned by the frame that contains
     * this panel. It then lays out the dialog and starts the first table query.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        copyDlg = new JDialog(UIUtil.getFrame(this));
        initCopyDialog();
        startQueryThread();
    }

    /**
     * Stops the query thread; stopQueryThread waits for it to finish.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * The dialog is modal, so setVisible(true) in copyBtn_actionPerformed blocks until the dialog
     * is hidden. setSize after pack replaces the packed size with a fixed 480 by 400.
     */
    void initCopyDialog() {
        copyDlg.getContentPane().add(copyPanel);
        copyDlg.setModal(true);
        copyDlg.pack();
        copyDlg.setSize(480, 400);
    }

    /**
     * Starts a fresh thread on every call without stopping an earlier one; Refresh and each
     * successful set both come through here.
     */
    public void startQueryThread() {
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Interrupts the thread and joins it, so the caller waits until run returns. Any exception,
     * including an interrupt during join, is swallowed and the field is still cleared.
     */
    public void stopQueryThread() {
        try {
            isThreadStop = true;
            if (queryThread != null) {
                queryThread.interrupt();
                queryThread.join();
            }
            queryThread = null;
        } catch (Exception e) {
        }
    }

    public void clearScreen() {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        model.setRowCount(0);
    }

    /**
     * Queries the file table and fills jTable1, disabling the buttons while it runs.
     */
    public void run() {
        isThreadStop = false;

        // All four buttons are disabled and the old rows are cleared before the query, so stale
        // rows never sit beside new ones.
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        boolean b = false;

        // Two columns of the same table are queried together, so in each result row sb[i][0] comes
        // from the first column and sb[i][1] from the second, both with the same index.
        String[] oids = {".1.3.6.1.4.1.3646.1300.6.1.16.6.2.1.3", ".1.3.6.1.4.1.3646.1300.6.1.16.6.2.1.4"};
        try {
            Object result = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // On a timeout or a recorded error string a dialog is shown. The method returns only
            // when an error string exists; otherwise it falls through, a null result casts to
            // null, and the length check below skips filling the table.
            if (result == null || (result instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                this.setNormalCursor();
                if (miniDslamUtil.getLastErrorString() != null) return;
                b = true;
            }
            SnmpVarBind[][] sb = (SnmpVarBind[][]) result;
            String[][] data = null;

            int[] oid = null;
            String fileName = "";

            if (sb != null && sb.length > 0) {
                data = new String[sb.length][4];
                for (int i = 0; i < data.length; i++) {
                    // The queried column OIDs have 15 sub-identifiers, so index 15 is the first
                    // index component and the rest form the name. Example: an OID ending
                    // 2.1.3.1.102.111.111 gives partition opCodeA and file name foo; any partition
                    // number other than 1 or 2 shows as cfg.
                    oid = sb[i][0].getObjectID().toIntArray();
                    if (oid[15] == 1) data[i][0] = "opCodeA";
                    else if (oid[15] == 2) data[i][0] = "opCodeB";
                    else data[i][0] = "cfg";
                    // the file name is encoded in the OID index, one sub-identifier per character
                    fileName = "";
                    for (int j = 16; j < oid.length; j++) {
                        // The byte cast keeps the low 8 bits and the char conversion sign-extends,
                        // so a sub-identifier above 127, such as 200, becomes the character
                        // U+FFC8.
                        fileName = fileName + (char) (byte) oid[j];
                    }
                    data[i][1] = fileName;
                    // The size cell is the first column's value as a string.
                    data[i][2] = sb[i][0].getVariable().toString();
                    // NUL characters are removed from the date value before it is shown.
                    data[i][3] = sb[i][1].getVariable().toString().replaceAll("\0", "");
                    ((DefaultTableModel) jTable1.getModel()).addRow(data[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Refresh and Export are re-enabled whatever the outcome. Delete and Copy stay disabled
        // until jTable1_mouseClicked enables them for a clicked row.
        if (b) {
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
        } else {
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
        }
        refreshBtn.requestFocus();
        setNormalCursor();
    }

    /**
     * Turns all four main buttons on or off together.
     */
    public void setBtnState(boolean isChecked) {
        exportBtn.setEnabled(isChecked);
        refreshBtn.setEnabled(isChecked);
        deleteBtn.setEnabled(isChecked);
        copyBtn.setEnabled(isChecked);
    }

    /**
     * Re-enables all four buttons first, whatever the result. On failure it shows either a timeout
     * message or the helper's detailed result. On success it starts a new query so the table
     * reflects the change, for example a deleted file disappears.
     */
    public void setResult(ConfigResultEvent event) {
        setBtnState(true);
        Vector ret = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(ret)) {
            if (SNMPUtil.isTimeOut(ret)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), ret);
            }
        } else {
            // the configuration succeeded, so refresh the list
            startQueryThread();
        }
        this.setNormalCursor();
    }

    /**
     * Runs the screen alone in an 800 by 600 frame and lets SNMPUtil prepare it for testing.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(800, 600);
        FileSystemList_Screen panel = new FileSystemList_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }

    /**
     * Builds the export data as a header row of column names followed by each table row, in table
     * order. The rows are the model's own row vectors taken from getDataVector.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDialog.addExportHeader("Title", "File System List");
        exportDialog.addDefaultExportHeader(props);
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector datas = model.getDataVector();
        Vector tableData = new Vector();
        Vector rowTitle = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++) {
            rowTitle.add(model.getColumnName(i));
        }
        tableData.add(0, rowTitle);
        for (int i = 0; i < datas.size(); i++) {
            tableData.add(i + 1, datas.get(i));
        }
        exportDialog.setExportData(tableData);
        exportDialog.setVisible(true);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Reads the selected row and refuses to delete mac.cfg. It maps the partition text back to the
     * number run decoded, so opCodeA is 1, opCodeB is 2 and cfg is 3. A row shown as cfg because
     * its number was, say, 4 is therefore sent with 3.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        int row = jTable1.getSelectedRow();
        String fileName = jTable1.getValueAt(row, 1).toString();
        if (fileName.equals("mac.cfg")) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(this), "This file can't be deleted!");
            return;
        }
        setBusyCursor();
        setBtnState(false);
        int op = 0;
        if (jTable1.getValueAt(row, 0).toString().equals("opCodeA")) op = 1;
        else if (jTable1.getValueAt(row, 0).toString().equals("opCodeB")) op = 2;
        else op = 3;
        // Targets column 5 of the same table, indexed by the partition number and then by the text
        // strToOid returns for the name. The integer 1 is written there.
        String[] oid = {".1.3.6.1.4.1.3646.1300.6.1.16.6.2.1.5." + op + "." + SNMPUtil.strToOid(fileName)};
        SnmpVar var = new SnmpInt(1);
        SnmpVar[] var_list = new SnmpVar[]{var};
        try {
            // The outcome reaches setResult through the registered listener, which re-enables the
            // buttons. If setValues throws, only the cursor is restored here and the buttons stay
            // disabled.
            miniDslamUtil.setValues(oid, var_list, SNMPUtil.SET_MULTIPLE_VALUE, "Delete File");
        } catch (Exception ex) {
            setNormalCursor();
        }
    }

    /**
     * Any click enables Delete. Copy is enabled only for opCodeA and opCodeB rows, so cfg files
     * cannot be opened in the copy dialog.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if (!deleteBtn.isEnabled()) deleteBtn.setEnabled(true);
        int row = jTable1.getSelectedRow();
        if (jTable1.getValueAt(row, 0).toString().startsWith("opCode")) {
            copyBtn.setEnabled(true);
        } else {
            copyBtn.setEnabled(false);
        }
    }

    /**
     * The opCodeB destination name is editable only while its check box is ticked.
     */
    public void jCheckBox2_actionPerformed(ActionEvent e) {
        jTextField4.setEditable(jCheckBox2.isSelected());
    }

    /**
     * Resets the copy dialog to its default state
     */
    private void disableDlgScreen() {
        // Called at the start of every copy so the choices from an earlier copy do not carry over.
        jCheckBox1.setSelected(false);
        jCheckBox2.setSelected(false);
        jTextField3.setEditable(false);
        jTextField3.setText("");
        jTextField4.setEditable(false);
        jTextField4.setText("");
    }

    /**
     * Fills the source fields from the selected row and preselects the other opCode partition as
     * the destination, using the same name. For example, an opCodeA file named foo presets opCodeB
     * with foo.
     */
    public void copyBtn_actionPerformed(ActionEvent e) {
        disableDlgScreen();
        int row = jTable1.getSelectedRow();
        String partition = jTable1.getValueAt(row, 0).toString();
        String fileName = jTable1.getValueAt(row, 1).toString();
        jTextField1.setText(partition);
        jTextField2.setText(fileName);
        if (partition.startsWith("opCodeA")) {
            jCheckBox2.setSelected(true);
            jTextField4.setEditable(true);
            jTextField4.setText(fileName);
        } else if (partition.startsWith("opCodeB")) {
            jCheckBox1.setSelected(true);
            jTextField3.setEditable(true);
            jTextField3.setText(fileName);
        }
        copyDlg.setTitle("NE File System Copy");
        UIUtil.centerWindow(copyDlg);
        copyDlg.setVisible(true);
        // Because the dialog is modal, this runs only after the dialog is hidden, so the next
        // opening starts with an empty bar.
        jProgressBar1.setValue(0);
    }

    /**
     * The opCodeA destination name is editable only while its check box is ticked.
     */
    public void jCheckBox1_actionPerformed(ActionEvent e) {
        jTextField3.setEditable(jCheckBox1.isSelected());
    }

    public void cancelBtn_actionPerformed(ActionEvent e) {
        copyDlg.setVisible(false);
    }

    /**
     * Show the message box
     *
     * @param msg String
     */
    public void showMessage(String msg) {
        // DEFAULT_OPTION gives a single OK button; the chosen option is not used.
        JOptionPane.showConfirmDialog(UIUtil.getFrame(copyDlg), msg, "Copy File",
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    }

    /**
     * Sizes the progress bar at 30 per ticked destination, so both give 60, one gives 30 and none
     * gives 0. It locks the dialog's controls, then does the copy on a new thread so the dialog
     * stays responsive while it waits.
     */
    public void okBtn_actionPerformed(ActionEvent e) {
        int progressMax = 0;
        if (jCheckBox1.isSelected()) {
            progressMax += 30;
        }
        if (jCheckBox2.isSelected()) {
            progressMax += 30;
        }
        jProgressBar1.setMaximum(progressMax);
        okBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        jCheckBox1.setEnabled(false);
        jCheckBox2.setEnabled(false);
        jTextField3.setEditable(false);
        jTextField4.setEditable(false);
        new Thread(new Runnable() {
            public void run() {
                copyDlg.setCursor(UIUtil.getBusyCursor());
                // source partition, source file, destination partition, destination file, start
                String[] netStatusOID = {
                        ".1.3.6.1.4.1.3646.1300.6.1.16.6.3.1.0",
                        ".1.3.6.1.4.1.3646.1300.6.1.16.6.3.2.0",
                        ".1.3.6.1.4.1.3646.1300.6.1.16.6.3.3.0",
                        ".1.3.6.1.4.1.3646.1300.6.1.16.6.3.4.0",
                        ".1.3.6.1.4.1.3646.1300.6.1.16.6.3.5.0"
                };
                // The source partition number is 1 or 2 from the source field and 0 for any other
                // text.
                int op = 0;
                if (jTextField1.getText().trim().equals("opCodeA")) {
                    op = 1;
                } else if (jTextField1.getText().trim().equals("opCodeB")) {
                    op = 2;
                }
                String sourceFName = jTextField2.getText();
                // Destination partition codes: 1 when opCodeA is ticked and 2 when opCodeB is
                // ticked, 0 otherwise.
                int destACheck = 0;
                int destBCheck = 0;
                if (jCheckBox1.isSelected()) {
                    destACheck = 1;
                }
                if (jCheckBox2.isSelected()) {
                    destBCheck = 2;
                }
                String destAFName = jTextField3.getText();
                String destBFName = jTextField4.getText();

                // Both arrays fill the same five OIDs in the order of the note above. They differ
                // only in the destination partition and name, and each writes 1 to the fifth OID.
                SnmpVar[] netStatusVar1 = {
                        new SnmpInt(op),
                        new SnmpString(sourceFName),
                        new SnmpInt(destACheck),
                        new SnmpString(destAFName),
                        new SnmpInt(1)
                };
                SnmpVar[] netStatusVar2 = {
                        new SnmpInt(op),
                        new SnmpString(sourceFName),
                        new SnmpInt(destBCheck),
                        new SnmpString(destBFName),
                        new SnmpInt(1)
                };
                try {
                    // Copy to opCodeA: write the request, wait 30 seconds while advancing the bar
                    // from 1 to 30, then read the status. An interrupt ends the wait early.
                    if (jCheckBox1.isSelected()) {
                        miniDslamUtil.setValues(netStatusOID, netStatusVar1, SNMPUtil.SET_MULTIPLE_VALUE, "File Copy A");
                        for (int i = 1; i <= 30; i++) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException ex) {
                                break;
                            }
                            jProgressBar1.setValue(i);
                        }
                        Object data = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.1.16.6.3.6.0", SNMPUtil.QUERY_TYPE_SCALAR);
                        if ((data != null) && (!(data instanceof SnmpNull))) {
                            // A non-numeric status makes parseInt throw, which the outer catch
                            // handles. A code below 7 counts as failure and ends the thread with
                            // the controls restored; 7 or more goes on to the opCodeB step.
                            int ackCode = Integer.parseInt(data.toString());
                            if (ackCode < 7) {
                                showMessage("Copy faild!");
                                copyDlg.setCursor(UIUtil.getNormalCursor());
                                okBtn.setEnabled(true);
                                cancelBtn.setEnabled(true);
                                jCheckBox1.setEnabled(true);
                                jCheckBox2.setEnabled(true);
                                jTextField3.setEditable(jCheckBox1.isSelected());
                                jTextField4.setEditable(jCheckBox2.isSelected());
                                return;
                            }
                        } else {
                            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                                SNMPUtil.showStatus(UIUtil.getFrame(copyPanel), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                            } else {
                                SNMPUtil.showStatus(UIUtil.getFrame(copyPanel), "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        JOptionPane.ERROR_MESSAGE);
                            }
                            copyDlg.setCursor(UIUtil.getNormalCursor());
                            okBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            jCheckBox1.setEnabled(true);
                            jCheckBox2.setEnabled(true);
                            jTextField3.setEditable(jCheckBox1.isSelected());
                            jTextField4.setEditable(jCheckBox2.isSelected());
                            return;
                        }
                    }
                    if (jCheckBox2.isSelected()) {
                        miniDslamUtil.setValues(netStatusOID, netStatusVar2, SNMPUtil.SET_MULTIPLE_VALUE, "File Copy B");
                        // The opCodeB wait continues from the bar's current value: after an
                        // opCodeA copy it runs from 31 to 60, and on its own from 1 to 30.
                        int max = jProgressBar1.getValue();
                        for (int i = 1; i <= 30; i++) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException ex) {
                                break;
                            }
                            jProgressBar1.setValue(max + i);
                        }
                    }

                    // Reads the status once more, after the opCodeB copy or after the opCodeA copy
                    // alone. A code of exactly 7 counts as success. A code above 7 matches neither
                    // branch and falls through to the restore at the end, leaving the dialog open.
                    Object data = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.1.16.6.3.6.0", SNMPUtil.QUERY_TYPE_SCALAR);
                    if ((data != null) && (!(data instanceof SnmpNull))) {
                        int ackCode = Integer.parseInt(data.toString());
                        if (ackCode == 7) {
                            // copy succeeded
                            jProgressBar1.setValue(jProgressBar1.getMaximum());
                            showMessage("Copy Successed!");
                            copyDlg.setVisible(false);
                        } else if (ackCode < 7) {
                            // copy failed
                            showMessage("Copy faild!");
                            copyDlg.setCursor(UIUtil.getNormalCursor());
                            okBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            jCheckBox1.setEnabled(true);
                            jCheckBox2.setEnabled(true);
                            jTextField3.setEditable(jCheckBox1.isSelected());
                            jTextField4.setEditable(jCheckBox2.isSelected());
                            return;
                        }
                    } else {
                        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                            SNMPUtil.showStatus(UIUtil.getFrame(copyPanel), "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
                        } else {
                            SNMPUtil.showStatus(UIUtil.getFrame(copyPanel), "Query Result",
                                    miniDslamUtil.getLastErrorString(),
                                    JOptionPane.ERROR_MESSAGE);
                        }
                        copyDlg.setCursor(UIUtil.getNormalCursor());
                        okBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        jCheckBox1.setEnabled(true);
                        jCheckBox2.setEnabled(true);
                        jTextField3.setEditable(jCheckBox1.isSelected());
                        jTextField4.setEditable(jCheckBox2.isSelected());
                        return;
                    }
                } catch (Exception ex) {
                    // Only the cursor and the OK and Cancel buttons are restored here; the common
                    // block below also re-enables the check boxes and destination fields.
                    copyDlg.setCursor(UIUtil.getNormalCursor());
                    okBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    ex.printStackTrace();
                }
                // Common end for success, an unmatched status code and exceptions. It restores the
                // dialog's controls, and the fields are editable again only for ticked
                // destinations.
                copyDlg.setCursor(UIUtil.getNormalCursor());
                okBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                jCheckBox1.setEnabled(true);
                jCheckBox2.setEnabled(true);
                jTextField3.setEditable(jCheckBox1.isSelected());
                jTextField4.setEditable(jCheckBox2.isSelected());
            }
        }).start();
    }
}
