/*
 * Lets a subclass supply values one at a time through computeNext, while callers use hasNext and
 * next like an iterator. A one-value buffer joins the two: hasNext fills it by calling next, and
 * next empties it. A null from computeNext means no value is available. Null is never buffered, so
 * each later hasNext call asks computeNext again. After cancel, both public methods stop for good.
 */
package com.netflix.msl.io;

/**
 * Buffers one value ahead of computeNext(). hasNext() peeks by caching a value, and
 * next() takes it.
 */
public abstract class MslObjectIterator {
    /** <code>true</code> if cancelled and has no pending value. */
    private boolean cancelled = false;
    /** The pending value to take/peek. */
    private MslObject pending = null;

    /**
     * @return true if there is a pending value or one could be computed.
     * @throws MslEncoderParseException 
     */
    public final boolean hasNext() throws MslEncoderParseException {
        if (this.cancelled)
            return false;
        if (pending != null)
            return true;

        // The value is cached, so the following next() call returns this same value instead of
        // computing another.
        pending = this.next();
        // For example, if computeNext yields A and then null, hasNext is true, next returns A, and
        // the following hasNext returns false.
        return pending != null;
    }

    /**
     * Cancel the pending value. Once this method is called,
     * {@link #hasNext()} will return {@code false} and {@link #next()}
     * will return {@code null}.
     */
    public final void cancel() {
        // Cancellation is permanent. Any cached value stays, but both methods check the flag first
        // and never return it.
        cancelled = true;
    }

    /**
     * @return the pending value, clearing it, or else a newly computed value.
     * @throws MslEncoderParseException 
     */
    public final MslObject next() throws MslEncoderParseException {
        if (cancelled)
            return null;

        final MslObject p = pending;
        if (p != null) {
            // The buffer is cleared before returning, so each value is handed out once.
            pending = null;
            return p;
        }

        // With nothing buffered, next computes directly, so a caller may call next without calling
        // hasNext first.
        return computeNext();
    }

    /**
     * @return the computed value, if any.
     * @throws MslEncoderParseException 
     */
    protected abstract MslObject computeNext() throws MslEncoderParseException;
}
