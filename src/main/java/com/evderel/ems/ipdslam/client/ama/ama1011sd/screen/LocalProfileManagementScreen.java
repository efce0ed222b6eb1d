/*
 * Shows a table of line profiles read over SNMP from a device and lets the user view, add, modify
 * or delete them. Button clicks, Enter presses on the buttons and table clicks all land in methods
 * here. Add, Modify and Details (and a double-click) open ProfileManagementScreen in modes 1, 2
 * and 3, passing every current profile name. Delete writes the row-status column itself. Reloading
 * always goes through ProfileTableModel.refresh, which clears the rows and starts a background
 * loader thread. customInit binds snmpUtil to the parameter object and registers this panel as its
 * configuration-result listener before the first load, and setResult reloads after each successful
 * write.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.AbstractTableModel;

/**
 * <p>Title: LocalProfileManagementScreen</p>
 */
public class LocalProfileManagementScreen
    extends JPanel
    implements ConfigResultListener,ParameterChangeListener,PropertyChangeListener,CustomInterface{


    /**
     * Set to true only by setDebug, which main calls.
     */
    private boolean isDebug = false;
    /**
     * Static and shared by every instance; getDataFromDB and addDefaultProfile return without
     * doing anything while it is null.
     */
    private        static            UserStorageAPI   userDbApi           = null;
    /**
     * User-storage table name passed to userDbApi.getObjects.
     */
    private String tableName = "AMAProfileTemplate";
    /**
     * Created in parameterInit, so it is null until jbInit has finished.
     */
    private ProfileTableModel tableModel = null;

    /**
     * Holds only the most recently opened profile dialog; each open replaces it.
     */
    private     ProfileManagementScreen      profileScreen        = null;

    /**
     * Filled by getDataFromDB with the template objects it loaded.
     */
    private Vector profiles = null;

    /**
     * Debug information
     */
    private boolean debug = false;
    private boolean registered = false;

    //option and value
    private String[] standardOption = new String[]{"adsl","adsl2","adsl2Plus","readsl2","adsl2Auto","adsl2PlusAuto"};
    /**
     * Matches standardOption by index, so index 1 pairs adsl2 with 26; addDefaultProfile reads
     * only the option strings.
     */
    private int[] standerdValue = new int[]{4,26,27,28,29,30};

    String[] lineTypeOption = new String[]{"interleavedOnly","fastOnly"};
    /**
     * Matches lineTypeOption by index: interleavedOnly is 0 and fastOnly is 1.
     */
    int[] lineTypeValue = new int[]{0,1};

    String[] psdMaskTypeOption  =new String[]{"adsl","hsadslM1","hsadslM2","msk2Rfi","flatMskRfi","cabMsk2Rfi","coMsk2Rfi0","adsl2NonovlpM1","adsl2NonovlpM2","adsl2NonovlpFlat"};
    /**
     * Matches psdMaskTypeOption by index, so adsl2NonovlpFlat at index 9 pairs with 0x0103.
     */
    int[] padMaskTypeValue = new int[]{0x0000, 0x0003, 0x0004, 0x8000, 0x8003, 0x8004, 0xC000, 0x0113, 0x0123, 0x0103};


    String[] atucConfRateModeOption = new String[]{"fixed","adaptAtStartup","adaptAtRuntime"};
    /**
     * Matches atucConfRateModeOption by index, from fixed as 1 to adaptAtRuntime as 3.
     */
    int[] atucConfRateModeValue = new int[]{1,2,3};

    String[] dmtConfModeOption = new String[]{"ecMode","fdmMode"};
    int[] dmtConfModeValue = new int[]{1,2};

    String[] dmtTrellisOption = new String[]{"on","off"};
    int[] dmtTrellisValue = new int[]{1,2};


    JPanel          jPanel2            = new JPanel();
    BorderLayout    borderLayout1      = new BorderLayout();
    Border          border1            = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    JButton         detailBtn         = new JButton();
    JButton         modifyBtn         = new JButton();
    JButton         deleteBtn         = new JButton();
    JButton         addBtn        = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * The table created here is shown first, then parameterInit replaces it with one bound to
     * tableModel; every later use goes to the replacement.
     */
    JTable profileTable = new JTable();
    JButton refreshBtn = new JButton();
    /**
     * Default object until setParameterObject replaces it; customInit hands whichever one is
     * current to snmpUtil.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Built in jbInit from applet, which is still null when the no-argument constructor is used.
     */
    private SNMPUtil snmpUtil = null;
    Applet applet;
    /**
     * Leaves applet null; main uses this form. An exception in jbInit is only printed, so the
     * panel may be left partly built.
     */
    public LocalProfileManagementScreen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    public LocalProfileManagementScreen(Applet applet) {
        try {
            this.applet = applet;
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Replaces po and registers this panel as its change listener; destroy removes that
     * registration from the current po.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    private void initializeParameters() {
        if(po != null){
            po.addParameterChangeListener(this);
        }
    }

    public void	parameterChanged(ParameterObject p){
    }

    public void	destroy(){
        if(po != null){
            po.removeParameterChangeListener(this);
        }
    }
    /**
     * On failure it restores the normal cursor and shows a timeout message or the per-result
     * dialog, then stops. On success it reloads the table, and the loader clears the busy cursor
     * when it finishes.
     */
    public void setResult(ConfigResultEvent e) {
        Vector result = SNMPUtil.getConfigResult(e);
        if (!SNMPUtil.isConfigSuccess(result)) {
            setNormalCursor();
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
            return;
        }
        setBusyCursor();
        profileTable.clearSelection();
        tableModel.refresh();
        profileTable.revalidate();
    }
    /**
     * The new value is cast to Boolean, so any other value type throws. True runs the full
     * customInit; false disables Add and Delete.
     */
    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        if(((Boolean)propertychangeevent.getNewValue()).booleanValue())
            customInit(null);
        else
        {
            addBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
        }
    }
    /**
     * Order matters here: snmpUtil must exist before parameterInit builds the table model that
     * reads it through owner.snmpUtil.
     */
    private void jbInit() throws Exception {
        snmpUtil = new SNMPUtil(applet);

        this.setLayout(borderLayout1);
        this.setPreferredSize(new Dimension(800,460));
        detailBtn.setText("Details");
        detailBtn.addKeyListener(new LocalProfileManagementScreen_detailBtn_keyAdapter(this));
        detailBtn.addActionListener(new LocalProfileManagementScreen_detailBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new LocalProfileManagementScreen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new LocalProfileManagementScreen_modifyBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new LocalProfileManagementScreen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new LocalProfileManagementScreen_deleteBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addKeyListener(new LocalProfileManagementScreen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new LocalProfileManagementScreen_addBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new LocalProfileManagementScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new LocalProfileManagementScreen_refreshBtn_actionAdapter(this));
        // A JPanel lays out its children in a FlowLayout by default, so the add order gives the
        // left-to-right button order.
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(detailBtn, null);
        add(jScrollPane1,BorderLayout.CENTER);
        jScrollPane1.getViewport().add(profileTable, null);
        add(jPanel2,  BorderLayout.SOUTH);
        parameterInit();
    }

    private void parameterInit() {
        // The row buttons stay disabled until mouseClickedProfileTable sees a selected row.
        setBtnEnabled(false);
        UIUtil.setAllComponentFont(this);
        tableModel = new ProfileTableModel(this);
        // Each column gets its own MultiColorTableCellRenderer, taking the column count from the
        // model (2).
        profileTable = new JTable(tableModel);
        for(int i = 0; i < profileTable.getColumnCount(); i++) {
            profileTable.getColumnModel().getColumn(i).setCellRenderer(
                new MultiColorTableCellRenderer());
        }

        // 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedRow identifies the one chosen
        // profile.
        profileTable.setSelectionMode(0);

        profileTable.addMouseListener(new ProfileTable_mouseAdapter(this));

        // Replaces the viewport's view with the model-bound table.
        jScrollPane1.getViewport().add(profileTable, null);
    }

    private void setDebug(boolean debug) {
        this.isDebug = debug;
    }

    // set busy cursor
    private void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    // set normal cursor
    private void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    // set button state
    private void setBtnEnabled(boolean state) {
        modifyBtn.setEnabled(state);
        detailBtn.setEnabled(state);
        deleteBtn.setEnabled(state);
    }



    /**
     * A click with no selected row disables the row buttons. Row 0 gets view-only buttons. A
     * double-click on any selected row opens the same mode-3 dialog as Details.
     */
    public void mouseClickedProfileTable(MouseEvent e) {
        int i = profileTable.getSelectedRow();
        if (i >= 0) {
            // Row 0 allows only viewing; every other row enables all row buttons.
            if(i==0){
                detailBtn.setEnabled(true);
                deleteBtn.setEnabled(false);
                modifyBtn.setEnabled(false);
            }else{
                setBtnEnabled(true);
            }
            // Collects every name in column 0, so the dialog receives all existing profile names
            // along with the chosen one.
            Vector pv = new Vector();
            for (int m = 0; m < profileTable.getRowCount(); m++) {
                Object itemName = profileTable.getValueAt(m, 0);
                pv.add(itemName);
            }
            String profileName = profileTable.getValueAt(i, 0).toString();

            if (e.getClickCount() >= 2) {
                //double click to show detail
                profileScreen = new ProfileManagementScreen(3, profileName, snmpUtil,
                    UIUtil.getFrame(this),pv, profileTable);
                profileScreen.showScreen();
            }
        } else {
            setBtnEnabled(false);
        }
    }


    /**
     * Runs the panel standalone in a frame with debug on; closing the frame exits the JVM.
     */
    public static void main(String[] args) {
        LocalProfileManagementScreen localpms = new LocalProfileManagementScreen();
        JFrame jf = new JFrame();
        localpms.setDebug(true);
        SNMPUtil.initForTest(localpms);
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jf.getContentPane().add(localpms, BorderLayout.CENTER);
        jf.pack();
        jf.setVisible(true);

    }



    /**
     * Has no effect when po is null.
     */
    public void setProperties(Properties props){
        if(po != null){
            po.setParameters(props);
        }
    }

    /**
     * The applet argument is ignored. The panel wires snmpUtil to po and registers itself for
     * configuration results before it starts the reload.
     */
    public void customInit(Applet applet){
        snmpUtil.setParameterObject(po);
        snmpUtil.setConfigResultListener(this);
        profileTable.revalidate();
        tableModel.refresh();
    }

    /**
     * Queries columns 2 through 22 of the profile row indexed by entity. It returns entity
     * followed by 21 integer strings. If the query comes back empty, it returns null. If anything
     * throws, it returns whatever was collected up to that point.
     */
    public Vector getProfileValues(String entity){
        Vector tmp = new Vector();
        String oid = "";
        try{

            String uids = DataConverter.convertStringIndexToOid(entity);
            // The row index is the name's length followed by the converted name, so a
            // three-character name gets ".3" in front of uids.
            oid = "."+ entity.length() + uids;
            String[] oids = new String[21];
            // i runs from 2 to 22 inclusive, filling oids[0] through oids[20] to match the array
            // size of 21.
            for(int i = 2; i <= 22;i++)
                oids[i-2] = ".1.3.6.1.4.1.3646.1300.8.2.7.1.1."+i + oid;
            Object obj = snmpUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI);
            SnmpVar[] value = (SnmpVar[])obj;
            if(value!= null && value.length > 0){
                tmp.add(entity);
                for(int i =0; i < value.length ;i++){
                    // Each value is cast to SnmpInt; a non-integer value throws, and the catch
                    // returns the partly filled vector.
                    tmp.add(((SnmpInt)value[i]).intValue()+"");
                }
                return tmp;
            }else{
                // An empty reply counts as an error only when snmpUtil reports a nonzero error or
                // exception code; Add and Delete are then disabled.
                if(snmpUtil.getLastErrorCode() != 0 || snmpUtil.getLastExceptionCode() != 0){
                    addBtn.setEnabled(false);
                    deleteBtn.setEnabled(false);
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", snmpUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                return null;
            }
        }catch(Exception e){
            return tmp;
        }

    }
    /**
     * Opens the chosen profile in mode 3, the same mode a double-click uses; does nothing without
     * a selection.
     */
    public void detailBtn_actionPerformed(ActionEvent e) {
        int i = profileTable.getSelectedRow();
        if(i < 0)
            return;
        String profileName = profileTable.getValueAt(i, 0).toString();
        Vector pv = new Vector();
        for (int m = 0; m < profileTable.getRowCount(); m++) {
            Object itemName = profileTable.getValueAt(m, 0);
            pv.add(itemName);
        }
        profileScreen = new ProfileManagementScreen(3, profileName, snmpUtil,
            UIUtil.getFrame(this),pv, profileTable);
        profileScreen.showScreen();
    }

    /**
     * Same as Details but opens the dialog in mode 2.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        int i = profileTable.getSelectedRow();
        if(i < 0)
            return;
        String profileName = profileTable.getValueAt(i, 0).toString();
        Vector pv = new Vector();
        for (int m = 0; m < profileTable.getRowCount(); m++) {
            Object itemName = profileTable.getValueAt(m, 0);
            pv.add(itemName);
        }
        profileScreen = new ProfileManagementScreen(2, profileName, snmpUtil,
            UIUtil.getFrame(this),pv, profileTable);
        profileScreen.showScreen();
    }

    /**
     * Returns true only when profileName matches no cell in any row returned for column .7.2.1.2.
     * It returns false when the name is found or when the query result is null or not a
     * SnmpVarBind[][], because the exception is caught. Callers therefore treat false as the
     * profile being in use.
     */
    public boolean checkProfileUsed(String profileName){
        String oid = ".1.3.6.1.4.1.3646.1300.8.2.7.2.1.2";
        Object value = snmpUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        try{
          SnmpVarBind[][] vals = (SnmpVarBind[][])value;
          for(int i = 0; i < vals.length; i++){
            for(int j = 0; j < vals[i].length;j++){
                if(profileName.equals(vals[i][j].getVariable().toString()))
                    return false;
            }
          }
          return true;
        }catch(Exception ex){
          return false;
        }

    }

    /**
     * The deletion index is built the same way as in getProfileValues. The table is reloaded
     * whether or not the SNMP set threw.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        int y = profileTable.getSelectedRow();
        if (y < 0) {
            return;
        }
        Object value = profileTable.getValueAt(y, 0);
        String profileName = value+"";
        // A false result, including a failed query, blocks the delete with a warning.
        if(!checkProfileUsed(profileName)){
            JOptionPane.showMessageDialog(this,"This profile is used in device profile!","Warnning",JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        setBusyCursor();
        try {
            String uids  = DataConverter.convertStringIndexToOid(profileName);
            String oid = "." + profileName.length() + uids;
            String oid23 = ".1.3.6.1.4.1.3646.1300.8.2.7.1.1.23" + oid;
            snmpUtil.setValues(oid23,new SnmpInt(6),"Delete ADSL Line Profile"); //6 for delete
        } catch (Exception ex) {
            setNormalCursor();
            ex.printStackTrace();
        }

        profileTable.clearSelection();
        tableModel.refresh();
        profileTable.revalidate();

        // The loader thread sets the busy cursor again in run and clears it on the event thread
        // once the rows are published.
        setNormalCursor();

    }

    public void addBtn_actionPerformed(ActionEvent e) {

        // Refuses to open the add dialog once the table holds 10 or more rows.
        if(profileTable.getRowCount() >= 10){
            JOptionPane.showMessageDialog(this,"Table is full!","Warnning",JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        Vector pv = new Vector();
        for (int m = 0; m < profileTable.getRowCount(); m++) {
            Object itemName = profileTable.getValueAt(m, 0);
            pv.add(itemName);
        }
        // Mode 1 with an empty name; the dialog still receives every existing name.
        profileScreen = new ProfileManagementScreen(1, "", snmpUtil,
            UIUtil.getFrame(this),pv, profileTable);
        profileScreen.showScreen();
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {

        setBusyCursor();
        profileTable.clearSelection();
        tableModel.refresh();
        profileTable.revalidate();
    }

    /**
     * These key handlers act only for Enter pressed while the button is focused and enabled. They
     * call the matching action method with a null event, which those methods never read.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.hasFocus()) &&
            refreshBtn.isEnabled()) {
            refreshBtn_actionPerformed(null);
        }
    }

    public void addBtn_keyPressed(KeyEvent e) {
        if (((e.getKeyCode() == KeyEvent.VK_ENTER) && addBtn.hasFocus()) &&
            addBtn.isEnabled()) {
            addBtn_actionPerformed(null);
        }
    }

    public void deleteBtn_keyPressed(KeyEvent e) {
        if (((e.getKeyCode() == KeyEvent.VK_ENTER) && deleteBtn.hasFocus()) &&
            deleteBtn.isEnabled()) {
            deleteBtn_actionPerformed(null);
        }
    }

    public void modifyBtn_keyPressed(KeyEvent e) {
        if (((e.getKeyCode() == KeyEvent.VK_ENTER) && modifyBtn.hasFocus()) &&
            modifyBtn.isEnabled()) {
            modifyBtn_actionPerformed(null);
        }
    }

    public void detailBtn_keyPressed(KeyEvent e) {
        if (((e.getKeyCode() == KeyEvent.VK_ENTER) && detailBtn.hasFocus()) &&
            detailBtn.isEnabled()) {
            detailBtn_actionPerformed(null);
        }
    }

    /**
     * Row data is a Vector of two-element Vectors [name, description], filled on a background
     * thread and read by the JTable on the event thread.
     */
    static class ProfileTableModel extends AbstractTableModel implements Runnable{
        private String[] columnName;

        /**
         * getRowCount, getValueAt, refresh and the device loader all lock on this vector.
         */
        private Vector db;

        /**
         * Identifies the loader whose results may be published; volatile so a worker sees a newer
         * start() at once.
         */
        private volatile Thread thisThread;

        private final LocalProfileManagementScreen owner;

        public ProfileTableModel(LocalProfileManagementScreen owner){
            this.owner = owner;
            columnName = new String[]{"Profile Name","Profile Description"};
            db = new Vector();
            thisThread = null;
        }


        public int getRowCount() {
            int row = 0;
            synchronized (db) {
                row = db.size();
            }
            return row;
        }

        public int getColumnCount() {
            return columnName.length;
        }

        public Object getValueAt(int row, int column) {
            Object value = null;
            synchronized (db) {
                Vector vec = (Vector) db.get(row);
                value = vec.get(column);
            }
            return value;
        }

        public void setValueAt(Object value, int row, int column) {
            Vector vec = (Vector) db.get(row);
            vec.set(column, value);
        }

        /**
         * The column names are Strings, so every column reports String.class.
         */
        public Class getColumnClass(int columnIndex) {
            return columnName[columnIndex].getClass();
        }

        public String getColumnName(int columnIndex) {
            return columnName[columnIndex];
        }

        /**
         * Clears the rows under the lock, queues an empty-table repaint on the event thread, then
         * starts a new loader. The loader's insert step also locks db, so it cannot add rows until
         * refresh releases the lock.
         */
        public void refresh() {
            synchronized (db) {
                db.clear();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        fireTableDataChanged();
                    }
                });
                start();
            }
        }





        public void start(){

            // Only the newest loader updates the table; an older one still running is left to
            // finish and its rows are discarded.
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();

        }

        /**
         * Runs on the loader thread. A loader that has been replaced by a newer start() returns
         * without touching the UI. Otherwise it repaints, disables the row buttons and restores
         * the cursor on the event thread.
         */
        public void run(){
            owner.setBusyCursor();
            getDataFromDevice();
            if(thisThread != Thread.currentThread())
                return;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    fireTableDataChanged();
                    owner.profileTable.revalidate();
                    owner.setBtnEnabled(false);
                    owner.setNormalCursor();
                }
            });
        }

        /**
         * get Profile data from Device .
         *
         * @return boolean
         */
        public boolean getDataFromDevice(){

            // Walks column 2 of the profile table, giving one row per profile.
            String[] oids = new String[]{".1.3.6.1.4.1.3646.1300.8.2.7.1.1.2"};
            Object obj = owner.snmpUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            SnmpVarBind[][] value = (SnmpVarBind[][])obj;
            if(value != null && value.length > 0){
                synchronized (db) {
                // Checked again after the slow query, inside the lock, so a stale loader adds
                // nothing.
                if(thisThread != Thread.currentThread())
                    return true;
                for(int i =0; i < value.length;i++){
                    // OID positions 0 to 13 are the column, 14 is the length that the index
                    // builders put in front, and the name characters start at 15. For example, an
                    // index .2.97.98 yields "ab".
                    int[] tmp = value[i][0].getObjectID().toIntArray();
                    int tmpLen = tmp.length;
                    StringBuffer buf = new StringBuffer();
                    // the profile name is encoded in the index part of the OID
                    if(tmpLen > 15)
                        for(int n =15; n < tmpLen;n++){
                            // Each OID component becomes one char; an OID with 15 or fewer
                            // components gives an empty name.
                            buf.append((char)tmp[n]);
                        }

                    String[] lineName = new String[]{buf.toString()};
                    Vector vec = new Vector();
                    vec.add(lineName[0]);

                    // The description column repeats the name, because only column 2 is queried.
                    vec.addElement(lineName[0]);

                    db.addElement(vec);
                }
                }

            }else{
                // An empty reply shows an error only when snmpUtil reports an error or exception
                // code; the dialog is raised from the loader thread with no parent.
                if(owner.snmpUtil.getLastErrorCode() != 0 || owner.snmpUtil.getLastExceptionCode() != 0){
                    owner.addBtn.setEnabled(false);
                    owner.deleteBtn.setEnabled(false);
                    JOptionPane.showMessageDialog(null,owner.snmpUtil.getLastErrorString(),"Query Status",JOptionPane.ERROR_MESSAGE);
                }

            }

            // Returns true in every path.
            return true;
        }

        /**
         * get data from database
         *
         * @return boolean
         */
        public boolean getDataFromDB(){
            // Returns false when userDbApi is null, when the stored table is empty, or when an
            // exception is thrown. Otherwise it appends one [name, description] row per stored
            // template.
            if(userDbApi == null){
                return false;
            }
            AMAProfileTemplate pt = null;
            Vector newDb = new Vector();
            try {
                Properties properties = new Properties();
                // This local db shadows the row field, which is why the loop below writes to
                // this.db.
                Vector db = userDbApi.getObjects(owner.tableName,properties);
                if(db != null && db.size() != 0)
                    newDb = db;
                else
                    return false;

                owner.profiles = newDb;

                for (Iterator it = newDb.iterator(); it.hasNext(); ) {
                    pt = (AMAProfileTemplate) it.next();
                    Vector vec = new Vector();
                    vec.addElement(pt.getProfileName());
                    vec.addElement(pt.getProfileDescription());
                    this.db.addElement(vec);

                }
            } catch (Exception ee) {
                ee.printStackTrace();
                return false;
            }
            return true;
        }


        /**
         * Stores one template named default only when the storage table is empty, so calling it
         * again leaves existing entries alone. Exceptions are only printed.
         */
        public void addDefaultProfile(){

            try{
                if(userDbApi == null){
                    return ;
                }
                Vector db = new Vector();
                db = userDbApi.getObjects(owner.tableName,new Properties());

                if(db == null || db.size() == 0){
                    AMAProfileTemplate pt = new AMAProfileTemplate();
                    pt.setProfileName("default");
                    pt.setProfileDescription("default profile");
                    // Reads option strings by index: standardOption[5] is adsl2PlusAuto,
                    // lineTypeOption[1] is fastOnly, psdMaskTypeOption[9] is adsl2NonovlpFlat,
                    // atucConfRateModeOption[1] is adaptAtStartup, dmtConfModeOption[1] is
                    // fdmMode, and dmtTrellisOption[0] is on.
                    pt.setStandard(owner.standardOption[5]);
                    pt.setLineType(owner.lineTypeOption[1]);
                    pt.setPsdMaskType(owner.psdMaskTypeOption[9]);
                    pt.setRateMode(owner.atucConfRateModeOption[1]);
                    pt.setDmtCfgMode(owner.dmtConfModeOption[1]);
                    pt.setDmtTrellisOp(owner.dmtTrellisOption[0]);
                    pt.setAtucTargetMargin(60);
                    pt.setAtucMaxMargin(310);
                    pt.setAtucMinMargin(0);
                    pt.setAtucDownMargin(0);
                    pt.setAtucUpMargin(120);
                    pt.setAtucUpTime(0L);
                    pt.setAtucDownTime(0L);
                    pt.setAtucMinTXRate(32L);
                    pt.setAtucMaxTXRate(28000L);
                    pt.setAtucMaxDelay(16);
                    pt.setAturTargetMargin(60);
                    pt.setAturMaxMargin(310);
                    pt.setAturMinMargin(310);
                    pt.setAturDownMargin(30);
                    pt.setAturUpMargin(90);
                    pt.setAturUpTime(30L);
                    pt.setAturDownTime(30L);
                    pt.setAturMinTXRate(32L);
                    pt.setAturMaxTXRate(1088L);
                    pt.setAturMaxDelay(16);
                    pt.setPmState("00:00:00:00:");
                    pt.setL0Time(180);//l0 Time(min)
                    pt.setL2Time(60);//l2 Time(min)
                    pt.setL2ATPR(30);//l2 ATPR(dB)
                    pt.setL2MinRate(1024L);//l2 Min Rate(kbits/s)
                    pt.setL2ExitThresholdRate(512L);//l2 Exit thresh rate(kbits/sec)
                    pt.setL2EntryThresholdRate(256L);//l2 Entry thresh rate(kbits/sec)
                    pt.setL2EntryRateMinTime(1800L);//l2 Entry min. rate time(sec)
                    userDbApi.addObject(pt, pt.getKey());

                }
            }catch(Exception e){
                e.printStackTrace();
            }

        }
    }
}
