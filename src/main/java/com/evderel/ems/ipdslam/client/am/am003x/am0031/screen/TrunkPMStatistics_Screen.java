/*
 * Builds a read-only Swing panel with a seven-column statistics table in the centre and Refresh,
 * Export and Graph buttons below it. Both constructors call jbInit, which lays out the components,
 * attaches the adapter listeners and fills the table through initTableHeader. An exception during
 * setup is printed, not thrown. The key adapters send Enter releases to doClick on the matching
 * enabled button, so Enter fires the same action listeners as a mouse click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * <p>
 * Title: TrunkPMStatistics_Screen
 * </p>
 * <p>
 * Description: TrunkPMStatistics Screen for AM0031 only
 * </p>
 */
public class TrunkPMStatistics_Screen extends JPanel implements  CustomInterface
{
    BorderLayout borderLayout1 = new BorderLayout();

    JScrollPane jScrollPane1 = new JScrollPane();

    JPanel jPanel1 = new JPanel();

    JButton jButton2 = new JButton();
	JButton jButton3 = new JButton();
	/**
	 * Shown inside jScrollPane1; initTableHeader replaces its model with a non-editable one.
	 */
	MultiColorTable jTable1 = new MultiColorTable();
    JButton jButton4 = new JButton();

	public TrunkPMStatistics_Screen()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Constructor
	 */
	public TrunkPMStatistics_Screen(Applet applet)
	{
		// Same setup as the no-arg constructor. If jbInit fails partway, the panel keeps whatever
		// was built before the exception.
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	 /**
     * Main Program
     */
    public static void main(String[] agrs)
    {
    	// Shows the panel by itself in an 800 by 600 frame, and closing the frame exits the JVM.
    	JFrame panel = new JFrame();
        panel.setTitle("Trunk PM Test");
        panel.setSize(800, 600);
        panel.getContentPane().add(new TrunkPMStatistics_Screen());
        panel.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        panel.setVisible(true);
        panel.show();
    }

    
    /**
     * Initiation method
     * 
     * @throws Exception
     */
	void jbInit() throws Exception
	{
    	
        // Must be set before the add calls below, because the CENTER and SOUTH constraints only
        // have meaning to a BorderLayout.
        this.setLayout(borderLayout1);

        // Setting all three sizes to 73x25 keeps Graph at a fixed size in jPanel1's flow layout.
        jButton2.setMaximumSize(new Dimension(73, 25));
        jButton2.setMinimumSize(new Dimension(73, 25));
        jButton2.setPreferredSize(new Dimension(73, 25));
        jButton2.setText("Graph");
        // The key adapter makes Enter click the button. The action adapter sends each click to
        // jButton2_actionPerformed.
        jButton2.addKeyListener(new TrunkPMStatistics_Screen_jButton2_keyAdapter(this));
        jButton2.addActionListener(new TrunkPMStatistics_Screen_jButton2_actionAdapter(this));

        // Only the maximum size is set. A flow layout uses the preferred size, so Refresh is sized
        // to fit its text.
        jButton3.setMaximumSize(new Dimension(73, 25));
        jButton3.setText("Refresh");
        jButton3.addKeyListener(new TrunkPMStatistics_Screen_jButton3_keyAdapter(this));


        jButton4.setText("Export");
        jButton4.addKeyListener(new TrunkPMStatistics_Screen_jButton4_keyAdapter(this));
        jButton4.addActionListener(new TrunkPMStatistics_Screen_jButton4_actionAdapter(this));
        
        this.add(jScrollPane1, BorderLayout.CENTER);
        // Adding the table to the viewport makes it the scrolled view, and the scroll pane shows
        // its column header.
        jScrollPane1.getViewport().add(jTable1, null);

        this.add(jPanel1, BorderLayout.SOUTH);
        // The order of these adds sets the left-to-right order: Refresh, Export, Graph.
        jPanel1.add(jButton3, null);
        jPanel1.add(jButton4, null);
        jPanel1.add(jButton2, null);
        
        initTableHeader(jTable1);

		// Runs last, after every child has been added to this panel.
		UIUtil.setAllComponentFont(this);
    }

    /**
	 * initiate the table header
	 * 
	 */
    void initTableHeader(JTable table){
    	
    	// Overriding isCellEditable to return false stops any cell from being edited through the
    	// table.
    	table.setModel(new DefaultTableModel(){
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		});
    	
    	// This cast works because the model was set just above.
    	DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
		// Each row array is sized from getColumnCount, so a column added here also gets a
		// placeholder value in the rows below.
		tableModel.addColumn("Port");
		tableModel.addColumn("Side");
		tableModel.addColumn("Octets");
		tableModel.addColumn("Unicast Packets");
		tableModel.addColumn("Non-Unicast Packets");
        tableModel.addColumn("Discarded Packets");
        tableModel.addColumn("Erroneous Packets");
		
		// Adds two placeholder rows. Row 0 is [GE1, IN, 0, 0, 0, 0, 0] and row 1 is the same with
		// OUT.
		for (int i = 0; i < 2; i++) {
			String[] record0 = new String[tableModel.getColumnCount()];
			record0[0] = "GE1";
			if(i==0){
				record0[1] = "IN";
			}else{
				record0[1] = "OUT";
			}
			// Starts at index 2 to skip the Port and Side columns.
			for (int j = 2; j < record0.length; j++) {				
				record0[j] = "0";				
			}
			tableModel.addRow(record0);
		}
		
	}
    
    /**
     * set Property
     * 
     */
    public void setProperties(Properties p)
    {
    }

    /**
     * customize the init method
     * 
     */
    public void customInit(Applet applet)
    {
    }

    /**
     * Destroy
     */
    public void destroy()
    {
    }

 

    /**
     * Called through jButton4_actionAdapter for each Export click, including clicks triggered by
     * doClick in jButton4_keyReleased.
     */
    void jButton4_actionPerformed(ActionEvent e) {

    }

	void jButton2_actionPerformed(ActionEvent e) {
	}

    /**
     * Only an Enter release is handled, and other keys are ignored. The isEnabled check stops the
     * keyboard from clicking a disabled Refresh button.
     */
    void jButton3_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (jButton3.isEnabled())
            {
                jButton3.doClick();
            }
        }
    }

    /**
     * Same Enter-to-click rule as Refresh, applied to Export.
     */
    void jButton4_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (jButton4.isEnabled())
            {
                jButton4.doClick();
            }
        }
    }

    /**
     * Same Enter-to-click rule, applied to Graph. Its click then reaches jButton2_actionPerformed.
     */
    void jButton2_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (jButton2.isEnabled())
            {
                jButton2.doClick();
            }
        }
    }
}
