package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Swing panel that validates and saves edits to stored line, PM threshold, IP traffic, multicast
 * service and TV channel profile templates; profilePanelN is shown in profileDlgN and saved by
 * modifyN.
 */
public class ADSLProfileTemplate_Screen  extends JPanel  implements CustomInterface,Runnable,ConfigResultListener  {

    boolean template              = true;
    private int v2                    = 0;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

    JDialog profileDlg0           = null;
    JDialog profileDlg1           = null;
    JDialog profileDlg2           = null;
    JDialog profileDlg3           = null;
    JDialog profileDlg4           = null;

    XDSLLineProfile               profilePanel0  =new XDSLLineProfile();
    XDSLPMThresholdProfile        profilePanel1  =new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile          profilePanel2  =new  XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile   profilePanel3  =new  XDSLMulticastServiceProfile();
    XDSLTVChannelProfile          profilePanel4  =new  XDSLTVChannelProfile();

    public void modify4()
    {
        try
        {
            // The storage key is the decimal text of the spinner value's hash code, the same
            // number stored as the profile ID, so lookup and update use one key.
            MulticastProfileTemplate tmpTemplate = (MulticastProfileTemplate)storageAPI.getObject(""+profilePanel4.jSpinner1.getValue().hashCode(), "MulticastProfileTemplate");
            // A profile with no stored template is left unchanged; the dialog also stays open
            // because this return skips the hide below.
            if (tmpTemplate == null)
            {
                return;

            }

            MulticastProfileTemplate pt = new MulticastProfileTemplate();
            // For an Integer spinner value the hash code is the int itself, so a value of 12 gives
            // ID 12 and key "12".
            pt.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
            pt.setProfileName(profilePanel4.jTextField1.getText());
            pt.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            // Assumes an Integer spinner model; a Double or other value would give a hash code
            // unrelated to the number shown.
            pt.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            pt.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
            // A fresh template is built and stored over the old one, so any field not set here is
            // not carried over from the stored copy.
            storageAPI.updateObject(pt,""+profilePanel4.jSpinner1.getValue().hashCode());
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        // Runs after both success and a caught exception, so a failed update still closes the
        // dialog; only the missing-template return keeps it open.
        profileDlg4.setVisible(false);
    }

    /**
     * Saves the multicast service profile named in the panel's name field.
     */
    public void modify3()
    {
        try
        {
           // The profile name is the storage key, so renaming in the field targets a different
           // record and finds nothing if that name is not stored.
           MulticastServiceProfileTemplate tmpTemplate = (MulticastServiceProfileTemplate)storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
           if (tmpTemplate == null)
           {
               return;

           }

            MulticastServiceProfileTemplate pt = new MulticastServiceProfileTemplate();
            pt.setProfileName(profilePanel3.jTextField1.getText());
            // the table has no cell editor while no cell is being edited
            if (profilePanel3.jTable1.getCellEditor() != null)
                profilePanel3.jTable1.getCellEditor().stopCellEditing();
            // The bitmap string's first character is dropped and characters 1 to 300 are kept, 300
            // in all; a shorter string throws here and the template is not updated.
            pt.setProfileBitMap(ProfileListBitmap.getProfileListBitmap0(profilePanel3.jTable1).toString().substring(1,301));
            // The update happens only when the bitmap was built, because any exception above jumps
            // to the catch.
            storageAPI.updateObject(pt,profilePanel3.jTextField1.getText());
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }

       // These resets run on success and on caught failure, but not after the missing-template
       // return.
       profilePanel3.jButton1.setEnabled(false);
       profilePanel3.jTable1.selectAll();
       profileDlg3.setVisible(false);
    }

    /**
     * Saves the IP traffic profile named in the panel's name field.
     */
    public void modify2()
    {
        try
        {
           IPTrafficProfileTemplate tmpTemplate = (IPTrafficProfileTemplate)storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
           if (tmpTemplate == null)
           {
               return;

           }

           IPTrafficProfileTemplate pt = new IPTrafficProfileTemplate();
           pt.setProfileName(profilePanel2.jTextField1.getText());
           pt.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
           // The maximum downstream rate is the spinner's hash code, which equals the value only
           // for an Integer model.
           pt.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
           // The combo box index itself is stored as the upstream rate limit, so reordering the
           // list items changes the stored codes.
           pt.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
           storageAPI.updateObject(pt,profilePanel2.jTextField1.getText());
       }
       catch(Exception ex)
       {
           ex.printStackTrace();
       }

       profileDlg2.setVisible(false);
    }

    /**
     * Saves the PM threshold profile; each threshold is stored only when its checkbox is ticked,
     * and 0 is stored otherwise.
     */
    public void modify1()
    {
        try
        {
            PMProfileTemplate tmpTemplate = (PMProfileTemplate)storageAPI.getObject(profilePanel1.jTextField1.getText(),"PMProfileTemplate");
            if (tmpTemplate == null)
            {
                return;

            }

            PMProfileTemplate pt = new PMProfileTemplate();
            pt.setProfileName(profilePanel1.jTextField1.getText());

            // Checkboxes and fields are paired out of order: boxes 1 to 3 go with fields 2 to 4,
            // boxes 7 to 9 with fields 8 to 10, boxes 4 to 6 with fields 5 to 7, and boxes 10 to
            // 12 with fields 11 to 13.
            if( profilePanel1.jCheckBox1.isSelected())
            {
                String str = profilePanel1.jTextField2.getValue().toString();
                // A value whose text is not a plain integer throws NumberFormatException, which
                // aborts the whole save, and the dialog still closes.
                pt.setAtuc15MinES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtuc15MinES(0x00);
            }

            if( profilePanel1.jCheckBox2.isSelected())
            {
                String str = profilePanel1.jTextField3.getValue().toString();
                pt.setAtuc15MinSES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtuc15MinSES(0x00);
            }
            if( profilePanel1.jCheckBox3.isSelected())
            {
                String str = profilePanel1.jTextField4.getValue().toString();
                pt.setAtuc15MinUAS(Integer.parseInt(str));
            }
            else
            {
                pt.setAtuc15MinUAS(0x00);
            }

            if( profilePanel1.jCheckBox7.isSelected())
            {
                String str = profilePanel1.jTextField8.getValue().toString();
                pt.setAtur15MinES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtur15MinES(0x00);
            }

            if( profilePanel1.jCheckBox8.isSelected())
            {
                String str = profilePanel1.jTextField9.getValue().toString();
                pt.setAtur15MinSES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtur15MinSES(0x00);
            }

            if( profilePanel1.jCheckBox9.isSelected())
            {
                String str =  profilePanel1.jTextField10.getValue().toString();
                pt.setAtur15MinUAS(Integer.parseInt(str));
            }
            else
            {
                pt.setAtur15MinUAS(0x00);
            }

            if( profilePanel1.jCheckBox4.isSelected())
            {
                String str = profilePanel1.jTextField5.getValue().toString();
                pt.setAtuc1DayES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtuc1DayES(0x00);
            }
            if( profilePanel1.jCheckBox5.isSelected())
            {
                String str = profilePanel1.jTextField6.getValue().toString();
                pt.setAtuc1DaySES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtuc1DaySES(0x00);
            }
            if( profilePanel1.jCheckBox6.isSelected())
            {
                String str = profilePanel1.jTextField7.getValue().toString();
                pt.setAtuc1DayUAS(Integer.parseInt(str));
            }
            else
            {
                pt.setAtuc1DayUAS(0x00);
            }

            if( profilePanel1.jCheckBox10.isSelected())
            {
                String str = profilePanel1.jTextField11.getValue().toString();
                pt.setAtur1DayES(Integer.parseInt(str)) ;
            }
            else
            {
                pt.setAtur1DayES(0x00);
            }

            if( profilePanel1.jCheckBox11.isSelected())
            {
                String str = profilePanel1.jTextField12.getValue().toString();
                pt.setAtur1DaySES(Integer.parseInt(str));
            }
            else
            {
                pt.setAtur1DaySES(0x00);
            }

            if( profilePanel1.jCheckBox12.isSelected())
            {
                String str = profilePanel1.jTextField13.getValue().toString();
                pt.setAtur1DayUAS(Integer.parseInt(str));
            }
            else
            {
                pt.setAtur1DayUAS(0x00);
            }
            storageAPI.updateObject(pt,profilePanel1.jTextField1.getText());
        }

        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        profileDlg1.setVisible(false);
    }

    /**
     * Shows a single-button warning over the frame holding this panel.
     */
    public void showMessage(String str)
    {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), str, "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    }
    /**
     * Checks the line profile in order, showing the matching tab and stopping at the first
     * failure; only when every check passes is the stored template replaced.
     */
    public void modify0()
    {
        int XST_IMT;
        int XST_IMS;
        // A blank name is rejected before any lookup, since the name is the storage key.
        if (profilePanel0.profileNameTF.getText().equals(""))
        {

            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;

        }

        // The min/max rate order is enforced only when the rate mode is not the one chosen by
        // radio button 3; in that mode only the minimum rates are used as max rates further down.
        if ( (!profilePanel0.jRadioButton3.isSelected()))
        {
            int atuc_text = profilePanel0.jSpinner1.getValue().hashCode();
            int aturText = profilePanel0.jSpinner2.getValue().hashCode();
            // The minimum must be strictly less than the maximum, so equal values such as 512 and
            // 512 are rejected.
            if (atuc_text >= aturText)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;

            }

            int atuc_dmr_text = profilePanel0.jSpinner4.getValue().hashCode();
            int atur_dmr_text = profilePanel0.jSpinner5.getValue().hashCode();
            if (atuc_dmr_text >= atur_dmr_text)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;

            }

        }

