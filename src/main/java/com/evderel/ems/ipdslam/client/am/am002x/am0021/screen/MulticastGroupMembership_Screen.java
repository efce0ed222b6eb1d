/*
 * Shows which line-card ports belong to a multicast group on a device, with the data read over
 * SNMP. customInit reads the device's IGMP mode and fills the right-hand list with groups: group
 * MAC plus VLAN in snooping mode, or the group IPv4 address in proxy mode. Selecting an entry
 * starts a background thread whose run method queries that group's port bitmap and rebuilds the
 * central table, with one row for each ten ports. The mode is kept in sysManageIgmp and decides
 * both which list is loaded and which table query run performs. Refresh, export and
 * configuration-result handling reuse the same thread and table model.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.VLANMembershipTable;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * The panel is also the Runnable for its own query thread, so run() reads the list selection and
 * the sysManageIgmp value that the UI side set earlier.
 */
public class MulticastGroupMembership_Screen extends JPanel implements CustomInterface,Runnable{

	Properties props = null;
	boolean isThreadStop = false;
	/**
	 * Carries the properties given to setProperties; customInit hands this object to the SNMP
	 * helper before any query is made.
	 */
	private ParameterObject po = new ParameterObject();
    private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	/**
	 * Thread created by startQueryThread; it executes this panel's run().
	 */
	private Thread queryThread = null;
	ImageIcon memberIcon = null;
	ImageIcon nonMemberIcon = null;
	/**
	 * IGMP mode read by refreshList. It is -1 when the query fails, 1 leads to snooping, 2 to
	 * proxy and 3 to the "both disabled" message. Any other value loads no list and makes run
	 * query nothing.
	 */
	private int sysManageIgmp;
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	/**
	 * Cells are filled by the methods below with the strings "true", "false", "" or left null.
	 */
	JTable jTable1 = new VLANMembershipTable();
	JButton exportBtn = new JButton();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JScrollPane jScrollPane2 = new JScrollPane();
	JList jList1 = new JList();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white, new Color(148, 145, 140));
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	JScrollPane jScrollPane3 = new JScrollPane();
	JTextPane jTextPane1 = new JTextPane();
	JButton refreshBtn = new JButton();
	
	/**
	Empty constructor
	*/
	public MulticastGroupMembership_Screen(){
		// Used by main. The applet stays null here, and jbInit passes that null to the SNMP
		// helper.
		try{
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * The applet must be stored before jbInit runs, because jbInit builds the SNMP helper from it.
	 */
	public MulticastGroupMembership_Screen(Applet applet){
		this.applet = applet;
		try{
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
		/**
		 * Builds the layout: Refresh and Export at the bottom, the group list with detail fields
		 * and icon labels at the right, and the membership table in the centre. The SNMP helper is
		 * created last.
		 */
		private void jbInit() throws Exception {
			this.setLayout(borderLayout1);
			jPanel1.setLayout(borderLayout2);
			exportBtn.setText("Export");
			// The key adapter lets Enter trigger the button; see exportBtn_keyReleased.
			exportBtn.addKeyListener(
				            new MulticastGroupMembership_Screen_exportBtn_keyAdapter(this));
			exportBtn.addActionListener(
				            new MulticastGroupMembership_Screen_exportBtn_actionAdapter(this));
			jPanel3.setLayout(verticalFlowLayout1);
			jList1.setSelectionForeground( Color.white );
			jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jPanel3.setBorder(border1);
			jPanel3.setPreferredSize(new Dimension(150, 138));
			jScrollPane1.setBorder(null);
			jLabel1.setText("Group IP: ");
			jLabel2.setText("Last Reporter: ");
			jLabel3.setText("Member Count: ");
			jLabel4.setText("Up Time (sec): ");
			jLabel5.setToolTipText("");
			jLabel5.setText("Nonmember");
			jLabel6.setText("Member");
			jTextPane1.setPreferredSize(new Dimension(59, 44));
			jScrollPane2.setMinimumSize(new Dimension(20, 50));
			jScrollPane2.setPreferredSize(new Dimension(136, 200));
			jPanel2.setBorder(border1);
			jPanel1.setBorder(border1);
			refreshBtn.setText("Refresh");
			refreshBtn.addKeyListener(
				new MulticastGroupMembership_Screen_refreshBtn_keyAdapter(this));
			refreshBtn.addActionListener(
				new MulticastGroupMembership_Screen_refreshBtn_actionAdapter(this));
			this.add(jPanel2, BorderLayout.SOUTH);
			jPanel2.add(refreshBtn, null);
			jPanel2.add(exportBtn, null);
			this.add(jPanel3, BorderLayout.EAST);
			jPanel3.add(jLabel1, null);
			jPanel3.add(jScrollPane2, null);
			jScrollPane2.getViewport().add(jList1, null);
			jPanel3.add(jLabel2, null);
			jPanel3.add(jScrollPane3, null);
			jScrollPane3.getViewport().add(jTextPane1, null);
			jPanel3.add(jLabel3, null);
			jPanel3.add(jTextField1, null);
			jPanel3.add(jLabel4, null);
			jPanel3.add(jTextField2, null);
			jPanel3.add(jLabel6, null);
			jPanel3.add(jLabel5, null);
			this.add(jPanel1, BorderLayout.CENTER);
			jPanel1.add(jScrollPane1, BorderLayout.CENTER);
			jScrollPane1.getViewport().add(jTable1, null);
			
			// detail fields are read only
			jTextField1.setEditable(false);
			jTextField2.setEditable(false);
			jTextPane1.setEditable(false);
			//Setting up icons
			if (IPDSLAMConstants.debug) {
				this.memberIcon = new ImageIcon("../webnms/icons/VlanMember.png");
				this.nonMemberIcon = new ImageIcon("../webnms/icons/VlanNonMember.png");
			} else {
				this.memberIcon = new ImageIcon("icons/VlanMember.png");
				this.nonMemberIcon = new ImageIcon("icons/VlanNonMember.png");
			}
			this.jLabel6.setIcon(this.memberIcon);
			this.jLabel5.setIcon(this.nonMemberIcon);
			//set up jtable
			initTableHeader(jTable1);
			this.miniDslamUtil = new SNMPUtil(applet);
			UIUtil.setAllComponentFont(this);
		}
		
		/**
		 * Initialize the table header
		 * @param jTable jtable need to set header
		 */
		void initTableHeader(JTable jTable) {
			// The anonymous model makes every cell read-only.
			jTable.setModel(new DefaultTableModel() {
					public boolean isCellEditable(int index1, int index2) {
					    return false;
					}
				    });
			DefaultTableModel model = (DefaultTableModel)jTable.getModel();
			// There are twelve columns: the slot label, the row's port range, and ten port
			// positions. Column 2 + k is the row's first port plus k, so in row "11--20" column 2
			// is port 11 and column 11 is port 20.
			model.addColumn("Slot");
			model.addColumn("PortList");
			model.addColumn("1");
			model.addColumn("2");
			model.addColumn("3");
			model.addColumn("4");
			model.addColumn("5");
			model.addColumn("6");
			model.addColumn("7");
			model.addColumn("8");
			model.addColumn("9");
			model.addColumn("10");
		}
		
		public void setNormalCursor() {
			setCursor(UIUtil.getNormalCursor());
		}
		
		/**
		 * Export and Refresh are always switched together here.
		 */
		public void setBtnState(boolean btnState) {
			exportBtn.setEnabled(btnState);
			refreshBtn.setEnabled(btnState);
		}
	    /**
	     * Stores the screen properties and passes them to the parameter object.
	     */ 
	    public void setProperties(Properties p) {
		  // props is also read by exportBtn_actionPerformed for the default export header.
		  props = p;
		  po.setParameters(p);
	    }
	    
	    /**
	      * This function is to do all the user defined custom actions. Typically it is an init function.
	     */
	    public void customInit(Applet applet) {
	      // The parameters must reach the SNMP helper before refreshList makes the first query,
	      // which reads the mode and loads the group list.
	      this.miniDslamUtil.setParameterObject(this.po);
	      refreshList();
	      // With a failed mode query or with IGMP disabled, no selection listener is added, so
	      // clicks on the list start nothing. A later Refresh with mode -1 calls this method
	      // again.
	      if (sysManageIgmp == -1||sysManageIgmp == 3) {
	      	return;
	      } else {
		    //refresh table when selection changes
			jList1.addListSelectionListener(new ListSelectionListener() {
			        public void valueChanged(ListSelectionEvent e) {
			          // Intermediate events while the selection is still changing are ignored, so
			          // one click starts one query thread.
			          if (!e.getValueIsAdjusting()) {
			            startQueryThread();
			          }
			        }
			      });
			
			  // Selecting the first entry fires the listener added just above, which starts the
			  // first table query. With an empty list, the table is filled with an all-nonmember
			  // layout instead.
			  if (jList1.getModel().getSize() != 0) {
					jList1.setSelectedIndex(0);
				} else {
				    // There are 71 rows: five for each of 14 line cards (rows 0-69), plus row 70
				    // for NC with two GE ports in columns 2 and 3.
				    String[][] tableData = new String[71][12];
				    //add default data
				    tableData[70][0] = "NC";
				    tableData[70][1] = "GE";
				    tableData[70][2] = "false";
				    tableData[70][3] = "false";
				    tableData[70][4] = "";
					tableData[70][5] = "";
					tableData[70][6] = "";
					tableData[70][7] = "";
					tableData[70][8] = "";
					tableData[70][9] = "";
					tableData[70][10] = "";
					tableData[70][11] = "";
					
				    // The slot name appears only on the first of each card's five rows; the other
				    // four rows keep null in column 0.
				    tableData[0][0] = "LC1";
				    tableData[5][0] = "LC2";
				    tableData[10][0] = "LC3";
				    tableData[15][0] = "LC4";
				    tableData[20][0] = "LC5";
				    tableData[25][0] = "LC6";
				    tableData[30][0] = "LC7";
				    tableData[35][0] = "LC8";
				    tableData[40][0] = "LC9";
				    tableData[45][0] = "LC10";
				    tableData[50][0] = "LC11";
				    tableData[55][0] = "LC12";
					tableData[60][0] = "LC13";
					tableData[65][0] = "LC14";
					
				    // Five rows for each card cover ports 1-48 in groups of ten; the fifth row has
				    // only eight.
				    for (int i = 0;i < 14;i++) {						
						tableData[i * 5 + 0][1] = "01--10";
						tableData[i * 5 + 1][1] = "11--20";
						tableData[i * 5 + 2][1] = "21--30";
						tableData[i * 5 + 3][1] = "31--40";
						tableData[i * 5 + 4][1] = "41--48";
					}
					
					for (int i = 0;i < 70;i++) {				
						for (int j = 2;j < 12;j++) {
							// Columns 10 and 11 are skipped on each card's fifth row (rows 4, 9,
							// ..., 69), where ports 49 and 50 would be, so those cells stay null.
							if ((j == 10 || j == 11) && (i+1) % 5 == 0)
							    continue;
							tableData[i][j] = "false";
						}
					}
					
					// Rows are appended to whatever the model already holds.
					for (int i = 0;i < 71;i++) {				
				    	((DefaultTableModel)jTable1.getModel()).addRow(tableData[i]);		
					}
	
				}
			}	  
	   }    
	    
	    /**
	      * This functions is called oncue the view id closed. on this function all the cleanup operations can be done.
	     */
	      public void destroy() {
			// Sets the stop flag and interrupts the query thread without waiting for it to end.
			stopQueryThread();		    
	      } 
	   
	    /**get the current system manage Igmp*/
		public int getSystemManageIgmp() {
			//get manage igmp version
			Object respose = this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.1.16.3.1.0", SNMPUtil.QUERY_TYPE_MULTI);
			// A null or SnmpNull reply becomes -1, which refreshList treats as a query failure.
			if (null == respose||(respose instanceof SnmpNull)) {
				return -1;
			} else {
				SnmpVar[] sn = (SnmpVar[]) respose;
				// A non-numeric value makes parseInt throw NumberFormatException, which is not
				// caught in this method.
				return Integer.parseInt(sn[0].toString());
			}
		}
		
		/**show IGMP disabled status*/
		public void showIGMPDisabledStatus() {
			// Both buttons stay disabled; only later setBtnState calls from refreshList, run or
			// setResult enable them again.
			refreshBtn.setEnabled(false);
			exportBtn.setEnabled(false);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
			"Both IGMP Snooping and IGMP proxy functions are disabled!",
			"Multicast Channel Status", JOptionPane.DEFAULT_OPTION,
			JOptionPane.WARNING_MESSAGE, null);
			setNormalCursor();
		}
		
		/**show time out status*/
		public void showTimeoutStatus() {
			//query failed show error message
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				// A timeout gets a fixed text. Other failures show the helper's last error string,
				// and no dialog appears when that string is null.
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
				            "Time out. Maybe device is unreachable or SNMP community is read only.",
				            JOptionPane.ERROR_MESSAGE);
			} else {
				if (miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						                miniDslamUtil.getLastErrorString(),
					                JOptionPane.ERROR_MESSAGE);
			}
			// Only Refresh comes back, so the user can retry; with mode -1, Refresh reruns
			// customInit.
			this.refreshBtn.setEnabled(true);
			setNormalCursor();
		}
		
		/*IGMP Snoop MAC address information*/
		public void getIGMPSnoopInfo() {
			try { 	
				// Walks one table column over multiple rows. Each list entry is built from the
				// row's OID index, not from its value.
				Object resObject = this.miniDslamUtil.queryValues(
				    ".1.3.6.1.4.1.3646.1300.7.3.1.4.1.3", null,
								      SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				// On failure a message is shown and the list keeps its previous contents.
				if (null == resObject||(resObject instanceof SnmpNull)) {				
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						            "Time out. Maybe device is unreachable or SNMP community is read only.",
						            JOptionPane.ERROR_MESSAGE);
					} else {
						if (miniDslamUtil.getLastErrorString() != null)
							SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								                miniDslamUtil.getLastErrorString(),
							                JOptionPane.ERROR_MESSAGE);
					}
							return;
				}
				SnmpVarBind[][] sn = (SnmpVarBind[][]) resObject;
				
				MACVLAN[] macVlan = new MACVLAN[sn.length];
				for (int i = 0; i < sn.length; i++) {
					// The column OID has 14 components (positions 0-13), so position 14 is the
					// VLAN and positions 15-20 are the six MAC bytes in decimal. For example,
					// index ...3.100.0.26.43.60.77.94 gives VLAN 100 and MAC 00:1a:2b:3c:4d:5e.
					int[] temp = sn[i][0].getObjectID().toIntArray();
					int[] tempMac = new int[]{temp[15],temp[16],temp[17],temp[18],temp[19],temp[20]};
					macVlan[i] = new MACVLAN(tempMac,temp[14]);
				}
				// The list displays each entry through MACVLAN.toString, and refreshIgmpSnoopTable
				// later casts the selection back to MACVLAN.
				jList1.setListData(macVlan);
			} catch (Exception ex) {
				// Any exception, such as a shorter OID, is only printed, and the list may stay as
				// it was.
				ex.printStackTrace();
			}	
		}
		
		/*Get Igmp proxy information*/
		public void getIGMPProxyInfo() {
			try {
				//get multicast group list
				Object resObject = this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.14.5.1.2", null,
								      SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if (null == resObject||(resObject instanceof SnmpNull)) {						
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						            "Time out. Maybe device is unreachable or SNMP community is read only.",
						            JOptionPane.ERROR_MESSAGE);
					} else {
						if (miniDslamUtil.getLastErrorString() != null)
							SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								                miniDslamUtil.getLastErrorString(),
							                JOptionPane.ERROR_MESSAGE);
					}
							return;
				}
				SnmpVarBind[][] sn = (SnmpVarBind[][]) resObject;
				// Only the first varbind of each row is used, and only for its OID.
				String[] groupList = new String[sn.length];
				for (int i = 0; i < sn.length; i++) {
					int[] temp = sn[i][0].getObjectID().toIntArray();
					groupList[i] = temp[13]+"."+temp[14]+"."+temp[15]+"."+temp[16]; 
				}
				// These dotted strings are appended unchanged to OIDs by refreshIgmpProxyTable, so
				// they must keep exactly this row-index form.
				jList1.setListData(groupList);
			} catch (Exception ex) {
				ex.printStackTrace();
			}	
		}
		
		/**
		 * Proxy mode shows the reporter, member count and uptime fields that refreshIgmpProxyTable
		 * fills.
		 */
		public void igmpProxyUI() {
			this.jLabel1.setText("Group IP:");
			this.jLabel2.setVisible(true);
			this.jLabel3.setVisible(true);
			this.jLabel4.setVisible(true);
			this.jTextPane1.setVisible(true);
			this.jTextField1.setVisible(true);
			this.jTextField2.setVisible(true);
		}
		
		/**
		 * Snooping mode hides the detail fields, because refreshIgmpSnoopTable reads only the port
		 * bitmap.
		 */
		public void igmpSnoopUI() {
			this.jLabel1.setText("Group MAC(VLAN):");
			this.jLabel2.setVisible(false);
			this.jLabel3.setVisible(false);
			this.jLabel4.setVisible(false);
			this.jTextPane1.setVisible(false);
			this.jTextField1.setVisible(false);
			this.jTextField2.setVisible(false);
		}
		
		/*Refresh the data*/
		public void refreshList() {
			// Buttons are disabled and the cursor is busy for the whole query. The -1 and 3 exits
			// restore the cursor through their status methods, but leave Export disabled.
			setBusyCursor();
			setBtnState(false);
			// The mode query runs on the calling thread, not on the query thread.
			this.sysManageIgmp = getSystemManageIgmp();
			System.out.println("Get System Manage Igmp:"+sysManageIgmp);
			if (this.sysManageIgmp == -1) {
				showTimeoutStatus();
				return;
			}
			if(this.sysManageIgmp == 3) {
				showIGMPDisabledStatus();
				return;
			}
			// A mode other than 1 or 2 leaves the list unchanged; only the buttons and cursor are
			// restored.
			if (this.sysManageIgmp == 1) {
				igmpSnoopUI();
				System.out.println("IGMP Snooping");
				getIGMPSnoopInfo();
			} else if (this.sysManageIgmp == 2) {
				igmpProxyUI();
				System.out.println("IGMP Proxy");
				getIGMPProxyInfo();
			}
			setBtnState(true);
			setNormalCursor();
		}
		
		/**
		 * Removes all rows but keeps the twelve columns.
		 */
		public void clearScreen() {
	    	((DefaultTableModel)jTable1.getModel()).setRowCount(0);
	    }
	    
	    /**
	     * Clears the stop flag first so that an earlier stopQueryThread does not abort the new
	     * query. Each call creates and starts a new thread running run().
	     */
	    public void startQueryThread() {
			this.isThreadStop = false;
			this.queryThread = null;
			queryThread = new Thread(this);
			queryThread.start();
	    }
	    
	    /**
	     * The interrupt only wakes the thread. The refresh methods check isThreadStop once, just
	     * before their SNMP query.
	     */
	    public void stopQueryThread() {
			this.isThreadStop = true;
			if (this.queryThread != null) {
				this.queryThread.interrupt();
			}
			this.queryThread = null;
	    }

		/**
		 * Returns the zero-based positions of set bits, reading each byte from its high bit down:
		 * bit j of byte i, with j = 0 for 128, gives i*8+j. For example, bytes {0x40, 0x01} yield
		 * 1 and 15. An empty value gives an empty Vector.
		 */
		public Vector parseAllPort(SnmpVar sv) {
			//collect the indexes of all set bits
			System.out.println("parse ports");
			Vector tempv = new Vector();
			
			int[] cons = new int[] { 128, 64, 32, 16, 8, 4, 2, 1 };
			
			byte[] vByte = sv.toBytes();
			for (int i = 0; i < vByte.length; i++) {
				byte b = vByte[i];
				for (int j = 0; j < cons.length; j++) {
					// bit / cons[j] is 1 exactly when that bit is set. A negative byte still works
					// because the mask keeps a single bit.
					int bit = b & cons[j];
					if (bit / cons[j] == 1) {
						Integer value = new Integer(i * 8 + j);
						System.out.println(value);
						tempv.add(value);
					}
				}
			}
			return tempv;
		}
		
		public void refreshIgmpProxyTable() {
			// The selection's toString is the dotted group IP, used as the row index for all four
			// columns. run calls this only when something is selected.
			String index = this.jList1.getSelectedValue().toString();
			// The order fixes the indices used below: 0 is reporters, 1 is member number, 2 is
			// uptime and 3 is the port list.
			String[] oids = new String[] {
					".1.3.6.1.4.1.3646.1300.7.14.5.1.3."+index,//Reporters
					".1.3.6.1.4.1.3646.1300.7.14.5.1.7."+index,//Member Number
					".1.3.6.1.4.1.3646.1300.7.14.5.1.5."+index,//Uptime
					".1.3.6.1.4.1.3646.1300.7.14.5.1.6."+index//Port List
			};
			try {
				// The stop flag is checked once here; a stop during the query itself does not
				// abort it.
				if(this.isThreadStop) {
					return;
				}
				Object resobjVal = this.miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				if (null == resobjVal||(resobjVal instanceof SnmpNull)) {
					//query failed show error message
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						// On timeout the table stays empty, since run cleared it before calling
						// this method.
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						            "Time out. Maybe device is unreachable or SNMP community is read only.",
						            JOptionPane.ERROR_MESSAGE);
						return;
					}
					// Any other failure shows no message and fills the all-nonmember layout used
					// in customInit, with null in the unused fifth-row cells.
					String[][] tableData = new String[71][12];
					//add default data
				    tableData[70][0] = "NC";
				    tableData[70][1] = "GE";
				    tableData[70][2] = "false";
				    tableData[70][3] = "false";
				    tableData[70][4] = "";
					tableData[70][5] = "";
					tableData[70][6] = "";
					tableData[70][7] = "";
					tableData[70][8] = "";
					tableData[70][9] = "";
					tableData[70][10] = "";
					tableData[70][11] = "";
					
				    tableData[0][0] = "LC1";
				    tableData[5][0] = "LC2";
				    tableData[10][0] = "LC3";
				    tableData[15][0] = "LC4";
				    tableData[20][0] = "LC5";
				    tableData[25][0] = "LC6";
				    tableData[30][0] = "LC7";
				    tableData[35][0] = "LC8";
				    tableData[40][0] = "LC9";
				    tableData[45][0] = "LC10";
				    tableData[50][0] = "LC11";
				    tableData[55][0] = "LC12";
					tableData[60][0] = "LC13";
					tableData[65][0] = "LC14";
					
				    for (int i = 0;i < 14;i++) {						
						tableData[i * 5 + 0][1] = "01--10";
						tableData[i * 5 + 1][1] = "11--20";
						tableData[i * 5 + 2][1] = "21--30";
						tableData[i * 5 + 3][1] = "31--40";
						tableData[i * 5 + 4][1] = "41--48";
					}
					
					for (int i = 0;i < 70;i++) {				
						for (int j = 2;j < 12;j++) {
							if ((j == 10 || j == 11) && (i+1) % 5 == 0)
							    continue;
							tableData[i][j] = "false";
						}
					}
					
					for (int i = 0;i < 71;i++) {				
				    	((DefaultTableModel)jTable1.getModel()).addRow(tableData[i]);		
					}
					return;
				}	
				SnmpVar[] resultVal = (SnmpVar[]) resobjVal;
				
				// Member Number fills the Member Count field and Uptime fills the Up Time field.
				jTextPane1.setText(resultVal[0].toString());
				jTextField1.setText(resultVal[1].toString());
				jTextField2.setText(resultVal[2].toString());
				
			    // Same 71-row layout as in customInit, but here the unused fifth-row cells get ""
			    // rather than null.
			    String[][] tableData = new String[71][12];
			    //add default data
			    tableData[70][0] = "NC";
			    tableData[70][1] = "GE";
			    tableData[70][2] = "false";
			    tableData[70][3] = "false";
			    tableData[70][4] = "";
				tableData[70][5] = "";
				tableData[70][6] = "";
				tableData[70][7] = "";
				tableData[70][8] = "";
				tableData[70][9] = "";
				tableData[70][10] = "";
				tableData[70][11] = "";
				
			    tableData[0][0] = "LC1";
			    tableData[5][0] = "LC2";
			    tableData[10][0] = "LC3";
			    tableData[15][0] = "LC4";
			    tableData[20][0] = "LC5";
			    tableData[25][0] = "LC6";
			    tableData[30][0] = "LC7";
			    tableData[35][0] = "LC8";
			    tableData[40][0] = "LC9";
			    tableData[45][0] = "LC10";
			    tableData[50][0] = "LC11";
			    tableData[55][0] = "LC12";
				tableData[60][0] = "LC13";
				tableData[65][0] = "LC14";
				
			    for (int i = 0;i < 14;i++) {						
					tableData[i * 5 + 0][1] = "01--10";
					tableData[i * 5 + 1][1] = "11--20";
					tableData[i * 5 + 2][1] = "21--30";
					tableData[i * 5 + 3][1] = "31--40";
					tableData[i * 5 + 4][1] = "41--48";
				}
				
				for (int i = 0;i < 70;i++) {				
					for (int j = 0;j < 10;j++) {
						tableData[i][j + 2] = "false";					
					}
				}
				
				// Blanks columns 10 and 11 on rows 4, 9, ..., 69, where ports 49 and 50 would sit.
				for (int i = 0;i < 70;i++) {				
					for (int j = 0;j < 10;j++) {
						if ((i + 1) % 5 == 0 && (j == 8 || j == 9)) {
							tableData[i][j + 2] = "";
						}
					}
				}
				
				// The port list is read as raw bytes: bytes 0-83 hold six bytes (48 bits, one per
				// port) for each of the 14 line cards, and byte 84 holds the two GE ports of the
				// NC row. A value shorter than 85 bytes throws
				// ArrayIndexOutOfBoundsException, which the catch below swallows, so no rows are
				// added at all.
				if (resultVal[3].toString() != null && resultVal[3].toString().length() != 0) {
					// six bytes of the port list per line card, one bit per port
					for (int i = 0;i < 14;i++) {
						// Card i starts at row i*5, column 2 and reads bytes i*6 to i*6+5. Each
						// bit moves one column and wraps to column 2 of the next row after column
						// 11. Bits 40-47 fill columns 2-9 of the fifth row, and col ends at 10
						// without wrapping past that row. For example, card 2 (i=1) with byte 7 =
						// 0x80 marks port 9 at tableData[5][10].
						int row = i * 5;
						int col = 2;
		
						for (int j = i * 6;j < (i * 6 + 6);j++) {
							// toBytes is called again for every byte; & 0xFF turns the signed byte
							// into 0-255.
							int temp = resultVal[3].toBytes()[j] & 0xFF;
							
							// Bits are read from the high bit down, so bit 128 of a card's first
							// byte is port 1.
							if ((temp & 128) / 128 == 1) {
								tableData[row][col] = "true";
							}
							col++;
							if (col == 12) {
								col = 2;
								row++;
							}
							if ((temp & 64) / 64 == 1) {
								tableData[row][col] = "true";
							}
							col++;
							if (col == 12) {
								col = 2;
								row++;
							}
							if ((temp & 32) / 32 == 1) {
								tableData[row][col] = "true";
							}
							col++;
							if (col == 12) {
								col = 2;
								row++;
							}
							if ((temp & 16) / 16 == 1) {
								tableData[row][col] = "true";
							}
							col++;
							if (col == 12) {
								col = 2;
								row++;
							}
							if ((temp & 8) / 8 == 1) {
								tableData[row][col] = "true";
							}
							col++;
							if (col == 12) {
								col = 2;
								row++;
							}
							if ((temp & 4) / 4 == 1) {
								tableData[row][col] = "true";
							}
							col++;
							if (col == 12) {
								col = 2;
								row++;
							}
							if ((temp & 2) / 2 == 1) {
								tableData[row][col] = "true";
							}
							col++;
							if (col == 12) {
								col = 2;
								row++;
							}
							if ((temp & 1) / 1 == 1) {
								tableData[row][col] = "true";
							}
							col++;
							if (col == 12) {
								col = 2;
								row++;
							}
						}
					}
					
					// The two high bits of the last byte mark the NC row's two GE ports, in
					// columns 2 and 3.
					int b = resultVal[3].toBytes()[84] & 0xFF;
					if((b & 128) / 128 == 1) {
						tableData[70][2] = "true";
					}
					if((b & 64) / 64 == 1) {
						tableData[70][3] = "true";
					}
				}
				// Rows are added only here, so the table holds either all 71 rows or none.
				for (int i = 0;i < 71;i++) {				
			    	((DefaultTableModel)jTable1.getModel()).addRow(tableData[i]);		
				}
			} catch (Exception e) {
				// Any exception, including a short port list, is printed and leaves the table
				// empty.
				e.printStackTrace();
			}
		}
		
		public void refreshIgmpSnoopTable() {
			// The cast requires the list to hold MACVLAN entries, which getIGMPSnoopInfo supplies;
			// run calls this only when sysManageIgmp is 1.
			MACVLAN selected = (MACVLAN)this.jList1.getSelectedValue();
			// The index is the VLAN followed by the six MAC bytes in decimal, the order
			// getIGMPSnoopInfo read them. For example, VLAN 100 with MAC 00:1a:2b:3c:4d:5e gives
			// ...3.100.0.26.43.60.77.94.
			String macAddress = selected.toMac(".");
			int vlan = selected.getVLAN();
			String[] oids = new String[] {
					".1.3.6.1.4.1.3646.1300.7.3.1.4.1.3."+vlan+"."+macAddress//Channel Member
			};
			try {
				if(this.isThreadStop) {
					return;
				}
				Object resobjVal = this.miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				if (null == resobjVal||(resobjVal instanceof SnmpNull)) {
					//query failed show error message
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						            "Time out. Maybe device is unreachable or SNMP community is read only.",
						            JOptionPane.ERROR_MESSAGE);
						return;
					}
					// Unlike the proxy table, a non-timeout failure here shows the error string
					// and leaves the table empty.
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
			                miniDslamUtil.getLastErrorString(),
		                JOptionPane.ERROR_MESSAGE);
					return;
				}	
				SnmpVar[] resultVal = (SnmpVar[]) resobjVal;
				
				// Only 70 rows are built here; this mode has no NC row, so the value needs just
				// the 84 card bytes.
				String[][] tableData = new String[70][12];
			    //add default data
				tableData[0][0] = "LC1";
			    tableData[5][0] = "LC2";
			    tableData[10][0] = "LC3";
			    tableData[15][0] = "LC4";
			    tableData[20][0] = "LC5";
			    tableData[25][0] = "LC6";
			    tableData[30][0] = "LC7";
			    tableData[35][0] = "LC8";
			    tableData[40][0] = "LC9";
			    tableData[45][0] = "LC10";
			    tableData[50][0] = "LC11";
			    tableData[55][0] = "LC12";
				tableData[60][0] = "LC13";
				tableData[65][0] = "LC14";
				
			    for (int i = 0;i < 14;i++) {						
					tableData[i * 5 + 0][1] = "01--10";
					tableData[i * 5 + 1][1] = "11--20";
					tableData[i * 5 + 2][1] = "21--30";
					tableData[i * 5 + 3][1] = "31--40";
					tableData[i * 5 + 4][1] = "41--48";
				}
				
				for (int i = 0;i < 70;i++) {				
					for (int j = 0;j < 10;j++) {
						tableData[i][j + 2] = "false";					
					}
				}
				
				for (int i = 0;i < 70;i++) {				
					for (int j = 0;j < 10;j++) {
						if ((i + 1) % 5 == 0 && (j == 8 || j == 9)) {
							tableData[i][j + 2] = "";
						}
					}
				}
				
				for (int i = 0;i < 14;i++) {
					int row = i * 5;
					int col = 2;
	
					for (int j = i * 6;j < (i * 6 + 6);j++) {
						// The bit-to-cell mapping is the same as in refreshIgmpProxyTable. A value
						// shorter than 84 bytes throws, is caught below, and no rows are added.
						int temp = resultVal[0].toBytes()[j] & 0xFF;
						
						if ((temp & 128) / 128 == 1) {
							tableData[row][col] = "true";
						}
						col++;
						if (col == 12) {
							col = 2;
							row++;
						}
						if ((temp & 64) / 64 == 1) {
							tableData[row][col] = "true";
						}
						col++;
						if (col == 12) {
							col = 2;
							row++;
						}
						if ((temp & 32) / 32 == 1) {
							tableData[row][col] = "true";
						}
						col++;
						if (col == 12) {
							col = 2;
							row++;
						}
						if ((temp & 16) / 16 == 1) {
							tableData[row][col] = "true";
						}
						col++;
						if (col == 12) {
							col = 2;
							row++;
						}
						if ((temp & 8) / 8 == 1) {
							tableData[row][col] = "true";
						}
						col++;
						if (col == 12) {
							col = 2;
							row++;
						}
						if ((temp & 4) / 4 == 1) {
							tableData[row][col] = "true";
						}
						col++;
						if (col == 12) {
							col = 2;
							row++;
						}
						if ((temp & 2) / 2 == 1) {
							tableData[row][col] = "true";
						}
						col++;
						if (col == 12) {
							col = 2;
							row++;
						}
						if ((temp & 1) / 1 == 1) {
							tableData[row][col] = "true";
						}
						col++;
						if (col == 12) {
							col = 2;
							row++;
						}
					}
				}
				
				// All rows are added only after decoding finishes.
				for (int i = 0;i < 70;i++) {				
			    	((DefaultTableModel)jTable1.getModel()).addRow(tableData[i]);		
				}
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Runs on the query thread and does nothing when no group is selected. The buttons and
		 * list are disabled during the query, so a new selection cannot start a second query. The
		 * table is cleared, then the query is chosen by sysManageIgmp; with any other mode the
		 * table stays empty.
		 */
		public void run() {
			if (this.jList1.getSelectedIndex() != -1) {
				setBusyCursor();
				this.setBtnState(false);
				this.jList1.setEnabled(false);
				clearScreen();
				
				if (this.sysManageIgmp == 1) {
					refreshIgmpSnoopTable();
				} else if (this.sysManageIgmp == 2) {
					refreshIgmpProxyTable();
				}
				// The refresh methods catch exceptions around their queries, so the controls and
				// cursor are normally restored after a failure too.
				setBtnState(true);
				setNormalCursor();
				this.jList1.setEnabled(true);
			}
		}
	
	    /**
	     * The method is to set the config results.
	     * @param e ConfigResultEvent
	     */
	    public void setResult(ConfigResultEvent e) {
			// Buttons are re-enabled before the result is judged.
			setBtnState(true);
			Vector result = SNMPUtil.getConfigResult(e);
			// A timeout gets the fixed text, other failures show the per-item result, and success
			// re-reads the selected group's table through the query thread.
			if (!SNMPUtil.isConfigSuccess(result)) {
			    if (SNMPUtil.isTimeOut(result)) {
			        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
			                                "Time out. Maybe device is unreachable or SNMP community is read only.",
			                                JOptionPane.ERROR_MESSAGE);
			    } else { 
			       SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
			    }           
			} else {
				startQueryThread();
			}
			setNormalCursor();
	    }    
		
		/**
		 * This function is to set busy cursor.
		 */
		public void setBusyCursor() {
			setCursor(UIUtil.getBusyCursor());
		}
		
		/**
		 * Standalone launcher: builds the panel with the no-argument constructor, shows it in an
		 * 800x600 frame, and hands it to SNMPUtil.initForTest.
		 */
		public static void main(String args[]) {
			JFrame jFrame = new JFrame();
			jFrame.setTitle("Filtering Database Entry List");
			jFrame.setSize(800,600);
			MulticastGroupMembership_Screen p = new MulticastGroupMembership_Screen ();
			jFrame.getContentPane().add(p);
			jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			jFrame.setVisible(true);
			jFrame.show();
			SNMPUtil.initForTest(p);
		}	
		
	    /**
	     * The exported rows are the column names followed by the model's rows, so the header
	     * becomes the first data row. The default header comes from the props stored by
	     * setProperties.
	     */
	    public void exportBtn_actionPerformed(ActionEvent evt) {
	    	ExportDialog expDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
		    expDialog.addExportHeader("Title","Multicast Group Membership");
		    expDialog.addDefaultExportHeader(props);
		    DefaultTableModel tableModel = (DefaultTableModel) this.jTable1.getModel();
		    Vector tableData = tableModel.getDataVector();
		    Vector data = new Vector();
		    Vector header = new Vector();
		    
		    // All twelve column names are exported, including "Slot" and "PortList".
		    for (int i = 0;i < tableModel.getColumnCount();i++) {
		      header.add(tableModel.getColumnName(i));
		    }
		    data.add(0, header);
		    for (int i = 0;i < tableData.size();i++) {
		    	data.add(i + 1, tableData.get(i));
		    	
		    }		
		    expDialog.setExportData(data);
		    expDialog.setVisible(true);	
	    }
		
		/**
		 * With mode -1, the whole setup is retried, re-reading the mode and the group list.
		 * Otherwise only the selected group's table is queried again, and nothing happens if no
		 * group is selected.
		 */
		public void refreshBtn_actionPerformed(ActionEvent e) {
			if (this.sysManageIgmp == -1) {
				customInit(this.applet);
				return;
			}
			startQueryThread();
		}
		
		/**
		 * Enter on the focused button acts as a click, but only while the button is enabled.
		 */
		void refreshBtn_keyReleased(KeyEvent e) {
			if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
				refreshBtn.doClick();
			}
		}
		
		void exportBtn_keyReleased(KeyEvent e) {
			if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
				exportBtn.doClick();
			}
		}
		
	/**
	 * List entry for snooping mode that pairs six MAC bytes with a VLAN. The constructor keeps the
	 * passed array itself.
	 */
	class MACVLAN {
	  int[] mac = new int[6];
	  int vlan;
	  
	  public MACVLAN(int[] mac,int vlan) {
		this.mac = mac;
		this.vlan = vlan;
	  }
	  
	  public void setMAC(int[] mac) {
		this.mac = mac;
	  }
	  
	  public void setVLAN(int vlan) {
		this.vlan = vlan;
	  }
	  
	  public int[] getMAC() {
		return mac;
	  }
	  /**
	   * Pads a one-digit hex string to two digits; for example, 10 becomes "a" and then "0a".
	   */
	  private String fillHexString(String macSegment) {
		  if (macSegment.length() == 1) {
			return "0" + macSegment;
		  }
		  return macSegment;
	  }	
	  
	  /**
	   * Hex form with a chosen separator; for example, {0,26,43,60,77,94} with ":" gives
	   * 00:1a:2b:3c:4d:5e.
	   */
	  public String toHexMac(String identifier) {
		  return fillHexString(Integer.toHexString(mac[0])) + identifier +
		  fillHexString(Integer.toHexString(mac[1])) + identifier +
		  fillHexString(Integer.toHexString(mac[2])) + identifier +
		  fillHexString(Integer.toHexString(mac[3])) + identifier +
		  fillHexString(Integer.toHexString(mac[4])) + identifier +
		  fillHexString(Integer.toHexString(mac[5]));
	  }
	  
	  /**
	   * Decimal form used to build the OID index; for example, {0,26,43,60,77,94} with "." gives
	   * 0.26.43.60.77.94.
	   */
	  public String toMac(String identifier) {
		  return mac[0]+ identifier + mac[1] + identifier + mac[2] +
		  identifier + mac[3] + identifier + mac[4] + identifier + mac[5];
	  }
	  
	  public int getVLAN() {
		return this.vlan;
	  }
	  
	  /**
	   * Text shown in the list, for example "00:1a:2b:3c:4d:5e ( 100 )".
	   */
	  public String toString() {
	  	  return toHexMac(":")+" ( "+vlan+" )";
	  }
	  
	}
}
