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

public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener {
  Properties props =null;
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

  private ParameterObject po= new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  public static final int ADD=1;
  public static final int MODIFY=2;
  private static int selectRow=-1;
  private boolean wait=false;
  private boolean error=false ;
  private int actionType=ADD;
  private int panel=2;
  boolean isThreadStop=false;

  /**
   * The dialog is modal, so showing it blocks the caller until it is hidden. pack() is followed by
   * a fixed 500 by 500 size, which overrides the packed size.
   */
  void initCfgDialog(JDialog dialog,JPanel panel){
       dialog.getContentPane().add(panel);
       dialog.setModal(true);
       dialog.pack();
       dialog.setSize(500,500);
  }



  /**
   * Columns are looked up by their header text, so this only works after initTable(table,
   * columnName) has set the identifiers in jbInit. A header missing from a table's column name
   * array makes getColumn throw.
   */
  void initTable(){
    // The untitled first column is fixed at 20 pixels because it only holds the selection check
    // box.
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
   * Every table gets a fresh model here, so any rows already in the table are dropped.
   */
  void initTable(MultiColorTable table,String[] columnName ){
     // first column holds the selection check box, the rest are read-only text
     table.setModel(new DefaultTableModel(){
          // Returning Boolean for column 0 makes the table draw that column as a check box. Every
          // other cell is shown as text.
          public Class getColumnClass(int col) {
                 return (col==0 ? Boolean.class : String.class);
           }
          public boolean isCellEditable(int row, int column) {
                 if (column != 0) {
                       return false;
                 }
                 // Only column 0 can be edited, and the base model allows that for every row.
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
   * This switches all seven action buttons at once, including details, modify and delete. jbInit
   * starts those three off disabled.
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
   * panel selects which table is emptied: 0 to 4 map to jTable1 to jTable5. Any other value leaves
   * every table unchanged. It starts at 2, which is the IP Traffic table.
   */
  public void clearScreen(){
    if (panel==0) ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    else if (panel==1) ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
    else if (panel==2) ((DefaultTableModel) jTable3.getModel()).setRowCount(0);
    else if (panel==3) ((DefaultTableModel) jTable4.getModel()).setRowCount(0);
    else if (panel==4) ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
  }

  /**
   * If jbInit throws, the exception is only printed and the panel is left partly built.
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
   * po keeps these properties and is handed to the SNMP helper in customInit.
   */
  public void setProperties(Properties props) {

   this.props = props;
   po.setParameters(props);
  }



  public void customInit(Applet applet1) {
     // The bar's range runs from 0 to 1200, so any progress written to it must be counted on that
     // scale.
     jProgressBar1.setMaximum(1200);
     // miniDslamUtil is created at the end of jbInit, so this method must run after a constructor;
     // setProperties should come first so that po already holds the properties handed over here.
     miniDslamUtil.setParameterObject(po);

     profileDlg0=new JDialog(UIUtil.getFrame(this));
     profileDlg1=new JDialog(UIUtil.getFrame(this));
     profileDlg2=new JDialog(UIUtil.getFrame(this));
     profileDlg3=new JDialog(UIUtil.getFrame(this));
     profileDlg4=new JDialog(UIUtil.getFrame(this));
     profileDlg5=new JDialog(UIUtil.getFrame(this));

     initCfgDialog(profileDlg0,profilePanel0);
     initCfgDialog(profileDlg1,profilePanel1);
     initCfgDialog(profileDlg2,profilePanel2);
     initCfgDialog(profileDlg3,profilePanel3);
     initCfgDialog(profileDlg4,profilePanel4);
     initCfgDialog(profileDlg5,profilePanel5);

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

  String[] columnName1={"","Profile Name","xDSL","Channel","RateMode","Uprate Max / Min","Dnrate Max / Min"};
  String[] columnName2={"","Profile Name","ATUC 15Min ES / SES / UAS","ATUC 1Day ES / SES / UAS",
          "ATIR 15Min ES / SES / UAS","ATUR 1Day ES / SES / UAS"};
  String[] columnName3={"","Profile Name","Priority Queue","Downstream Rate (Kbps)","Upstream Rate (Kbps)"};
  String[] columnName4={"","Profile Name","Multicast Channel Profile IDs"};
  String[] columnName5={"","ID","Profile Name","Multicast Channel IP Address","Queue","Downstream Rate (Kbps)"};

  JDialog profileDlg0=null;
  JDialog profileDlg1=null;
  JDialog profileDlg2=null;
  JDialog profileDlg3=null;
  JDialog profileDlg4=null;
  JDialog profileDlg5=null;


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
  JProgressBar jProgressBar1 = new JProgressBar();

  public VLANProfileTemplate_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }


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
    profilePanel0.okBtn.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){

                   // actionType picks add or modify. With any other value neither runs, but the
                   // tables are still queried again.
                   if(actionType==ADD) {
                        add0();
                   }
                   else if(actionType==MODIFY){
                        modify0();
                   }
                   // The query is started again after every OK so the table shows what was just
                   // stored, whether or not the add or modify succeeded.
                   startQueryThread();
                   setNormalCursor();

              }
     });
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
     // This button stays disabled until the focus listener below finds a selected row.
     profilePanel3.jButton1.setEnabled(false);
     profilePanel3.jTable1.addFocusListener(new FocusListener(){
         public void focusGained(FocusEvent e){

           // This local variable hides the static selectRow field, so the field is never updated
           // here.
           int selectRow=profilePanel3.jTable1.getSelectedRow();

            // The details button is enabled only when the table gains focus with a row selected.
            // Losing focus disables it again.
            if(selectRow>=0)profilePanel3.jButton1.setEnabled(true);


         }
         public void focusLost(FocusEvent e){
           profilePanel3.jButton1.setEnabled(false);

         }
       });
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
       profilePanel5.cancelBtn.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent e){
                   profileDlg5.setVisible(false);

              }
     });

      // profilePanel5 is reused as a read-only viewer, so its OK button is hidden and its inputs
      // are locked before it is shown.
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

                    // The lookup runs on its own thread because the modal dialog shown below
                    // blocks this handler until it is closed. The fields are filled while the
                    // dialog is already up.
                    new Thread(new Runnable(){
                    public void run(){
                       try{
                         // Column 1 of the selected row is the storage key, so a row must be
                         // selected. Without one, getValueAt fails and the exception is only
                         // printed.
                         String key=profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(),1).toString();

                         // The same cell is parsed as an integer for the spinner. A non-numeric
                         // value throws here, before the storage lookup, and the fields keep their
                         // old contents.
                         profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(profilePanel3.jTable1.getSelectedRow(),1).toString()));
                         Object objs=storageAPI.getObject(key,"MulticastProfileTemplate");
                         // If no template is stored under the key, the dialog shows whatever the
                         // fields held before.
                         if(objs==null)return;

                         MulticastProfileTemplate temp=(MulticastProfileTemplate)objs;
                         profilePanel5.jTextField1.setText(temp.getProfileName());
                         profilePanel5.ipAddressField1.setText(temp.getProfileIPAddress());
                         // The stored priority is used directly as a combo box index, so it must
                         // lie within the combo box's item range.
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
     profilePanel0.cancelBtn.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){profileDlg0.setVisible(false);} });
     profilePanel1.cancelBtn.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){profileDlg1.setVisible(false);} });
     profilePanel2.cancelBtn.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){profileDlg2.setVisible(false);} });
     // Besides closing, cancel disables the details button and selects every row of the channel
     // table.
     profilePanel3.cancelBtn.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){profilePanel3.jButton1.setEnabled(false);profilePanel3.jTable1.selectAll();profileDlg3.setVisible(false);} });
     profilePanel4.cancelBtn.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){profileDlg4.setVisible(false);} });

     // The column identifiers must be set before the mouse and width setup in initTable() reads
     // columns by name.
     initTable(jTable1,columnName1);
     initTable(jTable2,columnName2);
     initTable(jTable3,columnName3);
     initTable(jTable4,columnName4);
     initTable(jTable5,columnName5);
     // These three start disabled because at first no row is selected for them to act on.
     detailsBtn.setEnabled(false);
     deleteBtn.setEnabled(false);
     modifyBtn.setEnabled(false);

    jTabbedPane1.addChangeListener(new VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
    UIUtil.setAllComponentFont(this);
    // The SNMP helper is created last, after all widgets exist. customInit depends on it being
    // non-null.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    // This screen receives the SNMP configuration results through its ConfigResultListener
    // methods.
    miniDslamUtil.setConfigResultListener(this);
  }
}
