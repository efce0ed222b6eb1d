/*
 * Lists xDSL port settings read over SNMP in a sortable table and lets a user view or change one
 * port. A background walk in run() reads five values per slot and port, turns each answer into a
 * table row, and then hands off to ProfilesQuery, which fills the profile combo boxes and turns
 * the controls back on. The isStopThread flag is shared between that worker and the UI, so Stop,
 * destroy and a new slot or port selection can end a walk early. Modify and Detail move the shared
 * form jPanel2 into a new modal dialog and preload it from the selected row plus extra SNMP reads;
 * OK writes six values with SNMPUtil.setValues, and the outcome arrives later in setResult.
 * customInit reads parameters stored by setProperties, so setProperties must come first, and
 * destroy stops the worker and releases the SNMP resources.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.LinkStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.WirelessStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTrafficPolicingProfile;

/**
 * Runs as its own query thread through Runnable, receives asynchronous write outcomes through
 * ConfigResultListener (it registers itself with miniDslamUtil in jbInit), and is driven by its
 * host through the CustomInterface calls setProperties, customInit and destroy.
 */
public class PortSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener  {

    	/**
    	 * Kept after setProperties so jButton12 can hand the same properties to the packet filter
    	 * group screen it opens.
    	 */
    	Properties props 					 		= new Properties();
    	Applet applet 						 		= null;
    	SNMPUtil miniDslamUtil 						= null;
    	/**
    	 * Filled from props in setProperties; customInit reads its "cardIndex" and "portIndex"
    	 * parameters, and the export header and commit dialog are given it too.
    	 */
    	ParameterObject po					 		= new ParameterObject();
    	/**
    	 * Written by the UI thread and read by the query thread between SNMP requests; true makes
    	 * run() and getPortSetting return early, and ProfilesQuery sets it back to false once it
    	 * has re-enabled the controls.
    	 */
    	boolean isStopThread				 		= false;
    	/**
    	 * Scratch output of lineStandardDataAccess, index 0 holding the most significant bit;
    	 * lineStandardDataAccess only ever sets entries to true, so the line profile thread clears
    	 * all eight after copying them to the check boxes.
    	 */
    	private boolean[] lineStandardBits  		= { false, false, false, false, false, false, false, false };

    	/**
    	 * The thread currently running run(); destroy and Stop interrupt and join it, and each new
    	 * query replaces it.
    	 */
    	Thread queryThread 						 	= null;
    	/**
    	 * Selection for the next walk: cardIndex is a 1-based slot number with 0 meaning slot 1,
    	 * portIndex is a port number with 0 meaning all 48 ports, which matches the position of
    	 * the "<All>" entry in jComboBox4.
    	 */
    	int cardIndex, portIndex;
    	BorderLayout borderLayout1 				 	= new BorderLayout();
    	JScrollPane jScrollPane1 				 	= new JScrollPane();
    	JPanel jPanel1 							 	= new JPanel();
    	JButton jButton1 						 	= new JButton();
    	JButton jButton2 						 	= new JButton();
    	JButton jButton3 						 	= new JButton();
    	SortTable jTable1 						 	= new SortTable();
    	SortTableModel sortTableModel 			 	= null;
    	/**
    	 * The edit form shown by Modify and Detail; it is not added to this panel but moved into a
    	 * fresh dialog each time, which is why cursor changes and window lookups name it
    	 * separately.
    	 */
    	JPanel jPanel2 							 	= new JPanel();
    	GridBagLayout gridBagLayout1 			 	= new GridBagLayout();
    	JPanel jPanel4 							 	= new JPanel();
    	JPanel jPanel5 							 	= new JPanel();
    	JButton jButton4 						 	= new JButton();
    	JButton jButton5 						 	= new JButton();
    	FlowLayout flowLayout1 					 	= new FlowLayout();
    	JLabel jLabel1 						 	 	= new JLabel();
    	JTextField jTextField1 				 	 	= new JTextField();
    	JLabel jLabel2 						 	 	= new JLabel();
    	JRadioButton jRadioButton1 			 	 	= new JRadioButton();
    	JRadioButton jRadioButton2 			 	 	= new JRadioButton();
    	JLabel jLabel3 						 	 	= new JLabel();
    	JComboBox jComboBox1 					 	= new JComboBox();
    	JLabel jLabel4 						 	 	= new JLabel();
    	JComboBox jComboBox2 					 	= new JComboBox();
    	ButtonGroup buttonGroup1 					= new ButtonGroup();
    	JButton jButton6 							= new JButton();
    	JButton jButton7 							= new JButton();
    	JButton jButton8 							= new JButton();
    	JButton jButton9 							= new JButton();
    	JButton jButton10 							= new JButton();
    	/**
    	 * Stay null until customInit calls initDialogs, while the Close listeners added in jbInit
    	 * read these fields when clicked, so the profile detail buttons work only after
    	 * customInit.
    	 */
    	JDialog profileDlg0 						= null, profileDlg1 = null, profileDlg6 = null;
    	/**
    	 * Profile panels reused for read-only viewing: jbInit hides their OK buttons and relabels
    	 * Cancel as Close, and the Detail handlers fill them from SNMP before showing them.
    	 */
    	XDSLLineProfile profilePanel0 				= new XDSLLineProfile();
    	XDSLPMThresholdProfile profilePanel1 		= new XDSLPMThresholdProfile();
    	XDSLTrafficPolicingProfile profilePanel6 	= new XDSLTrafficPolicingProfile();
    	JPanel jPanel3 							  	= new JPanel();
    	JLabel jLabel5 						 	 	= new JLabel();
    	JLabel jLabel6 							 	= new JLabel();
    	JComboBox jComboBox3 					 	= new JComboBox();
    	JComboBox jComboBox4 					 	= new JComboBox();
    	FlowLayout flowLayout2 					 	= new FlowLayout();
    	Border border1 							 	= BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    	JLabel jLabel7 						 	 	= new JLabel();
    	JLabel jLabel8 						 	 	= new JLabel();
    	JComboBox jComboBox5 					 	= new JComboBox();
    	JTextField jTextField2 				 	 	= new JTextField();
    	JButton jButton11 							= new JButton();
    	JLabel jLabel9 							 	= new JLabel();
    	JRadioButton jRadioButton3 				 	= new JRadioButton();
    	JRadioButton jRadioButton4 				 	= new JRadioButton();
    	ButtonGroup buttonGroup2 					= new ButtonGroup();
    	JButton showBtn 							= new JButton();
    	JPanel jPanel6 							  	= new JPanel();
    	JPanel jPanel7 							  	= new JPanel();
    	JPanel jPanel8 							  	= new JPanel();
    	JPanel jPanel9 							  	= new JPanel();
    	GridBagLayout gridBagLayout2 				= new GridBagLayout();
    	GridBagLayout gridBagLayout3 				= new GridBagLayout();
    	GridBagLayout gridBagLayout4 				= new GridBagLayout();
    	GridBagLayout gridBagLayout5 				= new GridBagLayout();
    	JCheckBox usg1CheckBox 				 	 	= new JCheckBox();
    	JCheckBox usg2CheckBox 				 	 	= new JCheckBox();
    	JCheckBox usg3CheckBox 				 	 	= new JCheckBox();
    	JCheckBox dsg1CheckBox 				 	 	= new JCheckBox();
    	JCheckBox dsg2CheckBox 				 	 	= new JCheckBox();
    	JCheckBox dsg3CheckBox 				 	 	= new JCheckBox();
    	JCheckBox dsg4CheckBox 				 	 	= new JCheckBox();
    	Border border2 						 	 	= BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    	Border border3 						 	 	= new TitledBorder(border2, "Packet Filter Groups");
    	JPanel jPanel10 							= new JPanel();
    	JPanel jPanel11 							= new JPanel();
    	Border border4 						 	 	= BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    	Border border5 						 	 	= new TitledBorder(border4, "Upstream");
    	Border border6 						 	 	= BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    	Border border7 						 	 	= new TitledBorder(border6, "Downstream");
    	GridBagLayout gridBagLayout6 				= new GridBagLayout();
    	GridBagLayout gridBagLayout7 				= new GridBagLayout();
    	JPanel jPanel12 							= new JPanel();
    	JPanel jPanel13 							= new JPanel();
    	BorderLayout borderLayout2 				 	= new BorderLayout();
    	GridLayout gridLayout1 					 	= new GridLayout();
    	VerticalFlowLayout verticalFlowLayout1 		= new VerticalFlowLayout();
    	JButton jButton12 							= new JButton();

    	/**
    	 * Builds the panel without an applet, so the SNMPUtil created at the end of jbInit gets a
    	 * null applet; any exception from jbInit is only printed.
    	 */
    	public PortSetting_Screen() {
    	
    		try {
    			
    			jbInit();
    		
    		} 
    		
    		catch( Exception e ) {
    			
    			e.printStackTrace();
    		}

    	}

    	/**
    	 * The applet is stored before jbInit runs because jbInit passes it to the SNMPUtil it
    	 * creates; a failing jbInit is printed and leaves a partly built panel.
    	 */
    	public PortSetting_Screen( Applet applet ) {
    	
    		try {
    		
    			this.applet	= applet;
    			jbInit();
    		
    		} 
    		
    		catch( Exception e ) {
    			
    			e.printStackTrace();
    		}

    	}

    	/**
    	 * Stand-alone harness that puts the panel in an 800 by 600 frame and lets
    	 * SNMPUtil.initForTest set it up before the frame is shown.
    	 */
    	public static void main( String[] args ) {
    	
    		PortSetting_Screen portSetting_Screen = new PortSetting_Screen();
    		JFrame frame = new JFrame();
    		frame.setTitle( "Port Setting Test" );
    		frame.setSize( 800, 600 );
    		frame.getContentPane().add( portSetting_Screen );
    		frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
    		UIUtil.centerWindow( frame );

    		SNMPUtil.initForTest( portSetting_Screen );
    		frame.setVisible( true );
    		frame.show();
    	
    	}

