package app.pharmacy.search;

/**
 * Value object for pharmacy hours of operation.
 */
public class PharmacyHoursOfOperation {
}
