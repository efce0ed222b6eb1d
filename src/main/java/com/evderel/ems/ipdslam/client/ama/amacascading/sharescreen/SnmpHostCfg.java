/*
 * Shows, as a Swing panel, the SNMP host/community pairs configured on a device, and lets the user
 * add or delete pairs through SNMP sets. The nested table model runs a worker thread that walks
 * two OID subtrees with repeated next-style queries. It first fills the community combo box, then
 * fills the table rows, and it also rebuilds the shared configuredHost map and currHostNum counter
 * that the Add and Delete checks read. Add and Delete send an asynchronous set and leave the busy
 * cursor on; the result arrives in setResult, which on success reloads the table from the device.
 * setDefaultValue must run before customInit or a refresh, because it creates the SNMP helper and
 * the table model.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
import java.awt.Font;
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
 *  program can be used to configure SNMP host.
 */
public class SnmpHostCfg
    extends JPanel
    implements CustomInterface, ParameterChangeListener,
    ConfigResultListener, PropertyChangeListener, ListSelectionListener
{
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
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
   * Holds the four NumericTextField parts of hostAf in component order.
   * NumericTextField_actionAdapter finds the next field to focus by its index here.
   */
  Vector numericTextFieldAll = null;
  /**
   * Parameter source that is passed on to the SNMP helper in customInit and to the commit dialog.
   * setParameterObject replaces it and registers this panel as its listener.
   */
  private ParameterObject po = new ParameterObject();

  private Applet applet = null;
  /**
   * SNMP helper that does every query and set for this panel. It is created in setDefaultValue,
   * and its config results are routed to setResult.
   */
  private SNMPUtil miniDslamUtil = null;
  private boolean registered = false;
  private boolean debug = false;
  /**
   * Created in setDefaultValue and bound to jTable1. It owns the worker thread that reloads the
   * data from the device.
   */
  private SnmpHostTableModel tableModel = null;
  /**
   * Community names read from the device by getSnmpCommunities. The list is rebuilt on each
   * refresh and copied into commCb on the event thread.
   */
  private Vector communities = new Vector();
  /**
   * Maps each host address read from the device to its community name. Because the key is the host
   * alone, Add rejects a host that is already present whatever community is chosen, and Delete
   * requires the host to be present.
   */
  private HashMap configuredHost = new HashMap();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  CustomIPAddressField hostAf = new CustomIPAddressField();
  /**
   * Community choice for Add and Delete. Its items come only from getSnmpCommunities.
   */
  JComboBox commCb = new JComboBox();
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  //Constants------------------------------------------------------
  private static final int MAX_HOST_NUMBER = 8;

  /**
   * Number of rows found by the last table walk. It is compared against MAX_HOST_NUMBER both when
   * enabling Add and inside the Add handler.
   */
  private int currHostNum = 0;

  /**
   * Host of the server this client talks to, set in customInit. Delete refuses to remove a row
   * whose host text equals it.
   */
  private String serverName;

  /**Construct the panel*/
  public SnmpHostCfg()
  {
    // Any exception from init is only printed, so a failed setup still leaves a constructed panel.
    try
    {
      init();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   *  The constructor.
   *
   *  @param applet There a applet to support
   */
  public SnmpHostCfg(Applet applet)
  {
    // The applet is stored before init because setDefaultValue passes it to the SNMP helper it
    // creates.
    this.applet = applet;
    try
    {
      init();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   *  The init method.
   */
  public void init()
  {
    try
    {
      // setDefaultValue still runs after a failed jbInit, because its exception is caught and
      // printed here.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    setDefaultValue();
  }

  /**Component initialization*/
  void jbInit() throws Exception
  {
    // Builds the bottom control row in jPanel2 with grid columns 0 to 7: Host label, hostAf,
    // Community label, commCb, Add, Delete, Refresh, Commit. The order of the add calls does not
    // matter, because each call gives its own gridx.
    border1 = new EtchedBorder(0, Color.white, new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new SnmpHostCfg_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new SnmpHostCfg_refreshBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addKeyListener(new SnmpHostCfg_addBtn_keyAdapter(this));
    addBtn.addActionListener(new SnmpHostCfg_addBtn_actionAdapter(this));
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout3);
    jPanel2.setBorder(border1);
    jPanel2.setLayout(gridBagLayout2);
    deleteBtn.setToolTipText("");
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new SnmpHostCfg_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new SnmpHostCfg_deleteBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new SnmpHostCfg_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new SnmpHostCfg_commitBtn_actionAdapter(this));
    cfgPanel.setLayout(borderLayout2);
    okBtn.setText("OK");
    cancelBtn.setText("Cancel");
    jPanel4.setBorder(border1);
    jPanel4.setLayout(gridBagLayout1);
    jPanel5.setBorder(border1);
    jLabel1.setText("SNMP Host: ");
    jLabel2.setText("SNMP Community: ");
    snmpHostAf.setMinimumSize(new Dimension(25, 20));
    snmpHostAf.setPreferredSize(new Dimension(25, 20));
    jLabel3.setText("Host: ");
    jLabel4.setText("Community: ");
    hostAf.setMinimumSize(new Dimension(25, 20));
    hostAf.setPreferredSize(new Dimension(125, 20));
    commCb.setMinimumSize(new Dimension(25, 25));
    commCb.setPreferredSize(new Dimension(75, 25));
    // At this point jTable1 is the field's default empty table. setDefaultValue later puts a table
    // bound to the model into the same scroll pane.
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 27, 5, 0), 0, 0));
    jPanel2.add(hostAf, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.BOTH,
                                               new Insets(5, 0, 5, 5), 0, 0));
    jPanel2.add(jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 0, 5, 0), 0, 0));
    jPanel2.add(commCb, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets(5, 0, 5, 10), 0, 0));
    jPanel2.add(addBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.NONE,
                                               new Insets(5, 2, 5, 2), 0, 0));
    jPanel2.add(deleteBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.CENTER,
                                                  GridBagConstraints.NONE,
                                                  new Insets(5, 2, 5, 2), 0,
                                                  0));

    // Assembles cfgPanel, a separate form with SNMP Host and SNMP Community fields over OK and
    // Cancel buttons. Only its font is touched elsewhere in this class.
    cfgPanel.add(jPanel4, BorderLayout.CENTER);
    cfgPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(okBtn, null);
    jPanel5.add(cancelBtn, null);
    jPanel4.add(snmpCommCb, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.HORIZONTAL,
                                                   new Insets(5, 5, 5, 5), 0,
                                                   0));
    jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 5, 50, 5), 0, 0));
    jPanel4.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(snmpHostAf, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.HORIZONTAL,
                                                   new Insets(5, 5, 50, 5), 0,
                                                   0));
    jPanel2.add(refreshBtn, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.NONE,
                                                   new Insets(5, 2, 5, 2), 0,
                                                   0));
    jPanel2.add(commitBtn, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.CENTER,
                                                  GridBagConstraints.NONE,
                                                  new Insets(5, 2, 5, 28), 0,
                                                  0));

  }

  /**
   *  This method will be called, when exists this panel.
   */
  public void destroy()
  {
    // Unregisters from the parameter source so that later parameter changes no longer reach this
    // panel.
    if (po != null)
    {
      po.removeParameterChangeListener(this);
    }

    // Stops a reload that is still running so that it cannot touch the panel after it is closed.
    // Requires setDefaultValue to have created tableModel.
    if (tableModel.thisThread != null && tableModel.thisThread.isAlive())
    {
      tableModel.thisThread.stop();
    }
  }

  /**
   *  The parameterChanged method.
   *
   *  @parm po the ParameterObject includes the parameter
   */
  public void parameterChanged(ParameterObject po)
  {
  }

  /**
   *  The setParameterObject method is used for ParameterObject.
   *  @parm ParameterObject instance
   */
  public void setParameterObject(ParameterObject po)
  {
    // Registers this panel as a listener on the new object, through initializeParameters.
    this.po = po;
    initializeParameters();
  }

  /**
   *  The setResult method needs to implement the abstract method
   *  of the ConfigResultListener.
   *
   *  @param cfrEvt the config reuslt description
   */
  public void setResult(ConfigResultEvent cfrEvt)
  {
    // Called when a set sent by Add or Delete completes. A timeout gets a fixed message that
    // suggests the device is unreachable or the community is read-only; any other failure shows
    // the helper's result details. The cursor is restored in every case, which ends the busy
    // cursor that Add and Delete left on.
    Vector v1 = SNMPUtil.getConfigResult(cfrEvt);
    if (!SNMPUtil.isConfigSuccess(v1))
    {
      if (SNMPUtil.isTimeOut(v1))
      {
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or " +
                            "SNMP community is read only.",
                            0);
      }
      else
      {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v1);
      }
    }
    else
    {
      // On success the table is reloaded from the device, which also rebuilds configuredHost and
      // currHostNum so that the next Add or Delete check sees the change.
      jTable1.revalidate();
      tableModel.refresh();
    }
    //Change the cursor to normal
    setNormalCursor();
  }

  /**
   *  The customInit method to support the AdventNet applet.server model.
   *
   *  @parm applet  Applet that will be used.
   */
  public void customInit(Applet applet)
  {
    // In debug mode the helper's debug address is used instead of the page host, so the panel can
    // run without an applet page.
    if (debug)
      serverName = SNMPUtil.debugServerIP;
    else
    {
      // Requires the client applet to be set in NmsClientUtil. Its page host becomes serverName,
      // which Delete protects.
      serverName = NmsClientUtil.applet.getDocumentBase().getHost();
    }
    // The helper needs the parameter object before the reload below sends any query.
    miniDslamUtil.setParameterObject(po);
    jTable1.revalidate();
    // Buttons stay disabled while the reload runs; the worker thread enables them again when it
    // finishes.
    setBtnState(false);
    tableModel.refresh();
  }

  /**
   *  The setProperties method needs to implement the CustomInterface.
   *
   *  @param paramProps the parameter properties
   */
  public void setProperties(Properties paramProps)
  {
    if (po != null)
    {
      po.setParameters(paramProps);
    }
  }

  /**
   *  The propertyChange method needs to implement the
   *  PropertyChangeListener interface.
   *
   *  @param evt description the event
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    // Expects the event's new value to be a Boolean. True starts a full customInit and reload;
    // false only disables the buttons.
    if (((Boolean) evt.getNewValue()).booleanValue())
    {
      System.out.println("Power On");
      this.customInit(null);
    }
    else
    {
      System.out.println("Power Off");
      setBtnState(false);
    }
  }

  /**
   *  The static main method.
   *
   *  @parm args the command line
   */
  public static void main(String[] args)
  {
    SnmpHostCfg snmpHostCfg = new SnmpHostCfg();
    // Debug mode makes customInit use the debug server address instead of an applet page.
    snmpHostCfg.setDebug(true);
    JFrame f = new JFrame();
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.getContentPane().add(snmpHostCfg, BorderLayout.CENTER);
    f.pack();
    f.setVisible(true);

    //Test initialization
    SNMPUtil.initForTest(snmpHostCfg);
  }

  //method---------------------------------------------------------

  /**
   *  the intializeParameters method.
   *
   */
  private void initializeParameters()
  {
    if (po != null)
    {
      po.addParameterChangeListener(this);
    }
  }

  /**
   *  the setDefaultValue method which is called in the init() method.
   */
  public void setDefaultValue()
  {
    // The helper must exist before the table model is built, because the model's worker thread
    // queries through owner.miniDslamUtil.
    miniDslamUtil = new SNMPUtil(applet);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);

    //remove the default listener
    miniDslamUtil.removeConfigResultListener();

    //Add the listener to deal with the config result.
    miniDslamUtil.setConfigResultListener(this);

    //Initialize the SNMP host table model
    tableModel = new SnmpHostTableModel(this);

    // Replaces the default table built by jbInit with one backed by the model. Adding it to the
    // viewport makes it the scroll pane's view, and row selection now drives valueChanged.
    jTable1 = new JTable(tableModel);
    jTable1.getSelectionModel().addListSelectionListener(this);
    jScrollPane1.getViewport().add(jTable1);

    // Hooks each address part by its index 0 to 3. Focus then selects the part's text, and typing
    // a period moves focus to the next part.
    numericTextFieldAll = getNumericTextField(hostAf);
    for (int i = 0; i < numericTextFieldAll.size(); i++)
    {
      NumericTextField ntf = (NumericTextField) numericTextFieldAll.elementAt(
          i);
      ntf.addFocusListener(new NumericTextField_actionAdapter(this, ntf, i));
      ntf.addKeyListener(new NumericTextField_actionAdapter(this, ntf, i));
    }

    // The renderer is set per column after the model is bound, because getColumnCount now comes
    // from the model (2 columns).
    for (int i = 0; i < jTable1.getColumnCount(); i++)
    {
      jTable1.getColumnModel().getColumn(i).setCellRenderer(new
          MultiColorTableCellRenderer());
    }
  }

  /**
   *  The setDebug method.
   *
   *  @param flag whether is there debug
   */
  public void setDebug(boolean flag)
  {
    debug = flag;
    SNMPUtil.setDebug(flag);
  }

  /**
   *  The setBtnState method.
   *
   * @param flag state
   */
  public void setBtnState(boolean flag)
  {
    // Refresh and Commit follow the flag directly. With the flag true, Add is enabled only while
    // fewer than MAX_HOST_NUMBER rows exist. For example, with 8 rows Add keeps its earlier state,
    // which a reload has already made disabled.
    refreshBtn.setEnabled(flag);
    commitBtn.setEnabled(flag);
    if (flag)
    {
      if (currHostNum < MAX_HOST_NUMBER)
      {
        addBtn.setEnabled(true);
      }
    }
    else
    {
      addBtn.setEnabled(false);
    }
    // Delete is never enabled here; only a table row selection enables it, in valueChanged.
    if (!flag)
    {
      deleteBtn.setEnabled(flag);
    }
  }

  /**
   *  The setBusyCursor method.
   */
  public void setBusyCursor()
  {
    setCursor(UIUtil.getBusyCursor());
  }

  /**
   *  The setNormalCursor method.
   */
  public void setNormalCursor()
  {
    setCursor(UIUtil.getNormalCursor());
  }

  public Vector getNumericTextField(JPanel panel)
  {
    // Searches the direct children of the panel for NumericTextField instances. When a child is
    // itself a JPanel, v is replaced by the result of searching that child rather than extended
    // with it.
    Vector v = new Vector();

    for (int m = 0; m < panel.getComponentCount(); m++)
    {
      Component c = panel.getComponent(m);
      if (c instanceof NumericTextField)
      {
        v.add(c);
      }
      else if (c instanceof JPanel)
      {
        v = getNumericTextField( (JPanel) c);
      }
    }
    return v;
  }

  public boolean getSnmpCommunities()
  {
    // Runs on the table model's worker thread. Each reload starts from an empty list.
    if (communities.size() > 0)
    {
      communities.removeAllElements();
    }

    String rootOid = ".1.3.6.1.4.1.3646.1300.8.1.7.11.1.3.";
    boolean con = false;
    SnmpVarBind[] result = null;
    SnmpOID[] snmpoid = new SnmpOID[]
        {
        new SnmpOID(rootOid)
    };
    // Walks the subtree by feeding each returned OID back as the next query. The walk stops when a
    // returned OID no longer starts with rootOid.
    do
    {
      result = (SnmpVarBind[]) miniDslamUtil.queryValues(snmpoid, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
      // A null result ends the method with false. In that case the combo box is not updated, and
      // the list keeps only the names read so far.
      if (result == null)
      {
        return false;
      }

      // The part of the OID after rootOid is the row index. DataConverter.getCommunityName turns
      // that index into the community name.
      if (result[0].getObjectID().toString().startsWith(rootOid))
      {
        String resultOid = result[0].getObjectID().toString();
        snmpoid[0] = new SnmpOID(resultOid);
        resultOid = resultOid.replaceFirst(rootOid, "");
        String com = DataConverter.getCommunityName(resultOid);
        communities.add(com);
      }
      else
      {
        con = true;
      }
    }

    while (!con);

    // The names are copied to an array before the hand-off, so the event thread rebuilds commCb
    // from a fixed snapshot rather than from the shared vector.
    final Object[] items = communities.toArray();
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        commCb.removeAllItems();
        for (int m = 0; m < items.length; m++)
        {
          commCb.addItem(items[m].toString());
        }
      }
    });
    return true;
  }

  public String[] getHostAndCommunity(String oid)
  {
    // Splits an index of the form host.community into the address and the community part. The
    // first four dot-separated parts are taken as the IPv4 host.
    String[] result = new String[2];
    String tmp = oid;
    // Each pass drops text up to and including the next dot. For example, "10.0.0.5.3.7.8" becomes
    // "3.7.8" after four passes.
    for (int m = 0; m < 4; m++)
    {
      tmp = tmp.substring(tmp.indexOf('.') + 1);
    }
    result[1] = tmp;
    result[0] = oid.substring(0, oid.indexOf(tmp) - 1);
    return result;
  }

  /**
   *
   * valueChanged
   *
   * @param lsevent ListSelectionEvent
   */
  public void valueChanged(ListSelectionEvent lsevent)
  {
    // With no selected row, Delete is disabled. Otherwise the row's host and community are copied
    // into the edit controls that Add and Delete read.
    int index = jTable1.getSelectedRow();
    if (index < 0)
    {
      deleteBtn.setEnabled(false);
    }
    else
    {
      hostAf.setText(jTable1.getValueAt(index, 0).toString());
      commCb.setSelectedItem(jTable1.getValueAt(index, 1).toString());
      deleteBtn.setEnabled(true);
    }
  }

  /**
   *  addBtn_actionPerformed method
   *
   *  @param e action event
   */
  void addBtn_actionPerformed(ActionEvent e)
  {
    // Reads commCb's selected item before any check, so a community must be selected. The busy
    // cursor stays on after a set is sent and is restored by setResult.
    setBusyCursor();
    String host = hostAf.getText();
    String community = commCb.getSelectedItem().toString();

    if (currHostNum >= MAX_HOST_NUMBER)
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Action Failed",
                          "The host number has reached maximum!",
                          0);
      addBtn.setEnabled(false);
      setNormalCursor();
      return;
    }
    if (!CustomIPAddressField.isIpAddressValid(hostAf.getText()))
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Action Failed",
                          "Please input a correct IP address.",
                          0);
      setNormalCursor();
      return;
    }
    if (host.equals("0.0.0.0"))
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Action Failed",
                          "Please input a correct IP address.",
                          0);
      setNormalCursor();
      return;
    }

    if (configuredHost.get(host) != null)
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Action Failed",
                          "The host has already configured to device!",
                          0);
      setNormalCursor();
      return;
    }

    // Builds the row OID as the host table root, then the host address, a dot, and the community
    // encoded by DataConverter.getCommunityOid. This is the same index format that
    // getHostAndCommunity splits on reload.
    String oidBasePart =
        ".1.3.6.1.4.1.3646.1300.8.1.7.10.1.3.";
    String hostComm =
        host + '.' + DataConverter.getCommunityOid(community.toCharArray());
    oidBasePart += hostComm;
    try
    {
      // Sets the value 4 on the row OID as an asynchronous task. The outcome arrives in setResult.
      miniDslamUtil.setValues(oidBasePart, new SnmpInt(4), "AddSnmpHostTask");
    }
    catch (Exception e1)
    {
      // Only a set that throws here restores the cursor immediately; otherwise setResult does it.
      e1.printStackTrace();
      setNormalCursor();
    }
  }

  /**
   *  deleteBtn_actionPerformed method
   *
   *  @param e action event
   */
  void deleteBtn_actionPerformed(ActionEvent e)
  {
    // Uses the same host and community reading, and the same busy-cursor hand-off to setResult, as
    // Add.
    setBusyCursor();
    String host = hostAf.getText();
    String community = commCb.getSelectedItem().toString();

    // Compares the address text with serverName, which was set in customInit, and refuses to
    // delete that host's row.
    if (host.equals(serverName))
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Action Failed",
                          "The EMS server must be snmp host for device," +
                          "we cann't delete it!",
                          0);
      setNormalCursor();
      return;
    }

    // Only hosts found by the last table walk can be deleted.
    if (configuredHost.get(host) == null)
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Action Failed",
                          "The host isn't exist in device!",
                          0);
      setNormalCursor();
      return;
    }
    String oidBasePart =
        ".1.3.6.1.4.1.3646.1300.8.1.7.10.1.3.";

    String hostComm =
        host + '.' + DataConverter.getCommunityOid(community.toCharArray());
    oidBasePart += hostComm;

    try
    {
      // Same row OID as Add, but with the value 6.
      miniDslamUtil.setValues(oidBasePart, new SnmpInt(6),
                              "DeleteSnmpHostTask");
    }
    catch (Exception e1)
    {
      e1.printStackTrace();
      setNormalCursor();
    }
  }

  /**
   *  refreshBtn_actionPerformed method
   *
   *  @param e action event
   */
  void refreshBtn_actionPerformed(ActionEvent e)
  {
    // Disables the buttons for the duration of the reload; the worker thread re-enables them when
    // it finishes.
    jTable1.revalidate();
    setBtnState(false);
    tableModel.refresh();
  }

  /**
   *  commitBtn_actionPerformed method
   *
   *  @param event action event
   */
  void commitBtn_actionPerformed(ActionEvent event)
  {
    setBusyCursor();
    commit();
    setNormalCursor();
  }

  /**
   *  commit method
   */
  public boolean commit()
  {
    setBusyCursor();
    // Delegates to CommitDialog with this panel and the applet, and returns that dialog's commit
    // result.
    CommitDialog commit = new CommitDialog(this, applet);
    commit.setParameterObject(po);
    boolean flag = commit.commit();
    setNormalCursor();
    return flag;
  }

  //	++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
