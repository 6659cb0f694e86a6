package data;

import comm.SSACommException;

import data.basictypes.AbsoluteTime;
import data.basictypes.Cardinal;
import data.basictypes.GUID;
import data.basictypes.IPAddress;
import data.basictypes.KeypadSequence;
import data.basictypes.LongCardinal;
import data.basictypes.MACAddress;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.CommandResultEnum;
import data.enums.SSIMessagesEnum;
import data.objects.Call;
import data.objects.Command;
import data.objects.Switch;
import data.objects.TraceEvent;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import main.SSAViewer;
import main.Session;

/**
 * <p>Basis class for all protocol object classes.</p>
 * 
 */
public abstract class DataObject implements DataObjectInterface, Serializable
{
	/**
	 * Kept fixed so that serialized instances stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = -4721351261890903608L;

	private static transient Logger logger = Logger.getLogger(DataObject.class.getName());
    
    /**
     * Transient, so a deserialized object starts with no listeners. The vector is created again on
     * the next registration.
     */
    private transient Vector dataObjectListeners = null;
    
    /**
     * Set by the field decoders when a field value or its existence changes, and cleared at the
     * start of decodeMessage.
     */
    private boolean update = false;
    
    /**
     * Field id currently being decoded; the log helpers read it to name the field.
     */
    Cardinal field = null;
    
    /**
     * -1 when the object is not held at a position in a list or array.
     */
    private int index;
    
    private DataObjectInterface parent;
    
    /**
     * Lazily built table from field id code to the name of its ID_ constant.
     */
    private Vector fieldIDNames = null;
    
    /**
     * Constructor
     *
     */
    public DataObject()
    {
        index = -1;
        parent = null;
    }

    /**
     * Constructor
     * @param index index number of the instance
     */
    public DataObject(int index)
    {
        this.index = index;
        parent = null;
    }

    
    /** 
     * Add a {@link DataObjectListener DataObjectListener}
     * 
     * @param l reference to {@link DataObjectListener DataObjectListener}
     */
    public void addDataObjectListener(DataObjectListener l)
    {
        if(dataObjectListeners == null) {
            dataObjectListeners = new Vector();
        }
        synchronized(dataObjectListeners) {
            // A listener registered twice is kept only once.
            if(dataObjectListeners.contains(l)) {
                return;
            }
            dataObjectListeners.addElement(l);
        }
    }
    
    /**
     * Remove a {@link DataObjectListener DataObjectListener}
     * 
     * @param l reference to {@link DataObjectListener DataObjectListener}
     */
    public void removeDataObjectListener(DataObjectListener l)
    {
        if(dataObjectListeners == null) {
            return;
        }
        synchronized(dataObjectListeners) {
            dataObjectListeners.removeElement(l);
        }
        // Also removes updates for this listener that are still waiting in DataUpdateQueue.
        DataUpdateQueue.removeListener(this, l);
    }
    
