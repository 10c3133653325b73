/*
 * Describes an invalid property of an object and renders one of three texts, chosen by whether an
 * offending value was given and whether the allowed values are non-empty.
 */
package com.pelviria.util.exception.errordetail;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class InvalidPropertyErrorDetails implements ErrorDetails {

	public static final String CODE = "error.property.invalid";

	private final Object id;

	private final String property;
	/**
	 * Each instance has its own marker for "no value given"; any real value, null included, never
	 * equals it, because Object.equals compares identity.
	 */
	private final Object uninitialized = new Object();
	private final Class<?> validatedType;

	private Object value = uninitialized;

	private Object[] legalValues = null;


	public InvalidPropertyErrorDetails(Object id, Class<?> validatedType, String property) {
		this.id = id;
		this.property = property;
		this.validatedType = validatedType;
	}


	/**
	 * Stores value even when it is null, so the text then shows 'null' instead of the bare "is
	 * invalid" form.
	 */
	public InvalidPropertyErrorDetails(Object id, Class<?> validatedType, String property, Object value,
			Object[] legalValues) {
		this(id, validatedType, property);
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

	public String getProperty() {
		return property;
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
	 * Value 7, property "size" and options {1, 2} give "Value '7' for property 'size' is invalid.
	 * Valid options are: 1, 2."; a null or empty array leaves out the options sentence.
	 */
	@Override
	public String toString() {
		if (uninitialized.equals(value)) {
			return String.format("Property '%s' is invalid.", property);
		}
		else {
			String nullsafeValue = value == null ? "null" : value.toString();
			if (ArrayUtils.isEmpty(legalValues)) {
				return String.format("Value '%s' for property '%s' is invalid.", nullsafeValue, property);
			}
			else {
				String template = "Value '%s' for property '%s' is invalid. Valid options are: %s.";
				String options = StringUtils.join(legalValues, ", ");

				return String.format(template, nullsafeValue, property, options);
			}
		}
	}

}
