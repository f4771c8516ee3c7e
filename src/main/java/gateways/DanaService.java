package gateways;

/** The Dana e-wallet payment gateway's service, which the top-up screen's handler adapter pays through. */
public class DanaService {
}
