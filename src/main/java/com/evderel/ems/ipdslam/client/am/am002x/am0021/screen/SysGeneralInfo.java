/*
 * Shows a device's standard SNMP system-group values (description, up time, contact, name,
 * location, services) and lets the user rewrite contact, name and location. Reads run on a
 * background thread: customInit or Refresh calls startThread, and run queries all six OIDs in one
 * request and fills the text fields. Submit runs configure, which checks field lengths and sends
 * one multi-value set; the outcome comes back later through setResult, because jbInit registers
 * the panel as the helper's config result listener. A successful set starts a fresh query. The
 * parameter object po, filled by setProperties, is shared with the SNMP helper and with the commit
 * dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class SysGeneralInfo extends JPanel implements CustomInterface,Runnable, ConfigResultListener
{
    /**
     * Connection parameters loaded by setProperties; customInit hands this object to the SNMP
     * helper and the Commit action hands it to CommitDialog.
     */
    ParameterObject po = new ParameterObject();
    /**
     * Replaced at the end of jbInit by a helper built with the applet, and that is where the
     * result listener is registered.
     */
    SNMPUtil miniDslamUtil = new SNMPUtil();
    Applet applet = null;

  // the snmp oids to query.
    private String[] queryOidList = new String[] {"."+"1.3.6.1.2.1.1.1.0" /*sysDescription*/
                                                  , "."+"1.3.6.1.2.1.1.3.0" /*sysUpTime*/
                                                  , "."+"1.3.6.1.2.1.1.4.0" /*sysContact*/
                                                  , "."+"1.3.6.1.2.1.1.5.0" /*sysName*/
                                                  , "."+"1.3.6.1.2.1.1.6.0" /*sysLocation*/
                                                  , "."+"1.3.6.1.2.1.1.7.0" /*sysServices */
                                                   };
  // the snmp oids to configure.
    private String[] configOidList = new String[] {"."+"1.3.6.1.2.1.1.4.0" /*sysContact*/
                                                  , "."+"1.3.6.1.2.1.1.5.0" /*sysName*/
                                                  , "."+"1.3.6.1.2.1.1.6.0" /*sysLocation*/
                                                   };
    /**
     * Thread of the current query; startThread replaces it on each start and stopThread clears it.
     */
    Thread queryThread = null;
    /**
     * run checks this once, after queryValues returns, so a stopped query writes nothing into the
     * fields.
     */
    boolean isThreadStop = false;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JLabel jLabel1 = new JLabel();        // Description
    JLabel jLabel3 = new JLabel();        // UpTime
    JLabel jLabel4 = new JLabel();        // Contact
    JLabel jLabel5 = new JLabel();        // Name
    JLabel jLabel6 = new JLabel();        // Location
    JLabel jLabel7 = new JLabel();        // Services

    /**
     * run fills these fields by index from queryOidList in this order; configure reads back only
     * contact, name and location.
     */
    JTextField descrTF = new JTextField();
    JTextField upTimeTF = new JTextField();
    JTextField contactTF = new JTextField();
    JTextField nameTF = new JTextField();
    JTextField locationTF = new JTextField();
    JTextField servicesTF = new JTextField();

    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    // IPD SLAM constructor
    public SysGeneralInfo()
    {
        // On this path applet stays null; main uses this constructor.
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Stores the applet before jbInit, because jbInit builds the SNMP helper from it and the
     * Commit action passes it on.
     */
    public SysGeneralInfo(Applet applet)
        {
            this.applet = applet;
            try
            {
                jbInit();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }


    // IPD SLAM initialize components.
    private void jbInit()
       throws Exception
   {
           // jPanel3 stacks the field panel (row 0, grows both ways) over the button bar (row 1,
           // grows only horizontally), and jPanel3 fills the centre.
           setLayout(borderLayout1);
           jPanel1.setMinimumSize(new Dimension(397, 250));
           jPanel1.setPreferredSize(new Dimension(587, 335));
           jPanel1.setLayout(gridBagLayout1);
           jPanel2.setMinimumSize(new Dimension(281, 49));
           jPanel2.setPreferredSize(new Dimension(281, 49));
           jPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),"",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", 0, 12),new Color(102, 102, 153)));
           jPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),"",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", 0, 12),new Color(102, 102, 153)));
           refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
           refreshBtn.setMaximumSize(new java.awt.Dimension(80, 27));
           refreshBtn.setMinimumSize(new java.awt.Dimension(80, 27));
           refreshBtn.setPreferredSize(new java.awt.Dimension(80, 27));
           refreshBtn.setText("Refresh");
           // Each button gets a key adapter, so releasing Enter on it clicks it, and an action
           // adapter that forwards the click to this panel.
           refreshBtn.addKeyListener(new SysGeneralInfo_refreshBtn_keyAdapter(this));
           refreshBtn.addActionListener(new SysGeneralInfo_refreshBtn_actionAdapter(this));
           submitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
           submitBtn.setMaximumSize(new java.awt.Dimension(80, 27));
           submitBtn.setMinimumSize(new java.awt.Dimension(80, 27));
           submitBtn.setPreferredSize(new java.awt.Dimension(80, 27));
           submitBtn.setText("Submit");
           submitBtn.addKeyListener(new SysGeneralInfo_submitBtn_keyAdapter(this));
           submitBtn.addActionListener(new SysGeneralInfo_submitBtn_actionAdapter(this));
           commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
           commitBtn.setMaximumSize(new java.awt.Dimension(80, 27));
           commitBtn.setMinimumSize(new java.awt.Dimension(80, 27));
           commitBtn.setPreferredSize(new java.awt.Dimension(80, 27));
           commitBtn.setText("Commit");
           commitBtn.addKeyListener(new SysGeneralInfo_commitBtn_keyAdapter(this));
           commitBtn.addActionListener(new SysGeneralInfo_commitBtn_actionAdapter(this));
           jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
           jLabel1.setToolTipText("A textual description of the entity");
           jLabel1.setHorizontalAlignment(SwingConstants.LEADING);
           jLabel1.setHorizontalTextPosition(SwingConstants.TRAILING);
           jLabel1.setText("System Description:");
           jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
           jLabel3.setToolTipText("The time (in hundredths of a second) since the network management portion of the system was last re-initialized");
           jLabel3.setText("System Up Time:");
           jLabel4.setFont(new java.awt.Font("SansSerif", 0, 12));
           jLabel4.setToolTipText("The textual identification of the contact person for this managed node, together with information on how to contact this person");
           jLabel4.setText("System Contact:");
           jLabel5.setFont(new java.awt.Font("SansSerif", 0, 12));
           jLabel5.setToolTipText("An administratively-assigned name for this managed node");
           jLabel5.setText("System Name:");
           jLabel6.setFont(new java.awt.Font("SansSerif", 0, 12));
           jLabel6.setToolTipText("The physical location of this node");
           jLabel6.setText("System Location:");
           jLabel7.setFont(new java.awt.Font("SansSerif", 0, 12));
           jLabel7.setToolTipText("A value which indicates the set of services that this entity primarily offers");
           jLabel7.setText("System Services:");

           // Description, up time and services are read-only; contact, name and location stay
           // editable because configure writes exactly those three.
           descrTF.setEnabled(true);
           descrTF.setFont(new java.awt.Font("SansSerif", 0, 12));
           descrTF.setEditable(false);
           descrTF.setText("");
           upTimeTF.setEnabled(true);
           upTimeTF.setFont(new java.awt.Font("SansSerif", 0, 12));
           upTimeTF.setEditable(false);
           upTimeTF.setText("");
           contactTF.setFont(new java.awt.Font("SansSerif", 0, 12));
           contactTF.setText("");
           nameTF.setFont(new java.awt.Font("SansSerif", 0, 12));
           nameTF.setText("");
           locationTF.setFont(new java.awt.Font("SansSerif", 0, 12));
           locationTF.setText("");
           servicesTF.setFont(new java.awt.Font("SansSerif", 0, 12));
           servicesTF.setEditable(false);
           servicesTF.setText("");


           jPanel3.setFont(new java.awt.Font("SansSerif", 0, 12));
           jPanel2.add(refreshBtn);
           jPanel2.add(submitBtn);
           jPanel2.add(commitBtn);
           jPanel3.setLayout(gridBagLayout2);
           jPanel3.add(jPanel2,  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
           ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));


           add(jPanel3, BorderLayout.CENTER);
           jPanel3.add(jPanel1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
           ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

           // Fields sit in column 1 with weightx 1 so they take the extra width; labels sit in
           // column 0 with weight 0. Row 1 is left empty, so up time starts at row 2.
           jPanel1.add(descrTF,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
           jPanel1.add(upTimeTF,  new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
           jPanel1.add(contactTF,  new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
           jPanel1.add(nameTF,  new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
           jPanel1.add(locationTF,  new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
           jPanel1.add(servicesTF,  new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));

           jPanel1.add(jLabel3,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
           jPanel1.add(jLabel4,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
           jPanel1.add(jLabel5,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
           jPanel1.add(jLabel6,  new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
           jPanel1.add(jLabel7,  new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));

           jPanel1.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
           ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 11, 0, 0), 0, 0));

       // The helper is rebuilt after the UI so it gets the applet, and this panel is registered so
       // configure's outcome reaches setResult.
       UIUtil.setAllComponentFont(this);
            miniDslamUtil = new SNMPUtil(applet);
            miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener( this);
   }
    public void setBusyCursor()
   {
       setCursor(UIUtil.getBusyCursor());
   }
   public void setNormalCursor()
   {
       setCursor(UIUtil.getNormalCursor());
   }
   /**
    * All three buttons are switched together; they are turned off while a query or set is in
    * progress.
    */
   public void setBtnState(boolean state)
   {
       refreshBtn.setEnabled(state);
       commitBtn.setEnabled(state);
       submitBtn.setEnabled(state);
   }
   public void clearScreen()
   {
       descrTF.setText("");
       upTimeTF.setText("");
       contactTF.setText("");
       nameTF.setText("");
       locationTF.setText("");
       servicesTF.setText("");
   }
   /**
    * Fills po, which customInit passes to the SNMP helper.
    */
   public void setProperties(Properties props)
   {
       po.setParameters(props);
  }

   //init method.
   public void customInit(Applet applet)
   {
       // Passes po to the helper before the first query thread starts.
       miniDslamUtil.setParameterObject(po);
      startThread();
   }

   public void destroy()
   {
       // Flags and interrupts the query thread before the helper's resources are released.
       stopThread();
       miniDslamUtil.releaseResources();//after releasing thread.
   }

   public void startThread()
   {
       // Clears the stop flag first, so an earlier stopThread does not make this new run discard
       // its results.
       isThreadStop = false;
       queryThread = null;
       queryThread = new Thread(this);
       queryThread.start();
   }

   public void stopThread()
   {
       // The flag matters more than the interrupt: run reads it after the query returns and then
       // leaves the fields untouched.
       isThreadStop = true;
       if(queryThread != null)
       {
           queryThread.interrupt();
       }
       queryThread = null;
   }
   public void run()
   {
       // Fields are cleared before the query, so a failed read leaves them empty and no values
       // from an earlier read remain.
       setBusyCursor();
       setBtnState(false);
       clearScreen();
       try
       {
           // A single multi query for all six OIDs; on success the result is a SnmpVar array in
           // queryOidList order, otherwise null or SnmpNull.
           Object attr = miniDslamUtil.queryValues(queryOidList, SNMPUtil.QUERY_TYPE_MULTI);
           if(isThreadStop)
           {
               // Returns without touching the fields, buttons or cursor once stopThread has run
               // during the query.
               return;
           }
           if(attr != null && !(attr instanceof SnmpNull))
           {
               SnmpVar[] snmpVars = (SnmpVar[])attr;
               descrTF.setText(snmpVars[0].toString());
               // Shows the up time text without its last character; an empty text makes substring
               // throw, and the catch below handles it.
               upTimeTF.setText(snmpVars[1].toString().substring(0, snmpVars[1].toString().length()-1));//do not show last char
               contactTF.setText(snmpVars[2].toString());
               nameTF.setText(snmpVars[3].toString());
               locationTF.setText(snmpVars[4].toString());
               // The services value is parsed as an integer and decoded into layer numbers;
               // non-numeric text throws NumberFormatException, which the catch below handles.
               servicesTF.setText(getServices((Integer.parseInt(snmpVars[5].toString()))));
           }
           else
           {
               // Time out is shown separately, e.g. if snmp community is read only
               if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
               {
                 // A timeout gets its own message; other failures show the helper's last error
                 // string.
                 SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
               }
               else
               {
                 SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
               }

               // After a failed read only Refresh comes back, so the user can retry but cannot
               // submit or commit values that were never read.
               refreshBtn.setEnabled(true);

               setNormalCursor();
               return;
           }
       }
      catch(Exception e)
       {
           // Any exception while filling the fields falls through, and the code below turns all
           // buttons back on and restores the cursor.
           e.printStackTrace();
       }
       setBtnState(true);
       setNormalCursor();
   }
   /**
    * Turns the services bitmask into layer numbers, where bit i (from the least significant) means
    * layer i+1. Example: 72 is binary 1001000, bits 3 and 6 are set, so the result is "Layer 4,7".
    * A value of 0 returns "Layer " unchanged.
    */
   public String getServices(int val)
   {
       String retStr = "Layer ";
       String binVal = Integer.toBinaryString(val);
       for(int i=0; i<binVal.length(); i++)
       {
           // Indexing from the end of the binary string reads bit i counted from the right.
           if(binVal.charAt(binVal.length()-1-i) == '1')
           {
               // The first layer found is appended without a leading comma.
               if(retStr.equals("Layer "))
               {
                   retStr = new StringBuffer().append(retStr).append(i+1).toString();
               }
               else
               {
                   retStr = new StringBuffer().append(retStr).append(",").append(i+1).toString();
               }
           }
       }
       return retStr;
   }

   public void configure()
   {
       // Buttons stay off until setResult runs, or until a validation check below fails.
       setBusyCursor();
       setBtnState(false);
       // Validation of contact.
       if(contactTF.getText().length() > 255)
       {
           JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "System contact is too long! Its proper length must be no more than 255.", "Invalid System Contact", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
      setBtnState(true);
           setNormalCursor();
           return;
       }
       // Validation of name.
       if(nameTF.getText().length() > 255)
       {
           JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "System name is too long! Its proper length must be no more than 255.", "Invalid System Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
      setBtnState(true);
           setNormalCursor();
           return;
       }
       // Validation of location.
       if(locationTF.getText().length() > 255)
       {
           JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "System location is too long! Its proper length must be no more than 255.", "Invalid System Location", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
      setBtnState(true);
           setNormalCursor();
           return;
       }

   // Values follow configOidList order: contact, name, location.
   SnmpVar[] snmpVars = new SnmpVar[]{new SnmpString(contactTF.getText()), new SnmpString(nameTF.getText()), new SnmpString(locationTF.getText())};
   try
   {
       // The set goes out as one multi-value request; its outcome comes back through setResult
       // rather than from this call.
       miniDslamUtil.setValues(configOidList, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE, "GeneralConfiguration");
   }
   catch(Exception e)
   {
       // When setValues throws, only the cursor is restored here.
       setNormalCursor();
   }
   }

   // when configure done, this method will be invoked.
   public void setResult(ConfigResultEvent e)
   {
       // Buttons are turned back on first, whatever the outcome.
       setBtnState(true);
       Vector result = SNMPUtil.getConfigResult(e);
       if(!SNMPUtil.isConfigSuccess(result))
       {
           if(SNMPUtil.isTimeOut(result)) // Time out is shown separately, e.g. if snmp community is read only
           {
               SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
               // After a timeout only Refresh stays usable, the same as after a failed query.
               submitBtn.setEnabled(false);
               commitBtn.setEnabled(false);
           }
           else
           {
               SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
           }

           setNormalCursor();
       }
       else
       {
           // On success a new query thread reloads every field, and at its end it turns the
           // buttons on and restores the normal cursor.
           startThread();
       }
   }

   // get the service names from the last byte of the value.
   public String getServices(byte[] val)
   {
       // Reads only the last byte of the array: bits 1, 2, 4, 8 and 64 map to names and any other
       // bit is ignored. Example: a last byte of 72 has bits 8 and 64 set, giving
       // "End-to-end,Applications". An empty array throws ArrayIndexOutOfBoundsException.
       String retStr = "";
       byte temp = val[val.length-1];
       if((temp&1) != 0)
       {
           retStr = new StringBuffer().append(retStr).append("Physical,").toString();
       }
       if((temp&2) != 0)
       {
           retStr = new StringBuffer().append(retStr).append("Datalink,").toString();
       }
       if((temp&4) != 0)
       {
           retStr = new StringBuffer().append(retStr).append("Internet,").toString();
       }
       if((temp&8) != 0)
       {
           retStr = new StringBuffer().append(retStr).append("End-to-end,").toString();
       }
       if((temp&64) != 0)
       {
           retStr = new StringBuffer().append(retStr).append("Applications,").toString();
       }
       if(!retStr.equals(""))
       {
           // Removes the trailing comma; an empty result stays empty.
           retStr = retStr.substring(0, retStr.length()-1);
       }
       return retStr;

   }

   /**
    * Runs the panel in its own frame through the no-argument constructor, so the applet is null.
    */
   public static void main(String[] args)
   {
       JFrame jFrame = new JFrame();
       jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
       SysGeneralInfo sysGeneralInfo = new SysGeneralInfo();
       jFrame.getContentPane().add(sysGeneralInfo, BorderLayout.CENTER);
       jFrame.pack();
       jFrame.setVisible(true);

      SNMPUtil.initForTest(sysGeneralInfo); // for IPD SLAM test.
   }

    void refreshBtn_actionPerformed(ActionEvent e)
    {
        // Each press starts a new query thread that rereads all six values.
        startThread();
    }

    void submitBtn_actionPerformed(ActionEvent e)
    {
        configure();
    }

    void commitBtn_actionPerformed(ActionEvent e)
    {
        // The dialog gets the same parameter object and applet as this panel, and it is created,
        // used and destroyed within one press.
        CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this), applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
        commitDialog.destroy();
    }

    void refreshBtn_keyReleased(KeyEvent e)
    {
        // Clicks the button only when Enter is released on it while it is enabled; doClick then
        // fires the action adapter.
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled() == true )
        {
            refreshBtn.doClick();
        }
    }

    void submitBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled() == true )
        {
            submitBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled() == true )
        {
            commitBtn.doClick();
        }
    }
}
