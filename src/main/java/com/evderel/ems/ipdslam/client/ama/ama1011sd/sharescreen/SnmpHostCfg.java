/*
 * Shows the SNMP hosts configured on a device as host/community rows and adds or deletes them with
 * SNMP sets. SnmpHostTableModel loads the rows on its own thread. It walks an SNMP table with
 * repeated get-next queries, and before that it fills the community combo through
 * getSnmpCommunities. The worker thread fills the shared currHostNum and configuredHost, and the
 * add and delete handlers check them before sending a set. Each set's outcome arrives later in
 * setResult, which reloads the table on success. Setup must run in order: init builds the layout,
 * setDefaultValue creates the SNMP helper and the model, and customInit starts the first load.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.text.IpAddressField;
import com.adventnet.beans.text.NumericTextField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Listens for parameter changes (ignored), config results from the helper (setResult), power state
 * changes (propertyChange) and table row selection (valueChanged).
 */
public class SnmpHostCfg extends JPanel implements CustomInterface, ParameterChangeListener, ConfigResultListener, PropertyChangeListener, ListSelectionListener {

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	/**
	 * Replaced in setDefaultValue by a table bound to tableModel, so listeners must be added to
	 * that later instance.
	 */
	JTable jTable1 = new JTable();
	JButton refreshBtn = new JButton();
	JButton addBtn = new JButton();
	Border border1;
	JButton deleteBtn = new JButton();
	JButton commitBtn = new JButton();
	JPanel cfgPanel = new JPanel();
	JFrame cfgFrame = null;
	JDialog cfgDlg = null;
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	CustomIPAddressField snmpHostAf = new CustomIPAddressField();
	JComboBox snmpCommCb = new JComboBox();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	/**
	 * The octet fields of hostAf, in component order, as returned by getNumericTextField;
	 * NumericTextField_actionAdapter indexes into it by its order value.
	 */
	Vector numericTextFieldAll = null;
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	private boolean registered = false;
	private boolean debug = false;
	private SnmpHostTableModel tableModel = null;
	/**
	 * Community names from the last getSnmpCommunities walk; each call clears and refills it
	 * before copying it into commCb.
	 */
	private Vector communities = new Vector();
	/**
	 * Maps host IP text to community name and is rebuilt on every table load. Add rejects a host
	 * already present and delete requires one. A host listed with two communities keeps only the
	 * last one read.
	 */
	private HashMap configuredHost = new HashMap();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	CustomIPAddressField hostAf = new CustomIPAddressField();
	JComboBox commCb = new JComboBox();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	
	private static final int MAX_HOST_NUMBER = 8;
	/**
	 * Counted up by getDataFromDevice for each row read and compared with MAX_HOST_NUMBER to gate
	 * the Add button.
	 */
	private int currHostNum = 0;
	/**
	 * Set in customInit, and null until then; deleteBtn_actionPerformed refuses to remove a host
	 * whose text equals it.
	 */
	private String serverName;

