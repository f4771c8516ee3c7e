/*
 * Enumerates six commands for progress, exit, logout and showing companies.
 */
package app.phone;

public enum CompaniesCommand {
    SHOW_PROGRESS, HIDE_PROGRESS, ALLOW_EXIT, ALLOW_LOGOUT, SHOW_NO_COMPANIES_NOTIFICATION, SHOW_COMPANIES
}
