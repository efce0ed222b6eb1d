/*
 * A Swing panel that draws one 635x55 line card for a chassis view. It holds a background image, a
 * card alarm icon, three small labels and 48 port LEDs in two rows of 24. customInit loads the
 * default background and the alarm icon files once. updateLedStatus then takes alarm records,
 * ignores those for other slots, and updates either the card icon and labels (port index 0) or a
 * single port LED. Each port result goes to both the Led and LedStatus, so LedStatus keeps the
 * last reported value even after clearLedStatus changes what the Led shows. getLedStatus,
 * clearLedStatus and the alarm-count methods all read LedStatus, and stopRun resets every port to
 * 7 and hides the card icon.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis;

import com.adventnet.beans.Led;
import com.adventnet.beans.chassis.ImagePanel;
import com.adventnet.beans.images.ImageLabel;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class LineBoardCard extends JPanel implements CustomRunInterface  {

    private GridBagConstraints  cons       = new GridBagConstraints ();
    private ImagePanel          imagePanel1  = new ImagePanel();
    /**
     * Slot number this card answers to; updateLedStatus compares each alarm's slot index with it,
     * so setIndex must be called before alarms arrive or every card keeps the default of 1.
     */
    private int index=1;
    private ImageLabel cardAlarm=new ImageLabel();
    /**
     * Stays null until customInit, which uses the null test to load images only once; destroy sets
     * it back to null so a later customInit loads them again.
     */
    private ImageIcon cardbgImage=null;
	private ImageLabel tagLabel=new ImageLabel();
	private ImageLabel vcmLabel=new ImageLabel();
	private ImageLabel vtpLabel=new ImageLabel();

    /**
     * Port n as numbered in alarms (1-based) lives at index n-1; indices 0-23 form the top row and
     * 24-47 the bottom row.
     */
    private Led adslport[]=new Led[48];
    /**
     * Runs parallel to adslport and records the value last passed to each Led by updateLedStatus
     * or stopRun; every entry starts at 7.
     */
    int[] LedStatus=new int[48];
    
    private ImageIcon atuc= new ImageIcon(IPDSLAMConstants.dir + "/images/am0032chassis/am0032_atuc_48.jpg");
    private ImageIcon stuc= new ImageIcon(IPDSLAMConstants.dir + "/images/am0032chassis/am0032_stuc_48.jpg");
    /**
     * Records which background was set last; it starts equal to atucType, so isATUCType is true
     * before any setBackground call.
     */
    private int cardType=1;
    private final int atucType=1;
    private final int stucType=2;
    
    /**
     * Written from board-level alarms and reset to 5 by stopRun and destroy; no method here reads
     * it.
     */
    int cardStatus=5;

    /**
     * Any exception from jbInit is printed and swallowed, so a failure leaves a partly built panel
     * instead of failing construction.
     */
    public LineBoardCard () {
        try  {
            jbInit();
        } catch (Exception e)  {
            e.printStackTrace();
        }
    }

    public void setIndex(int num){
        index=num;
    }

    public int getIndex(){
        return index;
    }

    public ImagePanel getImagePanel(){
        return imagePanel1;
    }
    /**
     * Builds the whole layout with absolute bounds on a null layout; the background starts empty
     * because cardbgImage is still null here.
     */
    private void jbInit() throws Exception {
        imagePanel1.setBounds(new Rectangle(0, 0, 635, 55));
        imagePanel1.setLayout(null);
        imagePanel1.setBackgroundImage(cardbgImage);
        imagePanel1.setBackgroundImageOption("SCALED");
        imagePanel1.setPreferredSize(new Dimension(635, 55));
        imagePanel1.setMaximumSize(new Dimension(635, 55));
        imagePanel1.setMinimumSize(new Dimension(635, 55));
        
        cardAlarm.setBounds(new Rectangle(32, 20, 18, 18));
        cardAlarm.setBackground( java.awt.Color.red );
        cardAlarm.setBgColor(new Color(221, 221, 217));
        
        this.setMaximumSize(new Dimension(635,55));
        this.setMinimumSize(new Dimension(635,55));
        this.setPreferredSize(new Dimension(635,55));
    
        imagePanel1.add(cardAlarm);
        // Tag/UTG, VCM and VTP
		tagLabel.setBounds(new Rectangle(552, 10, 19, 11));
		tagLabel.setBackground(Color.red);
		tagLabel.setBgColor(new Color(221, 221, 217));
		// The tag label holds two images: image 1 is shown for a "true" tag property and image 2
		// for any other value; the vcm and vtp labels below have one image each and only toggle
		// visibility. All three sit at x=552 at y=10, 21 and 32, 11 px high, so they stack without
		// gaps.
		tagLabel.setImageName1(IPDSLAMConstants.dir + "/icons/tag.png");
		tagLabel.setImageName2(IPDSLAMConstants.dir + "/icons/utg.png");
		imagePanel1.add(tagLabel);
		
		vcmLabel.setBounds(new Rectangle(552, 21, 19, 11));
		vcmLabel.setBackground(Color.red);
		vcmLabel.setBgColor(new Color(221, 221, 217));
		vcmLabel.setImageName(IPDSLAMConstants.dir + "/icons/vcm.png");
		imagePanel1.add(vcmLabel);
		
		vtpLabel.setBounds(new Rectangle(552, 32, 19, 11));
		vtpLabel.setBackground(Color.red);
		vtpLabel.setBgColor(new Color(221, 221, 217));
		vtpLabel.setImageName(IPDSLAMConstants.dir + "/icons/vtp.png");
		imagePanel1.add(vtpLabel);
		
		
        // Only LedStatus is set to 7 here; each Led itself only receives SNMPUtil's default
        // properties until a result is set.
        for(int i=0;i<48;i++){
            adslport[i]=new Led();
            LedStatus[i]=7;
            SNMPUtil.setDefaultLedProperty(adslport[i]);
        }

        // Ports are spaced about 17-18 px apart in groups of six, with wider gaps between groups,
        // e.g. port 6 at x=150 and port 7 at x=175, or port 12 at x=264 and port 13 at x=337. Both
        // rows use the same x values, so port n sits directly above port n+24.
        adslport[0].setBounds(new Rectangle(64, 15, 12, 12));
        adslport[1].setBounds(new Rectangle(81, 15, 12, 12));
        adslport[2].setBounds(new Rectangle(99, 15, 12, 12));
        adslport[3].setBounds(new Rectangle(116, 15, 12, 12));
        adslport[4].setBounds(new Rectangle(133, 15, 12, 12));
        adslport[5].setBounds(new Rectangle(150, 15, 12, 12));
        adslport[6].setBounds(new Rectangle(175, 15, 12, 12));
        adslport[7].setBounds(new Rectangle(193, 15, 12, 12));
        adslport[8].setBounds(new Rectangle(211, 15, 12, 12));
        adslport[9].setBounds(new Rectangle(230, 15, 12, 12));
        adslport[10].setBounds(new Rectangle(247, 15, 12, 12));
        adslport[11].setBounds(new Rectangle(264, 15, 12, 12));
        adslport[12].setBounds(new Rectangle(337, 15, 12, 12));
        adslport[13].setBounds(new Rectangle(354, 15, 12, 12));
        adslport[14].setBounds(new Rectangle(372, 15, 12, 12));
        adslport[15].setBounds(new Rectangle(390, 15, 12, 12));
        adslport[16].setBounds(new Rectangle(407, 15, 12, 12));
        adslport[17].setBounds(new Rectangle(425, 15, 12, 12));
        adslport[18].setBounds(new Rectangle(450, 15, 12, 12));
        adslport[19].setBounds(new Rectangle(467, 15, 12, 12));
        adslport[20].setBounds(new Rectangle(484, 15, 12, 12));
        adslport[21].setBounds(new Rectangle(501, 15, 12, 12));
        adslport[22].setBounds(new Rectangle(519, 15, 12, 12));
        adslport[23].setBounds(new Rectangle(536, 15, 12, 12));
        adslport[24].setBounds(new Rectangle(64, 28, 12, 12));
        adslport[25].setBounds(new Rectangle(81, 28, 12, 12));
        adslport[26].setBounds(new Rectangle(99, 28, 12, 12));
        adslport[27].setBounds(new Rectangle(116, 28, 12, 12));
        adslport[28].setBounds(new Rectangle(133, 28, 12, 12));
        adslport[29].setBounds(new Rectangle(150, 28, 12, 12));
        adslport[30].setBounds(new Rectangle(175, 28, 12, 12));
        adslport[31].setBounds(new Rectangle(193, 28, 12, 12));
        adslport[32].setBounds(new Rectangle(211, 28, 12, 12));
        adslport[33].setBounds(new Rectangle(230, 28, 12, 12));
        adslport[34].setBounds(new Rectangle(247, 28, 12, 12));
        adslport[35].setBounds(new Rectangle(264, 28, 12, 12));
        adslport[36].setBounds(new Rectangle(337, 28, 12, 12));
        adslport[37].setBounds(new Rectangle(354, 28, 12, 12));
        adslport[38].setBounds(new Rectangle(372, 28, 12, 12));
        adslport[39].setBounds(new Rectangle(390, 28, 12, 12));
        adslport[40].setBounds(new Rectangle(407, 28, 12, 12));
        adslport[41].setBounds(new Rectangle(425, 28, 12, 12));
        adslport[42].setBounds(new Rectangle(450, 28, 12, 12));
        adslport[43].setBounds(new Rectangle(467, 28, 12, 12));
        adslport[44].setBounds(new Rectangle(484, 28, 12, 12));
        adslport[45].setBounds(new Rectangle(501, 28, 12, 12));
        adslport[46].setBounds(new Rectangle(519, 28, 12, 12));
        adslport[47].setBounds(new Rectangle(536, 28, 12, 12));
        for(int i=0;i<48;i++){
            imagePanel1.add(adslport[i]);
        }

        // With a null layout this panel shows imagePanel1 only through its explicit 635x55 bounds.
        this.setLayout(null);
        this.add(imagePanel1, null);
    }
    /**
     * Returns the live array, so a caller that changes an element changes the LED shown on the
     * card.
     */
    public Led[] getPort(){
        return adslport;
    }
    /**
     * Reflects the most recent setBackgroundATUC or setBackgroundSTUC call, not the image that is
     * actually loaded.
     */
    public boolean isATUCType(){
        if(cardType==atucType)return true;
        return false;
    }
    public boolean isSTUCType(){
        if(cardType==stucType)return true;
        return false;
    }
    public void setBackgroundATUC(){
        imagePanel1.setBackgroundImage(atuc);
        cardType=atucType;
    }
    /**
     * If this runs before the first customInit, customInit then replaces the image with the ATUC
     * one while cardType stays at stucType.
     */
    public void setBackgroundSTUC(){
        imagePanel1.setBackgroundImage(stuc);
        cardType=stucType;
    }
    public void setProperties(Properties props){
    }


    /**
     * Runs its body only while cardbgImage is null; it sets the ATUC background and the six alarm
     * icon files, then points the icon at image 1 without changing its visibility.
     */
    public void customInit(Applet window) {
        if(cardbgImage==null){
            cardbgImage=new ImageIcon(IPDSLAMConstants.dir + "/images/am0032chassis/am0032_atuc_48.jpg");
            imagePanel1.setBackgroundImage(cardbgImage);

            cardAlarm.setImageName1(IPDSLAMConstants.dir + "/images/miss-icon.jpg");
            cardAlarm.setImageName2(IPDSLAMConstants.dir + "/images/mismatch-icon.jpg");
            cardAlarm.setImageName3(IPDSLAMConstants.dir + "/images/blue-icon.jpg");
            cardAlarm.setImageName4(IPDSLAMConstants.dir + "/images/orange-icon.jpg");
            cardAlarm.setImageName5(IPDSLAMConstants.dir + "/images/yellow-icon.jpg");
            cardAlarm.setImageName6(IPDSLAMConstants.dir + "/images/red-icon.jpg");
            cardAlarm.setImageName(cardAlarm.getImageName1());

        }
    }
    /**
     * Resets all ports, both Led and LedStatus, to 7 and hides the card icon, but leaves the tag,
     * vcm and vtp labels as they were.
     */
    public void stopRun() {
        cardAlarm.setVisible(false);
        for(int i=0;i<adslport.length;i++){
            adslport[i].setResult(7);
            LedStatus[i] = 7;
        }
        cardStatus=5;
    }
    /**
     * Drops only the background reference and cardStatus; the LEDs and labels keep their current
     * state.
     */
    public void destroy() {
        cardbgImage=null;
        cardStatus=5;
    }
    
    /**
     * Returns 1 as soon as any port holds status 1, otherwise 0, so the result is at most 1; the
     * next two methods work the same way for statuses 2 and 3.
     */
    public int getCriticalAlarmCount(){
    	for(int i=0; i < LedStatus.length; i++){
    		if (LedStatus[i] == 1){
    			return 1;
    		}
    	}
    	return 0;
    }
    
    public int getMajorAlarmCount(){
    	for(int i=0; i < LedStatus.length; i++){
    		if (LedStatus[i] == 2){
    			return 1;
    		}
    	}
    	return 0;
    }
    
    public int getMinorAlarmCount(){
    	for(int i=0; i < LedStatus.length; i++){
    		if (LedStatus[i] == 3){
    			return 1;
    		}
    	}
    	return 0;
    }
    
    /**
     * Sets to 5 every port whose stored value is at most 6-level; e.g. level 3 gives a threshold
     * of 3, so ports holding 1, 2 or 3 show 5 while ports holding 4 or 5 stay. LedStatus is not
     * touched, so getLedStatus with the same level restores them. The != 7 test matters only when
     * level is negative.
     */
    public void clearLedStatus(int level){
    	for (int i=0; i < 48; i++){
    		if (LedStatus[i] <= (6-level) && LedStatus[i] != 7 ){
    			adslport[i].setResult(5);
    		}
    	}
    }
    
    /**
     * Returns nothing; it pushes the stored value back into each Led picked by the same threshold
     * rule as clearLedStatus.
     */
    public void getLedStatus(int level){
    	for (int i=0; i < 48; i++){
    		if (LedStatus[i] <= (6-level) && LedStatus[i] != 7 ){
    			adslport[i].setResult(LedStatus[i]);
    		}
    	}
    }
    public void updateLedStatus(DslamAlarm alarm) {
        // The int literal 0x80000000 is negative, so m is a long with bit 31 and every higher bit
        // set. For a list value of 0x80000000L, the masked value divided by m is -1 and Math.abs
        // turns it into 1; with bit 31 clear the quotient is 0.
        long m=0x80000000;
        if(alarm.getSlotIndex()==index && alarm.getPortIndex()>0 && Math.abs((int)((alarm.getAlarmList() & m)/m))==1 && alarm.getAlarmSeverity()==6){
            // This early clear applies only when the alarm names a port of this card's slot;
            // board info (port index 0) goes on to the code below.
            adslport[alarm.getPortIndex()-1].setResult(7);
            // Both arrays are written together so the count methods and getLedStatus see the
            // cleared port.
            LedStatus[alarm.getPortIndex()-1]=7;
            return;
        }
        // Alarms for any other slot fall through and change nothing.
        if(alarm.getSlotIndex()==index){
            if(alarm.getPortIndex()==0){
            	cardStatus=alarm.getStatus();
            	// Planned type 1: an online type equal to either module constant shows image 2,
            	// online type 1 hides the icon, and anything else shows image 1. A planned type
            	// that matches none of the three cases leaves the icon unchanged.
            	if (alarm.getPlannedVenderType()==1){
            		if (alarm.getOnlineVenderType()==IPDSLAMConstants.ModuleConstants.am0032AdslModule){
            			cardAlarm.setVisible(true);
            			cardAlarm.setImageName(cardAlarm.getImageName2());//mismatch card
            		}else if (alarm.getOnlineVenderType()==IPDSLAMConstants.ModuleConstants.am0032ShdslModule){
            			cardAlarm.setVisible(true);
            			cardAlarm.setImageName(cardAlarm.getImageName2());
            		} else if (alarm.getOnlineVenderType()==1){
            			cardAlarm.setVisible(false);
            		} else {
	                	cardAlarm.setVisible(true);
	                	cardAlarm.setImageName(cardAlarm.getImageName1());//miss card
            		}
            	}
            	else if(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0032AdslModule||
            			alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0032ShdslModule){
            		// Online type 1 shows image 1, and an online type that differs from the
            		// planned one shows image 2. When they match, status 1, 2, 3 or 4 picks image
            		// 6, 5, 4 or 3, and any other status hides the icon.
            		if(alarm.getOnlineVenderType()==1){
                    	cardAlarm.setVisible(true);
                    	cardAlarm.setImageName(cardAlarm.getImageName1());//miss card
            		}else if(alarm.getOnlineVenderType()!=alarm.getPlannedVenderType()){
                    	cardAlarm.setVisible(true);
                    	cardAlarm.setImageName(cardAlarm.getImageName2());//mismatch card
            		}else if(alarm.getStatus()==1){
            			cardAlarm.setVisible(true);
            			cardAlarm.setImageName(cardAlarm.getImageName6());
            		}else if(alarm.getStatus()==2){
            			cardAlarm.setVisible(true);
            			cardAlarm.setImageName(cardAlarm.getImageName5());
            		}else if(alarm.getStatus()==3){
            			cardAlarm.setVisible(true);
            			cardAlarm.setImageName(cardAlarm.getImageName4());
            		}else if(alarm.getStatus()==4){
            			cardAlarm.setVisible(true);
            			cardAlarm.setImageName(cardAlarm.getImageName3());
            		}
            		else{
            			cardAlarm.setVisible(false);
            		}// ok
            	}
            	//tag, vcm & vtp
            	if((alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0032AdslModule
            			&&alarm.getPlannedVenderType()==alarm.getOnlineVenderType())
            			||(alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0032ShdslModule
    	            			&&alarm.getPlannedVenderType()==alarm.getOnlineVenderType())){
            		// Tag/UTG, VCM and VTP
            		if (alarm.getUserProperty("tag") == null){
            			// The labels are only shown when planned and online types match and are
            			// one of the two module constants; otherwise all three are hidden. A
            			// missing property hides its label. For vcm and vtp, any value other than
            			// a case-insensitive "true" also hides the label.
            			tagLabel.setVisible(false);
            		} else if (alarm.getUserProperty("tag").equalsIgnoreCase("true")){
            			tagLabel.setImageName(tagLabel.getImageName1());
            			tagLabel.setVisible(true);
            		}else{
            			tagLabel.setImageName(tagLabel.getImageName2());
                		tagLabel.setVisible(true);
            		}
            		
            		if (alarm.getUserProperty("vcm") == null){
            			vcmLabel.setVisible(false);
            		} else if (alarm.getUserProperty("vcm").equalsIgnoreCase("true")){
            			vcmLabel.setVisible(true);
            		}else{
            			vcmLabel.setVisible(false);
            		}
            		
            		if (alarm.getUserProperty("vtp") == null){
            			vtpLabel.setVisible(false);
            		} else if (alarm.getUserProperty("vtp").equalsIgnoreCase("true")){
            			vtpLabel.setVisible(true);
            		}else{
            			vtpLabel.setVisible(false);
            		}
            		
            	}else{
            		tagLabel.setVisible(false);
            		vcmLabel.setVisible(false);
            		vtpLabel.setVisible(false);
            	}
            	
            }else{
            	if (alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0032AdslModule
            			||alarm.getPlannedVenderType()==IPDSLAMConstants.ModuleConstants.am0032ShdslPort){
            		
            	}
            	else{
            		// The port index must be between 1 and 48 or this array access throws. A
            		// planned type of am0032AdslModule or am0032ShdslPort keeps the LED here, and
            		// any other planned type sets it to 7 before the checks below.
            		adslport[alarm.getPortIndex()-1].setResult(7);
            		LedStatus[alarm.getPortIndex()-1]=7;
            	}
            	
            	// A type mismatch sets 7. With matching types, status 1-4 is copied as is and any
            	// other status becomes 5; e.g. status 3 stores 3, which getMinorAlarmCount then
            	// reports.
            	if (alarm.getPlannedVenderType()!=alarm.getOnlineVenderType()
            			){
    				adslport[alarm.getPortIndex()-1].setResult(7);
    				LedStatus[alarm.getPortIndex()-1]=7;
            	}else{
            		if(alarm.getStatus()==1) {
                        adslport[alarm.getPortIndex()-1].setResult(1);
                        LedStatus[alarm.getPortIndex()-1]=1;
                    }else if(alarm.getStatus()==2) {
                        adslport[alarm.getPortIndex()-1].setResult(2);
                        LedStatus[alarm.getPortIndex()-1]=2;
                    }else if(alarm.getStatus()==3) {
                        adslport[alarm.getPortIndex()-1].setResult(3);
                        LedStatus[alarm.getPortIndex()-1]=3;
                    }else if(alarm.getStatus()==4) {
                        adslport[alarm.getPortIndex()-1].setResult(4);
                        LedStatus[alarm.getPortIndex()-1]=4;
                    }else {
                        adslport[alarm.getPortIndex()-1].setResult(5);
                        LedStatus[alarm.getPortIndex()-1]=5;
                    }
            	}
            }
        }
    }




    /**
     * Reverses the icon mapping: the image 6 name gives 1, image 5 gives 2 and image 4 gives 3,
     * while any other name (blue, miss or mismatch) gives 4. Visibility is not checked, so a
     * hidden icon still reports its last image.
     */
    public int getCurrentCardStatus(){
    	if(cardAlarm.getImageName().equals(cardAlarm.getImageName6()))
    		return 1;
    	else if(cardAlarm.getImageName().equals(cardAlarm.getImageName5()))
    		return 2;
    	else if(cardAlarm.getImageName().equals(cardAlarm.getImageName4()))
    		return 3;
    	else
    		return  4;
    }


    public void setConstraints(int aGridX, int aGridY, int aGridWidth, int aGridHeight, double aWeightX, double aWeightY, int aAnchor, int aFill, Insets aInsets, int aInternalX, int aInternalY) {
        cons.gridx = aGridX;
        cons.gridy = aGridY;
        cons.gridwidth = aGridWidth;
        cons.gridheight = aGridHeight;
        cons.weightx = aWeightX;
        cons.weighty = aWeightY;
        cons.anchor = aAnchor;
        cons.fill = aFill;
        cons.insets = aInsets;
        cons.ipadx = aInternalX;
        cons.ipady = aInternalY;
    }
    /// place holders for any method called by the frame window.
    public void showStatus(String resID) {
        // Prints to standard output only; nothing is shown in the panel.
        System.out.println("Internal Error :" + resID);
    }

    public void showStatus(String resID, Exception e) {
        System.out.println("Internal Error :" + resID);
        e.printStackTrace();
    }


    /**
     * Shows the card in a frame without calling customInit, so no background or alarm icon images
     * are loaded.
     */
    public static void main(String[] args) {
        JFrame frame=new JFrame();
        frame.setTitle("LineBoardCard Test");
        frame.setSize(800,600);
        frame.getContentPane().add(new LineBoardCard());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }

    }
