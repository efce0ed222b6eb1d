/*
 * Swing panel for viewing and editing two scheduled jobs for one network element: a configuration
 * backup with FTP credentials, and a write-flash job shown as "NE auto-commit". The element name
 * comes from the "ManagedObjectName" parameter, so setProperties must run before customInit,
 * Submit or Refresh. customInit and the Refresh button both read the element's schedules from the
 * remote auto-backup API and copy them into the checkboxes, combo boxes and credential fields.
 * Submit works the other way, adding, updating or deleting each schedule according to its
 * checkbox. While a remote call runs, both buttons are disabled, and they are enabled again
 * afterwards even if the call fails.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AutoSchedule;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSAutoBackupAPI;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class AutoBackSave_Screen extends JPanel implements CustomInterface  {
	/**
	 * Holds the properties given to setProperties; every remote call reads "ManagedObjectName"
	 * from it to name the element.
	 */
	ParameterObject po = new ParameterObject();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton jButton2 = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JCheckBox jCheckBox1 = new JCheckBox();
	JCheckBox jCheckBox3 = new JCheckBox();
	/**
	 * Combo boxes 1, 2 and 3 hold weekday, hour and minute for the backup job, and 4, 5 and 6 do
	 * the same for write-flash; the selected index is the value stored in the schedule.
	 */
	JComboBox jComboBox1 = new JComboBox();
	JComboBox jComboBox3 = new JComboBox();
	JComboBox jComboBox5 = new JComboBox();
	JComboBox jComboBox6 = new JComboBox();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JComboBox jComboBox2 = new JComboBox();
	JComboBox jComboBox4 = new JComboBox();
	JButton jButton1 = new JButton();
	JPanel jPanel3 = new JPanel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	Border border1;
	JPanel jPanel4 = new JPanel();
	JTextArea jTextArea1 = new JTextArea();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel6 = new JPanel();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2,"FTP Login");
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	/**
	 * FTP credentials saved with the backup schedule; they are enabled only while jCheckBox1 is
	 * ticked.
	 */
	JTextField username_tf = new JTextField();
	JPasswordField password_tf = new JPasswordField();
	Border border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
	Border border5 = new TitledBorder(border4,"Auto Backup");
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6,"Auto Backup");
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();

	
  /**
   * Builds the widgets and layout only; a failure in jbInit is printed and the panel is still
   * created.
   */
  public AutoBackSave_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The applet argument is not used; this does the same work as the no-argument constructor.
   */
  public AutoBackSave_Screen(Applet applet) {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }

  }
  //Main method 
  public static void main(String[] args){
	// Opens the panel in its own frame without calling setProperties or customInit, so no
	// schedules are loaded and the description text stays empty.
	JFrame jf = new JFrame();
	jf.setTitle("Auto-Backup/Save");
	jf.setSize(500,350);
	jf.getContentPane().add(new AutoBackSave_Screen());
	jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	jf.setVisible(true);
	jf.show();
  }
  public void setProperties(Properties properties)
  {
	  // Must run before customInit, because every later step reads ManagedObjectName from po.
	  po.setParameters(properties);
  }
  public void customInit(Applet applet) {

	try
	{
		// Gives the read-only text area the panel's background, so the description looks like a
		// label and not an input box.
		jTextArea1.setBackground(this.getBackground());
		jTextArea1.setText(new StringBuffer().append("Check the NE auto-backup, it will backup NE configuration files to\n \".\\NEBackup\\")
					.append(po.getParameter("ManagedObjectName").toString())
					.append("\\cfg\" on the server on the schedule time.")
					.toString());
		
		// Blocks Submit and Refresh while the remote load runs; the calls at the end re-enable
		// them, and because they sit outside the try they run on success and failure alike.
		jButton1.setEnabled(false);
		jButton2.setEnabled(false);
		   
		AMSAutoBackupAPI amsAutoBackupAPI = ClientAPIUtil.getAMSAutoBackupAPI();
		Properties p = new Properties();
		// Asks for schedules by element name. The key "autoBackupNeName" here carries the managed
		// object name, not the FTP username that the form stores through setAutoBackupNeName.
		p.setProperty("autoBackupNeName", po.getParameter("ManagedObjectName").toString());
		
		Vector autoSchedules = amsAutoBackupAPI.getAutoSchedules(p);
		
		if(autoSchedules != null)
		{
			for(int i = 0; i < autoSchedules.size(); i++)
			{
				AutoSchedule autoSchedule = (AutoSchedule)autoSchedules.get(i);
				System.out.println(autoSchedule.toString());
				// These module strings must match the ones Submit writes, otherwise a stored
				// schedule would never be shown.
				if(autoSchedule.getModule().equals("AUTO_BACKUP_CONFIGURATION"))
				{
					jCheckBox1.setSelected(true);
					// setSelected does not fire ActionListeners, so the handler is called directly
					// to enable the backup fields.
					jCheckBox1_actionPerformed(null);
					// The stored value is used as the list index: 0 is "Everyday", 1 "Monday" up
					// to 7 "Sunday". A value of 8 or more makes setSelectedIndex throw, and that
					// lands in the warning dialog below.
					jComboBox1.setSelectedIndex(autoSchedule.getWeekday());
					jComboBox2.setSelectedIndex(autoSchedule.getHours());
					jComboBox3.setSelectedIndex(autoSchedule.getMinute());
					// Fills the username field from getAutoBackupNeName, the same property Submit
					// writes the username into.
					username_tf.setText(autoSchedule.getAutoBackupNeName());
					password_tf.setText(autoSchedule.getPassword());
				}
				else if(autoSchedule.getModule().equals("AUTO_WRITEFLASH"))
				{
					jCheckBox3.setSelected(true);
					// Enables the write-flash combo boxes in the same way as the backup checkbox
					// call above.
					jCheckBox3_actionPerformed(null);
					jComboBox4.setSelectedIndex(autoSchedule.getWeekday());
					jComboBox5.setSelectedIndex(autoSchedule.getHours());
					jComboBox6.setSelectedIndex(autoSchedule.getMinute());
				}
			}
		}
	}
	catch(Exception e)
	{
		// Any failure, whether the remote call or a bad index, is shown as a warning; fields set
		// before the failure keep their new values.
		JOptionPane.showMessageDialog(this, e.getMessage(), "Auto Backup",JOptionPane.WARNING_MESSAGE);
		e.printStackTrace();
	}
	jButton1.setEnabled(true);
	jButton2.setEnabled(true);
	
  }
  public void destroy() {
  }
  //Component initialization
  private void jbInit() throws Exception  {
    border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    jCheckBox1.setSelected(false);
    jCheckBox3.setActionCommand("NE auto-write flash");
    jCheckBox3.setSelected(false);
    jComboBox1.setEnabled(false);
    jComboBox2.setEnabled(false);
    jComboBox3.setEnabled(false);
    jComboBox4.setEnabled(false);
    jComboBox5.setEnabled(false);
    jComboBox6.setEnabled(false);
    username_tf.setEnabled(false);
    password_tf.setEnabled(false);

    // The order of this list fixes the weekday numbering saved in schedules, so reordering it
    // would change the meaning of stored values.
    jComboBox1.addItem("Everyday");
    jComboBox1.addItem("Monday");
    jComboBox1.addItem("Tuesday");
    jComboBox1.addItem("Wednesday");
    jComboBox1.addItem("Thursday");
    jComboBox1.addItem("Friday");
    jComboBox1.addItem("Saturday");
    jComboBox1.addItem("Sunday");
    
    jComboBox4.addItem("Everyday");
    jComboBox4.addItem("Monday");
    jComboBox4.addItem("Tuesday");
    jComboBox4.addItem("Wednesday");
    jComboBox4.addItem("Thursday");
    jComboBox4.addItem("Friday");
    jComboBox4.addItem("Saturday");
    jComboBox4.addItem("Sunday");
    
    // The index equals the number shown; for example, index 13 shows "13", so getSelectedIndex
    // gives the hour directly.
    for(int i = 0; i < 24; i++)
    {
    	jComboBox2.addItem(new StringBuffer().append("").append(i).toString());
    	jComboBox5.addItem(new StringBuffer().append("").append(i).toString());
    }
    // Minutes 0 to 59, filled the same way; both minute boxes are hidden below, so they stay at
    // index 0.
    for(int i = 0; i < 60; i++)
    {
    	jComboBox3.addItem(new StringBuffer().append("").append(i).toString());
    	jComboBox6.addItem(new StringBuffer().append("").append(i).toString());
    }
    jComboBox1.setSelectedIndex(0);
    jComboBox2.setSelectedIndex(0);
    jComboBox3.setSelectedIndex(0);
    jComboBox4.setSelectedIndex(0);
    jComboBox5.setSelectedIndex(0);
    jComboBox6.setSelectedIndex(0);
    // the minute selection is not shown; minutes stay at index 0
    jLabel3.setVisible(false);
    jComboBox3.setVisible(false);
    jComboBox6.setVisible(false);

    this.setLayout(gridBagLayout2);
    jPanel1.setLayout(borderLayout1);
    jButton2.setMaximumSize(new Dimension(73, 27));
    jButton2.setMinimumSize(new Dimension(73, 27));
    jButton2.setPreferredSize(new Dimension(73, 27));
    jButton2.setText("Submit");
    // Each button gets a key adapter so that releasing Enter on a focused, enabled button clicks
    // it.
    jButton2.addKeyListener(new AutoBackSave_Screen_jButton2_keyAdapter(this));
    jButton2.addActionListener(new AutoBackSave_Screen_jButton2_actionAdapter(this));
    jLabel1.setText("Weekday");
    jLabel2.setText("Hour");
    jLabel3.setText("Minute");
    jCheckBox1.setText("NE auto-backup");
    jCheckBox1.addActionListener(new AutoBackSave_Screen_jCheckBox1_actionAdapter(this));
    jCheckBox3.setText("NE auto-commit");
    jCheckBox3.addActionListener(new AutoBackSave_Screen_jCheckBox3_actionAdapter(this));
    jPanel1.setBorder(null);
    jPanel1.setPreferredSize(new Dimension(369, 200));
    jComboBox1.setMinimumSize(new Dimension(100, 24));
    jComboBox1.setPreferredSize(new Dimension(100, 24));
    jComboBox1.addActionListener(new AutoBackSave_Screen_jComboBox1_actionAdapter(this));
    
    jComboBox3.setMinimumSize(new Dimension(80, 24));
    jComboBox3.setPreferredSize(new Dimension(80, 24));
    jComboBox3.addActionListener(new AutoBackSave_Screen_jComboBox3_actionAdapter(this));
    
    jComboBox5.setMinimumSize(new Dimension(80, 24));
    jComboBox5.setPreferredSize(new Dimension(80, 24));
    jComboBox5.addActionListener(new AutoBackSave_Screen_jComboBox5_actionAdapter(this));
    
    jComboBox6.setMinimumSize(new Dimension(80, 24));
    jComboBox6.setPreferredSize(new Dimension(80, 24));
    jComboBox6.addActionListener(new AutoBackSave_Screen_jComboBox6_actionAdapter(this));
    
    jComboBox2.setMinimumSize(new Dimension(80, 24));
    jComboBox2.setPreferredSize(new Dimension(80, 24));
    jComboBox2.addActionListener(new AutoBackSave_Screen_jComboBox2_actionAdapter(this));
    
    jComboBox4.setMinimumSize(new Dimension(100, 24));
    jComboBox4.setPreferredSize(new Dimension(100, 24));
    jComboBox4.setActionCommand("comboBoxChanged");
    jComboBox4.addActionListener(new AutoBackSave_Screen_jComboBox4_actionAdapter(this));
    
    jButton1.setText("Refresh");
    jButton1.addKeyListener(new AutoBackSave_Screen_jButton1_keyAdapter(this));
    jButton1.addActionListener(new AutoBackSave_Screen_jButton1_actionAdapter(this));
    jPanel3.setLayout(gridBagLayout3);
    jPanel2.setBorder(null);
    jPanel3.setBorder(border8);
    jTextArea1.setCaretColor(Color.black);
    jTextArea1.setDisabledTextColor(UIManager.getColor("control"));
    jTextArea1.setEditable(false);
    jTextArea1.setSelectedTextColor(Color.white);
    jTextArea1.setText("");
    jPanel5.setLayout(gridBagLayout4);
    jPanel6.setBorder(border3);
    jPanel6.setLayout(gridBagLayout1);
    jPanel5.setBorder(border7);
    jLabel4.setText("Username:");
    jLabel5.setText("Password:");
    username_tf.setPreferredSize(new Dimension(80, 24));
    username_tf.setText("");
    password_tf.setPreferredSize(new Dimension(80, 24));
    password_tf.setText("");
    jPanel2.add(jButton1, null);
    jPanel2.add(jButton2);
    jPanel3.add(jPanel4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jTextArea1, null);
    this.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel3.add(jPanel2, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 10, 0), 0, 0));
    jPanel3.add(jPanel1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jPanel5, java.awt.BorderLayout.CENTER);
    jPanel1.add(jPanel6, java.awt.BorderLayout.SOUTH);
    jPanel6.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-3, 26, 0, 0), 0, 0));
    jPanel6.add(password_tf, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(-3, 10, 0, 21), 0, 0));
    jPanel6.add(username_tf, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(-3, 10, 0, 0), 0, 0));
    jPanel6.add(jLabel5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-3, 9, 0, 0), 0, 0));
    // The hidden minute widgets share cell 0,0 with zero size and negative padding, so they take
    // up no room.
    jPanel5.add(jComboBox3, new GridBagConstraints(0, 0, 0, 0, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(-22, -6, 0, 0), -80, -24));
    jPanel5.add(jLabel3, new GridBagConstraints(0, 0, 0, 0, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-22, -6, 0, 0), -36, -18));
    jPanel5.add(jComboBox6, new GridBagConstraints(0, 0, 0, 0, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(-22, -6, 0, 0), -80, -24));
    jPanel5.add(jComboBox5, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 20, 23, 10), 0, 0));
    jPanel5.add(jCheckBox1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 22, 0, 0), 0, 0));
    jPanel5.add(jCheckBox3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 22, 23, 0), 0, 0));
    jPanel5.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 12, 0, 0), 0, 0));
    jPanel5.add(jComboBox4, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 12, 23, 0), 0, 0));
    jPanel5.add(jComboBox2, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 20, 0, 10), 0, 0));
    jPanel5.add(jLabel1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 37, 0, 25), 21, 0));
    jPanel5.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 51, 0, 27), 19, 0));
    // Runs after every component has been added to the panel.
    UIUtil.setAllComponentFont(this);
  }

  void jButton2_actionPerformed(ActionEvent e) 
  {
	  
		  // Credentials are required only when backup is ticked. For example, backup ticked with
		  // username "admin" and an empty password shows this warning and makes no remote call.
		  if(jCheckBox1.isSelected() && (username_tf.getText().equals("")||password_tf.getText().equals("")))
		  {
			  JOptionPane.showMessageDialog(this, "FTP username or password is blank!", "Auto Backup",JOptionPane.WARNING_MESSAGE);
			  return;
		  }
		  try
		  {
			  jButton1.setEnabled(false);
			  jButton2.setEnabled(false);
			  
			  // These hold the schedules fetched for the backup key (o) and the write-flash key
			  // (id); both are null when the server has no entry.
			  Object id = null;
			  Object o = null;	  
			  
			  AMSAutoBackupAPI amsAutoBackupAPI = ClientAPIUtil.getAMSAutoBackupAPI();
			  
			  // schedule key: NE name and module, separated by a tab
			  String id1 = new StringBuffer().append(po.getParameter("ManagedObjectName").toString())
				.append("\t")
				.append("AUTO_BACKUP_CONFIGURATION")
				.toString();
			  
			  if(jCheckBox1.isSelected())
			  {
				  // An existing schedule is changed in place and sent back with
				  // updateAutoSchedule; a missing one is built from scratch and added.
				  o = amsAutoBackupAPI.getAutoSchedule(id1);
				  
				  if(o != null)
				  {
					  ((AutoSchedule)o).setAutoBackupNeName(username_tf.getText());
					  ((AutoSchedule)o).setPassword(password_tf.getText());
					  ((AutoSchedule)o).setWeekday(jComboBox1.getSelectedIndex());
					  ((AutoSchedule)o).setHours(jComboBox2.getSelectedIndex());
					  ((AutoSchedule)o).setMinute(jComboBox3.getSelectedIndex());
					  ((AutoSchedule)o).setLatestBackupTime(0);
					  
					  amsAutoBackupAPI.updateAutoSchedule((AutoSchedule)o);
				  }
				  else
				  {
					  AutoSchedule autoSchedule = new AutoSchedule();
					  // A new schedule needs the element name and the module as well, because
					  // these two make up the key used by getAutoSchedule.
					  autoSchedule.setNeName(po.getParameter("ManagedObjectName").toString());
					  autoSchedule.setModule("AUTO_BACKUP_CONFIGURATION");
					  autoSchedule.setAutoBackupNeName(username_tf.getText());
					  autoSchedule.setPassword(password_tf.getText());
					  autoSchedule.setWeekday(jComboBox1.getSelectedIndex());
					  autoSchedule.setHours(jComboBox2.getSelectedIndex());
					  autoSchedule.setMinute(jComboBox3.getSelectedIndex());
					  autoSchedule.setLatestBackupTime(0);
					  
					  amsAutoBackupAPI.addAutoSchedule(autoSchedule);
				  }
			  }
			  else
			  {
				  // When backup is unticked, any stored backup schedule is deleted; if none
				  // exists, nothing is sent.
				  o = amsAutoBackupAPI.getAutoSchedule(id1);
				  
				  if(o != null)
				  {
					  amsAutoBackupAPI.deleteAutoSchedule((AutoSchedule)o);
				  }
			  }
			  
			  // Same key format as id1, but for the write-flash module.
			  String id2 = new StringBuffer().append(po.getParameter("ManagedObjectName").toString())
				.append("\t")
				.append("AUTO_WRITEFLASH")
				.toString();
			  
			  // Write-flash schedules carry only a weekday, hour and minute, with no FTP
			  // credentials.
			  if(jCheckBox3.isSelected())
			  {
				  id = amsAutoBackupAPI.getAutoSchedule(id2);
				  
				  if(id != null)
				  {
					  ((AutoSchedule)id).setWeekday(jComboBox4.getSelectedIndex());
					  ((AutoSchedule)id).setHours(jComboBox5.getSelectedIndex());
					  ((AutoSchedule)id).setMinute(jComboBox6.getSelectedIndex());
					  ((AutoSchedule)id).setLatestBackupTime(0);
					  
					  amsAutoBackupAPI.updateAutoSchedule((AutoSchedule)id);
				  }
				  else
				  {
					  AutoSchedule autoSchedule = new AutoSchedule();
					  autoSchedule.setNeName(po.getParameter("ManagedObjectName").toString());
					  autoSchedule.setModule("AUTO_WRITEFLASH");
					  autoSchedule.setWeekday(jComboBox4.getSelectedIndex());
					  autoSchedule.setHours(jComboBox5.getSelectedIndex());
					  autoSchedule.setMinute(jComboBox6.getSelectedIndex());
					  autoSchedule.setLatestBackupTime(0);
					  
					  amsAutoBackupAPI.addAutoSchedule(autoSchedule);
				  }
			  }
			  else
			  {
				  id = amsAutoBackupAPI.getAutoSchedule(id2);
				  
				  if(id != null)
				  {
					  // Removes the write-flash schedule when its checkbox is cleared, as with the
					  // backup schedule above.
					  amsAutoBackupAPI.deleteAutoSchedule((AutoSchedule)id);
				  }
			  }
		  }
		  catch(Exception exception)
		 {
			// The steps are separate remote calls, so if one fails, any earlier add, update or
			// delete is already applied. For example, the backup may be saved while the
			// write-flash step fails.
			JOptionPane.showMessageDialog(this, exception.getMessage(), "Auto Backup",JOptionPane.WARNING_MESSAGE);
			exception.printStackTrace();
		  }
		  jButton1.setEnabled(true);
		  jButton2.setEnabled(true);
  }

  /**
   * Turns the backup fields on or off to match the checkbox. Unticking also clears the
   * credentials, so ticking again means typing them again before Submit accepts the form.
   */
  void jCheckBox1_actionPerformed(ActionEvent e) 
  {
	  if(jCheckBox1.isSelected())
	  {
		  jComboBox1.setEnabled(true);
		  jComboBox2.setEnabled(true);
		  jComboBox3.setEnabled(true);
		  username_tf.setEnabled(true);
		  password_tf.setEnabled(true);
	  }
	  else
	  {
		  jComboBox1.setEnabled(false);
		  jComboBox2.setEnabled(false);
		  jComboBox3.setEnabled(false);
		  username_tf.setEnabled(false);
		  password_tf.setEnabled(false);
		  username_tf.setText("");
		  password_tf.setText("");
	  }
  }

  /**
   * Turns the write-flash fields on or off to match the checkbox, and clears nothing.
   */
  void jCheckBox3_actionPerformed(ActionEvent e) 
  {
	  if(jCheckBox3.isSelected())
	  {
		  jComboBox4.setEnabled(true);
		  jComboBox5.setEnabled(true);
		  jComboBox6.setEnabled(true);
	  }
	  else
	  {
		  jComboBox4.setEnabled(false);
		  jComboBox5.setEnabled(false);
		  jComboBox6.setEnabled(false);
	  }
  }

  /**
   * The combo box listeners do nothing; the selections are read only when Submit runs.
   */
  void jComboBox1_actionPerformed(ActionEvent e) 
  {
  
  }

  void jComboBox2_actionPerformed(ActionEvent e) 
  {
  
  }

  void jComboBox3_actionPerformed(ActionEvent e) 
  {
  	
  }

  void jComboBox4_actionPerformed(ActionEvent e) 
  {
  	
  }

  void jComboBox5_actionPerformed(ActionEvent e) 
  {
  }

  void jComboBox6_actionPerformed(ActionEvent e) 
  {
  	
  }

  /**
   * Refresh reloads the form from the server. Both boxes are unticked first, so a schedule that no
   * longer exists ends up unticked, though its combo boxes keep their last selection.
   */
  void jButton1_actionPerformed(ActionEvent e) 
  {
  	try 
  	  {
		  jCheckBox1.setSelected(false);
		  jCheckBox3.setSelected(false);
		  // The handlers are called by hand because setSelected fires no ActionEvent; this
		  // disables the fields and clears the credentials before reloading.
		  jCheckBox1_actionPerformed(null);  
		  jCheckBox3_actionPerformed(null);
  		  jButton1.setEnabled(false);
  		  jButton2.setEnabled(false);
  		 
		  AMSAutoBackupAPI amsAutoBackupAPI = ClientAPIUtil.getAMSAutoBackupAPI();
		  Properties p = new Properties();
		  p.setProperty("autoBackupNeName", po.getParameter("ManagedObjectName").toString());
		  
		  Vector autoSchedules = amsAutoBackupAPI.getAutoSchedules(p);
		  
		  if(autoSchedules != null)
		  {
			  for(int i = 0; i < autoSchedules.size(); i++)
			{
				AutoSchedule autoSchedule = (AutoSchedule)autoSchedules.get(i);
				if(autoSchedule.getModule().equals("AUTO_BACKUP_CONFIGURATION"))
				{
					// Unlike customInit, the values are set before the box is ticked; the order
					// does not matter, since setSelectedIndex also works on a disabled combo box.
					jComboBox1.setSelectedIndex(autoSchedule.getWeekday());
					jComboBox2.setSelectedIndex(autoSchedule.getHours());
					jComboBox3.setSelectedIndex(autoSchedule.getMinute());
					username_tf.setText(autoSchedule.getAutoBackupNeName());
					password_tf.setText(autoSchedule.getPassword());
					jCheckBox1.setSelected(true);
					jCheckBox1_actionPerformed(null);  
				}
				else if(autoSchedule.getModule().equals("AUTO_WRITEFLASH"))
				{
					jComboBox4.setSelectedIndex(autoSchedule.getWeekday());
					jComboBox5.setSelectedIndex(autoSchedule.getHours());
					jComboBox6.setSelectedIndex(autoSchedule.getMinute());
					jCheckBox3.setSelected(true);
					jCheckBox3_actionPerformed(null); 
				}
			}
  		 }
  	  }
	  catch(Exception ex)
	  {
		  JOptionPane.showMessageDialog(this, ex.getMessage(), "Auto Backup",JOptionPane.WARNING_MESSAGE);
		  ex.printStackTrace();
	  }
  	 jButton1.setEnabled(true);
  	 jButton2.setEnabled(true);
  }

  void jButton1_keyReleased(KeyEvent e) 
  {
  	// Releasing Enter on an enabled Refresh button clicks it; doClick runs the same action
  	// listener as a mouse click.
  	int keyCode = e.getKeyCode();
    if ( (keyCode == KeyEvent.VK_ENTER) && jButton1.isEnabled()) 
    {
      jButton1.doClick();
    }
  }

  void jButton2_keyReleased(KeyEvent e) 
  {
  	// Does the same for Submit; while a remote call has the button disabled, Enter does nothing.
  	int keyCode = e.getKeyCode();
    if ( (keyCode == KeyEvent.VK_ENTER) && jButton2.isEnabled()) 
    {
      jButton2.doClick();
    }
  }

}
