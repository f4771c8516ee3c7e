package model;

/**
 * The passenger's billing details as the billing source holds them; sent with a delivery order request.
 * The delivery request functions (ButtonStateCombiner, RouteFilterFunction) read it as ErrorDetails: the
 * same details under another name.
 */
public class BillingInfo extends app.api.ErrorDetails {
}
