/*
 * Describes a forbidden operation on an object known by its id and type, reporting the fixed code
 * and using the caller's message word for word as its text.
 */
package com.pelviria.util.exception.errordetail;

public class ForbiddenOperationErrorDetails implements ErrorDetails {

	public static final String CODE = "error.operation.forbidden";

	private final Class<?> objectType;

	private final String message;
	private final Object id;


	public ForbiddenOperationErrorDetails(Object id, Class<?> objectType, String message) {
		this.objectType = objectType;
		this.message = message;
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


	/**
	 * Returns the constructor's message unchanged, so a null message gives a null string.
	 */
	@Override
	public String toString() {
		return message;
	}


	@Override
	public Class<?> getValidatedType() {
		return objectType;
	}

}
