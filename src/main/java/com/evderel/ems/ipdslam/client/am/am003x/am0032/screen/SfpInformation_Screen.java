package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class SfpInformation_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    private boolean isThreadStop = false;
    private Properties props = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    JButton refreshBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();


    public SfpInformation_Screen() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public SfpInformation_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setSize(800, 600);
        SfpInformation_Screen screen = new SfpInformation_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);
    }

    private void jbInit() throws Exception {
        setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new
                                     SfpInformation_Screen_refreshBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new SfpInformation_Screen_exportBtn_actionAdapter(this));
        add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(refreshBtn);
        jPanel1.add(exportBtn);
        add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);

        initTableHeader();

        UIUtil.setAllComponentFont(this);

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    void initTableHeader(){
        jTable1.setModel(new DefaultTableModel(){
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });

        DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();

        tm.addColumn("Item");
        tm.addColumn("GE1");
        tm.addColumn("GE2");
        tm.addColumn("GE3");
        tm.addColumn("GE4");
    }

    public void setBusyCursor(){
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
        setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean inStatus){
        exportBtn.setEnabled(inStatus);
        refreshBtn.setEnabled(inStatus);
    }

    public void clearScreen(){
        DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();
        tm.setRowCount(0);
        String[][] data = new String[20][5];

        data[0][0] = "Identifier";
        data[1][0] = "Connector";
        data[2][0] = "SONET Compliance Codes";
        data[3][0] = "Ethernet Compliance Codes";
        data[4][0] = "Fibre Channel Link Length";
        data[5][0] = "Fibre Channel Transmitter Technology";
        data[6][0] = "Fibre Channel Transmitter Media";
        data[7][0] = "Fibre Channel Speed";
        data[8][0] = "Encoding";
        data[9][0] = "Br,Nominal (100Mbps)";
        data[10][0] = "9um Length (km)";
        data[11][0] = "9um length (100m)";
        data[12][0] = "50um Length (10m)";
        data[13][0] = "62.5um Length (10m)";
        data[14][0] = "Copper Length (1m)";
        data[15][0] = "Vendor Name";
        data[16][0] = "Vendor OUI";
        data[17][0] = "Vendor PN";
        data[18][0] = "Vendor SN";
        data[19][0] = "Laser Wave Length";

        for(int i = 0; i < data.length; i++){
            tm.addRow(data[i]);
        }
    }


    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy() {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    public void startQueryThread(){
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread(){
        try{
            isThreadStop = true;
            if(queryThread != null){
                queryThread.interrupt();
                queryThread.join();
            }
            queryThread = null;
        }catch(Exception ex){
        }
    }

    public void run() {
        isThreadStop = false;
        setBusyCursor();
        setBtnState(false);
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                clearScreen();
            }
        });
        String[] oids = {".1.3.6.1.4.1.3646.1300.100.15.3.1.1",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.2",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.3",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.4",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.5",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.6",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.7",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.8",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.9",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.10",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.11",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.12",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.13",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.14",
                         ".1.3.6.1.4.1.3646.1300.100.15.3.1.15" };
        try {
            if(isThreadStop){
                return;
            }
            Object obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (obj == null || obj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            final SnmpVarBind[][] vbsArray = (SnmpVarBind[][])obj;
            if(vbsArray != null && vbsArray.length > 0){
                SwingUtilities.invokeAndWait(new Runnable(){
                public void run(){
                for(int i = 0; i < vbsArray.length; i++){
                    if(! vbsArray[i][0].getVariable().toString().equals("3")){
                        continue;
                    }
                    // the port index in the OID selects the table column
                    int[] index = vbsArray[i][0].getObjectID().toIntArray();
                    int column = 1;
                    if(index[13] == 21){
                        column = 1;
                    }else if(index[13] == 22){
                        column = 2;
                    }else if(index[13] == 23){
                        column = 3;
                    }else if(index[13] == 24){
                        column = 4;
                    }
                    DefaultTableModel tm =(DefaultTableModel)jTable1.getModel();
                    tm.setValueAt("SFP",0,column);
                    if(vbsArray[i][1].getVariable().toString().equals("1")){
                        tm.setValueAt("SC",1,column);
                    }else if(vbsArray[i][1].getVariable().toString().equals("7")){
                        tm.setValueAt("LC",1,column);
                    }
                    parseTransceiver(vbsArray[i][2].getVariable(),column);
                    if(vbsArray[i][3].getVariable().toString().equals("0")){
                        tm.setValueAt("Unspecified",8,column);
                    }else if(vbsArray[i][3].getVariable().toString().equals("1")){
                        tm.setValueAt("8B10B",8,column);
                    }else if(vbsArray[i][3].getVariable().toString().equals("2")){
                        tm.setValueAt("4B5B",8,column);
                    }else if(vbsArray[i][3].getVariable().toString().equals("3")){
                        tm.setValueAt("NRZ",8,column);
                    }else if(vbsArray[i][3].getVariable().toString().equals("4")){
                        tm.setValueAt("Manchester",8,column);
                    }else if(vbsArray[i][3].getVariable().toString().equals("5")){
                        tm.setValueAt("SONET Scrambled",8,column);
                    }
                    tm.setValueAt(vbsArray[i][4].getVariable().toString(),9,column);
                    tm.setValueAt(vbsArray[i][5].getVariable().toString(),10,column);
                    tm.setValueAt(vbsArray[i][6].getVariable().toString(),11,column);
                    tm.setValueAt(vbsArray[i][7].getVariable().toString(),12,column);
                    tm.setValueAt(vbsArray[i][8].getVariable().toString(),13,column);
                    tm.setValueAt(vbsArray[i][9].getVariable().toString(),14,column);
                    tm.setValueAt(vbsArray[i][10].getVariable().toString().replaceAll("\u0000",""),15,column);
                    tm.setValueAt(getMacAddress(vbsArray[i][11].getVariable().toString()),16,column);
                    tm.setValueAt(vbsArray[i][12].getVariable().toString().replaceAll("\u0000",""),17,column);
                    tm.setValueAt(vbsArray[i][13].getVariable().toString().replaceAll("\u0000",""),18,column);
                    tm.setValueAt(vbsArray[i][14].getVariable().toString() + " nm",19,column);
                }
                }});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        setNormalCursor();
    }

    public String getMacAddress(String macStr){
        if(macStr == null || macStr.equals("")){
            return "";
        }
        String tmpStr = "";
        char[] chr = macStr.toCharArray();
        for(int i = 0; i < macStr.length(); i++){
            String str = "" + Integer.toHexString(chr[i]);
            if(str.length() == 1){
                str = "0" + str;
            }
            tmpStr = tmpStr + str + ":";
        }
        // remove tail ":"
        if(tmpStr.length() > 0){
            tmpStr = tmpStr.substring(0, tmpStr.length() - 1);
        }else{
            tmpStr = "";
        }
        return tmpStr;
    }

    public void parseTransceiver(SnmpVar inValue, int column){
        String str = inValue.toString();
        char[] chr = str.toCharArray();
        if(chr.length != 7){
            return ;
        }
        DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();
        if(((chr[0] & 0x80)/0x80) == 1){
            tm.setValueAt("OC 48, short reach",2,column);
        }
        if(((chr[0] & 0x40)/0x40) == 1){
            tm.setValueAt("OC 48, intermediate reach",2,column);
        }
        if(((chr[0] & 0x20)/0x20) == 1){
            tm.setValueAt("OC 48, long reach",2,column);
        }
        if(((chr[1] & 0x80)/0x80) == 1){
            tm.setValueAt("OC 3, multi-mode short reach",2,column);
        }
        if(((chr[1] & 0x40)/0x40) == 1){
            tm.setValueAt("OC 3, single mode inter. reach",2,column);
        }
        if(((chr[1] & 0x20)/0x20) == 1){
            tm.setValueAt("OC 3, single mode long reach",2,column);
        }
        if(((chr[1] & 0x08)/0x08) == 1){
            tm.setValueAt("OC 12, multi-mode short reach",2,column);
        }
        if(((chr[1] & 0x04)/0x04) == 1){
            tm.setValueAt("OC 12, single mode inter. reach",2,column);
        }
        if(((chr[1] & 0x02)/0x02) == 1){
            tm.setValueAt("OC 12, single mode long reach",2,column);
        }
        if(((chr[2] & 0x80)/0x80) == 1){
            tm.setValueAt("1000BASE-SX",3,column);
        }
        if(((chr[2] & 0x40)/0x40) == 1){
            tm.setValueAt("1000BASE-LX",3,column);
        }
        if(((chr[2] & 0x20)/0x20) == 1){
            tm.setValueAt("1000BASE-CX",3,column);
        }
        if(((chr[2] & 0x10)/0x10) == 1){
            tm.setValueAt("1000BASE-Tn",3,column);
        }
        if(((chr[3] & 0x01)/0x01) == 1){
            tm.setValueAt("very long distance(V)",4,column);
        }
        if(((chr[3] & 0x02)/0x02) == 1){
            tm.setValueAt("short distance(S)",4,column);
        }
        if(((chr[3] & 0x04)/0x04) == 1){
            tm.setValueAt("intermediate distance(I)",4,column);
        }
        if(((chr[3] & 0x08)/0x08) == 1){
            tm.setValueAt("long distance(L)",4,column);
        }
        if(((chr[3] & 0x80)/0x80) == 1){
            tm.setValueAt("Electrical inter-enclosure(EL)",5,column);
        }
        if(((chr[3] & 0x40)/0x40) == 1){
            tm.setValueAt("Longwave laser(LC)",5,column);
        }
        if(((chr[4] & 0x01)/0x01) == 1){
            tm.setValueAt("Electrical intra-enclosure (EL)",5,column);
        }
        if(((chr[4] & 0x02)/0x02) == 1){
            tm.setValueAt("Shortwave laser w/o OFC (SN)",5,column);
        }
        if(((chr[4] & 0x04)/0x04) == 1){
            tm.setValueAt("Shortwave laser w/ OFC (SL)",5,column);
        }
        if(((chr[4] & 0x08)/0x08) == 1){
            tm.setValueAt("Longwave laser (LL)",5,column);
        }
        String tmpStr = "";
        if(((chr[5] & 0x01)/0x01) == 1){
            tmpStr = tmpStr + "Twin Axial Pair (TW)" + ",";
        }
        if(((chr[5] & 0x02)/0x02) == 1){
            tmpStr = tmpStr + "Shielded Twisted Pair (TP)" + ",";
        }
        if(((chr[5] & 0x04)/0x04) == 1){
            tmpStr = tmpStr + "Miniature Coax (MI)" + ",";
        }
        if(((chr[5] & 0x08)/0x08) == 1){
            tmpStr = tmpStr + "Video Coax (TV)" + ",";
        }
        if(((chr[5] & 0x10)/0x10) == 1){
            tmpStr = tmpStr + "Multi-mode 62.5m (M6)" + ",";
        }
        if(((chr[5] & 0x20)/0x20) == 1){
            tmpStr = tmpStr + "Multi-mode 50 m (M5)" + ",";
        }
        if(((chr[5] & 0x80)/0x80) == 1){
            tmpStr = tmpStr + "Single Mode (SM)" + ",";
        }
        tm.setValueAt(tmpStr,6,column);
        if(((chr[6] & 0x80)/0x80) == 1){
            tm.setValueAt("100 MBytes/Sec",7,column);
        }
        if(((chr[6] & 0x20)/0x20) == 1){
            tm.setValueAt("200 MBytes/Sec",7,column);
        }
        if(((chr[6] & 0x08)/0x08) == 1){
            tm.setValueAt("400 MBytes/Sec",7,column);
        }
    }

    public void setResult(ConfigResultEvent configResultEvent) {
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDlg.addExportHeader("Title","xDSL Rate Status");
        exportDlg.addDefaultExportHeader(props);
        DefaultTableModel tm = (DefaultTableModel)jTable1.getModel();
        Vector list = tm.getDataVector();
        Vector data = new Vector();
        Vector colTitle = new Vector();
        for(int i = 0; i < tm.getColumnCount(); i++){
            colTitle.add(tm.getColumnName(i));
        }
        data.add(colTitle);
        for(int i = 0; i < list.size(); i++){
            data.add(list.get(i));
        }
        exportDlg.setExportData(data);
        exportDlg.setVisible(true);
    }
}