    /**
     * Returns <code>true</code> if alread registered as <code>DataObjectListener</code>, <code>false</code> else.
     * 
     * @param l Listener
     * @return <code>true</code> if already registered
     */
    public boolean isDataObjectListener(DataObjectListener l)
    {
        if(dataObjectListeners != null) {
            synchronized(dataObjectListeners) {
                if(dataObjectListeners.contains(l)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Returns the index number of the <code>DataOject</code> instance within a list or array,
     * otherwise -1.
     * 
     * @return index
     */
    public int getIndex()
    {
        return index;
    }
    
    /**
     * Set the index number
     * 
     * @param index index number
     */
    public void setIndex(int index)
    {
        this.index = index;
    }

    /**
     * Returns <code>true</code> if any field of this <code>DataObject</code> has been recently updated.
     *
     * @return <code>true</code> if sth. has been updated
     */
    public boolean isUpdate()
    {
        return update;
    }

    /**
     * Set the update switch for the <code>DataObject</code> instance.
     *  
     * @param update new state <code>true|false</code>
     */
    public void setUpdate(boolean update)
    {
        this.update = update;
    }

    /**
     * Returns a object that implements the DataObjectInterface interface.
     * @return <CODE>DataObjectInterface</CODE> Object
     */
    public DataObjectInterface getParent()
    {
        return parent;
    }

    /**
     * Set the parent object.
     * @param parent <CODE>DataObjectInterface</CODE> Object
     */
    protected void setParent(DataObjectInterface parent)
    {
        this.parent = parent;
    }

    /**
     * Call registered DataObjectListeners.
     * @param source <code>Object</code> that has changed
     */
    public void fireUpdateEvent(Object source)
    {
    	// Nothing can be queued before a first listener has been registered.
    	if(dataObjectListeners == null) {
            return;
        }
        synchronized(dataObjectListeners) {
            if(dataObjectListeners.size() > 0) {
                // With update false, the event is still queued if any listener's updateChilds()
                // returns true.
                boolean somethingToUpdate = update;
                if(!update) {
                    Iterator iter = dataObjectListeners.iterator();
                    while(iter.hasNext()) {
                        DataObjectListener element = (DataObjectListener) iter.next();
                        if(element.updateChilds()) {
                            somethingToUpdate = true;
                            break;
                        }
                    }
                }
                if(somethingToUpdate) {
                    // The queue receives the listener vector itself together with the update flag
                    // as it is at this moment.
                    DataUpdateQueue.add(new DataUpdateRunnable(dataObjectListeners, source, update));
                }
            }
        }
    }

    /**
     * This method implements the decoder task.
     * 
     * @param stream SSIStream
     * @param message <code>SSIMessagesEnum</code>
     * @throws SSACommException <code>SSACommException</code>
     * @throws InterruptedException <code>InterruptedException</code>
     */
    public void decodeMessage(SSIStream stream, SSIMessagesEnum message) throws SSACommException, InterruptedException
    {
        // Exactly one field group is decoded unless a structured header below supplies another
        // count.
        int count = 1;
        // While true, the first pass reuses the cardinal already read above as its field id.
        boolean firstTime = true;
        // Cleared first so that isUpdate() after this call reflects only the fields decoded from
        // this message.
        update = false;
        field = new Cardinal(stream);
        if(field.isEnd()) {
            field.decode(stream);
            if(message.isStructured()) {
                // For a structured message this cardinal is the group count. If an end marker
                // follows it, one group fewer is decoded. Example: count 3 then an end marker
                // decodes 2 groups; count 1 then an end marker decodes none, and no further
                // cardinal is read.
                count = field.getIntValue();
                field.decode(stream);
                if(field.isEnd()) {
                    count--;
                    if(count > 0) {
                        field.decode(stream);
                    }
                }
                // The message object is changed here, so every nested field decoder sees type 0
                // instead of the header's type.
                message.setMessageType(0);
            }
        }
        else if(field.isNoSuchField()) {
            logger.fine("No such field message for identifier: " + Identifier.toString(stream));
            // The type becomes 2 for the rest of this decode. Clearing firstTime makes the loop
            // read a fresh field id instead of reusing this cardinal.
            message.setMessageType(2);
            firstTime = false;
        }
        // Blocks while groups remain but the stream is drained. The inner loop repeats the wait
        // until at least one bit is available.
        synchronized(stream) {
            if(count > 0 && stream.length() == 0) {
                while(stream.length() == 0) {
                    stream.waitForMoreBits();
                }
            }
        }
        while(stream.length() > 0 && count > 0) {
            if(!firstTime) {
                field = new Cardinal(stream);
                // An end marker in front of a field id is consumed, and the cardinal after it is
                // taken as the id.
                if(field.isEnd()) {
                    field.decode(stream);
                }
            }
            else {
                firstTime = false;
            }
            decodeFields(stream, message, field);
            count--;
            synchronized(stream) {
                if(count > 0 && stream.length() == 0) {
                    while(stream.length() == 0) {
                        stream.waitForMoreBits();
                    }
                }
            }
        }
        // Listeners are notified once per message, after all groups are decoded and before the
        // subclass hook runs.
        fireUpdateEvent(this);
        afterDecodeMessage();
    }
    

    /**
     * This method can be overwritten in derived classes to implement
     * actions after decoding a message.</p>
     * The version in this class is empty and does nothing.
     *
     * @see DataObject#decodeMessage
     */
    protected void afterDecodeMessage()
    {
    }

    /**
     * Get referenced object from reference e.g. Identifier
     *
     * @param stream an encoded Identifier stream.
     * @return <code>DataObjectInterface</code>
     * @throws SSACommException -
     * @throws InterruptedException -
     */
    public DataObjectInterface getReferencedObject(SSIStream stream) throws SSACommException, InterruptedException
    {
        DataObjectInterface refObject = null;
        // This local shadows the instance field, so log output during this call still names the id
        // held in this.field.
        Cardinal field = new Cardinal(stream);
        // Default implementation
        refObject = decodeFields(stream, new SSIMessagesEnum(-1), field);
        return refObject;
    }

    /**
     * Decode implementation for <code>Bool</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @return Value of boolean field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     */
    public boolean decodeBooleanField(SSIStream stream, SSIMessagesEnum message) throws MessageFormatException, InterruptedException
    {
        Cardinal value = null;
        boolean fieldValue = false;
        value = new Cardinal(stream);
        // A boolean is carried by the end marker alone: its presence means true. A delete returns
        // false.
        if(value.isEnd()) {
            if(!message.isDelete()){
                fieldValue=true;
                decoderLog(new Boolean(fieldValue));
            }
            else{
                deleteLog();
            }
            update = true;
        }
        else {
            // The leading cardinal is already consumed when this is thrown.
            throw new MessageFormatException("decodeBooleanField: Missing 'end'");
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for fields of <code>Cardinal</code> type.
     *
     * @param stream input stream
     * @param message message instance
     * @return Value of <code>Cardinal</code> field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     */
    public Cardinal decodeCardinalField(SSIStream stream, SSIMessagesEnum message) throws MessageFormatException, InterruptedException
    {
        Cardinal value = null;
        Cardinal fieldValue = null;
        // Shared pattern of the scalar decoders: an end marker must come first, a value follows it
        // unless the message is a delete, and a delete returns null for the caller to store.
        value = new Cardinal(stream);
        if(value.isEnd()) {
            if(!message.isDelete()){
                fieldValue=new Cardinal(stream);
                decoderLog(fieldValue);
            }
            else{
                deleteLog();
            }
            update = true;
        }
        else {
            throw new MessageFormatException("decodeCardinalField: Missing 'end'");
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for fields of <code>Cardinal</code> type that should not
     * trigger <code>DataUpdateEvents</code>. This is useful when decoding fields
     * that have no UI representation.
     *
     * @param stream input stream
     * @param message message instance
     * @return Value of <code>Cardinal</code> field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     */
    public Cardinal decodeCardinalFieldNoUpdates(SSIStream stream, SSIMessagesEnum message) throws MessageFormatException, InterruptedException
    {
        // Same as decodeCardinalField, but update is not set, so this field alone does not make
        // fireUpdateEvent queue an event.
        Cardinal value = null;
        Cardinal fieldValue = null;
        value = new Cardinal(stream);
        if(value.isEnd()) {
            if(!message.isDelete()){
                fieldValue=new Cardinal(stream);
                decoderLog(fieldValue);
            }
            else{
                deleteLog();
            }
        }
        else {
            throw new MessageFormatException("decodeCardinalFieldNoUpdates: Missing 'end'");
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>Command</code> object fields.
     *
     * @param stream input stream
     * @param message message instance
     * @param fieldValue The existing embedded DataObject instance
     * @param className The name of the embedded DataObject class to be created if fieldValue == null
     * @param instanceTag Indicates whether an instance tag result is expected in an "execute response" message
     * @param returnValues Indicates whether return values are expected in an "execute response" message
     * @return Existing or created embedded DataObject instance
     * @throws MessageFormatException -
     * @throws InterruptedException -
     * @throws CreateObjectException -
     * @throws SSACommException -
     */
    public Command decodeCommandField(SSIStream stream, SSIMessagesEnum message, Command fieldValue, String className, boolean instanceTag, boolean returnValues)
        throws MessageFormatException, InterruptedException, CreateObjectException, SSACommException
    {
        Cardinal value = new Cardinal();
        // test() only sizes the leading cardinal and does not consume it. The end branch drops
        // those bits. The inner-message branch leaves them for decodeMessage to read as its own
        // leading cardinal.
        int bitCount = value.test(stream);
        if(fieldValue == null){
            try {
                Class dataClass = Class.forName(className);
                // className must name a Command subclass with a public no-argument constructor.
                fieldValue = (Command)dataClass.newInstance();
                fieldValue.setParent(this);
                createObjectLog(className);
            }
            catch(Exception e) {
                // The peeked bits are dropped before throwing, so the stream is left past the
                // leading cardinal.
                stream.deleteFirstBits(bitCount);
                throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
            }
        }
        if(value.isEnd()) {
            stream.deleteFirstBits(bitCount);
            if(message.isDelete()){
                // A delete keeps the command instance and only disables it.
                fieldValue.setEnabled(false);
                decoderLog(fieldValue);
            }
            else if(message.isExecuteResponse()) {
                CommandResultEnum result = new CommandResultEnum(new Cardinal(stream));
                fieldValue.setResult(result);
                // Extra results are read only when the result equals 1. instanceTag takes
                // precedence when both flags are set.
                if(result.equals(1)) {
                    if(instanceTag) {
                        fieldValue.setInstanceTag(new Cardinal(stream));
                    }
                    else if(returnValues) {
                        value = new Cardinal(stream);
                        // A count cardinal comes before the returned fields. Each field is a field
                        // id followed by its encoding, decoded into the command.
                        int fieldsCount = value.getIntValue();
                        while(fieldsCount-- > 0) {
                            value = new Cardinal(stream);
                            fieldValue.decodeFields(stream, message, value);
                        }
                    }
                }
                decoderLog(fieldValue);
            }
            else {
                fieldValue.setEnabled(true);
                decoderLog(fieldValue);
            }
            update = true;
        }
        else {  // inner message
            // Without an end marker the cardinal is a field id inside the command, so the command
            // decodes the rest itself.
            fieldValue.decodeMessage(stream, message);
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>IPAddress</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @return Value of IP address field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     */
    public IPAddress decodeIPAddressField(SSIStream stream, SSIMessagesEnum message) throws MessageFormatException, InterruptedException
    {
        Cardinal value = null;
        IPAddress fieldValue = null;
        value = new Cardinal(stream);
        if(value.isEnd()) {
            if(!message.isDelete()){
                fieldValue=new IPAddress(stream);
                decoderLog(fieldValue);
            }
            else{
                deleteLog();
            }
            update = true;
        }
        else {
            throw new MessageFormatException("decodeIPAddressField: Missing 'end'");
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>SwitchTime</code> fields.
     *
     * @param stream input stream
     * @param message Message instance
     * @return Value of switch time field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     */
    public SwitchTime decodeSwitchTimeField(SSIStream stream, SSIMessagesEnum message) throws MessageFormatException, InterruptedException
    {
        Cardinal value = null;
        SwitchTime fieldValue = null;
        value = new Cardinal(stream);
        if(value.isEnd()) {
            if(!message.isDelete()){
                fieldValue=new SwitchTime(stream);
                decoderLog(fieldValue);
            }
            else{
                deleteLog();
            }
            update = true;
        }
        else {
            throw new MessageFormatException("decodeSwitchTimeField: Missing 'end'");
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>Enum</code> fields.
     *
     * @param stream input stream
     * @param message Message instance
     * @param className Class to be created if fieldValue == null
     * @return Enum field value
     * @throws MessageFormatException -
     * @throws InterruptedException -
     * @throws CreateObjectException -
     */
    public Object decodeEnumField(SSIStream stream, SSIMessagesEnum message, String className) throws MessageFormatException, CreateObjectException, InterruptedException
    {
        Cardinal value = null;
        Object fieldValue = null;
        value = new Cardinal(stream);
        if(value.isEnd()) {
            if(!message.isDelete()){
                try {
                    // The enum class needs a public constructor taking one Cardinal. Any failure
                    // becomes CreateObjectException after the leading end marker has already been
                    // consumed.
                    Class dataClass = Class.forName(className);
                    Constructor conArgs =
                        dataClass.getConstructor(new Class[] { Cardinal.class } );
                    fieldValue = conArgs.newInstance(new Object[] {new Cardinal(stream)});
                }
                catch(Exception e) {
                    throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
                }
                decoderLog(fieldValue);
            }
            else{
                deleteLog();
            }
            update = true;
        }
        else {
            throw new MessageFormatException("decodeEnumField: Missing 'end'");
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>RefObject</code> messages.
     *
     * @param stream input stream
     * @param fieldValue <code>DataObjectInterface</code>
     * @return Value of referenced object
     * @throws MessageFormatException -
     * @throws SSACommException -
     * @throws InterruptedException -
     */
    public DataObjectInterface decodeGetRefObjectMessage(SSIStream stream, DataObjectInterface fieldValue) throws MessageFormatException, SSACommException, InterruptedException
    {
        Cardinal value = null;
        value = new Cardinal();
        int bitCount = value.test(stream);

        // An end marker means the reference resolves to fieldValue itself. Otherwise the remaining
        // identifier is resolved inside fieldValue. A null fieldValue raises the exception on both
        // paths, after the peeked bits are dropped.
        if(value.isEnd()) {
            stream.deleteFirstBits(bitCount);
            if(fieldValue != null){
                return(fieldValue);
            }
            else{
                throw new SSACommException(13);
            }
        }
        else if(fieldValue != null){ // inner message
            return(fieldValue.getReferencedObject(stream));
        }
        else{
            stream.deleteFirstBits(bitCount);
            throw new SSACommException(13);
        }
    }

    /**
     * Decode implementation for <code>DataObject</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @param fieldValue current DataObject instance
     * @param className name of DataObject class to be created when fieldValue is null
     * @return Updated DataObject instance
     * @throws MessageFormatException -
     * @throws CreateObjectException -
     * @throws SSACommException -
     * @throws InterruptedException -
     */
    public DataObject decodeEmbeddedObjectField(SSIStream stream, SSIMessagesEnum message, DataObject fieldValue, String className) throws MessageFormatException, CreateObjectException, SSACommException, InterruptedException
    {
        Cardinal value = null;
        value = new Cardinal();
        int bitCount = value.test(stream);
        Identifier id = null;

        // A delete with an end marker removes the whole embedded object; null is returned and the
        // caller must store it. Without an end marker the delete targets fields inside the object.
        // If there is no object, the rest of the identifier is read and discarded so the stream
        // stays aligned.
        if(message.isDelete()){
            if(value.isEnd()) {
                stream.deleteFirstBits(bitCount);
                if(fieldValue != null){
                    fieldValue = null;
                    update = true;
                    deleteLog();
                }
                else{
                    deleteWarningLog();
                }
            }
            else {
                if(fieldValue != null){
                    fieldValue.decodeMessage(stream, message); // inner message
                }
                else{
                    id = new Identifier(stream);
                    deleteWarningLog(id);
                }
            }
        }
        else {
            if(value.isEnd()){
                // For a single message, an end marker always yields a fresh instance, replacing
                // any existing one together with its state.
                if(message.isSingle()){
                    try {
                        Class dataClass = Class.forName(className);
                        // className must name a DataObject subclass with a public no-argument
                        // constructor.
                        fieldValue = (DataObject)(dataClass.newInstance());
                        fieldValue.setParent(this);
                        createObjectLog(className);
                        // The peeked end marker is dropped after creation succeeds, and the catch
                        // drops it too, so both paths leave the stream past it.
                        stream.deleteFirstBits(bitCount);
                    }
                    catch(Exception e) {
                        stream.deleteFirstBits(bitCount);
                        throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
                    }
                    decoderLog(null);
                    update = true;
                }
                else {
                    // For other messages the end marker stays in the stream, and decodeMessage
                    // reads it as its leading cardinal.
                    if(fieldValue == null) {
                        try {
                            Class dataClass = Class.forName(className);
                            fieldValue = (DataObject)(dataClass.newInstance());
                            fieldValue.setParent(this);
                            createObjectLog(className);
                        }
                        catch(Exception e) {
                            throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
                        }
                        decoderLog(null);
                        update = true;
                    }
                    fieldValue.decodeMessage(stream, message);  // inner message
                }
            }
            else{
                // Without an end marker the cardinal is a field id of the embedded object. The
                // object is created if needed and then decodes starting from that id.
                if(fieldValue == null){
                    try {
                        Class dataClass = Class.forName(className);
                        fieldValue = (DataObject)(dataClass.newInstance());
                        fieldValue.setParent(this);
                        createObjectLog(className);
                    }
                    catch(Exception e) {
                        throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
                    }
                    update = true;
                }
                fieldValue.decodeMessage(stream, message); // inner message
            }
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>DataObject</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @param fieldValue current DataObject instance
     * @param className name of DataObject class to be created when fieldValue is null
     * @param index index number that is passed to instance factory
     * @param indexFieldName name of field for reset index number to instance
     * @return Updated DataObject instance
     * @throws MessageFormatException -
     * @throws CreateObjectException -
     * @throws SSACommException -
     * @throws InterruptedException -
     */
    public DataObject decodeEmbeddedObjectField(SSIStream stream, SSIMessagesEnum message, DataObject fieldValue, String className, int index, String indexFieldName) throws MessageFormatException, CreateObjectException, SSACommException, InterruptedException
    {
        Cardinal value = null;
        value = new Cardinal();
        int bitCount = value.test(stream);
        Identifier id = null;

        if(message.isDelete()){
            if(value.isEnd()) {
                stream.deleteFirstBits(bitCount);
                if(fieldValue != null){
                    fieldValue = null;
                    update = true;
                    deleteLog();
                }
                else{
                    deleteWarningLog();
                }
            }
            else {
                if(fieldValue != null){
                    fieldValue.decodeMessage(stream, message); // inner message
                }
                else{
                    id = new Identifier(stream);
                    deleteWarningLog(id);
                }
            }
        }
        else {
            if(value.isEnd()){
                if(message.isSingle()){
                    try {
                        Class dataClass = Class.forName(className);
                        // Indexed variant: the class needs a public constructor taking one int,
                        // which receives the list index.
                        Constructor conArgs = dataClass.getConstructor(new Class[] {Integer.TYPE});
                        fieldValue = (DataObject)conArgs.newInstance(new Object[] {new Integer(index)});
                        fieldValue.setParent(this);
                        createObjectLog(className);
                        stream.deleteFirstBits(bitCount);
                    }
                    catch(Exception e) {
                        stream.deleteFirstBits(bitCount);
                        throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
                    }
                    decoderLog(null);
                    update = true;
                }
                else {
                    if(fieldValue == null) {
                        try {
                            Class dataClass = Class.forName(className);
                            Constructor conArgs = dataClass.getConstructor(new Class[] {Integer.TYPE});
                            fieldValue = (DataObject)conArgs.newInstance(new Object[] {new Integer(index)});
                            fieldValue.setParent(this);
                            createObjectLog(className);
                        }
                        catch(Exception e) {
                            throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
                        }
                        decoderLog(null);
                        update = true;
                    }
                    else {
                        try {
                            Class dataClass = Class.forName(className);
                            // An existing instance gets its index reset through a public setter.
                            // With indexFieldName "Index" this calls setIndex(int).
                            Method mtd = dataClass.getMethod("set" + indexFieldName, new Class[] { int.class });
                            mtd.invoke(fieldValue, new Object[] { new Integer(index) });
                        }
                        catch(Exception e) {
                            throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
                        }
                    }
                    fieldValue.decodeMessage(stream, message);  // inner message
                }
            }
            else{
                if(fieldValue == null){
                    try {
                        Class dataClass = Class.forName(className);
                        Constructor conArgs = dataClass.getConstructor(new Class[] {Integer.TYPE});
                        fieldValue = (DataObject)conArgs.newInstance(new Object[] {new Integer(index)});
                        fieldValue.setParent(this);
                        createObjectLog(className);
                    }
                    catch(Exception e) {
                        throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
                    }
                    update = true;
                }
                else {
                    try {
                        Class dataClass = Class.forName(className);
                        Method mtd = dataClass.getMethod("set" + indexFieldName, new Class[] { int.class });
                        mtd.invoke(fieldValue, new Object[] { new Integer(index) });
                    }
                    catch(Exception e) {
                        throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
                    }
                }
                fieldValue.decodeMessage(stream, message); // inner message
            }
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>List</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @param fieldObject current list instance
     * @param className name of DataObject class to be created when fieldValue is null
     * @return Updated DataObject instance
     * @throws MessageFormatException -
     * @throws CreateObjectException -
     * @throws SSACommException -
     * @throws InterruptedException -
     */
    public SortedDataObjectList decodeListField(SSIStream stream, SSIMessagesEnum message, SortedDataObjectList fieldObject, String className) throws MessageFormatException, CreateObjectException, SSACommException, InterruptedException
    {
        Cardinal value = null;
        value = new Cardinal();
        int bitCount=value.test(stream);
        Identifier id = null;

        if(message.isDelete()){
            if(value.isEnd()) {
                stream.deleteFirstBits(bitCount);
                if(fieldObject != null){
                    fieldObject = null;
                    update = true;
                    deleteLog();
                }
                else{
                    deleteWarningLog();
                }
            }
            else {
                if(fieldObject != null){
                    fieldObject.decodeMessage(stream, message); // inner message
                }
                else{
                    id = new Identifier(stream);
                    deleteWarningLog(id);
                }
            }
        }
        else {
            // Same layout as decodeEmbeddedObjectField, for list fields. A list created for a
            // non-single message sets update but is not logged as existence.
            if(value.isEnd()){
                if(message.isSingle()){
                    try {
                        Class dataClass = Class.forName(className);
                        // className must name a SortedDataObjectList subclass with a public
                        // no-argument constructor.
                        fieldObject = (SortedDataObjectList)(dataClass.newInstance());
                        fieldObject.setParent(this);
                        createObjectLog(className);
                        stream.deleteFirstBits(bitCount);
                    }
                    catch(Exception e) {
                        stream.deleteFirstBits(bitCount);
                        throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
                    }
                    decoderLog(null);
                    update = true;
                }
                else {
                    if(fieldObject == null){
                        try {
                            Class dataClass = Class.forName(className);
                            fieldObject = (SortedDataObjectList)(dataClass.newInstance());
                            fieldObject.setParent(this);
                            createObjectLog(className);
                        }
                        catch(Exception e) {
                            throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
                        }
                        update = true;
                    }
                    fieldObject.decodeMessage(stream, message); // inner message
                }
            }
            else{
                if(fieldObject == null) {
                    try {
                        Class dataClass = Class.forName(className);
                        fieldObject = (SortedDataObjectList)(dataClass.newInstance());
                        fieldObject.setParent(this);
                        createObjectLog(className);
                    }
                    catch(Exception e) {
                        throw new CreateObjectException("Error creating object: " + className + "\n" + e.getMessage());
                    }
                    update = true;
                }
                fieldObject.decodeMessage(stream, message); // inner message
            }
        }
        return(fieldObject);
    }

    /**
     * Decode implementation for <code>SSIString</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @return Value of <code>String</code> field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     */
    public SSIString decodeSSIStringField(SSIStream stream, SSIMessagesEnum message) throws MessageFormatException, InterruptedException
    {
        Cardinal value = null;
        SSIString fieldValue = null;
        value = new Cardinal(stream);
        if(value.isEnd()) {
            if(!message.isDelete()){
                fieldValue=new SSIString(stream);
                decoderLog(fieldValue);
            }
            else{
                deleteLog();
            }
            update = true;
        }
        else {
            throw new MessageFormatException("decodeSSIStringField: Missing 'end'");
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>AbsoluteTime</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @return Value of absolute time field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     */
    public AbsoluteTime decodeAbsoluteTimeField(SSIStream stream, SSIMessagesEnum message) throws MessageFormatException, InterruptedException
    {
        Cardinal value = null;
        AbsoluteTime fieldValue = null;
        value = new Cardinal(stream);
        if(value.isEnd()) {
            if(!message.isDelete()){
                fieldValue=new AbsoluteTime(stream);
                decoderLog(fieldValue);
            }
            else{
                deleteLog();
            }
            update = true;
        }
        else {
            throw new MessageFormatException("decodeAbsoluteTimeField: Missing 'end'");
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>KeypadSequence</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @return Value of keypad sequence field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     */
    public KeypadSequence decodeKeypadSequenceField(SSIStream stream, SSIMessagesEnum message) throws MessageFormatException, InterruptedException
    {
        Cardinal value = null;
        KeypadSequence fieldValue = null;
        value = new Cardinal(stream);
        if(value.isEnd()) {
            if(!message.isDelete()){
                fieldValue=new KeypadSequence(stream);
                decoderLog(fieldValue);
            }
            else{
                deleteLog();
            }
            update = true;
        }
        else {
            throw new MessageFormatException("decodeKeypadSequenceField: Missing 'end'");
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>GUID</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @return Value of <code>GUID</code> field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     */
    public GUID decodeGUIDField(SSIStream stream, SSIMessagesEnum message) throws MessageFormatException, InterruptedException
    {
        Cardinal value = null;
        GUID fieldValue = null;
        value = new Cardinal(stream);
        if(value.isEnd()) {
            if(!message.isDelete()){
                fieldValue=new GUID(stream);
                decoderLog(fieldValue);
            }
            else{
                deleteLog();
            }
            update = true;
        }
        else {
            throw new MessageFormatException("decodeGUIDField: Missing 'end'");
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>MACAddress</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @return Value of MAC address field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     */
    public MACAddress decodeMACAddressField(SSIStream stream, SSIMessagesEnum message) throws MessageFormatException, InterruptedException
    {
        Cardinal value = null;
        MACAddress fieldValue = null;
        value = new Cardinal(stream);
        if(value.isEnd()) {
            if(!message.isDelete()){
                fieldValue=new MACAddress(stream);
                decoderLog(fieldValue);
            }
            else{
                deleteLog();
            }
            update = true;
        }
        else {
            throw new MessageFormatException("decodeMACAddressField: Missing 'end'");
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>Ref</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @return Value of <code>Ref</code> field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     */
    public Identifier decodeRefField(SSIStream stream, SSIMessagesEnum message) throws MessageFormatException, InterruptedException
    {
        Cardinal value = null;
        Identifier fieldValue = null;
        value = new Cardinal(stream);
        if(value.isEnd()) {
            if(!message.isDelete()){
                fieldValue=new Identifier(stream);
                decoderLog(fieldValue);
            }
            else{
                deleteLog();
            }
            update = true;
        }
        else {
            throw new MessageFormatException("decodeRefField: Missing 'end'");
        }
        return(fieldValue);
    }


    /**
     * Decode implementation for <code>Ref</code> fields that reference
     * objects which have to be created by the framework.
     *
     * @param stream input stream
     * @param message message instance
     * @param fieldValue current Identifier instance
     * @return Value of <code>Ref</code> field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     * @throws SSACommException -
     */
    public Identifier decodeRefField(SSIStream stream, SSIMessagesEnum message, Identifier fieldValue) throws MessageFormatException, InterruptedException, SSACommException
    {
        Cardinal value = null;
        value = new Cardinal();
        int bitCount = value.test(stream);

        // An end marker carries a new identifier. On delete it clears the reference, and null is
        // returned for the caller to store.
        if(value.isEnd()) {
            stream.deleteFirstBits(bitCount);
            if(!message.isDelete()){
                fieldValue = new Identifier(stream);
                decoderLog(fieldValue);
            }
            else if(fieldValue != null){
                fieldValue = null;
                deleteLog();
            }
            else{
                deleteWarningLog();
            }
            update = true;
        }
        else if(fieldValue != null){ // inner message
            Switch sw = getSw();
            if(sw != null){
                DataObject refObject = (DataObject)sw.getReferencedObject(fieldValue);
                if(refObject != null) {
                    refObject.decodeMessage(stream, message);
                    decoderLog(null);
                }
                else {
                    decoderLog(null);
                    // When the target cannot be found, the remaining identifier is read and
                    // discarded, so the next field starts at the right bit.
                    Identifier id = new Identifier(stream);
                    logger.info("More fields in message but referenced object isn't available, Fields deleted: " + id.toString());
                }
            }
            else {
                decoderLog(null);
                Identifier id = new Identifier(stream);
                logger.info("More fields in message but referenced object isn't available, Fields deleted: " + id.toString());
            }
        }
        else{
            decoderLog(null);
            Identifier id = new Identifier(stream);
            logger.info("More fields in message but referenced object isn't available, Fields deleted: " + id.toString());
        }
        return(fieldValue);
    }

    /**
     * Decode implementation for <code>Ref</code> fields that reference
     * objects which have to be created by the framework.
     *
     * @param stream input stream
     * @param message message instance
     * @param fieldValue current Identifier instance
     * @return Value of <code>Ref</code> field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     * @throws SSACommException -
     */
    public Identifier decodeCallRefField(SSIStream stream, SSIMessagesEnum message, Identifier fieldValue) throws MessageFormatException, InterruptedException, SSACommException
    {
        Cardinal value = null;
        value = new Cardinal();
        int bitCount = value.test(stream);

        if(value.isEnd()) {
            stream.deleteFirstBits(bitCount);
            if(!message.isDelete()){
                Identifier oldValue = fieldValue;
                fieldValue = new Identifier(stream);
                decoderLog(fieldValue);
                // Counters move only when the reference really changes, so equal identifiers leave
                // both counters untouched. With no old value the decrement returns at its null
                // check.
                if(oldValue == null || !oldValue.equals(fieldValue)) {
	                // update call reference counters
	                decrementCallRefCounter(oldValue);
	                incrementCallRefCounter(fieldValue);
                }
            }
            else if(fieldValue != null){
                Identifier oldValue = fieldValue;
                fieldValue = null;
                deleteLog();
                // update call reference counter
                decrementCallRefCounter(oldValue);
            }
            else{
                deleteWarningLog();
            }
            update = true;
        }
        else if(fieldValue != null){ // inner message
            Switch sw = getSw();
            if(sw != null){
                DataObject refObject = (DataObject)sw.getReferencedObject(fieldValue);
                if(refObject != null) {
                    refObject.decodeMessage(stream, message);
                    decoderLog(null);
                }
                else {
                    decoderLog(null);
                    Identifier id = new Identifier(stream);
                    if(!id.equals(new Identifier("sw.12")) && !id.equals(new Identifier("sw.9"))) {
                        logger.info("More fields in message but referenced object isn't available, Fields deleted: " + id.toString());
                    }
                }
            }
            else {
                decoderLog(null);
                Identifier id = new Identifier(stream);
                if(!id.equals(new Identifier("sw.12")) && !id.equals(new Identifier("sw.9"))) {
                    logger.info("More fields in message but referenced object isn't available, Fields deleted: " + id.toString());
                }
            }
        }
        else{
            decoderLog(null);
            Identifier id = new Identifier(stream);
            // the identifiers sw.12 and sw.9 are dropped without logging
            if(!id.equals(new Identifier("sw.12")) && !id.equals(new Identifier("sw.9"))) {
	            logger.info("More fields in message but referenced object isn't available, Fields deleted: " + id.toString());
            }
        }
        return(fieldValue);
    }
    
    /**
     * Decode implementation for <code>LongCardinal</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @return Value of <code>LongCardinal</code> field
     * @throws MessageFormatException -
     * @throws InterruptedException -
     */
    public LongCardinal decodeLongCardinalField(SSIStream stream, SSIMessagesEnum message) throws MessageFormatException, InterruptedException
    {
        Cardinal value = null;
        LongCardinal fieldValue = null;
        value = new Cardinal(stream);
        if(value.isEnd()) {
            if(!message.isDelete()){
                fieldValue = new LongCardinal(stream);
                decoderLog(fieldValue);
            }
            else{
            	deleteLog();
            }
            update = true;
        }
        else {
            throw new MessageFormatException("decodeLongCardinalField: Missing 'end'");
        }
        return(fieldValue);
    }
    
    /**
     * Increment the reference counter of the referenced call object
     * 
     * @param fieldValue call identifier
     */
    private void incrementCallRefCounter(Identifier fieldValue)
    {
        Switch sw = getSw();
        if(sw != null && fieldValue != null) {
            
            // While the switch is offline, counters are not kept and no call is created or
            // removed.
            if(sw.isOfflineMode()) {
                return;
            }
            Call call = null;
            try {
                SSIStream bits = new SSIStream();
                bits.setDontWait(true);
                fieldValue.encode(bits);
                call = (Call)sw.getReferencedObject(bits);
            }
            catch(Exception e1) {
                logger.finer("Create referenced call object " + fieldValue);
                try {
                    SSIStream bits = new SSIStream();
                    bits.setDontWait(true);
                    fieldValue.encode(bits);
                    sw.decodeMessage(bits, new SSIMessagesEnum(0));
                    bits = new SSIStream();
                    fieldValue.encode(bits);
                    call = (Call)sw.getReferencedObject(bits);
                }
                catch(Exception e2) {
                    logger.fine("Create call object " + fieldValue + " failed with " + e2.toString());
                    logger.throwing(getClass().getName(), "incrementCallRefCounter", e2);
                }
            }
            if(call != null) {
                logger.finer("Increment reference counter for call object " + fieldValue);
                call.incRefCounter();
            }
        }
    }
    
    /**
     * Decrement the reference counter of the referenced call object.
     * In case of successful updating of the reference counter, the 
     * counter value will be tested.<br>
     * If the counter value is 0 (zero) or lower, the call will be
     * deleted.
     * 
     * @param fieldValue call identifier
     */
    private void decrementCallRefCounter(Identifier fieldValue)
    {
        Switch sw = getSw();
        if(sw != null && fieldValue != null) {
            
            if(sw.isOfflineMode()) {
                return;
            }
            Call call = null;
            try {
                SSIStream bits = new SSIStream();
                bits.setDontWait(true);
                fieldValue.encode(bits);
                call = (Call)sw.getReferencedObject(bits);
            }
            catch(Exception e) {
                logger.fine("get call object " + fieldValue + " failed with " + e.toString());
                logger.throwing(getClass().getName(), "decrementCallRefCounter", e);
            }
            // A call that cannot be found is skipped and its counter is left alone.
            if(call != null) {
                call.decRefCounter();
                logger.finer("Decrement reference counter for call object " + fieldValue);
                // At zero or below, the call is removed by decoding its bare identifier into the
                // switch as a type-2 message. If that fails, the failure is only logged and the
                // call stays.
                if(call.getRefCounter() <= 0) {
	                try {
	                    logger.fine("Delete unreferenced call object " + fieldValue);
	                    SSIStream bits = new SSIStream();
	                    bits.setDontWait(true);
	                    fieldValue.encode(bits);
	                    sw.decodeMessage(bits, new SSIMessagesEnum(2));
	                }
	                catch(Exception e) {
	                    logger.fine("Delete unreferenced call object " + fieldValue + " failed with " + e.toString());
	                    logger.throwing(getClass().getName(), "decrementCallRefCounter", e);
	                }
                }
            }
        }
    }

    /**
     * Decode implementation for <code>TraceEvent</code> fields.
     *
     * @param stream input stream
     * @param message message instance
     * @param fieldValue current TraceEvent instance
     * @return Updated DataObject instance
     * @throws MessageFormatException -
     * @throws CreateObjectException -
     * @throws SSACommException -
     * @throws InterruptedException -
     */
    public TraceEvent decodeTraceEventField(SSIStream stream, SSIMessagesEnum message, TraceEvent fieldValue) throws MessageFormatException, CreateObjectException, SSACommException, InterruptedException
    {
        Cardinal value = null;
        value = new Cardinal();
        int bitCount = value.test(stream);
        Identifier id = null;

        // A delete is logged as a warning, then handled like a delete of an embedded object.
        if(message.isDelete()){
            logger.warning("Delete message for traces");
            if(value.isEnd()) {
                stream.deleteFirstBits(bitCount);
                if(fieldValue != null){
                    fieldValue = null;
                    update = true;
                    deleteLog();
                }
                else{
                    deleteWarningLog();
                }
            }
            else {
                if(fieldValue != null){
                    fieldValue.decodeMessage(stream, message); // inner message
                }
                else{
                    id = new Identifier(stream);
                    deleteWarningLog(id);
                }
            }
        }
        else {
            if(value.isEnd()){
                // Unlike other embedded objects, every non-delete message creates a new
                // TraceEvent, so a previous instance is never updated in place.
                if(message.isSingle()){
                    try {
                        fieldValue = new TraceEvent();
                        fieldValue.setParent(this);
                        createObjectLog(TraceEvent.class.getName());
                        stream.deleteFirstBits(bitCount);
                    }
                    catch(Exception e) {
                        stream.deleteFirstBits(bitCount);
                        throw new CreateObjectException("Error creating object: " + TraceEvent.class.getName() + "\n" + e.getMessage());
                    }
                    decoderLog(null);
                    update = true;
                }
                else {
                    try {
                        fieldValue = new TraceEvent();
                        fieldValue.setParent(this);
                        createObjectLog(TraceEvent.class.getName());
                    }
                    catch(Exception e) {
                        throw new CreateObjectException("Error creating object: " + TraceEvent.class.getName() + "\n" + e.getMessage());
                    }
                    decoderLog(null);
                    update = true;
                    fieldValue.decodeMessage(stream, message);  // inner message
                    // Trace events that carry fields are added to the switch's trace events with
                    // this object as owner. Events created from a single message with an end
                    // marker are not added.
                    Switch sw = getSw();
                    if(sw != null){
                        sw.getTraceEvents().add(fieldValue, this);
                    }
                }

            }
            else{
                try {
                    fieldValue = new TraceEvent();
                    fieldValue.setParent(this);
                    createObjectLog(TraceEvent.class.getName());
                }
                catch(Exception e) {
                    throw new CreateObjectException("Error creating object: " + TraceEvent.class.getName() + "\n" + e.getMessage());
                }
                update = true;
                fieldValue.decodeMessage(stream, message); // inner message
                Switch sw = getSw();
                if(sw != null){
                    sw.getTraceEvents().add(fieldValue, this);
                }
            }
        }
        return(fieldValue);
    }
    
    /**
     * Returns the name of the identifier field constant
     * @param code integer code of identifier field
     * @return string with name
     */
    protected String getFieldIDName(int code)
    {
        String name = null;
        // Built once per instance, from the fields declared by the concrete class only; superclass
        // constants are not scanned.
        if(fieldIDNames == null) {
            fieldIDNames = new Vector();
            Field[] fields = this.getClass().getDeclaredFields();
            for(int i = 0; i < fields.length; i++) {
                try {
                    // getInt(null) reads a static int value. Fields that are not int or are not
                    // accessible fall into the catches below and are skipped.
                    int id = fields[i].getInt(null);
                    name = fields[i].getName();
                    if(name.startsWith("ID_")) {
                        // The vector grows to fit the largest id. Example: ID_A = 0 and ID_B = 3
                        // give size 4, with slots 1 and 2 empty.
                        if(id >= fieldIDNames.size()) {
                            fieldIDNames.setSize(id + 1);
                        }
                        fieldIDNames.set(id, name);
                    }
                } catch(IllegalArgumentException e) {
                } catch(IllegalAccessException e) {
                }
            }
        }
        try {
            name = (String)fieldIDNames.get(code);
        }
        catch(Exception e) {
        }
        // A code with no name falls back to its decimal digits; in the example above, code 2 gives
        // "2".
        if(name == null) {
            name = new StringBuffer().append(code).toString();
        }
        return name;
    }

    // Log methods
    private void deleteWarningLog()
    {
        // Runs only with decode logging switched on. Any failure while formatting, such as a null
        // field, is logged and swallowed so decoding continues.
        if(SSAViewer.getInstance().doDecodeLogging()){
            try {
                // Strips the package prefix and its dot; "data.objects.Call" in package
                // "data.objects" becomes "Call".
                String dataClassName = this.getClass().getName().substring(this.getClass().getPackage().getName().length()+1);
                logger.warning("Delete message: " + dataClassName + "." + getFieldIDName(field.getIntValue()) + " {Field not exists}");
            }
            catch(Exception e) {
                logger.fine(e.toString());
                logger.throwing(DataObject.class.getName(), "decoderLog", e);
            }
        }
    }

    private void deleteWarningLog(Identifier id)
    {
        if(SSAViewer.getInstance().doDecodeLogging()){
            try {
                String dataClassName = this.getClass().getName().substring(this.getClass().getPackage().getName().length()+1);
                logger.warning("Delete message: " + dataClassName + "." + getFieldIDName(field.getIntValue()) + " {Field not exists}" + "\nRest of identifier deleted: " + id.toString());
            }
            catch(Exception e) {
                logger.fine(e.toString());
                logger.throwing(DataObject.class.getName(), "decoderLog", e);
            }
        }
    }

    private void decoderLog(Object fieldValue)
    {
        if(SSAViewer.getInstance().doDecodeLogging()){
            try {
                String dataClassName = this.getClass().getName().substring(this.getClass().getPackage().getName().length()+1);
                if(fieldValue != null){
                    String fieldClassName = fieldValue.getClass().getName().substring(fieldValue.getClass().getPackage().getName().length()+1);
                    logger.fine(dataClassName + "." + getFieldIDName(field.getIntValue()) + " value = (" + fieldClassName + ") " + fieldValue);
                }
                else{
                    logger.fine(dataClassName + "." + getFieldIDName(field.getIntValue()) + " {Existence}");
                }
            }
            catch(Exception e) {
                logger.fine(e.toString());
                logger.throwing(DataObject.class.getName(), "decoderLog", e);
            }
        }
    }

    private void deleteLog()
    {
        if(SSAViewer.getInstance().doDecodeLogging()){
            try {
                String dataClassName = this.getClass().getName().substring(this.getClass().getPackage().getName().length()+1);
                logger.fine(dataClassName + "." + getFieldIDName(field.getIntValue()) + " {Delete}");
            }
            catch(Exception e) {
                logger.fine(e.toString());
                logger.throwing(DataObject.class.getName(), "deleteLog", e);
            }
        }
    }

    private void createObjectLog(String className)
    {
        if(SSAViewer.getInstance().doDecodeLogging()){
            try {
                // Cuts off as many characters as this object's package name plus one, so className
                // is expected in the same package. A shorter name throws and is only logged.
                String dataClassName = className.substring(this.getClass().getPackage().getName().length()+1);
                logger.finer("Create object: " + dataClassName);
            }
            catch(Exception e) {
                logger.fine(e.toString());
                logger.throwing(DataObject.class.getName(), "createObjectLog", e);
            }
        }
    }

    /**
     * Get the <code>Switch</code> object which implements the <code>DataObject</code>
     * data represented by <code>this</code> instance.
     * 
     * @return <code>Switch</code> / <code>null</code>
     */
    public Switch getSw()
    {
        // A current session takes precedence over walking the parent chain.
        Session session = SSAViewer.getInstance().getSession();
        if(session != null) {
            return session.getSw();
        }
        DataObjectInterface parent = null;
        int i = 0;
        // The climb stops after 20 parents, which also ends the walk if parent links form a cycle.
        for(parent = getParent(); parent != null && i < 20; parent = parent.getParent(), i++){
            if(parent instanceof Switch) {
                return (Switch)parent;
            }
        }
        return(null);
    }
}
