/*
 * Reports an attempt to change a property that may not be changed, for one property of one type.
 * All data sits in an ImmutablePropertyErrorDetails built by the constructor. The implicit super()
 * leaves the base message, code and id null with status 400, so getId(), getCode() and
 * getMessage() are overridden to read from the details instead.
 */
package com.pelviria.util.exception;

import com.pelviria.util.exception.errordetail.ImmutablePropertyErrorDetails;

public class ImmutablePropertyException extends MessageIdentifyingException {

    private static final long serialVersionUID = 1L;
    private final ImmutablePropertyErrorDetails immutablePropertyErrorDetails;


    public ImmutablePropertyException(Class<?> validatedType, String property) {

        this(null, validatedType, property);
    }

    public ImmutablePropertyException(String id, Class<?> validatedType, String property) {

        this.immutablePropertyErrorDetails = new ImmutablePropertyErrorDetails(id, validatedType, property);
    }

    public String getProperty() {

        return immutablePropertyErrorDetails.getProperty();
    }

    public Class<?> getValidatedType() {

        return immutablePropertyErrorDetails.getValidatedType();
    }

    @Override
    public Object getId() {

        return immutablePropertyErrorDetails.getId();
    }

    @Override
    public String getCode() {

        return immutablePropertyErrorDetails.getCode();
    }

    @Override
    public String getMessage() {

        return immutablePropertyErrorDetails.toString();
    }
}
