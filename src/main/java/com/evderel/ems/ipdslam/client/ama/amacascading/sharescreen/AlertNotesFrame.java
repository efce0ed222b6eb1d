/*
 * Shows a window where the user types notes for one alert and sends them to the server as an
 * annotation, then refreshes a details frame. jbInit builds the layout and routes both buttons'
 * clicks to actionPerformed and their key presses, through the two key adapters, to the Enter
 * handlers. Clicking Update and pressing Enter on it run the same save path: add the annotation,
 * re-read the alert, unlock it, and re-initialise the details frame. The alert and API come from
 * the constructor or the setters and must be set before Update can send anything.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertAnnotation;
import com.adventnet.nms.util.NmsClientUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class AlertNotesFrame extends JFrame implements ActionListener
	{

	private AlertAPI alertAPI;
	private Alert alert;
	JLabel jLabel1 = new JLabel();
	JPanel jPanel1 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout1 = new BorderLayout();
	JTextArea notesArea = new JTextArea();
	JPanel jPanel2 = new JPanel();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	Border border1;
	Border border2;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	/**
	 * Details frame that is re-initialised with the current alert after each Update. When it is
	 * null, nothing is refreshed.
	 */
	private AlertDetailsFrame needRefreshFrame;
	Border border3;

	/**
	 * Builds the frame with no alert or API, so setAlert and setAlertAPI are needed before Update
	 * works. Layout errors are printed, not thrown.
	 */
	public AlertNotesFrame() throws HeadlessException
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
	 * The fields are stored before jbInit runs because jbInit reads alert to set the window title.
	 */
	public AlertNotesFrame(AlertAPI alertAPI, Alert alert,
		AlertDetailsFrame needRefreshFrame) throws HeadlessException
		{
			this.alertAPI = alertAPI;
			this.alert = alert;
			this.needRefreshFrame = needRefreshFrame;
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
	 * Builds the frame but never shows it, since nothing here calls setVisible.
	 */
	public static void main(String[] args) throws HeadlessException
		{
			new AlertNotesFrame();
		}

	private void jbInit() throws Exception
		{
			border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140));
			jLabel1.setFont(new java.awt.Font("SansSerif",0,12));
			jLabel1.setForeground(Color.black);
			jLabel1.setText("Add notes and click update to update alarm on server");
			getContentPane().setLayout(gridBagLayout1);
			jPanel1.setLayout(borderLayout1);
			jScrollPane1.setPreferredSize(new Dimension(400, 200));
			notesArea.setText("");
			jButton1.setFont(new java.awt.Font("SansSerif",0,12));
			jButton1.setMinimumSize(new Dimension(70, 23));
			jButton1.setPreferredSize(new Dimension(80, 23));
			jButton1.setText("Update");
			jButton1.addKeyListener(new AlertNotesFrame_jButton1_keyAdapter(this));
			// Without an explicit action command, a button's command is its text, so
			// actionPerformed tells the buttons apart by "Update" and "Close". Renaming a button
			// breaks that dispatch.
			jButton1.addActionListener(this);
			jButton2.setFont(new java.awt.Font("SansSerif",0,12));
			jButton2.setPreferredSize(new Dimension(80, 27));
			jButton2.setText("Close");
			jButton2.addKeyListener(new AlertNotesFrame_jButton2_keyAdapter(this));
			jButton2.addActionListener(this);
			jPanel2.setBorder(border3);
			// Closing through the window only hides the frame, so a later setAlert can reuse it;
			// the Close button disposes it instead.
			this.setDefaultCloseOperation(HIDE_ON_CLOSE);
			// Row 0 holds the label, row 1 holds the notes area, which takes all spare space
			// (weights 1.0), and row 2 holds the button strip, which stretches only horizontally.
			getContentPane().add(jPanel1,new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(0, 0, 0, 0), 0, 0));
			jPanel1.add(jScrollPane1,BorderLayout.CENTER);
			jScrollPane1.getViewport().add(notesArea,null);
			getContentPane().add(jLabel1,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.NONE,new Insets(5, 5, 0, 0), 0, 0));
			getContentPane().add(jPanel2,new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,new Insets(0, 0, 0, 0), 0, 0));
			jPanel2.add(jButton1,null);
			jPanel2.add(jButton2,null);
			// The icon is looked up relative to this class's package.
			URL url = getClass().getResource("alarm.png");
			this.setIconImage(Toolkit.getDefaultToolkit().getImage(url));

			// The title is set here only when an alert was given to the constructor; otherwise
			// setAlert sets it later.
			if(alert != null)
				{
					setTitle(""+"Add notes for "+alert.getEntity()+"");
				}

		}

	public void setAlert(Alert a)
		{
			// A null alert is ignored, which leaves the previous alert and title in place.
			if(a != null)
				{
					this.alert = a;
					setTitle("Add notes for "+alert.getEntity()+"" );
				}
		}

	public void setAlertAPI(AlertAPI apiName)
		{
			alertAPI = apiName;
		}

	public void actionPerformed(ActionEvent ae)
		{
			if(ae.getActionCommand().equals("Update"))
				{
					try
						{
							// A missing or empty user name is recorded as "root".
							String username = NmsClientUtil.getUserName();
							if(username == null || username.length() == 0)
								username = "root";
							AlertAnnotation ann = new AlertAnnotation();
							ann.setEntity(alert.getEntity());
							ann.setWho(username);
							ann.setNotes(notesArea.getText());
							// With no API, nothing is sent, but the details frame is still
							// re-initialised with the unchanged alert.
							if(alertAPI != null)
								{
									alertAPI.addAnnotation(ann);
									// Re-reads the alert after annotating. A returned copy
									// replaces the local one and is unlocked at once, so the
									// check-out is released. A null result keeps the old alert.
									Alert reloaded = alertAPI.checkOutIfAvailable(alert.getEntity());
									if(reloaded != null)
									{
										alert = reloaded;
										alertAPI.unlock(alert);
									}
								}

							if(needRefreshFrame != null)
								{
									needRefreshFrame.init(alert);
								}
						}

					catch(Exception connException)
						{
							// Any failure is only printed, including a NullPointerException when
							// no alert is set. The notes stay in the area and the user sees no
							// message.
							connException.printStackTrace();
						}
				}

			else
				{
					if(ae.getActionCommand().equals("Close"))
						{
							this.setVisible(false);
							this.dispose();
						}
				}
		}

	/**
	 * Enter on the focused, enabled Update button repeats the Update branch of actionPerformed
	 * step for step, so a change to one must be copied to the other.
	 */
	public void jButton1_keyPressed(KeyEvent ke)
		{
			if((ke.getKeyCode()==KeyEvent.VK_ENTER)&&jButton1.hasFocus()&&jButton1.isEnabled())
				try
					{
						String username = NmsClientUtil.getUserName();
						if(username == null || username.length() == 0)
							username = "root";
						AlertAnnotation ann = new AlertAnnotation();
						ann.setEntity(alert.getEntity());
						ann.setWho(username);
						ann.setNotes(notesArea.getText());
						if(alertAPI != null)
							{
								alertAPI.addAnnotation(ann);
								Alert reloaded = alertAPI.checkOutIfAvailable(alert.getEntity());
								if(reloaded != null)
								{
									alert = reloaded;
									alertAPI.unlock(alert);
								}
							}
						if(needRefreshFrame != null)
							{
							needRefreshFrame.init(alert);
							}
					}
				catch(Exception e)
					{
						e.printStackTrace();
					}
		}

	/**
	 * Enter on the focused, enabled Close button hides and disposes the frame, as clicking Close
	 * does.
	 */
	public void jButton2_keyPressed(KeyEvent ke)
		{
			if((ke.getKeyCode()==KeyEvent.VK_ENTER)&&jButton2.hasFocus()&&jButton2.isEnabled())
				{
					this.setVisible(false);
					this.dispose();
				}
		}

	}
