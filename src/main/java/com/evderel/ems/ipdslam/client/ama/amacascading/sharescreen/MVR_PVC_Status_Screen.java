/*
 * Shows a tree of bridges for one cascaded port and lets the user turn each bridge's status on or
 * off over SNMP. The query thread in run rebuilds the tree. It adds two fixed bridges, 385 and
 * 386, then the EOA PVC records read from user storage, reads one status column and checks every
 * bridge whose value is "1". Submit walks the tree on its own thread and writes 1 for checked
 * bridges and 2 for unchecked ones. Each write blocks until setResult reports back or the wait
 * times out. Callers are expected to call setProperties, then customInit, which builds the tree
 * and SNMP helper before starting the first query.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMAChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.EoaBridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.SecurityTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.TreePath;

public class MVR_PVC_Status_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener,
    CheckCellSelectedListener{

  /**
   * Tree whose nodes hold Bridge user objects; a node's check state is the status that submit will
   * write for that bridge.
   */
  CheckTree checkTree1 = new CheckTree();
  CheckTreeNode rootNode;
  SecurityTreeModel checkTreeModel;
  /**
   * Reset to true at the start of each submit and cleared by any failed write or failed callback;
   * the submit loop stops at the next node once it is false.
   */
  boolean modifySuccess = true;
  /**
   * wait and error are reset by modify before each write; setResult clears wait on success or sets
   * error on failure, and waitForResponce polls both.
   */
  boolean wait = true;
  boolean error = false;
  Properties props = null;
  /**
   * Holds the properties from setProperties; getEoaBridge reads ManagedObjectName from it and
   * customInit hands it to the SNMP helper.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Its currentPagePort selects which cascaded port's PVC records getEoaBridge loads; only the
   * three-argument constructor sets it.
   */
  AMAChassis chassis;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(148, 145, 140));
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel1 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();

  public MVR_PVC_Status_Screen() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public MVR_PVC_Status_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public MVR_PVC_Status_Screen(Applet applet, AMAChassis chassis) {
    this.chassis = chassis;
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Standalone test harness: shows the panel in a frame and passes it to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setSize(400, 360);
    MVR_PVC_Status_Screen mvrPvcStatusScreen = new
        MVR_PVC_Status_Screen();
    frame.getContentPane().add(mvrPvcStatusScreen);
    frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();

    SNMPUtil.initForTest(mvrPvcStatusScreen);
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(null);
    jPanel1.setLayout(borderLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new
                                 MVR_PVC_Status_Screen_refreshBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new
                                MVR_PVC_Status_Screen_submitBtn_actionAdapter(this));
    jScrollPane1.setBorder(border1);
    jPanel3.setBorder(border1);
    jPanel3.setLayout(flowLayout1);
    jLabel1.setText("Selected: Enable        Unselected: Disable");
    flowLayout1.setAlignment(FlowLayout.LEFT);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(checkTree1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn);
    jPanel2.add(submitBtn);
    jPanel1.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(jLabel1);
  }

  /**
   * Called by the tree's cell editor, which initCheckTree registers, whenever a node is clicked;
   * it passes the node's new check state up to its parents.
   */
  public void cellSelected(CheckTreeNode node) {
    if (node.isChecked()) {
      node.setParentNodeChecked();
    }
    else {
      node.setParentNodeNoChecked();
    }
  }

  public void run() {
    setBusyCursor();
    setBtnState(false);

    // With no stored PVC records the tree stays cleared and the query ends with the buttons
    // re-enabled.
    if (!rebuildTree()) {
      setBtnState(true);
      setNormalCursor();
      return;
    }

    // The reload makes the view show the nodes that rebuildTree just added under the root.
    rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
    checkTreeModel.reload(rootNode);

    SnmpVarBind[][] varBinds = getPortMcastVlanStatus();
    if (varBinds == null) {
      setBtnState(true);
      setNormalCursor();
      return;
    }
    // Each row holds the one requested column in element 0; only the value "1" checks a node, and
    // any other value leaves it unchecked.
    for (int i = 0; i < varBinds.length; i++) {
      if (varBinds[i][0].getVariable().toString().equals("1")) {

        // The last sub-identifier of the returned OID is the bridge index, the same suffix modify
        // appends. For example, a row ending in .385 with value 1 checks the node for bridge 385.
        int[] objid = varBinds[i][0].getObjectID().toIntArray();
        int index = objid[objid.length - 1];
        CheckTreeNode targetNode = findNode(rootNode, index);
        if (targetNode != null) {
          targetNode.setChecked(true);
          TreePath path = new TreePath(targetNode.getPath());
          // Every node on the path, root included, is marked checked too, so a checked bridge
          // shows as checked under each of its ancestors.
          for (int j = 0; j < path.getPathCount(); j++) {
            CheckTreeNode parentNode = (CheckTreeNode)path.getPathComponent(j);
            parentNode.setCheckedNoAffectChild(true);
          }
          checkTree1.expandPath(path);
          checkTree1.scrollPathToVisible(path);
        }
      }
    }

    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Depth-first search for the first node whose user object is an EoaBridge with the given bridge
   * index; other nodes are skipped and null means no match. The two fixed bridges are EoaBridge
   * objects too, so 385 and 386 can be found.
   */
  public CheckTreeNode findNode(CheckTreeNode root, int index) {
    Enumeration enumeration = root.depthFirstEnumeration();
    while (enumeration.hasMoreElements()) {
      CheckTreeNode node = (CheckTreeNode) enumeration.nextElement();
      if (node.getUserObject() instanceof EoaBridge) {
        if ( ( (EoaBridge) node.getUserObject()).getBridgeIndex() == index) {
          return node;
        }
      }
    }
    return null;
  }

  /**
   * Returns the column's rows, or null after showing an error dialog. Error code 22 gets the
   * timeout text; any other error gets the helper's last error string if there is one. Exceptions
   * are printed and also give null, which makes run stop early.
   */
  private SnmpVarBind[][] getPortMcastVlanStatus() {
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.7"};
    try {
      Object object = miniDslamUtil.queryValues(oids, null, 6);
      if (object == null || object instanceof SnmpNull) {
        if (miniDslamUtil.getLastErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                              JOptionPane.ERROR_MESSAGE);
        }
        else if (miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              miniDslamUtil.getLastErrorString(),
                              JOptionPane.ERROR_MESSAGE);
        }
        return (SnmpVarBind[][])null;
      }
      return (SnmpVarBind[][])object;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return (SnmpVarBind[][])null;
  }

  /**
   * Only the root's children are removed; the root node itself stays in the model.
   */
  public void clearTree() {
    CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
    if (root.getChildCount() > 0) {
      root.removeAllChildren();
    }
  }

  /**
   * Loads the CCAMAPVC records for this element, this cascaded port and type EOA, and turns each
   * into an EoaBridge from its port, bridge, VPI, VCI and EOA ifIndex. An empty result or an
   * exception gives null, which rebuildTree treats as "refresh pvc first".
   */
  private Vector getEoaBridge() {
    Properties props = new Properties();
    props.setProperty("neName", po.getParameter("ManagedObjectName").toString());
    // Properties values must be strings, hence the concatenation with the int port.
    props.setProperty("amaCascadPort",
                      "" + chassis.currentPagePort);
    props.setProperty("type", "EOA");
    UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    try {
      Vector vStorage = storageAPI.getObjects("CCAMAPVC", props);
      Vector tmpBridges = new Vector();

      if (vStorage == null || vStorage.size() <= 0) {
        return null;
      }

      for (int i = 0; i < vStorage.size(); i++) {
        tmpBridges.add(new EoaBridge( ( (CCAMAPVC) vStorage.get(i)).
                                     getPortIndex(),
                                     ( (CCAMAPVC) vStorage.get(i)).
                                     getBridgeIndex(),
                                     ( (CCAMAPVC) vStorage.get(i)).getVpi(),
                                     ( (CCAMAPVC) vStorage.get(i)).getVci(),
                                     ( (CCAMAPVC) vStorage.get(i)).
                                     getEoaIfIndex()));
      }

      return tmpBridges;
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }

  /**
   * The two fixed bridges always come first and the stored ones follow, so three stored records
   * give five bridge nodes. If storage yields null, the method returns false before adding any
   * node, even the fixed ones.
   */
  private boolean rebuildTree() {
    clearTree();

    Vector defaultBridges = new Vector();
    defaultBridges.add(new EoaBridge(49, 385, -1, -1, 1));
    defaultBridges.add(new EoaBridge(50, 386, -1, -1, 2));

    Vector bridges = getEoaBridge();
    if (bridges == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(MVR_PVC_Status_Screen.this),
                          "Information", "Please refresh pvc first!",
                          JOptionPane.ERROR_MESSAGE);
      return false;
    }

    for (int i = 0; i < bridges.size(); i++) {
      defaultBridges.add(bridges.get(i));
    }


    for (int i = 0; i < defaultBridges.size(); i++) {
      Object obj = defaultBridges.elementAt(i);
      if (obj instanceof Bridge) {
        checkTreeModel.addBridgeNode( (Bridge) obj);
      }

    }
    return true;
  }

  /**
   * Receives the result of each setValues call. A failure sets error and clears modifySuccess,
   * then shows either timeout text or the result details. A success only clears wait.
   */
  public void setResult(ConfigResultEvent event) {
    Vector results = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(results)) {
      error = true;
      modifySuccess = false;
      if (SNMPUtil.isTimeOut(results)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is wrong.\r\n",
                            JOptionPane.ERROR_MESSAGE);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
      }
    }
    else {
      wait = false;
    }

  }

  public void setProperties(Properties props) {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Builds the tree first, then creates the SNMP helper with this panel as its config result
   * listener so that setResult receives write results.
   */
  private void init() {
    initCheckTree();
    UIUtil.setAllComponentFont(this);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Root node is "Port List". The cast requires checkTree1's editor to be a CheckTreeCellEditor so
   * cellSelected can be registered.
   */
  private void initCheckTree() {
    rootNode = new CheckTreeNode( (Object) "Port List", true, false);
    checkTreeModel = new SecurityTreeModel(rootNode);
    checkTree1.setRootVisible(true);
    ( (CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(this);
    checkTree1.setModel(checkTreeModel);

  }

  /**
   * The tree and helper must exist before the first query starts, so init runs first; the helper
   * gets the parameter object before the query thread begins.
   */
  public void customInit(Applet applet) {
    init();
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  public void destroy() {
    stopQueryThread();
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Each call starts a new thread running run; Refresh uses this too.
   */
  public void startQueryThread() {
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  public void stopQueryThread() {
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  public void setBtnState(boolean state) {
    refreshBtn.setEnabled(state);
    submitBtn.setEnabled(state);
  }

  /**
   * Sleeps 250 ms, then checks error, then wait, then elapsed time. waitTime lags one step behind
   * the sleeping, so with a 1000 ms limit it gives up after about 1500 ms. An interrupt during the
   * sleep propagates as InterruptedException.
   */
  boolean waitForResponce() throws java.lang.InterruptedException {
    int waitTime = 0;
    while (true) {
      Thread.sleep(250);
      if (error) {
        return false;
      }
      if (!wait) {
        return true;
      }
      if (waitTime > SNMPUtil.CONFIGTASK_TIME_OUT) {
        return false;
      }
      waitTime = waitTime + 250;
    }
  }

  /**
   * Writes one bridge status and blocks until the result callback fires. A false result, such as
   * a timeout with no callback, clears modifySuccess.
   */
  private void modify(int bridgeIndex, int value) {
    try {
      SnmpVar[] vars = new SnmpVar[1];
      vars[0] = new SnmpInt(value);

      String[] oids = new String[1];
      // The row OID is the column OID with the bridge index appended, for example ending in .385
      // for bridge 385.
      oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.7." + bridgeIndex;
      // Both flags are reset before the write so the callback that follows is read as this write's
      // result.
      wait = true;
      error = false;
      miniDslamUtil.setValues(oids, vars,
                              2, "Modify Bridge:" + bridgeIndex +
                              " Status:" + value);
      if (waitForResponce()) {
        return;
      }
      // Reached on an error callback or on timeout.
      modifySuccess = false;
    }
    catch (Exception e) {
      // An exception, an interrupt included, is only printed and leaves modifySuccess unchanged.
      e.printStackTrace();
    }
  }

  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  public void submitBtn_actionPerformed(ActionEvent e) {
    // Runs on its own thread so the blocking reads and writes do not hold up the Swing event
    // thread.
    new Thread(new Runnable() {
      public void run() {
        setBusyCursor();
        setBtnState(false);
        modifySuccess = true;
        CheckTreeNode root = (
            CheckTreeNode)
            checkTree1.getModel().getRoot();

        // First pass: for each node holding bridge 385 or 386, reads that row. A null or SnmpNull
        // answer sets that bridge's skip flag and tells the user.
        Enumeration enumeration = root.depthFirstEnumeration();
        boolean gbe1_flag = false;
        boolean gbe2_flag = false;
        while (enumeration.hasMoreElements()) {
          CheckTreeNode node = (CheckTreeNode)
              enumeration.
              nextElement();

          if (node.getUserObject() instanceof Bridge) {
            Bridge bridge = (Bridge)node.getUserObject();

            if (bridge.getBridgeIndex() == 385) {
              Object result = miniDslamUtil.queryValues(
                  ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.7.385", 1);
              if (result == null || result instanceof SnmpNull) {
                gbe1_flag = true;
                showMessage(
                    "GbE 1 will not be configured ,because GbE 1 is not configured in IP Configuration!",
                    jPanel1);
              }
            }
            if (bridge.getBridgeIndex() == 386) {
              Object result = miniDslamUtil.queryValues(
                  ".1.3.6.1.4.1.3646.1300.8.1.8.2.1.7.386", 1);
              if (result == null || result instanceof SnmpNull) {
                gbe2_flag = true;
                showMessage(
                    "GbE 2 will not be configured ,because GbE 2 is not configured in IP Configuration!",
                    jPanel1);
              }
            }
          }
        }
        // Second pass writes the statuses in depth-first order. For example, with 385 flagged, 386
        // checked and 400 unchecked, it skips 385 and then calls modify(386, 1) and modify(400,
        // 2).
        enumeration = root.depthFirstEnumeration();
        while (enumeration.hasMoreElements()) {
          CheckTreeNode node = (CheckTreeNode)
              enumeration.
              nextElement();

          // Checked before the Bridge test, so one failed write stops all the writes that remain.
          if (!modifySuccess) {
            break;
          }
          if (node.getUserObject() instanceof Bridge) {
            Bridge bridge = (Bridge)node.getUserObject();
            if (node.isChecked()) {
              if (bridge.getBridgeIndex() == 385 && gbe1_flag) {
                continue;
              }
              if (bridge.getBridgeIndex() == 386 && gbe2_flag) {
                continue;
              }
              // Checked writes 1 and unchecked writes 2, matching the label set in jbInit and
              // run's reading of "1" as checked.
              modify(bridge.getBridgeIndex(), 1);
            }
            else {
              if (bridge.getBridgeIndex() == 385 && gbe1_flag) {
                continue;
              }
              if (bridge.getBridgeIndex() == 386 && gbe2_flag) {
                continue;
              }
              modify(bridge.getBridgeIndex(), 2);
            }
          }
        }
        if (modifySuccess) {
          showMessage("Config Success!", jPanel1);
        }
        else {
          showMessage("Config Failed!", jPanel1);
        }
        setBtnState(true);
        setNormalCursor();
        // Clears the query thread reference once the submit ends.
        stopQueryThread();
      }
    }).start();
  }

  /**
   * Shows a modal dialog with only the default option over the panel's window; the user's choice
   * is not used.
   */
  public void showMessage(String message, JPanel jpanel) {
    JOptionPane.showConfirmDialog(UIUtil.getWindow(jpanel),
                                  message,
                                  "Filter Rule",
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.INFORMATION_MESSAGE,
                                  null);
  }

}
