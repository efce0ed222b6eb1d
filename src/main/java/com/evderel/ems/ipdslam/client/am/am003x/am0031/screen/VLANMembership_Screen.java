/*
 * Shows, for each VLAN found on the device over SNMP, which ports are egress members, in a grid of
 * four line cards plus one NC row. setProperties fills the parameter object, and customInit then
 * passes it to the SNMPUtil helper, builds the modal detail dialog and loads the VLAN ID list
 * through refreshList. Picking a list entry, pressing Refresh or getting a successful config
 * result starts a new thread whose run decodes that VLAN's egress port bitmap into "true"/"false"
 * cells of jTable1. Double-clicking a "true" cell queries that port's entries and lists the VPI /
 * VCI pairs carrying the VLAN in the dialog. The isTableEmpty flag, set by refreshList, decides
 * whether run queries at all and whether customInit shows a placeholder grid.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.VLANMembershipTable;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class VLANMembership_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {
    /**
     * Modal dialog built in customInit around detailPanel; it is null until customInit runs, so
     * the mouse and close handlers depend on that call.
     */
    JDialog dlg = null;
    /**
     * Kept so the export can add its default header from the same properties that were handed to
     * po.
     */
    Properties props = null;
    /**
     * Set by stopQueryThread and cleared by startQueryThread; run checks it once, just before the
     * SNMP query.
     */
    boolean isThreadStop = false;
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;

    /**
     * Set by refreshList when the VLAN query fails without an error string; from then on run skips
     * its query and customInit builds a placeholder grid.
     */
    boolean isTableEmpty = false ;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Membership grid with columns Slot, PortList and port columns 1 to 10, filled by run with one
     * row per block of ten ports.
     */
    JTable jTable1 = new VLANMembershipTable();
    JLabel jLabel1 = new JLabel();
    /**
     * VLAN IDs from refreshList; single selection, and each settled selection change starts a new
     * query thread.
     */
    JList jList1 = new JList();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148,145,140));
    JScrollPane jScrollPane2 = new JScrollPane();
    JButton refreshBtn = new JButton();
    /**
     * Content of the modal dialog: port and VLAN fields on top, the VPI / VCI table in the middle
     * and Close at the bottom.
     */
    JPanel detailPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JButton closeBtn = new JButton();
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPane3 = new JScrollPane();
    /**
     * Detail table given a single read-only column by initTableHeader() and filled by
     * jTable1_mouseClicked.
     */
    MultiColorTable jTable2 = new MultiColorTable();
    JPanel jPanel6 = new JPanel();
    JLabel jLabel4 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField jTextField2 = new JTextField();
    FlowLayout flowLayout1 = new FlowLayout();

    /**
     * Leaves applet null, so jbInit builds the SNMP helper without an applet; main uses this form.
     */
    public VLANMembership_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public VLANMembership_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the layout, wires the button, key, mouse and list listeners, sets the grid header and
     * creates the SNMP helper that reports config results back to setResult.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setLayout(verticalFlowLayout1);
        jPanel1.setLayout(borderLayout2);
        exportBtn.setFont(new Font("SansSerif", 0, 12));
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new
                                 VLANMembership_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new
                                    VLANMembership_Screen_jButton2_actionAdapter(this));
        jLabel1.setText("VLAN ID: ");
        jPanel2.setFont(new Font("SansSerif", 0, 12));
        jPanel2.setBorder(border1);
        jPanel2.setPreferredSize(new Dimension(150, 181));
        jLabel2.setFont(new Font("SansSerif", 0, 12));
        jLabel2.setText("Member");
        jLabel3.setFont(new Font("SansSerif", 0, 12));
        jLabel3.setText("Nonmember");
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jPanel1.setBorder(border1);
        jScrollPane2.setMinimumSize(new Dimension(20, 50));
        jScrollPane2.setPreferredSize(new Dimension(136, 300));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new
                                  VLANMembership_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new
                                     VLANMembership_Screen_refreshBtn_actionAdapter(this));
        jTable1.addMouseListener(new VLANMembership_Screen_jTable1_mouseAdapter(this));
        detailPanel.setLayout(borderLayout3);
        jPanel5.setBorder(border1);
        jPanel4.setBorder(border1);
        jPanel4.setMinimumSize(new Dimension(10, 10));
        jPanel4.setLayout(borderLayout4);
        closeBtn.setText("Close");
        closeBtn.addActionListener(new
                                   VLANMembership_Screen_closeBtn_actionAdapter(this));
        jPanel6.setBorder(border1);
        jPanel6.setLayout(flowLayout1);
        jLabel4.setText("Port: ");
        jTextField1.setMinimumSize(new Dimension(80, 24));
        jTextField1.setPreferredSize(new Dimension(80, 24));
        jTextField1.setEditable(false);
        jLabel5.setText("VLAN: ");
        jTextField2.setMinimumSize(new Dimension(80, 24));
        jTextField2.setPreferredSize(new Dimension(80, 24));
        jTextField2.setEditable(false);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        this.add(jPanel1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel2, BorderLayout.EAST);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(exportBtn, null);
        jPanel2.add(jLabel1, null);
        jPanel2.add(jScrollPane2, null);
        jScrollPane2.getViewport().add(jList1, null);
        jPanel2.add(jLabel2, null);
        jPanel2.add(jLabel3, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        detailPanel.add(jPanel4, BorderLayout.CENTER);
        detailPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(closeBtn, null);
        detailPanel.add(jPanel6, BorderLayout.NORTH);
        jPanel6.add(jLabel4, null);
        jPanel6.add(jTextField1, null);
        jPanel6.add(jLabel5, null);
        jPanel6.add(jTextField2, null);
        jPanel4.add(jScrollPane3, BorderLayout.CENTER);
        jScrollPane3.getViewport().add(jTable2, null);
        initTableHeader(jTable1);
        ImageIcon icon = null;
        ImageIcon icon1 = null;
        // Both branches load the same two icon files under IPDSLAMConstants.dir.
        if(IPDSLAMConstants.debug) {
            icon = new ImageIcon(IPDSLAMConstants.dir + "/icons/VlanMember.png");
            icon1 = new ImageIcon(IPDSLAMConstants.dir + "/icons/VlanNonMember.png");
        } else {
            icon = new ImageIcon(IPDSLAMConstants.dir + "/icons/VlanMember.png");
            icon1 = new ImageIcon(IPDSLAMConstants.dir + "/icons/VlanNonMember.png");
        }
        jLabel2.setIcon(icon);
        jLabel3.setIcon(icon1);
        jList1.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Only the final event of a selection change starts a query, so one click does not
                // start several threads.
                if(!e.getValueIsAdjusting()) {
                    startQueryThread();
                }
            };
        });
        // create SNMPUtil
        miniDslamUtil = new SNMPUtil(this.applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(detailPanel);
    }

    /**
     * Called from customInit to give the detail table one read-only column that holds "VPI / VCI"
     * strings.
     */
    void initTableHeader() {
        jTable2.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int r,int c) {
                return false;
            };
        });
        ((DefaultTableModel)jTable2.getModel()).addColumn("Member (VPI / VCI)");
    }
    /**
     * Gives the grid twelve read-only columns; row arrays built in run and customInit use index 0
     * for the slot, 1 for the port range and 2 to 11 for ports 1 to 10.
     */
    void initTableHeader(JTable t) {
        t.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            };
        });
        ((DefaultTableModel)t.getModel()).addColumn("Slot");
        ((DefaultTableModel)t.getModel()).addColumn("PortList");
        ((DefaultTableModel)t.getModel()).addColumn("1");
        ((DefaultTableModel)t.getModel()).addColumn("2");
        ((DefaultTableModel)t.getModel()).addColumn("3");
        ((DefaultTableModel)t.getModel()).addColumn("4");
        ((DefaultTableModel)t.getModel()).addColumn("5");
        ((DefaultTableModel)t.getModel()).addColumn("6");
        ((DefaultTableModel)t.getModel()).addColumn("7");
        ((DefaultTableModel)t.getModel()).addColumn("8");
        ((DefaultTableModel)t.getModel()).addColumn("9");
        ((DefaultTableModel)t.getModel()).addColumn("10");
    }
    /**
     * Test harness that shows the panel in a frame and lets SNMPUtil.initForTest set it up.
     */
    public static void main(String args[]) {
        javax.swing.JFrame frame = new javax.swing.JFrame();
        frame.setTitle("xDSL Port Selection");
        frame.setSize(400,300);
        VLANMembership_Screen s = new VLANMembership_Screen();
        frame.getContentPane().add(s);
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(s);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }
    /**
     * Export and Refresh are switched together; they are turned off while a query runs and on
     * again when it ends.
     */
    public void setBtnState(boolean state) {
        exportBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
    }
    /**
     * Walks the egress port table and puts one entry per VLAN into jList1, blocking the list and
     * buttons while the query runs.
     */
    public void refreshList() {
        jList1.setEnabled(false);
        setBusyCursor();
        setBtnState(false);
        // dot1qVlanStaticEgressPorts
        String oid = ".1.3.6.1.2.1.17.7.1.4.3.1.2";

        Object tmp = miniDslamUtil.queryValues(oid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        // A null or SnmpNull result means the walk failed; a timeout gets its own message, and any
        // other error shows the helper's last error string.
        if(tmp == null || tmp instanceof SnmpNull) {
            int tmperror = miniDslamUtil.getLastErrorCode() ;
            if(tmperror == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",0);
            } else {
                if(miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                                        miniDslamUtil.getLastErrorString(),0);
            }
            // An error with a message enables the list again with a normal cursor, while the
            // buttons stay disabled, and the table is not marked empty. Only a failed query with no
            // error string falls through to the empty layout.
            if(miniDslamUtil.getLastErrorString() != null) {
                setNormalCursor();
                jList1.setEnabled(true);
                return;
            }
            // Reached only when the query failed and the helper gives no error string.
            isTableEmpty = true;
        }
        SnmpVarBind data[][] = (SnmpVarBind[][])tmp;


        String tt[];
        if (!isTableEmpty) {
            tt= new String[data.length];
            for(int i = 0;i<data.length;i++) {
                // The base OID has 13 components, so v[13] is the first index after it; for a row
                // OID ending in .2.100 the list shows "100".
                int[] v = data[i][0].getObjectID().toIntArray();
                tt[i] = "" + v[13] ;
            }
        } else {
           // With no VLANs the list holds one blank entry, and the buttons stay disabled below.
           tt= new String[1] ;
           tt[0]="" ;
        }

      jList1.setListData(tt);
      // Buttons are re-enabled only when real VLAN IDs were listed.
      if (!isTableEmpty) setBtnState(true);

      setNormalCursor();
      jList1.setEnabled(true);
    }

    /**
     * Drops every grid row; run calls it before filling the grid for a new VLAN.
     */
    public void clearScreen() {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Depends on setProperties having filled po first; creates the detail dialog before any
     * double-click can show it, then loads the VLAN list.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        initTableHeader();

        dlg = new JDialog(UIUtil.getFrame(this));
        dlg.getContentPane().add(detailPanel);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(300,300);
        dlg.setTitle("VLAN Membership");

        refreshList();
        if (!isTableEmpty) {
           // Selecting the first VLAN fires the list listener, which starts run and fills the
           // grid.
           jList1.setSelectedIndex(0);
        }
        else {
           // Placeholder grid with the same row layout as run: rows 0, 5, 10 and 15 start LC1 to
           // LC4, row 20 is the NC.
           String s[][]=new String[21][13] ;
           s[0][0]="LC1" ;
           s[5][0]="LC2" ;
           s[10][0]="LC3" ;
           s[15][0]="LC4" ;
           s[20][0]="NC" ;
           for (int i=0 ; i< 4; i++){
               s[0+i*5][1]="01--10" ;
               s[1+i*5][1]="11--20" ;
               s[2+i*5][1]="21--30" ;
               s[3+i*5][1]="31--40" ;
               s[4+i*5][1]="41--48" ;
           }
           // For example, rows 4, 9, 14 and 19 (ports 41 to 48) get "false" only in columns 2 to
           // 9, so columns 10 and 11 stay null because those ports do not exist.
           for (int i=0 ; i< 20; i++)
               for (int j=2; j<12; j++)
                   if ( !( ((j==10)||(j==11)) && (((i+1) % 5)==0))) s[i][j]="false" ;
           // The NC row has two GE ports in columns 2 and 3, with the other port columns blank.
           s[20][1]="GE" ;
           s[20][2]="false" ;
           s[20][3]="false" ;
           s[20][4]="" ;
           s[20][5]="" ;
           s[20][6]="" ;
           s[20][7]="" ;
           s[20][8]="" ;
           s[20][9]="" ;
           s[20][10]="" ;
           s[20][11]="" ;
           for (int i=0 ; i< 21; i++)
               ((DefaultTableModel)jTable1.getModel()).addRow(s[i]);
        }
    }

    /**
     * Removes every Close listener and stops the query thread when the panel is torn down.
     */
    public void destroy() {
        //custom destroy the component
        ActionListener[] al = closeBtn.getActionListeners();
        if(al.length > 0) {
            for(int i = 0;i<al.length;i++) {
                closeBtn.removeActionListener(al[i]);
            }
        }
        stopQueryThread();
    }
    /**
     * Each call starts a fresh thread running run; any earlier thread is not stopped or waited
     * for.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Raises the stop flag and interrupts the thread; run only looks at the flag before its query,
     * so a query already under way still finishes.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if(queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    //======query values=========================
    public void run() {
      String oid[]=null ;
      if (!isTableEmpty) {
        jList1.setEnabled(false);
        setBusyCursor();
        setBtnState(false);
        // The selected VLAN ID is appended to the egress ports OID to read that single VLAN's port
        // bitmap.
        String p = jList1.getSelectedValue().toString();
        oid= new String[]
            {".1.3.6.1.2.1.17.7.1.4.3.1.2." + p};
        clearScreen();
        try {
          if (isThreadStop) {
            return;
          }
          // The result is expected as an SnmpVar array whose first element holds the membership
          // bitmap.
          Object rst = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
          if (rst == null || rst instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
              SNMPUtil.showStatus(UIUtil.getFrame(this),
                                  "Query Result",
                                  "Time out. Maybe device is unreachable or SNMP community is read only.",
                                  0);
            }
            else {
              SNMPUtil.showStatus(UIUtil.getFrame(this),
                                  "Query Result",
                                  miniDslamUtil.getLastErrorString(),
                                  0);
            }
            // On failure the finally below enables the list and buttons again.
            return;
          }

          SnmpVar var[] = (SnmpVar[]) rst;
          // Twenty-one rows by twelve columns, matching the grid model: five rows per line card
          // and one NC row.
          String s[][] = new String[21][12];

          // Rows other than the first of each card get an empty slot cell, so the card name
          // appears only once.
          for (int q=0 ; q<20 ; q++) s[q][0]="" ;
          s[0][0]="LC1" ;
          s[5][0]="LC2" ;
          s[10][0]="LC3" ;
          s[15][0]="LC4" ;
          s[20][0]="NC" ;
          for (int w=0 ; w< 4; w++) {
            s[0+w*5][1]="01--10" ;
            s[1+w*5][1]="11--20" ;
            s[2+w*5][1]="21--30" ;
            s[3+w*5][1]="31--40" ;
            s[4+w*5][1]="41--48" ;
          }
          s[20][1]="GE" ;
          for (int w=0 ; w< 20; w++)
            for (int q=0; q<10; q++)
              s[w][q+2]="false" ;
          s[20][2]="false" ;
          s[20][3]="false" ;

          s[20][4]="" ;
          s[20][5]="" ;
          s[20][6]="" ;
          s[20][7]="" ;
          s[20][8]="" ;
          s[20][9]="" ;
          s[20][10]="" ;
          s[20][11]="" ;

          // Blanks columns 10 and 11 in rows 4, 9, 14 and 19, the "41--48" rows, since each card
          // has 48 ports.
          for (int w=0 ; w< 21; w++)
            for (int q=0; q < 10; q++)
              if ((((w+1)%5)==0)&&((q==8)||(q==9))) s[w][q+2]="" ;

          // six octets per line card, each bit one port, most significant bit first
          for (int w = 0; w < 4; w++) {
            // Each card starts at its first row (card w at row w*5) and column 2, which is port 1.
            int row = w*5, column = 2;
            for (int q=w*6; q<w*6+6; q++) {
                // Reads octet q of the bitmap as the character at position q of the variable's
                // string form; card 2 reads positions 12 to 17.
                char ch = var[0].toString().charAt(q);
                // Each set bit marks its port "true"; for example a first octet 0xA0 has bits 0x80
                // and 0x20 set, so ports 1 and 3 of the card, columns 2 and 4, become "true".
                if((ch& 0x80)/128 == 1) s[row][column] = "true";
                // After column 11 the next bit goes to column 2 of the next row, so 48 bits fill
                // four rows of ten and then columns 2 to 9 of the fifth.
                column++;if (column == 12) {row++; column=2;}
                if((ch& 0x40)/64 == 1) s[row][column] = "true";
                column++;if (column == 12) {row++ ; column=2;}
                if((ch&0x20)/32 == 1) s[row][column] = "true";
                column++;if (column == 12) {row++; column=2;}
                if((ch&0x10)/16 == 1) s[row][column] = "true";
                column++;if (column == 12) {row++ ; column=2;}
                if((ch&0x8)/8 == 1) s[row][column] = "true";
                column++;if (column == 12) {row++; column=2;}
                if((ch&0x4)/4 == 1) s[row][column] = "true";
                column++;if (column == 12) {row++; column=2;}
                if((ch&0x2)/2 == 1) s[row][column] = "true";
                column++;if (column == 12) {row++; column=2;}
                if((ch&0x1) == 1) s[row][column] = "true";
                column++;if (column == 12) {row++; column=2;}
          }
          }
          // octet 24 holds the two GE ports of the NC
          char ch = var[0].toString().charAt(24);
          // The two most significant bits map to the NC row's GE columns 2 and 3.
          if((ch& 0x80)/128 == 1) s[20][2]="true";
          if((ch& 0x40)/64 == 1) s[20][3]="true";
          // Rows go into the model that clearScreen emptied before the query.
          for (int i=0 ; i< 21; i++) {
            ((DefaultTableModel)jTable1.getModel()).addRow(s[i]);
          }
        }
        catch(Exception e) {
          e.printStackTrace();
        }
        // This point is reached after any exception in decoding or a failed query as well, so the
        // controls are re-enabled even when the table is partly filled.
        finally {
        setBtnState(true);
        setNormalCursor();
        jList1.setEnabled(true);
        }
      }
    }

    /**
     * Callback for configuration results from the SNMP helper: on success the grid is queried
     * again, otherwise a timeout message or the helper's result dialog is shown.
     */
    public void setResult(ConfigResultEvent event) {
        Vector v = SNMPUtil.getConfigResult(event);
        if(!SNMPUtil.isConfigSuccess(v)) {
            if(SNMPUtil.isTimeOut(v))
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",0);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),v);

        }else{
            startQueryThread();
        }
        setNormalCursor();
    }

    /**
     * Exports the grid as a vector of rows: row 0 holds the column names and the rows after it
     * hold the model's data vectors, under a "VLAN Membership" title and the default header built
     * from props.
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
        ed.addExportHeader("Title", "VLAN Membership");
        ed.addDefaultExportHeader(props);
        DefaultTableModel tb = (DefaultTableModel)jTable1.getModel();
        Vector all = tb.getDataVector();
        Vector data = new Vector();
        Vector title = new Vector();
        for(int i=0;i<tb.getColumnCount();i++){
            title.add(tb.getColumnName(i));
        }
        data.add(0,title);
        for(int i=0;i<all.size();i++){
            data.add(i+1,all.get(i));
        }
        ed.setExportData(data);
        ed.setVisible(true);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Opens the detail dialog for a double-clicked member port; only "true" cells qualify, and the
     * last row (NC) is excluded.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        int selectedRow = jTable1.getSelectedRow();
        int selectedColumn = jTable1.getSelectedColumn();
        if((e.getClickCount()>= 2)&&(String.valueOf(jTable1.getValueAt(selectedRow,selectedColumn)).equals("true"))&&(selectedRow!=(jTable1.getRowCount()-1))){
            setBusyCursor();
            //clear detail list
            ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
            // The VLAN ID is used both for the detail field and to filter the rows shown below.
            Object vlanid = jList1.getSelectedValue();
            //get ifindex
            int SlotId = (selectedRow/5)+1;
            // Cells map back to card and port: row 6, column 4 gives slot 6/5+1 = 2 and port
            // (6%5)*10+(4-1) = 13, which is the cell under header "3" in LC2's "11--20" row.
            int portid = (selectedRow%5)*10+(selectedColumn-1);
            jTextField2.setText(vlanid.toString());
            jTextField1.setText("LC" + SlotId +"-"+portid);
            // The first argument is fixed at "1"; the returned ifindex becomes the index of the
            // detail OID.
            String ifindex = IfIndex.SSPtoIfIndex("1",SlotId+"",portid+"");

            String dlcOid[] = {".1.3.6.1.4.1.3646.1300.6.11.1.1.3." + ifindex};
            try {
                // Walks the rows below this OID, so each returned row OID carries further index
                // components after the ifindex.
                Object rst = miniDslamUtil.queryValues(dlcOid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if(rst == null || rst instanceof SnmpNull) {
                    if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                                            "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                    }
                    else if(miniDslamUtil.getLastErrorString() != null){
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                                            miniDslamUtil.getLastErrorString(),0);
                    }else return;
                }
                // After an error message has been shown, execution continues; anything thrown by
                // this cast or the loop is caught below, and the dialog still opens with whatever
                // rows were added.
                SnmpVarBind data[][] = (SnmpVarBind[][])rst;
                Object dlc[][] = null;
                if(data != null && data.length > 0) {
                    dlc = new Object[data.length][1];
                    for(int i = 0;i<dlc.length;i++) {
                        int[] v = data[i][0].getObjectID().toIntArray();
                        // The base OID has 13 components and v[13] is the ifindex, so v[14] and
                        // v[15] are shown as the VPI / VCI pair named in the column header.
                        dlc[i][0] = String.valueOf(v[14]) +" / "+ String.valueOf(v[15]);
                        // Only rows whose value equals the selected VLAN ID, compared as strings,
                        // are added to the detail table.
                        if (dlc != null && (data[i][0].getVariable().toString().equals(vlanid.toString()))) {
                            ((DefaultTableModel)jTable2.getModel()).addRow(dlc[i]);
                        }
                    }
                }
            } catch(Exception e1) {
                e1.printStackTrace();
            }
            setNormalCursor();
            UIUtil.centerWindow(dlg);
            // The dialog is modal, so this call returns only after Close hides it.
            dlg.setVisible(true);
        }
    }

    public void closeBtn_actionPerformed(ActionEvent e) {
        dlg.setVisible(false);
    }

    /**
     * Enter on the focused Refresh button triggers a click only while the button is enabled, so no
     * query starts while one is already running.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(refreshBtn.isEnabled()) {
                refreshBtn.doClick();
            }
        }
    }

    /**
     * Enter on the focused Export button triggers a click only while the button is enabled.
     */
    void exportBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(exportBtn.isEnabled()) {
                exportBtn.doClick();
            }
        }
    }
}
