/*
 * Shows a device's six MIB-II system-group values in a Swing panel and lets the user write back
 * the contact, name and location. Call setProperties before customInit: customInit passes the
 * filled ParameterObject to SNMPUtil and starts a query thread, whose run() clears the fields,
 * queries queryOidList and fills the text fields. Submit calls configure(), which checks the field
 * lengths and issues one multi-value set. The outcome arrives later through setResult, which on
 * success starts the query thread again so the fields show what the device now holds. The
 * queryThread and isThreadStop fields are shared between the event thread and the query thread,
 * and Commit hands the same po to a CommitDialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class SysGeneralInfo extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

	/**
	 * Connection parameters filled by setProperties, then shared with SNMPUtil in customInit and
	 * with CommitDialog when Commit is pressed.
	 */
	ParameterObject			po 							= new ParameterObject();
	/**
	 * jbInit replaces this instance with one built from the applet, so that later instance is the
	 * one queries and sets use.
	 */
	SNMPUtil				miniDslamUtil 				= new SNMPUtil();
	Applet					applet						= null;
	/**
	 * Order is fixed: run() reads result[0] to result[5] by position into the description, up
	 * time, contact, name, location and services fields.
	 */
	private String[] 		queryOidList 				= {".1.3.6.1.2.1.1.1.0",
														".1.3.6.1.2.1.1.3.0",
														".1.3.6.1.2.1.1.4.0",
														".1.3.6.1.2.1.1.5.0",
														".1.3.6.1.2.1.1.6.0",
														".1.3.6.1.2.1.1.7.0"};
	/**
	 * The three writable objects, index-aligned with the configValues array built in configure():
	 * contact, name, location.
	 */
	private String[] 		configOidList 				= {".1.3.6.1.2.1.1.4.0",
														".1.3.6.1.2.1.1.5.0",
														".1.3.6.1.2.1.1.6.0"};
	Thread 					queryThread 				= null;
	/**
	 * Set by stopThread and read by run() once the query returns, so a stopped query does not
	 * write into the fields.
	 */
	boolean					isThreadStop 				= false;

	BorderLayout 			borderLayout1 				= new BorderLayout();
	JPanel 					jPanel1 					= new JPanel();
	JPanel 					jPanel2 					= new JPanel();
	JButton 				refreshBtn 					= new JButton();
	JButton 				submitBtn 					= new JButton();
	JButton 				commitBtn 				    = new JButton();
	JLabel 					jLabel1 					= new JLabel();
	JLabel 					jLabel3 					= new JLabel();
	JLabel 					jLabel4 					= new JLabel();
	JLabel 					jLabel5 					= new JLabel();
	JLabel 					jLabel6 					= new JLabel();
	JLabel 					jLabel7 					= new JLabel();
	JTextField 				descrTF 					= new JTextField();
	JTextField 				upTimeTF 					= new JTextField();
	JTextField 				contactTF 					= new JTextField();
	JTextField 				nameTF 						= new JTextField();
	JTextField 				locationTF 					= new JTextField();
	JTextField 				servicesTF 					= new JTextField();
	JPanel                 	jPanel3						= new JPanel();
	GridBagLayout 			gridBagLayout1 				= new GridBagLayout();
	GridBagLayout 			gridBagLayout2 				= new GridBagLayout();



            /**
             * Leaves applet null; main uses this constructor for a standalone frame.
             */
            public SysGeneralInfo()
    {
        try
        {
	       jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }



    public SysGeneralInfo(Applet applet)
    {
		// Must be stored before jbInit, because jbInit builds the SNMPUtil from this applet.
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



    /**
     * Builds the panel: jPanel3 stacks the labelled field grid (jPanel1) above the button bar
     * (jPanel2). The fields sit in column 1 and the labels in column 0, in rows 0 and 2 to 6. It
     * ends by creating the applet-bound SNMPUtil and registering this panel as its
     * ConfigResultListener so setResult receives set outcomes.
     */
    private void jbInit() throws Exception
    {
                setLayout(borderLayout1);
                jPanel1.setMinimumSize(new Dimension(397, 250));
                jPanel1.setPreferredSize(new Dimension(587, 335));
                jPanel1.setLayout(gridBagLayout1);
                jPanel2.setMinimumSize(new Dimension(281, 49));
                jPanel2.setPreferredSize(new Dimension(281, 49));
                jPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),"",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", Font.PLAIN, 12),new Color(102, 102, 153)));
                jPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED),"",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog", Font.PLAIN, 12),new Color(102, 102, 153)));
                refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
                refreshBtn.setMaximumSize(new Dimension(80, 27));
                refreshBtn.setMinimumSize(new Dimension(80, 27));
                refreshBtn.setPreferredSize(new Dimension(80, 27));
                refreshBtn.setText("Refresh");
                refreshBtn.addKeyListener(new SysGeneralInfo_refreshBtn_keyAdapter(this));
                refreshBtn.addActionListener(new SysGeneralInfo_refreshBtn_actionAdapter(this));
                submitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
                submitBtn.setMaximumSize(new Dimension(80, 27));
                submitBtn.setMinimumSize(new Dimension(80, 27));
                submitBtn.setPreferredSize(new Dimension(80, 27));
                submitBtn.setText("Submit");
                submitBtn.addKeyListener(new SysGeneralInfo_submitBtn_keyAdapter(this));
                submitBtn.addActionListener(new SysGeneralInfo_submitBtn_actionAdapter(this));
                commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
                commitBtn.setMaximumSize(new Dimension(80, 27));
                commitBtn.setMinimumSize(new Dimension(80, 27));
                commitBtn.setPreferredSize(new Dimension(80, 27));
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
                // Description, up time and services stay read-only because configure() sends only
                // contact, name and location.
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

                // The button bar takes row 1 with weighty 0, while jPanel1 in row 0 has weighty 1,
                // so extra height goes to the field grid.
                jPanel3.add(jPanel2,                       new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			    add(jPanel3, BorderLayout.CENTER);
				jPanel3.add(jPanel1,                            new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
               			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

                jPanel1.add(descrTF,        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
                jPanel1.add(upTimeTF,         new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
                jPanel1.add(contactTF,      new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
                jPanel1.add(nameTF,        new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));

                jPanel1.add(locationTF,    new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
                jPanel1.add(servicesTF,                    new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), 0, 0));
                jPanel1.add(jLabel3,        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
                jPanel1.add(jLabel4,        new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
                jPanel1.add(jLabel5,        new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
                jPanel1.add(jLabel6,        new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));
                jPanel1.add(jLabel7,       new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 11, 0, 0), 0, 0));

                jPanel1.add(jLabel1,          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 11, 0, 0), 0, 0));

        UIUtil.setAllComponentFont(this);

        // Replaces the field-initialised SNMPUtil; setDebug and the listener registration must
        // follow, since they apply to this new instance.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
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



        /**
         * All three buttons are turned off together while a query or set is pending, and turned
         * back on at the end of run() or in setResult.
         */
        public void setBtnState(boolean state)
		{
				refreshBtn.setEnabled(state);
                commitBtn.setEnabled(state);
                submitBtn.setEnabled(state);
		}



		public void clearScreen()
		{
				// Clear all TextField
				descrTF.setText("");
                upTimeTF.setText("");
                contactTF.setText("");
                nameTF.setText("");
                locationTF.setText("");
                servicesTF.setText("");
		}



    	/**
    	 * Must run before customInit, which hands po to SNMPUtil.
    	 */
    	public void setProperties(Properties properties)
    	{
			po.setParameters(properties);
    	}



    	/**
    	 * The applet argument is not used; the SNMPUtil was already built from the applet given to
    	 * the constructor.
    	 */
    	public void customInit(Applet applet)
    	{
			miniDslamUtil.setParameterObject(po);
			startThread();
    	}



		public void destroy()
		{
			// The query is stopped before the SNMP resources are released.
			stopThread();
			miniDslamUtil.releaseResources();
		}



    	/**
    	 * Resets the stop flag first, so an earlier stopThread does not cancel the new query; each
    	 * call starts a fresh thread.
    	 */
    	public void startThread()
    	{
			isThreadStop 		= false;
			queryThread 		= null;
			queryThread 		= new Thread(this);
			queryThread.start();
		}



    	/**
    	 * Sets the flag and interrupts; only off the event thread does it also wait for the query
    	 * to end, since joining on the event thread would block it.
    	 */
    	public void stopThread()
    	{
			isThreadStop 		= true;
			if(queryThread != null) {
				queryThread.interrupt();
				// destroy() releases the SNMP resources next; off the event thread the query must be over by then
				if(!SwingUtilities.isEventDispatchThread())
					try { queryThread.join(); } catch (InterruptedException e) { }
			}
			queryThread 		= null;
		}



		/**
		 * Runs on the query thread: busy cursor, buttons off and fields cleared, then one
		 * multi-OID query. On an SNMP error only Refresh is re-enabled, so Submit and Commit stay
		 * off until a later query succeeds. Any exception while filling the fields is printed and
		 * falls through to re-enable all buttons.
		 */
		public void run()
		{
			setBusyCursor();
            setBtnState(false);
            clearScreen();

			try
			{
				// Query
				Object 			value 		= miniDslamUtil.queryValues(queryOidList, SNMPUtil.QUERY_TYPE_MULTI);
				// A stop requested during the query returns here without restoring the buttons or
				// the cursor.
				if(isThreadStop == true)
					return;

				// Error
				if(value == null || (value instanceof SnmpNull))
				{
					// A timeout gets a fixed message; any other failure shows SNMPUtil's last
					// error text.
					if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
					}
					else
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
					}
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
					return;
				}


				// OK
				SnmpVar[] result = (SnmpVar[]) value;

				descrTF.setText(result[0].toString());
                // Drops the last character of the up time's string form; a value with an empty
                // string form would throw, which the catch below handles.
                upTimeTF.setText(result[1].toString().substring(0,result[1].toString().length()-1));
                contactTF.setText(result[2].toString());
                nameTF.setText(result[3].toString());
                locationTF.setText(result[4].toString());
                // The services value is parsed as a decimal int and turned into a layer list; a
                // non-numeric value throws NumberFormatException, caught below.
                servicesTF.setText(getServices(Integer.parseInt(result[5].toString())));

			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}

            setBtnState(true);
			setNormalCursor();
		}



		/**
		 * Walks the binary digits from the least significant end; bit i set adds layer i+1.
		 * Example: 72 is 1001000, bits 3 and 6 are set, giving "Layer 4,7". With 0 the only digit
		 * is '0', so the result is just "Layer ".
		 */
		public String getServices(int ver)
		{
			String servicesStr = "Layer ";

			String tmp = Integer.toBinaryString(ver);

			for(int i=0 ; i<tmp.length(); i++)
			{
				if(tmp.charAt(tmp.length()-1-i) == '1')
				{
					// The first layer found is appended directly, and every later one follows a
					// comma.
					if(servicesStr.equals("Layer "))
						servicesStr += i+1;
					else
						servicesStr += ","+(i+1);
				}
			}

			return servicesStr;
		}



        /**
         * Runs on the event thread. Each editable field is limited to 255 characters and checked
         * in order: contact, then name, then location. The first one too long shows a warning,
         * restores the buttons and cursor, and returns without sending anything.
         */
        public void configure()
        {
        	setBusyCursor();
            setBtnState(false);

            if(contactTF.getText().length() > 255)
           	{
                JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "System contact is too long! Its proper length must be no more than 255.", "Invalid System Contact", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                setBtnState(true);
      			setNormalCursor();
      			return;
            }
            else if(nameTF.getText().length() > 255)
            {
                JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "System name is too long! Its proper length must be no more than 255.", "Invalid System Name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                setBtnState(true);
				setNormalCursor();
      			return;
            }
            else if(locationTF.getText().length() > 255)
            {
                JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "System location is too long! Its proper length must be no more than 255.", "Invalid System Location", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                setBtnState(true);
				setNormalCursor();
      			return;
            }

            // Index-aligned with configOidList, so reordering one array requires reordering the
            // other.
            SnmpVar[] configValues = new SnmpVar[] {	new SnmpString(contactTF.getText()), 	// System Contact
            											new SnmpString(nameTF.getText()), 	// System Name
            											new SnmpString(locationTF.getText())	// System Location
            										};
            try
            {
					// The outcome is delivered to setResult rather than returned here, which is
					// why the buttons stay off after this call.
					miniDslamUtil.setValues(configOidList, configValues, SNMPUtil.SET_MULTIPLE_VALUE, "GeneralConfiguration");
            }
            catch(Exception ex)
            {
            	setNormalCursor();
            }
        }



        /**
         * Receives the outcome of the set started in configure(). Buttons are re-enabled first. On
         * a timeout Submit and Commit are switched off again, leaving only Refresh. On success the
         * cursor stays busy while startThread reloads the fields, and run() restores it when it
         * finishes.
         */
        public void setResult(ConfigResultEvent event)
        {
			setBtnState(true);

			Vector config = miniDslamUtil.getConfigResult(event);

			if(!miniDslamUtil.isConfigSuccess(config))  // Configure error
			{
						if(miniDslamUtil.isTimeOut(config)) // Time out
						{
								SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
								submitBtn.setEnabled(false);
								commitBtn.setEnabled(false);
						}
						else
						{
								SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), config);
						}
						setNormalCursor();
			}
			else  // Configure successfully
			{
						startThread();
			}
        }


        // Lists the service layers flagged in the last byte of the data
		public String getServices(byte[] data)
		{
			String services = "";
			// Only the last byte of the array is examined; an empty array throws
			// ArrayIndexOutOfBoundsException. Example: a last byte of 0x48 sets 0x08 and 0x40,
			// giving "End-to-end,Applications".
			int dataByte = data[data.length-1];
			if((dataByte & 0x01)!= 0)
				services += "Physical,";
			if((dataByte & 0x02)!= 0)
				services += "Datalink,";
			if((dataByte & 0x04)!= 0)
				services += "Internet,";
			if((dataByte & 0x08)!= 0)
				services += "End-to-end,";
			if((dataByte & 0x40)!= 0)
				services += "Applications,";

			// Removes the trailing comma. When no listed bit is set, the result is the empty
			// string.
			if(!services.equals(""))
				services = services.substring(0, services.length()-1);
			return services;
		}



		/**
		 * Opens the panel in its own frame with the no-arg constructor, so applet stays null in
		 * SNMPUtil.
		 */
		public static void main(String[] args)
		{
			JFrame frame = new JFrame();
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			SysGeneralInfo panel = new SysGeneralInfo();
			frame.getContentPane().add(panel, BorderLayout.CENTER);

			frame.pack();
			frame.setVisible(true);

			SNMPUtil.initForTest(panel);
		}



    	void refreshBtn_actionPerformed(ActionEvent e) 
    	{
    	     // Starts a new query thread, which clears the fields and reloads all six values.
    	     startThread();
    	}



 		void submitBtn_actionPerformed(ActionEvent e)
        {
        	configure();
        }



         void commitBtn_actionPerformed(ActionEvent e)
        {
        	// The dialog is built, committed and destroyed in sequence on the event thread, using
        	// the same connection parameters as this panel.
        	CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this), applet);
			dialog.setParameterObject(po);
			dialog.commit();
			dialog.destroy();
        }



        void refreshBtn_keyReleased(KeyEvent e)
       	{
			// Releasing Enter on an enabled, focused button triggers its action listeners through
			// doClick; a disabled button ignores the key.
			if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
			{
				refreshBtn.doClick();
			}
        }



        void submitBtn_keyReleased(KeyEvent e)
       	{
			if(e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled())
			{
				submitBtn.doClick();
			}
        }



        void commitBtn_keyReleased(KeyEvent e)
       	{
			if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
			{
				commitBtn.doClick();
			}
        }





}
