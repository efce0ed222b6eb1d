/*
 * Shows the user accounts held in a device's SNMP user table as a read-only Swing table and lets
 * the operator add, delete and commit them. A refresh walks two table columns on a background
 * thread, turns each row's index back into a user name, and enables Add or Delete depending on
 * whether one or two users exist. Add (through the nested AddUserUI dialog) and Delete issue SNMP
 * sets through the shared snmpUtil, which reports back to setResult, where a successful set
 * triggers another refresh. The parameter object must be handed to snmpUtil, which customInit
 * does, before the first query.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Acts as its own button listener, as the config result listener for snmpUtil, and as a property
 * listener whose Boolean events switch the panel between active and disabled.
 */
public class UserConf extends JPanel implements ParameterChangeListener,ConfigResultListener,ActionListener,CustomInterface,PropertyChangeListener
{
  private Applet applet=null;
  private boolean running=false;
  JPanel Top=new JPanel();
  JPanel JPanel2=new JPanel();
  JButton addBtn=new JButton();
  JButton deleteBtn=new JButton();
  JButton refreshBtn=new JButton();
  JButton commitBtn=new JButton();
  /**
   * A new dialog is created on every commit, so this field only holds the most recent one.
   */
  CommitDialog commitDialog=null;
  JPanel JPanel3=new JPanel();
  /**
   * Holds at most the rows read by the last refresh, and the add and delete rules below read the
   * Privilege column (index 2) back as text.
   */
  JTable JTable1 = new JTable();
  Insets inset;
  private Thread thread;
  /**
   * Created empty in jbInit and replaced by setParameterObject; customInit passes whichever one is
   * current to snmpUtil.
   */
  private ParameterObject po=null;
  private ImageIcon frameIcon=null;
  /**
   * Shared with AddUserUI, which sends its sets through this instance so that results reach
   * setResult here.
   */
  SNMPUtil snmpUtil=null;
  /**
   * Cells are never editable, so the table only changes through refresh.
   */
  DefaultTableModel model=null;
  private boolean debug=false;
  private boolean registered=false;

  /**
   * Entry point once the panel is shown, and it is also called again by propertyChange when the
   * panel is re-enabled; the applet argument is not used here.
   */
  public void customInit(Applet applet)
  {
    snmpUtil.setParameterObject(po);
    refresh();
  }
  
