/*
 * Shows a device's global MAC access list as a checkable tree filled by an SNMP table walk, and
 * sends SNMP sets to add or delete entries. setupDefaultValue runs during construction and builds
 * the SNMP helper and an empty root node. customInit needs po set first: it clears the tree,
 * starts a fresh walk and disables the buttons. tableChanged then adds one node per row and
 * re-enables the buttons at the end of the walk. Add and Delete queue sets whose outcome arrives
 * in setResult, which reloads the list on success. macMap mirrors the tree's children for
 * duplicate checks.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTable;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTableListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;

/**
 * ACL Global Mgmt Panel Class.
 */
public class ACLGlobalMgmt extends JPanel implements CustomInterface, AskeySnmpTableListener,
																					   ConfigResultListener,
																					   ParameterChangeListener,
																					   PropertyChangeListener,
																					   CheckCellSelectedListener {
  /**
   * Parameter holder read by customInit for "HOST" and handed to snmpUtil and each new table;
   * destroy sets it to null, so customInit must not run after destroy.
   */
  private ParameterObject po = new ParameterObject();

  /**
   * Set together with SNMPUtil's static debug flag by setDebug.
   */
  private boolean isDebug = false;
  /**
   * Walk poller; customInit stops any previous one and builds a new one each time, and refreshTree
   * reuses the current one, so refreshTree needs customInit to have run.
   */
  private com.evderel.ems.ipdslam.client.common.util.AskeySnmpTable table = null;

  /**
   * Built in setupDefaultValue with this panel as its result listener, so every set sent by Add or
   * Delete reports back through setResult.
   */
  private SNMPUtil snmpUtil = null;
  /**
   * Stays null when the panel is built with the no-argument constructor.
   */
  private Applet applet = null;

  /**
   * The walk is limited to the column under rootOID, and oidList holds that same column as its
   * only entry; both go to setOIDList.
   */
  private String rootOID = ".1.3.6.1.4.1.3646.1300.8.1.13.1.1.2";
  private String[] oidList = new String[] { ".1.3.6.1.4.1.3646.1300.8.1.13.1.1.2" };
  /**
   * Sorted, synchronized map from a MAC's SnmpMACAddress.toLong value, written as a decimal
   * string, to its tree node; addNode fills it, clearTree empties it, and addBtn_actionPerformed
   * reads it to reject duplicates.
   */
  private Map macMap = Collections.synchronizedMap( new TreeMap() );

  /**
   * Root text; customInit appends the HOST parameter, so a host "dslam1" gives "MAC Address List
   * (dslam1)".
   */
  public String TREEROOTLABEL = "MAC Address List";

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  CheckTree checkTree = new CheckTree();
  JButton refreshBtn = new JButton();
  JButton delBtn = new JButton();
  JButton addBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  MacAddressField macAddrField = new MacAddressField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JButton commitBtn = new JButton();
  GridBagLayout gridBagLayout3 = new GridBagLayout();


  /**
   * Default Constructor.
   */
  public ACLGlobalMgmt() {

    // Errors from building the UI are printed and swallowed, so a failed jbInit leaves a partly
    // built panel rather than failing construction.
    try {
      jbInit();
    }
    catch ( Exception e ) {
      e.printStackTrace();
    }
  }

  /**
   * Constructor.
   *
   * @param applet applet object.
   */
  public ACLGlobalMgmt( Applet applet ) {

    // Assigned before jbInit so that setupDefaultValue, called at the end of jbInit, passes this
    // applet to SNMPUtil.
    this.applet = applet;

    try {
      jbInit();
    }
    catch ( Exception e ) {
      e.printStackTrace();
    }
  }

  /**
   * GUI initialization.
   *
   * @throws Exception
   */
  void jbInit() throws Exception {

    this.setLayout( gridBagLayout2 );

    jPanel1.setLayout( gridBagLayout1 );
    refreshBtn.setMaximumSize( new Dimension( 80, 25 ) );
    refreshBtn.setMinimumSize( new Dimension( 80, 25 ) );
    refreshBtn.setPreferredSize( new Dimension( 80, 25 ) );
    refreshBtn.setText( "Refresh" );
    // Each button gets a key adapter as well as an action adapter; the key adapter runs the same
    // action when Enter is pressed while the button has focus.
    refreshBtn.addKeyListener( new ACLGlobal_Screen_refreshBtn_keyAdapter( this ) );
    refreshBtn.addActionListener( new ACLGlobal_Screen_refreshBtn_actionAdapter( this ) );
    delBtn.setMaximumSize( new Dimension( 80, 25 ) );
    delBtn.setMinimumSize( new Dimension( 80, 25 ) );
    delBtn.setPreferredSize( new Dimension( 80, 25 ) );
    delBtn.setText( "Delete" );
    delBtn.addKeyListener( new ACLGlobal_Screen_delBtn_keyAdapter( this ) );
    delBtn.addActionListener( new ACLGlobal_Screen_delBtn_actionAdapter( this ) );
    addBtn.setMaximumSize( new Dimension( 80, 25 ) );
    addBtn.setMinimumSize( new Dimension( 80, 25 ) );
    addBtn.setPreferredSize( new Dimension( 80, 25 ) );
    addBtn.setText( "Add" );
    addBtn.addKeyListener( new ACLGlobal_Screen_addBtn_keyAdapter( this ) );
    addBtn.addActionListener( new ACLGlobal_Screen_addBtn_actionAdapter( this ) );
    jLabel1.setText( "MAC Address: " );
    macAddrField.setMinimumSize( new Dimension( 120, 22 ) );
    macAddrField.setPreferredSize( new Dimension( 120, 22 ) );
    macAddrField.setText( "" );
    commitBtn.setMaximumSize( new Dimension( 80, 25 ) );
    commitBtn.setMinimumSize( new Dimension( 80, 25 ) );
    commitBtn.setPreferredSize( new Dimension( 80, 25 ) );
    commitBtn.setText( "Commit" );
    commitBtn.addKeyListener( new ACLGlobal_Screen_commitBtn_keyAdapter( this ) );
    commitBtn.addActionListener( new ACLGlobal_Screen_commitBtn_actionAdapter( this ) );
    jPanel2.setLayout( gridBagLayout3 );
    // Row 0 (the tree area) has weighty 1.0 and takes all extra height; row 1, the button bar, has
    // weighty 0.0 and only stretches horizontally.
    this.add( jPanel1, new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.CENTER
                                             , GridBagConstraints.BOTH,
                                             new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    jPanel1.add( jScrollPane1, new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.CENTER
                                             , GridBagConstraints.BOTH,
                                             new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    jScrollPane1.getViewport().add( checkTree, null );
    this.add( jPanel2, new GridBagConstraints( 0, 1, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER
                                             , GridBagConstraints.HORIZONTAL,
                                             new Insets( 0, 0, 0, 0 ), 0, 0 ) );
    // The bar runs left to right in grid columns 0 to 5: label, MAC field, Add, Delete, Refresh,
    // Commit.
    jPanel2.add( jLabel1, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.WEST
                                             , GridBagConstraints.NONE,
                                             new Insets( 10, 0, 11, 0 ), 0, 0 ) );
    jPanel2.add( macAddrField, new GridBagConstraints( 1, 0, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.WEST
                                             , GridBagConstraints.NONE,
                                             new Insets( 10, 0, 11, 0 ), 0, 0 ) );
    jPanel2.add( addBtn, new GridBagConstraints( 2, 0, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.CENTER
                                             , GridBagConstraints.NONE,
                                             new Insets( 10, 5, 11, 0 ), 0, 0 ) );
    jPanel2.add( delBtn, new GridBagConstraints( 3, 0, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.CENTER
                                             , GridBagConstraints.NONE,
                                             new Insets( 10, 5, 11, 0 ), 0, 0 ) );
    jPanel2.add( refreshBtn, new GridBagConstraints( 4, 0, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.CENTER
                                             , GridBagConstraints.NONE,
                                             new Insets( 10, 5, 11, 0 ), 0, 0 ) );
    jPanel2.add( commitBtn, new GridBagConstraints( 5, 0, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.CENTER
                                             , GridBagConstraints.NONE,
                                             new Insets( 10, 5, 11, 0 ), 0, 0 ) );

    // Must run after all components are created, because it sets fonts on every child and
    // configures checkTree.
    setupDefaultValue();
  }

  /**
   * Sets the parameters.
   *
   * @param properties the <code>Properties</code>
   */
  public void setProperties( Properties properties ) {

    // Parameters are forwarded only while po exists, so after destroy the call does nothing.
    if ( po != null ) {
      po.setParameters( properties );
    }
  }

  /**
   * Initializes the parameters.
   */
  private void initializeParameters() {

    if ( po != null ) {
      // Registers this panel on whichever po is current at the time of the call.
      po.addParameterChangeListener( this );
    }
  }

  /**
   * Removes all the listener and objects in order to reuse the instances.
   */
  public void destroy() {

    // Unregisters from po and drops it, then stops any walk still running so it no longer calls
    // tableChanged.
    if ( po != null ) {
      po.removeParameterChangeListener( this );
      po = null;
    }

    if ( table != null ) {
      table.stop();
    }

    if ( snmpUtil != null ) {
    }
  }

  /**
   * Sets the ParameterObject.
   *
   * @param po a reference of <code>ParameterObject</code>
   */
  public void setParameterObject( ParameterObject po ) {

    this.po = po;
    // The listener is added to the new object, so setParameterObject is the call that wires
    // parameter changes to this panel.
    initializeParameters();
  }

  /**
   * Monitors the parameters.
   */
  public void parameterChanged( ParameterObject po ) {
  }

  /**
   * Refresh is left out on purpose: callers toggle refreshBtn separately, which lets Refresh stay
   * usable after a walk timeout while the other three stay disabled.
   */
  public void setButtonState( boolean enable ) {

    addBtn.setEnabled( enable );
    delBtn.setEnabled( enable );

    commitBtn.setEnabled( enable );
  }

  /**
   * update Cursor to busy cursor.
   */
  public void setBusyCursor() {

    // Both the tree and the panel get the busy cursor, and setNormalCursor resets the same two
    // components.
    checkTree.setCursor( UIUtil.getBusyCursor() );
    this.setCursor( UIUtil.getBusyCursor() );
  }

  /**
   * reset cursor to normal cursor.
   */
  public void setNormalCursor() {

    checkTree.setCursor( UIUtil.getNormalCursor() );
    this.setCursor( UIUtil.getNormalCursor() );
  }

  /**
   * Set debug mode.
   *
   * @param isDebug true/false
   */
  public void setDebug( boolean isDebug ) {

    // The SNMPUtil flag is static, so turning it on here affects every user of SNMPUtil, not just
    // this panel.
    SNMPUtil.setDebug( isDebug );
    this.isDebug = isDebug;
  }

  /**
   * Add for test.
   *
   * @param arg[] String
   */
  public static void main( String arg[] ) {

    // Standalone harness: the panel is built with a null applet, SNMPUtil.initForTest prepares it,
    // and closing the frame ends the JVM.
    ACLGlobalMgmt  panel = new ACLGlobalMgmt();

    panel.setDebug( true );
    SNMPUtil.initForTest( panel );

    JFrame frm = new JFrame();

    frm.setDefaultCloseOperation( javax.swing.JFrame.EXIT_ON_CLOSE );

    frm.getContentPane().add( panel, BorderLayout.CENTER );
    frm.pack();
    frm.setVisible( true );
  }

  /**
   * Sets ScreenSize.
   */
  public void setScreenSize() {

    // Minimum and preferred size are both fixed at 500 by 300 pixels.
    setMinimumSize( new Dimension( 500, 300 ) );
    setPreferredSize( new Dimension( 500, 300 ) );
  }

  /**
   * This method calls methods to set up default values.
   */
  public void setupDefaultValue() {

    setScreenSize();

    // With the no-argument constructor applet is still null here, so the helper is built with
    // null.
    snmpUtil = new SNMPUtil( applet );
    snmpUtil.setConfigResultListener( this );
    UIUtil.setAllComponentFont( this );

    // The model wraps this root node and is installed only after the selection and cell listeners
    // are registered.
    CheckTreeNode node = new CheckTreeNode( TREEROOTLABEL, true, false );
    CheckTreeModel model = new CheckTreeModel( node );

    checkTree.setRootVisible( true );
    checkTree.addTreeSelectionListener( new ACLGlobal_Screen_treeSelectionAdapter( this ) );

    // The cast expects the tree's default editor to be a CheckTreeCellEditor; registering here
    // routes each check click to cellSelected.
    CheckTreeCellEditor treeCellEditor = ( CheckTreeCellEditor ) checkTree.getCellEditor();
    treeCellEditor.addCellSelectListner( this );
    checkTree.setModel( model );
  }

  /**
   * Resets the MAC address tree and starts loading the list from the device.
   *
   * @param applet reference of applet.
   */
  public void customInit( java.applet.Applet applet ) {

    // po must already hold the target's parameters; the applet argument only reaches the new
    // table, and propertyChange passes null.
    snmpUtil.setParameterObject( po );

    // The old rows and macMap entries are cleared before the root is relabelled, so the tree never
    // mixes hosts.
    clearTree();
    CheckTreeNode node = ( CheckTreeNode ) checkTree.getModel().getRoot();
    node.setText( TREEROOTLABEL + " ("
            + po.getParameter( "HOST" ).toString() + ")" );
    ( ( CheckTreeModel ) checkTree.getModel() ).reload( node );

    // The previous poller is stopped before a new one is attached, so two walks cannot feed
    // addNode at the same time.
    if ( table != null ) {
      table.stop();
    }

    table = new AskeySnmpTable( po, applet );
    table.addTableListener( this );
    table.setOIDList( oidList, rootOID );

    setBusyCursor();

    // All four buttons stay disabled until tableChanged reports the end of the walk.
    setButtonState( false );
    refreshBtn.setEnabled( false );

    // Starts the walk; rows and the final signal arrive asynchronously through tableChanged.
    table.refreshTable();
  }

  /**
   * Appends the node in arrival order and reloads the root after each one; the tree order follows
   * the walk while macMap keeps its own sorted order.
   */
  public void addNode( String nodeName ) {

    // Same key conversion as addBtn_actionPerformed, so a MAC loaded here is recognised there as
    // already present.
    long keyValue = SnmpMACAddress.toLong( nodeName );

    CheckTreeNode root = ( CheckTreeNode ) this.checkTree.getModel().getRoot();
    CheckTreeModel model = ( CheckTreeModel ) this.checkTree.getModel();

    CheckTreeNode tmpNode = new CheckTreeNode( nodeName, true, false );
    root.add( tmpNode );
    model.reload( root );

    this.macMap.put( keyValue + "", tmpNode );
  }

  public void clearTree() {

    // Empties the tree and macMap together so the duplicate check always matches what is
    // displayed.
    CheckTreeNode root = ( CheckTreeNode ) this.checkTree.getModel().getRoot();
    root.removeAllChildren();

    ( ( CheckTreeModel ) this.checkTree.getModel() ).reload( root );

    this.macMap.clear();
  }

  public void refreshTree() {

    // The old entries disappear at once and the list is rebuilt as the new walk reports rows.
    clearTree();
    table.refreshTable();
  }

  /**
   * A non-null array carries one row; null marks the end of the walk or a failure, which the error
   * code tells apart.
   */
  public void tableChanged( SnmpVarBind[] varbinds ) {

    if ( varbinds != null ) {
      // get the mac address
      int[] oid = varbinds[0].getObjectID().toIntArray();
      // The last six sub-identifiers of the row OID are the MAC octets: an OID ending in
      // .0.17.34.51.68.85 gives macID {0,17,34,51,68,85}, which is then formatted with ':'
      // separators and added as a node.
      int[] macID = new int[ 6 ];
      for ( int i = 0; i < macID.length; i++ ) {
        macID[ i ] = oid[ ( oid.length - macID.length ) + i ];
      }
      String mac = SnmpMACAddress.toHexString( macID, ':' );
      addNode( mac );
    }
    else {
      // When the poller reports error code 22 a timeout message is shown, Add, Delete and Commit
      // stay disabled and only Refresh comes back on.
      if ( table.getErrorCode() == 22 ) {
        setButtonState( false );
        SNMPUtil.showStatus( UIUtil.getWindow( this ), "QUERY Result"
            , "Time out. Maybe device is unreachable or SNMP community is read only."
            , 0 );
        this.refreshBtn.setEnabled( true );
        setNormalCursor();
        return;
      }

      // A normal end of the walk re-enables every button and clears the busy cursor.
      refreshBtn.setEnabled( true );
      setButtonState( true );
      setNormalCursor();
    }

    // This runs for each row as well, so Refresh becomes usable as soon as the first row arrives,
    // before the walk ends.
    refreshBtn.setEnabled( true );
  }

  /**
   * Called by snmpUtil after a set sent by Add or Delete; the tree is reloaded only on success,
   * and a failure leaves it unchanged.
   */
  public void setResult( com.adventnet.management.config.ConfigResultEvent crevent ) {

    setNormalCursor();

    Vector v = SNMPUtil.getConfigResult( crevent );
    if ( !SNMPUtil.isConfigSuccess( v ) ) {
      // A timeout gets a fixed message; other failures are shown with their per-variable detail.
      if ( SNMPUtil.isTimeOut( v ) ) {
        SNMPUtil.showStatus( UIUtil.getWindow( this ), "Configuration Result"
                      , "Time out. Maybe device is unreachable or SNMP community is read only.", "" );
      }
      else {
        SNMPUtil.showSingleConfigResult( UIUtil.getWindow( this ), v );
      }
    }
    else {
      SNMPUtil.showStatus( UIUtil.getWindow( this ), "Configuration Result"
                , "Success", 2 );
      refreshTree();
    }
  }

  /**
   * Called when property change happen. Handle check device and select device
   * change event.
   *
   * @param e an event of property change
   */
  public void propertyChange( PropertyChangeEvent e ) {

    // The event's new value must be a Boolean, otherwise the cast throws; true reloads everything
    // for the current po, and false disables Add, Delete and Commit but leaves Refresh as it is.
    boolean fileChanged = ( ( Boolean ) e.getNewValue() ).booleanValue();

    if ( fileChanged ) {
      customInit( null );
    }
    else {
      setButtonState( false );
    }
  }

  /**
   * Action method when press refresh button.
   *
   * @param e event of action
   */
  void refreshBtn_actionPerformed( ActionEvent e ) {

    // Refresh is disabled along with the others, and tableChanged turns the buttons back on when
    // the walk reports in.
    setBusyCursor();
    setButtonState( false );

    refreshBtn.setEnabled( false );

    refreshTree();
  }

  /**
   * Action method when press delete button.
   *
   * @param e event of action
   */
  void delBtn_actionPerformed( ActionEvent e ) {

    String oid = null;

    try {
      if ( !this.isDebug ) {
      }

      // Any answer other than Yes, including closing the dialog, returns before anything is queued
      // or sent.
      int x = JOptionPane.showConfirmDialog( this, "Are you sure to delete this MAC address?"
                        , "Delete MAC Address In Global Access Control List."
                        , JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null );

      if ( x != JOptionPane.YES_OPTION ) {
        return;
      }

      setBusyCursor();

      // Clears attributes left from an earlier group so that only this delete's entries are sent.
      snmpUtil.resetGroupAttributes();

      CheckTreeNode root = ( CheckTreeNode ) checkTree.getModel().getRoot();
      Enumeration node = root.children();

      // The branch depends on whether the root has any children at all; every checked child is
      // queued, and all of them go out in one setValues call labelled "GlobalAccessControlList".
      if ( node.hasMoreElements() ) {
        while ( node.hasMoreElements() ) {
          CheckTreeNode childNode = ( CheckTreeNode ) node.nextElement();

          if ( childNode.isChecked() ) {

            String nodeName = childNode.toString();
            // The row index appended to the column is the node text converted by
            // SnmpMACAddress.toDecString with '.' separators, and each queued entry carries
            // SnmpInt 6.
            oid = ".1.3.6.1.4.1.3646.1300.8.1.13.1.1.5." + SnmpMACAddress.toDecString( nodeName, '.' );
            SnmpInt value = new SnmpInt( 6 );
            snmpUtil.addGroupAttribute( oid, value );
          }
        }

        snmpUtil.setValues( "GlobalAccessControlList" );
      }
      else {
        SNMPUtil.showStatus( UIUtil.getWindow( this ), "Configuration"
                            , "Error:At least one MAC adddress must be selected.", 0 );
      }
    }
    catch ( Exception ex ) {
      // A failure while building or sending the request is printed and the cursor is reset; no
      // message is shown.
      ex.printStackTrace();
      setNormalCursor();
    }
  }

  /**
   * Action method when press add button.
   *
   * @param e event of action
   */
  void addBtn_actionPerformed( ActionEvent e ) {

    // The same column that the delete path writes; here a single entry is set to SnmpInt 4.
    String baseOID = ".1.3.6.1.4.1.3646.1300.8.1.13.1.1.5.";
    String oid = null;

    String macStr = this.macAddrField.getText();
    long keyValue = 0L;

    try {
      setBusyCursor();

      // The format check runs before any conversion, so toByte and toLong only see text that
      // isMACAddress accepted.
      if ( !SnmpMACAddress.isMACAddress( macStr ) ) {
        SNMPUtil.showStatus( UIUtil.getWindow( this ), "Input Verify"
              , "Error:MAC Address Error, please input again.", 1 );
        setNormalCursor();
        return;
      }

      byte[] mac = SnmpMACAddress.toByte( macStr );

      // reject multicast/broadcast addresses
      byte temp = ( byte ) ( mac[0] & 0x01 );
      // The low bit of the first octet decides: a first byte of 0x01 or 0xFF gives 1 and is
      // refused, while 0x00 or 0x02 gives 0 and passes.
      if ( temp != 0 ) {
        JOptionPane.showMessageDialog( this,
            "Error:The MAC address " + macStr + " is invalid!", "Warning", JOptionPane.WARNING_MESSAGE );
        setNormalCursor();
        return;
      }

      keyValue = SnmpMACAddress.toLong( macStr );

      // Only MACs loaded by the most recent walk count as existing, because macMap is rebuilt from
      // the device on every refresh.
      if ( this.macMap.get( keyValue + "" ) == null ) {
        oid = baseOID + SnmpMACAddress.toDecString( macStr, '.' );

        SnmpInt value = new SnmpInt( 4 );
        // The cursor stays busy and the tree is not touched here; setResult resets the cursor and
        // reloads the list once the set succeeds.
        snmpUtil.setValues( oid, value, "GlobalAccessControlList" );
      }
      else {
        SNMPUtil.showStatus( UIUtil.getWindow( this ), "Add MAC Address"
                  , "Error:This MAC address have existed in the Global Accesss \r\nControl List!"
                  , 0 );

        setNormalCursor();
      }
    }
    catch ( Exception ex ) {
      // Any exception is swallowed after resetting the cursor, with no message to the user.
      setNormalCursor();
    }
  }

  /**
   * Action method when press commit button.
   *
   * @param e event of action
   */
  void commitBtn_actionPerformed( ActionEvent e ) {

    // commit sets and resets the cursor itself, so the cursor is normal after this returns.
    setBusyCursor();
    commit();
    setNormalCursor();
  }

  /**
   * Called when press commit button.
   *
   * @return true if commit success, otherwise return false.
   */
  public boolean commit() {

    setBusyCursor();

    // The dialog gets this panel, the applet and the current po, and its commit result is passed
    // back to the caller unchanged.
    CommitDialog dialog = new CommitDialog( this, this.applet );
    dialog.setParameterObject( po );
    boolean commitSuccess = dialog.commit();

    setNormalCursor();

    return commitSuccess;
  }

  void treeSelection_valueChanged( TreeSelectionEvent e ) {

  }

  /**
   * Fired when cell selected. Implement check parent node action..
   *
   * @param node node that be selected.
   */
  public void cellSelected( CheckTreeNode node ) {

    // Checking a node checks its parent and unchecking it clears the parent, using the node's own
    // propagation methods.
    if ( node.isChecked() ) {
      node.setParentNodeChecked();
    }
    else {
      node.setParentNodeNoChecked();
    }
  }

  /**
   * Fired when focus into add button and press enter key.
   */
  public void addBtn_keyPressed( KeyEvent e ) {

    // Enter counts only while this button has focus and is enabled; the action handler gets a null
    // event, which it never reads.
    if ( e.getKeyCode() == KeyEvent.VK_ENTER && this.addBtn.hasFocus()
          && this.addBtn.isEnabled() ) {

      addBtn_actionPerformed( null );
    }
  }

  /**
   * Fired when focus into delete button and press enter key.
   */
  public void delBtn_keyPressed( KeyEvent e ) {

    // The same focus and enabled checks as for Add, so a disabled Delete cannot be triggered from
    // the keyboard.
    if ( e.getKeyCode() == KeyEvent.VK_ENTER && this.delBtn.hasFocus()
          && this.delBtn.isEnabled() ) {

      delBtn_actionPerformed( null );
    }
  }

  /**
   * Fired when focus into refresh button and press enter key.
   */
  public void refreshBtn_keyPressed( KeyEvent e ) {

    // The focus check keeps Enter from refreshing while the user is typing in the MAC field.
    if ( e.getKeyCode() == KeyEvent.VK_ENTER && this.refreshBtn.hasFocus()
          && this.refreshBtn.isEnabled() ) {

      refreshBtn_actionPerformed( null );
    }
  }

  /**
   * Fired when focus into commit button and press enter key.
   */
  public void commitBtn_keyPressed( KeyEvent e ) {

    // Goes through commitBtn_actionPerformed, so the busy cursor is shown around the commit just
    // as it is for a mouse click.
    if ( e.getKeyCode() == KeyEvent.VK_ENTER && this.commitBtn.hasFocus()
          && this.commitBtn.isEnabled() ) {

      commitBtn_actionPerformed( null );
    }
  }
}
