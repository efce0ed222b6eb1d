/*
 * A Swing panel that reads one integer setting from the device over SNMP and lets the user set it
 * to 1 (Enable) or 2 (Disable). customInit gives the SNMPUtil instance the shared parameter object
 * and starts a background thread; that thread's run() queries the value and selects the matching
 * radio button. config() writes a changed choice back, and the outcome comes through setResult,
 * which starts a new query after a success. The last value read is kept in the value field, and
 * config compares against it to skip writes that would change nothing. destroy removes listeners,
 * joins the query thread and then releases the SNMP resources.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * ipDslam
 */
public class PPPoESetting_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {

	/**
	 * Checked once near the start of run; startQueryThread sets it false and stopQueryThread sets
	 * it true.
	 */
	boolean isThreadStop = false;

	/**
	 * Filled by setProperties and shared by reference with the SNMPUtil instance in customInit and
	 * with CommitDialog on commit.
	 */
	private ParameterObject po = new ParameterObject();
	/**
	 * Stays null when the no-argument constructor is used, and is handed as is to SNMPUtil in
	 * jbInit and to CommitDialog.
	 */
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	//1- for enable    2-for disable
	private int value = 0;
	
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	
	JPanel jPanel3 = new JPanel();
	JButton submitBtn = new JButton();
	JButton refreshBtn = new JButton();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	JLabel jLabel1 = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	Border border3;
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JButton commitBtn = new JButton();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	
	/**
	 * Default constructor.
	 */
	public PPPoESetting_Screen() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Constructor taking the hosting applet.
	 * <p>
	 * @param applet
	 */
	public PPPoESetting_Screen(Applet applet) {
		try {
			this.applet = applet;
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Field initializers run in textual order before any constructor body, so border4 is already
	 * built when this runs, even though the field is declared after the constructors.
	 */
	Border border5 = new TitledBorder(border4, "PPPoE Sub-option");

	/**
	 * Method for GUI initialization.
	 * <p>
	 * @throws Exception
	 */
	void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1, "PPPoE Setting");
		border2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)),"PPPoE Sub-option 1 & 2");
		border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		jPanel1.setLayout(borderLayout2);
		submitBtn.setText("Submit");
		// Each of the three buttons gets a key adapter, which turns Enter into a click, and an
		// action adapter, which calls the matching *_actionPerformed method.
		submitBtn.addKeyListener
				(new PPPoESetting_Screen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener
				(new PPPoESetting_Screen_submitBtn_actionAdapter(this));
		refreshBtn.setActionCommand("jButton2");
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener
				(new PPPoESetting_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener
				(new PPPoESetting_Screen_refreshBtn_actionAdapter(this));
		jPanel1.setBorder(titledBorder1);
		jPanel2.setBorder(border5);
		jPanel2.setLayout(gridBagLayout1);
		jLabel1.setText("Administrative State: ");
		jRadioButton1.setText("Enable");
		jRadioButton2.setText("Disable");
		jPanel3.setBorder(border3);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener
				(new PPPoESetting_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener
				(new PPPoESetting_Screen_commitBtn_actionAdapter(this));
		this.setLayout(borderLayout1);
		jPanel4.setLayout(gridBagLayout2);
		// The label and the two radio buttons share row 0 in columns 0 to 2, and each button has a
		// 10-pixel left inset.
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
		jPanel2.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
		
		jPanel1.add(jPanel3, java.awt.BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(submitBtn, null);
		jPanel3.add(commitBtn, null);
		jPanel1.add(jPanel2, java.awt.BorderLayout.CENTER);
		// The group keeps the two choices exclusive, so config can treat "not Enable" as Disable.
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		add(jPanel4, java.awt.BorderLayout.CENTER);
		// Weights of 1.0 give this cell all spare space, but with fill NONE the panel stays at its
		// preferred size plus 144 by 205 pixels of internal padding, centred.
		jPanel4.add(jPanel1,      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER   , GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 144, 205));

		// Registering this panel as the ConfigResultListener is what routes set outcomes into
		// setResult.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
		UIUtil.setAllComponentFont(this);
	}

	/**
	 * Method which sets the cursor to the wait cursor.
	 * It indicates that processing is going on.
	 */
	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	/**
	 * Method which sets the cursor back to the default cursor.
	 */
	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Sets the parameters to this screen.
	 * <p>
	 * @param properties parameters
	 */
	public void setProperties(Properties properties) {
		po.setParameters(properties);
	}

	/**
	 * CustomInterface initialization method.
	 * <p>
	 * @param applet
	 */
	public void customInit(Applet applet) {

		// The applet argument is ignored; the SNMPUtil instance already holds the one given to the
		// constructor.
		miniDslamUtil.setParameterObject(po);

		// The first read happens here, so the radio buttons show nothing selected until the query
		// thread finishes.
		startQueryThread();
	}

	/**
	 * Removes the listeners, stops the query thread and releases SNMP resources.
	 * <p>
	 */
	public void destroy() {

		RemoveListener.removeAllListener(this);

		// The join inside stopQueryThread waits for run to return, so the query ends before
		// releaseResources runs.
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Starts the thread that queries data from the SNMP device.
	 * <p>
	 */
	public void startQueryThread() {
		// The flag is reset first so the new thread does not return at once after an earlier stop.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Stops this thread.
	 * <p>
	 */
	public void stopQueryThread() {
		try {
			// The flag is set before the interrupt so run sees it if it has not yet reached its
			// check; join blocks until run returns, and any exception, such as an interrupted
			// join, is only printed.
			isThreadStop = true;
			if (queryThread != null) {
				queryThread.interrupt();
				queryThread.join();
			}
			queryThread = null;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Query data from device.
	 * <p>
	 */
	public void run() {
		setBusyCursor();
		setBtnState(false);
		String[] oids = {".1.3.6.1.4.1.3646.1300.6.1.20.1.0"};
		
		try {
			//abort if a stop was requested
			if (isThreadStop == true)
				return;
			
			// Failure shows up as null or SnmpNull; on success the result is cast to an SnmpVar
			// array with the value in slot 0.
			Object result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			if (result == null || result instanceof SnmpNull) {
				// A timeout gets a fixed message, and any other failure shows the error string
				// that the SNMPUtil instance reports.
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this)
							                      , "Query Result"
							                      , "Time out. Maybe device is unreachable or SNMP community is read only."
							                      , 0);
				} else {
					SNMPUtil.showStatus(UIUtil.getFrame(this)
			                      , "Query Result"
			                      , miniDslamUtil.getLastErrorString()
			                      , 0);
				}
				
				// On this path only Refresh is re-enabled, so Submit and Commit stay disabled
				// until a later query succeeds.
				refreshBtn.setEnabled(true);
				return;
			}
			SnmpVar[] vars = (SnmpVar[])  result;
			
			// A non-integer reply throws ClassCastException, which the catch below prints, leaving
			// the selection and the value field unchanged.
			value = ((SnmpInt)vars[0]).intValue();
			
			// Only 1 selects Enable. For example, a reply of 0 selects Disable while value stays
			// 0, so a later Submit maps Disable to 2, sees 2 differ from 0, and sends a set.
			if (value == 1) {
				jRadioButton1.setSelected(true);
			} else {
				jRadioButton2.setSelected(true);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		} 
		
		// Reached after a successful read or after a caught exception, but not after the early
		// returns above.
		setBtnState(true);
		setNormalCursor();
	}
	
	/**
	 * Maps the selection to 1 or 2 and sends it only if it differs from the last value read; the
	 * buttons stay disabled and the cursor busy until setResult runs, unless setValues throws.
	 */
	public void config() {
		setBusyCursor();
		setBtnState(false);
		
		int value_temp = 1;
		
		if (jRadioButton1.isSelected() == true) {
			value_temp = 1;
		} else {
			value_temp = 2;
		}
		
		// For example, if 1 was read and Enable is still selected, 1 equals 1, so the screen is
		// restored and no request goes out.
		if (value_temp == value) {
			setNormalCursor();
			setBtnState(true);
			return;
		}

		String[] oids = {".1.3.6.1.4.1.3646.1300.6.1.20.1.0"};
		SnmpVar[] vars = {new SnmpInt(value_temp)};
		
		try {
			// The result is not returned here; it reaches setResult through the listener
			// registered in jbInit.
			miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "PPPoESetting");
		}
		catch (Exception e) {
			setBtnState(true);
			setNormalCursor();
		}
		return;		
	}
	
	public void setBtnState(boolean state) {
		submitBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
	}
	
	/**
	 * Re-enables the buttons, then shows a timeout message or the per-variable result on failure,
	 * or starts a fresh query on success.
	 */
	public void setResult(ConfigResultEvent event) {
		setBtnState(true);
		Vector vector = SNMPUtil.getConfigResult(event);
		
		if (SNMPUtil.isConfigSuccess(vector) == false) {
			if (SNMPUtil.isTimeOut(vector)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this)
						                  , "Configuration Result"
						                  ,"Time out. Maybe device is unreachable or SNMP community is read only."
						                  , 0);
			} else {
		        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
			}
		}else{
			// The re-read keeps the value field in step with the device, which config's no-change
			// check relies on.
			startQueryThread();
		}
		setNormalCursor();
	}
	
	/**
	 * For test
	 * <p>
	 * @param parms
	 */
	public static void main(String[] parms) {
		JFrame frame = new JFrame();
		frame.setTitle("Static Link Aggregation");
		frame.setSize(800, 600);
		PPPoESetting_Screen panel = new PPPoESetting_Screen();
		frame.getContentPane().add(panel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(panel);
	}

	/**
	 * Each Refresh starts a new query thread through startQueryThread.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
	    startQueryThread();	
	}

	void submitBtn_actionPerformed(ActionEvent e) {
		config();
	}

	void commitBtn_actionPerformed(ActionEvent e) {
		// The dialog is built, given the shared parameters, told to commit and then destroyed, all
		// on the calling thread.
		CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
		dialog.setParameterObject(po);
		dialog.commit();
		dialog.destroy();
	}

	void refreshBtn_keyReleased(KeyEvent e) {
		// Enter on the focused, enabled button acts as a click, so the action adapter runs just as
		// it does for a mouse press.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}
	
	void submitBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && submitBtn.isEnabled() ) {
			submitBtn.doClick();
		}
	}

	void commitBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.isEnabled()) {
            commitBtn.doClick();
        }
  	}
}
