package models;

/** A model parsed from a payment API response. */
public interface ParsedModel {
}
