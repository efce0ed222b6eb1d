/*
 * Shows SFP module details for four ports in a read-only table, with item labels as rows and GE1
 * to GE4 as columns, filled from one SNMP multi-row query. The host calls setProperties, then
 * customInit, which hands the parameters to the SNMPUtil helper and starts a background thread;
 * the Refresh button starts another such thread. Each run resets the table to twenty labelled rows
 * on the Swing event thread, queries fifteen column OIDs, and decodes each matching result row
 * into one port column. Export sends the header plus all rows to the shared ExportDialog, and
 * destroy stops the thread before releasing the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class SfpInformation_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener{

    /**
     * customInit hands this same object to miniDslamUtil, so setProperties should run before
     * customInit starts the first query.
     */
    private ParameterObject po  = new ParameterObject();
    /**
     * Stays null with the no-argument constructor; jbInit builds the SNMP helper from whatever is
     * here, so the applet constructor assigns it before calling jbInit.
     */
    private  Applet applet= null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * Latest thread started by startQueryThread; stopQueryThread interrupts and joins it, then
     * clears this reference.
     */
    private Thread queryThread=null;
    /**
     * run clears it when it starts and checks it before querying; stopQueryThread sets it.
     */
    private boolean isThreadStop=false;
    /**
     * Kept so exportBtn_actionPerformed can add the default export header from the same
     * properties.
     */
    private Properties props=null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    /**
     * Shared by both panels, so the button strip and the table area get the same raised etched
     * edge.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton refreshBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Its model is replaced in initTableHeader, so anything attached to the default model here is
     * lost.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    public SfpInformation_Screen() {
    	try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    public SfpInformation_Screen(Applet applet){
        this.applet=applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the panel in an 800x600 frame for standalone use and passes it to
     * SNMPUtil.initForTest; closing the frame exits the JVM.
     */
    public static void main(String[] args)
    {
        JFrame f=new JFrame();
        f.setSize(800,600);
        SfpInformation_Screen so=new SfpInformation_Screen();
        f.getContentPane().add(so);
        f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        SNMPUtil.initForTest(so);
    }
    //Component initialization
    private void jbInit()  throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new SfpInformation_Screen_refreshBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new SfpInformation_Screen_exportBtn_actionAdapter(this));
        this.add(jPanel1,BorderLayout.SOUTH);
        jPanel1.add(refreshBtn);
        jPanel1.add(exportBtn);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        initTableHeader();
        UIUtil.setAllComponentFont(this);
        this.miniDslamUtil=new SNMPUtil(this.applet);
        this.miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        this.miniDslamUtil.setConfigResultListener(this);
    }
    void initTableHeader(){
    	
        // Every cell is read-only, so the only writes come from run and parseTransceiver.
        jTable1.setModel(new DefaultTableModel(){
        	public boolean isCellEditable(int rowIndex, int columnIndex) {
        		return false;
        	}
        });
        // Column 0 holds the row labels; columns 1 to 4 are the port columns that run writes into.
        DefaultTableModel tableModel=(DefaultTableModel)jTable1.getModel();
        
        tableModel.addColumn("Item");
        tableModel.addColumn("GE1");
        tableModel.addColumn("GE2");
        tableModel.addColumn("GE3");
        tableModel.addColumn("GE4");
        
    }
    public void setBusyCursor(){
        setCursor(UIUtil.getBusyCursor());
    }
    public void setNormalCursor(){
        setCursor(UIUtil.getNormalCursor());
    }
    /**
     * run disables both buttons at the start of a query so neither Refresh nor Export acts on a
     * half-filled table.
     */
    public void setBtnState(boolean state){
        this.exportBtn.setEnabled(state);
        this.refreshBtn.setEnabled(state);
    }
    /**
     * Drops all rows and re-adds twenty whose first cell is a label and whose port cells are null;
     * run and parseTransceiver write to fixed row numbers 0 to 19, so this order must match them.
     */
    public void clearScreen(){
        DefaultTableModel tableModel=(DefaultTableModel)jTable1.getModel();
        tableModel.setRowCount(0);
        String[][] values=new String[20][5];
        values[0][0]="Identifier";
        values[1][0]="Connector";
        values[2][0]="SONET Compliance Codes";
        values[3][0]="Ethernet Compliance Codes";
        values[4][0]="Fibre Channel Link Length";
        values[5][0]="Fibre Channel Transmitter Technology";
        values[6][0]="Fibre Channel Transmitter Media";
        values[7][0]="Fibre Channel Speed";
        values[8][0]="Encoding";
        values[9][0]="Br,Nominal (100Mbps)";
        values[10][0]="9um Length (km)";
        values[11][0]="9um length (100m)";
        values[12][0]="50um Length (10m)";
        values[13][0]="62.5um Length (10m)";
        values[14][0]="Copper Length (1m)";
        values[15][0]="Vendor Name";
        values[16][0]="Vendor OUI";
        values[17][0]="Vendor PN";
        values[18][0]="Vendor SN";
        values[19][0]="Laser Wave Length";
        for(int i=0;i<values.length;i++){
            tableModel.addRow(values[i]);
        }
    }
    public void setProperties(Properties props) {
        this.props=props;
        this.po.setParameters(props);
    }
    /**
     * The applet argument is not used; the helper gets the parameter object and a query starts at
     * once.
     */
    public void customInit(Applet a){
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }
    /**
     * The thread is stopped and joined before releaseResources, so an in-flight query finishes
     * before the helper's resources go away.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }
    /**
     * Each call creates and starts a new thread running run(); an earlier thread is not stopped,
     * only its reference is dropped.
     */
    public void startQueryThread(){
        queryThread=null;
        queryThread=new Thread(this);
        queryThread.start();
    }
    /**
     * Blocks the caller until run returns; any exception, including an interrupt of the caller
     * during join, is ignored.
     */
    public void stopQueryThread(){
        try{
            isThreadStop=true;
            if(queryThread!=null){
                queryThread.interrupt();
                queryThread.join();

            }
            queryThread=null;
        }
        catch(Exception e){
        }
    }
    /**
     * Runs on the query thread: blocks the UI, clears the table, queries once, fills the table on
     * the event thread, then re-enables the buttons.
     */
    public void run(){
        isThreadStop=false;
        setBusyCursor();
        setBtnState(false);
        // Queued on the event thread before the invokeAndWait below, so the twenty rows exist
        // before any setValueAt runs; writing a missing row would throw.
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                clearScreen();
            }
        });
        // Position k here is position k in each returned row, and the fill code reads the row by
        // those positions, so reordering entries moves values between cells. Each OID has 13
        // sub-identifiers, which is why index[13] below is the first instance sub-identifier.
        String[] base = { ".1.3.6.1.4.1.3646.1300.101.15.3.1.1", //TYPE
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.2", //connect Type
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.3", //transceiver
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.4", //encoding
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.5", //brnominal
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.6", //length9u
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.7", //length9u100
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.8", //lengthlc10
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.9", //lengthc10
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.10",//length1m
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.11",//VendorName
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.12",//VendorOui
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.13",//VendorPN
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.14",//VendorSN
                          ".1.3.6.1.4.1.3646.1300.101.15.3.1.15",//Laser wave length
                        };
        try {
            // The body runs once: it returns on a stop request or a failed query, or breaks after
            // the table is filled.
            while (true)
            {
                if(isThreadStop){
                    return;
                }
                // A null or SnmpNull result means the query failed; the cause is then read from
                // the helper's last error.
                Object buff = miniDslamUtil.queryValues(base, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (buff == null || buff instanceof SnmpNull)
                {
                // A timeout gets a fixed message, any other failure shows the helper's error text,
                // and with no error text nothing is shown.
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else if (miniDslamUtil.getLastErrorString() != null)
                {

                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                // This path re-enables only Refresh and returns before the final block, so Export
                // stays disabled and the table keeps just its labels.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }

                // Treated as one array per table row, with element k answering base[k].
                final SnmpVarBind[][] values = (SnmpVarBind[][])buff;
                if(values!= null && values.length >0){
                    // Table writes happen on the event thread, and waiting here means the buttons
                    // are re-enabled only after the table is filled.
                    SwingUtilities.invokeAndWait(new Runnable(){
                    public void run(){
                    for(int j=0;j<values.length;j++){
                        if(!values[j][0].getVariable().toString().equals("3"))continue; //only rows of type 3 are shown
                        // The OID of the row's first varbind, as integers, includes the row
                        // instance after the 13 column sub-identifiers.
                        int[] index=values[j][0].getObjectID().toIntArray();
                        int column=1;
                        // Instance 21 to 24 picks column 1 to 4; for example, 23 fills GE3. Any
                        // other instance keeps column 1 and writes over GE1.
                        if(index[13]==21){
                            column=1;
                        }else if(index[13]==22){
                            column=2;
                        }else if(index[13]==23){
                            column=3;
                        }else if(index[13]==24){
                            column=4;
                        }
                        DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
                        tableModel.setValueAt("SFP",0,column);

                        // Connector code 1 shows SC and 7 shows LC; other codes leave the cell
                        // null, as cleared.
                        if(values[j][1].getVariable().toString().equals("1")){
                            tableModel.setValueAt("SC",1,column);
                        }else if(values[j][1].getVariable().toString().equals("7")){
                            tableModel.setValueAt("LC",1,column);
                        }
                        // One transceiver value fans out into rows 2 to 7.
                        parseTransceiver(values[j][2].getVariable(),column);
                        // Codes 0 to 5 map to encoding names; other codes leave row 8 null.
                        if(values[j][3].getVariable().toString().equals("0")){
                            tableModel.setValueAt("Unspecified",8,column);
                        }else if(values[j][3].getVariable().toString().equals("1")){
                            tableModel.setValueAt("8B10B",8,column);
                        }else if(values[j][3].getVariable().toString().equals("2")){
                            tableModel.setValueAt("4B5B",8,column);
                        }else if(values[j][3].getVariable().toString().equals("3")){
                            tableModel.setValueAt("NRZ",8,column);
                        }else if(values[j][3].getVariable().toString().equals("4")){
                            tableModel.setValueAt("Manchester",8,column);
                        }else if(values[j][3].getVariable().toString().equals("5")){
                            tableModel.setValueAt("SONET Scrambled",8,column);
                        }
                        // Rows 9 to 14 show the raw value text without any unit conversion.
                        tableModel.setValueAt(values[j][4].getVariable().toString(),9,column);
                        tableModel.setValueAt(values[j][5].getVariable().toString(),10,column);
                        tableModel.setValueAt(values[j][6].getVariable().toString(),11,column);
                        tableModel.setValueAt(values[j][7].getVariable().toString(),12,column);
                        tableModel.setValueAt(values[j][8].getVariable().toString(),13,column);
                        tableModel.setValueAt(values[j][9].getVariable().toString(),14,column);
                        // NUL characters are removed so padded vendor strings display and export
                        // without them.
                        tableModel.setValueAt(values[j][10].getVariable().toString().replaceAll("\0",""),15,column);
                        String vendorOui = getMacAddress(values[j][11].getVariable().toString());
                        tableModel.setValueAt(vendorOui,16,column);
                        tableModel.setValueAt(values[j][12].getVariable().toString().replaceAll("\0",""),17,column);
                        tableModel.setValueAt(values[j][13].getVariable().toString().replaceAll("\0",""),18,column);
                        // The raw value gets " nm" appended; for example, 1310 becomes "1310 nm".
                        tableModel.setValueAt(values[j][14].getVariable().toString()+" nm",19,column);
               
                    }
                    }});
                }
                break;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a successful fill or an exception, not on the failed-query or stop paths,
        // which return early.
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        setNormalCursor();
    }
    /**
     * Renders each character as two lowercase hex digits joined by colons; characters with values
     * 0, 16 and 171 give "00:10:ab". Null or empty input gives "".
     */
    public String getMacAddress(String mac){
        if(mac == null || mac.equals("")){
            return "";
        }
        String mac1="";
        char[] dataValues = mac.toCharArray();

        for (int i=0; i<mac.length(); i++)
        {
            String tmpValue = "" + Integer.toHexString(dataValues[i]);
            // Values under 16 get a leading zero; values above 255 yield more than two digits
            // unpadded.
            if ( tmpValue.length() == 1 )
                tmpValue = "0" + tmpValue;

            mac1 += tmpValue + ":";
        }

        // Drops the trailing colon left by the loop.
        if ( mac1.length() > 0 ){
            mac1 = mac1.substring(0, mac1.length()-1);
            
        }

        return mac1;
    }
    /**
     * Needs exactly 7 characters, otherwise rows 2 to 7 stay as cleared. Each character's low byte
     * is tested bit by bit; within one row a later set bit overwrites an earlier match, except row
     * 6, which concatenates.
     */
    public void parseTransceiver(SnmpVar obj,int column){
        char[] dataValues = obj.toString().toCharArray();
        if ( dataValues.length != 7 )
            return;
        DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
        // Masking after the int promotion makes the byte's sign irrelevant: 0xA0 becomes -96, yet
        // -96 & 0x80 is 128, so bits 0x80 and 0x20 match and row 2 ends as "OC 48, long reach".
        byte temp=(byte)dataValues[0];
        if((temp&0x80)/128==1)tableModel.setValueAt("OC 48, short reach",2,column);
        if((temp&0x40)/64==1)tableModel.setValueAt("OC 48, intermediate reach",2,column);
        if((temp&0x20)/32==1)tableModel.setValueAt("OC 48, long reach",2,column);

        // This byte writes row 2 as well, so any set bit here replaces a value from the previous
        // byte.
        temp=(byte)dataValues[1];
        if((temp&0x80)/128==1)tableModel.setValueAt("OC 3, multi-mode short reach",2,column);
        if((temp&0x40)/64==1)tableModel.setValueAt("OC 3, single mode inter. reach",2,column);
        if((temp&0x20)/32==1)tableModel.setValueAt("OC 3, single mode long reach",2,column);
        if((temp&0x08)/8==1)tableModel.setValueAt("OC 12, multi-mode short reach",2,column);
        if((temp&0x04)/4==1)tableModel.setValueAt("OC 12, single mode inter. reach",2,column);
        if((temp&0x02)/2==1)tableModel.setValueAt("OC 12, single mode long reach",2,column);

        temp=(byte)dataValues[2];
        if((temp&0x80)/128==1)tableModel.setValueAt("1000BASE-SX",3,column);
        if((temp&0x40)/64==1)tableModel.setValueAt("1000BASE-LX",3,column);
        if((temp&0x20)/32==1)tableModel.setValueAt("1000BASE-CX",3,column);
        if((temp&0x10)/16==1)tableModel.setValueAt("1000BASE-Tn",3,column);

        // Low bits of this byte go to row 4 and the two high bits to row 5.
        temp=(byte)dataValues[3];
        if((temp&0x01)/1==1)tableModel.setValueAt("very long distance(V)",4,column);
        if((temp&0x02)/2==1)tableModel.setValueAt("short distance(S)",4,column);
        if((temp&0x04)/4==1)tableModel.setValueAt("intermediate distance(I)",4,column);
        if((temp&0x08)/8==1)tableModel.setValueAt("long distance(L)",4,column);
        if((temp&0x80)/128==1)tableModel.setValueAt("Electrical inter-enclosure(EL)",5,column);
        if((temp&0x40)/64==1)tableModel.setValueAt("Longwave laser(LC)",5,column);

        // Row 5 is written again here, so these bits override the row 5 values from the previous
        // byte.
        temp=(byte)dataValues[4];
        if((temp&0x01)/1==1)tableModel.setValueAt("Electrical intra-enclosure (EL)",5,column);
        if((temp&0x02)/2==1)tableModel.setValueAt("Shortwave laser w/o OFC (SN)",5,column);
        if((temp&0x04)/4==1)tableModel.setValueAt("Shortwave laser w/ OFC (SL)",5,column);
        if((temp&0x08)/8==1)tableModel.setValueAt("Longwave laser (LL)",5,column);

        temp=(byte)dataValues[5];
        // Every set bit is appended with a trailing comma; 0x81 gives "Twin Axial Pair (TW),Single
        // Mode (SM),", and no set bits give an empty cell.
        String str="";
        if((temp&0x01)/1==1)str+="Twin Axial Pair (TW)"+",";
        if((temp&0x02)/2==1)str+="Shielded Twisted Pair (TP)"+",";
        if((temp&0x04)/4==1)str+="Miniature Coax (MI)"+",";
        if((temp&0x08)/8==1)str+="Video Coax (TV)"+",";
        if((temp&0x10)/16==1)str+="Multi-mode 62.5m (M6)"+",";
        if((temp&0x20)/32==1)str+="Multi-mode 50 m (M5)"+",";
        if((temp&0x80)/128==1)str+="Single Mode (SM)"+",";
        tableModel.setValueAt(str,6,column);

        // Bits 0x80, 0x20 and 0x08 map to speeds in row 7; with more than one set, the last match
        // shown wins.
        temp=(byte)dataValues[6];
        if((temp&0x80)/128==1)tableModel.setValueAt("100 MBytes/Sec",7,column);
        if((temp&0x20)/32==1)tableModel.setValueAt("200 MBytes/Sec",7,column);
        if((temp&0x08)/8==1)tableModel.setValueAt("400 MBytes/Sec",7,column);

    }
    public void setResult(ConfigResultEvent ev){

    }
    /**
     * Starts a fresh query; run disables the buttons while it works.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }
    /**
     * Builds a list whose first element is the column names, followed by each table row in display
     * order, so a filled table exports 21 rows of five cells.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog export = ExportDialog.getInstance(UIUtil.getWindow(this));
        export.addExportHeader("Title","xDSL Rate Status");
        export.addDefaultExportHeader(props);
        DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
        Vector tempData = tableModel.getDataVector();
        Vector tempHeader = new Vector();
        Vector values = new Vector();
        for(int c=0; c<tableModel.getColumnCount(); c++) {
            tempHeader.add(tableModel.getColumnName(c));
        }
        values.add(tempHeader);
        for(int i=0; i<tempData.size(); i++){
            values.add(tempData.get(i));
        }
        export.setExportData(values);
        export.setVisible(true);
    }
}
