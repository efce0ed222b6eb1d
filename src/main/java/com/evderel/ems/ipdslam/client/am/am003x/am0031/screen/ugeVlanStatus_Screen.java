/*
 * Shows which VLANs are set in an SNMP VLAN bitmap for one of two GE ports, listing the VLAN
 * numbers five to a table row. setProperties must come before customInit, which reads the card and
 * port indexes, fills the port selector and starts the first query. Port changes and Refresh each
 * start a thread that runs run(). run() clears the table, queries one OID and passes the first
 * varbind's string to getVlanListValue to decode and fill rows. Export copies the column names and
 * rows into the shared export dialog, and destroy removes listeners, stops the thread and releases
 * the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class ugeVlanStatus_Screen extends JPanel implements CustomInterface , Runnable {
    private int cardIndex;
    private int portIndex;

    Properties props = null;
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * run() holds this lock for its whole body, so overlapping refreshes take turns clearing and
     * filling the table instead of interleaving rows.
     */
    private final Object queryLock = new Object();
    boolean isThreadStop = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1;
    JButton refreshBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    JPanel jPanel3 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox portCb = new JComboBox();

    public ugeVlanStatus_Screen() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ugeVlanStatus_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layout with the port selector at the north, the table in the center and the
     * buttons at the south, then creates the SNMP helper.
     */
    void jbInit() throws Exception {
    	border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new ugeVlanStatus_Screen_refreshBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new ugeVlanStatus_Screen_exportBtn_actionAdapter(this));
        jPanel3.setBorder(border1);
        jPanel3.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("Port:");
        portCb.setMinimumSize(new Dimension(80, 22));
        portCb.setPreferredSize(new Dimension(80, 22));

        this.add(jPanel1,  BorderLayout.CENTER);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(exportBtn, null);
        jPanel1.add(jScrollPane1,  BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel1, null);
        jPanel3.add(portCb, null);
        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);
        // Uses the applet field, which the Applet constructor sets before calling jbInit and the
        // no-argument constructor leaves null.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
    }

    void initTableHeader(JTable table)
    {
        // The anonymous model makes every cell read-only; the five columns are added to it after
        // it is installed.
        table.setModel(new DefaultTableModel(){
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("1st VLAN");
        model.addColumn("2nd VLAN");
        model.addColumn("3rd VLAN");
        model.addColumn("4th VLAN");
        model.addColumn("5th VLAN");
    }

    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean flag)
    {
        refreshBtn.setEnabled(flag);
        exportBtn.setEnabled(flag);
    }

    public void clearScreen()
    {
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        model.setRowCount(0);
    }

    /**
     * Must run before customInit, which reads props and hands po to the SNMP helper.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        // Integer.parseInt throws NumberFormatException if either property is missing or not a
        // number.
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));

        portCb.addItem("GE 1");
        portCb.addItem("GE 2");
        // The listener is registered after the items are added, so selecting the first added item
        // starts no query; the single initial query comes from startQueryThread.
        portCb.addActionListener(new ugeVlanStatus_Screen_portCb_actionAdapter(this));
        startQueryThread();
    }

    /**
     * Listeners are removed first so no click can start a new query while the thread is stopped
     * and the SNMP resources are released.
     */
    public void destroy() {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Each call starts a new thread without stopping the one before; queries run one at a time,
     * so each one clears the table before filling it.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * The whole body runs under queryLock; buttons stay disabled and the cursor busy until the
     * query and the table fill finish.
     */
    public void run() {
        synchronized (queryLock) {
        String[] oids;

        setBusyCursor();
        setBtnState(false);
        clearScreen();
        try {
            // GE 1 and GE 2 map to OID index 21 and 22
            String port = null;
            if(portCb.getSelectedIndex()==0)
            {
                port = "21";
            }
            else if(portCb.getSelectedIndex()==1)
            {
                port = "22";
            }
            oids = new String[1];
            // The port index is appended to the column OID, so GE 2 queries the same OID ending in
            // .22.
            oids[0] = ".1.3.6.1.4.1.3646.1300.6.1.23.5.1.1."+port;

            Object result = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
            // A null or SnmpNull result means the query failed. A timeout gets a fixed message,
            // any other non-zero error code shows its error string, and code 0 shows nothing. This
            // early return skips the reset at the end, so buttons and cursor are restored here.
            if(result==null||result instanceof SnmpNull)
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else {
                    if (miniDslamUtil.getLastErrorCode() != 0){
                        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                    }
                }
                setBtnState(true);
                setNormalCursor();
                return;
            }
            // Any exception from this cast or from decoding is caught below, after which the
            // buttons and cursor are still reset.
            SnmpVar[] vbl = (SnmpVar[])result;
            if(vbl!=null&&vbl.length>0)
            {
                // Only the first varbind is used; its string form is read as one char per octet of
                // the bitmap.
                String vlanBitsList = vbl[0].toString();
                getVlanListValue(vlanBitsList);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        setBtnState(true);
        setNormalCursor();
        }
    }

    /**
     * Collects the position of every set bit into a comma-wrapped list, then scans 1 to 4094 in
     * ascending order and adds each match to the table, five per row. Positions outside that
     * range, such as bit 0 of the first octet, are never shown.
     */
    public void getVlanListValue(String vlanBitsList)
    {
        // each octet holds eight VLAN bits, most significant bit first
        String vlanList = ",";
        char[] buf = vlanBitsList.toCharArray();

        int sum = 0;
        for(int i=0;i<buf.length;i++)
        {
            char temp = buf[i];
            int j=0;
            // (temp & mask) / mask is 1 exactly when that bit is set; bit b of octet i becomes
            // position i*8+b, e.g. a first octet of 0x50 gives positions 1 and 3, and 0x01 in the
            // second octet gives 15.
            if(((temp&0x80)/128)==1)
            {
                j = i*8+0;
                vlanList = vlanList + j + ",";
            }
            if(((temp&0x40)/64)==1)
            {
                j = i*8+1;
                vlanList = vlanList + j + ",";
            }
            if(((temp&0x20)/32)==1)
            {
                j = i*8+2;
                vlanList = vlanList + j + ",";
            }
            if(((temp&0x10)/16)==1)
            {
                j = i*8+3;
                vlanList = vlanList + j + ",";
            }
            if(((temp&0x08)/8)==1)
            {
                j = i*8+4;
                vlanList = vlanList + j + ",";
            }
            if(((temp&0x04)/4)==1)
            {
                j = i*8+5;
                vlanList = vlanList + j + ",";
            }
            if(((temp&0x02)/2)==1)
            {
                j = i*8+6;
                vlanList = vlanList + j + ",";
            }
            if(((temp&0x01)/1)==1)
            {
                j = i*8+7;
                vlanList = vlanList + j + ",";
            }
        }
        int index = 0;
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        String[] rowValue = new String[5];
        // Each k is tested with indexOf on the whole list, so the table comes out sorted whatever
        // order the bits were found in.
        for(int k=1;k<4095;k++)
        {
            int dOffset = vlanList.indexOf(","+k+",");
            if(dOffset!=-1)
            {
                rowValue[index] = "" + k;
                index++;
                if(index==5)
                {
                    index = 0;
                    model.addRow(rowValue);
                    // A new array is used so that unfilled cells in the next row stay null.
                    rowValue = new String[5];
                }
            }
        }
        // A partial last row is added with its unused cells null, e.g. seven VLANs give one full
        // row and one row of two.
        if(index<5&&index>0)
        {
            model.addRow(rowValue);
        }
    }

    /**
     * Runs the panel alone in a frame that exits the JVM on close; customInit is not called here,
     * so no properties are loaded.
     */
    public static void main(String args[]) {

        JFrame frame = new JFrame();
        frame.setTitle("UGE VLAN Status");
        frame.setSize(600,480);
        ugeVlanStatus_Screen comp = new ugeVlanStatus_Screen();
        frame.getContentPane().add(comp);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();

        SNMPUtil.initForTest(comp);
    }

    void portCb_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Data row 0 holds the column names, and each later row is the model's own row object, added
     * as it is without copying.
     */
    void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exportFrame = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportFrame.addExportHeader("Title","UGE VLAN Status");
        exportFrame.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        Vector dataTemp = model.getDataVector();
        Vector data = new Vector();

        Vector title = new Vector();
        for(int i=0;i<model.getColumnCount();i++)
        {
            String columnName = model.getColumnName(i);
            title.add(columnName);
        }
        data.add(0,title);
        for(int i=0;i<dataTemp.size();i++)
        {
            Object rowVector = dataTemp.get(i);
            data.add(rowVector);
        }
        exportFrame.setExportData(data);
        exportFrame.setVisible(true);
    }
}
