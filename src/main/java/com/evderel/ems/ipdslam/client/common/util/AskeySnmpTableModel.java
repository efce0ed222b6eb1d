/*
 * Fills a Swing table model by walking an SNMP table on a `java.util.Timer`. `start` schedules
 * `executeTask` once, or repeatedly at a fixed delay when `pollInterval` is positive. Each run
 * clears the rows, queries the column OIDs, then keeps querying with null bindings, adding one row
 * per reply. It stops at the first reply outside the root subtree, at a failed query, or when
 * `stop` is set. Registered filters may rewrite or drop each row. `init` or `setSNMPUtil` must
 * supply the utility before `start` or `setParameterObject`.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.applet.Applet;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * A enhanced TableModel which extends DefaultTableModel to support SNMP table
 * polling.
 *
 */
public class AskeySnmpTableModel extends DefaultTableModel {
	private Applet applet;
	private SnmpOID rootOid;
    private String[] tableColumns;
	/**
	 * Milliseconds between runs; 0 means a single run.
	 */
	int pollInterval = 0;
	private long delay = 0;
	
	private Timer timer;
	private TimerTask task;
	private SNMPUtil miniDslamUtil = null;
	private Vector filters = new Vector();
    /**
     * Used only for single runs, whose task body is synchronized on it.
     */
    Object lock;

    /**
     * Set by `stop` and tested before each query and after each row, so a running walk ends
     * between rows.
     */
    private boolean stop = false;
    
    /**
     * Set by `releaseResources` so that `executeTask` releases the utility when it ends.
     */
    private boolean releaseResources = false;
    
    
	public AskeySnmpTableModel() {
		super();
	}

	public AskeySnmpTableModel(String[] columnNames) {
		super(columnNames, 0);
	}

	

	/**
	 * @param columnNames
	 * @param rowCount
	 */
	public AskeySnmpTableModel(String[] columnNames, int rowCount) {
		super(columnNames, rowCount);
	}

	/**
	 * @param columnNames
	 * @param rowCount
	 */
	public AskeySnmpTableModel(Vector columnNames, int rowCount) {
		super(columnNames, rowCount);
	}

	/**
	 * @param rowCount
	 * @param columnCount
	 */
	public AskeySnmpTableModel(int rowCount, int columnCount) {
		super(rowCount, columnCount);
	}

	/**
	 * @param data
	 * @param columnNames
	 */
	public AskeySnmpTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	/**
	 * @param data
	 * @param columnNames
	 */
	public AskeySnmpTableModel(Vector data, Vector columnNames) {
		super(data, columnNames);
	}
    
    public AskeySnmpTableModel(String tableOid, String[] tableColumnOids, String[] tableColumnNames) {
        super(tableColumnNames, 0);
        this.rootOid = new SnmpOID(tableOid);
        this.tableColumns = tableColumnOids;
    }
    
    /**
     * The implicit no-argument super call sets no column names, so this model starts with zero
     * columns.
     */
    public AskeySnmpTableModel(String tableOid, String[] tableColumnOids, String data) {
        this.rootOid = new SnmpOID(tableOid);
        this.tableColumns = tableColumnOids;
    }
    
    
    public void init(Applet applet) {
        this.applet = applet;
        this.miniDslamUtil = new SNMPUtil(this.applet);
    }

    public void init(Applet applet, String tableOid, String[] tableColumnOids) {
        init(applet);
        this.rootOid = new SnmpOID(tableOid);
        this.tableColumns = tableColumnOids;
    }
    
    /**
     * Cancels any earlier timer so only one schedule is active. `Timer.schedule` with a period is
     * fixed-delay, and one timer thread runs the tasks, so a slow walk pushes back the next run.
     */
    public void start() {
		if(timer != null) {
			timer.cancel();
		}
        stop = false;
		timer = new Timer();
		task = new TimerTask() {
			public void run() {
                if (lock != null && pollInterval == 0) {
                    synchronized (lock) {
                        executeTask();
                    }
                } else {
                    executeTask();
                }
            }			
		};
		if(pollInterval > 0) {
			timer.schedule(task, delay, pollInterval);
		}
		else {
			timer.schedule(task, delay);
		}			
	}

    public void start(int delay, int pollInterval) {
        this.delay = delay;
        this.pollInterval = pollInterval;
        start();
    }

