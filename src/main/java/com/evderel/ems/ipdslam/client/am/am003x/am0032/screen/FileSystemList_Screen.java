/*
 * Lists the files on a device, read over SNMP, and lets the user refresh, export, delete or copy
 * them from a Swing panel. run performs the table query on a background thread and decodes each
 * row's partition and file name from the returned OID suffix. startQueryThread launches that query
 * from customInit, from the Refresh button and after a successful configuration result. Delete and
 * copy send SNMP set requests through the shared miniDslamUtil. Copy runs in its own thread, which
 * sleeps, polls a status scalar and drives a progress bar in the modal copy dialog, while small
 * adapter classes forward each button, checkbox and table event to its handler method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Swing panel that serves as the host's screen through CustomInterface, as the table query task
 * through Runnable, and as the receiver of SNMP set results through ConfigResultListener.
 */
public class FileSystemList_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Set true by stopQueryThread and reset to false at the start of run.
     */
    boolean isThreadStop = false;
    /**
     * Holds the connection parameters copied in by setProperties; customInit hands it to
     * miniDslamUtil.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Shared SNMP helper used for the table query, the delete set and both copy sets; jbInit
     * creates it with this panel registered as its result listener.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Thread running run for the current table query; each startQueryThread call replaces it.
     */
    private Thread queryThread = null;
    /**
     * Kept so exportBtn_actionPerformed can build the default export header from the same
     * properties.
     */
    Properties props = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
        Color.white, new Color(148, 145, 140));
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    /**
     * Content of the modal copy dialog: the source section on top, the destination checkboxes and
     * progress bar in the centre, and OK and Cancel at the bottom.
     */
    JPanel copyPanel = new JPanel();
    /**
     * Created in customInit, so copyBtn_actionPerformed and initCopyDialog depend on customInit
     * having run first.
     */
    JDialog copyDlg = null;
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
        Color.white, new Color(158, 158, 158));
    Border border3 = new TitledBorder(border2, "Source");
    JPanel jPanel4 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
        Color.white, new Color(158, 158, 158));
    Border border5 = new TitledBorder(border4, "Destination");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    /**
     * Read-only source partition and file name, filled from the selected row when the copy dialog
     * opens.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    /**
     * Destination file names for the opCodeA and opCodeB partitions; each is editable only while
     * its matching checkbox is ticked.
     */
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    /**
     * Destination partition selectors; each ticked box adds a 30-second copy step in
     * okBtn_actionPerformed.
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
     * Shows copy progress as one unit per second waited; okBtn_actionPerformed sets its maximum to
     * 30 per ticked destination.
     */
    JProgressBar jProgressBar1 = new JProgressBar();
    BorderLayout borderLayout5 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Builds the panel without an applet; main uses this constructor for standalone testing.
     * Errors from jbInit are only printed, which leaves a partly built panel.
     */
    public FileSystemList_Screen() {
        try {
            jbInit();
        }
        catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public FileSystemList_Screen(Applet applet) {
        // The applet is stored before jbInit runs because jbInit passes it to the SNMPUtil
        // constructor.
        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Builds the main panel and the copy dialog content, wires the event adapters, then creates
     * the SNMP helper; no device traffic happens here.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new
                                     FileSystemList_Screen_refreshBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new
                                    FileSystemList_Screen_deleteBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new
                                    FileSystemList_Screen_exportBtn_actionAdapter(this));
        jTable1.addMouseListener(new FileSystemList_Screen_jTable1_mouseAdapter(this));
        copyPanel.setLayout(borderLayout3);
        jPanel3.setBorder(border3);
        jPanel3.setLayout(gridBagLayout1);
        jPanel4.setBorder(border5);
        jPanel4.setLayout(borderLayout4);
        jLabel1.setText("Partition:");
        jLabel2.setText("File Name:");
        // The source fields are enabled but not editable, so they show the selected row without
        // letting the user change it.
        jTextField1.setEnabled(true);
        jTextField1.setBorder(BorderFactory.createEtchedBorder());
        jTextField1.setEditable(false);
        jTextField2.setEnabled(true);
        jTextField2.setBorder(BorderFactory.createEtchedBorder());
        jTextField2.setEditable(false);
        jLabel3.setText("Partition");
        jLabel4.setText("File Name");
        // The destination fields start locked; the checkbox handlers and copyBtn_actionPerformed
        // unlock them.
        jTextField3.setEditable(false);
        jTextField3.setText("");
        jTextField4.setEditable(false);
        jTextField4.setText("");
        jCheckBox1.setText("opCodeA:");
        jCheckBox1.addActionListener(new
                                     FileSystemList_Screen_jCheckBox1_actionAdapter(this));
        jCheckBox2.setText("opCodeB:");
        jCheckBox2.addActionListener(new
                                     FileSystemList_Screen_jCheckBox2_actionAdapter(this));
        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        okBtn.setText("OK");
        okBtn.addActionListener(new
                                FileSystemList_Screen_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new
            FileSystemList_Screen_cancelBtn_actionAdapter(this));
        copyBtn.setText("Copy");
        copyBtn.addActionListener(new
                                  FileSystemList_Screen_copyBtn_actionAdapter(this));
        jPanel6.setBorder(BorderFactory.createEtchedBorder());
        jPanel6.setLayout(gridBagLayout2);
        jPanel7.setBorder(BorderFactory.createEtchedBorder());
        jPanel7.setLayout(borderLayout5);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        // Adding the table to the viewport makes it the scrolled view of jScrollPane1.
        jScrollPane1.getViewport().add(jTable1);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(copyBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(exportBtn, null);
        copyPanel.add(jPanel4, BorderLayout.CENTER);
        copyPanel.add(jPanel3, BorderLayout.NORTH);
        copyPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(okBtn, null);
        jPanel5.add(cancelBtn, null);
        jPanel4.add(jPanel6, BorderLayout.CENTER);
        jPanel4.add(jPanel7, BorderLayout.SOUTH);
        jPanel7.add(jProgressBar1, BorderLayout.CENTER);
        // Source grid: labels sit in column 0 and text fields in column 1, with the partition in
        // row 0 and the file name in row 1.
        jPanel3.add(jTextField1,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets( -2, 75, 0, 75), 93, 0));
        jPanel3.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets( -2, 81, 0, 12), 0, 0));
        jPanel3.add(jTextField2,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(9, 75, 4, 75), 93, 0));
        jPanel3.add(jLabel2,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(11, 81, 4, 0), 0, 0));
        // Destination grid: row 0 holds the two headings, row 1 the opCodeA checkbox and its
        // field, and row 2 the opCodeB checkbox and its field.
        jPanel6.add(jTextField4,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(12, 56, 17, 77), 81, 0));
        jPanel6.add(jCheckBox2,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(10, 78, 17, 0), 0, 0));
        jPanel6.add(jTextField3,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(15, 56, 0, 77), 81, 0));
        jPanel6.add(jLabel3,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(12, 95, 0, 19), 0, 0));
        jPanel6.add(jCheckBox1,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(13, 78, 0, 0), 0, 0));
        jPanel6.add(jLabel4,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(12, 71, 0, 92), 5, 0));
        initTable(jTable1);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registering this panel as the result listener routes configuration results back to
        // setResult.
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
        // Fonts are set on copyPanel separately because it is not a child of this panel; it is
        // shown inside copyDlg.
        UIUtil.setAllComponentFont(copyPanel);
    }

    /**
     * The anonymous model rejects every cell edit, so the table is display-only; its four columns
     * match the four entries of each record built in run.
     */
    void initTable(MultiColorTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int mRow, int col) {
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
     * Should be called before customInit so that po already carries these properties when it is
     * handed to miniDslamUtil.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Creates the copy dialog owned by the enclosing frame, then starts the first table query, so
     * the screen fills as soon as it is initialised.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        copyDlg = new JDialog(UIUtil.getFrame(this));
        initCopyDialog();
        startQueryThread();
    }

    public void destroy() {
        // Blocks until the running query thread has finished.
        stopQueryThread();
    }

    /**
     * The dialog is modal, so setVisible(true) in copyBtn_actionPerformed blocks until the dialog
     * is hidden again; the fixed 480x400 size overrides the packed size.
     */
    void initCopyDialog() {
        copyDlg.getContentPane().add(copyPanel);
        copyDlg.setModal(true);
        copyDlg.pack();
        copyDlg.setSize(480, 400);
    }

    /**
     * Starts a new thread running run on each call; the previous thread reference is simply
     * replaced and that thread is not stopped.
     */
    public void startQueryThread() {
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Interrupts and then joins the query thread, so the caller returns only after it ends. Any
     * exception, including an interrupt during join, is swallowed, and in that case queryThread
     * keeps its old value.
     */
    public void stopQueryThread() {
        try {
            isThreadStop = true;
            if (queryThread != null) {
                queryThread.interrupt();
                queryThread.join();
            }
            queryThread = null;
        }
        catch (Exception ee) {
        }
    }

    /**
     * Removes every row by shrinking the model to zero; run calls this before adding the new rows.
     */
    public void clearScreen() {
        ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    /**
     * Disables all four buttons and clears the table before querying, then re-enables only Refresh
     * and Export. Delete and Copy stay disabled until a row is clicked.
     */
    public void run() {
        isThreadStop = false;
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        boolean isNoSuchInstance = false;
        // 1=opCodeA  2=opCodeB 3=cfg
        String[] imgQueryOID = {
            ".1.3.6.1.4.1.3646.1300.100.1.16.6.2.1.3",
            ".1.3.6.1.4.1.3646.1300.100.1.16.6.2.1.4"
        };
        // The query requests two columns; each result row holds one varbind per OID, in the listed
        // order.
        Object res = null;
        try {
            // Walks the table as multiple rows; the call blocks this background thread rather than
            // the event thread.
            res = miniDslamUtil.queryValues(imgQueryOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // A null or SnmpNull result means an error or no rows. If an error string is present,
            // it is shown and the method returns early; otherwise the result is treated as no
            // instances and processing continues.
            if (res == null || res instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                }
                else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        0);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                }
                else {
                    isNoSuchInstance = true;
                }
            }
            // [0] = file size, [1] = file date
            SnmpVarBind[][] result = (SnmpVarBind[][]) res;
            String[][] record = (String[][]) null;
            // Each record has four cells in column order: partition, name, size and date/time.
            if (result != null && result.length > 0) {
                record = new String[result.length][4];
                for (int i = 0; i < record.length; i++) {
                    // The queried column OIDs have 15 components, indexes 0 to 14, so index 15 is
                    // the first row index value and indexes 16 onward hold the rest of the suffix.
                    int[] baseArr = result[i][0].getObjectID().toIntArray();
                    // Partition index 1 maps to opCodeA, 2 to opCodeB and any other value to cfg;
                    // deleteBtn_actionPerformed maps these names back to 1, 2 and 3.
                    if (baseArr[15] == 1) {
                        record[i][0] = "opCodeA";
                    }
                    else if (baseArr[15] == 2) {
                        record[i][0] = "opCodeB";
                    }
                    else {
                        record[i][0] = "cfg";
                    }
                    // the file name is encoded in the OID after the partition index
                    String fileName = "";
                    // Each remaining index value is cast to a byte and then to a char, so a suffix
                    // of 2.97.98 yields partition opCodeB and file name "ab".
                    for (int k = 16; k < baseArr.length; k++) {
                        fileName +=
                            String.valueOf( (char) (byte) baseArr[k]);
                    }
                    record[i][1] = fileName;
                    record[i][2] = result[i][0].getVariable().toString();
                    // NUL characters are stripped from the date string before it goes into the
                    // table.
                    record[i][3] = result[i][1].getVariable().toString().
                        replaceAll("\0", "");
                    ( (DefaultTableModel) (jTable1.getModel())).addRow(record[
                        i]);
                }
            }
        }
        catch (Exception ex) {
            // Any exception while querying or decoding is only printed; the code below still
            // restores the buttons and the cursor.
            ex.printStackTrace();
        }
        // Both branches enable Refresh and Export alike.
        if (isNoSuchInstance) {
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
        }
        else {
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
        }
        // Focus returns to Refresh, which is always enabled once a query finishes.
        refreshBtn.requestFocus();
        setNormalCursor();
    }

    /**
     * Applies one enabled state to all four main buttons; the copy dialog's controls are handled
     * separately.
     */
    public void setBtnState(boolean isEnabled) {
        exportBtn.setEnabled(isEnabled);
        refreshBtn.setEnabled(isEnabled);
        deleteBtn.setEnabled(isEnabled);
        copyBtn.setEnabled(isEnabled);
    }

    /**
     * Receives set results from miniDslamUtil and re-enables all four buttons first. On failure it
     * shows either the timeout message or the per-item result; on success it reruns the table
     * query so the list reflects the change.
     */
    public void setResult(ConfigResultEvent result) {
        setBtnState(true);
        Vector status = SNMPUtil.getConfigResult(result);
        if (!SNMPUtil.isConfigSuccess(status)) {
            if (SNMPUtil.isTimeOut(status)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), status);
            }
        }
        else { //Refresh table
            startQueryThread();
        }
        setNormalCursor();
    }

    /**
     * Opens the panel in an 800x600 frame and lets SNMPUtil prepare it for testing without a host
     * applet.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(800, 600);
        FileSystemList_Screen jpanel = new FileSystemList_Screen();
        frame.getContentPane().add(jpanel);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(jpanel);
    }

    /**
     * Builds the export data as a Vector whose element 0 is the row of column names and whose
     * elements 1 to n are the table's row vectors. With an empty table, only the header is
     * exported.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.
            getWindow(this));
        exportDialog.addExportHeader("Title", "File System List");
        exportDialog.addDefaultExportHeader(props);

        DefaultTableModel model = ( (DefaultTableModel) jTable1.getModel());
        Vector dv = model.getDataVector();
        Vector ev = new Vector();

        Vector header = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++) {
            header.add(model.getColumnName(i));
        }
        ev.add(0, header);
        for (int i = 0; i < dv.size(); i++) {
            ev.add(i + 1, dv.get(i));
        }

        exportDialog.setExportData(ev);
        exportDialog.setVisible(true);
    }

    /**
     * Reruns the query; run clears the table and disables the buttons itself.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Refuses three protected file names, then sends a single set of value 1 to the row's delete
     * OID. The outcome arrives later in setResult, which refreshes the table on success.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        int iRow = jTable1.getSelectedRow();
        String fileName = jTable1.getValueAt(iRow, 1).toString();
        if (fileName.equals("default.cfg") || fileName.equals("default.md5") ||
            fileName.equals("mac.cfg")) {
            JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                          "This file can't be deleted!");
            return;
        }
        setBusyCursor();
        setBtnState(false);
        int status = 0;


        // Maps the partition name back to the index that run decodes from OID position 15: opCodeA
        // gives 1, opCodeB gives 2 and anything else gives 3.
        int opCode = 0;
        if ( ( (jTable1.getValueAt(iRow, 0)).toString()).equals("opCodeA")) {
            opCode = 1;
        }
        else if ( ( (jTable1.getValueAt(iRow, 0)).toString()).equals(
            "opCodeB")) {
            opCode = 2;
        }
        else {
            opCode = 3;
        }
        // The row instance is the partition index followed by the file name as encoded by
        // SNMPUtil.strToOid, appended to column 5 of the same table that run reads.
        String[] deleteOid =
            {
            ".1.3.6.1.4.1.3646.1300.100.1.16.6.2.1.5." + opCode + "." +
            SNMPUtil.strToOid(fileName)};
        SnmpVar[] varArray = {
            new SnmpInt(1)};

        try {
            miniDslamUtil.setValues(deleteOid, varArray, SNMPUtil.SET_MULTIPLE_VALUE, "Delete File");
        }
        catch (Exception ex) {
            // On an immediate exception only the cursor is restored here; the buttons are left as
            // setBtnState(false) set them.
            setNormalCursor();
        }

    }

    /**
     * The first click enables Delete. Copy is enabled only for rows whose partition starts with
     * "opCode", so cfg rows cannot be copied.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if (!deleteBtn.isEnabled()) {
            deleteBtn.setEnabled(true);
        }
        // The selected row is read after the click, so it reflects the row under this click.
        int iRow = jTable1.getSelectedRow();
        if ( ( (jTable1.getValueAt(iRow, 0)).toString()).startsWith("opCode")) {
            copyBtn.setEnabled(true);
        }
        else {
            copyBtn.setEnabled(false);
        }
    }

    public void jCheckBox2_actionPerformed(ActionEvent e) {
        // Lets the opCodeB destination name be edited only while its box is ticked.
        jTextField4.setEditable(jCheckBox2.isSelected());
    }

    /**
     * Resets the destination section to no ticked boxes and empty, locked fields before each
     * dialog opening.
     */
    private void disableDlgScreen() {
        jCheckBox1.setSelected(false);
        jCheckBox2.setSelected(false);
        jTextField3.setEditable(false);
        jTextField3.setText("");
        jTextField4.setEditable(false);
        jTextField4.setText("");
    }

    /**
     * Fills the source from the selected row and preselects the other opCode partition, with the
     * same file name, as the destination. For example, a source of opCodeA with "img.bin" ticks
     * opCodeB and puts "img.bin" in its field.
     */
    public void copyBtn_actionPerformed(ActionEvent e) {
        disableDlgScreen();

        int iRow = jTable1.getSelectedRow();
        String partition = ( (jTable1.getValueAt(iRow, 0)).toString());
        String fileName = ( (jTable1.getValueAt(iRow, 1)).toString());
        jTextField1.setText(partition);
        jTextField2.setText(fileName);
        if (partition.startsWith("opCodeA")) {
            jCheckBox2.setSelected(true);
            jTextField4.setEditable(true);
            jTextField4.setText(fileName);
        }
        else if (partition.startsWith("opCodeB")) {
            jCheckBox1.setSelected(true);
            jTextField3.setEditable(true);
            jTextField3.setText(fileName);
        }
        copyDlg.setTitle("NE File System Copy");
        UIUtil.centerWindow(copyDlg);
        // Because the dialog is modal, execution waits here until OK or Cancel hides it; the
        // progress bar is then reset for the next opening.
        copyDlg.setVisible(true);
        jProgressBar1.setValue(0);
    }

    public void jCheckBox1_actionPerformed(ActionEvent e) {
        // Lets the opCodeA destination name be edited only while its box is ticked.
        jTextField3.setEditable(jCheckBox1.isSelected());
    }

    public void cancelBtn_actionPerformed(ActionEvent e) {
        // Only hides the dialog; the next copyBtn_actionPerformed call resets its contents.
        copyDlg.setVisible(false);
    }

    /**
     * Shows a warning with only a default option, on top of the copy dialog's frame.
     */
    public void showMessage(String message) {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(copyDlg), message,
                                      "Copy File",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
    }

    /**
     * The progress maximum is 30 per ticked destination, so ticking both gives 60. The controls
     * are locked, and the copy runs in a new thread so the one-second sleeps below do not block
     * the caller.
     */
    public void okBtn_actionPerformed(ActionEvent e) {
        int maxNum = 0;
        if (jCheckBox1.isSelected() == true) {
            maxNum = maxNum + 30;
        }
        if (jCheckBox2.isSelected() == true) {
            maxNum = maxNum + 30;
        }
        jProgressBar1.setMaximum(maxNum);
        okBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        jCheckBox1.setEnabled(false);
        jCheckBox2.setEnabled(false);
        jTextField3.setEditable(false);
        jTextField4.setEditable(false);
        Runnable r1 = new Runnable() {
            public void run() {
                copyDlg.setCursor(UIUtil.getBusyCursor());
                // Five scalar OIDs are written together and matched position by position with
                // varArrayA or varArrayB.
                String[] deleteOid = {
                    ".1.3.6.1.4.1.3646.1300.100.1.16.6.3.1.0",
                    ".1.3.6.1.4.1.3646.1300.100.1.16.6.3.2.0",
                    ".1.3.6.1.4.1.3646.1300.100.1.16.6.3.3.0",
                    ".1.3.6.1.4.1.3646.1300.100.1.16.6.3.4.0",
                    ".1.3.6.1.4.1.3646.1300.100.1.16.6.3.5.0"
                };
                // Source partition index: 1 for opCodeA, 2 for opCodeB, and 0 otherwise.
                int opCodeA = 0;
                if ( (jTextField1.getText()).trim().equals("opCodeA")) {
                    opCodeA = 1;
                }
                else if ( (jTextField1.getText()).trim().equals("opCodeB")) {
                    opCodeA = 2;
                }
                String fileNameA = jTextField2.getText();
                int opCodeAA = 0;
                int opCodeB = 0;

                // Destination indexes are fixed: 1 when the opCodeA box is ticked and 2 when the
                // opCodeB box is ticked, otherwise 0.
                if (jCheckBox1.isSelected() == true) {
                    opCodeAA = 1;
                }
                if (jCheckBox2.isSelected() == true) {
                    opCodeB = 2;
                }
                String fileNameAA = jTextField3.getText();
                String fileNameB = jTextField4.getText();


                // Values in OID order: source partition, source name, destination partition,
                // destination name, and a final 1.
                SnmpVar[] varArrayA ={new SnmpInt(opCodeA),new SnmpString(fileNameA),new SnmpInt(opCodeAA),new SnmpString(fileNameAA),new SnmpInt(1)};
                SnmpVar[] varArrayB ={new SnmpInt(opCodeA),new SnmpString(fileNameA),new SnmpInt(opCodeB),new SnmpString(fileNameB),new SnmpInt(1)};

                try {
                    // The opCodeA copy runs first and then waits 30 seconds, moving the bar from 1
                    // to 30; an interrupt ends the wait early.
                    if (jCheckBox1.isSelected() == true) {
                        miniDslamUtil.setValues(deleteOid, varArrayA,SNMPUtil.SET_MULTIPLE_VALUE,"File Copy A");
                        for (int i = 1; i <= 30; i++) {
                            try {
                                Thread.sleep(1000);
                            }
                            catch (InterruptedException ie) {
                                break;
                            }
                            jProgressBar1.setValue(i);
                        }
                        // The status scalar is read after the first copy; a value below 7 stops
                        // here, so the opCodeB copy is never sent.
                        Object res = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.1.16.6.3.6.0",SNMPUtil.QUERY_TYPE_SCALAR);
                        if (res ==null || res instanceof SnmpNull) {
                            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                                SNMPUtil.showStatus(UIUtil.getFrame(copyPanel),"Query Result",
                                                    "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                            } else {
                                SNMPUtil.showStatus(UIUtil.getFrame(copyPanel),"Query Result",miniDslamUtil.getLastErrorString(),0);
                            }
                            copyDlg.setCursor(UIUtil.getNormalCursor());
                            okBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            // On this query-error path only OK and Cancel are re-enabled; the
                            // checkboxes and fields stay locked.
                            return;
                        } else {
                            int iValue = Integer.parseInt(((SnmpVar) res).toString());
                            if (iValue < 7) {
                                showMessage("Copy faild!");
                                copyDlg.setCursor(UIUtil.getNormalCursor());
                                okBtn.setEnabled(true);
                                cancelBtn.setEnabled(true);
                                jCheckBox1.setEnabled(true);
                                jCheckBox2.setEnabled(true);
                                jTextField3.setEditable(jCheckBox1.
                                    isSelected());
                                jTextField4.setEditable(jCheckBox2.
                                    isSelected());
                                return;
                            }
                        }


                    }
                    if (jCheckBox2.isSelected() == true) {
                        miniDslamUtil.setValues(deleteOid, varArrayB,SNMPUtil.SET_MULTIPLE_VALUE, "File Copy B");
                        // Continues the bar from where the first copy left it, so with both boxes
                        // ticked it runs from 31 to 60, and with only opCodeB from 1 to 30.
                        int iValue = jProgressBar1.getValue();
                        for (int i = 1; i <= 30; i++) {
                            try {
                                Thread.sleep(1000);
                            }
                            catch (InterruptedException ie) {
                                break;
                            }
                            jProgressBar1.setValue(iValue + i);
                        }
                    }

                    //Get Result
                    Object res = null;
                    // The final status is read once after all copies. Exactly 7 fills the bar,
                    // reports success and hides the dialog; below 7 reports failure and unlocks
                    // the dialog for a retry.
                    res = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.1.16.6.3.6.0",SNMPUtil.QUERY_TYPE_SCALAR);
                    if (res ==null || res instanceof SnmpNull) {
                        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                            SNMPUtil.showStatus(UIUtil.getFrame(copyPanel),"Query Result",
                                                "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                        } else {
                            SNMPUtil.showStatus(UIUtil.getFrame(copyPanel),"Query Result",miniDslamUtil.getLastErrorString(),0);
                        }
                        copyDlg.setCursor(UIUtil.getNormalCursor());
                        okBtn.setEnabled(true);
                        cancelBtn.setEnabled(true);
                        jCheckBox1.setEnabled(true);
                        jCheckBox2.setEnabled(true);
                        jTextField3.setEditable(jCheckBox1.isSelected());
                        jTextField4.setEditable(jCheckBox2.isSelected());
                        return;
                    } else {
                        int iValue = Integer.parseInt(((SnmpVar) res).toString());
                        if (iValue == 7) {
                            jProgressBar1.setValue(jProgressBar1.getMaximum());
                            showMessage("Copy Successed!");
                            copyDlg.setVisible(false);
                        } else if (iValue < 7) {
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
                    }
                } catch (Exception ee1) {
                    // Any exception re-enables OK and Cancel and prints the trace, then falls
                    // through to the full unlock below.
                    copyDlg.setCursor(UIUtil.getNormalCursor());
                    okBtn.setEnabled(true);
                    cancelBtn.setEnabled(true);
                    ee1.printStackTrace();
                }
                // Common unlock after success or after a status above 7; field editability follows
                // the current checkbox state.
                copyDlg.setCursor(UIUtil.getNormalCursor());
                okBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                jCheckBox1.setEnabled(true);
                jCheckBox2.setEnabled(true);
                jTextField3.setEditable(jCheckBox1.isSelected());
                jTextField4.setEditable(jCheckBox2.isSelected());
            }
        };
        // The thread is not kept, so nothing else can interrupt or join it.
        Thread t = new Thread(r1);
        t.start();
    }

}

