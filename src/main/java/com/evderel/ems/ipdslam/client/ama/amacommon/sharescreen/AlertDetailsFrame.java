/*
 * A Swing window that shows one alarm from an AlertAPI and lets the user pick it up, release it,
 * annotate, clear, delete or close it. The caller must call setAlertAPI and then init before any
 * button is used, because every action reads the stored alert's entity and calls the API. Each
 * action that changes the alarm checks it out by entity, calls the API, unlocks it, then checks it
 * out and unlocks it again to get a fresh copy, which init puts back on screen. Mouse clicks go
 * through actionPerformed; pressing Enter on a focused button runs the matching keyPressed method,
 * which repeats the same steps.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.fault.FaultException;
import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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
 * One frame serves both mouse and keyboard: it is the ActionListener for all five buttons, and it
 * holds the Enter-key handlers.
 */
public final class AlertDetailsFrame extends JFrame implements ActionListener {
	/**
	 * The alarm last passed to init with a non-null value; each action looks it up again by its
	 * entity.
	 */
	private Alert currentAlert;
	/**
	 * The API set by setAlertAPI; init, and every button except Close, call it.
	 */
	private AlertAPI alertAPI;
	/**
	 * Labels indexed directly by severity code, so code 5 reads "Clear", which is why the Clear
	 * path tests for 5; index 7 is the label init uses for a negative previous severity.
	 */
	private final static String[] SEVERITY = {"", "Critical", "Major", "Minor", "Warning", "Clear", "Information", "Unkown"};
	/**
	 * Backgrounds for the severity fields, matched to SEVERITY by index, so both arrays must keep
	 * the same length and order.
	 */
	private final static Color[] colors = {null, Color.red, new Color(0xffffc800), Color.yellow, Color.cyan, new Color(0xff33ff33), Color.white, new Color(0xff808080)};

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
	JButton pickBtn = new JButton();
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
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JScrollPane jScrollPane2 = new JScrollPane();
	JList  historyList = new JList();
	JScrollPane jScrollPane3 = new JScrollPane();
	JList  notesList = new JList();
	/**
	 * Window icon, loaded at the end of jbInit.
	 */
	ImageIcon logo;

