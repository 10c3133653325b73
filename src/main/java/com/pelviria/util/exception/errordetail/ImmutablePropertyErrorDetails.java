/*
 * Reports an attempt to change a property that must not change, keeping the object's id, its type
 * and the property name, and building the text from the type and the property.
 */
package com.pelviria.util.exception.errordetail;

public class ImmutablePropertyErrorDetails implements ErrorDetails {

	public static final String CODE = "error.property.immutable";

	private final Class<?> validatedType;

	private final String property;

	private final Object id;


	public ImmutablePropertyErrorDetails(Object id, Class<?> validatedType, String property) {
		this.property = property;
		this.validatedType = validatedType;
		this.id = id;
	}


	@Override
	public Object getId() {
		return id;
	}


	@Override
	public String getCode() {
		return CODE;
	}

	@Override
	public Class<?> getValidatedType() {
		return validatedType;
	}

	public String getProperty() {
		return property;
	}

	/**
	 * validatedType must be non-null here because its simple name goes into the text; property
	 * "sku" on a type named Product gives "Property 'sku' of object 'Product' is immutable."
	 */
	@Override
	public String toString() {
		return String.format("Property '%s' of object '%s' is immutable.", property, validatedType.getSimpleName());
	}

}
