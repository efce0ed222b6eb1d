/*
 * A Swing panel that reads one SNMP value from the device, shows it as a Forward or Drop radio
 * choice, and writes the choice back. customInit passes the parameter object to SNMPUtil and
 * starts a background thread, whose run method queries the OID and selects the matching radio
 * button. Submit calls config, which sends the chosen value through setValues; the reply comes
 * back in setResult, which queries the device again on success. Commit passes the same parameter
 * object to a CommitDialog. The buttons are disabled while a query or set is running, and destroy
 * removes listeners, stops the thread and releases the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import java.awt.Dimension;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The packet filter setting panel. This panel is used to config if
 * dslamdevice will forward NetBEUI packet when receive the NetBEUI
 * packet.
 */
public class PacketFilter_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
    /**
     * This stop flag is shared between the UI thread and the query thread. stopQueryThread sets
     * it, startQueryThread clears it, and run reads it once, just before querying the device.
     */
    boolean isThreadStop = false;
    /**
     * Holds the parameters from setProperties. customInit hands it to the SNMP helper and
     * commitBtn_actionPerformed hands it to CommitDialog, so setProperties must be called before
     * either of those.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * This stays null when the no-argument constructor is used; jbInit and the commit handler pass
     * it on as it is.
     */
    private Applet applet = null;

    /**
     * Created in jbInit with this panel registered as its config result listener, so replies to
     * set requests arrive through setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;

    //<<-----------The components for packet filter
    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
    BorderLayout borderLayout1 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
    Border border3= new TitledBorder(border2,"Packet Filter Setting");
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * The group makes Forward and Drop mutually exclusive; jbInit selects Forward, so one of the
     * two is always selected.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();
    /**
     *  the default constructor of the PacketFilter_Screen
     */
    public PacketFilter_Screen()
    {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            // Exceptions from building the panel are printed, not rethrown, so a failure can leave
            // the panel partly built without a helper.
            e.printStackTrace();
        }
    }
    /**
     *  the constructor of the class of the PacketFilter_Screen.
     *  @param applet the user's applet.
     */
    public PacketFilter_Screen(Applet applet)
    {
        try
        {
            // The applet is assigned before jbInit because jbInit builds the SNMPUtil from this
            // field.
            this.applet = applet;
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layout: the outer jPanel1 holds the titled jPanel2 (the label and both radio
     * buttons) in its center and jPanel3 (Refresh, Submit, Commit) at its south. Each button gets
     * both an action adapter and a key adapter. jbInit then creates the SNMP helper, which every
     * query, set and destroy call relies on.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(gridBagLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setMinimumSize(new Dimension(150, 150));
        jPanel1.setPreferredSize(new Dimension(150, 150));
        jPanel1.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        jPanel2.setBorder(border3);
        jPanel2.setLayout(gridBagLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new PacketFilter_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new PacketFilter_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new PacketFilter_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new PacketFilter_Screen_submitBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new PacketFilter_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new PacketFilter_Screen_commitBtn_actionAdapter(this));
        jRadioButton1.setText("Forward");
        jRadioButton2.setText("Drop");
        jLabel1.setText("NetBIOS / NetBEUI : ");
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(35, 64, 45, 67), 265, 216));
        jPanel1.add(jPanel2,  BorderLayout.CENTER);
        jPanel1.add(jPanel3,  BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(submitBtn, null);
        jPanel3.add(commitBtn, null);
        jPanel2.add(jRadioButton2,     new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 26, 47, 49), 0, 0));
        jPanel2.add(jLabel1,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(34, 13, 0, 0), 0, 0));
        jPanel2.add(jRadioButton1,     new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(34, 26, 0, 31), 0, 0));
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        // Forward stays the shown choice until a query result replaces it.
        jRadioButton1.setSelected(true);

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
    }

    /**
     * This method is used to set the cursor to busy Cursor when the operation is
     * time-consumed.
     */
    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    /**
     * This method is used to set the cursor to normal cursor when the operation
     * is ended.
     */
    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * This method is used to set the parameter passed from the applet and also
     * the parameter will be used when commit the config data to profile file.
     * @param properties the parameter
     */
    public void setProperties(Properties properties)
    {
        po.setParameters(properties);
    }

    /**
     * start to send SNMP packet to fetch and display information the current
     * panel required.
     */
    public void customInit(Applet applet)
    {
        // The parameter object must be on the helper before the first query thread starts.
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * stop the customized thread.
     */
    public void destroy()
    {
        // Listeners are removed and the thread is asked to stop before the helper is released,
        // which keeps the query from being started against released resources.
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * start a thread to send SNMP packet to device to fetch the packet filter
     * setting information.
     */
    public void startQueryThread()
    {
        // Each call starts a new thread. The reference to any earlier thread is replaced without
        // stopping it, so two queries can overlap.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }
    /**
     * stop this thread
     */
    public void stopQueryThread()
    {
        // The flag is set before the interrupt. Because run checks the flag only before its query,
        // a thread already inside queryValues still finishes that call.
        isThreadStop = true;
        if (queryThread != null)
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }
    /**
     * do the job for the thread.
     */
    public void run()
    {
        // The cursor is set to busy and all three buttons are disabled for the query; the two
        // lines at the end of run restore them.
        setBusyCursor();
        setBtnState(false);
        // This is the same single OID that config writes.
        String[] oids = new String[]{".1.3.6.1.4.1.3646.1300.7.1.25.1.0"};
        SnmpVar[] vars = null;
        try
        {
            // Returning here also skips the button and cursor restore at the end of run.
            if(isThreadStop){return;}
            Object obj = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
            // A null or SnmpNull result means the query failed. A timeout gets a fixed message;
            // any other error shows the helper's last error string.
            if(obj == null || obj instanceof SnmpNull)
            {
                int errorCode = miniDslamUtil.getLastErrorCode();
                if(errorCode == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(PacketFilter_Screen.this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(PacketFilter_Screen.this), "Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
                }
                // Only Refresh is re-enabled here, so Submit and Commit stay disabled until a
                // later query succeeds.
                this.refreshBtn.setEnabled(true);
                return;
            }
            // The value is compared as text: "2" selects Forward and "1" selects Drop, and any
            // other value leaves the current selection. A caught exception is printed and
            // execution falls through to the restore.
            vars = (SnmpVar[])obj;
            if ( vars[0].toString().equals("2")  )
              jRadioButton1.setSelected(true);
            else if ( vars[0].toString().equals("1"))
              jRadioButton2.setSelected(true);

        }catch(Exception e){e.printStackTrace();}
        setBtnState(true);
        setNormalCursor();
    }
    /**
     * set all the buttons enable or disable
     * @param isEnabled the parameter to set the button enable or disable.
     */
    public void setBtnState(boolean isEnabled)
    {
        submitBtn.setEnabled(isEnabled);
        commitBtn.setEnabled(isEnabled);
        refreshBtn.setEnabled(isEnabled);
    }

    /**
     * set the result for the configuration.
     * @param configEvent the ConfigResultEvent from the invoked configuration.
     */
    public void setResult(ConfigResultEvent configEvent)
    {
        // Called through the config result listener once config's setValues completes, this
        // re-enables the buttons that config disabled.
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(configEvent);

        // On failure, a timeout gets a fixed message and other failures are shown through the
        // helper. On success, a new query thread reads the value back so the radio buttons show
        // what the device now holds.
        if(!SNMPUtil.isConfigSuccess(result))
        {
            if (SNMPUtil.isTimeOut(result))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(PacketFilter_Screen.this), "Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        }
        else
        {
            //refresh
            startQueryThread();
        }
        setNormalCursor();
    }
    // Main entry point for debugging
    public static void main(String[] args)
    {
        // A debug harness that hosts the panel, built with no applet, in a frame and hands it to
        // SNMPUtil.initForTest.
        JFrame frame = new JFrame();
        frame.setTitle("Packet Filter");
        frame.setSize(800,600);
        PacketFilter_Screen con = new PacketFilter_Screen();
        frame.getContentPane().add(con);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(con);
    }
    /**
     * config to update the device.
     */
    public void config()
    {
       setBusyCursor();
       setBtnState(false);
       // The selection maps to the integer that is sent, Forward to 2 and Drop to 1, mirroring
       // what run reads. If neither button were selected, 0 would be sent.
       String[] oids = new String[]{".1.3.6.1.4.1.3646.1300.7.1.25.1.0"};
       int value = 0;
       if (jRadioButton1.isSelected())
         value = 2;
       else if(this.jRadioButton2.isSelected())
         value = 1;
       SnmpVar[] vars = new SnmpVar[]
       {
         new SnmpInt(value)
       };

       // On normal completion the buttons stay disabled and the cursor stays busy until setResult
       // handles the reply; only an exception restores them here.
       try
       {
         miniDslamUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Packet Filter Setting");
       }catch(Exception e)
       {
         setBtnState(true);
         setNormalCursor();
       }
     }

  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    // Starts a new query thread on each click; pressing Enter reaches here too, through
    // refreshBtn_keyReleased and doClick.
    startQueryThread();
  }

  public void submitBtn_actionPerformed(ActionEvent e)
  {
   config();
  }

  public void commitBtn_actionPerformed(ActionEvent e)
  {
      // The whole sequence runs on the event thread: build the dialog, give it the parameter
      // object, commit, then destroy the dialog.
      CommitDialog dlg = new CommitDialog(UIUtil.getFrame(PacketFilter_Screen.this),applet);
      dlg.setParameterObject(po);
      dlg.commit();
      dlg.destroy();
  }

  public void refreshBtn_keyReleased(KeyEvent e)
  {
      // Releasing Enter on an enabled button becomes a click, so the keyboard and the mouse share
      // one action path. The isEnabled check stops Enter from acting while a query or set has the
      // buttons disabled.
      if (e.getKeyCode() == KeyEvent.VK_ENTER &&  this.refreshBtn.isEnabled())
         this.refreshBtn.doClick();
  }

  public void submitBtn_keyReleased(KeyEvent e)
  {
      // Releasing Enter triggers Submit only while it is enabled, so a set cannot start while a
      // query or another set is still running.
      if (e.getKeyCode() == KeyEvent.VK_ENTER && this.submitBtn.isEnabled())
          submitBtn.doClick();
  }

  public void commitBtn_keyReleased(KeyEvent e)
  {
      // Releasing Enter triggers Commit only while it is enabled, which matches how the mouse
      // behaves during a query or set.
      if (e.getKeyCode() == KeyEvent.VK_ENTER && this.commitBtn.isEnabled())
        commitBtn.doClick();
  }
}
