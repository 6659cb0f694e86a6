/*
 * Models per-category call statistics that are filled in from SSI stream messages. A
 * CallsByCategory holds a sorted list of CallCountsInCategory entries, a count start time, and two
 * command objects, and each level has a decodeFields that picks the member to fill from a field
 * ID. The list's decodeFields passes the element class name, so its entries are built as
 * CallCountsInCategory, and each entry then fills one total per field ID. The pie-value methods
 * walk from an entry up to the owning CallsByCategory to read the count start time, then scale a
 * total against the time elapsed since then and the channel count.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SwitchTime;
import data.enums.CallCategoryEnum;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

public class CallsByCategory extends DataObject {
    private static final long serialVersionUID = 1L;
    /**
     * One logger serves the outer class and both nested classes; every toString call logs its
     * result at fine level.
     */
    public static transient Logger logger = Logger.getLogger(CallsByCategory.class.getName());

    /**
     * Field IDs matched by the switch in decodeFields; the field number read from a message picks
     * which member is replaced, so these values must match the stream's numbering.
     */
    public static final int ID_CALL_COUNT_IN_CATEGORIES     = 0;
    public static final int ID_COUNT_START_TIME             = 1;
    public static final int ID_RESET_COUNTS                 = 2;  // Command
    public static final int ID_UPDATE_INTERVAL              = 3;  // UpdateIntervalCommand

    /**
     * Each member starts null and stays null until its field is decoded or it is given to the full
     * constructor; toString and the pie methods check for null before using them.
     */
    protected CallCountsInCategories callCountsInCategories;
    protected SwitchTime countStartTime;
    protected Command resetCounts;
    protected UpdateIntervalCommand updateInterval;

    /**
     * Sorted list of per-category entries; an entry reaches the owning CallsByCategory through two
     * getParent calls, so the list must be the child of a CallsByCategory.
     */
    public static class CallCountsInCategories extends SortedDataObjectList {
        private static final long serialVersionUID = 6421680802572099078L;

        public String toString() {
            StringBuffer textBuffer = new StringBuffer("");
            if (!this.isEmpty()) {
                // The values are copied to an array so the loop can tell the last entry, and a
                // newline goes only between entries: three entries give two newlines, and an empty
                // list returns "".
                Object[] callCountsInCategory = this.values().toArray();
                for (int i = 0; i < callCountsInCategory.length; i++) {
                    CallCountsInCategory callCount = (CallCountsInCategory)callCountsInCategory[i];
                    textBuffer.append(callCount.toString());
                    if (i < callCountsInCategory.length - 1)
                        textBuffer.append("\n");
                }
            }
            CallsByCategory.logger.fine(textBuffer.toString());
            return textBuffer.toString();
        }

        /**
         * Here the Cardinal is the list index of an entry, not a field ID.
         */
        public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal index) throws SSACommException, InterruptedException {
            try {
                // Get-reference messages are answered by decodeGetRefObjectMessage and its result
                // is returned; any other message decodes one entry at this index, created from the
                // CallCountsInCategory class name, and returns null.
                if (message.isGetRefObject())
                    return this.decodeGetRefObjectMessage(stream, index.getIntValue());

                this.decodeListField(stream, message, CallCountsInCategory.class.getName(), index.getIntValue());
                return null;
            }
            catch (MessageFormatException msgEx) {
                CallsByCategory.logger.warning(new StringBuffer("Index: ").append(index.getIntValue()).append(" ").append(msgEx.getMessage()).toString());
                throw new SSACommException(13);
            }
            catch (CreateObjectException crObjEx) {
                CallsByCategory.logger.severe(new StringBuffer("Index: ").append(index.getIntValue()).append(" ").append(crObjEx.getMessage()).toString());
                throw new SSACommException(2);
            }
        }

    }

    public static class CallCountsInCategory extends DataObject {
        private static final long serialVersionUID = 1L;

        /**
         * Field IDs for the switch in this class's decodeFields.
         */
        public static final int ID_CATEGORY         = 0;
        public static final int ID_TOTAL_CALLS      = 1;
        public static final int ID_TOTAL_CALL_TIME  = 2;
        public static final int ID_TOTAL_RING_TIME  = 3;

        protected CallCategoryEnum category;
        protected Cardinal totalCalls;
        protected Cardinal totalCallTime;
        protected Cardinal totalRingTime;

        /**
         * All totals start null; decodeFields fills them one field at a time.
         */
        public CallCountsInCategory() {
            super();
            this.category = null;
            this.totalCalls = null;
            this.totalCallTime = null;
            this.totalRingTime = null;
        }

        public CallCountsInCategory(int index) {
            super(index);
            this.category = null;
            this.totalCalls = null;
            this.totalCallTime = null;
            this.totalRingTime = null;
        }

        public CallCountsInCategory(int index, CallCategoryEnum category, Cardinal totalCalls, Cardinal totalCallTime, Cardinal totalRingTime) {
            super(index);
            this.category = category;
            this.totalCalls = totalCalls;
            this.totalCallTime = totalCallTime;
            this.totalRingTime = totalRingTime;
        }

        public CallCategoryEnum getCategory() { return this.category; }
        public Cardinal getTotalCalls() { return this.totalCalls; }
        public Cardinal getTotalCallTime() { return this.totalCallTime; }
        public Cardinal getTotalRingTime() { return this.totalRingTime; }

        // Pie value: (TotalCallTime + TotalRingTime) * 1000 * 100 / TotalCountTime / channelCount
        // TotalCountTime = Current switch time - CountStartTime
        public double getIncomingCallTimePieValue(int channelCount) {
            double pieValue = 0.0;
            // The same guards apply in all three pie methods; any failed guard leaves the result
            // at 0.0.
            CallsByCategory cbc = null;

            // The two getParent steps expect entry, then list, then CallsByCategory; the cast
            // throws ClassCastException if the grandparent is another type, and a null parent
            // leaves cbc null so 0.0 is returned.
            if (this.getParent() != null)
                cbc = (CallsByCategory)this.getParent().getParent();
            if ((cbc != null) && (cbc.getCountStartTime() != null) && (this.totalRingTime != null) && (totalCallTime != null)) {
                // Elapsed count time is the switch up time minus the count start time; a zero or
                // negative value skips the division and returns 0.0.
                double totalCountTime = this.getSw().getSwitchUpTime().getTime() - cbc.getCountStartTime().getTime();
                if (totalCountTime > 0) {
                    // A channel count of zero or less also returns 0.0. Example: call time 30,
                    // ring time 6, elapsed 60000, 2 channels gives 36 * 100000 = 3600000, / 60000
                    // = 60, / 2 = 30.0.
                    if (channelCount > 0)
                        pieValue = (((totalCallTime.getValue() + totalRingTime.getValue()) * 1000)* 100) / totalCountTime / channelCount;
                }
            }
            return pieValue;
        }

        // Pie value: TotalCallTime * 1000 * 100 / TotalCountTime / channelCount
        // TotalCountTime = Current switch time - CountStartTime
        public double getOutgoingCallTimePieValue(int channelCount) {
            double pieValue = 0.0;
            CallsByCategory cbc = null;

            if (this.getParent() != null)
                cbc = (CallsByCategory)this.getParent().getParent();
            // Only the call time is used, so only totalCallTime must be non-null. Example: call
            // time 30, elapsed 60000, 1 channel gives 3000000 / 60000 / 1 = 50.0.
            if ((cbc != null) && (cbc.getCountStartTime() != null) && (this.totalCallTime != null)) {
                double totalCountTime = this.getSw().getSwitchUpTime().getTime() - cbc.getCountStartTime().getTime();
                if (totalCountTime > 0) {
                    if (channelCount > 0)
                        pieValue = (totalCallTime.getValue() * 1000 * 100) / totalCountTime / channelCount;
                }
            }
            return pieValue;
        }

        // Pie value: TotalRingTime * 1000 * 100 / TotalCountTime / channelCount
        // TotalCountTime = Current switch time - CountStartTime
        public double getRingingCallTimePieValue(int channelCount) {
            double pieValue = 0.0;
            CallsByCategory cbc = null;

            if (this.getParent() != null)
                cbc = (CallsByCategory)this.getParent().getParent();
            // Only the ring time is used. Example: ring time 6, elapsed 60000, 2 channels gives
            // 600000 / 60000 / 2 = 5.0.
            if ((cbc != null) && (cbc.getCountStartTime() != null) && (this.totalRingTime != null)) {
                double totalCountTime = this.getSw().getSwitchUpTime().getTime() - cbc.getCountStartTime().getTime();
                if (totalCountTime > 0) {
                    if (channelCount > 0)
                        pieValue = (totalRingTime.getValue() * 1000 * 100) / totalCountTime / channelCount;
                }
            }
            return pieValue;
        }

        public String toString() {
            // Only the fields that are set are listed, e.g. "Index: 3, Total calls: 12" when only
            // totalCalls has been decoded.
            String text = new StringBuffer("Index: ").append(this.getIndex()).toString();
            if (category != null)
                text = new StringBuffer(text).append(", Category: ").append(category.toString()).toString();
            if (totalCalls != null)
                text = new StringBuffer(text).append(", Total calls: ").append(totalCalls.toString()).toString();
            if (totalCallTime != null)
                text = new StringBuffer(text).append(", Total call time: ").append(totalCallTime.toString()).toString();
            if (totalRingTime != null)
                text = new StringBuffer(text).append(", Total ring time: ").append(totalRingTime.toString()).toString();

            CallsByCategory.logger.fine(text);
            return text;
        }

        public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException {
            try {
                // Each case replaces one member, so members decoded earlier keep their values.
                switch (field.getIntValue()) {
                case ID_CATEGORY:
                    // The enum is found by class name string, so renaming CallCategoryEnum means
                    // updating this string too.
                    category = (CallCategoryEnum)decodeEnumField(stream, message, "data.enums.CallCategoryEnum");
                    break;
                case ID_TOTAL_CALLS:
                    totalCalls = decodeCardinalField(stream, message);
                    break;
                case ID_TOTAL_CALL_TIME:
                    totalCallTime = decodeCardinalField(stream, message);
                    break;
                case ID_TOTAL_RING_TIME:
                    totalRingTime = decodeCardinalField(stream, message);
                    break;
                default:
                    // This SSACommException is not caught by either catch clause below, so it
                    // leaves the method with code 13 and no field-name log.
                    CallsByCategory.logger.warning(new StringBuffer("Unknwon field: ").append(field).toString());
                    throw new SSACommException(13);
                }
                return null;
            }
            catch (MessageFormatException msgEx) {
                CallsByCategory.logger.warning(new StringBuffer("Field: ").append(this.getFieldIDName(field.getIntValue())).append(" ").append(msgEx.getMessage()).toString());
                throw new SSACommException(13);
            }
            catch (CreateObjectException crObjEx) {
                CallsByCategory.logger.severe(new StringBuffer("Field: ").append(this.getFieldIDName(field.getIntValue())).append(" ").append(crObjEx.getMessage()).toString());
                throw new SSACommException(2);
            }
        }
    }

    /**
     * The no-argument and index constructors leave every member null until decoding fills them.
     */
    public CallsByCategory() {
        super();
        this.callCountsInCategories = null;
        this.countStartTime = null;
        this.resetCounts = null;
        this.updateInterval = null;
    }

    public CallsByCategory(int index) {
        super(index);
        this.callCountsInCategories = null;
        this.countStartTime = null;
        this.resetCounts = null;
        this.updateInterval = null;
    }

    public CallsByCategory(int index, CallCountsInCategories callCountsInCategories, SwitchTime countStartTime, Command resetCounts, UpdateIntervalCommand updateInterval) {
        super(index);
        this.callCountsInCategories = callCountsInCategories;
        this.countStartTime = countStartTime;
        this.resetCounts = resetCounts;
        this.updateInterval = updateInterval;
    }

    public CallCountsInCategories getCallCountsInCategories() { return this.callCountsInCategories; }
    public SwitchTime getCountStartTime() { return this.countStartTime; }
    public Command getResetCounts() { return this.resetCounts; }
    /**
     * True when an update interval command is present; toString uses this to decide whether to
     * print it.
     */
    public boolean isSetUpdateInterval() { if (updateInterval != null) return true; else return false; }
    public UpdateIntervalCommand getUpdateInterval() { return this.updateInterval; }

    public String toString() {
        // The nested list is printed inside parentheses, and its entries are separated by
        // newlines, so the text can span several lines.
        String text = new StringBuffer("Index: ").append(this.getIndex()).toString();
        if (callCountsInCategories != null)
            text = new StringBuffer(text).append(", Call counts in categories: (").append(callCountsInCategories.toString()).append(")").toString();
        if (countStartTime != null)
            text = new StringBuffer(text).append(", ").append("Count start time: ").append(countStartTime.toString()).toString();
        if (resetCounts != null)
            text = new StringBuffer(text).append(", ").append("Reset counts: ").append("(").append(resetCounts.toString()).append(")").toString();
        if (isSetUpdateInterval())
            text = new StringBuffer(text).append(", ").append("Update interval: ").append("(").append(updateInterval.toString()).append(")").toString();

        CallsByCategory.logger.fine(text);
        return text;
    }

    public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal field) throws SSACommException, InterruptedException {
        try {
            switch (field.getIntValue()) {
            case ID_CALL_COUNT_IN_CATEGORIES:
                // A get-reference message returns the result built from the current list and
                // leaves the member unchanged; otherwise decodeListField gets the current list and
                // its result replaces the member.
                if (message.isGetRefObject()) 
                   return decodeGetRefObjectMessage(stream, callCountsInCategories);
                callCountsInCategories = (CallCountsInCategories)decodeListField(stream, message, callCountsInCategories, CallCountsInCategories.class.getName());
                break;
            case ID_COUNT_START_TIME:
                // The start time has no get-reference branch; each message for this field decodes
                // it directly.
                countStartTime = decodeSwitchTimeField(stream, message);
                break;
            case ID_RESET_COUNTS:
                // Both command fields follow the same pattern: reference reply for get-reference
                // messages, otherwise decodeCommandField gets the current command and its result
                // replaces it.
                if (message.isGetRefObject()) 
                   return decodeGetRefObjectMessage(stream, resetCounts);
                resetCounts = (Command)decodeCommandField(stream, message, resetCounts, Command.class.getName(), false, false);
                break;
            case ID_UPDATE_INTERVAL:
                if (message.isGetRefObject()) 
                   return decodeGetRefObjectMessage(stream, updateInterval);
                updateInterval = (UpdateIntervalCommand)decodeCommandField(stream, message, updateInterval, UpdateIntervalCommand.class.getName(), false, false);
                break;
            default:
                CallsByCategory.logger.warning(new StringBuffer("Unknwon field: ").append(field).toString());
                throw new SSACommException(13);
            }
            return null;
        }
        catch (MessageFormatException msgEx) {
            // Same mapping as in the nested classes: format errors become code 13, creation
            // failures code 2, each logged with the field's name.
            CallsByCategory.logger.warning(new StringBuffer("Field: ").append(this.getFieldIDName(field.getIntValue())).append(" ").append(msgEx.getMessage()).toString());
            throw new SSACommException(13);
        }
        catch (CreateObjectException crObjEx) {
            CallsByCategory.logger.severe(new StringBuffer("Field: ").append(this.getFieldIDName(field.getIntValue())).append(" ").append(crObjEx.getMessage()).toString());
            throw new SSACommException(2);
        }
    }
}