  /**
   * Reloads the table asynchronously: every button is disabled first so no add, delete or commit
   * can run against a half-filled table, and the worker thread re-enables Refresh when it ends.
   */
  private void refresh()
  {
    busyCursor();
    addBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    commitBtn.setEnabled(false);
    refreshBtn.setEnabled(false);
    // Clears the old rows before the query so a failed query leaves an empty table rather than
    // stale users.
    model.setRowCount(0);
    // Only one loader thread runs at a time; a still-running previous query is stopped before a
    // new one starts.
    if(thread!=null&&thread.isAlive())thread.stop();
    thread=new Thread(){
      public void run(){
        try{
          String[] oids={".1.3.6.1.4.1.3646.1300.8.1.7.1.1.2",".1.3.6.1.4.1.3646.1300.8.1.7.1.1.3"};
          // Walks both columns together, so each row array holds the name column's varbind at
          // index 0 and the privilege varbind at index 1.
          SnmpVarBind[][] rows=(SnmpVarBind[][])snmpUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
          String[][] results=null;
          // Button state follows the row count: with one user only Add and Commit are enabled,
          // with two only Delete and Commit, and with any other count all stay disabled.
          if(rows!=null&&rows.length>0){
            if(rows.length==1){
              addBtn.setEnabled(true);
              deleteBtn.setEnabled(false); 
              commitBtn.setEnabled(true);
            }else if(rows.length==2){
              addBtn.setEnabled(false);
              deleteBtn.setEnabled(true);
              commitBtn.setEnabled(true);
            }
            // Each result row has three cells matching the columns User Name, Password and
            // Privilege.
            results=new String[rows.length][3];
            for (int i = 0; i < results.length; i++){
              int[] oid=rows[i][0].getObjectID().toIntArray();
              StringBuffer str=new StringBuffer();
              // the user name is encoded as characters in the OID index after the table prefix
              if(oid.length>14){
                // The table prefix has 14 sub-identifiers, so everything from position 14 onward
                // is the index; each sub-identifier is cast to a char, e.g. a trailing .97.98
                // yields "ab".
                for(int j=14;j<oid.length;j++){
                  str.append((char)oid[j]);
                }
              }
              results[i][0]=str.toString();
              // The password is never read from the device; the cell always shows a fixed mask.
              results[i][1]="********";
              // A privilege value of 1 maps to "Super User" and every other value to "User", which
              // matches AddUserUI sending combo index plus one.
              if(((SnmpInt)rows[i][1].getVariable()).intValue()==1){
                results[i][2]="Super User";
              }else{
                results[i][2]="User";
              }
            }            
          }else if(snmpUtil.getLastErrorCode()!=0||snmpUtil.getLastExceptionCode()!=0){
            addBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            commitBtn.setEnabled(false);
            SNMPUtil.showStatus(UIUtil.getWindow(Top),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
          }
          if(results!=null){
            for (int i = 0; i < results.length; i++){
              model.addRow(results[i]);
            }
            JTable1.invalidate();
          } 
        }catch(Exception e){
          e.printStackTrace();
        }
        // Reached after both success and a caught exception, so the cursor and the Refresh button
        // are always restored.
        normalCursor();
        refreshBtn.setEnabled(true);
      }
    };
    thread.start();
  }

  public void stop(){
    if(!running)return;
    running=false;
  }
  public void start(){
    if(running)return;
    running=true;
  }

  /**
   * Looks the key up in order: the parameter object first, then the applet's parameters or, when
   * there is no applet, the shared Utility store, and finally a built-in default for a fixed set
   * of connection keys. Any other key that is unset everywhere returns null.
   */
  public String getParameter(String key){
    String value=null;
    if(po!=null&&po.getParameter(key)!=null)
    {
      value=(String)po.getParameter(key);
      return value; 
    }
    if(applet!=null)
    {
      value=applet.getParameter(key);
    }
    else
    {
      value=(String)Utility.getParameter(key);
    }
    // These defaults apply only when no earlier source supplied a value, which lets the panel run
    // standalone from main.
    if (value == null)
    {
      if (key.equals("MS_HOST")) value = "localhost";
      if (key.equals("URLPREFIX")) value = "./projects/MiniDslamChassis/xml";
      if (key.equals("CLIENT_CLASS_NAME")) value = "com.adventnet.management.transport.TcpClientTransportImpl";
      if (key.equals("CLIENT_SERVER")) value = "TCP";
      if (key.equals("MS_MODE")) value = "3";
      if (key.equals("HOST")) value = "10.8.1.170";
      if (key.equals("PORT")) value = "161";
      if (key.equals("MS_PORT")) value = "9001";
      if (key.equals("COMMUNITY")) value = "read";
      if (key.equals("WRITECOMMUNITY")) value = "read";
    }
    return value;
  }
  public void showStatus(String s)
  {
    System.out.println("Internal Error :"+s);
  }
  public void showStatus(String s, Exception ex)
  {
    System.out.println("Internal Error :"+s);
    ex.printStackTrace();
  }
  /**
   * Builds the UI without an applet; snmpUtil is then created with a null applet.
   */
  public UserConf () {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public UserConf (Applet applet) {
    this.applet=applet;
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Ignored when no parameter object exists, which cannot happen after jbInit has run.
   */
  public void setProperties(Properties properties)
  {
    if(po!=null)po.setParameters(properties);
  }
  private void initializeParameters(){
    if(po!=null){
      po.addParameterChangeListener(this);
    }
  }
  public void destroy(){
    if(po!=null)po.removeParameterChangeListener(this);
  }
  /**
   * Registers this panel as a listener on the new object; it does not push the object into
   * snmpUtil, which happens only in customInit.
   */
  public void setParameterObject(ParameterObject po)
  {
    this.po=po;
    initializeParameters();
  }
  public void parameterChanged(ParameterObject po){
    
  }

  /**
   * Besides switching SNMPUtil's static debug flag, debug mode makes the Add dialog open without a
   * parent frame.
   */
  public void setDebug(boolean debug){
    this.debug=debug;
    SNMPUtil.setDebug(debug);
  }
  /**
   * Standalone harness: it shows the panel in a frame, then lets SNMPUtil prepare it for testing
   * after the frame is visible.
   */
  public static void main(String[] args)
  {
    UserConf conf=new UserConf();
    conf.setDebug(true);
    JFrame frame = new JFrame();
    //Close the demo when the JFrame is closed.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(conf, BorderLayout.CENTER);
    //Display the window.
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(conf);
  }
  /**
   * Dispatches on the action command of addBtn, deleteBtn and refreshBtn; commitBtn is wired to
   * commitBtn_actionPerformed instead, so a Commit command arriving here follows the same path.
   */
  public void actionPerformed(ActionEvent e) {
    String command=e.getActionCommand();
    if(command.equals("Add"))
    {
      // The extra row-count check keeps the rule that at most two users exist even if the button
      // state is out of date.
      if(!addBtn.isEnabled()||JTable1.getRowCount()>1)return;
      // The dialog is modal, so setVisible blocks until the user closes or hides it.
      AddUserUI aUserUI=new AddUserUI(this,debug?null:UIUtil.getFrame(this));
      aUserUI.setSize(350,300);
      centralSreen((Component)aUserUI);
      aUserUI.setVisible(true);
    }
    else if(command.equals("Delete"))
    {
      if(!deleteBtn.isEnabled())return;
      // A selection is required first, and deletion is only allowed when exactly two users are
      // listed, so the last user can never be removed.
      if(JTable1.getSelectedRowCount()<=0)
      {
        SNMPUtil.showStatus(UIUtil.getWindow(this),"User & Password","Please select a user!","",2);
        return;
      }
      if(JTable1.getRowCount()!=2)return;
      int selectedRow=JTable1.getSelectedRow();
      String oldUser1=JTable1.getValueAt(0,2).toString();
      String oldUser2=JTable1.getValueAt(1,2).toString();
      String oldUser=JTable1.getValueAt(selectedRow,2).toString();
      // A super user may be deleted only when both rows are super users. Example: rows "Super
      // User" and "User" with the super user selected are refused, while selecting the "User" row
      // goes ahead.
      if(!oldUser1.equals("Super User")||!oldUser2.equals("Super User"))
      {
        if(oldUser.equals("Super User"))
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this),"User & Password","Error:Deleting user failed! One super user must exist!",1);
          return;
        }
      }
      StringBuffer oidStr=null;
      SnmpVar var=null;
      try {
      String user=JTable1.getModel().getValueAt(selectedRow,0).toString();
        if (JOptionPane.showConfirmDialog(this,"Delete User "+user+"?","User & Password",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,frameIcon)
            != JOptionPane.YES_OPTION) return;
        // Deletion is a single integer set on the column ending in .4 of the row indexed by the
        // user name, using the same index encoding as AddUserUI.
        oidStr=new StringBuffer(".1.3.6.1.4.1.3646.1300.8.1.7.1.1.4");
        oidStr.append(DataConverter.convertStringIndexToOid(user));
        // The type byte 2 is the ASN.1 INTEGER tag.
        var=SnmpVar.createVariable("6",(byte)2);
        // No refresh follows here; the table reloads only when setResult reports success.
        snmpUtil.setValues(oidStr.toString(),var," User&Password_Configuration");
      }catch(Exception ex)
      {
        ex.printStackTrace();
        normalCursor();
      }
    }
    else if(command.equals("Modify"))
    {

    }
    else if(command.equals("Commit"))
    {
      busyCursor();
      commit();
      normalCursor();
    }        
    else if(command.equals("Refresh"))
    {
      busyCursor();
      model.setRowCount(0);
      refresh();
      normalCursor();    
    }
   }

