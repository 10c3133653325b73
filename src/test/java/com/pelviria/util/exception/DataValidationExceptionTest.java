/*
 * Tests the DataValidator builder and the DataValidationException it throws. The first test adds
 * one error of each kind and checks that the message and getAllErrors() list them in a fixed
 * order: missing properties, invalid properties, immutable properties, missing relations, then
 * invalid relations. It also checks that the id and validated type reach every error. The second
 * test checks that relation names get a lowercase first letter whichever adder or argument type is
 * used. The third checks that check() returns quietly when nothing was added.
 */
package com.pelviria.util.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelviria.util.exception.errordetail.ErrorDetails;
import com.pelviria.util.exception.errordetail.ImmutablePropertyErrorDetails;
import com.pelviria.util.exception.errordetail.InvalidPropertyErrorDetails;
import com.pelviria.util.exception.errordetail.InvalidRelationErrorDetails;
import com.pelviria.util.exception.errordetail.MissingPropertyErrorDetails;
import com.pelviria.util.exception.errordetail.MissingRelationErrorDetails;
import com.pelviria.util.model.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DataValidationExceptionTest {

    static class Order {
    }

    @Test
    public void checkThrowsAllErrorsInFixedSections() {

        try {
            // Errors are added in the reverse of the expected section order, so the assertions
            // below prove that check() regroups them rather than keeping insertion order.
            DataValidationException.DataValidator.forType(Order.class).id(7)
                .addInvalidRelation(Unit.class, 3, new Object[] {1})
                .addMissingRelation("Customer")
                .addImmutableProperty("created")
                .addInvalidProperty("age", -1)
                .addMissingProperty("name")
                .check();
            // Reached only if check() returns, which must not happen while errors are present.
            fail("check() did not throw");
        } catch (DataValidationException e) {
            String message = e.getMessage();
            assertTrue(message, message.startsWith("Object of type 'Order' violates data constraints.\n"));
            int last = -1;
            // Each section must appear after the previous one; indexOf gives -1 for an absent
            // section, which is never greater than last (starting at -1), so a missing section
            // fails as well.
            for (String section : new String[] {"Missing properties: name", "Invalid properties:",
                "Value '-1' for property 'age' is invalid.", "Immutable properties:", "Missing relations: customer",
                "Invalid relations:", "Value '3' for relation 'unit' is invalid. Valid options are: 1."}) {
                int at = message.indexOf(section);
                assertTrue(section + " out of place in: " + message, at > last);
                last = at;
            }

            assertEquals("name", e.getMissingProperties().iterator().next().getProperty());
            assertEquals("age", e.getInvalidProperties().iterator().next().getProperty());
            assertEquals("created", e.getImmutableProperties().iterator().next().getProperty());
            // The relation was added as "Customer" and comes back as "customer"; on the next line,
            // "unit" is likewise derived from Unit.class.
            assertEquals("customer", e.getMissingRelations().iterator().next().getRelation());
            assertEquals("unit", e.getInvalidRelations().iterator().next().getRelation());

            List<String> codes = new ArrayList<String>();
            for (ErrorDetails error : e.getAllErrors()) {
                codes.add(error.getCode());
                assertEquals(7, error.getId());
                assertEquals(Order.class, error.getValidatedType());
            }
            // The error codes must follow the same section order as the message text.
            assertEquals(Arrays.asList(MissingPropertyErrorDetails.CODE, InvalidPropertyErrorDetails.CODE,
                ImmutablePropertyErrorDetails.CODE, MissingRelationErrorDetails.CODE, InvalidRelationErrorDetails.CODE),
                codes);
            assertEquals(Order.class, e.getValidatedType());
        }
    }

    @Test
    public void relationNamesAreUncapitalizedByEveryAdder() {

        try {
            // Covers the class-based missing-relation adder and the three string-based
            // invalid-relation overloads: name only, name with value, and name with value and
            // options.
            DataValidationException.DataValidator.forType(Order.class)
                .addMissingRelation(Unit.class)
                .addInvalidRelation("Owner")
                .addInvalidRelation("Buyer", 1)
                .addInvalidRelation("Seller", 2, new Object[] {3})
                .check();
            fail("check() did not throw");
        } catch (DataValidationException e) {
            assertEquals("unit", e.getMissingRelations().iterator().next().getRelation());
            List<String> relations = new ArrayList<String>();
            for (InvalidRelationErrorDetails relation : e.getInvalidRelations()) {
                relations.add(relation.getRelation());
            }
            // A null comparator sorts Strings in natural order, so the assertion does not depend
            // on the order getInvalidRelations() yields.
            relations.sort(null);
            assertEquals(Arrays.asList("buyer", "owner", "seller"), relations);
        }
    }

    @Test
    public void checkWithNoErrorsReturns() {

        // Passes simply by completing without an exception.
        DataValidationException.DataValidator.forType(Order.class).id(7).check();
    }
}
