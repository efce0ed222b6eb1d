/*
 * Views, adds or modifies a managed network element through the NMS client's topology and map
 * APIs. init reads action_type and other parameters from an applet and sets up the form for one of
 * three modes, while jbInit builds the form once and puts digit-only documents on the port field
 * and on each octet field of the address and netmask beans. On OK, jButton3_actionPerformed copies
 * the form into the dialog's string fields and starts AddNodeThread or ModifyNodeThread. Those
 * threads read the fields back through nodeName, getInputParams and direct access, so the fields
 * must be set before the thread starts. A second path lets checked devices from the CheckTree
 * filled by run be assigned to the location in parent through jButton1.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.beans.text.IpAddressField;
import com.adventnet.nms.mapdb.MapAPI;
import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.SnmpInterface;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUiAPI;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.TreePath;

/**
 * The form and the tree share one window: jPanel3 holds either jPanel6 (form) or jPanel4 (tree).
 * run fills the tree model whenever it is executed, and cellSelected carries each check change up
 * to the parent nodes.
 */
public class DeviceOperationDialog extends JDialog implements NmsFrame, Runnable, CheckCellSelectedListener
{
    /**
     * Holds the most recently started add worker; a new one replaces it on each accepted OK in add
     * mode.
     */
    AddNodeThread addNodeThread = null;
    /**
     * deviceTypeString through writeCommunity are snapshots of the form, taken by
     * jButton3_actionPerformed. nodeName, createSnmpInterface, getInputParams and both worker
     * threads read them, so apart from snmport's "161" they stay null until the first OK.
     */
    private String deviceTypeString = null;
    private String snmport = "161";
    private String community = null;
    private String ip = null;
    private String netmask = null;
    private String locationId = null;
    private String displayname = null;
    private String writeCommunity = null;
    /**
     * The octet text fields found inside ipAddressField, in component order. Index 0 is taken as
     * the first octet and index 3 as the last by the OK validation and the dot-key handlers.
     */
    private Vector ipAddressFieldVec = new Vector();
    private Vector netMaskFieldVec = new Vector();
    /**
     * "view", "add" or "modify". Only init sets it, and jButton3_actionPerformed branches on it.
     */
    private String action_type = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	/**
	 * Its model is the DeviceTreeModel installed by initTree. run adds network and device nodes to
	 * it, and jButton1 reads the checked ones back.
	 */
	CheckTree checkTree = new CheckTree();
	Thread thisThread = null;
	/**
	 * Composite address beans; jbInit swaps the document of each inner text field, so the value
	 * limits live in those fields rather than in the beans.
	 */
	IpAddressField ipAddressField = new IpAddressField();
	IpAddressField netmaskField = new IpAddressField();
	JPanel jPanel6 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JTextField jTextField3 = new JTextField();
	JLabel jLabel5 = new JLabel();
	JTextField jTextField5 = new JTextField();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	BorderLayout borderLayout3 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	JButton jButton3 = new JButton();
	JButton jButton4 = new JButton();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	/**
	 * The location node that was selected when add mode opened. jButton1 derives each checked
	 * device's parentKey from its ID, and only the add branch of init sets it.
	 */
	XMLNode parent;
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JLabel jLabel4 = new JLabel();
	/**
	 * Its selected item becomes deviceTypeString on OK, and nodeName and createSnmpInterface
	 * compare it by exact string.
	 */
	JComboBox deviceTypeComboBox = new JComboBox();
	JLabel jLabel6 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JLabel jLabel7 = new JLabel();
	JTextField jTextField2 = new JTextField();
	JLabel jLabel8 = new JLabel();
	/**
	 * Location selector. Add and modify fill it with LocationIDName items, and jButton3 casts the
	 * selection to that type; view mode puts a plain String in it instead.
	 */
	JComboBox jComboBox2 = new JComboBox();

