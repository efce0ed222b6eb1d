package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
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
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.table.TableCellEditor;

public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

    boolean template = true;

    private int v2 = 0;

    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;
    JDialog profileDlg2 = null;
    JDialog profileDlg3 = null;
    JDialog profileDlg4 = null;

    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();

    public void modify4()
    {

        try
        {
            // The storage key is the profile ID spinner value's hashCode as a string; for an
            // Integer spinner value 7 the key is "7". The same key is used for the update, so the
            // ID picks which stored record is replaced.
            MulticastProfileTemplate obj = (MulticastProfileTemplate) storageAPI.getObject("" + profilePanel4.jSpinner1.getValue().hashCode(), "MulticastProfileTemplate");
            // No record under this ID means nothing is written, and the early return also leaves
            // the dialog open.
            if (obj == null) {
                return;
            }
            final MulticastProfileTemplate template = new MulticastProfileTemplate();
            // For an Integer value hashCode returns the value itself, so the ID and rate fields
            // get the spinner numbers directly.
            template.setProfileID(profilePanel4.jSpinner1.getValue().hashCode());
            template.setProfileName(profilePanel4.jTextField1.getText());
            template.setProfileIPAddress(profilePanel4.ipAddressField1.getText());
            template.setProfileRate(profilePanel4.jSpinner2.getValue().hashCode());
            template.setProfilePriority(profilePanel4.jComboBox1.getSelectedIndex());
            storageAPI.updateObject(template, "" + profilePanel4.jSpinner1.getValue().hashCode());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Hidden even when the update threw, because the catch only prints the trace and falls
        // through.
        profileDlg4.setVisible(false);


    }

    public void modify3()
    {

        try
        {
            MulticastServiceProfileTemplate obj = (MulticastServiceProfileTemplate) storageAPI.getObject(profilePanel3.jTextField1.getText(), "MulticastServiceProfileTemplate");
            if (obj == null)
            {
                return;
            }
            else
            {

                final MulticastServiceProfileTemplate template = new MulticastServiceProfileTemplate();
                template.setProfileName(profilePanel3.jTextField1.getText());
                // An edit still in progress in the table is committed first, so the bitmap reads
                // the value the user just typed rather than the previous one.
                TableCellEditor tableCellEditor = profilePanel3.jTable1.getCellEditor();
                if (tableCellEditor != null)
                {
                    tableCellEditor.stopCellEditing();
                }
                // Keeps characters 1 to 300 of the bitmap's string form and drops the first
                // character; the string must be at least 301 characters long or substring throws
                // and nothing is stored.
                template.setProfileBitMap(ProfileListBitmap.
                                getProfileListBitmap0(profilePanel3.jTable1).toString()
                                .substring(1, 301));

                storageAPI.updateObject(template, profilePanel3.jTextField1.getText());

            }
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

        // Runs after a successful update and after an exception, but not after the early return
        // for a missing record.
        profilePanel3.jButton1.setEnabled(false);
        profilePanel3.jTable1.selectAll();
        profileDlg3.setVisible(false);

    }

    public void modify2()
    {

        try
        {
            // The profile name text is the storage key, so the record must already exist under
            // exactly this name before it can be modified.
            IPTrafficProfileTemplate obj = (IPTrafficProfileTemplate) storageAPI.getObject(profilePanel2.jTextField1.getText(), "IPTrafficProfileTemplate");
            if (obj == null)
            {

                return;
            }
            else
            {

                final IPTrafficProfileTemplate template = new IPTrafficProfileTemplate();
                template.setProfileName(profilePanel2.jTextField1.getText());
                template.setProfileDsPriority(profilePanel2.jComboBox1.getSelectedIndex());
                // Spinner value's hashCode is taken as the rate; for an Integer this is the number
                // shown in the spinner.
                template.setProfileMaxDsRate(profilePanel2.jSpinner1.getValue().hashCode());
                template.setProfileUsRateLimit(profilePanel2.jComboBox2.getSelectedIndex());
                storageAPI.updateObject(template, profilePanel2.jTextField1.getText());

            }
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

        profileDlg2.setVisible(false);

    }

    public void modify1()
    {

        try
        {
            PMProfileTemplate obj = (PMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(), "PMProfileTemplate");
            if (obj == null)
            {
                return;
            }
            else
            {

                // A new template is built from the form rather than editing the fetched one, so
                // every field not set below keeps the template's default.
                final PMProfileTemplate template = new PMProfileTemplate();
                template.setProfileName(profilePanel1.jTextField1.getText());

                // Each threshold pair follows one rule: a ticked box stores the field's number, an
                // unticked box stores 0. A non-numeric value makes parseInt throw, which skips the
                // whole update.
                if (profilePanel1.jCheckBox1.isSelected())
                {
                    template.setAtuc15MinES(Integer.parseInt(profilePanel1.jTextField2.getValue().toString()));
                }
                else
                {
                    template.setAtuc15MinES(0);
                }

                if (profilePanel1.jCheckBox2.isSelected())
                {
                    template.setAtuc15MinSES(Integer.parseInt(profilePanel1.jTextField3.getValue().toString()));
                }
                else
                {
                    template.setAtuc15MinSES(0);
                }

                if (profilePanel1.jCheckBox3.isSelected())
                {
                    template.setAtuc15MinUAS(Integer.parseInt(profilePanel1.jTextField4.getValue().toString()));
                }
                else
                {
                    template.setAtuc15MinUAS(0);
                }

                if (profilePanel1.jCheckBox7.isSelected())
                {
                    template.setAtur15MinES(Integer.parseInt(profilePanel1.jTextField8.getValue().toString()));
                }
                else
                {
                    template.setAtur15MinES(0);
                }

                if (profilePanel1.jCheckBox8.isSelected())
                {
                    template.setAtur15MinSES(Integer.parseInt(profilePanel1.jTextField9.getValue().toString()));
                }
                else
                {
                    template.setAtur15MinSES(0);
                }

                if (profilePanel1.jCheckBox9.isSelected())
                {
                    template.setAtur15MinUAS(Integer.parseInt(profilePanel1.jTextField10.getValue().toString()));
                }
                else
                {
                    template.setAtur15MinUAS(0);
                }

                if (profilePanel1.jCheckBox4.isSelected())
                {
                    template.setAtuc1DayES(Integer.parseInt(profilePanel1.jTextField5.getValue().toString()));
                }
                else
                {
                    template.setAtuc1DayES(0);
                }

                if (profilePanel1.jCheckBox5.isSelected())
                {
                    template.setAtuc1DaySES(Integer.parseInt(profilePanel1.jTextField6.getValue().toString()));
                }
                else
                {
                    template.setAtuc1DaySES(0);
                }

                if (profilePanel1.jCheckBox6.isSelected())
                {
                    template.setAtuc1DayUAS(Integer.parseInt(profilePanel1.jTextField7.getValue().toString()));
                }
                else
                {
                    template.setAtuc1DayUAS(0);
                }

                if (profilePanel1.jCheckBox10.isSelected())
                {
                    template.setAtur1DayES(Integer.parseInt(profilePanel1.jTextField11.getValue().toString()));
                }
                else
                {
                    template.setAtur1DayES(0);
                }

                if (profilePanel1.jCheckBox11.isSelected())
                {
                    template.setAtur1DaySES(Integer.parseInt(profilePanel1.jTextField12.getValue().toString()));
                }
                else
                {
                    template.setAtur1DaySES(0);
                }

                if (profilePanel1.jCheckBox12.isSelected())
                {
                    template.setAtur1DayUAS(Integer.parseInt(profilePanel1.jTextField13.getValue().toString()));
                }
                else
                {
                    template.setAtur1DayUAS(0);
                }

                storageAPI.updateObject(template, profilePanel1.jTextField1.getText());


            }
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

        profileDlg1.setVisible(false);
    }

    public void showMessage(String mes)
    {
        JOptionPane.showConfirmDialog(UIUtil.
                        getFrame(this), mes, "XDSL Profile Template", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    }

    public void modify0()
    {

        // Name is the storage key, so an empty name is rejected before any range checks run.
        if (profilePanel0.profileNameTF.getText().equals(""))
        {
            JOptionPane.showConfirmDialog(UIUtil.
                            getWindow(profilePanel0), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // With radio button 3 selected, which is the rate mode that later copies the minimum rate
        // into the maximum, the min/max rate order is not checked.
        if (!profilePanel0.jRadioButton3.isSelected())
        {
            // Both directions need minimum strictly below maximum; equal values are refused.
            // Spinners 1 and 2 are one direction and 4 and 5 the other, the same pairs later
            // written as the up and down min and max rates.
            if (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode() || profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
        }

        // Non-short-circuit & evaluates every isSelected call; the result matches && because each
        // operand is a plain boolean.
        if ((!profilePanel0.jCheckBox1.isSelected()) & (!profilePanel0.jCheckBox2.isSelected()) & (!profilePanel0.jCheckBox3.isSelected()) & (!profilePanel0.jCheckBox4.isSelected()) & (!profilePanel0.jCheckBox5.isSelected()) & (!profilePanel0.jCheckBox6.isSelected()) & (!profilePanel0.jCheckBox7.isSelected()) & (!profilePanel0.jCheckBox8.isSelected()))
        {
            showMessage("you must select one or more items from Line Standard!");
            return;
        }
        // L2 max rate is checked against spinner 5, the downstream maximum, even in the mode where
        // spinner 5 is not the rate that gets saved.
        if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) >
                        Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()))
        {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "L2 State Max Rate value shouldn't be greater than Downstream Max Rate.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // Allows min equal to max; only min above max is refused.
        if (Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) >
                        Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()))
        {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "L2 State Min Rate value shouldn't be greater than L2 State Max Rate value.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // In runtime-adaptive mode five SNR margins must strictly descend in each direction: max >
        // upshift > target > downshift > min, using spinners 9 to 13 and 16 to 20. For example 16,
        // 12, 9, 6, 3 passes, but 16, 12, 12, 6, 3 fails at the third check.
        if (profilePanel0.jRadioButton5.isSelected())
        {
            if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode() || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }
            else if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() || profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }
            else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode() || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }
            else if (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() || profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        }
        else
        {
            // Without runtime adaptation only max > target > min is required, because upshift and
            // downshift are not used in the other modes.
            if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode())
            {
                profilePanel0.jTabbedPane1.setSelectedIndex(2);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }
        try
        {
            LineProfileTemplate obj = (LineProfileTemplate) storageAPI.getObject(profilePanel0.profileNameTF.getText(), "LineProfileTemplate");
            if (obj == null)
            {
                return;
            }
            else
            {
                final LineProfileTemplate template = new LineProfileTemplate();
                // If neither line type radio is selected, 0 is stored; likewise rateMode stays 0
                // when none of buttons 3 to 5 is chosen.
                int lineType = 0;
                int rateMode = 0;
                if (profilePanel0.jRadioButton1.isSelected())
                {
                    lineType = 3;
                }
                else if (profilePanel0.jRadioButton2.isSelected())
                {
                    lineType = 2;
                }
                if (profilePanel0.jRadioButton3.isSelected())
                {
                    rateMode = 1;
                }
                else if (profilePanel0.jRadioButton4.isSelected())
                {
                    rateMode = 2;
                }
                else if (profilePanel0.jRadioButton5.isSelected())
                {
                    rateMode = 3;
                }
                template.setConfProfileLineType(lineType); // 3: interleaved, 2: fast

                template.setProfileName(profilePanel0.profileNameTF.getText());

                template.setAtucConfRateMode(rateMode);

                template.setAtucConfRateChanRatio(0); // Fixed value is 0

                // These SNR and shift values are set once here, and the shift fields are set to 0
                // again below for the two non-runtime modes, so this order must stay.
                template.setAtucConfTargetSnrMgn(profilePanel0.jSpinner11.getValue().hashCode());
                template.setAtucConfMaxSnrMgn(profilePanel0.jSpinner9.getValue().hashCode());
                template.setAtucConfMinSnrMgn(profilePanel0.jSpinner13.getValue().hashCode());
                template.setAtucConfDownshiftSnrMgn(profilePanel0.jSpinner12.getValue().hashCode());
                template.setAtucConfUpshiftSnrMgn(profilePanel0.jSpinner10.getValue().hashCode());
                template.setAtucConfMinUpshiftTime(profilePanel0.jSpinner7.getValue().hashCode());
                template.setAtucConfMinDownshiftTime(profilePanel0.jSpinner8.getValue().hashCode());
                // This interleave delay is overwritten in the line type branch below whenever
                // button 1 or 2 is selected.
                template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());

                template.setAturConfRateMode(rateMode);

                template.setAturConfRateChanRatio(0); // Fixed value is 0
                template.setAturConfTargetSnrMgn(profilePanel0.jSpinner18.getValue().hashCode());
                template.setAturConfMaxSnrMgn(profilePanel0.jSpinner16.getValue().hashCode());
                template.setAturConfMinSnrMgn(profilePanel0.jSpinner20.getValue().hashCode());
                template.setAturConfDownshiftSnrMgn(profilePanel0.jSpinner19.getValue().hashCode());
                template.setAturConfUpshiftSnrMgn(profilePanel0.jSpinner17.getValue().hashCode());
                template.setAturConfMinUpshiftTime(profilePanel0.jSpinner14.getValue().hashCode());
                template.setAturConfMinDownshiftTime(profilePanel0.jSpinner15.getValue().hashCode());
                template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());

                template.setAtucConfMaxNominalPSD(profilePanel0.jSpinner22.getValue().hashCode());
                template.setAturConfMaxNominalPSD(profilePanel0.jSpinner21.getValue().hashCode());
                // Rates are stored multiplied by 1000
                template.setAtucChanConfFastMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                // Fast and interleaved minimum rates both get the same value. For example, spinner
                // 4 set to 512 stores 512000.
                template.setAtucChanConfInterleaveMinTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                template.setAturChanConfFastMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
                template.setAturChanConfInterleaveMinTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);


                if (profilePanel0.jRadioButton1.isSelected())
                {
                    // Interleaved
                    template.setAtucChanConfMaxInterleaveDelay(profilePanel0.jSpinner6.getValue().hashCode());
                    template.setAturChanConfMaxInterleaveDelay(profilePanel0.jSpinner3.getValue().hashCode());

                }
                else if (profilePanel0.jRadioButton2.isSelected())
                {
                    // Fast

                    template.setAtucChanConfMaxInterleaveDelay(0);
                    template.setAturChanConfMaxInterleaveDelay(0);
                }

                if (profilePanel0.jRadioButton3.isSelected())
                {
                    // Not adaptive

                    template.setAtucConfDownshiftSnrMgn(0);
                    template.setAtucConfUpshiftSnrMgn(0);

                    template.setAtucConfMinDownshiftTime(0);
                    template.setAtucConfMinUpshiftTime(0);

                    template.setAturConfDownshiftSnrMgn(0);
                    template.setAturConfUpshiftSnrMgn(0);

                    template.setAturConfMinDownshiftTime(0);
                    template.setAturConfMinUpshiftTime(0);

                    // In this mode the maximum rate equals the minimum rate, a fixed rate, which
                    // is why the min/max check was skipped above.
                    template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                    template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
                    template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
                    template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner1.getValue().hashCode() * 1000);

                }
                else if (profilePanel0.jRadioButton4.isSelected())
                {
                    // Adaptive at startup

                    template.setAtucConfDownshiftSnrMgn(0);
                    template.setAtucConfUpshiftSnrMgn(0);

                    template.setAtucConfMinDownshiftTime(0);
                    template.setAtucConfMinUpshiftTime(0);

                    template.setAturConfDownshiftSnrMgn(0);
                    template.setAturConfUpshiftSnrMgn(0);

                    template.setAturConfMinDownshiftTime(0);
                    template.setAturConfMinUpshiftTime(0);

                    template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                    template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                    template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                    template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                }
                else if (profilePanel0.jRadioButton5.isSelected())
                {
                    // Adaptive at runtime

                    template.setAtucChanConfFastMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                    template.setAtucChanConfInterleaveMaxTxRate(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
                    template.setAturChanConfFastMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                    template.setAturChanConfInterleaveMaxTxRate(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
                }
                // With neither power radio selected the mode stays 0, the same value as button 7.
                int powerMode = 0;
                if (profilePanel0.jRadioButton6.isSelected())
                {
                    powerMode = 1;
                }
                else if (profilePanel0.jRadioButton7.isSelected())
                {
                    powerMode = 0;
                }
                template.setPowerMode(powerMode);
                template.setPowerL2MinRate(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()));
                template.setPowerL2MaxRate(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()));
                template.setPowerL0Time(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString()));
                template.setPowerL2Time(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString()));

                int cpeL3State = 0;
                if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
                {
                    cpeL3State = 1;
                }
                template.setCpeL3State(cpeL3State);
                template.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
                template.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());
                // lineStandardDataAcces is expected to turn the line standard checkboxes into the
                // stored value; at least one box was required above.
                template.setLineStandard(lineStandardDataAcces());

                storageAPI.updateObject(template, profilePanel0.profileNameTF.getText());
            }
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

        // The v2 reset and the dialog close also run after a failed update, but not after the
        // early return for a missing record.
        v2 = 0;
        profileDlg0.setVisible(false);

    }


    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

}
