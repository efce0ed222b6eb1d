/*
 * Shows the files stored on the device's partitions in a read-only table, and lets the user
 * refresh, delete, copy and export them over SNMP. Each refresh runs run() on a background thread.
 * It walks two table columns, rebuilds the partition label and file name from each row's OID
 * index, and adds one table row per entry. Delete and the copy dialog read the selected row and
 * issue SNMP sets through the shared SNMPUtil. That helper reports set outcomes back to setResult,
 * which re-queries the list on success. Copy runs on its own thread: one set per ticked
 * destination, a 30-second wait, then a status poll in which the value 7 means success.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
 * Implements Runnable so run() can be the list query thread, and ConfigResultListener so SNMPUtil
 * can deliver set outcomes to setResult. The host is expected to call setProperties and then
 * customInit before the screen is used, and destroy when it is closed.
 */
public class FileSystemList_Screen
    extends JPanel implements CustomInterface,Runnable, ConfigResultListener {
    /**
     * Set to true by stopQueryThread and reset to false at the start of run.
     */
    boolean isThreadStop = false;
    /**
     * Loaded from props in setProperties; customInit hands this same object to SNMPUtil, so
     * properties set before customInit reach every later query.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used; it is passed to SNMPUtil when that
     * helper is built in jbInit.
     */
    private Applet applet = null;
    /**
     * Built in jbInit. Every query and set on this screen goes through it, and it holds this panel
     * as its result listener.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Holds the thread started by the latest startQueryThread call, which stopQueryThread
     * interrupts and joins.
     */
    private Thread queryThread = null;

    /**
     * Kept so exportBtn_actionPerformed can add the default export headers built from it.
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
     * Column 0 holds the partition label and column 1 the file name; the delete, copy and mouse
     * handlers read these two columns from the selected row.
     */
    MultiColorTable jTable1 = new MultiColorTable();

    /**
     * Content of the copy dialog; it is laid out in jbInit but only attached to copyDlg in
     * initCopyDialog.
     */
    JPanel copyPanel = new JPanel();
    /**
     * Null until customInit creates it, so copyBtn_actionPerformed and the OK/Cancel handlers need
     * customInit to have run first.
     */
    JDialog copyDlg = null;
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158,158,158));
    Border border3 = new TitledBorder(border2,"Source");
    JPanel jPanel4 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158,158,158));
    Border border5 = new TitledBorder(border4,"Destination");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    /**
     * jTextField1 and jTextField2 show the source partition and file name of the copy;
     * copyBtn_actionPerformed fills them from the selected row.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    /**
     * Destination file name fields: jTextField3 goes with jCheckBox1 (Master opCodeA) and
     * jTextField4 with jCheckBox2 (Master opCodeB). Each is editable only while its checkbox is
     * ticked.
     */
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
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
     * okBtn_actionPerformed sets its maximum to 30 per ticked destination, and the copy thread
     * advances it by one for each second it waits.
     */
    JProgressBar jProgressBar1 = new JProgressBar();

    BorderLayout borderLayout5 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * jCheckBox3 pairs with jTextField5 (Standby opCodeA) and jCheckBox4 with jTextField6 (Standby
     * opCodeB), in the same way as the Master pair.
     */
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();

    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Builds the panel without an applet, as main does. An exception from jbInit is printed and
     * leaves the panel partly built.
     */
    public FileSystemList_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet so jbInit can give it to SNMPUtil; the applet must be stored before jbInit
     * runs.
     */
    public FileSystemList_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out both the main panel and the copy panel, wires every listener, sets up the table
     * model and creates the SNMP helper. The helper comes last, after all widgets exist.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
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
        // The source fields stay read-only; only copyBtn_actionPerformed writes them.
        jTextField1.setEnabled(true);
        jTextField1.setBorder(BorderFactory.createEtchedBorder());
        jTextField1.setEditable(false);
        jTextField2.setEnabled(true);
        jTextField2.setBorder(BorderFactory.createEtchedBorder());
        jTextField2.setEditable(false);
        jLabel3.setText("Partition");

        jLabel4.setText("File Name");
        // Destination fields start read-only and empty. A checkbox handler or
        // copyBtn_actionPerformed makes them editable.
        jTextField3.setEditable(false);
        jTextField3.setText("");
        jTextField4.setEditable(false);
        jTextField4.setText("");
        jCheckBox1.setText("Master opCodeA:");
        jCheckBox1.addActionListener(new FileSystemList_Screen_jCheckBox1_actionAdapter(this));
        jCheckBox2.setText("Master opCodeB:");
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
        jCheckBox3.setText("Standby opCodeA:");
        jCheckBox3.addActionListener(new FileSystemList_Screen_jCheckBox3_actionAdapter(this));
        jCheckBox4.setText("Standby opCodeB:");
        jCheckBox4.addActionListener(new FileSystemList_Screen_jCheckBox4_actionAdapter(this));
        jTextField5.setEditable(false);
        jTextField6.setEditable(false);
        //set content layout
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(copyBtn);
        jPanel2.add(deleteBtn);
        jPanel2.add(exportBtn);
        copyPanel.add(jPanel4, BorderLayout.CENTER);
        copyPanel.add(jPanel3,BorderLayout.NORTH);
        copyPanel.add(jPanel5,  BorderLayout.SOUTH);
        jPanel5.add(okBtn);
        jPanel5.add(cancelBtn);
        jPanel4.add(jPanel6,  BorderLayout.CENTER);
        jPanel4.add(jPanel7,  BorderLayout.SOUTH);
        jPanel7.add(jProgressBar1, BorderLayout.CENTER);

        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( -2, 70, 0, 12), 0, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 11, 70, 4, 0), 0, 0));
        jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( -2, 80, 0, 70), 93, 0));
        jPanel3.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 9, 80, 4, 70), 93, 0));
        // jPanel6 grid: column 0 holds the checkboxes and column 1 the name fields. Row 0 holds
        // the headers, then rows 1 to 4 are Master opCodeA, Master opCodeB, Standby opCodeA and
        // Standby opCodeB.
        jPanel6.add(jTextField4, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 16, 32, 0, 67), 91, 0));
        jPanel6.add(jCheckBox2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 14, 56, 0, 6), 0, 0));
        jPanel6.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 12, 32, 0, 67), 91, 0));
        jPanel6.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 93, 0, 45), 0, 0));
        jPanel6.add(jLabel4, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 11, 52, 0, 87), 5, 0));
        jPanel6.add(jCheckBox3, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 13, 56, 0, 0), 0, 0));
        jPanel6.add(jTextField5, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 15, 32, 0, 67), 91, 0));
        jPanel6.add(jTextField6, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 14, 32, 16, 67), 91, 0));
        jPanel6.add(jCheckBox1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 56, 0, 8), 0, 0));
        jPanel6.add(jCheckBox4, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 12, 56, 16, 0), 0, 0));
        // The model must have its four columns before run() adds four-element rows.
        initTable(jTable1);

        // The applet may be null here. The parameter object is attached later, in customInit.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        // Registers this panel so the outcomes of delete and copy sets arrive in setResult.
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
        // copyPanel is not a child of this panel, so it needs its own font pass.
        UIUtil.setAllComponentFont(copyPanel);
    }

    /**
     * initTable: initialize JTable
     *
     * @param table JTable
     * @return void
     */
    void initTable(MultiColorTable table) {
        // Replaces the model with one whose cells can never be edited. The column order added
        // below must match the order of the four strings run() puts in each row.
        table.setModel(new DefaultTableModel() {

            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("Partition");
        model.addColumn("File Name");
        model.addColumn("Size");
        model.addColumn("Date / Time");
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Stores props for the export headers and pushes them into po.
     */
    public void setProperties(Properties props) {
        this.props = props;
        this.po.setParameters(props);
    }

    /**
     * The parameter object is attached before the first query starts. The dialog's owner is the
     * frame UIUtil finds for this panel, so the panel should already sit in a window.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);

        copyDlg = new JDialog(UIUtil.getFrame(this));
        initCopyDialog();
        startQueryThread();
    }

    /**
     * Interrupts the query thread and waits for it to finish.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * InitCopyDialog: initial the copy dialog that show
     *
     * user a dialog to do file copy.
     *
     * @return void
     */
    void initCopyDialog() {
        // Because the dialog is modal, setVisible(true) in copyBtn_actionPerformed blocks until OK
        // or Cancel hides it. setSize after pack replaces the packed size with 480 by 400.
        copyDlg.getContentPane().add(copyPanel);
        copyDlg.setModal(true);
        copyDlg.pack();
        copyDlg.setSize(480,400);
    }

    /**
     * Starts a new thread running run(); the field is then overwritten with that thread.
     */
    public void startQueryThread() {
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * interrupt followed by join waits for run() to return. Any exception, such as an interrupt of
     * the caller during join, is swallowed and leaves queryThread as it was.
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
        catch (Exception ex) {
        }
    }

    /**
     * Drops every row but keeps the four columns.
     */
    public void clearScreen() {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

    /**
     * Disables all four buttons and empties the table, then queries the two columns as multiple
     * rows. On failure it shows a timeout or error message; otherwise it decodes each row into the
     * table and re-enables Refresh and Export.
     */
    public void run(){
        isThreadStop = false;
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        boolean isEmpty = false;

        // Two columns of the file table; each returned row carries one binding per OID, in this
        // order.
        String[] oids = {".1.3.6.1.4.1.3646.1300.101.1.16.6.2.1.3",
            ".1.3.6.1.4.1.3646.1300.101.1.16.6.2.1.4",};
        try {
            String[][] result = null;
            Object resultObj = null;
            resultObj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // A timeout shows a fixed text, and any other failure shows SNMPUtil's last error
            // string. The method returns early only when an error string exists; otherwise the
            // failure counts as an empty list and flow continues.
            if (resultObj == null || resultObj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                }
                else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),
                                        "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        0);
                }
                // On this path only Refresh is re-enabled before a possible early return, so
                // Export stays disabled.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                if (miniDslamUtil.getLastErrorString() != null) {
                    return;
                }
                isEmpty = true;
            }

            // A null result casts to null and the length check below skips it. Row i holds
            // varBinds[i][0] for the first column and varBinds[i][1] for the second.
            SnmpVarBind[][] varBinds = (SnmpVarBind[][]) resultObj;
            if (varBinds != null && varBinds.length > 0) {
                result = new String[varBinds.length][4];
                for (int i = 0; i < result.length; i++) {

                    // OID element 15 holds the partition, the rest encodes the file name
                    int[] oidValue = varBinds[i][0].getObjectID().toIntArray();
                    // Index value 1 maps to "opCodeA" and 2 to "opCodeB"; any other value is shown
                    // as "cfg".
                    if(oidValue[15]==1){
                        result[i][0] = "opCodeA";
                    }
                    else if(oidValue[15]==2){
                        result[i][0] = "opCodeB";
                    }
                    else{
                        result[i][0] = "cfg";
                    }

                    String tempStr = "";
                    for(int k = 16; k<oidValue.length; k++){
                        // Casting through byte keeps the low 8 bits. Values 0 to 127 map straight
                        // to characters, while for example 200 becomes (byte)-56 and then the char
                        // 0xFFC8.
                        tempStr += (char)(byte)oidValue[k];
                    }
                    result[i][1] = tempStr;

                    // Column 2 is the first column's value as text. Column 3 is the second
                    // column's value with NUL characters stripped.
                    result[i][2] = varBinds[i][0].getVariable().toString();
                    result[i][3] = varBinds[i][1].getVariable().toString().replaceAll("\0","");
                    ((DefaultTableModel)jTable1.getModel()).addRow(result[i]);
                }
            }

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        // Delete and Copy stay disabled after a refresh; jTable1_mouseClicked enables them once a
        // row is clicked.
        if(isEmpty) {
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
        }
        else {
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
        }
        // Focus goes back to Refresh before the cursor is restored.
        refreshBtn.requestFocus();
        setNormalCursor();
    }

    /**
     * Enables or disables all four main buttons together. run() and deleteBtn_actionPerformed
     * disable them, and setResult enables them.
     */
    public void setBtnState(boolean state) {
        exportBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
        deleteBtn.setEnabled(state);
        copyBtn.setEnabled(state);
    }

    /**
     * Receives set outcomes from the SNMPUtil this panel registered with. It re-enables all four
     * buttons first, whatever the result. A success starts a fresh query so the table shows the
     * change; a failure shows the timeout text or SNMPUtil's per-result dialog.
     */
    public void setResult(ConfigResultEvent cvt) {
        setBtnState(true);
        Vector resultVector = SNMPUtil.getConfigResult(cvt);
        if (!SNMPUtil.isConfigSuccess(resultVector)) {
            if (SNMPUtil.isTimeOut(resultVector)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
                    resultVector);
            }
        }
        else {
            startQueryThread();
        }
        setNormalCursor();
    }

    /**
     * Standalone harness. It never calls customInit, so no query thread or copy dialog is set up
     * before the panel is handed to SNMPUtil.initForTest.
     */
    public static void main(String[] args){
        JFrame dlg = new JFrame();
        dlg.setSize(800,600);
        FileSystemList_Screen filesystemlist = new FileSystemList_Screen();
        dlg.getContentPane().add(filesystemlist);
        dlg.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        dlg.setVisible(true);
        dlg.show();
        SNMPUtil.initForTest(filesystemlist);
    }

    /**
     * Adds a title and the default headers, then builds the export data with the column names at
     * index 0 followed by each table row. For example, three table rows produce four entries.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
        ed.addExportHeader("Title", "File System List");
        ed.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        Vector vTableData = model.getDataVector();
        Vector vData = new Vector();
        Vector vColHead = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++) {
            vColHead.add(model.getColumnName(i));
        }
        vData.add(0, vColHead);
        for (int i = 0; i < vTableData.size(); i++) {
            vData.add( i + 1, vTableData.get(i) );
        }
        ed.setExportData(vData);
        ed.setVisible(true);
    }

    /**
     * Starts another query thread, which clears and refills the table.
     */
    public void refreshBtn_actionPerformed(ActionEvent e){
        startQueryThread();
    }

