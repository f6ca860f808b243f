/*
 * Adapts JsonObjectReader to MslObjectIterator. Each computeNext reads one object ahead, takes it,
 * and clears the reader's cache so the next call reads the following object.
 */
package com.netflix.msl.io;

/**
 * Computes pending values through a {@link JsonObjectReader}.
 */
public final class JsonMslObjectIterator extends MslObjectIterator {

	private JsonObjectReader reader;
	
    public JsonMslObjectIterator(MslEncoderFactory encoder, JsonTokenSource source) throws MslEncoderParseException  {
		this.reader = new JsonObjectReader(encoder, source);
	}

	/*
     * (non-Javadoc)
     * @see com.netflix.msl.io.MslObjectIterator#computeNext()
     */
    @Override
    protected final MslObject computeNext() throws MslEncoderParseException {
		if (reader == null)
			return null;

		// Returning null here makes hasNext() report false.
		if (reader.hasNextObject()) {
			// hasNextObject() just returned true, so this returns the cached object without
			// throwing.
			final MslObject object = reader.peekObject();
			// This runs after the object is taken and before it is returned.
			reader.skipObject();
			return object;
		}
		return null;
    }
}
