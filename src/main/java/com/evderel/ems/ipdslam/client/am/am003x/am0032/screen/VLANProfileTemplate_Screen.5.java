package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

//======= XDSL Profile ======================================================================
    MultiColorTable jTable1 = new MultiColorTable();
    JDialog profileDlg0 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
//======= PM Threshold profile =======================================
	JDialog profileDlg1 = null;
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
//======= IP Profile ======================================================================
	JDialog profileDlg2 = null;
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
//======= Multicast Service Profile =======================================================
	JDialog profileDlg3 = null;
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
//======= TV Channel profile ===============================================
	JDialog profileDlg4 = null;
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    MultiColorTable jTable5 = new MultiColorTable();





	public void add0(){
        // The checks run in this order: blank name, invalid name, length over 32, duplicate in the
        // table. The first failure shows a warning and leaves the dialog open.
        if (profilePanel0.profileNameTF.getText().equals(""))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        if (NameCheck.isInvalidName(profilePanel0.profileNameTF.getText()))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Invalid Profile name!",
                                          "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // line profile name length limitation
        if (profilePanel0.profileNameTF.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Line Profile name is too long! Its proper length must be no more than 32.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        if (jTable1.getRowCount() > 0)
        {
            for (int i=0; i<jTable1.getRowCount(); i++)
            {
                // Column 0 of jTable1 holds the profile names. The comparison is case-sensitive.
                if (profilePanel0.profileNameTF.getText().equals(jTable1.getValueAt(i, 0).toString()))
                {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "The name has existed!",
                                                  "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    return;
                }


            }
        }

        /*===== Rate Profile-1 =====*/
        if (!profilePanel0.jRadioButton3.isSelected())
        {
            // The Integer spinner values are compared through hashCode(), which for an Integer is
            // the value itself. Minimum must be strictly below maximum in both directions. This
            // check is skipped when jRadioButton3 is selected, because that mode saves the minimum
            // as the maximum rate.
            if ((profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()) ||
                (profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
        }
        /*===== Margin Profile-1 =====*/
        if (profilePanel0.jRadioButton5.isSelected())
        {
            if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode()) ||
                (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }
            if ((profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()) ||
                (profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }
            if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode()) ||
                (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }
            if ((profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()) ||
                (profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        }
        else
        {
            // In the other modes only maximum > target > minimum is checked. The up-shift and
            // down-shift spinners are not compared.
            if ((profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()) ||
                (profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            if ((profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()) ||
                (profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()))
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }

        try
        {
            // If a record with this name already exists in storage, nothing is saved and the
            // dialog stays open. The table check above only covers rows that are currently shown.
            LineProfileTemplate up = (LineProfileTemplate) storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");

            if (up != null)
                return;

            LineProfileTemplate umstinfo = new LineProfileTemplate();
            // Type 3 is set for jRadioButton1 and type 2 for jRadioButton2. If neither is
            // selected, it stays 0.
            int lineProfType = 0;
            // The rate mode is 1 for jRadioButton3, 2 for jRadioButton4 and 3 for jRadioButton5.
            // The same value is written for both directions.
            int rateAdaptMode = 0;


            if (profilePanel0.jRadioButton1.isSelected()){
                lineProfType = 3;
            }
            else if(profilePanel0.jRadioButton2.isSelected()){
                lineProfType = 2;
            }
            if (profilePanel0.jRadioButton3.isSelected()){
                rateAdaptMode = 1;
            }
            else if(profilePanel0.jRadioButton4.isSelected()){
                rateAdaptMode = 2;
            }
            else if(profilePanel0.jRadioButton5.isSelected()){
                rateAdaptMode = 3;
            }

            umstinfo.setConfProfileLineType(lineProfType);
            umstinfo.setProfileName(profilePanel0.profileNameTF.getText());
            /*===== Rate Profile-2 =====*/
            umstinfo.setAtucConfRateMode(rateAdaptMode);
            umstinfo.setAtucConfRateChanRatio(0);
            umstinfo.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
            umstinfo.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
            umstinfo.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
            umstinfo.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
            umstinfo.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
            umstinfo.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
            umstinfo.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
            umstinfo.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
            umstinfo.setAturConfRateMode(rateAdaptMode);
            umstinfo.setAturConfRateChanRatio(0);
            umstinfo.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
            umstinfo.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
            umstinfo.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
            umstinfo.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
            umstinfo.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
            umstinfo.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
            umstinfo.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
            umstinfo.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
            umstinfo.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
            umstinfo.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());

            // Rate spinners are multiplied by 1000 before storing, for example a spinner value of
            // 512 is stored as 512000. jSpinner4 feeds the Atuc minimum and jSpinner1 feeds the
            // Atur minimum.
            umstinfo.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            umstinfo.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            umstinfo.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            umstinfo.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);


            // The interleave delays set above are kept only for jRadioButton1. jRadioButton2
            // forces them to 0.
            if (profilePanel0.jRadioButton1.isSelected())
            {
                umstinfo.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
                umstinfo.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
            }
            else if(profilePanel0.jRadioButton2.isSelected())
            {
                umstinfo.setAtucChanConfMaxInterleaveDelay(0);
                umstinfo.setAturChanConfMaxInterleaveDelay(0);
            }
            // In fixed-rate mode the shift margins and times are zeroed, and the maximum rate
            // equals the minimum spinner, so the maximum and minimum are the same.
            if (profilePanel0.jRadioButton3.isSelected())
            {  //fixed rate
                umstinfo.setAtucConfDownshiftSnrMgn(0);
                umstinfo.setAtucConfUpshiftSnrMgn(0);
                umstinfo.setAtucConfMinDownshiftTime(0);
                umstinfo.setAtucConfMinUpshiftTime(0);
                umstinfo.setAturConfDownshiftSnrMgn(0);
                umstinfo.setAturConfUpshiftSnrMgn(0);
                umstinfo.setAturConfMinDownshiftTime(0);
                umstinfo.setAturConfMinUpshiftTime(0);
                umstinfo.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
                umstinfo.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
                umstinfo.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
                umstinfo.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            }
            else if(profilePanel0.jRadioButton4.isSelected())
            { //adaptive at start up
                umstinfo.setAtucConfDownshiftSnrMgn(0);
                umstinfo.setAtucConfUpshiftSnrMgn(0);
                umstinfo.setAtucConfMinDownshiftTime(0);
                umstinfo.setAtucConfMinUpshiftTime(0);
                umstinfo.setAturConfDownshiftSnrMgn(0);
                umstinfo.setAturConfUpshiftSnrMgn(0);
                umstinfo.setAturConfMinDownshiftTime(0);
                umstinfo.setAturConfMinUpshiftTime(0);
                umstinfo.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                umstinfo.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                umstinfo.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
                umstinfo.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            }
            else if(profilePanel0.jRadioButton5.isSelected())
            {  //adaptive at run time
                umstinfo.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                umstinfo.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                umstinfo.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
                umstinfo.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            }



            // The profile name is also the storage key, which the existence check above relies on.
            storageAPI.addObject(umstinfo, profilePanel0.profileNameTF.getText());
        }
        catch (Exception e)
        {
            // A storage failure is only printed. The dialog is still hidden, so the user gets no
            // warning.
            e.printStackTrace();
        }
        profileDlg0.setVisible(false);

	}

	/**************** Modify Multicast Channel profile ****************************/

	public void modify4()
    {
        // The address is split on literal dots, so the text must hold at least four dot-separated
        // numeric parts. Otherwise parseInt or the index throws before any check runs, and that is
        // not caught here.
        String[] ipAddress = profilePanel4.ipAddressField1.getText().split("\\.");
        int ipAddress0 = Integer.parseInt(ipAddress[0]);
        int ipAddress1 = Integer.parseInt(ipAddress[1]);
        int ipAddress2 = Integer.parseInt(ipAddress[2]);
        int ipAddress3 = Integer.parseInt(ipAddress[3]);

        if (ipAddress0 < 224 ||ipAddress0 >= 240 || (ipAddress0 == 224 && ipAddress1 == 0 && ipAddress2 == 0))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "Multicast Channel Profile",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (ipAddress3 == 0)
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The IP Address is invalid!", "Multicast Channel Profile",
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        if(jTable5.getRowCount() > 0){
            if ( jTable5.getSelectedRow() != -1 ){
                // selectRow is static, so it is shared by every instance of this screen. If no row
                // is selected now, it keeps the last value set, and that row is still skipped in
                // the duplicate check below.
                selectRow = jTable5.getSelectedRow ();
            }
            for (int i=0; i<jTable5.getRowCount(); i++){
                // Column 2 holds the channel name. The row being edited is skipped so that saving
                // it under its own name does not count as a duplicate.
                if (profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i, 2).toString()) && (i!=selectRow)){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!", "XDSL Profile Template",
                                                  JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,null);
                    return;
                }
            }
        }


        try
        {
            // The record is keyed by the profile ID as a decimal string, for example ID 5 is
            // stored under "5". The same key is used for the update below, so the ID cannot be
            // changed through this path.
            MulticastProfileTemplate converter = (MulticastProfileTemplate) storageAPI.getObject(profilePanel4.jSpinner1.getValue().hashCode()+"","MulticastProfileTemplate");

            // Only an existing record is updated. If none is found, the method returns and the
            // dialog stays open.
            if (converter == null) return;
            {
                MulticastProfileTemplate am = new MulticastProfileTemplate();


                am.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
                am.setProfileName(profilePanel4.jTextField1.getText());
                am.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
                am.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
                am.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
                storageAPI.updateObject(am,profilePanel4.jSpinner1.getValue().hashCode()+"");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        profileDlg4.setVisible(false);

	}
	public void modify3(){


        try
        {
            MulticastServiceProfileTemplate converter = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1.getText(),"MulticastServiceProfileTemplate");

            if (converter == null) return;
            {
                MulticastServiceProfileTemplate am = new MulticastServiceProfileTemplate();


                am.setProfileName(profilePanel3.jTextField1.getText());
                // Any pending cell edit is committed first, so the bitmap is built from the values
                // the user last typed.
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
                // The bitmap's string form is cut to characters 1 to 300, which drops its first
                // character. If that string is shorter than 301 characters, substring throws and
                // the exception is printed below.
                am.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1,301));
                storageAPI.updateObject(am,profilePanel3.jTextField1.getText());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // After the update, or after a failure, the panel is reset: the button is disabled and all
        // rows are selected before the dialog is hidden.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);

	}

	public void modify2(){
        IPTrafficProfileTemplate umstinfo;


        try
        {
            umstinfo = (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(),"IPTrafficProfileTemplate");

            // Only an existing record is updated. The fetched object is replaced by a new one, so
            // any field not set below takes the new object's default.
            if (umstinfo == null) return;
            else
            {
                umstinfo = new IPTrafficProfileTemplate();
                int dmcastFilterMode = 0;

                // Combo index 0 maps to filter mode 2, and any other index maps to mode 1.
                if (profilePanel2.jComboBox3.getSelectedIndex() == 0)
                {
                    dmcastFilterMode = 2;
                }
                else
                {
                    dmcastFilterMode = 1;
                }

                umstinfo.setProfileName(profilePanel2.jTextField1.getText());
                umstinfo.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
                umstinfo.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
                umstinfo.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
                umstinfo.setProfileDsBcastFilter(dmcastFilterMode);
                storageAPI.updateObject(umstinfo,profilePanel2.jTextField1.getText());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        profileDlg2.setVisible(false);

	}

	public void modify1(){

		try{

			// Only an existing PM record is updated. If none is found, the method returns and the
			// dialog stays open.
			PMProfileTemplate converter = (PMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(),"PMProfileTemplate");

			if (converter == null) return;{

				PMProfileTemplate pm = new PMProfileTemplate();
				pm.setProfileName(profilePanel1.jTextField1.getText());
				//ATUCNEAR
				if (profilePanel1.jCheckBox1.isSelected()){
					pm.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
				}else{
					pm.setAtuc15MinES(0);
				}
				if (profilePanel1.jCheckBox2.isSelected()){
					pm.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
				}else{
					pm.setAtuc15MinSES(0);
				}
				if (profilePanel1.jCheckBox3.isSelected()){
					pm.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
				}else{
					pm.setAtuc15MinUAS(0);
				}
				//ATURFAR
				if (profilePanel1.jCheckBox7.isSelected()){
					pm.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
				}else{
					pm.setAtur15MinES(0);
				}
				if (profilePanel1.jCheckBox8.isSelected()){
					pm.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
				}else{
					pm.setAtur15MinSES(0);
				}
				if (profilePanel1.jCheckBox9.isSelected()){
					pm.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
				}else{
					pm.setAtur15MinUAS(0);
				}

				//ATUCONEDAY
				if (profilePanel1.jCheckBox4.isSelected()){
					pm.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
				}else{
					pm.setAtuc1DayES(0);
				}
				if (profilePanel1.jCheckBox5.isSelected()){
					pm.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
				}else{
					pm.setAtuc1DaySES(0);
				}
				if (profilePanel1.jCheckBox6.isSelected()){
					pm.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
				}else{
					pm.setAtuc1DayUAS(0);
				}
				//ATUROneDay
				if (profilePanel1.jCheckBox10.isSelected()){
					pm.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
				}else{
					pm.setAtur1DayES(0);
				}
				if (profilePanel1.jCheckBox11.isSelected()){
					pm.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
				}else{
					pm.setAtur1DaySES(0);
				}
				if (profilePanel1.jCheckBox12.isSelected()){
					pm.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
				}else{
					pm.setAtur1DayUAS(0);
				}

				storageAPI.updateObject(pm,profilePanel1.jTextField1.getText());
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		profileDlg1.setVisible(false);

	}

    /**
     * This is a shared warning dialog for the range checks. It is placed on the enclosing frame
     * rather than on the profile panel.
     */
    public void showMessage(String message)
    {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), message, "XDSL Profile Template", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null);
    }
     /**
      * Storage is taken once when the instance is created and is used by every add and modify
      * call.
      */
     private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private static int selectRow = -1;



}
