/*
 * Shows two tabbed tables of yes/no threshold flags read over SNMP, one tab for ATUC and one for
 * ATUR. Each nested table model owns an AskeySnmpTable and turns each callback of varbinds into a
 * row: first the mapped line port, then one Yes/No cell per value. The screen shares its
 * ParameterObject, device type, status flag, tables, buttons and cursor methods with both models.
 * Construction builds the layout, models and grouped headers. customInit then reads the device
 * type, hands the ParameterObject to both models and starts both queries.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class TrapStatisticsScreen extends JPanel implements CustomInterface,ParameterChangeListener
{
  /**
   * Starts as an empty ParameterObject, so getParameter and setProperties work before
   * setParameterObject replaces it.
   */
  private ParameterObject   po = new ParameterObject();
  private AtucTrapStatTableModel    atucTrapStatTableModel = null;
  private AturTrapStatTableModel    aturTrapStatTableModel = null;
  /**
   * Passed with each interface index to AMAIndexUtil to get the line port. It stays 3 until
   * customInit reads DEVICE_TYPE, whose fallback in getParameter is 5.
   */
  private int deviceType = 3;
  /**
   * Shared by both models. 1 lets the timeout dialog show; the model that shows it sets 2, so
   * later timeouts stay silent until a refresh or customInit sets it back to 1.
   */
  private int showstatus =1;
  /**
   * Null when built by the no-argument constructor. In that case getParameter falls back to
   * Utility, and the models build their AskeySnmpTable with a null applet.
   */
  private Applet    applet = null;
  JTabbedPane    jTabbedPane1 = new JTabbedPane();
  JPanel    jPanel1 = new JPanel();
  JPanel    jPanel2 = new JPanel();
  JPanel    jPanel3 = new JPanel();
  JPanel    jPanel4 = new JPanel();
  JTable    jTable1 = new JTable();
  JButton    jButton1 = new JButton();
  JPanel    jPanel6 = new JPanel();
  JButton    jButton2 = new JButton();
  GridBagLayout    gridBagLayout2 = new GridBagLayout();
  GridBagLayout    gridBagLayout3 = new GridBagLayout();
  GridBagLayout    gridBagLayout5 = new GridBagLayout();
  GridBagLayout    gridBagLayout7 = new GridBagLayout();
  JScrollPane    jScrollPane1 = new JScrollPane();
  GridBagLayout    gridBagLayout1 = new GridBagLayout();
  JScrollPane    jScrollPane2 = new JScrollPane();
  JTable    jTable2 = new JTable();
  GridBagLayout gridBagLayout4 = new GridBagLayout();

  /**
   * Exceptions from layout setup are printed, not thrown, so the constructor still returns a
   * possibly partly built screen.
   */
  public TrapStatisticsScreen()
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

  public TrapStatisticsScreen(Applet applet)
  {
    // Must come before jbInit: setupDefaultValue, called from jbInit, builds the models, whose
    // AskeySnmpTable is created from screen.applet.
    this.applet = applet;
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
   * Builds two tabs, each with a table in a scroll pane and a panel holding its Refresh button.
   * The table sits at row 0 and takes all extra height; the button panel sits at row 1 and
   * stretches only horizontally. It then creates the models and headers through setupDefaultValue.
   */
  void jbInit() throws Exception
  {
    setLayout( gridBagLayout7 );
    jTabbedPane1.setMinimumSize( new Dimension( 0, 0 ) );
    jTabbedPane1.setOpaque( false );
    // Zero preferred sizes here and below keep content from sizing the components, so GridBag
    // weights alone split the space.
    jTabbedPane1.setPreferredSize( new Dimension( 0, 0 ) );
    jPanel1.setLayout( gridBagLayout3 );
    jPanel2.setLayout( gridBagLayout4 );
    jPanel3.setFont(new java.awt.Font("MS Sans Serif", 0, 11));
    jPanel3.setMinimumSize( new Dimension( 1, 1 ) );
    jPanel3.setOpaque( true );
    jPanel3.setPreferredSize( new Dimension( 1, 1 ) );
    jPanel3.setRequestFocusEnabled( true );
    jPanel3.setVerifyInputWhenFocusTarget( true );
    jPanel3.setLayout( gridBagLayout1 );
    jPanel4.setLayout( gridBagLayout2 );
    jTable1.setBounds(new Rectangle( 74, 132, 2612, 2847 ) );
    jButton1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jButton1.setText( "Refresh" );
    // A mouse click and Enter on the focused button both lead to jButton1_mouseClicked.
    jButton1.addMouseListener( new TrapStatistics_Screen_jButton1_mouseAdapter( this ));
    jButton1.addKeyListener( new TrapStatistics_Screen_jButton1_keyAdapter( this ));
    jPanel6.setLayout( gridBagLayout5 );
    jButton2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jButton2.setText( "Refresh" );
    jButton2.addMouseListener( new TrapStatistics_Screen_jButton2_mouseAdapter( this ));
    jButton2.addKeyListener( new TrapStatistics_Screen_jButton2_keyAdapter( this ));
    this.setMinimumSize( new Dimension( 0, 0 ) );
    this.setPreferredSize( new Dimension( 0, 0 ) );
    jScrollPane1.setMinimumSize( new Dimension( 0, 0 ) );
    jScrollPane1.setOpaque( true );
    jScrollPane1.setPreferredSize( new Dimension( 0, 0 ) );
    jPanel2.setMinimumSize( new Dimension( 0, 0 ) );
    jPanel2.setPreferredSize( new Dimension( 0, 0 ) );
    jScrollPane2.setPreferredSize( new Dimension( 0, 0 ) );
    this.add(jTabbedPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jTabbedPane1.add(jPanel1,  "ATUC" );
    jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel3.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 11, 0), 0, 0));
    jTabbedPane1.add(jPanel2,  "ATUR");
    jPanel2.add(jPanel6, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel6.add(jButton2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 11, 0), 0, 0));
    jPanel2.add(jScrollPane2, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jScrollPane2.getViewport().add(jTable2, null);

    // Overrides the zero preferred size set above, so pack in main gives an 800 by 460 screen.
    this.setPreferredSize( new Dimension(800,460));
    setupDefaultValue();
    UIUtil.setAllComponentFont(this);
  }

  /**
   * Pushes the properties into the current ParameterObject; nothing happens when po has been set
   * to null.
   */
  public void setProperties(Properties properties)
  {
    if(po != null)
      po.setParameters(properties);
  }

  private void initializeParameters()
  {
   if (po != null)
    {
      po.addParameterChangeListener(this);
    }
  }