        boolean ISCASEL = profilePanel0.jCheckBox1.isSelected();
        boolean ISG9812 = profilePanel0.jCheckBox2.isSelected();
        boolean ISG9813 = profilePanel0.jCheckBox3.isSelected();
        boolean ISAnnex_M = profilePanel0.jCheckBox4.isSelected();
        boolean ISG993_2DS = profilePanel0.jCheckBox5.isSelected();
        boolean ISG993_2US = profilePanel0.jCheckBox6.isSelected();
        boolean ISG994_1 = profilePanel0.jCheckBox7.isSelected();
        boolean ISVDSL_G993_2 = profilePanel0.jCheckBox8.isSelected();
        // At least one line standard box must be ticked.
        if ((ISCASEL | ISG9812 | ISG9813 | ISAnnex_M | ISG993_2DS | ISG993_2US | ISG994_1 | ISVDSL_G993_2) == false)
        {
          showMessage("you must select one or more items from Line Standard!");
          return;

        }
        // Parsed from the value's text, unlike the hash codes used elsewhere; a non-integer value
        // throws here, outside the try block, and propagates to the caller.
        int atuc_L2_MaxRate=Integer.parseInt(profilePanel0.jSpinner24.getValue().toString());
        int atur_DmtMaxRate=Integer.parseInt(profilePanel0.jSpinner5.getValue().toString());
        // The L2 maximum rate may equal the downstream maximum rate but not exceed it.
        if (atuc_L2_MaxRate>atur_DmtMaxRate)
        {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this),"L2 State Max Rate value shouldn't be greater than Downstream Max Rate.","Invalid Line Profile name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // With radio button 5 each direction's margins must strictly descend: max (spinners 9 and
        // 16) over up-shift (10 and 17), over target (11 and 18), over down-shift (12 and 19),
        // over minimum (13 and 20).
        if (profilePanel0.jRadioButton5.isSelected())
        {
            int XSTMax = profilePanel0.jSpinner9.getValue().hashCode();
            int XSTUp = profilePanel0.jSpinner10.getValue().hashCode();
            int XSTMaxK = profilePanel0.jSpinner16.getValue().hashCode();
            int XSTUpK = profilePanel0.jSpinner17.getValue().hashCode();
            if (XSTMax <= XSTUp || XSTMaxK <= XSTUpK)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;

            }

