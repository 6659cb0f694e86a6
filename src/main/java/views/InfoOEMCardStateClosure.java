package views;

import data.enums.SSIEnum;
import data.objects.Switch;
import data.objects.SystemInfo.SDCardRegister;

import views.util.SSATableModel;

/**
 * table model for the display of the SD card registers
 * in the {@link InfoOEMCardState}.
 */
final class InfoOEMCardStateClosure extends SSATableModel {
  
  
  private static final long serialVersionUID = 1L;
  
  /**
   * reference to the <code>JPanel</code> that uses this table model
   */
  final InfoOEMCardState owner;

  /**
   * creates a new instance of table model with the defined column names
   * @param columnNames the names of the columns
   * @param sortable flag passed on to <code>SSATableModel</code>
   * @param owner the panel that uses this table model
   */
  InfoOEMCardStateClosure(InfoOEMCardState owner, String[] columnNames, boolean sortable) {
    super(columnNames, sortable);
    this.owner = owner;
  }

    /**
     * Column 0 gives the localized register type and column 1 the raw value. Any other index
     * yields null. A bad cast is logged and yields null.
     */
    protected Object getColValue(Object data, int columnIndex) {
        Object result = null;
        
        Switch sw = owner.mainPane.getSession().getSw();
        // The switch is only checked for null here. Without a session switch, every cell is blank.
        if (data == null || sw == null ){
            return null;
        }
        
        
        // interpret objects from GUI Interface
        try {
            SDCardRegister row = (SDCardRegister)data;
            switch(columnIndex) {
            case 0:
                result = SSIEnum.toLocalizedString(row.getType());
                break;
            case 1:
                result = row.getValue();
            break;
            }
        } catch (Exception e) {
            InfoOEMCardState.logger.throwing(getClass().getName(), "getColValue", e);   //$NON-NLS-1$
        }
        
        return result;
    }
    
   
    /**
     * Does the displayed data of the <code>InfoPanel</code> depend on data of child nodes?
     * It is always <code>true</code> for this table model.
     *  
     * @return <code>true</code> always 
     */
    public boolean updateChilds() {
        return true;
    }  
}