//	the adapter classes.
//	++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++


  /**
   * addBtn_keyPressed
   * change to press enter before invoking addBtn_actionPerformed method
   * @param e KeyEvent
   */
  public void addBtn_keyPressed(KeyEvent e)
  {
    // Enter on the focused, enabled button runs the same handler as a click. The handlers ignore
    // the event, so null is passed.
    if (e.getKeyCode() == e.VK_ENTER)
    {
      if (addBtn.hasFocus() && addBtn.isEnabled())
      {
        addBtn_actionPerformed(null);
      }
    }
  }

  /**
   * deleteBtn_keyPressed
   * change to press enter before invoking deleteBtn_actionPerformed method
   * @param e KeyEvent
   */
  public void deleteBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == e.VK_ENTER)
    {
      if (deleteBtn.hasFocus() && deleteBtn.isEnabled())
      {
        deleteBtn_actionPerformed(null);
      }
    }
  }

  /**
   * refreshBtn_keyPressed
   * change to press enter before invoking refreshBtn_actionPerformed method
   * @param e KeyEvent
   */
  public void refreshBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == e.VK_ENTER)
    {
      if (refreshBtn.hasFocus() && refreshBtn.isEnabled())
      {
        refreshBtn_actionPerformed(null);
      }
    }
  }

  /**
   * commitBtn_keyPressed
   * change to press enter before invoking commitBtn_actionPerformed method
   * @param e KeyEvent
   */
  public void commitBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == e.VK_ENTER)
    {
      if (commitBtn.hasFocus() && commitBtn.isEnabled())
      {
        commitBtn_actionPerformed(null);
      }
    }
  }

  //this is a adapter class for IP address field edit.
  static class IpTextField_actionAdapter
      extends MouseAdapter
      implements FocusListener, Serializable, KeyListener
  {
    private final SnmpHostCfg owner;
    private IpAddressField ipField = null;
    private Vector numericTextFields = new Vector();

    /**
     * Collects the numeric parts of the given address field once, at construction time.
     */
    public IpTextField_actionAdapter(SnmpHostCfg owner,
                                     IpAddressField add)
    {
      this.owner = owner;
      ipField = add;
      numericTextFields = owner.getNumericTextField(ipField);
    }

    public void focusLost(FocusEvent e)
    {}

    public void focusGained(FocusEvent e)
    {}

    public void keyTyped(KeyEvent ke)
    {}

    public void keyReleased(KeyEvent ke)
    {}

    public void keyPressed(KeyEvent ke)
    {
      NumericTextField first = (NumericTextField) numericTextFields.elementAt(0);
    }

    public void mouseExited(MouseEvent e)
    {}

    public void mousePressed(MouseEvent e)
    {}
  }

  //this is a adapter class for the numeric fields of the host address field.
  static class NumericTextField_actionAdapter
      extends MouseAdapter
      implements FocusListener, Serializable, KeyListener
  {
    /**
     * Index of this part within owner.numericTextFieldAll, from 0 to 3.
     */
    private final SnmpHostCfg owner;
    private int order = 0;
    private NumericTextField ipField = null;

    public NumericTextField_actionAdapter(SnmpHostCfg owner,
                                          NumericTextField add, int order)
    {
      this.owner = owner;
      ipField = add;
      this.order = order;
    }

    public void focusLost(FocusEvent e)
    {}

    /**
     * Selecting the whole text on focus lets the next keystrokes replace the part's value.
     */
    public void focusGained(FocusEvent e)
    {
      ipField.selectAll();
    }

    public void keyTyped(KeyEvent ke)
    {}

    public void keyReleased(KeyEvent ke)
    {
      // A period or keypad decimal typed in the focused part moves focus to the next part. For
      // example, typing "10." in part 0 moves focus to part 1, and part 3 has no next part.
      if ( (ke.getKeyCode() == ke.VK_PERIOD || ke.getKeyCode() == ke.VK_DECIMAL) &&
          ( (NumericTextField) owner.numericTextFieldAll.elementAt(order)).
          hasFocus()
          )
      {
        if (order != 3)
        {
          ( (NumericTextField) owner.numericTextFieldAll.elementAt(order + 1)).
              requestFocus();
        }
      }
    }

    public void keyPressed(KeyEvent e)
    {}

    public void mouseExited(MouseEvent e)
    {}

    public void mousePressed(MouseEvent e)
    {}

    /**
     * Parses the part's text and shows an error for a number outside 0 to 255, such as 300, or for
     * text that is not a number, such as an empty field.
     */
    public void checkInput()
    {
      try
      {
        int num = Integer.parseInt(ipField.getText());
        if (num < 0 || num > 255)
        {
          SNMPUtil.
              showStatus(
              UIUtil.getWindow(owner.jPanel1),
              "Input Error",
              "The number input is out of range," + "please input another one.",
              0);
        }
      }
      catch (NumberFormatException er)
      {
        SNMPUtil.
            showStatus(
            UIUtil.getWindow(owner.jPanel1),
            "Input Error",
            "Illegal input, please input an number.",
            0);
      }
    }
  }

  /**
   * Header renderer that reuses a single label. It sets the label's tooltip to the model's column
   * tip text when the model is a SnmpHostTableModel.
   */
  static class TipHeaderCellRenderer
      extends JLabel implements TableCellRenderer
  {
    AbstractTableModel tableModel = null;
    private final SnmpHostCfg owner;

    public TipHeaderCellRenderer(SnmpHostCfg owner, AbstractTableModel tm)
    {
      this.owner = owner;
      tableModel = tm;
    }

    public Component getTableCellRendererComponent(
         JTable table, Object value, boolean isSelected, boolean hasFocus,
         int row, int col)
    {
      this.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      this.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
      this.setText(value.toString());
      this.setHorizontalAlignment(SwingConstants.CENTER);
      if (tableModel instanceof SnmpHostTableModel)
      {
        this.setToolTipText( ( (SnmpHostTableModel) tableModel).getColumnTipText(
            col));
      }
      return this;
    }
  }

  //SNMPHostTableModel------------------------------------------------
  static class SnmpHostTableModel
      extends AbstractTableModel
      implements Runnable
  {
    /**
     * Table of host and community rows that the worker thread loads from the device.
     */
    private final SnmpHostCfg owner;
    private String[] columnName =
        new String[]
        {
        "Snmp Host", "Snmp Community"
    };

    private String oid = null;
    private String rootOid =
        ".1.3.6.1.4.1.3646.1300.8.1.7.10.1.3.";

    /**
     * Rows, each a Vector of host then community name. Reads lock on db, because the worker thread
     * appends to it while the event thread paints.
     */
    private Vector db = new Vector();
    /**
     * The current loader thread. start and destroy stop it if it is still running.
     */
    private Thread thisThread = null;
    private String[] columnTipText =
        new String[]
        {
        "This specifies the IP address of the manager that " +
        "has access permissions for the modem.",
        "This specifies the Community name. This must be a " +
        "valid community in the snmp community table."
    };

    /**
     * Takes a column index: 0 gives the host tip and 1 gives the community tip.
     */
    public String getColumnTipText(int key)
    {
      return columnTipText[key];
    }

    public SnmpHostTableModel(SnmpHostCfg owner)
    {
      this.owner = owner;
      // oid is the starting point of the host table walk.
      oid = new String(rootOid);
    }

    public int getRowCount()
    {
      synchronized (db)
      {
        return db.size();
      }
    }

    public int getColumnCount()
    {
      return columnName.length;
    }

    public Object getValueAt(int r, int c)
    {
      synchronized (db)
      {
        Vector row = (Vector) db.get(r);
        return row.get(c);
      }
    }

    public void setValueAt(Object value, int r, int c)
    {
      Vector row = (Vector) db.get(r);
      row.set(c, value);
    }

    /**
     * Both column names are Strings, so every column reports String.class.
     */
    public Class getColumnClass(int c)
    {
      return columnName[c].getClass();
    }

    public String getColumnName(int column)
    {
      return columnName[column];
    }

    /**
     * Clears the rows under the lock before starting a new loader, so the table shows no stale
     * rows while the reload runs.
     */
    public void refresh()
    {
      synchronized (db)
      {
        db.clear();
      }
      start();
    }

    /**
     * Stops a running loader before starting the next one, so that this model has only one walk in
     * progress.
     */
    public void start()
    {
      if (thisThread != null && thisThread.isAlive())
      {
        thisThread.stop();
      }
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /**
     * Order of the reload: on the event thread, set the busy cursor and reset hostAf; read the
     * communities; read the host rows; then, on the event thread, restore the controls.
     */
    public void run()
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          owner.setBusyCursor();
          owner.hostAf.setText("0.0.0.0");
        }
      });
      // A failed community read is only logged; the host table is still loaded.
      if (!owner.getSnmpCommunities())
      {
        System.out.println("Get Snmp Communities failed!");
      }

      // Only a walk that reached the end of the subtree enables the buttons. Refresh is enabled in
      // every case so the user can retry.
      final boolean complete = getDataFromDevice();
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          if (complete)
          {
            owner.setBtnState(true);
          }
          owner.refreshBtn.setEnabled(true);
          owner.jTable1.clearSelection();
          //Set the cursor to normal
          owner.setNormalCursor();
        }
      });
    }

    /**
     * Walks the host table subtree in the same way as getSnmpCommunities. It rebuilds currHostNum
     * and configuredHost; db was already cleared by refresh. Returns true only when the walk ended
     * on an OID outside the subtree, and false after a failed query or an exception.
     */
    public boolean getDataFromDevice()
    {
      owner.currHostNum = 0;
      int x = 0;
      int size = 0;
      owner.configuredHost.clear();
      boolean con = false;
      SnmpVarBind[] res = null;
      try
      {
        SnmpOID[] snmpoid = new SnmpOID[]
            {
            new SnmpOID(oid)
        };
        while (!con)
        {
          res = (SnmpVarBind[]) owner.miniDslamUtil.queryValues(snmpoid, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
          if (res != null)
          {
            // A returned OID outside rootOid marks the end of the table.
            if (res[0].getObjectID().toString().startsWith(rootOid))
            {
              Vector v = new Vector();
              String cur = res[0].getObjectID().toString();
              snmpoid[0] = new SnmpOID(cur);

              // Removes the leading root so that only the host.community index is left for
              // getHostAndCommunity.
              cur = cur.replaceFirst(rootOid, "");
              String[] s = owner.getHostAndCommunity(cur);
              // Rows with the same host share one map entry, and the later community name
              // overwrites the earlier one, while every row still appears in db and in
              // currHostNum.
              owner.configuredHost.put(s[0],DataConverter.getCommunityName(s[1]));
              v.add(s[0]);
              v.add(DataConverter.getCommunityName(s[1]));
              db.add(v);
              owner.currHostNum++;
              // Each new row asks the table to revalidate on the event thread, so rows appear
              // while the walk continues.
              SwingUtilities.invokeLater(new Runnable()
              {
                public void run()
                {
                  owner.jTable1.revalidate();
                }
              });
            }
            else
            {
              con = true;
            }
          }
          else
          {
            // The helper's error code and text are copied into final locals so that the
            // event-thread task can show them after this thread has moved on.
            final int errorCode = owner.miniDslamUtil.getLastErrorCode();
            final String errorString = owner.miniDslamUtil.getLastErrorString();
            SwingUtilities.invokeLater(new Runnable()
            {
              public void run()
              {
                // 22: the query timed out
                if (errorCode == SNMPUtil.TIMEOUT)
                {
                  SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                                      "Query Result",
                                      "Time out. Maybe device is unreachable or " +
                                      "SNMP community is read only.",
                                      0);
                }
                else
                {
                  SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                                      "Query Result",
                                      errorString,
                                      0);
                }
              }
            });
            // Leaves the walk with con still false, so the caller does not enable Add or Commit.
            break;
          }
        }
      }
      catch (Exception e)
      {
        System.err.println("Snmp Get Failed!");
        e.printStackTrace();
      }

      // Returns false on a break or an exception, because con becomes true only on reaching the
      // end of the subtree.
      return con;
    }

  }

}
