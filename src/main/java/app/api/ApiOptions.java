package app.api;

/**
 * One option the server offers for an order (a service extra): its id, texts, icon, category and
 * extra data, and whether it is disabled.
 */
public final class ApiOptions {
    public String id;
    public String name;
    public String description;
    public String details;
    public String icon;
    public String category;
    public Object extra;
    public boolean disabled;
}
