package com.pelviria.util.exception;

import com.pelviria.util.exception.errordetail.ForbiddenOperationErrorDetails;

public class ForbiddenOperationException extends MessageIdentifyingException {

    private static final long serialVersionUID = 1L;
    private final ForbiddenOperationErrorDetails errorDetails;


    /**
     * The implicit super() leaves the base message and code null, with status 400 and a null base
     * id. Id, code and message come from the details.
     */
    public ForbiddenOperationException(String id, Class<?> objectType, String message) {

        this.errorDetails = new ForbiddenOperationErrorDetails(id, objectType, message);
    }

    public ForbiddenOperationException(Class<?> objectType, String message) {

        this(null, objectType, message);
    }

    public ForbiddenOperationException(String message) {

        this(null, null, message);
    }

    /**
     * With no arguments, the id and type are null and a fixed message is used.
     */
    public ForbiddenOperationException() {

        this(null, null, "The attempted operation was rejected");
    }

    @Override
    public Object getId() {

        return errorDetails.getId();
    }

    @Override
    public String getCode() {

        return errorDetails.getCode();
    }

    @Override
    public String getMessage() {

        return errorDetails.toString();
    }

    public Class<?> getValidatedType() {

        return errorDetails.getValidatedType();
    }
}