/**
* deleteBtn_actionPerformed: delete the selected file
*
* the mac.cfg file can not be deleted;
* for other files call miniDslamUtil to set value
*
* @param e ActionEvent
* @return void
*/
    public void deleteBtn_actionPerformed(ActionEvent e) {
        // getSelectedRow returns -1 when no row is selected, and getValueAt is then called with
        // that index.
        int row = jTable1.getSelectedRow();
        String fileName = jTable1.getValueAt(row,1).toString();
        if(fileName.equals("mac.cfg")){
            JOptionPane.showMessageDialog(UIUtil.getWindow(this),
                                          "This file can't be deleted!");
            return;
        }
        setBusyCursor();
        setBtnState(false);
        int file_op_code=0;
        if(jTable1.getValueAt(row,0).toString().equals("opCodeA")){
            file_op_code=1;
        }
        else if(jTable1.getValueAt(row,0).toString().equals("opCodeB")){
            file_op_code=2;
        }
        else{
            file_op_code=3;
        }
        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.101.1.16.6.2.1.5" + "." + file_op_code + "." +
            SNMPUtil.strToOid(fileName)};
        SnmpVar[] vars = {new SnmpInt(1)};
        try {
            miniDslamUtil.setValues(oids, vars, vars.length, "Delete File");
        }
        catch (Exception ex) {
            setNormalCursor();
        }
    }

    /**
     * Any click enables Delete. Copy is enabled only when column 0 starts with "opCode", so rows
     * shown as "cfg" cannot be copied.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if(!deleteBtn.isEnabled())deleteBtn.setEnabled(true);
        int row = jTable1.getSelectedRow();
        String value = jTable1.getValueAt(row,0).toString();
        if(value.startsWith("opCode")){
            copyBtn.setEnabled(true);
        }
        else{
            copyBtn.setEnabled(false);
        }
    }

    /**
     * jCheckBox2_actionPerformed:  enable/disable destination file name
     *
     * according to master opCodeB  box
     *
     * @param e ActionEvent
     * @return void
     */
    public void jCheckBox2_actionPerformed(ActionEvent e) {
        jTextField4.setEditable(jCheckBox2.isSelected());
    }

    /**
     * disableDlgScreen: reset the copy dialog data
     *
     * Reset the copy dialog data and switch
     *
     * @return void
     */
    private void disableDlgScreen(){
        jCheckBox1.setSelected(false);
        jCheckBox2.setSelected(false);
        jCheckBox3.setSelected(false);
        jCheckBox4.setSelected(false);
        jTextField3.setEditable(false);
        jTextField3.setText("");
        jTextField4.setEditable(false);
        jTextField4.setText("");
        jTextField5.setEditable(false);
        jTextField5.setText("");
        jTextField6.setEditable(false);
        jTextField6.setText("");
    }

    /**
     * copyBtn_actionPerformed: enable/disable choose opcode for copy.
     *
     * set src partition and src file name, and destination file name.
     *
     * @param e ActionEvent
     * @return void
     */
    public void copyBtn_actionPerformed(ActionEvent e) {
        disableDlgScreen();
        int row = jTable1.getSelectedRow();
        String partition = jTable1.getValueAt(row,0).toString();
        String srcFileName = jTable1.getValueAt(row,1).toString();
        jTextField1.setText(partition);
        jTextField2.setText(srcFileName);
        if(partition.startsWith("opCodeA")){
            jCheckBox2.setSelected(true);
            jTextField4.setEditable(true);
            jTextField4.setText(srcFileName);
        }
        else if(partition.startsWith("opCodeB")){
            jCheckBox1.setSelected(true);
            jTextField3.setEditable(true);
            jTextField3.setText(srcFileName);
        }

        copyDlg.setTitle("NE File System Copy");
        UIUtil.centerWindow(copyDlg);
        copyDlg.setVisible(true);
        // Runs only after the modal dialog is hidden, which resets the bar for the next time it
        // opens.
        jProgressBar1.setValue(0);
    }

    /**
     * jCheckBox1_actionPerformed: enable/disable Master opCodeA.
     *
     * set the destination file name.
     *
     * @param e ActionEvent
     * @return void
     */
    public void jCheckBox1_actionPerformed(ActionEvent e) {
        jTextField3.setEditable(jCheckBox1.isSelected());
    }
    /**
     * cancelBtn_actionPerformed: cancel copy action
     *
     * hide the copy dialog
     *
     * @param e ActionEvent
     *
     * @return void
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        copyDlg.setVisible(false);
    }

    /**
     * showMessage: show message for copy
     *
     * show message for copy successed or faild
     *
     * @param message String
     *
     * @return void
     */
    public void showMessage(String message){
        JOptionPane.showConfirmDialog(UIUtil.getWindow(copyDlg),
                                      message,
                                      "Copy File",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE,
                                      null);
    }

    /**
     * Polls the copy status scalar and returns "faild" or "Successed". Callers compare against
     * "faild" with equals, so the spelling must match. If the query fails, it shows the error,
     * restores the cursor and OK/Cancel, and returns "faild".
     */
    private String queryCopyResult(String infor){
        String oid = ".1.3.6.1.4.1.3646.1300.101.1.16.6.3.6.0";
        Object resultObj = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_SCALAR);
        String copyResult = "";
        if(resultObj == null || resultObj instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                SNMPUtil.showStatus(UIUtil.getFrame(copyPanel),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);

            }
            else{
                SNMPUtil.showStatus(UIUtil.getFrame(copyPanel), "Query Result",
                                    miniDslamUtil.
                                    getLastErrorString(),
                                    0);
            }
            copyDlg.setCursor(UIUtil.getNormalCursor());
            okBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            return "faild";
        }
        String result = ((SnmpVar)resultObj).toString();
        // Any status below 7 counts as failure. For example, status 5 with infor "Master opCodeA"
        // shows "Master opCodeA Copy faild!", restores every control and zeroes the bar. Status 7
        // or higher returns "Successed". A non-numeric status throws NumberFormatException to the
        // caller.
        if(Integer.parseInt(result)<7){
            showMessage(infor+" Copy faild!");
            copyResult = "faild";
            copyDlg.setCursor(UIUtil.getNormalCursor());
            okBtn.setEnabled(true);
            cancelBtn.setEnabled(true);
            jCheckBox1.setEnabled(true);
            jCheckBox2.setEnabled(true);
            jCheckBox3.setEnabled(true);
            jCheckBox4.setEnabled(true);
            jTextField3.setEditable(jCheckBox1.isSelected());
            jTextField4.setEditable(jCheckBox2.isSelected());
            jTextField5.setEditable(jCheckBox3.isSelected());
            jTextField6.setEditable(jCheckBox4.isSelected());
            jProgressBar1.setValue(0);
        }else {
            copyResult = "Successed";
        }
        return copyResult;
    }

    /**
     * okBtn_actionPerformed: make OK button can copy the file.
     *
     * check which opcode need copy,then make the bar show,and make the cursor busy.
     * and call queryCopyResult function to query the copy result.
     * show remind massage if some opcode copy faild.
     *
     * @param e ActionEvent
     * @return void
     */
    public void okBtn_actionPerformed(ActionEvent e) {
        // Each ticked destination adds 30 to the bar maximum, one step per second of waiting. For
        // example, Master opCodeA plus Standby opCodeB gives 60. If nothing is ticked, the maximum
        // is 0 and the thread skips straight to the final status poll.
        int progressMax = 0;
        if(jCheckBox1.isSelected())progressMax+=30;
        if(jCheckBox2.isSelected())progressMax+=30;
        if(jCheckBox3.isSelected())progressMax+=30;
        if(jCheckBox4.isSelected())progressMax+=30;
        jProgressBar1.setMaximum(progressMax);
        // Locks OK, Cancel and every destination control while the copy thread runs. The thread
        // unlocks them when a poll reports failure, and at its end.
        okBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        jCheckBox1.setEnabled(false);
        jCheckBox2.setEnabled(false);
        jCheckBox3.setEnabled(false);
        jCheckBox4.setEnabled(false);
        jTextField3.setEditable(false);
        jTextField4.setEditable(false);
        jTextField5.setEditable(false);
        jTextField6.setEditable(false);
        new Thread(new Runnable(){
            public void run(){
                            copyDlg.setCursor(UIUtil.getBusyCursor());
                            // These five scalars are set together, matched by position to the five
                            // values in each vars array: source partition, source file name,
                            // destination partition code, destination file name, and 1 for Master
                            // or 2 for Standby.
                            String[] oids = {".1.3.6.1.4.1.3646.1300.101.1.16.6.3.1.0",
                                ".1.3.6.1.4.1.3646.1300.101.1.16.6.3.2.0",
                                ".1.3.6.1.4.1.3646.1300.101.1.16.6.3.3.0",
                                ".1.3.6.1.4.1.3646.1300.101.1.16.6.3.4.0",
                                ".1.3.6.1.4.1.3646.1300.101.1.16.6.3.5.0"};
                            // Stays 0 unless the source label is opCodeA (1) or opCodeB (2). Copy
                            // is enabled only for opCode rows, so it is normally 1 or 2.
                            int src_partition=0;
                            if(jTextField1.getText().trim().
                               equals("opCodeA")
                               ){
                                src_partition=1;
                            }
                            else if(jTextField1.getText().trim().equals("opCodeB")){
                                src_partition=2;
                            }
                            String src_fileName = jTextField2.getText();
                            int opCodeA=0;
                            int opCodeB=0;
                            // Each vars array is sent only when its own box is ticked, so A arrays
                            // carry 1 and B arrays carry 2 whenever they are sent.
                            if(jCheckBox1.isSelected()||jCheckBox3.isSelected()){
                                opCodeA = 1;
                            }
                            if(jCheckBox2.isSelected()||jCheckBox4.isSelected()){
                                opCodeB = 2;
                            }
                            String destA1 = jTextField3.getText();
                            String destB1 = jTextField4.getText();
                            String destA2 = jTextField5.getText();
                            String destB2 = jTextField6.getText();
                            SnmpVar[] varsA1={
                                new SnmpInt(src_partition),
                                new SnmpString(src_fileName),
                                new SnmpInt(opCodeA),
                                new SnmpString(destA1),
                                new SnmpInt(1)
                            };
                            SnmpVar[] varsB1={
                                new SnmpInt(src_partition),
                                new SnmpString(src_fileName),
                                new SnmpInt(opCodeB),
                                new SnmpString(destB1),
                                new SnmpInt(1)
                            };
                            SnmpVar[] varsA2={
                                new SnmpInt(src_partition),
                                new SnmpString(src_fileName),
                                new SnmpInt(opCodeA),
                                new SnmpString(destA2),
                                new SnmpInt(2)
                            };
                            SnmpVar[] varsB2={
                                new SnmpInt(src_partition),
                                new SnmpString(src_fileName),
                                new SnmpInt(opCodeB),
                                new SnmpString(destB2),
                                new SnmpInt(2)
                            };
                            String infor="";
                            try {

                                // Destinations run in a fixed order: Master A, Master B, Standby
                                // A, Standby B. Each one sets its group, waits 30 seconds and then
                                // polls the status. A failed poll returns at once, so the
                                // remaining destinations are not copied.
                                if(jCheckBox1.isSelected()){
                                    infor="Master opCodeA";
                                    miniDslamUtil.setValues(oids,varsA1, SNMPUtil.SET_MULTIPLE_VALUE, "File Copy A1");
                                    // An interrupt ends the wait early, but the status is still
                                    // polled afterwards.
                                    for (int i=1; i<=30; i++){
                                        try{
                                            Thread.sleep(1000);
                                        }catch(InterruptedException ex){
                                            break;
                                        }
                                        jProgressBar1.setValue(i);
                                    }
                                    if(queryCopyResult(infor).equals("faild")){return;}
                                }

                                if(jCheckBox2.isSelected()){
                                    infor="Master opCodeB";
                                    miniDslamUtil.setValues(oids, varsB1, SNMPUtil.SET_MULTIPLE_VALUE, "File Copy B1");
                                    // The bar continues from where the earlier destination left
                                    // it. With Master A and Master B ticked, it runs 1 to 30 and
                                    // then 31 to 60.
                                    int bar=jProgressBar1.getValue();
                                    for (int i=1; i<=30; i++){
                                        try{
                                            Thread.sleep(1000);
                                        }catch(InterruptedException ex){
                                            break;
                                        }
                                        jProgressBar1.setValue(bar+i);
                                    }
                                    if(queryCopyResult(infor).equals("faild")){return;}
                                }

                                if(jCheckBox3.isSelected()){
                                    infor="Standby opCodeA";
                                    miniDslamUtil.setValues(oids, varsA2, SNMPUtil.SET_MULTIPLE_VALUE, "File Copy A2");
                                    int bar=jProgressBar1.getValue();
                                    for (int i=1; i<=30; i++){
                                        try{
                                            Thread.sleep(1000);
                                        }catch(InterruptedException ex){
                                            break;
                                        }
                                        jProgressBar1.setValue(bar+i);
                                    }
                                    if(queryCopyResult(infor).equals("faild")){return;}
                                }

                                if(jCheckBox4.isSelected()){
                                    infor="Standby opCodeB";
                                    miniDslamUtil.setValues(oids, varsB2, SNMPUtil.SET_MULTIPLE_VALUE, "File Copy B2");
                                    int bar=jProgressBar1.getValue();
                                    for (int i=1; i<=30; i++){
                                        try{
                                            Thread.sleep(1000);
                                        }catch(InterruptedException ex){
                                            break;
                                        }
                                        jProgressBar1.setValue(bar+i);
                                    }
                                    if(queryCopyResult(infor).equals("faild")){return;}
                                }

                                // After every ticked destination has passed its own poll, the
                                // status is read once more. Only exactly 7 fills the bar, reports
                                // success and hides the dialog; any other value leaves the dialog
                                // open with its controls restored below.
                                String oid = ".1.3.6.1.4.1.3646.1300.101.1.16.6.3.6.0";
                                Object resultObj = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_SCALAR);
                                // On a failed final poll, the error is shown and every control is
                                // restored here, because the return skips the common restore at
                                // the end.
                                if(resultObj == null || resultObj instanceof SnmpNull) {
                                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                                        SNMPUtil.showStatus(UIUtil.getFrame(copyPanel),
                                                            "Query Result",
                                                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                                                            0);

                                    }
                                    else{
                                        SNMPUtil.showStatus(UIUtil.getFrame(copyPanel),
                                            "Query Result",miniDslamUtil.getLastErrorString(),
                                            0);
                                    }
                                    copyDlg.setCursor(UIUtil.getNormalCursor());
                                    okBtn.setEnabled(true);
                                    cancelBtn.setEnabled(true);
                                    jCheckBox1.setEnabled(true);
                                    jCheckBox2.setEnabled(true);
                                    jCheckBox3.setEnabled(true);
                                    jCheckBox4.setEnabled(true);
                                    jTextField3.setEditable(jCheckBox1.isSelected());
                                    jTextField4.setEditable(jCheckBox2.isSelected());
                                    jTextField5.setEditable(jCheckBox3.isSelected());
                                    jTextField6.setEditable(jCheckBox4.isSelected());
                                    return;
                                }
                                String result = ((SnmpVar)resultObj).toString();
                                if(Integer.parseInt(result) == 7) {
                                    jProgressBar1.setValue(jProgressBar1.getMaximum());
                                    showMessage("Copy Successed!");
                                    copyDlg.setVisible(false);
                                }
                            }
                            catch(Exception ex) {
                                copyDlg.setCursor(UIUtil.getNormalCursor());
                                okBtn.setEnabled(true);
                                cancelBtn.setEnabled(true);
                                ex.printStackTrace();
                            }
                            // Reached after success, after a final status other than 7, or after
                            // an exception. Checkboxes are re-enabled and each field's editability
                            // again follows its checkbox.
                            copyDlg.setCursor(UIUtil.getNormalCursor());
                            okBtn.setEnabled(true);
                            cancelBtn.setEnabled(true);
                            jCheckBox1.setEnabled(true);
                            jCheckBox2.setEnabled(true);
                            jCheckBox3.setEnabled(true);
                            jCheckBox4.setEnabled(true);
                            jTextField3.setEditable(jCheckBox1.isSelected());
                            jTextField4.setEditable(jCheckBox2.isSelected());
                            jTextField5.setEditable(jCheckBox3.isSelected());
                            jTextField6.setEditable(jCheckBox4.isSelected());
            }
        }).start();
    }

    /**
     * Keeps jTextField5 editable exactly while Standby opCodeA is ticked.
     */
    public void jCheckBox3_actionPerformed(ActionEvent e) {
        jTextField5.setEditable(jCheckBox3.isSelected());
    }

    /**
     * jCheckBox4_actionPerformed: enable/disable Standby opCodeB.
     *
     * set the destination file name field editable or not
     *
     * @param e ActionEvent
     * @return void
     */
    public void jCheckBox4_actionPerformed(ActionEvent e) {
        jTextField6.setEditable(jCheckBox4.isSelected());
    }
}