/**
 * Forwards Refresh clicks to refreshBtn_actionPerformed; each adapter class below follows the same
 * pattern for its own handler.
 */
class FileSystemList_Screen_refreshBtn_actionAdapter
    implements java.awt.event.ActionListener {
    FileSystemList_Screen adaptee;

    FileSystemList_Screen_refreshBtn_actionAdapter(FileSystemList_Screen
                                                   adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}

class FileSystemList_Screen_deleteBtn_actionAdapter
    implements java.awt.event.ActionListener {
    FileSystemList_Screen adaptee;

    FileSystemList_Screen_deleteBtn_actionAdapter(FileSystemList_Screen
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}

class FileSystemList_Screen_exportBtn_actionAdapter
    implements java.awt.event.ActionListener {
    FileSystemList_Screen adaptee;

    FileSystemList_Screen_exportBtn_actionAdapter(FileSystemList_Screen
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}

/**
 * Only mouseClicked is overridden; other mouse events fall to MouseAdapter's empty methods.
 */
class FileSystemList_Screen_jTable1_mouseAdapter
    extends java.awt.event.MouseAdapter {
    FileSystemList_Screen adaptee;

    FileSystemList_Screen_jTable1_mouseAdapter(FileSystemList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}

class FileSystemList_Screen_copyBtn_actionAdapter
    implements java.awt.event.ActionListener {
    FileSystemList_Screen adaptee;

    FileSystemList_Screen_copyBtn_actionAdapter(FileSystemList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.copyBtn_actionPerformed(e);
    }
}

class FileSystemList_Screen_jCheckBox1_actionAdapter
    implements java.awt.event.ActionListener {
    FileSystemList_Screen adaptee;

    FileSystemList_Screen_jCheckBox1_actionAdapter(FileSystemList_Screen
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox1_actionPerformed(e);
    }
}

class FileSystemList_Screen_jCheckBox2_actionAdapter
    implements java.awt.event.ActionListener {
    FileSystemList_Screen adaptee;

    FileSystemList_Screen_jCheckBox2_actionAdapter(FileSystemList_Screen
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox2_actionPerformed(e);
    }
}

class FileSystemList_Screen_cancelBtn_actionAdapter
    implements java.awt.event.ActionListener {
    FileSystemList_Screen adaptee;

    FileSystemList_Screen_cancelBtn_actionAdapter(FileSystemList_Screen
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}

/**
 * Forwards OK clicks, which start the copy thread in okBtn_actionPerformed.
 */
class FileSystemList_Screen_okBtn_actionAdapter
    implements java.awt.event.ActionListener {
    FileSystemList_Screen adaptee;

    FileSystemList_Screen_okBtn_actionAdapter(FileSystemList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