  /**
   * Runs the commit through a fresh CommitDialog that gets the current parameter object, and
   * returns whatever that dialog's commit reports.
   */
  public boolean commit()
  {
    busyCursor();
    commitDialog=new CommitDialog(this,applet);
    commitDialog.setParameterObject(po);
    boolean isRebootSuccess=commitDialog.commit();
    normalCursor();
    return isRebootSuccess;
  }

  public void busyCursor(){
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
  }
  public void normalCursor(){
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  /**
   * Centers comp over this panel in screen coordinates, so the panel must already be showing.
   * Example: a 600x400 panel at (100,50) and a 350x300 dialog give (100+125, 50+50) = (225,100).
   */
  private void centralSreen(Component comp){
    Point lc=this.getLocationOnScreen();
    Dimension cs=comp.getSize();
    Dimension ms=this.getSize();
    comp.setLocation(lc.x+(ms.width-cs.width)/2,lc.y+(ms.height-cs.height)/2);
  }
  /**
   * Called with the outcome of an SNMP set from Add or Delete; success reloads the table, a
   * timeout gets the generic unreachable message, and other failures show the device's result.
   */
  public void setResult(ConfigResultEvent cevent){
    normalCursor();
    Vector results=SNMPUtil.getConfigResult(cevent);
    if(SNMPUtil.isConfigSuccess(results)){
      refresh();
    }
    else{
      if(SNMPUtil.isTimeOut(results)){
        SNMPUtil.showStatus(UIUtil.getWindow(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
      }else{
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),results);
      }
    }
  }
  /**
   * The new value must be a Boolean: true re-runs customInit (and with it a refresh), false
   * disables Add, Delete and Commit while leaving Refresh usable.
   */
  public void propertyChange(PropertyChangeEvent evt){
    if(((Boolean)evt.getNewValue()).booleanValue()){
      customInit(null);
    }else{
      addBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      commitBtn.setEnabled(false);
    }
  }
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Builds the layout (a scrollable table above a row of Refresh, Add, Delete and Commit), creates
   * the parameter object and snmpUtil, and registers this panel as their listener; both
   * constructors depend on it.
   */
  private void jbInit() throws Exception {
    // Grows the preferred size by a fixed 615 by 450 over the empty panel's own preferred size.
    this.setPreferredSize(new Dimension(this.getPreferredSize().width+615,this.getPreferredSize().height+450));
    this.setSize(this.getPreferredSize());
    this.setLayout(borderLayout1);
    po=new ParameterObject();
    String[] columns={"User Name","Password","Privilege"};
    // Overriding isCellEditable keeps every cell read-only so the user can't type into the table.
    model=new DefaultTableModel(columns,0){
      public boolean isCellEditable(int row,int col){
        return false;
      }
    };
    JTable1.setModel(model);
    addBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
    addBtn.setPreferredSize(new Dimension(79,27));
    addBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
    addBtn.setText("Add");
    addBtn.addKeyListener(new UserConf_addBtn_keyAdapter(this));
    addBtn.setActionCommand("Add");
    addBtn.addActionListener(this);
    commitBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
    commitBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
    commitBtn.setText("Commit");
    // Commit clicks go through the adapter to commitBtn_actionPerformed rather than through
    // actionPerformed, unlike the other three buttons.
    commitBtn.addActionListener(new UserConf_commitBtn_actionAdapter(this));
    commitBtn.addKeyListener(new UserConf_commitBtn_keyAdapter(this));
    commitBtn.setActionCommand("Commit");
    deleteBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
    deleteBtn.setPreferredSize(new Dimension(79,27));
    deleteBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new UserConf_deleteBtn_keyAdapter(this));
    deleteBtn.setActionCommand("Delete");
    deleteBtn.addActionListener(this);
    refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
    refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new UserConf_refreshBtn_keyAdapter(this));
    refreshBtn.setActionCommand("Refresh");
    refreshBtn.addActionListener(this);
    JPanel3.setLayout(borderLayout2);
    JPanel2.setLayout(flowLayout1);
    Top.setLayout(borderLayout3);
    JPanel2.add(refreshBtn);
    JPanel2.add(addBtn);
    JPanel2.add(deleteBtn);
    JPanel2.add(commitBtn);
    this.add(Top, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(JTable1);
    Top.add(JPanel3,  BorderLayout.CENTER);
    Top.add(JPanel2,BorderLayout.SOUTH);
    JPanel3.add(jScrollPane1, BorderLayout.CENTER);
    // snmpUtil exists only after jbInit, so customInit must not run before construction completes.
    snmpUtil=new SNMPUtil(applet);
    snmpUtil.setConfigResultListener(this);
    initializeParameters();
    // Every column uses the same custom renderer.
    for(int i=0;i<JTable1.getColumnCount();i++){
      JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }
  }

