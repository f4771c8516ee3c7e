package gateways;

/** The Zain Cash payment gateway's service, which the top-up screen's payment handler pays through. */
public class ZainCashService {
}