	public void refresh() {
		start();
	}

	
	/**
	 * Invalid OIDs throw here and are caught below, which prints the stack trace.
	 */
	public void executeTask() {
		Vector rowData = null;
		boolean firstTry = true;
		try {
			if (rootOid == null || rootOid.toString().length() == 0) {
				throw new IllegalArgumentException("Table oid is null");
			}		
			
			if(tableColumns == null || tableColumns.length == 0) {
				throw new IllegalArgumentException("Table column oids is null");
			}
			
		    if(!stop) {
			do {	
				if(firstTry) {
					firstTry = false;	
					setRowCount(0);
					rowData = getRowFromDevice(tableColumns);
                    setRowCount(0);
				}
				else {
					// Later rows pass null bindings to `SNMPUtil` instead of OIDs from the
					// previous row.
					rowData = getRowFromDevice(null);
				}
				// An empty row, as produced by a dropping filter, is not added, but the loop
				// continues because it is not null.
				if(rowData != null && rowData.size() > 0) {
					addRow(rowData);
				}
                else {
                    if (miniDslamUtil.getLastErrorCode() != 0) {
                        SNMPUtil.showStatus(null, miniDslamUtil.getLastErrorString());
                        // A timeout returns at once; any other error only shows its status.
                        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                            return;
                        }
                    }

                }
			}while(rowData != null && !stop );
		    }
		}
		catch(Exception e) {
			e.printStackTrace();	
		}
        // A release requested while the walk ran happens here, after the last query.
        if (releaseResources)
            miniDslamUtil.releaseResources();
	}

	/**
	 * Returns null when stopped, when the query fails, or when the first varbind leaves the root
	 * subtree. Otherwise `convertToVector` makes a row whose cells are the `SnmpVarBind` objects
	 * themselves.
	 */
	private Vector getRowFromDevice(String[] bindings) {
		Vector rowData = null;
        SnmpVarBind[] results = null;
		if (!stop) {
			results = (SnmpVarBind[]) miniDslamUtil.queryValues(bindings,
					null, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
		}
		if (results != null) {
			if (SnmpTarget.isInSubTree(rootOid, results[0].getObjectID())) {
				rowData = convertToVector(results);
				//Filter the rowData				
				Enumeration e = filters.elements();	
				while(e.hasMoreElements()) {
					AskeySnmpTableModelFilter filter = (AskeySnmpTableModelFilter) e.nextElement();
					rowData = filter.filter(rowData);
				}
				if (rowData == null) {
					// A dropped row yields an empty row so the walk goes on.
					rowData = new Vector();
				}
			}
		}
		return rowData;
	}

	/**
	 * @param tableColumns
	 *            The tableColumns to set.
	 */
	public void setTableColumns(String[] tableColumns) {
		this.tableColumns = tableColumns;
	}

	/**
	 * @return Returns the tableColumns.
	 */
	public String[] getTableColumns() {
		return tableColumns;
	}

	public void setParameterObject(ParameterObject po) {
        miniDslamUtil.setParameterObject(po);
    }

	/**
	 * @return Returns the pollInterval.
	 */
	public int getPollInterval() {
		return pollInterval;
	}

	/**
	 * @param pollInterval
	 *            The pollInterval to set.
	 */
	public void setPollInterval(int pollInterval) {
		this.pollInterval = pollInterval;
	}

	/**
	 * @return Returns the delay.
	 */
	public long getDelay() {
		return delay;
	}

	/**
	 * @param delay The delay to set.
	 */
	public void setDelay(long delay) {
		this.delay = delay;
	}


	/**
	 * @param filter the filter to add
	 */
	public void addResultFilter(AskeySnmpTableModelFilter filter) {
		// A filter equal to one already added is ignored.
		if(!filters.contains(filter)) {
			filters.add(filter);
		}
	}
	
	/**
	 * @param filter the filter to remove
	 */
	public void removeResultFilter(AskeySnmpTableModelFilter filter) {
		filters.remove(filter);
	}
	
	/**
	 * Cancelling the timer does not interrupt a run in progress. The release therefore happens
	 * only when such a run reaches the end of `executeTask`.
	 */
	public void releaseResources() {
		if(miniDslamUtil != null)	{
			stop();
			// the actual release is done at the end of executeTask
			releaseResources = true;
		}
	}

    /**
     * @param miniDslamUtil The miniDslamUtil to set.
     */
    public void setSNMPUtil(SNMPUtil miniDslamUtil) {
        this.miniDslamUtil = miniDslamUtil;
    }
    
    public void setLock(Object lock) {
        this.lock = lock;
    }
    
    /**
     * Does nothing if no timer is active. `start` clears the flag again.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            stop = true;
        }
    }

	
	
}
