/*
 * Shows the backup files stored for one managed object, and lets the user back up under a typed
 * file name or restore or delete the selected file, all through the remote back/restore interface.
 * Listing, backup and restore each run on their own worker thread, while ShowProgressThread
 * advances the progress bar during a backup or restore. When the remote call returns, the worker
 * stops the progress thread, fills the bar, pauses one second and resets it. setBusyCursor
 * disables all four buttons and every operation path ends in setNormalCursor. Parameters come from
 * getParameter, and customInit must run to load deviceType and the first file list.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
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
import javax.swing.table.DefaultTableModel;

/**
 * Serves as the panel that a host drives through CustomInterface (setProperties, customInit,
 * destroy) and as a listener registered on its ParameterObject.
 */
public class BackupRestoreScreen extends JPanel implements CustomInterface,ParameterChangeListener
{
    /**
     * getParameter checks this object first; setProperties fills it and setParameterObject
     * replaces it.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Is null when the screen is built by main, and getParameter then reads Utility instead.
     */
    private Applet applet = null;
    /**
     * Each worker field is replaced by a new instance before every start, because a started Thread
     * cannot be started again; the workers also read and replace these fields through their screen
     * reference.
     */
    private GetBackupFilesThread getBackupFilesThread = null;
    private BackupThread backupThread = null;
    private RestoreThread restoreThread = null;
    private ShowProgressThread showThread = null;
    /**
     * Holds the nine characters that legalFileName rejects; it is the same set that
     * targetFileNameTF_keyTyped drops while typing.
     */
    private char errorChar[] = {'\\', '/', ':', '"', '*', '?', '<', '>', '|'};
    /**
     * Is overwritten from the DEVICE_TYPE parameter in customInit, and BackupThread maps it to the
     * device name sent with a backup.
     */
    private int deviceType = 5;

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JTextField targetFileNameTF = new JTextField();
    JButton backupBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    JButton restoreBtn = new JButton();
    JButton deleteBtn = new JButton();
    JTable jTable1 = new JTable();
    JPanel jPanel4 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    /**
     * Range 0..3000 matches ShowProgressThread, which adds 10 per second, and the workers, which
     * set 3000 when the remote call returns.
     */
    JProgressBar jProgressBar1 = new JProgressBar(0, 3000);
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JButton refreshBtn = new JButton();

