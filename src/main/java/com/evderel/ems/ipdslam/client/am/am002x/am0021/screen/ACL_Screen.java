/*
 * Shows an access control list for one DSLAM slot and port as a read-only table, fetched over SNMP
 * and filled in on a background thread. setProperties must run before customInit, which reads the
 * card and port indexes, sets the combos, attaches their listeners and starts the first query.
 * Each query runs under queryLock, so a newer query waits for an older one before it clears the
 * table. Modify, double-click and Add open an ACL editor in one shared dialog, and closing it
 * triggers a fresh query. A successful configuration result also reloads the table through
 * setResult.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.am.amcommon.util.TaggedCheck;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Acts as a CustomInterface screen, as the Runnable body of each query thread, and as the listener
 * for SNMP set results.
 */
public class ACL_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
    /**
     * Read from props in customInit. It is 1-based, and values outside 1..14 fall back to the
     * first slot.
     */
    private int cardIndex;
    /**
     * Read from props in customInit. Values outside 1..48 fall back to the <All> entry.
     */
    private int portIndex;

    Properties props = null;
    private ParameterObject po = new ParameterObject();
    boolean isThreadStop = false;
    /**
     * This is static, so it holds whatever the most recent query of any instance found.
     */
    private static boolean tagged = false;
    private Applet applet = null;

    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * run synchronizes on this private object rather than on the panel, so overlapping query
     * threads run one after another.
     */
    private final Object queryLock = new Object();
    /**
     * One dialog is shared by Modify, double-click and Add. Each of them empties its content pane
     * before adding a new ACL panel.
     */
    JDialog aclDlg = null;

    public ACL_Screen()
    {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ACL_Screen(Applet applet)
    {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception
    {
        setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen_exportBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen_modifyBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen_refreshBtn_actionAdapter(this));
        jTable1.addFocusListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen_jTable1_focusAdapter(this));
        jTable1.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen_jTable1_mouseAdapter(this));
        jPanel3.setBorder(border1);
        jPanel3.setLayout(flowLayout1);
        jLabel1.setText("Shelf: ");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel2.setText("Slot: ");
        jLabel3.setText("Port: ");
        jComboBox1.setEnabled(false);
        jComboBox1.setMinimumSize(new Dimension(100, 24));
        jComboBox1.setPreferredSize(new Dimension(100, 24));
        jComboBox2.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));
        jComboBox3.setMinimumSize(new Dimension(100, 24));
        jComboBox3.setPreferredSize(new Dimension(100, 24));
        jComboBox1.addItem("1");
        // The slot combo holds 14 entries, so its selected index plus one gives the slot number.
        for(int i=1;i<=14;i++)
        {
            jComboBox2.addItem(new Card(i));
        }
        // Index 0 is <All>. Ports 1..48 follow, so any other selected index equals its port
        // number.
        jComboBox3.addItem("<All>");
        for(int i=1;i<49;i++)
        {
            jComboBox3.addItem(new Port(i));
        }
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen_commitBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ACL_Screen_addBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(addBtn);
        jPanel2.add(modifyBtn);
        jPanel2.add(commitBtn);
        jPanel2.add(exportBtn);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel1);
        jPanel3.add(jComboBox1);
        jPanel3.add(jLabel2);
        jPanel3.add(jComboBox2);
        jPanel3.add(jLabel3);
        jPanel3.add(jComboBox3);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        initTable(jTable1);
        UIUtil.setAllComponentFont(this);
    }

    //Set Cursor
    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    //Set Cursor
    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean isStart)
    {
        refreshBtn.setEnabled(isStart);
        modifyBtn.setEnabled(isStart);
        exportBtn.setEnabled(isStart);
        commitBtn.setEnabled(isStart);
    }

    /**
     * Every cell is non-editable, so rows change only through the query and the dialogs.
     */
    void initTable(MultiColorTable table)
    {
        table.setModel(new DefaultTableModel(){
            public boolean isCellEditable(int row,int col)
            {
                return false;
            }
        });
        DefaultTableModel model=(DefaultTableModel)table.getModel();

        model.addColumn("No.");
        model.addColumn("Slot-Port");
        model.addColumn("VPI");
        model.addColumn("VCI");
        model.addColumn("Control State");
        model.addColumn("Source MAC address");
        model.addColumn("VLAN ID");
        // Only the first four columns get fixed widths. Column 6 (VLAN ID) is sized in run
        // according to the tagged check.
        jTable1.getColumn("No.").setMaxWidth(60);
        jTable1.getColumn("No.").setPreferredWidth(60);
        jTable1.getColumn("Slot-Port").setMaxWidth(100);
        jTable1.getColumn("Slot-Port").setPreferredWidth(100);
        jTable1.getColumn("VPI").setMaxWidth(60);
        jTable1.getColumn("VPI").setPreferredWidth(60);
        jTable1.getColumn("VCI").setMaxWidth(60);
        jTable1.getColumn("VCI").setPreferredWidth(60);
    }

    public void clearScreen()
    {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        model.setRowCount(0);
    }

    public void setProperties(Properties p)
    {
        props = p;
        po.setParameters(props);
    }

    /**
     * This needs props already set, because parseInt throws on a missing or non-numeric cardIndex
     * or portIndex. It also creates the SNMP helper that destroy later releases.
     */
    public void customInit(Applet applet)
    {
        addBtn.setVisible(false);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setConfigResultListener(this);
        jComboBox1.setVisible(false);
        jLabel1.setVisible(false);
        miniDslamUtil.setParameterObject(po);
        aclDlg = new JDialog(UIUtil.getFrame(this));
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));

        // Worked example: cardIndex 3 selects combo index 2, which is slot 3. A cardIndex of 0 or
        // 15 selects slot 1.
        if(cardIndex>=1&&cardIndex<=14)
        jComboBox2.setSelectedIndex(cardIndex-1);
        else
        jComboBox2.setSelectedIndex(0);

        // Because of the <All> entry, port 5 selects index 5 directly.
        if(portIndex>=1&&portIndex<=48)
        jComboBox3.setSelectedIndex(portIndex);
        else
        jComboBox3.setSelectedIndex(0);

        // Add needs a specific port, since it builds a single ifIndex. It stays disabled on <All>,
        // even though customInit also hides the button.
        if(jComboBox3.getSelectedIndex()==0)
        {
                addBtn.setEnabled(false);
        }
        else
                addBtn.setEnabled(true);

        // The listeners are attached only after the initial selections, so those selections do not
        // start queries. One explicit query follows at the end instead.
        jComboBox2.addActionListener( new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                startQueryThread();
            }
        });

        jComboBox3.addActionListener( new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(jComboBox3.getSelectedIndex()==0)
                {
                        addBtn.setEnabled(false);
                }
                else
                        addBtn.setEnabled(true);
                startQueryThread();
            }
        });
        startQueryThread();
    }

    /**
     * This relies on customInit having created miniDslamUtil. Stopping the thread first keeps it
     * from querying through a helper that is about to be released.
     */
    public void destroy()
    {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * The controls are disabled and the table cleared while the lock is held, so only one query at
     * a time empties and refills the model.
     */
    public void run()
    {
        synchronized (queryLock) {
            setBusyCursor();
            setBtnState(false);
            jComboBox2.setEnabled(false);
            jComboBox3.setEnabled(false);
            clearScreen();

            // This becomes false only when the query returns nothing and no error text is
            // available.
            boolean results = true;

            // The port argument is the raw combo index. For <All> that is "0", and the ifIndex is
            // then unused because the column OIDs below carry no suffix.
            String ifIndex=IfIndex.SSPtoIfIndex("1",
              Integer.toString(jComboBox2.getSelectedIndex()+1),Integer.toString(jComboBox3.getSelectedIndex()));
            String [] oids = new String[2];

                  // With a specific port, only that port's rows are walked. With <All>, the whole
                  // columns are walked, and the slot filter further down narrows them.
                  if(jComboBox3.getSelectedIndex()!=0)
                  {
                    oids[0] = new String(".1.3.6.1.4.1.3646.1300.7.1.9.4.1.3."+ifIndex);
                    oids[1] = new String(".1.3.6.1.4.1.3646.1300.7.1.9.4.1.2."+ifIndex);
                  }
                  else
                  {
                    oids[0] = new String(".1.3.6.1.4.1.3646.1300.7.1.9.4.1.3");
                    oids[1] = new String(".1.3.6.1.4.1.3646.1300.7.1.9.4.1.2");
                  }
            try
            {
                // When the device is not tagged, column 6 is collapsed to zero width rather than
                // removed, so the column indexes used below stay fixed.
                tagged = TaggedCheck.isTagged(miniDslamUtil, 1);
                if(!tagged){
                    jTable1.getColumnModel().getColumn(6).setMinWidth(0);
                    jTable1.getColumnModel().getColumn(6).setMaxWidth(0);
                    jTable1.getColumnModel().getColumn(6).setPreferredWidth(0);
                }
                else{
                    jTable1.getColumnModel().getColumn(6).setMinWidth(0);
                    jTable1.getColumnModel().getColumn(6).setMaxWidth(500);
                    jTable1.getColumnModel().getColumn(6).setPreferredWidth(100);
                }
                // This is the only stop check. Once the multi-row query starts, stopQueryThread
                // cannot cut it short.
                if (isThreadStop) return;

                // Each result row holds one varbind per requested OID, in the same order: [0] is
                // the control state and [1] is the VLAN value.
                Object obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (obj == null || (obj instanceof SnmpNull))
                {
                    // Error code 22 is reported as a timeout; other errors show their text and end the
                    // run with only Refresh and the combos re-enabled.
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                                            JOptionPane.ERROR_MESSAGE);
                    }
                    else if (miniDslamUtil.getLastErrorString() != null)
                    {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
                                            JOptionPane.ERROR_MESSAGE);
                    }
                    refreshBtn.setEnabled(true);
                    jComboBox2.setEnabled(true);
                    jComboBox3.setEnabled(true);
                    setNormalCursor();
                    // With an error text, the run ends here with only Refresh and the combos
                    // re-enabled. Otherwise it goes on to the final re-enabling steps with no rows
                    // added.
                    if(miniDslamUtil.getLastErrorString()!=null)
                    return;
                    else
                    results = false;
                }
                SnmpVarBind[][] snmpTable = (SnmpVarBind[][]) obj;
                String[][] rows = null;
                if(snmpTable != null && snmpTable.length > 0)
                {
                    // The row width follows the table's seven columns.
                    rows = new String[snmpTable.length][jTable1.getColumnCount()];

                    for(int i = 0; i < rows.length; i++)
                    {
                        // Numbering counts rows already in the model, so rows dropped by the slot
                        // filter do not use up a number.
                        rows[i][0] = String.valueOf(jTable1.getRowCount() + 1);
                        // OID index: ifIndex, VPI, VCI, then the six source MAC octets
                        int i4s[] = snmpTable[i][0].getObjectID().toIntArray();

                        // The leading two characters of the converted text are dropped. Modify and
                        // double-click put "1-" back in front before converting to an ifIndex
                        // again, so both sides must stay in step.
                        rows[i][1]=IfIndex.IfIndextoS_S_P(new String(""+i4s[14])).substring(2);
                        rows[i][2]=(new StringBuffer().append(i4s[15])).toString();
                        rows[i][3]=(new StringBuffer().append(i4s[16])).toString();

                        // Any value other than 5 or 4 leaves the Control State cell null.
                        if(snmpTable[i][0].getVariable().toString().equals("5"))
                          rows[i][4]="permit";
                        else if(snmpTable[i][0].getVariable().toString().equals("4"))
                          rows[i][4]="deny";

                        String macAdd[]=new String[6];

                        // Each of the six MAC octets from the OID index is turned into lowercase
                        // hex.
                        macAdd[0]=Integer.toHexString(i4s[17]);
                        macAdd[1]=Integer.toHexString(i4s[18]);
                        macAdd[2]=Integer.toHexString(i4s[19]);
                        macAdd[3]=Integer.toHexString(i4s[20]);
                        macAdd[4]=Integer.toHexString(i4s[21]);
                        macAdd[5]=Integer.toHexString(i4s[22]);
                        // Single-digit octets get a leading zero. For example, octet 10 gives "a",
                        // then "0a", and the result reads like 00:0a:1b:….
                        if(macAdd[0].length()==1)
                        macAdd[0]="0"+macAdd[0];
                        if(macAdd[1].length()==1)
                        macAdd[1]="0"+macAdd[1];
                        if(macAdd[2].length()==1)
                        macAdd[2]="0"+macAdd[2];
                        if(macAdd[3].length()==1)
                        macAdd[3]="0"+macAdd[3];
                        if(macAdd[4].length()==1)
                        macAdd[4]="0"+macAdd[4];
                        if(macAdd[5].length()==1)
                        macAdd[5]="0"+macAdd[5];
                        rows[i][5]=macAdd[0]+":"+macAdd[1]+":"+macAdd[2]+":"+macAdd[3]+":"
                                   +macAdd[4]+":"+macAdd[5];
                        rows[i][6]=snmpTable[i][1].getVariable().toString();

                        if(rows!=null)
                        {
                            // A row is kept only when the decimal text of its ifIndex starts with
                            // the selected slot number. For example, with slot 3 selected, an
                            // ifIndex whose text begins with "3" passes.
                            if((String.valueOf(i4s[14])).startsWith(jComboBox2.getSelectedIndex()+1+""))
                                ((DefaultTableModel) jTable1.getModel()).addRow(rows[i]);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            if (!results)
            {
                refreshBtn.setEnabled(true);
                exportBtn.setEnabled(true);
                commitBtn.setEnabled(true);
            }
            else
            {
                refreshBtn.setEnabled(true);
                exportBtn.setEnabled(true);
                commitBtn.setEnabled(true);
            }

            // This restores the controls the run disabled. Modify is not re-enabled here; it
            // depends on table focus and selection.
            refreshBtn.requestFocus();
            jComboBox2.setEnabled(true);
            jComboBox3.setEnabled(true);
            setNormalCursor();
        }
    }

    /**
     * Called with the outcome of an SNMP set. A timeout and other failures are reported
     * differently, while success reloads the table to show the change.
     */
    public void setResult(ConfigResultEvent evt)
    {
        setBtnState(true);
        Vector resultVec = SNMPUtil.getConfigResult(evt);
        if (!SNMPUtil.isConfigSuccess(resultVec))
        {
            if (SNMPUtil.isTimeOut(resultVec))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultVec);
            }
        }
        else
        {
            startQueryThread();
        }
        setNormalCursor();
    }

    /**
     * Replaces the reference without stopping a running query; run holds queryLock, not the
     * panel's own lock (which Swing takes too), so a new query waits for the previous one before
     * it clears and fills the table.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * The interrupt and the flag only stop a run that has not yet passed the stop check. The
     * reference is dropped either way.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if (queryThread != null)
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    //Main method
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("Access Control List");
        frame.setSize(400, 360);
        ACL_Screen screen = new ACL_Screen();
        frame.getContentPane().add(screen, BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);
    }

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    MultiColorTable jTable1 = new MultiColorTable();
    JButton exportBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton refreshBtn = new JButton();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JComboBox jComboBox2 = new JComboBox();
    JLabel jLabel3 = new JLabel();
    JComboBox jComboBox3 = new JComboBox();
    JButton commitBtn = new JButton();
    JButton addBtn = new JButton();

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    /**
     * Modify becomes enabled only when the table gains focus with a row already selected.
     */
    public void jTable1_focusGained(FocusEvent e)
    {
        if(jTable1.getSelectedRow() != -1)
        {
            modifyBtn.setEnabled(true);
        }
    }

    /**
     * Modify is disabled only when focus leaves with nothing selected, so a kept selection leaves
     * it enabled.
     */
    public void jTable1_focusLost(FocusEvent e)
    {
        if(jTable1.getSelectedRow() == -1)
        {
            modifyBtn.setEnabled(false);
        }
    }

    /**
     * The selected row's slot-port, VPI and VCI identify the entry to edit. Closing through Cancel
     * hides the shared dialog, disposes of the editor and reloads the table.
     */
    public void modifyBtn_actionPerformed(ActionEvent e)
    {
        aclDlg.getContentPane().removeAll();
        String My_Vpi=new String("");
        String My_Vci=new String("");
        int rowSelected = jTable1.getSelectedRow();

        // "1-" restores the shelf prefix that run stripped from the Slot-Port text.
        String ifIndex=IfIndex.S_S_PtoIfIndex("1"+"-"+(jTable1.getValueAt(rowSelected,1).toString()));
        My_Vpi=jTable1.getValueAt(rowSelected,2).toString();
        My_Vci=jTable1.getValueAt(rowSelected,3).toString();
        String sourceMAC=jTable1.getValueAt(rowSelected,5).toString();
        // The editor gets its own child dialog, whose owner is the window containing the shared
        // dialog.
        ACL acl =new ACL(ifIndex,My_Vpi,My_Vci,new JDialog((JDialog)UIUtil.getWindow(aclDlg)));
        acl.cancelBtn.addActionListener(new ActionListener(){

          public void actionPerformed(ActionEvent e)
          {
            aclDlg.setVisible(false);
            acl.destroy();
            startQueryThread();
          }
        });

        acl.setProperties(props);
        // Passing null instead of the applet differs from Add, which passes the applet.
        acl.customInit(null);
        aclDlg.getContentPane().add(acl);
        aclDlg.pack();
        aclDlg.setTitle("Access Control List");
        UIUtil.centerWindow(aclDlg);
        aclDlg.setVisible(true);
    }

    /**
     * A double-click does the same as Modify on the selected row. Unlike Modify, its Cancel
     * handler does not call destroy on the editor.
     */
    public void jTable1_mouseClicked(MouseEvent e)
    {
        if(e.getClickCount()>=2)
        {
            aclDlg.getContentPane().removeAll();
            String My_Vpi=new String("");
            String My_Vci=new String("");
            int rowSelected = jTable1.getSelectedRow();

            String ifIndex=IfIndex.S_S_PtoIfIndex("1"+"-"+(jTable1.getValueAt(rowSelected,1).toString()));
            My_Vpi=jTable1.getValueAt(rowSelected,2).toString();
            My_Vci=jTable1.getValueAt(rowSelected,3).toString();
            String sourceMAC=jTable1.getValueAt(rowSelected,5).toString();
            ACL acl =new ACL(ifIndex,My_Vpi,My_Vci,new JDialog((JDialog)UIUtil.getWindow(aclDlg)));
            acl.cancelBtn.addActionListener(new ActionListener(){

              public void actionPerformed(ActionEvent e)
              {
                aclDlg.setVisible(false);
                startQueryThread();
              }
            });

            acl.setProperties(props);
            acl.customInit(null);
            aclDlg.getContentPane().add(acl);
            aclDlg.pack();
            aclDlg.setTitle("Access Control List");
            UIUtil.centerWindow(aclDlg);
            aclDlg.setVisible(true);

        }
    }

    /**
     * The export data is the header row of column names followed by the model's own row vectors,
     * in table order.
     */
    public void exportBtn_actionPerformed(ActionEvent e)
    {
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDialog.addExportHeader("Title", "Access Control List");
        exportDialog.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector data = model.getDataVector();
        Vector exportData = new Vector();
        Vector title = new Vector();

        for(int i = 0; i < model.getColumnCount(); i++)
        {
            title.add(model.getColumnName(i));
        }

        exportData.add(0, title);
        for(int i = 0; i < data.size(); i++)
        {
            exportData.add(i + 1, data.get(i));
        }

        exportDialog.setExportData(exportData);
        exportDialog.setVisible(true);
    }

    /**
     * The dialog is given the same parameters as the queries. It is destroyed right after commit
     * returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this),applet);
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }

    /**
     * Add looks up the port's connection parameters first. The VPI and VCI of the first returned
     * row become the defaults for the new entry.
     */
    public void addBtn_actionPerformed(ActionEvent e)
    {
        aclDlg.getContentPane().removeAll();
        String My_Vpi=new String("");
        String My_Vci=new String("");

        // The port number is the raw combo index, which equals the port because index 0 (<All>)
        // leaves Add disabled.
        String ifIndex=IfIndex.SSPtoIfIndex("1",
          (jComboBox2.getSelectedIndex()+1)+"",jComboBox3.getSelectedIndex()+"");
        String []oids = new String[]
                       {".1.3.6.1.4.1.3646.1300.7.11.1.1.1."+ifIndex,
                        ".1.3.6.1.4.1.3646.1300.7.11.1.1.2."+ifIndex
                       };
        try
        {
            Object obj = miniDslamUtil.queryValues(oids, null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
          // An empty result means there is nothing to attach an entry to, so a warning is shown
          // and no dialog opens.
          if (obj == null||(obj instanceof SnmpNull))
          {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "This port hasn't PVC!", "ACL",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                                          null);
            return ;
          }
          else
          {
              SnmpVarBind[][] snmpTable = (SnmpVarBind[][]) obj;
              // Only row 0 is read. If the port has several rows, the rest are ignored.
              My_Vpi=snmpTable[0][0].getVariable().toString();
              My_Vci=snmpTable[0][1].getVariable().toString();
          }
       }
       catch (Exception ex)
       {
         ex.printStackTrace();
       }

        // If the query threw an exception, VPI and VCI stay empty strings and the editor still
        // opens.
        ACL acl = new ACL(ifIndex, My_Vpi, My_Vci,
                          new JDialog( (JDialog) UIUtil.getWindow(
            aclDlg)));
        acl.cancelBtn.addActionListener(new ActionListener()
                                        {

            public void actionPerformed(ActionEvent e)
            {
                aclDlg.setVisible(false);
                startQueryThread();
            }
        });

        acl.setProperties(props);
        acl.customInit(applet);
        aclDlg.getContentPane().add(acl);
        aclDlg.pack();
        aclDlg.setTitle("Access Control List");
        UIUtil.centerWindow(aclDlg);
        aclDlg.setVisible(true);

    }

    /**
     * Enter on an enabled button acts as a click. The other key handlers follow the same rule.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
        {
            refreshBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
        {
            addBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
        {
            modifyBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
        {
            commitBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
        {
            exportBtn.doClick();
        }
    }
}
