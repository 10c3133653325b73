/*
 * Collects validation failures for one object type through the nested DataValidator builder and,
 * if check() finds any, throws them together as one IllegalArgumentException. The builder stores
 * each failure as an error-details object in one of five sets. The exception keeps a reference to
 * the builder, so its getters read those same sets, and its message is the text getSummary()
 * produced at throw time. The id must be set before the add calls it should apply to, because each
 * detail records the id current when it was added.
 */
package com.pelviria.util.exception;

import com.pelviria.util.exception.errordetail.ErrorDetails;
import com.pelviria.util.exception.errordetail.ImmutablePropertyErrorDetails;
import com.pelviria.util.exception.errordetail.InvalidPropertyCustomMessage;
import com.pelviria.util.exception.errordetail.InvalidPropertyErrorDetails;
import com.pelviria.util.exception.errordetail.InvalidRelationErrorDetails;
import com.pelviria.util.exception.errordetail.MissingPropertyErrorDetails;
import com.pelviria.util.exception.errordetail.MissingRelationErrorDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;

/**
 * Used for indicating that an object was populated with invalid data. Allows any number of
 * properties and relations to be invalid.
 * <p/>
 * Instances are only created by {@link DataValidator#check()}, for example:
 * <pre>
 * <code>
 * DataValidator.forType(A.class).id(id).addMissingProperty("name").addInvalidProperty("age", age).check();
 * </code>
 * </pre>
 */
