/*
 * Serves as the table model for the system resource list, one SystemResource per row, across six
 * columns. Per-row data comes from the resource, its optional embedded resource and the generic
 * info of its optional congestion alarm. Column 3 is a Vector of three Cardinals, which separates
 * the resource's own channel usage from the embedded resource's usage. Column 5 finds the owning
 * Switch by walking up the parent chain and dates the last alarm occurrence from the switch's
 * start time.
 */
package views;

import data.DataObjectInterface;
import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.objects.Alarm;
import data.objects.GenericAlarmInfo;
import data.objects.Switch;
import data.objects.SystemResource;

import java.util.Vector;

import views.util.SSATableModel;

final class InfoSystemResourcesClosure extends SSATableModel {
    private static final long serialVersionUID = -7648299315873699628L;
    final InfoSystemResources owner;

    InfoSystemResourcesClosure(InfoSystemResources owner, String[] columnNames, boolean editable) {
        super(columnNames, editable);
        this.owner = owner;
    }

    /**
     * No null check is made on the row. A null row fails at the congestion-alarm lookup, so data
     * must be a SystemResource.
     */
    protected Object getColValue(Object data, int columnIndex) {
        DataObjectInterface parent = null;
        // Column indexes outside 0 to 5 return this empty string.
        Object value = new String("");
        GenericAlarmInfo alarmInfo = null;
        SystemResource resource = (SystemResource)data;
        // alarmInfo stays null when there is no congestion alarm, and columns 4 and 5 then fall
        // back to zero and null.
        Alarm.CongestionAlarm congestionAlarm = resource.getCongestionAlarm();
        if(congestionAlarm != null) {
            alarmInfo = congestionAlarm.getGenericInfo();
        }

        Vector usage;
        AbsoluteTime switchUpTime;
        switch(columnIndex) {
            case 0:
                value = resource.getType().toLocalizedString();
                break;
            case 1:
                value = resource.getChannelsInstalled();
                break;
            case 2:
                try {
                    value = resource.getChannelsInUse().toString();
                    // The embedded count is appended only when it is above zero. For example, with
                    // 12 channels in use, 3 embedded and qualifier Q, the cell reads "12 (3 Q)".
                    if(resource.getEmbeddedResource() != null && resource.getEmbeddedResource().getChannelsInUse().getIntValue() > 0) {
                        String text = resource.getChannelsInUse().toString();
                        text = (new StringBuffer(String.valueOf(text))).append(" (").toString();
                        text = (new StringBuffer(String.valueOf(text))).append(resource.getEmbeddedResource().getChannelsInUse().toString()).toString();
                        text = (new StringBuffer(String.valueOf(text))).append(" ").toString();
                        text = (new StringBuffer(String.valueOf(text))).append(resource.getEmbeddedResource().getEmbeddedUsageQualifier()).toString();
                        text = (new StringBuffer(String.valueOf(text))).append(")").toString();
                        value = text;
                    }
                } catch (Exception e) {
                    // Any failure while composing the text falls back to the plain in-use count.
                    value = resource.getChannelsInUse().toString();
                }
                break;
            case 3:
                try {
                    usage = new Vector();
                    usage.add(0, resource.getChannelsInstalled());
                    if(resource.getEmbeddedResource() != null) {
                        // The resource's own share is its total in use minus the embedded in-use
                        // count. For example, 30 installed, 12 in use and 3 embedded gives [30, 9,
                        // 3].
                        Cardinal ownChannels = new Cardinal(resource.getChannelsInUse().getIntValue() - resource.getEmbeddedResource().getChannelsInUse().getIntValue());
                        usage.add(1, ownChannels);
                        usage.add(2, resource.getEmbeddedResource().getChannelsInUse());
                    } else {
                        // Without an embedded resource, all channels in use are its own and the
                        // embedded slot is 0.
                        usage.add(1, resource.getChannelsInUse());
                        usage.add(2, new Cardinal(0L));
                    }

                    value = usage;
                } catch (Exception e) {
                    // On any failure the vector becomes [100, 0, 0], which shows nothing in use.
                    usage = new Vector();
                    usage.add(0, new Cardinal(100L));
                    usage.add(1, new Cardinal(0L));
                    usage.add(2, new Cardinal(0L));
                    value = usage;
                }
                break;
            case 4:
                if(alarmInfo != null) {
                    value = alarmInfo.getOccurrenceCount();
                } else {
                    value = new Cardinal(0L);
                }
                break;
            case 5:
                // The cell stays null when there is no last occurrence or when no Switch is found.
                value = null;
                if(alarmInfo != null && alarmInfo.getLastOccurrence() != null) {
                    int depth = 0;
                    parent = resource.getParent();

                    // walk up at most 10 levels to find the owning switch
                    for(depth = 0; parent != null && depth < 10; parent = parent.getParent()) {
                        if(parent instanceof Switch) {
                            Switch sw = (Switch)parent;
                            // Works on a clone rather than the switch's own start time object
                            // before the add below, then adds the alarm's last occurrence to it.
                            switchUpTime = (AbsoluteTime)sw.getStartTime().clone();
                            switchUpTime.add(alarmInfo.getLastOccurrence());
                            value = switchUpTime;
                            break;
                        }

                        ++depth;
                    }
                }
        }

        return value;
    }

    /**
     * Answers true for every call.
     */
    public boolean updateChilds() {
        return true;
    }
}
