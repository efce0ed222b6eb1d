/*
 * Shows SFP module details for two gigabit ports in a read-only table, filled by an SNMP table
 * query that runs on a background thread. The host calls setProperties, then customInit, which
 * hands the connection parameters to SNMPUtil and starts the first query. Refresh starts another
 * query, and destroy stops the thread before releasing SNMP resources. The worker thread reaches
 * the table and buttons only through SwingUtilities.invokeLater, so every Swing update happens on
 * the event thread. The row positions set by clearScreen are the same indices that run and
 * parseTransceiver write into, and table columns 1 and 2 stand for the two ports.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 *  This screen displays the SFP information of the GE ports.
 */
public class SfpInformation_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Connection parameters, filled from the properties in setProperties and handed to the SNMP
   * helper in customInit.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Stays null when the screen is built with the no-argument constructor, and is then passed to
   * SNMPUtil as null.
   */
  private Applet applet = null;

  private SNMPUtil miniDslamUtil = null;

  /**
   * Worker running run(); replaced on every startQueryThread call without stopping any previous
   * worker.
   */
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and reset by run; run checks it only once, just before the query is
   * sent.
   */
  private boolean isThreadStop = false;

  /**
   * Kept only so exportBtn_actionPerformed can add the default export header; null until
   * setProperties is called.
   */
  private Properties props = null;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  /**
   * The same border instance is shared by both panels.
   */
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  JButton refreshBtn = new JButton();
  JButton exportBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();

  public SfpInformation_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public SfpInformation_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Standalone harness: shows the screen in an 800x600 frame that exits on close, then hands the
   * screen to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setSize(800, 600);
    SfpInformation_Screen c = new SfpInformation_Screen();
    f.getContentPane().add(c);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.setVisible(true);
    f.show();

    SNMPUtil.initForTest(c);
  }

  /**
   * Builds the button bar at the bottom and the scrolling table in the center, then creates the
   * SNMP helper. This screen is registered as the helper's result listener, but setResult ignores
   * events, because run reads results from the return value of queryValues.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel2.setLayout(borderLayout2);
    jPanel1.setBorder(border1);

    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                 SfpInformation_Screen_refreshBtn_actionAdapter(this));
    exportBtn.setText("Export");
    exportBtn.addActionListener(new
                                SfpInformation_Screen_exportBtn_actionAdapter(this));

    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(refreshBtn);
    jPanel1.add(exportBtn);

    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);

    initTableHeader();

    UIUtil.setAllComponentFont(this);

    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);

  }

  void initTableHeader() {
    // Installs a model whose cells can never be edited, with a label column plus columns 1 and 2,
    // the column numbers that run computes for the two ports.
    jTable1.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });

    DefaultTableModel m = (DefaultTableModel) jTable1.getModel();
    m.addColumn("Item");
    m.addColumn("GE1");
    m.addColumn("GE2");

  }

  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Enables or disables both buttons together; run disables them while a query is in flight.
   */
  public void setBtnState(boolean enableFlag) {
    exportBtn.setEnabled(enableFlag);
    refreshBtn.setEnabled(enableFlag);
  }

  /**
   * Empties the table and adds twenty rows, each with a label in its first cell. run and
   * parseTransceiver write by these row numbers, for example row 8 for Encoding and row 19 for the
   * wavelength, so reordering the labels here puts values in the wrong rows.
   */
  public void clearScreen() {
    DefaultTableModel m = (DefaultTableModel) jTable1.getModel();
    m.setRowCount(0);
    // Java fills the new array with nulls, so port cells start empty and stay empty for any item
    // the device does not report.
    String rows[][] = new String[20][3];

    rows[0][0] = "Identifier";
    rows[1][0] = "Connector";
    rows[2][0] = "SONET Compliance Codes";
    rows[3][0] = "Ethernet Compliance Codes";
    rows[4][0] = "Fibre Channel Link Length";
    rows[5][0] = "Fibre Channel Transmitter Technology";
    rows[6][0] = "Fibre Channel Transmitter Media";
    rows[7][0] = "Fibre Channel Speed";
    rows[8][0] = "Encoding";
    rows[9][0] = "Br,Nominal (100Mbps)";
    rows[10][0] = "9um Length (km)";
    rows[11][0] = "9um length (100m)";
    rows[12][0] = "50um Length (10m)";
    rows[13][0] = "62.5um Length (10m)";
    rows[14][0] = "Copper Length (1m)";
    rows[15][0] = "Vendor Name";
    rows[16][0] = "Vendor OUI";
    rows[17][0] = "Vendor PN";
    rows[18][0] = "Vendor SN";
    rows[19][0] = "Laser Wave Length";

    for (int i = 0; i < rows.length; i++) {
      m.addRow(rows[i]);
    }
  }

  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);

  }

  /**
   * Must come after setProperties, so the helper receives a filled parameter object before the
   * first query starts.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    startQueryThread();

  }

  /**
   * Listeners are removed first. stopQueryThread then waits through join for any running query to
   * end, so releaseResources does not run underneath it.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);

    stopQueryThread();

    miniDslamUtil.releaseResources();
  }

  public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Sets the stop flag, interrupts the worker and blocks until it ends; any exception from
   * interrupt or join is swallowed.
   */
  public void stopQueryThread() {
    try {
      isThreadStop = true;
      if (queryThread != null) {
        queryThread.interrupt();
        queryThread.join();
      }
      queryThread = null;
    }
    catch (Exception e) {}
  }

  /**
   * Worker body. It clears the screen and locks the buttons, runs one multi-row SNMP query for
   * fifteen table columns, then fills the table and unlocks the buttons. Each UI step is queued to
   * the event thread in that order, so the clearing always lands before the fill.
   */
  public void run() {
    isThreadStop = false;

    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        setBusyCursor();
        setBtnState(false);
        clearScreen();
      }
    });

    // Fifteen column OIDs in query order. The position in this array is the second index of vbs in
    // the fill code below, so reordering it changes which table row each value lands in.
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.6.15.3.1.1", ".1.3.6.1.4.1.3646.1300.6.15.3.1.2",
        ".1.3.6.1.4.1.3646.1300.6.15.3.1.3", ".1.3.6.1.4.1.3646.1300.6.15.3.1.4",
        ".1.3.6.1.4.1.3646.1300.6.15.3.1.5", ".1.3.6.1.4.1.3646.1300.6.15.3.1.6",
        ".1.3.6.1.4.1.3646.1300.6.15.3.1.7", ".1.3.6.1.4.1.3646.1300.6.15.3.1.8",
        ".1.3.6.1.4.1.3646.1300.6.15.3.1.9", ".1.3.6.1.4.1.3646.1300.6.15.3.1.10",
        ".1.3.6.1.4.1.3646.1300.6.15.3.1.11", ".1.3.6.1.4.1.3646.1300.6.15.3.1.12",
        ".1.3.6.1.4.1.3646.1300.6.15.3.1.13", ".1.3.6.1.4.1.3646.1300.6.15.3.1.14",
        ".1.3.6.1.4.1.3646.1300.6.15.3.1.15"};

    try {
      // A stop seen here returns before the query is sent, and it also skips the final block that
      // re-enables the buttons.
      if (isThreadStop) {
        return;
      }
      // A null or SnmpNull result means the query failed. The helper's last error code and text
      // are read at once, on this thread, and copied into finals for the event-thread task.
      Object varBinds = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (varBinds == null || (varBinds instanceof SnmpNull)) {
        final int errorCode = miniDslamUtil.getLastErrorCode();
        final String errorString = miniDslamUtil.getLastErrorString();
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            // A timeout gets a fixed message; other failures show the helper's own text, and no
            // dialog appears when that text is null.
            if (errorCode == SNMPUtil.TIMEOUT) {
              SNMPUtil.showStatus(UIUtil.getFrame(SfpInformation_Screen.this), "Query Result",
                                  "Time out. Maybe device is unreachable or SNMP community is read only.",
                                  JOptionPane.ERROR_MESSAGE);
            }else if(errorString!=null)
              SNMPUtil.showStatus(UIUtil.getFrame(SfpInformation_Screen.this), "Query Result",
                                  errorString,
                                  JOptionPane.ERROR_MESSAGE);
            // Only Refresh is enabled again after a failure; Export stays disabled while the table
            // holds just labels.
            refreshBtn.setEnabled(true);
            setNormalCursor();
          }
        });
        // Returning here skips the shared re-enable block at the end; the failure task above takes
        // its place.
        return;
      }

      // The multi-row query returns one array per device table row, each holding one value per OID
      // above, in the same order.
      final SnmpVarBind[][] vbs = (SnmpVarBind[][]) varBinds;
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          try {
      if (vbs != null && vbs.length > 0 ) {
        // Rows whose first value is not "3" are skipped, which leaves that port's column blank.
        for (int i = 0; i < vbs.length; i++) {
          if ( vbs[i][0].getVariable().toString().equals("3")) { // SFP type
            // port index 21 goes to the GE1 column, any other to GE2
            int column = (vbs[i][0].getObjectID().toIntArray()[13]==21)?1:2;
            DefaultTableModel m = (DefaultTableModel) jTable1.getModel();
            m.setValueAt("SFP", 0, column);

            // Only connector codes 1 and 7 are named; any other code leaves row 1 empty.
            if ( vbs[i][1].getVariable().toString().equals("1") ) {
              m.setValueAt("SC", 1, column);
            }else if( vbs[i][1].getVariable().toString().equals("7") ) {
              m.setValueAt("LC", 1, column);
            }
            //Transceiver compliance codes
            parseTransceiver(vbs[i][2].getVariable(), column);

            //Encoding
            if ( vbs[i][3].getVariable().toString().equals("0") ) {
              // Only encoding codes 0 to 5 are named; any other value leaves row 8 empty.
              m.setValueAt("Unspecified", 8, column);
            }else if( vbs[i][3].getVariable().toString().equals("1") ) {
              m.setValueAt("8B10B", 8, column);
            }else if( vbs[i][3].getVariable().toString().equals("2") ) {
              m.setValueAt("4B5B", 8, column);
            }else if( vbs[i][3].getVariable().toString().equals("3") ) {
              m.setValueAt("NRZ", 8, column);
            }else if( vbs[i][3].getVariable().toString().equals("4") ) {
              m.setValueAt("Manchester", 8, column);
            }else if( vbs[i][3].getVariable().toString().equals("5") ) {
              m.setValueAt("SONET Scrambled", 8, column);
            }

            // Values 4 to 9 go straight into rows 9 to 14 as the variable's string form, with no
            // unit conversion.
            m.setValueAt(vbs[i][4].getVariable().toString(), 9, column);
            m.setValueAt(vbs[i][5].getVariable().toString(), 10, column);
            m.setValueAt(vbs[i][6].getVariable().toString(), 11, column);
            m.setValueAt(vbs[i][7].getVariable().toString(), 12, column);
            m.setValueAt(vbs[i][8].getVariable().toString(), 13, column);
            m.setValueAt(vbs[i][9].getVariable().toString(), 14, column);
            // NUL characters are stripped so that padded vendor strings show only their text; the
            // part and serial numbers below get the same treatment.
            m.setValueAt(vbs[i][10].getVariable().toString().replaceAll("\0",""), 15, column);
            // The OUI arrives as a raw octet string and getMacAddress turns it into
            // colon-separated hex.
            m.setValueAt(getMacAddress(vbs[i][11].getVariable().toString()), 16, column);

             m.setValueAt(vbs[i][12].getVariable().toString().replaceAll("\0",""), 17, column);
             m.setValueAt(vbs[i][13].getVariable().toString().replaceAll("\0",""), 18, column);
            // The wavelength is shown as the raw number with " nm" appended.
            m.setValueAt(vbs[i][14].getVariable().toString() + " nm", 19, column);

          }
        }
      }
          }
          catch (Exception e) {
            // An exception during the fill is printed and the rest of that fill is dropped, but
            // the re-enable task queued below still runs.
            e.printStackTrace();
          }
        }
      });
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // This task is queued after the fill task, so the buttons and cursor come back only once the
    // table is filled. It is also reached when the query call itself throws.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        setNormalCursor();
      }
    });
  }

  /**
   * Turns each character into two lowercase hex digits and joins them with colons; characters
   * 0x00, 0x1A, 0x2B give "00:1a:2b". Null or empty input gives "", and a character above 0xFF
   * yields more than two digits.
   */
  public String getMacAddress(String macStr) {
    if(macStr==null||macStr.equals("")) return "";

    //convert
    String newMacStr = "";
    char[] tt = macStr.toCharArray();
    String t = "";
      for ( int j=0; j<macStr.length(); j++ ) {
        t = "" + Integer.toHexString(tt[j]);
        if (t.length()==1) t = "0"+t;
        newMacStr=newMacStr+t+":";
      }
      // Drops the trailing colon left by the loop.
      if(newMacStr.length()>0) newMacStr=newMacStr.substring(0,newMacStr.length()-1);
      else newMacStr="";
      return newMacStr;
  }

  /**
   * Reads the seven-character transceiver value as bit flags, one character per byte; any other
   * length leaves rows 2 to 7 untouched. Each test (b & mask) / mask == 1 is true exactly when
   * that bit is set. In rows 2, 3, 4, 5 and 7 a later match overwrites earlier ones, so only one
   * value shows: with byte2 = 0xC0, SX is written and then replaced by LX.
   */
  public void parseTransceiver(SnmpVar var, int column) {
    char[] temp1 = var.toString().toCharArray();
    if(temp1.length != 7) return;

    DefaultTableModel m = (DefaultTableModel) jTable1.getModel();
    char byte0 = temp1[0];
    if( (byte0&0x80) / 128 == 1)
      m.setValueAt("OC 48, short reach", 2, column);
    if( (byte0&0x40) / 64 == 1 )
      m.setValueAt("OC 48, intermediate reach", 2, column);
    if( (byte0&0x20) / 32 == 1 )
      m.setValueAt("OC 48, long reach", 2, column);

    // The second character also writes row 2, so any bit set here replaces a value taken from the
    // first character.
    char byte1 = temp1[1];
    if( (byte1&0x80) / 128 == 1)
      m.setValueAt("OC 3, multi-mode short reach", 2, column);
    if( (byte1&0x40) / 64 == 1 )
      m.setValueAt("OC 3, single mode inter. reach", 2, column);
    if( (byte1&0x20) / 32 == 1 )
      m.setValueAt("OC 3, single mode long reach", 2, column);
    if( (byte1&0x08) / 8 == 1 )
      m.setValueAt("OC 12, multi-mode short reach", 2, column);
    if( (byte1&0x04) / 4 == 1 )
      m.setValueAt("OC 12, single mode inter. reach", 2, column);
    if( (byte1&0x02) / 2 == 1 )
      m.setValueAt("OC 12, single mode long reach", 2, column);

    char byte2 = temp1[2];
    if( (byte2&0x80) / 128 == 1)
      m.setValueAt("1000BASE-SX", 3, column);
    if( (byte2&0x40) / 64 == 1 )
      m.setValueAt("1000BASE-LX", 3, column);
    if( (byte2&0x20) / 32 == 1 )
      m.setValueAt("1000BASE-CX", 3, column);
    if( (byte2&0x10) / 16 == 1 )
      m.setValueAt("1000BASE-Tn", 3, column);

    char byte3 = temp1[3];
    if( (byte3&0x1) / 1 == 1 )
      m.setValueAt("very long distance(V)", 4, column);
    if( (byte3&0x2) / 2 == 1 )
      m.setValueAt("short distance(S)", 4, column);
    if( (byte3&0x4) / 4 == 1 )
      m.setValueAt("intermediate distance(I)", 4, column);
    if( (byte3&0x8) / 8 == 1)
      m.setValueAt("long distance(L)", 4, column);
    if ( (byte3&0x80) / 128 == 1)
      m.setValueAt("Electrical inter-enclosure(EL)", 5, column);
    if( (byte3&0x40) / 64 == 1 )
      m.setValueAt("Longwave laser(LC)", 5, column);

    // Also targets row 5, so any bit set here overrides values taken from the fourth character.
    char byte4 = temp1[4];
    if( (byte4&0x1) / 1 == 1 )
      m.setValueAt("Electrical intra-enclosure (EL)", 5, column);
    if( (byte4&0x2) / 2 == 1 )
      m.setValueAt("Shortwave laser w/o OFC (SN)", 5, column);
    if( (byte4&0x4) / 4 == 1 )
      m.setValueAt("Shortwave laser w/ OFC (SL)", 5, column);
    if( (byte4&0x8) / 8 == 1)
      m.setValueAt("Longwave laser (LL)", 5, column);

    // Unlike the other rows, media flags are collected into one list, each followed by a comma.
    // With bits 0x10 and 0x80 set, the cell reads "Multi-mode 62.5m (M6),Single Mode (SM),", and
    // with no flags set it is an empty string.
    char byte6 = temp1[5];
    String mediaStr = "";
    if( (byte6&0x1) / 1 == 1 )
      mediaStr = mediaStr + "Twin Axial Pair (TW)" + ",";
    if( (byte6&0x2) / 2 == 1 )
      mediaStr = mediaStr + "Shielded Twisted Pair (TP)" + ",";
    if( (byte6&0x4) / 4 == 1 )
      mediaStr = mediaStr + "Miniature Coax (MI)" + ",";
    if( (byte6&0x8) / 8 == 1)
      mediaStr = mediaStr + "Video Coax (TV)" + ",";
    if ( (byte6&0x10) / 16 == 1)
      mediaStr = mediaStr + "Multi-mode 62.5m (M6)" + ",";
    if( (byte6&0x20) / 32 == 1 )
      mediaStr = mediaStr + "Multi-mode 50 m (M5)" + ",";
    if ( (byte6&0x80) / 128 == 1)
      mediaStr = mediaStr + "Single Mode (SM)" + ",";
    m.setValueAt(mediaStr, 6, column);

    //speed
    char byte7 = temp1[6];
    // Bits are checked in the order 0x80, 0x20, 0x08, so when several are set the last match wins.
    if( (byte7&0x80) / 128 == 1)
      m.setValueAt("100 MBytes/Sec", 7, column);
    if( (byte7&0x20) / 32 == 1 )
      m.setValueAt("200 MBytes/Sec", 7, column);
    if( (byte7&0x8) / 8 == 1 )
      m.setValueAt("400 MBytes/Sec", 7, column);
  }

  /**
   * Required by ConfigResultListener; events are ignored because run reads results straight from
   * queryValues.
   */
  public void setResult(ConfigResultEvent configResultEvent) {
  }

  /**
   * Starts a new query thread without stopping any previous one; run disables the button while its
   * query is in flight.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {

    startQueryThread();
  }

  /**
   * Hands the table to the shared export dialog and then shows the dialog. The data is a header
   * row of column names followed by the model's rows in table order.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));

    dialog.addExportHeader("Title", "xDSL Rate Status");
    dialog.addDefaultExportHeader(props);

    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    Vector v = model.getDataVector();
    Vector exportData = new Vector();
    Vector columns = new Vector();
    for (int i = 0; i < model.getColumnCount(); i++) {
      columns.add(model.getColumnName(i));
    }
    exportData.add(columns);
    for (int i = 0; i < v.size(); i++) {
      // DefaultTableModel.getDataVector returns the model's own row vectors, so these rows are
      // shared with the table rather than copied.
      exportData.add(v.get(i));
    }

    dialog.setExportData(exportData);
    dialog.setVisible(true);

  }

}
