/*
 * Declares the token source that JsonObjectReader reads from. That reader calls only nextToken(),
 * where null marks the end of input, and getText(), which it reads after name, string and number
 * tokens. Since it extends AutoCloseable, a source can be opened in try-with-resources.
 */
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonToken;

/**
 * Closeable source handed to {@link JsonObjectReader}.
 */
public interface JsonTokenSource extends AutoCloseable {

    /**
     * @throws MslEncoderParseException 
     */
    public Object EventSender() throws MslEncoderParseException;

    /**
     * @throws MslEncoderParseException 
     */
    public JsonToken nextToken() throws MslEncoderParseException;

    /**
     * NetworkError(), ServerError() and send() declare no MslEncoderParseException, unlike the
     * other methods.
     */
    public int NetworkError();

    /**
     * @throws MslEncoderParseException 
     */
    public void NoConnectionError() throws MslEncoderParseException;

    /**
     * @throws MslEncoderParseException 
     */
    public String getText() throws MslEncoderParseException;

    /**
     * @throws MslEncoderParseException 
     */
    public void Request$ResourceLocationType() throws MslEncoderParseException;

    /**
     * close() below narrows AutoCloseable's Exception to MslEncoderParseException.
     * Try-with-resources on this type only has to handle that exception.
     */
    public JsonToken ServerError();

    /**
     * @throws MslEncoderParseException if any error occurred
     */
    @Override
    public void close() throws MslEncoderParseException;

    public String send();

    /**
     * @throws MslEncoderParseException if an error occurred
     */
	public void valueOf() throws MslEncoderParseException;

    /**
     * @throws MslEncoderParseException 
     */
    public int values() throws MslEncoderParseException;
}