	/**
	 * Builds the whole layout once; it sets no alarm data, so every field starts empty until init
	 * runs.
	 */
	private void jbInit() throws Exception {
		getContentPane().setLayout(borderLayout1);
		// The two titled borders frame the history list and the annotation list; their outlines
		// are swapped for black lines further down.
		titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"History for this Alarm");
		titledBorder2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Annotation for this alarm");
		entityField.setBackground(Color.white);
		entityField.setFont(new java.awt.Font("SansSerif", 0, 12));
		entityField.setEditable(false);
		entityField.setText("");
		sourceLbl.setText("Source:");
		sourceLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		sourceField.setFont(new java.awt.Font("SansSerif", 0, 12));
		sourceField.setEditable(false);
		sourceField.setText("");
		ownerLbl.setText("Owner:");
		ownerLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		ownerField.setBackground(Color.white);
		ownerField.setFont(new java.awt.Font("SansSerif", 0, 12));
		ownerField.setEditable(false);
		ownerField.setText("");
		categoryLbl.setText("Category:");
		categoryLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		categoryField.setBackground(Color.white);
		categoryField.setFont(new java.awt.Font("SansSerif", 0, 12));
		categoryField.setEditable(false);
		categoryField.setText("");
		creatTimeLbl.setText("Created:");
		creatTimeLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		createTimeField.setBackground(Color.white);
		createTimeField.setFont(new java.awt.Font("SansSerif", 0, 12));
		createTimeField.setEditable(false);
		createTimeField.setText("");
		modifyTimeLbl.setText("Modified:");
		modifyTimeLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		modifyTimeField.setEnabled(true);
		modifyTimeField.setFont(new java.awt.Font("SansSerif", 0, 12));
		modifyTimeField.setEditable(false);
		modifyTimeField.setText("");
		groupNameLbl.setText("Group:");
		groupNameLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		groupNameField.setFont(new java.awt.Font("SansSerif", 0, 12));
		groupNameField.setEditable(false);
		groupNameField.setText("");
		severityLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		severityLbl.setText("Severity:");
		severityField.setFont(new java.awt.Font("SansSerif", 0, 12));
		severityField.setEditable(false);
		severityField.setText("");
		severityField.setHorizontalAlignment(SwingConstants.CENTER);
		preSeverityLbl.setText("Previous Severity:");
		preSeverityLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		preSeverityField.setFont(new java.awt.Font("SansSerif", 0, 12));
		preSeverityField.setEditable(false);
		preSeverityField.setText("");
		preSeverityField.setHorizontalAlignment(SwingConstants.CENTER);
		pickBtn.setText("Pick Up");
		pickBtn.addKeyListener(new AlertDetailsFrame_pickBtn_keyAdapter(this));
		pickBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		pickBtn.setPreferredSize(new Dimension(83, 27));
		// The pick button is the only one given an explicit action command, because its text
		// ("Pick Up") differs from the command actionPerformed tests; the other buttons use their
		// text as the command, so renaming Delete, Clear, Close or Annotate changes which branch
		// they reach.
		pickBtn.setActionCommand("Pick");
		pickBtn.addActionListener(this);
		notesBtn.setText("Annotate");
		notesBtn.addKeyListener(new AlertDetailsFrame_notesBtn_keyAdapter(this));
		notesBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		notesBtn.setPreferredSize(new Dimension(83, 27));
		notesBtn.addActionListener(this);
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new AlertDetailsFrame_deleteBtn_keyAdapter(this));
		deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		deleteBtn.setPreferredSize(new Dimension(83, 27));
		deleteBtn.addActionListener(this);
		clearBtn.setText("Clear");
		clearBtn.addKeyListener(new AlertDetailsFrame_clearBtn_keyAdapter(this));
		clearBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		clearBtn.setPreferredSize(new Dimension(83, 27));
		clearBtn.addActionListener(this);
		closeBtn.setText("Close");
		closeBtn.addKeyListener(new AlertDetailsFrame_closeBtn_keyAdapter(this));
		closeBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
		closeBtn.setPreferredSize(new Dimension(83, 27));
		closeBtn.addActionListener(this);
		messageLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		messageLbl.setText("Message:");
		entityLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
		entityLbl.setText("Failure Object:");
		// mainPanel is a seven-column grid, columns 0 to 6: the message on row 0, then label and
		// field pairs on rows 1 to 4, the history on row 5, the notes on row 7 and the buttons on
		// row 8.
		mainPanel.setLayout(gridBagLayout1);
		msgPanel.setLayout(borderLayout2);
		historyPanel.setLayout(borderLayout3);
		notesPanel.setLayout(borderLayout4);
		historyPanel.setBorder(titledBorder1);
		notesPanel.setBorder(titledBorder2);
		msgArea.setFont(new java.awt.Font("SansSerif", 0, 12));
		msgArea.setEditable(false);
		msgArea.setText("");
		titledBorder1.setBorder(BorderFactory.createLineBorder(Color.black));
		titledBorder1.setTitleFont(new java.awt.Font("SansSerif", 0, 12));
		titledBorder2.setBorder(BorderFactory.createLineBorder(Color.black));
		titledBorder2.setTitleFont(new java.awt.Font("SansSerif", 0, 12));
		historyList.setFont(new java.awt.Font("SansSerif", 0, 12));
		historyList.setBorder(null);
		historyList.setVisibleRowCount(4);
		notesList.setFont(new java.awt.Font("SansSerif", 0, 12));
		notesList.setBorder(null);
		notesList.setVisibleRowCount(4);
		// The minimum height (552) is larger than the preferred height (540), so the layout never
		// asks for less than 552.
		mainPanel.setMinimumSize(new Dimension(700, 552));
		mainPanel.setOpaque(true);
		mainPanel.setPreferredSize(new Dimension(700, 540));
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		// Each GridBagConstraints gives gridx, gridy, width, height, weightx, weighty, anchor,
		// fill, insets, ipadx and ipady; for example sourceField spans columns 4 to 6 and gets 240
		// pixels of internal width padding.
		mainPanel.add(sourceLbl, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 27, 0, 8), 12, -2));
		mainPanel.add(sourceField, new GridBagConstraints(4, 1, 3, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 6), 240, -2));
		mainPanel.add(categoryField, new GridBagConstraints(4, 2, 3, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 6), 240, -2));
		mainPanel.add(categoryLbl, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 27, 0, 0), 10, -2));
		mainPanel.add(ownerField, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 23), 152, -2));
		mainPanel.add(ownerLbl, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 6, 0, 10), 35, -2));
		mainPanel.add(creatTimeLbl, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 6, 0, 11), 26, -2));
		mainPanel.add(createTimeField, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 0, 0, 23), 152, -2));
		mainPanel.add(modifyTimeLbl, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 27, 0, 0), 9, -2));
		mainPanel.add(modifyTimeField, new GridBagConstraints(4, 3, 3, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 0, 0, 6), 240, -2));
		mainPanel.add(groupNameLbl, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 6, 0, 11), 36, -2));
		mainPanel.add(groupNameField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 0), 108, -2));
		mainPanel.add(preSeverityField, new GridBagConstraints(6, 4, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 6), 96, -2));
		mainPanel.add(messageLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 6, 32, 30), 0, -2));
		mainPanel.add(entityLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 6, 0, 0), 5, 6));
		mainPanel.add(entityField, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 0, 0, 23), 152, 0));
		// The message area spans columns 1 to 6 of row 0 and has weighty 1.0, so it shares extra
		// height with the history, notes and button rows.
		mainPanel.add(msgPanel, new GridBagConstraints(1, 0, 6, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 6), 455, 42));
		mainPanel.add(preSeverityLbl, new GridBagConstraints(5, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 9, 0, 0), 16, -2));
		mainPanel.add(severityField, new GridBagConstraints(3, 4, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 8, 0, 0), 97, -2));
		mainPanel.add(severityLbl, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 13, 0, 0), 9, -2));
		// History and notes each span all seven columns with fill BOTH, so they grow with the
		// window.
		mainPanel.add(historyPanel, new GridBagConstraints(0, 5, 7, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(15, 6, 0, 6), 591, 76));
		historyPanel.add(jScrollPane2, BorderLayout.CENTER);
		jScrollPane2.getViewport().add(historyList, null);
		mainPanel.add(notesPanel, new GridBagConstraints(0, 7, 7, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 6, 0, 6), 591, 76));
		notesPanel.add(jScrollPane3, BorderLayout.CENTER);
		jScrollPane3.getViewport().add(notesList, null);
		mainPanel.add(btnPanel, new GridBagConstraints(0, 8, 7, 1, 1.0, 1.0
				,GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(10, 51, 11, 69), 102, -6));
		msgPanel.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(msgArea, null);
		btnPanel.add(pickBtn, null);
		btnPanel.add(notesBtn, null);
		btnPanel.add(deleteBtn, null);
		btnPanel.add(clearBtn, null);
		btnPanel.add(closeBtn, null);

		// The icon is looked up next to this class's package and loaded last, so if loading it
		// throws, every component above is already placed and the constructor only prints the
		// error.
		URL url = getClass().getResource("alarm.png");
		logo = new javax.swing.ImageIcon(url);
		setIconImage(logo.getImage());

	}
	/**
	 * Any exception from jbInit is printed and swallowed, so construction always returns a frame,
	 * perhaps only partly set up.
	 */
	public AlertDetailsFrame() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the empty layout on its own, with no alarm or API set; pressing a button in this mode
	 * fails inside the handlers' catch blocks.
	 */
	public static void main(String[] args) {
		AlertDetailsFrame adf = new AlertDetailsFrame();
		adf.setSize(700,600);
		adf.setVisible(true);
	}

	//======================================================================
	public void setAlertAPI(AlertAPI alertAPI) {
		// Must be called before init, because init reads the history and annotations through this
		// reference.
		this.alertAPI = alertAPI;
	}
	//======================================================================
	public void actionPerformed(ActionEvent e) {

		// Dispatches on the action command, so one listener serves all five buttons; any
		// exception, including one from a missing alert or API, lands in the catch at the end.
		try {
			// pick up
			if (e.getActionCommand().equals("Pick")){

				// The button flips to UnPick before the checkout, so the flip happens even when
				// the alarm is not available.
				pickBtn.setText("UnPick");
				pickBtn.setActionCommand("UnPick");

				// A null result means the alarm could not be checked out, and the whole pick step
				// is skipped.
				Alert verifyAlert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if ( verifyAlert != null){
					// When the client has no user name, or an empty one, "root" is passed to the
					// API instead.
					String userName = NmsClientUtil.getUserName();
					if (userName == null || userName.length() == 0)
						userName = "root";
					// The pickup is recorded under this user, and the checkout is then released
					// with unlock.
					alertAPI.pickUpAlert(verifyAlert, userName, true);
					alertAPI.unlock(verifyAlert);
					// A second checkout fetches the updated alarm; it is unlocked at once and used
					// only to refresh the display through init.
					verifyAlert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
					alertAPI.unlock(verifyAlert);
					init(verifyAlert);

				}
			}
			// unpick
			else if (e.getActionCommand().equals("UnPick")){
				// Mirrors the Pick branch: the button returns to Pick Up first, and unPickAlert
				// then releases ownership.
				pickBtn.setText("Pick Up");
				pickBtn.setActionCommand("Pick");
				Alert verifyAlert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if ( verifyAlert != null){
					String userName = NmsClientUtil.getUserName();
					if (userName == null || userName.length() == 0)
						userName = "root";
					alertAPI.unPickAlert(verifyAlert,userName, true);
					alertAPI.unlock(verifyAlert);
					verifyAlert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
					alertAPI.unlock(verifyAlert);
					init(verifyAlert);
				}
			} // end of if
			// delete
			else if (e.getActionCommand().equals("Delete")){
				// Delete needs a successful checkout; if it is unavailable, nothing happens and
				// the frame stays open.
				Alert verifyAlert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if ( verifyAlert != null){
					String userName = NmsClientUtil.getUserName();
					if (userName == null || userName.length() == 0)
						userName = "root";
					alertAPI.deleteAlert(verifyAlert, true);
					alertAPI.unlock(verifyAlert);
					// The alarm no longer exists after delete, so the frame closes instead of
					// refreshing.
					dispose();
				}
			} // end of if
			// clear (5 = clear severity)
			else if (e.getActionCommand().equals("Clear")){
				Alert verifyAlert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				// Severity 5 maps to "Clear" in SEVERITY, so an already cleared alarm is not
				// cleared again.
				if ( verifyAlert != null && verifyAlert.getSeverity() != 5){
					String userName = NmsClientUtil.getUserName();
					if (userName == null || userName.length() == 0)
						userName = "root";
					alertAPI.clearAlert(verifyAlert, true);
					alertAPI.unlock(verifyAlert);
					verifyAlert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
					alertAPI.unlock(verifyAlert);
					init(verifyAlert);
				} else {
					// When the alarm is already at severity 5, the checkout taken above is
					// released without any change.
					alertAPI.unlock(verifyAlert);
				}
			}

			// notes
			else if (e.getActionCommand().equals("Annotate")){
				// The notes window gets the API, the current alarm and this frame; it is packed to
				// its preferred size and centred before being shown.
				AlertNotesFrame anf = new AlertNotesFrame(alertAPI, currentAlert, this);
				anf.pack();
				UIUtil.centerWindow(anf);
				anf.setVisible(true);
			}
			// close
			else if (e.getActionCommand().equals("Close"))
				dispose();

		} catch (Exception exc){
			// After any failure, locks on the current entity are cleared for the values 1 to 4, so
			// a failed action does not leave the alarm locked; errors from this clean-up are
			// ignored.
			exc.printStackTrace();
			try {
				alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
			} catch (FaultException se){
			} catch (RemoteException re){
			}

		} // end of catch


	}
	//======================================================================
	public void init(Alert currentAlert) {

		// A null alarm, for example from a checkout that found the alarm unavailable, leaves the
		// display and currentAlert as they were.
		if (currentAlert == null)
			return;

		// Stored first so that later button actions use this alarm's entity.
		this.currentAlert = currentAlert;
		this.setTitle("Alarms details for "+ this.currentAlert.getEntity() );
		// message
		msgArea.setText(currentAlert.getMessage());
		// entity
		entityField.setText(currentAlert.getEntity());
		// source
		sourceField.setText(currentAlert.getSource());
		// owner
		String who = currentAlert.getWho();
		// A non-empty owner switches the button to UnPick; an empty owner does not switch it back,
		// because that reverse change happens only in the UnPick branch of actionPerformed.
		if (who != null && who.length() != 0){
			pickBtn.setText("UnPick");
			pickBtn.setActionCommand("UnPick");
		}
		ownerField.setText(who);
		// category
		categoryField.setText(currentAlert.getCategory());
		// create time
		createTimeField.setText( (new Date(currentAlert.getCreateTime())).toString());
		// modified time
		modifyTimeField.setText( (new Date(currentAlert.getModTime())).toString());
		// group name
		groupNameField.setText(currentAlert.getGroupName());
		// severity
		severityField.setText(SEVERITY[currentAlert.getSeverity()]);
		// getSeverity must be between 0 and 7 to index both arrays.
		severityField.setBackground(colors[currentAlert.getSeverity()]);
		// previous severity; a negative value is shown as "Unkown"
		int preSeverity = currentAlert.getPreviousSeverity();
		// A negative previous severity, for example -1, becomes 7, so the field shows "Unkown"
		// with its matching colour.
		if (preSeverity < 0)
			preSeverity = 7;
		preSeverityField.setText(SEVERITY[preSeverity]);
		preSeverityField.setBackground(colors[preSeverity]);

		// The fields above are already filled before the API is called, so a failure here leaves
		// the header current and only the lists possibly stale.
		try {
			// history list
			Vector currentVector = this.alertAPI.getHistory(currentAlert.getEntity());
			// A null history keeps the previous list model; otherwise each entry is copied in
			// order into a new model that replaces the old one.
			if (currentVector != null){
				DefaultListModel alertListModel = new DefaultListModel();
				for (int i = 0; i < currentVector.size(); i++)
					alertListModel.addElement(currentVector.elementAt(i));
				this.historyList.setModel( alertListModel);
			}
			// notes list
			currentVector = this.alertAPI.getAnnotation(currentAlert.getEntity());
			// Annotations follow the same rule as the history: a null result keeps the previous
			// list, and anything else replaces it.
			if (currentVector != null){
				DefaultListModel alertListModel = new DefaultListModel();
				for (int i = 0; i < currentVector.size(); i++)
					alertListModel.addElement(currentVector.elementAt(i));
				this.notesList.setModel( alertListModel);
			}

		} catch (Exception exc){

			exc.printStackTrace();

		} // end of catch

	}
	//====================================================================================
	public void pickBtn_keyPressed(KeyEvent e) {

		// Only Enter is handled; every other key falls through to the button's normal behaviour.
		if ( e.getKeyCode() != KeyEvent.VK_ENTER )
			return;

		// The handler runs only when this button has focus and is enabled.
		if ( ! pickBtn.hasFocus() || ! pickBtn.isEnabled() )
			return;

		try {
			// This handler does not read the action command, so Enter takes the pick-up path
			// whether the button shows Pick Up or UnPick.
			pickBtn.setText("UnPick");
			pickBtn.setActionCommand("UnPick");
			Alert verifyAlert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
			if ( verifyAlert != null){
				String userName = NmsClientUtil.getUserName();
				if (userName == null || userName.length() == 0)
					userName = "root";
				alertAPI.pickUpAlert(verifyAlert, userName, true);
				alertAPI.unlock(verifyAlert);
				verifyAlert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				alertAPI.unlock(verifyAlert);
				init(verifyAlert);
			}
		}
		catch(Exception exc){
			exc.printStackTrace();
			try {
				alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
			} catch (FaultException se){
			} catch (RemoteException re){
			}
		}
	}
	//====================================================================================
	public void notesBtn_keyPressed(KeyEvent e) {

		if ( e.getKeyCode() != KeyEvent.VK_ENTER )
			return;

		if ( ! notesBtn.hasFocus() || ! notesBtn.isEnabled() )
			return;

		try {
			// Opens the same notes window as the Annotate branch of actionPerformed.
			AlertNotesFrame anf = new AlertNotesFrame(alertAPI, currentAlert, this);
			anf.pack();
			UIUtil.centerWindow(anf);
			anf.setVisible(true);
		}

		catch(Exception exc){
			// The same lock clean-up for the values 1 to 4 as in actionPerformed, with errors from
			// the clean-up ignored.
			exc.printStackTrace();
			try {
				alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
			} catch (FaultException se){
			} catch (RemoteException re){
			}
		}
	}
	//====================================================================================
	public void deleteBtn_keyPressed(KeyEvent e) {

		if ( e.getKeyCode() != KeyEvent.VK_ENTER )
			return;

		if ( ! deleteBtn.hasFocus() || ! deleteBtn.isEnabled() )
			return;

		try {
			// Same steps as the Delete branch: check out, delete, unlock, then close this frame.
			Alert verifyAlert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
			if ( verifyAlert != null){
				String userName = NmsClientUtil.getUserName();
				if (userName == null || userName.length() == 0)
					userName = "root";
				alertAPI.deleteAlert(verifyAlert, true);
				alertAPI.unlock(verifyAlert);
				dispose();
			}
		}
		catch(Exception exc){
			exc.printStackTrace();
			try {
				alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
			} catch (FaultException se){
			} catch (RemoteException re){
			}
		}
	}
	//====================================================================================
	public void clearBtn_keyPressed(KeyEvent e) {

		if ( e.getKeyCode() != KeyEvent.VK_ENTER )
			return;

		if ( ! clearBtn.hasFocus() || ! clearBtn.isEnabled() )
			return;

		try{

			// As in the Clear branch, an alarm already at severity 5 is only unlocked.
			Alert verifyAlert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
			if ( verifyAlert != null && verifyAlert.getSeverity() != 5){
				String userName = NmsClientUtil.getUserName();
				if (userName == null || userName.length() == 0)
					userName = "root";
				alertAPI.clearAlert(verifyAlert, true);
				alertAPI.unlock(verifyAlert);
				verifyAlert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				alertAPI.unlock(verifyAlert);
				init(verifyAlert);
			} else {
				alertAPI.unlock(verifyAlert);
			}
		}

		catch(Exception exc){
			exc.printStackTrace();
			try {
				alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
			} catch (FaultException se){
			} catch (RemoteException re){
			}
		}
	}
	//=============================================================================
	public void closeBtn_keyPressed(KeyEvent e) {

		if ( e.getKeyCode() != KeyEvent.VK_ENTER )
			return;

		if ( ! closeBtn.hasFocus() || ! closeBtn.isEnabled() )
			return;

		try{
			// Closing needs no API call; the catch below is the same clean-up used by the other
			// handlers.
			dispose();
		}

		catch(Exception exc){
			exc.printStackTrace();
			try {
				alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
			} catch (FaultException se){
			} catch (RemoteException re){
			}
		}
	}
}
