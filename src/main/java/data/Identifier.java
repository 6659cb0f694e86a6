package data;

import data.basictypes.Cardinal;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * The class <code>Identifier</code> represents an OID. It is defined as an 
 * object which contains an ordered list of data fields testing these fields as well as an 
 * encoding operation.
 * 
 */
public class Identifier implements Serializable {

	private static final long serialVersionUID = 1L;
	private static transient Logger logger = Logger.getLogger("data.Identifier");

	/** Wildcard for all fields of an identifier */
	public static final int ALL = -1;

	/**
	 * Ordered Cardinal data fields; status markers are kept in the boolean flags, never in this
	 * list.
	 */
	private Vector id = new Vector();
	private transient Iterator iter = null;
	private boolean noSuchField;
	private boolean escape;

	private boolean conflictingMonitor;
	private boolean invalidHMAC;

	/**
	 * Constructs an <code>Identifier</code> on the base of an array of
	 * integer values. The value <code>ALL</code> is used for the
	 * <code>ALL</code> specifier.
	 * 
	 * @param idArray
	 *            array of <code>int</code> values used as data fields
	 */
	public Identifier(int[] idArray) {
		append(idArray);
	}

	/**
	 * Constructs an <code>Identifier</code> by testing an object identifier
	 * from an <code>SSIStream</code>.
	 * 
	 * @param bits
	 *            the contents of an <code>SSIStream</code> which holds the
	 *            encoded object identifier
	 */

	public Identifier(SSIStream bits) throws IdentifierFormatException,
			InterruptedException {

		noSuchField = false;
		escape = false;
		conflictingMonitor = false;
		invalidHMAC = false;
		Cardinal cardinal;
		// Reads fields up to the end marker. Escape stops at once; the three status markers set a
		// flag and reading goes on; negative values are rejected.
		while (!(cardinal = new Cardinal(bits)).isEnd()) {
			if (cardinal.isEscape()) {
				escape = true;
				logger.fine("'escape' symbol in field identifier detected");
				break;
			}
			if (cardinal.isNoSuchField()) {
				noSuchField = true;
				continue;
			}
			if (cardinal.isConflictingMonitor()) {
				conflictingMonitor = true;
				continue;
			}
			if (cardinal.isInvalidHMAC()) {
				invalidHMAC = true;
				continue;
			}
			if (cardinal.getValue() < 0) {
				logger.fine("invalid identifier");
				throw new IdentifierFormatException("Invalid Identifier");
			}
			id.add(cardinal);
		}
	}

	/**
	 * Constructs an <code>Identifier</code> by testing an terminator field from
	 * an <code>SSIStream</code>. It must be proceeded by an test of a leading
	 * sub identifier.
	 * 
	 * @param prefix
	 *            the leadimg <code>Identifier</code>
	 * @param bits
	 *            the current <code>SSIStream</code>
	 */
	public Identifier(Identifier prefix, SSIStream bits)
			throws InterruptedException {
		this(prefix);
		Cardinal cardinal;
		// Unlike the plain stream constructor, any status marker stops reading, so whatever
		// follows it, including the end marker, stays in the stream.
		while (!(cardinal = new Cardinal(bits)).isEnd()) {
			if (cardinal.isEscape()) {
				escape = true;
				logger.fine("'escape' symbol in field identifier detected");
				break;
			}
			if (cardinal.isNoSuchField()) {
				noSuchField = true;
				break;
			}
			if (cardinal.isConflictingMonitor()) {
				conflictingMonitor = true;
				break;
			}
			if (cardinal.isInvalidHMAC()) {
				invalidHMAC = true;
				break;
			}
			if (cardinal.getValue() < 0) {
				logger.fine("invalid identifier");
				throw new IdentifierFormatException("Invalid Identifier");
			}
			id.add(cardinal);
		}
	}

	/**
	 * Constructs an <code>Identifier</code> on the base a string which is built
	 * identically to the type OBJECT-IDENTIFIER as specified by SMI. A leading "sw" 
	 * must be specified.
	 * Data field may be separated by '.', e.g "sw", or "sw.1.2.3"
	 * 
	 * @param id
	 *            the type OBJECT-IDENTIFIER as a string
	 */
	public Identifier(String id) {
		// "sw.1.all.3" gives fields 1, ALL, 3; "sw" alone gives none. split drops trailing empty
		// tokens, so "sw.1." is accepted, but "sw..1" is rejected.
		String tokens[] = id.split("\\.");
		for (int i = 0; i < tokens.length; i++) {
			String element = tokens[i];
			if (i == 0) {
				if (!element.toLowerCase().equals("sw"))
					throw new IdentifierFormatException("Invalid Identifier");
			} else {
				Cardinal cardinal;
				if (element.toLowerCase().equals("all")) {
					cardinal = new Cardinal();
					cardinal.setAll(true);
				} else {
					if (element.length() == 0) {
						throw new IdentifierFormatException("Invalid Identifier");
					}
					long value = -1;
					try {
						value = Long.parseLong(element);
					} catch (RuntimeException e) {
						logger.fine(e.toString());
						throw new IdentifierFormatException("Invalid Identifier");
					}
					if (value < 0) {
						throw new IdentifierFormatException("Invalid Identifier");
					}
					cardinal = new Cardinal(value);
				}
				this.id.add(cardinal);
			}
		}
	}

