/*
 * Signals one invalid relation of a validated type, built around an InvalidRelationErrorDetails,
 * with status 400 from the implicit super(). The relation name is passed to the details as given,
 * without the uncapitalizing that DataValidator applies.
 */
package com.pelviria.util.exception;

import com.pelviria.util.exception.errordetail.InvalidRelationErrorDetails;

public class InvalidRelationshipException extends MessageIdentifyingException {

    private static final long serialVersionUID = 1L;
    private final InvalidRelationErrorDetails invalidRelationship;
    /**
     * The id is also kept here; getId() returns this field, while code and message come from the
     * details, which were given the same id.
     */
    private final Object id;


    public InvalidRelationshipException(Class<?> validatedType, String relation) {

        this(null, validatedType, relation);
    }

    public InvalidRelationshipException(Object id, Class<?> validatedType, String relation) {

        this.id = id;
        this.invalidRelationship = new InvalidRelationErrorDetails(id, validatedType, relation);
    }

    public InvalidRelationshipException(Object id, Class<?> validatedType, String relation, Object value, Object[] legalValues) {

        this.id = id;
        this.invalidRelationship = new InvalidRelationErrorDetails(id, validatedType, relation, value, legalValues);
    }

    @Override
    public Object getId() {

        return id;
    }

    public String getRelationship() {

        return invalidRelationship.getRelation();
    }

    public Object getValue() {

        return invalidRelationship.getValue();
    }

    @Override
    public String getCode() {

        return invalidRelationship.getCode();
    }

    @Override
    public String getMessage() {

        return invalidRelationship.toString();
    }

    public Class<?> getValidatedType() {

        return invalidRelationship.getValidatedType();
    }
}
