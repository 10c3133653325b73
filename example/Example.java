/*
 * Runs three demonstrations of the library one after another and prints each result to standard
 * output. First, a validator collects several data errors for an Order with id 42, and check()
 * throws them as one DataValidationException whose message and per-error codes are printed.
 * Second, a ForbiddenOperationException is thrown and caught to print its code, status and
 * message. Third, Unit converts and splits BigDecimal quantities. Each try block catches only its
 * own exception type.
 */
import com.pelviria.util.exception.DataValidationException;
import com.pelviria.util.exception.ForbiddenOperationException;
import com.pelviria.util.exception.errordetail.ErrorDetails;
import com.pelviria.util.model.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

/**
 * A short caller of the library: run it as the README says.
 */
public class Example {

    static class Order {
    }

    public static void main(String[] args) {

        try {
            // The adders only record errors; nothing is thrown until check() gathers every
            // recorded error into a single exception.
            DataValidationException.DataValidator.forType(Order.class).id(42)
                .addMissingProperty("name")
                .addInvalidProperty("quantity", -1)
                .addInvalidProperty("status", "LOST", new Object[] {"OPEN", "CLOSED"})
                .addImmutableProperty("createdAt")
                .addMissingRelation("Customer")
                .addInvalidRelation(Unit.class, "PARSEC")
                .check();
        } catch (DataValidationException e) {
            System.out.println(e.getMessage());
            for (ErrorDetails error : e.getAllErrors()) {
                System.out.println("code: " + error.getCode());
            }
        }

        try {
            throw new ForbiddenOperationException("7", Order.class, "A shipped order cannot be deleted");
        } catch (ForbiddenOperationException e) {
            System.out.println();
            System.out.println(e.getCode() + " (" + e.getStatus() + "): " + e.getMessage());
        }

        System.out.println();
        System.out.println("212 F = " + Unit.CELSIUS.from(new BigDecimal("212"), Unit.FAHRENHEIT) + " C");
        System.out.println("30 psi = " + Unit.BAR.from(new BigDecimal("30"), Unit.PSI, RoundingMode.HALF_UP) + " bar");
        // split returns one BigDecimal per listed target unit, hours first and then minutes; the
        // tests split 1.5 hours into [1, 30] the same way.
        System.out.println("5400 s = " + Arrays.toString(Unit.SECOND.split(new BigDecimal("5400"), Unit.HOUR, Unit.MINUTE))
            + " (hours, minutes)");
    }
}
