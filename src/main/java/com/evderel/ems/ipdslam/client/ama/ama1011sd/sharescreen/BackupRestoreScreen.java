/*
 * Builds a Swing panel that lists the backup files stored for one managed object, backs up to a
 * typed file name, restores a selected file and deletes one, all through the remote interface from
 * ClientAPIUtil. Listing, backup and restore each run on a one-shot worker thread, while
 * ShowProgressThread animates the bar until the worker stops it. The workers read shared screen
 * fields such as tftpport, deviceType and the table. setBusyCursor disables all buttons until
 * setNormalCursor runs, and Refresh's enabled state serves as the idle flag. customInit starts the
 * first list load with the thread made in screenInit.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMARemoteBackRestoreInterface;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class BackupRestoreScreen extends JPanel implements CustomInterface, ParameterChangeListener{

	/**
	 * Checked first by getParameter. setProperties fills it and setParameterObject replaces it; if
	 * it is null, lookups fall through to the applet or Utility.
	 */
	private ParameterObject po = new ParameterObject();
    /**
     * The backup and restore handlers set this from the port combo box just before starting their
     * worker, and that worker reads it when it makes the remote call.
     */
    public int tftpport = 69;
    private Applet applet = null;
    /**
     * Each worker field is replaced on every use rather than restarted, because a Java Thread can
     * be started only once. The handlers stop any live instance before creating the next one.
     */
    private GetBackupFilesThread getBackupFilesThread = null;
    private BackupThread backupThread = null;
    private RestoreThread restoreThread = null;
    /**
     * Shared with the backup and restore workers, which stop it as soon as their remote call
     * returns so the bar can be set to full.
     */
    private ShowProgressThread showThread = null;
    /**
     * The nine characters rejected in a backup file name. legalFileName scans for these, and
     * targetFileNameTF_keyTyped blocks the same set as they are typed.
     */
    private char[] errorChar = {'\\', '/', ':', '"', '*', '?', '<', '>', '|'};
    /**
     * customInit replaces this with the parsed DEVICE_TYPE parameter, and BackupThread maps it to
     * the device type string sent with a backup.
     */
    private int deviceType = 5;

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JTextField targetFileNameTF = new JTextField();
    JButton backupBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    JButton restoreBtn = new JButton();
    JButton deleteBtn = new JButton();
    JTable jTable1 = new JTable();
    JPanel jPanel4 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    /**
     * The range 0 to 3000 matches ShowProgressThread, which climbs by 10 per second, and the
     * workers, which jump to 3000 on completion.
     */
    JProgressBar jProgressBar1 = new JProgressBar(0, 3000);
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JButton refreshBtn = new JButton();
    JPanel jPanel6 = new JPanel();
    JLabel jLabel2 = new JLabel();
    JComboBox portCB = new JComboBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();


    /**
     * Any exception from building the layout is printed and swallowed, so a partly built panel is
     * still returned.
     */
    public BackupRestoreScreen(Applet applet) {
        try {
            this.applet = applet;
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // The loop's upper bound 7010 is exclusive, so the combo box holds ten entries, and the
        // backup and restore handlers turn the selected index into a port by arithmetic.
        portCB.addItem("69" );
        for(int i = 7001;i<7010;i++){
            portCB.addItem(i+"" );
        }
        //Set Panel Size
        this.setPreferredSize(new Dimension(760, 460));
        //Set Border
        jPanel2.setBorder(border1);
        //Set Layout For jPanel2
        jPanel2.setLayout(borderLayout2);
        //Set Border To jPanel1
        jPanel1.setBorder(border2);
        //Set Border To jPanel3
        jPanel3.setBorder(border3);

        restoreBtn.setText("Restore");
        restoreBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.AMA1011BackupRestoreScreen_restoreBtn_keyAdapter(this));
        restoreBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.AMA1011BackupScreen_restoreBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.AMA1011BackupRestoreScreen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.AMA1011BackupScreen_deleteBtn_actionAdapter(this));
        backupBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.AMA1011BackupScreen_backupBtn_actionAdapter(this));
        jPanel4.setBorder(border4);
        jPanel4.setMinimumSize(new Dimension(442, 20));
        jPanel4.setPreferredSize(new Dimension(532, 20));
        jPanel4.setLayout(gridLayout2);
        jProgressBar1.setPreferredSize(new Dimension(100, 10));

        //Set Layout
        this.setLayout(borderLayout1);
        jLabel1.setText("Target File Name: ");
        targetFileNameTF.setText("");
        targetFileNameTF.addKeyListener(new BackupRestoreScreen_targetFileNameTF_keyAdapter(this));
        targetFileNameTF.setToolTipText("File name cann't include any char below: \\ / : * ? \" < > |");
        backupBtn.setText("Backup");
        backupBtn.addKeyListener(new AMA1011BackupRestoreScreen_backupBtn_keyAdapter(this));
        jPanel1.setLayout(gridBagLayout1);
        jPanel5.setLayout(borderLayout3);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new AMA1011BackupRestoreScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new AMA1011BackupRestoreScreen_refreshBtn_actionAdapter(this));
        jPanel5.setPreferredSize(new Dimension(569, 105));
        jPanel6.setPreferredSize(new Dimension(10, 44));
        jPanel6.setLayout(gridBagLayout2);
        jLabel2.setText("TFTP Port:   ");
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 180, 5, 0), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel1.add(backupBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 20), 0, 0));
        jPanel1.add(targetFileNameTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 160), 0, 0));
        jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 13, 6, 0), 0, 0));
        jPanel6.add(portCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6, 54, 6, 265), 30, 0));
        jPanel5.add(jPanel1, BorderLayout.CENTER);
        jPanel5.add(jPanel4, BorderLayout.SOUTH);
        this.add(jPanel5, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);

        jPanel4.add(jProgressBar1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 214, 11, 214), 0, 0));

        jPanel5.add(jPanel6, BorderLayout.NORTH);

        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        jPanel2.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(deleteBtn, null);
        jPanel3.add(restoreBtn, null);
        jPanel1.add(targetFileNameTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 160), 0, 0));

        // Runs last because it installs the table model and applies fonts across the whole
        // component tree, which must exist by then.
        screenInit();
    }

    private void setDebug(boolean showDebug) {
    }

    //set busy cursor
    private void setBusyCursor() {
        // The table's click handler reads a disabled Refresh button as "an operation is running".
        // Every path that calls this must later reach setNormalCursor, or the buttons stay off.
        backupBtn.setEnabled(false);
        restoreBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        refreshBtn.setEnabled(false);
        this.setCursor(UIUtil.getBusyCursor());
    }

    //set normal cursor
    private void setNormalCursor() {
        // This enables Restore and Delete even when no row is selected. Both of their handlers
        // check for a selection again and report an error when there is none.
        backupBtn.setEnabled(true);
        restoreBtn.setEnabled(true);
        deleteBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        this.setCursor(UIUtil.getNormalCursor());
        jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Lookup order is the ParameterObject, then the applet's parameter (or Utility.getParameter
     * when there is no applet), then a fixed default for a known key. For example, with no applet
     * and no stored value, "PORT" yields "161". An unknown key yields null, so callers must handle
     * null.
     */
    private String getParameter(String key) {
        if(this.po!=null && this.po.getParameter(key)!=null) {
                return (String) po.getParameter(key);
        }
        String value = null;
        if(this.applet!=null)
            value =  this.applet.getParameter(key);
        else
            value = (String)Utility.getParameter(key);

        // Defaults apply only when the source gave null. Any non-null value from the applet or
        // Utility is returned unchanged, even if blank.
        if (value == null) {
            if (key.equals("MS_HOST")) {
                value = "localhost";
            }
            if (key.equals("WriteCommunity")) {
                value = "COMMUNITY_PLACEHOLDER";
            }
            if (key.equals("ReadCommunity")) {
                value = "COMMUNITY_PLACEHOLDER";
            }
            if (key.equals("ManagedObjectName")) {
                value = "demo-node";
            }
            if (key.equals("CLIENT_CLASS_NAME")) {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if (key.equals("URLPREFIX")) {
                value = "./projects/MiniDslamChassis/xml";
            }
            if (key.equals("CLIENT_SERVER")) {
                value = "TCP";
            }
            if (key.equals("MS_MODE")) {
                value = "3";
            }
            if (key.equals("HOST")) {
                value = "localhost";
            }
            if (key.equals("PORT")) {
                value = "161";
            }
            if (key.equals("MS_PORT")) {
                value = "9001";
            }
            // This default equals the field's initial deviceType, so customInit leaves deviceType
            // unchanged when no source supplies the key.
            if (key.equals("DEVICE_TYPE")) {
                value = String.valueOf(5);
            }
        }
        return value;
    }

    private void initTable() {
        // The anonymous model overrides isCellEditable so that clicking a row only selects it. The
        // file name in column 1 is what delete and restore read.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(){
             public boolean isCellEditable(int row, int column) {
                    return false;
            }
        });
        javax.swing.table.DefaultTableModel tableModel = (javax.swing.table.DefaultTableModel)jTable1.getModel();
        tableModel.addColumn("NO.");
        tableModel.addColumn("Backup Files");
        // Restore and delete are enabled only while a row is selected after a click and no
        // operation runs (Refresh stays disabled until setNormalCursor).
        jTable1.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent e) {
                if(jTable1.getSelectedRowCount() > 0 && refreshBtn.isEnabled()){
                        restoreBtn.setEnabled(true);
                        deleteBtn.setEnabled(true);
                }
                else{
                        restoreBtn.setEnabled(false);
                        deleteBtn.setEnabled(false);
                }
            }
        });

        // Columns exist only after the two addColumn calls, so this loop gives exactly those two a
        // MultiColorTableCellRenderer.
        for(int i = 0; i < jTable1.getColumnCount(); i++){
            jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());

        }
    }

    private void screenInit() {
        //Table model and columns init
        initTable();

        //Set views' font
        UIUtil.setAllComponentFont(this);

        // These instances are created but not started. customInit starts the list thread, while
        // the backup and restore handlers replace theirs before starting.
        getBackupFilesThread = new GetBackupFilesThread(this);
        backupThread = new BackupThread(this);
        restoreThread = new RestoreThread(this);
        showThread = new ShowProgressThread(this);
    }

    /**
     * Runs on the calling event thread and blocks it during the remote call. The row is removed
     * locally only after the remote delete returns without an exception, so a failure leaves the
     * table unchanged.
     */
    private void deleteBackupFile(){
        AMARemoteBackRestoreInterface backRestoreIntf  = ClientAPIUtil.getBackRestoreInterface();
        String managedObjectName = getParameter("ManagedObjectName");

        int deleteRow = jTable1.getSelectedRow();
        // Precondition: a row is selected. deleteBtn_actionPerformed checks this before calling.
        String deleteFileName = jTable1.getValueAt(deleteRow, 1).toString();
        try{
            backRestoreIntf.deleteBackupFile(managedObjectName,deleteFileName);
            javax.swing.table.DefaultTableModel tableModel = (javax.swing.table.DefaultTableModel)jTable1.getModel();
            // The NO. values of the remaining rows are not renumbered. They start again from 1 on
            // the next list load.
            tableModel.removeRow(deleteRow);
        }
        catch(Exception e){
            e.printStackTrace();
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Failed","Delete Backup File Failed!",0);
        }
    }

    /**
     * Returns false after showing an error and restoring the normal cursor, because the backup
     * handler has already set the busy cursor before calling it. Example: "a b" passes, "   " is
     * cleared and rejected as empty, and "cfg:1" is rejected for the colon.
     */
    private boolean legalFileName(){
        boolean isLegal = true;
        String fileName = targetFileNameTF.getText();

        //Check Empty
        if(fileName.trim().equals("")){
            targetFileNameTF.setText("");
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error","Please input the file name first.",0);
            targetFileNameTF.requestFocus(true);
            this.setNormalCursor();
            return (false);
        }

        //Check file name
        for(int i = 0; i<errorChar.length; i++){
            if(fileName.indexOf(errorChar[i]+"") >= 0){
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Error","File name cann't include any char below: \\ / : * ? \" < > |",0);
                targetFileNameTF.requestFocus(true);
                this.setNormalCursor();
                return (false);
            }
        }

        return isLegal;
    }

    /**
     * The busy cursor is set first so the buttons are off while validation runs; legalFileName
     * undoes it on failure.
     */
    public void backupBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        //Index 0 is port 69, the others are 7001 to 7009
        tftpport = 69;
        // Example: selected index 3 gives 7000 + 3 = 7003, while index 0 keeps 69.
        if(portCB.getSelectedIndex() > 0)
            tftpport = 7000+portCB.getSelectedIndex();

        if(!legalFileName())
            return;

        // The backup worker starts before the new progress thread. When its remote call returns,
        // the worker stops whatever progress thread the shared field holds at that moment.
        if(backupThread != null && backupThread.isAlive()){
            backupThread.stop();
        }
        backupThread = null;
        backupThread = new BackupThread(this);
        backupThread.start();

        if(showThread != null && showThread.isAlive()){
            showThread.stop();
        }
        showThread = null;
        showThread = new ShowProgressThread(this);
        showThread.start();
    }

    /**
     * Unlike backup, the port is computed before the busy cursor is set. The selection check
     * restores the normal cursor if no row is chosen.
     */
    public void restoreBtn_actionPerformed(ActionEvent e) {
        tftpport = 69;
        if(portCB.getSelectedIndex() > 0)
            tftpport = 7000+portCB.getSelectedIndex();

        setBusyCursor();

        // The restore worker reads the selected row again when it runs, so the file restored is
        // whichever row is selected at that moment.
        if(jTable1.getSelectedRow() < 0){
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error","Please select the file need to restore firstly!","");
            this.setNormalCursor();
            return;
        }

        if(restoreThread != null && restoreThread.isAlive()){
            restoreThread.stop();
        }
        restoreThread = null;
        restoreThread = new RestoreThread(this);
        restoreThread.start();

        if(showThread != null && showThread.isAlive()){
            showThread.stop();
        }
        showThread = null;
        showThread = new ShowProgressThread(this);
        showThread.start();
    }

    /**
     * Delete needs no port and runs synchronously after confirmation, so no worker or progress
     * thread is involved.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        if(jTable1.getSelectedRow() < 0){
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error","Please select the file need to delete first!","");
            return;
        }

        // Only a Yes answer proceeds. No, or closing the dialog, leaves the table and buttons as
        // they are.
        if(JOptionPane.showConfirmDialog(this, "Are you sure that you want to delete the backup file?", "Confirm Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION){
            setBusyCursor();
            deleteBackupFile();
            this.setNormalCursor();
        }
    }

    /**
     * Copies the given properties into the current ParameterObject, so later getParameter calls
     * find them before the applet or Utility sources. Does nothing when po is null.
     */
    public void setProperties(java.util.Properties props) {
    	if(po!=null)
    		po.setParameters(props);
    }

    /**
     * The applet argument is not used; getParameter consults the applet given to the constructor.
     * start needs the instance in getBackupFilesThread to be unstarted, and screenInit supplies
     * one for the first call. A DEVICE_TYPE value that is not an integer makes parseInt throw
     * after setBusyCursor, which leaves the buttons disabled.
     */
    public void customInit(java.applet.Applet applet) {

        setBusyCursor();
        deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
        getBackupFilesThread.start();
    }

    public void destroy(){}
    
    /**
     * Registers this screen for change notices from po. parameterChanged ignores them, so values
     * are read fresh on each getParameter call instead.
     */
    private void initializeParameters()
    {
    	if(this.po!=null) this.po.addParameterChangeListener(this);    	
    }
    
    public void parameterChanged(ParameterObject po) {
	}
    
    public void setParameterObject(ParameterObject po)
    {
    	this.po = po;
    	initializeParameters();
    }

    /**
     * Runs the panel standalone with no applet, so getParameter falls back to Utility.getParameter
     * and the defaults. customInit is not called here, so the list stays empty until Refresh is
     * pressed.
     */
    public static void main(String[] args) {
        BackupRestoreScreen obj = new BackupRestoreScreen(null);

        JFrame frame = new JFrame();
        frame.setTitle("NE Configuration Backup File List");
        frame.setSize(800, 600);
        frame.getContentPane().add(obj);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }

    /**
     * Any running list load is stopped and a fresh worker is started, because the old Thread
     * object cannot be started again.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        if(getBackupFilesThread != null && getBackupFilesThread.isAlive()){
            getBackupFilesThread.stop();
        }
        getBackupFilesThread = null;
        getBackupFilesThread = new GetBackupFilesThread(this);
        getBackupFilesThread.start();
    }

    /**
     * Each key handler acts only on Enter, and only while its button is focused and enabled, so it
     * never fires while setBusyCursor has the buttons disabled. The action handlers receive null
     * as the event and do not read it.
     */
    public void backupBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == e.VK_ENTER && backupBtn.hasFocus() && backupBtn.isEnabled())
            backupBtn_actionPerformed(null);
    }

    public void refreshBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == e.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled())
            refreshBtn_actionPerformed(null);
    }

    public void deleteBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == e.VK_ENTER && deleteBtn.hasFocus() && deleteBtn.isEnabled())
             deleteBtn_actionPerformed(null);
    }

    public void restoreBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == e.VK_ENTER && restoreBtn.hasFocus() && restoreBtn.isEnabled())
             restoreBtn_actionPerformed(null);
    }

    /**
     * Consuming the key event stops the character from being inserted. The checked set matches
     * errorChar.
     */
    public void targetFileNameTF_keyTyped(KeyEvent e) {
        char keyChar = e.getKeyChar();
        if(keyChar == '\\' || keyChar == '/' || keyChar == ':' || keyChar == '*' || keyChar == '?' || keyChar == '"' || keyChar == '<' || keyChar == '>' || keyChar == '|'){
            e.consume();
        }

    }

    /**
     * Loads the file list: it clears the table, asks the remote interface for the managed object's
     * files, and adds one row per name, numbered from 1. A null result leaves the table empty, and
     * any exception shows a failure message. Both paths end in setNormalCursor.
     */
    static class GetBackupFilesThread extends Thread{
        private final BackupRestoreScreen screen;

        GetBackupFilesThread(BackupRestoreScreen backupRestoreScreen) {
            screen = backupRestoreScreen;
        }

        public void run(){
            try{
                screen.setBusyCursor();
                javax.swing.table.DefaultTableModel tableModel = (javax.swing.table.DefaultTableModel)screen.jTable1.getModel();
                // Clearing before the remote call leaves the table empty while the fetch runs, and
                // it stays empty if the fetch fails.
                tableModel.setRowCount(0);

                AMARemoteBackRestoreInterface backRestoreIntf = ClientAPIUtil.getBackRestoreInterface();

                String managedObjectName = screen.getParameter("ManagedObjectName");

                String fileNames[] = backRestoreIntf.getFiles(managedObjectName);
                if(fileNames != null){
                    for(int i = 0 ; i < fileNames.length; i++){
                        // Example: the names {"a.cfg", "b.cfg"} become the rows ("1", "a.cfg") and
                        // ("2", "b.cfg").
                        tableModel.addRow(new String[]{""+(i+1),fileNames[i]});
                    }

                    screen.jTable1.revalidate();
                }

                screen.setNormalCursor();
            }
            catch(Exception e){
                SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed","Get Backup Files Failed.",0);
                e.printStackTrace();
                screen.setNormalCursor();
            }
        }
    }

    /**
     * Runs one backup: it locks the file name field, sends the name, device type string and port
     * to the remote backup call, then reports the result. The success, failure and exception paths
     * each clear and unlock the field and call setNormalCursor.
     */
    static class BackupThread extends Thread{

        private final BackupRestoreScreen screen;

        BackupThread(BackupRestoreScreen backupRestoreScreen) {
            screen = backupRestoreScreen;
        }

        public void run(){
            try{
                screen.setBusyCursor();
                screen.targetFileNameTF.setEditable(false);

                AMARemoteBackRestoreInterface backRestoreIntf = ClientAPIUtil.getBackRestoreInterface();
                String managedObjectName = screen.getParameter("ManagedObjectName");

                String targetFile = screen.targetFileNameTF.getText();
                // The backup handler's legalFileName check has already rejected blank names before
                // this worker was started.
                if(targetFile == ""){
                    SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Error","Please input the target file name.",0);
                    screen.setNormalCursor();
                    return;
                }

                // Maps deviceType to the string sent to the server: 3 gives "AMA1011", 4 gives
                // "DAS-3248", 5 gives "AMA1021SD", and any other value falls back to "AMA1011".
                String devicetype="AMA1011";
                if(screen.deviceType==3) {
                    devicetype="AMA1011";
                } else if(screen.deviceType==4) {
                    devicetype="DAS-3248";
                } else if(screen.deviceType==5) {
                	devicetype="AMA1021SD";
                }

                // Blocks this worker until the server answers, while ShowProgressThread keeps
                // advancing the bar.
                boolean succeed = backRestoreIntf.backup(managedObjectName,targetFile,null,null,devicetype,screen.tftpport);
                // The progress thread is stopped first so its animation cannot overwrite the
                // full-bar value set next.
                if(screen.showThread != null && screen.showThread.isAlive()){
                    screen.showThread.stop();
                }
                // Whatever the result, the bar stays full for one second and then resets to 0
                // before the message appears.
                screen.jProgressBar1.setValue(3000);
                Thread.sleep(1000);
                screen.jProgressBar1.setValue(0);

                // On success, a fresh list worker reloads the table so the new file appears. The
                // message shows once that worker has started, not once it finishes.
                if(succeed){
                    if(screen.getBackupFilesThread != null && screen.getBackupFilesThread.isAlive()){
                        screen.getBackupFilesThread.stop();
                    }
                    screen.getBackupFilesThread = null;
                    screen.getBackupFilesThread = new GetBackupFilesThread(screen);
                    screen.getBackupFilesThread.start();

                    SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Success","Backup Success.",2);
                }
                else{
                    SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed","Backup Failed!",0);
                }

                // The name is cleared after both outcomes, so the next backup needs a new name
                // typed in.
                screen.targetFileNameTF.setText("");
                screen.targetFileNameTF.setEditable(true);
                screen.setNormalCursor();
            }
            catch(Exception e){
                SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed","Backup Failed!",0);
                e.printStackTrace();
                screen.targetFileNameTF.setText("");
                screen.targetFileNameTF.setEditable(true);
                screen.setNormalCursor();
            }
        }

    }

    /**
     * Runs one restore of the file in the selected row, using the same sequence as BackupThread:
     * stop the progress thread, show a full bar, then a message. No list reload follows, since a
     * restore adds no file.
     */
    static class RestoreThread extends Thread{

        private final BackupRestoreScreen screen;

        RestoreThread(BackupRestoreScreen backupRestoreScreen) {
            screen = backupRestoreScreen;
        }

        public void run(){
            try{
                screen.setBusyCursor();

                AMARemoteBackRestoreInterface backRestoreIntf = ClientAPIUtil.getBackRestoreInterface();
                String managedObjectName = screen.getParameter("ManagedObjectName");

                int selectedRow = screen.jTable1.getSelectedRow();
                String restoreFile = screen.jTable1.getValueAt(selectedRow, 1).toString();

                boolean succeed = backRestoreIntf.restore(managedObjectName,restoreFile,null,null,screen.tftpport);

                if(screen.showThread != null && screen.showThread.isAlive()){
                    screen.showThread.stop();
                }
                screen.jProgressBar1.setValue(3000);
                Thread.sleep(1000);
                screen.jProgressBar1.setValue(0);

                if(succeed){
                    SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Success","Restore Success.",2);
                }
                else{
                    SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed","Restore Failed.",0);
                }
                screen.setNormalCursor();
            }
            catch(Exception e){
                SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed","Restore Failed.",0);
                e.printStackTrace();
                screen.setNormalCursor();
            }
        }
    }

    /**
     * Animates the bar while a remote call runs. For i = 1 to 299 it sets 10, 20, and so on up to
     * 2990, once per second. It then adds 1 per second ten times to reach 3000, about 309 seconds
     * in all. The backup or restore worker usually stops it sooner.
     */
    static class ShowProgressThread extends Thread{

        private final BackupRestoreScreen screen;

        ShowProgressThread(BackupRestoreScreen backupRestoreScreen) {
            screen = backupRestoreScreen;
        }

        public void run(){
            try{
                // Example: after 5 seconds the value is 50; at i = 299 it is 2990, which leaves 10
                // units for the slower final phase.
                for(int i = 1; i<= 300; i++){
                    if(i<300){
                        screen.jProgressBar1.setValue(10 * i);
                        Thread.sleep(1000);
                    }
                    else{
                        for(int i2 = 1; i2 <= 10; i2++){
                            screen.jProgressBar1.setValue(screen.jProgressBar1.getValue()+1);
                            Thread.sleep(1000);
                        }
                    }
                }
            }
            catch(InterruptedException e){
                e.printStackTrace();
            }
        }
    }

}
