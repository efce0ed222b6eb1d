/*
 * Shows an access control list for one slot and either one port or all ports, filled by an SNMP
 * multi-row query that runs on a background thread. setProperties must come before customInit,
 * which builds the SNMP helper and the shared dialog, selects the slot and port, wires the combo
 * listeners and starts the first query. Each run disables the controls, clears the table, reads
 * two columns, decodes each row's OID index into slot-port, VPI, VCI and MAC, then re-enables the
 * controls. Add, Modify and double-click open an ACL editor in aclDlg, and cancelling it
 * re-queries. setResult also re-queries after a successful configuration.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class ACL_Screen extends JPanel implements CustomInterface, Runnable,
		ConfigResultListener {

	/**
	 * 1-based slot and port read from the properties in customInit; they are used only to choose
	 * the initial combo selections.
	 */
	private int cardIndex;
	private int portIndex;
	
	Properties props = null;
	private ParameterObject po = new ParameterObject();
	/**
	 * Set by stopQueryThread and cleared by startQueryThread; run reads it once, after the tagged
	 * check, and returns before the SNMP query if it is set.
	 */
	boolean isThreadStop = false;
	
	/**
	 * Static, so it is shared by every instance; each run overwrites it and uses it to show or
	 * hide the VLAN ID column.
	 */
	private static boolean tagged = false;
	
	private Applet applet = null;
	
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * Held for the whole of run, so two query threads never clear and fill the table at the same
	 * time.
	 */
	private final Object queryLock = new Object();
	
	/**
	 * One dialog reused by Add, Modify and double-click; each of them empties its content pane
	 * before adding a new ACL editor.
	 */
	JDialog aclDlg = null;
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 =
			BorderFactory.
			createEtchedBorder(EtchedBorder.RAISED, Color.white,new Color(148, 145, 140));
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

	public ACL_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public ACL_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border1);
		jPanel1.setLayout(borderLayout2);
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new ACL_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new ACL_Screen_exportBtn_actionAdapter(this));
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new ACL_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new ACL_Screen_modifyBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new ACL_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new ACL_Screen_refreshBtn_actionAdapter(this));
		jTable1.addFocusListener(new ACL_Screen_jTable1_focusAdapter(this));
		jTable1.addMouseListener(new ACL_Screen_jTable1_mouseAdapter(this));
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
		// Combo index i-1 holds slot i, and run, addBtn_actionPerformed and customInit all convert
		// between the two by adding or subtracting 1.
		for (int i = 1; i <= 4; i++) {
			jComboBox2.addItem(new Card(i));
		}
		// Index 0 is "<All>", so index n from 1 to 48 is port n; run passes the selected index
		// straight through as the port number.
		jComboBox3.addItem("<All>");
		for (int i = 1; i < 49; i++) {
			jComboBox3.addItem(new Port(i));
		}
		
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new ACL_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new ACL_Screen_commitBtn_actionAdapter(this));
		addBtn.setText("Add");
		addBtn.addKeyListener(new ACL_Screen_addBtn_keyAdapter(this));
		addBtn.addActionListener(new ACL_Screen_addBtn_actionAdapter(this));
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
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

	public void setBusyCursor() {

		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {

		this.setCursor(UIUtil.getNormalCursor());
	}
	
	/**
	 * true is enabled
	 */
	public void setBtnState(boolean bool) {

		// Add is not touched here; its enabled state follows the port combo, so the Add state set
		// in customInit survives a query.
		refreshBtn.setEnabled(bool);
		modifyBtn.setEnabled(bool);
		exportBtn.setEnabled(bool);
		commitBtn.setEnabled(bool);
	}

	void initTable(MultiColorTable table) {

		// Every cell is read-only; changes go only through the ACL editor dialog.
		table.setModel(new DefaultTableModel() {

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}

		});

		DefaultTableModel model = (DefaultTableModel) table.getModel();
		// Column order is fixed here: run fills data[i][0..6] by position, the Modify and
		// double-click paths read columns 1, 2, 3 and 5 by position, and run hides column 6 by
		// index.
		model.addColumn("No.");
		model.addColumn("Slot-Port");
		model.addColumn("VPI");
		model.addColumn("VCI");
		model.addColumn("Control State");
		model.addColumn("Source MAC address");
		model.addColumn("VLAN ID");

		jTable1.getColumn("No.").setMaxWidth(60);
		jTable1.getColumn("No.").setPreferredWidth(60);
		jTable1.getColumn("Slot-Port").setMaxWidth(100);
		jTable1.getColumn("Slot-Port").setPreferredWidth(100);
		jTable1.getColumn("VPI").setMaxWidth(60);
		jTable1.getColumn("VPI").setPreferredWidth(60);
		jTable1.getColumn("VCI").setMaxWidth(60);
		jTable1.getColumn("VCI").setPreferredWidth(60);

	}

	public void clearScreen() {

		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	/**
	 * Must be called before customInit, which reads cardIndex and portIndex from props and hands
	 * the same parameter object to the SNMP helper.
	 */
	public void setProperties(Properties props) {

		this.props = props;
		po.setParameters(props);
	}

	public void customInit(Applet applet) {

		addBtn.setVisible(false);
		
		miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setConfigResultListener(this);
        
        jComboBox1.setVisible(false);
        jLabel1.setVisible(false);
        
		miniDslamUtil.setParameterObject(po);
		
		aclDlg = new JDialog(UIUtil.getFrame(this));
		
		// parseInt throws if either property is missing or not numeric, and customInit then stops
		// before any listener is added.
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
	    portIndex = Integer.parseInt(props.getProperty("portIndex"));
	    
	    // Out-of-range values fall back to slot 1 and to "<All>" for the port.
	    if (cardIndex >= 1 && cardIndex <= 4) {
			
			jComboBox2.setSelectedIndex(cardIndex - 1);
		} else {
			
			jComboBox2.setSelectedIndex(0);
		}
	
		if (portIndex >= 1 && portIndex <= 48) {
			
			// portIndex maps directly to the combo index because index 0 is "<All>"; e.g.
			// portIndex 5 selects Port(5).
			jComboBox3.setSelectedIndex(portIndex);
		} else {
			
			jComboBox3.setSelectedIndex(0);
		}
		
		// Add needs a single port, so it is disabled while "<All>" is chosen.
		if (jComboBox3.getSelectedIndex() == 0) {
			
			addBtn.setEnabled(false);
		} else {
			
			addBtn.setEnabled(true);
		}

		// The listeners are attached only after the initial selections, so those selections start
		// no query; the explicit call at the end starts the first one.
		jComboBox2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				startQueryThread();
			}

		});

		jComboBox3.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				if (jComboBox3.getSelectedIndex() == 0) {
					
					addBtn.setEnabled(false);
				} else {
					
					addBtn.setEnabled(true);
				}
					
				startQueryThread();
			}

		});

		startQueryThread();
	}

	/**
	 * miniDslamUtil is created in customInit, so customInit must have run before destroy.
	 */
	public void destroy() {

		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	public void run() {
		synchronized (queryLock) {
			
				this.setBusyCursor();
				this.setBtnState(false);
				this.jComboBox2.setEnabled(false);
				this.jComboBox3.setEnabled(false);
				this.clearScreen();
			
				boolean hasBreak = false;
			
				String ifIndex = null;
			
				// The shelf is fixed at "1"; the slot is the combo index + 1 and the port is the
				// combo index, so "<All>" passes port "0".
				ifIndex = IfIndex.SSPtoIfIndex("1", Integer.toString(jComboBox2.getSelectedIndex() + 1),
						Integer.toString(jComboBox3.getSelectedIndex()));

				String[] queryIDs = new String[2];
			
				// For one port the ifIndex is appended to both column OIDs, narrowing the query to
				// that port's rows; with "<All>" the bare column OIDs cover every row. Column .3
				// supplies the control state and .2 the VLAN ID, as used below.
				if (jComboBox3.getSelectedIndex() != 0) {
				
					queryIDs[0] = new String(".1.3.6.1.4.1.3646.1300.100.1.9.4.1.3." + ifIndex);
					queryIDs[1] = new String(".1.3.6.1.4.1.3646.1300.100.1.9.4.1.2." + ifIndex);
				
				} else {

					queryIDs[0] = new String(".1.3.6.1.4.1.3646.1300.100.1.9.4.1.3");
					queryIDs[1] = new String(".1.3.6.1.4.1.3646.1300.100.1.9.4.1.2");
				}
			
				try {
				
					// The VLAN ID column is only collapsed to zero width when untagged, not
					// removed, so it stays in the model and in exports.
					tagged = TaggedCheck.isTagged(miniDslamUtil, 12);
		
					if (!tagged) {
		
						jTable1.getColumnModel().getColumn(6).setMinWidth(0);
						jTable1.getColumnModel().getColumn(6).setMaxWidth(0);
						jTable1.getColumnModel().getColumn(6).setPreferredWidth(0);
					} else {
		
						jTable1.getColumnModel().getColumn(6).setMinWidth(0);
						jTable1.getColumnModel().getColumn(6).setMaxWidth(500);
						jTable1.getColumnModel().getColumn(6).setPreferredWidth(100);
					}
				
					// The flag is checked only here; a stop request that arrives after this point
					// does not cut the fill short.
					if(isThreadStop){
					
						return;
					}

					Object packetObject = miniDslamUtil.queryValues(queryIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

					// On a failure with an error string, this returns with only Refresh and the combos
					// re-enabled; with no error string it falls through with hasBreak
					// set, and the cast below yields null so no rows are added.
					if ((packetObject == null) || (packetObject instanceof SnmpNull)) {

						// A timeout gets a fixed message; otherwise the helper's error string is
						// shown if there is one.
						if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) { 
						
						    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
	                                "Time out. Maybe device is unreachable or SNMP community is read only.",
	                                0);
						} else if (miniDslamUtil.getLastErrorString() != null){ 
						
						    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
	                                miniDslamUtil.getLastErrorString(),
	                                0);
						}
					
						refreshBtn.setEnabled(true);
						this.jComboBox2.setEnabled(true);
						this.jComboBox3.setEnabled(true);
						setNormalCursor();
						if (miniDslamUtil.getLastErrorString() != null) {
						
							return;
						}
						hasBreak = true;
					}

					SnmpVarBind[][] varbinds = null;
					varbinds = (SnmpVarBind[][]) packetObject;
					String[][] data = null;
				
					if (varbinds != null && varbinds.length > 0) {

						data = new String[varbinds.length][jTable1.getColumnCount()];
						for (int i = 0; i < data.length; i++) {
                         
							// Counts only the rows added so far, so rows skipped by the slot
							// filter below leave no gaps in the numbering.
							data[i][0] = String.valueOf(jTable1.getRowCount() + 1);		//No.
						
							// The column OID has 14 components (indices 0 to 13), so the row index
							// starts at 14: position 14 is the ifIndex, 15 the VPI, 16 the VCI and
							// 17 to 22 the six MAC bytes.
							int[] aclObjID = varbinds[i][0].getObjectID().toIntArray();
						
							// substring(2) drops the first two characters, the shelf part, which
							// the Modify path restores by prefixing "1-".
							data[i][1] = IfIndex.IfIndextoS_S_P("" + aclObjID[14]).substring(2);		//Slot-Port
						
							data[i][2] = "" + aclObjID[15];		//VPI
						
							data[i][3] = "" + aclObjID[16];		//VCI
						
							// The variable value 5 shows as permit and 4 as deny; any other value
							// leaves the cell null.
							if (varbinds[i][0].getVariable().toString().equals("5")) {
							 
								data[i][4] = "permit";		//Control State
							} else if (varbinds[i][0].getVariable().toString().equals("4")) {
							 
								data[i][4] = "deny";		//Control State
							}
							
							String[] macStr = new String[6];		//Source MAC address
						
							// Each MAC byte becomes two-digit lowercase hex; e.g. 10 gives "a",
							// which is padded to "0a".
							for(int j = 0; j < 6; j++){
							 
								macStr[j] = Integer.toHexString(aclObjID[17 + j]);
								if(macStr[j].length() == 1){
								 
									macStr[j] = "0" + macStr[j];
								}							
							}
						
							data[i][5] = macStr[0] + ":" + macStr[1] + ":" + macStr[2] + ":"
					                     + macStr[3] + ":" + macStr[4] + ":" + macStr[5];
						
							data[i][6] = varbinds[i][1].getVariable().toString();		//VLAN ID
						
						
							// A row is kept only if the decimal text of its ifIndex starts with
							// the selected slot number. This filters the "<All>" query, which
							// returns rows for every slot.
							if(data != null && String.valueOf(aclObjID[14]).startsWith("" + (jComboBox2.getSelectedIndex() + 1))){
							 
								((DefaultTableModel) jTable1.getModel()).addRow(data[i]);
							}
						}
					}				
				
				} catch (Exception e) {
				
					// A cast or index failure on an unexpected row ends the loop here but still
					// reaches the re-enable steps below, so the screen stays usable.
					e.printStackTrace();
				}
				
				if (hasBreak) {
				
					refreshBtn.setEnabled(true);
					exportBtn.setEnabled(true);
					commitBtn.setEnabled(true);
				} else {
				
					refreshBtn.setEnabled(true);
					exportBtn.setEnabled(true);
					commitBtn.setEnabled(true);
				}
				// Modify is not re-enabled here; it stays off until the table regains focus with a
				// row selected.
				refreshBtn.requestFocus();
				this.jComboBox2.setEnabled(true);
				this.jComboBox3.setEnabled(true);
				setNormalCursor();
		}
	}

	/**
	 * Called through the listener registered in customInit. The buttons are re-enabled first; a
	 * timeout and other failures get different messages, and only a success starts a fresh query
	 * so the table shows the device's new state.
	 */
	public void setResult(ConfigResultEvent cre) {

		setBtnState(true);
		Vector resultVec = SNMPUtil.getConfigResult(cre);
		if (!SNMPUtil.isConfigSuccess(resultVec)) {
			
			if (SNMPUtil.isTimeOut(resultVec)) {
				
			    SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
			} else {
				
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultVec);
			}
		} else {
				
			startQueryThread();
		}
		setNormalCursor();
	}
	
	/**
	 * Nothing here stops an earlier thread; run holds queryLock, not the panel's own lock
	 * (which Swing takes too), so a new query waits for the previous one before it clears and
	 * fills the table.
	 */
	public void startQueryThread() {
		
			isThreadStop = false;
			// Only the newest thread is referenced, so a later stopQueryThread can interrupt only
			// that one.
			queryThread = null;
			queryThread = new Thread(this);
			queryThread.start();
	}
	
	public void stopQueryThread() {
		
			// run reads this flag only once, before its query starts.
			isThreadStop = true;
			if(queryThread != null){
				
				queryThread.interrupt();
			}
			queryThread = null;
	}
	
	/**
	 * Standalone harness: it calls neither setProperties nor customInit itself and hands the panel
	 * to SNMPUtil.initForTest.
	 */
	public static void main(String[] args) {
		
			javax.swing.JFrame jf = new javax.swing.JFrame();
			jf.setTitle("Access Control List");
			jf.setSize(400, 360);
			ACL_Screen stp = new ACL_Screen();
			jf.getContentPane().add(stp);
			jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			jf.setVisible(true);
			jf.show();
			SNMPUtil.initForTest(stp);
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {

		this.startQueryThread();
	}

	public void jTable1_focusGained(FocusEvent e) {
		
		// Enables Modify only when a row is selected. Focus loss disables it only when nothing is
		// selected, so clicking Modify after selecting a row still works.
		if (jTable1.getSelectedRow() != -1) {

			modifyBtn.setEnabled(true);
		}
	}

	public void jTable1_focusLost(FocusEvent e) {
		
		if (jTable1.getSelectedRow() == -1) {
				
			modifyBtn.setEnabled(false);
		}
	}

	public void modifyBtn_actionPerformed(ActionEvent e) {
		// Builds the ACL index by putting "1-" back in front of the Slot-Port text, then passes
		// the VPI and VCI from columns 2 and 3. It relies on a selected row, because getValueAt is
		// called with the selected index.
		aclDlg.getContentPane().removeAll();
		
		String PVClonoid = "";
		String VLANIndex = "";
		
		final int index = jTable1.getSelectedRow();
		
		String aclIndex = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(index, 1).toString());
		
		String vpiStr = jTable1.getValueAt(index, 2).toString();
		String vciStr = jTable1.getValueAt(index, 3).toString();
		String macStr = jTable1.getValueAt(index, 5).toString();
		
		// The editor gets its own child dialog owned by aclDlg's window; cancel hides aclDlg,
		// destroys the editor and re-queries so the table reflects any change.
		final ACL acl = new ACL(aclIndex, vpiStr, vciStr, new JDialog((JDialog)UIUtil.getWindow(aclDlg)));
		acl.cancelBtn.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
					
				aclDlg.setVisible(false);
				acl.destroy();
				startQueryThread();
			}
			
		});
		
		acl.setProperties(this.props);
		acl.customInit(null);
		aclDlg.getContentPane().add(acl);
		aclDlg.pack();
		aclDlg.setTitle("Access Control List");
		UIUtil.centerWindow(aclDlg);
		aclDlg.setVisible(true);
	}

	public void jTable1_mouseClicked(MouseEvent e) {
		
		// A double-click opens the same editor as Modify for the selected row; cancel there hides
		// the dialog and re-queries.
		if(e.getClickCount() >= 2){
			 
			aclDlg.getContentPane().removeAll();
			
			String PVClonoid = "";
			String VLANIndex = "";
			
			final int index = jTable1.getSelectedRow();
			
			String aclIndex = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(index, 1).toString());
			
			String vpiStr = jTable1.getValueAt(index, 2).toString();
			String vciStr = jTable1.getValueAt(index, 3).toString();
			String macStr = jTable1.getValueAt(index, 5).toString();
			
			final ACL acl = new ACL(aclIndex, vpiStr, vciStr, new JDialog((JDialog)UIUtil.getWindow(aclDlg)));
			acl.cancelBtn.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e) {
						
					aclDlg.setVisible(false);
					startQueryThread();
				}
				
			});
			
			acl.setProperties(this.props);
			acl.customInit(null);
			aclDlg.getContentPane().add(acl);
			aclDlg.pack();
			aclDlg.setTitle("Access Control List");
			UIUtil.centerWindow(aclDlg);
			aclDlg.setVisible(true);
		}
	}

	public void exportBtn_actionPerformed(ActionEvent e) {
		
		// The export data is a vector whose first element is the column names, followed by the
		// model's row vectors in table order, hidden VLAN column included.
		ExportDialog expDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
		expDlg.addExportHeader("Title", "Access Control List");
		expDlg.addDefaultExportHeader(props);
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		java.util.Vector data = model.getDataVector();
		java.util.Vector vct = new java.util.Vector();
		java.util.Vector colName = new java.util.Vector();
		for (int i = 0; i < model.getColumnCount(); i++) {
			colName.add(model.getColumnName(i));
		}
		vct.add(0, colName);
		for (int i = 0; i < data.size(); i++) {
			vct.add(i + 1, data.get(i));
		}
		expDlg.setExportData(vct);	
		expDlg.setVisible(true);
	}

	public void commitBtn_actionPerformed(ActionEvent e) {
		
		// The commit dialog gets the same parameter object as the queries; commit runs before
		// destroy, both on the event thread.
		CommitDialog cmtDlg = new CommitDialog(UIUtil.getFrame(this), applet);		
		cmtDlg.setParameterObject(this.po);
		cmtDlg.commit();
		cmtDlg.destroy();
	}

	public void addBtn_actionPerformed(ActionEvent e) {
		
		// Reachable only when a single port is selected. It queries two columns of another table
		// under the port's ifIndex and passes the first row's values to the editor; with no result
		// it shows a warning and opens no editor. If the query throws, the editor still opens with
		// empty strings.
		aclDlg.getContentPane().removeAll();
		
		String PVClonoid = "";
		String VLANIndex = "";
		
		String aclIndex = IfIndex.SSPtoIfIndex("1", "" + (jComboBox2.getSelectedIndex() + 1),
				"" + jComboBox3.getSelectedIndex());
		
		String[] queryIDs = new String[2];
		
		queryIDs[0] = new String(".1.3.6.1.4.1.3646.1300.100.11.1.1.1." + aclIndex);
		queryIDs[1] = new String(".1.3.6.1.4.1.3646.1300.100.11.1.1.2." + aclIndex);
		
		try {
			Object packetObject = miniDslamUtil.queryValues(queryIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if ((packetObject == null) || (packetObject instanceof SnmpNull)) {
                 JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "This port hasn't PVC!", "ACL", 
                 		JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
				return;
			}

			SnmpVarBind[][] varbinds = null;
			varbinds = (SnmpVarBind[][]) packetObject;
			
			PVClonoid = varbinds[0][0].getVariable().toString();		//VPI
			VLANIndex = varbinds[0][1].getVariable().toString();		//VCI
		} catch (Exception e3) {
			 
			e3.printStackTrace();
		}
		
		final ACL acl = new ACL(aclIndex, PVClonoid, VLANIndex, new JDialog((JDialog)UIUtil.getWindow(aclDlg)));
		acl.cancelBtn.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
					
				aclDlg.setVisible(false);
				startQueryThread();
			}
			
		});
		
		acl.setProperties(this.props);
		acl.customInit(applet);
		aclDlg.getContentPane().add(acl);
		aclDlg.pack();
		aclDlg.setTitle("Access Control List");
		UIUtil.centerWindow(aclDlg);
		aclDlg.setVisible(true);
	}

	void refreshBtn_keyReleased(KeyEvent e) {

		// Only a release of Enter counts, and it clicks the button only when it is enabled; the
		// other key handlers below do the same for their buttons.
		if (e.getKeyCode() != KeyEvent.VK_ENTER) {

			return;
		} else if (refreshBtn.isEnabled()) {

			refreshBtn.doClick();
		}
	}

	void addBtn_keyReleased(KeyEvent e) {

		if (e.getKeyCode() != KeyEvent.VK_ENTER) {

			return;
		} else if (addBtn.isEnabled()) {

			addBtn.doClick();
		}
	}

	void modifyBtn_keyReleased(KeyEvent e) {

		if (e.getKeyCode() != KeyEvent.VK_ENTER) {

			return;
		} else if (modifyBtn.isEnabled()) {

			modifyBtn.doClick();
		}
	}

	void commitBtn_keyReleased(KeyEvent e) {

		if (e.getKeyCode() != KeyEvent.VK_ENTER) {

			return;
		} else if (commitBtn.isEnabled()) {

			commitBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {

		if (e.getKeyCode() != KeyEvent.VK_ENTER) {

			return;
		} else if (exportBtn.isEnabled()) {

			exportBtn.doClick();
		}
	}
}
