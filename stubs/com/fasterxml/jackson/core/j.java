// Stands in for Jackson's JsonToken under its shrunk name: the same constants, so j.valueOf(token.name()) maps a parser's token.
package com.fasterxml.jackson.core;

public enum j {
    NOT_AVAILABLE, START_OBJECT, END_OBJECT, START_ARRAY, END_ARRAY, FIELD_NAME, VALUE_EMBEDDED_OBJECT,
    VALUE_STRING, VALUE_NUMBER_INT, VALUE_NUMBER_FLOAT, VALUE_TRUE, VALUE_FALSE, VALUE_NULL
}
