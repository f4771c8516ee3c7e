package api;

import java.util.List;

/** Places the server found near an address, with that address. */
public class ApiPlacesResponse {
    public Object address;
    public List places;
}
