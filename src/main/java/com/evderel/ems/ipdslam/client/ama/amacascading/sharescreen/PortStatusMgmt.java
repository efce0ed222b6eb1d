/*
 * Shows and changes the administrative status of one of 48 DSL ports over SNMP, using the
 * ifAdminStatus column of the interface table. customInit fills the port list and starts a
 * background query. run reads the selected port's status into the read-only field and disables the
 * button for the state already in force. Enable and Disable send an SNMP set through cfgStatus,
 * and the outcome arrives later in setResult, which restores the controls, reports any failure and
 * queries again. Parameters come from a ParameterObject, the applet, or built-in defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class PortStatusMgmt
        extends JPanel
        implements CustomInterface, Runnable, ConfigResultListener
{
    Properties props = null;
    boolean isThreadStop = false;
    /**
     * Holds the parameters given through setProperties. getParameter consults it first, and
     * customInit hands it to snmpUtil.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    private Thread queryThread = null;
    /**
     * Passed to AMAIndexUtil to map port numbers to ifIndex values. It is 3 until customInit
     * replaces it with the DEVICE_TYPE parameter, whose built-in default is 5.
     */
    private int deviceType = 3;
    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder( 0, Color.white, new Color( 148, 145, 140 ) );
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton enableBtn = new JButton();
    JButton disableBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    public PortStatusMgmt()
    {
        try
        {
            jbInit();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * The applet is kept for parameter lookup and passed to SNMPUtil in jbInit; the no-argument
     * constructor leaves it null.
     */
    public PortStatusMgmt( Applet applet )
    {
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    private void jbInit()
            throws Exception
    {
        this.setLayout( gridBagLayout1 );
        jPanel1.setBorder( border1 );
        jPanel1.setPreferredSize( new Dimension( 180, 150 ) );
        jPanel1.setLayout( borderLayout1 );
        jPanel3.setBorder( border1 );
        jPanel2.setBorder( border1 );
        jPanel2.setLayout( gridBagLayout2 );
        refreshBtn.setText( "Refresh" );
        refreshBtn.addActionListener( new PortStatus_Screen_refreshBtn_actionAdapter( this ) );
        enableBtn.setText( "Enable" );
        enableBtn.addActionListener( new PortStatus_Screen_enableBtn_actionAdapter( this ) );
        disableBtn.setText( "Disable" );
        disableBtn.addActionListener( new PortStatus_Screen_disableBtn_actionAdapter( this ) );
        jLabel1.setText( "Port: " );
        jLabel2.setText( "Port Status: " );
        jTextField1.setEditable( false );
        jPanel1.add( jPanel3, BorderLayout.SOUTH );
        jPanel3.add( refreshBtn );
        jPanel3.add( enableBtn );
        jPanel3.add( disableBtn );
        jPanel1.add( jPanel2, BorderLayout.CENTER );
        jPanel2.add( jComboBox1,
                new GridBagConstraints( 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets( 54, 35, 0, 61 ), 84, 0 ) );
        jPanel2.add( jTextField1,
                new GridBagConstraints( 1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets( 36, 35, 50, 61 ), 107, 0 ) );
        jPanel2.add( jLabel2,
                new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets( 39, 45, 50, 0 ), 0, 0 ) );
        jPanel2.add( jLabel1,
                new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets( 54, 45, 0, 38 ), 0, 0 ) );
        add( jPanel1, new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets( 31, 39, 32, 33 ), 314, 223 ) );
        UIUtil.setAllComponentFont( this );
        // The SNMP helper is created last and registers this panel as its config result listener,
        // so completed SNMP sets reach setResult. customInit relies on snmpUtil existing, so it
        // needs jbInit to have succeeded.
        snmpUtil = new SNMPUtil( applet );
        SNMPUtil.setDebug( IPDSLAMConstants.debug );
        snmpUtil.setConfigResultListener( this );
    }

    /**
     * Sets all three buttons together; callers then disable single buttons to match the port
     * status shown.
     */
    public void setBtnState( boolean state )
    {
        refreshBtn.setEnabled( state );
        enableBtn.setEnabled( state );
        disableBtn.setEnabled( state );
    }

    /**
     * Runs on queryThread. The combo and buttons stay locked for the whole query and are unlocked
     * at the end, also when an exception is caught and printed.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState( false );
        jComboBox1.setEnabled( false );
        // Combo entries are ports 1 to 48, so index 0 means port 1, which is then mapped to its
        // DSL ifIndex for the OID suffix.
        int port = jComboBox1.getSelectedIndex() + 1;
        try
        {
            SnmpVar[] svATUCEntry = null;
            String[] oidATUCEntry = new String[1];
            // ifAdminStatus of the selected port
            oidATUCEntry[0] =
                    new StringBuffer().append( ".1.3.6.1.2.1.2.2.1.7." )
                            .append( AMAIndexUtil.getDslIfIndexByLinePortIndex( port, deviceType ) )
                            .toString();
            svATUCEntry = (SnmpVar[]) snmpUtil.queryValues( oidATUCEntry, SNMPUtil.QUERY_TYPE_MULTI );
            if ( svATUCEntry != null )
            {
                // ifAdminStatus 1 shows Enable, 2 Disable, 3 Testing; any other value leaves the
                // field with its previous text.
                if ( svATUCEntry[0].toString().equals( "1" ) )
                {
                    jTextField1.setText( "Enable" );
                }
                else
                {
                    if ( svATUCEntry[0].toString().equals( "2" ) )
                    {
                        jTextField1.setText( "Disable" );
                    }
                    else
                    {
                        if ( svATUCEntry[0].toString().equals( "3" ) )
                        {
                            jTextField1.setText( "Testing" );
                        }
                    }
                }
            }
            else
            {
                // A null result is treated as a timeout. The combo and Refresh are re-enabled but
                // Enable and Disable stay off, so only a retry is offered, and the return skips
                // the common cleanup below.
                setNormalCursor();
                jComboBox1.setEnabled( true );
                setBtnState( false );
                refreshBtn.setEnabled( true );
                SNMPUtil.showStatus( UIUtil.getFrame( this ), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE );
                return;
            }
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
        setNormalCursor();
        jComboBox1.setEnabled( true );
        setBtnState( true );
        // The button for the status already in force is disabled: a port showing Enable can only
        // be disabled, and one showing Testing keeps both buttons.
        if ( jTextField1.getText().equals( "Enable" ) )
        {
            enableBtn.setEnabled( false );
        }
        else
        {
            if ( jTextField1.getText().equals( "Disable" ) )
            {
                disableBtn.setEnabled( false );
            }
        }
    }

    /**
     * Any setProperties call has to come first so that po holds PortIndex and DEVICE_TYPE. A
     * non-numeric DEVICE_TYPE makes new Integer throw NumberFormatException.
     */
    public void customInit( Applet _applet )
    {
        snmpUtil.setParameterObject( po );
        deviceType = new Integer( getParameter( "DEVICE_TYPE" ) ).intValue();
        for ( int i = 1; i <= 48; ++i )
        {
            jComboBox1.addItem( new Port( i ) );
        }
        int portIndex = 1;
        String port = (String) po.getParameter( "PortIndex" );
        if ( port != null )
        {
            // PortIndex is read as an ifIndex. Subtracting the device's minimum DSL ifIndex and
            // adding 1 gives the port number, so an ifIndex equal to that minimum gives port 1 at
            // combo index 0. Without PortIndex, port 1 is selected.
            portIndex =
                    Integer.parseInt( (String) po.getParameter( "PortIndex" ) ) -
                            AMAIndexUtil.getMinDslIfIndex( deviceType ) + 1;
        }
        jComboBox1.setSelectedIndex( portIndex - 1 );
        // The listener is attached only after the initial selection, so setSelectedIndex fires no
        // query; the single first query is started explicitly below.
        jComboBox1
                .addActionListener( new PortStatus_Screen_jComboBox1_actionAdapter( this ) );
        startQueryThread();
    }

    public void destroy()
    {
        stopQueryThread();
    }

    public void setProperties( Properties props )
    {
        this.props = props;
        po.setParameters( props );
    }

    /**
     * Called by SNMPUtil when a set sent by cfgStatus completes. Controls are restored from the
     * status text shown before the set, then any failure is reported. A new query always follows,
     * so the field shows what the device now holds.
     */
    public void setResult( ConfigResultEvent event )
    {
        setBtnState( true );
        if ( jTextField1.getText().equals( "Enable" ) )
        {
            enableBtn.setEnabled( false );
        }
        else
        {
            if ( jTextField1.getText().equals( "Disable" ) )
            {
                disableBtn.setEnabled( false );
            }
        }
        jComboBox1.setEnabled( true );
        Vector result = SNMPUtil.getConfigResult( event );
        if ( !SNMPUtil.isConfigSuccess( result ) )
        {
            // Timeouts get a fixed message; other failures go to SNMPUtil's single-result dialog.
            if ( SNMPUtil.isTimeOut( result ) )
            {
                SNMPUtil.showStatus( UIUtil.getFrame( this ), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE );
            }
            else
            {
                SNMPUtil.showSingleConfigResult( UIUtil.getWindow( this ), result );
            }
        }
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Each call starts a fresh thread running run. queryThread refers only to the newest one, and
     * an earlier thread is not stopped here.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread( this );
        queryThread.start();
    }

    /**
     * Called from destroy. It sets isThreadStop, interrupts the current query thread if there is
     * one, and drops the reference.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if ( queryThread != null )
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public void setBusyCursor()
    {
        setCursor( UIUtil.getBusyCursor() );
    }

    public void setNormalCursor()
    {
        setCursor( UIUtil.getNormalCursor() );
    }

    /**
     * Looks up a key in po first, then in the applet's parameters or, with no applet, in
     * Utility.getParameter. If the value is still null, fixed defaults apply for the keys checked
     * below, such as PORT 161 and DEVICE_TYPE 5. Any other key returns null.
     */
    public String getParameter( String key )
    {
        if ( po != null && po.getParameter( key ) != null )
        {
            return (String) po.getParameter( key );
        }
        String value = null;
        if ( applet != null )
        {
            value = applet.getParameter( key );
        }
        else
        {
            value = (String) Utility.getParameter( key );
        }
        if ( value == null )
        {
            if ( key.equals( "HOST" ) )
            {
                value = "localhost";
            }
            if ( key.equals( "MS_HOST" ) )
            {
                value = "localhost";
            }
            if ( key.equals( "MS_MODE" ) )
            {
                value = "3";
            }
            if ( key.equals( "PORT" ) )
            {
                value = "161";
            }
            if ( key.equals( "MS_PORT" ) )
            {
                value = "9001";
            }
            if ( key.equals( "CLIENT_CLASS_NAME" ) )
            {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if ( key.equals( "CLIENT_SERVER" ) )
            {
                value = "TCP";
            }
            if ( key.equals( "URLPREFIX" ) )
            {
                value = "./projects/MiniDslamChassis/xml";
            }
            if ( key.equals( "DEVICE_TYPE" ) )
            {
                value = String.valueOf( 5 );
            }
        }
        return value;
    }

    /**
     * Standalone entry point that shows the panel in a 400 by 360 frame and hands it to
     * SNMPUtil.initForTest. The no-argument constructor leaves the applet null, so parameters come
     * from Utility or the defaults.
     */
    public static void main( String[] args )
    {
        JFrame frame = new JFrame();
        frame.setTitle( "Port Status" );
        frame.setSize( 400, 360 );
        PortStatusMgmt panel = new PortStatusMgmt();
        frame.getContentPane().add( panel );
        frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        frame.setVisible( true );
        frame.show();
        SNMPUtil.initForTest( panel );
    }

    /**
     * Choosing another port queries that port's status.
     */
    public void jComboBox1_actionPerformed( ActionEvent e )
    {
        startQueryThread();
    }

    public void refreshBtn_actionPerformed( ActionEvent e )
    {
        startQueryThread();
    }

    /**
     * cfgStatus takes an ifAdminStatus value, 1 for up and 2 for down; the controls stay disabled
     * until setResult re-enables them, or, if the send throws, the error is shown and a new query
     * re-enables them.
     */
    private void cfgStatus( int cfgStatus )
    {
        setBtnState( false );
        jComboBox1.setEnabled( false );
        setBusyCursor();
        int port = jComboBox1.getSelectedIndex() + 1;
        // Same port-to-ifIndex mapping as in run, so the set writes the row that run reads back.
        int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex( port, deviceType );
        try
        {
            // The value is written as an SNMP integer to the ifAdminStatus OID of that ifIndex.
            // The call only sends the request; its result comes back through setResult.
            snmpUtil.setValues(
                    new StringBuffer().append( ".1.3.6.1.2.1.2.2.1.7." ).append( ifIndex )
                            .toString(), new SnmpInt( cfgStatus ),
                    "Port Status Configuration" );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
            setNormalCursor();
            SNMPUtil.showStatus( UIUtil.getFrame( this ), "Configuration Result",
                    "Configuration failed: " + e.getMessage(), JOptionPane.ERROR_MESSAGE );
            startQueryThread();
        }
    }

    public void enableBtn_actionPerformed( ActionEvent e )
    {
        cfgStatus( 1 );
    }

    public void disableBtn_actionPerformed( ActionEvent e )
    {
        cfgStatus( 2 );
    }
}