    	// Component initialization
    	void jbInit() throws Exception {
    	
    		// Reused while filling the slot and port combo boxes below; each loop creates a new
    		// item object per entry.
    		Card card 	= null;
    		Port port 	= null;
    		
    		// wireless function controls are kept hidden
    		jLabel9.setVisible( false );
    		jRadioButton3.setVisible( false );
    		jRadioButton4.setVisible( false );
    		setLayout( borderLayout1 );
    		
    		// Every action button below gets a key listener that turns Enter into doClick and an
    		// action listener calling its handler, so keyboard and mouse reach the same code.
    		jButton1.setText( "Modify" );
    		jButton1.addKeyListener( new KeyAdapter() {
    			
    			public void keyReleased( KeyEvent e ) {
    			
    				jButton1_keyReleased( e );
    			}
    		
    		});
    		jButton1.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jButton1_actionPerformed( e );
    			}
    		
    		});
    		
    		jButton2.setText( "Reset Port" );
    		jButton2.addKeyListener( new KeyAdapter() {
    			
    			public void keyReleased( KeyEvent e ) {
    			
    				jButton2_keyReleased( e );
    			}
    		
    		});
    		jButton2.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jButton2_actionPerformed( e );
    			}
    		
    		});
    		
    		jButton3.setText( "Export" );
    		jButton3.addKeyListener( new KeyAdapter() {
    			
    			public void keyReleased( KeyEvent e ) {
    			
    				jButton3_keyReleased( e );
    			}
    		
    		});
    		jButton3.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jButton3_actionPerformed( e );
    			}
    		
    		});
    		
    		// jPanel2 stacks jPanel4 (all the fields) above jPanel5 (OK and Cancel) and becomes
    		// the content of the Modify and Detail dialogs.
    		jPanel2.setLayout( gridBagLayout1 );
    		jButton4.setMaximumSize( new Dimension( 80, 25 ) );
    		jButton4.setMinimumSize( new Dimension( 80, 25 ) );
    		jButton4.setPreferredSize( new Dimension( 80, 25 ) );
    		jButton4.setText( "Cancel" );
    		jButton4.addKeyListener( new KeyAdapter() {
    			
    			public void keyReleased( KeyEvent e ) {
    			
    				jButton4_keyReleased( e );
    			}
    		
    		});
    		jButton4.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jButton4_actionPerformed( e );
    			}
    		
    		});
    		
    		jButton5.setMaximumSize( new Dimension( 80, 25 ) );
    		jButton5.setMinimumSize( new Dimension( 80, 25 ) );
    		jButton5.setPreferredSize( new Dimension( 80, 25 ) );
    		jButton5.setText( "OK" );
    		jButton5.addKeyListener( new KeyAdapter() {
    			
    			public void keyReleased( KeyEvent e ) {
    			
    				jButton5_keyReleased( e );
    			}
    		
    		});
    		jButton5.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jButton5_actionPerformed( e );
    			}
    		
    		});
    		
    		jPanel5.setLayout( flowLayout1 );
    		flowLayout1.setHgap( 10 );
    		jLabel1.setText( "Port: " );
    		jLabel2.setText( "Admin Status: " );
    		jPanel4.setLayout( gridBagLayout5 );
    		jRadioButton1.setText( "Enable" );
    		jRadioButton2.setText( "Disable" );
    		jLabel3.setText( "Line Profile: " );
    		jLabel4.setText( "PM Profile: " );
    		
    		// Shows the slot-port text of the selected row; jButton1_actionPerformed later derives
    		// the filter group index from this text.
    		jTextField1.setEditable( false );
    		jTextField1.setText( "" );
    		
    		// Clicks enable the row actions and a double click opens Modify, but only while the
    		// table is enabled, that is, when no walk is running.
    		jTable1.addMouseListener( new MouseAdapter() {
    			
    			public void mouseClicked( MouseEvent e ) {
    			
    				jTable1_mouseClicked( e );
    			}
    		
    		});
    		
    		jButton6.setText( "Refresh" );
    		jButton6.addKeyListener( new KeyAdapter() {
    			
    			public void keyReleased( KeyEvent e ) {
    			
    				jButton6_keyReleased( e );
    			}
    		
    		});
    		jButton6.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jButton6_actionPerformed( e );
    			}
    		
    		});
    		
    		jButton7.setText( "Commit" );
    		jButton7.addKeyListener( new KeyAdapter() {
    			
    			public void keyReleased( KeyEvent e ) {
    			
    				jButton7_keyReleased( e );
    			}
    		
    		});
    		jButton7.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jButton7_actionPerformed( e );
    			}
    		
    		});
    		
    		jButton8.setText( "Stop" );
    		jButton8.addKeyListener( new KeyAdapter() {
    			
    			public void keyReleased( KeyEvent e ) {
    			
    				jButton8_keyReleased( e );
    			}
    		
    		});
    		jButton8.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jButton8_actionPerformed( e );
    			}
    		
    		});
    		
    		jButton9.setText( "Detail" );
    		jButton9.addKeyListener( new KeyAdapter() {
    			
    			public void keyReleased( KeyEvent e ) {
    			
    				jButton9_keyReleased( e );
    			}
    		
    		});
    		jButton9.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jButton9_actionPerformed( e );
    			}
    		
    		});
    		
    		jButton10.setText( "Detail" );
    		jButton10.addKeyListener( new KeyAdapter() {
    			
    			public void keyReleased( KeyEvent e ) {
    			
    				jButton10_keyReleased( e );
    			}
    		
    		});
    		jButton10.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jButton10_actionPerformed( e );
    			}
    		
    		});
    		
    		// Selecting a real profile enables its Detail button and selecting "none" disables it;
    		// the same holds for jComboBox2 and jComboBox5.
    		jComboBox1.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jComboBox1_actionPerformed( e );
    			}
    		
    		});
    		
    		jComboBox2.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jComboBox2_actionPerformed( e );
    			}
    		
    		});
    		
    		jLabel5.setText( "Port: " );
    		jLabel6.setText( "Slot: " );
    		jPanel3.setLayout( flowLayout2 );
    		flowLayout2.setAlignment( FlowLayout.LEFT );
    	
    		// Slot combo box holds slots 1 to 14, so selected index i means slot i + 1 wherever
    		// the code converts it back.
    		for( int i = 1; i <= 14; i++ ) {
    		
    			card = new Card( i );
    			jComboBox3.addItem( card );
    		}
    	
    		jComboBox3.setMinimumSize( new Dimension( 100, 24 ) );
    		jComboBox3.setPreferredSize( new Dimension( 100, 24 ) );
    		// "<All>" sits at index 0 so that for ports 1 to 48 the selected index equals the port
    		// number, and index 0 means all ports in run().
    		jComboBox4.addItem( "<All>" );
    	
    		for( int i = 1; i <= 48; i++ ) {
    		
    			port = new Port( i );
    			jComboBox4.addItem( port );
    		}
    	
    		jComboBox4.setMinimumSize( new Dimension( 100, 24 ) );
    		jComboBox4.setPreferredSize( new Dimension( 100, 24 ) );
    		jPanel3.setBorder( border1 );
    		jPanel1.setBorder( border1 );
    		jPanel5.setBorder( border1 );
    		jPanel4.setBorder( border1 );
    		jLabel7.setText( "Traffic Policing: " );
    		jLabel8.setText( "Service Type Control: " );
    		jTextField2.setEditable( false );
    		jButton11.setText( "Detail" );
    		jButton11.addKeyListener( new KeyAdapter() {
    			
    			public void keyReleased( KeyEvent e ) {
    			
    				jButton11_keyReleased( e );
    			}
    		
    		});
    		jButton11.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jButton11_actionPerformed( e );
    			}
    		
    		});
    		
    		jComboBox5.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jComboBox5_actionPerformed( e );
    			}
    		
    		});
    		
    		jLabel9.setText( "Wireless Function: " );
    		jRadioButton3.setText( "On" );
    		jRadioButton4.setText( "Off" );
    		// Detail opens the same form as Modify but read-only in effect:
    		// showBtn_actionPerformed hides OK and relabels Cancel as Close.
    		showBtn.setText( "Detail" );
    		showBtn.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				showBtn_actionPerformed( e );
    			}
    		
    		});
    		
    		jPanel6.setBorder( border1 );
    		jPanel6.setMinimumSize( new Dimension( 514, 85 ) );
    		jPanel6.setPreferredSize( new Dimension( 514, 85 ) );
    		jPanel6.setLayout( gridBagLayout3 );
    		jPanel7.setBorder( border1 );
    		jPanel7.setMinimumSize( new Dimension( 512, 155 ) );
    		jPanel7.setPreferredSize( new Dimension( 512, 155 ) );
    		jPanel7.setLayout( gridBagLayout4 );
    		jPanel8.setBorder( border3 );
    		jPanel8.setMinimumSize( new Dimension( 4, 203 ) );
    		jPanel8.setPreferredSize( new Dimension( 4, 203 ) );
    		jPanel8.setLayout( borderLayout2 );
    		jPanel9.setBorder( border1 );
    		jPanel9.setLayout( gridBagLayout2 );
    		// Base labels only; jButton1_actionPerformed appends the group names read from the
    		// device, for example "USG1:" plus the first upstream group name.
    		usg1CheckBox.setText( "USG1:" );
    		usg2CheckBox.setText( "USG2:" );
    		usg3CheckBox.setText( "USG3:" );
    		dsg1CheckBox.setText( "DSG1:" );
    		dsg2CheckBox.setText( "DSG2:" );
    		dsg3CheckBox.setText( "DSG3:" );
    		dsg4CheckBox.setText( "DSG4:" );
    		jPanel10.setBorder( border5 );
    		jPanel10.setLayout( gridBagLayout6 );
    		jPanel11.setBorder( border7 );
    		jPanel11.setLayout( gridBagLayout7 );
    		jPanel12.setLayout( gridLayout1 );
    		jPanel13.setLayout( verticalFlowLayout1 );
    		verticalFlowLayout1.setAlignment( 2 );
    		jButton12.setText( "Detail" );
    		jButton12.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				jButton12_actionPerformed( e );
    			}
    		
    		});
    		
    		// Main screen: table in the centre, slot and port selectors on top, action buttons at
    		// the bottom; jPanel2 is built separately and only appears inside dialogs.
    		add( jScrollPane1, java.awt.BorderLayout.CENTER );
    		jScrollPane1.getViewport().add( jTable1, null );
    		
    		add( jPanel1, java.awt.BorderLayout.SOUTH );
    		jPanel1.add( jButton6, null );
    		jPanel1.add( jButton8, null );
    		jPanel1.add( jButton1, null );
    		jPanel1.add( showBtn );
    		jPanel1.add( jButton2, null );
    		jPanel1.add( jButton7, null );
    		jPanel1.add( jButton3, null );
    		
    		add( jPanel3, java.awt.BorderLayout.NORTH );
    		jPanel3.add( jLabel6 );
    		jPanel3.add( jComboBox3 );
    		jPanel3.add( jLabel5 );
    		jPanel3.add( jComboBox4 );
    		
    		jPanel2.add( jPanel4, 		new GridBagConstraints( 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    		jPanel2.add( jPanel5, 		new GridBagConstraints( 0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    		jPanel5.add( jButton5, null );
    		jPanel5.add( jButton4, null );
    		// The profile panels are used only to display a profile, so their OK buttons are
    		// hidden and Cancel becomes Close.
    		profilePanel0.cancelBtn.setText( "Close" );
    		profilePanel0.okBtn.setVisible( false );
    		profilePanel1.cancelBtn.setText( "Close" );
    		profilePanel1.okBtn.setVisible( false );
    		profilePanel6.cancelBtn.setText( "Close" );
    		profilePanel6.okBtn.setVisible( false );
    		
    		// These listeners close the matching profile dialog, looking up profileDlg0,
    		// profileDlg6 and profileDlg1 at click time rather than now, when they are still null.
    		profilePanel0.cancelBtn.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				profileDlg0.setVisible( false );
    			}
    		
    		});
    		
    		profilePanel6.cancelBtn.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				profileDlg6.setVisible( false );
    			}
    		
    		});
    		
    		profilePanel0.okBtn.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				profileDlg0.setVisible( false );
    			}
    		
    		});
    		
    		profilePanel6.okBtn.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				profileDlg6.setVisible( false );
    			}
    		
    		});
    		
    		profilePanel1.cancelBtn.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				profileDlg1.setVisible( false );
    			}
    		
    		});
    		
    		profilePanel1.okBtn.addActionListener( new ActionListener() {
    			
    			public void actionPerformed( ActionEvent e ) {
    			
    				profileDlg1.setVisible( false );
    			}
    		
    		});
    		
    		// Detail buttons start disabled and each profile box starts with "none" at index 0;
    		// getProfiles keeps that first entry when it reloads the lists.
    		jButton9.setEnabled( false );
    		jButton10.setEnabled( false );
    		jButton11.setEnabled( false );
    		buttonGroup1.add( jRadioButton1 );
    		buttonGroup1.add( jRadioButton2 );
    		jComboBox1.addItem( "none" );
    		jComboBox2.addItem( "none" );
    		jComboBox5.addItem( "none" );
    		
    		// The model must exist before the renderer loop, since the column count comes from the
    		// model set here.
    		initTableHeader( jTable1 );
    	
    		// Column 6 (Admin Status) and column 7 (Link Status) get status renderers and every
    		// other column gets the multi-colour renderer.
    		for( int i = 0; i < jTable1.getColumnCount(); i++ ) {
    			
    			if( i == 6 ) {    				
    				jTable1.getColumnModel().getColumn( i ).setCellRenderer( new AdminStatusCellRenderer() );
    			
    			} else if( i == 7 ) {    				
    				jTable1.getColumnModel().getColumn( i ).setCellRenderer( new LinkStatusCellRenderer() );
    			
    			} else if( i == 8 ) {    				
    				jTable1.getColumnModel().getColumn( i ).setCellRenderer( new WirelessStatusCellRenderer() );
    			
    			} else if( i == 9 ) {    				
    				jTable1.getColumnModel().getColumn( i ).setCellRenderer( new WirelessStatusCellRenderer() );
    			
    			} else {    				
    				jTable1.getColumnModel().getColumn( i ).setCellRenderer( new MultiColorTableCellRenderer() );
    			}
    		
    		}
    		
    		buttonGroup2.add( jRadioButton3 );
    		buttonGroup2.add( jRadioButton4 );
    		
    		
    		// jPanel9
    		jPanel9.add( jLabel1, 			new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 16, 40, 16, 0 ), 0, 2 ) );
    		jPanel9.add( jTextField1, 		new GridBagConstraints( 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 16, 92, 16, 102 ), 242, 5 ) );
    	
    		// jPanel6
    		jPanel6.add( jLabel2, 		 	new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 16, 40, 0, 26 ), 0, 0 ) );
    		jPanel6.add( jRadioButton1, 	new GridBagConstraints( 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 16, 15, 0, 0 ), 0, 0 ) );
    		jPanel6.add( jLabel9, 		 	new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 7, 40, 8, 0 ), 0, 0 ) );
    		jPanel6.add( jRadioButton3, 	new GridBagConstraints( 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 0, 15, 8, 24 ), 0, 0 ) );
    		jPanel6.add( jRadioButton2,  	new GridBagConstraints( 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 16, 75, 0, 141 ), 0, 0 ) );
    		jPanel6.add( jRadioButton4,  	new GridBagConstraints( 2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 0, 75, 8, 169 ), 0, 0 ) );
    	
    		// jPanel7
    		jPanel7.add( jButton10, 	new GridBagConstraints( 2, 1, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 0, 12, 0, 23 ), 0, 0 ) );
    		jPanel7.add( jButton9, 		new GridBagConstraints( 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 16, 12, 0, 23 ), 0, 0 ) );
    		jPanel7.add( jButton11, 	new GridBagConstraints( 2, 3, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 0, 12, 0, 23 ), 0, 0 ) );
    		jPanel7.add( jTextField2, 	new GridBagConstraints( 1, 5, 1, 2, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 20, 0 ), 242, 0 ) );
    		jPanel7.add( jComboBox5, 	new GridBagConstraints( 1, 3, 1, 2, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 219, 0 ) );
    		jPanel7.add( jComboBox2, 	new GridBagConstraints( 1, 1, 1, 2, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 219, 0 ) );
    		jPanel7.add( jComboBox1, 	new GridBagConstraints( 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 16, 0, 0, 0 ), 219, 0 ) );
    		jPanel7.add( jLabel3, 	  	new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 16, 40, 0, 50 ), 0, 0 ) );
    		jPanel7.add( jLabel4, 	  	new GridBagConstraints( 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 12, 40, 0, 57 ), 0, 0 ) );
    		jPanel7.add( jLabel7, 	  	new GridBagConstraints( 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 12, 40, 0, 32 ), 0, 0 ) );
    		jPanel7.add( jLabel8, 	  	new GridBagConstraints( 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 12, 40, 20, 0 ), 0, 0 ) );
    	
    		// jPanel4
    		jPanel4.add( jPanel9, 	new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    		jPanel4.add( jPanel6, 	new GridBagConstraints( 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    		jPanel4.add( jPanel7, 	new GridBagConstraints( 0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 2, 0 ) );
    		jPanel4.add( jPanel8, 	new GridBagConstraints( 0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 510, 0 ) );
    	
    		// jPanel10
    		jPanel10.add( usg1CheckBox, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 5, 20, 0, 20 ), 0, 0 ) );
    		jPanel10.add( usg2CheckBox, new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 8, 20, 0, 20 ), 0, 0 ) );
    		jPanel10.add( usg3CheckBox, new GridBagConstraints( 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 8, 20, 45, 20 ), 0, 0 ) );
    	
    		// jPanel12
    		jPanel12.add( jPanel11 );
    	
    		// jPanel11
    		jPanel11.add( dsg1CheckBox, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 5, 20, 0, 20 ), 0, 0 ) );
    		jPanel11.add( dsg2CheckBox, new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 8, 20, 0, 20 ), 0, 0 ) );
    		jPanel11.add( dsg3CheckBox, new GridBagConstraints( 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 8, 20, 0, 20 ), 0, 0 ) );
    		jPanel11.add( dsg4CheckBox, new GridBagConstraints( 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 8, 20, 10, 20 ), 0, 0 ) );
    	
    		// jPanel12
    		jPanel12.add( jPanel10 );
    		
    		jPanel8.add( jPanel12, java.awt.BorderLayout.CENTER );
    		jPanel8.add( jPanel13, java.awt.BorderLayout.EAST );
    	
    		// jPanel13
    		jPanel13.add( jButton12 );
    		// Created after the widgets so that setConfigResultListener can route every setValues
    		// result back to setResult on this object.
    		miniDslamUtil 			= new SNMPUtil( applet );
    		SNMPUtil.setDebug( IPDSLAMConstants.debug );
    		miniDslamUtil.setConfigResultListener( this );
    		// jPanel2 is not a child of this panel, so its fonts must be set on their own.
    		UIUtil.setAllComponentFont( this );
    		UIUtil.setAllComponentFont( jPanel2 );
    	
    	}

    	/**
    	 * Creates the three profile dialogs with the frame found for this panel as owner; called
    	 * from customInit, and required before any profile Detail button is used.
    	 */
    	void initDialogs() {
    	
    		profileDlg0 = new JDialog( UIUtil.getFrame( this ) );
    		profileDlg1 = new JDialog( UIUtil.getFrame( this ) );
    		profileDlg6 = new JDialog( UIUtil.getFrame( this ) );
    		initDialog( profileDlg0, profilePanel0 );
    		initDialog( profileDlg1, profilePanel1 );
    		initDialog( profileDlg6, profilePanel6 );
    	
    	}

    	/**
    	 * pack lays out the panel first, then setSize fixes the dialog at 600 by 500 regardless of
    	 * the packed size.
    	 */
    	void initDialog( JDialog dialog, JPanel panel ) {
    	
    		dialog.getContentPane().add( panel );
    		dialog.setModal( true );
    		dialog.pack();
    		dialog.setSize( 600, 500 );
    	
    	}

    	/**
    	 * Defines the eight visible columns; run() and setResult address cells by these positions
    	 * (1 slot, 2 port, 3 line profile, 4 PM profile, 5 traffic policing, 6 admin, 7 link), so
    	 * reordering them means changing those indexes too.
    	 */
    	public void initTableHeader( SortTable table ) {
    	
    		String[] columnNames = {
    			"No.", "Slot", "Port", "Line Profile", "PM Profile", "Traffic Policing", "Admin Status"
    			, "Link Status"
    		};
    	
    		// Starts with zero rows; only the "No." column reports itself editable, every data
    		// column is read-only.
    		sortTableModel = new SortTableModel( columnNames, 0 ) {
    		
    			public boolean isCellEditable( int row, int column ) {
    				
    				if ( column == 0 ) {
                		return true;
                	
    				} else {
                		return false;
                	}
                	
    			}
    			
    		}

    		;
    		// The same model is given to the table twice: once as its sort model, which the rest
    		// of the class fetches with getSortTableModel, and once as its plain model, which
    		// export reads.
    		table.setSortTableModel( sortTableModel );
    		table.setModel( sortTableModel );
    	
    	}

    	/**
    	 * jPanel2 sits in a separate dialog, so the busy cursor is set on it as well as on this
    	 * panel.
    	 */
    	public void setBusyCursor() {
    	
    		this.setCursor( UIUtil.getBusyCursor() );
    		jPanel2.setCursor( UIUtil.getBusyCursor() );
    	
    	}

    	public void setNormalCursor() {
    	
    		this.setCursor( UIUtil.getNormalCursor() );
    		jPanel2.setCursor( UIUtil.getNormalCursor() );
    	
    	}

    	/**
    	 * miniDslamUtil already exists because jbInit creates it in the constructor; the parameter
    	 * object built here is what customInit reads for the initial slot and port.
    	 */
    	public void setProperties( Properties props ) {
    	
    		this.props = props;
    		po.setParameters( props );
    		miniDslamUtil.setParameterObject( po );
    	
    	}

    	/**
    	 * Clears the table, creates the profile dialogs, preselects slot and port from the
    	 * parameters, disables the actions and starts the first walk; Integer.parseInt throws on a
    	 * non-numeric parameter.
    	 */
    	public void customInit( Applet applet ) {
    	
    		String cardIndexStr  	= null;
    		String portIndexStr	 	= null;
        	setBusyCursor();
        	jTable1.getSortTableModel().setRowCount( 0 );
        	initDialogs();
        	// Missing parameters are kept as null strings so the checks below fall back to 0,
        	// meaning slot 1 and all ports.
        	Object cardParam = po.getParameter( "cardIndex" );
        	Object portParam = po.getParameter( "portIndex" );
        	cardIndexStr = ( cardParam == null ) ? null : cardParam.toString();
        	portIndexStr = ( portParam == null ) ? null : portParam.toString();
        	
        	// Parameter 0 and parameter 1 both select index 0, slot 1; for example cardIndex 5
        	// selects index 4, which is slot 5.
        	if ( cardIndexStr == null ) {
        	    cardIndex = 0;
        	    
        	} else {
        	    
        		cardIndex = Integer.parseInt( cardIndexStr );
    		
            	if ( cardIndex == 0 ) {
                	jComboBox3.setSelectedIndex( cardIndex );
            	
            	} else {
                	jComboBox3.setSelectedIndex( cardIndex - 1 );
            	}
            	
        	}
        	
        	// The port parameter is used directly as the combo index because index 0 is "<All>";
        	// for example 12 selects port 12.
        	if ( portIndexStr == null ) {
        	    portIndex = 0;
        	
        	} else {
        	    portIndex = Integer.parseInt( portIndexStr );
        	    jComboBox4.setSelectedIndex( portIndex );
        	}
        	
        	// The slot and port listeners are attached only after the preselection above, so
        	// setting the indexes here does not start extra query threads.
        	jComboBox3.addActionListener( new ActionListener() {
            	
        		public void actionPerformed( ActionEvent e ) {
                	jComboBox3_actionPerformed( e );
            	}
            	
        	});
        	
        	jComboBox4.addActionListener( new ActionListener() {
            	public void actionPerformed( ActionEvent e ) {
                	jComboBox4_actionPerformed( e );
            	}
            	
        	});
        	
        	// Row actions stay off until ProfilesQuery finishes; the table is disabled so clicks
        	// during the walk are ignored.
        	jButton1.setEnabled( false );
        	showBtn.setEnabled( false );
        	jButton2.setEnabled( false );
        	jButton3.setEnabled( false );
        	jButton6.setEnabled( false );
        	jButton7.setEnabled( false );
        	jTable1.setEnabled( false );
        	// The walk runs on its own thread so SNMP round trips do not block the event thread.
        	queryThread = new Thread( this );
        	queryThread.start();
    	}

    	/**
    	 * Strips listeners from this panel, the edit form and the profile panels, stops any
    	 * running walk and releases SNMP resources; queryThread is cleared even if stopping fails.
    	 */
    	public void destroy() {
    	
    		RemoveListener.removeAllListener( this );
    		RemoveListener.removeAllListener( jPanel2 );
    		RemoveListener.removeAllListener( profilePanel0 );
    		RemoveListener.removeAllListener( profilePanel1 );
    		RemoveListener.removeAllListener( profilePanel6 );
    	
    		try {
        	
        		// The flag is set before the interrupt so the worker sees it at its next check and
        		// returns instead of starting ProfilesQuery.
        		isStopThread = true;
        	
        		if ( ( queryThread != null ) && queryThread.isAlive() ) {
            	
        			// interrupt the sleeping thread
            		queryThread.interrupt();
            		// wait for thread to die
            		queryThread.join();
        		}
        	
    		}
    		
    		catch( Exception e ) {
        		e.printStackTrace();
    		}
    		
    		queryThread = null;
    		// Called last, after join, so the worker cannot still be using miniDslamUtil.
    		miniDslamUtil.releaseResources();
    	
    	}

    	/**
    	 * Walks the selected slot and port range one port at a time, adding one row per answered
    	 * query, then starts ProfilesQuery unless stopped; a non-timeout error ends the walk early
    	 * but still loads profiles.
    	 */
    	public void run() {
    	
    		// Row numbers for the "No." column, counting only ports that answered, so numbers stay
    		// consecutive when a port times out.
    		int seqNum 				= 1;
    		int cardBegin 			= 1;
    		int cardEnd 			= 1;
    		int portBegin 			= 1;
    		int portEnd 			= 48;
    		SnmpVar[] oidValue 		= null;

    		jComboBox3.setEnabled( false );
    		jComboBox4.setEnabled( false );
    	
    		// cardIndex 0 maps to slot 1; otherwise the range is that single slot, so the outer
    		// loop always runs once.
    		if ( cardIndex == 0 ) {
        		cardBegin 			= 1;
        		cardEnd 			= 1;
    		
    		} else {
        		cardBegin 			= cardIndex;
        		cardEnd 			= cardIndex;
    		}
    	
    		// portIndex 0 covers ports 1 to 48; for example portIndex 7 gives portBegin = portEnd
    		// = 7 and a single row.
    		if ( portIndex == 0 ) {
        		portBegin 			= 1;
        		portEnd 			= 48;
    		
    		} else {
        		portBegin 			= portIndex;
        		portEnd 			= portIndex;
    		}
    	
    		SortTableModel sortTableModel = jTable1.getSortTableModel();
    	
    		for( int card = cardBegin; card <= cardEnd; card++ ) {
    		
    			for( int port = portBegin; port <= portEnd; port++ ) {
    				
    				// Builds the interface index from "1", the slot and the port; the same helper
    				// is used when the row is refreshed or written, so every OID for a row shares
    				// this suffix.
    				String ifIndex = IfIndex.SSPtoIfIndex( "1", card + "", port + "" );
                	// Checked before each port so Stop or destroy ends the walk between requests
                	// without adding more rows.
                	if ( isStopThread ) {
                	    return;
                	}
                	
                	// Returns the five values in the order of the OID list in getPortSetting, or
                	// null after showing an error or when a stop was seen during the request.
                	oidValue = (SnmpVar[])getPortSetting( ifIndex );
                	
                	if ( oidValue != null ) {
                		
                		// Columns 0 to 2 come from the loop, 3 to 5 are the line, PM and traffic
                		// policing profile names (result positions 0, 1 and 4), and 6 and 7 are
                		// mapped from the status codes below.
                		Object[] portRowData = new Object[ oidValue.length + 4 ];
                		portRowData[ 0 ] = new Integer( seqNum++ );
                		portRowData[ 1 ] = new Card( card );
                		portRowData[ 2 ] = new Port( port );
                    
                		portRowData[ 3 ] = oidValue[ 0 ].toString();
                		portRowData[ 4 ] = oidValue[ 1 ].toString();
                		portRowData[ 5 ] = oidValue[ 4 ].toString();

                		// Admin status codes follow the standard interface table: 1 Enable, 2
                		// Disable, 3 Testing; any other value leaves the cell null.
                		if ( oidValue[ 2 ].toString().equals( "1" ) ) {
                			portRowData[ 6 ] = "Enable";
                		} 
                	
                		else if ( oidValue[ 2 ].toString().equals( "2" ) ) {
                			
                			portRowData[ 6 ] = "Disable";
                		
                		} else if ( oidValue[ 2 ].toString().equals( "3" ) ) {
                			
                			portRowData[ 6 ] = "Testing";
                		}
                	
                		// Link status uses the same code set: 1 Up, 2 Down, 3 Testing; other
                		// values leave the cell null.
                		if ( oidValue[ 3 ].toString().equals( "1" ) ) {
                			portRowData[ 7 ] = "Up";
                		} else if ( oidValue[ 3 ].toString().equals( "2" ) ) {
                			portRowData[ 7 ] = "Down";
                		} else if ( oidValue[ 3 ].toString().equals( "3" ) ) {
                			portRowData[ 7 ] = "Testing";
                		}    			
                		
                		sortTableModel.addRow( portRowData );
               
                	} else {
            		
                		// error code 22 is the request time-out
                		if ( miniDslamUtil.getLastErrorCode() != SNMPUtil.TIMEOUT ) {
                			// A non-timeout error ends the whole walk but still loads profiles and
                			// re-enables the controls; a timeout falls through to the next port,
                			// so an unreachable device shows a message for each port.
                			setNormalCursor();
                			if ( !isStopThread ) {
                				new ProfilesQuery( this ).start();
                			}
                			return;
                		}
                	}
    			}
    		}
    	
    		// Profiles are loaded, and the controls re-enabled, after every walk that was not
    		// stopped, also when the last query timed out.
    		if ( !isStopThread ) {
    			
                // Runs on its own thread so profile loading can also be started by Stop after this
                // thread has died.
                ProfilesQuery profileQuery = new ProfilesQuery( this );
                profileQuery.start();
    		}
    	
    	}

    	/**
    	 * Reads the five row values for one interface index in one request; on failure it shows a
    	 * status message naming a timeout or the last SNMP error, resets the cursor and returns
    	 * null.
    	 */
    	Object getPortSetting( String ifIndex ) {
    		
    		// The order of this list fixes the result positions used by run() and setResult: 0
    		// line profile, 1 PM profile, 2 admin status, 3 link status, 4 traffic policing.
    		String oids[] = {
    				".1.3.6.1.2.1.10.94.1.1.1.1.4." + ifIndex 							// line profile
    				,".1.3.6.1.2.1.10.94.1.1.1.1.5." + ifIndex 							// PM profile
    				,".1.3.6.1.2.1.2.2.1.7." + ifIndex 									// admin status
    				,".1.3.6.1.2.1.2.2.1.8." + ifIndex 									// link status
    				,".1.3.6.1.4.1.3646.1300.7.16.1.1.1.1." + ifIndex 					// traffic policing
    		};
        
    		try {
    			
    			Object value = miniDslamUtil.queryValues( oids, SNMPUtil.QUERY_TYPE_MULTI );
        
    			// A stop that arrived while the request was pending discards the answer and skips
    			// the error dialogs.
    			if ( isStopThread )
    				return null;
        
    			// SnmpNull counts as failure, the same as null.
    			if ( value != null && !( value instanceof SnmpNull ) ) {
    				return value;
    			}
    			
    			// getLastErrorCode still holds this failure, which is how run() tells a timeout
    			// from other errors after this method returns.
    			if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
    				SNMPUtil.showStatus( UIUtil.getWindow( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only." , 0 );
    			} else {
    				SNMPUtil.showStatus( UIUtil.getWindow( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
    			}
               
    			setNormalCursor();
    			return null;
    			
    		} catch( Exception ex ) {
    			ex.printStackTrace();
    			setNormalCursor();
    			return null;
    		}
    	}
    	

    	/**
    	 * Loads the line, traffic policing and PM profile names by walking one column of each
    	 * profile table and turning each row index back into a name; a line or PM profile error
    	 * shows a message and stops, skipping the lists after it.
    	 */
    	public void getProfiles() {
    	
    		SnmpVarBind[][] snmpVarBinds = null;
    		String oids[] = {
    			".1.3.6.1.2.1.10.94.1.1.14.1.30"
    		};
    	
    		// Multi-row query of the line profile table column; each answered row yields one
    		// profile.
    		Object profileValue = miniDslamUtil.queryValues( oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS );
    	
    		// A null or SnmpNull answer with error code 0 is treated as an empty table and
    		// processing continues; any other code shows a message and returns.
    		if ( profileValue == null || profileValue instanceof SnmpNull ) {
    		
    			if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
    			
    				SNMPUtil.showStatus( UIUtil.getWindow( jPanel1 ), "Query Line Profile Result", "Time out. Maybe device is unreachable or SNMP community is read only." , 0 );
            		setNormalCursor();
            		return;
    			} else if ( miniDslamUtil.getLastErrorCode() != 0 ) {
    			
    				SNMPUtil.showStatus( UIUtil.getWindow( jPanel1 ), "Query Line Profile Result", miniDslamUtil.getLastErrorString(), 0 );
            		setNormalCursor();
            		return;
    			}
    		}
    	
    		// Anything other than a row array is treated as no rows, which leaves the current list
    		// untouched.
    		snmpVarBinds = ( profileValue instanceof SnmpVarBind[][] ) ? (SnmpVarBind[][])profileValue : null;
    		if ( ( snmpVarBinds != null ) && ( snmpVarBinds.length > 0 ) ) {
        		// Removes from the end down to index 1 so "none" at index 0 stays and the
        		// remaining indexes do not shift during removal.
        		for ( int i = jComboBox1.getItemCount() - 1; i > 0; i-- ) {
            		jComboBox1.removeItemAt( i );
        		}
        	
        		for ( int i = 0; i < snmpVarBinds.length; i++ ) {
            		int[] oids2 = snmpVarBinds[ i ][ 0 ].getObjectID().toIntArray();
            		String profileName = "";
            		for ( int j = 13; j < oids2.length; j++ ) {
                		profileName += ( char )( byte )oids2[ j ];
            		}
            		jComboBox1.addItem( profileName );
        		}
    		}
    	
    		// Traffic policing profile names come from this column; no error message is shown for
    		// this walk, and the list changes only when rows come back.
    		String oids1[] = {
    			".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5"
    		};
    	
    		snmpVarBinds = (SnmpVarBind[][])miniDslamUtil.queryValues( oids1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS );
    	
    		if ( ( snmpVarBinds != null ) && ( snmpVarBinds.length > 0 ) ) {
        		for ( int i = jComboBox5.getItemCount() - 1; i > 0; i-- ) {
            		jComboBox5.removeItemAt( i );
        		}
        	
        		for ( int i = 0; i < snmpVarBinds.length; i++ ) {
            		int[] oids2 = snmpVarBinds[ i ][ 0 ].getObjectID().toIntArray();
            		String profileName = "";
            		// This column OID has 14 sub-identifiers, so the name starts one position
            		// later than for the line and PM profile tables.
            		for ( int j = 14; j < oids2.length; j++ ) {
                		profileName += ( char )( byte )oids2[ j ];
            		}
            		jComboBox5.addItem( profileName );
        		}
    		}
    	
    		// PM threshold profile names, with the same error handling as the line profiles and a
    		// 13 sub-identifier column OID.
    		String oids2[] = {
    			".1.3.6.1.2.1.10.94.1.1.15.1.20"
    		};
    	
    		profileValue = miniDslamUtil.queryValues( oids2, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS );
    	
    		if ( profileValue == null || profileValue instanceof SnmpNull ) {
    		
    			if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
    			
    				SNMPUtil.showStatus( UIUtil.getWindow( jPanel1 ), "Query PM Profile Result", "Time out. Maybe device is unreachable or SNMP community is read only." , 0 );
            		setNormalCursor();
            		return;
    			} else if ( miniDslamUtil.getLastErrorCode() != 0 ) {
    			
    				SNMPUtil.showStatus( UIUtil.getWindow( jPanel1 ), "Query PM Profile Result", miniDslamUtil.getLastErrorString(), 0 );
            		setNormalCursor();
            		return;
    			}
    		}
    	
    		snmpVarBinds = (SnmpVarBind[][])profileValue;
    		if ( ( snmpVarBinds != null ) && ( snmpVarBinds.length > 0 ) ) {
        		// Rebuilds jComboBox2 while keeping "none", the same way as the other two lists.
        		for ( int i = jComboBox2.getItemCount() - 1; i > 0; i-- ) {
            		jComboBox2.removeItemAt( i );
        		}
        	
        		for ( int i = 0; i < snmpVarBinds.length; i++ ) {
           			int[] oids3 = snmpVarBinds[ i ][ 0 ].getObjectID().toIntArray();
            		String profileName = "";
            		for ( int j = 13; j < oids3.length; j++ ) {
                		profileName += ( char )( byte )oids3[ j ];
            		}
            		jComboBox2.addItem( profileName );
        		}
    		}
    	
    	}

    	/**
    	 * Receives the outcome of every setValues call made by this screen: failures are reported,
    	 * a port reset shows a success message, and any other successful write refreshes the
    	 * selected row and closes the edit dialog.
    	 */
    	public void setResult( ConfigResultEvent event ) {
    	
    		String notifyTitle 			= "Configuration Result";
    		Vector results 				= SNMPUtil.getConfigResult( event );
    	
    		// A timeout gets the shared unreachable-device message; other failures are shown per
    		// varbind by showSingleConfigResult.
    		if ( !SNMPUtil.isConfigSuccess( results ) ) {
    		
    			if ( SNMPUtil.isTimeOut( results ) ) {
    			
    				SNMPUtil.showStatus( UIUtil.getWindow( this ), notifyTitle, "Time out. Maybe device is unreachable or SNMP community is read only." , 0 );
    			} else {
    			
    				SNMPUtil.showSingleConfigResult( UIUtil.getWindow( this ), results );
    			}
    		
    			setNormalCursor();
    		
    		} else {
    		
    			// The task name is the last argument given to setValues, which is how a reset
    			// ("PortResetConfiguration") is told apart from a settings write
    			// ("PortSettingConfiguration").
    			String taskName = event.getConfigResult()[ 0 ].getTaskName();
    		
    			if ( taskName != null ) {
    			
    				if ( taskName.equals( "PortResetConfiguration" ) ) {
    					setNormalCursor();
    					SNMPUtil.showStatus( UIUtil.getWindow( this ), "Port Reset", "Port Reset Success", 2 );
    				} else {
    				
    					// Relies on the table selection still pointing at the edited row; the row
    					// is re-read from the device instead of copied from the form, so the table
    					// shows what the device accepted.
    					SortTableModel sortTableModel = jTable1.getSortTableModel();
    					int selectedRow = jTable1.getSelectedRow();
    					Card card 					= (Card)jTable1.getValueAt	( selectedRow, 1 );
    					Port port 					= (Port)jTable1.getValueAt	( selectedRow, 2 );
    				
    					String ifIndex = IfIndex.SSPtoIfIndex( "1", card.getIndex() + "", port.getIndex() + "" );
    					SnmpVar[] oidValue = (SnmpVar[])getPortSetting( ifIndex );
    					if ( oidValue != null ) {
    					
    						sortTableModel.setValueAt( oidValue[ 0 ].toString(), selectedRow, 3 );
    						sortTableModel.setValueAt( oidValue[ 1 ].toString(), selectedRow, 4 );
    						sortTableModel.setValueAt( oidValue[ 4 ].toString(), selectedRow, 5 );
    					
    						// Unlike run(), only codes 1 and 2 update the admin cell, so any other
    						// code keeps the previous text.
    						if ( oidValue[ 2 ].toString().equals( "1" ) ) {
    						
    							sortTableModel.setValueAt( "Enable" , selectedRow, 6 );
    						
    						} else if ( oidValue[ 2 ].toString().equals( "2" ) ) {
    							
    							sortTableModel.setValueAt( "Disable", selectedRow, 6 );
    						}
    					
    						// Link codes other than 1 and 2 are shown as "Unknown" here rather
    						// than "Testing".
    						if ( oidValue[ 3 ].toString().equals( "1" ) ) {
    							sortTableModel.setValueAt( "Up", selectedRow, 7 );
    						} else if ( oidValue[ 3 ].toString().equals( "2" ) ) {
    							sortTableModel.setValueAt( "Down", selectedRow, 7 );
    						} else {
    							sortTableModel.setValueAt( "Unknown", selectedRow, 7 );
    						}
    					}
    				}
    			
    				// When the form is inside a window, the window UIUtil.getWindow reports for
    				// that window is hidden and disposed, ending the Modify dialog after a
    				// successful write.
    				if ( UIUtil.getWindow( jPanel2 ) != null ) {
    				
    					Window win = UIUtil.getWindow( UIUtil.getWindow( jPanel2 ) );
    					win.setVisible( false );
    					win.dispose();
    				}
    				
    				setNormalCursor();
    			
    			}
    			
    		}
    		
    		// Reached on every path, so the cursor is restored even after the branch-specific
    		// calls above.
    		setNormalCursor();
    	}

    	/**
    	 * Climbs the parents of jPanel2 to the first JDialog or JFrame and hides it; the dialog is
    	 * hidden, not disposed.
    	 */
    	void jButton4_actionPerformed( ActionEvent e ) {
    	
    		Container c = jPanel2.getParent();
    	
    		while ( !( c instanceof JDialog ) && !( c instanceof JFrame ) ) {
    			c = c.getParent();
    		}
    	
    		c.setVisible( false );
    	
    	}

    	/**
    	 * Opens the edit form for the selected row with OK visible, preloads it from the table,
    	 * then reads service type, filter group masks and group names from the device before
    	 * showing the modal dialog.
    	 */
    	void jButton1_actionPerformed( ActionEvent e ) {
    	
    		jButton5.setVisible( true );
    		jButton4.setText( "Cancel" );
    	
    		JDialog dialog = null;
    		// The new dialog needs a Dialog or Frame owner, so the loop climbs from this panel to
    		// the first one found.
    		Container c = this.getParent();
    		while ( !( c instanceof JDialog ) && !( c instanceof JFrame ) ) {
    			c = c.getParent();
    		}
    	
    		if ( c instanceof JDialog ) {
    			dialog = new JDialog( ( JDialog )c );
    		
    		} else if ( c instanceof JFrame ) {
    		
    			dialog = new JDialog( ( JFrame )c );
    		}
    	
    		dialog.setTitle( "xDSL Port Setting" );
    		dialog.setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
    		dialog.setModal( true );
    		dialog.pack();
    		dialog.setSize( 500, 500 );
    		dialog.getContentPane().removeAll();
    		// Adding jPanel2 here removes it from any earlier dialog, since a Swing component has
    		// only one parent.
    		dialog.getContentPane().add( jPanel2 );
    		UIUtil.centerWindow( dialog );
        
    		// Assumes a row is selected; the Modify button is enabled only after a click selects
    		// one.
    		int selectedRow = jTable1.getSelectedRow();
    		Card card = ( Card )jTable1.getValueAt( selectedRow, 1 );
    		Port port = ( Port )jTable1.getValueAt( selectedRow, 2 );
       
    		// Written before the OID list below, which derives two indexes from this text.
    		jTextField1.setText( card.toString() + "-" + port.getIndex() );
       
    		// Any status other than "Enable", including "Testing", selects Disable.
    		if ( jTable1.getValueAt( selectedRow, 6 ).toString().equals( "Enable" ) ) {
        		jRadioButton1.setSelected( true );
        
    		} else {
        		jRadioButton2.setSelected( true );
    		}
       
    		// A blank profile cell selects "none" and keeps its Detail button off; otherwise the
    		// name is selected and Detail is enabled.
    		String lineProfile = jTable1.getValueAt( selectedRow, 3 ).toString();
    		if ( lineProfile.trim().equals( "" ) ) {
        		jComboBox1.setSelectedIndex( 0 );
        		jButton9.setEnabled( false );
    
    		} else {
        		jComboBox1.setSelectedItem( lineProfile );
        		jButton9.setEnabled( true );
    		}
       
    		String pmProfile = jTable1.getValueAt( selectedRow, 4 ).toString();
    		if ( pmProfile.trim().equals( "" ) ) {
        		jComboBox2.setSelectedIndex( 0 );
        		jButton10.setEnabled( false );
    		
    		} else {
        		jComboBox2.setSelectedItem( pmProfile );
        		jButton10.setEnabled( true );
    		}
       
        	String profileName = jTable1.getValueAt( selectedRow, 5 ).toString();
        	if ( profileName.trim().equals( "" ) ) {
        		jComboBox5.setSelectedIndex( 0 );
            	jButton11.setEnabled( false );
        	
        	} else {
            	jComboBox5.setSelectedItem( profileName );
            	jButton11.setEnabled( true );
        	}
    	
        	// service type control, upstream and downstream filter group masks
    		String oids2[] = {		
    			".1.3.6.1.4.1.3646.1300.7.1.11.1.15." + IfIndex.SSPtoPhysicalIndex("1", (jComboBox3.getSelectedIndex() + 1) + "", "0")
    			,".1.3.6.1.4.1.3646.1300.7.16.1.1.1.2." + IfIndex.S_PtoIfIndex(jTextField1.getText())
    			,".1.3.6.1.4.1.3646.1300.7.16.1.1.1.3." + IfIndex.S_PtoIfIndex(jTextField1.getText())
    			// packet filter group names
    			,".1.3.6.1.4.1.3646.1300.7.16.4.2.1.4." + card.getIndex() + ".1.1"
    			,".1.3.6.1.4.1.3646.1300.7.16.4.2.1.4." + card.getIndex() + ".1.2"
    			,".1.3.6.1.4.1.3646.1300.7.16.4.2.1.4." + card.getIndex() + ".1.3"
    			,".1.3.6.1.4.1.3646.1300.7.16.4.2.1.4." + card.getIndex() + ".2.1"
    			,".1.3.6.1.4.1.3646.1300.7.16.4.2.1.4." + card.getIndex() + ".2.2"
    			,".1.3.6.1.4.1.3646.1300.7.16.4.2.1.4." + card.getIndex() + ".2.3"
    			,".1.3.6.1.4.1.3646.1300.7.16.4.2.1.4." + card.getIndex() + ".2.4"
    		};

    		// Result positions: 0 service type control for the slot (port "0"), 1 upstream and 2
    		// downstream filter group masks for the port, 3 to 5 upstream group names 1 to 3 and 6
    		// to 9 downstream group names 1 to 4 of this slot.
    		Object oidValues = miniDslamUtil.queryValues( oids2, SNMPUtil.QUERY_TYPE_MULTI );
    		// On failure the dialog is not shown at all, so the user sees only the status message.
    		if ( ( oidValues == null ) || oidValues instanceof SnmpNull ) {
    			if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
    				SNMPUtil.showStatus( UIUtil.getWindow( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only." , 0 );
    			} else {
    				SNMPUtil.showStatus( UIUtil.getWindow( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
    			}    			
    			
    			setNormalCursor();
    			return;
    		}        

    		SnmpVar[] oidValue = ( SnmpVar[] )oidValues; 
    		
    		// Codes 0, 1 and 2 map to Unknown, Enabled and Disabled; any other code keeps the
    		// previous text.
    		if ( oidValue[ 0 ].toString().equals( "0" ) ) {
    			jTextField2.setText( "Unknown" );
    		} else if ( oidValue[ 0 ].toString().equals( "1" ) ) {
    			jTextField2.setText( "Enabled" );
    		} else if ( oidValue[ 0 ].toString().equals( "2" ) ) {
    			jTextField2.setText( "Disabled" );
    		}

    		// Bit 0x1 selects USG1, 0x2 USG2 and 0x4 USG3; for example a mask of 5 gives (5&1)/1 =
    		// 1, (5&2)/2 = 0 and (5&4)/4 = 1, so USG1 and USG3 are ticked.
    		int value1 = Integer.parseInt( oidValue[ 1 ].toString() );
    		if ( ( ( value1 & 0x1 ) / 0x1 ) == 1 ) {    			
    			usg1CheckBox.setSelected( true );	
    		} else {
    			usg1CheckBox.setSelected( false );    			
    		}
    		
    		if ( ( ( value1 & 0x2 ) / 0x2 ) == 1 ) {    			
    			usg2CheckBox.setSelected( true );	
    		} else {
    			usg2CheckBox.setSelected( false );    			
    		}

    		if ( ( ( value1 & 0x4 ) / 0x4 ) == 1 ) {    			
    			usg3CheckBox.setSelected( true );	
    		} else {
    			usg3CheckBox.setSelected( false );    			
    		}
    		
    		// Downstream mask uses four bits: 0x1 DSG1, 0x2 DSG2, 0x4 DSG3, 0x8 DSG4; a mask of 10
    		// ticks DSG2 and DSG4.
    		value1 = Integer.parseInt( oidValue[ 2 ].toString() );
    		if ( ( ( value1 & 0x1 ) / 0x1 ) == 1 ) {    			
    			dsg1CheckBox.setSelected( true );	
    		} else {
    			dsg1CheckBox.setSelected( false );    			
    		}
    		
    		if ( ( ( value1 & 0x2 ) / 0x2 ) == 1 ) {    			
    			dsg2CheckBox.setSelected( true );	
    		} else {
    			dsg2CheckBox.setSelected( false );    			
    		}
    	
    		if ( ( ( value1 & 0x4 ) / 0x4 ) == 1 ) {    			
    			dsg3CheckBox.setSelected( true );	
    		} else {
    			dsg3CheckBox.setSelected( false );    			
    		}
    	
    		if ( ( ( value1 & 0x8 ) / 0x8 ) == 1 ) {    			
    			dsg4CheckBox.setSelected( true );	
    		} else {
    			dsg4CheckBox.setSelected( false );    			
    		}
    		
    		// Each box label is rebuilt from its base text plus the group name, so repeated
    		// openings do not stack names.
    		usg1CheckBox.setText( "USG1:" + oidValue[ 3 ].toString() );
			usg2CheckBox.setText( "USG2:" + oidValue[ 4 ].toString() );
			usg3CheckBox.setText( "USG3:" + oidValue[ 5 ].toString() );
			dsg1CheckBox.setText( "DSG1:" + oidValue[ 6 ].toString() );
			dsg2CheckBox.setText( "DSG2:" + oidValue[ 7 ].toString() );
			dsg3CheckBox.setText( "DSG3:" + oidValue[ 8 ].toString() );
			dsg4CheckBox.setText( "DSG4:" + oidValue[ 9 ].toString() );
			
    		// setVisible on a modal dialog blocks until it closes, which is why it comes last.
    		dialog.setVisible( true );
    		
    	}

    	/**
    	 * Builds six values from the form and writes them for the selected port; when a traffic
    	 * policing profile is chosen whose action is not 0 or 1, the write is refused if any PVC
    	 * of the port reports type 1.
    	 */
    	void jButton5_actionPerformed( ActionEvent e ) {
    	
    		try {
        	
        		int selectedRow = jTable1.getSelectedRow();
        		Card card = ( Card )jTable1.getValueAt( selectedRow, 1 );
        		Port port = ( Port )jTable1.getValueAt( selectedRow, 2 );
        		
        		String ifIndex = IfIndex.SSPtoIfIndex( "1", card.getIndex() + "", port.getIndex() + "" );
        		// This order differs from getPortSetting: here position 3 is traffic policing and
        		// 4 and 5 are the filter masks, and oidValue below is filled to match this list.
        		String oids[] = {		
        			".1.3.6.1.2.1.10.94.1.1.1.1.4." + ifIndex					// line profile
        			,".1.3.6.1.2.1.10.94.1.1.1.1.5." + ifIndex					// PM profile
        			,".1.3.6.1.2.1.2.2.1.7." + ifIndex							// admin status
        			,".1.3.6.1.4.1.3646.1300.7.16.1.1.1.1." + ifIndex			// traffic policing
        			,".1.3.6.1.4.1.3646.1300.7.16.1.1.1.2." + ifIndex			// upstream filter groups
        			,".1.3.6.1.4.1.3646.1300.7.16.1.1.1.3." + ifIndex			// downstream filter groups
        		};
        		
        		SnmpVar[] oidValue 	= new SnmpVar[ 6 ];
        		
        		// "none" is written as an empty string, which clears the profile on the port.
        		if ( jComboBox1.getSelectedItem().toString().equals( "none" ) ) {
        			oidValue[ 0 ] = new SnmpString( "" );
    			} else {
    				oidValue[ 0 ] = new SnmpString( jComboBox1.getSelectedItem().toString() );
    			}
        		
        		if ( jComboBox2.getSelectedItem().toString().equals( "none" ) ) {
    				oidValue[ 1 ] = new SnmpString( "" );
    			} else {
    				oidValue[ 1 ] = new SnmpString( jComboBox2.getSelectedItem().toString() );
    			}
        		
        		if ( jComboBox5.getSelectedItem().toString().equals( "none" ) ) {
    				oidValue[ 3 ] = new SnmpString( "" );
        		} else {
    				oidValue[ 3 ] = new SnmpString( jComboBox5.getSelectedItem().toString() );
        		}
        	
        		// Enable writes 1 and Disable writes 2, the same codes run() reads back.
        		if ( jRadioButton1.isSelected() ) {        			
        			oidValue[ 2 ] = new SnmpInt( 1 );
        			
        		} else {    			
        			oidValue[ 2 ] = new SnmpInt( 2 );
        		}
        	
    			// Masks are rebuilt from the check boxes; for example USG1 and USG2 ticked give 1
    			// + 2 = 3.
    			oidValue[ 4 ] = new SnmpInt( getUpstreamFilterGroups() );
    			oidValue[ 5 ] = new SnmpInt( getDownstreamFilterGroups() );
        	
        		// Index 0 is "none", so the check below runs only when a real traffic policing
        		// profile is chosen.
        		if ( jComboBox5.getSelectedIndex() != 0 ) {
    				
    				String profileName 			= jComboBox5.getSelectedItem().toString();
    				SnmpVar[] policingVarBind 	= null;

    				// Reads the chosen profile's action column; only a timeout aborts here, and
    				// the action value is compared with the codes the policing Detail view shows
    				// as "no action" (0) and "drop" (1).
    				Object value = miniDslamUtil.queryValues( ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4." + SNMPUtil.strToOid( profileName ), SNMPUtil.QUERY_TYPE_MULTI );
    				if ( ( ( value == null ) || value instanceof SnmpNull ) && miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {    			
    					SNMPUtil.showStatus( UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only." , 0 );
    					setNormalCursor();
    					return;
    				}
    			
    				policingVarBind = ( SnmpVar[] )value;
    				
    				// DSCP-changing actions are refused while any PVC of the port uses PPPoE
    				if ( !policingVarBind[ 0 ].toString().equals( "0" ) && 
    						!policingVarBind[ 0 ].toString().equals( "1" ) ) {
    					// Walks a PVC column for this port; any row whose value is "1" blocks the
    					// write with a message, and a timeout aborts with the usual status
    					// message.
    					value = miniDslamUtil.queryValues( ".1.3.6.1.4.1.3646.1300.7.11.1.1.9." + ifIndex, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS );
    					if ( ( value != null ) && !( value instanceof SnmpNull ) ) {
    						SnmpVarBind[][] pvcAuthTypes = (SnmpVarBind[][]) value;
    						for (int i = 0; i < pvcAuthTypes.length; i ++) {
    							String pvcAuthType = pvcAuthTypes[i][0].getVariable().toString();
    							if ( pvcAuthType.equals("1") ) {
    								JOptionPane.showMessageDialog(UIUtil.getWindow(jPanel2), "Some PVCs in this port is PPPoE. Can't set DSCP!");     							
    								return;        			
    							}
    						}
    					} else if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
    						SNMPUtil.showStatus( UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only." , 0 );
    						setNormalCursor();
    						return;
    					}
    				}
    			}
        	
    			// The busy cursor stays until setResult handles the outcome; the task name routes
    			// that result to the row refresh branch.
    			setBusyCursor();
    			miniDslamUtil.setValues( oids, oidValue, SNMPUtil.SET_MULTIPLE_VALUE, "PortSettingConfiguration" );
        	
    		} 
    		
    		catch( Exception ex ) {
        		ex.printStackTrace();
        		setNormalCursor();
    		}
    		
    	}

    	/**
    	 * Packs the three upstream boxes into a mask, USG1 = 1, USG2 = 2, USG3 = 4; for example
    	 * USG1 and USG3 give 5, the inverse of the decoding in jButton1_actionPerformed.
    	 */
    	private int getUpstreamFilterGroups() {
    	
    		int value = 0;
    		if ( usg1CheckBox.isSelected() ) { 
    			value += 1;
    		}
    	
    		if ( usg2CheckBox.isSelected() ) { 
    			value += 2;
    		}
    	
    		if ( usg3CheckBox.isSelected() ) { 
    			value += 4;
    		}
    	
    		return value;
    	}

    	/**
    	 * Same for the four downstream boxes, DSG1 = 1 up to DSG4 = 8; all four ticked give 15.
    	 */
    	private int getDownstreamFilterGroups() {
    	
    		int value = 0;
    		if ( dsg1CheckBox.isSelected() ) { 
    			value += 1;
    		}
    	
    		if ( dsg2CheckBox.isSelected() ) { 
    			value += 2;
    		}
    	
    		if ( dsg3CheckBox.isSelected() ) { 
    			value += 4;
    		}
    	
    		if ( dsg4CheckBox.isSelected() ) { 
    			value += 8;
    		}
    	
    		return value;
    	}

    	/**
    	 * Row actions follow the selection; a click with no selected row turns them off again.
    	 */
    	void jTable1_mouseClicked( MouseEvent e ) {
    	
    		if ( jTable1.isEnabled() ) {
        		if ( jTable1.getSelectedRow() >= 0 ) {
            		jButton1.setEnabled( true );
            		showBtn.setEnabled( true );
            		jButton2.setEnabled( true );
        
                } else {
            		jButton1.setEnabled( false );
            		showBtn.setEnabled( false );
            		jButton2.setEnabled( false );
        		}
        		
        		// A double click opens the Modify dialog through the same handler as the button,
        		// with a null event.
        		if ( e.getClickCount() >= 2 ) {
            		jButton1_actionPerformed( null );
        		}
        		
    		}
    		
    	}

    	// reset port
    	void jButton2_actionPerformed( ActionEvent e ) {
    	
    		try {
    		
    			// Writes the integer 4 to one enterprise column for the selected port; the task
    			// name "PortResetConfiguration" makes setResult show a success message instead of
    			// refreshing the row.
    			setBusyCursor();
    			int selectedRow = jTable1.getSelectedRow();
    			Card card 		= (Card)jTable1.getValueAt( selectedRow, 1 );
    			Port port 		= (Port)jTable1.getValueAt( selectedRow, 2 );
        		
    			String ifIndex 	= IfIndex.SSPtoIfIndex( "1", card.getIndex() + "", port.getIndex() + "" );
    			String[] oids 	= {
    				".1.3.6.1.4.1.3646.1300.7.1.12.1.1.1." + ifIndex
    			};
        	
    			SnmpVar[] oidValue 	= new SnmpVar[ 1 ];
    			
    			oidValue[ 0 ] 		= new SnmpInt(4);
        	
    			miniDslamUtil.setValues( oids, oidValue, SNMPUtil.SET_MULTIPLE_VALUE, "PortResetConfiguration" );
        	
    		}
    		
    		catch( Exception ex ) {
        		ex.printStackTrace();
        		setNormalCursor();
    		}
    		
    	}

    	/**
    	 * Refresh takes the current combo selections; cardIndex here is always at least 1 because
    	 * the slot index is offset by one, and portIndex 0 still means all ports.
    	 */
    	void jButton6_actionPerformed( ActionEvent e ) {
    		
       		cardIndex 		= jComboBox3.getSelectedIndex() + 1;
    		portIndex 		= jComboBox4.getSelectedIndex();
    	
    		setBusyCursor();
    		jTable1.getSortTableModel().setRowCount( 0 );
    		jButton1.setEnabled( false );
    		showBtn.setEnabled( false );
    		jButton2.setEnabled( false );
    		jButton3.setEnabled( false );
    		jButton6.setEnabled( false );
    		jButton7.setEnabled( false );
    		jButton8.setEnabled( true );
    		jTable1.setEnabled( false );
    		// Cleared so a stop from an earlier walk does not end this one at once.
    		isStopThread 	= false;
    		queryThread 	= new Thread( this );
    		queryThread.start();
    		
    	}

    	/**
    	 * Exports the column names as the first row followed by every row in the order the model
    	 * holds them, with a title and the default headers built from the parameter object.
    	 */
    	void jButton3_actionPerformed( ActionEvent e ) {
    	
    		ExportDialog dialog = ExportDialog.getInstance( UIUtil.getWindow( this ) );
    		dialog.addExportHeader( "Title", "Port Setting Status" );
    		dialog.addDefaultExportHeader( po );
    		DefaultTableModel dtm 	= (DefaultTableModel)jTable1.getModel();
    		Vector v 				= dtm.getDataVector();
    		Vector csvData 			= new Vector();
    		Vector header 			= new Vector();
    	
    		for ( int i = 0; i < dtm.getColumnCount(); i++ ) {
    			header.add( dtm.getColumnName( i ) );
    		}
    	
    		csvData.add( header );
    	
    		for ( int i = 0; i < v.size(); i++ ) {
    			csvData.add( v.get( i ) );
    		}
    	
    		dialog.setExportData( csvData );
    		dialog.setVisible( true );
    	
    	}

    	/**
    	 * Creates a commit dialog for the same device parameters, runs commit and then destroys
    	 * the dialog.
    	 */
    	void jButton7_actionPerformed( ActionEvent e ) {
    	
    		CommitDialog commitDlg = new CommitDialog( UIUtil.getFrame( this ), applet );
    		commitDlg.setParameterObject( po );
    		commitDlg.commit();
    		commitDlg.destroy();
    		
    	}

    	/**
    	 * Stop sets the flag, interrupts the walk and waits for it to end, then loads profiles
    	 * itself, because run() returns without starting ProfilesQuery once it sees the flag.
    	 */
    	void jButton8_actionPerformed( ActionEvent e ) {
    	
    		isStopThread = true;
    	
    		try {
        	
    			if ( ( queryThread != null ) && queryThread.isAlive() ) {
            	
    				// interrupt the sleeping thread
            		queryThread.interrupt();
            		// wait for thread to die
            		queryThread.join();
        		}
        	
        		// Cleared before ProfilesQuery starts, which also clears it when done.
        		isStopThread 	= false;
            	ProfilesQuery profileQuery = new ProfilesQuery( this );
            	profileQuery.start();
        	
    		} catch( Exception ignored ) { }
    		
    		queryThread 		= null;
    		
    	}

    	/**
    	 * Opens the line profile dialog for the profile in jComboBox1; a separate thread loads the
    	 * values so the dialog can open while the request is pending, and the fields fill in as
    	 * answers arrive.
    	 */
    	void jButton9_actionPerformed( ActionEvent e ) {
    	
    		profilePanel0.okBtn.setEnabled( true );
    		profilePanel0.profileNameTF.setEditable( false );
    		profileDlg0.setTitle( "xDSL Line Profile" );
    		UIUtil.centerWindow( profileDlg0 );
			
    		(new Thread( new Runnable() {
		    	public void run() {
		    		profilePanel0.profileNameTF.setText( jComboBox1.getSelectedItem().toString() );
		        	String profileName = jComboBox1.getSelectedItem().toString();
		        
		        	// Results are read purely by position, so adding or moving an OID here shifts
		        	// every index used below; some columns appear twice and each copy has its own
		        	// position.
		        	String oids[] = {
		        			".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12." + SNMPUtil.strToOid(profileName)
		        	};
		        	
		        	// On a null or SnmpNull answer the dialog stays open with whatever values it
		        	// already held.
		        	Object value = miniDslamUtil.queryValues( oids, SNMPUtil.QUERY_TYPE_MULTI );
		        
		        	if ( ( value != null ) && !( value instanceof SnmpNull ) ) {
		        		SnmpVar[] oidValue 		= (SnmpVar[])value;
		        		profilePanel0.jSpinner3.setValue( new Integer( oidValue[ 0 ].toString() ) );
		        		profilePanel0.jSpinner6.setValue( new Integer( oidValue[ 1 ].toString() ) );
		        		profilePanel0.jSpinner9.setValue( new Integer( oidValue[ 2 ].toString() ) );
		        		profilePanel0.jSpinner10.setValue( new Integer( oidValue[ 3 ].toString() ) );
		        		profilePanel0.jSpinner11.setValue( new Integer( oidValue[ 4 ].toString() ) );
		        		profilePanel0.jSpinner12.setValue( new Integer( oidValue[ 5 ].toString() ) );
		        		profilePanel0.jSpinner13.setValue( new Integer( oidValue[ 6 ].toString() ) );
		        		profilePanel0.jSpinner16.setValue( new Integer( oidValue[ 7 ].toString() ) );
		        		profilePanel0.jSpinner17.setValue( new Integer( oidValue[ 8 ].toString() ) );
		        		profilePanel0.jSpinner18.setValue( new Integer( oidValue[ 9 ].toString() ) );
		        		profilePanel0.jSpinner19.setValue( new Integer( oidValue[ 10 ].toString() ) );
		        		profilePanel0.jSpinner20.setValue( new Integer( oidValue[ 11 ].toString() ) );
		        		profilePanel0.jSpinner7.setValue( new Integer( oidValue[ 12 ].toString() ) );
		        		profilePanel0.jSpinner8.setValue( new Integer( oidValue[ 13 ].toString() ) );
		        		profilePanel0.jSpinner14.setValue( new Integer( oidValue[ 14 ].toString() ) );
		        		profilePanel0.jSpinner15.setValue( new Integer( oidValue[ 15 ].toString() ) );
		        		profilePanel0.jSpinner22.setValue( new Integer( oidValue[ 26 ].toString() ) );
		        		profilePanel0.jSpinner21.setValue( new Integer( oidValue[ 27 ].toString() ) );
		        		
		        		// Code 0 selects jRadioButton7 and 1 selects jRadioButton6; each selection
		        		// also runs that button's handler so the panel updates as if it were
		        		// clicked.
		        		if ( oidValue[ 30 ].toString().equals( "0" ) ) {
		        			profilePanel0.jRadioButton7.setSelected( true );
		        			profilePanel0.jRadioButton7_actionPerformed( null );
		        		
		        		} else if ( oidValue[ 30 ].toString().equals( "1" ) ) {
		        			profilePanel0.jRadioButton6.setSelected( true );
		        			profilePanel0.jRadioButton6_actionPerformed( null );
		        		}
		        		
		        		// Integer division by 1000 before display; for example 2048000 becomes
		        		// 2048 and 1500 becomes 1.
		        		profilePanel0.jSpinner23.setValue( new Integer( Integer.parseInt( oidValue[ 31 ].toString() ) / 1000 ) );
		        		profilePanel0.jSpinner24.setValue( new Integer( Integer.parseInt( oidValue[ 32 ].toString() ) / 1000 ) );
		        		profilePanel0.jSpinner25.setValue( new Integer( oidValue[ 34 ].toString() ) );
		        		profilePanel0.jSpinner26.setValue( new Integer( oidValue[ 33 ].toString() ) );
		        		
		        		// Zero selects the reject radio and any other value selects accept.
		        		if ( Integer.parseInt( oidValue[ 35 ].toString() ) == 0 ) {
		        			profilePanel0.CPEL3StateRequestRejectRadio.setSelected( true );
		        		
		        		} else {
		        			profilePanel0.CPEL3StateRequestAcceptRadio.setSelected( true );
		        		}
		        		
		        		// The raw values are used directly as combo indexes, so they must fall
		        		// inside each box's item range.
		        		profilePanel0.jComboBox2.setSelectedIndex( Integer.parseInt( oidValue[ 36 ].toString() ) );
		        		profilePanel0.jComboBox1.setSelectedIndex( Integer.parseInt( oidValue[ 37 ].toString() ) );
		        		
		        		// Position 28 picks which pair of columns feeds jSpinner4, 5, 1 and 2: 3
		        		// uses positions 17, 19, 22 and 24 and enables spinners 3 and 6, 2 uses
		        		// 16, 18, 21 and 23 and disables and zeroes them; other values change
		        		// nothing.
		        		if ( ( ( SnmpInt )oidValue[ 28 ] ).intValue() == 3 ) {
		        			profilePanel0.jRadioButton1.setSelected( true );
		        			profilePanel0.jSpinner3.setEnabled( true );
		        			profilePanel0.jSpinner6.setEnabled( true );
		        			profilePanel0.jSpinner4.setValue( new Integer( Integer.parseInt( oidValue[ 17 ].toString() ) / 1000 ) );
		        			profilePanel0.jSpinner5.setValue( new Integer( Integer.parseInt( oidValue[ 19 ].toString() ) / 1000 ) );
		        			profilePanel0.jSpinner6.setValue( new Integer( oidValue[ 20 ].toString() ) );
		        			
		        			profilePanel0.jSpinner1.setValue( new Integer( Integer.parseInt( oidValue[ 22 ].toString() ) / 1000 ) );
		        			profilePanel0.jSpinner2.setValue( new Integer( Integer.parseInt( oidValue[ 24 ].toString() ) / 1000 ) );
		        			profilePanel0.jSpinner3.setValue( new Integer( oidValue[ 25 ].toString() ) );
		        			
		        			
		        		} else if ( ( ( SnmpInt )oidValue[ 28 ] ).intValue() == 2 ) {
		        			profilePanel0.jRadioButton2.setSelected( true );
		        			profilePanel0.jSpinner3.setEnabled( false );
		        			profilePanel0.jSpinner3.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner6.setEnabled( false );
		        			profilePanel0.jSpinner6.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner4.setValue( new Integer( Integer.parseInt( oidValue[ 16 ].toString() ) / 1000 ) );
		        			profilePanel0.jSpinner5.setValue( new Integer( Integer.parseInt( oidValue[ 18 ].toString() ) / 1000 ) );
		        			profilePanel0.jSpinner6.setValue( new Integer( oidValue[ 20 ].toString() ) );
		        			
		        			profilePanel0.jSpinner1.setValue( new Integer( Integer.parseInt( oidValue[ 21 ].toString() ) / 1000 ) );
		        			profilePanel0.jSpinner2.setValue( new Integer( Integer.parseInt( oidValue[ 23 ].toString() ) / 1000 ) );
		        			profilePanel0.jSpinner3.setValue( new Integer( oidValue[ 25 ].toString() ) );
		        		}
		        		
		        		// Position 29 sets the enabled state: 1 copies spinner 1 into 2 and 4 into
		        		// 5 and zeroes eight more spinners, 2 zeroes those eight but enables 2 and
		        		// 5, and 3 enables all of them.
		        		if ( ( ( SnmpInt )oidValue[ 29 ] ).intValue() == 1 ) {
		        			profilePanel0.jRadioButton3.setSelected( true );
		        			profilePanel0.jSpinner2.setEnabled( false );
		        			// Integer.hashCode returns the int value itself, so this copies
		        			// jSpinner1's value into jSpinner2.
		        			profilePanel0.jSpinner2.setValue( new Integer( profilePanel0.jSpinner1.getValue().hashCode() ) );
		        			profilePanel0.jSpinner5.setEnabled( false );
		        			profilePanel0.jSpinner5.setValue( new Integer( profilePanel0.jSpinner4.getValue().hashCode() ) );
		        			profilePanel0.jSpinner10.setEnabled( false );
		        			profilePanel0.jSpinner10.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner12.setEnabled( false );
		        			profilePanel0.jSpinner12.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner8.setEnabled( false );
		        			profilePanel0.jSpinner8.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner7.setEnabled( false );
		        			profilePanel0.jSpinner7.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner19.setEnabled( false );
		        			profilePanel0.jSpinner19.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner17.setEnabled( false );
		        			profilePanel0.jSpinner17.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner15.setEnabled( false );
		        			profilePanel0.jSpinner15.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner14.setEnabled( false );
		        			profilePanel0.jSpinner14.setValue( new Integer( 0 ) );
		        			
		        		} else if ( ( ( SnmpInt )oidValue[ 29 ] ).intValue() == 2 ) {
		        			profilePanel0.jRadioButton4.setSelected( true );
		        			profilePanel0.jSpinner2.setEnabled( true );
		        			profilePanel0.jSpinner5.setEnabled( true );
		        			
		        			profilePanel0.jSpinner10.setEnabled( false );
		        			profilePanel0.jSpinner10.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner12.setEnabled( false );
		        			profilePanel0.jSpinner12.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner8.setEnabled( false );
		        			profilePanel0.jSpinner8.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner7.setEnabled( false );
		        			profilePanel0.jSpinner7.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner19.setEnabled( false );
		        			profilePanel0.jSpinner19.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner17.setEnabled( false );
		        			profilePanel0.jSpinner17.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner15.setEnabled( false );
		        			profilePanel0.jSpinner15.setValue( new Integer( 0 ) );
		        			profilePanel0.jSpinner14.setEnabled( false );
		        			profilePanel0.jSpinner14.setValue( new Integer( 0 ) );
		        			
		        		} else if ( ( ( SnmpInt )oidValue[ 29 ] ).intValue() == 3 ) {
		        			profilePanel0.jRadioButton5.setSelected( true );
		        			profilePanel0.jSpinner2.setEnabled( true );
		        			profilePanel0.jSpinner5.setEnabled( true );
		        			
		        			profilePanel0.jSpinner10.setEnabled( true );
		        			profilePanel0.jSpinner12.setEnabled( true );
		        			profilePanel0.jSpinner8.setEnabled( true );
		        			profilePanel0.jSpinner7.setEnabled( true );
		        			profilePanel0.jSpinner19.setEnabled( true );
		        			profilePanel0.jSpinner17.setEnabled( true );
		        			profilePanel0.jSpinner15.setEnabled( true );
		        			profilePanel0.jSpinner14.setEnabled( true );
		        		}
		        		
		        		// Splits the 8-bit line standard value at position 38 into
		        		// lineStandardBits.
		        		lineStandardDataAccess( Integer.parseInt( oidValue[ 38 ].toString() ) );
		        		
		        		// Order is reversed: jCheckBox1 gets the least significant bit and
		        		// jCheckBox8 the most significant.
		        		profilePanel0.jCheckBox1.setSelected( lineStandardBits[ 7 ] );
		        		profilePanel0.jCheckBox2.setSelected( lineStandardBits[ 6 ] );
		        		profilePanel0.jCheckBox3.setSelected( lineStandardBits[ 5 ] );
		        		profilePanel0.jCheckBox4.setSelected( lineStandardBits[ 4 ] );
		        		profilePanel0.jCheckBox5.setSelected( lineStandardBits[ 3 ] );
		        		profilePanel0.jCheckBox6.setSelected( lineStandardBits[ 2 ] );
		        		profilePanel0.jCheckBox7.setSelected( lineStandardBits[ 1 ] );
		        		profilePanel0.jCheckBox8.setSelected( lineStandardBits[ 0 ] );
		        		// Needed because lineStandardDataAccess sets bits but never clears them,
		        		// so the next profile would otherwise inherit these.
		        		for ( int i = 0; i < lineStandardBits.length; i++ ) {
		        			lineStandardBits[ i ] = false;
		        		}
		        	}
		    	}
			})).start();
    		
    		// Shown right after the loader starts, so the modal dialog opens while the fields are
    		// filling.
    		profileDlg0.setVisible( true );
    	}

    	// splits the 8-bit line standard mask into lineStandardBits, most significant bit first
    	private void lineStandardDataAccess( int bytes ) {
    	
    		// Works on values 0 to 255 by testing from 128 down and subtracting each set bit; for
    		// example 133 sets index 0 (128), leaves 5, then index 5 (4) and index 7 (1).
    		int bit = bytes;
    		if ( ( bit / 128 ) == 1 ) {
    			lineStandardBits[ 0 ] = true;
    			bit -= 128;
    		}
    	
    		if ( ( bit / 64 ) == 1 ) {
    			lineStandardBits[ 1 ] = true;
    			bit -= 64;
    		}
    	
    		if ( ( bit / 32 ) == 1 ) {
    			lineStandardBits[ 2 ] = true;
    			bit -= 32;
    		}
    	
    		if ( ( bit / 16 ) == 1 ) {
    			lineStandardBits[ 3 ] = true;
    			bit -= 16;
    		}
    	
    		if ( ( bit / 8 ) == 1 ) {
    			lineStandardBits[ 4 ] = true;
    			bit -= 8;
    		}
    	
    		if ( ( bit / 4 ) == 1 ) {
    			lineStandardBits[ 5 ] = true;
    			bit -= 4;
    		}
    	
    		if ( ( bit / 2 ) == 1 ) {
    			lineStandardBits[ 6 ] = true;
    			bit -= 2;
    		}
    	
    		if ( ( bit / 1 ) == 1 ) {
    			lineStandardBits[ 7 ] = true;
    			bit -= 1;
    		}
    	
    	}

    	/**
    	 * Opens the PM threshold profile dialog for the profile in jComboBox2 and fills it on a
    	 * separate thread while the modal dialog is up.
    	 */
    	void jButton10_actionPerformed( ActionEvent e ) {
    	
    		profilePanel1.okBtn.setEnabled( true );
    		profilePanel1.jTextField1.setEditable( false );
    		profileDlg1.setTitle( "xDSL PM Threshold Profile" );
    		UIUtil.centerWindow( profileDlg1 );
			(new Thread( new Runnable() {
		    	public void run() {
		    		SnmpVar[] oidVariables = null;
		    		profilePanel1.jTextField1.setText( jComboBox2.getSelectedItem().toString() );
		        	
		        	String profileName = jComboBox2.getSelectedItem().toString();
		        
		        	String[] oids = {
		        			".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(profileName)
		        	};
		        	
		        	// A failed read just ends the loader, leaving the dialog with its previous
		        	// values.
		        	Object value = miniDslamUtil.queryValues( oids, SNMPUtil.QUERY_TYPE_MULTI );
		        
		        	if ( ( value == null ) || value instanceof SnmpNull ) {
		        		return;
		        	}
		        	
		        	oidVariables = (SnmpVar[])value;
		        	
		        	// Each of the twelve values follows one rule: "0" clears the check box, runs
		        	// its handler, disables the field and sets it to 0; anything else ticks the
		        	// box, enables the field and shows the value.
		        	if ( oidVariables[ 0 ].toString().equals( "0" ) ) {
		        		profilePanel1.jCheckBox1.setSelected( false );
		        		profilePanel1.jCheckBox1_actionPerformed( null );
		        		profilePanel1.jTextField2.setEnabled( false );
		        		profilePanel1.jTextField2.setValue( new Integer( "0" ) );
		        	}
		        	
		        	else {
		        		profilePanel1.jCheckBox1.setSelected( true );
		        		profilePanel1.jCheckBox1_actionPerformed( null );
		        		profilePanel1.jTextField2.setEnabled( true );
		        		profilePanel1.jTextField2.setValue( new Integer( oidVariables[ 0 ].toString() ) );
		        	}
		        	
		        	if ( oidVariables[ 1 ].toString().equals( "0" ) ) {
		        		profilePanel1.jCheckBox2.setSelected( false );
		        		profilePanel1.jCheckBox2_actionPerformed( null );
		        		profilePanel1.jTextField3.setEnabled( false );
		        		profilePanel1.jTextField3.setValue( new Integer( "0" ) );
		        	}
		        	
		        	else {
		        		profilePanel1.jCheckBox2.setSelected( true );
		        		profilePanel1.jCheckBox2_actionPerformed( null );
		        		profilePanel1.jTextField3.setEnabled( true );
		        		profilePanel1.jTextField3.setValue( new Integer( oidVariables[ 1 ].toString() ) );
		        	}
		        	
		        	if ( oidVariables[ 2 ].toString().equals( "0" ) ) {
		        		profilePanel1.jCheckBox3.setSelected( false );
		        		profilePanel1.jCheckBox3_actionPerformed( null );
		        		profilePanel1.jTextField4.setEnabled( false );
		        		profilePanel1.jTextField4.setValue( new Integer( "0" ) );
		        	} else {
		        		profilePanel1.jCheckBox3.setSelected( true );
		        		profilePanel1.jCheckBox3_actionPerformed( null );
		        		profilePanel1.jTextField4.setEnabled( true );
		        		profilePanel1.jTextField4.setValue( new Integer( oidVariables[ 2 ].toString() ) );
		        	}
		        	
		        	// Positions 3 to 5 go to check boxes 7 to 9 and positions 6 to 8 to check
		        	// boxes 4 to 6, so the result order and the box numbering do not line up.
		        	if ( oidVariables[ 3 ].toString().equals( "0" ) ) {
		        		profilePanel1.jCheckBox7.setSelected( false );
		        		profilePanel1.jCheckBox7_actionPerformed( null );
		        		profilePanel1.jTextField8.setEnabled( false );
		        		profilePanel1.jTextField8.setValue( new Integer( "0" ) );
		        	} else {
		        		profilePanel1.jCheckBox7.setSelected( true );
		        		profilePanel1.jCheckBox7_actionPerformed( null );
		        		profilePanel1.jTextField8.setEnabled( true );
		        		profilePanel1.jTextField8.setValue( new Integer( oidVariables[ 3 ].toString() ) );
		        	}
		        	
		        	if ( oidVariables[ 4 ].toString().equals( "0" ) ) {
		        		profilePanel1.jCheckBox8.setSelected( false );
		        		profilePanel1.jCheckBox8_actionPerformed( null );
		        		profilePanel1.jTextField9.setEnabled( false );
		        		profilePanel1.jTextField9.setValue( new Integer( "0" ) );
		        	} else {
		        		profilePanel1.jCheckBox8.setSelected( true );
		        		profilePanel1.jCheckBox8_actionPerformed( null );
		        		profilePanel1.jTextField9.setEnabled( true );
		        		profilePanel1.jTextField9.setValue( new Integer( oidVariables[ 4 ].toString() ) );
		        	}
		        	
		        	if ( oidVariables[ 5 ].toString().equals( "0" ) ) {
		        		profilePanel1.jCheckBox9.setSelected( false );
		        		profilePanel1.jCheckBox9_actionPerformed( null );
		        		profilePanel1.jTextField10.setEnabled( false );
		        		profilePanel1.jTextField10.setValue( new Integer( "0" ) );
		        	
		        	}
		        	
		        	else {
		        		profilePanel1.jCheckBox9.setSelected( true );
		        		profilePanel1.jCheckBox9_actionPerformed( null );
		        		profilePanel1.jTextField10.setEnabled( true );
		        		profilePanel1.jTextField10.setValue( new Integer( oidVariables[ 5 ].toString() ) );
		        	}
		        	
		        	if ( oidVariables[ 6 ].toString().equals( "0" ) ) {
		        		profilePanel1.jCheckBox4.setSelected( false );
		        		profilePanel1.jCheckBox4_actionPerformed( null );
		        		profilePanel1.jTextField5.setEnabled( false );
		        		profilePanel1.jTextField5.setValue( new Integer( "0" ) );
		        	
		        	} else {
		        		profilePanel1.jCheckBox4.setSelected( true );
		        		profilePanel1.jCheckBox4_actionPerformed( null );
		        		profilePanel1.jTextField5.setEnabled( true );
		        		profilePanel1.jTextField5.setValue( new Integer( oidVariables[ 6 ].toString() ) );
		        	}
		        	
		        	if ( oidVariables[ 7 ].toString().equals( "0" ) ) {
		        		profilePanel1.jCheckBox5.setSelected( false );
		        		profilePanel1.jCheckBox5_actionPerformed( null );
		        		profilePanel1.jTextField6.setEnabled( false );
		        		profilePanel1.jTextField6.setValue( new Integer( "0" ) );
		        	} else {
		        		profilePanel1.jCheckBox5.setSelected( true );
		        		profilePanel1.jCheckBox5_actionPerformed( null );
		        		profilePanel1.jTextField6.setEnabled( true );
		        		profilePanel1.jTextField6.setValue( new Integer( oidVariables[ 7 ].toString() ) );
		        	}
		        	
		        	if ( oidVariables[ 8 ].toString().equals( "0" ) ) {
		        		profilePanel1.jCheckBox6.setSelected( false );
		        		profilePanel1.jCheckBox6_actionPerformed( null );
		        		profilePanel1.jTextField7.setEnabled( false );
		        		profilePanel1.jTextField7.setValue( new Integer( "0" ) );
		        	} else {
		        		profilePanel1.jCheckBox6.setSelected( true );
		        		profilePanel1.jCheckBox6_actionPerformed( null );
		        		profilePanel1.jTextField7.setEnabled( true );
		        		profilePanel1.jTextField7.setValue( new Integer( oidVariables[ 8 ].toString() ) );
		        	}
		        	
		        	if ( oidVariables[ 9 ].toString().equals( "0" ) ) {
		        		profilePanel1.jCheckBox10.setSelected( false );
		        		profilePanel1.jCheckBox10_actionPerformed( null );
		        		profilePanel1.jTextField11.setEnabled( false );
		        		profilePanel1.jTextField11.setValue( new Integer( "0" ) );
		        	} else {
		        		profilePanel1.jCheckBox10.setSelected( true );
		        		profilePanel1.jCheckBox10_actionPerformed( null );
		        		profilePanel1.jTextField11.setEnabled( true );
		        		profilePanel1.jTextField11.setValue( new Integer( oidVariables[ 9 ].toString() ) );
		        	}
		        	
		        	if ( oidVariables[ 10 ].toString().equals( "0" ) ) {
		        		profilePanel1.jCheckBox11.setSelected( false );
		        		profilePanel1.jCheckBox11_actionPerformed( null );
		        		profilePanel1.jTextField12.setEnabled( false );
		        		profilePanel1.jTextField12.setValue( new Integer( "0" ) );
		        	} else {
		        		profilePanel1.jCheckBox11.setSelected( true );
		        		profilePanel1.jCheckBox11_actionPerformed( null );
		        		profilePanel1.jTextField12.setEnabled( true );
		        		profilePanel1.jTextField12.setValue( new Integer( oidVariables[ 10 ].toString() ) );
		        	}
		        	
		        	if ( oidVariables[ 11 ].toString().equals( "0" ) ) {
		        		profilePanel1.jCheckBox12.setSelected( false );
		        		profilePanel1.jCheckBox12_actionPerformed( null );
		        		profilePanel1.jTextField13.setEnabled( false );
		        		profilePanel1.jTextField13.setValue( new Integer( "0" ) );
		        	} else {
		        		profilePanel1.jCheckBox12.setSelected( true );
		        		profilePanel1.jCheckBox12_actionPerformed( null );
		        		profilePanel1.jTextField13.setEnabled( true );
		        		profilePanel1.jTextField13.setValue( new Integer( oidVariables[ 11 ].toString() ) );
		        	}
		        	
		    	}
		    	})).start();
    		// Called after the loader starts, as in the line profile view.
    		profileDlg1.setVisible( true );
    		
    	}

    	void jComboBox1_actionPerformed( ActionEvent e ) {
    	
    		if ( !jComboBox1.getSelectedItem().toString().equals( "none" ) ) {
        		jButton9.setEnabled( true );
        	} else {
        		jButton9.setEnabled( false );
    		}
    	
    	}

    	void jComboBox2_actionPerformed( ActionEvent e ) {
    	
    		if ( !jComboBox2.getSelectedItem().toString().equals( "none" ) ) {
        		jButton10.setEnabled( true );
        	} else {
        		jButton10.setEnabled( false );
    		}
    	
    	}

    	/**
    	 * Every slot change starts a new walk over that slot with the current port choice; slot
    	 * index i queries slot i + 1.
    	 */
    	public void jComboBox3_actionPerformed( ActionEvent e ) {
    	
    		cardIndex = jComboBox3.getSelectedIndex() + 1;
    		setBusyCursor();
    		jTable1.getSortTableModel().setRowCount( 0 );
    		jButton1.setEnabled( false );
    		showBtn.setEnabled( false );
    		jButton2.setEnabled( false );
    		jButton3.setEnabled( false );
    		jButton6.setEnabled( false );
    		jButton7.setEnabled( false );
    		jButton8.setEnabled( true );
    		jTable1.setEnabled( false );
    		isStopThread = false;
    		queryThread = new Thread( this );
    		queryThread.start();
    		
    	}   
    	
    	/**
    	 * Every port change starts a new walk; index 0 re-lists all 48 ports of the current slot.
    	 */
    	public void jComboBox4_actionPerformed( ActionEvent e ) {
    	
    		portIndex = jComboBox4.getSelectedIndex();
    		setBusyCursor();
    		jTable1.getSortTableModel().setRowCount( 0 );
    		jButton1.setEnabled( false );
    		showBtn.setEnabled( false );
    		jButton2.setEnabled( false );
    		jButton3.setEnabled( false );
    		jButton6.setEnabled( false );
    		jButton7.setEnabled( false );		
    		jButton8.setEnabled( true );
    		jTable1.setEnabled( false );
    		isStopThread = false;
    		queryThread = new Thread( this );
    		queryThread.start();
    		
    	}   
    	
    	/**
    	 * Enter on a focused, enabled button acts like a click through doClick; the other key
    	 * handlers below follow the same rule.
    	 */
    	void jButton6_keyReleased( KeyEvent e ) {
    	
    		if ( ( e.getKeyCode() == KeyEvent.VK_ENTER )  && jButton6.isEnabled() ) {
    			jButton6.doClick();
    			
    		}
    		
    	}

    	void jButton8_keyReleased( KeyEvent e ) {
    	
    		if ( ( e.getKeyCode() == KeyEvent.VK_ENTER )  && jButton8.isEnabled() ) {
    			jButton8.doClick();
    			
    		}
    		
    	}

    	void jButton1_keyReleased( KeyEvent e ) {
    	
    		if ( ( e.getKeyCode() == KeyEvent.VK_ENTER ) && jButton1.isEnabled() ) {
    			jButton1.doClick();
    		}
    		
    	}

    	void jButton2_keyReleased( KeyEvent e ) {
    	
    		if ( ( e.getKeyCode() == KeyEvent.VK_ENTER )  && jButton2.isEnabled() ) {
    			jButton2.doClick();
    			
    		}
    		
    	}

    	void jButton7_keyReleased( KeyEvent e ) {
    	
    		if ( ( e.getKeyCode() == KeyEvent.VK_ENTER ) && jButton7.isEnabled() ) {
    			jButton7.doClick();
    		}
    		
    	}

    	void jButton3_keyReleased( KeyEvent e ) {
    	
    		if ( ( e.getKeyCode() == KeyEvent.VK_ENTER ) && jButton3.isEnabled() ) {
    			jButton3.doClick();
    		}
    		
    	}

    	void jButton5_keyReleased( KeyEvent e ) {
    	
    		if ( ( e.getKeyCode() == KeyEvent.VK_ENTER ) && jButton5.isEnabled() ) {
    			jButton5.doClick();
    		}
    		
    	}

    	void jButton4_keyReleased( KeyEvent e ) {
    	
    		if ( ( e.getKeyCode() == KeyEvent.VK_ENTER ) && jButton4.isEnabled() ) {
    			jButton4.doClick();
    		}
    		
    	}

    	void jButton9_keyReleased( KeyEvent e ) {
    	
    		if ( ( e.getKeyCode() == KeyEvent.VK_ENTER ) && jButton9.isEnabled() ) {
    			jButton9.doClick();
    		}
    		
    	}

    	void jButton10_keyReleased( KeyEvent e ) {
    	
    		if ( ( e.getKeyCode() == KeyEvent.VK_ENTER ) && jButton10.isEnabled() ) {
    			jButton10.doClick();
    		}
    		
    	}

    	/**
    	 * Enables the traffic policing Detail button unless "none" is selected.
    	 */
    	public void jComboBox5_actionPerformed( ActionEvent e ) {
    	
    		if ( !jComboBox5.getSelectedItem().toString().equals( "none" ) ) {
        		jButton11.setEnabled( true );
        	} else {
        		jButton11.setEnabled( false );
    		}
    	
    	}

    	/**
    	 * Opens the traffic policing profile dialog for the profile in jComboBox5 and loads its
    	 * two values on a separate thread.
    	 */
    	public void jButton11_actionPerformed( ActionEvent e ) {
    	
    		profilePanel6.okBtn.setEnabled( true );
    		profilePanel6.jTextField1.setEditable( false );
    		profileDlg6.setTitle( "xDSL Traffic Policing Profile" );
    		UIUtil.centerWindow( profileDlg6 );
			(new Thread( new Runnable() {
		    	public void run() {
		    		SnmpVar[] oidVariables = null;
		    		profilePanel6.jTextField1.setText( jComboBox5.getSelectedItem().toString() );
		        	String profileName = jComboBox5.getSelectedItem().toString();
		        
		        	String[] oids = {
		        			".1.3.6.1.4.1.3646.1300.7.16.3.1.1.2." + SNMPUtil.strToOid(profileName)
		        			,".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4." + SNMPUtil.strToOid(profileName)
		        	};
		        	
		        	Object value = miniDslamUtil.queryValues( oids,SNMPUtil.QUERY_TYPE_MULTI );
		        
		        	if ( ( value == null ) || value instanceof SnmpNull ) {
		        		return;
		        	}
		        	
		        	oidVariables = (SnmpVar[]) value;
		        	profilePanel6.jSpinner1.setValue( new Integer( oidVariables[ 0 ].toString() ) );
		            
		        	String item = "";
		        	// Action codes 0 to 15 map to the text entries of the panel's action box; any
		        	// other code leaves the text empty.
		        	if ( oidVariables[ 1 ].toString().equals( "0" ) ) {
		        		item = "no action";
		        	} else if ( oidVariables[ 1 ].toString().equals( "1" ) ) {
		        		item = "drop";
		        	} else if ( oidVariables[ 1 ].toString().equals( "2" ) ) {
		        		item = "change DSCP as Best Effort";
		        	} else if ( oidVariables[ 1 ].toString().equals( "3" ) ) {
		        		item = "change DSCP as AF11";
		        	} else if ( oidVariables[ 1 ].toString().equals( "4" ) ) {
		        		item = "change DSCP as AF12";
		        	} else if ( oidVariables[ 1 ].toString().equals( "5" ) ) {
		        		item = "change DSCP as AF13";
		        	} else if ( oidVariables[ 1 ].toString().equals( "6" ) ) {
		        		item = "change DSCP as AF21";
		        	} else if ( oidVariables[ 1 ].toString().equals( "7" ) ) {
		        		item = "change DSCP as AF22";
		        	} else if ( oidVariables[ 1 ].toString().equals( "8" ) ) {
		        		item = "change DSCP as AF23";
		        	} else if ( oidVariables[ 1 ].toString().equals( "9" ) ) {
		        		item = "change DSCP as AF31";
		        	} else if ( oidVariables[ 1 ].toString().equals( "10" ) ) {
		        		item = "change DSCP as AF32";
		        	} else if ( oidVariables[ 1 ].toString().equals( "11" ) ) {
		        		item = "change DSCP as AF33";
		        	} else if ( oidVariables[ 1 ].toString().equals( "12" ) ) {
		        		item = "change DSCP as AF41";
		        	} else if ( oidVariables[ 1 ].toString().equals( "13" ) ) {
		        		item = "change DSCP as AF42";
		        	} else if ( oidVariables[ 1 ].toString().equals( "14" ) ) {
		        		item = "change DSCP as AF43";
		        	} else if ( oidVariables[ 1 ].toString().equals( "15" ) ) {
		        		item = "change DSCP as Expedited Forwarding";
		        	}
		        
		        	// A text that is not an entry of the box, including the empty one, leaves the
		        	// selection unchanged in a non-editable combo box.
		        	profilePanel6.jComboBox1.setSelectedItem( item );
		        	
		    	}
			})).start();
	        profileDlg6.setVisible( true );
        }

    	public void jButton11_keyReleased( KeyEvent e ) {
    	
    		if ( ( e.getKeyCode() == KeyEvent.VK_ENTER ) && jButton11.isEnabled() ) {
    			jButton11.doClick();
    		}
    		
    	}

    	/**
    	 * Shows the selected port's settings in the same form as Modify, but hides OK and relabels
    	 * Cancel as Close, and only the service type is read from the device.
    	 */
    	public void showBtn_actionPerformed( ActionEvent e ) {
    	
    		jButton5.setVisible( false );
    		jButton4.setText( "Close" );
    	
    		JDialog dialog = null;
    		Container c;
    		
    		// Empty-bodied loop that climbs parents to the first JDialog or JFrame to use as the
    		// dialog owner.
    		for( c = getParent(); !( c instanceof JDialog ) && !( c instanceof JFrame ); c = c.getParent() ) {
    		}
    	
    		if ( c instanceof JDialog ) {
        		dialog = new JDialog( ( JDialog )c );
    		
    		} else if ( c instanceof JFrame ) {
    		
        		dialog = new JDialog( ( JFrame )c );
    		}
    	
    		dialog.setTitle( "xDSL Port Setting" );
    		dialog.setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
    		dialog.setModal( true );
    		dialog.pack();
    		dialog.setSize( 500, 500 );
    		dialog.getContentPane().removeAll();
    		dialog.getContentPane().add( jPanel2 );
    		UIUtil.centerWindow( dialog );
        
    		int selectedRow = jTable1.getSelectedRow();
    		Card card = ( Card )jTable1.getValueAt( selectedRow, 1 );
    		Port port = ( Port )jTable1.getValueAt( selectedRow, 2 );
       
    		jTextField1.setText( card.toString() + "-" + port.getIndex() );
       
    		if ( jTable1.getValueAt( selectedRow, 6 ).toString().equals( "Enable" ) ) {
        		jRadioButton1.setSelected( true );
    		} else {
    			jRadioButton2.setSelected( true );
    		}
       
    		String lineProfile = jTable1.getValueAt( selectedRow, 3 ).toString();
    		if ( lineProfile.trim().equals( "" ) ) {
        		jComboBox1.setSelectedIndex( 0 );
        		jButton9.setEnabled( false );
        	} else {
        		jComboBox1.setSelectedItem( lineProfile );
        		jButton9.setEnabled( true );
    		}
       
    		String pmProfile = jTable1.getValueAt( selectedRow, 4 ).toString();
    		if ( pmProfile.trim().equals( "" ) ) {
        		jComboBox2.setSelectedIndex( 0 );
        		jButton10.setEnabled( false );
    		} else {
        		jComboBox2.setSelectedItem( pmProfile );
        		jButton10.setEnabled( true );
    		}
       
    		String profileName = jTable1.getValueAt( selectedRow, 5 ).toString();
    		if ( profileName.trim().equals( "" ) ) {
        		jComboBox5.setSelectedIndex( 0 );
        		jButton11.setEnabled( false );
        		
    		} else {
        		jComboBox5.setSelectedItem( profileName );
        		jButton11.setEnabled( true );
    		}
    	
    		// Reads only the slot-wide service type; filter groups keep whatever the last Modify
    		// loaded.
    		Object svcValue = miniDslamUtil.queryValues( ".1.3.6.1.4.1.3646.1300.7.1.11.1.15." + IfIndex.SSPtoPhysicalIndex("1", (jComboBox3.getSelectedIndex() + 1) + "", "0") , SNMPUtil.QUERY_TYPE_MULTI);
    		// Anything other than a non-empty SnmpVar array is treated as failure and the dialog
    		// is not shown.
    		if ( !( svcValue instanceof SnmpVar[] ) || ( (SnmpVar[])svcValue ).length == 0 ) {
    			if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
    				SNMPUtil.showStatus( UIUtil.getWindow( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only." , 0 );
    			} else {
    				SNMPUtil.showStatus( UIUtil.getWindow( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
    			}
    			setNormalCursor();
    			return;
    		}
    		SnmpVar[] oidValue = (SnmpVar[])svcValue;
    		if ( oidValue[ 0 ].toString().equals( "0" ) ) {
    			jTextField2.setText( "Unknown" );
    		} else if ( oidValue[ 0 ].toString().equals( "1" ) ) {
    			jTextField2.setText( "Enabled" );
    		} else if ( oidValue[ 0 ].toString().equals( "2" ) ) {
    			jTextField2.setText( "Disabled" );
    		}
        
    		// Blocks until the modal dialog is closed.
    		dialog.setVisible( true );
    		
    	}


    	/**
    	 * Opens the packet filter group screen for the current slot in a non-modal dialog with its
    	 * submit and commit buttons hidden and a Close button added.
    	 */
    	public void jButton12_actionPerformed( ActionEvent e ) {
    	
    		PacketFilterGroup_Screen packetFilterGroupScreen = new PacketFilterGroup_Screen(applet);
    		packetFilterGroupScreen.slotCb.setSelectedIndex( jComboBox3.getSelectedIndex() );
    		packetFilterGroupScreen.setProperties( props );
    		packetFilterGroupScreen.customInit( applet );
    		packetFilterGroupScreen.submitBtn.setVisible( false );
    		packetFilterGroupScreen.commitBtn.setVisible( false );
    		// The owner is the window holding jPanel2 cast to JDialog, which holds because this
    		// button lives inside the form and the form is only shown in the dialogs built by
    		// Modify and Detail.
    		JDialog dialog = new JDialog( ( JDialog )UIUtil.getWindow( jPanel2 ) );
    		dialog.setTitle( "xDSL Port Setting" );
    		dialog.getContentPane().add( packetFilterGroupScreen );
    		dialog.pack();
    		UIUtil.centerWindow( dialog );
    		JButton closeBtn = new JButton();
    		closeBtn.setText( "Close" );
    		UIUtil.setAllComponentFont( packetFilterGroupScreen );
    		
    		// Close hides the dialog, removes its listeners and destroys the screen, found as the
    		// first component of the content pane.
    		class CloseDialog implements ActionListener {        	
            	JDialog dialog 				= null;
            	
            	CloseDialog( JDialog dialog ) {
            		this.dialog = dialog;
            	}
            	
            	public void actionPerformed( ActionEvent e ) {
                	dialog.setVisible( false );
                	RemoveListener.removeAllListener( dialog );
                	( (PacketFilterGroup_Screen)dialog.getContentPane().getComponent( 0 ) ).destroy();
            	}

        	}
        	
        	closeBtn.addActionListener( new CloseDialog( dialog ) );
        	packetFilterGroupScreen.jPanel2.add( closeBtn );
        	// Run again after the Close button is added so that button gets the same font.
        	UIUtil.setAllComponentFont( packetFilterGroupScreen );
        	dialog.setVisible( true );
    		
    	}

    	// Loads the profile lists into the combo boxes and re-enables the controls
    	static class ProfilesQuery extends Thread {

    		/**
    		 * The screen whose lists and controls this thread updates.
    		 */
    		private final PortSetting_Screen screen;

    		ProfilesQuery( PortSetting_Screen ps ) {
    		
    			this.screen = ps;
    		
    		}

    		/**
    		 * Loads the profile lists first, then turns the selectors, Export, Refresh and Commit
    		 * back on, turns Stop off and clears the stop flag.
    		 */
    		public void run() {
    		
    			screen.getProfiles();
    			screen.jComboBox3.setEnabled( true );
    			screen.jComboBox4.setEnabled( true );
    			// Row actions stay off until the user selects a row again, since the walk rebuilt
    			// the table.
    			screen.jButton1.setEnabled( false );
    			screen.showBtn.setEnabled( false );
    			screen.jButton2.setEnabled( false );
    			screen.jButton3.setEnabled( true );
    			screen.jButton6.setEnabled( true );
    			screen.jButton7.setEnabled( true );
    			screen.jButton8.setEnabled( false );
    			screen.jTable1.setEnabled( true );
    			screen.isStopThread = false;
    			screen.setNormalCursor();
    		
    		}

    	}

}// end of class
