package views.util;

import data.DataObject;
import data.DataObjectEvent;
import data.DataObjectInterface;
import data.DataObjectListener;
import data.SortedDataObjectList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * GUI table model for dataList data. Table model can be updated in two modes: automatically and manually.
 * In automatically mode table model requires a listener to be installed on each object from the data list.
 * It has more performance overhead but table cells are updated instantly.
 * If table model is used in manually mode then all tables linked to it must be be refreshed when data list is changed.
 * In this mode table content is refreshed with a delay.
 */
public abstract class SSATableModel extends AbstractTableModel implements
	DataObjectListener {

    private static final long serialVersionUID = 3421814868400068802L;

    private static Logger logger = Logger.getLogger(SSATableModel.class.getName());
    /**
     * A row of column names.
     */
    private String[] columnNames;

    /**
     * A row of column names for subtable rows.
     */
    private String[] subTableColumnNames;

    /**
     * List of data objects.
     */
    protected SortedDataObjectList dataList = null;

    /**
     * The data stored in the model.
     */
    private Object[][] rowData = null;

    /**
     * true if data list requires listener for every object
     */
    private boolean enableUpdates = false;
    
    /**
     * Pause mode
     */
    private boolean pauseMode = false;
    
    /**
     * Table will be refreshed if invalid flag is set.
     */
    private boolean invalidate = false;

    /**
     * Array is holding class type for each column of the table
     */
    private Class[] columnClasses = null;

    /**
     * List object to listen for changes on essential columns.
     */
    private SortedDataObjectList listObject = null;
    
    /**
     * List of one sub object that can be used to listen for changes on addtitional columns.
     */
    public DataObjectInterface[] addObjToListen1 = null;

    /**
     * List of a second sub object that can be used to listen for changes on addtitional columns.
     */
    public DataObjectInterface[] addObjToListen2 = null;

    private JTable showingTable;

    /**
     * Index of the subheader row: >=0 or -1  
     */
    private int subHeaderRow = -1;

    /**
     * Timestamp of the last dataUpdate issuance
     */
    private long lastUpdate = 0;
    private Timer updateTimer = null;
    /**
     * Objects for table update chain.
     */
    private Vector updateList = null;

    /**
     * Listener for essential data row changes (list). 
     *
     */
    private class ListListener implements DataObjectListener{
	/**
	 * The model is rebuilt from the observed list unless pause mode is on. Events from any other
	 * source are ignored.
	 */
	public void dataUpdated(DataObjectEvent e) {
	    logger.entering(this.getClass().getName(), "dataUpdated");
	    if (listObject == e.getSource()) {
		if (pauseMode == false) {
		    updateData(listObject);
		}
	    }
	    logger.exiting(this.getClass().getName(), "dataUpdated");
	}

	/**
	 * Returning false means changes at list level do not request an update of child nodes.
	 */
	public boolean updateChilds() {
	    return false;
	}
    }

    /**
     * Listener for essential data row changes (list). 
     */
    private ListListener listListener = new ListListener();

    private class AddListener implements DataObjectListener {
	public void dataUpdated(DataObjectEvent e) {
	    logger.entering(this.getClass().getName(), "dataUpdated", e
		    .getSource().getClass().getName());
	    if (dataList != null && e.getSource() != null) {
		DataObject element = null;
		int row = 0;
		Iterator iter = dataList.values().iterator();
		while (iter.hasNext()) {
		    element = (DataObject) iter.next();
		    if (element != null) {
			// row is the element's position in dataList's iteration order and selects the slot
			// filled for that element. Every element whose slot holds the event source is queued
			// for a refresh.
			if (e.getSource() == addObjToListen1[row]) {
			    fireDataUpdated(element);
			}
		    }
		    ++row;
		}
	    }
	    logger.exiting(this.getClass().getName(), "dataUpdated");
	}

	public boolean updateChilds() {
	    return updateChildsForAdditionalListener();
	}
    }
    
    /**
     * Listener for additional data changes in list
     */
    public DataObjectListener addListener = new AddListener();
    
    private class SecondAddListener implements DataObjectListener {
	public void dataUpdated(DataObjectEvent e) {
	    logger.entering(this.getClass().getName(), "dataUpdated", e
		    .getSource().getClass().getName());
	    if (dataList != null && e.getSource() != null) {
		DataObject element = null;
		int row = 0;
		Iterator iter = dataList.values().iterator();
		while (iter.hasNext()) {
		    element = (DataObject) iter.next();
		    if (element != null) {
			if (e.getSource() == addObjToListen2[row]) {
			    fireDataUpdated(element);
			}
		    }
		    ++row;
		}
	    }
	    logger.exiting(this.getClass().getName(), "dataUpdated");
	}

	public boolean updateChilds() {
	    return updateChildsForSecondAdditionalListener();
	}
    }
    
    /**
     * Listener for additional data changes in list (second one)
     */
    public DataObjectListener secondAddListener = new SecondAddListener();
    
    /**
     * Create empty table model.
     * 
     * @param columnNames
     *                Table column header.
     */
    public SSATableModel(String[] columnNames) {
        this(columnNames, false);
    }

    /**
     * Create empty table model.
     * 
     * @param columnNames
     *                Table column header.
     * @param enableUpdates
     *                <code>true</code> set table model in full updates mode,
     *                <code>false</code> manual updates required
     */
    public SSATableModel(String[] columnNames, boolean enableUpdates) {
        super();
        this.columnNames = columnNames;
        this.subTableColumnNames = null;
        this.enableUpdates = enableUpdates;
        // columnNames must not be null. Every column reports Object as its class until a value is
        // set for it.
        columnClasses = new Class[columnNames.length];
        Arrays.fill(columnClasses, Object.class);
        updateList = new Vector();
        // This is a non-repeating Swing timer, so processUpdateList runs on the event dispatch
        // thread, once per start.
        updateTimer = new Timer(200,new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                processUpdateList();
            }
        });
        updateTimer.setRepeats(false);
    }

    /**
     * Create empty table model. For SSATable.
     * 
     * @param columnNames
     *            Table column header.
     * @param subTableColumnNames
     *            Table column header for subtable rows.
     */
    public SSATableModel(String[] columnNames, String[] subTableColumnNames) {
	this(columnNames, subTableColumnNames, false);
    }
    
    /**
     * Create empty table model. For SSATable.
     * 
     * @param columnNames
     *            Table column header.
     * @param subTableColumnNames
     *            Table column header for subtable rows.
     * @param enableUpdates
     *            <code>true</code> if data list requires listener for every
     *            object
     */
    public SSATableModel(String[] columnNames, String[] subTableColumnNames, boolean enableUpdates) {
	super();
	this.columnNames = columnNames;
	this.subTableColumnNames = subTableColumnNames;
	this.enableUpdates = enableUpdates;
	columnClasses = new Class[columnNames.length];
	Arrays.fill(columnClasses, Object.class);
	updateList = new Vector();
	updateTimer = new Timer(200,new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		processUpdateList();
	    }
	});
	updateTimer.setRepeats(false);
    }

    /**
     * @return Returns the showingTable.
     */
    public JTable getShowingTable() {
	return showingTable;
    }

    /**
     * @param showingTable
     *            The showingTable to set.
     */
    public void setShowingTable(JTable showingTable) {
	this.showingTable = showingTable;
    }

    public String getColumnName(int column) {
	return columnNames[column];
    }

    public int getColumnCount() {
	return columnNames.length;
    }

    /**
     * The count includes the separator, subheader and sub rows when the showing table has sub
     * rows.
     */
    public int getRowCount() {
	    return (rowData == null) ? 0 : rowData.length;
    }
    
    public int getSubHeadingRow() {
	return subHeaderRow;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
       Object value = null;
       if (rowData != null) {
           // A negative column index returns the row's data object instead of a cell, found by
           // walking dataList. Rows past the end of dataList, such as sub rows, give null.
           if (columnIndex >= 0) {
               value = rowData[rowIndex][columnIndex];
           } else if (dataList != null) {
               /*
                * if column = -1 then return the corresponding data object. 
                */
	       Iterator iter = dataList.values().iterator();
	       int i = 0;
	       while (iter.hasNext()) {
		   if (i == rowIndex) {
		       value = iter.next();
		       break;
		   }
		   iter.next();
		   ++i;
	       }
           }
       }
       return value;
    }

    public Class getColumnClass(int columnIndex) {
	return columnClasses[columnIndex];
    }

    /**
     * Should be called from GUI context.
     * 
     * @param list
     */
    public void updateData(SortedDataObjectList list) {
	logger.entering(this.getClass().getName(), "updateData");
	if (list == null) {
            if (dataList != null) {
        	stopDataUpdates();
        	// Clearing rowData makes getRowCount report 0. Nothing happens when the model is
        	// already empty.
        	rowData = null;
        	dataList = null;
        	addObjToListen1 = null;
	        addObjToListen2 = null;
        	logger.finest("set empty table");
            }
            return;
        }
	
	synchronized (list) {
        Vector selectedObjects = new Vector();
        if (showingTable != null) {
            // Selection is saved as data objects before the rows are rebuilt, because row indices
            // may shift. Column -1 makes getValueAt return the row's data object instead of a cell
            // value.
            int[] indicies = showingTable.getSelectedRows();
            for (int i = 0; i < indicies.length; i++) {
        	selectedObjects.add(showingTable.getValueAt(indicies[i], -1));
            }
        }

        // dataList holds a clone of the last list, so equals compares the current contents with
        // those seen last time. The model is rebuilt only when they differ or after invalidateAll.
        if (!list.equals(dataList) || invalidate) {
            /*
	     * list must be changed 
	     */

            stopDataUpdates();

	    /*
             * add list listener
             */
	    if (enableUpdates) {
	        // In automatic mode the caller's list, not the clone, is observed. ListListener passes
	        // it back to updateData, which rebuilds only if its contents differ from the clone.
	        listObject = list;
	        listObject.addDataObjectListener(listListener);
	        logger.finest("add list listener for element");
	    }

	    rowData = null;
            // The list is cloned so that later changes to the caller's list show up as a
            // difference on the next call, instead of being compared with itself.
            dataList = (SortedDataObjectList) list.clone();
            /*
             * create array for additional objects to listen 
             */
            addObjToListen1 = new DataObjectInterface[dataList.size()];
            addObjToListen2 = new DataObjectInterface[dataList.size()];
            logger.finest("new data list is set");
        }

        /*
         * set new data in the table model
         */
        if (rowData == null) {
	    int modifier = 0;
	    int subRows = 0;
	    if (showingTable instanceof SSATable) {
	        subRows = ((SSATable)showingTable).getSubTableRows();
	        if (subRows > 0) {
	            // Sub rows need a blank separator row and a subheader row in front of them. With 5
	            // objects and 3 sub rows the array has 5 + 3 + 2 = 10 rows.
	            modifier = subRows + 2; 
	        }
	    }
            rowData = new Object[dataList.size() + modifier][columnNames.length];
            DataObject element = null;
            int row = 0;
	    Iterator iter = dataList.values().iterator();
	    while (iter.hasNext()) {
	        element = (DataObject) iter.next();
	        if (element != null) {
	            setData(row, element);
	            if (enableUpdates) {
	                element.addDataObjectListener(this);
	                logger.finest(new StringBuffer("add listener for element ")
	            	.append(element.getIndex()).toString());
			/* add additional listeners (also need to checking) */
			addObjToListen1[row] = getAdditionalObjectToListen(element);
			if (addObjToListen1[row] != null) {
			    addObjToListen1[row].addDataObjectListener(addListener);
			    logger.finest(new StringBuffer("add additional listener 1 for element ")
			            .append(element.getIndex()).toString());
			}
			addObjToListen2[row] = getSecondAdditionalObjectToListen(element); 
			if (addObjToListen2[row] != null) {
			    addObjToListen2[row].addDataObjectListener(secondAddListener);
			    logger.finest(new StringBuffer("add additional listener 2 for element ")
			            .append(element.getIndex()).toString());
			}
	            }
	            // This runs once per filled row, after its cells are set, so overrides see the
	            // row's new values.
	            afterUpdateRow(element);
	            ++row;
	        }
	    }
	    if (subRows > 0) {
        	setEmptyData(row++);
        	// The subheader index is taken after the separator row is written. With 5 data rows
        	// the separator is row 5 and the subheader is row 6. setSubData depends on this value
        	// being set before it runs.
        	subHeaderRow = row;
        	((SSATable)showingTable).setSubHeaderRow(subHeaderRow);
        	setSubHeaderData(row++);
        	for (int i = 0; i < subRows; i++) {
        	    // Every sub row is filled from the element with the first key, at a growing column
        	    // offset. If that element is null, no sub row is written and the remaining rows
        	    // stay null.
        	    element = (DataObject)dataList.get(dataList.firstKey());
        	    if (element != null) {
    	        	setSubData(row, element);
    	        	afterUpdateRow(element);
        	        ++row;
        	    }
        	}
	    }
	    fireTableDataChanged();
        }
        
        if (showingTable != null) {
            Iterator iter = selectedObjects.iterator();
            Object selectedObject;
            int rowCount;
            Object currentRowObject;
            while (iter.hasNext()) {
	        selectedObject = iter.next();
                if (selectedObject != null) {
		    rowCount = showingTable.getRowCount();
		    for (int i=0; i < rowCount; i++) {
		        currentRowObject = showingTable.getValueAt(i,-1);
		        // Each saved object reselects only its first matching row, compared with equals.
		        // Objects no longer in the table drop out of the selection.
		        if ((currentRowObject != null) && (selectedObject.equals(currentRowObject))) {
		            showingTable.addRowSelectionInterval(i,i);
		            break;
		        }
                    }
                }
            }
        }
	}
	logger.exiting(this.getClass().getName(), "updateData");
    }
    
    /**
     * Should be called from GUI context.
     * Optimized but without recovering of previous list.
     * 
     * @param list
     */
    public void updateDataOptimised(SortedDataObjectList list) {
	logger.entering(this.getClass().getName(), "updateDataOptimised");
	// list must not be null, because synchronizing on null throws NullPointerException.
	synchronized (list) {
        Vector selectedObjects = new Vector();
        if (showingTable != null) {
            int[] indicies = showingTable.getSelectedRows();
            for (int i = 0; i < indicies.length; i++) {
        	selectedObjects.add(showingTable.getValueAt(indicies[i], -1));
            }
        }

        stopDataUpdates();

	    /*
             * remember list object
             */
	    if (enableUpdates) {
	        // Unlike updateData, no listener is registered on the list here. It is only stored so
	        // that stopDataUpdates finds it later.
	        listObject = list;
	    }
	    
	    int modifier = 0;
            int subRows = 0;
            if (showingTable instanceof SSATable) {
                subRows = ((SSATable)showingTable).getSubTableRows();
                if (subRows > 0) {
                    modifier = subRows + 2; 
                }
            }
            
            /*
             * destroy data array is it is not the correct size
             */
            if (rowData != null && list.size() + modifier != rowData.length) {
            	// The array is reallocated only when the row count changed. Otherwise the existing
            	// array is overwritten, and cells not written in this pass keep their earlier
            	// values.
            	rowData = null;
            }
            
	    // No clone is taken here, so later changes to list are also changes to dataList. The
	    // previous list's listeners were already released by stopDataUpdates above.
	    dataList = list;
            /*
             * create array for additional objects to listen 
             */
            addObjToListen1 = new DataObjectInterface[dataList.size()];
            addObjToListen2 = new DataObjectInterface[dataList.size()];

            /*
             * set new data in the table model
             */
            if (rowData == null) {
            	rowData = new Object[dataList.size() + modifier][columnNames.length];
            }
            DataObject element = null;
            int row = 0;
	    Iterator iter = dataList.values().iterator();
	    while (iter.hasNext()) {
	        element = (DataObject) iter.next();
	        if (element != null) {
	            /* update row data */
	            setData(row, element);
	            if (enableUpdates) {
	                element.addDataObjectListener(this);
	                /* add additional listeners (also need to checking) */
			addObjToListen1[row] = getAdditionalObjectToListen(element);
			if (addObjToListen1[row] != null) {
			    addObjToListen1[row].addDataObjectListener(addListener);
			}
			addObjToListen2[row] = getSecondAdditionalObjectToListen(element); 
			if (addObjToListen2[row] != null) {
			    addObjToListen2[row].addDataObjectListener(secondAddListener);
			}
	            }
	            afterUpdateRow(element);
	            ++row;
	        }
	    }
	    if (subRows > 0) {
        	setEmptyData(row++);
        	subHeaderRow = row;
        	((SSATable)showingTable).setSubHeaderRow(subHeaderRow);
        	setSubHeaderData(row++);
        	for (int i = 0; i < subRows; i++) {
        	    element = (DataObject)dataList.get(dataList.firstKey());
        	    if (element != null) {
    	        	setSubData(row, element);
    	        	afterUpdateRow(element);
    	        	++row;
        	    }
        	}
	    }
	    fireTableDataChanged();
        
        if (showingTable != null) {
            Iterator selectionIter = selectedObjects.iterator();
            Object selectedObject;
            int rowCount;
            Object currentRowObject;
            while (selectionIter.hasNext()) {
	        selectedObject = selectionIter.next();
                if (selectedObject != null) {
		    rowCount = showingTable.getRowCount();
		    for (int i=0; i < rowCount; i++) {
		        currentRowObject = showingTable.getValueAt(i,-1);
		        if ((currentRowObject != null) && (selectedObject.equals(currentRowObject))) {
		            showingTable.addRowSelectionInterval(i,i);
		            break;
		        }
                    }
                }
            }
        }
        }
	logger.exiting(this.getClass().getName(), "updateDataOptimised");
    }

    /** 
     * This method returns a additional sub object that is required to detect changes
     * for additional columns.
     * Method should be overwritten.
     * 
     * @param data DataObject to return the sub object for
     * @return A <code>DataObjectInterface</code> object in the lowest level that can be used
     * to listen for additional changes
     */
    protected DataObjectInterface getAdditionalObjectToListen(DataObject data) {
	// The default of null means no additional listener is registered for the row.
	return null;
    }

    /** 
     * This method returns a second additional sub object that is required to detect changes
     * for additional columns.
     * Method should be overwritten.
     * 
     * @param data DataObject to return the sub object for
     * @return A <code>DataObjectInterface</code> object in the lowest level that can be used
     * to listen for additional changes
     */
    protected DataObjectInterface getSecondAdditionalObjectToListen(DataObject data) {
	return null;
    }
    
    /**
     * Overwrite this method to control the update of the childs for the
     * additional listener. If <code>true</code> is returned, the childs
     * of the changed object will be updated as well.
     * 
     * The default value is <code>true</code>.
     * 
     * @see DataObjectListener#updateChilds()
     * @return Must be <code>true</code>, to issue a update of the child nodes.
     */
    protected boolean updateChildsForAdditionalListener() {
	return true;
    }
    
    /**
     * Same as updateChildsForAdditionalListener, for the second additional listener.
     * 
     * @return <code>true</code> to issue a update of the child nodes
     */
    protected boolean updateChildsForSecondAdditionalListener() {
	return true;
    }
    
    /**
     * Stops listening data objects and resets variables.
     */
    public void stopDataUpdates() {
	logger.entering(this.getClass().getName(), "stopDataUpdates");
	if (listObject != null) {
            listObject.removeDataObjectListener(listListener);
            listObject = null;
        }
        if (dataList != null) {
            if (enableUpdates) {
                DataObject element = null;
                int row = 0;
		Iterator iter = dataList.values().iterator();
                while (iter.hasNext()) {
	            element = (DataObject) iter.next();
                    if (element != null) {
                        element.removeDataObjectListener(this);
                        logger.finest(new StringBuffer(
                        	"remove listener for element ").append(
                        	element.getIndex()).toString());
                        // Additional objects are released through the stored slot arrays. This
                        // must therefore run before those arrays are replaced or cleared.
                        if (addObjToListen1[row] != null) {
                            addObjToListen1[row].removeDataObjectListener(addListener);
                            logger.finest(new StringBuffer(
                        	"remove additional listener 1 for element ").append(
                        	element.getIndex()).toString());
                        }
                        if (addObjToListen2[row] != null) {
                            addObjToListen2[row].removeDataObjectListener(secondAddListener);
                            logger.finest(new StringBuffer(
                        	"remove additional listener 2 for element ").append(
                        	element.getIndex()).toString());
                        }
                    }
                    ++row;
                }
            }
        }
	// Only the data list and the listener slots are reset here. rowData is kept, so the table
	// still shows the last rows.
	dataList = null;
	addObjToListen1 = null;
	addObjToListen2 = null;
	logger.exiting(this.getClass().getName(), "stopDataUpdates");
    }

    /**
     * Updates table values with new object. This method sets complete row data.
     * 
     * @param rowIndex
     *            Array row index.
     * @param data
     *            Data object.
     */
    private void setData(int rowIndex, DataObject data) {
        for (int i = 0; i < columnNames.length; i++) {
            rowData[rowIndex][i] = setColValue(data, i);
        }
    }

    /**
     * Sets data for a sub table row.
     * @param rowIndex Row index
     * @param data DataObject to be set for the row
     */
    private void setSubData(int rowIndex, DataObject data) {
	for (int i = 0; i < columnNames.length; i++) {
	    // Sub rows ask getColValue for column indices past the table width. With 4 columns and the
	    // subheader at row 6, row 7 requests indices 4 to 7 and row 8 requests 8 to 11, so
	    // subclasses must answer such indices.
	    int col = (rowIndex - subHeaderRow) * columnNames.length;
	    rowData[rowIndex][i] = setColValue(data, col + i);
	}
    }

    /**
     * Adds an empty row to the table. 
     * If a line in the sub table should not be a present a empty string
     * can be added as a separator.
     * @param rowIndex
     */
    private void setEmptyData(int rowIndex) {
        for (int i = 0; i < columnNames.length; i++) {
	    rowData[rowIndex][i] = new String("");
        }
    }

    /**
     * Sets the sub header row data.
     * @param rowIndex Row index
     */
    private void setSubHeaderData(int rowIndex) {
	// Without sub table names the subheader row keeps null cells. The names array must not be
	// longer than columnNames, since each name fills one column of the row.
	if (subTableColumnNames == null) {
	    return;
	}
	for (int i = 0; i < subTableColumnNames.length; i++) {
	    rowData[rowIndex][i] = subTableColumnNames[i];
	}
    }
    
    /**
     * Updates single column in table model for a new object
     * 
     * @param data
     *            Object with new data for single table cell.
     * @param columnIndex
     *            Column index of a cell to be updated.
     * @return Updated table cell value
     */
    protected Object setColValue(Object data, int columnIndex) {
	Object value = getColValue(data, columnIndex);
	/*
	 * set class for each column correctly: string or number
	 */
	if (value != null && columnIndex < columnClasses.length) {
	    columnClasses[columnIndex] = value.getClass();
	}
	/*
	 * clone data value only
	 */
	return cloneData(value);
    }

    /**
     * Returns requested value for the data field.
     * This method must be implemented in all subclasses.
     * @param data DataObject that provides the value
     * @param columnIndex Column index that indicates which value should be returned
     * @return Value for the requested field
     */
    protected abstract Object getColValue(Object data, int columnIndex);

    /**
     * Handles an update on a <code>DataObject</code>. Explicitly calls
     * {@link #dataUpdated}.
     * @param data Data object with updated data
     */
    protected void fireDataUpdated(DataObject data) {
        // Queued objects are deduplicated with contains, which compares with equals. Several
        // events for the same object within one burst therefore cause a single row refresh.
        if (!updateList.contains(data)) {
            updateList.add(data);
        }
        long timeNow = System.currentTimeMillis();
        // Refreshes are throttled to one flush per 200 ms, the same delay given to the timer in
        // the constructor. An update arriving 500 ms after the last flush is shown at once. One
        // arriving 50 ms after it waits for the one-shot timer.
        if (timeNow - lastUpdate > 200) {
            /* last dataUpdate was too long ago, immediately process list */
            processUpdateList();
        } else {
            /* update the timer now */
            if (!updateTimer.isRunning()) {
                updateTimer.start();
            }
        }
    }

    /**
     * Updates table when updates issued from <code>fireDataUpdated</code>.
     */
    private void processUpdateList() {
        // The timer is stopped first so a pending tick does not flush again after this call.
        // lastUpdate is taken after the flush, so the 200 ms window starts when the rows were
        // actually refreshed.
        updateTimer.stop();
	Iterator itr = updateList.iterator();
	while (itr.hasNext()) {
	    dataUpdated(new DataObjectEvent(itr.next()));
	}
	updateList.clear();
        lastUpdate = System.currentTimeMillis();
    }
    
    /**
     * @see DataObjectListener#dataUpdated(DataObjectEvent)
     */
    public void dataUpdated(DataObjectEvent e) {
	logger.entering(this.getClass().getName(), "dataUpdated", e.getSource()
		.getClass().getName());
	if (dataList != null) {
	    DataObject element = null;
	    int row = 0;
	    Iterator iter = dataList.values().iterator();
	    while (iter.hasNext()) {
		element = (DataObject) iter.next();
		if (element != null) {
		    // Rows are matched by identity, not equals, and the search stops at the first match.
		    if (element == e.getSource()) {
			// In pause mode the cells are not refreshed, but the additional listener slots below
			// are still brought up to date.
			if (pauseMode == false) {
			    setData(row, element);

			    // update table
			    fireTableRowsUpdated(row, row);
			    logger.finest(new StringBuffer("update for row ")
				    .append(row).toString());
			    afterUpdateRow(element);
			}
			if (enableUpdates) {
				DataObjectInterface newObj;
				newObj = this.getAdditionalObjectToListen(element);
				// The additional objects can change when the element changes, so the listener
				// moves from the old object to the new one. The identity check keeps an unchanged
				// object from being registered twice.
				if (newObj != addObjToListen1[row]) {
					if (newObj == null) {
						/* Do not add null as listener, just remove the listener */
						if (addObjToListen1[row] != null) {
							addObjToListen1[row].removeDataObjectListener(addListener);
							addObjToListen1[row] = null;
	                        logger.finest(new StringBuffer(
	                        		"remove additional listener 1 for element ").append(
	                        		element.getIndex()).toString());
	                    }
					} else {
						if (addObjToListen1[row] != null) {
							addObjToListen1[row].removeDataObjectListener(addListener);
							addObjToListen1[row] = null;
	                        logger.finest(new StringBuffer(
	                        		"remove additional listener 1 for element ").append(
	                        		element.getIndex()).toString());
	                    }
						addObjToListen1[row] = newObj;
						addObjToListen1[row].addDataObjectListener(addListener);
	                    logger.finest(new StringBuffer(
	                    		"add additional listener 1 for element ").append(
	                    		element.getIndex()).toString());
					}
				}
				newObj = this.getSecondAdditionalObjectToListen(element);
				if (newObj != addObjToListen2[row]) {
					if (newObj == null) {
						/* Do not add null as listener, just remove the listener */
						if (addObjToListen2[row] != null) {
							addObjToListen2[row].removeDataObjectListener(secondAddListener);
							addObjToListen2[row] = null;
	                        logger.finest(new StringBuffer(
	                        		"remove additional listener 2 for element ").append(
	                        		element.getIndex()).toString());
	                    }
					} else {
						if (addObjToListen2[row] != null) {
							addObjToListen2[row].removeDataObjectListener(secondAddListener);
							addObjToListen2[row] = null;
	                        logger.finest(new StringBuffer(
	                        		"remove additional listener 2 for element ").append(
	                        		element.getIndex()).toString());
	                    }
						addObjToListen2[row] = newObj;
						addObjToListen2[row].addDataObjectListener(secondAddListener);
	                    logger.finest(new StringBuffer(
	                    		"add additional listener 2 for element ").append(
	                    		element.getIndex()).toString());
					}
				}
			}
			break;
		    }
		}
		++row;
	    }
	}
	logger.exiting(this.getClass().getName(), "dataUpdated");
    }
    
    /**
     * Overwrite this method to control the update of the childs. If
     * <code>true</code> is returned, the childs of the changed object will be
     * updated as well.
     * 
     * The default value is <code>true</code>.
     * 
     * @see DataObjectListener#updateChilds()
     * @return Must be <code>true</code>, to issue a update of the child nodes.
     */
    public boolean updateChilds() {
	return true;
    }
    
    /**
     * Called, if some action by the data must be performed after a row has been
     * updated. By default nothing will be done. The method should be overwritten
     * if something should happen.
     * @param data DataObject that has been updated
     */
    protected void afterUpdateRow(DataObject data) {
	/* empty implementation */
    }

    /**
     * Changes the pause mode.
     * @param pauseMode <code>true</code > Turn on pause mode; <code>false</code> < Turn off pause mode
     */
    public void setPauseMode(boolean pauseMode) {
        // Was pause mode turned off?
        if (!pauseMode && this.pauseMode) {
            // Whole table need to be reloaded
            invalidateAll();
        }

	// Leaving pause mode invalidates everything, because row updates were skipped while paused.
	this.pauseMode = pauseMode;
    }

    /**
     * Invalidates all data and forces a complete reload.
     */
    public void invalidateAll() {
        // This makes the next updateData rebuild all rows even if the list is unchanged. Queued
        // row updates are dropped, since that rebuild covers them.
        invalidate = true;
        updateTimer.stop();
        updateList.clear();
    }

    /**
     * Refreshes single column.
     * 
     * @param colIndex
     *            Column index to be refreshed.
     */
    public void refreshColumn(int colIndex) {
	if (pauseMode || dataList == null || rowData == null)
	    return;
	if (colIndex >= columnNames.length)
	    return;
	int i = 0;
	DataObject element = null;
	Iterator iter = dataList.values().iterator();
	while (iter.hasNext()) {
	    element = (DataObject) iter.next();
	    if (element != null) {
		rowData[i][colIndex] = setColValue(element, colIndex);
		++i;
	    }
	}
	// i counts only non-null elements, so the event covers rows 0 to i - 1 of the main block and
	// never the separator, subheader or sub rows.
	if (i > 0) {
            fireTableChanged(new TableModelEvent(this, 0, i - 1, colIndex));
        }
    }

    /**
     * Refreshes several columns.
     * 
     * @param colIndexes
     *            Column indexes to be refreshed.
     */
    public void refreshColumns(int[] colIndexes) {
	if (pauseMode || dataList == null || rowData == null)
	    return;
	int i = 0;
	DataObject element = null;
	Iterator iter = dataList.values().iterator();
	while (iter.hasNext()) {
	    element = (DataObject) iter.next();
	    if (element != null) {
		for (int j = 0; j < colIndexes.length; j++) {
		    int colIndex = colIndexes[j];
		    if (colIndex >= columnNames.length) {
			continue;
		    }
		    rowData[i][colIndex] = setColValue(element, colIndex);
		}
		++i;
	    }
	}
        if (i > 0) {
            for (int j = 0; j < colIndexes.length; j++) {
        	fireTableChanged(new TableModelEvent(this, 0, i - 1,
        	        colIndexes[j]));
            }
        }
    }
    
    /**
     * Dynamically clones data, if possible by reflection
     */
    protected Object cloneData(Object src) {
	if (src == null) {
	    return null;
	}
        try {
	    if (src instanceof Cloneable) {
		// getMethod finds only public methods, so a Cloneable class without a public clone throws
		// here. The exception is logged and the value itself is returned uncopied.
		Method clone = src.getClass().getMethod("clone", null); //$NON-NLS-1$
		return clone.invoke(src, null);
	    }
	} catch (Exception e) {
	    logger.warning(e.toString());
	    logger.throwing(getClass().getName(), "cloneData", e); //$NON-NLS-1$
	}
	return src;
    }
}