/**
 * Unregisters from the ParameterObject and stops any running query in both models. Each step is
 * skipped where its target is null.
 */
public void destroy()
  {
  if(po != null)
      po.removeParameterChangeListener(this);
  if(atucTrapStatTableModel != null)
      atucTrapStatTableModel.stop();
  if(aturTrapStatTableModel != null)
      aturTrapStatTableModel.stop();
  }

  /**
   * Replaces the shared ParameterObject and registers this screen for its changes. The models only
   * receive the new object on the next customInit.
   */
  public void setParameterObject(ParameterObject po)
  {
    this.po = po;
    initializeParameters();
  }

  /**
   * Changes are received but not acted on; values are read again only when customInit runs.
   */
  public void parameterChanged(ParameterObject object)
  {
  }

  /**
   * Runs the screen standalone in a frame that ends the JVM when closed. With no applet,
   * getParameter uses Utility and the built-in defaults.
   */
  public static void main(String[] args)
  {
    TrapStatisticsScreen trapStatisticsScreen = new TrapStatisticsScreen();
        SNMPUtil.initForTest( trapStatisticsScreen );
    JFrame testframe = new JFrame();
        testframe.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        testframe.getContentPane().add(trapStatisticsScreen , BorderLayout.CENTER);
        testframe.pack();
        testframe.setVisible(true);
  }

