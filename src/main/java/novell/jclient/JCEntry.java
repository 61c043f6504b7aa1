package novell.jclient;

/**
<p>An instance of JCEntry encapsulates a marshalled object. 
An entry is an instance of an object class, such as Users or Groups, and consists of attributes. 
These attributes are what an object contains and are defined by the attribute type. 
An attribute type is a template for attribute values and defined by the schema. 
The value(s) of an attribute are the things objects contain and use to describe things.</p>

<p>These values are returned by the Directory Service and are in a marshalled format. 
JCEntry contains methods to unmarshall the buffer into Java objects.</p>

<p>This class holds a collection of these values. The order of the type definition block/value set is undetermined. 
Values for the same attribute type are provided as a block/set of consecutive values. 
The entry holds a buffer that holds all the values of an entry and provides meanigful means to access those values.</p>

<p><b>Thread Safety:</b> All objects of this class are not thread safe.</p>
 */
public class JCEntry
{
	static {
		// Loads the native library before any native method of this class can run.
		JClient.loadLibrary();
	}

	/**
	 * Points to the buffer with the marshalled attribute values of the entry. The buffer contains the raw values as returned by the DS.
	 */
	private transient volatile byte[] rawBuffer;

	/**
	 * The number of values in rawBuffer. Iterator cursors are valid from 1 to this count.
	 */
	private int valueCount;

	public JCEntry() {
		rawBuffer = null;
   	valueCount = 0;
	}

	private final void setRawBufferAndCount(byte[] inBuf, int count) {
		rawBuffer = inBuf;
		valueCount = count;
	}

	private final byte[] getRawBuffer() {
		return rawBuffer;
	}

	private final int getValueCount() {
		return valueCount;
	}

	public JCValueIterator findValue(String inAttributeName) throws JCException {
		int cursor = findValueCursor(inAttributeName);
		// The iterator starts at the cursor the native lookup returned. If that cursor is outside
		// 1..valueCount, isValid() is false from the start.
		return new JCValueIteratorImpl(cursor);
	}

	private native int findValueCursor(String inAttributeName) throws JCException;

	private native JCValue getValueAtCursor(int inCursor) throws JCException;

	public JCValueIterator createIterator() {
		return new JCValueIteratorImpl();
	}

	/**
	 * The cursor is 1-based. For example, with valueCount 3 the valid positions are 1, 2 and 3,
	 * and next() from 3 moves to 4, where isValid() is false. The iterator reads valueCount live,
	 * so a new count applies to existing iterators.
	 */
	protected class JCValueIteratorImpl implements JCValueIterator {
		protected int current;

		public JCValueIteratorImpl() {
			goFirst();
		}

		public JCValueIteratorImpl(int inCurrent) {
			current = inCurrent;
		}

		protected void finalize() {
		}

		/**
		 * On an empty entry (valueCount 0), position 1 is already invalid, so an iteration loop
		 * body never runs.
		 */
		public void goFirst() { current = 1; }
		
		/**
		 * On an empty entry this sets 0, which is invalid.
		 */
		public void goLast() { current = valueCount; }

		/**
		 * Moves only from a valid position. Once the cursor is at 0 or valueCount + 1, neither
		 * next() nor previous() can bring it back, and only goFirst() or goLast() resets it.
		 */
		public void next() {
			if (current > 0 && current <= valueCount)
				current++;
		}

		public void previous() {
			if (current > 0 && current <= valueCount)
				current--;
		}

		public boolean isValid() {
			if (current > 0 && current <= valueCount)
				return true;
			else
				return false;
		}

		/**
		 * Returns null instead of throwing when the cursor is outside 1..valueCount.
		 */
		public JCValue current() throws JCException {
			if (current > 0 && current <= valueCount)
				return getValueAtCursor(current);
			else
				return null;
		}

		/**
		 * Copies only the cursor. The clone reads from the same entry.
		 */
		public Object clone() {
			return new JCValueIteratorImpl(current);
		}
	}

	public native void cleanup();
	/**
	 * JClient.cleanup is in finally, so it runs even if cleanup() throws.
	 */
	protected void finalize(){
		try { cleanup(); }
		finally {
			JClient.cleanup();
		}
	}

	public String toString() {
		// Concatenation prints the array's identity, not its bytes.
		return "rawBuffer " + rawBuffer;
	}
}
