/*
 * Serves as the table model for the hardware list: each row is a PortGroup, and the model shows
 * its Module in three columns. What a column holds depends on the module's virtual type, and only
 * types 0 and 1 produce values. If there is no row or no switch, every cell is an empty string.
 */
package views;

import data.basictypes.IPAddress;
import data.objects.LoadableModule;
import data.objects.Module;
import data.objects.PortGroup;
import data.objects.Switch;

import prop.ViewsProp;

import views.util.SSATableModel;

final class InfoSystemHardwareClosure extends SSATableModel {
   private static final long serialVersionUID = -926909205969685794L;
   final InfoSystemHardware owner;

   InfoSystemHardwareClosure(InfoSystemHardware owner, String[] columnNames, boolean editable) {
      super(columnNames, editable);
      this.owner = owner;
   }

   /**
    * The cell starts as null. It stays null for column indexes above 2, for virtual types other
    * than 0 and 1, and for firmware when no loadable module info exists.
    */
   protected Object getColValue(Object data, int columnIndex) {
      Object value = null;
      LoadableModule loadableModule = null;
      IPAddress ipAddress = null;
      Switch sw = this.owner.mainPane.getSession().getSw();
      if(data != null && sw != null) {
         try {
            Module module = ((PortGroup)data).getModule();
            String text;
            // virtual module type 0: hardware module
            if(module.getVirtualModuleType().equals(0)) {
               // For a hardware module, column 0 is the module number, column 1 is the localized
               // module type, and column 2 is the firmware version.
               switch(columnIndex) {
               case 0:
                  value = module.getModuleNumber();
                  break;
               case 1:
                  loadableModule = module.getLoadableModuleInfo();
                  if(loadableModule != null) {
                     if(loadableModule.getModuleType() != null) {
                        value = loadableModule.getModuleType().toLocalizedString();
                     } else {
                        // Loadable info exists but has no module type, so a localized placeholder
                        // text is shown instead.
                        text = ViewsProp.getString("InfoSystemHardware.4");
                        value = text;
                     }
                  } else {
                     // There is no loadable info at all, so a second placeholder text is used.
                     text = ViewsProp.getString("InfoSystemHardware.5");
                     value = text;
                  }
                  break;
               case 2:
                  loadableModule = module.getLoadableModuleInfo();
                  if(loadableModule != null) {
                     value = loadableModule.getFirmwareVersion();
                  }
               }
            }

            // virtual module type 1: module reached over IP
            if(module.getVirtualModuleType().equals(1)) {
               // For an IP module, column 0 shows the localized virtual type name instead of a
               // number, and column 1 shows the IP address.
               switch(columnIndex) {
               case 0:
                  value = module.getVirtualModuleType().toLocalizedString();
                  break;
               case 1:
                  ipAddress = module.getIpAddress();
                  if(ipAddress != null) {
                     value = ipAddress.toString();
                  } else {
                     // The module has no IP address, so a localized placeholder text is shown.
                     text = ViewsProp.getString("InfoSystemHardware.6");
                     value = text;
                  }
                  break;
               case 2:
                  loadableModule = module.getLoadableModuleInfo();
                  if(loadableModule != null) {
                     value = loadableModule.getFirmwareVersion();
                  }
               }
            }
         } catch (Exception e) {
            // A row that is not a PortGroup, or a module with a null virtual type, lands here. The
            // exception is logged and the cell returns null.
            InfoSystemHardware.logger.throwing(this.getClass().getName(), "getColValue", e);
         }

         return value;
      } else {
         return "";
      }
   }
}
