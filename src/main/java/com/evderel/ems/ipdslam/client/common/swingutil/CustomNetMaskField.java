/*
 * Builds a four-part subnet mask entry on top of IpAddressField. The constructor collects the
 * inner text fields, gives each a digits-only document capped at 255 and its own listener, and
 * starts each at 0. The listeners select text on focus or double-click and move focus to the next
 * part when '.' is released. On a mouse press they fill leading 255 parts from the first octet of
 * a companion IP field, which must first be supplied through setIpAddressFieldVec. The static
 * isNetMaskValid check backs isValidNetMask and can also be called on any string.
 */
package com.evderel.ems.ipdslam.client.common.swingutil;

import com.adventnet.beans.text.IpAddressField;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class CustomNetMaskField extends IpAddressField
{

    /**
     * Octet text fields in the order the recursive component walk finds them; each listener's
     * order index and the focus move on '.' rely on that order.
     */
    private Vector netMaskFieldVec = new Vector();
    /**
     * Text fields of the companion IP entry, of which only element 0, the first octet, is read; it
     * stays null until setIpAddressFieldVec is called.
     */
    private Vector ipAddressFieldVec = null;
    
    
    public CustomNetMaskField()
    {
        super();
        try
        {
            // Any exception from the setup is printed and swallowed, so construction still
            // completes.
            jbInit();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /*
     * Check if the NetMask Fields are enabled 
     */
    public boolean isEnabled()
    {
        // Reports the first octet field only, which matches the others as long as they are changed
        // through setEnabled; it throws if no text field was collected.
        return ((JTextField) netMaskFieldVec.get(0)).isEnabled();

    }
    
    /*
     * Enable or disable the NetMask Fields 
     */
    public void setEnabled(boolean b)
    {
        for (int i = 0; i < netMaskFieldVec.size(); i++)
        {
            JTextField tempTextField = (JTextField) netMaskFieldVec.get(i);
            tempTextField.setEnabled(b);

        }
    }
    
    public void setIpAddressFieldVec(Vector ipAddressFieldVec)
    {
        // Stored as given and read directly by every listener's mousePressed through its reference
        // to this field.
        this.ipAddressFieldVec = ipAddressFieldVec;
    }
    
    /*
     * Check if the netMask value are valid format
     */
    public boolean isValidNetMask()
    {
        // Applies the same rules as the static check to whatever getText() returns.
        return isNetMaskValid(getText());
    }
    
    /** 
     * isNetMaskValid 
     * Check NetMask address format is whether is right

     * @param NetMaskStr
     * @return boolean true/false true=valid format false=invalid format
     */
    public static boolean isNetMaskValid(String NetMaskStr)
    {
        // netMask holds the parsed parts and flag the positions of the first three dots, while j
        // counts every dot; a null argument throws NullPointerException at the first length()
        // call.
        int i=0,j=0,netMask[]=new int[4],flag[]=new int[3];
        String temp[]=new String[4];
        //Check if there is a character ,but Integer or '.'in the netMask
        for (i=0;i<NetMaskStr.length();i++)
        {
            if (NetMaskStr.charAt(i)=='.')
            {
                // Dots past the third are not stored, but j keeps counting, so a fourth dot fails
                // the exact-three test below.
                if (j<3)
                    flag[j]=i;
                j++;    
            }
            else if (NetMaskStr.charAt(i)<'0' || NetMaskStr.charAt(i)>'9')
                return false;
        }
        //Check that there are exactly three dots
        if (j!=3)
            return false;
        temp[0]=NetMaskStr.substring(0,flag[0]);
        temp[1]=NetMaskStr.substring(flag[0]+1,flag[1]);
        temp[2]=NetMaskStr.substring(flag[1]+1,flag[2]);
        temp[3]=NetMaskStr.substring(flag[2]+1);
        
        //Check the length of each part of the netMask
        for (i=0;i<4;i++)
        {
            if (temp[i].length()==0)
                return false;
            else if (temp[i].length()>3)
            {   
                return false;
            }    
        }
        //Format Integer[]
        for (i=0;i<4;i++)
        {
            netMask[i]=Integer.parseInt(temp[i]);
        }
        //Check the Range of each part of the netMask
        for (i=0;i<4;i++)
        {
            if (netMask[i]<1 || netMask[i]>255)
            {
                if (i==0)
                    return false;
                if (netMask[i]<0 || netMask[i]>255)
                    return false;    
            }    
        }
        // From here a mask passes only when its parts read 255 up to one boundary part, that part
        // is one of 254, 252, 248, 240, 224, 192, 128 or 0, and every later part is 0.
        if (netMask[0]==255)
        {
            if (netMask[1]==255)
            {
                if (netMask[2]==255)
                {
                    if (netMask[3]==255)
                    {
                        // All four parts at 255 is rejected.
                        return false;
                    }
                    else
                    {
                        if (netMask[3]==254 || netMask[3]==252 || netMask[3]==248 || netMask[3]==240 || netMask[3]==224 || netMask[3]==192 || netMask[3]==128 || netMask[3]==0)
                        {
                            return true ;
                        }
                        else
                        {   
                            return false;
                        }
                    }
                }
                else
                {
                    if (netMask[3]==0)
                    {    
                        if (netMask[2]==254 || netMask[2]==252 || netMask[2]==248 || netMask[2]==240 || netMask[2]==224 || netMask[2]==192 || netMask[2]==128 || netMask[2]==0)
                            return true ;
                        else
                        {
                            return false;
                        }    
                    }
                    else
                    {
                        return false;
                    }
                }
            }
            else
            {
               if ((netMask[2]+netMask[3])==0)
               {
                   if (netMask[1]==254 || netMask[1]==252 || netMask[1]==248 || netMask[1]==240 || netMask[1]==224 || netMask[1]==192 || netMask[1]==128 || netMask[1]==0)
                       return true;
                   else
                   {   
                       return false;
                   }
               }    
               else
               {
                   return false;
               }
            }
        }
        else
        {
            if ((netMask[1]+netMask[2]+netMask[3])==0)
            {
                if (netMask[0]==254 || netMask[0]==252 || netMask[0]==248 || netMask[0]==240 || netMask[0]==224 || netMask[0]==192 || netMask[0]==128 || netMask[0]==0)
                    return true;
                else
                    return false;
            }
            else
            {
                return false;  
            }    
                  
        }
    }
    
    private void jbInit() throws Exception
    {
        // Walks this panel and its nested panels depth-first, so the vector order follows the
        // component order inside IpAddressField.
        this.getIPAddressField(this, netMaskFieldVec);
        for(int i = 0; i < netMaskFieldVec.size(); i++)
        {
            JTextField tempTextField = (JTextField) netMaskFieldVec.get(i);
            // Each field gets its own listener carrying its position i, used to pick the next
            // field when '.' is released.
            NetMaskAddressField_NetMaskAddressField_conn lis = new NetMaskAddressField_NetMaskAddressField_conn(this,tempTextField, i);
            tempTextField.addMouseListener(lis);
            tempTextField.addFocusListener(lis);
            tempTextField.addKeyListener(lis);
            // The replacement document drops any non-digit, including a typed '.', and any edit
            // whose whole resulting text parses above 255, e.g. adding "6" to "25".
            tempTextField.setDocument(new PlainDocument(){
                public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {    
                   if(!check(str))
                    return;
                   // Builds the text as it would look after the insert, so the 255 limit applies
                   // to the resulting value and not just to the inserted characters.
                   String old = getText(0, getLength());
                   StringBuffer sb = new StringBuffer(old);    
                   sb.insert(offs,str);             
                   try{
                        if (Integer.parseInt(sb.toString()) > 255)
                            return;
                        super.insertString(offs,str,a); 
                     }catch(Exception e){//do nothing           
                     }                                
                }     
                public void replace(int offs, int length, String str, AttributeSet a) throws BadLocationException {    
                   if(!check(str))
                    return;
                   String old = getText(0, getLength());
                   StringBuffer sb = new StringBuffer(old);  
                   sb.replace(offs,offs+length,str);         
                   // An empty result makes parseInt throw, and the catch drops the edit, so a
                   // replace never empties the field; remove is not overridden, so plain deletions
                   // skip this check.
                   try{
                        if (Integer.parseInt(sb.toString()) > 255)
                            return;
                        super.replace(offs,length,str,a);   
                     }catch(Exception e){     
                     }                                
                } 
                // An empty string passes, since it has no characters to reject.
                private boolean check(String str){
                    char[] arr = str.toCharArray();
                    for(int i = 0; i < arr.length; i++)
                        if(arr[i] < '0' || arr[i] > '9')
                            return false;
                    return true;
                }    
            });
            // Starts each octet at "0", which the filter accepts; mousePressed treats 0 as an
            // unset part.
            tempTextField.setText("0");
        }
        
    }
    
    
    /**
     * Text fields are added in child order, and a nested JPanel is searched at its own position,
     * so a field inside a sub-panel is listed where that panel sits.
     */
    private void getIPAddressField(JPanel ipAddressField, Vector fieldVec)
    {
        for(int i = 0; i < ipAddressField.getComponentCount(); i++)
        {
            Component tempComponent = ipAddressField.getComponent(i);
            if(tempComponent instanceof JTextField)
            {
                fieldVec.add((JTextField) tempComponent);
            }
            else if (tempComponent instanceof JPanel)
            {
                getIPAddressField((JPanel) tempComponent, fieldVec);
            }
        }
    }

    /**
     * One listener per octet field, holding its field, its index and the owning mask field, whose
     * private vectors it reads directly.
     */
    static class NetMaskAddressField_NetMaskAddressField_conn extends MouseAdapter implements FocusListener, Serializable,KeyListener
    {
        private JTextField textField  = null;
        private boolean isSelectAll = true;
        private int order = 0;
        private final CustomNetMaskField netMaskField;

        public NetMaskAddressField_NetMaskAddressField_conn(CustomNetMaskField netMaskField, JTextField textField,int order)
        {
            this.netMaskField = netMaskField;
            this.textField = textField;
            this.order = order;

        }

        public void focusLost(FocusEvent evt)
        {

        }

        /**
         * Selecting on focus makes the next keystroke replace the whole octet, and the 255 check
         * then tests it as a fresh value.
         */
        public void focusGained(FocusEvent evt)
        {

            this.textField.selectAll();

        }
        
        /**
         * Suggests classful defaults when the pressed field reads 0 or cannot be parsed: an IP
         * first octet of 1 to 126 fills one leading 255, 128 to 191 two, and 192 to 223 three,
         * while 127 and values above 223 leave the mask alone; for example, IP 172.x with a click
         * on a zero field gives 255.255 in the first two parts.
         */
        public void mousePressed(MouseEvent evt)
        {
            // A blank field fails parseInt and counts as 0.
            int netMask = 0;
            try
            {
               netMask = Integer.parseInt(this.textField.getText());               
            }
            catch(Exception e){netMask = 0;}
            int ip = 0;
            String ipStr = "";
            try
            {
                // If setIpAddressFieldVec was never called, or the IP's first part is not a
                // number, the exception is swallowed and nothing is filled.
                ipStr = ((JTextField) this.netMaskField.ipAddressFieldVec.get(0)).getText();
                ip = Integer.parseInt(ipStr);
                if(ip > 0 && ip <= 126)
                {
                    // Only the pressed field's value is tested, but the 255s are written starting
                    // at the first field.
                    if(netMask == 0)
                    {
                        ((JTextField)this.netMaskField.netMaskFieldVec.get(0)).setText("255");
                    }
                }
                else if(ip <= 191 && ip >= 128)
                {
                    if(netMask == 0)
                    {
                        ((JTextField)this.netMaskField.netMaskFieldVec.get(0)).setText("255");
                        ((JTextField)this.netMaskField.netMaskFieldVec.get(1)).setText("255");

                    }
                }
                else if(ip <= 223 && ip >= 192)
                {
                        if(netMask == 0)
                        {
                            ((JTextField)this.netMaskField.netMaskFieldVec.get(0)).setText("255");
                            ((JTextField)this.netMaskField.netMaskFieldVec.get(1)).setText("255");
                            ((JTextField)this.netMaskField.netMaskFieldVec.get(2)).setText("255");

                        }
                    
                }
            }
            catch(Exception e){}  
            
        }

        public void mouseClicked(MouseEvent evt)
        {
            // A double-click selects the whole octet again.
            if (evt.getClickCount() >= 2)
            {
                this.textField.selectAll();

            }

        }

        public void mouseExited(MouseEvent evt)
        {

        }
        
        public void keyPressed(KeyEvent evt)
        {
        
        }
        public void keyReleased(KeyEvent evt)
        {
            // The typed '.' itself is rejected by the document filter, so releasing it only moves
            // focus to the next octet; order 3 is the last field and has no successor.
            if((evt.getKeyCode()== KeyEvent.VK_DECIMAL || evt.getKeyCode() == KeyEvent.VK_PERIOD) && ((JTextField)this.netMaskField.netMaskFieldVec.get(this.order)).hasFocus() && this.order != 3)
            {
                ((JTextField)this.netMaskField.netMaskFieldVec.get(this.order + 1)).requestFocus();
            }            
        }
        public void keyTyped(KeyEvent evt)
        {
        }
    }
}
