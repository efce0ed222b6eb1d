/*
 * Shows and edits a per-VLAN MAC limit and admin state read over SNMP. customInit fills a combo
 * box with 41 VLAN ranges and starts run on a background thread; run reads two columns for each
 * VLAN ID in the selected range and adds table rows on the Swing thread. Modify opens a modal
 * dialog filled from the selected row. OK runs a PVC check, blocks in waitForResponce until
 * setResult clears wait or sets error, then writes both values. setResult uses CONFIG_ACTION to
 * tell the check result from the write result, and a successful write starts a fresh query.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

/**
 * MAC limit screen
 */
public class MacLimit_Screen  extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Set true by okBtn_actionPerformed before the PVC check and cleared by setResult when the
     * check succeeds; volatile because waitForResponce polls it from another thread than the one
     * setResult runs on.
     */
    private volatile boolean wait = false;
    /**
     * Set by setResult when the PVC check fails, which makes waitForResponce return false at its
     * next poll.
     */
    private volatile boolean error = false;
    /**
     * Holds "Check PVC" only while a PVC check is pending; setResult resets it to "" after
     * handling that result, so the later write result takes the other branch.
     */
    private volatile String CONFIG_ACTION = "";
    Properties props = null;
    boolean isThreadStop = false;
    /**
     * Built from props in setProperties and handed to miniDslamUtil in customInit; both hold the
     * same object, so later setParameters calls reach the SNMP helper.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil  = null;
    private Thread queryThread = null;
    JDialog dlg = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
    JButton exportBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton refreshBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    SortTable jTable1 = new SortTable();
    SortTableModel sortTableModel = null;
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton cancelBtn = new JButton();
    JButton okBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    /**
     * Spinner used in the edit dialog for the new MAC limit; okBtn_actionPerformed reads its value
     * as an int.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,5376,1,"MAC Limit");
    ButtonGroup buttonGroup1 = new ButtonGroup();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel4 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();

    public MacLimit_Screen() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The applet has to be stored before jbInit, because jbInit builds the SNMPUtil instance from
     * it. The no-argument constructor leaves it null.
     */
    public MacLimit_Screen(Applet a){
        applet = a;
        try {
            jbInit();
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
    /**
     * Builds both the main panel (table, VLAN range combo box, buttons) and cfgPanel, the edit
     * form that customInit later puts into the modal dialog.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setBorder(border1);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new MacLimit_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new MacLimit_Screen_exportBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new MacLimit_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new MacLimit_Screen_modifyBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new MacLimit_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new MacLimit_Screen_refreshBtn_actionAdapter(this));
        jTable1.addFocusListener(new MacLimit_Screen_jTable1_focusAdapter(this));
        jTable1.addMouseListener(new MacLimit_Screen_jTable1_mouseAdapter(this));

        cfgPanel.setLayout(borderLayout3);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(gridBagLayout1);
        jPanel4.setBorder(border1);
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new MacLimit_Screen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new MacLimit_Screen_cancelBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new MacLimit_Screen_okBtn_keyAdapter(this));
        okBtn.addActionListener(new MacLimit_Screen_okBtn_actionAdapter(this));
        jLabel1.setText("VLAN ID: ");
        jLabel2.setText("Administrative State: ");
        jLabel3.setText("MAC Limit: ");
        jTextField1.setEditable(false);
        jTextField1.setText("");
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jPanel5.setBorder(border1);
        jPanel5.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel4.setText("VLAN:");
        jComboBox1.setMinimumSize(new Dimension (120,24));
        jComboBox1.setPreferredSize(new Dimension (120,24));

        this.add(jPanel1,  BorderLayout.CENTER);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(exportBtn, null);
        this.add(jPanel5, java.awt.BorderLayout.NORTH);
        jPanel5.add(jLabel4, null);
        jPanel5.add(jComboBox1, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        cfgPanel.add(jPanel3,  BorderLayout.CENTER);
        cfgPanel.add(jPanel4,  BorderLayout.SOUTH);
        jPanel4.add(okBtn, null);
        jPanel4.add(cancelBtn, null);
        buttonGroup1.add( jRadioButton1);
        buttonGroup1.add( jRadioButton2);
        jPanel3.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(54, 65, 0, 55), 0, 0));
        jPanel3.add(jLabel2,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(44, 65, 0, 0), 0, 0));
        jPanel3.add(jLabel3,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(44, 65, 61, 49), 0, 0));
        jPanel3.add(jTextField1,  new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(54, 22, 0, 62), 139, 0));
        jPanel3.add(jSpinner1,  new GridBagConstraints(1, 2, 2, 1, 1.0, 1.0
          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(41, 22, 61, 62), 118, 0));
        jPanel3.add(jRadioButton1, new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0
          ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(40, 22, 116, 0), 0, 0));
        jPanel3.add(jRadioButton2, new GridBagConstraints(2,1,  1, 2, 0.0, 0.0
          ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(40, 17, 116, 72), 0, 0));

        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);

        // Registering this as the config result listener routes every asynchronous setValues and
        // PVC check reply to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setProperties(Properties prop) {
        props = prop;
        po.setParameters(props);
    }


    /**
     * Call after setProperties, because okBtn_actionPerformed later reads DEVICE_TYPE from props.
     * Column 1 (Admin Status) gets its own renderer and all other columns the multi-color one. The
     * combo gets 40 ranges of 100 IDs (1 - 100 through 3901 - 4000) plus 4001 - 4094, so there are
     * 41 entries and the last one is index 40.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        initTableHeader(jTable1);

        for (int i = 0; i < jTable1.getColumnCount(); i++) {
            if (i==1)
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
        dlg = new JDialog(UIUtil.getFrame(this));
        dlg.setTitle("MAC Limit");
        initDialog(dlg,cfgPanel);
        for (int i=1; i<=4000; i+=100){
            jComboBox1.addItem(i+" - "+(i+99));
        }
        jComboBox1.addItem(4001+" - "+4094);
        
        // The listener is added only after the items, because the first addItem selects an item
        // and fires an action event; added earlier, filling the combo would start extra queries.
        jComboBox1.addActionListener(new MacLimit_Screen_jComboBox1_actionAdapter(this));
        // First load of the table for the default range, 1 - 100.
        startQueryThread();

    }

    /**
     * pack lays out the dialog, and setSize then fixes it at 500x350 whatever pack computed.
     */
    void initDialog(JDialog dlg, JPanel cfgPanel){
        dlg.getContentPane().add(cfgPanel);
        dlg.setModal(true);
        dlg.pack();
        dlg.setResizable(false);
        dlg.setSize(500,350);
    }

    public void initTableHeader(SortTable table) {
        String[] header = new String[]{"VLAN ID","Admin Status","MAC Limit"};
        // Cells are read-only; values change only through the Modify dialog and an SNMP write.
        sortTableModel = new SortTableModel(header, 0) {
          public boolean isCellEditable(int row, int column) {
            return false;
          }
        };

        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);
    }

    /**
     * Listeners are removed, then the query thread is interrupted, and only then are SNMP
     * resources released.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();

    }

    /**
     * Each call makes a new thread for run. The flag is reset first so the new query is not marked
     * stopped.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Assumes the table model is the DefaultTableModel subclass set in initTableHeader.
     */
    public void clearScreen() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    /**
     * Turns the range combo and all three buttons on or off together, so no new query or edit
     * starts while one is running.
     */
    public void setBtnState(boolean flag) {
        jComboBox1.setEnabled(flag); 
        exportBtn.setEnabled(flag);
        refreshBtn.setEnabled(flag);
        modifyBtn.setEnabled(flag);
    }

    /**
     * Queries one VLAN at a time across the selected range. Swing updates go through invokeLater,
     * since this runs on the background thread.
     */
    public void run() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setBusyCursor();
                setBtnState(false);
                clearScreen();
            }
        });
        try {
            SnmpVar[] snmpRet = null;
            String[] oids = null;
            int intVal = 0;
            int start,end;
            // the last combo box entry covers the VLAN IDs 4001 - 4094
            if (jComboBox1.getSelectedIndex()==40){
                start = 4001;
                end = 4094;
            }else{
                // Index i maps to IDs 1+100*i through 100+100*i; for example, index 2 gives start
                // 201 and end 300.
                intVal = jComboBox1.getSelectedIndex();
                start = 1 + intVal * 100;
                end = start + 99;
            }
            while (true){
                // The two OIDs share a prefix and end in the VLAN ID, so for VLAN 205 both end in
                // .205. Element 0 returns the MAC limit and element 1 the admin state.
                oids = new String[2];
                oids[0] = ".1.3.6.1.4.1.3646.1300.7.1.16.5.1.1.2."+start;
                oids[1] = ".1.3.6.1.4.1.3646.1300.7.1.16.5.1.1.3."+start;
                Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
                // A null or SnmpNull reply shows a timeout message or the last error string, then
                // re-enables Refresh and the combo so the user can retry.
                if ( result == null ||result instanceof SnmpNull ){
                    if (miniDslamUtil.getLastErrorCode() ==SNMPUtil.TIMEOUT)
                        SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
                                                    "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                    else if( miniDslamUtil.getLastErrorString() != null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
                    }
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            refreshBtn.setEnabled(true);
                            jComboBox1.setEnabled(true);
                        }
                    });
                }
                snmpRet = (SnmpVar[]) result;
                final Object[] vtRow = new Object[3];
                vtRow[0] = ""+start;
                // Admin state codes 0, 1 and 2 become Unknown, Enable and Disable; any other value
                // leaves the cell null.
                if (Integer.parseInt(snmpRet[1].toString())==0)
                    vtRow[1] = "Unknown";
                else if (Integer.parseInt(snmpRet[1].toString())==1)
                    vtRow[1] = "Enable";
                else if (Integer.parseInt(snmpRet[1].toString())==2)
                    vtRow[1] = "Disable";
                vtRow[2] = snmpRet[0].toString();
                // vtRow is final and newly made on each pass, so each queued addRow gets its own
                // row.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        ((DefaultTableModel) jTable1.getModel()).addRow(vtRow);
                    }
                });
                start++;
                if (start>end){
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs after the loop ends or an exception stops it. Modify stays off until table focus
        // with a selected row turns it on again.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setBtnState(true);
                modifyBtn.setEnabled(false);
                refreshBtn.requestFocus();
                setNormalCursor();
            }
        });
    }

    /**
     * Polls every 250 ms. It returns false on error, true once wait is cleared, and false once i,
     * which grows by 250 per poll, exceeds SNMPUtil.CONFIGTASK_TIME_OUT.
     */
    boolean waitForResponce() throws InterruptedException {
        int i = 0;

        while (true) {
          Thread.sleep(250);
          if( error == true )
          {
            return false;
          }

          if (wait == false ) {
              return true;
          }

          if (i > SNMPUtil.CONFIGTASK_TIME_OUT)
              return false;

          i +=250;

        }
    }

    /**
     * Called for each config reply. In "Check PVC" mode it only sets error or clears wait for the
     * blocked waitForResponce. Otherwise it handles a write: on failure it reports the error and
     * re-enables the buttons, and on success it starts a new query, which re-enables them when it
     * finishes.
     */
    public void setResult(ConfigResultEvent e) {
        Vector vt = SNMPUtil.getConfigResult(e);
        if (CONFIG_ACTION.equals("Check PVC")){
          if( !SNMPUtil.isConfigSuccess(vt)) //failure
          {
            error = true;
            if( SNMPUtil.isTimeOut(vt))
              SNMPUtil.showStatus(
                  UIUtil.getFrame(this),
                  "Configuration Result",
                  "Time out. Maybe device is unreachable or SNMP community is read only.",
                  JOptionPane.ERROR_MESSAGE);
            else
              SNMPUtil.showSingleConfigResult( UIUtil.getWindow(this),vt);
          }
          else
            wait = false;
          
          CONFIG_ACTION = "";
          return;
        }
        if( !SNMPUtil.isConfigSuccess(vt)){  
            if( SNMPUtil.isTimeOut(vt))
              SNMPUtil.showStatus( UIUtil.getFrame(this), "Configuration Result",
                  "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),vt);
            setBtnState(true);
        }else{
            startQueryThread(); // refresh query
        }
        setNormalCursor();
    }



    /**
     * Stand-alone test harness that shows the panel in a frame and sets up SNMPUtil for testing.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile List Test");
        frame.setSize(600, 480);
        MacLimit_Screen panel = new MacLimit_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * The export data is a Vector whose first element is the column-name row, followed by each
     * data row of the table model.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
      ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
      ed.addExportHeader("Title","MAC Limite");
      ed.addDefaultExportHeader(po);

      DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();
      Vector vt = tm.getDataVector();
      Vector expVt = new Vector();
      Vector col=new Vector();
      for (int k=0; k<tm.getColumnCount();k++)
          col.add(tm.getColumnName(k));
      expVt.add(col);

      for (int i=0; i< vt.size();i++)
          expVt.add(vt.get(i));

      ed.setExportData(expVt);
      ed.setVisible(true);
    }

    /**
     * Modify is enabled only when a row is selected and Refresh is enabled, which means no query
     * is running.
     */
    public void jTable1_focusGained(FocusEvent e) {// modifyBtn can be enabled once a table row is selected
        if (jTable1.getSelectedRow()!=-1 && refreshBtn.isEnabled()){
            modifyBtn.setEnabled(true);
        }
        
    }

    public void jTable1_focusLost(FocusEvent e) {
        if (jTable1.getSelectedRow()==-1){
            modifyBtn.setEnabled(false);
        }
    }

    /**
     * Copies VLAN ID, MAC limit and admin state from the selected row into the dialog. A state
     * other than Enable or Disable leaves the radio buttons as they were. The dialog is modal, so
     * setVisible blocks until OK or Cancel hides it.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        int row = jTable1.getSelectedRow();
        jTextField1.setText(jTable1.getValueAt(row,0).toString());
        jSpinner1.setValue(new Integer(Integer.parseInt(jTable1.getValueAt(row,2).toString())));
        if (jTable1.getValueAt(row,1).toString().equals("Enable"))
            jRadioButton1.setSelected(true);
        else if (jTable1.getValueAt(row,1).toString().equals("Disable"))
            jRadioButton2.setSelected(true);

        UIUtil.centerWindow(dlg);
        dlg.setVisible(true);
    }

    /**
     * A double-click acts like Modify, but only when Modify is enabled.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if (e.getClickCount()>=2 && modifyBtn.isEnabled()){
            modifyBtn_actionPerformed(null);
        }
    }

    public void cancelBtn_actionPerformed(ActionEvent e) {
        dlg.setVisible(false);
    }

    /**
     * Writes the new limit and state for the VLAN in jTextField1. The PVC check has to run and
     * finish first, and its result decides whether the write is allowed.
     */
    public void okBtn_actionPerformed(ActionEvent e) {
        int index = Integer.parseInt(jTextField1.getText());
        String[] oids = new String[2];
        oids[0] = ".1.3.6.1.4.1.3646.1300.7.1.16.5.1.1.2."+index;
        oids[1] = ".1.3.6.1.4.1.3646.1300.7.1.16.5.1.1.3."+index;
        int iSpinValue = Integer.parseInt(jSpinner1.getValue().toString());
        // State stays 0 if neither radio button is selected.
        int state = 0;
        if (jRadioButton1.isSelected()){  //Enable
            state = 1;
        }else if (jRadioButton2.isSelected()){ //Disable
            state = 2;
        }
        // The value order matches oids: the MAC limit for the .2 column and the state for the .3
        // column.
        SnmpVar[] snmpVal = {new SnmpInt(iSpinValue),new SnmpInt(state)};
        
        try{
          // wait and error are set before the check request, so a reply that arrives early cannot
          // be lost.
          wait = true;
          error = false;
          CONFIG_ACTION = "Check PVC";
          PvcCheck.checkMacLimit(miniDslamUtil,index,
            Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
          if( !waitForResponce())
              return;
        
          // The check outcome is read back through PvcCheck after the reply; -999 is reported as a
          // failed check.
          int CheckPvcResult = PvcCheck.getCheckPvcResult(miniDslamUtil,
            Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));

          if( CheckPvcResult == -999){
            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Check MAC Limit Failed!");
            return;
          }
          
          // Enabling is refused when the sum of used MAC limits is larger than the new VLAN limit;
          // for example, used 300 with a new limit of 200 is refused. A disable is not checked.
          if (CheckPvcResult > iSpinValue && state==1){
            JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel),"Sum of used MAC limits is greater than VLAN MAC limit!");
            return;
          }
            
          setBusyCursor();
          setBtnState(false);
          // The write result is handled asynchronously in setResult. The buttons stay disabled
          // until setResult re-enables them on failure or the refresh started there finishes.
          miniDslamUtil.setValues(oids, snmpVal,SNMPUtil.SET_MULTIPLE_VALUE, "MAC Limit Modify");
            
        }catch( Exception ex){
          setNormalCursor();
        }
        dlg.setVisible(false);

    }

    /**
     * Enter on a focused enabled button acts like a click; the other key handlers below work the
     * same way.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()== KeyEvent.VK_ENTER){
            if (refreshBtn.isEnabled()){
                refreshBtn.doClick();
            }
        }
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()== KeyEvent.VK_ENTER){
            if (modifyBtn.isEnabled()){
                modifyBtn.doClick();
            }
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()== KeyEvent.VK_ENTER){
            if (exportBtn.isEnabled()){
                exportBtn.doClick();
            }
        }
    }

    void okBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()== KeyEvent.VK_ENTER){
            if (okBtn.isEnabled()){
                okBtn.doClick();
            }
        }
    }

    void cancelBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode()== KeyEvent.VK_ENTER){
            if (cancelBtn.isEnabled()){
                cancelBtn.doClick();
            }
        }
    }

    /**
     * Changing the VLAN range reloads the table for the new range.
     */
    public void jComboBox1_actionPerformed(ActionEvent e) {
        startQueryThread(); // refresh query
    }
}
