/*
 * Swing panel that lists stored AMAProfileTemplate records by name and description and lets the
 * user add, view, modify or delete them through ProfileManagementScreen dialogs. customInit must
 * run before the table shows data: it fetches the shared userDbApi, stores a default profile when
 * the store is empty, then starts a refresh. Each refresh clears the ProfileTableModel rows and
 * reloads them on a background thread, which also replaces the profiles vector handed to the
 * dialogs along with the selected row index. Results reach the table through the Swing event
 * thread. Every button also responds to Enter when focused, through the adapter classes.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.AbstractTableModel;

public class LocalProfileManagementScreen extends JPanel
    implements CustomInterface {
  private boolean isDebug = false;
  /**
   * Shared by all instances because it is static; null until customInit fetches it, and while it
   * is null, deletion, loading and default-profile creation return without doing anything.
   */
  private static UserStorageAPI userDbApi = null;
  /**
   * Store table name used for every lookup, listing and default-profile check.
   */
  private String tableName = "AMAProfileTemplate";
  private ProfileTableModel tableModel = null;
  private ProfileManagementScreen profileScreen = null;
  /**
   * Profiles last fetched by a loader thread, kept in store order; passed whole to
   * ProfileManagementScreen together with a row index.
   */
  private Vector profiles = null;

  /**
   * Option names for the standard setting, paired by position with standerdValue; the default
   * profile takes index 5, "adsl2PlusAuto", so reordering this or the other option arrays changes
   * the default that gets stored.
   */
  private String[] standardOption = {
      "adsl", "adsl2", "adsl2Plus", "readsl2", "adsl2Auto", "adsl2PlusAuto"
  };
  private int[] standerdValue = {4, 26, 27, 28, 29, 30};

  /**
   * Each option array below is paired by position with the value array that follows it, so both
   * must keep the same length and order; psdMaskTypeOption has ten entries, matching the ten in
   * padMaskTypeValue.
   */
  String[] lineTypeOption = {"fastOnly", "interleavedOnly"};
  int[] lineTypeValue = {2, 3};

  String[] psdMaskTypeOption = {
      "adsl", "hsadslM1", "hsadslM2", "msk2Rfi", "flatMskRfi", "cabMsk2Rfi",
      "coMsk2Rfi0", "adsl2NonovlpM1", "adsl2NonovlpM2", "adsl2NonovlpFlat"};

  int[] padMaskTypeValue = {
      0, 3, 4, 32768, 32771, 32772, 49152, 275, 291, 259};

  String[] atucConfRateModeOption = {
      "fixed", "adaptAtStartup", "adaptAtRuntime"};
  int[] atucConfRateModeValue = {1, 2, 3};

  String[] dmtConfModeOption = {"ecMode", "fdmMode"};
  int[] dmtConfModeValue = {1, 2};

  String[] dmtTrellisOption = {"on", "off"};
  int[] dmtTrellisValue = {1, 2};

  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(165, 163, 151));
  JButton detailBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable profileTable = new JTable();
  JButton refreshBtn = new JButton();

  /**
   * Both constructors build the whole panel; an exception during construction is printed and
   * swallowed, which can leave the panel partly built.
   */
  public LocalProfileManagementScreen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public LocalProfileManagementScreen(Applet panApplet) {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates the buttons with their action and key adapters, puts them in the south panel and the
   * scroll pane in the center, then calls parameterInit last because it swaps in the model-backed
   * table that the rest of the class uses.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.setPreferredSize(new Dimension(800, 460));
    detailBtn.setText("Details");
    detailBtn.addKeyListener(new LocalProfileManagementScreen_detailBtn_keyAdapter(this));
    detailBtn.addActionListener(new LocalProfileManagementScreen_detailBtn_actionAdapter(this));
    modifyBtn.setText("Modify");
    modifyBtn.addKeyListener(new LocalProfileManagementScreen_modifyBtn_keyAdapter(this));
    modifyBtn.addActionListener(new LocalProfileManagementScreen_modifyBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addKeyListener(new LocalProfileManagementScreen_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new LocalProfileManagementScreen_deleteBtn_actionAdapter(this));
    addBtn.setText("Add");
    addBtn.addKeyListener(new LocalProfileManagementScreen_addBtn_keyAdapter(this));
    addBtn.addActionListener(new LocalProfileManagementScreen_addBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new LocalProfileManagementScreen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new LocalProfileManagementScreen_refreshBtn_actionAdapter(this));
    jPanel2.add(refreshBtn, null);
    jPanel2.add(addBtn, null);
    jPanel2.add(deleteBtn, null);
    jPanel2.add(modifyBtn, null);
    jPanel2.add(detailBtn, null);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(profileTable);
    this.add(jPanel2, BorderLayout.SOUTH);
    parameterInit();
  }

  private void parameterInit() {
    setBtnEnabled(false);
    UIUtil.setAllComponentFont(this);

    tableModel = new ProfileTableModel(this);
    // Replaces the placeholder table created at field initialization; adding it to the viewport
    // below makes it the shown view, and every handler reads this field, so this must remain the
    // single table in use.
    profileTable = new JTable(tableModel);

    for (int i = 0; i < profileTable.getColumnCount(); i++) {
      profileTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }
    // Single selection lets every handler treat getSelectedRow as the one chosen profile.
    profileTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    profileTable.addMouseListener(new ProfileTable_mouseAdapter(this));
    jScrollPane1.getViewport().add(profileTable);
  }

  private void setDebug(boolean debug) {
    isDebug = debug;
  }

  private void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Toggles only Modify, Details and Delete; Add and Refresh are not touched here.
   */
  private void setBtnEnabled(boolean flag) {
    this.modifyBtn.setEnabled(flag);
    this.detailBtn.setEnabled(flag);
    this.deleteBtn.setEnabled(flag);
  }

  /**
   * Updates the row buttons from the current selection; with no selected row, getSelectedRow is -1
   * and the buttons are disabled. A double click on any row, row 0 included, opens the detail
   * dialog.
   */
  public void mouseClickedProfileTable(MouseEvent evt) {
    int index = profileTable.getSelectedRow();
    if (index >= 0) {
      // the default profile in row 0 can only be viewed
      if (index == 0) {
        this.detailBtn.setEnabled(true);
        this.deleteBtn.setEnabled(false);
        this.modifyBtn.setEnabled(false);
      }
      else {
        setBtnEnabled(true);
      }
      if (evt.getClickCount() >= 2) {
        // 3: detail mode
        this.profileScreen = new ProfileManagementScreen(
            3, this.profileTable,
            this.profiles, index, UIUtil.getFrame(this));
        this.profileScreen.showScreen();
      }
    }
    else {
      setBtnEnabled(false);
    }
  }

  /**
   * Test entry point: passes the panel to SNMPUtil.initForTest, then shows it in a frame that
   * exits the program when closed.
   */
  public static void main(String[] argv) {

    LocalProfileManagementScreen profileMgt = new LocalProfileManagementScreen();
    JFrame frame = new JFrame();
    profileMgt.setDebug(true);
    SNMPUtil.initForTest(profileMgt);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(profileMgt, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }

  public void setProperties(Properties prop) {
  }

  /**
   * The table stays empty until this runs, because userDbApi is null before it. The default
   * profile is added before refresh so that the first load already includes it.
   */
  public void customInit(Applet app) {
    this.profileTable.revalidate();
    userDbApi = ClientAPIUtil.getUserStorageAPI();
    this.tableModel.addDefaultProfile();
    this.tableModel.refresh();
  }

  public void destroy() {
  }

  /**
   * Opens the selected profile in mode 3; does nothing without a selection.
   */
  public void detailBtn_actionPerformed(ActionEvent evt) {
    int index = profileTable.getSelectedRow();
    if (index < 0) {
      return;
    }
    // 3: detail mode
    this.profileScreen = new ProfileManagementScreen(3,
        this.profileTable, this.profiles, index, UIUtil.getFrame(this));
    this.profileScreen.showScreen();
  }

  /**
   * Row 0 is rejected with an error dialog; any other row opens mode 2 with the same index used
   * for profiles.
   */
  public void modifyBtn_actionPerformed(ActionEvent evt) {
    int index = profileTable.getSelectedRow();
    if (index < 0) {
      return;
    }

    if (index == 0) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
                          "Default profile cann't be modified!", "");
      setNormalCursor();
      return;
    }

    // 2: modify mode
    this.profileScreen = new ProfileManagementScreen(2,
        this.profileTable, this.profiles, index, UIUtil.getFrame(this));
    this.profileScreen.showScreen();
  }

  /**
   * Looks up the name in column 0 of the selected row in the store and deletes the object found,
   * under its own key. A missing API or no selection ends early with the cursor restored. An
   * exception from the store is printed and the table is still reloaded, so the list shows
   * whatever the store now holds.
   */
  public void deleteBtn_actionPerformed(ActionEvent evt) {

    setBusyCursor();

    int index = profileTable.getSelectedRow();
    if (index < 0) {
      setNormalCursor();
      return;
    }

    if (index == 0) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
                          "Default profile cann't be deleted!", "");
      setNormalCursor();
      return;
    }

    Object profileName = null;
    AMAProfileTemplate profile = null;
    try {
      if (userDbApi == null) {
        setNormalCursor();
        return;
      }
      profileName = this.profileTable.getValueAt(index, 0);
      profile = (AMAProfileTemplate) userDbApi.getObject(profileName.toString(),
          tableName);
      if (profile != null) {
        userDbApi.deleteObject(profile, profile.getKey());
      }
    }
    catch (Exception e) {
      setNormalCursor();
      e.printStackTrace();
    }

    // The reload runs on a loader thread that sets the busy cursor again and restores it when it
    // finishes.
    this.profileTable.clearSelection();
    this.tableModel.refresh();
    this.profileTable.revalidate();
    setNormalCursor();
  }

  /**
   * Add mode needs no selection; 0 is passed as the row argument.
   */
  public void addBtn_actionPerformed(ActionEvent evt) {
    // 1: add mode
    this.profileScreen = new ProfileManagementScreen(1,
        this.profileTable, this.profiles, 0, UIUtil.getFrame(this));
    this.profileScreen.showScreen();
  }

  /**
   * The busy cursor set here is restored by the loader thread once the newest load finishes.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    this.profileTable.clearSelection();
    this.tableModel.refresh();
    this.profileTable.revalidate();
  }

  /**
   * Enter on the focused, enabled button runs the same handler as a click. This and the four key
   * handlers below pass null as the event, which none of the action handlers read.
   */
  public void refreshBtn_keyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER &&
        this.refreshBtn.hasFocus() && this.refreshBtn.isEnabled()) {
      this.refreshBtn_actionPerformed(null);
    }
  }

  public void addBtn_keyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER &&
        this.addBtn.hasFocus() && this.addBtn.isEnabled()) {
      this.addBtn_actionPerformed(null);
    }
  }

  public void deleteBtn_keyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER &&
        this.deleteBtn.hasFocus() && this.deleteBtn.isEnabled()) {
      this.deleteBtn_actionPerformed(null);
    }
  }

  public void modifyBtn_keyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER &&
        this.modifyBtn.hasFocus() && this.modifyBtn.isEnabled()) {
      this.modifyBtn_actionPerformed(null);
    }
  }

  public void detailBtn_keyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER &&
        this.detailBtn.hasFocus() && this.detailBtn.isEnabled()) {
      this.detailBtn_actionPerformed(null);
    }
  }

  /**
   * Table model with two String columns, where each row is a Vector of name and description. db is
   * guarded by synchronizing on it, and thisThread marks the one loader allowed to fill it.
   */
  static class ProfileTableModel extends AbstractTableModel
      implements Runnable {
    private String[] columnName;
    private Vector db;
    private volatile Thread thisThread;
    private final LocalProfileManagementScreen screen;

    public ProfileTableModel(LocalProfileManagementScreen profilePanel) {
      screen = profilePanel;
      columnName = new String[] {
          "Profile Name", "Profile Description"
      };
      db = new Vector();
      thisThread = null;
    }

    public int getRowCount() {
      synchronized (db) {
        return db.size();
      }
    }

    public int getColumnCount() {
      return columnName.length;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
      synchronized (db) {
        return ((Vector) this.db.get(rowIndex)).get(columnIndex);
      }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
      ( (Vector) db.get(rowIndex)).set(columnIndex, aValue);
    }

    /**
     * Column names are Strings, so every column reports String.class.
     */
    public Class getColumnClass(int columnIndex) {
      return columnName[columnIndex].getClass();
    }

    public String getColumnName(int columnIndex) {
      return columnName[columnIndex];
    }

    /**
     * Clears the rows, tells the table on the event thread, then starts a new loader. thisThread
     * is replaced while the db lock is held, so a loader already appending finishes before the
     * clear, and one that reaches its locked check later sees that it has been superseded.
     */
    public void refresh() {
      synchronized (db) {
        db.clear();
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            fireTableDataChanged();
          }
        });
        start();
      }
    }

    /**
     * Only the newest worker appends to db; a load still running finishes and its rows are
     * discarded.
     */
    public void start() {
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /**
     * Runs on the loader thread. A superseded loader returns without touching the UI. The newest
     * loader, on the event thread, redraws the table, disables the row buttons because no row is
     * selected after a full reload, and restores the cursor.
     */
    public void run() {
      screen.setBusyCursor();
      getDataFromDB();
      if (thisThread != Thread.currentThread()) {
        return;
      }
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          fireTableDataChanged();
          screen.profileTable.revalidate();
          screen.setBtnEnabled(false);
          screen.setNormalCursor();
        }
      });
    }

    /**
     * Returns false when there is no API, the store returns null or nothing, or the store throws;
     * otherwise returns true, including when this loader was superseded and added nothing. On an
     * empty result, profiles keeps its previous list.
     */
    public boolean getDataFromDB() {
      if (userDbApi == null) {
        return false;
      }
      Properties filterPro = null;
      Vector profileNames = new Vector();

      try {
        filterPro = new Properties();
        profileNames = userDbApi.getObjects(screen.tableName, filterPro);
        if (profileNames == null || profileNames.size() == 0) {
          return false;
        }
        // Elements here follow the same order in which rows are appended below, which lets the
        // dialogs pair a table row index with an element of profiles.
        screen.profiles = profileNames;
        AMAProfileTemplate profile = null;
        synchronized (db) {
        // Checked under the same lock that refresh holds while replacing thisThread, so a stale
        // loader cannot append after a newer refresh has cleared the rows.
        if (thisThread != Thread.currentThread()) {
          return true;
        }
        for (Iterator i = profileNames.iterator(); i.hasNext(); ) {
          profile = (AMAProfileTemplate) i.next();
          Vector vector = new Vector();
          System.out.println(profile.getProfileName());
          vector.addElement(profile.getProfileName());
          vector.addElement(profile.getProfileDescription());
          db.addElement(vector);
        }
        }

      }
      catch (Exception e) {
        e.printStackTrace();
        return false;
      }
      return true;
    }

    /**
     * Stores a fixed default profile only when the store holds no objects in tableName. With no
     * API it does nothing, and store errors are printed and swallowed.
     */
    public void addDefaultProfile() {
      Properties filterPro = null;
      Vector profileNames = new Vector();

      try {
        if (userDbApi == null) {
          return;
        }
        filterPro = new Properties();
        profileNames = userDbApi.getObjects(screen.tableName, filterPro);
        // the default profile is only created when the table is empty
        if (profileNames != null && profileNames.size() > 0) {
          return;
        }

        // Option picks by index: standard "adsl2PlusAuto", line type "interleavedOnly", PSD mask
        // "adsl2NonovlpFlat", rate mode "adaptAtStartup", DMT mode "fdmMode", trellis "on". The
        // numeric settings that follow are stored as written.
        AMAProfileTemplate profile = new AMAProfileTemplate();
        profile.setProfileName("default");
        profile.setProfileDescription("default profile");
        profile.setStandard(screen.standardOption[5]);
        profile.setLineType(screen.lineTypeOption[1]);
        profile.setPsdMaskType(screen.psdMaskTypeOption[9]);
        profile.setRateMode(screen.atucConfRateModeOption[1]);
        profile.setDmtCfgMode(screen.dmtConfModeOption[1]);
        profile.setDmtTrellisOp(screen.dmtTrellisOption[0]);
        profile.setAtucTargetMargin(60);
        profile.setAtucMaxMargin(310);
        profile.setAtucMinMargin(0);
        profile.setAtucDownMargin(0);
        profile.setAtucUpMargin(120);
        profile.setAtucUpTime(0L);
        profile.setAtucDownTime(0L);
        profile.setAtucMinTXRate(32L);
        profile.setAtucMaxTXRate(28000L);
        profile.setAtucMaxDelay(16);
        profile.setAturTargetMargin(60);
        profile.setAturMaxMargin(310);
        profile.setAturMinMargin(310);
        profile.setAturDownMargin(30);
        profile.setAturUpMargin(90);
        profile.setAturUpTime(30L);
        profile.setAturDownTime(30L);
        profile.setAturMinTXRate(32L);
        profile.setAturMaxTXRate(1088L);
        profile.setAturMaxDelay(16);
        profile.setPmState("00:00:00:00:");
        profile.setL0Time(180);
        profile.setL2Time(60);
        profile.setL2ATPR(30);
        profile.setL2MinRate(1024L);
        profile.setL2ExitThresholdRate(512L);
        profile.setL2EntryThresholdRate(256L);
        profile.setL2EntryRateMinTime(1800L);

        // Stored under the key the template reports for itself, the same key that deletion uses.
        userDbApi.addObject(profile, profile.getKey());
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