public final class DataValidationException extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    /**
     * Held rather than copied: each collection getter below returns the builder's own set, so the
     * exception and its validator share that state.
     */
    private final DataValidator dataValidator;


    /**
     * Private, so check() is the only place an instance is created. The message is fixed here from
     * getSummary(); details added to the validator afterwards would show in the getters but not in
     * getMessage().
     */
    private DataValidationException(DataValidator dataValidator) {

        super(dataValidator.getSummary());
        this.dataValidator = dataValidator;
    }

    public Collection<MissingRelationErrorDetails> getMissingRelations() {

        return dataValidator.missingRelations;
    }

    public Collection<InvalidPropertyErrorDetails> getInvalidProperties() {

        return dataValidator.invalidProperties;
    }

    public Collection<ImmutablePropertyErrorDetails> getImmutableProperties() {

        return dataValidator.immutableProperties;
    }

    public Collection<InvalidRelationErrorDetails> getInvalidRelations() {

        return dataValidator.invalidRelations;
    }

    public Collection<MissingPropertyErrorDetails> getMissingProperties() {

        return dataValidator.missingProperties;
    }

    /**
     * Builds a new list on each call, in the same group order getSummary() prints: missing
     * properties, invalid properties, immutable properties, missing relations, invalid relations.
     * Within a group the order is whatever HashSet iteration gives.
     */
    public Collection<ErrorDetails> getAllErrors() {

        ArrayList<ErrorDetails> all = new ArrayList<ErrorDetails>();
        all.addAll(getMissingProperties());
        all.addAll(getInvalidProperties());
        all.addAll(getImmutableProperties());
        all.addAll(getMissingRelations());
        all.addAll(getInvalidRelations());
        return all;
    }

    public Class<?> getValidatedType() {

        return dataValidator.getValidatedType();
    }


    /**
     * Functionality for accumulating the data validation messages. Please follow correct order of building
     * validator: once using existence operations {@code .addXXX()} and second using {@link #check()}.
     */
    public static final class DataValidator {

        /**
         * Not final and read at each add call, so id(x) affects only details added after it;
         * details already stored keep the id that was current when they were created.
         */
        private Object id;
        private final Class<?> validatedType;

        /**
         * Sets rather than lists, so adding an equal detail twice leaves one entry; what counts as
         * equal depends on the detail classes' equals and hashCode.
         */
        private final HashSet<MissingRelationErrorDetails> missingRelations = new HashSet<MissingRelationErrorDetails>();
        private final HashSet<InvalidRelationErrorDetails> invalidRelations = new HashSet<InvalidRelationErrorDetails>();
        private final HashSet<MissingPropertyErrorDetails> missingProperties = new HashSet<MissingPropertyErrorDetails>();
        private final HashSet<InvalidPropertyErrorDetails> invalidProperties = new HashSet<InvalidPropertyErrorDetails>();
        private final HashSet<ImmutablePropertyErrorDetails> immutableProperties = new HashSet<ImmutablePropertyErrorDetails>();


        private DataValidator(Class<?> validatedType) {

            this.validatedType = validatedType;
        }

        /**
         * The only way to get a builder. The type is not checked here, but getSummary() calls
         * getSimpleName() on it, so it must be non-null by the time check() throws.
         */
        public static DataValidator forType(Class<?> validatedType) {

            return new DataValidator(validatedType);
        }

        /**
         * @param s value to be uncapitalized
         *
         * @return the value with its first character changed to lower case
         */
        private String uncap(String s) {

            return StringUtils.uncapitalize(s);
        }

        public DataValidator id(Object id) {

            this.id = id;
            return this;
        }

        /**
         * Relation names are uncapitalized before storing, unlike property names, so
         * addMissingRelation("Address") and addMissingRelation(Address.class) both record
         * "address".
         */
        public DataValidator addMissingRelation(String relation) {

            missingRelations.add(new MissingRelationErrorDetails(id, validatedType, uncap(relation)));
            return this;
        }

        public DataValidator addInvalidRelation(String relation) {

            invalidRelations.add(new InvalidRelationErrorDetails(id, validatedType, uncap(relation)));
            return this;
        }

        /**
         * Uses the simple class name as the relation name; a class named OrderLine becomes
         * "orderLine" after uncap.
         */
        public DataValidator addInvalidRelation(Class<?> relationshipClass) {

            return addInvalidRelation(relationshipClass.getSimpleName());
        }

        /**
         * Passes null for the legal values; the three-argument overload below supplies them.
         */
        public DataValidator addInvalidRelation(String relation, Object value) {

            invalidRelations.add(new InvalidRelationErrorDetails(id, validatedType, uncap(relation), value, null));
            return this;
        }

        public DataValidator addInvalidRelation(Class<?> relationClass, Object value) {

            return addInvalidRelation(relationClass.getSimpleName(), value);
        }

        public DataValidator addInvalidRelation(String relation, Object value, Object[] legalValues) {

            invalidRelations.add(new InvalidRelationErrorDetails(id, validatedType, uncap(relation),
                value, legalValues));
            return this;
        }

        public DataValidator addInvalidRelation(Class<?> relationClass, Object value, Object[] legalValues) {

            return addInvalidRelation(relationClass.getSimpleName(), value, legalValues);
        }

        public DataValidator addMissingRelation(Class<?> clazz) {

            return addMissingRelation(clazz.getSimpleName());
        }

        /**
         * Property names are stored exactly as given, with no uncap step.
         */
        public DataValidator addMissingProperty(String property) {

            missingProperties.add(new MissingPropertyErrorDetails(id, validatedType, property));
            return this;
        }

        public DataValidator addInvalidProperty(String property, Object value) {

            invalidProperties.add(new InvalidPropertyErrorDetails(id, validatedType, property, value, null));
            return this;
        }

        public DataValidator addInvalidProperty(String property) {

            invalidProperties.add(new InvalidPropertyErrorDetails(id, validatedType, property));
            return this;
        }

        public DataValidator addInvalidProperty(String property, Object value, Object[] legalValues) {

            invalidProperties.add(new InvalidPropertyErrorDetails(id, validatedType, property, value, legalValues));
            return this;
        }

        /**
         * Goes into the invalid-properties set, so it is counted, returned by
         * getInvalidProperties() and printed through its own toString() like any other invalid
         * property.
         */
        public DataValidator addInvalidPropertyCustomMessage(String property, String message) {

            invalidProperties.add(new InvalidPropertyCustomMessage(id, validatedType, property, message));
            return this;
        }

        public DataValidator addImmutableProperty(String property) {

            immutableProperties.add(new ImmutablePropertyErrorDetails(id, validatedType, property));
            return this;
        }

        public Class<?> getValidatedType() {

            return validatedType;
        }


        /**
         * The header and comma-separated names appear only when the set is non-empty, but the
         * trailing newline is always written, so an empty group still adds an empty line to the
         * summary.
         */
        private void appendMissingPropertyInfo(StringBuilder sb) {

            if (!missingProperties.isEmpty()) {
                sb.append("Missing properties: ");
            }

            Iterator<MissingPropertyErrorDetails> iter = missingProperties.iterator();
            while (iter.hasNext()) {
                MissingPropertyErrorDetails mp = iter.next();
                sb.append(mp.getProperty());
                if (iter.hasNext()) sb.append(", ");
            }
            sb.append("\n");
        }

        /**
         * Unlike the missing-property group, each entry is its detail's full toString() on its own
         * line, and nothing at all is written when the set is empty.
         */
        private void appendInvalidPropertyInfo(StringBuilder sb) {

            if (!invalidProperties.isEmpty()) {
                sb.append("Invalid properties:");
                sb.append("\n");
            }
            Iterator<InvalidPropertyErrorDetails> iter = invalidProperties.iterator();
            while (iter.hasNext()) {
                InvalidPropertyErrorDetails ip = iter.next();
                sb.append(ip.toString());
                sb.append("\n");
            }
        }

        /**
         * Same layout as the missing-property group, including the unconditional trailing newline.
         */
        private void appendMissingRelationInfo(StringBuilder sb) {

            if (!missingRelations.isEmpty()) {
                sb.append("Missing relations: ");
            }
            Iterator<MissingRelationErrorDetails> iter = missingRelations.iterator();
            while (iter.hasNext()) {
                MissingRelationErrorDetails mr = iter.next();
                sb.append(mr.getRelation());
                if (iter.hasNext()) sb.append(", ");
            }
            sb.append("\n");
        }

        /**
         * The last entry gets no trailing newline, so when this group is non-empty the summary
         * ends right after the final invalid relation.
         */
        private void appendInvalidRelationInfo(StringBuilder sb) {

            if (!invalidRelations.isEmpty()) {
                sb.append("Invalid relations: ");
                sb.append("\n");
            }
            Iterator<InvalidRelationErrorDetails> iter = invalidRelations.iterator();
            while (iter.hasNext()) {
                InvalidRelationErrorDetails ir = iter.next();
                sb.append(ir.toString());
                if (iter.hasNext()) sb.append("\n");
            }
        }

        private void appendImmutablePropertyInfo(StringBuilder sb) {

            if (!immutableProperties.isEmpty()) {
                sb.append("Immutable properties:");
                sb.append("\n");
            }
            Iterator<ImmutablePropertyErrorDetails> iter = immutableProperties.iterator();
            while (iter.hasNext()) {
                ImmutablePropertyErrorDetails ip = iter.next();
                sb.append(ip.toString());
                sb.append("\n");
            }
        }

        /**
         * Example: for type Person with only the missing property name, the result is the header
         * line, then "Missing properties: name" and a newline, then one more newline from the
         * empty missing-relations group.
         */
        public String getSummary() {

            StringBuilder sb = new StringBuilder();
            sb.append(String.format("Object of type '%s' violates data constraints.", validatedType.getSimpleName()));
            sb.append("\n");

            appendMissingPropertyInfo(sb);
            appendInvalidPropertyInfo(sb);
            appendImmutablePropertyInfo(sb);
            appendMissingRelationInfo(sb);
            appendInvalidRelationInfo(sb);

            return sb.toString();
        }

        /**
         * Checks and throws exception, if there were any errors.
         * <p/>
         * Please call this method at the end of your checks/additions, such that processing and validation will be consistent.
         */
        public void check() {

            // Throws only if at least one of the five sets is non-empty; with nothing added it
            // returns normally. Details added after this call are not checked by it.
            if (!missingRelations.isEmpty() || !missingProperties.isEmpty() || !immutableProperties.isEmpty() || !invalidProperties.isEmpty() || !invalidRelations.isEmpty()) {
                throw new DataValidationException(this);
            }
        }
    }
}
