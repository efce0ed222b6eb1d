/*
 * Shows the DHCP session rows that an SNMP agent reports for one slot and port, as a read-only
 * nine-column table with Refresh and Export buttons. Callers set properties first, then call
 * customInit, which picks the starting slot and port from them, hooks both combo boxes and starts
 * a query. Each query runs on a new thread through run(), which clears the table and walks three
 * table columns with get-next requests, building one row per step from the returned values and
 * from numbers inside the returned OID. Export copies the column names and current rows into an
 * export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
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
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

/**
 * Runnable so that each query thread runs this panel's run(); the fields below hold the
 * properties, SNMP helper and current thread shared between the UI and that thread.
 */
public class DhcpSessionInformation_Screen extends JPanel implements CustomInterface, Runnable{
    /**
     * Set by setProperties; customInit reads cardIndex and portIndex from it and export passes it
     * on for default headers, so setProperties must be called before either.
     */
    Properties props    = null;
    /**
     * Filled from the same properties in setProperties and handed to the SNMP helper in customInit
     * before the first query.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Built in jbInit with the applet, which is null under the no-argument constructor; every
     * request in run goes through it, and its last error code and string choose the error dialog.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * Refers only to the most recently started query thread.
     */
    private Thread queryThread = null;
    boolean isThreadStop = false;

    /**
     * Read in customInit only to pick the starting slot; later queries take the slot from the
     * combo box selection.
     */
    private int cardIndex;
    private int portIndex;
    private static boolean tagged = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton refreshBtn = new JButton();
    JButton exportBtn = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox slotCb = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JComboBox portCb = new JComboBox();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    /**
     * Both constructors build the layout through jbInit and only print any failure, leaving the
     * panel partly built.
     */
    public DhcpSessionInformation_Screen() {
        try {
            jbInit();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit runs because jbInit passes it to the SNMP helper.
     */
    public DhcpSessionInformation_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(flowLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new DhcpSessionInformation_Screen_refreshBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new DhcpSessionInformation_Screen_exportBtn_actionAdapter(this));
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("Slot:");
        jLabel2.setText("Port:");
        slotCb.setPreferredSize(new Dimension(100, 24));
        portCb.setPreferredSize(new Dimension(100, 24));
        this.add(jPanel1,  BorderLayout.CENTER);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(refreshBtn,  null);
        jPanel2.add(exportBtn,  null);
        this.add(jPanel3,  BorderLayout.NORTH);
        jPanel3.add(jLabel1, null);
        jPanel3.add(slotCb, null);
        jPanel3.add(jLabel2, null);
        jPanel3.add(portCb, null);
        jPanel1.add(jScrollPane1,  BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        // Card(1) to Card(4) are added in order, so selected index i means slot i+1; customInit
        // and run both depend on that offset of one.
        for (int i=1; i<5; i++) {
            slotCb.addItem(new Card(i));
        }
        portCb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
        portCb.setMinimumSize(new Dimension(100, 24));
        portCb.setPreferredSize(new Dimension(100, 24));
        // Ports 1 to 48 are added the same way, index i meaning port i+1.
        for (int i=1; i<49; i++) {
            portCb.addItem(new Port(i));
        }

        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);

        // The helper gets the applet here; its parameter object is only set later, in customInit.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    }

   /**
    * Installs a model whose cells can never be edited and adds nine columns in the order run fills
    * its nine-element row array; changing one means changing the other.
    */
   void initTableHeader(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int i, int j) {
                return false;
            }
        });
        DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
        tableModel.addColumn("No.");
        tableModel.addColumn("Slot-Port");
        tableModel.addColumn("VPI");
        tableModel.addColumn("VCI");
        tableModel.addColumn("VLAN ID");
        tableModel.addColumn("Transaction ID");
        tableModel.addColumn("Client MAC");
        tableModel.addColumn("Assigned IP");
        tableModel.addColumn("State");
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Called with false when a walk starts and true when it ends, so Refresh and Export stay off
     * while a query runs.
     */
    public void setBtnState(boolean isE) {
        this.refreshBtn.setEnabled(isE);
        this.exportBtn.setEnabled(isE);
    }

    /**
     * Zero rows empties the table and restarts the No. column, since run numbers rows from the
     * current row count.
     */
    public void clearScreen() {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(this.props);
    }

