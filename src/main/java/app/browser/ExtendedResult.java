/*
 * Final subclass of BaseResult that adds no members of its own.
 */
package app.browser;

import entries.BaseResult;

public final class ExtendedResult extends BaseResult {
}