	/**
	 * Each field is rebuilt with the Cardinal copy constructor, so the copy never shares the
	 * Vector of src.
	 */
	public Identifier(Identifier src) {
		for (Iterator iter = src.id.iterator(); iter.hasNext();) {
			Cardinal element = (Cardinal) iter.next();
			id.add(new Cardinal(element));
		}
		this.noSuchField = src.noSuchField;
		this.escape = src.escape;
		this.conflictingMonitor = src.conflictingMonitor;
		this.invalidHMAC = src.invalidHMAC;
	}

	/**
	 * Used only by toString(SSIStream): no fields and all flags false.
	 */
	private Identifier() {

	}

	/**
	 * Compare Identifiers, including escape/noSuchField
	 * 
	 * @param obj
	 *            comparand
	 * @return true if both identifiers are equal
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Identifier))
			return false;
		Identifier test = (Identifier) obj;
		// An escaped identifier equals any other escaped one whatever its fields; otherwise fields
		// and all three status flags must match.
		if (escape || test.escape) {
			if (escape && test.escape)
				return true;
			else
				return false;
		}
		return (noSuchField == test.noSuchField)
				&& (conflictingMonitor == test.conflictingMonitor)
				&& (invalidHMAC == test.invalidHMAC)
				&& id.equals(test.id);
	}

	@Override
	public int hashCode () {
		// A constant hash is consistent with equals for every pair, but all identifiers fall into
		// the same bucket of a hashed collection.
		return 0;
	}

	@Override
	/**Construct a string which is built identically to the type OBJECT-IDENTIFIER as specified by
	 * SMI, starting with "sw".
	 * data field are separated by '.', e.g "sw", or "sw.1.2.3". Special Objects/attributes will be translated
	 * into readable text */
	public String toString() {
		if (escape)
			return new String("+++ ESCAPE +++");
		StringBuffer text = new StringBuffer("sw");
		for (Iterator iter = id.iterator(); iter.hasNext();) {
			Cardinal element = (Cardinal) iter.next();
			text.append('.');
			text.append(element.toString());
		}
		// Each prefix goes to the front, so the last inserted reads first, e.g. "Invalid HMAC:
		// noSuchField: sw.1".
		if (noSuchField) {
			text.insert(0, "noSuchField: ");
		}
		if (conflictingMonitor) {
			text.insert(0, "Conflicting Monitor: ");
		}
		if (invalidHMAC) {
			text.insert(0, "Invalid HMAC: ");
		}
		return text.toString();
	}

	/** Encodes an object identifier into an <code>SSIStream</code>.
	 * @param bits the <code>SSIStream</code> to hold the object identifier
	 * @return the current length of the encoded string */

	public int encode(SSIStream bits) {
		// Escape and status identifiers are never written; -1 means nothing was encoded.
		if (escape || noSuchField || conflictingMonitor || invalidHMAC) {
			logger.warning("'escape', 'noSuchField' or 'Conflicting Monitor' or 'Invalid HMAC' should not be encoded");
			return -1;
		}
		int count = 0;
		for (Iterator iter = id.iterator(); iter.hasNext();) {
			Cardinal element = (Cardinal) iter.next();
			count += element.encode(bits);
		}
		// Add end of OID
		Cardinal cardinal = new Cardinal();
		cardinal.setEnd(true);
		count += cardinal.encode(bits);
		return count;
	}

	/** Returns the first data field of an object identifier. */

	public Cardinal getFirstField() {
		// Restarts the shared cursor; getNextField must follow a getFirstField call, also after
		// deserialization because iter is transient.
		iter = id.iterator(); // iterator over data fields of identifier
		return getNextField();
	}
	
	/** Returns the next data field of an object identifier. */
	public Cardinal getNextField() {
		if (!iter.hasNext())
			return null;
		return (Cardinal) iter.next();
	}

	/** flag, if last method operation lead to "No such Field" */

	public boolean isNoSuchField() {
		return noSuchField;
	}

	
	/** Set flag for "No such Field" */
	public void setNoSuchField (boolean noSuchField) {
		// Through the setters the three status flags exclude each other: setting one clears the
		// other two.
		this.noSuchField = noSuchField;
		this.conflictingMonitor = false;
		this.invalidHMAC = false;
	}
	
	public boolean isConflictingMonitor() {
		return conflictingMonitor;
	}

	public void setConflictingMonitor(boolean conflictingMonitor) {
		this.conflictingMonitor = conflictingMonitor;
		this.noSuchField = false;
		this.invalidHMAC = false;
	}
	
