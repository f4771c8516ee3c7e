package gateways;

/** The Rahal payment gateway's service, which the top-up screen's handler adapter pays through. */
public class RahalService {
}