	public SnmpHostCfg() {
		try {
			this.init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public SnmpHostCfg(Applet applet) {
		
		this.applet = applet;
		try {
			this.init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * If jbInit throws, the error is only printed and setDefaultValue still runs, so the model and
	 * helper exist either way.
	 */
	public void init() {
		try {
			this.jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.setDefaultValue();
	}


	/**
	 * Lays out the table in the centre and one editor row below it. The columns are host label,
	 * host field, community label, community combo, then Add, Delete, Refresh and Commit. Building
	 * cfgPanel also happens here.
	 */
	void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
		this.setLayout(borderLayout1);
		this.refreshBtn.setText("Refresh");
		this.refreshBtn.addKeyListener(new SnmpHostCfg_refreshBtn_keyAdapter(this));
		this.refreshBtn.addActionListener(new SnmpHostCfg_refreshBtn_actionAdapter(this));
		this.addBtn.setText("Add");
		this.addBtn.addKeyListener(new SnmpHostCfg_addBtn_keyAdapter(this));
		this.addBtn.addActionListener(new SnmpHostCfg_addBtn_actionAdapter(this));
		this.jPanel1.setBorder(border1);
		this.jPanel1.setLayout(borderLayout3);
		this.jPanel2.setBorder(border1);
		this.jPanel2.setLayout(gridBagLayout2);
		this.deleteBtn.setToolTipText("");
		this.deleteBtn.setText("Delete");
		this.deleteBtn.addKeyListener(new SnmpHostCfg_deleteBtn_keyAdapter(this));
		this.deleteBtn.addActionListener(new SnmpHostCfg_deleteBtn_actionAdapter(this));
		this.commitBtn.setText("Commit");
		this.commitBtn.addKeyListener(new SnmpHostCfg_commitBtn_keyAdapter(this));
		this.commitBtn.addActionListener(new SnmpHostCfg_commitBtn_actionAdapter(this));
		cfgPanel.setLayout(borderLayout2);
		this.okBtn.setText("OK");
		this.cancelBtn.setText("Cancel");
		this.jPanel4.setBorder(border1);
		this.jPanel4.setLayout(gridBagLayout1);
		this.jPanel5.setBorder(border1);
		this.jLabel1.setText("SNMP Host: ");
		this.jLabel2.setText("SNMP Community: ");
		this.snmpHostAf.setMinimumSize(new Dimension(25, 20));
		this.snmpHostAf.setPreferredSize(new Dimension(25, 20));
		this.jLabel3.setText("Host: ");
		this.jLabel4.setText("Community: ");
		this.hostAf.setMinimumSize(new Dimension(25, 20));
		this.hostAf.setPreferredSize(new Dimension(125, 20));
		this.commCb.setMinimumSize(new Dimension(25, 25));
		this.commCb.setPreferredSize(new Dimension(75, 25));
		this.add(this.jPanel1, java.awt.BorderLayout.CENTER);
		this.jPanel1.add(this.jScrollPane1, java.awt.BorderLayout.CENTER);
		// This first table is swapped out in setDefaultValue, where the viewport is given the
		// model-bound table.
		this.jScrollPane1.getViewport().add(this.jTable1, null);
		this.add(this.jPanel2, java.awt.BorderLayout.SOUTH);
		
		//Host
		this.jPanel2.add(this.jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 27, 5, 0), 0, 0));
		this.jPanel2.add(this.hostAf, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 5), 0, 0));
		
		//Community
		this.jPanel2.add(this.jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
		this.jPanel2.add(this.commCb, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 10), 0, 0));
		this.jPanel2.add(this.addBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 2, 5, 2), 0, 0));
		this.jPanel2.add(this.deleteBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 2, 5, 2), 0, 0));
		cfgPanel.add(jPanel4, java.awt.BorderLayout.CENTER);
		cfgPanel.add(jPanel5, java.awt.BorderLayout.SOUTH);
		jPanel5.add(okBtn, null);
		jPanel5.add(cancelBtn, null);
		this.jPanel4.add(this.snmpCommCb, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		this.jPanel4.add(this.jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 50, 5), 0, 0));
		this.jPanel4.add(this.jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		this.jPanel4.add(this.snmpHostAf, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 50, 5), 0, 0));
		this.jPanel2.add(this.refreshBtn, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 2, 5, 2), 0, 0));
		this.jPanel2.add(this.commitBtn, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 2, 5, 28), 0, 0));
	}


	/**
	 * Unregisters from the parameter object and stops a still-running load thread. It relies on
	 * tableModel having been created in setDefaultValue.
	 */
	public void destroy() {
		if (this.po != null) {
			this.po.removeParameterChangeListener(this);
		}
		if ((this.tableModel.thisThread != null) && this.tableModel.thisThread.isAlive()) {
			this.tableModel.thisThread.stop();
		}
	}


	public void parameterChanged(ParameterObject po) {
	}


	/**
	 * Adopts the new parameter object and registers this panel as its change listener through
	 * initializeParameters.
	 */
	public void setParameterObject(ParameterObject po) {
		
		this.po = po;
		this.initializeParameters();
	}


	/**
	 * Receives the outcome of the set sent by Add or Delete. On failure it shows a timeout message
	 * or the helper's result dialog, and the table is left as it was. On success it reloads the
	 * table so currHostNum and configuredHost match the device. In both cases it ends the busy
	 * cursor the handler left on.
	 */
	public void setResult(ConfigResultEvent event) {
		Vector allEvent = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(allEvent)) {
			if (SNMPUtil.isTimeOut(allEvent)) {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable " + "or SNMP community is read only.", 0);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), allEvent);
			}
		} else {
			
			this.jTable1.revalidate();
			this.tableModel.refresh();
		}
		this.setNormalCursor();
	}


	/**
	 * The applet argument is not used; in debug mode the server name comes from
	 * SNMPUtil.debugServerIP. Buttons are disabled before the reload starts, and the load thread's
	 * final step enables them again.
	 */
	public void customInit(Applet applet) {
		
		if(debug)
		{
			serverName = SNMPUtil.debugServerIP;
		}
		else{
			
			serverName = NmsClientUtil.applet.getDocumentBase().getHost();
		}
		
		this.miniDslamUtil.setParameterObject(this.po);
		this.jTable1.revalidate();
		this.setBtnState(false);
		this.tableModel.refresh();
	}


	public void setProperties(Properties properties) {
		if (this.po != null) {
			this.po.setParameters(properties);
		}
	}


	/**
	 * Expects a Boolean new value: true reruns customInit and reloads, false only disables the
	 * buttons.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		if (((Boolean) e.getNewValue()).booleanValue()) {
			System.out.println("Power On");
			this.customInit(null);
		} else {
			System.out.println("Power Off");
			this.setBtnState(false);
		}
	}

	/**
	 * Holds an IP field and the octet fields found inside it through owner.getNumericTextField;
	 * its handlers carry no behaviour apart from keyPressed reading the first octet field.
	 */
	static class IpTextField_actionAdapter extends MouseAdapter implements FocusListener, Serializable, KeyListener {

		private IpAddressField ipField;
		private Vector numericTextFields;
		private final SnmpHostCfg owner;


		public IpTextField_actionAdapter(SnmpHostCfg owner, IpAddressField ipa) {
			
			this.owner = owner;
			this.ipField = null;
			this.numericTextFields = new Vector();
			this.ipField = ipa;
			this.numericTextFields = owner.getNumericTextField(this.ipField);
		}


		public void focusLost(FocusEvent e) {
		}


		public void focusGained(FocusEvent e) {
		}


		public void mousePressed(MouseEvent e) {
		}


		public void mouseExited(MouseEvent e) {
		}


		public void keyPressed(KeyEvent e) {
			NumericTextField ntf = (NumericTextField) this.numericTextFields.elementAt(0);
		}


		public void keyReleased(KeyEvent e) {
		}


		public void keyTyped(KeyEvent e) {
		}
	}

	/**
	 * One instance per octet field of hostAf, keyed by its position 0 to 3. setDefaultValue
	 * registers two separate instances per field, one as focus listener and one as key listener.
	 */
	static class NumericTextField_actionAdapter extends MouseAdapter implements FocusListener, Serializable, KeyListener {

		private int order;
		private NumericTextField ipField;
		private final SnmpHostCfg owner;


		public NumericTextField_actionAdapter(SnmpHostCfg owner, NumericTextField ipa, int order) {
			
			this.owner = owner;
			this.order = 0;
			this.ipField = null;
			this.ipField = ipa;
			this.order = order;
		}


		public void focusLost(FocusEvent e) {
		}


		/**
		 * Selecting the whole octet on focus lets the next typed digits replace it.
		 */
		public void focusGained(FocusEvent e) {
			this.ipField.selectAll();
		}


		public void mousePressed(MouseEvent e) {
		}


		public void mouseExited(MouseEvent e) {
		}


		public void keyPressed(KeyEvent e) {
		}


		/**
		 * Position 3 is the last octet, so a dot typed there keeps the focus where it is.
		 */
		public void keyReleased(KeyEvent e) {
			// A typed '.' moves the focus on to the next octet field
			if (((e.getKeyCode() == KeyEvent.VK_DECIMAL) || (e.getKeyCode() == KeyEvent.VK_PERIOD)) && ((NumericTextField) this.owner.numericTextFieldAll.elementAt(this.order)).hasFocus() && (this.order != 3)) {
				((NumericTextField) this.owner.numericTextFieldAll.elementAt(this.order + 1)).requestFocus();
			}
		}


		public void keyTyped(KeyEvent e) {
		}


		/**
		 * Shows an error dialog for text outside 0 to 255 or text that is not a number. For
		 * example "256" gives the range message, while "" or "1a" throws NumberFormatException and
		 * gives the illegal-input message.
		 */
		public void checkInput() {
			try {
				int len = Integer.parseInt(this.ipField.getText());
				if ((len < 0) || (len > 255)) {
					SNMPUtil.showStatus(UIUtil.getWindow(this.owner.jPanel1), "Input Error", "The number input is out of range,please input another one.", 0);
					return;
				}
			} 
			catch (NumberFormatException ne) {
				SNMPUtil.showStatus(UIUtil.getWindow(this.owner.jPanel1), "Input Error", "Illegal input, please input an number.", 0);
			}
		}
	}

	/**
	 * Draws a header cell as a centred label with the header border. The tooltip comes from the
	 * model's getColumnTipText when the model is a SnmpHostTableModel, and value must not be null.
	 */
	static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {

		AbstractTableModel tableModel;
		private final SnmpHostCfg owner;


		public TipHeaderCellRenderer(SnmpHostCfg owner, AbstractTableModel tableModel) {
			
			this.owner = owner;
			this.tableModel = null;
			this.tableModel = tableModel;
		}


		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			
			this.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			this.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			this.setText(value.toString());
			this.setHorizontalAlignment(SwingConstants.CENTER);
			if (this.tableModel instanceof SnmpHostCfg.SnmpHostTableModel) {
				this.setToolTipText(((SnmpHostCfg.SnmpHostTableModel) this.tableModel).getColumnTipText(column));
			}
			return this;
		}
	}

	private void initializeParameters() {
		if (this.po != null) {
			this.po.addParameterChangeListener(this);
		}
	}


	/**
	 * The order matters here. The helper must exist before the model, because the model's thread
	 * queries it. The old result listener is removed before this panel is set, so each result
	 * reaches one listener. The selection listener goes on the new table, and that table is then
	 * placed in the viewport.
	 */
	public void setDefaultValue() {
		this.miniDslamUtil = new SNMPUtil(this.applet);
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(this.cfgPanel);
		this.miniDslamUtil.removeConfigResultListener();
		this.miniDslamUtil.setConfigResultListener(this);
		this.tableModel = new SnmpHostTableModel(this);
		this.jTable1 = new JTable(this.tableModel);
		ListSelectionModel rowSM = this.jTable1.getSelectionModel();
		rowSM.addListSelectionListener(this);
		this.jScrollPane1.getViewport().add(this.jTable1);
		// Caches the octet fields so the adapters can move focus between them by index.
		this.numericTextFieldAll = this.getNumericTextField(this.hostAf);
		for (int i = 0; i < this.numericTextFieldAll.size(); i++) {
			NumericTextField ntf = (NumericTextField) this.numericTextFieldAll.elementAt(i);
			ntf.addFocusListener(new NumericTextField_actionAdapter(this, ntf, i));
			ntf.addKeyListener(new NumericTextField_actionAdapter(this, ntf, i));
		}

		// Gives each of the model's two columns the shared multi-colour renderer.
		for (int i = 0; i < this.jTable1.getColumnCount(); i++) {
			this.jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
	}


	/**
	 * Runs the panel alone in a frame in debug mode, with test setup done by SNMPUtil.initForTest.
	 */
	public static void main(String[] args) {
		SnmpHostCfg snmpHostCfg = new SnmpHostCfg();
		snmpHostCfg.setDebug(true);
		JFrame jf = new JFrame();
		jf.setDefaultCloseOperation(3);
		jf.getContentPane().add(snmpHostCfg, "Center");
		jf.pack();
		jf.setVisible(true);
		SNMPUtil.initForTest(snmpHostCfg);
	}


	/**
	 * Also sets SNMPUtil's static debug flag, which is shared by every SNMPUtil user.
	 */
	public void setDebug(boolean debug) {
		this.debug = debug;
		SNMPUtil.setDebug(debug);
	}


	/**
	 * Enabling turns Refresh and Commit on and turns Add on only under the cap. With currHostNum
	 * at 8 Add keeps its state, and that state is off after a refresh. Disabling turns all four
	 * buttons off. Delete is enabled only by selecting a row in valueChanged.
	 */
	public void setBtnState(boolean enable) {
		this.refreshBtn.setEnabled(enable);
		this.commitBtn.setEnabled(enable);
		
		if(enable)
		{
			if(currHostNum < MAX_HOST_NUMBER)
				this.addBtn.setEnabled(true);
		}
		else
			this.addBtn.setEnabled(false);
		
		if (!enable) {
			this.deleteBtn.setEnabled(enable);
		}
	}


	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}


	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}


	/**
	 * Collects NumericTextField children in component order and searches nested JPanels
	 * recursively. The result of a nested panel replaces the list gathered so far rather than
	 * adding to it.
	 */
	public Vector getNumericTextField(JPanel jPanel) {
		Vector numericTextFields = new Vector();
		for (int i = 0; i < jPanel.getComponentCount(); i++) {
			Component comp = jPanel.getComponent(i);
			if (comp instanceof NumericTextField) {
				numericTextFields.add((NumericTextField) comp);
			} else if (comp instanceof JPanel) {
				numericTextFields = this.getNumericTextField((JPanel) comp);
			}
		}
		return numericTextFields;
	}


	/**
	 * Walks the community table by get-next. Each answer whose OID still starts with the prefix
	 * gives one name, made by DataConverter.getCommunityName from the OID suffix, and the next
	 * query starts from that OID. The walk stops at the first OID outside the prefix. A null
	 * answer returns false and leaves commCb untouched.
	 */
	public boolean getSnmpCommunities() {
		if (this.communities.size() > 0) {
			this.communities.removeAllElements();
		}
		String communityOidPrefix = ".1.3.6.1.4.1.3646.1300.8.1.7.11.1.3.";
		SnmpOID[] oid = { new SnmpOID(communityOidPrefix) };
		boolean finished = false;
		do {
			SnmpVarBind[] getvarbind = (SnmpVarBind[]) this.miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
			if (getvarbind == null) {
				return false;
			}
			if (getvarbind[0].getObjectID().toString().startsWith(communityOidPrefix)) {
				String communityOidStr = getvarbind[0].getObjectID().toString();
				oid[0] = new SnmpOID(communityOidStr);
				String communityName = DataConverter.getCommunityName(communityOidStr.replaceFirst(communityOidPrefix, ""));
				this.communities.add(communityName);
				// finished is still false, so the loop asks for the entry after this one.
				continue;
			}
			finished = true;
		} while (!finished);
		// Runs on the model's worker thread, so the combo is refilled on the event thread from a
		// snapshot array.
		final Object[] items = this.communities.toArray();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				commCb.removeAllItems();
				for (int i = 0; i < items.length; i++) {
					commCb.addItem(items[i].toString());
				}
			}
		});
		return true;
	}


	public String[] getHostAndCommunity(String hostAndCommunity) {
		String[] result = new String[2];
		String comm = hostAndCommunity;
		// The host is the first four dot-separated parts; the rest is the community
		for (int i = 0; i < 4; i++) {
			comm = comm.substring(comm.indexOf('.') + 1);
		}

		result[1] = comm;
		result[0] = hostAndCommunity.substring(0, hostAndCommunity.indexOf(comm) - 1);
		return result;
	}


	/**
	 * Copies the selected row's host and community into the editor fields, where Delete reads
	 * them. An empty selection, as after a reload's clearSelection, disables Delete.
	 */
	public void valueChanged(ListSelectionEvent e) {
		int row = this.jTable1.getSelectedRow();
		if (row < 0) {
			this.deleteBtn.setEnabled(false);
		} else {
			
			this.hostAf.setText(this.jTable1.getValueAt(row, 0).toString());
			this.commCb.setSelectedItem(this.jTable1.getValueAt(row, 1).toString());
			this.deleteBtn.setEnabled(true);
		}
	}

	/**
	 * Rows are 2-element Vectors (host, community name) held in db and filled by this model's own
	 * thread. Each load walks the table under rootOid by get-next, and getRowCount, getValueAt and
	 * refresh lock db against the event thread.
	 */
	static class SnmpHostTableModel extends AbstractTableModel implements Runnable {

		private String[] columnName;
		private String oid;
		private String rootOid;
		private Vector db;
		private Thread thisThread;
		private String[] columnTipText;
		private final SnmpHostCfg owner;


		public SnmpHostTableModel(SnmpHostCfg owner) {
			
			this.owner = owner;
			this.columnName = new String[] { "Snmp Host", "Snmp Community"};
			this.oid = null;
			this.rootOid = ".1.3.6.1.4.1.3646.1300.8.1.7.10.1.3.";
			this.db = new Vector();
			this.thisThread = null;
			this.columnTipText = new String[] { "This specifies the IP address of the manager that has access permissions for the modem.", 
					"This specifies the Community name. This must be a valid community in the snmp community table."};
			// Each walk starts at the table root, so the first get-next returns its first entry.
			this.oid = new String(this.rootOid);
		}


		public String getColumnTipText(int column) {
			return this.columnTipText[column];
		}


		public int getRowCount() {
			synchronized (this.db) {
				return this.db.size();
			}
		}


		public int getColumnCount() {
			return this.columnName.length;
		}


		public Object getValueAt(int row, int col) {
			synchronized (this.db) {
				return ((Vector) this.db.get(row)).get(col);
			}
		}


		public void setValueAt(Object value, int row, int col) {
			((Vector) this.db.get(row)).set(col, value);
		}


		/**
		 * Both column names are Strings, so both columns report String.class.
		 */
		public Class getColumnClass(int col) {
			return this.columnName[col].getClass();
		}


		public String getColumnName(int col) {
			return this.columnName[col];
		}


		/**
		 * Empties the rows first so the table shows nothing stale while the new load runs.
		 */
		public void refresh() {
			synchronized (this.db) {
				this.db.clear();
			}
			this.start();
		}


		/**
		 * Stops a load already running before starting another, so only one thread walks the
		 * device and writes db.
		 */
		public void start() {
			if ((this.thisThread != null) && this.thisThread.isAlive()) {
				this.thisThread.stop();
			}
			this.thisThread = null;
			this.thisThread = new Thread(this);
			this.thisThread.start();
		}


		public void run() {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					owner.setBusyCursor();
					owner.hostAf.setText("0.0.0.0");
				}
			});
			if (!this.owner.getSnmpCommunities()) {
				System.out.println("Get Snmp Communities failed!");
			}			
			final boolean complete = this.getDataFromDevice();
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if(complete)
					{
						owner.setBtnState(true);
					}
					owner.refreshBtn.setEnabled(true);
					owner.jTable1.clearSelection();
					owner.setNormalCursor();
				}
			});
		}


		/**
		 * Returns true only when the walk reaches an OID outside rootOid. It returns false on a
		 * null answer, after queuing an error dialog, or when an exception occurs. currHostNum and
		 * configuredHost are reset first, so on failure they hold only the rows read before it.
		 */
		public boolean getDataFromDevice() {
			
			boolean finished = false;
			this.owner.currHostNum = 0;
			int hostIndex = 0;
			int nDevModCount = 0;
			
			this.owner.configuredHost.clear();
			try {
				SnmpOID[] oid = { new SnmpOID(this.oid) };
				do {
					SnmpVarBind[] getvarbind = (SnmpVarBind[]) this.owner.miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
					if (getvarbind != null) {
						if (getvarbind[0].getObjectID().toString().startsWith(this.rootOid)) {
							Vector tempRow = new Vector();
							String hostAndCommunity = getvarbind[0].getObjectID().toString();
							// The next get-next continues from this entry.
							oid[0] = new SnmpOID(hostAndCommunity);
							// The part after the root is the host followed by the encoded
							// community, and getHostAndCommunity splits them.
							hostAndCommunity = hostAndCommunity.replaceFirst(this.rootOid, "");
							String[] result = this.owner.getHostAndCommunity(hostAndCommunity);
							this.owner.configuredHost.put(result[0], DataConverter.getCommunityName(result[1]));
							tempRow.add(result[0]);
							tempRow.add(DataConverter.getCommunityName(result[1]));
							this.db.add(tempRow);
							this.owner.currHostNum++;
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									owner.jTable1.revalidate();
								}
							});
						} else {
							finished = true;
						}
					} else {
						
						// The helper's error state is read now on the worker thread and handed to
						// the event thread as final copies.
						final int errocode = this.owner.miniDslamUtil.getLastErrorCode();
						final String errorString = this.owner.miniDslamUtil.getLastErrorString();
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								if (errocode == SNMPUtil.TIMEOUT) {
									SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1), "Query Result", "Time out. Maybe device is unreachable " + 
										"or SNMP community is read only.", 0);
								} else {
									SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1), "Query Result", errorString, 0);
								}
							}
						});
						return finished;
					}
				} while (!finished);
			} 
			catch (Exception exception) {
				System.err.println("Snmp Get Failed!");
				exception.printStackTrace();
				return finished;
			}
			
			return finished;
		}
	}

	void addBtn_actionPerformed(ActionEvent e) {
		
		this.setBusyCursor();
		
		
		String modIndex = hostAf.getText();
		String moduleBelonged = commCb.getSelectedItem().toString();
		
		// currHostNum reflects the last completed reload, not rows added since.
		if(currHostNum >= MAX_HOST_NUMBER)
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
					"The host number has reached maximum!", 0);
			this.addBtn.setEnabled(false);
			this.setNormalCursor();
			return;
		}
		
		if(!CustomIPAddressField.isIpAddressValid(hostAf.getText()))
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
					"Please input a correct IP address.", 0);
			this.setNormalCursor();
			return;
		}
		
		if(modIndex.equals("0.0.0.0"))
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
					"Please input a correct IP address.", 0);
			this.setNormalCursor();
			return;
		}
			
		if (configuredHost.get(modIndex) != null) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
					"The host has already configured to device!", 0);
			this.setNormalCursor();
			return;
		}
				
		// The entry index is the host text, a dot, then whatever DataConverter.getCommunityOid
		// produces for the selected community name.
		String hostOID = modIndex + "." + DataConverter.getCommunityOid(moduleBelonged.toCharArray());
		
		String oid = ".1.3.6.1.4.1.3646.1300.8.1.7.10.1.3." + hostOID;
		//put configuration to table
		try {
			miniDslamUtil.setValues(oid, new SnmpInt(4), "AddSnmpHostTask");
		} catch (Exception e1) {
			e1.printStackTrace();
			this.setNormalCursor();
		}
	}

	/**
	 * Built the same way as Add but sends an integer 6. The community comes from commCb, which
	 * valueChanged set from the selected row. A host equal to serverName or missing from
	 * configuredHost is refused before anything is sent.
	 */
	void deleteBtn_actionPerformed(ActionEvent e) {
		this.setBusyCursor();
		
		String modIndex = hostAf.getText();
		String moduleBelonged = commCb.getSelectedItem().toString();
		
		//The EMS server must be snmp host for device, it can't be deleted
		if(modIndex.equals(serverName))
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
					"The EMS server must be snmp host for device,we cann't delete it!", 0);
			this.setNormalCursor();
			return;
		}
		
		if (configuredHost.get(modIndex) == null) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
					"The host isn't exist in device!", 0);
			this.setNormalCursor();
			return;
		}
		
		String hostOID = modIndex + "." + DataConverter.getCommunityOid(moduleBelonged.toCharArray());
		
		String oid = ".1.3.6.1.4.1.3646.1300.8.1.7.10.1.3." + hostOID;
		
		try {
			miniDslamUtil.setValues(oid, new SnmpInt(6), "DeleteSnmpHostTask");
			
		} catch (Exception e1) {
			e1.printStackTrace();
			this.setNormalCursor();
		}
	}

	/**
	 * Disables the buttons so nothing runs against a half-loaded table; the load thread enables
	 * them again when it finishes.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
	
		this.jTable1.revalidate();
		
		this.setBtnState(false);
		
		this.tableModel.refresh();

	}


	void commitBtn_actionPerformed(ActionEvent e) {
		this.setBusyCursor();
		this.commit();
		this.setNormalCursor();
	}


	/**
	 * Commit work is handed to a CommitDialog built with this panel and the applet. Its result is
	 * returned after the normal cursor is restored.
	 */
	public boolean commit() {
		this.setBusyCursor();
		CommitDialog commitDialog = new CommitDialog(this, this.applet);
		commitDialog.setParameterObject(this.po);
		boolean ret = commitDialog.commit();
		this.setNormalCursor();
		return ret;
	}


	/**
	 * Enter on the focused, enabled button runs the same action as a click; the handler ignores
	 * its null event.
	 */
	public void addBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && this.addBtn.hasFocus() && this.addBtn.isEnabled()) {
			this.addBtn_actionPerformed(null);
		}
	}


	public void deleteBtn_keyPressed(KeyEvent e) {
	if ((e.getKeyCode() == KeyEvent.VK_ENTER) && this.deleteBtn.hasFocus() && this.deleteBtn.isEnabled()) {
		this.deleteBtn_actionPerformed(null);
	}
	}


	public void refreshBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && this.refreshBtn.hasFocus() && this.refreshBtn.isEnabled()) {
			this.refreshBtn_actionPerformed(null);
		}
	}


	public void commitBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && this.commitBtn.hasFocus() && this.commitBtn.isEnabled()) {
			this.commitBtn_actionPerformed(null);
		}
	}

}