	public boolean isInvalidHMAC() {
		return invalidHMAC;
	}

	public void setInvalidHMAC(boolean invalidHMAC) {
		this.noSuchField = false;
		this.conflictingMonitor = false;
		this.invalidHMAC = invalidHMAC;
	}

	
	/** flag, if last method operation lead to "escape" return
	 */

	public boolean isEscape() {
		return escape;
	}

	public Object clone() throws CloneNotSupportedException {
		return new Identifier(this);
	}

	/** Returns a fragment of the <code>Identifier</code>, starting at the data field 
	 * number <code>start</code>, and <code>fieldCount</code> data field long. */
	
	public Identifier getSubIdentifier(int start, int fieldCount) {
		Identifier subId = new Identifier(this);

		if ((start >= 0) && (start < subId.id.size())) {
			if (fieldCount == 0) {
				subId.id.setSize(0);
				return subId;
			}
			if (this.isNoSuchField() || this.isEscape() || this.isConflictingMonitor() || this.isInvalidHMAC() )
				return subId;
			
			if ((start >= subId.id.size()) || (fieldCount == 0)) {
				subId.id.setSize(0);
			}
			if (fieldCount < 0)
				fieldCount = subId.id.size() - start;
			else
				fieldCount = Math.min(fieldCount, subId.id.size() - start);
			subId.id = new Vector(
					(subId.id).subList(start, start + fieldCount));
		} else {
			return null;
		}
		return subId;
	}

	/** Builds a string which is built identically to the type OBJECT-IDENTIFIER as specified by
	 * SMI, starting with "sw".
	 * data field are separated by '.', e.g "sw", or "sw.1.2.3" directly from an <code>SSIStream</code>.
	 * @param bits the <code>SSIStream</code> holding encoded object identifier*/
	
	public static String toString(SSIStream bits) throws InterruptedException {
		Cardinal cardinal = new Cardinal();
		Identifier testId = new Identifier();
		// pos adds up the lengths returned by test, so each field is read at the next offset;
		// status markers do not end the loop.
		int pos = cardinal.test(bits);
		while (!cardinal.isEnd()) {
			if (cardinal.isEscape()) {
				testId.escape = true;
				logger.fine("'escape' symbol in field identifier detected");
				break;
			}
			if (cardinal.isNoSuchField()) {
				testId.noSuchField = true;
			} else if (cardinal.isConflictingMonitor() )
				testId.conflictingMonitor = true;
			else if (cardinal.isInvalidHMAC() )
				testId.invalidHMAC = true;
			else {
				if (cardinal.getValue() < 0) {
					logger.fine("invalid identifier");
					throw new IdentifierFormatException("Invalid Identifier");
				}
				testId.id.add(cardinal);
			}
			cardinal = new Cardinal();
			pos += cardinal.test(bits, pos);
		}
		return testId.toString();
	}

	/**
	 * Method appends the elements of an <code>int[]</code> array to the
	 * <code>Identifier</code>. An int value <code>ALL</code> denotes the
	 * <code>ALL</code> specifier.
	 * 
	 * @param idArray
	 *            array of <code>int</code> values which are added as separate
	 *            data fields.
	 */
	public void append(int[] idArray) {
		if ((idArray == null) || (idArray == null))
			return;
		for (int i = 0; i < idArray.length; i++) {
			Cardinal cardinal;
			// ALL (-1) becomes the wildcard field; any other negative value is rejected.
			if (idArray[i] == ALL) {
				cardinal = new Cardinal();
				cardinal.setAll(true);
			} else {
				if (idArray[i] < 0) {
					throw new IdentifierFormatException("Invalid Identifier");
				}
				cardinal = new Cardinal(idArray[i]);
			}
			id.add(cardinal);
		}
	}

	/**
	 * Method concatenates the elements of an <code>int[]</code> array to the
	 * <code>Identifier</code>. An int value <code>ALL</code> denotes the
	 * <code>ALL</code> specifier.
	 * 
	 * @param idArray
	 *            array of <code>int</code> values which are added as separate
	 *            data fields.
	 */

	public Identifier concat(int[] idArray) {
		// Works on a copy; this identifier stays unchanged.
		Identifier newId = new Identifier(this);
		newId.append(idArray);
		return newId;
	}

	/** Returns the number of data fields of an <code>Identifier</code> as an int value. */

	public int size() {
		return id.size();
	}

	/** Returns true if the object identifier starts with (contains) the entire object identifier <code>prefixId</code> */
	
	public boolean startsWith(Identifier prefixId) {
		if (prefixId != null) {
			final int len = prefixId.size();
			// An empty prefix matches any identifier, flagged or not; otherwise equals decides, so
			// status flags must match too.
			if (len == 0)
				return true;
			if (len <= id.size())
				return prefixId.equals(this.getSubIdentifier(0, len));
		}
		return false;
	}

}
