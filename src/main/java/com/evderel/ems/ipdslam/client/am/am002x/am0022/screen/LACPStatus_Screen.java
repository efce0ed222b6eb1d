/*
 * Shows LACP status for four ports in a Swing panel by polling a device over SNMP on a background
 * thread. customInit or the Refresh button starts run, which first reads one scalar
 * administrative-state value and, only when it is 1, builds 52 OIDs (13 column OIDs for each of
 * the index suffixes 21 to 24) and reads them in one multi query. The results fill the second
 * column of four read-only 13-row tables, one per tab, using three helpers that format priorities,
 * byte strings and state bits. Export copies the selected tab's table into the export dialog.
 * isThreadStop and the button enabled state are shared between the query thread and the UI.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class LACPStatus_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	/**
	 * Parameter bag filled by setProperties and handed to the SNMP helper in customInit; until
	 * setProperties runs it holds nothing this class has set.
	 */
	private ParameterObject po = new ParameterObject();

	/**
	 * Stays null when the no-argument constructor is used; jbInit passes it to the SNMPUtil
	 * constructor either way.
	 */
	private Applet applet=null;
	private SNMPUtil miniDslamUtil=null;
	private Thread queryThread=null;
	/**
	 * Set by stopQueryThread and checked by run after each SNMP query returns; when set, run
	 * returns at once and leaves the buttons disabled and the busy cursor in place.
	 */
	private boolean isThreadStop=false;

	/**
	 * Kept only so exportBtn_actionPerformed can add the default export header from the same
	 * properties.
	 */
	private Properties props=null;

	/**
	 * Single scalar read before anything else: run goes on to the per-port query only when this
	 * returns 1.
	 */
	private String lacpEnableOID[]={	".1.3.6.1.4.1.3646.1300.101.13.3.0"
	};
	
	/**
	 * Column OIDs in the same order as the row labels in initTableHeader; run appends a port
	 * suffix to each, so an OID's position here is the table row its value fills.
	 */
	private String queryOIDList[]={
			".1.2.840.10006.300.43.1.2.1.1.12",
			".1.2.840.10006.300.43.1.2.1.1.2",
			".1.2.840.10006.300.43.1.2.1.1.3",
			".1.2.840.10006.300.43.1.2.1.1.5",
			".1.2.840.10006.300.43.1.2.1.1.15",
			".1.2.840.10006.300.43.1.2.1.1.14",
			".1.2.840.10006.300.43.1.2.1.1.21",
			".1.2.840.10006.300.43.1.2.1.1.7",
			".1.2.840.10006.300.43.1.2.1.1.9",
			".1.2.840.10006.300.43.1.2.1.1.11",
			".1.2.840.10006.300.43.1.2.1.1.19",
			".1.2.840.10006.300.43.1.2.1.1.17",
			".1.2.840.10006.300.43.1.2.1.1.23"
	};

    /**
     * Components wired in jbInit: jPanel1 holds the administrative state at the top, jPanel2 holds
     * the tabs plus the legend panel jPanel4, jPanel3 holds the buttons, and jTable1 to jTable4
     * sit in tabs NC-GE1 to NC-GE4.
     */
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JButton exportBtn = new JButton();
    JButton refreshBtn = new JButton();

    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "LACP Administrative State");
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    JScrollPane jScrollPane3 = new JScrollPane();
    JScrollPane jScrollPane4 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    MultiColorTable jTable2 = new MultiColorTable();
    MultiColorTable jTable3 = new MultiColorTable();
    MultiColorTable jTable4 = new MultiColorTable();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    GridBagLayout gridBagLayout3 = new GridBagLayout();

    /**
     * Used by main; applet stays null. Any exception from jbInit is printed and swallowed, so the
     * panel can be left partly built.
     */
    public LACPStatus_Screen()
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
    
    /**
     * The applet is stored before jbInit because jbInit hands it to the SNMPUtil constructor.
     */
    public LACPStatus_Screen(Applet a){
    	this.applet=a;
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
     * Standalone harness: shows the panel in a 600x480 frame that exits the JVM on close, then
     * calls SNMPUtil.initForTest with it.
     */
    public static void main(String[] args){
    	JFrame f=new JFrame();
    	f.setTitle("LACP Status Test");
    	f.setSize(600,480);
    	LACPStatus_Screen qb=new LACPStatus_Screen();
    	f.getContentPane().add(qb);
    	f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    	f.setVisible(true);
    	f.show();
    	SNMPUtil.initForTest(qb); 
    }

    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        jPanel2.setLayout(gridBagLayout3);
        exportBtn.setText("Export");

        // Enter on a focused button is routed to the keyReleased handlers at the end of the class,
        // which click the button only when it is enabled.
        exportBtn.addKeyListener(new LACPStatus_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new LACPStatus_Screen_exportBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");

        refreshBtn.addKeyListener(new LACPStatus_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new LACPStatus_Screen_refreshBtn_actionAdapter(this));
        jPanel3.setBorder(border1);
        jPanel1.setBorder(border3);
        jPanel1.setLayout(gridBagLayout1);
        jLabel1.setText("Administrative State: ");
        jTextField1.setMinimumSize(new Dimension(150, 24));
        jTextField1.setPreferredSize(new Dimension(150, 24));
        jTextField1.setEditable(false);
        jTextField1.setText("");
        jPanel5.setLayout(borderLayout3);
        jPanel6.setLayout(borderLayout4);
        jPanel7.setLayout(borderLayout5);
        jPanel8.setLayout(borderLayout6);
        jPanel4.setBorder(border1);
        jPanel4.setMinimumSize(new Dimension(10, 68));
        jPanel4.setPreferredSize(new Dimension(10, 68));
        jPanel4.setLayout(gridBagLayout2);
        jLabel2.setText("Operation State: ");
        jLabel3.setText("A: Active LACP,  C: Collection Enabled,  D: Distribution Enabled,  E: Expired,");
        jLabel4.setText("F: Defaulted Partner Information,  G: Aggregable,  S: IN_SYNC,  T: Short Timeout");
        jPanel2.setMinimumSize(new Dimension(10, 10));
        jPanel2.setPreferredSize(new Dimension(10, 10));
        jTabbedPane1.setPreferredSize(new Dimension(10, 10));
        jPanel5.setMinimumSize(new Dimension(10, 10));
        jPanel5.setPreferredSize(new Dimension(10, 10));
        jPanel6.setMinimumSize(new Dimension(10, 10));
        jPanel6.setPreferredSize(new Dimension(10, 10));
        jPanel7.setMinimumSize(new Dimension(10, 10));
        jPanel7.setPreferredSize(new Dimension(10, 10));
        jPanel8.setMinimumSize(new Dimension(10, 10));
        jPanel8.setPreferredSize(new Dimension(10, 10));
        // Administrative state goes north, tabs and legend in the centre, buttons south.
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel3.add(exportBtn);
        jTabbedPane1.add(jPanel5,"NC-GE1");
        jScrollPane1.getViewport().add(jTable1);
        jTabbedPane1.add(jPanel6,"NC-GE2");
        jScrollPane2.getViewport().add(jTable2);
        jTabbedPane1.add(jPanel7,"NC-GE3");
        jScrollPane3.getViewport().add(jTable3);
        jTabbedPane1.add(jPanel8,"NC-GE4");
        jScrollPane4.getViewport().add(jTable4);
        // Only the text field column gets horizontal weight, so the label keeps its width and
        // spare space goes to the field's cell.
        jPanel1.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 20), 0, 0));
        jPanel1.add(jTextField1,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 0), 0, 0));
        jPanel5.add(jScrollPane1, BorderLayout.CENTER);
        jPanel6.add(jScrollPane2, BorderLayout.CENTER);
        jPanel7.add(jScrollPane3, BorderLayout.CENTER);
        jPanel8.add(jScrollPane4, BorderLayout.CENTER);
        jPanel4.add(jLabel2,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        jPanel4.add(jLabel3,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        jPanel4.add(jLabel4,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 5, 0), 0, 0));
        // The legend sits in grid row 1 and stretches only horizontally at its fixed 68-pixel
        // height, while the tabs in row 0 have both weights at 1 and take the remaining space.
        jPanel2.add(jPanel4,  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jTabbedPane1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // Must run before any query: run and clearScreen cast each model to DefaultTableModel and
        // write rows 0 to 12, which exist only after this.
        initTableHeader(jTable1);
        initTableHeader(jTable2);
        initTableHeader(jTable3);
        initTableHeader(jTable4);
        
        // Applied after every child has been added, so the font reaches all of them.
        UIUtil.setAllComponentFont(this);

        // Created last with whatever applet was stored; its parameter object is set later in
        // customInit.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener( this );
    }

    /**
     * Replaces the table's model with a DefaultTableModel whose cells are never editable, then
     * adds columns "Item" and "Current Status" and one row per label with an empty status.
     */
    void initTableHeader(JTable table){
        table.setModel(new DefaultTableModel(){
	            public boolean isCellEditable(int row, int column){
	                return false;
	            }
	        });   
        DefaultTableModel tableModel=(DefaultTableModel)table.getModel();	        
        tableModel.addColumn("Item");
        tableModel.addColumn("Current Status");
        
        String headerList[] = {
                "Aggregator ID",
                "Actor System Priority",
                "Actor System ID",
                "Actor Key",
                "Actor Port Priority",
                "Actor Port ID",
                "Actor Operation State",
                "Partner System Priority",
                "Partner System ID",
                "Partner Key",
                "Partner Port Priority",
                "Partner Port ID",
                "Partner Operation State"
        };
	    Object header=null;
	    
	    for(int i=0;i<headerList.length;i++){
	        // Row i is later filled from the result for queryOIDList[i], so the label order and
	        // the OID order must change together.
	        tableModel.addRow(new String[] {headerList[i],""});
	    }
    }
    
    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }
    
    /**
     * run disables both buttons at its start, so a second query cannot be started from the button
     * while one is running.
     */
    public void setBtnState(boolean b){
        refreshBtn.setEnabled(b);
        exportBtn.setEnabled(b);
    }

    /**
     * Blanks only column 1 of every row in all four tables; the item labels in column 0 stay.
     */
    public void clearScreen(){
    	DefaultTableModel t1=(DefaultTableModel)jTable1.getModel();
    	for(int i=0;i<t1.getRowCount();i++){
    		t1.setValueAt("",i,1);
    	}
    	DefaultTableModel t2=(DefaultTableModel)jTable2.getModel();
    	for(int i=0;i<t2.getRowCount();i++){
    		t2.setValueAt("",i,1);
    	}
    	DefaultTableModel t3=(DefaultTableModel)jTable3.getModel();
    	for(int i=0;i<t3.getRowCount();i++){
    		t3.setValueAt("",i,1);
    	}
    	DefaultTableModel t4=(DefaultTableModel)jTable4.getModel();
    	for(int i=0;i<t4.getRowCount();i++){
    		t4.setValueAt("",i,1);
    	}
    }

    /**
     * Stores the properties for export headers and copies them into po, which customInit later
     * gives to the SNMP helper.
     */
    public void setProperties(Properties p){
        props=p;
        po.setParameters(p);
    }
    
    /**
     * The applet argument is not used; the helper gets po and the first query starts immediately.
     */
    public void customInit(Applet a){
    	miniDslamUtil.setParameterObject(po);
    	startQueryThread();
    }

    public void destroy(){
    	stopQueryThread();
    }

    /**
     * Clears the stop flag so a screen stopped earlier can query again, then starts a fresh thread
     * on run; any earlier thread reference is dropped without being stopped.
     */
    public void startQueryThread(){
        isThreadStop=false;
    	queryThread=null;
        queryThread=new Thread(this);
        queryThread.start();
    }
    
    /**
     * Interrupts the thread and drops the reference; run itself notices the stop only through
     * isThreadStop after a query returns.
     */
    public void stopQueryThread(){
    	isThreadStop=true;
        if(queryThread!=null){
            queryThread.interrupt();
        }
        queryThread=null;
    }

	public void setResult( ConfigResultEvent cre){
	}
	
	/**
	 * Each byte is turned into its signed decimal value (-128 to 127) and shifted by 256 when
	 * negative, then split into high and low nibbles written as lowercase hex digits, joined by
	 * colons. Example: {0x00, 0x1A, (byte)-1} gives 0, 26 and 255, hence "00:1a:ff". An empty
	 * array yields "".
	 */
	public String bytesToMacAddress(byte[] bytes){
	    String thisMacAdd="";
	    int thisInt=0;
	    int thisInt1=0,thisInt2=0;
	    for(int k=0;k<bytes.length;k++){
	        thisInt=Integer.parseInt(Byte.toString(bytes[k]));
	        if(thisInt<0) thisInt=thisInt+256;
	        thisInt1=thisInt/16;
	        thisInt2=thisInt-thisInt1*16;
	        thisMacAdd=thisMacAdd+Integer.toHexString(thisInt1)+Integer.toHexString(thisInt2);
	        if(k!=bytes.length-1) thisMacAdd=thisMacAdd+":";
	    }
	    return thisMacAdd;
	}
	
	/**
	 * Only bytes[0] is read; an empty array throws ArrayIndexOutOfBoundsException, which reaches
	 * the catch in run. Example: 0x3D is 61, binary "111101", parsed as the decimal 111101; its
	 * digits from the right are 1,0,1,1,1,1, giving "A, G, S, C, D". A zero byte gives "". Eight
	 * bits at most make 11111111, which fits in an int.
	 */
	public String statusByteToString(byte[] bytes){
	    String status="";
	    // the state byte is read as a decimal number made of its binary digits, lowest bit first
	    int binaryStatus=Integer.parseInt(Integer.toBinaryString(Integer.parseInt(Byte.toString(bytes[0]))&0xFF));
	    // Each test isolates one decimal digit, and digit k equals bit k: units is bit 0 (A), tens
	    // bit 1 (T), up to the eighth digit for bit 7 (E).
	    if(binaryStatus%10/1==1) status=status+"A, ";
	    if(binaryStatus%100/10==1) status=status+"T, ";
	    if(binaryStatus%1000/100==1) status=status+"G, ";
	    if(binaryStatus%10000/1000==1) status=status+"S, ";
	    if(binaryStatus%100000/10000==1) status=status+"C, ";
	    if(binaryStatus%1000000/100000==1) status=status+"D, ";
	    if(binaryStatus%10000000/1000000==1) status=status+"F, ";
	    if(binaryStatus%100000000/10000000==1) status=status+"E, ";
	    // Drops the separator after the last letter.
	    if(status.endsWith(", ")) status=status.substring(0,status.length()-2);
	    return status;
	}
	
	/**
	 * Pads the lowercase hex to at least four digits after "0x": 1 gives "0x0001", 32768 gives
	 * "0x8000". Longer values are not cut, so a negative int gives "0xffffffff".
	 */
	public String priorityToHexString(int priority){
	    String hexStr="0x";
	    String hex=Integer.toHexString(priority);
	    int hexInt=hex.length();
	    if(hexInt<4){
	        for(int w=0;w<4-hexInt;w++){
	            hex="0"+hex;
	        }
	        hexStr=hexStr+hex;
	    }else{
	        hexStr=hexStr+hex;
	    }
	    return hexStr;
	}
	
	/**
	 * Runs on the query thread started by startQueryThread. It blanks the tables, reads the
	 * administrative state, and only for value 1 reads all 52 per-port values and writes them into
	 * the four tables.
	 */
	public void run(){
        setBusyCursor();
        setBtnState(false);
		clearScreen();
        try{
	        // Expects an SnmpVar[] whose first element is an SnmpInt; any other shape fails at the
	        // cast and ends in the catch below.
	        Object resultSet=miniDslamUtil.queryValues(lacpEnableOID,SNMPUtil.QUERY_TYPE_MULTI);
			if(isThreadStop) return;
			// A null or SnmpNull result means the query failed: a timeout gets its own message,
			// any other error shows the helper's last error string. Only Refresh is re-enabled
			// here, so Export stays disabled until a later query completes.
			if(resultSet==null || resultSet instanceof SnmpNull){
				if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
	                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
				} else
	                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
				refreshBtn.setEnabled(true);
                setNormalCursor();
				return;
			}
			if(((SnmpInt)((SnmpVar[])resultSet)[0]).intValue()==1){
	        	jTextField1.setText("LACP");
			}else if(((SnmpInt)((SnmpVar[])resultSet)[0]).intValue()==2){
	        	jTextField1.setText("disabled");
	        	setBtnState(true);
	            setNormalCursor();
	        	return;
			}else{
	        	jTextField1.setText("static");
	        	setBtnState(true);
	            setNormalCursor();
	        	return;
			}
			
			// one block of OIDs per port: index suffixes 21..24 are GE1..GE4
			String oidlisttemp[]=new String[queryOIDList.length*4];
			// With 13 column OIDs the array holds 52 entries: indexes 0-12 get suffix .21, 13-25
			// get .22, 26-38 get .23 and 39-51 get .24. Example: i=30 falls in 26-38, so it takes
			// queryOIDList[30-26=4] with ".23".
			for(int i=0;i<oidlisttemp.length;i++){
			    if(i<oidlisttemp.length/4){
			        oidlisttemp[i]=queryOIDList[i]+"."+String.valueOf(21);
			    }else if(i>=oidlisttemp.length/4 && i<oidlisttemp.length/2){
			        oidlisttemp[i]=queryOIDList[i-oidlisttemp.length/4]+"."+String.valueOf(22);
			    }else if(i>=oidlisttemp.length/2 && i<oidlisttemp.length*3/4){
			        oidlisttemp[i]=queryOIDList[i-oidlisttemp.length/2]+"."+String.valueOf(23);
			    }else{
			        oidlisttemp[i]=queryOIDList[i-oidlisttemp.length*3/4]+"."+String.valueOf(24);
			    }
			}
			
			// All 52 OIDs go out in one multi query, so result index 13k+j belongs to port suffix
			// 21+k and column j.
			resultSet=miniDslamUtil.queryValues(oidlisttemp,SNMPUtil.QUERY_TYPE_MULTI);
			// Same stop check as after the first query: no table is written once the screen has
			// been stopped.
			if(isThreadStop) return;
			if(resultSet==null || resultSet instanceof SnmpNull){
				if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
	                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
				} else
	                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
				refreshBtn.setEnabled(true);
                setNormalCursor();
				return;
			}
			
	        DefaultTableModel tableModel=(DefaultTableModel)jTable1.getModel();
	        // The aggregator value is shown as a port number: 21 to 24 become "1" to "4" (23 shows
	        // "3"), anything else shows "0".
	        int tmp1=((SnmpInt)((SnmpVar[])resultSet)[0]).intValue();
	        if(tmp1==21){
	            tableModel.setValueAt("1",0,1);
	        }else if(tmp1==22){
	            tableModel.setValueAt("2",0,1);
	        }else if(tmp1==23){
	            tableModel.setValueAt("3",0,1);
	        }else if(tmp1==24){
	            tableModel.setValueAt("4",0,1);
	        }else
	            tableModel.setValueAt("0",0,1);

	        // Rows 1, 4, 7 and 10 are priorities in padded hex, rows 2 and 8 are byte strings in
	        // colon hex, rows 6 and 12 are state bits as letters, and rows 3, 5, 9 and 11 use the
	        // value's own toString.
	        tableModel.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[1]).intValue()),1,1);
	        tableModel.setValueAt(bytesToMacAddress(((SnmpVar[])resultSet)[2].toBytes()),2,1);
	        tableModel.setValueAt(((SnmpVar[])resultSet)[3].toString(),3,1);
	        tableModel.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[4]).intValue()),4,1);
	        tableModel.setValueAt(((SnmpVar[])resultSet)[5].toString(),5,1);
	        tableModel.setValueAt(statusByteToString(((SnmpVar[])resultSet)[6].toBytes()),6,1);
	        tableModel.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[7]).intValue()),7,1);
	        tableModel.setValueAt(bytesToMacAddress(((SnmpVar[])resultSet)[8].toBytes()),8,1);
	        tableModel.setValueAt(((SnmpVar[])resultSet)[9].toString(),9,1);
	        tableModel.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[10]).intValue()),10,1);
	        tableModel.setValueAt(((SnmpVar[])resultSet)[11].toString(),11,1);
	        tableModel.setValueAt(statusByteToString(((SnmpVar[])resultSet)[12].toBytes()),12,1);
	        
	        // Second port: result indexes 13 to 25 fill jTable2 in the same row layout.
	        DefaultTableModel tableModel2=(DefaultTableModel)jTable2.getModel();
	        int tmp2=((SnmpInt)((SnmpVar[])resultSet)[13]).intValue();
	        if(tmp2==21){
	            tableModel2.setValueAt("1",0,1);
	        }else if(tmp2==22){
	            tableModel2.setValueAt("2",0,1);
	        }else if(tmp2==23){
	            tableModel2.setValueAt("3",0,1);
	        }else if(tmp2==24){
	            tableModel2.setValueAt("4",0,1);
	        }else
	            tableModel2.setValueAt("0",0,1);
	        tableModel2.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[14]).intValue()),1,1);
	        tableModel2.setValueAt(bytesToMacAddress(((SnmpVar[])resultSet)[15].toBytes()),2,1);
	        tableModel2.setValueAt(((SnmpVar[])resultSet)[16].toString(),3,1);
	        tableModel2.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[17]).intValue()),4,1);
	        tableModel2.setValueAt(((SnmpVar[])resultSet)[18].toString(),5,1);
	        tableModel2.setValueAt(statusByteToString(((SnmpVar[])resultSet)[19].toBytes()),6,1);
	        tableModel2.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[20]).intValue()),7,1);
	        tableModel2.setValueAt(bytesToMacAddress(((SnmpVar[])resultSet)[21].toBytes()),8,1);
	        tableModel2.setValueAt(((SnmpVar[])resultSet)[22].toString(),9,1);
	        tableModel2.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[23]).intValue()),10,1);
	        tableModel2.setValueAt(((SnmpVar[])resultSet)[24].toString(),11,1);
	        tableModel2.setValueAt(statusByteToString(((SnmpVar[])resultSet)[25].toBytes()),12,1);
	        
            // Third port: result indexes 26 to 38 fill jTable3.
            DefaultTableModel tableModel3=(DefaultTableModel)jTable3.getModel();
            int tmp3=((SnmpInt)((SnmpVar[])resultSet)[26]).intValue();
            if(tmp3==21){
                tableModel3.setValueAt("1",0,1);
            }else if(tmp3==22){
                tableModel3.setValueAt("2",0,1);
            }else if(tmp3==23){
                tableModel3.setValueAt("3",0,1);
            }else if(tmp3==24){
                tableModel3.setValueAt("4",0,1);
            }else
                tableModel3.setValueAt("0",0,1);
	        tableModel3.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[27]).intValue()),1,1);
	        tableModel3.setValueAt(bytesToMacAddress(((SnmpVar[])resultSet)[28].toBytes()),2,1);
	        tableModel3.setValueAt(((SnmpVar[])resultSet)[29].toString(),3,1);
	        tableModel3.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[30]).intValue()),4,1);
	        tableModel3.setValueAt(((SnmpVar[])resultSet)[31].toString(),5,1);
	        tableModel3.setValueAt(statusByteToString(((SnmpVar[])resultSet)[32].toBytes()),6,1);
	        tableModel3.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[33]).intValue()),7,1);
	        tableModel3.setValueAt(bytesToMacAddress(((SnmpVar[])resultSet)[34].toBytes()),8,1);
	        tableModel3.setValueAt(((SnmpVar[])resultSet)[35].toString(),9,1);
	        tableModel3.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[36]).intValue()),10,1);
	        tableModel3.setValueAt(((SnmpVar[])resultSet)[37].toString(),11,1);
	        tableModel3.setValueAt(statusByteToString(((SnmpVar[])resultSet)[38].toBytes()),12,1);

            // Fourth port: result indexes 39 to 51 fill jTable4.
            DefaultTableModel tableModel4=(DefaultTableModel)jTable4.getModel();
            int tmp4=((SnmpInt)((SnmpVar[])resultSet)[39]).intValue();
            if(tmp4==21){
                tableModel4.setValueAt("1",0,1);
            }else if(tmp4==22){
                tableModel4.setValueAt("2",0,1);
            }else if(tmp4==23){
                tableModel4.setValueAt("3",0,1);
            }else if(tmp4==24){
                tableModel4.setValueAt("4",0,1);
            }else
                tableModel4.setValueAt("0",0,1);
	        tableModel4.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[40]).intValue()),1,1);
	        tableModel4.setValueAt(bytesToMacAddress(((SnmpVar[])resultSet)[41].toBytes()),2,1);
	        tableModel4.setValueAt(((SnmpVar[])resultSet)[42].toString(),3,1);
	        tableModel4.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[43]).intValue()),4,1);
	        tableModel4.setValueAt(((SnmpVar[])resultSet)[44].toString(),5,1);
	        tableModel4.setValueAt(statusByteToString(((SnmpVar[])resultSet)[45].toBytes()),6,1);
	        tableModel4.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[46]).intValue()),7,1);
	        tableModel4.setValueAt(bytesToMacAddress(((SnmpVar[])resultSet)[47].toBytes()),8,1);
	        tableModel4.setValueAt(((SnmpVar[])resultSet)[48].toString(),9,1);
	        tableModel4.setValueAt(priorityToHexString(((SnmpInt)((SnmpVar[])resultSet)[49]).intValue()),10,1);
	        tableModel4.setValueAt(((SnmpVar[])resultSet)[50].toString(),11,1);
	        tableModel4.setValueAt(statusByteToString(((SnmpVar[])resultSet)[51].toBytes()),12,1);


		}catch(Exception ex){
			// A cast or index failure partway through leaves the rows already written in place;
			// the rest stay blank from clearScreen.
			ex.printStackTrace();
		}
		// Reached after a full fill or a caught exception; the early returns above restore the
		// buttons and cursor on their own.
		setBtnState(true);
		setNormalCursor();
	}

	public void getLACPStatus(int tmp){
	}

	/**
	 * Starts a new query thread; the button is disabled by run until that query ends.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
	    startQueryThread();
	}

	/**
	 * Copies the table on the selected tab into the export dialog: a title header naming the port,
	 * the default headers from props, then a row of column names followed by every table row.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
	    ExportDialog exportD = ExportDialog.getInstance(UIUtil.getWindow(this));
	    Vector columnHeader = new Vector();
	    Vector exportData = new Vector();
	    // Tab index 0 to 3 picks jTable1 to jTable4; when no branch matches (no tab selected), no
	    // export data is set before the dialog is shown.
	    if(jTabbedPane1.getSelectedIndex()==0){
		    exportD.addExportHeader("Title", "Lacp Status Port GE1");
		    exportD.addDefaultExportHeader(props);
	        DefaultTableModel tmodel1 = (DefaultTableModel)jTable1.getModel();
		    // getDataVector gives the model's own row vectors, so the export rows are those
		    // vectors themselves, not copies.
		    Vector tableDataV = tmodel1.getDataVector();
		    for (int i = 0; i < tmodel1.getColumnCount(); i++) {
		      columnHeader.add(tmodel1.getColumnName(i));
		    }
		    // The column-name vector goes first so it becomes the first exported row.
		    exportData.add(columnHeader);
		    for (int i = 0; i < tableDataV.size(); i++) {
		      exportData.add(tableDataV.get(i));
		    }
		    exportD.setExportData( exportData );
	    }else if(jTabbedPane1.getSelectedIndex()==1){
	        exportD.addExportHeader("Title", "Lacp Status Port GE2");
		    exportD.addDefaultExportHeader(props);
	        DefaultTableModel tmodel2 = (DefaultTableModel)jTable2.getModel();
		    Vector tableDataV = tmodel2.getDataVector();
		    for (int i = 0; i < tmodel2.getColumnCount(); i++) {
		      columnHeader.add(tmodel2.getColumnName(i));
		    }
		    exportData.add(columnHeader);
		    for (int i = 0; i < tableDataV.size(); i++) {
		      exportData.add(tableDataV.get(i));
		    }
		    exportD.setExportData( exportData );
	    }else if(jTabbedPane1.getSelectedIndex()==2){
	        exportD.addExportHeader("Title", "Lacp Status Port GE3");
		    exportD.addDefaultExportHeader(props);
	        DefaultTableModel tmodel3 = (DefaultTableModel)jTable3.getModel();
		    Vector tableDataV = tmodel3.getDataVector();
		    for (int i = 0; i < tmodel3.getColumnCount(); i++) {
		      columnHeader.add(tmodel3.getColumnName(i));
		    }
		    exportData.add(columnHeader);
		    for (int i = 0; i < tableDataV.size(); i++) {
		      exportData.add(tableDataV.get(i));
		    }
		    exportD.setExportData( exportData );
	    }else if(jTabbedPane1.getSelectedIndex()==3){
	        exportD.addExportHeader("Title", "Lacp Status Port GE4");
		    exportD.addDefaultExportHeader(props);
	        DefaultTableModel tmodel4 = (DefaultTableModel)jTable4.getModel();
		    Vector tableDataV = tmodel4.getDataVector();
		    for (int i = 0; i < tmodel4.getColumnCount(); i++) {
		      columnHeader.add(tmodel4.getColumnName(i));
		    }
		    exportData.add(columnHeader);
		    for (int i = 0; i < tableDataV.size(); i++) {
		      exportData.add(tableDataV.get(i));
		    }
		    exportD.setExportData( exportData );
	    }
	    exportD.setVisible(true);
	}

	/**
	 * Lets Enter trigger the button, but only while it is enabled, so Enter cannot start a query
	 * while one is running.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled()) refreshBtn.doClick();
	}

	/**
	 * Same Enter handling for Export, which is disabled while a query runs.
	 */
	void exportBtn_keyReleased(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER && exportBtn.isEnabled()) exportBtn.doClick();
	}
}
