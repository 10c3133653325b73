/*
 * Checks the toString text of the invalid-property and invalid-relation error details. Each test
 * walks the variants: name only; a value without options; a value with options joined by ", "; and
 * a custom message appended after the base sentence.
 */
package com.pelviria.util.exception.errordetail;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ErrorDetailsTest {

	@Test
	public void invalidPropertyText() {
		assertEquals("Property 'p' is invalid.", new InvalidPropertyErrorDetails(1, Object.class, "p").toString());
		// A null value with null options still selects the value form, printing 'null' in quotes
		// rather than falling back to the name-only text.
		assertEquals("Value 'null' for property 'p' is invalid.",
				new InvalidPropertyErrorDetails(1, Object.class, "p", null, null).toString());
		assertEquals("Value 'x' for property 'p' is invalid. Valid options are: A, B.",
				new InvalidPropertyErrorDetails(1, Object.class, "p", "x", new Object[] { "A", "B" }).toString());
		// The custom-message property variant takes no id, unlike the relation variant further
		// down.
		assertEquals("Property 'p' is invalid. Too long",
				new InvalidPropertyCustomMessage(Object.class, "p", "Too long").toString());
	}

	@Test
	public void invalidRelationText() {
		assertEquals("Relation 'r' is invalid.", new InvalidRelationErrorDetails(1, Object.class, "r").toString());
		assertEquals("Value 'null' for relation 'r' is invalid.",
				new InvalidRelationErrorDetails(1, Object.class, "r", null, null).toString());
		assertEquals("Value 'x' for relation 'r' is invalid. Valid options are: A, B.",
				new InvalidRelationErrorDetails(1, Object.class, "r", "x", new Object[] { "A", "B" }).toString());
		assertEquals("Relation 'r' is invalid. Closed",
				new InvalidRelationCustomMessage(1, Object.class, "r", "Closed").toString());
	}
}
