/*
 * Draws a front panel of 48 line LEDs, three Ethernet status icons and a power LED, and keeps each
 * indicator in step with the alarm objects and events of one device. The device key is the
 * ManagedObjectName property, then "_", then snmpPort. Topology updates, events and the alarm
 * lookup are all matched against that key. init builds the components in the order initVariables,
 * setUpGUI, setUpProperties. customInit then registers the panel with both observers and starts a
 * thread whose run pings the device and either turns every indicator off or reloads every alarm
 * through updateCard. stopRun or destroy unregisters the panel and joins that thread.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ImagePanel;
import com.adventnet.beans.images.ImageLabel;
import com.adventnet.beans.images.StatusIcon;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.SnmpInterface;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.AskeyCommonEventObserver;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.IPDSLAMTopoEventObserver;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;
import com.evderel.ems.ipdslam.clientserver.common.util.AlarmSeverityUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateTopoEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.apache.log4j.Logger;

public class AMA1011SDDslamCard extends JPanel implements
		CustomRunInterface, UpdateTopoEvent, UpdateEvent, Runnable {
	/**
	 * Holds the device properties; ManagedObjectName is read for the device key and HOST for the
	 * ping, so most methods after init need this set.
	 */
	private Properties props = null;
	/**
	 * Created in initVariables; setProperties forwards the properties to it only once it exists.
	 */
	private ParameterObject po = null;
	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
	private Applet applet = null;
	/** Identifies the initialization state of the bean */
	private boolean initialized = false;
	/**
	 * Runs run(); it is created by customInit and set back to null by stopRun or destroy, so a
	 * later customInit starts a fresh thread.
	 */
	private Thread thisThread = null;
	private String currentManagedObject;
	/**
	 * Joined to ManagedObjectName as the suffix of the device key, and used as the port for the
	 * SNMP ping in run.
	 */
	public int snmpPort = 161;
	public int cardIndex = 0;
	/**
	 * Topology API
	 */
	private TopoAPI topoAPI = null;
	private IPDSLAMTopoEventObserver observer = null;
	/**
	 * Event API
	 */
	private EventAPI eventAPI = null;
	private AskeyCommonEventObserver eventObserver = null;

	/**
	 * Power Led
	 */
	private Led powerLed = null;
	/**
	 * power
	 */
	private int powerLedStatus = 0;
	/**
	 * Ethernet port icons
	 */
	private StatusIcon EthernetPort[] = null;
	/**
	 * Last status written to each Ethernet icon, indexed like EthernetPort.
	 */
	private int EthernetPortStatus[] = null;
	private Led port[] = null;
	/**
	 * Status each line LED currently shows, which is the lower of AdslPortStatus and
	 * AdslPortPmStatus for that line.
	 */
	private int portStatus[] = null;
	/**
	 * The two status sources for each line, set by updateAdslModulePort and
	 * updateAdslPmModulePort; each holds 48 entries indexed from zero.
	 */
	private int AdslPortStatus[] = null;
	private int AdslPortPmStatus[] = null;

	private ImagePanel Top = null;
	private ImageLabel ImageLabel1 = null;
	private JPanel JPanel1 = null;
	private JPanel JPanel2 = null;
	private JPanel JPanel3 = null;

	/**
	 * A single constraints object is refilled by setConstraints before each add; GridBagLayout
	 * copies the constraints when a component is added, so reusing it is fine.
	 */
	private GridBagConstraints cons = new GridBagConstraints();
	private Insets inset;
	private Border border = new LineBorder(Color.BLUE, 2);

	/**
	 * Shows msg in a confirm dialog on its own thread, so the event callback that creates it does
	 * not wait for the user.
	 */
	static class Message extends Thread {
		String msg;

		private final AMA1011SDDslamCard card;

		public Message(AMA1011SDDslamCard card, String s) {
			this.card = card;
			msg = "This Device has been deleted by other user";
			msg = s;
		}

		public Message(AMA1011SDDslamCard card) {
			this.card = card;
			msg = "This Device has been deleted by other user";
		}

		public void run() {
			Run();
		}

		public void Run() {
			JOptionPane.showConfirmDialog(null, msg);
		}

		/**
		 * Starts the thread, and so the dialog; like any Thread it can be started only once.
		 */
		public void showMessage() {
			start();
		}
	}

	// constructor for applet
	// The constructor is public in order for this class to be
	// accessed from another
	public AMA1011SDDslamCard(Applet applet) {
		// Stores the applet first because initVariables passes it to the image label and status
		// icons.
		this.applet = applet;
		// call initializer
		init();
	}

	/**
	 * Properties are stored before init runs, while po is still null, so they reach props but are
	 * not forwarded to po.
	 */
	public AMA1011SDDslamCard(Applet applet, Properties props) {
		this.applet = applet;
		this.setProperties(props);
		// call initializer
		init();
	}

	/**
	 * Runs init with no applet, so the image label and icons get a null applet.
	 */
	public AMA1011SDDslamCard() {
		super();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method called by <code>init</code> for initialization of the bean.
	 * 
	 * @exception Exception
	 */
	private void jbInit() throws Exception {
		// Only delegates to init, so a second call does nothing.
		init();
	}

	/**
	 * Builds the panel once; initialized is set even when a step throws, so a failed build is not
	 * retried.
	 */
	private void init() {
		if (initialized == true) {
			return;
		}
		// set the size and layout of the JPanel
		this.setPreferredSize(new Dimension((this.getPreferredSize().width + 800),
				(this.getPreferredSize().height + 210)));
		this.setSize(this.getPreferredSize());
		Container jContentPane = this;
		jContentPane.setLayout(new BorderLayout());

		try {
			// initVariables has to run first because setUpGUI and setUpProperties dereference the
			// components it creates.
			this.initVariables();
			setUpGUI(jContentPane);
			setUpProperties();

		} catch (Exception e) {
			showStatus("Error in init method", e);
		}

		initialized = true;
	}

	/**
	 * Method to set properties. All properties of beans are set here.
	 */
	public void setUpProperties() {
		// Each bean is set in its own try, so one failure is logged and the rest are still
		// configured.
		try {
			Top.setBackground(new Color(0xffcccccc));
		} catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                                    + Top, e);
        }
		
		try {
			ImageLabel1.setImageName("./images/ama1011sd/AMA1011SD.GIF");
		} catch (Exception e) {
			showStatus(
					"Exception while setting properties for bean " + ImageLabel1,
					e);
		}
		try {
			JPanel3.setOpaque(false);
		} catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                                    + JPanel3, e);
        }
		try {
			JPanel2.setOpaque(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JPanel2,
					e);
		}
		try {
			JPanel1.setOpaque(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JPanel1,
					e);
		}
		try {
			AlarmSeverityUtil.setDefaultStatusIconProperty(EthernetPort[0]);
			// Each Ethernet icon starts at status 7, the same value setAllLedPowerOff uses.
			EthernetPortStatus[0] = 7;
		} catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                                    + EthernetPort[0], e);
        }
		try {
			AlarmSeverityUtil.setDefaultStatusIconProperty(EthernetPort[1]);
			EthernetPortStatus[1] = 7;
		} catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                                    + EthernetPort[1], e);
        }
		try {
			AlarmSeverityUtil.setDefaultStatusIconProperty(EthernetPort[2]);
			EthernetPortStatus[2] = 7;
		} catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                                    + EthernetPort[2], e);
        }
		try {
			AlarmSeverityUtil.setDefaultLedProperty(powerLed);
		} catch (Exception e) {
            showStatus("Exception while setting properties for bean "
                                    + powerLed, e);
        }
		// Every line LED gets the default LED properties, again each in its own try.
		for (int i =0; i<port.length; i++){
			try{
				AlarmSeverityUtil.setDefaultLedProperty(port[i]);
			}catch (Exception e){
				showStatus("Exception while setting properties for bean " 
						+ port[i], e); 
			}
		}
	}

	/**
	 * Method for the GUI building.
	 * 
	 * @param <code>Container</code>
	 */
	public void setUpGUI(Container JContentPane) {
		// Uses absolute bounds: the 810 by 100 image sits in Top, and three transparent panels are
		// placed over it.
		int tmpIdx = 0;

		JContentPane.add(Top,"Center");

		Top.setLayout(null);
		
		ImageLabel1.setBounds(0, 0, 810, 100);
		Top.add(ImageLabel1);
		ImageLabel1.setLayout(null);
		
		JPanel3.setBounds(615, 50, 154, 40);
		ImageLabel1.add(JPanel3);
		JPanel3.setLayout(null);
		
		EthernetPort[0].setBounds(64, 0, 25, 25);
		JPanel3.add(EthernetPort[0]);
		EthernetPort[1].setBounds(125, 0, 25, 25);
		JPanel3.add(EthernetPort[1]);
		EthernetPort[2].setBounds(0, 0, 25, 25);
		// The power LED goes in a GridBagLayout column, cell (0,0), with 6 pixels below it.
		JPanel2.setBounds(127, 50, 20, 45);
		ImageLabel1.add(JPanel2);
		JPanel2.setLayout(new GridBagLayout());
		
		inset = new Insets(0,0,6,0);
		setConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0, 0);
		JPanel2.add(powerLed,this.cons);
		
		powerLed.setLayout(new FlowLayout(1, 5, 5));
		
		inset = new Insets(6,0,0,0);
		setConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0, 0);

		// The 48 line LEDs go in two rows of 24 inside this 365 by 25 strip.
		JPanel1.setBounds(202, 38, 365, 25);
		ImageLabel1.add(JPanel1);
		JPanel1.setLayout(null);

		for (tmpIdx = 0; tmpIdx < (48 / 2); tmpIdx++) {
			// Ports 0 to 23 go in the top row at x = 2 + 15 * index; index 23 gives x = 347, which
			// stays inside the strip.
			port[tmpIdx].setBounds(2+15*tmpIdx,0, 12, 12);
			JPanel1.add(port[tmpIdx]);
		}

		for (tmpIdx = 0; tmpIdx < (48 / 2); tmpIdx++) {
			// Ports 24 to 47 go in the second row at y = 12, so port 24 sits at (2, 12), directly
			// below port 0.
			port[tmpIdx + (48 / 2)].setBounds(2+15*tmpIdx, 12, 12, 12);
			JPanel1.add(port[tmpIdx + (48 / 2)]);
		}

	}

	/**
	 * Overwrites every field of the shared cons object, so the values from one add never leak into
	 * the next.
	 */
	public void setConstraints(int x,int y,int width,int height,double weightx,double weighty,
			int anchor,int fill,Insets insets,int ipadx,int ipady) {
		this.cons.gridx=x;
		this.cons.gridy=y;
		this.cons.gridwidth=width;
		this.cons.gridheight=height;
		this.cons.weightx=weightx;
		this.cons.weighty=weighty;
		this.cons.anchor=anchor;
		this.cons.fill=fill;
		this.cons.insets=insets;
		this.cons.ipadx=ipadx;
		this.cons.ipady=ipady;
	}
	
    /**
     * Method to initialize the member variables.
     * 
     * @throws Exception
     */
    public void initVariables() throws Exception {
        // po is kept if it already exists; every component and status array is created anew.
        if (po == null) {
            po = new ParameterObject();
        }

        Top=new ImagePanel();
        ImageLabel1=new ImageLabel(applet);
        JPanel3=new JPanel();
        JPanel2=new JPanel();
        JPanel1=new JPanel();
        powerLed =new Led();
        EthernetPort=new StatusIcon[3];
        for(int i=0;i<3;i++){
            EthernetPort[i]=new StatusIcon(applet);
        }
        EthernetPortStatus=new int[3];
       
        // There are 48 line LEDs, and all four per-line arrays have the same length, so port
        // indices from 1 to 48 are valid.
        port=new Led[48];
        for(int i=0;i<48;i++){
            port[i]=new Led();
        }
        portStatus=new int[48];
        AdslPortPmStatus=new int[48];
       AdslPortStatus=new int[48];
    }

	/*
	 * This methods prints a message along with the stack trace for an internal
	 * error and is used here to show the exception thrown while initializing
	 * the beans.
	 */
	public void showStatus(String message, Exception e) {
		// Logs at debug level and prints the stack trace; nothing is rethrown.
		logger.debug("Internal Error :" + message);
		e.printStackTrace();
	}

	/**
	 * Dispatches on the update type. Deleted uses the old object and the other types use the new
	 * one, and each object is matched to this device by name or parent key.
	 */
	public void updateEvent(TopoNotificationEvent this_event) {
		logger.debug("updateEvent now:" + this_event.getOldManagedObject());
		if ((this_event.getUpdateType()).equals("Deleted")) {
			logger.debug("Deleted" + this_event.getOldManagedObject());
			ManagedObject mg = this_event.getOldManagedObject();

			if (mg instanceof IPDSLAMDevice) {
				// Only deletion of this device itself opens the message dialog; other devices are
				// ignored.
				if (mg.getName().equals(
						props.get("ManagedObjectName") + "_" + snmpPort)) {
					new Message(this, "This Device has been deleted by other user")
							.showMessage();
				}
			} else if (mg instanceof DslamAlarm) {
				if (mg.getParentKey().equals(
						props.get("ManagedObjectName") + "_" + snmpPort)) {
					// A deleted alarm is still applied through updateCard, which sets the
					// indicator from that alarm's own fields.
					updateCard((DslamAlarm) mg);
				}
			}
		} else if ((this_event.getUpdateType()).equals("Added")) {
			logger.debug("Added" + this_event.getOldManagedObject());
			ManagedObject mg = this_event.getNewManagedObject();
			if (mg instanceof DslamAlarm) {
				if (mg.getParentKey().equals(
						props.get("ManagedObjectName") + "_" + snmpPort)) {
					updateCard((DslamAlarm) mg);
				}
			}
		} else if ((this_event.getUpdateType()).equals("Property Update")) {
			logger
					.debug("Property Update"
							+ this_event.getOldManagedObject());
			ManagedObject mg = this_event.getNewManagedObject();
			if (mg instanceof DslamAlarm) {
				logger.debug("AM0031MainShelf Property Update:" + mg.getName());
				if (mg.getParentKey().equals(
						props.get("ManagedObjectName") + "_" + snmpPort)) {
					updateCard((DslamAlarm) mg);

				}
			}
		} else if ((this_event.getUpdateType()).equals("Status Update")) {
			logger.debug("Status Update" + this_event.getOldManagedObject());
			ManagedObject mg = this_event.getNewManagedObject();
			if (mg instanceof DslamAlarm) {
				logger.debug("Status Update: mg instanceof DslamAlarm" + this_event.getOldManagedObject());
				if (mg.getParentKey().equals(
						props.get("ManagedObjectName") + "_" + snmpPort)) {
					updateCard((DslamAlarm) mg);
				}
			} else if (mg instanceof SnmpInterface) {
				logger.debug("Status Update: mg instanceof SnmpInterface" + this_event.getOldManagedObject());
				SnmpInterface snmpIntf = (SnmpInterface) mg;
				// The interface is matched by the same name that run looks up; cards behind one
				// HOST share its IP address.
				if (snmpIntf.getName().equals("IF-"
						+ props.get("ManagedObjectName") + "_" + snmpPort)) {
					// Interface status below 5 turns every indicator off; any other status resets
					// them and reloads the alarms.
					if (snmpIntf.getStatus() < 5) {
						setAllLedPowerOff();
					} else {
						refreshLedStatusWhenConnect();
					}
				}
			}
		}
	}
	
	/**
	 * Update data of model, and than what front of panel show.
	 * @param lineIndex line index(Start with 1)
	 * @param status panel show result
	 */
	private void updateAdslModulePort(int lineIndex, int status) {
		// The LED shows the lower of the two status values for the line. For example, with a PM
		// status of 5, a new status of 3 is shown as 3, while a new status of 6 shows 5. lineIndex
		// starts at 1.
		this.AdslPortStatus[lineIndex - 1] = status;
		if (status < this.AdslPortPmStatus[lineIndex - 1]) {
			this.port[lineIndex - 1].setResult(status);
			this.portStatus[lineIndex - 1] = status;
		} else {
			this.port[lineIndex - 1].setResult(this.AdslPortPmStatus[lineIndex - 1]);
			this.portStatus[lineIndex - 1] = this.AdslPortPmStatus[lineIndex - 1];
		}
	}
	
	/**
	 * Update data of model, and than what front of panel show.
	 * @param lineIndex line index(Start with 1)
	 * @param status panel show result
	 */
	private void updateAdslPmModulePort(int lineIndex, int status) {
		// Mirror of updateAdslModulePort: it stores the PM status and shows the lower of the two
		// values.
		this.AdslPortPmStatus[lineIndex - 1] = status;
		if (status < this.AdslPortStatus[lineIndex - 1]) {
			this.port[lineIndex - 1].setResult(status);
			this.portStatus[lineIndex - 1] = status;
		} else {
			this.port[lineIndex - 1].setResult(this.AdslPortStatus[lineIndex - 1]);
			this.portStatus[lineIndex - 1] = this.AdslPortStatus[lineIndex - 1];
		}
	}

	/**
	 * Decodes one alarm object. OnlineVenderType 2 is a line LED, 3 is a line PM status, 4 is an
	 * Ethernet icon, and 1 is ignored. portIndex starts at 1.
	 */
	public void updateCard(DslamAlarm ma) {
		// The literal is an int, so maskbit holds -2147483648 after widening. The masked value
		// divided by the mask is 1 or -1, depending on sign extension, exactly when those bits are
		// set; Math.abs accepts both.
		long maskbit = 0x80000000;
		// alarm list high bit set together with severity 6
		if ((Math.abs((int) (((ma.getAlarmList() & maskbit)) / maskbit)) == 1)
				&& ma.getAlarmSeverity() == 0x06) {
			if (ma.getOnlineVenderType() == 2)
				port[ma.getPortIndex() - 1].setResult(7L);
			else if (ma.getOnlineVenderType() == 4)
				EthernetPort[ma.getPortIndex() - 1].setIconResult(7L);
		} else {
			if (ma.getOnlineVenderType() == 1) {
			} else if (ma.getOnlineVenderType() == 2) {
				// Statuses 1 to 5 pass through unchanged; any other status is shown as 7.
				if (ma.getStatus() == 1) {
					updateAdslModulePort(ma.getPortIndex(), 1);
				} else if (ma.getStatus() == 2) {
					updateAdslModulePort(ma.getPortIndex(), 2);
				} else if (ma.getStatus() == 3) {
					updateAdslModulePort(ma.getPortIndex(), 3);
				} else if (ma.getStatus() == 4) {
					updateAdslModulePort(ma.getPortIndex(), 4);
				} else if (ma.getStatus() == 5) {
					updateAdslModulePort(ma.getPortIndex(), 5);
				} else {
					updateAdslModulePort(ma.getPortIndex(), 7);
				}
			} else if (ma.getOnlineVenderType() == 3) {
				if (ma.getStatus() == 1) {
					updateAdslPmModulePort(ma.getPortIndex(), 1);
				} else if (ma.getStatus() == 2) {
					updateAdslPmModulePort(ma.getPortIndex(), 2);
				} else if (ma.getStatus() == 3) {
					updateAdslPmModulePort(ma.getPortIndex(), 3);
				} else if (ma.getStatus() == 4) {
					updateAdslPmModulePort(ma.getPortIndex(), 4);
				} else if (ma.getStatus() == 5) {
					updateAdslPmModulePort(ma.getPortIndex(), 5);
				} else {
					updateAdslPmModulePort(ma.getPortIndex(), 7);
				}
			} else if (ma.getOnlineVenderType() == 4) { // EthernetPort
				if (ma.getStatus() == 1) {
					EthernetPort[ma.getPortIndex() - 1].setIconResult(1L);
					EthernetPortStatus[ma.getPortIndex() - 1] = 1;
				} else if (ma.getStatus() == 2) {
					EthernetPort[ma.getPortIndex() - 1].setIconResult(2L);
					EthernetPortStatus[ma.getPortIndex() - 1] = 2;
				} else if (ma.getStatus() == 3) {
					EthernetPort[ma.getPortIndex() - 1].setIconResult(3L);
					EthernetPortStatus[ma.getPortIndex() - 1] = 3;
				} else if (ma.getStatus() == 4) {
					EthernetPort[ma.getPortIndex() - 1].setIconResult(4L);
					EthernetPortStatus[ma.getPortIndex() - 1] = 4;
				} else if (ma.getStatus() == 5) {
					EthernetPort[ma.getPortIndex() - 1].setIconResult(5L);
					EthernetPortStatus[ma.getPortIndex() - 1] = 5;
				} else {
					EthernetPort[ma.getPortIndex() - 1].setIconResult(7L);
					EthernetPortStatus[ma.getPortIndex() - 1] = 7;
				}
			}
		}
	}
	
	/**
	 * All Led to the same state
	 * @param status
	 */
	private void setAllLedToStatus(int status) {
		// Overwrites the power LED, all 48 line LEDs, all three Ethernet icons and their status
		// arrays. The AdslPortStatus and AdslPortPmStatus values are left as they were.
		powerLed.setResult(status);
		for (int index = 0; index < this.port.length; index++) {
			this.port[index].setResult(status);
			this.portStatus[index] = status;
		}

		for (int index = 0; index < this.EthernetPort.length; index++) {
			this.EthernetPort[index].setIconResult(status);
			this.EthernetPortStatus[index] = status;
		}

	}

	/**
	 * All Led off
	 */
	private void setAllLedPowerOff() {
		setAllLedToStatus(7);
	}

	/**
	 * All Led on
	 */
	private void setAllLedPowerOn() {
		setAllLedToStatus(5);
	}

	/**
	 * refresh bar led when line connected
	 */
	private void refreshLedStatusWhenConnect() {
		// Sets every indicator to the on status first, then applies each alarm whose parentKey is
		// this device, so indicators without an alarm stay on.
		try {
			setAllLedPowerOn();
			Properties pro = new Properties();
			pro.setProperty("parentKey", props.get("ManagedObjectName") + "_"
					+ snmpPort);
			Vector vec = topoAPI.getObjects("DslamAlarm", pro);
			for (int i = 0; i < vec.size(); i++) {
				logger.debug(vec.get(i));
				// thisThread must have been set by customInit. An interrupt from stopRun or
				// destroy skips the remaining alarms. If the thread is null, the exception is
				// caught below and the remaining alarms are not applied.
				if (!thisThread.isInterrupted()) {
					updateCard((DslamAlarm) vec.get(i));
				}
			}
		} catch (Exception allException) {
			allException.printStackTrace();
		}

	}

	/**
	 * Handles events whose source starts with the device key. "NE Alarm" reloads everything. The
	 * other categories parse a 1-based port number out of the third "_"-separated part of the
	 * entity.
	 */
	public void updateEvent(Event eventObj) {
		logger.debug("DslamCard.updateEvent Source: "
				+ eventObj.getSource() + "; Category: " + eventObj.getCategory() + "; Severity: "
				+ eventObj.getSeverity() + "; Entity: " + eventObj.getEntity());
		try {
			if (!eventObj.getSource().startsWith(
					props.get("ManagedObjectName") + "_" + snmpPort)) {
				return;
			}
			int evtSeverity = (eventObj.getSeverity());
			String entity = eventObj.getEntity();
			String category = eventObj.getCategory();
			// Events without a category or an entity are ignored.
			if (category == null || entity == null)
				return;

			if (category.equals("NE Alarm")) {
				refreshLedStatusWhenConnect();
			} else if (category.equals("Threshold Alarm")) {
				String[] values = entity.split("_");
				// Threshold alarms need exactly four parts, and link events need exactly five; any
				// other count is ignored.
				if (!(values.length == 4)) {
					return;
				}
				// The number is parsed from the characters starting 8 past where "port" begins, up
				// to the end of that part. The LED is then set to the event's severity.
				int sportIdx = Integer.parseInt(values[2].substring(values[2]
						.indexOf("port")
						+ 8, values[2].length()));
				port[sportIdx - 1].setResult(evtSeverity);
				portStatus[sportIdx - 1] = evtSeverity;
			} else if (category.equals("LINK_DOWN")) {
				String[] values = entity.split("_");
				if (!(values.length == 5)) {
					return;
				}
				// Lowercase "port" is tested first, and must not be at the very start of the
				// entity. "EthernetPort" has a capital P, so it does not match this test by
				// itself.
				if (entity.indexOf("port") > 0) {
					int sportIdx = Integer.parseInt(values[2].substring(
							values[2].indexOf("port") + 8, values[2]
									.length()));
					port[sportIdx - 1].setResult(evtSeverity);
					portStatus[sportIdx - 1] = evtSeverity;
				} else if (entity.indexOf("EthernetPort") > 0) {
					// Parses the digits after "EthernetPort"; for example, a part "EthernetPort2"
					// gives 2, which updates index 1.
					int sportIdx = Integer.parseInt(values[2].substring(values[2]
							.indexOf("EthernetPort")
							+ "EthernetPort".length(), values[2].length()));
					EthernetPort[sportIdx - 1].setIconResult(evtSeverity);
					EthernetPortStatus[sportIdx - 1] = evtSeverity;
				}
			} else if (category.equals("LINK_UP")) {
				String[] values = entity.split("_");
				if (!(values.length == 5)) {
					return;
				}
				if (entity.indexOf("port") > 0) {
					int sportIdx = Integer.parseInt(values[2].substring(values[2]
							.indexOf("port")
							+ 8, values[2].length()));
					// A link-up event forces status 5, the same value setAllLedPowerOn uses,
					// whatever the event severity.
					port[sportIdx - 1].setResult(5L);
					portStatus[sportIdx - 1] = 5;
				} else if (entity.indexOf("EthernetPort") > 0) {
					int sportIdx = Integer.parseInt(values[2].substring(values[2]
							.indexOf("EthernetPort")
							+ "EthernetPort".length(), values[2].length()));
					EthernetPort[sportIdx - 1].setIconResult(5L);
					EthernetPortStatus[sportIdx - 1] = 5;
				}
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Looks up the interface object first, then pings the device through the remote API on
	 * snmpPort with community "public". The outcome of the ping decides the first state shown.
	 */
	public void run() {
		try {
			ManagedObject snmpIntf = this.topoAPI
					.getByName("IF-"
							+ this.props.get("ManagedObjectName")
							+ "_" + this.snmpPort);
			this.logger.debug("IF-"
					+ this.props.get("ManagedObjectName") + "_" + this.snmpPort);
			RemoteAPIInterface rapi = ClientAPIUtil.getRemoteAPIInterface();
			boolean result=false;
			try {
				result =rapi.snmpping(this.props.get("HOST").toString(), "public", this.snmpPort, 1);
				this.logger.debug("Ping device + "+this.props.get("HOST").toString()+"_"+this.snmpPort+",result is :"+result);				
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			// A failed ping, including a RemoteException, turns every indicator off and ends the
			// thread.
			if (!result) {
				this.setAllLedToStatus(7);
				return;
			}
			this.logger.debug("IF-"
					+ this.props.get("ManagedObjectName") + "_" + this.snmpPort + " snmpIntf:"+snmpIntf);
			// With no interface object, the alarms are loaded as if the device were connected.
			if (snmpIntf == null) {
				this.refreshLedStatusWhenConnect();
			} else {
				this.logger.debug("IF-"
						+ this.props.get("ManagedObjectName") + "_" + this.snmpPort
						+ " snmpIntf.getStatus():"+snmpIntf.getStatus());
				// Status below 5 means off, and exactly 5 reloads the alarms; a status above 5
				// leaves the indicators as they are.
				if (snmpIntf.getStatus() < 5) {
					this.logger.debug("IF-"
							+ this.props.get("ManagedObjectName") + "_" + this.snmpPort
							+ " disconnect!!!");
					this.setAllLedPowerOff();
				} else if (snmpIntf.getStatus() == 5) {
					this.logger.debug("IF-"
							+ this.props.get("ManagedObjectName") + "_" + this.snmpPort
							+ " is alive!!!");
					this.refreshLedStatusWhenConnect();
				}
			}
		} catch (Exception allException) {
			allException.printStackTrace();
		}
	}

	/**
	 * Can be called before init; po then stays without these parameters until it is set again.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		if (this.po != null) {
			this.po.setParameters(props);
		}
	}

	/**
	 * Fetches the APIs and observers only once. Removing each listener before adding it keeps the
	 * panel registered a single time across repeated calls.
	 */
	public void customInit(Applet applet) {
		try {
			if (topoAPI == null) {
				topoAPI = ClientAPIUtil.getTopoAPI();
			}
			if (observer == null) {
				observer = IPDSLAMTopoEventObserver.getInstance(topoAPI);
			}
			if (eventAPI == null) {
				eventAPI = ClientAPIUtil.getEventAPI();
			}
			if (eventObserver == null) {
				eventObserver = AskeyCommonEventObserver.getInstance(eventAPI);
			}

			eventObserver.removeListener(this);
			eventObserver.addListener(this);
			observer.removeListener(this);
			observer.addListener(this);

			if (thisThread == null) {
				thisThread = new Thread(this, "RetrieveLedStatus");
			}
			// Starting a thread that was already started throws, and the error is caught below.
			// Call stopRun or destroy before calling customInit again.
			thisThread.start();

		} catch (Exception allException) {
			allException.printStackTrace();
		}
	}

	/**
	 * Unregisters from both observers, then interrupts and joins the refresh thread. join blocks
	 * until run returns, including any remote call in progress.
	 */
	public void destroy() {
		try {
			
			if (observer != null) {
				observer.removeListener(this);
			}
			if (eventObserver != null) {
				eventObserver.removeListener(this);
			}
			if (thisThread != null && thisThread.isAlive()
					&& !thisThread.isInterrupted()) {
				thisThread.interrupt();
				thisThread.join();
			}
			thisThread = null;
		} catch (Exception allException) {
			allException.printStackTrace();
		}
	}

	/**
	 * Does the same as destroy, so the panel can be restarted with customInit.
	 */
	public void stopRun() {
		try {
			if (observer != null) {
				observer.removeListener(this);
			}
			if (eventObserver != null) {
				eventObserver.removeListener(this);
			}
			if (thisThread != null && thisThread.isAlive()
					&& !thisThread.isInterrupted()) {
				thisThread.interrupt();
				thisThread.join();
			}
			thisThread = null;
		} catch (Exception allException) {
			allException.printStackTrace();
		}
	}

	/**
	 * Method that gives the childcomponents of this javabean. This method must
	 * be public in order for the applet container to get access to the
	 * individual components.
	 */
	public Object[] getChildComponents() {
		// Returns 51 entries: the three Ethernet icons, then the line LEDs 0 to 47. The power LED
		// and panels are not included.
		return new Object[] { EthernetPort[0], EthernetPort[1], EthernetPort[2],
				port[0], port[1], port[2], port[3], port[4], port[5], port[6],
				port[7], port[8], port[9], port[10], port[11], port[12],
				port[13], port[14], port[15], port[16], port[17], port[18],
				port[19], port[20], port[21], port[22], port[23], port[24],
				port[25], port[26], port[27], port[28], port[29], port[30],
				port[31], port[32], port[33], port[34], port[35], port[36],
				port[37], port[38], port[39], port[40], port[41], port[42],
				port[43], port[44], port[45], port[46], port[47] };
	}

	/**
	 * Returns the array field itself, so changes made by the caller affect the panel.
	 */
	public Led[] getAllLinePorts() {
		return this.port;
	}

	public StatusIcon[] getAllEthernetPorts() {
		return this.EthernetPort;
	}

	/**
	 * Draws the blue 2-pixel border while the pointer is over a component, and removes it on exit.
	 */
	private static class MouseAdapterHandler extends MouseAdapter {
		private final AMA1011SDDslamCard card;

		private MouseAdapterHandler(AMA1011SDDslamCard card) {
			this.card = card;
		}

		/**
		 * The component is cast to JPanel, so the handler only works on JPanels.
		 */
		public void mouseEntered(MouseEvent e) {

			((JPanel) e.getComponent()).setBorder(card.border);
			((JPanel) e.getComponent()).repaint();

		}

		public void mouseExited(MouseEvent e) {
			((JPanel) e.getComponent()).setBorder(null);
			((JPanel) e.getComponent()).repaint();
		}

	}

	/**
	 * Adds a fresh handler on each call, so calling it twice on one container registers two
	 * handlers.
	 */
	public void addMouseEnteredAction(Container contain) {
		contain.addMouseListener(new MouseAdapterHandler(this));
	}

}
