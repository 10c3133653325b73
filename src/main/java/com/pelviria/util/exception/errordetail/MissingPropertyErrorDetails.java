/*
 * Reports that a required property is absent, keeping the object's id and type and the property
 * name; the text names only the property, e.g. "Property 'email' is missing."
 */
package com.pelviria.util.exception.errordetail;

public class MissingPropertyErrorDetails implements ErrorDetails {

	public static final String CODE = "error.property.missing";

	private final Object id;
	private final String property;
	private final Class<?> validatedType;


	/**
	 * Stores the arguments as given; none of them is checked for null.
	 */
	public MissingPropertyErrorDetails(Object id, Class<?> validatedType, String property) {
		this.id = id;
		this.property = property;
		this.validatedType = validatedType;
	}


	@Override
	public Object getId() {
		return id;
	}


	@Override
	public String getCode() {
		return CODE;
	}

	public String getProperty() {
		return property;
	}

	@Override
	public String toString() {
		return String.format("Property '%s' is missing.", property);
	}

	@Override
	public Class<?> getValidatedType() {
		return validatedType;
	}


}