/**
 * Reads the device type first, so rows mapped in the coming callbacks use it. It then disables
 * both Refresh buttons, hands the ParameterObject to both models, stops any query in progress and
 * starts fresh ones. A non-numeric DEVICE_TYPE makes parseInt throw NumberFormatException before
 * any query starts.
 */
public void customInit(Applet applet)
  {
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    showstatus =1;
    jButton1.setEnabled(false);
        jButton2.setEnabled(false);
  atucTrapStatTableModel.setParameterObject(po);
  aturTrapStatTableModel.setParameterObject(po);
  atucTrapStatTableModel.stop();
  aturTrapStatTableModel.stop();
    atucTrapStatTableModel.refresh();
    aturTrapStatTableModel.refresh();
  }

  /**
   * Resolves a parameter in order: the ParameterObject, then the applet (or Utility when there is
   * no applet), then a fixed default for known names. For example, DEVICE_TYPE found nowhere
   * yields "5", and an unknown name found nowhere yields null.
   */
  public String getParameter(String name)
  {
    if(po != null && po.getParameter(name) != null)
      return (String) po.getParameter(name);
    String value = null;
      if(applet != null)
        value = applet.getParameter(name);
      else
        value = (String) Utility.getParameter(name);

      if(value == null)
      {
        if(name.equals("HOST"))
          value = "localhost";
        if(name.equals("MS_HOST"))
          value = "localhost";
        if(name.equals("MS_MODE"))
          value = "3";
        if(name.equals("PORT"))
          value = "161";
        if(name.equals("MS_PORT"))
          value = "9001";
        if(name.equals("CLIENT_CLASS_NAME"))
          value =      "com.adventnet.management.transport.TcpClientTransportImpl";
        if(name.equals("CLIENT_SERVER"))
          value = "TCP";
        if(name.equals("URLPREFIX"))
            value = "./projects/MiniDslamChassis/xml";
      if(name.equals("DEVICE_TYPE"))
            value = String.valueOf(5);
      }
    return value;
  }
  /**
   * Creates both models and installs them, so each table's column model is built from its model's
   * column names. GroupableTableHeader must be swapped in before the casts below, and every
   * getColumn index used below must exist in its model.
   */
  public void setupDefaultValue()
  {
    atucTrapStatTableModel = new AtucTrapStatTableModel(this);
    aturTrapStatTableModel = new AturTrapStatTableModel(this);
    jTable1.setModel( atucTrapStatTableModel );
    jTable2.setModel( aturTrapStatTableModel );
    jTable1.setTableHeader(new GroupableTableHeader( 
		jTable1.getTableHeader().getColumnModel()));
    jTable2.setTableHeader(new GroupableTableHeader( 
		jTable2.getTableHeader().getColumnModel()));
	GroupableTableHeader header = 
	    (GroupableTableHeader)jTable1.getTableHeader();
	TableColumnModel         cm = jTable1.getColumnModel();
	// ATUC groups columns 1 to 3 under "15 Min" and 4 to 10 under "1 Day". Column 0 (Port) stays
	// ungrouped, which covers all 11 entries of columnName.
	ColumnGroup g_name = new ColumnGroup("15 Min");
	g_name.add(cm.getColumn(1));
	g_name.add(cm.getColumn(2));
	g_name.add(cm.getColumn(3));
	header.addColumnGroup(g_name);
	g_name = new ColumnGroup("1 Day");
	g_name.add(cm.getColumn(4));
	g_name.add(cm.getColumn(5));
	g_name.add(cm.getColumn(6));
	g_name.add(cm.getColumn(7));
    g_name.add(cm.getColumn(8));
    g_name.add(cm.getColumn(9));
    g_name.add(cm.getColumn(10));
	header.addColumnGroup(g_name);
        header = (GroupableTableHeader)jTable2.getTableHeader();
	cm = jTable2.getColumnModel();
	// ATUR has two 15-minute columns (1 and 2) and six 1-day columns (3 to 8) out of nine; column
	// 0 stays ungrouped.
	g_name = new ColumnGroup("15 Min");
	g_name.add(cm.getColumn(1));
	g_name.add(cm.getColumn(2));
	header.addColumnGroup(g_name);
	g_name = new ColumnGroup("1 Day");
	g_name.add(cm.getColumn(3));
	g_name.add(cm.getColumn(4));
	g_name.add(cm.getColumn(5));
	g_name.add(cm.getColumn(6));
        g_name.add(cm.getColumn(7));
        g_name.add(cm.getColumn(8));
	header.addColumnGroup(g_name);
    // Each header column gets its own renderer tied to that table's model, which supplies the
    // tooltip text by column index.
    for( int i =0 ;i< jTable1.getTableHeader().getColumnModel()
		.getColumnCount();i++)
    {
      jTable1.getTableHeader().getColumnModel()
		.getColumn(i).setHeaderRenderer(
			new TipHeaderCellRenderer(this,atucTrapStatTableModel));
	 }
    for( int i =0 ;i< jTable2.getTableHeader().getColumnModel()
		.getColumnCount();i++)
	 {
      jTable2.getTableHeader().getColumnModel().getColumn(i)
		.setHeaderRenderer( 
			new TipHeaderCellRenderer(this,aturTrapStatTableModel));
     }
         
        // Every body cell of both tables uses a MultiColorTableCellRenderer, one instance per
        // column.
        for( int i =0 ;i< jTable1.getColumnCount();i++)
	 {
           jTable1.getColumnModel().getColumn(i).setCellRenderer(
					new MultiColorTableCellRenderer());
     }
         for( int i =0 ;i< jTable2.getColumnCount();i++)
	 {
           jTable2.getColumnModel().getColumn(i).setCellRenderer(
					new MultiColorTableCellRenderer());
     }
      

  }
  
  /**
   * Called by each model's refresh. setNormalCursor undoes it when a model receives its null end
   * callback.
   */
  public void setBusyCursor()
  {
      jTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
      jTable2.getTableHeader().setCursor(UIUtil.getBusyCursor());
      setCursor(UIUtil.getBusyCursor());
  }
  
  public void setNormalCursor()
  {
      jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
      jTable2.getTableHeader().setCursor(UIUtil.getNormalCursor());
      setCursor(UIUtil.getNormalCursor());
  }

