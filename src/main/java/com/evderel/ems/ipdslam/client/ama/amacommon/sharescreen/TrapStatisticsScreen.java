/*
 * Shows, in two tabs (ATUC and ATUR), one table per tab that reports for each DSL port whether
 * each performance threshold has been reached, filled row by row from SNMP table walks. jbInit
 * builds the layout and calls setupDefaultValue, which creates both table models and grouped
 * headers. customInit reads DEVICE_TYPE, hands the shared ParameterObject to both models and
 * restarts their walks; the Refresh buttons restart one tab's walk. Each model gets one
 * tableChanged callback per port, which it turns into a row of "Port N" followed by Yes/No cells.
 * A callback with null marks the end or failure of a walk. The showstatus field, shared by both
 * models, keeps a timeout error dialog from appearing more than once per refresh.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.ColumnGroup;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.GroupableTableHeader;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTable;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTableListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Parameters are looked up first in the ParameterObject, then in the applet, then through Utility,
 * with built-in defaults for a few names (see getParameter).
 */
public class TrapStatisticsScreen extends JPanel implements CustomInterface,ParameterChangeListener
{
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JTable jTable1 = new JTable();
    JButton jButton1 = new JButton();
    JPanel jPanel6 = new JPanel();
    JButton jButton2 = new JButton();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTable jTable2 = new JTable();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    /**
     * This is the first source getParameter consults and the object handed to both models in
     * customInit. setParameterObject replaces it, and this default instance never gets this screen
     * registered as a listener.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Both models are created in setupDefaultValue during jbInit, so customInit and the button
     * handlers depend on jbInit having completed without an exception.
     */
    private AtucTrapStatTableModel atucTrapStatTableModel = null;
    private AturTrapStatTableModel aturTrapStatTableModel = null;
    /**
     * Replaced in customInit by the DEVICE_TYPE parameter, and passed to AMAIndexUtil to turn a
     * line ifIndex into the port number shown in column 0.
     */
    private int deviceType = 3;
    // 1 = the timeout message may still be shown, 2 = it was already shown
    private int showstatus = 1;
    /**
     * Stays null with the no-argument constructor. getParameter then falls back to Utility, and
     * each AskeySnmpTable is built with null.
     */
    private Applet applet = null;


