/*
 * Keeps a map of data objects sorted by key, usually Integer indexes, and decodes SSI stream
 * messages into it, creating, replacing, deleting or forwarding to element objects. decodeMessage
 * reads the leading field, then hands each field to decodeFields, which returns null in this
 * class; decodeListField and decodeGetRefObjectMessage act on one element by index. Element
 * changes set the update flag, which decodeMessage clears at its start and reads when it calls
 * fireUpdateEvent at its end. Listeners are kept in a lazily created, non-serialized vector, and
 * events go to DataUpdateQueue rather than straight to the listeners.
 */
package data;

import comm.SSACommException;

import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;
import data.objects.Switch;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Logger;

public class SortedDataObjectList extends TreeMap
          implements DataObjectInterface, Serializable {

    private static final long serialVersionUID = 8977508311809441841L;
    private static transient Logger logger = Logger.getLogger(
        SortedDataObjectList.class.getName());

    /**
     * Transient, so it is null after deserialization; every listener method checks for null or
     * creates the vector first.
     */
    private transient java.util.Vector dataObjectListeners = null;
    /**
     * Cleared at the start of decodeMessage and set when decodeListField adds, replaces or removes
     * an element; fireUpdateEvent uses it to decide whether to queue an event.
     */
    private boolean update = false;
    /**
     * Set by element owners through setParent and walked upward by getSw.
     */
    private DataObjectInterface parent = null;

    public SortedDataObjectList() {
        super();
    }

    public SortedDataObjectList(Comparator comp) {
        super(comp);
    }

    public SortedDataObjectList(Map map) {
        super(map);
    }

    public SortedDataObjectList(SortedMap sMap) {
        super(sMap);
    }

    /**
     * The int helpers box the key into an Integer, so they only match entries stored with Integer
     * keys, such as those added by put(int, Object).
     */
    public boolean containsKey(int key) {
        return super.containsKey(new Integer(key));
    }

    /**
     * Throws NoSuchElementException from TreeMap when the list is empty, and ClassCastException if
     * the first key is not an Integer.
     */
    public int firstKeyAsInt() {
        return ((Integer)super.firstKey()).intValue();
    }

    public Object get(int key) {
        return super.get(new Integer(key));
    }

    /**
     * headMap is exclusive of toKey. The view is copied into a new list with the same comparator,
     * and the copy starts with no parent, no listeners and update false.
     */
    public SortedDataObjectList headList(int toKey) {
        return new SortedDataObjectList(super.headMap(new Integer(toKey)));
    }

    public int lastKeyAsInt() {
        return ((Integer)super.lastKey()).intValue();
    }

    public Object put(int key, Object value) {
        return super.put(new Integer(key), value);
    }

    public Object remove(int key) {
        return super.remove(new Integer(key));
    }

    /**
     * Keys run from fromKey inclusive to toKey exclusive; for example, keys 1..5 with subList(2,
     * 4) give the elements at 2 and 3.
     */
    public SortedDataObjectList subList(int fromKey, int toKey) {
        return new SortedDataObjectList(super.subMap(new Integer(fromKey),
            new Integer(toKey)));
    }

    public SortedDataObjectList tailList(int fromKey) {
        return new SortedDataObjectList(super.tailMap(new Integer(fromKey)));
    }

    /**
     * Joins the values in key order with ", " and no trailing separator; an empty list gives "".
     * The result is also logged at FINER.
     */
    public String toString() {
        StringBuffer textBuffer = new StringBuffer("");
        Object[] obj = values().toArray();

        // Stops one short of the end so the last value can be added without a separator after it.
        for (int i = 0; i < obj.length - 1; i++) {
            textBuffer.append((obj[i]).toString());
            textBuffer.append(", ");
        }

        if (obj.length > 0) {
            textBuffer.append((obj[obj.length - 1]).toString());
        }

        logger.finer(textBuffer.toString());

        return textBuffer.toString();
    }

    /**
     * This method tests an array if they differ with another array.
     *
     * @param list another list to compare with.
     *
     * @return true if they differs.
     */
    public boolean listDiffers(SortedDataObjectList list) {
        // Values are compared pairwise in key order by reference, not by equals. Lists of
        // different sizes always differ, and two lists holding the same objects in the same key
        // order do not.
        if (list.size() == this.size()) {
            Object[] obj = values().toArray();
            Object[] obj2 = list.values().toArray();

            for (int i = 0; i < obj.length; i++) {
                if (obj[i] != obj2[i]) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    public DataObjectInterface getParent() {
        return parent;
    }

    protected void setParent(DataObjectInterface parent) {
        this.parent = parent;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    /**
     * Adds a DataObjectListener to the listeners list.
     */
    public void addDataObjectListener(DataObjectListener l) {
        // Created lazily here, outside the synchronized block, because the vector is also the lock
        // object.
        if (dataObjectListeners == null) {
            dataObjectListeners = new java.util.Vector();
        }

        synchronized (dataObjectListeners) {
            // Duplicate registrations are ignored, so each listener is stored at most once.
            if (dataObjectListeners.contains(l)) {
                return;
            }

            dataObjectListeners.addElement(l);
        }
    }

    /**
     * Removes a DataObjectListener from the listeners list.
     */
    public void removeDataObjectListener(DataObjectListener l) {
        if (dataObjectListeners == null) {
            return;
        }

        synchronized (dataObjectListeners) {
            dataObjectListeners.removeElement(l);
        }

        // Also drops any updates already queued for this listener on this list.
        DataUpdateQueue.removeListener(this, l);
    }

    /**
     * Queues an update event for the listeners if this list was updated or
     * a listener wants updates of child objects.
     *
     * @param source the source of the update
     */
    public void fireUpdateEvent(Object source) {
        if (dataObjectListeners == null) {
            return;
        }

        synchronized (dataObjectListeners) {
            if (dataObjectListeners.size() > 0) {
                // An event is queued if this list itself changed, or if any listener asks for
                // child updates even when the list is unchanged.
                boolean somethingToUpdate = update;

                if (!update) {
                    Iterator iter = dataObjectListeners.iterator();
                    DataObjectListener element;

                    while (iter.hasNext()) {
                        element = (DataObjectListener)iter.next();

                        if (element.updateChilds()) {
                            somethingToUpdate = true;

                            break;
                        }
                    }
                }

                if (somethingToUpdate) {
                    // The listener vector, the source and the update flag go to the queue;
                    // listeners are not called on this thread.
                    DataUpdateQueue.add(new DataUpdateRunnable(
                            dataObjectListeners, source, update));
                }
            }
        }
    }

    /**
     * This method decode a SSI Message identified by identifier
     *
     * @throws SSACommException
     */
    public void decodeMessage(SSIStream stream, SSIMessagesEnum message)
        throws SSACommException, InterruptedException {
        Cardinal field = null;
        int count = 1;
        boolean firstTime = true;
        // Reset so that only element changes made while decoding this message mark the list as
        // updated.
        update = false;
        field = new Cardinal(stream);
        if (field.isEnd()) {
            // The leading field was an end marker. The next field is read, and for structured
            // messages it holds the number of fields that follow.
            field.decode(stream);

            if (message.isStructured()) {
                count = field.getIntValue();
                field.decode(stream);
                // For example, if the count field reads 3 and the next field is again an end
                // marker, count drops to 2 and one more field is read, so the loop below runs at
                // most twice.
                if (field.isEnd() && --count > 0)
                    field.decode(stream);

                message.setMessageType(0);
            }
        } else if (field.isNoSuchField()) {
            logger.fine("No such field message for identifer: "
                        + Identifier.toString(stream));
            message.setMessageType(2);
            // A no-such-field reply starts the loop by decoding a fresh field, because the current
            // one holds only the marker.
            firstTime = false;
        }

        // Ends when the stream is used up or the count runs out, whichever comes first; an
        // unstructured message keeps count at 1.
        for (; stream.length() > 0 && count > 0; --count) {
            if (!firstTime) {
                // The first pass reuses the field already read above; each later pass reads a new
                // one.
                field.decode(stream);
            } else {
                firstTime = false;
            }

            decodeFields(stream, message, field);
        }

        // Called even when no field was decoded; fireUpdateEvent then decides whether anything is
        // queued.
        fireUpdateEvent(this);
    }

    /**
     * Returns a reference object
     *
     * @throws SSACommException
     */
    public DataObjectInterface getReferencedObject(SSIStream stream)
        throws SSACommException, InterruptedException {
        DataObjectInterface refObject = null;
        Cardinal field = new Cardinal(stream);
        // Passes a message built with -1 to decodeFields, which in this class returns null.
        refObject = decodeFields(stream, new SSIMessagesEnum(-1), field);

        return refObject;
    }

    /**
     * Decodes a message for the list element at the given index, creating
     * an element of the given class when needed.
     *
     * @throws MessageFormatException
     * @throws CreateObjectException
     * @throws SSACommException
     */
    public synchronized void decodeListField(SSIStream stream,
        SSIMessagesEnum message, String className, int index)
        throws MessageFormatException, 
        CreateObjectException, SSACommException, 
        InterruptedException {
        int bitCount;
        Cardinal value = null;
        DataObject listObject;

        value = new Cardinal();

        if (message.isDelete()) {
            // test yields the bit length of the next field. Those bits are removed with
            // deleteFirstBits only in branches that finish at this element, and are left in the
            // stream when a child decodes the rest.
            bitCount = value.test(stream);

            if (value.isEnd()) {
                // The hook runs before removal, so subclasses can still reach the element at this
                // index.
                beforeDeleteObject(index);

                stream.deleteFirstBits(bitCount);

                if (remove(index) == null) {
                    logger.warning("Delete message: index doesn't exists "
                                    + value);
                } else {
                    deleteLog(index);
                    update = true;
                }
            } else {
                listObject = (DataObject)get(index);

                if (listObject != null) {
                    listObject.decodeMessage(stream, message);
                } else {
                    // Reads the rest of the identifier so it is consumed from the stream and can
                    // be included in the warning.
                    Identifier id = new Identifier(stream);
                    logger.warning("Delete message: index doesn't exists "
                                    + value + "\nRest of identifier deleted: "
                                    + id.toString());
                }
            }
        } else {
            bitCount = value.test(stream);

            if (value.isEnd()) {
                if (message.isSingle()) {
                    // A single message always builds a fresh element and replaces any existing
                    // one; afterAddObject runs only when the index was empty before.
                    boolean added = (get(index) == null);
                    try {
                        Class c = Class.forName(className);
                        // Element classes need a public constructor taking the int index; any
                        // reflection or cast failure is wrapped in CreateObjectException with its
                        // message.
                        java.lang.reflect.Constructor constructor = c.getConstructor(new Class[] {int.class });
                        listObject = (DataObject)constructor.newInstance(new Object[] { new Integer(index) });
                        listObject.setParent(this);
                        createObjectLog(className);
                    } catch (Exception e) {
                        throw (new CreateObjectException(
                                "Error creating object: " + className + "\n"
                                + e.getMessage()));
                    }
                    put(index, listObject);
                    
                    stream.deleteFirstBits(bitCount);
                    decoderLog(index, listObject);
                    update = true;
                    if (added) afterAddObject(index);
                } else {
                    // In the other cases an existing element is reused, and a new one is created
                    // only when the index is empty, before the rest of the message is passed to
                    // it.
                    listObject = (DataObject)get(index);
                    boolean added = false;
                    if (listObject == null) {
                        try {
                            Class c = Class.forName(className);
                            java.lang.reflect.Constructor constructor = c.getConstructor(new Class[] {int.class });
                            listObject = (DataObject)constructor.newInstance(new Object[] { new Integer(index) });
                            listObject.setParent(this);
                            createObjectLog(className);
                            added = true;
                        } catch (Exception e) {
                            throw (new CreateObjectException(
                                    "Error creating object: " + className + "\n"
                                    + e.getMessage()));
                        }
                        put(index, listObject);
                        update = true;
                        if (added) afterAddObject(index);
                    }

                    listObject.decodeMessage(stream, message);
                }
            } else {
                listObject = (DataObject)get(index);
                boolean added = false;
                if (listObject == null) {
                    try {
                        Class c = Class.forName(className);
                        java.lang.reflect.Constructor constructor = c.getConstructor(new Class[] { int.class });
                        listObject = (DataObject)constructor.newInstance(new Object[] { new Integer(index) });
                        listObject.setParent(this);
                        createObjectLog(className);
                        added = true;
                    } catch (Exception e) {
                        throw (new CreateObjectException(
                                "Error creating object: " + className + "\n"
                                + e.getMessage()));
                    }
                    put(index, listObject);
                    update = true;
                    if (added) afterAddObject(index);
                }

                listObject.decodeMessage(stream, message);
            }
        }
    }

    /**
     * Empty hook, called after a new element has been stored at the index.
     */
    protected void afterAddObject(int index) {
    }

    /**
     * Empty hook, called before an element is removed on a delete message, even when the index
     * turns out to be empty.
     */
    protected void beforeDeleteObject(int index) {
    }

    /**
     * Returns the object referenced by the stream, starting at the list
     * element at the given index.
     *
     * @throws MessageFormatException
     * @throws SSACommException
     */
    public DataObjectInterface decodeGetRefObjectMessage(SSIStream stream,
        int index) throws MessageFormatException, 
        SSACommException, 
        InterruptedException {
        int bitCount;
        Cardinal value = null;
        DataObject listObject;

        value = new Cardinal();
        bitCount = value.test(stream);

        if (value.isEnd()) {
            // The reference ends at this element, so its field is consumed and the element itself
            // is returned.
            stream.deleteFirstBits(bitCount);
            listObject = (DataObject)get(index);

            if (listObject == null) {
                // Error code 13 is thrown when no element exists at the index, in both branches.
                throw (new SSACommException(13));
            }

            return listObject;
        } else {
            listObject = (DataObject)get(index);
            if (listObject != null) {
                // The reference continues below this element, so the element resolves the rest of
                // the stream.
                return listObject.getReferencedObject(stream);
            } else {
                throw (new SSACommException(13));
            }
        }
    }

    /**
     * This method decode if needed the rest of the message which a field id
     * written.
     *
     * @param stream
     * @param message
     * @param field
     *
     * @return The return type is depending of the message type.
     *
     * @throws SSACommException
     */
    public DataObjectInterface decodeFields(SSIStream stream,
        SSIMessagesEnum message, Cardinal field)
        throws SSACommException, InterruptedException {
        // Returns null in this class; decodeMessage and getReferencedObject ignore or pass on
        // whatever it returns.
        return null;
    }

    private void decoderLog(int index, Object listObject) {
        try {
            // Strips the package name and its dot, so an object of class "a.b.C" is logged as "C".
            String dataClassName = this.getClass().getName().substring(this.getClass()
                    .getPackage().getName().length() + 1);
            if (listObject != null) {
                String fieldClassName = listObject.getClass().getName().substring(listObject.getClass()
                        .getPackage().getName().length() + 1);

                logger.fine(dataClassName + "." + index + " value = ("
                    + fieldClassName + ") {Existence}");
            }
        } catch (Exception e) {
            logger.fine(e.toString());
            logger.throwing(DataObject.class.getName(), "decoderLog", e);
        }
    }
    
    private void deleteLog(int index) {
        try {
            String dataClassName = this.getClass().getName().substring(this.getClass().getPackage().getName()
                    .length() + 1);

            logger.fine(dataClassName + "." + index + " {Delete}");
        } catch (Exception e) {
            logger.fine(e.toString());
            logger.throwing(DataObject.class.getName(), "deleteLog", e);
        }
    }
    
    private void createObjectLog(String className) {
        try {
            // Trims className by the length of this list's package, not the element's, so the
            // logged name is shorter only when both share the same package prefix.
            String dataClassName = className.substring(this.getClass().getPackage().getName()
                    .length() + 1);

            logger.finer("Create object: " + dataClassName);
        } catch (Exception e) {
            logger.fine(e.toString());
            logger.throwing(DataObject.class.getName(), "decoderLog", e);
        }
    }
    
    public Switch getSw() {
        DataObjectInterface parent = null;
        int i = 0;
        // Walks up at most 20 parent levels and returns the first Switch found; it returns null
        // when there is no parent, no Switch or the chain is longer.
        for (parent = getParent(), i = 0; parent != null && i < 20; parent = parent.getParent(), i++)  {
            if (parent instanceof Switch)
                return (Switch)parent;
        }

        return null;
    }
}