    /*****************************************************
     * Function: BackupRestoreScreen()
     * Description: constructor
     *****************************************************/
    public BackupRestoreScreen(Applet applet)
    {
        try
        {
            this.applet = applet;
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /*****************************************************
     * Function: jbInit()
     * Description: initialize the screen
     *****************************************************/
    private void jbInit() throws Exception
    {
        // Builds a north stack (label, file name field, Backup button, then the progress bar) over
        // a center table with Refresh, Delete and Restore below it.
        this.setPreferredSize(new Dimension(760, 460));
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel1.setBorder(border2);
        jPanel3.setBorder(border3);
        restoreBtn.setText("Restore");
        // Each button gets a key adapter so that Enter activates it while it has focus, plus an
        // action adapter for clicks.
        restoreBtn.addKeyListener(new AMA1011BackupRestoreScreen_restoreBtn_keyAdapter(this));
        restoreBtn.addActionListener(new AMA1011BackupScreen_restoreBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new AMA1011BackupRestoreScreen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new AMA1011BackupScreen_deleteBtn_actionAdapter(this));
        backupBtn.addActionListener(new AMA1011BackupScreen_backupBtn_actionAdapter(this));
        jPanel4.setBorder(border4);
        jPanel4.setMinimumSize(new Dimension(442, 20));
        jPanel4.setPreferredSize(new Dimension(532, 20));
        jPanel4.setLayout(gridLayout2);
        jProgressBar1.setPreferredSize(new Dimension(100, 10));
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

        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 180, 5, 0), 0, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel1.add(backupBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 20), 0, 0));
        jPanel1.add(targetFileNameTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 160), 0, 0));

        jPanel5.add(jPanel1, BorderLayout.CENTER);
        jPanel5.add(jPanel4, BorderLayout.SOUTH);
        this.add(jPanel5, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel4.add(jProgressBar1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 214, 11, 214), 0, 0));
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        jPanel2.add(jPanel3,  BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel3.add(deleteBtn);
        jPanel3.add(restoreBtn);
        jPanel1.add(targetFileNameTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 160), 0, 0));

        // Runs last because initTable installs the table model and renderers on components created
        // above, and font setting walks the finished component tree.
        screenInit();
    }

    /*****************************************************
     * Function: setDebug()
     * Description: no-op
     *****************************************************/
    private void setDebug(boolean debug)
    {
    }

    /*****************************************************
     * Function: setBusyCursor()
     * Description: set the screen to busy cursor
     *****************************************************/
    private void setBusyCursor()
    {
        // Refresh's enabled state also serves as the idle flag read by the table click listener,
        // so it must be disabled here together with the others.
        backupBtn.setEnabled(false);
        restoreBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        refreshBtn.setEnabled(false);
        this.setCursor(UIUtil.getBusyCursor());
    }

    /*****************************************************
     * Function: setNormalCursor()
     * Description: set the screen to normal cursor
     *****************************************************/
    private void setNormalCursor()
    {
        backupBtn.setEnabled(true);
        restoreBtn.setEnabled(true);
        deleteBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        this.setCursor(UIUtil.getNormalCursor());
        // The table header keeps its own cursor, so it is reset separately.
        jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
    }

    /*****************************************************
     * Function: getParameter()
     * Description: get the parameter from applet or Utility
     *              and set the default value.
     * Parameters:
     *              key: The key of parameter.
     * Return: the value of parameter.
     *****************************************************/
    private String getParameter(String key)
    {
        // Looks a key up in order: the ParameterObject, then the applet or Utility, then the
        // built-in defaults below. For example, "PORT" found in none of the sources gives "161".
        if(po != null && po.getParameter(key) != null)
        {
            return (String)po.getParameter(key);
        }

        String value = null;
        if(applet != null)
        {
            value = applet.getParameter(key);
        }
        else
        {
            value = (String)Utility.getParameter(key);
        }

        //set default for testing
        if(value == null)
        {
            if(key.equals("MS_HOST"))
            {
                value = "localhost";
            }
            if(key.equals("WriteCommunity"))
            {
                value = "music";
            }
            if(key.equals("ReadCommunity"))
            {
                value = "music";
            }
            if(key.equals("ManagedObjectName"))
            {
                value = "jancker";
            }
            if(key.equals("CLIENT_CLASS_NAME"))
            {
                value = "com.adventnet.management.transport.TcpClientTransportImpl";
            }
            if(key.equals("URLPREFIX"))
            {
                value = "./projects/MiniDslamChassis/xml";
            }
            if(key.equals("CLIENT_SERVER"))
            {
                value = "TCP";
            }
            if(key.equals("MS_MODE"))
            {
                value = "3";
            }
            if(key.equals("HOST"))
            {
                value = "localhost";
            }
            if(key.equals("PORT"))
            {
                value = "161";
            }
            if(key.equals("MS_PORT"))
            {
                value = "9001";
            }
            if(key.equals("DEVICE_TYPE"))
            {
                value = String.valueOf(5);
            }
        }
        return value;
    }

    /*****************************************************
     * Function: initTable()
     * Description: initialize the table component
     *****************************************************/
    private void initTable()
    {
        //初始化表格数据
        jTable1.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        });

        DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
        // Column 1 holds the file name that deleteBackupFile and RestoreThread read from the
        // selected row.
        dtm.addColumn("NO.");
        dtm.addColumn("Backup Files");

        jTable1.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // After any click, Restore and Delete are enabled only while at least one row is
                // selected and no operation runs (Refresh stays disabled until setNormalCursor).
                if(jTable1.getSelectedRowCount() > 0 && refreshBtn.isEnabled())
                {
                    restoreBtn.setEnabled(true);
                    deleteBtn.setEnabled(true);
                }
                else
                {
                    restoreBtn.setEnabled(false);
                    deleteBtn.setEnabled(false);
                }
            }
        });

        // set MultiColorTableCellRenderer
        for(int i = 0; i < jTable1.getColumnCount(); i ++)
            {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
    }

    /*****************************************************
     * Function: screenInit()
     * Description: initialize the table data
     *****************************************************/
    private void screenInit()
    {
        // Only the list thread created here is ever started as is, by customInit; the backup,
        // restore and progress instances are replaced before their first start.
        initTable();
        UIUtil.setAllComponentFont(this);
        getBackupFilesThread = new GetBackupFilesThread(this);
        backupThread = new BackupThread(this);
        restoreThread = new RestoreThread(this);
        showThread = new ShowProgressThread(this);
    }

    /*****************************************************
     * Function: deleteBackupFile()
     * Description: delete the backup file.
     *****************************************************/
    private void deleteBackupFile()
    {
        // Runs on the event thread and blocks it during the remote delete. The caller has already
        // checked that a row is selected. On success only that row is removed and the list is not
        // fetched again, so the NO. column is not renumbered: deleting row 2 of 3 leaves rows 1
        // and 3.
        AMARemoteBackRestoreInterface rbRI = ClientAPIUtil.getBackRestoreInterface();
        String moName = getParameter("ManagedObjectName");
        DefaultTableModel dtm;
        int selectedRow  = jTable1.getSelectedRow();
        String fileName = jTable1.getValueAt(selectedRow, 1).toString();
        try
        {
            rbRI.deleteBackupFile(moName, fileName);
            dtm = (DefaultTableModel)jTable1.getModel();
            dtm.removeRow(selectedRow);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            // On failure the row stays in the table.
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Failed", "Delete Backup File Failed!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /*****************************************************
     * Function: legalFileName()
     * Description: check the input file name whether is valid
     * Return: true - if the inputed file name is valid, false - otherwise
     *****************************************************/
    private boolean legalFileName()
    {
        boolean bolResult = true;

        // Whitespace-only input clears the field and fails. Otherwise the first forbidden
        // character found fails the check, e.g. "a:b" fails on ':'. Every failure path calls
        // setNormalCursor because backupBtn_actionPerformed made the screen busy before calling
        // this.
        String tempStr = targetFileNameTF.getText();
        if(tempStr.trim().equals(""))
        {
            targetFileNameTF.setText("");
            bolResult = false;
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
                    "Please input the file name first.", JOptionPane.ERROR_MESSAGE);
            targetFileNameTF.requestFocus(true);
            this.setNormalCursor();
            return bolResult;
        }

        // This check also covers text that did not arrive through the keyTyped filter.
        for(int i = 0; i < errorChar.length; i ++)
        {
            if(tempStr.indexOf(errorChar[i] + "") >= 0)
            {
                bolResult = false;
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
                    "File name cann't include any char below: \\ / : * ? \" < > |",
                    JOptionPane.ERROR_MESSAGE);
                targetFileNameTF.requestFocus(true);
                this.setNormalCursor();
                return bolResult;
            }
        }

        return bolResult;
    }

    public void backupBtn_actionPerformed(ActionEvent e)
    {
        // Busy state is set before validation; if validation fails, legalFileName has already
        // restored the buttons, so returning here is enough.
        this.setBusyCursor();

        //check the input whether is a valid file name
        if(!legalFileName())
        {
            return;
        }
        // Any running backup is stopped and a fresh thread is started, since the old instance
        // cannot be restarted.
        if( backupThread != null && backupThread.isAlive() )
        {
            backupThread.stop();
        }
        backupThread = null;
        backupThread = new BackupThread(this);
        backupThread.start();
        // The progress thread starts after the backup thread, and BackupThread stops it once the
        // remote call returns.
        if( showThread != null && showThread.isAlive() )
        {
            showThread.stop();
        }
        showThread = null;
        showThread = new ShowProgressThread(this);
        showThread.start();
    }

    public void restoreBtn_actionPerformed(ActionEvent e)
    {
        this.setBusyCursor();

        // Without a selection, RestoreThread would have no row to read, so the screen returns to
        // normal and nothing starts.
        if(jTable1.getSelectedRow() < 0)
        {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
              "Please select the file need to restore firstly!", "");
            this.setNormalCursor();
            return;
        }
        if( restoreThread != null && restoreThread.isAlive() )
        {
            restoreThread.stop();
        }
        restoreThread = null;
        restoreThread = new RestoreThread(this);
        restoreThread.start();

        if( showThread != null && showThread.isAlive() )
        {
            showThread.stop();
        }
        showThread = null;
        showThread = new ShowProgressThread(this);
        showThread.start();
    }

    public void deleteBtn_actionPerformed(ActionEvent e)
    {
        // Busy state is set only after the user confirms, and it covers just the synchronous
        // delete on the event thread.
        if(jTable1.getSelectedRow() < 0)
        {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error",
              "Please select the file need to delete first!", "");
            return;
        }
        int result = JOptionPane.showConfirmDialog(this,
                                                   "Are you sure that you want to delete the backup file?",
                                                   "Confirm Delete",
                                                   JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        if(result == JOptionPane.YES_OPTION)
        {
            this.setBusyCursor();
            deleteBackupFile();
            this.setNormalCursor();
        }
    }

    /**
     * Fills the ParameterObject that getParameter consults first; it does nothing if that object
     * was set to null.
     */
    public void setProperties(Properties properties)
    {
        if (po != null)
        {
            po.setParameters(properties);
        }
    }

    /**
     * Must run before the file list appears. Starting the same list thread a second time throws
     * IllegalThreadStateException, and a non-numeric DEVICE_TYPE makes parseInt throw
     * NumberFormatException.
     */
    public void customInit(Applet applet)
    {
        this.setBusyCursor();
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        getBackupFilesThread.start();
    }

    public void destroy()
    {
    }

    /**
     * Registers this screen for change callbacks, but parameterChanged ignores them.
     */
    private void initializeParameters()
    {
        if (po != null)
        {
            po.addParameterChangeListener(this);
        }
    }

    public void parameterChanged(ParameterObject parameterObject)
    {
    }

    /**
     * A null argument makes getParameter skip straight to the applet or Utility.
     */
    public void setParameterObject(ParameterObject parameterObject)
    {
        this.po = parameterObject;
        initializeParameters();
    }

    /* Method main( String [] ) */
    public static void main( String [] args )
    {
        // With a null applet, parameters come from Utility or the defaults. customInit is not
        // called, so the table stays empty until Refresh is pressed.
        BackupRestoreScreen backupScreen = new BackupRestoreScreen(null);
        JFrame f = new JFrame();
        f.setTitle("NE Configuration Backup File List");
        f.setSize(800,600);
        f.getContentPane().add(backupScreen);
        f.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
    }

    /******************************************************************
     * class GetBackupFilesThread
     ******************************************************************/
    static class GetBackupFilesThread extends Thread
    {
        private final BackupRestoreScreen screen;

        GetBackupFilesThread(BackupRestoreScreen screen)
        {
            this.screen = screen;
        }

        public void run()
        {
            try
            {
                screen.setBusyCursor();
                DefaultTableModel dtm = (DefaultTableModel)screen.jTable1.getModel();
                // Rows are cleared before the remote call, so a failed fetch leaves an empty table
                // rather than a stale one.
                dtm.setRowCount(0);  //delete all rows
                AMARemoteBackRestoreInterface rbRI = ClientAPIUtil.getBackRestoreInterface();
                String moName = screen.getParameter("ManagedObjectName");
                String[] fileNames = rbRI.getFiles(moName);
                if(fileNames != null)
                {
                    for(int i = 0 ;i < fileNames.length; i ++)
                    {
                        String[] rowData = new String[2];
                        rowData[0] = "" + (i + 1);
                        rowData[1] = fileNames[i];
                        dtm.addRow(rowData);
                    }
                    screen.jTable1.revalidate();
                }
                screen.setNormalCursor();
            }
            catch(Exception ex)
            {
                SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed", "Get Backup Files Failed.", JOptionPane.ERROR_MESSAGE);
                ex.printStackTrace();
                screen.setNormalCursor();
            }
        }
    }

    /******************************************************************
     * class BackupThread
     ******************************************************************/
    static class BackupThread extends Thread
    {
        /**
         * Makes the file name field read-only while the remote backup runs. On any outcome it
         * finishes the progress bar, clears the field, makes it editable again and restores the
         * buttons; only on success does it reload the list.
         */
        private final BackupRestoreScreen screen;

        BackupThread(BackupRestoreScreen screen)
        {
            this.screen = screen;
        }

        public void run()
        {
            try
            {
                screen.setBusyCursor();
                screen.targetFileNameTF.setEditable(false);
                AMARemoteBackRestoreInterface rbRI = ClientAPIUtil.getBackRestoreInterface();
                String moName = screen.getParameter("ManagedObjectName");
                String targetFile = screen.targetFileNameTF.getText();
                if(targetFile == "")
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Error", "Please input the target file name.", JOptionPane.ERROR_MESSAGE);
                    screen.setNormalCursor();
                    return;
                }
                // Device types 3, 4 and 5 each select a name; any other value keeps the initial
                // name, which is the same one used for 3.
                String deviceName = "AMA1011";
                if(screen.deviceType == 3)
                {
                    deviceName = "AMA1011";
                }
                else if(screen.deviceType == 4)
                {
                    deviceName = "DAS-3248";
                }
                else if(screen.deviceType == 5)
                {
                    deviceName = "AMA1021SD";
                }
                // Blocks this thread until the server answers; the two null arguments are passed
                // through unchanged.
                boolean backupResult = rbRI.backup(moName, targetFile, null, null, deviceName);
                // The progress thread is stopped first so that it cannot overwrite the full value
                // set next.
                if( screen.showThread != null && screen.showThread.isAlive() )
                {
                    screen.showThread.stop();
                }
                screen.jProgressBar1.setValue(3000);
                Thread.sleep(1000);
                screen.jProgressBar1.setValue(0);

                if(backupResult)
                {
                    // A new list thread replaces any running one so that the table shows the file
                    // just created.
                    if( screen.getBackupFilesThread != null && screen.getBackupFilesThread.isAlive() )
                    {
                        screen.getBackupFilesThread.stop();
                    }
                    screen.getBackupFilesThread = null;
                    screen.getBackupFilesThread = new GetBackupFilesThread(screen);
                    screen.getBackupFilesThread.start();
                    SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Success", "Backup Success.", JOptionPane.WARNING_MESSAGE);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed", "Backup Failed!", JOptionPane.ERROR_MESSAGE);
                }
                screen.targetFileNameTF.setText("");
                //set the textfield editable
                screen.targetFileNameTF.setEditable(true);
                screen.setNormalCursor();
            }
            catch(Exception ex)
            {
                SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed", "Backup Failed!", JOptionPane.ERROR_MESSAGE);
                ex.printStackTrace();
                screen.targetFileNameTF.setText("");
                screen.targetFileNameTF.setEditable(true);
                screen.setNormalCursor();
            }
        }
    }

    /******************************************************************
     * class RestoreThread
     ******************************************************************/
    static class RestoreThread extends Thread
    {
        /**
         * Reads the selected row when the thread runs, not when Restore was pressed, and then
         * finishes the progress bar the same way BackupThread does.
         */
        private final BackupRestoreScreen screen;

        RestoreThread(BackupRestoreScreen screen)
        {
            this.screen = screen;
        }

        public void run()
        {
            try
            {
                screen.setBusyCursor();
                AMARemoteBackRestoreInterface rbRI = ClientAPIUtil.getBackRestoreInterface();
                String moName = screen.getParameter("ManagedObjectName");
                int selectedRow  = screen.jTable1.getSelectedRow();
                String fileName = screen.jTable1.getValueAt(selectedRow, 1).toString();
                boolean restoreResult = rbRI.restore(moName, fileName, null, null);
                if( screen.showThread != null && screen.showThread.isAlive() )
                {
                    screen.showThread.stop();
                }
                screen.jProgressBar1.setValue(3000);
                Thread.sleep(1000);
                screen.jProgressBar1.setValue(0);
                if(restoreResult)
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Success", "Restore Success.", JOptionPane.WARNING_MESSAGE);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed", "Restore Failed.", JOptionPane.ERROR_MESSAGE);
                }
                screen.setNormalCursor();
            }
            catch(Exception ex)
            {
                SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Failed", "Restore Failed.", JOptionPane.ERROR_MESSAGE);
                ex.printStackTrace();
                screen.setNormalCursor();
            }
        }
    }

    /******************************************************************
     * class ShowProgressThread
     ******************************************************************/
    static class ShowProgressThread extends Thread
    {
        /**
         * Sets the bar to i*10 once a second for i = 1..299, which reaches 2990 after 299 seconds.
         * It then adds 1 per second ten times, reaching 3000 after about 309 seconds, unless a
         * worker stops it first.
         */
        private final BackupRestoreScreen screen;

        ShowProgressThread(BackupRestoreScreen screen)
        {
            this.screen = screen;
        }

        public void run()
        {
            try
            {
                for(int i = 1; i <= 300; i ++)
                {
                    if(i < 300)
                    {
                        screen.jProgressBar1.setValue(i * 10);
                        Thread.sleep(1000);
                    }
                    else
                    {
                        for(int j = 1; j <= 10; j ++)
                        {
                            screen.jProgressBar1.setValue(screen.jProgressBar1.getValue() + 1);
                            Thread.sleep(1000);
                        }
                    }
                }
            }
            catch (InterruptedException ex)
            {
                // Interruption ends the progress loop early, and the bar keeps its last value.
                ex.printStackTrace();
            }
        }
    }

    /*****************************************************
     * Function: refreshBtn_actionPerformed(ActionEvent e)
     * Description: refresh the backup file list
     * Parameters:
     *           e: ActionEvent
     *****************************************************/
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        // Replaces any running list load with a new thread, since the old one cannot be restarted.
        if( getBackupFilesThread != null && getBackupFilesThread.isAlive() )
        {
            getBackupFilesThread.stop();
        }
        getBackupFilesThread = null;
        getBackupFilesThread = new GetBackupFilesThread(this);
        getBackupFilesThread.start();
    }

    /**
     * Enter is acted on only while the button has focus and is enabled, so it does nothing while
     * busy. The null event is harmless because the action handlers never read it.
     */
    public void backupBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && backupBtn.hasFocus() && backupBtn.isEnabled())
        {
            backupBtn_actionPerformed(null);
        }
    }

    public void refreshBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled())
        {
            refreshBtn_actionPerformed(null);
        }
    }

    public void deleteBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.hasFocus() && deleteBtn.isEnabled())
        {
            deleteBtn_actionPerformed(null);
        }
    }

    public void restoreBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && restoreBtn.hasFocus() && restoreBtn.isEnabled())
        {
            restoreBtn_actionPerformed(null);
        }
    }

    //Filter error key
    public void targetFileNameTF_keyTyped(KeyEvent e)
    {
        char keyChar = e.getKeyChar();
        if(keyChar == '\\' || keyChar == '/' || keyChar == ':' || keyChar == '*' || keyChar == '?' ||
            keyChar == '\"' || keyChar == '<' || keyChar == '>' || keyChar == '|')
        {
            e.consume();
            return;
        }
    }
}
