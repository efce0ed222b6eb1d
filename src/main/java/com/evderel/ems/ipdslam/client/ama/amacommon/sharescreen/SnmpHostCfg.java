/*
 * A Swing panel that reads the SNMP host and community pairs configured on a device and lets the
 * user add, delete, refresh and commit them. setDefaultValue creates the SNMPUtil helper and the
 * table model. customInit, which also runs whenever the card reports power on, calls
 * tableModel.refresh. That starts a background thread that first walks the community table to fill
 * the combo box, then walks the host table to fill the rows, configuredHost and currHostNum, and
 * finally re-enables the buttons on the event thread. Add and Delete each send one SNMP set
 * through the helper, and its outcome returns asynchronously to setResult, which starts a fresh
 * walk on success.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.beans.text.NumericTextField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Registers itself with the SNMPUtil helper as the receiver of set results, and with the card as a
 * listener for the "powerOn" property.
 */
public class SnmpHostCfg extends JPanel implements CustomInterface,ParameterChangeListener,ConfigResultListener,PropertyChangeListener,ListSelectionListener {
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JTable jTable1 = new JTable();
    JButton refreshBtn = new JButton();
    JButton addBtn = new JButton();
    Border border1;
    JButton deleteBtn = new JButton();
    JButton commitBtn = new JButton();
    JPanel cfgPanel = new JPanel();
    JFrame cfgFrame =null;
    JDialog cfgDlg = null;
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    IpAddressField snmpHostAf = new IpAddressField();
    JComboBox snmpCommCb = new JComboBox();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    /**
     * Holds the octet fields found inside hostAf, in component order.
     * NumericTextField_actionAdapter uses an index into this vector to move focus to the next
     * octet.
     */
    Vector numericTextFieldAll = null;
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * Ensures the "powerOn" listener is added to the card only once, however many times customInit
     * runs.
     */
    private boolean registered = false;
    private boolean debug = false;
    private SnmpHostTableModel tableModel = null;
    /**
     * Community names from the last community walk; cleared at the start of each walk.
     */
    private Vector communities = new Vector();
    /**
     * Maps each host address to its community name. getDataFromDevice rebuilds it, Add uses it to
     * refuse hosts already present, and Delete uses it to refuse hosts not present. Because it is
     * keyed by host alone, a host listed with two communities keeps only the last one seen.
     */
    private HashMap configuredHost = new HashMap();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    IpAddressField hostAf = new IpAddressField();
    JComboBox commCb = new JComboBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * Add is disabled and refused once currHostNum reaches this count.
     */
    private static final int MAX_HOST_NUMBER=8;
    /**
     * The number of rows read by the last host walk, reset to 0 at the start of each walk. It is
     * written on the walk thread and read by the button handlers on the event thread.
     */
    private int currHostNum = 0;
    
    private String serverName; //snmp ip address for device.
    
