/*
 * Shows one network alert in a window and lets the user pick it up, release it, clear, delete or
 * annotate it. jbInit builds and lays out the read-only fields, the history and annotation lists
 * and five buttons; the caller then supplies the alert service through setAlertAPI and fills the
 * window through init. Button clicks reach actionPerformed and Enter presses reach the
 * ..._keyPressed methods, which mostly follow one pattern: check the alert out by its entity, call
 * the service, unlock, check it out again and pass the fresh copy to init. currentAlert is the
 * state every action reads to find the entity, and when an action throws, the handler prints the
 * error and clears locks on that entity.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.fault.FaultException;
import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Acts as its own ActionListener for all five buttons; each button's action command selects the
 * branch taken in actionPerformed.
 */
public final class AlertDetailsFrame extends	JFrame implements ActionListener {

	/**
	 * Severity names indexed by the alert's numeric severity, 0 to 7; index 0 is blank and index 7
	 * is what init shows when there is no previous severity. The colors array below must keep the
	 * same length and order, because init indexes both arrays with the same value.
	 */
	private static final String [] SEVERITY  = {"",
				"Critical",
				"Major",
				"Minor",
				"Warning",
				"Clear",
				"Information",
				"Unkown"
				};
	
	// Background colors indexed by severity
	private static final Color [] colors = 	{null,
					Color.red,
					new Color(-14336),
					Color.yellow,
					Color.cyan,
					new Color(-13369549),
					Color.white,
	 				Color.gray
					};
				
	/**
	 * Remote alert service used by every action except Close and by init to load history and
	 * annotations; it stays null until setAlertAPI is called.
	 */
	private AlertAPI alertAPI;
	/**
	 * The alert on display, set only when init receives a non-null alert; its entity is the key
	 * each action uses to check the alert out again.
	 */
	private Alert currentAlert;					
	/**
	 * Grid-bag panel holding all fields, the two bordered list sections and the button row; jbInit
	 * places it in the center of the content pane.
	 */
	JPanel mainPanel = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel messageLbl = new JLabel();
	JLabel entityLbl = new JLabel();
	JTextField entityField = new JTextField();
	JLabel sourceLbl = new JLabel();
	JTextField sourceField = new JTextField();
	JLabel ownerLbl = new JLabel();
	JTextField ownerField = new JTextField();
	JLabel categoryLbl = new JLabel();
	JTextField categoryField = new JTextField();
	JLabel creatTimeLbl = new JLabel();
	JTextField createTimeField = new JTextField();
	JLabel modifyTimeLbl = new JLabel();
	JTextField modifyTimeField = new JTextField();
	JLabel groupNameLbl = new JLabel();
	JTextField groupNameField = new JTextField();
	JLabel severityLbl = new JLabel();
	JTextField severityField = new JTextField();
	JLabel preSeverityLbl = new JLabel();
	JTextField preSeverityField = new JTextField();
	/**
	 * Toggles between the Pick and UnPick commands; its label and action command are the only
	 * record of which action the next click takes.
	 */
	JButton pickBtn = new JButton();
	/**
	 * notesBtn never gets an explicit action command, so Swing reports its label, Annotate, which
	 * is the string actionPerformed tests; Delete, Clear and Close rely on their labels the same
	 * way, so renaming any of these labels disconnects its branch.
	 */
	JButton notesBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton clearBtn = new JButton();
	JButton closeBtn = new JButton();
	JPanel msgPanel = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea msgArea = new JTextArea();
	JPanel btnPanel = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel historyPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel notesPanel = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	
	/**
	 * Created in jbInit rather than here, then given a black line border and a 12-point title
	 * font.
	 */
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JScrollPane jScrollPane2 = new JScrollPane();
	JList historyList = new JList();
	JScrollPane jScrollPane3 = new JScrollPane();
	JList notesList = new JList();
	ImageIcon logo;
	
