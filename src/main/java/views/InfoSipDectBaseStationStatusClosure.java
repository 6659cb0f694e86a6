/*
 * Serves as the table model for the SIP DECT handset list, turning each
 * ExtensionGroup.SIPDectHandsetInfo row into four text columns. Rows are rendered only while the
 * owner's session has a switch. If there is no row or no switch, every cell is an empty string.
 */
package views;

import data.objects.ExtensionGroup;
import data.objects.Switch;

import views.util.SSATableModel;

final class InfoSipDectBaseStationStatusClosure extends SSATableModel {
   private static final long serialVersionUID = 7935613971563260006L;
   final InfoSipDectBaseStationStatus owner;

   InfoSipDectBaseStationStatusClosure(InfoSipDectBaseStationStatus owner, String[] columnNames, boolean editable) {
      super(columnNames, editable);
      this.owner = owner;
   }

   /**
    * Column order is handset id, extension, firmware version, hardware version. Any other index
    * yields an empty string.
    */
   protected Object getColValue(Object data, int columnIndex) {
      Object value = null;
      Switch sw = this.owner.mainPane.getSession().getSw();
      if(data != null && sw != null) {
         try {
            // A row that is not a SIPDectHandsetInfo, or that has a null field, throws here or in
            // the switch below. The exception is logged, and the cell returns the null it started
            // with.
            ExtensionGroup.SIPDectHandsetInfo handsetInfo = (ExtensionGroup.SIPDectHandsetInfo)data;
            switch(columnIndex) {
            case 0:
               value = handsetInfo.getHandsetId().toString();
               break;
            case 1:
               value = handsetInfo.getExtension().toString();
               break;
            case 2:
               value = handsetInfo.getFirmwareVersion().toString();
               break;
            case 3:
               value = handsetInfo.getHardwareVersion().toString();
               break;
            default:
               value = "";
            }
         } catch (Exception e) {
            InfoSipDectBaseStationStatus.logger.throwing(this.getClass().getName(), "getColValue", e);
         }

         return value;
      } else {
         return "";
      }
   }

   /**
    * Answers true for every call.
    */
   public boolean updateChilds() {
      return true;
   }
}
