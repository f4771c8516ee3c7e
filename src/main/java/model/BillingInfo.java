package model;

/** The passenger's billing details as the billing source holds them; sent with a delivery order request. */
public class BillingInfo {
}