    /**
     * Needs numeric cardIndex and portIndex properties, or Integer.parseInt throws
     * NumberFormatException. Example: cardIndex 3 selects index 2, which holds Card(3); values
     * outside 1 to 4 fall back to the first slot.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(this.po);
        this.cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        this.portIndex = Integer.parseInt(props.getProperty("portIndex"));

        if (cardIndex >= 1 && cardIndex <= 4){
            slotCb.setSelectedIndex(cardIndex-1);
        } else {
            slotCb.setSelectedIndex(0);
        }
        // Same mapping for the port with 1 to 48 valid, so portIndex 0 or 49 selects port 1.
        if (portIndex >=1 && portIndex <= 48){
            portCb.setSelectedIndex(portIndex-1);
        } else {
            portCb.setSelectedIndex(0);
        }
        // Listeners are added after the starting selections, so those setSelectedIndex calls start
        // no query; each later slot or port change starts one. A second customInit call would add
        // a second pair.
        slotCb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
               startQueryThread();
            }
        });
        portCb.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
               startQueryThread();
            }
        });

        // The single explicit query for the starting selection.
        startQueryThread();
    }

    public void destroy() {
        stopQueryThread();
    }

    public void startQueryThread() {
        // A new thread is started on every call without stopping the old one; run() takes the
        // walks on the table one at a time.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag, interrupts the current query thread if there is one and drops the
     * reference.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (null != queryThread) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public synchronized void run() {
        System.out.println("------------DHCP---------------");
        setBusyCursor();
        setBtnState(false);
        clearScreen();

        // Uses selection index plus one, matching the combo contents; slot index 1 and port index
        // 4 give IfIndex(1, 2, 5).
        IfIndex currentIfIndex = new IfIndex(1,slotCb.getSelectedIndex()+1,portCb.getSelectedIndex()+1);
        System.out.println("currentIfIndex:" + currentIfIndex);

        String [] curOidList = new String[3] ;
        // Three columns of the same table are requested together; the nine trailing zero
        // components fill the index positions that the loop later reads as VPI, VCI, transaction
        // ID and six MAC bytes.
        curOidList[0] =new String(".1.3.6.1.4.1.3646.1300.100.7.8.1.1.3." + currentIfIndex +".0.0.0.0.0.0.0.0.0");
        curOidList[1] =new String(".1.3.6.1.4.1.3646.1300.100.7.8.1.1.6." + currentIfIndex +".0.0.0.0.0.0.0.0.0");
        curOidList[2] =new String(".1.3.6.1.4.1.3646.1300.100.7.8.1.1.7." + currentIfIndex +".0.0.0.0.0.0.0.0.0");
        // The trailing dot makes the prefix test stop at a whole component, so an index printed as
        // 1 does not also match entries whose index begins with 12.
        String curOid =new String(".1.3.6.1.4.1.3646.1300.100.7.8.1.1.3." + currentIfIndex + ".");

        try {
            // walk the session table with get-next until the OID leaves this port's subtree
            while(true){
                Object obj = miniDslamUtil.queryValues(curOidList, null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
                System.out.println("-----------");
                System.out.println("obj:" + obj);
                // A null or SnmpNull result ends the walk; a dialog appears only on timeout or
                // when the helper has an error string, otherwise the loop just stops.
                if(obj == null || obj instanceof SnmpNull) {
                   if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n", JOptionPane.ERROR_MESSAGE);
                   }else if(null != miniDslamUtil.getLastErrorString()){
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                   }

                    break;
                }
                SnmpVarBind[] varbinds = (SnmpVarBind[])obj;
                // Only the first column's OID decides the end; the other two are taken to be in
                // step with it.
                if(!(varbinds[0].getObjectID().toString().startsWith(curOid))){
                    System.out.println("------------end---------------");
                    break;
                }else{
                     // The returned OIDs become the next request, so each get-next moves one entry
                     // forward.
                     curOidList[0] = varbinds[0].getObjectID().toString();
                     curOidList[1] = varbinds[1].getObjectID().toString();
                     curOidList[2] = varbinds[2].getObjectID().toString();
                    String rows[] = new String [9];
                    // The column prefix takes components 0 to 13, so 14 is the interface index, 15
                    // VPI, 16 VCI, 17 transaction ID and 18 to 23 the client MAC bytes.
                    int [] OIDintArr = varbinds[0].getObjectID().toIntArray();
                    System.out.println("curOidList[0] = " + curOidList[0]);
                    System.out.println("varbinds[0] = " + varbinds[0].getVariable().toString());
                    System.out.println("curOidList[1] = " + curOidList[1]);
                    System.out.println("varbinds[1] = " + varbinds[1].getVariable().toString());
                    System.out.println("curOidList[2] = " + curOidList[2]);
                    System.out.println("varbinds[2] = " + varbinds[2].getVariable().toString());
                    // Numbering from the row count is correct only because clearScreen ran at the
                    // start of this walk.
                    rows[0] = String.valueOf(jTable1.getRowCount() + 1);
                    System.out.println("rows[0]" + rows[0]);
                    rows[1] = IfIndex.IfIndextoS_P("" + OIDintArr[14]);
                    System.out.println("rows[1]" + rows[1]);
                    rows[2] = "" + OIDintArr[15];
                    System.out.println("rows[2]" + rows[2]);
                    rows[3] = "" + OIDintArr[16];
                    System.out.println("rows[3]" + rows[3]);
                    // The VLAN ID is the value of the first column, not part of the index.
                    rows[4] = varbinds[0].getVariable().toString();
                    System.out.println("rows[4]" + rows[4]);
                    // Example: component 255 shows as 0xff.
                    rows[5] = "0x" + Integer.toHexString(OIDintArr[17]);
                    System.out.println("rows[5]" + rows[5]);
                    rows[6] = getMacAddress(new int[]{OIDintArr[18], OIDintArr[19], OIDintArr[20], OIDintArr[21], OIDintArr[22], OIDintArr[23]});
                    System.out.println("rows[6]" + rows[6]);
                    rows[7] = varbinds[1].getVariable().toString();
                    System.out.println("rows[7]" + rows[7]);
                    // State codes 1 to 5 map to labels; any other value leaves the State entry
                    // null.
                    if(varbinds[2].getVariable().toString().equals("1")) rows[8] = "Init";
                    else if(varbinds[2].getVariable().toString().equals("2")) rows[8] = "Select";
                    else if(varbinds[2].getVariable().toString().equals("3")) rows[8] = "Bound";
                    else if(varbinds[2].getVariable().toString().equals("4")) rows[8] = "Renew";
                    else if(varbinds[2].getVariable().toString().equals("5")) rows[8] = "Unknown";
                    System.out.println("rows[8]" + rows[8]);

                    ((DefaultTableModel)jTable1.getModel()).addRow(rows);
                }
            }
       }catch (Exception e){
           // Any exception stops the walk with only a printed trace; rows added so far remain.
           e.printStackTrace();
       }
       // Placed after the try so buttons and cursor come back whether the walk ended normally, on
       // an error result or by exception.
       setBtnState(true);
       setNormalCursor();
    }

    /**
     * Writes each int as lowercase hex padded to two digits, joined by colons: {0, 17, 171} gives
     * 00:11:ab. Values above 255 give more digits, and an empty array gives an empty string.
     */
    public String getMacAddress(int [] OIDintArr){
        String result = "";
        for(int i=0;i<OIDintArr.length;i++){
             String tempVar =  "" + Integer.toHexString(OIDintArr[i]);
             if(tempVar.length()==1) tempVar = "0"+tempVar;
             result +=tempVar+":";
        }
        // Drops the colon left after the last byte.
        if(result.length()>0)
            return result.substring(0,result.length() - 1);
        else
            return "";
    }

