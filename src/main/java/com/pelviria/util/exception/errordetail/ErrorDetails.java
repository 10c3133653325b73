package com.pelviria.util.exception.errordetail;

/**
 * Describes one validation error: a fixed code plus the id and type of the object it concerns.
 */
public interface ErrorDetails {

	Object getId();


	/** A unique identifier for this error description. */
	String getCode();


	Class<?> getValidatedType();
}
