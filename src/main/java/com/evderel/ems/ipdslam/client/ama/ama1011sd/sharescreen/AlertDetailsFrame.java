/*
 * Shows one alert in a Swing window: its message, failure object, source, owner, category, times,
 * group, current and previous severity, history and annotations, with buttons to pick up or
 * unpick, annotate, delete, clear and close. Callers set the AlertAPI with setAlertAPI and then
 * call init, which fills every field and loads history and notes through that API. Mouse clicks go
 * through actionPerformed by action command, and Enter on a focused button goes through the
 * matching *_keyPressed method, which repeats the same steps. Each change checks the alert out by
 * entity, applies the change, unlocks it, fetches a fresh copy and re-runs init so the window
 * shows the server's state.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public final class AlertDetailsFrame extends JFrame implements ActionListener
{
	/**
	 * Labels indexed directly by the alert's severity number, so index 0 is an empty label and the
	 * valid range is 0 to 7; init reads index 5 as the "Clear" state and uses index 7 for a
	 * missing previous severity.
	 */
	private static final String[] SEVERITY = {"", "Critical", "Major", "Minor", "Warning", "Clear", "Information", "Unkown"};
	/**
	 * Background colours kept parallel to SEVERITY, same index for the same severity; index 0 is
	 * null, so severity 0 gives the field a null background.
	 */
	private static final Color[] colors = {null, Color.red, new Color(-14336), new Color(-256), new Color(-16711681), new Color(-13369549), new Color(-1), new Color(-8355712)};
	/**
	 * Supplied by setAlertAPI; every server call in this class goes through it, so it must be set
	 * before init or any button is used.
	 */
	private AlertAPI alertAPI;
	/**
	 * Last alert passed to init with a non-null value; its entity string is the key for every
	 * checkout, lock clear, history and annotation lookup.
	 */
	private Alert currentAlert;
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
	JList historyList = new JList();
	JScrollPane jScrollPane3 = new JScrollPane();
	JList notesList = new JList();
	ImageIcon logo;

	/**
	 * Builds the layout only; no alert is shown until init is called, and a failure in jbInit is
	 * printed rather than thrown, leaving a partly built window.
	 */
	public AlertDetailsFrame()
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

	/**
	 * Opens the window with no API and no alert, so it shows only the empty layout at 700 by 600.
	 */
	public static void main(String[] args)
	{
		AlertDetailsFrame frame = new AlertDetailsFrame();
		frame.setSize(700, 600);
		frame.setVisible(true);
	}

	public void setAlertAPI(AlertAPI alertAPI)
	{
		this.alertAPI = alertAPI;
	}

	/**
	 * Dispatches on the action command: the pick button toggles between "Pick" and "UnPick", and
	 * the other buttons use their default command, which Swing takes from the button text because
	 * jbInit sets none.
	 */
	public void actionPerformed(ActionEvent event)
	{
		try
		{
			// Picking flips the button to UnPick first, then checks the alert out; a null checkout
			// means it could not be had and nothing else happens.
			if(event.getActionCommand().equals("Pick"))
			{
				pickBtn.setText("UnPick");
				pickBtn.setActionCommand("UnPick");
				Alert alert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if(alert != null)
				{
					// An empty or missing client user name falls back to "root", and that name is
					// recorded as the one who picked the alert.
					String user = NmsClientUtil.getUserName();
					if(user == null || user.length() == 0)
						user = "root";
					alertAPI.pickUpAlert(alert, user, true);
					// The lock from the checkout is released before the alert is checked out a
					// second time; that second checkout only fetches the updated copy and is
					// unlocked at once, so this window holds no lock while it merely displays.
					alertAPI.unlock(alert);
					Alert currentAlert = alertAPI.checkOutIfAvailable(this.currentAlert.getEntity());
					alertAPI.unlock(currentAlert);
					init(currentAlert);
				}
			} else
			if(event.getActionCommand().equals("UnPick"))
			{
				// Reverse of the Pick branch: the button goes back to "Pick Up" with command
				// "Pick", and unPickAlert is called under the same user fallback.
				pickBtn.setText("Pick Up");
				pickBtn.setActionCommand("Pick");
				Alert alert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if(alert != null)
				{
					String user = NmsClientUtil.getUserName();
					if(user == null || user.length() == 0)
						user = "root";
					alertAPI.unPickAlert(alert, user, true);
					alertAPI.unlock(alert);
					Alert currentAlert = alertAPI.checkOutIfAvailable(this.currentAlert.getEntity());
					alertAPI.unlock(currentAlert);
					init(currentAlert);
				}
			} else
			if(event.getActionCommand().equals("Delete"))
			{
				// Delete checks out, deletes, unlocks and closes the window, since there is
				// nothing left to show; a null checkout leaves the window open.
				Alert alert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if(alert != null)
				{
					String user = NmsClientUtil.getUserName();
					if(user == null || user.length() == 0)
						user = "root";
					alertAPI.deleteAlert(alert, true);
					alertAPI.unlock(alert);
					dispose();
				}
			} else
			if(event.getActionCommand().equals("Clear"))
			{
				Alert alert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				// Severity 5 is the entry SEVERITY labels "Clear", so an alert already in that
				// state is not cleared again and only the checkout is unlocked.
				if(alert != null && alert.getSeverity() != 5)
				{
					String user = NmsClientUtil.getUserName();
					if(user == null || user.length() == 0)
						user = "root";
					alertAPI.clearAlert(alert, true);
					alertAPI.unlock(alert);
					Alert currentAlert = alertAPI.checkOutIfAvailable(this.currentAlert.getEntity());
					alertAPI.unlock(currentAlert);
					init(currentAlert);
				} else
				{
					alertAPI.unlock(alert);
				}
			} else
			if(event.getActionCommand().equals("Annotate"))
			{
				// The notes window receives the API, the current alert and this frame; no checkout
				// or lock is taken here.
				AlertNotesFrame alertNotes = new AlertNotesFrame(alertAPI, currentAlert, this);
				alertNotes.pack();
				UIUtil.centerWindow(alertNotes);
				alertNotes.setVisible(true);
			} else
			if(event.getActionCommand().equals("Close"))
				dispose();
		}
		catch(Exception e)
		{
			// Any failure in an action prints the trace and clears locks of kinds 1 to 4 on the
			// current entity, so a checkout made before the failure does not stay held; fault and
			// remote errors from the clearing itself are ignored.
			e.printStackTrace();
			try
			{
				alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
				alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
			}
			catch(FaultException _ex) { }
			catch(RemoteException _ex) { }
		}
	}

	/**
	 * Builds the form on a GridBagLayout: column 0 and column 3 hold labels, columns 1 to 2 and 4
	 * to 6 hold read-only fields; rows run message, failure object and source, owner and category,
	 * created and modified, group and severities, then history at row 5, notes at row 7 and
	 * buttons at row 8.
	 */
	private void jbInit() throws Exception
	{
		getContentPane().setLayout(borderLayout1);
		// Both titled borders start on an etched border, which is swapped for a plain black line
		// border further down.
		titledBorder1 = new TitledBorder(new EtchedBorder(0, Color.white, new Color(148, 145, 140)), "History for this Alarm");
		titledBorder2 = new TitledBorder(new EtchedBorder(0, Color.white, new Color(148, 145, 140)), "Annotation for this alarm");
		entityField.setBackground(Color.white);
		// Font style 0 is Font.PLAIN; every label, field, list and button below uses plain
		// 12-point SansSerif.
		entityField.setFont(new Font("SansSerif", 0, 12));
		entityField.setEditable(false);
		entityField.setText("");
		sourceLbl.setText("Source:");
		sourceLbl.setFont(new Font("SansSerif", 0, 12));
		sourceField.setFont(new Font("SansSerif", 0, 12));
		sourceField.setEditable(false);
		sourceField.setText("");
		ownerLbl.setText("Owner:");
		ownerLbl.setFont(new Font("SansSerif", 0, 12));
		ownerField.setBackground(Color.white);
		ownerField.setFont(new Font("SansSerif", 0, 12));
		ownerField.setEditable(false);
		ownerField.setText("");
		categoryLbl.setText("Category:");
		categoryLbl.setFont(new Font("SansSerif", 0, 12));
		categoryField.setBackground(Color.white);
		categoryField.setFont(new Font("SansSerif", 0, 12));
		categoryField.setEditable(false);
		categoryField.setText("");
		creatTimeLbl.setText("Created:");
		creatTimeLbl.setFont(new Font("SansSerif", 0, 12));
		createTimeField.setBackground(Color.white);
		createTimeField.setFont(new Font("SansSerif", 0, 12));
		createTimeField.setEditable(false);
		createTimeField.setText("");
		modifyTimeLbl.setText("Modified:");
		modifyTimeLbl.setFont(new Font("SansSerif", 0, 12));
		modifyTimeField.setEnabled(true);
		modifyTimeField.setFont(new Font("SansSerif", 0, 12));
		modifyTimeField.setEditable(false);
		modifyTimeField.setText("");
		groupNameLbl.setText("Group:");
		groupNameLbl.setFont(new Font("SansSerif", 0, 12));
		groupNameField.setFont(new Font("SansSerif", 0, 12));
		groupNameField.setEditable(false);
		groupNameField.setText("");
		severityLbl.setFont(new Font("SansSerif", 0, 12));
		severityLbl.setText("Severity:");
		severityField.setFont(new Font("SansSerif", 0, 12));
		severityField.setEditable(false);
		severityField.setText("");
		// Alignment 0 is SwingConstants.CENTER, centring the severity name on its coloured
		// background; the previous-severity field gets the same treatment.
		severityField.setHorizontalAlignment(0);
		preSeverityLbl.setText("Previous Severity:");
		preSeverityLbl.setFont(new Font("SansSerif", 0, 12));
		preSeverityField.setFont(new Font("SansSerif", 0, 12));
		preSeverityField.setEditable(false);
		preSeverityField.setText("");
		preSeverityField.setHorizontalAlignment(0);
		pickBtn.setText("Pick Up");
		pickBtn.addKeyListener(new AlertDetailsFrame_pickBtn_keyAdapter(this));
		pickBtn.setFont(new Font("SansSerif", 0, 12));
		pickBtn.setPreferredSize(new Dimension(83, 27));
		// The pick button needs an explicit command because its text "Pick Up" differs from the
		// "Pick" that actionPerformed tests; the other buttons leave the command to default to
		// their text.
		pickBtn.setActionCommand("Pick");
		pickBtn.addActionListener(this);
		notesBtn.setText("Annotate");
		notesBtn.addKeyListener(new AlertDetailsFrame_notesBtn_keyAdapter(this));
		notesBtn.setFont(new Font("SansSerif", 0, 12));
		notesBtn.setPreferredSize(new Dimension(83, 27));
		notesBtn.addActionListener(this);
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new AlertDetailsFrame_deleteBtn_keyAdapter(this));
		deleteBtn.setFont(new Font("SansSerif", 0, 12));
		deleteBtn.setPreferredSize(new Dimension(83, 27));
		deleteBtn.addActionListener(this);
		clearBtn.setText("Clear");
		clearBtn.addKeyListener(new AlertDetailsFrame_clearBtn_keyAdapter(this));
		clearBtn.setFont(new Font("SansSerif", 0, 12));
		clearBtn.setPreferredSize(new Dimension(83, 27));
		clearBtn.addActionListener(this);
		closeBtn.setText("Close");
		closeBtn.addKeyListener(new AlertDetailsFrame_closeBtn_keyAdapter(this));
		closeBtn.setFont(new Font("SansSerif", 0, 12));
		closeBtn.setPreferredSize(new Dimension(83, 27));
		closeBtn.addActionListener(this);
		messageLbl.setFont(new Font("SansSerif", 0, 12));
		messageLbl.setText("Message:");
		entityLbl.setFont(new Font("SansSerif", 0, 12));
		entityLbl.setText("Failure Object:");
		mainPanel.setLayout(gridBagLayout1);
		msgPanel.setLayout(borderLayout2);
		historyPanel.setLayout(borderLayout3);
		notesPanel.setLayout(borderLayout4);
		historyPanel.setBorder(titledBorder1);
		notesPanel.setBorder(titledBorder2);
		msgArea.setFont(new Font("SansSerif", 0, 12));
		msgArea.setEditable(false);
		msgArea.setText("");
		titledBorder1.setBorder(BorderFactory.createLineBorder(Color.black));
		titledBorder1.setTitleFont(new Font("SansSerif", 0, 12));
		titledBorder2.setBorder(BorderFactory.createLineBorder(Color.black));
		titledBorder2.setTitleFont(new Font("SansSerif", 0, 12));
		historyList.setFont(new Font("SansSerif", 0, 12));
		historyList.setBorder(null);
		historyList.setVisibleRowCount(4);
		notesList.setFont(new Font("SansSerif", 0, 12));
		notesList.setBorder(null);
		notesList.setVisibleRowCount(4);
		mainPanel.setMinimumSize(new Dimension(700, 552));
		mainPanel.setOpaque(true);
		mainPanel.setPreferredSize(new Dimension(700, 540));
		getContentPane().add(mainPanel, "Center");
		// Anchor 17 is GridBagConstraints.WEST and fill 2 is HORIZONTAL; fields get weightx 1 so
		// they take up extra width, while labels keep weight 0 and their natural size.
		mainPanel.add(sourceLbl, new GridBagConstraints(3, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(22, 27, 0, 8), 12, -2));
		mainPanel.add(sourceField, new GridBagConstraints(4, 1, 3, 1, 1.0D, 0.0D, 17, 2, new Insets(16, 0, 0, 6), 0xf0, -2));
		mainPanel.add(categoryField, new GridBagConstraints(4, 2, 3, 1, 1.0D, 0.0D, 17, 2, new Insets(16, 0, 0, 6), 0xf0, -2));
		mainPanel.add(categoryLbl, new GridBagConstraints(3, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(21, 27, 0, 0), 10, -2));
		mainPanel.add(ownerField, new GridBagConstraints(1, 2, 2, 1, 1.0D, 0.0D, 17, 2, new Insets(16, 0, 0, 23), 152, -2));
		mainPanel.add(ownerLbl, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(21, 6, 0, 10), 35, -2));
		mainPanel.add(creatTimeLbl, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(17, 6, 0, 11), 26, -2));
		mainPanel.add(createTimeField, new GridBagConstraints(1, 3, 2, 1, 1.0D, 0.0D, 17, 2, new Insets(12, 0, 0, 23), 152, -2));
		mainPanel.add(modifyTimeLbl, new GridBagConstraints(3, 3, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(17, 27, 0, 0), 9, -2));
		mainPanel.add(modifyTimeField, new GridBagConstraints(4, 3, 3, 1, 1.0D, 0.0D, 17, 2, new Insets(12, 0, 0, 6), 0xf0, -2));
		mainPanel.add(groupNameLbl, new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(22, 6, 0, 11), 36, -2));
		// The group field spans a single column, which leaves room on row 4 for the severity label
		// at column 2 and the severity field across columns 3 to 4.
		mainPanel.add(groupNameField, new GridBagConstraints(1, 4, 1, 1, 1.0D, 0.0D, 17, 2, new Insets(19, 0, 0, 0), 108, -2));
		mainPanel.add(preSeverityField, new GridBagConstraints(6, 4, 1, 1, 1.0D, 0.0D, 17, 2, new Insets(19, 0, 0, 6), 96, -2));
		mainPanel.add(messageLbl, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(29, 6, 32, 30), 0, -2));
		mainPanel.add(entityLbl, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(14, 6, 0, 0), 5, 6));
		mainPanel.add(entityField, new GridBagConstraints(1, 1, 2, 1, 1.0D, 0.0D, 17, 2, new Insets(15, 0, 0, 23), 152, 0));
		// Anchor 10 is CENTER and fill 1 is BOTH; the message area, history, notes and buttons
		// carry weighty 1, so they share any extra height between them.
		mainPanel.add(msgPanel, new GridBagConstraints(1, 0, 6, 1, 1.0D, 1.0D, 10, 1, new Insets(5, 0, 0, 6), 455, 42));
		mainPanel.add(preSeverityLbl, new GridBagConstraints(5, 4, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(22, 9, 0, 0), 16, -2));
		mainPanel.add(severityField, new GridBagConstraints(3, 4, 2, 1, 1.0D, 0.0D, 17, 2, new Insets(19, 8, 0, 0), 97, -2));
		mainPanel.add(severityLbl, new GridBagConstraints(2, 4, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(22, 13, 0, 0), 9, -2));
		mainPanel.add(historyPanel, new GridBagConstraints(0, 5, 7, 1, 1.0D, 1.0D, 10, 1, new Insets(15, 6, 0, 6), 591, 76));
		historyPanel.add(jScrollPane2, "Center");
		jScrollPane2.getViewport().add(historyList, null);
		// Notes sit at row 7 with no component in row 6, so the notes box follows straight after
		// the history box.
		mainPanel.add(notesPanel, new GridBagConstraints(0, 7, 7, 1, 1.0D, 1.0D, 10, 1, new Insets(0, 6, 0, 6), 591, 76));
		notesPanel.add(jScrollPane3, "Center");
		jScrollPane3.getViewport().add(notesList, null);
		// Anchor 13 is EAST, which pushes the button row toward the right within its cell.
		mainPanel.add(btnPanel, new GridBagConstraints(0, 8, 7, 1, 1.0D, 1.0D, 13, 1, new Insets(10, 51, 11, 69), 102, -6));
		msgPanel.add(jScrollPane1, "Center");
		jScrollPane1.getViewport().add(msgArea, null);
		btnPanel.add(pickBtn, null);
		btnPanel.add(notesBtn, null);
		btnPanel.add(deleteBtn, null);
		btnPanel.add(clearBtn, null);
		btnPanel.add(closeBtn, null);

		// The icon is looked up next to this class; it is loaded last, so if loading throws, the
		// constructor's catch reports it after the layout is already in place.
		URL url = this.getClass().getResource("alarm.png");
		logo = new ImageIcon(url);
		setIconImage(logo.getImage());

	}

	/**
	 * Fills every field from the alert and makes it the current alert; a null alert leaves the
	 * window and currentAlert unchanged.
	 */
	public void init(Alert alert)
	{
		if(alert != null)
		{
			currentAlert = alert;
			setTitle((new StringBuffer()).append("Alarms details for ").append(currentAlert.getEntity()).toString());
			msgArea.setText(alert.getMessage());
			entityField.setText(alert.getEntity());
			sourceField.setText(alert.getSource());
			String who = alert.getWho();
			// A non-empty owner means the alert is already picked, so the button offers UnPick;
			// init never switches it back to Pick Up, only the UnPick handler does.
			if(who != null && who.length() != 0)
			{
				pickBtn.setText("UnPick");
				pickBtn.setActionCommand("UnPick");
			}
			ownerField.setText(who);
			categoryField.setText(alert.getCategory());
			// Times are treated as milliseconds since the epoch and shown in Date's default string
			// form.
			createTimeField.setText((new Date(alert.getCreateTime())).toString());
			modifyTimeField.setText((new Date(alert.getModTime())).toString());
			groupNameField.setText(alert.getGroupName());
			// The severity must lie in 0 to 7, or the table lookup throws outside the try below
			// and init stops with the remaining fields unfilled.
			severityField.setText(SEVERITY[alert.getSeverity()]);
			severityField.setBackground(colors[alert.getSeverity()]);
			int previous = alert.getPreviousSeverity();
			// A negative previous severity, for example -1, is mapped to index 7, so the field
			// shows the last label and colour of both tables instead of throwing.
			if(previous < 0)
				previous = 7;
			preSeverityField.setText(SEVERITY[previous]);
			preSeverityField.setBackground(colors[previous]);
			try
			{
				// History and annotations are copied into fresh list models that replace the old
				// ones, so repeated init calls do not pile up entries; a null result keeps
				// whatever list was shown before.
				Vector history = alertAPI.getHistory(alert.getEntity());
				if(history != null)
				{
					DefaultListModel listModel = new DefaultListModel();
					for(int i = 0; i < history.size(); i++)
						listModel.addElement(history.elementAt(i));
					historyList.setModel(listModel);
				}
				Vector notes = alertAPI.getAnnotation(alert.getEntity());
				if(notes != null)
				{
					DefaultListModel listModel = new DefaultListModel();
					for(int i = 0; i < notes.size(); i++)
						listModel.addElement(notes.elementAt(i));
					notesList.setModel(listModel);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Key code 10 is KeyEvent.VK_ENTER; Enter acts only when this button has focus and is enabled,
	 * and then runs the same steps as the Pick branch of actionPerformed.
	 */
	public void pickBtn_keyPressed(KeyEvent event)
	{
		if(event.getKeyCode() == 10 && pickBtn.hasFocus() && pickBtn.isEnabled())
			try
			{
				pickBtn.setText("UnPick");
				pickBtn.setActionCommand("UnPick");
				Alert alert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if(alert != null)
				{
					String user = NmsClientUtil.getUserName();
					if(user == null || user.length() == 0)
						user = "root";
					alertAPI.pickUpAlert(alert, user, true);
					alertAPI.unlock(alert);
					Alert currentAlert = alertAPI.checkOutIfAvailable(this.currentAlert.getEntity());
					alertAPI.unlock(currentAlert);
					init(currentAlert);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				try
				{
					alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
				}
				catch(FaultException _ex) { }
				catch(RemoteException _ex) { }
			}
	}

	/**
	 * Enter on the focused, enabled annotate button opens the notes window in the same way as a
	 * click.
	 */
	public void notesBtn_keyPressed(KeyEvent event)
	{
		if(event.getKeyCode() == 10 && notesBtn.hasFocus() && notesBtn.isEnabled())
			try
			{
				AlertNotesFrame alertNotes = new AlertNotesFrame(alertAPI, currentAlert, this);
				alertNotes.pack();
				UIUtil.centerWindow(alertNotes);
				alertNotes.setVisible(true);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				try
				{
					alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
				}
				catch(FaultException _ex) { }
				catch(RemoteException _ex) { }
			}
	}

	/**
	 * Enter counterpart of the Delete branch: delete, unlock and close, or do nothing if the
	 * checkout returns null.
	 */
	public void deleteBtn_keyPressed(KeyEvent event)
	{
		if(event.getKeyCode() == 10 && deleteBtn.hasFocus() && deleteBtn.isEnabled())
			try
			{
				Alert alert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if(alert != null)
				{
					String user = NmsClientUtil.getUserName();
					if(user == null || user.length() == 0)
						user = "root";
					alertAPI.deleteAlert(alert, true);
					alertAPI.unlock(alert);
					dispose();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				try
				{
					alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
				}
				catch(FaultException _ex) { }
				catch(RemoteException _ex) { }
			}
	}

	/**
	 * Enter counterpart of the Clear branch, with the same skip for severity 5 and the same unlock
	 * of the checked-out copy when skipping.
	 */
	public void clearBtn_keyPressed(KeyEvent event)
	{
		if(event.getKeyCode() == 10 && clearBtn.hasFocus() && clearBtn.isEnabled())
			try
			{
				Alert alert = alertAPI.checkOutIfAvailable(currentAlert.getEntity());
				if(alert != null && alert.getSeverity() != 5)
				{
					String user = NmsClientUtil.getUserName();
					if(user == null || user.length() == 0)
						user = "root";
					alertAPI.clearAlert(alert, true);
					alertAPI.unlock(alert);
					Alert currentAlert = alertAPI.checkOutIfAvailable(this.currentAlert.getEntity());
					alertAPI.unlock(currentAlert);
					init(currentAlert);
				} else
				{
					alertAPI.unlock(alert);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				try
				{
					alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
				}
				catch(FaultException _ex) { }
				catch(RemoteException _ex) { }
			}
	}

	/**
	 * Enter on the focused close button disposes the window, and it shares the lock-clearing error
	 * handling used by the other key handlers.
	 */
	public void closeBtn_keyPressed(KeyEvent event)
	{
		if(event.getKeyCode() == 10 && closeBtn.hasFocus() && closeBtn.isEnabled())
			try
			{
				dispose();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				try
				{
					alertAPI.clearLockForObject(currentAlert.getEntity(), 1);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 2);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 3);
					alertAPI.clearLockForObject(currentAlert.getEntity(), 4);
				}
				catch(FaultException _ex) { }
				catch(RemoteException _ex) { }
			}
	}
}
