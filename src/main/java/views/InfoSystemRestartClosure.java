/*
 * Serves as the table model for the alarm history, one AlarmHistoryList.AlarmHistoryEntry per row,
 * across seven columns. If there is no row or no switch, every cell is an empty string. After each
 * row update, the owner's history label is reset from getAlarmHistoryTitle.
 */
package views;

import data.DataObject;
import data.enums.SSIEnum;
import data.objects.AlarmHistoryList;
import data.objects.Switch;

import views.util.SSATableModel;

final class InfoSystemRestartClosure extends SSATableModel {
   private static final long serialVersionUID = 1L;
   final InfoSystemRestart owner;

   InfoSystemRestartClosure(InfoSystemRestart owner, String[] columnNames, boolean editable) {
      super(columnNames, editable);
      this.owner = owner;
   }

   protected Object getColValue(Object data, int columnIndex) {
      Object value = null;
      Switch sw = this.owner.mainPane.getSession().getSw();
      if(data != null && sw != null) {
         try {
            AlarmHistoryList.AlarmHistoryEntry entry = (AlarmHistoryList.AlarmHistoryEntry)data;
            switch(columnIndex) {
            case 0:
               // A ">" marks the entry whose generic info is current. Every other entry, including
               // those without generic info, gets a blank.
               if(entry.getGenericInfo() != null && entry.getGenericInfo().isCurrent()) {
                  value = ">";
               } else {
                  value = " ";
               }
               break;
            case 1:
               value = SSIEnum.toLocalizedString(entry.getEvent());
               break;
            case 2:
               value = SSIEnum.toLocalizedString(entry.getType());
               break;
            case 3:
               value = entry.getLine();
               break;
            case 4:
               // A null time leaves the cell null.
               if(entry.getTime() != null) {
                  value = entry.getTime();
               }
               break;
            case 5:
               // There is no guard here: if the entry has no generic info, the exception is logged
               // below and the cell is null. Column indexes above 6 are also null.
               value = entry.getGenericInfo().getOccurrenceCountText();
               break;
            case 6:
               value = entry.getDescriptionText();
            }
         } catch (Exception e) {
            InfoSystemRestart.logger.throwing(this.getClass().getName(), "getColValue", e);
         }

         return value;
      } else {
         return "";
      }
   }

   /**
    * Runs after each row update, so the label title tracks the data that was just changed.
    */
   protected void afterUpdateRow(DataObject data) {
      this.owner.jAlarmHistoryLabel.setText(this.owner.getAlarmHistoryTitle());
   }
}
