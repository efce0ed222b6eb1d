/*
 * Builds a Swing panel that shows SNMP host and community pairs in a read-only two-column table,
 * with an entry row beneath it holding a host IP field, a community combo box and Add, Delete,
 * Refresh and Commit buttons. A separate modal dialog has its own host and community fields and OK
 * and Cancel buttons. Both constructors run jbInit, which sets up each component and registers
 * small adapter objects that route clicks and key releases back into the handler methods here. It
 * then fills the dialog and the table. Add opens the dialog and Cancel hides it. The key handlers
 * turn Enter on an enabled button into a click, so the keyboard takes the same action path as the
 * mouse.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.beans.text.IpAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class SnmpHostCfg extends JPanel implements CustomInterface
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    /**
     * Content of cfgDlg, not of this panel; initCfgDialog places it in the dialog.
     */
    JPanel cfgPanel = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    /**
     * One border instance shared by jPanel1, jPanel2, jPanel4 and jPanel5.
     */
    Border border1 = BorderFactory.createEtchedBorder( EtchedBorder.RAISED, Color.white,
	    new Color( 165, 163, 151 ) );
    JLabel jLabel1 = new JLabel();
    IpAddressField ipAddressField1 = new IpAddressField();
    JLabel jLabel2 = new JLabel();
    JComboBox<String> jComboBox1 = new JComboBox<>();
    JButton addBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton commitBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    IpAddressField ipAddressField2 = new IpAddressField();
    JComboBox<String> jComboBox2 = new JComboBox<>();
    JButton okCfgBtn = new JButton();
    JButton canceCfglBtn = new JButton();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * Modal dialog: setVisible(true) blocks the caller until the dialog is hidden again.
     */
    JDialog cfgDlg = new JDialog();

    public SnmpHostCfg()
    {
	// Any exception from jbInit is printed and swallowed, so construction always returns, even if
	// the panel is only partly built.
	try
	{
	    jbInit();
	} catch ( Exception e )
	{
	    e.printStackTrace();
	}
    }

    /**
     * Builds the same layout as the no-argument constructor, with the same exception handling.
     */
    public SnmpHostCfg(Applet applet)
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: fonts, sizes and listeners are set first, then components are placed. Only
     * after that are the dialog and table filled, and last the fonts are applied across both
     * component trees.
     */
    private void jbInit() throws Exception
    {
	this.setLayout( borderLayout1 );
	cfgPanel.setLayout( borderLayout2 );
	jPanel1.setLayout( borderLayout3 );
	jPanel1.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	jPanel1.setBorder( border1 );
	jLabel1.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	jLabel1.setText( "Host: " );
	jLabel2.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	jLabel2.setText( "Community: " );
	addBtn.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	addBtn.setText( "Add" );
	// Each button gets a key adapter and an action adapter; the key adapter's handler ends in
	// doClick, which fires the action adapter registered on the next line.
	addBtn.addKeyListener(new SnmpHostCfg_addBtn_keyAdapter(this));
	addBtn.addActionListener(new SnmpHostCfg_addBtn_actionAdapter(this));
	deleteBtn.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	deleteBtn.setText( "Delete" );
	deleteBtn.addKeyListener(new SnmpHostCfg_deleteBtn_keyAdapter(this));
	deleteBtn.addActionListener(new SnmpHostCfg_deleteBtn_actionAdapter(this));
	refreshBtn.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	refreshBtn.setText( "Refresh" );
	refreshBtn.addKeyListener(new SnmpHostCfg_refreshBtn_keyAdapter(this));
	refreshBtn.addActionListener(new SnmpHostCfg_refreshBtn_actionAdapter(this));
	commitBtn.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	commitBtn.setText( "Commit" );
	commitBtn.addKeyListener(new SnmpHostCfg_commitBtn_keyAdapter(this));
	commitBtn.addActionListener(new SnmpHostCfg_commitBtn_actionAdapter(this));
	jPanel2.setLayout( gridBagLayout1 );
	ipAddressField1.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	ipAddressField1.setMinimumSize( new Dimension( 25, 20 ) );
	ipAddressField1.setPreferredSize( new Dimension( 125, 20 ) );
	jComboBox1.setMinimumSize( new Dimension( 25, 25 ) );
	jComboBox1.setPreferredSize( new Dimension( 75, 25 ) );
	jPanel2.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	jPanel2.setBorder( border1 );
	jPanel2.setPreferredSize( new Dimension( 673, 41 ) );
	jLabel3.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	jLabel3.setText( "SNMP Host:" );
	jLabel4.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	jLabel4.setText( "SNMP Community:" );
	jPanel4.setLayout( gridBagLayout2 );
	ipAddressField2.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	ipAddressField2.setMinimumSize( new Dimension( 25, 20 ) );
	ipAddressField2.setPreferredSize( new Dimension( 25, 20 ) );
	jComboBox2.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	jPanel4.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	jPanel4.setBorder( border1 );
	jPanel5.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	jPanel5.setBorder( border1 );
	jPanel5.setPreferredSize( new Dimension( 14, 41 ) );
	okCfgBtn.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	okCfgBtn.setText( "OK" );
        okCfgBtn.addKeyListener(new SnmpHostCfg_okCfgBtn_keyAdapter(this));
        // A press of okCfgBtn runs okBtn_actionPerformed, and Enter on it runs
        // okCfgBtn_keyReleased.
        okCfgBtn.addActionListener(new SnmpHostCfg_okBtn_actionAdapter(this));
	canceCfglBtn.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	canceCfglBtn.setText( "Cancel" );
        canceCfglBtn.addKeyListener(new SnmpHostCfg_canceCfglBtn_keyAdapter(this));
        canceCfglBtn.addActionListener(new SnmpHostCfg_cancelBtn_actionAdapter(this));
	jScrollPane1.setFont( new java.awt.Font( "SansSerif", Font.PLAIN, 12 ) );
	cfgPanel.add( jPanel4, BorderLayout.CENTER );
	cfgPanel.add( jPanel5, BorderLayout.SOUTH );
	jPanel5.add( okCfgBtn );
	jPanel5.add( canceCfglBtn );
	this.add( jPanel1, BorderLayout.CENTER );
	// The table goes into the scroll pane's viewport, and the pane is placed in jPanel1's centre
	// further down.
	jScrollPane1.getViewport().add( jTable1 );
	this.add( jPanel2, BorderLayout.SOUTH );
	// jPanel2 is a single grid row with eight columns (0–7): label, IP field, label, combo box and
	// the four buttons. Only the IP field (weight 1.0, fill BOTH) and the combo box (weight 1.0,
	// fill HORIZONTAL) have width weight, so extra width is split between them and the buttons
	// keep their preferred size.
	jPanel2.add( jLabel1, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
			5, 27, 5, 0 ), 0, 0 ) );
	jPanel2.add( ipAddressField1, new GridBagConstraints( 1, 0, 1, 1, 1.0, 1.0,
		GridBagConstraints.CENTER, GridBagConstraints.BOTH,
		new Insets( 5, 0, 5, 5 ), 0, 0 ) );
	jPanel2.add( jLabel2, new GridBagConstraints( 2, 0, 1, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
			5, 0, 5, 0 ), 0, 0 ) );
	jPanel2.add( jComboBox1, new GridBagConstraints( 3, 0, 1, 1, 1.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets( 5, 0, 5, 10 ), 0, 0 ) );
	jPanel2.add( addBtn, new GridBagConstraints( 4, 0, 1, 1, 0.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
			5, 2, 5, 2 ), 0, 0 ) );
	jPanel2.add( deleteBtn, new GridBagConstraints( 5, 0, 1, 1, 0.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
			5, 2, 5, 2 ), 0, 0 ) );
	jPanel2.add( refreshBtn, new GridBagConstraints( 6, 0, 1, 1, 0.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
			5, 2, 5, 0 ), 0, 0 ) );
	jPanel2.add( commitBtn, new GridBagConstraints( 7, 0, 1, 1, 0.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
			5, 2, 5, 2 ), 0, 0 ) );
	// jPanel4 is a two-row grid with labels in column 0 and inputs in column 1. The 50-pixel
	// bottom inset on the row 0 cells plus the 5-pixel top inset on row 1 leaves a 55-pixel gap
	// between the host row and the community row.
	jPanel4.add( jLabel4, new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
			5, 5, 5, 5 ), 0, 0 ) );
	jPanel4.add( jLabel3, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
			5, 5, 50, 5 ), 0, 0 ) );
	// Column 1 is the only column with width weight (0.1), so it takes all extra dialog width and
	// column 0 stays at label width.
	jPanel4.add( ipAddressField2, new GridBagConstraints( 1, 0, 1, 1, 0.1, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets( 5, 5, 50, 5 ), 0, 0 ) );
	jPanel4.add( jComboBox2, new GridBagConstraints( 1, 1, 1, 1, 0.1, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets( 5, 5, 5, 5 ), 0, 0 ) );
	jPanel1.add( jScrollPane1, BorderLayout.CENTER );

	initCfgDialog();
	initTable(jTable1);

	// cfgPanel sits in the dialog rather than in this panel's component tree, so it gets its own
	// call.
	UIUtil.setAllComponentFont( this );
	UIUtil.setAllComponentFont( cfgPanel );
    }

    /**
     * pack computes a preferred size and setSize then replaces it, so the dialog always opens at
     * 600 by 480.
     */
    void initCfgDialog()
    {
	cfgDlg.getContentPane().add( cfgPanel );
	cfgDlg.setModal( true );
	cfgDlg.pack();
	cfgDlg.setSize( 600, 480 );
    }

    /**
     * Replaces the table's model with one whose isCellEditable always returns false, so no cell
     * can be edited in place.
     */
    void initTable( MultiColorTable table )
    {
	table.setModel( new DefaultTableModel()
	{
	    public boolean isCellEditable( int row, int column )
	    {
		return false;
	    }
	} );

	DefaultTableModel model = (DefaultTableModel) table.getModel();
	model.addColumn( "SNMP Host" );
	model.addColumn( "SNMP Community" );

	// fill the table with placeholder rows
	String[] data = new String[model.getColumnCount()];
	for (int i = 0; i < data.length; i++)
	    data[i] = "0";
	// DefaultTableModel.addRow(Object[]) copies the array into a new row vector, so reusing data
	// for the next rows leaves this row as it is. The result is four rows: "0","0" through
	// "3","3".
	model.addRow( data );

	for (int i = 0; i < data.length; i++)
	    data[i] = "1";
	model.addRow( data );

	for (int i = 0; i < data.length; i++)
	    data[i] = "2";
	model.addRow( data );

	for (int i = 0; i < data.length; i++)
	    data[i] = "3";
	model.addRow( data );
    }

    public void setProperties( Properties properties )
    {

    }

    @Override
    public void customInit( Applet applet )
    {

    }

    @Override
    public void destroy()
    {

    }

    /**
     * Standalone launch: pack runs after setSize, so the frame ends at the panel's preferred size
     * rather than 600 by 480.
     */
    public static void main(String[] args)
    {
	JFrame frame = new JFrame();
	frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
	frame.setSize( 600, 480 );
	SnmpHostCfg snmpHostCfg = new SnmpHostCfg();
	frame.getContentPane().add( snmpHostCfg, BorderLayout.CENTER );
	frame.pack();
	frame.setVisible( true );
    }

    /**
     * The title is set before the dialog is shown because setVisible(true) on the modal dialog
     * does not return until it is hidden.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setTitle("Add Snmp Host Configuration");
        cfgDlg.setVisible(true);
    }

    public void deleteBtn_actionPerformed(ActionEvent e) {

    }

    public void refreshBtn_actionPerformed(ActionEvent e) {

    }

    public void commitBtn_actionPerformed(ActionEvent e) {

    }

    public void okBtn_actionPerformed(ActionEvent e) {

    }

    /**
     * Hiding the modal dialog releases the blocked setVisible call in addBtn_actionPerformed.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }

    /**
     * Only Enter on an enabled button counts; doClick then fires the registered action listener,
     * so Enter reaches addBtn_actionPerformed the same way a mouse press does.
     */
    void addBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
                addBtn.doClick();
    }

    void deleteBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
                deleteBtn.doClick();
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
                refreshBtn.doClick();
    }

    void commitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
            commitBtn.doClick();
    }

    /**
     * Enter on the enabled OK button clicks it, which routes to okBtn_actionPerformed through the
     * action adapter.
     */
    void okCfgBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && okCfgBtn.isEnabled())
            okCfgBtn.doClick();
    }

    /**
     * Enter on the enabled Cancel button clicks it, which reaches cancelBtn_actionPerformed and
     * hides the dialog.
     */
    void canceCfglBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && canceCfglBtn.isEnabled())
            canceCfglBtn.doClick();
    }
}
