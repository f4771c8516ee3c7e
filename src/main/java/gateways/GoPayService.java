package gateways;

/** The GoPay payment gateway's service, which the top-up screen's handler adapter pays through. */
public class GoPayService {
}
