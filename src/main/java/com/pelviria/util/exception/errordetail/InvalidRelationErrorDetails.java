/*
 * Describes an invalid relation of an object and renders one of three texts, chosen by whether an
 * offending value was given and whether the allowed values are non-empty.
 */
package com.pelviria.util.exception.errordetail;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class InvalidRelationErrorDetails implements ErrorDetails {

	public static final String CODE = "error.relationship.invalid";

	private final Object id;

	private final String relation;
	/**
	 * Each instance has its own marker for "no value given"; any real value, null included, never
	 * equals it, because Object.equals compares identity.
	 */
	private final Object uninitialized = new Object();
	private final Class<?> validatedType;
	private Object value = uninitialized;
	private Object[] legalValues = null;


	public InvalidRelationErrorDetails(Object id, Class<?> validatedType, String relation) {
		this.id = id;
		this.validatedType = validatedType;
		this.relation = relation;
	}


	/**
	 * Stores value even when it is null, so the text then shows 'null' instead of the bare "is
	 * invalid" form.
	 */
	public InvalidRelationErrorDetails(Object id, Class<?> validatedType, String relation, Object value,
			Object[] legalValues) {
		this(id, validatedType, relation);
		this.value = value;
		this.legalValues = legalValues;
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

	/**
	 * When no value was given, this returns the private marker object, not null.
	 */
	public Object getValue() {
		return value;
	}

	@Override
	public Class<?> getValidatedType() {
		return validatedType;
	}

	/**
	 * Value "x", relation "owner" and options {a, b} give "Value 'x' for relation 'owner' is
	 * invalid. Valid options are: a, b."; a null or empty array leaves out the options sentence.
	 */
	@Override
	public String toString() {
		if (uninitialized.equals(value)) {
			return String.format("Relation '%s' is invalid.", relation);
		}
		else {
			String nullsafeValue = value == null ? "null" : value.toString();
			if (ArrayUtils.isEmpty(legalValues)) {
				return String.format("Value '%s' for relation '%s' is invalid.", nullsafeValue, relation);
			}
			else {
				String template = "Value '%s' for relation '%s' is invalid. Valid options are: %s.";
				String options = StringUtils.join(legalValues, ", ");

				return String.format(template, nullsafeValue, relation, options);
			}
		}
	}

}
