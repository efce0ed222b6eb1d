package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.table.DefaultTableModel;

public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private SNMPUtil miniDslamUtil = null;
    private int panel = 2;

    MultiColorTable jTable3 = new MultiColorTable();
    JDialog profileDlg0 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    MultiColorTable jTable4 = new MultiColorTable();
    MultiColorTable jTable5 = new MultiColorTable();
    JProgressBar jProgressBar1 = new JProgressBar();


    public void modify0()
    {
    	// An empty name is rejected first, because the name is the storage key used for lookup and
    	// update.
    	if(profilePanel0.profileNameTF.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),"Data is blank!", "XDSL Profile", -1, 2, null);
			return;
		}

    	//Check maximum value > minimum value
		if(!profilePanel0.jRadioButton3.isSelected())
		{
			// Integer.hashCode() returns the int value itself, so with Integer spinner models
			// these comparisons are numeric. For example, min 512 and max 512 fails because min >=
			// max. This check is skipped in the mode where only the first pair of spinners is sent
			// as both min and max rate.
			if(profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()
				|| profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode())
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(0);
				showMessage("Maximum value should be greater than Minimum value!");
				return;
			}
		}

		//3 SNR Margin Profile
    	if(profilePanel0.jRadioButton5.isSelected())//Adaptive at Showtime
    	{
    		// Adaptive mode requires a strictly descending chain on both directions: Maximum >
    		// Up-shift > Target > Down-shift > Minimum. For example, 31 > 12 > 6 > 3 > 0 passes,
    		// while equal neighbours fail. Each failure switches to tab 1 so the offending fields
    		// are visible.
    		if( (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode())	||
    			(profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode())    )
			{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Up-shift value!");
				return;
			}

    		if( (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode())	||
    			(profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())	)
    		{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Up-shift value should be greater than Target value!");
				return;
    		}

    		if( (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode()) ||
    			(profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode()) 	)
    		{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Target value should be greater than Down-shift value!");
				return;
    		}

    		if( (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()) ||
    			(profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) 	)
    		{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Down-shift value should be greater than Minimum value!");
				return;
    		}
		}else{
    		// Without adaptive mode only Maximum > Target > Minimum is enforced. The shift
    		// spinners are not checked here because they are zeroed before saving.
    		if( (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()) ||
    			(profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())	)
    		{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Maximum value should be greater than Traget value!");
				return;
    		}

    		if( (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()) ||
    			(profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) 	)
    		{
				profilePanel0.jTabbedPane1.setSelectedIndex(1);
				showMessage("Traget value should be greater than Minimum value!");
				return;
    		}
		}


		try{
		    // The profile must already exist in user storage under the typed name. If it does not,
		    // the method returns silently and the dialog stays open. The stored object is only
		    // tested for null. A fresh template is built and replaces it.
		    LineProfileTemplate obj = (LineProfileTemplate) storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");
		    if(obj == null)
		    {
		    	return;
		    }
		    LineProfileTemplate template = new LineProfileTemplate();
		    // If no radio button in a group is selected, line type or rate mode stays 0.
		    int confProfileLineType=0;
		    int atucConfRateMode=0;
		    if(profilePanel0.jRadioButton1.isSelected())
		    {
		    	confProfileLineType=3;
		    }else if(profilePanel0.jRadioButton2.isSelected())
		    {
		    	confProfileLineType=2;
		    }
		    if(profilePanel0.jRadioButton3.isSelected())
		    {
		    	atucConfRateMode=1;
		    }else if(profilePanel0.jRadioButton4.isSelected())
		    {
		    	atucConfRateMode=2;
		    }else if(profilePanel0.jRadioButton5.isSelected())
		    {
		    	atucConfRateMode=3;
		    }
		    //init template
		    template.setConfProfileLineType(confProfileLineType);
		    template.setProfileName(profilePanel0.profileNameTF.getText());
		    template.setAtucConfRateMode(atucConfRateMode);
		    template.setAtucConfRateChanRatio(0);
		    // Each spinner value is stored as its hashCode. This equals the number only while the
		    // spinner model yields Integer values.
		    template.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
		    template.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
		    template.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
		    template.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
		    template.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
		    template.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
		    template.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());

		    template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());

		    // Both directions share the same rate mode and a chan ratio of 0.
		    template.setAturConfRateMode(atucConfRateMode);
		    template.setAturConfRateChanRatio(0);
		    template.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
		    template.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
		    template.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
		    template.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
		    template.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
		    template.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
		    template.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
		    template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());

		    template.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());//Mxpsds
		    template.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());//Mxpsus

		    // The spinner shows a rate that is scaled by 1000 before storing, so 512 in the UI is
		    // stored as 512000. The same spinner feeds both the fast and the interleaved minimum
		    // rate.
		    template.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
		    template.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
		    template.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
		    template.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);

		    // This overrides the interleave delays set above. In the second line-type mode both
		    // delays are forced to 0, whatever the spinners show.
		    if(profilePanel0.jRadioButton1.isSelected())
		    {
		    	template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
		    	template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
		    }else if(profilePanel0.jRadioButton2.isSelected())
		    {
		    	template.setAtucChanConfMaxInterleaveDelay(0);
		    	template.setAturChanConfMaxInterleaveDelay(0);
		    }
		    // Only the mode chosen on jRadioButton5 keeps the shift margins and shift times. The
		    // other two modes zero them out. In jRadioButton3 mode the max rate is copied from the
		    // min spinners, so min and max are equal.
		    if(profilePanel0.jRadioButton3.isSelected())
		    {
		    	template.setAtucConfDownshiftSnrMgn(0);
			    template.setAtucConfUpshiftSnrMgn(0);
			    template.setAtucConfMinDownshiftTime(0);
			    template.setAtucConfMinUpshiftTime(0);
			    template.setAturConfDownshiftSnrMgn(0);
			    template.setAturConfUpshiftSnrMgn(0);
			    template.setAturConfMinDownshiftTime(0);
			    template.setAturConfMinUpshiftTime(0);

			    template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
	    		template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
	    		template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
	    		template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
		    }else if(profilePanel0.jRadioButton4.isSelected())
		    {
		    	template.setAtucConfDownshiftSnrMgn(0);
			    template.setAtucConfUpshiftSnrMgn(0);
			    template.setAtucConfMinDownshiftTime(0);
			    template.setAtucConfMinUpshiftTime(0);
			    template.setAturConfDownshiftSnrMgn(0);
			    template.setAturConfUpshiftSnrMgn(0);
			    template.setAturConfMinDownshiftTime(0);
			    template.setAturConfMinUpshiftTime(0);

	    		template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
	    		template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
	    		template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
	    		template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
		    }else if(profilePanel0.jRadioButton5.isSelected())
    		{
    			template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
	    		template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
	    		template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
	    		template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
    		}
		   // Any exception from the storage call is only printed. The dialog below is hidden even
		   // when the update failed.
		   storageAPI.updateObject(template,profilePanel0.profileNameTF.getText());
		}catch(Exception e)
		{
		    e.printStackTrace();
		}

		profileDlg0.setVisible(false);
	}


	/**
     * refresh table data.
     * @param e ActionEvent
     */
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
		startQueryThread();
    }

    /**
     * Returns the column-1 values of the rows whose column-0 checkbox is ticked, in the table
     * matching the panel field. The currPanel argument is not read. Column 0 must hold non-null
     * Booleans, otherwise unboxing throws. If no row is ticked, or the panel value is not 2, 3 or
     * 4, the result is an empty Vector, never null.
     */
    public Vector getSelectedProfile(int currPanel)
    {
    	Vector profiles = new Vector();
		if(panel==2)
    	{
    		DefaultTableModel model = (DefaultTableModel)jTable3.getModel();
    		if(model.getRowCount()==0) return profiles;

    		for(int i=0; i<model.getRowCount(); i++)
    		{
    			Boolean flag = (Boolean)model.getValueAt(i,0);
    			if(flag.booleanValue())
    			{
    				profiles.add( model.getValueAt(i,1).toString());
    			}
    		}
    	}else if(panel==4)
    	{
    		DefaultTableModel model = (DefaultTableModel)jTable5.getModel();
    		if(model.getRowCount()==0) return profiles;

    		for(int i=0; i<model.getRowCount(); i++)
    		{
    			Boolean flag = (Boolean)model.getValueAt(i,0);
    			if(flag.booleanValue())
    			{
    				profiles.add( model.getValueAt(i,1).toString());
    			}
    		}
    	}else if(panel==3)
    	{
    		DefaultTableModel model = (DefaultTableModel)jTable4.getModel();
    		if(model.getRowCount()==0) return profiles;

    		for(int i=0; i<model.getRowCount(); i++)
    		{
    			Boolean flag = (Boolean)model.getValueAt(i,0);
    			if(flag.booleanValue())
    			{
    				profiles.add( model.getValueAt(i,1).toString());
    			}
    		}
    	}
    	return profiles;
    }

    /**
     * start a new thread to download profiles to NE device.
     * @param e ActionEvent
     */
    public void templateBtn_actionPerformed(ActionEvent e)
    {
    	// Any panel value other than 2, 3 or 4 leaves NO_OPTION in place, so the download never
    	// starts.
    	int confirm = JOptionPane.NO_OPTION;
    	if(panel==3)
    	{
    		confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
    		"Please make sure there is no Multicast Service porfiles in the profile list!\nAre you sure to download selected templates to NE?",
    		"Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
    	}else if(panel==4)
    	{
    		confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
    		"Please make sure there is no Multicast Channel porfiles in the profile list!\nAre you sure to download selected templates to NE?",
    		"Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
    	}else if(panel==2)
    	{
    		confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
    		"Please make sure there is no IP Traffic porfiles in the profile list!\nAre you sure to download selected templates to NE?",
    		"Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
    	}

    	if(confirm != JOptionPane.YES_OPTION)
    	{
    		return;
    	}

    	// The SNMP queries and downloads run off the event thread so the UI stays responsive. The
    	// Swing calls inside still happen on this worker thread.
    	Thread t = new Thread(new Runnable()
    	{
    		public void run()
    		{
		    	setBusyCursor();
		    	setBtnState(false);
		    	final Vector profiles = getSelectedProfile(panel);
		    	if(profiles==null || profiles.size()==0)
		    	{
		    		showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");
		    		setBtnState(true);
					setNormalCursor();
					jProgressBar1.setValue(0);
		    		return;
		    	}
				// The progress maximum is the number of selected profiles. Every exit path sets
				// the value to the maximum, or to 0 when nothing was selected.
				jProgressBar1.setMaximum(profiles.size());
				if(panel==3)
				{
					// The download proceeds only when the device reports no existing profile of
					// this kind (0). A query failure (-1) has already been reported by the query
					// method, so this path just restores the UI.
					int result = hasMulticastServiceProfile();//snmp query
					if(result==-1)
					{
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
						return;
					}else if(result==1)
					{
						showDialog("Please delete all Multicast Service profiles in profile list at first!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
						return;
					}else if(result==0)
					{
						if(!addNewProfile3(profiles))
						{
							showDialog("Download to NE failed!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue( jProgressBar1.getMaximum() );
							return;
						}
						showDialog("Download to NE finished!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
					}
				}else if(panel==4)
				{
					int result = hasMulticastChannelProfile();//snmp query
					if(result==-1)
					{
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
						return;
					}else if(result==1)
					{
						showDialog("Please delete all Multicast Channel profiles in profile list at first!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
						return;
					}else if(result==0)
					{
						if(!addNewProfile4(profiles))
						{
							showDialog("Download to NE failed!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue( jProgressBar1.getMaximum() );
							return;
						}
						showDialog("Download to NE finished!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
					}
				}else if(panel==2)
				{
					int result = hasIpTrafficProfile();//snmp query
					if(result==-1)
					{
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
						return;
					}else if(result==1)
					{
						showDialog("Please delete all IP Traffic porfiles in profile list at first!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
						return;
					}else if(result==0)
					{
						if(!addNewProfile2(profiles))
						{
							showDialog("Download to NE failed!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue( jProgressBar1.getMaximum() );
							return;
						}
						showDialog("Download to NE finished!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue( jProgressBar1.getMaximum() );
					}
				}
			}
		});
		t.start();
    }

    public void showDialog(String msg)
    {
    	// A modal message is shown over the enclosing frame. It is called from the worker thread
    	// as well as from the UI.
    	JOptionPane.showMessageDialog(UIUtil.getFrame(this),msg);
    }

	/**
	 *   query if element has multicast service profiles
	 *   return 1 if has at least one multicast service profile.
	 *   return -1 if operation failed.
	 *   return 0 if no multicast service profile.
	 */
	public int hasMulticastServiceProfile()
	{
		// One query on the table column, with 3 passed to queryValues. If the returned OID sits
		// under this column, at least one row exists. An OID outside the column means the walk
		// left the table, so the table is empty.
		String mcServiceName = ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3";
		Object result = miniDslamUtil.queryValues(mcServiceName, 3);
    	if(result==null || result instanceof SnmpNull)
    	{
    		// Error code 22 is treated as a timeout and gets a friendlier hint. Any other error
    		// shows the raw error string if there is one. Either way -1 is returned.
    		if (miniDslamUtil.getLastErrorCode() == 22) //Timeout's error code
    		{
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
    		} else if (miniDslamUtil.getLastErrorString() != null) {
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
    		}
    		return -1;
    	}
		String mcServiceProfileName = ((SnmpVarBind) result).getObjectID().toString();
		// The trailing dot stops a sibling column whose number only begins with the same digits
		// from counting as a match.
		if(mcServiceProfileName.startsWith(mcServiceName + "."))
		{
			return 1;
		}
		return 0;
	}

	/**
	 * query if element has multicast Channel profiles
	 * return 1 if has multicast Channel profile
	 * return -1 if operation failed
 	 * return 0 if no multicast Channel profile
 	 */
	public int hasMulticastChannelProfile()
	{
		// Same probe as hasMulticastServiceProfile, applied to the multicast channel table column.
		String mcChanName = ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6";
		Object result = miniDslamUtil.queryValues(mcChanName, 3);
    	if(result==null || result instanceof SnmpNull)
    	{
    		if (miniDslamUtil.getLastErrorCode() == 22) //Timeout's error code
    		{
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
    		} else if (miniDslamUtil.getLastErrorString() != null) {
    			SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
    		}
    		return -1;
    	}
		String mcChanProfileName = ((SnmpVarBind) result).getObjectID().toString();
		// The prefix includes the dot so only instances of this exact column count as existing
		// profiles.
		if(mcChanProfileName.startsWith(mcChanName + "."))
		{
			return 1;
		}
		return 0;
	}

}
