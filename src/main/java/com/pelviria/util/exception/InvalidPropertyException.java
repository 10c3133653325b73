/*
 * Signals one invalid property of a validated type, using the same details class that
 * DataValidator collects, but for a single failure thrown directly. Each constructor builds an
 * InvalidPropertyErrorDetails and relies on the implicit super(), which leaves the status at 400.
 * Id, code and message are then read from the details through the overridden getters.
 */
package com.pelviria.util.exception;

import com.pelviria.util.exception.errordetail.InvalidPropertyErrorDetails;

public class InvalidPropertyException extends MessageIdentifyingException {

    private static final long serialVersionUID = 1L;
    private final InvalidPropertyErrorDetails invalidProperty;


    /**
     * No id and no value; the details receive a null id.
     */
    public InvalidPropertyException(Class<?> validatedType, String property) {

        this.invalidProperty = new InvalidPropertyErrorDetails(null, validatedType, property);
    }

    /**
     * Records the value with null legal values and a null id.
     */
    public InvalidPropertyException(Class<?> validatedType, String property, Object value) {

        this.invalidProperty = new InvalidPropertyErrorDetails(null, validatedType, property, value, null);
    }

    /**
     * Has no value. The id goes into the details, and getId() reads it from there.
     */
    public InvalidPropertyException(Object id, Class<?> validatedType, String property) {
        this.invalidProperty = new InvalidPropertyErrorDetails(id, validatedType, property);
    }

    /**
     * The only constructor that passes legal values through to the details.
     */
    public InvalidPropertyException(Object id, Class<?> validatedType, String property, Object value, Object[] legalValues) {

        this.invalidProperty = new InvalidPropertyErrorDetails(id, validatedType, property, value, legalValues);
    }

    public String getProperty() {

        return invalidProperty.getProperty();
    }

    public Object getValue() {

        return invalidProperty.getValue();
    }

    @Override
    public Object getId() {

        return invalidProperty.getId();
    }

    @Override
    public String getCode() {

        return invalidProperty.getCode();
    }

    @Override
    public String getMessage() {

        return invalidProperty.toString();
    }

    public Class<?> getValidatedType() {

        return invalidProperty.getValidatedType();
    }
}
