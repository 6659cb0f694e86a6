package views;

import data.enums.SSIEnum;
import data.objects.LicenceInfo;
import data.objects.Switch;

import views.util.FormattedValue;
import views.util.SSATableModel;

/**
 * Overview: Supplies the cells of the embedded-services panel's licence table, one row per
 * installed licence, reading values from each InstalledLicence through the panel's session switch.
 */
final class InfoEmbeddedServicesClosure extends SSATableModel{
    private static final long serialVersionUID = 1L;

     /**
      * Used to reach the main pane's session and switch on each cell request.
      */
     final InfoEmbeddedServices panel;

     InfoEmbeddedServicesClosure(InfoEmbeddedServices panel,
      String[] columnNames,
      boolean flag) {
        super(columnNames, flag);
        this.panel = panel;
    }

    /**
     * Returns null for a null row or a missing switch. Any exception, including a failed cast of
     * the row, is logged and returns the value set so far.
     */
    protected Object getColValue(Object rowData, int columnIndex) {
        Object value = null;
        Switch sw = panel.mainPane.getSession().getSw();
        if (rowData == null || sw == null) {
            return(null);
        }
        try{
            LicenceInfo.InstalledLicence ilic = (LicenceInfo.InstalledLicence) rowData;

            switch (columnIndex) {
                case 0:
                    // In branch operation, column 0 shows the licence string of the first instance
                    // in the instances map's value order; otherwise it shows the localized licence
                    // type.
                    if(sw.isBranchOperation()){
                        LicenceInfo.Instance[] array = (LicenceInfo.Instance[]) ilic.getInstances().values().toArray(new LicenceInfo.Instance[0]);
                        if(array[0] != null){
                            value = array[0].getLicenceString();
                        }
                    }else{
                        value = SSIEnum.toLocalizedString(ilic.getType());
                    }
                    break;

                case 1:
                    if(ilic.getInstances() != null){
                        // The available count is wrapped in a FormattedValue that uses the panel's
                        // shared availableInstancesFormat. The cell stays null when the licence
                        // has no instances map.
                        value = new FormattedValue(new Double(ilic.getAvailableInstancesCount()),InfoEmbeddedServices.availableInstancesFormat);
                    }
                    break;
                case 2:
                    value = InfoEmbeddedServices.getValue(ilic.getInstancesInUse());
                    break;
            }
        }catch(Exception e){
            InfoEmbeddedServices.logger.throwing(getClass().getName(),"getColValue",e); //$NON-NLS-1$
        }
        return(value);
    }

    /**
     * Returns true, whereas the voice-mail port model returns false.
     */
    public boolean updateChilds() {
        return(true);
    }

}