/**
 * Forwards key presses on Delete to the panel; the classes below do the same for the other
 * buttons' keys and clicks.
 */
class SnmpHostCfg_deleteBtn_keyAdapter extends KeyAdapter {
	private SnmpHostCfg adaptee;

	SnmpHostCfg_deleteBtn_keyAdapter(SnmpHostCfg adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.deleteBtn_keyPressed(e);
	}
}

class SnmpHostCfg_commitBtn_keyAdapter extends KeyAdapter {
	private SnmpHostCfg adaptee;

	SnmpHostCfg_commitBtn_keyAdapter(SnmpHostCfg adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.commitBtn_keyPressed(e);
	}
}

class SnmpHostCfg_addBtn_keyAdapter extends KeyAdapter {
	private SnmpHostCfg adaptee;

	SnmpHostCfg_addBtn_keyAdapter(SnmpHostCfg adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.addBtn_keyPressed(e);
	}
}

class SnmpHostCfg_refreshBtn_keyAdapter extends KeyAdapter {

	private SnmpHostCfg adaptee;

	SnmpHostCfg_refreshBtn_keyAdapter(SnmpHostCfg adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		this.adaptee.refreshBtn_keyPressed(e);
	}
}

class SnmpHostCfg_refreshBtn_actionAdapter implements ActionListener {

	private SnmpHostCfg adaptee;

	SnmpHostCfg_refreshBtn_actionAdapter(SnmpHostCfg adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		this.adaptee.refreshBtn_actionPerformed(e);
	}
}

class SnmpHostCfg_addBtn_actionAdapter implements ActionListener {

	private SnmpHostCfg adaptee;

	SnmpHostCfg_addBtn_actionAdapter(SnmpHostCfg adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		this.adaptee.addBtn_actionPerformed(e);
	}
}

class SnmpHostCfg_deleteBtn_actionAdapter implements ActionListener {

	private SnmpHostCfg adaptee;

	SnmpHostCfg_deleteBtn_actionAdapter(SnmpHostCfg adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		this.adaptee.deleteBtn_actionPerformed(e);
	}
}

class SnmpHostCfg_commitBtn_actionAdapter implements ActionListener {

	private SnmpHostCfg adaptee;

	SnmpHostCfg_commitBtn_actionAdapter(SnmpHostCfg adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		this.adaptee.commitBtn_actionPerformed(e);
	}
}