	/**
	 * Builds the window in order: it styles each label, field and button, wires the button
	 * listeners to this frame, places components on mainPanel's grid and then sets the window
	 * icon. The grid uses columns 0 to 6 and rows 0 to 5, 7 and 8: message in row 0, entity and
	 * source in row 1, owner and category in row 2, created and modified times in row 3, group and
	 * both severities in row 4, history in row 5, annotations in row 7 and buttons in row 8.
	 */
	private void jbInit() throws Exception {
		this.getContentPane().setLayout(borderLayout1);

		titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)), "History for this Alarm");
		titledBorder2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)), "Annotation for this alarm");
		entityField.setBackground(Color.white);
		entityField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		entityField.setEditable(false);
		entityField.setText("");
		sourceLbl.setText("Source:");
		sourceLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
		sourceField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		sourceField.setEditable(false);
		sourceField.setText("");
		ownerLbl.setText("Owner:");
		ownerLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
		ownerField.setBackground(Color.white);
		ownerField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		ownerField.setEditable(false);
		ownerField.setText("");
		categoryLbl.setText("Category:");
		categoryLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
		categoryField.setBackground(Color.white);
		categoryField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		categoryField.setEditable(false);
		categoryField.setText("");
		creatTimeLbl.setText("Created:");
		creatTimeLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
		createTimeField.setBackground(Color.white);
		createTimeField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		createTimeField.setEditable(false);
		createTimeField.setText("");
		modifyTimeLbl.setText("Modified:");
		modifyTimeLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
		modifyTimeField.setEnabled(true);
		modifyTimeField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		modifyTimeField.setEditable(false);
		modifyTimeField.setText("");
		groupNameLbl.setText("Group:");
		groupNameLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
		groupNameField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		groupNameField.setEditable(false);
		groupNameField.setText("");
		severityLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
		severityLbl.setText("Severity:");
		severityField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		severityField.setEditable(false);
		severityField.setText("");
		severityField.setHorizontalAlignment(SwingConstants.CENTER);
		preSeverityLbl.setText("Previous Severity:");
		preSeverityLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
		preSeverityField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		preSeverityField.setEditable(false);
		preSeverityField.setText("");
		preSeverityField.setHorizontalAlignment(SwingConstants.CENTER);
		pickBtn.setText("Pick Up");
		// Each button gets a key listener built with this frame in addition to the action listener
		// added below, so Enter presses and clicks reach this class by separate routes.
		pickBtn.addKeyListener(new AlertDetailsFrame_pickBtn_keyAdapter(this));
		pickBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
		pickBtn.setPreferredSize(new Dimension(83, 27));
		// Set explicitly because the label, Pick Up, differs from the Pick string that
		// actionPerformed compares against.
		pickBtn.setActionCommand("Pick");
		pickBtn.addActionListener(this);
		notesBtn.setText("Annotate");
		notesBtn.addKeyListener(new AlertDetailsFrame_notesBtn_keyAdapter(this));
		notesBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
		notesBtn.setPreferredSize(new Dimension(83, 27));
		notesBtn.addActionListener(this);
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new AlertDetailsFrame_deleteBtn_keyAdapter(this));
		deleteBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
		deleteBtn.setPreferredSize(new Dimension(83, 27));
		deleteBtn.addActionListener(this);
		clearBtn.setText("Clear");
		clearBtn.addKeyListener(new AlertDetailsFrame_clearBtn_keyAdapter(this));
		clearBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
		clearBtn.setPreferredSize(new Dimension(83, 27));
		clearBtn.addActionListener(this);
		closeBtn.setText("Close");
		closeBtn.addKeyListener(new AlertDetailsFrame_closeBtn_keyAdapter(this));
		closeBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
		closeBtn.setPreferredSize(new Dimension(83, 27));
		closeBtn.addActionListener(this);
		messageLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
		messageLbl.setText("Message:");
		entityLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
		entityLbl.setText("Failure Object:");
		mainPanel.setLayout(gridBagLayout1);
		msgPanel.setLayout(borderLayout2);
		historyPanel.setLayout(borderLayout3);
		notesPanel.setLayout(borderLayout4);
		historyPanel.setBorder(titledBorder1);
		notesPanel.setBorder(titledBorder2);
		msgArea.setFont(new Font("SansSerif", Font.PLAIN, 12));
		msgArea.setEditable(false);
		msgArea.setText("");
		titledBorder1.setBorder(BorderFactory.createLineBorder(Color.black));
		titledBorder1.setTitleFont(new java.awt.Font("SansSerif", 0, 12));
		titledBorder2.setBorder(BorderFactory.createLineBorder(Color.black));
		titledBorder2.setTitleFont(new java.awt.Font("SansSerif", 0, 12));
		historyList.setFont(new Font("SansSerif", Font.PLAIN, 12));
		historyList.setBorder(null);
		// Four visible rows give the history and annotation lists their preferred height inside
		// their scroll panes.
		historyList.setVisibleRowCount(4);

		notesList.setFont(new Font("SansSerif", Font.PLAIN, 12));
		notesList.setBorder(null);
		notesList.setVisibleRowCount(4);
		mainPanel.setMinimumSize(new Dimension(700, 552));
		mainPanel.setOpaque(true);
		mainPanel.setPreferredSize(new Dimension(700, 540));
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);

		mainPanel.add(sourceLbl, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 27, 0, 8), 12, -2));
		mainPanel.add(sourceField, new GridBagConstraints(4, 1, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 6), 240, -2));
		mainPanel.add(categoryField, new GridBagConstraints(4, 2, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 6), 240, -2));
		mainPanel.add(categoryLbl, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 27, 0, 0), 10, -2));
		mainPanel.add(ownerField, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 23), 152, -2));
		mainPanel.add(ownerLbl, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 6, 0, 10), 35, -2));
		mainPanel.add(creatTimeLbl, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 6, 0, 11), 26, -2));
		mainPanel.add(createTimeField, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 0, 0, 23), 152, -2));
		mainPanel.add(modifyTimeLbl, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 27, 0, 0), 9, -2));
		mainPanel.add(modifyTimeField, new GridBagConstraints(4, 3, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 0, 0, 6), 240, -2));
		mainPanel.add(groupNameLbl, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 6, 0, 11), 36, -2));
		mainPanel.add(groupNameField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 0), 108, -2));
		mainPanel.add(preSeverityField, new GridBagConstraints(6, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 6), 96, -2));
		mainPanel.add(messageLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 6, 32, 30), 0, -2));
		mainPanel.add(entityLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 6, 0, 0), 5, 6));
		mainPanel.add(entityField, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 0, 0, 23), 152, 0));
		// The message area spans columns 1 to 6 with weight 1 in both directions, so it shares
		// extra space with the history, annotation and button rows.
		mainPanel.add(msgPanel, new GridBagConstraints(1, 0, 6, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 6), 455, 42));
		mainPanel.add(preSeverityLbl, new GridBagConstraints(5, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 9, 0, 0), 16, -2));
		mainPanel.add(severityField, new GridBagConstraints(3, 4, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 8, 0, 0), 97, -2));
		mainPanel.add(severityLbl, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 13, 0, 0), 9, -2));
		mainPanel.add(historyPanel, new GridBagConstraints(0, 5, 7, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(15, 6, 0, 6), 591, 76));
		historyPanel.add(jScrollPane2, BorderLayout.CENTER);
		jScrollPane2.getViewport().add(historyList, null);
		mainPanel.add(notesPanel, new GridBagConstraints(0, 7, 7, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 6, 0, 6), 591, 76));
		notesPanel.add(jScrollPane3, BorderLayout.CENTER);
		jScrollPane3.getViewport().add(notesList, null);
		mainPanel.add(btnPanel, new GridBagConstraints(0, 8, 7, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(10, 51, 11, 69), 102, -6));
		msgPanel.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(msgArea, null);

		btnPanel.add(pickBtn, null);
		btnPanel.add(notesBtn, null);
		btnPanel.add(deleteBtn, null);
		btnPanel.add(clearBtn, null);
		btnPanel.add(closeBtn, null);
		// Resolves alarm.png relative to this class's package on the class path; this step runs
		// last, so a failure here leaves the layout already built.
		URL url = getClass().getResource("alarm.png");
		logo = new ImageIcon(url);
		setIconImage(logo.getImage());
	}

	/**
	 * Any exception from jbInit is printed and swallowed, so construction always returns a frame,
	 * possibly only partly laid out.
	 */
	public AlertDetailsFrame() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the empty layout at 700 by 600; no alert service or alert is set, so init is never
	 * called here.
	 */
	public static void main(String [] args){
	        AlertDetailsFrame frame = new AlertDetailsFrame();
		frame.setSize(700, 600);
		frame.setVisible(true);
	}

	/**
	 * Call this before init, which loads history and annotations through this service, and before
	 * any button action other than Close.
	 */
	public void setAlertAPI(AlertAPI alertAPI){
		this.alertAPI = alertAPI;
	}
	
	/**
	 * Dispatches on the action command. Pick and UnPick flip the button first, then check the
	 * alert out by entity, change its owner, unlock, check it out again and pass the reloaded copy
	 * to init. Delete removes the alert and closes the window, and Clear leaves an already cleared
	 * alert untouched. When checkOutIfAvailable returns null, the branch does nothing more,
	 * although Pick and UnPick have already flipped the button by then.
	 */
	public void actionPerformed(ActionEvent ae) {
		try {
			if (ae.getActionCommand().equals("Pick")) {
				this.pickBtn.setText("UnPick");
				this.pickBtn.setActionCommand("UnPick");
				com.adventnet.nms.alertdb.Alert al = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if (al != null) {
					String user = NmsClientUtil.getUserName();
					// An absent or empty user name is replaced with root, so the service always
					// receives a non-empty owner.
					if (user == null || user.length() == 0) {
						user = "root";
					}

					// The unlock releases the copy just changed; the second check-out and unlock
					// fetch the updated record so that init shows the new owner and modified time.
					alertAPI.pickUpAlert(al, user, true);
					alertAPI.unlock(al);
					al = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
					alertAPI.unlock(al);
					init(al);
				}
			} else if (ae.getActionCommand().equals("UnPick")) {
				this.pickBtn.setText("Pick Up");
				this.pickBtn.setActionCommand("Pick");
				com.adventnet.nms.alertdb.Alert al = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if (al != null) {
					String user = NmsClientUtil.getUserName();
					if (user == null || user.length() == 0) {
						user = "root";
					}

					// Same sequence as the Pick branch, with unPickAlert in place of pickUpAlert.
					alertAPI.unPickAlert(al, user, true);
					alertAPI.unlock(al);
					al = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
					alertAPI.unlock(al);
					init(al);
				}
			}else if (ae.getActionCommand().equals("Delete")) {
				com.adventnet.nms.alertdb.Alert al = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if (al != null) {
					String user = NmsClientUtil.getUserName();
					if (user == null || user.length() == 0) {
						user = "root";
					}

					// After deletion the window is disposed instead of refreshed, since there is
					// no alert left to reload.
					alertAPI.deleteAlert(al, true);
					alertAPI.unlock(al);
					this.dispose();
				}
			}else if (ae.getActionCommand().equals("Clear")) {
				com.adventnet.nms.alertdb.Alert al = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				// severity 5 is Clear
				if (al != null && al.getSeverity() != 5) {
					String user = NmsClientUtil.getUserName();
					if (user == null || user.length() == 0) {
						user = "root";
					}

					// Only an alert whose severity is not Clear is cleared and reloaded; the else
					// branch just unlocks the copy that was checked out, without changing it.
					alertAPI.clearAlert(al, true);
					alertAPI.unlock(al);
					al = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
					alertAPI.unlock(al);
					init(al);
				}else{
					
					alertAPI.unlock(al);
					
				}
			}else if (ae.getActionCommand().equals("Annotate")) {
				// Opens the annotation window with the service, the alert and this frame; it is
				// packed to its preferred size, centered and shown, and this frame stays open.
				AlertNotesFrame alarmNotesFrame = new AlertNotesFrame(alertAPI, currentAlert, this);
					alarmNotesFrame.pack();
					UIUtil.centerWindow(alarmNotesFrame);
					alarmNotesFrame.setVisible(true);
				
			}else if (ae.getActionCommand().equals("Close")){
					this.dispose();
			}
		}catch (Exception ex) {
			// A failure in any branch is printed, and then locks on the current entity are cleared
			// for each of the values 1 through 4, releasing a check-out that a failed step left in
			// place; a FaultException or RemoteException during this cleanup is ignored.
			ex.printStackTrace();
			try {
				this.alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
				this.alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
				this.alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
				this.alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
			} catch (FaultException fx) {
			} catch (RemoteException rx) {
			}
		}
	}
	
	/**
	 * Fills every field from the given alert and makes it the current alert. A null alert is
	 * ignored and leaves the window unchanged, which is what happens when a reload after an action
	 * returns null.
	 */
	public void init(com.adventnet.nms.alertdb.Alert currentAlert) {
		if (currentAlert!=null){
			this.currentAlert = currentAlert;
			setTitle("Alarms details for "+this.currentAlert.getEntity());
			msgArea.setText(currentAlert.getMessage());
			entityField.setText(currentAlert.getEntity());
			sourceField.setText(currentAlert.getSource());
			String owner = currentAlert.getWho();
			// A non-empty owner turns the pick button into UnPick; an empty owner does not switch
			// it back, so only the UnPick handler restores Pick Up.
			if (owner != null && owner.length() != 0) {
				pickBtn.setText("UnPick");
				pickBtn.setActionCommand("UnPick");
			}	
			
			ownerField.setText(owner);
			categoryField.setText(currentAlert.getCategory());
			// Create and modify times are read as milliseconds since the epoch and shown in Date's
			// default string form.
			createTimeField.setText(new Date(currentAlert.getCreateTime()).
					toString());
			modifyTimeField.setText(new java.util.Date(currentAlert.
					getModTime()).toString());
			groupNameField.setText(currentAlert.getGroupName());
			// Severity indexes both arrays directly, so it must lie in 0 to 7; severity 2, for
			// example, shows Major with the colors entry at index 2. A value outside that range
			// throws before the try below, so the exception reaches the caller.
			severityField.setText(SEVERITY[currentAlert.getSeverity()]);
			severityField.setBackground(colors[currentAlert.getSeverity()]);
			int preS = currentAlert.getPreviousSeverity();
			// no previous severity: show as Unknown
			if (preS < 0) {
				// For example, -1 becomes 7, which shows Unkown on a gray background.
				preS = 7;
			}
			preSeverityField.setText(SEVERITY[preS]);
			preSeverityField.setBackground(colors[preS]);
			// Only the history and annotation loads are guarded here; a failure is printed and the
			// field values set above remain.
			try {
				Vector historyList = this.alertAPI.getHistory(currentAlert.
						getEntity());
				if (historyList != null) {
		 			// Each call builds a new model that replaces the list's contents; a null
		 			// history leaves the previous model in place.
		 			DefaultListModel	historyListModel = new DefaultListModel();
					for (int i = 0; i < historyList.size(); i++) {
						historyListModel.addElement(historyList.elementAt(i));
					}
					this.historyList.setModel(historyListModel);
				}

				java.util.Vector notesList = this.alertAPI.getAnnotation(
						currentAlert
						.getEntity());
				if (notesList != null) {
			 		// Annotations are copied the same way, element by element, into a fresh model.
			 		DefaultListModel	notesListModel = new DefaultListModel();
					for (int i = 0; i < notesList.size(); i++) {
						notesListModel.addElement(notesList.elementAt(i));
					}
					this.notesList.setModel(notesListModel);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Handles Enter on the pick button with the Pick sequence from actionPerformed; it always
	 * calls pickUpAlert, whatever the button's current label.
	 */
	public void pickBtn_keyPressed(KeyEvent e) {	
		// Requiring focus and enabled state limits Enter handling to the button the user is
		// actually on.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && ((pickBtn.hasFocus() == true) && (pickBtn.isEnabled() == true))) {
			try {
				this.pickBtn.setText("UnPick");
				this.pickBtn.setActionCommand("UnPick");
				com.adventnet.nms.alertdb.Alert al = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if (al != null) {
					String user = NmsClientUtil.getUserName();
					if (user == null || user.length() == 0) {
						user = "root";
					}

					alertAPI.pickUpAlert(al, user, true);
					alertAPI.unlock(al);
					al = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
					alertAPI.unlock(al);
					init(al);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				try {
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
				} catch (FaultException fx) {
				} catch (RemoteException rx) {
				}
			}
		}
	}

	/**
	 * Enter on the focused, enabled annotate button opens the annotation window the same way
	 * actionPerformed does.
	 */
	public void notesBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && ((notesBtn.hasFocus() == true) && (notesBtn.isEnabled() == true))) {
			try { 

                                AlertNotesFrame alarmNotesFrame = new AlertNotesFrame(alertAPI, currentAlert, this);
				alarmNotesFrame.pack();
				UIUtil.centerWindow(alarmNotesFrame);
				alarmNotesFrame.setVisible(true);
			}
			catch (Exception ex) {
				ex.printStackTrace();
				try {
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
				} catch (FaultException fx) {
				} catch (RemoteException rx) {
				}
			}
		}
	}

	/**
	 * Enter on the focused delete button deletes the checked-out alert and disposes the window; if
	 * check-out returns null, the window stays open.
	 */
	public void deleteBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && ((deleteBtn.hasFocus() == true) && (deleteBtn.isEnabled() == true))) {
			try {
				com.adventnet.nms.alertdb.Alert al = this.alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if (al != null) {
					String user = NmsClientUtil.getUserName();
					if (user == null || user.length() == 0) {
						user = "root";
					}

					alertAPI.deleteAlert(al, true);
					alertAPI.unlock(al);
					this.dispose();
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
				try {	
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
				} catch (FaultException fx) {
				} catch (RemoteException rx) {
				}
			}
		}
	}

	/**
	 * Enter on the focused clear button repeats the Clear branch, including leaving untouched an
	 * alert whose severity is already 5.
	 */
	public void clearBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && ((clearBtn.hasFocus() == true) && (clearBtn.isEnabled() == true))) {
			try {	
				com.adventnet.nms.alertdb.Alert al = this.alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if (al != null && al.getSeverity() != 5) {
					String user = NmsClientUtil.getUserName();
					if (user == null || user.length() == 0) {
						user = "root";
					}

					alertAPI.clearAlert(al, true);
					alertAPI.unlock(al);
					al = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
					alertAPI.unlock(al);
					init(al);
				} else {
					alertAPI.unlock(al);
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
				try {
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
				} catch (FaultException fx) {
				} catch (RemoteException rx) {
				}
			}
		}
	}

	/**
	 * Enter on the focused close button disposes the window; its catch block uses the same lock
	 * cleanup as the other key methods.
	 */
	public void closeBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && ((closeBtn.hasFocus() == true) && (closeBtn.isEnabled() == true)))
		{
			try {
				this.dispose();
			}catch (Exception ex) {
				ex.printStackTrace();
				try {
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
					this.alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
				} catch (FaultException fx) {
				} catch (RemoteException rx) {
				}
			}
		}
	}
}