  /**
   * Modal dialog that collects a name, password with confirmation and privilege, then creates the
   * user with one multi-value SNMP set through the owning panel's snmpUtil.
   */
  public static class AddUserUI extends JDialog implements ActionListener {
    JLabel nameLabel= new JLabel();
    JTextField nameField=new JTextField();
    JLabel passwdLabel=new JLabel();
    JPasswordField passwdField=new JPasswordField();
    JLabel passwdconfirmLabel=new JLabel();
    JPasswordField passwdComfirmField=new JPasswordField();
    JLabel privilegeLabel=new JLabel();
    JComboBox privilegeCmb=new JComboBox();
    JButton addBtn=new JButton();
    JButton closeBtn=new JButton();
    private final UserConf conf;
    /**
     * A null frame, as passed in debug mode, gives a dialog without an owner.
     */
    public AddUserUI(UserConf conf,Frame frame) throws HeadlessException {
      super(frame);
      this.conf=conf;
      try {
        jbInit();
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
    }
    private void jbInit() throws Exception {
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      this.setFont(new Font("SansSerif", Font.PLAIN, 12));
      // Modal, so the opener's setVisible call returns only after Add succeeds or the dialog is
      // closed.
      this.setModal(true);
      this.setTitle("Add User");
      // Absolute positioning: every component relies on the bounds set below and the 350x300 size
      // given by the opener.
      this.getContentPane().setLayout(null);
      nameLabel.setFont(new Font("SansSerif", Font.PLAIN, 12));
      nameLabel.setPreferredSize(new Dimension(64,18));
      nameLabel.setText("User Name :");
      nameLabel.setBounds(new Rectangle(54, 24, 110, 27));
      nameField.setFont(new Font("SansSerif", Font.PLAIN, 12));
      nameField.setText("");
      nameField.setBounds(new Rectangle(164, 26, 129, 22));
      passwdLabel.setFont(new Font("SansSerif", Font.PLAIN, 12));
      passwdLabel.setToolTipText("");
      passwdLabel.setText("Password :");
      passwdLabel.setBounds(new Rectangle(54, 73, 110, 27));
      passwdField.setFont(new Font("SansSerif", Font.PLAIN, 12));
      passwdField.setText("");
      passwdField.setBounds(new Rectangle(164, 75, 129, 22));
      passwdconfirmLabel.setFont(new Font("SansSerif", Font.PLAIN, 12));
      passwdconfirmLabel.setToolTipText("");
      passwdconfirmLabel.setText("Confirm Password :");
      passwdconfirmLabel.setBounds(new Rectangle(54, 122, 110, 27));
      passwdComfirmField.setFont(new Font("SansSerif", Font.PLAIN, 12));
      passwdComfirmField.setText("");
      passwdComfirmField.setBounds(new Rectangle(164, 124, 129, 22));
      privilegeLabel.setFont(new Font("SansSerif", Font.PLAIN, 12));
      privilegeLabel.setText("Privilege :");
      privilegeLabel.setBounds(new Rectangle(54, 171, 110, 27));
      privilegeCmb.setFont(new Font("SansSerif", Font.PLAIN, 12));
      privilegeCmb.setBounds(new Rectangle(164, 173, 129, 22));
      privilegeCmb.addItem("Super User");
      privilegeCmb.addItem("User");
      addBtn.setBounds(new Rectangle(54, 222, 73, 25));
      addBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
      addBtn.setActionCommand("Add");
      addBtn.setText("Add");
      addBtn.addActionListener(this);
      closeBtn.setBounds(new Rectangle(187, 222, 73, 25));
      closeBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
      closeBtn.setActionCommand("Cancel");
      closeBtn.setText("Cancel");
      closeBtn.addActionListener(this);
      this.getContentPane().add(nameField, null);
      this.getContentPane().add(privilegeCmb, null);
      this.getContentPane().add(passwdLabel, null);
      this.getContentPane().add(passwdconfirmLabel);
      this.getContentPane().add(passwdComfirmField);
      this.getContentPane().add(nameLabel, null);
      this.getContentPane().add(passwdField, null);
      this.getContentPane().add(privilegeLabel, null);
      this.getContentPane().add(addBtn, null);
      this.getContentPane().add(closeBtn, null);
     }
    /**
     * Validates the input in stages; on any validation error the dialog stays open so the user can
     * correct it.
     */
    public void actionPerformed(ActionEvent e){
      String command=e.getActionCommand();
      if(command.equals("Add"))
      {
        String userName=nameField.getText();
        String password=new String(passwdField.getPassword());
        String passwordConfirm=new String(passwdComfirmField.getPassword());
        // Combo index 0 ("Super User") sends privilege 1 and index 1 ("User") sends 2, matching
        // how refresh maps 1 back to "Super User".
        int privilege=privilegeCmb.getSelectedIndex()+1;
        SnmpVar[] vars=null;
        String[] oids=null;
        int oidIndex=0;
        try{
          // Both name and password must be non-empty before the confirmation is compared.
          if(userName==null||userName.equals("")||password==null||password.equals(""))
          {
            SNMPUtil.showStatus(UIUtil.getWindow(this),"User & Password","Error: Both user name and password are required!",1);
            return;
          }
          // A mismatch only shows the error; no SNMP set is sent.
          if(!password.equals(passwordConfirm))
          {
            SNMPUtil.showStatus(UIUtil.getWindow(this),"User & Password","Error: Please check your password!",1);
          }else{
            // The encoded name becomes the row index appended to each of the three column prefixes
            // below, so all three varbinds address the same new row.
            userName=DataConverter.convertStringIndexToOid(userName);
            oids=new String[3];
            vars=new SnmpVar[3];
            // The password goes into the name column as an octet string (ASN.1 tag 4); refresh
            // later recovers the name from this column's index, not its value.
            oids[oidIndex]=".1.3.6.1.4.1.3646.1300.8.1.7.1.1.2"+userName;
            vars[oidIndex++]=SnmpVar.createVariable(password,(byte)4);
            oids[oidIndex]=".1.3.6.1.4.1.3646.1300.8.1.7.1.1.3"+userName;
            vars[oidIndex++]=SnmpVar.createVariable(new StringBuffer().append("").append(privilege).toString(),(byte)2);
            oids[oidIndex]=".1.3.6.1.4.1.3646.1300.8.1.7.1.1.4"+userName;
            // The third varbind sets the column ending in .4 to the integer 4 in the same request
            // as the two values.
            vars[oidIndex++]=SnmpVar.createVariable("4",(byte)2);
            conf.busyCursor();
            try
            {
              // The cursor is reset here only on an exception; otherwise setResult in the panel
              // resets it when the result arrives.
              conf.snmpUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE," User&Password_Configuration");
            }catch(Exception ex){
              conf.normalCursor();
            }
            // The dialog is hidden, not disposed, after a send attempt, whether or not the set
            // threw.
            this.setVisible(false);
          }
        }catch(Exception excep){
          excep.printStackTrace();
        }
        
      }else if(command.equals("Cancel")){
        dispose();
      }
    }
  }