    /**
     * Used by main for standalone runs. Any exception from jbInit is printed and otherwise
     * swallowed, which leaves the models possibly null.
     */
    public TrapStatisticsScreen()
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
     * The applet is stored before jbInit runs because the model constructors, called from
     * setupDefaultValue, pass screen.applet to their AskeySnmpTable.
     */
    public TrapStatisticsScreen( Applet applet )
    {
        this.applet = applet;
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
     * Each tab holds a scroll pane in grid row 0 that takes all extra space, and a button panel in
     * row 1 that stretches only horizontally. Font setting comes last so that it reaches every
     * component added above.
     */
    void jbInit() throws Exception
    {
        this.setLayout( gridBagLayout7 );
        jTabbedPane1.setMinimumSize( new Dimension( 0, 0 ) );
        jTabbedPane1.setOpaque( false );
        jTabbedPane1.setPreferredSize( new Dimension( 0, 0 ) );
        jPanel1.setLayout( gridBagLayout3 );
        jPanel2.setLayout( gridBagLayout4 );
        jPanel3.setFont( new java.awt.Font( "MS Sans Serif", 0, 11 ) );
        jPanel3.setMinimumSize( new Dimension( 1, 1 ) );
        jPanel3.setOpaque( true );
        jPanel3.setPreferredSize( new Dimension( 1, 1 ) );
        jPanel3.setRequestFocusEnabled( true );
        jPanel3.setVerifyInputWhenFocusTarget( true );
        jPanel3.setLayout( gridBagLayout1 );
        jPanel4.setLayout( gridBagLayout2 );
        jTable1.setBounds( new Rectangle( 74, 132, 2612, 2847 ) );
        jButton1.setFont( new java.awt.Font( "SansSerif", 0, 12 ) );
        jButton1.setText( "Refresh" );
        // jButton1 belongs to the ATUC tab, and jButton2 belongs to the ATUR tab.
        jButton1.addMouseListener( new TrapStatistics_Screen_jButton1_mouseAdapter(this) );
        jButton1.addKeyListener( new TrapStatistics_Screen_jButton1_keyAdapter(this) );
        jPanel6.setLayout( gridBagLayout5 );
        jButton2.setFont( new java.awt.Font( "SansSerif", 0, 12 ) );
        jButton2.setText( "Refresh" );
        jButton2.addMouseListener( new TrapStatistics_Screen_jButton2_mouseAdapter(this) );
        jButton2.addKeyListener( new TrapStatistics_Screen_jButton2_keyAdapter(this) );
        this.setMinimumSize( new Dimension( 0, 0 ) );
        this.setPreferredSize( new Dimension( 0, 0 ) );
        jScrollPane1.setMinimumSize( new Dimension( 0, 0 ) );
        jScrollPane1.setOpaque( true );
        jScrollPane1.setPreferredSize( new Dimension( 0, 0 ) );
        jPanel2.setMinimumSize( new Dimension( 0, 0 ) );
        jPanel2.setPreferredSize( new Dimension( 0, 0 ) );
        jScrollPane2.setPreferredSize( new Dimension( 0, 0 ) );
        this.add( jTabbedPane1,
                  new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0
                                          , GridBagConstraints.CENTER,
                                          GridBagConstraints.BOTH,
                                          new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        jTabbedPane1.add( jPanel1, "ATUC" );
        jPanel1.add( jPanel3, new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0
                                                      , GridBagConstraints.CENTER,
                                                      GridBagConstraints.BOTH,
                                                      new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        jPanel3.add( jScrollPane1, new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0
                                                           , GridBagConstraints.CENTER,
                                                           GridBagConstraints.BOTH,
                                                           new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        jScrollPane1.getViewport().add( jTable1, null );
        jPanel1.add( jPanel4, new GridBagConstraints( 0, 1, 1, 1, 1.0, 0.0
                                                      , GridBagConstraints.CENTER,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        jPanel4.add( jButton1, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0
                                                       , GridBagConstraints.CENTER,
                                                       GridBagConstraints.NONE,
                                                       new Insets( 10, 0, 11, 0 ), 0, 0 ) );
        jTabbedPane1.add( jPanel2, "ATUR" );
        // The button panel is added before the scroll pane, but the gridy values (1 and 0), not
        // the order of adding, put it below the table.
        jPanel2.add( jPanel6, new GridBagConstraints( 0, 1, 1, 1, 1.0, 0.0
                                                      , GridBagConstraints.CENTER,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        jPanel6.add( jButton2, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0
                                                       , GridBagConstraints.CENTER,
                                                       GridBagConstraints.NONE,
                                                       new Insets( 10, 0, 11, 0 ), 0, 0 ) );
        jPanel2.add( jScrollPane2, new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0
                                                           , GridBagConstraints.CENTER,
                                                           GridBagConstraints.BOTH,
                                                           new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        jScrollPane2.getViewport().add( jTable2, null );

        // This overrides the 0x0 preferred size set earlier, so pack in main sizes the frame
        // around 800x460.
        setPreferredSize( new Dimension( 800, 460 ) );
        // The tables already exist as fields, so models and header renderers can be attached here.
        setupDefaultValue();

        UIUtil.setAllComponentFont( this );
    }

    /**
     * Forwards the properties to whichever ParameterObject is current. It does nothing when po has
     * been set to null.
     */
    public void setProperties( Properties prop )
    {
        if ( po != null )
        {
            po.setParameters( prop );
        }
    }

    /**
     * Called only from setParameterObject.
     */
    private void initializeParameters()
    {
        if ( po != null )
        {
            po.addParameterChangeListener( this );
        }
    }

    /**
     * Detaches from the ParameterObject and stops both SNMP walks.
     */
    public void destroy()
    {
        if ( po != null )
        {
            po.removeParameterChangeListener( this );
        }

        if ( atucTrapStatTableModel != null )
        {
            atucTrapStatTableModel.stop();
        }
        if ( aturTrapStatTableModel != null )
        {
            aturTrapStatTableModel.stop();
        }
    }

    /**
     * Call this before customInit, because customInit passes the current po to both models.
     * Replacing po afterwards doesn't reach the models until customInit runs again.
     */
    public void setParameterObject( ParameterObject parameterobject )
    {
        po = parameterobject;
        initializeParameters();
    }

    /**
     * Parameter changes are ignored. Tables reload only through customInit or the Refresh buttons.
     */
    public void parameterChanged( ParameterObject parameterobject )
    {}

    public static void main( String args[] )
    {
        TrapStatisticsScreen bs = new TrapStatisticsScreen();

        SNMPUtil.initForTest( bs );

        JFrame jf = new JFrame();

        jf.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );

        jf.getContentPane().add( bs, BorderLayout.CENTER );

        jf.pack();
        jf.setVisible( true );
    }

    /**
     * The applet argument is not used; DEVICE_TYPE comes through getParameter, so an absent value
     * yields "5". A non-numeric value makes parseInt throw NumberFormatException before any walk
     * starts. Resetting showstatus allows the timeout dialog again. The buttons are disabled here,
     * and each model's refresh enables its own button again at the end of its call.
     */
    public void customInit( Applet applet )
    {
        deviceType = Integer.parseInt( getParameter( "DEVICE_TYPE" ) );
        showstatus = 1;

        jButton1.setEnabled( false );
        jButton2.setEnabled( false );
        atucTrapStatTableModel.setParameterObject( po );
        aturTrapStatTableModel.setParameterObject( po );
        atucTrapStatTableModel.stop();
        aturTrapStatTableModel.stop();
        atucTrapStatTableModel.refresh();
        aturTrapStatTableModel.refresh();

    }

    /**
     * The lookup order is po, then the applet if there is one, otherwise Utility. Only when that
     * result is null are defaults applied. For example, DEVICE_TYPE found in neither source
     * returns "5", PORT returns "161", and a name with no default returns null.
     */
    public String getParameter( String s )
    {
        if ( po != null && po.getParameter( s ) != null )
        {
            return (String) po.getParameter( s );
        }
        String s1 = null;
        if ( applet != null )
        {
            s1 = applet.getParameter( s );
        }
        else
        {
            s1 = (String) Utility.getParameter( s );
        }

        if ( s1 == null )
        {
            if ( s.equals( "HOST" ) )
            {
                s1 = "localhost";
            }
            if ( s.equals( "MS_HOST" ) )
            {
                s1 = "localhost";
            }
            if ( s.equals( "MS_MODE" ) )
            {
                s1 = "3";
            }
            if ( s.equals( "PORT" ) )
            {
                s1 = "161";
            }
            if ( s.equals( "MS_PORT" ) )
            {
                s1 = "9001";
            }
            if ( s.equals( "CLIENT_CLASS_NAME" ) )
            {
                s1 = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if ( s.equals( "CLIENT_SERVER" ) )
            {
                s1 = "TCP";
            }
            if ( s.equals( "URLPREFIX" ) )
            {
                s1 = "./projects/MiniDslamChassis/xml";
            }
            if ( s.equals( "DEVICE_TYPE" ) )
            {
                s1 = String.valueOf( 5 );
            }

        }
        return s1;
    }

    /**
     * The models must be set before the headers are replaced. setModel builds one column per model
     * column (11 for ATUC, 9 for ATUR), and the getColumn indices below rely on those counts.
     * Column 0 (Port) stays outside both groups.
     */
    public void setupDefaultValue()
    {
        atucTrapStatTableModel = new AtucTrapStatTableModel( this );

        aturTrapStatTableModel = new AturTrapStatTableModel( this );

        jTable1.setModel( atucTrapStatTableModel );
        jTable2.setModel( aturTrapStatTableModel );
        // The headers are swapped to GroupableTableHeader first because the casts and
        // addColumnGroup calls below need that type. The new header reuses the existing column
        // model.
        jTable1.setTableHeader( new GroupableTableHeader( jTable1.getTableHeader().getColumnModel() ) );
        jTable2.setTableHeader( new GroupableTableHeader( jTable2.getTableHeader().getColumnModel() ) );

        GroupableTableHeader header = (GroupableTableHeader) jTable1.getTableHeader();

        TableColumnModel tcm = jTable1.getColumnModel();

        // ATUC columns 1-3 (Failed, SE, UAE) are grouped as 15-minute flags, and columns 4-10 as
        // 1-day flags, matching the tip texts.
        ColumnGroup l = new ColumnGroup( "15 Min" );
        l.add( tcm.getColumn( 1 ) );
        l.add( tcm.getColumn( 2 ) );
        l.add( tcm.getColumn( 3 ) );
        header.addColumnGroup( l );

        ColumnGroup t = new ColumnGroup( "1 Day" );
        t.add( tcm.getColumn( 4 ) );
        t.add( tcm.getColumn( 5 ) );
        t.add( tcm.getColumn( 6 ) );
        t.add( tcm.getColumn( 7 ) );
        t.add( tcm.getColumn( 8 ) );
        t.add( tcm.getColumn( 9 ) );
        t.add( tcm.getColumn( 10 ) );
        header.addColumnGroup( t );

        GroupableTableHeader header1 = (GroupableTableHeader) jTable2.getTableHeader();

        TableColumnModel tcm1 = jTable2.getColumnModel();

        // ATUR has no Failed column, so its 15-minute group is columns 1-2 and its 1-day group is
        // columns 3-8.
        ColumnGroup l1 = new ColumnGroup( "15 Min" );
        l1.add( tcm1.getColumn( 1 ) );
        l1.add( tcm1.getColumn( 2 ) );
        header1.addColumnGroup( l1 );

        ColumnGroup t1 = new ColumnGroup( "1 Day" );
        t1.add( tcm1.getColumn( 3 ) );
        t1.add( tcm1.getColumn( 4 ) );
        t1.add( tcm1.getColumn( 5 ) );
        t1.add( tcm1.getColumn( 6 ) );
        t1.add( tcm1.getColumn( 7 ) );
        t1.add( tcm1.getColumn( 8 ) );
        header1.addColumnGroup( t1 );

        // Each column gets its own header renderer holding the model, so the tooltip can be looked
        // up by column index.
        for ( int i = 0; i < jTable1.getTableHeader().getColumnModel().getColumnCount(); i++ )
        {
            jTable1.getTableHeader().getColumnModel().getColumn( i ).setHeaderRenderer( new TipHeaderCellRenderer( this,
                    atucTrapStatTableModel ) );
        }
        for ( int i = 0; i < jTable2.getTableHeader().getColumnModel().getColumnCount(); i++ )
        {
            jTable2.getTableHeader().getColumnModel().getColumn( i ).setHeaderRenderer( new TipHeaderCellRenderer( this,
                    aturTrapStatTableModel ) );
        }

        for ( int i = 0; i < jTable1.getColumnCount(); i++ )
        {
            jTable1.getColumnModel().getColumn( i ).setCellRenderer( new MultiColorTableCellRenderer() );
        }
        for ( int i = 0; i < jTable2.getColumnCount(); i++ )
        {
            jTable2.getColumnModel().getColumn( i ).setCellRenderer( new MultiColorTableCellRenderer() );
        }

    }

    /**
     * Set by each model's refresh, and set back only when a walk reports null in tableChanged.
     */
    public void setBusyCursor()
    {
        jTable1.getTableHeader().setCursor( UIUtil.getBusyCursor() );
        jTable2.getTableHeader().setCursor( UIUtil.getBusyCursor() );
        this.setCursor( UIUtil.getBusyCursor() );
    }

    public void setNormalCursor()
    {
        jTable1.getTableHeader().setCursor( UIUtil.getNormalCursor() );
        jTable2.getTableHeader().setCursor( UIUtil.getNormalCursor() );
        this.setCursor( UIUtil.getNormalCursor() );
    }

    /**
     * Holds the ATUC table's rows in db, a Vector of row Vectors, and receives rows from an
     * AskeySnmpTable walk through tableChanged. A full row has 11 cells when the walk returns one
     * value for each of the 10 OIDs: the port label and then one Yes/No per OID.
     */
    static class AtucTrapStatTableModel extends AbstractTableModel implements AskeySnmpTableListener
    {
        /**
         * SE and UAE appear twice; the column groups set up in setupDefaultValue tell the
         * 15-minute and 1-day copies apart.
         */
        private String columnName[] =
        {
            "Port", "Failed", "SE", "UAE", "LOF", "LOS", "LOL", "LOP", "ES", "SE", "UAE"
        };
        /**
         * Indexed by column. Entry 0 is empty for the Port column, and the length matches
         * columnName, so every column index has an entry.
         */
        private String tipText[] =
        {
            "",
            "Is the Failed retrains 15-minute interval threshold reached?",
            "Is the Severely Errored Seconds 15-minute interval threshold reached?",
            "Is the Unavailable Errored Seconds 15-minute interval threshold reached?",
            "Is the Loss of Frames 1-day interval threshold reached?",
            "Is the Loss of Signal 1-day interval threshold reached?",
            "Is the Loss of Link 1-day interval threshold reached?",
            "Is the Loss of Power 1-day interval threshold reached?",
            "Is the Errored Seconds 1-day interval threshold reached?",
            "Is the Severely Errored Seconds 1-day interval threshold reached?",
            "Is the Unavailable Errored Seconds 1-day interval threshold reached?"

        };
        /**
         * One OID prefix per data column, in display order. The trailing dot is left for an
         * instance suffix. rootoid is the first entry without its dot.
         */
        private String[] oidList =
        {
            ".1.3.6.1.4.1.4900.1.2.10.2.18.1.2.",
            ".1.3.6.1.4.1.4900.1.2.10.2.18.1.3.",
            ".1.3.6.1.4.1.4900.1.2.10.2.18.1.4.",
            ".1.3.6.1.4.1.4900.1.2.10.2.18.1.5.",
            ".1.3.6.1.4.1.4900.1.2.10.2.18.1.6.",
            ".1.3.6.1.4.1.4900.1.2.10.2.18.1.7.",
            ".1.3.6.1.4.1.4900.1.2.10.2.18.1.8.",
            ".1.3.6.1.4.1.4900.1.2.10.2.18.1.9.",
            ".1.3.6.1.4.1.4900.1.2.10.2.18.1.10.",
            ".1.3.6.1.4.1.4900.1.2.10.2.18.1.11."
        };

        /**
         * Every access to db in this class locks db itself.
         */
        private Vector db = new Vector();
        private String rootoid = ".1.3.6.1.4.1.4900.1.2.10.2.18.1.2";

        private AskeySnmpTable table = null;
        private final TrapStatisticsScreen trapStatisticsScreen;

        /**
         * Registers this model as the walk's listener, so tableChanged receives its results.
         */
        public AtucTrapStatTableModel( final TrapStatisticsScreen trapStatisticsScreen )
        {
            this.trapStatisticsScreen = trapStatisticsScreen;
            table = new AskeySnmpTable( trapStatisticsScreen.applet );
            table.addTableListener( this );
            table.setOIDList( oidList, rootoid );
        }

        public void setParameterObject( ParameterObject po )
        {
            table.setParameterObject( po );
        }

        public void releaseResource()
        {
            if ( table != null )
            {
                table.releaseResources();
            }
        }

        /**
         * The argument is a column index, as passed by TipHeaderCellRenderer. An index past the
         * last column throws ArrayIndexOutOfBoundsException.
         */
        public String getTipText( int row )
        {
            return tipText[row];
        }

        public int getRowCount()
        {

            synchronized ( db )
            {
                return db.size();
            }

        }

        public int getColumnCount()
        {
            return columnName.length;
        }

        public Object getValueAt( int row
                                  , int col )
        {
            Object obj = null;

            synchronized ( db )
            {
                Vector v = (Vector) db.get( row );
                obj = v.get( col );
            }

            return obj;
        }

        /**
         * Every column reports String, since the names are Strings and every cell value is a
         * String.
         */
        public Class getColumnClass( int col )
        {
            return columnName[col].getClass();
        }

        public String getColumnName( int col
                                     )
        {
            return columnName[col];
        }

        /**
         * Stops any running walk, then empties the rows, then starts a new walk. The table is
         * refreshed through revalidate only; no TableModelEvent is fired. The button is enabled
         * again as soon as the new walk has been started, not when it ends.
         */
        public void refresh()
        {
            trapStatisticsScreen.setBusyCursor();

            table.endQueryNext();
            table.stop();
            synchronized ( db )
            {
                db.clear();
            }

            trapStatisticsScreen.jTable1.revalidate();
            table.refreshTable();

            trapStatisticsScreen.jButton1.setEnabled( true );
        }

        public void stop()
        {
            table.stop();
        }

        /**
         * A non-null array carries one port's values, one per OID. A null array means the walk has
         * stopped, and getErrorCode tells why.
         */
        public void tableChanged( SnmpVarBind vbs[] )
        {
            if ( vbs != null )
            {
                Vector v = new Vector();

                // the line's dsl ifIndex is the instance part of the returned OID
                int[] temp = vbs[0].getObjectID().toIntArray();
                // Each OID prefix has 14 sub-identifiers (1,3,6,1,4,1,4900,1,2,10,2,18,1,n), so
                // index 14 is the first instance sub-identifier. For example, a returned OID of
                // prefix.N yields lineIfIndex N.
                int lineIfIndex = temp[14];
                int portID = AMAIndexUtil.getLinePortIndexByDslIfIndex( lineIfIndex, trapStatisticsScreen.deviceType );
                v.add( "Port " + portID );

                for ( int i = 0; i < vbs.length; i++ )
                {
                    // Every value is cast to SnmpInt, and any other variable type throws
                    // ClassCastException. A zero becomes "No" and any other value becomes "Yes";
                    // values 0, 3 give "No", "Yes".
                    int triger = ( (SnmpInt) vbs[i].getVariable() ).intValue();
                    if ( triger == 0 )
                    {
                        v.add( "No" );
                    }
                    else
                    {
                        v.add( "Yes" );
                    }
                }
                synchronized ( db )
                {
                    db.add( v );
                }
                trapStatisticsScreen.jTable1.revalidate();

            }
            else
            {
                // The busy cursor is cleared for both outcomes. Only error code 22 produces a
                // dialog, and only while showstatus is 1, so one timeout message is shown per
                // refresh even if both tabs time out.
                trapStatisticsScreen.setNormalCursor();
                int errCode = table.getErrorCode();
                if ( errCode == 22 )
                {
                    if ( trapStatisticsScreen.showstatus == 1 )
                    {
                        trapStatisticsScreen.showstatus = 2;
                        // The dialog is anchored to the window containing jPanel1.
                        SNMPUtil.showStatus( UIUtil.getWindow( trapStatisticsScreen.jPanel1 ),
                                             "QUERY Result",
                                             "Time out. Maybe device is unreachable or SNMP community is read only.",
                                             JOptionPane.ERROR_MESSAGE );
                    }
                }
                else
                {
                    trapStatisticsScreen.jTable1.revalidate();
                }

            }
        }
    }

    /**
     * Works the same way as AtucTrapStatTableModel but for the ATUR table: 9 columns, 8 OIDs under
     * the .17 branch, and rows revalidated on jTable2.
     */
    static class AturTrapStatTableModel extends AbstractTableModel implements AskeySnmpTableListener
    {
        private String columnName[] =
        {
            "Port", "SE", "UAE", "LOF", "LOS", "LOP", "ES", "SE", "UAE"
        };
        private String tipText[] =
        {
            "",
            "Is the Severely Errored Seconds 15-minute interval threshold reached?",
            "Is the Unavailable Errored Seconds 15-minute interval threshold reached?",
            "Is the Loss of Frames 1-day interval threshold reached?",
            "Is the Loss of Signal 1-day interval threshold reached?",
            "Is the Loss of Power 1-day interval threshold reached?",
            "Is the Errored Seconds 1-day interval threshold reached?",
            "Is the Severely Errored Seconds 1-day interval threshold reached?",
            "Is the Unavailable Errored Seconds 1-day interval threshold reached?"
        };
        private String[] oidList =
        {
            ".1.3.6.1.4.1.4900.1.2.10.2.17.1.2.",
            ".1.3.6.1.4.1.4900.1.2.10.2.17.1.3.",
            ".1.3.6.1.4.1.4900.1.2.10.2.17.1.4.",
            ".1.3.6.1.4.1.4900.1.2.10.2.17.1.5.",
            ".1.3.6.1.4.1.4900.1.2.10.2.17.1.6.",
            ".1.3.6.1.4.1.4900.1.2.10.2.17.1.7.",
            ".1.3.6.1.4.1.4900.1.2.10.2.17.1.8.",
            ".1.3.6.1.4.1.4900.1.2.10.2.17.1.9."
        };

        private Vector db = new Vector();
        private String rootoid = ".1.3.6.1.4.1.4900.1.2.10.2.17.1.2";

        private AskeySnmpTable table = null;
        private final TrapStatisticsScreen trapStatisticsScreen;

        public AturTrapStatTableModel( final TrapStatisticsScreen trapStatisticsScreen )
        {
            this.trapStatisticsScreen = trapStatisticsScreen;
            table = new AskeySnmpTable( trapStatisticsScreen.applet );
            table.addTableListener( this );
            table.setOIDList( oidList, rootoid );
        }

        public String getTipText( int row )
        {
            return tipText[row];
        }

        public void releaseResource()
        {
            if ( table != null )
            {
                table.releaseResources();
            }
        }

        public void setParameterObject( ParameterObject po )
        {
            table.setParameterObject( po );
        }

        public int getRowCount()
        {

            synchronized ( db )
            {
                return db.size();
            }

        }

        public int getColumnCount()
        {
            return columnName.length;
        }

        public Object getValueAt( int row
                                  , int col )
        {
            Object obj = null;

            synchronized ( db )
            {
                Vector v = (Vector) db.get( row );
                obj = v.get( col );
            }

            return obj;
        }

        public Class getColumnClass( int col )
        {
            return columnName[col].getClass();
        }

        public String getColumnName( int col
                                     )
        {
            return columnName[col];
        }

        public void refresh()
        {
            trapStatisticsScreen.setBusyCursor();

            table.endQueryNext();
            table.stop();
            synchronized ( db )
            {
                db.clear();
            }

            trapStatisticsScreen.jTable2.revalidate();
            table.refreshTable();

            trapStatisticsScreen.jButton2.setEnabled( true );
        }

        public void stop()
        {
            table.stop();
        }

        /**
         * The parsing matches the ATUC model. The prefixes again have 14 sub-identifiers, so
         * temp[14] is the line ifIndex. Here the Yes/No cells are built under the db lock, and the
         * finished row is added after the lock is released.
         */
        public void tableChanged( SnmpVarBind vbs[] )
        {
            if ( vbs != null )
            {
                Vector v = new Vector();

                // the line's dsl ifIndex is the instance part of the returned OID
                int[] temp = vbs[0].getObjectID().toIntArray();
                int lineIfIndex = temp[14];
                int portID = AMAIndexUtil.getLinePortIndexByDslIfIndex( lineIfIndex, trapStatisticsScreen.deviceType );
                v.add( "Port " + portID );

                int triger;
                for ( int i = 0; i < vbs.length; i++ )
                {
                    triger = ( (SnmpInt) vbs[i].getVariable() ).intValue();
                    synchronized ( db )
                    {
                        if ( triger == 0 )
                        {
                            v.add( "No" );
                        }
                        else
                        {
                            v.add( "Yes" );
                        }
                    }
                }
                db.add( v );
                trapStatisticsScreen.jTable2.revalidate();

            }
            else
            {
                // The timeout handling matches the ATUC model and shares the same showstatus flag,
                // so a dialog from either tab suppresses the other's until the next reset.
                trapStatisticsScreen.setNormalCursor();

                int errCode = table.getErrorCode();
                if ( errCode == 22 )
                {
                    if ( trapStatisticsScreen.showstatus == 1 )
                    {
                        trapStatisticsScreen.showstatus = 2;
                        SNMPUtil.showStatus( UIUtil.getWindow( trapStatisticsScreen.jPanel1 ),
                                             "QUERY Result",
                                             "Time out. Maybe device is unreachable or SNMP community is read only.",
                                             JOptionPane.ERROR_MESSAGE );
                    }
                }
                else
                {
                    trapStatisticsScreen.jTable2.revalidate();
                }
            }
        }
    }

    /**
     * One instance per column reuses the same JLabel for each paint. The tooltip is chosen by
     * column from the model given at construction. Any model that isn't the ATUC type is cast to
     * the ATUR type.
     */
    static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer
    {
        AbstractTableModel tableModel = null;
        private final TrapStatisticsScreen trapStatisticsScreen;

        public TipHeaderCellRenderer( final TrapStatisticsScreen trapStatisticsScreen, AbstractTableModel tableModel )
        {
            this.trapStatisticsScreen = trapStatisticsScreen;
            this.tableModel = tableModel;
        }

        public Component getTableCellRendererComponent( JTable table
                ,
                Object value
                ,
                boolean isSelected
                ,
                boolean hasFocus
                ,
                int row
                ,
                int column )
        {
            this.setBorder( UIManager.getBorder( "TableHeader.cellBorder" ) );
            this.setFont( new java.awt.Font( "SansSerif", 0, 12 ) );
            // The value is the column name from the model, so a null header value would throw
            // NullPointerException here.
            this.setText( value.toString() );
            this.setHorizontalAlignment( javax.swing.SwingConstants.CENTER );
            if ( tableModel instanceof AtucTrapStatTableModel )
            {
                this.setToolTipText( ( (AtucTrapStatTableModel) tableModel ).getTipText( column ) );
            }
            else
            {
                this.setToolTipText( ( (AturTrapStatTableModel) tableModel ).getTipText( column ) );
            }
            return this;
        }
    }

    /**
     * Resetting showstatus lets a new timeout dialog appear. The button is disabled for the
     * duration of refresh, which enables it again at its end.
     */
    void jButton1_mouseClicked( MouseEvent e )
    {
        showstatus = 1;
        jButton1.setEnabled( false );
        atucTrapStatTableModel.refresh();
    }

    void jButton2_mouseClicked( MouseEvent e )
    {
        showstatus = 1;
        jButton2.setEnabled( false );
        aturTrapStatTableModel.refresh();
    }

    /**
     * Enter acts as a click only while the button has focus and is enabled. The null event is safe
     * to pass because the click handler never reads it.
     */
    void jButton1_keyPressed( KeyEvent e )
    {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.hasFocus() && jButton1.isEnabled() )
        {
            jButton1_mouseClicked( null );
        }
    }

    void jButton2_keyPressed( KeyEvent e )
    {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER && jButton2.hasFocus() && jButton2.isEnabled() )
        {
            jButton2_mouseClicked( null );
        }
    }

}
