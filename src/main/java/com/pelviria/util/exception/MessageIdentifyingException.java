/*
 * Base for exceptions that carry an id, a code and a numeric status besides the message. Each
 * constructor delegates to the four-argument one, and those without a status use 400. Subclasses
 * that call the no-argument form override the getters to supply these values.
 */
package com.pelviria.util.exception;

public abstract class MessageIdentifyingException extends RuntimeException {

    private static final long serialVersionUID = 1L;
    private final String code;
    private final int status;
    private final Object id;

    public MessageIdentifyingException() {

        this(null, null, 400);
    }

    public MessageIdentifyingException(String message, String code) {

        this(message, code, 400);
    }

    public MessageIdentifyingException(String message, String code, int status) {

        this(null, message, code, status);
    }

    public MessageIdentifyingException(Object id, String message, String code, int status) {

        super(message);
        this.id = id;
        this.code = code;
        this.status = status;
    }


    public Object getId() {

        return id;
    }

    public String getCode() {

        return code;
    }

    public int getStatus() {

        return status;
    }
}