  /**
   * Keyboard counterpart of Refresh: Enter triggers it only while the button has focus and is
   * enabled.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
      if(e.getKeyCode()==KeyEvent.VK_ENTER&&refreshBtn.hasFocus()&&refreshBtn.isEnabled())
        {
          busyCursor();
          model.setRowCount(0);
          refresh();
          normalCursor();
        }
  }

  /**
   * Enter on a focused, enabled Add button opens the same modal dialog, under the same two-user
   * limit, as a click.
   */
  public void addBtn_keyPressed(KeyEvent e) {
      if(e.getKeyCode()==KeyEvent.VK_ENTER&&addBtn.hasFocus()&&addBtn.isEnabled())
      {
        if(!addBtn.isEnabled()||JTable1.getRowCount()>1)return;
        AddUserUI aUserUI=new AddUserUI(this,debug?null:UIUtil.getFrame(this));
        aUserUI.setSize(350,300);
        centralSreen((Component)aUserUI);
        aUserUI.setVisible(true);  
     }
  }

  /**
   * Enter on a focused, enabled Delete button runs the same selection, two-row and super-user
   * checks, confirmation and delete set as the Delete action.
   */
  public void deleteBtn_keyPressed(KeyEvent e) {
      if(e.getKeyCode()==KeyEvent.VK_ENTER&&deleteBtn.hasFocus()&&deleteBtn.isEnabled())
      {
        if(!deleteBtn.isEnabled())return;
        if(JTable1.getSelectedRowCount()<=0)
        {
          SNMPUtil.showStatus(UIUtil.getWindow(this),"User & Password","Please select a user!","",2);
          return;
        }
        if(JTable1.getRowCount()!=2)return;
        int selectedRow=JTable1.getSelectedRow();
        String oldUser1=JTable1.getValueAt(0,2).toString();
        String oldUser2=JTable1.getValueAt(1,2).toString();
        String oldUser=JTable1.getValueAt(selectedRow,2).toString();
        if(!oldUser1.equals("Super User")||!oldUser2.equals("Super User"))
        {
          if(oldUser.equals("Super User"))
          {
            SNMPUtil.showStatus(UIUtil.getWindow(this),"User & Password","Error:Deleting user failed! One super user must exist!",1);
            return;
          }
        }
        StringBuffer oidStr=null;
        SnmpVar var=null;
        try {
        String user=JTable1.getModel().getValueAt(selectedRow,0).toString();
          if (JOptionPane.showConfirmDialog(this,"Delete User "+user+"?","User & Password",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,frameIcon)
              != JOptionPane.YES_OPTION) return;
          oidStr=new StringBuffer(".1.3.6.1.4.1.3646.1300.8.1.7.1.1.4");
          oidStr.append(DataConverter.convertStringIndexToOid(user));
          var=SnmpVar.createVariable("6",(byte)2);
          snmpUtil.setValues(oidStr.toString(),var," User&Password_Configuration");
        }catch(Exception ex)
        {
          ex.printStackTrace();
          normalCursor();
        }
     }
  }

  /**
   * Enter on a focused, enabled Commit button runs commit just as a click does.
   */
  public void commitBtn_keyPressed(KeyEvent e) {
      if(e.getKeyCode()==KeyEvent.VK_ENTER&&commitBtn.hasFocus()&&commitBtn.isEnabled())
      {
        busyCursor();
        commit();
        normalCursor();
     }
  }

  /**
   * Target of the commit button's action adapter; the result of commit is discarded here.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    busyCursor();
    commit();
    normalCursor();
  }
}