    /**
     * Leaves applet null, so the SNMPUtil helper is built with a null applet; main uses this form.
     */
    public SnmpHostCfg() {
        try {
            init();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public SnmpHostCfg(Applet applet) {
        this.applet = applet;
        try {
            init();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Initialization.
     */
    public void init(){
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        setDefaultValue();
    }
    
    /**
     * Initial UI.
     * @throws Exception
     */
    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        this.setLayout(borderLayout1);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new SnmpHostCfg_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SnmpHostCfg_refreshBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addKeyListener(new SnmpHostCfg_addBtn_keyAdapter(this));
        addBtn.addActionListener(new SnmpHostCfg_addBtn_actionAdapter(this));
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout3);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(gridBagLayout2);
        deleteBtn.setToolTipText("");
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new SnmpHostCfg_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new SnmpHostCfg_deleteBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new SnmpHostCfg_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new SnmpHostCfg_commitBtn_actionAdapter(this));
        cfgPanel.setLayout(borderLayout2);
        okBtn.setText("OK");
        cancelBtn.setText("Cancel");
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout1);
        jPanel5.setBorder(border1);
        jLabel1.setText("SNMP Host: ");
        jLabel2.setText("SNMP Community: ");
        snmpHostAf.setMinimumSize(new Dimension(25, 20));
        snmpHostAf.setPreferredSize(new Dimension(25, 20));
        jLabel3.setText("Host: ");
        jLabel4.setText("Community: ");
        hostAf.setMinimumSize(new Dimension(25, 20));
        hostAf.setPreferredSize(new Dimension(125, 20));
        commCb.setMinimumSize(new Dimension(25, 25));
        commCb.setPreferredSize(new Dimension(75, 25));
        this.add(jPanel1,BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        // This table is replaced in setDefaultValue by one bound to the real model.
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(jLabel3,           new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 27, 5, 0), 0, 0));
        jPanel2.add(hostAf,           new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 5), 0, 0));
        jPanel2.add(jLabel4,           new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel2.add(commCb,           new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 10), 0, 0));
        jPanel2.add(addBtn,    new GridBagConstraints(4, 0, 1, 1, 0, 0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 2, 5, 2), 0, 0));
        jPanel2.add(deleteBtn,     new GridBagConstraints(5, 0, 1, 1, 0, 0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 2, 5, 2), 0, 0));
        cfgPanel.add(jPanel4, BorderLayout.CENTER);
        cfgPanel.add(jPanel5,  BorderLayout.SOUTH);
        jPanel5.add(okBtn, null);
        jPanel5.add(cancelBtn, null);
        jPanel4.add(snmpCommCb,            new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jLabel1,           new GridBagConstraints(0, 0, 1, 1, 0, 0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 50, 5), 0, 0));
        jPanel4.add(jLabel2,            new GridBagConstraints(0, 1, 1, 1, 0, 0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(snmpHostAf,           new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 50, 5), 0, 0));
        jPanel2.add(refreshBtn,  new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 2, 5, 2), 0, 0));
        jPanel2.add(commitBtn,    new GridBagConstraints(7, 0, 1, 1,0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 2, 5, 28), 0, 0));
    }
    
    /**
     * When this panel is destroyed, remove the listeners and stop the query thread.
     */
    public void destroy() {
        if(po!=null) po.removeParameterChangeListener(this);
        if(!debug && UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn",this);
        if((tableModel.thisThread!=null) && (tableModel.thisThread.isAlive())) tableModel.thisThread.stop();		
    }
    
    public void parameterChanged(ParameterObject po) {
    }
    
    /**
     * Adds this panel as a listener on the new parameter object; customInit later hands the same
     * object to the SNMP helper.
     */
    public void setParameterObject(ParameterObject po){
        this.po = po;
        initializeParameters();
    }
    
    /**
     * Set the properties value after the task is successful.
     * @param obj
     */
    public void setResult(ConfigResultEvent obj){
        Vector result = SNMPUtil.getConfigResult(obj);
        if (!SNMPUtil.isConfigSuccess(result)){
            if (SNMPUtil.isTimeOut(result)){
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
            }
            
        }else{
            jTable1.revalidate();
            tableModel.refresh();
        }
        this.setNormalCursor();
    }
    
    /**
     * Initialize the UI after the card is power on.
     * @param applet
     */
    public void customInit(Applet applet) {
        if(!debug && !registered)
        {
            if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn",this);
            registered = true;
        }
        //first setup the snmp host ip address.
        if (debug) {
            serverName = SNMPUtil.debugServerIP;
        } else {
            // The host of the applet's document base is taken as the management server's address;
            // Delete refuses to remove a host equal to this string.
            serverName = NmsClientUtil.applet.getDocumentBase().getHost();
        }
        miniDslamUtil.setParameterObject(po);
        jTable1.revalidate();
        setBtnState(false);
        tableModel.refresh();
    }
    
    /**
     * Set properties to the parameter object.
     * @param prop
     */
    public void setProperties(Properties prop){
        if(po!=null){
            po.setParameters(prop);
        }
    }
    
    /**
     * When the card power state changes, reload the data or disable the buttons.
     * @param e
     */
    public void propertyChange(PropertyChangeEvent e){
        if(((Boolean)e.getNewValue()).booleanValue()) {
            System.out.println("Power On");
            customInit(null);
        }
        else{
            System.out.println("Power Off");
            setBtnState(false);
        }
    }
    
    /**
     * Test class,ignore it.
     * @param args
     */
    public static void main(String[] args){
        SnmpHostCfg hostCfg = new SnmpHostCfg();
        hostCfg.setDebug(true);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(hostCfg, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(hostCfg);
    }
    
    /**
     * Addded the parameter listener.
     */
    private void initializeParameters(){
        if(po!=null){
            po.addParameterChangeListener(this);
        }
    }
    
    /**
     * Set the default value.
     */
    public void setDefaultValue() {
        miniDslamUtil = new SNMPUtil(applet);      
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);
        miniDslamUtil.removeConfigResultListener();
        miniDslamUtil.setConfigResultListener(this);
        tableModel = new SnmpHostTableModel(this);
        jTable1 = new JTable(tableModel);
        //set the selection and add the listener to it.
        jTable1.getSelectionModel().addListSelectionListener(this);
        jScrollPane1.getViewport().add(jTable1);

        // Each octet field gets an adapter that knows its index i, so typing a period in field i
        // can move focus to field i+1.
        numericTextFieldAll = getNumericTextField(hostAf);
        for(int i=0;i<numericTextFieldAll.size();i++){
            NumericTextField temp = (NumericTextField)numericTextFieldAll.elementAt(i);
            temp.addFocusListener(new NumericTextField_actionAdapter(this,temp,i));
            temp.addKeyListener(new NumericTextField_actionAdapter(this,temp,i));
        }
        //cusomize the table renderer.
        for(int i=0;i<jTable1.getColumnCount();i++) {
            jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
    }
    
    /**
     * Set Debug.
     * @param db
     */
    public void setDebug(boolean db){
        debug = db;
        SNMPUtil.setDebug(db);
    }
    
    /**
     * Set the button state.
     * @param enable
     */
    public void setBtnState(boolean enable) {
        refreshBtn.setEnabled(enable);
        commitBtn.setEnabled(enable);
        if(enable)
        {
            if(currHostNum < MAX_HOST_NUMBER)
                addBtn.setEnabled(true);
        }
        else
            addBtn.setEnabled(false);
        if(!enable)
              deleteBtn.setEnabled(enable);
    }
    
    /**
     * Set the cursor state to BusyCursor.
     */
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }
    
    /**
     * Set the cursor state to Normal Cursor.
     */
    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }


    /**
     * Scans the panel's direct children in order and adds each NumericTextField it finds. On
     * meeting a nested JPanel it recurses and takes that search's result as the running list. The
     * position of each field in the returned vector is the octet index that the adapters rely on.
     */
    public Vector getNumericTextField(JPanel panel){
        Vector result = new Vector();
        for(int i=0;i<panel.getComponentCount();i++){
            Component temp1 = panel.getComponent(i);
            if(temp1 instanceof NumericTextField){
                result.add((NumericTextField)temp1);
            }
            else if(temp1 instanceof JPanel){
                result = getNumericTextField((JPanel)temp1);
            }
        }
        return result;
    }

    /**
     * Get all of the snmp communities.
     * @return true->success
     */
    public boolean getSnmpCommunities(){
        if(communities.size()>0){
            communities.removeAllElements();
        }
        //flag
        boolean walkDone = false;
        //community Name oid
        String oid = ".1.3.6.1.4.1.4900.1.2.10.7.9.1.3.";
        //the oid to execute snmp operation.
        SnmpOID[] oids={new SnmpOID(oid)};
        //start to query.
        do{
            SnmpVarBind[] binds =
            (SnmpVarBind[])miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI_NEXT);
            if(binds!=null)
            {
                if(binds[0].getObjectID().toString().startsWith(oid))
                {
                    String nextOid = binds[0].getObjectID().toString();
                    oids[0] = new SnmpOID(nextOid);
                    // replaceFirst reads the prefix as a regular expression, where each dot
                    // matches any character. The returned OID starts with the literal prefix, so
                    // the first match is at position 0 and only the prefix is removed.
                    String communityTemp = nextOid.replaceFirst(oid,"");
                    communityTemp = DataConverter.getCommunityName(communityTemp);
                    communities.add(communityTemp);
                }
                else
                {
                    walkDone = true;
                }
            }else{
                return false;
            }
        }while(!walkDone);
        //put the messages to the combo box.
        final Object[] items = communities.toArray();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                commCb.removeAllItems();
                for(int i=0;i<items.length;i++){
                    commCb.addItem(items[i].toString());
                }
            }
        });
        return true;
    }
    
    /**
     * Get host and community from the returned oid.
     * @param entry
     * @return
     */
    public String[] getHostAndCommunity(String entry){
        String[] result = new String[2];
        String parameter = entry;
        //for host
        for(int i=0;i<4;i++){
            int cutNum = parameter.indexOf('.');
            parameter = parameter.substring(cutNum+1);
        }
        //for community
        result[1] = parameter;
        // Finds the community text by its first occurrence in the entry, then cuts one more
        // character to drop the joining dot.
        result[0] = entry.substring(0,entry.indexOf(parameter)-1);
        return result;
    }
    
    /**
     * Auto generated method.
     * @param e
     */
    public void valueChanged(ListSelectionEvent e) {
        int row = jTable1.getSelectedRow();
        if(row<0)
            deleteBtn.setEnabled(false);
        else{
            hostAf.setText(jTable1.getValueAt(row,0).toString());
            commCb.setSelectedItem(jTable1.getValueAt(row,1).toString());
            deleteBtn.setEnabled(true);
        }
    }
    
    /**
     * The listener method for add button to add a new host.
     *
     * @param e ActionEvent
     */
    void addBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        String hostName = hostAf.getText();
        String commuName = commCb.getSelectedItem().toString();
        if(currHostNum >= MAX_HOST_NUMBER) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Action Failed", "The host number has reached maximum!",JOptionPane.ERROR_MESSAGE);
            addBtn.setEnabled(false);
            this.setNormalCursor();
            return;
        }
        if (!CustomIPAddressField.isIpAddressValid(hostAf.getText())) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Action Failed","Please input a correct IP address.",JOptionPane.ERROR_MESSAGE);
            this.setNormalCursor();
            return;
        }

        if(configuredHost.get(hostName)!=null) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Action Failed","The host has already configured to device!",JOptionPane.ERROR_MESSAGE);
            this.setNormalCursor();
            return;
        }
        //the determine part is the bitstr.
        String deterSec = hostName+"."+DataConverter.getCommunityOid(commuName.toCharArray());
        //combine the Oid & the second part of the oid to the nodeoid

        String nodeOid = ".1.3.6.1.4.1.4900.1.2.10.7.8.1.3."+deterSec;

        //the status is 4.
        SnmpInt status = new SnmpInt(4);
        //send the parameter to the console.

        try{
            //get the result.
            miniDslamUtil.setValues(nodeOid,status,"AddSnmpHostTask");
        }catch(Exception er){
            er.printStackTrace();
            this.setNormalCursor();
        }
    }

    /**
     * Mirrors Add but sends the value 6 for the same row OID. It refuses the management server's
     * own address and any host not read by the last walk. The host and community come from the
     * input controls, which valueChanged fills from the selected row.
     */
    void deleteBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        String hostName = hostAf.getText();
        String commuName = commCb.getSelectedItem().toString();

        if(hostName.equals(serverName))
        {
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Action Failed", "The EMS server must be snmp host for device,we cann't delete it!",JOptionPane.ERROR_MESSAGE);
            this.setNormalCursor();
            return;
        }

        if(configuredHost.get(hostName)==null) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Action Failed","The host isn't exist in device!",JOptionPane.ERROR_MESSAGE);
            this.setNormalCursor();
            return;
        }        
                
        //the determine part is the bitstr.
        String deterSec = hostName+"."+DataConverter.getCommunityOid(commuName.toCharArray());
        //combine the Oid & the second part of the oid to the nodeoid
        String nodeOid = ".1.3.6.1.4.1.4900.1.2.10.7.8.1.3."+deterSec;
        //the status is six.
        SnmpInt status = new SnmpInt(6);
        //send the parameter to the console.
        try{
            //get the result.
            miniDslamUtil.setValues(nodeOid,status,"DeleteSnmpHostTask");
        }catch(Exception er){
            er.printStackTrace();
            this.setNormalCursor();
        }
    }

    /**
     * Disables the buttons before starting a new walk so no add or delete can run against a
     * half-read table; the walk thread re-enables them.
     */
    void refreshBtn_actionPerformed(ActionEvent e) {
        jTable1.revalidate();
        //set the button state
        setBtnState(false);
        //refresh the table.
        tableModel.refresh();
    }

    /**
     * The cursor is busy from just before the commit dialog is created until commit() returns.
     */
    void commitBtn_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        CommitDialog commDlg = new CommitDialog(this,applet);
        commDlg.setParameterObject(po);
        commDlg.commit();
        this.setNormalCursor();
    }

    /**
     * Enter on a focused, enabled button runs the same handler as a click. The handlers ignore
     * their event, so null is passed.
     */
    public void addBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
            if(addBtn.hasFocus() && addBtn.isEnabled()){
                addBtn_actionPerformed(null);
            }
        }
    }

    public void deleteBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
            if(deleteBtn.hasFocus() && deleteBtn.isEnabled()){
                deleteBtn_actionPerformed(null);
            }
        }
    }

    public void refreshBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
            if(refreshBtn.hasFocus() && refreshBtn.isEnabled()){
                refreshBtn_actionPerformed(null);
            }
        }
    }

    public void commitBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
            if(commitBtn.hasFocus() && commitBtn.isEnabled()){
                commitBtn_actionPerformed(null);
            }
        }
    }


    
    /**
     * IpAddressField action listener.
     */
    static class IpTextField_actionAdapter extends MouseAdapter implements FocusListener,Serializable,KeyListener {

        /**The instance for this container.*/
        private final SnmpHostCfg owner;
        private IpAddressField ipField = null;
        private Vector numericTextFields = new Vector();

        public IpTextField_actionAdapter(SnmpHostCfg owner,IpAddressField ipField) {
            this.owner =owner;
            this.ipField = ipField;
            numericTextFields = owner.getNumericTextField(ipField);
        }

        public void focusLost(FocusEvent e) {
        }

        public void focusGained(FocusEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        public void keyPressed(KeyEvent e) {
            NumericTextField temp = (NumericTextField)numericTextFields.elementAt(0);

        }

        public void keyReleased(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
        }

    }
    
    /**
     * NumericTextField action listener.
     */
    static class NumericTextField_actionAdapter extends MouseAdapter implements FocusListener,Serializable,KeyListener {
        
        /**The instance for this container.*/
        private final SnmpHostCfg owner;
        private int order = 0;
        private NumericTextField ipField = null;
        
        public NumericTextField_actionAdapter(SnmpHostCfg owner,NumericTextField ipField,int order) {
            this.owner =owner;
            this.ipField = ipField;
            this.order = order;
        }
        
        public void focusLost(FocusEvent e) {}
        
        /**
         * Selects the whole octet on focus, so typing replaces its value instead of appending to
         * it.
         */
        public void focusGained(FocusEvent e) {
            ipField.selectAll();
        }
        
        public void mousePressed(MouseEvent e) {
        }
        
        public void mouseExited(MouseEvent e) {
        }
        
        public void keyPressed(KeyEvent e) {
        }
        
        /**
         * A period from the main keyboard or the keypad moves focus to the next octet, but only if
         * this octet still has focus. Index 3, the fourth octet, has no successor, so focus stays
         * there.
         */
        public void keyReleased(KeyEvent e) {
            if(e.getKeyCode()==KeyEvent.VK_PERIOD||e.getKeyCode()==KeyEvent.VK_DECIMAL){
                if(((NumericTextField)owner.numericTextFieldAll.elementAt(order)).hasFocus()){
                    if(order!=3)
                        ((NumericTextField)(owner.numericTextFieldAll.elementAt(order+1))).requestFocus();
                }
            }
        }
        
        public void keyTyped(KeyEvent e) {
        }
        
        /**
         * Shows an error dialog when the field is not an integer or lies outside 0 to 255.
         * Example: "256" gets the out-of-range message, and "ab" makes parseInt throw and gets the
         * illegal-input message.
         */
        public void checkInput(){
            try{
                int num = Integer.parseInt(ipField.getText());
                if(num<0 ||num>255){
                    SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),"Input Error","The number input is out of range,please input another one.",JOptionPane.ERROR_MESSAGE);
                }
            }catch(NumberFormatException er){
                SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),"Input Error","Illegal input, please input an number.",JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    
    /**
     * Table header renderer that shows the column tool tips.
     *
     */
    static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
        
        /**The instance for this container.*/
        private final SnmpHostCfg owner;
        AbstractTableModel tableModel = null;
        
        /**
         * Constructor.
         *
         */
        public TipHeaderCellRenderer(SnmpHostCfg owner,AbstractTableModel model) {
            this.owner =owner;
            this.tableModel = model;
        }
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setFont(new Font("SansSerif",Font.PLAIN,12));
            setText(value.toString());
            setHorizontalAlignment(JLabel.CENTER);
            //Set the tip
            if(tableModel instanceof SnmpHostTableModel) setToolTipText(((SnmpHostTableModel)tableModel).getColumnTipText(column));
            return this;
        }
    }
    
    /**
     * Holds the host table as a vector of two-element row vectors (host, community name) in db.
     * Rows are appended by the walk thread, and row count and cell reads lock on db. As a Runnable
     * it is the body of that walk thread.
     */
    static class SnmpHostTableModel extends AbstractTableModel implements Runnable {

        /**The instance for this container.*/
        private final SnmpHostCfg owner;
        private String[] columnName =  {"Snmp Host","Snmp Community"};
        //temparary
        private String oid = null;
        private String rootOid = ".1.3.6.1.4.1.4900.1.2.10.7.8.1.3.";
        //the result.
        private Vector db = new Vector();
        private Thread thisThread = null;
        private String[] columnTipText = {"This specifies the IP address of the manager that has access permissions for the modem.",
                   "This specifies the Community name. This must be a valid community in the snmp community table."};

        public String getColumnTipText(int column){
            return columnTipText[column];
        }
        
        public SnmpHostTableModel(SnmpHostCfg owner) {
            this.owner =owner;
            oid = new String(rootOid);
        }


        public int getRowCount() {
            synchronized(db)
            {
                return db.size();
            }
        }
        public int getColumnCount() { return columnName.length; }
        public Object getValueAt(int row, int col) {
            synchronized(db)
            {
                return ((Vector)db.get(row)).get(col);
            }
        }
    
        public void setValueAt(Object value, int row, int col) {
           ((Vector)db.get(row)).set(col,value);
        }
        
        /**
         * Both column names are Strings, so every column reports String.class.
         */
        public Class getColumnClass(int c) {
            return columnName[c].getClass();
        }
       public String getColumnName(int column) {
            return columnName[column];
       }
       
       /**
        * Clears the rows under the db lock so the table shows nothing while the new walk runs,
        * then starts that walk.
        */
       public void refresh(){
            synchronized (db)
            {
                db.clear();
            }
            start();
        }
       
       /**
        * Stops a walk still running before starting another, so at most one walk thread fills db
        * and the owner's counters at a time.
        */
       public void start() {
            if (thisThread != null)
            {
                if (thisThread.isAlive())
                {
                    thisThread.stop();
                }
            }
            thisThread = null;
            thisThread = new Thread(this);
            thisThread.start();
        }
        
      /**
       * Resets the host field and sets the busy cursor on the event thread. It then reads
       * communities before hosts, so the combo box holds names by the time rows can be selected.
       * Last, on the event thread, it enables the buttons only if the host walk finished cleanly.
       * Refresh is enabled in every case so the user can retry after a failure.
       */
      public void run() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                owner.setBusyCursor();
                //set the default host.
                owner.hostAf.setText("0.0.0.0");
            }
        });
        //get all of the snmp communities.
        if(!owner.getSnmpCommunities()){
            System.out.println("Get Snmp Communities failed!");
        }
        final boolean complete = getDataFromDevice();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (complete)
                {
                    owner.setBtnState(true);
                }
                owner.refreshBtn.setEnabled(true);
                owner.jTable1.clearSelection();
                owner.setNormalCursor();
            }
        });
    }

    /**
     * Resets the host count and configuredHost, then walks the host table with get-next requests.
     * Each OID under rootOid becomes one row, one configuredHost entry and one more in
     * currHostNum. It returns true only when the walk reaches an OID past the prefix. A null reply
     * queues an error dialog and returns false, and an exception is printed and also returns
     * false. Example: a device with three entries needs four requests, the fourth answer falls
     * outside the prefix, and currHostNum ends at 3.
     */
    public boolean getDataFromDevice(){
       owner.currHostNum = 0;
       //current host number.
       int hostNum = 0;
       //host & community
       int hostAndCommu = 0;
       owner.configuredHost.clear();
       //flag
       boolean walkDone = false;
       try{
           //the oid to execute snmp operation.
           SnmpOID[] oids={new SnmpOID(oid)};
           //start to query.
           do{
                SnmpVarBind[] binds =
                (SnmpVarBind[])owner.miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                if(binds!=null)
                {
                    // An answer outside rootOid means the table has been fully read, which ends
                    // the walk.
                    if(binds[0].getObjectID().toString().startsWith(rootOid))
                    {
                        Vector temp = new Vector();
                        String nextOid = binds[0].getObjectID().toString();
                        oids[0] = new SnmpOID(nextOid);
                        String tempOid = nextOid.replaceFirst(rootOid,"");
                        String[] hostCommuAll = owner.getHostAndCommunity(tempOid);
                        //set the configured host
                        owner.configuredHost.put(hostCommuAll[0],DataConverter.getCommunityName(hostCommuAll[1]));
                        //put the objects in the table
                        temp.add(hostCommuAll[0]);
                        temp.add(DataConverter.getCommunityName(hostCommuAll[1]));
                        db.add(temp);
                        //deal with the host number.
                        owner.currHostNum ++;
                        // Rows are added off the event thread, so each row schedules a revalidate
                        // there to let the table pick up the new size.
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                owner.jTable1.revalidate();
                            }
                        });
                    }
                    else
                    {
                        walkDone = true;
                    }
                }else{
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            // A time-out gets a fixed explanatory message; any other failure shows
                            // the helper's last error text.
                            if(owner.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                                SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                            }else{
                                SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),"Query Result", owner.miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
                            }
                        }
                    });
                    break;
                }
           }while(!walkDone);
       }catch(Exception er){
           System.err.println("Snmp Get Failed!");
           er.printStackTrace();
       }

       return walkDone;
    }

  }
}
