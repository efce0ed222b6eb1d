/*
 * Shows and sets the DSL profile of each of 48 line ports on one device over SNMP. customInit
 * starts queryAll, which asks for the same 34 OIDs per port, and QueryAdapter turns each port's
 * reply into an AMAProfileTemplate cached in portProfiles. Each port's grid cell, in a 5x10 table
 * at row p/10 and column p%10, shows the name of the stored profile that matches. Submit
 * configures the chosen port range one port at a time: cfgDevice sends a grouped SNMP set for one
 * port, and setResult, called back with its outcome, records it and starts the next. Profiles come
 * from user storage, which is seeded with a "default" profile when it is empty.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.DeviceProfileTableModel;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.PortProfileScreen;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Acts as the panel, the parameter source for its SNMP helpers, and the listener for configuration
 * results. Query results arrive through the inner QueryAdapter instead.
 */
public class DeviceProfileConfigurationScreen extends JPanel
	implements CustomInterface, PropertyChangeListener, ParameterChangeListener, ConfigResultListener{
	private boolean isDebug = false;
	private boolean registered = false;
	/**
	 * Parameter source checked first by getParameter. destroy sets it to null, and
	 * setParameterObject replaces it.
	 */
	private ParameterObject po = new ParameterObject();
	private SNMPUtil snmpUtil = null;
	private AskeyDataQuery query = null;
	private Applet applet = null;

	private Vector profiles = null;
	/**
	 * Last profile read from or written to each port, indexed by linePort - 1. An entry stays null
	 * until that port has been queried or configured. cfgDevice compares against it, and the port
	 * detail screens receive the whole array.
	 */
	private AMAProfileTemplate[] portProfiles = new AMAProfileTemplate[48];
	/**
	 * Static, so every instance of this screen shares the storage handle that the latest
	 * parameterInit set.
	 */
	private static UserStorageAPI userDbApi = null;
	private String tableName = "AMAProfileTemplate";
	/**
	 * beginIndex, endIndex and cfgCount hold the state of one submit run. beginIndex moves forward
	 * as ports are skipped or configured, until it passes endIndex.
	 */
	private int beginIndex = -1;
	private int endIndex = -1;
	private int cfgCount = -1;
	/**
	 * Name and template of the profile being written, taken from profileCbx when Submit is
	 * pressed. They are read again for every port until the run ends.
	 */
	private String cfgProfileName = "";
	private AMAProfileTemplate cfgProfile = null;
	private Vector cfgOids = null;
	private Vector cfgValues = null;


	/**
	 * Passed to AMAIndexUtil to turn a line port number into table indexes. customInit overwrites
	 * it from the DEVICE_TYPE parameter, so this initial value only applies before that call.
	 */
	private int deviceType = 3;

	/**
	 * Reused buffers that getConfigOIDAndValue clears and refills on every call. The vectors it
	 * returns are these same objects, so each call replaces what the previous call produced.
	 */
	private Vector group2Oids = new Vector();
	private Vector group2Values = new Vector();
	private Vector group3Oids = new Vector();
	private Vector group3Values = new Vector();
	private Vector group4Oids = new Vector();
	private Vector group4Values = new Vector();
	private Vector group5Oids = new Vector();
	private Vector group5Values = new Vector();

	/**
	 * Choice lists whose positions addDefaultProfile uses to pick the default profile's settings.
	 */
	String [] lineTypeOption = {"fastOnly", "interleavedOnly" };
	String [] psdMaskTypeOption = {"adsl",
		                       "hsadslM1",
		                       "hsadslM2",
		                       "msk2Rfi",
		                       "flatMskRfi",
		                       "cabMsk2Rfi",
		                       "coMsk2Rfi0",
		                       "adsl2NonovlpM1",
		                       "adsl2NonovlpM2",
		                       "adsl2NonovlpFlat" };
	String [] atucConfRateModeOption = {"fixed", "adaptAtStartup", "adaptAtRuntime" };
	String [] dmtTrellisOption = {"on", "off"};

        /**
         * standardOption and standerdValue are parallel arrays: the number at position i is
         * compared with ProfileConstants.getStandardValue results for the name at position i. For
         * example, "adsl2Plus" pairs with 27.
         */
        private String [] standardOption = {"adsl", "adsl2", "adsl2Plus", "readsl2","adsl2Auto","adsl2PlusAuto"};

        private int [] standerdValue = {4, 26, 27, 28, 29, 30};
        /**
         * dmtConfModeOption and dmtConfModeValue are parallel in the same way, so "fdmMode" pairs
         * with 2.
         */
        private String [] dmtConfModeOption = {"ecMode", "fdmMode"};

        private int [] dmtConfModeValue = {1,2};

	/**
	 * Per-port OID prefixes, each ending in a dot so that the port's profile index can be
	 * appended. This order is a contract: queryAll asks in this order, setQueryResultSet reads
	 * vars by position in this order, and getCfgValues builds values in the same sequence.
	 * Inserting or moving an entry means changing all three.
	 */
	String [] oidList = {".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12.", //0 modemstandard
	                     ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3.", //1 linetype
	                     ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.32.", //2 psdmasktype
		             ".1.3.6.1.2.1.10.94.1.1.14.1.2.", //3 ratemode
		             ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33.", //4 dmtcfgmode
		             ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.38.", //5 dmttrellisop
		             ".1.3.6.1.2.1.10.94.1.1.14.1.4.", //6 atuctargetmargin
		             ".1.3.6.1.2.1.10.94.1.1.14.1.5.", //7 atucmaxmargin
		             ".1.3.6.1.2.1.10.94.1.1.14.1.6.", //8 atucminmargin
		             ".1.3.6.1.2.1.10.94.1.1.14.1.7.", //9 atucdownmargin
		             ".1.3.6.1.2.1.10.94.1.1.14.1.8.", //10 atucupmargin
		             ".1.3.6.1.2.1.10.94.1.1.14.1.9.", //11 atucuptime
		             ".1.3.6.1.2.1.10.94.1.1.14.1.10.", //12 atucdowntime
		             ".1.3.6.1.2.1.10.94.1.1.14.1.11.", //13 atucminrate
		             ".1.3.6.1.2.1.10.94.1.1.14.1.13.", //14 atucmaxrate
		             ".1.3.6.1.2.1.10.94.1.1.14.1.15.", //15 atucmaxdelay
		             ".1.3.6.1.2.1.10.94.1.1.14.1.18.", //16 aturtargetmargin
		             ".1.3.6.1.2.1.10.94.1.1.14.1.19.", //17 aturmaxmargin
		             ".1.3.6.1.2.1.10.94.1.1.14.1.20.", //18 aturminmargin
		             ".1.3.6.1.2.1.10.94.1.1.14.1.21.", //19 aturdownmargin
		             ".1.3.6.1.2.1.10.94.1.1.14.1.22.", //20 aturupmargin
		             ".1.3.6.1.2.1.10.94.1.1.14.1.23.", //21 aturuptime
		             ".1.3.6.1.2.1.10.94.1.1.14.1.24.", //22 aturdowntime
		             ".1.3.6.1.2.1.10.94.1.1.14.1.25.", //23 aturminrate
		             ".1.3.6.1.2.1.10.94.1.1.14.1.27.", //24 aturmaxrate
		             ".1.3.6.1.2.1.10.94.1.1.14.1.29.", //25 aturmaxdelay
		             ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.41.", //26 pmstate
		             ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.42.", //27 l0time
		             ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.43.", //28 l2time
		             ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.44.", //29 adsl2l2atpr
		             ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.45.", //30 adsl2l2minrate
		             ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.53.", //31 adsl2l2exitthresholdrate
		             ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.52.", //32 adsl2l2entrythresholdrate
		             ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.54."  //33 adsl2l2entryrateminimumtime
	                     };

	/**
	 * Column labels give the ones digit of a port number, and the row labels in listModel give the
	 * tens digit. The row "2" and column "3" therefore mark port 23.
	 */
	String [] columnName = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
	
	/**
	 * Row header entries, one per table row. Their count (5) also sets the model's row count.
	 */
	ListModel listModel = new AbstractListModel() {
        	String[] columnNames = {"   0   ","   1   ","   2   ",
        			       "   3   ","   4   " };
        	public int getSize() { return columnNames.length; }
        	public Object getElementAt(int index) { return columnNames[index]; }
        };

        DeviceProfileTableModel tableModel = new DeviceProfileTableModel(columnName, listModel.getSize());

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	XYLayout xYLayout1 = new XYLayout();
	JComboBox profileCbx = new JComboBox();
	JButton detailsBtn = new JButton();
	JLabel jLabel2 = new JLabel();
	JComboBox beginCbx = new JComboBox();
	JLabel jLabel3 = new JLabel();
	JComboBox endCbx = new JComboBox();
	JButton submitBtn = new JButton();
	XYLayout xYLayout2 = new XYLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	/**
	 * Orientation 0 is horizontal, with a maximum of 480. That is 48 ports times 10, so a full
	 * refresh ends with port 48 setting the value to 480.
	 */
	JProgressBar jProgressBar1 = new JProgressBar(0, 10, 480);
	JButton refreshBtn = new JButton();
	JButton portDetailsBtn = new JButton();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));

        JTable jTable1 = new JTable(tableModel);
        JScrollPane jScrollPane1 = new JScrollPane();        


	/**
	 * Both constructors build the UI through jbInit. An exception is only printed, which can leave
	 * a partly built panel.
	 */
	public DeviceProfileConfigurationScreen() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	
	public DeviceProfileConfigurationScreen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Lays out the table area with the progress bar and port buttons, and the bottom bar with the
	 * profile and port-range controls. It then runs screenInit and parameterInit. parameterInit
	 * must come after screenInit, because screenInit disables every button and parameterInit may
	 * enable Details again.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jLabel1.setText("Profile: ");
		jPanel2.setLayout(gridBagLayout1);

		jLabel2.setText("From: ");
		jLabel3.setText("To: ");
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new DeviceProfileConfigurationScreen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new DeviceProfileConfigurationScreen_submitBtn_actionAdapter(this));
		jPanel1.setLayout(borderLayout2);
		jPanel4.setLayout(gridBagLayout2);
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new DeviceProfileConfigurationScreen_refreshBtn_keyAdapter(this));
                // Refresh starts disabled. setBtnEnabled(true) turns it on after the first query
                // finishes or fails.
                refreshBtn.setEnabled(false);
		refreshBtn.addActionListener(new DeviceProfileConfigurationScreen_refreshBtn_actionAdapter(this));
		portDetailsBtn.setText("Port Details");
		portDetailsBtn.addKeyListener(new DeviceProfileConfigurationScreen_portDetailsBtn_keyAdapter(this));
		portDetailsBtn.addActionListener(new DeviceProfileConfigurationScreen_portDetailsBtn_actionAdapter(this));
		detailsBtn.setText("Details");
		detailsBtn.addKeyListener(new DeviceProfileConfigurationScreen_detailsBtn_keyAdapter(this));
		detailsBtn.addActionListener(new DeviceProfileConfigurationScreen_detailsBtn_actionAdapter(this));
		jPanel1.setBorder(border1);
		jPanel2.setBorder(border2);
		this.add(jPanel2, BorderLayout.SOUTH);
		this.add(jPanel1,  BorderLayout.CENTER);

           	jPanel4.add(jProgressBar1, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10), 0, 0));
		jPanel1.add(jPanel4, BorderLayout.SOUTH);

                jPanel1.add(jScrollPane1, BorderLayout.CENTER);

                jTable1.setRowHeight(22);

                // The JList acts as a row header. Its cell height is tied to the table row height
                // so that each label stays level with its row.
                JList list = new JList(listModel);
                list.setFixedCellHeight(jTable1.getRowHeight());
                list.setCellRenderer(new RowHeaderRenderer(this,jTable1));
                list.setBackground(new Color(205, 205, 205));
                
        	jScrollPane1.getViewport().add(jTable1);
        	jScrollPane1.setRowHeaderView(list);

                jPanel4.add(portDetailsBtn, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(15, 10, 20, 10), 0, 0));
		jPanel2.add(profileCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(30, 10, 10, 10), 0, 0));
		jPanel2.add(detailsBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(30, 10, 10, 10), 0, 0));
		jPanel2.add(beginCbx, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 30, 10), 0, 0));
		jPanel2.add(endCbx, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 30, 10), 0, 0));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(30, 10, 10, 10), 0, 0));
		jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(10, 10, 30, 10), 0, 0));
		jPanel2.add(jLabel3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(10, 10, 30, 10), 0, 0));

		jPanel4.add(refreshBtn, new GridBagConstraints(0, 1, 1, 1, 0.5, 0.0
				,GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(15, 10, 20, 10), 0, 0));

		jPanel2.add(submitBtn, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 10, 30, 10), 0, -2));

		screenInit();


		parameterInit();

                setTableToolTipText(jTable1); 

	}

	
	/**
	 * Fills both range boxes with "Port 1" to "Port 48", so a selected index i means line port i +
	 * 1. The listeners keep From at or below To: picking From = Port 10 while To is Port 5 moves
	 * To to Port 10, and picking To = Port 3 while From is Port 7 moves From to Port 3.
	 */
	private void screenInit() {
		this.setPreferredSize(new Dimension(800, 460));


		setBtnEnabled(false);
		for (int i = 1; i <= 48; i++) {
			beginCbx.addItem("Port " + i);
			endCbx.addItem("Port " + i);
		}

		beginCbx.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				endCbx.setSelectedIndex(endCbx.getSelectedIndex() >=
							  beginCbx.getSelectedIndex() ?
							  endCbx.getSelectedIndex() : beginCbx.getSelectedIndex());
			}
		});


		endCbx.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				beginCbx.setSelectedIndex(beginCbx.getSelectedIndex() <=
							  endCbx.getSelectedIndex() ?
							  beginCbx.getSelectedIndex() : endCbx.getSelectedIndex());
			}
		});


	}

	
	/**
	 * Returns every stored AMAProfileTemplate row. On any exception it prints the trace and
	 * returns null, and parameterInit treats null as having no profiles.
	 */
	private Vector getProfilesFromDB() {
		try {
			return userDbApi.getObjects(tableName, new Properties());
		}
		catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	
	/**
	 * Creates the SNMP set helper and the query helper for the applet, which is null when the
	 * no-argument constructor was used, and routes query results to QueryAdapter. Default seeding
	 * must run before the profiles are loaded, so an empty store shows "default" in the combo box.
	 * If loading fails, the method returns early and the combo box stays empty.
	 */
	private void parameterInit() {
		snmpUtil = new SNMPUtil(applet);


		query = new AskeyDataQuery(applet);
		query.addQueryListener(new QueryAdapter(this));


		userDbApi = ClientAPIUtil.getUserStorageAPI();
		jTable1.addMouseListener(new DeviceProfileTable_mouseAdapter(this));

                jTable1.setCellSelectionEnabled(true);
		UIUtil.setAllComponentFont(jPanel2);
		UIUtil.setAllComponentFont(jPanel4);
		snmpUtil.setConfigResultListener(this);
		addDefaultProfile();
		profiles = getProfilesFromDB();
		if (profiles == null)
			return;
		else {
			detailsBtn.setEnabled(true);
		}
		for (int i = 0; i < profiles.size(); i++) {
			profileCbx.addItem(((AMAProfileTemplate)profiles.get(i)).getProfileName());
		}
	}

	
        /**
         * The tooltip renderer uses the same row*10+column mapping: cell (1,5) reads "Port 15".
         * Cells (0,0) and (4,9) map to 0 and 49, outside 1..48, so they get the generic hint. Each
         * column then gets its own MultiColorTableCellRenderer instance, which is set after the
         * tooltip renderer.
         */
        private void setTableToolTipText(JTable theTable){
                try{
                        DefaultTableCellRenderer tableCellRenderer = new DefaultTableCellRenderer()
				{
                                        public Component getTableCellRendererComponent(JTable table, Object value,
                                                boolean isSelected, boolean hasFocus, int row, int column)
                                        {
                                                int tempport = row*10+column;
                                                if((tempport>0)&&(tempport<49)) {
                                                        setToolTipText("Port "+tempport+"; Double click to see detail");
                                                }else{
                                                        setToolTipText("Double click to see each port's profile detail");
                                                }
                                                return super.getTableCellRendererComponent(table, value,
                                                    isSelected, hasFocus, row, column);
                                        }
                        };
                        

                        for(int jj = 0;jj<theTable.getColumnCount();jj++){
                                for(int kk = 0;kk<theTable.getRowCount();kk++){
					theTable.getColumn(theTable.getColumnName(jj)).setCellRenderer(tableCellRenderer);
  				}
			}                                 

		}catch(Exception ee){
			ee.printStackTrace();
		}
		if(theTable != null)
		{
			int colCount = theTable.getColumnCount();
			TableColumnModel colModel = theTable.getColumnModel();
			 for(int i=0;i<colCount;i++)
			 {
			     TableCellRenderer cellRenderer = new MultiColorTableCellRenderer();
			     colModel.getColumn(i).setCellRenderer(cellRenderer);
			 }
		}
		
        }


	
	/**
	 * Maps a line port to the profile table index that is appended to every oidList prefix, using
	 * the current deviceType.
	 */
	private String getIndex(int linePort) {
		String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(linePort, deviceType);
		return profileIndex;
	}

	
	/**
	 * Clears the selection and locks the UI, then queues 48 OID lists of 34 entries each, tagged
	 * with their port number, and sends them as one query. Buttons come back only through
	 * QueryAdapter, either when port 48's reply arrives or when an error occurs.
	 */
	private void queryAll() {
		jTable1.clearSelection();
		setBusyCursor();
		setBtnEnabled(false);
		query.resetOIDs();

                for(int i =1;i<=48;i++){
                        setQueryOIDs(i);
                }

                query.queryValues();
	}

	
	private void setQueryOIDs(int linePort) {
		String index = getIndex(linePort);
		Vector oids = new Vector();
		for (int i = 0; i < oidList.length; i++) {
			oids.add(oidList[i] + index);
		}
		query.addOIDList(oids, linePort);
	}

	
	/**
	 * Finds the first stored profile that equals the template read back from a port, using
	 * AMAProfileTemplate.equals. When none matches, the cell shows "Undefined".
	 */
	private String getProfileName(AMAProfileTemplate tmpProfile) {
		for (int i = 0; i < profiles.size(); i++) {
			AMAProfileTemplate profile = (AMAProfileTemplate)profiles.get(i);
			if (profile.equals(tmpProfile))
				return profile.getProfileName();
		}
		return "Undefined";
	}


	
	/**
	 * Looks a parameter up in the ParameterObject first, then in the applet when one exists, and
	 * otherwise in Utility's parameters. Only when all of these give null does it fall back to a
	 * fixed default for the listed keys. An unlisted key can still return null, so callers such as
	 * customInit must handle that case.
	 */
	public String getParameter(String param) {
		String value = null;
		if (po != null && po.getParameter(param) != null) {
			value = (String)po.getParameter(param);
		}
		else {
			value = null;
			if (applet != null)
				value = applet.getParameter(param);
			else
				value = (String)Utility.getParameter(param);
			if (value == null) {
				if (param.equals("HOST"))
					value = "localhost";
				if (param.equals("MS_HOST"))
					value = "localhost";
				if (param.equals("MS_MODE"))
					value = "3";
				if (param.equals("PORT"))
                    value = "161";
				if (param.equals("MS_PORT"))
					value = "9001";
				if (param.equals("CLIENT_CLASS_NAME"))
                    value = "com.adventnet.management.transport.TcpClientTransportImpl";
				if (param.equals("CLIENT_SERVER"))
					value = "TCP";
				if (param.equals("URLPREFIX"))
					value = "./projects/MiniDslamChassis/xml";
				// This default gives "5", while the deviceType field starts at 3, so without a
				// DEVICE_TYPE parameter customInit switches to 5.
				if (param.equals("DEVICE_TYPE"))
					value = String.valueOf(5);
			}
		}
		return value;
	}

	
	/**
	 * Stand-alone harness. setDebug must run after construction, because it uses the query created
	 * in parameterInit.
	 */
	public static void main(String[] args) {
		DeviceProfileConfigurationScreen demo = new DeviceProfileConfigurationScreen();
		demo.setDebug(true);
		SNMPUtil.initForTest(demo);

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(demo, java.awt.BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Opens the detail screen on a double click, for the port under the current selection. An
	 * empty selection gives -1 for row and column, and a negative number or a cell outside 1..48
	 * is ignored, as with (4,9) giving 49.
	 */
	public void mouseClickedTable(MouseEvent e)
	{
		
		if (e.getClickCount()>= 2) {	
			int rowNo= jTable1.getSelectedRow();
			int colNo= jTable1.getSelectedColumn();			
			int linePort = rowNo*10 + colNo;
			if ((linePort < 1) || (linePort > 48))
                    return;

			PortProfileScreen portProfile= new PortProfileScreen(portProfiles, linePort, applet, po, UIUtil.getFrame(this));
			portProfile.showScreen();			
     	
			
		}
	}

	
	/**
	 * Registers this screen for parameter changes on the current ParameterObject. parameterChanged
	 * does nothing, so registration currently has no effect beyond the listener list.
	 */
	private void initializeParameters() {
		if (po != null)
			po.addParameterChangeListener((ParameterChangeListener)this);
	}

	

	
	/**
	 * query must already exist. Both constructors create it in parameterInit, so calling this
	 * before construction finishes would fail.
	 */
	public void setDebug(boolean isDebug) {
		query.setDebug(isDebug);
		this.isDebug = isDebug;
	}

	
	private void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	
	private void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	
	/**
	 * Reads the standard IF-MIB ifAdminStatus of the port's DSL interface with a blocking query,
	 * so the caller waits for the reply. The result is null when the query fails.
	 */
	private Object getDslStatus(int linePort) {
		String oid = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(linePort, deviceType);

		return query.queryValuesSynch(oid);
	}

	
	/**
	 * Besides testing, the null branch also shows the query error, restores the cursor and
	 * buttons, and resets the progress bar. A false return therefore already leaves the UI usable.
	 */
	private boolean isGetDsl(Object obj) {
		if ((SnmpInt)obj == null) {
			SNMPUtil.showStatus(UIUtil.getWindow(this),
				 query.getErrorString());
			setNormalCursor();
			setBtnEnabled(true);
			jProgressBar1.setValue(0);
			return false;
		}

		return true;
	}

	
	/**
	 * ifAdminStatus 1 means up, and any other value is treated as not up. This needs a non-null
	 * SnmpInt, so call it only after isGetDsl returned true.
	 */
	private boolean isDslUp(Object obj) {
		if (((SnmpInt)obj).intValue() == 1)
			return true;
		else
			return false;
	}

	
	/**
	 * All four action buttons are switched together, so no action can start while a query or
	 * configuration run holds the screen.
	 */
	private void setBtnEnabled(boolean isEnabled) {
		refreshBtn.setEnabled(isEnabled);
		portDetailsBtn.setEnabled(isEnabled);
		detailsBtn.setEnabled(isEnabled);
		submitBtn.setEnabled(isEnabled);
	}

    
    /**
     * Called back once for each port's grouped SNMP set. On failure it shows either a timeout
     * message or the detailed result, restores the UI and stops the run, leaving beginIndex on the
     * failed port. On success it adds the last 240/cfgCount of that port's progress share.
     */
    public void setResult(ConfigResultEvent event){
    	Vector result = SNMPUtil.getConfigResult(event);
    	if(!SNMPUtil.isConfigSuccess(result)) {
    		if(SNMPUtil.isTimeOut(result)){
        		SNMPUtil.showStatus(UIUtil.getWindow(this), 
        			"Configuration Result",
        			"Time out. Maybe device is unreachable or SNMP community is read only.",
        			JOptionPane.ERROR_MESSAGE);
		    }
		    else{
     	    		SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
		    }
			setNormalCursor();
			setBtnEnabled(true);
			jProgressBar1.setValue(0);
			return;
		}

		// Progress per configured port is 120/cfgCount in getNextCfgPortIndex, 120/cfgCount in
		// cfgDevice and 240/cfgCount here, about 480/cfgCount in all. With cfgCount 3 that is
		// 40+40+80 = 160 per port, and 480 after three ports. With 7, integer division gives
		// 17+17+34 = 68, so the run ends at 476.
		jProgressBar1.setValue(jProgressBar1.getValue() + 240 / cfgCount);
		// beginIndex still equals the port just configured, because getNextCfgPortIndex returned
		// beginIndex itself. The grid cell and the cache are therefore updated for the right port
		// before the index moves on.
		jTable1.setValueAt(cfgProfileName, beginIndex/10, beginIndex%10);
		portProfiles[beginIndex - 1] = cfgProfile;
		beginIndex++;
		// The next call skips ports whose cell already shows the target name. If none remain, it
		// returns -1 and cfgDevice ends the run.
		if (beginIndex <= endIndex)
                        cfgDevice(getNextCfgPortIndex());
		else {
			setNormalCursor();
			setBtnEnabled(true);
			jProgressBar1.setValue(0);
		}
	}

	
	
	public void setProperties(Properties props) {
		if (po != null)
			po.setParameters(props);
	}
	
	
	/**
	 * Only when the storage table has no rows does this build and store a profile named "default".
	 * Rate fields are in kbps, as the 32kbps notes show, and are multiplied by 1000 when written
	 * to the device. Any storage exception is printed and ignored, leaving the table unchanged.
	 */
	public void addDefaultProfile() {
		try		{
			if (userDbApi == null) return;	
			Vector defaultProfileObj = new Vector();	
			defaultProfileObj = userDbApi.getObjects("AMAProfileTemplate", new Properties());
			if((defaultProfileObj == null )||(defaultProfileObj.size() == 0))
			{	
				AMAProfileTemplate defaultProfile = new AMAProfileTemplate();
				defaultProfile.setProfileName("default");
				defaultProfile.setProfileDescription("default profile");
				defaultProfile.setStandard(standardOption[5]);
				defaultProfile.setLineType(lineTypeOption[1]);
				defaultProfile.setPsdMaskType(psdMaskTypeOption[9]);
				defaultProfile.setRateMode(atucConfRateModeOption[1]); //adaptAtStartup
				defaultProfile.setDmtCfgMode(dmtConfModeOption[1]);
				defaultProfile.setDmtTrellisOp(dmtTrellisOption[0]);
				defaultProfile.setAtucTargetMargin(60);
				defaultProfile.setAtucMaxMargin(310);				
				defaultProfile.setAtucMinMargin(0);
				defaultProfile.setAtucDownMargin(0);
				defaultProfile.setAtucUpMargin(120);
				defaultProfile.setAtucUpTime(0);
				defaultProfile.setAtucDownTime(0);
				defaultProfile.setAtucMinTXRate(32); //32kbps
				defaultProfile.setAtucMaxTXRate(Long.parseLong("28000"));
				defaultProfile.setAtucMaxDelay(16);
				defaultProfile.setAturTargetMargin(60);				
				defaultProfile.setAturMaxMargin(310);				
				defaultProfile.setAturMinMargin(310);
				defaultProfile.setAturDownMargin(30);
				defaultProfile.setAturUpMargin(90);
				defaultProfile.setAturUpTime(30);
				defaultProfile.setAturDownTime(30);
				defaultProfile.setAturMinTXRate(32);//32kbps
				defaultProfile.setAturMaxTXRate(1088);
				defaultProfile.setAturMaxDelay(16);
				defaultProfile.setPmState("00:00:00:00:");
				defaultProfile.setL0Time(180);
				defaultProfile.setL2Time(60);
				defaultProfile.setL2ATPR(30);
				defaultProfile.setL2MinRate(1024L);
				defaultProfile.setL2ExitThresholdRate(512L);
				defaultProfile.setL2EntryThresholdRate(256L);
				defaultProfile.setL2EntryRateMinTime(1800L);
				userDbApi.addObject(defaultProfile, defaultProfile.getKey());
			}

		}
		catch(Exception e){
			e.printStackTrace();
		}
	}


	
	/**
	 * Hands the shared ParameterObject to both SNMP helpers, reads the device type, then refreshes
	 * every port. DEVICE_TYPE must parse as an int, or Integer.parseInt throws
	 * NumberFormatException before any query is sent.
	 */
	public void customInit(Applet applet) {
		snmpUtil.setParameterObject(po);
		query.setParameterObject(po);
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

		queryAll();
	}

	
	/**
	 * Unregisters from the ParameterObject and drops it. After this, getParameter skips straight
	 * to the applet or Utility lookup.
	 */
	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener((ParameterChangeListener)this);
			po = null;
		}
		if (query != null) {

		}
		if (snmpUtil != null) {

		}
	}

	
	/**
	 * The event's new value must be a Boolean: true starts customInit with no applet, and false
	 * locks the buttons. Any other value type makes the cast throw ClassCastException.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if ((Boolean)evt.getNewValue())
			customInit(null);
		else
			setBtnEnabled(false);
	}

	
	public void parameterChanged(ParameterObject po) {

	}

	/**
	 * Replaces the parameter source and registers for changes on it. Any earlier ParameterObject
	 * keeps this listener, because it is not removed here.
	 */
	public void setParameterObject(ParameterObject theParameterObject) {
		this.po = theParameterObject;
		initializeParameters();
	}

	
	/**
	 * Blanks all 5x10 cells before queryAll, so ports that fail to answer stay empty instead of
	 * showing stale names.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		for(int i= 0;i < 5;i++){
			for(int j = 0;j < 10 ;j++){
				jTable1.setValueAt("",i,j);
			}

		}

		queryAll();
	}

	
	/**
	 * Unlike the double click, an empty or out-of-range selection opens port 1 instead of doing
	 * nothing.
	 */
	public void portDetailsBtn_actionPerformed(ActionEvent e) {
		
		int rowNo = jTable1.getSelectedRow();
		int colNo = jTable1.getSelectedColumn();
		int linePort = rowNo*10+colNo;
		if((linePort < 1) || (linePort > 48))
			linePort = 1;

		PortProfileScreen portProfileScreen = new PortProfileScreen(portProfiles,
			linePort, applet, po, UIUtil.getFrame(this));
		portProfileScreen.showScreen();
	}

	
	/**
	 * Opens profile management on the combo box's current entry. With nothing selected (index -1),
	 * nothing opens. The same profiles vector this screen uses is passed, not a copy.
	 */
	public void detailsBtn_actionPerformed(ActionEvent e) {
		int profileIndex = profileCbx.getSelectedIndex();
		if (profileIndex < 0)
			return;
		ProfileManagementScreen profileMgr = new ProfileManagementScreen(3,
									 profiles,
									 profileIndex,
									 UIUtil.getFrame(this));
		profileMgr.showScreen();
	}

        /**
         * Picks a fixed 32-bit value for each pairing of standard and DMT mode, then formats its
         * hex digits as four colon-separated pairs. Integer.toHexString drops leading zeros, so a
         * value with fewer than eight hex digits makes charAt throw. The method then prints the
         * trace and returns null. This also happens when the standard matches none of the
         * branches, leaving 0.
         */
        private String getTransAtucConfig(int modemStandard,int adslConfMode){          //get AtucConfigValue
           int atucConfigValue=0;
           String atucConfigHex_4Bytes="";
           if (modemStandard==standerdValue[0]){
                if (adslConfMode==dmtConfModeValue[0]){
                   atucConfigValue=268435456;
                }else{
                    atucConfigValue=-1610612736;
                }

           }else if(modemStandard==standerdValue[1]){
                    atucConfigValue=536870920;
           }else if(modemStandard==standerdValue[2]){
                if(adslConfMode==dmtConfModeValue[0]){
                    atucConfigValue=268435472;
                }else{
                    atucConfigValue=536870944;
                }
           }else if(modemStandard==standerdValue[3]){
                    atucConfigValue=536871168;
           }else if(modemStandard==standerdValue[4]){
                    atucConfigValue=536871176;
           }else if(modemStandard==standerdValue[5]){
                    atucConfigValue=536871208;
           }
           atucConfigHex_4Bytes= String.valueOf(Integer.toHexString(atucConfigValue));
           String  tempstr= "";
           try {
                tempstr = ""+atucConfigHex_4Bytes.charAt(0)
                    +""+atucConfigHex_4Bytes.charAt(1)
                    +":"
                    +atucConfigHex_4Bytes.charAt(2)
                    +""+atucConfigHex_4Bytes.charAt(3)
                    +":"
                    +atucConfigHex_4Bytes.charAt(4)
                    +""+atucConfigHex_4Bytes.charAt(5)
                    +":"
                    +atucConfigHex_4Bytes.charAt(6)
                    +""+atucConfigHex_4Bytes.charAt(7);
                System.out.println(atucConfigHex_4Bytes);
                System.out.println(tempstr);
           }
           catch (Exception ex) {
           	   ex.printStackTrace();
               tempstr=null;
           }
                return  tempstr;
        }
	
	/**
	 * Builds every write for one port from cfgProfile and returns ten vectors in pairs: main oids
	 * and values at 0/1, group 2 at 2/3, group 3 at 4/5, group 4 at 6/7 and group 5 at 8/9. Groups
	 * 2 to 5 are the shared field buffers, cleared here first. Within each pair, the oid and value
	 * at the same position belong together.
	 */
	private Vector getConfigOIDAndValue(int linePort) {
	
	    int dummyValue = 0;
	    String dslLine = ".1.3.6.1.2.1.10.94.1.1.14.1.";
	    String dslVendorLine = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.";
	    String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(linePort, deviceType);
	    int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePort, deviceType);
	    int dummyIndex = -1;
	    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(linePort, deviceType);

            Vector oids = new Vector();
	    Vector values = new Vector();
                
	    AMAProfileTemplate profile = cfgProfile;
 
  	
	    // lineType keeps this raw ProfileConstants value, because tmp is reused below and the
	    // later rate branches test lineType against 2 and 3.
	    int tmp = ProfileConstants.getLineTypeValue(profile.getLineType());
	    int lineType = tmp;
	    String linetypeOid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3."+profileIndex;
	    oids.add(linetypeOid);
	    values.add(new SnmpInt(tmp));

	    //modemstandard
	    tmp = ProfileConstants.getStandardValue(profile.getStandard());
	    String modetypeOid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12." + profileIndex;
	    oids.add(modetypeOid);
	    values.add(new SnmpInt(tmp));
 
            // group 2: settings written together with the modem standard
            if(!group2Oids.isEmpty()) group2Oids.removeAllElements();
            if(!group2Values.isEmpty()) group2Values.removeAllElements();
            String disadslOid=".1.3.6.1.4.1.3646.1300.8.1.2.11.1.25."+profileIndex;
            group2Oids.add(disadslOid);
            int intdisadsl= -1;
            // 0 for adsl, 5 for every other standard
            if(tmp==ProfileConstants.getStandardValue(standardOption[0])){
             intdisadsl=0;
            }else{
             intdisadsl=5;
            } //end of else            
            group2Values.add(new SnmpInt(intdisadsl));

            // atuc config bitmap built from standard and dmt config mode
            String adslconfOid=".1.3.6.1.4.1.3646.1300.8.1.2.10.1.11."+dslIfIndex;
            group2Oids.add(adslconfOid);
            tmp=ProfileConstants.getDmtConfModeValue(profile.getDmtCfgMode());
            // The standard is looked up again because tmp now holds the DMT mode value. If
            // getTransAtucConfig returns null, the bitmap is built from null.
            ProfileListBitmap bitMap = new ProfileListBitmap(getTransAtucConfig(ProfileConstants.getStandardValue(profile.getStandard()),tmp));
            group2Values.add(bitMap);

            //atuc psd type
            String psdTypeOid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.5."+profileIndex;
            group2Oids.add(psdTypeOid);
            int typeOfPsd=-1;
            // The PSD type depends only on whether the standard equals standerdValue[0], the
            // "adsl" value.
            if(ProfileConstants.getStandardValue(profile.getStandard())==standerdValue[0]){
                typeOfPsd=32;
            }else{
                typeOfPsd=6;
            }
            group2Values.add(new SnmpInt(typeOfPsd));           
	

	        tmp = ProfileConstants.getPsdMaskTypeValue(profile.getPsdMaskType());
	        String psdMaskTypeOid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.32."+profileIndex;
            oids.add(psdMaskTypeOid);
	        values.add(new SnmpInt(tmp));
    
	    tmp = ProfileConstants.getRateModeValue(profile.getRateMode());
	    oids.add(dslLine+2+"."+profileIndex);
	    values.add(new SnmpInt(tmp));

	    tmp = ProfileConstants.getDmtConfModeValue(profile.getDmtCfgMode());
	    String dsttypeOid = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33."+profileIndex;
	    oids.add(dsttypeOid);
            values.add(new SnmpInt(tmp));

        
        //dmt trellis
	    String dmttrellisOid = dslVendorLine+38+"."+profileIndex;
            tmp = ProfileConstants.getDmtTrellisValue(profile.getDmtTrellisOp());
            oids.add(dmttrellisOid);
	        values.add(new SnmpInt(tmp));

	    tmp = profile.getAtucTargetMargin();
	    oids.add(dslLine+4+"."+profileIndex);
	    values.add(new SnmpInt(tmp));

	    tmp = profile.getAtucMaxMargin();
	    oids.add(dslLine+5+"."+profileIndex);
	    values.add(new SnmpInt(tmp));

	    tmp=profile.getAtucMinMargin();
            oids.add(dslLine+6+"."+profileIndex);
            values.add(new SnmpInt(tmp));

	    tmp = profile.getAtucDownMargin();
            oids.add(dslLine+7+"."+profileIndex);
            values.add(new SnmpInt(tmp));

	    tmp = profile.getAtucUpMargin();
            oids.add(dslLine+8+"."+profileIndex);
            values.add(new SnmpInt(tmp));

	    // Integer.parseInt("" + x) just converts the getter's result to an int through its decimal
	    // text. A value outside int range would throw NumberFormatException here.
	    dummyValue = Integer.parseInt("" + profile.getAtucUpTime());
	    oids.add(dslLine+9+"."+profileIndex);
	    values.add(new SnmpInt(dummyValue));

	    dummyValue = Integer.parseInt("" + profile.getAtucDownTime());
	    oids.add(dslLine+10+"."+profileIndex);
	    values.add(new SnmpInt(dummyValue));
            

            
            if(!group3Oids.isEmpty()) group3Oids.removeAllElements();
            if(!group3Values.isEmpty()) group3Values.removeAllElements();
		if(!group4Oids.isEmpty()) group4Oids.removeAllElements();
		if(!group4Values.isEmpty()) group4Values.removeAllElements();
                
		// Rate columns 11 to 14 and the ATM shaping rate are set only for line type values 2 and
		// 3, and any other line type leaves groups 3 and 4 empty. For type 2, columns 11 and 13 go
		// to group 3 and columns 12 and 14 to the main group. Type 3 swaps these. When the rate
		// mode value is 1, each minimum-rate column gets the maximum rate.
		if(lineType == 2){
	        	if(ProfileConstants.getRateModeValue(profile.getRateMode()) == 1){

			    // Profile rates are stored in kbps and written in bps. For example, a max rate of
			    // 28000 becomes 28000000.
			    dummyValue = 1000 * Integer.parseInt("" + profile.getAtucMaxTXRate());
  			    String atucminrateOid = dslLine+11+"."+profileIndex;
		            group3Oids.add(atucminrateOid);
			    group3Values.add(new SnmpUnsignedInt(dummyValue));
                        }else{
			    dummyValue = 1000 * Integer.parseInt("" + profile.getAtucMinTXRate());
			    String atucminrateOid = dslLine+11+"."+profileIndex;
		            group3Oids.add(atucminrateOid);
                            group3Values.add(new SnmpUnsignedInt(dummyValue));
                        }//end of else

		        dummyValue = 1000 * Integer.parseInt("" + profile.getAtucMaxTXRate());
		        String atucmaxrateOid = dslLine+13+"."+profileIndex;
                        group3Oids.add(atucmaxrateOid);
		        group3Values.add(new SnmpUnsignedInt(dummyValue));
                        // ATM shaping rate follows the atuc max rate
			String atmshapingTRate = ".1.3.6.1.4.1.3646.1300.8.1.1.2.1.3."+atmIfIndex;
			// Dividing back by 1000 gives the shaping rate in the profile's own unit: 28000000
			// gives 28000.
			int shapingRate = dummyValue/1000;
			group4Oids.add(atmshapingTRate);
			group4Values.add(new SnmpInt(shapingRate));
                        
	                if(ProfileConstants.getRateModeValue(profile.getRateMode()) == 1){
	                    dummyValue = 1000 * Integer.parseInt("" + profile.getAtucMaxTXRate());
	                    oids.add(dslLine+12+"."+profileIndex);
			    values.add(new SnmpUnsignedInt(dummyValue));
                         }else{
		             dummyValue = 1000 * Integer.parseInt("" + profile.getAtucMinTXRate());
	  	             oids.add(dslLine+12+"."+profileIndex);
			     values.add(new SnmpUnsignedInt(dummyValue));
                         }//end of else
	                 dummyValue = 1000 * Integer.parseInt("" + profile.getAtucMaxTXRate());
  	                 oids.add(dslLine+14+"."+profileIndex);
			 values.add(new SnmpUnsignedInt(dummyValue));
		}else if(lineType == 3){
			if(ProfileConstants.getRateModeValue(profile.getRateMode()) == 1){
		    		dummyValue = 1000 * Integer.parseInt("" + profile.getAtucMaxTXRate());
	  		    String atucminrateOid = dslLine+12+"."+profileIndex;
                            group3Oids.add(atucminrateOid);
			    group3Values.add(new SnmpUnsignedInt(dummyValue));
			}else{
				dummyValue = 1000 * Integer.parseInt("" + profile.getAtucMinTXRate());
				String atucminrateOid = dslLine+12+"."+profileIndex;
                        	group3Oids.add(atucminrateOid);
				group3Values.add(new SnmpUnsignedInt(dummyValue));
			}//end of else
			dummyValue = 1000 * Integer.parseInt("" + profile.getAtucMaxTXRate());
		    	String atucmaxrateOid = dslLine+14+"."+profileIndex;
                        group3Oids.add(atucmaxrateOid);
		    	group3Values.add(new SnmpUnsignedInt(dummyValue));
		    	// ATM shaping rate follows the atuc max rate
		    	String atmshapingTRate = ".1.3.6.1.4.1.3646.1300.8.1.1.2.1.3."+atmIfIndex;
		    	int shapingRate = dummyValue/1000;
		    	group4Oids.add(atmshapingTRate);
		    	group4Values.add(new SnmpInt(shapingRate));
                 
	                if(ProfileConstants.getRateModeValue(profile.getRateMode()) == 1){
    			   dummyValue = 1000 * Integer.parseInt("" + profile.getAtucMaxTXRate());
    			   oids.add(dslLine+11+"."+profileIndex);
     			   values.add(new SnmpUnsignedInt(dummyValue));
    	                }else{
				   dummyValue = 1000 * Integer.parseInt("" + profile.getAtucMinTXRate());
				   oids.add(dslLine+11+"."+profileIndex);
	    			   values.add(new SnmpUnsignedInt(dummyValue));
                        	}//end of else
			dummyValue = 1000 * Integer.parseInt("" + profile.getAtucMaxTXRate());
			oids.add(dslLine+13+"."+profileIndex);
			values.add(new SnmpUnsignedInt(dummyValue));
		}


		dummyValue = profile.getAtucMaxDelay();
		oids.add(dslLine+15+"."+profileIndex);
		values.add(new SnmpInt(dummyValue));

		dummyValue = profile.getAturTargetMargin();
		oids.add(dslLine+18+"."+profileIndex);
		values.add(new SnmpInt(dummyValue));

		dummyValue = profile.getAturMaxMargin();
		oids.add(dslLine+19+"."+profileIndex);
		values.add(new SnmpInt(dummyValue));

		dummyValue = profile.getAturMinMargin();
		oids.add(dslLine+20+"."+profileIndex);
		values.add(new SnmpInt(dummyValue));

		dummyValue = profile.getAturDownMargin();
		oids.add(dslLine+21+"."+profileIndex);
		values.add(new SnmpInt(dummyValue));

		dummyValue = profile.getAturUpMargin();
		oids.add(dslLine+22+"."+profileIndex);
		values.add(new SnmpInt(dummyValue));

		dummyValue = Integer.parseInt("" + profile.getAturUpTime());
		oids.add(dslLine+23+"."+profileIndex);
		values.add(new SnmpInt(dummyValue));

		dummyValue = Integer.parseInt("" + profile.getAturDownTime());
		oids.add(dslLine+24+"."+profileIndex);
		values.add(new SnmpInt(dummyValue));
        

		// Same split for the ATU-R rate columns 25 to 28 as for the ATU-C rates above, appending
		// to the group 3 and main vectors already started. Group 4 gets no ATU-R entry, so the
		// shaping rate always follows the ATU-C maximum.
		if(lineType == 2){

	        	if(ProfileConstants.getRateModeValue(profile.getRateMode()) == 1){
     		            dummyValue = 1000 * Integer.parseInt("" + profile.getAturMaxTXRate());
	   	            String aturminrateOid = dslLine+25+"."+profileIndex;
			    group3Oids.add(aturminrateOid);
			    group3Values.add(new SnmpUnsignedInt(dummyValue));
                        }else{
		            dummyValue = 1000 * Integer.parseInt("" + profile.getAturMinTXRate());
		            String aturminrateOid = dslLine+25+"."+profileIndex;
			    group3Oids.add(aturminrateOid);
			    group3Values.add(new SnmpUnsignedInt(dummyValue));
                        }

		        dummyValue = 1000 * Integer.parseInt("" + profile.getAturMaxTXRate());
	 	        String aturmaxrateOid = dslLine+27+"."+profileIndex;
			group3Oids.add(aturmaxrateOid);
		        group3Values.add(new SnmpUnsignedInt(dummyValue));

	                if(ProfileConstants.getRateModeValue(profile.getRateMode()) == 1){
		 	            dummyValue = 1000 * Integer.parseInt("" + profile.getAturMaxTXRate());
	  		            oids.add(dslLine+26+"."+profileIndex);
				    values.add(new SnmpUnsignedInt(dummyValue));
                         }else{
		                 dummyValue = 1000 * Integer.parseInt("" + profile.getAturMinTXRate());
	  	                 oids.add(dslLine+26+"."+profileIndex);
			         values.add(new SnmpUnsignedInt(dummyValue));
                         }
		    	dummyValue = 1000 * Integer.parseInt("" + profile.getAturMaxTXRate());
  	                oids.add(dslLine+28+"."+profileIndex);
			values.add(new SnmpUnsignedInt(dummyValue));
		}else if(lineType == 3){
		     	if(ProfileConstants.getRateModeValue(profile.getRateMode()) == 1){
       		            dummyValue = 1000 * Integer.parseInt("" + profile.getAturMaxTXRate());
	   	            String aturminrateOid = dslLine+26+"."+profileIndex;
			    group3Oids.add(aturminrateOid);
			    group3Values.add(new SnmpUnsignedInt(dummyValue));
		    	}else{
				dummyValue = 1000 * Integer.parseInt("" + profile.getAturMinTXRate());
				String aturminrateOid = dslLine+26+"."+profileIndex;
			        group3Oids.add(aturminrateOid);
			        group3Values.add(new SnmpUnsignedInt(dummyValue));
		    	}//end of else

			dummyValue = 1000 * Integer.parseInt("" + profile.getAturMaxTXRate());
		 	String aturmaxrateOid = dslLine+28+"."+profileIndex;
                        group3Oids.add(aturmaxrateOid);
			group3Values.add(new SnmpUnsignedInt(dummyValue));

	                if(ProfileConstants.getRateModeValue(profile.getRateMode()) == 1){
	 	            dummyValue = 1000 * Integer.parseInt("" + profile.getAturMaxTXRate());
  		            oids.add(dslLine+25+"."+profileIndex);
			    values.add(new SnmpUnsignedInt(dummyValue));
                  }else{
                          dummyValue = 1000 * Integer.parseInt("" + profile.getAturMinTXRate());
                          oids.add(dslLine+25+"."+profileIndex);
			  values.add(new SnmpUnsignedInt(dummyValue));
                  }//end of else
		  dummyValue = 1000 * Integer.parseInt("" + profile.getAturMaxTXRate());
		  oids.add(dslLine+27+"."+profileIndex);
		  values.add(new SnmpUnsignedInt(dummyValue));
		}
	
		dummyValue = profile.getAturMaxDelay();
		oids.add(dslLine+29+"."+profileIndex);
		values.add(new SnmpInt(dummyValue));

		if(!group5Oids.isEmpty()) group5Oids.removeAllElements();
		if(!group5Values.isEmpty()) group5Values.removeAllElements();
		// Group 5 carries the power-management settings. The state bitmap is added only when the
		// profile's PmState equals one of the four listed strings.
		String pmmodestatus= ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.41."+profileIndex;
		group5Oids.add(pmmodestatus);
    		if(profile.getPmState().equals("00:00:00:00:")){
			group5Values.add(new ProfileListBitmap("00:00:00:00:"));
		}else if(profile.getPmState().equals("40:00:00:00:")){
	    		group5Values.add(new ProfileListBitmap("40:00:00:00:"));
		}else if(profile.getPmState().equals("80:00:00:00:")){
		 	group5Values.add(new ProfileListBitmap("80:00:00:00:"));
		}else if(profile.getPmState().equals("C0:00:00:00:")){
		 	group5Values.add(new ProfileListBitmap("C0:00:00:00:"));
		}

		tmp = profile.getL0Time();
		String lpmadsl2L0time = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.42."+profileIndex;
		group5Oids.add(lpmadsl2L0time);
		group5Values.add(new SnmpInt(tmp));

		tmp = profile.getL2Time();
		String lpmadsl2L2time = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.43."+profileIndex;
		group5Oids.add(lpmadsl2L2time);
		group5Values.add(new SnmpInt(tmp));

		tmp = profile.getL2ATPR();
		String lpmadsl2l2atpr = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.44."+profileIndex;
		group5Oids.add(lpmadsl2l2atpr);
		group5Values.add(new SnmpInt(tmp));

		// The L2 rates are multiplied by 1000 in int arithmetic, and setQueryResultSet divides
		// them back by 1000. A 1024 minimum rate is sent as 1024000.
		tmp = Integer.parseInt("" + profile.getL2MinRate())*1000;
		String lpmadsl2l2minrate = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.45."+profileIndex;
		group5Oids.add(lpmadsl2l2minrate);
		group5Values.add(new SnmpInt(tmp));

		tmp = Integer.parseInt("" + profile.getL2ExitThresholdRate())*1000;
		String lpmadsl1l2exitthreshrate = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.53."+profileIndex;
		group5Oids.add(lpmadsl1l2exitthreshrate);
		group5Values.add(new SnmpInt(tmp));

		tmp = Integer.parseInt("" + profile.getL2EntryThresholdRate()) * 1000;
		String lpmadsl1l2entryrate = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.52."+profileIndex;
		group5Oids.add(lpmadsl1l2entryrate);
		group5Values.add(new SnmpInt(tmp));

        tmp = Integer.parseInt("" + profile.getL2EntryRateMinTime());
        String lpmadsl2l2entryminimumtime = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.54."+profileIndex;
        group5Oids.add(lpmadsl2l2entryminimumtime);
        group5Values.add(new SnmpInt(tmp));


	    Vector result = new Vector();
	    result.add(oids);
	    result.add(values);
	    result.add(group2Oids);
	    result.add(group2Values);
	    result.add(group3Oids);
	    result.add(group3Values);
	    result.add(group4Oids);
	    result.add(group4Values);
	    result.add(group5Oids);
	    result.add(group5Values);
 
	    return result;
	}

	
	/**
	 * Starts a configuration run over the From..To range, using 1-based port numbers. If every
	 * port in the range already shows the selected profile's name, it warns "No any Change!" and
	 * unlocks the UI. Otherwise it fixes the profile for the whole run and configures the first
	 * port that differs. The chain then continues through setResult callbacks.
	 */
	public void submitBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		setBtnEnabled(false);
		beginIndex = beginCbx.getSelectedIndex() + 1;
		endIndex = endCbx.getSelectedIndex() + 1;
		cfgCount = getCfgCount();
		if (cfgCount <= 0) {
			setNormalCursor();
			setBtnEnabled(true);
			SNMPUtil.showStatus(UIUtil.getWindow(this),"Information","No any Change!","",JOptionPane.WARNING_MESSAGE);
			return;
		}
		// cfgValues is filled in oidList order from the selected profile, but cfgDevice builds its
		// writes from getConfigOIDAndValue instead.
		cfgValues = getCfgValues();
		cfgProfileName = profileCbx.getSelectedItem().toString();
		cfgProfile = (AMAProfileTemplate)profiles.elementAt(profileCbx.getSelectedIndex());
		cfgDevice(getNextCfgPortIndex());

	}

	
	/**
	 * Returns the full oidList for one port, in the order used by queryAll.
	 */
	private Vector getCfgOids(int linePort) {
		Vector oids = new Vector();
		String index = getIndex(linePort);
		for (int i = 0; i < oidList.length; i++) {
			oids.addElement(oidList[i] + index);
		}
		return oids;
	}

	
	/**
	 * Converts the selected profile into SNMP values in oidList order, multiplying rates by 1000.
	 * A PmState outside the four listed strings adds no bitmap, which shifts every later value one
	 * position earlier.
	 */
	private Vector getCfgValues() {
		Vector result = new Vector();
		int selectIdx= profileCbx.getSelectedIndex();
		AMAProfileTemplate tmpProfile = (AMAProfileTemplate)profiles.elementAt(selectIdx);

		result.addElement(new SnmpInt(ProfileConstants.getStandardValue(tmpProfile.getStandard())));

		result.addElement(new SnmpInt(ProfileConstants.getLineTypeValue(tmpProfile.getLineType())));
	        result.addElement(new SnmpInt(ProfileConstants.getPsdMaskTypeValue(tmpProfile.getPsdMaskType())));
	        result.addElement(new SnmpInt(ProfileConstants.getRateModeValue(tmpProfile.getRateMode())));
	        result.addElement(new SnmpInt(ProfileConstants.getDmtConfModeValue(tmpProfile.getDmtCfgMode())));
	        result.addElement(new SnmpInt(ProfileConstants.getDmtTrellisValue(tmpProfile.getDmtTrellisOp())));
		result.addElement(new SnmpInt(tmpProfile.getAtucTargetMargin()));
		result.addElement(new SnmpInt(tmpProfile.getAtucMaxMargin()));
		result.addElement(new SnmpInt(tmpProfile.getAtucMinMargin()));
		result.addElement(new SnmpInt(tmpProfile.getAtucDownMargin()));
		result.addElement(new SnmpInt(tmpProfile.getAtucUpMargin()));
		result.addElement(new SnmpInt(tmpProfile.getAtucUpTime()));
		result.addElement(new SnmpInt(tmpProfile.getAtucDownTime()));
		result.addElement(new SnmpUnsignedInt(tmpProfile.getAtucMinTXRate()*1000));
		result.addElement(new SnmpUnsignedInt(tmpProfile.getAtucMaxTXRate()*1000));
		result.addElement(new SnmpInt(tmpProfile.getAtucMaxDelay()));
		result.addElement(new SnmpInt(tmpProfile.getAturTargetMargin()));
		result.addElement(new SnmpInt(tmpProfile.getAturMaxMargin()));
		result.addElement(new SnmpInt(tmpProfile.getAturMinMargin()));
		result.addElement(new SnmpInt(tmpProfile.getAturDownMargin()));
		result.addElement(new SnmpInt(tmpProfile.getAturUpMargin()));
		result.addElement(new SnmpInt(tmpProfile.getAturUpTime()));
		result.addElement(new SnmpInt(tmpProfile.getAturDownTime()));
		result.addElement(new SnmpUnsignedInt(tmpProfile.getAturMinTXRate()*1000));
		result.addElement(new SnmpUnsignedInt(tmpProfile.getAturMaxTXRate()*1000));
		result.addElement(new SnmpInt(tmpProfile.getAturMaxDelay()));
		if(tmpProfile.getPmState().equals("00:00:00:00:")){
			result.addElement(new ProfileListBitmap("00:00:00:00:"));
		}else if(tmpProfile.getPmState().equals("40:00:00:00:")){
	    		result.addElement(new ProfileListBitmap("40:00:00:00:"));
		}else if(tmpProfile.getPmState().equals("80:00:00:00:")){
		 	result.addElement(new ProfileListBitmap("80:00:00:00:"));
		}else if(tmpProfile.getPmState().equals("C0:00:00:00:")){
		 	result.addElement(new ProfileListBitmap("C0:00:00:00:"));
		}
	    	result.addElement(new SnmpInt(tmpProfile.getL0Time()));
	    	result.addElement(new SnmpInt(tmpProfile.getL2Time()));
	    	result.addElement(new SnmpInt(tmpProfile.getL2ATPR()));
		result.addElement(new SnmpInt(tmpProfile.getL2MinRate()*1000L));
		result.addElement(new SnmpInt(tmpProfile.getL2ExitThresholdRate()*1000L));
		result.addElement(new SnmpInt(tmpProfile.getL2EntryThresholdRate()*1000L));
		result.addElement(new SnmpInt(tmpProfile.getL2EntryRateMinTime()));
		return result;
	}

	
	/**
	 * Counts the ports in beginIndex..endIndex whose cell text differs from the selected name,
	 * reading each cell at row i/10, column i%10. For ports 5 to 8 with two cells already showing
	 * the name, the count is 2. Blank or "Undefined" cells count as different.
	 */
	private int getCfgCount() {
		cfgProfileName = profileCbx.getSelectedItem().toString();
		int count = 0;
		int i = beginIndex;
		while (i <= endIndex) {
			if (!(jTable1.getValueAt(i/10, i%10).toString().equals(cfgProfileName)))
				count++;
			i++;
		}
		return count;
	}

	
	/**
	 * Advances beginIndex past ports that already show the target name, and returns the first that
	 * does not, or -1 when the range is used up. It also adds the first 120/cfgCount of that
	 * port's progress share, even when returning -1.
	 */
	private int getNextCfgPortIndex() {
		int nextPort = -1;
		while (beginIndex <= endIndex) {
			if (!(jTable1.getValueAt(beginIndex/10, beginIndex%10).toString().equals(cfgProfileName))) {
				nextPort = beginIndex;
				break;
			}
			beginIndex++;
		}
		jProgressBar1.setValue(jProgressBar1.getValue() + 120 / cfgCount);
		return nextPort;
	}

    
	/**
	 * Any port outside 1..48, including the -1 that signals the end of the range, finishes the run
	 * and unlocks the UI. Otherwise it reads the port's admin status and builds the write groups.
	 * If that read fails, isGetDsl restores the UI and no set is sent for this port.
	 */
	private void cfgDevice(int linePort) {
		if (linePort < 1 || linePort > 48) {
			setNormalCursor();
			setBtnEnabled(true);
			jProgressBar1.setValue(0);
			return;	
		}
		cfgOids = getCfgOids(beginIndex);
		Object obj = getDslStatus(linePort);
		// The group list is cleared before each port, so a set carries only this port's writes.
		snmpUtil.resetGroupAttributes();
	        int portNumber=linePort;
		AMAProfileTemplate currentProfile = cfgProfile;

                Vector oidValueConfigTrue=getConfigOIDAndValue(portNumber);
		Vector groupOids=(Vector)oidValueConfigTrue.get(0);
		Vector groupValues= (Vector)oidValueConfigTrue.get(1);

 		if (isGetDsl(obj)) {
			if (isDslUp(obj)) {
			    // take the line down while the profile is written, then bring it up again
			    String dslifAdminStatus=".1.3.6.1.2.1.2.2.1.7."+AMAIndexUtil.getDslIfIndexByLinePortIndex(portNumber, deviceType);
			    // Setting ifAdminStatus to 2 first and back to 1 last brackets every profile write
			    // inside one grouped set.
			    snmpUtil.addGroupAttribute(dslifAdminStatus,new SnmpInt(2));

			    // The write order depends on how the new atuc max rate compares with the rate last
			    // read for this port. When the rate goes down, the ATM shaping rate (group 4) is
			    // written before the DSL rates (group 3). When it goes up, the DSL rates go first.
			    // When the rates are equal, or the port has not been read yet, the DSL rates also
			    // go first.
			    if(portProfiles[portNumber-1] != null && Integer.parseInt(""+currentProfile.getAtucMaxTXRate())*1000 < Integer.parseInt(""+portProfiles[portNumber-1].getAtucMaxTXRate())*1000){
				snmpUtil.addGroupAttribute((Vector)oidValueConfigTrue.get(6),(Vector)oidValueConfigTrue.get(7));
				snmpUtil.addGroupAttribute((Vector)oidValueConfigTrue.get(4),(Vector)oidValueConfigTrue.get(5));
                            }

			    if(portProfiles[portNumber-1] == null || Integer.parseInt(""+currentProfile.getAtucMaxTXRate())*1000 >= Integer.parseInt(""+portProfiles[portNumber-1].getAtucMaxTXRate())*1000){
				snmpUtil.addGroupAttribute((Vector)oidValueConfigTrue.get(4),(Vector)oidValueConfigTrue.get(5));
    			        snmpUtil.addGroupAttribute((Vector)oidValueConfigTrue.get(6),(Vector)oidValueConfigTrue.get(7));
                            }

			    // The groups are queued in this order: the rate groups in the order chosen above,
			    // then the main settings, then group 2 (standard-related), then group 5 (power
			    // management). The final up request follows them in the same set.
			    if (groupOids.size()!=0){
			        snmpUtil.addGroupAttribute(groupOids,groupValues);

		            }

			    if (((Vector)oidValueConfigTrue.get(2)).size()!=0){
			        snmpUtil.addGroupAttribute((Vector)oidValueConfigTrue.get(2),(Vector)oidValueConfigTrue.get(3));

			    }

			    if (((Vector)oidValueConfigTrue.get(8)).size()!=0){
			        snmpUtil.addGroupAttribute((Vector)oidValueConfigTrue.get(8),(Vector)oidValueConfigTrue.get(9));

			    }

			    snmpUtil.addGroupAttribute(dslifAdminStatus,new SnmpInt(1));

			}else {

			    // When the port is already not up, the same groups go in the same order without
			    // the down and up writes, so the port is left in its current admin state.
			    if(portProfiles[portNumber-1] != null && Integer.parseInt(""+currentProfile.getAtucMaxTXRate())*1000 < Integer.parseInt(""+portProfiles[portNumber-1].getAtucMaxTXRate())*1000){
                                snmpUtil.addGroupAttribute((Vector)oidValueConfigTrue.get(6),(Vector)oidValueConfigTrue.get(7));
				snmpUtil.addGroupAttribute((Vector)oidValueConfigTrue.get(4),(Vector)oidValueConfigTrue.get(5));
			    }

			    if(portProfiles[portNumber-1] == null || Integer.parseInt(""+currentProfile.getAtucMaxTXRate())*1000 >= Integer.parseInt(""+portProfiles[portNumber-1].getAtucMaxTXRate())*1000){

				snmpUtil.addGroupAttribute((Vector)oidValueConfigTrue.get(4),(Vector)oidValueConfigTrue.get(5));
    			        snmpUtil.addGroupAttribute((Vector)oidValueConfigTrue.get(6),(Vector)oidValueConfigTrue.get(7));
                            }

			    if (groupOids.size()!=0){
			        snmpUtil.addGroupAttribute(groupOids,groupValues);

		            }

			    if (((Vector)oidValueConfigTrue.get(2)).size()!=0){
			        snmpUtil.addGroupAttribute((Vector)oidValueConfigTrue.get(2),(Vector)oidValueConfigTrue.get(3));

			    }

			    if (((Vector)oidValueConfigTrue.get(8)).size()!=0){
			        snmpUtil.addGroupAttribute((Vector)oidValueConfigTrue.get(8),(Vector)oidValueConfigTrue.get(9));

			    }

			}

			try {
				jProgressBar1.setValue(jProgressBar1.getValue() + 120 / cfgCount);
				// The set is sent asynchronously and tagged with the port number. Its outcome
				// arrives in setResult, which continues or stops the run.
				snmpUtil.setValues("ProfileConfiguration4Port" + linePort);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	
	/**
	 * The four key handlers let Enter trigger a button only while it has focus and is enabled,
	 * then call the action method with a null event. No action method reads its event.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.hasFocus() && refreshBtn.isEnabled())
				refreshBtn_actionPerformed(null);
		}
	}

	
	public void portDetailsBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (portDetailsBtn.hasFocus() && portDetailsBtn.isEnabled())
				portDetailsBtn_actionPerformed(null);
		}
  	}

	
	public void detailsBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (detailsBtn.hasFocus() && detailsBtn.isEnabled())
				detailsBtn_actionPerformed(null);
		}
	}

	
	public void submitBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (submitBtn.hasFocus() && submitBtn.isEnabled())
				submitBtn_actionPerformed(null);
		}
	}

	/**
	 * Receives the per-port results of queryAll. Its outer class fields are accessed directly, and
	 * adaptee is only stored.
	 */
	class QueryAdapter extends AskeyQueryAdapter {
		DeviceProfileConfigurationScreen adaptee = null;

		
		public QueryAdapter(DeviceProfileConfigurationScreen adaptee) {
			this.adaptee = adaptee;
		}

		
		/**
		 * vars holds one port's 34 values in oidList order, and the casts assume each value's SNMP
		 * type. Rates are divided by 1000 back to the profile's unit: 28000000 becomes 28000. A
		 * null vars means the query failed. That branch reports the error and calls breakQuery, so
		 * no further port results are expected.
		 */
		public void setQueryResultSet(SnmpVar[] vars, int linePort) {
			if(vars != null) {
				AMAProfileTemplate profile = new AMAProfileTemplate();
				// Every query builds a fresh cached profile for the port, so a stored template
				// object is never overwritten.
				int i = 0;
				profile.setStandard(ProfileConstants.getStandardString(((SnmpInt)vars[i++]).intValue()));
				profile.setLineType(ProfileConstants.getLineTypeString(((SnmpInt)vars[i++]).intValue()));
                                profile.setPsdMaskType(ProfileConstants.getPsdMaskTypeString(((SnmpInt)vars[i++]).intValue()));
                                profile.setRateMode(ProfileConstants.getRateModeString(((SnmpInt)vars[i++]).intValue()));
                                profile.setDmtCfgMode(ProfileConstants.getDmtConfModeString(((SnmpInt)vars[i++]).intValue()));
                                profile.setDmtTrellisOp(ProfileConstants.getDmtTrellisString(((SnmpInt)vars[i++]).intValue()));
				profile.setAtucTargetMargin(((SnmpInt)vars[i++]).intValue());
				profile.setAtucMaxMargin((((SnmpInt)vars[i++]).intValue()));
				profile.setAtucMinMargin((((SnmpInt)vars[i++]).intValue()));
				profile.setAtucDownMargin(((SnmpInt)vars[i++]).intValue());
				profile.setAtucUpMargin(((SnmpInt)vars[i++]).intValue());
				profile.setAtucUpTime(((SnmpInt)vars[i++]).intValue());
				profile.setAtucDownTime(((SnmpInt)vars[i++]).intValue());
				profile.setAtucMinTXRate(((SnmpUnsignedInt)vars[i++]).longValue()/1000);
				profile.setAtucMaxTXRate(((SnmpUnsignedInt)vars[i++]).longValue()/1000);
				profile.setAtucMaxDelay(((SnmpInt)vars[i++]).intValue());
				profile.setAturTargetMargin(((SnmpInt)vars[i++]).intValue());
				profile.setAturMaxMargin((((SnmpInt)vars[i++]).intValue()));
				profile.setAturMinMargin((((SnmpInt)vars[i++]).intValue()));
				profile.setAturDownMargin(((SnmpInt)vars[i++]).intValue());
				profile.setAturUpMargin(((SnmpInt)vars[i++]).intValue());
				profile.setAturUpTime(((SnmpInt)vars[i++]).intValue());
				profile.setAturDownTime(((SnmpInt)vars[i++]).intValue());
				profile.setAturMinTXRate(((SnmpUnsignedInt)vars[i++]).longValue()/1000);
				profile.setAturMaxTXRate(((SnmpUnsignedInt)vars[i++]).longValue()/1000);
				profile.setAturMaxDelay(((SnmpInt)vars[i++]).intValue());

				byte[] tempBt= {0,0};
				// The power-management value is read as raw bytes, and only its first byte decides
				// the PmState string. Any other first byte leaves PmState unset on the new
				// profile.
				tempBt = vars[i++].toBytes();


				// first byte is signed: 0x80 reads as -128, 0xC0 as -64
				if (Integer.parseInt(""+tempBt[0]) == 0){
		    			profile.setPmState("00:00:00:00:");
				}else if (Integer.parseInt(""+tempBt[0]) == 64){
		    			profile.setPmState("40:00:00:00:");
				}else if (Integer.parseInt(""+tempBt[0]) == -128){
		    			profile.setPmState("80:00:00:00:");
				}else if (Integer.parseInt(""+tempBt[0]) == -64){
		    			profile.setPmState("C0:00:00:00:");
				}
				profile.setL0Time(((SnmpInt)vars[i++]).intValue());
				profile.setL2Time(((SnmpInt)vars[i++]).intValue());
				profile.setL2ATPR(((SnmpInt)vars[i++]).intValue());
				profile.setL2MinRate(((SnmpInt)vars[i++]).intValue()/1000);
				profile.setL2ExitThresholdRate(((SnmpInt)vars[i++]).intValue()/1000);
				profile.setL2EntryThresholdRate(((SnmpInt)vars[i++]).intValue()/1000);
				profile.setL2EntryRateMinTime(((SnmpInt)vars[i]).intValue());

				portProfiles[linePort-1] = profile;


				// The progress value is set from the port number rather than added to. The UI
				// therefore unlocks when port 48 replies, giving 10 * 48 = 480.
				jTable1.setValueAt(getProfileName(profile), linePort/10, linePort%10);
				jProgressBar1.setValue(10 * linePort);
				if (10 * linePort >= 480) {
					jProgressBar1.setValue(0);
					setNormalCursor();
					setBtnEnabled(true);
				}				
			}
			else {
				setNormalCursor();
				setBtnEnabled(true);
				// Error code 22 gets the same timeout text that setResult uses, and any other code
				// shows the query's own error string.
				if (query.getErrorCode() == 22)
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
			       		"QUERY Result",
					"Time out. Maybe device is unreachable or SNMP "+
			       		"community is read only.",
					JOptionPane.ERROR_MESSAGE);
				else
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),query.getErrorString());
				jProgressBar1.setValue(0);
				query.breakQuery();
			}
		}
	}

        /**
         * Draws each row-header entry with the table header's border, colors and font, so the row
         * labels look like the column headers.
         */
        static class RowHeaderRenderer extends JLabel implements ListCellRenderer {
        	RowHeaderRenderer(DeviceProfileConfigurationScreen f,final JTable table) {
			 	JTableHeader header = table.getTableHeader();
		 		setOpaque(true);
				setBorder(UIManager.getBorder("TableHeader.cellBorder"));
				setHorizontalAlignment(CENTER);
				setForeground(header.getForeground());
			 	setBackground(header.getBackground());
			 	setFont(header.getFont());
		}

			public Component getListCellRendererComponent(JList list,
        		                                      Object value,
                		                              int index,
                                		              boolean isSelected,
                           		                      boolean cellHasFocus) {
			 	setText((value == null) ? "" : value.toString());
			 	return this;
    			}
        }
        

}