/**
 * Re-arms the timeout dialog and disables the ATUC button before refreshing. refresh itself
 * re-enables the button once the new query has been started.
 */
void jButton1_mouseClicked(MouseEvent e)
    {
        showstatus =1;
        jButton1.setEnabled(false);
        atucTrapStatTableModel.refresh();
        
    }
    
    /**
     * Same steps as jButton1_mouseClicked, for the ATUR button and model.
     */
    void jButton2_mouseClicked(MouseEvent e)
    {
      showstatus =1;
        jButton2.setEnabled(false);
        aturTrapStatTableModel.refresh();
    }

    /**
     * Key code 10 is Enter. The focus and enabled checks keep a disabled button from refreshing
     * through the keyboard.
     */
    void jButton1_keyPressed(KeyEvent e)
    {
         if(e.getKeyCode()==10 && jButton1.hasFocus() && jButton1.isEnabled())
             jButton1_mouseClicked(null);
    }
    void jButton2_keyPressed(KeyEvent e)
    {
         if(e.getKeyCode()==10 && jButton2.hasFocus() && jButton2.isEnabled())
             jButton2_mouseClicked(null);
    }
    
    /**
     * Table model for the ATUC tab. db holds one Vector of strings per received row and is locked
     * on itself, so appends in tableChanged and reads by the JTable do not interleave.
     */
    static class AtucTrapStatTableModel extends AbstractTableModel
	 implements AskeySnmpTableListener
    {
        private String[] columnName;
        private String[] tipText;
        private String[] oidList;
        private Vector db;
        private String rootoid;
        private AskeySnmpTable table;
        private final TrapStatisticsScreen screen;
        public AtucTrapStatTableModel(TrapStatisticsScreen screen)
        {
            this.screen = screen;
        // Column 0 is the port label, and each later column k shows the value from oidList entry k
        // - 1. So oidList has one entry fewer than columnName: 10 against 11.
        columnName = new String[] {"Port","Failed","SE","UAE",
			       "LOF","LOS","LOL","LOP","ES","SE","UAE"};
		tipText = new String[]{"","Is the Failed retrains 15-minute "+
				 "interval threshold reached?",
				   "Is the Severely Errored Seconds "+
				   "15-minute interval threshold reached?",
				   "Is the Unavailable Errored Seconds "+
				   "15-minute interval threshold reached?",
				   "Is the Loss of Frames 1-day "+
				   "interval threshold reached?",
				   "Is the Loss of Signal 1-day "+
				   "interval threshold reached?",
				   "Is the Loss of Link 1-day "+
				   "interval threshold reached?",
				   "Is the Loss of Power 1-day "+
				   "interval threshold reached?",
				   "Is the Errored Seconds 1-day "+
				   "interval threshold reached?",
				   "Is the Severely Errored Seconds 1-day "+
				   "interval threshold reached?",
				   "Is the Unavailable Errored Seconds 1-day "+
				   "interval threshold reached?"};
			oidList = new String[] {
            ".1.3.6.1.4.1.3646.1300.8.1.2.18.1.2.",
		    ".1.3.6.1.4.1.3646.1300.8.1.2.18.1.3.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.18.1.4.",
		    ".1.3.6.1.4.1.3646.1300.8.1.2.18.1.5.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.18.1.6.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.18.1.7.",
		    ".1.3.6.1.4.1.3646.1300.8.1.2.18.1.8.",
		    ".1.3.6.1.4.1.3646.1300.8.1.2.18.1.9.",
	 	    ".1.3.6.1.4.1.3646.1300.8.1.2.18.1.10.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.18.1.11."};
            db = new Vector();
            // The first column prefix without its trailing dot; it is passed with oidList to the
            // AskeySnmpTable.
            rootoid = ".1.3.6.1.4.1.3646.1300.8.1.2.18.1.2";
            table = null;
            // Built from screen.applet, so the screen's applet must already be set when this
            // constructor runs.
            table =new AskeySnmpTable(screen.applet);
        table.addTableListener(this);
        table.setOIDList(oidList,rootoid);
        }
        
        public void setParameterObject(ParameterObject po)
        {
            table.setParameterObject(po);
        }
		
	public void releaseResource()
	{
	  if (table != null)
        table.releaseResources();
	}
		
        /**
         * The index is the column number; column 0 returns an empty tip.
         */
        public String getTipText(int i)
	   {
          return tipText[i];
	   }
        
        public int getRowCount()
        {
            synchronized(db)
            {
                return db.size();
            }
        }
        public int getColumnCount()
        {
            return columnName.length;
        }
        
        /**
         * Throws if row is past the rows received so far. Each stored row has one port cell plus
         * one cell per varbind of its callback.
         */
        public Object getValueAt(int row, int column)
        {
            synchronized(db)
            {
                return ((Vector)db.get(row)).get(column);
            }
        }

   
        /**
         * Every column reports String.class because each name is a String. This matches the port
         * label and the Yes/No cells.
         */
        public Class getColumnClass(int c)
        {
            return  (columnName[c].getClass());
        }

        public String getColumnName(int column)
        {
            return columnName[column];
        }
        
        /**
         * Stops any running walk and empties db before refreshTable, so rows from the old and new
         * query never mix. The button is re-enabled right after the query starts, not when it
         * ends.
         */
        public void refresh()
        {
            screen.setBusyCursor();
            table.endQueryNext();
            table.stop();
            synchronized(db)
            {
                db.clear();
            }
        screen.jTable1.revalidate();
            table.refreshTable();
            screen.jButton1.setEnabled(true);
        }
        
        public void stop()
        {
            table.stop();
        }
    
        
        /**
         * A non-null array is one row: first "Port n" from the interface index, then "Yes" for
         * each nonzero value and "No" for zero. For example, values 0, 4, 0 give No, Yes, No. A
         * null array ends the walk: the cursor is restored, and error code 22 leads to the timeout
         * dialog.
         */
        public void tableChanged(SnmpVarBind []oid)
        {
            if(oid!=null)
            {
                Vector rowObject = new Vector();
                // sub-identifier 14 of the OID holds the DSL interface index
                int id = oid[0].getObjectID().toIntArray()[14];
                // Every column prefix has 14 sub-identifiers (indexes 0 to 13), so index 14 is the
                // first one after the prefix. AMAIndexUtil maps it to a line port using the device
                // type.
                int linePortIndex = AMAIndexUtil.getLinePortIndexByDslIfIndex(id,screen.deviceType);
                rowObject.add("Port "+ linePortIndex);
                for( int k=0;k<oid.length;k++)
                {
                    // Each varbind's variable is cast to SnmpInt; a variable of any other type
                    // throws ClassCastException here.
                    int valueObject= ((SnmpInt)oid[k].getVariable()).intValue();
                    if(valueObject == 0)
                        rowObject.add("No");
                    else
                        rowObject.add("Yes");
                }
                synchronized(db)
                {
                    db.add(rowObject);
                }
                screen.jTable1.revalidate();
             }
            else
            { 
                screen.setNormalCursor();
                if(table.getErrorCode() ==22)
                {
                    // Only the first timeout after a refresh or customInit shows the dialog,
                    // across both models, because showstatus is shared.
                    if(screen.showstatus==1)
                    {
                        screen.showstatus =2;
            SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1)
                , "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                    }
                    // Returns without revalidating on code 22. Any other end case just revalidates
                    // the table with the rows already held.
                    return;
                }
                screen.jTable1.revalidate();
            }
        }
    }
    
        /**
         * Same flow as the ATUC model, but for the ATUR tab, with nine columns and eight column
         * prefixes, driving jTable2 and jButton2.
         */
        static class AturTrapStatTableModel extends AbstractTableModel
	 implements AskeySnmpTableListener
    {
        private String[] columnName;
        private String[] tipText;
        private String[] oidList;
        private Vector db;
        private String rootoid;
        private AskeySnmpTable table;
        private final TrapStatisticsScreen screen;
    
        public AturTrapStatTableModel(TrapStatisticsScreen screen)
        {
            this.screen = screen;
        // Column k, for k of 1 or more, shows the flag from oidList entry k - 1. Column 0 is the
        // port label.
        columnName = new String[] {"Port","SE","UAE",
			       "LOF","LOS","LOP","ES","SE","UAE"};
		tipText = new String[]{"","Is the Severely Errored Seconds "+
				   "15-minute interval threshold reached?",
				   "Is the Unavailable Errored Seconds "+
				   "15-minute interval threshold reached?",
				   "Is the Loss of Frames 1-day "+
				   "interval threshold reached?",
				   "Is the Loss of Signal 1-day "+
				   "interval threshold reached?",
				   "Is the Loss of Power 1-day "+
				   "interval threshold reached?",
				   "Is the Errored Seconds 1-day "+
				   "interval threshold reached?",
				   "Is the Severely Errored Seconds 1-day "+
				   "interval threshold reached?",
				   "Is the Unavailable Errored Seconds 1-day "+
				   "interval threshold reached?"};
			oidList = new String[] {
            ".1.3.6.1.4.1.3646.1300.8.1.2.17.1.2.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.17.1.3.",
		    ".1.3.6.1.4.1.3646.1300.8.1.2.17.1.4.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.17.1.5.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.17.1.6.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.17.1.7.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.17.1.8.",
            ".1.3.6.1.4.1.3646.1300.8.1.2.17.1.9."};
	    db = new Vector();
	    // The first ATUR column prefix without its trailing dot, passed with oidList to the
	    // AskeySnmpTable.
	    rootoid = ".1.3.6.1.4.1.3646.1300.8.1.2.17.1.2";
            table = null;
            // Built from screen.applet, like the ATUC model, so the applet must be set before
            // setupDefaultValue runs.
            table =new AskeySnmpTable(screen.applet);
        table.addTableListener(this);
        table.setOIDList(oidList,rootoid);
        }
		/**
		 * The index is the column number; column 0 returns an empty tip.
		 */
		public String getTipText(int i)
		{
			return tipText[i];
		}
	public void releaseResource()
	{
	  if (table != null)
        table.releaseResources();
	}
	
        public void setParameterObject(ParameterObject po)
        {
            table.setParameterObject(po);
        } 
        
        public int getRowCount()
        {
            synchronized(db)
            {
                return db.size();
            }
        }
        public int getColumnCount()
        {
            return columnName.length;
        }
        
        /**
         * Rows are Vectors of strings appended by tableChanged; a row index past db's size throws.
         */
        public Object getValueAt(int row, int column)
        {
            synchronized(db)
            {
                return ((Vector)db.get(row)).get(column);
            }
        }

   
        public Class getColumnClass(int c)
        {
            return  (columnName[c].getClass());
        }

        public String getColumnName(int column)
        {
            return columnName[column];
        }
        
        /**
         * Same order as the ATUC refresh: stop, clear, restart, and then re-enable jButton2 at
         * once.
         */
        public void refresh()
        {
            screen.setBusyCursor();
            table.endQueryNext();
            table.stop();
            synchronized(db)
            {
                db.clear();
            }
        screen.jTable2.revalidate();
            table.refreshTable();
            screen.jButton2.setEnabled(true);
        }
		
        public void stop()
        {
            table.stop();
        }
        
        public void tableChanged(SnmpVarBind []oid)
        {
            if(oid!=null)
            {
                Vector rowObject = new Vector();
                // sub-identifier 14 of the OID holds the DSL interface index
                int id = oid[0].getObjectID().toIntArray()[14];
                // Index 14 is the first sub-identifier after the 14-part column prefix. It is
                // mapped to a line port with the screen's device type.
                int linePortIndex = AMAIndexUtil.getLinePortIndexByDslIfIndex(id,screen.deviceType);
                rowObject.add("Port "+ linePortIndex);
                for( int k=0;k<oid.length;k++)
                {
                    // Each value becomes "No" when zero and "Yes" otherwise, after the port label
                    // in cell 0.
                    int valueObject= ((SnmpInt)oid[k].getVariable()).intValue();
                        
                        synchronized(db)
                        {
                            if(valueObject == 0)
                                rowObject.add("No");
                            else
                                rowObject.add("Yes");
                        }
                }
                db.add(rowObject);
                screen.jTable2.revalidate();
             }
            else
            { 
                screen.setNormalCursor();
                // The timeout dialog is parented on the window that holds jPanel1.
                if(table.getErrorCode() ==22)
                {
                    if(screen.showstatus==1)
                    {
                        screen.showstatus =2;
            SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1)
                , "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                    }
                    return;
                }
                screen.jTable2.revalidate();
            }
        }
    }
    
   /**
    * Header renderer that shows the column name centered, with the look-and-feel header border and
    * a tooltip from the model given at construction.
    */
   static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
    
    AbstractTableModel tableModel = null;
	private final TrapStatisticsScreen screen;

	public TipHeaderCellRenderer(TrapStatisticsScreen screen,
			AbstractTableModel tbModel)
	{
		this.screen = screen;
        this.tableModel = tbModel;
    }
    
    
    public Component getTableCellRendererComponent(JTable table,
                           Object value, boolean isSelected,
                           boolean hasFocus, int row, int column) {
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setFont(new java.awt.Font("SansSerif", 0, 12));
        // The value passed in is the column's header value, here the column name from the model.
        setText(value.toString());
        setHorizontalAlignment(SwingConstants.CENTER );
        // Any model that is not the ATUC model is cast to the ATUR model, so only these two model
        // types can be passed in.
        if(tableModel instanceof AtucTrapStatTableModel)
        this.setToolTipText(((AtucTrapStatTableModel)tableModel).getTipText(column));
        else
        this.setToolTipText(((AturTrapStatTableModel)tableModel).getTipText(column));
        return this;
    }
    }
}
