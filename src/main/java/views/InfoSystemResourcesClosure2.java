/*
 * Serves as the resource table, adding one change to tool tips. In model column 3, a numeric tool
 * tip is shown as a percentage, and every other tool tip is passed through unchanged.
 */
package views;

import java.awt.event.MouseEvent;
import java.text.NumberFormat;

import views.util.SSATable;

final class InfoSystemResourcesClosure2 extends SSATable {
   private static final long serialVersionUID = -3897640793200657052L;
   final InfoSystemResources owner;

   InfoSystemResourcesClosure2(InfoSystemResources owner) {
      this.owner = owner;
   }

   public String getToolTipText(MouseEvent e) {
      String text = super.getToolTipText(e);

      try {
         // The view column is converted to the model index, so the check still hits usage after
         // the user reorders the columns.
         int realColumnIndex = this.convertColumnIndexToModel(this.columnAtPoint(e.getPoint()));
         if(text != null && realColumnIndex == 3) {
            NumberFormat numFormat = NumberFormat.getPercentInstance();
            // For example, the text "45" becomes 0.45, which the percent format shows as 45% in
            // the default locale. A non-numeric tip throws, and the original text is kept.
            text = numFormat.format(Double.parseDouble(text) / 100.0D);
         }
      } catch (Exception e1) {
         // keep the unformatted tool tip
      }

      return text;
   }
}
