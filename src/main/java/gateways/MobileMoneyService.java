package gateways;

/** The mobile money payment gateway's service, which the top-up screen's payment handler pays through. */
public class MobileMoneyService {
}
