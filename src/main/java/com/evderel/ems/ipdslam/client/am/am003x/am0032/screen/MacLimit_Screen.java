/*
 * Shows the MAC limit and admin state of each VLAN, read over SNMP one block of VLAN IDs at a
 * time, and lets the user change one VLAN's values through a modal dialog. Picking a block in the
 * combo box, pressing Refresh, or calling customInit starts a worker thread. Its run() sends one
 * two-value query per VLAN ID and posts each row to the table on the Swing event thread. Modify or
 * a double click copies the selected row into the dialog. OK first sends a device check through
 * PvcCheck and waits on the wait and error flags, which setResult clears or sets, and then sends a
 * two-value set. A successful set result starts the query again so the table reloads.
 * setProperties and customInit must run before use, because the query uses the parameter object
 * and OK reads DEVICE_TYPE from the properties.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class MacLimit_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
    /**
     * Set true by okBtn_actionPerformed before the check and cleared by setResult when the check
     * succeeds. waitForResponce polls it from another thread, so it is volatile and the callback's
     * write is seen.
     */
    private volatile boolean wait=false;
    /**
     * Set by setResult when the check fails, which makes waitForResponce return false at its next
     * poll. It is reset to false before each check.
     */
    private volatile boolean error=false;
    /**
     * Tells setResult whether the next result answers the check ("Check PVC") or the value set
     * (empty). setResult resets it to empty after it handles a check.
     */
    private volatile String CONFIG_ACTION = "";


    Properties props = null;
    boolean isThreadStop = false;
    /**
     * Filled from props in setProperties, then given to the SNMP helper in customInit and to the
     * export headers.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    JDialog dlg = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton exportBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton refreshBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    SortTable jTable1 = new SortTable();
    SortTableModel sortTableModel = null;
    /**
     * Content of the modal edit dialog. It is never added to this panel; customInit places it in
     * dlg.
     */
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
    NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 1536, 1, "MAC Limit");
    ButtonGroup buttonGroup1 = new ButtonGroup();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel4 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();

    /**
     * Builds the screen without an applet, as main does, so the applet field stays null when the
     * SNMP helper is created.
     */
    public MacLimit_Screen()
    {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public MacLimit_Screen(Applet applet)
    {
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the screen with the range combo on top, the table in the centre and
     * Refresh/Modify/Export at the bottom, and builds the separate cfgPanel form. It ends by
     * creating the SNMP helper and registering this screen as its config result listener, which is
     * how setResult gets called.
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
        jTextField1.setText("") ;
        jRadioButton1.setText("Enable");
        jRadioButton2.setText("Disable");
        jPanel5.setBorder(border1);
        jPanel5.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel4.setText("VLAN:");
        jComboBox1.setMinimumSize(new Dimension(120, 24));
        jComboBox1.setPreferredSize(new Dimension(120, 24));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(exportBtn, null);
        this.add(jPanel5, BorderLayout.NORTH);
        jPanel5.add(jLabel4, null);
        jPanel5.add(jComboBox1, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        cfgPanel.add(jPanel3, BorderLayout.CENTER);
        cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(okBtn, null);
        jPanel4.add(cancelBtn, null);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        // Dialog grid: labels sit in column 0, the read-only VLAN ID field and the spinner span
        // columns 1-2, and the two radio buttons sit side by side in row 1.
        jPanel3.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                           new Insets(54, 65, 0, 55), 0, 0));
        jPanel3.add(jLabel2,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                           new Insets(44, 65, 0, 0), 0, 0));
        jPanel3.add(jLabel3,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE,
                                           new Insets(44, 65, 61, 49), 0, 0));
        jPanel3.add(jTextField1,
                    new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(54, 22, 0, 62), 139, 0));
        jPanel3.add(jSpinner1,
                    new GridBagConstraints(1, 2, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                           new Insets(41, 22, 61, 62), 118, 0));
        jPanel3.add(jRadioButton1,
                    new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE,
                                           new Insets(40, 22, 116, 0), 0, 0));
        jPanel3.add(jRadioButton2,
                    new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE,
                                           new Insets(40, 17, 116, 72), 0, 0));
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(cfgPanel);

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
     }

     public void setBusyCursor()
     {
         setCursor(UIUtil.getBusyCursor());
     }

     public void setNormalCursor()
     {
        setCursor(UIUtil.getNormalCursor());
     }

    public void setProperties(Properties props)
    {
        this.props = props;
        po.setParameters(props);
     }

     public void customInit(Applet applet)
     {
        // The helper must have the parameter object before the first query, which the last line of
        // this method starts.
        miniDslamUtil.setParameterObject(po);
        initTableHeader(jTable1);
        // Column 1 (Admin Status) gets its own renderer; the VLAN ID and MAC Limit columns use the
        // multi-colour renderer.
        for(int i=0;i<jTable1.getColumnCount();i++)
        {
            if(i==1)
                  jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
        dlg = new JDialog(UIUtil.getFrame(this));
        dlg.setTitle("MAC Limit");
        this.initDialog(dlg,cfgPanel);
        // Adds 40 blocks of 100 IDs (1 - 100 up to 3901 - 4000) and then one shorter block, so
        // index 40 is 4001 - 4094. run() relies on this index mapping.
        int index=1;
        while(index<=4000)
        {
            jComboBox1.addItem(index+" - "+(index+99));
            index+=100;
        }
        jComboBox1.addItem("4001 - 4094");
        // The listener is added only after the items are filled in, so the selection made while
        // filling does not start a query; one query is started explicitly below.
        jComboBox1.addActionListener(new MacLimit_Screen_jComboBox1_actionAdapter(this));
        this.startQueryThread();
    }

    /**
     * Makes the dialog modal, so setVisible(true) in modifyBtn_actionPerformed blocks until OK or
     * Cancel hides it. The fixed 500x350 size replaces the packed size.
     */
    void initDialog(JDialog dialog,JPanel panel)
    {
        dialog.getContentPane().add(panel);
        dialog.setModal(true);
        dialog.pack();
        dialog.setResizable(false);
        dialog.setSize(500,350);
    }

    public void initTableHeader(SortTable table)
    {
        String[] columnName = new String[]{"VLAN ID","Admin Status","MAC Limit"};
        // Cells are never editable; values change only through the dialog.
        sortTableModel = new SortTableModel(columnName,0)
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
        table.setSortTableModel(sortTableModel);
        table.setModel(sortTableModel);
    }

    /**
     * Detaches listeners from both panels, stops the query thread and releases the SNMP helper.
     * Call it when the screen is discarded.
     */
    public void destroy()
    {
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        this.stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Each call starts a new worker that runs run() against the range selected at that moment.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag, interrupts the worker and then drops the reference to it.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if(queryThread!=null)
            queryThread.interrupt();
        queryThread = null;
    }

    public void clearScreen()
    {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

    /**
     * Controls are switched off while a query or a set is in progress, so the user cannot start
     * another one.
     */
    public void setBtnState(boolean state)
    {
        jComboBox1.setEnabled(state);
        exportBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
    }

    /**
     * Worker body. It first clears the table and disables the controls on the event thread. It
     * then maps the combo index to a VLAN range and queries each ID in turn, posting each row with
     * invokeLater. For example, index 5 gives 501 to 600, and index 40 gives 4001 to 4094.
     */
    public void run()
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setBusyCursor();
                setBtnState(false);
                clearScreen();
            }
        });
        try
        {
            int counter=0;
            int index=0;
            int startVlan=0;
            int endVlan=0;
            if(jComboBox1.getSelectedIndex()==40)
            {
                startVlan=4001;
                endVlan=4094;
            }
            else
            {
                startVlan=jComboBox1.getSelectedIndex()*100+1;
                endVlan=(jComboBox1.getSelectedIndex()+1)*100;
            }
            for(int i=startVlan;i<=endVlan;i++)
            {
                // Two values are read per VLAN, with the ID appended as the last sub-identifier.
                // response[0] fills the MAC Limit column and response[1] fills the Admin Status
                // column.
                String[] sysUpOID = new String[2];
                sysUpOID[0] = ".1.3.6.1.4.1.3646.1300.100.1.16.5.1.1.2."+i;
                sysUpOID[1] = ".1.3.6.1.4.1.3646.1300.100.1.16.5.1.1.3."+i;

                Object objResponse = miniDslamUtil.queryValues(sysUpOID,SNMPUtil.QUERY_TYPE_MULTI);
                // On a null or SnmpNull answer, a timeout message or the helper's last error is
                // shown, and Refresh and the range combo are enabled again.
                if (objResponse == null || objResponse instanceof SnmpNull)
                {
                    //if SNMP error
                    if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                    else if(miniDslamUtil.getLastErrorString()!=null)
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            refreshBtn.setEnabled(true);
                            jComboBox1.setEnabled(true);
                        }
                    });
                }
                SnmpVar[] response = (SnmpVar[])objResponse;
                // A new final array is made on each pass, so each posted Runnable adds its own row
                // even after the loop has moved on.
                final Object[] rowData =new Object[3];
                rowData[0] = ""+i;
                // Status 0, 1 and 2 become Unknown, Enable and Disable; any other value leaves the
                // cell null. A non-numeric value makes the parse throw, which ends the loop in the
                // catch below.
                if(Integer.parseInt(response[1].toString()) ==0)
                    rowData[1] = "Unknown";
                else if(Integer.parseInt(response[1].toString()) ==1)
                    rowData[1] = "Enable";
                else if(Integer.parseInt(response[1].toString()) ==2)
                    rowData[1] = "Disable";
                rowData[2] = response[0].toString();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        ((DefaultTableModel)jTable1.getModel()).addRow(rowData);
                    }
                });
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Reached after normal completion or any caught Exception, so the cursor and buttons are
        // restored. Modify stays off until jTable1_focusGained finds a selected row.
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
     * Polls every 250 ms on the calling thread until setResult acts. It returns false as soon as
     * error is set and true once wait is cleared. It also returns false when the counter, which
     * grows by 250 per poll, exceeds SNMPUtil.CONFIGTASK_TIME_OUT. An interrupted sleep throws
     * InterruptedException to the caller.
     */
    boolean waitForResponce() throws InterruptedException
    {
           int count = 0;
           while(true)
           {
                Thread.sleep(250);
                if (error) return false;

                if (!wait) {
                    break;
                }

                if (count > SNMPUtil.CONFIGTASK_TIME_OUT){
                    return false;
                }
                count += 250;
            }
            return true;
      }

      /**
       * Called by the SNMP helper with the outcome of each config request. For the check, it only
       * sets error or clears wait so that waitForResponce can return, and any error dialog is
       * shown here. For the value set, a failure shows the error and re-enables the buttons. A
       * success restarts the query, which reloads the table and re-enables the buttons itself.
       */
      public void setResult( ConfigResultEvent event)
      {
          Vector result = SNMPUtil.getConfigResult(event);
          if(CONFIG_ACTION.equals("Check PVC"))
          {
              if (!SNMPUtil.isConfigSuccess(result))
              {
                  error = true;
                  if(SNMPUtil.isTimeOut(result))
                     SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                 else
                     SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
              }
              else
              {
                  wait = false;
              }
              // Reset so that the next result is handled as the value set.
              CONFIG_ACTION = "";

              return;
          }
          if(!SNMPUtil.isConfigSuccess(result))
          {
              if(SNMPUtil.isTimeOut(result))
                 SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
             else
                 SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
              setBtnState(true);
          }
          else
          {
              startQueryThread();
          }
          setNormalCursor();
      }


    /**
     * Standalone test frame for the panel, built with the no-applet constructor.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile List Test");
        frame.setSize(600,480);
        MacLimit_Screen p = new MacLimit_Screen();
        frame.getContentPane().add(p);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(p);
    }

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        this.startQueryThread();
    }

    /**
     * Exports a header row of column names followed by each data row in model order, with the
     * title and the default headers taken from po.
     */
    public void exportBtn_actionPerformed(ActionEvent e)
    {
        ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        dlg.addExportHeader("Title","MAC Limite");
        dlg.addDefaultExportHeader(po);
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        Vector list = model.getDataVector();
        Vector listValue = new Vector();
        Vector headerValue = new Vector();
        for(int i=0;i<model.getColumnCount();i++)
            headerValue.add(model.getColumnName(i));
        listValue.add(headerValue);
        for(int i=0;i<list.size();i++)
            listValue.add(list.get(i));
        dlg.setExportData(listValue);
        dlg.setVisible(true);
    }

    /**
     * Modify is enabled only when a row is selected and Refresh is enabled; Refresh is disabled
     * while a query or a set is running.
     */
    public void jTable1_focusGained(FocusEvent e)
    {
        if(jTable1.getSelectedRow()!=-1&&refreshBtn.isEnabled())
            modifyBtn.setEnabled(true);
    }

    /**
     * Modify is disabled only when no row is selected, so a selection survives focus moving to the
     * Modify button.
     */
    public void jTable1_focusLost(FocusEvent e)
    {
        if(jTable1.getSelectedRow()==-1)
            modifyBtn.setEnabled(false);
    }

    /**
     * Copies the selected row into the dialog: the VLAN ID into the read-only field, the parsed
     * MAC Limit into the spinner, and Enable or Disable into the radio buttons. An Unknown status
     * selects neither button, so the previous radio choice stays. A selected row is needed, which
     * is the condition jTable1_focusGained checks before enabling Modify.
     */
    public void modifyBtn_actionPerformed(ActionEvent e)
    {
        int selectedRow = jTable1.getSelectedRow();
        jTextField1.setText(jTable1.getValueAt(selectedRow,0).toString());
        jSpinner1.setValue(new Integer(Integer.parseInt(jTable1.getValueAt(selectedRow,2).toString())));
        if(jTable1.getValueAt(selectedRow,1).toString().equals("Enable"))
            jRadioButton1.setSelected(true);
        else if(jTable1.getValueAt(selectedRow,1).toString().equals("Disable"))
            jRadioButton2.setSelected(true);
        UIUtil.centerWindow(dlg);
        // The dialog is modal, so this call returns only after OK or Cancel hides it.
        dlg.setVisible(true);
    }

    /**
     * A double click opens the same dialog, but only when Modify is enabled.
     */
    public void jTable1_mouseClicked(MouseEvent e)
    {
        if(e.getClickCount()>=2&&modifyBtn.isEnabled())
            this.modifyBtn_actionPerformed(null);
    }

    public void cancelBtn_actionPerformed(ActionEvent e)
    {
        dlg.setVisible(false);
    }

    /**
     * Sends the edited values for the VLAN in the read-only field. The status is 1 for Enable, 2
     * for Disable and 0 if neither radio button is selected. A check request goes out first, and
     * this thread blocks in waitForResponce until setResult reports on it. On a failure or timeout
     * the method returns with the dialog still open.
     */
    public void okBtn_actionPerformed(ActionEvent e)
    {
        int vlanId = Integer.parseInt(jTextField1.getText());
        String[] sysUpOID = new String[2];
        sysUpOID[0] = ".1.3.6.1.4.1.3646.1300.100.1.16.5.1.1.2."+vlanId;
        sysUpOID[1] = ".1.3.6.1.4.1.3646.1300.100.1.16.5.1.1.3."+vlanId;
        int index=Integer.parseInt(jSpinner1.getValue().toString());
        int status=0;
        if(jRadioButton1.isSelected()==true)
            status=1;
        else if(jRadioButton2.isSelected()==true)
            status=2;
        SnmpVar[] value = new SnmpVar[2];
        value[0]= new SnmpInt(index);
        value[1]= new SnmpInt(status);
        try
        {
            wait=true;
            error=false;
           CONFIG_ACTION = "Check PVC";
            // DEVICE_TYPE must be present in props (set through setProperties); otherwise this
            // line throws and control goes to the catch.
            PvcCheck.checkMacLimit(miniDslamUtil,vlanId,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            if(!waitForResponce())
                return;
            // A result of -999 means the check failed. Any other result is compared with the new
            // limit. For example, a result of 120 with a limit of 100 is refused when Enable is
            // chosen but accepted when Disable is chosen.
            int result =PvcCheck.getCheckPvcResult(miniDslamUtil,Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            if (result ==-999) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check MAC Limit Failed!");
                return;
            }
            else if(result>index&&status==1) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Sum of used MAC limits is greater than VLAN MAC limit!");
                return;
            }
            // The controls stay disabled until setResult handles the set result.
            setBusyCursor();
            setBtnState(false);
            miniDslamUtil.setValues(sysUpOID,value,SNMPUtil.SET_MULTIPLE_VALUE,"MAC Limit Modify");
        }
        catch(Exception se)
        {
            // Only the cursor is reset here. The buttons disabled before the set are re-enabled
            // only by a reload or by a failed set result.
            setNormalCursor();
        }
        // The dialog closes after the set is sent or after an exception, but not after the early
        // returns above.
        dlg.setVisible(false);
    }

    /**
     * Pressing Enter on an enabled button acts like a click; Modify, Export, OK and Cancel use the
     * same pattern.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER&&refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    void modifyBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER&&modifyBtn.isEnabled())
            modifyBtn.doClick();
    }

    void exportBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER&&exportBtn.isEnabled())
            exportBtn.doClick();
    }

    void okBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER&&okBtn.isEnabled())
            okBtn.doClick();
    }

    void cancelBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode()==KeyEvent.VK_ENTER&&cancelBtn.isEnabled())
            cancelBtn.doClick();
    }

    /**
     * Each range change reloads the table for the newly selected block of VLAN IDs.
     */
    public void jComboBox1_actionPerformed(ActionEvent e)
    {
        this.startQueryThread();
    }

}
