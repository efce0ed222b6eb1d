package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

// Screen that manages ADSL profile templates: saving new line and PM threshold profiles
// after validating the entered values, and updating traffic policing profiles.
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {
    /**
     * Not read in the methods here.
     */
    boolean                 template         = true;
    /**
     * add0 resets this to 0 after each completed save attempt.
     */
    private int             v2               = 0;
     //the instance variable which is responsible for reading data from the database
    private UserStorageAPI  storageAPI       = ClientAPIUtil.getUserStorageAPI();
    JTable                  jTable1          = new JTable ();
    JTable                  jTable2          = new JTable ();
    JDialog profileDlg0                      = null;
    JDialog profileDlg1                      = null;
    JDialog profileDlg6                      = null;

    /**
     * Each profile panel is paired with the dialog of the same number and is reused across
     * openings, so old field values remain until changed.
     */
    XDSLLineProfile profilePanel0                    = new XDSLLineProfile ();
    XDSLPMThresholdProfile profilePanel1                  = new XDSLPMThresholdProfile ();
    XDSLTrafficPolicingProfile profilePanel6    = new XDSLTrafficPolicingProfile ();
    
    public void add1()
    {
        // Empty means exactly ""; a name of only spaces passes this test and goes on to the name
        // check.
        if (profilePanel1.jTextField1.getText ().equals (""))
        {
            //the empty profile name is warned
            JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel1) , "Data is blank!" , "XDSL Profile Template" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
            return;
        }
        else
        {
            //check whether the profile name is valid or not
            if ( NameCheck.isInvalidName (profilePanel1.jTextField1.getText ()) )
            {
                JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel1) , "Invalid Profile name!" , "XDSL Profile" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
                return;
            }

            //check whether the profile name is too long or not
            if ( profilePanel1.jTextField1.getText ().length () > 32 )
            {
                JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel1) , "Profile name is too long! Its proper length must be no more than 32." , "Invalid PM Profile name" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
                return;
            }

            //check whether the profile name is duplicated
            if (jTable2.getRowCount () > 0)
            {
                // Column 1 of jTable2 holds the names of existing PM profiles. The comparison is
                // exact and case-sensitive, and a null cell would throw here.
                for (int i = 0 ; i < jTable2.getRowCount () ; i++)
                    if (profilePanel1.jTextField1.getText ().equals ( jTable2.getValueAt (i , 1).toString () ))
                    {
                        JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel1) , "The name has existed!" , "XDSL Profile Template" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
                        return;
                    }
            }
            try
            {
                //get object from userStorage to check
                PMProfileTemplate ppt = (PMProfileTemplate) storageAPI.getObject (profilePanel1.jTextField1.getText () , "PMProfileTemplate");

                // An existing stored template returns silently with the dialog still open. A
                // template missing from storage but listed in the table has already been rejected
                // above.
                if ( ppt != null )
                    //the object has existed
                    return;
                else
                {
                    //create the new object
                    ppt = new PMProfileTemplate ();
                    ppt.setProfileName (profilePanel1.jTextField1.getText ());

                    // Each threshold is saved only when its box is checked. An unchecked box
                    // stores 0, so a checked box with value 0 cannot be told apart from an
                    // unchecked one.
                    if (profilePanel1.jCheckBox1.isSelected ())
                        ppt.setAtuc15MinES (Integer.parseInt (profilePanel1.jTextField2.getValue ().toString ()));
                    else
                        ppt.setAtuc15MinES (0);
                    
                    if (profilePanel1.jCheckBox2.isSelected ())
                        ppt.setAtuc15MinSES (Integer.parseInt (profilePanel1.jTextField3.getValue ().toString ()));
                    else
                        ppt.setAtuc15MinSES (0);

                    if (profilePanel1.jCheckBox3.isSelected ())
                        ppt.setAtuc15MinUAS (Integer.parseInt (profilePanel1.jTextField4.getValue ().toString ()));
                    else
                        ppt.setAtuc15MinUAS (0);

                    if (profilePanel1.jCheckBox7.isSelected ())
                        ppt.setAtur15MinES (Integer.parseInt (profilePanel1.jTextField8.getValue ().toString ()));
                    else
                        ppt.setAtur15MinES (0);

                    if (profilePanel1.jCheckBox8.isSelected ())
                        ppt.setAtur15MinSES (Integer.parseInt (profilePanel1.jTextField9.getValue ().toString ()));
                    else
                        ppt.setAtur15MinSES (0);

                    if (profilePanel1.jCheckBox9.isSelected ())
                        ppt.setAtur15MinUAS (Integer.parseInt (profilePanel1.jTextField10.getValue ().toString ()));
                    else
                        ppt.setAtur15MinUAS (0);

                    if (profilePanel1.jCheckBox4.isSelected ())
                        ppt.setAtuc1DayES (Integer.parseInt (profilePanel1.jTextField5.getValue ().toString ()));
                    else
                        ppt.setAtuc1DayES (0);

                    if (profilePanel1.jCheckBox5.isSelected ())
                        ppt.setAtuc1DaySES (Integer.parseInt (profilePanel1.jTextField6.getValue ().toString ()));
                    else
                        ppt.setAtuc1DaySES (0);

                    if (profilePanel1.jCheckBox6.isSelected ())
                        ppt.setAtuc1DayUAS (Integer.parseInt (profilePanel1.jTextField7.getValue ().toString ()));
                    else
                        ppt.setAtuc1DayUAS (0);

                    if (profilePanel1.jCheckBox10.isSelected ())
                        ppt.setAtur1DayES (Integer.parseInt (profilePanel1.jTextField11.getValue ().toString ()));
                    else
                        ppt.setAtur1DayES (0);

                    if (profilePanel1.jCheckBox11.isSelected ())
                        ppt.setAtur1DaySES (Integer.parseInt (profilePanel1.jTextField12.getValue ().toString ()));
                    else
                        ppt.setAtur1DaySES (0);

                    if (profilePanel1.jCheckBox12.isSelected ())
                        ppt.setAtur1DayUAS (Integer.parseInt (profilePanel1.jTextField13.getValue ().toString ()));
                    else
                        ppt.setAtur1DayUAS (0);

                    //add the new object to the database
                    storageAPI.addObject (ppt , profilePanel1.jTextField1.getText ());
                }
            }
            catch (Exception e)
            {
                // Failures are only printed, and execution falls through to hide the dialog.
                e.printStackTrace ();
            }
        }
        // Reached only after a save attempt. Every validation failure returns earlier with the
        // dialog still open.
        profileDlg1.setVisible (false);
    }

    public void add0()
    {
        if (profilePanel0.profileNameTF.getText ().equals (""))
        {
            //the empty profile name is warned
            JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel0) , "Data is blank!" , "XDSL Profile" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
            return;
        }

        //check whether the profile name is valid or not
        if ( NameCheck.isInvalidName (profilePanel0.profileNameTF.getText ()) )
        {
            JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel0) , "Invalid Profile name!" , "XDSL Profile" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
            return;
        }

        //check whether the profile name is too long or not
        if ( profilePanel0.profileNameTF.getText ().length () > 32 )
        {
            JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel0) , "Line Profile name is too long!Its proper length must be no more than 32." , "Invalid Line Profile name" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
            return;
        }
        // check ADSL line standard
        if(profilePanel0.jCheckBox1.isSelected() ==false & profilePanel0.jCheckBox2.isSelected() ==false & profilePanel0.jCheckBox3.isSelected() ==false & profilePanel0.jCheckBox4.isSelected() ==false &
                profilePanel0.jCheckBox5.isSelected() ==false  & profilePanel0.jCheckBox6.isSelected() ==false & profilePanel0.jCheckBox7.isSelected() ==false & profilePanel0.jCheckBox8.isSelected() ==false) {
            showMessage("you must select one or more items from Line Standard!");
            return;
        }
        // The L2 rates are parsed from text. L2 max may not exceed the downstream max rate and L2
        // min may not exceed L2 max, so equal values pass. Both checks run before the duplicate
        // name check and switch to tab 4 to show the field.
        if (Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()) > Integer.parseInt(profilePanel0.jSpinner5.getValue().toString())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "L2 State Max Rate value shouldn't be greater than Downstream Max Rate.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()) > Integer.parseInt(profilePanel0.jSpinner24.getValue().toString())) {
            profilePanel0.jTabbedPane1.setSelectedIndex(4);
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "L2 State Min Rate value shouldn't be greater than L2 State Max Rate value.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        //check whether the profile name is duplicated
        if (jTable1.getRowCount () > 0)
        {
            // Column 1 of jTable1 holds the existing line profile names. The comparison is exact
            // and case-sensitive.
            for (int i = 0 ; i < jTable1.getRowCount () ; i++)
                if (profilePanel0.profileNameTF.getText ().equals ( jTable1.getValueAt (i , 1).toString () ))
                {
                    JOptionPane.showConfirmDialog (UIUtil.getWindow (profilePanel0) , "The name has existed!" , "XDSL Profile" , JOptionPane.DEFAULT_OPTION , JOptionPane.WARNING_MESSAGE , null );
                    return;
                }
        }

        if ( !profilePanel0.jRadioButton3.isSelected () )
        {
            //check ADSL upstream and downstream min/max rates.
            if ( profilePanel0.jSpinner1.getValue ().hashCode () >= profilePanel0.jSpinner2.getValue ().hashCode () || profilePanel0.jSpinner4.getValue ().hashCode () >= profilePanel0.jSpinner5.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (0);
                showMessage("Maximum value should be greater than Minimum value!");
                return;
            }
        }
        
        if (profilePanel0.jRadioButton5.isSelected ())
        {
            //check SNR margin.
            if ( profilePanel0.jSpinner9.getValue ().hashCode () <= profilePanel0.jSpinner10.getValue ().hashCode () || profilePanel0.jSpinner16.getValue ().hashCode () <= profilePanel0.jSpinner17.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (2);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            }

            if ( profilePanel0.jSpinner10.getValue ().hashCode () <= profilePanel0.jSpinner11.getValue ().hashCode () || profilePanel0.jSpinner17.getValue ().hashCode () <= profilePanel0.jSpinner18.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (2);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            }

            if ( profilePanel0.jSpinner11.getValue ().hashCode () <= profilePanel0.jSpinner12.getValue ().hashCode () || profilePanel0.jSpinner18.getValue ().hashCode () <= profilePanel0.jSpinner19.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (2);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            }

            if ( profilePanel0.jSpinner12.getValue ().hashCode () <= profilePanel0.jSpinner13.getValue ().hashCode () || profilePanel0.jSpinner19.getValue ().hashCode () <= profilePanel0.jSpinner20.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (2);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        }
        else
        {
             // Without jRadioButton5 only max > target > min is required; the up-shift and
             // down-shift spinners are not checked here.
             if ( profilePanel0.jSpinner9.getValue ().hashCode () <= profilePanel0.jSpinner11.getValue ().hashCode () || profilePanel0.jSpinner16.getValue ().hashCode () <= profilePanel0.jSpinner18.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (2);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            }

            if ( profilePanel0.jSpinner11.getValue ().hashCode () <= profilePanel0.jSpinner13.getValue ().hashCode () || profilePanel0.jSpinner18.getValue ().hashCode () <= profilePanel0.jSpinner20.getValue ().hashCode () )
            {
                profilePanel0.jTabbedPane1.setSelectedIndex (2);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }

        try
        {
            //get object from userStorage to check
            LineProfileTemplate lpt = (LineProfileTemplate) storageAPI.getObject (profilePanel0.profileNameTF.getText () , "LineProfileTemplate");

            // A stored template with this name ends the method without a message and leaves the
            // dialog open, unlike the table check above.
            if ( lpt != null )
                //the object has existed
                return;
            else
            {
                //create the new object
                int profileType =  0;
                int rateMode = 0;
                if (profilePanel0.jRadioButton1.isSelected ())
                    profileType = 3;
                else if (profilePanel0.jRadioButton2.isSelected ())
                    profileType = 2;
                    
                if (profilePanel0.jRadioButton3.isSelected ())
                    rateMode = 1;
                else if (profilePanel0.jRadioButton4.isSelected ())
                    rateMode = 2;
                else if (profilePanel0.jRadioButton5.isSelected ())
                    rateMode = 3;

                lpt = new LineProfileTemplate ();
                lpt.setConfProfileLineType (profileType);
                lpt.setProfileName (profilePanel0.profileNameTF.getText ());
                lpt.setAtucConfRateMode (rateMode);
                lpt.setAtucConfRateChanRatio (0);
                lpt.setAtucConfTargetSnrMgn (profilePanel0.jSpinner11.getValue ().hashCode ());
                lpt.setAtucConfMaxSnrMgn (profilePanel0.jSpinner9.getValue ().hashCode ());
                lpt.setAtucConfMinSnrMgn (profilePanel0.jSpinner13.getValue ().hashCode ());
                lpt.setAtucConfDownshiftSnrMgn (profilePanel0.jSpinner12.getValue ().hashCode ());
                lpt.setAtucConfUpshiftSnrMgn (profilePanel0.jSpinner10.getValue ().hashCode ());
                lpt.setAtucConfMinUpshiftTime (profilePanel0.jSpinner7.getValue ().hashCode ());
                lpt.setAtucConfMinDownshiftTime (profilePanel0.jSpinner8.getValue ().hashCode ());
                lpt.setAtucChanConfMaxInterleaveDelay (profilePanel0.jSpinner6.getValue ().hashCode ());
                lpt.setAturConfRateMode (rateMode);
                lpt.setAturConfRateChanRatio (0);
                lpt.setAturConfTargetSnrMgn (profilePanel0.jSpinner18.getValue ().hashCode ());
                lpt.setAturConfMaxSnrMgn (profilePanel0.jSpinner16.getValue ().hashCode ());
                lpt.setAturConfMinSnrMgn (profilePanel0.jSpinner20.getValue ().hashCode ());
                lpt.setAturConfDownshiftSnrMgn (profilePanel0.jSpinner19.getValue ().hashCode ());
                lpt.setAturConfUpshiftSnrMgn (profilePanel0.jSpinner17.getValue ().hashCode ());
                lpt.setAturConfMinUpshiftTime (profilePanel0.jSpinner14.getValue ().hashCode ());
                lpt.setAturConfMinDownshiftTime (profilePanel0.jSpinner15.getValue ().hashCode ());
                lpt.setAturChanConfMaxInterleaveDelay (profilePanel0.jSpinner3.getValue ().hashCode ());
                lpt.setAtucConfMaxNominalPSD (profilePanel0.jSpinner22.getValue ().hashCode ());
                lpt.setAturConfMaxNominalPSD (profilePanel0.jSpinner21.getValue ().hashCode ());
                // Min rates are entered in the spinner's units and stored times 1000, so a spinner
                // value of 32 is stored as 32000; fast and interleaved minimums get the same
                // number.
                lpt.setAtucChanConfFastMinTxRate (1000 * profilePanel0.jSpinner4.getValue ().hashCode ());
                lpt.setAtucChanConfInterleaveMinTxRate (1000 * profilePanel0.jSpinner4.getValue ().hashCode ());
                lpt.setAturChanConfFastMinTxRate (1000 * profilePanel0.jSpinner1.getValue ().hashCode ());
                lpt.setAturChanConfInterleaveMinTxRate (1000 * profilePanel0.jSpinner1.getValue ().hashCode ());

                // The interleave delays were already set above. With jRadioButton2 they are
                // overwritten with 0; with jRadioButton1 they are set again to the same values.
                if (profilePanel0.jRadioButton1.isSelected ())
                {
                    lpt.setAtucChanConfMaxInterleaveDelay (profilePanel0.jSpinner6.getValue ().hashCode ());
                    lpt.setAturChanConfMaxInterleaveDelay (profilePanel0.jSpinner3.getValue ().hashCode ());
                }
                else if (profilePanel0.jRadioButton2.isSelected ())
                {
                    lpt.setAtucChanConfMaxInterleaveDelay (0);
                    lpt.setAturChanConfMaxInterleaveDelay (0);
                }
                
                if (profilePanel0.jRadioButton3.isSelected ())
                {
                    // This mode and the jRadioButton4 mode zero every shift margin and shift time,
                    // so values entered for them are dropped even though they were stored a few
                    // lines above.
                    lpt.setAtucConfDownshiftSnrMgn (0);
                    lpt.setAtucConfUpshiftSnrMgn (0);
                    lpt.setAtucConfMinDownshiftTime (0);
                    lpt.setAtucConfMinUpshiftTime (0);
                    lpt.setAturConfDownshiftSnrMgn (0);
                    lpt.setAturConfUpshiftSnrMgn (0);
                    lpt.setAturConfMinDownshiftTime (0);
                    lpt.setAturConfMinUpshiftTime (0);
                    // With jRadioButton3 the max rates are taken from the min spinners (jSpinner4,
                    // jSpinner1), so the stored max equals the stored min, e.g. 512 becomes 512000
                    // for both.
                    lpt.setAtucChanConfFastMaxTxRate (1000 * profilePanel0.jSpinner4.getValue ().hashCode ());
                    lpt.setAtucChanConfInterleaveMaxTxRate (1000 * profilePanel0.jSpinner4.getValue ().hashCode ());
                    lpt.setAturChanConfFastMaxTxRate (1000 * profilePanel0.jSpinner1.getValue ().hashCode ());
                    lpt.setAturChanConfInterleaveMaxTxRate (1000 * profilePanel0.jSpinner1.getValue ().hashCode ());
                }
                else if (profilePanel0.jRadioButton4.isSelected ())
                {
                    lpt.setAtucConfDownshiftSnrMgn (0);
                    lpt.setAtucConfUpshiftSnrMgn (0);
                    lpt.setAtucConfMinDownshiftTime (0);
                    lpt.setAtucConfMinUpshiftTime (0);
                    lpt.setAturConfDownshiftSnrMgn (0);
                    lpt.setAturConfUpshiftSnrMgn (0);
                    lpt.setAturConfMinDownshiftTime (0);
                    lpt.setAturConfMinUpshiftTime (0);
                    lpt.setAtucChanConfFastMaxTxRate (1000 * profilePanel0.jSpinner5.getValue ().hashCode ());
                    lpt.setAtucChanConfInterleaveMaxTxRate (1000 * profilePanel0.jSpinner5.getValue ().hashCode ());
                    lpt.setAturChanConfFastMaxTxRate (1000 * profilePanel0.jSpinner2.getValue ().hashCode ());
                    lpt.setAturChanConfInterleaveMaxTxRate (1000 * profilePanel0.jSpinner2.getValue ().hashCode ());
                }
                else if (profilePanel0.jRadioButton5.isSelected ())
                {
                    lpt.setAtucChanConfFastMaxTxRate (1000 * profilePanel0.jSpinner5.getValue ().hashCode ());
                    lpt.setAtucChanConfInterleaveMaxTxRate (1000 * profilePanel0.jSpinner5.getValue ().hashCode ());
                    lpt.setAturChanConfFastMaxTxRate (1000 * profilePanel0.jSpinner2.getValue ().hashCode ());
                    lpt.setAturChanConfInterleaveMaxTxRate (1000 * profilePanel0.jSpinner2.getValue ().hashCode ());
                }

                // powerMode stays 0 when neither power radio button is selected, the same value as
                // for jRadioButton7.
                int powerMode = 0;
                if (profilePanel0.jRadioButton6.isSelected())
                {
                    powerMode = 1;
                }
                else if (profilePanel0.jRadioButton7.isSelected())
                {
                    powerMode = 0;
                }
                lpt.setPowerMode(powerMode);
                // L2 data for the line profile
                lpt.setPowerL2MinRate(Integer.parseInt(profilePanel0.jSpinner23.getValue().toString()));
                lpt.setPowerL2MaxRate(Integer.parseInt(profilePanel0.jSpinner24.getValue().toString()));
                lpt.setPowerL0Time(Integer.parseInt(profilePanel0.jSpinner25.getValue().toString()));
                lpt.setPowerL2Time(Integer.parseInt(profilePanel0.jSpinner26.getValue().toString()));
                int cpeSupportL3 = 0;
                if (profilePanel0.CPEL3StateRequestAcceptRadio.isSelected())
                {
                    cpeSupportL3 = 1;
                }
                lpt.setCpeL3State(cpeSupportL3);

                // ATU-C and ATU-R Min INP
                lpt.setAtucMinINP(profilePanel0.jComboBox2.getSelectedIndex());
                lpt.setAturMinINP(profilePanel0.jComboBox1.getSelectedIndex());
                // line standard
                lpt.setLineStandard(lineStandardDataAcces());
                //add the new object to the database
                storageAPI.addObject (lpt , profilePanel0.profileNameTF.getText ());
            }
        }
        catch (Exception e)
        {
            // Storage or parse failures are only printed. The user sees no warning and the dialog
            // still closes.
            e.printStackTrace ();
        }

        // Reached after a successful add and also after an exception from storage or parsing, so
        // the dialog closes even when nothing was saved.
        v2 = 0;
        profileDlg0.setVisible (false);        
    }

    public void modify5()
    {
        try
        {
            //get the object from the database
            TrafficPolicingProfile00x2Template tppt = (TrafficPolicingProfile00x2Template) storageAPI.getObject (profilePanel6.jTextField1.getText () , "TrafficPolicingProfile00x2Template");
            // Only a name that is already stored can be modified; an unknown name returns with the
            // dialog left open.
            if ( tppt == null )
                //the object not exists
                return;
            else
            {
                //update the object with new data
                tppt = new TrafficPolicingProfile00x2Template ();
                tppt.setProfileName (profilePanel6.jTextField1.getText ());
                tppt.setCIR (Integer.parseInt (profilePanel6.jSpinner1.getValue ().toString ()));
                tppt.setCBS (Integer.parseInt (profilePanel6.jSpinner2.getValue ().toString ()));
                tppt.setPIR (Integer.parseInt (profilePanel6.jSpinner3.getValue ().toString ()) );
                tppt.setPBS (Integer.parseInt (profilePanel6.jSpinner4.getValue ().toString ()));
                // The selected combo indexes are stored as the actions, so reordering the items
                // changes the meaning of saved profiles.
                tppt.setCIR_CBS_Action (profilePanel6.jComboBox1.getSelectedIndex ());
                tppt.setPIR_PBS_Action (profilePanel6.jComboBox2.getSelectedIndex ());

                //update the object to the database
                storageAPI.updateObject (tppt , profilePanel6.jTextField1.getText ());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
        
        // Also reached after an exception, which is only printed.
        profileDlg6.setVisible (false);
    }
}
