/*
 * Swing panel that keeps three kinds of profile template in the client's user storage: IP traffic,
 * multicast channel and multicast service. It shows each kind in its own tab, edits them through
 * modal dialogs and sends ticked templates to a network element as SNMP set requests. The panel
 * field ties a tab to its table: 2 is IP traffic in jTable3, 3 is multicast service in jTable4 and
 * 4 is multicast channel in jTable5, and the reload thread in run clears and refills only that
 * table. The actionType field, set by the Add, Modify and double-click handlers, decides whether a
 * dialog's OK button calls an addN or a modifyN method, and the table is reloaded afterwards.
 * Downloads run on a worker thread that raises the wait flag before each set and polls it in
 * waitForResponce, while setResult, the SNMP result callback, clears it or sets error;
 * setProperties must come before customInit, which hands the parameters to the SNMP helper built
 * in jbInit and starts the first load.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.snmp.snmp2.SnmpString;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.event.ChangeEvent;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;

public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener {
  /**
   * Parameters passed in through setProperties. They are kept so that exportBtn_actionPerformed
   * can add them as the default export headers.
   */
  Properties props =null;
  /**
   * Local store for every template kind. Each refresh, add, modify and delete goes through it,
   * keyed by the profile name, or for MulticastProfileTemplate by the channel ID written as text.
   */
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

  /**
   * Holds the same properties as props. customInit gives it to the SNMP helper, so setProperties
   * has to run before customInit for the helper to get filled parameters.
   */
  private ParameterObject po= new ParameterObject();
  private Applet applet = null;
  /**
   * SNMP helper built in jbInit, with this panel registered as its result listener. It runs the
   * probing get-next queries, the download set requests and the walks that remove old device
   * profiles.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Reference to the latest reload thread. startQueryThread replaces it on every call without
   * waiting for the previous thread to finish.
   */
  private Thread queryThread = null;
  /**
   * Values for actionType. The OK listeners built in jbInit call addN for ADD and modifyN for
   * MODIFY; the button handlers assign the literals 1 and 2 directly.
   */
  public static final int ADD=1;
  public static final int MODIFY=2;
  /**
   * Row of jTable5 being edited, used by modify4 to leave that row out of its duplicate-name
   * check. The field is static, so every instance shares it, and it keeps its previous value
   * whenever no row is selected.
   */
  private static int selectRow=-1;
  /**
   * Set true just before each awaited SNMP set in the download and cleanup loops. setResult clears
   * it on success and waitForResponce polls it.
   */
  private boolean wait=false;
  /**
   * Cleared before each awaited set and raised by setResult when the set fails. waitForResponce
   * tests it before wait, so a failure ends the wait on the next poll.
   */
  private boolean error=false ;
  /**
   * Chooses add or modify when a dialog's OK button is pressed. Add sets 1, and Modify and every
   * double-click set 2.
   */
  private int actionType=ADD;
  /**
   * Selects the active table: 2 for jTable3 (IP Traffic tab), 3 for jTable4 (Multicast Service
   * tab) and 4 for jTable5 (Multicast Channel tab); clearScreen also maps 0 and 1 to jTable1 and
   * jTable2. jTabbedPane1_stateChanged sets it, and run, getSelectedProfile and the download
   * handler branch on it.
   */
  private int panel=2;
  /**
   * Set by stopQueryThread and reset by startQueryThread. run reads it only once, after the table
   * has been cleared and before loading starts.
   */
  boolean isThreadStop=false;

  /**
   * Puts a profile panel in its dialog and makes the dialog modal, so a later setVisible(true)
   * blocks the calling handler until the dialog is hidden. That is why the handlers start the
   * field-filling thread before showing the dialog. The fixed 500 by 500 size replaces the size
   * pack computed.
   */
  void initCfgDialog(JDialog dialog,JPanel panel){
       dialog.getContentPane().add(panel);
       dialog.setModal(true);
       dialog.pack();
       dialog.setSize(500,500);
  }



  /**
   * Fixes the widths of the check box column and the narrow columns, finding each column by its
   * header text. JTable.getColumn throws for an identifier it does not know, so this needs the
   * models that jbInit installs through initTable(table, names); customInit calls it after jbInit
   * has run.
   */
  void initTable(){
    jTable1.getColumn("").setMaxWidth(20);
    jTable1.getColumn("").setMinWidth(20);
    jTable1.getColumn("").setPreferredWidth(20);
    jTable1.getColumn("").setResizable(false);

    jTable1.getColumn("xDSL").setMaxWidth(80);
    jTable1.getColumn("xDSL").setPreferredWidth(80);
    jTable1.getColumn("Channel").setMaxWidth(80);
    jTable1.getColumn("Channel").setPreferredWidth(80);

    jTable2.getColumn("").setMaxWidth(20);
    jTable2.getColumn("").setMinWidth(20);
    jTable2.getColumn("").setPreferredWidth(20);
    jTable2.getColumn("").setResizable(false);
    jTable2.getColumn("Profile Name").setPreferredWidth(100);
    jTable2.getColumn("Profile Name").setMaxWidth(100);

    jTable3.getColumn("").setMaxWidth(20);
    jTable3.getColumn("").setMinWidth(20);
    jTable3.getColumn("").setPreferredWidth(20);
    jTable3.getColumn("").setResizable(false);
    jTable3.getColumn("Priority Queue").setPreferredWidth(100);
    jTable3.getColumn("Priority Queue").setMaxWidth(100);

    jTable5.getColumn("").setMaxWidth(20);
    jTable5.getColumn("").setMinWidth(20);
    jTable5.getColumn("").setPreferredWidth(20);
    jTable5.getColumn("").setResizable(false);
    jTable5.getColumn("ID").setPreferredWidth(60);
    jTable5.getColumn("ID").setMaxWidth(60);
    jTable5.getColumn("Queue").setPreferredWidth(60);
    jTable5.getColumn("Queue").setMaxWidth(60);

    jTable4.getColumn("").setMaxWidth(20);
    jTable4.getColumn("").setMinWidth(20);
    jTable4.getColumn("").setPreferredWidth(20);
    jTable4.getColumn("").setResizable(false);
    jTable4.getColumn("Profile Name").setPreferredWidth(100);
    jTable4.getColumn("Profile Name").setMaxWidth(100);

  }

  /**
   * Gives a table a new model. Column 0 reports Boolean, so JTable draws and edits it as a check
   * box, and every other column refuses edits. For column 0 the call falls through to
   * DefaultTableModel, which allows editing. The refresh methods store Boolean false there, and
   * getSelectedProfile casts the cell back to Boolean.
   */
  void initTable(MultiColorTable table,String[] columnName ){
     // first column holds the selection check box, the rest are read-only text
     table.setModel(new DefaultTableModel(){
          public Class getColumnClass(int col) {
                 return (col==0 ? Boolean.class : String.class);
           }
          public boolean isCellEditable(int row, int column) {
                 if (column != 0) {
                       return false;
                 }
                 return super.isCellEditable(row,column);
          }
     });
     ( (DefaultTableModel)table.getModel()).setColumnIdentifiers(columnName);
  }

  public void setBusyCursor(){
    this.setCursor(UIUtil.getBusyCursor());
  }
  public void setNormalCursor(){
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Enables or disables all seven toolbar buttons together. Used to lock the panel while a delete,
   * reload or download is running.
   */
  public void setBtnState(boolean flag){
  	deleteBtn.setEnabled(flag);
    detailsBtn.setEnabled(flag);
    modifyBtn.setEnabled(flag);
    addBtn.setEnabled(flag);
    refreshBtn.setEnabled(flag);
    exportBtn.setEnabled(flag);
    templateBtn.setEnabled(flag);

  }
  /**
   * Empties only the table the panel field points at, just before run refills it. A panel value
   * outside 0 to 4 clears nothing.
   */
  public void clearScreen(){
    if (panel==0) ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    else if (panel==1) ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
    else if (panel==2) ((DefaultTableModel) jTable3.getModel()).setRowCount(0);
    else if (panel==3) ((DefaultTableModel) jTable4.getModel()).setRowCount(0);
    else if (panel==4) ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
  }

  /**
   * The applet is stored before jbInit because jbInit passes it to the SNMPUtil constructor. Any
   * exception while building is printed, and the panel is then left partly built.
   */
  public VLANProfileTemplate_Screen(Applet applet) {

  	this.applet = applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Keeps the properties for export and loads them into po. Call this before customInit so the
   * SNMP helper receives filled parameters.
   */
  public void setProperties(Properties props) {

   this.props = props;
   po.setParameters(props);
  }



  /**
   * Second stage of setup, run after construction and setProperties. It gives po to the SNMP
   * helper, creates the six dialogs with the enclosing frame as owner, sets column widths and
   * starts the first reload.
   */
  public void customInit(Applet applet1) {
     // This maximum holds only until a download sets the maximum to the number of ticked
     // templates.
     jProgressBar1.setMaximum(1200);
     miniDslamUtil.setParameterObject(po);

     profileDlg0=new JDialog(UIUtil.getFrame(this));
     profileDlg1=new JDialog(UIUtil.getFrame(this));
     profileDlg2=new JDialog(UIUtil.getFrame(this));
     profileDlg3=new JDialog(UIUtil.getFrame(this));
     profileDlg4=new JDialog(UIUtil.getFrame(this));
     profileDlg5=new JDialog(UIUtil.getFrame(this));

     // Each panel is paired by number with its dialog, and every dialog becomes modal.
     initCfgDialog(profileDlg0,profilePanel0);
     initCfgDialog(profileDlg1,profilePanel1);
     initCfgDialog(profileDlg2,profilePanel2);
     initCfgDialog(profileDlg3,profilePanel3);
     initCfgDialog(profileDlg4,profilePanel4);
     initCfgDialog(profileDlg5,profilePanel5);

     // The column widths rely on the models jbInit already installed.
     initTable();
     startQueryThread();
  }
  BorderLayout borderLayout1 = new BorderLayout();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel1 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JButton exportBtn = new JButton();
  JButton templateBtn = new JButton();
  JButton refreshBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton detailsBtn = new JButton();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  JScrollPane jScrollPane3 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  MultiColorTable jTable2 = new MultiColorTable();
  MultiColorTable jTable3 = new MultiColorTable();

  /**
   * Header texts for the tables. initTable() finds columns by these exact strings, including the
   * empty check box header, so renaming a header means changing those lookups too.
   */
  String[] columnName1={"","Profile Name","xDSL","Channel","RateMode","Uprate Max / Min","Dnrate Max / Min"};
  String[] columnName2={"","Profile Name","ATUC 15Min ES / SES / UAS","ATUC 1Day ES / SES / UAS",
          "ATIR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS"};
  String[] columnName3={"","Profile Name","Priority Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)"};
  String[] columnName4={"","Profile Name","Multicast Channel Profile IDs"};
  /**
   * For the channel table, column 1 is the ID, not the name. getSelectedProfile and delete4
   * therefore return and use IDs for this table.
   */
  String[] columnName5={"","ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)"};

  /**
   * Six modal dialogs created in customInit: 0 line, 1 PM threshold, 2 IP traffic, 3 multicast
   * service, 4 channel edit, and 5 a read-only channel view opened from the service dialog.
   */
  JDialog profileDlg0=null;
  JDialog profileDlg1=null;
  JDialog profileDlg2=null;
  JDialog profileDlg3=null;
  JDialog profileDlg4=null;
  JDialog profileDlg5=null;


  /**
   * Dialog contents, paired by number with profileDlg0 to profileDlg5. Panels 4 and 5 are separate
   * instances of the same channel panel.
   */
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2=new XDSLIPTrafficProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  JScrollPane jScrollPane4 = new JScrollPane();
  JScrollPane jScrollPane5 = new JScrollPane();
  MultiColorTable jTable4 = new MultiColorTable();
  MultiColorTable jTable5 = new MultiColorTable();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout7 = new BorderLayout();
  JPanel jPanel8 = new JPanel();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  BorderLayout borderLayout8 = new BorderLayout();
  /**
   * Download progress. Its maximum becomes the number of ticked templates when a download starts.
   */
  JProgressBar jProgressBar1 = new JProgressBar();

  public VLANProfileTemplate_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Builds the layout and wires the toolbar, table and dialog listeners. It creates the SNMP
   * helper last, using the applet field set by the constructor, which is null in the no-argument
   * constructor.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new VLANProfileTemplate_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new VLANProfileTemplate_Screen_exportBtn_actionAdapter(this));
    templateBtn.setText("Download Selected Profiles to NE");
    templateBtn.addKeyListener(new VLANProfileTemplate_Screen_templateBtn_keyAdapter(this));
    templateBtn.addActionListener(new VLANProfileTemplate_Screen_templateBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new VLANProfileTemplate_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new VLANProfileTemplate_Screen_refreshBtn_actionAdapter(this));
    deleteBtn.setToolTipText("Delete");
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new VLANProfileTemplate_Screen_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new VLANProfileTemplate_Screen_deleteBtn_actionAdapter(this));
    addBtn.setToolTipText("");
    addBtn.setText("Add");
    addBtn.addKeyListener(new VLANProfileTemplate_Screen_addBtn_keyAdapter(this));
    addBtn.addActionListener(new VLANProfileTemplate_Screen_addBtn_actionAdapter(this));
    modifyBtn.setToolTipText("");
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new VLANProfileTemplate_Screen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new VLANProfileTemplate_Screen_modifyBtn_actionAdapter(this));
    detailsBtn.setText("Detail");
    detailsBtn.addKeyListener(new VLANProfileTemplate_Screen_detailsBtn_keyAdapter(this));
    detailsBtn.addActionListener(new VLANProfileTemplate_Screen_showBtn_actionAdapter(this));
    jTabbedPane1.setBorder(border1);
    jPanel2.setLayout(borderLayout2);
    jPanel3.setLayout(borderLayout3);
    jPanel4.setLayout(borderLayout4);
    jPanel5.setLayout(borderLayout5);
    jPanel6.setLayout(borderLayout6);
    jTable1.addMouseListener(new VLANProfileTemplate_Screen_jTable1_mouseAdapter(this));
    jTable2.addMouseListener(new VLANProfileTemplate_Screen_jTable2_mouseAdapter(this));
    jTable3.addMouseListener(new VLANProfileTemplate_Screen_jTable3_mouseAdapter(this));
    jTable4.addMouseListener(new VLANProfileTemplate_Screen_jTable4_mouseAdapter(this));
    jTable5.addMouseListener(new VLANProfileTemplate_Screen_jTable5_mouseAdapter(this));
    jPanel7.setLayout(borderLayout7);
    jPanel8.setBorder(border2);
    jPanel8.setLayout(borderLayout8);
    this.add(jTabbedPane1, BorderLayout.CENTER);
    jPanel1.add(refreshBtn);
    jPanel1.add(addBtn);
    jPanel1.add(modifyBtn);
    jPanel1.add(deleteBtn);
    jPanel1.add(detailsBtn);
    jPanel1.add(templateBtn);
    jPanel1.add(exportBtn);
    jPanel7.add(jPanel8, BorderLayout.NORTH);
    // The order of these add calls fixes the tab indexes: 0 IP Traffic, 1 Multicast Channel, 2
    // Multicast Service. Every handler that reads getSelectedIndex depends on this order.
    jTabbedPane1.add(jPanel4, "IP Traffic");
    jPanel2.add(jScrollPane1, BorderLayout.CENTER);
    jPanel3.add(jScrollPane2, BorderLayout.CENTER);
    jPanel4.add(jScrollPane3, BorderLayout.CENTER);
    jTabbedPane1.add(jPanel6, "Multicast Channel");
    jTabbedPane1.add(jPanel5, "Multicast Service");
    jPanel5.add(jScrollPane4, BorderLayout.CENTER);
    jScrollPane4.getViewport().add(jTable4, null);
    jScrollPane5.getViewport().add(jTable5, null);
    jScrollPane3.getViewport().add(jTable3,null);
    jPanel6.add(jScrollPane5, BorderLayout.CENTER);
    jPanel7.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel7, BorderLayout.SOUTH);
    jPanel8.add(jProgressBar1, BorderLayout.CENTER);
    // OK for the line dialog runs add0 or modify0 according to actionType. It then reloads the
    // active table whether or not the save passed validation.
    profilePanel0.okBtn.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){

                   if(actionType==ADD) {
                        add0();
                   }
                   else if(actionType==MODIFY){
                        modify0();
                   }
                   startQueryThread();
                   setNormalCursor();

              }
     });
     // OK for the PM threshold dialog, with the same add-or-modify choice and reload.
     profilePanel1.okBtn.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){

                   if(actionType==ADD) {
                        add1();
                   }
                   else if(actionType==MODIFY){
                        modify1();
                   }
                   startQueryThread();
                   setNormalCursor();

              }
     });
     // OK for the IP traffic dialog, with the same add-or-modify choice and reload.
     profilePanel2.okBtn.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){

                   if(actionType==ADD) {
                        add2();
                   }
                   else if(actionType==MODIFY){
                        modify2();
                   }
                   startQueryThread();
                   setNormalCursor();

              }
     });
     // The channel-detail button of the service dialog starts disabled. The focus listener turns
     // it on only when the channel table gains focus with a row selected, and turns it off again
     // when focus leaves.
     profilePanel3.jButton1.setEnabled(false);
     profilePanel3.jTable1.addFocusListener(new FocusListener(){
         public void focusGained(FocusEvent e){

           int selectRow=profilePanel3.jTable1.getSelectedRow();

            if(selectRow>=0)profilePanel3.jButton1.setEnabled(true);


         }
         public void focusLost(FocusEvent e){
           profilePanel3.jButton1.setEnabled(false);

         }
       });
     // OK for the service dialog, with the same add-or-modify choice and reload.
     profilePanel3.okBtn.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){

                   if(actionType==ADD) {
                        add3();
                   }
                   else if(actionType==MODIFY){
                        modify3();
                   }
                   startQueryThread();
                   setNormalCursor();

              }
     });
     // OK for the channel edit dialog, with the same add-or-modify choice and reload.
     profilePanel4.okBtn.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){

                   if(actionType==ADD) {
                        add4();
                   }
                   else if(actionType==MODIFY){
                        modify4();
                   }
                   startQueryThread();
                   setNormalCursor();

              }
     });
       // Dialog 5 only shows a channel chosen from the service dialog, so its Cancel simply hides
       // it.
       profilePanel5.cancelBtn.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                   profileDlg5.setVisible(false);

              }
     });

      // Opens a read-only view of the channel selected in the service dialog's table. The fields
      // are filled on a separate thread started before the modal setVisible, which blocks this
      // handler until the view is closed.
      profilePanel3.jButton1.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                    profilePanel5.okBtn.setVisible(false);
                    profilePanel5.cancelBtn.setText("Close");
                    profilePanel5.jComboBox1.setEnabled(false);
                    profilePanel5.jSpinner1.setEnabled(false);
                    profilePanel5.jSpinner2.setEnabled(false);
                    profilePanel5.jTextField1.setEditable(false);
                    profilePanel5.ipAddressField1.setEditable(false);
                    profileDlg5.setTitle("xDSL Multicast Channel Profile Template");
                    UIUtil.centerWindow(profileDlg5);

                    new Thread(new Runnable(){
                    public void run(){
                       try{
                         // Column 1 of the service dialog's table is the channel ID, which is also
                         // the key add4 stored the channel under. The ID is shown in the spinner
                         // and used for the lookup, so the cell must hold decimal digits for new
                         // Integer to succeed.
                         String key=profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(),1).toString();

                         profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(),1).toString()));
                         Object objs=storageAPI.getObject(key,"MulticastProfileTemplate");
                         // If no channel is stored under this ID, the view keeps whatever values
                         // were shown before.
                         if(objs==null)return;

                         MulticastProfileTemplate temp=(MulticastProfileTemplate)objs;
                         profilePanel5.jTextField1.setText(temp.getProfileName());
                         profilePanel5.ipAddressField1.setText(temp.getProfileIPAddress());
                         profilePanel5.jComboBox1.setSelectedIndex(temp.getProfilePriority());
                         profilePanel5.jSpinner2.setValue(new Integer(temp.getProfileRate()));

                       }catch(Exception ex){
                           ex.printStackTrace();
                        }

                    }
                }).start();
                    profileDlg5.setVisible(true);

              }
     });
     // Cancel on each dialog only hides it; nothing is saved and no reload starts.
     profilePanel0.cancelBtn.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){profileDlg0.setVisible(false);} });
     profilePanel1.cancelBtn.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){profileDlg1.setVisible(false);} });
     profilePanel2.cancelBtn.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){profileDlg2.setVisible(false);} });
     // Cancel on the service dialog also disables the channel-detail button and selects all rows,
     // the same reset add3 and modify3 apply after saving.
     profilePanel3.cancelBtn.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){profilePanel3.jButton1.setEnabled(false);profilePanel3.jTable1.selectAll();profileDlg3.setVisible(false);} });
     profilePanel4.cancelBtn.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){profileDlg4.setVisible(false);} });

     // The models have to exist before initTable() in customInit looks up columns by their header
     // text.
     initTable(jTable1,columnName1);
     initTable(jTable2,columnName2);
     initTable(jTable3,columnName3);
     initTable(jTable4,columnName4);
     initTable(jTable5,columnName5);
     // Detail, Delete and Modify stay off until a row is clicked.
     detailsBtn.setEnabled(false);
     deleteBtn.setEnabled(false);
     modifyBtn.setEnabled(false);

    // The listener is registered after the tabs are added. Adding the first tab changes the
    // selection, so a listener registered earlier would start a reload before customInit had
    // prepared the SNMP helper and dialogs.
    jTabbedPane1.addChangeListener(new VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
    UIUtil.setAllComponentFont(this);
    // The helper gets the applet from the constructor and reports set results back to setResult.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

	/**
	 * Teardown: detaches the listeners from this panel and all six dialog panels, stops the reload
	 * thread, then releases the SNMP helper's resources. The helper is not used again afterwards.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(profilePanel0);
		RemoveListener.removeAllListener(profilePanel1);
		RemoveListener.removeAllListener(profilePanel2);
		RemoveListener.removeAllListener(profilePanel3);
		RemoveListener.removeAllListener(profilePanel4);
		RemoveListener.removeAllListener(profilePanel5);
		this.stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Starts a new reload thread running run(). It is called after every tab change, save, delete
	 * and Refresh, and the previous thread is neither stopped nor joined.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Asks the reload thread to stop. run checks the flag once, and the interrupt wakes a thread
	 * that is blocked in sleep or wait. queryThread stays null until the next start.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Fills the line dialog from the selected jTable1 row and its stored LineProfileTemplate while
	 * the modal dialog is open. Stored rates are divided by 1000 for the spinners, the inverse of
	 * the factor add0 and modify0 apply, so 512000 shows as 512. A missing record leaves only the
	 * name filled in, and any exception, such as getValueAt with no selected row, is printed.
	 */
	public void refreshdlg0() {
		try {
			String profilename = jTable1.getValueAt(jTable1.getSelectedRow(), 1)
					.toString();
			profilePanel0.profileNameTF.setText(profilename);
			LineProfileTemplate linetSnmp = null;
			Object obj = storageAPI.getObject(profilename,
					"LineProfileTemplate");
			if (obj == null) {
						return;
					}
			linetSnmp = (LineProfileTemplate) obj;
			// Calling the radio handler after setSelected runs the dialog's own logic for that
			// choice, because setSelected on a button fires no action event.
			if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString() == "Fixed") {
				profilePanel0.jRadioButton3.setSelected(true);
				profilePanel0.jRadioButton3_actionPerformed(null);
			} else if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString() == "Adaptive/Startup") {
				profilePanel0.jRadioButton4.setSelected(true);
				profilePanel0.jRadioButton4_actionPerformed(null);
			} else if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString() == "Adaptive/Runtime") {
				profilePanel0.jRadioButton5.setSelected(true);
				profilePanel0.jRadioButton5_actionPerformed(null);
			}
			// Atuc rates go to jSpinner4 (minimum) and jSpinner5 (maximum), and Atur rates to
			// jSpinner1 and jSpinner2; the validations in add0 and modify0 compare these same
			// pairs.
			profilePanel0.jSpinner4.setValue(new Integer(linetSnmp
					.getAtucChanConfFastMinTxRate() / 1000));
			profilePanel0.jSpinner5.setValue(new Integer(linetSnmp
					.getAtucChanConfFastMaxTxRate() / 1000));
			profilePanel0.jSpinner1.setValue(new Integer(linetSnmp
					.getAturChanConfFastMinTxRate() / 1000));
			profilePanel0.jSpinner2.setValue(new Integer(linetSnmp
					.getAturChanConfFastMaxTxRate() / 1000));
			profilePanel0.jSpinner9.setValue(new Integer(linetSnmp
					.getAtucConfMaxSnrMgn()));
			profilePanel0.jSpinner10.setValue(new Integer(linetSnmp
					.getAtucConfUpshiftSnrMgn()));
			profilePanel0.jSpinner11.setValue(new Integer(linetSnmp
					.getAtucConfTargetSnrMgn()));
			profilePanel0.jSpinner12.setValue(new Integer(linetSnmp
					.getAtucConfDownshiftSnrMgn()));
			profilePanel0.jSpinner13.setValue(new Integer(linetSnmp
					.getAtucConfMinSnrMgn()));
			profilePanel0.jSpinner16.setValue(new Integer(linetSnmp
					.getAturConfMaxSnrMgn()));
			profilePanel0.jSpinner17.setValue(new Integer(linetSnmp
					.getAturConfUpshiftSnrMgn()));
			profilePanel0.jSpinner18.setValue(new Integer(linetSnmp
					.getAturConfTargetSnrMgn()));
			profilePanel0.jSpinner19.setValue(new Integer(linetSnmp
					.getAturConfDownshiftSnrMgn()));
			profilePanel0.jSpinner20.setValue(new Integer(linetSnmp
					.getAturConfMinSnrMgn()));
			profilePanel0.jSpinner7.setValue(new Integer(linetSnmp
					.getAtucConfMinUpshiftTime()));
			profilePanel0.jSpinner8.setValue(new Integer(linetSnmp
					.getAtucConfMinDownshiftTime()));
			profilePanel0.jSpinner14.setValue(new Integer(linetSnmp
					.getAturConfMinUpshiftTime()));
			profilePanel0.jSpinner15.setValue(new Integer(linetSnmp
					.getAturConfMinDownshiftTime()));
			profilePanel0.jSpinner22.setValue(new Integer(linetSnmp
					.getAtucConfMaxNominalPSD()));
			profilePanel0.jSpinner21.setValue(new Integer(linetSnmp
					.getAturConfMaxNominalPSD()));
			// Interleave and Fast both load the stored interleave delays into jSpinner6 and
			// jSpinner3, after their radio handler has run.
			if (jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString() == "Interleave") {
				profilePanel0.jRadioButton1.setSelected(true);
				profilePanel0.jRadioButton1_actionPerformed(null);
				profilePanel0.jSpinner6.setValue(new Integer(linetSnmp
						.getAtucChanConfMaxInterleaveDelay()));
				profilePanel0.jSpinner3.setValue(new Integer(linetSnmp
						.getAturChanConfMaxInterleaveDelay()));
			} else if (jTable1.getValueAt(jTable1.getSelectedRow(), 2)
					.toString() == "Fast") {
				profilePanel0.jRadioButton2.setSelected(true);
				profilePanel0.jRadioButton2_actionPerformed(null);
				profilePanel0.jSpinner6.setValue(new Integer(linetSnmp
						.getAtucChanConfMaxInterleaveDelay()));
				profilePanel0.jSpinner3.setValue(new Integer(linetSnmp
						.getAturChanConfMaxInterleaveDelay()));
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Fills the PM threshold dialog. A threshold of 0 means off, the same rule add1 and modify1
	 * use when saving and refreshtable1 shows as ---. A zero clears the check box, disables the
	 * field and shows 0; any other value ticks the box, enables the field and shows the number.
	 */
	public void refreshdlg1() {
		try {
			String profilename = jTable2.getValueAt(jTable2.getSelectedRow(), 1)
					.toString();
			profilePanel1.jTextField1.setText(profilename);

			PMProfileTemplate pmSnmp = null;
			Object obj = storageAPI.getObject(profilename,
					"PMProfileTemplate");
			if (obj == null) {
				
						return;
					}
			pmSnmp = (PMProfileTemplate) obj;

			// The check box handler is called directly because setSelected fires no action event,
			// and the field's enabled state is then set explicitly as well.
			if (pmSnmp.getAtuc15MinES() == 0) {
				profilePanel1.jCheckBox1.setSelected(false);
				profilePanel1.jCheckBox1_actionPerformed(null);
				profilePanel1.jTextField2.setEnabled(false);
				profilePanel1.jTextField2.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox1.setSelected(true);
				profilePanel1.jCheckBox1_actionPerformed(null);
				profilePanel1.jTextField2.setEnabled(true);
				profilePanel1.jTextField2.setValue(new Integer(pmSnmp.getAtuc15MinES()
						+ ""));
			}
			if (pmSnmp.getAtuc15MinSES() == 0) {
				profilePanel1.jCheckBox2.setSelected(false);
				profilePanel1.jCheckBox2_actionPerformed(null);
				profilePanel1.jTextField3.setEnabled(false);
				profilePanel1.jTextField3.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox2.setSelected(true);
				profilePanel1.jCheckBox2_actionPerformed(null);
				profilePanel1.jTextField3.setEnabled(true);
				profilePanel1.jTextField3.setValue(new Integer(pmSnmp.getAtuc15MinSES()
						+ ""));
			}
			if (pmSnmp.getAtuc15MinUAS() == 0) {
				profilePanel1.jCheckBox3.setSelected(false);
				profilePanel1.jCheckBox3_actionPerformed(null);
				profilePanel1.jTextField4.setEnabled(false);
				profilePanel1.jTextField4.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox3.setSelected(true);
				profilePanel1.jCheckBox3_actionPerformed(null);
				profilePanel1.jTextField4.setEnabled(true);
				profilePanel1.jTextField4.setValue(new Integer(pmSnmp.getAtuc15MinUAS()
						+ ""));
			}
			
			// Boxes and fields are paired as jCheckBoxN with jTextField(N+1): 1 to 3 are ATUC
			// 15-minute, 7 to 9 ATUR 15-minute, 4 to 6 ATUC 1-day and 10 to 12 ATUR 1-day.
			if (pmSnmp.getAtur15MinES() == 0) {
				profilePanel1.jCheckBox7.setSelected(false);
				profilePanel1.jCheckBox7_actionPerformed(null);
				profilePanel1.jTextField8.setEnabled(false);
				profilePanel1.jTextField8.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox7.setSelected(true);
				profilePanel1.jCheckBox7_actionPerformed(null);
				profilePanel1.jTextField8.setEnabled(true);
				profilePanel1.jTextField8.setValue(new Integer(pmSnmp.getAtur15MinES()
						+ ""));
			}
			if (pmSnmp.getAtur15MinSES() == 0) {
				profilePanel1.jCheckBox8.setSelected(false);
				profilePanel1.jCheckBox8_actionPerformed(null);
				profilePanel1.jTextField9.setEnabled(false);
				profilePanel1.jTextField9.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox8.setSelected(true);
				profilePanel1.jCheckBox8_actionPerformed(null);
				profilePanel1.jTextField9.setEnabled(true);
				profilePanel1.jTextField9.setValue(new Integer(pmSnmp.getAtur15MinSES()
						+ ""));
			}
			if (pmSnmp.getAtur15MinUAS() == 0) {
				profilePanel1.jCheckBox9.setSelected(false);
				profilePanel1.jCheckBox9_actionPerformed(null);
				profilePanel1.jTextField10.setEnabled(false);
				profilePanel1.jTextField10.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox9.setSelected(true);
				profilePanel1.jCheckBox9_actionPerformed(null);
				profilePanel1.jTextField10.setEnabled(true);
				profilePanel1.jTextField10.setValue(new Integer(pmSnmp.getAtur15MinUAS()
						+ ""));
			}
		

			if (pmSnmp.getAtuc1DayES() == 0) {
				profilePanel1.jCheckBox4.setSelected(false);
				profilePanel1.jCheckBox4_actionPerformed(null);
				profilePanel1.jTextField5.setEnabled(false);
				profilePanel1.jTextField5.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox4.setSelected(true);
				profilePanel1.jCheckBox4_actionPerformed(null);
				profilePanel1.jTextField5.setEnabled(true);
				profilePanel1.jTextField5.setValue(new Integer(pmSnmp.getAtuc1DayES()
						+ ""));
			}
			if (pmSnmp.getAtuc1DaySES() == 0) {
				profilePanel1.jCheckBox5.setSelected(false);
				profilePanel1.jCheckBox5_actionPerformed(null);
				profilePanel1.jTextField6.setEnabled(false);
				profilePanel1.jTextField6.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox5.setSelected(true);
				profilePanel1.jCheckBox5_actionPerformed(null);
				profilePanel1.jTextField6.setEnabled(true);
				profilePanel1.jTextField6.setValue(new Integer(pmSnmp.getAtuc1DaySES()
						+ ""));
			}
			if (pmSnmp.getAtuc1DayUAS() == 0) {
				profilePanel1.jCheckBox6.setSelected(false);
				profilePanel1.jCheckBox6_actionPerformed(null);
				profilePanel1.jTextField7.setEnabled(false);
				profilePanel1.jTextField7.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox6.setSelected(true);
				profilePanel1.jCheckBox6_actionPerformed(null);
				profilePanel1.jTextField7.setEnabled(true);
				profilePanel1.jTextField7.setValue(new Integer(pmSnmp.getAtuc1DayUAS()
						+ ""));
			}
			

			if (pmSnmp.getAtur1DayES() == 0) {
				profilePanel1.jCheckBox10.setSelected(false);
				profilePanel1.jCheckBox10_actionPerformed(null);
				profilePanel1.jTextField11.setEnabled(false);
				profilePanel1.jTextField11.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox10.setSelected(true);
				profilePanel1.jCheckBox10_actionPerformed(null);
				profilePanel1.jTextField11.setEnabled(true);
				profilePanel1.jTextField11.setValue(new Integer(pmSnmp.getAtur1DayES()
						+ ""));
			}
			if (pmSnmp.getAtur1DaySES() == 0) {
				profilePanel1.jCheckBox11.setSelected(false);
				profilePanel1.jCheckBox11_actionPerformed(null);
				profilePanel1.jTextField12.setEnabled(false);
				profilePanel1.jTextField12.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox11.setSelected(true);
				profilePanel1.jCheckBox11_actionPerformed(null);
				profilePanel1.jTextField12.setEnabled(true);
				profilePanel1.jTextField12.setValue(new Integer(pmSnmp.getAtur1DaySES()
						+ ""));
			}
			if (pmSnmp.getAtur1DayUAS() == 0) {
				profilePanel1.jCheckBox12.setSelected(false);
				profilePanel1.jCheckBox12_actionPerformed(null);
				profilePanel1.jTextField13.setEnabled(false);
				profilePanel1.jTextField13.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox12.setSelected(true);
				profilePanel1.jCheckBox12_actionPerformed(null);
				profilePanel1.jTextField13.setEnabled(true);
				profilePanel1.jTextField13.setValue(new Integer(pmSnmp.getAtur1DayUAS()
						+ ""));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the IP traffic dialog. Priority and upstream limit are stored as combo indexes, so
	 * they go straight back into setSelectedIndex. A stored broadcast filter of 1 selects index 1
	 * and any other value index 0, reversing add2 and modify2, which store 2 for index 0 and 1 for
	 * any other.
	 */
	public void refreshdlg2() {
		try {
			String profilename = jTable3.getValueAt(jTable3.getSelectedRow(), 1)
					.toString();
			profilePanel2.jTextField1.setText(profilename);

			IPTrafficProfileTemplate ipSnmp = null;
			Object obj = storageAPI.getObject(profilename,
					"IPTrafficProfileTemplate");
			if (obj == null) {
				
						return;
					}
			ipSnmp = (IPTrafficProfileTemplate) obj;
			profilePanel2.jComboBox1.setSelectedIndex(ipSnmp
					.getProfileDsPriority());
			profilePanel2.jSpinner1.setValue(new Integer(ipSnmp
					.getProfileMaxDsRate()));
			profilePanel2.jComboBox2.setSelectedIndex(ipSnmp.getProfileUsRateLimit());
			if (ipSnmp.getProfileDsBcastFilter() == 1) {
				profilePanel2.jComboBox3.setSelectedIndex(1);
			} else {
				profilePanel2.jComboBox3.setSelectedIndex(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the service dialog's channel table from the rows now in jTable5, ticking the channels
	 * listed in column 2 of the selected jTable4 row. The callers reload jTable5 just before this,
	 * so the rows match the stored channels. If no service template is stored under the name, only
	 * the name is filled and the previous rows remain.
	 */
	public void refreshdlg3() {
		try {
			String profilename = jTable4.getValueAt(jTable4.getSelectedRow(), 1)
					.toString();
			profilePanel3.jTextField1.setText(profilename);
			if (storageAPI.getObject(profilename,
					"MulticastServiceProfileTemplate") == null) {
				
						return;
					}
			((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
			// Column 0 holds the tick state as the text true or false, and columns 1 to 3 copy ID,
			// profile name and address from jTable5. This matches the four columns initTableHeader
			// creates.
			String[][] render = new String[jTable5.getRowCount()][4];
			for (int i = 0; i < jTable5.getRowCount(); i++) {
				for (int j = 0; j < 3; j++) {
					render[i][j + 1] = jTable5.getValueAt(i, j + 1).toString();
				}
			}
			// a channel is checked when it appears in the comma separated list of the selected service profile
			for (int i = 0; i < jTable5.getRowCount(); i++) {
				// Appending a comma makes every list entry end with one, so only whole IDs match.
				// For the list 3,7,12 the text is 3,7,12, with a trailing comma: ID 3 matches the
				// prefix 3, ID 12 matches the inner text ,12, and ID 1 matches neither, because 1,
				// is not a prefix and ,1, does not occur.
				String text = jTable4.getValueAt(jTable4.getSelectedRow(), 2).toString()
						+ ",";
				if (text.startsWith(render[i][1] + ",")
						|| text.endsWith("," + render[i][1])
						|| (text.indexOf("," + render[i][1] + ",") != -1)) {
					render[i][0] = "true";
				} else {
					render[i][0] = "false";
				}
			}
			for (int i = 0; i < jTable5.getRowCount(); i++) {
				((DefaultTableModel) profilePanel3.jTable1.getModel())
						.addRow(render[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the channel edit dialog for the selected jTable5 row. Column 1 there is the channel
	 * ID, used both as the spinner value and as the storage key, so it has to be decimal digits.
	 */
	public void refreshdlg4() {
		try {
			String profilename = jTable5.getValueAt(jTable5.getSelectedRow(), 1)
					.toString();
			profilePanel4.jSpinner1.setValue(new Integer(profilename));

			MulticastProfileTemplate multicastSnmp = null;
			Object obj = storageAPI.getObject(profilename,
					"MulticastProfileTemplate");
			if (obj == null) {
				
						return;
					}
			multicastSnmp = (MulticastProfileTemplate) obj;
			profilePanel4.jTextField1.setText(multicastSnmp.getProfileName());
			profilePanel4.ipAddressField1.setText(multicastSnmp.getProfileIPAddress());
			profilePanel4.jComboBox1.setSelectedIndex(multicastSnmp
					.getProfilePriority());
			profilePanel4.jSpinner2
					.setValue(new Integer(multicastSnmp.getProfileRate()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads every stored line template into jTable1 as seven cells: tick, name, xDSL type, channel
	 * type, rate mode, and upstream and downstream max / min. A line type other than 2 or 3, or a
	 * rate mode outside 1 to 3, leaves its cell null, and an unknown line type also leaves both
	 * rate cells null.
	 */
	public void refreshtable0() {
		try {

			Vector profilevector = storageAPI.getObjects(
					"LineProfileTemplate", null);
			if (profilevector == null || profilevector.size() == 0) {
					
						return;
					}
			LineProfileTemplate linetSnmp = null;
			for (Iterator it = profilevector.iterator(); it.hasNext();

			) {
				Object[] render = new Object[7];
				render[0] = false;
				linetSnmp = (LineProfileTemplate) it.next();
				render[1] = linetSnmp.getProfileName() + "";
				render[2] = "ADSL";
				if (linetSnmp.getConfProfileLineType() == 2) {
					render[3] = "Fast";
				} else if (linetSnmp.getConfProfileLineType() == 3) {
					render[3] = "Interleave";
				}
				if (linetSnmp.getAtucConfRateMode() == 1) {
					render[4] = "Fixed";
				} else if (linetSnmp.getAtucConfRateMode() == 2) {
					render[4] = "Adaptive/Startup";
				} else if (linetSnmp.getAtucConfRateMode() == 3) {
					render[4] = "Adaptive/Runtime";
				}
				// render[3] was assigned one of the literals just above, and Java interns
				// identical string literals, so this identity test matches the same literal. A
				// null cell matches neither branch.
				if (render[3] == "Fast") {
					// Upstream uses the Atur rates and downstream the Atuc rates, each shown as
					// max / min divided by 1000. A maximum of 1024000 and a minimum of 64000 show
					// as 1024 / 64.
					render[5] = (linetSnmp.getAturChanConfFastMaxTxRate() / 1000
							+ " / " + (linetSnmp.getAturChanConfFastMinTxRate() / 1000) + "");
					render[6] = (linetSnmp.getAtucChanConfFastMaxTxRate() / 1000
							+ " / " + (linetSnmp.getAtucChanConfFastMinTxRate() / 1000) + "");
				} else if (render[3] == "Interleave") {
					render[5] = ((linetSnmp.getAturChanConfInterleaveMaxTxRate() / 1000)
							+ " / " + (linetSnmp.getAturChanConfInterleaveMinTxRate() / 1000));
					render[6] = ((linetSnmp.getAtucChanConfInterleaveMaxTxRate() / 1000)
							+ " / " + (linetSnmp.getAtucChanConfInterleaveMinTxRate() / 1000));
				}
				((DefaultTableModel) jTable1.getModel()).addRow(render);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    //flush table
    public void refreshtable1()
    {
        // Builds one jTable2 row per stored PM template: the name plus four cells. Each cell joins
        // three thresholds as ES / SES / UAS, in the order ATUC 15 minutes, ATUC 1 day, ATUR 15
        // minutes, ATUR 1 day.
        try
        {
            //get profile templates
            Vector vec = storageAPI.getObjects("PMProfileTemplate", null);
            if (vec == null || vec.size() == 0)
            {
                return;
            }

            for (Iterator it = vec.iterator(); it.hasNext();)
            {
                Object[] dataRaw = new Object[6];
                String[] buf = new String[12];
                PMProfileTemplate profile = (PMProfileTemplate) it.next();

                //attatch profile data
                dataRaw[0] = false;
                dataRaw[1] = profile.getProfileName() + "";
                buf[0] = profile.getAtuc15MinES() + "";
                buf[1] = profile.getAtuc15MinSES() + "";
                buf[2] = profile.getAtuc15MinUAS() + "";
                buf[3] = profile.getAtuc1DayES() + "";
                buf[4] = profile.getAtuc1DaySES() + "";
                buf[5] = profile.getAtuc1DayUAS() + "";
                buf[6] = profile.getAtur15MinES() + "";
                buf[7] = profile.getAtur15MinSES() + "";
                buf[8] = profile.getAtur15MinUAS() + "";
                buf[9] = profile.getAtur1DayES() + "";
                buf[10] = profile.getAtur1DaySES() + "";
                buf[11] = profile.getAtur1DayUAS() + "";
                // A zero threshold means off and is shown as ---. ES 0, SES 5 and UAS 10 become
                // --- / 5 / 10.
                for (int i = 0; i < 12; i++)
                {
                    if (buf[i].equals("0"))
                    {
                        buf[i] = "---";
                    }
                }
                dataRaw[2] = buf[0] + " / " + buf[1] + " / " + buf[2];
                dataRaw[3] = buf[3] + " / " + buf[4] + " / " + buf[5];
                dataRaw[4] = buf[6] + " / " + buf[7] + " / " + buf[8];
                dataRaw[5] = buf[9] + " / " + buf[10] + " / " + buf[11];
                ((DefaultTableModel) jTable2.getModel()).addRow(dataRaw);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds one jTable3 row per stored IP traffic template. Priority 0 to 3 becomes low through
     * highest, and upstream-limit indexes 0 to 7 become their labels; any other number leaves that
     * cell null. The maximum downstream rate is shown as stored.
     */
    public void refreshtable2()
    {
        try
        {
            //get profile templates
            Vector vec = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (vec == null || vec.size() == 0)
            {
                return;
            }

            for (Iterator it = vec.iterator(); it.hasNext();)
            {
                Object[] dataRaw = new Object[5];
                IPTrafficProfileTemplate profile = (IPTrafficProfileTemplate) it.next();

                //attatch profile data
                dataRaw[0] = false;
                dataRaw[1] = profile.getProfileName() + "";
                if (profile.getProfileDsPriority() == 0)
                    dataRaw[2] = "low";
                else if (profile.getProfileDsPriority() == 1)
                    dataRaw[2] = "medium";
                else if (profile.getProfileDsPriority() == 2)
                    dataRaw[2] = "high";
                else if (profile.getProfileDsPriority() == 3)
                    dataRaw[2] = "highest";
                dataRaw[3] = profile.getProfileMaxDsRate() + "";
                if (profile.getProfileUsRateLimit() == 0)
                    dataRaw[4] = "<no limit>";
                else if (profile.getProfileUsRateLimit() == 1)
                    dataRaw[4] = "32";
                else if (profile.getProfileUsRateLimit() == 2)
                    dataRaw[4] = "64";
                else if (profile.getProfileUsRateLimit() == 3)
                    dataRaw[4] = "128";
                else if (profile.getProfileUsRateLimit() == 4)
                    dataRaw[4] = "256";
                else if (profile.getProfileUsRateLimit() == 5)
                    dataRaw[4] = "384";
                else if (profile.getProfileUsRateLimit() == 6)
                    dataRaw[4] = "512";
                else if (profile.getProfileUsRateLimit() == 7)
                    dataRaw[4] = "768";
                ((DefaultTableModel) jTable3.getModel()).addRow(dataRaw);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds one jTable4 row per stored service template: the name and the channel ID list decoded
     * from the stored bitmap. refreshdlg3 later reads that column as comma-separated IDs.
     */
    public void refreshtable3()
    {
        try
        {
            //get profile templates
            Vector vec = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (vec == null || vec.size() == 0)
            {
                return;
            }

            for (Iterator it = vec.iterator(); it.hasNext();)
            {
                Object[] dataRaw = new Object[3];
                MulticastServiceProfileTemplate profile = (MulticastServiceProfileTemplate) it.next();

                //attatch profile data
                dataRaw[0] = false;
                dataRaw[1] = profile.getProfileName() + "";
                // The stored bitmap text is wrapped in single quotes before it goes to SnmpString.
                // The decoder receives the string form of the result.
                String bitmap = new SnmpString("'" + profile.getProfileBitMap() + "'").toString();
                dataRaw[2] = MulticastServiceProfileBitMap.BitMaptoChannel0(bitmap);
                ((DefaultTableModel) jTable4.getModel()).addRow(dataRaw);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds one jTable5 row per stored channel template. Column 1 is the ID as text, which
     * getSelectedProfile returns for this table and addNewProfile4 matches against getProfileID.
     */
    public void refreshtable4()
    {
        try
        {
            //get profile templates
            Vector vec = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (vec == null || vec.size() == 0)
            {
                return;
            }

            for (Iterator it = vec.iterator(); it.hasNext();)
            {
                Object[] dataRaw = new Object[6];
                MulticastProfileTemplate profile = (MulticastProfileTemplate) it.next();

                //attatch profile data
                dataRaw[0] = false;
                dataRaw[1] = profile.getProfileID() + "";
                dataRaw[2] = profile.getProfileName();
                dataRaw[3] = profile.getProfileIPAddress();
                if (profile.getProfilePriority() == 0)
                    dataRaw[4] = "low";
                else if (profile.getProfilePriority() == 1)
                    dataRaw[4] = "medium";
                else if (profile.getProfilePriority() == 2)
                    dataRaw[4] = "high";
                else if (profile.getProfilePriority() == 3)
                    dataRaw[4] = "highest";
                dataRaw[5] = profile.getProfileRate() + "";
                ((DefaultTableModel) jTable5.getModel()).addRow(dataRaw);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Body of every reload thread. It locks the toolbar and tabs, empties the active table and
     * loads it from storage. It then re-enables only Add, Refresh, Export and Download; Detail,
     * Delete and Modify stay off because the refilled table has no selection.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState(false);
        jTabbedPane1.setEnabled(false);
        clearScreen();
        try
        {
            // The stop flag is read only here, after the table has been cleared. Once loading
            // starts, the thread runs to the end.
            if(isThreadStop)
                return;
            // Only panels 2, 3 and 4 are loaded. For any other panel value the table stays empty.
            if (panel == 4)
                this.refreshtable4();
            else if (panel == 3)
                this.refreshtable3();
            else if (panel == 2)
                this.refreshtable2();            
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        jTabbedPane1.requestFocus();        
        setNormalCursor();

    }

    /**
     * SNMP result callback for each set request. Success clears wait, so waitForResponce returns
     * true. A failure sets error and shows either a timeout message or the detailed result.
     */
    public void setResult(ConfigResultEvent event)
    {
        Vector configResult = SNMPUtil.getConfigResult(event);
        if (SNMPUtil.isConfigSuccess(configResult))
        {
            wait = false;
        }
        else
        {
            error = true;
            if (SNMPUtil.isTimeOut(configResult))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(VLANProfileTemplate_Screen.this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(VLANProfileTemplate_Screen.this), configResult);
            }
        }
    }

    /**
     * Polls every 250 ms and adds 250 to count after each check, so count measures the
     * milliseconds slept. It returns false on error, true once wait is cleared, and false when
     * count passes SNMPUtil.CONFIGTASK_TIME_OUT. With a timeout value of 1000, the checks run at
     * counts 0, 250, 500, 750, 1000 and 1250, so it gives up after six sleeps, about 1.5 seconds.
     */
    boolean waitForResponce() throws InterruptedException
    {
        int count = 0;
        while (true)
        {
            Thread.sleep(250);
            // error is tested before wait, so a failure reported together with a cleared wait
            // still counts as a failure.
            if (error)
            {
                return false;//error
            }
            else if (wait == false)
            {
                return true;//success
            }
            if (count > SNMPUtil.CONFIGTASK_TIME_OUT)
            {
                return false;//time out
            }
            count += 250;
        }
    }

    //for test
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile Template Test");
        frame.setSize(600, 480);

        // The no-argument constructor leaves the applet null, so the SNMP helper is built without
        // one before SNMPUtil.initForTest receives the panel.
        VLANProfileTemplate_Screen panel = new VLANProfileTemplate_Screen();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(panel);
    }

    /**
     * Detail button: opens the active tab's dialog read-only, with OK hidden and Cancel relabelled
     * Close. The fields are filled on a worker thread started before the modal setVisible, which
     * blocks this handler until the dialog closes.
     */
    public void showBtn_actionPerformed(ActionEvent e)
    {
        if (jTabbedPane1.getSelectedIndex() == 0)
        {
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            //dialog settings
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            new Thread(new Runnable()
            {

                public void run()
                {
                    refreshdlg2();
                }
            }).start();

            profileDlg2.setVisible(true);
        }
        
        
        else if (jTabbedPane1.getSelectedIndex() == 2)
        {
            // Installs a read-only model for the service dialog's channel table. It then reloads
            // jTable5 synchronously, so refreshdlg3 copies the current channel rows.
            initTableHeader(false);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            this.refreshtable4();

            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            //dialog settings
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            new Thread(new Runnable()
            {

                public void run()
                {
                    refreshdlg3();
                }
            }).start();

            profileDlg3.setVisible(true);

        }
        
        
        else if (jTabbedPane1.getSelectedIndex() == 1)
        {
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
            //dialog settings
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);

            new Thread(new Runnable()
            {

                public void run()
                {
                    refreshdlg4();
                }
            }).start();

            profileDlg4.setVisible(true);

        }
        
    }

    /**
     * Modify button: like Detail, but OK stays visible and actionType is 2, so OK calls modifyN.
     * The name field or ID spinner stays locked because it is the storage key that modifyN looks
     * up.
     */
    public void modifyBtn_actionPerformed(ActionEvent e)
    {
        actionType = 2;
        if (jTabbedPane1.getSelectedIndex() == 0)
        {
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(false);
            //dialog settings
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            new Thread(new Runnable()
            {

                public void run()
                {
                    refreshdlg2();
                }
            }).start();

            profileDlg2.setVisible(true);
        }
        
        else if (jTabbedPane1.getSelectedIndex() == 2)
        {
            // Editable model, so the channel check boxes can be changed before OK is pressed.
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            this.refreshtable4();

            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(false);
            //dialog settings
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            new Thread(new Runnable()
            {

                public void run()
                {
                    refreshdlg3();
                }
            }).start();

            profileDlg3.setVisible(true);

        }
        
        
        else if (jTabbedPane1.getSelectedIndex() == 1)
        {
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(false);
            //dialog settings
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);

            new Thread(new Runnable()
            {

                public void run()
                {
                    refreshdlg4();
                }
            }).start();

            profileDlg4.setVisible(true);

        }
        
    }
    
    
     /**
      * Replaces the model of the service dialog's channel table with four columns: tick, ID, group
      * profile name and address. With flag true only column 0 is editable; with false nothing is.
      * Renderers, the editor and widths are set again because JTable by default rebuilds its
      * columns when it gets a new model.
      */
     void initTableHeader(boolean flag)
    {
        JTable table = profilePanel3.jTable1;
        if (flag)
        {
            table.setModel(new DefaultTableModel()
            {

                public boolean isCellEditable(int row, int column)
                {
                    switch (column)
                    {
                        case 0:
                            return true;
                        case 1:
                            return false;
                        case 2:
                            return false;
                        case 3:
                            return false;
                        default:
                            return false;
                    }
                }
            });
        }
        else
        {
            table.setModel(new DefaultTableModel()
            {

                public boolean isCellEditable(int row, int column)
                {
                    return false;
                }
            });
        }
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");

        // The check box renderer and editor go on column 0, and every other column gets the text
        // renderer.
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(2));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
        for (int i = 1; i < table.getColumnCount(); i++)
        {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(2));
        }

        table.getColumn("").setMaxWidth(20);
        table.getColumn("").setPreferredWidth(20);

        table.getColumn("ID").setMaxWidth(60);
        table.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * Add button: sets actionType to 1 and opens an emptied dialog with the key field editable.
     * For the service tab, jTable5 is reloaded and every channel is listed unticked. For the
     * channel tab, the ID spinner is enabled so a new ID can be chosen.
     */
    public void addBtn_actionPerformed(ActionEvent e)
    {
        actionType = 1;
        if (jTabbedPane1.getSelectedIndex() == 0)
        {
            //dialog settings
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(true);
            profilePanel2.clear();
            profileDlg2.setVisible(true);
        }
        else if (jTabbedPane1.getSelectedIndex() == 2)
        {
            initTableHeader(true);
            ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
            this.refreshtable4();
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);
            ((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
            // Each row is the tick text false plus ID, name and address copied from jTable5
            // columns 1 to 3.
            String[][] data = new String[jTable5.getRowCount()][4];
            for (int l = 0; l < jTable5.getRowCount(); l++)
            {
                for (int j = 0; j < 3; j++)
                {
                    data[l][j + 1] = jTable5.getValueAt(l, j + 1).toString();
                }
                data[l][0] = "false";
                ((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(data[l]);
            }
            profilePanel3.okBtn.setVisible(true);
            profilePanel3.cancelBtn.setText("Cancel");
            profilePanel3.jTextField1.setEditable(true);
            profilePanel3.jTextField1.setText("");
            profileDlg3.setVisible(true);

        }
        else if (jTabbedPane1.getSelectedIndex() == 1)
        {
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);
            profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(true);
            profilePanel4.clear();
            profileDlg4.setVisible(true);
        }
    }

    /**
     * Delete button: runs the delete for the active tab, then starts a reload, which re-enables
     * the toolbar the delete locked. The reload also runs when the confirmation is declined.
     */
    public void deleteBtn_actionPerformed(ActionEvent e)
    {
        setBusyCursor();
        if (jTabbedPane1.getSelectedIndex() == 0)
        {
            delete2();
        }        
        else if (jTabbedPane1.getSelectedIndex() == 2)
        {
            delete3();
        }
        else if (jTabbedPane1.getSelectedIndex() == 1)
        {
            delete4();
        }        
        this.startQueryThread();
        setNormalCursor();
    }
    
    
    /**
     * Removes the selected channel from storage after a yes to the confirmation. Column 1 of
     * jTable5 is the ID, the key add4 stored it under. Nothing is sent to the device, and an
     * exception, such as having no row selected, only restores the cursor.
     */
    public void delete4()
    {
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result != JOptionPane.YES_OPTION)
        {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try
        {
            String name = jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
            Object Obj = storageAPI.getObject(name, "MulticastProfileTemplate");
            if (Obj != null)
            {
                storageAPI.deleteObject(Obj, name);
            }
        }
        catch (Exception ex)
        {
            setNormalCursor();
            return;
        }
    }
    
    
    /**
     * Removes the selected service template, keyed by the name in column 1 of jTable4, after
     * confirmation. Storage only.
     */
    public void delete3()
    {
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result != JOptionPane.YES_OPTION)
        {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try
        {
            String name = jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
            Object Obj = storageAPI.getObject(name, "MulticastServiceProfileTemplate");
            if (Obj != null)
            {
                storageAPI.deleteObject(Obj, name);
            }
        }
        catch (Exception ex)
        {
            setNormalCursor();
            return;
        }
    }
    
    /**
     * Removes the selected IP traffic template, keyed by the name in column 1 of jTable3, after
     * confirmation. Storage only.
     */
    public void delete2()
    {
        int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (result != JOptionPane.YES_OPTION)
        {
            return;
        }
        setBusyCursor();
        setBtnState(false);
        try
        {
            String name = jTable3.getValueAt(jTable3.getSelectedRow(), 1).toString();
            Object Obj = storageAPI.getObject(name, "IPTrafficProfileTemplate");
            if (Obj != null)
            {
                storageAPI.deleteObject(Obj, name);
            }
        }
        catch (Exception ex)
        {
            setNormalCursor();
            return;
        }
    }

    /**
     * Removes the selected PM template, keyed by the name in column 1 of jTable2, after
     * confirmation. Storage only.
     */
    public void delete1()
    {        
            int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
            if (result != JOptionPane.YES_OPTION)
            {
                return;
            }
            setBusyCursor();
            setBtnState(false);
            try
            {
                String name = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
                Object Obj = storageAPI.getObject(name, "PMProfileTemplate");
                if (Obj != null)
                {
                    storageAPI.deleteObject(Obj, name);
                }
            }
            catch (Exception ex)
            {
                setNormalCursor();
                return;
            }
    }
    
    
    /**
     * Removes the selected line template, keyed by the name in column 1 of jTable1, after
     * confirmation. Storage only.
     */
    public void delete0()
    {
            int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
            if (result != JOptionPane.YES_OPTION)
            {
                return;
            }
            
            setBusyCursor();
            setBtnState(false);
            try
            {
                String name = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
                Object Obj = storageAPI.getObject(name, "LineProfileTemplate");
                if (Obj != null)
                {
                    storageAPI.deleteObject(Obj, name);
                }
            }
            catch (Exception ex)
            {
                setNormalCursor();
                return;
            }
    }

    public void add4() {
        String[] ipAddressOct = profilePanel4.ipAddressField1.getText().split("\\.");
        int first = Integer.parseInt(ipAddressOct[0]);
        int second = Integer.parseInt(ipAddressOct[1]);
        int third = Integer.parseInt(ipAddressOct[2]);
        int fourth = Integer.parseInt(ipAddressOct[3]);
        // Multicast range 224.0.0.0 - 239.255.255.255, excluding 224.0.0.x
        if (!(first >= 224 && first < 240) || (first == 224 && second == 0 && third == 0)) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "Multicast Channel Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (fourth == 0) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The IP Address is invalid!", "Multicast Channel Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else {
            if (profilePanel4.jTextField1.getText().equals("")) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Data is blank!", "Multicast Channel Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                return;
            } else if (NameCheck.isInvalidName(profilePanel4.jTextField1.getText())) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Invalid Profile name!", "Multicast Channel Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                return;
            } else if (profilePanel4.jTextField1.getText().length() > 32) {
                JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Multicast Service Profile name is too long! Its proper length must be no more than 32.", "Invalid Multicast Service Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                return;
            } else {
                // Compares the ID with column 1 and the name with column 2 of every jTable5 row.
                // This relies on the table matching storage, which the reload after each save
                // provides.
                if (jTable5.getRowCount() > 0) {
                    for (int i = 0; i < jTable5.getRowCount(); i++) {
                        if (profilePanel4.jSpinner1.getValue().toString().equals(jTable5.getValueAt(i, 1).toString())) {
                            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The ID has existed!", "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                            return;
                        } else if (profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i, 2).toString())) {
                            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!", "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                            return;
                        }
                    }
                }
                try {
                    MulticastProfileTemplate obj = null;
                    // For an Integer spinner value, hashCode is the number itself, so ID 5 gives
                    // the key 5. If a record is already stored under that key, the add ends
                    // without a message and the dialog stays open.
                    obj = (MulticastProfileTemplate) storageAPI.getObject(profilePanel4.jSpinner1.getValue().hashCode() + "", "MulticastProfileTemplate");
                    if (obj != null) {
                        return;
                    }
                    MulticastProfileTemplate newProfile = new MulticastProfileTemplate();
                    newProfile.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
                    newProfile.setProfileName(profilePanel4.jTextField1.getText());
                    newProfile.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
                    // Rate comes from the spinner through hashCode, which equals the entered
                    // number. Priority is stored as the combo index, which refreshtable4 maps to
                    // low through highest.
                    newProfile.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
                    newProfile.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
                    storageAPI.addObject(newProfile, profilePanel4.jSpinner1.getValue().hashCode() + "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                profileDlg4.setVisible(false);
            }
        }
    }

    /**
     * Validates the service dialog and stores a new template keyed by name. The name must be
     * non-empty, pass NameCheck, have at most 32 characters and differ from every name in column 1
     * of jTable4.
     */
    public void add3() {
        if (profilePanel3.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Data is blank!", "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (NameCheck.isInvalidName(profilePanel3.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Invalid Profile name!", "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (profilePanel3.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Multicast Service Profile name is too long! Its proper length must be no more than 32.", "Invalid Multicast Service Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else {
            if (jTable4.getRowCount() > 0) {
                for (int i = 0; i < jTable4.getRowCount(); i++) {
                    if (profilePanel3.jTextField1.getText().equals(jTable4.getValueAt(i, 1).toString())) {
                        JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "The name has existed!", "Multicast Service Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                        return;
                    }
                }
            }
            try {
                MulticastServiceProfileTemplate obj = null;
                obj = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
                if (obj != null) {
                    return;
                }
                MulticastServiceProfileTemplate newProfile = new MulticastServiceProfileTemplate();
                newProfile.setProfileName(profilePanel3.jTextField1.getText());
                if (profilePanel3.jTable1.isEditing()) {
                    profilePanel3.jTable1.getCellEditor().stopCellEditing();
                }
                // The bitmap is built from the ticked rows of the dialog table. substring(1, 301)
                // keeps characters 1 through 300 of its string form, so the string must have at
                // least 301 characters; otherwise the exception is printed and nothing is stored.
                newProfile.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1, 301));
                storageAPI.addObject(newProfile, profilePanel3.jTextField1.getText());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // After saving, the channel-detail button is disabled and all rows are selected, the
            // same reset the dialog's Cancel applies.
            profilePanel3.jButton1.setEnabled(false);
            profilePanel3.jTable1.selectAll();
            profileDlg3.setVisible(false);
        }
    }

    /**
     * Validates the IP traffic dialog and stores a new template keyed by name. It uses the same
     * name rules as add3, checked against column 1 of jTable3.
     */
    public void add2() {
        if (profilePanel2.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Data is blank!", "IP Traffic Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (NameCheck.isInvalidName(profilePanel2.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Invalid Profile name!", "IP Traffic Profile Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else if (profilePanel2.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "IP Traffic Profile name is too long! Its proper length must be no more than 32.", "Invalid IP Traffic Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        } else {
            if (jTable3.getRowCount() > 0) {
                for (int i = 0; i < jTable3.getRowCount(); i++) {
                    if (profilePanel2.jTextField1.getText().equals(jTable3.getValueAt(i, 1).toString())) {
                        JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "The name has existed!", "IP Traffic Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                        return;
                    }
                }
            }
            try {
                int bcastFilter = 0;
                IPTrafficProfileTemplate obj = null;
                obj = (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
                if (obj != null) {
                    return;
                }
                IPTrafficProfileTemplate newProfile = new IPTrafficProfileTemplate();
                // Combo index 0 is stored as 2 and any other index as 1. refreshdlg2 reverses
                // this, selecting index 1 only for a stored 1.
                if (profilePanel2.jComboBox3.getSelectedIndex() == 0) {
                    bcastFilter = 2;
                } else {
                    bcastFilter = 1;
                }
                newProfile.setProfileName(profilePanel2.jTextField1.getText());
                newProfile.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
                // The spinner's Integer hashCode is its value, so the maximum downstream rate is
                // stored as entered.
                newProfile.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
                newProfile.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
                newProfile.setProfileDsBcastFilter(bcastFilter);
                storageAPI.addObject(newProfile, profilePanel2.jTextField1.getText());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            profileDlg2.setVisible(false);
        }
    }

    /**
     * Validates the PM dialog and stores a new template keyed by name. Each of the twelve
     * thresholds is taken from its field when its check box is ticked and stored as 0 otherwise,
     * the off value refreshdlg1 and refreshtable1 recognise. A ticked field's value must parse as
     * an integer.
     */
    public void add1() {
		if (profilePanel1.jTextField1.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!", "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
        } else if (NameCheck.isInvalidName(profilePanel1.jTextField1.getText())) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Invalid Profile name!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
        } else if (profilePanel1.jTextField1.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "PM Profile name is too long! Its proper length must be no more than 32.", "Invalid PM Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (jTable2.getRowCount() > 0) {
			for (int i = 0; i < jTable2.getRowCount(); i++) {
				if (profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "The name has existed!", "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		try {
			PMProfileTemplate obj = null;
			obj = (PMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(), "PMProfileTemplate");
			if (obj != null) {
				return;
			}
			PMProfileTemplate pf1 = new PMProfileTemplate();
			pf1.setProfileName(profilePanel1.jTextField1.getText());
			if (profilePanel1.jCheckBox1.isSelected()) {
				pf1.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
			} else {
				pf1.setAtuc15MinES(0);
			}
			if (profilePanel1.jCheckBox2.isSelected()) {
				pf1.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
			} else {
				pf1.setAtuc15MinSES(0);
			}
			if (profilePanel1.jCheckBox3.isSelected()) {
				pf1.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
			} else {
				pf1.setAtuc15MinUAS(0);
			}
			if (profilePanel1.jCheckBox7.isSelected()) {
				pf1.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
			} else {
				pf1.setAtur15MinES(0);
			}
			if (profilePanel1.jCheckBox8.isSelected()) {
				pf1.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
			} else {
				pf1.setAtur15MinSES(0);
			}
			if (profilePanel1.jCheckBox9.isSelected()) {
				pf1.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
			} else {
				pf1.setAtur15MinUAS(0);
			}
			if (profilePanel1.jCheckBox4.isSelected()) {
				pf1.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
			} else {
				pf1.setAtuc1DayES(0);
			}
			if (profilePanel1.jCheckBox5.isSelected()) {
				pf1.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
			} else {
				pf1.setAtuc1DaySES(0);
			}
			if (profilePanel1.jCheckBox6.isSelected()) {
				pf1.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
			} else {
				pf1.setAtuc1DayUAS(0);
			}
			if (profilePanel1.jCheckBox10.isSelected()) {
				pf1.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
			} else {
				pf1.setAtur1DayES(0);
			}
			if (profilePanel1.jCheckBox11.isSelected()) {
				pf1.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
			} else {
				pf1.setAtur1DaySES(0);
			}
			if (profilePanel1.jCheckBox12.isSelected()) {
				pf1.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
			} else {
				pf1.setAtur1DayUAS(0);
			}
			storageAPI.addObject(pf1, profilePanel1.jTextField1.getText());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		profileDlg1.setVisible(false);
	}

	/**
	 * Validates the line dialog and stores a new line template keyed by name. After the name
	 * checks it enforces value orderings, showing a message and switching the dialog to the tab
	 * that holds the failing fields. It then builds the template from the spinners, whose Integer
	 * hashCode is the entered number.
	 */
	public void add0() {
		if (profilePanel0.profileNameTF.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}		
        if(NameCheck.isInvalidName(profilePanel0.profileNameTF.getText())){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"Invalid Profile name!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
			return;
		}	
        
        if(profilePanel0.profileNameTF.getText().length() > 32) {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Line Profile name is too long! Its proper length must be no more than 32.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
		MultiColorTable jTbl1_2 = jTable1;
		if (jTbl1_2.getRowCount() > 0) {
			MultiColorTable jTbl1_3 = jTable1;
			int i = 0;
			do {
				if (i >= jTbl1_3.getRowCount())
					break;
				if (profilePanel0.profileNameTF.getText().equals(
						jTbl1_3.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel0),
							"The name has existed!", "XDSL Profile",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;
				}
				i++;
			} while (true);
		}
		// Outside Fixed mode (jRadioButton3), each minimum must be below its maximum: Atur
		// jSpinner1 below jSpinner2, and Atuc jSpinner4 below jSpinner5. Fixed mode skips this
		// check because it stores the minimum as the maximum too.
		if (!profilePanel0.jRadioButton3.isSelected()
				&& (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2
						.getValue().hashCode()
				|| profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5
						.getValue().hashCode())) {
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			showMessage("Maximum value should be greater than Minimum value!");
			return;
		}
		// Adaptive/Runtime (jRadioButton5) needs strictly falling SNR margins on both sides: max >
		// up-shift > target > down-shift > min. These are jSpinner9 to jSpinner13 for Atuc and
		// jSpinner16 to jSpinner20 for Atur. Values 15, 9, 6, 3, 0 pass, while an up-shift of 6
		// equal to a target of 6 stops at the second check.
		if (profilePanel0.jRadioButton5.isSelected()) {
			if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10
					.getValue().hashCode())
					|| (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			}
			if ((profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11
					.getValue().hashCode())
					|| (profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
			}
			if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12
					.getValue().hashCode())
					|| (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
			}
			if ((profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13
					.getValue().hashCode())
					|| (profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
			}
		} else {
			// The other modes do not use the shift margins, so only max > target > min is checked,
			// on both sides.
			if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11
					.getValue().hashCode())
					|| (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
			}
			if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13
					.getValue().hashCode())
					|| (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20
							.getValue().hashCode())) {
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
			}
		}
			try {
				LineProfileTemplate template = (LineProfileTemplate) storageAPI
						.getObject(profilePanel0.profileNameTF.getText(),
								"LineProfileTemplate");
				// If a record with this name already exists, the add ends without a message and
				// the dialog stays open.
				if (template != null)
					return;
				template = new LineProfileTemplate();
				int line = 0;
				int rate = 0;
				// Line type is 3 for Interleave (jRadioButton1), 2 for Fast (jRadioButton2) and 0
				// if neither is selected. Rate mode is 1, 2 or 3 for Fixed, Adaptive/Startup and
				// Adaptive/Runtime. refreshtable0 maps both back to the same labels, and both
				// directions get the same rate mode.
				if (profilePanel0.jRadioButton1.isSelected())
					line = 3;
				else
				if (profilePanel0.jRadioButton2.isSelected())
					line = 2;
				if (profilePanel0.jRadioButton3.isSelected())
					rate = 1;
				else
				if (profilePanel0.jRadioButton4.isSelected())
					rate = 2;
				else
				if (profilePanel0.jRadioButton5.isSelected())
					rate = 3;
				template.setConfProfileLineType(line);
				template.setProfileName(profilePanel0.profileNameTF.getText());
				template.setAtucConfRateMode(rate);
				template.setAtucConfRateChanRatio(0);
				template.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11
						.getValue().hashCode());
				template.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9
						.getValue().hashCode());
				template.setAtucConfMinSnrMgn(profilePanel0.jSpinner13
						.getValue().hashCode());
				template.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12
						.getValue().hashCode());
				template.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10
						.getValue().hashCode());
				template.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7
						.getValue().hashCode());
				template.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8
						.getValue().hashCode());
				template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6
						.getValue().hashCode());
				template.setAturConfRateMode(rate);
				template.setAturConfRateChanRatio(0);
				template.setAturConfTargetSnrMgn(profilePanel0.jSpinner18
						.getValue().hashCode());
				template.setAturConfMaxSnrMgn(profilePanel0.jSpinner16
						.getValue().hashCode());
				template.setAturConfMinSnrMgn(profilePanel0.jSpinner20
						.getValue().hashCode());
				template.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19
						.getValue().hashCode());
				template.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17
						.getValue().hashCode());
				template.setAturConfMinUpshiftTime(profilePanel0.jSpinner14
						.getValue().hashCode());
				template.setAturConfMinDownshiftTime(profilePanel0.jSpinner15
						.getValue().hashCode());
				template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3
						.getValue().hashCode());
				template.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22
						.getValue().hashCode());
				template.setAturConfMaxNominalPSD(profilePanel0.jSpinner21
						.getValue().hashCode());
				// Minimum rates are multiplied by 1000, so 64 in the spinner is stored as 64000.
				// The same value goes into both the fast and the interleave fields.
				template.setAtucChanConfFastMinTxRate((profilePanel0.jSpinner4
						.getValue().hashCode() * 1000));
				template.setAtucChanConfInterleaveMinTxRate((profilePanel0.jSpinner4
						.getValue().hashCode() * 1000));
				template.setAturChanConfFastMinTxRate((profilePanel0.jSpinner1
						.getValue().hashCode() * 1000));
				template.setAturChanConfInterleaveMinTxRate((profilePanel0.jSpinner1
						.getValue().hashCode() * 1000));						
				// Interleave keeps the entered delays, while Fast stores a delay of 0, overriding
				// the value set above.
				if (profilePanel0.jRadioButton1.isSelected()) {
					template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6
							.getValue().hashCode());
					template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3
							.getValue().hashCode());
				} else
				if (profilePanel0.jRadioButton2.isSelected()) {
					template.setAtucChanConfMaxInterleaveDelay(0);
					template.setAturChanConfMaxInterleaveDelay(0);
				}
				// Fixed and Adaptive/Startup zero the shift margins and shift times set above.
				// Fixed also stores the minimum spinners as the maxima, while both adaptive modes
				// take the maxima from jSpinner5 (Atuc) and jSpinner2 (Atur), so 512 entered
				// becomes 512000.
				if (profilePanel0.jRadioButton3.isSelected()) {
					template.setAtucConfDownshiftSnrMgn(0);
					template.setAtucConfUpshiftSnrMgn(0);
					template.setAtucConfMinDownshiftTime(0);
					template.setAtucConfMinUpshiftTime(0);
					template.setAturConfDownshiftSnrMgn(0);
					template.setAturConfUpshiftSnrMgn(0);
					template.setAturConfMinDownshiftTime(0);
					template.setAturConfMinUpshiftTime(0);										
					template.setAtucChanConfFastMaxTxRate((profilePanel0.jSpinner4
							.getValue().hashCode() * 1000));
					template.setAtucChanConfInterleaveMaxTxRate((profilePanel0.jSpinner4
							.getValue().hashCode() * 1000));
					template.setAturChanConfFastMaxTxRate((profilePanel0.jSpinner1
							.getValue().hashCode() * 1000));
					template.setAturChanConfInterleaveMaxTxRate((profilePanel0.jSpinner1
							.getValue().hashCode() * 1000));					
				} else
				if (profilePanel0.jRadioButton4.isSelected()) {
					template.setAtucConfDownshiftSnrMgn(0);
					template.setAtucConfUpshiftSnrMgn(0);
					template.setAtucConfMinDownshiftTime(0);
					template.setAtucConfMinUpshiftTime(0);
					template.setAturConfDownshiftSnrMgn(0);
					template.setAturConfUpshiftSnrMgn(0);
					template.setAturConfMinDownshiftTime(0);
					template.setAturConfMinUpshiftTime(0);					
					template.setAtucChanConfFastMaxTxRate((profilePanel0.jSpinner5
							.getValue().hashCode() * 1000));
					template.setAtucChanConfInterleaveMaxTxRate((profilePanel0.jSpinner5
							.getValue().hashCode() * 1000));
					template.setAturChanConfFastMaxTxRate((profilePanel0.jSpinner2
							.getValue().hashCode() * 1000));
					template.setAturChanConfInterleaveMaxTxRate((profilePanel0.jSpinner2
							.getValue().hashCode() * 1000));					
				} else
				if (profilePanel0.jRadioButton5.isSelected()) {
					template.setAtucChanConfFastMaxTxRate((profilePanel0.jSpinner5
							.getValue().hashCode() * 1000));
					template.setAtucChanConfInterleaveMaxTxRate((profilePanel0.jSpinner5
							.getValue().hashCode() * 1000));
					template.setAturChanConfFastMaxTxRate((profilePanel0.jSpinner2
							.getValue().hashCode() * 1000));
					template.setAturChanConfInterleaveMaxTxRate((profilePanel0.jSpinner2
							.getValue().hashCode() * 1000));
				}				
				storageAPI.addObject(template,
						profilePanel0.profileNameTF.getText());
			} catch (Exception e) {
				e.printStackTrace();
			}
			profileDlg0.setVisible(false);			
	}	
	
	/**
	 * Saves an edited channel. The address rules match add4, and the name must differ from every
	 * other row's name in column 2 of jTable5. A record must already exist under the ID key; a new
	 * template built from the dialog then replaces it under that key.
	 */
	public void modify4() {
		String[] s = profilePanel4.ipAddressField1.getText().split("\\.");
		int first = Integer.parseInt(s[0]);
		int sceond = Integer.parseInt(s[1]);
		int third = Integer.parseInt(s[2]);
		int fourth = Integer.parseInt(s[3]);
		if ((first < 224 || first >= 240)
				|| (first == 224 && sceond == 0 && third == 0)) {
			JOptionPane
					.showConfirmDialog(
							UIUtil.getWindow(profilePanel4),
							"Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!",
							"Multicast Channel Profile",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
			return;
		} else if (fourth == 0) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4),
					"The IP Address is invalid!", "Multicast Channel Profile",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null);
			return;
		}
		MultiColorTable jTbl4 = jTable5;
		if (jTbl4.getRowCount() > 0) {
			// selectRow changes only when a row is selected, so the edited row is the one last
			// selected.
			if (jTbl4.getSelectedRow() != -1)
				selectRow = jTbl4.getSelectedRow();
			MultiColorTable jTbl5 = jTable5;
			int i = 0;
			do {
				if (i >= jTbl5.getRowCount())
					break;
				// The i != selectRow test lets the edited row keep its own name.
				if (profilePanel4.jTextField1.getText().equals(
						jTbl5.getValueAt(i, 2).toString())
						&& i != selectRow) {
					JOptionPane.showConfirmDialog(UIUtil
							.getWindow(profilePanel4),
							"The name has existed!",
							"XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
					return;					
				}
				i++;
			} while (true);
		}
		try {
			MulticastProfileTemplate template = (MulticastProfileTemplate) storageAPI
					.getObject(
							(new StringBuffer()).append("")
									.append(profilePanel4.jSpinner1.getValue().hashCode())
									.toString(), "MulticastProfileTemplate");
			// If no record exists under this ID, the modify ends without a message and the dialog
			// stays open.
			if (template == null)
				return;
			template = new MulticastProfileTemplate();
			template.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
			template.setProfileName(profilePanel4.jTextField1.getText());
			template.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
			template.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
			template.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
			storageAPI.updateObject(template, new StringBuffer().append("")
					.append(profilePanel4.jSpinner1.getValue().hashCode())
					.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		profileDlg4.setVisible(false);
	}	
	
	/**
	 * Saves an edited service template. If a record with this name exists, a new one holding the
	 * name and a bitmap of the ticked rows replaces it. No name checks run, because the name field
	 * is locked in modify mode.
	 */
	public void modify3() {
		try {
			MulticastServiceProfileTemplate template = (MulticastServiceProfileTemplate) storageAPI
					.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
			if (template == null)
				return;				
			template = new MulticastServiceProfileTemplate();
			template.setProfileName(profilePanel3.jTextField1.getText());
			// Ends any in-progress cell edit so the value being typed reaches the table model
			// before the bitmap is built. When no cell is being edited this step is skipped.
			if (profilePanel3.jTable1.isEditing()) {
				profilePanel3.jTable1.getCellEditor().stopCellEditing();
			}
			String bitmap = ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1)
					.toString();
			// Same trim as add3: characters 1 through 300 of the bitmap's string form.
			template.setProfileBitMap(bitmap.substring(1, 301));
			storageAPI.updateObject(template, profilePanel3.jTextField1.getText());
		} catch (Exception e) {
			e.printStackTrace();
		}
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);
	}		

	/**
	 * Saves an edited IP traffic template, replacing the stored record of that name when one
	 * exists. The broadcast filter is mapped as in add2: index 0 becomes 2, any other index 1.
	 */
	public void modify2() {
		try {
			IPTrafficProfileTemplate template = (IPTrafficProfileTemplate) storageAPI
					.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
			if (template == null)
				return;
			template = new IPTrafficProfileTemplate();
			int i = 0;
			if (profilePanel2.jComboBox3.getSelectedIndex() == 0)
				i = 2;
			else
				i = 1;
			template.setProfileName(profilePanel2.jTextField1.getText());
			template.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
			template.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
			template.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
			template.setProfileDsBcastFilter(i);
			storageAPI.updateObject(template, profilePanel2.jTextField1.getText());
		} catch (Exception e) {
			e.printStackTrace();
		}	
		profileDlg2.setVisible(false);
	}

	/**
	 * Saves an edited PM template with the same tick-or-zero rule as add1, replacing the stored
	 * record of that name when one exists.
	 */
	public void modify1() {
		try {
			PMProfileTemplate template = (PMProfileTemplate) storageAPI
					.getObject(profilePanel1.jTextField1.getText(), "PMProfileTemplate");
			if (template == null)
				return;
			template = new PMProfileTemplate();
			template.setProfileName(profilePanel1.jTextField1.getText());
			if (profilePanel1.jCheckBox1.isSelected())
				template.setAtuc15MinES(Integer
						.parseInt(profilePanel1.jTextField2.getValue().toString()));
			else
				template.setAtuc15MinES(0);
			if (profilePanel1.jCheckBox2.isSelected())
				template.setAtuc15MinSES(Integer
						.parseInt(profilePanel1.jTextField3.getValue().toString()));
			else
				template.setAtuc15MinSES(0);
			if (profilePanel1.jCheckBox3.isSelected())
				template.setAtuc15MinUAS(Integer
						.parseInt(profilePanel1.jTextField4.getValue().toString()));
			else
				template.setAtuc15MinUAS(0);
			if (profilePanel1.jCheckBox7.isSelected())
				template.setAtur15MinES(Integer
						.parseInt(profilePanel1.jTextField8.getValue().toString()));
			else
				template.setAtur15MinES(0);
			if (profilePanel1.jCheckBox8.isSelected())
				template.setAtur15MinSES(Integer
						.parseInt(profilePanel1.jTextField9.getValue().toString()));
			else
				template.setAtur15MinSES(0);
			if (profilePanel1.jCheckBox9.isSelected())
				template.setAtur15MinUAS(Integer
						.parseInt(profilePanel1.jTextField10.getValue().toString()));
			else
				template.setAtur15MinUAS(0);
			if (profilePanel1.jCheckBox4.isSelected())
				template.setAtuc1DayES(Integer
						.parseInt(profilePanel1.jTextField5.getValue().toString()));
			else
				template.setAtuc1DayES(0);
			if (profilePanel1.jCheckBox5.isSelected())
				template.setAtuc1DaySES(Integer
						.parseInt(profilePanel1.jTextField6.getValue().toString()));
			else
				template.setAtuc1DaySES(0);
			if (profilePanel1.jCheckBox6.isSelected())
				template.setAtuc1DayUAS(Integer
						.parseInt(profilePanel1.jTextField7.getValue().toString()));
			else
				template.setAtuc1DayUAS(0);
			if (profilePanel1.jCheckBox10.isSelected())
				template.setAtur1DayES(Integer
						.parseInt(profilePanel1.jTextField11.getValue().toString()));
			else
				template.setAtur1DayES(0);
			if (profilePanel1.jCheckBox11.isSelected())
				template.setAtur1DaySES(Integer
						.parseInt(profilePanel1.jTextField12.getValue().toString()));
			else
				template.setAtur1DaySES(0);
			if (profilePanel1.jCheckBox12.isSelected())
				template.setAtur1DayUAS(Integer
						.parseInt(profilePanel1.jTextField13.getValue().toString()));
			else
				template.setAtur1DayUAS(0);
			storageAPI.updateObject(template, profilePanel1.jTextField1.getText());
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		profileDlg1.setVisible(false);
	}	
	
	
    /**
     * Warning dialog with the xDSL profile title. The line validations use it, and so does the
     * download thread when nothing is ticked.
     */
    public void showMessage(String msg)
    {
    	JOptionPane.showConfirmDialog(UIUtil
				.getFrame(this), msg,
				"XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null);
    }


    /**
     * Saves an edited line template. It repeats add0's empty-name and value-ordering checks but
     * not the NameCheck, length or duplicate checks, since the name is the key of an existing
     * record. The template is built the same way as in add0 and then replaces the stored record.
     */
    public void modify0()
    {
    	if(profilePanel0.profileNameTF.getText().equals(""))
		{
			// -1 and 2 are the values of JOptionPane.DEFAULT_OPTION and
			// JOptionPane.WARNING_MESSAGE.
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),"Data is blank!", "XDSL Profile", -1, 2, null);
			return;
		}

    	//Check maximum value > minimum value
		if(!profilePanel0.jRadioButton3.isSelected())
		{
			if(profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()
				|| profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}

		//3 SNR Margin Profile
    	if(profilePanel0.jRadioButton5.isSelected())//Adaptive at Showtime
    	{
    		if( (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode())	||
    			(profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode())    )
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			}

    		if( (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode())	||
    			(profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())	)
    		{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
    		}

    		if( (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode()) ||
    			(profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode()) 	)
    		{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
    		}

    		if( (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()) ||
    			(profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) 	)
    		{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
    		}
		}else{
    		if( (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()) ||
    			(profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())	)
    		{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
    		}

    		if( (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()) ||
    			(profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) 	)
    		{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
    		}
		}


		try{
		    LineProfileTemplate obj = (LineProfileTemplate) storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");
		    if(obj == null)
		    {
		    	return;
		    }
		    // The stored record only confirms that the profile exists; this new template, filled
		    // from the dialog, replaces it.
		    LineProfileTemplate template = new LineProfileTemplate();
		    int confProfileLineType=0;
		    int atucConfRateMode=0;
		    if(profilePanel0.jRadioButton1.isSelected())
		    {
		    	confProfileLineType=3;
		    }else if(profilePanel0.jRadioButton2.isSelected())
		    {
		    	confProfileLineType=2;
		    }
		    if(profilePanel0.jRadioButton3.isSelected())
		    {
		    	atucConfRateMode=1;
		    }else if(profilePanel0.jRadioButton4.isSelected())
		    {
		    	atucConfRateMode=2;
		    }else if(profilePanel0.jRadioButton5.isSelected())
		    {
		    	atucConfRateMode=3;
		    }
		    //init template
		    template.setConfProfileLineType(confProfileLineType);
		    template.setProfileName(profilePanel0.profileNameTF.getText());
		    template.setAtucConfRateMode(atucConfRateMode);
		    template.setAtucConfRateChanRatio(0);
		    template.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
		    template.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
		    template.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
		    template.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
		    template.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
		    template.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
		    template.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());

		    // The delays set here are set again below according to the line type: Interleave keeps
		    // them and Fast zeroes them.
		    template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());

		    template.setAturConfRateMode(atucConfRateMode);
		    template.setAturConfRateChanRatio(0);
		    template.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
		    template.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
		    template.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
		    template.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
		    template.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
		    template.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
		    template.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
		    template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());

		    template.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());//Mxpsds
		    template.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());//Mxpsus

		    template.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
		    template.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
		    template.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
		    template.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);

		    if(profilePanel0.jRadioButton1.isSelected())
		    {
		    	template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
		    	template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
		    }else if(profilePanel0.jRadioButton2.isSelected())
		    {
		    	template.setAtucChanConfMaxInterleaveDelay(0);
		    	template.setAturChanConfMaxInterleaveDelay(0);
		    }
		    if(profilePanel0.jRadioButton3.isSelected())
		    {
		    	template.setAtucConfDownshiftSnrMgn(0);
			    template.setAtucConfUpshiftSnrMgn(0);
			    template.setAtucConfMinDownshiftTime(0);
			    template.setAtucConfMinUpshiftTime(0);
			    template.setAturConfDownshiftSnrMgn(0);
			    template.setAturConfUpshiftSnrMgn(0);
			    template.setAturConfMinDownshiftTime(0);
			    template.setAturConfMinUpshiftTime(0);

			    template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
	    		template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
	    		template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
	    		template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
		    }else if(profilePanel0.jRadioButton4.isSelected())
		    {
		    	template.setAtucConfDownshiftSnrMgn(0);
			    template.setAtucConfUpshiftSnrMgn(0);
			    template.setAtucConfMinDownshiftTime(0);
			    template.setAtucConfMinUpshiftTime(0);
			    template.setAturConfDownshiftSnrMgn(0);
			    template.setAturConfUpshiftSnrMgn(0);
			    template.setAturConfMinDownshiftTime(0);
			    template.setAturConfMinUpshiftTime(0);

	    		template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
	    		template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
	    		template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
	    		template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
		    }else if(profilePanel0.jRadioButton5.isSelected())
    		{
    			template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
	    		template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
	    		template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
	    		template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
    		}
		   storageAPI.updateObject(template,profilePanel0.profileNameTF.getText());
		}catch(Exception e)
		{
		    e.printStackTrace();
		}

		profileDlg0.setVisible(false);
	}


	/**
     * refresh table data.
     * @param e ActionEvent
     */
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
		// Starts a reload of the active table. The toolbar stays locked until the reload finishes.
		startQueryThread();
    }

    /**
     * Collects column 1 of every ticked row in the table the panel field selects: names for IP
     * traffic (jTable3) and multicast service (jTable4), and IDs for multicast channel (jTable5).
     * An empty table, or a panel value other than 2, 3 or 4, gives an empty vector. Each column 0
     * cell must be a Boolean, which the refresh methods and JTable's Boolean editor store.
     */
    public Vector getSelectedProfile(int currPanel)
    {
    	Vector profiles = new Vector();
		if(panel==2)
    	{
    		DefaultTableModel model = (DefaultTableModel)jTable3.getModel();
    		if(model.getRowCount()==0) return profiles;

    		for(int i=0; i<model.getRowCount(); i++)
    		{
    			Boolean flag = (Boolean)model.getValueAt(i,0);
    			if(flag.booleanValue())
    			{
    				profiles.add( model.getValueAt(i,1).toString());
    			}
    		}
    	}else if(panel==4)
    	{
    		DefaultTableModel model = (DefaultTableModel)jTable5.getModel();
    		if(model.getRowCount()==0) return profiles;

    		for(int i=0; i<model.getRowCount(); i++)
    		{
    			Boolean flag = (Boolean)model.getValueAt(i,0);
    			if(flag.booleanValue())
    			{
    				profiles.add( model.getValueAt(i,1).toString());
    			}
    		}
    	}else if(panel==3)
    	{
    		DefaultTableModel model = (DefaultTableModel)jTable4.getModel();
    		if(model.getRowCount()==0) return profiles;

    		for(int i=0; i<model.getRowCount(); i++)
    		{
    			Boolean flag = (Boolean)model.getValueAt(i,0);
    			if(flag.booleanValue())
    			{
    				profiles.add( model.getValueAt(i,1).toString());
    			}
    		}
    	}
    	return profiles;
    }

    /**
     * start a new thread to download profiles to NE device.
     * @param e ActionEvent
     */
    public void templateBtn_actionPerformed(ActionEvent e)
    {
    	// Download button. After a yes to the confirmation for the active kind, a worker thread
    	// checks the device and sends the ticked templates. Because confirm starts as NO_OPTION,
    	// any other panel value ends the handler here.
    	int confirm = JOptionPane.NO_OPTION;
    	if(panel==3)
    	{
    		confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
    		"Please make sure there is no Multicast Service porfiles in the profile list!\nAre you sure to download selected templates to NE?",
    		"Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
    	}else if(panel==4)
    	{
    		confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
    		"Please make sure there is no Multicast Channel porfiles in the profile list!\nAre you sure to download selected templates to NE?",
    		"Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
    	}else if(panel==2)
    	{
    		confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
    		"Please make sure there is no IP Traffic porfiles in the profile list!\nAre you sure to download selected templates to NE?",
    		"Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
    	}

    	if(confirm != JOptionPane.YES_OPTION)
    	{
    		return;
    	}

    	// The work runs on its own thread, so the per-set waits in waitForResponce do not hold up
    	// the button handler.
    	Thread t = new Thread(new Runnable()
    	{
    		public void run()
    		{
		    	setBusyCursor();
		    	setBtnState(false);
		    	// Nothing ticked shows a message, unlocks the toolbar and resets the progress bar.
		    	final Vector profiles = getSelectedProfile(panel);
		    	if(profiles==null || profiles.size()==0)
		    	{
		    		showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");
		    		setBtnState(true);
					setNormalCursor();
					jProgressBar1.setValue(0);
		    		return;
		    	}
				// Progress now counts templates, replacing the starting maximum of 1200 set in
				// customInit.
				jProgressBar1.setMaximum(profiles.size());
				if(panel==3)
				{
					// 1 means the device already has service profiles, -1 that the query failed
					// (the query method has already reported why), and 0 that the table is empty
					// so the download may proceed. Every outcome unlocks the toolbar and fills the
					// progress bar.
					int result = hasMulticastServiceProfile();//snmp query
					if(result==-1)
					{
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
						return;
					}else if(result==1)
					{
						showDialog("Please delete all Multicast Service profiles in profile list at first!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
						return;
					}else if(result==0)
					{
						// addNewProfile3 returns false at the first failed or timed-out set.
						// Templates sent before that point stay on the device.
						if(!addNewProfile3(profiles))
						{
							showDialog("Download to NE failed!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue( jProgressBar1.getMaximum() );
							return;
						}
						showDialog("Download to NE finished!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
					}
				}else if(panel==4)
				{
					// Same three-way check and download for channel templates.
					int result = hasMulticastChannelProfile();//snmp query
					if(result==-1)
					{
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
						return;
					}else if(result==1)
					{
						showDialog("Please delete all Multicast Channel profiles in profile list at first!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
						return;
					}else if(result==0)
					{
						if(!addNewProfile4(profiles))
						{
							showDialog("Download to NE failed!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue( jProgressBar1.getMaximum() );
							return;
						}
						showDialog("Download to NE finished!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
					}
				}else if(panel==2)
				{
					// Same three-way check and download for IP traffic templates.
					int result = hasIpTrafficProfile();//snmp query
					if(result==-1)
					{
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
						return;
					}else if(result==1)
					{
						showDialog("Please delete all IP Traffic porfiles in profile list at first!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
						return;
					}else if(result==0)
					{
						if(!addNewProfile2(profiles))
						{
							showDialog("Download to NE failed!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue( jProgressBar1.getMaximum() );
							return;
						}
						showDialog("Download to NE finished!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
					}
				}
			}
		});
		t.start();
    }

    /**
     * Plain information message, used for the download outcomes.
     */
    public void showDialog(String msg)
    {
    	JOptionPane.showMessageDialog(UIUtil.getFrame(this),msg);
    }

	/**
	 *   query if element has multicast service profiles
	 *   return 1 if has at least one multicast service profile.
	 *   return -1 if operation failed.
	 *   return 0 if no multicast service profile.
	 */
	public int hasMulticastServiceProfile()
	{
		String mcServiceName = ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3";
		// A get-next from the column OID returns the first instance after it. If that instance
		// still starts with the column plus a dot, at least one row exists and the result is 1; if
		// the walk has left the column, the table is empty and the result is 0. No answer or
		// SnmpNull shows a timeout or the error text and gives -1.
		Object result = miniDslamUtil.queryValues(mcServiceName, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
    	if(result==null || result instanceof SnmpNull)
    	{
    		if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) //Timeout's error code
    		{
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
    		} else if (miniDslamUtil.getLastErrorString() != null) {
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
    		}
    		return -1;
    	}
		String mcServiceProfileName = ((SnmpVarBind) result).getObjectID().toString();
		if(mcServiceProfileName.startsWith(mcServiceName + "."))
		{
			return 1;
		}
		return 0;
	}

	/**
	 * query if element has multicast Channel profiles
	 * return 1 if has multicast Channel profile
	 * return -1 if operation failed
 	 * return 0 if no multicast Channel profile
 	 */
	public int hasMulticastChannelProfile()
	{
		String mcChanName = ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6";
		// Same get-next test as hasMulticastServiceProfile, on the column that addNewProfile4
		// writes last for each channel.
		Object result = miniDslamUtil.queryValues(mcChanName, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
    	if(result==null || result instanceof SnmpNull)
    	{
    		if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) //Timeout's error code
    		{
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
    		} else if (miniDslamUtil.getLastErrorString() != null) {
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
    		}
    		return -1;
    	}
		String mcChanProfileName = ((SnmpVarBind) result).getObjectID().toString();
		if(mcChanProfileName.startsWith(mcChanName + "."))
		{
			return 1;
		}
		return 0;
	}

    /**
     * Returns 1, 0 or -1 like the multicast checks, probing the IP traffic column that
     * addNewProfile2 sets first for each profile.
     */
    public int hasIpTrafficProfile() {
        String profileOID = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5";

        Object result = miniDslamUtil.queryValues(profileOID, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);

        if (result == null || result instanceof SnmpNull) {
            if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
            else if (miniDslamUtil.getLastErrorString() != null)
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
            return -1;
        }
        if (((SnmpVarBind) result).getObjectID().toString().startsWith(profileOID + ".")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Sends every stored line template, not only ticked ones, as one 32-value set request each,
     * without waiting for the result. Each OID is a column OID followed by the name encoded by
     * SNMPUtil.strToOid, and values[k] goes to oids[k], so the two arrays must be edited together.
     * i numbers the request labels from 1.
     */
    public void addNewProfile0() {
        String[] oids;
        try {
            // add line profile
            Vector lineProfile = storageAPI.getObjects("LineProfileTemplate", null);
            if (lineProfile == null || lineProfile.size() == 0) {
                return;
            }
            SnmpVar[] values = null;
            Iterator iter = lineProfile.iterator();
            int i = 0;
            while (iter.hasNext()) {
                i++;
                LineProfileTemplate lineProfileTemplate = (LineProfileTemplate) iter.next();
                oids = new String[32];

                values = new SnmpVar[32];
                values[0] = new SnmpInt(lineProfileTemplate.getConfProfileLineType());
                values[1] = new SnmpInt(lineProfileTemplate.getAtucConfMaxNominalPSD());
                values[2] = new SnmpInt(lineProfileTemplate.getAturConfMaxNominalPSD());
                values[3] = new SnmpInt(lineProfileTemplate.getAtucConfRateMode());
                values[4] = new SnmpInt(lineProfileTemplate.getAtucConfRateChanRatio());
                values[5] = new SnmpInt(lineProfileTemplate.getAtucConfTargetSnrMgn());
                values[6] = new SnmpInt(lineProfileTemplate.getAtucConfMaxSnrMgn());
                values[7] = new SnmpInt(lineProfileTemplate.getAtucConfMinSnrMgn());
                values[8] = new SnmpInt(lineProfileTemplate.getAtucConfDownshiftSnrMgn());
                values[9] = new SnmpInt(lineProfileTemplate.getAtucConfUpshiftSnrMgn());
                values[10] = new SnmpInt(lineProfileTemplate.getAtucConfMinUpshiftTime());
                values[11] = new SnmpInt(lineProfileTemplate.getAtucConfMinDownshiftTime());
                // Rates are sent as SnmpGauge and every other value as SnmpInt.
                values[12] = new SnmpGauge(lineProfileTemplate.getAtucChanConfFastMinTxRate());
                values[13] = new SnmpGauge(lineProfileTemplate.getAtucChanConfInterleaveMinTxRate());
                values[14] = new SnmpGauge(lineProfileTemplate.getAtucChanConfFastMaxTxRate());
                values[15] = new SnmpGauge(lineProfileTemplate.getAtucChanConfInterleaveMaxTxRate());
                values[16] = new SnmpInt(lineProfileTemplate.getAtucChanConfMaxInterleaveDelay());
                values[17] = new SnmpInt(lineProfileTemplate.getAturConfRateMode());
                values[18] = new SnmpInt(lineProfileTemplate.getAturConfRateChanRatio());
                values[19] = new SnmpInt(lineProfileTemplate.getAturConfTargetSnrMgn());
                values[20] = new SnmpInt(lineProfileTemplate.getAturConfMaxSnrMgn());
                values[21] = new SnmpInt(lineProfileTemplate.getAturConfMinSnrMgn());
                values[22] = new SnmpInt(lineProfileTemplate.getAturConfDownshiftSnrMgn());
                values[23] = new SnmpInt(lineProfileTemplate.getAturConfUpshiftSnrMgn());
                values[24] = new SnmpInt(lineProfileTemplate.getAturConfMinUpshiftTime());
                values[25] = new SnmpInt(lineProfileTemplate.getAturConfMinDownshiftTime());
                values[26] = new SnmpGauge(lineProfileTemplate.getAturChanConfFastMinTxRate());
                values[27] = new SnmpGauge(lineProfileTemplate.getAturChanConfInterleaveMinTxRate());
                values[28] = new SnmpGauge(lineProfileTemplate.getAturChanConfFastMaxTxRate());
                values[29] = new SnmpGauge(lineProfileTemplate.getAturChanConfInterleaveMaxTxRate());
                values[30] = new SnmpInt(lineProfileTemplate.getAturChanConfMaxInterleaveDelay());

                // The last pair sends 1 to the column in oids[31].
                values[31] = new SnmpInt(1);

                oids[0] = ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[1] = ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[2] = ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());

                oids[3] = ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[4] = ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[5] = ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[6] = ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[7] = ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[8] = ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[9] = ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[10] = ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[11] = ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[12] = ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[13] = ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[14] = ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[15] = ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[16] = ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[17] = ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[18] = ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[19] = ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[20] = ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[21] = ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[22] = ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[23] = ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[24] = ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[25] = ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[26] = ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[27] = ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[28] = ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[29] = ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[30] = ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());
                oids[31] = ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(lineProfileTemplate.getProfileName());

                miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "New Line Profile Add" + i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends every stored PM template as a 13-value set without waiting. Value k goes to OID k, and
     * the order of the thresholds differs from the template's field order, so check both arrays
     * together when editing.
     */
    public void addNewProfile1() {
        String[] oids;
        try {
            // add pm profile
            Vector pmProfile = storageAPI.getObjects("PMProfileTemplate", null);
            if (pmProfile == null || pmProfile.size() == 0) {
                return;
            }

            SnmpVar[] values = null;
            Iterator iter = pmProfile.iterator();
            int i = 0;
            while (iter.hasNext()) {
                i++;
                PMProfileTemplate pmProfileTemplate = (PMProfileTemplate) iter.next();

                oids = new String[13];

                values = new SnmpVar[13];
                values[0] = new SnmpInt(pmProfileTemplate.getAtuc1DaySES());
                values[1] = new SnmpInt(pmProfileTemplate.getAtuc1DayES());
                values[2] = new SnmpInt(pmProfileTemplate.getAtuc1DayUAS());
                values[3] = new SnmpInt(pmProfileTemplate.getAtur1DayES());
                values[4] = new SnmpInt(pmProfileTemplate.getAtur1DaySES());
                values[5] = new SnmpInt(pmProfileTemplate.getAtur1DayUAS());
                values[6] = new SnmpInt(pmProfileTemplate.getAtuc15MinSES());
                values[7] = new SnmpInt(pmProfileTemplate.getAtuc15MinUAS());
                values[8] = new SnmpInt(pmProfileTemplate.getAtur15MinSES());
                values[9] = new SnmpInt(pmProfileTemplate.getAtur15MinUAS());
                values[10] = new SnmpInt(pmProfileTemplate.getAtuc15MinES());
                values[11] = new SnmpInt(pmProfileTemplate.getAtur15MinES());
                values[12] = new SnmpInt(1);

                oids[0] = ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[1] = ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[2] = ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[3] = ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[4] = ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[5] = ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());

                oids[6] = ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[7] = ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[8] = ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[9] = ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());

                oids[10] = ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[11] = ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());
                oids[12] = ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(pmProfileTemplate.getProfileName());

                miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "New PM Profile Add" + i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored IP traffic templates whose names are in v, one five-value set per template,
     * waiting for each result. The first failed or timed-out set returns false and skips the rest.
     * i counts every stored template, including skipped ones, so the progress value is the
     * template's position in storage order. If no name matches, nothing is sent and the result is
     * true.
     */
    public boolean addNewProfile2(Vector v) {
        String[] oids;
        try {
            // add ip traffic profile
            Vector ipTrafficProfile = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (ipTrafficProfile == null) {
                return false;
            }
            SnmpVar[] values = null;
            Iterator iter = ipTrafficProfile.iterator();
            int i = 0;
            while (iter.hasNext()) {
                i++;
                IPTrafficProfileTemplate ipTrafficProfileTemplate = (IPTrafficProfileTemplate) iter.next();
                if (v.contains(ipTrafficProfileTemplate.getProfileName())) {
                    oids = new String[5];
                    values = new SnmpVar[5];
                    // Column 5, the one hasIpTrafficProfile probes, receives 4 in the same request
                    // that sets priority in column 4, maximum downstream rate in column 3,
                    // upstream limit in column 2 and broadcast filter in column 6.
                    values[0] = new SnmpInt(4);
                    values[1] = new SnmpInt(ipTrafficProfileTemplate.getProfileDsPriority());
                    values[2] = new SnmpInt(ipTrafficProfileTemplate.getProfileMaxDsRate());
                    values[3] = new SnmpInt(ipTrafficProfileTemplate.getProfileUsRateLimit());
                    values[4] = new SnmpInt(ipTrafficProfileTemplate.getProfileDsBcastFilter());
                    oids[0] = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5." + SNMPUtil.strToOid(ipTrafficProfileTemplate.getProfileName());
                    oids[1] = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4." + SNMPUtil.strToOid(ipTrafficProfileTemplate.getProfileName());
                    oids[2] = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3." + SNMPUtil.strToOid(ipTrafficProfileTemplate.getProfileName());
                    oids[3] = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2." + SNMPUtil.strToOid(ipTrafficProfileTemplate.getProfileName());
                    oids[4] = ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6." + SNMPUtil.strToOid(ipTrafficProfileTemplate.getProfileName());
                    // The flags are reset before each set, so the answer to this request, not an
                    // earlier one, is what ends the wait.
                    this.wait = true;
                    this.error = false;
                    miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "New IP Profile Add" + i);
                    if (!waitForResponce()) {
                        return false;
                    } else {
                        jProgressBar1.setValue(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

    /**
     * Same loop for service templates. It sends the stored bitmap as a ProfileListBitmap to column
     * 2 and 1 to column 3, the column hasMulticastServiceProfile probes, both indexed by the
     * encoded name.
     */
    public boolean addNewProfile3(Vector v) {
        String[] oids;
        try {
            // add mcast service profile
            Vector multicastServiceProfile = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (multicastServiceProfile == null) {
                return false;
            }

            SnmpVar[] values = null;
            Iterator iter = multicastServiceProfile.iterator();
            int i = 0;
            while (iter.hasNext()) {
                i++;
                MulticastServiceProfileTemplate multicastServiceProfileTemplate = (MulticastServiceProfileTemplate) iter.next();
                if (v.contains(multicastServiceProfileTemplate.getProfileName())) {
                    oids = new String[2];
                    values = new SnmpVar[2];
                    values[0] = new ProfileListBitmap(multicastServiceProfileTemplate.getProfileBitMap());
                    values[1] = new SnmpInt(1);
                    oids[0] = ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2." + SNMPUtil.strToOid(multicastServiceProfileTemplate.getProfileName());
                    oids[1] = ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(multicastServiceProfileTemplate.getProfileName());
                    this.wait = true;
                    this.error = false;
                    miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "New Multicast Service Profile Add" + i);
                    if (!waitForResponce()) {
                        return false;
                    } else {
                        jProgressBar1.setValue(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same loop for channel templates, matched by the ID as text because getSelectedProfile
     * returns IDs for jTable5. The OID index is the ID itself. Name, address, priority and rate go
     * to columns 2, 3, 5 and 4, with 1 in column 6, the column hasMulticastChannelProfile probes.
     */
    public boolean addNewProfile4(Vector v) {
        String[] oids;
        try {
            // add mcast profile
            Vector multicastProfile = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (multicastProfile == null) {
                return false;
            }
            SnmpVar[] values = null;
            Iterator iter = multicastProfile.iterator();
            int i = 0;
            while (iter.hasNext()) {
                i++;
                MulticastProfileTemplate multicastProfileTemplate = (MulticastProfileTemplate) iter.next();
                if (v.contains(multicastProfileTemplate.getProfileID() + "")) {
                    oids = new String[5];
                    values = new SnmpVar[5];
                    values[0] = new SnmpString(multicastProfileTemplate.getProfileName());
                    values[1] = new SnmpIpAddress(multicastProfileTemplate.getProfileIPAddress());
                    values[2] = new SnmpInt(multicastProfileTemplate.getProfilePriority());
                    values[3] = new SnmpInt(multicastProfileTemplate.getProfileRate());
                    values[4] = new SnmpInt(1);
                    oids[0] = ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2." + multicastProfileTemplate.getProfileID();
                    oids[1] = ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3." + multicastProfileTemplate.getProfileID();
                    oids[2] = ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5." + multicastProfileTemplate.getProfileID();
                    oids[3] = ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4." + multicastProfileTemplate.getProfileID();
                    oids[4] = ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6." + multicastProfileTemplate.getProfileID();
                    this.wait = true;
                    this.error = false;
                    miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "New Multicast Profile Add" + i);
                    if (!waitForResponce()) {
                        return false;
                    } else {
                        jProgressBar1.setValue(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Walks the line profile table through one column and sends 6 to that column for every row
     * found, one set per row, without waiting. If the query returns nothing and there is no error
     * text, it returns at once.
     */
    public void deleteOldProfile0() {
        String[] oids = { ".1.3.6.1.2.1.10.94.1.1.14.1.30" };
        Object o = null;
        SnmpVarBind[][] result = null;
        try {
            o = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (o == null || o instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            JOptionPane.ERROR_MESSAGE);
                else if (miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
            }
            result = (SnmpVarBind[][]) o;
            if (result != null && result.length > 0) {
                for (int i = 0; i < result.length; i++) {
                    // row status 6 destroys the profile row
                    SnmpVar[] values = new SnmpVar[] { new SnmpInt(6) };
                    // result[i][0] is the only queried column of row i, and its OID already
                    // carries the row index.
                    oids = new String[] { result[i][0].getObjectID().toString() };
                    miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Old Line Profile Delete" + (i + 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




  /**
   * Same removal for the PM profile table: every row found in the queried column gets 6, without
   * waiting.
   */
  public void deleteOldProfile1() {
    String oid[] = { ".1.3.6.1.2.1.10.94.1.1.15.1.20" };
    Object v = null;
    SnmpVarBind profile[][] = null;
    try {
      v = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if ( v == null || v instanceof SnmpNull) {
        if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else if ( miniDslamUtil.getLastErrorString() != null )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        if ( miniDslamUtil.getLastErrorString() == null) return;
      }
      profile = (SnmpVarBind [][])  v;

      if ( profile != null && profile.length > 0 )
        for ( int x = 0; x < profile.length ; x++){
        // RowStatus 6 = destroy
        SnmpVar value[]  = {
          new SnmpInt(6)
        };
        oid = new String[] {
          profile[x][0].getObjectID().toString() };
        miniDslamUtil.setValues( oid, value, SNMPUtil.SET_MULTIPLE_VALUE, "Old PM Profile Delete" + (x+1)  );
        }

    } catch ( Exception e ) {
      e.printStackTrace();
    }

  }

  /**
   * Removes IP traffic profiles from the device that nothing references and returns the names that
   * are still referenced. It first records every non-empty value of a usage column in prop. Then,
   * for each row of the profile table, it rebuilds the name from the OID index and either records
   * it as in use or destroys the row, waiting for each set; a failed set returns null.
   */
  public Vector deleteOldProfile2() {
    Vector del = new Vector();
    Properties prop = new Properties();
    String oid[];
    Object v = null;
    SnmpVarBind profile[][] = null;
    try {
      // -----------------------------------------------------
      // Collect profile names still in use
      v = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.11.1.1.8", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (v != null && !(v instanceof SnmpNull)) {

        profile = (SnmpVarBind[][]) v;

        for (int i = 0; i < profile.length; i++) {
          // Empty usage values are skipped, so an unassigned row marks no profile as in use.
          if (!profile[i][0].getVariable().toString().equals("")) {
            prop.setProperty(profile[i][0].getVariable().toString(), "true");
          }
        }
      } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT || miniDslamUtil.getLastErrorString() == null) {
      }
      // -----------------------------------------------------

      // -----------------------------------------------------
      // Delete profile table not in use
      oid = new String[] {
        ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5" };
      v = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if ( v == null || v instanceof SnmpNull) {
        if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else if ( miniDslamUtil.getLastErrorString() != null )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        if ( miniDslamUtil.getLastErrorString() == null) return del;
      }
      profile = (SnmpVarBind [][])  v;

      if ( profile != null && profile.length > 0 )
        for ( int x = 0; x < profile.length ; x++){
        // the profile name is encoded in the OID index
        int[] oid1 = profile[x][0].getObjectID().toIntArray();
        String key = "";
        // The column OID has 14 sub-identifiers, so the row index starts at position 14, and each
        // index sub-identifier becomes one character: 65 followed by 66 gives AB. The key has to
        // equal a value read from the usage column for the row to be kept.
        for ( int y = 14; y < oid1.length; y++)
          key += String.valueOf((char)((byte)oid1[y]));
        if (prop.getProperty(key) != null) {
          del.add(key);
        } else {
        SnmpVar value[]  = {
          new SnmpInt(6)
        };
        oid = new String[] {
          profile[x][0].getObjectID().toString() };
        wait = true; error = false;
        miniDslamUtil.setValues( oid, value, SNMPUtil.SET_MULTIPLE_VALUE, "Old IP Profile Delete" + (x+1) );
        if (!waitForResponce()) return null;
        }
      }
      // -----------------------------------------------------

    } catch ( Exception e ) {
      e.printStackTrace();
    }
    return del;
  }

  /**
   * Same procedure as deleteOldProfile2 for multicast service profiles. Its column OID also has 14
   * sub-identifiers, so names are rebuilt from position 14.
   */
  public Vector deleteOldProfile3() {
    Vector del = new Vector();
    Properties prop = new Properties();
    String oid[];
    Object v = null;
    SnmpVarBind profile[][] = null;
    try {
      // ---------------------------------------------------
      // Collect profile names still in use
      v = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.5.2.1.5", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (v != null && !(v instanceof SnmpNull)) {

        profile = (SnmpVarBind[][]) v;

        for (int i = 0; i < profile.length; i++) {
          if (!profile[i][0].getVariable().toString().equals("")) {
            prop.setProperty(profile[i][0].getVariable().toString(), "true");
          }
        }
      } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT || miniDslamUtil.getLastErrorString() == null) {
      }
      // ---------------------------------------------------

      // ---------------------------------------------------
      // Delete profile table not in use
      oid = new String[] {
        ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3" };
      v = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if ( v == null || v instanceof SnmpNull) {
        if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else if ( miniDslamUtil.getLastErrorString() != null )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        if ( miniDslamUtil.getLastErrorString() == null) return del;
      }
      profile = (SnmpVarBind [][])  v;

      if ( profile != null && profile.length > 0 )
        for ( int x = 0; x < profile.length ; x++){
        int[] oid1 = profile[x][0].getObjectID().toIntArray();
        String key = "";
        for ( int y = 14; y < oid1.length; y++)
          key += String.valueOf((char)((byte)oid1[y]));
        if (prop.getProperty(key) != null) {
          del.add(key);
        } else {
        SnmpVar value[]  = {
          new SnmpInt(6)
        };
        oid = new String[] {
          profile[x][0].getObjectID().toString() };
        wait = true; error = false;
        miniDslamUtil.setValues( oid, value, SNMPUtil.SET_MULTIPLE_VALUE, "Old Multicast Service Profile Delete" + (x+1) );
        if (!waitForResponce()) return null;
        }
      }
      // ---------------------------------------------------

    } catch ( Exception e ) {
      e.printStackTrace();
    }
    return del;
  }

  /**
   * Removes channel profiles that no service profile references and returns the referenced channel
   * values. Every service bitmap is decoded into its channel list, and each entry is recorded. The
   * channel table is then read two columns per row: the second column's value is the lookup key,
   * and unreferenced rows are destroyed through the first column's OID, waiting for each set; a
   * failed set returns null.
   */
  public Vector deleteOldProfile4() {
    Vector del = new Vector();
    Properties prop = new Properties();
    String oid[];
    Object v = null;
    SnmpVarBind profile[][] = null;
    Vector sp = null;
    try {
      // -------------------------------------------------------
      // Collect channel names referenced by multicast service profiles
      v = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (v != null && !(v instanceof SnmpNull)) {
        profile = (SnmpVarBind [][])  v;

        for ( int x = 0; x < profile.length ; x++){
          sp = MulticastServiceProfileBitMap.BitMaptoChannel1(profile[x][0].getVariable().toString());
          if (!sp.isEmpty()) {
            // lastIndexOf of the last element is at least the last position, so the loop visits
            // every entry of the list.
            for ( int y = 0; y <= sp.lastIndexOf(sp.lastElement()); y++ ){
              prop.setProperty(sp.get(y).toString(), "true");
            }
          }
        }
      } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT || miniDslamUtil.getLastErrorString() == null) {
      }
      // -------------------------------------------------------

      // -------------------------------------------------------
      // Delete multicast channel profiles not in use
      oid = new String [] { ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6", ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1" };
      v = miniDslamUtil.queryValues( oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS );
      if ( v == null || v instanceof SnmpNull) {
        if ( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else if ( miniDslamUtil.getLastErrorString() != null )
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        if ( miniDslamUtil.getLastErrorString() == null) return del;
      }
      profile = (SnmpVarBind [][])  v;

      if ( profile != null && profile.length > 0 )
        for ( int x = 0; x < profile.length ; x++){
        // Column order follows the query array: index 0 is the column written to destroy the row,
        // and index 1 is the value compared with the referenced channels.
        String key = profile[x][1].getVariable().toString();
        if (prop.getProperty(key) != null) {
          del.add(key);
        }
        else {
        SnmpVar value[]  = {
          new SnmpInt(6)
        };
        oid = new String[] {
          profile[x][0].getObjectID().toString() };
        wait = true; error = false;
        miniDslamUtil.setValues( oid, value, SNMPUtil.SET_MULTIPLE_VALUE, "Old Multicast Profile Delete" + (x+1) );
        if (!waitForResponce()) return null;
        }
      }
      // -------------------------------------------------------

    } catch ( Exception e ) {
      e.printStackTrace();
    }
    return del;
  }

  /**
   * Export button: fills the shared export dialog with a title, the default headers from props,
   * and the active tab's rows after a header row. A first cell whose text ends with Enable.png or
   * Disable.png is replaced by enable or disable; the Boolean tick cells pass through unchanged.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog name = ExportDialog.getInstance(UIUtil.getWindow(this));
    Vector header = new Vector();
    Vector body = new Vector();
    if (jTabbedPane1.getSelectedIndex() == 0) {
      name.addExportHeader("Title", "IP Traffic Profile Template");
      name.addDefaultExportHeader(props);

      DefaultTableModel tmodel = (DefaultTableModel) jTable3.getModel();

      Vector v = tmodel.getDataVector();
      for (int i = 0; i < tmodel.getColumnCount(); i++) {
        header.add(tmodel.getColumnName(i));
      }
      body.add(0, header);
      int index = 0;
      for (int k = 0; k < v.size(); k++) {
        index = k + 1;
        body.add(index, v.get(k));
        if (((Vector) v.get(k)).get(0).toString().endsWith("Enable.png")) {
          ((Vector) body.get(index)).remove(0);
          ((Vector) body.get(index)).add(0, "enable");
        } else if (((Vector) v.get(k)).get(0).toString().endsWith("Disable.png")) {
          ((Vector) body.get(index)).remove(0);
          ((Vector) body.get(index)).add(0, "disable");
        }
      }
      name.setExportData(body);
    } else if (jTabbedPane1.getSelectedIndex() == 2) {
      name.addExportHeader("Title", "Multicast Service Profile Template");
      name.addDefaultExportHeader(props);

      DefaultTableModel tmodel = (DefaultTableModel) jTable4.getModel();

      Vector v = tmodel.getDataVector();
      for (int i = 0; i < tmodel.getColumnCount(); i++) {
        header.add(tmodel.getColumnName(i));
      }
      body.add(0, header);
      int index = 0;
      for (int k = 0; k < v.size(); k++) {
        index = k + 1;
        body.add(index, v.get(k));
        if (((Vector) v.get(k)).get(0).toString().endsWith("Enable.png")) {
          ((Vector) body.get(index)).remove(0);
          ((Vector) body.get(index)).add(0, "enable");
        } else if (((Vector) v.get(k)).get(0).toString().endsWith("Disable.png")) {
          ((Vector) body.get(index)).remove(0);
          ((Vector) body.get(index)).add(0, "disable");
        }
      }
      name.setExportData(body);
    } else if (jTabbedPane1.getSelectedIndex() == 1) {
      name.addExportHeader("Title", "Multicast Channel Profile Template");
      name.addDefaultExportHeader(props);

      DefaultTableModel tmodel = (DefaultTableModel) jTable5.getModel();

      Vector v = tmodel.getDataVector();
      for (int i = 0; i < tmodel.getColumnCount(); i++) {
        header.add(tmodel.getColumnName(i));
      }
      body.add(0, header);
      int index = 0;
      for (int k = 0; k < v.size(); k++) {
        index = k + 1;
        body.add(index, v.get(k));
        if (((Vector) v.get(k)).get(0).toString().endsWith("Enable.png")) {
          ((Vector) body.get(index)).remove(0);
          ((Vector) body.get(index)).add(0, "enable");
        } else if (((Vector) v.get(k)).get(0).toString().endsWith("Disable.png")) {
          ((Vector) body.get(index)).remove(0);
          ((Vector) body.get(index)).add(0, "disable");
        }
      }
      name.setExportData(body);
    }
    name.setVisible(true);
  }


  /**
   * Tab change: disables the selection buttons, maps the tab to panel (tab 0 to 2, tab 1 to 4, tab
   * 2 to 3) and reloads. On tab 0, a panel value of 0 is left as it is.
   */
  public void jTabbedPane1_stateChanged(ChangeEvent e) {

    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    if (jTabbedPane1.getSelectedIndex() == 0) {
      if (panel != 0)
        panel = 2;
    } else if (jTabbedPane1.getSelectedIndex() == 2) {
      if (panel != 3)
        panel = 3;
    } else if (jTabbedPane1.getSelectedIndex() == 1) {
      if (panel != 4)
        panel = 4;
    }
    startQueryThread();
  }
  /**
   * A click that leaves a row selected enables Detail, Delete and Modify. A double click opens the
   * line dialog read-only and fills it on a worker thread while the modal dialog blocks.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (jTable1.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    if ( e.getClickCount() >= 2 ) {
      actionType = 2;
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("xDSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg0();
        }
      }).start();
      profileDlg0.setVisible(true);
    }
  }
  /**
   * Same selection and double-click handling for the PM threshold table.
   */
  public void jTable2_mouseClicked(MouseEvent e) {
    if (jTable2.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    if ( e.getClickCount() >= 2 ) {
      actionType = 2;
      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");
      profilePanel1.jTextField1.setEditable(false);
      profileDlg1.setTitle("xDSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg1);
      new Thread(new Runnable() {
        public void run() {
          refreshdlg1();
        }
      }).start();
      profileDlg1.setVisible(true);
    }
  }
  /**
   * Same selection and double-click handling for the IP traffic table, opening the IP traffic
   * dialog read-only.
   */
  public void jTable3_mouseClicked(MouseEvent e) {
    if (jTable3.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    if ( e.getClickCount() >= 2 ) {
      actionType = 2;
      profilePanel2.okBtn.setVisible(false);
      profilePanel2.cancelBtn.setText("Close");
      profilePanel2.jTextField1.setEditable(false);
      profileDlg2.setTitle("xDSL IP Traffic Profile");
      UIUtil.centerWindow(profileDlg2);
      new Thread(new Runnable() {
        public void run() {
          refreshdlg2();
        }
      }).start();
      profileDlg2.setVisible(true);
    }
  }
  /**
   * Every click also makes the service dialog's channel table read-only. A double click reloads
   * jTable5, so refreshdlg3 sees the current channels, and opens the service dialog read-only.
   */
  public void jTable4_mouseClicked(MouseEvent e) {
    if (jTable4.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    initTableHeader(false);
    if ( e.getClickCount() >= 2 ) {
      actionType = 2;
      ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
      refreshtable4();
      profilePanel3.okBtn.setVisible(false);
      profilePanel3.cancelBtn.setText("Close");
      profilePanel3.jTextField1.setEditable(false);
      profileDlg3.setTitle("xDSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);
      new Thread(new Runnable() {
        public void run() {
          refreshdlg3();
        }
      }).start();
      profileDlg3.setVisible(true);
    }
  }

  /**
   * Same selection and double-click handling for the channel table, opening the channel edit
   * dialog read-only with the ID spinner locked.
   */
  public void jTable5_mouseClicked(MouseEvent e) {
    if (jTable5.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    if ( e.getClickCount() >= 2 ) {
      actionType = 2;
      profilePanel4.okBtn.setVisible(false);
      profilePanel4.cancelBtn.setText("Close");
      profilePanel4.jSpinner1.setEnabled(false);
      profileDlg4.setTitle("xDSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);
      new Thread(new Runnable(){
        public void run() {
          refreshdlg4();
        }
      }).start();
      profileDlg4.setVisible(true);
    }
  }


  /**
   * Enter released on a focused toolbar button acts like a click, but only while the button is
   * enabled, so a locked toolbar ignores the key as well. The other six key handlers follow the
   * same rule.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (refreshBtn.isEnabled()) {
        refreshBtn.doClick();
      }
    }
  }

  void addBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (addBtn.isEnabled()) {
        addBtn.doClick();
      }
    }
  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (modifyBtn.isEnabled()) {
        modifyBtn.doClick();
      }
    }
  }

  void deleteBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (deleteBtn.isEnabled()) {
        deleteBtn.doClick();
      }
    }
  }

  void detailsBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (detailsBtn.isEnabled()) {
        detailsBtn.doClick();
      }
    }
  }

  void templateBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (templateBtn.isEnabled()) {
        templateBtn.doClick();
      }
    }
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (exportBtn.isEnabled()) {
        exportBtn.doClick();
      }
    }
  }
}
