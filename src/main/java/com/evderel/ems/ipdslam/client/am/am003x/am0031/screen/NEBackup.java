/*
 * Shows a dialog that takes an FTP user name, password and backup file name, checks them, and asks
 * a remote API to back up the managed object named in the supplied Properties, optionally writing
 * flash first. The OK handler validates input, starts a ProgressThread that animates a bar in a
 * separate modal progress dialog, and then, through invokeLater, starts a BackupThread that makes
 * the blocking remote calls. When the backup returns, BackupThread stops the progress thread,
 * which hides the progress dialog, and then hides this dialog. setProperties and setListener must
 * be called before OK is pressed, since the backup reads props and a success calls back through
 * ci.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NEBackup extends JDialog {
	private CustomInterface ci = null;
	/**
	 * The nine characters legalFileName rejects in a file name, each matched separately with
	 * indexOf.
	 */
	private char[] errorChar = {'\\', '/', ':', '\"', '*', '?', '<', '>', '|'};
	/**
	 * Built on the first OK press and reused afterwards; its content pane is jPanel4, holding the
	 * label and progress bar.
	 */
	JDialog progressDlg = null;
	/**
	 * Replaced by a new thread on each OK press; BackupThread reads this field to stop the current
	 * one.
	 */
	ProgressThread progressThread=null; 
	/**
	 * Supplies the ManagedObjectName key used as the target of writeFlash and backup; null until
	 * setProperties is called.
	 */
	Properties props =null;
	/**
	 * Set from the file-name field just before legalFileName runs, which reads it.
	 */
	String filename = null;
	JPanel panel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border2 = new TitledBorder(border1, "Backup File");
	JLabel jLabel1 = new JLabel();
	JTextField jTextField1 = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel3 = new JPanel();
	Border border3 = BorderFactory.createEtchedBorder(Color.white,
			new Color(148, 145, 140));
	TitledBorder titledBorder1 = new TitledBorder(border3, "FTP Login");
	JLabel jLabel2 = new JLabel();
	JTextField jTextField2 = new JTextField();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLabel3 = new JLabel();
	JPasswordField jPasswordField1 = new JPasswordField();
	JPanel jPanel4 = new JPanel();
	JLabel jLabel4 = new JLabel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JProgressBar jProgressBar1 = new JProgressBar();

	/**
	 * A layout failure is only printed, so construction still completes but the dialog may be left
	 * partly built.
	 */
	public NEBackup(Frame frame, String title, boolean modal) {
		super(frame, title, modal);

		try {
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			jbInit();
			pack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses a new, invisible AWT Frame as owner and makes the dialog non-modal.
	 */
	public NEBackup() {
		this(new Frame(), "NE Backup", false);
	}
	public NEBackup(JFrame frame) {
		this(frame, "NE Backup", false);
	}

	public void destory() {
		RemoveListener.removeAllListener(this);
	}

	public void setListener(CustomInterface ci) {
		this.ci = ci;
	}

	/**
	 * Clears the file name, user name and password fields; props, listener and progress state are
	 * left as they are.
	 */
	public void init() {
		jTextField1.setText("");
		jTextField2.setText("");
		jPasswordField1.setText("");
	}

	private void jbInit() throws Exception {
		panel1.setLayout(borderLayout1);
		jButton1.setText("OK");
		jButton1.addKeyListener(new NEBackup_jButton1_keyAdapter(this));
		jButton1.addActionListener(new NEBackup_jButton1_actionAdapter(this));
		jButton2.setText("Cancel");
		jButton2.addKeyListener(new NEBackup_jButton2_keyAdapter(this));
		jButton2.addActionListener(new NEBackup_jButton2_actionAdapter(this));
		jPanel2.setBorder(border2);
		jPanel2.setLayout(gridBagLayout1);
		jLabel1.setText("File Name: ");
		jTextField1.setMaximumSize(new Dimension(Integer.MAX_VALUE,
				Integer.MAX_VALUE));
		jTextField1.setMinimumSize(new Dimension(200, 22));
		jTextField1.setPreferredSize(new Dimension(200, 22));
		jTextField1.setHorizontalAlignment(SwingConstants.LEADING);
		jPanel3.setBorder(titledBorder1);
		jPanel3.setLayout(gridBagLayout2);
		jLabel2.setText("User Name: ");
		jTextField2.setMinimumSize(new Dimension(200, 22));
		jTextField2.setPreferredSize(new Dimension(200, 22));
		jTextField2.setText("");
		jLabel3.setText("Password: ");
		jPasswordField1.setMinimumSize(new Dimension(200, 22));
		jPasswordField1.setPreferredSize(new Dimension(200, 22));
		jPasswordField1.setText("");
		// jPanel4 is never added to this dialog; it becomes the progress dialog's content pane in
		// jButton1_actionPerformed.
		jLabel4.setText("Backuping ...");
		jPanel4.setLayout(gridBagLayout3);
		jProgressBar1.setMaximumSize(new Dimension(32767, 26));
		jProgressBar1.setMinimumSize(new Dimension(10, 26));
		jProgressBar1.setPreferredSize(new Dimension(150, 26));
		getContentPane().add(panel1);
		panel1.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jButton1);
		jPanel1.add(jButton2);
		panel1.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0,
						6, 0, 0), 0, 0));
		jPanel2.add(jPanel3, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 10, 0), 0, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel3.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,
						0, 5, 0), 0, 0));
		jPanel3.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel3.add(jPasswordField1, new GridBagConstraints(1, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		UIUtil.setAllComponentFont(panel1);
		
		jPanel4.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10), 0, 0));
		jPanel4.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10,10, 10, 10), 0, 0));
		// Range 0 to 20: ProgressThread climbs to 19 in 300 ms steps and sets 20 only when
		// interrupted.
		jProgressBar1.setMinimum(0);
		jProgressBar1.setMaximum(20);
		
		
		UIUtil.setAllComponentFont(panel1);
		UIUtil.setAllComponentFont(jPanel4);

		
	}

	public void setProperties(Properties props)
	{
		this.props = props;
	}
	
	/**
	 * Runs on BackupThread rather than the event thread, so the modal progress dialog keeps
	 * repainting during the remote calls. Every exit path restores the normal cursor; if isBlash
	 * is set and the flash write fails, the user is warned and no backup is attempted.
	 */
	private void ftpDownload(boolean isBlash) {
		try {

			RemoteAPIInterface remote = ClientAPIUtil.getRemoteAPIInterface();
			// A missing key gives null, which is passed to the remote calls as is.
			String us = props.getProperty("ManagedObjectName");
			
			String fname = jTextField1.getText();
			String uname = jTextField2.getText();
			String pwd = String.valueOf(jPasswordField1.getPassword());
		if(isBlash){
				boolean succeed;
				succeed = remote.writeFlash(us);
				if(!succeed){
					setNormalCursor();
					JOptionPane.showMessageDialog(this,us + "Write Flash Fail!", "NE Backup", JOptionPane.WARNING_MESSAGE);
					return ;
				}else{
					// give the device time to finish writing flash
					Thread.sleep(3000);
				}
			}
			
							
			boolean ret;
			// Blocks until the remote side answers; false means failure, while a RemoteException
			// goes to the handler below.
			ret = remote.backup(us,fname,uname,pwd,"HANDLE");
			
			setNormalCursor();
			
			if (!ret) {
				JOptionPane.showMessageDialog(this,"Backup "+us + "Fail!","NE Backup", JOptionPane.WARNING_MESSAGE);
				setNormalCursor();
				
				
			} else {
				// On success only the listener's customInit(null) runs; no message is shown here.
				ci.customInit(null);
				

			}
		} catch (RemoteException e) {
			String startStr = "java.rmi.RemoteException:";
			String errorMsg = e.getMessage();
			// Keeps the text after the first RMI prefix, or the whole message if the prefix is
			// missing.
			String msg = errorMsg.indexOf(startStr) < 0 ? errorMsg : errorMsg.substring(errorMsg.indexOf(startStr)
					+ startStr.length());
			setNormalCursor();
			JOptionPane.showMessageDialog(this, msg, "NE Backup",
					JOptionPane.WARNING_MESSAGE);
		} catch (Exception e) {
			setNormalCursor();
			JOptionPane.showMessageDialog(this, e.getMessage(), "NE Backup",
					JOptionPane.WARNING_MESSAGE);
			e.printStackTrace();
		}
	}
	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}
	/**
	 * Returns false and shows an error status for an empty name or one containing any errorChar;
	 * filename must already be set, as jButton1_actionPerformed does. Only those nine characters
	 * are checked, so "a b" passes but "a/b" does not.
	 */
	private boolean legalFileName() {
		boolean legal = true;
		if (filename.equals("")) {
			legal = false;
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
					"Please input the file name first.",
					0);
			setNormalCursor();
			return legal;
		} else {
			for (int i = 0; i < errorChar.length; i ++) {
				if (filename.indexOf(errorChar[i] + "") >= 0) {
					legal = false;
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
							"File name cann't include any char below: "
									+ "\\ / : * ? \" < > |",
							0);
					setNormalCursor();
					return legal;
				}
			}
		}
		return legal;
	}
	/**
	 * Rejects the press when the user name, password or file name is longer than 16 chars, checked
	 * in that order with only the first failure reported; e.g. a 17-char password stops here even
	 * if the file name is also too long.
	 */
	void jButton1_actionPerformed(ActionEvent e) {
		if (jTextField2.getText().length()>16)
		{
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"FTP User Name is too long! Its proper length must be no more than 16.",
					"Invalid FTP User name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			    return;
		}
		if (String.valueOf(jPasswordField1.getPassword()).length()>16)
		{
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"FTP Password is too long! Its proper length must be no more than 16.",
					"Invalid FTP Password",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			    return;
		}
		if (jTextField1.getText().length()>16)
		{
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"File Name is too long! Its proper length must be no more than 16.",
					"Invalid File name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
			    return;
		}
		
		filename = jTextField1.getText();
		if (!legalFileName())
			return;
		// The busy cursor stays until ftpDownload or an interrupted ProgressThread restores it.
		setBusyCursor();
		boolean writeFlash = false;
		// Any answer other than Yes, including closing the question, runs the backup without
		// writing flash.
		int isBlash=JOptionPane.showConfirmDialog(this,"Do you want to write flash before backup configuration files","Backup & Restore",
				JOptionPane.YES_NO_OPTION);
	if(isBlash==JOptionPane.YES_OPTION){
			writeFlash = true;
		}
		
		if (progressDlg == null){
			progressDlg = new JDialog(this);
			progressDlg.setContentPane(jPanel4);
			progressDlg.setModal(true);
			progressDlg.pack();
			progressDlg.setSize(500, 200);
			UIUtil.centerWindow(progressDlg);
		}
		
		// Reset so each run starts the bar from zero, since the bar and dialog are reused.
		jProgressBar1.setValue(0);
		progressThread = new ProgressThread(this,progressDlg);
		progressThread.start();
		final BackupThread bt = new BackupThread(this,this,writeFlash);
		// Started from the modal loop, once the dialog shows, so its hide cannot come first.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				bt.start();
			}
		});
		
		// Because the dialog is modal, this call blocks until one of the worker threads hides it.
		progressDlg.setVisible(true);
		
	}

	/**
	 * Only hides the dialog; the input fields keep their text until init is called.
	 */
	void jButton2_actionPerformed(ActionEvent e) {
		setVisible(false);
	}
	
	 /**
	  * Releasing Enter on the focused, enabled button acts as a click; other keys are ignored.
	  */
	 void  jButton1_keyReleased(KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.VK_ENTER) && jButton1.isEnabled()) {
			jButton1.doClick();
		}
	}
	
	 void jButton2_keyReleased(KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.VK_ENTER) && jButton2.isEnabled()) {
			jButton2.doClick();
		}
	}
	
	  /**
	   * Animates the owner's jProgressBar1 until stopRun is called, then hides the progress dialog
	   * it was given.
	   */
	  static class ProgressThread extends Thread
	{
		/**
		 * Checked once per loop; stopRun sets it and also interrupts, so the loop ends whether or
		 * not the thread is sleeping.
		 */
		private boolean isStop = false;
		private JDialog dlg = null;
		private final NEBackup owner;
		
		public ProgressThread(NEBackup owner, JDialog dlg)
		{
			this.owner = owner;
			this.isStop = false;
			this.dlg = dlg;
		}
		
		/**
		 * Called from BackupThread; join makes that caller wait until run has exited before the
		 * dialog is hidden here as well.
		 */
		public void stopRun()
		{
			try {
				this.isStop = true;
				this.interrupt();
				this.join();
				dlg.setVisible(false);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		
		public void run() 
		{
			while (this.isStop == false)
			{
				try {
					sleep(300);
				}
				catch(Exception e)
				{
					// An interrupted sleep means stopRun was called: fill the bar to 20, restore
					// the cursor and leave the loop.
					owner.jProgressBar1.setValue(owner.jProgressBar1.getMaximum());
					owner.setNormalCursor();
					break;
				}
				
				// advance the bar but stop one step short of full until interrupted
				if (owner.jProgressBar1.getValue() != owner.jProgressBar1.getMaximum() - 1){
					owner.jProgressBar1.setValue(owner.jProgressBar1.getValue() + 1);
					
				}
			}
			
			// Clearing the flag and hiding the dialog here cover both the exit through isStop and
			// the exit through the interrupt.
			this.isStop = false;
			dlg.setVisible(false);
		}
	}
	  /**
	   * Runs the backup off the event thread; jButton1_actionPerformed passes the same NEBackup
	   * twice, as owner for the call and as screen to hide.
	   */
	  static class BackupThread extends Thread
	{
		NEBackup screen = null;
		boolean writeFlash=false;
		private final NEBackup owner;
		public BackupThread(NEBackup owner,NEBackup frame,boolean isBlash)
		{
			this.owner = owner;
			this.screen = frame;
			this.writeFlash=isBlash;
			
		}
		
		/**
		 * The order matters: the backup finishes first, then the progress thread is stopped, which
		 * hides the progress dialog and releases the modal wait in jButton1_actionPerformed, and
		 * last this dialog is hidden.
		 */
		public void run() 
		{
			
			owner.ftpDownload(writeFlash);
			
			
			owner.progressThread.stopRun();
			
			screen.setVisible(false);
		}
	}
	
}
