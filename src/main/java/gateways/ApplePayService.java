package gateways;

/** The Apple Pay payment gateway's service, which the top-up screen's payment handler pays through. */
public class ApplePayService {
}
