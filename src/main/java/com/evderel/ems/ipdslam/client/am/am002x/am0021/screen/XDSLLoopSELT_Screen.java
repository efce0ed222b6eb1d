/*
 * Runs a SELT loop test on one ADSL port of the device over SNMP and shows the result. The user
 * picks a slot and a port, and Start runs run on a new thread. run checks the card's planned and
 * online vender types in the topology database, then reads the four test values. It writes the
 * interface index and a 1 to the two config objects, and polls the status every 2 s while moving
 * the progress bar. It then reads once more and turns the codes into text. The host must call
 * setProperties before customInit, and destroy when closing; the write's outcome arrives in
 * setResult through the listener set in jbInit.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public class XDSLLoopSELT_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	// -- 共通: logger
	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

	// -- initParam
	private ParameterObject po = new ParameterObject();

	/**
	 * Null when the no-argument constructor is used, as in main; jbInit passes it to the SNMPUtil
	 * it creates.
	 */
	private Applet applet = null;

	private SNMPUtil miniDslamUtil = null;

	/**
	 * Replaced on each startQueryThread and set to null by stopQueryThread.
	 */
	private Thread queryThread = null;

	boolean isThreadStop = false;

	// AS parameter
	Properties props = null;

	/**
	 * Decimal strings from the properties, read in customInit; 0 means none given, otherwise a
	 * 1-based slot or port number.
	 */
	private String cardIndex;

	private String portIndex;

	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();

	/**
	 * Filled by queryCardVenderType; run treats 1 as no card present, so an unread or failed
	 * lookup blocks the test.
	 */
	private int cardPlannedVenderType = 1;

	private int cardOnlineVenderType = 1;

	// -- SELT OID List
	String[] oidList = { ".1.3.6.1.4.1.3646.1300.7.2.1.15.3.0", ".1.3.6.1.4.1.3646.1300.7.2.1.15.4.0",
			".1.3.6.1.4.1.3646.1300.7.2.1.15.5.0", ".1.3.6.1.4.1.3646.1300.7.2.1.15.6.0" };

	/**
	 * Written together in one SNMP set in run: the first gets the port's interface index, the
	 * second the value 1. run reads the four oidList values as status, failure reason code, cable
	 * type code and reach length in feet, in that order.
	 */
	String[] configOidList = { ".1.3.6.1.4.1.3646.1300.7.2.1.15.1.0", ".1.3.6.1.4.1.3646.1300.7.2.1.15.2.0" };

	// -- Swing GUI Component
	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	JPanel jPanel3 = new JPanel();

	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

	JButton startBtn = new JButton();

	JLabel jLabel1 = new JLabel();

	JLabel jLabel2 = new JLabel();

	JLabel jLabel3 = new JLabel();

	JComboBox jComboBox1 = new JComboBox();

	JComboBox jComboBox2 = new JComboBox();

	JComboBox jComboBox3 = new JComboBox();

	FlowLayout flowLayout1 = new FlowLayout();

	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

	Border border3 = new TitledBorder(border2, "Test Result");

	GridLayout gridLayout1 = new GridLayout();

	JPanel jPanel4 = new JPanel();

	JPanel jPanel5 = new JPanel();

	BorderLayout borderLayout2 = new BorderLayout();

	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

	Border border5 = new TitledBorder(border4, "Test Result");

	JPanel jPanel6 = new JPanel();

	JPanel jPanel7 = new JPanel();

	BorderLayout borderLayout3 = new BorderLayout();

	JProgressBar jProgressBar1 = new JProgressBar();

	JLabel jLabel4 = new JLabel();

	JLabel jLabel5 = new JLabel();

	JLabel jLabel6 = new JLabel();

	JLabel jLabel7 = new JLabel();

	JTextField jTextField1 = new JTextField();

	JTextField jTextField2 = new JTextField();

	JTextField jTextField3 = new JTextField();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JTextArea jTextArea1 = new JTextArea();

	JScrollPane jScrollPane1 = new JScrollPane();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	// -- constructor
	public XDSLLoopSELT_Screen() {
		try {
			jbInit();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public XDSLLoopSELT_Screen(Applet applet) {
		this.applet = applet;

		try {
			jbInit();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the layout: a selector row at the top, a two-row grid in the middle and the Start
	 * button at the bottom. The grid holds status, failure text and progress bar above cable type
	 * and reach length. It then fills the combos and creates the SNMP helper, registering this
	 * screen as its config result listener.
	 */
	private void jbInit() throws Exception {
		// GUI参数设置
		this.setLayout(borderLayout1);

		jPanel1.setBorder(border1);

		jPanel1.setLayout(flowLayout1);

		jPanel2.setBorder(border1);

		jPanel2.setMinimumSize(new Dimension(400, 320));

		jPanel2.setPreferredSize(new Dimension(400, 320));

		jPanel2.setLayout(gridLayout1);

		jPanel3.setBorder(border1);

		startBtn.setText("Start");

		startBtn.addKeyListener(new XDSLLoopSELT_Screen_startBtn_keyAdapter(this));

		startBtn.addActionListener(new XDSLLoopSELT_Screen_startBtn_actionAdapter(this));

		jLabel1.setText("Shelf: ");

		jLabel2.setText("Port: ");

		jLabel3.setText("Slot: ");

		flowLayout1.setAlignment(FlowLayout.LEFT);

		jComboBox1.setPreferredSize(new Dimension(80, 24));

		jComboBox2.setMinimumSize(new Dimension(100, 24));

		jComboBox2.setPreferredSize(new Dimension(100, 24));

		jComboBox2.addActionListener(new XDSLLoopSELT_Screen_jComboBox2_actionAdapter(this));

		jComboBox3.setMinimumSize(new Dimension(100, 24));

		jComboBox3.setPreferredSize(new Dimension(100, 24));

		jComboBox3.addActionListener(new XDSLLoopSELT_Screen_jComboBox3_actionAdapter(this));

		gridLayout1.setRows(2);

		jPanel4.setBorder(border5);

		jPanel4.setLayout(gridBagLayout1);

		jPanel5.setBorder(null);

		jPanel5.setLayout(borderLayout2);

		jPanel7.setBorder(border1);

		jPanel7.setLayout(borderLayout3);

		jPanel6.setBorder(border1);

		jPanel6.setLayout(gridBagLayout2);

		jLabel4.setText("Status: ");

		jLabel5.setText("Reason for Failure: ");

		jLabel6.setText("Cable Type: ");

		jLabel7.setText("Reach Length (ft.): ");

		jTextField1.setToolTipText("");

		this.add(jPanel2, "Center");

		jPanel2.add(jPanel5);

		jPanel5.add(jPanel6, "Center");

		jPanel2.add(jPanel4);

		this.add(jPanel3, "South");

		jPanel3.add(startBtn);

		this.add(jPanel1, "North");

		jPanel1.add(jLabel1);

		jPanel1.add(jComboBox1);

		jPanel1.add(jLabel3);

		jPanel1.add(jComboBox2);

		jPanel1.add(jLabel2);

		jPanel1.add(jComboBox3);

		jPanel5.add(jPanel7, "South");

		jPanel7.add(jProgressBar1, "Center");

		jPanel4.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,

				GridBagConstraints.NONE, new Insets(12, 40, 0, 35), 0, 0));

		jPanel4.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,

				GridBagConstraints.NONE, new Insets(28, 40, 35, 0), 0, 0));

		jPanel4.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,

				GridBagConstraints.HORIZONTAL, new Insets(12, 27, 0, 24), 184, 0));

		jPanel4.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,

				GridBagConstraints.HORIZONTAL, new Insets(25, 27, 35, 24), 184, 0));

		jScrollPane1.getViewport().add(jTextArea1);

		jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,

				GridBagConstraints.HORIZONTAL, new Insets(17, 22, 0, 32), 184, 0));

		jPanel6.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,

				GridBagConstraints.NONE, new Insets(17, 40, 0, 67), 0, 0));

		jPanel6.add(jScrollPane1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,

				GridBagConstraints.BOTH, new Insets(14, 22, 16, 32), 190, 32));

		jPanel6.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,

				GridBagConstraints.NONE, new Insets(14, 40, 51, 0), 0, -3));

		// The shelf cannot be chosen; run always uses shelf 1.
		jComboBox1.setVisible(false);

		jLabel1.setVisible(false);

		jComboBox1.addItem("1");

		// adsl port为14个slot,48个port
		for (int i = 1; i <= 14; i++)
			jComboBox2.addItem(new Card(i));

		// As with the 14 slots above, the item at index i-1 is number i; customInit and run
		// convert between the two by subtracting or adding 1.
		for (int i = 1; i <= 48; i++)
			jComboBox3.addItem(new Port(i));

		jTextArea1.setEditable(false);

		jTextField1.setEditable(false);

		jTextField2.setEditable(false);

		jTextField3.setEditable(false);

		UIUtil.setAllComponentFont(this);

		// applet may be null here; the listener set below makes setResult receive the outcome of
		// the set made in run.
		this.miniDslamUtil = new SNMPUtil(applet);

		SNMPUtil.setDebug(IPDSLAMConstants.debug);

		miniDslamUtil.setConfigResultListener(this);

	}

	/*
	 * a method of the CustomInterface, 画面初期化用. <br/> <b>ｶｽﾀﾑ画面は本ﾒｿｯﾄﾞを上書きして初期化処理を記述してくださぃ。</b>
	 */

	public void customInit(Applet applet) {

		miniDslamUtil.setParameterObject(po);

		// props must already be set by setProperties, or this throws; both values must parse as
		// integers, or the checks below throw.
		cardIndex = props.getProperty("cardIndex");

		portIndex = props.getProperty("portIndex");

		// -- 引数のカード・ポートを選択状態にする (0 は未指定)
		if ((Integer.parseInt(cardIndex) != 0) && (Integer.parseInt(portIndex) != 0)) {
			// The index is the number minus 1, so card 3 and port 5 select indexes 2 and 4; a card
			// above 14 or a port above 48 is no valid index. With card 0, the else branch picks
			// the first slot and port even if a port was given.
			jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex) - 1);

			jComboBox3.setSelectedIndex(Integer.parseInt(portIndex) - 1);
		}

		else if ((Integer.parseInt(cardIndex) != 0) && (Integer.parseInt(portIndex) == 0)) {
			jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex) - 1);

			jComboBox3.setSelectedIndex(0);

		}

		else {
			jComboBox2.setSelectedIndex(0);

			jComboBox3.setSelectedIndex(0);

		}

	}

	/*
	 * a method of the CustomInterface, 画面閉じ用 <br/> <b>カスタム画面は本メソッドを上書きして
	 * 初期化時に使用された各リソースを解放してください。</b>
	 */

	public void destroy() {

		// -- 画面上で事件Listenerの削除
		RemoveListener.removeAllListener(this);

		// -- Stop query Thread
		stopQueryThread();

		// Runs after the listeners are removed and the thread is interrupted, so the helper is
		// released last.
		miniDslamUtil.releaseResources(); // 释放内部资源

	}

	/*
	 * a method of CustomInterface, 賦与引数値. <br/> <b>カスタム画面は本メソッドを
	 * 上書きして引数値を受け取って初期化処理を記述してください。</b>
	 */

	public void setProperties(Properties props) {

		this.props = props;

		// po also carries ManagedObjectName, which queryCardVenderType needs.
		po.setParameters(props);

	}

	/*
	 * 画面をリフレッシュ.
	 */
	public void clearScreen() {

		// Called at the start of each run and after every config result.
		jTextArea1.setText("");

		jTextField1.setText("");

		jTextField2.setText("");

		jTextField3.setText("");

		jProgressBar1.setValue(0);

	}

	/**
	 * Finds the card's topology object by parent key, type LC and a name ending in _LC plus the
	 * slot number; slot index 4 gives the suffix _LC5. Exactly one match must come back. Otherwise
	 * the planned type is set to 1 and the thrown exception is caught below, so run reports No
	 * Entity. The online type changes only on success.
	 */
	public void queryCardVenderType() {

		try {

			Properties props = new Properties();

			props.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());

			props.setProperty("type", "LC");

			props.setProperty("name", po.getParameter("ManagedObjectName").toString() + "_LC" + (jComboBox2.getSelectedIndex() + 1));

			Vector alarms = topoAPI.getObjects("DslamAlarm", props);

			if (alarms.size() != 1) {

				cardPlannedVenderType = 1;

				throw new Exception("An exception occured in getCardPlannedVenderType()");

			}

			DslamAlarm al = (DslamAlarm) alarms.get(0);

			cardPlannedVenderType = al.getPlannedVenderType();

			cardOnlineVenderType = al.getOnlineVenderType();

		}

		catch (Exception ex) {

			ex.printStackTrace();

		}

	}

	// -- Thread Method
	/**
	 * 更新SELT试験结果
	 */
	public void run() {

		// -- 处理中标识
		setBusyCursor();

		// -- 按钮控制
		startBtn.setEnabled(false);

		// -- 画面クリア
		clearScreen();

		// -- 变更不许可
		jComboBox2.setEnabled(false);

		jComboBox3.setEnabled(false);

		// -- Query 卡型
		queryCardVenderType();

		// A type of 1 means no card or a failed lookup. Any other type must equal the ADSL module
		// constant on both the planned and the online side before SNMP is used.
		if (cardPlannedVenderType == 1
				|| cardOnlineVenderType == 1) {

			jTextField1.setText("No Entity");

			jTextArea1.setText("Entity type of " + jComboBox2.getSelectedItem() + " is invalid!");

			// Each early exit restores the button, the combos and the cursor itself, because the
			// restore at the end of run is skipped.
			startBtn.setEnabled(true);

			jComboBox2.setEnabled(true);

			jComboBox3.setEnabled(true);

			setNormalCursor();

			return;
		}

		else {

			if (cardPlannedVenderType != IPDSLAMConstants.ModuleConstants.am0021AdslModule
					|| cardOnlineVenderType != IPDSLAMConstants.ModuleConstants.am0021AdslModule) {

				jTextField1.setText("Wrong Entity Type");

				jTextArea1.setText("Entity type of " + jComboBox2.getSelectedItem() + " is wrong! "

						+ "Only ADSL Card is supported by this function. " + "SHDSL Card is not supported.");

				startBtn.setEnabled(true);

				jComboBox2.setEnabled(true);

				jComboBox3.setEnabled(true);

				setNormalCursor();

				return;

			}

		}

		try {

			// The status is read before any write; a null or SnmpNull result means the query
			// failed, and the last error code tells a timeout from other errors.
			Object result = miniDslamUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);

			if (result == null || (result instanceof SnmpNull)) {

				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {

					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.", 0);

				}

				else {

					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);

				}

				startBtn.setEnabled(true);

				jComboBox2.setEnabled(true);

				jComboBox3.setEnabled(true);

				setNormalCursor();

				// This early return enables the Start button and both combos again first.
				return;

			}

			// 試験実行中 (occupied)
			if ((((SnmpVar[]) result)[0]).toString().equals("1")) {

				// Status 1 means a test is already running, so no set is sent; the user sees
				// occupied and gets the controls back.
				startBtn.setEnabled(true);

				jComboBox2.setEnabled(true);

				jComboBox3.setEnabled(true);

				jTextField1.setText("occupied");

				setNormalCursor();

				return;

			}

			// Shelf / Slot / Port -> ifIndex
			String shelf = "1";

			String slot = "" + (jComboBox2.getSelectedIndex() + 1);

			String port = "" + (jComboBox3.getSelectedIndex() + 1);

			// Slot and port are the combo indexes plus 1; the returned index must parse as an int
			// for the set below.
			String ifIndex = IfIndex.SSPtoIfIndex(shelf, slot, port);

			SnmpVar[] setValues = { new SnmpInt(Integer.parseInt(ifIndex)), new SnmpInt(1) };

			// This set starts the test on the device; its success or failure is reported to
			// setResult through the listener, not here.
			miniDslamUtil.setValues(configOidList, setValues, SNMPUtil.SET_MULTIPLE_VALUE, "ADSLLoopSELT");

			// Polls every 2 s until the status leaves "1", for at most the 60 s below; an interrupt
			// from stopQueryThread also ends the loop.
			boolean isProcessing = true;

			// 設置進行度始め
			int tick = 0;

			// The progress bar assumes the test takes about 60 s. tick goes up by 2 on each poll,
			// so the 10th poll shows 18 * 100 / 60 = 30%, and the poll at 60 s shows 100%.
			int total = 60;

			int value = 0;

			// Each pass sleeps, polls, shows tick * 100 / 60 and only then raises tick, so the
			// first poll shows 0%. A failed poll returns without the final read.
			while (isProcessing && tick <= total) {

				try {

					Thread.sleep(2000);

				}

				catch (InterruptedException e) {

					// An interrupt skips the remaining polls but still falls through to the final
					// read below.
					break;

				}

				result = miniDslamUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);

				if (result != null && !(result instanceof SnmpNull)) {

					SnmpVar[] tmp = (SnmpVar[]) result;

					jTextField1.setText("on process");

					// 0:no status, 1:on process, 2:succeeded, 3:failed
					int status = Integer.parseInt(tmp[0].toString());

					value = tick * 100 / total;

					jProgressBar1.setValue(value);

					tick += 2;

					if (status != 1)
						break;

				}

				else {

					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {

						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.", 0);

					}

					else {

						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
								0);

					}

					startBtn.setEnabled(true);

					jComboBox2.setEnabled(true);

					jComboBox3.setEnabled(true);

					setNormalCursor();

					// Like the other early error returns, this enables the controls again first.
					return;

				}

			}

			// 設置進行度終わり
			jProgressBar1.setValue(100);

			// The loop keeps only the status, so all four values are read again for display,
			// whether the loop ended on a status change, an interrupt or the 60 s limit.
			result = miniDslamUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);

			if (result == null || (result instanceof SnmpNull)) {

				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {

					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.", 0);

				}

				else {

					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);

				}

				startBtn.setEnabled(true);

				jComboBox2.setEnabled(true);

				jComboBox3.setEnabled(true);

				setNormalCursor();

				return;

			}

			// Codes not listed below leave their field as it was: a status of 5 keeps on process
			// from the polls, and reason code 2 leaves the text area empty. The length is shown as
			// returned.
			SnmpVar[] tmp = (SnmpVar[]) result;

			// 0:no status, 1:on process, 2:succeeded, 3:failed
			if (tmp[0].toString().equals("0"))
				jTextField1.setText("no status");

			else if (tmp[0].toString().equals("1"))
				jTextField1.setText("on process");

			else if (tmp[0].toString().equals("2"))
				jTextField1.setText("succeeded");

			else if (tmp[0].toString().equals("3"))
				jTextField1.setText("failed");

			// 0:No failures occurred
			// 1:The IfIndex is not valid
			// 3:The selected Line card does not exist
			// 4:HW return error
			// 9:timeout, result is not available
			// 10:port monitoring is performing,loop diag can not perform at
			// the same time.
			if (tmp[1].toString().equals("0"))
				jTextArea1.setText("");

			else if (tmp[1].toString().equals("1"))
				jTextArea1.setText("IfIndex is not invalid");

			else if (tmp[1].toString().equals("3"))
				jTextArea1.setText("Line card does not exist");

			else if (tmp[1].toString().equals("4"))
				jTextArea1.setText("HWAPI return error");

			else if (tmp[1].toString().equals("9"))
				jTextArea1.setText("timeout, result is not available");

			else if (tmp[1].toString().equals("10"))
				jTextArea1.setText("port monitoring is performing, loop diag can not perform at the same time");

			// cable type(3):0x00:unknow; 0x01:24AWG; 0x02:26AWG
			if (tmp[2].toString().equals("0"))
				jTextField2.setText("unknow");

			else if (tmp[2].toString().equals("1"))
				jTextField2.setText("24 AWG");

			else if (tmp[2].toString().equals("2"))
				jTextField2.setText("26 AWG");

			// result of loop length: unit = feet
			jTextField3.setText(tmp[3].toString());

		}

		catch (Exception e) {

			// Any other exception ends up here, such as a result that is not a SnmpVar array; the
			// controls are re-enabled below in that case too.
			e.printStackTrace();

		}

		// -- ﾎﾞﾀﾝ・ｺﾝﾎﾞ、暗黙處理
		startBtn.setEnabled(true);

		jComboBox2.setEnabled(true);

		jComboBox3.setEnabled(true);

		// -- 处理结束

		setNormalCursor();

	}

	// -- ConfigResultListener 设置结果
	public void setResult(ConfigResultEvent configResultEvent) {

		// -- 処理参数
		Vector result = SNMPUtil.getConfigResult(configResultEvent);

		// -- 処理结果
		if (!SNMPUtil.isConfigSuccess(result)) {

			// A failed set shows either a timeout message or the per-object result dialog; either
			// way the fields are cleared after.
			if (SNMPUtil.isTimeOut(result)) {

				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.", 0);

			}

			else {

				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);

			}

		}

		// -- 画面クリア
		clearScreen();

	}

	// -- 各種処理
	public void setBusyCursor() {

		setCursor(UIUtil.getBusyCursor());

	}

	public void setNormalCursor() {

		setCursor(UIUtil.getNormalCursor());

	}

	public void startQueryThread() {

		// Each call starts a new thread on this screen's run; run disables Start near its start.
		this.isThreadStop = false;

		queryThread = null;

		queryThread = new Thread(this);

		queryThread.start();

	}

	public void stopQueryThread() {

		// The interrupt only breaks the sleep in run's poll loop; run then still does its final
		// read and re-enables the controls.
		this.isThreadStop = true;

		if (queryThread != null) {

			queryThread.interrupt();

		}

		queryThread = null;

	}

	// -- 画面表示確認用Main
	public static void main(String[] args) {

		// Shows the screen in a frame without an applet and passes it to SNMPUtil.initForTest.
		JFrame win = new JFrame();

		win.setTitle("ADSL Loop SELT");

		win.setSize(800, 600);

		XDSLLoopSELT_Screen aslSelt = new XDSLLoopSELT_Screen();

		win.getContentPane().add(aslSelt);

		win.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		win.setVisible(true);

		win.show();

		// -- 画面データ初期化
		SNMPUtil.initForTest(aslSelt);

	}

	// -- 画面イベント処理
	public void startBtn_actionPerformed(ActionEvent e) {

		startQueryThread();

	}

	public void jComboBox2_actionPerformed(ActionEvent e) {

		// Resets the bar so that a new slot does not show the last test's progress.
		jProgressBar1.setValue(0);

	}

	public void jComboBox3_actionPerformed(ActionEvent e) {

		// Same reset for a port change.
		jProgressBar1.setValue(0);

	}

	void startBtn_keyReleased(KeyEvent e) {

		// Enter on the focused button acts like a click, but only while it is enabled, so no
		// second test starts while run holds the controls disabled.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {

			if (startBtn.isEnabled()) {

				startBtn.doClick();

			}

		}

	}

}
