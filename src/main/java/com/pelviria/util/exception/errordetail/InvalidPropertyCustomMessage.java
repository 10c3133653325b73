/*
 * Adds free text to an invalid-property report; since no value is ever set, the text is "Property
 * 'name' is invalid." followed by a space and the message.
 */
package com.pelviria.util.exception.errordetail;

public class InvalidPropertyCustomMessage extends InvalidPropertyErrorDetails {


	private final String message;


	/**
	 * Leaves the id null for objects that have none.
	 */
	public InvalidPropertyCustomMessage(Class<?> validatedType, String property, String message) {
		this(null, validatedType, property, message);
	}


	public InvalidPropertyCustomMessage(Object id, Class<?> validatedType, String property, String message) {
		super(id, validatedType, property);
		this.message = message;
	}


	@Override
	public String toString() {
		return super.toString() + " " + message;
	}

}
