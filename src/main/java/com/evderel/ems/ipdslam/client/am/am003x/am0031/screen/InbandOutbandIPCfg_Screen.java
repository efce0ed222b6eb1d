/*
 * Displays and edits a network element's inband and outband IP settings over SNMP in a Swing
 * panel. setProperties fills po, then customInit hands po to the SNMPUtil instance, shows the
 * element's display name and starts a thread whose run() reads eight values in one query and fills
 * the fields by position. configure() validates the fields with isAddressValid, asks for
 * confirmation and writes six values in one set; the outcome arrives in setResult, which re-reads
 * on success. Buttons are disabled through setBtnState while SNMP work is pending, and
 * isThreadStop lets stopQueryThread make a running query discard its answer.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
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
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class InbandOutbandIPCfg_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Holds the properties given to setProperties; customInit passes it to the SNMPUtil instance
     * and commitBtn_actionPerformed to CommitDialog, so setProperties must be called before
     * either.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and cleared by startQueryThread; run() checks it only after
     * queryValues returns, so a stopped query discards its answer instead of writing to the
     * fields.
     */
    private boolean isThreadStop = false;
    /**
     * Read together in one multi query, and run() uses the answers by position: 2 and 6 become MAC
     * strings, 3 is read as an int, the rest as text, so reordering this array breaks the field
     * mapping.
     */
    private String queryOIDList[] = { ".1.3.6.1.4.1.3646.1300.6.1.1.1.1.0", ".1.3.6.1.4.1.3646.1300.6.1.1.1.2.0",
                                      ".1.3.6.1.4.1.3646.1300.6.1.1.1.3.0", ".1.3.6.1.4.1.3646.1300.6.1.16.1.0",
                                      ".1.3.6.1.4.1.3646.1300.6.1.1.2.1.0", ".1.3.6.1.4.1.3646.1300.6.1.1.2.2.0",
                                      ".1.3.6.1.4.1.3646.1300.6.1.1.2.3.0", ".1.3.6.1.4.1.3646.1300.6.1.1.1.4.0" };
                                      
    /**
     * Written in one set by configure(), in the same order as its newResult array; the entries
     * equal queryOIDList positions 0, 1, 3, 4, 5 and 7, so the two MAC values at 2 and 6 are only
     * read, never written.
     */
    private String configOIDList[] = { ".1.3.6.1.4.1.3646.1300.6.1.1.1.1.0", ".1.3.6.1.4.1.3646.1300.6.1.1.1.2.0",
                                       ".1.3.6.1.4.1.3646.1300.6.1.16.1.0", ".1.3.6.1.4.1.3646.1300.6.1.1.2.1.0",
                                       ".1.3.6.1.4.1.3646.1300.6.1.1.2.2.0", ".1.3.6.1.4.1.3646.1300.6.1.1.1.4.0" };


  /**
   * Builds the panel with no applet, as main() does, so the SNMPUtil created in jbInit receives a
   * null applet.
   */
  public InbandOutbandIPCfg_Screen()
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
   * The applet is stored before jbInit so the SNMPUtil built there, and later the CommitDialog,
   * receive it.
   */
  public InbandOutbandIPCfg_Screen(Applet applet)
  {
    this.applet = applet;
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
   * Standalone harness that shows the panel in an 800x600 frame which exits the JVM when closed.
   */
  public static void main(String[] args)
  {
    JFrame jf = new JFrame();
    jf.setTitle("Inband / Outband IP Setting Test");
    jf.setSize(800,600);
    InbandOutbandIPCfg_Screen main_jpanel = new InbandOutbandIPCfg_Screen();
    jf.getContentPane().add(main_jpanel);
    jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jf.setVisible(true);
    jf.show();
    SNMPUtil.initForTest(main_jpanel);
  }

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton commitBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton refreshBtn = new JButton();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2,"NE Information");
  Border border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4,"Inband / Outband IP Management");
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  /**
   * Hidden in jbInit, yet run() still stores the queried VLAN id in its model; the visible copy is
   * jTextField10, which is what configure() reads.
   */
  NumberJSpinner jSpinner1 = new NumberJSpinner(1,1,4093,1,"Inband VLAN ID");
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  JTextField jTextField5 = new JTextField();
  JTextField jTextField6 = new JTextField();
  JTextField jTextField7 = new JTextField();
  JTextField jTextField8 = new JTextField();
  JTextField jTextField9 = new JTextField();
  JTextField jTextField10 = new JTextField();
  //Component initialization
  private void jbInit() throws Exception
  {
    // Submit and Commit start hidden, so only Refresh is shown in the button row.
    commitBtn.setVisible(false);
    this.setLayout(gridBagLayout1);
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new InbandOutbandIPCfg_Screen_commit_actionAdapter(this));
    submitBtn.setToolTipText("");
    submitBtn.setText("Submit");
	submitBtn.setVisible(false);
    submitBtn.addActionListener(new InbandOutbandIPCfg_Screen_submitBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new InbandOutbandIPCfg_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new InbandOutbandIPCfg_Screen_refreshBtn_actionAdapter(this));
    jPanel3.setBorder(border1);
    jPanel1.setBorder(border3);
    jPanel1.setLayout(gridBagLayout2);
    jPanel2.setBorder(border5);
    jPanel2.setLayout(gridBagLayout3);
    jLabel1.setText("Name: ");
    jLabel2.setText("IP Address: ");
    jTextField1.setEditable(false);
    jTextField1.setText("");
    jTextField2.setEditable(false);
    jTextField2.setText("");
    jLabel3.setText("Inband IP: ");
    jLabel4.setText("Inband Subnet Mask: ");
    jLabel5.setText("Inband MAC: ");
    jLabel6.setToolTipText("");
    jLabel6.setText("Inband VLAN ID: ");
    jLabel7.setText("Outband IP: ");
    jLabel8.setText("Outband Subnet Mask: ");
    jLabel9.setText("Outband MAC: ");
    jLabel10.setText("Default Gateway: " );
    jSpinner1.setMinimumSize(new Dimension(200, 24));
    jSpinner1.setPreferredSize(new Dimension(200, 24));
    jSpinner1.setVisible(false);
    jTextField3.setEditable(false);
    jTextField3.setText("");
    jTextField4.setEditable(false);
    jTextField4.setText("");
    jTextField5.setEditable(false);
    jTextField5.setText("");
    jTextField6.setEditable(false);
    jTextField6.setText("");
    jTextField7.setEditable(false);
    jTextField7.setText("");
    jTextField8.setEditable(false);
    jTextField8.setText("");
    jTextField9.setEditable(false);
    jTextField9.setText("");
    jTextField10.setEditable(false);
    jTextField10.setText("");
    
    jPanel3.add(refreshBtn);
    jPanel3.add(submitBtn);
    jPanel3.add(commitBtn);
    jPanel1.add(jLabel1,        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
    jPanel1.add(jLabel2,       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 30), 0, 0));

    // With weighty 0.5 for the NE panel, 1.0 for the IP panel and 0.0 for the buttons, spare
    // height splits one third and two thirds between the first two and none goes to the button
    // row.
    this.add(jPanel1,           new GridBagConstraints(0, 0, 1, 1, 1.0, 0.5
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel2,               new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel3,               new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jTextField1,                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
    jPanel1.add(jTextField2,            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 20), 51, -2));
    jPanel2.add(jLabel3,             new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
    jPanel2.add(jLabel4,             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
    jPanel2.add(jLabel5,        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
    // The VLAN label spans rows 3 and 4, beside both the hidden spinner in row 3 and jTextField10
    // in row 4.
    jPanel2.add(jLabel6,                 new GridBagConstraints(0, 3, 1, 2, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
    jPanel2.add(jLabel7,   new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, -2));

    jPanel2.add(jLabel8,   new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
    jPanel2.add(jLabel9,   new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 30), 0, 0));
    jPanel2.add(jLabel10,  new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 30), 0, 0));
    jPanel2.add(jSpinner1,          new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
    jPanel2.add(jTextField3,          new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
    jPanel2.add(jTextField4,          new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
    jPanel2.add(jTextField5,                 new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
    jPanel2.add(jTextField6,          new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
    jPanel2.add(jTextField7,            new GridBagConstraints(1, 6, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
    jPanel2.add(jTextField8,        new GridBagConstraints(1, 7, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
    jPanel2.add(jTextField9,    new GridBagConstraints(1, 8, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 20), 0, 0));
    // Unlike the other fields this one starts at column 2, to the right of the spinner column.
    jPanel2.add(jTextField10,          new GridBagConstraints(2, 4, 2, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
            
     UIUtil.setAllComponentFont(this);
     // Built only after the applet is known; registering this panel as config result listener is
     // what makes setResult receive the outcome of the set started in configure().
     miniDslamUtil = new SNMPUtil(applet);
     SNMPUtil.setDebug(IPDSLAMConstants.debug);
     miniDslamUtil.setConfigResultListener(this);
  }

  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
  }

  public void setBtnState(boolean flag)
  {
    // All three buttons switch together, hidden ones included; run() and configure() pass false
    // while SNMP work is pending.
    this.refreshBtn.setEnabled(flag);
    this.submitBtn.setEnabled(flag);
    this.commitBtn.setEnabled(flag);
  }

  public void clearScreen()
  {

  }

  public void setProperties(Properties prop)
  {
    po.setParameters(prop);
  }

  public void customInit(Applet applet)
  {
    // po must be on SNMPUtil before any query, so this precedes startQueryThread; if the name
    // lookup throws, the exception is only printed and the query still starts, leaving the name
    // field empty.
    miniDslamUtil.setParameterObject(po);
    try
    {
      setBusyCursor();
      setBtnState(false);
      ManagedObject mo = ClientAPIUtil.getTopoAPI().getByName(po.getParameter("ManagedObjectName").toString());
      jTextField1.setText(mo.getDisplayName());
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    startQueryThread();
  }
  
  public void destroy()
  {
    stopQueryThread();
  }

  public void startQueryThread()
  {
    // The flag is cleared before the thread is created so an earlier stopQueryThread does not make
    // the new run() discard its answer; each call starts a fresh thread and drops the old
    // reference without stopping it.
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }
  
  public void stopQueryThread()
  {
    // Setting the flag first means that even if interrupt does not cut the SNMP call short, run()
    // returns as soon as queryValues does, without touching the fields.
    isThreadStop = true;
    if(queryThread != null)
    {
      queryThread.interrupt();
    }
    queryThread = null;
  }

  
   // converts bytes to a colon-separated hex MAC string
   public String bytesToMacAddress(byte aMac[]){
		// Each byte becomes two lower-case hex digits joined by colons, e.g. {0x00, 0x1A, -1}
		// gives 00:1a:ff; an empty array gives an empty string.
		String macString = "";

		for (int i = 0; i < aMac.length; i++) {
			// Byte.toString then parseInt yields the signed value -128..127, and adding 256 to
			// negatives maps it to 0..255, e.g. -1 becomes 255.
			int j = Integer.parseInt(Byte.toString(aMac[i]));

			if (j < 0) {
				j = j + 256;
			}
				// High nibble j/16 and low nibble j minus 16*(j/16), one hex digit each, so 10
				// prints as 0a rather than a.
				macString = macString + Integer.toHexString(j / 16) + Integer.toHexString(j - (j / 16) * 16);
			
			// No colon follows the last byte.
			if(i != aMac.length - 1){
				macString = macString + ":";
			}
		}
		return macString;
	}

  public void run()
  {
     // Runs on the thread from startQueryThread; the buttons stay disabled until the query
     // finishes, which also keeps Enter on Refresh from starting a second query.
     setBusyCursor();
     setBtnState(false);
     clearScreen();
     try
     {
        Object result = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
        if(isThreadStop)
           return;
        // Null or SnmpNull means the whole query failed: a timeout gets a fixed message, anything
        // else the error text SNMPUtil reports, and only Refresh is re-enabled before returning.
        if(result == null || (result instanceof SnmpNull))
        {
           if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
           {
              SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
           }
           else
           {
              SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
           }
           refreshBtn.setEnabled(true);
           return;
        }
        // From here each answer is used by its position in queryOIDList; a cast failing on an
        // unexpected type lands in the catch below, leaving the later fields unchanged.
        SnmpVar varBindList[] = (SnmpVar[])result;
		
		jTextField3.setText(((SnmpIpAddress)varBindList[0]).toString());
        jTextField4.setText(varBindList[1].toString());
        jTextField5.setText(bytesToMacAddress(varBindList[2].toBytes()));
        // Answer 3 is the VLAN id, kept as an int for the spinner and as decimal text in
        // jTextField10, e.g. 100 becomes "100".
        int mgmtVlanId = ((SnmpInt)varBindList[3]).intValue();
	   	jSpinner1.getModel().setValue(new Integer(mgmtVlanId));
		jTextField10.setText(String.valueOf(mgmtVlanId));
		
        // Answer 4 fills both the NE IP field in the top panel and the outband IP field.
        jTextField2.setText(((SnmpIpAddress)varBindList[4]).toString());
        jTextField6.setText(varBindList[4].toString());
        jTextField7.setText(varBindList[5].toString());
        jTextField8.setText(bytesToMacAddress(varBindList[6].toBytes()));
        // Answer 7 shares its OID with configOIDList[5], so jTextField9 holds the value
        // configure() writes back there as the gateway.
        jTextField9.setText(varBindList[7].toString());

     }
     catch(Exception e)
     {
       e.printStackTrace();
     }
     // Reached after success or after an exception, so buttons and cursor are restored either way.
     setBtnState(true);
     setNormalCursor();
  }
  
  public void configure()
  {
     setBusyCursor();
     setBtnState(false);
     // result holds the six values in configOIDList order; each address is checked as it is read,
     // and the first bad one shows a warning, restores buttons and cursor and returns before any
     // SNMP write.
     String result[] = new String[6];

     result[0] = jTextField3.getText();
     // Type 1 checks a host address and type 2 a net mask, as isAddressValid distinguishes them.
     if(!isAddressValid(result[0],1))
     {
        JOptionPane.showConfirmDialog(this,"Inband IP Address is invalid!","Invalid Address",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
        setBtnState(true);
        setNormalCursor();
        return;
     }

     result[1] = jTextField4.getText();
     if(!isAddressValid(result[1],2))
     {
        JOptionPane.showConfirmDialog(this,"Inband Net Mask is invalid!","Invalid Address",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
        setBtnState(true);
        setNormalCursor();
        return;
     }

     // The VLAN id text is not run through isAddressValid; it is only parsed as an int when
     // newResult is built below.
     result[2] = jTextField10.getText();

     result[3] = jTextField6.getText();
     if(!isAddressValid(result[3],1))
     {
        JOptionPane.showConfirmDialog(this,"Outband IP Address is invalid!","Invalid Address",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
        setBtnState(true);
        setNormalCursor();
        return;
     }

     result[4] = jTextField7.getText();
     if(!isAddressValid(result[4],2))
     {
        JOptionPane.showConfirmDialog(this,"Outnband Net Mask is invalid!","Invalid Address",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
        setBtnState(true);
        setNormalCursor();
        return;
     }

     result[5] = jTextField9.getText();
     if(!isAddressValid(result[5],1))
     {
        JOptionPane.showConfirmDialog(this,"Getway IP Address is invalid!","Invalid Address",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
        setBtnState(true);
        setNormalCursor();
        return;
     }

     // Only an explicit Yes goes ahead. No or closing the dialog cancels the write.
     if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to submit the data?","Submit",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null) != JOptionPane.YES_OPTION)
     {
        setBtnState(true);
        setNormalCursor();
        return;
     }
     // Types follow configOIDList: IP addresses everywhere except position 2, the VLAN id, which
     // is sent as an integer.
     SnmpVar newResult[] = {   new SnmpIpAddress(result[0]),  new SnmpIpAddress(result[1]), 
							   new SnmpInt(Integer.parseInt(result[2])),
							   new SnmpIpAddress(result[3]), new SnmpIpAddress(result[4]), new SnmpIpAddress(result[5]), 
						   };
     try
     {
        // The outcome is handled in setResult through the listener registered in jbInit, which
        // re-enables the buttons; an exception here only restores the cursor.
        miniDslamUtil.setValues(configOIDList, newResult, SNMPUtil.SET_MULTIPLE_VALUE, "InbandOutbandIPConfiguration");
     }
     catch(Exception e)
     {
        setNormalCursor();
     }
  }
  
  public boolean isAddressValid(String address, int type)
  {
     int length = address.length();
     int index[] = new int[3];
     String field[] = new String[4];
     int j = 0;
     for(int i = 0; i < length; i++)
     {
        // Only the first three dot positions are stored, but j keeps counting so a fourth dot
        // fails the j != 3 check.
        if(address.charAt(i) == '.')
        {
           if(j < 3)
           {
              index[j] = i;
           }
           j++;
        }
        else
        {
           // Any character other than a digit or dot, such as a space or sign, rejects at once, so
           // parseInt below only ever sees digits.
           if(address.charAt(i) < '0' || address.charAt(i) > '9')
           {
              return false;
           }
        }
     }
     if(j != 3)
        return false;
     field[0] = address.substring(0, index[0]);
     field[1] = address.substring(index[0] + 1, index[1]);
     field[2] = address.substring(index[1] + 1, index[2]);
     field[3] = address.substring(index[2] + 1);
     for(int i = 0; i < 4; i++)
     {
        if(field[i].length() == 0)
           return false;
     }
     // At most three digits keeps each parse within 0..999, so the range checks that follow decide
     // validity and parseInt cannot overflow.
     if(field[0].length() > 3 || field[1].length() > 3 || field[2].length() > 3 || field[3].length() > 3)
        return false;
     int num[] = { Integer.parseInt(field[0]), Integer.parseInt(field[1]), Integer.parseInt(field[2]), Integer.parseInt(field[3]) };
     if(type == 1)
     {
        if(num[0] < 1 || num[0] > 223 || num[1] < 0 || num[1] > 255 || num[2] < 0 || num[2] > 255 || num[3] < 0 || num[3] > 255)
           return false;
     }else{
        // Because the first octet must be at least 1 here, an all-zero mask is rejected before the
        // mask checks.
        if(num[0] < 1 || num[0] > 255 || num[1] < 0 || num[1] > 255 || num[2] < 0 || num[2] > 255 || num[3] < 0 || num[3] > 255)
           return false;
        
        // a net mask must be a run of leading one bits followed by zeros
        if(num[0] == 255)
        {
           if(num[1] == 255)
           {
              if(num[2] == 255)
              {
                 if(num[3] == 255 || num[3] == 254 || num[3] == 252 || num[3] == 248 || num[3] == 240 || num[3] == 224 || num[3] == 192 || num[3] == 128 || num[3] == 0)
                 return true;
                 else
                 return false;
              }
              else if(num[3] == 0)
              {
                 if(num[2] == 254 || num[2] == 252 || num[2] == 248 || num[2] == 240 || num[2] == 224 || num[2] == 192 || num[2] == 128 || num[2] == 0)
                 return true;
                 else
                 return false;
              }
              else
              {
                 return false;
              }
           }
           else if(num[2] == 0 && num[3] == 0)
           {
              if(num[1] == 254 || num[1] == 252 || num[1] == 248 || num[1] == 240 || num[1] == 224 || num[1] == 192 || num[1] == 128 || num[1] == 0)
              return true;
              else
              return false;
           }
           else
           {
              return false;
           }
        }
        else if(num[1] == 0 && num[2] == 0 && num[3] == 0)
        {
           if(num[0] == 254 || num[0] == 252 || num[0] == 248 || num[0] == 240 || num[0] == 224 || num[0] == 192 || num[0] == 128 || num[0] == 0)
           return true;
           else
           return false;
        }
        else
        {
           return false;
        }
     }
     // Reached only for type 1, since every type 2 path returns inside the mask cascade.
     return true;
  }
  
  public void setResult(ConfigResultEvent event)
  {
    // Called with the outcome of configure()'s set; buttons are re-enabled first whatever the
    // outcome.
    setBtnState(true);
    Vector result = SNMPUtil.getConfigResult(event);
    if(!SNMPUtil.isConfigSuccess(result))
    {
       if(SNMPUtil.isTimeOut(result))
       {
            SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);

            // After a timeout Submit stays disabled until a later run() re-enables all buttons.
            submitBtn.setEnabled(false);
        }else{
	        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),result);
        }
        setNormalCursor();
    }else{
	    // On success the values are read back from the device, and run() restores the cursor when
	    // it ends.
	    startQueryThread();
	}
  }
  
  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }

  public void submitBtn_actionPerformed(ActionEvent e)
  {
    configure();
  }

  public void commitBtn_actionPerformed(ActionEvent e)
  {
     // The dialog is given the same po as this screen, then commit and destroy are called in
     // sequence on the calling thread.
     CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
     cd.setParameterObject(po);
     cd.commit();
     cd.destroy();
  }

  void refreshBtn_keyReleased(KeyEvent e) {
    // Enter on a focused Refresh acts as a click, but only while the button is enabled, so never
    // during a query.
    if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
    {
        refreshBtn.doClick();
    }
  }
}