	/**
	 * Unowned, non-modal dialog used by main. An exception from jbInit is only printed, so the
	 * dialog may be partly built.
	 */
	public DeviceOperationDialog()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Modal dialog owned by frame. Build errors are printed, as in the no-argument constructor.
	 */
	public DeviceOperationDialog(JFrame frame)
	{
		super(frame, true);
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds every component once. Order matters here: the port and octet documents are replaced
	 * after the earlier setText calls, and a new document starts empty, so the default values are
	 * set again afterwards.
	 */
	void jbInit() throws Exception
	{
		this.getContentPane().setLayout(borderLayout1);
		jPanel1.setLayout(gridBagLayout1);
		jRadioButton1.setSelectedIcon(null);
		jRadioButton1.setText("Select device from database");
		jRadioButton1.addActionListener(new DeviceOperationDialog_jRadioButton1_actionAdapter(this));
		jRadioButton2.setText("Add new device");
		jRadioButton2.addActionListener(new DeviceOperationalDialog_jRadioButton2_actionAdapter(this));
		jPanel3.setLayout(borderLayout3);
		jPanel4.setLayout(gridBagLayout4);
		jButton1.setMaximumSize(new Dimension(73, 25));
		jButton1.setMinimumSize(new Dimension(73, 25));
		jButton1.setPreferredSize(new Dimension(73, 25));
		jButton1.setText("OK");
		jButton1.addKeyListener(new DeviceOperationDialog_jButton1_keyAdapter(this));
		jButton1.addActionListener(new DeviceOperationalDialog_jButton1_actionAdapter(this));
		jButton2.setMaximumSize(new Dimension(73, 25));
		jButton2.setMinimumSize(new Dimension(73, 25));
		jButton2.setPreferredSize(new Dimension(73, 25));
		jButton2.setText("Cancel");
		jButton2.addKeyListener(new DeviceOperationDialog_jButton2_keyAdapter(this));
		jButton2.addActionListener(new DeviceOperationalDialog_jButton2_actionAdapter(this));
		jLabel1.setText("IP Address:");
		jPanel6.setLayout(gridBagLayout3);
		ipAddressField.setMinimumSize(new Dimension(6, 22));
		ipAddressField.setPreferredSize(new Dimension(6, 22));
		ipAddressField.setText("");
		jLabel2.setText("Net Mask:");
		netmaskField.setMinimumSize(new Dimension(6, 22));
		netmaskField.setPreferredSize(new Dimension(6, 22));
		netmaskField.setText("");
		jLabel3.setText("Community:");
		jTextField3.setMinimumSize(new Dimension(6, 22));
		jTextField3.setText("");
		jLabel5.setText("SNMP Agent Port:");
		jTextField5.setText("");
		jPanel7.setLayout(gridBagLayout2);
		jButton3.setMaximumSize(new Dimension(73, 25));
		jButton3.setMinimumSize(new Dimension(73, 25));
		jButton3.setPreferredSize(new Dimension(73, 25));
		jButton3.setText("OK");
		jButton3.addKeyListener(new DeviceOperationDialog_jButton3_keyAdapter(this));
		jButton3.addActionListener(new DeviceOperationalDialog_jButton3_actionAdapter(this));
		jButton4.setMaximumSize(new Dimension(73, 25));
		jButton4.setMinimumSize(new Dimension(73, 25));
		jButton4.setPreferredSize(new Dimension(73, 25));
		jButton4.setToolTipText("");
		jButton4.setText("Cancel");
		jButton4.addKeyListener(new DeviceOperationDialog_jButton4_keyAdapter(this));
		jButton4.addActionListener(new DeviceOperationalDialog_jButton4_actionAdapter(this));
		jLabel4.setToolTipText("");
		jLabel4.setText("Device Type: ");
		jPanel1.setMinimumSize(new Dimension(400, 380));
		jPanel1.setPreferredSize(new Dimension(400, 380));
		jTextField5.addKeyListener(new DeviceOperationDialog_jTextField5_keyAdapter(this));
		jLabel6.setText("Write Community: ");
		jLabel7.setText("Name:");
		jTextField2.setText("");
		jLabel8.setText("Location");
		this.getContentPane().add(jPanel1, BorderLayout.CENTER);
		// jPanel1 row 0 holds the radio buttons and row 1 holds jPanel3, whose single centre child
		// is switched by the radio handlers.
		jPanel1.add(jPanel2, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jRadioButton1, null);
		jPanel2.add(jRadioButton2, null);
		jPanel1.add(jPanel3, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel4.add(jPanel5, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		jPanel5.add(jButton1, null);
		jPanel5.add(jButton2, null);
		jPanel4.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jScrollPane1.getViewport().add(checkTree, null);
		jPanel6.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// jPanel7 rows, from top: location 0, name 1, IP 2, netmask 4, read community 5, write
		// community 6-7, port 8, device type 9.
		jPanel7.add(jLabel1, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
		jPanel7.add(ipAddressField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
		jPanel7.add(jLabel2, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
		jPanel7.add(netmaskField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
		jPanel7.add(jLabel3, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
		jPanel7.add(jTextField3, new GridBagConstraints(1, 5, 1, 2, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
		jPanel7.add(jLabel5, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
		jPanel7.add(jTextField5, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
		jPanel7.add(jLabel4, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
		jPanel7.add(deviceTypeComboBox, new GridBagConstraints(1, 9, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
		jPanel7.add(jLabel6, new GridBagConstraints(0, 6, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
		jPanel7.add(jTextField1, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
		jPanel7.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
		jPanel7.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
		jPanel7.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
		jPanel7.add(jComboBox2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
		jPanel6.add(jPanel8, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		jPanel8.add(jButton3, null);
		jPanel8.add(jButton4, null);
		// These three strings are the only types that can be chosen. nodeName and
		// createSnmpInterface also test other type strings, which can reach them only if view or
		// modify selects an item that is not in this list, and that selection has no effect.
		deviceTypeComboBox.addItem("DAS-3248");
		deviceTypeComboBox.addItem("DAS-4672");
        deviceTypeComboBox.addItem("DAS-4192");
		initTree();
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		// The form panel is the initial content. jPanel4 is added only by
		// jRadioButton1_actionPerformed, even though jRadioButton1 is marked selected here and
		// both buttons are hidden below.
		jPanel3.add(jPanel6, BorderLayout.CENTER);
		jPanel4.setVisible(true);
		jRadioButton1.setSelected(true);
		jRadioButton1.setVisible(false);
		jRadioButton2.setVisible(false);
		jTextField3.setText("public");
		jTextField1.setText("public");
		// port field accepts digits only
		jTextField5.setDocument(new PlainDocument() 
		{
			// Rejects the whole insertion if any character is not a digit, so pasting "16a"
			// inserts nothing instead of "16".
			public void insertString(int offset, String str,
					AttributeSet attrSet) throws BadLocationException 
			{
				if (!check(str))
				{
					return;
				}
				super.insertString(offset, str, attrSet);
			}

			// setText goes through replace, so a non-digit value set from code is dropped silently
			// too. For example, a PORT parameter of "16x" leaves the field unchanged in view and
			// modify.
			public void replace(int offset, int length, String str, AttributeSet attrSet) throws BadLocationException
			{
				if (!check(str))
				{
					return;
				}
				super.replace(offset, length, str, attrSet);
			}

			// An empty string passes, so clearing the field with setText("") is allowed.
			private boolean check(String str)
			{
				for (int i = 0; i < str.length(); i++) 
				{
					char theChar = str.charAt(i);
					if (theChar < '0' || theChar > '9') 
					{
						return false;
					}
				}
				return true;
			}
		});
		// Default agent port. It goes through the digit filter just installed.
		jTextField5.setText("161");
		// Collects the inner text fields of each bean, which must sit in the bean or in nested
		// JPanels for this search to find them.
		getIPAddressField(ipAddressField, ipAddressFieldVec);
		getIPAddressField(netmaskField, netMaskFieldVec);
		for (int i = 0; i < ipAddressFieldVec.size(); i++) 
		{
			JTextField jtf = (JTextField) ipAddressFieldVec.get(i);
			// The handler keeps its index i so that the dot key can move focus to field i+1.
			IPAddressField_IPAddressField_conn myHandler = new IPAddressField_IPAddressField_conn(this, jtf, i);
			jtf.addMouseListener(myHandler);
			jtf.addFocusListener(myHandler);
			jtf.addKeyListener(myHandler);
			// each octet accepts digits only, up to 255
			jtf.setDocument(new PlainDocument()
			{
				public void insertString(int offset, String str,AttributeSet attrSet) throws BadLocationException 
				{
					if (!check(str)) 
					{
						return;
					}
					// Builds the text as it would read after the insertion and parses it. Typing
					// "6" after "25" gives "256", which is over 255 and rejected; typing "5" gives
					// "255", which is accepted.
					String fullstr = getText(0, getLength());
					StringBuffer sb = new StringBuffer(fullstr);
					sb.insert(offset, str);
					// A result that cannot be parsed, such as an empty text or a digit run too
					// long for an int, throws, and the empty catch drops the change.
					try 
					{
						if (Integer.parseInt(sb.toString()) > 255)
						{
							return;
						}
						super.insertString(offset, str, attrSet);
					}
					catch (Exception ex) 
					{
					}
				}

				public void replace(int offset, int length, String str, AttributeSet attrSet) throws BadLocationException
				{
					if (!check(str))
					{
						return;
					}
					String fullstr = getText(0, getLength());
					StringBuffer sb = new StringBuffer(fullstr);
					// Same check for replacement. Replacing the selected "12" with "3" yields "3".
					// setText("") yields "", which fails to parse, so the octet keeps its old
					// text. Removal by backspace goes through remove, which this filter does not
					// intercept.
					sb.replace(offset, offset + length, str);
					try 
					{
						if (Integer.parseInt(sb.toString()) > 255) 
						{
							return;
						}
						super.replace(offset, length, str, attrSet);
					}
					catch (Exception ex){}
				}

				private boolean check(String str) {
					for (int i = 0; i < str.length(); i++) {
						char theChar = str.charAt(i);
						if (theChar < '0' || theChar > '9') {
							return false;
						}
					}
					return true;
				}
			});
			// Each octet starts at "0", so the OK validation's parseInt finds a number unless the
			// user has deleted the digits.
			jtf.setText("0");
		}
		// Netmask octets get the same per-octet filter. Their handler also fills in a default mask
		// when an octet is clicked.
		for (int i = 0; i < netMaskFieldVec.size(); i++) 
		{
			JTextField jtf = (JTextField) netMaskFieldVec.get(i);
			NetMaskAddressField_NetMaskAddressField_conn myHandler = new NetMaskAddressField_NetMaskAddressField_conn(
					this, jtf, i);
			jtf.addMouseListener(myHandler);
			jtf.addFocusListener(myHandler);
			jtf.addKeyListener(myHandler);
			// Same 0-255 digit filter as the IP octets, for each netmask octet.
			jtf.setDocument(new PlainDocument() {
				public void insertString(int offset, String str,
						AttributeSet attrSet) throws BadLocationException {
					if (!check(str)) {
						return;
					}
					String fullstr = getText(0, getLength());
					StringBuffer sb = new StringBuffer(fullstr);
					sb.insert(offset, str);
					try 
					{
						if (Integer.parseInt(sb.toString()) > 255)
						{
							return;
						}
						super.insertString(offset, str, attrSet);
					}
					catch (Exception ex) 
					{
					}
				}

				public void replace(int offset, int length, String str,
						AttributeSet attrSet) throws BadLocationException {
					if (!check(str)) 
					{
						return;
					}
					String fullstr = getText(0, getLength());
					StringBuffer sb = new StringBuffer(fullstr);
					sb.replace(offset, offset + length, str);
					try
					{
						if (Integer.parseInt(sb.toString()) > 255) 
						{
							return;
						}
						super.replace(offset, length, str, attrSet);
					}
					catch (Exception ex) {
					}
				}

				private boolean check(String str) {
					for (int i = 0; i < str.length(); i++)
					{
						char theChar = str.charAt(i);
						if (theChar < '0' || theChar > '9') {
							return false;
						}
					}
					return true;
				}
			});
			jtf.setText("0");
		}
	
		// Applies the shared font to all three top-level panels, including jPanel4, which is not
		// on screen yet.
		UIUtil.setAllComponentFont(jPanel1);
		UIUtil.setAllComponentFont(jPanel4);
		UIUtil.setAllComponentFont(jPanel6);

	}
	/**
	 * Shown while a worker thread runs; normalCursor restores the cursor when the worker finishes
	 * or fails.
	 */
	public void busyCursor()
	{
	    this.setCursor(UIUtil.getBusyCursor());
	}
	public void normalCursor()
	{
		this.setCursor(UIUtil.getNormalCursor());		
	}
	/**
	 * Depth-first over jp's children, appending each JTextField in component order and descending
	 * into each JPanel. Any other component is skipped.
	 */
	public void getIPAddressField(JPanel jp, Vector vec)
	{
		for (int i = 0; i < jp.getComponentCount(); i++) 
		{
			Component component = jp.getComponent(i);
			if (component instanceof JTextField)
			{
				vec.add((JTextField) component);
			}
			else if (component instanceof JPanel)
			{
				getIPAddressField((JPanel) component, vec);
			}
		}
	}
	/**
	 * Registers this dialog with the tree's cell editor, then installs an empty DeviceTreeModel
	 * that run fills later.
	 */
	public void initTree()
	{
		CheckTreeNode rootNode = new CheckTreeNode("IP DSLAM Devices", true, false);
		DeviceTreeModel standardTreeModel = new DeviceTreeModel(rootNode);
		checkTree.setRootVisible(true);
		((CheckTreeCellEditor)checkTree.getCellEditor()).addCellSelectListner(this);
		checkTree.setModel(standardTreeModel);
	}
	/**
	 * Mirrors a check change onto the ancestors: checking calls setParentNodeChecked, and
	 * unchecking calls setParentNodeNoChecked.
	 */
	public void cellSelected(CheckTreeNode selectedNode)
	{
		if (selectedNode.isChecked())
		{
			selectedNode.setParentNodeChecked();
		}
		else
		{
			selectedNode.setParentNodeNoChecked();
		}
	}
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
	}

	public static void main(String[] args)
	{
		DeviceOperationDialog deviceOperationDialog = new DeviceOperationDialog();
		deviceOperationDialog.init(null);
		deviceOperationDialog.setVisible(true);
	}

	/**
	 * Covers every form field except the location combo, whose enabled state each init branch sets
	 * on its own.
	 */
	public void setFieldEnabled(boolean isEnable)
	{
		ipAddressField.setEditable(isEnable);
		netmaskField.setEditable(isEnable);
		jTextField2.setEditable(isEnable);
		jTextField3.setEditable(isEnable);
		jTextField1.setEditable(isEnable);
		jTextField5.setEditable(isEnable);
		deviceTypeComboBox.setEnabled(isEnable);
	}

	/**
	 * Leaves the name field and the location and type combos as they are. The port field accepts
	 * "" because its digit check allows empty input.
	 */
	public void clearField()
	{
		ipAddressField.setText("");
		netmaskField.setText("");
		jTextField3.setText("");
		jTextField1.setText("");
		jTextField5.setText("");
	}
	/**
	 * Preorder walk of the location tree. The root itself is not added, but its TREE-NAME starts
	 * every path. For example, root "Net", child "A" (ID "a.netmap") and grandchild "B" give items
	 * "Net/A" with id "a", then "Net/A/B". The item whose id equals currentLocationId is selected;
	 * if several match the last one wins, and if none match the first item added stays selected.
	 */
	public void insertLocationToComboBox(String parentFullName, XMLNode rootNode, String currentLocationId)
	{
		String nodeName = null;
		String fullName = null;
		if (parentFullName == null)
		{
			nodeName = rootNode.getAttribute("TREE-NAME").toString();
			fullName = nodeName;
		}
		else
		{
			fullName = parentFullName + "/" + rootNode.getAttribute("TREE-NAME");

              LocationIDName username = new LocationIDName(); 
              username.name = fullName; 
              // Every location ID must contain ".netmap", otherwise getMapName throws.
              username.id = getMapName(rootNode.getAttribute("ID").toString()); 
              jComboBox2.addItem(username);
              if(username.id.equals(currentLocationId))
              {
                jComboBox2.setSelectedItem(username); 
              }
		}
		Enumeration childs = rootNode.children();
		while (childs.hasMoreElements())
		{
			XMLNode childNode = (XMLNode) childs.nextElement();
			insertLocationToComboBox(fullName, childNode, currentLocationId);
		}
	}
	/**
	 * Searches each top-level child of the NMS tree root and then its subtree for ID
	 * "rootlocation.netmap". The first match is returned, or null when none is found.
	 */
	public XMLNode getRootLocationNode()
	{
		XMLNode nmsNode = (XMLNode) NmsUiAPI.getNmsTree().getModel().getRoot();
		XMLNode rootNode = null;
		Enumeration childs = nmsNode.children();
		while (childs.hasMoreElements())
		{
			rootNode = (XMLNode) childs.nextElement();
			if (rootNode.getAttribute("ID").toString().equals("rootlocation.netmap"))
			{
				return rootNode;
			}
			XMLNode locationNode = getLocationNode(rootNode, "rootlocation.netmap");
			if (locationNode != null)
			{
				return locationNode;
			}
		}
		return null;
	}
	/**
	 * Depth-first search of rootNode's descendants, not rootNode itself, returning the first node
	 * whose ID equals locationID, or null.
	 */
	private XMLNode getLocationNode(XMLNode rootNode, String locationID)
	{
		Enumeration childs = rootNode.children();
		XMLNode locationNode = null;
		while (childs.hasMoreElements())
		{
			locationNode = (XMLNode) childs.nextElement();
			if (locationNode.getAttribute("ID").toString().equals(locationID))
			{
				return locationNode;
			}
  
			XMLNode node = getLocationNode(locationNode, locationID);
			if (node != null)
			{
				return node;
			}
		}
		return null;
	}
	private XMLNode getLocationNodeByID(String id)
	{
		XMLNode root = getRootLocationNode();
		return getLocationNode(root, id);
	}
	/**
	 * Climbs from the node to the root location and prepends each TREE-NAME, leaving out the
	 * root's own name. B under A under the root gives "B", then "A/B". For the root location
	 * itself it returns null, and it also returns null when no node has the ID.
	 */
	private String getLocationNameByID(String id)
	{
		XMLNode node = getLocationNodeByID(id);
		if (node == null)
		{
			return null;
		}
		String parentFullName = null;
		String name = node.getAttribute("ID").toString();
		while (!name.equals("rootlocation.netmap"))
		{
			if (parentFullName == null)
			{
				parentFullName = node.getAttribute("TREE-NAME").toString();
			}
			else
			{
				parentFullName = node.getAttribute("TREE-NAME").toString() + "/" + parentFullName;
			}
			node = node.getParentNode();
			name = node.getAttribute("ID").toString();
		}
		return parentFullName;
	}
	/**
	 * jApplet must supply action_type. A value other than the three known ones leaves the dialog
	 * in its jbInit state. pack runs before the mode changes below, so the window size reflects
	 * the initial layout.
	 */
	public void init(JApplet jApplet)
	{
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.pack();
		UIUtil.centerWindow(this);
		action_type = jApplet.getParameter("action_type").trim();
		if (action_type.equals("view"))
		{
			this.setTitle("View NE Property");
			jComboBox2.setEnabled(false);
			// PARENTKEY is the map name without suffix, so ".netmap" is added to get the tree ID.
			// The result, possibly null, becomes the combo's only item.
			String parentFullName = getLocationNameByID(jApplet.getParameter("PARENTKEY") + ".netmap");
			jComboBox2.addItem(parentFullName);
			jComboBox2.setSelectedItem(parentFullName);
			jButton3.setVisible(false);
			jButton4.setText("Close");
			jButton4.setVisible(true);
			setFieldEnabled(false);
			jTextField2.setText(jApplet.getParameter("DISPLAYNAME"));
			ipAddressField.setText(jApplet.getParameter("HOST"));
			netmaskField.setText(jApplet.getParameter("Netmask"));
			jTextField3.setText(jApplet.getParameter("COMMUNITY"));
			jTextField1.setText(jApplet.getParameter("WRITECOMMUNITY"));
			jTextField5.setText(jApplet.getParameter("PORT"));
			// DEVICE_TYPE must parse as an int, otherwise init throws. If the mapped string is not
			// one of the combo's items, setSelectedItem leaves the first type selected.
			String deviceType=IPDSLAMConstants.DeviceTypeConstants.getDeviceTypeString(Integer.parseInt(jApplet.getParameter("DEVICE_TYPE")));
			deviceTypeComboBox.setSelectedItem(deviceType);
		}
		else if (action_type.equals("add"))
		{
			this.setTitle("Add NE");
			jComboBox2.setEnabled(true);
			jButton3.setVisible(true);
			// In add mode the tree panel's Cancel is hidden, and jButton4 keeps its "Cancel" text
			// from jbInit.
			jButton2.setText("Cancel");
			jButton2.setVisible(false);
			setFieldEnabled(true);
			// In add mode the location is preselected from the node selected in the NMS tree, or
			// from the root location if nothing is selected. The loop climbs to rootlocation.netmap,
			// so the start node must lie below it or be it.
			JTree jTree = NmsUiAPI.getNmsTree();
			TreePath nodePath = jTree.getSelectionPath();
			XMLNode parentNode = null;
			if (nodePath == null)
			{
				parentNode = getRootLocationNode();
			}
			else
			{
				parentNode = (XMLNode) nodePath.getLastPathComponent();
			}
			// parent keeps the selected node, while the loop below moves parentNode up to the root
			// location to serve as the combo's starting point.
			parent = parentNode;
			String name = parentNode.getAttribute("ID").toString();
			while (!name.equals("rootlocation.netmap"))
			{
				parentNode = parentNode.getParentNode();
				name = parentNode.getAttribute("ID").toString();
			}
			// Lists the whole location tree and preselects the entry whose id equals the selected
			// node's map name.
			insertLocationToComboBox(null, parentNode, getMapName(parent.getAttribute("ID").toString()));

		}
		else if (action_type.equals("modify"))
		{
			this.setTitle("Modify NE Property");
			jComboBox2.setEnabled(true);
			// PARENTKEY is compared with LocationIDName.id, which has no ".netmap" suffix, so it
			// must be given in that same form.
			insertLocationToComboBox(null, this.getRootLocationNode(), jApplet.getParameter("PARENTKEY"));
			jButton3.setVisible(true);
			jButton4.setText("Cancel");
			jButton4.setVisible(true);
			setFieldEnabled(true);
			// Address, netmask and type are locked because nodeName derives the device's topology
			// name from them, and ModifyNodeThread looks the device up by that name.
			this.ipAddressField.setEditable(false);
			this.netmaskField.setEditable(false);
			this.deviceTypeComboBox.setEnabled(false);
			jTextField2.setText(jApplet.getParameter("DISPLAYNAME"));
			ipAddressField.setText(jApplet.getParameter("HOST"));
			netmaskField.setText(jApplet.getParameter("Netmask"));
			jTextField3.setText(jApplet.getParameter("COMMUNITY"));
			jTextField1.setText(jApplet.getParameter("WRITECOMMUNITY"));
			jTextField5.setText(jApplet.getParameter("PORT"));
			String deviceType=IPDSLAMConstants.DeviceTypeConstants.getDeviceTypeString(Integer.parseInt(jApplet.getParameter("DEVICE_TYPE")));
			deviceTypeComboBox.setSelectedItem(deviceType);
		}
	}
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		// Adds each network as a tree node, then under it each of that network's devices. Every
		// node is cast to IPDSLAMDevice, and any exception, including a failed cast, is printed
		// and ends the fill wherever it has reached.
		try
		{
			TopoAPI topo_API = ClientAPIUtil.getTopoAPI();
			Vector allNetworks = topo_API.getNetworks();
			DeviceTreeModel model = (DeviceTreeModel)this.checkTree.getModel();
			for (int i = 0; i < allNetworks.size(); i++)
			{
				CheckTreeNode netNode = model.addNetworkNode(topo_API.getNet(allNetworks.get(i).toString()));
				Vector nodes = topo_API.getNodesOfNetwork(allNetworks.get(i).toString());
				for (int j = 0; j < nodes.size(); j++)
				{
					IPDSLAMDevice node = (IPDSLAMDevice) (Object) topo_API.getNode(nodes.get(j).toString());
					// only devices not yet placed in a location
					if (node.getParentKey() == null || node.getParentKey().trim().equals(""))
					{
						model.addDeviceNode(node, netNode);
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * The name the topology holds the device under: "<ip>_<port>" for the device types stored
	 * that way, else the ip.
	 */
	String nodeName()
	{
		if (deviceTypeString.equals("DAS-3248")||deviceTypeString.equals("AMA1011SD DC")||deviceTypeString.equals("AMA1021SD")||deviceTypeString.equals("AMA1031SD")||deviceTypeString.equals("AMA1031SD DC")||deviceTypeString.equals("AMA1041SD")||deviceTypeString.equals("AMA1041SD DC"))
		{
			return ip + "_" + snmport;
		}
		return ip;
	}
	/**
	 * Builds an interface object for the host, named "IF-" plus the IP, from the same snapshot
	 * fields as the worker threads. snmport must parse as an int.
	 */
	SnmpInterface createSnmpInterface() throws Exception
	{
		SnmpInterface snmpInterface = new SnmpInterface(this.ip, this.netmask);
		snmpInterface.setName("IF-" + this.ip);
		snmpInterface.setDisplayName("IF-" + this.ip);
		snmpInterface.setType("Interface");
		snmpInterface.setManaged(true);
		snmpInterface.setTester("snmpping");
		snmpInterface.setClassname("SnmpInterface");
		snmpInterface.setBaseMibs("RFC1213-MIB");
		snmpInterface.setCommunity(this.community);
		snmpInterface.setWriteCommunity(this.writeCommunity);
		snmpInterface.setSnmpport(Integer.parseInt(this.snmport));
		snmpInterface.setIsDHCP(false);
		snmpInterface.setVersion("v2");
		snmpInterface.setIsSNMP(true);
		snmpInterface.setIsNode(false);
		snmpInterface.setIsNetwork(false);
		snmpInterface.setIsInterface(true);
		snmpInterface.setIsRouter(false);
		snmpInterface.setStatusPollEnabled(true);
		snmpInterface.setIsContainer(false);
		snmpInterface.setIsGroup(false);
		snmpInterface.setParentNode(this.ip);
		InetAddress hostAddress = InetAddress.getByName(this.ip);
		byte[] maskAddress = InetAddress.getByName(this.netmask).getAddress();
		byte[] hostAddr = hostAddress.getAddress();
		byte[] networkAddress = new byte[hostAddr.length];
		for (int i = 0; i < hostAddr.length; i++)
		{
			networkAddress[i] = (byte) (hostAddr[i] & maskAddress[i]);
		}
		snmpInterface.setParentNet(InetAddress.getByAddress(networkAddress).getHostAddress());
		snmpInterface.setPollInterval(300);
		snmpInterface.setIfIndex(0);
		snmpInterface.setPhysMedia("bus");
		snmpInterface.setIfSpeed(0);
		snmpInterface.setHostNetmask(this.netmask);
		// Chooses the sysOID by an exact match on the type string. A type not listed here leaves
		// the sysOID unset.
		if (this.deviceTypeString.equals("AMA1011"))
		{
			snmpInterface.setSysOID(".1.3.6.1.4.1.3646.1300.8");
		}
		else if (this.deviceTypeString.equals("DAS-3248"))
		{
			snmpInterface.setSysOID(".1.3.6.1.4.1.3646.1300.12");
		}
		else if (this.deviceTypeString.equals("AMA1011SD DC"))
		{
			snmpInterface.setSysOID(".1.3.6.1.4.1.3646.1300.11");
		}
		else if(this.deviceTypeString.equals("AMA1031SD"))
		{
		    snmpInterface.setSysOID(".1.3.6.1.4.1.3646.1300.14");
		}
		else if(this.deviceTypeString.equals("AMA1031SD DC"))
		{
		    snmpInterface.setSysOID(".1.3.6.1.4.1.3646.1300.13");
		}
		else if(this.deviceTypeString.equals("AMA1041SD"))
		{
		    snmpInterface.setSysOID(".1.3.6.1.4.1.3646.1300.16");
		}
		else if(this.deviceTypeString.equals("AMA1041SD DC"))
		{
		    snmpInterface.setSysOID(".1.3.6.1.4.1.3646.1300.15");
		}
		else if(this.deviceTypeString.equals("AMA1021SD"))
		{
		    snmpInterface.setSysOID(".1.3.6.1.4.1.3646.1300.10");
		}
        else if(this.deviceTypeString.equals("DAS-4192"))
        {
            snmpInterface.setSysOID(".1.3.6.1.4.1.3646.1300.6");
        }
        else if(this.deviceTypeString.equals("DAS-4672"))
	    {
	        snmpInterface.setSysOID(".1.3.6.1.4.1.3646.1300.7");
	    }
        else if(this.deviceTypeString.equals("AM0032"))
        {
            snmpInterface.setSysOID(".1.3.6.1.4.1.3646.1300.100");
        }
        else if(this.deviceTypeString.equals("AM0022"))
        {
            snmpInterface.setSysOID(".1.3.6.1.4.1.3646.1300.101");
        }
		return snmpInterface;
	}
	/**
	 * Every value must be non-null, because Properties rejects null values; add-mode OK sets all
	 * of these fields before the worker calls this method. The "name" key carries the IP, not the
	 * display name.
	 */
	Properties getInputParams()
	{
		Properties props = new Properties();
		props.setProperty("name", this.ip);
		props.setProperty("ipAddress", this.ip);
		props.setProperty("netmask", this.netmask);
		props.setProperty("community", this.community);
		props.setProperty("writeCommunity", this.writeCommunity);
		props.setProperty("snmpport", this.snmport);
		props.setProperty("displayName", this.displayname);
		props.setProperty("parentKey", this.locationId);
		props.setProperty("deviceType", this.deviceTypeString);
		return props;
	}
/**
 * Combo item pairing the slash-separated location path shown to the user (toString) with the map
 * name kept in id.
 */
class LocationIDName 
{ 
  public String name; 
  public String id; 
public String toString() 
{ 
  return name; 
} 
}
    /**
     * "a.netmap" becomes "a". An argument without ".netmap" makes indexOf return -1, and substring
     * then throws.
     */
    public String getMapName(String netName)
    {
        return netName.substring(0, netName.indexOf(".netmap"));
    }
	/**
	 * Swaps jPanel3's child to the device tree. revalidate is needed so the layout is redone after
	 * removeAll and add.
	 */
	void jRadioButton1_actionPerformed(ActionEvent actionEvent)
	{
		if (jRadioButton1.isSelected())
		{
			jPanel3.removeAll();
			jPanel3.add(jPanel4, BorderLayout.CENTER);
			jPanel4.setVisible(true);
			jPanel6.setVisible(false);
			this.jPanel3.revalidate();
		}
	}

	/**
	 * Swaps jPanel3's child back to the entry form.
	 */
	void jRadioButton2_actionPerformed(ActionEvent actionEvent)
	{
		if (jRadioButton2.isSelected())
		{
			jPanel3.removeAll();
			jPanel3.add(jPanel6, BorderLayout.CENTER);
			jPanel4.setVisible(false);
			jPanel6.setVisible(true);
			this.jPanel3.revalidate();
		}
	}

	/**
	 * For each checked node from model.getAllNodes(2), marks the device managed and sets its
	 * parentKey to the map name of parent, which only add-mode init sets. Only devices that the
	 * topology already holds are locked and written back. The dialog is disposed whether or not an
	 * exception occurred.
	 */
	void jButton1_actionPerformed(ActionEvent actionEvent)
	{
		try
		{
			DeviceTreeModel model = (DeviceTreeModel)this.checkTree.getModel();
			Vector nodeVec = model.getAllNodes(2);
			TopoAPI topo_API = ClientAPIUtil.getTopoAPI();
			int lockTimeout = 10;
			for (int i = 0; i < nodeVec.size(); i++)
			{
				CheckTreeNode node = (CheckTreeNode) nodeVec.get(i);
				if (node.isChecked())
				{
					IPDSLAMDevice ipDslamDevice = (IPDSLAMDevice)node.getUserObject();
					ipDslamDevice.setManaged(true);
					ipDslamDevice.setParentKey(this.getMapName(parent.getAttribute("ID").toString()));
					if (topo_API.isManagedObjectPresent(ipDslamDevice.getName()))
					{
						// The object returned by lock is what gets updated, so the changes set
						// above must carry over into it.
						ipDslamDevice = (IPDSLAMDevice) topo_API.lock(ipDslamDevice, 3, lockTimeout);
						topo_API.updateObject(ipDslamDevice, true, true);
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		dispose();
	}

	void jButton2_actionPerformed(ActionEvent actionEvent)
	{
		dispose();
	}

	void jButton3_actionPerformed(ActionEvent actionEvent)
	{
		try
		{
			if (action_type.equals("add"))
			{
                  // The cast assumes the combo holds LocationIDName items, as add and modify
                  // arrange. An empty combo gives null and then a caught exception.
                  LocationIDName locationidname  = (LocationIDName)jComboBox2.getSelectedItem(); 
                  this.locationId = locationidname.id;
	
				this.displayname = this.jTextField2.getText();
				if (displayname.trim().equals(""))
				{
					JOptionPane.showMessageDialog(this, "NE Name is empty! Please input NE Name!", "Add NE", JOptionPane.WARNING_MESSAGE);
					return;
				}
				int firseIP = Integer.parseInt(((JTextField) this.ipAddressFieldVec.get(0)).getText());
				int lastIP = Integer.parseInt(((JTextField) this.ipAddressFieldVec.get(3)).getText());
				if (firseIP == 0 || lastIP == 0)
				{
					JOptionPane.showMessageDialog(this, "IP address is error! Please input correct ip address!", "Add NE",JOptionPane.WARNING_MESSAGE);
					return;
				}
				else
				{
					this.ip = this.ipAddressField.getText();
				}

				int firseNetMask = Integer.parseInt(((JTextField) this.netMaskFieldVec.get(0)).getText());
				if (firseNetMask == 0)
				{
					JOptionPane.showMessageDialog(this, "Netmask is error! Please input correct netmask!", "Add NE",JOptionPane.WARNING_MESSAGE);
					return;
				}
				else
				{
					this.netmask = this.netmaskField.getText();
				}
				this.community = this.jTextField3.getText();
				this.writeCommunity = this.jTextField1.getText();
				this.snmport = this.jTextField5.getText();
				this.deviceTypeString = this.deviceTypeComboBox.getSelectedItem().toString();
				// Both buttons stay disabled until the worker re-enables them, so Enter or a click
				// cannot start a second add meanwhile.
				busyCursor();
				this.jButton3.setEnabled(false);
				this.jButton4.setEnabled(false);
				addNodeThread = new AddNodeThread(this);
				addNodeThread.start();
			}
			else if (action_type.equals("view"))
			{
				return;
			}
			else if (action_type.equals("modify"))
			{
				// Modify mode skips the address checks because those fields are read-only here. A
				// blank name falls back to the IP text.
				busyCursor();
				this.jButton3.setEnabled(false);
				this.jButton4.setEnabled(false);
                LocationIDName locationidname  = (LocationIDName)jComboBox2.getSelectedItem(); 
				this.locationId = locationidname.id;
				this.displayname = this.jTextField2.getText();
				if (displayname.trim().equals(""))
				{
					displayname = this.ipAddressField.getText();
				}
				this.ip = this.ipAddressField.getText();
				this.netmask = this.netmaskField.getText();
				this.community = this.jTextField3.getText();
				this.writeCommunity = this.jTextField1.getText();
				this.snmport = this.jTextField5.getText();
				this.deviceTypeString = this.deviceTypeComboBox.getSelectedItem().toString();
				// The dialog is passed both as owner and as the window to hide, so a successful
				// modify hides this same dialog.
				ModifyNodeThread modify_thread = new ModifyNodeThread(this, this);
				modify_thread.start();
			}
		}
		catch (Exception ex)
		{
			normalCursor();
			ex.printStackTrace();
		}
	}

	void jButton4_actionPerformed(ActionEvent actionEvent)
	{
		dispose();
	}

	void jTextField5_keyTyped(KeyEvent keyEvent)
	{
	}

	/**
	 * Enter on the focused button acts as a click, but only while it is enabled, which blocks a
	 * repeat while a worker is busy.
	 */
	void jButton3_keyReleased(KeyEvent keyEvent)
	{
		if(keyEvent.getKeyCode()==KeyEvent.VK_ENTER && jButton3.isEnabled() )
		{
			this.jButton3.doClick();							
		}
	}

	void jButton4_keyReleased(KeyEvent keyEvent)
	{
		if(keyEvent.getKeyCode()==KeyEvent.VK_ENTER && jButton4.isEnabled() )
		{
			this.jButton4.doClick();		
		}
	}

	void jButton1_keyReleased(KeyEvent keyEvent)
	{
		if(keyEvent.getKeyCode()==KeyEvent.VK_ENTER && jButton1.isEnabled() )
		{
			this.jButton1.doClick();		
		}
	}

	void jButton2_keyReleased(KeyEvent keyEvent)
	{
		if(keyEvent.getKeyCode()==KeyEvent.VK_ENTER && jButton2.isEnabled() )
		{
			this.jButton2.doClick();						
		}
	}

/**
 * One instance per netmask octet field, built in jbInit. order is the field's index in
 * netMaskFieldVec, and owner gives access to both octet lists.
 */
static class NetMaskAddressField_NetMaskAddressField_conn extends MouseAdapter implements FocusListener, Serializable, KeyListener
{
	private JTextField textField = null;
	private boolean isSelectAll = true;
	private int order = 0;
	private DeviceOperationDialog owner = null;

	public NetMaskAddressField_NetMaskAddressField_conn(DeviceOperationDialog owner, JTextField textField, int order)
	{
		this.owner = owner;
		this.textField = textField;
		this.order = order;
	}

	public void focusLost(FocusEvent e)
	{
	}

	public void focusGained(FocusEvent e)
	{
		textField.selectAll();
	}

	/**
	 * When the clicked octet is 0, this fills leading mask octets from the first IP octet. 1-126
	 * sets one octet to 255, 128-191 sets two and 192-223 sets three; other octets are left alone.
	 * For example, with IP 172.x.x.x, clicking a zero octet gives a mask starting 255.255. First
	 * octets of 0, 127 or 224 and above change nothing, and an empty first IP octet throws out of
	 * this listener.
	 */
	public void mousePressed(MouseEvent e)
	{
		int currentValue;
		try
		{
			currentValue = Integer.parseInt(textField.getText());
		}
		catch (Exception ex)
		{
			currentValue = 0;
		}
		int firstIP = Integer.parseInt(((JTextField) owner.ipAddressFieldVec.get(0)).getText());
		// fill in the class A/B/C default mask while the clicked octet is still 0
		if (firstIP <= 126 && firstIP > 0)
		{
			if (currentValue == 0)
			{
				((JTextField) owner.netMaskFieldVec.get(0)).setText("255");
			}
		}
		else if (firstIP <= 191 && firstIP >= 128)
		{
			if (currentValue == 0)
			{
				((JTextField) owner.netMaskFieldVec.get(0)).setText("255");
				((JTextField) owner.netMaskFieldVec.get(1)).setText("255");
			}
		}
		else if (firstIP <= 223 && firstIP >= 192 && currentValue == 0)
		{
			((JTextField) owner.netMaskFieldVec.get(0)).setText("255");
			((JTextField) owner.netMaskFieldVec.get(1)).setText("255");
			((JTextField) owner.netMaskFieldVec.get(2)).setText("255");
		}
	}

	/**
	 * A double click selects the whole octet so the next digit replaces it.
	 */
	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() >= 2)
		{
			textField.selectAll();
		}
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void keyPressed(KeyEvent e)
	{
	}

	/**
	 * The fourth field (order 3) has no next field, so the dot is ignored there.
	 */
	public void keyReleased(KeyEvent e)
	{
		// a typed dot moves to the next octet
		if ((e.getKeyCode() == KeyEvent.VK_DECIMAL || e.getKeyCode() == KeyEvent.VK_PERIOD)
				&& ((JTextField) owner.netMaskFieldVec.get(order)).hasFocus() && order != 3)
		{
			((JTextField) owner.netMaskFieldVec.get(order + 1)).requestFocus();
		}
	}

	public void keyTyped(KeyEvent e)
	{
	}
}

/**
 * Same focus, double-click and dot-key behaviour as the netmask handler, for the IP octets, with
 * no default filling on mouse press.
 */
static class IPAddressField_IPAddressField_conn extends MouseAdapter implements FocusListener, Serializable, KeyListener
{
	private JTextField textField = null;
	private boolean isSelectAll = true;
	private int order = 0;
	private DeviceOperationDialog owner = null;

	public IPAddressField_IPAddressField_conn(DeviceOperationDialog owner, JTextField textField, int order)
	{
		this.owner = owner;
		this.textField = textField;
		this.order = order;
	}

	public void focusLost(FocusEvent e)
	{
	}

	public void focusGained(FocusEvent e)
	{
		textField.selectAll();
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() >= 2)
		{
			textField.selectAll();
		}
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void keyPressed(KeyEvent e)
	{
	}

	public void keyReleased(KeyEvent e)
	{
		// a typed dot moves to the next octet
		if ((e.getKeyCode() == KeyEvent.VK_DECIMAL || e.getKeyCode() == KeyEvent.VK_PERIOD)
				&& ((JTextField) owner.ipAddressFieldVec.get(order)).hasFocus() && order != 3)
		{
			((JTextField) owner.ipAddressFieldVec.get(order + 1)).requestFocus();
		}
	}

	public void keyTyped(KeyEvent e)
	{
	}
}

/**
 * Compares each snapshot field with the stored device, applies the differences, and saves once
 * when anything changed. Community or port changes also trigger rediscovery, and the matching
 * interface object is then updated. Any exception re-enables the buttons and keeps the dialog
 * open.
 */
static class ModifyNodeThread extends Thread 
{
	private JDialog dlg = null;
	private DeviceOperationDialog owner = null;
	public ModifyNodeThread(DeviceOperationDialog owner, JDialog dlg)
	{
		this.owner = owner;
		this.dlg = dlg;
	}
	public void run()
	{
		boolean isSaved = false;
		try
		{
			MapAPI mapAPI = null;
			Properties props = null;
			boolean modifySnmpIF = false;
			int snmpport = 161;
			String community = null;
			String writeCommunity = null;
			// Finds the device by its derived topology name. If no device has that name, nothing
			// is saved and the dialog is simply hidden below.
			String nodeName = this.owner.nodeName();
			int lockTimeout = 5;
			TopoAPI topo_API = ClientAPIUtil.getTopoAPI();
			ManagedObject mo = topo_API.getByName(nodeName);
			if (mo != null && mo instanceof IPDSLAMDevice)
			{
				IPDSLAMDevice ipDslamDevice = (IPDSLAMDevice)mo;
				String prevParentID = ipDslamDevice.getParentKey();
				if (!prevParentID.equals(this.owner.locationId))
				{
					ipDslamDevice.setParentKey(this.owner.locationId);
					isSaved = true;
				}
				String displayName = ipDslamDevice.getDisplayName();
				if (!displayName.equals(this.owner.displayname))
				{
					ipDslamDevice.setDisplayName(this.owner.displayname);
					isSaved = true;
				}
				if (!ipDslamDevice.getCommunity().equals(this.owner.community))
				{
					ipDslamDevice.setCommunity(this.owner.community);
					modifySnmpIF = true;
					isSaved = true;
				}
				if (!ipDslamDevice.getWriteCommunity().equals(this.owner.writeCommunity))
				{
					ipDslamDevice.setWriteCommunity(owner.writeCommunity);
					isSaved = true;
				}
				// snmport must parse as an int. An empty port field throws here, and the catch at
				// the end re-enables the buttons.
				if (ipDslamDevice.getSnmpport() != Integer.parseInt(this.owner.snmport))
				{
					ipDslamDevice.setSnmpport(Integer.parseInt(this.owner.snmport));
					modifySnmpIF = true;
					isSaved = true;
				}
				if (isSaved)
				{
					// One lock and update covers every change collected above.
					ipDslamDevice = (IPDSLAMDevice) topo_API.lock(ipDslamDevice, 3, lockTimeout);
					topo_API.updateObject(ipDslamDevice, true, true);
					// When the location changed, the device's map symbol moves: its properties are
					// read from the old location's map and the symbol is deleted there. It is then
					// re-added on the new map with the same name and the new label.
					if (!prevParentID.equals(this.owner.locationId))
					{
						mapAPI = ClientAPIUtil.getMapAPI();
						String prevParentNet = prevParentID + ".netmap";
						props = mapAPI.getSymbolProperties(prevParentNet, ipDslamDevice.getName());
						mapAPI.deleteSymbol(prevParentNet, ipDslamDevice.getName());
						props.setProperty("name", ipDslamDevice.getName());
						props.setProperty("label", this.owner.displayname);
						mapAPI.addSymbol(this.owner.locationId + ".netmap", props);
						// recompute the status of the previous parent locations
						ManagedObject prevParentMO = topo_API.getByName(prevParentID);
						Vector allSymbols = null;
						if (prevParentMO != null)
						{
							int objStatus = ipDslamDevice.getStatus();
							props = new Properties();
							allSymbols = new Vector();
							// Walks up from the old parent until the object named "rootlocation".
							// At each level it queries the objects whose parentKey is that level.
							// No children sets status 5. If the level's status equals the
							// device's, the level takes the lowest status j from 1 to 5 that any
							// child has. For example, with the device at 2 moved out and children
							// left at 3 and 4, the level becomes 3.
							while (!prevParentMO.getName().equals("rootlocation"))
							{
								// props is reused across levels, so the status filter from the
								// previous level is removed and the first query counts children of
								// any status.
								props.remove("status");
								props.setProperty("parentKey", prevParentMO.getName());
								allSymbols = topo_API.getObjectNamesWithProps(props);
								if (allSymbols.isEmpty() || allSymbols == null)
								{
									prevParentMO.setStatus(5);
									prevParentMO = topo_API.lock(prevParentMO, 3, lockTimeout);
									topo_API.updateObject(prevParentMO, true, true);
								}
								else
								{
									if (prevParentMO.getStatus() == objStatus)
									{
										for (int j = 1; j <= 5; j++) 
										{
				                              props.setProperty("status", "" + j);
											allSymbols = topo_API.getObjectNamesWithProps(props);
											if (!allSymbols.isEmpty())
											{
                                                prevParentMO.setStatus(j);
												prevParentMO = topo_API.lock(prevParentMO, 3, lockTimeout);
												topo_API.updateObject(prevParentMO, true, true);
												break;
											}
										}
									}
								}
				
								// Each level's parentKey names the next level up. The walk relies
								// on reaching "rootlocation" to stop.
								prevParentMO = topo_API.getByName(prevParentMO.getParentKey());
							}
				
						}
						// propagate the device status to the new parent locations
						ManagedObject currentParentMO = topo_API.getByName(this.owner.locationId);
						// The device's status moves up the new parents: each level whose status is
						// at or above the device's takes the device's value, so a level at 4 with
						// the device at 2 becomes 2, and one at 1 stays 1. Each level is locked
						// and updated even when its status did not change.
						while (!currentParentMO.getName().equals("rootlocation"))
						{
							int objStatus = currentParentMO.getStatus();
                  
							if (objStatus >= ipDslamDevice.getStatus())
							{
								objStatus = ipDslamDevice.getStatus();
								currentParentMO.setStatus(objStatus);
							}
							currentParentMO = topo_API.lock(currentParentMO, 3, lockTimeout);
							topo_API.updateObject(currentParentMO, true, true);
							currentParentMO = topo_API.getByName(currentParentMO.getParentKey());
						}
					}
					else if (!displayName.equals(owner.displayname))
					{
						mapAPI = ClientAPIUtil.getMapAPI();
						props = new Properties();
						props.setProperty("name", ipDslamDevice.getName());
						props.setProperty("label", owner.displayname);
						mapAPI.updateSymbol(ipDslamDevice.getParentKey() + ".netmap",props);
	                    Vector parentNets = ipDslamDevice.getParentNets();
						for (int j = 0; j < parentNets.size(); j++)
						{
							mapAPI.updateSymbol(parentNets.get(j) + ".netmap",props);							
						}
					}
                    
					community = ipDslamDevice.getCommunity();
					// Only community and port changes set modifySnmpIF, so a changed write
					// community alone does not trigger rediscovery.
					if (modifySnmpIF)
					{
	                    ClientAPIUtil.getAMSDiscoveryAPI().rediscover(ipDslamDevice);
	                }
				}
			}
			// The interface object is named "IF-" plus the device's topology name. The dialog
			// hides only if that interface is found; otherwise it stays open with the buttons
			// enabled again.
			if (isSaved)
			{
				nodeName = "IF-" + this.owner.nodeName();
				mo = topo_API.getByName(nodeName);
                if (mo != null && mo instanceof SnmpInterface)
                {
                	SnmpInterface snmpInterface = (SnmpInterface) mo;
                	snmpInterface.getCommunity();
                	snmpInterface.setCommunity(this.owner.community);
                	snmpInterface.setWriteCommunity(this.owner.writeCommunity);
                	snmpInterface.setSnmpport(Integer.parseInt(this.owner.snmport));
                	snmpInterface.setWebNMS(this.owner.locationId);
                	snmpInterface = (SnmpInterface) topo_API.lock(snmpInterface, 3, lockTimeout);
                	topo_API.updateObject(snmpInterface, true, true);
                	this.owner.normalCursor();
                	this.dlg.setVisible(false);
                }
                else
                {
                	this.owner.normalCursor();
                	this.owner.jButton3.setEnabled(true);
                	this.owner.jButton4.setEnabled(true);
                }
            }
            else
            {
            	// Nothing differed from the stored device, or no device was found under the
            	// derived name, so the dialog closes without writing anything.
            	this.dlg.setVisible(false);
            }
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			owner.normalCursor();
			owner.jButton3.setEnabled(true);
			owner.jButton4.setEnabled(true);
		}
	}
}

/**
 * Runs the add off the event thread. It refuses a topology name that already exists, otherwise it
 * passes getInputParams to discovery. The buttons are enabled again on every path.
 */
static class AddNodeThread extends Thread 
{
	private DeviceOperationDialog owner = null;
    AddNodeThread(DeviceOperationDialog owner)
    {
        this.owner = owner;
    }
    public void run()
    {
        try
        {
            // The check uses nodeName, so for the suffixed types the same IP with a different port
            // counts as a new device.
            boolean isManaged = ClientAPIUtil.getTopoAPI().isManagedObjectPresent(this.owner.nodeName());
            if (isManaged == true)
            {
                JOptionPane.showMessageDialog(this.owner.jPanel1, "This IP has already existed, please input another IP.", "NE Configuration", JOptionPane.INFORMATION_MESSAGE);
                owner.normalCursor();
                this.owner.jButton3.setEnabled(true);
                this.owner.jButton4.setEnabled(true);
                return;
            }
            Properties props = this.owner.getInputParams();
            ClientAPIUtil.getAMSDiscoveryAPI().discover(this.owner.ip, props);
            owner.normalCursor();
            // Answering No hides the window. Yes leaves the form filled so another element can be
            // entered by editing it.
            if (JOptionPane.showConfirmDialog(this.owner.jPanel1, "Add " + this.owner.displayname + " Success! Do you want to add other NEs?", "NE Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.NO_OPTION)
            {
                UIUtil.getWindow(this.owner.jPanel1).setVisible(false);
            }
            this.owner.jButton3.setEnabled(true);
            this.owner.jButton4.setEnabled(true);
        }
        catch (Exception ex)
        {
        	this.owner.jButton3.setEnabled(true);
            this.owner.jButton4.setEnabled(true);
            ex.printStackTrace();
            owner.normalCursor();
        }
    }
}
}
