/*
 * Checks the single-error exceptions built directly instead of through the validator. Each must
 * expose its message, error code, status 400 and id through the shared MessageIdentifyingException
 * accessors, plus its validated type. The helper assertException holds these common checks, so
 * every case also asserts status 400. Ids may be numbers or strings and are compared exactly as
 * given.
 */
package com.pelviria.util.exception;

import static org.junit.Assert.assertEquals;

import com.pelviria.util.exception.errordetail.ForbiddenOperationErrorDetails;
import com.pelviria.util.exception.errordetail.ImmutablePropertyErrorDetails;
import com.pelviria.util.exception.errordetail.InvalidPropertyErrorDetails;
import com.pelviria.util.exception.errordetail.InvalidRelationErrorDetails;

import org.junit.Test;

public class MessageIdentifyingExceptionTest {

    static class Order {
    }

    /**
     * assertEquals on Objects compares with equals, so an Integer id 42 would not match a String
     * "42".
     */
    private static void assertException(MessageIdentifyingException e, String message, String code, Object id) {

        assertEquals(message, e.getMessage());
        assertEquals(code, e.getCode());
        assertEquals(400, e.getStatus());
        assertEquals(id, e.getId());
    }

    @Test
    public void singleErrorExceptionsCarryMessageCodeStatusIdAndType() {

        InvalidPropertyException invalidProperty = new InvalidPropertyException(42, Order.class, "name");
        assertException(invalidProperty, "Property 'name' is invalid.", InvalidPropertyErrorDetails.CODE, 42);
        assertEquals(Order.class, invalidProperty.getValidatedType());

        // Unlike the validator path, the relation name "Customer" keeps its capital here.
        InvalidRelationshipException invalidRelationship = new InvalidRelationshipException(43, Order.class, "Customer",
            "x", new Object[] {"a"});
        assertException(invalidRelationship, "Value 'x' for relation 'Customer' is invalid. Valid options are: a.",
            InvalidRelationErrorDetails.CODE, 43);
        assertEquals(Order.class, invalidRelationship.getValidatedType());

        ImmutablePropertyException immutableProperty = new ImmutablePropertyException("44", Order.class, "created");
        assertException(immutableProperty, "Property 'created' of object 'Order' is immutable.",
            ImmutablePropertyErrorDetails.CODE, "44");
        assertEquals(Order.class, immutableProperty.getValidatedType());

        // The given text becomes the message verbatim.
        ForbiddenOperationException forbidden = new ForbiddenOperationException("45", Order.class, "Shipped");
        assertException(forbidden, "Shipped", ForbiddenOperationErrorDetails.CODE, "45");
        assertEquals(Order.class, forbidden.getValidatedType());
    }

    @Test
    public void forbiddenOperationWithoutArgumentsHasFixedMessage() {

        // The no-argument constructor leaves the id null yet still reports status 400 and a fixed
        // message.
        assertException(new ForbiddenOperationException(), "The attempted operation was rejected",
            ForbiddenOperationErrorDetails.CODE, null);
    }
}
