/*
 * Reports that a required relation is absent, keeping the object's id and type and the relation
 * name; the text names only the relation, e.g. "Relationship 'owner' is missing."
 */
package com.pelviria.util.exception.errordetail;

public class MissingRelationErrorDetails implements ErrorDetails {

	public static final String CODE = "error.relation.missing";

	private final Object id;
	private final String relation;
	private final Class<?> validatedType;


	/**
	 * Stores the arguments as given; none of them is checked for null.
	 */
	public MissingRelationErrorDetails(Object id, Class<?> validatedType, String relation) {
		this.id = id;
		this.relation = relation;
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

	public String getRelation() {
		return relation;
	}

	@Override
	public String toString() {
		return String.format("Relationship '%s' is missing.", relation);
	}

	@Override
	public Class<?> getValidatedType() {
		return validatedType;
	}

}