      /**
       * Applies the same formatting to each character code of the string; null or empty input
       * gives an empty string.
       */
      public String getMacAddress(String str){
        if((str == null)||(str.equals(""))) return "";

        String result = "";
        char [] OIDintArr = str.toCharArray();

        for(int i=0;i<str.length();i++){
             String tempVar =  "" + Integer.toHexString(OIDintArr[i]);
             if(tempVar.length()==1) tempVar = "0"+tempVar;
             result +=tempVar+":";
        }
        if(result.length()>0)
            return result.substring(0,result.length() - 1);
        else
            return "";
    }

   /**
    * Opens the panel alone in a 600 by 480 frame that exits the program on close, then hands the
    * panel to SNMPUtil.initForTest.
    */
   public static void main(String[] args) {
        JFrame jf = new JFrame();
        jf.setSize(600,480);
        DhcpSessionInformation_Screen ss = new DhcpSessionInformation_Screen();
        jf.getContentPane().add(ss);
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jf.setVisible(true);
        jf.show();
        SNMPUtil.initForTest(ss);
     }

    /**
     * Starts a fresh walk for the current slot and port.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Gives the dialog a title and the default headers from the properties before the table data.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog tb = ExportDialog.getInstance(UIUtil.getWindow(this));
        tb.addExportHeader("Title", "DHCP Session Infomation");
        tb.addDefaultExportHeader(props);
        DefaultTableModel tableModel = (DefaultTableModel)this.jTable1.getModel();
        Vector vc = tableModel.getDataVector();
        Vector tv = new Vector();
        Vector columnVector = new Vector();
        for(int i=0;i<tableModel.getColumnCount();i++) {
            columnVector.add(tableModel.getColumnName(i));
        }
        // Element 0 holds the column names and elements 1 onward the rows in table order, so three
        // rows give four elements.
        tv.add(0,columnVector);
        for(int i=0;i<vc.size();i++) {
            tv.add(i+1,vc.get(i));
        }
        tb.setExportData(tv);
        tb.setVisible(true);
    }
}