            XST_IMT = profilePanel0.jSpinner10.getValue().hashCode();
            XST_IMS = profilePanel0.jSpinner11.getValue().hashCode();
            int XST_IMTk = profilePanel0.jSpinner17.getValue().hashCode();
            int XST_IMSk = profilePanel0.jSpinner18.getValue().hashCode();
            if (XST_IMT <= XST_IMS || XST_IMTk <= XST_IMSk)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;

            }

            // The local variables are reused for later pairs, so their names no longer match the
            // spinners they hold.
            XST_IMT = profilePanel0.jSpinner11.getValue().hashCode();
            XST_IMS = profilePanel0.jSpinner12.getValue().hashCode();
            XSTMaxK = profilePanel0.jSpinner18.getValue().hashCode();
            XSTMax = profilePanel0.jSpinner19.getValue().hashCode();
            if (XST_IMT <= XST_IMS || XSTMaxK <= XSTMax)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;

            }

            XST_IMT = profilePanel0.jSpinner12.getValue().hashCode();
            XST_IMS = profilePanel0.jSpinner13.getValue().hashCode();
            XSTMaxK = profilePanel0.jSpinner19.getValue().hashCode();
            XSTMax = profilePanel0.jSpinner20.getValue().hashCode();
            if (XST_IMT <= XST_IMS || XSTMaxK <= XSTMax)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;

            }

        }
        else
        {
            // With the other rate modes only max over target over minimum is required, since the
            // shift margins are set to 0 when saved.
            XST_IMT = profilePanel0.jSpinner9.getValue().hashCode();
            XST_IMS = profilePanel0.jSpinner11.getValue().hashCode();
            int XSTUp = profilePanel0.jSpinner16.getValue().hashCode();
            int XSTUpK = profilePanel0.jSpinner18.getValue().hashCode();
            if (XST_IMT <= XST_IMS || XSTUp <= XSTUpK)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;

            }

            XST_IMT = profilePanel0.jSpinner11.getValue().hashCode();
            XST_IMS = profilePanel0.jSpinner13.getValue().hashCode();
            int XST_IMTK = profilePanel0.jSpinner18.getValue().hashCode();
            int XST_IMSK = profilePanel0.jSpinner20.getValue().hashCode();
            if (XST_IMT <= XST_IMS || XST_IMTK <= XST_IMSK)
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;

            }

        }

        try
        {
            // Nothing is saved unless a template with this name is already stored, so this path
            // only edits existing profiles; v2 is not reset and the dialog stays open.
            LineProfileTemplate tmpTemplate = (LineProfileTemplate)storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");
            if (tmpTemplate == null)
            {
                return;

            }

            LineProfileTemplate pt = new LineProfileTemplate();
            int atuc_text = 0;
            int atuc_dmr_text = 0;
            // Line type is 3 for radio button 1, 2 for radio button 2, and 0 if neither is
            // selected.
            if (profilePanel0.jRadioButton1.isSelected())
                atuc_text = 3;
            else
            if (profilePanel0.jRadioButton2.isSelected())
                atuc_text = 2;

            // The rate mode code is 1, 2 or 3 for radio buttons 3, 4 and 5, or 0 if none is
            // selected, and the same code is used for both directions.
            if (profilePanel0.jRadioButton3.isSelected())
                atuc_dmr_text = 1;
            else
            if (profilePanel0.jRadioButton4.isSelected())
                atuc_dmr_text = 2;
            else
            if (profilePanel0.jRadioButton5.isSelected())
                atuc_dmr_text = 3;

            pt.setConfProfileLineType(atuc_text);
            pt.setProfileName(profilePanel0.profileNameTF.getText());
            pt.setAtucConfRateMode(atuc_dmr_text);
            pt.setAtucConfRateChanRatio(0);
            pt.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
            pt.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
            pt.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
            pt.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
            pt.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
            pt.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
            pt.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
            pt.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
            pt.setAturConfRateMode(atuc_dmr_text);
            pt.setAturConfRateChanRatio(0);
            pt.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
            pt.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
            pt.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
            pt.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
            pt.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
            pt.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
            pt.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
            pt.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());
            pt.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
            pt.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());
            // Spinner values are multiplied by 1000 before storing, so 512 is stored as 512000; a
            // value above Integer.MAX_VALUE / 1000 overflows silently.
            pt.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            pt.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            pt.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            pt.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            // Radio button 2 forces the interleave delays to 0, overriding the values set above;
            // radio button 1 sets them again to the same spinner values.
            if (profilePanel0.jRadioButton1.isSelected())
            {
                pt.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
                pt.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());

            }
            else
            if (profilePanel0.jRadioButton2.isSelected())
            {
                pt.setAtucChanConfMaxInterleaveDelay(0);
                pt.setAturChanConfMaxInterleaveDelay(0);

            }

            // In modes 1 and 2 the shift margins and times are cleared; mode 1 uses the minimum
            // rates as the max rates and mode 2 uses the maximum rates.
            if (profilePanel0.jRadioButton3.isSelected())
            {
                pt.setAtucConfDownshiftSnrMgn(0);
                pt.setAtucConfUpshiftSnrMgn(0);
                pt.setAtucConfMinDownshiftTime(0);
                pt.setAtucConfMinUpshiftTime(0);
                pt.setAturConfDownshiftSnrMgn(0);
                pt.setAturConfUpshiftSnrMgn(0);
                pt.setAturConfMinDownshiftTime(0);
                pt.setAturConfMinUpshiftTime(0);
                pt.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
                pt.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode()*1000);
                pt.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);
                pt.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode()*1000);

            }
            else
            if (profilePanel0.jRadioButton4.isSelected())
            {
                pt.setAtucConfDownshiftSnrMgn(0);
                pt.setAtucConfUpshiftSnrMgn(0);
                pt.setAtucConfMinDownshiftTime(0);
                pt.setAtucConfMinUpshiftTime(0);
                pt.setAturConfDownshiftSnrMgn(0);
                pt.setAturConfUpshiftSnrMgn(0);
                pt.setAturConfMinDownshiftTime(0);
                pt.setAturConfMinUpshiftTime(0);
                pt.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                pt.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                pt.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
                pt.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);

            }
            else
            if (profilePanel0.jRadioButton5.isSelected())
            {
                // Mode 3 keeps the shift values set above and uses the maximum rates.
                pt.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                pt.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode()*1000);
                pt.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);
                pt.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode()*1000);

            }

            // Stays 0 when neither power-mode radio is selected.
            int powerMode=0x00;
            if(profilePanel0.jRadioButton6.isSelected())
            {
                powerMode=0x01;   //Enable on line power save
            }
            else if(profilePanel0.jRadioButton7.isSelected())
            {
                powerMode=0x00;   //Disable on line power save
            }
            pt.setPowerMode(powerMode);
            pt.setPowerL2MinRate(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()));
            pt.setPowerL2MaxRate(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()));
            pt.setPowerL0Time(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString()));
            pt.setPowerL2Time(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString()));

            int CPEL3StateResult=0x00;
            if(profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
            {
                CPEL3StateResult=0x01;
            }
            pt.setCpeL3State(CPEL3StateResult);

            pt.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
            pt.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());
            // The line standard value comes from lineStandardDataAcces, defined elsewhere in this
            // class.
            pt.setLineStandard(lineStandardDataAcces());
            storageAPI.updateObject(pt,profilePanel0.profileNameTF.getText());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Reset even when the save threw, but not on any of the early returns above.
        v2=0;
        profileDlg0.setVisible(false);
    }

    public void refreshBtn_actionPerformed(ActionEvent actionEvent) {
        startQueryThread();
    }

    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    JTable jTable6 = new JTable();
    private int panel    = 0;
    /**
     * Returns the column-1 text of every row whose column-0 checkbox is true, taken from the table
     * chosen by panel (0, 1 or 2); the index argument is not used.
     */
    public Vector getSelectedProfile( int index)
    {
        DefaultTableModel model = null;
        Vector selectedProfile = new Vector();
        if(panel == 0)
        {
            model = (DefaultTableModel)jTable1.getModel();
            if( model.getRowCount() != 0x00)
            {
                for (int i = 0; i < model.getRowCount(); i++)
                {

                    // Column 0 must hold a non-null Boolean; a null cell throws
                    // NullPointerException and another type throws ClassCastException.
                    Boolean sel = (Boolean)model.getValueAt(i, 0);
                    if(sel.booleanValue() == true)
                    selectedProfile.add(model.getValueAt(i,1).toString());
                }
            }
        }
        else if(panel == 1)
        {
            model =(DefaultTableModel)jTable2.getModel();
            if( model.getRowCount() != 0x00)
            {
                for (int i = 0; i < model.getRowCount(); i++)
                {
                    Boolean sel = (Boolean)model.getValueAt(i, 0);
                    if(sel.booleanValue() == true)
                        selectedProfile.add(model.getValueAt(i,1).toString());
                }
            }
        }

        else if(panel == 2)
        {
            model =(DefaultTableModel)jTable6.getModel();
            if( model.getRowCount() != 0x00)
            {
                for (int i = 0; i < model.getRowCount(); i++)
                {
                    Boolean sel = (Boolean)model.getValueAt(i, 0);
                    if(sel.booleanValue() == true)
                        selectedProfile.add(model.getValueAt(i,1).toString());
                }
            }
        }

        // With panel outside 0 to 2 nothing is read and an empty vector is returned.
        System.out.println("selectedProfile.size(): " + selectedProfile.size());
        System.out.println("selectedProfile: " + selectedProfile);

        return selectedProfile;
    }
}
