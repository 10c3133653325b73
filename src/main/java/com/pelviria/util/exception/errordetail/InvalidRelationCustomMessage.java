/*
 * Extends the relation error details with a caller-supplied message, which is appended to the
 * inherited text representation.
 */
package com.pelviria.util.exception.errordetail;

public class InvalidRelationCustomMessage extends InvalidRelationErrorDetails {
    private final String message;

    public InvalidRelationCustomMessage(final Object id, final Class<?> validatedType, final String relation,
            final String message) {
        super(id, validatedType, relation);
        this.message = message;
    }

    @Override
    public String toString() {
        // A null message is appended as the text "null".
        return super.toString() + " " + message;
    }
}
