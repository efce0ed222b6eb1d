package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{

    private SNMPUtil	 miniDslamUtil = null;

	JTabbedPane jTabbedPane1=new JTabbedPane();

    SortTable jTable1=new SortTable();


    JDialog profileDlg0 = null;
    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    /**
     * Validates the XDSL profile editor, builds one SNMP set from its fields, and writes it to the
     * profile selected in the table.
     */
    public void modify0()
	{

        // An empty profile name stops the save before validation. The name itself is not sent from
        // this field; the row selected in jTable1 supplies it below.
        if((profilePanel0.profileNameTF.getText()).equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                            "Data is blank!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                            null);
			return;
        }


        if(!profilePanel0.jRadioButton3.isSelected()){
        // The spinner values are compared through hashCode(), which for an Integer equals the
        // value itself. In every mode except jRadioButton3, each maximum must be strictly above
        // its minimum. Equal values are rejected.
        if((profilePanel0.jSpinner1.getValue().hashCode()>=profilePanel0.jSpinner2.getValue().hashCode())||
            (profilePanel0.jSpinner4.getValue().hashCode()>=profilePanel0.jSpinner5.getValue().hashCode()))
		{
			// Each failed check switches the editor to the tab holding the offending spinners and
			// returns before any SNMP set is built.
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
        showMessage("Maximum value should be greater than Minimum value!");
			return;
		}
        }
            // jRadioButton5 needs a strict chain on both sides: maximum > up-shift > target >
            // down-shift > minimum (jSpinner9..13 and jSpinner16..20). The other modes only check
            // maximum > target > minimum, skipping the shift spinners. Each failure selects tab 1
            // so the offending fields are visible.
            if(profilePanel0.jRadioButton5.isSelected()){

                if((profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner10.getValue().hashCode())||
                    (profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner17.getValue().hashCode()))
                {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Maximum value should be greater than Up-shift value!");
                    return;
                }
                else if((profilePanel0.jSpinner10.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode())||
                        (profilePanel0.jSpinner17.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode()))
                {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Up-shift value should be greater than Target value!");

                    return;
                }
                else if((profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner12.getValue().hashCode())||
                        (profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner19.getValue().hashCode()))
                {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Target value should be greater than Down-shift value!");
                    return;
                }
                else if((profilePanel0.jSpinner12.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode())||
                        (profilePanel0.jSpinner19.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode()))
                {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Down-shift value should be greater than Minimum value!");
                    return;
                }
            }
            else{
                if((profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode())||
                    (profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode()))
                {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Maximum value should be greater than Traget value!");
                    return;
                }
                else if((profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode())||
                        (profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode()))
                {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Traget value should be greater than Minimum value!");
                    return;
                }
            }
		// The cursor and buttons are set busy only after validation passes, so an early return
		// leaves the UI unchanged.
		setBusyCursor();
		setBtnState(false);

		// The profile being modified is the one selected in jTable1. Column 0 of that row is the
		// profile name used as the OID index.
		int row=jTable1.getSelectedRow();

		String profileName=jTable1.getValueAt(row,0).toString();
		int profileTypeName=0;
		int lineProfileName2=0;

        // Mode codes sent to the agent: jRadioButton1 -> 3, jRadioButton2 -> 2. jRadioButton3/4/5
        // -> 1/2/3. If no button in a group is selected, 0 is sent.
        if(profilePanel0.jRadioButton1.isSelected()) profileTypeName=3;
        else if(profilePanel0.jRadioButton2.isSelected()) profileTypeName=2;

        if(profilePanel0.jRadioButton3.isSelected()) lineProfileName2=1;
        else if(profilePanel0.jRadioButton4.isSelected()) lineProfileName2=2;
        else if(profilePanel0.jRadioButton5.isSelected()) lineProfileName2=3;

		// Each OID is a column prefix followed by the profile name as an index suffix. Both arrays
		// are paired by position, so an entry added, removed or moved here must be mirrored at the
		// same index in setValue. The column-30 OID appears at index 0, index 1 and the last
		// index, and is sent with 6, then 1, then 1 in that order.
		String[] dsl7Oid={
			".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName)
		};

        // one value per OID above, in the same order
        SnmpVar[] setValue={
            new SnmpInt(6),
            new SnmpInt(1),
            new SnmpInt(profileTypeName),
            new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
            new SnmpInt(lineProfileName2),
            new SnmpInt(0),
            new SnmpInt(profilePanel0.jSpinner11.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner9.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner13.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner12.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner10.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner7.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner8.getValue().hashCode()),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
            new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode()),
            new SnmpInt(lineProfileName2),
            new SnmpInt(0),
            new SnmpInt(profilePanel0.jSpinner18.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner16.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner20.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner19.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner17.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner14.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner15.getValue().hashCode()),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
            new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode()),
            new SnmpInt(1)
    };
        // jRadioButton1 (type 3) keeps the jSpinner6 and jSpinner3 values at indexes 18 and 32,
        // while jRadioButton2 (type 2) forces both to 0. With neither selected, the values from
        // the array literal stay.
        if(profilePanel0.jRadioButton1.isSelected()){
        setValue[18]=new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
        setValue[32]=new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
        }else if(profilePanel0.jRadioButton2.isSelected()){
        setValue[18]=new SnmpInt(0);
        setValue[32]=new SnmpInt(0);
        }

        // Index 10 to 13 and 24 to 27 hold the jSpinner12, 10, 7, 8 and jSpinner19, 17, 14, 15
        // values. The jRadioButton3 and jRadioButton4 modes send them as 0, and only jRadioButton5
        // keeps them.
        if(profilePanel0.jRadioButton3.isSelected()){
            setValue[10]=new SnmpInt(0);
            setValue[11]=new SnmpInt(0);
            setValue[12]=new SnmpInt(0);
            setValue[13]=new SnmpInt(0);
            setValue[24]=new SnmpInt(0);
            setValue[25]=new SnmpInt(0);
            setValue[26]=new SnmpInt(0);
            setValue[27]=new SnmpInt(0);

            // For jRadioButton3 all four gauges on each side come from one spinner (jSpinner4, or
            // jSpinner1), so only one rate is sent per side. For example, a spinner value of 8
            // becomes 8000 in every slot.
            setValue[14]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[15]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[16]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[17]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);

            setValue[28]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[29]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[30]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[31]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
        }else if(profilePanel0.jRadioButton4.isSelected()){
            setValue[10]=new SnmpInt(0);
            setValue[11]=new SnmpInt(0);
            setValue[12]=new SnmpInt(0);
            setValue[13]=new SnmpInt(0);
            setValue[24]=new SnmpInt(0);
            setValue[25]=new SnmpInt(0);
            setValue[26]=new SnmpInt(0);
            setValue[27]=new SnmpInt(0);

            // For jRadioButton4 and jRadioButton5 the first two gauges on each side take the
            // minimum spinner (jSpinner4/jSpinner1) and the last two take the maximum
            // (jSpinner5/jSpinner2). The checks above made each maximum greater than its minimum.
            setValue[14]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[15]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[16]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode()*1000);
            setValue[17]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode()*1000);

            setValue[28]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[29]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[30]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            setValue[31]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode()*1000);
        }else if(profilePanel0.jRadioButton5.isSelected()){
            setValue[14]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[15]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[16]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode()*1000);
            setValue[17]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode()*1000);

            setValue[28]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[29]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[30]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            setValue[31]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode()*1000);
        }
		try
		{
            // All OIDs go out in one setValues call with the value 2 and a label for the
            // operation. If it throws, only the cursor is restored here. The dialog is hidden
            // below in either case.
            miniDslamUtil.setValues(dsl7Oid, setValue,2, "Profile Configuration");
        }
		catch(Exception e)
		{
			setNormalCursor();
		}

		profileDlg0.setVisible(false);
	}

	/**
	 * Refreshing runs the query on a separate thread through startQueryThread, keeping the event
	 * thread free.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}

	/**
	 * Acts on the profile kind of the currently selected tab (0, 1 or 2). Any other index does
	 * nothing.
	 */
	public void templateBtn_actionPerformed(ActionEvent e)
	{
		if(jTabbedPane1.getSelectedIndex() == 0)
		{
			if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all IP Traffic profiles as template?\nAll of the IP Traffic profile template will be deleted!", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0)
			{
				setBusyCursor();
				// The old template is deleted before the new one is added. A "Yes" answer (0) is
				// required, because the existing template of that kind is lost first.
				deleteOldTemplate2();
				addNewTemplate2();
				// The cursor is restored and success is reported without checking the outcome of
				// the delete or add calls.
				setNormalCursor();
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
		else if(jTabbedPane1.getSelectedIndex() == 1)
		{
			if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Multicast Channel profiles as template?\nAll of the Multicast Channel profile template will be deleted!", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0)
			{
				setBusyCursor();
				deleteOldTemplate4();
				addNewTemplate4();
				setNormalCursor();
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
		else if(jTabbedPane1.getSelectedIndex() == 2)
		{
			if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Multicast Service profiles as template?\nAll of the Multicast Service profile template will be deleted!", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0)
			{
				setBusyCursor();
				deleteOldTemplate3();
				addNewTemplate3();
				setNormalCursor();
				JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
	}

}
